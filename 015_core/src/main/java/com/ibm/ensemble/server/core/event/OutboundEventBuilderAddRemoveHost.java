/*
 * Builds the add-host and remove-host events. The constructor picks a default message id from the
 * category, establishIds resolves the ensemble and host through setId into the shared id and name
 * maps, and the later steps read those maps to add id and name details and fill the default
 * message inserts. The base buildEvent calls establishIds before establishEventDetails and
 * establishMessage, so both steps see the looked-up values.
 */
package com.ibm.ensemble.server.core.event;

import com.ibm.usmi.kernel.events.DefaultEventDetail;
import com.ibm.usmi.services.events.IEventDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Class that handles both the add and remove host USMI event.
 */
public class OutboundEventBuilderAddRemoveHost extends OutboundEventBuilder {
	
	private static String className = OutboundEventBuilderAddRemoveHost.class.getCanonicalName();
	private String myCategory = null;
	private String myDefaultMessageId = null;
	
	/**
	 * Constructor is protected so that only OutboundEventBuilder can instantiate a subclass of itself.
	 */
	protected OutboundEventBuilderAddRemoveHost(String category, OutboundEventData eventData) {
		super(category, eventData);
		myCategory = category;
		// Any category other than these two leaves the default message id null.
		if ("addHost".equals(myCategory)) {
			myDefaultMessageId = "MSG_2003";
		} else if ("removeHost".equals(myCategory)) {
			myDefaultMessageId = "MSG_2004";
		}
		
		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, "OutboundEventBuilderAddRemoveHost", "constructor called");
		}
	}

	@Override
	protected void establishConditionValue() {

		// The condition value is the category string itself, for example "addHost".
		_conditionValue = myCategory;
	}
	
	@Override
	protected void establishEventDetails() {
		
		String methodName = "establishEventDetails";
		logger.entering(className, "establishEventDetails");
			
		// The base details (timestamp, the JSON details and the parent pointer) come first, and
		// the ensemble and host details below are appended after them.
		super.establishEventDetails();
		
		List<IEventDetail> additionalDetails = new ArrayList<IEventDetail> (2);
		
		// Set the ensemble id detail. The name detail is a nice-to-have but is optional.
		long ensembleId = getId(ID_MAP_KEY_ENSEMBLE);
		// getId returns 0 when no id was stored for the key, so a 0 here skips both the id detail
		// and the name detail.
		if (ensembleId != 0) {
			DefaultEventDetail ensembleIdDetail =
				new DefaultEventDetail("ensembleIdEventDetail", Long.toString(ensembleId));
			additionalDetails.add(ensembleIdDetail);		
			String ensembleName = getName(ID_MAP_KEY_ENSEMBLE);
			if (null !=  ensembleName) {
				// Name found too so save it as a detail.
				ensembleIdDetail = new DefaultEventDetail("ensembleNameEventDetail", ensembleName);
				additionalDetails.add(ensembleIdDetail);				
			}
		}

		
		// Set the host detail.
		long hostId = getId(ID_MAP_KEY_HOST);
		if (hostId != 0) {
			DefaultEventDetail hostIdDetail =
				new DefaultEventDetail("hostIdEventDetail", Long.toString(hostId));
			additionalDetails.add(hostIdDetail);
			
			String hostName = getName(ID_MAP_KEY_HOST);
			if (null !=  hostName) {
				hostIdDetail = new DefaultEventDetail("hostNameEventDetail", hostName);
				additionalDetails.add(hostIdDetail);
			}
		}
		
		if (additionalDetails.size() > 0) {
			if (_eventDetails == null) {
				_eventDetails = additionalDetails;
			} else {
				for (int i = 0; i < additionalDetails.size(); i++) {
					_eventDetails.add(additionalDetails.get(i));
				}
			}
		}
		
		logger.exiting(className, "establishEventDetails");
	}
			
	@Override
	protected String getDefaultMessageId() {
		return myDefaultMessageId;
	}

	@Override
	protected List<String> getDefaultMessageInsertData() {
		
		// Order matters: the host name fills the first insert and the ensemble name the second.
		// "[unknown]" stands in for a missing name, so the list always holds two entries.
		List<String> returnList = new ArrayList<String> (2);
		String hostName = getName(ID_MAP_KEY_HOST);
		if (hostName != null) {
			returnList.add(hostName);
		} else {
			returnList.add("[unknown]");
		}
		
		String ensembleName = getName(ID_MAP_KEY_ENSEMBLE);
		if (ensembleName != null) {
			returnList.add(ensembleName);
		} else {
			returnList.add("[unknown]");
		}

		return returnList;
	}
	
	@Override
	protected void establishIds() {
		
		setId(ID_MAP_KEY_ENSEMBLE);
		setId(ID_MAP_KEY_HOST);
		// buildEvent runs establishMeOID after this, so a "meId" in the JSON replaces the ensemble
		// OID. Without a stored ensemble id, _meOID stays 0.
		_meOID = getId(ID_MAP_KEY_ENSEMBLE);
	}
    
	@Override
    protected boolean runDelayed() {
    	boolean delayed = false;

    	// If either ensemble or host are missing or cannot be found then delay running this event.
    	delayed = !setId(ID_MAP_KEY_ENSEMBLE);
    	if (!delayed) {
    		delayed = !setId(ID_MAP_KEY_HOST);
    	}
    	
    	if (_finestTraceEnabled) {
    		if (delayed) {
    			logger.logp(Level.FINEST, className, "runDelayed", "Delayed is true");
    		} else {
    			logger.logp(Level.FINEST, className, "runDelayed", "Delayed is false");
    		}
    	}
    	return delayed;
    }
}
