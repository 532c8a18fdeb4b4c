package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Offering;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.impl.artefacts.OfferingFactory;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimOffr;
import com.ibm.apc.replayer.brain.internals.inhale.DataGetter;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * This class is used to read (from a replay file) all the offerings that are known to the PlaceMap at some point in time.
 * 
 * The format is:
 * 
 * Offerings:
 * (one or more pairs of lines: the offering name with a sequence number 's',
 * then appls='appl0,appl1,...')
 * ...
 */
public class GetOfferingData extends DataGetter {

	private static final String HDR_REGEXP = "^\\s*Offerings:$";
	private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP);

	/**
	 * Same end rule as the groups section: the first unindented line ends it.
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
	public GetOfferingData(final PlaceMap map, final VSPRandomAccessFile rig, final VSPReplayerHolder replayerHolder) {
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
			if (getEndPattern().matcher(line).matches()) {
				lineIt.rewindOneLine();
				break; // from the while loop
			}

			// "appls" lines carry no names of their own.
			if (line.contains("appls")) {
				continue;
			}
			
			final Map<String, String> split;
			split = VSPSplitter.splitString(line);
			
			final String name = split.get("__NO_KEY__");
			
			if (split.containsKey("id")) {
				final String id = new String(split.get("id"));
				// Offerings use the key "oID", where groups use "originID". A missing value counts
				// as 0.
				String oID = split.get("oID");
				if (oID == null) {
					oID = "0";
				} else {
					oID = new String(oID);
				}
				
				GenNames.genOfferingName(
						this.nameCreators,
						name,
						Integer.parseInt(oID),
						Integer.parseInt(id));
			} else {
				// A "(none)" placeholder line yields no name.
				if (name.contains("(none)")) {
					continue;
				}
				
				// This is the kind of ugly thing needed in order to get the prim-name-to-replay-name map correct:
				ReplayerPrimNameCheat.genPrimOffrName(this.nameCreators, name);
			}
		}
	}
	
	@Override
	public void extractData() throws PlaceMapException, VRIReplayException
	{
		// Offerings reach the map in ascending 's' order. An empty section adds nothing and raises
		// no error.
		final Collection<ThingAndSeqNum<Offering>> tmpColl = VSPGenericsHelpers.newTreeSet();

		final VSPRandomFileIterator lineIt = this.rig.iterator();
		while (lineIt.hasNext()) {
			final String line = lineIt.next();
			if (getEndPattern().matcher(line).matches()) {
				break; // from the while loop
			}

			final Map<String, String> split;
			
			split = VSPSplitter.splitString(line);

			// A line with no bare token, or a "(none)" line, ends the section.
			if (!split.containsKey("__NO_KEY__") || line.contains("(none)")) {
				break; // from the while loop
			}
			
			final String name = split.get("__NO_KEY__");
			final PrimName<PrimOffr> offrName = ReplayerPrimNameCheat.accessPrimOffrName(this.nameCreators, name);
			
			final String seqStr = split.get("s");
			final int seq = Integer.parseInt(seqStr);
			
			final Offering offr = OfferingFactory.createOffering(offrName);
			
			// Now read the applications for the offering...
			{
				// The line after each offering is taken as its appls line. If it has no appls
				// value, it is pushed back and the offering has no applications.
				final String applsLine = lineIt.hasNext() ? lineIt.next() : null;
				
				final Map<String, String> applsSplit = applsLine == null ? null : VSPSplitter.splitString(applsLine);
				final String applsStr = applsSplit == null ? null : applsSplit.get("appls");
				if (applsStr == null || applsStr.length() == 0) {
					if (applsLine != null) {
						lineIt.rewindOneLine(); // Just go back
					}
				} else {				
					final String[] allApplNames = applsStr.split(",");
					// Input made only of commas gives an empty array: ",,".split(",") has length
					// 0.
					if (allApplNames.length == 0) {
						lineIt.rewindOneLine();
					} else {
						// A leading "(none)" means the offering has no applications, and any later
						// entries are ignored.
						if (!"(none)".equals(allApplNames[0])) {
							for (final String applNameStr : allApplNames) {
								// Relies on the cheat of the name factory when doing accessor stuff...
								final PrimName<PrimAppl> applName = GenNames.accessApplNameForReplayer(
										this.nameCreators,
										applNameStr);
								offr.addMemberAppl(applName);
							}
						}
					}
				}
			}

			final ThingAndSeqNum<Offering> thingT = new ThingAndSeqNum<Offering>(offr, seq);
			tmpColl.add(thingT);
		}

		for (final ThingAndSeqNum<Offering> offrT : tmpColl) {
			this.map.addOffering(offrT.thing);
		}
	}
}
