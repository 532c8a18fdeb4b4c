package org.sellara.schemas.wscim.vssd;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface VssdFactory extends org.eclipse.emf.ecore.EFactory {
    VssdFactory eINSTANCE = org.sellara.schemas.wscim.vssd.impl.VssdFactoryImpl.init();
    AutomaticRecoveryActionType createAutomaticRecoveryActionType();
    AutomaticShutdownActionType createAutomaticShutdownActionType();
    AutomaticStartupActionType createAutomaticStartupActionType();
    CaptionType createCaptionType();
    ChangeableTypeType createChangeableTypeType();
    CIMVirtualSystemSettingDataType createCIMVirtualSystemSettingDataType();
    DocumentRoot createDocumentRoot();
    VssdPackage getVssdPackage();
}
