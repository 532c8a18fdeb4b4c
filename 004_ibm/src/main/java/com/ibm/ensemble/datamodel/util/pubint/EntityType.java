/*
 * Entity kinds VS and HS, passed to execCommand to type a handle.
 */
package com.ibm.ensemble.datamodel.util.pubint;

public enum EntityType {
	VS,
	HS,
}
