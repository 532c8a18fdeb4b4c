package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.environment.EnvironmentType;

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
