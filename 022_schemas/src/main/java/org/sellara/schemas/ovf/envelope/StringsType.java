package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface StringsType extends org.eclipse.emf.ecore.EObject {
    org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.StringMsg> getMsg();
    String getFileRef();
    void setFileRef(String value);
    String getLang();
    void setLang(String value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.EnvelopeType getEnvelope();
    void setEnvelope(org.sellara.schemas.ovf.envelope.EnvelopeType value);
}
