package com.ibm.ensemble.server.core.api.query;

/**
 * Provides AND for a set of filters, such that this filter matches a
 * candidate only if all the specified filters match the same candidate.
 */
public class AndedFilter<T> extends CompositeFilter<T> {

    @Override
    public boolean matches(T candidate) {
        // An empty list leaves this true, so an AndedFilter with no filters matches every
        // candidate.
        boolean matches = true;
        for (Filter<T> filter : filterList) {
            if (!filter.matches(candidate)) {
                matches = false;
                // Later filters are not evaluated once one fails.
                break;
            }
        }

        return matches;
    }

    @Override
    public String toString() {
    	if (filterList.isEmpty()) {
    		return "()";
    	}
    	
        StringBuilder buff = new StringBuilder("(");
        
        int i;
        for (i = 0; i < filterList.size()-1; i++) {
        	buff.append(filterList.get(i).toString());
        	buff.append(" && ");
        }
        
    	// The loop leaves i at the last index, so no separator trails: "(a && b)".
    	buff.append(filterList.get(i).toString());        

    	buff.append(")");
        return buff.toString();
    }
}
