/*
 * Enum keys for PlatformConfigParameters: CPU settings plus a relocation order.
 */
package com.ibm.ensemble.common.southbound.pubint;

public enum PPlatformConfigParameters implements PlatformConfigParam {
	CPU_RESERVATION,
    CPU_LIMIT,
	CPU_DESIRED,
	CPU_ASSIGNED,
    RELOCATION_ORDER
}
