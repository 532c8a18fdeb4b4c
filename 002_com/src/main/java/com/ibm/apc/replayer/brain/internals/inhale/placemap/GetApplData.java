/*
 * Reads the indented "Application data:" section of a replay text file and rebuilds application
 * objects into the place map. buildNameCache is a first pass over lines that carry "demands",
 * which only registers names, and it rewinds at the first unindented line. extractData makes a
 * second pass with a fresh iterator from rig. Each line with a "type" key starts a record: any
 * "EC: " lines follow, then one utility-function or job line chosen by the type, then bottom
 * container-instance lines. Each finished Appl is held with its group and sequence number in a
 * sorted collection, and all of them are added to map only after the loop ends.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.impl.artefacts.ApplFactory;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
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
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetApplData extends DataGetter
{
    /**
     * Matches optional leading whitespace followed by exactly "Application data:" with nothing
     * after the colon.
     */
    private static final String HDR_REGEXP  = "^\\s*Application data:$";
    private static final Pattern HDR_PATTERN= Pattern.compile(HDR_REGEXP);
    
    /**
     * Any line whose first character is not whitespace ends the section, so every data line in it
     * must be indented.
     */
    private static final String FTR_REGEXP = "^[^\\s].*$";
    private static final Pattern FTR_PATTERN = Pattern.compile(FTR_REGEXP);
    

    // Job id=4: {myjob ...}
    
    private static final String JOB_REGEXP =  "^   Job id=(\\d+): \\{(.*)\\}";
    /**
     * Example: "   Job id=4: {myjob a b}" matches, and group 2 is "myjob a b"; the three leading
     * spaces are required.
     */
    private static final Pattern JOB_PATTERN =  Pattern.compile(JOB_REGEXP);
    /**
     * Form of the job line without an id; group 1 holds the braced content.
     */
    private static final String JOB_REGEXP_TWO =  "^   Job: \\{(.*)\\}";
    private static final Pattern JOB_PATTERN_TWO =  Pattern.compile(JOB_REGEXP_TWO);
    
    /**
     * Target map: groups and bottom container instances are read from it, and finished
     * applications are added to it.
     */
    private final PlaceMap map;

    
    /**
     * The name factories come from the map's configuration, so names created here belong to the
     * same factories that map uses.
     */
    public GetApplData(PlaceMap map, VSPRandomAccessFile rig, VSPReplayerHolder rh)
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
     * Registers a name for each application header line without building any objects. Header lines
     * are recognised by a "demands" key, so EC, utility, job and container lines in between are
     * passed over.
     */
    @Override
    public void buildNameCache(VSPRandomFileIterator lineIt)
    throws VRIReplayException    {
        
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

            // The unkeyed leading text of a line is returned under "__NO_KEY__", and the code uses
            // it as the application name.
            Map<String, String> split = VSPSplitter.splitString(line);
            
            if (split.containsKey("demands"))
            {
                String name = new String(split.get("__NO_KEY__"));
                
                if (split.containsKey("id"))
                {
                    String id = new String(split.get("id"));
                    String oID = split.get("originID");
                    
                    // A missing originID is treated as 0, so "id=7" with no originID registers the
                    // name with origin 0 and id 7.
                    if (oID == null)
                        oID = "0";
                    else
                        oID = new String(oID);


                    if (id == null || oID == null)
                        throw new VRIReplayException("No ID and/or originID, failed.");
                    else
                        // don't call these !true!, we just want to
                        // name cache
                        GenNames.genApplName(nameCreators,name, Integer.parseInt(oID), 
                            Integer.parseInt(id));
                }
                else
                {
                    // get internal primitive name without ID and originID
                    ReplayerPrimNameCheat.genPrimApplName(nameCreators,name);
                }
            }
            
        }
     }

 
    /**
     * Pairs a built application with its group so that both reach addAppl together after sorting.
     */
    private static class ApplW
    {
        public Appl appl;
        public ApplGroup applGroup;
     }

    @Override
    public void extractData()
    throws PlaceMapException, VRIReplayException
    {
        // Stays false unless at least one record with a "type" key is parsed; in that case the
        // method throws instead of adding nothing.
        boolean gotAtLeastOne = false;
        
        // The records are added to map only after the whole section has been read, by walking this
        // sorted collection.
        Collection<ThingAndSeqNum<ApplW>> tmpColl =
        VSPGenericsHelpers.newTreeSet();
        
        VSPRandomFileIterator lineIt = rig.iterator();
        while (lineIt.hasNext())
        {
            String line = lineIt.next();
            
            // Unlike buildNameCache, this loop does not rewind at the end line, because nothing
            // reads further from this iterator.
            if (getEndPattern().matcher(line).matches())
            {
                break;
            }
            
            // These defaults are rebuilt for every line, so a record that omits isAdmin or
            // isDisposable reads it as "false".
            Map<String, String> defaults = VSPGenericsHelpers.newHashMap();
            defaults.put("isAdmin", "false");
            defaults.put("isDisposable","false");
            
            Map<String, String> split = VSPSplitter.splitString(line, defaults);
            // A new helper for each line, so the container list, thickness map and EC map start
            // empty for every record.
            TmpApplHelper tah = new TmpApplHelper();
           
            // A line with a "type" key starts an application record; the first line without one
            // ends the loop (see the else branch).
            if (split.containsKey("type"))
            {
                String name =  split.get("__NO_KEY__");
                // buildNameCache uses the gen form of the name calls, while this pass uses the
                // access form.
                tah.applName = ReplayerPrimNameCheat.accessPrimApplName(nameCreators,name);

                // now get current seq#
                String s = split.get("s");
                // The "s" key is required: Integer.parseInt throws NumberFormatException on a
                // missing or non-numeric value.
                tah.seq = Integer.parseInt(s);
                
                // is_admin
                tah.isAdministrative = Boolean.parseBoolean(split.get("isAdmin"));
                tah.isDisposable = Boolean.parseBoolean(split.get("isDisposable"));
                
                // type
                
                tah.applType = split.get("type");
                
                // group + mode
                String agName = split.get("group");
                tah.applGroupName = GenNames.accessApplGroupNameForReplayer(nameCreators, agName);
                // The group is looked up in map while the record is read, not when the application
                // is added.
                tah.applGroup = map.getApplGroup(tah.applGroupName);
                String mode = split.get("mode");
                
                tah.applMode = OperationalMode.valueOf(mode);
                
                String demandsStr = split.get("demands");
                
                // Demands are regenerated from text through the replayer holder.
                tah.demands = GenDemands.genDemands(rh, demandsStr);    
                
                // limits
                tah.minOverall = Integer.parseInt(split.get("minOverall"));
                tah.maxOverall = Integer.parseInt(split.get("maxOverall"));
                tah.minNodes = Integer.parseInt(split.get("minNodes"));
                tah.maxNodes = Integer.parseInt(split.get("maxNodes"));
                
                String propertiesStr = split.get("props");

                // Properties are optional; when the key is absent or marked as not there, null is
                // passed to the factory.
                if (!VSPReplayerStringHelpers.isNullOrNotThere(propertiesStr))
                {
                    tah.properties = GenProps.genProps(rh, propertiesStr);                    

                }
                else
                    tah.properties = null;
                
                // slam max insts in cntrs
                String maxInCntrs = split.get("maxInstsInCntr");
                // The "maxInstsInCntr" text is converted into a map from container name to a
                // count, which replaces the helper's initial empty map.
                tah.maxInstsInCntr = GenMaxInCntr.genMaxInCntr(nameCreators, maxInCntrs);
                
                
                // entitlement clients follow, one per line, each prefixed with "EC: "
              
                final String EC_START = "EC: ";
                
                // Consumes consecutive lines that start with "EC: " after trimming. Each one is
                // regenerated and stored by its ID, and a repeated ID replaces the earlier value.
                // The first line that is not an EC line is pushed back so that the utility or job
                // step reads it.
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
                            tah.ecs.put(ec.getID(), ec);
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
    
                // we need either UT or job
                
                UtilityFunction ut = null;
                JobForPlacement jfp = null;
                
                // The type decides which single line must come next: TRANSACTIONAL needs a
                // UtilityFunction line, LONG_RUNNING needs a job line, and any other type throws.
                if (tah.applType.equals(Appl.ApplType.TRANSACTIONAL.toString()) )
                {
                    String subLineSacred = lineIt.next();
                    
                    

                    // The prefix must match exactly, including the three leading spaces.
                    if (!subLineSacred.startsWith("   UtilityFunction: {"))
                        throw new VRIReplayException("Looking for utility line, didn't get it.");
                                    
                    // don't clobber sacred line
                    String subLine = new String(subLineSacred);
                    // Strips the prefix and then the last character. Example: "   UtilityFunction:
                    // {abc}" becomes "abc}" and then "abc", so the line must end with the closing
                    // brace and have no trailing text.
                    subLine = subLine.substring("   UtilityFunction: {".length());
                    subLine = subLine.substring(0,subLine.length() - 1);
                    
                    
                    VSPReplayResponse<?> rUt =                    rh.regenerateFromString(subLine);
                    
                    ut = (UtilityFunction) rUt.getReplayedObject();
                    

                    if (ut == null)
                        throw new VRIReplayException("Failed to create UtilityFunction: " 
                            + rUt.getProblemsEncountered());
                }
                else if (tah.applType.equals(Appl.ApplType.LONG_RUNNING.toString()))
                {
                    String subLineSacred = lineIt.next();
                    
                    // Job id=4: {myjob ...}
                    
                    // if id= is there, take just the {myjob ...} part
                    
                    String subLine = null;
                    // The form with "id=" is tried first, then the plain form; if neither matches,
                    // subLine stays null and the record fails.
                    Matcher mm = JOB_PATTERN.matcher(subLineSacred);
                    
                    if (mm.matches())
                    {
                        subLine = mm.group(2);
                    }
                    else
                    {
                        mm = JOB_PATTERN_TWO.matcher(subLineSacred);
                        if (mm.matches())
                        {
                            subLine = mm.group(1);
                        }                        
                    }
                    if (subLine == null)
                        throw new VRIReplayException("Looking for job line, didn't get it.");
                    
                    // Splits at the first space only. Example: "myjob a b" gives jobName "myjob"
                    // and rest "a b"; "myjob" alone gives a null rest.
                    String[] sliced = subLine.split(" ",2);
                    
                    String jobName = null;
                    String rest = null;
                    if (sliced.length >= 1)
                        jobName = sliced[0];
                    if (sliced.length >= 2)
                        rest = sliced[1];
                                        
                    if (sliced.length == 0)
                        throw new VRIReplayException("Looking for job line, didn't get it.");
                    else
                        jfp = GenJob.genJob(jobName, rest);
                       
                        if (jfp == null)
                            throw new VRIReplayException("Failed to create JobForPlacement.");                    
                }
                else 
                {
                    throw new VRIReplayException("Unknown application type '"
                            + tah.applType + "'.");
                }
                
                
                /*
                 * bottom container instance lines, ALWAYS ONE PER LINE
                 */
                
                while (lineIt.hasNext())
                {
                    String subLine =  (lineIt.next());
                    
                    Map<String,String> subSplit = VSPSplitter.splitString(subLine);
                    
                    
                    if (subSplit.containsKey("thickLimitOnCntrInst"))
                    {

                        // skip container instances not permitted by restrictions
                        String permStr = subSplit.get("permittedByRestrictions");
                        // A line with permittedByRestrictions=false is dropped entirely, so the
                        // instance is in neither the allowed list nor the thickness map; if the
                        // key is missing, the line is kept.
                        if (permStr != null && ! Boolean.parseBoolean(permStr))
                        {
                            continue;
                        }

                        String n = subSplit.get("__NO_KEY__");
                        
                        PrimInstName<PrimCntr> nn = 
                            GenNames.accessCntrInstNameForReplayer(nameCreators,n);
                        // The list and the map are filled together. A name given twice appears
                        // twice in the list, and the map keeps the later limit.
                        tah.bottomCntrInstsAllowed.add(nn);
                        tah.thickLimits.put(nn,Float.parseFloat(subSplit.get("thickLimitOnCntrInst")));
                        
                    }
                    else if (subSplit.containsKey("blci") 
                    && subSplit.containsKey("__NO_KEY__")
                    && subSplit.get("__NO_KEY__").equals("Above"))
                    {

                        String n = subSplit.get("blci");
                        PrimInstName<PrimCntr> nn = 
                            GenNames.accessCntrInstNameForReplayer(nameCreators,n);
                        String thickStr = subSplit.get("thick");
                        
                        float thick;
                        
                        if (thickStr != null)
                        {
                            thick = Float.parseFloat(thickStr);
                        }
                        else
                        {
                            // Without a "thick" value, the limit on that bottom container instance
                            // is Float.MAX_VALUE.
                            thick = Float.MAX_VALUE;
                        }
                        
                        tah.bottomCntrInstsAllowed.add(nn);
                        tah.thickLimits.put(nn,thick);                        
                        
                    }
                    else if (subSplit.containsKey("__NO_KEY__")
                            && subSplit.get("__NO_KEY__").equals("Above")
                            && subSplit.containsKey("blcis")
                            && subSplit.get("blcis").equals("__ALL_BLCIS__"
                                    ))
                    {
                        // Expands to every bottom container instance that map holds at this point,
                        // each with a Float.MAX_VALUE limit.
                        for (CntrInstance blci: map.getCntrInstBottomList())
                        {
                            tah.bottomCntrInstsAllowed.add(blci.getInstName());
                            tah.thickLimits.put(blci.getInstName(),Float.MAX_VALUE);
                        }
                        
                    }
                    else
                    {
                        // not a bottom-list line... push it back on the stack
                        lineIt.rewindOneLine();
                        
                        break;
                    }
                }
                
                Appl appl;
                
                
                // The two factories take different inputs: the transactional one takes the utility
                // function and the allowed-instance list, and the long-running one takes the job
                // and map's current time.
                if (tah.applType.equals(Appl.ApplType.TRANSACTIONAL.toString()))
                {
                    appl = ApplFactory.createTransactionalAppl(nameCreators,
                            tah.applName, tah.applMode, tah.demands, ut, tah.thickLimits, 
                            tah.minNodes, tah.maxNodes, tah.minOverall, 
                            tah.maxOverall, tah.isAdministrative, 
                            tah.isDisposable, tah.bottomCntrInstsAllowed,
                            tah.maxInstsInCntr, map.getExtantDemands(),
                            tah.ecs, tah.properties);
                    
                }
                else if (tah.applType.equals(Appl.ApplType.LONG_RUNNING.toString()))
                {
                    appl = ApplFactory.createLongRunningAppl(nameCreators,
                            tah.applName,tah.applMode,jfp, tah.thickLimits,
                            tah.minNodes, tah.maxNodes,
                            tah.minOverall, tah.maxOverall, tah.isAdministrative, 
                            tah.isDisposable, map.getCurrentTime(), 
                            tah.maxInstsInCntr, map.getExtantDemands(), tah.demands,
                          tah.ecs, tah.properties);
                }
                else 
                {
                    throw new VRIReplayException("Unknown application type '"
                            + tah.applType + "'.");
                }
                
                // For each demand known to map, only non-zero values from the parsed demands are
                // set on the application; zero entries are not written.
                for (Demand demand : map.getExtantDemands().getAllDemands())
                {
                    float n = tah.demands.getDemand(demand);
                    
                    if (n != 0)
                    {
                        appl.setDemand(demand,n);
                    }
                }
                appl.setBlindObject(new VSPBlindObjectWrapperImpl(ReplayerConstants.FAKE_BLIND_OBJECT));
                ApplW applW = new ApplW();
                applW.appl = appl;
                applW.applGroup = tah.applGroup;
                // Pairs the application with its "s" value, which decides where it falls in
                // tmpColl.
                ThingAndSeqNum<ApplW> applWT = new ThingAndSeqNum<ApplW>(applW, tah.seq);
                tmpColl.add(applWT);
                
                gotAtLeastOne = true;
            }
            else
            {
                // no type: no more application lines
                break;
            }
        }
        // An empty section, or one whose first line has no "type" key, is an error.
        if (!gotAtLeastOne)
        {
            throw new VRIReplayException("Could not find applications section in input data.");
        }
        
        // now add them in in sequence number order... or they might not be restored correctly!
        for (ThingAndSeqNum<ApplW> applT: tmpColl)
        {
            // Because adding happens only here, an exception on any record leaves map with none of
            // this section's applications.
            map.addAppl(applT.thing.appl, applT.thing.applGroup);
        }
    }
    
    
    /**
     * Per-record scratch space that holds the parsed fields until the factory call.
     */
    private static class TmpApplHelper
    {
        public PrimName<PrimAppl> applName;
        public int seq;
        
        public String applType;

        public OperationalMode applMode;
        
        public PrimName<PrimGrup> applGroupName;
        public ApplGroup applGroup;
        
        public int minOverall;
        public int maxOverall;
        
        public int minNodes;
        public int maxNodes;
        public Demands demands;
                
        public boolean isAdministrative;
        public boolean isDisposable;

        /**
         * Filled only by the bottom container-instance lines, together with thickLimits.
         */
        public List<PrimInstName<PrimCntr>> bottomCntrInstsAllowed = 
        VSPGenericsHelpers.<PrimInstName<PrimCntr>>newArrayList();
        
        public Map<PrimInstName<PrimCntr>, Float> thickLimits
        = VSPGenericsHelpers.<PrimInstName<PrimCntr>,Float>newHashMap();
        
        /**
         * Replaced for each record by the result of GenMaxInCntr.
         */
        public Map<PrimName<PrimCntr>,Integer> maxInstsInCntr
        = VSPGenericsHelpers.newHashMap();
        
        /**
         * A linked map, so the EC clients keep the order in which their lines appeared.
         */
        public Map<ECID,EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();
        
        public VSPProperties properties;

    }
}
