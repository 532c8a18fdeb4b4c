package com.ibm.hcup.util.collections.pair;

import com.ibm.hcup.util.ObjectComparator;

public class OrderedPair<TL, TR> extends Pair<TL, TR> {
    public OrderedPair(TL left, TR right) {
        super(left, right);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another OrderedPair can be equal. An UnorderedPair with the same members is not.
        if (!(o instanceof OrderedPair)) {
            return false;
        }
        OrderedPair op = (OrderedPair) o;
        return equals(this, op);
    }

    /**
     * Both members must be non-null. Example: hashes 1 and 2 give 2^32 / 2 = 2^31, which casts to
     * -2147483648. Swapped, 2^33 / 1 casts to 0.
     */
    public int hashCode() {
        // a zero right hash cannot be used as a divisor
        if (_right.hashCode() == 0) {
            return _left.hashCode();
        }
        // left hash in the high bits, divided by the right hash, so the order of the members matters
        long bigLeft = ((long)_left.hashCode()) << 32;
        long quot = bigLeft / _right.hashCode();
        return (int) quot;
    }

    /**
     * Equal only when left matches left and right matches right, compared through
     * ObjectComparator.
     */
    public static boolean equals(Pair p1, Pair p2) {
        return ObjectComparator.equals(p1._left, p2._left) && ObjectComparator.equals(p1._right, p2._right);
    }
}
