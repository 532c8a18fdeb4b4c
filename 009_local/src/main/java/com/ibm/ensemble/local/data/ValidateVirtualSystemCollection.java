/*
 * Holds one expected virtual system collection: its ensemble id, its id and the server it was
 * created with, keyed by that server's name; ValidateServerSystemPool builds these and matches
 * collection ids through getId.
 */
package com.ibm.ensemble.local.data;

import java.util.Hashtable;

public class ValidateVirtualSystemCollection {
   
    protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Sample Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    

	/**
	 * Starts with one entry; nothing in this class adds more.
	 */
	protected Hashtable<String, ValidateVirtualServer> validateVirtualServer = new Hashtable<String, ValidateVirtualServer>(3);
	
	public String ensembleId = null;
	public Long vscId = null;

	public ValidateVirtualSystemCollection(String ensembleId, Long vscId, ValidateVirtualServer validateVirtualServer) {
		this.ensembleId = ensembleId;
		this.vscId = vscId;
		String name = validateVirtualServer.getName();
		this.validateVirtualServer.put(name, validateVirtualServer);
	}
	
	public Long getId() {
		return this.vscId;
	}
	
	public String getEnsembleId() {
		return this.ensembleId;
	}
	
}
