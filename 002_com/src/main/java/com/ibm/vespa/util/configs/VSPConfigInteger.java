/*
 * Holds an integer configuration option that parses from text and can be rebuilt from a dumped
 * map. Replay first checks the __NO_KEY__ tag against this class's short name and the other listed
 * class name, and returns null when neither matches. It then reads val, or value as a second
 * choice, and falls back to that value for the default when def is absent.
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
 * Config options for integers (same as Float)
 */
public class VSPConfigInteger extends VSPConfigOption<Integer> implements VSPReplayable
{

  private static final long serialVersionUID = 7786980813097659964L;

  private static final String fullClassName = VSPConfigInteger.class.getName();
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
  
  public VSPConfigInteger(String name, Integer defaultValue)
  {
    super(name, defaultValue);
  }

  @Override
  public boolean setFromString(String newValueStr) throws NumberFormatException
  {
    // Integer.parseInt throws NumberFormatException for text such as "1.5" or numbers outside the
    // int range, and the value stays as it was.
    return set(Integer.parseInt(newValueStr));
  }

  @Override
  public String getShortClassName()
  {
    return shortClassName;
  }

  @Override
  public VSPConfigInteger deepCopy()
  {
    VSPConfigInteger that = new VSPConfigInteger(getName(), getDefault());
    // set compares with equals, so copying an option whose value equals its default reports no
    // change.
    that.set(this.get());
    return that;
  }

  /**
   * The list also holds the old property class name.
   */
  public static Collection<String> replayGetReplayIDs()
  {
    return VSPGenericsHelpers.newArrayList(new String[]{shortClassName, "VSPIntegerPropertyImpl"});
  }

  public static VSPReplayResponse<VSPConfigInteger> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper)
  {
		//First, strip off the braces
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);

		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
  }

  public static VSPReplayResponse<VSPConfigInteger> replayFromTypedSplit(Map<String, String> map,
                                                                          VSPReplayerHolder rHelper)
  {
    String type = map.get("__NO_KEY__");

    if (replayGetReplayIDs().contains(type))
    {
      return replayFromTypedSplitInternal(map, rHelper);
    }
    return null;
  }

  private static VSPReplayResponse<VSPConfigInteger> replayFromTypedSplitInternal(Map<String, String> map,
                                                                                   VSPReplayerHolder rHelper)
  {
    Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

    String nameStr = map.get("name");
    String name = new String(nameStr);
    String valStr = map.get("val");
    if (valStr == null)
    {
      // If neither key exists, Integer.valueOf gets null and throws NumberFormatException.
      valStr = map.get("value");
    }
    int val = Integer.valueOf(valStr);
    String defStr = map.get("def");
    int def;
    if (defStr != null)
    {
      def = Integer.valueOf(defStr);
    }
    else
    {
      def = val;
    }

    VSPConfigInteger retVal = new VSPConfigInteger(name, def);
    // Example: {__NO_KEY__=VSPIntegerPropertyImpl, name=retries, val=3, def=5} builds an option
    // with default 5 and current value 3, so resetToDefault later returns true and sets 5.
    retVal.set(val);

    return new VSPReplayResponse<VSPConfigInteger>(retVal, problemsEncountered);
  }
}
