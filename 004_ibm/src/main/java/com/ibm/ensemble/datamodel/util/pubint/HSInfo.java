package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.vrps.advice.impl.standalone.SAResource;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/** Host System Info Class */
public class HSInfo implements PhysicalEntity, Serializable, Comparable<PhysicalEntity> {
	// class and logger
	private static final Class<HSInfo> sCLASS = HSInfo.class;
	static final String CLASSNAME = sCLASS.getSimpleName();
	private static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	/**
	 * Keep this value fixed so that serialized HSInfo instances remain compatible.
	 */
	private static final long serialVersionUID = -6987049495419375073L;

	/**
	 * Bandwidth placeholders reported by getTotalCapacity.
	 */
	public static final long DUMMY_NETWORK_BW = 0;
	public static final long DUMMY_STORAGE_BW = 0;
	private static final long DUMMY_DISK_SIZE = 0;

	// identifier - IBM VSI internal
	private String hsId = null;

	// Host system user friendly name
	private String displayName;

	// host name
	private String hostName = null;

	// OS type
	private String osType = null;

	// OS version
	private String osVersion = null;

	// Hypervisor version
	private String hypervisorVersion;

	private String cpuFamily;

	// Address width
	private Integer addressWidth;

	// public interface IP addresses list
	private List<String> ipAddresses = new ArrayList<String>();

	// list of hosted VS IDs
	private List<String> vsIds = new ArrayList<String>();

	// core number
	private Integer coreNumber = null;

	// strength of CPU in core
	private Long cpuStrength = null;

	// amount of reserved CPU
	private Long reservedCPU = null;

	// total memory size
	private Long totalMemorySize = null;

	// amount of reserved memory
	private Long reservedMemory = null;

	// page size
	private Long pageSize = null;

	// number of active and inactive migrations from a hosting server
	private Integer activeMigration = null;
	private Integer inactiveMigration = null;

	// state of a Host System with respect to access
	// note: not the state in terms of working or not working
	private Integer state = null;
	// hidden flag property
	private Boolean isHidden = null;
	private Long swapSize;
	private Boolean nxBitSet;

	private Boolean powerControl;

	/**
	 * Decides the ensemble type used for all resource unit defaults in getTotalCapacity.
	 */
	ManagementPlatformType manPlatType = null;

	private Long maxRRHosting;
	/**
	 * Changed in place by reduceMemoryReserved, and must be non-null before that method is called.
	 */
	private Long fwMemReserved = null;
	private Long maxSRHosting;
	private Long maxSSPHosting;
	private Integer dsppSize;
	private Boolean isAMECapable;
	private Boolean isOS400Capable;
	private Boolean isOS400Relocatable;
	private Long minPerVCPU;
	private Long maxRecommendedVCPUs;
	private Integer hostPVUCoefficient;

	/**
	 * Replaced by reference through setExternalProperties, and shared by the copy constructor and
	 * update.
	 */
	private Properties externalProperties = new Properties();
	private String kvmVersion;
	private String kernelVersion;

	public Long getMaxRecommendedVCPUs() {

		return maxRecommendedVCPUs;

	}

	public void setMaxRecommendedVCPUs(Long maxRecommendedVCPUs) {

		this.maxRecommendedVCPUs = maxRecommendedVCPUs;

	}

	public Long getMinPerVCPU() {

		return minPerVCPU;

	}

	public void setMinPerVCPU(Long minPerVCPU) {

		this.minPerVCPU = minPerVCPU;

	}

	public Boolean getIsOS400Capable() {

		return isOS400Capable;

	}

	public void setIsOS400Capable(Boolean isOS400Capable) {

		this.isOS400Capable = isOS400Capable;

	}

	public Boolean getIsOS400Relocatable() {

		return isOS400Relocatable;

	}

	public void setIsOS400Relocatable(Boolean isOs400Relocatable) {

		this.isOS400Relocatable = isOs400Relocatable;

	}

	public Boolean getIsAMECapable() {

		return isAMECapable;

	}

	public void setIsAMECapable(Boolean isAMECapable) {

		this.isAMECapable = isAMECapable;

	}

	public Integer getDsppSize() {

		return dsppSize;

	}

	public void setDsppSize(Integer dsppSize) {

		this.dsppSize = dsppSize;

	}

	// VSI internal vios info
	private HashSet<VSInfo> viosInfos = new HashSet<VSInfo>();

	// ensemble id
	private String ensembleId;

	/**
	 * Returns the live set, so changes made by callers affect the MPIO counts and
	 * getTotalCapacity.
	 */
	public HashSet<VSInfo> getViosInfos() {

		return viosInfos;

	}

	public void setViosInfos(HashSet<VSInfo> viosInfos) {

		this.viosInfos = viosInfos;

	}

	public Long getMaxSSPHosting() {

		return maxSSPHosting;

	}

	public void setMaxSSPHosting(Long maxSSPHosting) {

		this.maxSSPHosting = maxSSPHosting;

	}

	public Long getFwMemReserved() {

		return fwMemReserved;

	}

	public void setFwMemReserved(Long fwMemReserved) {

		this.fwMemReserved = fwMemReserved;

	}

	public Long getMaxSRHosting() {

		return maxSRHosting;

	}

	public void setMaxSRHosting(Long maxSRHosting) {

		this.maxSRHosting = maxSRHosting;

	}

	public Long getMaxRRHosting() {

		return maxRRHosting;

	}

	public void setMaxRRHosting(Long maxRRHosting) {

		this.maxRRHosting = maxRRHosting;

	}

	public ManagementPlatformType getManPlatType() {

		return manPlatType;

	}

	public void setManPlatType(ManagementPlatformType manPlatType) {

		this.manPlatType = manPlatType;

	}

	/**
	 * Every constant present here maps to ensemble type P in getEnsembleType.
	 */
	public enum ManagementPlatformType {
		PowerHMC, PowerIVM, KVM, TEST;

	}

	public Properties getExternalProperties() {

		return externalProperties;

	}

	public void setExternalProperties(Properties externalProperties) {

		this.externalProperties = externalProperties;

	}

	// constructor
	public HSInfo() {
		// nothing
	}

	/**
	 * Copies the state of from. vsIds gets a new list, but viosInfos and externalProperties are
	 * shared with the source by reference. ipAddresses, reservedCPU, reservedMemory, nxBitSet,
	 * kvmVersion and kernelVersion are not copied and keep their defaults.
	 */
	public HSInfo(HSInfo from) {
		final String METHOD = CLASSNAME + ".HSInfo " + Thread.currentThread().getName();

		setHsId(from.hsId);
		setDisplayName(from.displayName);
		setHostName(from.hostName);
		setVsIds(new ArrayList<String>(from.vsIds));
		setCoreNumber(from.coreNumber);
		setCpuStrength(from.cpuStrength);
		setTotalMemorySize(from.totalMemorySize);
		setCpuFamily(from.cpuFamily);
		setHypervisorVersion(from.hypervisorVersion);
		setOsType(from.osType);
		setOsVersion(from.osVersion);
		setAddressWidth(from.addressWidth);
		setPageSize(from.pageSize);
		setActiveMigration(from.activeMigration);
		setInactiveMigration(from.inactiveMigration);
		setState(from.state);
		setEnsembleId(from.ensembleId);
		setIsHidden(from.isHidden);
		setAddressWidth(from.addressWidth);
		setSwapSize(from.swapSize);
		setPowerControl(from.powerControl);
		setManPlatType(from.manPlatType);
		setMaxRRHosting(from.maxRRHosting);
		setMaxSRHosting(from.maxSRHosting);
		setMaxSSPHosting(from.maxSSPHosting);
		setFwMemReserved(from.fwMemReserved);
		setViosInfos(from.viosInfos);

		setHostPVUCoefficient(from.hostPVUCoefficient);

		setIsAMECapable(from.isAMECapable);
		setIsOS400Capable(from.isOS400Capable);
		setIsOS400Relocatable(from.isOS400Relocatable);
		setMinPerVCPU(from.minPerVCPU);
		setMaxRecommendedVCPUs(from.maxRecommendedVCPUs);
		setExternalProperties(from.externalProperties);
	}

	/**
	 * copies the host system values, apart from id, names and hosted VS IDs, from another HSInfo.
	 * 
	 * @param from
	 *            - HSInfo from which values are copied over to this HSInfo
	 */
	public void update(HSInfo from) {

		// Leaves hsId, displayName, hostName, vsIds and ipAddresses untouched. viosInfos and
		// externalProperties become shared with from rather than copied.
		setCoreNumber(from.coreNumber);
		setCpuStrength(from.cpuStrength);
		setTotalMemorySize(from.totalMemorySize);
		setCpuFamily(from.cpuFamily);
		setHypervisorVersion(from.hypervisorVersion);
		setOsType(from.osType);
		setOsVersion(from.osVersion);
		setAddressWidth(from.addressWidth);
		setPageSize(from.pageSize);
		setActiveMigration(from.activeMigration);
		setInactiveMigration(from.inactiveMigration);
		setState(from.state);
		setEnsembleId(from.ensembleId);
		setIsHidden(from.isHidden);
		setAddressWidth(from.addressWidth);
		setSwapSize(from.swapSize);
		setPowerControl(from.powerControl);
		setManPlatType(from.manPlatType);
		setMaxRRHosting(from.maxRRHosting);
		setMaxSRHosting(from.maxSRHosting);
		setMaxSSPHosting(from.maxSSPHosting);
		setFwMemReserved(from.fwMemReserved);
		setViosInfos(from.viosInfos);
		setHostPVUCoefficient(from.hostPVUCoefficient);

		setIsAMECapable(from.isAMECapable);
		setIsOS400Capable(from.isOS400Capable);
		setIsOS400Relocatable(from.isOS400Relocatable);
		setMinPerVCPU(from.minPerVCPU);
		setMaxRecommendedVCPUs(from.maxRecommendedVCPUs);
		setExternalProperties(from.externalProperties);
	}

	@Override
	public ResourceValues getTotalCapacity() {

		// Builds the host's capacity vector. coreNumber, cpuStrength and totalMemorySize must be
		// non-null, because they are unboxed in getTotalCpu and in the arithmetic below. Each
		// addResource result is reassigned, so the returned value is used and not the original
		// instance.
		ResourceValues hostResourceValues = new ResourceValues();
		EnsembleInfo.EnsembleType ensType = getEnsembleType();
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.CPU, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.CPU), getTotalCpu()));
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.MEMORY, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.MEMORY), getTotalMemorySize()));
		// Network and storage bandwidth are always reported as the zero DUMMY constants, not as
		// measured values.
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.NETWORK_BANDWIDTH, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.NETWORK_BANDWIDTH),
			DUMMY_NETWORK_BW));
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.STORAGE_BANDWIDTH, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.STORAGE_BANDWIDTH),
			DUMMY_STORAGE_BW));
		// An explicit maxRecommendedVCPUs takes precedence over the VCPU count derived from
		// minPerVCPU, which in turn takes precedence over the ensemble default.
		if (maxRecommendedVCPUs != null) {
			hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.VCPU, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.VCPU), maxRecommendedVCPUs));
		} else if (minPerVCPU != null) {
			// Worked example: 4 cores with minPerVCPU 30 give 4 * (100 / 30) = 4 * 3 = 12 VCPUs,
			// because the division is on whole numbers and happens before the multiply. A
			// minPerVCPU of 0 throws ArithmeticException.
			hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.VCPU, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.VCPU), getCoreNumber() * (100 / minPerVCPU)));
		} else {
			hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.VCPU, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.VCPU), getCoreNumber()
					* (100 / VsiDefaults.getDefaultVcpu(ensType))));
		}
		// Virtual memory is physical memory plus swap, with a null swap counted as 0. For example,
		// 8192 + 2048 = 10240.
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.VIRTUAL_MEMORY, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.VIRTUAL_MEMORY), getTotalMemorySize()
				+ (swapSize != null ? swapSize : 0)));
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.STORAGE_BANDWIDTH, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.STORAGE_BANDWIDTH),
			DUMMY_STORAGE_BW));
		// Core percent is 100 per core, so 4 cores give 400.
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.CORE_PERCENT, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.CORE_PERCENT), 100
				* getCoreNumber()));

		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.RR_HOSTING, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.RR_HOSTING), getMaxRRHosting()));

		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.SSP_HOSTING, VsiDefaults.getDefaultResourceUnitType(ensType, ResourceType.SSP_HOSTING), getMaxSSPHosting()));

		// Virtual Adapter dimension: the smallest capacity among the VIOS that have a storage path
		long maxVirtualAdapters = Long.MAX_VALUE;
		for (VSInfo vios : getViosInfos()) {
			if (vios.getStoragePath() != null && !vios.getStoragePath().equals(VSInfo.STORAGE_PATH.NONE)) {
				// take the vios with the smallest capability - need convert integer to long
				if (maxVirtualAdapters > (long) vios.calcMaxVirtualAdapters())
					maxVirtualAdapters = (long) vios.calcMaxVirtualAdapters();
			}
		}
		hostResourceValues = hostResourceValues.addResource(new SAResource(ResourceType.VIRTUAL_ADPATERS_HOSTING, VsiDefaults.getDefaultResourceUnitType(ensType,
			ResourceType.VIRTUAL_ADPATERS_HOSTING), maxVirtualAdapters));

		return hostResourceValues;

	}

	/**
	 * This method returns the type of Ensemble type the host belongs to. The Ensemble type is determined by the management platform type.
	 * 
	 * @return a EnsembleType
	 */
	private EnsembleInfo.EnsembleType getEnsembleType() {

		// Returns null when manPlatType is unset. That null is then passed to every VsiDefaults
		// lookup in getTotalCapacity.
		if (manPlatType != null) {
			if (manPlatType.equals(ManagementPlatformType.PowerHMC) || manPlatType.equals(ManagementPlatformType.PowerIVM)
					|| manPlatType.equals(ManagementPlatformType.TEST)) {
				return EnsembleInfo.EnsembleType.P;
			} else if (manPlatType.equals(ManagementPlatformType.KVM)) {
				return EnsembleInfo.EnsembleType.KVM;
			}
		}
		// no management platform type known
		return null;
	}

	public Boolean getPowerControl() {

		return powerControl;

	}

	public void setPowerControl(Boolean inPowerControl) {

		this.powerControl = inPowerControl;

	}

	@Override
	public GeneralID getID() {

		// The ID wraps hsId as it stands, so a null hsId gives an ID built from null.
		return new SAPhysicalEntityID(this.hsId);
	}

	@Override
	public String getProperty(String propName) {
		// get the field specified by the caller, a marker string is returned if it can't be found
		Field field;
		try {
			// Only fields declared directly on HSInfo are found. Any field name works here, not
			// just the names from getPropertyNames. The lookup runs from within HSInfo itself, so
			// private fields can be read.
			field = HSInfo.class.getDeclaredField(propName);
		} catch (SecurityException e) {
			// Failures are returned as marker strings in ?...? form instead of being thrown, so
			// callers must check for them.
			return "?SecurityException?";
		} catch (NoSuchFieldException e) {
			return "?NoSuchFieldException?";
		}

		// get the value of the field specified by the caller
		Object value;
		try {
			value = field.get(this);
		} catch (IllegalArgumentException e) {
			return "?IllegalArgumentException?";
		} catch (IllegalAccessException e) {
			return "?IllegalAccessException?";
		}

		// a null value is reported as "null"
		if (value == null) {
			// A null field yields the literal text "null", which cannot be told apart from a
			// String field that holds "null".
			return "null";
		}

		// convert the field value to a String
		String propValue = value.toString();
		return propValue;
	}

	@Override
	public Set<String> getPropertyNames() {
		// use a Set of predetermined values as the return value
		Set<String> propertyNames = new HashSet<String>();

		propertyNames.add("manPlatType");
		propertyNames.add("reservedCPU");
		propertyNames.add("reservedMemory");
		propertyNames.add("fwMemReserved");
		propertyNames.add("inactiveMigration");
		propertyNames.add("activeMigration");
		propertyNames.add("pageSize");
		propertyNames.add("maxRRHosting");
		propertyNames.add("maxSRHosting");
		propertyNames.add("maxSSPHosting");
		propertyNames.add("powerControl");
		propertyNames.add("isAMECapable");
		propertyNames.add("isOS400Capable");
		propertyNames.add("isOS400Relocatable");
		propertyNames.add("minPerVCPU");
		propertyNames.add("maxRecommendedVCPUs");
		propertyNames.add("externalProperties");

		return propertyNames;
	}

	public String getHypervisorVersion() {

		return hypervisorVersion;

	}

	public void setHypervisorVersion(String hypervisorVersion) {

		this.hypervisorVersion = hypervisorVersion;

	}

	public String getCpuFamily() {

		return cpuFamily;

	}

	public void setCpuFamily(String cpuFamily) {

		this.cpuFamily = cpuFamily;

	}

	public String getEnsembleId() {

		return ensembleId;

	}

	public void setEnsembleId(String ensembleId) {

		this.ensembleId = ensembleId;

	}

	/**
	 * getScsiMPIOCount
	 * 
	 * @return number of Virtual I/O servers hosted by this host system that use a Storage Path of either VSCSI or NPIV.
	 */
	public Integer getScsiMPIOCount() {
		// An NPIV VIOS matches both this count and getNpivMPIOCount.
		HashSet<VSInfo.STORAGE_PATH> paths = new HashSet<VSInfo.STORAGE_PATH>();
		paths.add(VSInfo.STORAGE_PATH.VSCSI);
		paths.add(VSInfo.STORAGE_PATH.NPIV);
		this.getMPIOCount(paths);

		return this.getMPIOCount(paths);

	}

	/**
	 * getNpivMPIOCount
	 * 
	 * @return number of Virtual I/O servers hosted by this host system that use a Storage Path of NPIV.
	 */
	public Integer getNpivMPIOCount() {
		HashSet<VSInfo.STORAGE_PATH> paths = new HashSet<VSInfo.STORAGE_PATH>();
		paths.add(VSInfo.STORAGE_PATH.NPIV);
		this.getMPIOCount(paths);

		return this.getMPIOCount(paths);

	}

	/**
	 * getMPIOCount
	 * 
	 * @param stgPaths
	 *            the set of VIOServer Storage Paths that denote which VIOS infos should be counted.
	 * 
	 * @return number of Virtual I/O servers hosted by this host system whose storage path is in the given set.
	 */
	private Integer getMPIOCount(Set<VSInfo.STORAGE_PATH> stgPaths) {
		int count = 0;

		// VIOS entries with a null storage path are never counted.
		for (VSInfo vios : viosInfos) {
			// only count if the storagePath is set and is one of the input set
			if (vios.getStoragePath() != null && stgPaths.contains(vios.getStoragePath())) {

				count++;
			}
		}

		return count;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(HSInfo.class.getName());
		buff.append("\n Display name:        " + displayName);
		buff.append("\n Host System ID:      " + hsId);
		buff.append("\n Host name:           " + hostName);
		buff.append("\n Ensemble ID:         " + ensembleId);

		// output the optional fields only if they are non-null
		if (osType != null)
			buff.append("\n OS type:             " + osType);

		if (osVersion != null)
			buff.append("\n OS version:          " + osVersion);

		if (coreNumber != null)
			buff.append("\n Core number:         " + coreNumber);

		if (cpuStrength != null)
			buff.append("\n CPU strength:        " + cpuStrength);
		if (totalMemorySize != null)
			buff.append("\n Total memory size:   " + totalMemorySize);

		// output the HS's virtual I/O MPIO counts
		buff.append("\n VSCSI MPIO Count:    " + this.getScsiMPIOCount());
		buff.append("\n NPIV MPIO Count:     " + this.getNpivMPIOCount());

		if (addressWidth != null)
			buff.append("\n Address width        " + addressWidth);

		if (cpuFamily != null)
			buff.append("\n CPU family:          " + cpuFamily);

		if (hypervisorVersion != null)
			buff.append("\n Hypervisor version:  " + hypervisorVersion);

		if (pageSize != null)
			buff.append("\n Page size:           " + pageSize);
		if (inactiveMigration != null)
			buff.append("\n Inactive Migration:  " + inactiveMigration);
		if (activeMigration != null)
			buff.append("\n Active Migration:    " + activeMigration);
		if (maxRRHosting != null)
			buff.append("\n Max RR Hosting:      " + maxRRHosting);
		if (maxSRHosting != null)
			buff.append("\n Max SR Hosting:      " + maxSRHosting);
		if (maxSSPHosting != null)
			buff.append("\n Max SSP Hosting:      " + maxSSPHosting);
		if (fwMemReserved != null)
			buff.append("\n Reserved FW Memory:  " + fwMemReserved);
		if (isOS400Capable != null)
			buff.append("\n OS400 capable:  " + isOS400Capable);
		if (isOS400Relocatable != null)
			buff.append("\n OS400 relocatable:  " + isOS400Relocatable);
		if (minPerVCPU != null)
			buff.append("\n MIN ent per VCPU:  " + minPerVCPU);
		if (maxRecommendedVCPUs != null)
			buff.append("\n MAX recommended VCPUs:  " + maxRecommendedVCPUs);
		if (manPlatType != null) {
			buff.append("\n MgmtPlatformType:   " + manPlatType.toString());
		} else {
			buff.append("\n MgmtPlatformType:   " + null);
		}
		// The heading is printed even when vsIds is empty. Null ipAddresses and empty ipAddresses
		// are both omitted.
		if (vsIds != null) {
			buff.append("\n Hosted vsIds are:");
			for (String vsId : vsIds) {
				buff.append(" " + vsId);
			}
		}
		if (ipAddresses != null && ipAddresses.size() > 0) {
			buff.append("\n ipAddresses :");
			Iterator<String> iter = ipAddresses.iterator();
			String ipAddress;
			while (iter.hasNext()) {
				ipAddress = iter.next();
				buff.append("  " + ipAddress);
			}

		}
		if (externalProperties != null) {

			buff.append("\n External Properties  \t\t " + externalProperties);

		}

		buff.append("\n");
		return buff.toString();
	}

	public Integer getCoreNumber() {
		return coreNumber;
	}

	public void setCoreNumber(Integer coreNumber) {
		this.coreNumber = coreNumber;
	}

	public Long getCpuStrength() {
		return cpuStrength;
	}

	public void setCpuStrength(Long cpuStrength) {
		this.cpuStrength = cpuStrength;
	}

	/**
	 * returns total CPU counter for this host system
	 * 
	 * @return Long total computed from core number * cpu strength
	 */
	public Long getTotalCpu() {
		// Integer times Long unboxes both operands, so a null coreNumber or cpuStrength throws
		// NullPointerException. For example, 8 cores with strength 250 give 2000.
		return coreNumber * cpuStrength;
	}

	public Long getReservedCPU() {
		return reservedCPU;
	}

	public void setReservedCPU(Long reservedCPU) {
		this.reservedCPU = reservedCPU;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getHsId() {
		return hsId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<String> getIpAddresses() {
		return ipAddresses;
	}

	public void setIpAddresses(List<String> ipAddresses) {
		this.ipAddresses = ipAddresses;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public Long getTotalMemorySize() {
		return totalMemorySize;
	}

	public void setTotalMemorySize(Long totalMemorySize) {
		this.totalMemorySize = totalMemorySize;
	}

	public Long getReservedMemory() {
		return reservedMemory;
	}

	public void setReservedMemory(Long reservedMemory) {
		this.reservedMemory = reservedMemory;
	}

	public Integer getAddressWidth() {
		return addressWidth;
	}

	public void setAddressWidth(Integer addressWidth) {
		this.addressWidth = addressWidth;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getActiveMigration() {
		return activeMigration;
	}

	public void setActiveMigration(Integer activeMigration) {
		this.activeMigration = activeMigration;
	}

	public Integer getInactiveMigration() {
		return inactiveMigration;
	}

	public void setInactiveMigration(Integer inactiveMigration) {
		this.inactiveMigration = inactiveMigration;
	}

	/**
	 * Returns the live list. The copy constructor copies it, but update leaves it unchanged.
	 */
	public List<String> getVsIds() {
		return vsIds;
	}

	public void setVsIds(List<String> vsIds) {
		this.vsIds = vsIds;
	}

	/**
	 * set the state of a host system
	 * 
	 * @param state
	 *            of the host system
	 */
	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * getting the state of a host system
	 * 
	 * @return the state of the host system
	 */
	public Integer getState() {
		return state;
	}

	/**
	 * equals method - used for sets
	 * 
	 * @param o
	 * @return true if o is an HSInfo with the same host system ID.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HSInfo)) {
			return false;
		} else {
			HSInfo hsInfo = (HSInfo) o;
			// Equality depends only on hsId. This object's hsId must be non-null if o is an
			// HSInfo, or the call throws NullPointerException. A null hsId on o simply compares
			// unequal.
			return hsInfo.hsId.equals(this.hsId);
		}
	}

	/**
	 * hashCode method - used for sets
	 * 
	 * @return a hash code value for this object
	 */
	@Override
	public int hashCode() {
		// Agrees with equals. Requires a non-null hsId, and hsId must not change while this object
		// sits in a hash-based collection.
		return this.hsId.hashCode();
	}

	/**
	 * set the hidden property of this host system
	 */
	public void setIsHidden(Boolean isHidden) {
		this.isHidden = isHidden;
	}

	/**
	 * getting the hidden property of this host system
	 * 
	 * @return a boolean value of the hidden property
	 * 
	 */
	public Boolean getIsHidden() {
		return isHidden;
	}

	/**
	 * set the Swap Size for this Host System
	 * 
	 */
	public void setSwapSize(Long swapSize) {

		this.swapSize = swapSize;
	}

	/**
	 * Get the Swap size for this host system
	 * 
	 * @return Swap Size
	 */
	public Long getSwapSize() {
		return swapSize;
	}

	/**
	 * set if this HS has nxBit Set
	 * 
	 */
	public void setNxBitSet(Boolean nxBitSet) {

		this.nxBitSet = nxBitSet;
	}

	/**
	 * Get if this HS has nxBit Set
	 * 
	 * @return true of false
	 */
	public Boolean getNxBitSet() {
		return nxBitSet;
	}

	public void setKvmVersion(String kvmVersion) {

		this.kvmVersion = kvmVersion;

	}

	public String getKvmVersion() {

		return kvmVersion;

	}

	public void setKernelVersion(String kernelVersion) {

		this.kernelVersion = kernelVersion;

	}

	public String getKernelVersion() {

		return kernelVersion;

	}

	@Override
	public int compareTo(PhysicalEntity o) {
		// compares by the string form of the IDs
		return getID().toString().compareTo(o.getID().toString());
	}

	/**
	 * reduce memory reserved overhead by the amount specified.
	 * 
	 * @param vsOverhead
	 *            - added overhead to be reduced
	 */
	public void reduceMemoryReserved(Long vsOverhead) {

		// Only a positive overhead reduces fwMemReserved. A null vsOverhead or a null
		// fwMemReserved throws NullPointerException. No lower bound is applied, so 512 - 600
		// leaves -88.
		if (vsOverhead > 0)
			this.fwMemReserved -= vsOverhead;
	}

	public Integer getHostPVUCoefficient() {
		return hostPVUCoefficient;
	}

	public void setHostPVUCoefficient(Integer hostPVUCoefficient) {
		this.hostPVUCoefficient = hostPVUCoefficient;
	}

}
