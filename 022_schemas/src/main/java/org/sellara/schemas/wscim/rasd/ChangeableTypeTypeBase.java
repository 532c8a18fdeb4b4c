package org.sellara.schemas.wscim.rasd;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public final class ChangeableTypeTypeBase extends AbstractEnumerator {
    public static final ChangeableTypeTypeBase NOT_CHANGEABLE_PERSISTENT = new ChangeableTypeTypeBase(0, "NotChangeablePersistent", "0");
    public static final ChangeableTypeTypeBase CHANGEABLE_TRANSIENT = new ChangeableTypeTypeBase(1, "ChangeableTransient", "1");
    public static final ChangeableTypeTypeBase CHANGEABLE_PERSISTENT = new ChangeableTypeTypeBase(2, "ChangeablePersistent", "2");
    public static final ChangeableTypeTypeBase NOT_CHANGEABLE_TRANSIENT = new ChangeableTypeTypeBase(3, "NotChangeableTransient", "3");

    private static final ChangeableTypeTypeBase[] VALUES_ARRAY = { NOT_CHANGEABLE_PERSISTENT, CHANGEABLE_TRANSIENT, CHANGEABLE_PERSISTENT, NOT_CHANGEABLE_TRANSIENT };

    /** Returns the value whose literal (its text in documents) is the given one, or null. */
    public static ChangeableTypeTypeBase get(String literal) {
        for (ChangeableTypeTypeBase result : VALUES_ARRAY) {
            if (result.getLiteral().equals(literal)) return result;
        }
        return null;
    }

    private ChangeableTypeTypeBase(int value, String name, String literal) {
        super(value, name, literal);
    }
}
