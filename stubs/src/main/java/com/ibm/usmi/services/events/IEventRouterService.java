/*
 * Stand-in for the platform's event router service.
 */
package com.ibm.usmi.services.events;

public interface IEventRouterService {

	void addListener(IEventListener listener);

	void removeListener(IEventListener listener);
}
