/*
 * Declares the setters of a placement environment: one origin number, one executor, and add and
 * remove pairs for map sub-builders, demand providers and five kinds of constraint provider.
 * Everything but the origin is given as a VSPThingFactory rather than a ready object. Demand
 * providers are constraint providers too, since APCDemandProvider extends APCConstraintProvider.
 */
package com.ibm.apc.environment;

import com.ibm.apc.controller.constraintprovider.APCOfferingConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVMConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVVAllocationConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider;
import com.ibm.apc.controller.mapbuild.APCDemandProvider;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.mapper.APCMap;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

/**
 * An environment whose origin, executor, map sub-builders and constraint providers are set from
 * outside. Each add and remove returns whether it changed anything.
 */
public interface APCEnvironmentMutable {

	/**
	 * The same int that APCSimpleChange.getOriginID returns, naming the origin whose environment
	 * carries a change out.
	 */
	public void setOriginID(int newOriginID);

	/**
	 * Unlike the add methods, this sets the single executor factory, yet still reports whether
	 * anything changed.
	 */
	public <T extends APCExecutor> boolean setAPCExecutor(VSPThingFactory<T> newExecutorFactory);

	/**
	 * The method's type parameter and the wildcards used below are equivalent: either way a
	 * factory of any subtype of the declared interface can be passed.
	 */
	public <T extends APCPlaceMapSubBuilder> boolean addAPCPlaceMapSubBuilder(VSPThingFactory<T> newSB);

	public <T extends APCPlaceMapSubBuilder> boolean removeAPCPlaceMapSubBuilder(VSPThingFactory<T> oldSB);

	/**
	 * The nested wildcard accepts a factory of a demand provider for any map type, so one method
	 * covers every map kind.
	 */
	public boolean addAPCDemandProvider(VSPThingFactory<? extends APCDemandProvider<? extends APCMap>> newCPfactory);

	public boolean addAPCVVAllocationConstraintProvider(VSPThingFactory<? extends APCVVAllocationConstraintProvider> newCPfactory);

	public boolean addAPCVVCollocationConstraintProvider(VSPThingFactory<? extends APCVVCollocationConstraintProvider> newCPfactory);

	public boolean addAPCVSGConstraintProvider(VSPThingFactory<? extends APCVSGConstraintProvider> newCPfactory);

	public boolean addAPCOfferingConstraintProvider(VSPThingFactory<? extends APCOfferingConstraintProvider> newCPfactory);

	public boolean addAPCVMConstraintProvider(VSPThingFactory<? extends APCVMConstraintProvider> newCPfactory);

	public boolean removeAPCDemandProvider(VSPThingFactory<? extends APCDemandProvider<? extends APCMap>> oldCPfactory);

	public boolean removeAPCVVAllocationConstraintProvider(VSPThingFactory<? extends APCVVAllocationConstraintProvider> oldCPfactory);

	public boolean removeAPCVVCollocationConstraintProvider(VSPThingFactory<? extends APCVVCollocationConstraintProvider> oldCPfactory);

	public boolean removeAPCVSGConstraintProvider(VSPThingFactory<? extends APCVSGConstraintProvider> oldCPfactory);

	public boolean removeAPCOfferingConstraintProvider(VSPThingFactory<? extends APCOfferingConstraintProvider> oldCPfactory);

	public boolean removeAPCVMConstraintProvider(VSPThingFactory<? extends APCVMConstraintProvider> oldCPfactory);

	/**
	 * Returns nothing, unlike the single removes, so the caller cannot tell whether any provider
	 * was held.
	 */
	public void removeAllAPCConstraintProviders();
}
