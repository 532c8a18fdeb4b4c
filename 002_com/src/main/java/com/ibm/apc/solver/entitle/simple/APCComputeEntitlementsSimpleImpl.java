/*
 * Computes entitlements for all workloads from a freshly built SuperMap. A nested factory holds
 * the environment, the configuration and a single builder configuration. Each create call sets the
 * token on that one configuration and passes it to a new instance, so all instances from a factory
 * share it and see the latest token. fire builds the SuperMap through prepareYourself, which runs
 * the environment's regular and trailing sub-builders. It then asks the map's performance
 * placement instance to compute entitlements on the map's place map and returns that result.
 */
package com.ibm.apc.solver.entitle.simple;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilder;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderConfigImpl;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.supermap.PerfPlacement;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.solver.entitle.APCComputeEntitlements;
import com.ibm.apc.solver.entitle.APCComputeEntitlementsFactory;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Compute entitlements for all workloads, and nothing else.
 */
public
class APCComputeEntitlementsSimpleImpl
    implements APCComputeEntitlements
{
  /**
   * Creates instances that all reuse the builder configuration, environment and configuration
   * given to this factory.
   */
  public static class APCComputeEntitlementsSimpleImplFactory
      implements APCComputeEntitlementsFactory
  {
    private final APCSolvePlacementProblemEnvironment env;
    private final APCConfiguration apcConfig;
    private final APCPlaceMapBuilderConfigImpl oneShotConfig;


    /**
     * Starts the builder configuration with a null token; create sets the real token before each
     * instance is made.
     */
    public APCComputeEntitlementsSimpleImplFactory(
        final APCSolvePlacementProblemEnvironment env,
        final APCConfiguration apcConfig,
        final SuperMapConfig superMapConfig,
        final PlaceConfig placeConfig,
        final Date date)
    {
      this(env, apcConfig,
          new APCPlaceMapBuilderConfigImpl(null, date, superMapConfig, placeConfig));
    }


    public APCComputeEntitlementsSimpleImplFactory(
        final APCSolvePlacementProblemEnvironment env,
        final APCConfiguration apcConfig,
        final APCPlaceMapBuilderConfigImpl oneShotConfig)
    {
      this.env = env;
      this.apcConfig = apcConfig;
      this.oneShotConfig = oneShotConfig;
    }


    @Override
    public
    APCComputeEntitlementsSimpleImpl create(
        final VSPToken token)
    {
      // Changes the shared configuration itself, so any instance created earlier by this factory
      // also sees this token.
      this.oneShotConfig.setToken(token);

      return new APCComputeEntitlementsSimpleImpl(this.oneShotConfig, this.env, this.apcConfig);
    }

  }


  private static final String fullClassName = APCComputeEntitlementsSimpleImpl.class.getName();
  private static final Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

  private final APCPlaceMapBuilderConfigImpl oneShotConfig;
  private final APCSolvePlacementProblemEnvironment env;
  private final APCConfiguration apcConfig;


  private
  APCComputeEntitlementsSimpleImpl(
      final VSPToken token,
      final APCSolvePlacementProblemEnvironment env,
      final APCConfiguration apcConfig,
      final Date date)
  {
    // Builds a new builder configuration from the token and date instead of taking one from a
    // factory.
    this(new APCPlaceMapBuilderConfigImpl(token, date), env, apcConfig);
  }


  /**
   * The instance keeps the given configuration object itself, so later changes made through the
   * factory reach this instance too.
   */
  private
  APCComputeEntitlementsSimpleImpl(
      final APCPlaceMapBuilderConfigImpl oneShotConfig,
      final APCSolvePlacementProblemEnvironment env,
      final APCConfiguration apcConfig)
  {
    this.oneShotConfig = oneShotConfig;
    this.env = env;
    this.apcConfig = apcConfig;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public
  InAndOutPlaceMaps.EntitleReturn fire()
  throws APCException
  {
    final String mtdName = "fire";
    if (logger.isLoggable(Level.FINER)) {
      // The entering record notes whether power is considered, shown as POWER or NO-POWER.
      logger.entering(fullClassName, mtdName,
          "(" + (this.apcConfig.considerPower() ? "" : "NO-") + "POWER)");
    }


    if (logger.isLoggable(Level.FINE)) {
      logger.logp(Level.FINE, fullClassName, mtdName, VSPPrintUtils.NEWLINE + "++BEGIN APCCOMPUTEENTITLEMENTS++");
    }


    // get the super map
    final SuperMap superInput = prepareYourself();


    if (logger.isLoggable(Level.FINE)) {
      logger.logp(Level.FINE, fullClassName, mtdName, VSPPrintUtils.NEWLINE + "++INTERMEDIATE APCCOMPUTEENTITLEMENTS++");
    }


    // and finally, do our actual stuff:
    InAndOutPlaceMaps.EntitleReturn er = null;


    // The performance placement comes from the built map's own configuration, so the map must be
    // built first; the place map handed to it is the one from that same SuperMap.
    final PerfPlacement perfPlacer = superInput.getSuperMapConfig().getPerformanceInstance();
    er = perfPlacer.computeEntitlements(superInput.getPlaceMap());

    if (logger.isLoggable(Level.FINE)) {
      logger.logp(Level.FINE, fullClassName, mtdName, VSPPrintUtils.NEWLINE + "++END APCCOMPUTEENTITLEMENTS++");
    }


    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(fullClassName, mtdName, "(map dump suppressed)");
    }


    // and return the computed entitlements
    return (er);
  }


  /**
   * Build the SuperMap used to compute the entitlements.
   * @return an up to date SuperMap model.
   * @throws APCException if brain construction failed.
   */
  private
  SuperMap prepareYourself()
  throws APCException
  {
    final String mtdName = "prepareYourself";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(fullClassName, mtdName);
    }


    /* -- Build a SuperMap from the PlaceMap. -- */

    // create and initialize the apc map builder that will build the place map
    final APCPlaceMapBuilder builder =
        new APCPlaceMapBuilder(this.oneShotConfig, this.env, this.apcConfig);

    // join all the apc place map builders
    final Collection<APCPlaceMapSubBuilder> subBuilders =
        VSPGenericsHelpers.newCollectionJoiner(
            this.env.getAPCSubBuilders(),
            this.env.getTrailingAPCSubBuilders());

    // don't forget! use 'finally'!
    try {

      // inject the sub-builders into the builder
      builder.injectSubBuilders(subBuilders);

      // you won't believe it: we eventually do some work here...
      builder.createSuperMap();

    } finally {
      // Running this in finally means every joined sub-builder gets finished() even when injection
      // or createSuperMap throws; the exception still propagates, and the map is read only after a
      // successful build.
      if (null != subBuilders) {
        for (final APCPlaceMapSubBuilder subBuilder : subBuilders) {
          subBuilder.finished();
        }
      }
    }

    // get the super map
    final SuperMap superMap = builder.getSuperMap();


    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(fullClassName, mtdName, "(map dump suppressed)");
    }

    // This is the map made by createSuperMap, taken from the builder only after every sub-builder
    // has been finished.
    return (superMap);
  }
}
