package com.ibm.apc.vv.mapper.monitor;

import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.vespa.util.access.VSPLocker;
import com.ibm.vespa.util.access.impl.VSPLockerSimpleImpl;
import com.ibm.vespa.util.subscriber.VSPMonitor;
import com.ibm.vespa.util.subscriber.VSPSubscriber;
import com.ibm.ws.vm.runtime.Node;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.Storage;
import com.ibm.ws.vm.runtime.VM;
import com.ibm.ws.vm.runtime.VVStateSensor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Keeps, by full name, the APC view (I) of one kind of thing the VV state sensor reports, and tells
 * the subscribers (of S) of each thing created, updated and deleted. It listens to the sensor of
 * the environment while it has users; each getInstance of a subclass is one user, and unhook ends
 * one use.
 */
abstract class APCVVMonitorAbstract<S, I extends S> implements VSPMonitor<I>, VSPLocker, VVStateSensor.Listener,
		VVStateSensor.UtilizationListener {

	/** The single instance of each kind of monitor. */
	private static final Map<Class<?>, APCVVMonitorAbstract<?, ?>> instances = new HashMap<Class<?>, APCVVMonitorAbstract<?, ?>>();

	protected final int originID;
	private final Map<String, I> things = new ConcurrentHashMap<String, I>();
	private final Collection<VSPSubscriber<S>> subscribers = new CopyOnWriteArrayList<VSPSubscriber<S>>();
	private final VSPLocker lock;
	private VVStateSensor sensor = null;
	private int users = 0;
	private boolean gone = false;

	protected APCVVMonitorAbstract(String name) {
		originID = APCEnvironmentHolder.getEnvironment().accessOriginID();
		lock = new VSPLockerSimpleImpl(name);
	}

	/** The monitor of the kind, made when there is none, with one more user who subscribes. */
	@SuppressWarnings("unchecked")
	protected static <S, M extends APCVVMonitorAbstract<S, ?>> M instance(Class<M> kind, Supplier<M> maker, VSPSubscriber<S> subscriber) {
		M m;
		while (true) {
			synchronized (instances) {
				m = (M) instances.get(kind);
				if (m == null) {
					m = maker.get();
					instances.put(kind, m);
				}
			}
			synchronized (m) {
				if (!((APCVVMonitorAbstract<?, ?>) m).gone) {
					m.use(subscriber);
					return m;
				}
			}
		}
	}

	/** One more user, who subscribes; the first starts listening to the sensor. */
	protected synchronized void use(VSPSubscriber<S> subscriber) {
		if (users++ == 0) {
			sensor = APCEnvironmentHolder.getEnvironment().getVVSensor();
			if (sensor != null) {
				sensor.add((VVStateSensor.Listener) this);
				sensor.add((VVStateSensor.UtilizationListener) this);
			}
		}
		if (subscriber != null) {
			subscribers.add(subscriber);
		}
	}

	public void removeSubscriber(VSPSubscriber<S> subscriber) {
		subscribers.remove(subscriber);
	}

	public Map<String, I> getAllNoCopy() {
		return things;
	}

	/** Ends one use; after the last, the monitor stops listening and forgets its things. */
	public synchronized void unhook() {
		if (users > 0 && --users == 0) {
			reallyUnhook();
		}
	}

	public synchronized void reallyUnhook() {
		users = 0;
		gone = true;
		if (sensor != null) {
			sensor.remove((VVStateSensor.Listener) this);
			sensor.remove((VVStateSensor.UtilizationListener) this);
			APCEnvironmentHolder.getEnvironment().ungetVVSensor();
			sensor = null;
		}
		things.clear();
		subscribers.clear();
		synchronized (instances) {
			instances.remove(getClass());
		}
	}

	/**
	 * The sensor reports the named thing: a thing not yet known is made (unless make is null), a
	 * known one is changed; the subscribers are told either way.
	 */
	protected void seen(String name, Supplier<I> make, Consumer<I> change) {
		I known = things.get(name);
		if (known != null) {
			change.accept(known);
			put(name, known, false);
		} else if (make != null) {
			put(name, make.get(), true);
		}
	}

	/** Records a new or changed thing and tells the subscribers. */
	protected void put(String name, I thing, boolean isNew) {
		things.put(name, thing);
		tell(isNew ? VSPSubscriber.VSPEventType.CREATE : VSPSubscriber.VSPEventType.UPDATE, thing);
	}

	protected void drop(String name) {
		I thing = things.remove(name);
		if (thing != null) {
			tell(VSPSubscriber.VSPEventType.DELETE, thing);
		}
	}

	private void tell(VSPSubscriber.VSPEventType type, I thing) {
		for (VSPSubscriber<S> s : subscribers) {
			if (s.interested(type) == VSPSubscriber.VSPEventNeed.YES) {
				s.notification(new VSPSubscriber.VSPEvent<S>(type, thing));
			}
		}
	}

	// --- the lock of the things

	public String getMediatorName() { return lock.getMediatorName(); }
	public <R> ExecuteReturn<R> executeUnderLock(VSPLockSubtype lockSubType, Callable<R> callable) { return lock.executeUnderLock(lockSubType, callable); }
	public boolean gainAccess(VSPLockSubtype lockSubType) { return lock.gainAccess(lockSubType); }
	public boolean gainAccess(VSPLockSubtype lockSubType, long timeout, TimeUnit unit) { return lock.gainAccess(lockSubType, timeout, unit); }
	public boolean relinquishAccess(VSPLockSubtype lockSubType) { return lock.relinquishAccess(lockSubType); }
	public boolean doesCurrentThreadHaveWriteAccess() { return lock.doesCurrentThreadHaveWriteAccess(); }
	public boolean degradeWriteToReadLock() { return lock.degradeWriteToReadLock(); }
	public boolean degradeWriteToReadLock(long timeout, TimeUnit unit) { return lock.degradeWriteToReadLock(timeout, unit); }

	// --- the sensor's events; a subclass takes those of its kind

	public void add(Node n) { }
	public void add(VM vm) { }
	public void add(PM pm) { }
	public void add(Storage s) { }
	public void change(Node n) { }
	public void change(VM vm) { }
	public void change(PM pm) { }
	public void change(Storage s) { }
	public void remove(Node n) { }
	public void remove(VM vm) { }
	public void remove(PM pm) { }
	public void remove(Storage s) { }
	public void update(VM vm) { }
	public void update(PM pm) { }
	public void update(Storage s) { }

	@Override
	public String toString() {
		return "{" + getClass().getSimpleName() + " " + things.keySet() + "}";
	}
}
