/*
 * Reads the indented container-instance lines of a replay input section and rebuilds them as
 * CntrInstance objects in a PlaceMap. Reading happens in two passes that share the nameCreators
 * inherited from DataGetter. First, buildNameCache registers a name for each line carrying
 * demands. Later, extractData looks those names up while it parses each line's fields and any EC
 * lines that follow. Instances are gathered in a sorted set together with their sequence number
 * and are added to the map only after the whole section has been read, so an exception part-way
 * through adds none of them.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.impl.artefacts.CntrInstanceFactory;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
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

public class GetCntrInstData extends DataGetter {
	/**
	 * This is the regular expression starting the data section for this
	 * object.
	 */
	private static final String HDR_REGEXP = "^\\s*Container instance data:$";
	/**
	 * The header may be indented, but the line must end right after the colon.
	 */
	private static final Pattern HDR_PATTERN = Pattern.compile(HDR_REGEXP);
	/**
	 * This is the regular expression ending the data section for this
	 * object.
	 */
	private static final String FTR_REGEXP = "^[^\\s].*$";
	/**
	 * Any line whose first character is not whitespace ends the section, so data lines and their
	 * EC lines must be indented; an empty line does not match and so does not end it.
	 */
	private static final Pattern FTR_PATTERN = Pattern.compile(FTR_REGEXP);
	
	private final PlaceMap map;
	
	public GetCntrInstData(final PlaceMap aMap, final VSPRandomAccessFile aRIG,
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
				// The closing line is pushed back so the next reader of this iterator starts on
				// it.
				lineIt.rewindOneLine();
				break;
			}
			
			final Map<String, String> split = VSPSplitter.splitString(line);
			// we don't care about place container instances!
			if (split.containsKey("demands")) {
				final String name = split.get("__NO_KEY__");
				String id = null, oID = null;
				// With an id, the name is built from originID and id; for example, id=7 with no
				// originID gives origin 0 and id 7. Without an id, a plain primitive instance name
				// is made instead. A non-numeric id or originID throws NumberFormatException.
				if (split.containsKey("id")) {
					id = split.get("id");
					oID = split.get("originID");
					if (oID == null) {
						oID = "0";
					}
		
					if ((id == null) || (oID == null)) {
						throw new VRIReplayException("No ID and/or originID, failed.");
					} else {
						GenNames.genCntrInstName(nameCreators, name, Integer
								.parseInt(oID), Integer.parseInt(id));
					}
				} else {
					ReplayerPrimNameCheat.genPrimCntrInstName(nameCreators, name);
				}
			}
		}
	}
	
	@Override
	public void extractData() throws PlaceMapException, VRIReplayException {
		// Stays false if the section yields no instance line, which is reported as an error after
		// the loop.
		boolean gotAtLeastOne = false;
		
		// Entries that compare equal in this sorted set are stored once, and the map later
		// receives them in the set's order rather than in input order.
		final Collection<ThingAndSeqNum<CntrInstance>> tmpColl = VSPGenericsHelpers.newTreeSet();
		
		final VSPRandomFileIterator lineIt = rig.iterator();
		
		while (lineIt.hasNext()) {
			final String line = lineIt.next();
			if (getEndPattern().matcher(line).matches()) {
				break;
			}
			// we don't care about place container instances!
			final Map<String,String> split = VSPSplitter.splitString(line);
			// The first line without a cntr key also ends the section, even if it is indented, and
			// that line is consumed rather than rewound.
			if (!split.containsKey("cntr")) {
				break;
			}
			
			Demands lineOverheads = null, lineUnderheads = null, lineCapFrac = null,
			lineResFrac = null, lineThreshFrac = null;
			VSPProperties lineProps = null;
			final Map<ECID, EntitlementClient> lineECs = VSPGenericsHelpers.newLinkedHashMap();
			
			final String name = split.get("__NO_KEY__");
			final PrimInstName<PrimCntr> cntrInstName = ReplayerPrimNameCheat.accessPrimCntrInstName(
					nameCreators, name);
			
			// Every instance line needs an s sequence number; a missing or non-numeric value
			// throws NumberFormatException.
			final String s = split.get("s");
			final int seq = Integer.parseInt(s);
			
			final String demandsStr = split.get("demands");
			// Demands are required here, while the four optional demand kinds below stay null when
			// their key is absent.
			final Demands demands = GenDemands.genDemands(rh, demandsStr);
			
			final String overheadsStr = split.get("overheads");
			if (overheadsStr != null) {
				lineOverheads = GenDemands.genDemands(rh, overheadsStr);
			}
			
			final String underheadsStr = split.get("underheads");
			if (underheadsStr != null) {
				lineUnderheads = GenDemands.genDemands(rh, underheadsStr);
			}
			
			final String capFracsStr = split.get("capFracs");
			if (capFracsStr != null) {
				lineCapFrac = GenDemands.genDemands(rh, capFracsStr);
			}
			
			final String resFracsStr = split.get("resFracs");
			if (resFracsStr != null) {
				lineResFrac = GenDemands.genDemands(rh, resFracsStr);
			}
			
			final String threshFracsStr = split.get("threshFracs");
			if (threshFracsStr != null) {
				lineThreshFrac = GenDemands.genDemands(rh, threshFracsStr);
			}
			
			final String cntrNameStr = split.get("cntr");
			final PrimName<PrimCntr> cntrName = GenNames.accessCntrNameForReplayer(nameCreators, cntrNameStr);
			
			final String pin = split.get("pinned");
			// Both the pinned and the superCntrInst keys must be present, because equals is called
			// on their values directly; the literal (none) means no pin or no parent instance.
			final PrimInstName<PrimCntr> pinnedToWhat = (!pin.equals("(none)")) ? GenNames
					.accessCntrInstNameForReplayer(nameCreators, pin) : null;
		
			final String superS = split.get("superCntrInst");
			final PrimInstName<PrimCntr> superCntrInstName = (!superS.equals("(none)")) ? GenNames
					.accessCntrInstNameForReplayer(nameCreators, superS) : null;
			
			final String maintStr = split.get("maintenance");
			// Boolean.parseBoolean gives false for null or for any text other than true in any
			// case, so a missing maintenance key means not in maintenance.
			final boolean isMaintenance = Boolean.parseBoolean(maintStr);
			
			final String ignoredStr = split.get("isIgnored");
			final boolean isIgnored = (ignoredStr == null) ? false : Boolean
					.parseBoolean(ignoredStr);
			
			final String wasInInputMapStr = split.get("wasInInput");
			final boolean wasInInputMap = (wasInInputMapStr != null) ? Boolean.parseBoolean(wasInInputMapStr) : false;
			
			final String propertiesStr = split.get("props");
			// lineProps stays null unless the helper treats the props text as present.
			if (!VSPReplayerStringHelpers.isNullOrNotThere(propertiesStr)) {
				lineProps = GenProps.genProps(rh, propertiesStr);
			}
			
			final String EC_START = "EC: ";
			// now we do EC
			while (lineIt.hasNext()) {
				final String subLine = lineIt.next().trim();
				if (subLine.startsWith(EC_START)) {
					final String ecLine = subLine.substring(EC_START.length());
					@SuppressWarnings("rawtypes")
					final VSPReplayResponse r = rh.regenerateFromString(ecLine.trim());
					if ((r.getReplayedObject() != null)
							&& (r.getReplayedObject() instanceof EntitlementClient)) {
						final EntitlementClient ec = (EntitlementClient) r
								.getReplayedObject();
						lineECs.put(ec.getID(), ec);
					} else {
						// Any EC line that does not replay to an EntitlementClient aborts the
						// whole extraction.
						throw new VRIReplayException(
								"Program check: couldn't get EntitlementClient: "
										+ r.getProblemsEncountered());
					}
				} else {
					lineIt.rewindOneLine();
					break;
				}
			}

			
			final CntrInstance cntrInst = CntrInstanceFactory.createCntrInstance(cntrInstName,
					cntrName, 
					superCntrInstName, 
					map.getExtantDemands(),
					map.getConfig().getNameFactories().getDemandsFactory(),
					demands, lineOverheads, lineUnderheads, lineCapFrac,
					lineResFrac, lineThreshFrac, lineECs, lineProps);
			
			// now we can set up the rest of these
			if (isMaintenance) {
				cntrInst.setMaintenanceMode();
			} else {
				cntrInst.unsetMaintenanceMode();
			}
			// Each flag is set or cleared in both branches, so the result never depends on the
			// factory's defaults for maintenance, ignore or pin state.
			if (isIgnored) {
				cntrInst.ignoreThis();
			} else {
				cntrInst.unignoreThis();
			}
			if (pinnedToWhat != null) {
				cntrInst.pin(pinnedToWhat);
			} else {
				cntrInst.unPin();
			}
			
			cntrInst.setWasInInputMap(wasInInputMap);
			// Every replayed instance gets a wrapper around the same FAKE_BLIND_OBJECT constant.
			cntrInst.setBlindObject(new VSPBlindObjectWrapperImpl(ReplayerConstants.FAKE_BLIND_OBJECT));
			
			tmpColl.add(new ThingAndSeqNum<CntrInstance>(cntrInst, seq));
			gotAtLeastOne = true;
		}

		if (!gotAtLeastOne) {
			throw new VRIReplayException("Could not find container instances section in input data.");
		}
		
		for (final ThingAndSeqNum<CntrInstance> cntrInstT : tmpColl) {
			map.addCntrInst(cntrInstT.thing);
		}
	}
}
