package com.ibm.ws.vm.runtime.effecter.test;

import java.util.ArrayList;
import java.util.Collection;

@Deprecated
public class Overlay {
	
	/* BootHelper list. */
	private ArrayList<String> bootHelperList;
	
	/* BootHelper local UDP port. */
	private int localPortUDP;
	
	/* BootHelper local TCP port. */
	private int localPortTCP;
	
	/* Name of the temporary directory. */
	private String tempDirName;
	
	/**
	 * Constructor
	 * @param bootHelpers List of boot helper servers.
	 * @param newLocalPortUDP UDP port of local boot helper server.
	 * @param newLocalPortTCP TCP port of local boot helper server.
	 * @param newTempDirName Name of temporary directory.
	 */
	public Overlay(Collection<String> bootHelpers, int newLocalPortUDP, int newLocalPortTCP, String newTempDirName){
		boolean addSuccess = false;
		
		localPortUDP = newLocalPortUDP;
		localPortTCP = newLocalPortTCP;
		bootHelperList = new ArrayList<String>();
		tempDirName = newTempDirName;
		
		addSuccess = bootHelperList.addAll(bootHelpers);
		// addAll returns false for an empty collection, so an empty bootHelpers is accepted
		// here.
		assert(addSuccess || bootHelpers.isEmpty());
		
		// Called last so every field is already set, but an override in a subclass runs before
		// that subclass's own fields are initialised.
		setConfig();
	}
	
	/**
	 * Constructor
	 * @param newBootHelper Boot helper server.
	 * @param newLocalPortUDP UDP port of local boot helper server.
	 * @param newLocalPortTCP TCP port of local boot helper server.
	 * @param newTempDirName Name of temporary directory.
	 */
	public Overlay(String newBootHelper, int newLocalPortUDP, int newLocalPortTCP, String newTempDirName){
		boolean addSuccess = false;
		
		localPortUDP = newLocalPortUDP;
		localPortTCP = newLocalPortTCP;
		bootHelperList = new ArrayList<String>();
		tempDirName = newTempDirName;
		
		// ArrayList.add always returns true, so this assert cannot fail.
		addSuccess = bootHelperList.add(newBootHelper);
		
		assert(addSuccess);
		
		setConfig();
	}
	
	/**
	 * Sets the configuration of this Overlay; currently does nothing.
	 */
	public void setConfig(){
		
	}
}
