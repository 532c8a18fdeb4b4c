/*
 * Declares file operations on datastores. Each returns a VSPTaskHandle typed by the task's result:
 * Void for copies, deletes and transfers, a list of FileData for a listing, and a Boolean for
 * making a folder. Every method may throw VVEffectorException, and the set is reached through
 * VVEffector.getDatastoreFileSupport.
 */
package com.ibm.ws.vm.runtime.effecter;

import com.ibm.venture.vm.FileData;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.List;

/**
 * First version of the file operations on datastores.
 */
@Deprecated
public interface DatastoreFileSupport {

	VSPTaskHandle<Void> copyFile(String dataStoreId, String pathName, String targetPath) throws VVEffectorException;
	/**
	 * Unlike the three-argument form, which takes one datastore and a target path, this form names
	 * a source and a target datastore.
	 */
	VSPTaskHandle<Void> copyFile(String sourceDataStoreId, String pathName, String targetDatastoreId, String fileName) throws VVEffectorException;
	VSPTaskHandle<Void> deleteFile(String dataStoreId, String fileName) throws VVEffectorException;
	VSPTaskHandle<Void> getFile(String path, String dataStoreId, String fileName) throws VVEffectorException;
	VSPTaskHandle<List<FileData>> listFiles(String dataStoreId, String path) throws VVEffectorException;
	VSPTaskHandle<Boolean> makeFolder(String dataStoreId, String path) throws VVEffectorException;
	VSPTaskHandle<Void> putFile(String src, String dataStoreId, String fileName) throws VVEffectorException;
}
