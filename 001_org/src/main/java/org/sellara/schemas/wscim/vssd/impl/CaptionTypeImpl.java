package org.sellara.schemas.wscim.vssd.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class CaptionTypeImpl extends org.sellara.schemas.wscim.cim.common.impl.CimStringImpl implements org.sellara.schemas.wscim.vssd.CaptionType {
    protected CaptionTypeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.vssd.VssdPackage.Literals.CAPTION_TYPE);
    }
}
