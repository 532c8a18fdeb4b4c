/*
 * Builds the workload section of a diagnostic report. dumpWorkloadInfo fetches all workloads of
 * the ensemble and, for each one, appends its resource instance text and its virtual servers,
 * indented under it. Elapsed time is checked before each workload against limits read from
 * configuration, and the loop stops with a warning summary once they are exceeded. Workload state
 * checks are handed off to DumpServicesUtils, and null workload entries are reported as summary
 * items rather than as report lines.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Workload details
 * 
 * View the workloads of the ensemble and their Virtual Servers.
 * 
 */
public class DumpWorkloads
{
    private static final String COPYRIGHT  =
        "\n\nLicensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n"; //$NON-NLS-1$
    
    private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");  //$NON-NLS-1$
    private final static String CLASS = DumpWorkloads.class.getName();
    
    /**
     * Default limits in milliseconds; they are replaced from configuration on every call.
     */
    private static long timeAllowed = 60000l;
    private static long maxAllowed  = 600000l;
    
    
    /**
     * Dump workload information for the ensemble.
     * 
     */
    public static String dumpWorkloadInfo(DiagnosticObject diagObject)
        throws
            LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.entering(CLASS,"dumpWorkloadInfo()",new Object[] {}); //$NON-NLS-1$
        String indent = ""; //$NON-NLS-1$
 
        // The section header is written only when the first non-null workload is met, so a list
        // holding only nulls produces no header.
        boolean writeHeader =  true;
        long start = System.currentTimeMillis();
        // The limits are read before the null ensemble check, so these keys must hold Long values
        // even when no section is built.
        timeAllowed = (Long)ConfigurationProperties.getProperty("lrtm.diagnostic.min.time.allowed"); //$NON-NLS-1$
        maxAllowed  = (Long)ConfigurationProperties.getProperty("lrtm.diagnostic.max.time.allowed"); //$NON-NLS-1$
        StringBuffer sb = new StringBuffer(5000);
        
        // A missing ensemble gives null instead of a section.
        if (diagObject.ensemble == null)
            return null;
        
        try
        {
            Long ensembleOid = diagObject.ensemble.getOid();
            List<IManageableElement> meList = DirectorUtils.getAllWorkloads(ensembleOid);

            if (meList != null)
            {          
                for (IManageableElement me : meList)
                {
                    if (me != null)
                    {    
                        //Write summary info once
                        if (writeHeader)
                        {
                            sb.append("\n"); //$NON-NLS-1$
                            sb.append("\n"); //$NON-NLS-1$
                            sb.append(" Workload Information "); //$NON-NLS-1$
                            sb.append("\n"); //$NON-NLS-1$
                            sb.append(" -------------------- "); //$NON-NLS-1$
                            sb.append("\n"); //$NON-NLS-1$
                            sb.append(" Number of workloads: "); //$NON-NLS-1$
                            // This count is the list size and includes any null entries.
                            sb.append(meList.size());    
                            
                            writeHeader = false;
                        }//if
                        
                        long current = System.currentTimeMillis();
                        long difference = current - start;
                        // See if we are taking too long
                        if ((!diagObject.BASE_DR_ENHANCED_TRACE_VIEWS && difference > timeAllowed) || (diagObject.BASE_DR_ENHANCED_TRACE_VIEWS && difference > maxAllowed))
                        {
                            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";  //$NON-NLS-1$
                            summary += " Taking too long to collect data for Workloads. Partial data shown. "; //$NON-NLS-1$
                            DiagnosticManagerUtils.writeSummaryInfo(diagObject,summary,"WARNING",Level.WARNING); //$NON-NLS-1$
                            break;
                        }//if
                        Long meOid = me.getObjectID();
                        ResourceInstance ri = DirectorUtils.getResourceInstanceByID(meOid);

                        if (ri != null)
                        {    
                            String outputLine = ri.toString();
                            // The first replace indents the continuation lines, the prefix indents
                            // the first line, and the second replace indents the continuation
                            // lines again. For example, "a\nb" becomes "     a" followed by a line
                            // of ten spaces and "b".
                            outputLine = outputLine.replace("\n", "\n     "); //$NON-NLS-1$ //$NON-NLS-2$
                            outputLine = "     " + outputLine; //$NON-NLS-1$
                            outputLine = outputLine.replace("\n", "\n     "); //$NON-NLS-1$ //$NON-NLS-2$
                            sb.append(indent);
                            sb.append("\n"); //$NON-NLS-1$
                            sb.append("\n"); //$NON-NLS-1$
                            sb.append(outputLine);  
                            // The state check runs only for workloads whose resource instance was
                            // found.
                            DumpServicesUtils.checkWorkloadStates(ri,diagObject,meOid);
                            boolean showHeader = true;
                            List<IManageableElement> vsList = DirectorUtils.getWorkloadsVSes(meOid,me);
                            
                            if ((vsList != null) && (!vsList.isEmpty()))
                            {
                                for (IManageableElement vs : vsList)
                                {
                                    if (vs != null)
                                    {
                                        // The vsList label is written once per workload, before
                                        // its first non-null virtual server.
                                        if (showHeader)
                                        {
                                            sb.append(indent);
                                            sb.append("\n"); //$NON-NLS-1$
                                            sb.append("\n"); //$NON-NLS-1$
                                            sb.append("          " + " vsList:             "); //$NON-NLS-1$ //$NON-NLS-2$
                                            
                                            showHeader = false;
                                        }//if
                                        outputLine = vs.toString();
                                        // The same double replace applies here with fifteen
                                        // spaces, so virtual server continuation lines end up
                                        // thirty spaces deep.
                                        outputLine = outputLine.replace("\n", "\n               "); //$NON-NLS-1$ //$NON-NLS-2$
                                        outputLine = "               " + outputLine; //$NON-NLS-1$
                                        outputLine = outputLine.replace("\n", "\n               "); //$NON-NLS-1$ //$NON-NLS-2$
                                        sb.append(indent);
                                        sb.append("\n"); //$NON-NLS-1$
                                        sb.append("\n"); //$NON-NLS-1$
                                        sb.append(outputLine);  
                                    }//if
                                }//for
                            }//if
                        }//if
                        else
                        {
                            sb.append(indent);
                            sb.append("\n"); //$NON-NLS-1$
                            sb.append(" No resource instance. "); //$NON-NLS-1$
                        }//else
                    }//if
                    else
                    {  
                        if (diagObject != null)
                        {
                            // A null workload entry goes to the report summary as SEVERE and adds
                            // no line to this section.
                            String summary = "Host:   DRVMC0005 Host representation exists in LRTM but Director does not have ME for it.  See MEP Information section. "; //$NON-NLS-1$
                            DiagnosticManagerUtils.writeSummaryInfo(diagObject,summary,"SEVERE",Level.SEVERE); //$NON-NLS-1$
                        }//if
                    }//else
                }//for
            }//if
        }
        catch(Exception e)
        {
            // Failures are logged as warnings, and the text built so far is still returned.
            if (LOGGER.isLoggable(Level.WARNING))
            {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e,e,LOGGER);  //$NON-NLS-1$
            }//if
        }//catch
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.exiting(CLASS,"dumpWorkloadInfo()" + sb.toString()); //$NON-NLS-1$   
        
        return sb.toString();
    }//dumpWorkloadInfo
    
}//class DumpWorkloads
