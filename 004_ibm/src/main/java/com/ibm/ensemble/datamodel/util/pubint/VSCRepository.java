/*
 * Builds VSC records from an OVF description and keeps them in memory keyed by VSC id, since the
 * class is itself a ConcurrentHashMap. addVSC calls createVSCInfo, which draws a VSC id from the
 * data model service and builds one VSInfo per VSBean through createVSInfo. createVSInfo copies
 * the OVF resource settings and applies the KVM CPU adjustment. It then recomputes the CPU
 * reservation fields for the ensemble type and sets the start state from the job's invocation
 * qualifiers. getVSCInfo reads the map back, and both public methods log the current key set.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.base.ovf.OVFBean;
import com.ibm.ensemble.local.base.ovf.VSBean;
import com.ibm.ensemble.common.platform.CommonPlatformResourcesModelConverter;
import com.ibm.ensemble.common.platform.KVMResourcesModelConverter;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class VSCRepository extends ConcurrentHashMap<String, VSCInfo>
        implements IVSCRepositoryService {

    private static final long serialVersionUID = -1430129826635454719L;
    /**
     * Obtained once per instance at construction and used for the VSC and VS ids, whereas
     * getEnsembleInfo fetches its service from ServicesFactory on every call.
     */
    private final IDataModelService dataModelProvider = ServicesFactory.getDataModelService();
    private static final Class<VSCRepository> sCLASS = VSCRepository.class;
    private static final String CLASSNAME = sCLASS.getName();
    private static final Logger sLOGGER = Logger.getLogger("vsilogger");

    private VSCInfo createVSCInfo(IJobContext iJobCtx, String ensembleId, OVFBean ovfBean)
            throws DataModelException
    {
        VSCInfo vscInfo = new VSCInfo();
        // This id is set on the VSC and passed to every VS built below, tying them to one
        // container.
        String vscId = dataModelProvider.getNextVSCId(iJobCtx, ensembleId);
        vscInfo.setId(vscId);
        // Get availability policy from the original job
        String availabilityPolicy = (String) iJobCtx.getJob().getProperty(IJob.Property.AVAILABILITY_POLICY);
        vscInfo.setAvailabilityPolicy(availabilityPolicy);

        // An exception while building any VS propagates out before addVSC stores anything, so no
        // partly built VSC enters the map.
        for (VSBean vsBean : ovfBean.getVSs())
        {
            VSInfo vsInfo = createVSInfo(iJobCtx, ensembleId, vscId, vsBean);
            vscInfo.addVS(vsInfo);
        }

        return vscInfo;
    }

    private VSInfo createVSInfo(IJobContext jobCtx, String ensembleId,
            String vscId, VSBean vsBean) throws DataModelException
    {
        // The ensemble is read again for each VS; its type feeds the VSInfo constructor, the
        // default reference capacity, the KVM branch and the reservation converter.
        EnsembleInfo ensInfo = getEnsembleInfo(jobCtx, ensembleId);
        VSInfo vsInfo = new VSInfo(ensembleId, ensInfo.getType(), vsBean.getHostname(), vscId);
        vsInfo.setVsName(vsBean.getHostname());
        vsInfo.setMemoryLimit(vsBean.getMemoryLimit());
        vsInfo.setMemoryReservation(vsBean.getMemoryReservation());
        vsInfo.setMemoryShares(vsBean.getSharesMem());

        vsInfo.setMemoryDesired(vsBean.getMemoryDesired());
        vsInfo.setVirtualMemoryReservation(vsBean.getVirtualMemoryReservation());

        vsInfo.setCpuReservation(vsBean.getCpuReservation());
        vsInfo.setCorePercent(vsBean.getCorePercent());
        vsInfo.setCorePercentLimit(vsBean.getCorePercentLimit());
        vsInfo.setCpuDesired(vsBean.getCpuDesired());
        vsInfo.setCpuShares(vsBean.getSharesCpu());
        vsInfo.setVCPUs(vsBean.getVCPUs());
        // A null reference capacity in the OVF is replaced by the default for the ensemble type.
        vsInfo.setCpuReferenceCapacity(vsBean.getCpuReferenceCapacity() != null ? vsBean.getCpuReferenceCapacity()
                : VsiDefaults.getDefaultCPU(ensInfo.getType()));

        String securityLabel = vsBean.getSecurityLabel();
        vsInfo.setSecurityLabel(securityLabel);
        String securityPolicy = vsBean.getIsolationPolicy();
        vsInfo.setIsolationPolicy(securityPolicy);

        vsInfo.setNumOfDisks(vsBean.getNumOfDisks());
        vsInfo.setNumOfEthernetAdapters(vsBean.getNumOfVirtNetAdapters());

        // Every VS built here is marked encapsulated and not a mover, whatever the OVF says.
        vsInfo.setIsEncapsulated(true);
        vsInfo.setIsMover(false);

        // Each VS gets its own id from the data model service, separate from the VSC id it belongs
        // to.
        vsInfo.setVsId(dataModelProvider.getNextVSId(jobCtx, ensembleId));

        // make some adjustment if necessary
        // This must precede the reservation update, which reads the core percent, CPU reservation
        // and VCPUs that the KVM adjustment may change.
        platformAdjustment(ensInfo, vsInfo);
        // update CPU reservation fields for the ensemble type
        ResourceValues updatedCPUValues = CommonPlatformResourcesModelConverter
                .getUpdatedCPUReservationFields(ensInfo.getType(), vsInfo.getCorePercent(),
                        vsInfo.getCpuReservation(), vsInfo.getVCPUs());
        // The converter's results overwrite the CPU reservation and core percent that were copied
        // from the OVF.
        vsInfo.setCpuReservation(updatedCPUValues.getValue(ResourceType.CPU));
        vsInfo.setCorePercent(updatedCPUValues.getValue(ResourceType.CORE_PERCENT));

        // The job must carry an invocation-qualifier set; AUTO_START in it gives the started
        // state, and any other content gives stopped.
        HashSet<IJob.InvocationQualifier> qualifiers = (HashSet<IJob.InvocationQualifier>) jobCtx.getJob()
                .getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        if (qualifiers.contains(IJob.InvocationQualifier.AUTO_START))
        {
            vsInfo.setVsState(IPlacementService.VsOperationalState.VSC_STATE_STARTED);
        }
        else
        {
            vsInfo.setVsState(IPlacementService.VsOperationalState.VSC_STATE_STOPPED);
        }

        return vsInfo;
    }

    private EnsembleInfo getEnsembleInfo(IJobContext jobCtx, String ensembleId) throws DataModelException
    {
        return ServicesFactory.getDataModelService().getEnsembleInfo(jobCtx, ensembleId, false);
    }

    /**
     * Only KVM ensembles are adjusted; VSs of any other ensemble type keep the values copied from
     * the OVF.
     */
    private void platformAdjustment(EnsembleInfo ensInfo, VSInfo vsInfo) throws DataModelException
    {
        if (ensInfo.getType() == EnsembleInfo.EnsembleType.KVM)
        {
            KVMResourcesModelConverter.adjustCPUModel(vsInfo);
        }
    }

    @Override
    public String addVSC(IJobContext jobContext, String ensembleId, OVFBean ovfBean)
            throws DataModelException
    {
        final String METHOD = CLASSNAME + ".addVSC";
        VSCInfo vscInfo = createVSCInfo(jobContext, ensembleId, ovfBean);
        // The record is stored only after all of its VSs are built; put replaces any existing
        // entry under the same id.
        put(vscInfo.getId(), vscInfo);
        // The log message lists every key in the map, so its length grows with the number of
        // stored VSCs.
        sLOGGER.info(METHOD + " addVSC completed put for vscid=" + vscInfo.getId() + " of "
                + vscInfo + " thread=" + Thread.currentThread().getId() + " current keys are "
                + SetUtil.stringify(super.keySet(), " # "));
        return vscInfo.getId();
    }

    @Override
    public VSCInfo getVSCInfo(IJobContext jobContext, String vscId) throws DataModelException
    {
        final String METHOD = CLASSNAME + ".getVSCInfo";
        // An unknown id yields null rather than an exception, while a null vscId makes
        // ConcurrentHashMap.get throw NullPointerException.
        VSCInfo vscInfo = get(vscId);

        sLOGGER.info(METHOD + " completed get for vscid=" + vscId + " of " + vscInfo + " thread="
                + Thread.currentThread().getId() + " current keys are " + SetUtil.stringify(super.keySet(), " # "));
        return vscInfo;
    }
}
