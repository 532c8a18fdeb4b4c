/*
 * Models the references element: a list of FileType entries, element and attribute wildcard maps
 * and a link to an EnvelopeType. All of these are read and written through EMF's reflective calls
 * on the feature literals of the class set in the constructor.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class ReferencesTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.ReferencesType {
    protected ReferencesTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.REFERENCES_TYPE);
    }

    /**
     * The file list and both feature maps have no setters; callers change them in place on the
     * returned objects, and the unchecked cast only retypes the list.
     */
    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.FileType> getFile() {
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.FileType>) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.REFERENCES_TYPE__FILE, true);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.REFERENCES_TYPE__ANY, true);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.REFERENCES_TYPE__ANY_ATTRIBUTE, true);
    }

    /**
     * Returns whatever EnvelopeType the ENVELOPE feature holds, and null when nothing is set.
     */
    public org.sellara.schemas.ovf.envelope.EnvelopeType getEnvelope() {
        return (org.sellara.schemas.ovf.envelope.EnvelopeType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.REFERENCES_TYPE__ENVELOPE, true);
    }

    public void setEnvelope(org.sellara.schemas.ovf.envelope.EnvelopeType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.REFERENCES_TYPE__ENVELOPE, value);
    }
}
