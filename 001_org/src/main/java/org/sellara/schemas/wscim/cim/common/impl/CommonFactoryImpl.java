/*
 * Creates instances of the CIM common package classes. init returns the factory already registered
 * for the package namespace URI, or a new CommonFactoryImpl when the registry holds no
 * CommonFactory for it. create maps a generic EClass to the matching typed create method by
 * classifier ID.
 */
package org.sellara.schemas.wscim.cim.common.impl;

import org.sellara.schemas.wscim.cim.common.*;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public class CommonFactoryImpl extends EFactoryImpl implements CommonFactory {
    public static CommonFactory init() {
        // The registry is checked first so that a factory already registered for the namespace is
        // reused; the instanceof test turns a missing entry or one of another type into a new
        // factory.
        Object f = EPackage.Registry.INSTANCE.getEFactory(CommonPackage.eNS_URI);
        return f instanceof CommonFactory ? (CommonFactory) f : new CommonFactoryImpl();
    }

    public CommonFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            // Seven classes are handled; any other classifier ID throws IllegalArgumentException
            // naming the class.
            case CommonPackage.CIM_ANY_SIMPLE_TYPE: return createCimAnySimpleType();
            case CommonPackage.CIM_BOOLEAN: return createCimBoolean();
            case CommonPackage.CIM_DATE_TIME: return createCimDateTime();
            case CommonPackage.CIM_STRING: return createCimString();
            case CommonPackage.CIM_UNSIGNED_INT: return createCimUnsignedInt();
            case CommonPackage.CIM_UNSIGNED_LONG: return createCimUnsignedLong();
            case CommonPackage.CIM_UNSIGNED_SHORT: return createCimUnsignedShort();
            default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public CimAnySimpleType createCimAnySimpleType() {
        // The implementation constructors are protected, so code outside the impl package and its
        // subclasses gets instances through these methods.
        return new CimAnySimpleTypeImpl();
    }

    public CimBoolean createCimBoolean() {
        return new CimBooleanImpl();
    }

    public CimDateTime createCimDateTime() {
        return new CimDateTimeImpl();
    }

    public CimString createCimString() {
        return new CimStringImpl();
    }

    public CimUnsignedInt createCimUnsignedInt() {
        return new CimUnsignedIntImpl();
    }

    public CimUnsignedLong createCimUnsignedLong() {
        return new CimUnsignedLongImpl();
    }

    public CimUnsignedShort createCimUnsignedShort() {
        return new CimUnsignedShortImpl();
    }

    public CommonPackage getCommonPackage() {
        // Returns this factory's package, typed as CommonPackage.
        return (CommonPackage) getEPackage();
    }
}
