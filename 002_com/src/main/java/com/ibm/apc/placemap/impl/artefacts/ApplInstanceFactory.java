/*
 * Creates application instances for an existing Appl, picking the transactional or long-running
 * implementation from the application's type. The public overloads differ in how the instance name
 * arrives (generated from the application name, built from a string, or given ready) and in
 * whether per-instance demands are supplied. Every path ends in the DemandsFactory overload, which
 * prepares the instance demands and constructs the object. Generated and string-built instance
 * names take the application's origin ID, and eDemands must be non-null because the final step
 * queries it.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPProperties;

import java.util.Map;

public class ApplInstanceFactory
{
  /**
   * Builds a fresh instance name from the application name's string form as the base, plus the
   * application name's own origin ID; applName must be non-null.
   */
  public static PrimInstName<PrimAppl> createApplInstName( NameCreators nameFactories,
                                                           PrimName<PrimAppl> applName )
  {
    return nameFactories.getApplInstNameCreator().createNewNameBasedUpon( applName.toString(), applName.getOriginID() );
  }


  public static ApplInstance createApplInstance( NameCreators nameFactories,
                                                 Appl appl,
                                                 PrimInstName<PrimCntr> cntrInstName,
                                                 PrimInstName<PrimCntr> pinnedtoCntrInstName,
                                                 ExtantDemands eDemands,
                                                 float thicknessLimit,
                                                 Map<ECID,EntitlementClient> ecs,
                                                 VSPProperties properties ) throws PlaceMapException {
    PrimInstName<PrimAppl> applInstName = createApplInstName( nameFactories, appl.getName() );
    // Passing null instanceDemands makes the final overload start from a new Demands that the
    // DemandsFactory creates for eDemands.
    return createApplInstance( nameFactories, applInstName, appl, cntrInstName, pinnedtoCntrInstName, eDemands, null, thicknessLimit, ecs, properties );
  }


  public static ApplInstance createApplInstance( NameCreators nameFactories,
                                                 Appl appl,
                                                 PrimInstName<PrimCntr> cntrInstName,
                                                 PrimInstName<PrimCntr> pinnedtoCntrInstName,
                                                 ExtantDemands eDemands,
                                                 Demands instanceDemands,
                                                 float thicknessLimit,
                                                 Map<ECID,EntitlementClient> ecs,
                                                 VSPProperties properties ) throws PlaceMapException {
    PrimInstName<PrimAppl> applInstName = createApplInstName( nameFactories, appl.getName() );
    // Keeps the caller's instanceDemands; the final overload works on instanceDemands.deepCopy()
    // rather than on the argument itself when filling gaps.
    return createApplInstance( nameFactories, applInstName, appl, cntrInstName, pinnedtoCntrInstName, eDemands, instanceDemands, thicknessLimit, ecs, properties );
  }


  public static ApplInstance createApplInstance( NameCreators nameFactories,
                                                 String applInstNameStr,
                                                 Appl appl,
                                                 PrimInstName<PrimCntr> cntrInstName,
                                                 PrimInstName<PrimCntr> pinnedtoCntrInstName,
                                                 ExtantDemands eDemands,
                                                 float thicknessLimit,
                                                 Map<ECID,EntitlementClient> ecs,
                                                 VSPProperties properties ) throws PlaceMapException {
    // The string becomes the instance name through createName, using the application's origin ID
    // rather than a separate argument; no per-instance demands are passed.
    return createApplInstance( nameFactories,
                               nameFactories.getApplInstNameCreator().createName( applInstNameStr, appl.getName().getOriginID() ),
                               appl,
                               cntrInstName,
                               pinnedtoCntrInstName,
                               eDemands,
                               null,
                               thicknessLimit,
                               ecs,
                               properties );
  }


  public static ApplInstance createApplInstance( NameCreators nameFactories,
                                                 PrimInstName<PrimAppl> applInstName,
                                                 Appl appl,
                                                 PrimInstName<PrimCntr> cntrInstName,
                                                 PrimInstName<PrimCntr> pinnedtoCntrInstName,
                                                 ExtantDemands eDemands,
                                                 Demands instanceDemands,
                                                 float thicknessLimit,
                                                 Map<ECID,EntitlementClient> ecs,
                                                 VSPProperties properties ) throws PlaceMapException {
    PrimInstName<PrimAppl> realApplInstName = applInstName;

    // Require an app instance name, but just in case we can make one if not given.
    if (realApplInstName == null)
      realApplInstName = nameFactories.getApplInstNameCreator().createNewNameBasedUpon( appl.getName().toString(), appl.getName().getOriginID() );

    // The DemandsFactory comes from the same NameCreators set that supplies the names, so the
    // final overload needs no NameCreators of its own.
    return createApplInstance( realApplInstName, appl, cntrInstName, pinnedtoCntrInstName, eDemands, nameFactories.getDemandsFactory(), instanceDemands, thicknessLimit, ecs, properties );
  }


  /**
   * Final level: df is needed only when instanceDemands is null, but eDemands is always needed,
   * since the load-independent loop reads from it.
   */
  public static ApplInstance createApplInstance( PrimInstName<PrimAppl> appInstName,
                                                 Appl appl,
                                                 PrimInstName<PrimCntr> cntrInstName,
                                                 PrimInstName<PrimCntr> pinnedtoCntrInstName,
                                                 ExtantDemands eDemands,
                                                 DemandsFactory df,
                                                 Demands instanceDemands,
                                                 float thicknessLimit,
                                                 Map<ECID,EntitlementClient> ecs,
                                                 VSPProperties properties ) throws PlaceMapException {
    Demands instDemands = instanceDemands == null ? df.create(eDemands) : instanceDemands.deepCopy();

    // Fills in load-independent demands the instance lacks. A value is taken from the application
    // only when the application's value is non-zero and the instance's is exactly zero. For
    // example, application 512 with instance 0 gives 512, instance 256 stays 256, and application
    // 0 leaves the instance unchanged.
    for (Demand d : eDemands.getDemandsByFlavour(DemandFlavour.LOAD_INDEPENDENT))
    {
      float applDemand = appl.getDemand(d);
      if (0.0f != applDemand)
      {
        float instDemand = instDemands.getDemand(d);
        if (0.0f == instDemand)
          instDemands.setDemand(d, applDemand);
      }
    }

    // Return the correct type of appl instance depending on the kind of appl we were asked for.
    ApplInstance inst;

    // Only TRANSACTIONAL and LONG_RUNNING produce an instance, and any other type throws
    // PlaceMapException, so a new application type needs its own case here. Both implementations
    // receive a null blind object.
    switch (appl.getType()) {
      case TRANSACTIONAL:
        inst = new ApplInstanceTransactionalImpl( appl.getName(), cntrInstName, appInstName, eDemands, instDemands, thicknessLimit, pinnedtoCntrInstName, null, ecs, properties );
        break;
      case LONG_RUNNING:
        inst = new ApplInstanceLongRunningImpl( appl.getName(), cntrInstName, appInstName, eDemands, instDemands, thicknessLimit, pinnedtoCntrInstName, null, ecs, properties );
        break;
      default:
        throw new PlaceMapException( "Unknown application type." );
    }

    return inst;
  }
}
