package com.ibm.apc.dp.mapper;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

/**
 * The APC Deployment Profile Initial (DPInitial) Map, a deep-copyable Deployment Profile Map.
 */
public interface APCDPInitialMap extends APCDPMap, VSPDeepCopyable<APCDPInitialMap>
{
  /* Replay info */
  public static final String DPINITIALMAP_DUMP_MARKER_PRE_SUFFIX = "++";
  /**
   * The dump writes these texts between "++" markers. Each replay pattern must equal the marker
   * followed by the matching dump text, e.g. "++" + "BEGIN APCDPINITIALMAP DUMP".
   */
  public static final String DPINITIALMAP_DUMP_NEW_BEGIN = "BEGIN APCDPINITIALMAP DUMP";
  public static final String DPINITIALMAP_DUMP_NEW_END = "END APCDPINITIALMAP DUMP";
  public static final String DPINITIALMAP_REPLAY_BEGIN_PATTERN_STR = "++BEGIN APCDPINITIALMAP DUMP";
  public static final String DPINITIALMAP_REPLAY_END_PATTERN_STR = "++END APCDPINITIALMAP DUMP";

  /**
   * Gets the MCP disk space cost of a given entry.
   */
  APCDPDiskSpaceCostOfEntry getMCPdiskSpaceCostOfEntry(final String pool, final String vsgType);

  /**
   * Gets network name for a given pool.
   */
  String getNetworkNameForPool(final String poolName);

  /**
   * Gets number of free addresses for a given network.
   */
  int getFreeAddressesForNetwork(final String networkName);
  
  /**
   * Gets number of (v)NICs needed (i.e., Network Addresses) for a virtual machine 
   * @param vmName Key for map
   * @return The number of addresses needed
   */
  int getNumAddressesNeededByVM(final String vmName);

}
