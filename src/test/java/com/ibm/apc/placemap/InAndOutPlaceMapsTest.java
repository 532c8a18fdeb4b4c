package com.ibm.apc.placemap;

import static org.junit.Assert.assertEquals;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.brain.junit.MapExample;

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
}
