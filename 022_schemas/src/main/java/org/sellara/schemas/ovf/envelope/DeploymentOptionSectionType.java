package org.sellara.schemas.ovf.envelope;

import java.util.Collection;
import org.sellara.schemas.ovf.envelope.ConfigurationType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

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
