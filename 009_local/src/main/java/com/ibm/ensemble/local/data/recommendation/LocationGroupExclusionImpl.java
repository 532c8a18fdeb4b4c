package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.LocationGroupExclusion;

/**
 * This class holds the information of a location group exclusion: virtual servers that may not
 * go on the hosts listed.
 */
public class LocationGroupExclusionImpl extends BasicLocationGroupImpl implements LocationGroupExclusion {
}
