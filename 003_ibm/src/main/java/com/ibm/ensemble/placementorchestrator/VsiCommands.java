/*
 * Carries out placement commands on virtual servers: relocate, remote restart, create, delete,
 * unplace, unencapsulate, and a reallocate that does nothing. Each handler builds a description
 * string and calls the southbound service, or the data model service for unencapsulate. A
 * SouthBoundException is rewrapped as an OperationException bound to the operation returned by
 * getCurrentOperation(). Progress and failure text goes to both the logger and the flow reporter.
 * The two services and the reporter are set once in the constructor and are protected, so
 * subclasses can call them around the inherited handlers.
 */
package com.ibm.ensemble.placementorchestrator;

import com.ibm.avsm.commands.iface.OperationException;
import com.ibm.avsm.commands.impl.core.ReflectiveCommands;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.TaskFlowReporter;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;
import java.util.logging.Logger;

/**
 * Command processing for the Std VSI platform adapter.
 * 
 */
public class VsiCommands extends ReflectiveCommands {
	static final Class<VsiCommands> sCLASS = VsiCommands.class;
	/**
	 * Simple class name used as the prefix of every success and throwing log record written here.
	 */
	static final String CLASSNAME = sCLASS.getSimpleName();

	/**
	 * Static and protected, so subclasses write to this same "vsilogger.debug" logger.
	 */
	protected static Logger sLOGGER = Logger.getLogger( "vsilogger.debug" );
	protected ISouthBoundService sbProvider;
	protected IDataModelService dataModelProvider;
	protected TaskFlowReporter flowReporter;

	/**
	 * The reporter is fetched from result right away, so result must not be null; later calls to
	 * this object reuse that one reporter.
	 */
	public VsiCommands(IDataModelService dataModelProvider, ISouthBoundService southBoundServicesProvider, FlowResult result) {
		super();
		this.sbProvider = southBoundServicesProvider;
		this.dataModelProvider = dataModelProvider;
		flowReporter = result.getFlowReporter();
	}
	
	/**
	 * Initiate a relocation for a VE - relocate command.
	 * 
	 * @param env 
	 * @param veId 
	 * @param targetHsId 
	 * @param resVal 
	 * @throws DataModelException 
	 * @throws OperationException 
	 */
	public void relocateVE(IJobContext jobContext, Environment env, VirtualEntityID veId, PhysicalEntityID targetHsId, ResourceValues resVal)
			throws DataModelException, OperationException {
		final String METHOD = "relocateVE ";
		
		// String concatenation prints a null veId or targetHsId as "null" instead of failing, so
		// this header is written before any lookup can throw.
		String msg = "attempt to relocate VS " + veId + " to " + targetHsId;
		flowReporter.appendToMessageHeader(msg);
        sLOGGER.info(msg);
        
        // The entity is taken from the environment's live virtual configuration and cast to
        // VSInfo; a VE of any other type raises ClassCastException before any southbound call.
        VirtualEntity ve = env.getVirtualConfiguration().getVE(veId);
        VSInfo vsInfo = (VSInfo) ve;
        // True only when the recorded state equals VSC_STATE_STARTED; any other state, including a
        // null one, passes false.
        boolean vsRunning = ( vsInfo.getVsState() == IPlacementService.VsOperationalState.VSC_STATE_STARTED );
        
        String description =  
        		  " veId = " + ( (veId != null) ? veId.toString() : "null veId" )  +
        		  " targetHsId = " + ( (targetHsId != null) ? targetHsId.toString() : "null targetHsId" );

      
        try {
        	// Passes the current running flag together with the STARTED state constant, and
        	// targetHsId's string form as the destination host.
        	sbProvider.relocateVS(jobContext, env.getEnvironmentName(), veId.toString(), 
        				targetHsId.toString(), vsRunning, IPlacementService.VsOperationalState.VSC_STATE_STARTED);

        } catch (SouthBoundException e) {
			// Only southbound failures are converted; no failure text is added to the reporter
			// here, unlike createVE and removeVE.
			throw new OperationException(getCurrentOperation(),e);       	
        }

        // Reached only when relocateVS returned normally, so the success line never follows a
        // failure.
        String good = "Relocation success for " + description + "\n";
        flowReporter.appendToMessageHeader(good);
        sLOGGER.info(CLASSNAME + " " + METHOD + good);
        
	}
	
	/**
	 * Initiate a restart for a VE - restart command.
	 * 
	 * @param env 
	 * @param veId 
	 * @param targetHsId 
	 * @param resVal 
	 * @throws DataModelException 
	 * @throws OperationException 
	 */
	public void remoteRestartVE(IJobContext jobContext, Environment env, VirtualEntityID veId, PhysicalEntityID targetHsId, ResourceValues resVal)
			throws DataModelException, OperationException {
		final String METHOD = "remoteRestartVE ";
		
		String msg = "attempt to remotely restart VS " + veId + " to " + targetHsId;
		flowReporter.appendToMessageHeader(msg);
        sLOGGER.info(msg);
        
        String description =  
        		  " veId = " + ( (veId != null) ? veId.toString() : "null veId" )  +
        		  " targetHsId = " + ( (targetHsId != null) ? targetHsId.toString() : "null targetHsId" );

      
        try {
        	// Unlike relocateVE, the VS's current state is not read, and resVal is not used.
        	sbProvider.restartVS(jobContext, env.getEnvironmentName(), veId.toString(), targetHsId.toString());

        } catch (SouthBoundException e) {
			throw new OperationException(getCurrentOperation(),e);       	
        }

        String good = "Remote Restart success for " + description + "\n";
        flowReporter.appendToMessageHeader(good);
        sLOGGER.info(CLASSNAME + " " + METHOD + good);
        
	}
	

    /**
     * 
     * NOTE: reallocates are useless in the vsi world. This only logs a warning
     * and makes no changes.
     * 
     * @param env 
     * @param veId 
     * @param resVal 
     * @throws DataModelException 
     * @throws SouthBoundException 
     * @throws OperationException 
     */
    public void reallocateVE(IJobContext jobContext, Environment env, VirtualEntityID veId, 
    		ResourceValues resVal) throws DataModelException, SouthBoundException, OperationException {
    	
    	 // resVal and jobContext are ignored; nothing is sent to the southbound service and
    	 // nothing goes to the flow reporter.
    	 String warning = "WARNING: attempt to reallocate VS " + veId + 
    			 "  Reallocate operations are useless and should no longer be generated!\n"; 
    	
         // The warning text is written at INFO level, not WARNING.
         sLOGGER.info(warning);
    	
    }
    

    /**
     * @param env 
     * @param veId 
     * @param peId 
     * @param resVal 
     * @throws DataModelException 
     * @throws OperationException 
     */
    public void createVE(IJobContext jobContext, Environment env, VirtualEntityID veId, PhysicalEntityID peId, 
    		ResourceValues resVal) throws DataModelException, OperationException {
    	
    	final String METHOD = "createVE ";
    	
    	// note that the horizontal service id in the datamodel is same as the physical entity id in vrps
    	String hsId = peId.toString();
        
        String description = 
              " veId = " + ( (veId != null) ? veId.toString() : "null veId" )  +
              " peId = " + ( (peId != null) ? peId.toString() : "null peId" ) +
              " resVal = " + ( (resVal != null) ? resVal.toString() : "null resVal" );
        
        // The VS definition is read from the DeployContext of the plan that holds the current
        // operation, not from env. The plan context must be a DeployContext, and veId must be
        // present in its VSC info.
        Operation op = getCurrentOperation();     
        Plan plan = op.getContainingPlan();
        DeployContext deployContext = (DeployContext)plan.getContext();
        
        VSCInfo vscInfo = deployContext.getVSCInfo();
        VSInfo veVSInfo = vscInfo.getVS(veId.toString());
        boolean autoStart;
        // The job is checked before its qualifiers are read; a null job fails the operation with a
        // message instead of throwing NullPointerException.
        IJob job = jobContext.getJob();
        if (job == null){
        	throw new OperationException(getCurrentOperation(), "The provided job is null");
        }
        
        // Unchecked cast of the job property. The set must be present, because contains is called
        // on it directly.
        Set<IJob.InvocationQualifier> qualifiers = (Set<IJob.InvocationQualifier>)job.getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        // Example: qualifiers {AUTO_START} request VSC_STATE_STARTED from createVS; an empty set
        // requests VSC_STATE_STOPPED.
        autoStart = qualifiers.contains(IJob.InvocationQualifier.AUTO_START);
        try {
        	sLOGGER.info(CLASSNAME + " " + METHOD + 
        			" about to invoke sbProvider.createVS with params: " + " JobID=" + jobContext.getJob().getId() +
        			" env name=" + env.getEnvironmentName() + " vsID=" + veVSInfo.getVsId() +
        			" hsId= " + hsId + " autoStart=" + autoStart);
        	         					
        	// hsId is the physical entity ID's string form, matching the note above.
        	sbProvider.createVS(jobContext, env.getEnvironmentName(), veVSInfo, hsId, 
        			autoStart ? IPlacementService.VsOperationalState.VSC_STATE_STARTED : IPlacementService.VsOperationalState.VSC_STATE_STOPPED);

        	String good = " successful creation for " + description + "\n"; 
            sLOGGER.info(CLASSNAME + " " + METHOD + good);
            flowReporter.appendToMessageHeader(good);
            
        } catch (SouthBoundException e) {
            // On failure the reporter gets the failure line, the wrapped exception is logged
            // through throwing, and it is then rethrown, so the success line is never added.
            String bad = "Failed to create a VS for " + description + "\n"; 
            flowReporter.appendToMessageHeader(bad);
        	OperationException oe = new OperationException(getCurrentOperation(),e);
            sLOGGER.throwing(CLASSNAME, METHOD, oe);
            throw oe;

        }
      
    }
    
    
    /**
     * 
     * Currently this is a command interface wrapper that calls deleteVS in 
     * the southbound interface. 
     * 
     * @param env 
     * 
     * @param veId the ve id for the virtual service instance
     * @throws  DataModelException 
     * @throws  OperationException 
     */
    public void removeVE(IJobContext jobContext, Environment env, VirtualEntityID veId) 
		    throws OperationException, DataModelException {
    	final String METHOD = "removeVE ";
      
        String description = 
        		" veId = " + ( (veId != null) ? veId.toString() : "null veId" ) ;

		try {
			// Only the VE ID's string form and the environment name reach deleteVS; no data model
			// lookup happens first.
			sbProvider.deleteVS(jobContext, env.getEnvironmentName(), veId.toString());
        	
        	String good = " successful removal for " + description + "\n"; 
            sLOGGER.info(CLASSNAME + " " + METHOD + good);
            flowReporter.appendToMessageHeader(good);
        
		} catch (SouthBoundException e) {
            // The same failure pattern as createVE: report, log as throwing, rethrow.
            String bad = "Failed to delete VS for " + description + "\n"; 
            flowReporter.appendToMessageHeader(bad);
        	OperationException oe = new OperationException(getCurrentOperation(),e);
            sLOGGER.throwing(CLASSNAME, METHOD, oe);
            throw oe;
		}
    	
        // This second success record follows the one inside the try, so a successful removal
        // leaves two lines in both the log and the reporter.
        String good = " successful removeVE for " + description + "\n"; 
        sLOGGER.info(CLASSNAME + " " + METHOD + good);
        flowReporter.appendToMessageHeader(good);
        
    }
    
    /**
     * 
     * Currently this is a command interface wrapper that calls deleteVS in 
     * the southbound interface. It is the "teardown" counterpart of createVE.
     * 
     * @param env 
     * 
     * @param veId the ve id for the virtual service instance
     * @throws  DataModelException 
     * @throws  OperationException 
     */
    public void unplaceVE(IJobContext jobContext, Environment env, VirtualEntityID veId)
    		throws OperationException, DataModelException {
    	final String METHOD = "unplaceVE ";
      
        String description = 
        		" veId = " + ( (veId != null) ? veId.toString() : "null veId" ) ;

		try {
			// Same deleteVS call as removeVE; only the message texts differ.
			sbProvider.deleteVS(jobContext, env.getEnvironmentName(), veId.toString());
        	
        	String good = " successful removal for " + description + "\n"; 
            sLOGGER.info(CLASSNAME + " " + METHOD + good);
            flowReporter.appendToMessageHeader(good);
        
		} catch (SouthBoundException e) {
            String bad = "Failed to unplace VS for " + description + "\n"; 
            flowReporter.appendToMessageHeader(bad);
        	OperationException oe = new OperationException(getCurrentOperation(),e);
            sLOGGER.throwing(CLASSNAME, METHOD, oe);
            throw oe;
		}
    	
        // As in removeVE, success is reported twice: once in the try and once here.
        String good = " successful unplaceVE for " + description + "\n"; 
        sLOGGER.info(CLASSNAME + " " + METHOD + good);
        flowReporter.appendToMessageHeader(good);
        
    }
    
    // Unencapsulation is handled by the data model only; no southbound call is made.
    public void unEncapsulateVE(IJobContext jobContext, Environment env,
    		VirtualEntityID veId) throws OperationException, DataModelException
    {
    	 // Unlike the other handlers, no message is sent to the flow reporter.
    	 final String METHOD = "unEncapsulateVE";
         sLOGGER.info(CLASSNAME + " " + METHOD + " " + veId);
         
         // Only the data model is changed. A DataModelException propagates unwrapped, because no
         // southbound call is made and nothing is caught.
         dataModelProvider.unEncapsulateVS(jobContext, 
        		 env.getEnvironmentName(), veId.toString());
    }

}
