/*
 * Declares the creation point for the classes of the OVF envelope model, with one no-argument
 * create method each. It adds creators that build a message or a capacity unit from text.
 * eINSTANCE and getEnvelopePackage link the factory to the package that describes the same
 * classes.
 */
package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.ecore.EDataType;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface EnvelopeFactory extends org.eclipse.emf.ecore.EFactory {
    /**
     * Initialised once, when the interface is first loaded, from the implementation class's init.
     */
    EnvelopeFactory eINSTANCE = org.sellara.schemas.ovf.envelope.impl.EnvelopeFactoryImpl.init();
    AnnotationSectionType createAnnotationSectionType();
    ConfigurationType createConfigurationType();
    DeploymentOptionSectionType createDeploymentOptionSectionType();
    DiskSectionType createDiskSectionType();
    DocumentRoot createDocumentRoot();
    EnvelopeType createEnvelopeType();
    EulaSectionType createEulaSectionType();
    FileType createFileType();
    IconType createIconType();
    InstallSectionType createInstallSectionType();
    ItemType createItemType();
    MsgType createMsgType();
    NetworkSectionType createNetworkSectionType();
    NetworkType createNetworkType();
    OperatingSystemSectionType createOperatingSystemSectionType();
    ProductSectionType createProductSectionType();
    PropertyConfigurationValueType createPropertyConfigurationValueType();
    PropertyType createPropertyType();
    RASDType createRASDType();
    ReferencesType createReferencesType();
    ResourceAllocationSectionType createResourceAllocationSectionType();
    StartupSectionType createStartupSectionType();
    StringMsg createStringMsg();
    StringsType createStringsType();
    VirtualDiskDescType createVirtualDiskDescType();
    VirtualHardwareSectionType createVirtualHardwareSectionType();
    VirtualSystemCollectionType createVirtualSystemCollectionType();
    VirtualSystemType createVirtualSystemType();
    VSSDType createVSSDType();
    EnvelopePackage getEnvelopePackage();
    /**
     * Creates a message from plain text. The two-argument overload below also takes a msgid,
     * matching MsgType's msgid attribute.
     */
    MsgType createMsgTypeFromString(String value);
    MsgType createMsgTypeFromString(String msgid, String value);
    /**
     * Builds a capacity unit from its document text, the same text that the unit's toString gives
     * back.
     */
    CapacityAllocationUnitsType createCapacityAllocationUnitsType(String value);
}
