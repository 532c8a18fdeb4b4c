package org.sellara.schemas.wscim.cim.common.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class CimStringImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.wscim.cim.common.CimString {
    protected CimStringImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_STRING);
    }

    public String getValue() {
        return (String) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_STRING__VALUE, true);
    }

    public void setValue(String value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_STRING__VALUE, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_STRING__ANY_ATTRIBUTE, true);
    }
}
