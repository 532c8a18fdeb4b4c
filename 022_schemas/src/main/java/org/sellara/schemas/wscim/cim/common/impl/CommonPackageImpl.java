/*
 * Builds the Ecore metadata for the seven value-wrapper types and publishes it in EMF's global
 * package registry under the common namespace URI. init() drives a fixed sequence: it forces the
 * XML namespace and XML type packages to load, then createPackageContents() makes the bare classes
 * and attributes with their IDs. Next, initializePackageContents() gives them names, types, bounds
 * and flags and adds the XML mapping annotations. Finally the package is frozen and registered.
 * The getters fetch attributes by position in each class's feature list, so that list order must
 * stay in step with the ID constants in CommonPackage.
 */
package org.sellara.schemas.wscim.cim.common.impl;

import org.sellara.schemas.wscim.cim.common.*;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.namespace.XMLNamespacePackage;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public class CommonPackageImpl extends EPackageImpl implements CommonPackage {
    /**
     * Each of these fields is filled by createPackageContents(). Until then it is null, and the
     * class getters return null while the attribute getters throw NullPointerException.
     */
    private EClass cimAnySimpleTypeEClass = null;
    private EClass cimBooleanEClass = null;
    private EClass cimDateTimeEClass = null;
    private EClass cimStringEClass = null;
    private EClass cimUnsignedIntEClass = null;
    private EClass cimUnsignedLongEClass = null;
    private EClass cimUnsignedShortEClass = null;

    /**
     * The constructor is private, so init() is the only way to get an instance. It hands the
     * namespace URI and the shared factory instance to EPackageImpl, and getCommonFactory() later
     * reads that factory back.
     */
    private CommonPackageImpl() {
        super(eNS_URI, CommonFactory.eINSTANCE);
    }

    /**
     * This is static, so it is shared by every caller in the class loader. It records that init()
     * has started, not that it has finished.
     */
    private static boolean isInited = false;

    /** Creates, registers and initializes the package and the packages it refers to. */
    public static CommonPackage init() {
        // On every call after the first, the result is whatever the registry holds under the
        // namespace URI, not a field of this class.
        if (isInited) return (CommonPackage) EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
        Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        // An instance already registered under the URI is reused if it is of this class. Anything
        // else registered there is ignored and a new instance is built.
        CommonPackageImpl theCommonPackage = registered instanceof CommonPackageImpl ? (CommonPackageImpl) registered : new CommonPackageImpl();
        // The flag is set before the contents are built. A call to init() that arrives while
        // building is under way therefore takes the registry path at the top instead of starting a
        // second build.
        isInited = true;
        // Reading each eINSTANCE makes those packages initialize and register themselves.
        // initializePackageContents() depends on this, because it looks up the XML type package in
        // the registry and uses its data types.
        XMLNamespacePackage.eINSTANCE.eClass();
        XMLTypePackage.eINSTANCE.eClass();
        // Creation must come before initialization. The attribute getters used during
        // initialization read the feature lists that creation fills.
        theCommonPackage.createPackageContents();
        theCommonPackage.initializePackageContents();
        // Registration comes last, so the registry holds the finished, frozen package under the
        // URI.
        theCommonPackage.freeze();
        EPackage.Registry.INSTANCE.put(CommonPackage.eNS_URI, theCommonPackage);
        return theCommonPackage;
    }

    public EClass getCimAnySimpleType() {
        return cimAnySimpleTypeEClass;
    }

    public EAttribute getCimAnySimpleType_Value() {
        // Index 0 matches CIM_ANY_SIMPLE_TYPE__VALUE. Each attribute getter in this class follows
        // the same rule: the list index equals that feature's ID constant.
        return (EAttribute) cimAnySimpleTypeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCimAnySimpleType_AnyAttribute() {
        return (EAttribute) cimAnySimpleTypeEClass.getEStructuralFeatures().get(1);
    }

    public EClass getCimBoolean() {
        return cimBooleanEClass;
    }

    public EAttribute getCimBoolean_Value() {
        return (EAttribute) cimBooleanEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCimBoolean_AnyAttribute() {
        return (EAttribute) cimBooleanEClass.getEStructuralFeatures().get(1);
    }

    public EClass getCimDateTime() {
        return cimDateTimeEClass;
    }

    public EAttribute getCimDateTime_CIMDateTime() {
        return (EAttribute) cimDateTimeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The date-time getters read indices 0 to 5 in the order CIM_DATE_TIME__CIM_DATE_TIME through
     * CIM_DATE_TIME__ANY_ATTRIBUTE, so for example Interval is get(1).
     */
    public EAttribute getCimDateTime_Interval() {
        return (EAttribute) cimDateTimeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getCimDateTime_Date() {
        return (EAttribute) cimDateTimeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getCimDateTime_Time() {
        return (EAttribute) cimDateTimeEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getCimDateTime_DateTime() {
        return (EAttribute) cimDateTimeEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getCimDateTime_AnyAttribute() {
        return (EAttribute) cimDateTimeEClass.getEStructuralFeatures().get(5);
    }

    public EClass getCimString() {
        return cimStringEClass;
    }

    public EAttribute getCimString_Value() {
        return (EAttribute) cimStringEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCimString_AnyAttribute() {
        return (EAttribute) cimStringEClass.getEStructuralFeatures().get(1);
    }

    public EClass getCimUnsignedInt() {
        return cimUnsignedIntEClass;
    }

    public EAttribute getCimUnsignedInt_Value() {
        return (EAttribute) cimUnsignedIntEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCimUnsignedInt_AnyAttribute() {
        return (EAttribute) cimUnsignedIntEClass.getEStructuralFeatures().get(1);
    }

    public EClass getCimUnsignedLong() {
        return cimUnsignedLongEClass;
    }

    public EAttribute getCimUnsignedLong_Value() {
        return (EAttribute) cimUnsignedLongEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCimUnsignedLong_AnyAttribute() {
        return (EAttribute) cimUnsignedLongEClass.getEStructuralFeatures().get(1);
    }

    public EClass getCimUnsignedShort() {
        return cimUnsignedShortEClass;
    }

    public EAttribute getCimUnsignedShort_Value() {
        return (EAttribute) cimUnsignedShortEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCimUnsignedShort_AnyAttribute() {
        return (EAttribute) cimUnsignedShortEClass.getEStructuralFeatures().get(1);
    }

    /**
     * This returns the factory given to the constructor, cast to the model's own factory
     * interface.
     */
    public CommonFactory getCommonFactory() {
        return (CommonFactory) getEFactoryInstance();
    }

    /**
     * This per-instance guard makes createPackageContents() run its body once. A repeat call
     * returns without adding duplicate attributes.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // createEClass takes the classifier ID and createEAttribute takes the feature ID.
        // Attributes are added in call order, so each class's feature list ends up indexed exactly
        // by its ID constants.
        cimAnySimpleTypeEClass = createEClass(CIM_ANY_SIMPLE_TYPE);
        createEAttribute(cimAnySimpleTypeEClass, 0);
        createEAttribute(cimAnySimpleTypeEClass, 1);

        cimBooleanEClass = createEClass(CIM_BOOLEAN);
        createEAttribute(cimBooleanEClass, 0);
        createEAttribute(cimBooleanEClass, 1);

        cimDateTimeEClass = createEClass(CIM_DATE_TIME);
        // There are six attributes, 0 to 5, matching CIM_DATE_TIME_FEATURE_COUNT of 6. Adding one
        // here requires a new constant and getter at the same index.
        createEAttribute(cimDateTimeEClass, 0);
        createEAttribute(cimDateTimeEClass, 1);
        createEAttribute(cimDateTimeEClass, 2);
        createEAttribute(cimDateTimeEClass, 3);
        createEAttribute(cimDateTimeEClass, 4);
        createEAttribute(cimDateTimeEClass, 5);

        cimStringEClass = createEClass(CIM_STRING);
        createEAttribute(cimStringEClass, 0);
        createEAttribute(cimStringEClass, 1);

        cimUnsignedIntEClass = createEClass(CIM_UNSIGNED_INT);
        createEAttribute(cimUnsignedIntEClass, 0);
        createEAttribute(cimUnsignedIntEClass, 1);

        cimUnsignedLongEClass = createEClass(CIM_UNSIGNED_LONG);
        createEAttribute(cimUnsignedLongEClass, 0);
        createEAttribute(cimUnsignedLongEClass, 1);

        cimUnsignedShortEClass = createEClass(CIM_UNSIGNED_SHORT);
        createEAttribute(cimUnsignedShortEClass, 0);
        createEAttribute(cimUnsignedShortEClass, 1);
    }

    private boolean isInitialized = false;

    /**
     * The guard makes this run once per instance. It must run after createPackageContents(), since
     * every getter below indexes lists filled there.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        // This lookup only works because init() loaded the XML type package first.
        XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
        XMLNamespacePackage theXMLNamespacePackage = (XMLNamespacePackage) EPackage.Registry.INSTANCE.getEPackage(XMLNamespacePackage.eNS_URI);

        // This binds the metadata class to the model interface and the name "CimAnySimpleType".
        // The class is neither abstract nor an interface, so the factory can create instances of
        // it.
        initEClass(cimAnySimpleTypeEClass, org.sellara.schemas.wscim.cim.common.CimAnySimpleType.class, "CimAnySimpleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The value is the XML anySimpleType with no default and bounds 0 to 1. It is not
        // unsettable, so the interface offers only get and set, with null meaning absent.
        initEAttribute(getCimAnySimpleType_Value(), theXMLTypePackage.getAnySimpleType(), "value", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimAnySimpleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Upper bound -1 means unbounded. The attribute is a list of feature-map entries, one per
        // extra attribute, and it is not unique, so equal entries may repeat.
        initEAttribute(getCimAnySimpleType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.cim.common.CimAnySimpleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cimBooleanEClass, org.sellara.schemas.wscim.cim.common.CimBoolean.class, "CimBoolean", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Unlike the object-typed values, this boolean value is unsettable. That matches
        // unsetValue() and isSetValue() on CimBoolean and lets an absent value be told apart from
        // false; the unsigned int and unsigned short values below do the same.
        initEAttribute(getCimBoolean_Value(), theXMLTypePackage.getBoolean(), "value", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimBoolean.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimBoolean_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.cim.common.CimBoolean.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cimDateTimeEClass, org.sellara.schemas.wscim.cim.common.CimDateTime.class, "CimDateTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The five date-time children are all optional single values of different XML types:
        // string, duration, date, time and dateTime.
        initEAttribute(getCimDateTime_CIMDateTime(), theXMLTypePackage.getString(), "cIMDateTime", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimDateTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimDateTime_Interval(), theXMLTypePackage.getDuration(), "interval", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimDateTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimDateTime_Date(), theXMLTypePackage.getDate(), "date", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimDateTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimDateTime_Time(), theXMLTypePackage.getTime(), "time", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimDateTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimDateTime_DateTime(), theXMLTypePackage.getDateTime(), "dateTime", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimDateTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimDateTime_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.cim.common.CimDateTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cimStringEClass, org.sellara.schemas.wscim.cim.common.CimString.class, "CimString", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCimString_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimString.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimString_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.cim.common.CimString.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cimUnsignedIntEClass, org.sellara.schemas.wscim.cim.common.CimUnsignedInt.class, "CimUnsignedInt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCimUnsignedInt_Value(), theXMLTypePackage.getUnsignedInt(), "value", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimUnsignedInt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimUnsignedInt_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.cim.common.CimUnsignedInt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cimUnsignedLongEClass, org.sellara.schemas.wscim.cim.common.CimUnsignedLong.class, "CimUnsignedLong", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The unsigned long value is carried as BigInteger, an object type, so it is not
        // unsettable and absence is shown by null.
        initEAttribute(getCimUnsignedLong_Value(), theXMLTypePackage.getUnsignedLong(), "value", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimUnsignedLong.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimUnsignedLong_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.cim.common.CimUnsignedLong.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cimUnsignedShortEClass, org.sellara.schemas.wscim.cim.common.CimUnsignedShort.class, "CimUnsignedShort", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCimUnsignedShort_Value(), theXMLTypePackage.getUnsignedShort(), "value", null, 0, 1, org.sellara.schemas.wscim.cim.common.CimUnsignedShort.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCimUnsignedShort_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, org.sellara.schemas.wscim.cim.common.CimUnsignedShort.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // This gives the package a resource under its namespace URI, so the metadata can be
        // reached by that URI.
        createResource(eNS_URI);
        createExtendedMetaDataAnnotations();
    }

    /**
     * These annotations, under EMF's ExtendedMetaData source, tell the XML layer how each class
     * and attribute maps to schema elements, attributes and text.
     */
    protected void createExtendedMetaDataAnnotations() {
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
        addAnnotation(cimAnySimpleTypeEClass, source, new String[] { "name", "cimAnySimpleType", "kind", "simple" });
        // A class of kind "simple" is written as an element with text content only. The value
        // attribute, with a ":"-prefixed name and kind "simple", is that text rather than a named
        // child or attribute.
        addAnnotation(getCimAnySimpleType_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        // The wildcard accepts attributes from any namespace, with lax processing, and stores them
        // in the anyAttribute feature map.
        addAnnotation(getCimAnySimpleType_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(cimBooleanEClass, source, new String[] { "name", "cimBoolean", "kind", "simple" });
        addAnnotation(getCimBoolean_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getCimBoolean_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        // The date-time type is "elementOnly": its five values appear as child elements in the
        // package's own namespace, not as text.
        addAnnotation(cimDateTimeEClass, source, new String[] { "name", "cimDateTime", "kind", "elementOnly" });
        addAnnotation(getCimDateTime_CIMDateTime(), source, new String[] { "kind", "element", "name", "CIM_DateTime", "namespace", "##targetNamespace" });
        addAnnotation(getCimDateTime_Interval(), source, new String[] { "kind", "element", "name", "Interval", "namespace", "##targetNamespace" });
        addAnnotation(getCimDateTime_Date(), source, new String[] { "kind", "element", "name", "Date", "namespace", "##targetNamespace" });
        addAnnotation(getCimDateTime_Time(), source, new String[] { "kind", "element", "name", "Time", "namespace", "##targetNamespace" });
        // The XML element name here is "Datetime", while the attribute is named "dateTime".
        // Serialized documents use the name given in this annotation.
        addAnnotation(getCimDateTime_DateTime(), source, new String[] { "kind", "element", "name", "Datetime", "namespace", "##targetNamespace" });
        addAnnotation(getCimDateTime_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":5", "processing", "lax" });
        addAnnotation(cimStringEClass, source, new String[] { "name", "cimString", "kind", "simple" });
        addAnnotation(getCimString_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getCimString_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(cimUnsignedIntEClass, source, new String[] { "name", "cimUnsignedInt", "kind", "simple" });
        addAnnotation(getCimUnsignedInt_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getCimUnsignedInt_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(cimUnsignedLongEClass, source, new String[] { "name", "cimUnsignedLong", "kind", "simple" });
        addAnnotation(getCimUnsignedLong_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getCimUnsignedLong_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
        addAnnotation(cimUnsignedShortEClass, source, new String[] { "name", "cimUnsignedShort", "kind", "simple" });
        addAnnotation(getCimUnsignedShort_Value(), source, new String[] { "name", ":0", "kind", "simple" });
        addAnnotation(getCimUnsignedShort_AnyAttribute(), source, new String[] { "kind", "attributeWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
    }
}
