package com.ibm.apc.placemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.brain.junit.MapExample;
import com.ibm.apc.brain.junit.PlacementTestHelper;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class InAndOutPlaceMapsTest {

	/** What the brain hands back is written out whole and read back, as MapExampleSerialise does. */
	@Test
	public void theBrainsResultIsWrittenAndReadBack() throws Exception {
		final InAndOutPlaceMaps result = PlacementFactory.getInstance().createInstance().place(MapExample.constructMapIsolated());
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final ObjectOutputStream oos = new ObjectOutputStream(bytes);
		oos.writeObject(result);
		oos.close();
		final InAndOutPlaceMaps back = (InAndOutPlaceMaps) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(result.getOutMap().toString(), back.getOutMap().toString());
		assertEquals(result.getPretexts().toString(), back.getPretexts().toString());
	}

	/** A container added after the map is indexed goes in under its own name. */
	@Test
	public void aContainerIsAddedAfterIndexing() throws Exception {
		final PlaceMap map = MapExample.constructMapIsolated();
		map.initialConstructionIsComplete();
		final Cntr cntr = PlacementTestHelper.addCntr(map, 20f, 0f, VSPGenericsHelpers.newHashMap());
		assertTrue(map.getCntrList().contains(cntr));
	}

	/** A map given another's contents holds that map's containers, though it held as many of its own. */
	@Test
	public void replacedContentsHoldTheOtherMapsContainers() throws Exception {
		final PlaceMap map = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		PlacementTestHelper.addCntr(map, "c1", 1f, 1f, VSPGenericsHelpers.newHashMap());
		final PlaceMap other = PlacementTestHelper.createEmptyMap(null, PlacementTestHelper.getCurrentDate());
		final Cntr cntr = PlacementTestHelper.addCntr(other, "c2", 1f, 1f, VSPGenericsHelpers.newHashMap());
		map.replaceContents(other);
		assertTrue(map.getCntrList().contains(cntr));
	}
}
