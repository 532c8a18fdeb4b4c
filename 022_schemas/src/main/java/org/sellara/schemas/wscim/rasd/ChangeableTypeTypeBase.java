package org.sellara.schemas.wscim.rasd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public enum ChangeableTypeTypeBase implements Enumerator {
    NOT_CHANGEABLE_PERSISTENT(0, "NotChangeablePersistent", "0"),
    CHANGEABLE_TRANSIENT(1, "ChangeableTransient", "1"),
    CHANGEABLE_PERSISTENT(2, "ChangeablePersistent", "2"),
    NOT_CHANGEABLE_TRANSIENT(3, "NotChangeableTransient", "3");

    public static final int NOT_CHANGEABLE_PERSISTENT_VALUE = 0;
    public static final int CHANGEABLE_TRANSIENT_VALUE = 1;
    public static final int CHANGEABLE_PERSISTENT_VALUE = 2;
    public static final int NOT_CHANGEABLE_TRANSIENT_VALUE = 3;

    private static final ChangeableTypeTypeBase[] VALUES_ARRAY = new ChangeableTypeTypeBase[] { NOT_CHANGEABLE_PERSISTENT, CHANGEABLE_TRANSIENT, CHANGEABLE_PERSISTENT, NOT_CHANGEABLE_TRANSIENT };
    public static final List<ChangeableTypeTypeBase> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /** Returns the literal with the given literal or name, or null. */
    public static ChangeableTypeTypeBase get(String literal) {
        for (ChangeableTypeTypeBase result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) return result;
        }
        return getByName(literal);
    }

    public static ChangeableTypeTypeBase getByName(String name) {
        for (ChangeableTypeTypeBase result : VALUES_ARRAY) {
            if (result.getName().equals(name)) return result;
        }
        return null;
    }

    public static ChangeableTypeTypeBase get(int value) {
        for (ChangeableTypeTypeBase result : VALUES_ARRAY) {
            if (result.getValue() == value) return result;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private ChangeableTypeTypeBase(int value, String name, String literal) {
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
