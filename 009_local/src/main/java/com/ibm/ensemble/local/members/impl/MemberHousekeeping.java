/*
 * Reconciles one host member between the local ensemble data layer and the Director view of
 * managed elements. dispatch queues a new listener with a message carrying the member id, and
 * onMessage later runs synchronizeHost and then handleEvent, but only when the system-pools
 * entitlement check passes. handleEvent first calls checkMEPVirtualServers, which aligns the
 * host's Director children with local virtual servers. Only if Director still has the host does it
 * go on to checkMEPExists, which deletes or reports member virtual servers lacking a valid
 * Director counterpart and relies on checkMEPExistsVSDelete for the age and pending-job rules.
 * Instances hold no fields, and the static methods share only the logger and the age limit.
 */
package com.ibm.ensemble.local.members.impl;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImplUtils;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.data.syncup.DataSynchronizerUtils;
import com.ibm.ensemble.local.data.syncup.EventProcessor;
import com.ibm.ensemble.local.data.syncup.EventProcessorActions;
import com.ibm.ensemble.local.data.syncup.EventProcessorUtils;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.ManageableElementEvent;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * MemberHousekeeping is used to implement the MessageListener 
 * interface to is used to double check a host and insure Director
 * and LRTM are in sync. 
 * 
 */
public class MemberHousekeeping 
implements MessageListener
{
     private static final String COPYRIGHT = 
          "\n\nLicensed Materials - Property of Example Vendor\n" +
          "Program License Number: L-LHIH-7RRKU8\n" +
          "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or\n" +
          "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


    /** Logger for this class. */
    private static final Logger LOGGER = 
        Logger.getLogger("com.ibm.ensemble.local.members");

     /**
      * Constant which specifies/names the active class.
      */
     private static final String CLASS = MemberHousekeeping.class.getName();

     /**
      * Age in milliseconds after which a virtual server without a
      * Director counterpart is considered too old and is removed.
      */
     private static long TOO_OLD_TIME = 3600000;

     /**
      * This static method is used to create an instance of this
      * class and dispatch it to the Master dispatcher and the
      * associated dispatch queue which will cause the logic
      * of this class to be executed.
      * 
      * @param memberId
      * the member ID for the member to be processed
      */
     public static void dispatch (String memberId)
     {
          // Tracing is guarded by isLoggable, so the argument array and its strings are only built
          // when FINER tracing is on; the same guard pattern recurs throughout the class.
          if (LOGGER.isLoggable(Level.FINER)) 
          { LOGGER.entering(CLASS, "dispatch()",
                            new Object[] {"\n memberId:           " + memberId }); }
          try
          {
               // A fresh listener is created for every dispatch; it has no fields, so the member
               // id travels only inside the message properties set below.
               MemberHousekeeping eventListener = new MemberHousekeeping();
               ObjectMessageImpl objectMessage = new ObjectMessageImpl();
               // The element binds this listener to this message object, and onMessage reads its
               // MEMBER property back from that same message.
               Element element = new Element(eventListener, objectMessage);
               
                //set properties in the element which should cause it to be 
               // executed by the onMessage();
               objectMessage.setStringProperty("DISPATCHING_METHOD", 
                                               "MemberHouseKeeping.dispatch()");
               // The MEMBER key must match the key onMessage reads; renaming only one side would
               // make every dispatched message look as if it carried no member.
               objectMessage.setStringProperty("MEMBER", memberId);
               
               // The processor wraps the element together with this class's logger; the dispatcher
               // call below queues it, so housekeeping runs apart from the caller and dispatch
               // returns without waiting.
               ElementProcessor processor = 
                    new ElementProcessor(element, LOGGER);

               // perform actual dispatch
               Dispatcher.getInstance().
                    dispatcher(4, processor); 
          }
          catch (Exception e)
          {
               // Any failure while building or queuing the message is logged here and not
               // rethrown, so a caller of dispatch never receives an exception from it.
               if (LOGGER.isLoggable(Level.SEVERE)) {
               // trim strips the padding, so the logged text reads "exception:" followed directly
               // by the exception's toString, for example
               // "exception:java.lang.NullPointerException".
               ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                         e, LOGGER); }
          }
          
          if (LOGGER.isLoggable(Level.FINER)) {
          LOGGER.exiting(CLASS, "dispatch()"); }
          
     }

     /**
      * The asynchronous dispatch methods classes implement in this case
      * causes this method to be run asynchronously from the caller.
      */
     @Override
     public void onMessage(Message message)
     {
          if (LOGGER.isLoggable(Level.FINER))
          { LOGGER.entering(CLASS, "onMessage()",
                            new Object[] {"\n message:            ", message}); }
          
          // Everything after the entry trace runs inside this try, so a failed cast of a
          // non-ObjectMessage, a bad member id or a failure in either housekeeping step is logged
          // below and ends the handling of this message.
          try
          {  

               // When the system-pools entitlement check fails, no housekeeping is done at all;
               // the else branch only writes an INFO line saying the license has expired.
               if (LicenseInfo.isEntitledToSystemPools(true)) {
                    // Get the payload as an Object which will be an ObjectMessage
                    // in this case
                    ObjectMessage objectMessage = (ObjectMessage)message;
               
                    //get the host endpoint id
                    String memberId  = objectMessage.getStringProperty("MEMBER");
     
                    // Example: a message without a MEMBER property yields null, and the else
                    // branch logs "memberId:null  No member found." without touching any data.
                    if (memberId != null) {
                         TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                              "Host housekeeping is being performed.  hostId: " + memberId,
                              LOGGER);
                         // Runs before handleEvent, so the checks there see whatever the
                         // synchronizer has just changed; synchronizeHost logs its own exceptions,
                         // so handleEvent still runs if reconciliation fails.
                         synchronizeHost(memberId);
                         // onlyAge false means a virtual server with no Director element is
                         // deleted as soon as no associated job is pending, rather than only after
                         // TOO_OLD_TIME has passed.
                         handleEvent(memberId, false);
                         //If no memberId, filter this.
                    } else {
                         if (LOGGER.isLoggable(Level.SEVERE)){
                              ErrorLog.logSevereMessage(" memberId:           ".trim() + memberId + 
                                                                "  " + " No member found. ", null, LOGGER);}
                    }
                    
               } else {
                    if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO, 
                               new StringBuilder(180).
                               append(CLASS).append(".").
                               append("onMessage()").append("\n").
                               append(" License has expired").toString()); }
               }
          }
          catch (Exception e)
          {
               // Catches anything the steps above throw, so a failing message is logged and never
               // escapes onMessage.
               if (LOGGER.isLoggable(Level.SEVERE)) {
               ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                         e, LOGGER); }
          }
          
          if (LOGGER.isLoggable(Level.FINER))
          { LOGGER.exiting(CLASS, "onMessage()"); }
          
     }

     /**
      * @param memberId the ID of the member to check
      * @param onlyAge a boolean which indicates if only the age should be checked
      * to see if the VS should be deleted or not 
      */
     public static void handleEvent(String memberId, 
                                    boolean onlyAge) 
     {
          if (LOGGER.isLoggable(Level.FINER)) 
          { LOGGER.entering(CLASS, "handleEvent()", 
                            new Object[]{"\n memberId:           " + memberId, 
                                         "\n onlyAge:            " + onlyAge}); }
          
          // Both services are fetched on every call; if either is missing, the whole check is
          // skipped with a warning, so handleEvent does nothing until both are available.
          EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
          EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();
     
          if (edl != null && evsc != null)
          {
               // Long.valueOf throws NumberFormatException for a non-numeric id; there is no try
               // in this method, so the exception reaches the caller, where onMessage's catch logs
               // it.
               Long longMemberId = Long.valueOf(memberId);
               Member member = edl.getMember(longMemberId);
               if (member != null) 
               {
                    // checkMEPVirtualServers returns false only when Director has no element for
                    // this host, having already raised the host-deleted event, so the per-server
                    // check is then skipped.
                    boolean continueProcess = checkMEPVirtualServers(member, evsc);
                    if (continueProcess) {
                         // No diagnostic object is passed, so the DRVMC0104 summary is never
                         // written from this path; the clean flag comes from
                         // JobUtils.cleanSpecified given a null job context.
                         checkMEPExists(member, evsc, onlyAge, null, null);
                    }
                    // The member is closed after the checks on both the continue and the skip
                    // path.
                    EnsembleDataLayerImpl.close(member);
               } else {
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" memberId:           ".trim() + memberId + 
                                                           "  " + " No member found. ", null, LOGGER); }
               }
          } else {
               if (LOGGER.isLoggable(Level.WARNING)) {
               ErrorLog.logWarningMessage((" Ensemble data layer or Ensemble " +
                                          "virtual system controller service " +
                                          "is unavailable. ").trim(), null, LOGGER); }
          }
          
          if (LOGGER.isLoggable(Level.FINER)) {
          LOGGER.exiting(CLASS, "handleEvent()"); }
     }
     
     /**
      * Checks that every virtual server of the member still has a Director
      * counterpart and removes or reports those that do not.
      * 
      * @return a summary of the virtual server OIDs handled, or null
      */
     public static String checkMEPExists
          (Member member, 
           EnsembleVirtualSystemController evsc, 
           boolean onlyAge,
           IJobContext jobContext,
           DiagnosticObject diagObject) 
     {
          // The FINEST check is made once and reused, since it guards many log calls inside the
          // loop.
          boolean logFinest = LOGGER.isLoggable(Level.FINEST);
          
          if (logFinest) 
          { LOGGER.entering(CLASS, "checkMEPExists()", 
                            new Object[]{"\n member:             " + member.toString(), 
                                         "\n onlyAge:            " + onlyAge}); }
          
          // oidList stays null when nothing is deleted or reported; otherwise entries are joined
          // with " | ", for example "Deleted: 12 | NoMepNotDeleted: 15 WhenCreated: " followed by
          // the creation time of server 15.
          String oidList = null;
          // clean, taken from the job context, widens deletion: it enables VIOS cleanup, deletes
          // servers on a host outside the pool or with an invalid host id, deletes negative OIDs
          // directly, and in checkMEPExistsVSDelete overrides the age test.
          boolean clean = JobUtils.cleanSpecified(jobContext);
          
          Long longMemberId = member.getId();
          // Declared outside the loop, so the finally block can close the last virtual server
          // fetched if an exception interrupts the loop.
          VirtualServer virtualServer = null;
          try
          {
               // A null id list is only logged at FINEST; an empty list skips the loop, and in
               // both cases the method returns null.
               List<String> vsIds = member.getVirtualServerIds();
               if (vsIds != null) 
               { 
                    for (String vsId : vsIds) {
                         String vsString = vsId;
                         // A non-numeric id throws here and is caught by the outer catch, which
                         // ends the loop, so the remaining ids of this member are not checked in
                         // this call.
                         Long longVSId = Long.valueOf(vsString);
                         
                         // Ids the controller cannot resolve are only warned about in the else
                         // branch at the end of the loop; they are neither deleted nor added to
                         // oidList.
                         virtualServer = evsc.getVirtualServer(longVSId);
                         if (virtualServer != null) 
                         {
                              Long vsOID = virtualServer.getOid();
                              
                              // Only positive OIDs are looked up in Director; null, zero and
                              // negative OIDs go to the else branch, where only a negative one can
                              // lead to deletion.
                              if (vsOID != null && vsOID > 0) 
                              {
                                   // A non-null element means Director still has this server, so
                                   // the steps below are repairs and a host-pool check; a null
                                   // element makes the server a deletion candidate.
                                   IManageableElement meVS = DirectorUtils.getME(vsOID.longValue());
                                   if (meVS != null) 
                                   {
                                        if (logFinest) 
                                        {
                                             LOGGER.log(Level.FINEST, 
                                                        new StringBuilder(180).
                                                        append(CLASS).append(".").
                                                        append("checkMEPExists()").append("\n").
                                                        append(" Virtual server found associated to OID. ").append("\n").
                                                        append(" memberId:           ").append(longMemberId).append("\n").
                                                        append(" virtualServerID:    ").append(vsOID).toString()); 
                                        }
                                        
                                        // Fix old virtual servers with originating Id set to 999999
                                        if (virtualServer.getOriginatedId() != null && virtualServer.getOriginatedId().equals("999999")) {
                                             // The reset is saved at once, so it persists even if
                                             // a later step in this iteration throws.
                                             virtualServer.setOriginatingId("0");
                                             virtualServer.save();
                                        }
                                        
                                        // VIOS cleanup is only attempted when clean was requested;
                                        // a failure there is logged and does not stop the
                                        // host-pool check that follows.
                                        if (virtualServer.isVIOS() && clean) {
                                             try {
                                                  boolean cleaned = 
                                                       VirtualServerImplUtils.setVIOS(virtualServer, meVS, true);
                         
                                                  // Saved only when setVIOS reports a change and the
                                                  // server is transaction controlled; otherwise
                                                  // nothing is written here.
                                                  if (cleaned && virtualServer.isTransactionControlled()) {
                                                       virtualServer.save();
                                                  }
                                             }catch (Exception e) {
                                                  if (LOGGER.isLoggable(Level.SEVERE)) {
                                                  ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                                                            e, LOGGER); }
                                             }
                                        }
                                        
                                        // Any exception in the host-pool check below is discarded
                                        // without logging, and the loop carries on with the next
                                        // virtual server.
                                        try {
                                             Ensemble ensemble = member.getEnsemble();
                                             //If there in the MEP stuff to process run this code
                                             if (meVS instanceof IManageableEndpoint && ensemble != null) {
                                                  // Resolves the Director element to the id of the
                                                  // host it runs on; a value equal to
                                                  // DataSynchronizer.INVALID_HOST_ID takes the else
                                                  // branch further down.
                                                  long meOid = DirectorUtils.getDCMHostId(meVS);
                                                  if (meOid != (DataSynchronizer.INVALID_HOST_ID)) {
                                                       if (ensemble != null) {
                                                            Long lMepOid = Long.valueOf(meOid);
                                                            // Scans every member id of the ensemble; memberFound
                                                            // ends true if any one equals the host id, compared
                                                            // by value through Long.equals.
                                                            Iterator<Long> memberIds = ensemble.getMembers();
                                                            boolean memberFound = false;
                            
                                                            while (memberIds.hasNext()) {
                                                                 Long currMemberId = memberIds.next();
                         
                                                                 if (lMepOid.equals(currMemberId)){
                                                                      memberFound = true;
                                                                 }
                                                            }
                         
                            
                                                            // Example: the server runs on host 42 while the
                                                            // ensemble lists members 10 and 11; memberFound
                                                            // stays false, a summary is written if diagObject
                                                            // was given, and only with clean is the server
                                                            // deleted and recorded as Deleted(Clean) with its
                                                            // OID.
                                                            if (!memberFound) {
                                                                 // Record the problem in the diagnostic summary
                                                                 if (diagObject != null) {
                                                                      String summary = "DRVMC0104 Virtual server exists on a host " +
                                                                                       "that is not in the server system pool. ";
                                                                      DiagnosticManagerUtils.writeSummaryInfo(
                                                                           diagObject, summary,"SEVERE", Level.SEVERE);
                                                                 }
                                                                 
                                                                 if (logFinest) 
                                                                 {
                                                                      LOGGER.log(Level.FINEST, 
                                                                                 new StringBuilder(180).
                                                                                 append(CLASS).append(".").
                                                                                 append("checkMEPExists()").append("\n").
                                                                                 append(" Virtual server found associated to OID. ").
                                                                                 append("\n").
                                                                                 append(" Attempting to delete the vs ").
                                                                                 append(" virtualServerID:    ").append(vsOID).toString()); 
                                                                 }
                                                                 if (clean) 
                                                                 {
                                                                      EventProcessorActions.deletedEventVS(vsOID);
                                                                      // The ternary adds the " | " separator only when
                                                                      // earlier entries exist: a first entry reads
                                                                      // "Deleted(Clean): 7", and a later one turns it into
                                                                      // "Deleted(Clean): 7 | Deleted(Clean): 9".
                                                                      oidList = (oidList == null ? "" : oidList + " " + "|" + " ") + "Deleted(Clean): "+vsOID.toString();
                                                                 }
                                                            }
                                                       }
                                                  } else {
                                                       // With an invalid host id the server is deleted only
                                                       // when clean was requested; without clean nothing is
                                                       // recorded for it.
                                                       if (clean) 
                                                       {
                                                            EventProcessorActions.deletedEventVS(vsOID);
                                                            oidList = (oidList == null ? "" : oidList + " " + "|" + " ") + "Deleted(Clean): "+vsOID.toString();
                                                       }
                                                  }
                                             }
                                        } catch (Exception e){}          
                                   } else {
                                        // No Director element: checkMEPExistsVSDelete decides
                                        // deletion from onlyAge, the pending-job state and the
                                        // clean flag, and its result picks the entry appended to
                                        // oidList.
                                        boolean vsDeleted = 
                                             checkMEPExistsVSDelete(member, evsc, 
                                                                    onlyAge, longMemberId, 
                                                                    vsOID, virtualServer,
                                                                    jobContext);
                                        
                                        // Deleted servers are labelled Deleted(Clean) or Deleted
                                        // according to the clean flag alone; the label does not
                                        // show whether age or the pending-job rule caused the
                                        // deletion.
                                        if (vsDeleted) {
                                             if (oidList == null) {
                                                  if (clean) {
                                                       oidList = "Deleted(Clean): "+vsOID.toString();
                                                  } else {
                                                       oidList = "Deleted: "+vsOID.toString();}
                                             } else {
                                                  if (clean) {
                                                       oidList = oidList + " " + "|" + " " + "Deleted(Clean): "+vsOID.toString();
                                                  } else { 
                                                       oidList = oidList + " " + "|" + " " + "Deleted: "+vsOID.toString();}
                                             }
                                        } else {
                                             // Servers that were kept are reported as
                                             // NoMepNotDeleted together with their creation time,
                                             // so the summary shows how old each server without a
                                             // Director element is.
                                             if (oidList == null) {
                                                  oidList = "NoMepNotDeleted: "+vsOID.toString() + 
                                                  " " + "WhenCreated: " + 
                                                  VirtualServerImplUtils.getCreateTime(virtualServer);
                                             } else {
                                                  oidList = oidList + " " + "|" + " " + "NoMepNotDeleted: "+vsOID.toString() + 
                                                  " " + "WhenCreated: " + 
                                                  VirtualServerImplUtils.getCreateTime(virtualServer);
                                             }
                                        }
                                   }
                              } else {
                                   // Reached for a null, zero or negative OID; all three are
                                   // warned about, but only a negative OID can be deleted below,
                                   // while null and zero leave oidList unchanged.
                                   boolean negativeNumberOID = false;
                                   if (vsOID != null && vsOID < 0) 
                                   {
                                        negativeNumberOID = true;
                                   }
                                   if (LOGGER.isLoggable(Level.WARNING)) {
                                   ErrorLog.logWarningMessage(" memberId:           ".trim() + longMemberId + 
                                                                        "  " + " OID:                ".trim() + vsOID + "  " +
                                                                        " No virtual server OID. ".trim(), null, LOGGER); } 
                                   
                                   // With clean, a negative OID is deleted directly, without the
                                   // age or pending-job test.
                                   if (clean && negativeNumberOID) 
                                   {
                                        EventProcessorActions.deletedEventVS(vsOID);
                                        oidList = (oidList == null ? "" : oidList + " " + "|" + " ") + "Deleted(Clean): "+vsOID.toString();
                                   } else {
                                        // In this branch clean is false whenever the OID is
                                        // negative, so the plain "Deleted:" label is the only one
                                        // needed here.
                                        if (negativeNumberOID) {
                                             // onlyAge is forced to false, so a negative-OID
                                             // server is deleted as soon as no associated job is
                                             // pending, whatever onlyAge the caller passed.
                                             boolean vsDeleted = 
                                                  checkMEPExistsVSDelete(member, evsc, 
                                                                         false, longMemberId, 
                                                                         vsOID, virtualServer,
                                                                         jobContext);
                                             if (vsDeleted) {
                                                  if (oidList == null) {
                                                       oidList = "Deleted: "+vsOID.toString();
                                                  } else {
                                                       oidList = oidList + " " + "|" + " " + "Deleted: "+vsOID.toString();}
                                             } else {
                                                  if (oidList == null) {
                                                       oidList = "NoMepNotDeleted: "+vsOID.toString() + 
                                                       " " + "WhenCreated: " + 
                                                       VirtualServerImplUtils.getCreateTime(virtualServer);
                                                  } else {
                                                       oidList = oidList + " " + "|" + " " + "NoMepNotDeleted: "+vsOID.toString() + 
                                                       " " + "WhenCreated: " + 
                                                       VirtualServerImplUtils.getCreateTime(virtualServer);
                                                  }
                                             }
                                        }
                                   }
                              }
                              // Each fetched server is closed at the end of its own iteration,
                              // before the next one is fetched.
                              EnsembleDataLayerImpl.close(virtualServer);
                         } else {
                              if (LOGGER.isLoggable(Level.WARNING)) {
                              ErrorLog.logWarningMessage(" memberId:           ".trim() + longMemberId + "  " + 
                                                                   " virtualServerID:    ".trim() + longVSId + "  " +
                                                                   " No virtual server found. ".trim(), null, LOGGER); }
                         }
                    }
               } else {
                    if (logFinest) 
                    {
                         LOGGER.log(Level.FINEST, 
                                    new StringBuilder(180).
                                    append(CLASS).append(".").
                                    append("checkMEPExists()").append("\n").
                                    append(" No virtual server found. ").append("\n").
                                    append(" memberId:           ").append(longMemberId).toString()); 
                    }
               }
          }
          catch (Exception e)
          {
               // An exception here stops processing of the remaining servers, but whatever oidList
               // has collected so far is still returned.
               if (LOGGER.isLoggable(Level.SEVERE)) {
               ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                         e, LOGGER); }
          }
          finally {EnsembleDataLayerImpl.close(virtualServer);}
          if (logFinest) 
          { LOGGER.exiting(CLASS, "checkMEPExists()\n OID:                " + oidList); }
          
          // Returns null when nothing was deleted or reported, which callers must allow for.
          return oidList;
     }

     
     /**
      * Deletes a virtual server that has no Director counterpart, either
      * when no job is pending for it or, if onlyAge is set, when it is
      * older than TOO_OLD_TIME or clean was requested.
      * 
      * @return true if the virtual server was deleted
      */
     public static boolean checkMEPExistsVSDelete
          (Member member, 
           EnsembleVirtualSystemController evsc, 
           boolean onlyAge,
           Long longMemberId,
           Long vsOID,
           VirtualServer virtualServer,
           IJobContext jobContext) 
     {
          boolean logFinest = LOGGER.isLoggable(Level.FINEST);
          
          if (logFinest) 
          { LOGGER.entering(CLASS, "checkMEPExistsVSDelete()", 
                            new Object[]{"\n member:             " + member.toString(), 
                                         "\n onlyAge:            " + onlyAge}); }
          
          // Stays false on every path that does not reach deletedEventVS, including a pending job,
          // a null time, a time that does not parse and a server that is not yet old enough.
          boolean vsDeleted = false;
          
          boolean clean = false;
          // clean only matters in the onlyAge path below, where it forces deletion whatever the
          // server's age.
          if (JobUtils.cleanSpecified(jobContext)) {
              clean = true;
          }
          
          if (logFinest) 
          {
               LOGGER.log(Level.FINEST, 
                          new StringBuilder(180).
                          append(CLASS).append(".").
                          append("checkMEPExistsVSDelete()").append("\n").
                          append(" memberId:           ").append(longMemberId).append("\n").
                          append(" virtualServerID:    ").append(vsOID).append("\n").
                          append("CLEAN").append(clean).toString()); 
          }
          
          // With onlyAge, short-circuit evaluation skips the pending-job lookup entirely; without
          // it, the server is only considered when isAssociatedJobPending returns 0, and any other
          // value leaves it in place.
          if (onlyAge || (EventProcessorUtils.isAssociatedJobPending(virtualServer) == 0)) 
          {
               try
               {
                    if (onlyAge) 
                    {
                         // The last-used time is preferred and the creation time is only a
                         // fallback, so an old server that was used recently counts as young.
                         String timeToUse = virtualServer.getUsedTime();
                         if (timeToUse == null) 
                         {
                              timeToUse = virtualServer.getCreateTime();
                         }
                         if (logFinest) 
                         {
                              LOGGER.log(Level.FINEST, 
                                         new StringBuilder(180).
                                         append(CLASS).append(".").append("checkMEPExists()").append("\n").
                                         append(" createTime:         ").append(virtualServer.getCreateTime()).append("\n").
                                         append(" usedTime:           ").append(virtualServer.getUsedTime()).append("\n").
                                         append(" time:               ").append(timeToUse).append("\n").
                                         append(" tooOldTime:         ").append(TOO_OLD_TIME).toString()); 
                         }
                         // With neither time set nothing is deleted, even when clean was
                         // requested.
                         if (timeToUse != null) 
                         {
                              Long longValue = null;
                              try
                              {
                                   // The stored time must be a decimal count of milliseconds,
                                   // comparable with System.currentTimeMillis; a non-numeric
                                   // string throws here and is logged by the inner catch, and the
                                   // server is kept.
                                   longValue = Long.valueOf(timeToUse);
                                   long originalTime = longValue.longValue();
                                   longValue = Long.valueOf(System.currentTimeMillis());
                                   long currentTime = longValue.longValue();
                                   // Example: a stored time of 1000000 and a current time of
                                   // 5000000 give a difference of 4000000, which exceeds
                                   // TOO_OLD_TIME of 3600000 (one hour), so the server is deleted.
                                   long difference = currentTime - originalTime;
                                   
                                   if (logFinest) 
                                   {
                                        LOGGER.log(Level.FINEST, 
                                                   new StringBuilder(180).
                                                   append(CLASS).append(".").append("checkMEPExists()").append("\n").
                                                   append(" originalTime:       ").append(originalTime).append("\n").
                                                   append(" currentTime:        ").append(currentTime).append("\n").
                                                   append(" difference:         ").append(difference).append("\n").
                                                   append(" tooOldTime:         ").append(TOO_OLD_TIME).toString()); 
                                   }
                                   
                                   // clean overrides the age test, so even a server used a moment
                                   // ago is deleted when clean was requested.
                                   if (difference > TOO_OLD_TIME || clean) 
                                   {
                                        EventProcessorActions.deletedEventVS(vsOID);
                                        vsDeleted = true;
                                   }
                              }
                              catch (Exception e)
                              {
                                   ErrorLog.logSevereMessage(" memberId:           ".trim() + longMemberId + "  " +
                                                             " Exception encountered trying to remove virtual server. ".trim() + "  " +
                                                             " exception:          ".trim() + e, 
                                                             e, LOGGER); 
                              }
                         }
                    } 
                    else
                    {
                         // Without onlyAge, reaching this line means isAssociatedJobPending
                         // returned 0, and the server is deleted without any age check.
                         EventProcessorActions.deletedEventVS(vsOID);
                         vsDeleted = true;
                    }
               }
               catch (Exception e)
               {
                    // If deletedEventVS throws in the branch above, it does so before vsDeleted is
                    // set, so the method reports false after this log entry.
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" memberId:           ".trim() + longMemberId + "  " +
                                                           " Exception encountered trying to remove virtual server. ".trim() + "  " +
                                                           " exception:          ".trim() + e, 
                                                           e, LOGGER); }
               }
          }
          
          if (logFinest) 
          { LOGGER.exiting(CLASS, "checkMEPExistsVSDelete()\n result:             " + vsDeleted); }
          
          return vsDeleted;
     }

     
    
     /**
      * Method to check to see that all the virtual servers exist on the
      * director for certainly host and releases any which exists within the
      * VSCs for the associated host.  Some directories may delete a system
      * which has the director maybe deleting the children before the hosts
      * are deleted.  This can leave the topology in a bad place where the
      * virtual servers are mapped, the hosts maybe deleted, but the
      * virtual servers remain in the LRTM.
      * 
      * @param member
      * the member containing the virtual servers that need to be checked
      * @return boolean indicating that we should continue
      */
     public static boolean checkMEPVirtualServers(Member member,EnsembleVirtualSystemController evsc) {
          /*
           * We are going to continue processing if we have something
           * useable (need to make sure list is iterable).
           */
          if (LOGGER.isLoggable(Level.FINER)) {
          // Precondition: member must be non-null; this trace and getId below run outside the try,
          // so a null member throws straight to the caller.
          LOGGER.entering(CLASS, "checkMEPVirtualServers()", 
                          new Object[]{"\n member:             " + member.toString(false)}); }
          
          // Only the missing-host branch sets this to false; an exception anywhere else leaves it
          // true, so handleEvent still goes on to checkMEPExists.
          boolean continueProcess = true;
          
          Long longMemberId = member.getId();
          
          try{
               // The member id is used directly as the Director object id of the host.
               IManageableElement meHost = DirectorUtils.getME(longMemberId.longValue());
               
               /*
                * If this is null then we need to remove the member
                * from the LRTM
                */
               if (meHost == null){
                    // Set before the delete attempt, so the result is false even if
                    // deletedEventHost throws.
                    continueProcess = false;
                    // Raises the host-deleted event for this member, since Director no longer
                    // returns an element for it.
                    try{EventProcessorActions.deletedEventHost(member.getId());}
                    catch (Exception e)
                    {
                         if (LOGGER.isLoggable(Level.SEVERE)) {
                         ErrorLog.logSevereMessage(" memberId:           ".trim() + longMemberId + "  " +
                                                                " Exception encountered trying to remove virtual server. ".trim() + "  " +
                                                                " exception:          ".trim() + e, 
                                                                e, LOGGER); }
                    }
               }
               /*
                * If we have the host we can check to make sure
                * all the VMs exist within that host and if they do not
                * release the VMs from the VSC.
                */
               else{
                    // Each Director child of the host is matched to a local virtual server by its
                    // object id; a null array is only logged, and null entries in it are skipped.
                    IManageableElement[] meChildrenList = DirectorUtils.getHostChildren(meHost);
                    VirtualServer vs = null;

                    if (meChildrenList != null){
                         for (IManageableElement meVS:meChildrenList){
                              if (null != meVS){
                                   
                                   long oid = meVS.getObjectID();
                                   Long longOid = Long.valueOf(oid);
                                   
                                   // The virtual server is looked up by the child's Director OID
                                   // through the member's entity manager.
                                   vs = VirtualServer.get(longOid, member.getEM());
                                                                                      
                                   // A Director child with no local virtual server is created
                                   // locally by running a CREATED_EVENT through EventProcessor,
                                   // but only while JobServiceImpl reports no active job;
                                   // otherwise it is skipped with a warning.
                                   if (vs == null) {
                                        // Only create the missing virtual server when no jobs
                                        // are active in the LRTM.
                                        if (!JobServiceImpl.getInstance().anyActiveJobs()) {
                                            try{                                              
                                                ManageableElementEvent event = 
                                                  new ManageableElementEvent(meVS, ManageableElementEvent.EventType.CREATED_EVENT, null);
                                                EventProcessor processor = new EventProcessor(event);
                                                // run is called directly, so the create is processed
                                                // on this thread and finishes before the loop moves
                                                // on; an exception is logged and the next child is
                                                // checked.
                                                processor.run(); 
                                            }catch (Exception e)
                                            {
                                                 if (LOGGER.isLoggable(Level.SEVERE)) {
                                                 ErrorLog.logSevereMessage(" memberId:           ".trim() + longMemberId + "  " +
                                                                                       " Exception encountered trying to remove virtual server. ".trim() + "  " +
                                                                                       " exception:          ".trim() + e, 
                                                                                       null, LOGGER); }
                                            }
                                        } else {
                                             if (LOGGER.isLoggable(Level.WARNING)) {
                                             ErrorLog.logWarningMessage(" memberId:           ".trim() + longMemberId + "  " +
                                                                                  " virtualServerID:    ".trim() + oid + "  " +
                                                                                  " Active jobs in LRTM. ".trim() + "  " +
                                                                                  " Member housekeeping will not be performed. ".trim(), null, LOGGER); }
                                        }
                                   }
                                   else{
                                        // Encapsulated servers are checked against their Director
                                        // workload; the others are re-evaluated for encapsulation
                                        // and given the default collection if they lack one.
                                        if (vs.getIsEncapsulated()){
                                             /*
                                              * Check to see if the virtual server
                                              * has a workload associated with it,
                                              * if not then delete its VSC.
                                              */
                                             ResourceInstance[] workload;
                                             try {
                                                  // Looks up resources related to the server's
                                                  // Director instance through "employs" with type
                                                  // "WorkloadInstance"; a null or empty result counts
                                                  // as no workload.
                                                  workload = DirectorUtils.getRelatedResources
                                                       (DirectorUtils.getResourceInstance(meVS), 
                                                        "employs", 
                                                        "WorkloadInstance");
                                                  if ((workload != null) && (workload.length != 0)){
                                                       
                                                       if (LOGGER.isLoggable(Level.FINEST)){ 
                                                            String out = "\nWorkload found for virtual server. " +
                                                                         "\n virtualServer:      " + vs.toString();
                                                            LOGGER.log(Level.FINEST, CLASS + "checkMEPVirtualServers()" + out);
                                                       }
                                                       VirtualSystemCollection vsc = vs.getVsc();
                                                       if (vsc != null){
                                                            Long vscOID = null;
                                                            Long wlOID   = null;
                                                            try{
                                                                 // Only the first workload is compared; a failure
                                                                 // while reading its OID property or the collection's
                                                                 // OID is swallowed, leaving those values null.
                                                                 ResourceInstance wl = workload[0];
                                                                 Property p = wl.getProperty("OID");
                                                                 wlOID      = Long.valueOf(p.getValueObject().toString());
                                                                 if (vsc.getOid() != null){
                                                                      vscOID = vsc.getOid().longValue();
                                                                 }
                                                            }catch (Exception e){                                              
                                                            }
                                                            /*
                                                             * If the VSC is invalid or the OID does not match within LRTM then re-sync.
                                                             */
                                                            if ((vsc.getId() < 0) || ((vscOID != null) && (vscOID.longValue() != wlOID.longValue()))){
                                                                 // Resync happens when the collection id is negative
                                                                 // or its OID differs from the workload OID; for
                                                                 // example vscOID 50 against workload OID 51 triggers
                                                                 // it, while a null vscOID with collection id 3 does
                                                                 // not.
                                                                 TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(),
                                                                      "Member house keeping found sync problem. " +
                                                                      "vsID: " + vs.getId() +
                                                                      " vscID: " + vsc.getId() + 
                                                                      " oldVscOID: " + vscOID + 
                                                                      " directorVscOID: " + wlOID, LOGGER); 
                                                                 // checkEncapsulate re-evaluates the server against
                                                                 // its Director element for the IS_ENCAPSULATED
                                                                 // property, which repairs the mismatch that was just
                                                                 // logged.
                                                                 DataSynchronizerUtils.checkEncapsulate(vs, meVS, "IS_ENCAPSULATED", null,true);
                                                            }
                                                       }
                                                  }
                                                  else{
                                                       if (LOGGER.isLoggable(Level.FINEST)){
                                                            String out = "\nWorkload not found for virtual server. " +
                                                                         "\n virtualServer:      " + vs.toString();
                                                            LOGGER.log(Level.FINEST, CLASS + "checkMEPVirtualServers()" + out);
                                                       }
                                                       // An encapsulated server without a workload has its
                                                       // collection removed through the VSC delete event; a
                                                       // server that has no collection is left as it is.
                                                       VirtualSystemCollection vsc = vs.getVsc();
                                                       if (vsc != null) {
                                                            VirtualSystemCollectionImplUtils.deletedEventVSC(vsc);
                                                       }
                                                  }
                                             }
                                             catch (Exception e){                                              
                                                  if (LOGGER.isLoggable(Level.SEVERE)) {
                                                  ErrorLog.logSevereMessage(" exception:          ".trim() + e, 
                                                                            e, LOGGER); }
                                             }
                                        }                	  
                                        else {
                                             // Non-encapsulated servers are re-evaluated first,
                                             // since the check can change getIsEncapsulated; the
                                             // default-collection repair below only applies if it
                                             // is still false afterwards.
                                             DataSynchronizerUtils.checkEncapsulate(vs, meVS, "IS_ENCAPSULATED", null,true);
                                             if (!vs.getIsEncapsulated()){
                                                  //Check VSC or default
                                                  VirtualSystemCollection vsc = vs.getVsc();
                                                  if (vsc == null) {
                                                       // The default collection is resolved for the
                                                       // member's ensemble in the server's own entity
                                                       // manager, assigned and saved at once.
                                                       vsc = VirtualSystemCollectionImpl.getDefaultVSC(member.getEnsembleId(), vs.getEM(), null);
                                                       vs.setVsc(vsc);
                                                       vs.save();
                                                       // Logged as severe even though the server has
                                                       // already been repaired, so the missing collection
                                                       // still shows up in the error log.
                                                       ErrorLog.logSevereMessage("Virtual server did not have VSC.  " +
                                                                 "Default VSC assigned to VS. \n memberId:           " + longMemberId + 
                                                                 "\n" + " virtualServer:      " + vs.toString(), null, LOGGER);
                                                  }
                                             }
                                        }

                                        /*
                                         * Make sure the virtual server is attached to this member
                                         * and move it over if it belongs to another one.
                                         */
                                        try{
                                             // Runs for every existing server, encapsulated or
                                             // not; a null current member throws here and is
                                             // logged by the catch below.
                                             Member currentMember = vs.getMember();
                                             Long currentMemberId = currentMember.getId();
                                             
                                             if (LOGGER.isLoggable(Level.FINEST)){
                                                  LOGGER.log(Level.FINEST, 
                                                             new StringBuilder(180).
                                                             append(CLASS).append(".").append("checkMEPVirtualServers()").append("\n").
                                                             append(" Virtual server exists. ").append("\n").
                                                             append(" memberId:           ").append(longMemberId).append("\n").
                                                             append(" virtualServerID:    ").append(vs.getId()).append("\n").
                                                             append(" vsCurrentMemberId:  ").append(currentMemberId).toString());
                                             }
                                             
                                             // Example: the server is recorded under member 7 but
                                             // Director lists it as a child of host 9, the member
                                             // being checked; the ids differ, so the server is
                                             // moved to member 9.
                                             if (!(currentMemberId.equals(longMemberId))){
                                                  if (LOGGER.isLoggable(Level.FINEST)){
                                                       LOGGER.log(Level.FINEST, 
                                                                  new StringBuilder(180).
                                                                  append(CLASS).append(".").append("checkMEPVirtualServers()").append("\n").
                                                                  append(" Virtual server exists. Wrong director host, fixing. ").append("\n").
                                                                  append(" memberId:           ").append(longMemberId).append("\n").
                                                                  append(" virtualServerID:    ").append(vs.getId()).append("\n").
                                                                  append(" vsCurrentMemberId:  ").append(currentMemberId).toString());
                                                  }
                                                  
                                                  // Order of the move: remove the server from the old
                                                  // member and save it, set this member on the server
                                                  // and save it, then add it here and save; each
                                                  // object is saved right after its own change.
                                                  currentMember.removeVirtualServer(vs);
                                                  currentMember.save();
                                                  vs.setMember(member);
                                                  vs.save();
                                                  member.addVirtualServer(vs);
                                                  member.save();
                                             }
                                        }catch (Exception e){     
                                             if (LOGGER.isLoggable(Level.SEVERE)) {
                                             ErrorLog.logSevereMessage(" exception:          ".trim() + e, 
                                                                       e, LOGGER); }
                                        }
                                   } 
                              }
                         }
                    } else {
                         if (LOGGER.isLoggable(Level.FINEST)){
                                   LOGGER.log(Level.FINEST, 
                                         new StringBuilder(180).
                                         append(CLASS).append(".").append("checkMEPVirtualServers()").append("\n").
                                         append(" No host children. ").append("\n").
                                         append(" memberId:           ").append(longMemberId).toString()); 
                              }
                        }
                    }
          }
          catch (Exception e)
          {
               // Any unexpected failure is logged, and the result stays true unless the
               // missing-host branch has already set it to false.
               if (LOGGER.isLoggable(Level.SEVERE)) {
               ErrorLog.logSevereMessage(" exception:          ".trim() + e,
                                         e, LOGGER); }
          }
          
          if (LOGGER.isLoggable(Level.FINER)) {
          LOGGER.exiting(CLASS, "checkMEPVirtualServers()\n result:             " + continueProcess); }
          
          return(continueProcess);

}
     /**
      * This method asks the DataSynchronizer to reconcile 
      * the virtual servers of a host. 
      * @param memberId - ID of the host to sync.
      * @throws LocalEnsembleException   
      */
     public static void synchronizeHost(String memberId) 
     throws LocalEnsembleException
     {
          if (LOGGER.isLoggable(Level.FINER))
          { LOGGER.entering(CLASS, "synchronizeHost()"); }
          Member member = null;
          try
          {
               // A non-numeric id throws NumberFormatException here, before the synchronizer is
               // asked, and the catch below logs it.
               member = Member.get(Long.valueOf(Long.valueOf(memberId).longValue()));
               DataSynchronizer ds = 
                    com.ibm.ensemble.local.data.syncup.DataSynchronizer.getDataSynchronizer();
               // When the synchronizer is not available yet, reconciliation is skipped with only a
               // warning, and nothing here schedules another attempt.
               if (ds != null) {
                    ds.reconcileExistingHost(Long.valueOf(memberId), true, true, false, 7);
               } else {
                    if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" memberId:           ".trim() + memberId + "  " +
                                                         " Data Synchronizer is not ready yet, Skipping the Data Sync. ".trim(), null, LOGGER); }
               }
          }
          catch (Exception e)
          {
               // Exceptions are logged here and not rethrown, so a failed reconciliation does not
               // stop onMessage from going on to handleEvent.
               if (LOGGER.isLoggable(Level.SEVERE)) {
               ErrorLog.logSevereMessage(" memberId:           ".trim() + memberId + "  " +
                                                    " exception:          ".trim() + e, 
                                                    e, LOGGER); }
          }
          finally {EnsembleDataLayerImpl.close(member);}
          if (LOGGER.isLoggable(Level.FINER)) {
          LOGGER.exiting(CLASS, "synchronizeHost()"); }
     }
     
     /**
      * Simple toString method to return the contents
      * of this object formatted as a String.
      * @return
      * A String object containing a presentation
      * of this object.
      */
     @Override
     public String toString()
     {
          // The output is fixed text that never depends on instance state, since the class has no
          // instance fields.
          StringBuffer buff = new StringBuffer(200);
          buff.append("\n>>> start MemberHousekeeping");
          buff.append("\n MemberHousekeeping is used to implement " + 
                      "the MessageListener interface to is used to " +
                      "double check a host and insure Director" +
                      " and LRTM are in sync. ");
          buff.append("\n<<< end MemberHousekeeping");
          buff.append("\n");
          return buff.toString();
     }
     
}
