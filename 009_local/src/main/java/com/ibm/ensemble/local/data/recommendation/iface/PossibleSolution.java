package com.ibm.ensemble.local.data.recommendation.iface;

import java.util.List;
import java.util.Set;

/**
 * One way to meet a recommendation: hosts whose resources change, new hosts, and the advice
 * details behind it.
 */
public interface PossibleSolution {

    public Set<ExtendedHostMachine> getModifiedHostsResources();

    public Set<ExtendedHostMachine> getNewHostsResources();

    public List<Details> getDetails();
}
