/*
 * Builds transactional and long-running application objects through three overload levels per
 * kind. One level derives a fresh name from a fixed prefix and an origin ID, and another turns a
 * caller-given string plus origin ID into a name. Both forward to the level that takes a ready
 * PrimName and calls the implementation constructor. That final level replaces null Integer and
 * Boolean settings with defaults, so the implementations receive primitive values. For
 * long-running applications it also rewrites the thickness-limit map against the job's maximum
 * allocation, and it caps non-divisible jobs at one instance overall.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.ApplLongRunning;
import com.ibm.apc.placemap.artefacts.ApplTransactional;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.names.creators.NameCreator;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.tproperties.VSPProperties;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Every method is static and reads only its arguments and the two prefix constants, so calls can
 * be made in any order and no instance is needed.
 */
public class ApplFactory
{
  /**
   * Base string handed to the application NameCreator when a transactional application is created
   * without a caller-given name; the creator, not this class, decides how the final name is formed
   * from it.
   */
  private static final String TRN_APPL_PREFIX="TRN_APPL"; //$NON-NLS-1$
  /**
   * Base string handed to the application NameCreator when a long-running application is created
   * without a caller-given name; it is used only by getNextAvailableLRJApplName.
   */
  private static final String LRJ_APPL_PREFIX="LRJ_APPL"; //$NON-NLS-1$
  
  /**
   * Generated-name entry point: the caller cannot choose the name, and whether two calls with the
   * same originID get different names depends on the creator's createNewNameBasedUpon. Its second
   * parameter is the int originID, which tells it apart from the string overload.
   */
  public static ApplTransactional createTransactionalAppl( NameCreators      nameFactories,
                                                           int               originID,
                                                           OperationalMode matrixMode,
                                                           Demands           demands,
                                                           UtilityFunction   uf,
                                                           Map<PrimInstName<PrimCntr>,Float> thicknessLimits,
                                                           Integer           minBLCIs,
                                                           Integer           maxBLCIs,
                                                           Integer           minInstancesOverall,
                                                           Integer           maxInstancesOverall,
                                                           Boolean           isAdministrative,
                                                           Boolean           isDisposable,
                                                           Collection<PrimInstName<PrimCntr>>    allocationRestrictions,
                                                           Map<PrimName<PrimCntr>,Integer> maxInstsInCntr,
                                                           ExtantDemands     extantDemands,
                                                           Map<ECID,EntitlementClient> ecs,
                                                           VSPProperties     properties
                                                         )
      throws PlaceMapException
  {
    // Java evaluates the name argument before the call, so any exception from the name creator is
    // raised before any application object is built.
    return createTransactionalAppl( nameFactories,
                                    getNextAvailableTrnApplName( nameFactories.getApplNameCreator(), originID ),
                                    matrixMode,
                                    demands,
                                    uf,
                                    thicknessLimits,
                                    minBLCIs,
                                    maxBLCIs,
                                    minInstancesOverall,
                                    maxInstancesOverall,
                                    isAdministrative,
                                    isDisposable,
                                    allocationRestrictions,
                                    maxInstsInCntr,
                                    extantDemands,
                                    ecs,
                                    properties );
  }
  
  
  /**
   * Caller-named entry point: applNameStr and originID go to createName rather than
   * createNewNameBasedUpon, so TRN_APPL_PREFIX plays no part in the resulting name.
   */
  public static ApplTransactional createTransactionalAppl( NameCreators      nameFactories,
                                                           String            applNameStr,
                                                           int               originID,
                                                           OperationalMode   matrixMode,
                                                           Demands           demands,
                                                           UtilityFunction   uf,
                                                           Map<PrimInstName<PrimCntr>,Float> thicknessLimits,
                                                           Integer           minBLCIs,
                                                           Integer           maxBLCIs,
                                                           Integer           minInstancesOverall,
                                                           Integer           maxInstancesOverall,
                                                           Boolean           isAdministrative,
                                                           Boolean           isDisposable,
                                                           Collection<PrimInstName<PrimCntr>>    allocationRestrictions,
                                                           Map<PrimName<PrimCntr>,Integer> maxInstsInCntr,
                                                           ExtantDemands     extantDemands,
                                                           Map<ECID,EntitlementClient> ecs,
                                                           VSPProperties     properties
                                                         )
      throws PlaceMapException
  {
    // Only the name differs from what the PrimName overload receives; every setting, including
    // nulls, passes through untouched and is resolved one level down.
    return createTransactionalAppl( nameFactories,
                                    nameFactories.getApplNameCreator().createName( applNameStr, originID ),
                                    matrixMode,
                                    demands,
                                    uf,
                                    thicknessLimits,
                                    minBLCIs,
                                    maxBLCIs,
                                    minInstancesOverall,
                                    maxInstancesOverall,
                                    isAdministrative,
                                    isDisposable,
                                    allocationRestrictions,
                                    maxInstsInCntr,
                                    extantDemands,
                                    ecs,
                                    properties );
  }
  
  
  /**
   * Final transactional level: resolves null settings and builds the ApplTransactionalImpl,
   * handing the demands, maps, collections, utility function and properties to the constructor as
   * the same references the caller passed.
   */
  public static ApplTransactional createTransactionalAppl( NameCreators      nameFactories,
                                                           PrimName<PrimAppl>        applName,
                                                           OperationalMode   matrixMode,
                                                           Demands           demands,
                                                           UtilityFunction   uf,
                                                           Map<PrimInstName<PrimCntr>,Float> thicknessLimits,
                                                           Integer           minBLCIs,
                                                           Integer           maxBLCIs,
                                                           Integer           minInstancesOverall,
                                                           Integer           maxInstancesOverall,
                                                           Boolean           isAdministrative,
                                                           Boolean           isDisposable,
                                                           Collection<PrimInstName<PrimCntr>>    allocationRestrictions,
                                                           Map<PrimName<PrimCntr>,Integer> maxInstsInCntr,
                                                           ExtantDemands     extantDemands,
                                                           Map<ECID,EntitlementClient> ecs,
                                                           VSPProperties     properties
                                                         )
      throws PlaceMapException
  {
    // Null bounds mean unbounded: minimums default to 0, maximums to Integer.MAX_VALUE, and both
    // flags to false. For example, minBLCIs=null and maxBLCIs=4 reach the constructor as 0 and 4.
    ApplTransactional appl = new ApplTransactionalImpl( applName,
                                                        matrixMode,
                                                        demands,
                                                        uf,
                                                        thicknessLimits,
                                                        (minBLCIs==null ? 0 : minBLCIs.intValue()),
                                                        (maxBLCIs==null ? Integer.MAX_VALUE : maxBLCIs.intValue()),
                                                        (minInstancesOverall==null ? 0 : minInstancesOverall.intValue()),
                                                        (maxInstancesOverall==null ? Integer.MAX_VALUE : maxInstancesOverall.intValue()),
                                                        (isAdministrative==null ? false : isAdministrative.booleanValue()),
                                                        (isDisposable==null ? false : isDisposable.booleanValue()),
                                                        allocationRestrictions,
                                                        maxInstsInCntr,
                                                        extantDemands,
                                                        ecs,
                                                        properties );
    return appl;
  }
  
  
  /**
   * Generated-name entry point for long-running applications, built from LRJ_APPL_PREFIX and
   * originID. Its parameter order differs from the transactional one: a JobForPlacement stands
   * where Demands and UtilityFunction were, a currentDate follows isDisposable, and demands comes
   * after extantDemands.
   */
  public static ApplLongRunning createLongRunningAppl( NameCreators      nameFactories,
                                                       int               originID,
                                                       OperationalMode   matrixMode,
                                                       JobForPlacement   jfp,
                                                       Map<PrimInstName<PrimCntr>,Float> thicknessLimits,
                                                       Integer           minBLCIs,
                                                       Integer           maxBLCIs,
                                                       Integer           minInstancesOverall,
                                                       Integer           maxInstancesOverall,
                                                       Boolean           isAdministrative,
                                                       Boolean           isDisposable,
                                                       Date              currentDate,
                                                       Map<PrimName<PrimCntr>,Integer> maxInstsInCntr,
                                                       ExtantDemands     extantDemands,
                                                       Demands           demands,
                                                       Map<ECID,EntitlementClient> ecs,
                                                       VSPProperties     properties
                                                     )
    throws PlaceMapException
  {
    // Everything except the name is forwarded unchanged, so the thickness capping and the
    // divisibility check in the PrimName overload apply equally to generated and caller-given
    // names.
    return createLongRunningAppl( nameFactories,
                                  getNextAvailableLRJApplName( nameFactories.getApplNameCreator(), originID ),
                                  matrixMode,
                                  jfp,
                                  thicknessLimits,
                                  minBLCIs,
                                  maxBLCIs,
                                  minInstancesOverall,
                                  maxInstancesOverall,
                                  isAdministrative,
                                  isDisposable,
                                  currentDate,
                                  maxInstsInCntr,
                                  extantDemands,
                                  demands,
                                  ecs,
                                  properties );
  }

  
  /**
   * Caller-named long-running entry point; the string goes to createName with originID, so
   * LRJ_APPL_PREFIX is not used.
   */
  public static ApplLongRunning createLongRunningAppl( NameCreators      nameFactories,
                                                       String            applNameStr,
                                                       int               originID,
                                                       OperationalMode   matrixMode,
                                                       JobForPlacement   jfp,
                                                       Map<PrimInstName<PrimCntr>,Float> thicknessLimits,
                                                       Integer           minBLCIs,
                                                       Integer           maxBLCIs,
                                                       Integer           minInstancesOverall,
                                                       Integer           maxInstancesOverall,
                                                       Boolean           isAdministrative,
                                                       Boolean           isDisposable,
                                                       Date              currentDate,
                                                       Map<PrimName<PrimCntr>,Integer> maxInstsInCntr,
                                                       ExtantDemands     extantDemands,
                                                       Demands           demands,
                                                       Map<ECID,EntitlementClient> ecs,
                                                       VSPProperties     properties
                                                     )
    throws PlaceMapException
  {
    // The name is built here from the caller's string; all other arguments, nulls included, are
    // left for the PrimName overload to resolve.
    return createLongRunningAppl( nameFactories,
                                  nameFactories.getApplNameCreator().createName( applNameStr, originID ),
                                  matrixMode,
                                  jfp,
                                  thicknessLimits,
                                  minBLCIs,
                                  maxBLCIs,
                                  minInstancesOverall,
                                  maxInstancesOverall,
                                  isAdministrative,
                                  isDisposable,
                                  currentDate,
                                  maxInstsInCntr,
                                  extantDemands,
                                  demands,
                                  ecs,
                                  properties );
  }

  
  /**
   * Final long-running level: unlike the transactional path, it reads limits from the job itself.
   * Because the first statement dereferences them, jfp must be non-null and must return a utility
   * function.
   */
  public static ApplLongRunning createLongRunningAppl( NameCreators      nameFactories,
                                                       PrimName<PrimAppl>        applName,
                                                       OperationalMode   matrixMode,
                                                       JobForPlacement   jfp,
                                                       Map<PrimInstName<PrimCntr>,Float> thicknessLimits,
                                                       Integer           minBLCIs,
                                                       Integer           maxBLCIs,
                                                       Integer           minInstancesOverall,
                                                       Integer           maxInstancesOverall,
                                                       Boolean           isAdministrative,
                                                       Boolean           isDisposable,
                                                       Date              currentDate,
                                                       Map<PrimName<PrimCntr>,Integer> maxInstsInCntr,
                                                       ExtantDemands     extantDemands,
                                                       Demands           demands,
                                                       Map<ECID,EntitlementClient> ecs,
                                                       VSPProperties     properties
                                                     )
    throws PlaceMapException
  {
    // Thickness limits are capped at the job's maximum allocation; missing limits are set to that maximum.
    float maxSpeed=jfp.getUtilityFunction().getMaxAllocation();
    // A null map is passed on as null. A non-null map is changed in place through
    // Map.Entry.setValue, so the caller's own map holds the capped values after the call, and a
    // map that rejects setValue makes this loop throw.
    if (thicknessLimits!=null)
    {
      // Writing through each entry changes values but not keys, which is not a structural change,
      // so the map can be updated while it is being iterated.
      for (Map.Entry<PrimInstName<PrimCntr>,Float> entry : thicknessLimits.entrySet())
      {
        Float thicknessLimit = entry.getValue();
        // With a maximum allocation of 3.0, a limit of 5.0 becomes 3.0 and a null limit becomes
        // 3.0. A limit of 2.0, or exactly 3.0, stays as it is, since only values strictly above
        // the maximum are replaced.
        if ( (thicknessLimit==null) || (thicknessLimit.floatValue() > maxSpeed) )
          entry.setValue( Float.valueOf(maxSpeed) );
      }
    }

    // A job that is not divisible gets an overall maximum of 1, whatever the caller asked for. A
    // divisible job keeps the caller's value, and a null there still becomes Integer.MAX_VALUE
    // below. For example, maxInstancesOverall=8 yields 8 if divisible and 1 otherwise.
    Integer realMaxOverall = jfp.isDivisible() ? maxInstancesOverall : Integer.valueOf(1);
    // Same defaulting as the transactional path, except that the overall maximum comes from
    // realMaxOverall rather than straight from maxInstancesOverall.
    ApplLongRunning appl = new ApplLongRunningImpl( applName,
                                                    matrixMode,
                                                    jfp,
                                                    thicknessLimits,
                                                    (minBLCIs==null ? 0 : minBLCIs.intValue()),
                                                    (maxBLCIs==null ? Integer.MAX_VALUE : maxBLCIs.intValue()),
                                                    (minInstancesOverall==null ? 0 : minInstancesOverall.intValue()),
                                                    (realMaxOverall==null ? Integer.MAX_VALUE : realMaxOverall.intValue()),
                                                    (isAdministrative==null ? false : isAdministrative.booleanValue()),
                                                    (isDisposable==null ? false : isDisposable.booleanValue()),
                                                    currentDate,
                                                    maxInstsInCntr,
                                                    extantDemands,
                                                    demands,
                                                    ecs,
                                                    properties );
    return appl;
  }

  
  // Return the name of the next logically available "TRN_APPLxxxxx" application.
  private static PrimName<PrimAppl> getNextAvailableTrnApplName( NameCreator<PrimName<PrimAppl>> creator, int originID )
  {
    // Called only by the originID-only transactional overload; the name is produced entirely by
    // the creator from the prefix and the caller's originID.
    return creator.createNewNameBasedUpon( TRN_APPL_PREFIX, originID );
  }
  
  // Return the name of the next logically available "LRJ_APPLxxxxx" application.
  private static PrimName<PrimAppl> getNextAvailableLRJApplName( NameCreator<PrimName<PrimAppl>> creator, int originID )
  {
    // Called only by the originID-only long-running overload, with the same creator call as the
    // transactional helper but the LRJ prefix.
    return creator.createNewNameBasedUpon( LRJ_APPL_PREFIX, originID );
  }
}
