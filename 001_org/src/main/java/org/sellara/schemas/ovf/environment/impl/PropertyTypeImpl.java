package org.sellara.schemas.ovf.environment.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class PropertyTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.environment.PropertyType {
    protected PropertyTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_TYPE);
    }

    public String getKey() {
        return (String) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_TYPE__KEY, true);
    }

    public void setKey(String value) {
        eSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_TYPE__KEY, value);
    }

    public String getValue() {
        return (String) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_TYPE__VALUE, true);
    }

    public void setValue(String value) {
        eSet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_TYPE__VALUE, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_TYPE__ANY_ATTRIBUTE, true);
    }
}
