package com.ibm.ensemble.local.base.common;

import com.ibm.ensemble.local.data.DataObject;

import java.util.Hashtable;

/**
 * <br><br>
 * This class serves as a history table for errors.
 */
public class ErrorLoggerHistoryTable
{
    /**
     * Field initializers run in declaration order, so elementHashTable is created with an initial
     * capacity of 300 from elementTableSize. Changing elementTableSize later does not resize the
     * table. All fields are transient, so serialization skips them.
     */
    private static final String COPYRIGHT   = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     *  Key value for a hash element value
     */
    protected transient int             key                    = 0;

    /**
     * <br><br>
     * Name space
     */
    protected transient String              nameSpace                       = "unknown";

    /**
     * <br><br>
     * Property name of table size
     */
    protected transient String              lrtmPropertyFortableSize        = "grtm.error.log.size";

    /**
     * <br><br>
     * Size of the element hash table
     */
    protected transient int                 elementTableSize                = 300;

    /**
     * <br><br>
     * Flag variable - Need to initialize table
     */
    protected transient boolean             initializeTable                 = true;

    /**
     * <br><br>
     * Hash table of objects
     */
    protected transient Hashtable<Integer, DataObject> elementHashTable        = new Hashtable<Integer, DataObject>( elementTableSize );

}
