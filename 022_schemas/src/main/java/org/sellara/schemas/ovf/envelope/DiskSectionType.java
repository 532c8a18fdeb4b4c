package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface DiskSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    EList<VirtualDiskDescType> getDisk();
    FeatureMap getAny();
    EnvelopeType getEnvelope();
    ContentType getContent();
    void setContent(ContentType newContent);
}
