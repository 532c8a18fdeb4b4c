/*
 * Handles ensemble object messages delivered over JMS: a member joins or leaves, a property
 * changes, or virtual servers must be cleaned up after a member recovers. Each handler reads
 * string properties such as OBJECT_ID and ENSEMBLE from the ObjectMessage. When the message has no
 * ensemble ID, the handler falls back to the one stored on the caller's job, then starts a
 * compliance check through EnsembleImplUtils. The static simulation flag, set by
 * setSimulationMode, is shared by addMember, removeMember and propertyChanged; when it is set,
 * their checks are replaced by INFO log lines. Most failures are caught and logged inside each
 * handler, and destroyVSAfterRecovery alone declares JMSException, because it reads OBJECT_ID
 * before its try block.
 */
package com.ibm.ensemble.local.am.object;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vmc.resiliency.services.IResiliencyService;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.JMSUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class AMObjectProcessing
{
    private static final String COPYRIGHT = 
            "\n\n" +
            "Licensed Materials - Property of Northwind\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Northwind Corp. 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Northwind Corp." +
            "\n\n";
     
    /**
     * One logger serves every handler; each FINER entering/exiting trace is guarded by isLoggable
     * so its argument strings are built only when tracing is on.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
    private static final String CLASS  = AMObjectProcessing.class.getName();
    /**
     * Static, so one setting applies to every caller; destroyVSAfterRecovery never reads it and
     * always does its real work.
     */
    private static boolean simulation = false; 
    
    /**
     * Run when a new member is added to the ensemble.
     */
    public static void addMember(ObjectMessage objectMessage, IJobContext jobContext)
    {
        String METHOD = "addMember()";
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, METHOD, new Object[]{"\n objectMessage:      " + objectMessage});
        }
        // Starts at 0 so the catch block can still print a value when parsing fails; a parsed ID
        // of 0 also skips all work through the check below.
        long memberId = 0;
        try
        {
            String stringMemberId = objectMessage.getStringProperty("OBJECT_ID");
            // A missing or non-numeric OBJECT_ID makes Long.valueOf throw NumberFormatException,
            // which the catch below logs with memberId still 0; "17" gives 17.
            Long longMemberId = Long.valueOf(stringMemberId);
            memberId = longMemberId.longValue();     
     
            EnsembleMemberController ensembleMemberController = AMOSGiServices.getEnsembleMemberController();
            // The controller is never used beyond this test; it only gates the check together with
            // a nonzero member ID.
            if ( ensembleMemberController != null && memberId != 0 )
            {
                if( !simulation )
                {
                    // Get the ensembleId from the objectMessage or from the job if the message does not have it.
                    String ensembleId  = objectMessage.getStringProperty("ENSEMBLE");
                    if( ensembleId == null )
                    {
                        // Fallback to the ENSEMBLE_ID property of the caller's job, cast to
                        // String; it stays null if the job lacks it too.
                        ensembleId = (String)jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
                    }
                    // When worthChecking returns false, no check runs and only an INFO line is
                    // written.
                    if( EnsembleImplUtils.worthChecking(ensembleId, false) ) 
                    {
                        // The check runs under the caller's own job context, labelled
                        // AddHostProcessing.
                        EnsembleImplUtils.checkCompliance(ensembleId, "AddHostProcessing", jobContext);
                    }
                    else
                    {
                        if (LOGGER.isLoggable(Level.INFO))
                        {
                            LOGGER.log(Level.INFO, CLASS + "." + METHOD + "\n" + " Not worth checking, no virtual servers exist. ");
                        }
                    }
                }
                else
                {
                    if (LOGGER.isLoggable(Level.INFO))
                    {
                        LOGGER.log(Level.INFO, CLASS + "." + METHOD + "\n" + " simulationMode " );
                    }
                }
            }
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                // Failures are logged at SEVERE with the member ID and are not rethrown, so the
                // caller continues as if the add had been handled.
                ErrorLog.logSevereMessage(" Could not complete add host for member: ".trim() + "  " +
                                          " memberId:           ".trim() + memberId + "  " +
                                          " exception:          ".trim() + e, e, LOGGER);
            }	
        }    
        if (LOGGER.isLoggable(Level.FINER))
	{
	    LOGGER.exiting(CLASS, METHOD);
        }
    }

    /**
     * Run when a member leaves the ensemble.
     */
    public static void removeMember(ObjectMessage objectMessage, IJobContext jobContext)
    {
        String METHOD = "removeMember()";
        if (LOGGER.isLoggable(Level.FINER))
	{
	    LOGGER.entering(CLASS, METHOD);
        }
        long memberId = 0;
        try
        {
            String stringMemberId = objectMessage.getStringProperty("OBJECT_ID");
            Long longMemberId = Long.valueOf(stringMemberId);
            memberId = longMemberId.longValue();      
     
            EnsembleMemberController ensembleMemberController = AMOSGiServices.getEnsembleMemberController();
            // Same gate as addMember: a controller must be available and the parsed ID must be
            // nonzero.
            if ( ensembleMemberController != null && memberId != 0 )
            {
                if( !simulation )
                {
                    // Get the ensembleId from the objectMessage or from the job if the message does not have it.
                    String ensembleId  = objectMessage.getStringProperty("ENSEMBLE");
                    if( ensembleId == null )
                    {
                        ensembleId = (String)jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
                    }
                    // Unlike addMember there is no worthChecking gate, so every non-simulated
                    // removal runs a check, and ensembleId is passed even when both sources left
                    // it null.
                    EnsembleImplUtils.checkCompliance(ensembleId, "RemoveHostProcessing", jobContext);
                }
                else
                {
                    if (LOGGER.isLoggable(Level.INFO))
                    {
                        LOGGER.log(Level.INFO, CLASS + "." + METHOD + "\n" + " simulationMode " );
                    }
                }
            }
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" Could not complete host remove for member: ".trim() + "  " +
                                          " memberId:           ".trim() + memberId + "  " +
                                          " exception:          ".trim() + e, e, LOGGER);
            }
	}
        if (LOGGER.isLoggable(Level.FINER))
	{
	    LOGGER.exiting(CLASS, METHOD);
        }
    }


    /**
     * Run when a property (state or availability policy) is changed.
     */
    public static void propertyChanged(ObjectMessage objectMessage, IJobContext jobContext)
    {
        String METHOD = "propertyChanged()";
        if (LOGGER.isLoggable(Level.FINER))
	{
	    LOGGER.entering(CLASS, METHOD);
        }
        IJobContext jobContextCC = null;
        try
	{    
            // Create a new job before processing the property change.
            jobContextCC = JobServiceImpl.getInstance().createJob(null, "ComplianceJob", "createJob()");
			
            String objectNameId = objectMessage.getStringProperty("OBJECT_NAME_ID");
            
            // Get the ensembleId from the objectMessage or from the job if the message does not have it.
            String ensembleId  = objectMessage.getStringProperty("ENSEMBLE");
            if( ensembleId == null )
            {
                ensembleId = (String)jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID);
            }
            // Add the Ensemble ID property to the new job.
            JobUtils.setJobProperties(jobContextCC.getJob(), IJob.JobStateProperty.ACTIVE.toString(), 
                                                             IJob.ACTIONIdProperty.CHECK_COMPLIANCE.toString(), 
                                                             ensembleId );
            
            String propertyString = objectMessage.getStringProperty("PROPERTY_ID");
            // PROPERTY_ID may name several properties, which JMSUtils splits so each one is
            // handled in turn. For example, STATE and AVAILABILITY_POLICY with OBJECT_NAME_ID
            // MEMBER trigger only the member-state check.
            String[] properties = JMSUtils.getPropertiesString(propertyString);
                    
            for( String property : properties )
            {
                if( !simulation )
                {
                    // A STATE change counts only for a MEMBER object, and an AVAILABILITY_POLICY
                    // change only for a VSC object; any other combination is ignored.
                    if( property.equals("STATE") && objectNameId.equals("MEMBER") )
                    {
                        // The check runs only when this configuration property is false; when it
                        // is true, the change is accepted without a check.
                        Boolean enabled = (Boolean)ConfigurationProperties.getProperty("lrtm.recovery.run.check.compliance");
                        if(!enabled)
                        {
                            EnsembleImplUtils.checkCompliance(ensembleId, "MemberStateChangeProcessing", jobContextCC);
                        }
                    }
                    else if( property.equals("AVAILABILITY_POLICY") && objectNameId.equals("VSC"))
                    {
                        Boolean enabled = (Boolean)ConfigurationProperties.getProperty("lrtm.recovery.run.check.compliance");
                        if(!enabled)
                        {
                            EnsembleImplUtils.checkCompliance(ensembleId, "AMPolicyChangeProcessing", jobContextCC);
                        }
                    }
                }
                else
                {
                    // In simulation mode one INFO line is written per listed property, and nothing
                    // else happens.
                    if (LOGGER.isLoggable(Level.INFO))
                    {
                        LOGGER.log(Level.INFO, CLASS + "." + METHOD + "\n" + " simulationMode " );
                    }
                }
            }
        }    
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" Exception occured while handling a property change request. ".trim() + "  " +
                                          " exception:          ".trim() + e, e, LOGGER);
            }        
	}
        finally
        {
            // Null only when createJob itself failed; otherwise the compliance job is deleted
            // whether the loop finished or threw.
            if (jobContextCC != null)
            {
               JobServiceImpl.getInstance().deleteJob(jobContextCC);
            }
	}
        if (LOGGER.isLoggable(Level.FINER))
	{
	    LOGGER.exiting(CLASS,  METHOD);
        }
    }
    
    /**
     * Affects every later call of the three simulation-aware handlers, since the flag is static.
     */
    public static void setSimulationMode(boolean value)
    {
            String METHOD = "setSimulationMode";
            if (LOGGER.isLoggable(Level.INFO))
            {
                LOGGER.log(Level.INFO, CLASS + "." + METHOD + "\n" + " value:              " + value );
            }
            simulation = value;      
    }
    
    public static void destroyVSAfterRecovery(final ObjectMessage objectMessage,
                                                final IJobContext jobContext) throws JMSException
        {
            String METHOD = "destroyVSAfterRecovery()";
            
            // Get member ID out of objectMessage.
            String memberIDString = objectMessage.getStringProperty("OBJECT_ID");
           
            Member member = null;
            
            if (memberIDString == null)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                {
                    ErrorLog.logSevereMessage(
                        " property:           ".trim() + "OBJECT_ID" + "  " +
                        " No property found. ".trim(), null, LOGGER);
                }
                return;
            }
            
            try
            {
                // A non-numeric ID throws here and is caught by the outer catch; member is still
                // null then, so the finally block skips closing it.
                Long memberID = Long.parseLong(memberIDString);

                member = Member.get(memberID, false);
    
                IResiliencyService res = null;
                Locale locale = BaseLocales.current();
                IJob aJob = null;
                IActivationContext context = null;
                
                // Get down to the IActivationContext
                aJob = jobContext.getJob();
                // The job must be a JobImpl to supply the activation context later passed to
                // destroyVSOnHost; any other type throws ClassCastException, which the outer catch
                // logs.
                context = ((JobImpl)aJob).getDirectorActContext();
                
                if (LOGGER.isLoggable(Level.FINER))
                {
                    // The entering trace is written only after the ID parsed and the context was
                    // obtained, so an early failure can leave an exiting trace without a matching
                    // entering one.
                    LOGGER.entering(CLASS, METHOD, new Object[]{
                        "\n message:            " + objectMessage.toString()       
                        });
                }
                
                if(member != null)
                {
                    Integer state = member.getState();
                    
                    // Only a member whose state equals 8 has its virtual servers scanned; any
                    // other state goes straight to closing the member.
                    if(state.equals(8))
                    {
                        res = AMOSGiServices.getResiliencyService();
                        
                        java.util.List vsList = new ArrayList();
                        // Walks the ID of every virtual server and loads each one with the
                        // member's handle, then filters by previous host.
                        Iterator vsdIds = VirtualServerImpl.listVirtualServers();
                        
                        while(vsdIds.hasNext())
                        {
                            Long aID = (Long)vsdIds.next();
                            VirtualServer virServer = VirtualServer.get(Long.valueOf(aID), member.getEM());
                            
                            long vsOID = virServer.getId();
                            
                            if (LOGGER.isLoggable(Level.FINEST))
                            {
                                LOGGER.log(Level.FINEST, CLASS + "." + METHOD + "\n"
                                    + " OID:                " + vsOID);      
                            }
                            
                            // Find the virtual servers whose previous host is this member.
                            String prevHost = virServer.getPreviousHost();
                            
                            // Compared as text against the raw OBJECT_ID string: "42" matches a
                            // previous host of "42" but not "042", although both parse to memberID
                            // 42.
                            if(prevHost != null && prevHost.equals(memberIDString))
                            {
                                if (LOGGER.isLoggable(Level.FINEST))
                                {
                                    LOGGER.log(Level.FINEST, CLASS + "." + METHOD + "\n"
                                        + " Found virtual server with matching PreviousHost. " + "\n"
                                        + " OID:                " + vsOID + "\n" 
                                        + " previousHost:       " + prevHost );      
                                }
                                
                                // The previous host is cleared on both the success and failure
                                // paths, so a virtual server is matched at most once even when its
                                // destroy call fails.
                                try
                                {
                                    // Destroy the virtual server on that host.
                                    // Set the previous host to null.
                                    res.destroyVSOnHost(vsOID, memberID, context, locale);
                                    virServer.setPreviousHost(null);
                                }
                                catch(Exception e)
                                {
                                    virServer.setPreviousHost(null);
                                    String stackTrace = BaseUtils.getStackTrace(e, 0);
                                    // A failed destroy is logged with its stack trace, and the
                                    // loop continues with the next virtual server.
                                    ErrorLog.logSevereMessage(" Error encountered when trying to undefine a VS. ".trim() + "  " +
                                        " exception:          ".trim() + e + "  " +
                                        " stackTrace:         ".trim() + stackTrace, e, LOGGER);  
                                }
                            }
                        }
                    }
                }
            }    
            catch (Exception e)
            {
                // Covers parsing, the cast, the member lookup and the scan itself; an exception
                // outside the inner try, such as from VirtualServer.get, ends the scan for all
                // remaining servers.
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            }
            finally
            {
                // The member is closed only when the lookup returned it, on success and failure
                // alike.
                if (member != null)
                {
                    // Close the member.
                    EnsembleDataLayerImpl.close(member);
                }   
            }
            // Reached after every path except the early return for a missing OBJECT_ID.
            if (LOGGER.isLoggable(Level.FINER))
            {
                LOGGER.exiting(CLASS, METHOD);
            }
        }
}
