/*
 * Provides an APCVVMap that holds no nodes, physical machines, virtual machines or storage
 * locations: every lookup by name returns null and every collection getter returns an empty set.
 * Its only state is the originID kept by the superclass. The object can be written as text, either
 * plainly by toString or framed by begin and end marker lines in a log dump. The static replay
 * methods read that text back, checking the type token before parsing originID into a new
 * instance.
 */
package com.ibm.apc.vv.mapper.fakeimpls;

import com.ibm.apc.mapper.APCMapAbstractImpl;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVStorageLocation;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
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

public class APCVVMapFakeImpl
extends APCMapAbstractImpl
implements APCVVMap
{
  private static final String fullClassName = APCVVMapFakeImpl.class.getName();
  /**
   * Class name without the package, e.g. com.ibm.apc.vv.mapper.fakeimpls.APCVVMapFakeImpl gives
   * APCVVMapFakeImpl; it is written into every dump and is the only replay ID accepted.
   */
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  public APCVVMapFakeImpl(int originID)
  {
    super(originID);
  }

  public APCVVNode getVVNode(String fullVVNodeName)
  {
    return null;
  }

  public Collection<APCVVNode> getVVNodeRef()
  {
    return Collections.emptySet();
  }

  public APCVVPhysicalMachine getVVPM(String fullVVPMName)
  {
    return null;
  }

  public Collection<APCVVPhysicalMachine> getVVPMRef()
  {
    return Collections.emptySet();
  }

  public APCVVVirtualMachine getVVVM(String fullVVVMName)
  {
    return null;
  }

  public Collection<APCVVVirtualMachine> getVVVMRef()
  {
    return Collections.emptySet();
  }

  public APCVVStorageLocation getVVStorageLocation(String fullVVStorageName)
  {
    return null;
  }

  public Collection<APCVVStorageLocation> getVVStorageLocationRef()
  {
    return Collections.emptySet();
  }

  public void dropReplayDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String insetMsg)
  {
    Logger useLogger = overrideLogger;
    // A null override falls back to the full class name as the source class of the log record.
    String useClassName = (overrideClassName == null) ? fullClassName : overrideClassName;
    // The dump is built only when the level is enabled, so a disabled level costs no string
    // building.
    if (useLogger.isLoggable(logLevel))
    {
      StringWriter writer = new StringWriter();
      dropReplayDump(writer, insetMsg);
      // A newline goes first so the dump starts on its own line, which the start pattern anchored
      // with ^ relies on.
      useLogger.logp(logLevel, useClassName, mtdName, new StringBuilder(String.valueOf(VSPPrintUtils.NEWLINE)).
          append(writer.toString()).toString());
    }
  }

  private void dropReplayDump(Writer writer, String insetMsg)
  {
    try
    {
      // With insetMsg "x" the frame is ++BEGIN APCVVMAP DUMP: x++, the body, then ++END APCVVMAP
      // DUMP: x++; with a null insetMsg the ": x" part is left out.
      writer.append("++").append("BEGIN APCVVMAP DUMP");
      if (insetMsg != null) writer.append(": ").append(insetMsg);
      writer.append("++").append(VSPPrintUtils.NEWLINE);

      toStringWriter(writer);
      writer.append(VSPPrintUtils.NEWLINE);
      writer.append("++").append("END APCVVMAP DUMP");
      if (insetMsg != null) writer.append(": ").append(insetMsg);
      writer.append("++");
    }
    catch (IOException ioe)
    {

    }
  }

  public void toStringWriter(Writer writer)
  throws IOException
  {
    // Writes for example {APCVVMapFakeImpl originID=7}; replay reads the class name and the
    // originID key back from this form.
    writer.append("{").append(shortClassName).
    append(" originID=").append(getOriginID() + "").
    append("}");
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
      throw new OutOfMemoryError(ioe.getMessage());
    }
    return strWriter.toString();

  }

  public static List<String> replayComplexGetStartPatterns()
  {
    // The pattern matches only the fixed prefix, so frames carrying an inset message still match.
    return Collections.singletonList(new StringBuilder("^").append(VSPPatternPurify.escapeThings("++BEGIN APCVVMAP DUMP")).toString());
  }

  public static List<String> replayComplexGetEndPatterns()
  {
    return Collections.singletonList(new StringBuilder("^").append(VSPPatternPurify.escapeThings("++END APCVVMAP DUMP")).toString());
  }

  public static Collection<String> replayGetReplayIDs()
  {
    return Collections.singleton(shortClassName);
  }

  public static VSPReplayResponse<APCVVMapFakeImpl> replayFromWholeToString(String str, VSPReplayerHolder rHelper)
  {
    String s = VSPPruningHelpers.pruneSquiggles(str);
    Map<String, String> map = VSPSplitter.splitString(s);
    return replayFromTypedSplit(map, rHelper);
  }

  public static VSPReplayResponse<APCVVMapFakeImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper)
  {
    // The splitter's __NO_KEY__ entry carries the type token; any type other than the short class
    // name yields null rather than an instance.
    String type = map.get("__NO_KEY__");
    if (replayGetReplayIDs().contains(type))
    {
      return replayFromTypedSplitInternal(map, rHelper);
    }
    return null;
  }

  private static VSPReplayResponse<APCVVMapFakeImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper)
  {
    String s = map.get("originID");
    // A missing or non-numeric originID makes parseInt throw NumberFormatException.
    int originID = Integer.parseInt(s);
    APCVVMapFakeImpl retVal = new APCVVMapFakeImpl(originID);
    return new VSPReplayResponse<APCVVMapFakeImpl>(retVal, null);
  }
}
