/*
 * Holds a selected type name, which is a key of the multi-factory, and at most one current
 * instance with its adapter group. The instance is created lazily from the selected type's
 * factory. Every public call that may replace or drop the instance reads the old and new instances
 * around the change, then notifies listeners when they differ by identity. Changing the selected
 * type discards the current instance. The constructor selects the first key the factory's set
 * yields, if there is one.
 */
package com.ibm.vespa.util.factory;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VSPBasicInstanceHolder<T> implements VSPInstanceHolder<T> {
	private final VSPBasicMultiFactory<T> factory;	// Non-null
	private final Collection<VSPInstanceListener<? super T>> instanceListeners;
	
	// Can be null
	private String instanceType;
	private VSPBasicAdapterGroup<? extends T> adapterGroup;
	
	public VSPBasicInstanceHolder(VSPBasicMultiFactory<T> factory) {
		if (factory == null) {
			throw new IllegalArgumentException("Argument \"factory\" cannot be null");
		}
		this.factory = factory;

		// A copy-on-write set ignores duplicate listeners and lets a listener add or remove
		// listeners while being notified, since iteration runs over a snapshot.
		this.instanceListeners = new CopyOnWriteArraySet<VSPInstanceListener<? super T>>();
		this.instanceType = null;
		this.adapterGroup = null;
		
		tryToInitSelectedTypeToSomething();
	}
	
	public Set<String> getInstanceTypes() {
		return factory.getInstanceTypes();
	}	

	public String getSelectedType() {
		return this.instanceType;
	}
	
	public void selectInstanceType(String type) {
		// Selecting null is allowed; it drops the instance, and a later getInstance then throws
		// IllegalStateException.
		T oldInstance = getInstanceNoCreate();
		
		setSelectedType(type);
		
		T newInstance = getInstanceNoCreate();
		possiblyFireInstanceChanged(oldInstance, newInstance);
	}
	
	public T getInstanceNoCreate() {
		return adapterGroup == null ? null : adapterGroup.getInstance();
	}
	
	public T getInstance() {
		T oldInstance = getInstanceNoCreate();
		
		// Creates only when no instance exists, so repeated calls return the same object and fire
		// no event.
		createAdapterGroup(false);
		
		T newInstance = getInstanceNoCreate();
		possiblyFireInstanceChanged(oldInstance, newInstance);
		
		return newInstance;
	}
	
	public T createInstance() {
		T oldInstance = getInstanceNoCreate();
		
		// Always builds a new instance and adapter group, so listeners hear of a change on every
		// call.
		createAdapterGroup(true);
		
		T newInstance = getInstanceNoCreate();
		possiblyFireInstanceChanged(oldInstance, newInstance);
		
		return newInstance;
	}
	
	public T createInstance(String type) {
		T oldInstance = getInstanceNoCreate();
		
		// If type equals the current selection, the existing instance is kept and returned rather
		// than a new one.
		setSelectedType(type);
		createAdapterGroup(false);
		
		T newInstance = getInstanceNoCreate();
		possiblyFireInstanceChanged(oldInstance, newInstance);
		
		return newInstance;
	}
	
	public void discardInstance() {
		T oldInstance = getInstanceNoCreate();
		
		// Listeners receive (old, null) when an instance existed and nothing when none did.
		discardAdapterGroup();
		
		T newInstance = getInstanceNoCreate();
		possiblyFireInstanceChanged(oldInstance, newInstance);
	}

	public Set<Class<?>> getAdapterTypes() {
		if (adapterGroup == null) {
			return Collections.emptySet();
		} else {
			return adapterGroup.getAdapterTypes();
		}
	}
	
	public <A> A getAdapter(Class<A> adapterType) {
		if (adapterGroup == null) {
			return null;
		} else {
			return adapterGroup.getAdapter(adapterType);
		}
	}
	
	public void addInstanceListener(VSPInstanceListener<? super T> listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Argument \"listener\" cannot be null");
		}
		instanceListeners.add(listener); // Copy on write
	}
	
	public void removeInstanceListener(VSPInstanceListener<? super T> listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Argument \"listener\" cannot be null");
		}
		instanceListeners.remove(listener); // Copy on write
	}
	
	private void setSelectedType(String type) {
		// An unknown type throws before any state changes. Reselecting the current type keeps the
		// instance.
		if (type != null && !factory.containsInstanceType(type)) {
			throw new IllegalArgumentException(new StringBuilder("Instance type \"")
					.append(type)
					.append("\" not recognized")
					.toString());
		} else if (!safeEquals(this.instanceType, type)) {
			discardAdapterGroup();	// If there was something before, get rid of it
			this.instanceType = type;
		}
	}
	
	private void tryToInitSelectedTypeToSomething() {
		if (this.instanceType == null) {
			Set<String> types = factory.getInstanceTypes();
			Iterator<String> iter = types.iterator();
			if (iter.hasNext()) {
				setSelectedType(iter.next());
			}
		}
	}
	
	private void createAdapterGroup(boolean force) {
		if (!force && adapterGroup != null) {
			return;
		}
		if (instanceType == null) {
			throw new IllegalStateException("No instance type is selected");
		}
		
		// This can be null if the type was removed from the factory after it was selected.
		VSPBasicInstanceFactory<? extends T> iFac = factory.getInstanceFactory(this.instanceType);
		if (iFac == null) {
			throw new IllegalStateException(new StringBuilder("Selected instance type \"")
					.append(this.instanceType)
					.append("\" is not recognized. The factory may have changed since the type was selected.")
					.toString());
		}
		
		adapterGroup = createInstanceAndAdapterGroup(iFac);
	}
	
	private void discardAdapterGroup() {
		adapterGroup = null;
	}
	
	/**
	 * The type parameter S captures the wildcard type of the factory, so the instance and the
	 * group share one type.
	 */
	private <S> VSPBasicAdapterGroup<S> createInstanceAndAdapterGroup(VSPBasicInstanceFactory<S> iFac) {
		S instance = iFac.createInstance();
		// The factory itself serves the adapters, as it also copes with a null adapter side.
		return new VSPBasicAdapterGroup<S>(instance, iFac);
	}
	
	private boolean safeEquals(Object obj1, Object obj2) {
		return obj1 == null ? obj2 == null : obj1.equals(obj2);
	}
	
	private void possiblyFireInstanceChanged(T oldInstance, T newInstance) {
		// Compares by identity, so an equal but new instance still counts as a change.
		if (oldInstance != newInstance) {
			for (VSPInstanceListener<? super T> listener : instanceListeners) {
				listener.instanceChanged(oldInstance, newInstance);
			}
		}
	}
	
}
