/*
 * Holds the environment's changeable registrations: the origin ID, the factories for constraint
 * providers and place map sub builders, and one executor factory. Callers register factories
 * through the add and remove methods. Each getter call turns every registered factory into a new
 * object, so no provider or sub builder instance is shared between callers. The origin ID and the
 * constraint provider factories share one lock, the constraintProviders collection, while sub
 * builders and the executor factory each have their own lock. Subclasses supply the remaining
 * APCEnvironment methods.
 */
package com.ibm.apc.environment;

import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCOfferingConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVMConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVVAllocationConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider;
import com.ibm.apc.controller.mapbuild.APCDemandProvider;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.helpers.originid.APCOriginIDHelpers;
import com.ibm.apc.mapper.APCMap;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

import java.util.Collection;
import java.util.Collections;

/**
 * Please read the javadoc on the Mutable interface for important remarks.
 * 
 * */
public abstract class APCEnvironmentAbstractImpl 
implements APCEnvironment, APCEnvironmentMutable {

	/** Origin ID of this environment. */
	private int originID = Integer.MIN_VALUE;

	// BASEs:
	
	/**
	 * Base. Must not even be accessed by the children. If you want to access it,
	 * override the thing, and defer all to the parent here.
	 */
	private final Collection<VSPThingFactory<? extends APCConstraintProvider>>
	constraintProviders = VSPGenericsHelpers.newLinkedHashSet();
	/**
	 * Base. Must not even be accessed by the children. If you want to access it,
	 * override the thing, and defer all to the parent here.
	 */
	private final Collection<VSPThingFactory<APCPlaceMapSubBuilder>>
	subBuilders = VSPGenericsHelpers.newLinkedHashSet();

	// ABSTRACTS:
	
	/** For use as a synchronizer for "executorFactory". */
	private final int[] executorFactoryLocker = new int[0];
	
	/**
	 * Abstract. Must not even be accessed by the children; they may use
	 * "getAPCExecutor".
	 */
	private VSPThingFactory<APCExecutor> executorFactory;

	/** Defaults to invalid. */
	public int accessOriginID(){
		final APCEnvironmentAbstractImpl it=this;
		// This is the same lock setOriginID holds, so a reader never sees the ID while a set is in
		// progress; until the first successful set the value is Integer.MIN_VALUE.
		synchronized(it.constraintProviders){
			return it.originID;
		}
	}
	
	// FROM APCEnvironmentMutable:
	
	/** Please, please, use my <i>constraintProviders </i> as a locker for anything another one would 
	 * want to lock for which is related with origin ID. */
	public void setOriginID(final int newOriginID) throws UnsupportedOperationException{
		final APCEnvironmentAbstractImpl it=this;
		synchronized(it.constraintProviders){
			// The ID may be set once from an invalid value and afterwards only re-set to the same
			// value: with the current ID at 7, setting 7 again passes and setting 8 throws, and an
			// invalid new value throws whatever the current one is.
			if(
					(
							!APCOriginIDHelpers.isOriginIDValid(newOriginID) || (
							APCOriginIDHelpers.isOriginIDValid(it.originID) && 
							newOriginID != it.originID)
					) /* not valid or not the same */ 
			){
				throw new UnsupportedOperationException("Program check: attempt to set a new origin ID ("
						+newOriginID+") that differs from the current one ("+it.originID+
						"), or is the invalid value.");
			}
			it.originID = newOriginID;
		}
	}
	
	public Collection<APCPlaceMapSubBuilder> getSubBuilders(){
		final APCEnvironmentAbstractImpl it=this;
		synchronized(it.subBuilders){
			final Collection<APCPlaceMapSubBuilder> retVal;
			// Each call builds new sub builders by asking every factory to create one, so callers
			// may keep or change them without affecting other callers; the returned collection
			// itself cannot be modified.
			if(!it.subBuilders.isEmpty()){
				final Collection<APCPlaceMapSubBuilder> retValTmp;
				retValTmp = VSPGenericsHelpers.newArrayList(
						it.subBuilders.size());
				for(final VSPThingFactory<APCPlaceMapSubBuilder> sb:it.subBuilders){
					retValTmp.add(sb.create());
				}
				retVal = Collections.unmodifiableCollection(retValTmp);
			}else{
				/* Optimizes. */
				retVal = Collections.<APCPlaceMapSubBuilder>emptySet();
			}
			return retVal;
		}
	}
	

	public Collection<APCConstraintProvider> getAPCConstraintProviders() 
{
		final APCEnvironmentAbstractImpl it=this;
		synchronized(it.constraintProviders){
			final Collection<APCConstraintProvider> retVal;
			// With no factories registered, the shared empty set is returned instead of allocating
			// a list; in both branches the caller gets an unmodifiable collection.
			if(!it.constraintProviders.isEmpty()){
				final Collection<APCConstraintProvider> retValTmp;
				retValTmp = VSPGenericsHelpers.newArrayList(
						it.constraintProviders.size());
				// Factories of all six provider kinds live in this one collection, so the result
				// mixes them, one new provider per registered factory.
				for(final VSPThingFactory<? extends APCConstraintProvider> sb:it.constraintProviders){
					retValTmp.add(sb.create());
				}
				retVal = Collections.unmodifiableCollection(retValTmp);
			}else{
				/* Optimizes. */
				retVal = Collections.<APCConstraintProvider>emptySet();
			}
			return retVal;
		}
	}
	
	
	public APCExecutor createAPCExecutor(){
		final APCExecutor retVal;
		// setAPCExecutor must have been called before this; until then executorFactory is null and
		// the create call fails with a NullPointerException. Holding the lock keeps a concurrent
		// setAPCExecutor from swapping the factory mid call.
		synchronized(executorFactoryLocker){
			retVal = executorFactory.create();
		}
		return retVal;
	}

	public <T extends APCExecutor> boolean setAPCExecutor(final VSPThingFactory<T> newExecutorFactory) {
		synchronized(executorFactoryLocker){
			// The unchecked cast holds because the factory is only ever asked to create, and
			// anything of type T is an APCExecutor. A later call replaces the earlier factory, and
			// the method always returns true.
			@SuppressWarnings("unchecked")
			final VSPThingFactory<APCExecutor> castValue = 
					(VSPThingFactory<APCExecutor>) newExecutorFactory; 
			executorFactory = castValue;
		}
		return true;
	}
	
	/* Gives the children of this access to the executor factory. */
	protected VSPThingFactory<APCExecutor> getAPCExecutor(){
		synchronized(executorFactoryLocker){
			return executorFactory;
		}
	}

	public <T extends APCPlaceMapSubBuilder> boolean addAPCPlaceMapSubBuilder(
			VSPThingFactory<T> newSB) {
		// As in setAPCExecutor, the factory is only used to create, so a factory of a subtype can
		// stand as a factory of APCPlaceMapSubBuilder.
		@SuppressWarnings("unchecked")
		final VSPThingFactory<APCPlaceMapSubBuilder> castValue = 
				(VSPThingFactory<APCPlaceMapSubBuilder>) newSB; 
		return this.internalAddSubBuilder(castValue);
	}
	
	public <T extends APCPlaceMapSubBuilder> boolean removeAPCPlaceMapSubBuilder(
			VSPThingFactory<T> oldSB) {
		@SuppressWarnings("unchecked")
		final VSPThingFactory<APCPlaceMapSubBuilder> castValue = 
				(VSPThingFactory<APCPlaceMapSubBuilder>) oldSB; 
		return this.internalRemoveSubBuilder(castValue);
	}
	
	/**
	 * Each typed add and remove method below only narrows the parameter type and passes the
	 * factory on to the shared constraint provider collection; the boolean is that collection's
	 * answer to add or remove.
	 */
	public boolean addAPCDemandProvider(
			VSPThingFactory<? extends APCDemandProvider<? extends APCMap>> newCPfactory) {
		return this.internalAddConstraintProvider(newCPfactory);
	}
	
	public boolean addAPCVVAllocationConstraintProvider(
			VSPThingFactory<? extends APCVVAllocationConstraintProvider> newCPfactory) {
		return this.internalAddConstraintProvider(newCPfactory);
	}
	
	public boolean addAPCVVCollocationConstraintProvider(
			VSPThingFactory<? extends APCVVCollocationConstraintProvider> newCPfactory) {
		return this.internalAddConstraintProvider(newCPfactory);
	}
	
	public boolean addAPCVSGConstraintProvider(
			VSPThingFactory<? extends APCVSGConstraintProvider> newCPfactory) {
		return this.internalAddConstraintProvider(newCPfactory);
	}
	
	public boolean addAPCOfferingConstraintProvider(
			VSPThingFactory<? extends APCOfferingConstraintProvider> newCPfactory) {
		return this.internalAddConstraintProvider(newCPfactory);
	}
	
	public boolean addAPCVMConstraintProvider(
			VSPThingFactory<? extends APCVMConstraintProvider> newCPfactory) {
		return this.internalAddConstraintProvider(newCPfactory);
	}
	
	public boolean removeAPCDemandProvider(
			VSPThingFactory<? extends APCDemandProvider<? extends APCMap>> oldCPfactory) {
		return this.internalRemoveConstraintProvider(oldCPfactory);
	}
	
	public boolean removeAPCVVAllocationConstraintProvider(
			VSPThingFactory<? extends APCVVAllocationConstraintProvider> oldCPfactory) {
		return this.internalRemoveConstraintProvider(oldCPfactory);
	}
	
	public boolean removeAPCVVCollocationConstraintProvider(
			VSPThingFactory<? extends APCVVCollocationConstraintProvider> oldCPfactory) {
		return this.internalRemoveConstraintProvider(oldCPfactory);
	}
	
	public boolean removeAPCVSGConstraintProvider(
			VSPThingFactory<? extends APCVSGConstraintProvider> oldCPfactory) {
		return this.internalRemoveConstraintProvider(oldCPfactory);
	}
	
	public boolean removeAPCOfferingConstraintProvider(
			VSPThingFactory<? extends APCOfferingConstraintProvider> oldCPfactory) {
		return this.internalRemoveConstraintProvider(oldCPfactory);
	}
	
	public boolean removeAPCVMConstraintProvider(
			VSPThingFactory<? extends APCVMConstraintProvider> oldCPfactory) {
		return this.internalRemoveConstraintProvider(oldCPfactory);
	}
	
	/**
	 * Clears only the constraint provider factories; sub builders, the executor factory and the
	 * origin ID stay as they are.
	 */
	public void removeAllAPCConstraintProviders() {
		synchronized(this.constraintProviders){
			this.constraintProviders.clear();
		}
	}
	
	/* Howtos and helpers: */
	
	private boolean internalAddConstraintProvider(
			VSPThingFactory<? extends APCConstraintProvider> newCP){
		final boolean retVal;
		final APCEnvironmentAbstractImpl it=this;
		synchronized(it.constraintProviders){
			retVal = it.constraintProviders.add(newCP);
		}
		return retVal;
	}
	
	private boolean internalRemoveConstraintProvider(
			VSPThingFactory<? extends APCConstraintProvider> oldCP){
		final boolean retVal;
		final APCEnvironmentAbstractImpl it=this;
		synchronized(it.constraintProviders){
			// Removal goes by the factory's equals, so the same factory object, or one equal to
			// it, must be passed to remove what was added.
			retVal = it.constraintProviders.remove(oldCP);
		}
		return retVal;
	}
	
	private boolean internalAddSubBuilder(
			VSPThingFactory<APCPlaceMapSubBuilder> newSB){
		final boolean retVal;
		final APCEnvironmentAbstractImpl it=this;
		// Guarded by the subBuilders collection's own lock, so registering sub builders never
		// waits on constraint provider or origin ID work.
		synchronized(it.subBuilders){
			retVal = it.subBuilders.add(newSB);
		}
		return retVal;
	}
	
	private boolean internalRemoveSubBuilder(
			VSPThingFactory<APCPlaceMapSubBuilder> oldSB){
		final boolean retVal;
		final APCEnvironmentAbstractImpl it=this;
		synchronized(it.subBuilders){
			retVal = it.subBuilders.remove(oldSB);
		}
		return retVal;
	}
	
}
