package com.ibm.vrps.placement.adapter.impl.apc.constraints;

import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.apc.vv.mapbuild.APCVVDemandProvider;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.placement.adapter.impl.apc.resources.APCResourceAdapter;
import com.ibm.vrps.standalone.util.IDMapperUtil;
import com.ibm.vrps.standalone.util.SAAdviceUtil;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

/* APCAdapterVVDemandProvider      */
@SuppressWarnings("javadoc")
public class APCAdapterVVDemandProvider extends APCAdapterConstraintProviderBase
									implements APCVVDemandProvider
{
	// Our name within the repertoire of providers (needed in super
	// constructor).
	public static final String PROVIDER_NAME = APCAdapterVVDemandProvider.class.getSimpleName();
	
	  /**
	   * Contributes only resource demands and capacities; every other hook hands back its input
	   * unchanged.
	   */
	  public APCAdapterVVDemandProvider(Environment env, AdviceRepository ar,	int originID)
	  {
		super(PROVIDER_NAME, env, ar, originID);
	  }

	@Override
	public Demands getCapacityFractions(APCVVMap map, Demands capacityFractions,
			Object object, PrimType primType, boolean isInstance,
			ExtantDemands extantDemands, DemandsFactory demandsFactory)
	{
		// Passes through the fractions computed by other providers unchanged.
		return capacityFractions;
	}

	public Class<APCVVMap> getMapType()
	{
		return APCVVMap.class;
	}

	@Override
	public Demands getOverheads(APCVVMap map, Demands overheads, Object object,
			PrimType primType, boolean isInstance,
			ExtantDemands extantDemands, DemandsFactory demandsFactory)
	{
		// Passes through the overheads unchanged.
		return overheads;
	}

	@Override
	public Demands getReservationFractions(APCVVMap map,
			Demands reservationFractions, Object object, PrimType primType,
			boolean isInstance, ExtantDemands extantDemands,
			DemandsFactory demandsFactory)
	{
		// Passes through the reservation fractions unchanged.
		return reservationFractions;
	}

	/**
	 * Get thresholds fractions associated with the specified object.
	 *
	 * @param map
	 *            The overall placement map.
	 *
	 * @param thresholdFractions
	 *            Threshold fractions from other constraint providers.
	 *
	 * @param object
	 *            {@link APCVVVirtualMachine} or PM [physical machine]
	 *
	 * @param primType
	 *            Primary type
	 *
	 * @param isInstance
	 *            True if <code> object </code> is an instance, and
	 *            <code> false </code> otherwise.
	 *
	 * @param demandsFactory
	 *            Factory for creating {@link Demands}.
	 *
	 * @return Thresholds fractions
	 */
	@Override
	public Demands getThresholdFractions(APCVVMap map,
			Demands thresholdFractions, Object object, PrimType primType,
			boolean isInstance, ExtantDemands extantDemands,
			DemandsFactory demandsFactory)
	{
		// Passes through the threshold fractions unchanged.
		return thresholdFractions;
	}

	/**
	 * Get underheads associated with the specified object.
	 *
	 * @param map
	 *            The overall placement map.
	 *
	 * @param underheads
	 *            Demands computed from other constraint providers.
	 *
	 * @param object
	 *            {@link APCVVVirtualMachine} or PM [physical machine]
	 *
	 * @param primType
	 *            Primary type
	 *
	 * @param isInstance
	 *            True if <code> object </code> is an instance, and
	 *            <code> false </code> otherwise.
	 *
	 * @param demandsFactory
	 *            Factory for creating {@link Demands}.
	 *
	 * @return Underheads
	 */
	@Override
	public Demands getUnderheads(APCVVMap map, Demands underheads,
			Object object, PrimType primType, boolean isInstance,
			ExtantDemands extantDemands, DemandsFactory demandsFactory)
	{
		// Passes through the underheads unchanged.
		return underheads;
	}

	
  /**
   * Get utility
   *
   * @param map               The overall placement map.
   * @param utility           The Utility function from other constraint providers.
   * @param object            {@link APCVVVirtualMachine} or PM [physical machine]
   * @param demandsFactory    Factory for creating {@link Demands}.
   * @return Utility Function
   */
  @Override
  public UtilityFunction getUtility(APCVVMap map,
                                    UtilityFunction utility,
                                    Object object,
                                    ExtantDemands extantDemands,
                                    DemandsFactory demandsFactory)
  {
    // Passes through the utility function unchanged.
    return utility;
  }


	
	// Set capacities for physical machine instances from the PE's total
	// capacity, and demands for virtual machines from the VE's minimum
	// demand advice, for each resource type with external demands.
	@Override
	public Demands getDemands(APCVVMap map, Demands demands, Object object,
			PrimType primType, boolean isInstance,
			ExtantDemands extantDemands, DemandsFactory demandsFactory)
	{
		__logger.finer("@@VVD@@ Computing demands for object: " + object);
		
		// Only container types are handled; demands for any other prim type pass through
		// untouched.
		if (!primType.equals(PrimCntr.getInstance()))
		{
			__logger.finer("@@VVD@@ Primary Type is not a C/CI - skipping");
			return demands;
		}
		
		
		// PHYSICAL MACHINE CAPACITY?
		if (isInstance && object instanceof APCVVPhysicalMachine)
		{
			APCVVPhysicalMachine vvPM = (APCVVPhysicalMachine)object;
			// Given the name of the vvPM (resource name => full name), get the
			// PE name (full name).  That is a function of the namespace - need
			// to look this up in the actual env.
			// The namespace of the PM named using an ID of the PE to which it maps.
			PhysicalEntityID peID = IDMapperUtil.stringIDtoPEID(vvPM.getFullName());
			PhysicalEntity pe = _env.getPhysicalConfiguration().getPE(peID);
			if (pe != null)
			{
				ResourceValues capacity = pe.getTotalCapacity();
				
				for (ResourceType rt : ResourceType.values())
				{
				    APCResourceAdapter ra = APCResourceAdapter.getAdapter(rt);
				    // Only resource types whose adapter reports external demands are written; the
				    // others stay as other providers set them.
				    if (ra.hasExternalDemands())
				    {
				      Long capVal = capacity.getValue(rt);
				      // Unset or non-positive capacity values leave that resource's existing
				      // capacity in place.
				      if (capVal != ResourceValues.UN_SET && capVal > 0)
				      {
				        ra.setCapacity(demands, capVal, extantDemands);
				      }
				    }
				}
			  }
			}
		
		// VIRTUAL MACHINE DEMANDS?
		if (!isInstance && object instanceof APCVVVirtualMachine)
		{
			APCVVVirtualMachine vvVM = (APCVVVirtualMachine)object;
			// Given the name of the vvVM (resource name => full name), get the
			// VE name (full name).
			// The namespace of the VM named using an ID of the VE to which it maps.
			VirtualEntityID veID = IDMapperUtil.stringIDtoVEID(vvVM.getFullName());
			VirtualEntity ve = _env.getVirtualConfiguration().getVE(veID);
			if (ve != null)
			{
				// get the minimum demand from advice.
				ResourceValues minDemand = SAAdviceUtil.getMinimumDemand(veID, _ar);
				
				for (ResourceType rt : ResourceType.values())
				{
				    APCResourceAdapter ra = APCResourceAdapter.getAdapter(rt);
				    if (ra.hasExternalDemands())
				    {
				      Long capVal = minDemand.getValue(rt);
				      // Unset or non-positive minimum demands leave that resource's existing
				      // demand in place.
				      if (capVal != ResourceValues.UN_SET && capVal > 0)
				      {
				        ra.setDemand(demands, true, capVal, extantDemands);  
				      }
				    }
				}
			}
		}
		
		__logger.finer("@@VVD@@ Object is not a VE (VV VM) or a PE (VV PM) - skipping");
		return demands;
	}
}
