package org.sellara.schemas.ovf.envelope;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public enum StopActionTypes implements Enumerator {
    POWER_OFF_TYPE(0, "powerOffType", "powerOff"),
    GUEST_SHUTDOWN_TYPE(1, "guestShutdownType", "guestShutdown"),
    NONE_TYPE(2, "noneType", "none");

    public static final int POWER_OFF_TYPE_VALUE = 0;
    public static final int GUEST_SHUTDOWN_TYPE_VALUE = 1;
    public static final int NONE_TYPE_VALUE = 2;

    private static final StopActionTypes[] VALUES_ARRAY = new StopActionTypes[] { POWER_OFF_TYPE, GUEST_SHUTDOWN_TYPE, NONE_TYPE };
    public static final List<StopActionTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /** Returns the literal with the given literal or name, or null. */
    public static StopActionTypes get(String literal) {
        for (StopActionTypes result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) return result;
        }
        return getByName(literal);
    }

    public static StopActionTypes getByName(String name) {
        for (StopActionTypes result : VALUES_ARRAY) {
            if (result.getName().equals(name)) return result;
        }
        return null;
    }

    public static StopActionTypes get(int value) {
        for (StopActionTypes result : VALUES_ARRAY) {
            if (result.getValue() == value) return result;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private StopActionTypes(int value, String name, String literal) {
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
