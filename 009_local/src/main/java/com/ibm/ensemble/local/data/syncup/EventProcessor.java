/*
 * Turns manageable-element events into data-sync actions and keeps a bounded, shared history of
 * them for diagnostics. Each instance wraps one event. run resolves the source element, its object
 * ID and its resource type, and records the event in the static history table. When the system
 * pools license check passes, handleEvent then dispatches on event type and resource type to
 * EventProcessorActions. A second constructor records recovery entries in the same table, which is
 * keyed by a wrapping counter, sized from the lrtm.datasync.history.size property and resized
 * through propertyChanged on a listener instance that the first putInTable call registers.
 * dumpToDiagnosticReport and createIntegratedTraceObject read that table to build report text and
 * trace objects.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationChange;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.common.TaskLogger;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTrace;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTraceObject;
import com.ibm.ensemble.local.base.dispatching.HistoryElement;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.ManageableElementEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The purpose of this class is to process events that are created
 * for managed element and virtual server changes.
 * <p>
 * For virtual server created event, deleted event, and changed event these
 * events are processed.
 */
public class EventProcessor implements Runnable, ConfigurationChange {


    private static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of Acme Systems\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    private static final Class<EventProcessor> CLASS = EventProcessor.class;
    private static String CLASSNAME = CLASS.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());
    /**
     * Set by the two-argument constructor. When it is null, run fills it from
     * DataSynchronizer.getDataSynchronizer(), and handleEvent returns early if it is still null.
     */
    public transient DataSynchronizer dataSynchronizer = null; 
	public transient ManageableElementEvent event = null;
    public transient IManageableElement source = null; 
	/**
	 * Object ID of the event source, filled by run or setMoid. It stays -1 until then, and
	 * putInTable records -1 as the event ID "unknown".
	 */
	public transient long moid = -1;
	/**
	 * Starts as UNKNOWN; run derives it from the source through EventProcessorUtils.getMeType, and
	 * handleEvent uses its LRTM type name to look up the data mapping.
	 */
	public transient DataSynchronizer.ENUM_ME_Type      resourceType = DataSynchronizer.ENUM_ME_Type.UNKNOWN;
    /**
     * Rolling key for the history table, shared by all instances. putInTable increments it and
     * wraps it to 0 once it passes elementTableSize, so older entries are overwritten in place.
     */
    private static int key = 0;
    /**
     * Milliseconds at which the entry is recorded. It is set in run just before putInTable, or at
     * construction for recovery entries, and the report sorts rows by it.
     */
    public transient long time = 0;
    /**
     * Current bound on history keys. It is changed only under the class lock, by putInTable's
     * first successful size read or by propertyChanged.
     */
    private static int       elementTableSize = 100;
	/**
	 * True only for instances made by the recovery constructor; putInTable then stores them as
	 * RECOVERY entries without reading any event.
	 */
	private transient       boolean eventForRecovery = false;
	private transient       long eventId = 0;
	private transient       String propertyInfo = " ";
	/**
	 * Shared history of recorded events. The initial capacity does not cap it; the wrapping key
	 * does, so it holds at most elementTableSize + 1 entries, under keys 0 through
	 * elementTableSize.
	 */
	private static Hashtable<Integer, HistoryElement> elementHashTable = new Hashtable<Integer, HistoryElement>(elementTableSize);
    /**
     * Stays true until a putInTable call reads the configured size without an exception, so a
     * failed read is retried on the next call.
     */
    private static boolean initializeHistoryTable = true;	
	/**
	 * Listener instance created by putInTable and registered for size changes. It has no event of
	 * its own, so putInTable records nothing for it.
	 */
	private static EventProcessor eventProcessor = null;

    
	/**
	 * Constructor
	 */
	public EventProcessor(ManageableElementEvent event) {
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASSNAME, "EventProcessor",
					new Object[] { 
							"\n dataSynchronizer:   " + dataSynchronizer,
							"\n event:              " + event
			});
		}
		// Leaves dataSynchronizer null, so run later falls back to the shared DataSynchronizer.
		this.event = event;
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting( CLASSNAME, "EventProcessor" );
		}
	}

	/**
	 * Constructor for recovery for the ordering of data between
	 * recovery and managable events
	 * 
	 */
	public EventProcessor(long eventId, String propertyInfo) {
		// Recovery entries have no event, moid or source; only the ID, time and property text
		// reach the history table.
		eventForRecovery = true;
		this.eventId = eventId;
		// Time is taken here at construction, whereas event-based processors take it in run.
		this.time = System.currentTimeMillis();
		this.propertyInfo = propertyInfo;	
	}	

	/**
	 * Constructor.
	 * 
	 * @param dataSynchronizer
	 *     Shared data synchronizer
	 * @param event
	 *     Event triggered by observer
	 */
	public EventProcessor(DataSynchronizer dataSynchronizer,
			ManageableElementEvent event) {
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASSNAME, "EventProcessor",
					new Object[] { 
							"\n dataSynchronizer:   " + dataSynchronizer,
							"\n event:              " + event
			});
		}
		this.dataSynchronizer = dataSynchronizer;
		this.event = event;
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting( CLASSNAME, "EventProcessor" );
		}
	}

	/**
	 * Resolves the event source, records the event in the history table
	 * and processes it when the system pools license is present.
	 */
	@Override
	public void run() {
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASSNAME, "run()");
		}
		try {
			// A null event, or a source that is not an IManageableElement, throws here and ends in
			// the warning log below without being recorded or handled.
			source = (IManageableElement)event.getSource();
			moid = source.getObjectID();
			resourceType = EventProcessorUtils.getMeType(source);
			// Processors made with the one-argument constructor get the shared synchronizer here.
			if( dataSynchronizer == null ) {
				dataSynchronizer = DataSynchronizer.getDataSynchronizer();
			}
		    // Without the entitlement the event is neither recorded nor handled; only an INFO
		    // message is logged.
		    if( LicenseInfo.isEntitledToSystemPools( true ) )
		    {
		    	try {
					// The time is stamped just before recording, so the history and the report
					// order reflect when each event was processed.
					time = System.currentTimeMillis();
					// A recording failure is swallowed here so that handleEvent still runs.
					putInTable(this);			
		    	} catch (Exception ne) {
		    		;
		    	}	
		    	handleEvent();
		    } else {
			   	if( LOGGER.isLoggable( Level.INFO ) ) {
			   	LOGGER.log( Level.INFO, CLASS+"."+"onMessage()" + "\n" +
					 " License has expired" );
			   	}
		    }
		    
		} catch (Exception e) {
            ErrorLog.logWarningMessage(" exception:          " .trim()+ e, e, LOGGER);
		} 
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting(CLASSNAME, "run()");
		}
	}

	/**
	 * Processes the event held by this processor.
	 */
	public void handleEvent() {
		boolean logFinest = LOGGER.isLoggable( Level.FINEST );
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASSNAME, "handleEvent()");
		}

		ManageableElementEvent.EventType eventType;
		eventType = event.getEventType();
		// This is reachable only when handleEvent is called directly without run and no
		// synchronizer was supplied.
		if( dataSynchronizer == null ) {
			if( LOGGER.isLoggable( Level.FINER ) ) {
				LOGGER.exiting( CLASSNAME, "handleEvent()" + "\n" +
						"No data synchronizer."  );
			}
			return;
		}
		// The mapping is keyed by the resource type's LRTM name and is passed to the actions
		// without a null check.
		DataMapping dataMapping =
			dataSynchronizer.getDataMappingMap().get(
					resourceType.getLRTMTypeName());

		if( logFinest ) {
			LOGGER.log( Level.FINEST, CLASSNAME,
					new StringBuilder()
					.append( CLASSNAME+"."+"handleEvent()"   + "\n" )
					.append( " event:              " ).append( eventType ).toString() );
			LOGGER.log( Level.FINEST, CLASSNAME,
					new StringBuilder()
					.append( CLASSNAME+"."+"handleEvent()"   + "\n" )
					.append( " dataMapping:        " ).append( dataMapping ).toString() );
		}
		// Dispatch is on event type first, then on resource type. Event types other than created,
		// deleted and property change are ignored.
		switch (eventType) {
		case CREATED_EVENT:
			if( logFinest ) {
				LOGGER.log( Level.FINEST, CLASSNAME,
						new StringBuilder()
						.append( CLASSNAME+"."+"handleEvent()"   + "\n" )
						.append( " Processing managed element created event. " ).toString() );
			}
			// Of the created events, only a virtual server triggers an action. Host, workload and
			// system pool creations are only logged, and other types do nothing.
			switch (resourceType) {
			case HOST:
				LOGGER.logp(Level.INFO, CLASSNAME, "handleEvent()", "\n Host created event being handled, with NOOP. " );
				break;
			case VS:
				TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), "Virtual server created.  vsOID: " + moid, LOGGER);
				EventProcessorActions.createEventVS( dataMapping,
						moid,
						source, dataSynchronizer );
				break;
			case VSC:
				TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), "Workload created.  workloadOID: " + moid, LOGGER);
			LOGGER.logp(Level.INFO, CLASSNAME, "handleEvent()", "\n VSC Created Event being handled, with NOOP, Since IM code already handles it. " );
				break;
			case VSP:
				LOGGER.logp(Level.INFO, CLASSNAME, "handleEvent()", "\n Server system pool created event being handled, with NOOP. " );
				break;					
			default:
				break;
			}
			break;
		case DELETED_EVENT:
				 if( logFinest )
				    {
				        LOGGER.log( Level.FINEST, CLASSNAME,
				                    CLASSNAME+"."+"handleEvent()" + " Processing managed element deleted event. " );
				    }
			    // Each listed resource type has a delete action; a type not listed, such as
			    // UNKNOWN, leaves the switch with nothing done.
			    switch( resourceType )
			    {
			       case HOST:	 
			    	   			LOGGER.logp(Level.INFO, CLASSNAME, "handleEvent()", " Host deleted event being handled. " );
			                   // Host and virtual server deletions use only the object ID, while
			                   // workload and system pool deletions also take the data mapping.
			                   EventProcessorActions.deletedEventHost( moid );
			   		break;
			   	case VS:
	                    TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), "Virtual server deleted.  vsOID: " + moid, LOGGER);
			            if(logFinest)
			            {
			                LOGGER.log(Level.FINEST, CLASSNAME,
			                        CLASSNAME+"."+"handleEvent()" + " Virtual server deleted event being handled. ");
			            }
			            EventProcessorActions.deletedEventVS( moid );
			            break;
		   		case VSC:
		   			    TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), "Workload deleted.  workloadOID: " + moid, LOGGER);
		   			    if( logFinest ) { 
		   			    	LOGGER.log( Level.FINEST, CLASSNAME,	
		   			    			CLASSNAME+"."+"handleEvent()" + " Workload deleted event being handled. " );
		   			    }
		   			    EventProcessorActions.deletedEventVSC( dataMapping,
		   			                                            moid );
			   	  		break;
			   		case VSP:

			   	    			LOGGER.logp(Level.INFO, CLASSNAME, "handleEvent()", " Server system pool deleted event being handled. " );
			   		            EventProcessorActions.deletedEventVSP( dataMapping,
			   		                                                    moid );
			     		
			   		break;					
			    	
			    }
			    break;

		case PROP_CHANGE_EVENT:
			// Property changes go to a single action for every resource type, which receives the
			// event, the source, the object ID, the type and the synchronizer.
			EventProcessorActions.propertyChanged( dataMapping, 
					event, 
					source, 
					moid, 
					resourceType,
					dataSynchronizer );

			break;
		default: 
			if( logFinest ) {
				LOGGER.log( Level.FINEST, CLASSNAME,
						CLASSNAME+"."+"handleEvent()" + "\n" +
						" Ignoring Unknown event type. " );
			}
			break;
		}
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting( CLASSNAME, "handleEvent()" );
		}
	}
	/**
	 * This routine puts the data into the table.
	 * 
	 * @param element
	 *            event processor whose event is recorded
	 */
	public synchronized static   void putInTable( EventProcessor element) {
		// The method is static and synchronized, so it locks EventProcessor.class, the same
		// monitor propertyChanged takes through CLASS; recording and resizing therefore never
		// interleave.
		try { 
		 if (initializeHistoryTable)  {
		 		// A null or non-Integer value throws here. The outer catch then drops this entry
		 		// silently, and the flag stays true so the read is retried.
		 		int dsHistoryTableSize   = (Integer) ConfigurationProperties.getProperty("lrtm.datasync.history.size");	
				if (dsHistoryTableSize != elementTableSize ) {
	      			elementTableSize = dsHistoryTableSize;
	    			// The table is still empty at this point, because recording only happens after
	    			// this block succeeds, so replacing it loses nothing.
	    			elementHashTable = new Hashtable<Integer,HistoryElement>(elementTableSize);
		 		}			
		 		initializeHistoryTable = false;	
		 }
         // Registration happens once, on the first call that gets past the size read, so later
         // size changes reach propertyChanged.
         if (eventProcessor == null) {
         	eventProcessor = new EventProcessor(null);
         	ConfigurationProperties.registerPropertyChangeListener(eventProcessor, "lrtm.datasync.history.size");
         }  
  
        
        if (element.eventForRecovery) {
        	try {
        		// Recovery entries share the rolling key and the table with ordinary events, so
        		// both kinds appear together in one history.
        		key++;
        		if (key > elementTableSize)   {
        			key = 0;	
        		}
        		// Recovery entries store the event ID as their ID, the type RECOVERY and the HOST
        		// resource type, keeping the caller's property text as details.
        		HistoryElement historyElement =
        			new HistoryElement(Long.valueOf(element.eventId).toString(), "RECOVERY",
        							   DataSynchronizer.ENUM_ME_Type.HOST.toString(),
        							   element.time, element.propertyInfo);
        		Integer keyInteger = key;
        		elementHashTable.put(keyInteger, historyElement);
        		return;
        	} catch (Exception sev) {
        		// Only recovery entries log a failure; any other failure in this method is
        		// swallowed by the outer catch.
        		ErrorLog.logSevereMessage(" exception:          ".trim() + sev.toString(), sev, LOGGER);
        		return;
        	}	
        }	
		

        long id = element.moid;
        String eventId = "unknown";
        if( id != -1 ) {
        	Long longId = id;
        	eventId = longId.toString();
        } 
        // Processors without an event, such as the listener instance, record nothing.
        if (element.event == null) {
        	return;
        }	
        ManageableElementEvent.EventType eventtype = element.event.getEventType();
        String eventType = eventtype.toString();
        String resourceType = element.resourceType.toString();
        String[] changedProperties = null;
        String propertyInfo = null;
        // Only property changes carry details: the names are joined with two trailing spaces, so
        // names a and b give "a  b  ". At FINEST level each name is also followed by its current
        // value, for example "a  (5)  ".
        if("PROP_CHANGE_EVENT".equals( eventType ) ) { 
        	changedProperties = element.event.getChangedPropertyNames();
        	if( changedProperties != null ) {
        		propertyInfo = "";
        		for( String property : changedProperties ) {
        			propertyInfo = propertyInfo + property + "  ";
        			
    				if (LOGGER.isLoggable(Level.FINEST)) {
    					// A failed value lookup is ignored, leaving just the name for that
    					// property.
    					try {
    			        	Locale US = BaseConstants.BASE_LOCALE;
    						IManageableElement me = (IManageableElement)element.event.getSource();
    						if( me != null ) {
    							Property sourceProperty = me.getProperty( property, US );
    							if( sourceProperty != null ) {
    								propertyInfo = propertyInfo + "(" + sourceProperty.getValueObject() + ")" + "  ";
    							}
    						}
    					} catch( Exception e ) {
    						;
    					}
    				}
     			}	
       		}	
        }
        // Keys run from 1 up to elementTableSize and then wrap to 0. With a size of 100, the 101st
        // entry takes key 0 and the 102nd overwrites key 1, so the table keeps the latest 101
        // entries.
        key++;
        if (key > elementTableSize)   {
        	key = 0;	
        }
        HistoryElement historyElement =
        	new HistoryElement(eventId, eventType, resourceType,
        			           element.time, propertyInfo);
        Integer keyInteger = key;
        elementHashTable.put(keyInteger, historyElement);
      } catch (Exception sev) {
      }	
	}

	/**
	 * Builds the DataSync section of the diagnostic report as text: a header with the configured
	 * maximum size, then one padded row per history entry ordered by time, or a note when the
	 * table is empty. Exceptions inside the try, including a missing or non-Integer size property,
	 * are written into the text with their stack trace instead of being thrown.
	 */
	public static String dumpToDiagnosticReport(DiagnosticObject diagObject)
	throws LocalEnsembleException {
		if( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() ) {
			LOGGER.entering(CLASSNAME, "dumpToDiagnosticReport()" );
		}
		String stackTrace;
		StringBuffer sb = new StringBuffer(10000);
		LinkedList<HistoryElement> elementListInOrder = new LinkedList<HistoryElement>();  
		try {
			// The maximum shown comes from configuration, not from elementTableSize.
			int dsHistoryTableSize = (Integer)ConfigurationProperties.getProperty("lrtm.datasync.history.size");	
			sb.append( "\n" );
			sb.append( "\n" );
			sb.append( " DataSync Dispatched Elements    ");
			sb.append( "\n" );
			sb.append( " ----------------------------    ");
			sb.append( "\n" );
			sb.append( "   " );
			sb.append( "This section shows MEP listener information for:  MEP created, deleted, property changed.    ");
			sb.append( "\n" );
			sb.append( "   " );
			sb.append( "Maximum size of table: " );
			sb.append( dsHistoryTableSize );
			// Marks the DataSync section as written in the diagnostic object before any rows are
			// added.
			diagObject.written[DataObject.FFDCControls.NoFormatDataSyncInfo.ordinal()] = true;
			if( !(elementHashTable.isEmpty()) ) {
     	  	    sb.append( "\n" );
     	  	    sb.append( "   " );
				// Column widths 22, 21, 20, 14 and 40 are repeated for the dash line and for every
				// row so that the columns line up.
				sb.append( BaseUtils.padRight( "Time ", 22 ) );
				sb.append( BaseUtils.padRight( "EventOID ", 21 ) );
				sb.append( BaseUtils.padRight( "EventType ", 20 ) );
				sb.append( BaseUtils.padRight( "EventResource ", 14 ) );
				sb.append( BaseUtils.padRight( "Details ", 40 ) );

	     	  	sb.append( "\n" );
	     	  	sb.append( "   " );
				sb.append( BaseUtils.padRight( "---- ", 22 ) );
				sb.append( BaseUtils.padRight( "-------- ", 21 ) );
				sb.append( BaseUtils.padRight( "--------- ", 20 ) );
				sb.append( BaseUtils.padRight( "------------- ", 14 ) );
				sb.append( BaseUtils.padRight( "------- ", 40 ) );
     	  	
				// Hashtable enumeration does not follow insertion order and the keys wrap, so the
				// entries are sorted by time with an insertion sort.
				Enumeration<HistoryElement> elements = elementHashTable.elements();
				while(elements.hasMoreElements())	{
					HistoryElement currentElement = elements.nextElement();
					
					if (elementListInOrder.isEmpty()) {
						elementListInOrder.add(currentElement);
					}
					else	{
						// Insert after the last entry whose time is not later than this one,
						// keeping the list ordered by time.
						boolean added = false;
						// Worked example with times enumerated as 30, 10, 20: the list starts as
						// [30]. Then 10 is earlier than every entry, so addFirst gives [10, 30].
						// Then 20 lands after 10, giving [10, 20, 30]. An equal time is placed
						// after the existing entry.
						for (int x = elementListInOrder.size()-1; x > -1; x--)	{
							HistoryElement elementToCheck = elementListInOrder.get(x);
							if (currentElement.time >= elementToCheck.time )	{
								elementListInOrder.add((x+1), currentElement);
								added = true;
								break;
							}
						}
						if (! added)	{
							elementListInOrder.addFirst(currentElement);
						}
					}
				}	
				
				for( HistoryElement element : elementListInOrder )
				{
		     	  		Long startLongTime = element.time;
						// Time is shown as abbreviated month, day.year and a 24-hour clock, in the
						// default locale and time zone.
						SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
						Date resultValue = new Date(startLongTime);
						String time = sdf.format(resultValue);	  		
	     	  		
		     	  		String details = " ";
		     	  		// Null details, as stored for events other than property changes, print as
		     	  		// a blank.
		     	  		if (element.propertyInfo != null ) {
		     	  			details = element.propertyInfo;
		     	  		}	
		     	  		sb.append( "\n" );
		     	  		sb.append( "   " );
		     	  		sb.append( BaseUtils.padRight( time, 22 ) );
		     	  		sb.append( BaseUtils.padRight( element.eventId, 21 ) );
		     	  		sb.append( BaseUtils.padRight( element.eventType, 20 ) );
		     	  		sb.append( BaseUtils.padRight( element.resourceType, 14 ) ); 
		     	  		sb.append( BaseUtils.padRight( details, 40 ) );
				}
			}	
            else
            {
                     sb.append( "\n" );
                     sb.append( "  " );
                     sb.append(" No dispatched elements. ");
            }
		} catch( Exception e ) {
			if( LOGGER.isLoggable( Level.FINEST) && DiagnosticManager.isLoggable() ) {
				LOGGER.log( Level.FINEST,
				CLASS+"."+"dumpToDiagnosticReport()" + "\n" +
				" exception:          " + e, e);
			}
			stackTrace = BaseUtils.getStackTrace( e, 0 );
            sb.append( "\n" );
            sb.append( "  " );
            sb.append( " exception:          ".trim() );
            sb.append( e );
            sb.append( "\n" );
            sb.append( "   " );
            sb.append( " stackTrace:         ".trim() );
            sb.append( stackTrace );
        }
		if( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() ) {
			LOGGER.exiting( CLASSNAME, "dumpToDiagnosticReport()" );
		}
		return sb.toString();
	}

	/**
	 * Builds integrated trace objects from the dispatched history elements.
	 * @throws LocalEnsembleException 
	 */
	public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(
			DiagnosticObject diagObject) throws LocalEnsembleException {
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering( CLASSNAME, "createIntegratedTraceObject()", new Object[] {  } );
		}	
		LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject>();
		try {
			Enumeration<HistoryElement> elements = elementHashTable.elements();
		    while(elements.hasMoreElements())	{
		    	HistoryElement currentElement = elements.nextElement();
		 		IntegratedTraceObject itObject = new IntegratedTraceObject();
		 		itObject.traceObjectID = currentElement.eventId;
		 		itObject.traceType = "DataSyncTrace";
		 		Long startLongTime = currentElement.time;
		        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
		        Date resultValue = new Date(startLongTime);
		        String startTime = sdf.format(resultValue);
		        itObject.traceTime = startLongTime;
		        itObject.sTraceTime = startTime;
		        itObject.traceData = BaseUtils.padRight("EventType " + currentElement.eventType, 25) +
		        		             " ResourceType: " + currentElement.resourceType;
		        // Placement within the list is left to IntegratedTrace.addInObjects.
		        IntegratedTrace.addInObjects(elementList, itObject);
		    }
		} catch( Exception e ) {
			if( LOGGER.isLoggable( Level.FINEST) ) {
				LOGGER.log( Level.FINEST,
				CLASS+"."+"createIntegratedTraceObject()" + "\n" +
				" exception:          " + e, e);
			}
			String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
	    	DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, 
	    			                                "WARNING",Level.WARNING);
		}
		// Marks the first and last objects of the list. With a single entry both are the same
		// object, so the last marker overwrites the first.
		if (!(elementList.isEmpty())) {
			IntegratedTraceObject firstElement = elementList.getFirst();
			if (firstElement != null) {	
		 		firstElement.status = "FstDataSyncTrc";
			}
			IntegratedTraceObject lastElement = elementList.getLast();
			if (lastElement != null) {
				lastElement.status = "LstDataSyncTrc";
			}	
		 		
		}	
		if( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting( CLASSNAME, "createIntegratedTraceObject()" );
		}
		return elementList;
	}

	/**
	 * These setters fill fields that run otherwise derives from the event. run overwrites them, so
	 * they matter only when putInTable or handleEvent is called without run.
	 */
	public void setMoid(long moid) {
		this.moid = moid;
	}

	public void setSource(IManageableElement me) {
		source = me;
	}

	public void setResourceType(DataSynchronizer.ENUM_ME_Type type) {
		resourceType = type;
	}
	
	@Override
	public void propertyChanged( String property, String value ) {
		boolean logFiner = LOGGER.isLoggable( Level.FINER );
		if( logFiner ) {
			LOGGER.entering( CLASSNAME, "propertyChanged()", 
					new Object[] {
					new StringBuilder().append("\n property:           ").append( property ).toString(),
					new StringBuilder().append("\n value:              ").append( value ).toString()
			});
		}
		if("lrtm.datasync.history.size".equals(property)) {   
		  // Locks EventProcessor.class, the same monitor as the static synchronized putInTable, so
		  // no entry is recorded into a table while it is being replaced.
		  synchronized (CLASS) {
			int historyTableSize   = (Integer) ConfigurationProperties.getProperty("lrtm.datasync.history.size");	
	        if ( historyTableSize != elementTableSize ) {
	        	// Shrinking discards the whole history, since old keys may exceed the new bound,
	        	// while growing keeps the table and only raises the wrap limit. For example, going
	        	// from 100 to 50 starts an empty table, and going from 100 to 200 keeps every
	        	// entry.
	        	if (historyTableSize < elementTableSize ) {
            		// Math.max keeps a negative setting from making the Hashtable constructor
            		// throw.
            		elementHashTable = new Hashtable<Integer,HistoryElement>(Math.max(historyTableSize, 0));
	        	}		
	        	elementTableSize = historyTableSize;	
	        }   
		  }
		}
		if( logFiner ) {
			LOGGER.exiting( CLASSNAME, "propertyChanged()" );
		}
	}
}
