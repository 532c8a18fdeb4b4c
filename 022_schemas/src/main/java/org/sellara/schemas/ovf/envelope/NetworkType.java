package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface NetworkType extends org.eclipse.emf.ecore.EObject {
    org.sellara.schemas.ovf.envelope.MsgType getDescription();
    void setDescription(org.sellara.schemas.ovf.envelope.MsgType value);
    String getName();
    void setName(String value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.NetworkSectionType getNetworkSection();
    void setNetworkSection(org.sellara.schemas.ovf.envelope.NetworkSectionType value);
}
