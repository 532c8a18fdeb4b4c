package com.ibm.hcup.util;

/**
 * Null-safe comparison of two objects.
 */
public class ObjectComparator {

    private ObjectComparator() {
    }

    /**
     * True when both are null or when o1.equals(o2).
     */
    public static boolean equals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }
}
