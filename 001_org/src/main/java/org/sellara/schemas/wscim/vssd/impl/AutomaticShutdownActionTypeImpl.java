package org.sellara.schemas.wscim.vssd.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class AutomaticShutdownActionTypeImpl extends org.sellara.schemas.wscim.cim.common.impl.CimAnySimpleTypeImpl implements org.sellara.schemas.wscim.vssd.AutomaticShutdownActionType {
    protected AutomaticShutdownActionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.vssd.VssdPackage.Literals.AUTOMATIC_SHUTDOWN_ACTION_TYPE);
    }
}
