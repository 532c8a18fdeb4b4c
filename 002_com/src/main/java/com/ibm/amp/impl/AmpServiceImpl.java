/*
 * The service keeps a map of machine data filled from the readings of a sensor/effector, which it
 * creates by class name from the shared factory when it starts. Every query or request runs as a
 * named task on the task manager. Acquiring a machine records the client on it under the map's
 * lock and then powers the machine on outside the lock; releasing it reverses both steps.
 * Listeners get copies of changed data after the lock is released. setSensorEffectorType must be
 * called before the startup task runs.
 */
package com.ibm.amp.impl;

import com.ibm.amp.AmpClientCallback;
import com.ibm.amp.AmpException;
import com.ibm.amp.AmpMachineData;
import com.ibm.amp.AmpMachineDataImpl;
import com.ibm.amp.AmpMachineDataListener;
import com.ibm.amp.AmpMutableMachineData;
import com.ibm.amp.AmpService;
import com.ibm.amp.spi.AmpSharedSubcomponentFactories;
import com.ibm.amp.spi.sensoreffector.AmpBasicSensorData;
import com.ibm.amp.spi.sensoreffector.AmpBasicSensorEffector;
import com.ibm.amp.spi.sensoreffector.AmpPowerState;
import com.ibm.amp.spi.sensoreffector.AmpSensorDataHook;
import com.ibm.vespa.util.VSPFilter;
import com.ibm.vespa.util.service.VSPLocalService;
import com.ibm.vespa.util.task.VSPAbstractTask;
import com.ibm.vespa.util.task.VSPTask;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The machine pool (AMP) service. It learns its machines from the sensor/effector that its
 * configuration names (a type registered in {@link AmpSharedSubcomponentFactories}), powers a
 * machine on when a client requests it and hands it to that client, and powers it off when the
 * client releases it. A pinned machine is never handed out.
 */
public class AmpServiceImpl extends VSPLocalService implements AmpService, AmpSensorDataHook {

	/**
	 * The startup task may run on a different thread from the one that set this, so volatile makes
	 * the set value visible there.
	 */
	private volatile String sensorEffectorType;

	/**
	 * This is null until the startup task has connected it, and null again from the start of
	 * shutdown; sensorEffector() turns null into an AmpException.
	 */
	private volatile AmpBasicSensorEffector sensorEffector;

	/** The machines by ID, in the order the sensor first reported them; guarded by itself. */
	private final Map<String, AmpMutableMachineData> machines = new LinkedHashMap<String, AmpMutableMachineData>();

	/**
	 * The copy-on-write set lets listeners be added or removed while fireChanged iterates, without
	 * locking; a listener added twice is held once.
	 */
	private final Collection<AmpMachineDataListener> listeners = new CopyOnWriteArraySet<AmpMachineDataListener>();

	/** The class name of the sensor/effector to use; set by {@link AmpServiceConfig} before start. */
	void setSensorEffectorType(String sensorEffectorType) {
		this.sensorEffectorType = sensorEffectorType;
	}

	@Override
	protected VSPTask<Void> getStartupTask() {
		// The field is set only after connect returns, so calls made before then still fail as not
		// started; if createInstance or connect throws, the field stays null.
		return new VSPAbstractTask<Void>("connect") {
			public Void call() throws Exception {
				AmpBasicSensorEffector se = AmpSharedSubcomponentFactories.getSensorEffectorFactory()
						.createInstance(sensorEffectorType);
				se.connect(AmpServiceImpl.this);
				sensorEffector = se;
				refresh();
				return null;
			}
		};
	}

	@Override
	protected VSPTask<Void> getShutdownTask() {
		return new VSPAbstractTask<Void>("disconnect") {
			public Void call() throws Exception {
				// The field is cleared before disconnecting so that new calls fail at once instead
				// of using an instance that is being disconnected.
				AmpBasicSensorEffector se = sensorEffector;
				sensorEffector = null;
				if (se != null) {
					se.disconnect();
				}
				return null;
			}
		};
	}

	/**
	 * The volatile field is read once into a local, so the null check and the returned instance
	 * are the same even if shutdown runs concurrently.
	 */
	private AmpBasicSensorEffector sensorEffector() throws AmpException {
		AmpBasicSensorEffector se = sensorEffector;
		if (se == null) {
			throw new AmpException(getServiceID(), "the service is not started");
		}
		return se;
	}

	/** Reads every machine's data from the sensor; a machine held by a client stays held. */
	private void refresh() throws AmpException {
		// Changes are collected under the lock but reported only after it is released (fireChanged
		// below), so a listener that calls back into the service does not run while the lock is
		// held.
		List<AmpMachineData> changed = new ArrayList<AmpMachineData>();
		Collection<? extends AmpBasicSensorData> readings = sensorEffector().getAllSensorData();
		synchronized (machines) {
			// IDs that are new are appended to the map; a machine the sensor stops reporting stays
			// in the map with its last data.
			for (AmpBasicSensorData reading : readings) {
				AmpMutableMachineData machine = machines.get(reading.getMachineID());
				if (machine == null) {
					machine = new AmpMachineDataImpl(reading.getMachineID());
					machines.put(reading.getMachineID(), machine);
				}
				// A snapshot is compared with equals afterwards, so only real changes are
				// reported; for example, a free machine that goes from pinned to unpinned turns
				// assignable and is reported once.
				AmpMachineData before = machine.deepCopy();
				machine.setName(reading.getMachineName());
				// A machine held by a client keeps its assignable flag even if the sensor now
				// reports it as pinned.
				if (!machine.isAssigned()) {
					machine.setAssignable(!reading.isPinned());
				}
				if (!before.equals(machine)) {
					changed.add(machine.deepCopy());
				}
			}
		}
		fireChanged(changed);
	}

	private void fireChanged(List<AmpMachineData> changed) {
		for (AmpMachineData data : changed) {
			for (AmpMachineDataListener l : listeners) {
				l.machineDataChanged(data);
			}
		}
	}

	/**
	 * The Callable is wrapped in a named task, and the task manager hands the result or the
	 * failure to the callback.
	 */
	private <T> VSPTaskHandle<T> submit(String name, final Callable<T> work, VSPTaskCallback<? super T> callback) {
		return getTaskManager().submit(new VSPAbstractTask<T>(name) {
			public T call() throws Exception {
				return work.call();
			}
		}, callback);
	}

	/**
	 * The filter sees a deep copy, so it cannot change pool data; a null filter matches every
	 * machine, and the IDs come back in the map's insertion order.
	 */
	private List<String> machineIDs(VSPFilter<AmpMachineData> filter, boolean forceRefresh) throws AmpException {
		if (forceRefresh) {
			refresh();
		}
		List<String> ids = new ArrayList<String>();
		synchronized (machines) {
			for (AmpMutableMachineData machine : machines.values()) {
				if (filter == null || filter.test(machine.deepCopy())) {
					ids.add(machine.getMachineId());
				}
			}
		}
		return ids;
	}

	/**
	 * A copy is returned so callers and listeners never hold the live entry; an unknown ID throws.
	 */
	private AmpMachineData machineData(String machineID) throws AmpException {
		synchronized (machines) {
			AmpMutableMachineData machine = machines.get(machineID);
			if (machine == null) {
				throw new AmpException(getServiceID(), "unknown machine " + machineID);
			}
			return machine.deepCopy();
		}
	}

	@Override
	public VSPTaskHandle<List<String>> getMachineIDs(boolean forceRefresh,
			VSPTaskCallback<? super List<String>> ampClientCallbackTask) {
		return getMachineIDs(null, forceRefresh, ampClientCallbackTask);
	}

	@Override
	public VSPTaskHandle<List<String>> getMachineIDs(final VSPFilter<AmpMachineData> ampMachineDataFilter,
			final boolean forceRefresh, VSPTaskCallback<? super List<String>> ampClientCallbackTask) {
		return submit("getMachineIDs", new Callable<List<String>>() {
			public List<String> call() throws Exception {
				return machineIDs(ampMachineDataFilter, forceRefresh);
			}
		}, ampClientCallbackTask);
	}

	@Override
	public VSPTaskHandle<AmpMachineData> getMachineData(final String machineID, final boolean forceRefresh,
			VSPTaskCallback<? super AmpMachineData> ampClientCallbackTask) {
		return submit("getMachineData", new Callable<AmpMachineData>() {
			public AmpMachineData call() throws Exception {
				if (forceRefresh) {
					refresh();
				}
				return machineData(machineID);
			}
		}, ampClientCallbackTask);
	}

	@Override
	public VSPTaskHandle<Map<String, AmpMachineData>> getMachineData(final Collection<String> machineID,
			final boolean forceRefresh, VSPTaskCallback<? super Map<String, AmpMachineData>> ampClientCallbackTask) {
		return submit("getMachineData", new Callable<Map<String, AmpMachineData>>() {
			public Map<String, AmpMachineData> call() throws Exception {
				if (forceRefresh) {
					refresh();
				}
				Map<String, AmpMachineData> data = new HashMap<String, AmpMachineData>();
				// An unknown ID fails the whole task; an ID that appears twice in the collection
				// yields one entry.
				for (String id : machineID) {
					data.put(id, machineData(id));
				}
				return data;
			}
		}, ampClientCallbackTask);
	}

	/** Takes the machine for the client, powers it on, and answers its data. */
	private AmpMachineData acquire(String machineID, AmpClientCallback client) throws Exception {
		// A refresh runs first so that the pin state is current; the assignability check and the
		// recording of the client happen under a single lock.
		refresh();
		synchronized (machines) {
			AmpMutableMachineData machine = machines.get(machineID);
			if (machine == null || !machine.isAssignable()) {
				throw new AmpException(getServiceID(), "machine " + machineID + " cannot be assigned");
			}
			machine.setClientId(client.getClientID());
		}
		try {
			// The power-on task runs on this task's thread, outside the lock, so other calls can
			// read the pool while it runs.
			sensorEffector().getTask_putInPowerState(machineID, AmpPowerState.ON).call();
		} catch (Exception e) {
			// If power-on fails, the machine is taken back and left assignable, and the original
			// exception is rethrown; no listener is told.
			synchronized (machines) {
				machines.get(machineID).markUnassigned(true);
			}
			throw e;
		}
		AmpMachineData data = machineData(machineID);
		fireChanged(Collections.singletonList(data));
		return data;
	}

	@Override
	public VSPTaskHandle<AmpMachineData> requestMachine(final String machineID, final AmpClientCallback ampClientCallback,
			VSPTaskCallback<? super AmpMachineData> ampClientCallbackTask) {
		return submit("requestMachine", new Callable<AmpMachineData>() {
			public AmpMachineData call() throws Exception {
				return acquire(machineID, ampClientCallback);
			}
		}, ampClientCallbackTask);
	}

	@Override
	public VSPTaskHandle<AmpMachineData> requestAnyMatchingMachine(final VSPFilter<AmpMachineData> ampMachineDataFilter,
			final AmpClientCallback ampClientCallback, VSPTaskCallback<? super AmpMachineData> ampClientCallbackTask) {
		return submit("requestAnyMatchingMachine", new Callable<AmpMachineData>() {
			public AmpMachineData call() throws Exception {
				// The candidates are listed without a refresh and each is checked again before
				// acquiring. If acquire still refuses the machine, for example because the refresh
				// inside it shows the machine pinned, the whole request fails instead of moving on
				// to the next match.
				for (String id : machineIDs(ampMachineDataFilter, false)) {
					if (machineData(id).isAssignable()) {
						return acquire(id, ampClientCallback);
					}
				}
				throw new AmpException(getServiceID(), "no assignable machine matches");
			}
		}, ampClientCallbackTask);
	}

	/**
	 * Powers the machine off and puts it back in the pool, when the given client holds it;
	 * otherwise does nothing.
	 */
	@Override
	public void releaseMachine(String machineID, String ampClientID) {
		synchronized (machines) {
			AmpMutableMachineData machine = machines.get(machineID);
			// The request is ignored unless the machine is known, assigned, and held by exactly
			// this client ID; the machine is taken back before it is powered off.
			if (machine == null || !machine.isAssigned() || !ampClientID.equals(machine.getClientId())) {
				return;
			}
			machine.markUnassigned(true);
		}
		try {
			// If power-off fails, the machine is already back in the pool and no listener is told;
			// the failure is wrapped unchecked because this method declares no checked exceptions.
			sensorEffector().getTask_putInPowerState(machineID, AmpPowerState.OFF).call();
			fireChanged(Collections.singletonList(machineData(machineID)));
		} catch (Exception e) {
			throw new IllegalStateException(new AmpException(getServiceID(), "could not power off " + machineID, e));
		}
	}

	@Override
	public void releaseAllMachinesWithClient(String ampClientID) {
		// IDs are collected under the lock and released outside it, because each releaseMachine
		// takes the lock itself and checks the holder again.
		List<String> held = new ArrayList<String>();
		synchronized (machines) {
			for (AmpMutableMachineData machine : machines.values()) {
				if (ampClientID.equals(machine.getClientId())) {
					held.add(machine.getMachineId());
				}
			}
		}
		for (String id : held) {
			releaseMachine(id, ampClientID);
		}
	}

	@Override
	public void addMachineDataListener(AmpMachineDataListener l) {
		listeners.add(l);
	}

	@Override
	public void removeMachineDataListener(AmpMachineDataListener l) {
		listeners.remove(l);
	}
}
