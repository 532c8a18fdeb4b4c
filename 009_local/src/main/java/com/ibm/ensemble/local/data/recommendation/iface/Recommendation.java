/*
 * Gives access to VSRequirementInfo and HSAvailableResourcesInfo records, each looked up by string
 * id or returned as a whole set. It also gives two sets of id strings: hosts with available
 * resources and violated VS entries.
 */
package com.ibm.ensemble.local.data.recommendation.iface;

public interface Recommendation {
	
	final String COPYRIGHT_INTERFACE = "\n" +          
	"\n" +                                                                     
	"Licensed Materials - Property of IBM\n" +                                  
	"Program License Number: L-LHIH-7RRKU8\n" +                                 
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +                         
	"US Government Users Restricted Rights - Use, duplication or\n" +           
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +     
	"\n" ;
	
	public com.ibm.ensemble.local.data.recommendation.iface.VSRequirementInfo getVSResources(java.lang.String id);
	
	/**
	 * Only the two set getters declare LocalEnsembleException; the single-id getters such as
	 * getVSResources(String) declare none.
	 */
	public java.util.Set<com.ibm.ensemble.local.data.recommendation.iface.VSRequirementInfo> getVSResourcesSet() throws com.ibm.ensemble.local.base.common.LocalEnsembleException;
	
	public com.ibm.ensemble.local.data.recommendation.iface.HSAvailableResourcesInfo getHSResources(java.lang.String id);
	
	public java.util.Set<com.ibm.ensemble.local.data.recommendation.iface.HSAvailableResourcesInfo> getHSResourcesSet() throws com.ibm.ensemble.local.base.common.LocalEnsembleException;
	
	public java.util.Set<java.lang.String> getHostsWithAvailableResources();
	
	public java.util.Set<java.lang.String> getViolatedVS();
	
}
