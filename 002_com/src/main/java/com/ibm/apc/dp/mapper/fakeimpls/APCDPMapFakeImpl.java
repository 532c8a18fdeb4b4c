/*
 * Provides an empty deployment-profile map that holds no offerings, VSGs, pools or VMs and carries
 * only the origin ID kept by its superclass. Every lookup returns null and every collection getter
 * returns an immutable empty set. Replay is a round trip: dropReplayDump wraps the one-line
 * toString form in ++BEGIN/++END APCDPMAP DUMP markers, the start and end patterns let a replayer
 * find that block, and replayFromWholeToString rebuilds an instance from the originID it contains.
 */
package com.ibm.apc.dp.mapper.fakeimpls;

import com.ibm.apc.dp.mapper.APCDPMap;
import com.ibm.apc.dp.mapper.APCDPOffering;
import com.ibm.apc.dp.mapper.APCDPPool;
import com.ibm.apc.dp.mapper.APCDPVM;
import com.ibm.apc.dp.mapper.APCDPVSG;
import com.ibm.apc.mapper.APCMapAbstractImpl;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCDPMapFakeImpl extends APCMapAbstractImpl implements APCDPMap
{
  private static final String fullClassName = APCDPMapFakeImpl.class.getName();
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  protected APCDPMapFakeImpl(final int originID) { super(originID); }

  public APCDPOffering getDPOffering(final String fullDPOfferingNameString) { return null; }
  public Collection<APCDPOffering> getDPOfferingRef() { return Collections.emptySet(); }
  
  public APCDPVSG getDPVSG(final String fullDPVSGNameString) { return null; }
  public Collection<APCDPVSG> getDPVSGRef() { return Collections.emptySet(); }
  
  public APCDPPool getDPPool(final String fullDPPoolNameString) { return null; }
  public Collection<APCDPPool> getDPPoolRef() { return Collections.emptySet(); }
  
  public APCDPVM getDPVM(final String fullDPVMNameString) { return null; }
  public Collection<APCDPVM> getDPVMRef() { return Collections.emptySet(); }

  /**
   * Builds the dump only when logLevel is enabled on the logger, so a disabled level costs only
   * the check. A null class name falls back to the full class name, and a null method name falls
   * back to "dropDump". The logged text starts with a newline so the dump begins on its own line.
   */
  public void dropReplayDump(Logger overrideLogger, final Level logLevel, String overrideClassName, 
      String mtdName, final String insetMsg)
  {
    final Logger useLogger = overrideLogger;
    final String useClassName = (overrideClassName == null) ? fullClassName : overrideClassName;
    final String useMtdName = (mtdName == null) ? "dropDump" : mtdName;
    if (useLogger.isLoggable(logLevel))
    {
      final StringWriter writer = new StringWriter();
      dropReplayDump(writer, insetMsg);
      useLogger.logp(logLevel, useClassName, useMtdName, new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).append(writer.toString()).toString());
    }
  }
  
  /**
   * Package-private, so only classes in this package can call or override the marker text.
   */
  String getDumpBegin() { return DPMAP_DUMP_NEW_BEGIN; }

  String getDumpEnd() { return DPMAP_DUMP_NEW_END; }

  /**
   * Append this APCDPMapFakeImpl to the Replay Dump buffer with delimiting headers/footers to a Writer.
   */
  private void dropReplayDump(final Writer writer, final String insetMsg)
  {
    // For insetMsg "x" and origin 7, the output is "++BEGIN APCDPMAP DUMP: x++", a newline,
    // "{APCDPMapFakeImpl originID=7}", a newline, then "++END APCDPMAP DUMP: x++". With a null
    // insetMsg the ": x" parts are left out. Write errors are swallowed, which leaves a partial
    // dump.
    try
    {
      writer.append(DPMAP_DUMP_MARKER_PRE_SUFFIX).append(getDumpBegin());
      if (insetMsg != null) writer.append(": ").append(insetMsg);
      writer.append(DPMAP_DUMP_MARKER_PRE_SUFFIX).append(VSPPrintUtils.NEWLINE);
      toStringWriter(writer);
      writer.append(VSPPrintUtils.NEWLINE);
      writer.append(DPMAP_DUMP_MARKER_PRE_SUFFIX).append(getDumpEnd());
      if (insetMsg != null) writer.append(": ").append(insetMsg);
      writer.append(DPMAP_DUMP_MARKER_PRE_SUFFIX);
    }
    catch(final IOException ioe) { /* Ignore */ }
  }

  /**
   * Appends to the given Writer the one-line string representation of this APCDPMapFakeImpl.
   */
  private void toStringWriter(final Writer writer) throws IOException
  {
    // The short class name and the originID key written here are exactly what replayFromTypedSplit
    // and replayFromTypedSplitInternal read back.
    writer.append("{").append(shortClassName).append(" originID=").append(String.valueOf(getOriginID())).append("}");
    writer.flush();
  }

  /**
   * Returns the one-line string representation of this APCDPMapFakeImpl.
   */
  @Override
  public String toString()
  {
    final StringWriter strWriter = new StringWriter();
    try
    {
      toStringWriter(strWriter);
    }
    catch(final IOException ioe)
    {
      // Impossible, but just in case
      throw new OutOfMemoryError(ioe.getMessage());
    }
    return strWriter.toString();
  }

  /**
   * @return a list holding the regular expression that marks the beginning of useful replay data
   */
  public static List<String> replayComplexGetStartPatterns()
  {
    // '+' is a regex quantifier, so the marker is run through escapeThings before "^" anchors it
    // at the start.
    return Collections.singletonList("^" + VSPPatternPurify.escapeThings(DPMAP_REPLAY_BEGIN_PATTERN_STR));
  }

  /**
   * @return a list holding the regular expression that marks the end of useful replay data
   */
  public static List<String> replayComplexGetEndPatterns()
  {
    return Collections.singletonList("^" + VSPPatternPurify.escapeThings(DPMAP_REPLAY_END_PATTERN_STR));
  }

  /**
   * returns a singleton collection holding the replay ID of this class
   */
  public static Collection<String> replayGetReplayIDs() 
  {
    return Collections.singleton(shortClassName);
  } 

  /**
   * returns the replayed object, or null if the string does not describe this class
   */
  public static VSPReplayResponse<APCDPMapFakeImpl> replayFromWholeToString(final String wholeString, final VSPReplayerHolder rHelper)
  {
    final String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
    final Map<String,String> map = VSPSplitter.splitString(pruned);
    return replayFromTypedSplit(map,rHelper);
  }
  
  /**
   * returns the replayed object, or null if the map does not describe this class
   */
  public static VSPReplayResponse<APCDPMapFakeImpl> replayFromTypedSplit(final Map<String,String> map, final VSPReplayerHolder rHelper)
  {
    // Returns null for a missing or foreign type tag instead of throwing.
    final String type = map.get("__NO_KEY__");
    if (replayGetReplayIDs().contains(type))
      return replayFromTypedSplitInternal(map,rHelper);
    else
      return null;
  }
  
  private static VSPReplayResponse<APCDPMapFakeImpl> replayFromTypedSplitInternal(final Map<String,String> map, final VSPReplayerHolder rHelper)
  {
    final String originText = map.get("originID");
    // Integer.parseInt throws NumberFormatException if originID is absent or not a whole number. A
    // malformed map therefore fails here rather than returning null.
    final int originID = Integer.parseInt(originText);

    final APCDPMapFakeImpl retVal = new APCDPMapFakeImpl(originID);    
    return new VSPReplayResponse<APCDPMapFakeImpl>(retVal,null);
  }

}
