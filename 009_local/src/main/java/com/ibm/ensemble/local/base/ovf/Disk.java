/*
 * Holds the ID, file reference, capacity and format of one OVF disk as plain strings that are
 * fixed at construction.
 */
package com.ibm.ensemble.local.base.ovf;

public class Disk
{
    private static final String COPYRIGHT = 
            "\n\nLicensed Materials - Property of Example Vendor\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n" ;

    
    private String diskId;

    private String fileRef;

    private String capacity;

    private String format;

    /**
     * Values are stored as given without parsing, so capacity stays text and is never checked as a
     * number.
     */
    public Disk( String diskId, String fileRef, String capacity, String format )
    {
        this.diskId = diskId;
        this.fileRef = fileRef;
        this.capacity = capacity;
        this.format = format;
    }

    public String getCapacity()
    {
        return capacity;
    }

    public String getDiskId()
    {
        return diskId;
    }

    public String getFileRef()
    {
        return fileRef;
    }

    public String getFormat()
    {
        return format;
    }

    @Override
    public String toString()
    {
        // The description shows ID, file reference and capacity; format is left out.
        return " ID:       " + diskId + " FileRef:  " + fileRef + " Capacity: " + capacity;
    }
}
