package com.ibm.ensemble.local.data.vsi;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directoreventing.IDirectorEventFilter;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.events.IEvent;
import com.ibm.usmi.services.events.IEventDetail;

import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * class  : com.ibm.ensemble.local.data.vsi.RelocationEventFilterImpl
 * <br>
 * 
 * Event filter for Relocation events.<br>
 * An instance is created for a specific virtual server and host, and
 * decides which received Relocation events are relevant for them.
 * 
 */
public class RelocationEventFilterImpl  implements IDirectorEventFilter {
    
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp.\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * Logger for this component
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
    private static final String CLASS = RelocationEventFilterImpl.class.getName();
    private static final String CONDITIONTYPENAME = "Vmc Relocation Services";
    private static final String CONDITIONTYPENAME_LABELKEY = "VMC_RELOCATION_EVENTS";
    //condition value for relocation started events
    public static final String CONDITIONVALUE_STARTED = "RelocationStarted";
    private static final String MODE = "alert";
    private static final String SEVERITY = "harmless";
    //Detail data field names
    private static final String DETAILID_SERVER           = "Server";
    private static final String DETAILID_ADDITIONAL_INFO  = "Additional Information";
    public  static final String DETAILID_RELOCATED_SERVER = "Relocated Server";
    private static final String DETAILID_NEW_HOST         = "New Host";
    private static final String DETAILID_OLD_HOST         = "Old Host";
    //Detail data field labels
    private static final String DETAILLABEL_SERVER           = "VMC_RELOCATION_EVENT_SERVER";
    private static final String DETAILLABEL_ADDITIONAL_INFO  = "VMC_RELOCATION_EVENT_DETAIL_ADDITIONALINFORMATION";
    private static final String DETAILLABEL_RELOCATED_SERVER = "VMC_RELOCATION_EVENT_SERVER";
    private static final String DETAILLABEL_NEW_HOST         = "VMC_RELOCATION_EVENT_NEW_HOST";
    private static final String DETAILLABEL_OLD_HOST         = "VMC_RELOCATION_EVENT_OLD_HOST";
    
    //set by handleEvent after a matching event has occurred
    private String result = null;  //contains the condition value of the matching event
    private Long   vsOID  = null;  //the id of the virtual server
    private long   longVsOID = 0;  //the id of the virtual server (long)
    private String vsDisplayName  = null;  //the display name of the virtual server
    private Long   hostOID  = null;  //the id of the source or destination host
    private long   longHostOID  = 0;  //the id of the source or destination host (long)
    private String hostDisplayName  = null;  //the display name of the host
    private static boolean simulation = false; // Allows simulation of events return

    /**
     * Constructor
     *
	 * @param vsId        The virtual server this event is for
     * @param hostId      The system host
     */
    public RelocationEventFilterImpl (java.lang.Long vsId, java.lang.Long hostId) {

        // Both ids must be non-null. They are unboxed here, so a null argument throws
        // NullPointerException before any lookup.
        vsOID  = vsId;
        longVsOID = vsOID.longValue();
        hostOID  = hostId;
        longHostOID = hostOID.longValue();
        
        // A failed lookup is logged and not rethrown, so construction always succeeds. The display
        // names then stay null.
        try {
        	ResourceInstance ri = DirectorUtils.getResourceInstanceByID(vsOID);
        	if (ri != null) {
        		this.vsDisplayName = DirectorUtils.getPropValueAsString(ri, "DisplayName");
        		// The host is looked up only when the virtual server resource was found. Otherwise
        		// both display names stay null.
        		ri = DirectorUtils.getResourceInstanceByID(hostOID);
        		this.hostDisplayName = DirectorUtils.getPropValueAsString(ri, "DisplayName");
        		
        		LOGGER.log(Level.FINEST ," VS display name:   " + this.vsDisplayName +
        									   " Host display name: " + this.hostDisplayName);
        	}
        } catch (LocalEnsembleException e) {
        	ErrorLog.logSevereMessage(" vsId:               ".trim() + vsId + 
        							 "  " + " hsID:               ".trim() + hostId + 
        							 "  " + " Failed to get virtual server display name.".trim() + 
        							 "  " + " exception:          ".trim() + e,
					                  e, LOGGER);
        } // end try/catch
        
    } // end of constructor

    //===================================================================
    /**
     * Method: handleEvent()
     *    Called when an event has been received by Ensemble.
     *    The event is tested to see if it is one of the relocation
     *    events for the virtual server and host specified.
     *    When it matches, the result field contains the
     *    condition value of the event.
     *
     * @param event    The event (IEvent)
     * @param logEntryExit True: Log entry/exit points
     */
    //===================================================================
    @Override
    public void handleEvent(IEvent event, boolean  logEntryExit ) 
    																		throws LocalEnsembleException {

        // variables used in logging
        String fullCompName;
        String compType;
        String condType;
        String condValue;
        String completed = null;
        List<IEventDetail> eventDetails;
        
        // initialize the data
        fullCompName = event.getComponentType();
        compType = fullCompName;
        condType = event.getConditionType();
        condValue = event.getConditionValue();
        eventDetails = event.getDetails();
        
        // log entry point
        if (logEntryExit ) {  
            LOGGER.entering(CLASS, "handleEvent()");
        } // end if logging

        if (logEntryExit ) {  
            LOGGER.log(Level.FINER, CLASS + "." + "handleEvent()" + "\n" +
                          " Component Type:     " + compType + "\n" +
                          " Condition Type:     " + condType + "\n" +
                          " Condition Value:    " + condValue );  
        } // end if logging

        //the event details are checked to see whether the event
        //is relevant to the virtual server and host of this filter
        if (compType != null && condValue != null) {
            // The event counts as a match unless a detail rules it out. An accepted condition
            // value with no usable details therefore matches.
            boolean match = true;
            ListIterator<IEventDetail> litr = eventDetails.listIterator();
            LOGGER.log(Level.FINEST, CLASS + "." + "filterEventDetails()" + "\n" +
                          " numberOfDetails:    " + eventDetails.size() );

            long tempOID = 0L;
            IEventDetail element;
            // Only two condition values can ever match. Topology changes compare numeric ids,
            // while failures compare the server display name.
            if (condValue.compareTo("RelocationTopologyChanged") == 0) {
                completed = condValue;
                while (litr.hasNext()) {
                    element = litr.next();
                    Object entryObj = element.getData();
                    String entryID = element.getID();
                    // Reset for each detail so a value from an earlier detail is never compared
                    // again.
                    tempOID = 0L;

                    // entries with a missing id or data are skipped
                    if (entryID != null && entryObj != null) {
                        String entryData = entryObj.toString();
                        LOGGER.log(Level.FINEST, CLASS + "." + "filterEventDetails()" + "\n" +
                                      " entryData:          " + entryData );
                        // An empty detail is skipped, and the scan goes on with the later
                        // details.
                        if (entryData != null && !entryData.equals("")) {
                            // The data must be a decimal id. Surrounding blanks are allowed, so "
                            // 101 " gives 101. Other text makes Long.parseLong throw
                            // NumberFormatException, which propagates out of handleEvent. Only the
                            // details that are compared are parsed.
                            if (entryID.compareTo(DETAILID_RELOCATED_SERVER) != 0
                                    && entryID.compareTo(DETAILID_NEW_HOST) != 0) {
                                continue;
                            } // end if not compared
                            tempOID = Long.parseLong(entryData.trim());
                            LOGGER.log(Level.FINEST, CLASS + "." + "handleEvent()" + "\n" +
                                    		  	  " id:                 " + entryID + "\n" +
                                    		  	  " data:               " + tempOID + "\n" +
                                    		  	  " vsOID:              " + this.longVsOID + "\n" +
                                    		  	  " hostOID:            " + this.longHostOID );                            
                            // Only the relocated server and the new host are compared; an "Old
                            // Host" detail is ignored. With vsOID 101, a "Relocated
                            // Server" of 102 rules the event out.
                            if (entryID.compareTo(DETAILID_RELOCATED_SERVER) == 0 && tempOID != this.longVsOID) {
                                LOGGER.log(Level.FINEST, CLASS + "." + "handleEvent()" + "\n" +
                                      	   " Not matched. " + "\n" +
                                      	   " vsOID:              " + this.longVsOID + "\n" +
                                      	   " tempOID:            " + tempOID );
                                match = false;
                            } // end if not a match

                            // The filter's host must be the destination of the relocation, not the
                            // source.
                            if (entryID.compareTo(DETAILID_NEW_HOST) == 0 && tempOID != this.longHostOID) {
                                LOGGER.log(Level.FINEST, CLASS + "." + "handleEvent()" + "\n" +
                          		   " Not matched. " + "\n" +
                          		   " hostOID:            " + this.longHostOID + "\n" +
                          		   " tempOID:            " + tempOID );
                                match = false;
                            } // end if
                            
                        } else {
                            //One of the details is empty, so it is skipped and the remaining details are still checked
                            continue;   
                        } // end if clean data
                    } // end if
                } // end while there's more to process
            } else if (condValue.compareTo("RelocationFailed") == 0) {
                completed = condValue;
                while (litr.hasNext()) {
                    element = litr.next();
                    Object entryObj = element.getData();
                    String entryID = element.getID();

                    // entries with a missing id or data are skipped
                    if (entryID != null && entryObj != null) {
                        String entryData = entryObj.toString();
                        LOGGER.log(Level.FINEST, CLASS + "." + "handleEvent()" + "\n" +
                                      " id:                 " + entryID + "\n" +
                                      " data:               " + entryData );
                        
                        // This is a substring test on the display name, so a filter for "web1"
                        // also matches data "web10". An unknown display name rules the event
                        // out. Empty data does not stop the
                        // scan in this branch.
                        if (entryID.compareTo(DETAILID_SERVER) == 0 && (this.vsDisplayName == null || entryData.indexOf(this.vsDisplayName) == -1)) {
                            LOGGER.log(Level.FINEST, CLASS + "." + "filterEventDetails()" + "\n" +
                          		   " Not matched. " + "\n" +
                          		   " value:              " + this.vsDisplayName );
                            match = false;
                        } // end if not a match
                        
                    } // end if clean data
                } // end while there's more to process
            } else {
                // Any other condition value leaves result unchanged.
                match = false;
            } // end if conditionValue
            if (match) {
                // result is only ever set, never cleared. It keeps the condition value of the last
                // matching event across later non-matching calls.
                this.result = completed;
            } // end if match
            if (logEntryExit) {
            	LOGGER.exiting(CLASS, "handleEvent()", "\n completed:          " + completed + "\n" +
            											" result:             " + result  + "\n" +
            											" match:              " + match);
            } // end if logging   
        } else {
            // Events without a component type or condition value are ignored, and result keeps its
            // earlier value.
            if (logEntryExit) {
            	LOGGER.exiting(CLASS, "handleEvent()", this.result);
            } // end if logging
        } // end if
    } // end handleEvent
    
    //===================================================================
    /**
     * Method:handleEventMember()
     *    Unused.
     *
     * @param  memberId    Member name
     */
    //===================================================================
    @Override
    public void handleEventMember(String memberId) throws LocalEnsembleException {

    } // end of handleEventMember

    //===================================================================
    /**
     * Method: handleAllEvents()
     *    Always true: all events are handled.
     *
     * @return true
     */
    //===================================================================
    @Override
    public boolean handleAllEvents() {

        return true;

    } // end handleAllEvents()

    //===================================================================
    /**
     * Method: handleOnlyMembersWeKnow()
     *    Always false: events are not restricted to known members.
     *
     * @return false
     */
    //===================================================================
    @Override
    public boolean handleOnlyMembersWeKnow() {

        return false;

    } // end handleOnlyMembersWeKnow()

    //===================================================================
    /**
     * Get the result of the matching event
     * 
     * @return The condition value of the matching event, or null if none matched
     */
    //===================================================================
    public String getResult() {
    	// simulation is static, so while it is on every instance reports a topology change,
    	// whatever events were received.
    	if (!simulation) {
    		return this.result;
    	} else {
    		return "RelocationTopologyChanged";
    	} // end if
    	
    } // end getResult
    
    /***********************************************************************
     * Enables the handler to return a specific event only for simulations
     * @param value
     **********************************************************************/
    public static void setSimulationMode(boolean value) {
    	if (LOGGER.isLoggable(Level.INFO)) {
    		LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" + "\n" +
    			" value:              " +value);
    	}
    	// This flag is shared by all filter instances in the class loader.
    	simulation = value;
    }
    
} // end of class RelocationEventFilterImpl
