package com.ibm.apc.vv.mapper.monitor;

import com.ibm.apc.predictor.APCPredictor;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.impl.APCVVVirtualMachineImpl;
import com.ibm.vespa.util.subscriber.VSPSubscriber;
import com.ibm.ws.vm.runtime.VM;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The APC view of the virtual machines the VV state sensor reports, and the predictors of the VMs
 * whose CPU or memory use is predicted.
 */
public class APCVVVirtualMachineMonitorImpl extends APCVVMonitorAbstract<APCVVVirtualMachine, APCVVVirtualMachineImpl> {

	private final Map<String, APCPredictor> cpuPredictors = new ConcurrentHashMap<String, APCPredictor>();
	private final Map<String, APCPredictor> ramPredictors = new ConcurrentHashMap<String, APCPredictor>();

	private APCVVVirtualMachineMonitorImpl() {
		super(APCVVVirtualMachineMonitorImpl.class.getSimpleName());
	}

	/** The monitor, with one more user who subscribes. */
	public static APCVVVirtualMachineMonitorImpl getInstance(VSPSubscriber<APCVVVirtualMachine> subscriber) {
		return instance(APCVVVirtualMachineMonitorImpl.class, APCVVVirtualMachineMonitorImpl::new, subscriber);
	}

	/** The monitor, with one more user who does not subscribe. */
	public static APCVVVirtualMachineMonitorImpl getInstance() {
		return getInstance(null);
	}

	@Override
	public synchronized void reallyUnhook() {
		cpuPredictors.clear();
		ramPredictors.clear();
		super.reallyUnhook();
	}

	public boolean anyPredictionAtAll() {
		return !cpuPredictors.isEmpty() || !ramPredictors.isEmpty();
	}

	public boolean amDoingCPUpredictionForVM(String vmID) {
		return cpuPredictors.containsKey(vmID);
	}

	public boolean amDoingRAMpredictionForVM(String vmID) {
		return ramPredictors.containsKey(vmID);
	}

	/** The VM's predictor, or null when neither its CPU nor its memory use is predicted. */
	public APCPredictor getPredictorForVM(String vmID) {
		APCPredictor p = cpuPredictors.get(vmID);
		return p != null ? p : ramPredictors.get(vmID);
	}

	@Override
	public void add(VM vm) {
		change(vm);
	}

	@Override
	public void change(VM vm) {
		seen(vm.getVMId(), () -> APCVVVirtualMachineImpl.createFromVM(originID, vm), t -> t.changeFromVM(vm));
	}

	@Override
	public void update(VM vm) {
		seen(vm.getVMId(), null, t -> t.updateFromVM(vm));
	}

	@Override
	public void remove(VM vm) {
		cpuPredictors.remove(vm.getVMId());
		ramPredictors.remove(vm.getVMId());
		drop(vm.getVMId());
	}
}
