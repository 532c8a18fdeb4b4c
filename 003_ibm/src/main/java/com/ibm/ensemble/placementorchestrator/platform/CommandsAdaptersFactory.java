package com.ibm.ensemble.placementorchestrator.platform;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.placementorchestrator.VsiCommands;

import java.util.logging.Logger;

/**
 * This package contains abstractions that are used to encapsulate differences between virtual 
 * system manager platforms. The only case at the moment is the difference between VSI on P and
 * VSI elsewhere.
 *
 */
public class CommandsAdaptersFactory {
	/**
	 * CLASSNAME here is the fully qualified name, unlike the simple name used in VsiCommands.
	 */
	static final Class<CommandsAdaptersFactory> CLASS = CommandsAdaptersFactory.class;
	static final String CLASSNAME = CLASS.getName();
	static Logger LOGGER = Logger.getLogger( "vsilogger.debug" ) ;
	
	private static String PROP_PREFIX = "vsi.config.platformadapters";
	
	private String adapterName = null;
	
	/**
	 * 
	 * @return the platform specific adapters mapped from the type in the configuration properties file.
	 */
	private String getPlatformMapping (String type){
		
		if (adapterName == null) {
			adapterName = Configuration.getInstance().getServiceConfigProperties().getProperty(PROP_PREFIX + ".type." + type);
		}
		return adapterName;
		
	}
	
	/**
	 * Constructs a platform based adaptor using the ensemble ID to determine the type of platform
	 * 
	 * @param jobContext
	 * @param ensembleId
	 * @param dataModelProvider
	 * @param southBoundServicesProvider
	 * @param result
	 * @return VsiCommands. A platform specific subclass of VsiCommands that can be used in the PlacementOrchestrator. 
	 * null will be returned if there was an error accessing the DataModel for the EnsembleInfo
	 */
	public static VsiCommands getPlatformBasedCommands(IJobContext jobContext, String ensembleId,
			IDataModelService dataModelProvider, ISouthBoundService southBoundServicesProvider, FlowResult result) {
		// The value stays null unless the ensemble lookup succeeds.
		VsiCommands platformCommands = null;
		
		try {
			// P ensembles get the P specific commands, all others the default VsiCommands
			EnsembleInfo ensembleInfo = dataModelProvider.getEnsembleInfo(jobContext, ensembleId, false);
			com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.EnsembleType type = ensembleInfo.getType();
			// Only EnsembleType P gets VsiPCommands. Every other type gets the default
			// VsiCommands.
			if (type.equals(EnsembleInfo.EnsembleType.P)){
				platformCommands = new VsiPCommands(dataModelProvider, southBoundServicesProvider, result);
			} else {
				platformCommands = new VsiCommands(dataModelProvider, southBoundServicesProvider, result);
			}
		} catch (DataModelException e) {
			// A DataModelException is only printed, and the method returns null. Callers must
			// check for null before issuing commands.
			e.printStackTrace();
		}
		return platformCommands;

	}
	
}
