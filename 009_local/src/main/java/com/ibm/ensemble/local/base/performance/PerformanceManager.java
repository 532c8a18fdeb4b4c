/*
 * Collects timestamped performance records in a static, size-bounded table and periodically
 * renders them as a text report. Callers store a PerformanceObject with putInTable, which tags it
 * with a rolling key, the thread name and an optional caller chain. A later record can name an
 * earlier one through PAIR_KEY, so dump can compute the elapsed time between them. A single lazily
 * created instance is also the TimerTask: establishMonitoring schedules it, run calls dump and
 * logs the result, and cancelTimer stops it and clears the singleton so getInstance builds a fresh
 * one. Configuration changes arrive through propertyChanged, and createIntegratedTraceObject feeds
 * the same table to the integrated trace view.
 */
package com.ibm.ensemble.local.base.performance;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationChange;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTrace;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTraceObject;
import com.ibm.icu.text.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extends TimerTask so the singleton itself is the scheduled job. A TimerTask that has been
 * cancelled cannot be scheduled again, so restarting relies on cancelTimer clearing the singleton
 * and getInstance building a new one.
 */
public class PerformanceManager extends TimerTask implements ConfigurationChange
{

	private final static String CLASS = PerformanceManager.class.getName();
	private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

	/**
	 * Created lazily by getInstance and set back to null by cancelTimer. establishMonitoring
	 * schedules this static reference, not necessarily the receiver.
	 */
	private static PerformanceManager performanceManager =  null;
	/**
	 * Last key handed out by putInTable, shared by all instances. It runs from 1 up to
	 * performanceTableSize and then wraps to 0, so with the default 400 there are 401 distinct
	 * keys, and a new record overwrites the one stored 401 calls earlier.
	 */
	private static int key = 0;
	/**
	 * Upper bound for keys in putInTable and initial capacity for new tables. establishMonitoring
	 * and propertyChanged replace it from configuration.
	 */
	private static int performanceTableSize = 400;
	/**
	 * Key-to-record store read by dump, getObjectInTable and createIntegratedTraceObject. Several
	 * methods replace the whole table instead of clearing it, which drops every stored record.
	 */
	private static Hashtable<Integer, PerformanceObject> performanceHashTable = new Hashtable<Integer, PerformanceObject>(performanceTableSize);
	/**
	 * When true, dump produces output even though no timer is active. Only setSimulationMode sets
	 * it.
	 */
	private static boolean simulation = false;

	// Interval in minutes between performance data dumps.
	private static transient int timerInterval = 60;
	/**
	 * Computed at class initialization from the default of 60 minutes, giving 60000 * 60 =
	 * 3,600,000 ms. establishMonitoring recomputes it only when the configured interval differs
	 * from 60.
	 */
	private static long TIME_OUT_INTERVAL  = ( 1000 * 60) * timerInterval;
	/**
	 * Per-instance flag, set after scheduling and cleared by cancelTimer. While it is false, dump
	 * returns null unless simulation mode is on.
	 */
	private transient boolean timerActive = false; 
	/**
	 * Each instance owns its Timer, so the fresh instance built after cancelTimer also gets a
	 * Timer that can still accept a schedule.
	 */
	private transient Timer timer = new Timer();

    /**
     * Creates the singleton on first use, or again after cancelTimer has cleared it, and registers
     * it for the three monitoring properties handled in propertyChanged. An existing instance is
     * returned without registering again.
     */
    public static PerformanceManager getInstance()
	{
		if(performanceManager == null)
		{
			performanceManager = new PerformanceManager();
			ConfigurationProperties.registerPropertyChangeListener(performanceManager,
				"lrtm.monitor.performance");
			ConfigurationProperties.registerPropertyChangeListener(performanceManager,
				"lrtm.monitor.performance.size");
			ConfigurationProperties.registerPropertyChangeListener(performanceManager,
				"lrtm.monitor.performance.optimize");
		}

		return performanceManager;
	}

	/**
	 * Loads the table size and interval from configuration and replaces the table. If this
	 * instance is not yet running, it schedules the singleton with the same initial delay and
	 * period. Any exception is logged as severe and leaves timerActive unchanged.
	 */
	public void establishMonitoring()
	{
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.entering(CLASS, "establishMonitoring()",
				new Object [] {
					"\n timeOutInterval:    " + TIME_OUT_INTERVAL
			}
		);

		try
		{
			// The configured size sets the static field used for key wrapping in putInTable and
			// the new table's initial capacity. Every call drops all recorded objects.
			performanceTableSize = ConfigurationProperties.getMonitorPerformanceSize();
			performanceHashTable = new Hashtable<Integer, PerformanceObject>(performanceTableSize);

			int performanceTimerInterval = ConfigurationProperties.getMonitorPerformanceInterval();

			// Example: a configured interval of 15 gives 60000 * 15 = 900,000 ms between dumps. A
			// configured 60 leaves both fields as they are, including any value set through
			// setTIME_OUT_INTERVAL.
			if(performanceTimerInterval != 60)
			{
				timerInterval = performanceTimerInterval;
				TIME_OUT_INTERVAL  = ( 1000 * 60) * timerInterval;
			}

			// The flag keeps a second call on the same instance from scheduling the task twice,
			// which Timer.schedule rejects with IllegalStateException. A changed interval
			// therefore takes effect only for a newly created instance.
			if (timerActive == false)
			{	
				if (LOGGER.isLoggable(Level.INFO) && DiagnosticManager.isLoggable())
					LOGGER.log(Level.INFO, CLASS + "." + "establishMonitoring()" +
						"\n" + 
						" Scheduling job timer. " +
						"\n" + 
						" timeOutInterval:    " + TIME_OUT_INTERVAL
					);

				// schedule the timer task for the initial period, and periodically
				// after that
				timer.schedule(performanceManager, TIME_OUT_INTERVAL, TIME_OUT_INTERVAL);
	
				timerActive = true;
			}
		}
		catch (Exception e)
		{
			// Log the error.
			if (LOGGER.isLoggable(Level.SEVERE))
				ErrorLog.logSevereMessage(
					" Could not establish timer. ".trim() + "  " + 
					" exception:          ".trim() + e, e, LOGGER);
		}
	
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.exiting(CLASS, "establishTimer()");    
	}


	/**
	 * Stops the timer through cancelTimer and logs any exception only at FINEST. The result stays
	 * false on every path, so it does not report whether cancelling succeeded.
	 */
	public boolean cleanUp()
	{
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.entering(CLASS, "cleanUp()");

		boolean result = false;

		try
		{
			cancelTimer();
		}
		catch (Exception e)
		{
			if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
			{
				LOGGER.log(Level.FINEST, CLASS + "." + "cleanUp()" +
					"\n" + 
					" exception:          " + e);
			}
		}

		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.exiting(CLASS, "cleanUp()",
				"\n result:             " + result				
			);
		
		return result;
	}


    /**
     * The method executed by the timer task.
     * The timer task executes periodically, as configured 
     * by TIME_OUT_INTERVAL.
     */
    public void run()
    {
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.entering(CLASS, "run()");

		String output = null;

		try
		{
			// Any dump failure, such as a record whose TIME_STAMP_KEY is not a number, cancels the
			// timer. No further periodic dumps then run until monitoring is established again.
			output = dump(null);
		}
		catch(Exception e)
		{
			if (LOGGER.isLoggable(Level.SEVERE))
				ErrorLog.logSevereMessage(
					" Timer problem. ".trim() + "  " + 
					" exception:          ".trim() + e, e, LOGGER);

			cancelTimer();
		}

		try
		{
			// Format output and write it.
			if (output == null)
				output = " No performance monitoring data. ";

			// The report is logged at SEVERE, so it appears whenever SEVERE is loggable, apart
			// from the FINER and DiagnosticManager gates used for tracing. Failures while logging
			// are swallowed.
			if (LOGGER.isLoggable(Level.SEVERE))
			LOGGER.log(Level.SEVERE, CLASS + "." + "run()" +
					output
				);
		}
		catch (Exception e)
		{
		}

		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.exiting(CLASS, "run()");   

    }

	//
	// This mechanism empties the hashtable.
	//
	public void clean()
	{
		// Only the table is replaced. This local size shadows the static one, so the key wrap
		// limit and the key counter keep their values and numbering continues from the last key.
		int performanceTableSize = ConfigurationProperties.getMonitorPerformanceSize();
		performanceHashTable = new Hashtable<Integer, PerformanceObject>(performanceTableSize);
	}


	/**
	 * Builds the report in two passes over a time-ordered list of keys: an optional raw dump of
	 * each record, then one formatted row per record. diagObject may be null. When it is non-null
	 * with enhanced trace views on, it adds a PairKey column and caller information, and it
	 * receives long-job warnings.
	 */
	public String dump(DiagnosticObject diagObject) 
	{
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.entering(CLASS, "dump()");

		// Returns null when no timer is running and simulation mode is off; run turns that into a
		// fixed message.
		if ((timerActive == false) && (simulation == false))
		{
			if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
				LOGGER.exiting(CLASS, "dump()" +
					"\n" + 
					"Performance Monitoring not active. "
				);

			return null;
		}

		// Entries have the form time#keySTART, such as 1500#7START. The time before '#' drives the
		// ordering, and the text between '#' and START is parsed back into the table key.
		LinkedList<String> elementList = new LinkedList<String>();

		// Insert new object in the sort link list, based on time.
		Enumeration<Integer> keys = performanceHashTable.keys();
		while (keys.hasMoreElements())
		{
			Integer key = keys.nextElement();
			PerformanceObject pObject = performanceHashTable.get(key);
			if(pObject != null)
			{
				String currentTime = (String)pObject.getProperty("TIME_STAMP_KEY");
				// A missing or non-numeric time stamp throws NumberFormatException here, which
				// ends the whole dump.
				Long startLongTime = Long.valueOf(currentTime);
				String stringKey = key.toString();
				if(elementList.isEmpty())
				{
					String element = startLongTime.toString() +
						"#" + stringKey + "START";
					elementList.add(element);
				}
				else
				{
					boolean added = false;
					// Insertion sort from the tail: the new entry goes right after the last entry
					// whose time is less than or equal to its own, so records with equal times
					// keep enumeration order. Example: with 100#1START and 300#2START, time 200
					// fails against 300, succeeds against 100 and is inserted at index 1.
					for(int x = elementList.size() - 1; x > -1; x--)
					{
						String element = elementList.get(x);
						int index = element.indexOf("#");
						String stringElementTime = element.substring(0, index);
						Long elementTime = Long.valueOf(stringElementTime);
						if(startLongTime > elementTime)
						{				
							elementList.add(x+1, startLongTime.toString() + 
								"#" + stringKey + "START");
							added = true;
							break;
						}
						else
						if(startLongTime.equals(elementTime))
						{
							elementList.add(x+1, startLongTime.toString() + 
								"#" + stringKey + "START");
							added = true;
							break;
						}
					}

					// No existing entry has a time at or below this one, so it is the earliest so
					// far.
					if(!added)
						elementList.addFirst(startLongTime.toString() + 
							"#" + stringKey + "START");

				} //if
			} //if

		} // while

		StringBuffer sb = new StringBuffer(30000);
		// Both passes share this flag, so the title block is written once. That happens in the raw
		// pass when it is enabled and finds a record, otherwise before the first formatted row.
		boolean writeHeader = true;

		//
		// If enable show each object input data
		//
		if (ConfigurationProperties.isMonitorPerformanceShowRawData())
		{
			for(String element : elementList)
			{
				String stringKey = null;

				if(element.indexOf("START") != -1)
				{
					int index = element.indexOf("#");
					int index2 = element.indexOf("START");
					stringKey = element.substring(index + 1, index2);
				}
				
				if(stringKey == null)
					continue;

				Integer key = Integer.valueOf(stringKey);
				PerformanceObject pObject = performanceHashTable.get(key);
				if(pObject != null)
				{
					if(writeHeader)
					{
						// Reads the size property directly and casts it to Integer, while the
						// second pass uses getMonitorPerformanceSize for the same heading.
						int pHistoryTableSize = (Integer)ConfigurationProperties.getProperty
							("lrtm.monitor.performance.size");

						sb.append("\n");
						sb.append("\n");
						sb.append(" Performance Trace Information ");
						sb.append("\n");
						sb.append(" ----------------------------- ");
						sb.append("\n");
						sb.append("   ");
						sb.append("Maximum size of table: " );
						sb.append(pHistoryTableSize);

						writeHeader = false;
					}

					sb.append(pObject.toString());
				}
			} // end for loop
		}
		//
		// output for each object, the time stamped output data
		//
		Calendar calendar = Calendar.getInstance();
		// Guards the column header and dash rows, which are written once before the first row.
		boolean writeHeader2 = true;
		for(String element : elementList)
		{
			String stringKey = null;

			if(element.indexOf("START") != -1)
			{
				int index = element.indexOf("#");
				int index2 = element.indexOf("START");
				stringKey = element.substring(index + 1, index2);
			}
			
			if(stringKey == null)
				continue;

			Integer key = Integer.valueOf(stringKey);
			PerformanceObject pObject = performanceHashTable.get(key);
			// A key whose record is no longer in the table produces no row.
			if(pObject != null)
			{
				if(writeHeader)
				{
					int pHistoryTableSize = ConfigurationProperties.getMonitorPerformanceSize();

					sb.append("\n");
					sb.append("\n");
					sb.append(" Performance Trace Information ");
					sb.append("\n");
					sb.append(" ----------------------------- ");
					sb.append("\n");
					sb.append("   ");
					sb.append("Maximum size of table: " );
					sb.append(pHistoryTableSize);

					writeHeader = false;
				}

				if(writeHeader2)
				{
					sb.append("\n");
					sb.append("   ");
					sb.append(PM_JOB_ID);
					sb.append(PM_ACTION);
					sb.append(PM_TIME);
					sb.append(PM_TASK);
					sb.append(PM_PHASE);

					// The PairKey heading and its dashes are added only for enhanced views,
					// matching the extra cell written in each row.
					if ((diagObject != null) && (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS == true))
					{
						sb.append(PM_PAIR_KEY);
					}

					sb.append(PM_ELAP_TIME);
					sb.append(PM_THREAD_NAME);
					sb.append(PM_DATA);

					sb.append("\n");
					sb.append("   ");
					sb.append(PM_DASH_5_22);
					sb.append(PM_DASH_6_25);
					sb.append(PM_DASH_4_25);
					sb.append(PM_DASH_4_35);
					sb.append(PM_DASH_5_32);

					if ((diagObject != null) && (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS == true))
					{
						sb.append(PM_DASH_7_10);
					}

					sb.append(PM_DASH_11_30);
					sb.append(PM_DASH_10_30);
					sb.append(PM_DASH_4_50);

					writeHeader2 = false;
				}

				String jobId = (String)pObject.getProperty("JOB_ID_KEY");
				String time = (String)pObject.getProperty("TIME_STAMP_KEY");
				// Stays 0 when the record has no time stamp. The elapsed time computed from it is
				// then negative for any positive start time and shows as no time.
				Long timeStampValue = 0L;
				if(time != null)
				{
					timeStampValue= Long.valueOf(time);
					calendar.setTimeInMillis(timeStampValue);
					Date date = calendar.getTime();
					 // Formats with the ICU default date-time style of the default locale. The raw
					 // value stays in timeStampValue for the elapsed-time arithmetic.
					 time = DateFormat.getDateTimeInstance().format(date);
				}

				String action = (String)pObject.getProperty("JOB_ACTIONKEY");
				String task = (String)pObject.getProperty("TASK_KEY");
				String phase = (String)pObject.getProperty("TASK_PHASE_KEY");
				String dKey = (String)pObject.getProperty("DATA_KEY");
				String cKey = (String)pObject.getProperty("CALLER_KEY");

				String eTime = null;
				// The Data cell shows No data, or the caller chain alone under enhanced views,
				// unless DATA_KEY holds text other than null.
				String oKey = "No data";

				if ((diagObject != null) && (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS == true))
				{
					oKey = "CallerKey:" + cKey;
				}

				if(dKey != null 
					&& (!"null".equals(dKey)))
				{
					String valueToShow = dKey.replace("\n", "");
					// Newlines are removed before the text is cut to 110 characters, the width of
					// the Data cell.
					if (valueToShow.length() > 110)
					{
						valueToShow = valueToShow.substring(0,110);
					}
					
					dKey = dKey.replace("\n", "");

					oKey = " Data: " + valueToShow;

					if ((diagObject != null) && (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS == true))
					{
						oKey = oKey + " " + "|" + " " + "CallerKey:" + cKey;
					}
				}
				
				// PAIR_KEY names the key of the matching start record. A record without one is
				// treated as a start record, and its own OBJECT_KEY is shown in the PairKey
				// column.
				String pKey = (String)pObject.getProperty("PAIR_KEY");

				if (pKey != null)
				{
					try
					{
						Integer intStartKey = Integer.valueOf(pKey);

						// Goes through getInstance, which builds a new instance if cancelTimer has
						// just cleared the singleton. Either way, the lookup reads the shared
						// static table.
						PerformanceObject pObject2 = PerformanceManager.getInstance().getObjectInTable(intStartKey);

						if(pObject2 != null)
						{
							String stringValue = (String)pObject2.getProperty("TIME_STAMP_KEY");
							Long longStartTimeStamp = Long.valueOf(stringValue);
							// Example: a start at 1,000,000 ms and this record at 4,725,450 ms
							// give 3,725,450 ms, which is 3725 seconds with a remainder of 450 and
							// prints as 3725 (sec) - 450 (milli). Because that is over 3600
							// seconds, it also writes the DRVMC0019 summary when phase and
							// diagObject are both non-null.
							long difference = timeStampValue - longStartTimeStamp;

							if(difference > 0)
							{
								long seconds = difference / 1000;


								if ((phase != null) && (diagObject != null))
								{
									if(seconds > 3600)
									{
										String summary = "DRVMC0019 "
											+ "Performance Manager identify a job that took longer than 1 hour. ";

										summary = summary + " JobID: " + jobId;
												
										DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.WARNING);
									}
								}

								// Get elapsed time.
								eTime = Long.valueOf(seconds).toString();

								// Now get the remainder milliseconds
								long residual = difference % 1000;
								eTime = eTime + " (sec)" + " - "  + 
									Long.valueOf(residual).toString() + " (milli)"; 

							}
							else
							{
								// A zero or negative difference prints as no time, including a
								// record stamped before its start record.
								eTime = "no time";
							}
						}
						else
						{
							// No record exists under the pair key, for example after the table was
							// replaced. Only this phase gets a placeholder; other phases leave
							// eTime null. Any parse failure in this block is swallowed and leaves
							// eTime as far as it got.
							if ("EndTimeProvidedByCaller".equals(phase))
								eTime = "SeeDataColumn";
						}
					}
					catch (Exception e)
					{
					}
				}
				else
				{
					// The object itself is the start object for this job action
					eTime = "-";
					pKey = (String)pObject.getProperty("OBJECT_KEY");
				}

				String tName  = (String)pObject.getProperty("THREAD_KEY");

				// Truncate the value to keep to a reasonable size.
				if ((tName != null) && (tName.length() > 28))
				{
					// Thread names are cut to 28 characters so that, with the leading bar, they
					// fit the 30-wide column.
					tName = tName.substring(0, 28);
				}
			
				// Each row starts on a new line with the same three-space indent as the header.
				// Cell widths match the PM_ header constants for the columns up to ThreadName.
				sb.append("\n");
				sb.append("   ");
				sb.append(BaseUtils.padRight("|" + jobId, 22));
				sb.append(BaseUtils.padRight("|" + action, 25));
				sb.append(BaseUtils.padRight("|" + time, 25));
				sb.append(BaseUtils.padRight("|" + task, 35));
				sb.append(BaseUtils.padRight("|" + phase, 32));

				if ((diagObject != null) && (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS == true))
				{
					sb.append(BaseUtils.padRight("|" + pKey, 10));
				}

				sb.append(BaseUtils.padRight("|" + eTime, 30));
				sb.append(BaseUtils.padRight("|" + tName, 30));
				sb.append(BaseUtils.padRight("|" + oKey, 110));
			}
		} // End for

		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.exiting(CLASS, "dump()");
		
		return sb.toString();
	}



	/**
	 * Converts every table record into an IntegratedTraceObject tagged PerfTrace and passes each
	 * to IntegratedTrace.addInObjects, which decides its place in the list. An exception stops the
	 * conversion, writes the DRVMC0010 summary to diagObject and keeps the records converted so
	 * far. The first and last elements are then marked FirstPerfTrace and LastPerfTrace; a single
	 * element gets both and ends as LastPerfTrace.
	 */
	public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(DiagnosticObject diagObject)
		throws LocalEnsembleException
	{	
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.entering(CLASS, "createIntegratedTraceObject()");

		LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject>();

		try
		{
			// Insert new object in the sort link list, based on time.
			Enumeration<Integer> keys = performanceHashTable.keys();
			while (keys.hasMoreElements())
			{
				Integer key = keys.nextElement();
				PerformanceObject pObject = performanceHashTable.get(key);
				if(pObject != null)
				{
					IntegratedTraceObject itObject = new IntegratedTraceObject();
					itObject.traceType = "PerfTrace";

					String stringValue = (String)pObject.getProperty("TIME_STAMP_KEY");
					Long longStartTimeStamp = Long.valueOf(stringValue);
					// Unlike dump, which uses the locale's default style, this uses a fixed
					// pattern: month abbreviation, day, a dot, year, then 24-hour time. traceTime
					// keeps the raw milliseconds.
					SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
					final Date resultValue = new Date(longStartTimeStamp);
					stringValue = sdf.format(resultValue);
					itObject.sTraceTime = stringValue;
					itObject.traceTime = longStartTimeStamp;

					String jobId = (String)pObject.getProperty("JOB_ID_KEY");
					itObject.traceJobId = jobId;

					String task = (String)pObject.getProperty("TASK_KEY");
					String phase = (String)pObject.getProperty("TASK_PHASE_KEY");

					// The task label is padded to 30 characters and the word Phase to 8, followed
					// by the phase value.
					itObject.traceData = BaseUtils.padRight(
						"Task " + task, 30) + BaseUtils.padRight("Phase", 8) + phase;
				
					itObject.threadName = (String)pObject.getProperty("THREAD_KEY");
				
					IntegratedTrace.addInObjects(elementList, itObject);

				} //if
			} // while
		}
		catch (Exception e)
		{
			if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
			{
				LOGGER.log(Level.FINEST, CLASS + "." + "createIntegratedTraceObject()" +
					"\n" + 
					" exception:          " + e, e);
			}

			String summary = "DRVMC0010 "
				+ "Diagnostic Report encountered a report failure.  Report data is incomplete. ";
			
			// Logs and writes the summary message.
			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
		}

		// Set the first and last.
		if (elementList.isEmpty() == false)
		{
			IntegratedTraceObject firstElement = elementList.getFirst();

			if(firstElement != null)
			{
				firstElement.status = "FirstPerfTrace";
			}

			IntegratedTraceObject lastElement = elementList.getLast();

			if(lastElement != null)
			{
				lastElement.status = "LastPerfTrace";
			}
		}

		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
			LOGGER.exiting(CLASS, "createIntegratedTraceObject()");
		
		return elementList;

	}


    /**
     * Returns null for a key that was never issued, was dropped when the table was replaced or
     * lies beyond the current wrap range.
     */
    public PerformanceObject getObjectInTable(Integer key) 
	{
		return performanceHashTable.get(key);
	}


    /**
     * Assigns the next rolling key and stamps the record with OBJECT_KEY, THREAD_KEY and
     * CALLER_KEY. It then stores the record and returns the key, which later records can use as
     * their PAIR_KEY. Example with size 400: after key 400 the next call yields 0, replacing
     * whatever record was stored under 0.
     */
    public synchronized Integer putInTable(PerformanceObject pObject) 
	{
		// The counter advances before the try block, so a failed store still uses up a key.
		key++;
		if(key > performanceTableSize)
			key = 0;

		// A missing enhanced-trace property counts as false. On any other exception nothing is
		// stored and 0 is returned.
		Integer keyInteger = 0;

		try
		{
			Boolean enhancedTrace = (Boolean)ConfigurationProperties.getProperty
				("lrtm.diagnostic.enhanced.trace.views");

			String outputValue = " ";

			// True - Write out additional stuff for tracing
			// False - Show exactly what we are writing out
			if (Boolean.TRUE.equals(enhancedTrace))
			{
				// With the usual frame layout, element 0 is getStackTrace, 1 is putInTable and 2
				// its direct caller, so 3 is one level above that caller. A shorter stack throws
				// ArrayIndexOutOfBoundsException, which the catch turns into a return of 0.
				StackTraceElement [] steElements = Thread.currentThread().getStackTrace();
				StackTraceElement ste = steElements[3];
				String sourceClass = ste.getClassName();
				String sourceMethod = ste.getMethodName();

				// Keeps only the simple class name. Without a dot, lastIndexOf gives -1 and the
				// whole name is kept.
				int index = sourceClass.lastIndexOf(".");
				sourceClass = sourceClass.substring(index + 1, sourceClass.length());
				outputValue = sourceClass + "." + sourceMethod;

				// Stacks deeper than 7 frames get frames 4 and 5 prepended, outermost first,
				// producing a chain such as A.x - B.y - C.z.
				if (steElements.length > 7)
				{
					StackTraceElement ste2 = steElements[4];
					String sourceClass2 = ste2.getClassName();
					String sourceMethod2 = ste2.getMethodName();

					index = sourceClass2.lastIndexOf(".");
					sourceClass2 = sourceClass2.substring(index + 1, sourceClass2.length());
					outputValue = sourceClass2 + "." + sourceMethod2 + " - " + outputValue;

					ste2 = steElements[5];
					sourceClass2 = ste2.getClassName();
					sourceMethod2 = ste2.getMethodName();

					index = sourceClass2.lastIndexOf(".");
					sourceClass2 = sourceClass2.substring(index + 1, sourceClass2.length());
					outputValue = sourceClass2 + "." + sourceMethod2 + " - " + outputValue;

					// For this caller the chain is extended by frame 6 as well.
					if (outputValue.contains("DataModelServiceImpl.getEnsembleInfo"))
					{

						ste2 = steElements[6];
						sourceClass2 = ste2.getClassName();
						sourceMethod2 = ste2.getMethodName();

						index = sourceClass2.lastIndexOf(".");
						sourceClass2 = sourceClass2.substring(index + 1, sourceClass2.length());
						outputValue = sourceClass2 + "." + sourceMethod2 + " - " + outputValue;

					}
				}
			}

			pObject.setProperty("OBJECT_KEY", Integer.toString(key));

			String threadName = Thread.currentThread().getName();
			pObject.setProperty("THREAD_KEY", threadName);

			pObject.setProperty("CALLER_KEY", outputValue);

			keyInteger = key;

			// Hashtable.put replaces any earlier record under the same key without notice.
			performanceHashTable.put(keyInteger, pObject);
		}
		catch (Exception e)
		{
			// ignore exception
		}
		return keyInteger;
	}



	/**
	 * Cancels this instance's Timer and the singleton task, clears the singleton and marks the
	 * timer inactive. A cancelled Timer cannot schedule again, so restarting depends on
	 * getInstance creating a new instance with its own Timer.
	 */
	public  void cancelTimer()
	{	
		if(timer != null)
		{	
			if (timer != null)
				timer.cancel();
			if (performanceManager != null)
				performanceManager.cancel();

			performanceManager = null;
			timerActive = false;
		}
	}


	/**
	 * @return Returns the tIME_OUT_INTERVAL.
	 */
	public long getTIME_OUT_INTERVAL() {
		// The value is in milliseconds, not minutes.
		return TIME_OUT_INTERVAL;
	}

	/**
	 * @param time_out_interval The tIME_OUT_INTERVAL to set.
	 */
	public void setTIME_OUT_INTERVAL(long time_out_interval) 
	{
		// Changes only the static value, so an already scheduled task keeps its period. The next
		// establishMonitoring overwrites it unless the configured interval is 60.
		TIME_OUT_INTERVAL = time_out_interval;
	}


	/**
	 * Reflects this instance only; an instance discarded by cancelTimer reports false.
	 */
	public boolean isTimerActive()
	{
		return timerActive;
	}

	//
	// Implementation of the ConfigurationChange interface
	// 
	public void propertyChanged(String property, String value)
	{
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "propertyChanged()",
				new Object [] {
				"\n property:           " + property,
				"\n value:              " + value
			}
		);


		// The value parameter is not used; each branch reads the current setting from
		// ConfigurationProperties. Monitoring is started or stopped only when the setting and the
		// timer state disagree, so repeated notifications change nothing.
		if ("lrtm.monitor.performance".equals(property))
		{

			if ( ConfigurationProperties.isMonitorPerformance() && !isTimerActive() ) 
			{
				PerformanceManager.getInstance().establishMonitoring();
			} 
			else
			if ( !ConfigurationProperties.isMonitorPerformance() && isTimerActive() ) 
			{
				PerformanceManager.getInstance().cleanUp();
			}
		}
		else 
		if ("lrtm.monitor.performance.size".equals(property))
		{
			// Check to see if the point of resetting the table can be made
			int historyTableSize = (Integer) ConfigurationProperties.getProperty(
									"lrtm.monitor.performance.size");

			// Shrinking replaces the table, dropping all records, and logs the new size. Growing
			// only raises the key wrap limit and keeps existing records. Example: going from 400
			// to 200 empties the table, while going from 400 to 800 lets keys run up to 800.
			if (historyTableSize != PerformanceManager.performanceTableSize )
			{
				int oldSize = PerformanceManager.performanceTableSize;
				PerformanceManager.performanceTableSize = historyTableSize;

				if (PerformanceManager.performanceTableSize < oldSize)
				{
					performanceHashTable = new Hashtable<Integer, PerformanceObject>(performanceTableSize);

					ErrorLogger.logMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(),
						"LRTM performance monitoring table has been resized smaller. "
						+ " New size: " +  performanceTableSize,
						null, LOGGER, Level.INFO, "PerformanceMonitor",
						"PerformanceMonitor", "propertyChanged", 0, false);
				}
			}
		}
		else 
		if ("lrtm.monitor.performance.optimize".equals(property))
		{
			// The property is cast and unboxed, so it must be a Boolean. Its value passes straight
			// to DiagnosticManager.optimizeForPerformance.
			Boolean pOptimize = (Boolean) ConfigurationProperties.getProperty(
									"lrtm.monitor.performance.optimize");
			if ( pOptimize.booleanValue() == true)
			{
				DiagnosticManager.optimizeForPerformance(true);
			}
			else
			{
				DiagnosticManager.optimizeForPerformance(false);
			}

		}

		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "propertyChanged()");
	}

	// Turn on / off simulation mode, which allows dumping data without an
	// active timer.  Useful for simulations of the monitoring capability. 
	public static void setSimulationMode(boolean value)
	{
		if (LOGGER.isLoggable(Level.INFO) && DiagnosticManager.isLoggable())
			LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" +
			"\n" + 
			" value:              " + value
			);

		simulation = value;
	}

	/**
	 * Column headings for dump, each padded by BaseUtils.padRight to the width that dump uses for
	 * that column's cells.
	 */
	private static final String PM_JOB_ID = BaseUtils.padRight("|JobId ", 22);
	private static final String PM_ACTION = BaseUtils.padRight("|Action ", 25);
	private static final String PM_TIME = BaseUtils.padRight("|Time ", 25);
	private static final String PM_TASK = BaseUtils.padRight("|Task ", 35);
	private static final String PM_PHASE = BaseUtils.padRight("|Phase ", 32);
	private static final String PM_PAIR_KEY = BaseUtils.padRight("|PairKey ", 10);
	private static final String PM_ELAP_TIME = BaseUtils.padRight("|ElapsedTime (sec/milli) ", 30);
	private static final String PM_THREAD_NAME = BaseUtils.padRight("|ThreadName ", 30);
	private static final String PM_DATA = BaseUtils.padRight("|Data ", 50);
	/**
	 * Dash rows drawn under the headings. The name gives the dash count and column width; for
	 * example, PM_DASH_5_22 is five dashes in a 22-wide cell.
	 */
	private static final String PM_DASH_5_22 = BaseUtils.padRight("|----- ", 22);
	private static final String PM_DASH_6_25 = BaseUtils.padRight("|------ ", 25);
	private static final String PM_DASH_4_25 = BaseUtils.padRight("|---- ", 25);
	private static final String PM_DASH_4_35 = BaseUtils.padRight("|---- ", 35);
	private static final String PM_DASH_5_32 = BaseUtils.padRight("|----- ", 32);
	private static final String PM_DASH_7_10 = BaseUtils.padRight("|------- ", 10);
	private static final String PM_DASH_11_30 = BaseUtils.padRight("|----------- ", 30);
	private static final String PM_DASH_10_30 = BaseUtils.padRight("|---------- ", 30);
	private static final String PM_DASH_4_50 = BaseUtils.padRight("|---- ", 50);
}
