package com.ibm.ensemble.server.core.event;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.EMLocales;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.kernel.events.DefaultEvent;
import com.ibm.usmi.kernel.events.DefaultEventDetail;
import com.ibm.usmi.services.events.IEventDetail;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Abstract class for creating different types of USMI events that will 
 * be sent to GEM.
 */
public abstract class OutboundEventBuilder {
	protected OutboundEventData _eventData = null;
	
    // The component category of the event.  No default.
	protected String[] _componentCategory = null;
	
	// The component type of the event.  Set to "System Pool".
	protected String _componentType = null;
	
	// The component instance name or id of the event.  Default value depends on the CategoryType.
	protected String _componentInstance = null;
	
	// The event severity.  Defaults to harmless (4).
	protected short _severity = 4;
	
	// The mode.  Defaults to occurrence (0).
	protected int _mode = 0;
	
	// The event flags.  Defaults to 0.
	protected int _flags;
	
	// The OID of the group that contains the manageable element participating in this event.
	protected long _groupOID;
	
	// The OID of the manageable element that logs this event.
	protected long _meOID;
	
	// The resolved message text of the event.  No default.
	protected String _messageParmOfAPI = null;
	
	// The arguments for the named message listed by 'messageParmOfAPI'.  Defaults to null.
	protected List<String> _messageSubstitionVars = null;
	
	// The details for the event.  Each detail is represented by IEventDetail object.
	protected List<IEventDetail> _eventDetails = null;
	
	// Type of condition for which the event will be raised, such as "threshold", "lifecycle", "state". No default.
	protected String _conditionType;
	
	// The value of the condition type. For example, "Processor usage", "Memory", "created", "active".
	protected String _conditionValue;
	
	// Flag to identify the event type.
	protected boolean _isChildEvent = false;
	
	// Has a pointer to the parent event builder if this event has a parent.
	protected OutboundEventBuilder _parentEvent = null;
	
	// Map keys to get data from the ID map and the Name map.
	protected final String ID_MAP_KEY_ENSEMBLE = "ensemble";
	protected final String ID_MAP_KEY_HOST = "host";
	protected final String ID_MAP_KEY_VSC = "vsc";

	// Map used to store id fields found in and computed from JSON data.
	protected HashMap<String, Long> idMap = new HashMap<String, Long>();
	
	// Map used to store the name fields looked up from the idMap.
	protected HashMap<String, String> nameMap = new HashMap<String, String>();
	
	// Standard logger for all EM java module.
	protected static final Logger logger = Activator.getLogger();
	private static String className = OutboundEventBuilder.class.getCanonicalName();
	
	/*
	 * Store a flag if finest level tracing is enabled because those trace
	 * statements will be used extensively.
	 */
	boolean _finestTraceEnabled = Activator.getLogger().isLoggable(Level.FINEST);
	
	/**
	 * Nobody is allowed to use the default constructor.
	 */
	private OutboundEventBuilder(){}
	
	/**
	 * Constructor used by the subclasses.
	 * @param category
	 * @param eventData
	 */
	protected OutboundEventBuilder (String category, OutboundEventData eventData) {
		// eventData is dereferenced here only when FINEST tracing is on. The establish steps
		// dereference it regardless.
		_eventData = eventData;
		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, "OutboundEventBuilder", "Constructor OutboundEventBuilder :" + eventData.toStringTiny());			
		}
	}
	
	/**
	 * Factory that creates the correct subclass.
	 * @param jsonSource
	 * @return
	 */
	public static OutboundEventBuilder getEventBuilder (String jsonSource) {
		String methodName = "getEventBuilder";
		logger.entering(className, methodName);
		
		boolean finestTraceEnabled = logger.isLoggable(Level.SEVERE);
		boolean severTraceEnabled = logger.isLoggable(Level.SEVERE);
		
		OutboundEventBuilder eventBuilder = null;
		
		// A null result means no usable data was parsed. It is reported as an exception, never as
		// a null builder.
		OutboundEventData eventData = OutboundEventData.parse(jsonSource);
		if (null == eventData) {
			if (severTraceEnabled) {
				logger.logp(Level.SEVERE, className, methodName, "Error parsing json message. No data.");
			}
			throw new EMException("ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA", Locale.getDefault() );
		}
		
		// Create the correct event data object.
		String condValue = eventData.getAttributeSingle("ConditionValue");
		
		if (finestTraceEnabled) {
			logger.logp(Level.FINEST, className, methodName, "Condition Value = " + condValue);
		}
		
		// ConditionValue selects the subclass and is also passed on as its category. A missing
		// value is an error, while an unknown value falls through to the generic builder.
		if (null == condValue) {
			if (severTraceEnabled) {
				logger.logp(Level.SEVERE, className, methodName, 
						    "Condition value is null so we don't know what type of event to create.");
			}
			Object [] subParm = {"ConditionValue"};
			throw new EMException("ENSEMBLE_EVENT_MISSING_DATA", Locale.getDefault(), subParm);
		} else if ("createEnsemble".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderCreateDeleteEnsemble(condValue, eventData);			
			
		} else if ("deleteEnsemble".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderCreateDeleteEnsemble(condValue, eventData);
				
		} else if ("addHost".equals(condValue)) {		
			eventBuilder = new OutboundEventBuilderAddRemoveHost(condValue, eventData);
		
		} else if ("removeHost".equals(condValue)) {	
			eventBuilder = new OutboundEventBuilderAddRemoveHost(condValue, eventData);
			
		} else if ("placement".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderPlacement(condValue, eventData);
		
		} else if ("placementPlan".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderPlacement(condValue, eventData);
			
		} else if ("postPlacementPlan".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderPlacement(condValue, eventData);
			
		} else if ("placementPlanValidation".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderPlacement(condValue, eventData);			
			
		} else if ("placementPlanOperation".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderPlacement(condValue, eventData);	
			
		} else if ("thresholdEvent".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderThreshold(condValue, eventData);
			
		} else if ("testEvent".equals(condValue)) {
			eventBuilder = new OutboundEventBuilderTestEvent(condValue, eventData);
			
		} else {
			if (finestTraceEnabled) {
				logger.logp(Level.FINEST, className, methodName, 
						    "Condition value not expected. Use generic event builder. " + condValue);
			} 
			// An unrecognized condition value still produces an event rather than failing.
			eventBuilder = new OutboundEventBuilderGeneric(condValue, eventData);						
		}
		
		logger.exiting(className, methodName);
		return eventBuilder;
	}

	/**
	 * Method that is called by Activator to build an event.
	 * @return
	 */
	public DefaultEvent buildEvent() {
		String methodName = "buildEvent";
		logger.entering(className, methodName);
		DefaultEvent defaultEvent = null;
		
		// Order matters. establishIds fills idMap and nameMap, which establishEventDetails and the
		// default message read. establishMeOID runs after establishIds, so a meId in the JSON
		// overrides any _meOID set there.
		try {
			// Call all of the establish methods to gather the needed data.
			establishComponentCategory();
			establishComponentType();   // Always the same value for EM 
			establishComponentInstance();
			establishIds();
			establishSeverity();
			establishMode();
			establishFlags(); // Ensemble does not use this
			establishGroupOID(); // Ensemble does not use this
			establishMeOID();
			establishEventDetails();
			establishConditionType();	
			establishConditionValue();
			establishMessage(); // Message comes after the ids because the default message uses the looked up names.
		
			// Everything has been gathered. Now we have what we need to create the Default event object.
			defaultEvent = new DefaultEvent (_componentCategory, _componentType, _componentInstance, 
									         _severity, _mode, _flags, _groupOID, _meOID, 
									         _messageParmOfAPI, _messageSubstitionVars, _eventDetails, 
									         _conditionType, _conditionValue);
	
		} catch (Exception e) {
			// Any exception from an establish step is logged and swallowed here, for example an
			// EMException from the details or a NumberFormatException from meId. buildEvent then
			// returns null, so callers must check for it.
			logger.logp(Level.SEVERE, className, methodName, "Exception: " + e.getMessage());
			logger.throwing(className, methodName, e);
		} finally {
			logger.exiting(className, methodName);
		}
		return defaultEvent;
	}
	
	/**
	 * Do not implement this as an abstract. Gives the implementing classes a chance to do something afer the event is generated.
	 * Anything code that cannot be part of EventData or EventBuilder should be done here.
	 */
	public void postProcessing(){
		
	}
	
	/**
	 * The component category of the event.  For Ensemble, this should always be OutboundEventConstants.COMPONENT_CATEGORY_ENSEMBLE.
	 */
	protected void establishComponentCategory() {
		
		_componentCategory = OutboundEventConstants.COMPONENT_CATEGORY_ENSEMBLE;
		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, "OutboundEventBuilder establishComponentCategory", "Component Category = ");

			if (_componentCategory == null) {
				logger.logp(Level.FINEST, className, "establishComponentCategory", "   <null>");
				
			} else {
				for (int i=0; i<_componentCategory.length; i++) {
					logger.logp(Level.FINEST, className, "establishComponentCategory", "  " + _componentCategory[i]);
				}
			}
		}
		
	}
	
	/**
	 * The component type of the event.  For Ensemble, this is always "System Pool".
	 */
	protected void establishComponentType() {
	  
	   _componentType = "System Pool";
	   if (_finestTraceEnabled) {
		   logger.logp(Level.FINEST, className, "establishComponentType", "Component type = " + _componentType);
	   }
	}
	
	/**
	 * The component instance name of the event. This will depend on the component category.
	 */
	protected void establishComponentInstance() {
		
		// Overridden in the subclass.
	}	
	
	/**
	 * Get severity from the JSON string if available. Otherwise default it.
	 * The severity is based on what we get in the string.
	 */
	protected void establishSeverity() {
		
		// Severity mapping: fatal 0, critical 1, minor 2, warning 3, harmless 4, unknown 5. The
		// match is case sensitive, and an unrecognized string leaves _severity at its current
		// value.
		String severity = _eventData.getAttributeSingle("severity");

		if (null != severity) {
			if (severity.equals("critical")) {
				_severity = 1;	
			} else if (severity.equals("fatal")) {
				_severity = 0;
			} else if (severity.equals("harmless")) {	
				_severity = 4;
			} else if (severity.equals("minor")) {	
				_severity = 2;
			} else if (severity.equals("unknown")) {	
				_severity = 5;
			} else if (severity.equals("warning")) {	
				_severity = 3;
			}
		} else {
			
			// If no severity in string default to harmless.
			_severity = 4;
		}

		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, "establishSeverity", "Severity = " + _severity);
		}
	}
	
	/**
	 * The mode of the event.  It specifies that the event is an occurence (0) 
	 * or a resolution (1) of a previous event.
	 */
	protected void establishMode() {
	
	
		// Only "resolution" sets the mode to 1. Any other value, or none, keeps the current mode.
		String modeData = _eventData.getAttributeSingle("mode");
		if (null != modeData) {
			if (modeData.equals("resolution")) {
				_mode = 1;
			}
		}
	}
	
	/**
	 * Flags used by USMI. For Ensemble, this is not needed.
	 */
	protected void establishFlags() {
		// EM does not use this.
	}	
	
	/**
	 * Group OID of the event. For Ensemble, this is not needed.
	 */
	protected void establishGroupOID() {
		// EM does not use this.
	}

	/**
	 * Establish the message to be displayed.
	 * We wish to use the provided message or msgId if available. Otherwise we want to provide a generic message.
	 * NOTE: The JSON field designators used are 'msgid', 'parms' and 'message'.
	 */
	protected void establishMessage() {
		
		String methodName = "establishMessage";
		logger.entering(className, methodName);
		
		boolean lookUpMessage = false;
		String messageId = null;
		String resolvedMessage = null;
		Object[] messageInsertText = null;
		
		// Use the default locale.
		Locale currentLocale = Locale.getDefault();
		// Precedence: a msgid with its parms comes first, then a non-empty literal message, then
		// the subclass default id with its insert data.
		messageId = _eventData.getAttributeSingle("msgid");
		if (null != messageId) {
			lookUpMessage = true;
			messageInsertText = _eventData.getAttributeArray("parms");
			
			// FINEST level trace to indicate message ID was found.
			if (_finestTraceEnabled) {
				logger.logp(Level.FINEST, className, "establishMessage", "Found a message ID in the JSON object.");
			}

		} else {
			resolvedMessage = _eventData.getAttributeSingle("message");
	 		if ((null != resolvedMessage) && (resolvedMessage.length() > 0)) {
				// FINEST level trace to indicate resolved message was found.
				if (_finestTraceEnabled) {
					logger.logp(Level.FINEST, className, "establishMessage", "Found a resolved message in the JSON object.");
				}			 				
		 	} else {
		 		lookUpMessage = true;
		 		messageId = getDefaultMessageId(); 		
		 		// getDefaultMessageInsertData is called twice here, so it must return the same
		 		// content each time. If it returns null, the message is formatted with no inserts.
		 		if (null != getDefaultMessageInsertData()) {
					messageInsertText = getDefaultMessageInsertData().toArray();
					
					// FINEST level trace to indicate default message is used.
					if (_finestTraceEnabled) {
						logger.logp(Level.FINEST, className, "establishMessage", "Found a default message.");
					}			
		 		}
		 	}
		}
		if (lookUpMessage) {
			resolvedMessage = EMLocales.getFormattedString(messageId, currentLocale, messageInsertText);
		}
		_messageParmOfAPI = resolvedMessage;
		// The message is fully resolved above, so no substitution variables are passed on.
		_messageSubstitionVars = null; // This is not ever used by EM.

		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, "establishMessage", "Message = " + _messageParmOfAPI);
		}	
		
		logger.exiting(className, methodName);
	}
		
	/**
	 * Collect all the details coming in from the JSON and store them as name/value pairs.
	 */
	protected void establishEventDetails() {
		
		String methodName = "establishEventDetails";
		logger.entering(className, methodName);

		// A new list is built on every call, and the timestamp detail is always its first entry.
		_eventDetails = new ArrayList <IEventDetail>();
		String eventTime = _eventData.getAttributeSingle("timestamp");
		
		// If no timestamp then set it to current time.
		if (null == eventTime)  {
			Date now = new Date ();
			// The fallback uses Date.toString() in the JVM default time zone, not the format of a
			// JSON timestamp.
			eventTime = now.toString();		
		}
		DefaultEventDetail timestampDetail = new DefaultEventDetail("timestampEventDetail", eventTime);	
		_eventDetails.add(timestampDetail);
		
		// "details" is a JSON object (or its text). Every value in it must be a string, or the
		// cast fails and the whole build fails.
		String detailString = _eventData.getAttributeSingle("details");
		logger.log(Level.INFO, "detailString = "+ detailString);
		if (null != detailString) {
			JSONObject jdata = null;
			try {
				jdata = new JSONObject(detailString);
				logger.log(Level.INFO, "jdata = "+ jdata.toString());
				Iterator keyIterator = jdata.keys();
				logger.log(Level.INFO, "Number of keys in details field = "+ jdata.length());
				if (keyIterator != null) {
					while (keyIterator.hasNext()) {
						String name = (String) keyIterator.next();
						String value ;
						// Lookup the status in the resource bundle.
						if (name.compareTo("IEVENT_LEM_DETAIL_JOB_STATUS")==0){
							value = (String) jdata.get(name);
							value = EMLocales.getString(value, Locale.getDefault()) ;   
						}else{
							value = (String) jdata.get(name);
						}
						
						DefaultEventDetail detailEventDetail = new DefaultEventDetail(name, value);
						_eventDetails.add(detailEventDetail);	
						logger.log(Level.INFO, "Adding details: name = "+ name + ". value = "+ value);
					} 
				}
			} catch (Exception ex) {
				logger.logp(Level.SEVERE, className, methodName,
						    "Error parsing JSON string" + ex.getMessage());
				// Uses the same message key as a failed top-level parse.
				throw new EMException("ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA", Locale.getDefault(), ex );
			} 
		}
		// _parentEvent is non-null whenever _isChildEvent is true, because setParentEvent sets
		// both together. The parent's establishMessage must already have run, or this detail
		// carries a null value.
		if (_isChildEvent ) {
			DefaultEventDetail parentEventPointerDetail =
					new DefaultEventDetail("eventParentEventDetail", _parentEvent._messageParmOfAPI);
			_eventDetails.add(parentEventPointerDetail);
		}
		
		if (_finestTraceEnabled) {
			if (_eventDetails == null) {
				logger.logp(Level.FINEST, className, "establishEventDetails", "Details are null.");
			}else{
				logger.logp(Level.FINEST, className, "establishEventDetails", "Timestamp = " + eventTime);
			}
		}
		logger.exiting(className, methodName);
	}	
	
	/**
	 * Type of condition for which the event will be raised, such as "threshold", "lifecycle", "state".
	 */
	protected void establishConditionType() {
		
		_conditionType = "lifecycle";
		if (_finestTraceEnabled) {
			logger.logp(Level.FINEST, className, "establishConditionType", "Condition type = " + _conditionType);
		}
	}
	
	/**
	 * The value of the condition type. For example, "Processor usage", "Memory", "created", "active".
	 */
	protected abstract void establishConditionValue();
	
	/**
	 * Get the Object ID from the ME table. This is used to associate the event with an ME object.
	 */
	protected void establishMeOID() {
		String meOID = _eventData.getAttributeSingle("meId");
		if (null != meOID) {
			// meId must be a decimal long after trimming, or the NumberFormatException aborts the
			// build.
			_meOID = Long.parseLong(meOID.trim());
			logger.logp(Level.FINEST, className, "establishMeOID", "ME OID = " + _meOID);
		}
	}

	/**
	 * The ids need to get attached to an event so on the other side of the queue the event may be properly
	 * attached to the correct component/component instance. For Ensemble we need to convert hostid, ensemble id and virtual server id to
	 * OIDs in the manageable_element table.
	 */
	protected abstract void establishIds();	
	
	/**
	 * Message id used when the JSON data carries no message.
	 * @return
	 */
	protected abstract String getDefaultMessageId();

	/**
	 * Create parameter list for the default message indicated by getDefaultMessageId.
	 * @return
	 */
	protected abstract List<String> getDefaultMessageInsertData();
	
	/**
	 * Method to set the parent event for a set of child events.
	 * @param parentEvent
	 */
	protected void setParentEvent(OutboundEventBuilder parentEvent) {
		
		// A null parent is ignored, so the builder stays a non-child event.
		if (null != parentEvent) {
			_parentEvent = parentEvent;
			_isChildEvent = true;
		}
	}
	
	/**
	 * Convert UUID to a long token to be stored in the database. Used with OID field in database.
	 * 'val' must be a UUID in the format: aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee.
	 * @param val
	 * @return
	 */	
	public static String convertUuid2decimal(String val) {
		
		String methodName = "convertUuid2decimal";
		
		// Check to see if it is already on long format or not. If so, then do nothing.
		try {
			// The input is kept only if it is exactly the canonical decimal form of a long. For
			// example, "0042" parses to 42, but "42" differs, so it goes to the hex path and
			// becomes "66".
			String comp = "" + Long.parseLong(val);
			if(comp.trim().compareToIgnoreCase(val)!=0) {
				throw new NumberFormatException("Invalid long type conversion from '" + val + "' to " + comp );
			}
		}  catch (NumberFormatException e) {
			// Is HEX format so convert to decimal long, skipping the dashes
			String digits = "0123456789ABCDEF";
	        String s = val.toUpperCase();
	        boolean success = true;
	        long hexval = 0;
	        // Each non-dash character is a hex digit, and hexval = 16*hexval + digit. For example,
	        // "1a-2" gives 0x1A2 = 418. Long arithmetic wraps, so a full 32-digit UUID keeps only
	        // its last 16 hex digits, and the result can be negative.
	        for(int i=0; i<s.length(); i++){
	            char c = s.charAt(i);
	            if(c!='-') {
	            	int d = digits.indexOf(c);
	            	// A non-hex character discards the result, and the input is returned
	            	// unchanged.
	            	if(d<0) {
	            		success = false;
	            	}
	            	hexval = 16*hexval + d;
	            }
	        }
	        
	        if(success) {
	        	logger.logp(Level.FINEST, className, methodName, "Convert hex id from JSON string '" + val + "' to '" + hexval + "'");
	        	return "" + hexval;
	        }
		} catch (Exception e) {
			logger.logp(Level.WARNING, className, methodName, "Conversion attempt failed");
		}
		
		// Reached when the input is already canonical decimal or contains a non-hex character.
		return val;
	}

	/**
	 * Set an id and store it in the above map. Invoke the id search methods to support it.
	 * @param key
	 */
	protected boolean setId(String key) {
		String methodName = "setId";
		boolean successful = true;
		// Returns false only when the JSON held an id but no element with a display name was
		// found. A missing id, a non-numeric or zero host id, or the "vsc" key all return true.
		// Calling it again overwrites the map entries.
		logger.entering(className, "setId", key);
		boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);
		
		//
		// Figure out what type of ID is being asked to be set.
		//
		if ("ensemble".equals(key)) {
			// Handle ensemble
			
			if (finestTraceEnabled) {
				logger.logp(Level.FINEST, className, "setId", "handling ensemble");
			}
			
			String ensembleIdFromJSONString = 
				_eventData.getAttributeSingle("ensembleId");
			
			if (finestTraceEnabled) {
				logger.logp(Level.FINEST, className, "setId", "id from JSON string: " + ensembleIdFromJSONString);
			}

			// With no ensembleId in the JSON, the maps stay untouched and the result is still
			// successful.
			if (null != ensembleIdFromJSONString) {
				// Find the OID corresponding to this ensemble ID.
				
				long gemEnsembleId = 0;
				String gemEnsembleName = null;
				try {
					String convertedEnsembleIdFromJSONString = ensembleIdFromJSONString;
					// Only the OID lookup uses this converted form. The LEM lookup below matches
					// the raw JSON string.
					String check = ensembleIdFromJSONString.trim().toLowerCase();
					
					convertedEnsembleIdFromJSONString = convertUuid2decimal(check);				
					List<IManageableElement> elementList;
					
					// First see if it is an id set by Lem
					Property property = new Property("LEMEnsembleId", ensembleIdFromJSONString);
					elementList = Activator.getManageableElementService().getByProperty(property);
					
					// If the LEM id match does not work then check the OID
					if ((elementList == null)||(elementList.size() == 0)) {
						logger.logp(Level.FINEST, className, "setId", "Attempt KEY_ENSEMBLE_OID with " + convertedEnsembleIdFromJSONString);
						property = new Property("OID", convertedEnsembleIdFromJSONString);
						elementList = Activator.getManageableElementService().getByProperty(property);
					} else {
						logger.logp(Level.FINEST, className, "setId", "Found a LEM id match.");
					}
					
					if (null != elementList && elementList.size() > 0) {
						
						// When several elements match, only the first is used.
						IManageableElement element = elementList.get(0);
						gemEnsembleId = element.getObjectID();
						if (finestTraceEnabled) {
							logger.logp(Level.FINEST, className, "setId", "Ensemble id: " + gemEnsembleId);
						}
						// Get the name for the ensemble
						Property nameProperty = element.getProperty("DisplayName", null);
						// A missing DisplayName throws here. The exception is caught below, the
						// name stays null, and the id counts as not found.
						gemEnsembleName = nameProperty.getValue();
					   if (finestTraceEnabled) {
						   logger.logp(Level.FINEST, className, "setId", "Ensemble name: " + gemEnsembleName);
					   }
					} else {
						if (finestTraceEnabled) {
							logger.logp(Level.FINEST, className, "setId", "No ensemble data found for this id.");
						}
					}
				} catch (Exception e) {
					if (finestTraceEnabled) {
						logger.logp(Level.SEVERE, className, "setId", "Error getting ensemble data. ", e);
					}
				}
				
				// Set into map.
				if (null != gemEnsembleName) {
					idMap.put(key, gemEnsembleId);
					nameMap.put(key, gemEnsembleName);
				} else {
					successful = false;
				}
			}
			
		} else if ("host".equals(key)) {
			// Handle host
			if (finestTraceEnabled) {
				logger.logp(Level.FINEST, className, "setId", "handling host");
			}
			
			String hostIdFromJSONString = _eventData.getAttributeSingle("hostId");
			if (finestTraceEnabled) {
				logger.logp(Level.FINEST, className, "setId", "host id from JSON string: " + hostIdFromJSONString);
			}

			if (null != hostIdFromJSONString) {
				long hostIdFromJSON = 0;
				try {
					// hostId must be decimal. An unparseable value or 0 is handled as if no host
					// id were given.
					hostIdFromJSON = Long.parseLong(hostIdFromJSONString);
				} catch (Exception e) {
					logger.log(Level.FINEST, "", e);
				}
				if (hostIdFromJSON != 0) {
									
					// Find the OID corresponding to this host ID.
					long gemHostId = hostIdFromJSON;
					String gemHostName = null;
					try {
						Property property = new Property("LEMHostId", hostIdFromJSON);
						List<IManageableElement> elementList = Activator.getManageableElementService().getByProperty(property);
						if (null != elementList && elementList.size() > 0) {
							IManageableElement element = elementList.get(0);
							gemHostId = element.getObjectID();
							if (finestTraceEnabled) {
								logger.logp(Level.FINEST, className, "setId", "Host id: " + gemHostId);
							}
							// Get the name for the host
							Property nameProperty = element.getProperty("DisplayName", null);
							gemHostName = nameProperty.getValue();
							if (finestTraceEnabled) {
								logger.logp(Level.FINEST, className, "setId", "Host name: " + gemHostName);
							}
						}                               
					} catch (Exception e) {
						if (finestTraceEnabled) {
							logger.logp(Level.SEVERE, className, "setId", "Error mapping host id.", e);
						}
					}
					
					// Set into map.
					if (null != gemHostName) {
						idMap.put(key, gemHostId);
						nameMap.put(key, gemHostName);
					} else {
						successful = false;
					}
				}
			}
			
		} else if ("vsc".equals(key)) {
			// The virtual server container is not handled.
		}
		
		logger.exiting(className, "setId", successful);
		return successful;
	}	
	
	/**
	 * Retrieves an id corresponding to a key. The caller doesn't really have to deal with what key goes to what type of id.
	 * @param key
	 * @return
	 */
	protected long getId(String key) {
		String methodName = "getId";
		logger.entering(className, "getId", key);
		
		// 0 means the key was never resolved, and callers treat 0 as absent.
		long id = 0;
		Long longId = idMap.get(key);
		if (longId != null) {
			id = longId.longValue();
		} else {
			logger.logp(Level.FINE, className, "getId", "getId()  The key '" + key + "' is not linked to an id.");
		}
		
		logger.exiting(className, "getId", id);
		return id;
	}
	
	/**
	 * Get a name corresponding to a key.
	 * @param key
	 * @return
	 */
	protected String getName(String key) {
		
		String methodName = "getName";
		logger.entering(className, "getName", key);
		
		// Returns null when setId did not resolve this key.
		String name = nameMap.get(key);
		
		logger.exiting(className, "getName", name);
		return name;
	}	

	/**
	 * Get a list of child events in the JSON string.
	 * @return
	 */
	protected String [] getChildEvents() {
		return _eventData.getChildEvents();
	}

	/**
     * Returns the type of the event (activity, initialization, event or problem). If the type could not be detected "activity" will be returned as default.
     */
    protected String getType() {
    	
    	// The type, if detected from the incoming event is one of the following:
    	// activity, initialization, event, problem. If this type is not available, "activity" is returned
    	String type = _eventData.getAttributeSingle("type");
    	if (null == type) {
    		type = "activity";
    	}
    	return type;
   }
	
    /**
     * Tells whether processing of the event has to be delayed. Subclasses override this when the
     * data needed for the event may not be available yet.
     * @return
     */
    protected boolean runDelayed() {
    	// Base events never wait. A subclass returns true to postpone the event until its lookups
    	// succeed.
    	return false;
    }
    
	/**
	 * Internal debugging tool.
	 * @return
	 */
	public String dumpEventData() {
		
		if (null != _eventData) {
			return _eventData.toString();
		}
		
		return null;
	}

}
