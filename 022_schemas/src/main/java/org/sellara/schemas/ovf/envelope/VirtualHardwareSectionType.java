package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface VirtualHardwareSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    VSSDType getSystem();
    void setSystem(VSSDType newSystem);
    EList<RASDType> getItem();
    FeatureMap getAny();
    String getTransport();
    void setTransport(String newTransport);
    void unsetTransport();
    boolean isSetTransport();
    VirtualSystemType getVirtualSystem();
}
