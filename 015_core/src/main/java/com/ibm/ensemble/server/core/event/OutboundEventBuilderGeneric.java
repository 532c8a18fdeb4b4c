package com.ibm.ensemble.server.core.event;

import com.ibm.usmi.kernel.events.DefaultEventDetail;
import com.ibm.usmi.services.events.IEventDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/** 
 * A subclass of the event builder specific to generating
 * a generic Event message and notifying listeners.
 * This is used when we don't understand the event format
 * or catagory. We just copy the information we have into one of the
 * pre-defined message objects in Ensemble so that it doesn't 
 * get lost.
 */
public class OutboundEventBuilderGeneric extends OutboundEventBuilder {
	private static String className = OutboundEventBuilderGeneric.class.getCanonicalName();
	
	/**
	 * Every construction is logged at SEVERE, since this builder is the fallback for categories
	 * that are not understood.
	 */
	protected OutboundEventBuilderGeneric(final String category, final OutboundEventData eventData) {
		super(category, eventData);
		logger.log(Level.SEVERE, className, "Generic event builder constructor called. Category=" + category);
		if (_finestTraceEnabled) {
			logger.log(Level.FINEST, className, " event data=" + eventData.toString());
		}
	}
	
	@Override
	protected void establishConditionValue() {
		// The value is taken straight from the event data with no null check, unlike the threshold
		// builder.
		_conditionValue = _eventData.getAttributeSingle("ConditionValue");
	}
	@Override
	protected String getDefaultMessageId() {
		return "MSG_2005";
	}
	@Override
	protected List<String> getDefaultMessageInsertData() {
		// This message has no insert data.
		return null;
	}
	/**
	 * No ids are set here, so _meOID is left as the base class has it.
	 */
	@Override
	protected void establishIds() {
	}

	@Override
	protected void establishEventDetails() {
		String methodName = "establishEventDetails";
		logger.entering(className, methodName);
		super.establishEventDetails();
		List<IEventDetail> additionalDetails = new ArrayList<IEventDetail>(2);

		long ensembleId = this.getId("ensemble");
		if (ensembleId != 0) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_ID,Long.toString(ensembleId));
			additionalDetails.add(eventDetail);
			String ensembleName = this.getName("ensemble");
			// Only null is skipped. An empty name still produces a name detail.
			if ( ensembleName != null ){ 
				eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_NAME, ensembleName);
				additionalDetails.add(eventDetail);
			}
		}
		
		// The full event data is always attached as text. This means additionalDetails is never
		// empty here, and the size check below always passes.
		String detailString = _eventData.toString();
		DefaultEventDetail eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_EVENT_DETAILS, detailString);
		additionalDetails.add(eventDetail);
		
		if (additionalDetails.size() > 0) {
			if (_eventDetails == null) {
				_eventDetails = additionalDetails;
			} else {
				for (int i=0; i< additionalDetails.size(); i++) {
					_eventDetails.add(additionalDetails.get(i));
				}
			}
		}
		logger.exiting(className, methodName);
	}
}
