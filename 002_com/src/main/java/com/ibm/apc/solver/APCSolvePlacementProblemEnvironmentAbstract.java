/*
 * Base for solver environments that leaves constraint providers and sub-builders to subclasses and
 * gives an empty, unmodifiable list of trailing sub-builders.
 */
package com.ibm.apc.solver;

import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;

import java.util.Collection;
import java.util.Collections;

/**
 * A solver environment with no trailing sub-builders.
 */
public abstract class APCSolvePlacementProblemEnvironmentAbstract implements APCSolvePlacementProblemEnvironment {

	public Collection<APCPlaceMapSubBuilder> getTrailingAPCSubBuilders() {
		return Collections.emptyList();
	}
}
