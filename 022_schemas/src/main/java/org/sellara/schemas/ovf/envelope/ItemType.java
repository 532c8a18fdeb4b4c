/*
 * Declares one entry of a startup section: the content it refers to, its order and delays, and its
 * start and stop actions. Each optional primitive setting has unset and isSet methods, so an
 * absent attribute stays distinct from a default one.
 */
package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.ecore.util.FeatureMap;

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
    /**
     * Unsetting makes isSetOrder return false and getOrder return the feature's default rather
     * than the last value set.
     */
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
    /**
     * The startup section that this entry belongs to.
     */
    StartupSectionType getStartupSection();
    void setStartupSection(StartupSectionType newStartupSection);
}
