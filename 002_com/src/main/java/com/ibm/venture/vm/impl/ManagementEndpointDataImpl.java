package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.Constants.ConnectionStatus;
import com.ibm.venture.vm.Constants.EntityType;
import com.ibm.venture.vm.Constants.ManagementEndpointProperty;
import com.ibm.venture.vm.ManagementEndpointData;
import com.ibm.venture.vm.ProductData;

import java.util.Date;

/**
 * Reference implementation of the ManagementEndpointData interface.
 *
 */
public class ManagementEndpointDataImpl implements ManagementEndpointData {
    
    private static final long serialVersionUID = -2135714050014350412L;

    /**
     * The id is final, so clear() never changes it; these constructors accept a null id without
     * checking.
     */
    private final String id;
    
    private Date timestamp;
    
    private ConnectionStatus connectionStatus;
    
    private String displayName;
    
    private ProductData endpointProductData;
    
    private Boolean multiplePmsSupported;

    /**
     * Constructor.
     * 
     * @param id The unique identifier for a management endpoint object.
     */
    public ManagementEndpointDataImpl(String id) {
        // Display name and timestamp start as null, so isSet reports every property as unset.
        this(id, null, null);
    }

    /**
     * Constructor.
     * 
     * @param id  The unique identifier for a management endpoint object.
     * @param displayName  The unique user-friendly display name for this management endpoint object.
     */
    public ManagementEndpointDataImpl(String id, String displayName) {
        this(id, displayName, null);
    }

    /**
     * Constructor.
     * 
     * @param id  The unique identifier for a management endpoint object.
     * @param displayName  The unique user-friendly display name for this management endpoint object.
     * @param timestamp  The last time this object was read from the device.
     */
    public ManagementEndpointDataImpl(String id, String displayName, Date timestamp) {
        // setTimestamp stores its own Date, so later changes to the caller's Date do not affect
        // this object.
        this.id = id;
        setTimestamp(timestamp);
        this.connectionStatus = null;
        setDisplayName(displayName);
        this.endpointProductData = null;
        this.multiplePmsSupported = null;
    }

    /**
     * Deep copy constructor.
     * 
     * @param data  The data to copy into this object.
     * 
     * @throws IllegalArgumentException Raised if "data" is null.
     */
    public ManagementEndpointDataImpl(ManagementEndpointData data) {
        // This check must come first; the reads below would otherwise fail on a null argument with
        // a less clear error.
        if (data == null) {
            throw new IllegalArgumentException("Argument \"data\" cannot be null");
        }
        this.id = data.getId();
        // Assigned directly rather than through setTimestamp, so no further Date copy is made
        // here.
        this.timestamp = data.getTimestamp();  // save the original timestamp value for now
        
        // The setters apply their own copying, so the product data stored here is a fresh deep
        // copy.
        setConnectionStatus(data.getConnectionStatus());
        setDisplayName(data.getDisplayName());
        setEndpointProductData(data.getEndpointProductData());
        setMultiplePmsSupported(data.isMultiplePmsSupported());
    }

    /**
     * Get the type of entity this object represents.
     * 
     * @return The type of entity this object represents.
     */
    @Override
    public EntityType getEntityType() {
        return EntityType.MANAGEMENT_ENDPOINT;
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
    public void setTimestamp(Date timestamp) {
        this.timestamp = (timestamp == null) ? null : new Date(timestamp.getTime());
    }

    /**
     * Determines whether the specified property has been either set or left to the default value.
     *
     * @param property The property to check, cannot be null.
     * @return True if the specified property has been set; otherwise false.
     */
    @Override
    public boolean isSet(ManagementEndpointProperty property) {
        // A property counts as set only when its field is non-null. Properties without a case, as
        // well as id and timestamp, report false. A null property throws NullPointerException at
        // the switch.
        boolean rval = false;

        switch (property) {
        case CONNECTION_STATUS:
            rval = (this.connectionStatus != null);
            break;
        case DISPLAY_NAME:
            rval = (this.displayName != null);
            break;
        case ENDPOINT_PRODUCT_DATA:
            rval = (this.endpointProductData != null);
            break;
        case MULTIPLE_PMS_SUPPORTED:
            rval = (this.multiplePmsSupported != null);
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
        // The id is final and is therefore kept; after this call isSet returns false for every
        // property.
        this.timestamp = null;
        this.connectionStatus = null;
        this.displayName = null;
        this.endpointProductData = null;
        this.multiplePmsSupported = null;
    }

    /**
     * Get the current connection status to this management endpoint.
     *
     * @return  The current connection status to this management endpoint.
     */
    @Override
    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Set the current connection status to this management endpoint.
     *
     * @param connectionStatus  The current connection status to this management endpoint.
     */
    @Override
    public void setConnectionStatus(ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    /**
     * Get the user-friendly display name for this management endpoint.
     *
     * @return  The user-friendly display name for this management endpoint.
     */
    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Set the user-friendly display name for this management endpoint.
     *
     * @param displayName  The user-friendly display name for this management endpoint.
     */
    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Get the product data for this management endpoint.
     *
     * @return  The product data for this management endpoint.
     */
    @Override
    public ProductData getEndpointProductData() {
        // Each call deep-copies the product data, so changes the caller makes to the result never
        // reach this object.
        if (endpointProductData == null) {
            return null;
        }
        return endpointProductData.deepCopy();
    }

    /**
     * Set the product data for this management endpoint.
     *
     * @param data  The product data for this management endpoint.
     */
    @Override
    public void setEndpointProductData(ProductData data) {
        // Stores a deep copy so that the caller cannot change this object through the instance it
        // passed in.
        if (data == null) {
            endpointProductData = null;
        } else {
            endpointProductData = data.deepCopy();
        }
    }

    /**
     * Indicate whether this management endpoint supports multiple
     * PMs providing management and/or product support.
     *
     * @return  TRUE if multiple PMs are supported.
     */
    @Override
    public Boolean isMultiplePmsSupported() {
        // Three states: null means not set, which is distinct from Boolean.FALSE.
        return multiplePmsSupported;
    }

    /**
     * Indicate whether this management endpoint supports multiple
     * PMs providing management and/or product support.
     *
     * @param multiplePmsSupported  TRUE if multiple PMs are supported.
     */
    @Override
    public void setMultiplePmsSupported(Boolean multiplePmsSupported) {
        this.multiplePmsSupported = multiplePmsSupported;
    }

    /**
     * Get a String that represents this entity.
     *
     * @return a String that represents this entity.
     */
    @Override
    public String toString() {
        StringBuilder sbuf = new StringBuilder();
        sbuf.append("{");
        sbuf.append(this.getClass().getSimpleName());
        sbuf.append(' ');
        // The values are read through the getters, so each toString call deep-copies the product
        // data just to print it.
        DebugUtils.addAVP(sbuf, "id", this.getId());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, "timestamp", this.getTimestamp());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, ManagementEndpointProperty.CONNECTION_STATUS.getName(), this.getConnectionStatus());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, ManagementEndpointProperty.DISPLAY_NAME.getName(), this.getDisplayName());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, ManagementEndpointProperty.ENDPOINT_PRODUCT_DATA.getName(), this.getEndpointProductData());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, ManagementEndpointProperty.MULTIPLE_PMS_SUPPORTED.getName(), this.isMultiplePmsSupported());
        sbuf.append("}");
        return sbuf.toString();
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
        StringBuilder sbuf = new StringBuilder();
        sbuf.append(this.getClass().getSimpleName());
        sbuf.append(":\n");

        DebugUtils.addAVP(sbuf, linePrefix, "id", this.getId(), true);
        DebugUtils.addAVP(sbuf, linePrefix, "timestamp", this.getTimestamp(), true);
        DebugUtils.addAVP(sbuf, linePrefix, ManagementEndpointProperty.CONNECTION_STATUS.getName(), this.getConnectionStatus(), true);
        DebugUtils.addAVP(sbuf, linePrefix, ManagementEndpointProperty.DISPLAY_NAME.getName(), this.getDisplayName(), true);
        DebugUtils.addAVP(sbuf, linePrefix, ManagementEndpointProperty.ENDPOINT_PRODUCT_DATA.getName(), this.getEndpointProductData(), true);
        DebugUtils.addAVP(sbuf, linePrefix, ManagementEndpointProperty.MULTIPLE_PMS_SUPPORTED.getName(), this.isMultiplePmsSupported(), true);

        return sbuf.toString();
    }

    /**
     * Get a deep copy of this object.
     *
     * @return A deep copy of this object.
     */
    @Override
    public ManagementEndpointData deepCopy() {
        // Uses the copy constructor, which copies the timestamp and product data; the immutable id
        // String is shared.
        ManagementEndpointData rval = new ManagementEndpointDataImpl(this);
        return rval;
    }

}
