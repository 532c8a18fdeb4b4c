package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public final class StopActionTypes extends AbstractEnumerator {
    public static final StopActionTypes POWER_OFF_TYPE = new StopActionTypes(0, "powerOffType", "powerOff");
    public static final StopActionTypes GUEST_SHUTDOWN_TYPE = new StopActionTypes(1, "guestShutdownType", "guestShutdown");
    public static final StopActionTypes NONE_TYPE = new StopActionTypes(2, "noneType", "none");

    private static final StopActionTypes[] VALUES_ARRAY = { POWER_OFF_TYPE, GUEST_SHUTDOWN_TYPE, NONE_TYPE };

    /** Returns the value whose literal (its text in documents) is the given one, or null. */
    public static StopActionTypes get(String literal) {
        for (StopActionTypes result : VALUES_ARRAY) {
            if (result.getLiteral().equals(literal)) return result;
        }
        return null;
    }

    private StopActionTypes(int value, String name, String literal) {
        super(value, name, literal);
    }
}
