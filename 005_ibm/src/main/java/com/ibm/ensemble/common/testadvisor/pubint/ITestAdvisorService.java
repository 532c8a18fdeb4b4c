package com.ibm.ensemble.common.testadvisor.pubint;

import com.ibm.ensemble.test.env.ConstraintSetting;

import java.util.List;

/**
 * Holds placement constraints keyed by a placement-consideration name. Loads and additions change
 * only the in-memory copy until flushConstraints writes it to persistent storage.
 */
public interface ITestAdvisorService {
	
	/**
	 * Gets a list of constraint setting objects for a given placement consideration 
	 * @param name
	 * @return list  of ConstraintSetting objects
	 */
	public List<ConstraintSetting> getConstraints(String name);
	
	
	/**
	 * LoadOrModify the current constraints in memory 
	 * @param name
	 * @param conSettings
	 */
	public void loadConstraintSettings(String name, List<ConstraintSetting> conSettings);
	
	/**
	 * Adds to or overrides current constraints in memory
	 * @param name
	 * @param consetting
	 * @return whether the constraint was added
	 */
	public boolean addConstraint(String name, ConstraintSetting consetting);
	
	/**
	 * Flush all the constraints in memory to persist storage
	 */
	public void flushConstraints();

}
