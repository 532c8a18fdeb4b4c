/*
 * Declares what primitives and their instances both carry: entitlement clients keyed by ECID, an
 * amount for each demand, and named configuration options with typed int, long, float and string
 * accessors.
 */
package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.blindobject.VSPHasBlindObjects;
import com.ibm.vespa.util.configs.VSPConfigOption;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * What primitives and their instances both carry: demands, entitlement clients and properties.
 */
public interface PrimAttributes extends VSPHasBlindObjects, Serializable {

	Collection<EntitlementClient> getEntitlementClients();

	/**
	 * Looks a client up by its ECID, the same key as in the map getEntitlementClientsForDup
	 * returns.
	 */
	EntitlementClient getEntitlementClient(ECID ecID);

	/**
	 * The map itself, for copying; may be null.
	 */
	Map<ECID, EntitlementClient> getEntitlementClientsForDup();

	void addEntitlementClient(EntitlementClient ec);

	void addEntitlementClients(Collection<EntitlementClient> necs);

	Demands getDemands();

	float getDemand(Demand demandName);

	void setDemand(Demand demandName, float demandLevel);

	/**
	 * May be null when none were given.
	 */
	VSPProperties getProperties();

	Collection<VSPConfigOption<?>> getPropertyCollection();

	VSPConfigOption<?> getProperty(String name);

	/**
	 * Typed readers of an option held by name; getProperty returns the option object itself.
	 */
	int getPropertyInt(String name);

	long getPropertyLong(String name);

	float getPropertyFloat(String name);

	String getPropertyString(String name);

	/**
	 * Stores a whole option, while the overloads below set one from a name and a value.
	 */
	void setProperty(VSPConfigOption<?> property);

	void setProperty(String name, int newValue);

	void setProperty(String name, long newValue);

	void setProperty(String name, String newValue);

	void setProperty(String name, float newValue);

	boolean removeProperty(String name);
}
