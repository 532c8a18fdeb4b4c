/*
 * Records the time of each brain run for one input file and prints progress and a summary to
 * standard output. The run driver calls beforeFirstCycle once, then beforeBrainRun and
 * afterBrainRun around each run, and afterLastCycle at the end, which summarizes the recorded
 * times through computeAverage. startOfRound and endOfRound print round markers and round
 * durations during a run. The times array and the run counter are the state these calls share, and
 * the first ignoreIterations slots are left out of the summary.
 */
package com.ibm.apc.replayer.brain.timetrial;

import com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneFileCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneRun;
import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallback;

import java.text.DecimalFormat;

/**
 * Time each brain run and print a summary per input file.
 */
public
class TimeTrialCallback
        implements OneFileCallback, OneRunCallback, PerfPlacementProgressCallback
{
  /**
   * min, max, avg and std are in milliseconds; val counts the runs used in the summary and ign the
   * leading runs skipped.
   */
  private static
  class AverageData {
    // summary of the considered run times (in ms)
    public double min, max, avg, std;
    public long   val, ign;
  }


  // used by getName()
  private static final String fullClassName =
        TimeTrialCallback.class.getName();
  /**
   * Keeps the text after the last dot, so a.b.C gives C; a name with no dot is kept whole because
   * lastIndexOf returns -1.
   */
  private static final String shortClassName =
        fullClassName.substring(fullClassName.lastIndexOf('.')+1);


  private static final DecimalFormat TIME_FMT = new DecimalFormat("0.000");

  // user data
  private final String fileName;
  private final int iterations;
  private final int ignoreIterations;


  // states
  private final long[] elapsedMSes;
  private int currentRun;

  
  public
  TimeTrialCallback(
    final String fileName,
    final int iterations,
    final int ignoreIterations)
  {
    this.fileName = fileName;
    this.iterations = iterations;
    this.ignoreIterations = ignoreIterations;

    // initialise
    this.currentRun = 0;
    // Each slot holds one run's time in ms, and -1 marks a run not yet recorded, which
    // computeAverage skips.
    this.elapsedMSes = new long[iterations];

    for (int i=0; i<iterations; i++) {
      elapsedMSes[i] = -1L;
    }
  }


  @Override
  public
  void beforeFirstCycle()
  {
    System.out.print("'" + this.fileName + "': ");
  }


  @Override
  public
  void afterLastCycle()
  {
    final AverageData avg = computeAverage();

    // With no usable slot the average is 0.0/0.0, which is NaN, so a message replaces the figures.
    if (0 == avg.val) {
      System.out.println("Time trial summary: no valid time data captured.");
    } else {

      System.out.println("CONSIDERED  : " + avg.val);
      System.out.println("AVERAGE (s) : " + TIME_FMT.format(avg.avg/1000.0));
      System.out.println("STD DEV (s) : " + TIME_FMT.format(avg.std/1000.0));
      System.out.println("MIN (s)     : " + TIME_FMT.format(avg.min/1000.0));
      System.out.println("MAX (s)     : " + TIME_FMT.format(avg.max/1000.0));

    }

    System.out.println("");
  }


  @Override
  public
  boolean beforeMapRead(
    final OneRun.OneReturn returnCode)
  {
    return (true);
  }


  @Override
  public
  boolean afterMapRead(
    final OneRun.OneReturn returnCode)
  {
    return (true);
  }


  @Override
  public
  boolean beforeBrainRun(
    final OneRun.OneReturn returnCode)
  {
    System.out.print("{");

    return (true);
  }


  @Override
  public
  boolean afterBrainRun(
    final OneRun.OneReturn returnCode)
  {
    System.out.print("} ");
    // Each call fills the next slot, so one instance records at most iterations runs; the number
    // printed after it is the count of runs still to come.
    this.elapsedMSes[this.currentRun] = returnCode.runTimeMS;

    System.out.print(
      "[" + TIME_FMT.format(this.elapsedMSes[this.currentRun] / 1000.0f) +
      "] ");
    this.currentRun++;
    System.out.print(this.iterations - this.currentRun);

    if (this.currentRun == this.iterations)
    {
      System.out.println(".");
      System.out.println();
    } else {
      System.out.print(" ");
    }

    return (true);
  }


  private AverageData computeAverage()
  {
    final long num = this.iterations;

    long total = 0;
    long valid = 0;
    double min = Double.MAX_VALUE;
    double max = Double.MIN_VALUE;

    // Starting at ignoreIterations drops the warm-up runs; if it is not below iterations, no slot
    // is read and valid stays 0.
    for (int i=ignoreIterations; i<num; i++)
    {
      final long e = this.elapsedMSes[i];

      if (e >= 0)
      {
	total += e;
	valid += 1L;

	if (e > max)
	{
	  max = e;
        }

	if (e < min)
        {
	  min = e;
        }
      }
    }

    // Example: iterations 5, ignore 2, times 100, 200, 300 ms in slots 2 to 4 give total 600,
    // valid 3 and average 200.
    final double averageMS = ((double)total) / ((double)valid);


    // now compute standard deviation
    double qq = 0;

    for (int i=ignoreIterations; i<num; i++)
    {
      final long e = this.elapsedMSes[i];

      if (e >= 0)
      {
	final double q =   e - averageMS;

        final double qSquared = Math.pow(q, 2.0);
	qq +=  qSquared;
      }
    }

    // Dividing by valid gives the population deviation: for the example, (10000 + 0 + 10000) / 3
    // is about 6666.7, whose root, about 81.6 ms, prints as 0.082 s.
    qq= qq / ((double)valid);
    final double sd = Math.sqrt(qq);

    final AverageData retVal = new AverageData();
    retVal.avg = averageMS;
    retVal.std = sd;
    retVal.min = min;
    retVal.max = max;
    retVal.val = valid;
    retVal.ign = ignoreIterations;

    return (retVal);
  }


  @Override
  public
  String getName()
  { return (TimeTrialCallback.shortClassName); }


  private long timeMS = -1L;


  /** @see com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback#startOfRound(int, boolean) */
  @Override
  public
  boolean startOfRound(
    final int roundNumber,
    final boolean areDoingSlewing)
  {
    // endOfRound measures from this start time. An S marks a slewing round, and every round after
    // round 0 is preceded by a space.
    this.timeMS = System.currentTimeMillis();

    if (areDoingSlewing) {
      System.out.print("S");
    }

    if (roundNumber != 0) {
      System.out.print(" ");
    }

    System.out.print(roundNumber);

    return (true);
  }


  /** @see com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback#endOfRound(int, boolean) */
  @Override
  public
  boolean endOfRound(
    final int roundNumber,
    final boolean areDoingSlewing)
  {
    // timeMS stays -1 until the first startOfRound, so an end with no earlier start prints no
    // interval.
    if (this.timeMS >= 0) {
      final long timeNowMS = System.currentTimeMillis();
      final long intervalMS = timeNowMS - this.timeMS;

      System.out.print(" [" +  intervalMS + "]");
    }

    return (true);
  }

}
