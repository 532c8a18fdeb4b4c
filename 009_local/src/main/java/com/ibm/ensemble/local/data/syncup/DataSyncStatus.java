/*
 * Builds a fixed-width text table that reports, for each member of the ensemble held by a
 * DiagnosticObject, whether virtualization properties can be read from its managed element, and
 * then does the same for each of its virtual servers. getDataSyncStatus writes the header from
 * buildHeader, walks the member ids, and calls getDataSyncStatusVS for each member while the
 * elapsed time stays within the configured limits. Every row goes through createLine, which also
 * records a severe summary and how-to-fix text on the DiagnosticObject when its flag is true. The
 * two time limits are static fields reloaded from configuration on each call, so all callers share
 * them.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.members.impl.MemberHousekeeping;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 *    DataSyncStatus creates information used to diagnose dataSync synchronization issues.
 *    
 * 
 */
public class DataSyncStatus 
{
    /** Copyright. */
    private static final String COPYRIGHT =
                                    "\n\n"                                                                      + //
                                    "Licensed Materials - Property of Example Corp\n"                           + //
                                    "Program License Number: L-LHIH-7RRKU8\n"                                   + //
                                    "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"            + //
                                    "US Government Users Restricted Rights - Use, duplication or\n"             + //
                                    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n" ;                     

    /** Class. */
    private static final Class<DataSyncStatus> CLASS = 
        DataSyncStatus.class;
    
    /** Class name. */
    private static final String CLASSNAME = 
        DataSyncStatus.class.getName();
    
    /** Diagnostic logger. */
    private static final Logger LOGGER = 
        Logger.getLogger(CLASS.getPackage().getName());
   
    /** Time allowed for execution of processing. */
    private static long timeAllowed = 60 * 1000; 
    
    /** Time allowed for execution of processing.
     *  used only for BASE_DR_ENHANCED_TRACE_VIEWS = true
     * */
    private static long maxAllowed = 10 * 60 * 1000; 
    
    /**
     * getDataSyncStatus 
     * 
     * @param diagObject a DiagnosticObject used to obtain data for the report
     * @param jobContext The job context passed on to member housekeeping.
     * @return String which is the diagnostic data to write, or null if the ensemble data layer is unavailable.
     */
    public static String getDataSyncStatus(DiagnosticObject diagObject, IJobContext jobContext)
    {
        // Entry tracing needs both the package logger at FINER and the diagnostic manager's own
        // switch. The exit traces below use the same double check.
        if ( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
        {
            LOGGER.entering(CLASSNAME, "getDataSyncStatus()", 
                    new Object[]
                    { "\n diagObject:         " + diagObject }
                        );
        }
        
        // Declared outside the loop but reassigned for every member id, so it only ever holds the
        // current member.
        Member member = null;
        
        /** String Buffer to build output. */
        StringBuffer sb = 
            new StringBuffer(2000);
        
        /** Start time. */
        long start = System.currentTimeMillis();
        
        //get configuration options
        timeAllowed = (Long)ConfigurationProperties.getProperty("lrtm.diagnostic.min.time.allowed");
        // Both limits are read before the try block, so a failing lookup or cast here leaves the
        // method by exception instead of producing a partial report. The values overwrite the
        // static defaults of one and ten minutes.
        maxAllowed  = (Long)ConfigurationProperties.getProperty("lrtm.diagnostic.max.time.allowed");
        
        // The data layer is only checked for null. With no service the method returns null rather
        // than an empty report, so callers must handle null.
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        
        if (edl == null) {
        	if ( LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            {
                LOGGER.exiting(CLASSNAME, "getDataSyncStatus()\n Ensemble data layer service is unavailable. ");                          
            }
        	return null;
        }
        
        try {
            // The header is appended first and everything after it is inside the try. On an
            // exception the rows already built are kept and the exception text is added after
            // them.
            sb.append (buildHeader(diagObject));
            
            Iterator<Long> memberIterator = diagObject.ensemble.getMembers();
            // Stays false only when the ensemble has no member ids, which produces the single "No
            // members found" line at the end.
            boolean membersFound = false;
            while (memberIterator.hasNext()) {
                membersFound = true;
                
                Long longMemberId = memberIterator.next();
                Ensemble ensemble = diagObject.ensemble;
                member = Member.get(Long.valueOf(longMemberId), false, ensemble.getEM());

                // Passing true to createLine makes it also write the severe summary and the
                // how-to-fix entry; passing null or false writes only the row.
                boolean writeDMSummaryDSNoDirObjText = true;
                boolean writeDMSummaryDSNotAccessText = true;
                
                // An id with no stored member gets a row and no further checks, and the loop moves
                // on to the next id.
                if(member == null) {
                	sb.append(createLine(longMemberId.toString(), " ", " No member found. ".trim(), writeDMSummaryDSNoDirObjText, diagObject));
                	continue;
                }

                //get host ME
                Long hostID = member.getId();
                // The member's own id is used to look up its managed element. A null result is
                // reported with the same "No member found" row as a missing member.
                IManageableElement sourceME = DirectorUtils.getME(hostID);
                
                if (sourceME != null) {
                    boolean hostProcessed = false;
                    
                    try {
                        // A non-null property list counts as accessible for the host. The virtual
                        // server rows are produced only in the branch that also passes the time
                        // check.
                        ParameterList virtProps = MemberPropertyUtils.getExtendedPropertyList(sourceME);
                        
                        if (virtProps != null) {
                            sb.append(createLine(longMemberId.toString(), " ", "OK, Virtualization properties accessable. ", null, diagObject));
                        } else {
                            sb.append(createLine(longMemberId.toString(), " ", "DRVMC0200 ERROR, Virtualization properties can not be accessed. ", writeDMSummaryDSNotAccessText, diagObject));
                        }
                        
                        // Marks that this member's status row is written. An exception thrown
                        // later, for example from getDataSyncStatusVS, is then swallowed without
                        // adding a second error row for the same host.
                        hostProcessed = true;
                        
                        //check timeout.
                        long current = System.currentTimeMillis();
                    
                        // Elapsed time is measured from the start of the whole call, not per
                        // member, so once the limit passes every remaining member gets the
                        // partial-data row. Example with the default limits: at 90,000 ms elapsed,
                        // 90,000 > 60,000 fails the first test. With enhanced views on, 90,000 <=
                        // 600,000 passes and the virtual servers are still checked; otherwise they
                        // are skipped.
                        long difference = current - start;
                        
                        //Base DR Enhanced Trace Views
                        if (difference <= timeAllowed
                                || (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS && difference <= maxAllowed)) 
                        {
                        	sb.append(getDataSyncStatusVS(member, diagObject, jobContext));
                        } 
                        else 
                        {
                            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
                           
                            summary = summary + " Taking too long to collect data for data sync communications. Partial data shown. ";
                            
                            // The warning summary is written once for each member skipped by the
                            // time check, not once per report.
                            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
                            // False here keeps the skipped member's row from also raising the
                            // properties-not-accessible summary.
                            sb.append(createLine(longMemberId.toString(), " ", " Taking too long to collect data for data sync communications. Partial data shown. ".trim(), false, diagObject));
                        }
                    } catch (Exception e) {
                        // Only true when the failure happened before the host row was appended.
                        if (!hostProcessed) {
                            sb.append(createLine(longMemberId.toString(), " ", "DRVMC0200 ERROR, Virtualization properties can not be accessed. ", writeDMSummaryDSNotAccessText, diagObject));
                        }
                    }
                    
                } else {
                    sb.append(createLine(longMemberId.toString(), " ", " No member found. ".trim(), writeDMSummaryDSNoDirObjText, diagObject));
                }
            
            }
            // An empty ensemble yields the header followed by this line.
            if(!membersFound) {
            	sb.append("\n");
                sb.append(" No members found. ");
            }
            
        } catch (Exception e) {
            
            // The stack trace goes into the report text as well as the warning log, so the report
            // itself shows why it is incomplete.
            String stackTrace = BaseUtils.getStackTrace(e, 0);
            
            sb.append("\n");
            sb.append(" exception:          ");
            sb.append(e);                     
            sb.append(" stackTrace:         ");
            sb.append(stackTrace);          
            
            if(LOGGER.isLoggable(Level.WARNING))
            {          
                ErrorLog.logWarningMessage(
                    " exception:          ".trim() + e ,
                            e, LOGGER);
            }
            
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            
            // Records on the DiagnosticObject that the report is incomplete, alongside the
            // exception text already in the rows.
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
        {
            LOGGER.exiting(CLASSNAME,
                           "getDataSyncStatus()");                      
        }
        
        // Returns the header and whatever rows were built, even after a caught exception.
        return sb.toString();
        
    } //getDataSyncStatus
    
    /**********************************************************************
     * 
     * This method reports the VS status for the host.
     * 
     * *********************************************************************/
    public static String getDataSyncStatusVS(Member member, DiagnosticObject diagObject, IJobContext jobContext)
    {
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
        {
            LOGGER.entering(CLASSNAME, "getDataSyncStatusVS()", 
                    new Object[]
                    { "\n diagObject:         " + diagObject }
                        );
        }
        
        // The starting capacity is larger than the caller's buffer because one row may be written
        // per virtual server.
        StringBuffer sb = new StringBuffer(10000);
        
        boolean writeDMSummaryDSNoDirObjText = true;
        boolean writeDMSummaryDSNotAccessText = true;
        // Set when any virtual server has no managed element. Housekeeping then runs once for the
        // member, after all its virtual servers are checked.
        boolean performHouseKeeping = false;
        Long longMemberId = member.getId();
        
        Collection<VirtualServer> vsCollection = member.getVirtualServers();
        // A null or empty virtual server collection produces an empty string, so the caller adds
        // nothing for this member.
        if (vsCollection != null && (!vsCollection.isEmpty())) {
            Iterator<VirtualServer> vsIter = vsCollection.iterator();
            //for each VS
            while (vsIter.hasNext()) {
                VirtualServer vs = vsIter.next();
                Long vsID = vs.getId();
                /*************************************************************
                *  Retrieve and Store Virtualization Properties using MEP  
                * ***********************************************************
                */
                //Also checks if property list can be retrieved from the VS.  
                IManageableElement sourceMEVS = 
                        DirectorUtils.getME(vsID);
                if(sourceMEVS != null) {
                	
                	boolean vsProcessed = false;
                	try {
	                	ParameterList virtProps = MemberPropertyUtils.getExtendedPropertyList(sourceMEVS);
	
		                if (virtProps != null)
		                {
		                    // Property lists are kept on the DiagnosticObject, keyed by the
		                    // virtual server id string, and a repeated id replaces the earlier
		                    // entry. Only non-null lists are stored.
		                    diagObject.propListHashtable.put(vsID.toString(), virtProps);
		                    // Healthy virtual servers get a row only in enhanced trace view mode.
		                    // By default only problems are listed, as the header note says.
		                    if (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS) 
		                    {
		                    	sb.append(createLine(longMemberId.toString(), vsID.toString(), "OK, Virtualization properties accessable. ", null, diagObject));
		                    }
		                } 
		                else 
		                {
		                    sb.append(createLine(longMemberId.toString(), vsID.toString(), "DRVMC0200 ERROR, Virtualization properties can not be accessed. ", writeDMSummaryDSNotAccessText, diagObject));
		                }
		                
		                //If the vs name is null and the managed element has a name,
		                //store that name on the virtual server.
		                
		                if (vs.getName() == null) {
		                    
		                    String name = null;
		                
		                    //get the name from the managed element
		                    name = DirectorUtils.getName(sourceMEVS);
		                    
		                    // The name is written and saved only when the managed element supplies
		                    // one. A failure in setName or save is swallowed, so no summary is
		                    // written and the report shows no trace of it.
		                    if (name != null) {
		                        //Attempt to fix the virtual server
		                        try {                        
		                            vs.setName(name);
		                            vs.save();
		                            //write summary that a virtual server was fixed
		                            String summary = "DRVMC0030 Fixed virtual server with no virtual server name. ";
		                            // This INFO summary is written once for each repaired virtual
		                            // server.
		                            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);                        
		                        } catch(Exception e) {
		                            //just swallow the exception
		                        }
		                    }//name != null
		                }//name == null
		                // Set after the name repair, so an exception before this point adds the
		                // not-accessible row for this virtual server.
		                vsProcessed = true;
                	} catch (Exception e) {
                		if (!vsProcessed) {
    	                    sb.append(createLine(longMemberId.toString(), vsID.toString(), "DRVMC0200 ERROR, Virtualization properties can not be accessed. ", writeDMSummaryDSNotAccessText, diagObject));
                		}
                    }
                }//sourceMEVS != null
                else {
                    // A missing managed element is reported with the summary flag on, and it also
                    // schedules housekeeping for the member.
                    sb.append(createLine(longMemberId.toString(), vsID.toString(), "Could not find MEP. ", writeDMSummaryDSNoDirObjText, diagObject));
                    performHouseKeeping = true;
                }
            }//while VS
            // If we could not find one MEP and identified it above then we need to
            // perform some housekeeping for this member. The call returns a
            // clean up status string, which is reported when not null.
            if (performHouseKeeping) {
            	try {
                	// Appended before the housekeeping call, so this row appears even when the
                	// call throws.
                	sb.append(createLine(longMemberId.toString(), " ", "Member housekeeping performed. ", false, diagObject));
                	EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();
                	String output = MemberHousekeeping.checkMEPExists(member, evsc, true, jobContext, diagObject);
                	if(output != null) {
                		// Any non-null status is reported with the flag true, so it also writes
                		// the properties-not-accessible summary and how-to-fix text.
                		sb.append(createLine(longMemberId.toString(), " ", "Member housekeeping clean up status: " + output, true, diagObject));
                	}
                	
                } catch (Exception e) {
                	// A housekeeping failure is only logged, and the rows already built for this
                	// member are still returned.
                	if(LOGGER.isLoggable(Level.SEVERE))
                    {
                        ErrorLog.logSevereMessage(
                            " memberId:           ".trim() + longMemberId           + "  " +
                            " Exception encountered during member housekeeping. ".trim()                  + "  " +
                            " exception:          ".trim() + e  ,
                                    e,
                                    LOGGER);
                    }
                }
            }
        }//if VSC ! empty

        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
        {
            LOGGER.exiting(CLASSNAME,
                           "getDataSyncStatusVS()");                      
        }
        return sb.toString();
        
    }//getDataSYncStatusVS()

    /***************************************************
     *  This method creates some output for the logs.
     * ***************************************************            
     */
    public static String createLine(String hostValue, String vsValue, String message, Boolean flagToCheck, DiagnosticObject diagObject) {
    
        //build line
        StringBuffer sb = 
            new StringBuffer(1000);

        // Each row starts on a new line with a three-space indent. The host id and virtual server
        // id follow, padded to 20 characters each, then the message padded to 80, lining up with
        // the header's first two columns.
        sb.append("\n");
        sb.append("   ");
        sb.append(BaseUtils.padRight(hostValue, 20));
        sb.append(BaseUtils.padRight(vsValue, 20));
        sb.append(BaseUtils.padRight(message, 80));
        
        //Check flag passed in
        if (flagToCheck != null && flagToCheck == true) {
            
            String summary = "DRVMC0200 ERROR, Virtualization properties can not be accessed. ";
            DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
           
            DiagnosticManagerUtils.writeHowToFix(diagObject, 
                    "DRVMC0200 ERROR, Virtualization properties can not be accessed. ", 
                    "Diagnostic reporting has determined that it can not obtain the virtualization properties for one or more hosts.  \n              " +
                    "Without virtualization properties, LRTM has to use stale CPU and memory metrics for processing which causes  \n              " +
                    "incorrect placement computations. ",
                    "1. Insure that director and related host can communicate.  No firewall is preventing communications. \n              " +
                    "2. Perform inventory on the host that does not have the virtualization properties. " );
            
            flagToCheck = false;
        }
        
        // Only the row text is returned. The summary and how-to-fix entries stay on the
        // DiagnosticObject as side effects.
        return sb.toString();
    }
    
    /***************************************************
     *  header
     * ***************************************************            
     */
    public static String buildHeader(DiagnosticObject diagObject) {
        
        StringBuffer sb = 
            new StringBuffer(500);

        sb.append("\n");
        sb.append("\n");
        sb.append(" DataSync Communications Status ");
        sb.append("\n");
        sb.append(" ------------------------------ ");
        // The note that only problem virtual servers are listed appears only when enhanced trace
        // views are off. A null diagObject omits it.
        if (diagObject != null && !diagObject.BASE_DR_ENHANCED_TRACE_VIEWS) {
        	sb.append("\n");
            sb.append("  ");
            sb.append(" A server system pool can contain many virtuals servers so only VS that have issues are listed. ");
            sb.append("\n");
            sb.append("  ");
            sb.append(" You can use the lrtm.diagnostic.enhanced.trace.views property to show the complete list. ");
        }
        sb.append("\n");
        sb.append("   ");
        // The column headings use widths 20, 20 and 40; the first two match the host and virtual
        // server columns of each row from createLine.
        sb.append(BaseUtils.padRight("Host OID", 20));
        sb.append(BaseUtils.padRight("VS OID", 20));
        sb.append(BaseUtils.padRight("Status", 40));
        sb.append("\n");
        sb.append("   ");
        sb.append(BaseUtils.padRight("-------- ", 20));
        sb.append(BaseUtils.padRight("------ ", 20));
        sb.append(BaseUtils.padRight("------ ", 40));
        
        
        return sb.toString();
        
    }
 
}//DataSyncStatus
