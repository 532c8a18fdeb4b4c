/*
 * Implements DatastoreFileSupport2 by turning each call into a VVEffectorMethod named after the
 * operation, with the call's arguments as parameters in order, and sending it through the
 * inherited sendMessage. No file work happens here; the returned handle and the callback report
 * the outcome.
 */
package com.ibm.ws.vm.runtime.effector2.impl;

import com.ibm.venture.vm.DatastoreFileSupport2;
import com.ibm.venture.vm.FileData;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

import java.io.Serializable;
import java.util.List;

public class DatastoreFileSupport2Impl extends AdapterSupport implements DatastoreFileSupport2 {
	
	public DatastoreFileSupport2Impl(VVEffector2Base base) {
		super(base);
	}

	@Override
	public VSPTaskHandle<Void> copyFile(String datastoreId, String
			sourcePath, String targetPath, VSPTaskCallback<? super Void> callback) {
		// The single-datastore form repeats datastoreId as both source and target, so both
		// copyFile overloads send the same four-parameter layout: source datastore, source path,
		// target datastore, target path.
		VVEffectorMethod method = new VVEffectorMethod("copyFile", 
				new Serializable[]{datastoreId, sourcePath, datastoreId, targetPath});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> copyFile(String sourceDatastoreId, String
			sourcePath, String targetDatastoreId, String targetPath, VSPTaskCallback<? super Void> callback) {
		VVEffectorMethod method = new VVEffectorMethod("copyFile", 
				new Serializable[]{sourceDatastoreId, sourcePath, targetDatastoreId, targetPath});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> deleteFile(String
			dataStoreId, String remotePath, VSPTaskCallback<? super Void> callback) {
		VVEffectorMethod method = new VVEffectorMethod("deleteFile", 
				new Serializable[]{dataStoreId, remotePath});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> getFile(String
			localPath, String dataStoreId, String remotePath, VSPTaskCallback<? super Void> callback) {
		// getFile and putFile share one parameter layout (local path, datastore, remote path), so
		// the method name is all that tells them apart in the message.
		VVEffectorMethod method = new VVEffectorMethod("getFile", 
				new Serializable[]{localPath, dataStoreId, remotePath});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<List<FileData>> listFiles(String
			dataStoreId, String remotePath, VSPTaskCallback<? super List<FileData>> callback) {
		// The result type comes only from the handle and callback generics; sendMessage's type
		// parameter is inferred as List<FileData> with no check here on what the response carries.
		VVEffectorMethod method = new VVEffectorMethod("listFiles", 
				new Serializable[]{dataStoreId, remotePath});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Boolean> makeFolder(String
			dataStoreId, String path, VSPTaskCallback<? super Boolean> callback) {
		VVEffectorMethod method = new VVEffectorMethod("makeFolder", 
				new Serializable[]{dataStoreId, path});
		return sendMessage(method, callback);
	}

	@Override
	public VSPTaskHandle<Void> putFile(String
			localPath, String dataStoreId, String remotePath, VSPTaskCallback<? super Void> callback) {
		VVEffectorMethod method = new VVEffectorMethod("putFile", 
				new Serializable[]{localPath, dataStoreId, remotePath});
		return sendMessage(method, callback);
	}

}
