package com.ibm.ensemble.common.performanceadvisor.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.vrps.ae.iface.AdviceElement;

import java.util.Set;

/**
 * getPlacementAdvice declares a bare Exception, so callers must handle every checked exception it
 * may throw.
 */
public interface IPerformanceAdvisorService extends RegisteredDomainService
{
	// The name of this service.
	final static String SERVICE_NAME = IPerformanceAdvisorService.class.getName();
	
	//=========================================================================

	/**
	 * Provide a Placement Advice for the Placement Optimizer
	 * 
	 */
	public Set<AdviceElement> getPlacementAdvice (IJobContext context, String id) throws Exception;
	
	
}
