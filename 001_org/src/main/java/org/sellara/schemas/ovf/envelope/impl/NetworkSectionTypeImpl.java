package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class NetworkSectionTypeImpl extends org.sellara.schemas.ovf.envelope.impl.SectionTypeImpl implements org.sellara.schemas.ovf.envelope.NetworkSectionType {
    protected NetworkSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_SECTION_TYPE);
    }

    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.NetworkType> getNetwork() {
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.NetworkType>) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_SECTION_TYPE__NETWORK, true);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_SECTION_TYPE__ANY, true);
    }
}
