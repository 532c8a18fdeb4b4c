/*
 * Matches incoming director events against configured event definitions and, for a matching event,
 * launches a recovery plan on the source host unless the event is a recent duplicate, recovery is
 * already running or the member is in service. handleEvent runs filterEvent, which walks each
 * definition's name/value pairs and hands names it does not recognise to filterEventDetails; the
 * first matching definition's recovery action is appended to a buffer. handleEventCommon then
 * checks a static time-stamped cache keyed by host OID plus action, records the outcome through
 * EventProcessor, and runs the recovery task through DirectorUtils. checkEventCache adds cache
 * entries and dispatches a timer built with the key and this instance, and removeFromCache deletes
 * entries. savePreviousHost separately stamps the source host onto encapsulated virtual servers of
 * KVM ensembles.
 */
package com.ibm.ensemble.local.am.recovery;

import com.ibm.ensemble.local.am.definitions.AMIEventDefinition;
import com.ibm.ensemble.local.am.definitions.AMIEventDefinitionUtils;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directoreventing.IDirectorEventFilter;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;
import com.ibm.ensemble.local.basegenerictimer.LRTMTimerTask;
import com.ibm.ensemble.local.basegenerictimer.TimerDispatcher;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.syncup.EventProcessor;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.events.IEvent;
import com.ibm.usmi.services.events.IEventDetail;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The cache is static and so shared by every instance, while the two interval fields below belong
 * to each instance.
 */
public class DirectorEventFilterImpl implements IDirectorEventFilter {

	private static final Logger LOGGER =
		Logger.getLogger("com.ibm.ensemble.local.am");
		
	private static final String CLASS = DirectorEventFilterImpl.class.getName();
	/**
	 * Keys are the host OID's decimal text followed directly by the action string, and values are
	 * the epoch milliseconds when the key was last stored; a concurrent map is used because
	 * removeFromCache is public and runs outside the synchronized checkEventCache.
	 */
	private static Map<String,Long> eventCache = new ConcurrentHashMap<String,Long>();
	// Wait interval (in milliseconds) passed to the cache timer task
	long WAIT_INTERVAL = 5000;
	// Time window (in milliseconds) in which duplicated events will be filtered
	long IGNORE_INTERVAL = 20000;

	@Override
	public void handleEvent(IEvent event, boolean logEntryExit) throws LocalEnsembleException {
		// filterEvent appends the matching definition's recovery action here; the buffer stays
		// empty when nothing matches.
		StringBuffer action = new StringBuffer(1000);
		
		if (logEntryExit) {
			LOGGER.entering(CLASS, "handleEvent()");		
		}
		// The duplicate check happens only after a definition matched, so unmatched events never
		// touch the cache.
		if( filterEvent( event, action, logEntryExit ) ) {
			// If the same recovery action is requested for a host again within the ignore interval,
            // the redundant event is ignored. 
			// host OID
			long sourceOID = event.getMEID();
			// The same action text becomes the cache key suffix and the ACTIONID property of the
			// recovery plan.
			String actionForProperty = action.toString();
			handleEventCommon( sourceOID, actionForProperty, event.getComponentType(), event.getConditionType(), 
					event.getConditionValue() );
		}
		else{
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,  CLASS + "." + "handleEvent()" 
						+ "\n" + " This IEvent is of no interest to AM. ");
			}
		}

		if (logEntryExit) {
			LOGGER.exiting(CLASS, "handleEvent()");
		}
	}

	@Override
	public void handleEventMember(String memberId)
			throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "handleEventMember()");
		}
		// Long.valueOf throws NumberFormatException for a null or non-numeric id before any cache
		// entry is made.
		Long lMemberId = Long.valueOf(memberId); 
		// The fixed action and condition strings give each member a single cache key, for example
		// member "42" uses "42remoteRestart", so repeated restarts within the ignore interval
		// collapse into one.
		handleEventCommon( lMemberId, "remoteRestart", 
	            "Server-initiate-by-LRTM", "State",
	            "Change" );
	
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "handleEventMember()");
		}		
	}
	
	public void handleEventCommon( long sourceOID, String actionForProperty, String componentType,
			String conditionType, String conditionValue ) throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "handleEventCommon()");
		}		
		Long longSourceOID = sourceOID;
		// checkEventCache both tests and records: the first call for a key returns false and
		// stamps the time, and a second call 5 seconds later returns true and lands here.
		if( checkEventCache( longSourceOID, actionForProperty ) ){
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST,  CLASS + "." + "handleEvent()" + "\n"
					+ " Recovery not initiated since this is a duplicated error IEvent for host OID: " 
					+ sourceOID );
			}		

			// The "20 seconds" text is literal and does not follow IGNORE_INTERVAL if that field
			// is changed.
			EventProcessor eventProcessor = new EventProcessor( sourceOID, "Recovery Event Ignored. "
					+ "Within 20 seconds." );
			EventProcessor.putInTable( eventProcessor );
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "handleEvent()");
			}
			return;
		}
		try{
			IManageableElement meHost = null;
			meHost = DirectorUtils.getME(sourceOID);
			if( meHost == null )
				BaseUtils.errorOccured(LOGGER, CLASS+"."+"handleEventCommon()", Level.SEVERE,
					new LocalEnsembleException(" No managed element found. ", "BASE_NO_ME_FOUND_TEXT"));
			// These three properties are the only data passed to AMRecoveryTask: the host OID, the
			// action name and a readable summary of the event fields.
			List<Property> propertyList = new ArrayList<Property>();
			Property prop1 = new Property("MEMBERID", longSourceOID, 8);
			propertyList.add(prop1);
			Property prop2 = new Property("ACTIONID", actionForProperty, 1);
			propertyList.add(prop2);
			String eventData = 
					     "\n      Component Type:     " + componentType + "\n"
				+ "     " + " Condition Type:     " + conditionType + "\n" 
				+ "     " + " Condition Value:    " + conditionValue;
			Property prop3 = new Property("EVENTDATAID", eventData, 1);
			propertyList.add(prop3);
			List<IManageableElement> targets = new ArrayList<IManageableElement>();
			targets.add(meHost);
			Date startTime = new Date();
			String startTimeString =
					     BaseUtils.getDateTimeString( BaseLocales.current(), startTime);
			
			// If recovery already started for this host, ignore this event.
			boolean recoveryInProgress = AMRecoveryUtils.isRecoveryInProgress(
					sourceOID, actionForProperty );
			
			AMRecoveryAction ara = AMRecoveryActionUtils.obtainRecoveryAction(Long.valueOf(sourceOID).toString(), 
			        actionForProperty);
			boolean isMemberInService = MemberImplUtils.isMemberInService(Long.valueOf(sourceOID));
			// Both clauses require no recovery in progress and the member not in service, and
			// differ only in ara.isEmpty(), so the plan runs whenever those two conditions hold.
			if( (recoveryInProgress == false && !ara.isEmpty() && isMemberInService == false)
			    || (recoveryInProgress == false && ara.isEmpty() && isMemberInService == false))
			          {
							EventProcessor eventProcessor = new EventProcessor( sourceOID,
									"Recovery Event Handled" );
							EventProcessor.putInTable( eventProcessor );
							DirectorUtils.executePlanNonInteractive(
									targets,
									"com.ibm.ensemble.local.am.recovery.AMRecoveryTask", 
									" Recovery " + startTimeString,
									startTime, propertyList );
			}
			else{
				// The default reason covers recovery in progress; the next line replaces it when
				// the only blocker is that the member is in service.
				String condition = "Recovery Event Ignored. Already active.";
				if( recoveryInProgress == false && isMemberInService == true )
					condition =  "Recovery Event Ignored. Already in maintenance mode.";
				EventProcessor eventProcessor = new EventProcessor( sourceOID, 
						condition );
				EventProcessor.putInTable( eventProcessor );
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST,  CLASS + "." + "handleEventCommon()" + "\n" 
						+ " Recovery not initiated since recovery already in progress. ");
				}												
			}
		} catch (Exception e) {
			// Any failure in lookup or plan execution is wrapped and reported, but the cache entry
			// made above stays, so a retry within the ignore interval is still ignored.
			BaseUtils.errorOccured(LOGGER, CLASS+"."+"handleEventCommon()", Level.SEVERE,
					new LocalEnsembleException(" exception:          " + e, e));
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "handleEventCommon()");
		}
		
	}
	

	/**
	 * Returns true and fills recoveryAction when some event definition matches the event; all
	 * three event fields must be non-null for any match.
	 */
	public boolean filterEvent( IEvent event, StringBuffer recoveryAction, boolean logEntryExit ) {

		boolean foundOne = false;
	
		String compType = event.getComponentType( );
		String condType = event.getConditionType();
		String condValue = event.getConditionValue();
		
		String platform = null;
		
		if (logEntryExit) {
			LOGGER.entering(CLASS, "filterEvent()");
		}
		
		// Events missing any of the three fields are rejected before the temperature check, which
		// calls equals on condType.
		if(compType == null || condValue == null || condType == null){
			if (logEntryExit) {
				String result = "\n" + " Component Type:     " + compType + "\n"
						 + " Condition Type:     " + condType + "\n" 
						 + " Condition Value:    " + condValue ;
				
				LOGGER.exiting(CLASS, "filterEvent()" + result);
			}		
			return false;
		}

		
		// check if LRTM actions for temperature are suppressed based on the system property
		if(shouldEvacOnTemperatureEvent(condType) == false ){
			// Only the exit trace is conditional; the event is rejected either way.
			if (logEntryExit) {
				String result = "\n" 
				+ " Temperature event will not trigger host evacuation due to system property setting " 
				+ "\n" + "lrtm.temperature.event.triggered.evacuation" + " = "+ 
						ConfigurationProperties.getProperty("lrtm.temperature.event.triggered.evacuation");
				LOGGER.exiting(CLASS, "filterEvent()" + result);
			}		
			return false;
		}
		
		if (logEntryExit) {
			LOGGER.log(Level.FINER,  CLASS + "." + "filterEvent()" +  "\n"
					+ " Component Type:     " + compType + "\n"
					+ " Condition Type:     " + condType + "\n" 
					+ " Condition Value:    " + condValue );
		}	
		
		// The return value is discarded; definitions are read through the static accessor next.
		AMIEventDefinitionUtils.getInstance();
		Enumeration<AMIEventDefinition> aid = AMIEventDefinitionUtils.getAllEventDefinition();
		while ( aid.hasMoreElements() ){
			AMIEventDefinition eventDefinition = aid.nextElement();
			// get an array of "detail-name" and "detail-value" pairs  
			String[] keyValues = eventDefinition.getKeyValueArray();
			
			// platform is reset for each definition and forwarded to filterEventDetails, which
			// does not read it.
			platform = eventDefinition.getPlatform();
			
			// The array is read as name/value pairs at i and i+1, so it must have even length or
			// the last name reads past the end.
			int len = keyValues.length;
			// A definition with an empty array matches every event that reached this loop, because
			// the pair loop never runs and matched stays true.
			boolean matched = true;
			
			// For example: 'eventKeyValues' is ["name1", "value1", "name2", "value2","name3","value3"] 
			for(int i =0; i < len; i = i+2) {
				
				// If the name is "ComponentType," then compare it to what the IEvent's component type is.
				// If they don't match the event does not pass the filter. 
				if ( (keyValues[i]).compareTo("ComponentType")==0 ){
					if( compType == null || keyValues[i+1].equals(compType)==false){
						if (logEntryExit) {
							LOGGER.log(Level.FINER,  CLASS + "." + "filterEvent()" + "\n" 
									+ " Component type does not match. " + keyValues[i+1] );
						}
						matched = false;
					}
				}
				
				// If the name is "ConditionType," then compare it to what the IEvent's condition type is.
				// If they don't match the event does not pass the filter. 
				else if ( (keyValues[i]).compareTo("ConditionType")==0 ){
					if(condType == null ||keyValues[i+1].equals(condType)==false){
						if (logEntryExit) {
							LOGGER.log(Level.FINER,  CLASS + "." + "filterEvent()" + "\n"
									+ " Condition type does not match. " + keyValues[i+1] );
						}
						matched = false;  
					}
				}
				
				// If the name is "ConditionValue," then compare it to what the IEvent's condition value is.
				// If they don't match the event does not pass the filter. 
				else if ( (keyValues[i]).compareTo("ConditionValue")==0 ){
					if(condValue == null|| keyValues[i+1].equals(condValue)==false){
						if (logEntryExit) {
							LOGGER.log(Level.FINER, CLASS + "." + "filterEvent()" + "\n" 
									+ " Condition value does not match. " + keyValues[i+1] );
						}
						matched = false;  
					}
				}
				
				// Determine if this IEvent meets the filter's criteria by looking in IEventDetails. 
				else{
					// Any name other than the three event fields is looked up among the event's
					// detail entries.
					if( filterEventDetails(event,keyValues[i],keyValues[i+1], platform) == false ){
						matched = false;
					}					
				}
				// Stops at the first failing pair; later pairs of this definition are not checked.
				if( matched == false ){
					break;
				}
			}
			
			// Try the next filter if this one did not match 
			if( matched == false ){
				continue;
			}
			// The break that follows means the first matching definition in enumeration order
			// decides the action.
			recoveryAction.append(eventDefinition.getRecoveryAction());
			foundOne = true;
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,  CLASS + "." + "filterEvent()" + "\n"
						+ " IEvent matches a filter. " + "\n"
						+ " action:             " + recoveryAction.toString() + "\n"
						+ " amIEventDefintion:  " + eventDefinition);
			}	
			break;
		}
		if( foundOne == false ){
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,  CLASS + "." + "filterEvent()" + "\n"
						+ " IEvent does not match any filter. " );
			}
		}
		if (logEntryExit) {
			LOGGER.exiting(CLASS, "filterEvent()\n"+ 
					" foundOne:           " + foundOne);
		}
		
		return foundOne; 
	}

	

	/**
	 * This method examines the event detail field and determines if this IEvent is of interest to the AM.
	 *
	 * @param  event          Event from the involved Director.
	 * @param  name           detail name
	 * @param  value          detail value
	 * @param  platform       platform of the event definition (not used)
	 * @return boolean        whether or not this event matches a filter.
	 */
	
	public boolean filterEventDetails( IEvent event, String name, String value, String platform) {
		// The details list is dereferenced directly, so a null list throws NullPointerException.
		List<IEventDetail> eventDetails = event.getDetails();
		boolean match = false;
		ListIterator<IEventDetail> litr = eventDetails.listIterator();
		// An event with no details never matches a detail criterion.
		if( eventDetails.isEmpty() ){
			return match;
		}
		
		while (litr.hasNext()) {
			IEventDetail element = litr.next();
            Object entryObj = element.getData();
            String entryLabel = element.getID();
            String entryData = null;
            // Details without an ID or data are skipped rather than treated as a mismatch.
            if( entryLabel == null || entryObj == null ){
            	continue;
            }
            
            // The sentinels differ so that a non-numeric detail can only match by the text
            // comparison below.
            int valueDecimal = 0;
            int entryDataDecimal = 1;
            
            // Data of this type is cast to Integer; any other object throws ClassCastException.
            if( element.getDataType() == 3 ) {
            	// Numeric detail: the filter value is compared as a hexadecimal number
            	entryDataDecimal = ((Integer)entryObj).intValue();
            	entryData = entryObj.toString();
            	
            	try{
            		// The filter value is parsed as hexadecimal, so "1A" gives 26 and matches an
            		// Integer detail of 26.
            		valueDecimal = Integer.parseInt(value,16); 
            	}catch(Exception e){
            		// A value that is not valid hexadecimal ends the whole search with false, even
            		// if a later detail would have matched by text.
            		return match;
            	}
            }
            else {
            	entryData = entryObj.toString();
            }

            // The label must match exactly, while the data may match by number or by
            // case-insensitive text; a detail of 26 with value "26" parses to 38 numerically but
            // still matches as text.
            if (name != null && value != null && name.compareTo(entryLabel) == 0 && 
            	(entryDataDecimal==valueDecimal || value.compareToIgnoreCase(entryData)==0) ){
            	match = true;
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log( Level.INFO,  CLASS + "." + "filterEventDetails()" + "\n"
						+ " name:               " + entryLabel + "\n"
						+ " value:              " + entryObj + " match.");
				}	
				break;  			
            }
        }
		return match;
	}
	
	@Override
	public boolean handleAllEvents( ) {
		return false;
	}
	
	@Override
	public boolean handleOnlyMembersWeKnow( ) {
		return true;
	}

	public void savePreviousHost( IEvent event ) throws Exception {	
		long sourceOID = event.getMEID();	
		String condValue = event.getConditionValue();
		String compType = event.getComponentType();
		String condType = event.getConditionType();
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "savePreviousHost()", 
					new Object [] {sourceOID, condValue, compType, condType });
		}		

		// Called directly, so the condition fields must be non-null here; only
		// Server/Deployment/FailedOs events do any work.
		if( condValue.equals("FailedOs") && condType.equals("Deployment") &&
			compType.equals("Server") ){
	
			Member member = null;
			try{
				// With no positive OID, member stays null and the code falls through to the
				// "Ensemble not found" log.
				if( sourceOID > 0 ){
					member = Member.get(sourceOID, false);
				}
				else{
					if (LOGGER.isLoggable(Level.INFO)) {
						LOGGER.log(Level.INFO,  CLASS + "." + "handleEvent()" + "\n" 
								+ " No source OID. ");
					}
				}
				Ensemble ensemble = (member != null) ? member.getEnsemble() : null; 
				if( ensemble != null ){
					String ensembleType = ensemble.getType();
					if( ensembleType != null ){
						// Only KVM ensembles have their virtual servers updated.
						if( ensembleType.equals( Ensemble.EnsembleType.KVM.toString() ) ){
							if (LOGGER.isLoggable(Level.FINEST)) {
								LOGGER.log(Level.FINEST,  CLASS + "." + "savePreviousHost()" + "\n" 
										+ " Saving previous host information. " + sourceOID );
							}
							Collection<VirtualServer> vsCollection = member.getVirtualServers();
							if (vsCollection != null && ! vsCollection.isEmpty())
							{
								// Loop over the VS instances in this collection
								Iterator<VirtualServer> vsIter = vsCollection.iterator();
								while(vsIter.hasNext())
								{
									VirtualServer vs = vsIter.next();
									// Each encapsulated virtual server gets the source OID as
									// decimal text and is saved on its own, so a failure part way
									// leaves earlier servers already saved.
									if(vs.getIsEncapsulated() == true ){
										vs.setPreviousHost( Long.toString(sourceOID) );
										vs.save();
										if (LOGGER.isLoggable(Level.FINEST)) {
											LOGGER.log(Level.FINEST,  CLASS + "." + "savePreviousHost()"
												+ " vsOID:              " + vs.getOid()
												+ " hostOID:            " + sourceOID );
										}
									}
								}
							}
						}
					}
				}
				else{
					LOGGER.log(Level.INFO,  CLASS + "." + "savePreviousHost()" 
						+ " Ensemble not found");					
				}					
			} catch (Exception e) {
				// The exception is rethrown unchanged; the finally block still closes the member,
				// including when it was never loaded.
				throw e;
			} finally{
				EnsembleDataLayerImpl.close(member);
			}

			// Exit is traced only for events that passed the condition check.
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "savePreviousHost()");
			}
		}

		return;
	}

	/**
	 * This method returns the status of the temperature evacuation property.
	 * If temperature evacuation is disabled, then temperature events will not initiate an LRTM evacuation on
	 * the server.
	 * @param  condType      temperature condition type
	 * @return result        Return true if we shouldEvacuate on temperature conditions.
	 */
	public boolean shouldEvacOnTemperatureEvent(String condType){
		boolean result = true;
		// Only these two condition types consult the property; every other type returns true.
		if( condType.equals("ambientTemp") || condType.equals("exhaustTemp")  ){
			// The property value is cast to Boolean and unboxed, so it must be a non-null Boolean
			// or this throws.
			if( (Boolean) ConfigurationProperties.
					getProperty("lrtm.temperature.event.triggered.evacuation") == false ){
				result = false;
			}	
		}
		return result;
	}
    /**
     * Add new host OID, recovery action pair to cache.
     * If it is already in the cache within the ignore interval, return true. Otherwise, return false,
     * store the current time for it in the cache and schedule its removal.
     * @param hostOID
     */
	private synchronized boolean checkEventCache(Long hostOID, String action) 
	{
		boolean ret = false;
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "checkEventCache()", 
					new Object[]{"\n hostOID:            " + hostOID , "\n action:             " + action });
		}
		
		try 
		{
			// For host 42 and action "remoteRestart" the key is "42remoteRestart".
			String oidAction = hostOID.toString() + action;
			Date now = new Date(); 			
			long currentTime = now.getTime();
		
			Long cachedTimeLong = eventCache.get(oidAction);
			long cachedTime = 0;
			if(cachedTimeLong != null){
				cachedTime = cachedTimeLong.longValue();
			}			
			// The comparison is strict: an event arriving exactly 20000 ms after the stored time
			// is treated as new and stamps a fresh time.
			if (cachedTimeLong != null && (currentTime - cachedTime) < IGNORE_INTERVAL) 
			{
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log( Level.FINEST, " Found duplicated " + oidAction 
							+ " in event cache, whose times is " + cachedTime +
						  ". current time is " + currentTime );
				}
				ret = true;
			}
			else 
			{
				Long currentTimeLong = currentTime;
			
				// A stale entry older than the ignore interval is overwritten here rather than
				// removed first.
				eventCache.put(oidAction, currentTimeLong);
	
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log( Level.FINEST, CLASS + " Added " + oidAction 
						+ " to event cache. Current time (in milliseconds) = " 
						+ currentTime );
				}
				
				ITimerToRun cacheTimer = null;
				LRTMTimerTask cacheTimerTask = null;
				// Add task to the timer
				cacheTimer = new DirectorEventCacheTimer (oidAction, this);
				// The interval comes from the storage-device retrieval property cast to Long, so
				// that property must hold a Long; WAIT_INTERVAL is passed alongside it.
				long timerInterval = (Long) ConfigurationProperties.getProperty("lrtm.reserved.storage.device.retrieval.interval");
				cacheTimerTask = new LRTMTimerTask(timerInterval, WAIT_INTERVAL, 
								cacheTimer, "checkEventCache()" + oidAction, false);
				TimerDispatcher.dispatchTimer(cacheTimerTask);
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log( Level.FINEST, CLASS + "checkEventCache()" 
					+ ". Cache task: " + cacheTimerTask);
				}
				
			}
			

        
		} catch (Exception e) {
			// Errors are only logged; ret keeps whatever value it had, so a failure before a
			// duplicate is detected lets the event be processed.
			ErrorLog.logSevereMessage(CLASS + " " 
			+ " exception:          " + e, e, LOGGER);
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkEventCache(). Return: " + ret);
		}
		return ret;
	}
	/**
	 * Remove the given host OID and action entry from the cache
	 * 
	 */
	public void removeFromCache(String oidAction) 
	{
		try 
		{
			// Removing a key that is not present does nothing, and a null key makes the map throw
			// NullPointerException, which the catch logs.
			eventCache.remove(oidAction);

			if (LOGGER.isLoggable(Level.FINEST)) 
			{
				LOGGER.log(Level.FINEST, CLASS + " Removed " + oidAction + " from event cache.");
			}
		} catch (Exception e) {
			if(LOGGER.isLoggable(Level.SEVERE)){
				ErrorLog.logSevereMessage(CLASS + " " 
						+ " exception:          " + e, e, LOGGER);
			}
		}
	}
}
