/*
 * Routes runnable work to a serial or a parallel handler through a lazily created shared instance,
 * and keeps a small wrap-around history of dispatched messages for diagnostic reports. Callers get
 * the instance with getInstance and pass a type flag, PARALLEL or SERIAL, together with the work
 * item. ElementProcessor.run calls putInTable, which stores a HistoryElement under a cycling
 * integer key in a static Hashtable. dumpToDiagnosticReport and createIntegratedTraceObject later
 * read that same table to produce a text report or a list of trace objects. The table size comes
 * from the lrtm.dispatch.history.size property, read on the first insert and again whenever
 * propertyChanged reports a change to it.
 */
package com.ibm.ensemble.local.base.dispatching;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationChange;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.ErrorLogger;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTrace;
import com.ibm.ensemble.local.base.diagnostic.IntegratedTraceObject;
import com.ibm.ensemble.local.data.syncup.EventProcessor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Implements ConfigurationChange so that the configuration layer can call propertyChanged when the
 * history size property changes.
 */
public class Dispatcher
    implements ConfigurationChange 
{
    //----------
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp"
          + "\nProgram License Number: L-LHIH-7RRKU8"
          + "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\nUS Government Users Restricted Rights - Use, duplication or"
          + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    //----------
    private static final String CLASS = Dispatcher.class.getName();
    /**
     * Uses the same logger name that ElementProcessor and GenericElementProcessor fall back to
     * when no logger is given, so dispatching output from all three goes to one logger.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    //---------- singleton --------------------------------------
    private static Dispatcher dispatcher = null; 
    //---------- constants --------------------------------------
    public static final int PARALLEL = 0x04;
    //----------
    public static final int SERIAL = 0x08;
    //---------- configuration info --------------------------------------
    private static final int CORE_POOL_SIZE = 10;
    /**
     * These two sizes, 10 and 30, are handed only to the ParallelElementHandler constructor below
     * and are read nowhere else in this class.
     */
    private static final int MAX_POOL_SIZE = 30;
    //---------- configuration info --------------------------------------
    private transient ParallelElementHandler parallelEventHandler = new ParallelElementHandler(LOGGER, CORE_POOL_SIZE, MAX_POOL_SIZE);  
    /**
     * Each Dispatcher owns one parallel and one serial handler, created with the instance, so all
     * callers that go through getInstance share these two handlers.
     */
    private transient SerialElementHandler serialEventHandler = new SerialElementHandler(LOGGER);
    //---------- Diagnostic dump variables -------------------------
    private static int key = 0;
    /**
     * Default history capacity, used until putInTable or propertyChanged replaces it with the
     * configured lrtm.dispatch.history.size value.
     */
    private static int elementTableSize = 50; 
    /**
     * Static, so it is shared regardless of instance; putInTable adds entries, and putInTable,
     * resetTable and propertyChanged may each swap in a new empty table.
     */
    private static Hashtable<Integer, HistoryElement> elementHashTable = new Hashtable<Integer, HistoryElement>(elementTableSize);
    /**
     * Cleared only after a putInTable call gets past reading the property, so the configured size
     * is read there once; later changes arrive through propertyChanged instead.
     */
    private static boolean initializeHistoryTable = true;
    //---------- public access --------------------------------------
    public static synchronized Dispatcher getInstance()
    {
        // Because the method is synchronized, two concurrent first callers cannot each create an
        // instance and register it for property changes.
        if (dispatcher == null)
        {
            dispatcher = new Dispatcher();
            //--- register for callback on property changes ---
            ConfigurationProperties.registerPropertyChangeListener(dispatcher, "lrtm.dispatch.history.size");
        }
        return dispatcher;
    }
    //------------------------------------------------------------------
    public Future<?> dispatcher(int type, ElementProcessor processor) throws LocalEnsembleException 
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS, "dispatcher()", new Object[] { "\n caller:             " + callerInfo });
        }

        // Stays null when the type is neither PARALLEL nor SERIAL, so if errorOccured returns
        // normally the caller receives null.
        Future<?> future = null;
        
        if (type == PARALLEL)
        {
            future = parallelEventHandler.processElement(processor);        
        }
        else if (type == SERIAL)
        {
            future = serialEventHandler.processElement(processor);        
        }
        else
        {
            BaseUtils.errorOccured(LOGGER, CLASS+"."+"dispatcher()", Level.SEVERE, 
                                   new LocalEnsembleException(" Bad parameter.  type:               " + type));
        }
        
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "dispatcher()", future);
        }
        return future;
    }
    //------------------------------------------------------------------
    public void dispatcher(int type, EventProcessor processor) throws LocalEnsembleException 
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "dispatcher()");
        }
        
        // EventProcessor work is accepted only in SERIAL mode, and no Future is returned for it;
        // passing PARALLEL is reported as a bad parameter.
        if (type == SERIAL)
        {
            serialEventHandler.processElement(processor);        
        }
        else
        {
            BaseUtils.errorOccured(LOGGER, CLASS+"."+"dispatcher()", Level.SEVERE, 
                                   new LocalEnsembleException(" Bad parameter.  type:               " + type));
        }
        
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "dispatcher()");
        }
    }
    /**
     * Records dispatched elements in the elementHashTable used for the 
     * diagnostic dump.
     * The table uses an integer key up to the elementTableSize
     * and when the key passes the max, it wraps to 0 and 
     * overwrites the older entries.
     * Sort the table based on the time when reading it.
     * 
     * Note: entries may be overwritten or lost.  This is only diagnostic
     *       data and is not used for any other functional reason.
     */  
    public static synchronized void putInTable(Element element)
    {   
        // On first use, pick up the configured size of the elementHashTable. 
        try
        {
            // On the first recorded element, a configured size that differs from the default
            // replaces the table with a fresh empty one. Example: with the property at 100,
            // elementTableSize goes from 50 to 100 and a new table is created with that capacity.
            if (initializeHistoryTable)
            {
                // A missing or non-Integer property throws here. The catch below swallows the
                // exception, initializeHistoryTable stays true, and the read is tried again on the
                // next call.
                int dsHistoryTableSize = ((Integer) ConfigurationProperties.getProperty("lrtm.dispatch.history.size")).intValue(); 
                //--- Make sure you want to do something here before a resize ---
                if (dsHistoryTableSize != elementTableSize)
                {
                    elementTableSize = dsHistoryTableSize;
                    // create a new, empty Hashtable with the latest desired value
                    elementHashTable = new Hashtable<Integer, HistoryElement>(elementTableSize);
                }
                //--- record the initial values ---
                initializeHistoryTable = false;
            }

            // If the element has no listener, getClass throws here and the catch discards the
            // element, so nothing is recorded for it.
            MessageListener ml = element.getMessageListener();
            Class<?> cl = ml.getClass();
            String name = cl.getName();
            
            // Skip DirectorIEventOnMessage listeners
            if (name.indexOf("DirectorIEventOnMessage")!=-1)
            {
                return;
            }
            
            //--- advance the key, wrapping at the table size ---
            key++;
            // With size 50, keys run 1 through 50 and then 51 wraps to 0, so at most 51 keys (0 to
            // 50) are in use. Each new entry replaces the one stored a full cycle earlier.
            if (key > elementTableSize) 
            {
                key = 0;
            }
            
            // The cast holds because Element stores its message as an ObjectMessage. element.time
            // must already be set, as ElementProcessor.run does, because it is copied into the
            // history entry here.
            HistoryElement historyElement = new HistoryElement(name, (ObjectMessage) element.getObjectMessage(), element.time);
            Integer keyInteger = key;
            // put replaces any entry already under this key, which is how the oldest history is
            // overwritten.
            elementHashTable.put(keyInteger, historyElement);
        }
        catch (Exception e)
        {
            // A failure in diagnostic data is not reported.
        }
    }
    /** Clears the table, keeping the current size.  
     */
    public static void resetTable()
    {
        // Replaces the table object instead of clearing it, and key is not reset, so numbering
        // continues from its current value.
        elementHashTable = new Hashtable<Integer, HistoryElement>(elementTableSize);
    }
    //---------- other public methods --------------------------------------
    public ParallelElementHandler getParallelElementHandler()
    {
        // Exposes the same handler instance that the PARALLEL path uses.
        return parallelEventHandler;
    }
    //---------- parallel --------------------------------------
    public void parallelWaitForFinish(int limit)
    {
        if (LOGGER.isLoggable(Level.INFO))
        {
            LOGGER.log(Level.INFO, CLASS + "parallelWaitForFinish()");
        }
        
        // limit is passed through unchanged; its meaning is defined by
        // ParallelElementHandler.waitForWorkToFinish.
        parallelEventHandler.waitForWorkToFinish(limit);
        
        if (LOGGER.isLoggable(Level.INFO))
        {
            LOGGER.log(Level.INFO, CLASS + "parallelWaitForFinish()");
        }
    }
    
    //Dump of diagnostic data 
    public String dumpToDiagnosticReport(DiagnosticObject diagObject) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.entering(CLASS, "dumpToDiagnosticReport()");
        
        // 5000 is only the initial capacity; the buffer grows as rows are appended.
        StringBuffer sb = new StringBuffer(5000);
        
        // Filled by the insertion pass below so that rows print in ascending time, since the
        // hashtable's enumeration order does not follow insertion time.
        LinkedList<HistoryElement> elementListInOrder = new LinkedList<HistoryElement>();
        
        try
        {
            // A missing or non-Integer property throws into the catch before anything is appended,
            // so the caller gets an empty string plus the warning summary.
            int dHistoryTableSize = ((Integer) ConfigurationProperties.getProperty("lrtm.dispatch.history.size")).intValue();
            
            sb.append("\n");
            sb.append("\n");
            // Title
            sb.append(" LRTM Dispatch Elements    ");
            sb.append("\n");
            sb.append(" ----------------------    ");
            
            // max size
            sb.append("\n");
            sb.append("   ");
            sb.append("Maximum size of table: ");
            sb.append(dHistoryTableSize);
            
            if (!elementHashTable.isEmpty())
            {
                sb.append("\n");
                sb.append("   ");
                // The column widths 22, 50, 52 and 40 match the widths used for each data row
                // below, so headers and values line up.
                sb.append(BaseUtils.padRight("Time ", 22));
                sb.append(BaseUtils.padRight("DistpatchedClassName ", 50));
                sb.append(BaseUtils.padRight("WhoDispatched ", 52));
                sb.append(BaseUtils.padRight("Keys ", 40));
                
                // Separate header
                sb.append("\n");
                sb.append("   ");
                sb.append(BaseUtils.padRight("---- ", 22));
                sb.append(BaseUtils.padRight("-------------------- ", 50));
                sb.append(BaseUtils.padRight("------------- ", 52));
                sb.append(BaseUtils.padRight("---- ", 40));
                
                // FILL THE LIST BY TIME
                // Order the elements by time
                // Bring all the element references in
                HistoryElement currentElement, elementToCheck;
                Enumeration<HistoryElement> elements = elementHashTable.elements();
                while (elements.hasMoreElements())
                {
                    currentElement = elements.nextElement();
                    
                    if (currentElement == null)
                        continue;
                    
                    // If empty just add it
                    if (elementListInOrder.isEmpty())
                    {
                        elementListInOrder.add(currentElement);
                    }
                    else
                    {
                        // Find position for new element by time, starting back at the end of the list
                        boolean added = false;
                        // This is an insertion sort from the tail: each entry goes right after the
                        // last entry whose time is not later than its own, so entries with equal
                        // times keep their enumeration order. Example: with times [5, 9], an entry
                        // at 7 fails 7>=9 at x=1, passes 7>=5 at x=0 and is inserted at index 1,
                        // giving [5, 7, 9]; an entry at 3 passes nowhere and is added first.
                        for (int x = elementListInOrder.size() - 1; x > -1; x--)
                        {
                            elementToCheck = elementListInOrder.get(x);   
                            // check it for an addition
                            if (currentElement.time >= elementToCheck.time)
                            {
                                elementListInOrder.add(x + 1, currentElement);
                                added = true;
                                break;
                            }
                        }  
                        // If it is the smallest element then add to top
                        if (!added)
                            elementListInOrder.addFirst(currentElement);
                    }
                }
                
                // FORMAT AND OUTPUT THE LIST
                for (HistoryElement element : elementListInOrder)
                {
                    // Format date
                    Long startLongTime = element.time;
                    // element.time holds epoch milliseconds taken by ElementProcessor.run from
                    // System.currentTimeMillis. The format uses the default time zone and drops
                    // the milliseconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                    Date resultValue = new Date(startLongTime);
                    String time = sdf.format(resultValue);
                                        
                    // Get class name alone and make consise
                    String name = element.messageListener;
                    // Shortens the listener class name by removing these prefixes so it fits
                    // better in the 50-character column.
                    name = name.replaceAll("com.ibm.ensemble.local.", "");
                    name = name.replaceAll("test.simulator.deploy.test.", "");
                    name = name.replaceAll("base.messaging.test.", "");
                        
                    // Grab the keys and format them
                    String method = "unknown";
                    String keys = " ";
                    // When a history entry has no properties, its row shows method "unknown" and
                    // an empty keys column.
                    if (element.properties != null)
                    {
                        if (element.properties.get("DISPATCHING_METHOD") != null)
                            method = (String) element.properties.get("DISPATCHING_METHOD");
                        
                        // Each property present adds a labelled value. A value that is not a
                        // String throws ClassCastException into the outer catch, which ends the
                        // report at that row.
                        if (element.properties.get("ENSEMBLE") != null)
                            keys = keys + " SystemPoolId: " + (String) element.properties.get("ENSEMBLE");
                            
                        if (element.properties.get("FUNCTION_ID") != null)
                            keys = keys + " FunctionId: " + (String) element.properties.get("FUNCTION_ID");
           
                        if (element.properties.get("OBJECT_NAME_ID") != null)
                            keys = keys + " ObjectNameId: " + (String) element.properties.get("OBJECT_NAME_ID");
           
                        if (element.properties.get("OBJECT_ID") != null)
                            keys = keys + " ObjectId: " + (String) element.properties.get("OBJECT_ID");
        
                        if (element.properties.get("PROPERTY_ID") != null)
                            keys = keys + " PropertyId: " + (String) element.properties.get("PROPERTY_ID");
                        
                        if (element.properties.get("RESOURCETYPE_ID") != null)
                            keys = keys + " ResourceType: " + (String) element.properties.get("RESOURCETYPE_ID");
        
                        if (element.properties.get("JOB_ID") != null)
                            keys = keys + " JobId: " + (String) element.properties.get("JOB_ID");
                    }
                    
                    // get rid of the leading space on the keys
                    if (keys != null)
                        keys = keys.trim();            
                    
                    sb.append("\n");
                    sb.append("   ");
                    sb.append(BaseUtils.padRight(time, 22));
                    sb.append(BaseUtils.padRight(name, 50));
                    sb.append(BaseUtils.padRight(method, 52));
                    sb.append(BaseUtils.padRight(keys, 40));
                    
                    // End of loop for element dump
                }
            }
            else
            {
                // No dispatched elements
                sb.append("\n");
                sb.append("  ");
                sb.append(" No dispatched elements. ");
            }
            
        }
        catch (Exception e)
        {
            // The first failure stops the whole pass. The warning summary is written to
            // diagObject, and the rows built before the failure are still returned.
            if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable())
               LOGGER.log(Level.FINEST, CLASS+"."+"dumpToDiagnosticReport()"
                                        +"\n"
                                        +" exception:          " + e, e);
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }

        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
        
        return sb.toString();
    }
    
    public static LinkedList<IntegratedTraceObject> createIntegratedTraceObject(final DiagnosticObject diagObject) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "createIntegratedTraceObject()", new Object[] { });
        
        // Entries are placed with IntegratedTrace.addInObjects rather than the local insertion
        // sort used by the text report.
        LinkedList<IntegratedTraceObject> elementList = new LinkedList<IntegratedTraceObject>();
        
        try
        {
            
            // FILL THE LIST BY TIME
            // Bring all the element references into list
            HistoryElement currentElement;
            Enumeration<HistoryElement> elements = elementHashTable.elements();
            while (elements.hasMoreElements())
            {
                // Get next
                currentElement = elements.nextElement();
                if (currentElement == null)
                    continue;

                // Create a new integrated trace object and place current element info within it
                IntegratedTraceObject itObject = new IntegratedTraceObject();
                itObject.traceType = "DispatchTrace";
                
                // Format date
                Long startLongTime = currentElement.time;
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
                Date resultValue = new Date(startLongTime);
                String startTime = sdf.format(resultValue);
                    
                itObject.traceTime = startLongTime;
                itObject.sTraceTime = startTime;
                                        
                // Get class name alone and make consise
                String name = currentElement.messageListener;
                name = name.replaceAll("com.ibm.ensemble.local.", "");
                name = name.replaceAll("test.simulator.deploy.test.", "");
                name = name.replaceAll("base.messaging.test.", "");
                    
                // Grab the keys
                String method = "unknown";
                // Only DISPATCHING_METHOD and JOB_ID are read here; the other key properties shown
                // in the text report are not carried into trace objects.
                if (currentElement.properties != null)
                {
                    if (currentElement.properties.get("DISPATCHING_METHOD") != null)
                        method = (String) currentElement.properties.get("DISPATCHING_METHOD");
                    
                    if (currentElement.properties.get("JOB_ID") != null)
                    {
                        String jobId = (String) currentElement.properties.get("JOB_ID");
                        itObject.traceJobId = jobId;
                    }
                }                 
                   
                // Update the data with formatting
                itObject.traceData = BaseUtils.padRight("DistpatchedClassName " + name, 50) + " WhoDispatched: " + method;

                // Add to sorted place
                IntegratedTrace.addInObjects(elementList, itObject);
                
            }            
        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.FINEST))
               LOGGER.log(Level.FINEST, CLASS+"."+"createIntegratedTraceObject()"
                                        +"\n"
                                        +" exception:          " + e, e);
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        
        // With a single entry, first and last are the same object, so its status ends up as
        // "LastDispTrace".
        if (!elementList.isEmpty())
        {
            // Mark the first trace
            IntegratedTraceObject firstElement = elementList.getFirst();
           
            if (firstElement != null)
                firstElement.status = "FirstDispTrace";
            
            // Mark the last trace
            IntegratedTraceObject lastElement = elementList.getLast();
            if (lastElement != null)
                lastElement.status = "LastDispTrace";
        }
        
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "createIntegratedTraceObject()");
        
        return elementList;
    }
    
    public void propertyChanged(String property, String value) 
    {
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "propertyChanged()", new Object[] { "\n property:           " + property,
                                                                       "\n value:              " + value });
        //--- handle change ---
        if ("lrtm.dispatch.history.size".equals(property))
        {
            // The new size is read back from ConfigurationProperties; the value argument is only
            // logged.
            int historyTableSize = ((Integer) ConfigurationProperties.getProperty("lrtm.dispatch.history.size")).intValue();
            // Growing only updates elementTableSize, keeping the existing table and its entries,
            // so keys run higher before wrapping. Example: going from 50 to 80, key continues past
            // 50 up to 80 before returning to 0. Because putInTable's first-use check compares
            // against this updated size, it no longer replaces the table for the same value.
            if (historyTableSize != elementTableSize)
            {
                //--- Resize according to changed value ---
                int oldSize = elementTableSize;
                // Update to latest value
                elementTableSize = historyTableSize;
                //--- Smaller sized table was requested ---
                if (elementTableSize < oldSize)
                {
                	// The dispatched elements are transient and will be replaced,
                	// so start over with an empty Hashtable of the smaller size.
                	elementHashTable = new Hashtable<Integer, HistoryElement>(elementTableSize);
                	
                	// key is not reset here. If key is above the new size, the next putInTable
                	// wraps it to 0; for example, shrinking from 50 to 20 with key at 35 makes the
                	// next key 36, which becomes 0.
                	ErrorLogger.logMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), "LRTM dispatcher table has been resized smaller.  New size: " + elementTableSize, null,
                            LOGGER, Level.INFO, "Dispatcher", "Dispatcher", 
                            "propertyChanged", 0, false);
                }
                         
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS, "propertyChanged()");   
    }
}
