package com.ibm.apc.replayer.brain.internals.onerun;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.supermap.PerfPlacement;
import com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.replayer.brain.internals.inhale.PlaceMapCreator;
import com.ibm.apc.replayer.brain.internals.inhale.SerialisedHandler;
import com.ibm.apc.replayer.brain.internals.inhale.SuperMapCreator;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.replay.process.VRICommentBlankLineFilter;
import com.ibm.vespa.replay.reflect.VRICreateReplayHolder;
import com.ibm.vespa.util.io.raf.VSPLineFilteringReaderImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFileImpl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.logging.Logger;

/**
 * One run over one input: read the map (a dump as PlaceMapToString writes it, where comment and
 * blank lines are skipped, or a Java-serialised PlaceMap or InAndOutPlaceMaps), then run the brain
 * on it, telling the callback of each step. A dump of a SuperMap (as its toString writes it, the
 * SuperCfg line first) is run by the power-performance brain its config names.
 */
public class OneRun
{
  private static final Logger fsLog = Logger.getLogger(OneRun.class.getName(), null);

  /** What one run read and produced. */
  public static class OneReturn
  {
    public final String fileName;
    public PlaceMap inPlaceMap = null;
    /** The SuperMap read, whose PlaceMap is inPlaceMap, or null when the input is a PlaceMap. */
    public SuperMap inSuperMap = null;
    public PlaceMap outPlaceMap = null;
    public Pretexts pretexts = null;
    /** How long the brain took, or -1 when it did not run. */
    public long runTimeMS = -1L;
    /** What each bucket of entitlements of the out map is used, once the brain has run. */
    public InAndOutPlaceMaps.EntitleReturn entitle = null;

    public OneReturn(final String fileName)
    { this.fileName = fileName; }
  }

  /**
   * @param brainCallback told of the brain's rounds, or null
   */
  public static OneReturn run(final String fileName, final OneRunCallback callback,
    final PerfPlacementProgressCallback brainCallback)
  throws IOException, PlaceMapException, VRIReplayException
  {
    final OneReturn ret = new OneReturn(fileName);
    if (!callback.beforeMapRead(ret)) {
      return (ret);
    }
    ret.inSuperMap = readSuperMap(fileName);
    ret.inPlaceMap = (ret.inSuperMap != null) ? ret.inSuperMap.getPlaceMap() : readMap(fileName);
    if (!callback.afterMapRead(ret)) {
      return (ret);
    }
    if (callback.beforeBrainRun(ret)) {
      final PerfPlacement brain = PlacementFactory.getInstance().createInstance();
      if (brainCallback != null) {
        brain.registerProgressCallback(brainCallback);
      }
      final long startMS = System.currentTimeMillis();
      final InAndOutPlaceMaps inAndOut = (ret.inSuperMap != null)
        ? ret.inSuperMap.getSuperMapConfig().getPowerPerformanceInstance().place(ret.inSuperMap)
        : brain.place(ret.inPlaceMap);
      ret.runTimeMS = System.currentTimeMillis() - startMS;
      ret.outPlaceMap = inAndOut.getOutMap();
      ret.pretexts = inAndOut.getPretexts();
      ret.entitle = brain.computeEntitlements(ret.outPlaceMap);
      callback.afterBrainRun(ret);
    }
    return (ret);
  }

  /** The SuperMap of the file, or null when it is serialised or no SuperMap dump. */
  public static SuperMap readSuperMap(final String fileName)
  throws IOException, PlaceMapException, VRIReplayException
  {
    if (SerialisedHandler.doesContainSerialised(fileName)) {
      return (null);
    }
    final VSPRandomAccessFile rig =
      new VSPLineFilteringReaderImpl(new VSPRandomAccessFileImpl(fileName), new VRICommentBlankLineFilter());
    try {
      if (!SuperMapCreator.sniffTest(rig, VRICreateReplayHolder.create(fsLog))) {
        return (null);
      }
      return (SuperMapCreator.createSuperMap(rig, VRICreateReplayHolder.create(fsLog)));
    } finally {
      rig.close();
    }
  }

  /** Reads the map of the file; the readers' errors come through unchanged. */
  public static PlaceMap readMap(final String fileName)
  throws IOException, PlaceMapException, VRIReplayException
  {
    if (SerialisedHandler.doesContainSerialised(fileName)) {
      try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(fileName))) {
        final Object o = new SerialisedHandler(ois).getObject();
        if (o instanceof PlaceMap) {
          return ((PlaceMap) o);
        }
        if (o instanceof InAndOutPlaceMaps) {
          return (((InAndOutPlaceMaps) o).getInMap());
        }
        throw new VRIReplayException("No PlaceMap serialised in " + fileName);
      }
    }
    final VSPRandomAccessFile rig =
      new VSPLineFilteringReaderImpl(new VSPRandomAccessFileImpl(fileName), new VRICommentBlankLineFilter());
    try {
      return (PlaceMapCreator.createPlaceMap(rig, VRICreateReplayHolder.create(fsLog)));
    } finally {
      rig.close();
    }
  }
}
