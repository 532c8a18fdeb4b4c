/*
 * One candidate solution, given as two sets of extended host machines, for modified and new hosts.
 */
package com.ibm.ensemble.common.recommendations.iface;

import com.ibm.vrps.iface.ExtendedHostMachine;

import java.util.Set;

public interface PossibleSolution {

    public Set<ExtendedHostMachine> getModifiedHostsResources();

    public Set<ExtendedHostMachine> getNewHostsResources();
}
