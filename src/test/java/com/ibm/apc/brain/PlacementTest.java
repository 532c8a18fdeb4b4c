package com.ibm.apc.brain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.apc.brain.entitlements.EntitlementObserverImpl;
import com.ibm.apc.brain.junit.MapExample;
import com.ibm.apc.brain.junit.MapExampleCollocation;
import com.ibm.apc.brain.junit.PlacementTestHelper;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utils.PlaceMapHelpers;
import com.ibm.apc.brain.utils.ScoreConstraintViolations;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.changes.helpers.PretextHelpers;
import com.ibm.apc.placemap.impl.collocation.CollocationRestrictionsImpl;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.BoEMode;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.core.id.impl.BoEIDImpl;
import com.ibm.entitlements.core.id.impl.BoEPIDImpl;
import com.ibm.entitlements.core.id.impl.ECIDImpl;
import com.ibm.entitlements.core.id.impl.ECPIDImpl;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.entitlements.impl.perserver.BoEPerServerImpl;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PlacementTest {

	private static InAndOutPlaceMaps place(final PlaceMap map) {
		return PlacementFactory.getInstance().createInstance().place(map);
	}

	/** So many instances of a primitive may sit in one BLCI (of the kind of that one). */
	private static Map<PrimName<PrimCntr>, Integer> onBLCIs(final CntrInstance blci, final int max) {
		final Map<PrimName<PrimCntr>, Integer> retVal = VSPGenericsHelpers.newTreeMap();
		retVal.put(blci.getPrimName(), max);
		return retVal;
	}

	/** J12: the example map gets both its applications placed, and the pretexts replay. */
	@Test
	public void placesTheExampleMap() throws Exception {
		final InAndOutPlaceMaps result = place(MapExample.constructMapIsolated());
		final PlaceMap out = result.getOutMap();
		for (Appl appl : out.getApplList()) {
			assertEquals(appl.getName().toString(), 1, out.getApplInsts(appl.getName()).size());
		}
		assertEquals(0, ScoreConstraintViolations.scoreConstraintViolations(out, true, null).violationScore);
		final PlaceMap rolled = result.getAfterModificationMap().deepCopy();
		PretextHelpers.doAllChangesInPretexts(rolled, result.getPretexts(), false);
		final Collection<String> differences = VSPGenericsHelpers.newArrayList();
		assertTrue(differences.toString(), PlaceMapHelpers.comparePlaceMaps(out, "out", rolled, "rolled", true, differences));
	}

	/** J13: a map written out and read back is the same map, and can be placed. */
	@Test
	public void aMapReadBackIsTheSameAndPlaces() throws Exception {
		final PlaceMap map = MapExample.constructMapIsolated();
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final ObjectOutputStream oos = new ObjectOutputStream(bytes);
		oos.writeObject(map);
		oos.close();
		final PlaceMap back = (PlaceMap) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(map.toString(), back.toString());
		assertEquals(2, place(back).getOutMap().getNumApplInsts());
	}

	/** Two applications that may not share a BLCI, both started on one, end on two. */
	@Test
	public void separatesApplicationsThatMayNotShare() {
		final PlaceMap map = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final CntrInstance node0 = PlacementTestHelper.addBLCI(map, 100, 100);
		final CntrInstance node1 = PlacementTestHelper.addBLCI(map, 100, 100);
		final Map<PrimName<PrimCntr>, Integer> onNode = onBLCIs(node0, 1);
		final Cntr c0 = PlacementTestHelper.addCntr(map, 10, 0, onNode);
		final Cntr c1 = PlacementTestHelper.addCntr(map, 10, 0, onNode);
		final Appl a0 = PlacementTestHelper.addAppl(map, 0, 40, VSPGenericsHelpers.newHashMap(c0.getName(), 1));
		final Appl a1 = PlacementTestHelper.addAppl(map, 0, 40, VSPGenericsHelpers.newHashMap(c1.getName(), 1));
		PlacementTestHelper.addCntrAndApplInst(map, c0, a0, node0);
		PlacementTestHelper.addCntrAndApplInst(map, c1, a1, node0);
		final CollocationRestrictionsImpl restrictions = new CollocationRestrictionsImpl();
		restrictions.forbidCollocation(a0.getName(), a1.getName());
		map.setCollocationRestrictions(restrictions);

		final PlaceMap out = place(map).getOutMap();
		assertEquals(1, out.getApplInstsAboveCntrInst(node0.getInstName(), a1.getName()).size());
		assertEquals(1, out.getApplInstsAboveCntrInst(node1.getInstName(), a0.getName()).size());
		assertEquals(0, out.getApplInstsAboveCntrInst(node0.getInstName(), a0.getName()).size());
	}

	/**
	 * A map of two machines and one application, with a per-server bucket (kept to its count) of
	 * which each instance is a client: as many instances on each machine as said.
	 */
	private static PlaceMap mapWithBucketClients(final BoEPerServerImpl boe, final int onFirst, final int onSecond) {
		final PlaceMap map = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final CntrInstance node0 = PlacementTestHelper.addBLCI(map, 100, 100);
		final CntrInstance node1 = PlacementTestHelper.addBLCI(map, 100, 100);
		final Map<PrimName<PrimCntr>, Integer> onNode = onBLCIs(node0, Math.max(onFirst, onSecond));
		final Appl appl = PlacementTestHelper.addAppl(map, 0, 10, onNode);
		for (int n = 0; n < onFirst + onSecond; n++) {
			final Map<ECID, EntitlementClient> ecs = VSPGenericsHelpers.newLinkedHashMap();
			final EntitlementClient ec = boe.createEntitlementClient(new ECIDImpl("client" + n, new ECPIDImpl("vendor")));
			ecs.put(ec.getID(), ec);
			PlacementTestHelper.addApplInst(map, appl, ((n < onFirst) ? node0 : node1).getInstName(), ecs, null);
		}
		try {
			map.addBoE(boe);
		} catch (PlaceMapException e) {
			throw new IllegalStateException(e);
		}
		return map;
	}

	private static BoEPerServerImpl newPerServerBucket() {
		return new BoEPerServerImpl(new BoEIDImpl("servers", new BoEPIDImpl("vendor")), BoEMode.ENFORCE, "server");
	}

	/** A per-server bucket counts each machine once, however many instances use it there. */
	@Test
	public void perServerBucketCountsEachMachineOnce() {
		final BoEPerServerImpl boe = newPerServerBucket();
		final PlaceMap map = mapWithBucketClients(boe, 2, 1);
		final InAndOutPlaceMaps.EntitleReturn result = PlacementFactory.getInstance().createInstance().computeEntitlements(map);
		assertEquals(2f, result.getBoEUsage(boe.getID()), 0.001f);
		assertEquals(3, result.getBoEUsagesIfAlone().get(boe.getID()).size());
	}

	/** An application that ignores restrictions shares with one that shares with nothing. */
	@Test
	public void ignoringRestrictionsOutranksSharingWithNothing() {
		final PlaceMap map = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final Appl loner = PlacementTestHelper.addAppl(map, 0, 1, null);
		final Appl ignorer = PlacementTestHelper.addAppl(map, 0, 1, null);
		final Appl other = PlacementTestHelper.addAppl(map, 0, 1, null);
		final CollocationRestrictionsImpl restrictions = new CollocationRestrictionsImpl();
		restrictions.noCollocationWithAnything(loner.getName());
		restrictions.ignoresRestrictions(ignorer.getName());
		assertTrue(restrictions.canBeCollocated(loner.getName(), ignorer.getName()));
		assertFalse(restrictions.canBeCollocated(loner.getName(), other.getName()));
		assertTrue(restrictions.deepCopy().canBeCollocated(ignorer.getName(), other.getName()));
	}

	/**
	 * Slewing for the licences: a bucket kept to a count of one machine, used on two, gets one
	 * machine emptied, and the stops come first in the pretexts.
	 */
	@Test
	public void slewEmptiesMachinesUntilAnEnforcedBucketFits() {
		final BoEPerServerImpl boe = newPerServerBucket();
		boe.setCount(1);
		final PlaceMap map = mapWithBucketClients(boe, 1, 1);
		final InAndOutPlaceMaps result = PlacementFactory.getInstance().createInstance().slew(map);
		assertEquals(1, result.getOutMap().getApplInstList().size());
		assertEquals(1f, PlacementFactory.getInstance().createInstance().computeEntitlements(result.getOutMap()).getBoEUsage(boe.getID()), 0.001f);
		assertTrue(result.getPretexts().getOrderedPretexts().get(0).toString().contains("LICENCES_"));
	}

	/**
	 * Load shifting: an application that needs two whole BLCIs, with an instance on each, keeps
	 * all of each; the shifter gives no instance more than its BLCI has free.
	 */
	@Test
	public void loadShiftingKeepsEachBLCIWithinItsCPU() {
		final PlaceMap map = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final CntrInstance node0 = PlacementTestHelper.addBLCI(map, 100, 100);
		final CntrInstance node1 = PlacementTestHelper.addBLCI(map, 100, 100);
		final Appl wide = PlacementTestHelper.addAppl(map, 0, 200, onBLCIs(node0, 1));
		PlacementTestHelper.addApplInst(map, wide, node0.getInstName(), null, null);
		PlacementTestHelper.addApplInst(map, wide, node1.getInstName(), null, null);
		final PlaceMap out = place(map).getOutMap();
		final Demand cpu = out.getExtantDemands().getDrivingLDdemand();
		for (PrimInstName<PrimAppl> instName : out.getApplInsts(wide.getName())) {
			assertEquals(100f, out.getApplInst(instName).getDemand(cpu), 0.001f);
		}
	}

	/**
	 * An application that may have one instance goes where its utility is highest: in the
	 * collocation example, applBigCPU (asking 8000) is given all of it on the 10000 MHz node,
	 * though another has more free memory.
	 */
	@Test
	public void aLoneInstanceGoesWhereItsUtilityIsHighest() throws Exception {
		final InAndOutPlaceMaps result = place(MapExampleCollocation.constructMapIsolated());
		final PlaceMap out = result.getOutMap();
		final Demand cpu = out.getExtantDemands().getDrivingLDdemand();
		for (Appl appl : out.getApplList()) {
			final Collection<PrimInstName<PrimAppl>> insts = out.getApplInsts(appl.getName());
			assertEquals(1, insts.size());
			assertEquals(appl.getName().toString(), appl.getDemands().getDemand(cpu), out.getApplInst(insts.iterator().next()).getDemand(cpu), 0.001f);
		}
		final PlaceMap rolled = result.getAfterModificationMap().deepCopy();
		PretextHelpers.doAllChangesInPretexts(rolled, result.getPretexts(), false);
		assertTrue(PlaceMapHelpers.comparePlaceMaps(out, "out", rolled, "rolled", true, VSPGenericsHelpers.<String>newArrayList()));
	}

	/** One BLCI takes the application and the other is in maintenance: nothing stops it. */
	@Test
	public void noReasonWhenOneBLCICanTakeTheApplication() {
		final PlaceMap map = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final CntrInstance node0 = PlacementTestHelper.addBLCI(map, 100, 100);
		final CntrInstance node1 = PlacementTestHelper.addBLCI(map, 100, 100);
		node1.setMaintenanceMode();
		final Appl appl = PlacementTestHelper.addAppl(map, 0, 10, onBLCIs(node0, 1));
		assertNull(PlacementFactory.getInstance().createInstance().whyCanApplNotBePlaced(appl.getName(), map).getWhyNot());
	}

	/** A bucket used on one machine more than its count is still one over after its observer is rebuilt. */
	@Test
	public void rebuildingTheBucketObserverKeepsItsSummary() {
		final BoEPerServerImpl boe = newPerServerBucket();
		boe.setCount(1);
		final PlaceMapWrapper map = new PlaceMapWrapper(mapWithBucketClients(boe, 1, 1));
		final EntitlementObserverImpl observer = new EntitlementObserverImpl(map);
		assertEquals(1f, observer.getSimplisticSummary(), 0.001f);
		observer.setMapForcibly(map);
		assertEquals(1f, observer.getSimplisticSummary(), 0.001f);
	}
}
