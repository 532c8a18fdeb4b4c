/*
 * EMF object interface for one OVF product property: a key with optional qualifiers and type,
 * label and description messages, per-configuration values, a plain string value, open attributes
 * and the product section that owns it.
 */
package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface PropertyType extends org.eclipse.emf.ecore.EObject {
    org.sellara.schemas.ovf.envelope.MsgType getLabel();
    void setLabel(org.sellara.schemas.ovf.envelope.MsgType value);
    org.sellara.schemas.ovf.envelope.MsgType getDescription();
    void setDescription(org.sellara.schemas.ovf.envelope.MsgType value);
    /**
     * List of per-configuration value objects, distinct from getValue1, which holds the plain
     * string value.
     */
    org.eclipse.emf.common.util.EList<org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType> getValue();
    String getKey();
    void setKey(String value);
    String getQualifiers();
    void setQualifiers(String value);
    org.sellara.schemas.ovf.envelope.PropertyTypeType getType();
    void setType(org.sellara.schemas.ovf.envelope.PropertyTypeType value);
    /**
     * The unset and isSet pairs let a missing value be told apart from an explicit false or null.
     */
    boolean isUserConfigurable();
    void setUserConfigurable(boolean value);
    void unsetUserConfigurable();
    boolean isSetUserConfigurable();
    String getValue1();
    void setValue1(String value);
    void unsetValue1();
    boolean isSetValue1();
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.ProductSectionType getProductSection();
    void setProductSection(org.sellara.schemas.ovf.envelope.ProductSectionType value);
}
