/*
 * Stand-in for the virtualization manager's marker for exceptions whose first-failure data is written.
 */
package com.ibm.director.vsm.services.logging;

public interface IFFDCWritten {

	boolean isFFDCWritten();

	void setFFDCWritten(boolean written);
}
