package com.ibm.apc.change.simple.finder;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.placemap.InAndOutPlaceMaps;

import java.util.Collection;

/**
 * Concept for a simple change finder.
 */
public interface APCSimpleChangeFinder {
    /**
     * Used to fulfil name lookups on the change finder.
     * 
     * @return String with the algorithm name.
     */
    public String getName();
    
    /**
     * Looks for changes in the given place maps. 
     * 
     * @param iaopms input APC place maps.
     * @return true if found anything, false otherwise
     */
    public boolean compute(final InAndOutPlaceMaps iaopms);
    
    /**
     * Tells whether any change was found.
     * 
     * @return boolean indicating if there is anything.
     */
    public boolean anythingToDo();
    
    /**
     * Traces the changes found.
     */
    public void traceChanges();
    
    /**
     * The number of changes found.
     * 
     * @return int for number of changes.
     */
    public int howManyChangesTotal();
    
    /**
     * A request for all the changes identified by the algorithm.
     * 
     * @return Collection of APC simple change objects.
     */
    public Collection<APCSimpleChange> getAllChanges();
}
