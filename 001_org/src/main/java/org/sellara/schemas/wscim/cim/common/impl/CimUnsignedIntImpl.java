package org.sellara.schemas.wscim.cim.common.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class CimUnsignedIntImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.wscim.cim.common.CimUnsignedInt {
    protected CimUnsignedIntImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_INT);
    }

    public long getValue() {
        return (Long) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_INT__VALUE, true);
    }

    public void setValue(long value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_INT__VALUE, value);
    }

    public void unsetValue() {
        eUnset(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_INT__VALUE);
    }

    public boolean isSetValue() {
        return eIsSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_INT__VALUE);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_INT__ANY_ATTRIBUTE, true);
    }
}
