/*
 * Renders a PlaceMap as a multi-section text dump, returned as a String or a StringBuffer, or
 * written to any Writer. goWriter is the one path all three take. It writes the map time, config,
 * extant demands and optional costs. It then copies each artefact list of the map into a set
 * ordered by name or ID string, tagging every item with its position in the input list, and passes
 * those sets to one private helper per section. Sections come out in a fixed order: buckets of
 * entitlement, containers, container instances, application groups, applications, offerings,
 * collocation restrictions, then current placements, with instances followed by their stack of
 * containing instances.
 */
package com.ibm.apc.placemap.impl;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplGroupLongRunning;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.ApplLongRunning;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.apc.placemap.artefacts.Offering;
import com.ibm.apc.placemap.collocation.CollocationRestrictions;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupBlackBoxImpl;
import com.ibm.apc.placemap.prim.helpers.PrimConverters;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPCollectionJoiner;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Utility class to convert one of the important unchanging parts of placement - the
 * "map" - into a string or into a standard Java Writer.
 */
public class PlaceMapToString
{
    /** For debug strings only */
    private final static DateFormat DATE_FORMAT_FOR_DUMPS =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ZZZZ");

    /** Private class for pairing an item with its input sequence number. */
    private static class ThingAndSeqNum<T>
    {
        /**
         * The item being printed; the comparators built in goWriter order entries by this item's
         * name or ID string alone, never by seq.
         */
        public final T thing;
        /**
         * Zero-based position of the item in the list the map returned, printed as "s=" so a
         * sorted dump can be traced back to input order; for example the third container in
         * getCntrList gets 2.
         */
        public final int seq;

        public ThingAndSeqNum (T t,  int s)
        {
            this.thing = t;
            this.seq = s;
        }
    }

    /**
     * Utility... converts a map to a String.
     *
     * @return String representation of the map - NEVER NULL
     */
    public static String go(PlaceMap map)
    {
        // A fresh StringWriter per call collects the whole dump in memory before it is handed back
        // as one String.
        StringWriter strWriter = new StringWriter();
        // StringWriter's own append methods do not throw IOException; the catch exists because
        // goWriter declares it, and anything that does arrive is rethrown as an unchecked
        // OutOfMemoryError carrying the same message, so callers need no throws clause.
        try {
            PlaceMapToString.goWriter(map,  strWriter);
        }
        catch (IOException ioe) {
            // Out of memory error????
            throw new OutOfMemoryError(ioe.getMessage());
        }
        return strWriter.toString();
    }

    /**
     * Utility... converts a map to a StringBuffer.
     *
     * @return StringBuffer of the map - NEVER NULL
     */
    public static StringBuffer goBuilder(PlaceMap map)
    {
        // Same path as go, but the result is the StringWriter's own underlying buffer rather than
        // a String copy of it, so a caller can keep appending to the dump without copying it
        // first.
        StringWriter strWriter = new StringWriter();
        try {
            PlaceMapToString.goWriter(map,  strWriter);
        }
        catch (IOException ioe) {
            // Out of memory error????
            throw new OutOfMemoryError(ioe.getMessage());
        }
        // getBuffer hands back the live buffer behind strWriter; since strWriter goes out of scope
        // here, the caller becomes its only user.
        return strWriter.getBuffer();
    }

    /**
     * Utility... converts a map to some kind of java Writer for IO.
     */
    public static void goWriter(PlaceMap map,  Writer writer)
        throws IOException
    {
        // The map's current time, config and extant demands are dereferenced directly, so all
        // three must be non-null. The map time is written twice, formatted and then as raw epoch
        // milliseconds in brackets after a space. This method neither flushes nor closes the
        // writer; the caller owns it.
        String nl = VSPPrintUtils.NEWLINE;

        // Time first
        writer.append(
            new StringBuilder("Map time: ").
            append(DATE_FORMAT_FOR_DUMPS.format(map.getCurrentTime())).
            append(" [").
            append(map.getCurrentTime().getTime()).
            append("]").
            append(nl).
            toString());

        // Config in a reasonably kind of way
        writer.append(
            new StringBuilder("Cfg: ").
            append(map.getConfig().toString()).
            append(nl).
            toString());

        // Extant demands in a reasonably kind of way
        writer.append(
            new StringBuilder("ExtantDemands: ").
            append(map.getExtantDemands().toString()).
            append(nl).
            toString());

        // (optional) costs of change
        addCostsOfChangesToString(map.getCostsOfChanges(),  writer);

        // Set up and sort the lists, do this before we get near the
        // containers so that we can find which ones are at the bottom.

        // Containers
        Set<ThingAndSeqNum<Cntr>> hereCntrList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<Cntr>> () {
                    // Only the name string decides order, so two containers whose names print the
                    // same compare as equal and the sorted set keeps only the first of them.
                    public int compare(ThingAndSeqNum<Cntr> o1,  ThingAndSeqNum<Cntr> o2) {
                        return o1.thing.getName().toString().compareTo(o2.thing.getName().toString());
                    }});
        // The counter advances for every container in getCntrList order, so an item the set
        // rejects as an equal name still uses up its number.
        int cntrSeq = 0;
        for (Cntr cntr : map.getCntrList()) {
            hereCntrList.add(new ThingAndSeqNum<Cntr>(cntr,  cntrSeq));
            cntrSeq +=1 ;
        }

        // Container instances (i.e. BLCIs only!)
        Set<ThingAndSeqNum<CntrInstance>> hereCntrInstBottomList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<CntrInstance>> () {
                    // Bottom-level container instances only; toStringCntrInsts prints these first,
                    // and toStringAppls checks each application's allocation against them.
                    public int compare(ThingAndSeqNum<CntrInstance> o1,  ThingAndSeqNum<CntrInstance> o2) {
                        return o1.thing.getInstName().toString().compareTo(o2.thing.getInstName().toString());
                }});
        int cntrInstBottomSeq = 0;
        // Numbering restarts at 0 and follows getCntrInstBottomList, so the s= printed for a BLCI
        // in the container instance section is its position in the bottom list, not in
        // getCntrInstList.
        for (CntrInstance cntrInst : map.getCntrInstBottomList()) {
            hereCntrInstBottomList.add(new ThingAndSeqNum<CntrInstance>(cntrInst,  cntrInstBottomSeq));
            cntrInstBottomSeq += 1;
        }

        // Container instances
        Set<ThingAndSeqNum<CntrInstance>> hereCntrInstList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<CntrInstance>> () {
                    public int compare(ThingAndSeqNum<CntrInstance> o1,  ThingAndSeqNum<CntrInstance> o2) {
                        return o1.thing.getInstName().toString().compareTo(o2.thing.getInstName().toString());
                }});
        int cntrInstSeq = 0;
        // This set holds every container instance, BLCIs included. toStringCntrInsts compares its
        // size with the count already printed to know when it is done, and toStringCntrs scans it
        // for wiring deviations.
        for (CntrInstance cntrInst : map.getCntrInstList()) {
            hereCntrInstList.add(new ThingAndSeqNum<CntrInstance>(cntrInst,  cntrInstSeq));
            cntrInstSeq += 1;
        }

        // Applications
        Set<ThingAndSeqNum<Appl>> hereApplList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<Appl>> () {
                    public int compare(ThingAndSeqNum<Appl> o1,  ThingAndSeqNum<Appl> o2) {
                        return o1.thing.getName().toString().compareTo(o2.thing.getName().toString());
                    }});
        int applSeq = 0;
        // Applications drive two sections: their own data lines, and the placement section, which
        // groups application instances under each entry of this set.
        for (Appl appl : map.getApplList()) {
            hereApplList.add(new ThingAndSeqNum<Appl>(appl,  applSeq));
            applSeq +=1;
        }

        // Offerings
        Set<ThingAndSeqNum<Offering>> hereOffrList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<Offering>> () {
                    public int compare(ThingAndSeqNum<Offering> o1,  ThingAndSeqNum<Offering> o2) {
                        return o1.thing.getName().toString().compareTo(o2.thing.getName().toString());
                    }});
        int offrSeq = 0;
        // Offerings are ordered by name and numbered in getOfferingList order.
        for (Offering offr : map.getOfferingList()) {
            hereOffrList.add(new ThingAndSeqNum<Offering>(offr,  offrSeq));
            offrSeq +=1;
        }

        // Application Groups
        Set<ThingAndSeqNum<ApplGroup>> hereApplGrupList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<ApplGroup>> () {
                    public int compare(ThingAndSeqNum<ApplGroup> o1,  ThingAndSeqNum<ApplGroup> o2) {
                        return o1.thing.getName().toString().compareTo(o2.thing.getName().toString());
                    }});
        int applGrupSeq = 0;
        // Application groups are ordered by name and numbered in getApplGroupList order.
        for (ApplGroup applGrup : map.getApplGroupList()) {
            hereApplGrupList.add(new ThingAndSeqNum<ApplGroup>(applGrup,  applGrupSeq));
            applGrupSeq +=1;
        }

        // Application Instances
        Set<ThingAndSeqNum<ApplInstance>> hereApplInstList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<ApplInstance>> () {
                    public int compare(ThingAndSeqNum<ApplInstance> o1,  ThingAndSeqNum<ApplInstance> o2) {
                        return o1.thing.getInstName().toString().compareTo(o2.thing.getInstName().toString());
                    }});
        int applInstSeq = 0;
        // toStringApplInsts re-sorts each application's instances with the same comparator, so
        // this set mainly contributes its membership and the seq values.
        for (ApplInstance applInst : map.getApplInstList()) {
            hereApplInstList.add(new ThingAndSeqNum<ApplInstance>(applInst,  applInstSeq));
            applInstSeq +=1;
        }

        // Buckets Of Entitlement
        Set<ThingAndSeqNum<BucketOfEntitlements>> hereBoEList =
            VSPGenericsHelpers.newTreeSet(
                new Comparator<ThingAndSeqNum<BucketOfEntitlements>> () {
                    public int compare(
                        ThingAndSeqNum<BucketOfEntitlements> o1,
                        ThingAndSeqNum<BucketOfEntitlements> o2)
                    {
                        // Buckets are ordered by their ID string rather than a name, unlike every
                        // other artefact set here.
                        return o1.thing.getID().toString().compareTo(o2.thing.getID().toString());
                    }});
        int boeSeq = 0;
        // seq follows the order of getBoEList, starting at 0.
        for (BucketOfEntitlements boe : map.getBoEList()) {
            hereBoEList.add(new ThingAndSeqNum<BucketOfEntitlements>(boe,  boeSeq));
            boeSeq +=1;
        }

        // BoEs
        toStringBoEs(map,  hereBoEList,  writer);

        // Containers
        toStringCntrs(map,  hereCntrList,  hereCntrInstList,  writer);

        // Container instances
        toStringCntrInsts(map,  hereCntrList,  hereCntrInstList,  hereCntrInstBottomList,  writer);

        // Application groups
        toStringApplGroups(map,  hereApplGrupList,  writer);

        // Applications
        toStringAppls(map,  hereApplList,  hereCntrList,  hereCntrInstBottomList,  writer);

        // Offerings
        toStringOfferings(map,  hereOffrList,  writer);

        // Collocation restrictions
        toStringCollos(map,  writer);

        // Application instances last...
        toStringApplInsts(map,  hereApplInstList,  hereApplList,  writer);
    }

    /**
     * helper for "goWriter"
     */
    private static void toStringBoEs(
        PlaceMap map,
        Set<ThingAndSeqNum<BucketOfEntitlements>> hereBoEList,
        Writer writer)
        throws IOException
    {
        // The heading is always written, so an empty map still shows the section with a "(none)"
        // line under it.
        writer.append("Buckets of Entitlement:").append(VSPPrintUtils.NEWLINE);

        if (hereBoEList.size() != 0) {
            for (ThingAndSeqNum<BucketOfEntitlements> boeT : hereBoEList) {
                BucketOfEntitlements boe = boeT.thing;
                // Each bucket is shown through its own toString, indented by two spaces, in ID
                // order.
                writer.append("  ").append(boe.toString()).append(VSPPrintUtils.NEWLINE);
            }
        }
        else {
            writer.append("  ").append("(none)").append(VSPPrintUtils.NEWLINE);
        }
    }

    /**
     * helper for "goWriter"
     */
    private static void toStringCntrs(PlaceMap map,
                                      Collection<ThingAndSeqNum<Cntr>> hereCntrList,
                                      Collection<ThingAndSeqNum<CntrInstance>> hereCntrInstList,
                                      Writer writer)
        throws IOException
    {
        // For each container this writes one summary line, then its entitlement clients, then any
        // container instance whose above-wiring limits differ from this container's defaults.
        String nl = VSPPrintUtils.NEWLINE;

        writer.append(
            new StringBuilder("Container data:").
            append(nl).
            toString());

        if (hereCntrList.size() != 0) {
            for (ThingAndSeqNum<Cntr> cntrT : hereCntrList) {
                Cntr cntr = cntrT.thing;

                // For every container in the map, this container included, lists the limit this
                // container reports for being inside it; only positive limits appear, so 0 or a
                // negative value leaves no entry.
                String maxInstsPerCntr = "";
                {
                    Iterator<ThingAndSeqNum<Cntr>> pit = hereCntrList.iterator();
                    while ( pit.hasNext() ) {
                        Cntr pCntr = pit.next().thing;
                        PrimName<PrimCntr> p = pCntr.getName();
                        int max = cntr.getMaxInstsInCntr(p);
                        if ( 0 < max ) {
                            // Display info also for potential self inclusion
                            maxInstsPerCntr += p + "=" + max ;
                            // The comma depends only on whether more containers follow, not on
                            // whether they will be listed, so a trailing comma can remain; for
                            // containers A, B, C with limits 2, 1, 0 the loop builds "A=2,B=1,"
                            // and the trim below yields "A=2,B=1".
                            if ( pit.hasNext() ) {
                                maxInstsPerCntr += ",";
                            }
                        }
                    }
                }

                // Avoid a trailing comma, without having to do a 2-pass loop above
                if ( maxInstsPerCntr.endsWith(",") ) {
                    maxInstsPerCntr = maxInstsPerCntr.substring(0,  maxInstsPerCntr.length()-1);
                }

                // These defaults appear on the summary line and are the baseline for the deviation
                // check further down.
                int defaultMinAbove = cntr.getDefaultMinInstancesAboveCntrInst();
                int defaultMaxAbove = cntr.getDefaultMaxInstancesAboveCntrInst();

                // A null properties object is shown as "(none)" rather than causing a failure.
                String propsStr = cntr.getProperties() != null ? cntr.getProperties().toString() : "(none)";
                // Demands, overheads, underheads and the three fraction values are appended
                // through their own toString, so their layout inside this line comes from those
                // types.
                writer.append(
                    new StringBuilder( "  " ).
                    append(cntr.getName().verboseToString()).
                    append(": ").
                    append("s=").append(cntrT.seq).
                    append(", ").
                    append("defMinAbove=").append(defaultMinAbove).
                    append(", ").
                    append("defMaxAbove=").append(defaultMaxAbove).
                    append(", ").
                    append("mode=").append(cntr.getOperationalMode()).
                    append(", ").
                    append("isAdmin=").append(cntr.getIsAdministrative()).
					append(", ").
					append("isDisposable=").append(cntr.getIsDisposable()).
                    append(", ").
                    append("demands=").append(cntr.getDemands()).
                    append(", ").
                    append("overheads=").append(cntr.getOverheads()).
                    append(", ").
                    append("underheads=").append(cntr.getUnderheads()).
                    append(", ").
                    append("capFracs=").append(cntr.getCapacityFractions()).
                    append(", ").
                    append("resFracs=").append(cntr.getReservationFractions()).
                    append(", ").
                    append("threshFracs=").append(cntr.getThresholdFractions()).
                    append(", ").
                    append("props=").append(propsStr).
                    append(", ").
                    append("maxInstsInCntr=").append("[").append(maxInstsPerCntr).append("]").
                    append( nl ).
                    toString());
                    
                // entitlement clients
                addEntitlementClientsToString(cntr.getEntitlementClients(),  writer);

                // Deviations from the default above-wiring
                for (ThingAndSeqNum<CntrInstance> cntrInstT : hereCntrInstList) {
                    // Every container instance in the map is checked against this container, not
                    // only instances of it. Only those whose min or max differs from the defaults
                    // get a line; with defaults 0 and 5, an instance reporting 0 and 3 is printed
                    // and one reporting 0 and 5 is not.
                    CntrInstance cntrInst = cntrInstT.thing;
                    PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
                    int minAbove = cntr.getMinInstancesAboveCntrInst(cntrInstName);
                    int maxAbove = cntr.getMaxInstancesAboveCntrInst(cntrInstName);
                    if ( (minAbove != defaultMinAbove) ||  (maxAbove != defaultMaxAbove) ) {
                        writer.append(
                            new StringBuilder("    ").
                            append(cntrInst.toString()).
                            append(": ").
                            append("minInstancesAboveCntrInst=").append(minAbove).
                            append(", ").
                            append("maxInstancesAboveCntrInst=").append(maxAbove).
                            append(nl).
                            toString());
                   }
                }
             }
        }
        else {
            // An empty container set yields the single indented "(none)" line and no deviations.
            writer.append(
                new StringBuilder("  (none)").
                append(nl).
                toString());
        }
    }

    /**
     * helper for "goWriter"
     */
    private static void toStringCntrInsts(
        PlaceMap map,
        Collection<ThingAndSeqNum<Cntr>> hereCntrList,
        Collection<ThingAndSeqNum<CntrInstance>> hereCntrInstList,
        Collection<ThingAndSeqNum<CntrInstance>> hereCntrInstBottomList,
        Writer writer)
        throws IOException
    {
        String nl = VSPPrintUtils.NEWLINE;

        writer.append(
            new StringBuilder("Container instance data:").
            append(nl).
            toString());

        // The empty check uses the full instance set. If it holds instances but no BLCIs, the
        // first step prints nothing, and every instance must come out through the passes or the
        // fallback below.
        if (hereCntrInstList.size() != 0) {
            // We're going to try to pull the instances out in nesting-order.
            // First, let's pull the BLCIs out.
            Map<PrimInstName<PrimCntr>, CntrInstance> dumpedCntrInsts =
                VSPGenericsHelpers.newHashMap();

            // Keys are instance names; an instance counts as ready once its containing instance
            // name is among these keys.
            for (ThingAndSeqNum<CntrInstance> cntrInstT : hereCntrInstBottomList) {
                addCntrInstDetailsToString(map,  cntrInstT,  writer);
                dumpedCntrInsts.put(cntrInstT.thing.getInstName(), cntrInstT.thing);
            }

            // Each pass either prints at least one more instance or reaches the fallback and
            // breaks, so the loop always ends.
            while ( dumpedCntrInsts.size() < hereCntrInstList.size() ) {
                // Cycle through the remaining instances and print them if their
                // immediate container has already been dumped.  If you make it
                // through a cycle without finding anything new, then see whether
                // there are any more unpulled instances.  If yes, then they came
                // from weird-order, and you might have to pull them all.

                boolean dumpedAnyThisCycle = false;

                // Instances printed earlier in the same pass count at once. For BLCI n1, v1 inside
                // n1 and w1 inside v1, a pass that meets v1 before w1 prints both; if w1 sorted
                // first, it would wait for the second pass.
                for (ThingAndSeqNum<CntrInstance> cntrInstT : hereCntrInstList) {
                    CntrInstance cntrInst = cntrInstT.thing;
                    PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
                    if ( dumpedCntrInsts.containsKey(cntrInstName) ) {
                        // Already pulled
                    }
                    else {
                        // A null containing name, or one naming an instance not yet printed,
                        // leaves this instance for a later pass.
                        PrimInstName<PrimCntr>  containingInstName = cntrInst.getContainingInstName();
                        if ( dumpedCntrInsts.containsKey( containingInstName) ) {
                            // OK, its container has already been dumped, so it can be given correctly.
                            addCntrInstDetailsToString(map,  cntrInstT,  writer);
                            dumpedCntrInsts.put(cntrInst.getInstName(), cntrInst);
                            dumpedAnyThisCycle = true;
                        }
                    }
                }

                // Are we lucky?
                if (dumpedAnyThisCycle || dumpedCntrInsts.size() >= hereCntrInstList.size() ) {
                    // Dumped something - will try again.  OR, we're done, the loop will
                    // terminate at the top.
                }
                else {
                    // No.  We'll resort to a warning and a last-ditch dump before giving up.
                    writer.append(
                        new StringBuilder("WARNING: FAILED TO DUMP ALL CONTAINER INSTANCES IN A GOOD ORDER.").
                        append(nl).
                        toString());
                    // An instance whose parent never gets printed, such as one in a containment
                    // cycle or one whose containing instance is absent from the map's lists, can
                    // only come out here, in name order rather than parent-first.
                    writer.append(
                        new StringBuilder("WARNING: DUMPING REST IN FIRST-COME FIRST-SERVED ORDER.  THIS MIGHT BREAK THE REPLAYER.").
                        append(nl).
                        toString());

                    // So, dump everything that hasn't been dumped already
                    for (ThingAndSeqNum<CntrInstance> cntrInstT : hereCntrInstList) {
                        CntrInstance cntrInst = cntrInstT.thing;
                        PrimInstName<PrimCntr> cntrInstName = cntrInst.getInstName();
                        if ( !dumpedCntrInsts.containsKey(cntrInstName) ) {
                            addCntrInstDetailsToString(map,  cntrInstT,  writer);
                            dumpedCntrInsts.put(cntrInst.getInstName(), cntrInst);
                        }
                    }

                    // Finally... break out of this!
                    break;
                }

            }
        }
        else {
            writer.append(
                new StringBuilder("  (none)").
                append(nl).
                toString());
        }
    }

    /**
     * helper for "goWriter"
     */
    private static void toStringApplGroups(
        PlaceMap map,
        Collection<ThingAndSeqNum<ApplGroup>> hereGrupList,
        Writer writer)
        throws IOException
    {
        String nl = VSPPrintUtils.NEWLINE;

        writer.append(
            new StringBuilder("Application group data:").
            append(nl).
            toString());

        // A non-empty set prints one summary line per group in name order; an empty one prints
        // "(none)".
        if (hereGrupList.size() != 0) {
            for (ThingAndSeqNum<ApplGroup> groupT : hereGrupList) {
                ApplGroup group = groupT.thing;
                // Extra lines depend on the type. Long-running groups add control cycle length and
                // job comparator, black-box groups add the suggested delta, and any other type
                // gets the summary line alone.
                ApplGroup.ApplGroupType type = group.getType();
                String typeStr = type.toString();
                writer.append(
                    new StringBuilder("  ").
                    append(group.getName().verboseToString()).
                    append(", ").
                    append("s=").append(groupT.seq).
                    append(", ").
                    append("type=").append(typeStr).
                    append(nl).
                    toString());
                // The casts rely on a group reporting LONG_RUNNING being an ApplGroupLongRunning
                // and one reporting BLACKBOX being an ApplGroupBlackBoxImpl; a mismatch throws
                // ClassCastException and ends the dump.
                if ( type == ApplGroup.ApplGroupType.LONG_RUNNING ) {
                    writer.append(
                        new StringBuilder("    controlCycleLength=").
                        append( ((ApplGroupLongRunning) group).getControlCycleLength() ).
                        append(nl).
                        toString());
                    writer.append(
                        new StringBuilder("    jfpComparator=").
                        append( ((ApplGroupLongRunning) group).getJFPComparator() ).
                        append(nl).
                        toString());
                }
                else if ( type == ApplGroup.ApplGroupType.BLACKBOX ) {
                    writer.append(
                        new StringBuilder("    suggDelta=").
                        append( ((ApplGroupBlackBoxImpl) group).getSuggestedDelta() ).
                        append(nl).
                        toString());
                }
            }
        }
        else {
            writer.append(
                new StringBuilder("  (none)").
                append(nl).
                toString());
        }
    }

    /**
     * helper for "goWriter"
     */
    private static void toStringOfferings(
        PlaceMap map,
        Collection<ThingAndSeqNum<Offering>> hereOffrList,
        Writer writer)
        throws IOException
    {
        String nl = VSPPrintUtils.NEWLINE;

        writer.append(
            new StringBuilder("Offerings:").
            append(nl).
            toString());

        // Each offering gets a name line with its seq, then an indented line of its member
        // applications.
        if (hereOffrList.size() != 0) {
            for (ThingAndSeqNum<Offering> offrT : hereOffrList) {
                Offering offr = offrT.thing;
                writer.append(
                    new StringBuilder("  ").
                    append(offr.getName().verboseToString()).
                    append(", ").
                    append("s=").append(offrT.seq).
                    append(nl).
                    toString());

                // Member names are joined with commas inside brackets, so members X and Y give
                // "[X,Y]". An empty member collection prints "(none)" without brackets, and the
                // collection must be non-null because size() is called on it.
                String applNames = "";
                Collection<PrimName<PrimAppl>> memberAppls = offr.getMemberAppls();
                if ( memberAppls.size() != 0 ) {
                    applNames += "[";
                    Iterator<PrimName<PrimAppl>> itApplName = memberAppls.iterator();
                    while ( itApplName.hasNext() ) {
                        PrimName<PrimAppl> applName = itApplName.next();
                        applNames += applName.toString() ;
                        // The comma is added only when another name follows, so unlike the
                        // container lists no trim is needed here.
                        if ( itApplName.hasNext() ) {
                            applNames += ",";
                        }
                    }
                    applNames += "]";
                }
                else {
                    applNames = "(none)";
                }
                writer.append(
                    new StringBuilder("    appls=").
                    append(applNames).
                    append(nl).
                    toString());
            }
        }
        else {
            writer.append(
                new StringBuilder("  (none)").
                append(nl).
                toString());
        }
    }

    /**
     * helper for "goWriter"
     */
    private static void toStringAppls(
        PlaceMap map,
        Collection<ThingAndSeqNum<Appl>> hereApplList,
        Collection<ThingAndSeqNum<Cntr>> hereCntrList,
        Collection<ThingAndSeqNum<CntrInstance>> hereCntrInstBottomList,
        Writer writer)
        throws IOException
    {
        // NB the Cntrs and CntrInsts lists came from sorted sets.

        writer.append(
            new StringBuilder("Application data:").
            append(VSPPrintUtils.NEWLINE).
            toString());

        // Each application gets a summary line, its entitlement clients, type-specific lines and
        // then its BLCI allocation details.
        if (hereApplList.size() != 0) {
            for (ThingAndSeqNum<Appl> applT : hereApplList) {
                Appl appl = applT.thing;

                // Built exactly as in toStringCntrs but from the application's own per-container
                // limits. An application with limit 3 in a container named A and none elsewhere
                // shows "maxInstsInCntr=[A=3]".
                String maxInstsPerCntr = "";
                {
                    Iterator<ThingAndSeqNum<Cntr>> pit = hereCntrList.iterator();
                    while ( pit.hasNext() ) {
                        Cntr pCntr = pit.next().thing;
                        PrimName<PrimCntr> p = pCntr.getName();
                        int max = appl.getMaxInstsInCntr(p);
                        if ( 0 < max ) {
                            maxInstsPerCntr += p + "=" + max;
                            if ( pit.hasNext() ) {
                                maxInstsPerCntr += ",";
                            }
                        }
                    }
                }

                // Avoid a trailing comma, without having to do a 2-pass loop above
                if ( maxInstsPerCntr.endsWith(",") ) {
                    maxInstsPerCntr = maxInstsPerCntr.substring(0,  maxInstsPerCntr.length()-1);
                }

                // A null properties object is printed as "(none)".
                String propsStr = appl.getProperties() != null ? appl.getProperties().toString() : "(none)";
                // The labels minNodes and maxNodes carry the values of getMinBLCIs and
                // getMaxBLCIs.
                writer.append(
                    new StringBuilder("  ").
                    append(appl.getName().verboseToString()).
                    append(", ").
                    append("s=").append(applT.seq).
                    append(", ").
                    append("type=").append(appl.getType()).
                    append(", ").
                    append("mode=").append(appl.getOperationalMode()).
                    append(", ").
                    append("group=").append(appl.getApplGroupName()).
                    append(", ").
                    append("demands=").append(appl.getDemands()).
                    append(", ").
                    append("minOverall=").append(appl.getMinOverall()).
                    append(", ").
                    append("maxOverall=").append(appl.getMaxOverall()).
                    append(", ").
                    append("minNodes=").append(appl.getMinBLCIs()).
                    append(", ").
                    append("maxNodes=").append(appl.getMaxBLCIs()).
                    append(", ").
                    append("isAdmin=").append(appl.getIsAdministrative()).
					append(", ").
					append("isDisposable=").append(appl.getIsDisposable()).
                    append(", ").
                    append("props=").append(propsStr).
                    append(", ").
                    append("maxInstsInCntr=").append("[").append(maxInstsPerCntr).append("]").
                    append(VSPPrintUtils.NEWLINE).
                    toString());
                    
                // entitlement clients
                addEntitlementClientsToString(appl.getEntitlementClients(),  writer);

                // If it's transactional, output the utility function.
                if ( appl.getType() == Appl.ApplType.TRANSACTIONAL ) {
                    // Only TRANSACTIONAL applications get this line, and for them
                    // getUtilityFunction must return non-null.
                    writer.append( new StringBuilder("   UtilityFunction: ").
                                   append(appl.getUtilityFunction().verboseToString()).
                                   append(VSPPrintUtils.NEWLINE).
                                   toString() );
                }
                
                // If it's long-running, output the job and some timing details.
                if ( appl instanceof ApplLongRunning ) {
                    // This branch is chosen by class, not by getType, so it runs for any
                    // ApplLongRunning whatever type value the application reports.
                    ApplLongRunning applLR = (ApplLongRunning) appl;

                    writer.append( new StringBuilder("   Job: ").
                                   append(applLR.getJFP().toString()).
                                   append(VSPPrintUtils.NEWLINE).
                                   toString() );
                    
                    // Each timestamp is printed formatted and then as raw epoch milliseconds in
                    // brackets; unlike the map time header, no space precedes the bracket.
                    writer.append( new StringBuilder("     # Current time        : ").
                                   append(DATE_FORMAT_FOR_DUMPS.format(applLR.getUtilityFunctionLR().getCurrentTime())).
                                   append("[").
                                   append(applLR.getUtilityFunctionLR().getCurrentTime().getTime()).
                                   append("]").
                                   append(VSPPrintUtils.NEWLINE).
                                   toString() );
                    
                    writer.append( new StringBuilder("     # First allowed time  : ").
                                   append(DATE_FORMAT_FOR_DUMPS.format(applLR.getFirstAllowedStartTime())).
                                   append("[").
                                   append(applLR.getFirstAllowedStartTime().getTime()).
                                   append("]").
                                   append(VSPPrintUtils.NEWLINE).
                                   toString() );
                    
                    writer.append
                        ( new StringBuilder("     # Completion goal time: ").
                          append(DATE_FORMAT_FOR_DUMPS.format(applLR.getCompletionTimeGoal())).
                          append("[").
                          append(applLR.getCompletionTimeGoal().getTime()).
                          append("]").
                          append(VSPPrintUtils.NEWLINE).
                          toString() );

                    // Preliminary, if it has 1 stage
                    if ( 1 == applLR.getJobProfile().getJobStages().size() ) {
                        // Print remaining time and minimum expected completion time
                        // Works only for single stage
                        float remainingWork =
                            applLR.getJobProfile().getJobStages().get(0).getWork()
                            -
                            applLR.getUtilityFunctionLR().getCpuTimeConsumedThusFar();
                        // Work and maximum speed come from the only stage, and the CPU time
                        // already consumed is subtracted from the work. The "* 1000" below treats
                        // the result as seconds. Example: work 100, consumed 40 and speed 2 give
                        // remaining work 60, remaining time 30, and a completion time 30000 ms
                        // after the current time.
                        float remainingTime =
                            remainingWork /  applLR.getJobProfile().getJobStages().get(0).getMaximumSpeed();
                        
                        // These three lines appear only when the job profile has exactly one
                        // stage; multi-stage jobs get just the job and the three timestamps.
                        writer.append
                            ( new StringBuilder("     # Remaining work: ").
                              append(remainingWork).
                              append(VSPPrintUtils.NEWLINE).
                              toString() );
                        
                        writer.append
                            ( new StringBuilder("     # Maximum speed: ").
                              append(applLR.getJobProfile().getJobStages().get(0).getMaximumSpeed()).
                              append(VSPPrintUtils.NEWLINE).
                              toString() );
                        
                        // The completion time is the utility function's current time plus
                        // remainingTime in milliseconds, truncated toward zero by the long cast,
                        // so remainingTime 2.5 adds 2500 ms. A zero maximum speed does not throw,
                        // because float division gives infinity or NaN.
                        writer.append
                            ( new StringBuilder("     # Minimum expected completion time: ").
                              append(DATE_FORMAT_FOR_DUMPS.format(new Date(applLR.getUtilityFunctionLR().getCurrentTime().getTime() + (long)(remainingTime * 1000)))).
                              append("[").
                              append(applLR.getUtilityFunctionLR().getCurrentTime().getTime() + (long)(remainingTime * 1000)).
                              append("]").
                              append(VSPPrintUtils.NEWLINE).
                              toString() );
                    }
                }

                // Deviations from the default "can be anywhere"-situation...
                if ( hereCntrInstBottomList.size() != 0 ) {
                    // Stays false when every BLCI is allowed with no thickness limit, and then the
                    // buffered lines are replaced by one __ALL_BLCIS__ line. With BLCIs n1 and n2,
                    // an application barred from n2 and unlimited on n1 prints only n1's line.
                    boolean anyNonYesNonDef = false;
                    // To keep things nicer, push text about inclusion on new lines...
                    StringBuffer tmpWorker = new StringBuffer();
                    for (ThingAndSeqNum<CntrInstance> bottomCntrInstT : hereCntrInstBottomList) {
                        CntrInstance bottomCntrInst = bottomCntrInstT.thing;
                        PrimInstName<PrimCntr> bottomCntrInstName = bottomCntrInst.getInstName();
                        // Both lookups are made for every BLCI, in BLCI name order, so the
                        // buffered lines follow that order.
                        boolean allowedHere = appl.getAllocationRestriction(bottomCntrInstName);
                        float thickLimit = appl.getThicknessLimit(bottomCntrInstName);
                        // Every allowed BLCI is listed; the list is only displayed if some
                        // BLCI is disallowed or thickness-limited.
                        if ( ! allowedHere ) {
                            // HAS not been included here
                            anyNonYesNonDef = true;
                        }
                        else {
                            tmpWorker.append(
                                new StringBuilder("  {Above blci=").append(bottomCntrInst.toString()).
                                toString());
                            // Float.MAX_VALUE is the value taken as no thickness limit; any other
                            // value is shown as thick= and forces the full list to be written.
                            if ( thickLimit != Float.MAX_VALUE ) {
                                // Has been included here and has thickness
                                anyNonYesNonDef = true;
                                tmpWorker.append(
                                    new StringBuilder(", thick=").append(thickLimit).
                                    toString() );
                            }
                            // Every line opened above is closed here, whether or not a thickness
                            // was appended.
                            tmpWorker.append( "}" ).append( VSPPrintUtils.NEWLINE ) ;
                        }
                    }
                    if (anyNonYesNonDef) {
                        // Need to output full details
                        writer.append(tmpWorker);
                    }
                    else {
                        // The whole section is skipped when the map has no BLCIs, since the
                        // surrounding check requires at least one.
                        writer.append( "  {Above blcis=__ALL_BLCIS__}" ).append( VSPPrintUtils.NEWLINE ) ;
                    }
                }
            }
        }
        else {
            writer.append(
                new StringBuilder("  (none)").
                append(VSPPrintUtils.NEWLINE).
                toString());
        }
    }
    
    /**
     * Collocation restrictions, if any
     */
    private static void toStringCollos(
        PlaceMap map,
        Writer writer) throws IOException
    {
        // The "none" case here is a null from the map rather than an empty set, and its "(none)"
        // line is not indented; otherwise the restrictions' own toString is written as is.
        String nl = VSPPrintUtils.NEWLINE;

        writer.append(new StringBuilder("Collocation restrictions:").append(nl).toString());
        CollocationRestrictions clrAppl = map.getCollocationRestrictions();
        if ( clrAppl == null ) {        
            writer.append(new StringBuilder("(none)").append(nl).toString());
        }
        else {
            writer.append(new StringBuilder(clrAppl.toString()).append(nl).toString());
        }
    }

    /**
     * helper for "goWriter"
     */
    private static void toStringApplInsts(
        PlaceMap map,
        Collection<ThingAndSeqNum<ApplInstance>> hereApplInstList,
        Collection<ThingAndSeqNum<Appl>> hereApplList,
        Writer writer)
        throws IOException
    {
        writer.append(
            new StringBuilder("Current placements:").
            append(VSPPrintUtils.NEWLINE).
            toString());

        // The empty check is on instances, but the loop runs over applications, so an instance
        // whose application name matches no entry in hereApplList is never printed.
        if (hereApplInstList.size() != 0) {
            for (ThingAndSeqNum<Appl> applT : hereApplList) {
                Appl appl = applT.thing;

                // Sort out all of the application instances belonging to this application
                Set<ThingAndSeqNum<ApplInstance>> ai =
                    VSPGenericsHelpers.newTreeSet(
                        new Comparator<ThingAndSeqNum<ApplInstance>> () {
                            public int compare(ThingAndSeqNum<ApplInstance> o1,  ThingAndSeqNum<ApplInstance> o2) {
                                return o1.thing.getInstName().toString().compareTo(o2.thing.getInstName().toString());
                            }});

                // Each application scans the whole instance set, so the work grows as applications
                // times instances. Matching uses equals between the instance's prim name and the
                // application name.
                for (ThingAndSeqNum<ApplInstance> tt : hereApplInstList) {
                    if ( tt.thing.getPrimName().equals(appl.getName()) ) {
                        ai.add(tt);
                    }
                }

                // Within one application, instances come out in instance-name order, each followed
                // by its entitlement clients and its stack of containing instances.
                for (ThingAndSeqNum<ApplInstance> applInstT : ai) {
                    ApplInstance applInst = applInstT.thing;

                    PrimInstName<PrimCntr> cin = applInst.getContainingInstName();
                    // A null containing instance or pin target is printed as "(none)".
                    String superCntrInstName = cin == null ? "(none)" : cin.toString();

                    PrimInstName<PrimCntr> pin = applInst.pinnedToWhat();
                    String pinnedTo = pin == null ? "(none)" : pin.toString();

                    // A null properties object is printed as "(none)".
                    String propsStr = applInst.getProperties() != null ? applInst.getProperties().toString() : "(none)";
                    writer.append(
                        new StringBuilder("  ").
                        append(applInst.getInstName().verboseToString()).
                        append(", ").
                        append("s=").append(applInstT.seq).
                        append(", ").
                        append("appl=").append(applInst.getPrimName()).
                        append(", ").
                        append("pinned=").append(pinnedTo).
                        append(", ").
                        append("superCntrInst=").append(superCntrInstName).
                        append(", ").
                        append("wasInInput=").append(applInst.wasInInputMap()).
                        append(", ").
                        append("demands=").append(applInst.getDemands()).
                        append(", ").
                        append("thick=").append(applInst.getThicknessLimit()).
                        append(", ").
                        append("props=").append(propsStr).
                        append(VSPPrintUtils.NEWLINE).
                        toString());
                    
                    // entitlement clients
                    addEntitlementClientsToString(applInst.getEntitlementClients(),  writer);

                    // Stack of container instances
                    addCntrInstStackToString(map,  applInst.getInstName(),  writer);
                }
            }
        }
        else {
            writer.append(
                new StringBuilder("  (none)").
                append(VSPPrintUtils.NEWLINE).
                toString());
        }
    }

    /**
     * Details of one container instance, followed by its containment
     * stack unless it is a BLCI.
     */
    private static void addCntrInstDetailsToString(
        PlaceMap map,
        ThingAndSeqNum<CntrInstance> cntrInstT,
        Writer writer)
        throws IOException
    {
        // The seq printed here is taken from whichever set the caller passed in, so BLCIs carry
        // their bottom-list position and other instances their position in getCntrInstList.
        CntrInstance cntrInst = cntrInstT.thing;
        PrimInstName<PrimCntr> cin = cntrInst.getContainingInstName();
        String superCntrInstName = cin == null ? "(none)" : cin.toString();
        PrimInstName<PrimCntr> pin = cntrInst.pinnedToWhat();
        String pinnedTo = pin == null ? "(none)" : pin.toString();
        // Null properties print as "(none)"; the containing instance and pin target get the same
        // treatment above.
        String propsStr = cntrInst.getProperties() != null ? cntrInst.getProperties().toString() : "(none)";
        writer.append(
            new StringBuilder( "  ").
            append(cntrInst.getInstName().verboseToString()).
            append(", ").
            append("s=").append(cntrInstT.seq).
            append(", ").
            append("demands=").append(cntrInst.getDemands()).
            append(", ").
            append("overheads=").append(cntrInst.getOverheads()).
            append(", ").
            append("underheads=").append(cntrInst.getUnderheads()).
            append(", ").
            append("capFracs=").append(cntrInst.getCapacityFractions()).
            append(", ").
            append("resFracs=").append(cntrInst.getReservationFractions()).
            append(", ").
            append("threshFracs=").append(cntrInst.getThresholdFractions()).
            append(", ").
            append("cntr=").append( cntrInst.getPrimName() ).
            append(", ").
            append("pinned=").append(pinnedTo).
            append(", ").
            append("superCntrInst=").append(superCntrInstName).
            append(", ").
            append("wasInInput=").append(cntrInst.wasInInputMap()).
            append(", ").
            append("maintenance=").append(cntrInst.isInMaintenanceMode()).
            append(", ").
            append("props=").append(propsStr).
            append(", ").
            append("isIgnored=").append(cntrInst.isIgnored()).
            append(VSPPrintUtils.NEWLINE).
            toString());
            
        // entitlement clients
        addEntitlementClientsToString(cntrInst.getEntitlementClients(),  writer);

        // If it's not a BLCI, add the containment stack underneath
        if ( cntrInst.getContainingInstName() != null ) {
            // BLCIs, whose containing name is null, get no stack line. Every other instance passes
            // its own name, which addCntrInstStackToString recognises as a container instance
            // name, so nothing is added after the map's stack.
            addCntrInstStackToString(map,  cntrInst.getInstName(),  writer);
        }
    }

    /**
     * Costs are optional: with null nothing is written, not even a heading, unlike the sections
     * that always print one.
     */
    private static void addCostsOfChangesToString(CostsOfChanges cocs,  Writer writer)
        throws IOException
    {
        if ( cocs != null ) {
            writer.append( "Costs: " ).
                   append( cocs.toString() ).
                   append( VSPPrintUtils.NEWLINE ) ;
        }
    }

    private static void addEntitlementClientsToString(
        Collection<EntitlementClient> ecs,
        Writer writer)
        throws IOException
    {
        // A null collection and an empty one both produce no lines; each client is written on its
        // own line, indented by three spaces, through its toString.
        if ( ecs != null ) {
            for ( EntitlementClient ec : ecs ) {
                writer.append( "   EC: " ).
                       append( ec.toString() ).
                       append( VSPPrintUtils.NEWLINE ) ;
            }
        }
    }

    /**
     * Looks up the map's stack of container instances for the given name and decides whether to
     * append the name itself. A container instance name adds nothing; a name of any other type,
     * such as an application instance, becomes the last entry.
     */
    private static void addCntrInstStackToString(
        PlaceMap map,
        PrimInstName<? extends PrimType> instName,
        Writer writer)
        throws IOException
    {
        Collection<PrimInstName<PrimCntr>> cntrInstStack = map.getStackOfCntrInsts(instName);
        PrimInstName<? extends PrimType> extra;
        // The type check compares references, so it relies on PrimCntr.getInstance() returning the
        // same object that container instance names report as their type.
        if ( instName.getPrimType() == PrimCntr.getInstance() ) {
            extra = null;
        }
        else {
            extra = instName;
        }
        addCntrInstStackToString(map, cntrInstStack, extra, writer);
    }
    /**
     * Writes one line starting "      # Instance stack: " with the names joined by " -> " in the
     * order the collection iterates. A stack of n1 then v1 plus application instance a1 gives "n1
     * -> v1 -> a1"; an empty stack with no extra name leaves only the prefix.
     */
    private static void addCntrInstStackToString(
        PlaceMap map,
        Collection<PrimInstName<PrimCntr>> cntrInstNameStack,
        PrimInstName<? extends PrimType> lastThingInStack,
        Writer writer)
        throws IOException
    {
        writer.append("      # Instance stack: ");
        // The stack is copied into a new joiner first, so the extra name below goes into that copy
        // or its converted form and never into the collection the map returned.
        VSPCollectionJoiner<PrimInstName<PrimCntr>> tmpColl = VSPGenericsHelpers.newCollectionJoiner();
        tmpColl.addAll(cntrInstNameStack);
        // Down-conversion widens container instance names to PrimType, so the extra name, which
        // may be of another type, can join the same collection.
        Collection<PrimInstName<PrimType>> iterateColl = PrimConverters.downConvertPrimInstNameCollection(tmpColl);
        if ( lastThingInStack != null ) {
            iterateColl.add(PrimConverters.downConvertPrimInstName(lastThingInStack));
        }
        Iterator<PrimInstName<PrimType>> it = iterateColl.iterator();
        while (it.hasNext()) {
            writer.append(it.next().toString());
            // The separator is written only when another name follows, so the line never ends with
            // an arrow.
            if (it.hasNext()) {
                writer.append(" -> ");
            }
        }
        writer.append(VSPPrintUtils.NEWLINE);
    }
}
