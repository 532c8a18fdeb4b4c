/*
 * Tests a VSG change finder on a hand-built before/after pair of placement maps. Each test builds
 * an in-map holding one BLCI and a container "vsg1". The container's blind object wraps a VSG plus
 * a multi-valued map of stopped virtual machines keyed by physical machine name. The in-map is
 * deep-copied into an out-map, start-instance changes are applied to the copy, and each change is
 * wrapped in its own pretext. The finder, built for the container's origin ID, then computes
 * simple changes from the in-map, out-map and pretexts.
 */
package com.ibm.apc.vv.change.simple.finder.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.apc.brain.junit.PlacementTestHelper;
import com.ibm.apc.brain.mapping.changes.change.impl.StartCntrInstChangeImpl;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.impl.changes.pretext.PretextScratchImpl;
import com.ibm.apc.placemap.impl.changes.pretexts.PretextsImpl;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.vv.change.simple.APCVVChangeType;
import com.ibm.apc.vv.change.simple.APCVVSimpleChange;
import com.ibm.apc.vv.mapbuild.APCVVVSGPlaceMapSubBuilder;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.impl.APCVVPhysicalMachineImpl;
import com.ibm.apc.vv.mapper.impl.APCVVVirtualMachineImpl;
import com.ibm.apc.vv.mapper.other.impl.APCVVVSGImpl;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapperImpl;
import com.ibm.vespa.util.collections.VSPMultipleValueMap;
import com.ibm.vespa.util.collections.VSPMultipleValueMapCreators;

import java.util.Set;

import org.junit.Test;

public class APCVVVSGSimpleChangeFinderTest {

	/** A VSG started on a node that carries no physical machine gives no change and no failure. */
	@Test
	public void aVSGStartedOnANodeWithoutAPhysicalMachineGivesNoChange() throws Exception {
		final PlaceMap in = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final CntrInstance node = PlacementTestHelper.addBLCI(in, 100f, 100f);
		final Cntr cntr = PlacementTestHelper.addCntr(in, "vsg1", 1f, 1f, VSPGenericsHelpers.newHashMap());
		// This one origin ID is reused for the VSG, its VMs, the new instance name and the finder,
		// so all of them refer to the same origin.
		final int originID = cntr.getName().getOriginID();
		final VSPBlindObjectWrapperImpl blind = new VSPBlindObjectWrapperImpl(new APCVVVSGImpl(originID, "vsg1", "vsg1"));
		final VSPMultipleValueMap<String, APCVVVirtualMachine> stopped = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		stopped.put("pm1", new APCVVVirtualMachineImpl(originID, "vm1", "vm1"));
		// The stopped VMs are stored under STOPPED_VMS_KEY, with vm1 listed under host pm1.
		blind.setKeyedBlind(APCVVVSGPlaceMapSubBuilder.STOPPED_VMS_KEY, stopped);
		cntr.setBlindObject(blind);

		// The deep copy keeps the in-map as the state before the start, while only the out-map
		// receives it.
		final PlaceMap out = in.deepCopy();
		final NameCreators names = out.getConfig().getNameFactories();
		// Each start needs a new instance name, derived from the container's name.
		final PrimInstName<PrimCntr> instName = names.getCntrInstNameCreator().createNewNameBasedUpon(cntr.getName().toString(), originID);
		final StartCntrInstChangeImpl start = new StartCntrInstChangeImpl(names.getChangeIDCreator(), cntr.getName(), instName,
				node.getInstName(), cntr.getDemands().deepCopy());
		// Applies the start to the out-map, so the two maps differ by one running instance on the
		// node.
		start.performChangeOnMap(out, true);
		final Pretext pretext = new PretextScratchImpl(names.getChangeIDCreator());
		pretext.addChange(start);
		final PretextsImpl pretexts = new PretextsImpl();
		pretexts.add(pretext);

		// The finder reads the maps and their pretexts from this holder.
		final InAndOutPlaceMaps maps = new InAndOutPlaceMaps(null);
		maps.setInMap(in);
		maps.setOutMap(out);
		maps.setPretexts(pretexts);
		final APCVVVSGSimpleChangeFinder finder = new APCVVVSGSimpleChangeFinder(originID);
		// The node carries no blind object and so names no physical machine. compute returning
		// false, with nothing left to do, shows the start is dropped without an exception.
		assertFalse(finder.compute(maps));
		assertFalse(finder.anythingToDo());
	}

	/** Two starts of one VSG that no stopped member on their host can serve each take another member. */
	@Test
	public void twoStartsOfOneVSGTakeTwoStoppedMembers() throws Exception {
		final PlaceMap in = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final CntrInstance node = PlacementTestHelper.addBLCI(in, 100f, 100f);
		final Cntr cntr = PlacementTestHelper.addCntr(in, "vsg1", 1f, 1f, VSPGenericsHelpers.newHashMap());
		final int originID = cntr.getName().getOriginID();
		// The node's blind object names pm2, while every stopped member is listed under pm1, so no
		// stopped member sits on the start's host.
		node.setBlindObject(new VSPBlindObjectWrapperImpl(new APCVVPhysicalMachineImpl(originID, "pm2", "pm2")));
		final VSPBlindObjectWrapperImpl blind = new VSPBlindObjectWrapperImpl(new APCVVVSGImpl(originID, "vsg1", "vsg1"));
		final VSPMultipleValueMap<String, APCVVVirtualMachine> stopped = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		stopped.put("pm1", new APCVVVirtualMachineImpl(originID, "vm1", "vm1"));
		// A second put under the same key adds to pm1's list, so vm1 and vm2 are both candidates.
		stopped.put("pm1", new APCVVVirtualMachineImpl(originID, "vm2", "vm2"));
		blind.setKeyedBlind(APCVVVSGPlaceMapSubBuilder.STOPPED_VMS_KEY, stopped);
		cntr.setBlindObject(blind);

		final PlaceMap out = in.deepCopy();
		final NameCreators names = out.getConfig().getNameFactories();
		final PretextsImpl pretexts = new PretextsImpl();
		// Each pass creates a fresh instance name and a separate pretext, so the finder sees two
		// distinct starts of one VSG.
		for (int i = 0; i < 2; i++) {
			final PrimInstName<PrimCntr> instName = names.getCntrInstNameCreator().createNewNameBasedUpon(cntr.getName().toString(), originID);
			final StartCntrInstChangeImpl start = new StartCntrInstChangeImpl(names.getChangeIDCreator(), cntr.getName(), instName,
					node.getInstName(), cntr.getDemands().deepCopy());
			start.performChangeOnMap(out, true);
			final Pretext pretext = new PretextScratchImpl(names.getChangeIDCreator());
			pretext.addChange(start);
			pretexts.add(pretext);
		}

		final InAndOutPlaceMaps maps = new InAndOutPlaceMaps(null);
		maps.setInMap(in);
		maps.setOutMap(out);
		maps.setPretexts(pretexts);
		final APCVVVSGSimpleChangeFinder finder = new APCVVVSGSimpleChangeFinder(originID);
		finder.compute(maps);
		// A set of victim names, so two starts that chose the same member would count as 1.
		final Set<String> started = VSPGenericsHelpers.newHashSet();
		// getAllChanges yields plain Objects, so each change is cast before its type and victim
		// are read.
		for (Object o : finder.getAllChanges()) {
			if (((APCVVSimpleChange) o).getChangeType() == APCVVChangeType.START) {
				started.add(((APCVVSimpleChange) o).getVictim());
			}
		}
		// Two distinct victims mean each start took a different stopped member.
		assertEquals(2, started.size());
	}
}
