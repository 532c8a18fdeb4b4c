/*
 * Extends Recommendation with minimum host counts, with and without HA, plus location groups and
 * candidate solutions.
 */
package com.ibm.ensemble.common.recommendations.iface;

import java.util.Set;

public interface AddResourcesRecommendation extends Recommendation {

    public  int getMinimumRequiredHosts();

    public  int getMinimumRequiredHostsHA();

    Set<LocationGroup> getLocationGroups();

    //may contain list of supported responses...
    Set<PossibleSolution> getPossibleSolutions();

}
