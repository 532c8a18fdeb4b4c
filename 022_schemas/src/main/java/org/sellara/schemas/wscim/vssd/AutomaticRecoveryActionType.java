package org.sellara.schemas.wscim.vssd;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface AutomaticRecoveryActionType extends org.sellara.schemas.wscim.cim.common.CimAnySimpleType {
}
