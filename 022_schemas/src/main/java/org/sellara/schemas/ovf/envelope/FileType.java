package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface FileType extends org.eclipse.emf.ecore.EObject {
    long getChunkSize();
    void setChunkSize(long value);
    void unsetChunkSize();
    boolean isSetChunkSize();
    org.sellara.schemas.ovf.envelope.CompressionTypes getCompression();
    void setCompression(org.sellara.schemas.ovf.envelope.CompressionTypes value);
    void unsetCompression();
    boolean isSetCompression();
    String getHref();
    void setHref(String value);
    String getId();
    void setId(String value);
    java.math.BigInteger getSize();
    void setSize(java.math.BigInteger value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.ReferencesType getReferences();
    void setReferences(org.sellara.schemas.ovf.envelope.ReferencesType value);
}
