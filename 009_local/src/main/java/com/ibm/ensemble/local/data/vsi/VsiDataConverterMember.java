/*
 * Builds an HSInfo host record from a Member and the Ensemble it belongs to, and throws
 * DataModelException when the member reports no total memory size. It copies identity, state, CPU,
 * OS, paging and migration fields, and takes the platform type from
 * VsiDataConverterUtils.convertEnsembleType. The isPower and isKVM flags select how total memory,
 * firmware reserve, swap size and the SSP and VCPU limits are worked out, and the Power paths read
 * tuning values from ConfigurationProperties. The member must be a MemberImpl, which supplies its
 * virtual server ids and the memory they reserve. Every step traces to the shared static logger at
 * FINEST.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.MemberImpl;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Converts a Member (host) of an ensemble into an HSInfo (Host System Info) object.
 */
public class VsiDataConverterMember
{
    
private static final String COPYRIGHT = 
                       "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

/** class name */
private static final Class<VsiDataConverterMember> CLASS = VsiDataConverterMember.class;
/**
 * Passed as the source class to LOGGER.entering and LOGGER.exiting, so the entry and exit records
 * pair up.
 */
private static final String CLASSNAME = CLASS.getName();

/** logger */
protected static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");



/**
 * convertMember
 * @param member      - Member
 * @param ensemble    - Ensemble the member belongs to
 * @param jobType     - job type (used for logging)
 * @param isKVM  the member is a KVM host
 * @param isPower if the member is a Power host
 * @param getAllData  - get all data flag (used for logging)
 * @return the converted HSInfo host (Host System Info)
 */
public static HSInfo convertMember(
 final Member member
,final Ensemble ensemble
,final String jobType
,final boolean isKVM
,final boolean isPower
,final boolean getAllData)
throws DataModelException
{
   // Read once, so the entry trace, the step traces and the exit trace all follow the level in
   // force when the call began.
   final boolean logFinest = LOGGER.isLoggable(Level.FINEST);

   if (logFinest == true)
   {
      // The entry summary is assembled only when FINEST is on, so the many member getters and
      // toString(false) are skipped otherwise.
      final StringBuffer sb = new StringBuffer(2000);
      sb.append("\n");
      sb.append(" memberId:           "); sb.append(member.getId()); sb.append("\n");
      sb.append(" memberName:         "); sb.append(member.getName()); sb.append("\n");
      sb.append(" memberType:         "); sb.append(member.getType()); sb.append("\n");
      sb.append(" jobType:            "); sb.append(jobType); sb.append("\n");
      sb.append(" isKVM:              "); sb.append(isKVM); sb.append("\n");
      sb.append(" isPower:            "); sb.append(isPower); sb.append("\n");
      sb.append(" getAllData:         "); sb.append(getAllData); sb.append("\n");
      sb.append(" member:             "); sb.append(member.toString(false));
      LOGGER.entering(CLASSNAME, "convertMember()", new Object[] {sb.toString()});
   }

   HSInfo hsInfo = new HSInfo();

   // The member id must be non-null, since its string form becomes the host id.
   hsInfo.setHsId(member.getId().toString());
   hsInfo.setState(member.getState());             
   hsInfo.setDisplayName(member.getName());        
   // Host name and display name both take the member name; no separate host name is read.
   hsInfo.setHostName(member.getName());          

   // The address list handed to HSInfo starts empty and this method adds nothing to it.
   ArrayList<String> ipAddrList = new ArrayList<String>();
   hsInfo.setIpAddresses(ipAddrList);            

   // A null ensemble or an unmatched type gives TEST, PowerDPSM maps to PowerHMC, and a bare
   // "Power" type maps to PowerIVM.
   final HSInfo.ManagementPlatformType manPlatType =
   VsiDataConverterUtils.convertEnsembleType(ensemble);    
   hsInfo.setManPlatType(manPlatType);

   ArrayList<String> vsIds = new ArrayList<String>();
   // The cast fails with ClassCastException for any other Member implementation; the call fills
   // vsIds and returns the memory they reserve, which the KVM swap check below compares against.
   long totalMemoryRes = ((MemberImpl)member).getTotalMemoryAndVirtualServerIds(vsIds);
   // adds any virtual server ids belonging to this member into vsIds
   if(logFinest == true)
   {
      LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
      .append(" Virtual server list added to HSInfo. ").append("\n")
      .append(" memory:             "  ).append(totalMemoryRes).append("\n")
      .append(" vsList:             "  ).append(BaseUtils.stringify(vsIds).trim()).toString());
   }
   hsInfo.setVsIds(vsIds);

   hsInfo.setCoreNumber(member.getCoreNumber());                
   // CPU strength is optional; when it is null the HSInfo keeps whatever it held before.
   if (member.getCpuStrength() != null)
   {
      hsInfo.setCpuStrength(member.getCpuStrength().longValue());
   }


   // This check must come before the memory branches, which all unbox getTotalMemorySize().
   final Object obj = member.getTotalMemorySize();
   if (obj == null)
   {
      throw new DataModelException(" Total memory size value is null. ");
   }

   // total memory for power is the total memory + firmware memory
   final Long firmwareMemory = member.getFirmWareMemoryReserved();
   // Compared below with != 0, which unboxes it, so the member has to supply a value.
   final Long adjustedFirmwareMemory = member.getAdjustedFirmWareMemory();
   // Power with a nonzero adjusted reserve adds the unadjusted reserve to total memory but reports
   // the adjusted one, e.g. total 65536, reserved 2048, adjusted 1024 gives total 67584 and
   // reserve 1024.
   if (isPower == true && adjustedFirmwareMemory != 0)
   {
      // firmware memory adjusted
      hsInfo.setTotalMemorySize(
      Long.valueOf(member.getTotalMemorySize().longValue())
      + firmwareMemory);
      hsInfo.setFwMemReserved(adjustedFirmwareMemory);
      if (logFinest == true)
      {
         LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
         .append(" totalMemory: total memory + firmwareMemory for total memory. ").append(Long.valueOf(member.getTotalMemorySize().longValue())).append(firmwareMemory).append("\n")
         .append(" firmwareReserved: firmware memory reserved. ").append(member.getFirmWareMemoryReserved()).append("\n")
         .append(" firmwareReserved: adjusted firmware memory. ").append(adjustedFirmwareMemory).toString());
      }
   }
   else
   {
      // All other hosts report the raw total and the raw firmware reserve.
      hsInfo.setTotalMemorySize(member.getTotalMemorySize().longValue());
      hsInfo.setFwMemReserved(member.getFirmWareMemoryReserved());
      if (logFinest == true)
      {
         LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
         .append(" totalMemory: total memory from virtualization properties. ").append(member.getTotalMemorySize().longValue()).append("\n")
         .append(" firmwareReserved: firmware memory reserved. ").append(member.getFirmWareMemoryReserved()).toString());
      }
   }

   // KVM with swap: total memory is taken from the virtualization properties
   if (isKVM == true && member.getTotalMemorySwapspaceSize() != null)
   {
      // Overwrites the total set above with the raw value, so if both flags were set, any Power
      // firmware addition would be undone.
      long valueToSet = Long.valueOf(member.getTotalMemorySize().longValue());
      hsInfo.setTotalMemorySize(valueToSet);
      if (logFinest == true)
      {
         LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
         .append(" totalMemory: total memory from virtualization properties and swap size. ").append("\n")
         .append(" totalMemorySize:          ").append(member.getTotalMemorySize()).append("\n")
         .append(" totalMemorySwapSpaceSize: ").append(member.getTotalMemorySwapspaceSize()).toString());
      }
   }

   if (member.getCpuFamily() != null)
   {
      hsInfo.setCpuFamily(member.getCpuFamily());
   }
   if (member.getHypervisorVersion() != null)
   {
      hsInfo.setHypervisorVersion(member.getHypervisorVersion());
   }
   if (member.getOsTypeString() != null)
   {
     hsInfo.setOsType(member.getOsTypeString());
   }
   if (member.getOsVersion() != null)
   {
      hsInfo.setOsVersion(member.getOsVersion());
   }
   if (member.getKernelVersion() != null)
   {
      hsInfo.setKernelVersion(member.getKernelVersion());
   }
   // Copied as-is, so a null swap size stays null in HSInfo.
   hsInfo.setSwapSize(
   member.getTotalMemorySwapspaceSize());

   // When the virtual servers reserve more than memory plus swap, swap grows to cover the excess,
   // e.g. total 16384, swap 4096, reserved 24576 gives 20480 < 24576, so swap becomes 24576 -
   // 16384 = 8192.
   if (isKVM == true && member.getTotalMemorySwapspaceSize() != null &&
   (member.getTotalMemorySize().longValue() + member.getTotalMemorySwapspaceSize()) < totalMemoryRes)
   {
      // The virtual servers reserve more than memory + swap; the swap size
      // is adjusted to cover what is being used.
Long adjSwapSize = totalMemoryRes - member.getTotalMemorySize().intValue();
      hsInfo.setSwapSize(adjSwapSize);
      if (logFinest == true)
      {
         LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
         .append(" The total memory reserved by all the virtual servers on the host ").append(" exceeds the memory + swapsize.  Since the virtual servers are running ").append(" it is assumed this is valid and the total memory is adjusted to what is being used.").append("\n")
         .append(" totalMemoryReserved:      ").append(totalMemoryRes).append("\n")
         .append(" adjustedSwapSize:         ").append(adjSwapSize).append("\n")
         .append(" totalMemorySize:          ").append(member.getTotalMemorySize()).append("\n")
         .append(" totalMemorySwapSpaceSize: ").append(member.getTotalMemorySwapspaceSize()).toString());
      }
   }

   if (member.getAddressWidth() != null)
   {
      hsInfo.setAddressWidth(member.getAddressWidth());
   }
   if (member.getPageSize() != null)
   {
      hsInfo.setPageSize(member.getPageSize());
   }
   hsInfo.setActiveMigration(member.getActiveLparMobility());
   hsInfo.setInactiveMigration(member.getInactiveLparMobility());
   // Power control is reported as off for every host.
   hsInfo.setPowerControl(false);
   hsInfo.setEnsembleId(member.getEnsembleId());     
   hsInfo.setIsHidden(member.getMemberIsHidden());          

   if(isPower == true)
   {
      // The count is unboxed by the > 0 test, so it must be non-null even on Power.
      final Integer value = member.getVIOSNgCNT();
      if (value > 0)
      {
         // The configuration value must be an Integer; the capacity is the VIOS NG count times
         // this limit, e.g. 2 × 10 gives 20.
         final Integer maxValue = (Integer)ConfigurationProperties.getProperty("lrtm.max.lpars.per.viosng");
         final int total = value * maxValue;
         // The int product reaches a Long by way of its decimal string.
         hsInfo.setMaxSSPHosting(Long.valueOf(String.valueOf(total)));
         if (logFinest == true)
         {
            LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
            .append(" VIOS NG count exists. ").append("\n")
            .append(" viosNgCount:        ").append(value).append("\n")
            .append("lrtm.max.lpars.per.viosng").append(maxValue).append("\n")
            .append(" valueSet:           ").append(hsInfo.getMaxSSPHosting()).toString());
         }
      }
      else
      {
         //
         // vios ng count does not exist
         //
         if (logFinest == true)
         {
            LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
            .append(" No VIOS NG count. ").toString());
         }
         // A zero or negative count leaves no SSP hosting capacity.
         hsInfo.setMaxSSPHosting(0L);
      }
   }
   else
   {
      //
      // not power, set to 0
      //
      if (logFinest == true)
      {
         LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("convertMember()").append("\n")
         .append(" No VIOS NG count. ").append("\n")
         .append(" type:               ").append(" Not Power. ").toString());
      }
      // Non-Power hosts always report zero SSP hosting.
      hsInfo.setMaxSSPHosting(0L);
   }


   if (isPower == true)
   {
      final Integer minAllocation = member.getMinimumAllocation();
      final Integer maxRecommendedSysVS = member.getMaxRecommendedSysVCPU();
      if (minAllocation != null)
      {
        // A null minimum allocation leaves MinPerVCPU unset.
        final Long lMinAllocation = Long.valueOf(minAllocation.toString());
        hsInfo.setMinPerVCPU(lMinAllocation);
      }
      // The recommended VCPU maximum is applied only when this flag is true, and the flag is
      // unboxed, so the property must be present.
      final Boolean value = (Boolean)ConfigurationProperties.getProperty("lrtm.use.max.recommended.vcpu");
      // 9999 means no recommended maximum
      if (maxRecommendedSysVS != null && maxRecommendedSysVS != 9999 && value == true)
      {
         final Long lMaxRecommendedSysVS = Long.valueOf(maxRecommendedSysVS.toString());
         // Reached only for a non-null maximum other than the 9999 sentinel.
         hsInfo.setMaxRecommendedVCPUs(lMaxRecommendedSysVS);
      }
   }

   // The suspend/resume limit is reported only for capable hosts; others report zero.
   if (member.getSuspendResumeCapable() == true)
   {
      hsInfo.setMaxSRHosting(Long.valueOf(member.getMaxSuspendResumeAllowed()));
   }
   else
   {
      hsInfo.setMaxSRHosting(0L);
   }

   // Remote restart capacity is copied with no capability check.
   hsInfo.setMaxRRHosting(Long.valueOf(member.getMaxRemoteRestartAllowed()));

   hsInfo.setIsOS400Capable(member.getOS400Capable());
   hsInfo.setIsAMECapable( member.getAMECapable());
   hsInfo.setIsOS400Relocatable(member.getOS400Relocatable());

   if (logFinest == true)
   {
      // The exit trace carries the full HSInfo so the result can be matched against the entry
      // summary.
      LOGGER.exiting(CLASSNAME, "convertMember()"  + "\n hsInfo:             " + hsInfo.toString());
   }

   return hsInfo;

}  // end method convertMember()


/**
 * method setLogger
 */
public static void setLogger(Logger xLogger)
{
   // Replaces the logger for this class only; VsiDataConverterUtils keeps its own, which its own
   // setLogger changes.
   LOGGER = xLogger;
}  // end method setLogger().
}
