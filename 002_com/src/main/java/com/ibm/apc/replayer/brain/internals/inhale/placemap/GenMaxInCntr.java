/*
 * Turns a split string of container-name keys and integer values into a map from container names,
 * resolved through GenNames, to those integers.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Map;

/**
 * Maps each container name in the split string to its integer value.
 */
public class GenMaxInCntr 
{
  public static Map<PrimName<PrimCntr>, Integer> genMaxInCntr(NameCreators nameCreators, String completeStr) 
    throws VRIReplayException
  {
    Map<PrimName<PrimCntr>, Integer> retVal = VSPGenericsHelpers.newHashMap();

    Map<String, String> split = VSPSplitter.splitString(completeStr);
    for (Map.Entry<String, String> e : split.entrySet())
    {
      // The "__NO_KEY__" entry holds the splitter's unkeyed part, not a container, so it is
      // skipped.
      if (e.getKey().equals("__NO_KEY__"))
        continue;
      
      PrimName<PrimCntr> cntrName = GenNames.accessCntrNameForReplayer(nameCreators, e.getKey());
      // A key with no matching container resolves to null and is still stored under that null key;
      // a non-integer value throws NumberFormatException.
      int num = Integer.parseInt(e.getValue());
      
      retVal.put(cntrName, num);
    }

    return retVal;
  }
}
