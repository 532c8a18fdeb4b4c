/*
 * Rebuilds a scalar (power/cost) function from its serialized string. genScalar splits the string,
 * dispatches on the "__NO_KEY__" type name to one of two builders and throws VRIReplayException
 * for any other name. A bounded linear function is built directly from four numbers. A linearly
 * transformed function holds an inner function string that is fed back into genScalar, so nesting
 * may go to any depth and ends only at a bounded linear function.
 */
package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.math.VSPBoundedLinearFunction;
import com.ibm.vespa.util.math.VSPLinearlyTransformedFunction;
import com.ibm.vespa.util.math.VSPScalarFunction;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Map;

/**
 * This class reads a power/cost function value object and creates the object from it.
 *
 */

public class GenVSPScalarFunction {

   public static VSPScalarFunction genScalar(String completeStr) throws VRIReplayException {
      VSPScalarFunction pcf = null;
      Map<String, String> split = VSPSplitter.splitString(completeStr);
      String nameOfUt = split.get("__NO_KEY__");
      if (nameOfUt.equals("VSPBoundedLinearFunction")) {
         pcf = genBoundedLinear(split);
      } else if (nameOfUt.equals("VSPLinearlyTransformedFunction")) {
         pcf = genLinearTransformed(split);
      } else {
         throw new VRIReplayException("Unknown power/cost function type '" + nameOfUt + "'.");
      }
      return pcf;
   }

   /**
    * Specific to the linearly transformed subtype of power/cost function.
    */
   private static VSPScalarFunction genLinearTransformed(Map<String, String> split) throws VRIReplayException {
      VSPLinearlyTransformedFunction pcf = null;
      String slopeStr = split.get("slope");
      String interceptStr = split.get("intercept");
      String innerStr = split.get("inner");

      // All three keys must be present before anything is parsed, so a partial string fails with
      // VRIReplayException rather than producing a half-built object.
      if (slopeStr == null || interceptStr == null || innerStr == null) {
         throw new VRIReplayException("It claimed to be a VSPLinearlyTransformedFunction, but didn't match.");
      } else {
         // The inner string is rebuilt first, so an error deep in the nesting surfaces before
         // slope or intercept are parsed. Malformed numbers raise NumberFormatException from
         // Double.parseDouble, not VRIReplayException.
         VSPScalarFunction innerFunc = genScalar(innerStr);
         double slope = Double.parseDouble(slopeStr);
         double intercept = Double.parseDouble(interceptStr);
         pcf = new VSPLinearlyTransformedFunction(innerFunc, slope, intercept);
      }

      return pcf;
   }

   private static VSPScalarFunction genBoundedLinear(Map<String, String> split) throws VRIReplayException {
      VSPBoundedLinearFunction pcf = null;
      String xminStr = split.get("xMin");
      String xmaxStr = split.get("xMax");
      String slopeStr = split.get("slope");
      String interceptStr = split.get("intercept");

      // Missing any of the four keys is rejected the same way. The bounds are passed through as
      // parsed, with no check here that xMin is below xMax.
      if (xminStr == null || xmaxStr == null || slopeStr == null || interceptStr == null) {
         throw new VRIReplayException("It claimed to be a VSPBoundedLinearFunction, but didn't match.");
      } else {
         double xmin = Double.parseDouble(xminStr);
         double xmax = Double.parseDouble(xmaxStr);
         double slope = Double.parseDouble(slopeStr);
         double intercept = Double.parseDouble(interceptStr);
         pcf = new VSPBoundedLinearFunction(xmin, xmax, slope, intercept);
      }

      return pcf;
   }
}
