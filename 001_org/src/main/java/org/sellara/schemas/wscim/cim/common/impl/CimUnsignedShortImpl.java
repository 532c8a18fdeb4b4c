package org.sellara.schemas.wscim.cim.common.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class CimUnsignedShortImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.wscim.cim.common.CimUnsignedShort {
    protected CimUnsignedShortImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_SHORT);
    }

    public int getValue() {
        return (Integer) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_SHORT__VALUE, true);
    }

    public void setValue(int value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_SHORT__VALUE, value);
    }

    public void unsetValue() {
        eUnset(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_SHORT__VALUE);
    }

    public boolean isSetValue() {
        return eIsSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_SHORT__VALUE);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_SHORT__ANY_ATTRIBUTE, true);
    }
}
