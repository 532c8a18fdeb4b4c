/*
 * Builds the virtualization-properties section of a diagnostic report as fixed-width text, one
 * block per ensemble member, followed by blocks for each of that member's virtual servers.
 * dumpVirtProperties writes the header through buildHeader, walks the members and reads each
 * host's extended property list, then calls dumpVirtPropertiesVS for the host's virtual servers.
 * Both levels pass the PROCESSOR and MEMORY sub-lists to processProperties, which formats rows
 * through createLine. The timing limits are static fields refreshed from configuration on every
 * call, and a host is checked against them after its own rows are written but before its virtual
 * servers are.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.syncup.MemberPropertyUtils;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Virtualization properties details
 * 
 * View virtualization properties details for the hosts of the ensemble and their Virtual Servers.
 *
 * We dump the properties of the PROCESSOR and MEMORY categories.
 *
 */
public class DumpVirtProperties
{
    private static final String COPYRIGHT  =
        "\n\nLicensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n"; //$NON-NLS-1$
    
    private static final Class<DumpVirtProperties> CLASS = DumpVirtProperties.class;
    private static final String CLASSNAME = DumpVirtProperties.class.getName();
    private final static Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());    
    /**
     * Default limits in milliseconds; they are overwritten from configuration at the start of each
     * dumpVirtProperties call, so they only matter before the first call.
     */
    private static long timeAllowed = 60000l;
    private static long maxAllowed  = 600000l;
    
    
    /**
     * Dump host virtualization properties details.
     * 
     * @param diagObject
     * @return
     */
    public static String dumpVirtProperties(DiagnosticObject diagObject)
    {
        // Entry tracing needs both FINER logging and the diagnostic manager's own switch to be on.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.entering(CLASSNAME, "dumpVirtProperties()", new Object[]{"\n diagObject:         " + diagObject});  //$NON-NLS-1$,//$NON-NLS-2$
        StringBuffer sb = new StringBuffer(5000);
        
        // Start time for the elapsed-time check made after each host.
        long start = System.currentTimeMillis();
        // The casts unbox configuration values, so these keys must hold Long values.
        timeAllowed = (Long)ConfigurationProperties.getProperty("lrtm.diagnostic.min.time.allowed"); //$NON-NLS-1$
        maxAllowed  = (Long)ConfigurationProperties.getProperty("lrtm.diagnostic.max.time.allowed"); //$NON-NLS-1$
        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        // Without the data layer service no section is built, and the caller gets null rather than
        // an empty string.
        if (edl == null)
        {           
            if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
                LOGGER.exiting(CLASSNAME,"dumpVirtProperties()\n Ensemble data layer service is unavailable. "); //$NON-NLS-1$
            
            return null;
        }//if
        
        try
        {
            // buildHeader also marks this section as written in diagObject, before any member is
            // read.
            sb.append(buildHeader(diagObject));
            Iterator<Long> memberIterator = diagObject.ensemble.getMembers();
            boolean membersFound = false;
            while (memberIterator.hasNext())
            {
                membersFound = true;
                
                Long longMemberId = memberIterator.next();
                Ensemble ensemble = diagObject.ensemble;
                // Members with no Member record, or with no manageable element below, are skipped
                // without writing a line.
                Member member = Member.get(longMemberId,false,ensemble.getEM());
                
                if (member != null)
                {
                    Long hostID = member.getId();
                    IManageableElement sourceME = DirectorUtils.getME(hostID);
                    
                    if (sourceME != null)
                    {                       
                        // Lets the catch below tell whether the failure came before or after this
                        // host's rows were written.
                        boolean hostProcessed = false;
                        
                        try
                        {    
                            ParameterList virtProps = MemberPropertyUtils.getExtendedPropertyList(sourceME);
                            
                            if (virtProps != null)
                            {
                                // PROCESSOR rows are passed the member id so that the first one
                                // shows the host OID. MEMORY rows get 0, so their OID columns stay
                                // blank.
                                ParameterList list = virtProps.getParameterList("PROCESSOR"); //$NON-NLS-1$
                                boolean dataWritten1 = processProperties(longMemberId.longValue(),0l,list,"PROCESSOR",sb,diagObject); //$NON-NLS-1$
                                list = virtProps.getParameterList("MEMORY"); //$NON-NLS-1$
                                boolean dataWritten2 = processProperties(0L,0l,list,"MEMORY",sb,diagObject); //$NON-NLS-1$
                                
                                // A dashed separator closes the host block only when at least one
                                // row was written.
                                if (dataWritten1 || dataWritten2)
                                {
                                    sb.append("\n"); //$NON-NLS-1$
                                    sb.append("   "); //$NON-NLS-1$
                                    sb.append(BaseUtils.padRight("-------- ",20)); //$NON-NLS-1$
                                    sb.append(BaseUtils.padRight("------ ",20)); //$NON-NLS-1$
                                    sb.append(BaseUtils.padRight("-------------------- ",60)); //$NON-NLS-1$
                                }
                            }
                            else
                            {
                                // The VS column is a blank string here because the row belongs to
                                // the host itself.
                                sb.append(createLine(longMemberId.toString()," ","DRVMC0200 ERROR, Virtualization properties can not be accessed. ",diagObject)); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
                            }

                            hostProcessed = true;
                            
                            long current = System.currentTimeMillis();
                            long difference = current - start;
                            // See if we are taking too long
                            if (difference > timeAllowed && !(diagObject.BASE_DR_ENHANCED_TRACE_VIEWS && difference <= maxAllowed))
                            {
                                String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";  //$NON-NLS-1$
                                summary += " Taking too long to collect data details for virtualization properties. Partial data shown. "; //$NON-NLS-1$
                                DiagnosticManagerUtils.writeSummaryInfo(diagObject,summary,"WARNING",Level.WARNING); //$NON-NLS-1$
                                // Leaves the member loop, but the text built so far is still
                                // returned.
                                break;
                            }//if
                            else
                            {
                                // Virtual servers are dumped only after the host passes the time
                                // check.
                                sb.append(dumpVirtPropertiesVS(member,diagObject));
                            }//else
                        }
                        catch (Exception e)
                        {
                            // The error line is added only if the failure came before the host's
                            // rows were written. A later failure, such as one raised while dumping
                            // virtual servers, adds nothing here.
                            if (!hostProcessed)
                                sb.append(createLine(longMemberId.toString()," ","DRVMC0200 ERROR, Virtualization properties can not be accessed. ",diagObject)); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
                        }//catch        
                    }//if                   
                }//if
            }//while
            
            // This is true only when the member iterator was empty. Members that existed but were
            // skipped still count as found.
            if (!membersFound)
            {
                sb.append("\n"); //$NON-NLS-1$
                sb.append("  "); //$NON-NLS-1$
                sb.append(" No members found. "); //$NON-NLS-1$
            }//if            
        }
        catch(Exception e)
        {
            // Any failure outside the per-host handling is logged, and the partial text is still
            // returned.
            if (LOGGER.isLoggable(Level.WARNING))
            {
                ErrorLog.logWarningMessage(" exception:          ".trim() + e,e,LOGGER);  //$NON-NLS-1$
            }//if
        }//catch
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.exiting(CLASSNAME,"dumpVirtProperties()"); //$NON-NLS-1$   
        
        return sb.toString();
    }//dumpVirtProperties
    
    
    /**
     * Dump virtual server(s) virtualization properties details.
     * 
     * @param member
     * @param diagObject
     * @return
     */
    public static String dumpVirtPropertiesVS(Member member,DiagnosticObject diagObject)
    {
        // Dumps the virtual servers of one member. The method appends nothing when the member has
        // no virtual servers or none of them has a manageable element.
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.entering(CLASSNAME, "dumpVirtPropertiesVS()", new Object[]{"\n diagObject:         " + diagObject});  //$NON-NLS-1$,//$NON-NLS-2$
        StringBuffer sb = new StringBuffer(1000);
        Long longMemberId = member.getId();
        Collection<VirtualServer> vsCollection = member.getVirtualServers();

        // A null or empty collection gives an empty string, so the caller's report gains nothing.
        if ((vsCollection != null) && (!vsCollection.isEmpty()))
        {
            Iterator<VirtualServer> vsIter = vsCollection.iterator();
            
            while (vsIter.hasNext())
            {
                VirtualServer vs = vsIter.next();
                Long vsID = vs.getId();
                IManageableElement sourceMEVS = DirectorUtils.getME(vsID);
                
                if (sourceMEVS != null)
                {
                    boolean vsProcessed = false;
                    
                    try
                    {
                        ParameterList virtProps = null;
                        
                        // A cached property list keyed by the VS id string is used first. A
                        // missing table or a missing entry falls through to a fresh fetch below.
                        if (diagObject.propListHashtable != null)
                        {
                            virtProps = diagObject.propListHashtable.get(vsID.toString());
                            
                            if (diagObject.logDiagnostic)
                                LOGGER.log(Level.FINEST,new StringBuilder().append(CLASS).append(".").append("\n") //$NON-NLS-1$ //$NON-NLS-2$
                                        .append("Using cached parameter list. ").append("\n") //$NON-NLS-1$   //$NON-NLS-2$
                                        .append(" vsOID:              ").append(vsID.toString()).toString()); //$NON-NLS-1$
                        }
                        
                        if (virtProps == null)
                        {
                            virtProps = MemberPropertyUtils.getExtendedPropertyList(sourceMEVS);
                        }// if
                        
                        if (virtProps != null)
                        {
                            ParameterList list = virtProps.getParameterList("PROCESSOR"); //$NON-NLS-1$
                            // The first PROCESSOR row of each VS shows both the member id and the
                            // VS id. MEMORY rows pass zeros and show blank OID columns.
                            boolean dataWritten1 = processProperties(longMemberId.longValue(),vsID.longValue(),list,"PROCESSOR",sb,diagObject); //$NON-NLS-1$
                            list = virtProps.getParameterList("MEMORY"); //$NON-NLS-1$
                            boolean dataWritten2 = processProperties(0L,0l,list,"MEMORY",sb,diagObject); //$NON-NLS-1$
                            
                            if (dataWritten1 || dataWritten2)
                            {
                                sb.append("\n"); //$NON-NLS-1$
                                sb.append("   "); //$NON-NLS-1$
                                sb.append(BaseUtils.padRight("-------- ",20)); //$NON-NLS-1$
                                sb.append(BaseUtils.padRight("------ ",20)); //$NON-NLS-1$
                                sb.append(BaseUtils.padRight("-------------------- ",60)); //$NON-NLS-1$
                            }
                        }
                        else
                        {
                            // The error line carries both OIDs so the failing VS can be
                            // identified.
                            sb.append(createLine(longMemberId.toString(),vsID.toString(),"DRVMC0200 ERROR, Virtualization properties can not be accessed. ",diagObject)); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
                        }//else   
                        
                        vsProcessed = true;
                    }
                    catch (Exception e)
                    {
                        // As at host level, the error line is written only for failures before the
                        // rows were added. One failing VS does not stop the loop over the others.
                        if (!vsProcessed)
                            sb.append(createLine(longMemberId.toString(),vsID.toString(),"DRVMC0200 ERROR, Virtualization properties can not be accessed. ",diagObject)); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
                    }//catch   
                }//if  
            }//while               
        }
        
        if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.exiting(CLASSNAME,"dumpVirtPropertiesVS()"); //$NON-NLS-1$   
        
        return sb.toString();
    }// dumpVirtPropertiesVS
    

    /**
     * Process property data for host and VS.
     * 
     * @param longMemberId
     * @param vsId
     * @param list
     * @param category
     * @param sb
     * @return
     */
    public static boolean processProperties(Long longMemberId,Long vsId, ParameterList list,String category,StringBuffer sb,DiagnosticObject diagObject)
    {
        // Only the first row written by a call gets the OID columns; every later row in the same
        // call shows blanks.
        boolean showOIDs = true;
        boolean dataWritten = false;
        
        // A null or empty list writes nothing and returns false, so the caller adds no separator
        // for it.
        if ((list != null) && (list.getSize() > 0))
        {    
            boolean propertySet = false;
            
            for(Parameter parm : list.getParameters())
            {
                if ((parm != null) && (!propertySet))
                {
                    Property prop = parm.getProperty();
                    
                    if (prop != null)
                    {                                   
                        String propName = prop.getName();
                        String propValue = prop.getValue();
                        String hostOID = " "; //$NON-NLS-1$
                        String vsOID = " "; //$NON-NLS-1$
                        
                        // Only the first property line shows the OIDs
                        if (showOIDs)
                        {
                            // A zero or negative id leaves its column as a single blank, which is
                            // how callers suppress the OIDs on MEMORY rows.
                            if (longMemberId > 0l)
                                hostOID = longMemberId.toString();
                            if (vsId > 0l)
                                vsOID = vsId.toString();
                            showOIDs = false;
                        }//if
                        // Builds the message column from BaseUtils.padRight(category,14),
                        // BaseUtils.padRight(name plus ":",35), two spaces, then the raw value.
                        // For example, category PROCESSOR, name cpus and value 4 become the padded
                        // "PROCESSOR", the padded "cpus:", then "  4".
                        String propertyData = BaseUtils.padRight(category,14) + BaseUtils.padRight(propName + ":",35) + "  " + propValue; //$NON-NLS-1$  //$NON-NLS-2$
                        sb.append(createLine(hostOID,vsOID,propertyData,diagObject));
                        // True once any property is written, which tells the caller to close the
                        // block with a separator.
                        dataWritten = true;
                    }// if
                }//if
            }//for
        }//if
        
        return dataWritten;
    }//processProperties
    
    
    /**
     * Create line for data written.
     * 
     * @param hostValue
     * @param vsValue
     * @param message
     * @param diagObject
     * @return
     */
    public static String createLine(String hostValue,String vsValue, String message,DiagnosticObject diagObject)
    {
        // Each line starts with a newline and three spaces, followed by the host, VS and message
        // columns padded to widths 20, 20 and 80. These widths match the header built below.
        StringBuffer sb = new StringBuffer(200);

        sb.append("\n"); //$NON-NLS-1$
        sb.append("   "); //$NON-NLS-1$
        sb.append(BaseUtils.padRight(hostValue,20));
        sb.append(BaseUtils.padRight(vsValue,20));
        sb.append(BaseUtils.padRight(message,80));
        return sb.toString();
    }//createLine

    
    /**
     * Create initial section header info.
     * 
     * @param diagObject
     * @return
     */
    public static String buildHeader(DiagnosticObject diagObject)
    {
        StringBuffer sb = new StringBuffer(2000);
        sb.append("\n"); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$
        sb.append(" Virtualization Properties "); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$
        sb.append(" ------------------------- "); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$
        sb.append("   "); //$NON-NLS-1$
        sb.append(BaseUtils.padRight("Host OID",20)); //$NON-NLS-1$
        sb.append(BaseUtils.padRight("VS OID",20)); //$NON-NLS-1$
        sb.append(BaseUtils.padRight("Property Information",35)); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$
        sb.append("   "); //$NON-NLS-1$
        sb.append(BaseUtils.padRight("-------- ",20)); //$NON-NLS-1$
        sb.append(BaseUtils.padRight("------ ",20)); //$NON-NLS-1$
        sb.append(BaseUtils.padRight("-------------------- ",60)); //$NON-NLS-1$
        // Records in the diagObject.written array, at the NoFormatDetailsVProps ordinal, that this
        // section has been written. The flag is set whether or not any member rows follow.
        diagObject.written[DataObject.FFDCControls.NoFormatDetailsVProps.ordinal()] = true;
        return sb.toString();
    }//buildHeader

}//class DumpVirtProperties
