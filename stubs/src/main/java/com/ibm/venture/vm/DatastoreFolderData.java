// Stand-in for the hypervisor shim API (outside code, not served by any registry): a datastore folder and the files in it.
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.Collection;

public interface DatastoreFolderData extends VSPDeepCopyable<DatastoreFolderData>, Serializable
{
    String getDatastore();
    void setDatastore(String datastoreId);
    String getFolder();
    void setFolder(String folder);
    Collection<FileData> getFileData();
    void setFileData(Collection<FileData> files);
    float getTotalSizeMb();
}
