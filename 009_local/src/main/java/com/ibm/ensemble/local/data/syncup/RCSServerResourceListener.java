/*
 * Listens to the resource caching service for changes to Server resources and copies selected
 * properties onto local Member and VirtualServer records. The constructor fetches the service and
 * registers this listener with a Server-only query. The add, remove and relationship callbacks are
 * empty, so resourcesChanged does all the work. For each old/new pair it looks up the member and
 * the virtual server by the resource OID. A member's state follows OperatingState unless the
 * member is IN_SERVICE, and a virtual server's encapsulated, pinned and pinned-locked flags are
 * reconciled. Loaded records are closed in finally blocks, and removeListener deregisters from the
 * service.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.object.BaseObjectUtils;
import com.ibm.ensemble.local.base.vsi.CheckCompliance;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.sysmgmt.resource.caching.ResourceCachingListener;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.BitMask;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.logging.Level;
import java.util.logging.Logger;

/**<pre>
 * <p> This code receives updates from Server resources that
 * were sent by RCS.
 * </p>
 *
 */
public class RCSServerResourceListener implements ResourceCachingListener {    
    @SuppressWarnings("unused")
    private static final String                 COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final Class<RCSServerResourceListener>     
                                                CLASS = RCSServerResourceListener.class;
    private static final String                 CLASSNAME = CLASS.getName();
    /**
     * Logs under the shared data-layer logger name rather than this class name, so its level
     * settings apply here.
     */
    private static final Logger                 LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
    // Data members
    private static final String                 resourceType = "Server";   
    /**
     * Set once in the constructor and null if the OSGi lookup found no service; init and
     * removeListener both check for null before using it.
     */
    private transient ResourceCachingService    resourceCachingService = null;
    
    /**
     * Sentinel returned by getOperatingState when the property or its value is missing;
     * processMembers skips the update if either side holds it.
     */
    public static final int NO_VALUE = 99999;
    // Constructor
    public RCSServerResourceListener() {
        // The service must be fetched before init, because init registers against it; registration
        // therefore happens during construction.
        resourceCachingService = BaseOSGiServices.getResourceCachingService();
        init();
    }
    /**
     * Initialize.
     */
    private void init() {
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,"init()",new Object[0]);
        }
        // A null service leaves the listener unregistered, so none of the callbacks below will be
        // invoked, and the constructor still completes normally.
        try {
            // make sure we have the ResourceCachingSerive 
            if(resourceCachingService == null) {
                if(LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" Could not obtain the resource caching service. ",null,LOGGER);
                }
                return;
            } else {
                // The resource type "Server" is used both as the criteria type and inside the
                // query string, so only Server objects are reported to this listener.
                ResourceListCriteria resourceListCriteria = new ResourceListCriteria(resourceType);
                resourceListCriteria.setQueryString("ObjectType='" + resourceType + "'");
                resourceCachingService.registerListener(this,resourceListCriteria,3);                
                if(LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.info("\n" + " " + resourceType + " Listener registered. ");
                }
            }
        } catch(Exception e) {
            // Registration failures are logged and swallowed, so a constructed listener may be
            // silently inactive.
            ErrorLog.logSevereMessage(
                      "Failed to initialize listeners for Server resource. "
                    + "exception:" 
                    + e, e, LOGGER);
        }
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,"init()");
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // ResourceCachingListener methods
    // N/A - ResourceCachingListener (for relationships)
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void relationshipsRemoved(RelationshipInstance[] relationships) {
    }

    /**
     * The relationship callbacks are required by ResourceCachingListener but have empty bodies, so
     * relationship changes never reach the member or virtual server records.
     */
    @Override
    public void relationshipsAdded(RelationshipInstance[] relationships) {
    }

    @Override
    public void relationshipsChanged(RelationshipInstance[] oldRelationships,
            RelationshipInstance[] newRelationships) {
    }

    ///////////////////////////////////////////////////////////////////////////
    // ResourceListener methods
    // N/A - resourcesAdded & resourcesRemoved
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void resourcesAdded(ResourceInstance[] resources) { }

    /**
     * Added and removed Server resources are also ignored; only property changes on existing
     * resources are synced.
     */
    @Override
    public void resourcesRemoved(ResourceInstance[] resources) { }
    
    /**
     * Resources that are changed.
     * For each one in the list, sync up the corresponding member and virtual server.
     * @param oldResources The original set of resources
     * @param newResources The new set of resources
     */
    @Override
    public void resourcesChanged(ResourceInstance[] oldResources, ResourceInstance[] newResources) {
        // The arrays are concatenated into strings for the entry log, which prints their
        // identities rather than their contents.
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,"resourcesChanged()",new Object[]{"\n" + oldResources,"\n" + newResources});
        }        
        try { 
            // Old and new entries are paired by index, and only as many pairs as the shorter array
            // holds are processed; for example, 3 old and 5 new resources process indices 0 to 2.
            int length = newResources.length;
            if (oldResources.length < newResources.length) {
                length = oldResources.length;
            } 
            for (int i = 0;i < length; i++) {
                // Each pair has its own try block so one failing resource is logged and the loop
                // continues with the next index.
                try { 
                    // Determine OID
                    Long resourceOID = DirectorUtils.getOid(newResources[i]);
                    // Here is where we can do something with the change.
                    processMembers(oldResources[i],newResources[i], resourceOID);

                    // Sync up the virtual server properties
                    processVirtualServers(oldResources[i],newResources[i],resourceOID);
              } catch(Exception e) {
                if(LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                      "exception:" 
                    + e, e, LOGGER);
                }
            }
        } 
        } catch(Exception e) {
            // The outer catch covers failures outside the per-pair block, such as a null array,
            // whose length access throws a NullPointerException.
            if(LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                  "exception:" 
                + e, e, LOGGER);
            }
        }
            
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,"resourcesChanged()");
        }
    }

    /**
     * Process member.
     * @param oldResource
     * @param newResource
     * @param resourceOID
     * @throws LocalEnsembleException
     */
    private void processMembers(ResourceInstance oldResource, ResourceInstance newResource, Long resourceOID) throws LocalEnsembleException {  
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,"processMembers()",new Object[]{"\n oldResource:        " + oldResource
                                                                     ,"\n newResource:        " + newResource});
        }      
        // get member from local state library, open false
        Member member = Member.get(resourceOID,false);
        // A resource with no local member is skipped; the virtual server step still runs for the
        // same OID.
        if (member != null) {
            try {
            // ensembleType may be null, and the Power prefix test below guards against that.
            Ensemble ensemble = member.getEnsemble();
            String ensembleType = ensemble.getType();

            boolean isMemIS = false;
            // A null member state is treated as not in service, so the operating-state sync below
            // runs.
            Integer currentMemberState = member.getState();
            if (currentMemberState != null) {
                // 2 = IN_SERVICE
                isMemIS = (Integer.valueOf(2).equals(currentMemberState));
            }

            if(LOGGER.isLoggable(Level.INFO)) {
                LOGGER.logp(Level.INFO,CLASSNAME,"processMembers()","\n Member State property IN_SERVICE = " + isMemIS);
            }

            // before processing the operatng state property change to sync up the LRTM state for the member,
            // check if the member is IN_SERVICE  and if it is, do not process 
            // otherwise, set the member state.
            if (isMemIS) {
                // An in-service member is never given a new state from the resource. For a Power
                // ensemble, the host's OperatingState is pushed back to 2 instead; other ensemble
                // types do nothing here.
                if (ensembleType != null && ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())) {
                    setDCMHostToInServiceState(member);
                    if (LOGGER.isLoggable(Level.FINER)) {
                        LOGGER.exiting(CLASSNAME,"processMembers()","\n Ignoring the operating state property change" +
                                " when the member is IN_SERVICE" + member.getId());
                    }
                }
            } else {
                // first try to see if a sync up is needed between LRTM and RCS
                if(LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.logp(Level.FINER,CLASSNAME,"processMembers()","\n Trying to sync up the operating state "
                            + "proeprty for member if needed " + member.getId());
                }

                // Both values start at NO_VALUE and are overwritten at once by getOperatingState,
                // which itself returns NO_VALUE when nothing is reported.
                int oldOpState = NO_VALUE;
                int newOpState = NO_VALUE;

                oldOpState = getOperatingState(oldResource);
                newOpState = getOperatingState(newResource);

                // An update needs both states present and different. For example, old 3 and new 5
                // set the member state to 5, old 5 and new 5 change nothing, and a missing old
                // value skips the update even if the new one exists.
                if (oldOpState != NO_VALUE && newOpState != NO_VALUE && oldOpState != newOpState) {
                    member.setState(newOpState);
                    if(LOGGER.isLoggable(Level.INFO)) {
                        LOGGER.log(Level.INFO,new StringBuilder().append(CLASS).append(".").append("processMembers()").append("\n")
                                                                          .append(" Writing out virtual server updates. ")
                                                                          .append(" member:             ").append(member.toString(false))
                                                                          .toString());
                    }
                
                    // The save must come before the notification, so listeners reading the member
                    // see the new STATE.
                    member.save();
                    
                    String symbName = "MEMBER";
                    Long pkey = member.getId();
                    String parentKey = member.getEnsembleId();
                    String operation = "PROPERTY_CHANGED";
                    String pname = "STATE";
                    // The notification names the member by id and its ensemble id as the parent
                    // key, reporting a STATE property change.
                    BaseObjectUtils.objectChangeNotification(operation, symbName, pkey.toString(), parentKey, pname);
                }
            }
            
            } finally {
                // Closing in finally releases the member on every path, including the in-service
                // branch and any exception from save or notification.
                EnsembleDataLayerImpl.close(member);
            }
        }
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,"processMembers()");
        }
    }

    /**
     * Process virtual server.
     * @param oldResource
     * @param newResource
     * @param resourceOID
     * @throws LocalEnsembleException when an unrecoverable error occurs
     */
    public void processVirtualServers(ResourceInstance oldResource, ResourceInstance newResource, Long resourceOID) throws LocalEnsembleException {
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,"processVirtualServers()",new Object[]{"\n oldResource:        " + oldResource
                                                                            ,"\n newResource:        " + newResource});
        }         
        // VirtualServer.get is called without the open flag used for Member.get; a null result
        // means the resource is not a known virtual server, and the step is skipped.
        VirtualServer vs = VirtualServer.get(resourceOID);
        if (vs!=null) {
            // The encapsulated and pinned flags are synced on the same loaded server. It is closed
            // once both steps have finished or either one fails.
            try {
                // The encapsulated step runs first. If it throws, the pinned step is skipped, but
                // the server is still closed.
                processVirtualServersEncapsulated(vs,oldResource,newResource,resourceOID);
                processVirtualServersPinned(vs,oldResource,newResource,resourceOID);
            } finally {
                EnsembleDataLayerImpl.close(vs);
            }
        }
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,"processVirtualServers()");
        }
    }

    /**
     * Get operating state.
     * @param resource
     * @return NO_VALUE if no state available.
     */
    private int getOperatingState(ResourceInstance resource) {
        // Returns NO_VALUE when the property is absent or its value is null, so callers can tell
        // "no report" from a real state.
        int opState = NO_VALUE;
        Property prop = resource.getProperty("OperatingState");
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,"getOperatingState()","\n property:           " + prop);
        }  
        if (prop != null) {
            // The value object is assumed to be an Integer; a different type raises
            // ClassCastException, which the caller's per-pair catch logs.
            Integer propValue = (Integer) prop.getValueObject();
            if (propValue != null) {
                opState = propValue.intValue();
            }
        }
        return opState;
    }
    /**
     * Is encapsulated?
     * @param resource
     * @return
     * @throws Exception
     */
    private boolean isEncapsulated(ResourceInstance resource) throws Exception {
        // A missing Encapsulated property is signalled by an exception, not a default, so the
        // caller can record that the resource did not report it.
        Property prop = resource.getProperty("Encapsulated");
        if (prop == null) {
            if(LOGGER.isLoggable(Level.FINER)) {
                LOGGER.logp(Level.FINEST,CLASSNAME,"isEncapsulated()"," Property Encapsulated does not exist in resource instance. ");
            }
            throw new Exception();
        }
        
        // A null value also ends in an exception here (NullPointerException on unboxing), which
        // callers treat the same as a missing property.
        Boolean propValue = (Boolean) prop.getValueObject();
        return propValue.booleanValue();
    }

    /**
     * Set the operating state of the host resource of the given member to in service.
     * @param targetMember
     */
    public static void setDCMHostToInServiceState(Member targetMember) {
        // Static and public, so it can be used without a listener instance; it works on the member
        // id as the system id of the host.
        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME,"setDCMHostToInServiceState()",new Object[]{"\n" + targetMember});
        }
        try {
            // get the host ME
            long longSystemId = targetMember.getId();
            // The managed element is looked up by the member's id; a null result is reported
            // through BaseUtils.errorOccured, and execution then continues to the resource
            // instance lookup.
            IManageableElement meHost = DirectorUtils.getME(longSystemId);
            if (meHost == null) {
                BaseUtils.errorOccured(LOGGER,CLASS + "." + "setHostMemberState()",Level.SEVERE, 
                            new LocalEnsembleException(
                                    " No managed element found. ",
                                    "BASE_NO_ME_FOUND_TEXT"));
            }
            // Without a resource instance, nothing is changed and a severe message records the id.
            ResourceInstance ri = DirectorUtils.getResourceInstance(meHost);
            if (ri != null) {
                Property propOperatingState = ri.getProperty("OperatingState");
                // Assumes OperatingState is present and holds an Integer; a missing property or a
                // null value throws, and the catch below logs it at INFO.
                Integer currentState = (Integer)propOperatingState.getValueObject(); 
                // Writes only when the state differs from 2, so repeated calls on an already
                // in-service host cause no extra writes.
                if(!currentState.equals(Integer.valueOf(2))) {
                    DirectorUtils.setOperatingStateStatus(ri, 2);
                }
            } else {
                if(LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                       "No resource instance."
                     + "  " + "storageOID:" + longSystemId
                             , null, LOGGER);
                }
            }
        } catch(Exception e) {
            // Failures are logged at INFO, not SEVERE, and never reach processMembers, so the
            // member is still closed normally.
            if(LOGGER.isLoggable(Level.INFO)) {
                LOGGER.logp(Level.INFO,CLASSNAME,"setDCMHostToInServiceState()","\n"  + "setOperatingStateStatus()" 
                       +"\n exception:          " + e);
            }
         }

        if(LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME,"setDCMHostToInServiceState()",new Object[]{"\n" + targetMember});
        }     
    }
    
    public void removeListener() {
        // No service means init never registered this listener, so there is nothing to deregister.
        if (resourceCachingService == null) {
            return;
        }
        try {
            resourceCachingService.deregisterListener(this);
        } catch (Exception e) {
            ErrorLog.logSevereMessage(
                      " Failed to remove listener. "
                    + "exception:" 
                    + e, e, LOGGER);
        }
    }
    
    /**
     * Is pinned property.
     * @param resource
     * @return
     * @throws Exception
     */
    private boolean isPinned(ResourceInstance resource) throws Exception {
        boolean isPinned = false;
        // Pinned is bit 0 of the VirtualServerCapabilities bit mask; a missing property or an
        // unset bit value yields false. For example, a mask with bit 0 set and bit 1 clear gives
        // pinned true and pinned-locked false.
        Object prop = DirectorUtils.getPropValueAsObject(resource,"VirtualServerCapabilities");
        if (prop != null) {
            // bit 0 = pinned
            Boolean isPinnedBoolean = ((BitMask)prop).getBit(0);
            if (isPinnedBoolean != null) {
                isPinned = isPinnedBoolean.booleanValue();
            }
        }
        return isPinned;
    }
    
    /**
     * Is pinned locked property.
     * @param resource
     * @return
     * @throws Exception
     */
    private boolean isPinnedLocked(ResourceInstance resource) throws Exception {    
        boolean isPinnedLocked = false;
        Object prop = DirectorUtils.getPropValueAsObject(resource,"VirtualServerCapabilities");
        // Pinned-locked is bit 1 of the same mask, read independently of bit 0, so a resource can
        // report locked without pinned.
        if (prop != null) {
            // bit 1 = pinned locked
            Boolean isPinnedLockedBoolean = ((BitMask)prop).getBit(1);
            if (isPinnedLockedBoolean != null) {
                isPinnedLocked = isPinnedLockedBoolean.booleanValue();
            }
        }       
        return isPinnedLocked;
    }
    
    /**
     * Process virtual servers.
     * @param vs
     * @param oldResource
     * @param newResource
     * @param vsOID
     * @throws LocalEnsembleException
     */
    private void processVirtualServersEncapsulated(VirtualServer vs, ResourceInstance oldResource, ResourceInstance newResource, Long vsOID) throws LocalEnsembleException {
        // oldResourceAvailable is recorded but not consulted; only newResourceAvailable gates the
        // sync below.
        Boolean oldResourceAvailable = true;
        Boolean newResourceAvailable = true;
        // The local value is read once, before either resource, and compared with both resource
        // values in the decision below.
        boolean encapsulatedVS = vs.getIsEncapsulated();
        boolean encapsulatedOldRI = false;
        boolean encapsulatedNewRI = false;
        // A missing old value leaves encapsulatedOldRI false, so for the test below it counts the
        // same as an explicit false.
        try {
            encapsulatedOldRI = isEncapsulated(oldResource);
        } catch(Exception e) {
            oldResourceAvailable = false;
        }
        try {
            encapsulatedNewRI = isEncapsulated(newResource);
        } catch(Exception e) {
            newResourceAvailable = false;
        }
        // Work is done only when the new resource reported a value and the three flags disagree:
        // not all true and not all false. For example, old false, new true and server false enter
        // the block, while all three true skip to the consistent branch.
        if (newResourceAvailable && ((!encapsulatedOldRI || !encapsulatedNewRI || !encapsulatedVS) && (encapsulatedOldRI || encapsulatedNewRI || encapsulatedVS))) {
            // New resource encapsulated but local copy not: for example, old false, new true and
            // server false. The change goes through checkEncapsulate with true instead of a direct
            // set.
            if (encapsulatedNewRI && !encapsulatedVS) {
                if(LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.logp(Level.FINEST,CLASSNAME,"processVirtualServersEncapsulated()",new StringBuilder()
                                                                          .append("\n vsOID:              ").append(vsOID).append("\n")
                                                                          .append(" Setting Encapsulated = true. ")
                                                                          .toString());
                }
                // notify
                IManageableElement me = DirectorUtils.getME(vsOID);
                if (me!=null) {
                	// With no managed element for the OID, nothing is changed in this branch.
                	DataSynchronizerUtils.checkEncapsulate(vs, me, "IS_ENCAPSULATED", null, true);
                }        
            } else if (!encapsulatedNewRI) {
                if(LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.logp(Level.FINEST,CLASSNAME,"processVirtualServersEncapsulated()",new StringBuilder()
                                                                                               .append("\n vsOID:              ").append(vsOID).append("\n")
                                                                                               .append(" Setting Encapsulated = false. ")
                                                                                               .toString());
                }
                // The new resource is not encapsulated, so the local flag is cleared and saved
                // directly. For example, old true, new false and server true reach this branch.
                vs.setIsEncapsulated(false);
                vs.save();
            } else {
                // Reached when the new resource and the local copy are both encapsulated but the
                // old resource was not, such as old false, new true and server true.
                if(LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.logp(Level.FINEST,CLASSNAME,"processVirtualServersEncapsulated()",new StringBuilder()
                                                                          .append("\n vsOID:              ").append(vsOID).append("\n")
                                                                          .append(" No encapsulated processing performed. ").append("\n")
                                                                          .append(" encapsulatedVS:     ").append(encapsulatedVS).append("\n")
                                                                          .append(" encapsulatedNewRI:  ").append(encapsulatedNewRI).append("\n")
                                                                          .append(" encapsulatedOldRI:  ").append(encapsulatedOldRI)
                                                                          .toString());
                }
                // checkEncapsulate is called with false here, so this branch goes through the same
                // helper as the first branch with the opposite final argument.
                IManageableElement me = DirectorUtils.getME(vsOID);
                if (me!=null) {
                    DataSynchronizerUtils.checkEncapsulate(vs, me, "IS_ENCAPSULATED", null, false);
                }                
            }
        } else {
            // All three flags agree, or the new resource lacked the property; the local record is
            // left untouched.
            if(LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.logp(Level.FINEST,CLASSNAME,"processVirtualServersEncapsulated()",new StringBuilder()
                                                                          .append("\n vsOID:              ").append(vsOID).append("\n")
                                                                          .append(" Encapsulated property consistent between LRTM and Director. ")
                                                                          .toString());
            }
        }
    }
    
    /**
     * Process pinned properties.
     * @param vs
     * @param oldResource
     * @param newResource
     * @param vsOID
     * @throws LocalEnsembleException
     */
    private void processVirtualServersPinned(VirtualServer vs, ResourceInstance oldResource, ResourceInstance newResource, Long vsOID) throws LocalEnsembleException {
        // Local flags are read before the resource, so each comparison below is against the value
        // stored before this call.
        boolean pinnedVS = vs.isPinned();
        boolean pinnedLockedVS = vs.isPinnedLocked();
        boolean pinnedOldRI = false;
        boolean pinnedNewRI = false;
        boolean pinnedLockedNewRI = false;
        try {
            // A null new resource leaves both new flags false, so a pinned or locked server would
            // be cleared below.
            if (newResource!=null) {
                pinnedNewRI = isPinned(newResource);
                pinnedLockedNewRI = isPinnedLocked(newResource);
            }
        } catch(Exception e) {
            // If the capabilities cannot be read, the method returns before comparing anything,
            // and neither flag is changed or saved.
            return;
        }
        
        boolean changed=false;
            // The pinned-locked and pinned flags are compared and copied separately, so either one
            // alone can mark the record as changed.
            if (pinnedLockedNewRI != pinnedLockedVS) {
                if(LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.logp(Level.FINEST,CLASSNAME,"processVirtualServersPinned()",new StringBuilder()
                                                                          .append("\n vsOID:              ").append(vsOID).append("\n")
                                                                          .append(" pinnedLockedVS:     ").append(pinnedLockedVS).append("\n")
                                                                          .append(" pinnedLockedNewRI:  ").append(pinnedLockedNewRI)
                                                                          .toString());
            }
                vs.setPinnedLocked(pinnedLockedNewRI);
                changed=true;
        }
            
            // For example, a server stored as pinned true and locked false, receiving a resource
            // with both bits clear, gets setPinned(false), one save and one compliance check.
            if (pinnedNewRI != pinnedVS ) {
                if(LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.logp(Level.FINEST,CLASSNAME,"processVirtualServersPinned()",new StringBuilder()
                                                                          .append("\n vsOID:              ").append(vsOID).append("\n")
                                                                          .append(" pinnedVS:     ").append(pinnedVS).append("\n")
                                                                          .append(" pinnedNewRI:  ").append(pinnedNewRI)
                                                                          .toString());
            }
                vs.setPinned(pinnedNewRI);
                changed=true;
        }
            
            
            // Saving once after both comparisons avoids two writes when both flags change.
            if (changed) {
                vs.save();
            // must check compliance
                try {  
            // The compliance check is scoped to the server's ensemble by the ENSEMBLE string
            // property on the message.
            String ensembleId = vs.getEnsembleId();
            // The save above has already happened, so a failure while building or dispatching the
            // check is only logged and does not undo the saved flags.
            CheckCompliance checkCompliance = new CheckCompliance();
            ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);
            objectMessage.setStringProperty("ENSEMBLE", ensembleId);
            // The element pairs the CheckCompliance task with its message, and DISPATCHING_METHOD
            // records the caller for the dispatcher.
            Element checkComplianceElement = new Element(checkCompliance, objectMessage);
            objectMessage.setStringProperty("DISPATCHING_METHOD",
                                            "RcsServerResourceListener.processVirtualServersPinned()");
            
            // create the processor and hand it to the ensemble dispatcher
            ElementProcessor checkComplianceElementProcessor = 
                                            new ElementProcessor(checkComplianceElement,LOGGER);
            // The processor is handed to the shared Dispatcher instance, so the check runs through
            // the dispatcher rather than inside this method.
            Dispatcher dispatcher = Dispatcher.getInstance();
            dispatcher.dispatcher(4,checkComplianceElementProcessor); 
                } catch(Exception e) {
                    // Dispatch errors are logged at SEVERE and not rethrown, so
                    // processVirtualServers still closes the server normally.
                    if(LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                         "exception:" 
                        + e, e, LOGGER);
                     }
            } 
        
        return;
    }
}
  }
