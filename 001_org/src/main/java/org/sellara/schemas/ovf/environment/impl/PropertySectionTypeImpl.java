package org.sellara.schemas.ovf.environment.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class PropertySectionTypeImpl extends org.sellara.schemas.ovf.environment.impl.SectionTypeImpl implements org.sellara.schemas.ovf.environment.PropertySectionType {
    protected PropertySectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_SECTION_TYPE);
    }

    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.environment.PropertyType> getProperty() {
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.environment.PropertyType>) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_SECTION_TYPE__PROPERTY, true);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.PROPERTY_SECTION_TYPE__ANY, true);
    }
}
