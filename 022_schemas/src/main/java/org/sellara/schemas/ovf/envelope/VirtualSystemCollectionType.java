package org.sellara.schemas.ovf.envelope;

import java.util.Collection;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface VirtualSystemCollectionType extends org.sellara.schemas.ovf.envelope.ContentType {
    FeatureMap getContentGroup();
    EList<ContentType> getContent();
    ResourceAllocationSectionType getResourceAllocationSection();
    void setResourceAllocationSection(ResourceAllocationSectionType newResourceAllocationSection);
    StartupSectionType getStartupSection();
    void setStartupSection(StartupSectionType newStartupSection);
    EList<EnvironmentType> createEnvironments();
}
