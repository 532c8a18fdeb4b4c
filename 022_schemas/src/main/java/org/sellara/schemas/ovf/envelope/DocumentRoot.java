/*
 * Declares the document-root view of the OVF envelope namespace. It has one single-valued accessor
 * pair for each global element, such as the envelope and each kind of section. Beside these sit
 * the mixed content, the namespace prefix map and the schema-location map that go with a whole
 * document.
 */
package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface DocumentRoot extends org.eclipse.emf.ecore.EObject {
    /**
     * Feature map holding the root's content in document order.
     */
    FeatureMap getMixed();
    /**
     * Pairs of prefix and namespace URI declared for the document.
     */
    EMap<String, String> getXMLNSPrefixMap();
    /**
     * Pairs of namespace URI and schema location, as carried by the xsi:schemaLocation attribute.
     */
    EMap<String, String> getXSISchemaLocation();
    AnnotationSectionType getAnnotationSection();
    void setAnnotationSection(AnnotationSectionType newAnnotationSection);
    SectionType getSection();
    void setSection(SectionType newSection);
    ContentType getContent();
    void setContent(ContentType newContent);
    DeploymentOptionSectionType getDeploymentOptionSection();
    void setDeploymentOptionSection(DeploymentOptionSectionType newDeploymentOptionSection);
    DiskSectionType getDiskSection();
    void setDiskSection(DiskSectionType newDiskSection);
    EnvelopeType getEnvelope();
    void setEnvelope(EnvelopeType newEnvelope);
    EulaSectionType getEulaSection();
    void setEulaSection(EulaSectionType newEulaSection);
    InstallSectionType getInstallSection();
    void setInstallSection(InstallSectionType newInstallSection);
    NetworkSectionType getNetworkSection();
    void setNetworkSection(NetworkSectionType newNetworkSection);
    OperatingSystemSectionType getOperatingSystemSection();
    void setOperatingSystemSection(OperatingSystemSectionType newOperatingSystemSection);
    ProductSectionType getProductSection();
    void setProductSection(ProductSectionType newProductSection);
    ResourceAllocationSectionType getResourceAllocationSection();
    void setResourceAllocationSection(ResourceAllocationSectionType newResourceAllocationSection);
    StartupSectionType getStartupSection();
    void setStartupSection(StartupSectionType newStartupSection);
    StringsType getStrings();
    void setStrings(StringsType newStrings);
    VirtualHardwareSectionType getVirtualHardwareSection();
    void setVirtualHardwareSection(VirtualHardwareSectionType newVirtualHardwareSection);
    VirtualSystemType getVirtualSystem();
    void setVirtualSystem(VirtualSystemType newVirtualSystem);
    VirtualSystemCollectionType getVirtualSystemCollection();
    void setVirtualSystemCollection(VirtualSystemCollectionType newVirtualSystemCollection);
    /**
     * The required attribute is unsettable. isSetRequired tells an attribute explicitly written as
     * false apart from one that is absent. unsetRequired returns it to the absent state.
     */
    boolean isRequired();
    void setRequired(boolean newRequired);
    void unsetRequired();
    boolean isSetRequired();
}
