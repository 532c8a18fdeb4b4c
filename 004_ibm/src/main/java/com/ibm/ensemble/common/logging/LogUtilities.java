package com.ibm.ensemble.common.logging;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * This class defines thread local store and provides functionality to add log entries
 */
public class LogUtilities extends Handler {

    public final static String ENSEMBLE_ID_ENTRY = "EnsembleId";
    
    public final static String TASK_ID_ENTRY = "TaskId";
    
    public final static String PLAN_ID_ENTRY = "PlanId";
    
    public final static String ENTRY_MARK = "entering";
    
    public final static String EXIT_MARK = "exiting";
    
    private static ThreadLocal<Hashtable<String,String>> logEntries = new ThreadLocal<Hashtable<String,String>>()
        {
            @Override
            public Hashtable<String,String> get()
            {
                return super.get();
            }
            
            @Override
            protected Hashtable<String,String> initialValue() {
                // Each thread starts with an empty table. Nothing here removes entries, so they
                // remain for the thread's lifetime.
                return new Hashtable<String,String>();
            }
        };
        
    /**
     * Adds an entry to the calling thread's local context.
     * 
     * @param name - name of the log . should not be null
     * @param value - value corresponding to the log name. should not be null
     */
    public static void addLogEntry (String name, String value) {
        // Hashtable throws NullPointerException on a null name or value. An existing name is
        // overwritten.
        logEntries.get().put(name, value);
    }
    
    /*
     * (non-Javadoc)
     * @see java.util.logging.Handler#close()
     */
    @Override
    public void close() throws SecurityException {
    }

    /*
     * (non-Javadoc)
     * @see java.util.logging.Handler#flush()
     */
    @Override
    public void flush() {
    }

    /*
     * (non-Javadoc)
     * @see java.util.logging.Handler#publish(java.util.logging.LogRecord)
     */
    @Override
    public void publish(LogRecord record) {
        String originalMsg = record.getMessage();
        Hashtable<String, String> thisThreadLogEntries = logEntries.get();
        Set<Map.Entry<String, String>> entries = thisThreadLogEntries.entrySet();
        String tlsMessage = "";
        tlsMessage += "{TLS: ";
        // Hashtable iteration order, not insertion order, decides the order of entries.
        for (Map.Entry<String, String> entry : entries) {
            tlsMessage = tlsMessage + entry.getKey() + "=" +entry.getValue() +",";
        }
        tlsMessage = tlsMessage + "}\n";
        originalMsg = tlsMessage + originalMsg;
        // With TaskId=7 set, the message becomes "{TLS: TaskId=7,}\n" plus the original. An empty
        // context gives "{TLS: }\n". Handling the same record twice adds the prefix twice.
        record.setMessage(originalMsg);
    }
}
