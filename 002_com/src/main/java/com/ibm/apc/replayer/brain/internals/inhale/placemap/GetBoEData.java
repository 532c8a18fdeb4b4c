/*
 * Reads the indented lines of a buckets-of-entitlement section from the replay input. The replayer
 * holder rh turns each line back into an object. buildNameCache walks the section through an
 * iterator it is given and checks the id field of each line. extractData opens its own iterator on
 * rig, replays each whole line into a bucket and adds it to the place map. In both, the section
 * ends at the first line that begins with a non-whitespace character.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.replayer.brain.internals.inhale.DataGetter;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.boe.impl.BucketOfEntitlementsAbstractImpl;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.core.id.BoEPID;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Map;
import java.util.regex.Pattern;

public class GetBoEData extends DataGetter
{
  /**
   * The footer matches any line whose first character is not whitespace, so section lines must be
   * indented; an empty line does not match, because the pattern needs at least one character.
   */
  private static final String HDR_REGEXP = "^\\s*Buckets of Entitlement:$",
      FTR_REGEXP = "^[^\\s].*$";
  private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP),
      FTR_PATTERN = Pattern.compile(FTR_REGEXP);

  private final PlaceMap map;

  public final Map<String, BoEPID> boeProviderIDs = VSPGenericsHelpers.newHashMap();
  public final Map<String, BoEID> boeIDs = VSPGenericsHelpers.newHashMap();

  public GetBoEData(PlaceMap map, VSPRandomAccessFile rig, VSPReplayerHolder rh)
  {
    super(map.getConfig().getNameFactories(), rig, rh);
    this.map = map;
  }

  protected Pattern getHeaderPattern()
  {
    return HDR_PATTERN;
  }

  protected Pattern getEndPattern()
  {
    return FTR_PATTERN;
  }

  public void buildNameCache(VSPRandomFileIterator lineIt)
      throws VRIReplayException
  {
    while (lineIt.hasNext())
    {
      String line = lineIt.next();
      if (getEndPattern().matcher(line).matches())
      {
        // Rewinding leaves the closing line for whoever reads the iterator next; without it that
        // line would be consumed here and lost to the caller.
        lineIt.rewindOneLine();
        break;
      }
      // The returned BoEID is not kept here; the call still throws VRIReplayException when a
      // line's id cannot be replayed into a BoEID.
      parseBoEIDfromLine(line);
    }
  }

  public void extractData() throws PlaceMapException, VRIReplayException
  {
    boolean first = true;
    VSPRandomFileIterator lineIt = rig.iterator();
    while (lineIt.hasNext())
    {
      String line = lineIt.next();

      if (first)
      {
        first = false;
        // A section whose first line reads (none) after trimming holds no buckets, so nothing is
        // added to the map.
        if ("(none)".equals(line.trim())) return;
      }

      if (getEndPattern().matcher(line).matches()) break;

      VSPReplayResponse<?> boeR = rh.regenerateFromString(line.trim());
      if (boeR.getReplayedObject() != null && boeR.getReplayedObject()
          instanceof BucketOfEntitlements)
      {
        map.addBoE((BucketOfEntitlementsAbstractImpl) boeR.getReplayedObject());
      }
      else
      {
        throw new VRIReplayException("Program check: couldn't get BoE: "
            + boeR.getProblemsEncountered());
      }
    }
  }

  /**
   * Splits the trimmed line into key/value pairs with VSPSplitter and replays only the id value;
   * returns null when isNullOrNotThere reports that value absent, and throws if the replayed
   * object is not a BoEID.
   */
  public BoEID parseBoEIDfromLine(String line) throws VRIReplayException
  {
    BoEID retVal = null;

    String prunedString = line.trim();

    Map<String, String> split = VSPSplitter.splitString(prunedString);

    String idString = split.get("id");
    if (!VSPReplayerStringHelpers.isNullOrNotThere(idString))
    {
      VSPReplayResponse<?> r = rh.regenerateFromString(idString);
      if (r.getReplayedObject() != null && r.getReplayedObject() instanceof BoEID)
      {
        retVal = (BoEID) r.getReplayedObject();
      }
      else
      {
        throw new VRIReplayException("Program check: couldn't get BoEID: "
            + r.getProblemsEncountered());
      }
    }

    return retVal;
  }
}
