/*
 * Holds one member's name, id and ensemble id together with its virtual servers, stored by name in
 * a hashtable that createVirtualServer fills.
 */
package com.ibm.ensemble.local.data;

import java.util.Hashtable;

/**
 * 
 * Validate member data
 * 
 */
public class ValidateMember {

    /**
     * Copyright statement.
     */
    protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n"
                + "Program License Number: L-LHIH-7RRKU8\n"
                + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
                + "US Government Users Restricted Rights - Use, duplication or\n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Keyed by each server's getName(); starts with capacity 3 and grows as entries are added.
     */
    public Hashtable<String, ValidateVirtualServer>validateVirtualServer;
    public String name;
    public Long   id;
    public String ensembleId;
    
    
    
    public ValidateMember(String name, Long id, String ensembleId) {
        super();
        this.validateVirtualServer = new Hashtable<String, ValidateVirtualServer>(3);
        // These null assignments are overwritten by the next three lines, so the fields end up
        // holding the arguments as given, null included.
        this.name = null;
        this.id = null;
        this.ensembleId = null;
        this.name = name;
        this.id = id;
        this.ensembleId = ensembleId;
    }

    
    
    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public String getEnsembleId() {
        return ensembleId;
    }
    
    /**
     * A server whose name is already present replaces the earlier entry; Hashtable rejects a null
     * name with a NullPointerException.
     */
    public void createVirtualServer(ValidateVirtualServer validateVirtualServer) {
        this.validateVirtualServer.put(validateVirtualServer.getName(), validateVirtualServer);
    }


}
