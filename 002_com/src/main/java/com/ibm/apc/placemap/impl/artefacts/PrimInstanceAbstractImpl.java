/*
 * Holds the state shared by prim instances: the instance name, the prim name it belongs to, the
 * name of the containing container instance, demand levels, entitlement clients keyed by ECID, an
 * optional property set, a pin target and a flag for whether the instance was in the input map.
 * The three names are fixed at construction. The pin, the flag, the blind object, the clients and
 * the properties change through their setters. The client map and property set start possibly null
 * and are created on first add or set. Equality and hashing are based only on the names.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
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

public abstract class PrimInstanceAbstractImpl<T extends PrimType> implements PrimInstance<T>
{
   private static final long                       serialVersionUID = -6073097479653723490L;

   private VSPBlindObjectWrapper                               blindObject  = null;

   private Map<ECID,EntitlementClient>                         ecs        = null;
   private VSPProperties                                properties;

   private final PrimInstName<T>                     primInstName;
   private final PrimName<T>                         primName;
   private final PrimInstName<PrimCntr>              cntrInstName;
   final ExtantDemands                                 extantDemands;
   private final Demands                               demands;

   /**
    * Null means unpinned: pin sets this field, unPin clears it, and isPinned and pinnedToWhat read
    * it.
    */
   private PrimInstName<PrimCntr>                    pinnedToCntrInst = null;

   /**
    * Starts false for every new instance; only setWasInInputMap changes it.
    */
   private boolean                                     wasInInputMap  = false;
	
			   
	/**
	 * Arguments are stored without copies or checks. The ecs and properties arguments may be null,
	 * but demands may not if the demand methods are used.
	 */
	public PrimInstanceAbstractImpl(
	   PrimInstName<T>     primInstName,
	   PrimName<T>         primName,
	   PrimInstName<PrimCntr>    cntrInstName,
	   ExtantDemands extantDemands,
	   Demands        demands,
	   Map<ECID,EntitlementClient>  ecs,
	   VSPProperties  properties
	   )
	{
		this.primInstName          = primInstName;
		this.primName              = primName;
		this.cntrInstName          = cntrInstName;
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
      if (ecs == null)
      {
         ecs = VSPGenericsHelpers.newLinkedHashMap();
      }
      // The client's ID is the map key, so a client with the same ID replaces the earlier one.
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
   public Map<ECID, EntitlementClient> getEntitlementClientsForDup()
   {
      // Hands out the live map itself, or null if no client was ever added, so changes through it
      // alter this instance's clients.
      return ecs;
   }

	@Override
   public Collection<EntitlementClient> getEntitlementClients()
   {
      Collection<EntitlementClient> retVal;

      if (ecs != null)
      {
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
	public PrimInstName<T> getInstName()
	{
		return primInstName;
	}
	
	@Override
	public PrimName<T> getPrimName()
	{
		return primName;
	}
	
	@Override
	public PrimInstName<PrimCntr> getContainingInstName()
	{
		return cntrInstName;
	}
		
	@Override
	public Demands getDemands()
	{
		return demands;
	}

	@Override
	public float getDemand(Demand demandName)
	{
		return demands.getDemand(demandName);
	}

	@Override
	public void setDemand(Demand demandName, float demandLevel)
	{
		demands.setDemand(demandName,demandLevel);
	}

	@Override
	public boolean isPinned()
	{
		// Pinned is defined only by a non-null target, so pin(null) has the same effect as unPin.
		if (pinnedToCntrInst != null)
		{
			return true;
		}
		return false;
	}

	@Override
	public PrimInstName<PrimCntr> pinnedToWhat()
	{
		return pinnedToCntrInst;
	}

	@Override
	public void pin(PrimInstName<PrimCntr> pinToCntrInstName)
	{
		// Overwrites any earlier pin target without checking it.
		pinnedToCntrInst = pinToCntrInstName;
	}

	@Override
	public void unPin()
	{
		pinnedToCntrInst = null;
	}

	@Override
	public boolean wasInInputMap()
	{
		return wasInInputMap;
	}

	@Override
	public void setWasInInputMap(boolean was)
	{
		wasInInputMap = was;
	}
	
	/**
	 * Two instances are equal when their prim types are the same object, their prim names are
	 * equal and their instance names are equal. The container name, pin, demands and properties
	 * play no part. Any subclass can match any other: two instances of different subclasses with
	 * the same type, prim name and instance name are equal.
	 */
	@Override
   public boolean equals(Object o)
   {
      boolean retVal = false;

      if (o != null)
      {
         if (o == this)
         {
            retVal = true;
         }
         else if (o instanceof PrimInstanceAbstractImpl)
         {
            PrimInstanceAbstractImpl<?> that = (PrimInstanceAbstractImpl<?>) o;

            // Prim types are compared by reference, so two distinct type objects never match here
            // even if they would be equal by value.
            if (this.getPrimName().getPrimType() == that.getPrimName().getPrimType())
            {
               if (this.getPrimName().equals(that.getPrimName()))
               {
                  if (this.getInstName().equals(that.getInstName()))
                  {
                     retVal = true;
                  }
               }
            }
         }
      }

      return retVal;
   }

	@Override
   public int hashCode()
   {
      // Uses the instance name alone. Equal instances always have equal instance names, so they
      // also share a hash code.
      return getInstName().hashCode();
   }

	@Override
	public String toString()
	{
		// Printing an instance shows only its instance name.
		return getInstName().toString();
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
		// Integer.MAX_VALUE stands for "not set" when no property set exists; the long and float
		// forms use their type's maximum.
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
		// Creates the property set on first write, so the call below never reaches a null field.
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
		// Returns false when there is no property set, without creating one.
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
