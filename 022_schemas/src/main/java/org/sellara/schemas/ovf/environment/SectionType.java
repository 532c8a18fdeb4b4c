package org.sellara.schemas.ovf.environment;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface SectionType extends org.eclipse.emf.ecore.EObject {
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
}
