/*
 * Checked exception pairing an operation with a StalenessReason, whose constants each hold a short
 * display text. getMessage and toString both render the operation and that text.
 */
package com.ibm.ensemble.common.exceptions;

import com.ibm.avsm.planning.iface.Operation;

public class StaleOperationException extends Exception {
	private static final long serialVersionUID = -6218460368370595728L;
	private Operation theOp;
	private StalenessReason reason;
	public enum StalenessReason {
		TARGET_HOST_REMOVED("Host removed!"),
		VIRTUAL_SYSTEM_REMOVED("Virtual system removed!"),
		VIRTUAL_SYSTEM_AT_BAD_LOCATION("VS at bad location!");
		
		private String reason;
		StalenessReason(String theReason){
			this.reason = theReason;
		}
		
		public String getReason(){
			return this.reason;
		}
	};
	
	/**
	 * getMessage and toString dereference both arguments, so a null operation or reason makes them
	 * throw NullPointerException.
	 */
	public StaleOperationException(Operation theOp, StalenessReason reason){
		this.theOp = theOp;
		this.reason = reason;
	}
	
	@Override
	public String getMessage(){
		StringBuffer sb = new StringBuffer();
		sb.append(String.format(" operation is %s\n", theOp.toString()));
		sb.append(String.format(" reason for staleness is %s\n", this.reason.getReason()));
		return sb.toString();
	}
	
	public Operation getTheOp(){
		return this.theOp;
	}

	public StalenessReason getReason(){
		return this.reason;
	}
	
	public String toString(){
		return "theOp=" + this.theOp.toString() + 
				" staleness reason=" + this.reason.getReason();
	}

}
