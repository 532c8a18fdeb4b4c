/*
 * Stand-in for the platform's event detail.
 */
package com.ibm.usmi.services.events;

public interface IEventDetail {

	String getID();

	String getLabel();

	int getDataType();

	Object getData();
}
