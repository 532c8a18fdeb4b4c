/*
 * Registry of replay inspection data that turns text back into objects. add indexes each entry by
 * its replay IDs and also keeps the entries that have both complex start and end patterns.
 * findComplexThingInRAF uses those entries to locate a delimited block. The regenerate methods use
 * the ID index to pick static replay methods, passing this holder so those methods can share
 * objects through the keyed pre-built cache. wipeObjects empties that cache but leaves the
 * registrations in place.
 */
package com.ibm.vespa.replay.reflect;

import com.ibm.vespa.replay.process.VRICommentBlankLineFilter;
import com.ibm.vespa.replay.process.VRIInputReturn;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPLineFilteringReaderImpl;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFileImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Top level replayer holder
 * 
 *
 */
public class VRIReplayHolderImpl implements VRIExtendedReplayerHolder {

    /**
     * One entry can appear under several IDs, and adding the same entry twice lists it twice.
     */
    private final Map<String, Collection<VRIReplayInspectionData>> ridsByID = VSPGenericsHelpers.newHashMap();
    /**
     * Kept in add order, which is the order in which headers are tried.
     */
    private final Collection<VRIReplayInspectionData> withComplexStopsStarts = VSPGenericsHelpers.newArrayList();
    /**
     * Two-level cache that maps a type to a key and the key to an object.
     */
    private final Map<String, Map<String, Object>> preBuiltByType = VSPGenericsHelpers.newHashMap();

    /**
     * Package-private; VRICreateReplayHolder in this package builds the instances.
     */
    VRIReplayHolderImpl() {
        // nothing
    }

    public void add(VRIReplayInspectionData rid) {
        for (String id : rid.getReplayIDs()) {
            Collection<VRIReplayInspectionData> rids = ridsByID.get(id);
            if (rids == null) {
                rids = VSPGenericsHelpers.newArrayList();
                ridsByID.put(id, rids);
            }
            rids.add(rid);
        }

        // Maintain list of items with complex stops and starts
        if (!(rid.getReplayComplexStartPatterns().isEmpty()) && !(rid.getReplayComplexEndPatterns().isEmpty())) {
        	withComplexStopsStarts.add(rid);
        }
    }


    /* (non-Javadoc)
     * @see com.ibm.vespa.replay.reflect.VRIExtendedReplayerHolder#findComplexThingInRAF(com.ibm.vespa.util.io.raf.VSPRandomAccessFile)
     */
    public VRIInputReturn findComplexThingInRAF(VSPRandomAccessFile raf) throws IOException {

        // Runs the same two-phase scan as VRIPrepareFromFile.innerPrepare, except that the
        // candidates are registered entries in add order and the footer patterns come from the
        // entry whose start pattern matched first. The caller's raf is wrapped, not closed, and if
        // no header is found the result keeps its defaults with raf null.
        long startPosBeforeHeader = -1;
        long endPosAfterFooter = -1;

        long startPosAfterHeader = -1;
        long endPosBeforeFooter = -1;

        VRIReplayInspectionData matchedRid = null;

        String headStr = null;
        String tailStr = null;

        String groupedMatches[] = (String[]) null;

        VSPOffsetRandomAccessFile uig = new VSPOffsetRandomAccessFileImpl(raf);
        main: do {
            long nowPos = uig.getFilePointer();
            String line = uig.readLine();

            if (line == null)
                break;
            // Look for replayer header, unless already found
            if (startPosAfterHeader < 0) {


                for (VRIReplayInspectionData rid : withComplexStopsStarts) {
                	
                	for (Pattern possibleStart : rid.getReplayComplexStartPatterns()) {

	                    Matcher mm = possibleStart.matcher(line);
	                    boolean gotOne = mm.find();
	                    if (gotOne) {
	                        // The header's captures must be repeated exactly by the footer, so an
	                        // entry whose end patterns have a different group count never
	                        // completes.
	                        if (mm.groupCount() > 0) {
	                            groupedMatches = new String[mm.groupCount()];
	                            for (int gc = 0; gc < mm.groupCount(); gc++)
	                                groupedMatches[gc] = mm.group(gc + 1);
	                        }
	                        startPosAfterHeader = uig.getFilePointer();
	                        startPosBeforeHeader = nowPos;
	                        matchedRid = rid;
	                        headStr = line;
                            continue main;
	                    }
                	}
                }

            }
            // Look for footer
            else {
            	// matchedRid is non-null here, because this branch runs only after a header match
            	// has set it.
            	List<Pattern> possibleEndsHere = matchedRid.getReplayComplexEndPatterns();
            	
                for (Pattern possibleEnd : possibleEndsHere) {
                    Matcher mm = possibleEnd.matcher(line);
                    boolean gotOne = mm.find();
                    if (gotOne) {
                        boolean groupsGood = false;

                        // If head had groups in it, match them to the footer
                        if (groupedMatches != null) {
                            if (groupedMatches.length == mm.groupCount()) {
                                groupsGood = true;
                                for (int gc = 0; gc < mm.groupCount(); gc++) {
                                    if (!(groupedMatches[gc].equals(mm.group(gc + 1)))) {
                                        groupsGood = false;
                                        break;
                                    }
                                }
                            }
                        } else
                            groupsGood = true;

                        if (groupsGood) {
                            // The footer line is left out of the body, while endOffset still
                            // includes it.
                            endPosBeforeFooter = nowPos;
                            endPosAfterFooter = uig.getFilePointer();
                            tailStr = line;
                            break main;
                        }
                    }
                }
            }
        } while (endPosBeforeFooter < 0);

        // The body runs from after the header line up to the start of the footer line.
        uig.setStartingOffset(startPosAfterHeader);
        uig.setEndingOffset(endPosBeforeFooter);
        uig.seek(0);

        VRIInputReturn ir = new VRIInputReturn();

        if (matchedRid != null) {
            ir.raf = new VSPLineFilteringReaderImpl(uig, new VRICommentBlankLineFilter());
            ir.mapType = VRIInputReturn.VRIDumpType.TEXT;
            ir.inputLinesAreGood = true;
            ir.startOffset = startPosBeforeHeader;
            ir.endOffset = endPosAfterFooter;
            ir.headStr = headStr;
            ir.tailStr = tailStr;
        }
        return ir;
    }

    /**
     * {@inheritDoc}
     */
    public VSPReplayResponse<?> regenerateFromRAF(VSPRandomAccessFile raf) {

        // Lines are joined with no separator, so "a=1" then "b=2" becomes "a=1b=2" before parsing.
        StringBuilder nextBitStrB = new StringBuilder();

        for (String s : raf.iterable()) {
            nextBitStrB.append(s);
        }

        return regenerateFromString(nextBitStrB.toString());
    }


    /**
     * {@inheritDoc}
     */
    public VSPReplayResponse<?> regenerateFromString(String str) {

        Collection<String> localProblemsEncountered = VSPGenericsHelpers.newArrayList();
        
        VSPReplayResponse<?> retVal = null;
        String prunedStr = VSPPruningHelpers.pruneSquiggles(str);
        Map<String, String> map = VSPSplitter.splitString(prunedStr);
        // After pruning and splitting, the value stored under "__NO_KEY__" is taken as the replay
        // ID.
        String id = map.get("__NO_KEY__");
        if (id != null) {
            Collection<VRIReplayInspectionData> rids = ridsByID.get(id);
            if (rids != null) {
                for (VRIReplayInspectionData rid : rids) {

                    VSPReplayResponse<?> ridResponse = null;

                    try {
                        // A null receiver means the method is invoked as a static method,
                        // receiving the split map and this holder.
                        ridResponse = (VSPReplayResponse<?>) rid.getReplayFromTypedSplitMethod().invoke(null, map, this);
                    } catch (IllegalAccessException iae) {
                    	localProblemsEncountered.add("Caught IllegalAccessException calling into RID: " + rid.toString());
                    } catch (IllegalArgumentException iaee) {
                    	localProblemsEncountered.add("Caught IllegalArgumentException calling into RID: " + rid.toString());
                    } catch (InvocationTargetException ite) {
                    	localProblemsEncountered.add("Caught InvocationTargetException calling into RID: " + rid.toString());
                        // The target's cause and each of its stack frames are recorded as separate
                        // local problem lines.
                        if (ite.getCause() != null) {
                        	localProblemsEncountered.add("Underlying exception: " + ite.getCause());
                            for (StackTraceElement ste : ite.getCause().getStackTrace()) {
                            	localProblemsEncountered.add("  " + ste.toString());
                            }
                        }
                    }

                    // The first response with an object and no problems is returned at once.
                    // Otherwise the first response is kept and replaced only by one with an object
                    // and fewer problems. Example: A (no object, 2 problems) then B (object, 1
                    // problem) gives B, while B with 3 problems would leave A.
                    if (ridResponse != null) {
                        if ((ridResponse.getReplayedObject() != null) && (ridResponse.getProblemsEncountered().size() == 0)) {
                            retVal = ridResponse;
                            break;
                        } else {
                            if (retVal == null) {
                                retVal = ridResponse;
                            } else if (ridResponse.getReplayedObject() != null) {
                                if (ridResponse.getProblemsEncountered().size() < retVal.getProblemsEncountered().size()) {
                                    retVal = ridResponse;
                                }
                            }
                        }
                    }
                }
            } else {
            	localProblemsEncountered.add("No replayers registered for id '" + id + "': " + str);
            }
        } else {
        	localProblemsEncountered.add("Could not parse ID from string: " + str);
        }

        // Local problems are reported only when no replayer returned a response; otherwise they
        // are dropped.
        if (retVal == null) {
        	retVal = new VSPReplayResponse<>(null, localProblemsEncountered);
        }

        return retVal;
    }


    /**
     * {@inheritDoc}
     */
    public Object getKeyedPreBuiltObject(String type, String key) {

        // Returns null for an unknown type, an unknown key or a stored null.
        Object retVal = null;

        Map<String, Object> m = preBuiltByType.get(type);
        if (m != null) {
            retVal = m.get(key);
        }
        return retVal;
    }


    public void setKeyedPreBuiltObject(String type, String key, Object obj) {

        // The inner map for a type is created on first use, and an existing key is overwritten.
        Map<String, Object> m = preBuiltByType.get(type);
        if (m == null) {
            m = VSPGenericsHelpers.newHashMap();
            preBuiltByType.put(type, m);
        }

        m.put(key, obj);

    }

    public void wipeObjects() {
        // Clears the objects of every type, leaving the registered entries untouched.
        preBuiltByType.clear();
    }
}
