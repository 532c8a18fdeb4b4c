/*
 * Groups six numeric comparison operations as enum constants, and each constant overrides eval to
 * compare two long values.
 */
package com.ibm.ensemble.server.core.api.query;

/**
 * This class holds the relation operations
 *
 */
public class Relation {
    public static enum Operation {
        EQUAL {
            @Override
            public boolean eval(long x, long y) {
                return x == y;
            }
        },
        NOT_EQUAL {
            @Override
            public boolean eval(long x, long y) {
                return x != y;
            }
        },
        LESS {
            @Override
            public boolean eval(long x, long y) {
                return x < y;
            }
        },
        LESS_AND_EQUAL {
            @Override
            public boolean eval(long x, long y) {
                return x <= y;
            }
        },
        GREATER {
            @Override
            public boolean eval(long x, long y) {
                return x > y;
            }
        }, 
        GREATER_AND_EQUAL {
            @Override
            public boolean eval(long x, long y) {
                return x >= y;
            }
        };
        
        /**
         * Compares x as the left operand against y on the right, so LESS.eval(3, 5) is true and
         * GREATER.eval(3, 5) is false. Swapping the arguments reverses every operation except the
         * two equality checks.
         */
        public abstract boolean eval(long x, long y);
    }
}
