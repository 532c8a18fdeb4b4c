package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class AnnotationSectionTypeImpl extends org.sellara.schemas.ovf.envelope.impl.SectionTypeImpl implements org.sellara.schemas.ovf.envelope.AnnotationSectionType {
    protected AnnotationSectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ANNOTATION_SECTION_TYPE);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getAnnotation() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ANNOTATION_SECTION_TYPE__ANNOTATION, true);
    }

    public void setAnnotation(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ANNOTATION_SECTION_TYPE__ANNOTATION, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ANNOTATION_SECTION_TYPE__ANY, true);
    }
}
