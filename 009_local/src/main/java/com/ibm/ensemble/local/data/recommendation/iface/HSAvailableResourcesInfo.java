/*
 * Reports, for one string id, available memory, CPU and virtual CPU amounts as long values, plus a
 * set of GeneralContext entries. Recommendation returns these records either by id or as a whole
 * set.
 */
package com.ibm.ensemble.local.data.recommendation.iface;

public interface HSAvailableResourcesInfo {
	
	final String COPYRIGHT_INTERFACE = "\n" +          
	"\n" +                                                                     
	"Licensed Materials - Property of IBM\n" +                                  
	"Program License Number: L-LHIH-7RRKU8\n" +                                 
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +                         
	"US Government Users Restricted Rights - Use, duplication or\n" +           
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +     
	"\n" ;
	
	public java.lang.String getId();
	
	public long getAvailableMemory();
	
	public long getAvailableCPU();
	
	public long getAvailableVCPU();
	
	public java.util.Set<com.ibm.ensemble.local.data.recommendation.iface.GeneralContext> getContext();
	
}
