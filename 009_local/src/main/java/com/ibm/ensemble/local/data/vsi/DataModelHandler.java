/*
 * Keeps the local data model in step with placement operations by reacting to plan and step hook
 * callbacks, most of which return without doing anything. After a relocate or remote-restart step
 * it loads the virtual server and the target member, moves the server off its current member onto
 * the target, and saves each record. For a non-Power target it then looks up the ensemble from the
 * plan context and hands it to DirectorRunCommand for a nice-level check. After a create step it
 * delegates to PostCreateStep, optionally wrapping the call in performance begin and end records.
 * After a remove plan it deletes the VSC through a static data model service, and deploy-plan
 * callbacks go to a static DMNotification when one has been set. The service, the notification and
 * the logger are static, so they are shared by every instance and are replaced through static
 * setters.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoteRestartVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoveVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnEncapsulateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnplaceVEOperation;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.common.datamodelhandler.pubint.IDataModelHandler;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.handler.CommonHandlerBase;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.handler.StepStatus;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registers itself as the handler through asHandler and offers no advisor or operation filter. Its
 * handler id is the fixed HANDLER_ID, which every HandlerException it raises carries.
 */
public class DataModelHandler extends CommonHandlerBase
		implements RegisteredDomainService, IDataModelHandler {

	/**
	 * The Copyright.
	 */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "Program License Number: L-LHIH-7RRKU8\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp." //$NON-NLS-1$
			+ "\n\n";

	/** The constant representing the handler id */
	public final static String HANDLER_ID = "DataModelHandler";
	
	/** The data model API reference. */
	private static IDataModelService dataModelProvider = ServicesFactory.getDataModelService();

    /**
     * Source class name passed to LOGGER.entering and exiting; the FINER log calls use CLASS
     * instead.
     */
    private static final String CLASSNAME = DataModelHandler.class.getName();
    
    /**
     * Refers to DataModelServiceImpl, not this class. Its package names the logger, and string
     * concatenation with it inserts Class.toString(), so FINER messages begin with "class "
     * followed by that class's name.
     */
    static final Class<DataModelServiceImpl> CLASS = DataModelServiceImpl.class;

    /**
     * Not final so that setLogger can swap it. Every method reads it at call time, so a swap
     * affects calls that start afterwards.
     */
    private static Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());
	
    /**
     * Stays null until setDMNotification is called. Both deploy-plan callbacks skip forwarding
     * while it is null, so they are then no-ops.
     */
    private static DMNotification notification = null;

	/**
	 * Wraps PostCreateStep.postCreateStep, which does the data model work for a newly created
	 * server. When performance monitoring is configured, the call is bracketed by begin and end
	 * records under the DEPLOY_EXECUTE action with the tags POST_CREATE_ENTRY and
	 * POST_CREATE_EXIT.
	 */
	@Override
	public void postCreateStep(Environment environment, VirtualEntityID veid, PhysicalEntityID targetPEID,
			ResourceValues allocation, CreateVEOperation op) throws HandlerException {

        // Read once so that the entry and exit traces are either both written or both skipped.
        final boolean logFiner = LOGGER.isLoggable(Level.FINER);
        
        if( logFiner) 
        {
            StringBuffer sb = new StringBuffer( 300);
            sb.append( "\n");
            sb.append( " environment:        ");
            sb.append( environment);
            sb.append( "\n");
            sb.append( " veId:               ");
            sb.append( veid);
            sb.append( "\n");
            sb.append( " targetPEID:         ");
            sb.append( targetPEID);
            LOGGER.entering( CLASSNAME, "postCreateStep()", new Object[] { sb.toString()});
        }

		IJobContext jobContext = null;
		// The key links the end record to the begin record. It stays 0 when monitoring is off, but
		// then the guard before the end record fails anyway.
		Integer startKey = new Integer(0);
		// Read once, so both the begin and the end decisions see the same setting even if the
		// configuration changes during the step.
		boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();

		if( monitorPerformance) {
			// Any failure while getting the plan, context or job context, or while creating the
			// begin record, only disables monitoring for this call; the create step itself still
			// runs.
			try {
				Plan thePlan = op.getContainingPlan();
				jobContext = thePlan.getContext().getJobContext();
				if( jobContext != null) {
					String strVE = " vsId:               " ;
					String strHSID = " hsID:               " ;
					// Trimming drops the label padding, so veid 42 and target 7 give " vsId:42
					// hsID:7". The same text is rebuilt for the end record.
					String data =  " " + strVE.trim() + veid +
							" " + strHSID.trim() + targetPEID;
					startKey = PerformanceManagerUtils.createBeginPerformanceObject( jobContext,
												  IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString(),
												  "POST_CREATE_ENTRY",
												  data);
				}
			} catch( Exception e) {
				// A null key makes the guard after the create step skip the end record, so no end
				// record is written without a matching begin.
				startKey = null;
			}
		}

		// A HandlerException thrown here propagates directly, so neither the end record nor the
		// exit trace is written on failure.
		PostCreateStep.postCreateStep( environment, veid, targetPEID, allocation, op);

		// Requires a key and a job context, both of which are present only when the begin record
		// was created successfully.
		if( monitorPerformance && startKey != null && jobContext != null) {
			String strVE = " vsId:               " ;
			String strHSID = " hsID:               " ;
			String data =  " " + strVE.trim() + veid +
							" " + strHSID.trim() + targetPEID;
			PerformanceManagerUtils.createEndPerformanceObject( startKey,
																jobContext,
																IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString(),
																"POST_CREATE_EXIT",
																data);
		}

		if( logFiner) { 
			LOGGER.exiting( CLASSNAME, "postCreateStep()");
		}

		return;
	}

	/**
	 * Moves the stored virtual server to the target member after a relocate, records the previous
	 * host for remote-restart evacuations, and for non-Power hosts checks the nice level. A
	 * missing server or member ends the step with a FAILED_SAFE HandlerException.
	 */
	@Override
	public void postRelocateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			RelocateVEOperation op) throws HandlerException {

        final boolean logFiner = LOGGER.isLoggable(Level.FINER);

        if( logFiner)
        {
            LOGGER.entering(CLASSNAME, "postRelocateStep()", new Object[] { "\n environment:        " + environment,
                                                                          "\n veId:               " + veid,
                                                                          "\n targetPEID:         " + targetPEID });
        }
        
		// The veid string is parsed as a decimal long, so a non-numeric id raises
		// NumberFormatException before any lookup happens.
		VirtualServer vs = VirtualServer.get( Long.valueOf(veid.toString()));
		// No stored server: diagnostics are attempted first, and the HandlerException that follows
		// is always thrown, whether or not they succeed.
		if( vs == null)
		{
		     try
            {
		         Plan thePlan = op.getContainingPlan();
		         if(thePlan != null)
		         {
		             IJobContext jobContext = thePlan.getContext().getJobContext();
		             if( logFiner && jobContext != null )
		             {
		                 JobUtils.traceJobContext(jobContext, CLASSNAME+"."+"postCreateStep()");
		             }
		             String ensembleId = thePlan.getContext().getEnsembleId();
		             // Dumps diagnostic state for the ensemble at SEVERE level. When no plan is
		             // available, only a severe log entry is written instead.
		             DumpServices.dumpLRTM("postRelocateStep() Could not locate the virtual server. " , ensembleId, Level.SEVERE);
		         }
		         else
		         {
		             if( LOGGER.isLoggable(Level.SEVERE))
		             {
		                 StringBuffer errorMessage = new StringBuffer();
		                 errorMessage.append( " veId:               ".trim() + veid + "  ");
		                 errorMessage.append( " targetPEID:         ".trim() + targetPEID + "  ");
		                 errorMessage.append( " Could not locate plan to obtain server system pool ID. ".trim());
		                 ErrorLog.logSevereMessage(errorMessage.toString(), null, LOGGER);
		             }
		         }
            }
            catch(Exception e)
            {
                if( LOGGER.isLoggable(Level.SEVERE))
                {
                    StringBuffer errorMessage = new StringBuffer();
                    errorMessage.append( " veId:               ".trim() + veid + "  ");
                    errorMessage.append( " targetPEID:         ".trim() + targetPEID + "  ");
                    errorMessage.append( " exception:          ".trim() + e);
                    ErrorLog.logSevereMessage(errorMessage.toString(), e, LOGGER);
                }
            }
		    throw new HandlerException( getHandlerId(), PivotException.ExecutionPoint.POST_STEP, StepStatus.FAILED_SAFE,
		                                    " Could not locate the virtual server.  vsOID:              " + veid.toString());
		}

		// The member is loaded through the server's own entity manager, so both records are
		// handled by the same manager for the saves below.
		Member member = Member.get( Long.valueOf(targetPEID.toString()), false, vs.getEM() );
		if( member == null) {
			if( LOGGER.isLoggable(Level.SEVERE))
			{
				StringBuffer errorMessage = new StringBuffer();
				errorMessage.append( " peId:               ".trim() + targetPEID + "  ");
				errorMessage.append( " Could not locate the member (host). ");
				ErrorLog.logSevereMessage(errorMessage.toString(), null, LOGGER);
			}
            // The loaded server is closed before throwing, as on the other error paths that hold a
            // loaded server.
            EnsembleDataLayerImpl.close( vs);
			throw new HandlerException( getHandlerId(),
                                        PivotException.ExecutionPoint.POST_STEP,
                                        StepStatus.FAILED_SAFE,
                                        " Could not locate the member (host).  peId:               " + targetPEID );
		}

        // check if was remoterestart, then we need to note previous host
        //
        Member currentMember = vs.getMember();
        // The server is detached from its old member and that member is saved before the server's
        // member is changed. The old member is read first so its id is still available for the
        // previous-host check.
        currentMember.removeVirtualServer(vs);
        currentMember.save();
        vs.setMember(member);
        Plan thePlan = null;
        IJobContext jobContext = null;
        // The plan is fetched again here and is kept for the ensemble lookup in the nice-level
        // block below.
        thePlan = op.getContainingPlan();
        if( thePlan != null) {
            jobContext = thePlan.getContext().getJobContext();
            if( jobContext != null) {
                IJob job = jobContext.getJob();
                if( job != null) {
                    String actionID =  (String) job.getProperty(IJob.Property.ACTION_ID);

                    // Only the EVACUATE_REMOTE_RESTART action records a previous host; any other
                    // action, or a missing action id, is only traced.
                    if( actionID != null && actionID.equals(IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString())) {
                        Long memberOID = currentMember.getId();
                        // When the old member's id differs from the target's, it is stored as the
                        // previous host in decimal form; for example, a move from member 12 to
                        // member 15 stores "12".
                        if( memberOID != member.getId()) {
                            // set previosHost value
                            //
                            vs.setPreviousHost( Long.toString( memberOID.longValue()));
                            if( logFiner) {
                                LOGGER.log(Level.FINER, CLASS+"."+"postRelocateStep()"
                                			+ "\n" + " vsOID:              " + vs.getOid()
                                            + " hostOID:            " + memberOID + "\n"
                                            + " actionId:           " + actionID);
                            }
                        }
                    } else {
                        if( logFiner)
                        {
                            LOGGER.log(Level.FINER, CLASS+"."+"postRelocateStep()"
                                            + "\n" + " actionId:           " + actionID);
                        }
                    }
                } else
                {
                    if( logFiner)
                    {
                        LOGGER.log(Level.FINER, CLASS+"."+"postRelocateStep()"
                                        + " job:                " + job);
                    }
                }
            } else {
                if( logFiner)
                {
                    LOGGER.log(Level.FINER, CLASS+"."+"postRelocateStep()"
                                    + " jobContext:         " + jobContext);
                }
            }
            
        } else
        {
            if( logFiner)
            {
                LOGGER.log(Level.FINER, CLASS+"."+"postRelocateStep()" + "thePlan is null");
            }
        }

        if( logFiner)
        {
            LOGGER.log(Level.FINER, CLASS+"."+"postRelocateStep()", "\n Save virtual server being done."
							+ " \n virtualServer:      " + vs.toString()
				            + "\n" + " member:             " + member.toString(false));
		}
		// The server is saved after setMember and any setPreviousHost call, so both changes are
		// written together. The target member is saved only after it has gained the server.
		vs.save();
		member.addVirtualServer( vs );
		member.save();
		boolean isKVM = false;
		// Any member that is not Power is treated as KVM, which is the only case in which the nice
		// level is checked.
		if( ! member.isPower())
		{
            isKVM = true;
		}
		// Set job context for tracking.
        if( logFiner && jobContext != null )
		{
           JobUtils.traceJobContext(jobContext, CLASSNAME+"."+"postCreateStep()");
		}
        if( jobContext != null)
        {
            // Binds the current thread to the plan's job before the nice-level check runs. This is
            // skipped when no job context was found.
            JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
        }
        // If a KVM hosted VS, then NICE is used, check if we need to set
        // nice level for this vs.
        // Log errors if they occur instead of throwing HandlerException.
        //
        Ensemble ensemble = null;
        // Everything in this block is caught by the Throwable handler. A missing plan, a failed
        // lookup or a failure from checkSetNiceLevel is logged, and the relocate is still reported
        // as done.
        if( isKVM )
        {
            try
            {
                // thePlan may be null here when no plan was found above; the resulting exception
                // is caught and logged by the handler below.
                String ensembleId = thePlan.getContext().getEnsembleId();
                ensemble = Ensemble.get( ensembleId);
                if( ensemble == null )
                {
                    // The severe message and the exit trace are written only when FINER is
                    // enabled.
                    if( logFiner )
                    {
                        StringBuffer errorMessage = new StringBuffer();
                        errorMessage.append( " systemPoolId:       ".trim() + ensembleId + "  ");
                        errorMessage.append( " Server system pool  was not found. ");
                        ErrorLog.logSevereMessage(errorMessage.toString(), null, LOGGER);
                        LOGGER.exiting( CLASSNAME, "postCreateStep()\n No System Pool found." + " \n systemPoolId:       " + ensembleId );
                    }
                    EnsembleDataLayerImpl.close( vs);
                    // This HandlerException is thrown inside the try, so the Throwable handler
                    // below catches and logs it instead of letting it leave the method.
                    throw new HandlerException( getHandlerId(), PivotException.ExecutionPoint.POST_STEP, StepStatus.FAILED_SAFE,
                                                    " Server system pool  was not found.  systemPoolId:       " + ensembleId );
                }
                DirectorRunCommand.checkSetNiceLevel( ensemble, vs, jobContext);
            }
            catch( Throwable t)
            {
                if( LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage( " Throwable:          ".trim() + t, t, LOGGER);
                }
            }
        }

        // ensemble stays null when the server is not KVM or when the lookup failed, and the server
        // is closed whichever branch ran.
        EnsembleDataLayerImpl.close( ensemble);
        EnsembleDataLayerImpl.close(vs);

		if( logFiner)
		{
		    LOGGER.exiting( CLASSNAME, "postRelocateStep()");
		}

		return;
	}

	/**
	 * Deletes the VSC named by vsgId from the data model, using the plan's job context and
	 * ensemble id. A null plan is allowed and only skips the deletion.
	 */
	@Override
	public void postRemovePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		Context context = null;
		String ensembleId = null;
		// ensembleId stays null without a plan and is then used only in the trace and error texts.
		if( thePlan != null)
		{
			context = thePlan.getContext();
			ensembleId = context.getEnsembleId();
		}

        if( LOGGER.isLoggable( Level.FINER))
        {
            String msg = " vscID:              " + vsgId +
                                     " systemPoolId:       " + ensembleId +
                                     " plan:               " + (thePlan != null ? thePlan.toString() : " NULL " );
            LOGGER.entering( CLASSNAME, "postRemovePlan()", msg);
        }

        try
        {
        	// Remove the VSC from the data model.
        	//
        	if( vsgId != null )
        	{
        		if( thePlan != null )
        		{
        			// Uses the static provider, so a service installed through
        			// setDataModelProvider takes effect here.
        			dataModelProvider.deleteVSC( thePlan.getContext().getJobContext(),
        					                                thePlan.getContext().getEnsembleId(), vsgId);
        		}
        	}
        }
		catch( Exception e )
		{
            if( LOGGER.isLoggable(Level.SEVERE))
            {
                StringBuffer errorMessage = new StringBuffer();
                errorMessage.append( " systemPoolId:       ".trim() + ensembleId + "  ");
                errorMessage.append( " vscID:              ".trim() + vsgId + "  ");
                errorMessage.append( " exception:          ".trim() + e);
                ErrorLog.logSevereMessage(errorMessage.toString(), e, LOGGER);
            }
		    // Every deletion failure is logged and rethrown as a FAILED_SAFE HandlerException at
		    // the POST_PLAN point, with the original exception attached.
		    throw new HandlerException( getHandlerId(), PivotException.ExecutionPoint.POST_PLAN, StepStatus.FAILED_SAFE," ",  e  );
		}

        if( LOGGER.isLoggable( Level.FINER))
        {
            LOGGER.exiting( CLASSNAME, "postRemovePlan()");
        }

		return;
	}

	/**
	 * After a remove step it only writes entry and exit traces; the data model is left unchanged.
	 */
	@Override
	public void postRemoveStep(Environment environment, VirtualEntityID veid,
			RemoveVEOperation nextOp) throws HandlerException {

        if( LOGGER.isLoggable( Level.FINER))
        {
            LOGGER.entering( CLASSNAME, "postRemoveStep()", new Object[] { "\n environment:        " + environment + "\n" +
                    " veId:               " + veid } );
        }
        if( LOGGER.isLoggable( Level.FINER))
        {
            LOGGER.exiting( CLASSNAME, "postRemoveStep()");
        }

		return;
	}

	/**
	 * Does no work before creation; data model changes for a create happen in postCreateStep.
	 */
	@Override
	public void preCreateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			CreateVEOperation op) throws HandlerException {
		return;
	}

	/**
	 * Reads the plan's context before tracing and only writes entry and exit traces that name the
	 * VSC id and the ensemble id.
	 */
	@Override
	public void preDeployPlan(String vsgId, Plan thePlan)
			throws HandlerException {
		Context context = thePlan.getContext();
		String ensembleId = context.getEnsembleId();
        if( LOGGER.isLoggable( Level.FINER))
        {
            String msg = " vscID:              " + vsgId +
                                     " systemPoolId:       " + ensembleId +
                                     " plan:               " + (thePlan != null ? thePlan.toString() : " NULL " );
            LOGGER.entering( CLASSNAME, "preDeployPlan()", msg);
        }

        if( LOGGER.isLoggable( Level.FINER))
        {
            LOGGER.exiting( CLASSNAME, "preDeployPlan()");
        }

		return;
	}

	@Override
	public void preOptimizationPlan(Plan thePlan) throws HandlerException {
		return;
	}

	@Override
	public void preRelocateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			RelocateVEOperation op) throws HandlerException {
		return;
	}

	@Override
	public void preRemovePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		return;
	}

	@Override
	public void preRemoveStep(Environment environment, VirtualEntityID veid,
			UnplaceVEOperation op) throws HandlerException {
		return;
	}


	/**
	 * Used as the handler id in every HandlerException that this class throws.
	 */
	@Override
	public String getHandlerId() {
		return HANDLER_ID;
	}


	/**
	 * No advisor role is offered; only the handler role is offered.
	 */
	@Override
	public RegisteredAdvisor asAdvisor() {
		return null;
	}

	/**
	 * The same instance serves as the handler, so the static shared state applies to it.
	 */
	@Override
	public RegisteredHandler asHandler() {
		return this;
	}

	@Override
	public void preUrgentEvacPlan(Plan thePlan) throws HandlerException {
		return;
	}

	/**
	 * Forwards to the installed notification, if any. Exceptions thrown by the notification
	 * propagate to the caller.
	 */
	@Override
	public void postDeployPlan(String vsgId, Plan thePlan)
			throws HandlerException {
	    if( notification != null )
	    {
	        notification.postDeployPlan( vsgId, thePlan);
	    }
	}

	@Override
	public void postOptimizationPlan(Plan thePlan) throws HandlerException {
		return;
	}

	@Override
	public void postStateChangePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		return;
	}

	@Override
	public void postUrgentEvacPlan(Plan thePlan) throws HandlerException {
		return;
	}

	@Override
	public void preStateChangePlan(String vsgId, IPlacementService.VsOperationalState assumedCurrentState,
			IPlacementService.VsOperationalState targetState, Plan thePlan)
																				throws HandlerException {
		return;
	}

	@Override
	public void recoverCreateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			CreateVEOperation op, List<PivotExecutionException> causes)
			throws HandlerException {
		return;
	}

	@Override
	public void recoverDeployPlan(String vsgId, Plan thePlan)
			throws HandlerException {
		return;
	}

	@Override
	public void recoverOptimizationPlan(Plan thePlan) throws HandlerException {
		return;
	}

	@Override
	public void recoverRelocateStep(Environment environment,
			VirtualEntityID veid, PhysicalEntityID targetPEID,
			ResourceValues allocation, RelocateVEOperation op,
			List<PivotExecutionException> causes) throws HandlerException {
		return;
	}

	@Override
	public void recoverRemovePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		return;
	}

	@Override
	public void recoverRemoveStep(Environment environment,
			VirtualEntityID veid, RemoveVEOperation op,
			List<PivotExecutionException> causes) throws HandlerException {
		return;
	}

	@Override
	public void recoverStateChangePlan(String vsgId, Plan thePlan)
			throws HandlerException {
		return;
	}

	@Override
	public void recoverUrgentEvacPlan(Plan thePlan) throws HandlerException {
		return;
	}

	@Override
	public void resultCreateStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			CreateVEOperation op) {
		return;
	}

	/**
	 * Forwards the deploy result to the installed notification, if any, between the entry and exit
	 * traces.
	 */
	@Override
	public void resultDeployPlan(String vsgId, Plan thePlan) {

	    if( LOGGER.isLoggable( Level.FINER))
	    {
	        LOGGER.entering( CLASSNAME, "resultDeployPlan()",
								new Object[] {"\n vscID:              " + vsgId });
			}
	    if( notification != null )
	    {
	        notification.resultDeployPlan( vsgId, thePlan);
	    }
	    if( LOGGER.isLoggable( Level.FINER))
	    {
	        LOGGER.exiting( CLASSNAME, "resultDeployPlan()");
	    }
	}

	@Override
	public void resultOptimizationPlan(Plan thePlan) {
		return;
	}
	public void preRemoteRestartStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			RemoteRestartVEOperation op) {
		return;
	}
	/**
	 * Works like postRelocateStep, moving the server to the target member and saving each record,
	 * but it records no previous host, and every failure in the nice-level stage is discarded
	 * without logging.
	 */
	@Override
	public void postRemoteRestartStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			RemoteRestartVEOperation op) throws HandlerException {

	    final boolean logFiner = LOGGER.isLoggable(Level.FINER);

	    if( logFiner)
        {
            LOGGER.entering(CLASSNAME, "postRemoteRestartStep()", new Object[] { "\n environment:        " + environment,
                                                                          "\n veId:               " + veid,
                                                                          "\n targetPEID:         " + targetPEID });
        }

		// As in the relocate step, the veid must parse as a decimal long.
		VirtualServer vs = VirtualServer.get( Long.valueOf(veid.toString()));

        if( vs == null)
        {
             try
            {
                 Plan thePlan = op.getContainingPlan();
                 if(thePlan != null)
                 {
                     IJobContext jobContext = thePlan.getContext().getJobContext();
                     if( logFiner && jobContext != null )
                     {
                         JobUtils.traceJobContext(jobContext, CLASSNAME+"."+"postRemoteRestartStep()");
                     }
                     String ensembleId = thePlan.getContext().getEnsembleId();
                     // Dumps diagnostic state for the ensemble at INFO level when the plan is
                     // available.
                     DumpServices.dumpLRTM( "postRelocateStep() Virtual server not found. " , ensembleId, Level.INFO);
                 }
                 else
                 {
                     if( LOGGER.isLoggable(Level.SEVERE))
                     {
                         String errorMessage = " Could not locate plan to obtain system pool ID. ".trim();
                         ErrorLog.logSevereMessage(errorMessage, null, LOGGER);
                     }
                 }
            }
            catch(Exception e)
            {
                if( LOGGER.isLoggable(Level.SEVERE))
                {
                    StringBuffer errorMessage = new StringBuffer();
                    errorMessage.append( " veId:               ".trim() + veid + "  ");
                    errorMessage.append( " targetPEID:         ".trim() + targetPEID + "  ");
                    errorMessage.append( " exception:          ".trim() + e);
                    ErrorLog.logSevereMessage(errorMessage.toString(), e, LOGGER);
                }
            }
            // A severe message is logged after the diagnostics, and then the step fails with
            // FAILED_SAFE.
            if( LOGGER.isLoggable(Level.SEVERE))
            {
                StringBuffer errorMessage = new StringBuffer();
                errorMessage.append( " virtualServerID:    ".trim() + veid.toString() + "  ");
                errorMessage.append( " targetPEID:         ".trim() + targetPEID + "  ");
                errorMessage.append( " Virtual server not found. ");
                ErrorLog.logSevereMessage(errorMessage.toString(), null, LOGGER);
            }

            throw new HandlerException( getHandlerId(),
			                            PivotException.ExecutionPoint.POST_STEP,
                                        StepStatus.FAILED_SAFE,
                                        " Virtual server not found.  virtualServerID:    " + veid.toString());
        }

		// The member is loaded through the server's own entity manager, as in postRelocateStep.
		Member member = Member.get( Long.valueOf(targetPEID.toString()), false, vs.getEM() );

		if( member == null)
		{
			if( LOGGER.isLoggable(Level.SEVERE))
			{
				StringBuffer errorMessage = new StringBuffer();
				errorMessage.append( " peId:               ".trim() + targetPEID + "  ");
				errorMessage.append( " Member could not be found. ");
				errorMessage.append( " peId:               ".trim() + targetPEID );

				ErrorLog.logSevereMessage(errorMessage.toString(), null, LOGGER);
			}

			EnsembleDataLayerImpl.close( vs);

			throw new HandlerException( getHandlerId(),
                                        PivotException.ExecutionPoint.POST_STEP,
                                        StepStatus.FAILED_SAFE,
                                        " Member could not be found. " + " peId:               ".trim() + targetPEID );
		}

        // The old member drops the server and is saved before the server points to the target
        // member.
        Member currentMember = vs.getMember();
        currentMember.removeVirtualServer(vs);

        currentMember.save();
		vs.setMember(member);
		if( logFiner)
		{
            LOGGER.log(Level.FINER, CLASS+"."+"postRemoteRestartStep()", "\n Save virtual server being done."
                                                    + " \n virtualServer:      " + vs.toString()
                                                    + "\n" + " member:             " + member.toString(false));
		}

		// Order: the server is saved first, then the target member gains the server and is saved.
		vs.save();
		member.addVirtualServer( vs );
		member.save();

		boolean isKVM = false;
        // Only a non-Power member leads to the nice-level check below.
        if( ! member.isPower())
        {
            isKVM = true;
        }

        // If a KVM hosted VS, then NICE is used, check if we need to set
        // nice level for this vs.
        // Errors here are ignored instead of throwing HandlerException.
        //
        IJobContext jobContext = null;
        Ensemble ensemble = null;

        // The plan lookup, the thread binding to the job and the nice-level check all share one
        // try. A null plan or any other throwable ends this stage silently, and the step still
        // succeeds.
        try
        {
            Plan thePlan = op.getContainingPlan();
            jobContext = thePlan.getContext().getJobContext();

	        if( logFiner && jobContext != null )
	        {
	              JobUtils.traceJobContext(jobContext, CLASSNAME+"."+"postCreateStep()");
			}
	        if( jobContext != null)
	        {
	            JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
	        }

        if( isKVM )
        {
            String ensembleId = thePlan.getContext().getEnsembleId();
            ensemble = Ensemble.get( ensembleId);
            if( ensemble == null )
            {
                // The severe message and the exit trace depend on FINER being enabled.
                if( logFiner )
                {
                    if( LOGGER.isLoggable(Level.SEVERE))
                    {
                        StringBuffer errorMessage = new StringBuffer();
                        errorMessage.append( " systemPoolId:       ".trim() + ensembleId + "  ");
                        errorMessage.append( " virtualServerID:    ".trim() + veid.toString() + "  ");
                        errorMessage.append( " targetPEID:         ".trim() + targetPEID + "  ");
                        errorMessage.append( " Server system pool  was not found. ");
                        ErrorLog.logSevereMessage(errorMessage.toString(), null, LOGGER);
                    }
                    LOGGER.exiting( CLASSNAME,
                                    "postCreateStep()\n No System Pool found." + " \n systemPoolId:       " + ensembleId );
                }
                // This is caught by the silent Throwable handler below, so a missing ensemble does
                // not fail the step.
                throw new HandlerException( HANDLER_ID,
											PivotException.ExecutionPoint.POST_STEP,
											StepStatus.FAILED_SAFE,
											" Server system pool  was not found.  systemPoolId:       "
											+ ensembleId );
            }
            DirectorRunCommand.checkSetNiceLevel( ensemble, vs, jobContext);
        }
       }
       catch( Throwable t)
       {
           // Failures while setting the nice level are ignored.
           ;
       }

        // The ensemble is closed only if it was loaded; the server is closed in every case.
        if( ensemble != null)
        {
            EnsembleDataLayerImpl.close( ensemble);
        }

        EnsembleDataLayerImpl.close(vs);

        if( logFiner)
		    LOGGER.exiting( CLASSNAME, "postRemoteRestartStep()");

		return;
	}
	@Override
	public void resultRemoteRestartStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			RemoteRestartVEOperation op) {
		return;
	}
	@Override
	public void recoverRemoteRestartStep(Environment environment, VirtualEntityID veid,
			PhysicalEntityID targetPEID, ResourceValues allocation,
			RemoteRestartVEOperation op, List<PivotExecutionException> causes) {
		return;
	}

	public void resultRelocateStep(Environment environment,
			VirtualEntityID veid, PhysicalEntityID targetPEID,
			ResourceValues allocation, RelocateVEOperation op) {
		return;
	}

	public void resultRemovePlan(String vsgId, Plan thePlan) {
		return;
	}

	public void resultRemoveStep(Environment environment, VirtualEntityID veid,
			RemoveVEOperation op) {
		return;
	}

	public void resultStateChangePlan(String vsgId, Plan thePlan) {
		return;
	}

	public void resultUrgentEvacPlan(Plan thePlan) {
		return;
	}

	/**
	 * Takes no recovery action for a failed operation.
	 */
	public void stepRecover(Operation nextOp,
			Vector<PivotExecutionException> causes) throws HandlerException {

        return;
    }

    public void postUnEncapsulateStep(Environment environment, VirtualEntityID veid, UnEncapsulateVEOperation op)
    {
        // Intentionally blank
        return;
    }

    public void preUnEncapsulateStep(Environment environment, VirtualEntityID veid, UnEncapsulateVEOperation op)
    {
        // Intentionally blank
        return;
    }

    public void recoverUnEncapsulateStep(Environment environment, VirtualEntityID veid, UnEncapsulateVEOperation op,
                                            List<PivotExecutionException> causes)
    {
        // Intentionally blank
        return;
    }

    public void resultUnEncapsulateStep(Environment environment, VirtualEntityID veid, UnEncapsulateVEOperation op)
    {
        // Intentionally empty
        return;
    }
    
    /**
     * Static, so the notification applies to every instance. Passing null turns the deploy-plan
     * forwarding off again.
     */
    public static void setDMNotification( DMNotification dmNotification)
    {
        notification = dmNotification;
    }
    
    /**
     * Replaces the static service used by postRemovePlan for every instance; calls already in
     * progress keep whatever reference they read.
     */
    public static void setDataModelProvider( IDataModelService inputDataModelProvider) 
    {
    	dataModelProvider = inputDataModelProvider;
    	return;
    }
    
    /**
     * No operation filter role is offered.
     */
    public RegisteredOperationFilter asOperationFilter() {
        return null;
    }

    /**
     * Reports IS_APPLICABLE without looking at the job context.
     */
    public RegisteredDomainApplicability getAdvisorApplicability(IJobContext jobContext) {
        return RegisteredDomainApplicability.IS_APPLICABLE;
    }

    /**
     * Reports IS_APPLICABLE for every job context, including null.
     */
    public RegisteredDomainApplicability getHandlerApplicability(IJobContext jobContext) {
        return RegisteredDomainApplicability.IS_APPLICABLE;
    }

    /**
     * Replaces the static logger for every instance, including the FINER checks that decide
     * whether traces are built.
     */
    public static void setLogger(Logger xLogger) {
    	LOGGER = xLogger;
    }
}
