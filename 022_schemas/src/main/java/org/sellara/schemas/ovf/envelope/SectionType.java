package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface SectionType extends org.eclipse.emf.ecore.EObject {
    org.sellara.schemas.ovf.envelope.MsgType getInfo();
    void setInfo(org.sellara.schemas.ovf.envelope.MsgType value);
    boolean isRequired();
    void setRequired(boolean value);
    void unsetRequired();
    boolean isSetRequired();
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.ContentType getContent();
    void setContent(org.sellara.schemas.ovf.envelope.ContentType value);
}
