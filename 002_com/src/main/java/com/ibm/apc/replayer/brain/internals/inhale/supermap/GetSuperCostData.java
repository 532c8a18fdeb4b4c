/*
 * Reads the per-PM AMP data section of the input and stores it on the super map as a map from
 * container instance name to APCAMPData. As a DataGetter it supplies a header pattern and an end
 * pattern, and the section ends at the first line that starts with a non-whitespace character.
 * buildNameCache skips to that end line and steps back onto it. extractData parses the "blci" and
 * "ampData" entries of each indented line, handing the AMP text to GenAPCAMPData.
 */
package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.replayer.brain.internals.inhale.DataGetter;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GenNames;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This data getter reads the per-PM AMP data section from the text and sets it
 * on the super map.
 *
 */

public class GetSuperCostData extends DataGetter {

   private static final String HDR_REGEXP = "^\\s*Per-PM AMPData:$";
   private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP);
   
   private static final String FTR_REGEXP = "^[^\\s].*$";
   private static final Pattern FTR_PATTERN = Pattern.compile(FTR_REGEXP);
   
   /**
    * Receives the finished map at the end of extractData.
    */
   private final SuperMap superMap;
   
   public GetSuperCostData(SuperMap superMap, VSPRandomAccessFile rig, VSPReplayerHolder rh) {
      super(superMap.getPlaceMap().getConfig().getNameFactories(), rig, rh);

      this.superMap = superMap;
   }
   
   @Override
   protected Pattern getEndPattern() {
      return FTR_PATTERN;
   }

   @Override
   protected Pattern getHeaderPattern() {
      return HDR_PATTERN;
   }

   @Override
   public void buildNameCache(VSPRandomFileIterator lineIt) throws VRIReplayException {
      while (lineIt.hasNext()) {
         String line = lineIt.next();
         if (getEndPattern().matcher(line).matches()) {
            // Stepping back leaves the end line unread for whatever reads the input next.
            lineIt.rewindOneLine();
            break;
         }
      }
   }

   @Override
   public void extractData() throws PlaceMapException, VRIReplayException {
      boolean gotAtLeastOne = false;

      Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap = VSPGenericsHelpers.newHashMap();
      
      boolean first = true;
      Iterator<String> lineIt = rig.iterator();
      while (lineIt.hasNext()) {
         String line = lineIt.next();
         
         if (getEndPattern().matcher(line).matches()) {
            break;
         } else if (first && line.endsWith("(none)")) {
            gotAtLeastOne = true;
            break;
         } else {
            first = false;
            Map<String, String> split = VSPSplitter.splitString(line);
            // A line without both keys ends the section. If it is the first line, gotAtLeastOne
            // stays false and the method throws.
            if (! split.containsKey("ampData") || ! split.containsKey("blci")) {
               break;
            }
            PrimInstName<PrimCntr> blciName = GenNames.accessCntrInstNameForReplayer(nameCreators, split.get("blci"));
            APCAMPData ampData = GenAPCAMPData.genAMPData(split.get("ampData"));
            // A container name that repeats overwrites its earlier entry in the map.
            ampDataMap.put(blciName, ampData);
            gotAtLeastOne = true;
         }
      }

      if (! gotAtLeastOne) {
         throw new VRIReplayException("Could not find per-PM AMP data section in input data.");
      }
      
      superMap.setPerPMAMPData(ampDataMap);
   }
}
