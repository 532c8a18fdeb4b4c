/*
 * Registers a capacity advisor under a fixed ID in the performance domain. Every placement,
 * evacuation, removal and compliance request goes through one helper into a
 * CapacityAdviceGenerator. The generator is built once in the constructor, after a configuration
 * lookup decides whether it uses metrics. The helper turns a null entity set into an empty one,
 * logs the advice it collected and wraps any exception in AdvisorException. The advisor reports
 * itself as always applicable and offers no handler or operation filter.
 */
package com.ibm.ensemble.capacityadvisor;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.capacityadvisor.pubint.ICapacityAdvisorService;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAbstactRegisteredAdvisor;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.util.AdviceUtil;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class CapacityAdvisorServiceImpl extends SAAbstactRegisteredAdvisor
	implements ICapacityAdvisorService {

    static final Class<CapacityAdvisorServiceImpl> CLASS = CapacityAdvisorServiceImpl.class;
    static final String CLASSNAME = CLASS.getName();
    
    static Logger LOGGER = Logger.getLogger("vsilogger");
    private static final String PROPS_PREFIX = "vsi.config.capacityadvisor";
    private static final String ENABLE_METRIC_PROP_NAME = "enable_metrics";
    
    /**
     * Fixed identifier handed both to the superclass and to the generator, so registration and
     * advice generation use the same ID.
     */
    public static final AdvisorID ADVISOR_ID = new SAAdvisorID("VSI_CAPACITY_ADVISOR");

    public static final AdvisorDomainType ADVISOR_DOMAIN_TYPE =
	AdvisorDomainType.PERFORMANCE_DOMAIN;
    
    /**
     * Created in the constructor and reused for every request; all advice returned by this class
     * comes from it.
     */
    protected CapacityAdviceGenerator _cag = null;
    
    /**
     * Instance initializers run after super(...) returns but before the constructor body, so this
     * flag has already been read from configuration when the constructor passes it to the
     * generator. It is read once per instance, so later configuration changes do not reach an
     * existing generator.
     */
    protected boolean _usingMetrics = getConfUsingMetrics();

    public CapacityAdvisorServiceImpl() {
        super(ADVISOR_ID, ADVISOR_DOMAIN_TYPE);
        _cag = new CapacityAdviceGenerator(ADVISOR_ID, _usingMetrics);
    }
    
    /**
     * Reads the key vsi.config.capacityadvisor.enable_metrics from the service configuration.
     * Boolean.valueOf is true only for "true" in any letter case, so "TRUE" enables metrics, while
     * "yes", "1" or a missing key leave them off.
     */
    protected boolean getConfUsingMetrics() {
	
	Properties props =
	    Configuration.getInstance().getServiceConfigProperties();
	
	String isMetricsEnabledProp = 
	    props.getProperty(PROPS_PREFIX + "." + ENABLE_METRIC_PROP_NAME);
	LOGGER.info("vsi metric enabled? " + isMetricsEnabledProp);
	if (isMetricsEnabledProp != null && Boolean.valueOf(isMetricsEnabledProp)) {
	    return true;
	} else {
	    return false;
	}
    }
    
    @SuppressWarnings("boxing")
    protected Set<AdviceElement> internalGetAdvice(IJobContext jobContext, Environment env,
					  Set<VirtualEntityID> placingVEIDs) throws AdvisorException {
	try {
	    String METHOD = "internalGetAdvice";
	    LOGGER.entering(CLASSNAME, METHOD);
	    
	    // Most request types pass null here; swapping in an empty set means the generator never
	    // receives null.
	    if (placingVEIDs == null) placingVEIDs = new HashSet<VirtualEntityID>();
    	    Set<AdviceElement> aeSet = _cag.getAdvice(jobContext, env, placingVEIDs);
    
    	    LOGGER.info("Collected "+aeSet.size()+" AEs from CAPA\n" + AdviceUtil.toString(aeSet));

	    LOGGER.exiting(CLASSNAME, METHOD);
    	    return aeSet;
    	    
	} catch (Exception e) {
	    // Any exception from the generator or from logging, runtime ones included, is wrapped in a
	    // new AdvisorException, and the exiting log entry is skipped.
	    throw new AdvisorException(e);
	}
    }
    
    @Override
    public Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext, Environment env)
                                                          throws AdvisorException {
	String METHOD = "getOptimizedPlacementAdvice";
	LOGGER.entering(CLASSNAME, METHOD);
	
	// Whole-environment optimization has no entity set, so the generator receives an empty set.
	Set<AdviceElement> advice = internalGetAdvice(jobContext, env, null);
	
	LOGGER.exiting(CLASSNAME, METHOD);
	return advice;
    }

    @Override
    public Set<AdviceElement>
	    getVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
                                 throws AdvisorException {
	String METHOD = "getVEPlacementAdvice";
	LOGGER.entering(CLASSNAME, METHOD);

	// Only this request forwards its entity set to the generator; every other request type passes
	// null.
	Set<AdviceElement> advice = internalGetAdvice(jobContext, env, ve);
	
	LOGGER.exiting(CLASSNAME, METHOD);
	return advice;
    }

    @Override
    public Set<AdviceElement>
	    getEvacPEPlacementAdvice(IJobContext jobContext, Environment env,
				     Set<PhysicalEntityID> pe) throws AdvisorException {
	
	String METHOD = "getEvacPEPlacementAdvice";
	LOGGER.entering(CLASSNAME, METHOD);
	
	Set<AdviceElement> advice = internalGetAdvice(jobContext, env, null);
	
	LOGGER.exiting(CLASSNAME, METHOD);
	return advice;
    }

    @Override
    public Set<AdviceElement>
	    getEvacVEPlacementAdvice(IJobContext jobContext, Environment env,
				     Set<VirtualEntityID> ve) throws AdvisorException {
	
	String METHOD = "getEvacVEPlacementAdvice";
	LOGGER.entering(CLASSNAME, METHOD);
	
	Set<AdviceElement> advice = internalGetAdvice(jobContext, env, null);
	
	LOGGER.exiting(CLASSNAME, METHOD);
	return advice;
    }

    @Override
    public Set<AdviceElement>
	    getVERemovalAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
                               throws AdvisorException {
	
	String METHOD = "getVERemovalAdvice";
	LOGGER.entering(CLASSNAME, METHOD);
	
	Set<AdviceElement> advice = internalGetAdvice(jobContext, env, null);
	
	LOGGER.exiting(CLASSNAME, METHOD);
	return advice;
    }

    @Override
    public Set<AdviceElement>
	    getUrgentEvacVEPlacementAdvice(IJobContext jobContext, Environment env,
					   Set<VirtualEntityID> ve) throws AdvisorException
	{	
	    // Urgency changes nothing here: the request is served exactly as a normal VE evacuation,
	    // and its log entries carry that method's name.
	    return getEvacVEPlacementAdvice(jobContext, env, ve);
	}
    
    @Override
    public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext,
								Environment env)throws AdvisorException
    {
    	String METHOD = "getCheckCompliancePlacementAdvice";
    	LOGGER.entering(CLASSNAME, METHOD);
    	
    	Set<AdviceElement> advice = internalGetAdvice(jobContext, env, null);
    	
    	LOGGER.exiting(CLASSNAME, METHOD);
    	return advice;
    }

    @Override
    public RegisteredAdvisor asAdvisor() {
	return this;
    }

    @Override
    public RegisteredHandler asHandler() {
	// This advisor has no handler or operation-filter role, so both accessors return null.
	return null;
    }

    @Override
    public RegisteredOperationFilter asOperationFilter() {
	return null;
    }

    @Override
    public RegisteredDomainApplicability getAdvisorApplicability(IJobContext context) {
	// The job context is ignored, so the advisor reports itself applicable to every job.
	return RegisteredDomainApplicability.IS_APPLICABLE;
    }

}
