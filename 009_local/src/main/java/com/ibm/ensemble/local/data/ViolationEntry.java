package com.ibm.ensemble.local.data;

import com.ibm.vrps.iface.AdviceElementType;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One placement violation: its kind, the affected virtual and physical server OIDs, a reason and
 * an advice element type. The OID sets are stored as passed and the getters return those same set
 * objects, so later changes by the caller show through.
 */
public class ViolationEntry {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Sample Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private static final Logger LOGGER = Logger
			.getLogger("com.ibm.ensemble.local.data");
	private static final String CLASS = ViolationEntry.class.getName();

	// Violation types
	/**
	 * This constant holds the string used to identify violations caused by
	 * AdviceElements
	 */
	public static String ADVICE_ELEMENT_VIOLATION = "ADVICE_ELEMENT_VIOLATION";

	public static String VE_HARD_VIOLATION = "VE_HARD_VIOLATION";

	public static String HOST_CAPACITY_VIOLATION = "HOST_CAPACITY_VIOLATION";

	// Advice Elements
	public static String MIN_DEMAND_AE = AdviceElementType.MIN_DEMAND_AE
			.toString();
	/**
	 * Like MIN_DEMAND_AE, each of these holds the toString() of the matching AdviceElementType
	 * constant, computed once at class initialisation; compare getType() against them with equals.
	 */
	public static String MAX_DEMAND_AE = AdviceElementType.MAX_DEMAND_AE
			.toString();
	public static String PE_CAPABILITY_AE = AdviceElementType.PE_CAPABILITY_AE
			.toString();
	public static String RESIDUAL_CAPACITY_AE = AdviceElementType.RESIDUAL_CAPACITY_AE
			.toString();
	public static String MAY_NOT_LOCATE_LIMITED_AE = AdviceElementType.MAY_NOT_LOCATE_LIMITED_AE
			.toString();
	public static String MAY_NOT_LOCATE_INHERITABLE_AE = AdviceElementType.MAY_NOT_LOCATE_INHERITABLE_AE
			.toString();
	public static String PREFER_TO_LOCATE_AE = AdviceElementType.PREFER_TO_LOCATE_AE
			.toString();
	public static String MAY_ONLY_LOCATE_AE = AdviceElementType.MAY_ONLY_LOCATE_AE
			.toString();
	public static String MUST_COLLOCATE_AE = AdviceElementType.MUST_COLLOCATE_AE
			.toString();
	public static String PREFER_TO_COLLOCATE_AE = AdviceElementType.PREFER_TO_COLLOCATE_AE
			.toString();
	public static String MAY_NOT_COLLOCATE_AE = AdviceElementType.MAY_NOT_COLLOCATE_AE
			.toString();
	public static String FROZEN_PE_AE = AdviceElementType.FROZEN_PE_AE
			.toString();
	public static String PE_PREFERENCE_AE = AdviceElementType.PE_PREFERENCE_AE
			.toString();
	public static String LOCKED_VE_AE = AdviceElementType.LOCKED_VE_AE
			.toString();
	public static String RESILIENT_VE_AE = AdviceElementType.RESILIENT_VE_AE
			.toString();
	public static String OTHER_AE = AdviceElementType.OTHER_AE.toString();

	/** type of violation */
	private String violationType;

	/** placementEntity OIDs of the virtualServers */
	private Set<String> virtualServerOID;

	/** placementEntity OIDs of the physicalServers */
	private Set<String> physicalServerOID;

	/**
	 * Free-text message; may be null, which toString prints as "null".
	 */
	private String reason;

	/**
	 * Type of advice element causing the violation
	 */
	private String type;

	/**
	 * Constructor for ViolationEntry
	 * 
	 * @param violationType
	 *            type of violation
	 * @param virtualServerOID
	 *            OIDs of the virtual servers
	 * @param physicalServerOID
	 *            OIDs of the physical servers
	 * @param reason
	 *            message regarding the violation
	 * @param type
	 *            type of advice element
	 */
	public ViolationEntry(String violationType, Set<String> virtualServerOID,
			Set<String> physicalServerOID, String reason, String type) {

		// The guard avoids building the argument array when tracing is off; entering logs at
		// FINER.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "ViolationEntry()",
					new Object[] { "\n type:               " + violationType,
							"\n OID:                " + virtualServerOID,
							"\n OID:                " + physicalServerOID,
							"\n reason:             " + reason + "\n"
									+ " type:               " + type });
		}

		this.violationType = violationType;
		this.virtualServerOID = virtualServerOID;
		this.physicalServerOID = physicalServerOID;
		this.reason = reason;
		this.type = type;

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, "ViolationEntry()");
		}

	}

	/**
	 * Get the type of violation.
	 * 
	 * @return the type of violation
	 */
	public String getViolationType() {

		if (LOGGER.isLoggable(Level.FINER)) {
			// Guarded at FINER but logged at FINEST, so with only FINER enabled the array is built
			// and the record is dropped.
			LOGGER.log(Level.FINEST, CLASS + "getViolationType()",
					new Object[] { " type:               " + violationType });
		}

		return violationType;
	}

	/**
	 * Get the type.
	 * 
	 * @return the type Strings
	 */
	public String getType() {

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.log(Level.FINEST, CLASS + "." + "getType()",
					new Object[] { " type:               " + type });
		}

		return type;
	}

	/**
	 * @return the placementEntity OID of the virtualServer that was found to
	 *         have a violation
	 */
	public Set<String> getVirtualServerOID() {
		// Same set instance that was passed to the constructor, not a copy.
		return this.virtualServerOID;
	}

	/**
	 * @return the placementEntity OID of the physicalServer
	 */
	public Set<String> getPhysicalServerOID() {
		return this.physicalServerOID;
	}

	/**
	 * Get the message regarding the violation.
	 * 
	 * @return the reason String message
	 */
	public String getReason() {

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.log(Level.FINEST, CLASS + "getReason()",
					new Object[] { " reason:             " + reason });
		}

		return reason;
	}

	/**
	 * Return ViolationEntry in String form
	 * 
	 * @return the diagString output string
	 */
	@Override
	public String toString() {

		// 500 characters is only the starting capacity; the buffer grows for long OID sets or
		// reasons. Output begins with a newline, prints one labelled line per field between the
		// start and end markers, and null fields appear as "null".
		StringBuffer sb = new StringBuffer(500);
		sb.append("\n");
		sb.append(">>> start ");
		sb.append("ViolationEntry");
		sb.append("\n");
		sb.append(" violationType:      ");
		sb.append(this.violationType);
		sb.append("\n");
		sb.append(" vsOID:              ");
		sb.append(this.virtualServerOID);
		sb.append("\n");
		sb.append(" peId:               ");
		sb.append(this.physicalServerOID);
		sb.append("\n");
		sb.append(" reason:             ");
		sb.append(this.reason);
		sb.append("\n");
		sb.append(" type:               ");
		sb.append(this.type);
		sb.append("\n");
		sb.append("<<< end ");
		sb.append("ViolationEntry");

		return sb.toString();
	}
}
