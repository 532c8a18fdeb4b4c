/*
 * Holds a float configuration option that parses from text and can be rebuilt from its dumped map
 * form. Replay accepts either this class's short name or the other listed class name as the type
 * tag. It reads the value from val, or from value when val is absent, and uses that value as the
 * default when def is missing. A tag that matches neither name returns null.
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
 * Config options for floats
 */
public class VSPConfigFloat extends VSPConfigOption<Float> implements VSPReplayable
{
  private static final long serialVersionUID = 3019617566337933116L;
  
  private static final String fullClassName = VSPConfigFloat.class.getName();
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
  
  public VSPConfigFloat(String name, Float defaultValue)
  {
    super(name, defaultValue);
  }

  @Override
  public boolean setFromString(String newValueStr) throws NumberFormatException
  {
    // Float.parseFloat throws NumberFormatException on malformed text, and the value is left
    // unchanged.
    return set(Float.parseFloat(newValueStr));
  }

  @Override
  public String getShortClassName()
  {
    return shortClassName;
  }

  @Override
  public VSPConfigFloat deepCopy()
  {
    VSPConfigFloat that = new VSPConfigFloat(getName(), getDefault());
    that.set(this.get());
    return that;
  }

  /**
   * The list also holds the old property class name.
   */
  public static Collection<String> replayGetReplayIDs()
  {
    return VSPGenericsHelpers.newArrayList(new String[]{shortClassName, "VSPFloatPropertyImpl"});
  }
  
  public static VSPReplayResponse<VSPConfigFloat> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper)
  {
		//First, strip off the braces
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);

		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
  }
  
  public static VSPReplayResponse<VSPConfigFloat> replayFromTypedSplit(Map<String, String> map,
                                                                        VSPReplayerHolder rHelper)
  {
    String type = map.get("__NO_KEY__");
    
    if (replayGetReplayIDs().contains(type))
    {
      return replayFromTypedSplitInternal(map, rHelper);
    }
    return null;
  }
  
  private static VSPReplayResponse<VSPConfigFloat> replayFromTypedSplitInternal(Map<String, String> map,
                                                                                 VSPReplayerHolder rHelper)
  {
    Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
    
    String nameStr = map.get("name");
    String name = new String(nameStr);
    String valStr = map.get("val");
    // Either key is accepted; if both are missing, Float.valueOf receives null and throws.
    if (valStr == null)
    {
      valStr = map.get("value");
    }
    float val = Float.valueOf(valStr);
    String defStr = map.get("def");
    float def;
    if (defStr != null)
    {
      def = Float.valueOf(defStr);
    }
    else
    {
      // Example: {__NO_KEY__=VSPFloatPropertyImpl, name=rate, value=1.5} gives val 1.5 and def
      // 1.5, so a later resetToDefault changes nothing and returns false.
      def = val;
    }
    
    VSPConfigFloat retVal = new VSPConfigFloat(name, def);
    retVal.set(val);
    
    // The problems list is always empty here, since nothing adds to it.
    return new VSPReplayResponse<VSPConfigFloat>(retVal, problemsEncountered);
  }
}
