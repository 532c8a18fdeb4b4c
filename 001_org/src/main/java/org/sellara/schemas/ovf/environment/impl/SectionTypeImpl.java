package org.sellara.schemas.ovf.environment.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class SectionTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.environment.SectionType {
    protected SectionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.SECTION_TYPE);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.environment.EnvironmentPackage.Literals.SECTION_TYPE__ANY_ATTRIBUTE, true);
    }
}
