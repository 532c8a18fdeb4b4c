package org.sellara.schemas.ovf.environment;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface PropertySectionType extends org.sellara.schemas.ovf.environment.SectionType {
    org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.environment.PropertyType> getProperty();
    org.eclipse.emf.ecore.util.FeatureMap getAny();
}
