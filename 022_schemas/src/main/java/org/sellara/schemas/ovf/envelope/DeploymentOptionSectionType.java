package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface DeploymentOptionSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    EList<ConfigurationType> getConfiguration();
    FeatureMap getAny();
    ConfigurationType getDefaultConfiguration();
    void setDefaultConfiguration(ConfigurationType newDefaultConfiguration);
    void unsetDefaultConfiguration();
    boolean isSetDefaultConfiguration();
    EnvelopeType getEnvelope();
    ContentType getContent();
    void setContent(ContentType newContent);
}
