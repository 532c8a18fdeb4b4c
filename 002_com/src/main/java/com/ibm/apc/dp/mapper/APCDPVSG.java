/*
 * Declares a read-only deployment-profile VSG: identifying and membership data, overall count
 * bounds, disk, core and memory sizing limits, and the pools it may be placed in. Deep copying,
 * naming, licence and map-artefact support come from its super-interfaces.
 */
package com.ibm.apc.dp.mapper;

import com.ibm.apc.licence.APCLMHasLicences;
import com.ibm.apc.mapper.APCMapArtefact;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.vespa.util.nym.VSPPolyonymous;

import java.util.Collection;

public interface APCDPVSG extends VSPDeepCopyable<APCDPVSG>, VSPPolyonymous<String>, APCLMHasLicences, APCMapArtefact
{
  String getVSGType();
  String getOfferingName();
  int getMinOverall();
  int getMaxOverall();
  Collection<String> getMembers();
  float getDiskSize();
  float getFractionOfDisk();
  int getMinVirtualCoreCount();
  int getMaxVirtualCoreCount();
  float getMinPhysicalCoreCount();
  float getMaxPhysicalCoreCount();
  float getMinMemory();
  Collection<String> getEligiblePools();

}
