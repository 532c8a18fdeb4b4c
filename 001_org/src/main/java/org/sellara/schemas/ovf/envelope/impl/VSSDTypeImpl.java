package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class VSSDTypeImpl extends org.sellara.schemas.wscim.vssd.impl.CIMVirtualSystemSettingDataTypeImpl implements org.sellara.schemas.ovf.envelope.VSSDType {
    protected VSSDTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.VSSD_TYPE);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute1() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.VSSD_TYPE__ANY_ATTRIBUTE1, true);
    }

    public org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType getVirtualHardwareSection() {
        return (org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.VSSD_TYPE__VIRTUAL_HARDWARE_SECTION, true);
    }

    public void setVirtualHardwareSection(org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.VSSD_TYPE__VIRTUAL_HARDWARE_SECTION, value);
    }
}
