/*
 * Holds the state shared by prim artefacts: a typed name, an operational mode, administrative and
 * disposable flags, demand levels, entitlement clients keyed by ECID and an optional property set.
 * The name and the two flags are fixed at construction, while the mode, blind object, clients and
 * properties can change later. The client map and property set may start as null. Adders and
 * setters create them on first use, and until then readers return empty collections, null or
 * maximum-value defaults. Demand reads and writes go straight to the Demands object given to the
 * constructor.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.Prim;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.configs.VSPConfigOption;
import com.ibm.vespa.util.tproperties.VSPProperties;
import com.ibm.vespa.util.tproperties.VSPPropertiesImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public abstract class PrimAbstractImpl<T extends PrimType> implements Prim<T>
{
   private static final long   serialVersionUID = 2470503034873955749L;

   private VSPBlindObjectWrapper               blindObject  = null;

   /**
    * May be null until the first client is added; if the constructor is given a map, that map is
    * used and changed directly.
    */
   private Map<ECID,EntitlementClient>         ecs        = null;
   private VSPProperties                properties;

   private final PrimName<T>         primName;
   private OperationalMode       operationalMode;
   private final boolean            isAdministrative;
   private final boolean            isDisposable;
   final ExtantDemands                 extantDemands;
   private final Demands               demands;

	/**
	 * Stores every argument as given, with no copying or null checks. The demands argument must be
	 * non-null for the demand methods to work, while ecs and properties may be null.
	 */
	public PrimAbstractImpl(
	   PrimName<T> primName,
	   OperationalMode       operationalMode,
	   boolean               isAdministrative,
	   boolean               isDisposable,
	   ExtantDemands         extantDemands,
	   Demands               demands,
	   Map<ECID,EntitlementClient>  ecs,
	   VSPProperties  properties
	   )
	{
		this.primName              = primName;
		this.operationalMode       = operationalMode;
		this.isAdministrative      = isAdministrative;
		this.isDisposable          = isDisposable;
		this.extantDemands         = extantDemands;
		this.demands               = demands;
		this.ecs                   = ecs;
		this.properties        = properties;
	}

	@Override
   public VSPBlindObjectWrapper getBlindObject()
   {
      return blindObject;
   }

	@Override
   public void setBlindObject(VSPBlindObjectWrapper o)
   {
      blindObject = o;
   }

	@Override
   public void addEntitlementClient(final EntitlementClient ec)
   {
      // Created lazily, so a prim with no entitlement clients carries no map.
      if (ecs == null)
      {
         ecs = VSPGenericsHelpers.newLinkedHashMap();
      }
      // Clients are keyed by their own ID, so adding a second client with the same ID replaces the
      // first.
      ecs.put(ec.getID(), ec);
   }

	@Override
   public void addEntitlementClients(final Collection<EntitlementClient> necs)
   {
      for (EntitlementClient ec : necs)
      {
         addEntitlementClient(ec);
      }
   }

	@Override
	public PrimName<T> getName()
	{
		return primName;
	}

	/**
	 * Returns the backing map itself, or null if no client was ever added, so changes made through
	 * it affect this prim.
	 */
	@Override
   public Map<ECID, EntitlementClient> getEntitlementClientsForDup()
   {
      return ecs;
   }

	@Override
   public Collection<EntitlementClient> getEntitlementClients()
   {
      Collection<EntitlementClient> retVal;

      if (ecs != null)
      {
         // values() is a view of the map, so clients added later show up in a collection that was
         // already returned.
         retVal = ecs.values();
      }
      else
      {
         retVal = Collections.emptySet();
      }
      return retVal;
   }

	@Override
   public EntitlementClient getEntitlementClient(final ECID   ecID)
   {
      return (ecs != null ? ecs.get(ecID) : null);
   }
	

	@Override
	public VSPProperties getProperties()
	{
		return properties;
	}

	@Override
	public Demands getDemands()
	{
		return demands;
	}

	@Override
	public float getDemand(Demand demandName)
	{
		// Delegates with no null check, so a null Demands passed to the constructor makes this
		// throw NullPointerException.
		return demands.getDemand(demandName);
	}

	@Override
	public void setDemand(Demand demandName, float demandLevel)
	{
		demands.setDemand(demandName,demandLevel);
	}
	
	public OperationalMode getOperationalMode()
	{
		return operationalMode;
	}
	
	public void setOperationalMode(OperationalMode newOpMode)
	{
		this.operationalMode = newOpMode;
	}
	
	public boolean getIsAdministrative()
	{
		return isAdministrative;
	}
	
	public boolean getIsDisposable()
	{
		return isDisposable;
	}
	

	@Override
	public Collection<VSPConfigOption<?>> getPropertyCollection()
	{
		Collection<VSPConfigOption<?>> retVal;
		if (properties != null)
		{
			retVal = properties.getPropertyCollection();
		}
		else
		{
			retVal = Collections.emptySet();
		}
		return retVal;
	}

	@Override
	public VSPConfigOption<?> getProperty(String name)
	{
		return (properties != null ? properties.getProperty(name) : null);
	}
	
	@Override
	public int getPropertyInt(String name)
	{
		// With no property set at all, Integer.MAX_VALUE is returned as the not-set value; the
		// long and float variants do the same with their own maximums.
		return (properties != null ? properties.getPropertyInt(name) : Integer.MAX_VALUE);
	}

	@Override
	public long getPropertyLong(String name)
	{
		return (properties != null ? properties.getPropertyLong(name) : Long.MAX_VALUE);
	}
	
	@Override
	public float getPropertyFloat(String name)
	{
		return (properties != null ? properties.getPropertyFloat(name) : Float.MAX_VALUE);
	}

	@Override
	public String getPropertyString(String name)
	{
		return (properties != null ? properties.getPropertyString(name) : null);
	}

	@Override
	public void setProperty(VSPConfigOption<?> property)
	{
		// Every property setter creates the set first, so the first setProperty call on a prim
		// built with null properties allocates a VSPPropertiesImpl.
		ensurePropertiesCreated();
		properties.setProperty(property);
	}

	@Override
	public void setProperty(String name, int newValue)
	{
		ensurePropertiesCreated();
		properties.setProperty(name,newValue);
	}

	@Override
	public void setProperty(String name, long newValue)
	{
		ensurePropertiesCreated();
		properties.setProperty(name,newValue);		
	}
	@Override
	public void setProperty(String name, String newValue)
	{
		ensurePropertiesCreated();
		properties.setProperty(name,newValue);		
	}

	@Override
	public void setProperty(String name, float newValue)
	{
		ensurePropertiesCreated();
		properties.setProperty(name,newValue);		
	}
	
	@Override
	public boolean removeProperty(String name)
	{
		// Returns false without creating a property set when none exists.
		return properties != null ? properties.removeProperty(name) : false;
	}

	private void ensurePropertiesCreated()
	{
		if (properties == null)
		{
			properties = new VSPPropertiesImpl();
		}		
	}							
}
