/*
 * Reads the value function section of the input and stores it on the super map as a map from
 * application group name to ValueFunction. It follows the same DataGetter pattern as the per-PM
 * AMP data reader: the header is "Value functions:" and the section ends at the first line that
 * starts with a non-whitespace character. buildNameCache only skips to that end line. extractData
 * parses the "applGroup" and "value" entries of each indented line, handing the value text to
 * GenValueFunction.
 */
package com.ibm.apc.replayer.brain.internals.inhale.supermap;

import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.power.value.ValueFunction;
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
 * This data getter reads the per-application-group value function(s) from the text and
 * sets them on the super map.
 *
 */

public class GetSuperValueData extends DataGetter {

   private static final String HDR_REGEXP = "^\\s*Value functions:$";
   private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP);
   
   /**
    * Any line whose first character is not whitespace ends the section. An empty line does not
    * match, since the pattern needs at least one character.
    */
   private static final String FTR_REGEXP = "^[^\\s].*$";
   private static final Pattern FTR_PATTERN = Pattern.compile(FTR_REGEXP);
   
   private final SuperMap superMap;
   
   public GetSuperValueData(SuperMap superMap, VSPRandomAccessFile rig, VSPReplayerHolder rh) {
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
            // Rewinding one line leaves the end line for the next reader instead of consuming it.
            lineIt.rewindOneLine();
            break;
         }
      }
   }

   @Override
   public void extractData() throws PlaceMapException, VRIReplayException {
      boolean gotAtLeastOne = false;

      Map<PrimName<PrimGrup>, ValueFunction> valueMap = VSPGenericsHelpers.newHashMap();
      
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
            if (! split.containsKey("value") || ! split.containsKey("applGroup")) {
               // Stopping here, rather than throwing, lets a line without both keys end the
               // section. The check below fails only if no line was accepted.
               break;
            }
            PrimName<PrimGrup> applGroupName = GenNames.accessApplGroupNameForReplayer(nameCreators, split.get("applGroup"));
            ValueFunction vf = GenValueFunction.genValue(split.get("value"));
            valueMap.put(applGroupName, vf);
            gotAtLeastOne = true;
         }
      }

      if (! gotAtLeastOne) {
         throw new VRIReplayException("Could not find value function section in input data.");
      }
      
      superMap.setPerApplGroupValueFunction(valueMap);
   }
}
