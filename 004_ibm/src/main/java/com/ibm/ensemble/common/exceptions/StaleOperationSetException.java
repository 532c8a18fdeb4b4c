/*
 * Bundles a set of stale-operation exceptions into one stale-plan exception whose message puts
 * each member's message on its own prefixed line. Callers go through the static builder, which can
 * also record that joined message on the job before returning the exception. The entity add and
 * get methods inherited from the parent are overridden to throw, so the details are reached only
 * through the held set.
 */
package com.ibm.ensemble.common.exceptions;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;

import java.util.Collections;
import java.util.Set;

/**
 * 
 * Extends StalePlanException to contain multiple exceptions stemming from a set of stale operations.
 *
 */
public class StaleOperationSetException extends StalePlanException {

    private static final long serialVersionUID = 3346835423796271480L;
    /**
     * Holds the very reference given to the builder; neither the builder nor the constructor
     * checks it, and getMessage iterates it directly.
     */
    private Set<StaleOperationException> staleOpsSet;

    /**
     * The job context is dereferenced only when traceFFDC is true, so it is needed only in that
     * case.
     */
    public static StaleOperationSetException buildStaleOperationSetException(IJobContext jobContext, Set<StaleOperationException> staleOpExceptions, boolean traceFFDC) {
        StaleOperationSetException spe = new StaleOperationSetException(jobContext, staleOpExceptions);
        if(traceFFDC){
            jobContext.getJob().setProperty(IJob.Property.PIVOT_FFDC_ID, spe.getMessage());
        }
        return spe;
    }
    
    /**
     * With no explicit super call, the parent's no-argument constructor runs, giving an empty base
     * message, no plan, and a stack trace captured at this point.
     */
    private StaleOperationSetException(IJobContext jobContext, Set<StaleOperationException> staleOpExceptions){
        this.staleOpsSet = staleOpExceptions;
    }
    
    /**
     * Builds one line per member, each starting with the shared prefix; for members with messages
     * a and b it gives three spaces and "next stale operation is a" with a newline, then the same
     * for b. An empty set gives an empty string, and line order follows the set's iteration order.
     */
    public String getMessage(){
        StringBuffer sb = new StringBuffer();
        for(StaleOperationException soe : staleOpsSet){
            sb.append(String.format(StalePlanException.FFDC_PREFIX_STRING + "next stale operation is %s\n", soe.getMessage()));
        }
        return sb.toString();
    }
    
    /**
     * Returns a read-only view, so callers cannot add or remove members, though later changes to
     * the set the builder received still show through it.
     */
    public Set<StaleOperationException> getStaleOpsSet(){
        return Collections.unmodifiableSet(staleOpsSet);
    }

    /**
     * This and every entity method below throw an unchecked exception, so code holding a
     * StalePlanException reference must check for this subtype before calling them.
     */
    public void addMissingPEs(Set<PhysicalEntity> pes) {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
        
    }
    public void addMissingVEs(Set<VirtualEntity> ves) {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }
    
    public void addPresentVEs(Set<VirtualEntity> pves) {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

    public void addMissingVEGs(Set<VirtualEntityGroup> mvegs) {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }
    
    public void addPresentVEGs(Set<VirtualEntityGroup> pVegs) {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

    public void addChangedVEs(Set<VirtualEntity> changedVEs){
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

    public Set<PhysicalEntity> getMissingPEs() {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

    public Set<VirtualEntity> getMissingVEs() {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

    public Set<VirtualEntity> getPresentVEs() {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

    public Set<VirtualEntityGroup> getMissingVEGs() {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }
    
    public Set<VirtualEntityGroup> getPresentVEGs() {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

    public Set<VirtualEntity> getChangedVEs() {
        throw new RuntimeException("API is not supported for StaleOperationSetException!");
    }

}
