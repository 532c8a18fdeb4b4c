/*
 * Checks the hosts and virtual servers in the DiagnosticObject's ensembleInfo for conditions that
 * block relocation, and returns a text section describing them. Host ids are grouped by OS version
 * and by OS type into hashtables on the DiagnosticObject. Virtual servers that report themselves
 * as not encapsulated are recorded by server id and also grouped by host. The section, its summary
 * messages and the NoFormatCompatibility written flag are produced only when more than one OS
 * version or type exists, or when any unencapsulated server is found. This method never clears
 * those tables, so a second call with the same object appends the ids again.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.data.DataObject;

import java.util.Enumeration;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Look at various values to diagnose known KVM problems.
 * 
 */
public class KVMDiagnostics {
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
     /**
      * Uses the same logger name as IntegratedTrace.
      */
     private static final Logger  LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
     private static final String CLASS   = KVMDiagnostics.class.getName();
    
    /**
     * Collect information about KVM and various compatibility issues. 
     * 
     * @param job the job requesting the diagnostic
     * @param diagObject a DiagnosticObject to keep track of various report information
     * 
     * @return an output string for the report
     */
    public static String diagnoseCompatibility(IJob job, DiagnosticObject diagObject) {
        // Entry and exit are logged whenever diagObject.logDiagnostic is set, without checking the
        // logger's level.
        if (diagObject.logDiagnostic) {
            LOGGER.entering(CLASS, "diagnoseCompatibility()", new Object[0]);
        }
        // Accumulates exception text and report sections. It stays empty when there is nothing to
        // report.
        String                output = "";
     
        // When there are no host ids, both the host pass and the virtual-server pass are skipped
        // and an empty string is returned.
        Set<String> setHsIds = diagObject.ensembleInfo.getHSIds();
        if (setHsIds == null) {
            if (diagObject.logDiagnostic) {
                LOGGER.log(Level.FINER, CLASS + "." + "diagnoseCompatibility()" + "\n"
                    + " No members found. ");                               
            }
        } else {
            // The host pass has its own try block, so a failure here still lets the virtual-server
            // pass and the report sections run.
            try {
                for (String id : setHsIds) {    // Loop through all hosts
                    if (id == null) {           // Nothing of value if host id null
                        continue;
                    }
                    
                    HSInfo hsInfo = diagObject.ensembleInfo.getHS(id);
                    if (hsInfo == null) {
                        if (diagObject.logDiagnostic) {
                            LOGGER.log(Level.INFO, CLASS + "." + "diagnoseCompatibility()" + "\n"
                                + " No member found. ");                               
                        }
                        continue;
                    }
                    // v and s hold the current space-separated host-id list for the version and
                    // type being updated.
                    String v = null;
                    String s = null;
                    String osVersion = hsInfo.getOsVersion();
                    // The first host with a given version stores its id. Each later host appends a
                    // space and its id. For example, H1 and H2 on version "7.1" produce "7.1" ->
                    // "H1 H2".
                    if (osVersion != null) {
                       v = diagObject.osVersionHashtable.get(osVersion);
                       if (v == null) {
                           diagObject.osVersionHashtable.put(osVersion, id);       
                       } else {
                           v = v + " " + id;
                           diagObject.osVersionHashtable.put(osVersion, v);
                       }
                    }
                    // OS types are grouped the same way, so a table with more than one key means
                    // the hosts disagree.
                    String osType = hsInfo.getOsType();
                    if (osType != null) {
                        s = diagObject.osTypeHashtable.get(osType);
                        if (s == null) {
                            diagObject.osTypeHashtable.put(osType, id);       
                        } else {
                            s = s + " " + id;
                            diagObject.osTypeHashtable.put(osType, s);
                        }
                    }  
                }
            } catch (Exception e) {
                // The loop stops at the failing host, and the entries already added stay in the
                // tables. The exception and its stack trace go into the output, a warning is
                // logged, and a DRVMC0010 summary is written.
                String stackTrace = BaseUtils.getStackTrace(e,0);
                output = output 
                       + "\n" 
                       + " exception:          " + e 
                       + " stackTrace:         " + stackTrace; 
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" exception:          ".trim() 
                            + e, e, LOGGER);

                }
                String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            }
            
            try {
                Set<String> setVsIds = diagObject.ensembleInfo.getVSIds();
                // This message is gated by logger level and DiagnosticManager, not by
                // logDiagnostic as the other messages are.
                if (setVsIds == null) {
                    if (LOGGER.isLoggable(Level.INFO) && DiagnosticManager.isLoggable()) {
                        LOGGER.log(Level.INFO, CLASS + "." + "diagnoseCompatibility()" + "\n"
                            + " No virtual servers found. ");                               
                    }
                } else {
                    for (String id : setVsIds) {    // Loop through all virtual servers
                        if (id == null) {           // Nothing of value if virtual id null
                            continue;
                        }
                        VSInfo vsInfo = diagObject.ensembleInfo.getVS(id);
                        if (vsInfo == null) {
                            if (diagObject.logDiagnostic) {
                                LOGGER.log(Level.FINER, CLASS + "." + "diagnoseCompatibility()" + "\n"
                                    + " No virtual server found. ");                               
                            }
                            continue;
                        }  
                        boolean isEncapsulated = vsInfo.getIsEncapsulated();
                        String v = null;
                        // Only unencapsulated servers are recorded. Encapsulated ones add nothing.
                        if (!isEncapsulated) {
                            String hostOID = vsInfo.getHsId();
                            if (hostOID != null) {
                               // unEncapHashtable maps a server id to its host id.
                               // unEncapHashtableByHost maps a host id to a space-separated list
                               // of its server ids.
                               diagObject.unEncapHashtable.put(id, hostOID);
                               
                               v = diagObject.unEncapHashtableByHost.get(hostOID);
                               if (v == null) {
                                   diagObject.unEncapHashtableByHost.put(hostOID, id);       
                               } else {
                                   v = v + " " + id;
                                   diagObject.unEncapHashtableByHost.put(hostOID, v);
                               }
                            } else {
                                // A server without a host id is listed per server as "NoHost" and
                                // is left out of the by-host table.
                                diagObject.unEncapHashtable.put(id, "NoHost"); 
                            }
                        }
                    }
                }
            } catch (Exception e) {
                String stackTrace = BaseUtils.getStackTrace(e,0);
                output = output 
                       + "\n" 
                       + " exception:          " + e 
                       + " stackTrace:         " + stackTrace; 
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" exception:          ".trim() 
                            + e, e, LOGGER);
                }
                String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
            }
            
            // The incompatibility info will only be written if there are incompatibilities that exist
            if (diagObject.unEncapHashtable.size() > 0 ||
                diagObject.osVersionHashtable.size() > 1 ||
                diagObject.osTypeHashtable.size() > 1) {
                // A single OS version or type is consistent, so only a count above one counts as a
                // mismatch. Any unencapsulated server qualifies.
                output = output  
                       + "\n" 
                       + "\n"
                       + " Compatibility Information     "
                       + "\n"
                       + " -------------------------     ";
                
                // Records that the compatibility section was output for this report.
                diagObject.written[DataObject.FFDCControls.NoFormatCompatibility.ordinal()] = true;
                
                // OS mismatches are reported at SEVERE, while unencapsulated servers below are
                // only INFO.
                if (diagObject.osVersionHashtable.size() > 1 || diagObject.osTypeHashtable.size() > 1) {
                    String summary = "DRVMC0006 KVM compatibility problems exist.  See Compatibility Information section. ";
                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                }
                
                if (diagObject.unEncapHashtable.size() > 0) {
                    String summary = "DRVMC0305 KVM has unencapsulated virtual severs.  See Compatibility Information section. ";
                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
                }
            }
            
            // Lists each version with its hosts, one line each, with the label padded to width 60.
            // Hashtable key enumeration has no defined order. For example, {"7.1": "H1 H2", "7.2":
            // "H3"} prints two lines in either order.
            if (diagObject.osVersionHashtable.size() > 1) {
                output = output  
                       + "\n" 
                       + "  "
                       + " Operating System Version Issues     "
                       + "\n"
                       + "    "
                       + " Operating system version must be the same for hosts to be relocated. ";
                
                Enumeration<?> versionEnum = diagObject.osVersionHashtable.keys();  
                while (versionEnum.hasMoreElements()) {
                    String version = (String)versionEnum.nextElement();
                    String hosts = diagObject.osVersionHashtable.get(version);
                                   
                    output = output 
                           + "\n"
                           + "      "
                           + BaseUtils.padRight(" Version:     " + version, 60)
                           + " Host OID list: " + hosts;
                }
            }    
            
            // Same layout as the version list, using the OS type table.
            if (diagObject.osTypeHashtable.size() > 1) {
                output = output  
                       + "\n" 
                       + "  "
                       + " Operating System Type Issues        "
                       + "\n"
                       + "    "
                       + " Operating system type must be the same for hosts to be relocated. ";
                
                Enumeration<?> typeEnum = diagObject.osTypeHashtable.keys();  
                while (typeEnum.hasMoreElements()) {
                    String type = (String)typeEnum.nextElement();
                    String hosts = diagObject.osTypeHashtable.get(type);
                                   
                    output = output 
                           + "\n"
                           + "      "
                           + BaseUtils.padRight(" Type:        " + type, 60)
                           + " Host OID list: " + hosts;
                }
            } 
            
            // This section uses the same condition as the INFO summary above, so both DRVMC0305
            // and DRVMC0004 are written together.
            if (diagObject.unEncapHashtable.size() > 0) {
                output = output  
                       + "\n" 
                       + "  "
                       + " Unencapsulated Virtual Servers           "
                       + "\n"
                       + "    "
                       + " Unencapsulated virtual servers represents unmanaged virtual servers.  "
                       + "\n"
                       + "    "
                       + " Unencapsulated virtual servers need to be known in a server system pool to account for their utilizations.  "
                       + "\n"
                       + "    "
                       + " Unencapsulated virtual servers can not be relocated or have enhanced availability.  ";
                
                // One line per host, listing the unencapsulated servers on it. Servers with
                // "NoHost" do not appear here.
                Enumeration<?> unencapEnumHost = diagObject.unEncapHashtableByHost.keys();  
                while (unencapEnumHost.hasMoreElements()) {
                    String host = (String)unencapEnumHost.nextElement();
                    String vsList = diagObject.unEncapHashtableByHost.get(host);
                                   
                    output = output 
                           + "\n"
                           + "      "
                           + BaseUtils.padRight(" Host OID:    " + host, 30)
                           + BaseUtils.padRight(" VS OID list: " + vsList, 30);
                }  
                
                Enumeration<?> unencapEnumVS = diagObject.unEncapHashtable.keys();  
                // num cycles through 1, 2 and 3. At 1, a new line is started. At 2 and 3, the
                // entry is appended to the current line after six spaces. At 3, num is reset to 0
                // and the increment makes it 1 again. For example, five servers print as a line of
                // three entries and then a line of two.
                int num = 1;
                while (unencapEnumVS.hasMoreElements()) {
                    String vs = (String)unencapEnumVS.nextElement();
                    String host = diagObject.unEncapHashtable.get(vs);
                    if (num == 1) {               
                        output = output 
                               + "\n" 
                               + "      "
                               + BaseUtils.padRight(" VS OID:      " + vs, 30) 
                               + BaseUtils.padRight(" Host OID:    " + host, 30);    
                    } else {
                        if (num == 2) {
                            output = output 
                                   + "      " 
                                   + BaseUtils.padRight(" VS OID:      " + vs, 30) 
                                   + BaseUtils.padRight(" Host OID:    " + host, 30); 
                        } else {
                            if (num == 3) {
                                output = output  
                                + "      " 
                                + BaseUtils.padRight(" VS OID:      " + vs, 30) 
                                + BaseUtils.padRight(" Host OID:    " + host, 30); 
                                num = 0;  //reset                           
                            }
                        }
                    }
                    num++;
                }
                String summary = "DRVMC0004 Unencapsulated virtual servers (non-managed) consume Server System Pool resources and can not be relocate, recovered, optimized.  See Unencapsulated Virtual Servers section. ";
                DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
            }
        }
        // Exit is logged under the same logDiagnostic condition as entry.
        if (diagObject.logDiagnostic) {
            LOGGER.exiting(CLASS, "diagnoseCompatibility()");
        }
        // Returns the accumulated text, which is empty when no host ids were found or no
        // incompatibility exists.
        return(output);
    }
   
}
