package org.sellara.schemas.ovf.envelope;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public final class CompressionTypes extends AbstractEnumerator {
    public static final CompressionTypes IDENTITYTYPE = new CompressionTypes(0, "identityType", "identity");
    public static final CompressionTypes GZIPTYPE = new CompressionTypes(1, "gzipType", "gzip");

    private static final CompressionTypes[] VALUES_ARRAY = { IDENTITYTYPE, GZIPTYPE };

    /** Returns the value whose literal (its text in documents) is the given one, or null. */
    public static CompressionTypes get(String literal) {
        for (CompressionTypes result : VALUES_ARRAY) {
            if (result.getLiteral().equals(literal)) return result;
        }
        return null;
    }

    private CompressionTypes(int value, String name, String literal) {
        super(value, name, literal);
    }
}
