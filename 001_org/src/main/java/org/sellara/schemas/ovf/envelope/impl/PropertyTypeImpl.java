/*
 * Models a product property: label and description messages, a list of per-configuration values,
 * key, qualifiers, type, a user-configurable flag, a single string value and a product-section
 * link. All of these are kept through EMF's reflective eGet, eSet, eUnset and eIsSet on the
 * feature literals of the class chosen in the constructor. The userConfigurable and value1
 * features also have unset and isSet methods, so an explicit value can be told apart from an unset
 * one.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class PropertyTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.PropertyType {
    /**
     * Sets the model class before any accessor runs, so each feature literal below resolves
     * against this object.
     */
    protected PropertyTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getLabel() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__LABEL, true);
    }

    public void setLabel(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__LABEL, value);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getDescription() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__DESCRIPTION, true);
    }

    public void setDescription(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__DESCRIPTION, value);
    }

    /**
     * The list of PropertyConfigurationValueType entries has no setter: callers add or remove
     * entries on the returned EList, which the unchecked cast only retypes.
     */
    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType> getValue() {
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType>) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__VALUE, true);
    }

    public String getKey() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__KEY, true);
    }

    public void setKey(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__KEY, value);
    }

    public String getQualifiers() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__QUALIFIERS, true);
    }

    public void setQualifiers(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__QUALIFIERS, value);
    }

    public org.sellara.schemas.ovf.envelope.PropertyTypeType getType() {
        return (org.sellara.schemas.ovf.envelope.PropertyTypeType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__TYPE, true);
    }

    public void setType(org.sellara.schemas.ovf.envelope.PropertyTypeType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__TYPE, value);
    }

    /**
     * The reflective result is unboxed to boolean, so this depends on the feature always yielding
     * a non-null Boolean.
     */
    public boolean isUserConfigurable() {
        return (Boolean) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__USER_CONFIGURABLE, true);
    }

    public void setUserConfigurable(boolean value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__USER_CONFIGURABLE, value);
    }

    /**
     * Unsetting is not the same as setUserConfigurable(false): afterwards isSetUserConfigurable
     * returns false, and the getter reports whatever the model gives the unset feature.
     */
    public void unsetUserConfigurable() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__USER_CONFIGURABLE);
    }

    public boolean isSetUserConfigurable() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__USER_CONFIGURABLE);
    }

    /**
     * getValue1 is the single string value, while getValue above is the list of per-configuration
     * values; the two are separate features.
     */
    public String getValue1() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__VALUE1, true);
    }

    public void setValue1(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__VALUE1, value);
    }

    /**
     * After unsetValue1, isSetValue1 returns false even if an earlier explicit value equalled the
     * feature's default.
     */
    public void unsetValue1() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__VALUE1);
    }

    public boolean isSetValue1() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__VALUE1);
    }

    /**
     * Returns the wildcard attribute map itself, to be edited in place, since there is no setter.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__ANY_ATTRIBUTE, true);
    }

    /**
     * Returns whatever ProductSectionType the PRODUCT_SECTION feature holds; setProductSection
     * below writes the same feature through eSet.
     */
    public org.sellara.schemas.ovf.envelope.ProductSectionType getProductSection() {
        return (org.sellara.schemas.ovf.envelope.ProductSectionType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__PRODUCT_SECTION, true);
    }

    public void setProductSection(org.sellara.schemas.ovf.envelope.ProductSectionType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_TYPE__PRODUCT_SECTION, value);
    }
}
