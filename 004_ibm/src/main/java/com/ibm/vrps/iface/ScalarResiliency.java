/*
 * Marker subtype of ResiliencyLevel that adds no members beyond getValue.
 */
package com.ibm.vrps.iface;

public interface ScalarResiliency extends ResiliencyLevel {
	
	
	
}
