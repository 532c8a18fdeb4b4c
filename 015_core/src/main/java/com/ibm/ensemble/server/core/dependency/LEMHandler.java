package com.ibm.ensemble.server.core.dependency;

import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.api.MetricData;
import com.ibm.ensemble.server.core.api.MetricException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.Set;

/**
 * This interface defines the logic for the Local Ensemble Handler
 */
public interface LEMHandler
{
    
    /**
     * Called by LEMHandlerFactory on every new handler before it is returned, so implementations
     * can rely on init running before any other method.
     */
    void init();
    
    /**
     * Sets the ensemble instance for the Local Ensemble Manager.
     * 
     * @param id zensemble instance
     */
    void setEnsembleId(String id);
    
    /**
     * Adds the specified host to the zEnsemble.
     * 
     * @param host the host to add
     * @param port the port used to reach the host
     * @param userId the user id used to reach the host
     * @param pwd the password used to reach the host
     * @return long assigned host id
     */
    long addHost(Host host,
                 String port,
                 String userId,
                 char[] pwd);
    
    /**
     * Creates the ensemble with the specified details
     * 
     * @param name name of the new ensemble
     * @param type type of the new ensemble
     * @param description description of the new ensemble
     * @return ensemble id
     */
    public String createEnsemble( String name,
                                  String type,
                                  String description);
    
    /**
     * Takes no ensemble id, so callers cannot choose which ensemble is deleted through this call.
     */
    void deleteEnsemble();
    
    /**
     * Takes a system pool OID like removeHost but no activation context.
     */
    void cleanUpHost(long systempoolOID);
    
    /**
     * Removes hosts
     * 
     * @param systempoolOID long
     */
    public void removeHost(long systempoolOID);
    
    /**
     * Removes hosts. Used when NOT called from Evacuation Plan.
     * 
     * @param systempoolOID long
     * @param actContext IActivationContext
     */
    public void removeHost( long systempoolOID,
                            IActivationContext actContext );
    
    /**
     * Removes hosts
     * 
     * @param systempoolOIDs Set of OIDs
     * @param actContext IActivationContext
     */
    public void removeHost( Set<Long> systempoolOIDs,
                            IActivationContext actContext );

    /**
     * Get the VSCs deployed in the zEnsemble
     */
    String listDeployedVSC();
    
    /**
     * Removes a virtual service class.
     *
     * @param virServClassName Name of virtual service class.
     */
    void removeVSC(String virServClassName);

    /**
     * Callers must handle MetricException. The dummy implementation also throws it when the
     * ensemble has no hosts, and throws UnsupportedOperationException for any type other than
     * CpuUsage or MemoryTotal.
     */
    public MetricData getMetricData( ServerEnsemble ensemble, EMConstants.MetricDataType type )
            throws MetricException;

    /**
     * Generates Evacuation plan per hosting LPAR
     *
     * @param sourceOID OID of the LPAR
     * @return planResult contains plan & diagnosisInfo
     */
    public PlanResult generateEvacuationPlan( long sourceOID )
            throws EMException;

    /**
     * Generates Evacuation plan per hosting LPAR
     *
     * @param sourceOID OID of the LPAR
     * @param operation operation
     * @return planResult contains plan & diagnosisInfo
     */
    public PlanResult generateEvacuationPlan( long sourceOID,
                                              String operation ) throws EMException ;

    /**
     * Generates Evacuation plan per hosting LPAR
     *
     * @param sourceOIDs Set of OIDs of the LPARs
     * @param operation operation
     * @return planResult contains plan & diagnosisInfo
     */
    public PlanResult generateEvacuationPlan( Set<Long> sourceOIDs,
                                              String operation ) throws EMException ;

    /**
     * Executes planResult passed as an argument
     * @param sourceOID OID of the LPAR
     * @param planResult result of generate evacuation plan
     * @param actContext the Activation Context for the activation
     * @throws EMException
     */
    public void executeEvacuation( long sourceOID,
                                   PlanResult planResult,
                                   IActivationContext actContext )
        throws EMException;

    /**
     * Executes the plan with the given id
     * @param sourceOID OID of the LPAR
     * @param planID id of the plan
     * @param actContext the Activation Context for the activation
     * @throws EMException
     */
    public void executeEvacuation( long sourceOID,
                                   String planID,
                                   IActivationContext actContext )
        throws EMException;

    /**
     * Executes the plan with the given id
     * @param sourceOID Set of OIDs of the LPARs
     * @param planID id of the plan
     * @param actContext the Activation Context for the activation
     * @throws EMException
     */
    public void executeEvacuation( Set<Long> sourceOID,
                                   String planID,
                                   IActivationContext actContext )
        throws EMException;

    /**
     * Cancels planResult passed as an argument
     * 
     * @param sourceOID OID of the LPAR
     * @param planResult result of generate evacuation plan
     * @throws EMException
     */
    public void cancelEvacuation( long sourceOID,
                                  PlanResult planResult ) throws EMException;

    /**
     * Cancels the plan with the given id
     *
     * @param sourceOID OID of the LPAR
     * @param planID id of the plan
     * @throws EMException
     */
    public void cancelEvacuation( long sourceOID,
                                  String planID ) throws EMException;

    /**
     * Cancels the plan with the given id
     *
     * @param sourceOIDs Set of OIDs of the LPARs
     * @param planID id of the plan
     * @throws EMException
     */
    public void cancelEvacuation( Set<Long> sourceOIDs,
                                  String planID ) throws EMException;
    /**
     * Computes a deployment plan.
     * 
     * @return PlanResult
     */
    public PlanResult computeDeployPlan (
                    String ensemble,
                    String ovfType,
                    String osName,
                    String applianceName,
                    boolean isIntelligentDeploy, 
                    boolean startImmediately, 
                    String haPolicy, 
                    String automationPolicy, 
                    IActivationContext context);
    
    /**
     * Run the VSC deployment plan
     * 
     * @param plan PlanResult
     * @param virtualApplianceOID OID of the virtual appliance
     * @param customizationProperties CustomizationCollection
     * @param context IActivationContext
     * @return long
     */
    public long executePlan(PlanResult plan, Long virtualApplianceOID, CustomizationCollection customizationProperties,
            IActivationContext context);
            
    /**
     * Put a Resource in Maintenance Mode
     * 
     * @param sourceOID OID of the resource
     * @param actContext the Activation Context for the activation
     */
    public void enterMaintenanceMode( long sourceOID,
                                   IActivationContext actContext )
        throws EMException;
    /**
     * Counterpart of enterMaintenanceMode. It takes the same resource OID and activation context.
     */
    public void exitMaintenanceMode( long sourceOID,
                                   IActivationContext actContext )
       throws EMException;
    /**
     * The method name is spelled as declared. Implementations must use exactly this spelling, or
     * they will not compile against this interface.
     */
    public void setAvailabiltyPolicy(long sourceOID, String haPolicy) throws EMException;
    /**
     * Applies the automation policy string to the resource with the given OID. computeDeployPlan
     * accepts the same kind of value as its automationPolicy argument.
     */
    public void setAutomationPolicy(long sourceOID, String automationPolicy) throws EMException;
}
