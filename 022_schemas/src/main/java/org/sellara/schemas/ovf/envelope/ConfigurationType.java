package org.sellara.schemas.ovf.envelope;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface ConfigurationType extends org.eclipse.emf.ecore.EObject {
    org.sellara.schemas.ovf.envelope.MsgType getLabel();
    void setLabel(org.sellara.schemas.ovf.envelope.MsgType value);
    org.sellara.schemas.ovf.envelope.MsgType getDescription();
    void setDescription(org.sellara.schemas.ovf.envelope.MsgType value);
    boolean isDefault();
    void setDefault(boolean value);
    void unsetDefault();
    boolean isSetDefault();
    String getId();
    void setId(String value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
    org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType getDeploymentOptionSection();
    void setDeploymentOptionSection(org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType value);
}
