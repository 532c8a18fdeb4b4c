package com.ibm.ensemble.server.core.api.query;

/**
 * Provides OR for a set of filters, such that this filter matches a
 * candidate only if any of the specified filters match the same candidate.
 */
public class OredFilter<T> extends CompositeFilter<T> {

    @Override
    public boolean matches(T candidate) {
        // With no filters this stays false, so an empty OredFilter matches nothing.
        boolean matches = false;
        for (Filter<T> filter : filterList) {
            // There is no early exit, so every filter is evaluated even after one matches.
            if (filter.matches(candidate)) {
                matches = true;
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
        	buff.append(" || ");
        }
        
    	// i ends at the last index, giving "(a || b)" with no trailing operator.
    	buff.append(filterList.get(i).toString());        
    	buff.append(")");

        return buff.toString();
    }
}
