/*
 * Rebuilds a value function from its serialized string. genValue splits the string and dispatches
 * on the "__NO_KEY__" type name to one of four builders, throwing VRIReplayException for any other
 * name. Each builder except the admin one first checks that all its keys are present, then parses
 * them as floats and passes them to the matching implementation's constructor.
 * AdminValueFunctionImpl takes no fields at all.
 */
package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import com.ibm.apc.power.impl.value.AdminValueFunctionImpl;
import com.ibm.apc.power.impl.value.BetterValueFunctionImpl;
import com.ibm.apc.power.impl.value.SimpleValueFunctionImpl;
import com.ibm.apc.power.impl.value.ValueFunctionImpl;
import com.ibm.apc.power.value.ValueFunction;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Map;

/**
 * This class reads a value function value object and creates it from it.
 *
 */

public class GenValueFunction {

   public static ValueFunction genValue(String completeStr) throws VRIReplayException {
      ValueFunction vf = null;
      Map<String, String> split = VSPSplitter.splitString(completeStr);
      // The type name comes from the entry the splitter stores under "__NO_KEY__", and the match
      // below is exact and case-sensitive.
      String nameOfUt = split.get("__NO_KEY__");
      //@formatter:off
      if (nameOfUt.equals("ValueFunctionImpl")) {
         vf = genValueFunctionValue(split);
      } else if (nameOfUt.equals("SimpleValueFunctionImpl")) {
         vf = genSimpleValueFunctionValue(split);
      } else if (nameOfUt.equals("AdminValueFunctionImpl")) {
         vf = getAdminValueFunctionValue(split);
      } else if (nameOfUt.equals("BetterValueFunctionImpl")) {
         vf = genBetterValueFunctionValue(split);
      } else {
         throw new VRIReplayException("Unknown value function type '" + nameOfUt + "'.");
      }
      //@formatter:on
      return vf;
   }

   /**
    * Specific to this subtype of value function.
    */
   private static ValueFunction genValueFunctionValue(Map<String, String> split) throws VRIReplayException {
      ValueFunction vf = null;
      String noUsersStr = split.get("noUsers");
      String kStr = split.get("k");
      String v0Str = split.get("v0");
      String v1Str = split.get("v1");

      // The four keys are checked together, so a string that names this type but lacks a field is
      // rejected before any parsing. A field that is present but non-numeric still fails with
      // NumberFormatException.
      if (noUsersStr == null || kStr == null || v0Str == null || v1Str == null) {
         throw new VRIReplayException("It claimed to be a ValueFunctionImpl, but didn't match.");
      } else {
         float noUsers = Float.parseFloat(noUsersStr);
         float k = Float.parseFloat(kStr);
         float v0 = Float.parseFloat(v0Str);
         float v1 = Float.parseFloat(v1Str);
         vf = new ValueFunctionImpl(noUsers, k, v0, v1);
      }

      return vf;
   }

   /**
    * Specific to this subtype of value function.
    */
   private static ValueFunction genSimpleValueFunctionValue(Map<String, String> split) throws VRIReplayException {
      ValueFunction vf = null;
      String kStr = split.get("k");
      String costStr = split.get("cost");
      String u0Str = split.get("u0");

      if (kStr == null || costStr == null || u0Str == null) {
         throw new VRIReplayException("It claimed to be a SimpleValueFunctionImpl, but didn't match.");
      } else {
         float k = Float.parseFloat(kStr);
         float cost = Float.parseFloat(costStr);
         float u0 = Float.parseFloat(u0Str);
         // The constructor takes u0 first rather than in the order the fields are read. For
         // example, k=2, cost=5, u0=1 becomes SimpleValueFunctionImpl(1, 2, 5).
         vf = new SimpleValueFunctionImpl(u0, k, cost);
      }
      
      return vf;
   }

   /**
    * Specific to this subtype of value function.
    */
   private static ValueFunction genBetterValueFunctionValue(Map<String, String> split) throws VRIReplayException {
      ValueFunction vf = null;
      String u0Str = split.get("u0");
      String deltaUStr = split.get("deltaU");
      String pPercentStr = split.get("pPercent");
      String kStr = split.get("k");
      String costStr = split.get("cost");

      // All five keys must be present, and the values then go to the constructor in the order u0,
      // deltaU, pPercent, k, cost.
      if (u0Str == null || deltaUStr == null || pPercentStr == null || kStr == null || costStr == null) {
         throw new VRIReplayException("It claimed to be a BetterValueFunctionImpl, but didn't match.");
      } else {
         float u0 = Float.parseFloat(u0Str);
         float deltaU = Float.parseFloat(deltaUStr);
         float pPercent = Float.parseFloat(pPercentStr);
         float k = Float.parseFloat(kStr);
         float cost = Float.parseFloat(costStr);
         vf = new BetterValueFunctionImpl(u0, deltaU, pPercent, k, cost);
      }

      return vf;
   }

   /**
    * The split map is ignored, so any keys in the string are dropped and each call returns a new
    * default AdminValueFunctionImpl.
    */
   private static ValueFunction getAdminValueFunctionValue(Map<String, String> split) throws VRIReplayException {
      ValueFunction vf = null;
      
      vf = new AdminValueFunctionImpl();

      return vf;
   }
}
