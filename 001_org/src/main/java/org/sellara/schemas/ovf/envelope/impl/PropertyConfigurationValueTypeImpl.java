/*
 * Holds one property value tied to a configuration name: the configuration and value strings plus
 * a link to a PropertyType, each stored through EMF's reflective eGet and eSet on the feature
 * literals of the class set in the constructor.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class PropertyConfigurationValueTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.PropertyConfigurationValueType {
    /**
     * eSetClass replaces the plain EObject class with this model class; without it the reflective
     * calls below would name features the object does not have.
     */
    protected PropertyConfigurationValueTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_CONFIGURATION_VALUE_TYPE);
    }

    public String getConfiguration() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_CONFIGURATION_VALUE_TYPE__CONFIGURATION, true);
    }

    public void setConfiguration(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_CONFIGURATION_VALUE_TYPE__CONFIGURATION, value);
    }

    public String getValue() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_CONFIGURATION_VALUE_TYPE__VALUE, true);
    }

    public void setValue(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_CONFIGURATION_VALUE_TYPE__VALUE, value);
    }

    /**
     * PropertyTypeImpl.getValue returns a list typed with this class; this getter returns whatever
     * PropertyType the PROPERTY feature holds.
     */
    public org.sellara.schemas.ovf.envelope.PropertyType getProperty() {
        return (org.sellara.schemas.ovf.envelope.PropertyType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_CONFIGURATION_VALUE_TYPE__PROPERTY, true);
    }

    public void setProperty(org.sellara.schemas.ovf.envelope.PropertyType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.PROPERTY_CONFIGURATION_VALUE_TYPE__PROPERTY, value);
    }
}
