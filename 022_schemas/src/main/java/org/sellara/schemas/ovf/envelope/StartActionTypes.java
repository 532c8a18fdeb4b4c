package org.sellara.schemas.ovf.envelope;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public enum StartActionTypes implements Enumerator {
    POWER_ON_TYPE(0, "powerOnType", "powerOn"),
    NONE_TYPE(1, "noneType", "none");

    public static final int POWER_ON_TYPE_VALUE = 0;
    public static final int NONE_TYPE_VALUE = 1;

    private static final StartActionTypes[] VALUES_ARRAY = new StartActionTypes[] { POWER_ON_TYPE, NONE_TYPE };
    public static final List<StartActionTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /** Returns the literal with the given literal or name, or null. */
    public static StartActionTypes get(String literal) {
        for (StartActionTypes result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) return result;
        }
        return getByName(literal);
    }

    public static StartActionTypes getByName(String name) {
        for (StartActionTypes result : VALUES_ARRAY) {
            if (result.getName().equals(name)) return result;
        }
        return null;
    }

    public static StartActionTypes get(int value) {
        for (StartActionTypes result : VALUES_ARRAY) {
            if (result.getValue() == value) return result;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private StartActionTypes(int value, String name, String literal) {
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
