/*
 * Runs one pass of the performance placer's load spread and returns the result as in-and-out place
 * maps. A factory holds the solver environment, the configuration and a place map builder config.
 * Its create method sets a token on that config and builds a solver around it. When fire runs, the
 * inherited prepareYourself supplies a super map. The performance placer comes from that map's
 * config, load-spreads the map's place map, and the result is converted. Power and wearout
 * settings are not read anywhere on this path.
 */
package com.ibm.apc.solver.loadspread;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderConfigImpl;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.LoadSpreadOnlyOut;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.converters.ConvertLSOOtoIAOPMS;
import com.ibm.apc.placemap.supermap.PerfPlacement;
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
 * this problem solver simply runs the load spread algorithm and does not take
 * into account power/wearout states
 */
public class APCLoadSpreadSolverImpl extends APCOneShotSolverAbstract implements
		APCSolvePlacementProblem {

	/**
	 * builds solvers that share one place map builder config; each request
	 * sets the given token on that config
	 */
	public static class APCLoadSpreadSolverImplFactory implements
			APCSolvePlacementProblemFactory {
		private final APCSolvePlacementProblemEnvironment solverConfig;
		private final APCConfiguration apcConfig;
		/**
		 * Every solver this factory creates is handed this same config object; create does not
		 * build a new one per solver.
		 */
		private final APCPlaceMapBuilderConfigImpl oneShotConfig;

		public APCLoadSpreadSolverImplFactory(
				final APCSolvePlacementProblemEnvironment solverConfig,
				final APCConfiguration apcConfig,
				final SuperMapConfig superMapConfig,
				final PlaceConfig placeConfig, final Date date) {
			// Builds the place map builder config from the date, super map config and place
			// config, with null as its first argument, then defers to the other constructor.
			this(solverConfig, apcConfig,
					new APCPlaceMapBuilderConfigImpl(null, date, superMapConfig,
							placeConfig));
		}

		public APCLoadSpreadSolverImplFactory(
				final APCSolvePlacementProblemEnvironment solverConfig,
				final APCConfiguration apcConfig,
				final APCPlaceMapBuilderConfigImpl oneShotConfig) {
			this.solverConfig = solverConfig;
			this.apcConfig = apcConfig;
			this.oneShotConfig = oneShotConfig;
		}

		public APCLoadSpreadSolverImpl create(VSPToken token) {
			// The token is set before the solver is built, so the config passed to the constructor
			// already carries it.
			this.oneShotConfig.setToken(token);
			return new APCLoadSpreadSolverImpl(this.oneShotConfig,
					this.solverConfig, this.apcConfig);
		}
	}

	/*****************************************************************************
	 * static variables and unique-to-class methods
	 ****************************************************************************/
	private static final String fullClassName = APCLoadSpreadSolverImpl.class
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
	private APCLoadSpreadSolverImpl(
			final APCPlaceMapBuilderConfigImpl oneShotConfig,
			final APCSolvePlacementProblemEnvironment solverConfig,
			final APCConfiguration apcConfig) {
		super(oneShotConfig, solverConfig, apcConfig);
	}

	/**
	 * These two overrides give the base class's hooks this class's own name and logger.
	 */
	@Override
	protected String getFullClassName() {
		return fullClassName;
	}

	@Override
	protected Logger getLogger() {
		return logger;
	}

	/**
	 * prepares the input, runs the load spread of the performance placer and
	 * converts its output into in-and-out place maps
	 */
	public InAndOutPlaceMaps fire() throws APCException {
		final String mtdName = "fire";
		// Guarded so the entry record is only made when FINER is enabled.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName);
		}

		// The begin, intermediate and end markers come from the constants class, each prefixed by
		// a newline; the string is only built when FINE is enabled.
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(
					Level.FINE,
					fullClassName,
					mtdName,
					new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE))
							.append(APCLoadSpreadSolverSolverConstants.APCLOADSPREADSOLVER_BEGIN)
							.toString());
		}

		// Everything below reads from this super map, so preparation has to come first.
		final SuperMap superInput = prepareYourself();

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(
					Level.FINE,
					fullClassName,
					mtdName,
					new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE))
							.append(APCLoadSpreadSolverSolverConstants.APCLOADSPREADSOLVER_PREPARATION_DONE)
							.toString());
		}

		// The placer is taken from the super map's own config, not from the factory's constructor
		// arguments.
		final PerfPlacement perfPlacer = superInput.getSuperMapConfig()
				.getPerformanceInstance();
		// The load spread is given only the place map, not the whole super map.
		final LoadSpreadOnlyOut lsoo = perfPlacer.loadSpread(superInput
				.getPlaceMap());
		// The load spread output is a different type from what fire returns, so it is converted
		// here.
		final InAndOutPlaceMaps iaom = ConvertLSOOtoIAOPMS.convert(lsoo);

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, fullClassName, mtdName,
					new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE))
							.append(APCLoadSpreadSolverSolverConstants.APCLOADSPREADSOLVER_END)
							.toString());
		}

		if (logger.isLoggable(Level.FINER)) {
			// Logs a fixed text instead of the returned maps.
			logger.exiting(fullClassName, mtdName, "(map dump suppressed)");
		}

		return iaom;
	}

}
