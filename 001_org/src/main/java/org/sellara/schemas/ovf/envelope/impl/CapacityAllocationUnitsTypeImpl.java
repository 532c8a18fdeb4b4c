package org.sellara.schemas.ovf.envelope.impl;

import org.sellara.schemas.ovf.envelope.CapacityAllocationUnitsType;

/**
 * A disk capacity unit written as a programmatic unit, such as "byte" or "byte * 2^30". The text
 * is kept as given and written back unchanged.
 */
public class CapacityAllocationUnitsTypeImpl implements CapacityAllocationUnitsType {
    private final String value;

    public CapacityAllocationUnitsTypeImpl(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
