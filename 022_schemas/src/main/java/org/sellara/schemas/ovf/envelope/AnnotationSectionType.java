package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface AnnotationSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    org.sellara.schemas.ovf.envelope.MsgType getAnnotation();
    void setAnnotation(org.sellara.schemas.ovf.envelope.MsgType value);
    org.eclipse.emf.ecore.util.FeatureMap getAny();
}
