package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public final class StartActionTypes extends AbstractEnumerator {
    public static final StartActionTypes POWER_ON_TYPE = new StartActionTypes(0, "powerOnType", "powerOn");
    public static final StartActionTypes NONE_TYPE = new StartActionTypes(1, "noneType", "none");

    private static final StartActionTypes[] VALUES_ARRAY = { POWER_ON_TYPE, NONE_TYPE };

    /** Returns the value whose literal (its text in documents) is the given one, or null. */
    public static StartActionTypes get(String literal) {
        for (StartActionTypes result : VALUES_ARRAY) {
            if (result.getLiteral().equals(literal)) return result;
        }
        return null;
    }

    private StartActionTypes(int value, String name, String literal) {
        super(value, name, literal);
    }
}
