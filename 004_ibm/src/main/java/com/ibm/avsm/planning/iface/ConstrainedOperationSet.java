package com.ibm.avsm.planning.iface;

import java.util.Set;

/**
 * Holds the operations of appended plans and the ready set derived from their indegree counts.
 * Callers read it through status queries and computeNewReadySet.
 */
public interface ConstrainedOperationSet
{
    /**
     * Get the set of all operations in this set
     * @return The set of all operations.
     */
    public Set<Operation> getAllOperations();
    /**
     * Takes varargs, so calling it with no terms passes an empty array. How an empty query matches
     * is up to the implementation.
     */
    public Set<Operation> getOperationsWithStatus(Operation.OperationStatus...queryTerms);
    /** 
     * Appends a plan to the current plan, updating indegree counts
     * along the way and creating the new ready set.
     *
     * In this specific implementation, the plan given to this operation MUST 
     * ONLY have a set as each element of the prefix, nothing more.  (so each 
     * element uniquely represents a set of operations that must be done
     * prior to setting the indegree)
     *
     * @param The plan to append to the operation database
     */
    public void appendAPlan(ParallelPlan newPlan);
    /**
     * Selects operations that are ready
     * @param commit -- if true, "selects" from the stored ready set and
     * returns that while marking the operations selected as in progress.
     * if false, does a single calculation of the ready set (again do not
     * commit the list) so that it can be used in multiple phases.
     *
     * Since the nature of the final implementation is be based from JobDB
     * it is unclear whether we want to use the stored order of the ready set.
     * The alternative is to rebuild the set using the Tx IDs() in the hopes 
     * that the DB would order them properly for us
     */
    public Set<Operation> computeNewReadySet(boolean commit);
}
