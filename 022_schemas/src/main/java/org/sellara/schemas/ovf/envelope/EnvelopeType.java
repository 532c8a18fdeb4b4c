package org.sellara.schemas.ovf.envelope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DeploymentOptionSectionType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.EnvelopeType;
import org.sellara.schemas.ovf.envelope.NetworkSectionType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.StringsType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface EnvelopeType extends org.eclipse.emf.ecore.EObject {
    ReferencesType getReferences();
    void setReferences(ReferencesType newReferences);
    FeatureMap getSectionGroup();
    EList<SectionType> getSection();
    FeatureMap getContentGroup();
    ContentType getContent();
    void setContent(ContentType newContent);
    EList<StringsType> getStrings();
    FeatureMap getAny();
    String getLang();
    void setLang(String newLang);
    FeatureMap getAnyAttribute();
    EList<SectionType> getAllSections();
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
