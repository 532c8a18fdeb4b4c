package com.ibm.apc.replayer.brain.internals.inhale;

import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.PlaceMapImpl;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetApplData;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetApplInstData;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetBoEData;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetCfg;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetCntrData;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetCntrInstData;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetColloData;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetCosts;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetDate;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetDemands;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetGroupData;
import com.ibm.apc.replayer.brain.internals.inhale.placemap.GetOfferingData;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.util.Date;
import java.util.List;

/*
 * Builds a PlaceMap from a dump file: the date, config, demands and
 * costs are read first, then the file is traversed linearly and each
 * section header found is handed off to the matching DataGetter.
 */

public class PlaceMapCreator {
    public static PlaceMap createPlaceMap(VSPRandomAccessFile rig, 
                                          VSPReplayerHolder rh)
                            throws PlaceMapException, VRIReplayException {
    	
        Date notReallyCurrentTime = GetDate.extractDate(rig);
        
        // we get to the PlaceConfig object in two steps 
        // create the PlaceConfig and set the name factories,
        PlaceConfig cfg = GetCfg.extractCfg(rig, rh);
        // so we can create the ExtantDemands,
        rh.setKeyedPreBuiltObject("NAME_CREATORS",
                                  "NAME_CREATORS",
                                  cfg.getNameFactories());
        ExtantDemands extantDemands = GetDemands.extractExtantDemands(rig, rh);
        
        PlaceMap map = new PlaceMapImpl(cfg,
                                        notReallyCurrentTime,
                                        extantDemands, false);
        
        // now we can generate the default costs, and set them in the PM
        CostsOfChanges costs = GetCosts.extractCosts(rig, rh);
        map.setCostsOfChanges(costs);
        
        List<DataGetter> getters = VSPGenericsHelpers.newArrayList();
        getters.add(new GetBoEData(map, rig, rh));
        getters.add(new GetCntrData(map, rig, rh));
        getters.add(new GetCntrInstData(map, rig, rh));
        getters.add(new GetGroupData(map, rig, rh));
        getters.add(new GetOfferingData(map, rig, rh));
        getters.add(new GetApplData(map, rig, rh));
        getters.add(new GetColloData(map, rig, rh));
        getters.add(new GetApplInstData(map, rig, rh));
        List<DataGetter> gettersScratch = VSPGenericsHelpers.newArrayList(getters);
        List<DataGetter> removeMe = VSPGenericsHelpers.newArrayList();
        
        boolean gotAll = false;
        
        // the first run presets the names cache in NameCreator
        // level1 add to NC
        VSPRandomFileIterator lineIt = rig.iterator();
        while (lineIt.hasNext()) {
            String line = lineIt.next();
            for (DataGetter getter : gettersScratch) {
                if (getter.goNameCache(line, lineIt)) {
                    removeMe.add(getter);
                }
            }
            if (removeMe.size() > 0) {
                gettersScratch.removeAll(removeMe);
                removeMe.clear();
                if (gettersScratch.size() == 0) {
                    gotAll = true;
                    break;
                }
            }
        }
        if (!gotAll) {
            throw new VRIReplayException("Failed to find all required start lines: " +
                                         gettersScratch);
        }

        // that must have gotten the names
        // let's create the rest of them
        // level2 add to REST
        for (DataGetter getter : getters) {
            getter.extractData();
        }
        
        return map;
    }
    
}
