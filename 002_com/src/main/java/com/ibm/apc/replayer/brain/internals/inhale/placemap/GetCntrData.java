/*
 * Rebuilds the containers of a place map from the container section of the replay input.
 * buildNameCache runs through the section, registers a name for each line that carries a demands
 * field, and rewinds at the footer. extractData reads each container line together with the EC
 * lines and per-instance lines that follow it, and builds a Cntr through CntrFactory. It holds
 * every Cntr in a sorted set and adds them to the map only after the whole section is read.
 * buildNameCache uses the gen naming calls, while extractData fetches names with the access calls.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.impl.artefacts.CntrFactory;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.replayer.brain.internals.inhale.DataGetter;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapperImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class GetCntrData extends DataGetter
{
  /* ================================================================== */
  /* Data */
  /* ------------------------------------------------------------------ */
  /* ================================================================== */

  private static final String HDR_REGEXP = "^\\s*Container data:$",
      FTR_REGEXP = "^[^\\s].*$";
  /**
   * The footer ends the section at the first line starting with a non-whitespace character, so
   * container lines need leading whitespace; the inner EC and instance loops of extractData do not
   * test this pattern.
   */
  private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP),
      FTR_PATTERN = Pattern.compile(FTR_REGEXP);

  private final PlaceMap map;

  /* ================================================================== */
  /* Constructors */
  /* ------------------------------------------------------------------ */
  /* ================================================================== */

  public GetCntrData(PlaceMap map, VSPRandomAccessFile rig, VSPReplayerHolder rh)
  {
    super(map.getConfig().getNameFactories(), rig, rh);
    this.map = map;
  }

  /* ================================================================== */
  /* Actions */
  /* ------------------------------------------------------------------ */
  /* ================================================================== */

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
        // Leaves the footer line unread for the caller.
        lineIt.rewindOneLine();
        break;
      }

      Map<String, String> split = VSPSplitter.splitString(line);

      // Only lines with a demands key count as container lines; EC, instance and other lines
      // inside the section are passed over.
      if (split.containsKey("demands"))
      {
        String name = new String(split.get("__NO_KEY__"));
        if (split.containsKey("id"))
        {
          String id = new String(split.get("id"));
          String oID = split.get("originID");
          // With an id present, a missing originID counts as 0, so a line named X with id=5 and no
          // originID becomes genCntrName(nameCreators, X, 0, 5); Integer.parseInt throws
          // NumberFormatException on non-numeric text.
          if (oID == null)
          {
            oID = "0";
          }
          else
          {
            oID = new String(oID);
          }

          if (id == null || oID == null)
          {
            throw new VRIReplayException("No ID and/or originID, failed.");
          }

          GenNames.genCntrName(nameCreators, name, Integer.parseInt(oID),
              Integer.parseInt(id));
        }
        else
        {
          // Without an id, the name comes from the bare __NO_KEY__ value alone.
          ReplayerPrimNameCheat.genPrimCntrName(nameCreators, name);
        }
      }
    }
  }

  public void extractData() throws PlaceMapException, VRIReplayException
  {

    // Set once any container is built; a section that yields none is reported as missing rather
    // than treated as empty.
    boolean gotAtLeastOne = false;

    // there can be a variable number of lines describing each container,
    // which can be followed by (we know not how many) lines for the
    // instances they contain

    // in addition, we need to sort the containers we read first, then add them
    // in a second pass in sequence order

    Collection<ThingAndSeqNum<Cntr>> tmpColl = VSPGenericsHelpers.newTreeSet();

    VSPRandomFileIterator lineIt = rig.iterator();
    while (lineIt.hasNext())
    {
      String line = lineIt.next();

      if (getEndPattern().matcher(line).matches()) break;

      Map<String, String> split = VSPSplitter.splitString(line);

      // A fresh helper per container means unset optional fields fall back to the defaults in
      // TmpCntrHelper instead of carrying over from the previous container.
      TmpCntrHelper tah = new TmpCntrHelper();

      // A line without maxInstsInCntr also ends the section, so the first line that does not
      // describe a container stops the read even before the footer.
      if (!split.containsKey("maxInstsInCntr")) break;

      // attempt to create the name

      String name = split.get("__NO_KEY__");
      tah.cntrName = ReplayerPrimNameCheat.accessPrimCntrName(nameCreators,
          name);

      String s = split.get("s");

      // s is required: Integer.parseInt throws NumberFormatException when it is missing or not
      // numeric, and its value only orders the containers in tmpColl.
      tah.seq = Integer.parseInt(s);

      String mode = split.get("mode");
      // mode is required, since a missing key fails on equals; any text other than the AUTOMATIC
      // or MANUAL strings, for example mode=OTHER, yields SUPERVISED.
      if (mode.equals(OperationalMode.AUTOMATIC.toString()))
      {
        tah.cntrMode = OperationalMode.AUTOMATIC;
      }
      else if (mode.equals(OperationalMode.MANUAL.toString()))
      {
        tah.cntrMode = OperationalMode.MANUAL;
      }
      else
      {
        tah.cntrMode = OperationalMode.SUPERVISED;
      }

      String isAdminStr = split.get("isAdmin");
      if (isAdminStr != null)
      {
        // Boolean.parseBoolean gives true only for true, in any letter case; any other value, such
        // as yes, gives false.
        tah.isAdministrative = Boolean.parseBoolean(isAdminStr);
      }

      String isDisposableStr = split.get("isDisposable");
      if (isDisposableStr != null)
      {
        tah.isDisposable = Boolean.parseBoolean(isDisposableStr);
      }

      String defMinAboveStr = split.get("defMinAbove");
      if (defMinAboveStr != null)
      {
        // Left at -1 when the key is absent; see the >= 0 checks after the container is built.
        tah.defaultMinAbove = Integer.parseInt(defMinAboveStr);
      }

      String defMaxAboveStr = split.get("defMaxAbove");
      if (defMaxAboveStr != null)
      {
        tah.defaultMaxAbove = Integer.parseInt(defMaxAboveStr);
      }

      // the Demands elements needed to create the container

      String demandsStr = split.get("demands");
      // demands is read unconditionally, whereas the optional Demands fields below stay null when
      // their key is absent.
      tah.demands = GenDemands.genDemands(rh, demandsStr);

      String overheadsStr = split.get("overheads");
      if (overheadsStr != null)
      {
        tah.overheads = GenDemands.genDemands(rh, overheadsStr);
      }

      String underheadsStr = split.get("underheads");
      if (underheadsStr != null)
      {
        tah.underheads = GenDemands.genDemands(rh, underheadsStr);
      }

      String capFracsStr = split.get("capFracs");
      if (capFracsStr != null)
      {
        tah.capacityFractions = GenDemands.genDemands(rh, capFracsStr);
      }

      String resFracsStr = split.get("resFracs");
      if (resFracsStr != null)
      {
        tah.reservationFractions = GenDemands.genDemands(rh, resFracsStr);
      }

      String threshFracsStr = split.get("threshFracs");
      if (threshFracsStr != null)
      {
        tah.thresholdFractions = GenDemands.genDemands(rh, threshFracsStr);
      }

      String maxInCntrs = split.get("maxInstsInCntr");
      // maxInstsInCntr is also read unconditionally; its presence was checked above, and that
      // check is what marks a container line.
      tah.maxInstsInCntr = GenMaxInCntr.genMaxInCntr(nameCreators, maxInCntrs);

      String propertiesStr = split.get("props");
      if (!VSPReplayerStringHelpers.isNullOrNotThere(propertiesStr))
      {
        // When isNullOrNotThere reports props absent, properties stays null for CntrFactory.
        tah.properties = GenProps.genProps(rh, propertiesStr);
      }
      else
      {
        tah.properties = null;
      }

      final String EC_START = "EC: ";

      // EC lines follow the container line directly; each is trimmed, stripped of its EC: prefix
      // and replayed, and the first line that is not one is rewound so the instance loop reads it.
      while (lineIt.hasNext())
      {
        String subLine = lineIt.next().trim();

        if (subLine.startsWith(EC_START))
        {
          String ecLine = subLine.substring(EC_START.length());

          VSPReplayResponse<?> r = rh.regenerateFromString(ecLine.trim());
          if (r.getReplayedObject() != null
              && r.getReplayedObject() instanceof EntitlementClient)
          {
            EntitlementClient ec = (EntitlementClient) r.getReplayedObject();
            // ecs is a LinkedHashMap, so clients keep their input order; a repeated ID replaces
            // the earlier client under the same key.
            tah.ecs.put(ec.getID(), ec);
          }
          else
          {
            throw new VRIReplayException(
                "Program check: couldn't get EntitlementClient: "
                + r.getProblemsEncountered());
          }

          continue;
        }
        lineIt.rewindOneLine();
        break;
      }

      // now there may be several lines corresponding to the instances of the
      // container. Loop until we no longer see minInstancesOnNode or
      // minInstancesAboveCntrInst, at which point we walk back one line

      while (lineIt.hasNext())
      {
        String subLine = lineIt.next();

        Map<String, String> subSplit = VSPSplitter.splitString(subLine);

        // An instance line must carry minInstancesOnNode or minInstancesAboveCntrInst; any other
        // line, including the next container line or the footer, is rewound and ends this
        // container.
        if (!subSplit.containsKey("minInstancesOnNode")
            && !subSplit.containsKey("minInstancesAboveCntrInst"))
        {
          lineIt.rewindOneLine();
          break;
        }

        String permStr = subSplit.get("permittedByRestrictions");
        if (permStr != null)
        {
          // A permittedByRestrictions value other than true drops the instance from both maps;
          // when the key is absent, the instance is kept.
          if (!Boolean.parseBoolean(permStr))
          {
            // skip
            continue;
          }
        }

        String n = subSplit.get("__NO_KEY__");

        PrimInstName<? extends PrimCntr> nn;

        nn = GenNames.accessCntrInstNameForReplayer(nameCreators, n);

        // The AboveCntrInst keys win over the OnNode keys, so minInstancesOnNode=1 with
        // minInstancesAboveCntrInst=2 records 2; if neither max key is present, parseInt throws
        // NumberFormatException.
        String minInstsOn = subSplit.get("minInstancesAboveCntrInst");
        if (minInstsOn == null)
        {
          minInstsOn = subSplit.get("minInstancesOnNode");
        }
        String maxInstsOn = subSplit.get("maxInstancesAboveCntrInst");
        if (maxInstsOn == null)
        {
          maxInstsOn = subSplit.get("maxInstancesOnNode");
        }

        // The cast only narrows the generic type so that the name fits the map keys; because of
        // erasure it is not checked at runtime.
        @SuppressWarnings("unchecked")
        PrimInstName<PrimCntr> rightNN = (PrimInstName<PrimCntr>) nn;
        // A repeated instance name overwrites its earlier min and max values.
        tah.minInstsOnBottomCntrInst.put(rightNN, Integer.parseInt(minInstsOn));
        tah.maxInstsOnBottomCntrInst.put(rightNN, Integer.parseInt(maxInstsOn));
      }

      // we now have all the information we need to build the container

      Cntr cntr = CntrFactory.createCntr(tah.cntrName, tah.cntrMode,
          tah.isAdministrative, tah.isDisposable, map.getExtantDemands(),
          map.getConfig().getNameFactories().getDemandsFactory(), tah.demands,
          tah.overheads, tah.underheads, tah.capacityFractions,
          tah.reservationFractions, tah.thresholdFractions,
          tah.minInstsOnBottomCntrInst, tah.maxInstsOnBottomCntrInst,
          tah.maxInstsInCntr, tah.ecs, tah.properties);

      // Defaults are applied only for values of 0 or more, so a negative input such as
      // defMinAbove=-3 is ignored just like an absent key.
      if (tah.defaultMinAbove >= 0)
      {
        cntr.setDefaultMinInstancesAboveCntrInst(tah.defaultMinAbove);
      }
      if (tah.defaultMaxAbove >= 0)
      {
        cntr.setDefaultMaxInstancesAboveCntrInst(tah.defaultMaxAbove);
      }

      // Every replayed container gets a blind object wrapping ReplayerConstants.FAKE_BLIND_OBJECT.
      cntr.setBlindObject(new VSPBlindObjectWrapperImpl(
          ReplayerConstants.FAKE_BLIND_OBJECT));

      // The container is only queued here; the map first sees it in the final loop, in the order
      // that ThingAndSeqNum gives the TreeSet.
      tmpColl.add(new ThingAndSeqNum<Cntr>(cntr, tah.seq));

      gotAtLeastOne = true;
    }

    if (!gotAtLeastOne)
    {
      throw new VRIReplayException(

      "Could not find containers section in input data.");
    }

    // add all found containers, in sequence number order

    for (ThingAndSeqNum<Cntr> cntrT : tmpColl)
    {
      // addCntr receives containers in the set's order, which can differ from their order in the
      // input.
      map.addCntr(cntrT.thing);
    }
  } // extractData()

  // ----------------------------------------------------------------------
  // Private data class (no accessors!) used to simplify passing data around
  // when reading containers
  // ----------------------------------------------------------------------
  private static class TmpCntrHelper
  {
    public PrimName<PrimCntr> cntrName;
    /**
     * Value of the s key, used only to order the containers in tmpColl.
     */
    public int seq;
    public OperationalMode cntrMode;
    public boolean isAdministrative = false;
    public boolean isDisposable = false;
    public Demands demands;
    public Demands overheads;
    public Demands underheads;
    public Demands capacityFractions;
    public Demands reservationFractions;
    public Demands thresholdFractions;
    /**
     * Built by GenMaxInCntr from the maxInstsInCntr value.
     */
    public Map<PrimName<PrimCntr>, Integer> maxInstsInCntr;
    /**
     * Keyed by instance name and filled only from instance lines that are not excluded by
     * permittedByRestrictions.
     */
    public Map<PrimInstName<PrimCntr>, Integer> minInstsOnBottomCntrInst = VSPGenericsHelpers.newHashMap();
    public Map<PrimInstName<PrimCntr>, Integer> maxInstsOnBottomCntrInst = VSPGenericsHelpers.newHashMap();
    /**
     * -1 means not given; extractData skips the setter for any negative value.
     */
    public int defaultMinAbove = -1;
    public int defaultMaxAbove = -1;
    public Map<ECID, EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();
    public VSPProperties properties;
  }
}
