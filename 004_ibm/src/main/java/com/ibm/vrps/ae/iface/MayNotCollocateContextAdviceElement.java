package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.ScopeType;

import java.util.Set;

/**
 * Interface to get information about set of virtual machines that may not
 * collocate with each other and/or with machines that have a disallowed
 * context for this input set.
 * 
 * 
 */
public interface MayNotCollocateContextAdviceElement extends AdviceElement {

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
	 * Get the set of disallowed contexts in collocation.
	 * 
	 * @return The set of disallowed contexts in collocation.
	 */
	public Set<String> getDisallowedContexts();

}
