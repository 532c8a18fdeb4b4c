/*
 * A map that holds only an origin ID and has no nodes, clusters, servers or LRJs: every name
 * lookup returns null and every collection getter returns a new, empty set. Its dump form is the
 * text "{ShortName originID=N}" between BEGIN and END marker lines. The static replay methods read
 * that text back into an equal instance. They run in this order: replayFromWholeToString prunes
 * and splits the text, replayFromTypedSplit checks the type entry, and
 * replayFromTypedSplitInternal parses the origin ID.
 */
package com.ibm.apc.xd.mapper.fakeimpls;

import com.ibm.apc.mapper.APCMapAbstractImpl;
import com.ibm.apc.xd.mapper.APCXDCluster;
import com.ibm.apc.xd.mapper.APCXDLRJ;
import com.ibm.apc.xd.mapper.APCXDMap;
import com.ibm.apc.xd.mapper.APCXDNode;
import com.ibm.apc.xd.mapper.APCXDServer;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An {@link APCXDMapFakeImpl} holds no state except for its originID; all lookups come back empty.
 */
public class APCXDMapFakeImpl extends APCMapAbstractImpl implements APCXDMap
{
    
    /** Fully qualified class name. */
    private static final String fullClassName = APCXDMapFakeImpl.class.getName();
    /** For dump replay. */
    private static final String shortClassName = APCXDMapFakeImpl.fullClassName.substring(APCXDMapFakeImpl.fullClassName.lastIndexOf('.')+1);

    
    /**
     * The origin ID goes to the base class and is the only state this map carries, so it is all
     * that the dump and replay must round-trip.
     */
    public APCXDMapFakeImpl(int originID)
    {
        super(originID);
    }
    
    /**
     * Returns null for every argument, null included; the cluster, server and LRJ lookups below
     * behave the same way.
     */
    public APCXDNode getNode(String fullNodeName)
    {
        return null;
    }

    public APCXDCluster getCluster(String fullClusterName)
    {
        return null;
    }

    public APCXDServer getServer(String fullServerName)
    {
        return null;
    }

    public APCXDLRJ getLRJ(String fullLRJName)
    {
        return null;
    }

    /**
     * A new comparator is built on each call, and it orders jobs by hash code alone. Two distinct
     * jobs with equal hash codes compare as 0. Integer.compare is used instead of subtraction,
     * which could overflow for hash codes far apart such as Integer.MIN_VALUE and 1.
     */
    public Comparator<JobForPlacement> getLRJComparator()
    {
        return new Comparator<JobForPlacement>()
        {
            public int compare(JobForPlacement o1, JobForPlacement o2)
            {
                return Integer.compare(o1.hashCode(), o2.hashCode());
            }
        };
    }

    /**
     * Returns a set from VSPGenericsHelpers.newHashSet with nothing added; the server, cluster and
     * LRJ getters do the same.
     */
    public Collection<APCXDNode> getNodeRef()
    {
        return VSPGenericsHelpers.<APCXDNode>newHashSet();
    }

    public Collection<APCXDCluster> getClusterRef()
    {
        return VSPGenericsHelpers.<APCXDCluster>newHashSet();
    }

    public Collection<APCXDServer> getServerRef()
    {
        return VSPGenericsHelpers.<APCXDServer>newHashSet();
    }

    public Collection<APCXDLRJ> getLRJRef()
    {
        return VSPGenericsHelpers.<APCXDLRJ>newHashSet();
    }
    
    /**
     * overrideLogger is used without a null check, so it must be non-null. A null class name falls
     * back to the full class name, and a null method name falls back to "dropDump". The dump text
     * is only built when the level is loggable.
     */
    public void dropReplayDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String insetMsg)
    {
        Logger useLogger = overrideLogger;
        String useClassName = overrideClassName == null ? fullClassName : overrideClassName;
        String useMtdName = mtdName == null ? "dropDump" : mtdName;
        if (useLogger.isLoggable(logLevel))
        {
            StringWriter writer = new StringWriter();
            dropReplayDump(writer, insetMsg);
            // The leading newline makes the dump start on a line of its own after the log record's
            // header.
            useLogger.logp(logLevel, useClassName, useMtdName, new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).append(writer.toString()).toString());
        }
    }

    /**
     * Writes "++BEGIN APCXDMAP DUMP[: msg]++", a newline, the body, a newline, then "++END
     * APCXDMAP DUMP[: msg]++". Lines start with the markers that the replay start and end patterns
     * look for. An IOException stops the output partway and is swallowed.
     */
    public void dropReplayDump(Writer writer, String insetMsg)
    {
        try
        {
            writer.append("++").append("BEGIN APCXDMAP DUMP");
            if (insetMsg != null)
                writer.append(": ").append(insetMsg);
            writer.append("++").append(VSPPrintUtils.NEWLINE);
            toStringWriter(writer);
            writer.append(VSPPrintUtils.NEWLINE);
            writer.append("++").append("END APCXDMAP DUMP");
            if (insetMsg != null)
                writer.append(": ").append(insetMsg);
            writer.append("++");
        }
        catch (IOException ioe)
        {
            // ignore it
        }
    }

    /**
     * For origin ID 1010101 this writes "{APCXDMapFakeImpl originID=1010101}". The first word
     * inside the braces is the replay ID, and the originID key is read back by
     * replayFromTypedSplitInternal.
     */
    public void toStringWriter(Writer writer) throws IOException
    {
        //
        // {APCXDMapFakeImpl originID=1010101}
        //
        writer.append("{").append(shortClassName).append(" originID=").append(this.getOriginID() + "").append("}");
        writer.flush();
    }

    @Override
    public String toString()
    {
        StringWriter strWriter = new StringWriter();
        try
        {
            toStringWriter(strWriter);
        }
        catch (IOException ioe)
        {
            // A StringWriter is the target here; any IOException is rethrown as an unchecked Error
            // so that toString needs no throws clause.
            throw new OutOfMemoryError(ioe.getMessage());
        }
        return strWriter.toString();
    }

    /**
     * The BEGIN marker text is escaped with VSPPatternPurify.escapeThings and anchored with ^, so
     * it matches only at the start of a line.
     */
    public static List<String> replayComplexGetStartPatterns()
    {
        return Collections.singletonList("^" + VSPPatternPurify.escapeThings("++BEGIN APCXDMAP DUMP"));
    }

    public static List<String> replayComplexGetEndPatterns()
    {
        return Collections.singletonList("^" + VSPPatternPurify.escapeThings("++END APCXDMAP DUMP"));
    }

    /**
     * The short class name is the same string that toStringWriter writes right after the opening
     * brace.
     */
    public static Collection<String> replayGetReplayIDs()
    {
        return Collections.singleton(shortClassName);
    }

    @SuppressWarnings("unused")
    public static VSPReplayResponse<APCXDMapFakeImpl> replayFromWholeToString(String whole, VSPReplayerHolder rHelper)
    {
        // The whole dump text goes through VSPPruningHelpers.pruneSquiggles and then
        // VSPSplitter.splitString to become a key/value map before the type check.
        String pruned = VSPPruningHelpers.pruneSquiggles(whole);
        Map<String, String> map = VSPSplitter.splitString(pruned);
        return replayFromTypedSplit(map, rHelper);
    }

    @SuppressWarnings("unused")
    public static VSPReplayResponse<APCXDMapFakeImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper)
    {
        // The type comes from the "__NO_KEY__" entry. If it is anything other than the short class
        // name, the method returns null instead of a response.
        String type = map.get("__NO_KEY__");
        if (replayGetReplayIDs().contains(type))
            return replayFromTypedSplitInternal(map, rHelper);
        return null;
    }

    private static VSPReplayResponse<APCXDMapFakeImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper)
    {
        //
        // {APCXDMapFakeImpl originID=1010101}
        //
        String originIDString = map.get("originID");
        // Integer.parseInt throws NumberFormatException when the originID entry is missing (null)
        // or not a decimal int.
        int originID = Integer.parseInt(originIDString);

        APCXDMapFakeImpl retVal = new APCXDMapFakeImpl(originID);
        return new VSPReplayResponse<APCXDMapFakeImpl>(retVal, null);
    }    
    
}
