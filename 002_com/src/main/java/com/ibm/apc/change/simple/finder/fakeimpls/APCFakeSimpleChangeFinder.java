/*
 * Stands in for a change finder that never finds anything: compute always returns false, the
 * change count is zero and the change collection is empty, so anythingToDo is false.
 */
package com.ibm.apc.change.simple.finder.fakeimpls;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.placemap.InAndOutPlaceMaps;

import java.util.Collection;
import java.util.Collections;

/**
 * Fake class.
 */
public class APCFakeSimpleChangeFinder implements APCSimpleChangeFinder {
    
    private static final String fullClassName = APCFakeSimpleChangeFinder.class.getName();
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    @Override
    public String getName() {
        return shortClassName;
    }

    @Override
    public boolean anythingToDo() {
        return false;
    }

    @Override
    public boolean compute(final InAndOutPlaceMaps iaopms) {
        return false;
    }

    @Override
    public Collection<APCSimpleChange> getAllChanges() {
        // An immutable empty set, so callers can iterate it but any attempt to add to it throws.
        return Collections.<APCSimpleChange>emptySet();
    }

    @Override
    public int howManyChangesTotal() {
        return 0;
    }

    @Override
    public void traceChanges() {
        return;
    }
    
    @Override
    public String toString() {
        // Prints only the short class name, since no changes are held.
        return new StringBuilder("{").append(shortClassName).append("}").toString();
    }
}
