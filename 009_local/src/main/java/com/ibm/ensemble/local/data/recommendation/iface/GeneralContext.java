/*
 * Pairs one ContextType constant with a map of string keys to string values.
 * HSAvailableResourcesInfo exposes a set of these entries.
 */
package com.ibm.ensemble.local.data.recommendation.iface;

public interface GeneralContext {
	
	final String COPYRIGHT_INTERFACE = "\n" +          
	"\n" +                                                                     
	"Licensed Materials - Property of IBM\n" +                                  
	"Program License Number: L-LHIH-7RRKU8\n" +                                 
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +                         
	"US Government Users Restricted Rights - Use, duplication or\n" +           
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +     
	"\n" ;
	
	/**
	 * Nested enums are implicitly static, so the static modifier adds nothing. The type has five
	 * constants.
	 */
	public static enum ContextType {
		SECURITY_LABEL,
		SECURITY_POLICY,
		LOCATION_ADVICE,
		HA,
		COMPATIBILITY,
	};
	
	public com.ibm.ensemble.local.data.recommendation.iface.GeneralContext.ContextType getType();
	
	public java.util.Map<java.lang.String,java.lang.String> getValues();
	
}
