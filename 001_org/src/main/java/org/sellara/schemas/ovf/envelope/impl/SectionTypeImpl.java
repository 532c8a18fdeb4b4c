/*
 * Keeps the four features every section shares in Java fields and dispatches on their feature IDs,
 * passing any other ID, such as a subclass's own features, to EObjectImpl. The info message is a
 * contained MsgType, so setting it moves the message under this section. The section itself sits
 * in a ContentType's section list; setContent, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature keep both sides in step. Changes touching both ends gather
 * notifications in one NotificationChain that is dispatched once, after the fields are updated.
 */
package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The base of every OVF section: its Info message, the required flag, the attribute wildcard and
 * the content (virtual system or collection) that holds it. Feature IDs 0 to 3 of every section.
 */
public abstract class SectionTypeImpl extends EObjectImpl implements SectionType {
    /**
     * A contained MsgType or null; change it only through setInfo or basicSetInfo so the message's
     * container link matches this field.
     */
    protected MsgType info;

    protected static final boolean REQUIRED_EDEFAULT = true;

    protected boolean required = REQUIRED_EDEFAULT;

    /**
     * Tracks whether required was set explicitly, so eIsSet can tell setRequired(true) apart from
     * the default true.
     */
    protected boolean requiredESet;

    /**
     * Created on the first getAnyAttribute call; eIsSet reads this field directly so that checking
     * it never creates the map.
     */
    protected FeatureMap anyAttribute;

    protected SectionTypeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return EnvelopePackage.Literals.SECTION_TYPE;
    }

    public MsgType getInfo() {
        return info;
    }

    /**
     * Swaps the field without touching the message's container link and queues a SET notification,
     * starting a chain when msgs is null; the caller dispatches it. eInverseRemove uses it to
     * clear info when the message leaves this section.
     */
    public NotificationChain basicSetInfo(MsgType newInfo, NotificationChain msgs) {
        MsgType oldInfo = info;
        info = newInfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.SECTION_TYPE__INFO, oldInfo, newInfo);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setInfo(MsgType newInfo) {
        // For a different object, the old message is detached, then the new one is attached
        // (leaving any earlier container), then the field is swapped, so all notifications go out
        // together. Passing the current info only sends a touch notification.
        if (newInfo != info) {
            NotificationChain msgs = null;
            // The negative id EOPPOSITE_FEATURE_BASE minus SECTION_TYPE__INFO is EMF's form for a
            // containment with no opposite, telling the message that its container link through
            // info ends or begins.
            if (info != null)
                msgs = ((InternalEObject) info).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.SECTION_TYPE__INFO, null, msgs);
            if (newInfo != null)
                msgs = ((InternalEObject) newInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.SECTION_TYPE__INFO, null, msgs);
            msgs = basicSetInfo(newInfo, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.SECTION_TYPE__INFO, newInfo, newInfo));
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Marks the flag set even when the value is unchanged. The last notification argument is true
     * only on the first explicit set, so setRequired(true) on a new section still reports a change
     * in set-state.
     */
    public void setRequired(boolean newRequired) {
        boolean oldRequired = required;
        required = newRequired;
        boolean oldRequiredESet = requiredESet;
        requiredESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.SECTION_TYPE__REQUIRED, oldRequired, required, !oldRequiredESet));
    }

    /**
     * Restores the default true and clears the set flag; the UNSET notification reports a
     * set-state change only if the flag was set before.
     */
    public void unsetRequired() {
        boolean oldRequired = required;
        boolean oldRequiredESet = requiredESet;
        required = REQUIRED_EDEFAULT;
        requiredESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, EnvelopePackage.SECTION_TYPE__REQUIRED, oldRequired, REQUIRED_EDEFAULT, oldRequiredESet));
    }

    public boolean isSetRequired() {
        return requiredESet;
    }

    public FeatureMap getAnyAttribute() {
        if (anyAttribute == null) anyAttribute = new BasicFeatureMap(this, EnvelopePackage.SECTION_TYPE__ANY_ATTRIBUTE);
        return anyAttribute;
    }

    /**
     * Returns the container only when it holds this section through CONTENT; a section held under
     * any other container feature yields null.
     */
    public ContentType getContent() {
        if (eContainerFeatureID() != EnvelopePackage.SECTION_TYPE__CONTENT) return null;
        return (ContentType) eInternalContainer();
    }

    public NotificationChain basicSetContent(ContentType newContent, NotificationChain msgs) {
        return eBasicSetContainer((InternalEObject) newContent, EnvelopePackage.SECTION_TYPE__CONTENT, msgs);
    }

    public void setContent(ContentType newContent) {
        // Runs the full move when the container object differs, or when the same object holds this
        // section under another feature and the argument is non-null. As a result,
        // setContent(null) detaches a section held under any feature. If the same container
        // already holds it through CONTENT, or the argument is null and there is no container,
        // only a touch notification is sent.
        if (newContent != eInternalContainer() || (eContainerFeatureID() != EnvelopePackage.SECTION_TYPE__CONTENT && newContent != null)) {
            // isAncestor rejects newContent when it is this section or lies inside it, since
            // either case would make the containment tree a cycle.
            if (EcoreUtil.isAncestor(this, newContent))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
            if (newContent != null)
                msgs = ((InternalEObject) newContent).eInverseAdd(this, EnvelopePackage.CONTENT_TYPE__SECTION, ContentType.class, msgs);
            msgs = basicSetContent(newContent, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.SECTION_TYPE__CONTENT, newContent, newContent));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Reached when a ContentType adds this section to its section list; the section leaves any
        // current container before recording the new one, so it never has two.
        if (featureID == EnvelopePackage.SECTION_TYPE__CONTENT) {
            if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
            return basicSetContent((ContentType) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // The other end is dropping this object, so each case clears only the local side and does
        // not call back.
        switch (featureID) {
            case EnvelopePackage.SECTION_TYPE__INFO:
                return basicSetInfo(null, msgs);
            case EnvelopePackage.SECTION_TYPE__ANY_ATTRIBUTE:
                return ((InternalEList<?>) getAnyAttribute()).basicRemove(otherEnd, msgs);
            case EnvelopePackage.SECTION_TYPE__CONTENT:
                return basicSetContent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // When the section is held through CONTENT, asks the ContentType to take it out of its
        // section list; passing ContentType.class says the feature ID is counted in that class.
        if (eContainerFeatureID() == EnvelopePackage.SECTION_TYPE__CONTENT)
            return eInternalContainer().eInverseRemove(this, EnvelopePackage.CONTENT_TYPE__SECTION, ContentType.class, msgs);
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case EnvelopePackage.SECTION_TYPE__INFO:
                return getInfo();
            case EnvelopePackage.SECTION_TYPE__REQUIRED:
                return isRequired();
            case EnvelopePackage.SECTION_TYPE__ANY_ATTRIBUTE:
                // Reflective callers asking for the core type get the FeatureMap itself; all
                // others get its wrapper view.
                if (coreType) return getAnyAttribute();
                return ((FeatureMap.Internal) getAnyAttribute()).getWrapper();
            case EnvelopePackage.SECTION_TYPE__CONTENT:
                return getContent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case EnvelopePackage.SECTION_TYPE__INFO:
                setInfo((MsgType) newValue);
                return;
            case EnvelopePackage.SECTION_TYPE__REQUIRED:
                // For REQUIRED, newValue must be a non-null Boolean because the cast unboxes it;
                // eUnset is the way back to the default.
                setRequired((Boolean) newValue);
                return;
            // Replaces the map's entries with newValue; the map object itself stays the same.
            case EnvelopePackage.SECTION_TYPE__ANY_ATTRIBUTE:
                ((FeatureMap.Internal) getAnyAttribute()).set(newValue);
                return;
            case EnvelopePackage.SECTION_TYPE__CONTENT:
                setContent((ContentType) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case EnvelopePackage.SECTION_TYPE__INFO:
                // INFO and CONTENT are unset through their setters with null, so the message or
                // container is detached with the usual notifications.
                setInfo((MsgType) null);
                return;
            case EnvelopePackage.SECTION_TYPE__REQUIRED:
                unsetRequired();
                return;
            case EnvelopePackage.SECTION_TYPE__ANY_ATTRIBUTE:
                getAnyAttribute().clear();
                return;
            case EnvelopePackage.SECTION_TYPE__CONTENT:
                setContent((ContentType) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // INFO and CONTENT report presence, REQUIRED reports the explicit-set flag rather than the
        // value, and the attribute map counts only when it exists and has entries.
        switch (featureID) {
            case EnvelopePackage.SECTION_TYPE__INFO:
                return info != null;
            case EnvelopePackage.SECTION_TYPE__REQUIRED:
                return isSetRequired();
            case EnvelopePackage.SECTION_TYPE__ANY_ATTRIBUTE:
                return anyAttribute != null && !anyAttribute.isEmpty();
            case EnvelopePackage.SECTION_TYPE__CONTENT:
                return getContent() != null;
        }
        return super.eIsSet(featureID);
    }
}
