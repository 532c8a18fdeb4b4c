/*
 * Extends PhysicalEntity with VCPU capacity and strength figures plus another PEID.
 */
package com.ibm.vrps.iface;

/**
 * ExtendedHostMachine
 */
public interface ExtendedHostMachine extends PhysicalEntity
{

  Long getTotalVCPUCapacity();

  Long getVCPUStrength();

  PhysicalEntityID getLikeHost();

}
