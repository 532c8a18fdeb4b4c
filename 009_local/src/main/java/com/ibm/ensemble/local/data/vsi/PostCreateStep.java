/*
 * Records a freshly created virtual server in the local data model once the create operation has
 * run. postCreateStep reads the plan's context and job properties, finds the ensemble, and finds
 * or creates the virtual system collection for this deployment instance. It then gets or reuses a
 * VirtualServer through getVirtualServer and copies settings onto it from the VSInfo bean. It
 * links the server to its member, collection and ensemble and saves each of them in turn. On any
 * failure the two recovery methods log the state and may delete an empty collection, and the
 * finally block closes the ensemble and any collection that was found rather than created.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.handler.StepStatus;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.PowerStateUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.directorutils.SetNiceLevel;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds only static methods; the only mutable static state is LOGGER, while all other state lives
 * in data-model objects and in job properties.
 */
public class PostCreateStep {
    private static final String CLASSNAME = PostCreateStep.class.getName();

    static final Class<PostCreateStep> CLASS = PostCreateStep.class;

    /**
     * Named after the package rather than the class and left non-final so that setLogger can swap
     * it out.
     */
    private static Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());

    /**
     * Does completion processing for a virtual server that has been created
     *
     * <p>
     *
     * The post-create step manipulates objects in the data model.
     *
     *
     * @param environment reference to an Environment instance
     * @param veid reference to a veID to be used
     * @param targetPEID target PE ID for the virtual server
     * @param allocation allocation values for use
     * @param op reference to an Operation
     */
    public static void postCreateStep(final Environment environment,
                                    final VirtualEntityID veid,
                                    final PhysicalEntityID targetPEID,
                                    final ResourceValues allocation,
                                    final CreateVEOperation op) throws HandlerException {
        // Both level checks are cached once: FINER gates the entering/exiting traces and FINEST
        // gates the detailed dumps, so the string building below is skipped when they are off.
        final boolean logFinest = LOGGER.isLoggable(Level.FINEST);
        final boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
        if (logEntryExit) {
            StringBuffer sb = new StringBuffer(300);
            sb.append("\n");
            sb.append(" environment:        "); sb.append(environment); sb.append("\n");
            sb.append(" veId:               "); sb.append(veid); sb.append("\n");
            sb.append(" targetPEID:         "); sb.append(targetPEID);
            LOGGER.entering(CLASSNAME, "postCreateStep()", new Object[] {sb.toString()});
        }
        VirtualServer vs = null;
        VSInfo vsBean = null;
        VirtualSystemCollection newVsc = null;
        IJobContext jobContext = null;
        Ensemble ensemble = null;
        boolean vscFound = false;
        try {
            Plan thePlan = op.getContainingPlan();
            // jobContext may be null here, and the checks just below allow for that.
            jobContext = thePlan.getContext().getJobContext();
            if (logFinest && jobContext != null) {
                JobUtils.traceJobContext(jobContext, CLASSNAME + "." + "postCreateStep()");
            }
            if (jobContext != null) {
                // Ties the current thread to this job through the job service before any
                // data-model work starts.
                JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
            }

            String ensembleId = thePlan.getContext().getEnsembleId();
            // The ensemble is looked up by the ID carried in the plan context; every later lookup
            // and create uses its EM through the EnsembleImpl cast.
            ensemble = Ensemble.get(ensembleId);
            if (ensemble == null) {
                if (logEntryExit) {
                    ErrorLog.logSevereMessage(" No System Pool found. ".trim(), null, LOGGER);
                    LOGGER.exiting(CLASSNAME, "postCreateStep()" + "\n" +
                                           " No System Pool found. " + "\n" +
                                           " systemPoolId:       " + ensembleId);
                }
                String message = " Could not find the server system pool. ";
                message += " systemPoolId:       " + ensembleId;
                // Thrown inside the try, so the catch below runs recovery and rethrows it wrapped
                // in a new HandlerException, with FAILED_SAFE status because nothing has been
                // saved yet.
                throw new HandlerException("DataModelHandler", PivotException.ExecutionPoint.POST_STEP, StepStatus.FAILED_SAFE, message);
            }

            String type = ensemble.getType();
            boolean isKVM = false;
            boolean isPower = false;
            // Classification is by prefix and Power is tested first: a type such as "KVM-x" sets
            // only isKVM, and any other value, or null, is replaced by the Unknown type string
            // with both flags left false.
            if (type != null && type.startsWith(Ensemble.EnsembleType.Power.toString())) {
                isPower = true;
            } else if (type != null && type.startsWith(Ensemble.EnsembleType.KVM.toString())) {
                isKVM = true;
            } else {
                type = EnsembleInfo.EnsembleType.Unknown.toString();
            }

            DeployContext deployContext = (DeployContext)thePlan.getContext();
            String vsgId = deployContext.getVsgId();
            // Fails with FAILED_SAFE when the deploy context has no VSCInfo, before any collection
            // is touched.
            VSCInfo vscInfo = retrieveVscInfo(jobContext, deployContext, logEntryExit);
            String vscOID = null;

            // Defaults to 1 when the job has no INSTANCE_NUMBER property, so a plain single
            // deployment takes the first-instance path; for example, the third instance of a
            // multi-instance deploy gets 3.
            int intDeployNumber = 1;
            Integer deployNumber = (Integer) ((JobImpl) jobContext.getJob()).getProperty(IJob.Property.INSTANCE_NUMBER);
            if (deployNumber != null) {
                intDeployNumber = deployNumber.intValue();
            }

            if (intDeployNumber == 1) {
                // The first instance takes its collection OID from the GEM_VSC_ID job property and
                // looks up the collection by the numeric VSG ID.
                vscOID = (String) jobContext.getJob().getProperty(IJob.Property.GEM_VSC_ID);
                //Fetch the previously-created VSC Data Model item belonging to this Ensemble.
                //The VSG Id is the original ID that will be used the workload
                newVsc = VirtualSystemCollection.get(Long.valueOf(vsgId), ((EnsembleImpl) ensemble).getEM());
            } else {
                //For later instances of a multi-instance deployment the VSG ID can't be used; the VSC ID
                // is looked up in the workload ID mapping stored in the job properties.
                IDMapping vsIdMapping = (IDMapping) ((JobImpl) jobContext.getJob()).getProperty("MULTI_DEPLOY_ID_MAPPING");
                // The mapping is keyed by the veid string; a missing or non-numeric OID makes
                // parseLong or the lookup throw, and the outer catch turns that into a FAILED_SAFE
                // failure.
                vscOID = vsIdMapping.getWorkloadIDMapping(veid.toString());
                newVsc = VirtualSystemCollection.getByOID(Long.parseLong(vscOID));
            }
            // Only a collection that had to be created gets the ensemble, the policies, the OID
            // and the initial save; a found collection is used as it is.
            if (newVsc == null) {
                //If the VSC is not found, establish it as a new workload with either the VSG ID, or
                // a new ID from VirtualSystemCollectionImpl.getNextId().
                if (intDeployNumber == 1) {
                    newVsc = VirtualSystemCollection.create(Long.valueOf(vsgId), ((EnsembleImpl) ensemble).getEM());
                    if (logFinest) {
                        LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" +
                            " Creating new VirtualSystemCollection object the traditional way with VSG ID " + vsgId);
                    }
                } else {
                    // Later instances cannot reuse the VSG ID, so a fresh ID is drawn from
                    // VirtualSystemCollectionImpl.
                    Long nextID = VirtualSystemCollectionImpl.getNextId();
                    newVsc = VirtualSystemCollection.create(Long.valueOf(nextID), ((EnsembleImpl) ensemble).getEM());
                    if (logFinest) {
                        LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" +
                            " Creating new VirtualSystemCollection object with VSG ID " + nextID);
                    }
                }
                String availabilityPolicy =
                               (String)((JobImpl)jobContext.getJob()).getProperty(IJob.Property.AVAILABILITY_POLICY);
                String automationPolicy =
                               (String)((JobImpl)jobContext.getJob()).getProperty(IJob.Property.AUTOMATION_POLICY);
                Object requestToken =
                               ((JobImpl)jobContext.getJob()).getProperty(IJob.Property.REQUEST_TOKEN);

                // The two resiliency flags default to false when the job has no matching Boolean
                // property.
                boolean rrPolicy = false;
                Boolean rrPolicyObject =
                               (Boolean)((JobImpl)jobContext.getJob()).getProperty("REMOTE_RESTART_RESILIENCY");
                if (rrPolicyObject != null) {
                    rrPolicy = rrPolicyObject.booleanValue();
                }
                boolean relocPolicy = false;
                Boolean relocPolicyObject =
                               (Boolean)((JobImpl)jobContext.getJob()).getProperty("RELOCATION_RESILIENCY");
                if (relocPolicyObject != null) {
                    relocPolicy = relocPolicyObject.booleanValue();
                }
                if (logFinest) {
                    LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" + "\n" +
                               " systemPoolId:       " + ensembleId      + "\n" +
                               " autoPolicy:         " + automationPolicy    + "\n" +
                               " amPolicy:           " + availabilityPolicy  + "\n" +
                               " relocationPolicy:   " + relocPolicy         + "\n" +
                               " remRestartPolicy:   " + rrPolicy            + "\n" +
                               " requestToken:       " + requestToken        + "\n" +
                               " vscInfo:            " + vscInfo.toString());
                }
                newVsc.setEnsemble(ensemble);
                if (requestToken != null) {
                    newVsc.setRequestToken(requestToken.toString());
                }
                newVsc.setAvailabilityPolicy(availabilityPolicy);
                newVsc.setRelocationResiliency(relocPolicy);
                newVsc.setRemoteRestartResiliency(rrPolicy);

                // The OID comes from vscOID, read either from GEM_VSC_ID or from the instance ID
                // mapping above.
                newVsc.setOid(Long.valueOf(vscOID));

                // An absent automation policy falls back to ADVISE, while a null availability
                // policy is stored unchanged.
                if (automationPolicy != null) {
                    newVsc.setAutomationPolicy(automationPolicy);
                } else {
                    newVsc.setAutomationPolicy(VirtualSystemCollection.ADVISE);
                }
                if (logFinest) {
                    LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" + "\n" +
                                           " Writing out virtual system collection updates. " + "\n" +
                                           " vsc:                " + newVsc.toString());
                }
                // First save of the new collection; it is saved again further down after the
                // virtual server has been added to it.
                newVsc.save(Level.SEVERE, false);
            } else {
                //The VSC already exists; it is closed again in the finally block
                vscFound = true;
                if (logFinest) {
                    LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" +
                        ". Found existing VirtualSystemCollection object with OID: " + vscOID);
                }
            }

            if (logFinest) {
                LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" + "\n" +
                                       " veId:               " + veid           + "\n" +
                                       " peId:               " + targetPEID     + "\n" +
                                       " vscID:              " + newVsc.getId()+ "\n" +
                                       " operation:          " + op.getOpName());
            }
            // The bean for this server is picked out of the collection info by the veid string,
            // and getVirtualServer then returns either an existing or a new VirtualServer with the
            // bean's VS ID.
            vsBean = vscInfo.getVS(veid.toString());
            //Look for an existing VirtualServer Data Model object with the passed-in ID.
            vs = getVirtualServer(vsBean, targetPEID, jobContext, ensemble, logEntryExit);
            vs.setName(vsBean.getVsName());
            vs.setMemoryLimit(vsBean.getMemoryLimit());
            //for Power, set memory reservation with the one from vsInfo
            EnsembleInfo ensembleInfo = (EnsembleInfo)environment;
            if (logFinest) {
                LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" + "\n" +
                            " vsInfo:             " + vsBean.toString());        

            }


            // For Power the bean's reservation becomes the reservation directly; otherwise the
            // bean's reservation is kept as the OVF reservation and the desired memory becomes the
            // reservation, so a bean with reservation 2048 and desired 4096 ends with OVF 2048 and
            // reservation 4096.
            if (isPower) {
                vs.setMemoryReservation(vsBean.getMemoryReservation());
            } else {   // not Power
                if (vsBean.getMemoryReservation() != null) {
                    vs.setOVFMemoryReservation(vsBean.getMemoryReservation());
                }
                if (vsBean.getMemoryDesired() != null) {
                    vs.setMemoryReservation(vsBean.getMemoryDesired());
                }
            }
            vs.setSharesMem(vsBean.getMemoryShares());
            if (vsBean.getCorePercentLimit() != null) {
                vs.setCpuLimit(vsBean.getCorePercentLimit());
            }
            vs.setCpuReservation(vsBean.getCpuReservation());
            if (vsBean.getCpuReferenceCapacity() != null) {
                vs.setReferenceCapacity(vsBean.getCpuReferenceCapacity());
            }
            // Core percent is copied only when present, and for an environment of type P it also
            // replaces the CPU reservation set just above.
            if (vsBean.getCorePercent() != null) {
                vs.setCorePercent(vsBean.getCorePercent());
                if (ensembleInfo.getType() == EnsembleInfo.EnsembleType.P) {
                    vs.setCpuReservation(vsBean.getCorePercent());
                }
            }

            if (vsBean.getSRCapable() != null) {
                vs.setSuspendResumeCapable(vsBean.getSRCapable().booleanValue());
            }

            if (vsBean.getRRCapable() != null) {
                vs.setRemoteRestartCapable(vsBean.getRRCapable().booleanValue());
            }

            if (vsBean.getIsAME() != null) {
                vs.setAMEEnabled(vsBean.getIsAME().booleanValue());
            }

            // A null relocatable flag leaves the server unchanged; false pins and locks it and
            // pushes the pinned properties out through DirectorUtils, where a failure is only
            // logged so the create still completes.
            if (vsBean.getIsOS400Relocatable() != null) {
                if (vsBean.getIsOS400Relocatable().booleanValue()) {
                    vs.setOS400Relocatable(true);
                } else {
                    vs.setPinned(true);
                    vs.setPinnedLocked(true);

                    try {
                        DirectorUtils.updatePinnedProperties(vs.getId(), true, true);
                    } catch (Exception e) {
                        ErrorLog.logSevereMessage("Error occured when updating pinned properties in postCreateStep()", e, LOGGER);
                    }
                }
            }

            // Unlike the guarded fields above, these values are copied even when the bean holds
            // null for them.
            vs.setOriginatingId(vsBean.getVsOriginatingId());

            vs.setSharesCpu(vsBean.getCpuShares());
            vs.setVCpus(vsBean.getVCPUs());

            vs.setSecurityLabel(vsBean.getSecurityLabel());
            vs.setIsolationPolicy(vsBean.getIsolationPolicy());
            vs.setNumOfEthernetAdapters(vsBean.getNumOfEthernetAdapters());
            vs.setOsType(vsBean.getOsType());
            // KVM: nice level has to be set. Must calculate new nice level.
            if (isKVM) {
                Long longNiceLevel = Long.valueOf(0);
                Long longCorePercent = vs.getCorePercent();
                if (longCorePercent != null && longCorePercent.longValue() > 0) {
                    Integer iCorePercent = Integer.valueOf(longCorePercent.toString());
                    int niceLevel = VsiDataConverterUtils.calculateNiceLevel(iCorePercent, vs);
                    longNiceLevel = Long.valueOf(niceLevel);
                }

                vs.setNiceLevel(longNiceLevel);
            }

            // Links the server to its collection here; the reverse link is added after the server
            // is saved.
            vs.setVsc(newVsc);
            //Set the flag that this virtual server had its
            //creation processed by one of the dynamic creation tools
            vs.setIsEncapsulated(true);
            // The target PE ID is parsed as the member's numeric ID, so a non-numeric ID throws
            // before the null check.
            Member member = Member.get(Long.valueOf(targetPEID.toString()), ((EnsembleImpl) ensemble).getEM());
            if (member == null) {
                // The text " Member could not be found. " is also matched by the catch below to
                // choose the no-member recovery and FAILED_UNSAFE, so both places must keep the
                // same wording.
                ErrorLog.logSevereMessage(" Member could not be found. ".trim() +
                             " OID:                ".trim() + targetPEID.toString(), null, LOGGER);
                String message = " Member could not be found. ";
                message += " OID:                ".trim() + targetPEID.toString();
                throw new HandlerException("DataModelHandler", PivotException.ExecutionPoint.POST_STEP, StepStatus.FAILED_UNSAFE, message);
            }
            vs.setMember(member);
            vs.setOid(vsBean.getVsOID());

            // Sets the initial power state from the job's invocation qualifiers: started when
            // AUTO_START is present, stopped otherwise.
            if (type != null) {
                HashSet<IJob.InvocationQualifier> qualifiers =
                            (HashSet<IJob.InvocationQualifier>)jobContext.getJob().getProperty(
                                                                             IJob.Property.INVOCATION_QUALIFIERS);
                if (qualifiers.contains(IJob.InvocationQualifier.AUTO_START)) {
                    vs.setPowerState(PowerStateUtils.convertVsOperationalState(IPlacementService.VsOperationalState.VSC_STATE_STARTED));
                } else {
                    vs.setPowerState(PowerStateUtils.convertVsOperationalState(IPlacementService.VsOperationalState.VSC_STATE_STOPPED));
                }
            }

            if (logFinest) {
                LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" + "\n" +
                                       " Writing out virtual server updates. " + "\n" +
                                       " vsInfo:             " + vsBean.toString() + "\n" +
                                       " virtualServer:      " + vs.toString());
            }
            // The create time is stored as the decimal string of epoch milliseconds.
            long value = System.currentTimeMillis();
            Long longValue = Long.valueOf(value);
            vs.setCreateTime(longValue.toString());
            // Save order is server, member, collection, then ensemble, and each parent gets the
            // server or collection added before it is saved.
            vs.save();
            member.addVirtualServer(vs);
            member.save();
            newVsc.addVirtualServer(vs);
            if (logFinest) {
                LOGGER.log(Level.FINEST, CLASSNAME + "." + "postCreateStep()" + "\n" +
                                       " Writing out virtual system collection updates. " + "\n" +
                                       " vsc:                " + newVsc.toString());
            }
            newVsc.save(Level.SEVERE, false);
            ensemble.addVirtualSystemCollection(newVsc);

            ensemble.save();

            // Set the nice level for KVM and collect VIOS info for Power
            // Exceptions here are only logged
            try {
                // The KVM nice level and the Power VIOS info are applied only after every save
                // above; a failure here is logged but not rethrown, so the data model keeps the
                // new server.
                if (isKVM) SetNiceLevel.dispatch(vs.getId().toString());

                if (isPower) VsiDataConverter.convertVSCollectVIOSInfo(vs, vsBean, true, true);
            } catch (Exception e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" veId:               ".trim()   + veid + "  " +
                                           " peId:               ".trim()   + targetPEID + "  " +
                                           " exception:          ".trim() + e,
                                           e, LOGGER);
                }
            }

            try {
               JobImpl job = (JobImpl)jobContext.getJob();
               // Appends this server to the job's DEPLOY_INFO_ID text: with none yet it becomes
               // "VSOid: 12 HostOid: 5 WorkloadOid: 7", otherwise " | VSOid: 12 WorkloadOid: 7" is
               // added, without the host.
               String deployInfo = (String)job.getProperty(IJob.Property.DEPLOY_INFO_ID);
               Long vsId = vs.getId();
               VirtualSystemCollection vsc = vs.getVsc();
               vsc.getId();

               if(deployInfo == null) {
                  deployInfo = "VSOid: " + vsId + " HostOid: " + targetPEID + " WorkloadOid: " + vscOID;
               } else {
                  deployInfo = deployInfo + " " + "|" + " " + "VSOid: " + vsId + " WorkloadOid: " + vscOID;
               }

               // Any failure while building or storing the deploy info is swallowed, so it never
               // fails the step.
               job.setProperty(IJob.Property.DEPLOY_INFO_ID, deployInfo);
            } catch(Exception e) {
               //Just ignore the deployInfo if there is
               //some kind of problem with it.
            }

        } catch (Exception e) {
            // Every exception from the body, including the HandlerExceptions thrown above, ends
            // here, is logged through recovery, and is rethrown wrapped with FAILED_SAFE unless
            // the member was missing.
            StepStatus status = StepStatus.FAILED_SAFE;
            postCreateStepRecovery(e, vsBean, vs, newVsc, jobContext, ensemble);
            String cause = e.toString();
            // The member case is detected from the exception text: the job gets a localized
            // message, an empty collection is deleted, and the status rises to FAILED_UNSAFE.
            if (cause != null && cause.contains(" Member could not be found. ")) {
                IJob job = jobContext.getJob();
                String messageToLog =
                             BaseLocales.getString("VS_CREATED_HOST_NOT_IN_SSP");
                ((JobImpl)job).logMessage(messageToLog, 200, true);
                postCreateStepRecoveryNoMember(newVsc, jobContext, ensemble);    // delete the VSC if it has no virtual servers
                status = StepStatus.FAILED_UNSAFE;
            }
            throw new HandlerException("DataModelHandler", PivotException.ExecutionPoint.POST_STEP,
                        status, " Error in process that is trying to write virtual server to LRTM DB. ", e);
        } finally {
            // Runs on both success and failure; the ensemble is always passed to close here, even
            // when the lookup left it null.
            if (vscFound) {
                EnsembleDataLayerImpl.close(newVsc);
            }
            EnsembleDataLayerImpl.close(ensemble);
        }
        if (logEntryExit) {
            LOGGER.exiting(CLASSNAME, "postCreateStep()");
        }
    }

    /**
     * Reads the VSCInfo from the deploy context and throws a FAILED_SAFE HandlerException naming
     * the VSG ID when none is there; jobContext is not used.
     */
    private static VSCInfo retrieveVscInfo(final IJobContext jobContext,
                                           final DeployContext deployContext,
                                           final boolean logEntryExit) throws HandlerException {
        if (logEntryExit) {
            LOGGER.entering(CLASSNAME, "retrieveVscInfo()");
        }
        VSCInfo vscInfo = deployContext.getVSCInfo();
        if (vscInfo == null) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" VSCInfo was not located for ID: ".trim(), null, LOGGER);
            }
            String message = " VSCInfo was not located for ID: ";
            message += deployContext.getVsgId();
            throw new HandlerException("DataModelHandler", PivotException.ExecutionPoint.POST_STEP, StepStatus.FAILED_SAFE, message);
        }
        if (logEntryExit) {
            LOGGER.exiting(CLASSNAME, "retrieveVscInfo()");
        }
        return vscInfo;
    }

    /**
     * Gets the VirtualServer with the bean's VS ID or creates one. When one already exists it
     * posts a reuse message to the job, detaches the server from its current collection if it
     * already sits on the target member, deletes that collection once it is empty, and appends a
     * reuse note to DEPLOY_INFO_ID.
     */
    public static VirtualServer getVirtualServer(final VSInfo vsBean,
                                                 final PhysicalEntityID targetPEID,
                                                 final IJobContext jobContext,
                                                 final Ensemble ensemble,
                                                 final boolean logEntryExit) {
        if (logEntryExit) {
            LOGGER.entering(CLASSNAME, "getByOID()");
        }
        VirtualServer vs = null;
        vs = VirtualServer.get(Long.valueOf(vsBean.getVsId()), ((EnsembleImpl) ensemble).getEM());
        if (vs == null) {
            vs = VirtualServer.create(Long.valueOf(vsBean.getVsId()), ((EnsembleImpl) ensemble).getEM());
        } else {
            //Post a message to the job, to help with customer debugging.
            if (jobContext != null) {
                IJob job = jobContext.getJob();
                if (job != null) {
                    String messageToLog = "Existing virtual server is being reused during PostCreateStep. VSOID: " + vs.getOid();
                    ((JobImpl)job).logMessage(messageToLog, 200, false);
                }
            }
            Boolean currentIsEncapsulated = vs.getIsEncapsulated();
            Member currentMember = vs.getMember();
            // The target PE ID and the current member's ID are compared as Long values, so a
            // server on a different member keeps its current collection until the caller reassigns
            // it.
            Long memberOID = Long.valueOf(targetPEID.toString());
            Long currentMemberOID = currentMember.getId();
            if (logEntryExit) {
                LOGGER.log(Level.FINER, CLASSNAME + "." + "getByOID()" + "\n" +
                                       " OID:                " + currentMemberOID        + "\n" +
                                       " encapsulated:       " + currentIsEncapsulated   + "\n" +
                                       " OID:                " + memberOID        + "\n" +
                                       " member:             " + currentMember.toString(false) + "\n" +
                                       " virtualServer:      " + vs.toString());
            }
            //Only a virtual server on the same member is detached from its
            //current virtual system collection.
            if (memberOID.equals(currentMemberOID)) {
                //Remove the virtual server from its current virtual system
                //collection and delete that virtual system collection if it
                //does not have any other virtual servers
                VirtualSystemCollection currentVsc = vs.getVsc();
                if (currentVsc != null) {
                    try {
                        // The steps run in order: remove the server, save the collection, clear
                        // the server's link, and only then check for remaining servers, so the
                        // emptiness test sees the removal.
                        currentVsc.removeVirtualSystemDefinition(vs);
                        currentVsc.save(Level.SEVERE, false);
                        vs.setVsc(null);
                        Iterator<VirtualServer> vsIter = currentVsc.getVirtualServers(false);
                        // An empty or null iterator means the collection has no servers left, so
                        // it is taken out of its ensemble, the ensemble is saved, and the
                        // collection is deleted.
                        if (vsIter == null || !vsIter.hasNext()) {
                            Ensemble ensembleFound = currentVsc.getEnsemble();
                            if (ensembleFound != null) {
                                ensembleFound.removeVirtualSystemCollection(currentVsc);
                                ensembleFound.save();
                            }
                            currentVsc.delete();
                        }
                    } catch (Exception e) {
                        // Failures while detaching are only logged as warnings, and the server is
                        // still returned for reuse.
                        if (LOGGER.isLoggable(Level.WARNING)) {
                            ErrorLog.logWarningMessage(
                                                   " virtualServer:      ".trim()   + vs.toString() +  "  " +
                                                   " exception:          ".trim() + e,
                                                   e, LOGGER);
                        }
                    }
                } else {
                    if (logEntryExit) {
                        LOGGER.log(Level.FINER, CLASSNAME + "." + "getByOID()" + "\n" +
                                               " Current virtual server does not have a VSC. "    + "\n" +
                                               " virtualServer:      " + vs.toString());
                    }
                }
            }

            //Record the reuse in the job's deploy info.
            try {
               JobImpl job = (JobImpl)jobContext.getJob();
               String deployInfo = (String)job.getProperty(IJob.Property.DEPLOY_INFO_ID);

               // With no deploy info yet the text starts with "VS Creation: "; otherwise the note
               // is appended after a " | " separator, the same separator postCreateStep uses.
               if(deployInfo == null) {
                  StringBuffer sb = new StringBuffer(200);
                  sb.append("VS Creation: ");
                  sb.append(" Virtual server already exists in LRTM, reusing that virtual server. ");
                  deployInfo = sb.toString();
               } else {
                  StringBuffer sb = new StringBuffer(500);
                  sb.append(deployInfo);
                  sb.append(" ");
                  sb.append("|");
                  sb.append(" ");
                  sb.append("VS Creation: ");
                  sb.append(" Virtual server already exists in LRTM, reusing that virtual server. ");
                  deployInfo = sb.toString();
               }

               job.setProperty(IJob.Property.DEPLOY_INFO_ID, deployInfo);
            } catch(Exception e) {
               //Just ignore the deployInfo if there is
               //some kind of problem with it.
            }
        }
        if (logEntryExit) {
            LOGGER.exiting(CLASSNAME, "getByOID()");
        }
        return vs;
    }

    /**
     * Logs the bean, the server and the collection, each in its own try so that a failing toString
     * on one does not stop the others. When an ensemble is present it passes the exception to
     * BaseUtils.performActions with the given flags, then logs the exception with its stack trace.
     * It never modifies data.
     */
    public static void postCreateStepRecovery(final Exception e,
                                              final VSInfo vsBean,
                                              final VirtualServer vs,
                                              final VirtualSystemCollection newVsc,
                                              final IJobContext jobContext,
                                              final Ensemble ensemble) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "postCreateStepRecovery()");
        }
        // The job context is traced at SEVERE regardless of the FINEST setting used in
        // postCreateStep.
        JobUtils.traceJobContext(jobContext, "postCreateStep()", Level.SEVERE);
        try {
            if (vsBean != null) {
                ErrorLog.logSevereMessage(
                                   " Error in process that is trying to write virtual server to LRTM DB. ".trim() +
                                   "  " + " vsInfo:             ".trim() + vsBean.toString(),
                                   null, LOGGER);
            }
        } catch (Exception e2) {
            //ignore
        }
        try {
            if (vs != null) {
                ErrorLog.logSevereMessage(
                                   " Error in process that is trying to write virtual server to LRTM DB. ".trim() +
                                   "  " + " virtualServer:      ".trim() + vs.toString(),
                                   null, LOGGER);
            }
        } catch (Exception e2) {
            //ignore
        }
        try {
            if (newVsc != null) {
                ErrorLog.logSevereMessage(
                                   " Error in process that is trying to write virtual server to LRTM DB. ".trim() +
                                   "  " + " vsc:                ".trim() + newVsc.toString(),
                                   null, LOGGER);
            }
        } catch (Exception e2) {
            //ignore
        }
        try {
            if (ensemble != null) {
                BaseUtils.performActions(false, true, false, false, false, jobContext, e, Level.SEVERE, CLASSNAME, "postCreateStep()");
            }
        } catch (Exception e2) {
            //ignore
        }
        String stackTrace = BaseUtils.getStackTrace(e, 2);
        if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logSevereMessage(
                                   " Error in process that is trying to write virtual server to LRTM DB. ".trim() +
                                   "  " + " exception:          ".trim() + e + "\n" +
                                   " stackTrace:         ".trim() + stackTrace,
                                   null, LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "postCreateStepRecovery()");
        }
    }

    /**
     * Runs only when the member was missing. It reloads the collection by ID rather than using the
     * passed object, deletes it only when it has no virtual servers, and then closes it. All
     * exceptions are swallowed so that the original failure is what gets reported.
     */
    public static void postCreateStepRecoveryNoMember(final VirtualSystemCollection newVsc,
                                                      final IJobContext jobContext,
                                                      final Ensemble ensemble) {
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "postCreateStepRecoveryNoMember()");
        }
        try {
            if (newVsc != null) {
                Long vscId = newVsc.getId();
                // Reloading by ID means a collection that was never saved, or was already removed,
                // gives null, and nothing is deleted.
                VirtualSystemCollection vsc = VirtualSystemCollection.get(vscId);
                if (vsc != null) {
                    Iterator<VirtualServer> vsIter = vsc.getVirtualServers(false);
                    if (!vsIter.hasNext()) {
                        vsc.delete();
                    }
                    EnsembleDataLayerImpl.close(vsc);
                }
            }
        } catch (Exception e2) {
            //ignore
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "postCreateStepRecoveryNoMember()");
        }
    }

    /**
     * Replaces the logger used by every later call of the methods in this class, including the
     * entering/exiting traces.
     */
    public static void setLogger(final Logger xLogger) {
        LOGGER = xLogger;
    }
}
