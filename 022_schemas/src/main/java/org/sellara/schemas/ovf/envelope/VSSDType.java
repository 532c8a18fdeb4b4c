package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface VSSDType extends org.sellara.schemas.wscim.vssd.CIMVirtualSystemSettingDataType {
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute1();
    org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType getVirtualHardwareSection();
    void setVirtualHardwareSection(org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType value);
}
