package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface IconType extends org.eclipse.emf.ecore.EObject {
    String getFileRef();
    void setFileRef(String value);
    int getHeight();
    void setHeight(int value);
    void unsetHeight();
    boolean isSetHeight();
    String getMimeType();
    void setMimeType(String value);
    int getWidth();
    void setWidth(int value);
    void unsetWidth();
    boolean isSetWidth();
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.ProductSectionType getProductSection();
    void setProductSection(org.sellara.schemas.ovf.envelope.ProductSectionType value);
}
