package org.sellara.schemas.ovf.envelope;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public enum PropertyTypeType implements Enumerator {
    STRING(0, "string", "string"),
    UINT8(1, "uint8", "uint8"),
    SINT8(2, "sint8", "sint8"),
    UINT16(3, "uint16", "uint16"),
    SINT16(4, "sint16", "sint16"),
    UINT32(5, "uint32", "uint32"),
    SINT32(6, "sint32", "sint32"),
    UINT64(7, "uint64", "uint64"),
    SINT64(8, "sint64", "sint64"),
    BOOLEAN(9, "boolean", "boolean"),
    REAL32(10, "real32", "real32"),
    REAL64(11, "real64", "real64");

    public static final int STRING_VALUE = 0;
    public static final int UINT8_VALUE = 1;
    public static final int SINT8_VALUE = 2;
    public static final int UINT16_VALUE = 3;
    public static final int SINT16_VALUE = 4;
    public static final int UINT32_VALUE = 5;
    public static final int SINT32_VALUE = 6;
    public static final int UINT64_VALUE = 7;
    public static final int SINT64_VALUE = 8;
    public static final int BOOLEAN_VALUE = 9;
    public static final int REAL32_VALUE = 10;
    public static final int REAL64_VALUE = 11;

    private static final PropertyTypeType[] VALUES_ARRAY = new PropertyTypeType[] { STRING, UINT8, SINT8, UINT16, SINT16, UINT32, SINT32, UINT64, SINT64, BOOLEAN, REAL32, REAL64 };
    public static final List<PropertyTypeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /** Returns the literal with the given literal or name, or null. */
    public static PropertyTypeType get(String literal) {
        for (PropertyTypeType result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) return result;
        }
        return getByName(literal);
    }

    public static PropertyTypeType getByName(String name) {
        for (PropertyTypeType result : VALUES_ARRAY) {
            if (result.getName().equals(name)) return result;
        }
        return null;
    }

    public static PropertyTypeType get(int value) {
        for (PropertyTypeType result : VALUES_ARRAY) {
            if (result.getValue() == value) return result;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private PropertyTypeType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
