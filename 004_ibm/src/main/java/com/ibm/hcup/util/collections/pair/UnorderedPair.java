/*
 * Two pairs are equal when their members match position for position or crosswise, so (a, b)
 * equals (b, a). Equality is checked only against another UnorderedPair. Members are compared
 * through ObjectComparator.
 */
package com.ibm.hcup.util.collections.pair;

import com.ibm.hcup.util.ObjectComparator;

public class UnorderedPair<TL,TR> extends Pair<TL,TR> {
    public UnorderedPair(TL left, TR right) {
        super(left, right);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnorderedPair)) {
            return false;
        }
        UnorderedPair up = (UnorderedPair) o;
        return equals(this, up);
    }

    public int hashCode() {
        // symmetric in left and right, matching the order-independent equals
        return _left.hashCode() * _right.hashCode();
    }

    /**
     * Takes any Pair and reads its fields directly, so it can also compare pairs of other
     * subclasses.
     */
    public static boolean equals(Pair p1, Pair p2) {
        return (ObjectComparator.equals(p1._left, p2._left) && ObjectComparator.equals(p1._right, p2._right)) ||
                (ObjectComparator.equals(p1._right, p2._left) && ObjectComparator.equals(p1._left, p2._right));
    }
}
