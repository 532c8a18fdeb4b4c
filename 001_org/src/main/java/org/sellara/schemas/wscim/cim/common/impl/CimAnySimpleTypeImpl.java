/*
 * Holds a CIM value of any simple type as a plain Object, plus an attribute wildcard, in real
 * fields rather than in EMF's dynamic storage. The typed accessors and the reflective eGet, eSet,
 * eUnset and eIsSet overrides work on the same two fields; they dispatch on feature ID and pass
 * any other ID on to EObjectImpl. setValue raises a SET notification only when some adapter is
 * listening. The wildcard map is created lazily, so any accessor that reaches it also allocates
 * it.
 */
package org.sellara.schemas.wscim.cim.common.impl;

import org.sellara.schemas.wscim.cim.common.CimAnySimpleType;
import org.sellara.schemas.wscim.cim.common.CommonPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A CIM value of any simple type with its attribute wildcard. Subclasses with their own value
 * type (resource type, consumer visibility ...) keep value at feature 0 and the wildcard at 1.
 */
public class CimAnySimpleTypeImpl extends EObjectImpl implements CimAnySimpleType {
    /**
     * With a null default, an unset value and a null value are the same state: eIsSet reports
     * false for both.
     */
    protected static final Object VALUE_EDEFAULT = null;

    protected Object value = VALUE_EDEFAULT;

    /**
     * This stays null until getAnyAttribute first runs, and eIsSet treats null as empty.
     */
    protected FeatureMap anyAttribute;

    protected CimAnySimpleTypeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // This class overrides eStaticClass instead of calling eSetClass, so its constructor does
        // not need to fix the EClass.
        return CommonPackage.Literals.CIM_ANY_SIMPLE_TYPE;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        // The old value is kept so the notification carries both values; for example, setting 5
        // and then 7 notifies SET with old 5 and new 7.
        Object oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.CIM_ANY_SIMPLE_TYPE__VALUE, oldValue, value));
    }

    public FeatureMap getAnyAttribute() {
        // The map is bound to this object and to the wildcard feature ID, so its changes are
        // reported as changes to that feature.
        if (anyAttribute == null) anyAttribute = new BasicFeatureMap(this, CommonPackage.CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE);
        return anyAttribute;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Inverse removal from the wildcard goes through the map's basicRemove, so the entry
        // holding the removed object is dropped.
        if (featureID == CommonPackage.CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE)
            return ((InternalEList<?>) getAnyAttribute()).basicRemove(otherEnd, msgs);
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__VALUE:
                return getValue();
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE:
                // Reflective callers that pass coreType false get the map's wrapper view; callers
                // that pass true get the map itself.
                if (coreType) return getAnyAttribute();
                return ((FeatureMap.Internal) getAnyAttribute()).getWrapper();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__VALUE:
                setValue(newValue);
                return;
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE:
                ((FeatureMap.Internal) getAnyAttribute()).set(newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__VALUE:
                // Unset writes the null default through setValue, so listeners still get a SET
                // notification.
                setValue(VALUE_EDEFAULT);
                return;
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE:
                // getAnyAttribute creates an empty map if none exists yet, so clearing a wildcard
                // that was never used allocates one.
                getAnyAttribute().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__VALUE:
                return value != null;
            case CommonPackage.CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE:
                // The field is read directly rather than through getAnyAttribute, so asking eIsSet
                // does not allocate the map.
                return anyAttribute != null && !anyAttribute.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the base form; any other instance appends its value, for example "
        // (value: 42)".
        if (eIsProxy()) return super.toString();
        return super.toString() + " (value: " + value + ')';
    }
}
