// Stand-in for the hypervisor shim API (outside code, not served by any registry): the first version's adapter for files on datastores.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.List;

public interface DatastoreFileSupport extends VirtualizationShimAdapter
{
    VSPTaskHandle<Void> copyFile(String datastoreId, String sourcePath, String targetPath);
    VSPTaskHandle<Void> copyFile(String sourceDatastoreId, String sourcePath, String targetDatastoreId, String targetPath);
    VSPTaskHandle<Void> deleteFile(String datastoreId, String remotePath);
    VSPTaskHandle<Void> getFile(String localPath, String datastoreId, String remotePath);
    VSPTaskHandle<List<FileData>> listFiles(String datastoreId, String remotePath);
    VSPTaskHandle<Boolean> makeFolder(String datastoreId, String path);
    VSPTaskHandle<Void> putFile(String localPath, String datastoreId, String remotePath);
}
