/*
 * Holds an immutable record of the disk space, in MB, that one pool's entry shares among a set of
 * VSG types, and converts it to and from a one-line text form for replay. toString writes the
 * fields as key=value pairs tagged with the short class name. replayFromWholeToString splits such
 * a string back into a map, checks the tag, and parses each field into a new instance.
 */
package com.ibm.apc.dp.mapper;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class APCDPDiskSpaceCostOfEntry implements VSPReplayable, Serializable
{
  private static final String fullClassName = APCDPDiskSpaceCostOfEntry.class.getName();
  /**
   * Takes the text after the last dot, so "com.ibm.apc.dp.mapper.APCDPDiskSpaceCostOfEntry" gives
   * "APCDPDiskSpaceCostOfEntry". This is the tag written by toString and the only replay ID
   * accepted.
   */
  private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

  private static final long serialVersionUID = 3026209942487085067L;

  private final String poolName;
  private final Collection<String> vsgTypesSharingCost;
  private final float sharedCostMB;

  public APCDPDiskSpaceCostOfEntry(final String poolName, final Collection<String> vsgTypesSharingCost, final float sharedCostMB)
  {
    this.poolName = poolName;
    // The stored collection is a read-only view, so callers cannot change it through the getter.
    // Later changes to the collection that was passed in still show through.
    this.vsgTypesSharingCost = Collections.unmodifiableCollection(vsgTypesSharingCost);
    this.sharedCostMB = sharedCostMB;
  }



  public String getPoolName() { return poolName; }
  
  public Collection<String> getVSGTypesSharingCost() { return vsgTypesSharingCost; }
  
  public float getSharedCostMB() { return sharedCostMB; }



  public APCDPDiskSpaceCostOfEntry deepCopy()
  {
    // Copying into a fresh ArrayList detaches the copy from whatever collection backs this
    // instance.
    Collection<String> copyOfVSGtypes = new ArrayList<String>(getVSGTypesSharingCost());
    return new APCDPDiskSpaceCostOfEntry(poolName, copyOfVSGtypes, getSharedCostMB());

  }



  @Override
  public String toString()
  {
    // Example output: "{APCDPDiskSpaceCostOfEntry pool=p1, vsgTypes=[a, b], cost=2.5}". The keys
    // pool, vsgTypes and cost must match those read back in replayFromTypedSplitInternal.
    return new StringBuilder("{").append(shortClassName)
                                 .append(" pool=").append(getPoolName()).append(",")
                                 .append(" vsgTypes=").append(getVSGTypesSharingCost()).append(",")
                                 .append(" cost=").append(getSharedCostMB()).append("}")
                                 .toString();
  }
  
  
  
  public static Collection<String> replayGetReplayIDs() 
  {
    return Collections.singleton(shortClassName);
  } 

  public static VSPReplayResponse<APCDPDiskSpaceCostOfEntry> replayFromWholeToString(final String wholeString, final VSPReplayerHolder rHelper)
  {
    final String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
    final Map<String,String> map = VSPSplitter.splitString(pruned);
    return replayFromTypedSplit(map,rHelper);
  }

  public static VSPReplayResponse<APCDPDiskSpaceCostOfEntry> replayFromTypedSplit(final Map<String,String> map, final VSPReplayerHolder rHelper)
  {
    // The "__NO_KEY__" entry carries the type tag. Any other tag, or none, yields null rather than
    // an exception.
    final String type = map.get("__NO_KEY__");
    if (replayGetReplayIDs().contains(type))
      return replayFromTypedSplitInternal(map,rHelper);
    else
      return null;
  }
  
  private static VSPReplayResponse<APCDPDiskSpaceCostOfEntry> replayFromTypedSplitInternal(final Map<String,String> map, final VSPReplayerHolder rHelper)
  {
    final ReplayHelper helper = new ReplayHelper();

    final String pool = map.get("pool");
    helper.poolName = new String(pool);
    
    final String vsgTypesText = map.get("vsgTypes");
    final String vsgTypesPruned = VSPPruningHelpers.pruneMatching(vsgTypesText, "[", "]");
    helper.vsgTypes = VSPGenericsHelpers.newArrayList();
    // String.split on an empty string returns one empty element, so an empty list text is
    // special-cased to give an empty list. Otherwise "a, b" becomes ["a", "b"].
    final String[] array = vsgTypesPruned.length() == 0 ? new String[0] : vsgTypesPruned.split(", *"); // split by comma; any spaces after the comma are consumed
    for(String vsgType : array)
      helper.vsgTypes.add(new String(vsgType));
    
    final String costText = map.get("cost");
    helper.cost = Float.valueOf(costText);

    final APCDPDiskSpaceCostOfEntry retVal =   
      new APCDPDiskSpaceCostOfEntry(helper.poolName, helper.vsgTypes, helper.cost);
    return new VSPReplayResponse<APCDPDiskSpaceCostOfEntry>(retVal, null);
  }

  private static class ReplayHelper
  {
    public String poolName;
    public Collection<String> vsgTypes;
    public float cost;
  }
}
