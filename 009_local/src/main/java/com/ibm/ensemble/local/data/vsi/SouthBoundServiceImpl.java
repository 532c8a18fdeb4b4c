/*
 * Carries out virtual-server operations for a system pool by calling platform services: createVS
 * deploys through the image service, relocateVS moves a server through the relocation service,
 * restartVS restarts it through the resiliency service, execCommand runs a command over SSH on x86
 * hosts, and setVSState hands power changes to a utility. The long operations share one pattern.
 * Each one ties the thread to the job and writes begin and end messages into the job log. When
 * monitoring is on, it brackets the remote call with begin and end performance marks. Before the
 * call it propagates the job's thread context through processThreadContext(true), and it resets
 * that context with processThreadContext(false) in a finally block. On failure it stores a root
 * cause and a platform label on the job and reports through BaseUtils. All instances share one
 * static logger, which setLogger can replace.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.director.im.common.IMEnvironment;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.im.common.interfaces.service.ImageService;
import com.ibm.director.vmc.relocation.client.IVmcRelocationService;
import com.ibm.director.vmc.resiliency.services.IResiliencyService;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.LocalEnsembleActivator;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.PowerStateUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directoreventing.DirectorIEventListener;
import com.ibm.ensemble.local.base.directoreventing.IDirectorEventFilter;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dumpservices.DumpCustomization;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.jobs.JobsProgress;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.members.impl.MemberHousekeeping;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceList;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;


/**
 * This class is the implementation for
 *    interface com.ibm.ensemble.common.southbound.pubint.ISouthBoundService.
 * 
 *    See: {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService ISouthBoundService}
 * </br></br>
 */
public class SouthBoundServiceImpl implements ISouthBoundService
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\n" + 
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    /* ------------------------------------------------------------------------ */
    /*                              LOGGER SETUP                                */
    /* ------------------------------------------------------------------------ */

    // The class for the logger.
    private static final Class<SouthBoundServiceImpl> CLASS = SouthBoundServiceImpl.class;

    // The name of the class containing the logger.
    private static final String CLASS_NAME = SouthBoundServiceImpl.CLASS.getName();

    // Logger named after the package of this class.
    private static Logger logger = Logger.getLogger(SouthBoundServiceImpl.CLASS.getPackage().getName());

    
    /* ------------------------------------------------------------------------*/
    /*                              METHODS                                    */
    /* ------------------------------------------------------------------------*/     
   
    /**
     * Create Virtual Server with the given virtual server definition and on the
     * specified host server
     * 
     *    See:  {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService#createVS ISouthBoundService.createVS}
     */
    public void createVS(  IJobContext           jobContext,
                           String                ensembleId,
                           VSInfo                vsInfo,
                           String                hsId,
                           IPlacementService.VsOperationalState    initState ) throws
                                  SouthBoundException, DataModelException 
    {
        // The FINEST check is read once, so every detailed dump later in this method (the
        // parameter dump, the customization dump and the job-context trace) follows the same
        // decision, even if the level changes during the call.
        boolean    finest = logger.isLoggable(Level.FINEST);
        // At FINER the four parameters are built into one multi-line string. That string is passed
        // to Logger.entering as a single parameter, so the entry record shows each value on its
        // own line.
        if (logger.isLoggable(Level.FINER)) 
        { 
            // Dump all incoming parms, formatted on separate lines.
            StringBuffer   sb = new StringBuffer(300);

            sb.append("\n");
            // The label says systemPoolId, but the value logged is ensembleId; the same label is
            // used in every trace in this class.
            sb.append(" systemPoolId:       ");              sb.append(ensembleId);  sb.append("\n");
            sb.append(" vsInfo:             ");              sb.append(vsInfo);      sb.append("\n");
            sb.append(" hsID:               ");              sb.append(hsId); sb.append("\n");
            sb.append(" initState:          ");              sb.append(initState);
            logger.entering(SouthBoundServiceImpl.CLASS_NAME, "createVS()", 
                            new Object[]{sb.toString() } );
        }        
        
        // The environment combines the current locale with the job's Director activation context
        // and is passed to deployNew. jobContext and its job are dereferenced here, before any of
        // the null checks below, so callers must supply a non-null context whose job is a JobImpl.
        IMEnvironment env = new IMEnvironment(BaseLocales.current(), 
                                              ((JobImpl)jobContext.getJob()).getDirectorActContext());
        
        // externalCallMode becomes true just before the image-service lookup and false again only
        // after deployNew returns. The catch block records a root cause and platform label on the
        // job only for failures inside that window.
        boolean           externalCallMode = false;
        // startKey holds the key returned by the begin performance mark. It becomes null if
        // creating the mark throws, and every end mark checks for null so that no end is written
        // without a begin.
        Integer           startKey = 0;
        // isPerfObjCreated is set only after a begin mark succeeds; the catch block needs it
        // before it writes an end mark for a failed deploy.
        boolean           isPerfObjCreated = false;
        // The catch block clears success, and the finally block uses it to choose between the
        // SUCCESS and FAILED end messages in the job log.
        boolean           success = true;
        // vsOID stays "unknown" until deployNew returns an OID; only the success end message
        // includes it.
        String            vsOID = "unknown";
        
        // veID is the virtual element identifier from the definition. It is the key under which
        // the new server OID and workload ID are recorded in the job's ID mapping.
        String            veID = vsInfo.getID().toString();
        // The finally block resets the thread context only when this flag shows that a propagate
        // was attempted.
        boolean           processThreadContextCalled = false;
        // rfType is stored on the job as BASE_RF when the external call fails. It becomes "Power"
        // or "KVM" from the host's management platform, or stays "unknown".
        String            rfType = "unknown";
        // Performance monitoring is read once, so the begin mark and the end mark follow the same
        // setting.
        boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
        
        // ========= Stitch threads to job.
        if (jobContext != null)
        {
            // Ties the current thread to the job so that work done on this thread is attributed to
            // the job.
            JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
        }
        
        
        // ----- Note the beginning of the create operation.
        if ( (jobContext != null) &&
             (jobContext.getJob() != null) )
        {
            // The begin message is written to the job log before any work starts. When a plan can
            // be found, the pivot plan ID is appended. Example: "Begin create virtual server.
            // veID: ve1 hostOID: 17 pivotPlanId: P9".
            JobImpl jobImpl = (JobImpl)jobContext.getJob();
            String message = "Begin create virtual server.  veID: " + veID + " hostOID: " + hsId;
            try
            {
                // The plan ID comes from the plan in the computation result. When there is no
                // computation result and the plan result has only soft violations, it comes from
                // the plan inside the InvalidPlacementException. Otherwise no plan ID is appended.
                PlanResult planResult = (PlanResult) jobImpl.getProperty(
                        IJob.Property.PLAN_COMPUTATION_RESULT_ID);
                if (planResult != null)
                {
                    String planId = null;
                    PlanComputationResult planComputationResult = planResult.getPlanComputationResult();
                    if (planComputationResult != null)
                    {
                        Plan plan = planComputationResult.getPlan();
                        if (plan != null)
                        {
                            planId = plan.getPlanId();
                        }
                    }
                    else if (planResult.isSoftViolationOnly())
                    {
                        InvalidPlacementException ipe = planResult.getInvalidPlacementException();
                        if (ipe != null)
                        {
                            Plan plan = ipe.getPlan();
                            if (plan != null)
                            {
                                planId = plan.getPlanId();
                            }
                        }
                    }
                    if (planId != null)
                    {
                        message += (" " + "pivotPlanId:" + " " + planId);
                    }
                }
            }
            catch (Exception e)
            {
                // does nothing, just takes precaution
            }
            // Failures while looking up the plan are swallowed above, so the begin message is
            // always logged, at worst without a plan ID.
            jobImpl.logMessage(message, 200, false);
        }
         
        
        // ================================================================
        try
        {    
            // The dump at FINEST repeats the entry parameters as a single log record; it goes to
            // the logger at FINEST rather than through entering.
            if (finest) 
            { 
                // Dump certain parms, formatted on separate lines.
                // The dump is larger, so use String concat ("+"). 
                String makeString;
                makeString = (SouthBoundServiceImpl.CLASS + "." + "createVS()" + "\n" + 
                        " systemPoolId:       " + ensembleId + "\n" + 
                        " vsInfo:             " + vsInfo     + "\n" + 
                        " hsID:               " + hsId + "\n" + 
                        " initState:          " + initState);
                logger.log(Level.FINEST, makeString);
            }
            // The job carries one customization collection per virtual server being deployed.
            // findCust selects the one whose ID matches this server's VS ID.
            List<CustomizationCollection> custList = (List<CustomizationCollection>)jobContext.getJob().getProperty(IJob.Property.CUSTOMIZATION_COLLECTION);
            CustomizationCollection custCol = SouthBoundServiceUtils.findCust(custList, vsInfo.getVsId());
            // If findCust finds no match and returns null, this call throws inside the try block.
            // The catch block then marks the create as failed.
            custCol.getCapabilities();

            // The host's management platform decides the platform label. PowerHMC or PowerIVM
            // gives "Power", KVM gives "KVM", and a null or any other type leaves "unknown".
            HSInfo hostInfo = ServicesFactory.getDataModelService().getHSInfo(jobContext, ensembleId, hsId);
            HSInfo.ManagementPlatformType mpt = hostInfo.getManPlatType();
            if (mpt != null && (mpt.equals(HSInfo.ManagementPlatformType.PowerHMC) ||
                        mpt.equals(HSInfo.ManagementPlatformType.PowerIVM))) {
                rfType = "Power";
            } else if (mpt != null && mpt.equals(HSInfo.ManagementPlatformType.KVM)) {
                rfType = "KVM";
            }
            
            // ---------- Obtain some important parms.
            Long vaOID = (Long)jobContext.getJob().getProperty(IJob.Property.VA_OID);
            // hsId must be a decimal host OID. A non-numeric value throws NumberFormatException,
            // which the catch block handles as a failed create.
            long hostOID   = Long.valueOf(hsId);
            
            
            // The begin mark records the virtual appliance OID and host ID. Example data: "
            // virtualApplicanceOID:42 hsID:17".
            if (monitorPerformance)
            {
                try
                {
                    String data = " " + "virtualApplicanceOID:" + vaOID +
                            " " + "hsID:" + hsId;
                    startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext,
                            IJob.ACTIONIdProperty.DEPLOY.toString(), "BEFORE_DEPLOY_NEW", data);
                    isPerfObjCreated = true;
                }
                catch (Exception e)
                {
                    // A failed begin mark only disables the matching end marks; the deploy itself
                    // still proceeds.
                    startKey = null;
                }
            }

            Property[] props = new Property[0];
            
            // Turn this on, so that this remote call gets recorded 
            // as a failing call by try/catch.
            externalCallMode = true;
            
            ImageService imageService = EnsembleDataLayerActivator.getImageService(); 
            // A missing image service is reported with the localized IMAGE_SERVICE_NOT_AVAILABLE
            // message. It happens inside the external-call window, so any exception that follows
            // is recorded as the job's root cause.
            if (imageService == null) {
                String[] args = new String[0];
                Locale locale = BaseLocales.current();
                String msg = BaseLocales.getFormattedString("IMAGE_SERVICE_NOT_AVAILABLE", locale, args);
                BaseUtils.errorOccuredSouthBound(logger,
                        SouthBoundServiceImpl.CLASS + "." + "createVS()",
                        Level.SEVERE,
                        new SouthBoundException(" Image service is not available. "),
                        jobContext,
                        msg);           
            }
            
            // deployNew receives a list holding only the customization chosen for this server, not
            // the job's full customization list.
            List<CustomizationCollection> custListForDeploy = new ArrayList<CustomizationCollection>(0);
            custListForDeploy.add(custCol);
            
            // At FINEST, the chosen customization is dumped in full before deployNew, together
            // with the appliance OID, host ID and server definition.
            if (finest)
            {
                
                CustomizationCollection custListForDeploy_slot0 = custListForDeploy.get(0);
                
                StringBuffer custDump = new StringBuffer(1000);
                
                DumpCustomization.dumpCustomization(custDump, custListForDeploy_slot0);
                
                logger.log(Level.FINEST, SouthBoundServiceImpl.CLASS + "." + "createVS()" + "\n" +
                                         "Prior to calling deployNew. " + "\n" +
                                         " virtualApplicanceOID: " + vaOID + "\n" +
                                         " hsID:               " + hsId + "\n" +
                                         " vsInfo:             " + vsInfo + "\n" +
                                         " customizationDump: " + custDump.toString());
            }
            
            // The flag is set before the call, so the finally block resets the context even if the
            // propagate step throws partway through.
            processThreadContextCalled = true;
            processThreadContext(true, jobContext.getJob());

            // deployNew returns the OIDs of the created servers. Only the first element is used
            // from here on, as the new server's OID.
            List<Long> vsOIDList = imageService.deployNew(vaOID, hostOID, custListForDeploy, env);
            
            // ---------- Note return from deployNew.
            // Turn this off, to indicate to the try/catch
            // that the remote was successfully called.
            externalCallMode = false;

            // The end mark is written only when its begin succeeded. The new server ID is appended
            // only when a list came back. Example data: " virtualApplicanceOID:42 hsID:17
            // vsId:4711".
            if (monitorPerformance &&
                startKey != null)
            {
                String data = " " + "virtualApplicanceOID:" + vaOID +
                        " " + "hsID:" + hsId;
                if (vsOIDList != null)
                {
                    data += (" " + "vsId:" + vsOIDList.get(0));
                }
                PerformanceManagerUtils.createEndPerformanceObject(startKey, 
                        jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "AFTER_DEPLOY_NEW", data);
            }            
            // ---------- Save pertinent details in job for later use.
            jobContext.getJob().setProperty(IJob.Property.VS_ID, vsOIDList.get(0).toString());
            // The definition is updated in place: host ID, numeric OID, the encapsulated flag, and
            // a VS ID equal to the OID as a string. Example: OID 4711 gives vsId "4711", and the
            // same value goes into the end message.
            vsInfo.setHsId(hsId);
            vsInfo.setVsOID(vsOIDList.get(0).longValue());
            vsInfo.setIsEncapsulated(true);
            vsInfo.setVsId(vsInfo.getVsOID().toString());
            vsOID = vsInfo.getVsOID().toString();
            // When external properties exist, Pinned is set to false for the new server; without
            // external properties this step is skipped.
            Properties extProps = vsInfo.getExternalProperties();
            if (extProps != null)
            {
                // ---------- Set pinned to false.
                extProps.put("Pinned", Boolean.FALSE);
            }
            
            // The workload ID comes from the chosen customization's properties. A missing or empty
            // value is logged as severe and thrown as IllegalArgumentException. The server has
            // already been deployed at that point, and the catch block reports the create as
            // failed.
            Properties list = custCol.getPropertyList();
            // The workload ID is required; fail without it.
            String val = list.getProperty("WorkloadID");
            if ( (val == null) ||
                 ("".equals(val)) )
            {
                ErrorLog.logSevereMessage(" Customization Properties do not contain the workload OID. ".trim(), null, logger);
                throw new IllegalArgumentException(" Customization Properties do not contain the workload OID. ");
            }
            
            // Record the virtual server and workload IDs of this virtual element in the job.
            IDMapping vsIdMapping = (IDMapping) ((JobImpl)jobContext.getJob()).getProperty("MULTI_DEPLOY_ID_MAPPING");
            if (vsIdMapping == null){
                vsIdMapping = new IDMapping();
                vsIdMapping.putVSIDMapping(veID, vsOIDList.get(0).toString());
                vsIdMapping.putWorkloadIDMapping(veID, val);
                ((JobImpl)jobContext.getJob()).setProperty("MULTI_DEPLOY_ID_MAPPING", vsIdMapping);
            }
            else{
                vsIdMapping.putVSIDMapping(veID, vsOIDList.get(0).toString());
                vsIdMapping.putWorkloadIDMapping(veID, val);
            }
            // GEM_VSC_ID holds only the most recent workload ID, so in a multi-server job it
            // reflects the last server created.
            jobContext.getJob().setProperty(IJob.Property.GEM_VSC_ID, val);
            if (finest &&
                jobContext != null)
            {
                JobUtils.traceJobContext(jobContext, SouthBoundServiceImpl.CLASS + "." + "createVS()");
            }
            
        } // end do_try
        catch (Exception e)
        {
            success = false;
            // The end mark for a failed deploy is written only when a begin mark exists. Its data
            // holds only the host ID, and errors while writing it are ignored so the original
            // exception is reported.
            if (monitorPerformance &&
                startKey != null &&
                isPerfObjCreated == true)
            {
                try
                {
                    String data = " " + "hsID:" + hsId;
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, 
                            jobContext, IJob.ACTIONIdProperty.DEPLOY.toString(), "AFTER_DEPLOY_NEW", data);
                }
                catch (Exception exp)
                {
                    // do nothing.  We log the main exception below
                }
            }
            // The root cause is stored only for failures inside the external-call window. Failures
            // in the preparation steps, or in the bookkeeping after deployNew, leave the job's
            // root cause untouched.
            if (externalCallMode == true &&
                jobContext != null)
            {
                IJob job = jobContext.getJob();
                if (job != null)
                {
                    String message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " ";
                    // A NullPointerException is detected through the exception's string form. Its
                    // stack trace is stored as the root cause, because the exception text alone
                    // carries little. For any other exception, its string form follows the
                    // localized prefix.
                    if (e.toString().contains("NullPointerException"))
                    {
                        String stackTrace = BaseUtils.getStackTrace(e, 0);
                        ((JobImpl)job).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION,
                                                   message + "  " +
                                                   "stackTrace:" + stackTrace);                            
                    }                        
                    else
                    {
                        ((JobImpl)job).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION, 
                                                   message + e);
                    }
                    ((JobImpl)job).setProperty("BASE_RF", rfType);
                }
            }

            // The failure is reported with the localized CREATE_VS_EXP message, which takes no
            // arguments, and with the caught exception.
            String [] args = new String[0];
            Locale locale = BaseLocales.current();
            String msg;
            msg = BaseLocales.getFormattedString("CREATE_VS_EXP", locale, args);
            BaseUtils.errorOccuredSouthBound(logger, SouthBoundServiceImpl.CLASS + "." + "createVS()",
                                              Level.SEVERE, e, jobContext, msg);           
            
        } // end catch
        finally
        {
            // Undoes the context propagation done before deployNew, on both the success and the
            // failure path.
            if (processThreadContextCalled == true &&
                jobContext != null)
            {
                processThreadContext(false, jobContext.getJob());
            }
            // ----- Note the end of the create operation.
            if ( (jobContext != null) &&
                 (jobContext.getJob() != null) )
            {
                JobImpl jobImpl = (JobImpl)jobContext.getJob();
                // The SUCCESS message is built first and then replaced when success is false. The
                // FAILED message leaves out the vsOID, and the pivot plan ID is looked up again
                // for it in the same order as before.
                String message = "End create virtual server. (SUCCESS)  veID: " + veID + 
                                    " hostOID: " + hsId +
                                    " vsOID: " + vsOID;
                try
                {
                    PlanResult planResult = (PlanResult) jobImpl.getProperty(
                            IJob.Property.PLAN_COMPUTATION_RESULT_ID);
                    if (planResult != null)
                    {
                        String planId = null;
                        PlanComputationResult planComputationResult = planResult.getPlanComputationResult();
                        if (planComputationResult != null)
                        {
                            Plan plan = planComputationResult.getPlan();
                            if (plan != null)
                            {
                                planId = plan.getPlanId();
                            }
                        }
                        else if (planResult.isSoftViolationOnly())
                        {
                            InvalidPlacementException ipe = planResult.getInvalidPlacementException();
                            if (ipe != null)
                            {
                                Plan plan = ipe.getPlan();
                                if (plan != null)
                                {
                                    planId = plan.getPlanId();
                                }
                            }
                        }
                        if (planId != null)
                        {
                            message += (" " + "pivotPlanId:" + " " + planId);
                        }
                    }
                }
                catch (Exception e)
                {
                    // does nothing, just takes precaution
                }
                if (!success)
                {
                    message = "End create virtual server. (FAILED)  veID: " + veID + 
                                                        " hostOID: " + hsId;
                    try
                    {
                        PlanResult planResult = (PlanResult) jobImpl.getProperty(
                                IJob.Property.PLAN_COMPUTATION_RESULT_ID);
                        if (planResult != null)
                        {
                            String planId = null;
                            PlanComputationResult planComputationResult = planResult.getPlanComputationResult();
                            if (planComputationResult != null)
                            {
                                Plan plan = planComputationResult.getPlan();
                                if (plan != null)
                                {
                                    planId = plan.getPlanId();
                                }
                            }
                            else if (planResult.isSoftViolationOnly())
                            {
                                InvalidPlacementException ipe = planResult.getInvalidPlacementException();
                                if (ipe != null)
                                {
                                    Plan plan = ipe.getPlan();
                                    if (plan != null)
                                    {
                                        planId = plan.getPlanId();
                                    }
                                }
                            }
                            if (planId != null)
                            {
                                message += (" " + "pivotPlanId:" + " " + planId);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // does nothing, just takes precaution
                    }
                }
                jobImpl.logMessage(message,
                                    200,
                                    false);
            }
            // The exit trace sits in the finally block, so it is logged at FINER whether the
            // create succeeded or failed.
            if (logger.isLoggable(Level.FINER)) 
            { 
                logger.exiting(SouthBoundServiceImpl.CLASS_NAME, "createVS()"); 
            }               
        } // end finally
        return;
    } // end createVS()

  
    /**
     * Delete Virtual Server with specified id 
     * 
     *    See:  {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService#deleteVS ISouthBoundService.deleteVS}
     *    
     * 
     * @param jobContext
     * @param ensembleId    Unique identifier of the system pool the virtual server must
     *                      be removed from. 
     * @param vsId          Virtual server identifier. This is an opaque string identifying 
     *                      the virtual server. 
     */
    public void deleteVS( IJobContext  jobContext,
                          String       ensembleId,
                          String       vsId ) throws
                          SouthBoundException, DataModelException
    {
        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.entering(SouthBoundServiceImpl.CLASS_NAME, "deleteVS()", new Object[0]);
        }
        
        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.exiting(SouthBoundServiceImpl.CLASS_NAME, "deleteVS()");
        }
        return;
    } // end deleteVS()

	
	/**
	 * Executes a command on the hypervisor. The exact semantics of this
	 * depends on the hypervisor type
	 *    See:  {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService#execCommand ISouthBoundService.execCommand}
     * 
     * @param jobContext    The Job instance to be associated with this command.  If null use
     *                      the base thread
	 * @param ensembleId    Unique identifier of scope the api must be invoked on. 
	 * @param command       Contains the command to be be executed. 
	 * @param hostId        Host server identifier 
	 * @param type          The type of the entity. 
	 * @throws SouthBoundException
	 * @throws DataModelException
	 */
    @Override
    public CommandResult execCommand( IJobContext  jobContext,
                                      String       ensembleId,
                                      String       command,
                                      String       hostId,
                                      EntityType   type ) throws
                                  SouthBoundException, DataModelException 
    {
        // Each parameter is passed to Logger.entering as its own element, with a leading newline
        // so that each appears on its own line.
        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.entering(SouthBoundServiceImpl.CLASS_NAME, "execCommand()",
                            new Object[]{ "\n systemPoolId:       " + ensembleId,
                                          "\n command:            " + command,
                                          "\n hsID:               " + hostId,
                                          "\n entityType:         " + type} );
        }        

        // Only the x86 branch assigns a result, so Power hosts and hosts of unknown type return
        // null to the caller. hostId must be numeric: the parse below is outside any try block, so
        // a NumberFormatException reaches the caller.
        CommandResult                result = null;         

        // Determine if this host server is x86 or Power
        IManageableElement targetME = DirectorUtils.getME(Long.parseLong(hostId));
        // When the host has no managed element, a CommandResult with code 4 is returned, and the
        // same text is used for both of its message fields.
        if (targetME == null)
        {
            logger.log(Level.INFO, "\n No managed endpoint found. ");
            return new CommandResult(4, 
                                     " No managed endpoint found. ",
                                     " No managed endpoint found. ");
        }
        
        // The Architecture property is read in the JVM default locale. When it is missing,
        // architecture stays empty and the host can match only the HardwareManagementConsole check
        // or the unknown branch.
        Property archProp = targetME.getProperty("Architecture", Locale.getDefault()); 
        String rsrcType = targetME.getResourceType();
        String architecture = "";
        if (archProp != null)
        {
            architecture = archProp.getValue();
            logger.log(Level.INFO, "\n architecture:       " + architecture + "\n"+
                                   " resourceType:       " + rsrcType);                        
        }
        
        // A host counts as x86 only when its architecture is x86 or x86_64 and its resource type
        // is not HardwareManagementConsole. Example: architecture x86_64 on a
        // HardwareManagementConsole goes to the Power branch, not to SSH.
        if ( ((architecture.compareTo("x86") == 0) ||
              (architecture.compareTo("x86_64") == 0)        ) &&
             (rsrcType.compareTo("HardwareManagementConsole") != 0) )
        {   // The host is x86
            logger.log(Level.INFO, "\n This is x86 host. "
                                    + "\n systemPoolId:       " + ensembleId
                                    + "\n"
                                    + " command:            " + command
                                    + "\n"
                                    + " hsID:               " + hostId
                                    + "\n"
                                    + " entityType:         " + type);
            // The command runs over SSH on the host, and its result becomes the return value.
            result = SouthBoundServiceUtils.sshCommandOnX86(jobContext, hostId, command);
        }        
        else if ( ((architecture.compareTo("ppc32") == 0) ||
                   (architecture.compareTo("ppc64") == 0)        ) ||
                  (rsrcType.compareTo("HardwareManagementConsole") == 0) )
        {   // The host is Power
            // Power hosts and consoles only produce a severe log entry saying the command is not
            // supported; nothing is executed.
            if (logger.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" Execute command is no longer supported. ", null, logger);            
            }
        }
        else
        {
            // Hosts that match neither branch are logged at INFO with the call's parameters and
            // return null.
            logger.log(Level.INFO, "\n This is a host of a unknown type. "
                                    + "\n systemPoolId:       " + ensembleId
                                    + "\n"
                                    + " command:            " + command
                                    + "\n"
                                    + " hsID:               " + hostId
                                    + "\n"
                                    + " entityType:         " + type);
        }
        

        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.exiting(SouthBoundServiceImpl.CLASS_NAME, "execCommand()");
        }        
        return result;
    }

    /**
     * This method relocates a virtual server to another host within the ensemble.
     *    See:  {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService#relocateVS ISouthBoundService.relocateVS}
     * 
     * 
     * @param jobContext            The Job object you create
     * @param ensembleId            Unique identifier of the system pool.
     * @param vsId                  Virtual Server ID
     * @param target_hsId           HostServer ID
     * @param live_migrate          If true, or for a KVM system pool, attempt live relocation.
     *                              Otherwise attempt static relocation.
     * @param initState             Power state requested after a static relocation.
     * @throws SouthBoundException
     * @throws DataModelException
     */
    public void relocateVS(  IJobContext           jobContext,
                             String                ensembleId,
                             String                vsId,
                             String                target_hsId,
                             boolean               live_migrate,
                             IPlacementService.VsOperationalState    initState)  throws SouthBoundException, DataModelException
    {
        Long longVsOID         = null;
        long vsOID             = 0;
        Long longHostOID       = null;
        long hostOID           = 0;
        VirtualServer           aVS  = null;
        IJob aJob = null;
        boolean compatible = false;
        IActivationContext context = null;
        String                 message = null;
        IDirectorEventFilter eventFilter = null;
        // originVSHost is the member ID of the host the server currently runs on. On a failed KVM
        // relocation it is given to member housekeeping together with the target host.
        String                originVSHost = null;
        boolean processThreadContextCalled = false;
        String rfType = "unknown";

        // The ensemble type is read before the entry trace. It decides whether a static relocation
        // is possible, whether Power relocation events are awaited, and which platform label is
        // recorded on failure.
        EnsembleInfo ensembleInfo = ServicesFactory.getDataModelService().getEnsembleInfo(jobContext, 
                                                                                        ensembleId, false);
        EnsembleInfo.EnsembleType type = ensembleInfo.getType();


        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.entering(SouthBoundServiceImpl.CLASS_NAME, "relocateVS()",
                            new Object[]{ "\n systemPoolId:       " + ensembleId,
                                          "\n vsId:               " + vsId,
                                          "\n hsID:               " + target_hsId,
                                          "\n liveMigrate:        " + live_migrate,
                                          "\n initState:          " + initState} );
        }
        // ========= Stitch threads to job.
        if (jobContext != null)
            JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
        // At FINEST the job context is traced. Here jobContext is passed without a null check,
        // unlike the stitching just above.
        if (logger.isLoggable(Level.FINEST)) 
            JobUtils.traceJobContext(jobContext, "relocateVS()");
      
        // ----- Note the beginning of the relocate operation.
        if ( (jobContext != null) &&
             (jobContext.getJob() != null) )
        {
            // The begin message written to the job log names the server by the vsId string and the
            // target host by target_hsId.
            JobImpl jobImpl = (JobImpl)jobContext.getJob();
            String messageToWrite = "Begin relocate virtual server.  vsOID: " + vsId+ " hostOID: " + target_hsId;
            jobImpl.logMessage(messageToWrite, 200, false);
        } 
        
      
        // The target host ID must be numeric; a null ID is reported through the localized
        // HOSTID_NULL message.
        if (target_hsId != null)
        {
            longHostOID = Long.parseLong( target_hsId );
            hostOID = longHostOID.longValue();
            
        } else
        {
            String[] args = new String[0];
            Locale locale = BaseLocales.current();
            String msg = BaseLocales.getFormattedString("HOSTID_NULL", locale, args);
            BaseUtils.errorOccuredSouthBound( logger, 
                                              SouthBoundServiceImpl.CLASS + "." + "relocateVS()",
                                              Level.SEVERE,
                                              new SouthBoundException(" Host ID is null. "), 
                                              jobContext, msg);
        }
        
        if (vsId != null)
        {
            // The virtual server is loaded from the data layer by numeric OID. Every branch below
            // closes it once it is no longer needed.
            EnsembleDataLayer edl = LocalEnsembleActivator.getEnsembleDataLayerService();
            aVS  =  edl.getVirtualServer( Long.valueOf(vsId));
            
            // The VS_NOT_FOUND message is formatted with vsId before the null check, so it is
            // ready for the not-found branch.
            IJob jobInQueue = null;
            String[] args = new String[] { vsId };
            Locale locale = BaseLocales.current();
            String msg = BaseLocales.getFormattedString("VS_NOT_FOUND", locale, args);
            if (aVS == null)
            {
                BaseUtils.errorOccuredSouthBound( logger, 
                                                  SouthBoundServiceImpl.CLASS + "." + "relocateVS()", 
                                                  Level.SEVERE,
                                                  new SouthBoundException(" Can not find virtual server with id: "+vsId), 
                                                  jobContext, msg );
            }
            else
            {
                // When the server's current host has a pending job, the relocation is reported as
                // a failure, with text about a pending remote restart. Errors during that lookup
                // are swallowed, so the lookup failing does not block the relocation.
                Member mbr = aVS.getMember();
                if (mbr != null)
                {
                    String mbrID = Long.toString(mbr.getId().longValue());
                    originVSHost = mbrID;
                    try
                    {
                        jobInQueue = JobServiceImpl.getInstance().findPendingJob(mbrID);
                    }
                    catch (Exception e)
                    {
                    }
                    if (jobInQueue != null)
                    {
                        // The server is closed before the error is reported, so the data-layer
                        // object is released on this path.
                        EnsembleDataLayerImpl.close(aVS);
                        BaseUtils.errorOccuredSouthBound( logger, 
                                SouthBoundServiceImpl.CLASS + "." + "relocateVS()", 
                                Level.SEVERE,
                                new SouthBoundException(" A remote restart job is pending for the same host. Stop relocation. "), 
                                jobContext);
                    }
                }
                // The server's stored OID is the value passed to the relocation service and to the
                // Power event filter. A null OID is reported as an error after closing the server.
                longVsOID = aVS.getOid();
                if (longVsOID == null)
                {
                    // Just abort ...
                    EnsembleDataLayerImpl.close(aVS);
                    BaseUtils.errorOccuredSouthBound( logger, 
                                                      SouthBoundServiceImpl.CLASS + "." + "relocateVS()", 
                                                      Level.SEVERE,
                                                      new SouthBoundException(" Virtual server ID is null in the virtual server object. "), 
                                                      jobContext );
                }
                vsOID = longVsOID.longValue();
            }
          
            
            if (logger.isLoggable(Level.FINEST))
            {
                logger.log(Level.FINEST, SouthBoundServiceImpl.CLASS_NAME + "." + "relocateVS()" + "\n"+
                                          " OID:                " + vsOID + "\n"+
                                          " virtualServer:      " + aVS.toString() );
            }
            
            // ----- Update the used time of this virtual server.
            try {
                // The server's used time becomes the current time in milliseconds, saved as a
                // decimal string. Failures to save are logged as severe and do not stop the
                // relocation.
                long value = System.currentTimeMillis();
                Long longValue = (Long)value;
                aVS.setUsedTime(longValue.toString());
                aVS.save();
            } catch (Exception e) {
                ErrorLog.logSevereMessage("exception:" + e, e, logger);
            }
            // After this close, aVS is used only as a reference, passed to timedOutPostProcessing
            // when a Power wait times out.
            EnsembleDataLayerImpl.close(aVS);
        }
        else
        {
            // A null vsId is reported as "No virtual server found" with the ID shown as NULL.
            BaseUtils.errorOccuredSouthBound( logger, 
                                              SouthBoundServiceImpl.CLASS + "." + "relocateVS()", 
                                              Level.SEVERE,
                                              new SouthBoundException(" No virtual server found.  virtualServerID:     NULL "), 
                                              jobContext );
        }

        // updateProgress reports whether progress is already being driven for this job. When it
        // is, PROGRESSALLOWED=FALSE tells the relocation service not to report progress itself.
        boolean lrtmDoingProgress = false;
        // jobContext and its JobImpl job are required from here on, because the Director
        // activation context is taken from the job.
        aJob = jobContext.getJob();
        context = ((JobImpl)aJob).getDirectorActContext();
        lrtmDoingProgress = JobsProgress.updateProgress(aJob);

        
        // A missing relocation service is logged as severe with the server OID and reported
        // through errorOccuredSouthBound.
        IVmcRelocationService relocService = EnsembleDataLayerActivator.getVmcRelocationService();
              
        if (relocService == null)
        {
            if (logger.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage("OID:" + vsOID + "  " + "IVmcRelocationService is not available.", null, logger);
            }
            BaseUtils.errorOccuredSouthBound( logger, SouthBoundServiceImpl.CLASS + "." + "relocateVS()", Level.SEVERE,
                                              new SouthBoundException(" IVmcRelocationService is not available. "), jobContext );
        }

        // Static relocation is chosen only when live_migrate is false and the pool is not KVM, so
        // KVM pools always relocate live. With static relocation, POWERON is ON only for
        // VSC_STATE_STARTED. Example: Power pool, live_migrate false, initState started gives
        // POLICY=STATIC, POWERON=ON.
        Properties options = new Properties();
        if ((live_migrate == false) &&
            (type.equals(EnsembleInfo.EnsembleType.KVM) == false))
        {
            options.put("POLICY", "STATIC");
            if (initState == IPlacementService.VsOperationalState.VSC_STATE_STARTED) 
            {
                options.put("POWERON", "ON");
            } 
            else 
            {
                options.put("POWERON", "OFF");
            }
        }
        else
        { // this is live relocation
            options.put("POLICY", "LIVE");
        }

        if (lrtmDoingProgress == true)
        {
            options.put("PROGRESSALLOWED", "FALSE");
        }
        // COMPLETIONALLOWED is always FALSE, whatever the policy or the progress state.
        options.put("COMPLETIONALLOWED", "FALSE");
          
        boolean externalCallMode = false;
        Integer startKey = 0;
        // afterRelocationWritten ensures only one end performance mark is written. The catch block
        // skips its own end mark when the try block already wrote one.
        boolean afterRelocationWritten = false;
        try
        {
            // For Power pools an event filter is registered before relocate is called, so
            // relocation events are captured from the start. The filter is keyed by
            // "SouthBoundService" plus vsId and is matched on the server OID and target host OID.
            if (type.equals(EnsembleInfo.EnsembleType.P))
            {
                if (logger.isLoggable(Level.FINEST))
                {
                    logger.log(Level.FINEST, SouthBoundServiceImpl.CLASS_NAME + "." + "relocateVS()" +
                                             "\n" + " Pre-register IEvent filter. ");                
                }
                eventFilter = new RelocationEventFilterImpl(longVsOID,
                                                            longHostOID);
                DirectorIEventListener.registerFilter("SouthBoundService"+vsId, eventFilter);
                rfType = "Power";
            }
            else if (type.equals(EnsembleInfo.EnsembleType.KVM))
            {
                rfType = "KVM";
            }
            
            if (logger.isLoggable(Level.FINEST))
            {
                logger.log(Level.FINEST, SouthBoundServiceImpl.CLASS_NAME + "." + "relocateVS()" +
                                          "\n" + " Relocate service called. " +
                                          // ----- Output multiple parms (each formatted on an individual line.)
                                          "\n" + " systemPoolId:       " + ensembleId +
                                          "\n" + " vsId:               " + vsOID +
                                          "\n" + " hsID:               " + hostOID );
            }
            
            // ---------- Begin an EPMON mark, if called for.
            if (ConfigurationProperties.isMonitorPerformance() )
            {
                // The begin mark here carries no extra data. If it fails, startKey becomes null
                // and the end marks are skipped.
                try 
                {
                    startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, 
                                    "RELOCATION_EXECUTION", "BEFORE_RELOCATE");
                }
                catch (Exception e)
                {
                    startKey = null;
                }
            }
        
            // The job's thread context is propagated just before the remote call and reset in the
            // finally block.
            processThreadContextCalled = true;
            processThreadContext(true, jobContext.getJob());
            
            // ---------- Call the service.
            // Turn this on, so that this remote call gets recorded 
            // as a failing call by try/catch.
            externalCallMode = true;
            // The relocation service receives the numeric server and host OIDs, the option set
            // built above, and the job's activation context.
            relocService.relocate(vsOID, hostOID, options, context);
        
            // ---------- Turn this off, to indicate to the try/catch
            // that the remote was successfully called.
            externalCallMode = false;

            // ========= ========= ========= ========= ========= ========= =========
            // === Code to wait for completion code
            int success = 4;

            // ---------- Wait for completion.
            if (type.equals(EnsembleInfo.EnsembleType.P))
            {
                // For Power pools the result code comes from waiting on the event filter. Other
                // pools keep the value 4 set just above and are treated as complete right after
                // relocate returns.
                success = SouthBoundServiceUtils.waitForCompletionOnRelocateVS( eventFilter,
                                                                                jobContext,
                                                                                ensembleId,
                                                                                vsId,
                                                                                target_hsId,
                                                                                live_migrate,
                                                                                initState);
                // After the wait the filter is deregistered and cleared, so the catch block does
                // not deregister it a second time.
                DirectorIEventListener.deregisterFilter("SouthBoundService"+vsId, eventFilter);
                eventFilter = null;
            }
            
            // ---------- Write an EPMON mark, if called for.
            if (ConfigurationProperties.isMonitorPerformance() && 
                (startKey != null) )
            {
                // The end mark records the server and target host. Example data: " vsId:4711
                // hsID:17". Errors while writing it are ignored so that the relocation outcome
                // below still decides success.
                try
                {
                    String data = " " + "vsId:" + vsId +
                                  " " + "hsID:" + target_hsId;
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "RELOCATION_EXECUTION", "AFTER_RELOCATE", data);
                    afterRelocationWritten = true;
                }
                catch (Exception e)
                {
                    // Ignored; the relocation outcome is handled below.
                }
            }

            // ---------- Detect error, if it occurred.
            JobsProgress.updateOperationComplete(aJob);
            JobsProgress.updateProgress(aJob);
            // Any code other than 4 is reported as a failure. Code 8 gets a reason that points to
            // the failed event in the event log. Code 12 first runs timed-out post-processing and
            // keeps the generic wait-failed reason.
            if (success != 4)
            {
                String reason = " Wait for relocation to complete failed. ";
                if (success == 8)
                {
                    reason = " Relocation failed. See IBM Director event log that contains failed event information.";
                } 
                else if (success == 12)
                {
                    SouthBoundServiceUtils.timedOutPostProcessing(aVS, 22, jobContext);
                }
                BaseUtils.errorOccuredSouthBound( logger, SouthBoundServiceImpl.CLASS + "." + "relocateVS()", Level.SEVERE,
                                                  new SouthBoundException(reason), jobContext );
            }
        } // end do_try
        catch ( Exception e )
        {
            // As in createVS, the root cause and the BASE_RF label are stored only when the
            // failure happened while relocate itself was running.
            if (externalCallMode == true &&
                jobContext != null)
            {
                IJob job = jobContext.getJob();
                if (job != null)
                {
                    //"Exception encountered:"
                    message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " ";
                    if (e.toString().contains("NullPointerException"))
                    {
                        String stackTrace = BaseUtils.getStackTrace(e, 0);
                        ((JobImpl)job).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION, message + "  " + 
                                                   "stackTrace:" + stackTrace);                            
                    }                        
                    else
                    {
                        ((JobImpl)job).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION, 
                                message + e);
                    }
                    ((JobImpl)job).setProperty("BASE_RF", rfType);
                    
                }
            }
            // The end mark is written here only if the try block did not already write one, so
            // each begin mark gets exactly one end mark.
            if (ConfigurationProperties.isMonitorPerformance() && 
                (startKey != null) && 
                afterRelocationWritten == false)
            {
                try
                {
                    String data = " " + "vsId:" + vsId +
                                  " " + "hsID:" + target_hsId;
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "RELOCATION_EXECUTION", "AFTER_RELOCATE", data);
                }
                catch (Exception exp)
                {
                    // We just failed.  Captured in the outer exception handling ...
                }
            }            
            // A filter left registered by a failure before or during the wait is removed here, so
            // it stops matching events for this server.
            if (eventFilter != null)
            {
                DirectorIEventListener.deregisterFilter("SouthBoundService"+vsId, eventFilter);
                eventFilter = null;
            }
            // The operation is marked complete and progress updated, as on the success path, so
            // the job's progress still closes out on failure.
            JobsProgress.updateOperationComplete(aJob);
            JobsProgress.updateProgress(aJob);
            try
            {
                // On KVM pools, member housekeeping runs for the target host and, when known, for
                // the original host. Housekeeping errors are logged together with the original
                // exception text and are not rethrown.
                if (type != null &&
                        type.equals(EnsembleInfo.EnsembleType.KVM))
                {
                    MemberHousekeeping.handleEvent(target_hsId, false);
                    // originVSHost may be null
                    if (originVSHost != null)
                        MemberHousekeeping.handleEvent(originVSHost, false);
                }
            }
            catch (Exception exp3) 
            {  
                if (logger.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage("systemPoolId:" + ensembleId + "  " +
                            "vsId:" + vsId + "  " +
                            "hsID:" + target_hsId + "  " +
                            "exception:" + e, exp3, logger);
                }
            }
            // BaseUtils.performActions receives the caught exception at SEVERE level, with this
            // class and method as the source.
            BaseUtils.performActions(false, 
                                     true, 
                                     false, 
                                     false,
                                     false, 
                                     jobContext, 
                                     e, 
                                     Level.SEVERE, 
                                     SouthBoundServiceImpl.CLASS_NAME, 
                                     "relocateVS()");
            // ----- Note the end of the relocate service operation.
            if ( (jobContext != null) &&
                 (jobContext.getJob() != null) )
            {
                // The FAILED message is written to the job log before the error is reported. It
                // uses the same server and host values as the begin message.
                JobImpl jobImpl = (JobImpl)jobContext.getJob();
                String messageToWrite = "End relocate virtual server. (FAILED)  vsOID: " + vsId+ " hostOID: " + target_hsId;
                jobImpl.logMessage(messageToWrite, 200, false);
            }            
            BaseUtils.errorOccuredSouthBound( logger, SouthBoundServiceImpl.CLASS + "." + "relocateVS()", Level.SEVERE,
                                              e, jobContext );
        } // end catch      
        finally
        {
            // ========= Unstitch threads from job.
            if (processThreadContextCalled == true)
            {
                // Resets the thread context propagated before relocate, on both the success and
                // the failure path.
                processThreadContext(false, jobContext.getJob());
            }
        } // end finally
        // ----- Note the end of the relocate service operation.
        if ( (jobContext != null) &&
             (jobContext.getJob() != null) )
        {
            // The SUCCESS message is written after the try block completes. The failure path wrote
            // its own FAILED message inside the catch block.
            JobImpl jobImpl = (JobImpl)jobContext.getJob();
            String messageToWrite = "End relocate virtual server. (SUCCESS)  vsOID: " + vsId+ " hostOID: " + target_hsId;
            jobImpl.logMessage(messageToWrite, 200, false);
        }
        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.exiting(SouthBoundServiceImpl.CLASS_NAME, "relocateVS()"); 
        }
        return;
    } // end relocateVS
    

    /**
     * Restart Virtual Server on specified host server. The virtual server 
     * must have previously been defined via a call to {@link #createVS createVS}
     * 
     *    See:  {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService#restartVS ISouthBoundService.restartVS}
     * 
     * @param jobContext
     * @throws SouthBoundException
     * @throws DataModelException
     */
    public void restartVS(  IJobContext  jobContext,
                            String       ensembleId,
                            String       vsId,
                            String       hsId ) throws
                                  SouthBoundException, DataModelException 
    {
        IResiliencyService resiliencySvrc = null;
        IJob aJob = null;
        boolean compatible = false;
        IActivationContext context = null;
        Long targetHostOID = null;
        String message = null;
        Long virtualServerOID = null;
        ResourceList resourceAllocations = null;
        ResourceInstance [] systemSettings = null;
        int initState = 0;
        boolean processThreadContextCalled = false;
        String rfType = "unknown";

        // The ensemble type sets the platform label. A Power pool additionally gets a post-restart
        // sync-up when the restart fails.
        EnsembleInfo ensembleInfo = ServicesFactory.getDataModelService().getEnsembleInfo(jobContext, 
                                                                                        ensembleId, false);
        EnsembleInfo.EnsembleType type = ensembleInfo.getType();
        if (type.equals(EnsembleInfo.EnsembleType.P))
        {
            rfType = "Power";
        }
        else if (type.equals(EnsembleInfo.EnsembleType.KVM))
        {
            rfType = "KVM";
        }
        
        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.entering(SouthBoundServiceImpl.CLASS_NAME, "restartVS()",
                            new Object[]{ "\n systemPoolId:       " + ensembleId,
                                          "\n vsId:               " + vsId,
                                          "\n hsID:               " + hsId} );
        }

        // ----- Note the beginning of the restart operation.
        if (jobContext != null)
        {
            // Ties the current thread to the job before the begin message is written.
            JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
        }
            
        if ( (jobContext != null) &&
             (jobContext.getJob() != null) )
        {
            JobImpl jobImpl = ((JobImpl)jobContext.getJob());
            String messageToWrite = "Begin restart virtual server.  vsOID: " + vsId+ " hostOID: " + hsId;
            jobImpl.logMessage(messageToWrite, 200, false);
        } 
        if (logger.isLoggable(Level.FINEST)) 
        { 
            JobUtils.traceJobContext(jobContext, "restartVS()"); 
        }
        
        // jobContext and its JobImpl job are required from this point, because the activation
        // context passed to restartVSOnHost comes from the job.
        aJob = jobContext.getJob();
        context = ((JobImpl)aJob).getDirectorActContext();
        
        
        // The same locale is used to format the not-found messages and is passed to the resiliency
        // service with the restart request.
        Locale locale = BaseLocales.current();
        if (hsId != null)
        {
            // The target host must be a numeric OID that exists as a member. A missing member is
            // reported through the localized HOST_NOT_FOUND message, formatted with hsId.
            targetHostOID = Long.parseLong( hsId );
            Member aHost = Member.get( targetHostOID, false);
            if (aHost == null)
            {
                String[] args = new String[] { hsId };
                String msg = BaseLocales.getFormattedString("HOST_NOT_FOUND", locale, args);
                BaseUtils.errorOccuredSouthBound( logger, 
                                                  SouthBoundServiceImpl.CLASS + "." + "restartVS()", 
                                                  Level.SEVERE,
                                                  new SouthBoundException(" No host found.  hostOID:            " + hsId), 
                                                  jobContext, msg );
            }
            EnsembleDataLayerImpl.close(aHost);
        } else
        {
            BaseUtils.errorOccuredSouthBound( logger, 
                                              SouthBoundServiceImpl.CLASS + "." + "restartVS()", 
                                              Level.SEVERE,
                                              new SouthBoundException(" No host found.  hostOID:             NULL "), 
                                              jobContext );
        }

        if (vsId != null)
        {
            // The server's OID is parsed from vsId and passed to the resiliency service. The
            // server record itself is read only to obtain its current power state.
            virtualServerOID =  Long.valueOf(vsId);
            EnsembleDataLayer edl = LocalEnsembleActivator.getEnsembleDataLayerService();
            VirtualServer aVS  = edl.getVirtualServer( Long.valueOf(vsId));
            if (aVS == null)
            {
                BaseUtils.errorOccuredSouthBound( logger, 
                                                  SouthBoundServiceImpl.CLASS + "." + "restartVS()", 
                                                  Level.SEVERE,
                                                  new SouthBoundException(" No virtual server found.  vsOID:              " + vsId), 
                                                  jobContext );
            }
            // Pass in its current power state.
            initState = PowerStateUtils.convertPowerState(aVS.getPowerState());
            // The converted power state is read before the server is closed. A converted value of
            // 0 is replaced by 5 before it is passed to the restart.
            EnsembleDataLayerImpl.close(aVS);
            if (initState == 0) 
            {
                initState = 5; 
            }
            
            // The server's current resource allocations are wrapped in a list named
            // ResourceAllocationSettings and sent with the restart, so the server keeps its
            // allocations on the new host.
            resourceAllocations = new ResourceList("ResourceAllocationSettings");
            ResourceInstance[] rsrcAllocSettingVS = SouthBoundServiceUtils.getResourceAllocationsForVS(vsId, jobContext);
            resourceAllocations.setResources(rsrcAllocSettingVS);
            // Pass in its current system settings.
            systemSettings = SouthBoundServiceUtils.getVirtualSystemSettingsForVS(vsId, jobContext );
        } else
        {
            BaseUtils.errorOccuredSouthBound( logger, 
                                              SouthBoundServiceImpl.CLASS + "." + "restartVS()", 
                                              Level.SEVERE,
                                              new SouthBoundException(" No virtual server found.  virtualServerID:     NULL "), 
                                              jobContext );
        }
        
        // A missing resiliency service is reported before the try block, through
        // errorOccuredSouthBound.
        resiliencySvrc = AMOSGiServices.getResiliencyService();
        
        if (resiliencySvrc == null)
        {
            BaseUtils.errorOccuredSouthBound( logger, 
                                              SouthBoundServiceImpl.CLASS + "." + "restartVS()", 
                                              Level.SEVERE,
                                              new SouthBoundException(" No resiliency service. "), 
                                              jobContext );
        }

        boolean externalCallMode = false;
        Integer startKey = 0;
        try 
        {
            if (logger.isLoggable(Level.FINEST))
            {
                logger.log(Level.FINEST, SouthBoundServiceImpl.CLASS_NAME + "." + "restartVS()" + "\n" +
                                          " restartVSOnHost method invoked. " +
                                          "\n" + " systemPoolId:       " + ensembleId +
                                          "\n" + " vsId:               " + virtualServerOID +
                                          "\n" + " hsID:               " + targetHostOID);
            }
            
            // ---------- Begin an EPMON mark, if called for.
            if (ConfigurationProperties.isMonitorPerformance() )
            {
                // The begin mark records the server and target host. If creating it fails,
                // startKey becomes null and the end marks are skipped.
                try
                {
                    String data = " " + "vsId:" + vsId +
                                  " " + "hsID:" + hsId;
                    startKey = PerformanceManagerUtils.createBeginPerformanceObject(jobContext, "RESTART_EXECUTION", "BEFORE_RESTART", data);
                }
                catch (Exception e)
                {
                    startKey = null;
                }
            }
              
            // Progress is updated before the context is propagated and the remote restart starts.
            JobsProgress.updateProgress(aJob);
            
            processThreadContextCalled = true;
            processThreadContext(true, jobContext.getJob());
            
            // Turn this on, so that this remote call gets recorded 
            // as a failing call by try/catch.
            externalCallMode = true;
            // Only the first virtual-system-settings entry is sent. If none came back, indexing
            // the array throws inside the try block and the restart is handled as a failure.
            resiliencySvrc.restartVSOnHost(virtualServerOID, targetHostOID, systemSettings[0], resourceAllocations, context, locale, initState);      
            // ---------- Turn this off, to indicate to the try/catch
            // that the remote was successfully called.
            externalCallMode = false;

            // After a successful restart, the operation is marked complete and progress updated
            // before the end mark is written.
            JobsProgress.updateOperationComplete(aJob);
            JobsProgress.updateProgress(aJob);            
            
            // ---------- Write an EPMON mark, if called for.
            if (ConfigurationProperties.isMonitorPerformance() && 
                (startKey != null) )
            {
                String data = " " + "vsId:" + vsId +
                              " " + "hsID:" + hsId;
                PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "RESTART_EXECUTION", "AFTER_RESTART", data);
            }
        } // end do_try
        catch ( Exception e )
        {
            // On Power pools the sync-up after a remote restart runs first in the catch block,
            // before any failure is recorded.
            if (rfType.compareTo("Power") == 0)
            {
                SouthBoundServiceUtils.postRemoteRestartSyncup(vsId, hsId);
            }
            if (externalCallMode == true &&
                jobContext != null)
            {
                IJob job = jobContext.getJob();
                if (job != null)
                {
                    // The root cause and platform label are set only if the job has no root cause
                    // yet, so an earlier recorded cause is kept. The exception is logged to the
                    // job log in either case.
                    String property = (String)((JobImpl)job).
                             getProperty(IJob.Property.ROOT_CAUSE_EXCEPTION);
                    String stackTrace = BaseUtils.getStackTrace(e, 0);
                    String messageText = e.toString();
                    message = BaseLocales.getString("EXCEPTION_ENCOUNTERED") + " ";
                    if (property == null)
                    {
                        if (messageText.contains("NullPointerException"))
                        {
                            ((JobImpl)job).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION, 
                                                          message + "  " + 
                                                          "stackTrace:" + stackTrace);
                        }                        
                        else
                        {
                            ((JobImpl)job).setProperty(IJob.Property.ROOT_CAUSE_EXCEPTION, 
                                                       message + e); 
                        }
                        ((JobImpl)job).setProperty("BASE_RF", rfType);
                    }
                    // For a NullPointerException the job log entry includes the stack trace; for
                    // any other exception it holds only the exception text and the server OID.
                    if (messageText.contains("NullPointerException"))
                    {
                        job.logMessage(e + "  " + "OID:" +vsId + "  " + 
                                                      "stackTrace:" + stackTrace,
                                       200); 
                    }          
                    else
                    {
                        job.logMessage(e + "  " + "OID:" +vsId + "  "  ,
                                       200); 
                    }
                }
            }
            // An end mark is written for the failed restart whenever a begin mark exists, and
            // errors while writing it are ignored.
            if (ConfigurationProperties.isMonitorPerformance() && 
                (startKey != null) )
            {
                try
                {
                    String data = " " + "vsId:" + vsId +
                                 " " + "hsID:" + hsId;
                    PerformanceManagerUtils.createEndPerformanceObject(startKey, jobContext, "RESTART_EXECUTION", "AFTER_RESTART", data);
                }
                catch (Exception exp)
                {
                    // We just failed.  Captured at this scope below ...
                }
            }
            JobsProgress.updateOperationComplete(aJob);
            JobsProgress.updateProgress(aJob);
            // BaseUtils.performActions is called with the same arguments as in relocateVS, except
            // for the method name.
            BaseUtils.performActions(false, 
                                     true, 
                                     false, 
                                     false, 
                                     false, 
                                     jobContext, 
                                     e, 
                                     Level.SEVERE, 
                                     SouthBoundServiceImpl.CLASS_NAME, 
                                     "restartVS()");
            // ----- Note the end of the restart operation.
            if ( (jobContext != null) &&
                    (jobContext.getJob() != null) )
            {
                // The FAILED message goes to the job log before the exception is reported through
                // errorOccuredSouthBound.
                JobImpl jobImpl = (JobImpl)jobContext.getJob();
                String messageToWrite = "End restart virtual server. (FAILED)  vsOID: " + vsId+ " hostOID: " + hsId;
                jobImpl.logMessage(messageToWrite, 200, false);
            }            
            BaseUtils.errorOccuredSouthBound( logger, SouthBoundServiceImpl.CLASS + "." + "restartVS()", Level.SEVERE,
                                              e, jobContext );
        } // end do_catch
        finally
        {
            // The thread context is reset only if a propagate was attempted and the job context is
            // present.
            if (processThreadContextCalled == true &&
                jobContext != null)
            {
                processThreadContext(false, jobContext.getJob());
            }
        }
        // ----- Note the end of the restart operation.
        if ( (jobContext != null) &&
                (jobContext.getJob() != null) )
        {
            // The SUCCESS message is written after the try block completes; the catch block writes
            // its own FAILED message.
            JobImpl jobImpl = (JobImpl)jobContext.getJob();
            String messageToWrite = "End restart virtual server. (SUCCESS)  vsOID: " + vsId+ " hostOID: " + hsId;
            jobImpl.logMessage(messageToWrite, 200, false);
        }        
        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.exiting(SouthBoundServiceImpl.CLASS_NAME, "restartVS()", new Object[0]); 
        }
        return;
    } // end restartVS()
   

    /**
     * Change the power state of the specified Virtual Server. 
     *    See:  {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService#setVSState ISouthBoundService.setVSState}
     * @param jobContext
     * @param ensembleId    Unique identifier of the system pool the virtual server is assigned to.
     * @param vsId          Virtual server identifier. This is an opaque string identifying 
     *                      the virtual server 
     * @throws SouthBoundException
     * @throws DataModelException
     */
    public void setVSState( IJobContext                    jobContext,
                            String                         ensembleId,
                            String                         vsId,
                            IPlacementService.VsOperationalState             state ) throws
                                  SouthBoundException, DataModelException 
                                   
    {
        if (logger.isLoggable(Level.FINER)) 
        { 
            // The entry trace calls state.toString(), so at FINER the state must not be null.
            logger.entering(SouthBoundServiceImpl.CLASS_NAME, "setVSState()",
                            new Object[]{ "\n systemPoolId:       " + ensembleId,
                                          "\n virtualServerID:    " + vsId,
                                          "\n state:              " + state.toString() } );
        }
        if ( (jobContext != null) &&
                (logger.isLoggable(Level.FINEST)) )
            {JobUtils.traceJobContext(jobContext, SouthBoundServiceImpl.CLASS_NAME + "setVSState()");}
            
        // The power change is handed entirely to the utility, using only vsId and state; the job
        // context serves only the FINEST trace.
        SouthBoundServiceUtils.executePowerMgmtTask(vsId, state);

        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.exiting(SouthBoundServiceImpl.CLASS_NAME, "setVSState()"); 
        }                    
        return;
    }
    

    /**
     * Modify the platform settings of the specified Virtual Server. 
     *    See:  {@link com.ibm.ensemble.common.southbound.pubint.ISouthBoundService#modifyVSPlatformSettings ISouthBoundService.modifyVSPlatformSettings}
     * 
     * @param jobContext
     * @param ensembleId        Unique identifier of the system pool.
     * @param vsId              Virtual server identifier.
     * @param resources         Platform settings for the virtual server.
     * @throws SouthBoundException
     */
    public void modifyVSPlatformSettings( IJobContext                    jobContext,
                                          String                         ensembleId,
                                          String                         vsId,
                                          PlatformConfigParameters       resources ) throws SouthBoundException 
    {
        // Only vsId appears in the entry trace; the exit trace is logged without a FINER check.
        if (logger.isLoggable(Level.FINER)) 
        { 
            logger.entering(SouthBoundServiceImpl.CLASS_NAME, "modifyVSPlatformSettings()",
                            new Object[]{"\n virtualServerID:    " + vsId });
        }

        logger.exiting(SouthBoundServiceImpl.CLASS_NAME, "modifyVSPlatformSettings()");
    }
    
    /**
     * Returns null for the advisor role.
     */
    public RegisteredAdvisor asAdvisor() {
        return null;
    }

    /**
     * Propagates the job's IThreadContext, stored on the job under CONTEXT_ID, onto the current
     * thread when setContext is true, or propagates null when setContext is false. Callers pair a
     * true call before a remote service call with a false call in a finally block. Throwables are
     * logged and not thrown, so the caller's flow is never interrupted. A null job only produces a
     * severe log entry. A non-null job must be a JobImpl.
     */
    public void processThreadContext(boolean setContext, IJob job)
    {   
        if (job != null)
        {
            JobImpl jobImpl = (JobImpl) job;
            IThreadContext context = (IThreadContext) jobImpl.
                                       getProperty("CONTEXT_ID");
            Thread cThread = Thread.currentThread();
            
            // With no stored context, the set step only logs a warning naming the job's ID and
            // name, and the thread keeps whatever context it had.
            if (setContext == true)
            {
                if (context != null)
                {
                    if (logger.isLoggable(Level.FINE)) 
                    { 
                        logger.log(Level.FINE, SouthBoundServiceImpl.CLASS + "." + "processThreadContext()" +
                                "\n" + "Current thread context is not null. " + "\n" +
                                " currentUser:        " + context.getUser()); 
                    }
                        
                    // Throwable is caught, not just Exception, so that an Error from propagation
                    // is logged and does not abort the operation about to run.
                    try {
                        ThreadContextService.propagateToThread(cThread, context);
                        
                        if (logger.isLoggable(Level.FINEST)) 
                        { 
                            logger.log(Level.FINEST, SouthBoundServiceImpl.CLASS + "." + "processThreadContext()" +
                                             "\n" + "Context successfully propagated. "); 
                        }
                        
                    } catch( Throwable t)
                    {
                        ErrorLog.logSevereMessage("Throwable:" + t,  t, logger);
                    }                
                }
                else
                {
                    // ----- Output multiple parms (each formatted on an individual line.)
                    String output = " ";
                    if (job != null)
                    {
                        output += (" jobID: " + job.getId() + " jobName: " + job.getName()); 
                    }
                    ErrorLog.logWarningMessage("Current thread context is null.   " + output , null, logger);
                } // end else
            } // end if, setContext
            
            else
            {
                // Clean up the thread. Equivalent of pop ...
                if (logger.isLoggable(Level.FINE)) 
                { 
                    logger.log(Level.FINE, SouthBoundServiceImpl.CLASS + "." + "processThreadContext()" + "\n" +
                            "Resetting thread context. "); 
                }
                    
                // Propagating null clears the context on this thread, whatever the job holds;
                // exceptions during the reset are logged as severe.
                context = null;                
                
                try {
                    ThreadContextService.propagateToThread(cThread, context);
                    
                    if (logger.isLoggable(Level.FINEST)) 
                    { 
                        logger.log(Level.FINEST, SouthBoundServiceImpl.CLASS + "." + "processThreadContext()" +
                                         "\n" + "Context successfully cleaned up. "); 
                    }
                    
                } catch (Exception e)
                {
                    ErrorLog.logSevereMessage("Exception encountered.", e, logger);
                }
            }
        }            
        else
        {
            // Being called without a job is logged as severe, and no thread context is changed.
            ErrorLog.logSevereMessage("No job exists.", null, logger);
        }                
    }    
    
    /**
     * Returns null for the handler role.
     */
    public RegisteredHandler asHandler() {
        return null;
    }

    /**
     * Returns null for the operation-filter role.
     */
    public RegisteredOperationFilter asOperationFilter() {
        return null;
    }   
    
    /*
     * Replaces the logger used by this class.
     */
    public static void setLogger( Logger xLogger )
    {
        // The logger is static, so replacing it affects every instance and every later log call in
        // this class, including calls made by operations already running.
        SouthBoundServiceImpl.logger = xLogger;       
        return;
    }
}
