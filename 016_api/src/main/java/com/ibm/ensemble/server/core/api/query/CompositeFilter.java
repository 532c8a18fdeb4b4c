package com.ibm.ensemble.server.core.api.query;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter built from other filters; subclasses decide how their results combine. Filters are
 * added through the list that getFilterList returns.
 */
public abstract class CompositeFilter<T> implements Filter<T> {

    protected List<Filter<T>> filterList = new ArrayList<Filter<T>>();

    public List<Filter<T>> getFilterList() {
        return filterList;
    }
}
