package org.sellara.schemas.ovf.envelope;

import java.util.HashMap;
import java.util.Map;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.InstallSectionType;
import org.sellara.schemas.ovf.envelope.OperatingSystemSectionType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.VirtualHardwareSectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.sellara.schemas.ovf.envelope.VirtualSystemType;
import org.sellara.schemas.ovf.environment.EntityType;
import org.sellara.schemas.ovf.environment.EnvironmentFactory;
import org.sellara.schemas.ovf.environment.EnvironmentPackage;
import org.sellara.schemas.ovf.environment.EnvironmentType;
import org.sellara.schemas.ovf.environment.PropertySectionType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface VirtualSystemType extends org.sellara.schemas.ovf.envelope.ContentType {
    InstallSectionType getInstallSection();
    void setInstallSection(InstallSectionType newInstallSection);
    OperatingSystemSectionType getOperatingSystemSection();
    void setOperatingSystemSection(OperatingSystemSectionType newOperatingSystemSection);
    VirtualHardwareSectionType getVirtualHardwareSection();
    void setVirtualHardwareSection(VirtualHardwareSectionType newVirtualHardwareSection);
    VirtualSystemCollectionType getVirtualSystemCollection();
    EnvironmentType createEnvironment();
}
