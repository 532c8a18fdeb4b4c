/*
 * Ties a storage id to a physical-machine id plus a path string, as a serializable, deep-copyable
 * value with plain accessors.
 */
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

public interface StorageHostData extends VSPDeepCopyable<StorageHostData>, Serializable
{
    public String getStorageId();
    public String getPmId();
    public String getPath();
    public void setStorageId(String storageId);
    public void setPmId(String pmId);
    public void setPath(String path);
}
