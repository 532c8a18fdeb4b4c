package org.sellara.schemas.wscim.cim.common.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class CimUnsignedLongImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.wscim.cim.common.CimUnsignedLong {
    protected CimUnsignedLongImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_LONG);
    }

    public java.math.BigInteger getValue() {
        return (java.math.BigInteger) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_LONG__VALUE, true);
    }

    public void setValue(java.math.BigInteger value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_LONG__VALUE, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_UNSIGNED_LONG__ANY_ATTRIBUTE, true);
    }
}
