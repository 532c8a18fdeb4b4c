/*
 * Builds the outbound event for ensemble creation or deletion. The category picks a fixed message
 * id and also serves as the condition value. The ensemble id resolved through setId becomes
 * _meOID, and the ensemble's id and name are appended to the event details. The ensemble name is
 * the single message insert, and runDelayed asks for a delay whenever setId on the ensemble
 * returns false.
 */
package com.ibm.ensemble.server.core.event;

import com.ibm.usmi.kernel.events.DefaultEventDetail;
import com.ibm.usmi.services.events.IEventDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/** 
 * A subclass of the event builder specific to generating
 * a generic Event message and notifying listeners. The logic
 * that is unique to the Ensemble related messages for 
 * create or delete ensemble are included in this class.
 */
public class OutboundEventBuilderCreateDeleteEnsemble extends OutboundEventBuilder {
	private static String className = OutboundEventBuilderCreateDeleteEnsemble.class.getCanonicalName();
	
	/**
	 * Kept so that establishConditionValue can report the category after construction.
	 */
	private String myCategory = null;
	private String myDefaultMessageId = null;

	protected OutboundEventBuilderCreateDeleteEnsemble(final String category, final OutboundEventData eventData) {
		super(category, eventData);
		myCategory = category;
		// Only "createEnsemble" and "deleteEnsemble" get a message id. Any other category is
		// logged as severe and leaves myDefaultMessageId null, which getDefaultMessageId then
		// returns.
		if ("createEnsemble".equals(myCategory)) {
			myDefaultMessageId = "MSG_2001";
		} else if ("deleteEnsemble".equals(myCategory)) {
			myDefaultMessageId = "MSG_2002";
		} else {
			logger.log(Level.SEVERE, className, "CreateDeleteEnsemble unknown category " + category);
		}
		if (_finestTraceEnabled) {
			logger.log(Level.FINEST, className, "constructor called");
		}
	}
	
	@Override
	protected void establishConditionValue() {
		_conditionValue = myCategory; // the category/path is the condition value
	}

	@Override
	protected String getDefaultMessageId() {
		return myDefaultMessageId;
	}
	
	@Override
	protected List<String> getDefaultMessageInsertData() {
		List<String> insertDataList = new ArrayList<String>(1);

		String ensembleName = getName("ensemble");
		if (_finestTraceEnabled) {
			logger.log(Level.FINEST, className, "CreateDeleteEnsemble getDefaultMessageInsertData() called. Found ensembleName=" + ensembleName);
		}

		// A null name becomes "[unknown]", so the list always holds exactly one insert. An empty
		// name is passed through unchanged.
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
		// An id of 0 adds no details at all, not even the name, and the name detail is added only
		// when it is non-empty.
		if (ensembleId != 0) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_ID,Long.toString(ensembleId));
			additionalDetails.add(eventDetail);
			String ensembleName = this.getName("ensemble");
			if ( ensembleName != null && (ensembleName.length() > 0)){ 
				DefaultEventDetail ensembleIdName = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_NAME, ensembleName);
				additionalDetails.add(ensembleIdName);
			}
		}
		// Appending keeps whatever the base method already put in _eventDetails ahead of these
		// entries, and a null list is replaced by this one outright.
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
		// The delay is the inverse of setId's result: setId returning false gives delayed true,
		// and returning true lets the event go out now.
		boolean delayed = !this.setId("ensemble");
		if (delayed) {
			logger.logp(Level.FINEST, className, "runDelayed", "Delayed is true");
		} else {
			logger.logp(Level.FINEST, className, "runDelayed", "Delayed is false");
		}
		return delayed;
	}
	
}
