/*
 * Projects the effect of planning operations onto an EnsembleInfo by changing its virtual
 * configuration and its placement in place. applyOperationImpact and applyWorstCaseOperationImpact
 * both dispatch on the operation's type to private apply methods. Those methods read the VE id,
 * the target PE id and sometimes an allocation from the operation's parameters. The normal path
 * moves a VE's placement element to the target, while the worst-case path clones the VE and places
 * the clone, so both placements count. All state comes through the superclass getters, cast to
 * their projectable forms, so the superclass must hold projectable implementations or the casts
 * throw ClassCastException.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.PlanCoverage;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.avsm.planning.operation.common.iface.ReallocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoteRestartVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoveVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnEncapsulateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnplaceVEOperation;
import com.ibm.ensemble.common.exceptions.StaleOperationException;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ProjectablePhysicalConfiguration;
import com.ibm.vrps.iface.ProjectablePlacement;
import com.ibm.vrps.iface.ProjectableVirtualConfiguration;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.iface.WorstCaseOperationException;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.util.EnvUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * A projectable version of EnsembleInfo.
 * 
 * 
 */
public class ProjectableEnsembleInfo extends EnsembleInfo implements
		ProjectableEnvironment {
	/**
	 * Used only to derive CLASSNAME, which prefixes the method names in log and exception
	 * messages.
	 */
	@SuppressWarnings("rawtypes")
	private static final Class sCLASS = ProjectableEnsembleInfo.class;
	private static final String CLASSNAME = sCLASS.getSimpleName();
	private static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	/**
	 * Builds the projectable view through the EnsembleInfo constructor that takes another
	 * instance.
	 */
	public ProjectableEnsembleInfo(EnsembleInfo from){
		super(from);
	}
	
	/**
	 * Narrows the superclass result by cast; the same holds for the physical configuration and
	 * placement getters below.
	 */
	@Override
	public ProjectableVirtualConfiguration getVirtualConfiguration(){
		return (ProjectableVirtualConfiguration) super.getVirtualConfiguration();
	}
	
	@Override
	public ProjectablePhysicalConfiguration getPhysicalConfiguration(){
		return (ProjectablePhysicalConfiguration) super.getPhysicalConfiguration();
	}
	
	@Override
	public ProjectablePlacement getProjectablePlacement() {
		return (ProjectablePlacement) super.getPlacement();
	}
	
	/**
	 * The first matching instanceof test wins, and both restart and relocate operations use plain
	 * relocation. Removal is recognised here as UnplaceVEOperation, and any other type throws
	 * RuntimeException.
	 */
	@Override
	public void applyOperationImpact(Operation theOp) throws StaleOperationException {
		final String METHOD = CLASSNAME+".applyOperationImpact";
		
		if (theOp instanceof CreateVEOperation) {
			applyCreation(theOp);
		} else if (theOp instanceof ReallocateVEOperation) {
			applyReallocation(theOp, false);
		} else if (theOp instanceof RemoteRestartVEOperation) {
			applyRelocation(theOp);
		} else if (theOp instanceof RelocateVEOperation) {
			applyRelocation(theOp);
		} else if (theOp instanceof UnEncapsulateVEOperation) {
			applyUnencapsulate(theOp);
		} else if (theOp instanceof UnplaceVEOperation) {
			applyRemove(theOp);
		} else{
			throw new RuntimeException(METHOD+" unexpected type of operation! "+ theOp);
		}
	}

	/**
	 * Removes the VE and then its placement element, each only if still present, so projecting the
	 * same removal twice leaves nothing to do and raises no error.
	 */
	private void applyRemove(Operation nextOp) throws StaleOperationException {
		VirtualEntityID veId = (VirtualEntityID) nextOp
		.getParam(ParamNames.VEID_PARAM).getValue();
		final PlacementElement pe;
		ProjectableVirtualConfiguration vConf = getVirtualConfiguration();
		final VirtualEntity theVe;
		ProjectablePlacement pp = getProjectablePlacement();
		
		theVe = vConf.getVE(veId);
		if (theVe != null) {
			// projected environment still has this VE. Remove it.
			try {
				// The VE was just found, so a not-exists error here is swallowed.
				vConf.removeVirtualEntity(theVe, true);
			} catch (ElementDoesNotExistException e) {
				//do nothing, we already check that is what we want.
			}
		}
		
		pe= pp.getVEPlacementElement(veId);
		if (pe != null) {
			try {
				// The element was just looked up, so a not-exists error is treated as an internal
				// failure and rethrown unchecked.
				pp.removePlacementElement(pe, true);
			} catch (ElementDoesNotExistException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private void applyUnencapsulate(Operation theOp) {
	}

	/**
	 * Perform "normal" relocation, where the VE's VSInfo instance remains the same, and we just change it's location
	 * 
	 * @param theOp
	 */
	private void applyRelocation(Operation theOp) {
		PhysicalEntityID targetPeId = 
			(PhysicalEntityID) theOp.getParam(ParamNames.TRG_PE_PARAM).getValue();
		VirtualEntityID veID =
			(VirtualEntityID) theOp.getParam(ParamNames.VEID_PARAM).getValue();

		ProjectablePlacement pp = getProjectablePlacement();
		PlacementElement currPEL = pp.getVEPlacementElement(veID);
		// Nothing changes when the VE has no placement element or already sits on the target.
		if ((currPEL!=null) && (!currPEL.getPEID().equals(targetPeId))) {
			// just remove the PEL from its current placement
			ResourceValues resources = currPEL.getAllocation();
			try {
				pp.removePlacementElement(currPEL, true);
			} catch (ElementDoesNotExistException e) {
				//we already checked to make sure it exists ... do nothing!
			}
			addTargetPEL(pp, targetPeId, resources, veID);
		}

	}

	/**
	 * Perform worst case relocation, which involves "cloning" the VSInfo representing the VE, and relocating the clone.
	 * 
	 * @param theOp
	 */
	private void applyWorstCaseRelocation(Operation theOp) {
		PhysicalEntityID targetPeId = 
			(PhysicalEntityID) theOp.getParam(ParamNames.TRG_PE_PARAM).getValue();
		VirtualEntityID veID =
			(VirtualEntityID) theOp.getParam(ParamNames.VEID_PARAM).getValue();

		ProjectablePlacement pp = getProjectablePlacement();
		ProjectableVirtualConfiguration pvc = getVirtualConfiguration();
		VirtualEntity theVeToBeRelocated = pvc.getVE(veID);
		PlacementElement currPEL = pp.getVEPlacementElement(veID);
		if ((currPEL!=null) && (!currPEL.getPEID().equals(targetPeId))) {
			// clone the VE to be relocated, because we're doing a worst-case
			// operation and need to project "wasted" space
			
			VirtualEntity clonedVe = pvc.cloneVirtualEntity(theVeToBeRelocated, targetPeId.toString());
			try {
				// The clone is registered both as a VE and as a member of its containing group,
				// and the group is then re-added with the flag set to true.
				pvc.addVirtualEntity(clonedVe, false);

				VirtualEntityID vscId = clonedVe.getContainingGroupID();
				VirtualEntityGroup veg = pvc.getVEGroup(vscId);
				((VSCInfo)veg).addVS((VSInfo)clonedVe);
				pvc.addVirtualEntityGroup(veg, true);
			} catch (ElementAlreadyExistsException e) {
				//Should never happen...
				throw new RuntimeException(" Clone already added!", e);
			}
			
			// place the clone on the target with the current allocation; the original PEL stays
			ResourceValues resources = currPEL.getAllocation();
			addTargetPEL(pp, targetPeId, resources, (VirtualEntityID) clonedVe.getID());
		}

	}

	/**
	 * Builds the element as an inner instance of EnsembleInfo.PlacementImpl, so pp must be that
	 * implementation. The target id is wrapped in an SAPhysicalEntityID.
	 */
	private void addTargetPEL(ProjectablePlacement pp,
			PhysicalEntityID targetPeId, ResourceValues resources,
			VirtualEntityID veID) {
		EnsembleInfo.PlacementImpl.PlacementElementImpl targetPEL =
			((EnsembleInfo.PlacementImpl)pp).new PlacementElementImpl();
		targetPEL.peID = new SAPhysicalEntityID(targetPeId);
		targetPEL.veID = veID;
		targetPEL.rValues = resources;
		try {
			// If an element with the same identity already exists, the exception is ignored and
			// the existing element stays.
			pp.addPlacementElement(targetPEL, true);
		} catch (ElementAlreadyExistsException e) {
			// already checked, so just ignore
		}
	}

	private void applyReallocation(Operation theOp, boolean worstCase) {
	}

	/**
	 * First throws StaleOperationException if the target PE is gone. It then skips the projection
	 * when a VS with this originating id is already on a host. Otherwise it copies the matching VE
	 * from the plan's coverage, sets its host to the target, attaches it to its VSC and finally
	 * places it.
	 */
	private void applyCreation(Operation nextOp) throws StaleOperationException {
		final String METHOD = CLASSNAME+".applyCreation";
		PhysicalEntityID targetPeId = 
			(PhysicalEntityID) nextOp.getParam(ParamNames.TRG_PE_PARAM).getValue();
		VirtualEntityID opVeId =
			(VirtualEntityID) nextOp.getParam(ParamNames.VEID_PARAM).getValue();
		ResourceValues resources = 
			(ResourceValues) nextOp.getParam(ParamNames.ALLOC_PARAM).getValue();
		
		PlanCoverage coverage = nextOp.getContainingPlan().getPlanCoverage();
		ProjectablePhysicalConfiguration pConf = getPhysicalConfiguration();
		ProjectableVirtualConfiguration vConf = getVirtualConfiguration();
		ProjectablePlacement pp = getProjectablePlacement();
		
		// if we get here expecting a physical entity to exist but it's not
		// there, then we should throw a stale operation exception!
		if (pConf.getPE(targetPeId) == null) {
			throw new StaleOperationException(nextOp, StaleOperationException.StalenessReason.TARGET_HOST_REMOVED);
		}
		
		boolean veExists = false;

		// Every VE is cast to VSInfo, so the virtual configuration must hold only VSInfo
		// instances.
		for (VirtualEntity existingVe: vConf.getAllVEs()) {
			VSInfo vsInfo = (VSInfo) existingVe;
			String originatingId = vsInfo.getVsOriginatingId();
			// A VS whose host id is the "Not allocated to any host for now" sentinel does not
			// count as existing, even if its originating id matches.
			if (!vsInfo.getHsId().equals("Not allocated to any host for now") &&
					originatingId.equals(opVeId.toString())) {
				// VE already exists in environment
				veExists = true;
				sLOGGER.info("Not projecting the creation of VS "+opVeId+" (already exists in the environment as "+vsInfo.getVsId()+")");
				break;
			}
		}
		
		if (!veExists) {
			// VE does not already exist in the environment, so go ahead
			// and add it from the entities added by the containing plan.
			
			Set<VirtualEntity> addedVEs = coverage.getAddedVirtualEntities();
			for (VirtualEntity nextAddedVe : addedVEs) {
				VirtualEntityID nextAddedVeId = (VirtualEntityID)nextAddedVe.getID();
				if (nextAddedVeId.equals(opVeId)) {
					try {
						VSInfo vsInfo = getVS(opVeId.toString());
						// Projects a fresh copy only when no VS has this id or the existing one is
						// unallocated. A VS that is already placed ends the method without adding
						// a placement element.
						if (vsInfo == null || vsInfo.getHsId().equals("Not allocated to any host for now")) {
							vsInfo = new VSInfo((VSInfo)nextAddedVe);
							vsInfo.setHsId(targetPeId.toString());
							vConf.addVirtualEntity(vsInfo, true);
							VirtualEntityID vegID = vsInfo.getContainingGroupID();
							VSCInfo vscInfo = getVSC(vegID.toString());
							// When the VSC is not yet in the environment, it is rebuilt from the
							// coverage's added groups. For example, a group with members A, B and
							// C, created for B, excludes A and C, and B is then added at the end.
							if (vscInfo == null) {
								Set<VirtualEntityGroup> addedVEGs = coverage.getAddedVirtualEntityGroups();
								VirtualEntityGroup vsg = EnvUtil.getElementAtID(vegID, addedVEGs);
								if (vsg == null) {
									throw new RuntimeException("Missing vsg for "+nextAddedVe);
								}
								sLOGGER.info(METHOD+" vsg = "+vsg);
								Set<VirtualEntityID> excludedVSes = new HashSet<VirtualEntityID>();
								for (VirtualEntity ve: vsg.getVirtualEntities()) {
									if (!ve.getID().equals(opVeId)) {
										excludedVSes.add((VirtualEntityID)ve.getID());
									}
								}
								vscInfo = new VSCInfo((VSCInfo)vsg,excludedVSes);
								addVSC(vscInfo, false);
							}
							vscInfo.addVS(vsInfo);
						} else {
							// VS is already placed on a host; nothing to project
							return;
						}
					} catch (ElementAlreadyExistsException e) {
						throw new RuntimeException(e);
					}
				}
			}
			
			// If adding the Placement Element hits a problem, like the ID already
			// being used, it is ignored.
			
			addTargetPEL(pp, targetPeId, resources, opVeId);
		}
	}

	/**
	 * Same dispatch as applyOperationImpact, except that relocations use the cloning variant and
	 * removal operations are not projected. An UnplaceVEOperation reaches the final throw unless
	 * it is also one of the types tested here.
	 */
	@Override
	public void applyWorstCaseOperationImpact(Operation theOp)
			throws WorstCaseOperationException {
		final String METHOD = CLASSNAME+".applyWorstCaseOperationImpact";

		if (theOp instanceof CreateVEOperation) {
			try {
				applyCreation(theOp);
			} catch (StaleOperationException e) {
				// Worst-case callers cannot receive StaleOperationException, so a stale target
				// host surfaces as an unchecked exception.
				throw new RuntimeException("Should not have caught a StaleOperationException!",e);
			} 
		} else if (theOp instanceof ReallocateVEOperation) {
			applyReallocation(theOp, true);
		} else if (theOp instanceof RemoteRestartVEOperation) {
			applyWorstCaseRelocation(theOp);
		} else if (theOp instanceof RelocateVEOperation) {
			applyWorstCaseRelocation(theOp);
		} else if (theOp instanceof UnEncapsulateVEOperation) {
			applyUnencapsulate(theOp);
		} else if (theOp instanceof RemoveVEOperation) {
			// removal operations are not projected in the worst case
			return;
		} else{
			throw new RuntimeException(METHOD+" unexpected type of operation! "+ theOp);
		}
	}

}
