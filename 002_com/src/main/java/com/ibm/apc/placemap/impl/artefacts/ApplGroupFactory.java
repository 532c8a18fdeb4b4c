package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.ApplGroupLongRunning;
import com.ibm.apc.placemap.artefacts.ApplGroupTransactional;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

import java.util.Comparator;

/*
 * This class provides convenience methods allowing a user to create ApplGroup objects.
 */
public class ApplGroupFactory
{
  // Prefixes used by this class to generate new names if none are provided.
  private final static String TRN_APPL_GROUP_PREFIX="TRN_GRUP";
  /**
   * The LRJ prefix is used only by createLongRunning. Transactional, zoned and black box groups
   * all share TRN_APPL_GROUP_PREFIX, so a generated name does not show which of these three kinds
   * a group is.
   */
  private final static String LRJ_APPL_GROUP_PREFIX="LRJ_GRUP";



  // Private constructor so this class cannot be instantiated.
  private ApplGroupFactory()
  {
  }


  
// Transactional application group factory methods.

  
  /**
   * Create a Transactional Application Group with the given name factory set.
   * 
   * @param nameFactories The name factory set used to create the name of this application group.
   * @param originID The origin ID passed to the name factory when obtaining a new name.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createTransactional( NameCreators nameFactories,
                                                            int          originID )
  {
    // Generates the group name from the transactional prefix and originID, then delegates.
    return createTransactional( nameFactories.getApplGroupNameCreator().createNewNameBasedUpon(TRN_APPL_GROUP_PREFIX, originID) );
  }

  
  /**
   * Create a Transactional Application Group with the given name and name factory set.
   * 
   * @param name The name for this application group.
   * @param nameFactories The name factory set used to create the name of this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createTransactional( NameCreators nameFactories,
                                                            String       name,
                                                            int          originID )
  {
    return createTransactional( nameFactories.getApplGroupNameCreator().createName(name, originID) );
  }
  
  
  /**
   * Create a Transactional Application Group with the given name.
   * 
   * @param name The name for this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createTransactional( PrimName<PrimGrup> name )
  {
    return new ApplGroupTransactionalImpl( name );
  }
  
  
  
  /**
   * Create a Zoned Application Group with the given name factory set.
   * 
   * @param nameFactories The name factory set used to create the name of this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createZoned( NameCreators nameFactories,
                                                    int          originID )
  {
    // Zoned groups get generated names from the transactional prefix too.
    return createZoned( nameFactories.getApplGroupNameCreator().createNewNameBasedUpon(TRN_APPL_GROUP_PREFIX, originID) );
  }

  
  /**
   * Create a Zoned Application Group with the given name and name factory set.
   * 
   * @param name The name for this application group.
   * @param nameFactories The name factory set used to create the name of this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createZoned( NameCreators nameFactories,
                                                    String       name,
                                                    int          originID )
  {
    return createZoned( nameFactories.getApplGroupNameCreator().createName(name, originID) );
  }
  
  
  /**
   * Create a Zoned Application Group with the given name.
   * 
   * @param name The name for this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createZoned( PrimName<PrimGrup> name )
  {
    // The zoned implementation is returned under the ApplGroupTransactional type, so callers
    // cannot tell it apart by the static type.
    return new ApplGroupZonedImpl( name );
  }
  
  
  
  /**
   * Create a Black Box Application Group with the given name factory set.
   * 
   * @param nameFactories The name factory set used to create the name of this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createBlackBox( NameCreators nameFactories,
                                                    int          originID )
  {
    // Black box groups also get generated names from the transactional prefix.
    return createBlackBox( nameFactories.getApplGroupNameCreator().createNewNameBasedUpon(TRN_APPL_GROUP_PREFIX, originID) );
  }

  
  /**
   * Create a Black Box Application Group with the given name and name factory set.
   * 
   * @param name The name for this application group.
   * @param nameFactories The name factory set used to create the name of this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createBlackBox( NameCreators nameFactories,
                                                    String       name,
                                                    int          originID )
  {
    return createBlackBox( nameFactories.getApplGroupNameCreator().createName(name, originID) );
  }
  
  
  /**
   * Create a Black Box Application Group with the given name.
   * 
   * @param name The name for this application group.
   * @return A new Transactional Application Group.
   */
  public static ApplGroupTransactional createBlackBox( PrimName<PrimGrup> name )
  {
    // The black box implementation is returned under the ApplGroupTransactional type.
    return new ApplGroupBlackBoxImpl( name );
  }
  
  
  
// Long-running application group factory methods.
  
  
  /**
   * Create a Long-Running Job (LRJ) Application Group with the given job comparator and control cycle length.
   * 
   * @param nameFactories         The set of name factories used to create the name of the ApplGroup.
   * @param jfpComparator         Comparator to order jobs with in this group.
   * 
   * @return A new LRJ Application Group.
   */
  public static ApplGroupLongRunning createLongRunning( NameCreators            nameFactories,
                                                        int                     originID,
                                                        Comparator<JobForPlacement>   jfpComparator,
                                                        long                    controlCycleLength )
  {
    // The comparator and control cycle length pass through unchanged, with no check on null or on
    // the range.
    return createLongRunning( nameFactories.getApplGroupNameCreator().createNewNameBasedUpon(LRJ_APPL_GROUP_PREFIX, originID),
                              jfpComparator,
                              controlCycleLength );
  }

  
  
  /**
   * Create a Long-Running Job (LRJ) Application Group with the given name, job comparator and control cycle length.
   * 
   * @param name                  The name of the ApplGroup.
   * @param nameFactories         The set of name factories used to create the name of the ApplGroup.
   * @param jfpComparator         Comparator to order jobs with in this group.
   * 
   * @return A new LRJ Application Group.
   */
  public static ApplGroupLongRunning createLongRunning( NameCreators            nameFactories,
                                                        String                  name,
                                                        int                     originID,
                                                        Comparator<JobForPlacement>   jfpComparator,
                                                        long                    controlCycleLength )
  {
    return createLongRunning( nameFactories.getApplGroupNameCreator().createName(name, originID),
                              jfpComparator,
                              controlCycleLength );
  }

  
  
  /**
   * Create a Long-Running Job (LRJ) Application Group with the given name, job comparator and control cycle length
   * 
   * @param name                  The name of the ApplGroup.
   * @param jfpComparator         Comparator to order jobs with in this group.
   * @param controlCycleLength    The default control cycle length to be used by jobs inside this group.
   * 
   * @return A new LRJ Application Group.
   */
  public static ApplGroupLongRunning createLongRunning( PrimName<PrimGrup>           name,
                                                        Comparator<JobForPlacement>  jfpComparator,
                                                        long                    controlCycleLength )
  {
    return new ApplGroupLongRunningImpl( name, jfpComparator, controlCycleLength );
  }
}
