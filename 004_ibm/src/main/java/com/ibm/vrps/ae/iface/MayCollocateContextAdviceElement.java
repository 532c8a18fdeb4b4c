package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.ScopeType;

import java.util.Set;

/**
 * Zero or more VMs of the given input may or may not collocate with each other
 * and with the given set of allowed contexts.
 * 
 * 
 */
public interface MayCollocateContextAdviceElement extends AdviceElement {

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
	 * Get the set of allowed contexts in collocation.
	 * 
	 * @return The set of allowed contexts in collocation.
	 */
	public Set<String> getAllowedContexts();

}
