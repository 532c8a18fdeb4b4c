package com.ibm.vrps.iface;

/**
 * OperationFilterDomainType:
 * Type definition for the different solution domains to be monitored
 * 
 */
public enum OperationFilterDomainType
{
  /**
   * A single domain is defined, so any switch over this type has one case.
   */
  MAGMA_DOMAIN
}
