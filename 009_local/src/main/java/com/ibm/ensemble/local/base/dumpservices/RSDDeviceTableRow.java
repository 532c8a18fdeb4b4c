package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.director.vsm.common.capabilities.ParameterText;

import java.util.logging.Logger;

/**
 * This object is designed to hold a row from the
 * rsdDevice 'table' defined in Director, for RSDs.
 *
 */
public class RSDDeviceTableRow
{
    /* The Director defined table values and their constants for
     * each of the columns found in the rsdDevice 'table' rows.
     * This is the model for each row in the table.
     */
    public static final int PARAM_INDEX = 0x165;
    public static final int PARAM_RSD_NAME = 0x166;
    public static final int PARAM_RSD_PRIMARY_VIOS = 0x168;
    public static final int PARAM_RSD_PRIMARY_VIOS_OID = 0x172;
    public static final int PARAM_RSD_SECONDARY_VIOS = 0x169;
    public static final int PARAM_RSD_SECONDARY_VIOS_OID = 0x173;
    public static final int PARAM_RSD_HOST_NAME = 0x16a;
    public static final int PARAM_RSD_DEVICE_SIZE = 0x167;
    public static final int PARAM_RSD_LPAR_NAME = 0x16b;


    /* The rsdDevice row values 
     * Each row is the column value in the row:
     * rowIndex               - row number
     * rsdName                - Name of this RSD Logical Volume
     * primaryViosName        - Name of the primary VIOS
     * secondaryViosName      - Name of the secondary VIOS
     * viosID                 - The primary VIOS ID (OID)
     * secondaryViosID        - The secondary VIOS ID (OID)
     * deviceSize             - Size of the RSD
     * lparName               - Name of LPAR that is mapped to this RSD 
     * hostName               - Name of host LPAR that is mapped to this RSD
     */
    private long rowIndex = 0;
    private String rsdName = ""; //$NON-NLS-1$
    private String primaryViosName = ""; //$NON-NLS-1$
    private String secondaryViosName = ""; //$NON-NLS-1$
    private Long deviceSize = 0L;
    private String hostName = ""; //$NON-NLS-1$
    private String lparName = ""; //$NON-NLS-1$
    /**
     * The VIOS IDs hold -1 until a row is parsed, so the no-argument constructor leaves them at
     * -1.
     */
    private int viosID = -1;
    private int secondaryViosID = -1;
   

    private static String CLASSNAME = RSDDeviceTableRow.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    /**
     * Leaves every field at its default: empty strings, 0 and -1.
     */
    public RSDDeviceTableRow()
    {
    	// Nothing is to be done here
    }//new
    
    /**
     * Create a model for a row in the rsdDevice 'table' from Director
     * @param row ParameterList A map of values in the rsdDevice row 
     */
    public RSDDeviceTableRow(ParameterList row, int index)
    {
    	populateRowBean(row);
    }

    
    /**
     * Parse the row and populate the Bean
     * @param row ParameterList
     */
    private void populateRowBean(ParameterList row)
    {
		// Every column must be present with the type it is cast to below. A missing column throws
		// NullPointerException, a wrong type throws ClassCastException, and non-numeric text
		// throws NumberFormatException. None is caught here, so this constructor and the
		// RSDDeviceTable constructor pass it on.
		ParameterText textCol = null;
		ParameterLong longCol = null;
		
	    textCol = (ParameterText) row.getParameter(PARAM_INDEX);
	    // The row index and VIOS OIDs arrive as text and are parsed. The index may be any long,
	    // but an OID outside -2147483648 to 2147483647 does not fit Integer and throws
	    // NumberFormatException.
	    rowIndex = Long.valueOf(textCol.getValue()).longValue();

	    textCol = (ParameterText) row.getParameter(PARAM_RSD_NAME);
	    rsdName = textCol.getValue();

	    textCol = (ParameterText) row.getParameter(PARAM_RSD_PRIMARY_VIOS);
	    primaryViosName = textCol.getValue();
	    textCol = (ParameterText) row.getParameter(PARAM_RSD_PRIMARY_VIOS_OID);
	    viosID = Integer.valueOf(textCol.getValue()).intValue();
	    
	    textCol = (ParameterText) row.getParameter(PARAM_RSD_SECONDARY_VIOS);
	    secondaryViosName = textCol.getValue();
	    textCol = (ParameterText) row.getParameter(PARAM_RSD_SECONDARY_VIOS_OID);
	    secondaryViosID = Integer.valueOf(textCol.getValue()).intValue();
	    
	    // Device size is the only column read as ParameterLong rather than text.
	    longCol = (ParameterLong) row.getParameter(PARAM_RSD_DEVICE_SIZE);
	    deviceSize = longCol.getValue();

	    textCol = (ParameterText) row.getParameter(PARAM_RSD_LPAR_NAME);
	    lparName = textCol.getValue();

	    textCol = (ParameterText) row.getParameter(PARAM_RSD_HOST_NAME);
	    hostName = textCol.getValue();
       
    }//populateRowBean


    /**
     * Produces one line with fields separated by " |". rsdName appears both in the lead-in and as
     * its own field. For example, rsdName "lv1" with rowIndex 2 begins " rsdDevice row for lv1 :
     * rowIndex = 2 |rsdName = lv1".
     */
    public String toString()
    {
    	StringBuffer buffer = new StringBuffer(500);
    	
    	buffer.append(" rsdDevice row for " + this.rsdName + " : ");
    	buffer.append(" rowIndex = "); //$NON-NLS-1$
    	buffer.append(rowIndex);
    	buffer.append(" |rsdName = "); //$NON-NLS-1$
    	buffer.append(rsdName);
    	buffer.append(" |primaryViosName = "); //$NON-NLS-1$
    	buffer.append(primaryViosName);
    	buffer.append(" |secondaryViosName = "); //$NON-NLS-1$
    	buffer.append(secondaryViosName);
    	buffer.append(" |primaryViosID = "); //$NON-NLS-1$
    	buffer.append(viosID);
       	buffer.append(" |secondaryViosID = "); //$NON-NLS-1$
    	buffer.append(secondaryViosID);
    	buffer.append(" |deviceSize = "); //$NON-NLS-1$
    	buffer.append(deviceSize);
    	buffer.append(" |lparName = "); //$NON-NLS-1$
    	buffer.append(lparName);
    	buffer.append(" |hostName = "); //$NON-NLS-1$
    	buffer.append(hostName);
    
    	return buffer.toString();
    }//toString
}//class RSDDeviceTableRow
