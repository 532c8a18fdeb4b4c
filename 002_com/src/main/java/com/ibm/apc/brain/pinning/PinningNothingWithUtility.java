package com.ibm.apc.brain.pinning;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.impl.basics.PlaceConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Pin nothing. As with its parent class, we keep track of unpinned instances
 * in order to calculate the utilities from removing applInstances from the
 * applGroup.
 */
public class PinningNothingWithUtility extends PinningLoadWithUtility
{
  private static final String fullClassName = PinningNothingWithUtility.class.getName();
  private final static Logger logger = Logger.getLogger( fullClassName,
      PlaceConstants.RESOURCE_BUNDLE_NAME);


  PinningNothingWithUtility(PlaceMapWrapper map)
  {
    // A threshold of Float.MAX_VALUE for every appl means any instance not pinned itself, with
    // load below that, is left unpinned. The array holds one entry per appl.
    super(map, new float[map.getNumAppls()], Float.MAX_VALUE);
    if (logger.isLoggable(Level.FINER))
    {
      logger.logp(Level.FINER,fullClassName, "PinningNothingWithUtility", "(Nothing will be pinned)");
    }
  }
}
