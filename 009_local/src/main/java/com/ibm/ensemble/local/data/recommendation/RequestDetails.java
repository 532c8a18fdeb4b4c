/*
 * Turns the state of an ensemble and of the pending job into advice entries on a PlanResult, for
 * deployment (compute) plans and for relocation plans. generateComputePlanAdviceDetails loads the
 * ensemble and its members, then runs a series of independent checks, nearly all of them only for
 * Power ensembles. Each check may pass planResult through an AdviceDetailsUtils builder and keep
 * the result it returns. memberAcceptableToJob filters hosts by the features the job requires, for
 * the virtual-adapter check. generateRelocationPlanAdviceDetails turns a hard placement failure
 * into advice, checks free memory and CPU on hosts other than the source host, then maps flags
 * from CollectVSDataUtils.collectVSData onto further advice entries.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterBoolean;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.VSTotalObject;
import com.ibm.ensemble.local.base.diagnostic.VSTotalObjectUtils;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.CollectVSData;
import com.ibm.ensemble.local.data.impl.CollectVSDataUtils;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.MemberImpl;
import com.ibm.ensemble.local.data.recommendation.details.AdviceDetailsUtils;
import com.ibm.ensemble.local.virt.impl.RelocationSourceData;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.iface.VirtualEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds only static methods and two constants, so calls share no state apart from the logger.
 */
public class RequestDetails {
	/**
	 * The logger is named after the virt package rather than this class, so its level is set
	 * through that package's logging configuration.
	 */
	private static final Logger LOGGER   = Logger.getLogger("com.ibm.ensemble.local.virt");
	private static final String CLASS    = RequestDetails.class.getName();
	
	/**
	 * Generate this request's advice details and add to this request's result.
	 * 
	 * @param edl          edl
	 * @param ensembleId   ensembleId
	 * @param capability   capability
	 * @param jobContext   jobContext
	 * @param planResult   planResult
	 * @return PlanResult  result
	 * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException
	 */
	public static PlanResult generateComputePlanAdviceDetails(EnsembleDataLayer edl, String ensembleId, Capability capability,IJobContext jobContext, PlanResult planResult)  throws LocalEnsembleException
	{
		// Entry and exit tracing is done only at FINER, so the argument array and message strings
		// are not built at lower levels.
		if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "generateComputePlanAdviceDetails()", new Object[0]);
		Ensemble ensemble = null;
		try
		{
			// The ensemble is closed in the finally block whatever happens here. An exception
			// anywhere in this try, including a failed cast on the next line, is logged as severe,
			// and the planResult built up to that point is returned.
			ensemble = edl.getEnsemble(ensembleId);
			EnsembleImpl ensembleImpl = (EnsembleImpl)ensemble;
         boolean ameHostExists = false;
         boolean npivHostExists = false;
         int viosNgMaxLpars = 0; 
         boolean os400HostExists = false;
         boolean os400RelocatableHostExists = false;
         boolean isPower = false;
         int isHostOverCommitedRC = 0;
	         
         // Any type string that starts with the Power enum name counts as Power. Every later check
         // except the over-commit check depends on this flag.
         String type = ensemble.getType();
         if (type != null && type.startsWith(Ensemble.EnsembleType.Power.toString()) == true)
         {
            isPower = true;
         }
         
         Collection<Member> members = ensembleImpl.getMemberCollection();
         // For non-Power ensembles, each member's virtual-server resources are summed into one
         // DiagnosticObject and compared with the job's VSC_INFO. A return code of 4 adds
         // over-commit advice, and 8 adds not-enough-memory advice built from vscInfo. Any other
         // code adds nothing.
         if(!isPower){ //Check if host is overcommited and not enough memory
         	DiagnosticObject diagObject = new DiagnosticObject();
     		if(members != null && !members.isEmpty())
     		{
     			for(Member member : members)
     			{
     				VSTotalObjectUtils.totalVSResources(member, diagObject);
     			}
     		}
     		VSCInfo vscInfo = null;
     		if(jobContext != null){
     			IJob job = jobContext.getJob();
     			JobImpl jobImpl = (JobImpl) job;
     			vscInfo = (VSCInfo)jobImpl.getProperty("VSC_INFO");
     		}
     		
     		isHostOverCommitedRC = VSTotalObjectUtils.isHostOverCommited(diagObject,vscInfo);
     		if(isHostOverCommitedRC == 4){
     			planResult = AdviceDetailsUtils.buildRecommendationsDeployKvmOverCommit(planResult);
     		}else if(isHostOverCommitedRC == 8){
     			planResult = AdviceDetailsUtils.buildRecommendationsDeployKvmNotEnoughMemory(planResult,vscInfo);
     		}
         }
         // For each requested virtual server, the hosts are searched for one where the server's
         // reservation plus the host's existing reservation stays strictly below capacity. Memory
         // and CPU are tracked separately and may fit on different hosts.
         if(isPower){ //Check if memory and CPU reservations will fit on one CEC
        	 DiagnosticObject diagObject = new DiagnosticObject();
     		if(members != null && !members.isEmpty())
     		{
     			for(Member member : members)
     			{
     				VSTotalObjectUtils.totalVSResources(member, diagObject);
     			}
     		}
     		boolean memoryCanFit = false;
     		boolean cpuCanFit = false;
     		boolean canMemoryBreak = false;
    		boolean canCpuBreak = false;
     		
     		// Advice is considered only when at least one host has totals. Without VSC_INFO both
     		// fit flags stay false, so both the memory and the CPU advice are added.
     		int totalHosts = diagObject.vsTotalsPerHost.size();
     		if(totalHosts > 0){
     			Enumeration<?> keys = diagObject.vsTotalsPerHost.keys();
     			// A null job context leaves vscInfo null, as when the job has no VSC_INFO.
     			JobImpl jobImpl = jobContext != null ? (JobImpl)jobContext.getJob() : null;
     			VSCInfo vscInfo = jobImpl != null ? (VSCInfo)jobImpl.getProperty("VSC_INFO") : null;
     			if (vscInfo != null) {
     				Set<VirtualEntity> veSet = vscInfo.getVirtualEntities();
     				if(veSet != null){
     					for(VirtualEntity ve : veSet)
     					{
     						VSInfo vsInfo = (VSInfo) ve;
     						if(vsInfo != null){
     							// A fresh Enumeration is taken for each server, because the
     							// previous one was consumed by the earlier scan.
     							keys = diagObject.vsTotalsPerHost.keys();
     							// Only the break flags are reset for each server. memoryCanFit and
     							// cpuCanFit keep any success from an earlier server, so one
     							// fitting server is enough to suppress that advice.
     							canMemoryBreak = false;
     							canCpuBreak = false;
     							while(keys.hasMoreElements()){
     								String key = (String) keys.nextElement();
     								VSTotalObject vsTotalObj = diagObject.vsTotalsPerHost.get(key);
     								// Example: total 1000, reserved 900, request 100 gives 1000,
     								// which is not below 1000, so the server does not fit on that
     								// host.
     								if((vsInfo.getMemoryReservation() + vsTotalObj.getTotalMemoryRes()) < Long.valueOf(vsTotalObj.getTotalMemory())){
     									memoryCanFit = true;
     									canMemoryBreak = true;
     								}
     								// CPU capacity is the core count times 100, in the same units
     								// as the core percent. Example: 4 cores give 400; 350 reserved
     								// plus 50 requested reaches 400, which is not below it, so the
     								// server does not fit.
     								if((vsInfo.getCorePercent() + vsTotalObj.getTotalCPURes()) < (vsTotalObj.getCoreNum() * 100)){
     									cpuCanFit = true;
     									canCpuBreak = true;
     								}
     								// The host scan for this server stops once both memory and CPU
     								// have fit somewhere, not necessarily on the same host.
     								if(canMemoryBreak && canCpuBreak)
     									break;
     								
     							}
     						}
     					}
     				}
     			}
     			// These run after all servers are scanned, so at most one memory entry and one CPU
     			// entry are added.
     			if(!memoryCanFit){
     				planResult = AdviceDetailsUtils.buildRecommendationsOVFMemoryReservation(planResult);
     			}
     			if(!cpuCanFit){
     				planResult = AdviceDetailsUtils.buildRecommendationsOVFCpuReservation(planResult);
     			}
     		}
         }
         
          if (isPower)
          {
        	  if(capability != null)        		  
        	  {
		         // AME advice is considered only when the capability carries a value for known
		         // parameter 353. The advice is added when no member reports AME capability.
		         ParameterLong ameFactor = (ParameterLong)capability.getKnownParameter(353);
		         if(ameFactor != null && ameFactor.getProperty() != null && ameFactor.getProperty().getValueObject() != null)
		         {
			         //Check AME recommendations for Power environments only
			         if(members != null && !members.isEmpty())
			            {	         	
			               for(Member member : members)
			               {
			                  if(member.getAMECapable())
			                  {
			                     ameHostExists = true;
			                  }
			               }
			            }
			            if (!ameHostExists)
			            {
			               //No AME capable host exists
			               //Generate AME recommendation
			               planResult = AdviceDetailsUtils.buildRecommendationsDeployAMEVs(planResult);
			            }
		         }
        	  }          
          }
         
          // Collects the ids of members that have no VIOS serving NPIV or virtual SCSI. A member
          // with no virtual servers at all also lands on the list. One advice entry names every
          // such member.
          if (isPower)
          {
             //Need to check VIOS case here
             //Collect VIOS and VS data
	        boolean viosNpVs = false;
   			Collection<String> memberList = new ArrayList<String>();
   			if(members != null && !members.isEmpty())
   			{
   				for(Member member : members)
   				{
   					MemberImpl memberImpl = (MemberImpl) member;
   					// The flag is reset for each member so that a VIOS on an earlier member does
   					// not hide this member.
   					viosNpVs = false;
   					Collection<VirtualServer>  vsCollection = memberImpl.getVirtualServers();
   					if(vsCollection != null && !vsCollection.isEmpty()){
   			        	viosNpVs = false;
   			        	for(VirtualServer vs : vsCollection)
   			            {
   			        		if(vs.isVIOS()){
   			        			if(vs.isNPIV() || vs.isVSCSI())
   			        			{
   			        				viosNpVs = true;
   			        				// One qualifying VIOS is enough to leave this member off the
   			        				// list.
   			        				break;
   			        			}
   			        		}
   			         }
   		           }
   		           if(viosNpVs == false){
   			        memberList.add(member.getId().toString());
   		           }
   	         }
   		   }
   		   if(memberList.isEmpty() == false){
   			 planResult = AdviceDetailsUtils.buildRecommendationsDeployVIOS(planResult,memberList);
   		   }
          }
         
          // Runs only when the job carries the NPIV_CAPABLE property. Advice is added when no
          // member reports a positive NPIV multipath count.
          if (isPower && jobContext != null && jobContext.getJob().getProperty(IJob.Property.NPIV_CAPABLE) != null)
          {
         {
            //Check if job requires NPIV support
            //If it requires, check if NPIV support
            if(members != null && !members.isEmpty())
            {
               for(Member member : members)
               {
                  Integer npivCount = member.getNpivMpioCount();
                  if (npivCount.intValue() > 0)
                  {
                     npivHostExists = true;
                  }
               }
            }
            if (!npivHostExists)
            {
               //No NPIV capable host exists
               //Generate NPIV recommendation
               planResult = AdviceDetailsUtils.buildRecommendationsDeployNPIV(planResult);
            }
         }

             
          }   
          //check if an LPAR install is requested and no viosng
          if(isPower){
        	  try{
        		// The per-VIOS-NG LPAR limit comes from configuration. Any exception in this block
        		// is caught and ignored, so the later checks still run.
        		viosNgMaxLpars = (Integer) ConfigurationProperties.getProperty("lrtm.max.lpars.per.viosng");
                int noOfHosts = members.size();
                int noOfHostsViosNgError = 0;
                int viosZoned = 0;
        		if(members != null && !members.isEmpty())
        		{
        			for(Member member : members)
        			{
        				if(member != null){
        					MemberImpl memberImpl = (MemberImpl) member;
        					Collection<VirtualServer> vsCollection = memberImpl.getVirtualServers();
        					if(vsCollection!=null && !vsCollection.isEmpty()){
        						int sizeOfCollection = vsCollection.size();
        						int viosCount = 0;
        						for(VirtualServer vs : vsCollection){
        							if(vs.isVIOS()){
        								viosCount++;
        								if(vs.isViosZoned())
        									++viosZoned;
        							}
        						}
        						int numberVS = 0;
        						// numberVS counts the non-VIOS servers on the member. Example:
        						// limit 10, and 12 servers of which 2 are VIOS, gives 10 >= 10, so
        						// this member counts as full when the ensemble has VIOS NG.
        						numberVS = sizeOfCollection - viosCount;
        						if((ensemble.getVIOSNgCNT() > 0)&&(numberVS >= (long)viosNgMaxLpars))
        							++noOfHostsViosNgError;
        					}
        				}
        				// Tested on every pass through the loop, but the counter can equal the
        				// member count only on the last pass. The advice is therefore added at
        				// most once, and only when every member is full.
        				if((ensemble.getVIOSNgCNT() > 0) && (noOfHostsViosNgError == (long)noOfHosts)){
            				planResult = AdviceDetailsUtils.buildRecommendationDeployViosNg(planResult);
            			}
        			}
        			// Zoned-VIOS advice is added when no VIOS on any member is zoned.
        			if(viosZoned <= 0){
        				planResult = AdviceDetailsUtils.buildRecommendationZonedVios(planResult);
        			}
        		}
              }catch(Exception e){

              }  
          }
          
          //check whether ensemble contains a Host with OS400 support         
          if(isPower && (jobContext !=null) && (((JobImpl)jobContext.getJob()).getProperty("OS400_VALUE") != null || ((JobImpl)jobContext.getJob()).getProperty("OS400_HA_VALUE") != null ))
          {
        	  // Both deploy flags are read from job properties as Boolean and default to false
        	  // when the property is absent. Without any OS400-capable member, either flag gives
        	  // the OS400 advice. An HA deploy that has capable members but no relocatable member
        	  // gives the HA advice instead. At most one of the three branches adds advice.
        	  boolean isOS400Deploy = false;
         	 boolean isOS400HADeploy = false;
        	  if(((JobImpl)jobContext.getJob()).getProperty("OS400_VALUE") != null)
        		  isOS400Deploy = (Boolean)((JobImpl)jobContext.getJob()).getProperty("OS400_VALUE");
        	  if(((JobImpl)jobContext.getJob()).getProperty("OS400_HA_VALUE") != null)
        		  isOS400HADeploy = (Boolean)((JobImpl)jobContext.getJob()).getProperty("OS400_HA_VALUE");
        	  if(members != null && !members.isEmpty())
              {
                 for(Member member : members)
                 {
                    if(member.getOS400Capable())
                    {
                       os400HostExists = true;
                    }
                    if(member.getOS400Relocatable())
	                    {
	                       os400RelocatableHostExists = true;
	                    }
                 }
              }
              if (isOS400Deploy && !os400HostExists)
              {
                 planResult = AdviceDetailsUtils.buildRecommendationDeployOS400(planResult);
              }
              else if (isOS400HADeploy && !os400HostExists)
            	{
                planResult = AdviceDetailsUtils.buildRecommendationDeployOS400(planResult);
            	}
              else if (isOS400HADeploy && os400HostExists && !os400RelocatableHostExists)
            	{
            	planResult = AdviceDetailsUtils.buildRecommendationDeployOS400HA(planResult);
            	}
          }
          
          if(isPower)
          {
        	  if(capability != null) 
        	  {
        		  try
        		  {
        			  // Counts active members, and among them those whose suspend-capable LPAR
        			  // count has reached their allowed maximum, collecting the ids of the full
        			  // ones.
        			  List<Long> SRUnavailMembers = new ArrayList<Long>();
        			  if(members != null && !members.isEmpty())
        			  {
        				  int numActiveMembers = 0;
        				  int numMembersReachedMax = 0;
        				  for(Member member : members)
				          {
				             // Filter out only active CECs
				             if(DirectorUtils.isMemberActive(member.getState()))
				             {
				                numActiveMembers++;
				                // Determine if this CEC has reached the SR max
				                int maxSRAllowed = Integer.valueOf(member.getMaxSuspendResumeAllowed()); 
				                int numSRCapable  = member.getNumSRCapableLPARs();
				                if (numSRCapable >= maxSRAllowed)
				                {
				                   // Max reached, add to counter
				                   numMembersReachedMax++;
				                   SRUnavailMembers.add(member.getId());
				                }
				             }
				          }
        				  // A failure while reading the parameter is caught and ignored here, so
        				  // no advice is added and the outer loop result stands.
        				  try
        				  {
        					  ParameterBoolean srCapable = 
        					   (ParameterBoolean)capability.getKnownParameter(302);
        					  // The advice lists the full members and is added only when known
        					  // parameter 302 holds true and every active member is full. With no
        					  // active members, 0 >= 0 holds, so the advice is added with an empty
        					  // list.
        					  if(srCapable != null && srCapable.getProperty().getValueObject() != null && srCapable.getValue())
        					  {
        						  if (numMembersReachedMax >= numActiveMembers) {
        							  planResult = AdviceDetailsUtils.buildRecommendationDeployMaxSRCapableLPARs(planResult, SRUnavailMembers);
        							}
        					  }
        				  }
        				  catch(Exception e)
        				  {}       					  
        			  }
        		  }
        		  catch(Exception e)
        		  {}
        	  }
          }
          
          if(isPower)
          {
        	  if(capability != null) 
        	  {
        		  try
        		  {
        			  // Same rule as the suspend/resume check, but for remote-restart-capable
        			  // LPARs and known parameter 283. A failure anywhere in it is caught and
        			  // ignored.
        			  List<Long> RRUnavailMembers = new ArrayList<Long>();
        			  if(members != null && !members.isEmpty())
        			  {
        				  int numActiveMembers = 0;
        				  int numMembersReachedMax = 0;
        				  
        				  for(Member member : members)
				          {
				             // Filter out only active CECs
				             if(DirectorUtils.isMemberActive(member.getState()))
				             {
				                numActiveMembers++;        				
				                // Determine if this CEC has reached the RR max
				                int maxRRAllowed = Integer.valueOf(member.getMaxRemoteRestartAllowed()); 
				                int numRRCapable  = member.getNumRRCapableLPARs();
				                if (numRRCapable >= maxRRAllowed)
				                {
				                   // Max reached, add to counter
				                   numMembersReachedMax++;
				                   RRUnavailMembers.add(member.getId());
				                }
				             }
				          }
        				  
        				  ParameterBoolean rrCapable = 
              					   (ParameterBoolean)capability.getKnownParameter(283);
        				  if(rrCapable != null && rrCapable.getValue() && rrCapable.getProperty().getValueObject() != null)
        				  {
        					  // As above, every active member must be full. Zero active members
        					  // also satisfies this test.
        					  if (numMembersReachedMax >= numActiveMembers) {
        						  planResult = AdviceDetailsUtils.buildRecommendationDeployMaxRRCapableLPARs(planResult, RRUnavailMembers);
	        				  } 
        				  }
        			  }
        		  }
        		  catch(Exception e)
        		  {}
        	  }
          }
          // Runs only when the job carries VSC_INFO. A corePercent of exactly 5 is 0.05 of a core,
          // since one core is 100.
          if(isPower && jobContext != null && (((JobImpl) jobContext.getJob()).getProperty("VSC_INFO") != null))
          {
        	  try
        	  {
        		JobImpl jobImpl = (JobImpl)jobContext.getJob();
     			VSCInfo vscInfo = (VSCInfo)jobImpl.getProperty("VSC_INFO");
     			if(vscInfo != null){
     				Set<VirtualEntity> veSet = vscInfo.getVirtualEntities();
     				if(veSet != null){
     					for(VirtualEntity ve : veSet)
     					{
     						VSInfo vsInfo = (VSInfo) ve;
     						if(vsInfo != null){
     							Long corePercent = vsInfo.getCorePercent();
     							if(corePercent != null && corePercent.longValue() == 5) // Check if any VS requests 0.05 cores
     							{
     								// 999 starts above any expected minimum. A member with no
     								// minimum counts as 10. Example: minima 10 and 5 leave 5,
     								// which is not above 5, so no advice is given.
     								Integer savedMinPerVcpu = 999;
     								if(members != null && !members.isEmpty())
     						        {
     									for(Member member : members)
     									{
     										Integer minPerVcpu = member.getMinimumAllocation();
     										if(minPerVcpu == null){
     											if(10 < savedMinPerVcpu)
     												savedMinPerVcpu = 10;
     										}else{
     											if(minPerVcpu < savedMinPerVcpu)
     												savedMinPerVcpu = minPerVcpu;
     										}
     									}
     									// The advice is added once for each requested server
     									// asking for 5, whenever the smallest member minimum is
     									// above 5. Example: minima of 10 and 10 leave 10, and 10 >
     									// 5, so advice is added.
     									if(savedMinPerVcpu > corePercent){
     										planResult = AdviceDetailsUtils.buildRecommendationDeployPowerPoint05(planResult);
     									}
     						        }
     							}
     						}
     					}
     				}
     			}  		  
        	  }catch(Exception e){}
          }
          // Check if the acceptable hosts have enough free virtual adapters
          if(isPower)
          {
        	  // Checks whether every host accepted for the job lacks free virtual adapters. Hosts
        	  // rejected by memberAcceptableToJob are skipped entirely.
        	  try
        	  {
        		  int noOfHosts = 0;
        		  int hostNotCapable = 0;
        		  int noOfHostsAcceptable = 0;
        		  if(members != null && !members.isEmpty())
        		  {
	      			 noOfHosts = members.size();
        			 boolean memberAcceptable = false;
 	      			for(Member member : members)
 	      			{
 	      				if(member!=null)
 	      				{
 	      				     memberAcceptable = memberAcceptableToJob(jobContext,member);
 	   	      			     if(memberAcceptable == false)
 	   	      			     {
 	   	      			  		noOfHosts = noOfHosts - 1;
	   	 	   	  	     	    continue;
 	   	      			      }
 	      					
	      				    ++noOfHostsAcceptable;
	      					 
	      					MemberImpl memberImpl = (MemberImpl) member;
	      					Collection<VirtualServer> vsCollection = memberImpl.getVirtualServers();
	      					long maxVAs = 0;
	      					// The large starting value means a member with no zoned VIOS is never
	      					// counted as short.
	      					long minOfMaxVAs = 999999999999999999L;
	      					long usedVAs = 0;
	      					if(vsCollection!=null && !vsCollection.isEmpty())
	      					{
	      						for(VirtualServer vs : vsCollection)
	      						{
	      							// Capacity is the smallest maximum adapter count among zoned
	      							// VIOS. Usage is the sum of the maximum used adapters over all
	      							// other servers, including non-zoned VIOS.
	      							if(vs.isVIOS() && vs.isViosZoned())
	      							{
	      								maxVAs = vs.getMaxVirtualAdapters().intValue();
	      								if(maxVAs < minOfMaxVAs)
	      									minOfMaxVAs = maxVAs;
	      							}
	      							else
	      							{
	      								usedVAs += vs.getMaxUsedVirtualAdapters().intValue();
	      							}
	      						}
	      						
	      						// Example: zoned VIOS maxima of 100 and 120 give 100, and other
	      						// servers using 60 and 40 sum to 100. Since 100 <= 100, the member
	      						// is short.
	      						if(minOfMaxVAs <= usedVAs){
	      							++hostNotCapable;
	      						} 
	      					}
 	      				}
 	      			  }
 	      			  // Advice needs at least one accepted host, and all of them short. An
 	      			  // accepted member with no virtual servers is never short, so it prevents the
 	      			  // advice.
 	      			  if((noOfHostsAcceptable > 0) && (hostNotCapable == noOfHostsAcceptable)){
 	   	      			planResult = AdviceDetailsUtils.buildRecommendationNotEnoughVAs(planResult);
 	   	      		  }		
        		  }
        	  }catch(Exception e){}
          }
          	   
		 } catch (Exception e)
		 {
			// Failures in any check that is not wrapped by its own catch end the remaining checks.
			// They are logged as severe with their stack trace.
			if(LOGGER.isLoggable(Level.SEVERE)) ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			
		 } finally
		 {
			// Release acquired resources
			EnsembleDataLayerImpl.close(ensemble);
		 }
		 
		 if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "generateComputePlanAdviceDetails()");
		 return planResult;
	}
	
	       /**
	        * This method verifies if a member can host the job
	        * @param jobContext
	        * @param member
	        * @return boolean
	        * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException
	        */
	       public static boolean memberAcceptableToJob(IJobContext jobContext, Member member) throws LocalEnsembleException
	 			{
	     	// Starts true, and each requirement found on the job can only turn it false. A null
	     	// jobContext or a job with none of these properties therefore accepts every member.
	     	boolean memberAcceptableToJob = true;

		  		// Each requirement is triggered by the property merely being present on the job,
		  		// not by its value.
		  		if (jobContext != null && ((JobImpl) jobContext.getJob()).getProperty(IJob.Property.REMOTE_RESTART_CAPABLE) != null)
		  		{ // Check if job needs host to be remote restart capable
		  			if ((member.getRemoteRestartCapable() == false)) 
		  			{ // Check if host isn't remote restart capable
		  				memberAcceptableToJob = false;
		  			}
		  		}
		  		if (jobContext != null && ((JobImpl) jobContext.getJob()).getProperty("SUSPEND_RESUME_ID") != null)
		  		{ // Check if job needs host to be suspend/resume capable
		  			if ((member.getSuspendResumeCapable() == false)) 
		  			{  // Check if host isn't suspend/resume capable
		  				memberAcceptableToJob = false;
		  			}
		  		}
		  		if (jobContext != null && ((JobImpl) jobContext.getJob()).getProperty(IJob.Property.NPIV_CAPABLE) != null)
		  		{ // Check if job needs host to be NPIV capable
		  			// NPIV is satisfied by any nonzero NPIV multipath count on the host.
		  			if (member.getNpivMpioCount().intValue() == 0)   
		  			{ //Check if host isn't NPIV capable
		  				memberAcceptableToJob = false;
		  			}
		  		}
		  		
		    	// The AME requirement is keyed by the property name "AME VALUE", spelled with a
		    	// space.
		    	if (jobContext != null && ((JobImpl) jobContext.getJob()).getProperty("AME VALUE") != null)
		  		{ // Check if job needs host to be AME capable
		  			if (member.getAMECapable() == false)  
		  			{ //Check if host isn't AME capable
		  				memberAcceptableToJob = false;
		  			}
	  			}
	  			

  			if (jobContext != null && ((JobImpl) jobContext.getJob()).getProperty("OS400_VALUE") != null)
  			{ // Check if job needs host to be OS400 capable
	  			if (member.getOS400Capable() == false) 
	  			{ //Check if host isn't OS400 capable
	  				memberAcceptableToJob = false;
	  			}
			}

			// Only the exit is traced, together with the computed result, at FINER.
			if (LOGGER.isLoggable(Level.FINER))
				LOGGER.exiting(CLASS, "memberAcceptableToJob()" + "\n"
						+ " result:             " + memberAcceptableToJob);
			
			return memberAcceptableToJob;
		}

	
	/**
	 * Generate this request's advice details and add to this request's result.
	 * 
	 * @param sourceOIDSet       sourceOIDSet
	 * @param task               task
	 * @param planResult         planResult
	 * @param rsd                rsd
	 * @return PlanResult        return
	 * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException
	 */
	
	public static PlanResult generateRelocationPlanAdviceDetails(Set<Long> sourceOIDSet,String task, PlanResult planResult,RelocationSourceData rsd) throws LocalEnsembleException
	{
		if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "generateRelocationPlanAdviceDetails()", new Object[] { "\n" + " sourceOID:          " + sourceOIDSet
				                                                                                           , "\n" + " task:               " + task
																				                           });
		
		// Only a hard placement failure, where softOnly() is false, is turned into advice by
		// AdviceDetails.buildAdvice. Soft-only failures add nothing here.
		InvalidPlacementException invalidPlacementException = planResult.getInvalidPlacementException();
		if (invalidPlacementException != null && invalidPlacementException.softOnly() == false)
		{
			AdviceDetails ad = new AdviceDetails();  
			planResult = ad.buildAdvice(invalidPlacementException, planResult);
		}
		
		// Check if host is overcommited with entitled cores before relocation	
		if(rsd.memberEvac == false && rsd.ensembleId!=null)
		{
			Ensemble ensemble = null;
			boolean isPower = false;
			try
			{
				// The data layer is looked up through the OSGi services helper here, rather than
				// passed in as in the compute method.
				EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
				ensemble = edl.getEnsemble(rsd.ensembleId);
				EnsembleImpl ensembleImpl = (EnsembleImpl)ensemble;
				if(ensemble != null)
				{
					String type = ensemble.getType();
		             if (type != null && type.startsWith(Ensemble.EnsembleType.Power.toString()) == true)
		             {
		                 isPower = true;
		             }
		             if(isPower)
		             {
		            	 DiagnosticObject diagObject = new DiagnosticObject();
		            	 Collection<Member> members = ensembleImpl.getMemberCollection();
		            	 if(members != null && !members.isEmpty())
		            	 {
		            		 for(Member member : members)
		            		 {
		            			 VSTotalObjectUtils.totalVSResources(member, diagObject);
		            		 }
		            	 }
		            	 // The first element of sourceOIDSet fixes the source host, which is
		            	 // excluded from the search for every server in the set. An empty set
		            	 // throws here, and the catch below logs it.
		            	 VirtualServer relocVS = VirtualServer.get((Long)sourceOIDSet.toArray()[0],ensemble.getEM());
			     		 Member curMember = relocVS.getMember();
			     		 Long curMemberId = curMember.getId();
		            	 
		            	 boolean memoryCanFit = false;
		            	 boolean cpuCanFit = false;
		            	 boolean canMemoryBreak = false;
		            	 boolean canCpuBreak = false;
		            	 String vsName = null;		            	 
		            	 Map<String,Double> cpuMap = new HashMap<String,Double>();
		            	 Map<String,Long> memMap = new HashMap<String,Long>();
		     			
		     			 // Unlike the compute check, all four flags are reset for each source
		     			 // server, so each server is judged on its own.
		     			 int totalHosts = diagObject.vsTotalsPerHost.size();
		     			 if(totalHosts > 0){
		     				for(Long sOID : sourceOIDSet){
		     					memoryCanFit = false;
		     					canMemoryBreak = false;
		     					cpuCanFit = false;
		     					canCpuBreak = false;
		     					Enumeration<?> keys = diagObject.vsTotalsPerHost.keys();
		     					VirtualServer vs = VirtualServer.get(sOID,ensemble.getEM());
		     					while(keys.hasMoreElements()){
		     						String key = (String) keys.nextElement();
		     						// Skip the host the virtual server currently runs on
		     						if((Long.toString(curMemberId)).equals(key)){
		     							continue;
		     						}
		     						VSTotalObject vsTotalObj = diagObject.vsTotalsPerHost.get(key);
		     						// The memory test adds firmware terms: the request plus the
		     						// host's adjusted firmware reserve plus its existing
		     						// reservations must stay below total memory plus its firmware
		     						// reserve.
		     						if((vs.getMemoryReservation() + vsTotalObj.getAdjFWReserved() + vsTotalObj.getTotalMemoryRes()) < (Long.valueOf(vsTotalObj.getTotalMemory()) + vsTotalObj.getFWReserved())){
		     							memoryCanFit = true;
		     							canMemoryBreak = true;
		     						}
		     						if((vs.getCorePercent() + vsTotalObj.getTotalCPURes()) < (vsTotalObj.getCoreNum() * 100)){
		     							cpuCanFit = true;
		     							canCpuBreak = true;
		     						}
		     						if(canMemoryBreak && canCpuBreak){
		     							break;
		     						}
		     					 }
		     					if(!cpuCanFit){
		     						// Servers with no manageable element are left out of both
		     						// maps. Two servers with the same name keep only the later
		     						// value.
		     						IManageableElement me = DirectorUtils.getME(vs.getOid());
		     						if(me != null){
		     							vsName = DirectorUtils.getName(me);
		     							// The CPU value is reported in cores. Example: corePercent
		     							// 150 gives 1.5.
		     							cpuMap.put(vsName,vs.getCorePercent()/100.0);
		     						}
		     					}
		     					
		     					if(!memoryCanFit){
		     						IManageableElement me = DirectorUtils.getME(vs.getOid());
		     						if(me != null){
		     							vsName = DirectorUtils.getName(me);
		     							memMap.put(vsName,vs.getMemoryReservation());
		     						}
		     					}
		     				}
		     				
		     				if(!cpuMap.isEmpty()){
		     					planResult = AdviceDetailsUtils.buildRecommendationNotEnoughCPUforRelocation(planResult,cpuMap);
		     				}
		     				if(!memMap.isEmpty()){
		     					planResult = AdviceDetailsUtils.buildRecommendationNotEnoughMemforRelocation(planResult,memMap);
		     				}
		     			}
		             }		            		 
				}
			}			
			catch (Exception e)
			{
				if (LOGGER.isLoggable(Level.SEVERE))
					ErrorLog.logSevereMessage((" exception:          ".trim() + e), e, LOGGER);
			} 
			finally
			{
				// Release acquired resources
				EnsembleDataLayerImpl.close(ensemble);
			}
		}
		// Collected data is gathered for every relocation, evacuations included, and after the fit
		// check. Each set flag or non-empty list adds one advice or detail entry, in the order
		// below.
		CollectVSData cvd = CollectVSDataUtils.collectVSData(sourceOIDSet,rsd.memberEvac,rsd.ensembleId,null);
		if(cvd.hostShortageExists){
			planResult = AdviceDetailsUtils.buildRecommendationNotEnoughHostsforRelocation(planResult);
		}
		if(cvd.pinnedVsList.isEmpty() == false){
			planResult = AdviceDetailsUtils.buildDetailsPinnedVS(planResult,cvd.pinnedVsList);
		}
		if(cvd.npivCompatExists){
			planResult = AdviceDetailsUtils.buildRecommendationsRelocateNPIV(planResult,cvd.npivHostId);
		}
		if(cvd.ameCompatExists){
		   planResult = AdviceDetailsUtils.buildRecommendationsRelocateAMEVs(planResult,cvd.ameHostId);
		}
		if(cvd.os400HACompatExists){
		   planResult = AdviceDetailsUtils.buildDetailsRelocateOS400HA(planResult);
		}
		if(cvd.suspendedVsList.isEmpty() == false){
			planResult = AdviceDetailsUtils.buildDetailsSuspendedVS(planResult,cvd.suspendedVsList);
		}
		if(cvd.maxSuspendCapableHostList.isEmpty() == false){
			planResult = AdviceDetailsUtils.buildDetailsMaxSuspendCapableLPARs(planResult,cvd.maxSuspendCapableHostList);			
		}
		if(cvd.maxRRCapableHostList.isEmpty() == false){
			planResult = AdviceDetailsUtils.buildDetailsMaxRRCapableLPARs(planResult, cvd.maxRRCapableHostList);
		}
		if(cvd.pu05CompatExists){
			planResult = AdviceDetailsUtils.buildRecommendationRelocatePowerPoint05(planResult);
		}
		if(cvd.vaShortageExists){
			planResult = AdviceDetailsUtils.buildDetailsNotEnoughVAs(planResult);
		}
			
		  // For maintenance mode, a non-resilient setup gets only the SSP resiliency details. A
		  // resilient setup counts the availability policy only with exactly two members, and gets
		  // details when encapsulated servers exist or the policy is on.
		  if(task.equals("ENTER_MAINTENANCE"))
			   {
			   if(rsd.isResilient == false)
			      planResult = AdviceDetailsUtils.buildSSPResiliencyMaintenanceModeDetails(planResult);
			   else{
				   if(rsd.numberOfMembers != 2)
					   cvd.availabilityPolicyOn = false;
				   if(cvd.encapVsList.isEmpty() == false || cvd.availabilityPolicyOn == true)
			          planResult = AdviceDetailsUtils.buildDetailsMaintenanceMode(planResult,cvd.encapVsList,cvd.availabilityPolicyOn);
			   }
       	}
		  //EmptyPlan
		  if(planResult.isValidPlan()){
		  if(BasePlanUtils.isPlanEmpty(planResult))
		  {
			  if(rsd.memberEvac){
			  if(cvd.encapVsList.isEmpty() == false)
			  {
				      planResult = AdviceDetailsUtils.buildDetailsEmptyPlan(planResult,cvd.encapVsList);
					  planResult.setPlanValidToInvalid(true);
			  }
	     	}
		  }
		  }
	  if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "generateRelocationPlanAdviceDetails()");
			  
	return planResult;		   
	}
}
