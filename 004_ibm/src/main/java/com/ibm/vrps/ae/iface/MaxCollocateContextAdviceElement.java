package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.ScopeType;

import java.util.Set;

/**
 * Interface for max collocate context advice element. Specifies when VMs with
 * the given contexts may not be collocated on given virtual server. Example:
 * <Context1,Context2,Context3> may not collocate 2
 * 
 * 
 */
public interface MaxCollocateContextAdviceElement extends AdviceElement {

	/**
	 * Get the scope type, either ENSEMBLE or GLOBAL.
	 * 
	 * @return The scope type.
	 */
	public ScopeType getScope();

	/**
	 * Get the set of contexts for which collocation is disallowed.
	 * 
	 * @return The set of disallowed contexts.
	 */
	public Set<String> getContexts();

	/**
	 * Get the maximum number of entities in the input set allowed to collocate
	 * on the same VS.
	 * 
	 * @return The maximum allowed instances of entities in {@link #getInput()}
	 *         allowed to collocate on the same VS.
	 */
	public int getMaxAllowedInstances();

}
