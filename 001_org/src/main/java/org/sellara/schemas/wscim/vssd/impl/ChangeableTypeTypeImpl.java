package org.sellara.schemas.wscim.vssd.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class ChangeableTypeTypeImpl extends org.sellara.schemas.wscim.cim.common.impl.CimAnySimpleTypeImpl implements org.sellara.schemas.wscim.vssd.ChangeableTypeType {
    protected ChangeableTypeTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.vssd.VssdPackage.Literals.CHANGEABLE_TYPE_TYPE);
    }
}
