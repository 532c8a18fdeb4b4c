package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.helpers.exceptions.APCException;

/**
 * Used by the APCPlaceMapBuilder to build different portions of a
 * PlaceMap ... each {@link APCPlaceMapSubBuilder} should focus on a different "chunk" or type.
 */
public interface APCPlaceMapSubBuilder {

/**
 * Used to identify the specific sub-builder ... not necessarily (but likely) name is a unique identifier.
 * 
 * @return the sub-builder name
 */
String getName();

/**
 * Builds this sub-builder's portion through the given backend.
 * 
 * @param backend
 * @throws APCException
 */
void goBuild(APCPlaceMapBuilderBackend backend) throws APCException;

/**
 * Called when building is finished.
 */
void finished();

/**
 * If the sub-builder wishes to do change finding, this is the {@link APCSimpleChangeFinder} that can be visited.
 * 
 * @return the change finder
 */
APCSimpleChangeFinder getChangeFinder();

}
