package com.ibm.apc.environment;

import com.ibm.amp.statesensor.factory.AMPCFactory;
import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.configuration.APCConfigurationWrite;
import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.controller.specifics.APCRunnableSpecifics;
import com.ibm.apc.dp.mapper.APCDPMapManager;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.helpers.modifier.APCModifier;
import com.ibm.apc.licence.mapper.APCLMManager;
import com.ibm.apc.mapper.APCMap;
import com.ibm.apc.mapper.APCMapManager;
import com.ibm.apc.msgformatter.APCMsgFormatter;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.predictor.APCPredictor;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.xd.mapper.APCXDMapManager;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;
import com.ibm.vespa.util.time.VSPTimeBridge;
import com.ibm.ws.vm.runtime.VVStateSensor;

import java.util.Collection;

/**
 * Since in this case the collection of information to perform the mapping is a bit
 * cumbersome:
 * <li> the controllers are every single APC active instance.
 * <li> the maps are many different in varying places.
 * <li> many different APClients want to receive it into different places.
 * <li> AMPC...
 * <p>
 * we must wrap all of this in one place, which will serve as the "environment"
 * for the simulator to work.
 *
 */
public interface APCEnvironment {
	/** Returns the time bridge. */
	public VSPTimeBridge accessTimeBridge();
	
	/** Tells whether this runs in legacy XD. */
	public boolean amRunningInLegacyXD();
	
	/** Returns the origin ID of whichever entity this runs in. */
	public int accessOriginID();
	
	/**
	 * Allows creating as many of these as you want, and thus allows each command to have its 
	 * own object for holding data.
	 */
	public APCRunnableSpecifics createAPCRunnableSpecifics();
	
	/**
	 * Allows creating as many of these APCExecutors as you want. 
	 */
	public APCExecutor createAPCExecutor();
	
	/** Returns the writable APCConfiguration. */
	public APCConfigurationWrite getAPCConfigurationWrite();
	
	/** Returns the APCConfiguration. */
	public APCConfiguration getAPCConfiguration();
	
	/**
	 * Creates an APCMsgFormatter for the given component.
	 * 
	 * @param componentName name of the component the messages belong to.
	 */
	public APCMsgFormatter createAPCMsgFormatter(String componentName);
	
	/**
	 * Creates an APCMsgFormatter without a component name.
	 */
	public APCMsgFormatter createAPCMsgFormatter();
	
	/** Returns the main place where I gather maps to pipe out to XD. */
	public APCXDMapManager getAPCXDMapManager();
	
	/** Returns the manager of the VV maps. */
	public APCVVMapManager getAPCVVMapManager();
	
	/** Returns the manager of the existing DP maps. */
	public APCDPMapManager getAPCDPExistingMapManager();
	
	/** Returns the licence map manager. */
	public APCLMManager getAPCLMManager();
	
	/**
	 * Returns the visitors for maps according to the map manager
	 * given
	 */
	public <M extends APCMap> Collection<APCModifier<M>> getMapVisitors(
			APCMapManager<M> theManager);
	
	/**
	 * Returns the visitors for the maps sent out to XD. 
	 */
	public Collection<APCModifier<InAndOutPlaceMaps>> getXDOutboundMapVisitors(APCXDMapManager theXDMgr);
	
	/** Returns all my constraint providers. */
	public Collection<APCConstraintProvider> getAPCConstraintProviders();	
	
	/** Returns all my place map sub builders. */
	public Collection<APCPlaceMapSubBuilder> getSubBuilders();
	
	/** Returns my AMPCFactory. */
	public AMPCFactory accessAMPCFactory();
	
	/** Returns the factory for creating APCPredictors. */
	public VSPThingFactory<APCPredictor> accessAPCPredictorFactory();
	
	/** Returns access to the VV Sensor. */
	public VVStateSensor getVVSensor();
	
	/**
	 * This method just says that you are no longer going to use the VV sensor.
	 */
	public void ungetVVSensor();
}
