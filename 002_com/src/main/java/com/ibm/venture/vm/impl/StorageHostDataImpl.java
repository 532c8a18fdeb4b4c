package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.StorageHostData;

/**
 * Information on the hosts that have access to a particular datastore.
 */
public class StorageHostDataImpl implements StorageHostData {

    private static final long serialVersionUID = 3798081668377128644L;

    /**
     * None of these fields is validated; any of them may be null.
     */
    private String storageId;
    private String pmId;
    private String path;

    /**
     * Constructor.
     */
    public StorageHostDataImpl() {
        storageId = null;
        pmId = null;
        path = null;
    }

    /**
     * Constructor.
     *
     * @param storageId
     * @param pmId
     * @param path
     */
    public StorageHostDataImpl(String storageId, String pmId, String path) {
        this.storageId = storageId;
        this.pmId = pmId;
        this.path = path;
    }

    /**
     * Deep copy constructor.
     *
     * @param data  The storage host to copy into this object.
     */
    public StorageHostDataImpl(StorageHostData data) {
        // Calling a method on a null argument throws NullPointerException. The fields are
        // immutable Strings, so copying the references gives an independent copy.
        this.storageId = data.getStorageId();
        this.pmId = data.getPmId();
        this.path = data.getPath();
    }

    /**
     * Get the path to the datastore on the host (e.g. "/vmfs/volumes/c66c34ea-36a680c5").
     *
     * @return
     */
    @Override
    public String getPath() {
        return path;
    }

    /**
     * Set the path to the datastore on the host (e.g. "/vmfs/volumes/c66c34ea-36a680c5").
     *
     * @param path
     */
    @Override
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Get the PM id.
     *
     * @return
     */
    @Override
    public String getPmId() {
        return pmId;
    }

    /**
     * Set the PM id.
     *
     * @param pmId
     */
    @Override
    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    /**
     * Get the storage id.
     *
     * @return
     */
    @Override
    public String getStorageId() {
        return storageId;
    }

    /**
     * Set the storage id.
     *
     * @param storageId
     */
    @Override
    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    /**
     * Get a deep copy of this object.
     *
     * @return a deep copy of this object.
     */
    @Override
    public StorageHostData deepCopy() {
        // Relies on the copy constructor; because all fields are Strings, this is already a full
        // copy.
        return new StorageHostDataImpl(this);
    }

    /**
     * Get a String that represents this entity.
     *
     * @return a String that represents this entity.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("{")
                .append(this.getClass().getSimpleName())
                .append(" storageId=")
                .append(quotedOrNull(storageId))
                .append(" pmId=")
                .append(quotedOrNull(pmId))
                .append(" path=")
                .append(quotedOrNull(path))
                .append("}");
        return str.toString();
    }

    /**
     * Null prints as bare null, and any other value prints in quotes. For example, a path of /vmfs
     * prints as "/vmfs", so an unset field stays distinguishable from the text "null".
     */
    private static final String quotedOrNull(String s){
        return (s == null) ? String.valueOf(s) : "\"" + s + "\"";
    }
}
