package com.ibm.vespa.vmpublisher.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The PMs (by id or by display name) to publish. Until the first add there is no filter and every
 * PM is managed; once PMs were added only those are, so removing them all leaves none managed.
 */
public class FilterList {

    private final String fName;
    private Set<String> fPMs = null;

    public FilterList(String name) {
        fName = name;
    }

    public synchronized void addManagedPMs(Collection<String> pms) {
        if (fPMs == null) fPMs = new HashSet<String>();
        fPMs.addAll(pms);
    }

    public synchronized void removeManagedPMs(Collection<String> pms) {
        if (fPMs != null) fPMs.removeAll(pms);
    }

    /** A copy of the filter, or null while there is none. */
    public synchronized Collection<String> getManagedPMs() {
        return fPMs == null ? null : new ArrayList<String>(fPMs);
    }

    public synchronized boolean isManaged(String pm) {
        return fPMs == null || fPMs.contains(pm);
    }

    @Override
    public synchronized String toString() {
        return "FilterList(" + fName + ", " + fPMs + ")";
    }
}
