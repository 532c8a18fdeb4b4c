/*
 * Reads the application-group section of a replay file in two passes over the same lines.
 * buildNameCache registers each group's name with the name creators. extractData looks those names
 * up, builds an ApplGroup per line according to its type, and adds the groups to the PlaceMap in
 * order of their sequence number. Both passes stop at the first unindented line, which the header
 * and end patterns returned here define.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupBlackBoxImpl;
import com.ibm.apc.placemap.impl.artefacts.ApplGroupFactory;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.replayer.brain.internals.inhale.DataGetter;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.impl.JobComparator;
import com.ibm.ws.xd.placement.bizgrid.impl.JobComparatorUtsOnly;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This class is used to read (from a replay file) all the application groups that are known to the PlaceMap at some point in time.
 * 
 * The format is:
 * 
 * Application group data:
 * (one or more lines, each holding the group name, a sequence number 's' and a group type 'type')
 * ...
 */
public class GetGroupData extends DataGetter {
	/**
	 * The header must make up the whole line, with optional leading whitespace only.
	 */
	private static final String HDR_REGEXP = "^\\s*Application group data:$";
	private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP);

	/**
	 * Any line starting with a non-whitespace character ends the section, so body lines must be
	 * indented; an empty line does not match and does not end it.
	 */
	private static final String FTR_REGEXP = "^[^\\s].*$";
	private static final Pattern FTR_PATTERN = Pattern.compile(FTR_REGEXP);
	
	final private PlaceMap map;

	/**
	 * Ctor.
	 * 
	 * @param map
	 * @param rig
	 * @param replayerHolder
	 */
	public GetGroupData(final PlaceMap map, final VSPRandomAccessFile rig, final VSPReplayerHolder replayerHolder) {
		// The map config's name factories become the nameCreators shared by both passes, so names
		// made in buildNameCache are the ones extractData later accesses.
		super(map.getConfig().getNameFactories(), rig, replayerHolder);
		
		this.map = map;
	}

	@Override
	protected Pattern getHeaderPattern() {
		return HDR_PATTERN;
	}

	@Override
	protected Pattern getEndPattern() {
		return FTR_PATTERN;
	}

	@Override
	public void buildNameCache(final VSPRandomFileIterator lineIt) throws VRIReplayException {
		while (lineIt.hasNext()) {
			final String line = lineIt.next();
			// Rewinding leaves the terminating line for the next reader of this iterator.
			if (getEndPattern().matcher(line).matches()) {
				lineIt.rewindOneLine();
				break; // from the while loop
			}

			final Map<String, String> split = VSPSplitter.splitString(line);
			
			// Only lines with a type key describe a group; follow-up lines such as suggDelta,
			// controlCycleLength or jfpComparator are skipped here.
			if (split.containsKey("type")) {
				final String name = split.get("__NO_KEY__");
				// With an id the name is built directly, with origin id defaulting to 0. Without
				// one, the unkeyed value is parsed by ReplayerPrimNameCheat as a "G" record.
				if (split.containsKey("id")) {
					final String id = new String(split.get("id"));
					String oID = split.get("originID");
					if (oID == null) {
						oID = "0";
					} else {
						oID = new String(oID);
					}
					
					GenNames.genApplGroupName(
							this.nameCreators,
							name,
							Integer.parseInt(oID),
							Integer.parseInt(id));
				} else {
					// This is the kind of ugly thing needed in order to get the prim-name-to-replay-name map correct:
					ReplayerPrimNameCheat.genPrimGrupName(this.nameCreators, name);
				}
			}
		}
	}

	@Override
	public void extractData() throws PlaceMapException, VRIReplayException {
		boolean gotAtLeastOne = false;
		
		// The tree set orders entries by seq, then by the group's hash code. Groups therefore
		// reach the map in ascending s whatever their file order, and an entry that compares equal
		// to one already held is dropped.
		final Collection<ThingAndSeqNum<ApplGroup>> tmpColl = VSPGenericsHelpers.newTreeSet();

		ApplGroup group = null;
		
		final VSPRandomFileIterator lineIt = this.rig.iterator();
		while (lineIt.hasNext()) {
			final String line = lineIt.next();
			if (getEndPattern().matcher(line).matches()) {
				break; // from the while loop
			}

			final Map<String, String> split = VSPSplitter.splitString(line);
			// The first indented line without a type ends extraction.
			if (!split.containsKey("type")) {
				break; // from the while loop
			}

			final String name = split.get("__NO_KEY__");
			final PrimName<PrimGrup> groupName = ReplayerPrimNameCheat.accessPrimGrupName(this.nameCreators, name);
			
			final String seqStr = split.get("s");
			final int seq = Integer.parseInt(seqStr);
			String groupType = split.get("type");
			// "ZONED" is accepted as an alias. Any other unknown name makes valueOf throw
			// IllegalArgumentException before the switch.
			if (groupType.equals("ZONED")) {
				groupType = ApplGroup.ApplGroupType.ZONED_TRANSACTIONAL.toString();
			}
			
			final ApplGroup.ApplGroupType groupEnum = ApplGroup.ApplGroupType.valueOf(groupType);
			switch (groupEnum) {
			case TRANSACTIONAL:
				group = ApplGroupFactory.createTransactional(groupName);
				break;
				
			case ZONED_TRANSACTIONAL:
				group = ApplGroupFactory.createZoned(groupName);
				break;
				
			case BLACKBOX:
				// See if there's a suggested delta lurking behind that line...
				final String subLine = lineIt.next();
				final Map<String, String> subSplit = VSPSplitter.splitString(subLine);
				float suggDelta = -Float.MAX_VALUE;
				final String suggDeltaStr = subSplit.get("suggDelta");
				if (suggDeltaStr == null) {
					lineIt.rewindOneLine();
				} else {
					suggDelta = Float.parseFloat(suggDeltaStr);
				}
				
				group = ApplGroupFactory.createBlackBox(groupName);
				if (suggDelta > 0f) {
					((ApplGroupBlackBoxImpl) group).setSuggestedDelta(suggDelta);
				}
				break;
				
			case LONG_RUNNING:
				// Need to make a jobComparator too...
				long ccl = -1;
				Comparator<JobForPlacement> cmp = null;
				{
					{
						// A long-running group needs exactly two following lines, in this order:
						// controlCycleLength, then jfpComparator. A missing key or an unrecognised
						// comparator name throws VRIReplayException.
						final String subLine2 = lineIt.next();
						final Map<String, String> subSplit2 = VSPSplitter.splitString(subLine2);
						
						final String ccLenStr = subSplit2.get("controlCycleLength");
						if (ccLenStr != null) {
							ccl = Long.parseLong(ccLenStr);
						} else {
							throw new VRIReplayException("Could not parse input: control cycle length is missing.");
						}
						
						final String subsubLine = lineIt.next();
						final Map<String, String> subsubSplit = VSPSplitter.splitString(subsubLine);
						
						final String jfpComparatorStr = subsubSplit.get("jfpComparator");
						if (jfpComparatorStr != null) {
							if (jfpComparatorStr.equals("JobComparator")) {
								cmp = new JobComparator();
							} else if (jfpComparatorStr.equals("JobComparatorUtsOnly")) {
								cmp = new JobComparatorUtsOnly();
							} else {
								throw new VRIReplayException("Got a job comparator section called '" + jfpComparatorStr + "', which I don't understand.");
							}
						} else {
							throw new VRIReplayException("Could not parse input: job comparator is missing.");
						}
					}
					
					group = ApplGroupFactory.createLongRunning(groupName, cmp, ccl);
				}
				break;
				
			default:
				throw new VRIReplayException("Unknown application group type '" + groupType + "'.");
			}

			// The group is wrapped with its s value so the tree set can order it.
			final ThingAndSeqNum<ApplGroup> thingT = new ThingAndSeqNum<ApplGroup>(group, seq);
			tmpColl.add(thingT);

			gotAtLeastOne = true;
		}

		// A section that yields no group line at all is treated as missing.
		if (!gotAtLeastOne) {
			throw new VRIReplayException("Could not find application groups section in input data.");
		}
		
		// Adding happens only after all lines parse, so a parse failure leaves the map without any
		// of this section's groups.
		for (final ThingAndSeqNum<ApplGroup> applGroupT : tmpColl) {
			this.map.addApplGroup(applGroupT.thing);
		}
	}
}
