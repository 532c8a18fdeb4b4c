package com.ibm.vrps.placement.adapter.impl.apc.shim;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.EndpointEvent;
import com.ibm.venture.vm.EndpointListener;
import com.ibm.venture.vm.InventoryData;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.PropertyRequest;
import com.ibm.venture.vm.VirtualizationShim;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vm.impl.InventoryDataImpl;
import com.ibm.venture.vm.impl.PropertyDataImpl;
import com.ibm.vespa.util.task.VSPLocalTaskManager;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.vespa.util.task.VSPTaskManager;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.util.EnvUtil;

import java.util.Set;
import java.util.logging.Logger;

/**
 * This class is a dummy implementation of the VSP shim interface. It does not call any real implementation but just generates
 * dummy results and events to allow the code to be run. It can be used to integrate with VRPS apis. 
 * The methods supported by this class include retrieving inventory data and retrieving property data.
 *
 */
public class EnsembleShimImpl implements VirtualizationShim {
	
	static final Class<EnsembleShimImpl> sCLASS = EnsembleShimImpl.class;
	
	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	final public static String ENSEMBLE_SHIM = "EnsembleShim";
	final public static String ENSEMBLE_MEPID = "EnsembleManagedEndpoint";
	
	
	/* Task manager to manage the asynchronous returns */
	VSPTaskManager taskManager = new VSPLocalTaskManager(ENSEMBLE_SHIM);
	
	/* Boolean to indicate if it is started or not*/
	private boolean started;
	
	/* Control of the shim*/
	private EnsembleShimControl shimControl;

	/* Temporary, dummy boolean used to generate a dummy event */
	private boolean firstCall = true;
	
	private Environment _env;
	private AdviceRepository _ar;
	private int _priority;
	
	// Generate an inventory of physical and virtual entities from the environment/placement.
	//
	InventoryData inGetInventory() {
		final String METHOD = "getInventory";		

		InventoryDataImpl impl = new InventoryDataImpl();
		
		// Physical machines are added before virtual ones. Each entity's string form is passed as
		// both string arguments.
		Set<PhysicalEntityID> peIDSet = EnvUtil.allPEIDs(_env.getPhysicalConfiguration());
		
		for (PhysicalEntityID peID : peIDSet) {
			String peIDStr = peID.toString();
			impl.add(Constants.EntityType.PM, peIDStr, peIDStr);
			sLOGGER.fine("Adding PM to InventoryData: " + peIDStr);
		}
		
		Set<VirtualEntityID> veIDSet = EnvUtil.allVEIDs(_env.getVirtualConfiguration());
		for (VirtualEntityID veID : veIDSet) {
			String veIDStr = veID.toString();
			impl.add(Constants.EntityType.VM, veIDStr, veIDStr);
			sLOGGER.fine("Adding VM to InventoryData: " + veIDStr);
		}
		
		// The full verbose inventory text is built and logged at info level on every call.
		sLOGGER.info("InventoryData returned by " + METHOD + "\n" + impl.toVerboseString(""));
		
		return impl;
	}
	
	@Override
	public VSPTaskHandle<InventoryData> getInventory(boolean refresh) {
		// The refresh flag is ignored. The inventory is built from the environment when the task
		// runs, not when it is submitted.
		GetInventory getInventory = new GetInventory(this); 
		return taskManager.submit(getInventory);
	}

	@Override
	public VSPTaskHandle<InventoryData> getInventory(String endpointId, boolean refresh) {
		// For this shim, just call the getInventory(boolean) version regardless of endpointId
		return getInventory(refresh);		
	}

	// Construct a PropertyData object from the state of the environment (placement) that can be
	// returned to the provider in response to a request for PropertyData.
	//
	// The PropertyDataImpl holds a PMDataEnsembleImpl for each requested PM and a
	// VMDataEnsembleImpl for each requested VM; if the request includes all entities of a
	// type, every entity of that type in the environment is added.
	
	PropertyData inGetPropertyData(PropertyRequest request) {
		final String METHOD = "getPropertyData";

		PropertyDataImpl impl = new PropertyDataImpl();
		
		Set<PhysicalEntityID> peIDSet = null;
		// When not every PM is requested, only the listed ids are converted. An id that is absent
		// from the environment makes the PM data constructor throw, and that fails the whole task.
		if (request.allEntitiesIncluded(Constants.EntityType.PM)) {
			peIDSet = EnvUtil.allPEIDs(_env.getPhysicalConfiguration());
		}
		else {
			peIDSet = EnvUtil.StringsToPEIDs(request.getEntityIds(Constants.EntityType.PM));
		}
		
		for (PhysicalEntityID peID : peIDSet) {
			// Each entry is built from the environment and advice repository as they stand when
			// the task runs.
			PmData pmData = new PMDataEnsembleImpl(peID, _env, _ar, ENSEMBLE_MEPID);
			impl.add(pmData);
			sLOGGER.fine("Adding PmData to PropertyData: " + pmData.toString());
		}
		Set<VirtualEntityID> veIDSet = null;
		if (request.allEntitiesIncluded(Constants.EntityType.VM)) {
			veIDSet = EnvUtil.allVEIDs(_env.getVirtualConfiguration());
		}
		else {
			veIDSet = EnvUtil.StringsToVEIDs(request.getEntityIds(Constants.EntityType.VM));
		}
		for (VirtualEntityID veID : veIDSet) {
			VmData vmData = new VMDataEnsembleImpl(veID, _env, _ar, ENSEMBLE_MEPID);
			impl.add(vmData);
			sLOGGER.fine("Adding VmData to PropertyData: " + vmData.toString());
		}
		
		sLOGGER.info("PropertyData returned by " + METHOD + "\n" + impl.toVerboseString(""));
	
		return impl;
	}
	
	@Override
	public VSPTaskHandle<PropertyData> getPropertyData(PropertyRequest request) {
		// The endpoint id is passed as null, and GetPropertyData does not use it.
		return taskManager.submit(new GetPropertyData(this, request, null));
	}

	@Override
	public VSPTaskHandle<PropertyData> getPropertyData(String endpointId, PropertyRequest request) {
		// For this shim, just call getPropertyData(PropertyRequest) regardless of endpointId
		return getPropertyData(request);
	}


	@Override
	public void removeTaskListener(VSPTaskListener listener) {
		taskManager.removeTaskListener(listener);
		
	}

	@Override
	public void addTaskListener(VSPTaskListener listener) {
		taskManager.addTaskListener(listener);
		
		/* Dummy function to return an event upon adding a listener.
		 * This should be under the control of the real implementation
		 */
		if (firstCall) {
			// Only the first task listener triggers this. Endpoint listeners registered by then
			// each receive one logged-in event, and later ones receive none.
			Set<EndpointListener> eplSet = shimControl.getEndpointListeners();
			for (EndpointListener epl : eplSet) {
				notifyLoggedIn(epl);
			}
			// Nothing resets this flag, including stop, so the event is sent at most once per
			// shim.
			firstCall = false;
		}
		
	}


	@Override
	public void start() {
		// Start and stop only flip this flag, and canStart is simply its negation.
		started = true;
		
	}

	/**
	 * Dummy according to real implementation, temporarily generates a dummy event to indicate a logged in event happened
	 * 
	 * @param listener
	 */
	private synchronized void notifyLoggedIn(EndpointListener listener) {
		// The event always names ENSEMBLE_SHIM, whatever endpoint ids were configured.
		EndpointEvent epe = new EndpointEvent(this, ENSEMBLE_SHIM, Constants.ConnectionStatus.LOGGED_IN); 
		listener.statusChanged(epe);
		
	}
			

	@Override
	public void stop() {
		started = false;
		
	}

	@Override
	public boolean canStart() {
		return !started;
	}

	@Override
	public String getId() {
		// The id is fixed, and setId discards its argument.
		return ENSEMBLE_SHIM;
	}


	@Override
	public boolean isStarted() {
		return started;
	}


	@Override
	public void setId(String id) {	
	}

	
	public void setShimControl(EnsembleShimControl ensembleShimControl){
		this.shimControl = ensembleShimControl;
	}

	
	/**
	 * setBaseData sets the environment, advice repository and priority used by this shim.
	 */
	public void setBaseData(Environment env, AdviceRepository ar, int priority) {
		_env = env;
		_ar = ar;
		_priority = priority;
	}
}
