/*
 * Represents one network entry whose description, name, wildcard attributes and network-section
 * link are read and written through EMF's reflective eGet and eSet. Each call is keyed by a
 * feature literal of the class set in the constructor, so no Java field holds these values.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class NetworkTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.NetworkType {
    /**
     * eSetClass must run before any accessor, because every reflective call resolves its feature
     * literal against this object's class, and the default class of a plain EObjectImpl has none
     * of these features.
     */
    protected NetworkTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getDescription() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE__DESCRIPTION, true);
    }

    public void setDescription(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE__DESCRIPTION, value);
    }

    public String getName() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE__NAME, true);
    }

    public void setName(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE__NAME, value);
    }

    /**
     * The wildcard attributes have no setter; callers edit the returned feature map in place.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE__ANY_ATTRIBUTE, true);
    }

    public org.sellara.schemas.ovf.envelope.NetworkSectionType getNetworkSection() {
        return (org.sellara.schemas.ovf.envelope.NetworkSectionType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE__NETWORK_SECTION, true);
    }

    public void setNetworkSection(org.sellara.schemas.ovf.envelope.NetworkSectionType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.NETWORK_TYPE__NETWORK_SECTION, value);
    }
}
