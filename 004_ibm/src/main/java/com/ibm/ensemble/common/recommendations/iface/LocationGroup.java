package com.ibm.ensemble.common.recommendations.iface;

import java.util.Set;

/**
 * Each exclusion uses the same structure as the group itself.
 */
public interface LocationGroup extends BasicLocationGroup {


    //NP uses its own logic to analyze those data and select self Sub groups.
    public Set<LocationGroupExclusion> getExclusions();

}
