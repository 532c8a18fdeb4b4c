/*
 * Two store operations, UPDATE and RESET, each with an empty body.
 */
package com.ibm.ensemble.datamodel.util.pubint;

public enum DMStoreOperation {
	UPDATE {},
	RESET {},
}
