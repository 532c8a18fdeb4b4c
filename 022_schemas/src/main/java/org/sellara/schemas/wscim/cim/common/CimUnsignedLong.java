package org.sellara.schemas.wscim.cim.common;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface CimUnsignedLong extends org.eclipse.emf.ecore.EObject {
    java.math.BigInteger getValue();
    void setValue(java.math.BigInteger value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
}
