package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class EulaSectionTypeImpl extends org.sellara.schemas.ovf.envelope.impl.SectionTypeImpl implements org.sellara.schemas.ovf.envelope.EulaSectionType {
    protected EulaSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.EULA_SECTION_TYPE);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getLicense() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.EULA_SECTION_TYPE__LICENSE, true);
    }

    public void setLicense(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.EULA_SECTION_TYPE__LICENSE, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.EULA_SECTION_TYPE__ANY, true);
    }
}
