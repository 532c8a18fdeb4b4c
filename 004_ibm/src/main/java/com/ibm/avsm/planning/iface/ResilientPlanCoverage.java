/*
 * Declares the resilient-placement side of a plan coverage on top of PlanCoverage: the current and
 * target resilient placements it uses, applying its impact to a projectable environment, the
 * physical entities it uses, and validation.
 */
package com.ibm.avsm.planning.iface;

import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ResilientPlacement;

import java.util.Set;

/**
 * Extension of PlanCoverage for resilient placements.
 */
public interface ResilientPlanCoverage extends PlanCoverage{
	
	public ResilientPlacement getUsedCurrentResilientPlacement();
	public ResilientPlacement getUsedTargetResilientPlacement();
	public void applyResilientPlanImpact(ProjectableEnvironment imageEnv);
	public Set<PhysicalEntity> getResilientUsedPhysicalEntities();
	/**
	 * Reports a failed validation by throwing StalePlanException.
	 */
	public void validateResilientPlan( Environment environment, AdviceRepository adviceRepository, int checkLevel ) throws StalePlanException;
}
