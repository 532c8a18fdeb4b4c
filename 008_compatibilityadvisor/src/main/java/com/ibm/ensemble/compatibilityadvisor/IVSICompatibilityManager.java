/*
 * Keeps per-ensemble compatibility state for CompatibilityRegisteredAdvisor. It is told of added
 * and removed hosts and VSs and of placement changes, then asked for advice elements given the
 * job's invocation qualifiers. It also inherits the comparator checks and fingerprints.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.Environment;

import java.util.HashSet;
import java.util.Set;

public interface IVSICompatibilityManager extends IVSICompatibilityComparator
{
	void onAddHost(IJobContext jobContext, String hostId, Environment env);
	
	void onRemoveHost(IJobContext jobContext, String hostId);
	
	void onAddVS(IJobContext jobContext, String vsId, Environment env);
	void onRemoveVS(IJobContext jobContext, String vsId);
	
	void onPlacementChange(IJobContext jobContext, String peId, String veId, Environment env);
	
	Set<AdviceElement> getAdviceElements(HashSet<IJob.InvocationQualifier> quals);

}
