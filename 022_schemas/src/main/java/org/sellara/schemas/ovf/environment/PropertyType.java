package org.sellara.schemas.ovf.environment;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface PropertyType extends org.eclipse.emf.ecore.EObject {
    String getKey();
    void setKey(String value);
    String getValue();
    void setValue(String value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
}
