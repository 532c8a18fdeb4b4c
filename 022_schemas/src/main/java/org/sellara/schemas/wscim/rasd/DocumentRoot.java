/*
 * Declares the typed root object of a resource-allocation document. It has a mixed-content map,
 * the namespace prefix and schema location maps, and one get/set pair for each element allowed at
 * top level. Each pair is typed with the model's string, boolean and unsigned wrappers or with the
 * allocation-setting types.
 */
package org.sellara.schemas.wscim.rasd;

import org.sellara.schemas.wscim.cim.common.CimBoolean;
import org.sellara.schemas.wscim.cim.common.CimString;
import org.sellara.schemas.wscim.cim.common.CimUnsignedInt;
import org.sellara.schemas.wscim.cim.common.CimUnsignedLong;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface DocumentRoot extends org.eclipse.emf.ecore.EObject {
    /**
     * Holds the root's content as ordered feature-map entries. The package declares it as feature
     * 0 of the root class, unbounded and not unique, so the same kind of entry may repeat.
     */
    FeatureMap getMixed();
    /**
     * Both maps hold string-to-string entries and are declared transient, so they are not saved as
     * separate features. Their annotations bind them to the xmlns:prefix and xsi:schemaLocation
     * attributes.
     */
    EMap<String, String> getXMLNSPrefixMap();
    EMap<String, String> getXSISchemaLocation();
    CimString getAddress();
    void setAddress(CimString newAddress);
    CimString getAddressOnParent();
    void setAddressOnParent(CimString newAddressOnParent);
    AllocationUnitsType getAllocationUnits();
    void setAllocationUnits(AllocationUnitsType newAllocationUnits);
    CimBoolean getAutomaticAllocation();
    void setAutomaticAllocation(CimBoolean newAutomaticAllocation);
    CimBoolean getAutomaticDeallocation();
    void setAutomaticDeallocation(CimBoolean newAutomaticDeallocation);
    CaptionType getCaption();
    void setCaption(CaptionType newCaption);
    ChangeableTypeType getChangeableType();
    void setChangeableType(ChangeableTypeType newChangeableType);
    /**
     * The whole settings block is one of the root elements. In XML it is named
     * CIM_ResourceAllocationSettingData, not after the Java feature.
     */
    CIMResourceAllocationSettingDataType getCIMResourceAllocationSettingData();
    void setCIMResourceAllocationSettingData(CIMResourceAllocationSettingDataType newCIMResourceAllocationSettingData);
    CimString getConfigurationName();
    void setConfigurationName(CimString newConfigurationName);
    CimString getConnection();
    void setConnection(CimString newConnection);
    ConsumerVisibilityType getConsumerVisibility();
    void setConsumerVisibility(ConsumerVisibilityType newConsumerVisibility);
    CimString getDescription();
    void setDescription(CimString newDescription);
    CimString getElementName();
    void setElementName(CimString newElementName);
    CimUnsignedLong getGeneration();
    void setGeneration(CimUnsignedLong newGeneration);
    HostResource getHostResource();
    void setHostResource(HostResource newHostResource);
    CimString getInstanceID();
    void setInstanceID(CimString newInstanceID);
    CimUnsignedLong getLimit();
    void setLimit(CimUnsignedLong newLimit);
    MappingBehaviorType getMappingBehavior();
    void setMappingBehavior(MappingBehaviorType newMappingBehavior);
    CimString getOtherResourceType();
    void setOtherResourceType(CimString newOtherResourceType);
    CimString getParent();
    void setParent(CimString newParent);
    CimString getPoolID();
    void setPoolID(CimString newPoolID);
    CimUnsignedLong getReservation();
    void setReservation(CimUnsignedLong newReservation);
    CimString getResourceSubType();
    void setResourceSubType(CimString newResourceSubType);
    ResourceTypeType getResourceType();
    void setResourceType(ResourceTypeType newResourceType);
    CimUnsignedLong getVirtualQuantity();
    void setVirtualQuantity(CimUnsignedLong newVirtualQuantity);
    /**
     * Weight uses the unsigned-int wrapper, while Limit, Reservation, Generation and
     * VirtualQuantity use the unsigned-long one, matching their reference types in the package
     * metadata.
     */
    CimUnsignedInt getWeight();
    void setWeight(CimUnsignedInt newWeight);
}
