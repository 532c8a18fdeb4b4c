/*
 * Builds a SuperMap from the same dump that holds a PlaceMap. The PlaceMap is built first because
 * the super config is read using that map's name factories. The value and cost getters then go
 * through the same two-pass scan used for the PlaceMap. In the first pass each line goes to every
 * getter still waiting for its header, and a getter's name cache is filled when its header
 * matches. The second pass runs extractData on each getter in list order.
 */
package com.ibm.apc.replayer.brain.internals.inhale;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.replayer.brain.internals.inhale.supermap.GetSuperCfg;
import com.ibm.apc.replayer.brain.internals.inhale.supermap.GetSuperCostData;
import com.ibm.apc.replayer.brain.internals.inhale.supermap.GetSuperValueData;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.util.List;

public class SuperMapCreator {
    /**
     * Runs a full PlaceMap build plus super-config read; any exception, or a null config, answers
     * false.
     */
    public static boolean sniffTest(VSPRandomAccessFile rig, VSPReplayerHolder rh) {
        boolean isMe = false;
        try {
            PlaceMap placeMap = PlaceMapCreator.createPlaceMap(rig, rh);
            SuperMapConfig superCfg = GetSuperCfg.extractCfg(rig,
                                                             placeMap.getConfig().getNameFactories(),
                                                             rh);
            isMe = (superCfg != null);
        } catch (Exception e) {
            isMe = false;
        }
        return isMe;
    }
    
    public static SuperMap createSuperMap(VSPRandomAccessFile rig,
                                          VSPReplayerHolder rh) throws PlaceMapException, VRIReplayException {
        PlaceMap placeMap = PlaceMapCreator.createPlaceMap(rig, rh);
        // Needs the name factories that only exist once the PlaceMap has been built.
        SuperMapConfig superCfg = GetSuperCfg.extractCfg(rig, placeMap.getConfig().getNameFactories(), rh);
        SuperMap superMap = new SuperMapImpl(superCfg, placeMap);
        
        List<DataGetter> getters = VSPGenericsHelpers.newArrayList();
        getters.add(new GetSuperValueData(superMap, rig, rh));
        getters.add(new GetSuperCostData(superMap, rig, rh));
        // A copy, so found getters can be dropped here while getters stays whole for the second
        // pass.
        List<DataGetter> gettersScratch = VSPGenericsHelpers.newArrayList(getters);
        List<DataGetter> removeMe = VSPGenericsHelpers.newArrayList();
        
        boolean gotAll = false;
        
        // the first run presets the names cache in NameCreator
        // level1 add to NC
        VSPRandomFileIterator lineIt = rig.iterator();
        while (lineIt.hasNext()) {
            String line = lineIt.next();
            for (DataGetter getter : gettersScratch) {
                // A match lets goNameCache consume the section through lineIt, so getters later in
                // this same loop see the same line but a moved iterator.
                if (getter.goNameCache(line, lineIt)) {
                    removeMe.add(getter);
                }
            }
            if (removeMe.size() > 0) {
                // Removal waits until the loop ends, since changing the list during the for-each
                // would throw ConcurrentModificationException.
                gettersScratch.removeAll(removeMe);
                removeMe.clear();
                // With the value header found first, the list becomes [cost]; once the cost header
                // matches it is empty and the scan stops early.
                if (gettersScratch.size() == 0) {
                    gotAll = true;
                    break;
                }
            }
        }
        // Reached when the file ends while any header is still unmatched.
        if (!gotAll) {
            throw new VRIReplayException("Failed to find all required start lines.");
        }

        // that must have gotten the names
        // let's create the rest of them
        // level2 add to REST
        for (DataGetter getter : getters) {
            // Safe to call only now, since every getter's goNameCache has succeeded and bounded
            // its rig.
            getter.extractData();
        }
        
        return superMap;
        
    }

}
