/*
 * Acts as a registered domain service and placement advisor that turns constraint settings, stored
 * in memory per ensemble id, into advice elements. Constraints are supplied through
 * loadConstraintSettings or addConstraint and removed by flushConstraints. Each get…Advice method
 * hands its job context and environment to internalGetPlacementAdvice. That method reads the
 * ensemble id from the job, rebuilds the server-name-to-id lookups from the environment, and emits
 * one advice element per constraint of a recognised advice type. The two lookup maps are instance
 * fields overwritten on every call, so they reflect only the most recent environment.
 */
package com.ibm.ensemble.test.advisor;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.testadvisor.pubint.ITestAdvisorService;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.test.env.ConstraintSetting;
import com.ibm.ensemble.test.env.Environment.AdviceType;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.ResiliencyLevel;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.AdvisorCallableWrapper;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

public class TestAdvisorService implements RegisteredDomainService, RegisteredAdvisor, ITestAdvisorService
{
    /**
     * Used only to supply the class name for the logger's entering and exiting records.
     */
    private static final Class<TestAdvisorService> CLASS = TestAdvisorService.class;
    /**
     * Obtained by the name "vsilogger", so every class requesting that name shares this logger and
     * its configuration.
     */
    private static final Logger LOGGER = Logger.getLogger("vsilogger");
    /**
     * Static, so all instances share this one id; it is stamped on every advice element as the
     * advisor that produced it.
     */
    private static AdvisorID advisorId = new SAAdvisorID("TestAdvisor");        
    /**
     * Keyed by ensemble id. A Hashtable rejects null keys and values, so storing or looking up a
     * null ensemble id, or storing a null list, throws NullPointerException.
     */
    private Map<String, List<ConstraintSetting>> constraintSettings = new Hashtable<String, List<ConstraintSetting>>();
    /**
     * Maps host name to host id; cleared and refilled on each advice request. A Hashtable forbids
     * null, so a host with a null name or id makes the refill throw.
     */
    private Map<String, String> hsNameToIdMap = new Hashtable<String, String>();
    /**
     * Maps virtual server name to virtual server id; refilled on each advice request under the
     * same null restriction.
     */
    private Map<String, String> vsNameToIdMap = new Hashtable<String, String>();
    
    public TestAdvisorService() 
    {}

    //# method required for the RegisteredDomainService
    public RegisteredAdvisor asAdvisor()
    {
        // The service itself plays the advisor role, so the advisor methods below are the ones
        // invoked.
        return this;
    }

    //# method required for the RegisteredDomainService
    public RegisteredHandler asHandler()
    {
        // No handler role is offered.
        return null;
    }
    
    //# method required for the RegisteredDomainService
    public RegisteredOperationFilter asOperationFilter()
    {
        // No operation filter role is offered.
        return null;
    }
    
    //# method required for the RegisteredAdvisor
    public AdvisorDomainType getAdvisorDomain()
    {
        // Reports the advisor outside any specific advisor domain.
        return AdvisorDomainType.OTHER_DOMAIN;
    }
    
    //# method required for the RegisteredAdvisor
    public AdvisorID getAdvisorID()
    {
        return advisorId;
    }
    
    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext,
                                                                Environment applicationConfiguration)
            throws AdvisorException
    {
        String METHOD = "getCheckCompliancePlacementAdvice";
        LOGGER.entering(CLASS.getName(), METHOD);
        
        // The advice does not depend on which kind of request this is; every request kind yields
        // the same set for the same ensemble and environment.
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, applicationConfiguration);
        
        LOGGER.exiting(CLASS.getName(), METHOD);
        return advice;
    }

    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Environment pc,
                                                       Set<PhysicalEntityID> peID)
            throws AdvisorException, DataModelException
    {
        String METHOD = "getEvacPEPlacementAdvice";
        LOGGER.entering(CLASS.getName(), METHOD);
        
        // The physical entities being evacuated are ignored; only the stored constraints shape the
        // advice.
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, pc);
        
        LOGGER.exiting(CLASS.getName(), METHOD);
        return advice;
    }

    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext, Environment ac,
                                                       Set<VirtualEntityID> veID)
            throws AdvisorException, DataModelException
    {
        String METHOD = "getEvacVEPlacementAdvice";
        LOGGER.entering(CLASS.getName(), METHOD);
        
        // The virtual entity set is ignored here as well.
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, ac);
        
        LOGGER.exiting(CLASS.getName(), METHOD);

        return advice;
    }    
    
    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getUrgentEvacVEPlacementAdvice(IJobContext jobContext, Environment applicationConfiguration,
                                                             Set<VirtualEntityID> impactedVirtualEntities)
            throws AdvisorException, DataModelException
    {
        String METHOD = "getUrgentEvacVEPlacementAdvice";
        LOGGER.entering(CLASS.getName(), METHOD);
        
        // The impacted virtual entities are ignored; an urgent request gets the same advice as a
        // routine one.
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, applicationConfiguration);
        
        LOGGER.exiting(CLASS.getName(), METHOD);
        return advice;        
    }

    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext, Environment applicationConfiguration)
            throws AdvisorException, DataModelException
    {
        String METHOD = "getOptimizedPlacementAdvice";
        LOGGER.entering(CLASS.getName(), METHOD);
        
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, applicationConfiguration);
        
        LOGGER.exiting(CLASS.getName(), METHOD);
        return advice;        
    }

    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext, Environment ac,
                                                   Set<VirtualEntityID> veID)
            throws AdvisorException, DataModelException
    {
        String METHOD = "getVEPlacementAdvice";
        LOGGER.entering(CLASS.getName(), METHOD);
        
        // The requested virtual entity ids do not narrow the result.
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, ac);
        
        LOGGER.exiting(CLASS.getName(), METHOD);
        return advice;
    }

    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext, Environment ac,
                                                 Set<VirtualEntityID> veIDs) throws AdvisorException, DataModelException
    {
        String METHOD = "getVERemovalAdvice";
        LOGGER.entering(CLASS.getName(), METHOD);

        // Removal advice is the same constraint-derived set; the ids being removed are not
        // consulted.
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, ac);
        
        LOGGER.exiting(CLASS.getName(), METHOD);
        return advice;

    }
    
    //# method required for the RegisteredAdvisor
    public Set<AdviceElement> getRelocVEPlacementAdvice(IJobContext jobContext, Environment ac,
                                                        HashMap<VirtualEntityID, PhysicalEntityID> desiredVEPlacements)
    {
        // Unlike the other entry points this one does no logging, and the desired relocation map
        // is ignored.
        return internalGetPlacementAdvice(jobContext, ac);
    }

    //# method required for the RegisteredAdvisor
    public Callable<Set<AdviceElement>> getAdvisorInvocationWrapper(Context computationContext, IJobContext jobContext,
            Environment env, Set<VirtualEntityID> veIDs, Set<PhysicalEntityID> peIDs,
            HashMap<VirtualEntityID, PhysicalEntityID> relocMap)
    {
        // Only bundles this advisor and the arguments into a callable; no advice is computed until
        // the caller runs it.
        return new AdvisorCallableWrapper(this, computationContext, jobContext, env, veIDs, peIDs, relocMap);
    }

    /**
     * Preconditions: the job must carry the ensemble id as a String, the environment must be an
     * EnsembleInfo whose virtual entities are VSInfo and whose physical entities are HSInfo. Any
     * other type fails with ClassCastException.
     */
    public Set<AdviceElement> internalGetPlacementAdvice(IJobContext jobContext, Environment ac)
    {      
        IJob iJob = jobContext.getJob();
        // This id selects which stored constraint list is applied.
        String ensembleId = (String)iJob.getProperty(IJob.Property.ENSEMBLE_ID); 
        
        // rebuild the name-to-id lookups from the current environment
        hsNameToIdMap.clear();
        // Clearing first drops names from a previous environment so they cannot resolve in this
        // one. If two servers share a name, the one iterated last wins.
        vsNameToIdMap.clear();
        EnsembleInfo envInfo = ((EnsembleInfo)ac);
        Set<VirtualEntity> virtualEntities = envInfo.getVirtualConfiguration().getAllVEs();
        for (VirtualEntity virtualEntity : virtualEntities)
        {
            VSInfo vsInfo = (VSInfo) virtualEntity;
            vsNameToIdMap.put(vsInfo.getVsName(), vsInfo.getVsId());
        }
        
        Set<PhysicalEntity> hostSystems = envInfo.getPhysicalConfiguration().getAllPEs();
        for (PhysicalEntity physicalEntity : hostSystems)
        {
            // Casting through Object lets the conversion compile whatever the declared relation
            // between the two types; it still fails at run time if the object is not an HSInfo.
            HSInfo hsInfo = (HSInfo) (Object) physicalEntity;
            hsNameToIdMap.put(hsInfo.getHostName(), hsInfo.getHsId());
        }
        
        // iterate through constraints and build advice elements
        Set<AdviceElement> retSet = new HashSet<AdviceElement>();
        // Null when nothing was stored for this ensemble. The result is then an empty set.
        List<ConstraintSetting> envConstraintsList = getConstraints(ensembleId);
        if ( envConstraintsList != null )
        {
              for (final ConstraintSetting constraint : envConstraintsList)   
              {
                   // Each branch converts the constraint's rigor by enum constant name, so the
                   // test enum's names must match AdviceRigorType's. Otherwise valueOf throws
                   // IllegalArgumentException. A constraint whose type matches no branch adds
                   // nothing.
                   if (constraint.getAdviceType() == AdviceType.MAY_NOT_COLOCATE)
                   {
                       // by convenience, we're assuming 1 instance per VS.    
                       Set<String> vsNames = constraint.getVsNames();
                       Set<VirtualEntityID> virtualEntityIDs = new HashSet<VirtualEntityID>();
                       for (String vsName : vsNames)
                       {
                           // Each name is resolved through the lookup, e.g. names {vsA, vsB} with
                           // vsA→id1 and vsB→id2 give ids for id1 and id2 in one may-not-collocate
                           // element.
                           VirtualEntityID veId = new SAVirtualEntityID(vsNameToIdMap.get(vsName));
                           virtualEntityIDs.add(veId);
                       }
                       retSet.add(ServicesFactory.getAdviceElementFactory().getMayNotCollocateAE
                                  (AdviceRigorType.valueOf(constraint.getAdviceRigorType().name()), 
                                   advisorId, virtualEntityIDs, "Test"));
                   } 
                   else if (constraint.getAdviceType() == AdviceType.LOCKED)
                   {
                       // by convenience, we're assuming 1 instance per VS.    
                       Set<String> vsNames = constraint.getVsNames();
                       Set<VirtualEntityID> virtualEntityIDs = new HashSet<VirtualEntityID>();
                       for (String vsName : vsNames)
                       {
                           VirtualEntityID veId = new SAVirtualEntityID(vsNameToIdMap.get(vsName));
                           virtualEntityIDs.add(veId);
                       }
                       // The resolved servers are reported as locked, so the element covers
                       // exactly the named set.
                       retSet.add(ServicesFactory.getAdviceElementFactory().getLockedVirtualEntityAE
                                  (AdviceRigorType.valueOf(constraint.getAdviceRigorType().name()), 
                                   advisorId, virtualEntityIDs, "Test"));
                   } 
                   else if (constraint.getAdviceType() == AdviceType.MAY_NOT_LOCATE)
                   {
                       // by convenience, we're assuming 1 instance per VS.    
                       Set<String> vsNames = constraint.getVsNames();
                       
                       Set<VirtualEntityID> virtualEntityIDs = new HashSet<VirtualEntityID>();
                       for (String vsName : vsNames)
                       {
                           VirtualEntityID veId = new SAVirtualEntityID(vsNameToIdMap.get(vsName));
                           virtualEntityIDs.add(veId);
                       }

                       Set<String> hostNames = constraint.getHostNames();
                       Set<PhysicalEntityID> physicalEntityIDs = new HashSet<PhysicalEntityID>();
                       for (String hostName: hostNames)
                       {
                           // Host names resolve through the host lookup rebuilt above, so they
                           // must match the current environment's host names.
                           PhysicalEntityID peId = new SAPhysicalEntityID(hsNameToIdMap.get(hostName));
                           physicalEntityIDs.add(peId);
                       }
                       // Combines both id sets into a single may-not-locate element.
                       retSet.add(ServicesFactory.getAdviceElementFactory().getMayNotLocateAE
                                  (AdviceRigorType.valueOf(constraint.getAdviceRigorType().name()), 
                                   advisorId, physicalEntityIDs, virtualEntityIDs,"Test", false));
                   }
                   else if (constraint.getAdviceType() == AdviceType.RESILIENT_VE)
                   {
                       // by convenience, we're assuming 1 instance per VS.                          
                       final Set<String> vsNames = constraint.getVsNames();
                       Set<VirtualEntityID> virtualEntityIDs = new HashSet<VirtualEntityID>();
                       for (String vsName : vsNames)
                       {
                           VirtualEntityID veId = new SAVirtualEntityID(vsNameToIdMap.get(vsName));
                           virtualEntityIDs.add(veId);
                       }
                       retSet.add(ServicesFactory.getAdviceElementFactory().getResilientVirtualEntityAE
                                  (AdviceRigorType.valueOf(constraint.getAdviceRigorType().name()), 
                                   advisorId, virtualEntityIDs, "Test", 
                                   new ResiliencyLevel()
                                  {
                                      // Reads the level from the captured constraint on every
                                      // call, converting by enum name. A later change to that
                                      // constraint's level therefore shows through this element.
                                      public PossibleResiliencyValues getValue()
                                      {
                                          return PossibleResiliencyValues.valueOf(constraint.getResiliencyLevel().name()); 
                                      }
                         
                                  }));
                   }  
                   else if (constraint.getAdviceType() == AdviceType.MAY_ONLY_LOCATE)
                   {
                       // by convenience, we're assuming 1 instance per VS.    
                       Set<String> vsNames = constraint.getVsNames();
                       
                       Set<VirtualEntityID> virtualEntityIDs = new HashSet<VirtualEntityID>();
                       for (String vsName : vsNames)
                       {
                           VirtualEntityID veId = new SAVirtualEntityID(vsNameToIdMap.get(vsName));
                           virtualEntityIDs.add(veId);
                       }

                       Set<String> hostNames = constraint.getHostNames();
                       // Only the first host the set's iterator yields is used. If the constraint
                       // lists several hosts, the rest are dropped. An empty host set throws
                       // NoSuchElementException.
                       PhysicalEntityID peId = new SAPhysicalEntityID(hsNameToIdMap.get(hostNames.iterator().next()));

                       retSet.add(ServicesFactory.getAdviceElementFactory().getMayOnlyLocateAE
                                  (AdviceRigorType.valueOf(constraint.getAdviceRigorType().name()), 
                                   advisorId, peId, virtualEntityIDs,"TEST"));
                   }                       
              }
        }
        // Being a HashSet, elements that compare equal collapse into one.
        return retSet;
    }
    
    
    public List<ConstraintSetting> getConstraints(String ensembleId)
    {
        // Returns null, not an empty list, for an ensemble with no stored constraints.
        return constraintSettings.get(ensembleId);
    }

    
    public void loadConstraintSettings(String ensembleId, List<ConstraintSetting> constraints) 
    {
        // Replaces any existing list for the id and stores the caller's list reference. Later
        // addConstraint calls append to that same list, so it must accept additions or add throws
        // UnsupportedOperationException.
        constraintSettings.put(ensembleId, constraints);
    }

    
    public boolean addConstraint(String ensembleId, ConstraintSetting constraint) 
    {
        // Creates and registers a list on first use, so constraints can be added without a prior
        // load.
        List<ConstraintSetting> constraintList = constraintSettings.get(ensembleId);
        if ( constraintList == null )
        {
            constraintList = new ArrayList<ConstraintSetting>();
            constraintSettings.put(ensembleId, constraintList);
        }
        constraintList.add(constraint);
        // Always reports success.
        return true;
    }

    
    public void flushConstraints()
    {
        // Removes constraints for every ensemble at once. The name lookups are untouched and are
        // rebuilt on the next advice request anyway.
        constraintSettings.clear();
    }

    //# method required for the RegisteredAdvisor
    public RegisteredDomainApplicability getAdvisorApplicability(IJobContext context)
    {
        // Declares itself applicable to every job context.
        return RegisteredDomainApplicability.IS_APPLICABLE;
    }


}
