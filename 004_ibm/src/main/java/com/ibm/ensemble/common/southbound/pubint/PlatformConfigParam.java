/*
 * Empty marker interface; any type implementing it can key PlatformConfigParameters.
 */
package com.ibm.ensemble.common.southbound.pubint;

public interface PlatformConfigParam {
}
