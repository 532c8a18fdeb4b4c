package com.ibm.ensemble.local.am.remoterestart;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dumpservices.DumpProperties;
import com.ibm.sysmgmt.resource.collection.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Snapshot of one member's remote restart state. Most fields are refreshed by newValues, but some
 * only latch or rise.
 */
public class MemberRemoteRestartInfo {

	private static final Class<MemberRemoteRestartInfo> mrrCLASS	= MemberRemoteRestartInfo.class;
	private static final Logger LOGGER				= Logger.getLogger(mrrCLASS.getPackage().getName());
	private static final String CLASS				= MemberRemoteRestartInfo.class.getName();

	
	//  OID of the member
	private transient String memberOID			= null;

	// Does this member support remote restart.
	private boolean remoteRestartCapable 	= false;

	// Does this member support Remote Restart by its HMC
	private boolean  platformMgrSupportsRR 		= false;

	
	// maximum number of remote restartable VS this member supports
	private int  maxNumberRemoteRestartVS		= 0; 
	
	// Number of remote restartable VS this member is currently hosting
	private int  numberRemoteRestartVS			= 0; 
	
	//  Number of RSD available.
	private int  numberAvailRSD 				= 0;
	
	// Size of available reserved storage device 
	private double  maxAvaiableRSDSize		= 0; 
	
	// Reserved storage devices of this member
	private	List<Property>	listDevices = new ArrayList<Property>();
	
	/**
	 * The device list is stored as passed, not copied. It may be null; toString checks for that.
	 */
	public MemberRemoteRestartInfo(String member, boolean remoteRestartCap, boolean memberPlatformMgrSupportsRR,
			int maxRRVS, int numberRRVS, int numRSD, double maxRSDSize, List<Property> listRSDs) {

		memberOID = member;
		platformMgrSupportsRR = memberPlatformMgrSupportsRR;
		remoteRestartCapable = remoteRestartCap;

		maxNumberRemoteRestartVS = maxRRVS; 
		numberRemoteRestartVS	 = numberRRVS;
		numberAvailRSD 			 = numRSD;
		maxAvaiableRSDSize		 = maxRSDSize; 
		listDevices				 = listRSDs;

		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + "MemberRemoteRestartInfo " + toString(""));
	}

	/**
	 * Unlike the ensemble version, this overwrites the size and can lower it.
	 */
	public void setMaxAvailableSize(double size) {

		maxAvaiableRSDSize = size;
		return;
	}


	//  Does this member support remote restart
	//  If yes then it can be the end point for a remote restart operation.
	public boolean isRemoteRestartCapable() {
		boolean ret = false;

		// The member is only capable when both its own flag and its platform manager's support are
		// true.
		ret = this.remoteRestartCapable && this.platformMgrSupportsRR;
		
		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + " isRemoteRestartCapable() returns: " + ret +
					". remoteRestartCapable: " + remoteRestartCapable +
					". platformMgrSupportsRR: " + platformMgrSupportsRR);

		return ret;
	}

	//  How many remote restartable VS can this member host
	public int  remoteRestartCapacity() {
		int ret = 0;

		if( isRemoteRestartCapable() == true){
			// Spare slots are max minus hosted. With max 4 and 6 hosted the result is -2, which is
			// clamped to 0. A member that is not capable always reports 0.
			ret = maxNumberRemoteRestartVS - numberRemoteRestartVS;
			if( ret < 0) ret = 0;
		}

		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + " remoteRestartCapacity() returns: " + ret +
					". numberRemoteRestartVS: " + numberRemoteRestartVS +
					". maxNumberRemoteRestartVS: " + maxNumberRemoteRestartVS);

		return ret;
	};


	//  What is the size of the largest device this member can see.
	public double  getMaxAvaiableDeviceSize() {

		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + " getMaxAvaiableDeviceSize(). maxAvaiableRSDSize = " + maxAvaiableRSDSize);

		return maxAvaiableRSDSize;
	}

	//  Returns how many RSD devices this member has
	// If this number's greater than 0 then this member has 
	// a reserved storage device that can potentially be used
	// as an endpoint for remote restart.
	public int  numAvailableDevices() {

		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + " numAvailableDevices(). numberAvailRSD = " + numberAvailRSD);


		return numberAvailRSD;
	}

	//  Get the list of the RSDs
	public List<Property>	getReservedStorageDevices(){
		return listDevices;
	}

	//  Updates this member object with newly retrieved values.
	public void newValues(boolean memberRRTCap, boolean memberPlatformMgrSupportsRR,
			int maxRRVS, int numberRRVS, int numRSD, double maxRSDSize, List<Property>	listRSDs) {

		// This must run before the assignment below; otherwise the loss of platform manager
		// support could no longer be detected.
		if( this.platformMgrSupportsRR == true && memberPlatformMgrSupportsRR == false  ) {
			if( LOGGER.isLoggable(Level.SEVERE) )
				ErrorLog.logSevereMessage(" memberOID:          ".trim() + memberOID + "  " +
						"Member had an HMC that supported remote restart but now it does not. " +
						"  " + toString(""), null, LOGGER);

		}
		
		this.platformMgrSupportsRR = memberPlatformMgrSupportsRR;
		
		if( this.remoteRestartCapable == false && memberRRTCap == true )
			this.remoteRestartCapable = memberRRTCap;

		if (this.maxNumberRemoteRestartVS < maxRRVS)
			this.maxNumberRemoteRestartVS = maxRRVS;

		numberRemoteRestartVS	 = numberRRVS;

		numberAvailRSD 			 = numRSD;

		maxAvaiableRSDSize		 = maxRSDSize;
		listDevices				 = listRSDs;

		if( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + ".newValues()" + "\n" + toString(""));

		return;
	}
	
	public String toString(String indent) {
		StringBuffer buff = new StringBuffer(2048);
		buff.append("\n");
		buff.append(indent);
		buff.append(">>> start ");
		buff.append(CLASS);

		// Failures while dumping the device list are written into the text instead of thrown, so
		// logging a member never fails.
		try {
			buff.append("\n");
			buff.append(indent);
			buff.append(" remoteRestartCapable:      ");
			buff.append(remoteRestartCapable);

			buff.append("\n");
			buff.append(indent);
			buff.append(" platformMgrSupportsRR:     ");
			buff.append(platformMgrSupportsRR);

			buff.append("\n");
			buff.append(indent);
			buff.append(" maxNumberRemoteRestartVS:  ");
			buff.append(maxNumberRemoteRestartVS);

			buff.append("\n");
			buff.append(indent);
			buff.append(" numberRemoteRestartVS:     ");
			buff.append(numberRemoteRestartVS);

			buff.append("\n");
			buff.append(indent);
			buff.append(" numberAvailRSD:            ");
			buff.append(numberAvailRSD);

			buff.append("\n");
			buff.append(indent);
			buff.append(" maxAvaiableRSDSize:        ");
			buff.append(maxAvaiableRSDSize);


			if( listDevices != null && !listDevices.isEmpty()) {
				buff.append("\n");
				buff.append(indent);
				buff.append(" listOfDevices:             ");
				buff.append(maxAvaiableRSDSize);
				String output = DumpProperties.dumpProperties(listDevices);
				// Indents every line of the property dump so it nests under the member block.
				output = output.replace("\n", "\n" + "       ");
				buff.append(output);
			}

		} catch (Exception e) {
			buff.append("\n");
			buff.append(indent);
			buff.append(" Exception: ");
			buff.append(e.toString());
		}
		buff.append("\n");
		buff.append(indent);
		buff.append("<<< end ");
		buff.append(CLASS);
		buff.append("\n");
		return buff.toString();
	}

}
