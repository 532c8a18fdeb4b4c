/*
 * Unchecked exception that carries a resilient placement found invalid, the environment it was
 * checked against, and its advice-element violations. It can also carry an optional add-resources
 * recommendation, plan, task id and VSC id. The constructor splits the violations once into hard
 * and soft sets, both of violations and of their violated advice elements. The getters read those
 * sets and return copies. softOnly decides whether an updated evacuation plan is offered, and
 * toString, which getMessage delegates to, prints each non-empty partition.
 */
package com.ibm.ensemble.common.exceptions;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.recommendations.iface.AddResourcesRecommendation;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.ResilientPlacement;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * this exception encapsulates the placement that is found invalid. It also
 * contains the computation environment that has been considered in the
 * validation process.
 *
 *
 */
public class InvalidPlacementException extends PivotException {
	static final Class<InvalidPlacementException> sCLASS = InvalidPlacementException.class;
	static final String CLASSNAME = sCLASS.getSimpleName();
	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	private ResilientPlacement targetPlacement;
	private Environment currentEnv;
	private Set<AdviceElementViolation> violationSet;
	private AddResourcesRecommendation recommendations;
	private Plan plan;
	private String taskId;
	private String vscId;

	/**
	 * These four sets stay null until initSets runs, and initSets uses the null hard set as its
	 * run-once guard.
	 */
	private Set<AdviceElementViolation> hardViolationSet = null;
	private Set<AdviceElementViolation> softViolationSet = null;
	
	private Set<AdviceElement> hardViolationAEs = null;
	private Set<AdviceElement> softViolationAEs = null;
	
	/**
	 * Convenience constructor that passes no recommendation, so toString prints no recommendations
	 * block.
	 */
	public InvalidPlacementException(Context planContext, ResilientPlacement pl,
			Environment computationEnvironment, Set<AdviceElementViolation> aeViolSet) {
		this (planContext, pl,	computationEnvironment, aeViolSet, null);
	}

	
	public InvalidPlacementException(Context planContext, ResilientPlacement pl,
			Environment computationEnvironment, Set<AdviceElementViolation> aeViolSet,
			AddResourcesRecommendation recommendation) {
		super();
		targetPlacement = pl;
		currentEnv = computationEnvironment;
		// A null violation set becomes an empty one, so initSets, the getters and softOnly can
		// iterate and copy without null checks; with no violations, softOnly is true.
		if (aeViolSet == null ) {
			violationSet = new HashSet<AdviceElementViolation>();
		} else {
			violationSet = aeViolSet;
		}

		// initSets must run before any getter, softOnly or toString, since they read the
		// partitioned sets it creates.
		initSets(violationSet);
		setRecommendationsSet(recommendation);
	}

	/**
	 * Example: two soft violations and no hard ones make softOnly true, so the placement's own
	 * evacuation plan is returned; a single hard violation gives null.
	 */
	public PEEvacuationPlan getUpdatedEvacuationPlan() {
		if (softOnly()){
			return targetPlacement.getEvacuationPlan();
		}else{
			return null;
		}
	}

	public Plan getPlan() {
		return this.plan;
	}
	public void setPlan(Plan pl) {
		this.plan = pl;
	}

	public void setTaskId(String id) {
		this.taskId = id;
	}

	public String getTaskId() {
		return this.taskId;
	}

	public void setVscId(String id) {
		this.vscId = id;
	}

	public String getVSCId() {
		return this.vscId;
	}

	public void setRecommendationsSet(AddResourcesRecommendation r) {
		this.recommendations = r;
	}
	
	public AddResourcesRecommendation getRecommendations() {
		return this.recommendations;
	}

	public Placement getPlacement() {
		return targetPlacement;
	}

	public Environment getComputationEnvironment() {
		return currentEnv;
	}

	public String toString() {
		
	    StringBuffer sb = new StringBuffer("\n------------------\nInvalid placement:\n------------------");
	    
	    // Hard and soft advice elements print in separate blocks, each prefixed with the plan; an
	    // empty partition prints nothing.
	    if (hardViolationAEs.size() > 0){
	    	sb.append("\nPlan=" +plan + "\n mandatory violatedAESet=\n" + SetUtil.stringify(hardViolationAEs, "\n") + "\n}");
	    }
	    if (softViolationAEs.size() > 0){
	    	sb.append("\nPlan=" +plan + "\n NON mandatory violatedAESet=\n" + SetUtil.stringify(softViolationAEs, "\n") + "\n}");
	    }
	    if (recommendations != null) {
	    	sb.append("\n recommendations=\n" + this.recommendations);
	    }
	    // super.getMessage is used rather than this.getMessage, because the override below calls
	    // toString and would recurse without end.
	    String msg = super.getMessage();
	    if (msg != null && msg.length() > 0)
	    	sb.append(msg);
	    sb.append("\n");
	    return sb.toString();
	}

	/**
	 * @see Throwable#getMessage()
	 */
	public String getMessage() {
		return toString();
	}
	
	/**
	 * Returns a new HashSet, so callers who change the result do not alter the partition that
	 * softOnly relies on.
	 */
	public Set<AdviceElementViolation> getAEHardViolations(){
		return new HashSet<AdviceElementViolation> (this.hardViolationSet);
	}
	
	public Set<AdviceElementViolation> getSoftViolations(){
		return new HashSet<AdviceElementViolation> (this.softViolationSet);
	}
	
	
	private void initSets(Set<AdviceElementViolation> theViolationSet){

	    if (this.hardViolationSet == null) {
	      this.hardViolationSet = new HashSet<AdviceElementViolation>();
	      this.softViolationSet = new HashSet<AdviceElementViolation>();
	      this.hardViolationAEs = new HashSet<AdviceElement>();
	      this.softViolationAEs = new HashSet<AdviceElement>();

	      // Each violation goes into exactly one partition by isHardViolation, and its advice
	      // element goes into the matching element set; two violations naming the same element add
	      // it only once there.
	      for (AdviceElementViolation nextViolation : theViolationSet) {
	        AdviceElement relatedAE = nextViolation.getViolatedAdviceElement();
	        if (nextViolation.isHardViolation()) {
	        	this.hardViolationSet.add(nextViolation);
	        	this.hardViolationAEs.add(relatedAE);
	        } else {
		        	this.softViolationSet.add(nextViolation);
		        	this.softViolationAEs.add(relatedAE);
	        }
	      }
	    }
	}
	
	
	public Set<AdviceElement> getViolatedHardAESet(){
		return new HashSet<AdviceElement>(hardViolationAEs);
	}
	
	public Set<AdviceElement> getViolatedSoftAESet(){
	    return new HashSet<AdviceElement>(softViolationAEs);
	}
	
	public Set<AdviceElementViolation> getAEViolations(){
		return new HashSet<AdviceElementViolation>(violationSet);
	}
	
	/**
	 * Unions both element sets into a new set; an element violated both hard and soft appears
	 * once.
	 */
	@Deprecated
	public Set<AdviceElement> getViolatedAESet(){
		Set<AdviceElement> allAEs = new HashSet<AdviceElement>();
		allAEs.addAll(hardViolationAEs);
		allAEs.addAll(softViolationAEs);
		return allAEs;
	}
	
	/**
	 * @return true when there are no hard violations, only soft ones (if any)
	 */
	public boolean softOnly() {
		// Also true when the exception holds no violations at all.
		return this.hardViolationSet.size() == 0;
	}

}
