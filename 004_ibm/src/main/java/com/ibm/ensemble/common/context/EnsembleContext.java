package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Set;

/**
 * Default implementation for the {@link Context} object which 
 * flows through adapter and scoringFunction invocation during each logical CRUD operation.<p>
 * 
 * Subclasses hold a {@linkplain PEEvacuationPlan} 
 * traveling with the context.
 * 
 **/
public class EnsembleContext implements Context {
	
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, " +
    "(C) COPYRIGHT 2009 All Rights Reserved. " +
    "US Government Users restricted Rights - Use, Duplication or Disclosure " +
    "restricted by GSA ADP Schedule Contract with IBM Corporation.";
    
    /** The ensemble ID. */
    private String ensembleId;
    
    /** The job context. */
    private IJobContext jobContext;
    
    /** The object containing Qualifiers with which computation was invoked. */
    private Object jobQualifiers;
    
    /** Will hold whether a global lock was obtained or not. */
    private boolean computationLockObtained; 
    
    /** the current evacuation plan, if applicable. */
    private PEEvacuationPlan evacuationPlan;
    

    /**
     * Constructs a context for the given job context.
     *
     * @param jobContext the job context
     * @param evacuationPlan the evacuation plan
     * @throws PlacementServiceException 
     */
    public EnsembleContext(IJobContext jobContext, PEEvacuationPlan evacuationPlan) throws PlacementServiceException {
    	
    	// A null job context fails with an unchecked exception, while a null job below fails with
    	// the checked PivotSoftwareErrorException.
    	if (jobContext == null) {
    		throw new RuntimeException(" jobContext is null!");
    	}
    	
        IJob job = jobContext.getJob();
        if (job == null) {
        	throw new PivotSoftwareErrorException("Job is null");
        }
        
        /**
         * Now ask the Job for its ensembleId
         */
        this.ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        
        this.jobContext = jobContext;
        this.evacuationPlan = evacuationPlan;
        
        /**
         * store the qualifiers in the context;
         */
        if (jobContext.getJob() != null) {
        	// Stored as an untyped Object; toString prints it only when it is a Set.
        	this.jobQualifiers = jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        }
    }
    
    /** {@inheritDoc} */
    public void changeJobContext(IJobContext jobContext) throws PlacementServiceException {
        // Only the job context is swapped. The qualifiers read in the constructor are kept, and
        // the new job must report the same ensemble id.
        IJob job = jobContext.getJob();
        if (job == null) {
        	throw new PivotSoftwareErrorException("passed Job is null!");
        }
        String newEnsembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        if (!newEnsembleId.equals(this.ensembleId)) {
        	throw new PivotSoftwareErrorException("ensembleId of new JobContext " + newEnsembleId + 
        			                              " differs from old one:" + this.ensembleId);
        }
        
        this.jobContext = jobContext;
    }
    
    /**
     * {@inheritDoc}
     */
    public String getEnsembleId() {
        return ensembleId;
    }
    
    /** {@inheritDoc} */
    public IJobContext getJobContext() {
        return jobContext;
    }
    
    /**
     * Returns a string representation of the reference implementation of this context.
     * 
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
    	
    	StringBuffer buff = new StringBuffer();
    	
    	buff.append(EnsembleContext.class.getName());
    	
    	buff.append("\n Ensemble Id: " + ensembleId);
    	
    	IJobContext jobContext = getJobContext();
    	
    	if (jobContext != null) {
    		buff.append("\n Job Context: " + jobContext.toString());
    	}
    	
    	if (jobQualifiers != null) {
    		if (jobQualifiers instanceof Set) {
    			buff.append("\n The qualifiers: ");
    			// Elements are read as IJob.InvocationQualifier and printed by their enum name.
    			Set<IJob.InvocationQualifier> theQualifiers = (Set) jobQualifiers;
    			for (IJob.InvocationQualifier nextQual : theQualifiers) {
    				buff.append(" " + nextQual.name());
    			}
    		}
    	}
    	// The lock flag is false until setComputationLockObtained is called, so it prints NOT by
    	// default.
    	buff.append("\n computationLock was " + (computationLockObtained ? " " : " NOT ") + " obtained");
    	buff.append("\n");
    	
        return buff.toString(); 
    }

	public Object getComputationJobQualifiers() {
		return this.jobQualifiers;
	}
	
	public void setComputationLockObtained(boolean val) {
		this.computationLockObtained = val;
	}
	
	public boolean getComputationLockObtained() {
		return this.computationLockObtained;
	}
	
	/**
	 * Replaces the plan passed at construction; getEvacPlan returns whichever was set last.
	 */
	public void setUpdatedEvacuationPlan(PEEvacuationPlan updatedEvacPlan) {
		this.evacuationPlan = updatedEvacPlan;
	}
	
    /**
     * Return the current evacuation plan, if applicable.
     * @return the evacuation plan
     */
    public PEEvacuationPlan getEvacPlan() {
        return evacuationPlan;
    }
}
