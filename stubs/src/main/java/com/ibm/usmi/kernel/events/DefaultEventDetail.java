/*
 * Stand-in for the management server platform's event detail: a named text value of an event.
 */
package com.ibm.usmi.kernel.events;

import com.ibm.usmi.services.events.IEventDetail;

public class DefaultEventDetail implements IEventDetail {

	/** The data type code of a text detail. */
	public static final int TYPE_STRING = 1;

	private final String id;
	private final String value;

	public DefaultEventDetail(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public String getID() {
		return id;
	}

	public String getLabel() {
		return id;
	}

	public int getDataType() {
		return TYPE_STRING;
	}

	public Object getData() {
		return value;
	}

	public String toString() {
		return id + "=" + value;
	}
}
