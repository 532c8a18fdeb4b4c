/*
 * Stand-in for the management server platform's service describing the management server's own
 * system; the server core only tracks it.
 */
package com.ibm.usmi.services.localsystem;

public interface ILocalSystemService {
}
