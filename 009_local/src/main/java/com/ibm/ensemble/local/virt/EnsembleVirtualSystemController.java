/*
 * Declares the service contract for planning and carrying out virtual-server deploys and removals,
 * listing and fetching collections and servers, and evacuating hosts. Plans come back as
 * PlanResult values, which is also the type executePlan accepts. Most operations have overloads
 * for one host or a Set of hosts. Every method declares the checked LocalEnsembleException, so
 * each caller must catch or rethrow it.
 */
package com.ibm.ensemble.local.virt;

import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * VSM Interface for creating, deleting, and evacuating virtual systems.
 *
 */
public interface EnsembleVirtualSystemController {
    
    /**
     * Interface fields are implicitly public static final, so this constant is inherited by every
     * implementing class.
     */
    static final String COPYRIGHT = "\n\n" + "(C) Copyright Sample Vendor 2009, 2013.\n\n";

    /**
     * This is the same as the five-argument overload except for the added Capability argument; the
     * two differ in arity, so a call never resolves ambiguously.
     */
    public PlanResult
                    computeDeployPlan(
                        String bundleName,
                        byte[] bundleArchive,
                        String platformType,
                        String virtualServerName,
                        IActivationContext dataContext,
                        Capability bundleVsmCapability)
                    throws LocalEnsembleException;

    public PlanResult
                    computeDeployPlan(
                        String bundleName,
                        byte[] bundleArchive,
                        String platformType,
                        String virtualServerName,
                        IActivationContext activationContext)
                    throws LocalEnsembleException;

    /**
     * Unlike deploy, this plan is keyed by hypervisor family and server name, with no bundle data.
     */
    public PlanResult
                    computeRemovePlan(
                        String hypervisorFamily,
                        String virtualServerName,
                        IActivationContext activationContext)
                    throws LocalEnsembleException;

    /**
     * Passing a bare null as the third argument will not compile: both this overload and the List
     * overload accept it, and neither is more specific. Cast the null to pick one.
     */
    public long
                    executePlan(
                        PlanResult plan,
                        Long userId,
                        CustomizationCollection userCollection,
                        IActivationContext activationContext)
                    throws LocalEnsembleException;

    /**
     * The list form returns a PlanResult, while the single-collection form returns a long.
     */
    public PlanResult
                    executePlan(
                        PlanResult plan,
                        Long userId,
                        List<CustomizationCollection> userCollections,
                        IActivationContext activationContext)
                    throws LocalEnsembleException;

    /**
     * Here userId is a primitive long, while executePlan boxes it as Long and the evacuation
     * methods take a String.
     */
    public boolean
                    removeVirtualSystemCollection(
                        String hypervisorFamily,
                        long userId,
                        IActivationContext activationContext)
                    throws LocalEnsembleException;

    /**
     * The Long elements unbox to the long parameter that getVirtualSystemCollection expects.
     */
    public Iterator<Long>
                    listVirtualSystemCollections()
                    throws LocalEnsembleException;

    public VirtualSystemCollection
                    getVirtualSystemCollection(
                        long collectionId)
                    throws LocalEnsembleException;

    /**
     * Filtered by hypervisor family; the element type matches the long baseDeviceId that
     * getVirtualServer and removeVirtualServer take.
     */
    public Iterator<Long>
                    listVirtualServers(
                        String hypervisorFamily)
                    throws LocalEnsembleException;
    
    public void
                    removeVirtualServer(
                        long baseDeviceId)
                    throws LocalEnsembleException;

    public VirtualServer
                    getVirtualServer(
                        long baseDeviceId)
                    throws LocalEnsembleException;

    /**
     * A Long argument reaches this overload through unboxing, but a literal null can only match
     * the Set overload.
     */
    public PlanResult
                    generateEvacuationPlan(
                        long hostId,
                        String userId)
                    throws LocalEnsembleException;

    public PlanResult
                    generateEvacuationPlan(
                        Set<Long> hostIds,
                        String userId)
                    throws LocalEnsembleException;

    /**
     * Both evacuation executors return nothing, so the caller sees failure only through
     * LocalEnsembleException.
     */
    public void
                    executeEvacuation(
                        long hostId,
                        String userId,
                        IActivationContext activationContext)
                    throws LocalEnsembleException;

    public void
                    executeEvacuation(
                        Set<Long> hostIds,
                        String userId,
                        IActivationContext activationContext)
                    throws LocalEnsembleException;
    
    /**
     * Cancellation takes no activation context, unlike executeEvacuation.
     */
    public void
                    cancelEvacuation(
                        long hostId, 
                        String userId)
                    throws LocalEnsembleException;

    public void
                    cancelEvacuation(
                        Set<Long> hostIds,
                        String userId)
                    throws LocalEnsembleException;
    
    public PlanResult
                    generateManualEvacPlan(
                        Long sourceHostId,
                        Long targetHostId)
                    throws LocalEnsembleException;

    /**
     * The overloads differ in arity, so a two-argument call always selects the source and target
     * host form.
     */
    public PlanResult
                    generateManualEvacPlan(
                        HashMap<String, String> evacParams)
                    throws LocalEnsembleException;
    
    /**
     * Takes a list of Property values and returns an array with no fixed relation to the list size
     * in this signature.
     */
    public ParameterList[]
                    createParamListForReservedStorageDevice(
                        List<Property> deviceTypeAttributeList)
                    throws LocalEnsembleException;

}
