// Stand-in for the hypervisor shim API (outside code, not served by any registry): the adapter for files on datastores.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.List;

public interface DatastoreFileSupport2 extends VirtualizationShimAdapter2
{
    VSPTaskHandle<Void> copyFile(String datastoreId, String sourcePath, String targetPath, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> copyFile(String sourceDatastoreId, String sourcePath, String targetDatastoreId, String targetPath, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> deleteFile(String datastoreId, String remotePath, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> getFile(String localPath, String datastoreId, String remotePath, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<List<FileData>> listFiles(String datastoreId, String remotePath, VSPTaskCallback<? super List<FileData>> callback);
    VSPTaskHandle<Boolean> makeFolder(String datastoreId, String path, VSPTaskCallback<? super Boolean> callback);
    VSPTaskHandle<Void> putFile(String localPath, String datastoreId, String remotePath, VSPTaskCallback<? super Void> callback);
}
