/*
 * Checked exception that can carry an integer return code alongside, or instead of, a message.
 */
package com.ibm.ensemble.common.cli.pubint;

/**
 * Checked exception thrown by ICLI and other CLI-related methods.
 * 
 */
public class CLIException extends Exception {

	private static final long serialVersionUID = -1948177513924240986L;

	/**
	 * Stays null unless set by the Integer constructor or by setRc.
	 */
	private Integer rc;
	
	public CLIException() {
		super();
	}

	public CLIException(Integer rc) {
		super();
		this.rc = rc;
	}
	
	public CLIException(String message) {
		super(message);
	}
	
	public Integer getRc() {
		return rc;
	}

	public void setRc(Integer rc) {
		this.rc = rc;
	}

}
