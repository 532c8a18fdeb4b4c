package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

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
