package org.sellara.schemas.ovf.envelope;

import java.util.Collection;
import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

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
