/*
 * Parses the collocation restrictions section into a CollocationRestrictionsImpl and installs it
 * on the PlaceMap. buildNameCache only skips to the section end, because this section registers no
 * names and instead looks up application names already held in nameCreators. extractData reads up
 * to three consecutive lists in a fixed order: pairs that cannot be collocated, applications with
 * no collocation, and applications that ignore restrictions. Each of the first two lists is closed
 * by the marker line that heads the next one.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.impl.collocation.CollocationRestrictionsImpl;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.replayer.brain.internals.inhale.DataGetter;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.util.regex.Pattern;

public class GetColloData extends DataGetter {
	/**
	 * This is the regular expression starting the data section for this
	 * object.
	 */
	private static final String HDR_REGEXP = "^\\s*Collocation restrictions( \\(applications\\))?:$";
	/**
	 * Matches the header with or without the (applications) suffix.
	 */
	private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP);
	/**
	 * This is the regular expression ending the data section for this
	 * object.
	 */
	private static final String FTR_REGEXP = "^Current place.*:$";
	private static final Pattern FTR_PATTERN = Pattern.compile(FTR_REGEXP);

	private static final String FIRST_MARKER_REGEXP = "Cannot collocate";
	private static final String SECOND_MARKER_REGEXP = "No collocation";
	private static final String THIRD_MARKER_REGEXP = "Ignores collocation";
	
	private final PlaceMap map;
	
	public GetColloData(final PlaceMap aMap, final VSPRandomAccessFile aRIG,
			final VSPReplayerHolder aRH) {
		super(aMap.getConfig().getNameFactories(), aRIG, aRH);
		this.map = aMap;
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
	public void buildNameCache(final VSPRandomFileIterator lineIt)
			throws VRIReplayException {
		while (lineIt.hasNext()) {
			final String line = lineIt.next();
			// break on anything that looks like a new section
			if (getEndPattern().matcher(line).matches()) {
				// The end line is rewound so the next reader of the iterator starts on it.
				lineIt.rewindOneLine();
				break;
			}
		}
	}
	
	@Override
	public void extractData() throws PlaceMapException, VRIReplayException {
		final CollocationRestrictionsImpl collo = new CollocationRestrictionsImpl();
		
		final VSPRandomFileIterator lineIt = rig.iterator();
		// look for (none)
		final String firstLine = lineIt.next();
		// An empty section, shown either as the end line or as (none) right after the header,
		// leaves the restrictions empty, and they are still installed on the map.
		if ( ! (getEndPattern().matcher(firstLine).matches() || firstLine.contains("(none)"))) {
			if ( ! firstLine.contains(FIRST_MARKER_REGEXP)) {
				throw new VRIReplayException("First line did not match '" + FIRST_MARKER_REGEXP + "'.");
			}
			
			// Example: the line A : B, C loses its spaces and splits at the colon into A and B,C,
			// which forbids A with B and A with C. A line without a colon throws
			// ArrayIndexOutOfBoundsException.
			while (lineIt.hasNext()) {
				final String line = lineIt.next();
				if (getEndPattern().matcher(line).matches()) {
					break;
				}
				if (line.contains("(none)")) {
					continue;
				}
				// The No collocation marker line itself is consumed and carries no data.
				if (line.contains(SECOND_MARKER_REGEXP)) {
					break;
				}
				
				final String fLine = line.replace(" ", "");
				final String[] split = fLine.split(":");
				final String first = split[0];
				final PrimName<PrimAppl> primNameA = GenNames.accessApplNameForReplayer(nameCreators, first);
				if (primNameA == null) {
					throw new VRIReplayException("Unable to find primName for '" + first + "'.");
				}
				
				final String rest = split[1];
				for (final String other : rest.split(",")) {
					final PrimName<PrimAppl> primNameB = GenNames.accessApplNameForReplayer(nameCreators, other);
					if (primNameB == null) {
						throw new VRIReplayException("Unable to find primName for '" + other + "'.");
					}
					collo.forbidCollocation(primNameA, primNameB);
				}
			}
			
			// Each line in this list is a single application name once all spaces are removed.
			while (lineIt.hasNext()) {
				final String line = lineIt.next();
				if (getEndPattern().matcher(line).matches()) {
					break;
				}
				if (line.contains("(none)")) {
					continue;
				}
				if (line.contains(THIRD_MARKER_REGEXP)) {
					break;
				}
				final String fLine = line.replace(" ", "");
				final PrimName<PrimAppl> primName = GenNames.accessApplNameForReplayer(nameCreators, fLine);
				collo.noCollocationWithAnything(primName);
			}
			
			// The last list has no closing marker and runs to the end pattern or to the end of
			// input.
			while (lineIt.hasNext()) {
				final String line = lineIt.next();
				if (getEndPattern().matcher(line).matches()) {
					break;
				}
				if (line.contains("(none)")) {
					continue;
				}
				
				final String fLine = line.replace(" ", "");
				final PrimName<PrimAppl> primName = GenNames.accessApplNameForReplayer(nameCreators, fLine);
				collo.ignoresRestrictions(primName);
			}
		}
			
		map.setCollocationRestrictions(collo);
	}
}
