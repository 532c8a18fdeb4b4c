// Stand-in for the hypervisor shim API (outside code, not served by any registry): the performance samples of an endpoint over an interval.
package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public interface PerformanceData extends VSPDeepCopyable<PerformanceData>, Serializable
{
    Date getIntervalStart();
    Date getIntervalEnd();
    String getEndpointId();
    boolean containsSample();
    Map<String, VMState> getVMStates();
    void addVMStates(String vmId, VMState state);
    void addVMStates(Map<String, VMState> vmMap);
    VMState removeVMStates(String vmId);
    void clearVMStates();
    Map<String, VMStats> getVMPerformanceData();
    void addVMPerformanceData(String vmId, VMStats stats);
    void addVMPerformanceData(Map<String, VMStats> vmMap);
    VMStats removeVMPerformanceData(String vmId);
    void clearVMPerformanceData();
    Map<String, PMStats> getPMPerformanceData();
    void addPMPerformanceData(String pmId, PMStats stats);
    void addPMPerformanceData(Map<String, PMStats> pmMap);
    PMStats removePMPerformanceData(String pmId);
    void clearPMPerformanceData();
}
