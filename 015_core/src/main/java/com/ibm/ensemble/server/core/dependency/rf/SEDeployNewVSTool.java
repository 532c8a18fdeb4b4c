package com.ibm.ensemble.server.core.dependency.rf;

import com.ibm.director.im.common.IMEnvironment;
import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.im.common.dcm.ImageResource;
import com.ibm.director.im.common.dcm.ResCachingWrapper;
import com.ibm.director.im.common.dcm.ResourceManager;
import com.ibm.director.im.common.dcm.VirtualApplianceResource;
import com.ibm.director.im.common.exceptions.DeployException;
import com.ibm.director.im.common.exceptions.IMException;
import com.ibm.director.im.common.exceptions.IllegalParameter;
import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.director.im.common.interfaces.rf.DeployNewVSTool;
import com.ibm.director.im.cr.Utils;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterBoolean;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterSelectionList;
import com.ibm.director.vsm.common.capabilities.ParameterTable;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.director.vsm.common.capabilities.Selection;
import com.ibm.director.vsm.common.capabilities.SelectionList;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgt.utils.skm.SKMConstants;
import com.ibm.sysmgt.vsm.common.core.VSMCapabilityException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * LEM Implementation of the RF UI Plugin class, which implements the
 * DeployNewVSTool interface.
 */
public class SEDeployNewVSTool implements DeployNewVSTool {

    private static final Logger logger = Activator.getLogger();

    private static final String SOURCECLASS = SEDeployNewVSTool.class.getName();

    /**
     * Plans computed by getCustomization, keyed by plan ID. The map is static, so one map is
     * shared by every instance and every caller thread. Hashtable makes each single call
     * synchronized, but not a get-then-put sequence. The list form of deploy is the only place
     * that removes entries.
     */
    private static Map<String, PlanResult> m_plans = new Hashtable<String, PlanResult>();

    private boolean activated = true;

    public SEDeployNewVSTool() {
        //default constructor
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * @see com.ibm.director.im.common.interfaces.rf.DeployNewVSTool#getTargetFilters(IMEnvironment)
     */
    public List<ResourceFilter> getTargetFilters(IMEnvironment env) throws IllegalParameter, DeployException {
        logger.entering(SOURCECLASS, "getTargetFilters");

        List<ResourceFilter> list = new ArrayList<ResourceFilter>(2);

        //add resource filter if licensed
        if (SKMConstants.getService().isEntitled(SKMConstants.ensembleMgmtOffering)) {
            list.add(new ResourceFilter("SystemPool", null, "SystemType=0"));
        } else {
            logger.info("Invalid or Expired VMControl Enterprise License");
        }
        logger.exiting(SOURCECLASS, "getTargetFilters");
        return list;
    }

    /**
     * @see com.ibm.director.im.common.interfaces.rf.DeployNewVSTool#isDeployable(Long, IMEnvironment)
     */

    public boolean isDeployable(Long virtualApplianceOID, IMEnvironment env) {
        logger.entering(SOURCECLASS, "isDeployable", virtualApplianceOID);
        boolean isDeployable = false;
        try {
            // A missing appliance and ResourceNotFoundException both give false.
            ResourceInstance virtualAppliance = VirtualApplianceResource.getVirtualAppliance(virtualApplianceOID);
            if(virtualAppliance == null){
                logger.warning("No virtual appliance found for "+virtualApplianceOID.toString() );
                logger.exiting(SOURCECLASS, "isDeployable", isDeployable);
                return isDeployable;
            }
            ResourceInstance softwareImage = VirtualApplianceResource.getAssimilatedImage(virtualAppliance);
            ResourceInstance repository = ImageResource.getRepository(softwareImage);
            isDeployable = isSupportedRepository(repository);
            logger.exiting(SOURCECLASS, "isDeployable", isDeployable);
            return isDeployable;
        } catch (ResourceNotFoundException e) {
            isDeployable = false;
        }
        isDeployable = false;
        logger.exiting(SOURCECLASS, "isDeployable", isDeployable);
        return isDeployable;
    }

    /**
     * @see com.ibm.director.im.common.interfaces.rf.DeployNewVSTool#canDeployTo(Long, IMEnvironment)
     */

    public boolean canDeployTo(Long ensembleOID, IMEnvironment env) {
        logger.entering(SOURCECLASS, "canDeployTo", new Object[] { ensembleOID, env });
        boolean result = false;
        try {
            ServerEnsemble ensemble = ServerEnsembleDataLayer.getEnsemble(ensembleOID.longValue());
            // Deployable only when the pool has at least one host. A lookup failure counts as not
            // deployable.
            result = ensemble.getHosts().size() > 0;
        } catch (EMException e) {
            logger.log(Level.FINE, "", e);
            result = false;
        }
        logger.exiting(SOURCECLASS, "canDeployTo", result);
        return result;
    }

    /**
     * @see com.ibm.director.im.common.interfaces.rf.DeployNewVSTool#getSourceCriteria(Long, IMEnvironment)
     */

    public ResourceListCriteria getSourceCriteria(Long ensembleOID, IMEnvironment env) throws IllegalParameter,
            DeployException {
        return Activator.getImageService().getVirtualAppliancesCriteria();
    }

    /**
     * @see com.ibm.director.im.common.interfaces.rf.DeployNewVSTool#getTargetCriteria(Long, int,
     *      IMEnvironment)
     */

    public ResourceListCriteria getTargetCriteria(Long virtualApplianceOID, int numberToDeploy, IMEnvironment env)
            throws IllegalParameter, DeployException {
        logger.entering(SOURCECLASS, "getTargetCriteria", new Object[] { virtualApplianceOID,
                Integer.valueOf(numberToDeploy), env });
        ResourceListCriteria criteria = new ResourceListCriteria("SystemPool",
                                                                 null,
                                                                 "SystemType=0");

        // If not entitled, the filter list is empty and only the constructor's criteria apply. If
        // entitled, the same SystemPool filter is added again.
        List<ResourceFilter> filters = getTargetFilters(env);
        if (filters != null && filters.size() > 0) {
            criteria.addResourceFilter(filters.get(0));
        }
        logger.exiting(SOURCECLASS, "getTargetCriteria");
        return criteria;

    }

    /**
     * @see com.ibm.director.im.common.interfaces.rf.DeployNewVSTool#getCustomization(Long, Long,
     *      CustomizationCollection, IMEnvironment)
     */

    public CustomizationCollection getCustomization(Long virtualApplianceOID,
                                                    Long ensembleOID,
                                                    CustomizationCollection cust,
                                                    IMEnvironment env) throws IllegalParameter, DeployException {
        logger.entering(SOURCECLASS, "getCustomization", new Object[] { virtualApplianceOID, ensembleOID, env });

        Capability capability = cust.getCapabilities();

        ParameterSelectionList haParm = (ParameterSelectionList) capability.getKnownParameter(205);
        ParameterText autoParm = (ParameterText) capability.getKnownParameter(206);
        String ha = "false";

        if (haParm != null && haParm.getVisibility() != Parameter.Visible.NOT_SUPPORTED) {
            SelectionList valueList = haParm.getValues();
            if (valueList != null) {
                Selection[] values = valueList.getSelections();
                // The first selected value decides HA. This read happens before the defaults below are
                // applied.
                ha = values[0].getId();
            }
        }

        // Only the selection id "YES" turns HA on; any other id is passed to the planner as
        // "false".
        if (ha.equals("YES")) {
            ha = "true";
        } else {
            ha = "false";
        }

        //Default the HA selection to NO when it has no values yet
        if (haParm != null) {
            // Visibility is forced to CONSTANT on every call, whether or not the defaults are set.
            haParm.setVisibility(Parameter.Visible.CONSTANT);
            try {
                // Defaults are set only when no values exist yet, so a selection the user already
                // made is kept.
                if (haParm.getValues() == null) {
                    Selection no = new Selection("NO", "No");
                    Selection yes = new Selection("YES", "Yes");
                    SelectionList options = new SelectionList(new Selection[] { no, yes });
                    haParm.setOptions(options);

                    SelectionList values = new SelectionList(new Selection[] { no });
                    haParm.setValues(values);
                }
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Unable to intialize HA Property", e);
            }
        }

        String auto = autoParm.getValue();

        ParameterBoolean parameter = (ParameterBoolean) capability.getKnownParameter(204);
        ParameterText planID = (ParameterText) capability.getKnownParameter(207);

        String val = planID.getValue();

        // An empty plan ID may arrive as null, as "", or as the literal string "null". All three
        // count as missing.
        if (val == null || "".equals(val) || "null".equals(val)) {
            val = getPlanID(cust);
        }

        // A plan ID is present from an earlier call, so the stored plan is reused rather than
        // computing a new one. The customization is returned unwrapped, so later lookups rely on
        // the cache or on the plan ID.
        if ((val != null) && !("".equals(val)) && !("null".equals(val))) {
            logger.finest("SEDeployNewVSTool Paramter 204 CapabilityConstants.PARAM_ENCAPSULATED_WITHIN_POOL value is TRUE ");
            // A plan was already computed, so go forward with the same plan
            Long hostOID = getHostOID(cust);
            cust = Activator.getImageService().getDeployNewCustomization(virtualApplianceOID,
                                                                         hostOID,
                                                                         cust,
                                                                         env);

            logger.exiting(SOURCECLASS, "getCustomization");
            return cust;
        }

        logger.info("SEDeployNewVSTool is requesting a new plan be computed");

        PlanResult plan = null;
        plan = computeDeployPlan(virtualApplianceOID, ensembleOID, ha, auto, capability, env);

        // An invalid plan is logged with its placement exception. The caller only gets the
        // localized message.
        if (!plan.isValidPlan()) {
            EMException exc = new EMException("LEM_GENERATE_DEPLOY_PLAN_FAILED");
            String msg = exc.getLocalizedMsgString(env.getLocale());
            logger.log(Level.SEVERE,
                       "Unable to create Deployment Plan: ",
                       plan.getInvalidPlacementException());

            throw new DeployException(msg);
        }

        // The new plan's host is written into the customization before the image service builds
        // the deploy customization for that host.
        Long hostOID = getHostOID(plan);

        ParameterText hostID = (ParameterText) capability.getKnownParameter(1000);

        hostID.setVisibility(Parameter.Visible.ACTIVE);
        hostID.setValue(hostOID.toString());

        parameter.setVisibility(Parameter.Visible.ACTIVE);
        parameter.setValue(true);

        cust = Activator.getImageService().getDeployNewCustomization(virtualApplianceOID,
                                                                     hostOID,
                                                                     cust,
                                                                     env);

        //wrap the customization so that the plan and the host OID are carried to the subsequent calls
        VSPCustomizationCollection result = new VSPCustomizationCollection(cust);
        result.setHostOID(hostOID);
        result.setPlan(plan);

        autoParm.setVisibility(Parameter.Visible.ACTIVE);
        // getHostOID(CustomizationCollection) falls back to parsing this parameter with
        // Long.valueOf. It must therefore hold the host OID as a plain decimal string, or that
        // fallback throws NumberFormatException.
        autoParm.setValue(hostOID.toString());
        planID.setValue(plan.getPlanId());
        planID.setVisibility(Parameter.Visible.ACTIVE);

        //put the storage pool selection on the configuration wizard storage panel. 
        boolean setStorage = false; // to remove the storage descriptive text and tables/checkboxes is to set this to false
        // This block must stay off while applyStorageSelection fills the table. That method treats
        // an ACTIVE storage table as already filled and returns early, so activating the table
        // here would leave it without values.
        if (setStorage) {
            ParameterTable storagePoolsTable = (ParameterTable) capability.getKnownParameter(135);
            storagePoolsTable.setVisibility(Parameter.Visible.ACTIVE);
        }

        try {
            // The key must match the one getPlanID reads, spelled exactly as here. It is written
            // both through the collection and into its property list, because getPlanID only looks
            // in the list.
            cust.setProperty("DEPLOYMNET_PLAN_ID", plan.getPlanId());
            Properties list = cust.getPropertyList();
            if (list != null) {
                list.setProperty("DEPLOYMNET_PLAN_ID", plan.getPlanId());
            }
        } catch (Exception exp) {
            logger.log(Level.SEVERE, "Unable to create Deployment Plan ID Property", exp);
        }

        // Caching by plan ID lets getPlan recover the plan when a later call passes a plain
        // CustomizationCollection instead of the wrapper.
        m_plans.put(plan.getPlanId(), plan);

        logger.exiting(SOURCECLASS, "getCustomization_PlanBuilt");
        return result;
    }

    /**
     * Gets the Plan ID from the properties, or from the plan ID parameter if the
     * properties do not hold one.
     * 
     * @param cust
     *            - the customization data.
     * @return plan ID
     */
    private String getPlanID(CustomizationCollection cust) {
        logger.entering(SOURCECLASS, "getPlanID");
        Properties list = cust.getPropertyList();
        String result = null;

        if (list != null) {
            result = list.getProperty("DEPLOYMNET_PLAN_ID");
        }
        // A null from the property list falls back to the plan ID parameter. The result may still
        // be null, "" or "null".
        if (result == null) {
            logger.fine("SEDeployNewVSTool.getPlanID()  List lookup failed.  Attempt Property");
            Capability capability = cust.getCapabilities();
            ParameterText planID = (ParameterText) capability.getKnownParameter(207);
            result = planID.getValue();
        }
        logger.exiting(SOURCECLASS, "getPlanID", result);
        return result;
    }

    private PlanResult computeDeployPlan(Long virtualApplianceOID,
                                         Long ensembleOID,
                                         String ha,
                                         String auto,
                                         Capability capability,
                                         IMEnvironment env) throws DeployException {

        String ovf = null;
        // Any failure while exporting or overriding the OVF is reported as OVF_OVERRIDE_FAILED.
        // Planning is only attempted on the overridden OVF.
        try { //First step, get OVF and overlay it with the parameter overrides.
            ovf = Activator.getImageService().exportOVFXML(virtualApplianceOID);
            ovf = OVFOverrideUtils.overrideOVFSettings(ovf, capability);
        } catch (Exception e) {
            EMException exc = new EMException("OVF_OVERRIDE_FAILED");
            String msg = exc.getLocalizedMsgString(env.getLocale());
            logger.log(Level.SEVERE, msg + "Unable to replace values in the OVF with overrides /n", e);
            throw new DeployException(msg, e);
        }

        try {
            PlanResult plan = ServerEnsembleDataLayer.getEnsemble(ensembleOID.longValue()).computeDeployPlan(ovf,
                                                                                                              String.valueOf(virtualApplianceOID),
                                                                                                              null,
                                                                                                              false,
                                                                                                              true,
                                                                                                              ha,
                                                                                                              auto,
                                                                                                              env.getContext());
            return plan;
        }

        catch (EMException e) {
            EMException exc = new EMException("LEM_GENERATE_DEPLOY_PLAN_FAILED");
            String msg = exc.getLocalizedMsgString(env.getLocale());
            throw new DeployException(msg, e);

        }

    }

    private Long getHostOID(PlanResult plan) {
        // Boxes the plan's host OID for the image service calls.
        return new Long(plan.getHostOID());
    }

    private PlanResult getPlan(CustomizationCollection cust) {

        logger.entering(SOURCECLASS, "getPlan");

        // A customization that is not the wrapper throws ClassCastException here. That exception
        // is what leads into the fallback lookups below.
        try {
            VSPCustomizationCollection collection = (VSPCustomizationCollection) cust;
            return collection.getPlan();
        } catch (Exception e) {
            logger.log(Level.FINE, "VSPCustomizationCollection not recognized");
            //fall back to the cached plans
            PlanResult result = null;
            String value = this.getPlanID(cust);
            if (value != null) {
                result = m_plans.get(value);
                if (result != null) {
                    logger.exiting(SOURCECLASS, "getPlan", result.getPlanId());
                    return result;
                }
            }
            logger.log(Level.FINE, "SEDeployNewVSTool.getPlan()PLAN lookup by ID failed");

            // If the customization carries no plan ID, the first plan the map yields is returned. Hashtable
            // iteration order is unspecified, so with several cached plans the choice does not
            // depend on this customization. An empty map gives null.
            Collection planColl = m_plans.values();
            Iterator it = planColl.iterator();
            if (it.hasNext() && (value == null || "".equals(value) || "null".equals(value))) {
                result = (PlanResult) it.next();
            }

            logger.exiting(SOURCECLASS, "getPlan", result != null ? result.getJobId() : null);

            return result;
        }
    }

    /**
     * @param virtualApplianceOID
     *            - the OID of the Virtual Appliance selected.
     * @param ensembleOID
     *            - the OID of the target system pool.
     * @param numberToDeploy
     *            - greater than 1 for the multiple deployment option only.
     * @param cust
     *            - the intended customization data.
     * @param env
     *            - VSM environment providing access to message catalog and
     *            resource lock manager
     * @throws IllegalParameter
     *             if one or more parameters are invalid.
     * @throws VSMCapabilityException
     *             if customization vehicle is of wrong type or any parameter in the vehicle has an invalid value, such as
     *             mismatched data type or a bad value.
     * @throws DeployException
     *             if validation failed for some reason.
     */

    public void validate(Long virtualApplianceOID,
                         Long ensembleOID,
                         int numberToDeploy,
                         CustomizationCollection cust,
                         IMEnvironment env) throws IllegalParameter, VSMCapabilityException, DeployException {
        logger.entering(SOURCECLASS, "validate", new Object[] { virtualApplianceOID, ensembleOID,
                Integer.valueOf(numberToDeploy), cust, env });

        // The storage selection is applied before the host is resolved and validation runs, so the
        // image service validates the chosen storage row.
        applyStorageSelection(ensembleOID, cust, env);

        Long hostOID = getHostOID(cust);

        try {
            Activator.getImageService().validateDeployNew(virtualApplianceOID,
                                                          hostOID,
                                                          numberToDeploy,
                                                          cust,
                                                          env);
        } catch (IMException e) {
            logger.log(Level.SEVERE, "Error during Validate", e);
            // Only the message is passed on, so the exception is logged here to keep its stack
            // trace.
            throw new DeployException(e.getLocalizedMessage());
        }

        logger.exiting(SOURCECLASS, "validate");
    }

    private void applyStorageSelection(Long ensembleOID, CustomizationCollection cust, IMEnvironment env)
            throws DeployException {
        logger.entering(SOURCECLASS, "applyStorageSelection", new Object[] { ensembleOID, cust });
        boolean setStorage = true; // if there is a need to remove the storage descriptive text and tables/checkboxes then set this to false 
        if (setStorage) {
            Capability capability = cust.getCapabilities();

            //put the storage pool selection on the configuration wizard storage panel. 
            ParameterTable storagePoolsTable = (ParameterTable) capability.getKnownParameter(135);
            if (storagePoolsTable != null) {
                // the selection is applied only once; an active table means it was already done
                if (Parameter.Visible.ACTIVE.equals(storagePoolsTable.getVisibility())) {
                    return;
                }
                ParameterList[] nestedList = new ParameterList[1];
                Parameter[] rowParms = getStorageSelection(ensembleOID, storagePoolsTable); //rowParms is an array of parms from the UI for 1 row.
                // A null row covers every failure in getStorageSelection: no matching pool, no
                // storage OID, unknown resource, no matching row, or an exception.
                if (rowParms == null) {
                    EMException exc = new EMException("LEM_STORAGE_SELECTION_FAILED");
                    String msg = exc.getLocalizedMsgString(env.getLocale());
                    logger.log(Level.SEVERE, msg
                                             + "  Unable to match the Server System Pools designated Storage Pool with Storage currently available on the Host.  "
                                             + " There is likely a problem with the storage provider it is out of free space, unreachable on the network etc.");
                    throw new DeployException(msg);
                }
                // The single matching row becomes the table's only value row.
                nestedList[0] = new ParameterList(rowParms);

                // Visibility is set only once a row is found, so a failed lookup leaves the table
                // inactive.
                storagePoolsTable.setVisibility(Parameter.Visible.ACTIVE);
                storagePoolsTable.setValues(new ParameterList("imageDeployStoragePoolPage", nestedList));
            }
        }
        logger.exiting(SOURCECLASS, "applyStorageSelection");
    }

    private Long getHostOID(CustomizationCollection cust) {

        try {
            // Lookup order is: the wrapper's host OID, then the host of the cached plan, then the
            // parameter holding the host OID as text. A wrapper that holds null returns null with
            // no fallback.
            VSPCustomizationCollection collection = (VSPCustomizationCollection) cust;
            return collection.getHostOID();
        } catch (Exception e) {
            {
                logger.log(Level.FINE, "VSPCustomizationCollection not recognized");
                //fall back to the cached plan
                Long result = null;
                PlanResult plan = getPlan(cust);
                if (plan != null) {
                    result = Long.valueOf(plan.getHostOID());
                }

                if (result != null) {
                    return result;
                }
            }
            Capability capability = cust.getCapabilities();
            ParameterText parm = (ParameterText) capability.getKnownParameter(206);

            // Throws NumberFormatException if the parameter value is null or not a decimal long.
            return Long.valueOf(parm.getValue());
        }
    }

    /**
     * @param virtualApplianceOID
     *            - the OID of the Virtual Appliance selected.
     * @param ensembleOID
     *            - the OID of the target system pool.
     * @param numberToDeploy
     *            - greater than 1 for the multiple deployment option only.
     * @param cust
     *            - the intended customization data.
     * @param env
     *            - VSM environment providing access to message catalog and
     *            resource lock manager
     * @throws IllegalParameter
     *             if one or more parameters are invalid.
     * @throws VSMCapabilityException
     *             if capabilities vehicle is of wrong type or any parameter in the vehicle has an invalid value, such as
     *             mismatched data type or a bad value.
     * @throws DeployException
     *             if there is a problem getting ready for or starting the deploy tasks.
     */
    public void preProcessing(Long virtualApplianceOID,
                              Long ensembleOID,
                              int numberToDeploy,
                              CustomizationCollection cust,
                              IMEnvironment env) throws IllegalParameter, VSMCapabilityException, DeployException {
        logger.entering(SOURCECLASS,
                        "preProcessing",
                        new Object[] { virtualApplianceOID, ensembleOID, Integer.valueOf(numberToDeploy), cust, env });
        // Guarantees the storage selection is applied even if validate has not run first.
        applyStorageSelection(ensembleOID, cust, env);
        logger.exiting(SOURCECLASS, "preProcessing");
    }

    private Parameter[] getStorageSelection(Long ensembleOID, ParameterTable spt) {
        logger.entering(SOURCECLASS, "getStorageSelection", new Object[] { ensembleOID });
        try {
            Iterator<String> lemEnsembleList = Activator.getEnsembleControllerService().listEnsembles();

            Ensemble lemEnsemble = null;
            Boolean found = Boolean.valueOf(false);
            // The pool is found by scanning every ensemble for a matching OID. If the loop ends
            // without a match, lemEnsemble holds the last one seen, so the found flag is what
            // guards its use.
            while (lemEnsembleList.hasNext()) {
                lemEnsemble = Activator.getEnsembleControllerService().getEnsemble(lemEnsembleList.next());
                if (lemEnsemble != null && lemEnsemble.getOid() != null && lemEnsemble.getOid().equals(ensembleOID)) {
                    found = Boolean.valueOf(true);
                    break;
                }
            }
            if (!found.booleanValue()) {
                logger.log(Level.SEVERE, "No SystemPools found that match OID = "
                                         + Long.toString(ensembleOID.longValue()));
                return null;
            }

            // The pool's description is expected to hold the storage pool OID as a decimal string.
            // Any other text makes Long.valueOf throw, and the catch below turns that into a null
            // result.
            String storageOID = lemEnsemble.getDescription();

            if (storageOID == null) {
                logger.log(Level.SEVERE, "getDescription() returned no StoragePool OID.");
                return null;
            }
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "getDescription() returned StoragePool OID = " + storageOID);
            }
            ResourceInstance stgPool = ResourceManager.getResource(Long.valueOf(storageOID));

            // The description named an OID with no resource behind it.
            if (stgPool == null) {
                logger.log(Level.SEVERE, "OID = " + storageOID
                                         + " is not valid storage. It is not a storage pool or a storage system pool");
                return null;
            }
            // This resource ID is compared with the part that getStoragePoolGUID extracts from
            // each row's resource ID.
            String stgPoolGUID = stgPool.getResourceId();

            ParameterTable storagePoolTable = spt;
            ParameterList sptOptions = storagePoolTable.getOptions();
            ParameterList[] sptNestedLists = sptOptions.getNestedParameterLists();
            Parameter[] nestedLists = null;
            Parameter[] parmStoragePool = null;

            //Loop through the nested list of parameter arrays (parameters for one row of
            //the storage table).  In each of them find the one which corresponds
            //to the storage pool GUID, and return that.

            String guid;
            for (int d = 0; d < sptNestedLists.length; d++) {
                // Parameter array corresponds to a nested list
                nestedLists = sptNestedLists[d].getParameters();

                // Look for the storage pool parm in the Parameter array for one row.
                for (int i = 0; i < nestedLists.length; i++) {
                    guid = nestedLists[i].getResourceId();
                    // Rows whose parameter has no resource ID are skipped.
                    if ((guid != null) && !("".equals(guid))) {
                        guid = getStoragePoolGUID(guid);
                        // The break leaves only the inner loop and the outer loop keeps scanning.
                        // If several rows match, the last matching row is the one returned. With
                        // no match the result stays null.
                        if (guid.equals(stgPoolGUID)) {
                            parmStoragePool = nestedLists;
                            break;
                        }
                    }
                }
            }
            return parmStoragePool;
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Unable to determine storage pool for VSP", e);
            logger.exiting(SOURCECLASS, "getStorageSelection");
            return null;
        }
    }

    /**
     * @param virtualApplianceOID
     *            - the OID of the Virtual Appliance selected.
     * @param ensembleOID
     *            - the OID of the target system pool.
     * @param numberToDeploy
     *            - greater than 1 for the multiple deployment option only.
     * @param cust
     *            - the intended customization data.
     * @param env
     *            - VSM environment providing access to message catalog and
     *            resource lock manager
     */
    public void deploy(Long virtualApplianceOID, Long ensembleOID, int numberToDeploy, CustomizationCollection cust,
            IMEnvironment env) {
        logger.entering(SOURCECLASS, "deploy", new Object[] { virtualApplianceOID, ensembleOID,
                Integer.valueOf(numberToDeploy), cust, env });
        // This form does not remove the plan from the cache; only the list form does.
        ServerEnsembleDataLayer.getEnsemble(ensembleOID.longValue()).executePlan(getPlan(cust),
                                                                                 virtualApplianceOID,
                                                                                 cust,
                                                                                 env.getContext());
        logger.exiting(SOURCECLASS, "deploy");

    }

    /**
     * @param virtualApplianceOID
     *            - the OID of the Virtual Appliance selected.
     * @param ensembleOID
     *            - the OID of the target system pool.
     * @param cust
     *            - list of intended customization vehicles for each deployment.
     * @param env
     *            - VSM environment providing access to message catalog and
     *            resource lock manager
     * @return an array list of the LEM job IDs
     * @throws IllegalParameter
     *             if one or more parameters are invalid.
     * @throws VSMCapabilityException
     *             if a customization vehicle is of wrong type or any parameter in the vehicle has an invalid value, such as
     *             mismatched data type or a bad value.
     * @throws DeployException
     *             if there is a problem getting ready for or starting the deploy tasks.
     */

    public List<Long> deploy(Long virtualApplianceOID, Long ensembleOID, List<CustomizationCollection> cust,
            IMEnvironment env) throws IllegalParameter, VSMCapabilityException, DeployException {
        logger.entering(SOURCECLASS, "deploy", new Object[] { virtualApplianceOID, ensembleOID, env });
        PlanResult plan = getPlan(cust.get(0));
        try {

            // Only the first customization in the list is used. Exactly one job ID is returned,
            // whatever the list size.
            long result = ServerEnsembleDataLayer.getEnsemble(ensembleOID.longValue()).executePlan(plan,
                                                                                                   virtualApplianceOID,
                                                                                                   cust.get(0),
                                                                                                   env.getContext());
            List<Long> longResult = new ArrayList<Long>();
            longResult.add(Long.valueOf(result));
            return longResult;

        } finally {
            // The finally removes the cached plan even when executePlan throws. The plan looked up
            // before the try block is reused here; nothing is removed when no plan was found.
            if (plan != null) {
                m_plans.remove(plan.getPlanId());
            }
            logger.fine("SEDeployNewVSTool removed the computed plans");

            logger.exiting(SOURCECLASS, "deploy");
        }

    }

    /**
     * @param virtualApplianceOID
     *            - the OID of the Virtual Appliance selected.
     * @param ensembleOID
     *            - the OID of the target system pool.
     * @param numberToDeploy
     *            - greater than 1 for the multiple deployment option only.
     * @param cust
     *            - the intended customization data.
     * @param exception
     *            - Any DeployException that may have occurred during processing.
     * @param env
     *            - VSM environment providing access to message catalog and
     *            resource lock manager
     */
    public void postProcessing(Long virtualApplianceOID, Long ensembleOID, int numberToDeploy,
            CustomizationCollection cust, Exception exception, IMEnvironment env) {
        // this operation left intentionally blank
    }

    private boolean isSupportedRepository(ResourceInstance repository) {
        logger.entering(SOURCECLASS, "isSupportedRepository");
        boolean result = false;
        List<ResourceInstance> nimReps = getNIMRepositories();
        // NIM repositories are checked first. Anything else is deployable only if it is a common
        // repository.
        if (nimReps.contains(repository)) {
            logger.finest("NIMRepository found ");
            result = true;
        } else {
            result = Utils.isCRRepository(repository);
            if (result) {
                logger.finest("CommonRepository found ");
            }
        }
        logger.exiting(SOURCECLASS, "isSupportedRepository", Boolean.valueOf(result));
        return result;
    }

    private List<ResourceInstance> getNIMRepositories() {
        logger.entering(SOURCECLASS, "getNIMRepositories");
        List<ResourceInstance> returnList = new ArrayList<ResourceInstance>();
        try {
            ResourceListCriteria rlc = this.getNIMRepositoryListCriteria();
            ResourceInstance[] ris = ResCachingWrapper.getResources(rlc);
            if (ris != null) {
                for (ResourceInstance ri : ris) {
                    returnList.add(ri);
                }
            }
        } catch (ResourceNotFoundException e) {
            logger.warning(e.toString());
        }
        logger.exiting(SOURCECLASS, "getNIMRepositories", returnList);
        return returnList;
    }

    private ResourceListCriteria getNIMRepositoryListCriteria() {
        // The query for the entire list of NIM repositories is:
        // return [ImageRepository where controlledBy [Server where performs .Name == 'NIM Master']]
        //
        // (read right to left naturally)
        // return me all the ImageRepository objects,
        // where these ImageRepository objects are controlled by some Server objects,
        // where these Server objects perform the role with Name NIM Master".

        ResourceFilter imageRepositoriesFilter = this.getNIMRepositoryResourceFilter();

        ResourceListCriteria crit = new ResourceListCriteria();
        crit.addResourceFilter(imageRepositoriesFilter);
        return crit;
    }

    private static ResourceFilter getNIMRepositoryResourceFilter() {
        // 1. controlledBy [Server where performs .Name == 'NIM Master']
        // 2. [ImageRepository where 1.
        ResourceFilter nimMasterRoleFilter = new ResourceFilter("SystemRole", null, "Name == 'NIM Master'");

        RelationshipFilter performsRelFilter = new RelationshipFilter("performs");
        performsRelFilter.setTargetResourceFilter(nimMasterRoleFilter);

        // Each clause holds a single relationship filter.
        RelationshipFilterClause serverClause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);

        serverClause.setRelationshipFilters(new RelationshipFilter[] { performsRelFilter });

        ResourceFilter serversFilter = new ResourceFilter("Server");
        serversFilter.setRelationshipFilterClauses(new RelationshipFilterClause[] { serverClause });

        RelationshipFilter controlledByRelFilter = new RelationshipFilter("controlledBy");
        controlledByRelFilter.setTargetResourceFilter(serversFilter);

        RelationshipFilterClause controlledByClause = new RelationshipFilterClause(RelationshipFilterClause.UNION);
        controlledByClause.setRelationshipFilters(new RelationshipFilter[] { controlledByRelFilter });

        ResourceFilter imageRepositoriesFilter = new ResourceFilter("ImageRepository");
        imageRepositoriesFilter.setRelationshipFilterClauses(new RelationshipFilterClause[] { controlledByClause });

        return imageRepositoriesFilter;
    }

    public List<CustomizationCollection> getCustomization(Long virtualApplianceOID, Long ensembleOID,
            List<CustomizationCollection> cust, IMEnvironment env) throws IllegalParameter, DeployException {
        logger.entering(SOURCECLASS, "getCustomization_list", new Object[] { virtualApplianceOID, ensembleOID, env });

        List<CustomizationCollection> result = new ArrayList<CustomizationCollection>();
        // Only the first customization is processed. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        result.add(getCustomization(virtualApplianceOID, ensembleOID, cust.get(0), env));

        logger.exiting(SOURCECLASS, "getCustomization_list");

        return result;

    }

    public ResourceListCriteria getTargetCriteria(Long virtualApplianceOID, IMEnvironment env)
            throws IllegalParameter, DeployException {
        // A single deployment is assumed.
        return getTargetCriteria(virtualApplianceOID, 1, env);
    }

    public void postProcessing(Long virtualApplianceOID, Long ensembleOID, List<CustomizationCollection> cust,
            Exception exception, IMEnvironment env) {
        // Only the first customization is passed on; the count is fixed at 1.
        postProcessing(virtualApplianceOID, ensembleOID, 1, cust.get(0), exception, env);

    }

    /**
     * @param virtualApplianceOID
     *            - the OID of the Virtual Appliance selected.
     * @param ensembleOID
     *            - the OID of the target system pool.
     * @param cust
     *            - list of intended customization vehicles for each deployment.
     * @param env
     *            - VSM environment providing access to message catalog and
     *            resource lock manager
     * @throws IllegalParameter
     *             if one or more parameters are invalid.
     * @throws VSMCapabilityException
     *             if the list of capabilities vehicles is of wrong type or has a null entry or any parameter in one of the
     *             vehicles has an invalid value, such as mismatched data type or a bad value.
     * @throws DeployException
     *             if there is a problem getting ready for or starting the deploy tasks.
     */
    public void preProcessing(Long virtualApplianceOID, Long ensembleOID, List<CustomizationCollection> cust,
            IMEnvironment env) throws IllegalParameter, VSMCapabilityException, DeployException {
        // Only the first customization is used; the count is fixed at 1.
        preProcessing(virtualApplianceOID, ensembleOID, 1, cust.get(0), env);

    }

    /**
     * @param virtualApplianceOID
     *            - the OID of the Virtual Appliance selected.
     * @param ensembleOID
     *            - the OID of the target system pool.
     * @param cust
     *            - list of intended customization vehicles for each deployment.
     * @param env
     *            - VSM environment providing access to message catalog and
     *            resource lock manager
     * @throws IllegalParameter
     *             if one or more parameters are invalid.
     * @throws VSMCapabilityException
     *             if a customization vehicle is of wrong type or any parameter in the vehicle has an invalid value, such as
     *             mismatched data type or a bad value.
     * @throws DeployException
     *             if validation failed for some reason.
     */
    public void validate(Long virtualApplianceOID, Long ensembleOID, List<CustomizationCollection> cust,
            IMEnvironment env) throws IllegalParameter, VSMCapabilityException, DeployException {
        // Only the first customization is validated; the count is fixed at 1.
        validate(virtualApplianceOID, ensembleOID, 1, cust.get(0), env);
    }

    /**
     * Returns the text between the first and second '-' of a resource ID. For example, "A-B-C"
     * gives "B" and "A-B" gives "B". An ID with no '-' is returned whole, and null gives "".
     */
    private static String getStoragePoolGUID(String rscID) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(SOURCECLASS, "getStoragePoolGUID", rscID);
        }
        String rtn = "";
        if (rscID != null) {
            if (rscID.indexOf('-') != -1) {
                // String.split drops trailing empty tokens, so "A-" yields one token and the
                // result stays "".
                String[] tokens = rscID.split("-");
                if ((tokens.length >= 2) && (tokens[1] != null)) {
                    rtn = tokens[1];
                }
            } else {
                rtn = rscID;
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(SOURCECLASS, "getStoragePoolGUID", rtn);
        }
        return rtn;
    }

}
