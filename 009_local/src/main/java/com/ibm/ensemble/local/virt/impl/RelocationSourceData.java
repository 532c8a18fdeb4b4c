package com.ibm.ensemble.local.virt.impl;

/**
 * RelocationSourceData contains the source data for planning a relocation plan
 * 
 */
public class RelocationSourceData
{
	/** Copyright */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: <LICENSE-NUMBER>\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/** stringId */
	public String stringId = null;
		
	/** ensemble id */
	public String ensembleId = null;
	
	/** member evacuation flag */ 
	public boolean memberEvac = true;
	
	/** source OID */
	public Long longSourceOID = 0L;
	
	/** number of members */
	public int numberOfMembers = 0;
	
	/** resilient flag */
	public boolean isResilient = true;
	
	/**
	 * Return string representation of values in class
	 * @return String
	 */
	public String toString()
	{
    	// stringId is printed under the label "OID" and ensembleId under "systemPoolId", and
    	// isResilient is not included. Null ids print as "null".
    	StringBuffer sb = new StringBuffer(200);
    	sb.append("\n>>> start RelocationSourceData");
    	sb.append("\n OID:                ");
    	sb.append(this.stringId);
    	sb.append("\n systemPoolId:       ");
    	sb.append(this.ensembleId);
    	sb.append("\n memberEvac:         ");
    	sb.append(this.memberEvac);
    	sb.append("\n sourceOID:          ");
    	sb.append(this.longSourceOID);
    	sb.append("\n numberOfMembers:    ");
    	sb.append(this.numberOfMembers);
    	sb.append("\n<<< end RelocationSourceData");
    	
    	// There is no trailing newline after the end marker, which matches
    	// RelocationObject.toString.
    	return sb.toString();
	}
}
