/*
 * Virtual entity subtype that adds no members of its own.
 */
package com.ibm.vrps.iface;

public interface VirtualMachine extends VirtualEntity {

}
