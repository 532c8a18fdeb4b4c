/*
 * Describes the metadata of seven small types that each wrap one XML value, or for the date-time
 * type a choice of five child values, plus an open set of extra attributes, in the namespace given
 * by eNS_URI. The int constants give each type's classifier ID and each attribute's position
 * within its type. CommonPackageImpl uses these positions to build the attributes and to fetch
 * them back. Reading eINSTANCE runs CommonPackageImpl.init(), so merely loading this interface
 * builds and registers the whole package.
 */
package org.sellara.schemas.wscim.cim.common;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface CommonPackage extends EPackage {
    String eNAME = "common";
    String eNS_URI = "http://schemas.sellara.org/wbem/wscim/1/common";
    String eNS_PREFIX = "cim";
    CommonPackage eINSTANCE = org.sellara.schemas.wscim.cim.common.impl.CommonPackageImpl.init();

    /**
     * Classifier IDs run 0 to 6 in the order the types are created. Each feature ID is a
     * zero-based index into that type's own attribute list, not a package-wide number, so
     * CIM_BOOLEAN__VALUE and CIM_STRING__VALUE are both 0.
     */
    int CIM_ANY_SIMPLE_TYPE = 0;
    int CIM_ANY_SIMPLE_TYPE__VALUE = 0;
    int CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE = 1;
    /**
     * Each FEATURE_COUNT equals the highest feature ID of its type plus one: here VALUE is 0 and
     * ANY_ATTRIBUTE is 1, so the count is 2.
     */
    int CIM_ANY_SIMPLE_TYPE_FEATURE_COUNT = 2;
    int CIM_BOOLEAN = 1;
    int CIM_BOOLEAN__VALUE = 0;
    int CIM_BOOLEAN__ANY_ATTRIBUTE = 1;
    int CIM_BOOLEAN_FEATURE_COUNT = 2;
    int CIM_DATE_TIME = 2;
    /**
     * The date-time type has six features, IDs 0 to 5, which puts its attribute wildcard at 5
     * rather than 1 as in the other types.
     */
    int CIM_DATE_TIME__CIM_DATE_TIME = 0;
    int CIM_DATE_TIME__INTERVAL = 1;
    int CIM_DATE_TIME__DATE = 2;
    int CIM_DATE_TIME__TIME = 3;
    int CIM_DATE_TIME__DATE_TIME = 4;
    int CIM_DATE_TIME__ANY_ATTRIBUTE = 5;
    int CIM_DATE_TIME_FEATURE_COUNT = 6;
    int CIM_STRING = 3;
    int CIM_STRING__VALUE = 0;
    int CIM_STRING__ANY_ATTRIBUTE = 1;
    int CIM_STRING_FEATURE_COUNT = 2;
    int CIM_UNSIGNED_INT = 4;
    int CIM_UNSIGNED_INT__VALUE = 0;
    int CIM_UNSIGNED_INT__ANY_ATTRIBUTE = 1;
    int CIM_UNSIGNED_INT_FEATURE_COUNT = 2;
    int CIM_UNSIGNED_LONG = 5;
    int CIM_UNSIGNED_LONG__VALUE = 0;
    int CIM_UNSIGNED_LONG__ANY_ATTRIBUTE = 1;
    int CIM_UNSIGNED_LONG_FEATURE_COUNT = 2;
    int CIM_UNSIGNED_SHORT = 6;
    int CIM_UNSIGNED_SHORT__VALUE = 0;
    int CIM_UNSIGNED_SHORT__ANY_ATTRIBUTE = 1;
    int CIM_UNSIGNED_SHORT_FEATURE_COUNT = 2;

    EClass getCimAnySimpleType();
    EAttribute getCimAnySimpleType_Value();
    EAttribute getCimAnySimpleType_AnyAttribute();
    EClass getCimBoolean();
    EAttribute getCimBoolean_Value();
    EAttribute getCimBoolean_AnyAttribute();
    EClass getCimDateTime();
    EAttribute getCimDateTime_CIMDateTime();
    EAttribute getCimDateTime_Interval();
    EAttribute getCimDateTime_Date();
    EAttribute getCimDateTime_Time();
    EAttribute getCimDateTime_DateTime();
    EAttribute getCimDateTime_AnyAttribute();
    EClass getCimString();
    EAttribute getCimString_Value();
    EAttribute getCimString_AnyAttribute();
    EClass getCimUnsignedInt();
    EAttribute getCimUnsignedInt_Value();
    EAttribute getCimUnsignedInt_AnyAttribute();
    EClass getCimUnsignedLong();
    EAttribute getCimUnsignedLong_Value();
    EAttribute getCimUnsignedLong_AnyAttribute();
    EClass getCimUnsignedShort();
    EAttribute getCimUnsignedShort_Value();
    EAttribute getCimUnsignedShort_AnyAttribute();
    CommonFactory getCommonFactory();

    /**
     * Each constant here calls an eINSTANCE getter once, when Literals is first used. That means
     * using Literals forces the package to be fully built, and afterwards every constant holds the
     * same metadata object the getter returns.
     */
    interface Literals {
        EClass CIM_ANY_SIMPLE_TYPE = eINSTANCE.getCimAnySimpleType();
        EAttribute CIM_ANY_SIMPLE_TYPE__VALUE = eINSTANCE.getCimAnySimpleType_Value();
        EAttribute CIM_ANY_SIMPLE_TYPE__ANY_ATTRIBUTE = eINSTANCE.getCimAnySimpleType_AnyAttribute();
        EClass CIM_BOOLEAN = eINSTANCE.getCimBoolean();
        EAttribute CIM_BOOLEAN__VALUE = eINSTANCE.getCimBoolean_Value();
        EAttribute CIM_BOOLEAN__ANY_ATTRIBUTE = eINSTANCE.getCimBoolean_AnyAttribute();
        EClass CIM_DATE_TIME = eINSTANCE.getCimDateTime();
        EAttribute CIM_DATE_TIME__CIM_DATE_TIME = eINSTANCE.getCimDateTime_CIMDateTime();
        EAttribute CIM_DATE_TIME__INTERVAL = eINSTANCE.getCimDateTime_Interval();
        EAttribute CIM_DATE_TIME__DATE = eINSTANCE.getCimDateTime_Date();
        EAttribute CIM_DATE_TIME__TIME = eINSTANCE.getCimDateTime_Time();
        EAttribute CIM_DATE_TIME__DATE_TIME = eINSTANCE.getCimDateTime_DateTime();
        EAttribute CIM_DATE_TIME__ANY_ATTRIBUTE = eINSTANCE.getCimDateTime_AnyAttribute();
        EClass CIM_STRING = eINSTANCE.getCimString();
        EAttribute CIM_STRING__VALUE = eINSTANCE.getCimString_Value();
        EAttribute CIM_STRING__ANY_ATTRIBUTE = eINSTANCE.getCimString_AnyAttribute();
        EClass CIM_UNSIGNED_INT = eINSTANCE.getCimUnsignedInt();
        EAttribute CIM_UNSIGNED_INT__VALUE = eINSTANCE.getCimUnsignedInt_Value();
        EAttribute CIM_UNSIGNED_INT__ANY_ATTRIBUTE = eINSTANCE.getCimUnsignedInt_AnyAttribute();
        EClass CIM_UNSIGNED_LONG = eINSTANCE.getCimUnsignedLong();
        EAttribute CIM_UNSIGNED_LONG__VALUE = eINSTANCE.getCimUnsignedLong_Value();
        EAttribute CIM_UNSIGNED_LONG__ANY_ATTRIBUTE = eINSTANCE.getCimUnsignedLong_AnyAttribute();
        EClass CIM_UNSIGNED_SHORT = eINSTANCE.getCimUnsignedShort();
        EAttribute CIM_UNSIGNED_SHORT__VALUE = eINSTANCE.getCimUnsignedShort_Value();
        EAttribute CIM_UNSIGNED_SHORT__ANY_ATTRIBUTE = eINSTANCE.getCimUnsignedShort_AnyAttribute();
    }
}
