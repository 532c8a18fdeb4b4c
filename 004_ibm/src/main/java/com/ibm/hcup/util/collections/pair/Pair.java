/*
 * Holds two values and builds sets of them, with equality and hashing left to the subclass chosen
 * through PairType. The base class compares by identity and hashes by the sum of both member
 * hashes, so either member being null makes hashCode throw. pairMembers and matchMembers enumerate
 * combinations of the input items and create each pair reflectively through createTypedPair.
 * Because results go into a HashSet, the chosen subclass's equals and hashCode decide which
 * combinations collapse into one entry.
 */
package com.ibm.hcup.util.collections.pair;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class Pair<TL,TR> {
    protected TL _left;
    protected TR _right;

    protected Pair(TL left, TR right) {
        _left = left;
        _right = right;
    }

    public TL getLeft() {
        return _left;
    }

    public String toString() {
        return "[" + (_left != null ? _left.toString() : "null") + "  " + (_right != null ? _right.toString() : "null") + "]";
    }

    public TR getRight() {
        return _right;
    }

    public boolean equals(Object o) {
        return this == o;
    }

    public int hashCode() {
        return _left.hashCode() + _right.hashCode();
    }

    /**
     * Duplicate inputs are removed by copying into a set. Each round takes the first remaining
     * item, removes it, and pairs it with every item still left. For {a, b, c} that yields three
     * pairs, with no item paired with itself. The left/right order follows set iteration order, so
     * ORDERED pairs here have no meaningful direction.
     */
    public static <T> Set<Pair<T,T>> pairMembers(PairType pt, Collection<? extends T> tc) {
        Set<T> ts = new HashSet<T>(tc);
        Set<Pair<T,T>> tps = new HashSet<Pair<T, T>>();

        while (!ts.isEmpty()) {
            Iterator<T> tsi = ts.iterator();
            T currLeft = tsi.next();
            tsi.remove();

            while (tsi.hasNext()) {
                tps.add(createTypedPair(pt, currLeft, tsi.next()));
            }
        }

        return tps;
    }

    /**
     * Builds the full cross product, one pair for each left item with each right item. For two
     * left items and three right items that is six pairs before set deduplication.
     */
    public static <TL, TR> Set<Pair<TL, TR>> matchMembers(PairType pt, Collection<TL> tcl, Collection<TR> tcr) {
        Set<Pair<TL, TR>> tps = new HashSet<Pair<TL, TR>>();

        Iterator<TL> tcil = tcl.iterator();
        while (tcil.hasNext()) {
            TL tclItem = tcil.next();
            Iterator<TR> tcir = tcr.iterator();
            while (tcir.hasNext()) {
                TR tcrItem = tcir.next();
                tps.add(createTypedPair(pt, tclItem, tcrItem));
            }
        }

        return tps;
    }

    public enum PairType {
        ORDERED(OrderedPair.class), UNORDERED(UnorderedPair.class);

        private Class _pairClass;

        private PairType(Class pairClass) {
            _pairClass = pairClass;
        }

        Class getPairClass() {
            return _pairClass;
        }
    }

    private static <TL,TR> Pair<TL,TR> createTypedPair(PairType pt, TL left, TR right) {
        // instantiate the pair class of the given type through its (left, right) constructor
        Constructor ct = pt.getPairClass().getConstructors()[0];
        try {
              return (Pair<TL, TR>) ct.newInstance(new Object[] {left, right});
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
