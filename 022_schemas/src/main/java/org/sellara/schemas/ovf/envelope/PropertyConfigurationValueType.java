package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface PropertyConfigurationValueType extends org.eclipse.emf.ecore.EObject {
    String getConfiguration();
    void setConfiguration(String value);
    String getValue();
    void setValue(String value);
    org.sellara.schemas.ovf.envelope.PropertyType getProperty();
    void setProperty(org.sellara.schemas.ovf.envelope.PropertyType value);
}
