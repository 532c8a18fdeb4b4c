/*
 * Builds the per-host virtual-server totals section of a diagnostic report and judges memory and
 * core overcommit from those totals. totalVSResources is called once per host to fill a
 * VSTotalObject from the member and its visible running servers, and stores it in
 * diagObj.vsTotalsPerHost under the host id. The two print methods and isHostOverCommited read
 * only that shared table, so they see only hosts already totaled. printVSTotalResources renders
 * resource and remaining-capacity rows plus a totals line, writes summary and how-to-fix messages,
 * and may start one housekeeping sync; printVSTotalCPUUtils renders core use and utilization;
 * isHostOverCommited returns a numeric code.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.impl.EnsembleHousekeepingTimer;
import com.ibm.vrps.iface.VirtualEntity;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Get all of the numbers that reflect total memory, cores, etc. for each VS and then
 * make up the totals. 
 */
public class VSTotalObjectUtils {
	
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    
	/**
	 * The class object supplies the source-class name used in the entering and exiting traces and
	 * as the prefix of every log message below.
	 */
	protected final static Class<VSTotalObjectUtils> CLASS = VSTotalObjectUtils.class;
	protected final static String CLASSNAME = CLASS.getName();
	
	/**
	 * The logger is looked up by the data package's name, so its level settings are shared with
	 * that package; every trace here is also gated by DiagnosticManager.isLoggable().
	 */
	public static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
	/**
	 * For the inputed member, get all of the vs info and total up the json fields and put them
	 * into the VSTotalObject which will gets put into the DiagnosticObject.vsTotalsPerHost.
	 * 
	 * @param member
	 * @param diagObj
	 */
	public static void totalVSResources(Member member, DiagnosticObject diagObj){
		// Entry and exit traces appear only when the logger allows FINER and diagnostics logging
		// is switched on; either check alone is not enough.
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
		    LOGGER.entering(CLASSNAME,"totalVSResources()");
		}
		
		// A fresh totals object is built on every call. It reaches the shared table only if the
		// whole block below finishes without an exception, so a failure leaves no entry for this
		// host.
		VSTotalObject totObj = new VSTotalObject();
		
		// These flags come from this member's ensemble type and are passed only to
		// calculateCorePercent. They are separate from diagObj.isKVM and diagObj.isPower, which
		// the print methods use.
		boolean isKVM=false;
		boolean isPower=false;
		
		try{
			if( member != null ){
				Ensemble ensemble = member.getEnsemble();
				String type = ensemble.getType();
				// startsWith is used, so any type string that begins with the enum constant's text
				// also sets the flag.
				if(type != null && type.startsWith(Ensemble.EnsembleType.KVM.toString())) {
					isKVM = true;
				}
				if(type != null &&  type.startsWith(Ensemble.EnsembleType.Power.toString())) {
					isPower = true;
				}					
								
				Collection<VirtualServer> vsCollection = member.getVirtualServers();
			
				totObj.hostId = member.getId();
				totObj.hostState = member.getState();
				totObj.totalMemory = member.getTotalMemorySize();
			
				totObj.coreNum = member.getCoreNumber();
				
				totObj.fwReserved = member.getFirmWareMemoryReserved();
				totObj.adjfwReserved = member.getAdjustedFirmWareMemory();
			
				totObj.tmSwapSize = member.getTotalMemorySwapspaceSize();

				// The count starts at the full collection size, including hidden and null entries.
				// Hidden servers are subtracted in the loop, but null ones are not. Example: 5
				// entries with 1 hidden and 1 null gives 4.
				totObj.totalVSes = vsCollection.size();

				if (LOGGER.isLoggable(Level.FINEST)&& DiagnosticManager.isLoggable()) {
					LOGGER.log(Level.FINEST,CLASSNAME+"."+"totalVSResources()"+"\n"
						+" memberId:           " +totObj.hostId);
				}
						
				
				if ((vsCollection != null) && (!vsCollection.isEmpty())) {
					Iterator<VirtualServer> vsIter = vsCollection.iterator();
					while (vsIter.hasNext()) {
						//null protect.  If null....skip!!!!
						VirtualServer vs = vsIter.next();
						// A null entry is skipped without changing any counter or sum.
						if(vs==null) continue;
						
						if(!vs.getVSIsHidden()) {
							// The power state is compared as text, ignoring case, with RUNNING.
							// Only running, visible servers add to the reservation, vCPU and core
							// sums; stopped visible servers still count in totalVSes.
							String state = vs.getPowerState().toString();
							if(state.equalsIgnoreCase(PowerState.RUNNING.toString())){
								totObj.noVsRunning++;
								
								totObj.totalCPURes = totObj.totalCPURes + vs.getCpuReservation();
								
								totObj.totalVCPU = totObj.totalVCPU + vs.getVCpus();							
								
								totObj.totalMemoryRes = totObj.totalMemoryRes + vs.getMemoryReservation();
								
								String corePercent = VirtualServerImplUtils.calculateCorePercent(vs, isKVM, isPower); 
								// calculateCorePercent returns a string. If that string is not an
								// integer, Integer.valueOf throws, the catch below writes a
								// warning, and the host gets no entry.
								int iCorePercent = Integer.valueOf(corePercent);
								
								totObj.totalCoreVs = totObj.totalCoreVs + iCorePercent; 
								
								// Records one entry per running server, keyed by server id, as
								// three fields joined by "##": the core percent, then the text
								// null twice. For example, 150 becomes "150##null##null".
								// printVSTotalCPUUtils splits on "##" and reads the third field as
								// utilization.
								totObj.setProc(vs.getId().toString(), Integer.valueOf(iCorePercent).toString() + "##"  + "null" + "##" + "null");
														
								if(vs.getIsEncapsulated()==true) {
									totObj.noEncapVSRunning++;
								}
								if (LOGGER.isLoggable(Level.FINEST)&& DiagnosticManager.isLoggable()) {
									LOGGER.log(Level.FINEST,CLASSNAME+"."+"totalVSResources()"+"\n"
										+" CPU Res    : " + vs.getCpuReservation()+"\n"									
										+" VPCU       : " + vs.getVCpus()+"\n"
										+" Memory Res : " + vs.getMemoryReservation()+"\n"
										+" Core vs    : " + vs.getCorePercent());
								}
							}
						} else {
							//Hidden vs's do not count
							totObj.totalVSes--;
						}	
					}
				}	
			
				if (LOGGER.isLoggable(Level.FINEST)&& DiagnosticManager.isLoggable()) {
					LOGGER.log(Level.FINEST,CLASSNAME+"."+"totalVSResources()"+"\n"
						+" Put VSTotalObject into hash table. ");
				}
				// The table is keyed by the host id's string form, so a second call for the same
				// host replaces the earlier totals.
				diagObj.vsTotalsPerHost.put(totObj.hostId.toString(), totObj);
			} else {
				if (LOGGER.isLoggable(Level.FINEST)&& DiagnosticManager.isLoggable()) {
					LOGGER.log(Level.FINEST,CLASSNAME+"."+"totalVSResources()"+"\n"
						+" No member found. ");
				}
			}	
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.FINEST)&& DiagnosticManager.isLoggable()) {
				LOGGER.log(Level.FINEST,CLASSNAME+"."+"totalVSResources()"+"\n"
					+" exception:          " +e, e);
			}	
			//writeout the error 
			String summary = "DRVMC0017 Diagnostic Report encountered a report failure.   Virtual Server to Host Totals is incomplete. ";
			// The exception text is appended to the summary, and the method returns normally, so
			// callers never see the failure except through the report's summary.
			summary = summary + "Error In totalVSResources. " + e;

			DiagnosticManagerUtils.writeSummaryInfo(diagObj, summary, "WARNING",Level.WARNING);
		}
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
		    LOGGER.exiting(CLASSNAME,"totalVSResources()");
		}
	}
	
	/**
	 * From the VSTotalObject filled in make up the totals line, construct the string.
	 * 
	 * Also checks for the check over commit of memory.
	 * 
	 * @param diagObject
	 * @return
	 */
	public static String printVSTotalResources(DiagnosticObject diagObject){
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
		    LOGGER.entering(CLASSNAME,"printVSTotalResources()");
		}
		
		// 1000 is only the starting capacity; the buffer grows as rows are appended.
		StringBuffer sb = new StringBuffer(1000);
		
		try{
			sb.append("\n");
			sb.append("\n");
			sb.append(" Virtual Server Totals Per Host ");
			sb.append("\n");
			sb.append(" ------------------------------ ");
			sb.append("\n");
			sb.append("   ");
			sb.append("Virtual server totals do not include hidden virtual servers. ");
			sb.append("\n");
			sb.append("   ");
			sb.append(BaseUtils.padRight("HostId ", 10));
			sb.append(BaseUtils.padRight("HostState ", 13));
			sb.append(BaseUtils.padRight("HostTotalMemory",17));
			sb.append(BaseUtils.padRight("HostTotalCore ", 15));	
			// Power and KVM columns are added from the diagnostic object's flags. Each data row
			// below checks the same flags, so these header widths must match the padRight widths
			// used for the values.
			if(diagObject.isPower) {
				sb.append(BaseUtils.padRight("HostTotalFW",12));
				sb.append(BaseUtils.padRight("HostAdjustedFW ",15));
			}
			if(diagObject.isKVM) {
				sb.append(BaseUtils.padRight("HostTotalSS",12));
			}
			sb.append(BaseUtils.padRight("NumberVS ",9));
			sb.append(BaseUtils.padRight("VSRunning ",10));
			sb.append(BaseUtils.padRight("EncapRunning ",13));
			sb.append(BaseUtils.padRight("VSTotalCPUResv ",15));
			sb.append(BaseUtils.padRight("VSTotalVCPUs ",14));
			sb.append(BaseUtils.padRight("VSTotalMemResv ",15));
			sb.append(BaseUtils.padRight("VSTotalCorePerc ",16));	
			if(diagObject.isPower) {
				sb.append(BaseUtils.padRight("CpuRemaining ",12));
				}
			sb.append(BaseUtils.padRight("MemRemaining ",12));
			sb.append("\n");
			
			sb.append("   ");
			sb.append(BaseUtils.padRight("------ ", 10));
			sb.append(BaseUtils.padRight("--------- ", 13));
			sb.append(BaseUtils.padRight("--------------- ",17));
			sb.append(BaseUtils.padRight("------------- ", 15));	
			sb.append(BaseUtils.padRight("----------- ",12));
			if(diagObject.isPower) {
				sb.append(BaseUtils.padRight("-------------- ", 15));
			}
			sb.append(BaseUtils.padRight("-------- ",9));
			sb.append(BaseUtils.padRight("--------- ",10));
			sb.append(BaseUtils.padRight("------------ ",13));
			sb.append(BaseUtils.padRight("-------------- ",15));
			sb.append(BaseUtils.padRight("------------ ",14));
			sb.append(BaseUtils.padRight("-------------- ",15));
			sb.append(BaseUtils.padRight("--------------- ",16));			
			if(diagObject.isPower) {
				sb.append(BaseUtils.padRight("------------ ",12));
				}
			sb.append(BaseUtils.padRight("------------ ",12));
			
			if (LOGGER.isLoggable(Level.FINEST)&& DiagnosticManager.isLoggable()) {
				LOGGER.log(Level.FINEST,CLASSNAME+"."+"printVSTotalResources()"+"\n"
					+" size:               " +diagObject.vsTotalsPerHost.size());
			}
			
			// These accumulators sum each host's figures for the final totals line. Host memory
			// and core counts are int; firmware, swap and reservation sums are long.
			int  overallTotalMemory = 0;
			long overallTotalFW    = 0;
			long overallTotaladjFW = 0;
			long overallTotalSS    = 0;
			int  overallCoreNumber = 0;


			int  overallTotalVSes = 0;
			int  overallRunningEncapVS = 0;
			int  overallRunningVS = 0;
			long overallVSTotalCPURes = 0;
			int  overallVSTotalVCPUs = 0;
			long overallVSTotalMemRes = 0;
			int  overallCorePercent = 0;
			
			int overCommitedHosts = 0;


			long overallMemRemaining = 0;
			
			
			// With no hosts, only the header and dash lines are returned. No totals line is built
			// and no overcommit message is written.
			if(diagObject.vsTotalsPerHost.size() > 0){
				
				// Rows follow the table's key enumeration order, which is not sorted by host id.
				for (@SuppressWarnings("unchecked")
				Enumeration<String> keys = diagObject.vsTotalsPerHost.keys(); keys.hasMoreElements();) {
					String key = keys.nextElement();			    
					VSTotalObject obj = diagObject.vsTotalsPerHost.get(key);
					
					String hostid    = obj.hostId.toString();				
										
					String state =  "NOT RUNNING";
					// The boxed host state is compared with 8 and 0: 8 is shown as RUNNING, 0 as
					// UNKNOWN, and any other value as NOT RUNNING.
					if(obj.hostState.equals(8))
						state = PowerState.RUNNING.toString();
					else if(obj.hostState.equals(0))
						state = PowerState.UNKNOWN.toString();
				
					String totalMemory = obj.totalMemory.toString();	
					overallTotalMemory = overallTotalMemory + obj.totalMemory;
					
					String coreNumber = obj.coreNum.toString();	
					overallCoreNumber = overallCoreNumber + obj.coreNum;
				
				
					String fwReserv = obj.fwReserved.toString();	
					overallTotalFW = overallTotalFW + obj.fwReserved;
					
					String adjfwReserv = obj.adjfwReserved.toString();	
					overallTotaladjFW = overallTotaladjFW + obj.adjfwReserved;
					
					String tmSwapSize = obj.tmSwapSize.toString();	
					overallTotalSS = overallTotalSS + obj.tmSwapSize;
				
					
					String totalVSes = Integer.toString(obj.totalVSes);
					overallTotalVSes = overallTotalVSes + obj.totalVSes;
				
					String runningEncapVS = Integer.toString(obj.noEncapVSRunning);
					overallRunningEncapVS = overallRunningEncapVS + obj.noEncapVSRunning;
					
					String runningVS = Integer.toString(obj.noVsRunning);
					overallRunningVS = overallRunningVS + obj.noVsRunning;	
				
					String cpuResVS = obj.totalCPURes.toString();
					overallVSTotalCPURes = overallVSTotalCPURes + obj.totalCPURes;

					String vcpuVS = obj.totalVCPU.toString();
					overallVSTotalVCPUs = overallVSTotalVCPUs + obj.totalVCPU;

					String memResVS = obj.totalMemoryRes.toString();
					overallVSTotalMemRes = overallVSTotalMemRes + obj.totalMemoryRes;

					String coreVS = Integer.toString(obj.totalCoreVs);
					overallCorePercent = overallCorePercent + obj.totalCoreVs;
					
					// The remaining-CPU cell stays a single space unless the Power flag is set.
					String cpuRemaining = " ";						
					if(diagObject.isPower) {
						// Power remaining memory is host memory plus firmware reserve, minus VS
						// reservations and adjusted firmware. Example: 8192 + 512 − (6000 + 700) =
						// 2004.
						overallMemRemaining = Long.valueOf(totalMemory) + Long.valueOf(fwReserv) - (Long.valueOf(memResVS) + Long.valueOf(adjfwReserv));
					}
					if(diagObject.isKVM) {
						// KVM remaining memory is host memory plus swap, minus VS reservations.
						// Example: 8192 + 2048 − 9000 = 1240.
						overallMemRemaining = Long.valueOf(totalMemory) + Long.valueOf(tmSwapSize) - Long.valueOf(memResVS);
					}											
					// Despite its name, this holds only the current host's remaining memory. It is
					// reassigned for each host and is not summed, and the totals line has no
					// remaining column.
					String memRemaining = Long.toString(overallMemRemaining); 
				
					if(diagObject.isPower) {
						try {					
							// The core count is multiplied by 100 so it is in the same units as
							// the summed core percent. Example: 4 cores gives 400, and 250 used
							// leaves 150.
							Integer    coreNumber100   = Integer.valueOf(coreNumber) * 100; 
							Integer    coreVS100       = Integer.valueOf(coreVS); 
																	
							Integer coreRemaining = coreNumber100-coreVS100;
							
							cpuRemaining = coreRemaining.toString();
							// "00" is prepended so there are at least two digits to split off as
							// hundredths. Example: 150 becomes "00150", then "001.50"; 5 becomes
							// "005", then "0.05"; 1200 becomes "0012.00".
							cpuRemaining =  "00"+cpuRemaining;
							cpuRemaining =  cpuRemaining.substring(0,cpuRemaining.length()-2) + "." + cpuRemaining.substring(cpuRemaining.length()-2,cpuRemaining.length());
							String [] split = cpuRemaining.split("\\.");
							// Up to two leading zeros are removed, but only when the whole-number
							// part has more than one digit, so "001.50" becomes "1.50" while
							// "0.05" keeps its zero.
							if(split[0].substring(0, 1).equals("0")){
								if(split[0].length() > 1){
									for(int x=0; x < 2; x++){
										if(split[0].substring(0, 1).equals("0")){
											split[0] = split[0].substring(1,split[0].length());									
										}
									}
								}
							}
							cpuRemaining = split[0] + "." + split[1];							
							//See if there is an over commit
							if((coreRemaining) < 0 && diagObject.isPower) {
								// A negative remainder means the summed core percent of running
								// servers exceeds the host's cores times 100. That produces a
								// SEVERE summary and a how-to-fix entry for this host.
								String summary = "DRVMC0300 The total core (CPU) used by virtual servers is greater than the core specified on the host. ";
					    			summary = summary + " HostID: " + hostid ;
					    		
									DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE",Level.SEVERE);
									
									//HOW TO FIX INFO
									DiagnosticManagerUtils.writeHowToFix(diagObject, "DRVMC0300 The total core (CPU) used by virtual servers is greater than the core specified on the host. ",  
											"Diagnostic reporting has determined that the total of the virtual servers core (CPU) reservation is greater than the core on the host. \n              This is an invalid state.  This problem causes a host capacity issue.",  
											"Since the total virtual servers core (CPU) reservation is invalid perform the following:.  \n              1. Collect inventory for the effected host and virtual servers.  Also if HMC environment stale inventory may required inventory at HMC level.  \n              2. Run server system pool Optimization so that placement can resync the CPU reservations.  \n              3. If the problem persists notify IBM Support. ");							
		                		// The flag is set before the housekeeping call, so the sync is
		                		// attempted at most once per diagnostic object across all hosts,
		                		// even if the call throws. Any exception from it is ignored.
		                		if(!diagObject.syncSSPDone){      	
		                			try {
		                				diagObject.syncSSPDone = true;

		                				EnsembleHousekeepingTimer eht = new EnsembleHousekeepingTimer();
		                				eht.onMessageFromDiagReport(diagObject);
		                			} catch (Exception e){
		                				//nothing
		                			}
		                		}
							}
						} catch (Exception e) {
							// A calculation failure puts the error text in the cell instead of
							// aborting the row.
							cpuRemaining = "CalcError" + e;
						}	
					}
				    
					//Continue writing out the object
					sb.append("\n");
					sb.append("   ");
					sb.append(BaseUtils.padRight(hostid, 10));
					sb.append(BaseUtils.padRight(state, 13));
					sb.append(BaseUtils.padRight(totalMemory, 17));
					sb.append(BaseUtils.padRight(coreNumber, 15));
					if(diagObject.isPower) {	
						sb.append(BaseUtils.padRight(fwReserv, 12));
						sb.append(BaseUtils.padRight(adjfwReserv, 15));
					}
					if(diagObject.isKVM) {
						sb.append(BaseUtils.padRight(tmSwapSize, 12));
					}
					
					sb.append(BaseUtils.padRight(totalVSes, 9));
					sb.append(BaseUtils.padRight(runningVS, 10));
					sb.append(BaseUtils.padRight(runningEncapVS, 13));
					sb.append(BaseUtils.padRight(cpuResVS, 15));
					sb.append(BaseUtils.padRight(vcpuVS, 14));
					sb.append(BaseUtils.padRight(memResVS, 15));
					sb.append(BaseUtils.padRight(coreVS, 16));
					if(diagObject.isPower) {
						sb.append(BaseUtils.padRight(cpuRemaining, 13));
					}
					sb.append(BaseUtils.padRight(memRemaining, 12));

					//Use this section to check for memory over commit issues
					if(diagObject.isKVM) {
						// KVM checks use host memory plus swap as the hard limit and host memory
						// alone as an informational limit. Example: memory 8192 and swap 2048; a
						// reservation of 11000 gives DRVMC0303, while 9000 gives only DRVMC0205.
						boolean summaryIssued = false;
						if(Long.valueOf(memResVS)>(Long.valueOf(totalMemory) + Long.valueOf(tmSwapSize))) {
							//increment the hosts overcommited count
							String summary = "DRVMC0303 The total memory used by the virtual servers is greater than the memory and swap size on the host. This represents memory allocation past the over commmit limit.";
							summary = summary + " HostID: " + hostid ;
							
								DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE",Level.SEVERE);
							
							// Only hosts past the memory-plus-swap limit are counted here; hosts
							// that get only the INFO message are not.
							overCommitedHosts++;
							summaryIssued = true;
						}	
						//this is an info message for KVM memory overcommit
						if(Long.valueOf(memResVS)>(Long.valueOf(totalMemory)) && (summaryIssued == false)){
							String summary = "DRVMC0205 The total memory used by the virtual servers is greater than the memory on the host. This represents KVM memory overcommmit"; 
							summary = summary + " HostID: " + hostid ;

							DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO",Level.INFO);
						}
					}
					
	                if(diagObject.isPower) {
	                		boolean summaryIssued = false;
	                		// Power checks use >=, so a reservation equal to host memory already
	                		// fires DRVMC0301. DRVMC0302 is checked only when 0301 did not fire.
	                		// Example: memory 8192 and fw 512 with reservation 7500 and adjusted
	                		// fw 1300 gives 8800 >= 8704, so 0302 fires.
	                		if(Long.valueOf(memResVS)>=(Long.valueOf(totalMemory))) {
	                			summaryIssued = true;
	                			String summary = "DRVMC0301 The total memory used by the virtual servers is greater than the memory on the host.  For Power systems this is invalid. ";
	                			summary = summary + " HostID: " + hostid ;

	                			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE",Level.SEVERE);
	                			DiagnosticManagerUtils.writeHowToFix(diagObject, "DRVMC0301 The total memory used by the virtual servers is greater than the memory on the host.  For Power systems this is invalid. ",  
	                					"Diagnostic reporting has determined that the total of the virtual servers memory on a host is equal to or greater than the memory on the Power host.  \n              Placement processing does not support Power memory overcommit.  This problem causes a host capacity issue.",  
	                					"Since placmement processing does not support memory overcommit either.  \n              1. Delete virtual servers on that specified host.  \n              2. Increase memory on the specified host. ");                			
	                		}
	                		if(((Long.valueOf(memResVS) + Long.valueOf(adjfwReserv))>=(Long.valueOf(totalMemory)+Long.valueOf(fwReserv))) && (summaryIssued == false)) {
	                			String summary = "DRVMC0302 The total memory used by the virtual servers including the firmware reservation is greater than the memory on the host.  For Power systems this is invalid. ";
	                				summary = summary + " HostID: " + hostid ;

	                				DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE",Level.SEVERE);
	                				DiagnosticManagerUtils.writeHowToFix(diagObject, "DRVMC0302 The total memory used by the virtual servers including the firmware reservation is greater than the memory on the host.  For Power systems this is invalid. ",  
	                						"Diagnostic reporting has determined that the total of the virtual servers memory and the resevation for firmware  \n              is equal to or greater than the memory on the Power host.  \n              Placement processing does not support Power memory overcommit.  This problem causes a host capacity issue.",  
	                						"Since placmement processing does not support memory overcommit either.  \n              1. Delete virtual servers on that specified host.  \n              2. Increase memory on the specified host. ");
	                		}//the 302 error
					}
				}
				//Special case for the error msg.    If all of the hosts are overcommited then add a new still bigger error saying
				//that this is a problem.   All of the hosts are overcommited.
				if(overCommitedHosts == diagObject.vsTotalsPerHost.size()){
   					// This fires only when every host in the table raised DRVMC0303. Because that
   					// counter is raised only under the KVM flag, the message can appear only for
   					// KVM.
   					String summary = "DRVMC0307 All the hosts in the server system pool are overcommitted. The total memory used by the virtual servers is greater than the memory and swap size on the host. This represents memory allocation past the over commmit limit.";
   					summary = summary + " EnsembleID: " + diagObject.ensembleId;

					DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE",Level.SEVERE);
				}
				
				
				// The totals line has its own try, so a failure here loses only that line while
				// the per-host rows already appended stay.
				try {
					sb.append("\n");
					sb.append("   ");
					sb.append(BaseUtils.padRight(" ", 10) + 
							BaseUtils.padRight(" ", 13) +
							BaseUtils.padRight("--------------- ",17) +
							BaseUtils.padRight("------------- ", 15) +	
							BaseUtils.padRight("----------- ",12));
					if(diagObject.isPower) {
						sb.append(BaseUtils.padRight("-------------- ", 15));
					}
					sb.append(BaseUtils.padRight("-------- ",9) +
							BaseUtils.padRight("--------- ",10) +
							BaseUtils.padRight("------------ ",13) +
							BaseUtils.padRight("-------------- ",15) +
							BaseUtils.padRight("------------ ",14) +
							BaseUtils.padRight("-------------- ",15) +
							BaseUtils.padRight("--------------- ",16));			

					sb.append("\n");
					// The state column of the totals line is left blank; only numeric columns are
					// summed.
					sb.append("   " +
							 BaseUtils.padRight("Totals:", 10) +
							 BaseUtils.padRight(" ", 13) +
							 BaseUtils.padRight((Integer.valueOf(overallTotalMemory).toString()),17)+
							 BaseUtils.padRight((Integer.valueOf(overallCoreNumber).toString()),15));
					if(diagObject.isPower){
						sb.append(BaseUtils.padRight((Long.valueOf(overallTotalFW).toString()),12));
						sb.append(BaseUtils.padRight((Long.valueOf(overallTotaladjFW).toString()),15));
					}
					if(diagObject.isKVM){
						sb.append(BaseUtils.padRight((Long.valueOf(overallTotalSS).toString()),12));
					}
					sb.append(BaseUtils.padRight((Integer.valueOf(overallTotalVSes).toString()),9)+
							BaseUtils.padRight((Integer.valueOf(overallRunningVS).toString()),10)+
							BaseUtils.padRight((Integer.valueOf(overallRunningEncapVS).toString()),13)+
							BaseUtils.padRight((Long.valueOf(overallVSTotalCPURes).toString()),15)+
							BaseUtils.padRight((Integer.valueOf(overallVSTotalVCPUs).toString()),14)+
							BaseUtils.padRight((Long.valueOf(overallVSTotalMemRes).toString()),15)+
							BaseUtils.padRight((Integer.valueOf(overallCorePercent).toString()),16));	
				} catch(Exception e) {
					//diag continue
				}
			}
		}catch (Exception e){
			if (LOGGER.isLoggable(Level.FINEST)&& DiagnosticManager.isLoggable()) {
				LOGGER.log(Level.FINEST,CLASSNAME+"."+"printVSTotalResources()"+"\n"
					+" exception:          " +e, e);
			}
			// If the outer block fails, a warning summary is written and the exception text is
			// appended. The rows built so far are still returned.
			String summary = "DRVMC0017 Diagnostic Report encountered a report failure.   Virtual Server to Host Totals is incomplete. ";
			summary = summary + " Error while printing overall totals. ";
			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING",Level.WARNING);
			sb.append("\n exception:          " +e);
		}
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
		    LOGGER.exiting(CLASSNAME,"printVSTotalResources()");
		}
		return sb.toString();
	}

	/**
	 * From the VSTotalObject filled in make up the totals utilization line, construct the string.
	 * This is the cpu utilization data.
	 *
	 * @param diagObject
	 * @return
	 */
	public static String printVSTotalCPUUtils(DiagnosticObject diagObject) {
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
			LOGGER.entering(CLASSNAME, "printVSTotalCPUUtils()");
		}
		// Power handling here comes from the ensemble's type string, not diagObject.isPower. A
		// null ensemble or null type leaves it false.
		boolean powerType = false;

		if (diagObject.ensemble != null) {
			String type = diagObject.ensemble.getType();
			if (type != null && type.startsWith(Ensemble.EnsembleType.Power.toString())) {
				powerType = true;
			}
		}

		StringBuffer sb = new StringBuffer(1000);

		try {
			sb.append("\n");
			sb.append("\n");
			sb.append(" Metric Data Utilization             ");
			sb.append("\n");
			sb.append(" -----------------------             ");
			sb.append("\n");
			sb.append("   ");
			sb.append(BaseUtils.padRight("HostId ", 10));
			sb.append(BaseUtils.padRight("HostState ", 13));
			sb.append(BaseUtils.padRight("HostTotalCore ", 15));
			sb.append(BaseUtils.padRight("TotalVSRunning", 17));
			sb.append(BaseUtils.padRight("TotalProcessingUnitsUsed ", 20));
			sb.append(BaseUtils.padRight("CpuRemaining ", 12));
			sb.append(BaseUtils.padRight("TotalCPUUtilization% ", 20));
			sb.append("\n");

			sb.append("   ");
			sb.append(BaseUtils.padRight("------ ", 10));
			sb.append(BaseUtils.padRight("--------- ", 13));
			sb.append(BaseUtils.padRight("------------- ", 15));
			sb.append(BaseUtils.padRight("-------------- ", 17));
			sb.append(BaseUtils.padRight("------------------------ ", 20));
			sb.append(BaseUtils.padRight("------------ ", 12));
			sb.append(BaseUtils.padRight("-------------------- ", 20));

			if (diagObject.vsTotalsPerHost.size() > 0) {

				for (@SuppressWarnings("unchecked")
				Enumeration<String> keys = diagObject.vsTotalsPerHost.keys(); keys.hasMoreElements();) {
					String key = keys.nextElement();
					VSTotalObject obj = diagObject.vsTotalsPerHost.get(key);

					String hostid = obj.hostId.toString();

					String state = "NOT RUNNING";
					if (obj.hostState.equals(8))
						state = PowerState.RUNNING.toString();
					else if (obj.hostState.equals(0))
						state = PowerState.UNKNOWN.toString();


					String coreNumber = obj.coreNum.toString();

					String coreVS = Integer.toString(obj.totalCoreVs);

					String cpuRemaining = " ";

					String cpuUsed = " ";

					// This stays 0 for non-Power ensembles, which skips the percentage step below,
					// so the raw sum of processing units is shown.
					Integer coreNumber100 = 0;

					if (powerType) {
						try {

							// The same x100 scaling and two-decimal formatting as
							// printVSTotalResources is used. Example: 4 cores with 250 used gives
							// "1.50" remaining.
							coreNumber100 = Integer.valueOf(coreNumber) * 100;
							Integer coreVS100 = Integer.valueOf(coreVS);

							Integer coreRemaining = coreNumber100 - coreVS100;

							cpuRemaining = coreRemaining.toString();
							cpuRemaining = "00" + cpuRemaining;
							cpuRemaining = cpuRemaining.substring(0, cpuRemaining.length() - 2) + "." + cpuRemaining.substring(cpuRemaining.length() - 2, cpuRemaining.length());
							String[] split = cpuRemaining.split("\\.");
							if (split[0].substring(0, 1).equals("0")) {
								if (split[0].length() > 1) {
									for (int x = 0; x < 2; x++) {
										if (split[0].substring(0, 1).equals("0")) {
											split[0] = split[0].substring(1, split[0].length());
										}
									}
								}
							}
							cpuRemaining = split[0] + "." + split[1];

							//Generate cpuUsed from coreVS100
							cpuUsed = coreVS100.toString();
							cpuUsed = "00" + cpuUsed;
							cpuUsed = cpuUsed.substring(0, cpuUsed.length() - 2) + "." + cpuUsed.substring(cpuUsed.length() - 2, cpuUsed.length());
							split = cpuUsed.split("\\.");
							if (split[0].substring(0, 1).equals("0")) {
								if (split[0].length() > 1) {
									for (int x = 0; x < 2; x++) {
										if (split[0].substring(0, 1).equals("0")) {
											split[0] = split[0].substring(1, split[0].length());
										}
									}
								}
							}
							cpuUsed = split[0] + "." + split[1];

						} catch (Exception e) {
							cpuRemaining = "CalcError" + e;
						}

					}

					// The total is the sum, over a host's servers, of core percent times
					// whole-number utilization, then normalized below.
					double totalProcUnits = 0;
					try {
						HashMap<String, String> vsData = obj.getVsData();
						EnsembleInfo ensembleInfo = diagObject.ensembleInfo;
						if ((ensembleInfo != null) && (vsData != null) && (vsData.size() > 0)) {

							for (Map.Entry<String, String> entry : vsData.entrySet()) {
								String cpuValues = entry.getValue();
								// Each stored value is split on "##", and the third field is read
								// as utilization. A value with fewer than three fields throws, and
								// the catch sets the cell to −1.
								String[] splitValues = cpuValues.split("##");
								String util = splitValues[2];
								Integer iProc = 0;

								// The core percent comes from ensembleInfo, not from the first
								// stored field. Servers missing from ensembleInfo are skipped
								// entirely.
								VSInfo vsInfo = ensembleInfo.getVS(entry.getKey());
								if (vsInfo !=null){
									iProc = vsInfo.getCorePercent().intValue();
								}
								else continue;

								Double cUtil = 0.0;
								// The literal text null is treated as zero utilization, so such a
								// server adds nothing to the sum.
								if (!util.equals("null")) {
									cUtil = Double.valueOf(util);
								}

								//Truncate.... made it an int.
								int cpuUtil = (int) Math.floor(cUtil);

								int procUnits = iProc * cpuUtil;

								totalProcUnits = totalProcUnits + procUnits;

								//diagObject.logDiagnostic added so extra trace only happens if requested.
								if (diagObject.logDiagnostic == true) {
									// This trace depends only on logDiagnostic, not on
									// DiagnosticManager.isLoggable(), though the logger's own
									// FINEST level still filters it.
									LOGGER.log(Level.FINEST,"\n"
										+" VSid                  : " + entry.getKey() + "\n"
										+" Cpu Utilization cUtil : " + cUtil+"\n"
										+" iProc                 : " + iProc+"\n"
										+" Proc units            : " + procUnits+"\n"
										+" total procUnits       : " + totalProcUnits);
								}
							}
						}

						/*
						  This is a percent that is reported.
						  Total Procesing Units/(total cores*100)
						  times 100   (normalized to %)
						*/
						if (coreNumber100 > 0) {
							// Example: one server at 50 percent core with 40 percent utilization
							// gives 2000. On 2 cores (200), 2000 / 100 = 20, then 20 / 200 = 0.1,
							// then × 100 = 10.0 percent.
							totalProcUnits = totalProcUnits / 100;
							totalProcUnits = totalProcUnits / coreNumber100;
							totalProcUnits = totalProcUnits * 100;
						}
					} catch (Exception e) {
						// −1 in the utilization cell marks a failure in this host's calculation.
						totalProcUnits = -1;
					}

					//Write out the string here
					sb.append("\n");
					sb.append("   ");
					sb.append(BaseUtils.padRight(hostid, 10));
					sb.append(BaseUtils.padRight(state, 13));
					sb.append(BaseUtils.padRight(coreNumber, 15));
					sb.append(BaseUtils.padRight(String.valueOf(obj.noVsRunning), 17));
					sb.append(BaseUtils.padRight(cpuUsed, 26));
					sb.append(BaseUtils.padRight(cpuRemaining, 12));
					sb.append(BaseUtils.padRight(String.valueOf(totalProcUnits), 20));

				} //end for loop
			} //end if there are values for hosts
		} catch (Exception e) {
			// On failure, the stack trace is logged at SEVERE and the partly built table is still
			// returned.
			String stackTrace = BaseUtils.getStackTrace(e,0);
			if (LOGGER.isLoggable(Level.SEVERE)&& DiagnosticManager.isLoggable()) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e + "  "+" stackTrace:         ".trim() +  stackTrace, e, LOGGER);
			}
		}


		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
			LOGGER.exiting(CLASSNAME, "printVSTotalCPUUtils()");
		}
		return sb.toString();
	}
	//end method to print Metrics Utilization Data

	/**
	 * For each host get the host total which is host memory + host swap size and compare it with the total memory reserved for all of the vs's.
	 * <br>
	 * If the memory the vs's need reaches the host total memory then the host is a problem host.
	 * If the problem hosts count is equal to total host count then the server pool is over committed.
	 * <br>
	 * @param diagObject
	 * @return
	 */
	public static int isHostOverCommited(DiagnosticObject diagObject,VSCInfo vscInfo) {
		// The result is 0 when no condition holds, 4 when every host is past its memory-plus-swap
		// limit, and 8 when every host lacks room for the requested memory.
		int isHostOverCommitedRC = 0;
		int problemHosts = 0;
		int totalHosts = diagObject.vsTotalsPerHost.size();

		// The desired memory of all entities is summed as an int. A null vscInfo or null entity
		// set leaves it 0.
		int memoryRequested = 0;


		int notEnoughMemoryHost = 0;

		if (vscInfo != null) {
			
			Set<VirtualEntity> veSet = vscInfo.getVirtualEntities();
				if(veSet != null) {	
					for(VirtualEntity ve : veSet) {
						// Each entity is cast to VSInfo. An entity of another type throws
						// ClassCastException, which this method does not catch.
						VSInfo vsInfo = (VSInfo) ve;
						if (vsInfo != null) {
							Long lMemoryRequested = vsInfo.getMemoryDesired();
							// This accumulates the desired memory of every entity in the set,
							// each narrowed to int.
							memoryRequested = memoryRequested + lMemoryRequested.intValue();
						}
					}
				}	
		}

		if (totalHosts > 0) {
			for (@SuppressWarnings("unchecked")
			Enumeration<String> keys = diagObject.vsTotalsPerHost.keys(); keys.hasMoreElements();) {
				String key = keys.nextElement();
				VSTotalObject obj = diagObject.vsTotalsPerHost.get(key);
				long totalMemoryAvail = 0;

				//Determines total available memory for power or intel
				Integer totalMemory = obj.totalMemory;
				// The boxed Integer is turned into a long by going through its string form before
				// swap is added.
				Long totalMemLong = Long.parseLong(totalMemory.toString());
				long swapSize = obj.tmSwapSize;
				totalMemoryAvail = totalMemLong + swapSize;

				//Test to see if this host is the problem host
				if (totalMemoryAvail <= obj.totalMemoryRes) {
					problemHosts++;
				}

				//Test to see if the total vs requested and requested by incoming vs is less than
				//available memory/swapSize.
				if (totalMemoryAvail < (obj.totalMemoryRes + memoryRequested)) {
					// This uses strict less-than with the requested memory added. Example: 10240
					// available, 9500 reserved and 1024 requested gives 10524, so the host counts.
					notEnoughMemoryHost++;
				}

			}
		}

		//Mark the host(s) if all hosts are considered over memory committed.
		if (problemHosts == totalHosts) {
			// This applies only when the problem-host count equals the number of hosts in the
			// table.
			isHostOverCommitedRC = 4;
		}

		//Mark the host(s) if all hosts are considered over committed for this request of vs to be started.
		if (notEnoughMemoryHost == totalHosts) {
			// This is checked after the code-4 test, so 8 overrides 4. With an empty table, both
			// counters and the host count are 0, so the result is 8.
			isHostOverCommitedRC = 8;
		}

		return isHostOverCommitedRC;
	}	
}
