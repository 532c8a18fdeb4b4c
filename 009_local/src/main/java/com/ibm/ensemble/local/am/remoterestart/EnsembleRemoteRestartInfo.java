/*
 * Collects remote restart capability for the whole ensemble from per-member values. The
 * constructor seeds the three fields, and after that the setters and setValues only ever raise
 * them: they keep the largest size and turn a flag from false to true but never back. hasCapacity
 * then answers whether a requested size fits, which needs both flags set and a strictly larger
 * maximum.
 */
package com.ibm.ensemble.local.am.remoterestart;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EnsembleRemoteRestartInfo {

	private static final Class<EnsembleRemoteRestartInfo> CLASS	= EnsembleRemoteRestartInfo.class;
	private static final Logger LOGGER							= Logger.getLogger(CLASS.getPackage().getName());

	//  Does this ensemble have any members that are remote restart capable
	private boolean  remoteRestartCapable 	= false;
	
	//  largest size of RSD that is available on any remote restart capable
	//  member.
	private double  maxAvailableSize		= 0;  
	
	
	//  Does this ensemble support a remote restart virtual server.
	private boolean canHostRemoteRestartVS	= false; 

	/**
	 * Unlike the setters, the constructor assigns the values directly, so it can set false flags
	 * or a small size.
	 */
	public EnsembleRemoteRestartInfo (double rsdSize, boolean remoteRestartCap, boolean remoteRestartVS) {
		maxAvailableSize = rsdSize;
		remoteRestartCapable = remoteRestartCap;
		canHostRemoteRestartVS = remoteRestartVS;

		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + " " + "EnsembleRemoteRestartInfo()" + 
					" remoteRestartCapable: " + remoteRestartCapable + 
					" canHostRemoteRestartVS: " + canHostRemoteRestartVS +
					" maxAvaiableRSDSize: " + maxAvailableSize);
	}
	
	
	public void setMaxAvailableSize(double size) {
		// Keeps the maximum: with 10 stored, passing 5 leaves 10 and passing 12 stores 12.
		if( size > maxAvailableSize ) 
			maxAvailableSize = size;
		
	}
	
	public double getMaxAvailableSize() {
		
		return maxAvailableSize;
	}
	
	public void setRemoteRestartCapable(boolean rrCap) {
		// Once the flag is true it stays true; passing false has no effect.
		if( remoteRestartCapable == false && rrCap == true )
			remoteRestartCapable = rrCap;
		
		return;
	}
	
	public boolean canHostRemoteRestartVS() {
		
		return canHostRemoteRestartVS;
	}
	
	public void setCanHostRemoteRestartVS(boolean rrCap) {
		if( canHostRemoteRestartVS == false && rrCap == true )
			canHostRemoteRestartVS = rrCap;
		
		return;
	}

	
public boolean isRemoteRestartCapable() {
		
		return remoteRestartCapable;
	}
	
	/**
	 * Merges one member's values at once with the same raise-only rules as the single setters, so
	 * calling it for each member leaves the ensemble's largest size and any true flags.
	 */
	public void setValues(double rsdSize, boolean rrCap, boolean rrVS) {
		if( rsdSize > maxAvailableSize ) 
			maxAvailableSize = rsdSize;
		
		if( remoteRestartCapable == false && rrCap == true )
			remoteRestartCapable = rrCap;
		
		if( canHostRemoteRestartVS == false && rrVS == true )
			canHostRemoteRestartVS = rrVS;
		
		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + " setValues() " + 
					" remoteRestartCapable: " + remoteRestartCapable +
					" canHostRemoteRestartVS: " + canHostRemoteRestartVS +
					" maxAvaiableRSDSize: " + maxAvailableSize);
		
		return;
	}
	
	public boolean hasCapacity(double rsdSize) {
		boolean ret = false;
		
		// The size test is strict: with maxAvailableSize at 20, a request of 20 returns false and
		// a request of 19.5 returns true.
		if( remoteRestartCapable == true &&
				canHostRemoteRestartVS == true &&
				maxAvailableSize > rsdSize ) {
			ret = true;
		}
			
		// Logs at INFO on every call, not only at a finer level.
		if( LOGGER.isLoggable(Level.INFO) )
			LOGGER.log(Level.INFO, CLASS + " " + "hasCapacity(). " + "\n" +
					" remoteRestartCapable: " + remoteRestartCapable + "\n" +
					" canHostRemoteRestartVS: " + canHostRemoteRestartVS + "\n" +
					" maxAvaiableRSDSize: " + maxAvailableSize + "\n" + 
					" expected:           " + rsdSize + "\n" + 
					" returns: " + ret);

		return ret;
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer(2048);
		buff.append("\n");
		buff.append(">>> start ");
		buff.append(CLASS);
		buff.append("\n");
		buff.append(" remoteRestartCapable:    ");
		buff.append(remoteRestartCapable);
		buff.append("\n");
		buff.append(" maxAvailableSize:        ");
		buff.append(maxAvailableSize);
		buff.append("\n");
		buff.append(" remoteRestartCapable:    ");
		buff.append(remoteRestartCapable);
		buff.append("\n");
		buff.append(" canHostRemoteRestartVS:  ");
		buff.append(canHostRemoteRestartVS);
		buff.append("\n");
		buff.append("<<< end ");
		buff.append(CLASS);
		buff.append("\n");
		return buff.toString();
	}
}
