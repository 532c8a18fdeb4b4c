/*
 * Holds one resource allocation settings record of the Rasd model as an EMF object. The
 * constructor binds the object to its class in the RasdPackage metadata. The class declares no
 * fields: each accessor passes a feature literal from RasdPackage.Literals to the reflective eGet,
 * eSet, eUnset or eIsSet inherited from EObjectImpl, and EMF keeps the values. Single-valued
 * features come as get, set, unset and isSet groups. The two list features and the two wildcard
 * features have only getters, which return collections that callers edit in place.
 */
package org.sellara.schemas.wscim.rasd.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class CIMResourceAllocationSettingDataTypeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.wscim.rasd.CIMResourceAllocationSettingDataType {
    /**
     * Being protected, this constructor can only be called from this package or from subclasses.
     * The eSetClass call binds the object to the Rasd class before any accessor runs. Without it,
     * eClass() would not be that class and the feature literals used below would not belong to it.
     */
    protected CIMResourceAllocationSettingDataTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE);
    }

    /**
     * Passing true to eGet makes EMF resolve a proxy to its target before returning it. The result
     * is then cast to CimString, so a stored value of any other type would fail here with
     * ClassCastException. Every single-valued getter in this class follows the same pattern with
     * its own feature literal and cast.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getAddress() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS, true);
    }

    /**
     * Stores the value through the reflective eSet, which is also where EMF raises change
     * notifications for adapters attached to this object. Every setter below works the same way,
     * differing only in the feature literal.
     */
    public void setAddress(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS, value);
    }

    /**
     * Puts the feature back into its not-set state, so isSetAddress answers false afterwards.
     * Because get, set, unset and isSet share one feature literal, a mismatched literal in any one
     * of them would make it act on a different feature.
     */
    public void unsetAddress() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS);
    }

    /**
     * Reports whether the feature currently counts as set, according to eIsSet. A serializer or
     * caller can use this to tell a value that was given from one that was never supplied.
     */
    public boolean isSetAddress() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS);
    }

    /**
     * Uses the ADDRESS_ON_PARENT literal, a separate feature from ADDRESS above. The two values
     * are stored and unset independently of each other.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getAddressOnParent() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS_ON_PARENT, true);
    }

    public void setAddressOnParent(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS_ON_PARENT, value);
    }

    public void unsetAddressOnParent() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS_ON_PARENT);
    }

    public boolean isSetAddressOnParent() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ADDRESS_ON_PARENT);
    }

    /**
     * Returns the rasd AllocationUnitsType. Its implementation extends CimStringImpl, so the value
     * is a string wrapper with a class of its own rather than a plain CimString.
     */
    public org.sellara.schemas.wscim.rasd.AllocationUnitsType getAllocationUnits() {
        return (org.sellara.schemas.wscim.rasd.AllocationUnitsType) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ALLOCATION_UNITS, true);
    }

    /**
     * Accepts only AllocationUnitsType, so a plain CimString cannot be stored here through this
     * method, even though the implementation builds on the same base.
     */
    public void setAllocationUnits(org.sellara.schemas.wscim.rasd.AllocationUnitsType value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ALLOCATION_UNITS, value);
    }

    public void unsetAllocationUnits() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ALLOCATION_UNITS);
    }

    public boolean isSetAllocationUnits() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ALLOCATION_UNITS);
    }

    /**
     * Returns a CimBoolean wrapper object rather than a Java boolean. The unset state is therefore
     * distinct from false and is checked with isSetAutomaticAllocation.
     */
    public org.sellara.schemas.wscim.cim.common.CimBoolean getAutomaticAllocation() {
        return (org.sellara.schemas.wscim.cim.common.CimBoolean) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_ALLOCATION, true);
    }

    public void setAutomaticAllocation(org.sellara.schemas.wscim.cim.common.CimBoolean value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_ALLOCATION, value);
    }

    public void unsetAutomaticAllocation() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_ALLOCATION);
    }

    public boolean isSetAutomaticAllocation() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_ALLOCATION);
    }

    /**
     * Deallocation has its own feature literal, separate from the allocation flag above. Setting
     * or unsetting one leaves the other unchanged.
     */
    public org.sellara.schemas.wscim.cim.common.CimBoolean getAutomaticDeallocation() {
        return (org.sellara.schemas.wscim.cim.common.CimBoolean) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_DEALLOCATION, true);
    }

    public void setAutomaticDeallocation(org.sellara.schemas.wscim.cim.common.CimBoolean value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_DEALLOCATION, value);
    }

    public void unsetAutomaticDeallocation() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_DEALLOCATION);
    }

    public boolean isSetAutomaticDeallocation() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__AUTOMATIC_DEALLOCATION);
    }

    /**
     * Returns the rasd CaptionType, whose implementation extends CimStringImpl. The vssd package
     * has its own CaptionType, so the two are not interchangeable even though they share a name.
     */
    public org.sellara.schemas.wscim.rasd.CaptionType getCaption() {
        return (org.sellara.schemas.wscim.rasd.CaptionType) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CAPTION, true);
    }

    public void setCaption(org.sellara.schemas.wscim.rasd.CaptionType value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CAPTION, value);
    }

    public void unsetCaption() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CAPTION);
    }

    public boolean isSetCaption() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CAPTION);
    }

    /**
     * Returns the rasd ChangeableTypeType, whose implementation extends CimUnsignedShortImpl. The
     * vssd ChangeableTypeType instead extends CimAnySimpleTypeImpl, so values cannot be copied
     * between the two models without conversion.
     */
    public org.sellara.schemas.wscim.rasd.ChangeableTypeType getChangeableType() {
        return (org.sellara.schemas.wscim.rasd.ChangeableTypeType) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CHANGEABLE_TYPE, true);
    }

    public void setChangeableType(org.sellara.schemas.wscim.rasd.ChangeableTypeType value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CHANGEABLE_TYPE, value);
    }

    public void unsetChangeableType() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CHANGEABLE_TYPE);
    }

    public boolean isSetChangeableType() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CHANGEABLE_TYPE);
    }

    /**
     * A CimString like Address; the value is kept under its own literal, CONFIGURATION_NAME.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getConfigurationName() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONFIGURATION_NAME, true);
    }

    public void setConfigurationName(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONFIGURATION_NAME, value);
    }

    public void unsetConfigurationName() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONFIGURATION_NAME);
    }

    public boolean isSetConfigurationName() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONFIGURATION_NAME);
    }

    /**
     * The unchecked cast from eGet's Object result is what the suppression covers.
     */
    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.wscim.cim.common.CimString> getConnection() {
        // The feature is multi-valued, so this returns the list EMF keeps for it. Entries are
        // added, removed or reordered on that list directly, and those edits change this object.
        // No setter or unset exists for this feature, so the list is the only way to change it.
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.wscim.cim.common.CimString>) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONNECTION, true);
    }

    /**
     * Returns ConsumerVisibilityType, whose implementation extends CimAnySimpleTypeImpl rather
     * than one of the typed CIM wrappers. Any checks on its content therefore happen outside this
     * accessor.
     */
    public org.sellara.schemas.wscim.rasd.ConsumerVisibilityType getConsumerVisibility() {
        return (org.sellara.schemas.wscim.rasd.ConsumerVisibilityType) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONSUMER_VISIBILITY, true);
    }

    public void setConsumerVisibility(org.sellara.schemas.wscim.rasd.ConsumerVisibilityType value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONSUMER_VISIBILITY, value);
    }

    /**
     * Unlike an empty list feature, this single-valued feature can go back to not set. After the
     * call, isSetConsumerVisibility answers false.
     */
    public void unsetConsumerVisibility() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONSUMER_VISIBILITY);
    }

    public boolean isSetConsumerVisibility() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__CONSUMER_VISIBILITY);
    }

    /**
     * Description, ElementName and InstanceID below are all CimString features. Each pairs its
     * getter and setter with its own literal.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getDescription() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__DESCRIPTION, true);
    }

    public void setDescription(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__DESCRIPTION, value);
    }

    public void unsetDescription() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__DESCRIPTION);
    }

    public boolean isSetDescription() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__DESCRIPTION);
    }

    public org.sellara.schemas.wscim.cim.common.CimString getElementName() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ELEMENT_NAME, true);
    }

    public void setElementName(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ELEMENT_NAME, value);
    }

    public void unsetElementName() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ELEMENT_NAME);
    }

    public boolean isSetElementName() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ELEMENT_NAME);
    }

    /**
     * Returns a CimUnsignedLong wrapper. Generation, Limit, Reservation and VirtualQuantity share
     * this type, and each still has its own feature literal.
     */
    public org.sellara.schemas.wscim.cim.common.CimUnsignedLong getGeneration() {
        return (org.sellara.schemas.wscim.cim.common.CimUnsignedLong) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__GENERATION, true);
    }

    public void setGeneration(org.sellara.schemas.wscim.cim.common.CimUnsignedLong value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__GENERATION, value);
    }

    public void unsetGeneration() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__GENERATION);
    }

    public boolean isSetGeneration() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__GENERATION);
    }

    /**
     * Multi-valued like getConnection. It returns the list EMF keeps for HostResource entries, so
     * callers add, remove or reorder entries in place. HostResourceImpl extends CimStringImpl, so
     * each entry is a string wrapper typed as HostResource.
     */
    @SuppressWarnings("unchecked")
    public org.eclipse.emf.common.util.EList<org.sellara.schemas.wscim.rasd.HostResource> getHostResource() {
        return (org.eclipse.emf.common.util.EList<org.sellara.schemas.wscim.rasd.HostResource>) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__HOST_RESOURCE, true);
    }

    /**
     * InstanceID is read and written only through this group. Nothing in this class fills or
     * checks it automatically.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getInstanceID() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__INSTANCE_ID, true);
    }

    public void setInstanceID(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__INSTANCE_ID, value);
    }

    public void unsetInstanceID() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__INSTANCE_ID);
    }

    public boolean isSetInstanceID() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__INSTANCE_ID);
    }

    /**
     * Limit is a CimUnsignedLong feature of its own. Changing it through setLimit leaves
     * Reservation and VirtualQuantity unchanged.
     */
    public org.sellara.schemas.wscim.cim.common.CimUnsignedLong getLimit() {
        return (org.sellara.schemas.wscim.cim.common.CimUnsignedLong) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__LIMIT, true);
    }

    public void setLimit(org.sellara.schemas.wscim.cim.common.CimUnsignedLong value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__LIMIT, value);
    }

    /**
     * Only the Limit feature returns to not set. Other numeric features keep the values they hold.
     */
    public void unsetLimit() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__LIMIT);
    }

    public boolean isSetLimit() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__LIMIT);
    }

    /**
     * Returns MappingBehaviorType, whose implementation extends CimAnySimpleTypeImpl. The accessor
     * passes the value through without interpreting it.
     */
    public org.sellara.schemas.wscim.rasd.MappingBehaviorType getMappingBehavior() {
        return (org.sellara.schemas.wscim.rasd.MappingBehaviorType) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__MAPPING_BEHAVIOR, true);
    }

    public void setMappingBehavior(org.sellara.schemas.wscim.rasd.MappingBehaviorType value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__MAPPING_BEHAVIOR, value);
    }

    public void unsetMappingBehavior() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__MAPPING_BEHAVIOR);
    }

    public boolean isSetMappingBehavior() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__MAPPING_BEHAVIOR);
    }

    /**
     * OtherResourceType is a separate CimString feature. Setting it does not change ResourceType,
     * and ResourceType does not change it.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getOtherResourceType() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__OTHER_RESOURCE_TYPE, true);
    }

    public void setOtherResourceType(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__OTHER_RESOURCE_TYPE, value);
    }

    public void unsetOtherResourceType() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__OTHER_RESOURCE_TYPE);
    }

    public boolean isSetOtherResourceType() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__OTHER_RESOURCE_TYPE);
    }

    /**
     * Parent is a CimString value kept under its own literal, not a link to another object in the
     * model. Setting it changes no containment or reference between objects.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getParent() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__PARENT, true);
    }

    public void setParent(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__PARENT, value);
    }

    public void unsetParent() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__PARENT);
    }

    public boolean isSetParent() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__PARENT);
    }

    /**
     * PoolID is a CimString feature with the usual group of four accessors.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getPoolID() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__POOL_ID, true);
    }

    public void setPoolID(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__POOL_ID, value);
    }

    public void unsetPoolID() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__POOL_ID);
    }

    public boolean isSetPoolID() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__POOL_ID);
    }

    /**
     * Reservation uses the same CimUnsignedLong wrapper type as Limit, but its own literal.
     * Reading one never returns the other's value.
     */
    public org.sellara.schemas.wscim.cim.common.CimUnsignedLong getReservation() {
        return (org.sellara.schemas.wscim.cim.common.CimUnsignedLong) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESERVATION, true);
    }

    public void setReservation(org.sellara.schemas.wscim.cim.common.CimUnsignedLong value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESERVATION, value);
    }

    public void unsetReservation() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESERVATION);
    }

    public boolean isSetReservation() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESERVATION);
    }

    /**
     * ResourceSubType is a CimString feature. It is independent of the typed ResourceType feature
     * that follows.
     */
    public org.sellara.schemas.wscim.cim.common.CimString getResourceSubType() {
        return (org.sellara.schemas.wscim.cim.common.CimString) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_SUB_TYPE, true);
    }

    public void setResourceSubType(org.sellara.schemas.wscim.cim.common.CimString value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_SUB_TYPE, value);
    }

    public void unsetResourceSubType() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_SUB_TYPE);
    }

    public boolean isSetResourceSubType() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_SUB_TYPE);
    }

    /**
     * Returns ResourceTypeType, a rasd-specific wrapper. Its own rules on content, if any, live in
     * its class and not in this accessor.
     */
    public org.sellara.schemas.wscim.rasd.ResourceTypeType getResourceType() {
        return (org.sellara.schemas.wscim.rasd.ResourceTypeType) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_TYPE, true);
    }

    public void setResourceType(org.sellara.schemas.wscim.rasd.ResourceTypeType value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_TYPE, value);
    }

    public void unsetResourceType() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_TYPE);
    }

    public boolean isSetResourceType() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__RESOURCE_TYPE);
    }

    /**
     * VirtualQuantity is another CimUnsignedLong feature. Its value is returned as the stored
     * wrapper with no unit conversion, even though AllocationUnits is kept on this object too.
     */
    public org.sellara.schemas.wscim.cim.common.CimUnsignedLong getVirtualQuantity() {
        return (org.sellara.schemas.wscim.cim.common.CimUnsignedLong) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__VIRTUAL_QUANTITY, true);
    }

    public void setVirtualQuantity(org.sellara.schemas.wscim.cim.common.CimUnsignedLong value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__VIRTUAL_QUANTITY, value);
    }

    public void unsetVirtualQuantity() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__VIRTUAL_QUANTITY);
    }

    public boolean isSetVirtualQuantity() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__VIRTUAL_QUANTITY);
    }

    /**
     * Weight uses CimUnsignedInt, unlike the CimUnsignedLong used by the Limit, Reservation and
     * VirtualQuantity features. A setter therefore needs that narrower wrapper type.
     */
    public org.sellara.schemas.wscim.cim.common.CimUnsignedInt getWeight() {
        return (org.sellara.schemas.wscim.cim.common.CimUnsignedInt) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__WEIGHT, true);
    }

    public void setWeight(org.sellara.schemas.wscim.cim.common.CimUnsignedInt value) {
        eSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__WEIGHT, value);
    }

    /**
     * Returns Weight to not set, independently of every other feature on this object.
     */
    public void unsetWeight() {
        eUnset(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__WEIGHT);
    }

    public boolean isSetWeight() {
        return eIsSet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__WEIGHT);
    }

    /**
     * Returns the FeatureMap EMF uses for wildcard element content. It is a list of entries, each
     * pairing a value with the feature it belongs to. The map is edited in place, and there is no
     * setter or unset for it.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAny() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ANY, true);
    }

    /**
     * Works like getAny but for wildcard attributes. Content added to this map is kept on this
     * object alongside the named features above.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CIM_RESOURCE_ALLOCATION_SETTING_DATA_TYPE__ANY_ATTRIBUTE, true);
    }
}
