package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface RASDType extends org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType {
    String getBound();
    void setBound(String value);
    String getConfiguration();
    void setConfiguration(String value);
    boolean isRequired();
    void setRequired(boolean value);
    void unsetRequired();
    boolean isSetRequired();
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute1();
    org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType getVirtualHardwareSection();
    void setVirtualHardwareSection(org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType value);
}
