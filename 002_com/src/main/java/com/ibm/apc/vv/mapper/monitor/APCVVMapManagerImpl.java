/*
 * Keeps a class-wide VV map manager that owns one subscriber for each artefact kind (node, virtual
 * machine, physical machine, storage location) and relays the monitors' events to its own listener
 * sets. It also builds or reuses an APCVVMapImpl on which the environment's map modifiers are
 * refreshed and visited. Instances come from the two getInstance factories, which share one static
 * instance; unhook releases one use and reallyUnhook tears everything down in a fixed order.
 * Locking is delegated to a VSPLocker, while the listener sets and the initial-callup set are
 * guarded by the object monitor. A new listener may ask for an initial callup, which replays the
 * monitor's current items on a pool thread and withholds live events from that listener until the
 * replay ends.
 */
package com.ibm.apc.vv.mapper.monitor;

import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.helpers.modifier.APCModifier;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVStorageLocation;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.impl.APCVVMapImpl;
import com.ibm.apc.vv.mapper.monitor.constants.APCVVMapConstants;
import com.ibm.vespa.util.VSPCollectionMunger;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPNamedThreadFactory;
import com.ibm.vespa.util.access.VSPLocker;
import com.ibm.vespa.util.access.impl.VSPLockerSimpleImpl;
import com.ibm.vespa.util.access.impl.VSPLockerStackedImpl;
import com.ibm.vespa.util.collections.VSPMultipleValueMap;
import com.ibm.vespa.util.collections.VSPMultipleValueMapCreators;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;
import com.ibm.vespa.util.subscriber.VSPArtefact;
import com.ibm.vespa.util.subscriber.VSPListener;
import com.ibm.vespa.util.subscriber.VSPMonitor;
import com.ibm.vespa.util.subscriber.VSPSubscriber;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCVVMapManagerImpl implements APCVVMapManager {

        private static final String fullClassName = APCVVMapManagerImpl.class.getName();

        /**
         * Keeps the text after the last dot, so this class gives "APCVVMapManagerImpl"; it names
         * the pool threads and the lock.
         */
        private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

        private static final Logger logger = Logger.getLogger(fullClassName, APCVVMapConstants.RESOURCE_BUNDLE_NAME);

        /**
         * Set only by the existing-map constructor. When non-null, every apply call returns this
         * same object; when null, each apply call builds a new map.
         */
        private final APCVVMapImpl existingVVMapImpl;

        private final int originID;

        /**
         * The four monitors are null when the manager is built from an existing map, which is why
         * every use either checks for null or passes null on.
         */
        private final APCVVNodeMonitorImpl vvNodeMonitor;

        private final APCVVVirtualMachineMonitorImpl vvVMMonitor;

        private final APCVVPhysicalMachineMonitorImpl vvPMMonitor;

        private final APCVVStorageLocationMonitorImpl vvSLMonitor;

        /**
         * Created by both constructors but registered with the monitors only in the originID
         * constructor, through the monitors' getInstance calls; reallyUnhook removes them again.
         */
        private final VSPSubscriber<APCVVNode> vvNodeSubscriber;

        private final VSPSubscriber<APCVVVirtualMachine> vvVMSubscriber;

        private final VSPSubscriber<APCVVPhysicalMachine> vvPMSubscriber;

        private final VSPSubscriber<APCVVStorageLocation> vvSLSubscriber;

        /**
         * A simple locker when built from an existing map, otherwise a stacked locker over the
         * four monitors; every lock method of this class forwards here.
         */
        private final VSPLocker lock;

        /**
         * Hash sets, so a listener is held at most once per kind, and add's return value decides
         * whether an initial callup is started.
         */
        private final Collection<VSPListener<APCVVNode>> vvNodeListeners = VSPGenericsHelpers.newHashSet();

        private final Collection<VSPListener<APCVVVirtualMachine>> vvVMListeners = VSPGenericsHelpers.newHashSet();

        private final Collection<VSPListener<APCVVPhysicalMachine>> vvPMListeners = VSPGenericsHelpers.newHashSet();

        private final Collection<VSPListener<APCVVStorageLocation>> vvSLListeners = VSPGenericsHelpers.newHashSet();

        /**
         * Listeners whose initial callup has not finished yet receive no live events.
         */
        private final Collection<VSPListener<?>> listenersAwaitingInitialCallup = VSPGenericsHelpers.newHashSet();

        /**
         * Cached pool whose threads are named after shortClassName; it runs the initial-callup
         * tasks, and its threads outlive any single subscribe call.
         */
        private final ExecutorService currentExecutor = Executors.newCachedThreadPool(new VSPNamedThreadFactory(
                        shortClassName));

        /**
         * A tree map with list values, keyed by modifier type, so iteration yields modifiers
         * grouped by type in key order and, within a type, in the order getMapVisitors returned
         * them.
         */
        private final VSPMultipleValueMap<APCModifier.APCModifierType, APCModifier<APCVVMap>> toVisit = VSPMultipleValueMapCreators
                        .newTreeMapArrayListMVM();

        /**
         * Counted down once, at the end of either constructor; each initial-callup task waits on
         * it before touching the monitors.
         */
        private final CountDownLatch isInitialisationComplete = new CountDownLatch(1);

        /**
         * Guarded by the class lock, like singletonHelper; reallyUnhook sets it back to null so
         * the next getInstance builds a fresh manager.
         */
        private static APCVVMapManagerImpl instance = null;

        private static VSPSingletonHelper singletonHelper;

        /**
         * Builds a manager from originID only when none exists; otherwise the argument is ignored
         * and the existing instance, whatever its origin, is returned. Either way, one more use is
         * recorded on the helper.
         */
        public static synchronized APCVVMapManagerImpl getInstance(final int originID) {
                final APCVVMapManagerImpl toUseForSingleton;
                if (null != instance) {
                        toUseForSingleton = APCVVMapManagerImpl.internalGetInstanceProcessing(null);
                } else {
                        toUseForSingleton = APCVVMapManagerImpl
                                        .internalGetInstanceProcessing(new APCVVMapManagerImpl(originID));
                }
                return toUseForSingleton;
        }

        /**
         * Same rule as the originID factory: existingMap is used only when no instance exists yet.
         */
        public static synchronized APCVVMapManagerImpl getInstance(final APCVVMapImpl existingMap) {
                final APCVVMapManagerImpl toUseForSingleton;
                if (null != instance) {
                        toUseForSingleton = internalGetInstanceProcessing(null);
                } else {
                        toUseForSingleton = internalGetInstanceProcessing(new APCVVMapManagerImpl(existingMap));
                }
                return toUseForSingleton;
        }

        /**
         * A non-null argument becomes the new instance with a fresh helper; a null argument reuses
         * both. Each call then increments the helper, and each unhook call decrements it.
         */
        private static synchronized APCVVMapManagerImpl internalGetInstanceProcessing(final APCVVMapManagerImpl i) {
                if (null != i) {
                        instance = i;
                        singletonHelper = new VSPSingletonHelper(instance);
                }

                singletonHelper.inc();
                return instance;
        }

        /**
         * Releases one use recorded by getInstance; this method itself does no teardown, which is
         * reallyUnhook's job.
         */
        @Override
        public void unhook() {
                synchronized (APCVVMapManagerImpl.class) {
                        singletonHelper.dec();
                }
        }

        /**
         * The teardown order matters: monitor subscriptions go first so no new events reach the
         * push-up methods, then modifiers are unhooked, listeners are told and cleared, the
         * monitors are unhooked, and finally the static instance is cleared.
         */
        public void reallyUnhook() {
                final String mtdName = "reallyUnhook";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName);
                }
                if (null != vvNodeMonitor) {
                        vvNodeMonitor.removeSubscriber(vvNodeSubscriber);
                }
                if (null != vvVMMonitor) {
                        vvVMMonitor.removeSubscriber(vvVMSubscriber);
                }
                if (null != vvPMMonitor) {
                        vvPMMonitor.removeSubscriber(vvPMSubscriber);
                }
                if (null != vvSLMonitor) {
                        vvSLMonitor.removeSubscriber(vvSLSubscriber);
                }

                // Modifiers are unhooked in the same type order used when they are visited.
                final Collection<APCModifier<APCVVMap>> modifiersToUse = accessAllModifiersInOrder();
                for (final APCModifier<APCVVMap> modifier : modifiersToUse) {
                        if (null != modifier) {
                                modifier.unhook();
                        }
                }
                reallyDisconnectAllListeners();

                if (null != vvNodeMonitor) {
                        vvNodeMonitor.unhook();
                }
                if (null != vvVMMonitor) {
                        vvVMMonitor.unhook();
                }
                if (null != vvPMMonitor) {
                        vvPMMonitor.unhook();
                }
                if (null != vvSLMonitor) {
                        vvSLMonitor.unhook();
                }

                // Taken under the class lock so it cannot interleave with a getInstance call that
                // reads or sets instance.
                synchronized (APCVVMapManagerImpl.class) { instance = null; }
                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName);
                }
        }// reallyUnhook

        /**
         * Synchronized like the push-up methods, so no event is delivered while the sets are being
         * emptied. Each listener gets youAreBeingDisconnected once before its set is cleared.
         */
        private synchronized void reallyDisconnectAllListeners() {
                for (final VSPListener<APCVVNode> listener : vvNodeListeners) {
                        listener.youAreBeingDisconnected();
                }
                vvNodeListeners.clear();
                for (final VSPListener<APCVVVirtualMachine> listener : vvVMListeners) {
                        listener.youAreBeingDisconnected();
                }
                vvVMListeners.clear();
                for (final VSPListener<APCVVPhysicalMachine> listener : vvPMListeners) {
                        listener.youAreBeingDisconnected();
                }
                vvPMListeners.clear();
                for (final VSPListener<APCVVStorageLocation> listener : vvSLListeners) {
                        listener.youAreBeingDisconnected();
                }
                vvSLListeners.clear();
        }// reallyDisconnectAllListeners

        /**
         * Synchronized so the add and the marking of the listener as awaiting its callup happen
         * together with respect to the push-up methods. A duplicate subscribe adds nothing and
         * starts no second callup.
         */
        @Override
        public synchronized void subscribeNode(final VSPListener<APCVVNode> listener, final boolean doInitialCallup) {
                final boolean didAdd = vvNodeListeners.add(listener);
                if (didAdd && doInitialCallup) {
                        final APCVVMapManagerInitialRunnable<APCVVNode> ir = new APCVVMapManagerInitialRunnable<>(
                                        listener, vvNodeMonitor, vvNodeMonitor);
                        // Marked before submission, so any event pushed before the task reaches
                        // its replay is withheld from this listener rather than delivered ahead of
                        // the initial state.
                        listenersAwaitingInitialCallup.add(listener);
                        currentExecutor.submit(ir);
                }
        }// subscribeNode

        @Override
        public synchronized void unsubscribeNode(final VSPListener<APCVVNode> listener) {
                vvNodeListeners.remove(listener);
        }

        @Override
        public synchronized void subscribeVM(final VSPListener<APCVVVirtualMachine> listener,
                        final boolean doInitialCallup) {
                final boolean didAdd = vvVMListeners.add(listener);
                if (didAdd && doInitialCallup) {
                        final APCVVMapManagerInitialRunnable<APCVVVirtualMachine> ir = new APCVVMapManagerInitialRunnable<>(
                                        listener, vvVMMonitor, vvVMMonitor);
                        listenersAwaitingInitialCallup.add(listener);
                        currentExecutor.submit(ir);
                }
        }// subscribeVM

        @Override
        public synchronized void unsubscribeVM(final VSPListener<APCVVVirtualMachine> listener) {
                vvVMListeners.remove(listener);
        }

        @Override
        public synchronized void subscribePM(final VSPListener<APCVVPhysicalMachine> listener,
                        final boolean doInitialCallup) {
                final boolean didAdd = vvPMListeners.add(listener);
                if (didAdd && doInitialCallup) {
                        final APCVVMapManagerInitialRunnable<APCVVPhysicalMachine> ir = new APCVVMapManagerInitialRunnable<>(
                                        listener, vvPMMonitor, vvPMMonitor);
                        listenersAwaitingInitialCallup.add(listener);
                        currentExecutor.submit(ir);
                }
        }// subscribePM

        @Override
        public synchronized void unsubscribePM(final VSPListener<APCVVPhysicalMachine> listener) {
                vvPMListeners.remove(listener);
        }

        @Override
        public synchronized void subscribeStorage(final VSPListener<APCVVStorageLocation> listener,
                        final boolean doInitialCallup) {
                final boolean didAdd = vvSLListeners.add(listener);
                if (didAdd && doInitialCallup) {
                        final APCVVMapManagerInitialRunnable<APCVVStorageLocation> ir = new APCVVMapManagerInitialRunnable<>(
                                        listener, vvSLMonitor, vvSLMonitor);
                        listenersAwaitingInitialCallup.add(listener);
                        currentExecutor.submit(ir);
                }
        }// subscribeStorage

        @Override
        public synchronized void unsubscribeStorage(final VSPListener<APCVVStorageLocation> listener) {
                vvSLListeners.remove(listener);
        }

        /**
         * Builds a manager around a map that already exists: no monitors are obtained, its
         * subscribers stay unregistered, and origin comes from the map itself.
         */
        private APCVVMapManagerImpl(final APCVVMapImpl existingMap) {
                synchronized (this) {
                        final String mtdName = "APCVVMapManagerImpl";
                        if (logger.isLoggable(Level.FINER)) {
                                logger.entering(fullClassName, mtdName);
                        }

                        this.existingVVMapImpl = existingMap;
                        this.originID = existingMap.getOriginID();
                        this.vvNodeSubscriber = new VVNodeSubs();
                        this.vvVMSubscriber = new VVVMSubs();
                        this.vvPMSubscriber = new VVPMSubs();
                        this.vvSLSubscriber = new VVStorageSubs();
                        this.vvNodeMonitor = null;
                        this.vvVMMonitor = null;
                        this.vvPMMonitor = null;
                        this.vvSLMonitor = null;
                        // With no monitors to stack, a plain locker guards write access for the
                        // apply methods.
                        this.lock = new VSPLockerSimpleImpl(shortClassName);

                        // The environment supplies the modifiers for this manager while the
                        // constructor still holds the object monitor; each one is filed under its
                        // own type.
                        final Collection<APCModifier<APCVVMap>> toVisitTmp = APCEnvironmentHolder.getEnvironment()
                                        .getMapVisitors(this);
                        for (final APCModifier<APCVVMap> v : toVisitTmp) {
                                this.toVisit.put(v.getTypeOfModifier(), v);
                        }

                        // Releases any initial-callup task waiting on the latch; it runs only
                        // after the fields and toVisit are filled.
                        isInitialisationComplete.countDown();
                        if (logger.isLoggable(Level.FINER)) {
                                logger.exiting(fullClassName, mtdName);
                        }
                }// this
        }

        /**
         * Builds a manager that owns live data: each monitor singleton is obtained with this
         * manager's subscriber, so monitor events arrive through the inner subscriber classes.
         */
        private APCVVMapManagerImpl(final int newOriginID) {
                synchronized (this) {
                        final String mtdName = "APCVVMapManagerImpl";
                        if (logger.isLoggable(Level.FINER)) {
                                logger.entering(fullClassName, mtdName);
                        }

                        this.existingVVMapImpl = null;
                        this.originID = newOriginID;
                        this.vvNodeSubscriber = new VVNodeSubs();
                        this.vvVMSubscriber = new VVVMSubs();
                        this.vvPMSubscriber = new VVPMSubs();
                        this.vvSLSubscriber = new VVStorageSubs();
                        this.vvNodeMonitor = APCVVNodeMonitorImpl.getInstance(this.vvNodeSubscriber);
                        this.vvVMMonitor = APCVVVirtualMachineMonitorImpl.getInstance(this.vvVMSubscriber);
                        this.vvPMMonitor = APCVVPhysicalMachineMonitorImpl.getInstance(this.vvPMSubscriber);
                        this.vvSLMonitor = APCVVStorageLocationMonitorImpl.getInstance(this.vvSLSubscriber);
                        // The lock is composed from the four monitors, listed storage, physical
                        // machine, virtual machine, node, so write access here depends on all of
                        // them.
                        this.lock = new VSPLockerStackedImpl(shortClassName, vvSLMonitor, vvPMMonitor, vvVMMonitor,
                                        vvNodeMonitor);

                        final Collection<APCModifier<APCVVMap>> toVisitTmp = APCEnvironmentHolder.getEnvironment()
                                        .getMapVisitors(this);
                        for (final APCModifier<APCVVMap> v : toVisitTmp) {
                                this.toVisit.put(v.getTypeOfModifier(), v);
                        }

                        isInitialisationComplete.countDown();
                        if (logger.isLoggable(Level.FINER)) {
                                logger.exiting(fullClassName, mtdName);
                        }
                }// this
        }

        @Override
        public Class<APCVVMap> getMapType() {
                return APCVVMap.class;
        }

        @Override
        public int getOriginID() {
                return originID;
        }

        /**
         * Flattens toVisit into one collection by taking each entry's value, so the result keeps
         * the map's type order and the insertion order within each type.
         */
        private Collection<APCModifier<APCVVMap>> accessAllModifiersInOrder() {
                final Collection<APCModifier<APCVVMap>> modifiersToUse = VSPGenericsHelpers.newCollectionMunger(
                                toVisit.entrySet(),

                                new VSPCollectionMunger.VSPCollectionMunge<APCModifier<APCVVMap>, Map.Entry<APCModifier.APCModifierType, APCModifier<APCVVMap>>>() {

                                        @Override
                                        public APCModifier<APCVVMap> mungeOneItem(
                                                        final Map.Entry<APCModifier.APCModifierType, APCModifier<APCVVMap>> e) {
                                                return e.getValue();
                                        }

                                });
                return modifiersToUse;
        }

        /**
         * Uses every modifier in type order and requires the calling thread to hold write access
         * already; returns the existing map or a new one, visited only if the origins match.
         */
        @Override
        public APCVVMap applyMapVisitors() {
                final String mtdName = "applyMapVisitors";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName);
                }

                final Collection<APCModifier<APCVVMap>> modifiersToUse = accessAllModifiersInOrder();
                final APCVVMapImpl retVal = internalApplyVisitorsHelper(existingVVMapImpl, modifiersToUse, true,
                                mtdName);

                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName);
                }
                return retVal;
        }// applyMapVisitors

        /**
         * Uses only the STRUCTURE modifiers; when none are filed under that type, the helper skips
         * refreshing and visiting on a null collection.
         */
        @Override
        public APCVVMap applyMapStructureOnlyVisitors() {
                final String mtdName = "applyMapStructureOnlyVisitors";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName);
                }

                final Collection<APCModifier<APCVVMap>> modifiersToUse = toVisit.get(APCModifier.APCModifierType.STRUCTURE);
                final APCVVMapImpl retVal = internalApplyVisitorsHelper(existingVVMapImpl, modifiersToUse, true,
                                mtdName);

                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName);
                }
                return retVal;
        }// applyMapStructureOnlyVisitors

        /**
         * Needs no write access and uses no modifiers, so it only returns the existing map or a
         * new unmodified one.
         */
        @Override
        public APCVVMap applyNoVisitors() {
                final String mtdName = "applyNoVisitors";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName);
                }

                final APCVVMapImpl retVal = internalApplyVisitorsHelper(existingVVMapImpl, null, false, mtdName);

                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName);
                }
                return retVal;
        }// applyNoVisitors

        /**
         * Checks write access when needWrite is set, refreshes every modifier, picks or builds the
         * map, then visits it only when its origin equals the environment's origin.
         */
        private APCVVMapImpl internalApplyVisitorsHelper(final APCVVMapImpl existingVVMap,
                        final Collection<APCModifier<APCVVMap>> modifiersToUse, final boolean needWrite,
                        final String mtdName) {
                // A caller that asks for write work without holding write access gets a
                // ClassCastException before any modifier is touched.
                if (needWrite && !doesCurrentThreadHaveWriteAccess()) {
                        if (logger.isLoggable(Level.FINER)) {
                                logger.logp(Level.FINER, fullClassName, mtdName,
                                                "INTERNAL ERROR: Current thread does not have write access to monitor, urk.");
                        }
                        throw new ClassCastException(
                                        "INTERNAL ERROR: Current thread does not have write access to monitor, urk.");
                }

                // Refresh every modifier before visiting
                if (null != modifiersToUse) {
                        // Refresh happens whatever the origins are, so modifiers are refreshed
                        // even when the visit step is then skipped.
                        for (final APCModifier<APCVVMap> modifier : modifiersToUse) {
                                if (null != modifier) {
                                        modifier.refresh();
                                }
                        }
                }

                final APCVVMapImpl retVal;
                // With an existing map, visits accumulate on the same object across calls;
                // otherwise each call starts from a new map built on the four monitors.
                if (null != existingVVMap) {
                        retVal = existingVVMap;
                } else {
                        retVal = new APCVVMapImpl(originID, vvNodeMonitor, vvVMMonitor, vvPMMonitor, vvSLMonitor);
                }
                // For example, a manager with originID 3 in an environment whose origin is 1
                // returns the map with no modifier applied.
                if (retVal.getOriginID() == APCEnvironmentHolder.getEnvironment().accessOriginID()) {
                        if (null != modifiersToUse) {
                                for (final APCModifier<APCVVMap> modifier : modifiersToUse) {
                                        if (null != modifier) {
                                                modifier.visit(retVal);
                                        }
                                }
                        } // if modifiers
                } // same origin only

                return retVal;
        }

        /**
         * This and the following lock methods forward unchanged to lock, so their results and
         * blocking follow the locker chosen in the constructor.
         */
        @Override
        public String getMediatorName() {
                return lock.getMediatorName();
        }

        @Override
        public <Q> VSPLocker.ExecuteReturn<Q> executeUnderLock(final VSPLocker.VSPLockSubtype lockSubType,
                        final Callable<Q> callable) {
                return lock.executeUnderLock(lockSubType, callable);
        }

        @Override
        public boolean gainAccess(final VSPLocker.VSPLockSubtype lockSubType, final long timeout, final TimeUnit unit) {
                return lock.gainAccess(lockSubType, timeout, unit);
        }

        @Override
        public boolean gainAccess(final VSPLocker.VSPLockSubtype lockSubType) {
                return lock.gainAccess(lockSubType);
        }

        @Override
        public boolean relinquishAccess(final VSPLocker.VSPLockSubtype lockSubType) {
                return lock.relinquishAccess(lockSubType);
        }

        @Override
        public boolean doesCurrentThreadHaveWriteAccess() {
                return lock.doesCurrentThreadHaveWriteAccess();
        }

        @Override
        public boolean degradeWriteToReadLock() {
                return lock.degradeWriteToReadLock();
        }

        @Override
        public boolean degradeWriteToReadLock(final long timeout, final TimeUnit unit) {
                return lock.degradeWriteToReadLock(timeout, unit);
        }

        /**
         * Synchronized on the manager, so delivery cannot overlap subscribe, unsubscribe,
         * disconnect or the end of an initial callup. Listeners are called while this monitor is
         * held.
         */
        private synchronized void pushUpVVNodeNotification(final VSPSubscriber.VSPEvent<APCVVNode> eventWrapper) {
                final String mtdName = "pushUpVVNodeNotification";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName, eventWrapper);
                }
                for (final VSPListener<APCVVNode> listener : vvNodeListeners) {
                        // A listener still awaiting its initial callup drops this event instead of
                        // queuing it; the replay reads the monitor's state under the same monitor,
                        // so it covers what was dropped.
                        if (!listenersAwaitingInitialCallup.contains(listener))
                                listener.event(eventWrapper.getEventType(), eventWrapper.getThing());
                }
                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName, eventWrapper);
                }
        }// pushUpVVNodeNotification

        /**
         * Same delivery rule as pushUpVVNodeNotification, for virtual machine events.
         */
        private synchronized void pushUpVVVMNotification(final VSPSubscriber.VSPEvent<APCVVVirtualMachine> eventWrapper) {
                final String mtdName = "pushUpVVVMNotification";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName, eventWrapper);
                }
                for (final VSPListener<APCVVVirtualMachine> listener : vvVMListeners) {
                        if (!listenersAwaitingInitialCallup.contains(listener))
                                listener.event(eventWrapper.getEventType(), eventWrapper.getThing());
                }
                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName, eventWrapper);
                }
        }// pushUpVVVMNotification

        /**
         * Same delivery rule as pushUpVVNodeNotification, for physical machine events.
         */
        private synchronized void pushUpVVPMNotification(final VSPSubscriber.VSPEvent<APCVVPhysicalMachine> eventWrapper) {
                final String mtdName = "pushUpVVPMNotification";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName, eventWrapper);
                }
                for (final VSPListener<APCVVPhysicalMachine> listener : vvPMListeners) {
                        if (!listenersAwaitingInitialCallup.contains(listener))
                                listener.event(eventWrapper.getEventType(), eventWrapper.getThing());
                }
                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName, eventWrapper);
                }
        }// pushUpVVPMNotification

        /**
         * Same delivery rule as pushUpVVNodeNotification, for storage location events.
         */
        private synchronized void pushUpVVStorageNotification(final VSPSubscriber.VSPEvent<APCVVStorageLocation> eventWrapper) {
                final String mtdName = "pushUpVVStorageNotification";
                if (logger.isLoggable(Level.FINER)) {
                        logger.entering(fullClassName, mtdName, eventWrapper);
                }
                for (final VSPListener<APCVVStorageLocation> listener : vvSLListeners) {
                        if (!listenersAwaitingInitialCallup.contains(listener))
                                listener.event(eventWrapper.getEventType(), eventWrapper.getThing());
                }
                if (logger.isLoggable(Level.FINER)) {
                        logger.exiting(fullClassName, mtdName, eventWrapper);
                }
        }// pushUpVVStorageNotification

        /**
         * Synchronized like the other state readers; shows the node, virtual machine and physical
         * machine monitors.
         */
        @Override
        public synchronized String toString() {
                return new StringBuilder().append('{').append(shortClassName).append(' ')
                                .append("VVNodes=").append(vvNodeMonitor).append(',').append("VVVMs=")
                                .append(vvVMMonitor).append(',').append("VVPMs=").append(vvPMMonitor).append('}')
                                .toString();
        }

        /**
         * Registered with the node monitor by the originID constructor; it passes each event to
         * the manager's node push-up method.
         */
        private class VVNodeSubs implements VSPSubscriber<APCVVNode> {

                @Override
                public VSPSubscriber.VSPEventNeed interested(final VSPSubscriber.VSPEventType event) {
                        // Returns YES for every event type, so the monitor sends everything and
                        // the filtering happens only through the awaiting-callup check.
                        return VSPSubscriber.VSPEventNeed.YES;
                }

                @Override
                public void notification(final VSPSubscriber.VSPEvent<APCVVNode> eventWrapper) {
                        APCVVMapManagerImpl.this.pushUpVVNodeNotification(eventWrapper);
                }// notification

        }// class VVNodeSubs

        /**
         * Same bridge as VVNodeSubs, for virtual machine events.
         */
        private class VVVMSubs implements VSPSubscriber<APCVVVirtualMachine> {

                @Override
                public VSPSubscriber.VSPEventNeed interested(final VSPSubscriber.VSPEventType event) {
                        return VSPSubscriber.VSPEventNeed.YES;
                }

                @Override
                public void notification(final VSPSubscriber.VSPEvent<APCVVVirtualMachine> eventWrapper) {
                        APCVVMapManagerImpl.this.pushUpVVVMNotification(eventWrapper);
                }// notification

        }// class VVVMSubs

        /**
         * Same bridge as VVNodeSubs, for physical machine events.
         */
        private class VVPMSubs implements VSPSubscriber<APCVVPhysicalMachine> {

                @Override
                public VSPSubscriber.VSPEventNeed interested(final VSPSubscriber.VSPEventType event) {
                        return VSPSubscriber.VSPEventNeed.YES;
                }

                @Override
                public void notification(final VSPSubscriber.VSPEvent<APCVVPhysicalMachine> eventWrapper) {
                        APCVVMapManagerImpl.this.pushUpVVPMNotification(eventWrapper);
                }// notification

        }// class VVPMSubs

        /**
         * Same bridge as VVNodeSubs, for storage location events.
         */
        private class VVStorageSubs implements VSPSubscriber<APCVVStorageLocation> {

                @Override
                public VSPSubscriber.VSPEventNeed interested(final VSPSubscriber.VSPEventType event) {
                        return VSPSubscriber.VSPEventNeed.YES;
                }

                @Override
                public void notification(final VSPSubscriber.VSPEvent<APCVVStorageLocation> eventWrapper) {
                        APCVVMapManagerImpl.this.pushUpVVStorageNotification(eventWrapper);
                }// notification

        }// class VVStorageSubs

        /**
         * Runs one listener's initial callup on the pool: waits for construction, takes read
         * access, replays the monitor's items, then lets live events through.
         */
        private class APCVVMapManagerInitialRunnable<T extends VSPArtefact> implements Callable<Void> {
                private final VSPListener<T> listener;
                private final VSPMonitor<? extends T> monitor;
                private final VSPLocker locker;

                public APCVVMapManagerInitialRunnable(final VSPListener<T> listener,
                                final VSPMonitor<? extends T> monitor, final VSPLocker locker) {
                        this.listener = listener;
                        this.monitor = monitor;
                        this.locker = locker;
                }

                @Override
                public Void call() throws Exception {
                        try {
                        // Blocks until a constructor has counted the latch down, so the replay
                        // never sees a half-built manager.
                        isInitialisationComplete.await();
                        if (null == monitor) {
                                // No monitors when built from an existing map
                        } else {
                                // If read access is refused, nothing is replayed, and the outer
                                // finally still ends the callup, so the listener then receives
                                // live events only.
                                final boolean gotAccess = locker.gainAccess(VSPLocker.VSPLockSubtype.READ);
                                if (gotAccess) {
                                        try {
                                                // Each item already held by the monitor is replayed
                                                // as a CREATE event, so a new listener sees the
                                                // current state before later events arrive. The
                                                // push-up methods hold the same monitor: events held
                                                // back before are in the replayed state, later ones
                                                // follow it.
                                                synchronized (APCVVMapManagerImpl.this) {
                                                        for (final T thing : monitor.getAllNoCopy().values()) {
                                                                listener.event(VSPSubscriber.VSPEventType.CREATE, thing);
                                                        }
                                                        // Removing the listener inside the same synchronized
                                                        // block as the replay means no event can be pushed
                                                        // between the last replayed item and the start of
                                                        // live delivery.
                                                        endInitialCallup();
                                                }
                                        } finally {
                                                locker.relinquishAccess(VSPLocker.VSPLockSubtype.READ);
                                        }
                                } // got access
                        } // we had some monitors
                        } finally {
                                // Runs on every path, including the null-monitor case and
                                // failures; a second removal after the one inside the replay has
                                // no effect.
                                endInitialCallup();
                        }
                        return null;
                }// call

                /**
                 * Synchronized on the manager because the push-up methods read the same set under
                 * that monitor.
                 */
                private void endInitialCallup() {
                        synchronized (APCVVMapManagerImpl.this) {
                                listenersAwaitingInitialCallup.remove(listener);
                        }
                }
        }

}// class APCVVMapManagerImpl
