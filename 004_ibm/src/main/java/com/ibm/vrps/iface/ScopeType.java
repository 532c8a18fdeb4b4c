/*
 * Enumerates scope kinds; HOST is the only constant defined.
 */
package com.ibm.vrps.iface;

public enum ScopeType {

	HOST;
}
