package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParam;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * VirtualEntity info describing a virtual server (LPAR) and its resource characteristics.
 *
 */
public class VSInfo implements VirtualEntity, Serializable, Comparable<VirtualEntity> {
	// Tracking variables
	private static final Class<VSInfo> sCLASS = VSInfo.class;
	static final String CLASSNAME = sCLASS.getSimpleName();
    @SuppressWarnings("unused")
    private static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    
	/**
	 * Fixed serialization id. Changing it, or changing field types incompatibly, makes previously
	 * serialized VSInfo objects unreadable.
	 */
	private static final long serialVersionUID = -6298813869942519920L;

	/**
	 * Host id for a VS that is not yet placed on a host; see the four-argument constructor.
	 */
	public static final String NOHOST = "Not allocated to any host for now";
	private String vsId = null;
	private String vsOriginatingId = null;                  // VS Id (e.g. 0000001)
	private String vsName = null;                  // VS display name
	private String vscId = null;                   // VSC id (uuid) that contains this vs
	private String hsId   = null;                  // allocated host id (uuid)
	private Long   corePercentLimit = null;        // CPU limit for PowerVM
	private Long   cpuReservation = null;          // CPU reservation
	/**
	 * Starts at 0, not null like the other resource fields, which affects toString.
	 */
	private Long   cpuReferenceCapacity = (long)0; // CPU reference capacity for KVM
	private Long   cpuDesired = null;              // CPU desired
	private Integer cpuShares = null;              // CPU shares
	private Long 	corePercent = null;            // Core Percent for PowerVM
	private Long    minCorePercent = null;         // Min Core Percent for PowerVM
	private Long   memoryLimit = null;             // memory limit
	private Long   memoryReservation = null;       // memory reservation
	private Long   memoryDesired = null;           // memory desired
	private Long   virtualMemoryReservation = null;// virtual memory reservation
	private Integer memoryShares = null;           // memory shares
	private Integer vCPUs = null;                  // vCPUs
	private Integer vCPUsLimit = null;             // vCPUs limit
	private Integer osType = null;                 // operating system type
	private String	osVersion = null;              // operating system version
	private Integer addressWidth = null;           // 32 or 64
	private Long     vsOID = null;                 // VS OID (unique resource reference of the VS used by underlying infrastructure)
	private Integer  niceLevel;                    // the nice parameter for a KVM VS
	private String kvm_domainName;				   // the actual domain name on the host
	/**
	 * Null in instances built by the copy constructors until addToPlatformSpecificConfig or
	 * setPlatformSpecificConfig is called.
	 */
	private PlatformConfigParameters platformSpecificConfig = null;
	private String securityLabel = null;
	private String isolationPolicy = null;
	private String ensembleId ;
	private EnsembleInfo.EnsembleType    ensembleType = null;   // the ensemble type - KVM or POWER
	private IPlacementService.VsOperationalState vsState;            // the operational state of the VS (e.g. created, started, stopped or crashed)
	private Integer numOfEthernetAdapters = null;
	private Integer numOfDisks = null;
	private Boolean isEncapsulated = null;
	private Boolean isHidden = null;
    private Boolean isVIOS = null;                 // PowerVM workload is VIOS
	private Boolean isMover = null;                // PowerVM workload that can be moved by VS restart
	private Boolean rrCapable = null;              // PowerVM workload remote restart capability
	private Boolean srCapable;                   // PowerVM workload suspend resume capability
	private Boolean autoSuspend;                   // PowerVM workload should be automatically suspended if VC cannot be run
	private Boolean autoResume;                    // PowerVM workload should be automatically resumed when there is sufficient capacity
	private Integer mpioDemand = null;             // PowerVM scsi mpio adapter demand
	private Integer npivMPIODemand;
	private Long    maxVIOSVR;				   // Max Virtual Remote Restart Pairs for a VIOS workload
	/**
	 * Defaults to 1; getPriority unboxes this field.
	 */
	private Integer priority = 1;                  // VSC priority in the Ensemble
	private EnsembleInfo.StorageType storageType ;              // PowerVM VS storage type
	private HSInfo.ManagementPlatformType platformType ;  // Type of the management engine used for the virtual servers
	private Boolean isOS400Relocatable;            // PowerVM workload should be managed by Relocatable Pool Manager (OS400)

	// VS connectivity type as specified by user.
	// NONE means no connectivitiy as none is known and flow needs to auto choose options.
	// NPIV, VSCSI specifies the user preference.
	public static enum STORAGE_PATH {
		NPIV,
		VSCSI,
		NONE
	};
	
	/**
	 * Null until set; calcMaxVirtualAdapters requires it.
	 */
	private STORAGE_PATH storagePath = null;       // PowerVM VS storage connectivity type as specified by user.
	private Integer maxVirtualAdapters = null;     // PowerVM max FC/SCSI virtual adapters 
	/**
	 * Null until set; calcMaxVirtualAdapters unboxes it.
	 */
	private Integer numOfFCEnable = null;          // PowerVM number of FC adapter enabled on a host
	private List<AppInfo> apps = null;             // PowerVM VS Service Network specifies the apps considered in the AMT calc
	private boolean isShared = true;               // PowerVM true if virtual processors are dispatched on the physical processor and false otherwise
	private boolean isCapped = false;              // PowerVM true if the shared processor capacity cannot exceed the entitled processor capacity and false otherwise
	private boolean isDonating = false;            // PowerVM true when the virtual processors are allowed to donate excess entitlement when they voluntarily yield or are not dispatched on the physical processor
	private Boolean isAME = false;                 // PowerVM true when the virtual processors are AME capable  
	// placeholder for all the properties that are not part of the API
	private Properties externalProperties = new Properties();
	/**
	 * Get <code>isOS400Relocatable</code> true if VS should be managed by OS400 Relocatable Pool Manager and false otherwise.
	 * 
	 * @return true or false
	 */
	public Boolean getIsOS400Relocatable() {
		return isOS400Relocatable;
	}
	
	/**
	 * Set <code>isOS400Relocatable</code> should be true if VS should be managed by OS400 Relocatable Pool Manager and false otherwise.
	 * 
	 * @param isOS400Relocatable - true or false
	 */
	public void setIsOS400Relocatable(Boolean isOS400Relocatable) {
		this.isOS400Relocatable = isOS400Relocatable;
	}

	public Properties getExternalProperties() {
		// Returns the Properties object itself. The copy constructors and update share it between
		// instances, so a change made through one is seen by the others.
		return externalProperties;
	}
	
    /**
     * PowerVM only. Method getIsAME Checks to see if the virtual servers are AME Capable
     * 
     * @return true or false
     */
	public Boolean getIsAME() {
		return isAME;
	}

    /**
     * PowerVM only. Method setIsAME Set the isAME flag accordingly
     * 
     * @param isAME, a Boolean
     */
	public void setIsAME(Boolean isAME) {
		this.isAME = isAME;
	}

    /**
     * PowerVM only. Method getApps Returns a list of App Info, for each supported app.
     * 
     * @return an AppInfo List
     */
	public List<AppInfo> getApps() {
		// Returns the list itself, which copies of this object share.
		return apps;
	}

    /**
     * PowerVM only. Method setApps Sets the supported apps.
     * 
     * @param apps an AppInfo List
     */
	public void setApps(List<AppInfo> apps) {
		this.apps = apps;
	}

    /**
     * PowerVM only. Method isShared  When true, VS virtual processors are dispatched on the physical processor.
     * Otherwise - when false - the virtual processors are dedicated to the virtual servers 
     * 
     * @return true or false
     */
	public boolean isShared() {
		return isShared;
	}

    /**
     * PowerVM only. Method setShared should be set to true or false
     * true means the set of virtual servers are shared. False implies dedicated 
     * 
     * @param isShared either true or false
     */
	public void setShared(boolean isShared) {
		this.isShared = isShared;
	}

    /**
     * PowerVM only. Method isCapped when true sharing is capped. Otherwise - when false - the shared processor 
     * capacity can exceed the entitled processor capacity.
     * 
     * @return true or false
     */
	public boolean isCapped() {
		return isCapped;
	}

    /**
     * PowerVM only. Method setCapped should be set to true or false
     * true means the virtual server's shared capacity does not allowed to exceed it's entitlement.
     * 
     * @param isCapped either true or false
     */
	public void setCapped(boolean isCapped) {
		this.isCapped = isCapped;
	}

    /**
     * PowerVM only. Method isDonating when true the virtual processors are allowed to donate entitlement excess  
     * whenever they are either voluntarily yielded or not-dispatched on the physical processor. 
     * 
     * @return true or false
     */
	public boolean isDonating() {
		return isDonating;
	}

    /**
     * PowerVM only. Method setDonating either true or false when true implies the virtual processors are allowed to donate entitlement.
     * 
     * @param isDonating
     */
	public void setDonating(boolean isDonating) {
		this.isDonating = isDonating;
	}

    /**
     * PowerVM only. Method getContextCap returns the context cap attribute of the VS  
     * 
     * @return the number of vCPU contexts
     */
	public Integer getContextCap() {
		// The context cap is the vCPUs value; there is no separate field for it.
		return vCPUs;
	}

    /**
     * PowerVM only. Method getStoragePath returns the Virtual Server storage connectivity type: NPIV or VSCSI
     * 
     * @return the storage path
     */
	public STORAGE_PATH getStoragePath() {
		return storagePath;
	}

    /**
     * PowerVM only. Method setStoragePath sets one of the connectivity types: NPIV, VSCSI
     * 
     * @param storagePath the storage path
     */
	public void setStoragePath(STORAGE_PATH storagePath) {
		this.storagePath = storagePath;
	}

    /**
     * PowerVM only. Method calcMaxVirtualAdapters calculate for each VS the Max FC/SCSI virtual adapters
     * according to the storage path.
     * 
     * @return Integer the calculated value
     */
	public Integer calcMaxVirtualAdapters() {
        // with NPIV the virtual adapters are split across the enabled FC adapters
        if (storagePath.equals(STORAGE_PATH.NPIV) && 
            numOfFCEnable > 1) {
                // Both storagePath and numOfFCEnable must be set before calling. The check calls
                // equals on storagePath and unboxes numOfFCEnable, and either one being null
                // throws NullPointerException. Integer division truncates, so 10 adapters over 3
                // enabled FC adapters gives 3. With one or zero enabled adapters the full
                // maxVirtualAdapters is returned, which also keeps a zero divisor out of the
                // division.
                return maxVirtualAdapters / numOfFCEnable;
        }   

        // otherwise the full count applies
        return maxVirtualAdapters;      
	}

    /**
     * PowerVM only. Method setMaxVirtualAdapters sets the maximum number of virtual adapters of a virtual entity  
     * 
     * @param maxVirtualAdapters
     */
    public void setMaxVirtualAdapters(Integer maxVirtualAdapters)
    {
		this.maxVirtualAdapters = maxVirtualAdapters;
    }
    
    /**
     * PowerVM only. Method getMaxVirtualAdapters returns the maximum number of virtual adapters of a virtual entity  
     * 
     * @return the maximum virtual adapters
     */
    public Integer getMaxVirtualAdapters()
    {
    	return maxVirtualAdapters;
    }
    
    /**
     * PowerVM only. Method addMaxVirtualAdapters adds to a maximum number of virtual adapters of a virtual entity  
     * 
     * @param maxVirtualAdapters to be added
     */
    public void addMaxVirtualAdapters(Integer maxVirtualAdapters)
    {
		// maxVirtualAdapters starts as null, so setMaxVirtualAdapters must be called first. Adding
		// to a null field, or passing null, unboxes and throws NullPointerException.
		this.maxVirtualAdapters += maxVirtualAdapters;
    }
    
    /**
     * PowerVM only. Method getNumOfFCEnable returns the number of available FC capable adapters   
     * 
     * @return the number of available FC capable adapters
     */
    public Integer getNumOfFCEnable()
    {
    	return numOfFCEnable;
    }
    
    /**
     * PowerVM only. Method setNumOfFCEnable sets the number of available FC capable adapters  
     * 
     * @param numOfFCEnable
     */
    public void setNumOfFCEnable(Integer numOfFCEnable)
    {
		this.numOfFCEnable = numOfFCEnable;
    }

    /**
     * PowerVM only. - 
     * 
     * @return the platform type
     */
    public HSInfo.ManagementPlatformType getPlatformType() {
        return platformType;
    }
    
    /**
     * PowerVM only. Method setPlatformType  
     * 
     * @param platformType the management platform type
	 */
    public void setPlatformType(HSInfo.ManagementPlatformType platformType) {
        this.platformType = platformType;
    }

    /**
     * PowerVM only. Method isVIOS indicators if virtual entity is a VIOS partition  
     * 
     * @return true or false
     */
    public Boolean isVIOS() {
    	return isVIOS;
    }

    /**
     * PowerVM only. Method setVIOS 
     * 
     * @param isVIOS 
     */
    public void setVIOS(Boolean isVIOS) {
        this.isVIOS = isVIOS;    	
    }
    /**
     * PowerVM only. Method getStorageType is an indicator to the virtual entity storage path: 
     * either Virtual SCSI or N-Port ID Virtualization (NPIV)
     * 
     * @return the Storage Type
	 */
    public EnsembleInfo.StorageType getStorageType() {
        return storageType;
    }
    
    /**
     * PowerVM only. Method setStorageType 
     * 
     * @param storageType either Virtual SCSI or NPIV
	 */
    public void setStorageType(EnsembleInfo.StorageType storageType) {
        this.storageType = storageType;
    }

    /** 
     * PowerVM only. Method getSRCapable  
     * 
     * @return PowerVM workload suspend resume capability
     */
    public Boolean getSRCapable() {
        return srCapable;
    }

    /** 
     * PowerVM only. Method getMinCorePercent 
     * 
     * @return the min core percent
     */
    public Long getMinCorePercent() {
        return minCorePercent;
    }

    /** 
     * PowerVM only. Method setMinCorePercent 
     * 
     * @param minCorePercent the min core percent
     */
    public void setMinCorePercent(Long minCorePercent) {
        this.minCorePercent = minCorePercent;
    }
    /**
     * PowerVM only. Method setSRCapable  
     * 
     * @param srCapable PowerVM workload suspend resume capability 
     */
    public void setSRCapable(Boolean srCapable) {
        this.srCapable = srCapable;
    }

    /**
     * PowerVM only. Method getAutoSuspend  
     * 
     * @return PowerVM workload autoSuspend
     */
    public Boolean getAutoSuspend() {
        return autoSuspend;
    }

    /**
     * PowerVM only. Method setAutoSuspend  
     * 
     * @param autoSuspend PowerVM workload autoSuspend  
     */
    public void setAutoSuspend(Boolean autoSuspend) {
        this.autoSuspend = autoSuspend;
    }

    /**
     * PowerVM only. Method getAutoResume  
     * 
     * @return PowerVM workload autoResume
     */
    public Boolean getAutoResume() {
        return autoResume;
    }

    /**
     * PowerVM only. Method setAutoResume  
     * 
     * @param autoResume PowerVM workload autoResume  
     */
    public void setAutoResume(Boolean autoResume) {
        this.autoResume = autoResume;
    }

    public Integer getNpivMPIODemand() {
        return npivMPIODemand;
    }

    public void setNpivMPIODemand(Integer npivMPIODemand) {
        this.npivMPIODemand = npivMPIODemand;
    }

    public Long getMaxVIOSVR() {
        return maxVIOSVR;
    }

    public void setMaxVIOSVR(Long maxVIOSVR) {
        this.maxVIOSVR = maxVIOSVR;
    }

    /**
     * PowerVM only. Method getRRCapable  
     * 
     * @return PowerVM workload remote restart capability
     */
    public Boolean getRRCapable() {
        return rrCapable;
    }

    /**
     * PowerVM only. Method setRRCapable  
     * 
     * @param rrCapable PowerVM workload remote restart capability  
     */
    public void setRRCapable(Boolean rrCapable) {
        this.rrCapable = rrCapable;
    }


    /**
     * PowerVM only. Method getScsiMpioDemand  
     * 
     * @return PowerVM workload scsi mpio adapter demand
     */
    public Integer getScsiMpioDemand() {
        return mpioDemand;
    }

    /**
     * PowerVM only. Method setScsiMpioDemand  
     * 
     * @param mpioDemand PowerVM workload scsi mpio adapter demand 
     */
    public void setScsiMpioDemand(Integer mpioDemand) {
        this.mpioDemand = mpioDemand;
    }


    /**
     * Get the VSC priority.
     * 
     * @return VSC priority in the Ensemble
     */
	@Override
    public int getPriority() {
        // Unboxes priority. It defaults to 1 and setPriority takes an int, so it is never null
        // here.
        return priority;
    }

    /**
     * Set the VSC priority.
     * 
     * @param priority of the VSC
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

	@Override
	public GeneralID getID() {
		// Builds a new SAVirtualEntityID on each call, and compareTo relies on its string form.
		return new SAVirtualEntityID(vsId);
	}

	@Override
	public String getProperty(String propName) {
		Field field;
    	try {
			// Looks up any field declared in VSInfo by exact name, including fields not listed in
			// getPropertyNames and static ones. Private fields can be read without setAccessible
			// because the reflective caller is VSInfo itself. Lookup and access failures are
			// returned as marker strings in question marks instead of being thrown.
			field = VSInfo.class.getDeclaredField(propName);
		} catch (SecurityException e) {
			return "?SecurityException?";
		} catch (NoSuchFieldException e) {
			return "?NoSuchFieldException?";
		}
    	Object value;
    	try {
			value = field.get(this);
		} catch (IllegalArgumentException e) {
			return "?IllegalArgumentException?";
		} catch (IllegalAccessException e) {
			return "?IllegalAccessException?";
		}
		// A null field is reported as the text "null", not as a Java null.
		if (value == null){
			return "null";
		}
		// Non-string fields are returned through their toString, for example externalProperties as
		// the Properties text.
		return value.toString();
	}

	@Override
	public Set<String> getPropertyNames() {
		// Each name must match a field name in this class exactly, because getProperty resolves it
		// with getDeclaredField. Renaming a field without updating this list makes getProperty
		// return the NoSuchFieldException marker. A new set is built on every call, so callers may
		// modify it.
		Set<String> propertyNames = new HashSet<String>();
        propertyNames.add("vsOriginatingId");
        propertyNames.add("vscId");
        propertyNames.add("securityLabel");
        propertyNames.add("isolationPolicy");
        propertyNames.add("vsState");
        propertyNames.add("isEncapsulated");
        propertyNames.add("mpioDemand");
        propertyNames.add("npivMPIODemand");
        propertyNames.add("isVIOS");
        propertyNames.add("storageType");
        propertyNames.add("storagePath");
        propertyNames.add("maxVirtualAdapters");
        propertyNames.add("numOfFCEnable");    
        propertyNames.add("maxVIOSVR");  
        propertyNames.add("isAME");  
        propertyNames.add("externalProperties");  
        propertyNames.add("isOS400Relocatable");
        propertyNames.add("priority");
        
		return propertyNames;
	}

    /**
     * KVM only. Method getVirtualMemoryReservation - in mega bytes 
     * 
     * @return virtualMemoryReservation
     */
    public Long getVirtualMemoryReservation() 
    {
        return virtualMemoryReservation;
    }

    /**
     * KVM only. Method setVirtualMemoryReservation - in mega bytes  
     * 
     * @param virtualMemoryReservation - in mega bytes
     */
    public void setVirtualMemoryReservation(Long virtualMemoryReservation) 
    {
        this.virtualMemoryReservation = virtualMemoryReservation;
    }

    /**
     * PowerVM only. Method getCorePercent. MIPS percentage value for core based allocation 
     * 
     * @return the core percent
     */
	public Long getCorePercent() {
        return corePercent;
    }

    /**
     * PowerVM only. Method setCorePercent - the core percent value 
     * 
     * @param corePercent value for PowerVM core based allocation
     */
    public void setCorePercent(Long corePercent) {
        this.corePercent = corePercent;
    }

    /**
     * Get the operational state of the virtual server (e.g. created, started, stopped or crashed).
     * The operational state is determine by the virtual server engine and is managed by the VS Inventory.
     * 
     * @return the operational state of the VS
     */
    public IPlacementService.VsOperationalState getVsState() {
        return vsState;
    }
    
    /**
     * Set the operational state of the virtual server (e.g. created, started, stopped or crashed)  
     * The operational state is determine by the virtual server engine and is managed by the VS Inventory.
     * 
     * @param vsState - the operational state of the virtual server (e.g. created, started, stopped or crashed)
     */
    public void setVsState(IPlacementService.VsOperationalState vsState) {
        this.vsState = vsState;
    }

	/**
	 * Get the id of the ensemble that contains this VS.
	 * 
	 * @return the id of the ensemble that contains this VS
	 */
	public String getEnsembleId() {
		return ensembleId;
	}

	/**
	 * Set the id of the ensemble to which this VS belongs.
	 * 
	 * @param ensembleId is the id of the ensemble for this VS iface.
	 */
	public void setEnsembleId(String ensembleId) {
		this.ensembleId = ensembleId;
	}

	/**
	 * Construct VSInfo with values that can be set during placement.
	 * 
	 * @param ensembleId is the id of the Ensemble that contains this VS
	 * @param ensType - EnsembleType (KVM or POWER)
	 * @param vsName - display name of the virtual server
	 * @param vscId - id of the VSC to which this VS belongs
	 * @param hsId - id of the host the VS is allocated to
	 */
	public VSInfo(String ensembleId, EnsembleInfo.EnsembleType ensType, String vsName, String vscId, String hsId) {
		this.ensembleId = ensembleId;
		this.ensembleType = ensType;
		this.hsId = hsId;
		this.vscId = vscId;
		this.vsName = vsName;
		// Only these two constructors create platformSpecificConfig. The copy constructors leave
		// it null, which addToPlatformSpecificConfig handles.
		this.platformSpecificConfig =  new PlatformConfigParameters();
	}
	
	/**
	 * Construct VSInfo that is not yet allocated to a host. A host id of Not allocated is inserted
	 * so that getHsId never returns null.
	 * 
	 * @param ensembleId is the id of the Ensemble that contains this VS
	 * @param ensType - EnsembleType (KVM or POWER)
	 * @param vsName - display name of the virtual server
	 * @param vscId - id of the VSC to which this VS belongs
	 */
	public VSInfo(String ensembleId, EnsembleInfo.EnsembleType ensType, String vsName, String vscId) {
		// Uses NOHOST as the host id so an unallocated VS has a non-null hsId.
		this(ensembleId, ensType, vsName, vscId, NOHOST);
	}
	
	/**
	 * Make a copy of the passed in VSInfo object.
	 * @param from is the VsInfo object to copy
	 */
    public VSInfo(VSInfo from) {  
    	// Plain copy with the same vsId, name and host and the source allocation values.
    	this(from, false, false, null, null);
    }
    
    /**
     * Copy used by placement flows. platformSpecificConfig, niceLevel and kvm_domainName are not
     * copied and stay null. isShared, isCapped and isDonating keep their field defaults of true,
     * false and false. apps and externalProperties are assigned by reference, so the copy and the
     * source share the same list and Properties object.
     */
    public VSInfo(VSInfo from,
    			  boolean createReservedInstanceCase,
    			  boolean changeToUnencapsulated,
    			  ResourceValues newAlloc, String newHsId){
    	// A reserved copy gets its vsId from ReservedVSInfo.toReserved and a name ending in
    	// -Reserved. vsOriginatingId is copied unchanged in both cases, so the reserved instance
    	// and its source share it.
    	if (createReservedInstanceCase) {
    		// mark it as a reserved instance
    		this.vsId = ReservedVSInfo.toReserved(from.vsId);
    	} else {
    		this.vsId = from.vsId;
    	}
    	this.vsOriginatingId = from.vsOriginatingId;
        if (createReservedInstanceCase) {
        	this.vsName = from.vsName + "-Reserved";
        } else {
        	this.vsName = from.vsName;
        }
        this.vscId = from.vscId;
        //Get HS Id
        if (newHsId != null) {
        	// A null newHsId keeps the source host, which may be NOHOST.
        	this.hsId = newHsId;
        } else {
        	this.hsId = from.hsId;        	
        }
        // Limits not changed by suggested allocations
        this.corePercentLimit = from.corePercentLimit;        
        this.cpuReferenceCapacity = from.cpuReferenceCapacity;        
        this.cpuShares = from.cpuShares;        
        this.memoryLimit = from.memoryLimit;        
        this.memoryShares = from.memoryShares;   
        this.vCPUsLimit = from.vCPUsLimit;
        this.vsState = from.vsState;
        if (newAlloc == null) {
        	// Changed by suggested allocations unless allocations provided.
            this.cpuReservation = from.cpuReservation;   
            this.cpuDesired = from.cpuDesired;
            this.memoryReservation = from.memoryReservation;
            this.virtualMemoryReservation = from.virtualMemoryReservation;
            this.memoryDesired = from.memoryDesired;
            this.corePercent = from.corePercent;
            this.vCPUs = from.vCPUs;
        } else {    // allocations provided; non-zero values override the copied ones
        	// setValues first copies all seven allocation fields from the source. Any resource
        	// left at zero in newAlloc therefore keeps the source value instead of staying null.
        	setValues(from);
            // A zero in newAlloc means no suggestion for that resource, so the value already
            // copied by setValues stays. The CPU value sets both cpuReservation and cpuDesired,
            // and the MEMORY value below sets both memoryReservation and memoryDesired. Example:
            // CPU 400 and MEMORY 0 give cpuReservation = cpuDesired = 400, while both memory
            // fields keep the source values.
            if (newAlloc.getValue(ResourceType.CPU) != 0)
            	this.cpuReservation = newAlloc.getValue(ResourceType.CPU);
            if (newAlloc.getValue(ResourceType.CPU) != 0)
            	this.cpuDesired = newAlloc.getValue(ResourceType.CPU);
            if (newAlloc.getValue(ResourceType.MEMORY) != 0)
            	this.memoryReservation = newAlloc.getValue(ResourceType.MEMORY);
            if (newAlloc.getValue(ResourceType.VIRTUAL_MEMORY) != 0)
            	this.virtualMemoryReservation = newAlloc.getValue(ResourceType.VIRTUAL_MEMORY);
            if (newAlloc.getValue(ResourceType.MEMORY) != 0)
            	this.memoryDesired = newAlloc.getValue(ResourceType.MEMORY);
            if (newAlloc.getValue(ResourceType.CORE_PERCENT) != 0)
            	this.corePercent = newAlloc.getValue(ResourceType.CORE_PERCENT);
            if (newAlloc.getValue(ResourceType.VCPU) != 0)
            	this.vCPUs = newAlloc.getValue(ResourceType.VCPU).intValue();
        }
        this.osType = from.osType;
        this.osVersion = from.osVersion;
        this.addressWidth = from.addressWidth;   
        this.vsOID = from.vsOID;
        this.securityLabel = from.securityLabel ;
        this.isolationPolicy = from.isolationPolicy ;
        this.ensembleId = from.ensembleId;
        this.ensembleType = from.ensembleType ;
        this.numOfEthernetAdapters = from.numOfEthernetAdapters ;
        this.numOfDisks = from.numOfDisks ;
        // Some values change in some flows
        if (changeToUnencapsulated) {
        	// changeToUnencapsulated forces false whatever the source holds. Otherwise the source
        	// value is copied, and it may be null.
        	this.isEncapsulated = false;
        } else {
        	this.isEncapsulated = from.isEncapsulated;
        }
        this.isHidden = from.isHidden;
        this.mpioDemand = from.mpioDemand;
        this.addressWidth = from.addressWidth;
        this.isMover = from.isMover;
        this.rrCapable = from.rrCapable;
        this.srCapable = from.srCapable;
        this.autoSuspend = from.autoSuspend;
        this.autoResume = from.autoResume;
        this.npivMPIODemand = from.npivMPIODemand;
        this.priority = from.priority;
        this.storageType = from.storageType;
        this.isVIOS = from.isVIOS;
        this.platformType = from.platformType;
        this.minCorePercent = from.minCorePercent;
        this.maxVIOSVR = from.maxVIOSVR;
        this.storagePath = from.storagePath;
        this.maxVirtualAdapters = from.maxVirtualAdapters;
        this.numOfFCEnable = from.numOfFCEnable;
        this.apps = from.apps;
        this.isAME = from.isAME;
        this.externalProperties = from.externalProperties;
        this.isOS400Relocatable = from.isOS400Relocatable;
    } 
    
    
    /**
     * Copies the allocation values (CPU, memory, core percent and vCPUs) of the passed in VSInfo to this object.
     * 
     * @param from - the object whose allocation values are copied
     */
    private void setValues(VSInfo from) {
        this.cpuReservation = from.cpuReservation;
        this.cpuDesired = from.cpuDesired;
        this.memoryReservation = from.memoryReservation;
        this.virtualMemoryReservation = from.virtualMemoryReservation;
        this.memoryDesired = from.memoryDesired;
        this.corePercent = from.corePercent;
        this.vCPUs = from.vCPUs;
    	
    }
    
    // Partial copy constructor; used when cloning.
	VSInfo(VSInfo from, String cloneID, String cloneHsId) {

        // The caller supplies the new id and host. Unlike the public copy constructor, every
        // allocation field is taken from the source directly, and the name gets a -CLONE suffix.
        // platformSpecificConfig, niceLevel, kvm_domainName and the isShared, isCapped and
        // isDonating flags are not copied. apps and externalProperties are shared with the source.
        this.vsId = cloneID;
        this.vsOriginatingId = from.vsOriginatingId;
        this.vsName = from.vsName + "-CLONE";
        this.vscId = from.vscId;
        this.hsId = cloneHsId;
        this.corePercentLimit = from.corePercentLimit;
        this.cpuReservation = from.cpuReservation;
        this.cpuReferenceCapacity = from.cpuReferenceCapacity;
        this.cpuDesired = from.cpuDesired;
        this.cpuShares = from.cpuShares;
        this.memoryLimit = from.memoryLimit;
        this.memoryReservation = from.memoryReservation;
        this.virtualMemoryReservation = from.virtualMemoryReservation;
        this.memoryDesired = from.memoryDesired;
        this.memoryShares = from.memoryShares;
        this.vCPUs = from.vCPUs;
        this.vCPUsLimit = from.vCPUsLimit;
        this.corePercent = from.corePercent;
        this.osType = from.osType;
        this.osVersion = from.osVersion;
        this.addressWidth = from.addressWidth;   
        this.vsOID = from.vsOID;
        this.securityLabel = from.securityLabel ;
        this.isolationPolicy = from.isolationPolicy ;
        this.ensembleId = from.ensembleId;
        this.ensembleType = from.ensembleType ;
        this.vsState = from.vsState;
        this.numOfEthernetAdapters = from.numOfEthernetAdapters ;
        this.numOfDisks = from.numOfDisks ;
        this.isEncapsulated = from.isEncapsulated;
        this.isHidden = from.isHidden;
        this.mpioDemand = from.mpioDemand;
        this.addressWidth = from.addressWidth;
        this.isMover = from.isMover;
        this.rrCapable = from.rrCapable;
        this.srCapable = from.srCapable;
        this.autoSuspend = from.autoSuspend;
        this.autoResume = from.autoResume;
        this.npivMPIODemand = from.npivMPIODemand;
        this.priority = from.priority;
        this.storageType = from.storageType;
        this.isVIOS = from.isVIOS;
        this.platformType = from.platformType;
        this.minCorePercent = from.minCorePercent;
        this.maxVIOSVR = from.maxVIOSVR;
        this.storagePath = from.storagePath;
        this.maxVirtualAdapters = from.maxVirtualAdapters;
        this.numOfFCEnable = from.numOfFCEnable;
        this.apps = from.apps;
        this.isAME = from.isAME;
        this.externalProperties = from.externalProperties;

        this.isOS400Relocatable = from.isOS400Relocatable;
    } 
    
	/**
	 * Copies the resource, platform and state values of the passed in VSInfo object to this object.
	 * The ids, the name and the host id of this object are kept.
	 * 
	 * @param from - ref of the object whose values are to be copied to this object.
	 */
    public void update(VSInfo from) {

        // vsId, vsOriginatingId, vsName, vscId and hsId are left untouched, so the equals and
        // hashCode key does not change. ensembleId is overwritten. platformSpecificConfig,
        // niceLevel, kvm_domainName and isShared, isCapped and isDonating are not touched. apps
        // and externalProperties become the same objects as in the source.
        this.corePercentLimit = from.corePercentLimit;
        this.cpuReservation = from.cpuReservation;
        this.cpuReferenceCapacity = from.cpuReferenceCapacity;
        this.cpuDesired = from.cpuDesired;
        this.cpuShares = from.cpuShares;
        this.memoryLimit = from.memoryLimit;
        this.memoryReservation = from.memoryReservation;
        this.virtualMemoryReservation = from.virtualMemoryReservation;
        this.memoryDesired = from.memoryDesired;
        this.memoryShares = from.memoryShares;
        this.vCPUs = from.vCPUs;
        this.vCPUsLimit = from.vCPUsLimit;
        this.corePercent = from.corePercent;
        this.osType = from.osType;
        this.osVersion = from.osVersion;
        this.addressWidth = from.addressWidth;   
        this.vsOID = from.vsOID;
        this.securityLabel = from.securityLabel ;
        this.isolationPolicy = from.isolationPolicy ;
        this.ensembleId = from.ensembleId;
        this.ensembleType = from.ensembleType ;
        this.vsState = from.vsState;
        this.numOfEthernetAdapters = from.numOfEthernetAdapters ;
        this.numOfDisks = from.numOfDisks ;
        this.isEncapsulated = from.isEncapsulated;
        this.isHidden = from.isHidden;
        this.mpioDemand = from.mpioDemand;
        this.addressWidth = from.addressWidth;
        this.isMover = from.isMover;
        this.rrCapable = from.rrCapable;
        this.srCapable = from.srCapable;
        this.autoSuspend = from.autoSuspend;
        this.autoResume = from.autoResume;
        this.npivMPIODemand = from.npivMPIODemand;
        this.priority = from.priority;
        this.storageType = from.storageType;
        this.isVIOS = from.isVIOS;
        this.platformType = from.platformType;
        this.minCorePercent = from.minCorePercent;
        this.maxVIOSVR = from.maxVIOSVR;
        this.storagePath = from.storagePath;
        this.maxVirtualAdapters = from.maxVirtualAdapters;
        this.numOfFCEnable = from.numOfFCEnable;
        this.apps = from.apps;
        this.isAME = from.isAME;
        this.externalProperties = from.externalProperties;
        this.isOS400Relocatable = from.isOS400Relocatable;
    }
    
    public EnsembleInfo.EnsembleType getEnsembleType() {
		return ensembleType;
	}

    /**
     * PowerVM only. Method getIsMover  
     * 
     * @return PowerVM workload that can be moved by VS restart
     */
    public Boolean getIsMover() {
        return isMover;
    }

    /**
     * PowerVM only. Method setIsMover  
     * 
     * @param isMover PowerVM workload that can be moved by VS restart
     */
    public void setIsMover(Boolean isMover) {
        this.isMover = isMover;
    }

	public String getVsId() {
		return vsId;
	}

	public String getVsOriginatingId() {
		return vsOriginatingId;
	}
	
	/**
	 * Set the VS id (generally a UUID).
	 * 
	 * @param vsId is the UUID (GUID) of this VS.
	 */
    public void setVsId(String vsId) {
        this.vsId = vsId;
    }

    /**
     * Set the originating VS id .
     * 
     * @param vsOriginatingId is the originating id of this VS.
     */
    public void setVsOriginatingId(String vsOriginatingId) {
        this.vsOriginatingId = vsOriginatingId;
    }    
    public String getVscId() {
        return vscId;
    }

    public void setVscId(String vscId) {
        this.vscId = vscId;
    }

    public String getVsName() {
        return vsName;
    }

    public void setVsName(String vsName) {
        this.vsName = vsName;
    }

    public String getHsId() {
		return hsId;
	}
    
	public Integer getOsType() {
		return osType;
	}
	public void setOsType(Integer osType) {
		this.osType = osType;
	}
	
	public String getOsVersion() {
		return osVersion;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	
	public Integer getAddressWidth() {
		return addressWidth;
	}
	public void setAddressWidth(Integer addressWidth) {
		this.addressWidth = addressWidth;
	}
	
	public Long getMemoryLimit() {
		return memoryLimit;
	}
	public void setMemoryLimit(Long memoryLimit) {
		this.memoryLimit = memoryLimit;
	}
	
	public Long getMemoryReservation() {
		return memoryReservation;
	}
	public void setMemoryReservation(Long memoryReservation) {
		this.memoryReservation = memoryReservation;
	}
	
	public Integer getVCPUs() {
		return vCPUs;
	}
	
	public void setVCPUs(Integer vcpus) {
		vCPUs = vcpus;
	}
	
	public Integer getVCPUsLimit() {
		return vCPUsLimit;
	}
	
	public void setVCPUsLimit(Integer usLimit) {
		vCPUsLimit = usLimit;
	}
	
	

	public String getSecurityLabel() {
		return securityLabel;
	}

	public void setSecurityLabel(String securityLabel) {
		this.securityLabel = securityLabel;
	}

	public String getIsolationPolicy() {
		return isolationPolicy;
	}

	public void setIsolationPolicy(String isolationPolicy) {
		this.isolationPolicy = isolationPolicy;
	}

	public Integer getNumOfEthernetAdapters() {
		return numOfEthernetAdapters;
	}

	public void setNumOfEthernetAdapters(Integer numOfVirtNetAdapters) {
		this.numOfEthernetAdapters = numOfVirtNetAdapters;
	}

	public Integer getNumOfDisks() {
		return numOfDisks;
	}

	public void setNumOfDisks(Integer numOfDisks) {
		this.numOfDisks = numOfDisks;
	}

	/**
	 * Passing null here removes the non-null host id that the four-argument constructor provides.
	 */
	public void setHsId(String hsName) {
		this.hsId = hsName;
	}

	public Long getMemoryDesired() {
		return memoryDesired;
	}

	public void setMemoryDesired(Long memoryDesired) {
		this.memoryDesired = memoryDesired;
	}

	public Integer getMemoryShares() {
		return memoryShares;
	}

	public void setMemoryShares(Integer memShares) {
    	memoryShares = memShares;
	}

    /**
     * KVM and PowerVM only. Method getCorePercentLimit
     *
     * @return - is the core percent limit as a percentage with decimal precision of 2 (e.g. 100 (percent) is represented as 10000).
     */
	public Long getCorePercentLimit() {
		return corePercentLimit;
	}
	
	/**
	 * KVM and PowerVM only. Method setCorePercentLimit
	 * 
	 * @param cpuLimit - is the core percent limit as a percentage with decimal precision of 2 (e.g. 100 (percent) is represented as 10000).
	 */
	public void setCorePercentLimit(Long cpuLimit) {
		// The value has two implied decimals: 50.25 percent is stored as 5025 and 100 percent as
		// 10000.
		this.corePercentLimit = cpuLimit;
	}

	public Long getCpuReservation() {
		return cpuReservation;
	}

	public void setCpuReservation(Long cpuReservation) {
		this.cpuReservation = cpuReservation;
	}

	@Deprecated
    public Long getCpuReferenceCapacity() {
        // Returns 0 by default, not null.
        return cpuReferenceCapacity;
    }

    public void setCpuReferenceCapacity(Long cpuReferenceCapacity) {
        this.cpuReferenceCapacity = cpuReferenceCapacity;
    }

    public Long getCpuDesired() {
		return cpuDesired;
	}

	public void setCpuDesired(Long cpuDesired) {
		this.cpuDesired = cpuDesired;
	}

	public Integer getCpuShares() {
		return cpuShares;
	}

	public void setCpuShares(Integer sharesCpu) {
		cpuShares = sharesCpu;
	}

	public PlatformConfigParameters getPlatformSpecificConfig() {
		return platformSpecificConfig;
	}

	public void setPlatformSpecificConfig(PlatformConfigParameters platformSpecificConfig) {
		// Stores a new PlatformConfigParameters built from the argument rather than the argument
		// itself. Later set calls on this object therefore do not go into the caller's instance.
		this.platformSpecificConfig = new PlatformConfigParameters(platformSpecificConfig);
	}
    
    public void addToPlatformSpecificConfig(PlatformConfigParam key, Object value) {
    	// Created lazily because instances built by the copy constructors start without platform
    	// config.
    	if (this.platformSpecificConfig == null) {
    		this.platformSpecificConfig = new PlatformConfigParameters();
    	}
        this.platformSpecificConfig.set(key, value);
    }
	
    @Override
    public String toString() {
        // The 2000 characters are only an initial capacity; the buffer grows as needed. Identity
        // fields are always printed, even when null. Optional fields appear only when non-null.
        StringBuffer sb = new StringBuffer(2000);
        sb.append(this.getClass().getName());
        sb.append("\n VS name:                 " + vsName);
        sb.append("\n VS id:                   " + vsId);
        sb.append("\n VSC id:                  " + vscId);
        sb.append("\n EnsembleId:              " + ensembleId);
        sb.append("\n Ensemble type:           " + ensembleType);
        sb.append("\n Platform type:           " + platformType);
        sb.append("\n Host system id:          " + hsId);
        sb.append("\n State:                   " + vsState);
        sb.append("\n encapsulated:            " + isEncapsulated);
        sb.append("\n VS originating id:       " + vsOriginatingId);
        if (isHidden != null)
            sb.append("\n hidden:                  " + isHidden);
        if (memoryLimit != null)
            sb.append("\n Memory limit:            " + memoryLimit);
        if (memoryReservation != null)
            sb.append("\n Memory reservation:      " + memoryReservation);
        if (virtualMemoryReservation!= null)
            sb.append("\n Virtual mem reservation: " + virtualMemoryReservation);
        if (memoryShares != null)
            sb.append("\n Memory shares:           " + memoryShares);
        if (corePercent != null)
            sb.append("\n Core Percent:            " + corePercent);
        if (minCorePercent != null)
            sb.append("\n Min Core Percent:        " + minCorePercent);
        
        if (corePercentLimit != null)
            sb.append("\n CPU limit:               " + corePercentLimit);
        if (cpuReservation != null)
            sb.append("\n CPU reservation:         " + cpuReservation);
        // cpuReferenceCapacity starts at 0 rather than null, so this line is printed unless it was
        // set to null explicitly.
        if (cpuReferenceCapacity != null)
            sb.append("\n CPU ref.capacity:        " + cpuReferenceCapacity);
        if (cpuShares != null)
            sb.append("\n CPU shares:              " + cpuShares);
        if (vCPUs != null)
            sb.append("\n vCPUs:                   " + vCPUs);
        if (mpioDemand != null)
            sb.append("\n MPIO Demand:             " + mpioDemand);
        if (addressWidth != null)
        	sb.append("\n Address width:           " + addressWidth);
        if (securityLabel != null)
        	sb.append("\n SecurityLabel:           " + securityLabel);
        if (isolationPolicy != null)
        	sb.append("\n IsolationPolicy:         " + isolationPolicy);

        if (rrCapable != null)
        	sb.append("\n RemoteRestart Capable:   " + rrCapable);
        if (srCapable != null)
        	sb.append("\n Suspend Resume Capable:  " + srCapable);
        if (autoSuspend != null)
        	sb.append("\n Auto suspend:            " + autoSuspend);
        if (autoResume != null)
        	sb.append("\n Auto resume:             " + autoResume);
        // priority defaults to 1 and is only set through an int setter or copied, so this line
        // always prints.
        if (priority != null)
            sb.append("\n VSC Priority:            " + priority);
        if (npivMPIODemand != null)
            sb.append("\n NPIV MPIO demand:        " + npivMPIODemand);
        if (storageType != null)
            sb.append("\n Storage Type:            " + storageType);
        if (isVIOS != null)
        	sb.append("\n Is VIOS:                 " + isVIOS);
        if (isAME != null)
        	sb.append("\n Is AME:                  " + isAME);
        if (externalProperties != null)
        	sb.append("\n External Properties:     " + externalProperties);
        if (isOS400Relocatable != null)
        	sb.append("\n isOS400Relocatable:      " + isOS400Relocatable);
        if (storagePath != null)
        	sb.append("\n storagePath:             " + storagePath);
        
        
        if (platformSpecificConfig != null) {
        	Set<PlatformConfigParam> keys = platformSpecificConfig.getAllPlatformConfigParams();
        	// The section header is printed only when at least one parameter is set.
        	if (keys != null && keys.size() > 0) {
        		sb.append("\n Platform specific config: ");
        		Object value = null;
        		for (PlatformConfigParam key : keys) {
        			value = platformSpecificConfig.get(key);
        			sb.append("\n " + key + ": " +  value);
        		}
        	}
        }
        sb.append("\n");
        return sb.toString();
    }
	 
	
    public void setVsOID(Long vsOID) {
        this.vsOID = vsOID;
    }

    public Long getVsOID() {
        return vsOID;
    }
    

    // VirtualEntity
    @Override
    public VirtualEntityID getContainingGroupID() {
        // The containing group is the VSC, identified by vscId.
        return new SAVirtualEntityID(this.vscId);
    }
    
    public void setIsEncapsulated(Boolean isEncapsulated) {
    	this.isEncapsulated = isEncapsulated;
    }
	@Override
	public Boolean getIsEncapsulated() {
		return this.isEncapsulated;
	}

	public void setIsHidden(Boolean isHidden) {
    	this.isHidden = isHidden;
    }
	public Boolean getIsHidden() {
		return this.isHidden;
	}

    /* 2 VSInfo are equal iff they have the same vsId */
    @Override
    public boolean equals(Object o) {
    	if (!(o instanceof VSInfo)) {
    		return false;
    	}
    	VSInfo vsInfo = (VSInfo)o;
    	// Equality uses vsId only; host, allocations and all other fields are ignored. The
    	// argument's vsId must be non-null or this throws NullPointerException. A null or
    	// non-VSInfo argument returns false through the instanceof check.
    	return vsInfo.vsId.equals(this.vsId);
    }
    
    @Override
    public int hashCode() {
    	// Matches equals by hashing vsId alone. vsId must be set before the object is used as a
    	// HashSet element or HashMap key, or this throws NullPointerException. vsId must not
    	// change while the object is stored there, because the new hash points to a different
    	// bucket and lookups miss it.
    	return this.vsId.hashCode();
    }

    /**
     * KVM only. Sets the nice level 
     * 
     * @param niceLevel the nice level to set
     */
    public void setNiceLevel(Integer niceLevel) {
		this.niceLevel = niceLevel;
	}
    
    /**
     * KVM only. Returns the nice level 
     * 
     * @return niceLevel
     */
    public Integer getNiceLevel() {
		return this.niceLevel;
	}

    public void setKvm_domainName(String kvm_domainName) {
		this.kvm_domainName = kvm_domainName;
	}

	public String getKvm_domainName() {
		return this.kvm_domainName;
	}

	@Override
	public int compareTo(VirtualEntity o) {
		// Orders by the string form of both IDs. The argument may be any VirtualEntity, not only a
		// VSInfo, and its getID must not return null.
		return this.getID().toString().compareTo(o.getID().toString());
	}


}
