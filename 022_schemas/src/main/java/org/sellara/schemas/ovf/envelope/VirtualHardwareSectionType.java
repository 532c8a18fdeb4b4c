package org.sellara.schemas.ovf.envelope;

import java.util.Collection;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.RASDType;
import org.sellara.schemas.ovf.envelope.VSSDType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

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
