/*
 * Runs a single placement over a prepared super map and returns the placer's in-and-out place
 * maps. A factory holds the solver environment, the configuration and a place map builder config.
 * Its create method sets a token on that config and builds a solver around it. In fire, the
 * inherited prepareYourself supplies the super map. The configuration's considerPower flag then
 * picks either the power-aware placer, which gets the whole super map, or the performance placer,
 * which gets only the place map.
 */
package com.ibm.apc.solver.oneshot;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderConfigImpl;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.supermap.PerfPlacement;
import com.ibm.apc.placemap.supermap.PowerPerfPlacement;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
import com.ibm.apc.solver.APCSolvePlacementProblem;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.solver.APCSolvePlacementProblemFactory;
import com.ibm.apc.solver.abs.APCOneShotSolverAbstract;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * this problem solver runs a single placement, using the power-aware placer
 * when the configuration considers power and the performance placer otherwise
 */
public class APCOneShotSolverImpl extends APCOneShotSolverAbstract implements
		APCSolvePlacementProblem {

	/**
	 * builds solvers that share one place map builder config; each request
	 * sets the given token on that config
	 */
	public static class APCOneShotSolverImplFactory implements
			APCSolvePlacementProblemFactory {
		private final APCSolvePlacementProblemEnvironment solverConfig;
		private final APCConfiguration apcConfig;
		/**
		 * Every solver this factory creates is handed this same config object; create does not
		 * build a new one per solver.
		 */
		private final APCPlaceMapBuilderConfigImpl pmBuilderConfig;

		public APCOneShotSolverImplFactory(
				APCSolvePlacementProblemEnvironment solverConfig,
				APCConfiguration apcConfig, SuperMapConfig superMapConfig,
				PlaceConfig placeConfig, Date date) {
			// Builds the place map builder config from the date, super map config and place
			// config, with null as its first argument, then defers to the other constructor.
			this(solverConfig, apcConfig, new APCPlaceMapBuilderConfigImpl(
					null, date, superMapConfig, placeConfig));
		}

		public APCOneShotSolverImplFactory(
				APCSolvePlacementProblemEnvironment solverConfig,
				APCConfiguration apcConfig,
				APCPlaceMapBuilderConfigImpl pmBuilderConfig) {
			this.solverConfig = solverConfig;
			this.apcConfig = apcConfig;
			this.pmBuilderConfig = pmBuilderConfig;
		}

		public APCOneShotSolverImpl create(VSPToken token) {
			// The token is set before the solver is built, so the config passed to the constructor
			// already carries it.
			this.pmBuilderConfig.setToken(token);
			return new APCOneShotSolverImpl(this.pmBuilderConfig,
					this.solverConfig, this.apcConfig);
		}
	}

	/*****************************************************************************
	 * static variables and unique-to-class methods
	 ****************************************************************************/
	private static final String fullClassName = APCOneShotSolverImpl.class
			.getName();
	/**
	 * Loaded with the controller's resource bundle, so logged message text can be looked up in
	 * that bundle.
	 */
	private static final Logger logger = Logger.getLogger(fullClassName,
			APCControllerConstants.RESOURCE_BUNDLE_NAME);

	/*****************************************************************************
	 * normal variables and other methods
	 ****************************************************************************/
	/*
	 * This is created from the factory.
	 */
	private APCOneShotSolverImpl(APCPlaceMapBuilderConfigImpl pmBuilderConfig,
			APCSolvePlacementProblemEnvironment solverConfig,
			APCConfiguration apcConfig) {
		super(pmBuilderConfig, solverConfig, apcConfig);

	}

	
	/**
	 * These two overrides give the base class's hooks this class's own name and logger.
	 */
	@Override
	protected String getFullClassName(){
		return fullClassName;
	}
	
	@Override
	protected Logger getLogger(){
		return logger;
	}

	/**
	 * prepares the input and runs one placement, power-aware if configured
	 */
	
	 public InAndOutPlaceMaps fire() throws APCException { 
		final String mtdName = "fire"; 
		if (logger.isLoggable(Level.FINER)) {
		  // The entry record tags the call as (POWER) or (NO-POWER) using the same flag that later
		  // picks the placer; the string is only built when FINER is enabled.
		  logger.entering(fullClassName, mtdName, new StringBuilder("(").append((apcConfig.considerPower() ? "" : "NO-" )).append("POWER)").toString()); }
		
		if(logger.isLoggable(Level.FINE)) {
			// These marker texts equal the values in the load spread solver's constants class but
			// are written inline here; each is only built when FINE is enabled.
			logger.logp(Level.FINE, fullClassName, mtdName, new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).append("++BEGIN APCONESHOTSOLVER++").toString()); 
		}
		
		// Both placers read from this super map, so preparation has to come before the branch.
		final SuperMap superInput = prepareYourself();
		
		if(logger.isLoggable(Level.FINE)) { logger.logp(Level.FINE, fullClassName, mtdName, new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).append("++INTERMEDIATE APCONESHOTSOLVER++").toString()); 
		}
		
		// Assigned on exactly one of the two branches below.
		InAndOutPlaceMaps iaom = null;
		// The flag is read again here rather than kept from the entry log line.
		if(apcConfig.considerPower()){
			final PowerPerfPlacement powerPlacer = superInput.getSuperMapConfig().getPowerPerformanceInstance();
			// The power-aware placer takes the whole super map and returns the place maps
			// directly, with no conversion step.
			iaom = powerPlacer.place(superInput);
		} else {
			final PerfPlacement perfPlacer = superInput.getSuperMapConfig().getPerformanceInstance();
			// The performance placer sees only the place map, so nothing else in the super map
			// shapes this result.
			iaom = perfPlacer.place(superInput.getPlaceMap());
		}
		
		
		if(logger.isLoggable(Level.FINE)) { logger.logp(Level.FINE, fullClassName, mtdName, new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).append("++END APCONESHOTSOLVER++").toString()); 
		}
		
		if(logger.isLoggable(Level.FINER)){
			// Logs a fixed text instead of the returned maps.
			logger.exiting(fullClassName, mtdName, "(map dump suppressed)");
		}
		
		return iaom;
	 }

}
