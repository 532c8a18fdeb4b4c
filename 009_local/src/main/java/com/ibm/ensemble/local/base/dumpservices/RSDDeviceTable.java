package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is the object representing the rsdDevice 'table' 
 * returned from Director.
 * 
 *
 */
public class RSDDeviceTable
{
	private static final Class<RSDDeviceTable> CLASS = RSDDeviceTable.class;
	
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger("com.ibm.ensemble.local.base");  //$NON-NLS-1$
	
    /**
     * Used only as a label in toStringTableRows output.
     */
    private static final String TABLE_SHORT_NAME = "rsdDevice"; //$NON-NLS-1$
    
    /* The rsdDevice option 'table' which lists the
     * attachable resources (RSDs).
     * This object represents the rsdDevice option rows. 
     */
    private List<RSDDeviceTableRow> DeviceTable = null;
    
    /* The rsdDevice 'table' which lists the
     * RSDs that are attached to this host.  
     * This object represents the rsdDevice selected rows.
     */
    private List<RSDDeviceTableRow> DeviceTableSelected = null;

    /**
     * Create the model for the rsdDevice table
     * @param rsdDeviceTable ParameterTable
     */
    public RSDDeviceTable(ParameterTable rsdDeviceTable)
    {
        // Both lists are created before the null check. A null table therefore yields two empty
        // lists, and toStringTableRows still works.
        DeviceTable = new ArrayList<RSDDeviceTableRow>();
        DeviceTableSelected = new ArrayList<RSDDeviceTableRow>();
    	
        if (rsdDeviceTable != null)
        {
        	// Create a mapping of raw rows to bean rows
        	HashMap<ParameterList,RSDDeviceTableRow> rawRowToBeanRow = new HashMap<ParameterList,RSDDeviceTableRow>();
        	
            //get the list of rows in the option table
        	ParameterList tableOptions = rsdDeviceTable.getOptions();
            if ( tableOptions  != null )
            {
                // Create a RSDDeviceTableRow object for each row.  
                ParameterList[] rows = tableOptions.getNestedParameterLists();
                int i = 0;
            	RSDDeviceTableRow rowObj = null;
                for (ParameterList row : (rows != null ? rows : new ParameterList[0])) 
                {
                	//fill in the row
                	rowObj = new RSDDeviceTableRow(row, i);
                	DeviceTable.add(rowObj);
                	i++;
                	
                	// Map the raw parameter lists to the bean objects
                	rawRowToBeanRow.put(row, rowObj);                	
                }
            }//if not null
            
            // Create a RSDDeviceTableRow object for each selected row.  
            ParameterList tableValues = rsdDeviceTable.getValues();
            if ( tableValues  != null )
            {    
                // A null nested array leaves the selected list empty.
                ParameterList[] rows = tableValues.getNestedParameterLists();
                int i = 0;
            	RSDDeviceTableRow rowObj = null;
            	if (rows != null)
            	{
	                for (ParameterList row : rows) 
	                {
	                	//fill in the row
	                	rowObj = rawRowToBeanRow.get(row);
	                	// A selected row found in the map by HashMap key equality reuses the
	                	// option row's bean, so both lists hold the same instance. A selected row
	                	// not among the options gets a new bean, which is added only to the
	                	// selected list.
	                	if (rowObj == null)
	                	{
		                	rowObj = new RSDDeviceTableRow(row, i);
		                	DeviceTableSelected.add(rowObj);
	                	}
	                	else
	                	{
	                		DeviceTableSelected.add(rowObj);
	                	}
	                	i++;
	                }
            	}
            }//if not null
        }//if not null
    }//new
    
    /**
     * As a convenience, put this object in an external readable format
     * @return String
     */
    public String toStringTableRows()
    {
    	// Prints the option rows, then the selected rows. Each row is labeled "row n", with n
    	// counted from 0 in each list, and each list ends with its row count. A bean present in
    	// both lists is printed in both.
    	StringBuffer sb = new StringBuffer(2048);
    	
    	
    	sb.append("\n"); //$NON-NLS-1$
    	sb.append("      "); //$NON-NLS-1$
    	sb.append("Dump row objects for " + RSDDeviceTable.TABLE_SHORT_NAME + " option entries"); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	int i = 0;
    	Iterator<RSDDeviceTableRow> ri = this.DeviceTable.iterator();
    	RSDDeviceTableRow row = null;
    	while (ri.hasNext())
    	{
    		row = ri.next();
	    	sb.append("\n"); //$NON-NLS-1$
	    	sb.append("      "); //$NON-NLS-1$
	    	sb.append("row " + i); //$NON-NLS-1$
	    	sb.append(row.toString());
	    	i++;
    	}
    	
    	sb.append("\n"); //$NON-NLS-1$
    	sb.append("      "); //$NON-NLS-1$
    	sb.append(RSDDeviceTable.TABLE_SHORT_NAME + " option entries contain " + i + " row objects"); //$NON-NLS-1$ //$NON-NLS-2$ 
    	
    	sb.append("\n"); //$NON-NLS-1$
    	sb.append("      "); //$NON-NLS-1$
    	sb.append("Dump row objects for " + RSDDeviceTable.TABLE_SHORT_NAME + " selected entries"); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	i = 0;
    	ri = this.DeviceTableSelected.iterator();
    	row = null;
    	while (ri.hasNext())
    	{
    		row = ri.next();
	    	sb.append("\n"); //$NON-NLS-1$
	    	sb.append("      "); //$NON-NLS-1$
	    	sb.append("row " + i); //$NON-NLS-1$
	    	sb.append(row.toString());
	    	i++;
    	}
    	
    	sb.append("\n"); //$NON-NLS-1$
    	sb.append("      "); //$NON-NLS-1$
    	sb.append(RSDDeviceTable.TABLE_SHORT_NAME + " selected entries contain " + i + " row objects"); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	return sb.toString();
    }//toStringTableRows
                
}//class RSDDeviceTable
