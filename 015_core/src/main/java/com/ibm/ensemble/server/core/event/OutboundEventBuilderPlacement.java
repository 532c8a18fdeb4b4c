/*
 * Builds outbound events for the placement family of categories, where the category both chooses a
 * fixed message id and is reported as the condition value. The element id comes from the ensemble
 * through setId. The ensemble id and name, plus the handler id and operation id taken from the
 * event data, are appended as details. Message inserts start with the ensemble name and add the
 * handler id or the operation id only for the validation or operation categories.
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
 * that is unique to the Ensemble related events are included in this class.
 */
public class OutboundEventBuilderPlacement extends OutboundEventBuilder {
	private static String className = OutboundEventBuilderPlacement.class.getCanonicalName();
	private String myCategory = null;
	private String myDefaultMessageId = null;
	
	protected OutboundEventBuilderPlacement(final String category, final OutboundEventData eventData) {
		super(category, eventData);
		myCategory = category;
		// Five categories map to message ids; any other category leaves the id null, with no log
		// entry.
		if ("placement".equals(category)) {
			myDefaultMessageId = "MSG_2013";
		} else if ("placementPlan".equals(category)) {
			myDefaultMessageId = "MSG_2008";
		} else if ("postPlacementPlan".equals(category)) {
			myDefaultMessageId = "MSG_2010";
		} else if ("placementPlanOperation".equals(category)) {
			myDefaultMessageId = "MSG_2011";
		} else if ("placementPlanValidation".equals(category)) {
			myDefaultMessageId = "MSG_2012";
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
			// Unlike the insert data, the detail replaces a null or empty name with "[unknown]",
			// so a known ensemble id is always paired with a name detail.
			if ( ensembleName == null || ensembleName.length() == 0){ 
				ensembleName ="[unknown]";
			}
			eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_NAME, ensembleName);
			additionalDetails.add(eventDetail);
		}
		// The handler and operation details are added for every category whenever the attribute is
		// present, independent of the ensemble id.
		String handlerId = _eventData.getAttributeSingle("handlerId");
		if (handlerId != null) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_HANDLER_ID, handlerId);
			additionalDetails.add(eventDetail);
		}
		String operationId = _eventData.getAttributeSingle("operationId");
		if (operationId != null) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_OPERATION_ID, operationId);
			additionalDetails.add(eventDetail);
		}
		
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
	
	@Override
	protected String getDefaultMessageId() {
		return myDefaultMessageId;
	}
	
	@Override
	protected List<String> getDefaultMessageInsertData() {
		List<String> returnList = new ArrayList<String>(2);
		String ensembleName = getName("ensemble");
		// A null name is skipped rather than replaced, so later inserts shift forward. For
		// placementPlanOperation with operationId "op7", a name "E1" gives ["E1", "op7"], but a
		// null name gives ["op7"].
		if (ensembleName != null) {
			returnList.add(ensembleName);
		}
		// The two category checks are exclusive, so the list holds at most two entries, matching
		// its initial capacity.
		if ("placementPlanValidation".equals(myCategory)) {
			String handlerId = _eventData.getAttributeSingle("handlerId");
			if (handlerId != null) {
				returnList.add(handlerId);
			}
		}
		if ("placementPlanOperation".equals(myCategory)) {
			String operationId = _eventData.getAttributeSingle("operationId");
			if (operationId != null) {
				returnList.add(operationId);
			}
		}
		return returnList;
	}
	
	@Override
	protected void establishIds() {
		this.setId("ensemble");
		_meOID = this.getId("ensemble");
	}
}
