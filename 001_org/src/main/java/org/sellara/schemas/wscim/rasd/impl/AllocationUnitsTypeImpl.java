package org.sellara.schemas.wscim.rasd.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class AllocationUnitsTypeImpl extends org.sellara.schemas.wscim.cim.common.impl.CimStringImpl implements org.sellara.schemas.wscim.rasd.AllocationUnitsType {
    protected AllocationUnitsTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.ALLOCATION_UNITS_TYPE);
    }
}
