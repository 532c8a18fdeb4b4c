package com.ibm.apc.replayer.brain.timetrial;

import com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneFileCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallback;
import com.ibm.apc.replayer.brain.replayer.BrainTraceReplayer;
import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPArguments;
import com.ibm.vespa.util.main.VSPHelpWriter;
import com.ibm.vespa.util.main.VSPOption;

/**
 * Time the brain's run over and over.
 * For example, the option<br/>
 *   '-timetrial 3,1'<br/>
 * runs the brain three times on each input and ignores the first run
 *   when computing the summary.
 */
public
class TimeTrial
        extends BrainTraceReplayer
{
  /**
   * With no -timetrial option, or only its first number given, these apply: five runs, and the
   * summary uses runs three to five.
   */
  private static final int DEFAULT_ITERATIONS = 5;
  private static final int DEFAULT_IGNORE_ITERATIONS = 2;


  private int iterations = DEFAULT_ITERATIONS;
  private int ignoreIterations = DEFAULT_IGNORE_ITERATIONS;


  /** The description */
  private final String[] descriptionTT = {
    "APC speed tester.",
    "Copyright (c) Acme Labs 2006 2009",
    "Author: John Smith <jsmith@mail.example>",
  };


  /** {@inheritDoc} */
  @Override
  protected
  String[] getDescriptionInternal()
  { return (descriptionTT); }


  /** {@inheritDoc} */
  @Override
  public
  String[] getDefaultArguments()
  {
    // put the logging at quiet
    return (new String[] { "-q" });
  }


  /**
   * The main that is called.
   * @param args parameters passed to main().
   */
  public static
  void main(
    final String[] args)
  { main(args, TimeTrial.class); }


  /** {@inheritDoc}
   * Note that the added ones must be placed judiciously (order matters!).
   */
  @Override
  protected
  void addOptions(
    final VSPArguments arguments)
  throws VSPArgumentException
  {
    // beginning
    super.addOptionsBeginning(arguments);

    // the middle
    addOptionsTimeTrial(arguments);

    // the end
    super.addOptionsEnd(arguments);
  }


  /**
   * Add the options for TimeTrial.
   * @param arguments the options list being built up.
   * @exception VSPArgumentException if an argument gets an exception.
   */
  protected
  void addOptionsTimeTrial(
    final VSPArguments arguments)
  throws VSPArgumentException
  {
    arguments.addOption(
      new VSPOption("timetrial", 2, 1) {
        @Override
        protected
        void writeDescription() {
          description("Number of iterations, and number to ignore");
        }

        @Override
        public
        void value(
          final String[] values) throws Exception {
          // The limit of 2 gives at most two pieces, split at a comma or a colon, so "3,1" and
          // "3:1" both mean three runs with one ignored. A piece that is not an integer makes
          // parseInt throw out of value().
          final String[] split = values[0].split("[,:]", 2);


          { // iterations
            final Integer iterationCount = Integer.parseInt(split[0]);
            TimeTrial.this.iterations = iterationCount;
          }


          { // ignore iterations
            // With no second piece, ignoreIterations keeps its current value, which is the default
            // 2 unless set earlier.
            if (split.length > 1) {
              final Integer ignoreCount = Integer.parseInt(split[1]);
              TimeTrial.this.ignoreIterations = ignoreCount;
            }
          }
        }

        @Override
        protected
        void writeExtraHelp(
          final VSPHelpWriter helpWriter) {
          helpWriter.line("Run the brain n times on each input,");
          helpWriter.line("show no logs, but show time information.");
          helpWriter.line("An average execution time will be produced at");
          helpWriter.line("the end of the execution for each input, and the");
          helpWriter.line("first m executions will be ignored.");
          helpWriter.line("If n is missing, defaults to " + DEFAULT_ITERATIONS + ".");
          helpWriter.line("If m is missing, defaults to " + DEFAULT_IGNORE_ITERATIONS + ".");
        } });
  }


  /** {@inheritDoc} */
  @Override
  protected
  int getNumBrainCycles()
  { return (this.iterations); }


  /** {@inheritDoc} */
  @Override
  protected
  OneRunCallback getORcallback(
    final String fileName)
  { return (cbck); }


  /** {@inheritDoc} */
  @Override
  protected
  PerfPlacementProgressCallback getBrainCallback()
  { return (cbck); }


  /** the timing callback of the current input file */
  private TimeTrialCallback cbck = null;


  /**
   * A new callback is built for each input file, so its timing slots and run counter start fresh
   * per file. getORcallback and getBrainCallback return this same object, and they return null
   * until this method has run.
   */
  @Override
  protected
  OneFileCallback getOFcallback(
    final String fileName)
  {
    // getNumBrainCycles() sizes the callback's slots to the number of cycles the replayer is told
    // to run.
    cbck =
      new TimeTrialCallback(fileName, getNumBrainCycles(), this.ignoreIterations);
      return (cbck);
  }

}
