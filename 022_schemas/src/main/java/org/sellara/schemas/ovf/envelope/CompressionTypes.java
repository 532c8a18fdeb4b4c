package org.sellara.schemas.ovf.envelope;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public enum CompressionTypes implements Enumerator {
    IDENTITYTYPE(0, "identityType", "identity"),
    GZIPTYPE(1, "gzipType", "gzip");

    public static final int IDENTITYTYPE_VALUE = 0;
    public static final int GZIPTYPE_VALUE = 1;

    private static final CompressionTypes[] VALUES_ARRAY = new CompressionTypes[] { IDENTITYTYPE, GZIPTYPE };
    public static final List<CompressionTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /** Returns the literal with the given literal or name, or null. */
    public static CompressionTypes get(String literal) {
        for (CompressionTypes result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) return result;
        }
        return getByName(literal);
    }

    public static CompressionTypes getByName(String name) {
        for (CompressionTypes result : VALUES_ARRAY) {
            if (result.getName().equals(name)) return result;
        }
        return null;
    }

    public static CompressionTypes get(int value) {
        for (CompressionTypes result : VALUES_ARRAY) {
            if (result.getValue() == value) return result;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private CompressionTypes(int value, String name, String literal) {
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
