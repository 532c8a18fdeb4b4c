/*
 * Reads one serialised PlaceMap from a fixed file, runs placement on it and prints the input and
 * output maps; if reading fails, it prints the stack trace and returns before placement.
 */
package com.ibm.apc.brain.junit;

import com.ibm.apc.brain.PlacementFactory;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class MapExampleDeserialise {

	public static void main(String[] args) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		PlaceMap inMap  = null;
		PlaceMap outMap = null;
		
		try
		{
			fis = new FileInputStream("/Users/user/tmp/woo.ser");
			ois = new ObjectInputStream(fis);
			// The cast assumes the first object in the stream is a PlaceMap; any other type throws
			// ClassCastException, which the catch below handles.
			inMap = (PlaceMap) ois.readObject();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// The finally block still runs after this return, so the streams are closed on failure
			// too.
			return;
		}
		finally
		{
			try
			{
				// Closing the ObjectInputStream also closes the FileInputStream beneath it, so the
				// second close finds an already closed stream.
				if (ois != null) ois.close();
				if (fis != null) fis.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		// Reached only after the map has been read without error.
		InAndOutPlaceMaps inAndOut = PlacementFactory.getInstance().createInstance().place(inMap);
		inMap = inAndOut.getInMap();
		outMap = inAndOut.getOutMap();
		System.out.println("Input map was:");
		System.out.println(inMap.toString());
		System.out.println("");
		System.out.println("Output map was:");
		System.out.println(outMap.toString());
	}

}
