package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface NetworkSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.NetworkType> getNetwork();
    org.eclipse.emf.ecore.util.FeatureMap getAny();
}
