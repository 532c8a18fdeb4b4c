package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.vsi.CheckCompliance;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImplUtils;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.members.impl.EnsembleMemberControllerImpl;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.ManageableElementEvent;

import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  This class takes actions as a result of service advisor events.
 *
 */
public class EventProcessorActions 
{
    private static final Class<EventProcessorActions> CLASS = EventProcessorActions.class;
    private static String CLASSNAME = CLASS.getName();
    /**
     * The logger is named after the package, so all classes in this package share its level
     * settings.
     */
    private static final Logger LOGGER =
        Logger.getLogger(EventProcessorActions.CLASS.getPackage().getName());

    /**
     * Create a VS entry in LRTM DM.
     *
     * @param dataMapping attribute mapping file for this entity type
     * @param moid Id of the VS as per the ServiceAdvisor
     * @param source managed element of the new virtual server
     * @param dataSynchronizer synchronizer used to create and populate the entry
     */
    public static void createEventVS(DataMapping dataMapping, long moid, IManageableElement source, 
    		DataSynchronizer dataSynchronizer)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASSNAME,"createEventVS()", new Object[0]);
        }  
        VirtualServer target_vs = null;  
        Member lem_host = null;
        try 
        {
            // look for an existing VS
             target_vs = VirtualServer.getByOID(moid);
             // An existing entry means the create event has already been reflected. Nothing is
             // populated or saved in that case.
             if (target_vs != null)
             {
                 LOGGER.log(Level.INFO, CLASSNAME + "." + "createEventVS()" + "\n" +
                         " Found existing virtual server in LRTM data model. " + "\n" +
                         " OID:                " + moid + "\n" +
                         " Ignoring the create virtual server event. " );

                 // yah found it...bail out on the create.
             }
             else
             {
                 // Virtual server is created in DCM, that needs to be synched up with LRTM data base
                 LOGGER.log(Level.INFO, CLASSNAME + "." + "createEventVS()" + "\n" +
	                     " New unencapsulated virtual server is created in DCM. " + "\n" +
	                     " OID:                " + moid + "\n" +
	                     " Synching up the LRTM data base. " );

                 if ( null != source )
                 {
                     // Find the corresponding ME hosting this VS. 
                     // Host IME, is not a part of the Managed Element pair passed in. Need to fetch it separately.
                        // Computer system entry is  expected to be already synched up in DM.
                        long hostMOID = DirectorUtils.getDCMHostId(source);
                        // The member is looked up only for a valid host id. If the host is not in
                        // LRTM, lem_host stays null and the event is ignored.
                        if ( hostMOID != DataSynchronizer.INVALID_HOST_ID )
                        {
                         lem_host = Member.get((Long) hostMOID, false);
                        }

	                     LOGGER.log(Level.INFO, CLASSNAME + "." + "createEventVS()" + "\n" +
		                     		" Found associated Host ID in server system pool. " + "\n" +
		                        " OID:                " + hostMOID );

                        if (null !=  lem_host)
                        {
	                        // While a deploy is in progress on the host, no entry is created. The
	                        // host is still closed below on both paths.
	                        boolean deployInProgress = EventProcessorUtils.isDeployInProgress(lem_host);
	                        if (!deployInProgress)
	                        {
		                         if (target_vs == null)
		                         {
		                        	 // create a new entry for this VS
		                        	 target_vs = dataSynchronizer.createVS(lem_host, source);
		                         }
		                         if (target_vs != null)
		                         {
		                             // populate the VS entry with data from the ServiceAdvisor
		                             dataSynchronizer.populateEntity(target_vs, source, dataMapping);
		                             // save the new VS.
		                             target_vs.save();
		                             // The host's NPIV/VSCSI value is recalculated only after the
		                             // new virtual server has been saved and reports NPIV or
		                             // VSCSI.
		                             if (target_vs != null && (target_vs.isNPIV() || target_vs.isVSCSI()))
                                     {
                                           MemberImplUtils.setHostNPIVVSCSIValue(lem_host, null);
                                  

                                    }
                                    
		                         }
		                         
		                         LOGGER.log(Level.INFO, CLASSNAME + "." + "createEventVS()" + "\n" +
		                     		" Created/Modified virtual server entry in LRTM. " );
	                        }
	                        // The host entity is closed whether or not a virtual server was
	                        // created.
	                        EnsembleDataLayerImpl.close(lem_host);
                        }
                        else
                        {
                        	// New VS related Host Not a part of LRTM Yet, So Ignore it. 
                        	LOGGER.log(Level.INFO, CLASSNAME + "." + "createEventVS()" + "\n" +
		                     		" New VS related Host Not a part of LRTM Yet, So Ignore it. " );
                        }
                 }
                 else 
                 {
                    if (LOGGER.isLoggable(Level.SEVERE)) 
                    {
                        ErrorLog.logSevereMessage(
                                new StringBuilder()
                                .append(" Bad parameter. ".trim())
                                .append(" ME:                 ").append(" NULL ").toString(),
                                null, LOGGER );                       
                    }
                    if (LOGGER.isLoggable(Level.FINER))
                    {
                        LOGGER.exiting(CLASSNAME,"createEventVS()");
                    }  
                    // This early return skips the exit trace at the end of the method, so the exit
                    // is traced here. The finally block still runs.
                    return;
                }
             }
        }
        catch(Exception e)
        {
            // After a partial update, saving the virtual server closes its transaction. A failure
            // of that save is logged, and then the original exception is logged as well.
            try
            {
                if ( target_vs != null )
                {
                    if (LOGGER.isLoggable(Level.WARNING)) 
                    {
                        ErrorLog.logWarningMessage(
                            " Partial update to virtal server  made. Transaction being closed via save. ".trim(),
                            null, LOGGER );
                    }
                    target_vs.save();
                }
            }
            catch(Exception ee)
            {
                if (LOGGER.isLoggable(Level.WARNING)) 
                {
                    ErrorLog.logWarningMessage(
                            " exception:          ".trim() + ee, ee, LOGGER );
                }
            }
            ErrorLog.logWarningMessage(
                " exception:          ".trim() + e, e, LOGGER );           
        }
        finally
        {
            // Do cleanup just once so ...
            EnsembleDataLayerImpl.close(target_vs);
            // The host is closed here too when a failure skipped its close above.
            EnsembleDataLayerImpl.close(lem_host);
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASSNAME,"createEventVS()");
        }
    }

    /**
     * Process the deletion of a host from the LRTM DM.
     *
     * @param oid Id of the host as per the ServiceAdvisor
     */
    public static void deletedEventHost(long oid)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASSNAME,"deleteEventHost()", new Object[0]);
        }        
        IJobContext jobContext = null;
        Member member = null;
        try 
        {
            member = Member.get(oid);
            if (member != null)
            {
            	EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
                // The job is established before the controller check, so the error report below
                // and the failure path can both refer to it.
                jobContext = JobUtils.establishJob(oid, null, "RemoveHostJob");      
                if (emc == null)
                	BaseUtils.errorOccured(LOGGER, CLASS + "." + "deleteEventHost()", Level.SEVERE, 
	   						new LocalEnsembleException(" Ensemble member controller service is unavailable. "), 
	   						" Exception occured while handling a delete event for host. ", 
	   						"BASE_EXCEPTION_EVDEL_HOST_TEXT", jobContext);
                // The job is marked ACTIVE with the REMOVE_MEMBER action against the member's
                // ensemble before the removal starts.
                JobUtils.setJobProperties(jobContext.getJob(), IJob.JobStateProperty.ACTIVE.toString(), 
                		IJob.ACTIONIdProperty.REMOVE_MEMBER.toString(), 
                		member.getEnsembleId());
                // For Power members, the NPIV/VSCSI value is reset before the member is removed.
                if (member.isPower())
                {
                    MemberImplUtils.setHostNPIVVSCSIValue(member, null);
                }
                
                ((EnsembleMemberControllerImpl) emc).removeMember(oid, true, jobContext, false);
                // complete the job
                JobServiceImpl.getInstance().deleteJob(jobContext);
    			EnsembleDataLayerImpl.close(member);
            }
            else
            {
                if (LOGGER.isLoggable(Level.FINEST)) 
                {
                    LOGGER.log(Level.FINEST,CLASSNAME + "." + "deleteEventHost()" + "\n" +
                            " No member found. " + "\n" +
                            " OID:                " + oid);
                }
            }
        }       
        catch (Exception e)
        {
            try
            {
            	EnsembleDataLayerImpl.close(member);
                // jobContext is still null here if the failure happened before establishJob, for
                // example in Member.get.
                BaseUtils.performActions(false, false, false, true, false, 
                        jobContext, e, Level.SEVERE, CLASSNAME, "computeRemovePlan()");
            }
            catch (Exception e2)
            {
                if (LOGGER.isLoggable(Level.WARNING)) 
                {
                    ErrorLog.logWarningMessage(" OID:                ".trim() + oid + "  " +
                            " exception:          ".trim() + e2, e2, LOGGER);
                }                    
            }
            if (LOGGER.isLoggable(Level.SEVERE)) 
            {
                ErrorLog.logSevereMessage(" OID:                ".trim() + oid + "  " +
                        " exception:          ".trim() + e, null, LOGGER);                
            }
        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASSNAME,"deleteEventHost()");
        }
    }

    /**
     * Process the deletion of a VS from the LRTM DM.
     *
     * @param oid Id of the VS as per the ServiceAdvisor
     * 
     * @return Was the virtual server deleted normally?
     */
    public static boolean deletedEventVS(long oid)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASSNAME,"deletedEventVS()", new Object[0]);
        }
        // look for an existing VS
        VirtualServer vs = null;
        boolean deleted = false; // most of the time a CC is not needed.
        boolean vsResilient = false;
        String ensembleId = null;

        try 
        {
            vs = VirtualServer.getByOID(oid);
            if (vs != null )
            {
            	// The ensemble id is read now because the virtual server entry is deleted further
            	// down, and the compliance check after the try block still needs the id.
            	ensembleId = vs.getEnsembleId();
            	// Gives the member the same EM as the virtual server before any changes are made,
            	// so that later member updates happen inside the same transaction.
            	vs.getMember().setEM(vs.getEM());
            	Boolean isEncapsulated = vs.getIsEncapsulated();
            	if (isEncapsulated != null && isEncapsulated)
            	{
            		/*
            		 * Either user has started many deployment of the same ensemble in quick succession. Or VS is failed over, and deploy job failed.
            	 	 */
            		// Ignore the delete virtual server event, if the virtual server is encapsulated and whose job is either in DEPLOY, RELOCATE, ENTER MAINTENENCE MODE or REMOVE HOST state.
            		{
            			// A positive result means a deploy, relocate, maintenance or remove-host
            			// job still refers to this virtual server. Deleting the entry now would
            			// pull it out from under that job.
            			int outcome = EventProcessorUtils.isAssociatedJobPending(vs);
            			if (outcome >0)
            			{
            				if (LOGGER.isLoggable(Level.WARNING)) 
                            {
                                ErrorLog.logWarningMessage(" OID:                ".trim() + oid + "  " +
                                        " Ignoring the delete virtual server event. Job  that is DEPLOY, RELOCATE, ENTER MAINTENENCE MODE or REMOVE HOST is found. ".trim(),
                                        null, LOGGER );                       
                            }
            				// Only an outcome of 8 hides the virtual server and resets its create
            				// time. Any other positive outcome keeps the entry visible and stamps
            				// OriginatingId with "999999" instead. In both cases the entry is
            				// saved but not deleted, and the method returns false.
            				if (outcome == 8)
            				{
            					/*
            					 * Virtual server can not be deleted at this time. Most likely user has marked this Virtual server for deletion.
            					 *  Set the VS.isHidden to true. So user will not be able to see this on the Ensemble Manager UI.
            					 *  After the related Job completes, EM periodic block will physically delete the virtual server.
            					 */
            					vs.setVSIsHidden(true);
            					// The create time is stored as the decimal string of the current
            					// epoch milliseconds.
            					long value = System.currentTimeMillis();
                                Long longValue = Long.valueOf(value);                 		            		
            					vs.setCreateTime(longValue.toString());
            					vs.save();
            					TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                                        "Virtual server can not be deleted at this time. Virtual server is marked logically deleted (hidden).  vsID: " +  vs.getId(), LOGGER);
            				}
            				else
            				{
            					vs.setOriginatingId("999999");
            					vs.save();
            					TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                                        "Virtual server can not be deleted at this time. Virtual server is marked in OriginatingId as 999999. This allows getEnsembleInfo to check if MEP exists.   vsID: " +  vs.getId(), LOGGER);
            				}
            			}
            			else
            			{
            				if (LOGGER.isLoggable(Level.INFO)) 
            				{
            					LOGGER.log(Level.INFO,
            							CLASSNAME + "." + "deletedEventVS()" + "\n" +
            									" Most likely user initiated delete virtual server. " + "\n" +
            									" OID:                " + oid);
            				}
            				VirtualSystemCollection vsc = vs.getVsc();
            				if (vsc != null)
            				{
            					String amPolicy = vsc.getAvailabilityPolicy();
            					if (amPolicy != null && 
            							amPolicy.equalsIgnoreCase(
            									VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON))
            					{
            						vsResilient = true;
            					}
            					// Order matters here. The virtual server drops its collection link
            					// and is saved before the collection drops the definition and is
            					// saved. Only then does the emptiness check below see the
            					// remaining servers.
            					vs.setVsc(null);
            					vs.save();
            					vsc.removeVirtualSystemDefinition(vs);
            					vsc.save(Level.SEVERE, false);
            					// If the VM workload doesn't have anymore virtual servers, delete the workload.
            					Iterator<VirtualServer> vsIter2 = vsc.getVirtualServers(true);
            					// The collection is deleted only when no virtual servers are left.
            					// In this branch it is first removed from its ensemble and the
            					// ensemble is saved, so the ensemble never keeps a reference to a
            					// deleted collection.
            					if ( !vsIter2.hasNext())
            					{
            						// since no VMs are under this VM, delete 
            						// the VM from the EM and LRTM DB
            						Ensemble ensemble = vsc.getEnsemble();
            						if ( ensemble != null )
            						{
            							ensemble.removeVirtualSystemCollection(vsc);
            							ensemble.save();
            						}
            						vsc.delete();
            					}
            				}

            				Member member = vs.getMember();
            	             // Need to get the member entity which is associated with the current transaction (EM)
            	             // and not the cached entity.
                             Long longMemberId = member.getId();
                             member = Member.get(longMemberId);
            				try
            				{
            				// The virtual server is detached from its member and the member is
            				// saved before the virtual server itself is deleted.
            				member.removeVirtualServer(vs);
            				member.save();
            				if (vs.isVIOS()) 
                            {
                                // set the value in Member for NPIV.
                                // calling other api that belongs to Member
                                ErrorLog.logSevereMessage(" virtualServerID:    ".trim() + vs.getId() + "  " + 
                                        " Virtual server deleted is VIOS.", null, LOGGER );                       
                                MemberImplUtils.setHostNPIVVSCSIValue(member, null);
                            }
            				}
            				finally
            				{
                             EnsembleDataLayerImpl.close(member);
            				}
                             
            				
            				// The entry is saved before it is deleted so that pending changes,
            				// such as the cleared collection link, are committed first. The
            				// deleted flag is set only after delete returns.
            				vs.save();
            				vs.delete();
            				deleted = true;
            				

                	        if (LOGGER.isLoggable(Level.INFO)) 
                	        {
                	            LOGGER.log(Level.INFO,CLASSNAME + "." + "deletedEventVS()" + "deletedEventVS()" +
                	            		"\n"+
                	                    " Deleted virtual server entry from LRTM. " + "\n" +
                		                " virtualServerID:    " + vs.getId() + "\n" +
                	                    " OID:                " + oid);
                	        }         
            			}
            		}
            	}
            	else
            	{
            		if (LOGGER.isLoggable(Level.INFO)) 
            		{
            			LOGGER.log(Level.INFO,CLASSNAME + "." + "deletedEventVS()" + "deletedEventVS()" +
            					"\n" + 
            							" Unencpsulated virtual server was deleted from the DCM data base. " +
            							"\n" + 
            							" OID:                " + oid);
            		}
            		VirtualSystemCollection vsc = vs.getVsc();
            		if (vsc != null)
            		{
            			String amPolicy = vsc.getAvailabilityPolicy();
            			if (amPolicy != null && 
            					amPolicy.equalsIgnoreCase(
            							VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON))
            			{
            				vsResilient = true;
            			}
            			vs.setVsc(null);
            			vs.save();
            			vsc.removeVirtualSystemDefinition(vs);
            			vsc.save(Level.SEVERE, false);
            			// If the VM workload doesn't have anymore virtual servers, delete the workload.
            			Iterator<VirtualServer> vsIter2 = vsc.getVirtualServers(true);
            			// Unlike the encapsulated branch, the collection is deleted here without
            			// first being removed from an ensemble.
            			if ( !vsIter2.hasNext())
            			{
            				// since no VMs are under this VM, delete 
            				// the VM from the EM and LRTM DB
            				vsc.delete();
            			}
            		}

            		
            		Member member = vs.getMember();
            		// A failure while detaching the member is logged and swallowed, so the virtual
            		// server entry is still deleted and the method still returns true.
            		try
            		{
	            		// Need to get the member entity which is associated with the current transaction (EM)
	            		// and not the cached entity.
	                    Long longMemberId = member.getId();
	                    member = Member.get(longMemberId);
	                    if (member != null) 
	                    {
	                    	// member will be null only when something has gone haywire. But well, lets be safe.
	                    	member.removeVirtualServer(vs);
	                    	member.save();
	                    }
            		}
            		catch(Exception e2)
            		{
               		 ErrorLog.logSevereMessage(" memberId:           ".trim() + oid + "  " + 
                            " exception:          ".trim() + e2, e2, LOGGER );
            		}
                    // The host's NPIV/VSCSI value is recalculated only for a VIOS, and only when
                    // the member was found again.
                    if (vs.isVIOS() && member != null)
                    {
                   // set the value in Member for NPIV.
                   // calling other api that belongs to Member
                   ErrorLog.logSevereMessage(" virtualServerID:    ".trim() + vs.getId() + "  " + 
                            " Virtual server deleted is VIOS.", null, LOGGER );                       
                       MemberImplUtils.setHostNPIVVSCSIValue(member, null);
                     }
            		EnsembleDataLayerImpl.close(member);
            		
            		vs.save();
            		vs.delete();
            		deleted = true;

            		if (LOGGER.isLoggable(Level.INFO)) 
            		{
            			LOGGER.log(Level.INFO,
            					CLASSNAME + "." + "deletedEventVS()" + "\n" +
            							" Deleted virtual server entry from LRTM. " + "\n" +
                    							" virtualServerID:    " + vs.getId() + "\n" +
            							" OID:                " + oid);
            		}            		            		
            	}
            }
        }
        catch (Exception e)
        {
    		ErrorLog.logSevereMessage(" virtualServerID:    ".trim() + oid + "  " + 
    				" exception:          ".trim() + e, e, LOGGER );
        }
        
        // Runs on both the normal and the exception path, because the catch above swallows every
        // exception.
        EnsembleDataLayerImpl.close(vs);
        
        // do a CC for the ensemble
        if (deleted && vsResilient && ensembleId != null)
        {
        	try
        	{

        		// The ensemble id is set on the message before it is wrapped in an Element, and
        		// the dispatching method name is added afterwards.
        		CheckCompliance elementListener =
                    new CheckCompliance();
                ObjectMessageImpl objectMessage =
                    new ObjectMessageImpl(null);
                objectMessage.setStringProperty(
                    "ENSEMBLE", ensembleId);
                Element elementObj =
                    new Element(elementListener, objectMessage);
                objectMessage.setStringProperty(
                    "DISPATCHING_METHOD",
                    "EventProcessorActions.deletedEventVS()");
                ElementProcessor processor =
                    new ElementProcessor(elementObj, LOGGER);
                Dispatcher.getInstance().dispatcher(
                    4, processor);        		
        	}
        	catch (Exception e)
    	    {
    	        if (LOGGER.isLoggable(Level.WARNING)) 
    	        {
    	            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
    	        }
    		}
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASSNAME,"deletedEventVS()" + "\n" +
            		" value:              " + deleted);
        }
        return deleted;
    }

    /**
     * Delete a VSC entry in LRTM DM.
     *
     * @param dataMapping attribute mapping file for this entity type
     * @param moid Id of the VSC as per the ServiceAdvisor
     */
    public static void deletedEventVSC(DataMapping dataMapping, long moid)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASSNAME,"deleteEventVSC()", new Object[0]);
        }  
        LOGGER.log(Level.INFO, CLASSNAME + "." + "deleteEventVSC()" + "\n" +
            " VSC Deleted Event being handled. " );

        VirtualSystemCollection vsc = null;
        try
        {
            vsc = VirtualSystemCollection.getByOID(moid);
            if (vsc != null)
            {
                // All of the collection's cleanup is delegated. This method only locates the
                // collection by OID and closes it afterwards.
                VirtualSystemCollectionImplUtils.deletedEventVSC(vsc);
            }
           	 else
           	 {
                 if (LOGGER.isLoggable(Level.INFO)) 
                 {
                     LOGGER.log(Level.INFO,CLASSNAME + "." + "deleteEventVSC()" + "\n" +
                         " No virtual system collection exists. ");
                 }
           	 }
        }
        catch(Exception e)
        {
         	 ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER );
        }
        
        EnsembleDataLayerImpl.close(vsc);
        
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASSNAME,"deleteEventVSC()");
        }
    }

    /**
     * Process the deletion of the VSP.
     *
     * @param dataMapping
     * @param moid Id of the VSP as per the ServiceAdvisor
     */
    public static void deletedEventVSP(DataMapping dataMapping, long moid)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASSNAME,"deleteEventVSP()", new Object[] {"\n OID:                " + moid}
                    );
        }

    	        
        Ensemble ensemble = null;
        try
        {
            ensemble = Ensemble.getByOID(moid);
            if (ensemble != null)
            {
            	String ensembleId = ensemble.getId();
            	EnsembleController ec = AMOSGiServices.getEnsembleController();
            	if (ec != null)
                {
                	// The ensemble is deleted by its LRTM id, not by the OID. If the controller
                	// service is unavailable, only a warning is logged and the pool entry stays.
                	ec.deleteEnsemble(ensembleId);
                }
                else
                {
                    if (LOGGER.isLoggable(Level.WARNING)) 
                    {
                        ErrorLog.logWarningMessage(" OID:                ".trim() + moid + "  " +
                                " Could not find the EnsembleController service. ".trim(), null, LOGGER);                    
                    }
                }
            	// The ensemble is closed on the success path and again in the catch block, so it
            	// is released whichever way the try block ends.
            	EnsembleDataLayerImpl.close(ensemble);
            }
            else
            {
            	 if (LOGGER.isLoggable(Level.FINEST)) 
                 {
                     LOGGER.log(Level.FINEST,CLASSNAME + "." + "deleteEventVSP()" + "\n" +
                             " Could not find the server system pool. " + "\n" +
                             " OID:                " + moid);
                 }
            }
        }
        catch(Exception e)
        {
        	EnsembleDataLayerImpl.close(ensemble);
        	if (LOGGER.isLoggable(Level.SEVERE)) 
        	{
        		ErrorLog.logSevereMessage(" OID:                ".trim() + moid + "  " +
        				" exception:          ".trim() + e, e, LOGGER);                
        	}
        }        
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASSNAME,"deleteEventVSP()");
        }
    }

    /**
     * Update the properties on the LRTM DM Entity that matches the given OID
     * with the changed properties of the event.
     *
     * @param dataMapping
     * @param event
     * @param source
     * @param moid Id of the entity as per the ServiceAdvisor
     * @param resourceType  
     * @param dataSynchronizer
     */
    public static void propertyChanged(DataMapping dataMapping,
            ManageableElementEvent event, IManageableElement source, long moid,  DataSynchronizer.ENUM_ME_Type resourceType, DataSynchronizer dataSynchronizer)
    {
       
    	// The log levels are checked once and reused, because they are tested on every property in
    	// the loop.
    	boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
    	boolean logFinest = LOGGER.isLoggable(Level.FINEST);
        if (logEntryExit)
        {
            LOGGER.entering(CLASSNAME,"propertyChanged()");
        }

        EntityBase targetEntity = null;
        try
        {
            String[] changedProperties = event.getChangedPropertyNames();
            // An event without changed property names leaves the entity untouched, and nothing is
            // saved or dispatched.
            if (changedProperties != null)
            {
            	 // Query the Local Data Model (LDM) and find and Entity that matches the OID.
            	 // The Entity is the LDM object that is getting property changes.  Once we have the Entity,
            	 // then we can update it below.
                switch (resourceType)
                {
                case VS:
                    if (logFinest) 
                    {
                        LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                "\n Handling virtual server property change event. " );
                    }
                	targetEntity = VirtualServer.getByOID(moid);
                    break;

                case HOST:
                    if (logFinest) 
                    {
                        LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                "\n Handling Host property change event. " );
                    }
                    targetEntity = Member.get((Long) moid, false);
                	break;
                case VSC:        
                    if (logFinest) 
                    {
                        LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                "\n Handling workload (VSC) property change event. " );
                    }
                	targetEntity = VirtualSystemCollection.getByOID(moid);
                    break;
                case VSP:        
                    if (logFinest) 
                    {
                        LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                "\n Handling server system Pool property change event. " );
                    }
                	targetEntity = Ensemble.getByOID(moid);
                    break;
                }
                if (targetEntity != null)
                {

                	// The power state is captured before any property is applied, because the
                	// mapping below may change it; comparing this snapshot with the state after
                	// the loop is what detects a transition to RUNNING. Only HALTED and UNKNOWN
                	// count as not running.
                	boolean originalStateNotRunning = false;
                	if (targetEntity instanceof VirtualServer)
                	{
                		VirtualServer vs = (VirtualServer) targetEntity;
                		PowerState state = vs.getPowerState();
                		if ((PowerState.HALTED.equals(state)) || (PowerState.UNKNOWN.equals(state)))
                		{
                			originalStateNotRunning = true;
                		}
                	}
                	
                	// now we have the entity lets dispatch for the property which
                	// has the value.

                    // the event holds one or more properties that changed, so now set
                	// those properties as needed below
                    for (int i=0; i < changedProperties.length; i++)
                    {
                        if (logFinest)
                        {
                            LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                "\n Processing Managed Element Property change. " + "\n" +
                                " property:           " + changedProperties[i]);
                        }
                        // Each property is handled in its own try block, so one bad property is
                        // logged and the rest are still applied.
                        try
                        {
                	        // Obtain the source (IME) and target (LRTM DM) properties along with their values.
                            String sourcePropertyName = changedProperties[i];
                	        PropertyObject sourcePropertyMappingData = 
                	            dataMapping.getSourceProperty(sourcePropertyName);
                	        // Property values are always read in the base locale, so parsing does
                	        // not depend on the server's default locale.
                	        Locale US = BaseConstants.BASE_LOCALE;
                	        Property sourcePropertyValue = 
                	            source.getProperty(sourcePropertyName, US);                        
                	        
                            PropertyObject targetPropertyMappingData =
                                dataMapping.getTargetProperty(sourcePropertyName);
                            // Attempt to use the data mapping table to get the target information.
                            // There are only a select number of properties that are used in LRTM so 
                            // there just may be no target here.  In that case
                            // it will be skipped.
                            if (targetPropertyMappingData!=null)
                            {
                                String targetPropertyName = targetPropertyMappingData.getName();
                                // Only update the property value when there are two valid property 
                                // names to work with.
        						if ((sourcePropertyName.length()>0) && (targetPropertyName.length()>0))
        						{
                                    // Set values in LRTM Data Model object
        						    DataSyncSetPropertyValue.setPropertyValue(targetEntity, sourcePropertyValue, 
        						            source, sourcePropertyMappingData, targetPropertyMappingData, 
        						                true, logEntryExit);
        						}
                            }
                            
                            // Accordingly set the power state of the LRTM DM entity (Virtual Server).
                            if (targetPropertyMappingData != null)
                            {
                                if (logFinest) 
                                {
                                    LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                        "\n targetPropertyMappingData: " + targetPropertyMappingData 
                                        );
                                }
                                // The operating state is re-derived for every mapped property, not
                                // just the power state.
                                DataSynchronizerUtils.checkOperatingState(targetEntity,
                                    sourcePropertyValue, sourcePropertyMappingData, targetPropertyMappingData);
                            }
                           
    						// If event is for interested ensemble properties we must kick off the
    						// ensemble update.
                            if(targetEntity instanceof Ensemble)
                            {
                                // Only these three pool properties are pushed to the ensemble
                                // controller, and the names are compared without regard to case.
                                // Every other changed property is only written to the entity.
                                if (
                                    sourcePropertyName.equalsIgnoreCase("AutoOptimization")   ||
                                    sourcePropertyName.equalsIgnoreCase("OptimizationInterval")|| 
                                    sourcePropertyName.equalsIgnoreCase("Energy"))
                            	{
                    				Ensemble ensemble = (Ensemble) targetEntity;
                                    EnsembleController ec = AMOSGiServices.getEnsembleController();
                                    if (ec != null)
                                    {
                                		Property[] propList = new Property[1];
                    					String value = sourcePropertyValue.getValue();
                                        if (logFinest) 
                                        {
                                            LOGGER.log(Level.FINEST,CLASSNAME + 
                                            	"." + "propertyChanged()" + "\n" +
                                                " name:               " + sourcePropertyName + "\n" +
                                                " value:              " + value
                                                );
                                        }
                                        // Convert the optimization interval from minutes to milliseconds.
                                        if ("OptimizationInterval".equals(sourcePropertyName))
                    	                {

                    	                		// The pool reports the interval in minutes and the
                    	                		// ensemble update takes milliseconds; for example, a
                    	                		// value of "15" becomes 15 * 60000 = 900000. A
                    	                		// non-numeric value throws here, and the
                    	                		// per-property handler below logs it and moves on to
                    	                		// the next property.
                    	                		Integer valueRecalibrated = Integer.valueOf(value) * 60000;
                    	                		value = valueRecalibrated.toString();
                    	                		if (logFinest) 
                        	                    {
                        	                        LOGGER.log(Level.FINEST,CLASSNAME + 
                    	                               "." + "propertyChanged()" + "\n" +
                    	                               " Optimization interval recalibrated to milliseconds. " + "\n" +
                                                       " name:               " + sourcePropertyName + "\n" +
                                                       " value:              " + value
                                                       );
                        	                    } 
                    	                }                   		
                                		// The value is always sent as an Integer property, so any
                                		// non-integer value for these three properties is rejected
                                		// by the parse.
                                		propList[0] =
                        	                new Property(
                        	                		sourcePropertyName,
                        	                		Integer.valueOf(value),
                        	                		7);
                                		ec.updateEnsemble(ensemble.getId(), propList);
                                    }
                                    else
                                    {
                                        if (LOGGER.isLoggable(Level.WARNING)) 
                                        {
                                            ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + 
                                            		ensemble.getId() + "  " +
                                                    " Could not find the EnsembleController service. ".trim(), null, LOGGER);                    
                                        }
                                    }

                                    
                            	}
                            	
                            }
                            
                        }
                        catch (Exception e)
                        {
                            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER );
                        }
                        // Refresh the host or virtual server metrics and capabilities.
   					 try
   					 {
   				            // The metrics refresh runs once per changed property, even when
   				            // applying that property failed above.
   				            switch (resourceType)
   				            {	
   				            case HOST:
   				                if (logFinest) 
                                {
   			                        LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
   			                                "\n Polling host metrics. " );
                                }
   							    SetCapabilities.setCapabilities((Member) targetEntity, source.getObjectID());
   				            	break;
   							case VS:
   								// Virtual server metrics are refreshed only for a
   								// transaction-controlled entity.
   								if (targetEntity.isTransactionControlled())
     							{
   			                        if (logFinest) 
                                    {
                                        LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                                "\n Polling virtual server metrics. " );
                                    }
								    DataSynchronizerUtils.setVSMetricsCapabilities(
     									    targetEntity, source, true);
     							}
   					            	break;
     						 default:
     							 break;
   				            }
   					 }
   					 catch (Exception ee)
   					 {
                         // Any exception that comes through this metrics call does not merit aborting the transaction.  We want
   						 // to keep the update and keep track of all the stuff which was changed.  Hence it is not rethrown here.
   		                        ErrorLog.logWarningMessage(
   		                            " exception:          ".trim() + ee, ee, LOGGER );
   					 }
                        
    
                    }
                    // Only a transaction-controlled entity is saved. Otherwise the property
                    // updates above are not persisted by this method.
                    if(targetEntity.isTransactionControlled())
                    {
	                    targetEntity.save(); // Save entity to local data model.                    	
                    }
                    
                    if (targetEntity instanceof VirtualServer)
                    {
                    	/*
                    	 * Check compliance of that ensemble if there is seen a transition
                    	 * from something to running state.
                    	 */
                    	if (originalStateNotRunning)
                    	{
                    		VirtualServer vs = (VirtualServer) targetEntity;
                    		PowerState state = vs.getPowerState();
                    		Boolean enabled =
                                (Boolean)
                                ConfigurationProperties.
                                getProperty("lrtm.recovery.run.check.compliance");
                			// Compliance is dispatched only when the virtual server was HALTED or
                			// UNKNOWN before this event, is RUNNING now, and the
                			// lrtm.recovery.run.check.compliance configuration property is false.
                			if ((PowerState.RUNNING.equals(state)) && !enabled)
                			{
                				String ensembleId = vs.getEnsembleId();
                				try
                        		{
                        			CheckCompliance elementListener =
                                        new CheckCompliance();
                                    ObjectMessageImpl objectMessage =
                                        new ObjectMessageImpl(null);
                                    objectMessage.setStringProperty(
                                        "ENSEMBLE", ensembleId);
                                    Element elementObj =
                                        new Element(elementListener, objectMessage);
                                    objectMessage.setStringProperty(
                                        "DISPATCHING_METHOD",
                                        "EventProcessorActions.propertyChanged()");
                                    ElementProcessor processor =
                                        new ElementProcessor(elementObj, LOGGER);
                                    Dispatcher.getInstance().dispatcher(
                                        4, processor);        		
                        		}
                        		catch (Exception e)
                        	    {
                        	        if (LOGGER.isLoggable(Level.WARNING)) 
                        	        {
                        	            ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
                        	        }
                        		}                       			
                			}                  		                		
                    	}
                    }
                            
                }
                else
                {
                    if (logFinest) 
                    {
                        LOGGER.logp(Level.FINEST, CLASSNAME, "propertyChanged()",
                                "\n No corresponding entry in LRTM Data model found, So no sync is done. " 
                            );
                    }
                }
            }
        }
        catch (Exception e)
        {
           ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER );
        }
        finally
        {
        	// The entity is closed on every path, including when no match was found and when an
        	// exception was caught.
        	EnsembleDataLayerImpl.close(targetEntity);
        }
       
        if (logEntryExit)
        {
            LOGGER.exiting(CLASSNAME,"propertyChanged()");
        }
    }    
}
