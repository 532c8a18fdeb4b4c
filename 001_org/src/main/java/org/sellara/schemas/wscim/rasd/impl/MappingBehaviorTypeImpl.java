package org.sellara.schemas.wscim.rasd.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class MappingBehaviorTypeImpl extends org.sellara.schemas.wscim.cim.common.impl.CimAnySimpleTypeImpl implements org.sellara.schemas.wscim.rasd.MappingBehaviorType {
    protected MappingBehaviorTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.MAPPING_BEHAVIOR_TYPE);
    }
}
