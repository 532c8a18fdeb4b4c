/*
 * Connects the server-side ensemble API to the local ensemble controllers, which are reached
 * through the static service accessors on Activator. One piece of state, lemEnsembleId, is set
 * either by createEnsemble or by setEnsembleId, and addHost, deleteEnsemble and computeDeployPlan
 * read it, so one of those two setters must run before them. Host membership goes through the
 * member controller, evacuation, deployment and policy changes go through
 * EnsembleVirtualSystemController, maintenance mode goes through EnsembleMemberController, and
 * metrics are read from the virtualization service. Most methods translate failures the same way:
 * a LocalEnsembleException is mapped to a message key by LEMMessages, and any other exception is
 * wrapped in an EMException under a fixed key for that operation.
 */
package com.ibm.ensemble.server.core.dependency;

import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.common.metrics.VSMMetricConstants;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.NetworkInterface;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.api.MetricData;
import com.ibm.ensemble.server.core.api.MetricException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.console.navigator.model.NavLocale;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a LEM Handler Implementation class.
 */
public class LEMHandlerImpl implements LEMHandler {
    /** Copyright Statement */
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Company, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Company.";
    /**
     * Message text for the cause exception that addHost builds when the saved member reports no
     * id.
     */
    private static final String THE_RETURNED_HOST_ID_BY_LEM_IS_NULL =
            "The returned host id by lem is null!";
    /**
     * Prefix for the cause message in createEnsemble; the returned id is appended, so a null id
     * reads "... Result: null".
     */
    private static final String THE_RETURNED_RESULT_BY_LEM_IS_NULL_OR_NOT_SUCESFULL_RESULT =
            "The returned result by lem is null or not successful! Result: ";
    /**
     * Cause text used by the evacuation methods when getEnsembleVirtualSystemService returns null.
     */
    private static final String NO_EVSC_SERVICE =
            "The Virtual Server Controller service was unavailable.";
    /**
     * Cause text used by the maintenance-mode methods when getEnsembleMemberControllerService
     * returns null.
     */
    private static final String NO_EMC_SERVICE =
            "The Member Controller service was unavailable.";
    // member variables
    private final String sourceClass = getClass().getCanonicalName();

    private ExecutorService executorService;

    /**
     * Static, so every handler instance shares the one logger that Activator supplies.
     */
    private static Logger logger = Activator.getLogger();

    /**
     * Id of the ensemble this handler works on. It stays null until setEnsembleId or
     * createEnsemble assigns it, and it is passed unchecked to the controllers in addHost,
     * deleteEnsemble and computeDeployPlan.
     */
    private String lemEnsembleId;

    /**
     * does initial work on object
     * 
     * @throws EMException
     */
    public void init() throws EMException {
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Points the handler at an existing ensemble without creating one. Any earlier value is
     * overwritten, and null is accepted without checks.
     */
    public void setEnsembleId(final String ensembleId) {
        // Each entering/exiting and log call in this class sits behind isLoggable, so the message
        // strings are only concatenated when that level is enabled.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "setEnsembleId", " ensembleId: " + ensembleId);
        }

        this.lemEnsembleId = ensembleId;
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(sourceClass, "setEnsembleId");
        }
    }

    /**
     * Add a host to the current ensemble.
     * 
     * @param host is the <code>Host</code> Resource to be added.
     * @param port which port this host will use.
     */
    public long addHost(final Host host, final String port, 
    		            String userId, char[] pwd) throws EMException {
        // The password array is not included in the logged parameters; only host, port and userId
        // are recorded.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,
                            "addHost()",
                            new Object[] { " host: " + host,
                                          " port: " + port,
                                          " userId: " + userId });
        }
        // The manageable element service takes a list of ids, so the single host id is wrapped in
        // a one-element list, and the first element of the reply is used as the host's element.
        List<Long> idList = new ArrayList<Long>();
        idList.add(host.getId());
        // This lookup and the get(0) below run before the try block, so their failures reach the
        // caller as they are, not translated into an EMException.
        List<IManageableElement> hostManageableElementList = Activator.getManageableElementService()
                                                                      .getByID(idList);
        IManageableElement targetMEP = hostManageableElementList.get(0);

        // will call LEM Member Controller's createMember to add the host as a member
        try {
            // The stored ensemble id is logged here because createMember below receives it as the
            // ensemble to join.
            if (logger.isLoggable(Level.INFO)) {
                logger.log(Level.INFO,sourceClass + ".addHost()"
                        		+ "LEM ensembleId is: " + lemEnsembleId);
            }

            // An empty or null userId becomes "dummy", so later code never sees a null or empty
            // value.
            userId = (userId != null && userId.length() > 0) ? userId : "dummy";
            
            // NetworkInterface: For EM, we only know one of them, which is IP address
            NetworkInterface nic = NetworkInterface.create();
            // The interface carries only the host's IP address, and it is saved before being
            // attached to the member that createMember returns.
            nic.setIPAddress(host.getIp());
            nic.save();
            
            // NOTE: We are ignoring the 'port' input
            Member lemMember = Activator.getMemberControllerService()
                                                               .createMember(host.getId(),
                                                                		host.getName(), lemEnsembleId);
            // Type and network interface are set on the member in memory; they are persisted
            // together with the OS fields by the single save further down.
            lemMember.addNetworkInterface(nic);
            // The member type is the string form of the host's type value, so it depends on that
            // type's toString.
            lemMember.setType(host.getType().toString());
            
            // OSType is read with the current navigation locale and its value is cast to Integer.
            // A value of another class raises a ClassCastException, which the generic handler
            // turns into UNKNOWN_ERROR with the host id as argument.
            final Property osTypeProperty = targetMEP.getProperty("OSType", NavLocale.current());
            if (osTypeProperty != null) {
                final Object valueObject = osTypeProperty.getValueObject();
                final Integer osType = ((Integer) valueObject).intValue();
                lemMember.setOsType(osType);
            }
            
            // OSVersion is read with a null locale and cast to String; if the property is absent,
            // the member keeps whatever OS version it already had.
            final Property osVersionProperty = targetMEP.getProperty("OSVersion",null);
            if (osVersionProperty != null) {
                final Object valueObject = osVersionProperty.getValueObject();
                final String osVersion = (String) valueObject;
                lemMember.setOsVersion(osVersion);
            }
            // Runs once, after every setter above, so the type, interface and OS fields are all
            // set before the member is saved.
            lemMember.save();
            
            // Get the Long value (reference) Id from the member for passing back
            final Long hostId = lemMember.getId();
            // A member with no id after save is treated as a failure. The EMException thrown here
            // is inside the try, so one of the handlers below catches it and wraps it again.
            if (hostId == null) {
                throw new EMException("UNKNOWN_ERROR",
                                             new Exception(LEMHandlerImpl.THE_RETURNED_HOST_ID_BY_LEM_IS_NULL));
            }
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(sourceClass, "addHost()  hostId: " + hostId);
            }

            // The boxed id has been checked for null above, so unboxing here cannot throw.
            return hostId.longValue();

        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".addHost()" + " exception: " + e);
            }
            // LEMMessages picks the key from the local exception and uses "ERROR_UNKNOWN" as the
            // fallback when it has no mapping.
            final String messageKey = LEMMessages.convertExceptionToMessageId(e, "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".addHost()" + " exception: " + e);
            }
            // Non-local failures, including the null-id EMException and cast errors, are reported
            // with the host id as the message argument.
            throw new EMException("UNKNOWN_ERROR", new Object[] { host.getId() }, e);
        }
    }

    /**
     * Create a new local ensemble
     * 
     * @param name which is the name of this ensemble.
     * @param type which is the type of this ensemble.
     * @param policy which is the policy of this ensemble.
     */
    public String createEnsemble(final String name,
    		                     final String type, final String policy) throws EMException {
        // Only name and type are logged; policy is passed on to the controller but left out of the
        // trace.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,
                            "createEnsemble(final String name, final String type)",
                            new Object[] { "name: " + name, "type: " + type });
        }

        try {
            // The ensemble is saved before getId is read, so the id checked below is the one
            // returned after the save.
            final Ensemble lemEnsemble = Activator.getEnsembleControllerService().createEnsemble(name, type, policy);
            lemEnsemble.save(); 
            // The field is assigned before the validity check, so after a null or empty id the
            // handler still holds that value even though the method throws.
            lemEnsembleId = lemEnsemble.getId();
            // lem returns an ensemble collection id, which is a String value
            if (lemEnsembleId == null || lemEnsembleId.length() == 0) {
                // Both a null id and an empty string count as failure. The EMException goes to the
                // generic handler below and is rewrapped as UNKNOWN_ERROR.
                throw new EMException("UNKNOWN_ERROR",
                                             new Exception(LEMHandlerImpl.THE_RETURNED_RESULT_BY_LEM_IS_NULL_OR_NOT_SUCESFULL_RESULT
                                                                   + lemEnsembleId));
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(sourceClass, "createEnsemble", " lemEnsembleId: " + lemEnsembleId);
            }

            // Returns the same string now stored in lemEnsembleId, so later calls on this handler
            // target the new ensemble.
            return lemEnsembleId;

        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".createsEnsemble()" + " exception: " + e);
            }

            // Creation failures from the local layer fall back to "ERROR_UNKNOWN" when LEMMessages
            // finds no more specific key.
            final String messageKey = LEMMessages.convertExceptionToMessageId(e, "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".createsEnsemble()" + " exception: " + e);
            }

            throw new EMException("UNKNOWN_ERROR", e);
        }
    }

    /**
     * To delete the current local ensemble.
     */
    public void deleteEnsemble() throws EMException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "deleteEnsemble()");
        }

        try {
            if (logger.isLoggable(Level.INFO)) {
                logger.logp(Level.INFO,sourceClass,"deleteEnsemble()","lemEnsembleId is:" + lemEnsembleId);
            }
            // Deletes whichever ensemble lemEnsembleId names at call time; the field is not
            // cleared afterwards, so it still holds the deleted id.
            Activator.getEnsembleControllerService().deleteEnsemble(lemEnsembleId);
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(sourceClass, "deleteEnsemble");
            }

        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".deleteEnsemble()" + " exception: " + e);
            }
            // Unlike the other membership methods, delete failures fall back to
            // "LEM_H_DELETE_ENSEMBLE_FAILED" rather than a generic key.
            final String messageKey = LEMMessages.convertExceptionToMessageId(e, "LEM_H_DELETE_ENSEMBLE_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".deleteEnsemble()" + " exception: " + e);
            }
            throw new EMException("LEM_H_DELETE_ENSEMBLE_FAILED", e);
        }
    }

    /**
     * cleanUpHost calls the one-argument removeMember, while the removeHost overloads call the
     * two-argument forms that take an activation context. Error mapping is the same in both, with
     * "ERROR_UNKNOWN" as the key for every failure path.
     */
    @Override
    public void cleanUpHost(long hostId) throws EMException {
	   if ( logger.isLoggable(Level.FINER)) {
		      logger.entering(sourceClass, "cleanUpHost(final String hostId)", " hostId: " + hostId);
	   }

       try {
           if (logger.isLoggable(Level.INFO)) {
               // The ensemble id is only logged; removeMember receives just the host id, so the
               // member is identified by its id alone.
               logger.logp(Level.INFO,sourceClass,"cleanUpHost(final String hostId)","for ensemble:" + lemEnsembleId);
           }
           // hostId is the same long that addHost returned from the saved member's id.
           Activator.getMemberControllerService().removeMember(Long.valueOf(hostId).longValue());
           if (logger.isLoggable(Level.FINER)) {
               logger.exiting(sourceClass, "cleanUpHost");
           }
       } catch (LocalEnsembleException e) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.log(Level.SEVERE,sourceClass + ".cleanUpHost()" + " exception: " + e);
           }
           final String messageKey = LEMMessages.convertExceptionToMessageId(e, "ERROR_UNKNOWN");
           throw new EMException(messageKey, e);
       } catch (Exception e) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.log(Level.SEVERE,sourceClass + ".cleanUpHost()" + " exception: " + e);
           }
           throw new EMException("ERROR_UNKNOWN", e);
       }
}

    /**
     * Remove a host with given id from the current ensemble.
     * 
     * @param hostId is the id of the <code>Host</code> Resource to be removed.
     */
    public void removeHost(long hostId) throws EMException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "removeHost(final String hostId)", " hostId: " + hostId);
        }

        try {
            if (logger.isLoggable(Level.INFO)) {
                logger.logp(Level.INFO,sourceClass,"removeHost(final String hostId)","for ensemble:" + lemEnsembleId);
            }
            // Passes a null activation context to removeMember; callers that have a task context
            // use the overload below instead.
            Activator.getMemberControllerService().removeMember(Long.valueOf(hostId).longValue(),null);
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(sourceClass, "removeHost");
            }

        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".removeHost()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e, "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".removeHost()" + " exception: " + e);
            }
            throw new EMException("ERROR_UNKNOWN", e);
        }
    }
    
    /**
     * Similar to previous method except an activation context is passed
     * down to the member controller.
     * 
     * @param hostId is the id of the <code>Host</code> Resource to be removed.
     * @param actContext an IActivationContext
     */
    public void removeHost(long hostId,IActivationContext actContext) throws EMException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "removeHost(final String hostId)", " hostId: " + hostId);
        }

        try {
            if (logger.isLoggable(Level.INFO)) {
                logger.logp(Level.INFO,sourceClass,"removeHost(final String hostId)","for ensemble:" + lemEnsembleId);
            }
            // Same as the overload above, except that the caller's activation context is forwarded
            // to the member controller.
            Activator.getMemberControllerService().removeMember(Long.valueOf(hostId).longValue(),actContext);
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(sourceClass, "removeHost");
            }

        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".removeHost()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e, "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".removeHost()" + " exception: " + e);
            }
            throw new EMException("ERROR_UNKNOWN", e);
        }
    }
    
    /**
     * Remove a set of hosts from the current ensemble.
     */
    public void removeHost(final Set<Long> hostIds, final IActivationContext actContext) throws EMException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "removeHost(final Set<Long> hostId)", " hostId: " + hostIds);
        }

        try {
            if (logger.isLoggable(Level.INFO)) {
                logger.logp(Level.INFO,sourceClass,"removeHost(final Set<Long> hostId)","for ensemble:" + lemEnsembleId);
            }
            // The whole set goes to the controller in one call, not one removeMember call per id,
            // so partial-failure handling is up to the controller.
            Activator.getMemberControllerService().removeMember(hostIds,actContext);
            
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(sourceClass, "removeHost");
            }

        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".removeHost()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".removeHost()" + " exception: " + e);
            }
            throw new EMException("ERROR_UNKNOWN", e);
        }
    }

    /**
     * list deployed VSGs. Not supported.
     * 
     * @return a list.
     */
    public String listDeployedVSC() {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "listDeployedVSC()");
        }

        try {
            // The UnsupportedOperationException is caught at once by the handler below, so every
            // call ends in an EMException with key "LEM_H_LIST_VSG_FAILED" and no string is ever
            // returned.
            throw new UnsupportedOperationException();
        } catch (Exception e) {
            // No throws clause is declared, yet an EMException escapes, so EMException is an
            // unchecked exception type.
            throw new EMException("LEM_H_LIST_VSG_FAILED", e);
        }
    }

    /**
     * remove a VSG based on VSC's id. Not supported.
     * 
     * @param vsgId is the id for a VSG.
     */
    public void removeVSC(final String vsgId) {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "removeVSC(String)");
        }

        try {
            // Like listDeployedVSC, every call ends in an EMException, here under
            // "LEM_H_REMOVE_VSG_FAILED"; vsgId is never read.
            throw new UnsupportedOperationException();
        } catch (Exception e) {
            throw new EMException("LEM_H_REMOVE_VSG_FAILED", e);
        }

    }

    /**
     * Reduces per-host readings to one ensemble figure. CpuUsage is averaged, MemoryTotal is
     * summed, and any other type raises a MetricException.
     */
    public MetricData getMetricData(final ServerEnsemble ensemble, final EMConstants.MetricDataType type) throws EMException {
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "getMetricData");
        }

        // Accumulator for both cases; a long, so summing and averaging are done in integer
        // arithmetic.
        long value = 0;
        long[] data;
        EMConstants.MetricDataUnit unit;
        switch (type) {
        case CpuUsage:
            // The private helper never returns an empty array because it throws on an empty host
            // list, so the division below never divides by zero.
            data = getMetricData(ensemble, VSMMetricConstants.CPU_UTILIZATION);
            for (int i = 0; i < data.length; i++) {
                value += data[i];
            }
            // Integer division truncates: host readings 30, 45 and 61 sum to 136, and 136 / 3
            // gives 45 percent.
            value /= data.length;
            unit = EMConstants.MetricDataUnit.Percent;
            break;

        case MemoryTotal:
            // Allocations are added up without averaging: hosts reporting 2048 and 4096 give 6144,
            // labelled Megabyte.
            data = getMetricData(ensemble, VSMMetricConstants.MEMORY_ALLOCATION);
            for (int i = 0; i < data.length; i++) {
                value += data[i];
            }
            unit = EMConstants.MetricDataUnit.Megabyte;
            break;

        default:
            // Types other than the two handled cases raise a MetricException that carries the type
            // as its message argument.
            throw new MetricException("LEM_METRIC_UNKNOWN", new Object[] { type }, null, true);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(sourceClass, "getMetricData");
        }
        // The exiting trace above is only reached for the two supported types; every other path
        // leaves by an exception.
        return new MetricData(type, value, unit);
    }

    // one metric value per host of the ensemble
    private long[] getMetricData(final ServerEnsemble ensemble, final String vsmType) throws EMException {
        // Fetched before the try, and not null-checked; if it is null, the first getMetricData
        // call below raises a NullPointerException that the generic handler wraps.
        IVirtualizationService virtualizationService = Activator.getVirtualizationService();

        try {
            List<Host> hosts = ensemble.getHosts();
            // An ensemble with no hosts has no readings to combine, so it is rejected here instead
            // of returning an empty array.
            if (hosts.isEmpty()) {
                throw new MetricException("LEM_ENSEMBLE_EMPTY", null, null, false);
            }
            // One slot per host, filled in the order that getHosts returns them; index advances
            // once per host, so it ends equal to hosts.size().
            long[] result = new long[hosts.size()];
            int index = 0;

            for( Host host : hosts){
                // Only the CPU metric takes this branch: it requests a duration argument of 14 and
                // parses a decimal value, while every other metric type uses 8 and expects integer
                // text.
                if (vsmType.equals(VSMMetricConstants.CPU_UTILIZATION)) {
                    Property resultProperty = virtualizationService.getMetricData(host.getId(),   // targetOid
                                                                                  vsmType, // metricType
                                                                                  14,  // duration
                                                                                  false,   // summary
                                                                                  null);   // attributes
                    // The double is cast to long, which drops the fraction: a reading of "37.9" is
                    // stored as 37.
                    result[index++] = (long)Double.parseDouble(resultProperty.getValue());
                } else {
                    Property resultProperty = virtualizationService.getMetricData(host.getId(),   // targetOid
                                                                                  vsmType,        // metricType
                                                                                  8,  // duration
                                                                                  false,          // summary
                                                                                  null);          // attributes
                    // Long.parseLong accepts only integer text; a value such as "512.0" or a null
                    // property value causes an exception that is wrapped below.
                    result[index++] = Long.parseLong(resultProperty.getValue());
                }
            }
            return result;

        } catch (EMException e) {
            // EMExceptions are rethrown unchanged so that they are not wrapped a second time by
            // the generic handler below.
            throw e;
        } catch (Exception e) {
            // Parse errors, a null property and service failures are all wrapped without a message
            // key, using the cause-only EMException constructor.
            throw new EMException(e);
        }
    }

    /**
     * Convenience overload that always asks for a plan with the task "RELOCATION".
     */
    public PlanResult generateEvacuationPlan(long  sourceOID)throws EMException{
    	return generateEvacuationPlan(sourceOID, "RELOCATION");
    }

    /**
     * Invoke the LEM Handler to generate an evacuation plan for a given source
     * OID
     * 
     * @param sourceOID
     *            The source OID to evacuate.
     * @throws EMException
     */
    public PlanResult generateEvacuationPlan(long  sourceOID, String task) throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,
                                   "generateEvacuationPlan()",
                                   new Object[] { " sourceOID: " + sourceOID ,
                                   				  " task: " + task});
        }

        // Stays null only if an exception is thrown; otherwise it holds whatever the controller
        // returned, which may itself be null.
        PlanResult planResult = null;
        try {
            // The service is fetched inside the try, so the EMException thrown for a missing
            // service is caught by the handlers below and wrapped again under the same key.
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            
            if (evsc != null) {
                planResult = evsc.generateEvacuationPlan(sourceOID, task);
            } else {
                throw new EMException("LEM_GENERATE_EVACUATION_PLAN_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".generateEvacuationPlan()" + " exception: " + e);
            }
            // Local plan failures fall back to "LEM_GENERATE_EVACUATION_PLAN_FAILED" when
            // LEMMessages has no specific key.
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_GENERATE_EVACUATION_PLAN_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".generateEvacuationPlan()" + " exception: " + e);
            }
            throw new EMException("LEM_GENERATE_EVACUATION_PLAN_FAILED", e);
        }

        // Reached only when the plan was generated; every failure path has already thrown.
        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"generateEvacuationPlan()");
        
        return planResult;
    }

    /**
     * Invoke the LEM Handler to generate an evacuation plan for a given set
     * of source OIDs
     * 
     * @param sourceOIDSet
     *            The source OIDs to evacuate.
     * @throws EMException
     */
    public PlanResult generateEvacuationPlan(final Set<Long> sourceOIDSet, String task) throws EMException{
        // The OID set itself is not logged, only the task, to keep the trace short when many hosts
        // are given.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,
                                   "generateEvacuationPlan()",
                                   new Object[] { " task: " + task });
        }

        PlanResult planResult = null;
        try {
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            
            if (evsc != null) {
                // All source OIDs go to the controller in one call, so a single plan comes back
                // for the whole set.
                planResult = evsc.generateEvacuationPlan(sourceOIDSet, task);
            } else {
                throw new EMException("LEM_GENERATE_EVACUATION_PLAN_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".generateEvacuationPlan()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_GENERATE_EVACUATION_PLAN_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".generateEvacuationPlan()" + " exception: " + e);
            }
            throw new EMException("LEM_GENERATE_EVACUATION_PLAN_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"generateEvacuationPlan()");
        
        return planResult;
    }

    /**
     * Invoke the LEM Handler to execute an evacuation plan for a given source
     * OID
     * 
     * @param sourceOID
     *            The source OID to evacuate.
     * @param planResult
     *            The plan to execute.
     * @throws EMException
     */
    public void executeEvacuation(long sourceOID, PlanResult planResult, final IActivationContext actContext)throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,"executeEvacuation()",
                    new Object[] { " sourceOID: " + sourceOID, 
                                   " planResult: " + planResult });
        }
        try {
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            if (evsc != null) {
            	// The plan id is read only after the service check, so a null planResult raises a
            	// NullPointerException, which is reported as "LEM_EXCECUTE_EVACUATION_FAILED".
            	String planID = planResult.getPlanId();
                // The controller receives only the plan id, which makes this overload equivalent
                // to calling the String version with planResult.getPlanId().
                evsc.executeEvacuation(sourceOID, planID, actContext);
            } else {
                throw new EMException("LEM_EXCECUTE_EVACUATION_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executelEvacuation()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_EXCECUTE_EVACUATION_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executeEvacuation()" + " exception: " + e);
            }
            throw new EMException("LEM_EXCECUTE_EVACUATION_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"executeEvacuation()");

    }

    /**
     * Invoke the LEM Handler to execute an evacuation plan for a given source
     * OID
     * 
     * @param sourceOID
     *            The source OID to evacuate.
     * @param planID
     *            The plan id to execute.
     * @throws EMException
     */
    public void executeEvacuation(long sourceOID, String planID, final IActivationContext actContext)throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,"executeEvacuation()",
                    new Object[] { " sourceOID: " + sourceOID, 
                                   " planID: " + planID });
        }
        try {
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            if (evsc != null) {
                // The activation context is forwarded as given; a null context reaches the
                // controller unchanged.
                evsc.executeEvacuation(sourceOID, planID, actContext);
            } else {
                throw new EMException("LEM_EXCECUTE_EVACUATION_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executelEvacuation()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_EXCECUTE_EVACUATION_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executeEvacuation()" + " exception: " + e);
            }
            throw new EMException("LEM_EXCECUTE_EVACUATION_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"executeEvacuation()");

    }    

     
    /**
     * Invoke the LEM Handler to execute an evacuation plan for a given set
     * of source OIDs
     * 
     * @param sourceOIDSet
     *            The source OIDs to evacuate.
     * @param planID
     *            The plan id to execute.
     * @throws EMException
     */
    public void executeEvacuation(final Set<Long> sourceOIDSet, String planID, final IActivationContext actContext)throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,"executeEvacuation()",
                    new Object[] { " planID: " + planID });
        }
        try {
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            if (evsc != null) {
                // The set and the plan id go to the controller together; planID should come from a
                // plan generated for the same set.
                evsc.executeEvacuation(sourceOIDSet, planID, actContext);
            } else {
                throw new EMException("LEM_EXCECUTE_EVACUATION_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executelEvacuation()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_EXCECUTE_EVACUATION_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executeEvacuation()" + " exception: " + e);
            }
            throw new EMException("LEM_EXCECUTE_EVACUATION_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"executeEvacuation()");

    }
    
     /**
     * Invoke the LEM Handler to stop an evacuation plan for a given source
     * OID
     * 
     * @param sourceOID
     *            The source OID to evacuate.
     * @throws EMException
     */
    public void cancelEvacuation(long sourceOID, PlanResult planResult) throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,"cancelEvacuation()",
                    new Object[] { " sourceOID:  " + sourceOID ,
            		               " planResult: " + planResult});
        }
        try {
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            if (evsc != null) {
            	// As in executeEvacuation, only the plan id reaches the controller, and a null
            	// planResult ends in "LEM_CANCEL_EVACUATION_FAILED".
            	String planID = planResult.getPlanId();
                evsc.cancelEvacuation(sourceOID, planID);
            } else {
                throw new EMException("LEM_CANCEL_EVACUATION_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".cancelEvacuation()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_CANCEL_EVACUATION_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".cancelEvacuation()" + " exception: " + e);
            }
            throw new EMException("LEM_CANCEL_EVACUATION_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"cancelEvacuation()");

     }


    /**
     * Invoke the LEM Handler to stop an evacuation plan for a given source
     * OID
     * 
     * @param sourceOID
     *            The source OID to evacuate.
     * @throws EMException
     */
    public void cancelEvacuation(long sourceOID, String planID) throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "cancelEvacuation()",
            	                  new Object[] { " sourceOID:  " + sourceOID ,
            		                             " planID: " + planID   });
        }
        
        try {
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            if (evsc != null) {
                // Unlike executeEvacuation, cancelling takes no activation context.
                evsc.cancelEvacuation(sourceOID, planID);
            } else {
                throw new EMException("LEM_CANCEL_EVACUATION_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".cancelEvacuation()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_CANCEL_EVACUATION_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".cancelEvacuation()" + " exception: " + e);
            }
            throw new EMException("LEM_CANCEL_EVACUATION_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"cancelEvacuation()");

    }

     /**
     * Invoke the LEM Handler to stop an evacuation plan for a given set
     * of source OIDs
     * 
     * @param sourceOIDSet
     *            The source OIDs to evacuate.
     * @throws EMException
     */
    public void cancelEvacuation(final Set<Long> sourceOIDSet, String planID) throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass, "cancelEvacuation()",
            	                  new Object[] { " planID: " + planID   });
        }
        
        try {
            final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
            if (evsc != null) {
                // Cancels for the whole set in one call with the given plan id.
                evsc.cancelEvacuation(sourceOIDSet, planID);
            } else {
                throw new EMException("LEM_CANCEL_EVACUATION_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EVSC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".cancelEvacuation()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_CANCEL_EVACUATION_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".cancelEvacuation()" + " exception: " + e);
            }
            throw new EMException("LEM_CANCEL_EVACUATION_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"cancelEvacuation()");

    }

    /**
     * Invoke the LEM Handler to exit maintenance mode on a given OID
     * 
     * @param sourceOID
     *            The OID to exit maintenance mode on.
     * @throws EMException
     */
    public void exitMaintenanceMode(long sourceOID, final IActivationContext actContext) throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,
                                   "exitMaintenanceMode()",
                                   new Object[] { " sourceOID: " + sourceOID });
        }

        try {
            // Maintenance mode uses getEnsembleMemberControllerService, a different accessor from
            // the getMemberControllerService used to add and remove members, and this one is
            // checked for null.
            final EnsembleMemberController emc = Activator.getEnsembleMemberControllerService();
            if (emc != null) {
                // The activation context is passed on unchanged for the controller to use.
                emc.exitMaintenanceMode(sourceOID, actContext);
            } else {
                throw new EMException("LEM_EXIT_MAINTENANCE_FAILED",
                                             new Exception(LEMHandlerImpl.NO_EMC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".exitMaintenanceMode()" + " exception: " + e);
            }
            // Local failures fall back to "LEM_EXIT_MAINTENANCE_FAILED" when LEMMessages has no
            // specific key.
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_EXIT_MAINTENANCE_FAILED");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".exitMaintenanceMode()" + " exception: " + e);
            }
            throw new EMException("LEM_EXIT_MAINTENANCE_FAILED", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"exitMaintenanceMode()");

    }

    /**
     * Invoke the LEM Handler to enter maintenance mode on a given OID
     * 
     * @param sourceOID
     *            The OID to enter maintenance mode on.
     * @throws EMException
     */
    public void enterMaintenanceMode(long sourceOID, final IActivationContext actContext) throws EMException{
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(sourceClass,
                                   "enterMaintenanceMode()",
                                   new Object[] { " sourceOID: " + sourceOID });
        }

        try {
            final EnsembleMemberController emc = Activator.getEnsembleMemberControllerService();
            if (emc != null) {
                // Mirrors exitMaintenanceMode, but all three failure paths here use
                // "ERROR_UNKNOWN" as their key or fallback.
                emc.enterMaintenanceMode(sourceOID, actContext);
            } else {
                throw new EMException("ERROR_UNKNOWN",
                                             new Exception(LEMHandlerImpl.NO_EMC_SERVICE));
            }
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".enterMaintenanceMode()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".enterMaintenanceMode()" + " exception: " + e);
            }
            throw new EMException("ERROR_UNKNOWN", e);
        }

        if (logger.isLoggable(Level.FINER))
        	logger.exiting(sourceClass,"enterMaintenanceMode()");

    }
    
    
    /**
     * Invoke the LEM service to compute the deploy plan for the current
     * ensemble and store the virtual server name in it.
     * 
     * @throws EMException
     */
    public PlanResult computeDeployPlan(final String ensembleId,final String ovf,final String vscId,final String vsName,boolean async,boolean startImmediately, String ha,String auto, IActivationContext context) throws EMException {
        PlanResult planResult = null;
        // Fetched before the try and not null-checked; a null service fails at the call below
        // inside the try, and that failure is reported as "LEM_COMPUTE_DEPLOY_PLAN_FAILED".
        final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
        try{
            // The plan is computed for the stored lemEnsembleId, not the ensembleId argument. The
            // OVF text is converted with the platform default charset, and a null ovf fails here
            // and is wrapped under the deploy-plan key.
            planResult = evsc.computeDeployPlan(this.lemEnsembleId, ovf.getBytes(), ha, auto, context);
            try{
            // A failure to set the VSNAME property is only logged as a warning; the plan is still
            // returned without the name.
            planResult.setPropertyValue("VSNAME", vsName);
            }
            catch(Exception ee){
            	if (logger.isLoggable(Level.WARNING)) {
            		logger.log(Level.WARNING,sourceClass + ".computeDeployPlan()" + " Virtual Server name not set. Exception: " + ee);
            	}
            }            
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".computeDeployPlan()" + " exception: " + e);
            }
            // Local failures fall back to "LEM_COMPUTE_DEPLOY_PLAN_FAILED" when LEMMessages has no
            // specific key.
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_COMPUTE_DEPLOY_PLAN_FAILED");
            throw new EMException(messageKey, e);
        }catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".computeDeployPlan()" + " exception: " + e);
            }
            throw new EMException("LEM_COMPUTE_DEPLOY_PLAN_FAILED", e);
        }
        
        return planResult;
    }
    
    /**
     * Runs a plan, typically one from computeDeployPlan, and returns the long value the controller
     * reports for it.
     */
    public long executePlan(PlanResult plan, Long virtualApplianceOID, CustomizationCollection cust, IActivationContext context) throws EMException {
    	// The initial 0 is never returned on failure, because every failure path throws; a 0
    	// result can only come from the controller itself.
    	long result = 0;
        // As in computeDeployPlan, the service is not null-checked, so a missing service surfaces
        // as "LEM_EXECUTE_PLAN_FAILED".
        final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
        try{
            result = evsc.executePlan(plan, virtualApplianceOID, cust, context);
        } catch (LocalEnsembleException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executePlan()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                     "LEM_EXECUTE_PLAN_FAILED");
            throw new EMException(messageKey, e);
        }catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE,sourceClass + ".executePlan()" + " exception: " + e);
            }
            throw new EMException("LEM_EXECUTE_PLAN_FAILED", e);
        }     
    	
    	return result;
    }
    
    public void setAvailabiltyPolicy(long vscId, final String HAPolicyString) throws EMException{
        final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
        try {
			// The collection is looked up by vscId on each call, so the policy is applied to
			// whatever the controller currently returns for that id.
			VirtualSystemCollection vsc = evsc.getVirtualSystemCollection(vscId);
			if (vsc==null){
				// A missing collection raises an EMException inside the try; this method's own
				// handlers catch it, so the caller receives it as the cause of another EMException
				// keyed "ERROR_UNKNOWN" or a key from LEMMessages.
				throw new EMException("NULL_POINTER_EXCEPTION");
			}
		    // The policy string is stored as given, with no parsing or validation in this method.
		    vsc.setAvailabilityPolicy(HAPolicyString);
		    // Saving after the setter is what persists the new policy; the set call on its own
		    // only changes the fetched object.
		    vsc.save();
        } catch (LocalEnsembleException e) {        	
            if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.SEVERE,sourceClass + ".setAvailabiltyPolicy()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                 "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
        	if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.SEVERE,sourceClass + ".setAvailabiltyPolicy()" + " exception: " + e);
            }
            throw new EMException("ERROR_UNKNOWN", e);
        }     
    }
    
    /**
     * Same lookup, update and save sequence as setAvailabiltyPolicy, applied to the automation
     * policy.
     */
    public void setAutomationPolicy(long vscId, final String AutomationPolicyString) throws EMException{
        final EnsembleVirtualSystemController evsc = Activator.getEnsembleVirtualSystemService();
        try {
			VirtualSystemCollection vsc = evsc.getVirtualSystemCollection(vscId);
			if (vsc==null){
				// As in setAvailabiltyPolicy, this EMException is caught by the handlers below and
				// rethrown wrapped, with "ERROR_UNKNOWN" as the key.
				throw new EMException("NULL_POINTER_EXCEPTION");
			}
			// The string is passed through unchanged, and it only takes effect once the collection
			// is saved below.
			vsc.setAutomationPolicy(AutomationPolicyString);
		    // Persists the changed collection; if save fails, its exception is translated by the
		    // same two handlers.
		    vsc.save();
         
	    } catch (LocalEnsembleException e) {        	
            if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.SEVERE,sourceClass + ".setAutomationPolicy()" + " exception: " + e);
            }
            final String messageKey = LEMMessages.convertExceptionToMessageId(e,
                                                                                 "ERROR_UNKNOWN");
            throw new EMException(messageKey, e);
        } catch (Exception e) {
        	if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.SEVERE,sourceClass + ".setAutomationPolicy()" + " exception: " + e);
            }
            throw new EMException("ERROR_UNKNOWN", e);
        }     
    }
}
