/*
 * Checked exception that declares only a serialization version ID and carries no message or data
 * of its own.
 */
package com.ibm.vrps.iface;

public class WorstCaseOperationException extends Exception {

	private static final long serialVersionUID = -5066798219017587479L;
}
