package com.ibm.apc.solver;

import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;

import java.util.Collection;

/**
 * What a solver builds its map with.
 */
public interface APCSolvePlacementProblemEnvironment {

	public Collection<APCConstraintProvider> getAPCConstraintProviders();

	public Collection<APCPlaceMapSubBuilder> getAPCSubBuilders();

	/** The sub-builders that run after all the others. */
	public Collection<APCPlaceMapSubBuilder> getTrailingAPCSubBuilders();
}
