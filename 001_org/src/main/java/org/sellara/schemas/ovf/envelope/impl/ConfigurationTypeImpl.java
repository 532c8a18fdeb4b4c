/*
 * Exposes one deployment configuration of the OVF envelope model through typed accessors that
 * forward to EMF's reflective eGet, eSet, eUnset and eIsSet, keyed by the ConfigurationType
 * feature literals; the class declares no fields of its own. The constructor binds the object to
 * its EClass first, and every accessor depends on that binding. Label and description are
 * contained messages, default is an unsettable boolean, and the deployment option section is a
 * back pointer that EMF keeps in step with the section's configuration list.
 */
package org.sellara.schemas.ovf.envelope.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class ConfigurationTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.ovf.envelope.ConfigurationType {
    /**
     * Protected, so it cannot be called from outside the package or subclasses. eSetClass must run
     * before any accessor, because each feature literal is resolved against the class set here.
     */
    protected ConfigurationTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getLabel() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__LABEL, true);
    }

    public void setLabel(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__LABEL, value);
    }

    public org.sellara.schemas.ovf.envelope.MsgType getDescription() {
        return (org.sellara.schemas.ovf.envelope.MsgType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DESCRIPTION, true);
    }

    public void setDescription(org.sellara.schemas.ovf.envelope.MsgType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DESCRIPTION, value);
    }

    /**
     * The cast unboxes the value. The metadata gives this attribute the default literal "false",
     * so an unset value reads back as false, not null.
     */
    public boolean isDefault() {
        return (Boolean) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DEFAULT, true);
    }

    public void setDefault(boolean value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DEFAULT, value);
    }

    /**
     * Unlike setDefault(false), this clears the set flag. Afterwards isSetDefault reports false
     * and isDefault falls back to the default value.
     */
    public void unsetDefault() {
        eUnset(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DEFAULT);
    }

    public boolean isSetDefault() {
        return eIsSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DEFAULT);
    }

    public String getId() {
        return (String) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__ID, true);
    }

    public void setId(String value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__ID, value);
    }

    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__ANY_ATTRIBUTE, true);
    }

    /**
     * The metadata marks this reference as transient and as the opposite of the section's
     * configuration list. EMF updates it when the configuration is added to or removed from a
     * section, and it is not written to XML.
     */
    public org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType getDeploymentOptionSection() {
        return (org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType) eGet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DEPLOYMENT_OPTION_SECTION, true);
    }

    public void setDeploymentOptionSection(org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType value) {
        eSet(org.sellara.schemas.ovf.envelope.EnvelopePackage.Literals.CONFIGURATION_TYPE__DEPLOYMENT_OPTION_SECTION, value);
    }
}
