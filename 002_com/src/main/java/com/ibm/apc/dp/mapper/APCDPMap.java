package com.ibm.apc.dp.mapper;

import com.ibm.apc.mapper.APCMap;

import java.util.Collection;

/**
 * This is a collection of objects representing APC Deployment Profile Map.
 */
public interface APCDPMap extends APCMap
{
  /* Replay info */
  public static final String DPMAP_DUMP_MARKER_PRE_SUFFIX = "++";
  /**
   * APCDPMapFakeImpl writes "++" + DPMAP_DUMP_NEW_BEGIN, and replay searches for
   * DPMAP_REPLAY_BEGIN_PATTERN_STR anchored at line start. The two must stay equal, or dumps
   * written will no longer be found on replay.
   */
  public static final String DPMAP_DUMP_NEW_BEGIN = "BEGIN APCDPMAP DUMP";
  public static final String DPMAP_DUMP_NEW_END = "END APCDPMAP DUMP";
  /**
   * The pattern strings contain "+", which is a regex metacharacter, so callers escape them before
   * building regular expressions.
   */
  public static final String DPMAP_REPLAY_BEGIN_PATTERN_STR = "++BEGIN APCDPMAP DUMP";
  public static final String DPMAP_REPLAY_END_PATTERN_STR = "++END APCDPMAP DUMP";


  /**
   * A reference to the collection of all {@link APCDPOffering} objects in this map. 
   */
  Collection<APCDPOffering> getDPOfferingRef();
  /**
   * A reference to the collection of all {@link APCDPVSG} objects in this map. 
   */
  Collection<APCDPVSG> getDPVSGRef();
  /**
   * A reference to the collection of all {@link APCDPPool} objects in this map. 
   */
  Collection<APCDPPool> getDPPoolRef();
  /**
   * A reference to the collection of all {@link APCDPVM} objects in this map. 
   */
  Collection<APCDPVM> getDPVMRef();
  
  /**
   * Returns the APCDPOffering object with the given fully qualified name.
   * 
   * @return The desired APCDPOffering object, or {@code null} if no APCDPOffering object with the given fully qualified name exists in
   *         this map.
   */
  APCDPOffering getDPOffering(final String fullDPOfferingNameString);
  /**
   * Returns the APCDPVSG object with the given fully qualified name.
   * 
   * @return The desired APCDPVSG object, or {@code null} if no APCDPVSG object with the given fully qualified name exists in
   *         this map.
   */
  APCDPVSG getDPVSG(final String fullDPVSGNameString);
  /**
   * Returns the APCDPPool object with the given fully qualified name.
   * 
   * @return The desired APCDPPool object, or {@code null} if no APCDPPool object with the given fully qualified name exists in
   *         this map.
   */
  APCDPPool getDPPool(final String fullDPPoolNameString);
  /**
   * Returns the APCDPVM object with the given fully qualified name.
   * 
   * @return The desired APCDPVM object, or {@code null} if no APCDPVM object with the given fully qualified name exists in
   *         this map.
   */
  APCDPVM getDPVM(final String fullDPVMNameString);
  
}
