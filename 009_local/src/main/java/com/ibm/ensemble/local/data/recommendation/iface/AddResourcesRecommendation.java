/*
 * Extends the Recommendation contract with two int host counts and two sets, one of LocationGroup
 * and one of PossibleSolution objects. A holder of this type can read these results along with the
 * per-id lookups it inherits.
 */
package com.ibm.ensemble.local.data.recommendation.iface;

public interface AddResourcesRecommendation extends Recommendation {
	
	final String COPYRIGHT_INTERFACE = "\n" +          
	"\n" +                                                                     
	"Licensed Materials - Property of IBM\n" +                                  
	"Program License Number: L-LHIH-7RRKU8\n" +                                 
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +                         
	"US Government Users Restricted Rights - Use, duplication or\n" +           
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +     
	"\n" ;
	
	public int getMinimumRequiredHosts();
	
	/**
	 * This is the HA counterpart of getMinimumRequiredHosts, and the contract sets no range for
	 * either int.
	 */
	public int getMinimumRequiredHostsHA();
	
	public java.util.Set<com.ibm.ensemble.local.data.recommendation.iface.LocationGroup> getLocationGroups();
	
	public java.util.Set<com.ibm.ensemble.local.data.recommendation.iface.PossibleSolution> getPossibleSolutions();
	
}
