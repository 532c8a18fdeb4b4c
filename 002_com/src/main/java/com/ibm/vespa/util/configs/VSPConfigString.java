/*
 * Holds a string configuration option whose text is stored as given, plus a replay path that
 * rebuilds it from a dumped map. Replay checks the __NO_KEY__ tag against this class's short name
 * and the other listed class name, returning null on a mismatch. It then copies name, val (or
 * value) and def, with def defaulting to the value.
 */
package com.ibm.vespa.util.configs;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Map;

/**
 * Config options for Strings
 */
public class VSPConfigString extends VSPConfigOption<String> implements VSPReplayable
{
  private static final long serialVersionUID = 8444325052399067117L;
  
  private static final String fullClassName = VSPConfigString.class.getName();
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
  
  public VSPConfigString(String name, String defaultValue)
  {
    super(name, defaultValue);
  }

  @Override
  public boolean setFromString(String newValueStr) throws NumberFormatException
  {
    // No parsing is done, so this never throws NumberFormatException; setting text equal to the
    // current value returns false.
    return set(newValueStr);
  }

  @Override
  public String getShortClassName()
  {
    return shortClassName;
  }

  @Override
  public VSPConfigString deepCopy()
  {
    VSPConfigString that = new VSPConfigString(getName(), getDefault());
    that.set(this.get());
    return that;
  }

  /**
   * The list also holds the old property class name.
   */
  public static Collection<String> replayGetReplayIDs()
  {
    return VSPGenericsHelpers.newArrayList(new String[]{shortClassName, "VSPStringPropertyImpl"});
  }
  
  public static VSPReplayResponse<VSPConfigString> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper)
  {
		//First, strip off the braces
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);

		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
  }
  
  public static VSPReplayResponse<VSPConfigString> replayFromTypedSplit(Map<String, String> map,
                                                                        VSPReplayerHolder rHelper)
  {
    String type = map.get("__NO_KEY__");
    
    if (replayGetReplayIDs().contains(type))
    {
      return replayFromTypedSplitInternal(map, rHelper);
    }
    return null;
  }
  
  private static VSPReplayResponse<VSPConfigString> replayFromTypedSplitInternal(Map<String, String> map,
                                                                                 VSPReplayerHolder rHelper)
  {
    Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
    
    String nameStr = map.get("name");
    String name = new String(nameStr);
    String valStr = map.get("val");
    if (valStr == null)
    {
      // If both keys are missing, copying the null string throws.
      valStr = map.get("value");
    }
    String val = new String(valStr);
    String defStr = map.get("def");
    String def;
    if (defStr != null)
    {
      def = new String(defStr);
    }
    else
    {
      // Example: {__NO_KEY__=VSPStringPropertyImpl, name=mode, value=fast} yields default "fast"
      // and current "fast".
      def = val;
    }
    
    VSPConfigString retVal = new VSPConfigString(name, def);
    retVal.set(val);
    
    // The problems list is always empty, since nothing adds to it.
    return new VSPReplayResponse<VSPConfigString>(retVal, problemsEncountered);
  }
}
