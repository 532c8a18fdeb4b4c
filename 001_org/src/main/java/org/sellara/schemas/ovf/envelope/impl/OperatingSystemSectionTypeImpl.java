/*
 * Models an operating-system section: a SectionTypeImpl whose own description, id, version and
 * wildcard content go through EMF's reflective eGet and eSet. The inherited info, required flag,
 * attribute map and content container stay in the base class's fields. Calls on this class's own
 * literals fall past the base class's switch for feature IDs 0 to 3 and are handled by
 * EObjectImpl.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class OperatingSystemSectionTypeImpl extends org.sellara.schemas.ovf.envelope.impl.SectionTypeImpl implements org.sellara.schemas.ovf.envelope.OperatingSystemSectionType {
    /**
     * super() leaves the object typed as the section base class; eSetClass then switches it to the
     * operating-system class, so the literals used below are valid features of this object.
     */
    protected OperatingSystemSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getDescription() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE__DESCRIPTION, true);
    }

    public void setDescription(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE__DESCRIPTION, value);
    }

    /**
     * The id is an OperatingSystemTypes value, not a string, so the cast needs the stored value to
     * be of that type.
     */
    public org.sellara.schemas.ovf.envelope.OperatingSystemTypes getId() {
        return (org.sellara.schemas.ovf.envelope.OperatingSystemTypes) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE__ID, true);
    }

    public void setId(org.sellara.schemas.ovf.envelope.OperatingSystemTypes value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE__ID, value);
    }

    public String getVersion() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE__VERSION, true);
    }

    public void setVersion(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE__VERSION, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.OPERATING_SYSTEM_SECTION_TYPE__ANY, true);
    }
}
