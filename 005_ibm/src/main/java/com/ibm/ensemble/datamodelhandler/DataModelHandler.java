/*
 * Keeps the stored data model in step with plan execution by writing each virtual entity's new
 * host and state once a step has run. Of the plan and step callbacks, only four do work:
 * postCreateStep updates the VS record inside its VSC from the deploy context and saves it,
 * postRelocateStep and postRemoteRestartStep store the VE's new host id, and postRemovePlan
 * deletes the VSC for the removed group. Every other callback has an empty body. Those four
 * persist changes through the static dataModelProvider or the DummyDB and VSC repository services,
 * and report failures as HandlerException, or as RuntimeException in the two host-update
 * callbacks.
 */
package com.ibm.ensemble.datamodelhandler;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoteRestartVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoveVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnplaceVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnEncapsulateVEOperation;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.common.datamodelhandler.pubint.IDataModelHandler;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.handler.CommonHandlerBase;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.handler.StepInfo;
import com.ibm.ensemble.common.handler.StepStatus;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.IVSCRepositoryService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.test.DummyDB;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class DataModelHandler extends CommonHandlerBase  implements RegisteredDomainService, IDataModelHandler {

    /**
     * CLASSNAME prefixes each METHOD string used in log lines and exception messages.
     */
    static final Class<DataModelHandler> sCLASS = DataModelHandler.class;
    static final String CLASSNAME = sCLASS.getSimpleName();
 
    // Standard JDK Logger methods are used
    static Logger sLOGGER = Logger.getLogger("vsilogger");

    /**
     * Returned by getHandlerId and so carried in every HandlerException this class builds.
     */
    private static final String HANDLER_ID = "DataModelHandler";
        
    /**
     * Fetched once when the class loads and shared by all instances; the relocate, remote-restart
     * and remove-plan callbacks write through it.
     */
    private static IDataModelService dataModelProvider = ServicesFactory.getDataModelService();
	
	/**
	 * Runs after a create step: reads the VS from the group's VSC record, caps its MPIO demand to
	 * the target host, sets its started or stopped state and host id, then saves it with
	 * DummyDB.createOrModifyVSC.
	 */
	public void postCreateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			CreateVEOperation op) throws HandlerException {
	    // The thread name is included so that log lines from steps running at the same time can be
	    // told apart.
	    String METHOD = CLASSNAME + ".postCreateStep thread=" + Thread.currentThread().getName();
	    sLOGGER.info(METHOD + " veid=" + veid);
        // Retrieve the VSCInfo: get docId for get call from deploy context 
	    StepInfo stepInfo = op.getStepInfo();
	    // The plan context must be a DeployContext, since the VSG id and job context needed below
	    // are read from it.
	    Plan thePlan = op.getContainingPlan();
	    
	    // Job context: 
        DeployContext deployCtx = (DeployContext) thePlan.getContext();
        IJobContext jobContext = deployCtx.getJobContext();       	    	    

	    // Only a COMPLETE_OK operation changes stored data; any other status is only logged, and
	    // that logged status comes from the step info rather than the operation.
	    if (op.getStatus() == Operation.OperationStatus.COMPLETE_OK) {
	        // Get the VS and update its stored state
            PhysicalEntityID peId = op.getTargetPEID();
	        // retrieveVscInfo either returns a non-null record or throws, so beanVscInfo can be
	        // dereferenced without a check.
	        VSCInfo beanVscInfo = retrieveVscInfo(jobContext, deployCtx);
            // The VS is looked up by the string form of veid within the group's VSC record.
            VSInfo vsInfo = beanVscInfo.getVS(veid.toString());
            // set effective mpio demand, capped by the host's MPIO count
            HSInfo hsInfo = (HSInfo) environment.getPhysicalConfiguration().getPE(targetPEID);
            // Demand is lowered to the host's SCSI MPIO count only when both values are set; for
            // example, a host count of 2 and a demand of 4 give 2, while a demand of 1 stays 1.
            if ((hsInfo.getScsiMPIOCount() != null) && (vsInfo.getScsiMpioDemand() != null)) {
                vsInfo.setScsiMpioDemand(
                        Math.min(hsInfo.getScsiMPIOCount(), vsInfo.getScsiMpioDemand())
                );
            }

            // set VS State based on the invocation qualifier of this job
        	HashSet<IJob.InvocationQualifier> qualifiers = (HashSet<IJob.InvocationQualifier>) jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);
	       // A job invoked with AUTO_START leaves the VS recorded as started; any other qualifier
	       // set records it as stopped.
	       if(qualifiers.contains(IJob.InvocationQualifier.AUTO_START)){
	            vsInfo.setVsState(IPlacementService.VsOperationalState.VSC_STATE_STARTED);
	        } else{
	            vsInfo.setVsState(IPlacementService.VsOperationalState.VSC_STATE_STOPPED);	    	
	        } 
	        // The host id comes from the operation's own target PEID, while the MPIO cap above
	        // used the targetPEID parameter.
	        vsInfo.setHsId(peId.toString());
	        try {
	            DummyDB.createOrModifyVSC(thePlan.getContext().getEnsembleId(), jobContext, deployCtx, vsInfo);
            } 
	        catch (DataModelException e) {  
	            // Save failures become a FAILED_SAFE HandlerException at the POST_STEP point,
	            // logged with throwing() before being rethrown.
	            HandlerException thrown = new HandlerException(
	                    this.getHandlerId(),
	                    PivotException.ExecutionPoint.POST_STEP,
	                    StepStatus.FAILED_SAFE,
	                    METHOD + " problem while invoking createOrModifyVSC for " + deployCtx.getVsgId() + " vsid =" + veid,
	                    e
	            );
	            sLOGGER.throwing(CLASSNAME, METHOD, thrown);
	            throw thrown;
	        }
	    } // if () step completed
	    else
	        sLOGGER.info(METHOD + " bad step status " + stepInfo.getStatus());
	}

    /**
     * Get the VSC Info record for the VSG of the given deploy context from the VSC repository.
     * 
     * @param jobContext the job context to query with
     * @param deployCtx the deploy context supplying the VSG id
     * @return the VSC info, never null
     * @throws HandlerException if the repository fails or returns no VSC info
     */
    private VSCInfo retrieveVscInfo(IJobContext jobContext, DeployContext deployCtx) throws HandlerException {
        // Reads the VSC record for the deploy context's VSG id; a repository failure or a null
        // result both become a FAILED_SAFE HandlerException at POST_STEP, so the caller never sees
        // null.
        String METHOD = CLASSNAME + ".retrieveVscInfo thread=" + Thread.currentThread().getName();
        VSCInfo beanVscInfo;
        try {
            // The repository service is fetched on each call rather than held in a field like
            // dataModelProvider.
            IVSCRepositoryService vscRepositoryService = ServicesFactory.getVSCRepositoryService();
            beanVscInfo = vscRepositoryService.getVSCInfo(jobContext, deployCtx.getVsgId());
        } 
        catch (DataModelException e) {  
            HandlerException thrown = new HandlerException(
                    this.getHandlerId(),
                    PivotException.ExecutionPoint.POST_STEP,
                    StepStatus.FAILED_SAFE,
                    METHOD + " problem while invoking the VSC repository for " + deployCtx.getVsgId(),
                    e
            );
            sLOGGER.throwing(CLASSNAME, METHOD, thrown);
            throw thrown;
        }
        // A null result is treated the same way as a repository failure, so postCreateStep can use
        // the record directly.
        if (beanVscInfo == null) {
            HandlerException thrown = new HandlerException(
                    this.getHandlerId(),
                    PivotException.ExecutionPoint.POST_STEP,
                    StepStatus.FAILED_SAFE,
                    METHOD + " null retrieved VSC info " + deployCtx.getVsgId()
                    );
            sLOGGER.throwing(CLASSNAME, METHOD, thrown);
            throw thrown;
        }
        return beanVscInfo;
    }

    /**
     * Records the relocated VE's new host: the VE from the environment must be a VSInfo, its host
     * id is set to targetPEID and it is stored with an UPDATE operation.
     */
    public void postRelocateStep(Environment environment, VirtualEntityID veid,
            PhysicalEntityID targetPEID,
            ResourceValues allocation,
            RelocateVEOperation op) 
    throws HandlerException {
        try {
            VSInfo vsInfo = (VSInfo) environment.getVirtualConfiguration().getVE(veid);
            vsInfo.setHsId(targetPEID.toString());
            dataModelProvider.updateVS(op.getContainingPlan().getContext().getJobContext(), vsInfo, DMStoreOperation.UPDATE);
        } catch (DataModelException e) {
            // A DataModelException leaves as an unchecked RuntimeException rather than a
            // HandlerException.
            throw new RuntimeException(e);
        }
    }


    /**
     * Deletes the whole VSC for vsgId in the plan's ensemble once removal finishes; any exception
     * becomes a FAILED_SAFE HandlerException at POST_PLAN with a blank message and the original
     * cause attached.
     */
    public void postRemovePlan(String vsgId, Plan thePlan) throws HandlerException {
        try {
            dataModelProvider.deleteVSC(thePlan.getContext().getJobContext(), thePlan.getContext().getEnsembleId(), vsgId);
        } catch (Exception e) {
            throw new HandlerException(getHandlerId(), PivotException.ExecutionPoint.POST_PLAN, StepStatus.FAILED_SAFE, " ", e);
    }        
    }

	/**
	 * Has an empty body; per-VE removal changes nothing here, since the VSC record is deleted once
	 * per plan in postRemovePlan.
	 */
	public void postRemoveStep(Environment environment, VirtualEntityID veid, RemoveVEOperation nextOp) throws HandlerException {
	    
	}
	
	/**
	 * This callback and the pre- callbacks that follow have empty bodies and throw nothing, so
	 * they never stop a step or plan from going ahead.
	 */
	public void preCreateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			CreateVEOperation op) throws HandlerException {
		
	}

	public void preDeployPlan(String vsgId, Plan thePlan)
			throws HandlerException {
	}

	public void preOptimizationPlan(Plan thePlan) throws HandlerException {
		
	}

	public void preRelocateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			RelocateVEOperation op) throws HandlerException {
		
	}

	public void preRemovePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		
	}

	public void preRemoveStep(Environment environment, VirtualEntityID veid,
			UnplaceVEOperation op) throws HandlerException {
		
	}

    /**
     * The same id is passed as the first argument of each HandlerException built here.
     */
    @Override
    public String getHandlerId() {
        return HANDLER_ID;
    }

    @Override
    public RegisteredAdvisor asAdvisor() {
        // Returning null means this domain service offers no advisor role.
        return null;
    }

    @Override
    public RegisteredHandler asHandler() {
        // The only role this service provides is the handler, which is this same instance.
        return this;
    }

    @Override
    public RegisteredOperationFilter asOperationFilter() {
        // Returning null means no operation filter is provided.
        return null;
    }

	public void preUrgentEvacPlan(Plan thePlan) throws HandlerException {
	}

	public void postDeployPlan(String vsgId, Plan thePlan)
			throws HandlerException {
		
	}

	public void postOptimizationPlan(Plan thePlan) throws HandlerException {
		
	}

	public void postStateChangePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		
	}

	public void postUrgentEvacPlan(Plan thePlan) throws HandlerException {
		
	}

	public void preStateChangePlan(String vsgId,
			IPlacementService.VsOperationalState assumedCurrentState,
			IPlacementService.VsOperationalState targetState, Plan thePlan)
			throws HandlerException {
		
	}

	/**
	 * The recover- callbacks have empty bodies, so failed steps and plans are not rolled back in
	 * the data model by this handler.
	 */
	public void recoverCreateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			CreateVEOperation op, List<PivotExecutionException> causes)
			throws HandlerException {
		
	}

	public void recoverDeployPlan(String vsgId, Plan thePlan)
			throws HandlerException {
		
	}

	public void recoverOptimizationPlan(Plan thePlan) throws HandlerException {
		
	}

	public void recoverRelocateStep(Environment environment,
			VirtualEntityID veid, PhysicalEntityID targetPEID,
			ResourceValues allocation, RelocateVEOperation op,
			List<PivotExecutionException> causes) throws HandlerException {
		
	}

	public void recoverRemovePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		
	}

	public void recoverRemoveStep(Environment environment, VirtualEntityID veid,
			RemoveVEOperation op, List<PivotExecutionException> causes)
			throws HandlerException {
		
	}

	public void recoverStateChangePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		
	}

	public void recoverUrgentEvacPlan(Plan thePlan) throws HandlerException {
		
	}

	/**
	 * The result- callbacks ignore the target environment they are given and change nothing.
	 */
	public void resultCreateStep(Environment targetEnvironment,
			VirtualEntityID sourceVeID, PhysicalEntityID targetPEID,
			ResourceValues allocation, CreateVEOperation createVEOperation) {
		
	}

	public void resultDeployPlan(String vsgId, Plan thePlan) {
		
	}

	public void resultOptimizationPlan(Plan thePlan) {
		
	}

	public void resultRelocateStep(Environment targetEnvironment,
			VirtualEntityID sourceVeID, PhysicalEntityID targetPEID,
			ResourceValues allocation, RelocateVEOperation relocateVEOperation) {
		
	}

	public void resultRemovePlan(String vsgId, Plan thePlan) {
		
	}

	public void resultRemoveStep(Environment targetEnvironment,
			VirtualEntityID sourceVeID, RemoveVEOperation removeVEOperation) {
		
	}

	public void resultStateChangePlan(String vsgId, Plan thePlan) {
		
	}

	public void resultUrgentEvacPlan(Plan thePlan) {
		
	}

	/**
	 * Has an empty body; the causes vector is ignored.
	 */
	public void stepRecover(Operation nextOp, Vector<PivotExecutionException> causes)
			throws HandlerException {
		
	}
	
	

    /**
     * The un-encapsulate callbacks all have empty bodies, so un-encapsulating a VE leaves its
     * stored record unchanged.
     */
    @Override
    public void postUnEncapsulateStep(Environment environment, VirtualEntityID veid,
            UnEncapsulateVEOperation unEncapsulateVEOperation) {
        
    }

    @Override
    public void preUnEncapsulateStep(Environment environment, VirtualEntityID veid,
            UnEncapsulateVEOperation unEncapsulateVEOperation) {
        
    }

    @Override
    public void recoverUnEncapsulateStep(Environment environment, VirtualEntityID veid,
            UnEncapsulateVEOperation unEncapsulateVEOperation, List<PivotExecutionException> causes) {
        
    }

    @Override
    public void resultUnEncapsulateStep(Environment editableEnvironment,
            VirtualEntityID sourceVeID,
            UnEncapsulateVEOperation unEncapsulateVEOperation) {
        
    }
	
    /**
     * Mirrors postRelocateStep: after a remote restart, the VE's host id becomes targetPEID and
     * the VS is stored with UPDATE.
     */
    @Override
    public void postRemoteRestartStep(Environment environment, VirtualEntityID veid,
            PhysicalEntityID targetPEID, ResourceValues allocation,
            RemoteRestartVEOperation op) throws HandlerException {
        try {
            VSInfo vsInfo = (VSInfo) environment.getVirtualConfiguration().getVE(veid);
            vsInfo.setHsId(targetPEID.toString());
            dataModelProvider.updateVS(op.getContainingPlan().getContext().getJobContext(), vsInfo, DMStoreOperation.UPDATE);
        } catch (DataModelException e) {
            // As in postRelocateStep, a storage failure escapes as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Has an empty body; nothing is checked before a remote restart.
     */
    @Override
    public void preRemoteRestartStep(Environment environment, VirtualEntityID veid,
            PhysicalEntityID targetPEID, ResourceValues allocation,
            RemoteRestartVEOperation op) throws HandlerException {
        
    }

    @Override
    public void recoverRemoteRestartStep(Environment environment, VirtualEntityID veid,
            PhysicalEntityID targetPEID, ResourceValues allocation,
            RemoteRestartVEOperation op, List<PivotExecutionException> causes)
            throws HandlerException {
        
    }

    @Override
    public void resultRemoteRestartStep(Environment targetEnvironment, VirtualEntityID sourceVeID,
            PhysicalEntityID targetPEID, ResourceValues allocation,
            RemoteRestartVEOperation op) {
        
    }

    /**
     * The handler declares itself applicable whatever job context is passed, so it is called for
     * every job.
     */
    @Override
    public RegisteredDomainApplicability getHandlerApplicability(IJobContext context) {
        return RegisteredDomainApplicability.IS_APPLICABLE;
    }

}
