/*
 * Creates the objects of the Vssd model, either by class through create or through one direct
 * method per class, each returning a new implementation instance. init reuses a factory already
 * registered under the package namespace URI and builds a new one only when none is found.
 */
package org.sellara.schemas.wscim.vssd.impl;

import org.sellara.schemas.wscim.vssd.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public class VssdFactoryImpl extends EFactoryImpl implements VssdFactory {
    /**
     * If the registry holds nothing under that URI, or holds an object that is not a VssdFactory,
     * a new factory is returned. That new factory is not registered here.
     */
    public static VssdFactory init() {
        Object f = EPackage.Registry.INSTANCE.getEFactory(VssdPackage.eNS_URI);
        return f instanceof VssdFactory ? (VssdFactory) f : new VssdFactoryImpl();
    }

    public VssdFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // The switch uses the classifier IDs from VssdPackage, and each matched case returns a new
        // instance that is not shared.
        switch (eClass.getClassifierID()) {
            case VssdPackage.AUTOMATIC_RECOVERY_ACTION_TYPE: return createAutomaticRecoveryActionType();
            case VssdPackage.AUTOMATIC_SHUTDOWN_ACTION_TYPE: return createAutomaticShutdownActionType();
            case VssdPackage.AUTOMATIC_STARTUP_ACTION_TYPE: return createAutomaticStartupActionType();
            case VssdPackage.CAPTION_TYPE: return createCaptionType();
            case VssdPackage.CHANGEABLE_TYPE_TYPE: return createChangeableTypeType();
            case VssdPackage.CIM_VIRTUAL_SYSTEM_SETTING_DATA_TYPE: return createCIMVirtualSystemSettingDataType();
            case VssdPackage.DOCUMENT_ROOT: return createDocumentRoot();
            // Any other ID fails with an IllegalArgumentException naming the class, so a class
            // added to the model also needs a case here.
            default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public AutomaticRecoveryActionType createAutomaticRecoveryActionType() {
        return new AutomaticRecoveryActionTypeImpl();
    }

    public AutomaticShutdownActionType createAutomaticShutdownActionType() {
        return new AutomaticShutdownActionTypeImpl();
    }

    public AutomaticStartupActionType createAutomaticStartupActionType() {
        return new AutomaticStartupActionTypeImpl();
    }

    public CaptionType createCaptionType() {
        return new CaptionTypeImpl();
    }

    public ChangeableTypeType createChangeableTypeType() {
        return new ChangeableTypeTypeImpl();
    }

    public CIMVirtualSystemSettingDataType createCIMVirtualSystemSettingDataType() {
        return new CIMVirtualSystemSettingDataTypeImpl();
    }

    public DocumentRoot createDocumentRoot() {
        return new DocumentRootImpl();
    }

    /**
     * Casts whatever package EMF has attached to this factory to VssdPackage.
     */
    public VssdPackage getVssdPackage() {
        return (VssdPackage) getEPackage();
    }
}
