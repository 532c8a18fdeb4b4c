/*
 * Stand-in for the platform's event.
 */
package com.ibm.usmi.services.events;

import java.util.List;

public interface IEvent {

	long getMEID();

	String getComponentType();

	String getConditionType();

	String getConditionValue();

	List<IEventDetail> getDetails();
}
