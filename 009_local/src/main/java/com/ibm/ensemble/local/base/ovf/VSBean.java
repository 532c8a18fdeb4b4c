/*
 * Holds the values for one virtual server taken from an OVF document: network identity, image
 * location, security label and isolation policy, CPU and memory figures, adapter and disk counts,
 * and OS type. The class is a plain mutable bean. Setters store their argument and getters return
 * the field, with no validation and no derived values. In OVFUtils.createVSInfo, one instance is
 * read field by field to fill a VSInfo, and that VSInfo is copied once per requested instance. The
 * bean itself keeps no link to any VSInfo.
 */
package com.ibm.ensemble.local.base.ovf;

/**
 * OVF Bean class representing single VS instance.
 * Each instance a deployable entity, which is part of a VSC instance. 
 */
public class VSBean 
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All Rights Reserved.\n\n";
	
	protected String  ip;
	protected String  dns;
	protected String  hostname;
	protected String  net;
	protected String  gateway;
	protected String  subnet;
	protected String  securityLabel;
	protected String  isolationPolicy;
	protected Integer vCPUs;
	protected boolean bHasDedicatedCPU;
	protected Long corePercent;
	protected Long memoryReservation;
	protected Long memoryLimit;
	protected Integer sharesMem;
	protected Long cpuReservation;
	protected Long cpuReferenceCapacity;
	protected Long cpuReferenceUtilization;
	protected Long corePercentLimit;
	protected Integer sharesCpu;
	
	protected String  imageId;
	protected String  imagePath;
	protected String  systemType;
	protected Long cpuDesired;
	protected Long virtualMemoryReservation;
	protected Long memoryDesired;
	
	/**
	 * These two counts start at 0 rather than null, so their getters return 0 when no setter was
	 * called. The VSInfo built from this bean then reports zero disks or adapters instead of a
	 * missing value. Passing null to either setter still stores null.
	 */
	protected Integer numOfVirtNetAdapters = 0;
	protected Integer numOfDisks = 0;
	protected Long vcpuLimit;
	protected Long vcpuReservation;
	protected Long cpuReservationOVF;
	
	/**
	 * This field is public as well as having accessors, so code can assign it directly without the
	 * setter.
	 */
	public Long minCorePercent;
	
	/**
	 * The field starts at 0, so getOsType returns 0 rather than null until setOsType is called.
	 * The null checks in OVFUtils.createVSInfo therefore only catch an explicit setOsType(null).
	 * Callers compare the value with OVFConstants.OS_OS400 using ==, which compares Integer
	 * references rather than numeric values.
	 */
	public Integer osType = 0;
	
	public Long getCPUReservationOVF() {
		return cpuReservationOVF;
	}
	public void setCPUReservationOVF(Long cpuReservationOVF) {
		this.cpuReservationOVF = cpuReservationOVF;
	}
	public Long getVCPUReservation() {
		return vcpuReservation;
	}
	public void setVCPUReservation(Long vcpuReservation) {
		this.vcpuReservation = vcpuReservation;
	}
	
	public Long getVCPULimit() {
		return vcpuLimit;
	}
	public void setVCPULimit(Long vcpuLimit) {
		this.vcpuLimit = vcpuLimit;
	}
	
	public Long getMinCorePercent() {
		return minCorePercent;
	}
	public void setMinCorePercent(Long minCorePercent) {
		this.minCorePercent = minCorePercent;
	}
	
	public Long getCorePercentLimit()
	{
		return corePercentLimit;
	}
	
	public void setCorePercentLimit(Long cpuLimit)
	{
		this.corePercentLimit = cpuLimit;
	}
	
	public Long getCpuReservation()
	{
		return cpuReservation;
	}
	
	public void setCpuReservation(Long cpuReservation)
	{
		this.cpuReservation = cpuReservation;
	}
	
	public Long getCpuReferenceCapacity()
	{
	    return cpuReferenceCapacity;
	}
	
	public void setCpuReferenceCapacity(Long cpuReferenceCapacity)
	{
	    this.cpuReferenceCapacity = cpuReferenceCapacity;
	}
	
	public Long getCpuReferenceUtilization()
    {
        return cpuReferenceUtilization;
    }
	
	public void setCpuReferenceUtilization(Long cpuReferenceUtilization)
    {
        this.cpuReferenceUtilization = cpuReferenceUtilization;
    }
	
	public Long getCpuDesired() {
		return cpuDesired;
	}
	public void setCpuDesired(Long cpuDesired) {
		this.cpuDesired = cpuDesired;
	}
	
	
	/**
	 * The Integer field is unboxed into an int here. If setSharesCpu was never called, the field
	 * is null and this call throws NullPointerException, so the field must be set before the
	 * getter is used.
	 */
	public int getSharesCpu()
	{
		return sharesCpu;
	}
	
	/**
	 * The int argument is autoboxed into the Integer field, so once this setter has run the field
	 * can never return to null.
	 */
	public void setSharesCpu(int sharesCpu)
	{
		this.sharesCpu = sharesCpu;
	}
	
	/**
	 * Like getSharesCpu, this unboxes the field and throws NullPointerException when setVCPUs was
	 * never called or was given null. The OVF summary that OVFUtils builds for Power ensembles
	 * calls it directly.
	 */
	public int getVCPUs()
	{
		return vCPUs;
	}
	
	public void setVCPUs( Integer vCPUs )
	{
		this.vCPUs = vCPUs;
	}
	
	public Long getMemoryLimit()
	{
		return memoryLimit;
	}
	
	public void setMemoryLimit(Long memoryLimit)
	{
		this.memoryLimit = memoryLimit;
	}
	
	public Long getMemoryReservation()
	{
		return memoryReservation;
	}
	
	public void setMemoryReservation(Long memoryReservation)
	{
		this.memoryReservation = memoryReservation;
	}
	
	public Long getVirtualMemoryReservation()
	{
		return virtualMemoryReservation;
	}
	
	public void setVirtualMemoryReservation(Long virtual_memory)
	{
		this.virtualMemoryReservation = virtual_memory;
	}
	
	public Long getCorePercent()
	{
		return corePercent;
	}
	
	public void setCorePercent( Long corePercent )
	{
		this.corePercent = corePercent;
	}
	
	public Long getMemoryDesired() {
		return memoryDesired;
	}
	
	public void setMemoryDesired(Long memoryDesired) {
		this.memoryDesired = memoryDesired;
	}
	
	/**
	 * Unlike getSharesCpu, this returns the boxed Integer, so it yields null when unset instead of
	 * throwing.
	 */
	public Integer getSharesMem()
	{
		return sharesMem;
	}
	
	public void setSharesMem(int sharesMem)
	{
		this.sharesMem = sharesMem;
	}
	
	public String getSecurityLabel()
	{
		return securityLabel;
	}
	
	public void setSecurityLabel(String securityLabel)
	{
		this.securityLabel = securityLabel;
	}
	
	public String getIsolationPolicy()
	{
		return isolationPolicy;
	}
	
	public void setIsolationPolicy(String isolationPolicy)
	{
		this.isolationPolicy = isolationPolicy;
	}
	
	public String getSystemType()
	{
		return systemType;
	}
	
	public void setSystemType(String systemType)
	{
		this.systemType = systemType;
	}
	
	public String getImagePath()
	{
		return imagePath;
	}
	
	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}
	
	public String getIp() {
		return ip;
	}
	
	/**
	 * getDNS and getDns both read the same field, so setDns changes the value seen through either
	 * getter.
	 */
	public String getDNS() {
		return dns;
	}
	
	public String getHostname() {
		return hostname;
	}
	
	public String getNet() {
		return net;
	}
	
	public String getGateway() {
		return gateway;
	}
	
	public String getSubnet() {
		return subnet;
	}
	
	public String getImageId() {
		return imageId;
	}
	
	public String getDns() {
		return dns;
	}
	
	public void setDns(String dns) {
		this.dns = dns;
	}
	
	public void setGateway(String gateway) {
		this.gateway = gateway;
	}
	
	public void setHostname(String hostname) {
		this.hostname = hostname;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setNet(String net) {
		this.net = net;
	}
	public void setSubnet(String subnet) {
		this.subnet = subnet;
	}

	public Integer getNumOfVirtNetAdapters() {
		return numOfVirtNetAdapters;
	}
	public void setNumOfVirtNetAdapters(Integer numOfVirtNetAdapters) {
		this.numOfVirtNetAdapters = numOfVirtNetAdapters;
	}

	public Integer getNumOfDisks() {
		return numOfDisks;
	}
	public void setNumOfDisks(Integer numOfDisks) {
		this.numOfDisks = numOfDisks;
	}

	
	/**
	 * This flag is a primitive boolean, so it reads false until setDedicatedCPU is called.
	 */
	public boolean isDedicatedCPU() {
		return bHasDedicatedCPU;
	}

	public void setDedicatedCPU(boolean bDedicatedCPU) {
		this.bHasDedicatedCPU = bDedicatedCPU;
	}

	public Integer getOsType() {
		return osType;
	}

	public void setOsType(Integer value) {
				this.osType = value;
	}
	
	
	/**
	 * Writes one labelled CPU, memory or security field per line. Network, image, OS type, disk
	 * and adapter fields are left out, and a null field prints as the text "null".
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "securityLabel=            " + securityLabel );
		sb.append( "\nisolationPolicy=        " + isolationPolicy);
		sb.append( "\nminCpu=                 " + cpuReservation);
		sb.append( "\nmaxCpu=                 " + corePercentLimit);
		sb.append( "\nsharesCpu=              " + sharesCpu);
		sb.append( "\nnumCPU=                 " + vCPUs);
		sb.append( "\nref. cpu capacity=      " + cpuReferenceCapacity);
		sb.append( "\n ref. cpu utilization=  " + cpuReferenceUtilization);
		sb.append( "\nminMem=                 " + memoryReservation);
		sb.append( "\nmaxMem=                 " + memoryLimit);
		sb.append( "\nsharesMem=              " + sharesMem);
		sb.append( "\ncorePercent=            " + corePercent);
		sb.append( "\nvCPUs=                  " + vCPUs);
		return sb.toString();
	}
}
