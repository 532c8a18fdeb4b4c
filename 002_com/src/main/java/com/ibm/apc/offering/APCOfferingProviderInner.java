package com.ibm.apc.offering;

import com.ibm.apc.controller.constraintprovider.APCOfferingConstraintProvider;
import com.ibm.apc.dp.mapper.APCDPOffering;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.token.VSPToken;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A simple in-memory map of APCDPOffering objects.  This is just
 * a simple map, where the keys are full names of the offerings.
 * <p>
 * There is no cleverness here.  Just a concurrent map.
 *
 */
public class APCOfferingProviderInner 
    implements APCOfferingConstraintProvider {

    // Note: Not using Java 1.4-level assertions.

    /* Class, Logging */
    static private final String   
        fullClassName=APCOfferingProviderInner.class.getName(); 

    /** short class name */
    static private final String
        shortClassName=fullClassName.substring(
                                fullClassName.lastIndexOf('.')+1);

    /** logger */
    static private final Logger logger=Logger.getLogger(fullClassName, null);


    // Note: If this class is modified, you need to consider whether these
    // methods---toString() and DUMP facilities---are up-to-date.


    /* Attributes */

    /** The map we're keeping of offerings */
    private final Map<String, APCDPOffering> offerings=
                                        VSPGenericsHelpers.newConcurrentHashMap();


    /* Dump-related constants */

    /** Literal value */
    static private final String DUMP_MARKER_PRE_SUFFIX= "++";

    /** Literal value */
    static private final
        String DUMP_NEW_BEGIN= "BEGIN APCOFFERINGPROVIDERINNER DUMP";

    /** Literal value */
    static private final 
        String DUMP_NEW_END= "END APCOFFERINGPROVIDERINNER DUMP";


    /**
     * The Constructor
     */
    public APCOfferingProviderInner() {
        // The constructor has no method name of its own, so the short class name stands in for it
        // in the FINER entering and exiting records.
        String mtdName=shortClassName;
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(fullClassName, mtdName);
        }

        // Really nothing much to do here
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(fullClassName, mtdName);
        }
    }

    /**
     * Returns only the last segment of the class name, for example "APCOfferingProviderInner".
     */
    public String getName() {
        return shortClassName;
    }
    
    /**
     * The map changes only through the add, remove and clear calls, so there is nothing to reload
     * here.
     */
    public synchronized void refresh() {
    	// nothing to do
    }


    /**
     * Stores a deep copy, so later changes the caller makes to newOffering do not reach the map. A
     * null offering fails with NullPointerException before anything is stored.
     */
    public void addOffering(APCDPOffering newOffering) {
        addOfferingNoCopy(newOffering.deepCopy());
    }

    /* Inherent quality */
    public void addOfferingNoCopy(APCDPOffering newOffering) {
        // Keyed by full name. An offering with a name already present replaces the earlier entry,
        // and the caller's object itself is kept, so its later changes show here.
        offerings.put(newOffering.getFullName(), newOffering); 
    }

    /* Inherent quality */
    public void removeOffering(APCDPOffering oldOffering) {
        removeOffering(oldOffering.getFullName());
    }

    /* Inherent quality */
    public void removeOffering(String oldOfferingName) {
        // Removing a name that is not present leaves the map unchanged.
        offerings.remove(oldOfferingName);
    }


    /* Inherent quality */
    public Collection<String> getOfferingNames(VSPToken token) {
        // The token is not used. The returned view is read-only but live: later adds, removes and
        // clear() show through it.
        return Collections.unmodifiableCollection(offerings.keySet());
    }


    /* Inherent quality */
    public APCDPOffering getOffering(VSPToken token, String offeringName) {
        // Returns the stored object itself, not a copy, or null for an unknown name. The token is
        // not used.
        return offerings.get(offeringName);
    }


    /* Inherent quality */
    public void clear() {
        offerings.clear();
    }


    /**
     * Nothing to do here.
     */
    public void unhook() {
        ; // Really nothing to do
    }

    /**
     * Nothing to do here.
     */
    public void reallyUnhook() {
        ; // Really nothing to do
    }

    /**
     * Nothing to do here.
     */
    public void addReference() {
        ; // Really nothing to do
    }


    /**
     * With the fixed markers and an inset "x", the frame reads "++BEGIN APCOFFERINGPROVIDERINNER
     * DUMP: x++" and "++END APCOFFERINGPROVIDERINNER DUMP: x++".
     */
    public void dropReplayDump(
                    Logger overrideLogger, Level logLevel,
                    String overrideClassName, String mtdName,
                    String insetStr) {
        dropDumpInternal(
            overrideLogger, logLevel,
            overrideClassName, mtdName,
            DUMP_MARKER_PRE_SUFFIX, insetStr,
            DUMP_NEW_BEGIN, DUMP_NEW_END);
    }

    
    /**
     * Logs the contents in a readable String format.
     * 
     * @param overrideLogger  logger to use, or null for the class logger
     * @param logLevel  level to log at
     * @param overrideClassName  class name to log with, or null for this class
     * @param mtdName  method name to log with, or null for "dropDump"
     * @param prefixStr  marker put around the begin and end lines
     * @param insetStr  optional text added to the begin and end lines
     * @param startMsg  text of the begin line
     * @param endMsg  text of the end line
     */
    void dropDumpInternal(
                    Logger overrideLogger, Level logLevel,
                    String overrideClassName, String mtdName,
                    String prefixStr, String insetStr,
                    String startMsg, String endMsg) {

        // Determine what log to use
        Logger useLogger=
            overrideLogger == null ? logger : overrideLogger;

        // Determine what class name to use
        String useClassName=
            overrideClassName == null ? fullClassName : overrideClassName;

        // Determine what mtd name to use
        String useMtdName=
            mtdName == null ? "dropDump" : mtdName;

        // The dump is built only when the level is loggable, so a disabled level costs nothing.
        // The leading newline starts the dump on its own line under the log header.
        if (useLogger.isLoggable(logLevel)) {
            StringWriter writer=new StringWriter();
            dropDumpInternal(writer, prefixStr, insetStr, startMsg, endMsg);
            useLogger.logp(logLevel, useClassName, useMtdName, 
                VSPPrintUtils.NEWLINE+writer.toString());
        }
    }


    /**
     * Writes the contents, framed by begin and end lines, to the writer.
     * IO problems are ignored.
     * 
     * @param writer  What to write to.
     * @param prefixStr  marker put around the begin and end lines
     * @param insetMsg  optional text added to the begin and end lines
     * @param startMsg  text of the begin line
     * @param endMsg  text of the end line
     */
    void dropDumpInternal(
                    Writer writer, String prefixStr, 
                    String insetMsg, String startMsg, String endMsg) {
        try {
            writer.append(prefixStr).append(startMsg);
            // A null inset drops the ": " part, giving "++BEGIN ...++".
            if (insetMsg != null) {
                writer.append(": ").append(insetMsg);
            }
            writer.append(prefixStr).append(VSPPrintUtils.NEWLINE);
            // The contents go between the begin and end lines. This call also flushes the writer.
            toStringWriter(writer);
            writer.append(VSPPrintUtils.NEWLINE);
            writer.append(prefixStr).append(endMsg);
            if (insetMsg != null) {
                writer.append(": ").append(insetMsg);
            }
            writer.append(prefixStr);
        }

        catch (IOException ioe) {
            // Really, nothing to do
        }

    }


    /* Override Object */
    @Override
    public String toString() {
        StringWriter strWriter=new StringWriter();
        try {
            toStringWriter(strWriter);
        }
        catch (IOException ioe) {
            // StringWriter reports no IOException; the catch only satisfies toStringWriter's
            // declared exception.
            throw new OutOfMemoryError(ioe.getMessage());
        }
        return strWriter.toString();
    }


    /**
     * Drop a nicer dump of everything 
     * 
     * @param writer  What to write to.
     */
    private void toStringWriter(Writer writer) throws IOException {
        writer.append("{");
        writer.append(shortClassName).append(" ");
        // Each entry is printed through the map's own toString, so the output relies on
        // APCDPOffering.toString().
        writer.append("offerings=").append(offerings.toString());
        writer.append("}");
        writer.flush();
    }


}
