/*
 * Builds an example place map, serializes it to one file, runs it through the placement engine
 * obtained from PlacementFactory, prints the input and output maps, and then serializes the
 * combined in-and-out result to a second file. The order in main matters: constructMap must run
 * before the first write, and brainificate must run before inMap, outMap and iaopm are printed or
 * written.
 */
package com.ibm.apc.brain.junit;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.vespa.util.logging.VSPLoggerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class MapExampleSerialise {

	private static final String fullClassName = MapExampleSerialise.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private PlaceMap inMap;
	private PlaceMap outMap;
	private InAndOutPlaceMaps iaopm;

	private void brainificate()
	{
		// Runs placement on the current inMap. It then replaces inMap with the input map held by
		// the result, so the printout shows the map as the engine returned it.
		iaopm = PlacementFactory.getInstance().createInstance().place(this.inMap);
		this.inMap  = iaopm.getInMap ();
		this.outMap = iaopm.getOutMap();
	}

	private void constructMap() throws PlaceMapException
	{
		//Construct the map
		inMap  = MapExample.constructMapIsolated();
	}

	public static void main(String[] args) throws PlaceMapException
	{
		VSPLoggerConfig.createInstance(shortClassName, null, new File("logging.properties"));
		MapExampleSerialise me = new MapExampleSerialise();
		me.constructMap();
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			fos = new FileOutputStream("/Users/user/tmp/woo.ser");
			oos = new ObjectOutputStream(fos);
			// The map is written before placement runs, so the first file holds the map exactly as
			// MapExample built it.
			oos.writeObject(me.inMap);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.flush();
				oos.close();
				fos.close();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		me.brainificate();

		//Print out the map
		System.out.println("Input map was:");
		System.out.println(me.inMap.toString());
		System.out.println("");

		//Print out the map
		System.out.println("Output map was:");
		System.out.println(me.outMap.toString());

		FileOutputStream iaopFos = null;
		ObjectOutputStream iaopOos = null;
		try {
			iaopFos = new FileOutputStream("/Users/user/tmp/woo2.ser");
			iaopOos = new ObjectOutputStream(iaopFos);
			// The whole result object is written, so the second file holds both the input map and
			// the output map.
			iaopOos.writeObject(me.iaopm);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				iaopOos.flush();
				iaopOos.close();
				iaopFos.close();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
