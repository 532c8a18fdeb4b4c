package com.ibm.vrps.util;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.hcup.util.ObjectComparator;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.PlaceVirtualEntityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.EnvironmentElement;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalConfiguration;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ReservedVirtualEntity;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Static helpers for verifying ensemble data, extracting IDs, resolving IDs against an
 * environment, comparing placements and producing readable dumps.
 */
public class EnvUtil {
	public static final int MANDATORY_PRIORITY = +1;
	public static final int BEST_EFFORT_PRIORITY = -1;

	/**
	 * This method verifies the sanity of the vscInfo Object properties
	 * 
	 * @param vscInfo
	 *            : VSCInfo
	 * @param errorMsg
	 *            : StringBuffer in/out parameter to append any violations it
	 *            finds
	 * @return boolean representing the check status: true if all tests passed,
	 *         false otherwise
	 */
	public static boolean verifyVSC(VSCInfo vscInfo, StringBuffer errorMsg) {
		boolean retVal = true;
		// append these names at front so we see the prefix in the string buf
		StringBuffer errMsg = new StringBuffer("[VSC Id: " + vscInfo.getId());
		// check the VS objects
		for (String vsId : vscInfo.getVSIds()) {
			// get the VS using the VS id
			VSInfo vsInfo = vscInfo.getVS(vsId);
			// Every VS is verified even after a failure, so all violations get appended. Once
			// retVal is false it stays false.
			retVal = verifyVS(vsInfo, errMsg) ? retVal : false;
		} // end all VSs
		// The closing bracket matches the one opened with the VSC prefix. The message is appended
		// even when every check passes.
		errorMsg.append(errMsg + "]");
		return retVal;
	}// end method verifyVSC

	/**
	 * This method verifies the sanity of the env Object properties
	 * 
	 * @param env
	 *            : Environment
	 * @param errorMsg
	 *            : StringBuffer in/out parameter to append any violations it
	 *            finds
	 * @return boolean representing the check status: true if all tests passed,
	 *         false otherwise
	 */
	public static boolean verifyEnv(Environment env, StringBuffer errorMsg) {
		boolean retVal = true;
		// append these names at front so we see the prefix in the string buf
		StringBuffer errMsg = new StringBuffer("[Ensemble Id: " + env.getEnvironmentName());
		// check the VS objects
		Set<String> vsIDs = ((EnsembleInfo) env).getVSIds();
		// check the Host objects
		Set<String> hsIDs = ((EnsembleInfo) env).getHSIds();
		for (String vsID : vsIDs) {
			// get the VS using the VS id
			VSInfo vsInfo = ((EnsembleInfo) env).getVS(vsID);
			// VSs are checked before hosts, and all of them are checked regardless of earlier
			// failures.
			retVal = verifyVS(vsInfo, errMsg) ? retVal : false;
		} // end all VSs
		for (String hsID : hsIDs) {
			// get the host using the host id
			HSInfo hsInfo = ((EnsembleInfo) env).getHS(hsID);
			// Host failures combine with VS failures into the single result.
			retVal = verifyHS(hsInfo, errMsg) ? retVal : false;
		} // end all HSs
		errorMsg.append(errMsg + "]");
		return retVal;
	}// end method verifyEnv

	/**
	 * This method verifies the sanity of the set Object properties
	 * 
	 * @param vsSet
	 *            : Set<VSInfo>
	 * @param errorMsg
	 *            : StringBuffer in/out parameter to append any violations it
	 *            finds
	 * @return boolean representing the check status: true if all tests passed,
	 *         false otherwise
	 */
	public static boolean verifyVSs(Set<VSInfo> vsSet, StringBuffer errorMsg) {
		boolean retVal = true;
		for (VSInfo vsInfo : vsSet) {
			// Unlike verifyVSC and verifyEnv, no enclosing prefix or bracket is added around the
			// VS messages.
			retVal = verifyVS(vsInfo, errorMsg) ? retVal : false;
		}
		return retVal;
	}

	/**
	 * This method verifies the sanity of the vsinfo object properties
	 * 
	 * @param vsInfo
	 *            : VSInfo
	 * @param errorMsg
	 *            : StringBuffer in/out parameter to append any violations it
	 *            finds
	 * @return boolean representing the check status: true if all tests passed,
	 *         false otherwise
	 */
	public static boolean verifyVS(VSInfo vsInfo, StringBuffer errorMsg) {
		boolean retVal = true;
		String errMsg = " [VS Id: " + vsInfo.getVsId();
		// Each failed check appends its own bracketed note, so one VS can report several problems
		// in a single message.
		if (vsInfo.getEnsembleType() == null) {
			errMsg = errMsg + " [Ensembletype is null]";
			if (retVal)
				retVal = false;
		}
		if (vsInfo.getPlatformType() == null) {
			errMsg = errMsg + " [PlatformType is null]";
			if (retVal)
				retVal = false;
		}
		// when allocated and started these must be non zero
		if (vsInfo.getHsId() != null && !(vsInfo.getHsId().equals("Not allocated to any host for now"))) {
			// An allocated VS must have a state, and a missing state is a violation in its own
			// right.
			if (vsInfo.getVsState() == null) {
				errMsg = errMsg + " [State is null]";
				if (retVal)
					retVal = false;
			} else if (vsInfo.getVsState().equals(IPlacementService.VsOperationalState.VSC_STATE_STARTED)) {
				// these only apply to started VMs
				if (vsInfo.getEnsembleType() != null) {
					// A started P VS needs a positive memory reservation. A started KVM VS passes
					// if either its memory or its virtual memory reservation is positive. Other
					// ensemble types get no memory check.
					if ((vsInfo.getEnsembleType().equals(EnsembleInfo.EnsembleType.P))
							&& (vsInfo.getMemoryReservation() == null || vsInfo.getMemoryReservation() <= 0)) {
						errMsg = errMsg + " [Invalid MemoryReservation: " + vsInfo.getMemoryReservation() + "]";
						if (retVal)
							retVal = false;
					} else if (vsInfo.getEnsembleType().equals(EnsembleInfo.EnsembleType.KVM)
									&& (vsInfo.getMemoryReservation() == null || vsInfo.getMemoryReservation() <= 0)
									&& (vsInfo.getVirtualMemoryReservation() == null || vsInfo
											.getVirtualMemoryReservation() <= 0)) {
						errMsg = errMsg + " [Invalid MemoryReservation: " + vsInfo.getMemoryReservation()
								+ " OR Invalid VirtualMemoryReservation: " + vsInfo.getVirtualMemoryReservation() + "]";
						if (retVal)
							retVal = false;
					}
				}

				// For a started VS, VCPUs and core percent must both be present and positive.
				if (vsInfo.getVCPUs() == null || vsInfo.getVCPUs().intValue() <= 0) {
					errMsg = errMsg + " [Invalid VCPUs: " + vsInfo.getVCPUs() + "]";
					if (retVal)
						retVal = false;
				}
				if (vsInfo.getCorePercent() == null || vsInfo.getCorePercent() <= 0) {
					errMsg = errMsg + " [Invalid Corepercent: " + vsInfo.getCorePercent() + "]";
					if (retVal)
						retVal = false;
				}
			}// end if vs in the started state
		}// end the if allocated
		// This per-VCPU limit applies to every VS, whether or not it is allocated or started.
		if (vsInfo.getVCPUs() != null && vsInfo.getCorePercent() != null) {
			// Integer division truncates before the 100 limit is applied. For example, CorePercent
			// 250 over 2 VCPUs gives 125 and fails, but 201 over 2 gives 100 and passes.
			Long entpervcpu = vsInfo.getVCPUs().intValue() == 0 ? (vsInfo.getCorePercent() > 0 ? Long.MAX_VALUE : 0L)
					: vsInfo.getCorePercent() / vsInfo.getVCPUs().intValue();
			if (entpervcpu > 100) {
				errMsg = errMsg + " [CorePercent per VCPU is greater than 100% of a core"//
						+ " - VCPU: " + vsInfo.getVCPUs() + " CorePercent: " + vsInfo.getCorePercent() + "]";
				if (retVal)
					retVal = false;
			}
		}

		// The VS message is appended even when retVal stays true, so the buffer always grows by at
		// least the VS Id bracket.
		errMsg = errMsg + "]";
		errorMsg.append(errMsg);
		return retVal;
	}

	/**
	 * This method verifies the sanity of the hsInfo Object properties
	 * 
	 * @param hsInfo
	 *            : HSInfo
	 * @param errorMsg
	 *            : StringBuffer in/out parameter to append any violations it
	 *            finds
	 * @return boolean representing the check status: true if all tests passed,
	 *         false otherwise
	 */
	public static boolean verifyHS(HSInfo hsInfo, StringBuffer errorMsg) {
		boolean retVal = true;
		// append these names at front so we see the prefix in the string buf
		String errMsg = "[HS Id: " + hsInfo.getHsId();
		// The host needs positive total memory and positive total CPU; a null value counts as
		// invalid.
		if (hsInfo.getTotalMemorySize() == null || (hsInfo.getTotalMemorySize() <= 0L)) {
			errMsg = errMsg + " [Invalid Host TotalMemory: " + hsInfo.getTotalMemorySize() + "]";
			if (retVal)
				retVal = false;
		}
		if (hsInfo.getTotalCpu() == null || (hsInfo.getTotalCpu() <= 0L)) {
			errMsg = errMsg + " [Invalid Host TotalCpu: " + hsInfo.getTotalCpu() + "]";
			if (retVal)
				retVal = false;
		}

		// The HS message is appended whether or not a check failed.
		errMsg = errMsg + "]";
		errorMsg.append(errMsg);
		return retVal;
	}// end method verifyHS

	/**
	 * Return the set of VE IDs in the passed virtual configuration
	 * 
	 * @param vc
	 *            The virtual configuration
	 * @return Set of virtual entity IDs
	 */
	public static Set<VirtualEntityID> allVEIDs(VirtualConfiguration vc) {
		return IDsOf(new VirtualEntityID[0], vc.getAllVEs());
	}

	/**
	 * Return the set of VE group IDs in the passed virtual configuration
	 * 
	 * @param vc
	 *            The virtual configuration
	 * @return Set of virtual entity group IDs
	 */
	public static Set<VirtualEntityID> allVEGIDs(VirtualConfiguration vc) {
		return IDsOf(new VirtualEntityID[0], vc.getVEGroups());
	}

	/**
	 * Return a set of IDs that identify the data objects in the passed set
	 * 
	 * @param ees
	 *            Set of environment elements
	 * @return Set of environment element IDs
	 */
	public static <T extends GeneralID, T1 extends EnvironmentElement> Set<T> IDsOf(T[] tid, Set<T1> ees) {
		// A null input set returns null, not an empty set.
		if (ees == null) {
			return null;
		}
		Set<T> IDs = new HashSet<T>();
		// Set input collapses duplicate IDs, while the array overload keeps one ID per element.
		for (EnvironmentElement ee : ees) {
			IDs.add((T) ee.getID());
		}
		return IDs;
	}

	/**
	 * Return a set of IDs that identify the data objects in the passed array
	 * 
	 * @param eea
	 *            Array of environment elements
	 * @return Array of environment element IDs
	 */
	public static <T extends GeneralID, T1 extends EnvironmentElement> T[] IDsOf(T[] tid, T1[] eea) {
		if (eea == null) {
			return null;
		}
		// tid serves only to fix the runtime type of the returned array, so a zero-length array
		// works.
		Vector<T> IDv = new Vector<T>(eea.length);
		for (int i = 0; i < eea.length; i++) {
			T id = (T) eea[i].getID();
			IDv.add(id);
		}
		// toArray returns an array sized to the result when tid is too short.
		return IDv.toArray(tid);
	}

	/**
	 * The scan is linear, and when several elements share the ID the last one found wins. The
	 * result is null when the set is null or has no match.
	 */
	public static <T extends GeneralID, T1 extends EnvironmentElement> T1 getElementAtID(T eid, Set<T1> ees) {
		if (ees == null) {
			return null;
		}
		T1 element = null;
		for (EnvironmentElement ee : ees) {
			T elementID = (T) ee.getID();
			if (ObjectComparator.equals(eid, elementID)) {
				element = (T1) ee;
			}
		}
		return element;
	}

	/**
	 * Return the set of PE IDs in the passed physical configuration
	 * 
	 * @param pc
	 *            The physical configuration
	 * @return Set of physical entity IDs
	 */
	public static Set<PhysicalEntityID> allPEIDs(PhysicalConfiguration pc) {
		return IDsOf(new PhysicalEntityID[0], pc.getAllPEs());
	}

	/**
	 * A null set yields an empty set rather than null.
	 */
	public static Set<VirtualEntityID> placedVEsOf(Set<PlacementElement> pelSet) {
		Set<VirtualEntityID> retSet = new HashSet<VirtualEntityID>();
		if (pelSet != null) {
			for (PlacementElement pel : pelSet) {
				retSet.add(pel.getVEID());
			}
		}
		return retSet;
	}

	/**
	 * A null set yields an empty set rather than null.
	 */
	public static Set<PhysicalEntityID> placedPEsOf(Set<PlacementElement> pelSet) {
		Set<PhysicalEntityID> retSet = new HashSet<PhysicalEntityID>();
		if (pelSet != null) {
			for (PlacementElement pel : pelSet) {
				retSet.add(pel.getPEID());
			}
		}
		return retSet;
	}

	public static Set<VirtualEntityID> placedVEsOf(Placement pl, PhysicalEntityID peID) {
		return placedVEsOf(pl.getPlacementElementsByPE(peID));
	}

	/**
	 * Return the set of VE IDs that are associated with ae and are resident on
	 * the passed host
	 * 
	 * @param pl
	 *            The placement
	 * @param peID
	 *            The physical entity ID
	 * @param aeType
	 *            The advice element type
	 * @return Set of identified VE IDs
	 */
	public static Set<VirtualEntityID> placedAssociatedVEsOf(//
			Placement pl, PhysicalEntityID peID, AdviceElementType aeType, AdviceRepository ar) {

		Set<VirtualEntityID> returnSet = new HashSet<VirtualEntityID>();
		// get all resident VEs.
		Set<VirtualEntityID> residentSet = placedVEsOf(pl.getPlacementElementsByPE(peID));

		// Get all aes of the specified type associated with the resident VEs.
		Set<AdviceElement> aeSet = ar.getAdviceElements(SetUtil.setOf(AdviceElementType.class, aeType), residentSet,
				null, null);
		// When the repository returns null, the result is an empty set.
		if (aeSet != null) {
			// Extract the associated VEs from each AE and build a set of all
			// associated VEs
			for (Iterator<AdviceElement> it = aeSet.iterator(); it.hasNext();) {
				AdviceElement nextAe = it.next();
				returnSet.addAll(nextAe.getVirtualEntityIDs());
			}

			// Only the resident associated VEs are interesting.
			returnSet.retainAll(residentSet);
		}

		return returnSet;
	}

	/**
	 * Returns true if the passed placement elements are identical. This is a
	 * structural comparison; attributes are not compared.
	 * 
	 * @param pel1
	 *            A placement element
	 * @param pel2
	 *            A placement element
	 * @return True if pel1 and pel2 are the same; false otherwise
	 */
	public static boolean placementElementEquals(PlacementElement pel1, PlacementElement pel2) {
		if (pel1 == pel2) {
			return true;
		}
		if ((pel1 == null) || (pel2 == null)) {
			return false;
		}
		// Placement elements match on VE and PE alone; allocations are ignored.
		return pel1.getVEID().equals(pel2.getVEID()) && pel1.getPEID().equals(pel2.getPEID());
	}

	/**
	 * Returns true if the passed placements are identical. This is a structural
	 * comparison; attributes are not compared.
	 * 
	 * @param p1
	 *            A placement
	 * @param p2
	 *            A placement
	 * @param addSet
	 *            Add these VEs to p2's placement
	 * @return True if p1 and p2 are the same; false otherwise
	 */
	public static boolean placementEquals(Placement p1, Placement p2, Set<VirtualEntityID> addSet) {
		// Compare the sets of placed VEs
		Set<VirtualEntityID> placedVEs1 = p1.getPlacedVEIDs();
		Set<VirtualEntityID> placedVEs2 = p2.getPlacedVEIDs();
		// Make a copy of the p2 VEs, so we can augment it to include
		// additional VEs without changing p2
		Set<VirtualEntityID> augmentedVEs2 = new HashSet<VirtualEntityID>(placedVEs2);
		if (addSet != null) {
			augmentedVEs2.addAll(addSet);
		}
		// p2's placed VEs plus addSet must exactly equal p1's placed VEs. For example, p1 placing
		// {a,b} and p2 placing {a} with addSet {b} match here.
		if (!augmentedVEs2.equals(placedVEs1)) {
			return false;
		}
		// Check each VE's placement
		for (VirtualEntityID veID : placedVEs2) {
			PlacementElement pel1 = p1.getVEPlacementElement(veID);
			PlacementElement pel2 = p2.getVEPlacementElement(veID);
			if (!placementElementEquals(pel1, pel2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true if the passed placements are identical. This is a structural
	 * comparison; attributes are not compared.
	 * 
	 * @param p1
	 *            A placement
	 * @param p2
	 *            A placement
	 * @return True if p1 and p2 are the same; false otherwise
	 */
	public static boolean placementEquals(Placement p1, Placement p2) {
		return placementEquals(p1, p2, new HashSet<VirtualEntityID>());
	}

	/**
	 * Returns a string representation of the passed environment.
	 * 
	 * @param env
	 *            The environment
	 * @return A string representing the environment
	 */
	public static String environmentToString(Environment env) {
		StringBuffer sb = new StringBuffer();
		sb.append("Environment:\n");
		sb.append(virtualConfToString(env));
		sb.append(physicalConfToString(env));
		sb.append(placementToString(env));
		return sb.toString();
	}

	/**
	 * Returns a string representation of the placement on the passed
	 * environment.
	 * 
	 * @param env
	 *            The environment
	 * @return A string representing the environment placement
	 */
	public static String placementToString(Environment env) {
		StringBuffer sb = new StringBuffer();
		sb.append("Placement:\n");
		Placement pl = env.getPlacement();
		Set<PhysicalEntity> peSet = env.getPhysicalConfiguration().getAllPEs();
		for (PhysicalEntity pe : peSet) {
			PhysicalEntityID peID = (PhysicalEntityID) pe.getID();
			Set<PlacementElement> pelSet = pl.getPlacementElementsByPE(peID);
			// PEs without placed VEs are left out of the dump.
			if (pelSet.size() == 0) {
				continue;
			}
			sb.append("\tOn PE: " + peID + " - " + pelSet.size() + " VE(s)\n");
			for (PlacementElement pel : pelSet) {
				sb.append("\t  " + placementElementToString(pel) + "\n");
			}
		}
		// print the map of VEID -> Evac-PEID
		if (pl instanceof ResilientPlacement) {
			sb.append("\t  Evacuation Plans: " + ((ResilientPlacement) pl).getEvacuationPlan());
		}
		return sb.toString();
	}

	public static String placementElementToString(PlacementElement pel) {
		return "[Placement of VE:" + pel.getVEID() + " at PE:" + pel.getPEID() + " with allocation:"
				+ pel.getAllocation() + "]";
	}

	public static String placementToString(Placement pl) {
		StringBuffer sb = new StringBuffer();
		sb.append("Placement:\n");
		Set<PlacementElement> pelSet = pl.getPlacementElements();
		Set<PlacementElement> printPELSet = new HashSet<PlacementElement>();
		// Each pass takes the first remaining element's PE and removes every element on that PE
		// from pelSet. That pass prints one PE group, and the loop ends once pelSet is drained.
		while (pelSet.size() > 0) {
			printPELSet.clear();
			Iterator<PlacementElement> i = pelSet.iterator();
			PlacementElement pel = null;
			while (i.hasNext()) {
				PlacementElement nextPEL = i.next();
				// Reassigning pel keeps the same PEID, so every later comparison in this pass is
				// against the PE chosen first.
				if (pel == null || pel.getPEID().equals(nextPEL.getPEID())) {
					pel = nextPEL;
					i.remove();
					printPELSet.add(pel);
				}
			}
			sb.append("\tOn PE: " + pel.getPEID() + " - " + printPELSet.size() + " VE(s)\n");
			for (PlacementElement ppel : printPELSet) {
				sb.append("\t  " + placementElementToString(ppel) + "\n");
			}
		}

		// print the map of VEID -> Evac-PEID
		if (pl instanceof ResilientPlacement) {
			sb.append("\t  Evacuation Plans: " + ((ResilientPlacement) pl).getEvacuationPlan());
		}
		return sb.toString();
	}

	/**
	 * Returns a string representation of the physical configuration in the
	 * passed environment.
	 * 
	 * @param env
	 *            The environment
	 * @return A string representing the physical configuration in the
	 *         environment
	 */
	public static String physicalConfToString(Environment env) {
		StringBuffer sb = new StringBuffer();
		sb.append("Physical Configuration:\n");
		Set<PhysicalEntity> peSet = env.getPhysicalConfiguration().getAllPEs();
		for (PhysicalEntity pe : peSet) {
			sb.append("\t" + physicalEntityToString(pe) + "\n");
		}
		return sb.toString();
	}

	/**
	 * Returns a string representation of the physical entity
	 * 
	 * @param pe
	 *            The physical entity
	 * @return A string representing the physical entity
	 */
	public static String physicalEntityToString(PhysicalEntity pe) {
		StringBuffer sb = new StringBuffer();
		sb.append("[PE: " + pe.getID()//
				+ "\tTotal Capacity: " + pe.getTotalCapacity()//
				+ "\tProperties: ");
		sb.append(propertiesToString(pe));
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Returns a string representation of the properties of the passed object
	 * 
	 * @param o
	 *            The environment element
	 * @return A string representing the properties of the object
	 */
	public static String propertiesToString(EnvironmentElement o) {
		StringBuffer sb = new StringBuffer();
		Set<String> propNames = o.getPropertyNames();
		// Properties are comma-separated with no trailing comma, in the set's iteration order.
		boolean first = true;
		for (String propName : propNames) {
			if (!first) {
				sb.append(",");
			}
			sb.append(propName + "=" + o.getProperty(propName));
			first = false;
		}
		return sb.toString();
	}

	/**
	 * Returns a string representation of the virtual configuration in the
	 * passed environment.
	 * 
	 * @param env
	 *            The environment
	 * @return A string representing the virtual configuration in the
	 *         environment
	 */
	public static String virtualConfToString(Environment env) {
		StringBuffer sb = new StringBuffer();
		sb.append("Virtual Configuration:\n");
		Set<VirtualEntity> veSet = env.getVirtualConfiguration().getAllVEs();
		for (VirtualEntity ve : veSet) {
			sb.append("\t" + virtualEntityToString(ve) + "\n");
		}
		return sb.toString();
	}

	/**
	 * Returns a string representation of a virtual entity
	 * 
	 * @param ve
	 *            The virtual entity
	 * @return A string representing the virtual entity.
	 */
	public static String virtualEntityToString(VirtualEntity ve) {
		StringBuffer sb = new StringBuffer();
		sb.append("[VE: " + ve.getID()//
				+ "\tProperties: ");
		sb.append(propertiesToString(ve));
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Return the corresponding physical entity ID for the passed string
	 * 
	 * @param peIDStr
	 *            The PEID string
	 * @return The corresponding PEID instance
	 */
	public static PhysicalEntityID stringToPEID(String peIDStr) {
		// This always builds an SAPhysicalEntityID, whatever environment is in use.
		return SAPhysicalEntityID.valueOf(peIDStr);
	}

	/**
	 * Return the corresponding virtual entity ID for the passed string
	 * 
	 * @param veIDStr
	 *            The VEID string
	 * @return The corresponding VEID instance
	 */
	public static VirtualEntityID stringToVEID(String veIDStr) {
		// This always builds an SAVirtualEntityID, whatever environment is in use.
		return SAVirtualEntityID.valueOf(veIDStr);
	}

	/**
	 * Return a set of PEIDs corresponding to the passed set of strings.
	 * 
	 * @param peIDStrCol
	 *            The PEID strings
	 * @return The corresponding PEID instances
	 */
	public static Set<PhysicalEntityID> StringsToPEIDs(Collection<String> peIDStrCol) {
		Set<PhysicalEntityID> peIDSet = new HashSet<PhysicalEntityID>();
		for (String peIDStr : peIDStrCol) {
			peIDSet.add(stringToPEID(peIDStr));
		}
		return peIDSet;
	}

	/**
	 * Return a set of VEIDs corresponding to the passed set of strings.
	 * 
	 * @param veIDStrCol
	 *            The VEID strings
	 * @return The corresponding VEID instances
	 */
	public static Set<VirtualEntityID> StringsToVEIDs(Collection<String> veIDStrCol) {
		Set<VirtualEntityID> veIDSet = new HashSet<VirtualEntityID>();
		for (String veIDStr : veIDStrCol) {
			veIDSet.add(stringToVEID(veIDStr));
		}
		return veIDSet;
	}

	/**
	 * Return the set of virtual entities corresponding to the passed set of
	 * virtual entity IDs
	 * 
	 * @param veIDs
	 *            Set of VE IDs
	 * @return Set of VEs
	 */
	public static Set<VirtualEntity> getVEsByIDs(Environment env, Set<VirtualEntityID> veIDs) {
		Set<VirtualEntity> retSet = new HashSet<VirtualEntity>();
		// A null ID set gives an empty result, and IDs with no VE in the configuration are
		// skipped.
		if (veIDs == null) {
			return retSet;
		}
		VirtualConfiguration vc = env.getVirtualConfiguration();
		for (VirtualEntityID veID : veIDs) {
			VirtualEntity ve = vc.getVE(veID);
			if (ve != null) {
				retSet.add(ve);
			}
		}
		return retSet;
	}

	/**
	 * Returns the set of VEs that are collocated (running on the same host) with
	 * the passed set of VEs.
	 * 
	 * @param env
	 * @param veSet
	 *            The identified set of VEs
	 * @param theHosts
	 *            The hosts used as a result of this computation
	 * @return The set of collocated VEs
	 */
	public static Set<VirtualEntityID> getCollocatedVEs(Environment env, Set<VirtualEntityID> veSet,
			Set<PhysicalEntityID> theHosts) {
		// theHosts must be non-null because it receives the hosts of the passed VEs.
		if (theHosts == null)
			throw new PivotSoftwareErrorException("invalid null value for parameter theHosts");
		// For a null or empty veSet the result is an empty set and theHosts is left unchanged.
		if (veSet == null || veSet.isEmpty())
			return new HashSet<VirtualEntityID>();
		Placement placement = env.getPlacement();
		for (VirtualEntityID nextVe : veSet) {
			// Every VE in veSet must have a placement element, because its PE is read without a
			// null check.
			PhysicalEntityID nextHost = placement.getVEPlacementElement(nextVe).getPEID();
			// theHosts is an out parameter that is added to, not cleared, so hosts from earlier
			// calls stay in it.
			theHosts.add(nextHost);
		}
		// The result includes the VEs of veSet themselves, since they are resident on the
		// collected hosts.
		return EnvUtil.getVeIdResidentSet(placement, theHosts);
	}

	public static Set<VirtualEntityID> getCollocatedVEs(Environment env, Set<VirtualEntityID> veSet) {
		return getCollocatedVEs(env, veSet, new HashSet<PhysicalEntityID>());
	}

	/**
	 * Return the set of virtual entity groups corresponding to the passed set
	 * of virtual entity group IDs
	 * 
	 * @param vegIDs
	 *            Set of VEG IDs
	 * @return Set of VEGs
	 */
	public static Set<VirtualEntityGroup> getVEGsByIDs(Environment env, Set<VirtualEntityID> vegIDs) {
		Set<VirtualEntityGroup> retSet = new HashSet<VirtualEntityGroup>();
		// A null ID set gives an empty result, and IDs with no group in the configuration are
		// skipped.
		if (vegIDs == null) {
			return retSet;
		}
		VirtualConfiguration vc = env.getVirtualConfiguration();
		for (VirtualEntityID vegID : vegIDs) {
			VirtualEntityGroup veg = vc.getVEGroup(vegID);
			if (veg != null) {
				retSet.add(veg);
			}
		}
		return retSet;
	}

	/**
	 * Return the set of physical entities corresponding to the passed set of
	 * physical entity IDs
	 * 
	 * @param env
	 *            The environment
	 * @param peIDs
	 *            Set of PE IDs
	 * @return Set of PEs
	 */
	public static Set<PhysicalEntity> getPEsByIDs(Environment env, Set<PhysicalEntityID> peIDs) {
		Set<PhysicalEntity> retSet = new HashSet<PhysicalEntity>();
		// A null ID set gives an empty result, and IDs with no PE in the configuration are
		// skipped.
		if (peIDs == null) {
			return retSet;
		}
		PhysicalConfiguration pc = env.getPhysicalConfiguration();
		for (PhysicalEntityID peID : peIDs) {
			PhysicalEntity pe = pc.getPE(peID);
			if (pe != null) {
				retSet.add(pe);
			}
		}
		return retSet;
	}

	/**
	 * Returns the set of placement elements that reside on PEs with the
	 * specified peIDs
	 * 
	 * @param p
	 *            The placement
	 * @param peIDs
	 *            The PE IDs
	 * @return Set of PELs of PEID peIDs
	 */
	public static Set<PlacementElement> getPELsOfPEIDs(Placement p, Set<PhysicalEntityID> peIDs) {
		Set<PlacementElement> retSet = new HashSet<PlacementElement>();
		// peIDs must be non-null, unlike getPEsByIDs which accepts null.
		for (PhysicalEntityID peID : peIDs) {
			retSet.addAll(p.getPlacementElementsByPE(peID));
		}
		return retSet;
	}

	/**
	 * Returns the set of placement elements corresponding to the passed IDs,
	 * ignoring null entries
	 * 
	 * @param p
	 *            The placement
	 * @param veIDs
	 *            Set of VE IDs
	 * @return Set of PELs of VEID
	 */
	public static Set<PlacementElement> getPELsOfVEIDs(Placement p, Set<VirtualEntityID> veIDs) {
		Set<PlacementElement> retSet = new HashSet<PlacementElement>();
		// veIDs must be non-null, and VEs without a placement element are skipped.
		for (VirtualEntityID veID : veIDs) {
			PlacementElement pel = p.getVEPlacementElement(veID);
			if (pel != null) {
				retSet.add(pel);
			}
		}
		return retSet;
	}

	/**
	 * Returns a set of shadow PE IDs representing the shadow hosts of
	 * placement.This is computed solely from the PE Evacuation Plan in the
	 * Placement. If none exists then this returns an empty set.
	 * 
	 * @param placement
	 *            - The ResilientPlacement
	 * @return Set of PEIDs representing the shadow hosts of the resilient
	 *         placement
	 */
	public static Set<PhysicalEntityID> shadowPEsOfPlacement(ResilientPlacement placement) {
		Set<PhysicalEntityID> retSet = new HashSet<PhysicalEntityID>();
		PEEvacuationPlan peep = placement.getEvacuationPlan();
		if (peep == null) {
			return retSet;
		}

		// Retrieve the peids of the target shadow hosts.
		Set<VirtualEntityID> protectedVEIDs = peep.getProtectedVEs();
		// Several protected VEs with the same relocation target contribute that PE only once.
		for (VirtualEntityID veID : protectedVEIDs) {
			retSet.add(peep.getRelocationTarget(veID));
		}
		return retSet;
	}

	/**
	 * Returns the set of physical entities whose IDs are in peIDs.
	 * 
	 * @param peIDs
	 *            The PE IDs
	 * @param pes
	 *            The set of PEs
	 * @return The set of PEs whose IDs are in peIDs.
	 */
	public static Set<PhysicalEntity> subsetByPEIDs(Set<PhysicalEntityID> peIDs, Set<PhysicalEntity> pes) {
		Set<PhysicalEntity> retSet = new HashSet<PhysicalEntity>();
		for (PhysicalEntity pe : pes) {
			// Elements keep their membership only if their ID appears in the ID set; IDs with no
			// element are ignored.
			if (peIDs.contains(pe.getID())) {
				retSet.add(pe);
			}
		}
		return retSet;
	}

	/**
	 * Returns the set of virtual entities whose IDs are in veIDs.
	 * 
	 * @param veIDs
	 *            The VE IDs
	 * @param ves
	 *            The set of VEs
	 * @return The set of VEs whose IDs are in veIDs.
	 */
	public static Set<VirtualEntity> subsetByVEIDs(Set<VirtualEntityID> veIDs, Set<VirtualEntity> ves) {
		Set<VirtualEntity> retSet = new HashSet<VirtualEntity>();
		for (VirtualEntity ve : ves) {
			if (veIDs.contains(ve.getID())) {
				retSet.add(ve);
			}
		}
		return retSet;
	}

	/**
	 * Returns the set of Virtual Entity Group whose IDs are in vegIDs.
	 * 
	 * @param vegIDs
	 *            The VEG IDs
	 * @param vegs
	 *            The set of VEGs
	 * @return The set of VEGs whose IDs are in vegIDs.
	 */
	public static Set<VirtualEntityGroup> subsetByVEGIDs(Set<VirtualEntityID> vegIDs, Set<VirtualEntityGroup> vegs) {
		Set<VirtualEntityGroup> retSet = new HashSet<VirtualEntityGroup>();
		for (VirtualEntityGroup veg : vegs) {
			if (vegIDs.contains(veg.getID())) {
				retSet.add(veg);
			}
		}
		return retSet;
	}

	/**
	 * Returns the maximum capacity (per resource type) of the specified set of
	 * PEs.
	 * 
	 * @param peSet
	 *            The set of PEs
	 * @return The maximum per resource type capacity of the specified PEs.
	 */
	public static ResourceValues computeMaxCapacity(Set<PhysicalEntity> peSet) {
		// Starting from ZERO_RV means an empty peSet yields all zeros. setValue's result is
		// reassigned, so ZERO_RV itself is never updated here.
		ResourceValues maxCapacity = ResourceValues.ZERO_RV;
		// The maximum is taken per resource type, so the result may match no single PE. For
		// example, PEs with (cpu 4, mem 8) and (cpu 8, mem 4) give (cpu 8, mem 8).
		for (PhysicalEntity pe : peSet) {
			ResourceValues peCapacity = pe.getTotalCapacity();
			for (ResourceType rt : ResourceType.values()) {
				Long rc = peCapacity.getValue(rt);
				if (rc > maxCapacity.getValue(rt)) {
					maxCapacity = maxCapacity.setValue(rt, rc);
				}
			}
		}
		return maxCapacity;
	}

	/**
	 * Check whether or not the virtual servers in the process of being deployed
	 * are non-encapsulated
	 * 
	 * @param env
	 *            The environment
	 * @param ves
	 *            The virtual servers being deployed
	 * @return True if all of the deployed VSs are non-encapsulated
	 */
	public static boolean isOnlyUnEncapsulated(Environment env, Set<VirtualEntityID> ves) {
		VirtualConfiguration conf = env.getVirtualConfiguration();
		for (VirtualEntityID vsID : ves) {
			// Every ID must resolve to a VE in the configuration. An empty set returns true.
			if (conf.getVE(vsID).getIsEncapsulated()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Return an advice element set that contains advice elements relevant to
	 * the passed placements.
	 * 
	 * @param ar
	 *            The advice repository
	 * @param curEnv
	 *            Current problem environment, holding the current placement
	 * @param targetPl
	 *            Target placement
	 * @return Filtered set of advice elements including only ones that pertain
	 *         to the components that differ between the current placement and
	 *         targetPl
	 */
	public static Set<AdviceElement> computeAESubset(AdviceRepository ar, Environment curEnv, Placement targetPl) {
		/*
		 * To improve performance recurating the advice set includes snipping
		 * the advice elements as follows: - include only the VEs that have a
		 * different placement in targetPl than in curPl or are only in targetPl
		 */

		/*
		 * - include only advice elements that apply to these VEs and those that
		 * apply to the target host in targetPl
		 */

		Set<PhysicalEntityID> peSubset = new HashSet<PhysicalEntityID>();
		Set<VirtualEntityID> veSubset = new HashSet<VirtualEntityID>();
		// For each VE placed in targetPl, if it is not placed on the same PE in
		// curPl or is not placed in curPl, add it to the reduced set of VES
		Placement currentPl = curEnv.getPlacement();
		for (PlacementElement nextTargetPel : targetPl.getPlacementElements()) {
			VirtualEntityID nextVeID = nextTargetPel.getVEID();
			PhysicalEntityID nextTargetPeId = nextTargetPel.getPEID();
			PlacementElement nextCurrentPel = currentPl.getVEPlacementElement(nextVeID);
			// A VE stays out of the subset only when it keeps the same PE and no resource of its
			// allocation rises. A move, a new placement, or any increase adds it. A lowered
			// allocation on the same PE does not.
			if (nextCurrentPel != null && nextTargetPeId.equals(nextCurrentPel.getPEID()))
				if (!oneResourceHasIncreasedRequiredLevel(nextCurrentPel, nextTargetPel))
					continue;
			veSubset.add(nextVeID);

			// If this is a new PE, add it to a set of hosts and add the current
			// resident set
			// of VEs to the VE list.
			if (peSubset.add(nextTargetPeId)) {
				veSubset.addAll(placedVEsOf(targetPl, nextTargetPeId));
			} // end if
		} // end for
		// The result is the union of advice for the touched PEs and advice for the selected VEs.
		// The set returned by the first call is extended in place, so it must be mutable.
		Set<AdviceElement> returnSet = ar.getAdviceElements(null, null, peSubset, null, null);
		returnSet.addAll(ar.getAdviceElements(null, veSubset, null, null, null));
		return returnSet;
	}

	// Returns true if the target allocation requires more of at least one
	// resource than the current allocation.
	private static boolean oneResourceHasIncreasedRequiredLevel(PlacementElement curPel, PlacementElement targetPel) {
		// Both elements must describe the same VE, because comparing allocations of different VEs
		// is meaningless here.
		if (!curPel.getVEID().equals(targetPel.getVEID()))
			throw new RuntimeException(" Invalid parameters: the VEIDs are not equal! curPel=" + curPel + " targetPel="
					+ targetPel);
		return (!curPel.getAllocation().noLowerThan(targetPel.getAllocation()));
	}

	/**
	 * Return the ids of the passed VEs
	 * 
	 * @param ves
	 *            VirtualEntitySet
	 * @return Set<VirtualEntityID>
	 */
	public static Set<VirtualEntityID> VesToVEIDs(Set<VirtualEntity> ves) {
		Set<VirtualEntityID> veIDSet = new HashSet<VirtualEntityID>();
		for (VirtualEntity nextVe : ves) {
			veIDSet.add((VirtualEntityID) nextVe.getID());
		}
		return veIDSet;
	}

	/**
	 * Given a set of Host ids return the corresponding set of VE Ids resident
	 * on them
	 * 
	 * @param pl
	 *            The placement
	 * @param peIdSet
	 *            The host ID set
	 * @return Set of VEIDs resident on the hosts
	 */
	public static Set<VirtualEntityID> getVeIdResidentSet(Placement pl, Set<PhysicalEntityID> peIdSet) {
		Set<VirtualEntityID> residentSet = new HashSet<VirtualEntityID>();
		// Hosts without VEs contribute nothing, and a VE appears once even if it is listed under
		// several hosts.
		for (PhysicalEntityID nextHost : peIdSet) {
			residentSet.addAll(placedVEsOf(pl, nextHost));
		}
		return residentSet;
	}

	/**
	 * 
	 * Given an InvalidPlacementException, build a set of the placement related
	 * violations. This set will contain the violations whose AEs are considered
	 * to be placement related.
	 * 
	 * 
	 * @param ipe
	 *            The invalid placement exception
	 * @return Set<AdviceElementViolation>
	 */
	public static Set<AdviceElementViolation> getPlacementViolations(InvalidPlacementException ipe) {
		Set<AdviceElementViolation> placementViolations = new HashSet<AdviceElementViolation>();
		Set<AdviceElementViolation> hardViolations = ipe.getAEHardViolations();
		// Only hard violations whose AE is a PlaceVirtualEntityAdviceElement are kept.
		for (AdviceElementViolation nextViolation : hardViolations) {
			AdviceElement ae = nextViolation.getViolatedAdviceElement();
			if (ae instanceof PlaceVirtualEntityAdviceElement) {
				placementViolations.add(nextViolation);
			}
		}

		return placementViolations;
	}

	/**
	 * 
	 * Given an InvalidPlacementException, build a set of the placement related
	 * violated AEs. This set will contain the AEs that are considered to be
	 * placement related.
	 * 
	 * 
	 * @param ipe
	 *            The invalid placement exception
	 * @return Set<AdviceElement>
	 */
	public static Set<AdviceElement> getPlacementViolationSet(InvalidPlacementException ipe) {
		Set<AdviceElement> placementAes = new HashSet<AdviceElement>();
		Set<AdviceElementViolation> hardViolations = ipe.getAEHardViolations();
		// Only hard violations are examined; soft violations never reach this set.
		for (AdviceElementViolation nextViolation : hardViolations) {
			AdviceElement ae = nextViolation.getViolatedAdviceElement();
			if (ae instanceof PlaceVirtualEntityAdviceElement) {

				// Several violations of the same AE collapse into one entry, so the set size
				// counts distinct AEs, not violations.
				placementAes.add(ae);
			}
		}

		return placementAes;
	}

	/**
	 * Given a set of AdviceElementViolation objects build and return a set of
	 * VEIDs corresponding to the VE objects whose initial placement is
	 * violating one of the placement AEs
	 * 
	 * @param aeViolations
	 *            Set<AdviceElementViolation>
	 * @return Set<VirtualEntityID>
	 */
	public static Set<VirtualEntityID> getPlacementViolatingVeIds(Set<AdviceElementViolation> aeViolations) {
		Set<VirtualEntityID> theVeids = new HashSet<VirtualEntityID>();
		for (AdviceElementViolation nextViol : aeViolations) {
			AdviceElement nextAe = nextViol.getViolatedAdviceElement();
			// Only placement AEs contribute, and every VE each such AE names is added, not just
			// one.
			if (nextAe instanceof PlaceVirtualEntityAdviceElement) {
				theVeids.addAll(nextAe.getVirtualEntityIDs());
			} // end if a placement advice element

		} // end for each violation
		return theVeids;
	}

	/**
	 * This returns the number of distinct violated placement AEs, not the number of violation
	 * objects.
	 */
	public static int getPlacementViolationSize(InvalidPlacementException ipe) {
		return getPlacementViolationSet(ipe).size();
	}

	/**
	 * 
	 * Builds a map with the mapping between placed and reserved Virutal Entities
	 * (or vice versa).
	 * 
	 * @param env
	 *            Environment
	 * @param resilientScope
	 *            Set<VirtualEntityID>
	 * @param realToReserved
	 *            boolean
	 * @return Map<VirtualEntityID, VirtualEntityID>
	 */
	public static Map<VirtualEntityID, VirtualEntityID> buildReservationAssociationMap(Environment env,
			Set<VirtualEntityID> resilientScope, boolean realToReserved) {

		// Map VEID -> VEID
		Map<VirtualEntityID, VirtualEntityID> theMap = new HashMap<VirtualEntityID, VirtualEntityID>();
		VirtualConfiguration vc = env.getVirtualConfiguration();
		// walk through the VEs
		for (VirtualEntity nextReservedVe : vc.getAllVEs()) {
			// find all the ReservedVirtualEntity objects
			if (nextReservedVe instanceof ReservedVirtualEntity) {
				VirtualEntityID originalVeId = (VirtualEntityID) ((ReservedVirtualEntity) nextReservedVe)
						.getOriginalVE().getID();
				// Reserved VEs whose original is outside resilientScope are skipped, and
				// resilientScope must be non-null.
				if (originalVeId != null && resilientScope.contains(originalVeId)) {
					// If two reserved VEs share one original, the later one overwrites the earlier
					// entry in the real-to-reserved direction.
					if (realToReserved) {
						theMap.put(originalVeId, (VirtualEntityID) nextReservedVe.getID());
					} else {
						theMap.put((VirtualEntityID) nextReservedVe.getID(), originalVeId);
					}
				} // end if
			}// end if
		} // end for

		return theMap;
	}// end method buildReservationAssociationMap

}
