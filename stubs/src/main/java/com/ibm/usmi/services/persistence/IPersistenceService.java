/*
 * Stand-in for the management server platform's persistence service; the server core only
 * tracks it.
 */
package com.ibm.usmi.services.persistence;

public interface IPersistenceService {
}
