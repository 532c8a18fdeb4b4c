/*
 * Reads the indented "Current placements:" section of a replay text file and rebuilds application
 * instances into the place map. buildNameCache first registers the instance names from lines that
 * carry "demands". extractData then parses each such line and the "EC: " lines after it, resolves
 * the owning application from map, and creates an ApplInstance. The instances are collected by
 * sequence number and added to map after the loop. map.getAppl is called for every instance, so
 * the applications must already be in map. Lines without "demands" are skipped rather than ending
 * the loop, and an empty section adds nothing without throwing.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.impl.artefacts.ApplInstanceFactory;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.replayer.brain.internals.inhale.DataGetter;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapperImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class GetApplInstData extends DataGetter
{

    /**
     * Matches optional leading whitespace followed by exactly "Current placements:".
     */
    private static final String HDR_REGEXP  = "^\\s*Current placements:$";
    private static final Pattern HDR_PATTERN
    = Pattern.compile(HDR_REGEXP);
    
    /**
     * The first line that starts with a non-whitespace character ends the section.
     */
    private static final String FTR_REGEXP = "^[^\\s].*$";
    private static final Pattern FTR_PATTERN = Pattern.compile(FTR_REGEXP);
    
    private final PlaceMap map;
    
    public GetApplInstData(PlaceMap map, VSPRandomAccessFile rig, VSPReplayerHolder rh)
    {
        super(map.getConfig().getNameFactories(),rig, rh);
        this.map = map;
    }
    
    @Override
    protected Pattern getHeaderPattern()
    {
        return HDR_PATTERN;
    }
    
    @Override
    protected Pattern getEndPattern()
    {
        return FTR_PATTERN;
    }

    /**
     * Registers a name for each placement line; only lines with a "demands" key are considered.
     */
    @Override
    public void buildNameCache(VSPRandomFileIterator lineIt)    throws VRIReplayException {
        
        //  scan *just* the part of the file relevant to this primitive
        
        while (lineIt.hasNext())
        {
            String line = lineIt.next();
            
            if (getEndPattern().matcher(line).matches())
            {
                // back 1 line so that readloop can handle it properly 
                lineIt.rewindOneLine();
                
                break;
            }

            Map<String, String> split = VSPSplitter.splitString(line);
            
            
            if (split.containsKey("demands"))
            {
                // will now deal with ID's first
                
                if (split.containsKey("id"))
                {
                    String id = split.get("id");
                    String oID = split.get("originID");
                    
                    // A missing originID is treated as 0.
                    if (oID == null)
                        oID = "0";
                    
                    String applInstNameStr;
                    // When "appl" is given, the whole unkeyed text is the instance name. Otherwise
                    // the text is split on its first two colons. Example: "a:b:inst:1" gives
                    // ["a","b","inst:1"], so the name keeps any later colons. Text with fewer than
                    // two colons throws ArrayIndexOutOfBoundsException.
                    if (split.get("appl") != null)
                    {
                        // the appl is given separately, the whole unkeyed part is the instance name
                        applInstNameStr = split.get("__NO_KEY__");
                    }
                    else
                    {
                        // the instance name is the third colon-separated part
                        
                        String allNames = split.get("__NO_KEY__");
                        
                        String[] namesArray = allNames.split(
                        ":",3);
                        
                        applInstNameStr = namesArray[2];                        
                    }
                                        
                    if (id == null || oID == null)
                        throw new VRIReplayException("No ID and/or originID, failed.");
                    else
                        // don't call these !true!, we just want to
                        // name cache
                        GenNames.genApplInstName(nameCreators, applInstNameStr, Integer.parseInt(oID), 
                            Integer.parseInt(id));
                }
                else
                {
                    // Without an id, only the plain primitive name is registered.
                    String name = split.get("__NO_KEY__");
                    
                    ReplayerPrimNameCheat.genPrimApplInstName(nameCreators, name);
                }
            }
        }
        
    }
    
    @Override
    public void extractData()
    throws PlaceMapException, VRIReplayException
    {        
        // Instances are gathered here first and added to map only after the whole section has been
        // read.
        Collection<ThingAndSeqNum<ApplInstance>> tmpColl 
        = VSPGenericsHelpers.newTreeSet();
  
        VSPRandomFileIterator lineIt =  rig.iterator(); 
        
        while (lineIt.hasNext())
        {
            String line = lineIt.next();
            if (getEndPattern().matcher(line).matches())
            {
                break;
            }
            
            Map<String, String> split = VSPSplitter.splitString(line);
            
            
            // Lines without "demands" are ignored and reading continues.
            if (split.containsKey("demands"))
            {
                VSPProperties properties = null;
                Map<ECID,EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();
                
                // get primitive name
                String applInstNameStr = split.get("__NO_KEY__");

                PrimInstName<PrimAppl> applInstName = ReplayerPrimNameCheat.accessPrimApplInstName(nameCreators, applInstNameStr);
                
                String applNameStr = split.get("appl");
                
                // get Appl name
                PrimName<PrimAppl> applName = GenNames.accessApplNameForReplayer(nameCreators, applNameStr);
                
                String superS = split.get("superCntrInst");
                
                PrimInstName<PrimCntr> superCntrInstName;
                
                // superCntrInst and pinned must be present, since equals is called on their
                // values; "(none)" maps to null.
                if (superS.equals("(none)"))
                {
                    superCntrInstName = null;
                }
                else
                {
                    superCntrInstName = GenNames.accessCntrInstNameForReplayer(nameCreators, superS);
                }
                
                String s = split.get("s");
                int seq = Integer.parseInt(s);
                
                // presumably if it says "pinned", its really pinned  
                String pin = split.get("pinned");
                
                PrimInstName<PrimCntr> pinnedToWhat;
                if (pin.equals("(none)"))
                {
                    pinnedToWhat = null;
                }
                else
                {
                    pinnedToWhat = GenNames.accessCntrInstNameForReplayer(nameCreators, pin);
                }
                                
                String demandsStr = split.get("demands");
                Demands demands = GenDemands.genDemands(rh, demandsStr);
                
                String thickStr = split.get("thick");
                              
                // thick is a required float; -1 is a special value handled below.
                float thick = Float.parseFloat(thickStr);
                
                String wasInInputMapStr = split.get("wasInInput");
                
                boolean wasInInputMap;
                // A missing wasInInput is read as false.
                if (wasInInputMapStr != null)
                    wasInInputMap = Boolean.parseBoolean(wasInInputMapStr);
                else
                    wasInInputMap = false;
                
                String propertiesStr = split.get("props");
                
                if (!VSPReplayerStringHelpers.isNullOrNotThere(propertiesStr))
                {
                    properties = GenProps.genProps(rh, propertiesStr);                    
                }
                else
                    properties = null;
               
                
                final String EC_START = "EC: ";
                
                // Collects the following "EC: " lines exactly as GetApplData does, and pushes the
                // first other line back so the main loop reads it.
                while (lineIt.hasNext())
                {
                    String subLine = lineIt.next().trim();
                    if (subLine.startsWith(EC_START))
                    {
                        String ecLine = subLine.substring(EC_START.length());
                        
                        VSPReplayResponse<?> r =
                        rh.regenerateFromString(ecLine.trim());
                        
                        if (r.getReplayedObject() != null && 
                                (r.getReplayedObject() instanceof EntitlementClient))
                        {
                            EntitlementClient ec = (EntitlementClient) r.getReplayedObject();
                            ecs.put(ec.getID(), ec);
                        }
                        else
                            throw new VRIReplayException(
                            "Program check: couldn't get EntitlementClient: "
                            + r.getProblemsEncountered());
                    }
                    else
                    {
                        lineIt.rewindOneLine();
                        
                        break;
                    }
                }
               
                
                ApplInstance inst;
                try
                {
                    // Fails with a PlaceMapException, which is rethrown below, if the application
                    // was not loaded into map earlier.
                    Appl appl = map.getAppl(applName);
                    

                    // -1 means: take the appl's thickness limit on the bottom container instance
                    if (-1 == thick)
                    {
                        PrimInstName<PrimCntr> blciName = map.getBottomCntrInstance(superCntrInstName);
                        thick = appl.getThicknessLimit(blciName);
                    }
                    
                    if (-1 != thick)
                    {                    
                    inst = ApplInstanceFactory.createApplInstance(nameCreators,
                            applInstName, appl, 
                            superCntrInstName, pinnedToWhat,
                            map.getExtantDemands(), 
                            demands,thick, ecs, properties);
                    }
                    else
                    {
                        inst = ApplInstanceFactory.createApplInstance(nameCreators,
                            applInstName, appl, 
                            superCntrInstName, pinnedToWhat,
                            map.getExtantDemands(), 
                            demands,thick, ecs, properties);
                        
                    }
                    inst.setBlindObject(new VSPBlindObjectWrapperImpl(ReplayerConstants.FAKE_BLIND_OBJECT));
                    // Records whether the instance came from the input map, using the wasInInput
                    // key parsed above.
                    inst.setWasInInputMap(wasInInputMap);
                    tmpColl.add(new ThingAndSeqNum<ApplInstance>(inst,seq));
                }
                catch (PlaceMapException pme)
                {
                    // Any PlaceMapException from the lookup or the creation becomes this message,
                    // and the original exception is not attached.
                    throw new VRIReplayException("Unknown application type.");
                }
           }
        }
        // now add them in in sequence number order... or they might not be restored correctly!
        for (ThingAndSeqNum<ApplInstance> applInstT: tmpColl)
        {
            // Instances are added in the collection's order, after every line has parsed, so a
            // failure earlier adds none of them.
            map.addApplInst(applInstT.thing);
        }
    }
    
}
