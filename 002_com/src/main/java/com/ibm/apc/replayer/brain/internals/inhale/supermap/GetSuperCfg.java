/*
 * Reads the super map configuration from the first line of the input. extractCfg checks that line
 * for the "SuperCfg:" prefix and the SuperMapConfigImpl type. makeSuperMapCfgImpl then rebuilds
 * the object through the replayer holder and replaces its set of containers eligible for power
 * control with the names makeEligibleBLCIs parses from the "powerControl" field. If the line is
 * missing, has another prefix or names another type, no config is built and extractCfg throws
 * VRIReplayException.
 */
package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GenNames;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * This data getter reads the SuperCfg section from the text and returns the
 * instantiated SuperCfg field.
 *
 */

public class GetSuperCfg {

   private static final String CFG_LINE_START = "SuperCfg:";

   public static SuperMapConfig extractCfg(VSPRandomAccessFile rig, NameCreators nameCreators, VSPReplayerHolder rh) throws VRIReplayException {
      SuperMapConfig retCfg = null;

      // Only the first line is expected to hold the SuperCfg section.
      Iterator<String> iterator = rig.iterable().iterator();
      if (iterator.hasNext()) {
         String line = iterator.next();
         if (line.startsWith(CFG_LINE_START)) {
            // The prefix is cut off so that both the splitter and the replayer see only the config
            // text.
            String newLine = line.substring(CFG_LINE_START.length());
            Map<String, String> split = VSPSplitter.splitString(newLine);
            if (split.get("__NO_KEY__").equals("SuperMapConfigImpl")) {
               retCfg = makeSuperMapCfgImpl(newLine, split, nameCreators, rh);
            }
            // We really don't care if it is something we don't know about...
         }
      }
      
      if (retCfg == null) {
         throw new VRIReplayException("Could not find SuperCfg section in input data.");
      }
      
      return retCfg;
   }

   private static SuperMapConfig makeSuperMapCfgImpl(String line, Map<String, String> split, NameCreators nameCreators, VSPReplayerHolder rh) throws VRIReplayException {
      SuperMapConfig retCfg = null;

      // The replayer rebuilds the object from the whole stripped line. Any reported problem is
      // thrown as one VRIReplayException carrying the problem list, and this is checked before the
      // null-object case.
      VSPReplayResponse<?> r = rh.regenerateFromString(line);

      if (r.getProblemsEncountered().size() > 0) {
         throw new VRIReplayException(r.getProblemsEncountered().toString());
      } else if (r.getReplayedObject() == null) {
         throw new VRIReplayException("Got no object.");
      } else {
         retCfg = (SuperMapConfig) r.getReplayedObject();
         
         String powerControlStr = split.get("powerControl");
         // Wiping first makes the parsed list replace, rather than add to, whatever eligible set
         // the replayed object already holds.
         retCfg.wipeCntrInstsEligibleForPowerControl();
         retCfg.addToCntrInstsEligibleForPowerControl(makeEligibleBLCIs(powerControlStr, nameCreators));
      }

      return retCfg;
   }

   public static Collection<PrimInstName<PrimCntr>> makeEligibleBLCIs(String completeStr, NameCreators nameCreators) throws VRIReplayException {
      Collection<PrimInstName<PrimCntr>> retVal = VSPGenericsHelpers.newHashSet();
      // Entries are split on commas and trimmed of spaces only, so tabs stay, and empty pieces are
      // skipped. For example, " a, b ,," yields the names "a" and "b".
      String[] allStrs = completeStr.split(",");
      for (String s : allStrs) {
         // Trim the string.
         String trimmed = new String(s);
         while (trimmed.startsWith(" ")) {
            trimmed = trimmed.substring(1);
         }
         while (trimmed.endsWith(" ")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
         }
         // An empty list ("[]") names none.
         if (trimmed.length() > 0) {
            retVal.add(GenNames.accessCntrInstNameForReplayer(nameCreators, trimmed));
         }
      }
      return retVal;
   }
}
