package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface ContentType extends org.eclipse.emf.ecore.EObject {
    MsgType getInfo();
    void setInfo(MsgType newInfo);
    MsgType getName();
    void setName(MsgType newName);
    FeatureMap getSectionGroup();
    EList<SectionType> getSection();
    FeatureMap getAny();
    AnnotationSectionType getAnnotationSection();
    void setAnnotationSection(AnnotationSectionType newAnnotationSection);
    String getId();
    void setId(String newId);
    FeatureMap getAnyAttribute();
    EnvelopeType getEnvelope();
    void setEnvelope(EnvelopeType newEnvelope);
    EList<SectionType> getAllSections();
}
