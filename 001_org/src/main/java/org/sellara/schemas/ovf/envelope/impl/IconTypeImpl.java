/*
 * Keeps an icon entry of the envelope model as an EMF object: the constructor binds it to the
 * ICON_TYPE metaclass, and each accessor hands the matching EnvelopePackage.Literals feature to
 * EMF's reflective eGet, eSet, eUnset or eIsSet. Height and width are unsettable ints, so each has
 * unset and isSet methods that separate an explicit value from an untouched one.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class IconTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.IconType {
    /**
     * Without this call the reflective accessors have no icon metaclass to check their features
     * against.
     */
    protected IconTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE);
    }

    public String getFileRef() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__FILE_REF, true);
    }

    public void setFileRef(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__FILE_REF, value);
    }

    /**
     * The Integer from eGet is unboxed by the cast, so this relies on eGet yielding a non-null
     * value.
     */
    public int getHeight() {
        return (Integer) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__HEIGHT, true);
    }

    /**
     * Storing any int, zero included, marks the feature set, so isSetHeight returns true
     * afterwards.
     */
    public void setHeight(int value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__HEIGHT, value);
    }

    /**
     * Afterwards isSetHeight is false and getHeight reports the feature's default instead of the
     * last stored value.
     */
    public void unsetHeight() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__HEIGHT);
    }

    public boolean isSetHeight() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__HEIGHT);
    }

    public String getMimeType() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__MIME_TYPE, true);
    }

    public void setMimeType(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__MIME_TYPE, value);
    }

    /**
     * Width follows the same boxing, unset and isSet rules as height.
     */
    public int getWidth() {
        return (Integer) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__WIDTH, true);
    }

    public void setWidth(int value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__WIDTH, value);
    }

    public void unsetWidth() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__WIDTH);
    }

    public boolean isSetWidth() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__WIDTH);
    }

    /**
     * There is no setter; extra attributes are added or removed through the returned FeatureMap
     * itself.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__ANY_ATTRIBUTE, true);
    }

    public org.sellara.schemas.ovf.envelope.ProductSectionType getProductSection() {
        return (org.sellara.schemas.ovf.envelope.ProductSectionType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__PRODUCT_SECTION, true);
    }

    public void setProductSection(org.sellara.schemas.ovf.envelope.ProductSectionType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.ICON_TYPE__PRODUCT_SECTION, value);
    }
}
