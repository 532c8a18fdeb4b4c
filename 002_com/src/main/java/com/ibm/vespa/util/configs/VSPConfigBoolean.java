/*
 * Holds a boolean configuration option that can be set from text, copied, and rebuilt from its
 * dumped string form. Replay strips the outer braces and splits the text into a key-value map. It
 * then checks the type tag stored under __NO_KEY__ and, only if the tag matches, builds an option
 * from the name, val and def entries. A tag that does not match yields null rather than an error,
 * so callers can try several option types on the same map.
 */
package com.ibm.vespa.util.configs;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class VSPConfigBoolean extends VSPConfigOption<Boolean> implements VSPReplayable
{
  private static final long serialVersionUID = -9161418955725899504L;
  
  private static final String fullClassName = VSPConfigBoolean.class.getName();
  /**
   * Keeps the text after the last dot, so com.ibm.vespa.util.configs.VSPConfigBoolean becomes
   * VSPConfigBoolean; this is both the tag in toString dumps and the only replay id.
   */
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
  
  public VSPConfigBoolean(String name, Boolean defaultValue)
  {
    super(name, defaultValue);
  }

  @Override
  public boolean setFromString(String newValueStr) throws NumberFormatException
  {
    // Boolean.parseBoolean never throws: only "true" in any letter case gives true, so "yes" or
    // null set false.
    return set(Boolean.parseBoolean(newValueStr));
  }

  @Override
  public String getShortClassName()
  {
    return shortClassName;
  }

  @Override
  public String getDefaultAsString()
  {
    // Uses the replayer helper's boolean format, the counterpart of replayBoolean used when
    // parsing.
    return VSPReplayerStringHelpers.dumpBoolean(getDefault());
  }

  @Override
  public String getValueAsString()
  {
    return VSPReplayerStringHelpers.dumpBoolean(get());
  }

  @Override
  public VSPConfigBoolean deepCopy()
  {
    // The copy starts from the same default and then takes the current value, so both fields match
    // the source.
    VSPConfigBoolean that = new VSPConfigBoolean(getName(), getDefault());
    that.set(this.get());
    return that;
  }
  
  public static Collection<String> replayGetReplayIDs()
  {
    return Collections.singleton(shortClassName);
  }
  
  public static VSPReplayResponse<VSPConfigBoolean> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper)
  {
		//First, strip off the braces
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);

		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
  }
  
  public static VSPReplayResponse<VSPConfigBoolean> replayFromTypedSplit(Map<String, String> map,
                                                                          VSPReplayerHolder rHelper)
  {
    String type = map.get("__NO_KEY__");
    
    if (replayGetReplayIDs().contains(type))
    {
      return replayFromTypedSplitInternal(map, rHelper);
    }
    return null;
  }
  
  private static VSPReplayResponse<VSPConfigBoolean> replayFromTypedSplitInternal(Map<String, String> map,
                                                                                   VSPReplayerHolder rHelper)
  {
    Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
    
    String nameStr = map.get("name");
    // The name entry must be present, since copying a null string throws.
    String name = new String(nameStr);
    
    String valStr = map.get("val");
    boolean val = VSPReplayerStringHelpers.replayBoolean(valStr);
    
    
    String defStr = map.get("def");
    boolean def = VSPReplayerStringHelpers.replayBoolean(defStr);
    
    VSPConfigBoolean retVal = new VSPConfigBoolean(name, def);
    retVal.set(val);
    
    VSPReplayResponse<VSPConfigBoolean> realRetVal = new VSPReplayResponse<VSPConfigBoolean>(retVal, problemsEncountered);
    return realRetVal;
  }
}
