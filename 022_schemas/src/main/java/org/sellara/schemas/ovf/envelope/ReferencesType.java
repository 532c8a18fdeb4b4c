package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface ReferencesType extends org.eclipse.emf.ecore.EObject {
    org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.FileType> getFile();
    org.eclipse.emf.ecore.util.FeatureMap getAny();
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.EnvelopeType getEnvelope();
    void setEnvelope(org.sellara.schemas.ovf.envelope.EnvelopeType value);
}
