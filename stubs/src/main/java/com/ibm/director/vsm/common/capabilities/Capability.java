/*
 * Stand-in for the virtualization manager's capability (the parameters a system offers).
 */
package com.ibm.director.vsm.common.capabilities;

public interface Capability {

	/** The parameter with a well-known id, or null when the system does not offer it. */
	Parameter getKnownParameter(int id);
}
