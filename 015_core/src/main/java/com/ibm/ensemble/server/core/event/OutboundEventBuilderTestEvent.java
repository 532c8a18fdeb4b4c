/*
 * Builds the test event: the condition value and message id are fixed whatever category is passed
 * in. The ensemble from setId supplies the element id, and the ensemble id and any non-empty name
 * are appended to the event details. The single message insert is the ensemble name or
 * "[unknown]", and delivery is delayed whenever the event data carries a "delayed" attribute.
 */
package com.ibm.ensemble.server.core.event;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.usmi.kernel.events.DefaultEventDetail;
import com.ibm.usmi.services.events.IEventDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 * A subclass of the event builder specific to generating
 * a generic Event message and notifying listeners. The logic
 * that is unique to the Ensemble Test Event's are included in this class.
 */
public class OutboundEventBuilderTestEvent extends OutboundEventBuilder {
	/**
	 * This static field hides the inherited logger name, so every logging call in this class goes
	 * to the Activator logger.
	 */
	private static Logger logger= Activator.getLogger();
	private static String className = OutboundEventBuilderTestEvent.class.getCanonicalName();
	
	private String myDefaultMessageId = null;
	private String myConditionValue = null;

	protected OutboundEventBuilderTestEvent(final String category, final OutboundEventData eventData) {
		super(category, eventData);
		// The category argument is not stored here; the condition value is always "testEvent".
		myConditionValue = "testEvent";
		myDefaultMessageId ="MSG_2009";
		if (_finestTraceEnabled) {
			logger.log(Level.FINEST, className, "constructor called");
		}
	}
	
	@Override
	protected void establishConditionValue() {
		_conditionValue = myConditionValue; 
	}
	
	@Override
	protected String getDefaultMessageId() {
		return myDefaultMessageId;
	}
	
	@Override
	protected List<String> getDefaultMessageInsertData() {
		List<String> insertDataList = new ArrayList<String>(1);

		String ensembleName = getName("ensemble");
		if (ensembleName == null) {
			ensembleName = "[unknown]";
		}
		insertDataList.add(ensembleName);
	
		return insertDataList;
	}
	 
	@Override
	protected void establishIds() {
		this.setId("ensemble");
		_meOID = this.getId("ensemble");
	}
	@Override
	protected void establishEventDetails() {
		super.establishEventDetails();
		List<IEventDetail> additionalDetails = new ArrayList<IEventDetail>();
		long ensembleId = this.getId("ensemble");
		// With an id of 0, neither the id detail nor the name detail is added.
		if (ensembleId != 0) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_ID,Long.toString(ensembleId));
			additionalDetails.add(eventDetail);
			String ensembleName = this.getName("ensemble");
			if ( ensembleName != null && (ensembleName.length() > 0)){ 
				DefaultEventDetail ensembleIdName = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_NAME, ensembleName);
				additionalDetails.add(ensembleIdName);
			}
		}
		// The new details are appended after those from the base method, or become the list when
		// it is still null.
		if (additionalDetails.size() > 0) {
			if (_eventDetails == null) {
				_eventDetails = additionalDetails;
			} else {
				for (int i=0; i< additionalDetails.size(); i++) {
					_eventDetails.add(additionalDetails.get(i));
				}
			}
		}
	}
	
	@Override
	protected boolean runDelayed() {
		logger.entering(className, "runDelayed");
		boolean delayed = false;
		String delayedValueFromJson = _eventData.getAttributeSingle("delayed");
		// Only presence counts: any value, including "false", makes delayed true, and only an
		// absent attribute gives false.
		if (delayedValueFromJson != null) {
			delayed=true;
		}
		logger.exiting(className, "runDelayed", delayed);
		return delayed;
	}
	
}
