package org.sellara.schemas.wscim.cim.common;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface CimString extends org.eclipse.emf.ecore.EObject {
    String getValue();
    void setValue(String value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
}
