package com.ibm.apc.solver.abs;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilder;
import com.ibm.apc.controller.mapbuild.APCPlaceMapBuilderConfigImpl;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.solver.APCSolvePlacementProblem;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The one-shot we see as: re-arranging a place map.
 */
public abstract
class APCOneShotSolverAbstract
    implements APCSolvePlacementProblem
{

  /**
   * These are handed to the map builder in prepareYourself, and subclasses may read them directly.
   */
  protected final APCPlaceMapBuilderConfigImpl pmBuilderConfig;
  protected final APCSolvePlacementProblemEnvironment solverConfig;
  protected final APCConfiguration apcConfig;


  protected
  APCOneShotSolverAbstract(
      final APCPlaceMapBuilderConfigImpl pmBuilderConfig,
      final APCSolvePlacementProblemEnvironment solverConfig,
      final APCConfiguration apcConfig
      )
  {
    this.pmBuilderConfig = pmBuilderConfig;
    this.solverConfig = solverConfig;
    this.apcConfig = apcConfig;
  }


  /**
   * Return the name of the derived class.
   * @return the name to use in the logs.
   */
  protected abstract
  String getFullClassName();


  /**
   * Return the logger of the derived class.
   * @return the logger to use.
   */
  protected abstract
  Logger getLogger();


  /**
   * Common initialization of the derived solvers.
   * @return an up to date SuperMap model.
   * @throws APCException if brain construction failed.
   */
  protected
  SuperMap prepareYourself()
  throws APCException
  {
    final String mtdName = "prepareYourself";
    // The isLoggable guard means the entering/exiting trace calls are made only when FINER is
    // enabled.
    if (getLogger().isLoggable(Level.FINER)) {
      getLogger().entering(getFullClassName(), mtdName);
    }


    /* -- Build a SuperMap from the PlaceMap. -- */

    // create and initialize the apc map builder that will build the place map
    final APCPlaceMapBuilder builder =
        new APCPlaceMapBuilder(pmBuilderConfig, solverConfig, apcConfig);

    // join all the apc place map builders
    final Collection<APCPlaceMapSubBuilder> subBuilders =
        VSPGenericsHelpers.newCollectionJoiner(
            solverConfig.getAPCSubBuilders(),
            solverConfig.getTrailingAPCSubBuilders());

    // don't forget! use 'finally'!
    try {

      // inject the sub-builders into the builder
      builder.injectSubBuilders(subBuilders);

      // you won't believe it: we eventually do some work here...
      builder.createSuperMap();

    } finally {
      // finished() is called on every sub-builder whether or not the build succeeded. If injection
      // or createSuperMap threw, the exception still propagates after this, and no map is
      // returned.
      if (null != subBuilders) {
        for (final APCPlaceMapSubBuilder subBuilder : subBuilders) {
          subBuilder.finished();
        }
      }
    }

    // get the super map
    final SuperMap superMap = builder.getSuperMap();


    if (getLogger().isLoggable(Level.FINER)) {
      // Only a placeholder is logged on exit, not the map itself.
      getLogger().exiting(getFullClassName(), mtdName, "(map dump suppressed)");
    }

    return (superMap);
  }


}
