/*
 * Stand-in for the platform's event type.
 */
package com.ibm.usmi.services.events;

public interface IEventType {
}
