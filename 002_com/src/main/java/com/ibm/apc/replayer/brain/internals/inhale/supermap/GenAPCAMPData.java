/*
 * Turns one serialized per-PM AMP data string into an APCAMPData object. genAMPData splits the
 * string, reads the type name from the "__NO_KEY__" entry and hands the map to the only builder it
 * knows, genAPCAMPDataImpl. Any other type name raises VRIReplayException.
 */
package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.math.VSPScalarFunction;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Map;

/**
 * This class reads a AMP data value object and creates the object from it.
 *
 */

public class GenAPCAMPData {

   public static APCAMPData genAMPData(String completeStr) throws VRIReplayException {
      APCAMPData pcf = null;
      Map<String, String> split = VSPSplitter.splitString(completeStr);
      String nameOfData = split.get("__NO_KEY__");
      
      if (nameOfData.equals("APCAMPDataImpl")) {
         pcf = genAPCAMPDataImpl(split);
      } else {
         throw new VRIReplayException("Unknown per-PM AMP data type '" + nameOfData + "'.");
      }
      return pcf;
   }

   /**
    * Specific to the APCAMPDataImpl subtype of AMP data.
    */
   private static APCAMPData genAPCAMPDataImpl(Map<String, String> split) throws VRIReplayException {
      APCAMPData ampData = null;
      
      String costStr = split.get("costF");
      String prepStr = split.get("prepTime");
      
      // Both keys must be present even when their value is a null marker, because a missing key
      // means the string is not this type.
      if (costStr == null || prepStr == null) {
         throw new VRIReplayException("It claimed to be a APCAMPDataImpl, but didn't match.");
      } else {
         String LEGACY_NULL = "(null)";
         
         // Either "(none)" or "(null)" stands for an absent value and yields null, and any other
         // cost text is parsed as a scalar function. For example, costF=(none) with prepTime=2.5
         // gives a null cost function and a prep time of 2.5f.
         VSPScalarFunction scalarF =
                  (costStr.equals("(none)") || costStr.equals(LEGACY_NULL) ? null : GenVSPScalarFunction.genScalar(costStr));
         Float prepTime =
                  (prepStr.equals("(none)") || prepStr.equals(LEGACY_NULL) ? null : Float.valueOf(prepStr));
         
         ampData = new APCAMPDataImpl();
         ampData.setCostFunction(scalarF);
         ampData.setEstimatedPrepTime(prepTime);
      }

      return ampData;
   }
   
}
