package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.ItemType;
import org.sellara.schemas.ovf.envelope.StartActionTypes;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.StopActionTypes;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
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
public interface ItemType extends org.eclipse.emf.ecore.EObject {
    String getId();
    void setId(String newId);
    ContentType getIdReference();
    void setIdReference(ContentType newIdReference);
    int getOrder();
    void setOrder(int newOrder);
    void unsetOrder();
    boolean isSetOrder();
    StartActionTypes getStartAction();
    void setStartAction(StartActionTypes newStartAction);
    void unsetStartAction();
    boolean isSetStartAction();
    int getStartDelay();
    void setStartDelay(int newStartDelay);
    void unsetStartDelay();
    boolean isSetStartDelay();
    StopActionTypes getStopAction();
    void setStopAction(StopActionTypes newStopAction);
    void unsetStopAction();
    boolean isSetStopAction();
    int getStopDelay();
    void setStopDelay(int newStopDelay);
    void unsetStopDelay();
    boolean isSetStopDelay();
    boolean isWaitingForGuest();
    void setWaitingForGuest(boolean newWaitingForGuest);
    void unsetWaitingForGuest();
    boolean isSetWaitingForGuest();
    FeatureMap getAnyAttribute();
    StartupSectionType getStartupSection();
    void setStartupSection(StartupSectionType newStartupSection);
}
