package com.ibm.apc.replayer.brain.upconverter;

import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallback;
import com.ibm.apc.replayer.brain.replayer.BrainTraceReplayer;
import com.ibm.apc.replayer.brain.replayer.ReplayerCallback;

/**
 * REPLAY a given PlaceMap input through a ReplayerCallback,
 *   converting it to the requested outputs.
 */
public
class PlaceMapUpconverter
        extends BrainTraceReplayer
{

  /** The description   */
  private final String[] descriptionUC = {
    "PlaceMap upconverter.",
    "Copyright (c) Acme Labs 2006 2009",
    "Author: John Smith <jsmith@mail.example>",
  };


  /** {@inheritDoc} */
  @Override
  protected
  String[] getDescriptionInternal()
  { return (descriptionUC); }


  /**
   * Builds a new ReplayerCallback for each input file. Only the run callback and the description
   * are overridden here.
   */
  @Override
  protected
  OneRunCallback getORcallback(
    final String fileName)
  { return (new ReplayerCallback(true)); }


  /**
   * The main that is called.
   * @param args parameters passed to main().
   */
  public static
  void main(
    final String[] args)
  { main(args, PlaceMapUpconverter.class); }
}
