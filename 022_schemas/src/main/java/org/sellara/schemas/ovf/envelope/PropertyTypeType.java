/*
 * Closed set of twelve EMF enumerators for a property's type, each carrying an integer value, a
 * name and the literal text used in documents; get maps that text back to the matching instance.
 */
package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public final class PropertyTypeType extends AbstractEnumerator {
    /**
     * Values 0 to 11 follow declaration order and match each constant's position in VALUES_ARRAY;
     * name and literal are equal for every constant, so get accepts exactly these lowercase
     * strings.
     */
    public static final PropertyTypeType STRING = new PropertyTypeType(0, "string", "string");
    public static final PropertyTypeType UINT8 = new PropertyTypeType(1, "uint8", "uint8");
    public static final PropertyTypeType SINT8 = new PropertyTypeType(2, "sint8", "sint8");
    public static final PropertyTypeType UINT16 = new PropertyTypeType(3, "uint16", "uint16");
    public static final PropertyTypeType SINT16 = new PropertyTypeType(4, "sint16", "sint16");
    public static final PropertyTypeType UINT32 = new PropertyTypeType(5, "uint32", "uint32");
    public static final PropertyTypeType SINT32 = new PropertyTypeType(6, "sint32", "sint32");
    public static final PropertyTypeType UINT64 = new PropertyTypeType(7, "uint64", "uint64");
    public static final PropertyTypeType SINT64 = new PropertyTypeType(8, "sint64", "sint64");
    public static final PropertyTypeType BOOLEAN = new PropertyTypeType(9, "boolean", "boolean");
    public static final PropertyTypeType REAL32 = new PropertyTypeType(10, "real32", "real32");
    public static final PropertyTypeType REAL64 = new PropertyTypeType(11, "real64", "real64");

    /**
     * Search order for get: a constant missing from this array can never be returned by get.
     */
    private static final PropertyTypeType[] VALUES_ARRAY = { STRING, UINT8, SINT8, UINT16, SINT16, UINT32, SINT32, UINT64, SINT64, BOOLEAN, REAL32, REAL64 };

    /** Returns the value whose literal (its text in documents) is the given one, or null. */
    public static PropertyTypeType get(String literal) {
        // Linear, case-sensitive scan: get("uint32") returns UINT32 (value 5), while get("UInt32")
        // and get(null) both return null because equals never matches them.
        for (PropertyTypeType result : VALUES_ARRAY) {
            if (result.getLiteral().equals(literal)) return result;
        }
        return null;
    }

    /**
     * Private, so these twelve constants are the only instances and callers may compare them with
     * ==.
     */
    private PropertyTypeType(int value, String name, String literal) {
        super(value, name, literal);
    }
}
