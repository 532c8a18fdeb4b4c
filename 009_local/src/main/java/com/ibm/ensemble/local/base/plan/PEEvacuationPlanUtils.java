/*
 * Keeps the latest evacuation plan for each ensemble ID in a static synchronized map, keeps a
 * small rolling history of the plans that were replaced, and writes both into a diagnostic report.
 * save calls saveCurrent first, which records the caller chain, thread name, time and a copy of
 * the plan about to be replaced into evacPlanHashTable under a wrapping integer key. Only then
 * does save store the new plan. get returns a copy of a stored SAPEEvacuationPlan, or a fresh
 * empty plan when none is stored. dumpToDiagnosticReport appends the current plan and then calls
 * dump, which sorts the history entries by time stamp and appends them as a table.
 */
package com.ibm.ensemble.local.base.plan;

import com.ibm.ensemble.datamodel.util.pubint.SAPEEvacuationPlan;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.icu.text.DateFormat;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All state is static, so every caller in the JVM shares one plan map and one history table.
 */
public class PEEvacuationPlanUtils {
    private static final String COPYRIGHT = 
         "\n\n" +
         "Licensed Materials - Property of Acme Systems\n" +
         "Program License Number: L-LHIH-7RRKU8\n" +
         "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or\n" +
         "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
         "\n"; 
    
    /**
     * The logger is named for the whole base package, so the level set for that package decides
     * whether the entering, exiting and FINEST traces below are built.
     */
    private static final Logger          LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    /**
     * Passed as the source class to every entering and exiting call so the trace pairs can be
     * matched.
     */
    private static final String    CLASSNAME    = PEEvacuationPlanUtils.class.getName();

    // Map of ensemble ID and plan
    private static Map<String, PEEvacuationPlan> peEvacPlan =
                                           Collections.synchronizedMap(new HashMap<>());
    
    // This is the primary key value for each object added to the evacPlanHashTable.
    private static int            key                           = 0;
    // The highest key used in the evacPlanHashTable before the key wraps back to zero.
    // Also, this is the value used in the diagnostic report to report on the
    // maximum size of the table.
    private static int            evacPlanTableSize = 20;
    // A hash table that holds evacuation plan information.
    private static Hashtable<Integer, EvacuationPlanObject> evacPlanHashTable  =
                                           new Hashtable<>(evacPlanTableSize);

    // Column headers of the evacuation plan history table.
    private static final String PM_TIME             =
                                    BaseUtils.padRight("|Time ", 25);
    /**
     * The header widths of 25, 30 and 50 must stay equal to the widths that dump passes to
     * padRight for each row, or the columns stop lining up.
     */
    private static final String PM_THREAD_NAME                =
                                            BaseUtils.padRight("|ThreadName ", 30);
    private static final String PM_DATA           =
                                     BaseUtils.padRight("|Caller ", 50);
    private static final String PM_DASH_4_25      =
                                     BaseUtils.padRight("|---- ", 25);
    private static final String PM_DASH_11_30          =
                                             BaseUtils.padRight("|----------- ", 30);
    private static final String PM_DASH_6_50     =
                                             BaseUtils.padRight("|------ ", 50);

    

    /**
     * PEEvacuationPlanUtils.save
     * <p/>
     * Records the current evacuation plan in the history and saves the
     * passed in plan for the ensembleId.
     * 
     * @param ensembleId
     *            - string id of enterprise.
     * @param peEvacuationPlan
     *            - evacuation plan to be saved.
     * 
     */

    public static void save(String ensembleId, 
                            PEEvacuationPlan peEvacuationPlan) {
        
        // The caller lookup walks the stack, so it is only done when FINER tracing will actually
        // print it.
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASSNAME, 
                            "save()",
                            new Object[] { "\n systemPoolId:       " + ensembleId + "\n" +
                                           " plan:               " + peEvacuationPlan + "".trim() + "  " +
                                           " caller:             ".trim() + callerInformation});
        }
        // Any exception from the history snapshot or the map update is logged as a warning and
        // swallowed, so save never throws to its caller.
        try {
            // Only a non-null plan is saved because without the plan we don't
            // have data to display.
            if (ensembleId == null) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASSNAME, "save()" + "\n" + 
                                   " No system pool ID. ");
                }
                return;
            }
            // Neither a null ID nor a null plan creates a history entry. Once both checks pass,
            // saveCurrent must run before the put, because it reads the plan still stored for the
            // ID; reversing the order would record the new plan instead of the one it replaces.
            if (peEvacuationPlan==null) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASSNAME, "save()");
                }
                return;
            }

            // Save the current evacuation plan.
            PEEvacuationPlanUtils.saveCurrent(ensembleId);
            
            // Save the passed in plan.
            peEvacPlan.put(ensembleId, peEvacuationPlan);
           
       
        } 
        catch (Exception e) {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId + "  " +
                                " exception:          ".trim() + e, 
                                null, LOGGER);
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, 
                            "save()");
        }
    }

    /**
     * PEEvacuationPlanUtils.get
     * <p/>
     * Returning the evacuation plan for the ensembleId.
     * 
     * @param ensembleId
     *            - string id of enterprise.
     * 
     * @param showMessages
     *            - boolean defining if messages should be shown or not.
     * 
     * @return - a copy of the evacuation plan corresponding to the ensembleId,
     *           or an empty plan if none was saved.
     * 
     */

    public static PEEvacuationPlan get(String ensembleId, boolean showMessages) {

        // With showMessages false, as saveCurrent and the report code pass it, the FINER entry and
        // exit traces and the missing-plan warning are suppressed.
        if (LOGGER.isLoggable(Level.FINER) && showMessages) {
            String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASSNAME, 
                            "get()",
                            new Object[] {"\n systemPoolId:       " + ensembleId +
                                          "  " +
                                          " caller:             ".trim() + callerInformation});
        }
        
        // This stays null only if an exception is thrown before the lookup assigns it; in that
        // case the copy step is skipped and null is returned.
        PEEvacuationPlan peEvacuationPlan = null;
        
        try {

            // The null-ID warning is written whatever showMessages is, and the fresh empty plan is
            // returned directly without the copy step.
            if (ensembleId == null) {
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId +
                                    "  " + "No system pool ID. ".trim(), 
                                    null, LOGGER);
                }
                if (LOGGER.isLoggable(Level.FINER) && showMessages) {
                    LOGGER.exiting(CLASSNAME, 
                                       "save()");
                }
                return new SAPEEvacuationPlan(ensembleId);
            }
            
            // The map is synchronized, so this single get needs no extra locking.
            peEvacuationPlan = peEvacPlan.get(ensembleId);
            if (peEvacuationPlan==null) {
                // A missing plan is a normal case for a new ensemble, so the warning is only
                // written when the caller asked for messages.
                if (LOGGER.isLoggable(Level.WARNING) && showMessages) {
                    ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId +
                                    "  " + "No evaucation plan. ", 
                                    null, LOGGER);
                }
                // The default plan is not put into the map, so each call for an unknown ID builds
                // a new empty plan.
                peEvacuationPlan = new SAPEEvacuationPlan(ensembleId);
            }
            
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" systemPoolId:       ".trim() + ensembleId +
                            "  "  + " exception:          ".trim() + e, 
                            null, LOGGER);
            }
        }
        
        // Hand out a copy of the plan rather than the stored instance.
        if (peEvacuationPlan instanceof SAPEEvacuationPlan) {
            // Only SAPEEvacuationPlan is copied; any other PEEvacuationPlan implementation is
            // returned as the stored instance. The hashCode values are logged before and after the
            // copy so the two objects can be told apart in trace.
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASSNAME + "\n" +
                            "hashCode: " + peEvacuationPlan.hashCode() + "\n" +
                            " plan:               " + peEvacuationPlan);
            }
            peEvacuationPlan = new SAPEEvacuationPlan((SAPEEvacuationPlan)peEvacuationPlan);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASSNAME + "\n" +
                            "hashCode: " + peEvacuationPlan.hashCode() + "\n" +
                            " plan:               " + peEvacuationPlan);
            }
        }               
        
        if (LOGGER.isLoggable(Level.FINER) && showMessages) {
            LOGGER.exiting(CLASSNAME, 
                            "get()" + "\n" + 
                            " plan:               " + peEvacuationPlan);
        }

        return peEvacuationPlan;
    }
    
    /**
     * PEEvacuationPlanUtils.saveCurrent
     * <p/>
     * Records the time, thread, callers and current evacuation plan of the
     * ensembleId in the evacPlanHashTable.
     * 
     * @param ensembleId
     *            - the enterprise Id string
     * 
     * @return - the key under which the entry was stored.
     * 
     */
    
    public static synchronized Integer saveCurrent(String ensembleId) {
        
        // Increment the key for every call. The value will not exceed
        // evacPlanTableSize.
        key++;
        // The key runs 1, 2, … 20 and then wraps to 0 on the 21st call, so the table uses keys 0
        // to 20 and a new entry replaces the one stored 21 calls earlier.
        if (key > evacPlanTableSize) {
            // Wrap around so the oldest entries get overwritten.
            key = 0;
        }
        
        // The key returned is 0 when anything below throws, because the exception is swallowed
        // before keyInteger is set.
        Integer keyInteger = 0;
        try {
            // Stack elements are ordered innermost first, so each higher index names a caller
            // further out in the chain.
            StackTraceElement[] steElements = Thread.currentThread().getStackTrace();
            // Each frame is cut to its simple class name plus method. For example, com.a.Foo.bar
            // becomes Foo.bar; a name with no dot gives lastIndexOf -1 and is kept whole.
            StackTraceElement ste = steElements[3];
            String sourceClass = ste.getClassName();
            String sourceMethod = ste.getMethodName();
            int index = sourceClass.lastIndexOf(".");
            sourceClass = sourceClass.substring(index + 1, sourceClass.length());
            String outputValue = sourceClass + "." + sourceMethod;
            // On deep enough stacks, prepend the outer callers as well.
            if (steElements.length > 7) {
                // Frames 4 and 5 are prepended, so the text reads outermost first, as in C.m - B.n
                // - A.o; the length check keeps these indices inside the array.
                ste = steElements[4];
                sourceClass = ste.getClassName();
                sourceMethod = ste.getMethodName();
                index = sourceClass.lastIndexOf(".");
                sourceClass = sourceClass.substring(index + 1, sourceClass.length());
                outputValue = sourceClass + "." + sourceMethod + " - " + outputValue;
                ste = steElements[5];
                sourceClass = ste.getClassName();
                sourceMethod = ste.getMethodName();
                index = sourceClass.lastIndexOf(".");
                sourceClass = sourceClass.substring(index + 1, sourceClass.length());
                outputValue = sourceClass + "." + sourceMethod + " - " + outputValue;
                // When this particular frame appears in the chain, one more outer frame (index 6)
                // is prepended so the caller beyond it is visible too.
                if (outputValue.contains("DataModelServiceImpl.getEnsembleInfo")) {
                    ste = steElements[6];
                    sourceClass = ste.getClassName();
                    sourceMethod = ste.getMethodName();
                    index = sourceClass.lastIndexOf(".");
                    sourceClass = sourceClass.substring(index + 1, sourceClass.length());
                    outputValue = sourceClass + "." + sourceMethod + " - " + outputValue;
                }
            }
            // The time is stored as a millisecond string because dump parses it back with
            // Long.valueOf both to sort entries and to format the date.
            EvacuationPlanObject epo = new EvacuationPlanObject();
            long currentTime = System.currentTimeMillis();
            String time = Long.valueOf(currentTime).toString();
            epo.setProperty("TIME_STAMP_KEY", time);
            String threadName = Thread.currentThread().getName();
            epo.setProperty("THREAD_KEY", threadName);
            epo.setProperty("CALLER_KEY", outputValue);
            // This reads the plan still stored for the ID, which save is about to replace, so the
            // history entry holds the outgoing plan; passing false keeps this internal read from
            // writing traces or warnings.
            PEEvacuationPlan pep = get(ensembleId,false);
            if (pep != null) {
                epo.setProperty("EVAC_PLAN_KEY", pep);
            }
            // This method is synchronized on the class, so the key update and this put happen
            // together and two callers cannot claim the same slot.
            keyInteger = (Integer) key;
            // The put replaces any older entry at this key, which is how the table stays at a
            // fixed number of slots.
            evacPlanHashTable.put(keyInteger,epo);
        } catch (Exception e) {
        }
        // The value is only informational; save ignores it.
        return keyInteger;
    }

    
    /**
     * PEEvacuationPlanUtils.dumpToDiagnosticReport
     * <p/>
     * Adds evacuation plan information to the diagnostic report.
     * 
     * @param diagObject
     *            the diagObject with the ensembleId defined.
     * 
     */

    public static void dumpToDiagnosticReport(DiagnosticObject diagObject)
                                    throws LocalEnsembleException {
                
        // Tracing here also requires DiagnosticManager.isLoggable, so report building is traced
        // only when diagnostics logging is on.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASSNAME, 
                            "dumpToDiagnosticReport()",
                            new Object[] {"\n systemPoolId:       " + diagObject.ensembleId});
        }
        
        
        // Add a header line to the output.
        diagObject.output = diagObject.output +
                "\n" +
                "\n" +
                "  " + " Availability Management Failover Plan Information   " + 
                "\n" +
                "  " + " -------------------------------------------------   ";
        
        String ensembleId;
        ensembleId = diagObject.ensembleId;
        // get with false returns an empty SAPEEvacuationPlan for an unknown ensemble, so the
        // report still shows a plan section in that case.
        PEEvacuationPlan peEvacuationPlan = get(ensembleId,false);
        // The "no plan exists" line is only added when FINEST logging is on and the plan is null;
        // execution then carries on to the formatting below.
        if ((LOGGER.isLoggable(Level.FINEST)) && 
            (peEvacuationPlan == null)) {
                diagObject.output = diagObject.output +
                        "\n" +
                        "   " + "No availability management failover plan exists. ";
                if (LOGGER.isLoggable(Level.FINER) &&
                    DiagnosticManager.isLoggable()) {
                    LOGGER.exiting(CLASSNAME, 
                        "dumpToDiagnosticReport()");
                }
        }
        

           // Get a nice format for the output.
           String planData = peEvacuationPlan.toString();
           
           // Take out "newline" and put in "newline, blank" so the first word on
           // the next line is lined up over the first word on the previous line.
           planData = planData.replace("\n", "\n   ");
           // Mark the first line to distinguish between raw and formatted data.
           planData = planData.replace("SAPEEvacPlan","<Formatted>SAPEEvacPlan");
           // Add a line feed so things don't run on forever. If
           // BASE_DR_ENHANCED_TRACE_VIEWS is true, then the raw data is
           // separately displayed below.
           planData = planData.replace("evacMap=","\n   evacMap=");
           
           // If the planData exists, then it is probably longer than
           // 10 and the following is ok. This is a little clean up for the diagnostic
           // output.
           if (planData.length() > 10) {
               // The text after "evacMap=" is split on spaces into cells padded to 20 characters.
               // After every seventh cell a new indented line starts; for example, 9 cells give
               // one line of 7 and a second line of 2.
               int start = planData.indexOf("evacMap=");
               String data2 = planData.substring(0,
                             start + "evacMap=".length()) + "\n" + "     ";
               String trim = planData.substring(start + "evacMap=".length(),
                             planData.length());
               String[] items = trim.split(" ");
               int x = 0;
               for (String s : items) {
                   x++;
                   data2 = data2 + BaseUtils.padRight(s, 20);
                   // The counter reaches 7 on the seventh cell, so the test x > 6 fires once per
                   // seven cells and then restarts the count.
                   if (x > 6) {
                       data2 = data2 + "\n" + "     ";
                       x = 0;
                   }
               }
               planData = data2;
           }
           // The formatted plan comes first; the raw form is only added after it when enhanced
           // trace views are on.
           diagObject.output = diagObject.output + "\n" + "   " +
                               planData;
           // The raw copy gets the same indentation and evacMap line break but no column split, so
           // it can be compared with the formatted text above it.
           if (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS) {
               planData = peEvacuationPlan.toString();               
               planData = planData.replace("\n","\n   ");
               planData = planData.replace("SAPEEvacPlan","<RAW>SAPEEvacPlan");
               planData = planData.replace("evacMap=","\n   evacMap=");
               diagObject.output = diagObject.output + "\n" +
                                   "   " + planData;                              
           } 

        // A failure while writing the history table is reported as a warning summary in the report
        // instead of being thrown. The current-plan section already appended to the output stays
        // in place.
        try {
            dump(diagObject);
        } catch (Exception e) {
            // The summary text gives the report code and names the history step as the part that
            // failed.
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            summary = summary + " Failed while processing evacuation plan history. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASSNAME, 
                "dumpToDiagnosticReport()");
        }
        
        

        return;
    }
    
    
    /**
     * PEEvacuationPlanUtils.dump()
     * 
     * @param   diagObject
     *            the diagObject that contains the evacuation plan information
     *            to be formatted.
     *            
     * @return  a string with evacuation plan information.
     * 
     * Dump the information contain in the evacPlanHashTable.
     * 
     * 
     */
    
    public static String dump(DiagnosticObject diagObject) {

        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
            LOGGER.entering(CLASSNAME, 
                            "dump()");
        }
        
        // Get the keys and sort them into time order.
        LinkedList<String> elementList = new LinkedList<String>();
        // The first pass only builds sortable strings of the form time#keySTART. The second pass
        // parses the key back out of each string and reads the entry again.
        Enumeration <Integer> keys = evacPlanHashTable.keys();
        while(keys.hasMoreElements()) {
            Integer key = keys.nextElement();
            EvacuationPlanObject epo = 
                    evacPlanHashTable.get(key);
            if (epo != null) {
                String currentTime = (String)epo.getProperty("TIME_STAMP_KEY");
                Long startLongTime = Long.valueOf(currentTime);
                String stringKey = key.toString();
                // The first entry seeds the list; continue skips the insertion scan, which needs
                // at least one element to compare against.
                if (elementList.isEmpty()) {
                    String element = startLongTime.toString() + "#" +
                               stringKey + "START";
                    elementList.add(element);
                    continue;
                } else {
                    // Insert the value into the list in time order.
                    boolean added = false;
                    // The scan runs from the newest end because entries mostly arrive roughly in
                    // time order. For example, with [100, 300] a new 200 fails against 300, beats
                    // 100 at x=0, and goes in at index 1 to give [100, 200, 300].
                    for(int x = elementList.size()-1;x > -1;x--) {
                        String element = elementList.get(x);
                        int index = element.indexOf("#");
                        String stringElementTime = element.substring(0,index);
                        Long elementTime = Long.valueOf(stringElementTime);
                        if (startLongTime > elementTime) {
                            elementList.add(x+1, startLongTime.toString() + "#" +
                                stringKey + "START");
                            added = true;
                            break;
                        } else {
                            // An equal time goes after the existing entry with that time, so ties
                            // keep the order in which the keys were enumerated.
                            if (startLongTime.equals(elementTime)) {
                                elementList.add(x+1, startLongTime.toString() + "#" +
                                    stringKey + "START");
                                added = true;
                                break;
                            }
                        }
                    }
                    // Nothing in the list was older or equal, so the new entry is the oldest and
                    // goes first.
                    if (!added) {
                        elementList.addFirst(startLongTime.toString() + "#" +
                                stringKey + "START");                        
                    }
                }
            }
        }
        
        StringBuffer sb = new StringBuffer(10000);
        boolean writeHeader = true;
        boolean writeHeader2 = true;
        
        // One Calendar is reused for every row; setTimeInMillis resets it before each use.
        Calendar calendar = Calendar.getInstance();
        
        Iterator<String> elementIterator = elementList.iterator();
        while (elementIterator.hasNext()) {
            String element = elementIterator.next();
            String stringKey = null;
            // The key sits between the "#" and the "START" marker; for example, 1700#12START
            // yields 12.
            if (element.indexOf("START") != -1) {
                int index = element.indexOf("#");
                int index2 = element.indexOf("START");
                stringKey = element.substring(index + 1, index2);
            }
            if (stringKey == null) {
                continue;
            }
            // The entry is looked up again by key, and the epo null check below skips any slot
            // that is now empty.
            Integer key = Integer.valueOf(stringKey);
            EvacuationPlanObject epo =
                          evacPlanHashTable.get(key);
            if (epo!=null) {
                // Both headers are written once, just before the first row, so an empty table
                // produces no header at all.
                if (writeHeader) {
                    sb.append("\n");
                    sb.append("     ");
                    sb.append(" Evacuation Plan History Information ");
                    sb.append("\n");
                    sb.append("     ");
                    sb.append(" ----------------------------------- ");
                    sb.append("\n");
                    sb.append("      ");
                    sb.append("Maximum size of table: ");
                    sb.append(evacPlanTableSize);
                    writeHeader = false;
                }
                if (writeHeader2) {
                    sb.append("\n");
                    sb.append("       ");
                    sb.append(PM_TIME);
                    sb.append(PM_THREAD_NAME);
                    sb.append(PM_DATA);
                    sb.append("\n");
                    sb.append("       ");
                    sb.append(PM_DASH_4_25);
                    sb.append(PM_DASH_11_30);
                    sb.append(PM_DASH_6_50);
                    writeHeader2 = false;
                }
                // A missing time stamp leaves the raw null in the column; otherwise the stored
                // milliseconds are formatted with ICU's default date-time style for the locale.
                String time = (String)epo.getProperty("TIME_STAMP_KEY");
                Long timeStampValue = 0L;
                if (time!=null) {
                    timeStampValue = Long.valueOf(time);
                    calendar.setTimeInMillis(timeStampValue);
                    Date date = calendar.getTime();
                    time = DateFormat.getDateTimeInstance().format(date);
                }
                String cKey = (String)epo.getProperty("CALLER_KEY");
                String tName = (String)epo.getProperty("THREAD_KEY");
                // The name is cut to 28 characters so that, with the leading bar, it fits the
                // 30-wide thread column.
                if (tName != null) {
                    if (tName.length() > 28) {
                        tName = tName.substring(0, 28);
                    }
                }
                PEEvacuationPlan pep = (PEEvacuationPlan) 
                                       epo.getProperty("EVAC_PLAN_KEY");
                // This text shows in the row when the entry was saved while no plan could be read.
                String planData = "No Evaucation plan is found.";
                if (pep != null) {
                    planData = pep.toString();
                    planData = planData.replace("\n", "\n    ");
                    // Mark the first line to distinguish between raw and formatted data.
                    planData = planData.replace("SAPEEvacPlan","<Formatted>SAPEEvacPlan");

                    // Add a line feed so things don't run on forever.
                    planData = planData.replace("evacMap=","\n         evacMap=");

                    // The column split is only applied when the plan text is longer than 100
                    // characters. It uses the same seven-cells-per-line rule as the current-plan
                    // section, but with deeper indentation for the nested history rows.
                    if (planData.length() > 100) {
                    int start = planData.indexOf("evacMap=");
                    String data2 = planData.substring(0,
                                   start + "evacMap=".length()) + "\n" + "          ";
                    String trim = planData.substring(start + "evacMap=".length(),
                                   planData.length());
                    String[] items = trim.split(" ");
                    int x = 0;
                    for (String s : items) {
                        x++;
                            data2 = data2 + BaseUtils.padRight(s, 20);
                        if (x > 6) {
                            data2 = data2 + "\n" + "          ";
                            x = 0;
                        }
                    }
                    planData = data2;
                }                    
                    
                    
                }
                // Each history row is one line of time, thread and caller padded to the header
                // widths, followed by the plan text on an indented line below it.
                sb.append("\n");
                sb.append("       ");
                sb.append(BaseUtils.padRight("|" + time, 25));
                sb.append(BaseUtils.padRight("|"+ tName, 30));
                sb.append(BaseUtils.padRight("|" + cKey, 50));
                sb.append("\n");
                sb.append("        ");
                sb.append(planData);       
            }
        }
        // sb is still empty when no entry was written, so nothing is appended to the report in
        // that case.
        if (sb.length() > 1) {
            diagObject.output = diagObject.output + "\n" + sb.toString();
        }
        
        if (LOGGER.isLoggable(Level.FINER)
            && DiagnosticManager.isLoggable()) {
            LOGGER.exiting(CLASSNAME, "dump()");
        }
        
        // The same text is also returned, even though dumpToDiagnosticReport relies only on the
        // output field.
        return sb.toString();        
        
    }

}
