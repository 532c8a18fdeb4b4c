package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.envelope.AnnotationSectionType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.DocumentRoot;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.EulaSectionType;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.NetworkSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.ResourceAllocationSectionType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.StartupSectionType;
import org.sellara.schemas.ovf.envelope.StringsType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface DocumentRoot extends org.eclipse.emf.ecore.EObject {
    FeatureMap getMixed();
    EMap<String, String> getXMLNSPrefixMap();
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
    boolean isRequired();
    void setRequired(boolean newRequired);
    void unsetRequired();
    boolean isSetRequired();
}
