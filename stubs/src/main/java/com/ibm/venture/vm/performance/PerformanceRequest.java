// Stand-in for the hypervisor shim API (outside code, not served by any registry): which machines and figures a performance query asks for.
package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

public interface PerformanceRequest extends VSPDeepCopyable<PerformanceRequest>, Serializable
{
    boolean allVMsIncluded();
    Collection<String> getVMs();
    void includeAllVMs();
    void includeVM(String id);
    void includeVMs(Collection<String> ids);
    void excludeVM(String vmId);
    void excludeAllVMs();
    Set<PerformanceConstants.StatType> getVMStatTypes();
    void addVMStatType(PerformanceConstants.StatType t);
    void addVMStatTypes(Collection<PerformanceConstants.StatType> types);
    void addAllVMStatTypes();
    void removeAllVMStatTypes();
    boolean allPMsIncluded();
    Collection<String> getPMs();
    void includeAllPMs();
    void includePM(String id);
    void includePMs(Collection<String> ids);
    void excludePM(String pmId);
    void excludeAllPMs();
    Set<PerformanceConstants.StatType> getPMStatTypes();
    void addPMStatType(PerformanceConstants.StatType t);
    void addPMStatTypes(Collection<PerformanceConstants.StatType> types);
    void addAllPMStatTypes();
    void removeAllPMStatTypes();
}
