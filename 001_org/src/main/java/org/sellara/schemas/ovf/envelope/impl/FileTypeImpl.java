/*
 * Keeps one file entry of the envelope model as an EMF object whose values sit in EMF's reflective
 * store, not in Java fields. The constructor binds the instance to the FILE_TYPE metaclass, and
 * each accessor passes the matching EnvelopePackage.Literals feature to eGet, eSet, eUnset or
 * eIsSet. Chunk size and compression also have unset and isSet methods, so an explicit value can
 * be told apart from an untouched one.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class FileTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.FileType {
    /**
     * eSetClass must run before any accessor, because eGet and eSet check each feature against
     * this metaclass and reject a feature that does not belong to it.
     */
    protected FileTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE);
    }

    /**
     * The boxed value from eGet is unboxed by the cast, so this relies on eGet yielding a non-null
     * Long for this feature.
     */
    public long getChunkSize() {
        return (Long) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__CHUNK_SIZE, true);
    }

    /**
     * The long is boxed for eSet, and storing any value, zero included, makes isSetChunkSize
     * return true.
     */
    public void setChunkSize(long value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__CHUNK_SIZE, value);
    }

    /**
     * Afterwards isSetChunkSize is false and the getter reports the feature's default rather than
     * the last stored value.
     */
    public void unsetChunkSize() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__CHUNK_SIZE);
    }

    public boolean isSetChunkSize() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__CHUNK_SIZE);
    }

    public org.sellara.schemas.ovf.envelope.CompressionTypes getCompression() {
        return (org.sellara.schemas.ovf.envelope.CompressionTypes) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__COMPRESSION, true);
    }

    public void setCompression(org.sellara.schemas.ovf.envelope.CompressionTypes value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__COMPRESSION, value);
    }

    public void unsetCompression() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__COMPRESSION);
    }

    public boolean isSetCompression() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__COMPRESSION);
    }

    public String getHref() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__HREF, true);
    }

    public void setHref(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__HREF, value);
    }

    public String getId() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__ID, true);
    }

    public void setId(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__ID, value);
    }

    /**
     * BigInteger has no upper bound, unlike the long chunk size, and since nothing is unboxed a
     * null from eGet reaches the caller unchanged.
     */
    public java.math.BigInteger getSize() {
        return (java.math.BigInteger) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__SIZE, true);
    }

    public void setSize(java.math.BigInteger value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__SIZE, value);
    }

    /**
     * There is no setter, so callers change extra attributes through the returned FeatureMap
     * itself.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__ANY_ATTRIBUTE, true);
    }

    /**
     * The true flag makes eGet resolve a proxy before returning, as every getter here does.
     */
    public org.sellara.schemas.ovf.envelope.ReferencesType getReferences() {
        return (org.sellara.schemas.ovf.envelope.ReferencesType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__REFERENCES, true);
    }

    public void setReferences(org.sellara.schemas.ovf.envelope.ReferencesType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.FILE_TYPE__REFERENCES, value);
    }
}
