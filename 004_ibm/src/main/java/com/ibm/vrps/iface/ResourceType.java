package com.ibm.vrps.iface;

/**
 * Enum of all possible resource types in VRPS
 * 
 */
public enum ResourceType {
	/**
	 * Declaration order is the EnumMap iteration order in ResourceValues, so reordering changes
	 * its loops and toString output.
	 */
	CPU(ResourceUnitType.MHZ),
	CORE_PERCENT(ResourceUnitType.PERCENT),
	VCPU(ResourceUnitType.UNITS),
	MEMORY(ResourceUnitType.MBYTES),
	NETWORK_BANDWIDTH(ResourceUnitType.MBPS),
	STORAGE_BANDWIDTH(ResourceUnitType.MBPS),
	VIRTUAL_MEMORY(ResourceUnitType.MBYTES),
	DISK_SIZE(ResourceUnitType.MBYTES),
	RR_HOSTING(ResourceUnitType.UNITS), //Used to check if RR can be placed on the PE.
	SSP_HOSTING(ResourceUnitType.UNITS), // Used to check if SSP can be placed on the PE
	VIRTUAL_ADPATERS_HOSTING(ResourceUnitType.UNITS);
	
	
	private ResourceUnitType defaultAssociatedType;
	
	/**
	 * 
	 * @param theAssociatedType the associated type of the resource
	 */
	private ResourceType(ResourceUnitType theAssociatedType) {
		// Each type has one fixed default unit, for example CPU in MHZ.
		this.defaultAssociatedType = theAssociatedType;
	}
	
	/**
	 * 
	 * @return the default associated type
	 */
	public ResourceUnitType getAssociatedType(){
		return (this.defaultAssociatedType);
	}

	
	
}
