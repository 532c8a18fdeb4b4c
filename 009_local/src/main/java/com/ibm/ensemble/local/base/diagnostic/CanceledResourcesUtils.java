/*
 * Keeps a bounded, process-wide history of reservation-cancel events and renders it in two ways.
 * buildReserveResourcesObject captures one event from a job context as a DataObject: time, level
 * ALL or VS, job ID, plan ID, thread, affected VE IDs and a short caller name. It hands that
 * object to putInTable, which stores it under a rolling integer key in the static reserveResources
 * table. dumpToDiagnosticReport sorts the stored entries by capture time and prints them as a
 * fixed-width table. createIntegratedTraceObject turns each entry into an RRTrace row for the
 * integrated trace list. All of these methods share the static table and key, and only putInTable
 * is synchronized.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.DataProperty;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.icu.text.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CanceledResourcesUtils
{
	private static final String	COPYRIGHT						= "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final Logger	LOGGER							= Logger.getLogger( "com.ibm.ensemble.local.base" );
	private static final String	CLASS							= CanceledResourcesUtils.class.getName();
	/**
	 * Last key handed out by putInTable; it starts at 0, so the first stored entry gets key 1.
	 */
	private static int			key								= 0;

	/** Table to hold initial system state information. */

	private static int			reserveResourcesTableSize	= 100;
	private static Hashtable<Integer, DataObject> reserveResources = new Hashtable<Integer, DataObject>();
	/**
	 * Cleared once putInTable has read the configured size; until that read succeeds, each call
	 * tries again.
	 */
	private static boolean		initializeHistoryTable			= true;

	/**
	 * buildReserveResourcesObject - a routine to build the reserve resources
	 * object.
	 *
	 * @param jobContext
	 * @param boolean
	 *            cancelAll. Whether caller is cancelAll.
	 * @param callerInformation
	 *            . Information about caller.
	 *
	 * @throws Exception
	 */

	@SuppressWarnings("unchecked")
	public static void buildReserveResourcesObject( IJobContext jobContext, boolean cancelAll,
			String callerInformation ) throws Exception
	{
		PlanComputationResult pcr = null;
		Plan plan = null;
		// Stays a single space when no plan is found, as for cancelAll callers; the dump only
		// substitutes "none" for null, so such rows show a blank plan ID.
		String planId = " ";
		try
		{
			IJob job = jobContext.getJob();

			long jobId = job.getId();
			String startTime = "unknown";
			String vsString = " ";

			String level = "ALL";
			// The raw millisecond string is stored for sorting and for trace times, while the
			// formatted startTime is what the report prints.
			Long longTime = System.currentTimeMillis();
			String time = longTime.toString();
			Long timeStampValue = longTime;
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis( timeStampValue );
			Date date = calendar.getTime();
			startTime = DateFormat.getDateTimeInstance().format( date );

			String threadName = Thread.currentThread().getName();

			String callerId = " ";
			if( callerInformation != null )
			{
				try
				{
					// Keeps the last two dot-separated parts, so "a.b.Cls.method" becomes
					// "Cls.method". Input without a dot throws ArrayIndexOutOfBoundsException,
					// which is swallowed and leaves callerId as a single space.
					String[] splitNaming = callerInformation.split( "\\." );
					callerId = splitNaming[splitNaming.length - 2] + "." + splitNaming[splitNaming.length - 1];
				}
				catch( Exception e )
				{

				}
			}

			// Only job-level cancels collect plan details; a cancelAll entry records level ALL
			// with a blank plan ID and a blank VS list.
			if( !cancelAll )
			{
				level = "VS"; /* caller is not cancelAll() - must be VS level */

				PlanResult planResult = (PlanResult) job.getProperty( IJob.Property.PLAN_COMPUTATION_RESULT_ID );
				// Hunt for potentially different causes of plan not having
				// been composed

				if( planResult != null )
				{
					// If the computation result exists but holds no plan, plan stays null and the
					// entry is recorded without plan details.
					pcr = planResult.getPlanComputationResult();
					if( pcr != null )
						plan = pcr.getPlan();

					/*
					 * Handle case where out of the gate the plan was formed
					 * (e.g., only soft requirements violated). In this case the
					 * AVSM planner has tossed the plan in an exception.
					 */
					else if( planResult.isSoftViolationOnly() )
					{
						InvalidPlacementException ipe = planResult.getInvalidPlacementException();
						if( ipe != null )
							plan = ipe.getPlan();
					}
				}

				if( plan != null )
				{
					planId = plan.getPlanId();

					// Each operation's VEID value is appended with a trailing space, so IDs 12 and
					// 34 give " 12 34 "; null operations and operations without that parameter are
					// skipped.
					Set<Operation> operationSet = plan.getOperations();
					for( Operation operation : operationSet )
					{
						if( operation != null )
						{
							Parameter veId = operation.getParam( ParamNames.VEID_PARAM );
							if( veId != null )
								vsString = vsString + veId.getValue().toString() + " ";
						}
					}
				}

			}

			// Keys mix symbolic names and padded label strings. The readers below look values up
			// by these exact strings, so a change to a key must be made in all three methods.
			DataObject dataObject = new DataObject( new DataProperty( "TIMESTAMP_KEY", startTime ),
					new DataProperty( " time:               ", time ), new DataProperty( "LEVEL_KEY", level ),
					new DataProperty( "JOB_ID_KEY", Long.toString( jobId ) ),
					new DataProperty( " planId:             ", planId ),
					new DataProperty( " threadName:         ", threadName ),
					new DataProperty( " vsList:             ", vsString ),
					new DataProperty( "CALLER_ID_KEY", callerId ) );
			CanceledResourcesUtils.putInTable( dataObject );

		}
		catch( Exception e )
		{
			// Failures are logged and not rethrown, so this method does not propagate them despite
			// its throws clause.
			String stackTrace = BaseUtils.getStackTrace( e, 0 );

			if( LOGGER.isLoggable( Level.SEVERE ) )
				ErrorLog.logSevereMessage( " exception:          ".trim() + e + "  " + " stackTrace:         ".trim() + stackTrace, e,LOGGER );
		}

	}

	/**
	 * dumpToDiagnosticReport - a routine to print the reserve resources data
	 * into the diagnostic report
	 */

	@SuppressWarnings("unchecked")
	public static String dumpToDiagnosticReport()
	{
		if( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() )
			LOGGER.entering( CLASS, "dumpToDiagnosticReport()" );

		StringBuffer sb = new StringBuffer( 2000 );
		// Holds sort keys of the form "<millis>#<tableKey>START", such as "5000#7START", kept in
		// ascending time order.
		LinkedList<String> elementList = new LinkedList<String>();
		Enumeration keys = reserveResources.keys();
		boolean writeHeader = true;
		boolean writeHeader2 = true;

		try
		{
			/* Sort list by time of entry, oldest at the top of the list */

			while( keys.hasMoreElements() ){

				Integer elementKey = (Integer) keys.nextElement();
				DataObject dObject = reserveResources.get( elementKey );

				if( dObject == null )
					continue;

				String currentTime = (String) dObject.getProperty( " time:               " );
				Long startLongTime = Long.valueOf(currentTime);
				String stringKey = elementKey.toString();
				if( elementList.isEmpty() )
				{
					String element = startLongTime.toString() + "#" + stringKey + "START";
					elementList.add( element );
				}
				else
				{
					boolean added = false;
					// Insertion sort from the tail: the new entry goes after the first element
					// with an earlier time, or before one with an equal time, and to the front if
					// every element is later. For example, with times [10, 30], a new 20 fails
					// against 30, beats 10 and is inserted at index 1, giving [10, 20, 30].
					for( int x = elementList.size() - 1; x > -1; x-- )
					{
						String element = elementList.get( x );
						int index = element.indexOf( "#" );
						String stringElementTime = element.substring( 0, index );
						Long elementTime = Long.valueOf(stringElementTime);
						if( startLongTime > elementTime.longValue() )
						{
							elementList.add( x + 1, startLongTime.toString() + "#" + stringKey + "START" );
							added = true;
							break;
						}

						/* Same time as this item: insert it ahead of the item. */

						if( startLongTime == elementTime.longValue() )
						{
							elementList.add( x, startLongTime.toString() + "#" + stringKey + "START" );
							added = true;
							break;
						}
					}
					if( !added )
						elementList.addFirst( startLongTime.toString() + "#" + stringKey + "START" );
				}

			}

			for( String element : elementList )
			{
				String stringKey = null;
				// Recovers the table key between "#" and "START", so "5000#7START" yields "7".
				if( element.indexOf( "START" ) != -1 )
				{
					int index = element.indexOf( "#" );
					int index2 = element.indexOf( "START" );
					stringKey = element.substring( index + 1, index2 );
				}
				if( stringKey == null )
					continue;
				Integer key = Integer.valueOf(stringKey);
				// Read from the table again, so an entry overwritten after the sort shows its new
				// contents, and a removed one is skipped.
				DataObject dObject = reserveResources.get( key );

				if( dObject == null )
					continue;

				// Headers are written only once a stored entry is found, so an empty table yields
				// an empty string.
				if( writeHeader )
				{
					sb.append( "\n" );
					sb.append( "\n" );
					sb.append( " Cancel Reservation History " );
					sb.append( "\n" );
					sb.append( " -------------------------- " );
					sb.append( "\n" );
					sb.append( "   " );
					sb.append( "Maximum size of table: " );
					// Prints the wrap size; the table can hold one more entry than this, because
					// keys run from 0 up to this value.
					sb.append( reserveResourcesTableSize );
					writeHeader = false;
				}

				if( writeHeader2 )
				{
					sb.append( "\n" );
					sb.append( "   " );
					sb
							.append( "Level specifies ALL (cancel all reservations) or VS (VS ID affected by specific job)." );
					sb.append( "\n" );
					sb.append( "   " );
					sb.append( BaseUtils.padRight( "|Time ", 25 ) + BaseUtils.padRight( "|Level ", 8 )
							+ BaseUtils.padRight( "|JobId ", 22 ) + BaseUtils.padRight( "|PlanId ", 30 )
							+ BaseUtils.padRight( "|Caller ", 50 ) + BaseUtils.padRight( "|vsList ", 100 ) );
					sb.append( "\n" );
					sb.append( "   " );
					sb.append( BaseUtils.padRight( "|---- ", 25 ) + BaseUtils.padRight( "|----- ", 8 )
							+ BaseUtils.padRight( "|----- ", 22 ) + BaseUtils.padRight( "|------ ", 30 )
							+ BaseUtils.padRight( "|------ ", 50 ) + BaseUtils.padRight( "|------ ", 100 ) );
					writeHeader2 = false;
				}

				String time = (String) dObject.getProperty( "TIMESTAMP_KEY" );
				String level = (String) dObject.getProperty( "LEVEL_KEY" );
				String jobId = (String) dObject.getProperty( "JOB_ID_KEY" );
				String planId = (String) dObject.getProperty( " planId:             " );
				String vsList = (String) dObject.getProperty( " vsList:             " );

				if( planId == null )
					planId = "none";

				String caller = (String) dObject.getProperty( "CALLER_ID_KEY" );
				if( caller == null )
					caller = "unknown";

				sb.append( "\n" );
				sb.append( "   " );
				sb.append( BaseUtils.padRight( "|" + time, 25 ) );
				sb.append( BaseUtils.padRight( "|" + level, 8 ) );
				sb.append( BaseUtils.padRight( "|" + jobId, 22 ) );
				sb.append( BaseUtils.padRight( "|" + planId, 30 ) );
				sb.append( BaseUtils.padRight( "|" + caller, 50 ) );
				sb.append( BaseUtils.padRight( "|" + vsList, 100 ) );
			}
		}
		catch( Exception e )
		{
			// A failure such as a non-numeric time string stops the dump, but the rows already
			// appended are still returned.
			if( LOGGER.isLoggable( Level.SEVERE ) ){
				String stackTrace = BaseUtils.getStackTrace( e, 0 );
				ErrorLog.logSevereMessage(" exception:          ".trim() + e + "  " + " stackTrace:         ".trim() + stackTrace, e,LOGGER );
			}
		}

		if( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() )
			LOGGER.exiting( CLASS, "dumpToDiagnosticReport()" );

		return sb.toString();
	}

	/**
	 * putInTable - a routine to put a DataObject into the hashtable. If the
	 * table is already full, pointer into hashtable just wraps around.
	 *
	 * @param DataObject
	 *            dObject
	 *
	 * @returns the key the object was stored under
	 */

	public static synchronized Integer putInTable( DataObject dObject )
	{
		Integer keyInteger = 0;
		try
		{
			// Reads the configured size once. A size that differs from the current one replaces
			// the table, which discards any entries stored before.
			if( initializeHistoryTable )
			{
				// A missing or non-Integer property throws here and the empty catch swallows it:
				// the key is not advanced, the entry is not stored and 0 is returned.
				int historyTableSize = ((Integer) ConfigurationProperties.getProperty( "lrtm.reserve.resources.history.size" )).intValue();

				if( historyTableSize != reserveResourcesTableSize )
				{
					reserveResourcesTableSize = historyTableSize;
					reserveResources = new Hashtable<Integer, DataObject>();
				}

				initializeHistoryTable = false;
			}

			// Increment, then wrap. With size 100 the keys go 1 to 100, then 0, then 1 again, so
			// each entry after the 101st replaces the oldest one.
			key++;
			if( key > reserveResourcesTableSize ) // wrap around
				key = 0;
			keyInteger = Integer.valueOf( key );

			reserveResources.put( keyInteger, dObject );

		}
		catch( Exception e )
		{

		}
		return keyInteger;
	}
	
	
	/**
	 * Add a new row to the RRTRaces part of the integrated trace table
	 * for each instance in the reserved resource table
	 * 
	 * @param diagObject
	 * 			An instance of Diagnostic Object		
	 * @throws LocalEnsembleException
	 */
	public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(DiagnosticObject diagObject)
	throws LocalEnsembleException
{
    if( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() ){
		LOGGER.entering(CLASS, "createIntegratedTraceObject()", new Object[] { });
	}	
	
	LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject>();
			
	// Access each instance in the reserved resource table
	
	DataObject dObject = null;
	Enumeration<Integer> keys = null;
	try
	{  
		// Enumerates in Hashtable order, not time order; IntegratedTrace.addInObjects places each
		// row rather than a plain append here.
		keys = reserveResources.keys();		
		while( keys.hasMoreElements() )
		{
			Integer key = keys.nextElement();
			dObject = reserveResources.get( key );	
			if (dObject != null)
			{
				IntegratedTraceObject itObject = new IntegratedTraceObject();
				itObject.traceType = "RRTrace";
			
				// The raw millisecond string becomes the numeric traceTime, and the formatted
				// timestamp goes to sTraceTime for display.
				Long longStartTimeStamp =  Long.valueOf((String)dObject.getProperty(" time:               ") ); 
		        String stringValue = (String)dObject.getProperty( "TIMESTAMP_KEY" ); 
		        itObject.sTraceTime = stringValue;			
				itObject.traceTime = longStartTimeStamp;
				
				String level	= (String)dObject.getProperty("LEVEL_KEY");
				String jobId	= (String)dObject.getProperty("JOB_ID_KEY"); 
				String planId	= (String)dObject.getProperty(" planId:             "); 
				String vsList	= (String)dObject.getProperty(" vsList:             ");
				
				// Status is set only when the level string equals "SEVERE". The ALL and VS levels
				// written by buildReserveResourcesObject leave it unset until the first/last
				// marking below.
				if (level != null && (level.equals(Level.SEVERE.toString())))
				{
					itObject.status = "Level." + level;
				}

				
				// Fixed widths 12, 31, 40 and 100 line the fields up across rows. A null plan ID
				// prints as "null" here, unlike the "none" used in the dump.
				itObject.traceData = BaseUtils.padRight("Level: " + level,12) +
								 BaseUtils.padRight("JobId: " + jobId,31) + 
								 BaseUtils.padRight("PlanId: " + planId,40) +
								 BaseUtils.padRight("VSList: " + vsList,100); 
				itObject.threadName = (String) dObject.getProperty(" threadName:         ");						
       			IntegratedTrace.addInObjects(elementList, itObject);
			}					
		}			
	}
	catch( Exception e )
	{		
		if( LOGGER.isLoggable( Level.FINEST ) && DiagnosticManager.isLoggable() )
			LOGGER.log( Level.FINEST, CLASS + "." + "createIntegratedTraceObject()" + "DATA_OBJECT" + dObject + "\n" + " exception:          " + e,e );
		
		// If an exception occurs, we still want the rest of Diagnostic Report to continue being generated.  
		// We will log a warning to signify to the user that the integrated trace is most likely missing some data.
		
		elementList = new LinkedList<IntegratedTraceObject>();
		String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
		DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
	}
	
	// Now change the status field for first and last element
	
	if (!elementList.isEmpty())
	{
		IntegratedTraceObject firstElement = elementList.getFirst();
		if (firstElement != null)
			firstElement.status = "FirstRRTrace";
		IntegratedTraceObject lastElement = elementList.getLast();
		if (lastElement != null)
			lastElement.status = "LastRRTrace";	
	}
	
    if( LOGGER.isLoggable( Level.FINER ) && DiagnosticManager.isLoggable() ){
		LOGGER.exiting(CLASS, "createIntegratedTraceObject()");
	}
	return elementList;	
	}

}
