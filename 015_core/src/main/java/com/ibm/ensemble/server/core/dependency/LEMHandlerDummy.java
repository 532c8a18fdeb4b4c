/*
 * Stands in for the local ensemble handler with fixed answers. Almost every operation does
 * nothing; host and ensemble creation return -1 or "-1", plan methods return null, and executePlan
 * returns 0. The only method with logic is getMetricData, which checks that the ensemble has hosts
 * and then returns a constant reading for two metric types. No state is kept between calls, so the
 * methods can run in any order, and init or setEnsembleId has no effect on later results.
 */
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

import java.util.List;
import java.util.Set;

/**
 * This class returns dummy responses for requests made by the EM code, such that the results are
 * consistent with interface requirements.
 */
public class LEMHandlerDummy implements LEMHandler
{

    public void init()
    {

    }

    public void setEnsembleId( String id )
    {
       // do nothing
    }

    public long addHost( Host host,
                         String port,
                         String userId,
                         char[] pwd )
    {
        // No host is added, and -1 is returned as the id for every host, so the ids from two calls
        // cannot be told apart.
        return -1;
    }

    public String createEnsemble( String name,
                                  String type,
                                  String description)
    {
        // Returns the string "-1" as the ensemble id for any arguments, in step with the numeric
        // -1 from addHost.
        return "-1";
    }

    public void deleteEnsemble()
    {    }

    public void cleanUpHost( long systempoolOID )
    {

    }

    public void removeHost( long systempoolOID )
    {

    }

    public void removeHost( long systempoolOID, IActivationContext actContext )
    {

    }
    
    public void removeHost( Set<Long> systempoolOIDs, IActivationContext actContext )
    {

    }
    /**
     * Lists the deployed virtual service classes.
     */
    public String listDeployedVSC()
    {
        // Returns null rather than an empty string, so a caller that reads or parses the list must
        // check for null first.
        return null;
    }
    /**
     * Removes a virtual service class.
     */
    public void removeVSC(String virServClassName)
    {

    }

    public MetricData getMetricData( ServerEnsemble ensemble, EMConstants.MetricDataType type ) throws MetricException{
        // A null ensemble fails here with a NullPointerException before the metric type is looked
        // at.
        List<Host> hosts = ensemble.getHosts();
        // An ensemble with no hosts is reported as a MetricException with key LEM_ENSEMBLE_EMPTY,
        // whatever type was asked for.
        if( hosts.isEmpty() ){
            throw new MetricException( "LEM_ENSEMBLE_EMPTY", null, null, false );
        }
        // Only two types have canned values: for any non-empty ensemble, CpuUsage gives 1 with
        // unit Percent and MemoryTotal gives 256 with unit Megabyte.
        switch( type ){
            case CpuUsage:
                return new MetricData( type, 1, EMConstants.MetricDataUnit.Percent );
            case MemoryTotal:
                return new MetricData( type, 256, EMConstants.MetricDataUnit.Megabyte );
            // Every other type throws an unchecked UnsupportedOperationException rather than the
            // declared MetricException, so a catch for MetricException does not see it.
            default:
                throw new UnsupportedOperationException ("Given type not supported in dummy: " + type);
        }
    }

    public PlanResult generateEvacuationPlan( long sourceOID ) throws EMException
    {

        // No plan is built and null is returned, as in the other two generateEvacuationPlan
        // overloads.
        PlanResult planResult = null;

        return planResult;
    }

    public PlanResult generateEvacuationPlan( long sourceOID,
                                              String operation )
                                                      throws EMException
    {

        return null;
    }

    public PlanResult generateEvacuationPlan( Set<Long> sourceOIDs,
                                              String operation ) throws EMException
    {

        return null;
    }

    public void executeEvacuation( long sourceOID,
                                   PlanResult planResult,
                                   IActivationContext actContext )
                                           throws EMException
    {

    }

    public void executeEvacuation( long sourceOID,
                                   String planID,
                                   IActivationContext actContext )
                                           throws EMException
    {

    }

    public void executeEvacuation( Set<Long> sourceOIDs,
                                   String planID,
                                   IActivationContext actContext )
                                           throws EMException
    {

    }

    public void cancelEvacuation( long sourceOID,
                                  PlanResult planResult )
                                          throws EMException
    {

    }

    public void cancelEvacuation( long sourceOID,
                                  String planID )
                                          throws EMException
    {

    }

    public void cancelEvacuation( Set<Long> sourceOIDSet,
                                  String planID )
                                          throws EMException
    {

    }

    public void enterMaintenanceMode( long sourceOID, IActivationContext actContext)
            throws EMException
    {
    }
    
    public void exitMaintenanceMode( long sourceOID,
                                      IActivationContext actContext ) throws EMException{
        
    }
    
    public void setAvailabiltyPolicy(long sourceOID, String HAPolicyString) throws EMException{
        
    }
        
    public void setAutomationPolicy(long sourceOID, String AutomationPolicyString) throws EMException{
        
    }
    
    public PlanResult computeDeployPlan(String ensemble,
                  String ovfType,
                  String osType,
                  String applianceName,
                  boolean async, 
                  boolean startImmediately, 
                  String haPolicy, 
                  String automationPolicy, 
                  IActivationContext context){
        // Returns null for every request, and the deploy flags and policies are not read.
        return null;
    }
    
    public long executePlan(PlanResult plan, Long virtualApplianceOID, CustomizationCollection customizationProperties,
            IActivationContext context){
        // Returns 0 for any plan, including a null one, which is never inspected.
        return 0;
    }

}
