/*
 * Keeps per-host totals and, for each VS id, a data string that setProc stores and setCPuUtilTime
 * later refreshes with a newer timestamp and CPU value. The shown code never assigns the totals
 * after their defaults; it only reads them through getters.
 */
package com.ibm.ensemble.local.base.diagnostic;

import java.util.HashMap;

public class VSTotalObject {

    protected final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n" +
    		"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure " +
    		"restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	protected transient Long hostId = 0L;	
	protected transient Integer hostState  = 0;	
	protected transient Integer totalMemory = 0;
	protected transient Integer coreNum = 0;	
	protected transient Long fwReserved = 0L;
	protected transient Long adjfwReserved = 0L;
	protected transient Long tmSwapSize = 0L;	
	protected transient int totalVSes = 0;
	protected transient int noVsRunning = 0;
	protected transient int noEncapVSRunning = 0;
	protected transient Long totalCPURes = 0L;
	protected transient Integer totalVCPU = 0;
	protected transient Long totalMemoryRes = 0L;
	protected transient Integer totalCorePercent = 0;	
	protected transient int totalCoreVs = 0;	
	
    /**
     * Keyed by VS id; setCPuUtilTime treats each value as "prefix##time##util" and reads the last
     * time from the second part.
     */
    private transient HashMap<String, String> vsData = new HashMap<String, String>();	

	

	public HashMap<String, String> getVsData() {
		return vsData;
	}


	public Long getTotalCPUResv() {
		return totalCPURes;
	}

	public void setProc( String vsId, String data ) {
		vsData.put(vsId,data);
	}

	public int getCoreNum() {
		return coreNum;
	}

	/**
	 * Reads the same field as getTotalCPUResv but returns it unboxed as a primitive long.
	 */
	public long getTotalCPURes() {
		return totalCPURes;
	}

	public Long getAdjFWReserved() {
		return adjfwReserved;
	}

	public Long getTotalMemoryRes() {
		return totalMemoryRes;
	}

	public int getTotalMemory() {
		return totalMemory;
	}

	public Long getFWReserved() {
		return fwReserved;
	}
	
	 //Info for get utilalization time
    public void setCPuUtilTime(String vsId, String currentTime, String cpuUtil){
    	String lastTime = null;
    	String data = vsData.get(vsId);
    	
    	// A missing entry, or one without "##", is left unchanged.
    	if(data!= null && data.contains("##")){
	    	String[] splitValues = data.split("##");
	    	lastTime = splitValues[1];
	    	
	    	Long lTime = 0L;
	    	Long cTime = 0L;
	    	
	    	// The literal "null" means no recorded time and counts as 0.
	    	if(!lastTime.equals("null")){
	    		lTime = Long.parseLong(lastTime);
	    	}
	    	if(!currentTime.equals("null")){
	    		cTime = Long.parseLong(currentTime);		
	    	}
	    	
	    	// Only a strictly newer time replaces the entry. For example, "x##100##5" with
	    	// currentTime "120" and cpuUtil "7" becomes "x##120##7", while an equal or older time
	    	// leaves it as it is.
	    	if(cTime>lTime){    	
	    		vsData.put(vsId,splitValues[0]+"##"+cTime +"##"+ cpuUtil);		       	    	      	    		
	    	}
    	}    	
    	
    }
}
