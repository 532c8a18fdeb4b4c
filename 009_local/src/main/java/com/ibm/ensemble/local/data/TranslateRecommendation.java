/*
 * Turns a PlanResult into user-facing text built from localized strings looked up through
 * BaseLocales. translateRecommendation reads the AddResourcesRecommendation carried by the
 * result's InvalidPlacementException. It writes, in order, the minimum host counts, job-based
 * advice details, hosts with free resources, violated virtual servers, and each possible
 * solution's modified and new hosts, resolving numeric IDs to display names through DirectorUtils.
 * translate instead joins a localized line for each Details entry of the result with that entry's
 * own message lines. The two methods share only the logger and class name used for entry and exit
 * tracing.
 */
package com.ibm.ensemble.local.data;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.recommendations.iface.AddResourcesRecommendation;
import com.ibm.ensemble.common.recommendations.iface.HSAvailableResourcesInfo;
import com.ibm.ensemble.common.recommendations.iface.PossibleSolution;
import com.ibm.ensemble.common.recommendations.iface.VSRequiremnentInfo;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.recommendation.AdviceDetails;
import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.iface.ExtendedHostMachine;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TranslateRecommendation {
	
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n"
    + "Program License Number: L-LHIH-7RRKU8\n"
    + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    /**
     * Class logger.
     */
     private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
     /**
      * Source class name passed to entering and exiting and prefixed to the FINEST log messages in
      * translate.
      */
     private final static String CLASS = TranslateRecommendation.class.getName();

	/**
	 * Returns null when the plan result carries no InvalidPlacementException; otherwise returns
	 * text that begins with newlines. An exception not caught by the per-item handlers stops the
	 * report at that point and appends the EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION text
	 * instead of propagating, so callers get partial output rather than an error.
	 */
	public static String translateRecommendation(PlanResult planResult){
	    
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "translateRecommendation()");
        }
        // Every section below is prefixed with "\n", so the returned text starts with two newlines
        // before the first intro line.
        String output = "\n";
        
        InvalidPlacementException ipe = planResult.getInvalidPlacementException();

        if ( ipe == null) {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(CLASS, "translateRecommendation()\n" +
                		" value:              null");
            }
            return null;
        }
	    
        List<Details> adviceDetails = new ArrayList< Details >();
        try{

            String text = BaseLocales.getString("IPE_INTRO_1");
            output += "\n" +  text;

            text = BaseLocales.getString("IPE_INTRO_2");
            output += "\n" +  text;

        	// The exception is read again from planResult instead of using ipe; if
        	// getRecommendations returns null, the dereferences below throw and the outer catch
        	// replaces the rest of the report.
        	AddResourcesRecommendation vsiarr = planResult.getInvalidPlacementException().getRecommendations();

        	Set<PhysicalEntityID> vsiHostsWithAvailableResourcesSet = vsiarr.getHostsWithAvailableResources();
        	Set<VirtualEntityID> vsiViolatedSet = vsiarr.getViolatedVS();
        	int vsiMinimumRequiredHosts = vsiarr.getMinimumRequiredHosts();
        	int vsiMinimumRequiredHostsHA = vsiarr.getMinimumRequiredHostsHA();
        	Set<PossibleSolution> vsiPossibleSolutionSet = vsiarr.getPossibleSolutions();
        	

            text = BaseLocales.getString("RECOMMENDATION");
        	output +=  "\n" + text;
        	
        	text = BaseLocales.getString("MINIMUM_REQUIRED_HOSTS");
        	// Indentation encodes nesting: two spaces for section lines, four for names, six for
        	// per-item values.
        	output += "\n" + "  " + text + " "  + vsiMinimumRequiredHosts;
        	
        	text = BaseLocales.getString("MINIMUM_REQUIRED_HOSTS_FOR_HA");
        	output += "\n" + "  " + text + " "  + vsiMinimumRequiredHostsHA;
        	
            // Advice details need the job, so the job ID string must parse as a long, e.g. "1234"
            // gives 1234L. A non-numeric ID or a missing job is swallowed here, so the host and
            // violation sections still print.
            try {
	            String jobId = planResult.getJobId();
	            Long longJobId = Long.valueOf(jobId);
	            IJob job = JobServiceImpl.getInstance().getJob((long) longJobId);
	            if (job != null) {
	                AdviceDetails ad = new AdviceDetails();
	                // detailsToString takes no arguments, so it renders from state held by ad; the
	                // returned list only decides whether anything is appended.
	                adviceDetails = ad.getIPEAdviceDetails(ipe, job);
	                if (!adviceDetails.isEmpty()) {
	                    text = ad.detailsToString();
	                    output +=  "\n" +  "        "+ text;
	                }
	            }

            }catch (Exception e) {
            }

            
            
            
            text = BaseLocales.getString("HOSTS_WITH_AVAILABLE_RESOURCES");
        	output += "\n" + "  " + text;
        	// Each host ID's toString must parse as a long to be looked up. A parse failure or any
        	// other exception skips only that host, so the section can end up with just its
        	// heading.
        	Iterator <PhysicalEntityID> vsiPIter =  vsiHostsWithAvailableResourcesSet.iterator();
			while (vsiPIter.hasNext()) {
				PhysicalEntityID vsiPeId = vsiPIter.next();
				try {
					HSAvailableResourcesInfo vsiarrhari = vsiarr.getHSResources(vsiPeId);
		            String hostID = vsiPeId.toString();
					Long longHostID = Long.valueOf(hostID);
					IManageableElement me = DirectorUtils.getME(longHostID);
					if (me != null) {
			            text = BaseLocales.getString("HOST_NAME");
					    output += "\n" + "    " + text + " " + DirectorUtils.getName(me);
		            	text = BaseLocales.getString("AVAILABLE_MEMORY_IN_MB"); 
					    output += "\n" + "      " + text + " " + vsiarrhari.getAvailableMemory();
					    text = BaseLocales.getString("AVAILABLE_PHYSICAL_CPU"); 
					    output += "\n" + "      " + text + " " + vsiarrhari.getAvailableVCPU();
					} else {
			            text = BaseLocales.getString("HOST_NAME") + "  " + BaseLocales.getString("NO_HOST_FOUND");
					    output += "\n" + "    " + text + " OID:                "+hostID;
					}
				}catch (Exception e) {
				}
			}
			
        	text = BaseLocales.getString("VIRTUAL_SERVER_VIOLATION");
        	output += "\n" + "  " + text;
			// Violated virtual servers are labelled with the HOST_NAME key as well. Unlike hosts,
			// a server whose element is not found still prints its required memory and CPU after
			// the OID.
			Iterator <VirtualEntityID> vsiVIter =  vsiViolatedSet.iterator();
			while (vsiVIter.hasNext()) {
				VirtualEntityID vsiVeId = vsiVIter.next();
				try {
					VSRequiremnentInfo vsivri = vsiarr.getVSResources(vsiVeId);
		            String vsID = vsiVeId.toString();
					Long longVsID = Long.valueOf(vsID);
					IManageableElement me = DirectorUtils.getME(longVsID);
					if (me != null) {
			            text = BaseLocales.getString("HOST_NAME");
					    output += "\n" + "    " + text + " " + DirectorUtils.getName(me);
		            	text = BaseLocales.getString("REQUIRED_MEMORY_IN_MB"); 
					    output += "\n" + "      " + text + " " + vsivri.getRequiredMemory();
					    text = BaseLocales.getString("REQUIRED_PHYSICAL_CPU"); 
					    output += "\n" + "      " + text + " " + vsivri.getRequiredVCPU();
					} else {
			            text = BaseLocales.getString("HOST_NAME") + "  " + BaseLocales.getString("NO_HOST_FOUND");
					    output += "\n" + "    " + text + " OID:                " + vsID;
			            text = BaseLocales.getString("REQUIRED_MEMORY_IN_MB");
					    output += "\n" + "      " + text + " " + vsivri.getRequiredMemory();
					    text = BaseLocales.getString("REQUIRED_PHYSICAL_CPU"); 
					    output += "\n" + "      " + text + " " + vsivri.getRequiredVCPU();					    
					}

				}catch (Exception e) {
				}
			}
			
			// Possible solutions have no per-item catch: an exception here, such as an unparseable
			// host ID, ends the remaining output through the outer catch.
			Iterator<PossibleSolution> vsiPSI =  vsiPossibleSolutionSet.iterator();
			while (vsiPSI.hasNext()) {
				PossibleSolution vsiPossibleSolution = vsiPSI.next();
				text = BaseLocales.getString("POSSIBLE_SOLUTION");
	        	output += "\n" + "  " + text;
				Set<ExtendedHostMachine> vsiModifiedHostsResources = vsiPossibleSolution.getModifiedHostsResources();
				Set<ExtendedHostMachine> vsiNewHostsResources = vsiPossibleSolution.getNewHostsResources();
				// found makes the MODIFIED_HOST_RESOURCES heading print once, before the first
				// modified host; an empty set prints no heading.
				boolean found = false;
				Iterator <ExtendedHostMachine> vsiModifiedHostsResourcesIter = vsiModifiedHostsResources.iterator();
				while (vsiModifiedHostsResourcesIter.hasNext()) {
					ExtendedHostMachine  vsiExtendedHostMachine = vsiModifiedHostsResourcesIter.next();
					if (!found) {
			        	text = BaseLocales.getString("MODIFIED_HOST_RESOURCES");
						output += "\n" + "    " + text;
					}
					found = true;
					ResourceValues resourceValues = vsiExtendedHostMachine.getTotalCapacity();
					GeneralID vsiGeneralID = vsiExtendedHostMachine.getID();

					String hostID = vsiGeneralID.toString();
					Long longHostID = Long.valueOf(hostID);
					IManageableElement me = DirectorUtils.getME(longHostID);
					if (me != null) {
			            text = BaseLocales.getString("HOST_NAME"); 
					    output += "\n" + "      " + text + " "  + DirectorUtils.getName(me);
		            	text = BaseLocales.getString("REQUIRED_MEMORY_IN_MB"); 
					    // Modified hosts report total capacity, memory from getTotalCapacity keyed
					    // by ResourceType.MEMORY and cores from getTotalVCPUCapacity, under the
					    // REQUIRED_MEMORY_IN_MB and NUMBER_OF_CPU_CORES labels.
					    output += "\n" + "        "+ text + " "  + resourceValues.getValue(ResourceType.MEMORY);
					    text = BaseLocales.getString("NUMBER_OF_CPU_CORES"); 
					    output += "\n" + "        "+ text + " "  + vsiExtendedHostMachine.getTotalVCPUCapacity();
					} else {
			            text = BaseLocales.getString("HOST_NAME") + "  " + BaseLocales.getString("NO_HOST_FOUND");
					    output += "\n" + "      " + text + " OID:                "+hostID;
					}

				}

				// Reset so the NEW_HOST_RESOURCES heading gets its own once-only print within this
				// solution.
				found = false;				
				Iterator <ExtendedHostMachine> ehmIter =  vsiNewHostsResources.iterator();
				while (ehmIter.hasNext()) {
					ExtendedHostMachine  vsiExtendedHostMachine = ehmIter.next();
					if (!found) {
			        	text = BaseLocales.getString("NEW_HOST_RESOURCES");
						output += "\n" + "    " + text;
					}
					found = true;
					ResourceValues resourceValues = vsiExtendedHostMachine.getTotalCapacity();

					// New hosts are looked up through getLikeHost() rather than getID(), so the
					// name shown is that of the like host. A null like-host is shown as not found.
					PhysicalEntityID likeHost = vsiExtendedHostMachine.getLikeHost();
					String hostID = likeHost == null ? null : likeHost.toString();
					
					// Long.valueOf here sits outside any inner catch, so a non-numeric like-host
					// ID ends the rest of the report.
					IManageableElement me = hostID == null ? null : DirectorUtils.getME(Long.valueOf(hostID));
					if (me != null) {
			            text = BaseLocales.getString("NEW_HOST_LIKE_HOST_NAME"); 
					    output += "\n" + "      "+ text + " "  + DirectorUtils.getName(me);					    
		            	text = BaseLocales.getString("MEMORY_IN_MB"); 
					    output += "\n" + "        "+ text + " "  + resourceValues.getValue(ResourceType.MEMORY);
					    text = BaseLocales.getString("NUMBER_OF_CPU_CORES"); 
					    output += "\n" + "        "+ text + " "  + vsiExtendedHostMachine.getTotalVCPUCapacity();
					} else {
			            text = BaseLocales.getString("HOST_NAME") + "  " + BaseLocales.getString("NO_HOST_FOUND");
					    // When the like host is null, hostID is null and string concatenation
					    // prints the OID as the text "null".
					    output += "\n" + "      " + text + " OID:                "+hostID;
					}
				}
			}
        } catch (Exception e) {
            // Appended after whatever was built before the failure, so the partial report stays in
            // front of this message.
            String introText = com.ibm.ensemble.local.base.common.BaseLocales.getString("EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION");
            output += "\n" + introText;
        }
        

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "translateRecommendation()\n" +
            		" value:              "+output);
        }

		return output;
	}
	
	/**
	 * Builds one block from the plan result's Details. For each entry it adds a localized line
	 * chosen by the entry's index, if the index matches one of the listed codes, then each string
	 * of getMessage() on its own line. Returns an empty string when no details exist or the list
	 * is null.
	 */
	public static String translate(PlanResult planResult){
	    
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "translate()");
        }
        
        // Holds only the most recent localized line; detailMsg is what accumulates and is
        // returned.
        String output;
        String detailMsg="";
        List<Details> details = null;

        // When isDetailsExist is false, details stays null and only FINEST log lines are written.
        if (planResult.isDetailsExist()){
        	details = planResult.getDetails();
	    } else {
            LOGGER.log(Level.FINEST, CLASS + "translate()" + "\n"
            				+ " No details to translate.");
	    } 

	    if (details == null) { 
            LOGGER.log(Level.FINEST, CLASS + "translate()" + "\n"
    				+ " Details are null.");
	    } else {
        	Iterator<Details> it;
    	    for(it = details.iterator();it.hasNext();){
    	    	Details d = it.next();

    	    	// The first matching index wins, and an index matching none of the codes adds no
    	    	// localized line while its message lines still follow. E.g. an AME_VS_ERROR entry
    	    	// with messages {"a","b"} yields the AME_RELATED_ERROR text, then "a", then "b",
    	    	// each ending in a newline.
    	    	if(d.getIndex()== Details.AME_VS_ERROR){
    		    	output = BaseLocales.getString("AME_RELATED_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	else if(d.getIndex()== Details.VIOS_NG_ERROR){
    		    	output = BaseLocales.getString("VIOS_RELATED_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	else if(d.getIndex()== Details.NPIV_VS_ERROR){
    		    	output = BaseLocales.getString("NPIV_RELATED_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	else if(d.getIndex()== Details.OS400_ERROR){
    		    	output = BaseLocales.getString("IBMI_RELATED_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	else if(d.getIndex()== Details.DEPLOY_POWER_POINT_05){
    		    	output = BaseLocales.getString("DEPLOY_POWER_POINT_05_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	else if(d.getIndex()== Details.NO_ZONED_VIOS_ERROR){
    		    	output = BaseLocales.getString("NO_ZONED_VIOS_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	else if(d.getIndex()== Details.VIRTUAL_ADAPTER_ERROR){
    		    	output = BaseLocales.getString("VIRTUAL_ADAPTER_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	
    	    	else if(d.getIndex()== Details.OVER_COMMIT_ERROR){
    		    	output = BaseLocales.getString("OVER_COMMIT_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	
    	    	else if(d.getIndex()== Details.NOT_ENOUGH_MEM_DEPLOY_ERROR){
    		    	output = BaseLocales.getString("NOT_ENOUGH_MEMORY_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	else if(d.getIndex()== Details.VIOS_NOT_NPIV_VSCSI_ERROR){
    		    	output = BaseLocales.getString("VIOS_NOT_NPVS_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	
    	    	else if(d.getIndex()== Details.OVF_MEMORYRESERVATION_ERROR){
    		    	output = BaseLocales.getString("OVF_MEMORYRESERVATION_ERROR");
    		    	detailMsg += (output  +"\n");
    	    	}
    	    	
    	    	// Nothing in this method catches exceptions, so a null message array throws to the
    	    	// caller.
    	    	for(int i=0;i<d.getMessage().length;i++){
    		    	detailMsg += (d.getMessage()[i]+"\n");
    	    	}
    	    }
    	}

	    
        // Exit tracing with the full text is written only at FINEST, while entry tracing uses
        // FINER.
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.exiting(CLASS, "translate()\n" +
            		" value:              "+detailMsg);
        }
	    
	    
	    
	return detailMsg;

	}	

}
