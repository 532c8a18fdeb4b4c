package org.sellara.schemas.wscim.cim.common;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface CimUnsignedInt extends org.eclipse.emf.ecore.EObject {
    long getValue();
    void setValue(long value);
    void unsetValue();
    boolean isSetValue();
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
}
