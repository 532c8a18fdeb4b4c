/*
 * Extends the CIM resource allocation settings class with bound, configuration and required
 * attributes, a second wildcard attribute map and a virtual-hardware-section link. These extra
 * features are reached through EMF's reflective eGet, eSet, eUnset and eIsSet on the feature
 * literals of the class set in the constructor.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class RASDTypeImpl extends org.sellara.schemas.wscim.rasd.impl.CIMResourceAllocationSettingDataTypeImpl implements org.sellara.schemas.ovf.envelope.RASDType {
    /**
     * eSetClass runs after super(), so any class chosen while the superclass is built is replaced
     * by this model class; the literals used below must belong to it.
     */
    protected RASDTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE);
    }

    public String getBound() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__BOUND, true);
    }

    public void setBound(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__BOUND, value);
    }

    public String getConfiguration() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__CONFIGURATION, true);
    }

    public void setConfiguration(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__CONFIGURATION, value);
    }

    /**
     * The reflective result is unboxed to boolean, so the feature must yield a non-null Boolean.
     * unsetRequired and isSetRequired let callers tell an explicit value from an unset one.
     */
    public boolean isRequired() {
        return (Boolean) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__REQUIRED, true);
    }

    public void setRequired(boolean value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__REQUIRED, value);
    }

    public void unsetRequired() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__REQUIRED);
    }

    public boolean isSetRequired() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__REQUIRED);
    }

    /**
     * A separate wildcard attribute map from any the superclass may hold; it has no setter and is
     * changed in place.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute1() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__ANY_ATTRIBUTE1, true);
    }

    /**
     * Returns whatever VirtualHardwareSectionType the VIRTUAL_HARDWARE_SECTION feature holds,
     * written back through setVirtualHardwareSection.
     */
    public org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType getVirtualHardwareSection() {
        return (org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__VIRTUAL_HARDWARE_SECTION, true);
    }

    public void setVirtualHardwareSection(org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.RASD_TYPE__VIRTUAL_HARDWARE_SECTION, value);
    }
}
