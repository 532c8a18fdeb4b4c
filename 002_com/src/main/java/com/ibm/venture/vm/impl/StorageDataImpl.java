package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.Constants.EntityType;
import com.ibm.venture.vm.Constants.StorageProperty;
import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vm.StorageHostData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Reference implementation of the StorageData interface.
 */
public class StorageDataImpl implements StorageData {
    
    private static final long serialVersionUID = 2171878692251646844L;

    /**
     * The id is final and cannot be null when the id-based constructors are used; clear() keeps
     * it.
     */
    private final String id;
    
    private Date timestamp;
    
    /**
     * Capacity and free space are in megabytes. A null value means "not set", as reported by
     * isSet.
     */
    private Float capacity;
    
    private String displayName;
    
    private Float freeSpace;
    
    /**
     * Holds private deep copies of the host entries. A null list means "not set", while an empty
     * list counts as set.
     */
    private List<StorageHostData> hostData;
    
    private String managementEndpointId;
    
    private String storageType;
    
    private String uuid;

    /**
     * Constructor.
     * 
     * @param id The unique identifier for a Storage object.
     */
    public StorageDataImpl(String id) {
        // Display name and timestamp start as null, so only the id is set.
        this(id, null, null);
    }

    /**
     * Constructor.
     * 
     * @param id  The unique identifier for a Storage object.
     * @param displayName  The unique user-friendly display name for this Storage object.
     */
    public StorageDataImpl(String id, String displayName) {
        this(id, displayName, null);
    }

    /**
     * Constructor.
     * 
     * @param id  The unique identifier for a Storage object.
     * @param displayName  The unique user-friendly display name for this Storage object.
     * @param timestamp  The last time this object was read from the device.
     */
    public StorageDataImpl(String id, String displayName, Date timestamp) {
        // Every id-based constructor passes through this check; the copy constructor takes its id
        // from data instead.
        if (id == null) {
            throw new IllegalArgumentException("Argument \"id\" cannot be null");
        }
        this.id = id;
        // setTimestamp stores its own Date, so later changes to the caller's Date do not affect
        // this object.
        setTimestamp(timestamp);
        this.capacity = null;
        setDisplayName(displayName);
        this.freeSpace = null;
        this.managementEndpointId = null;
        this.storageType = null;
        this.uuid = null;
    }

    /**
     * Deep copy constructor.
     * 
     * @param data  The data to copy into this object.
     * 
     * @throws IllegalArgumentException Raised if "data" is null.
     */
    public StorageDataImpl(StorageData data) {
        // This check must come first; the reads below would otherwise fail on a null argument with
        // a less clear error.
        if (data == null) {
            throw new IllegalArgumentException("Argument \"data\" cannot be null");
        }
        this.id = data.getId();
        // Assigned directly rather than through setTimestamp, so no further Date copy is made
        // here.
        this.timestamp = data.getTimestamp();  // save the original timestamp value for now
        
        setCapacity(data.getCapacity());
        setDisplayName(data.getDisplayName());
        setFreeSpace(data.getFreeSpace());
        setHostData(data.getHostData());
        setManagementEndpointId(data.getManagementEndpointId());
        setStorageType(data.getStorageType());
        setUUID(data.getUUID());
    }

    /**
     * Create a deep copy of this object.
     */
    @Override
    public StorageDataImpl deepCopy() {
        // The covariant return type lets callers keep working with StorageDataImpl without a cast.
        return new StorageDataImpl(this);
    }

    /**
     * Get the type of entity this object represents.
     * 
     * @return The type of entity this object represents.
     */
    @Override
    public EntityType getEntityType() {
        return EntityType.DATA_STORE;
    }

    /**
     * Get the unique identifier for this specific entity.
     * 
     * @return The unique identifier for this specific entity.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Get the date the entity was last updated by the virtualization software.
     * 
     * @return The date the entity was last updated by the virtualization software.
     */
    @Override
    public Date getTimestamp() {
        // A new Date is returned on every call so that callers cannot move the stored timestamp by
        // mutating the result.
        return (timestamp == null) ? null : new Date(timestamp.getTime());
    }

    /**
     * Set the date the entity was last updated by the virtualization software.
     * 
     * @param timestamp  The timestamp to set.
     */
    @Override
    public void setTimestamp(Date timestamp) {
        this.timestamp = (timestamp == null) ? null : new Date(timestamp.getTime());
    }

    /**
     * The storage capacity (MBs).
     * 
     * @return storage capacity (in MBs)
     */
    @Override
    public Float getCapacity() {
        return this.capacity;
    }

    /**
     * Set the associated storage capacity (i.e. size in MBs)
     * 
     * @param capacity
     */
    @Override
    public void setCapacity(Float capacity) {
        this.capacity = capacity;
    }

    /**
     * Friendly display name for this Storage object.
     * 
     * @return friendly display name for this Storage object.
     */
    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Set the display name for this Storage object.
     * 
     * @param displayName
     */
    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 
     * @return Gets the free space (in MBs)
     */
    @Override
    public Float getFreeSpace() {
        return this.freeSpace;
    }

    /**
     * Set the free space (in MBs).
     * 
     * @param freeSpace
     */
    @Override
    public void setFreeSpace(Float freeSpace) {
        this.freeSpace = freeSpace;
    }

    /**
     * Gets the id assigned to the Management Endpoint
     * that managed this Storage object.
     * 
     * @return id of the Management Endpoint
     */
    @Override
    public String getManagementEndpointId() {
        return this.managementEndpointId;
    }

    /**
     * Sets the id of the Management Endpoint that managed
     * this Storage object.
     * 
     * @param managementEndpointId
     */
    @Override
    public void setManagementEndpointId(String managementEndpointId) {
        this.managementEndpointId = managementEndpointId;
    }

    /**
     * Get the type or architecture of storage represented by this Storage object.
     * 
     * @return type or architecture of storage represented by this Storage object.
     */
    @Override
    public String getStorageType() {
        return this.storageType;
    }

    /**
     * Set the storage type for this Storage object.
     * 
     * @param type The storage type to set.
     */
    @Override
    public void setStorageType(String type) {
        this.storageType = type;
    }

    /**
     * Get the UUID value for this Storage object.
     * 
     * @return UUID value for this Storage object.
     */
    @Override
    public String getUUID() {
        return this.uuid;
    }

    /**
     * Set the UUID value for this Storage object.
     * 
     * @param uuid The UUID value to set.
     */
    @Override
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Determines whether the specified property has been either set or left to the default value.
     *
     * @param property The property to check, cannot be null.
     * @return True if the specified property has been set; otherwise false.
     */
    @Override
    public boolean isSet(StorageProperty property) {
        // A property counts as set only when its field is non-null. Properties without a case
        // report false. A null property throws NullPointerException at the switch.
        boolean rval = false;

        switch (property) {
        case CAPACITY:
            rval = (this.capacity != null);
            break;
        case DISPLAY_NAME:
            rval = (this.displayName != null);
            break;
        case FREE_SPACE:
            rval = (this.freeSpace != null);
            break;
        case HOST_DATA:
            rval = (this.hostData != null);
            break;
        case MANAGEMENT_ENDPOINT_ID:
            rval = (this.managementEndpointId != null);
            break;
        case STORAGE_TYPE:
            rval = (this.storageType != null);
            break;
        case UUID:
            rval = (this.uuid != null);
            break;
        }

        return rval;
    }

    /**
     * Clear all values.
     *
     * The ID and entity type are not changed.
     */
    @Override
    public void clear() {
        // The id is final and is therefore kept.
        this.timestamp = null;
        this.capacity = null;
        this.displayName = null;
        this.freeSpace = null;
        this.hostData = null;
        this.managementEndpointId = null;
        this.storageType = null;
        this.uuid = null;
    }

    /**
     * Get a String that represents this entity.
     *
     * @return a String that represents this entity.
     */
    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so printing makes no copies
        // of the timestamp or host data.
        StringBuilder sbuf = new StringBuilder();
        sbuf.append("{");
        sbuf.append(this.getClass().getSimpleName());
        sbuf.append(' ');
        DebugUtils.addAVP(sbuf, "id", this.id);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, "timestamp", this.timestamp);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, StorageProperty.CAPACITY.getName(), this.capacity);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, StorageProperty.DISPLAY_NAME.getName(), this.displayName);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, StorageProperty.FREE_SPACE.getName(), this.freeSpace);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, StorageProperty.HOST_DATA.getName(), this.hostData);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, StorageProperty.MANAGEMENT_ENDPOINT_ID.getName(), this.managementEndpointId);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, StorageProperty.STORAGE_TYPE.getName(), this.storageType);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, StorageProperty.UUID.getName(), this.uuid);
        sbuf.append('}');
        return (sbuf.toString());
    }

    /**
     * Get a "multiline" verbose String representation of this entity suitable for use with
     * command line interfaces.
     * 
     * If the specified linePrefix is non-null, each line within the returned String will
     * be prefixed by it.  No other characters will be added to the start of any of
     * the returned lines.
     *
     * @param linePrefix  Optional line prefix.
     * @return a String representing a multi-line representation of this entity.
     */
    @Override
    public String toVerboseString(String linePrefix) {
        // Each entry goes on its own line, preceded by linePrefix. The last entry is not followed
        // by a newline.
        StringBuilder sbuf = new StringBuilder();
        sbuf.append(this.getClass().getSimpleName());
        sbuf.append(":\n");
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, "id", this.id);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, "timestamp", this.timestamp);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, StorageProperty.CAPACITY.getName(), this.capacity);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, StorageProperty.DISPLAY_NAME.getName(), this.displayName);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, StorageProperty.FREE_SPACE.getName(), this.freeSpace);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, StorageProperty.HOST_DATA.getName(), this.hostData);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, StorageProperty.MANAGEMENT_ENDPOINT_ID.getName(), this.managementEndpointId);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, StorageProperty.STORAGE_TYPE.getName(), this.storageType);
        sbuf.append('\n');
        sbuf.append(linePrefix);
        DebugUtils.addAVP(sbuf, StorageProperty.UUID.getName(), this.uuid);
        return (sbuf.toString());
    }

    /**
     * A list of host, path combinations where the storage is accessible.
     * 
     * @return A list of host,path combinations where the storage is accessible, or null if not set.
     */
    @Override
    public List<StorageHostData> getHostData() {
        // A null list stays null. Otherwise both the list and each element are copied, so callers
        // can change neither the stored list nor its entries.
        if (hostData == null) {
            return null;
        }
        List<StorageHostData> copy = new ArrayList<StorageHostData>();
        for (StorageHostData elem : hostData) {
            copy.add(elem.deepCopy());
        }
        return copy;
    }

    /**
     * Set the list of host, path combinations where the storage is accessible.
     * 
     * @param hostData A collection of hostData to be associated with this object.  This collection and its elements
     * will not be accessible publicly and references to them will not be retained.
     */
    @Override
    public void setHostData(Collection<StorageHostData> hostData) {
        // Null makes host data unset again. An empty collection leaves an empty list, which isSet
        // still reports as set.
        if (hostData != null) {
            if (this.hostData == null) {
                this.hostData = new ArrayList<StorageHostData>();
            } else {
                this.hostData.clear();
            }
            // Each element is deep-copied, so a null element throws NullPointerException when
            // deepCopy is called on it.
            for (StorageHostData elem : hostData) {
                this.hostData.add(elem.deepCopy());
            }
        } else {
            this.hostData = null;
        }
    }
}
