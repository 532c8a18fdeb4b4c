/*
 * Declares the root element of an OVF envelope: file references, sections, one content element,
 * string bundles and wildcard extensions. Helpers look up particular sections and virtual systems,
 * and derive environment documents.
 */
package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface EnvelopeType extends org.eclipse.emf.ecore.EObject {
    ReferencesType getReferences();
    void setReferences(ReferencesType newReferences);
    /**
     * The section group feature map keeps sections in document order. getSection is the typed list
     * drawn from that same group.
     */
    FeatureMap getSectionGroup();
    EList<SectionType> getSection();
    /**
     * Content group backing getContent below, as with the section group.
     */
    FeatureMap getContentGroup();
    ContentType getContent();
    void setContent(ContentType newContent);
    EList<StringsType> getStrings();
    FeatureMap getAny();
    String getLang();
    void setLang(String newLang);
    FeatureMap getAnyAttribute();
    EList<SectionType> getAllSections();
    /**
     * Looks up a virtual system by the given id. It is an overload of the no-argument
     * getVirtualSystem further down.
     */
    VirtualSystemType getVirtualSystem(String vmId);
    EList<EnvironmentType> createEnvironments();
    DiskSectionType getDiskSection();
    void setDiskSection(DiskSectionType newDiskSection);
    NetworkSectionType getNetworkSection();
    void setNetworkSection(NetworkSectionType newNetworkSection);
    VirtualSystemType getVirtualSystem();
    void setVirtualSystem(VirtualSystemType newVirtualSystem);
    VirtualSystemCollectionType getVirtualSystemCollection();
    void setVirtualSystemCollection(VirtualSystemCollectionType newVirtualSystemCollection);
    DeploymentOptionSectionType getDeploymentOptions();
    void setDeploymentOptions(DeploymentOptionSectionType newDeploymentOptions);
}
