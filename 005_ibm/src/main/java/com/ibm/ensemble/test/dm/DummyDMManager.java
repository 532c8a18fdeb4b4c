/*
 * Builds and reads back a test data model in the in-memory DummyDB from EnvironmentSetting
 * objects. initializeFromEnv is the main entry point: it clears the store, then for each ensemble
 * creates the ensemble, its hosts and its virtual server collections in that order, and finally
 * loads placement constraints into the test advisor. CPU amounts are normalised to the ensemble
 * type's standard unit before they are stored. snapshotDataModel goes the other way, rebuilding an
 * EnvironmentSetting from whatever ensembles the data model service reports. The static
 * generateIds flag decides whether the store assigns ids or the ids in the settings are kept.
 */
package com.ibm.ensemble.test.dm;

import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.testadvisor.pubint.ITestAdvisorService;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.EnsembleType;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.test.DummyDB;
import com.ibm.ensemble.test.env.ConstraintSetting;
import com.ibm.ensemble.test.env.EnsembleSetting;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.Environment.AllocationUnits;
import com.ibm.ensemble.test.env.Environment.AutomationPolicy;
import com.ibm.ensemble.test.env.Environment.AvailabilityPolicy;
import com.ibm.ensemble.test.env.Environment.IsolationPolicy;
import com.ibm.ensemble.test.env.Environment.OperationalState;
import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.env.EnvironmentSetting;
import com.ibm.ensemble.test.env.HostResourceSetting;
import com.ibm.ensemble.test.env.HostSetting;
import com.ibm.ensemble.test.env.VMResourceSetting;
import com.ibm.ensemble.test.env.VSCSetting;
import com.ibm.ensemble.test.env.VirtualServerSetting;
import com.ibm.ensemble.test.env.util.IDMManager;
import com.ibm.ensemble.test.utils.JUnitUtilities;
import com.ibm.ensemble.test.utils.TestEnvironmentUtils;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceUnitType;

import java.util.List;
import java.util.Set;

public class DummyDMManager implements IDMManager
{
    /**
     * Obtained once when the class loads and shared by all instances; getEnsembleIds and
     * snapshotDataModel read through it, while the create and remove methods go to DummyDB
     * directly.
     */
    private static IDataModelService dataModelProvider = ServicesFactory.getDataModelService();

    /**
     * Static and mutable, so it applies to every instance. When false, the ids already present in
     * host, VSC, ensemble and virtual server settings are written to the store instead of
     * generated ones.
     */
    public static boolean generateIds = true; //indicates if db generates Ids by itself

    public void preconfigure()
    {

    }

    public void postconfigure()
    {
    
    }

    @Override
    public void cleanDM()
    {
    	// The placement orchestrator is cleaned before the DummyDB data, so both start empty for
    	// the next initialisation.
    	ServicesFactory.getPlacementOrchestratorService().cleanUp();
        DummyDB.cleanDMAll();
    }

    @Override
    public String createEnsemble(String ensembleName, String type, Boolean energyPolicy)
    {
        // EnsembleType.valueOf throws IllegalArgumentException for a type name with no matching
        // constant. No explicit id is passed here, unlike the non-generating path in
        // initializeFromEnv, which supplies the setting's own id.
        return DummyDB.createEnsemble(ensembleName, EnsembleType.valueOf(type), null, energyPolicy);
    }

    @Override
    public String createHost(String ensembleId, HostSetting host)
    {
        HSInfo hsInfo = new HSInfo();
        hsInfo.setEnsembleId(ensembleId);
        
        // The host setting must carry both a MEMORY and a CPU resource; these lookups are
        // dereferenced directly. The CPU total is expected to have already been converted by
        // convertToStandardUnits.
        hsInfo.setTotalMemorySize(host.getResourceByType(Environment.ResourceType.MEMORY).getTotal());
        hsInfo.setCoreNumber(host.getCoreNum());
        hsInfo.setCpuStrength(host.getResourceByType(Environment.ResourceType.CPU).getTotal());
        hsInfo.setDisplayName(host.getHostName());
        hsInfo.setHostName(host.getHostName());
        
        Long pageSize = host.getPageSize();
        // Only a non-null page size is copied, so HSInfo otherwise keeps its own default.
        if (pageSize != null)
            hsInfo.setPageSize(pageSize);
        
        hsInfo.setOsType(host.getOsType());
        hsInfo.setOsVersion(host.getOsVersion());
        
        hsInfo.setCpuFamily(host.getCpuFamily());
        hsInfo.setSwapSize(host.getSwapSize());
        hsInfo.setMaxRRHosting(host.getMaxRRHosting());
        hsInfo.setMaxSSPHosting(host.getMaxSSPHosting());
        
        // A host type named "P" maps to PowerIVM; any other name must match a
        // ManagementPlatformType constant exactly, and a null host type leaves the platform type
        // null.
        hsInfo.setManPlatType(host.getHostType() != null? HSInfo.ManagementPlatformType.valueOf(host.getHostType().name().equals("P")? HSInfo.ManagementPlatformType.PowerIVM.name() : host.getHostType().name()) : null);
        
        String hsId = null;
        // In generating mode hsId stays null here, and the method later returns whatever id hsInfo
        // holds after the store calls.
        if (!this.generateIds)
        	hsId = host.getHostId();
        hsInfo.setHsId(hsId);        
        hsInfo.setIsHidden(false);
        
        
        try
		{
			// Both store calls use RESET with a fresh job context tagged for the given ensemble; a
			// DataModelException is rethrown unchecked, so callers need not declare it.
			DummyDB.updateHS(JUnitUtilities.createJobContext("JUT", ensembleId), hsInfo, DMStoreOperation.RESET);
			hsInfo.setCpuStrength(host.getResourceByType(Environment.ResourceType.CPU).getTotal());
			DummyDB.updateHS(JUnitUtilities.createJobContext("JUT", ensembleId), hsInfo, DMStoreOperation.RESET);
		} catch (DataModelException e)
		{
		   throw new RuntimeException(e);
		}

        // initializeFromEnv writes this id back into the HostSetting, and createVSInfo later reads
        // it through host.getHostId(), so hosts must be created before VSCs.
        return hsInfo.getHsId();
    }

    /**
     * Builds one VSCInfo holding a VSInfo for every virtual server name in the VSC setting, then
     * adds it to DummyDB. Each name must resolve to both a host and a virtual server setting in
     * the ensemble, or the lookups below yield null and fail.
     */
    public String createVSC(String ensembleId, VSCSetting vsc, EnsembleSetting ensembleSetting)
    {
        try
        {
            VSCInfo vscInfo = new VSCInfo();

            // A next id is requested from the store even in non-generating mode, where it is then
            // replaced by the setting's own VSC id.
            String vsc_Id = DummyDB.getNextVSCId(JUnitUtilities.createJobContext("TEST",ensembleId), ensembleId);
            if (!this.generateIds)
            	vsc_Id = vsc.getVscId();
            vscInfo.setId(vsc_Id);
            
            // The ensemble type read here selects both the default CPU value and the conversion
            // rules used for each virtual server.
            EnsembleInfo ensembleInfo = DummyDB.getEnsembleInfo(JUnitUtilities.createJobContext("TEST",ensembleId),ensembleId, true);

            for (String vsName : vsc.getVirtualServerNames()) {
                HostSetting host = ensembleSetting.getHostSettingByVsName(vsName);
                VirtualServerSetting virtualSystem = ensembleSetting.getVirtualServerSettingByName(vsName);

                //convert cpu units
                VMResourceSetting cpuVMResource = virtualSystem.getResourceByType(Environment.ResourceType.CPU);

                // Converts the virtual server's CPU limit and reservation in place on the setting
                // object, so the setting itself is left in standard units.
                convertVSToStandardUnits(cpuVMResource, VsiDefaults.getDefaultCPU(ensembleInfo.getType()), ensembleInfo.getType());

                VSInfo vsInfo = createVSInfo(ensembleId, vsc_Id, host, virtualSystem);

                //in case we don't generate ids
                if (!this.generateIds)
                	vsInfo.setVsId(virtualSystem.getVirtualServerId());
                else
                	virtualSystem.setVirtualServerId(vsInfo.getVsId());

                vscInfo.addVS(vsInfo);
            }

            // Nothing is stored until every VSInfo has been built, so an exception in any virtual
            // server leaves this VSC out of DummyDB entirely.
            DummyDB.addVSC(ensembleId, vscInfo, false);
            return vscInfo.getId();
        }catch (DataModelException e)
        {
            throw new RuntimeException(e);
        }
    }

    public List<String> getEnsembleIds(){
        // An empty ensemble id is used only to build the job context; the call returns the ids of
        // all ensembles.
        return dataModelProvider.getEnsembleIds(JUnitUtilities.createJobContext("TEST", ""));
    }

    @Override
    public void removeEnsemble(String ensembleId)
    {
        try
        {
            // DataModelException is wrapped unchecked to match the interface's signature.
            DummyDB.removeEnsemble(ensembleId);
        } catch (DataModelException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void removeHost(String ensembleId, String hostName)
    {
        DummyDB.removeHost(ensembleId, hostName);
    }

    /**
     * Builds a VSInfo from a VirtualServerSetting. Any exception, including a non-numeric OS type
     * or a null isolation policy, is printed and rethrown wrapped in a RuntimeException.
     */
    private VSInfo createVSInfo(String ensembleId, String vscId, HostSetting host,
            VirtualServerSetting virtualSystem)
    {

        try
        {
            // Both MEMORY and CPU resources must be present on the virtual server setting, since
            // their getters are dereferenced without a null check.
            VMResourceSetting memVMResource = virtualSystem.getResourceByType(Environment.ResourceType.MEMORY);
            VMResourceSetting cpuVMResource = virtualSystem.getResourceByType(Environment.ResourceType.CPU);

            EnsembleInfo ensembleInfo = DummyDB.getEnsembleInfo(JUnitUtilities.createJobContext("TEST",ensembleId),ensembleId, true);
            // Converts CPU units again on the same setting object; a setting already in Mhz or
            // RPREF returns unchanged.
            convertVSToStandardUnits(cpuVMResource, VsiDefaults.getDefaultCPU(ensembleInfo.getType()), ensembleInfo.getType());

            // The host id comes from the HostSetting, which must already have been assigned by
            // createHost.
            VSInfo vsInfo = new VSInfo(ensembleId, ensembleInfo.getType(), virtualSystem.getVirtualServerName(), vscId, host.getHostId());

            vsInfo.setMemoryReservation(memVMResource.getReservation());
            vsInfo.setMemoryLimit(memVMResource.getLimit());
            vsInfo.setMemoryShares(memVMResource.getShares());

            //set virtual memory size 
            if(memVMResource.getLimit() != null)
                vsInfo.setVirtualMemoryReservation(memVMResource.getLimit());
            else
                vsInfo.setVirtualMemoryReservation(memVMResource.getReservation());

            vsInfo.setCorePercentLimit(cpuVMResource.getLimit());
            vsInfo.setCorePercent(virtualSystem.getCorePercent());
            vsInfo.setCpuReservation(cpuVMResource.getReservation());
            vsInfo.setVCPUs(virtualSystem.getNumOfCPUs());
            

            // Expresses the CPU reservation as a percentage of the ensemble's default CPU. E.g.
            // with a default of 2000, a reservation of 500 gives 25.0.
            float reservationPercentage = 100.0F * vsInfo.getCpuReservation() / VsiDefaults.getDefaultCPU(ensembleInfo.getType());

            // Core percent and reservation are made consistent: if the core percent is below the
            // reservation percentage it is raised to it, truncated by the long cast (25.6 becomes
            // 25); if above, the reservation is recomputed from it, e.g. core percent 40 with
            // default 2000 gives 40 * 2000 / 100 = 800. Equal values leave both unchanged.
            if (vsInfo.getCorePercent() < reservationPercentage)
            {
                vsInfo.setCorePercent((long)reservationPercentage);
            }
            else if (vsInfo.getCorePercent() > reservationPercentage)
            {
                //changed corepercent ==> need to set cpu reservation as well
                vsInfo.setCpuReservation(vsInfo.getCorePercent() * VsiDefaults.getDefaultCPU(ensembleInfo.getType()) / 100);
            }

            vsInfo.setCpuShares(cpuVMResource.getShares());

            vsInfo.setSecurityLabel(virtualSystem.getSecurityLabel());
            // The isolation policy must be non-null here; otherwise name() throws and the catch
            // below wraps the exception.
            vsInfo.setIsolationPolicy(virtualSystem.getIsolationPolicy().name());

            // A null operational state is stored as null; see convertOpState.
            vsInfo.setVsState(convertOpState(virtualSystem.getOperationalState()));
            vsInfo.setIsEncapsulated(virtualSystem.isEncapsulated());

            // Only a non-null MPIO demand is copied, so VSInfo otherwise keeps its own default.
            if (virtualSystem.getMpioDemand() != null)
                vsInfo.setScsiMpioDemand(virtualSystem.getMpioDemand());

            // The id is always taken from the data model service here; createVSC replaces it with
            // the setting's id in non-generating mode.
            vsInfo.setVsId(ServicesFactory.getDataModelService().getNextVSId(JUnitUtilities.createJobContext("Test",ensembleId), ensembleId));
            //Start additional vs properties
            if (virtualSystem.getOsType() != null)
            {
                // OS type must be a decimal integer string. Anything else throws
                // NumberFormatException, which the catch below rethrows wrapped.
                Integer osTypeInt = Integer.valueOf(virtualSystem.getOsType());
                vsInfo.setOsType(osTypeInt);
            }
            vsInfo.setOsVersion(virtualSystem.getOsVersion());
            
            vsInfo.setNumOfDisks(virtualSystem.getNumDisks()); 
            vsInfo.setNumOfEthernetAdapters(virtualSystem.getNumNICs());
            // A null or zero mover flag becomes false; any other value becomes true.
            vsInfo.setIsMover(virtualSystem.getIsMover() != null && virtualSystem.getIsMover() != 0);
            //end additional VS properties
            
            return vsInfo;
        }
        catch (Exception e)
        {
            // Every exception, checked or not, is printed and rethrown as a RuntimeException, so
            // callers see only unchecked failures.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces the whole store with the given environment and returns the same object, with
     * generated ids written into its ensemble, host, VSC and virtual server settings.
     */
    @Override
    public EnvironmentSetting initializeFromEnv(EnvironmentSetting env) throws Exception
    {
        // Cleared first so that ids and entities from an earlier test do not mix with the new
        // environment.
        cleanDM();

        for (EnsembleSetting ensemble : env.getEnsembles().values())
        {
            // The environment's ensemble type name must match an EnsembleType constant, or valueOf
            // throws.
            EnsembleType type = EnsembleType.valueOf(ensemble.getEnsembleType().name());
            String ensembleId = null;
            // In generating mode the store's ensemble id is written back into the setting;
            // otherwise the setting's id is passed through. Either way ensemble.getEnsembleId()
            // holds the stored id before constraints are loaded at the end of the loop.
            if (this.generateIds)
            {
                ensembleId = createEnsemble(ensemble.getEnsembleName(), type.name(), ensemble.getEnergyPolicy());
                ensemble.setEnsembleId(ensembleId);
            }
            else
               ensembleId = DummyDB.createEnsemble(ensemble.getEnsembleName(), type, ensemble.getEnsembleId(), ensemble.getEnergyPolicy());

            for (HostSetting host : ensemble.getHosts().values())
            {
                //cpu strength normalization
                HostResourceSetting cpuResource = host.getResourceByType(Environment.ResourceType.CPU);
                // Host CPU totals are normalised in place before createHost reads them.
                convertToStandardUnits(cpuResource, type);

                String hostId = null;
                hostId = createHost(ensembleId, host);
                host.setHostId(hostId);
            }

            //initialize vscs
            for (VSCSetting vscSetting : ensemble.getVirtualSystemCollections().values())
            {
                // VSCs are created only after every host of the ensemble exists, because each
                // VSInfo records its host's id.
                String vscId = createVSC(ensembleId, vscSetting, ensemble);
                vscSetting.setVscId(vscId);
            }
        
            // set all vsc placement constraints
            ITestAdvisorService testAdvisor = (ITestAdvisorService)ServicesFactory.getService(ITestAdvisorService.class.getName());
            // Constraints are loaded per ensemble after its VSCs exist, keyed by the ensemble id.
            testAdvisor.loadConstraintSettings(ensemble.getEnsembleId(), ensemble.getConstraints());
        }
        return env;
    }
    

    /**
     * Rebuilds an EnvironmentSetting from every ensemble in the data model, recreating VSCs,
     * hosts, host resources, virtual servers and constraints. It reads only through the data model
     * service and the test advisor and leaves the stored data unchanged.
     */
    public EnvironmentSetting snapshotDataModel() throws Exception
    {

    	EnvironmentSetting env = new EnvironmentSetting();

    	List<String> ensembleIds = getEnsembleIds();

    	for(String ensembleId:ensembleIds)
    	{
    		EnsembleInfo ensembleInfo = dataModelProvider.getEnsembleInfo(JUnitUtilities.createJobContext("TEST",ensembleId),ensembleId, true);

    		// The ensemble type name, upper-cased, must match a PlatformType constant.
    		PlatformType platformType = PlatformType.valueOf(ensembleInfo.getType().name().toUpperCase());

    		EnsembleSetting ensembleEnv = TestEnvironmentUtils.createEnsemble(ensembleId, ensembleInfo.getName(),
    				platformType, ensembleInfo.getEnergyPolicy());

    		env.addEnsemble(ensembleEnv);
    		
    		// create vscsettings
    		Set<String> vscList = ensembleInfo.getVSCIds();
    		for(String vscId:vscList)
    		{
    			VSCInfo vscInfo = ensembleInfo.getVSC(vscId);

    			Set<String> vsList = vscInfo.getVSIds();
    			// Policies and the security label are read from one arbitrary member, so every VSC
    			// must contain at least one virtual server; an empty set makes this index throw.
    			String vsInfoId = (String)vsList.toArray()[0]; //any one instance is good
    			// The VSC id also serves as its name in the rebuilt setting.
    			String vscName = vscId;

    			VSInfo vs = ensembleInfo.getVS(vsInfoId);

    			// retrieve vsc naming
    			String securityLabel = vs.getSecurityLabel();

    			// retrieve vsc kind of policies
    			IsolationPolicy isolationPolicy = vs.getIsolationPolicy() != null?IsolationPolicy.valueOf(vs.getIsolationPolicy()):VSCSetting.defaultIsolationPolicy;
    			AutomationPolicy automationPolicy = VSCSetting.defaultAutomationPolicy;
    			AvailabilityPolicy availabilityPolicy = VSCSetting.defaultAvailabilityPolicy;

    			String availabilityPolicyStr = vscInfo.getAvailabilityPolicy();

    			// A missing or "false" availability string gives OFF and "true" gives ON; any
    			// other string keeps the VSC default.
    			if ((availabilityPolicyStr == null) || Boolean.FALSE.toString().equals(availabilityPolicyStr))
    				availabilityPolicy = AvailabilityPolicy.OFF;
    			else if (Boolean.TRUE.toString().equals(availabilityPolicyStr))
    				availabilityPolicy = AvailabilityPolicy.ON;

    			// construct vsc and add members to it
    			VSCSetting vsc = new VSCSetting.Builder().VSCName(vscName).VSCID(vscId).SecurityLabel(securityLabel).IsolationPolicy(isolationPolicy).
						AutomationPolicy(automationPolicy).AvailabilityPolicy(availabilityPolicy).build();

    			// add instances to vscs
    			for(String vsId:vsList)
    			{
    				VSInfo vsInfo = ensembleInfo.getVS(vsId);
    				vsc.addVirtualServerName(vsInfo.getVsName());
    			}
    			ensembleEnv.addVirtualSystemCollection(vsc);
    		}


    		AllocationUnits allocationUnits = null;
    		// CPU allocation units follow the ensemble type's default unit: MHZ gives Mhz, RPERF
    		// gives RPREF, and any other unit leaves them null for host and VM CPU resources.
    		if(VsiDefaults.getDefaultResourceUnitType(ensembleInfo.getType(), ResourceType.CPU).equals(ResourceUnitType.MHZ))
    			allocationUnits = AllocationUnits.Mhz;
    		else if(VsiDefaults.getDefaultResourceUnitType(ensembleInfo.getType(), ResourceType.CPU).equals(ResourceUnitType.RPERF))
    			allocationUnits = AllocationUnits.RPREF;

    		// create host settings
    		Set<String> hsIds = ensembleInfo.getHSIds();
    		for(String hsId:hsIds)
    		{
    			HSInfo hsInfo = ensembleInfo.getHS(hsId);

    			// recreate host
    			HostSetting host = new HostSetting.Builder().
						HostID(hsInfo.getHsId()).
						HostName(hsInfo.getHostName()).
						HostType(ensembleEnv.getEnsembleType()).
						CoreNum(hsInfo.getCoreNumber()).
						MPIOCount(hsInfo.getScsiMPIOCount()).
						PageSize(hsInfo.getPageSize()).
						
						ActiveMigration(hsInfo.getActiveMigration()).
						InActiveMigration(hsInfo.getInactiveMigration()).
						
						CPUFamily(hsInfo.getCpuFamily()).
						OSType(hsInfo.getOsType()).
						OSVersion(hsInfo.getOsVersion()).
						
						build();

    			// create cpu resource
    			HostResourceSetting HostCPUResource = new HostResourceSetting.Builder().
						ResourceType(Environment.ResourceType.CPU).
						AllocationUnits(allocationUnits).
						Total(hsInfo.getCpuStrength().longValue()).
						build();

    			host.addHostResource(HostCPUResource);

    			// create memory resource
    			HostResourceSetting HostMEMResource = new HostResourceSetting.Builder().
						ResourceType(Environment.ResourceType.MEMORY).
						AllocationUnits(AllocationUnits.MB).
						Total(hsInfo.getTotalMemorySize()).
						build();

    			host.addHostResource(HostMEMResource);

    			// create vss
    			List<String> vsIds = hsInfo.getVsIds();
    			for(String vsId:vsIds)
    			{
    				VSInfo vsInfo = ensembleInfo.getVS(vsId);

    				String secLabel = vsInfo.getSecurityLabel();

    				// A missing isolation policy becomes NONE_PROVIDED here, whereas the VSC-level
    				// lookup above falls back to the VSC default.
    				IsolationPolicy isolationPolicy = vsInfo.getIsolationPolicy() == null?IsolationPolicy.NONE_PROVIDED:IsolationPolicy.valueOf(vsInfo.getIsolationPolicy());

    				Long cpuRes = vsInfo.getCpuReservation();
    				Long cpuLimit = vsInfo.getCorePercentLimit();
    				Long corePercent = vsInfo.getCorePercent();

    				// Every rebuilt virtual server is marked VM_STARTED, whatever state was
    				// stored.
    				VirtualServerSetting.Builder builder = new VirtualServerSetting.Builder().
							PlatformType(platformType).
							ServerID(vsInfo.getVsId()).
							ServerName(vsInfo.getVsName()).
							NumOfCPUs(vsInfo.getVCPUs()).
							Encapsulated(vsInfo.getIsEncapsulated()).
							SecurityLabel(secLabel).
							OperationalState(OperationalState.VM_STARTED).
							MPIODemand(vsInfo.getScsiMpioDemand()).
							IsolationPolicy(isolationPolicy).CorePercent(corePercent);


    				// The numeric OS type is turned back into a string, the form createVSInfo
    				// parses with Integer.valueOf.
    				builder.OsType(vsInfo.getOsType() != null?vsInfo.getOsType().toString():null).OsVersion(vsInfo.getOsVersion()).NumDisks(vsInfo.getNumOfDisks()).
							NumNICs(vsInfo.getNumOfEthernetAdapters());

    				// The boolean mover flag becomes 1 or 0, the inverse of the mapping in
    				// createVSInfo.
    				builder.IsMover(vsInfo.getIsMover()? 1:0);

    				VirtualServerSetting vs = builder.build();

    				// create mem resource
    				VMResourceSetting memResource = new VMResourceSetting.Builder().
							ResourceType(Environment.ResourceType.MEMORY).
							AllocationUnits(AllocationUnits.MB).
							Reservation(vsInfo.getMemoryReservation()).
							Limit(vsInfo.getMemoryLimit()).
							Shares(vsInfo.getMemoryShares()).
							build();

    				vs.addVmResources(memResource);

    				// The CPU limit is taken from the core percent limit, the field createVSInfo
    				// filled from the CPU resource limit.
    				VMResourceSetting cpuResource = new VMResourceSetting.Builder().
							ResourceType(Environment.ResourceType.CPU).
							AllocationUnits(allocationUnits).
							Reservation(cpuRes).
							Limit(cpuLimit).
							Shares(vsInfo.getCpuShares()).
							build();

    				vs.addVmResources(cpuResource);

    				// add vs to host
    				host.addVirtualServer(vs);    				
    			}

    			ensembleEnv.addHost(host);
    		}
    		//Adding constraints to env
    		ITestAdvisorService testAdvisor = (ITestAdvisorService)ServicesFactory.getService(ITestAdvisorService.class.getName());

    		// The advisor may return null, in which case the ensemble gets no constraints.
    		List<ConstraintSetting> constraints = testAdvisor.getConstraints(ensembleId);
    		if(constraints != null)
    		{
    			for(ConstraintSetting constraint : constraints)
    				ensembleEnv.addConstraint(constraint);
    		}
    	}

    	return env;
    }


    /**
     * Normalises a host CPU total in place. For KVM it rescales to Mhz using a factor of 1024 per
     * step, e.g. 3 Ghz becomes 3072 and 2097152 Hz becomes 2. For P it accepts Mhz, RPREF or
     * PERCENT and throws for anything else; other ensemble types are left untouched.
     */
    private void convertToStandardUnits(HostResourceSetting cpuResource, EnsembleType type)
    {

        if(type.equals(EnsembleType.KVM))
        {
            switch (cpuResource.getAllocationUnits())
            {
            // Integer division truncates, so Hz totals under 1048576 become 0.
            case Hz:           
                cpuResource.setTotal(cpuResource.getTotal() / 1024 / 1024); // 1048576
                break;
            case Khz:
                cpuResource.setTotal(cpuResource.getTotal() / 1024);
                break;
            case Ghz:
                cpuResource.setTotal(cpuResource.getTotal() * 1024);
                break;
            case PERCENT:
                // Percent is taken of the type's default CPU; e.g. 50 with a default of 2000 gives
                // 1000.
                cpuResource.setTotal(cpuResource.getTotal() * VsiDefaults.getDefaultCPU(type) / 100);
                break;
            case Mhz:
                // Returns before the unit is relabelled, since the value is already in Mhz.
                return;
            default:
                // Units not handled by another case keep their total but are still relabelled as
                // Mhz below.
                break;
            }
            cpuResource.setAllocationUnits(AllocationUnits.Mhz);
        }
        else if(type.equals(EnsembleType.P))
        {
            // Mhz and RPREF values are kept as they are; only PERCENT is converted.
            if(!(cpuResource.getAllocationUnits().equals(AllocationUnits.Mhz) || cpuResource.getAllocationUnits().equals(AllocationUnits.RPREF))) // must be rperf / Mhz
            {
                if(!cpuResource.getAllocationUnits().equals(AllocationUnits.PERCENT)) //accept only percent
                    throw new RuntimeException("P accept only cpu units of percent or rperf || mhz");

                cpuResource.setTotal(cpuResource.getTotal() * VsiDefaults.getDefaultCPU(type) / 100);
                // After conversion the unit label follows the type's default resource unit; a
                // default that is neither MHZ nor RPERF leaves the PERCENT label on the converted
                // value.
                if(VsiDefaults.getDefaultResourceUnitType(type, ResourceType.CPU).equals(ResourceUnitType.MHZ))
                    cpuResource.setAllocationUnits(AllocationUnits.Mhz);
                else if(VsiDefaults.getDefaultResourceUnitType(type, ResourceType.CPU).equals(ResourceUnitType.RPERF))
                    cpuResource.setAllocationUnits(AllocationUnits.RPREF);
            }
        }
    }

    /**
     * Applies the same unit rules as convertToStandardUnits to a virtual server's CPU limit and
     * reservation, both of which must be non-null in any rescaling branch because they are
     * unboxed. Callers pass the ensemble type's default CPU as hostCpuStrength, so PERCENT is
     * taken of that value.
     */
    private void convertVSToStandardUnits(VMResourceSetting cpuResource, Long hostCpuStrength, EnsembleType type)
    {
        
        
        if(type.equals(EnsembleType.KVM))
        {
            switch (cpuResource.getAllocationUnits())
            {
            case Hz:
                cpuResource.setLimit(cpuResource.getLimit() / 1024 / 1024);
                cpuResource.setReservation(cpuResource.getReservation() / 1024 / 1024);            
                break;
            case Khz:
                cpuResource.setLimit(cpuResource.getLimit() / 1024);
                cpuResource.setReservation(cpuResource.getReservation() / 1024);
                break;
            case Ghz:
                cpuResource.setLimit(cpuResource.getLimit() * 1024);
                cpuResource.setReservation(cpuResource.getReservation() * 1024);
                break;
            case PERCENT:
                // E.g. a limit of 25 percent with a strength of 2000 gives 500.
                cpuResource.setLimit(cpuResource.getLimit() * hostCpuStrength / 100);
                cpuResource.setReservation(cpuResource.getReservation() * hostCpuStrength / 100);
                break;
            case Mhz:
                return;
            default:
                break;
            }
            cpuResource.setAllocationUnits(AllocationUnits.Mhz);
        }
        else if(type.equals(EnsembleType.P))
        {
            if(!(cpuResource.getAllocationUnits().equals(AllocationUnits.Mhz) || cpuResource.getAllocationUnits().equals(AllocationUnits.RPREF))) // must be rperf / Mhz
            {
                if(!cpuResource.getAllocationUnits().equals(AllocationUnits.PERCENT))
                    throw new RuntimeException("P accept only cpu units of percent or rperf || mhz");

                cpuResource.setLimit(cpuResource.getLimit() * hostCpuStrength / 100);
                cpuResource.setReservation(cpuResource.getReservation() * hostCpuStrength / 100);
                if(VsiDefaults.getDefaultResourceUnitType(type, ResourceType.CPU).equals(ResourceUnitType.MHZ))
                    cpuResource.setAllocationUnits(AllocationUnits.Mhz);
                else if(VsiDefaults.getDefaultResourceUnitType(type, ResourceType.CPU).equals(ResourceUnitType.RPERF))
                    cpuResource.setAllocationUnits(AllocationUnits.RPREF);
            }
        }
    }

    /**
     * Maps a test environment state to the placement service's VS state. A null state gives null,
     * and any state without a match falls back to VSC_STATE_UNKNOWN.
     */
    private VsOperationalState convertOpState(OperationalState operationalState)
    {

        if (operationalState == null)
            return null;
        else if (operationalState == Environment.OperationalState.VM_STARTED)
            return VsOperationalState.VSC_STATE_STARTED;
        else if (operationalState == Environment.OperationalState.VM_SHUTDOWN)
            return VsOperationalState.VSC_STATE_SHUTDOWN;
        else if (operationalState == Environment.OperationalState.VM_STOPPED)
            return VsOperationalState.VSC_STATE_STOPPED;
        else if (operationalState == Environment.OperationalState.VM_UNKNOWN)
            return VsOperationalState.VSC_STATE_UNKNOWN;

        return VsOperationalState.VSC_STATE_UNKNOWN;
    }

}
