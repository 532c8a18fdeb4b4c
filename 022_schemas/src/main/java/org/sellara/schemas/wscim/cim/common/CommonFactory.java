package org.sellara.schemas.wscim.cim.common;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface CommonFactory extends org.eclipse.emf.ecore.EFactory {
    CommonFactory eINSTANCE = org.sellara.schemas.wscim.cim.common.impl.CommonFactoryImpl.init();
    CimAnySimpleType createCimAnySimpleType();
    CimBoolean createCimBoolean();
    CimDateTime createCimDateTime();
    CimString createCimString();
    CimUnsignedInt createCimUnsignedInt();
    CimUnsignedLong createCimUnsignedLong();
    CimUnsignedShort createCimUnsignedShort();
    CommonPackage getCommonPackage();
}
