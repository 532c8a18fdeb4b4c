/*
 * Builds threshold notification events from incoming event data, which must carry both
 * ConditionType and ConditionValue. If either is missing, the build stops with an EMException
 * naming the missing attribute. The element id comes from the ensemble through setId. The event
 * details gain the ensemble id and name plus up to five threshold attributes copied under their
 * own attribute names. The message id is fixed and no message inserts are supplied.
 */
package com.ibm.ensemble.server.core.event;

import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.usmi.kernel.events.DefaultEventDetail;
import com.ibm.usmi.services.events.IEventDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

/** 
 * A subclass of the event builder specific to generating
 * a generic Event message and notifying listeners. The logic
 * that is unique to the Ensemble related threshold type
 * lifecycle notifications are included in this class.
 */
public class OutboundEventBuilderThreshold extends OutboundEventBuilder {
	private static String className = OutboundEventBuilderThreshold.class.getCanonicalName();

	protected OutboundEventBuilderThreshold(final String category, final OutboundEventData eventData) {
		super(category, eventData);
		if (_finestTraceEnabled) {
			logger.log(Level.FINEST, className, "constructor called");
		}
	}
	
	@Override
	protected void establishConditionType() {
		String methodName = "establishConditionType";
		// A null attribute is logged as severe and thrown as ENSEMBLE_EVENT_MISSING_DATA with
		// "ConditionType" as its single substitution parameter; an empty string passes.
		_conditionType = _eventData.getAttributeSingle("ConditionType");
		if (_conditionType == null)
		{	
			logger.logp(Level.SEVERE, className, methodName, "ConditionType is null, throwing missing event data exception.");
			Object [] subParm = {"ConditionType"};
			throw new EMException("ENSEMBLE_EVENT_MISSING_DATA", Locale.getDefault(), subParm);
		}
		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, methodName, "Condition type = " + _conditionType);
		}
	}

	@Override
	protected void establishConditionValue() {
		String methodName = "establishConditionValue";
		// Same rule as the condition type: a missing ConditionValue is thrown with
		// "ConditionValue" as the substitution parameter.
		_conditionValue = _eventData.getAttributeSingle("ConditionValue");
		if (_conditionValue == null)
		{	
			logger.logp(Level.SEVERE, className, methodName, "ConditionValue is null, throwing missing event data exception.");
			Object [] subParm = {"ConditionValue"};
			throw new EMException("ENSEMBLE_EVENT_MISSING_DATA", Locale.getDefault(), subParm);
		}
		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, methodName, "Condition value = " + _conditionValue);
		}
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
			// A known ensemble id always gets a name detail, and a null or empty name is reported
			// as "[unknown]".
			if ( ensembleName == null || ensembleName.length() == 0){ 
				ensembleName ="[unknown]";
			}
			eventDetail = new DefaultEventDetail(OutboundEventConstants.EVENT_DETAIL_ENSEMBLE_NAME, ensembleName);
			additionalDetails.add(eventDetail);
		}
		
		// Each threshold attribute below is copied only when present, using the attribute name
		// itself as the detail key, in this fixed order: MonitorResource, ThresholdID,
		// ThresholdProgramPath, ThresholdValue, CurrentValue. With all of them present and a
		// non-zero ensemble id, the list grows to seven entries, past its initial capacity of two.
		String detailId = "MonitorResource";
		String detailData = _eventData.getAttributeSingle(detailId);
		if (detailData != null) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(detailId, detailData);
			additionalDetails.add(eventDetail);
		}
		
		
		detailId = "ThresholdID";
		detailData = _eventData.getAttributeSingle(detailId);
		if (detailData != null) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(detailId, detailData);
			additionalDetails.add(eventDetail);
		}
		detailId = "ThresholdProgramPath";
		detailData = _eventData.getAttributeSingle(detailId);
		if (detailData != null) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(detailId, detailData);
			additionalDetails.add(eventDetail);
		}
		detailId = "ThresholdValue";
		detailData = _eventData.getAttributeSingle(detailId);
		if (detailData != null) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(detailId, detailData);
			additionalDetails.add(eventDetail);
		}
		detailId = "CurrentValue";
		detailData = _eventData.getAttributeSingle(detailId);
		if (detailData != null) {
			DefaultEventDetail eventDetail = new DefaultEventDetail(detailId, detailData);
			additionalDetails.add(eventDetail);
		}
		// Appending keeps the base method's details ahead of these, and a null list is simply
		// replaced.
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
	protected void establishIds() {
		// The ensemble id set here is read back in establishEventDetails to decide whether
		// ensemble details are added.
		this.setId("ensemble");
		_meOID = this.getId("ensemble");
	}
	@Override
	protected String getDefaultMessageId() {
		return "MSG_2016";
	}
	@Override
	protected List<String> getDefaultMessageInsertData() {
		// No inserts are supplied for the fixed threshold message.
		return null;
	}
}
