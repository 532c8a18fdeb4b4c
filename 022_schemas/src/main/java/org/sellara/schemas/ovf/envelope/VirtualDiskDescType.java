package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType;
import org.sellara.schemas.ovf.envelope.ContentType;
import org.sellara.schemas.ovf.envelope.DiskSectionType;
import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.FileType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.ovf.envelope.ReferencesType;
import org.sellara.schemas.ovf.envelope.SectionType;
import org.sellara.schemas.ovf.envelope.VirtualDiskDescType;
import org.sellara.schemas.ovf.envelope.VirtualSystemCollectionType;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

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
    String getFileRef();
    void setFileRef(String newFileRef);
    FileType getFileReference();
    void setFileReference(FileType newFileReference);
    String getFormat();
    void setFormat(String newFormat);
    String getParentRef();
    void setParentRef(String newParentRef);
    long getPopulatedSize();
    void setPopulatedSize(long newPopulatedSize);
    void unsetPopulatedSize();
    boolean isSetPopulatedSize();
    FeatureMap getAnyAttribute();
    DiskSectionType getDiskSection();
    void setDiskSection(DiskSectionType newDiskSection);
    long getResolvedDiskCapacity();
}
