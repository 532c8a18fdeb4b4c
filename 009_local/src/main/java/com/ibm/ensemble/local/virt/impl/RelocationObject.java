package com.ibm.ensemble.local.virt.impl;

import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Set;

/**
 * RelocationObject is a data class to pass needed data on an asynch relocation request.
 * 
 */
public class RelocationObject
{
	/** Copyright */
	protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: <LICENSE-NUMBER>\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/** PlanResult */
    public transient PlanResult planResult = null;
    
    /** OID source */
    public transient long sourceOID = 0;
    
    /** OID source set */
    public transient Set<Long> sourceOIDSet = null;
    
    /** activation context */
    public transient IActivationContext actContext = null;
    
    /** Director job id */
    public transient Long directorJobId = 0L;
     
    /**
     * Return String representation of data in class.
     * @return String
     */
    public String toString()
    {
    	// Fields are written one per line in a fixed order between start and end markers, with
    	// planResult last. Null fields print as "null". The capacity of 1000 is only a starting
    	// size, and the buffer grows if the text is longer.
    	StringBuffer sb = new StringBuffer(1000);
    	sb.append("\n");
    	sb.append(">>> start ");
    	sb.append("RelocationObject");
    	sb.append("\n");
    	sb.append(" sourceOID:          ");
    	sb.append(sourceOID);
    	sb.append("\n");
    	sb.append(" sourceOIDSet:       ");
    	sb.append(sourceOIDSet);
    	sb.append("\n");
    	sb.append(" actContext:         ");
    	sb.append(actContext);
    	sb.append("\n");
    	sb.append(" jobId:              ");
    	sb.append(directorJobId);
    	sb.append("\n");
    	sb.append(" PlanResult:         ");
    	sb.append(planResult);
    	sb.append("\n");
    	sb.append("<<< end ");
    	sb.append("RelocationObject");
    	
    	// There is no newline after the end marker, so callers that log this text add their own
    	// separator.
    	return sb.toString();
    }
}
