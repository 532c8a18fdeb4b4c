package com.ibm.vrps.placement.adapter.impl.apc.shim;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.DatastoreFileSupport;
import com.ibm.venture.vm.EndpointListener;
import com.ibm.venture.vm.EndpointSupport;
import com.ibm.venture.vm.FileData;
import com.ibm.venture.vm.VirtualizationShim;
import com.ibm.venture.vm.VmImageData;
import com.ibm.venture.vm.VmImageSupport;
import com.ibm.venture.vm.VmRuntimeControl;
import com.ibm.vespa.util.factory.VSPAdapterFactory;
import com.ibm.vespa.util.properties.VSPConfigurableWithProperties;
import com.ibm.vespa.util.task.VSPLocalTaskManager;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * This class should be used to receive and respond to control invocations from VRPS. The class contains dummy 
 * implementations for the interfaces and therefore functions as the place to start implementing any customizations. 
 *
 */
public class EnsembleShimControl implements EndpointSupport, VmRuntimeControl,
		VSPConfigurableWithProperties, DatastoreFileSupport, VmImageSupport {
	
	/**
	 * Factory to create an instance of this class.
	 * 
	 * @param <T> Type of the object that the shim exposes
	 */
	public static final class Factory<T> implements VSPAdapterFactory<T, EnsembleShimImpl> {
		/**
		 * Each call builds a new control and binds the shim to it, so the shim uses whichever
		 * control was created last.
		 */
		@Override
		@SuppressWarnings ("unchecked")
		public T createAdapter(EnsembleShimImpl instance) {
			// The unchecked cast holds only for the interfaces this class implements. Through
			// erasure it checks nothing here, so a wrong T fails later, where the caller uses the
			// result.
			return (T) new EnsembleShimControl(instance);
		}
	}
	
	/* The shim for which this class is acting as the control */
	private EnsembleShimImpl shim;
	
	/* A task manager to manage tasks that are returning objects aysnchronously */
	private VSPLocalTaskManager taskManager;
	
	/* List of listeners to interact with */
	private Set<EndpointListener> eplSet = new HashSet<EndpointListener>();
	
	/* Set of endpoint IDs managed by this adapter */
	private Set<String> endpointIds = new HashSet<String>();

	/**
	 * Creating a control also registers it with the shim. The shim's addTaskListener reads
	 * endpoint listeners through it.
	 */
	public EnsembleShimControl(EnsembleShimImpl shim) {
		this.shim = shim;
		// This task manager belongs to the control and is separate from the shim's own task
		// manager.
		taskManager = new VSPLocalTaskManager("DummyTaskManager");
		// This must happen before any task listener is added to the shim, or the shim's first
		// addTaskListener has no control to read listeners from.
		shim.setShimControl(this);
	}


	////////////////////////////////////////////////////////////////////////////////////////////
    // Simulation of Endpoints
	////////////////////////////////////////////////////////////////////////////////////////////

	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#addEndpointListener(com.ibm.venture.vm.EndpointListener)
	 */
	@Override
	public synchronized void addEndpointListener(EndpointListener listener) {
		// The listener set is guarded by this object's lock. Adding the same listener twice keeps
		// one entry.
		this.eplSet.add(listener);
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#configureEndpoint(java.lang.String, java.util.Properties)
	 */
	@Override
	public VSPTaskHandle<Boolean> configureEndpoint(String id, Properties properties) {
		// The id is recorded at once, before the returned task runs. Configuring the same id again
		// leaves one entry, and the properties are not kept.
		endpointIds.add(id);

		// The task always completes with true.
		return taskManager.submit(new DummyCallable<Boolean>(true));
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#connectEndpoint(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> connectEndpoint(String id) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#disconnectEndpoint(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> disconnectEndpoint(String id) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}




	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#getConnectionStatus(java.lang.String)
	 */
	@Override
	public Constants.ConnectionStatus getConnectionStatus(String id) {
		// Every id is reported as logged in, including ids that were never configured.
		return Constants.ConnectionStatus.LOGGED_IN;
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#getEndpointIds()
	 */
	@Override
	public Set<String> getEndpointIds() {
		// Returns the live set, not a copy, so later configure and remove calls show through it.
		return endpointIds;
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#getEndpointProperties(java.lang.String)
	 */
	@Override
	public Properties getEndpointProperties(String id) {
		// A new empty Properties object each time. Nothing given to configureEndpoint is returned
		// here.
		return new Properties();
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#removeEndpoint(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> removeEndpoint(String id) {
		// Removing an id that is not present leaves the set unchanged, and the task still
		// completes.
		endpointIds.remove(id);
		return taskManager.submit(new DummyCallable<Void>(null));
	}




	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.EndpointSupport#removeEndpointListener(com.ibm.venture.vm.EndpointListener)
	 */
	@Override
	public synchronized void removeEndpointListener(EndpointListener listener) {
		this.eplSet.remove(listener);
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.Controller#getShim()
	 */
	@Override
	public VirtualizationShim getShim() {
		return this.shim;
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#forceShutdownVm(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> forceShutdownVm(String vmId) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#getPossibleHosts(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Collection<String>> getPossibleHosts(String vmId) {
		// An empty collection, so no host is offered as a migration target.
		return taskManager.submit(new DummyCallable<Collection<String>>(new HashSet<String>()));
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#migrateVm(java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> migrateVm(String vmId, String targetPmId) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#pauseVm(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> pauseVm(String vmId) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#setCpuLimit(java.lang.String, int)
	 */
	@Override
	public VSPTaskHandle<Void> setCpuLimit(String vmId, int hz) {
		// The hz and mb values in these setters are ignored. Each task just completes with null.
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#setCpuReservation(java.lang.String, int)
	 */
	@Override
	public VSPTaskHandle<Void> setCpuReservation(String vmId, int hz) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#setMemoryLimit(java.lang.String, int)
	 */
	@Override
	public VSPTaskHandle<Void> setMemoryLimit(String vmId, int mb) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#setMemoryReservation(java.lang.String, int)
	 */
	@Override
	public VSPTaskHandle<Void> setMemoryReservation(String vmId, int mb) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#shutdownVm(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> shutdownVm(String vmId) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#startVm(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> startVm(String vmId) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmRuntimeControl#suspendVm(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> suspendVm(String vmId) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.vespa.util.properties.VSPConfigurableWithProperties#getParameters()
	 */
	@Override
	public Properties getParameters() {
		// Always empty, since setParameters keeps nothing.
		return new Properties();
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.vespa.util.properties.VSPConfigurableWithProperties#setParameters(java.util.Properties)
	 */
	@Override
	public void setParameters(Properties params) {
		/* Nothing to do for dummy */
	}



	////////////////////////////////////////////////////////////////////////////////////////////
    // Data Store methods
	////////////////////////////////////////////////////////////////////////////////////////////

	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.DatastoreFileSupport#copyFile(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> copyFile(String datastoreId, String sourcePath,
			String targetPath) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.DatastoreFileSupport#copyFile(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> copyFile(String sourceDatastoreId,
			String sourcePath, String targetDatastoreId, String targetPath) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.DatastoreFileSupport#deleteFile(java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> deleteFile(String dataStoreId, String remotePath) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.DatastoreFileSupport#getFile(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> getFile(String localPath, String dataStoreId,
			String remotePath) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.DatastoreFileSupport#listFiles(java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<List<FileData>> listFiles(String dataStoreId,
			String remotePath) {
		// Always an empty listing, whatever the datastore or path.
		return taskManager.submit(new DummyCallable<List<FileData>>(new ArrayList<FileData>()));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.DatastoreFileSupport#makeFolder(java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Boolean> makeFolder(String dataStoreId, String path) {
		return taskManager.submit(new DummyCallable<Boolean>(true));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.DatastoreFileSupport#putFile(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> putFile(String localPath, String dataStoreId,
			String remotePath) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	////////////////////////////////////////////////////////////////////////////////////////////
    // VM Image methods
	////////////////////////////////////////////////////////////////////////////////////////////

	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmImageSupport#deleteVmImage(java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> deleteVmImage(String dataStoreId, String path) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmImageSupport#getVmImage(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> getVmImage(String localPath, String dataStoreId,
			String remotePath) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmImageSupport#getVmImageData()
	 */
	@Override
	public VSPTaskHandle<Collection<VmImageData>> getVmImageData() {
		return taskManager.submit(new DummyCallable<Collection<VmImageData>>(new HashSet<VmImageData>()));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmImageSupport#putVmImage(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> putVmImage(String localPath, String dataStoreId,
			String remotePath) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}



	/* 
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmImageSupport#registerVm(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public VSPTaskHandle<String> registerVm(String dataStoreId, String vmPath,
			String configFileName, String pmId) {
		return taskManager.submit(new DummyCallable<String>(""));
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.venture.vm.VmImageSupport#unregisterVm(java.lang.String)
	 */
	@Override
	public VSPTaskHandle<Void> unregisterVm(String vmId) {
		return taskManager.submit(new DummyCallable<Void>(null));
	}






	/**
	 * Dummy callable implementation used as the basis for all async call returns. 
	 * Returns the object of type T it was created with.
	 *
	 * @param <T> Type of the objection the callable will return.
	 */
	private class DummyCallable<T> implements Callable<T>{
		/* Object that will be retruned */
		private T t;

		/**
		 * The same instance is returned on every call, so a mutable result such as an empty set is
		 * shared by anyone who reads it.
		 */
		public DummyCallable(T t) {
			this.t = t;
		}

		@Override
		public T call() throws Exception {
			return t;
		}

	}



	/**
	 * This function is not part of the interface, however a convenient method to get the endpoint listeners is useful
	 * 
	 * @return Listeners that are listening to endpoint events
	 */
	synchronized Set<EndpointListener> getEndpointListeners() {
		// Returns the live set. The lock is released on return, so a caller's iteration over it
		// runs outside this lock.
		return eplSet;
	}


}
