package com.ibm.apc.replayer.brain.replayer;

import com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneFileCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneRun;
import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallback;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.logging.VSPLoggerConfig;
import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPArguments;
import com.ibm.vespa.util.main.VSPMain;
import com.ibm.vespa.util.main.VSPNote;
import com.ibm.vespa.util.main.VSPPositionParm;
import com.ibm.vespa.util.main.option.VSPFlag;

import java.util.List;
import java.util.logging.Level;

/**
 * Replays brain inputs: each file named on the command line holds a map, as PlaceMapToString
 * writes it or Java-serialised. For each file the subclass's file callback is told of the start,
 * then getNumBrainCycles() runs read the map and run the brain on it, telling the run and brain
 * callbacks, and the file callback is told of the end. A file the readers reject is reported with
 * the readers' error, and the replay goes on with the next file.
 */
public abstract class BrainTraceReplayer extends VSPMain
{
  private final List<String> fileNames = VSPGenericsHelpers.newArrayList();

  /** The lines that describe the program in its help. */
  protected abstract String[] getDescriptionInternal();

  /** The callback of each run over the file. */
  protected abstract OneRunCallback getORcallback(String fileName);

  /** How many times each file is run; 1 unless overridden. */
  protected int getNumBrainCycles()
  { return (1); }

  /** The callback of the runs over the file, or null for none. */
  protected OneFileCallback getOFcallback(final String fileName)
  { return (null); }

  /** The callback of the brain's rounds, or null for none. */
  protected PerfPlacementProgressCallback getBrainCallback()
  { return (null); }

  @Override
  protected void addOptions(final VSPArguments arguments)
  throws VSPArgumentException
  {
    addOptionsBeginning(arguments);
    addOptionsEnd(arguments);
  }

  /** The description and the options every replayer has; they come before a subclass's own. */
  protected void addOptionsBeginning(final VSPArguments arguments)
  throws VSPArgumentException
  {
    arguments.setDescription(new VSPNote() {
      @Override
      protected void writeNote() {
        for (String line : getDescriptionInternal()) {
          note(line);
        }
      } });
    arguments.addOption(new VSPFlag("q", 1) {
      @Override
      protected void writeDescription() {
        description("quiet: show only severe log messages on the console");
      }

      @Override
      public void value() {
        final VSPLoggerConfig config = VSPLoggerConfig.getInstance();
        if (config != null) {
          config.setConsoleLogLevel(Level.SEVERE);
        }
      } });
  }

  /** The input files; they come after a subclass's own options. */
  protected void addOptionsEnd(final VSPArguments arguments)
  throws VSPArgumentException
  {
    arguments.addPositionParm(new VSPPositionParm("file", true) {
      @Override
      protected void writeDescription() {
        description("a dump of a map, as PlaceMapToString writes it, or a serialised map");
      }

      @Override
      public void value(final String v) {
        fileNames.add(v);
      } });
    arguments.addDotDotDot(new VSPPositionParm("files", false) {
      @Override
      protected void writeDescription() {
        description("more maps to replay");
      }

      @Override
      public void value(final String v) {
        fileNames.add(v);
      } });
  }

  /** Returns 1 when a file could not be replayed, else 0. */
  @Override
  protected int execute()
  {
    int rc = 0;
    for (String fileName : fileNames) {
      final OneFileCallback fileCallback = getOFcallback(fileName);
      if (fileCallback != null) {
        fileCallback.beforeFirstCycle();
      }
      try {
        for (int cycle = 0; cycle < getNumBrainCycles(); cycle++) {
          OneRun.run(fileName, getORcallback(fileName), getBrainCallback());
        }
        if (fileCallback != null) {
          fileCallback.afterLastCycle();
        }
      } catch (Exception e) {
        System.err.println("'" + fileName + "': " + e);
        rc = 1;
      }
    }
    return (rc);
  }
}
