/*
 * Names the domains advisors are grouped into; declaration order fixes each ordinal.
 */
package com.ibm.vrps.iface;

/**
 * AdvisorDomainType
 */
public enum AdvisorDomainType
{
  AVAILABILITY_DOMAIN,
  SECURITY_DOMAIN,
  PERFORMANCE_DOMAIN,
  ELECTRICAL_POWER_DOMAIN,
  COMPATIBILITY_DOMAIN,
  LICENSE_DOMAIN,
  NETWORK_DOMAIN,
  OTHER_DOMAIN,
  ENERGY_DOMAIN,
  MOBILITY_DOMAIN,
  CONTROL_DOMAIN,
}
