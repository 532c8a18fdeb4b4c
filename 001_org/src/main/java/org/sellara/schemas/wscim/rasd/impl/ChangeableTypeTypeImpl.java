package org.sellara.schemas.wscim.rasd.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class ChangeableTypeTypeImpl extends org.sellara.schemas.wscim.cim.common.impl.CimUnsignedShortImpl implements org.sellara.schemas.wscim.rasd.ChangeableTypeType {
    protected ChangeableTypeTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.rasd.RasdPackage.Literals.CHANGEABLE_TYPE_TYPE);
    }
}
