/*
 * Keeps a compatibility manager for each ensemble in step with the environment and returns that
 * manager's advice. Every advice entry point goes through createAdvice. It picks or builds the
 * manager for the job's ensemble ID and diffs the current hosts, VSs and placement against
 * snapshots stored by the previous call. It then feeds the differences to the manager as remove,
 * re-add, add and placement-change events. Hosts and VSs also carry a fingerprint from the
 * manager, so one whose configuration changed is removed and added again even though its ID stayed
 * the same. The snapshot maps are edited in place, so each call sees only the changes since the
 * last call for the same ensemble.
 */
package com.ibm.ensemble.compatibilityadvisor;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAbstactRegisteredAdvisor;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CompatibilityRegisteredAdvisor extends SAAbstactRegisteredAdvisor
{
	/**
	 * This is the same map object the service holds; a manager created for a new ensemble ID is
	 * stored here and reused by later calls.
	 */
	private Map<String, IVSICompatibilityManager> mgrs = null;
	
	/**
	 * Holds the placement seen at the end of the last call for each ensemble ID; the next call
	 * reports only the elements that differ from it.
	 */
	private Map<String, Placement> currPlacement = new HashMap<String, Placement>();
	
	/**
	 * Maps each ensemble ID to a map from host ID to manager fingerprint; its key set is the host
	 * list the next call diffs against.
	 */
	private Map<String, HashMap<String, Long>> currEnsemblesHosts = new HashMap<String, HashMap<String,Long>>();
	/**
	 * Same bookkeeping for VS IDs and their fingerprints.
	 */
	private Map<String, HashMap<String, Long>> currEnsemblesVSs = new HashMap<String, HashMap<String,Long>>();

	
	public CompatibilityRegisteredAdvisor(AdvisorID advisorID,
			AdvisorDomainType adType, Map<String, IVSICompatibilityManager> mgrs) 
	{
		super(advisorID, adType);
		this.mgrs = mgrs;
	}

	@Override
	public AdvisorDomainType getAdvisorDomain() {
		return super.getAdvisorDomain();
	}

	@Override
	public AdvisorID getAdvisorID() {
		return super.getAdvisorID();
	}

	/**
	 * Ignores the PE set, as the other entry points ignore their entity sets; advice is recomputed
	 * from the whole environment by createAdvice.
	 */
	public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext,
			Environment env, Set<PhysicalEntityID> pe) throws AdvisorException 
	{
		return createAdvice(jobContext, env);
	}

	public Set<AdviceElement> getOptimizedPlacementAdvice(
			IJobContext jobContext, Environment env) throws AdvisorException {
		return createAdvice(jobContext, env);
	}

	public Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext,
			Environment env, Set<VirtualEntityID> ve) throws AdvisorException {
		return createAdvice(jobContext, env);
	}

	public Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext,
			Environment env, Set<VirtualEntityID> ve) throws AdvisorException {
		return createAdvice(jobContext, env);
	}

	public Set<AdviceElement> getCheckCompliancePlacementAdvice(
			IJobContext jobContext, Environment env) throws AdvisorException {
		return createAdvice(jobContext, env);
	}
	
	@SuppressWarnings("unchecked")

	private Set<AdviceElement> createAdvice(IJobContext jobContext,
			Environment env) 
	{
		// The ensemble ID keys every per-ensemble map; env must be an EnsembleInfo, or the cast
		// below throws ClassCastException.
		String ensId = (String) jobContext.getJob().
				getProperty(IJob.Property.ENSEMBLE_ID);
		
		EnsembleInfo.EnsembleType ensType = 
				((EnsembleInfo) env).getType();
		
		IVSICompatibilityManager mgr = null;

		// A cached manager keeps its state across calls; a new one gets the comparator that
		// matches the ensemble type: P, KVM or TEST.
		if (mgrs.containsKey(ensId))
		{
			mgr = mgrs.get(ensId);
		}
		else
		{
			if (ensType.equals(EnsembleInfo.EnsembleType.P))
				mgr = new VSICompatibilityManager(ensId, PCompatibilityComparator.getInstance());
			else if (ensType.equals(EnsembleInfo.EnsembleType.KVM)){
				mgr = new VSICompatibilityManager(ensId, KVMCompatibilityComparator.getInstance());
			}
			else if (ensType.equals(EnsembleInfo.EnsembleType.TEST)){
				mgr = new VSICompatibilityManager(ensId, TESTCompatibilityComparator.getInstance());
			}
			
			mgrs.put(ensId, mgr);
		}
		Set<String> curHosts = getAllHostsNames(env);
		Set<String> curVMs = getAllVMsNames(env);
		Set<String> prevHosts = null;
		Set<String> prevVMs = null;
		Placement prevPlcmt = null;
		
		Set<String> addedHosts = null;
		Set<String> addedVMs = null;
		Set<PlacementElement> newPlcmt = null;

		Set<String> removedHosts = null;
		Set<String> removedVMs = null;
		HashMap<String, Long> prevHSs = null;
		HashMap<String, Long> prevVSs = null;
		// With no earlier placement stored for this ensemble, every placement element counts as
		// new.
		if (currPlacement.containsKey(ensId))
		{
			prevPlcmt = currPlacement.get(ensId);
			// Counts VEs whose PE changed and VEs that were absent from the previous placement.
			newPlcmt = calculateDiffPlacement(prevPlcmt, env.getPlacement());
		}
		else
		{
			newPlcmt = env.getPlacement().getPlacementElements();
		}
		
		// Example: stored hosts {h1, h2} and current hosts {h2, h3} give added {h3} and removed
		// {h1}; on the first call for an ensemble, all current hosts are added and none are
		// removed.
		if (currEnsemblesHosts.containsKey(ensId))
		{
			prevHSs = currEnsemblesHosts.get(ensId);
			prevHosts = prevHSs.keySet();

			addedHosts = calculateDiff(curHosts, prevHosts);
			removedHosts = calculateDiff(prevHosts, curHosts);
		}
		else
		{
			addedHosts = curHosts;
		}

		if (currEnsemblesVSs.containsKey(ensId))
		{
			prevVSs = currEnsemblesVSs.get(ensId);
			prevVMs = prevVSs.keySet();

			addedVMs = calculateDiff(curVMs, prevVMs);
			removedVMs = calculateDiff(prevVMs, curVMs);
		}
		else
		{
			addedVMs = curVMs;
		}

		if (removedHosts != null)
		{
			// removedHosts is a separate set built by calculateDiff, so deleting from prevHSs here
			// does not disturb this loop, even though prevHosts is a live view of prevHSs' keys.
			for (String hostId : removedHosts)
			{
				mgr.onRemoveHost(jobContext, hostId);
				prevHSs.remove(hostId);
			}
		}
		
		if (removedVMs != null)
		{
			for (String vmId : removedVMs)
			{
				mgr.onRemoveVS(jobContext, vmId);
				prevVSs.remove(vmId);
			}
		}
		// Only hosts known before this call that are still present remain in prevHSs; added hosts
		// are fingerprinted after this loop, so they are not checked twice.
		if (prevHSs != null)
		{
			for (String hsId : prevHSs.keySet())
			{
				try {
					HSInfo hsInfo = (HSInfo)(env.
							getPhysicalConfiguration().
							getPE(new SAPhysicalEntityID(hsId)));
					// Holds every VE in the environment, not only those on this host, so all of
					// them are removed and re-added when this host's fingerprint changes.
					Set<VirtualEntity> hostedVsIds = env.getVirtualConfiguration().getAllVEs();
					long prevHsVal = prevHSs.get(hsId);
					long newHsVal = mgr.createUniqueIdentifier(hsInfo);
					
					// The manager sees the changed host as a remove followed by an add, with the
					// VSs taken out before the host comes back and put back after it.
					if (prevHsVal != newHsVal){
						mgr.onRemoveHost(jobContext, hsId);
						for (VirtualEntity vsId : hostedVsIds)
							mgr.onRemoveVS(jobContext, vsId.getID().toString());
						mgr.onAddHost(jobContext, hsId, env);
						for (VirtualEntity vsId : hostedVsIds)
							mgr.onAddVS(jobContext, vsId.getID().toString(), env);
						// Replacing the value of an existing key is not a structural change to a
						// HashMap, so this put is allowed during the keySet iteration.
						prevHSs.put(hsId, newHsVal);
					}
				} catch (ServiceNotAvailableException e) {
					e.printStackTrace();
				}
			}
		}
		else
		{
			// On the first call for this ensemble, an empty map is registered now so the
			// added-host loop below fills the stored snapshot directly.
			prevHSs = new HashMap<String, Long>();
			currEnsemblesHosts.put(ensId, prevHSs);
		}

		if (prevVSs != null)
		{
			for (String vsId : prevVSs.keySet())
			{
				try {
					VSInfo vsInfo = (VSInfo)(env.
							getVirtualConfiguration().
							getVE(new SAVirtualEntityID(vsId)));
					long prevVsVal = prevVSs.get(vsId);
					long newVsVal = mgr.createUniqueIdentifier(vsInfo);
					// A changed fingerprint is reported as a remove followed by an add of the same
					// VS ID.
					if (prevVsVal != newVsVal){
						mgr.onRemoveVS(jobContext, vsId);
						mgr.onAddVS(jobContext, vsId, env);
						prevVSs.put(vsId, newVsVal);
					}
				} catch (ServiceNotAvailableException e) {
					e.printStackTrace();
				}
			}
		}
		else
		{
			prevVSs = new HashMap<String, Long>();
			currEnsemblesVSs.put(ensId, prevVSs);
		}

		// Hosts are added before VSs, and placement changes come last, so the manager hears of
		// each new host and VS before any placement that names it.
		for (String hostId : addedHosts)
		{
			mgr.onAddHost(jobContext, hostId, env);
			try {
				HSInfo hsInfo = (HSInfo)(env.
						getPhysicalConfiguration().
						getPE(new SAPhysicalEntityID(hostId)));
				// The fingerprint is stored only when the lookup succeeds; onAddHost has already
				// been called either way.
				prevHSs.put(hostId, mgr.createUniqueIdentifier(hsInfo));
			} catch (ServiceNotAvailableException e) {
				e.printStackTrace();
			}
		}

		for (String vmId : addedVMs)
		{
			mgr.onAddVS(jobContext, vmId, env);
			try {
				VSInfo vsInfo = (VSInfo)(env.
						getVirtualConfiguration().
						getVE(new SAVirtualEntityID(vmId)));
				prevVSs.put(vmId, mgr.createUniqueIdentifier(vsInfo));
			} catch (ServiceNotAvailableException e) {
				e.printStackTrace();
			}
		}

		// Passes the IDs as strings, the same form used for the host and VS sets.
		for (PlacementElement pe : newPlcmt)
		{
			mgr.onPlacementChange(jobContext, pe.getPEID().toString(), pe.getVEID().toString(), env);
		}
		// Stored after all events are sent, as the base for the next call's placement diff.
		currPlacement.put(ensId, env.getPlacement());
		
		
		// Unchecked cast: the job property must hold a HashSet of qualifiers, or null, for this
		// line to succeed.
		HashSet<IJob.InvocationQualifier> quals = (HashSet<IJob.InvocationQualifier>)
				jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);

		return mgr.getAdviceElements(quals);
	}


	public Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext,
			Environment env, Set<VirtualEntityID> ve) throws AdvisorException 
	{
		return createAdvice(jobContext, env);
	}


	/**
	 * Collects VE IDs as strings; createAdvice builds SAVirtualEntityID objects from these strings
	 * again for its lookups.
	 */
	private static HashSet<String> getAllVMsNames(Environment env)
	{
		HashSet<String> ret = new HashSet<String>();
		Set<VirtualEntity> allVirt = env.getVirtualConfiguration().getAllVEs();
		for (VirtualEntity entity : allVirt)
		{
			ret.add(entity.getID().toString());
		}
		
		return ret;
	}
	
	/**
	 * Takes the same path as non-urgent VE evacuation, so urgency does not change the advice.
	 */
	public Set<AdviceElement> getUrgentEvacVEPlacementAdvice(
			IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
			throws AdvisorException {
		return getEvacVEPlacementAdvice(jobContext, env, ve);
	}
	/**
	 * Collects physical entity IDs as strings, in the same way getAllVMsNames collects VE IDs.
	 */
	private static HashSet<String> getAllHostsNames(Environment env)
	{
		HashSet<String> ret = new HashSet<String>();
		
		Set<PhysicalEntity> allPhys = env.getPhysicalConfiguration().getAllPEs();
		for (PhysicalEntity entity : allPhys)
		{
			ret.add(entity.getID().toString());
		}
		
		return ret;
	}
 
	/**
	 * Copies col1 before removing, so neither input changes; for example, {h1, h2, h3} minus {h2}
	 * gives {h1, h3}, and entries found only in col2 have no effect.
	 */
	private static Set<String> calculateDiff(Collection<String> col1, Collection<String> col2)
	{
	    Set<String> difference = new HashSet<String>(col1);
	    difference.removeAll(col2);
	    return difference;
	}
	
	/**
	 * Returns elements of placement whose VE was on a different PE in curPlacement or was absent
	 * from curPlacement.
	 */
	private static Set<PlacementElement> calculateDiffPlacement (Placement curPlacement, Placement placement)
	{
		Set<PlacementElement> ret = new HashSet<PlacementElement>();
		for (PlacementElement pe : placement.getPlacementElements())
		{
			PlacementElement curPe = 	curPlacement.getVEPlacementElement(pe.getVEID());
			// Example: an earlier placement {v1 on h1, v2 on h1} and a current one {v1 on h1, v2
			// on h2, v3 on h2} give {v2 on h2, v3 on h2}; VEs found only in the earlier placement
			// are not returned.
			if (curPe != null && curPe.getPEID().equals(pe.getPEID()))
				continue;
			ret.add(pe);
		}
		
		return ret;
	}

	/**
	 * The following method is used only by the VRPS infrastructure
	 */
	public RegisteredDomainApplicability getAdvisorApplicability(IJobContext job)
	{
		// Gives the same answer for every job.
		return RegisteredDomainApplicability.IS_APPLICABLE;
	}
	
	/**
	 * The relocation map is ignored; advice comes from createAdvice, as for the other entry
	 * points.
	 */
	public 	Set<com.ibm.vrps.ae.iface.AdviceElement> getRelocVEPlacementAdvice(
			IJobContext jobContext,
			Environment env,
			HashMap<VirtualEntityID, 
			PhysicalEntityID> relocMap) 
	{
		return createAdvice(jobContext, env);
	}
}
