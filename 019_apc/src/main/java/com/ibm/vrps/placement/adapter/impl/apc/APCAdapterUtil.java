package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.apc.placemap.PlaceMap;

/**
 * Renders place maps as text. With replayable set, an input dump reads "**BEGIN PLACEMENT INPUT
 * DUMP**\n", then the map's toString, then "\n**END PLACEMENT INPUT DUMP**".
 */
public class APCAdapterUtil {
  
   /**
   * Input Place Map to String
   * @param inputPM the input Place Map
   * @param replayable whether to wrap the dump in begin/end markers
   * @return String representation of Place Map
   */
  public static String inputPlaceMapToString(PlaceMap inputPM, boolean replayable) {
    StringBuffer sb = new StringBuffer();
    if (replayable) {
      sb.append("**BEGIN PLACEMENT INPUT DUMP**" + "\n");
    }
    // A null map throws NullPointerException here.
    sb.append(inputPM.toString());
    if (replayable) {
      sb.append("\n**END PLACEMENT INPUT DUMP**");
    }
    return sb.toString();
  }

  /**
   * Defaults to replayable, so the markers are included.
   */
  public static String inputPlaceMapToString(PlaceMap inputPM) {
    return inputPlaceMapToString(inputPM, true);
  }

  /**
   * Returns a string representing the Place Map allocation
   * @param outputPM the output Place Map
   * @param replayable whether to wrap the dump in begin/end markers
   * @return string representation of outputPlaceMap
   */
  public static String outputPlaceMapToString(PlaceMap outputPM, boolean replayable) {
    StringBuffer sb = new StringBuffer();
    if (replayable) {
      sb.append("**BEGIN PLACEMENT OUTPUT DUMP**" + "\n");
    }
    sb.append(outputPM.toString());
    if (replayable) {
      sb.append("\n**END PLACEMENT OUTPUT DUMP**");
    }
    return sb.toString();
  }

  public static String outputPlaceMapToString(PlaceMap outputPM) {
    return outputPlaceMapToString(outputPM, true);
  }
}
