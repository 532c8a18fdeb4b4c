package com.ibm.ensemble.local.base.common;

/**
 * Resource types to be used for creating of new resources
 * as specified by the CIM_ResourceAllocationSettingData "ResourceType"
 */
public enum ResourceType {


    /**
     *  Processor
     */
    Processor(3),

    /**
     * Memory
     */
    Memory(4),

    /**
     * IDE Controller
     */
    IDE_Controller(5),

    /**
     * Ethernet Adapter
     */
    Ethernet_Adapter(10),

    /**
     * Other Network Adapter
     */
    Other_Network_Adapter(11),

    /**
     * CD Drive
     */
    CD_Drive(15),

    /**
     * DVD Drive
     */
    DVD_Drive(16),

    /**
     * Disk Drive
     */
    Disk_Drive(17),

    /**
     * Storage Extent
     */
    Storage_Extent(19),
    
    /*
     * Other Storage Device
     */
    Other_Storage_Device(20),

    /**
     * Storage with Image
     */
    Storage_With_Image(21),

    /**
     * Graphics Controller
     */

    Graphics_Controller(24),

    /**
     * Logical Disk
     */
    Logical_Disk(31),

    /**
     * Storage Volume
     */
    Storage_Volume(32),
    
    /**
     * Ethernet Connection
     */
    Ethernet_Connection(33),

    /**
     * Disk
     */
    Disk(22),
    
    /**
     * Network VLAN
     */
    NetworkVlan(70);


    /**
     * Disk(22) is declared out of numeric order, so ordinal() does not follow the type value. Use
     * value() for the number.
     */
    private short uint16Value;

    /**
     * return the type value as a short
     * @return short value
     */
    public short value()
    {
    	return uint16Value;
    }

    ResourceType(final int value)
    {
        // The cast keeps the low 16 bits. Every constant is below 32767, so the value is
        // preserved.
        uint16Value = (short)value;
    }
}
