/*
 * Builds a text compatibility report for a pool of Power hosts and their virtual servers, and
 * records what it finds in tables on the shared diagnostic object. Its single static method makes
 * two passes. The host pass groups hosts by page size and hypervisor version, flags hosts that are
 * at their VIOS NG, remote restart, suspend resume or virtual adapter limits, and counts hosts
 * that have each capability. The virtual-server pass then uses those counts to check MPIO, NPIV,
 * memory-to-page-size alignment, AME and OS400 relocation. Summary lines are written as problems
 * are found, and unless collectInfo is set the tables are turned into the report sections that are
 * returned.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.MemberImpl;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a class used to diagnose power systems
 */
public class PowerDiagnostics {

    /**
     * The logger is looked up by the base package name, so its level settings are shared with the
     * rest of that package; it carries tracing and the warnings passed to ErrorLog.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    /**
     * Passed as the source class to entering/exiting and used as the prefix of the INFO and FINEST
     * messages below.
     */
    private static final String CLASS = PowerDiagnostics.class.getName();

    /**
     * Runs both passes over diagObject and returns report text. When collectInfo is true, that
     * text holds only exception details from failed passes; otherwise it also holds the
     * Compatibility Information sections. The hashtables on diagObject are filled in place and are
     * never cleared here, so callers can read them after the call, and a diagObject reused across
     * calls keeps earlier entries. The job parameter is not read in this method.
     */
    public static String diagnoseCompatibility(IJob job, DiagnosticObject diagObject, boolean collectInfo) {
        // Entry tracing depends on the diagnostic object's own flag, not only on the logger level.
        if (diagObject.logDiagnostic) {
            LOGGER.entering(CLASS, "diagnoseCompatibility()", new Object[]{"\n collectInfo:        " + collectInfo });
        }

        // Collects everything that is returned: exception text appended by the pass catches and,
        // later, the report sections.
        String output = "";
        // number of lpars per viosng property
        int viosNgMaxLpars = 0;
        // if vios ng exists get the property value of max aallowed and determine if hosts violating
        boolean viosNG = false;
        // The per-host VIOS NG limit is read only when the ensemble reports at least one VIOS NG.
        // Otherwise viosNG stays false and viosNgMaxLpars stays 0, so every VIOS NG check below is
        // skipped. The property is cast to Integer, so it must be stored as one.
        if (diagObject.ensemble.getVIOSNgCNT() > 0) {
            viosNG = true;
            viosNgMaxLpars = (Integer) ConfigurationProperties.getProperty("lrtm.max.lpars.per.viosng");
        }
        
        // These flags describe the whole pool and gate the per-host checks. Remote restart and
        // suspend resume become true if any one member is capable. Resilience is assumed unless
        // the policy turns it off. If the block below throws partway, the flags keep whatever
        // values they had reached.
        boolean remoteRestart = false;
        boolean suspendResume = false;
        boolean isResilient = true;
        try {
            Ensemble ensemble = diagObject.ensemble;
            // getMemberCollection is reached through the EnsembleImpl cast. An ensemble of another
            // type throws ClassCastException, which the catch below logs.
            EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;
            Collection<Member> members = ensembleImpl.getMemberCollection();
            // A null or empty member collection leaves both capability flags false, which later
            // suppresses all remote restart and suspend resume host checks.
            if (members == null || members.isEmpty()) {
            } else {
                Iterator iterator = members.iterator();
                while (iterator.hasNext()) {
                    Member memberToCheck = (Member) iterator.next();
                    boolean srcapable = memberToCheck.getSuspendResumeCapable();
                    // One capable member is enough. The loop does not stop early; later capable
                    // members just set the flag again.
                    if (srcapable)
                    	suspendResume = true;
                    boolean rrCapable = memberToCheck.getRemoteRestartCapable();
                    if (rrCapable)
                    	remoteRestart = true;
                }
            }
            String policy = diagObject.ensemble.getPolicy();
            // Only an exact match with HIGHLY_RESILIENT_OFF disables resilience. A null or any
            // other policy keeps isResilient true, which enables the mobility check in the host
            // pass.
            if (Ensemble.HIGHLY_RESILIENT_OFF.equals(policy)) {
                isResilient = false;
            }
        }
        catch (Exception e) {
            // A failure here is only logged, not added to the report, and the passes continue with
            // the flags as they stand.
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }   
        // lets initialize number of hosts to one, then if found more than one set it to that value
        Set<String> setHsIds = diagObject.ensembleInfo.getHSIds();
        // Starts at 1 but is replaced by the size of the host id set whenever that set exists, and
        // that size counts null ids too. It decides whether a problem is reported as WARNING (one
        // host) or SEVERE, and MPIO/NPIV entries are recorded only when it is above 1.
        int numberOfHosts = 1;
        // These counters are filled in the host pass and read in the virtual-server pass and by
        // checkCurrentJob, so the host pass must finish first. If the host pass throws, the counts
        // cover only the hosts seen before the failure.
        int numOfAmeHosts = 0;
        int numOfOS400RelocHosts = 0;
        int numOfRRHosts = 0;
        int numOfSRHosts = 0;

        // also need to take a look at vs compatibilities, memory reservation page size issues
        // and mpio/npiv to host and host to host stuff, if applicable
        boolean ameCompatExists = false;
        // Set during the virtual-server pass when a server needs OS400 relocation and exactly one
        // of several hosts offers it; ameCompatExists works the same way for AME.
        boolean os400CompatExists = false;
        // With no host id set, both passes, the job check and the whole report are skipped, and
        // the method returns output unchanged.
        if (setHsIds == null) {
            if (diagObject.logDiagnostic) {
                LOGGER.log(Level.INFO, CLASS + "."
                           + "diagnoseCompatibility()" + "\n"
                           + " No members found. ");
            }
        }
        else {
            // One try covers the whole host loop. An exception on one host stops the remaining
            // hosts and leaves the counters partial. The inner tries protect only the member-based
            // capacity checks.
            try {
                // lets get all host systems and look through them for any compatibility problems
                numberOfHosts = setHsIds.size();
                // For each host id, the matching member (if any) is found first. The host's HSInfo
                // then drives the table updates and capability counts.
                for (String hsId : setHsIds) {
                    // Null ids are skipped, although they were already counted in numberOfHosts.
                    if (hsId == null) {
                        continue;
                    }
                    Ensemble ensemble = diagObject.ensemble;
                    EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;
                    Collection<Member> members = ensembleImpl.getMemberCollection();
                    Member member = null;
                    // When no member matches, member stays null. That skips the VIOS NG, remote
                    // restart, suspend resume and virtual adapter capacity checks for this host,
                    // but not the HSInfo-based checks.
                    if (members == null || members.isEmpty()) {
                    } else {
                        Iterator iterator = members.iterator();
                        while (iterator.hasNext()) {
                            Member memberToCheck = (Member) iterator.next();
                            String memberId = memberToCheck.getId().toString();
                            // Host ids are compared with the string form of each member id, and
                            // the first match wins.
                            if (hsId.equals(memberId)) {
                                // found match, so break from loop
                                member = memberToCheck;
                                break;
                            }
                        }
                    }
                    // we have a hostsystem id, lets go get the host system
                    HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
                    // A host without HSInfo is skipped entirely, yet it stays in numberOfHosts and
                    // adds nothing to the capability counters.
                    if (hsInfo == null) {
                        if (LOGGER.isLoggable(Level.INFO) && DiagnosticManager.isLoggable()) {
                            LOGGER.log(Level.INFO, CLASS + "."
                                       + "diagnoseCompatibility()" + "\n"
                                       + " No member found. ");
                        }
                        continue;
                    }
                    // if page size, add to hashtable
                    Long pageSize = hsInfo.getPageSize();
                    String currentList = null;
                    // Groups host ids by page size, with a space-separated id list as the value.
                    // For example, hosts A and B at 256 and C at 128 give {"256" -> "A B", "128"
                    // -> "C"}. Two keys means the sizes differ, which the report flags. Hosts with
                    // a null page size are left out.
                    if (pageSize != null) {
                        currentList = diagObject.pageSizeHashtable.get(pageSize.toString());
                        if (currentList == null) {
                            // first time seen
                            diagObject.pageSizeHashtable.put(pageSize.toString(), hsId);
                        } else {
                            // found, so must be a list already, we tack the extra hsId to the list
                            currentList = currentList + " " + hsId;
                            diagObject.pageSizeHashtable.put(pageSize.toString(), currentList);
                        }
                    }
                    // if hypervisor version, add to hashtable
                    String hyperVisor = hsInfo.getHypervisorVersion();

                    // Same grouping as the page size table, keyed by hypervisor version string.
                    // More than one key later means the versions differ.
                    if (hyperVisor != null) {
                        currentList = diagObject.hyperVisorHashtable.get(hyperVisor);
                        if (currentList == null) {
                            // first time seen
                            diagObject.hyperVisorHashtable.put(hyperVisor, hsId);
                        } else {
                            // found, so must be a list already, we tack the extra hsId to the list
                            currentList = currentList + " " + hsId;
                            diagObject.hyperVisorHashtable.put(hyperVisor, currentList);
                        }
                    }

                    // check for mobility
                    Integer activeMobility = hsInfo.getActiveMigration();
                    Integer inactiveMobility = hsInfo.getInactiveMigration();
                    // Applies only in resilient pools. A host is listed as unable to relocate when
                    // its active and inactive migration values are both null, or both 0. A mix
                    // such as active 0 with inactive 1, or null with 0, is not listed.
                    if (isResilient)
                    	if ((activeMobility == null && inactiveMobility == null) || 
                    			(Integer.valueOf(0).equals(activeMobility) && Integer.valueOf(0).equals(inactiveMobility))) {
   							diagObject.relocateCapableHashtable.put(hsId, "NotRelevant");
                    	}
                    Long maxSSPHosting = hsInfo.getMaxSSPHosting();
            		// Records the host as VIOS NG capable when it has a positive max SSP hosting.
            		// Only the keys of this table are read later, in the report and in the count
            		// comparison against viosNgHostHashtable.
            		if (viosNG && maxSSPHosting != null && maxSSPHosting > 0) {
   						diagObject.viosNgHashtable.put(hsId, "0");                              			
            		}
        			// Counts the member's non-VIOS virtual servers; when that count reaches the
        			// configured limit, the host goes into viosNgHostHashtable with the limit as
        			// its value. For example, a limit of 10 with 12 servers, 2 of them VIOS, gives
        			// 10 >= 10, so the host is flagged with "10". This check does not look at
        			// maxSSPHosting.
        			try {
        				if (viosNG && member != null) {  							
        					// The member must be a MemberImpl to reach getVirtualServers; a
        					// ClassCastException here is logged by the catch below.
        					MemberImpl memberImpl = (MemberImpl) member;
        					Collection<VirtualServer> vsCollection = memberImpl.getVirtualServers();
        					if (vsCollection != null && !vsCollection.isEmpty()) {
        						int sizeOfCollection = vsCollection.size();
        						int viosCount = 0;
        						for (VirtualServer vs : vsCollection) {
        							if (vs.isVIOS())
        								viosCount++;
        						}
        						int numberVS = sizeOfCollection - viosCount;
        						// Reaching the limit exactly already counts as being at the
        						// maximum.
        						if (numberVS >= viosNgMaxLpars) {
        		   					diagObject.viosNgHostHashtable.put(hsId, Integer.valueOf(viosNgMaxLpars).toString());        							
        						}	
        					}
        				}
        			}
        			catch (Exception e) {
        				if (LOGGER.isLoggable(Level.WARNING)) {
        					ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
        				}
        			}
                    // check remote restart
            		Long maxRRHosting = hsInfo.getMaxRRHosting();
            		// Hosts with a positive max remote restart hosting are recorded as capable,
            		// but only when some member in the pool is remote restart capable.
            		if (remoteRestart && maxRRHosting != null && maxRRHosting > 0) {
   						diagObject.rrHashtable.put(hsId, "0");                     			
            		}   				
         			// Compares the count of remote-restart-capable servers with the member's
         			// allowed maximum, which is a string parsed as an integer. For example, an
         			// allowed value of "4" with 4 capable servers gives 4 >= 4, so the host is
         			// stored with "4". A null or non-numeric allowed value throws
         			// NumberFormatException, which is logged below, and the host is left
         			// unflagged.
         			if (remoteRestart && maxRRHosting != null && maxRRHosting > 0 && member != null) {
           				try {
          					MemberImpl memberImpl = (MemberImpl) member;
         					Collection<VirtualServer> vsCollection = memberImpl.getVirtualServers();
        					if (vsCollection != null && !vsCollection.isEmpty()) {
        						int rrCount = 0;
        						for (VirtualServer vs : vsCollection) {
        							if (vs.getRemoteRestartCapable())
        								rrCount++;
        						}	
        						String value = member.getMaxRemoteRestartAllowed();
        						if (rrCount >=  Integer.valueOf(value).intValue()) {
        							diagObject.rrHostHashtable.put(hsId, value);
        						}
        					}
        				}
        				catch (Exception e) {
        					if (LOGGER.isLoggable(Level.WARNING)) {
        						ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
        					}
        				}
        			}
                    // check suspend resume
            		Long maxSRHosting = hsInfo.getMaxSRHosting();
            		// Suspend resume follows the same rule as remote restart: hosts with a
            		// positive max SR hosting are recorded as capable only when some member is
            		// suspend resume capable.
            		if (suspendResume && maxSRHosting != null && maxSRHosting > 0) {
   						diagObject.srHashtable.put(hsId, "0");                     			
            		}
        			// Same at-maximum test as for remote restart, using suspend-resume-capable
        			// servers and the member's allowed maximum. A non-numeric allowed value is
        			// logged and the host is left unflagged.
        			if (suspendResume && maxSRHosting != null && maxSRHosting > 0 && member != null) {
        				try {
        					MemberImpl memberImpl = (MemberImpl) member;
        					Collection<VirtualServer> vsCollection = memberImpl.getVirtualServers();
        					if (vsCollection != null && !vsCollection.isEmpty()) {
        						int srCount = 0;
        						for (VirtualServer vs : vsCollection) {
        							if (vs.getSuspendResumeCapable())
        								srCount++;
        						}
        						String value = member.getMaxSuspendResumeAllowed();
        						if (srCount >= Integer.valueOf(value).intValue()) {
        							diagObject.srHostHashtable.put(hsId, value);
        						}
        					}
        				}
        				catch (Exception e) {
        					if (LOGGER.isLoggable(Level.WARNING)) {
        						ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
        					}
        				}
        			}
        			// Checks virtual adapter headroom. It takes the lowest max adapter count among
        			// zoned VIOS servers and sums the max used adapters of all other servers. The
        			// host is flagged when that lowest max is within 5 of the sum. For example,
        			// zoned VIOS maxima of 100 and 80 with other servers using 30 and 50 give 80
        			// <= 85, so the host is stored with "80".
        			try {
        				if (member != null) {  							
        					MemberImpl memberImpl = (MemberImpl) member;
        					Collection<VirtualServer> vsCollection = memberImpl.getVirtualServers();
        					long maxVAs = 0;
        					// The large starting value lets the first zoned VIOS set the minimum.
        					// With no zoned VIOS it stays in place, so the test below fails unless
        					// the used total is at least that large minus 5.
        					long minOfMaxVAs = 999999999999999999L;
        					long usedVAs = 0;
        					if (vsCollection != null && !vsCollection.isEmpty()) {
        						for (VirtualServer vs : vsCollection) {
        							// A VIOS that is not zoned falls into the else branch, so its
        							// used adapter count is added to the sum like any other
        							// server's.
        							if (vs.isVIOS() && vs.isViosZoned()) {
        								maxVAs = vs.getMaxVirtualAdapters();
        								// find the zoned VIOS with the lowest max virtual adapter count
        								if (maxVAs < minOfMaxVAs)
        									minOfMaxVAs = maxVAs;
        							}
        							else {
        								// need to sum up max used adapters
        								usedVAs = usedVAs + vs.getMaxUsedVirtualAdapters();
        							}
        						}
        						if (minOfMaxVAs <= usedVAs + 5) {
        							diagObject.vaHostHashtable.put(hsId,  Long.valueOf(minOfMaxVAs).toString());
        						}	
        					}	
        				}
        			}
        			catch (Exception e) {
        				if (LOGGER.isLoggable(Level.WARNING)) {
        					ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
        				}
        			}
                    // The capability counters are compared after the host pass. AME and OS400
                    // matter in the virtual-server pass when exactly one host is capable, and the
                    // AME, RR and SR counts go to checkCurrentJob.
                    boolean isAme = hsInfo.getIsAMECapable();
                    if (isAme) {
                        // if host is ame capable, increment count so we can check at end to make sure more than one ame host exists
                        numOfAmeHosts++;
                    }
                    boolean isOS400Relocatable = hsInfo.getIsOS400Relocatable();
                    if (isOS400Relocatable) {
                        // if host can relocate OS400 lpars, increment count so we can check at end to make sure more than one such host exists
                    	numOfOS400RelocHosts++;
                    }
                    // Counts any host with a non-null max remote restart value, including 0. By
                    // contrast, rrHashtable above needs a positive value and a
                    // remote-restart-capable pool.
                    Long rrHosting = hsInfo.getMaxRRHosting();
                    if (rrHosting != null) {
                        // if host is remote restart capable, increment count so we can check at end to make sure more than one remote restart host exists
                    	numOfRRHosts++;
                    }
                    // Like the remote restart count, this counts any non-null max suspend resume
                    // value, including 0.
                    Long srHosting = hsInfo.getMaxSRHosting();
                    if (srHosting != null) {
                        // if host is suspend resume capable, increment count so we can check at end to make sure more than one suspend resume host exists
                    	numOfSRHosts++;
                    }
                }
            }  
            catch (Exception e) {
                // On failure, the exception and stack trace are appended to the returned text and
                // a DRVMC0010 WARNING summary is written. The virtual-server pass still runs
                // afterwards with whatever the host pass gathered.
                String stackTrace = BaseUtils.getStackTrace(e, 0);
                output = output + "\n"
                         + " exception:          " + e + " stackTrace:         " + stackTrace;
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
                }
                String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            }
            // The virtual-server pass has its own try, so a failure here does not undo the host
            // results. Like the host pass, it stops at the first exception.
            try {
                // virtual server issues
                // lets  get all virtual servers and look through them for any compatibility problems
                Set<String> setVsIds = diagObject.ensembleInfo.getVSIds();
                // A null virtual server id set skips the whole pass; the job check and report
                // below still run.
                if (setVsIds == null) {
                    if (diagObject.logDiagnostic) {
                        LOGGER.log(Level.INFO, CLASS + "."
                                   + "diagnoseCompatibility()" + "\n"
                                   + " No virtual servers found. ");
                    }
                }
                else {
                    for (String vsId : setVsIds) {
                        if (vsId == null) {
                            continue;
                        }
                        // we have a vs id, lets go get the virtual server
                        VSInfo vsInfo = diagObject.ensembleInfo.getVS(vsId);
                        // A server without VSInfo is skipped, and that is logged only at FINER.
                        if (vsInfo == null) {
                            if (diagObject.logDiagnostic) {
                                LOGGER.log(Level.FINER, CLASS + "."
                                           + "diagnoseCompatibility()" + "\n"
                                           + " No virtual server found. ");
                            }
                            continue;
                        }
                        // An unencapsulated server is recorded twice: by server id in
                        // unEncapHashtable, and grouped under its host in unEncapHashtableByHost.
                        // The continue then skips every other check for it. For example, vs1 and
                        // vs2 on host H give {"H" -> "vs1 vs2"} in the by-host table.
                        boolean encapsulated = vsInfo.getIsEncapsulated();
                        if (!encapsulated) {
                            String currentHsId = vsInfo.getHsId();
                            // A server with no host id is stored as "NoHost" in the per-server
                            // table only, so it appears in the second listing of the report but
                            // not the first.
                            if (currentHsId != null) {
                                // add to hashTable
                                diagObject.unEncapHashtable.put(vsId, currentHsId);
                                // add to a hash Table host ojbjects, value will be list
                                String vsList = diagObject.unEncapHashtableByHost.get(currentHsId);
                                // the first time will be null, so lets put it in by host format
                                if (vsList == null) {
                                    diagObject.unEncapHashtableByHost.put(currentHsId, vsId);
                                 // afterwards, lets reset the hashTable entry and add this vsId to the list
                                } else {
                                    diagObject.unEncapHashtableByHost.put(currentHsId, vsList + " " + vsId);
                                }
                            } else {
                                // this vs does not have a valid home host obviously something is off in inventory
                                diagObject.unEncapHashtable.put(vsId, "NoHost"); 
                            }
                            continue;
                        }
                        // for each vs get the core percent count and make sure no 0 values
                        Long corePercent = vsInfo.getCorePercent();
                        // A zero core percent writes a SEVERE DRVMC0356 summary naming the server,
                        // and the remaining checks still run for it.
                        if (corePercent == 0) {
                        	 String summary = "DRVMC0356 Core percent is 0.  Core percent is the CPU reservation (processing units) for Power. Must have a value otherwise placement finds this as a compatibility problem.  Most likely inventory issue. Collect inventory.  ";
                             summary = summary + "  " + "virtualServerID:    ".trim() + vsInfo.getVsId();
                             DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                        }
                        // MPIO demand is checked twice: against the server's own host, then
                        // against every other host as a possible relocation target.
                        Integer mpioDemand = vsInfo.getScsiMpioDemand();
                        // if mpio demand, lets make sure that the host has enough mpio to meet the demand
                        if (mpioDemand != null && mpioDemand > 0) {
                            String currentHsId = vsInfo.getHsId();
                            // A home host offering less MPIO than the server demands writes a
                            // SEVERE DRVMC0031 summary with both ids. This does not add to
                            // mpioHashtable.
                            if (currentHsId != null) {
                                // current host should always have the mpio demand of the vs that is homed there, lets check anyway
                                HSInfo hsInfo = diagObject.ensembleInfo.getHS(currentHsId);
                                Integer currentHostMPIO = hsInfo.getScsiMPIOCount();
                                if (mpioDemand > currentHostMPIO) {
                                    // likely inventory issue
                                    String summary = "DRVMC0031 Virtual server VSCSI MPIO is greater than the host VSCSI MPIO that it resides on. ";
                                    summary = summary + "  " + "virtualServerID:    ".trim() + vsInfo.getVsId()+ "  " + "memberId:           ".trim()+ hsInfo.getHsId();
                                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                                }
                            }
                        }
                        boolean foundSystem = false;
                        // If there is an mpioDemand. Not checking for VIOS zoned, since vios also will have mpio.
                        if (mpioDemand != null && mpioDemand > 0) {
                            String currentHsId = vsInfo.getHsId();
                            // lets look at all host, and see if there is another host that is greater than or equal to the vs we are looking at
                            Set<String> setHsIdsToCheck = diagObject.ensembleInfo.getHSIds();
                            for (String hsId : setHsIdsToCheck) {
                                if (!hsId.equals(currentHsId)) {
                                    HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
                                    if (hsInfo != null) {
                                        if (hsInfo.getScsiMPIOCount() >= mpioDemand) {
                                            // another host can take the demand; if the foundSystem flag stays false, we print
                                            foundSystem = true;
                                        }
                                    }
                                }
                            }
                            if (!foundSystem) {
                                // need mpio demand, but did not find system
                                if (numberOfHosts > 1) {
                                    diagObject.mpioHashtable.put(vsId, mpioDemand.toString());
                                }
                            }
                        } // if mpio exists
                        // if npiv demand, lets make sure that the host has enough mpio to meet the demand
                        Integer npivDemand = vsInfo.getNpivMPIODemand();
                        // NPIV demand gets the same home-host check as MPIO, writing a SEVERE
                        // DRVMC0057 summary when the home host offers less.
                        if (npivDemand != null && npivDemand > 0) {
                            String currentHsId = vsInfo.getHsId();
                            if (currentHsId != null) {
                                HSInfo hsInfo = diagObject.ensembleInfo.getHS(currentHsId);
                                // current host should always have the mpio demand of the vs that is homed there, lets check anyway
                                Integer currentHostNPIV = hsInfo.getNpivMPIOCount();
                                if (npivDemand > currentHostNPIV) {
                                    String summary = "DRVMC0057 Virtual server NPIV MPIO is greater than the host NPIV MPIO that it resides on. ";
                                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                                }
                            }
                        }
                        // If there is an npivDemand. Not checking for VIOS zoned, since vios also will have npiv.
                        foundSystem = false;
                        // foundSystem was reset just before this, so a match found in the MPIO
                        // scan does not count here. Otherwise this follows the MPIO rule and
                        // writes into npivHashtable.
                        if (npivDemand != null && npivDemand > 0) {
                            String currentHsId = vsInfo.getHsId();
                            // lets look at all host, and see if there is another host that is greater than or equal to the vs we are looking at
                            Set<String> setHsIdsToCheck = diagObject.ensembleInfo.getHSIds();
                            for (String hsId : setHsIdsToCheck) {
                                if (!hsId.equals(currentHsId)) {
                                    HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
                                    if (hsInfo != null) {
                                        if (hsInfo.getNpivMPIOCount() >= npivDemand) {
                                            // another host can take the demand; if the foundSystem flag stays false, we print
                                            foundSystem = true;
                                        }
                                    }
                                }
                            }
                            // lets set our hash table entry
                            if (!foundSystem) {
                                // need npiv demand, but did not find system
                                if (numberOfHosts > 1) {
                                    diagObject.npivHashtable.put(vsId, npivDemand.toString());
                                }
                            }
                        } // if npiv exists
                        // if vs has memory reservation, lets make sure stuff lines up nicely (ie, memory reservation is multiple of page size)
                        Long memoryReservation = vsInfo.getMemoryReservation();
                        // The memory reservation is checked against the page size of every other
                        // host. Any host whose page size does not divide it evenly is recorded,
                        // and a later host overwrites an earlier one for the same server. For
                        // example, 515 % 256 = 3 is flagged, while 512 % 256 = 0 is not. A zero
                        // page size throws ArithmeticException, which the pass catch reports as
                        // DRVMC0010.
                        if (memoryReservation != null) {
                            String currentHsId = vsInfo.getHsId();
                            // if there is an memory reservation, lets look at all host, and see if they match page sizes
                            Set<String> setHsIdsToCheck = diagObject.ensembleInfo.getHSIds();
                            for (String hsId : setHsIdsToCheck) {
                                if (!hsId.equals(currentHsId)) {
                                    HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
                                    if (hsInfo != null) {
                                        Long pageSize = hsInfo.getPageSize();
                                        if (pageSize != null) {
                                            if (memoryReservation % pageSize != 0) {
                                                // if memoryReservation/pageSize does not have a remainder then it is properly divisible, so no problem
                                                diagObject.mrpsHashtable.put(vsId, hsId);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // check to see if vs is ame and make sure there is more than one host
                        boolean vsAME = vsInfo.getIsAME();
                        // Uses the AME count from the host pass. For example, 3 hosts with exactly
                        // 1 AME capable sets the flag; 0 or 2 or more capable hosts do not.
                        if (vsAME) {
                            if (numberOfHosts > 1) {
                                // multiple hosts, if only one is ame we set flag
                                if (numOfAmeHosts == 1) {
                                    ameCompatExists = true;
                                }
                            }
                        }
                        // check to see if vs is relocatable and make sure there is more than one host
                        boolean isVSRelocatable = vsInfo.getIsOS400Relocatable();
                        // Same rule as AME, using the OS400-relocatable host count. Once set, the
                        // flag stays set for the rest of the pass.
                        if (isVSRelocatable) {
                            if (numberOfHosts > 1) {
                                // multiple hosts, if only one can relocate OS400 lpars we set flag
                                if (numOfOS400RelocHosts == 1) {
                                    os400CompatExists = true;
                                }
                            }
                        }
                        // if vs has memory limit, lets make sure stuff lines up nicely (ie, memory limit is multiple of page size)
                        Long memoryLimit = vsInfo.getMemoryLimit();
                        // Same divisibility check as for memory reservation, applied to the memory
                        // limit, with results kept in mlpsHashtable.
                        if (memoryLimit != null) {
                            String currentHsId = vsInfo.getHsId();
                            // if there is an memory limit, lets look at all host, and see if they match page sizes
                            Set<String> setHsIdsToCheck = diagObject.ensembleInfo.getHSIds();
                            for (String hsId : setHsIdsToCheck) {
                                if (!hsId.equals(currentHsId)) {
                                    HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
                                    if (hsInfo != null) {
                                        Long pageSize = hsInfo.getPageSize();
                                        if (pageSize != null) {
                                            if (memoryLimit % pageSize != 0) {
                                                // if memoryLimit/pageSize does not have a remainder then it is properly divisible, so no problem
                                                diagObject.mlpsHashtable.put(vsId, hsId);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } // end for each vsId
                }
            }  
            catch (Exception e) {
                // Same handling as the host pass catch: exception text goes into output and a
                // DRVMC0010 warning is written, leaving later servers unchecked.
                String stackTrace = BaseUtils.getStackTrace(e, 0);
                output = output + "\n"
                         + " exception:          " + e + " stackTrace:         " + stackTrace;
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
                }
                String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            }
            try {
                // The counts passed here reflect only hosts processed before any host-pass
                // failure. This call runs whether or not collectInfo is set.
                DiagnosticManagerUtils.checkCurrentJob(diagObject,numOfAmeHosts,numOfRRHosts,numOfSRHosts);
            }
            catch (Exception e) {
                // A failure here gets its own DRVMC0010 variant naming the job check and does not
                // stop the report.
                String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
                summary = summary + " Failed while checking current job. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            }
            // The report is built only when collectInfo is false. With collectInfo true, the
            // tables stay filled on diagObject and only summaries already written during the
            // passes exist. In the header test, page size and hypervisor count as issues only with
            // more than one key, the others with any entry; vaHostHashtable and
            // relocateCapableHashtable are not part of it.
            if (!collectInfo) {
                // now look at the vs and compare vs to host compatibilities, if any
                if (diagObject.pageSizeHashtable.size() > 1
                    || diagObject.hyperVisorHashtable.size() > 1
                    || diagObject.mpioHashtable.size() > 0
                    || diagObject.npivHashtable.size() > 0
                    || diagObject.mrpsHashtable.size() > 0
                    || diagObject.mlpsHashtable.size() > 0
                    || diagObject.viosNgHostHashtable.size() > 0
                    || diagObject.rrHostHashtable.size() > 0
                    || diagObject.srHostHashtable.size() > 0
                    || diagObject.unEncapHashtable.size() > 0
                    || ameCompatExists
                    || os400CompatExists) {
                    // if we have issues, just print a header
                    output = output + "\n" + "\n" + " Compatibility Information     " + "\n"
                             + " -------------------------     ";
    				// Marks the compatibility section as written in the flag array, indexed by the
    				// FFDCControls ordinal.
    				diagObject.written[DataObject.FFDCControls.NoFormatCompatibility.ordinal()] = true;
                    // a single host is only reported as a warning
                    
                    String levelToShow = "SEVERE";
                    // A pool with exactly one host reports its compatibility problems as WARNING;
                    // any other host count keeps SEVERE.
                    Level level = Level.SEVERE;
                    if (numberOfHosts == 1) {
                        levelToShow = "WARNING";
                        level = Level.WARNING;
                    }
                    // Runs only when the header test passed. Unencapsulated servers alone do not
                    // raise DRVMC0002; they get the INFO DRVMC0304 summary instead.
                    if (diagObject.pageSizeHashtable.size() > 1
                        || diagObject.hyperVisorHashtable.size() > 1
                        || diagObject.mpioHashtable.size() > 0
                        || diagObject.npivHashtable.size() > 0
                        || diagObject.mrpsHashtable.size() > 0
                        || diagObject.mlpsHashtable.size() > 0
                        || diagObject.viosNgHostHashtable.size() > 0
                        || diagObject.rrHostHashtable.size() > 0
                        || diagObject.srHostHashtable.size() > 0
                        || diagObject.vaHostHashtable.size() > 0
                        || ameCompatExists
                        || os400CompatExists)  {
                        
                        String summary = "DRVMC0002 Power compatibility problems exist.  See Compatibility Information section. ";
                        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, levelToShow, level);                       
                    }

                    // This INFO summary does not depend on the host count.
                    if (diagObject.unEncapHashtable.size() > 0) {                    
                        String summary = "DRVMC0304 Power has unencapsulated virtual severs.  See Compatibility Information section. ";
                        DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);  
                    }                  
                }
                // Lists each page size with the hosts that use it, then writes how-to-fix
                // guidance. This section and hypervisor need more than one distinct value to
                // appear.
                if (diagObject.pageSizeHashtable.size() > 1) {
                    output = output + "\n" + "  " + " Page Size Issues              " + "\n"
                             + "    " + " Page size must be the same for hosts to be relocated. " + "\n"
                             + "    " + " Page size refers to the LMB (Logical Memory Block Size) in HMC. " + "\n"
                             + "    " + " The Host OID list identifies which hosts have that page size. ";
                    // Each line pads the page size label to 30 characters before the host list, so
                    // the columns line up.
                    Enumeration<?> keys = diagObject.pageSizeHashtable.keys();
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();
                        String hostList = diagObject.pageSizeHashtable.get(key);
                        output = output + "\n" + "      " + BaseUtils.padRight(" Page size:   " + key, 30)
                                 + " Host OID:    " + hostList;
                    }
                    DiagnosticManagerUtils.writeHowToFix(diagObject,
                                            " Page Size Issues              ".trim(), 
                                            "For relocation of virtual servers to work the LMB (Logical Memory Block Size) must be the same. ",
                                            "The LMB (Logical Memory Block Size) in HMC can be modified in the Performance Setup menu of \n"
                                            +"              the Advanced System Management Interface (ASMI). The ASMI can be launched through the Operations section in the task list on the HMC. \n"
                                    		+"              To configure logical-memory block size, perform the following steps:  \n"
                                            +"              1. On the ASMI Welcome pane, specify your user ID and password, and click Log In.   \n"
                                            +"              2. Select Logical Memory Block Size.  \n"
                                            +"              3. In the right pane, select the logical-memory block size and click Save settings. \n"
                    		                +"              Once the LMB is fixed the CEC needs to be rebooted. \n"
                    		                +"              In Director once CEC is rebooted collect inventory for that CEC. ");
                }
                // Only descriptive text is added here; no server or host ids are listed for AME.
                if (ameCompatExists) {
                    output = output + "\n" + "  " + " Ame Issues                    " + "\n" + 
                    		" To relocate a virtual server which requires AME (Active Memory Expansion), another host must also have AME enabled. ";
                }
                // Like the AME section, this adds text only, with no server or host ids.
                if (os400CompatExists) {
                    output = output + "\n" + "  " + " OS400 Issues                    " + "\n" + 
                    		"    " + " To relocate a virtual server(s) which has OS400 Operating system and resilient, need another host which is capable of migrating OS400 lpars. ";
                }
                // Prints each hypervisor version with its host list. No how-to-fix guidance is
                // written for this section.
                if (diagObject.hyperVisorHashtable.size() > 1) {
                    output = output + "\n" + "  " + " Hypervisor Version Issues     " + "\n" + "    " + " Hypervisor must be the same for hosts to be relocated. ";
                    Enumeration<?> keys = diagObject.hyperVisorHashtable.keys();
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();
                        String hostList = diagObject.hyperVisorHashtable.get(key);
                        output = output + "\n" + "      " + BaseUtils.padRight(" Hypervisor:  " + key, 30) + " Host OID list: " + hostList;
                    }
                }
                // Prints each flagged server with its MPIO demand, then writes how-to-fix guidance
                // pointing at inventory collection.
                if (diagObject.mpioHashtable.size() > 0) {
                    output = output + "\n" + "  " + " VSCSI MPIO Issues                  " + "\n" + "    "+ " To relocate a virtual server another host must provide an VSCSI MPIO count greater than the virtual server VSCSI MPIO demand. ";
                    Enumeration<?> keys = diagObject.mpioHashtable.keys();
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();
                        String mpioDemandString = diagObject.mpioHashtable.get(key);
                        output = output + "\n" + "      " + BaseUtils.padRight(" VS OID:      " + key, 30)
                                 + " VS VSCSI MPIO demand:  " + mpioDemandString;
                    }
                    DiagnosticManagerUtils.writeHowToFix(diagObject,
                            " VSCSI MPIO Issues                  ".trim(), 
                            "When relocating virtual servers between hosts a virtual server can only be relocated from a  \n"
                  		  	+"              host with a equal to or higher VSCSI MPIO count.  The other host that has a lower VSCSI MPIO count  \n"
                  		    + "              needs to be fixed to be equal or greater than the specified virtual server.",
                            "Typically the error is due to inventory not being correct.   For example if one host has VSCSI MPIO \n"
                    		+ "              of 1 and the other host has VSCSI MPIO of 0 then the inventory of the host with 0 may be incorrect.  \n"
                    		+"              Inventory may need to be done on some storage and switch objects.   You can use the smcli dumpstcfg -v command  \n"
                    		+"              to get the storage/switch information. From this command you can identify the storage and switch devices  \n"
                    		+"              for the server system pool and affected host.  Then issue inventory on the storage subsystem and switches.  \n"						
                    		+"    Example:  Below is information from the smcli dumpstcfg -v command, it specifies what needs to be inventoried (find: Please collect switch inventory.).  \n"
                            +"              Errors  \n"
                            +"              ------  \n"
                            +"              The host named 1*7895-22X*1013C8B has no fiber channel port information. It could be a result of not collecting inventory on the host. Please collect inventory on the host.  \n"
                            +"              None of the Fiber Channel(FC) ports of host named 1*7895-22X*101699B has associated SCSI  \n"
                            +"              Protocol endpoints. Please collect switch inventory.  \n"
                            +"              The host named 1*7895-22X*101699B has no zoning to a storage controller containing pools.  \n"
                            +"              None of the Fiber Channel(FC) ports of host named 1*7895-22X*1013C5B has associated SCSI  \n"
                            +"              Protocol endpoints. Please collect switch inventory.  \n"
                            +"              The host named 1*7895-22X*1013C5B has no zoning to a storage controller containing pools.  \n"
                            +"              The host named 1*7895-22X*1013C8B has no zoning to a storage controller containing pools.  \n"
                            +"              Host Fiber Channel ports which are not part of any zone: (21000024FF356D13,21000024FF35EB33,21000024FF35EAD3)  \n"
                            +"              Storage Fiber Channel ports which are not part of any zone: (500507680240992E,500507680230992E,500507680240992F,500507680230992F) ");
                }
                // Prints each flagged server with its NPIV demand, without how-to-fix guidance.
                if (diagObject.npivHashtable.size() > 0) {
                    output = output + "\n" + "  " + " NPIV MPIO Issues                   " + "\n" + "    " + " To relocate a virtual server another host must provide an NPIV MPIO count greater than the virtual server NPIV MPIO demand. ";
                    Enumeration<?> keys = diagObject.npivHashtable.keys();
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();
                        String npivDemandString = diagObject.npivHashtable.get(key);
                        output = output + "\n" + "      " + BaseUtils.padRight(" VS OID:      " + key, 30)
                                 + " VS NPIV MPIO demand:  " + npivDemandString;
                    }
                }
                // This section prints for any listed host, one line each.
                if (diagObject.relocateCapableHashtable.size() > 0) {
                    // Printed whenever relocateCapableHashtable has entries, independent of the
                    // header test above. Each key must parse as a Long to look up the element and
                    // its name; any failure is logged and leaves the name as "unknown".
                    output = output + "\n" + "  " + " Relocation Issues             " + "\n" + "    " + " The following identifies hosts that do not support live or static mobility for relocation. ";
                    Enumeration<?> keys = diagObject.relocateCapableHashtable.keys();
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();
                        String hsName = "unknown";
                        try {
                            Long longHsOID = Long.valueOf(key);
                            IManageableElement me = DirectorUtils.getME(longHsOID);
                            hsName = DirectorUtils.getName(me);
                        } catch (Exception e) {
                            if (LOGGER.isLoggable(Level.WARNING)) {
                                ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
                            }
                        }
                        output = output + "\n" + "      " + BaseUtils.padRight(" Host Name:   " + hsName, 50)
                                 + " Host OID:    " + key;
                    }
                }
                // This section prints for any flagged server, matching the summary above.
                if (diagObject.mrpsHashtable.size() > 0) {
                    // Looks up the server's reservation and the recorded host's page size again
                    // for display, falling back to "unknown" when either is missing.
                    output = output + "\n" + "  " + " Memory Reservation To Page Size Issues   " + "\n"
                             + "    " + " Memory reservation must be a multipe of page size. " + "\n"
                             + "    " + " For example, memory reservation of 512, page size of 256 is valid. " + "\n"
                             + "    " + " For example, memory reservation of 515, page size of 256 is invalid. ";
                    Enumeration<?> keys = diagObject.mrpsHashtable.keys();
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();

                        VSInfo vsInfo = diagObject.ensembleInfo.getVS(key);
                        String memoryReservation = "unknown";
                        if (vsInfo != null) {
                            Long memoryReservationLong = vsInfo.getMemoryReservation();
                            if (memoryReservationLong != null) {
                                memoryReservation = memoryReservationLong.toString();
                            }
                        }
                        String hsId = diagObject.mrpsHashtable.get(key);
                        HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
                        String pageSize = "unknown";
                        if (hsInfo != null) {
                            Long pageSizeLong = hsInfo.getPageSize();
                            if (pageSizeLong != null) {
                                pageSize = pageSizeLong.toString();
                            }
                        }
                        output = output + "\n" + "      " + BaseUtils.padRight(" VS OID:      " + key, 30)
                                 + BaseUtils.padRight(" MemoryReservation:  " + memoryReservation, 40)
                                 + BaseUtils.padRight(" Host OID:    " + hsId, 30)
                                 + " PageSize:           " + pageSize;
                    }
                }
                // Like the reservation section, this section prints for any flagged server.
                if (diagObject.mlpsHashtable.size() > 0) {
                    // Mirrors the reservation section for memory limits. Here each entry has its
                    // own try, and failures are logged only at FINEST when DiagnosticManager
                    // allows.
                    output = output + "\n" + "  " + " Memory Limit To Page Size Issues         " + "\n" + "    " + " Memory limit must be a multiple of page size.  " + "\n" + "    " + " For example, memory limit of 1024, page size of 256 is valid. " + "\n" + "    " + " For example, memory reservation of 999, page size of 256 is invalid. ";
                    Enumeration<?> keys = diagObject.mlpsHashtable.keys();
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();
                        VSInfo vsInfo = diagObject.ensembleInfo.getVS(key);
                        String memoryLimit = "unknown";
                        if (vsInfo != null) {
                            Long memoryLimitLong = vsInfo.getMemoryLimit();
                            if (memoryLimitLong != null) {
                                memoryLimit = memoryLimitLong.toString();
                            }
                        }
                        try {
                            String hsId = diagObject.mlpsHashtable.get(key);
                            HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId);
                            String pageSize = "unknown";
                            if (hsInfo != null) {
                                Long pageSizeLong = hsInfo.getPageSize();
                                if (pageSizeLong != null) {
                                    pageSize = pageSizeLong.toString();
                                }
                            }
                            output = output + "\n" + "      " + BaseUtils.padRight(" VS OID:      " + key, 30)
                                     + BaseUtils.padRight(" MemoryLimit:        " + memoryLimit, 40)
                                     + BaseUtils.padRight(" Host OID:    " + hsId, 30)
                                     + " PageSize:           " + pageSize;
                        } catch (Exception e) {
                            if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
                                LOGGER.log(Level.FINEST, CLASS + "."
                                               + "diagnoseCompatibility()" + "\n"
                                               + " exception:          " + e, e);
                            }
                        }
                    }
                }
                if (diagObject.unEncapHashtable.size() > 0) {
                    // Unencapsulated servers are listed first grouped by host, then once more per
                    // server with their host id or "NoHost".
                    output = output + "\n" + "  " + " Unencapsulated Virtual Servers           " + "\n" + "    " + " Unencapsulated virtual servers represents unmanaged virtual servers.  " + "\n" + "    " + " Unencapsulated virtual servers need to be known in a server system pool to account for their utilizations.  " + "\n" + "    " + " Unencapsulated virtual servers can not be relocated or have enhanced availability.  ";
                    // print out by host id first, then should print same data but by vs id
                    Enumeration<?> keys = diagObject.unEncapHashtableByHost.keys();
                    while (keys.hasMoreElements()) {
                        // host id will be key, value will be list of virtual servers that are unmanaged
                        String key = (String) keys.nextElement();
                        String vsList = diagObject.unEncapHashtableByHost.get(key);
                        output = output + "\n" + "      " + BaseUtils.padRight(" Host OID:    " + key, 30)
                                 + BaseUtils.padRight(" VS OID list: " + vsList, 30);
                    }

                    keys = diagObject.unEncapHashtable.keys();
                    // Packs three server entries per line. Count 1 starts a new line, counts 2 and
                    // 3 append to it, and 3 resets count to 0 so the increment brings it back to
                    // 1. For example, five entries give lines of three and two.
                    int count = 1;
                    while (keys.hasMoreElements()) {
                        String key = (String) keys.nextElement();
                        String hsId = diagObject.unEncapHashtable.get(key);
                        if (count == 1) {
                            output = output + "\n" + "      " + BaseUtils.padRight(" VS OID:      " + key, 30)
                                     + BaseUtils.padRight(" Host OID:    " + hsId, 30);
                        } 
                        else  if (count == 2) {
                            output = output + "      " + BaseUtils.padRight(" VS OID:      " + key, 30)
                                     + BaseUtils.padRight(" Host OID:    " + hsId, 30);
                        } else if (count == 3) {
                            output = output + "      " + BaseUtils.padRight(" VS OID:      " + key, 30)
                                     + BaseUtils.padRight(" Host OID:    " + hsId, 30);
                            count = 0;
                        }
                        count++;
                    }
                }
                if (diagObject.viosNgHostHashtable.size() > 0) {
                    // Appears only when some host is at the VIOS NG limit. It lists the capable
                    // hosts and then picks one of two closing messages.
                    output = output + "\n" + "  " + " VIOS NG Issues                "; 

                    if (diagObject.viosNgHashtable.size() > 0) {
                        output = output + "\n" + "    " + " Server system pool that is using VIOS NG requires host to have VIOS NG defined. ";
                        Enumeration<?> keys = diagObject.viosNgHashtable.keys();
                        while (keys.hasMoreElements()) {
                            String key = (String) keys.nextElement();
                            output = output + "\n" + "      " + BaseUtils.padRight(" Host OID:    " + key + " supports VIOS NG. ", 30); 
                        }
                    }
                    if (diagObject.viosNgHostHashtable.size() > 0) {
                    	Enumeration<?> keys = diagObject.viosNgHostHashtable.keys();
                        String hostNames = "";
                    	while (keys.hasMoreElements()) {
                        	hostNames = hostNames + "  " + (String) keys.nextElement();
                        } 
                    	// if every capable host is marked maxed out then write message otherwise
                        // just write host name that is at the max defined
                    	if (diagObject.viosNgHashtable.size() <=  diagObject.viosNgHostHashtable.size()) {
                          	output = output + "\n" + "    " + BaseUtils.padRight(" The server system pool has the maximum allowed virtual servers.  ", 30);
                			output = output + "\n" + "    " + BaseUtils.padRight(" LRTM property lrtm.max.lpars.per.viosng defines maximum number of allowed virtual servers.  ", 30);
                    	}
                    	else {
                           output = output + "\n" + "    " + BaseUtils.padRight(" The following hosts have maximum virtual servers defined:  " + hostNames, 30);
                    	}
                    }
                }
                // Same layout as the VIOS NG section: capable hosts from rrHashtable, then a
                // pool-wide or per-host message chosen by comparing table sizes.
                if (!diagObject.rrHostHashtable.isEmpty() && diagObject.rrHostHashtable.size() > 0) {
                    output = output + "\n" + "  " + " Remote restart Issues         "; 

                    if (diagObject.rrHashtable.size() > 0) {
                        output = output + "\n" + "    " + " Server system pool that is using remote restart requires hosts to have remote restart capabilities. ";
                        Enumeration<?> keys = diagObject.rrHashtable.keys();
                        while (keys.hasMoreElements()) {
                            String key = (String) keys.nextElement();
                            output = output + "\n" + "      " + BaseUtils.padRight(" Host OID:    " + key + " supports remote restart. ", 30); 
                        }
                    }
                    if (diagObject.rrHostHashtable.size() > 0) {
                    	Enumeration<?> keys = diagObject.rrHostHashtable.keys();
                        String hostNames = "";
                    	while (keys.hasMoreElements()) {
                        	hostNames = hostNames + "  " + (String) keys.nextElement();
                        } 
                        // if every capable host is marked maxed out then write message otherwise
                        // just write host name that is at the max defined
                    	if (diagObject.rrHashtable.size() <=  diagObject.rrHostHashtable.size()) {
                    		// Reached when the number of capable hosts is no larger than the
                    		// number at their maximum, for example 1 capable and 1 at maximum.
                    		output = output + "\n" + "    " + BaseUtils.padRight(" The server system pool has the maximum allowed remote restart virtual servers.  ", 30);
                        }
                    	else {
                           output = output + "\n" + "    " + BaseUtils.padRight(" The following hosts have maximum remote restart virtual servers defined:  " + hostNames, 30);
                    	}
                    }
                }
                // Same layout as the remote restart section, using srHashtable and
                // srHostHashtable.
                if (!diagObject.srHostHashtable.isEmpty() &&diagObject.srHostHashtable.size() > 0) {
                    output = output + "\n" + "  " + " Suspend resume Issues          "; 

                    if (diagObject.srHashtable.size() > 0) {
                        output = output + "\n" + "    " + " Server system pool that is using suspend resume requires hosts to have suspend resume capabilities. ";
                        Enumeration<?> keys = diagObject.srHashtable.keys();
                        while (keys.hasMoreElements()) {
                            String key = (String) keys.nextElement();
                            output = output + "\n" + "      " + BaseUtils.padRight(" Host OID:    " + key + " supports suspend resume. ", 30); 
                        }
                    }
                    if (diagObject.srHostHashtable.size() > 0) {
                    	Enumeration<?> keys = diagObject.srHostHashtable.keys();
                        String hostNames = "";
                    	while (keys.hasMoreElements()) {
                        	hostNames = hostNames + "  " + (String) keys.nextElement();
                        }
                        // if every capable host is marked maxed out then write message otherwise
                        // just write host name that is at the max defined
                    	if (diagObject.srHashtable.size() <=  diagObject.srHostHashtable.size()) {
                    		output = output + "\n" + "    " + BaseUtils.padRight(" The server system pool has the maximum allowed suspend resume virtual servers.  ", 30);
                    	}
                    	else {
                           output = output + "\n" + "    " + BaseUtils.padRight(" The following hosts have maximum suspend resume virtual servers defined:  " + hostNames, 30);       	
                        }
                   }
                }
                // Each host flagged in the virtual adapter check gets its own WARNING DRVMC0362
                // summary with the lowest zoned VIOS maximum. No section text is added to output.
                if (!diagObject.vaHostHashtable.isEmpty() && diagObject.vaHostHashtable.size() > 0) {
                	Enumeration<?> keys = diagObject.vaHostHashtable.keys();
                	while (keys.hasMoreElements()) {
                		String key = (String) keys.nextElement();
                        String value = diagObject.vaHostHashtable.get(key);
                    	if (diagObject != null) {                    
                            String summary = "DRVMC0362 Virtual adapters are in short supply.  The VIOS with the lower virtual adapter count is either consumed or has very little available adapters. ";
                            summary = summary + " HostOid: " + key;
                            summary = summary + " Lowest VIOS virtual adapter count:  "  + value;
                            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);  
                            }                  
                	}
                }
            }
        }
        // Exit tracing uses the same flag as entry, so the two are paired.
        if (diagObject.logDiagnostic) {
            LOGGER.exiting(CLASS, "diagnoseCompatibility()");
        }
        // Returns output whether or not collectInfo is set. Callers that set collectInfo read the
        // tables on diagObject instead of this text.
        return output;
    }
            
} // end of PowerDiagnostics public class
