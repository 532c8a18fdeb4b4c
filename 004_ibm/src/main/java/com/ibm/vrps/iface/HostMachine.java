package com.ibm.vrps.iface;

/**
 * HostMachine
 */
public interface HostMachine extends PhysicalEntity
{
}
