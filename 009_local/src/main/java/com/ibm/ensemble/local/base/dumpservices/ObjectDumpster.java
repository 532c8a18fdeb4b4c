/*
 * Walks an object graph by reflection and writes a text dump of keys and values, each on its own
 * line, into one shared StringBuffer. dump registers the root object and its Class in two maps
 * keyed by DumpableObject (identity of the object plus class name), then calls dumpAll and returns
 * the buffer's contents. dumpObject and dumpClass write one object or Class entry and register
 * whatever they reach (superclasses, interfaces, nested classes, field values, array elements)
 * through addObjectToDump, which hands out numeric IDs and records each entry once. Registration
 * filters out unwanted classes and anything deeper than the requested level, returning the
 * negative OBJECTID_* codes instead of an ID.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectDumpster
{
//---------------------------------------------------------------------------------------
// CONSTANTS
//
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All Rights Reserved.\n\n";

    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * Next ID to hand out; getNextObjectID is synchronized so concurrent callers never receive the
     * same number.
     */
    int nextObjectID = 100000;
    private synchronized int getNextObjectID()
    {
        return nextObjectID++;
    }


    /**
     * The nine value types that are written inline through toString instead of being registered as
     * separate objects; isXMLableClass compares against them by reference, so their order here
     * does not matter.
     */
    final static Class[] dumpableBuiltinClass = new Class[9];
    static Class ClassClass = null;

    static {

        try {
            ClassClass = Class.forName("java.lang.Class");

            dumpableBuiltinClass[0] = Class.forName("java.lang.Boolean");
            dumpableBuiltinClass[1] = Class.forName("java.lang.Byte");
            dumpableBuiltinClass[2] = Class.forName("java.lang.Short");
            dumpableBuiltinClass[3] = Class.forName("java.lang.Integer");
            dumpableBuiltinClass[4] = Class.forName("java.lang.Long");
            dumpableBuiltinClass[5] = Class.forName("java.lang.Character");
            dumpableBuiltinClass[6] = Class.forName("java.lang.Float");
            dumpableBuiltinClass[7] = Class.forName("java.lang.Double");
            dumpableBuiltinClass[8] = Class.forName("java.lang.String");
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Negative IDs written in place of a real object ID; real IDs start at 100000, so these cannot
     * collide with them.
     */
    public final int OBJECTID_MAX_LEVEL_EXPANSION = -45;
    public final int OBJECTID_OBJECTDUMPSTER = -32;
    public final int OBJECTID_ERROR = -30;
    public final int OBJECTID_UNWANTED_CLASS = -12;

    /**
     * Prefix for the metadata keys (ID, EXTERNALID, CLASSNAME, NAME, LEVEL) written at the start
     * of each object or class entry.
     */
    protected final String INTERNAL_DATA_IDENTIFIER = "eWLM";

//---------------------------------------------------------------------------------------
// DATA MEMBERS
//
    HashMap allDumpableObjects = new HashMap();
    /**
     * Entries registered but not yet taken by popObjectToDump; allDumpableObjects keeps every
     * entry ever registered, so an entry stays known as a duplicate after it is popped.
     */
    HashMap remainingDumpableObjects = new HashMap();
    /**
     * A single probe instance reused as a lookup key in addObjectToDump, so a lookup that finds an
     * existing entry allocates nothing.
     */
    DumpableObject reusableDumpableObject = new DumpableObject();

    /**
     * Depth limit for registration: an entry whose level is greater than this gets
     * OBJECTID_MAX_LEVEL_EXPANSION instead of an ID.
     */
    int dumpableLevel = Integer.MAX_VALUE;

    private transient java.lang.StringBuffer sb;

//---------------------------------------------------------------------------------------
// PUBLIC METHODS
//
    public ObjectDumpster()
    //---------------------------------------------------------------------------------------
    {
        sb = new StringBuffer(5000);
    }

    /**
     * Forgets every registered entry so objects seen by an earlier dump get new IDs; the text
     * buffer is not cleared, so output keeps appending to it.
     */
    public void resetDumpster()
    {
        allDumpableObjects = new HashMap();
        remainingDumpableObjects = new HashMap();
    }

    public void dump(Object obj)
    //---------------------------------------------------------------------------------------
    {
        dump(obj, Integer.MAX_VALUE);
    }

    public String dump(Object obj, int requestedLevel)
    //---------------------------------------------------------------------------------------
    // PRECONDITION:
    // none
    //
    // POSTCONDITION:   returns the dump buffer contents
    //
    {
        long beginTime = System.currentTimeMillis();

        // The limit applies to all registrations made from here on, including from later calls
        // that do not set it again.
        dumpableLevel = requestedLevel;

        // A null root records nothing and returns whatever the buffer already holds.
        if (obj == null) {

            return sb.toString();
        }
        // The root starts at level 0; with requestedLevel 1 its direct field values (level 1) are
        // still registered, but their own field values (level 2) get OBJECTID_MAX_LEVEL_EXPANSION.
        addObjectAndClassToDump(obj.getClass(), obj, 0, 0);

        dumpAll();

        long endTime = System.currentTimeMillis();
        TRACE("dump()", "Elapse Time for Object Dump " + this.getClass().getName() + " : " + (endTime - beginTime));
        return sb.toString();
    }

    private void dumpAll()
    {
    }

    /**
     * Writes one instance between OBJECT_Begin and OBJECT_End lines; only the fields declared by
     * cls itself are written, while superclass fields are reached through the entries registered
     * for the same object under each superclass and interface.
     */
    private void dumpObject(Class cls, Object obj, int objID, int level)
    //---------------------------------------------------------------------------------------
    {
        log("OBJECT_Begin");

        // This return comes before the try block, so no OBJECT_End line follows the OBJECT_Begin
        // already written.
        if (obj == null) {

            if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage("Cannot dump an obj that is null!", null, LOGGER);
            }
            return;
        }

        Field[] fields = null;
        try {
            log(INTERNAL_DATA_IDENTIFIER + ".ID", Integer.toString(objID));
            log(INTERNAL_DATA_IDENTIFIER + ".EXTERNALID", externalID(cls, obj));
            log(INTERNAL_DATA_IDENTIFIER + ".CLASSNAME", cls.getName());

            log(INTERNAL_DATA_IDENTIFIER + ".LEVEL", Integer.toString(level));
            // Arrays have no declared fields, so their elements are listed instead; the finally
            // block still writes OBJECT_End after this return.
            if (isArrayClass(cls)) {
                dumpArrayObject(cls, obj, 0, level, "index");
                return;
            }

            // Registers the same object under its direct superclass and each direct interface with
            // the same objID, so all those entries share one number; each superclass entry, when
            // passed here, repeats this one level higher.
            addSuperClassObjectToDump(cls, obj, objID, level);

            addInnerClassesToDump(cls, obj, 0, level);
            try {
                fields = cls.getDeclaredFields();
                dumpObjectFields(cls, obj, 0, level, fields);
            } catch (SecurityException e) {

                if (LOGGER.isLoggable(Level.SEVERE)) {

                    ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
                }
            }
        } catch (Exception e) {

            if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
            }
        } finally {

            log("OBJECT_End");
        }
    }

    /**
     * Writes a java.lang.Class entry: obj is the Class being described and cls is java.lang.Class,
     * so dumpObjectFields writes only the static fields of the described class.
     */
    private void dumpClass(Class cls, Object obj, int objID, int level)
    //---------------------------------------------------------------------------------------
    {
        // add the super class and super interfaces
        try {
            Class superClass = ((Class) obj).getSuperclass();

            Class[] superInterface = ((Class) obj).getInterfaces();
            if (superClass != null) {
                TRACE_CLASSNAME("dumpClass", cls, superClass);
                // The superclass is registered as a Class object with key class cls
                // (java.lang.Class), so addObjectToDump gives it a new ID on first registration
                // even though objID is passed in.
                addObjectToDump(cls, superClass, objID, level);
            }
            if (superInterface != null) {

                for (int i = 0; i < superInterface.length; i++) {
                    TRACE_CLASSNAME("dumpClass", cls, superInterface[i]);
                    addObjectToDump(cls, superInterface[i], objID, level);
                }
            }
        } catch (Exception e) {

            if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
            }
        }

        log("CLASS-Begin");
        Field[] fields = null;
        try {
            log(INTERNAL_DATA_IDENTIFIER + ".ID", Integer.toString(objID));
            log(INTERNAL_DATA_IDENTIFIER + ".EXTERNALID", externalID(cls, obj));
            // NAME is the described class, unlike dumpObject's CLASSNAME, which is the class of
            // the instance.
            log(INTERNAL_DATA_IDENTIFIER + ".NAME", ((Class) obj).getName());

            log(INTERNAL_DATA_IDENTIFIER + ".LEVEL", Integer.toString(level));

            try {
                fields = ((Class) obj).getDeclaredFields();
                dumpObjectFields(cls, obj, 0, level, fields);
            } catch (SecurityException e) {

                if (LOGGER.isLoggable(Level.SEVERE)) {

                    ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
                }
            }
        } catch (Exception e) {

            if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
            }
        } finally {
            log("CLASS-End");
        }
    }

    /**
     * Identifier written as EXTERNALID: the object's hashCode in decimal; subclasses may override
     * it.
     */
    protected String externalID(Class cls, Object obj)
    {
        return obj.hashCode() + "";
    }

    /**
     * Lists array elements under keys built from lastFieldName and the index; for an int[] {4, 7}
     * dumped with "index" the lines are "index.0" 4 and "index.1" 7.
     */
    private void dumpArrayObject(Class parentCls, Object parentObj, int objID, int level, String lastFieldName)
    //---------------------------------------------------------------------------------------
    {
        try {
            int length = Array.getLength(parentObj);
            String parentclassname = parentCls.getName();

            Class c = parentCls.getComponentType();
            // Only one-dimensional primitive arrays take this branch; for int[][] the component
            // type is int[], so each inner array goes through the object branch and is registered
            // as its own entry.
            if (c.isPrimitive()) {
                for (int i = 0; i < length; i++) {
                    if (parentclassname.equals("[B")) {

                        log(lastFieldName + "." + i, Byte.toString(Array.getByte(parentObj, i)));
                    } else if (parentclassname.equals("[C")) {

                        log(lastFieldName + "." + i, Array.getChar(parentObj, i) + "");
                    } else if (parentclassname.equals("[D")) {

                        log(lastFieldName + "." + i, Double.toString(Array.getDouble(parentObj, i)));
                    } else if (parentclassname.equals("[F")) {

                        log(lastFieldName + "." + i, Float.toString(Array.getFloat(parentObj, i)));
                    } else if (parentclassname.equals("[I")) {

                        log(lastFieldName + "." + i, Integer.toString(Array.getInt(parentObj, i)));
                    } else if (parentclassname.equals("[J")) {

                        log(lastFieldName + "." + i, Long.toString(Array.getLong(parentObj, i)));
                    } else if (parentclassname.equals("[S")) {

                        log(lastFieldName + "." + i, Short.toString(Array.getShort(parentObj, i)));
                    } else if (parentclassname.equals("[Z")) {

                        log(lastFieldName + "." + i, Array.getBoolean(parentObj, i) + "");
                    } else if (LOGGER.isLoggable(Level.SEVERE)) {

                        ErrorLog.logSevereMessage("Unknown Java Array Type", null, LOGGER);
                    }
                }
            } else {

                for (int i = 0; i < length; i++) {
                    Object obj = Array.get(parentObj, i);

                    if (obj != null) {

                        // Value-type elements such as String or Integer are written inline with a
                        // VALUE suffix rather than being given an ID.
                        if (isXMLableClass(obj.getClass())) {

                            if (obj != null) {

                                log(lastFieldName + "." + i + "." + "VALUE", obj.toString());
                            } else {
                                log(lastFieldName + ".OBJECTID", "null");
                            }
                        } else {

                            // Other elements are registered one level deeper with their runtime
                            // class and only their ID (or a negative code) is written here.
                            int temp = addObjectAndClassToDump(obj.getClass(), obj, 0, level + 1);
                            log(lastFieldName + "." + i + ".OBJECTID", Integer.toString(temp));
                        }
                    } else {

                        log(lastFieldName + "." + i + ".OBJECTID", "null");
                    }
                }
            }
        } catch (Exception e) {

            ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
        }
    }

    /**
     * Writes one line per selected field; a failure in one field is logged and the loop moves on
     * to the next, so a single unreadable field does not end the entry.
     */
    private void dumpObjectFields(Class parentCls, Object parentObj, int objID, int level, Field[] fields)
    //---------------------------------------------------------------------------------------
    {
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];

            // Private and protected fields must be made accessible before Field.get works; a field
            // that cannot be made accessible is skipped entirely.
            if (!f.isAccessible()) {
                try {
                    f.setAccessible(true);  // breaks encapsulation
                } catch (SecurityException e) {

                    if (LOGGER.isLoggable(Level.SEVERE)) {

                        ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
                    }
                    continue;
                }
            }

            try {
                // Together these two tests keep only static fields when parentCls is
                // java.lang.Class (a class entry) and only instance fields otherwise, so statics
                // are written once per class rather than once per instance.
                if (!(isClassClass(parentCls) && !Modifier.isStatic(f.getModifiers())))     // statics only if its a class object
                    if (!(!isClassClass(parentCls) && Modifier.isStatic(f.getModifiers())))     // no statics if its not a class object
                    {

                        String fieldName;
                        Class cls;
                        Object obj = parentObj;

                        // Nested class field names contain '$', which is replaced by '.' so the
                        // key stays a legal XML name.
                        fieldName = XMLLegalizor(f.getName());
                        cls = f.getType();

                        TRACE("dumpObjectFields", "fieldName=" + fieldName);

                        if (cls.isPrimitive()) {

                            if (cls == char.class) {

                                log(fieldName, f.getChar(obj) + "");
                            } else if (cls == byte.class) {

                                log(fieldName, Byte.toString(f.getByte(obj)));
                            } else if (cls == short.class) {

                                log(fieldName, Short.toString(f.getShort(obj)));
                            } else if (cls == int.class) {

                                log(fieldName, Integer.toString(f.getInt(obj)));
                            } else if (cls == long.class) {

                                log(fieldName, Long.toString(f.getLong(obj)));
                            } else if (cls == float.class) {

                                log(fieldName, Float.toString(f.getFloat(obj)));
                            } else if (cls == double.class) {

                                log(fieldName, Double.toString(f.getDouble(obj)));
                            } else if (cls == boolean.class) {

                                log(fieldName, f.getBoolean(obj) + "");

                                addObjectToDump(cls.getClass(), cls, 0, level);
                            } else if (LOGGER.isLoggable(Level.SEVERE)) {

                                ErrorLog.logSevereMessage("Unknown Java Primitive Type", null, LOGGER);
                            }
                        } else if (isXMLableClass(cls)) {

                            // For a String or boxed field the value goes inline with a VALUE
                            // suffix; a null value is written as OBJECTID null instead.
                            Object value = f.get(obj);

                            if (value != null) {

                                log(fieldName + "." + "VALUE", value.toString());
                            } else {

                                log(fieldName + ".OBJECTID", "null");
                            }

                            addObjectToDump(cls.getClass(), cls, 0, level);
                        } else if (isArrayClass(cls)) {

                            Object innerObj = f.get(obj);
                            if (innerObj != null) {

                                int XmlObjId = addObjectAndClassToDump(cls, innerObj, 0, level + 1);
                                log(fieldName + ".OBJECTID", XmlObjId + "");
                            } else {

                                log(fieldName + ".OBJECTID", "null");
                            }
                        } else if (cls instanceof Object) {

                            Object innerObj = f.get(obj);    // the value of the field
                            if (innerObj != null) {

                                // The declared type may be an interface or supertype; using the
                                // runtime class means a field declared as List holding an
                                // ArrayList is registered as java.util.ArrayList, which
                                // wantedClassTest accepts.
                                cls = innerObj.getClass();                   // set the class to the real class of the obj

                                int XmlObjectID = addObjectAndClassToDump(cls, innerObj, 0, level + 1);
                                log(fieldName + ".OBJECTID", Integer.toString(XmlObjectID));
                            } else {

                                log(fieldName + ".OBJECTID", "null");
                            }
                        } else if (LOGGER.isLoggable(Level.SEVERE)) {

                            ErrorLog.logSevereMessage("Unknown Java Type", null, LOGGER);
                        }
                    }
            } catch (Exception e) {

                if (LOGGER.isLoggable(Level.SEVERE)) {

                    ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
                }
            }
        }
    }

    /**
     * Removes and returns one pending entry, or null when none remain; which one comes out depends
     * on HashMap iteration order, not on registration order.
     */
    private DumpableObject popObjectToDump()
    //---------------------------------------------------------------------------------------
    {
        DumpableObject d = null;

        Iterator i = remainingDumpableObjects.keySet().iterator();
        if (i.hasNext()) {
            d = (DumpableObject) i.next();
            i.remove();
        }
        return d;
    }

    /**
     * Registers one (class, object) pair and returns its ID, or a negative code; the checks run in
     * order, so an already registered pair returns its existing ID before the wanted-class and
     * level tests are applied.
     */
    private int addObjectToDump(Class cls, Object obj, int objID, int level)
    //---------------------------------------------------------------------------------------
    {
        // The dumpster itself is never registered, which stops it from dumping its own maps and
        // buffer.
        if (obj == this) {

            return OBJECTID_OBJECTDUMPSTER;
        }

        // The probe is overwritten on every call, so it must never be stored; cloneNew below makes
        // the copy that goes into the maps.
        DumpableObject d = reusableDumpableObject;
        d.set(cls, obj, objID, level);
        if (allDumpableObjects.containsKey(d)) {

            return ((DumpableObject) allDumpableObjects.get(d)).objID;
        }

        if (!isWantedClass(d.cls, d.obj)) {

            return OBJECTID_UNWANTED_CLASS;
        }

        if (level > dumpableLevel) {

            return OBJECTID_MAX_LEVEL_EXPANSION;
        }

        // objID 0 means the caller wants a new number; a nonzero objID (as passed for superclass
        // entries) is kept, while java.lang.Class entries get a new one regardless.
        DumpableObject e = d.cloneNew();
        if ((e.objID == 0) || isClassClass(cls)) {

            e.objID = getNextObjectID();
        } // java.lang.Class objects always get a fresh objID


        // The same instance goes into both maps, so a later lookup in allDumpableObjects returns
        // the ID assigned here.
        allDumpableObjects.put(e, e);
        remainingDumpableObjects.put(e, e);

        TRACE_CLASSNAME("addObjectToDump", cls, obj);
        return e.objID;
    }

    /**
     * Registers each nested class declared by cls, including private ones, as a Class object one
     * level deeper than the object.
     */
    private void addInnerClassesToDump(Class cls, Object obj, int objID, int level)
    //---------------------------------------------------------------------------------------
    {
        Class[] innerClasses = null;
        try {
            innerClasses = cls.getDeclaredClasses();  // this is all classes, private, public, protected
        } catch (SecurityException e) {

            ErrorLog.logSevereMessage("exception:" + e, e, LOGGER);
            return;
        }
        if (innerClasses != null) {

            for (int i = 0; i < innerClasses.length; i++) {

                // getClass on a Class is java.lang.Class, so each nested class is registered as a
                // class entry with its own ID.
                addObjectToDump(innerClasses[i].getClass(), innerClasses[i], 0, level + 1);
            }
        }
    }

    private void addSuperClassObjectToDump(Class cls, Object obj, int objID, int level)
    //---------------------------------------------------------------------------------------
    {
        // getSuperclass is null for java.lang.Object and interfaces; getInterfaces returns only
        // the directly implemented interfaces.
        Class superClass = cls.getSuperclass();
        Class[] superInterface = cls.getInterfaces();

        if (superClass != null) {
            TRACE_CLASSNAME("addSuperClassObjectToDump", superClass, obj);
            addObjectToDump(superClass, obj, objID, level);
        }
        if (superInterface != null) {

            for (int i = 0; i < superInterface.length; i++) {

                TRACE_CLASSNAME("addSuperClassObjectToDump", superInterface[i], obj);
                addObjectToDump(superInterface[i], obj, objID, level);
            }
        }
    }

    /**
     * Returns only the instance's ID; for a first-time root com.x.Foo the Foo class entry gets
     * 100000 and the instance 100001.
     */
    private int addObjectAndClassToDump(Class cls, Object obj, int objID, int level)
    //---------------------------------------------------------------------------------------
    // adds the class object first, then the object itself
    {
        addObjectToDump(cls.getClass(), cls, objID, level);
        return addObjectToDump(cls, obj, objID, level);
    }

    private static boolean isXMLableClass(Class cls)
    //---------------------------------------------------------------------------------------
    // PRECONDITION:
    // none
    //
    // POSTCONDITION:
    // Return True if class is 1 of the dumpable builtin classes or passes xmlableTest()
    // Return False otherwise
    //
    {
        // Primitive types are handled by their own branches and never count as value types here.
        if (cls.isPrimitive()) {
            return false;
        }

        for (int i = 0; i < dumpableBuiltinClass.length; i++) {

            if (dumpableBuiltinClass[i] == cls) {

                return true;
            }
        }

        // The hook below returns false here, so only the nine built-in types qualify.
        return xmlableTest(cls);
    }

    protected static boolean xmlableTest(Class cls)
    {
        return false;
    }

    /**
     * Arrays and value types are always wanted; everything else is decided by class name, where
     * for a Class object the name tested is the class it describes, so the Class entry for
     * java.lang.String is rejected with OBJECTID_UNWANTED_CLASS.
     */
    private static boolean isWantedClass(Class cls, Object obj)
    //---------------------------------------------------------------------------------------
    {
        if (isArrayClass(cls)) {

            TRACE("isWantedClass", "It is an Array Object");
            return true;
        }

        if (isXMLableClass(cls)) {

            TRACE("isWantedClass", "It is an XMLableClass Object");
            return true;
        }



        String className;
        if (isClassClass(cls)) {  // if its a class object, test the class it represents
            className = ((Class) obj).getName();
        } else {
            className = cls.getName();
        }

        boolean wantedClass = wantedClassTest(className);

        if (wantedClass) {
            TRACE("isWantedClass", className + " is a wanted class.");
        }
        else {
            TRACE("isWantedClass", className + " is not a wanted class.");
        }

        return wantedClass;
    }

    protected final static boolean isJavaBuiltinClass(String fullyQualifiedClassName)
    {
        // Also matches every name that merely begins with "java", such as javax.* packages.
        return fullyQualifiedClassName.startsWith("java") || fullyQualifiedClassName.startsWith("[");
    }

    /**
     * Rejects names starting with "java", "[" or "org", except those starting with "java.util"; so
     * java.lang.Thread is false, java.util.HashMap true and com.x.Foo true.
     */
    protected static boolean wantedClassTest(String fullyQualifiedClassName)
    {
        if ((isJavaBuiltinClass(fullyQualifiedClassName) || fullyQualifiedClassName.startsWith("org")) && !fullyQualifiedClassName.startsWith("java.util")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares by name, so it also matches a java.lang.Class loaded by another class loader.
     */
    private static boolean isClassClass(Class cls)
    //---------------------------------------------------------------------------------------
    // PRECONDITION:
    // none
    //
    // POSTCONDITION:
    // Return True if class is class with name java.lang.Class
    // Return False otherwise
    //
    {
        if (cls.getName().equals("java.lang.Class")) {

            return true;
        }
        return false;
    }

    /**
     * Array classes are the only ones whose JVM name starts with "[", such as "[I" or
     * "[Ljava.lang.String;".
     */
    protected static final boolean isArrayClass(Class cls)
    //---------------------------------------------------------------------------------------
    // PRECONDITION:
    // none
    //
    // POSTCONDITION:
    // Return True if class is class beginning with "["
    // Return False otherwise
    //
    {
        if (cls.getName().startsWith("[")) {

            return true;
        }
        return false;
    }

//---------------------------------------------------------------------------------------
// PRIVATE and PROTECTED METHODS
//
    private String XMLLegalizor(String mess)
    //---------------------------------------------------------------------------------------
    // changes the illegal xml character '$' to a legal xml character '.'
    // so that inner classes can be labeled more usefully.
    {
        return mess.replace('$', '.');
    }


//---------------------------------------------------------------------------------------
// INNER CLASSES  (PRIVATE)
//

    private final class DumpableObject
    {
	//---------------------------------------------------------------------------------------
        // PURPOSE
        // Private class instead of HashMap of HashMap.
        // Used as a container to hold a reference of the class, obj, ObjectID and level of the object.
    	//---------------------------------------------------------------------------------------

//---------------------------------------------------------------------------------------
// DATA MEMBERS
//
        Class cls;
        /**
         * Compared by reference in equals, so two equal but distinct objects are separate entries.
         */
        Object obj;
        /**
         * Zero until addObjectToDump assigns a number; entries registered for a superclass share
         * the ID of the object they describe.
         */
        int objID;
        /**
         * Depth from the root: 0 for the root, one more for each field value, array element or
         * nested class followed.
         */
        int level;

//---------------------------------------------------------------------------------------
// PUBLIC METHODS
//
        public DumpableObject()
        {
        }

        public void set(Class dumpCls, Object dumpObj, int dumpObjID, int dumpLevel)
        //---------------------------------------------------------------------------------------
        {
            cls = dumpCls;
            obj = dumpObj;
            objID = dumpObjID;
            level = dumpLevel;
        }

        @Override
        public int hashCode()
        //---------------------------------------------------------------------------------------
        // This method is based solely on the object reference, not the objects contents.
        {
            // Consistent with equals, since equal entries hold the same obj reference and so
            // produce the same hash code.
            return obj.hashCode();    // returns the "linked" object's hashCode.
        }

        @Override
        public boolean equals(Object obj)
        //---------------------------------------------------------------------------------------
        {
            DumpableObject temp = (DumpableObject) obj;
            // Keys match only for the same object reference under the same class name, which lets
            // one object appear once per class in its hierarchy.
            return (temp.obj == this.obj) && temp.cls.getName().equals(this.cls.getName());
        }

        /**
         * Stored copy of the probe, so later calls to set on reusableDumpableObject cannot change
         * an entry already in the maps.
         */
        private DumpableObject cloneNew()
        {
            DumpableObject d = new DumpableObject();
            d.set(this.cls, this.obj, this.objID, this.level);
            return d;
        }
    }

    /**
     * Each line starts with a newline, so the buffer begins with an empty line; the text is passed
     * to BaseUtils.padRight with width 40.
     */
    private void log(String data) {
        sb.append("\n");
        sb.append(BaseUtils.padRight(data, 40));        
    }
    
    /**
     * The key is padded the same way so values line up in a column after it.
     */
    private void log(String key, String value) {
        sb.append("\n");
        sb.append(BaseUtils.padRight(key, 40));        
        sb.append(value);
    }

    /**
     * Its body is empty, so the message each caller builds produces no output.
     */
    protected final static void TRACE( String methodName, String mess)
    {
    }

    protected final static void TRACE_CLASSNAME(String methodName, Class cls, Object obj)
    {
    }
}
