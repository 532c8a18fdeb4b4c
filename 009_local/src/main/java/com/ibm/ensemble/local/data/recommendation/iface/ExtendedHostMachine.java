/*
 * Describes a host through read-only getters: a string ID, a string like-host OID, long figures
 * for virtual CPU capacity, memory, CPU frequency and network and storage bandwidth, and a list of
 * Details records.
 */
package com.ibm.ensemble.local.data.recommendation.iface;

public interface ExtendedHostMachine {
	
	final String COPYRIGHT_INTERFACE = "\n" +          
	"\n" +                                                                     
	"Licensed Materials - Property of IBM\n" +                                  
	"Program License Number: L-LHIH-7RRKU8\n" +                                 
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +                         
	"US Government Users Restricted Rights - Use, duplication or\n" +           
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +     
	"\n" ;
	
	public long getTotalVCPUCapacity();
	
	public java.lang.String getID();
	
	public long getMemory();
	
	/**
	 * This boolean is kept separate from getCpuFrequency, so a caller can check it before showing
	 * that frequency.
	 */
	public boolean displayCpuFrequency();
	
	public long getCpuFrequency();
	
	public long getNetworkBandwidth();
	
	public long getStorageBandwidth();
	
	public java.lang.String getLikeHostOID();
	
	public java.util.List<com.ibm.ensemble.local.data.recommendation.iface.Details> getDetails();
	
}
