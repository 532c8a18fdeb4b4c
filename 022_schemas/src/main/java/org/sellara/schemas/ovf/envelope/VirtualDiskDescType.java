/*
 * EMF object interface for a disk entry in an OVF disk section: capacity and its units,
 * identifiers, format, parent and file references, populated size, open content and the owning
 * section.
 */
package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface VirtualDiskDescType extends org.eclipse.emf.ecore.EObject {
    String getUri();
    FeatureMap getAny();
    String getCapacity();
    void setCapacity(String newCapacity);
    CapacityAllocationUnitsType getCapacityAllocationUnits();
    void setCapacityAllocationUnits(CapacityAllocationUnitsType newCapacityAllocationUnits);
    void unsetCapacityAllocationUnits();
    boolean isSetCapacityAllocationUnits();
    String getDiskId();
    void setDiskId(String newDiskId);
    /**
     * Holds the file reference as a string, alongside getFileReference, which returns the
     * referenced FileType object.
     */
    String getFileRef();
    void setFileRef(String newFileRef);
    FileType getFileReference();
    void setFileReference(FileType newFileReference);
    String getFormat();
    void setFormat(String newFormat);
    String getParentRef();
    void setParentRef(String newParentRef);
    /**
     * A primitive long with an unset pair, so isSetPopulatedSize separates an absent size from 0.
     */
    long getPopulatedSize();
    void setPopulatedSize(long newPopulatedSize);
    void unsetPopulatedSize();
    boolean isSetPopulatedSize();
    FeatureMap getAnyAttribute();
    DiskSectionType getDiskSection();
    void setDiskSection(DiskSectionType newDiskSection);
    long getResolvedDiskCapacity();
}
