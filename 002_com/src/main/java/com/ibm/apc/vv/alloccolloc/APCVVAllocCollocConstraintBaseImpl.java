package com.ibm.apc.vv.alloccolloc;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The base implementation of many of the methods used to parameterize a VM alloc/colloc
 * matrix/table.
 * <p>
 * The base is a simple matrix between pairs of VM names.
 * <p>
 * Pairs that were never set return the default value given in the constructor.
 * The default value cannot be changed once the object is constructed.
 * 
 */
public abstract class APCVVAllocCollocConstraintBaseImpl {
    
    /**
     * Default logger and class name for dumps when no override is given.
     */
    private static final String fullClassName = APCVVAllocCollocConstraintBaseImpl.class.getName();
    
    private static final Logger logger = Logger.getLogger(fullClassName, null);


    /********************************************************************************************
     * 
     * Class data fields from here.
     * 
     ********************************************************************************************/

    /**
     * The default value.
     */
    private final float defaultRet;
    
    /**
     * This is a map from x VM names to another map of y VM names and a float.
     */
    private final Map<String, Map<String, Float>> rets = VSPGenericsHelpers.newLinkedHashMap();
    

    /********************************************************************************************
     * 
     * Public methods from here.
     * 
     ********************************************************************************************/

    /**
     * Constructor.
     * 
     * @param defaultRet the default value for this matrix.
     */
    public APCVVAllocCollocConstraintBaseImpl(float defaultRet) {
        // Fixed for the object's lifetime. wipe() returns every pair to this value.
        this.defaultRet = defaultRet;
    }
    
    /**
     * Name of the class for logging.
     * 
     * @return the class name.
     */
    abstract public String getShortClassName();
    
    /**
     * Additional logging/"toStringy" data the sub-classes can add.
     * 
     * @return the data.
     */
    abstract public String getToStringDropIn();

    /**
     * Get the value stored for the pair of VMs x and y.
     * 
     * @param xName the name of VM x
     * @param yName the name of VM y
     * @return the stored value, or the default if the pair was never set.
     */
    public synchronized float getXY(final String xName, final String yName) {
        // A pair with no row for x, or no entry for y, gives the default. The matrix is not
        // symmetric: with default 0.5 and setXY("a","b",1), getXY("a","b") is 1 but getXY("b","a")
        // is 0.5.
        float retVal = defaultRet;
        Map<String, Float> yRets = rets.get(xName);
        if (yRets != null) {
            Float ret = yRets.get(yName);
            if (ret != null) {
                retVal = ret;
            }
        }
        return retVal;
    }
    
    /**
     * Wipe everything, return everything to the default given in the constructor.
     */
    public synchronized void wipe() {
        // Only stored pairs are dropped. The default stays.
        rets.clear();
    }

    /**
     * Set the value for the pair of VMs x and y.
     * <p>
     * Remember to set all X-Y pairs. No default fill in here.
     * 
     * @param xName the name of VM x
     * @param yName the name of VM y
     * @param val the value to store.
     */
    public synchronized void setXY(final String xName, final String yName, float val) {
        // The row for x is created the first time any pair starting at x is set.
        Map<String, Float> yRets = rets.get(xName);
        if (yRets == null) {
            yRets = VSPGenericsHelpers.newLinkedHashMap();
            rets.put(xName, yRets);
        }
        // Setting the same pair again overwrites the old value.
        yRets.put(yName, val);
    }
    
    /**
     * Write out a replay dump of this object to the logger.
     * 
     * @param overrideLogger the logger to use, or null for this class' logger.
     * @param logLevel the log level to dump at.
     * @param overrideClassName the class name to log with, or null for this class' name.
     * @param mtdName the method name to log with, or null.
     * @param prefixStr usually a set of '*' or '+' or '&' to separate dumps a bit.
     * @param insetStr an inset message for the dump, or null
     * @param beginStr the message at the beginning
     * @param endStr the message at the ending
     */
    public void dropDumpInternal(final Logger overrideLogger, final Level logLevel,
            final String overrideClassName, final String mtdName,
            String prefixStr, final String insetStr,
            final String beginStr, final String endStr) {
        // Each null override falls back to this class' logger, class name, or "dropDump".
        final Logger myLogger = overrideLogger == null ? logger : overrideLogger;
        final String myFullClassName = overrideClassName == null ? fullClassName : overrideClassName;
        final String usedMtdName = mtdName == null ? "dropDump" : mtdName;

        // Nothing is built unless the level is enabled.
        if (myLogger.isLoggable(logLevel)) {
            final StringWriter writer = new StringWriter();
            dropDumpInternal(writer, prefixStr, insetStr, beginStr, endStr);
            String dumpStr = writer.toString();

            myLogger.logp(logLevel, myFullClassName, usedMtdName, VSPPrintUtils.NEWLINE + dumpStr);
        }
    }
    
    /**
     * Write out a replay dump of this object to a given Writer
     * 
     * @param writer the given writer
     * @param prefixStr usually a set of '*' or '+' or '&' to separate dumps a bit.
     * @param insetMsg an inset message for the dump, or null
     * @param startMsg the message at the beginning
     * @param endMsg the message at the ending
     */
    void dropDumpInternal(final Writer writer, final String prefixStr, final String insetMsg,
            final String startMsg, final String endMsg) {
        // An IOException ends the dump silently, leaving any partial text in the writer.
        try {
            // Start the dump with a begin message.
            writer.append(prefixStr).append(startMsg);
            // The inset is repeated on the end line so the begin and end lines can be paired.
            if (insetMsg != null)
                writer.append(": ").append(insetMsg);
            writer.append(prefixStr).append(VSPPrintUtils.NEWLINE);

            //Do the dump
        	toStringWriter(writer);
        	// Keeps the end marker on its own line. Nothing follows the final prefix.
        	writer.append(VSPPrintUtils.NEWLINE);

            // Finish with an end string and simple prefix.
            writer.append(prefixStr).append(endMsg);
            if (insetMsg != null)
                writer.append(": ").append(insetMsg);
            writer.append(prefixStr);
        } catch (IOException ioe) {
            // print nothing on errors?
        }
    }

    /**
     * Print out the entire thing to replayable format.
     * 
     * @return the readable/replayable String.
     */
    @Override
    public String toString() {
        // An IOException is rethrown as OutOfMemoryError, because toString cannot throw checked
        // exceptions.
        final StringWriter strWriter = new StringWriter();
        try {
            toStringWriter(strWriter);
        } catch (IOException ioe) {
            // never, right?
            throw new OutOfMemoryError(ioe.getMessage());
        }

        return strWriter.toString();
    }

    /**
     * Print out the entire thing to replayable format into a writer.
     * 
     * @param writer the writer to use here.
     * @throws IOException IOException incase appending to the writer fails
     * 
     */
    private void toStringWriter(final Writer writer) throws IOException {
        // The output has the form "{Name iWas=..., def=0.5, rets={a={b=1.0}}}". The subclasses'
        // replay code reads it back by these keys.
        writer.append("{");

        // Name of which I really am.
        writer.append(getShortClassName()).append(" ");
        
        // In the subclasses shown, the drop-in may be null, so it goes through safePrintStr
        // instead of being appended directly.
        writer.append("iWas=").append(VSPPrintUtils.safePrintStr(getToStringDropIn())).append(", ");
        // Float-to-string keeps every float, e.g. 0.5f gives "0.5", which Float.valueOf reads back
        // exactly.
        writer.append("def=").append(defaultRet + "").append(", ");
        
        { /* Print out the rets data. */
            // Java map text form, nested one level: after setXY("a","b",1f) it prints {a={b=1.0}}.
            final String retsStr;
            synchronized (this) {
                retsStr = rets.toString();
            }
            writer.append("rets=").append(retsStr);
        } /* END print out the rets data. */

        writer.append("}");

        // Flushes so a wrapped writer sees the complete text.
        writer.flush();
    }

}
