/*
 * Builds and stores the text sections of a diagnostic report, held in a shared DiagnosticObject.
 * initDiagnosticObject creates the object from a job, resolves its pool, applies the format
 * controls and writes the first summary entries. Later calls then append sections: buildHeader,
 * buildCurrentJobInformation, createCallerSection, createOutputException and
 * createComplianceHeader. writeSummaryInfo and writeHowToFix are the shared sinks for summary and
 * recovery entries, and they skip duplicate text. writeOutToFile rotates finished reports over a
 * fixed set of numbered files. checkReportSuppression uses a class-wide map to drop repeat reports
 * for the same failure within a time window.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.services.logging.IFFDCWritten;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dumpservices.DumpActivationContext;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DiagnosticManagerUtils {
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Examplecorp\n" + 
            "Program License Number: L-LHIH-7RRKU8\n" + 
            "(C) Copyright Examplecorp Corp. 2009, 2013. All Rights Reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or\n" + 
            "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp.\n\n";

    /**
     * Shared logger for this package; its entering and exiting calls are made only when the
     * object's logDiagnostic flag is set.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    /**
     * Fully qualified class name, passed as the source class to LOGGER.entering and LOGGER.exiting
     * and put at the front of the FFDC trace messages.
     */
    private static final String CLASS = DiagnosticManagerUtils.class.getName();
    
    private final static String powerTroubleShooting = "https://docs.example/developerworks/community/wikis/home?lang=en#!/wiki/W3e8d1c956c32_416f_a604_4633cd375569/page/VMControl%20NIM%20Troubleshooting%20Guide";
    private final static String powerTroubleShooting2 = "https://docs.example/developerworks/community/wikis/home?lang=en#!/wiki/W3e8d1c956c32_416f_a604_4633cd375569/page/VMControl%20Storage%20Copy%20Services%20Troubleshooting%20Guide";
    private final static String kvm646ETroubleShooting = "http://support.example/support/docview.wss?uid=nas7e83963e22f2265b986257b21005bf3f5";



    // map for creating summary when know text found in exception
    public final static String textToSearch[] = { "DNZIMN008E", "DNZLOP008E", "DNZIMN011E", "DNZIMN105E", "DNZIMN106E", // 4 
                                                  "DNZIMN608E", "DNZIMN610E", "DNZIMN869E", "DNZIMN875E", "DNZIMN877E", // 9 
                                                  "DNZIMN878E", "DNZIMN880E", "DNZIMN882E", "DNZIMN886E", "DNZIMN887E", // 14
                                                  "DNZIMN889E","DNZIMN895E", "DNZIMN896E", "DNZLOP914E", "DNZIMC296E", // 19
                                                  "DNZVMK646E", "DNZLOP908E", "DNZLOP953E", "DNZCIR352E"}; // 23

    /**
     * Paired by index with textToSearch: when diagnoseException finds textToSearch[x] in an
     * exception's text, it appends textToDisplay[x] to the summary. For example, a match at index
     * 20 appends kvm646ETroubleShooting, and a match at index 18 appends powerTroubleShooting2.
     */
    public final static String[] textToDisplay =  {powerTroubleShooting, powerTroubleShooting, powerTroubleShooting, powerTroubleShooting, powerTroubleShooting,
                                                   powerTroubleShooting, powerTroubleShooting, powerTroubleShooting, powerTroubleShooting, powerTroubleShooting,
                                                   powerTroubleShooting, powerTroubleShooting, powerTroubleShooting, powerTroubleShooting, powerTroubleShooting,
                                                   powerTroubleShooting, powerTroubleShooting, powerTroubleShooting, powerTroubleShooting2, powerTroubleShooting2,
                                                   kvm646ETroubleShooting, powerTroubleShooting2, powerTroubleShooting2, powerTroubleShooting2, powerTroubleShooting}; 
    
    /**
     * Number of the last report file written, from 1 up to the configured file count. It is 0
     * before the first write, and it is only read or changed inside the class-level lock in
     * writeOutToFile.
     */
    private static int counter = 0;
    /**
     * Maps a key made of class name, method name and exception text to the time in milliseconds
     * when that key was first recorded. checkReportSuppression reads and writes it only while
     * holding its monitor, and entries are never removed.
     */
    private static HashMap<String, Long> exceptionsHandled = new HashMap<String, Long>();
    /**
     * Suppression window in milliseconds; 900000 ms is 15 minutes. checkReportSuppression
     * overwrites it whenever lrtm.suppress.interval is configured, and the new value stays for
     * later calls even if the property is later unset.
     */
    private static long SUPPRESS_INTERVAL = 900000; // 15 minutes is default timer to suppress dumps 
    

    
    /**
     * init a diagnostic object
     * 
     * @param job
     * 
     * @param level
     *            not used by this method.
     * 
     * @return notify diage objeect created
     * 
     * 
     */
    public static DiagnosticObject initDiagnosticObject(IJob job, Level level, String className, String methodName, Exception exception) {

        // The level parameter is never read here. The returned object is later filled in by the
        // section builders and passed to writeOutToFile.
        DiagnosticObject diagObject = new DiagnosticObject();

        // Both ids come straight from the job. ensembleId may be null, and that null case selects
        // the single-pool fallback further down.
        diagObject.ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
        diagObject.actionId = (String) job.getProperty(IJob.Property.ACTION_ID);
        
        // Cast straight to Boolean, so the property must be configured as a Boolean. The enhanced
        // option can later force it to true.
        diagObject.BASE_DR_ENHANCED_TRACE_VIEWS = (Boolean)ConfigurationProperties.getProperty("lrtm.diagnostic.enhanced.trace.views");

        //-------------------------------------------------------------------------------------------------
       //  verify caller is entitled to use license feature such that server system pool returned
        //------------------------------------------------------------------------------------------------
        if (LicenseInfo.isEntitledToSystemPools(false) == false) {
            // lrtm not entitled for server system pool information
            if (diagObject.logDiagnostic) {
                // exiting is used here only to log the license message; the method goes on running
                // afterwards.
                LOGGER.exiting(CLASS, "initDiagnosticObject()\n License has expired\n" + 
                                                                                      "Diagsnostic Manager is only provided standard level VMC data.");
            }
            // The warning is written only when the caller asked for a specific pool. A call with
            // no pool id loses nothing when the license is missing.
            if (diagObject.ensembleId != null) {
                String summary = "DRVMC0085 Caller requested server system pool in formation but license is not in effect.  Only non-licensed data is provided. ";
                String severity = "WARNING";
                writeSummaryInfo(diagObject, summary, severity, Level.WARNING);
            }
            // Clearing the id, together with isLicensed being false, means neither the lookup by
            // id nor the single-pool fallback below runs. The report therefore has no pool data.
            diagObject.ensembleId = null;
            diagObject.isLicensed = false;
        }

        // Resolves the Ensemble and sets isPower or isKVM by prefix matching on its type string. A
        // null type, or a type matching neither prefix, leaves both flags false.
        if (diagObject.ensembleId != null) {
            try {
                // Any failure here is reported as a SEVERE summary and leaves ensemble null. Later
                // sections such as buildHeader check for null before using it.
                diagObject.ensemble = Ensemble.get(diagObject.ensembleId);
                String ensembleType = diagObject.ensemble.getType();
                if (ensembleType != null && ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())) {
                    diagObject.isPower = true;
                } else if (ensembleType != null && ensembleType.startsWith(Ensemble.EnsembleType.KVM.toString())) {
                    diagObject.isKVM = true;
                }
            } catch (Exception e) {
                String summary = "DRVMC0055 Diagnostic Manager could not find server system pool for ID: " + diagObject.ensembleId;
                String severity = "SEVERE";
                writeSummaryInfo(diagObject, summary, severity, Level.SEVERE);
                diagObject.ensemble = null;
            }
                 
        } else {
            // only build ensemble object if license feature permts
            if (diagObject.isLicensed) {
                // When no id was given, a pool is chosen only if exactly one exists in the data
                // layer. If the data layer service is unavailable, nothing is chosen.
                EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();            
                if (edl != null) {                
                    String ensembleId = null;
                    Iterator<String> ensembleIds = null;
                    // lists the ensembles in this instance
                    try {
                        // On failure ensembleIds stays null, so the loop below is skipped and no
                        // pool is chosen.
                        ensembleIds = edl.listEnsembles();
                    } catch (Exception e) {
                        String summary = "DRVMC0055 Diagnostic Manager could not find server system pool for ID: " + diagObject.ensembleId +  "  " + " exception:          " + e.toString();
                        String severity = "SEVERE";
                        writeSummaryInfo(diagObject, summary, severity, Level.SEVERE);
                        diagObject.ensemble = null;
                    }
                             
                    // Counts the ids up to two. With ids [A] the loop ends with ensembleId = A.
                    // With [A, B] the second pass finds ensembleId already set, clears it and
                    // stops. With no ids it stays null, so only a single pool is ever picked.
                    if (ensembleIds != null) {
                        while ((ensembleIds.hasNext())) {
                            // Seeing a second id means the choice would be ambiguous, so the
                            // choice is dropped and no pool is used.
                            if (ensembleId != null) {       // more than one server system pool exists.     
                                ensembleId = null;
                                break;
                            }
                            ensembleId = ensembleIds.next();
                        }
                    }
                             
                    // The single pool is used as if the caller had named it, and a WARNING summary
                    // records that it was chosen implicitly.
                    if (ensembleId != null) {
                        // only one server system pool defined
                        try {
                            diagObject.ensembleId = ensembleId;
                            diagObject.ensemble = Ensemble.get(diagObject.ensembleId);
                            String ensembleType = diagObject.ensemble.getType();
                            if (ensembleType != null && ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())) {
                                diagObject.isPower = true;
                            } else if (ensembleType != null && ensembleType.startsWith(Ensemble.EnsembleType.KVM.toString())) {
                                diagObject.isKVM = true;
                            }
                            String summary = "DRVMC0056 Diagnostic Manager was called with no server system pool identification.  Since only 1 server system pool exists in director that one is used for the diagnostic report. ";
                            String severity = "WARNING";
                            writeSummaryInfo(diagObject, summary, severity, Level.WARNING);
                        } catch (Exception e) {
                            String summary = "DRVMC0055 Diagnostic Manager could not find server system pool for ID: " + diagObject.ensembleId;
                            String severity = "SEVERE";
                            writeSummaryInfo(diagObject, summary, severity, Level.SEVERE);
                            diagObject.ensemble = null;
                        }
                    }
                }
            }
        }
        
        // provide a description for this caller
        buildFFDCDescription(diagObject, className, methodName);
        // An exception the FFDC logs already hold is only noted here, in ffdcPreviouslyWritten.
        // writeOutToFile is what sets the written mark.
        if (exception != null && exception instanceof IFFDCWritten) {
            // caller wants to mark that an FFDC has been written for this exception
            try {
                IFFDCWritten ifw = (IFFDCWritten)exception;
                // is ffdc written
                if (ifw.isFFDCWritten()) {
                    // mark this for possible use if a file dump occurs in future
                    diagObject.ffdcPreviouslyWritten = true;
                    if (diagObject.logDiagnostic) {
                        StringBuilder isb = new StringBuilder(500);
                        isb.append(CLASS);
                        isb.append(".");
                        isb.append("initDiagnosticObject()");
                        isb.append("\n");
                        isb.append(" Marked written to FFDC logs. ");
                        isb.append("\n");
                        isb.append(" exception:          ");
                        isb.append(exception);
                        LOGGER.log(Level.FINER, isb.toString());
                    }
                }
            } catch (Exception e) {
            }
        }
        
        
        
        // look for any format controls and disable the formats they name
        try { 
            // The cast to JobImpl and every format control step share this one try. A job of
            // another type, or a failing control list, goes to errorOccured under the topic
            // "DataObject".
            JobImpl jobImpl = (JobImpl)job;
            DataObject dataObject = (DataObject)(jobImpl.getProperty("DATA_OBJECT"));
            if (dataObject != null) {
                // Controls are applied in this order: the job's own controls, then the global
                // ones, then the non-licensed ones. Each control only turns a format off, so the
                // result is the union of everything disabled.
                List<DataObject.FFDCControls> formatControls = dataObject.getFormatControls();
                if (formatControls != null) {
                if (!formatControls.isEmpty())  {
                        processFormatControls(formatControls, diagObject);
                }
            }
            }
            
            // also apply the global format controls
            ArrayList<DataObject.FFDCControls> gFormatControls = DiagnosticManager.getGlobalFormatContols();
            // The global controls apply to every report, whatever the job.
            if (gFormatControls != null) {
                if (!gFormatControls.isEmpty())  {
                    processFormatControls(gFormatControls, diagObject);
            }
        }
        
        // also apply the non-licensed format controls when not licensed
            if (!diagObject.isLicensed) {
            // Applied only when the license check above failed, so unlicensed reports drop the
            // formats listed here.
            ArrayList<DataObject.FFDCControls> nlFormatControls = DiagnosticManager.getNonLicesnedFormatControls();
            if (nlFormatControls != null) {
                if (!nlFormatControls.isEmpty())  {
                    processFormatControls(nlFormatControls, diagObject);
            }
        }
            }
        // the enhanced option enables all format controls
            if (diagObject.isLicensed && JobUtils.enhancedSpecified(job)) {
                // Runs after all the disabling steps, so a licensed job with the enhanced option
                // ends with every format enabled, whatever the controls said.
                enableAllFormatControl(diagObject);
                diagObject.BASE_DR_ENHANCED_TRACE_VIEWS = true;
        }
        } catch (Exception e) {
            // The topic "DataObject" is appended to the failure summary, and writeSummaryInfo then
            // adds the reporting location.
            errorOccured("DataObject", diagObject, e);
        }
        
        // The clean check builds a new job context from the job. Any failure in this block is
        // ignored, so the report is still created.
        try {
            IJobContext jobContext = JobServiceImpl.getInstance().createJobContext(job);
            // When the clean option is set, a WARNING summary and a How To Fix entry listing the
            // clean steps are both added. The summary and the problem text are identical, so each
            // section removes its own duplicates independently.
            boolean clean = JobUtils.cleanSpecified(jobContext);
            if (clean) {
                String summary = "DRVMC0025 Diagnostic Manager clean processing: smcli getDiagReport issued with the -c option (clean). ";
                String severity = "WARNING";
                writeSummaryInfo(diagObject, summary, severity, Level.WARNING);
                
                String problemOrIssue = "DRVMC0025 Diagnostic Manager clean processing: smcli getDiagReport issued with the -c option (clean). ";
                String description = "The smcli getDiagReport command was issued with the -c option.  \n" +
                                     "              This option goes thru LRTM structures and cleans things up.  This command should be used very carefully.  \n" +
                                     "              Use of this option should be directed by Examplecorp service. ";
                
                String solution = "The following clean processing is performed:  \n" +
                                  "              1. If resources are reserved by computation those resources are freed.  \n" +
                                  "              2. If a job is completed and it exists on the active job queue that job is deleted.  \n" +
                                  "              3. If a LRTM virtual server is not associated to a MEP it is deleted.  \n" +
                                  "              4. If a virtual server is found on a host and not known in LRTM then the VirtualServerImpl object is built.  \n" +
                                  "              5. If a LRTM virtual server object exists and is not associated to the correct server system pool it is deleted.  \n" +
                                  "              6. For Power VIOS NPIV and VSCSI are checked such that if fc ports or VSCSI endpoints disappear the VIOS is no longer NPIV or VSCSI type.  \n" +
                                  "              7. If a virtual server is found encapsulated but NO workload then unencapsulate the virtual server.  \n" +
                                  "              8. Server system pool housekeeping is initiated. ";
                
                writeHowToFix(diagObject, problemOrIssue, description, solution);
            }
        } catch (Exception e) {
        }

        try {
            // Adds an INFO note for the enhanced option. It is checked again here without the
            // license condition used for the format controls, so unlicensed callers still get the
            // note.
            boolean enhanced = JobUtils.enhancedSpecified(job);
            if (enhanced) {
                String summary = "DRVMC0029 Diagnostic Manager enhance processing: smcli getDiagReport issued with the -T option (enhanced). ";
                String severity = "INFO";
                writeSummaryInfo(diagObject, summary, severity, Level.INFO);
            }
        } catch (Exception e) {
        }

        
        try {
            // If the libraries checked by BaseInitialization are not loaded, the SEVERE summary
            // below is written, which also raises the report level to SEVERE.
            boolean loaded = BaseInitialization.isCPLEXLoaded();
            if (loaded == false) {
                String summary = "DRVMC0306 CPLEX libraries are not loaded. ";
                String severity = "SEVERE";
                writeSummaryInfo(diagObject, summary, severity, Level.SEVERE);
            }
        } catch (Exception e) {
        }

        // The object returned carries the summary text, the pool flags and the format switches
        // used by all later section builders.
        return diagObject;
    }    // end initDiagnosticObject
    
    
    /**
     * Process any format controls, this makes entries false if a control is specified
     *  
     */
    public static void processFormatControls(List<DataObject.FFDCControls> formatControls, DiagnosticObject diagObject) {
        // Every control turns off the entry at its ordinal. Repeated controls are harmless, and
        // enableFormat must have at least as many entries as FFDCControls has constants.
        Iterator<DataObject.FFDCControls> iter = formatControls.iterator();
        while (iter.hasNext()) {
            DataObject.FFDCControls control = iter.next();
            // Only ever sets entries to false. enableAllFormatControl is the only way to turn them
            // back on.
            diagObject.enableFormat[control.ordinal()] = false;
        }
    }
    
    /**
     * Enable all format controls, this makes all entries true
     *  
     */
    public static void enableAllFormatControl(DiagnosticObject diagObject) {
        // Sets every format to enabled, undoing any earlier processFormatControls call on this
        // object.
        Arrays.fill(diagObject.enableFormat, true); 
    }
    
    /**
     * Builds current job information
     * 
     * @param job
     * 
     * @param level
     * 
     * @param diagObject
     */
    public static void buildCurrentJobInformation(IJob job, Level level, DiagnosticObject diagObject) {

        // JOB
        // get job information
        StringBuffer sb = new StringBuffer(500);
        // The current job's action id and job id go into the main output, followed by its messages
        // and then at most one job log.
        sb.append("\n");
        sb.append("\n");
        sb.append(" Job Information (Current Job) ");
        sb.append("\n");
        sb.append(" ----------------------------- ");
        sb.append("\n");
        sb.append("  ");
        sb.append(" Current job being performed: ");
        sb.append(diagObject.actionId);
        sb.append("\n");
        sb.append("  ");
        sb.append(" Job Id:                      " + job.getId());
        // Appended to the main output, not the header, so it follows the pool information written
        // by buildHeader if that ran first.
        diagObject.output += sb.toString();

        // The three-space argument is the indent used for the message lines.
        String messages = JobUtils.addMessages(job, diagObject, "   ");
        if (messages != null) {
            diagObject.output += messages;
        }
        
        boolean jobLogAdded = false;
        // The director job dump is the first source of the job log. When it gives anything,
        // jobLogAdded stops both fallbacks below.
        if (job.isDirectorJobBacked() == true) {
            messages = JobUtils.dumpDirectorJobs(job, diagObject, null);
            if (messages != null) {
                diagObject.output += messages;
                jobLogAdded = true;
            }
        }

        // check anything about current job
        try {
            // Any failure, including a property that is not a Boolean, is turned into a WARNING
            // summary so the rest of the job section is still built.
            checkCurrentJob(diagObject, (JobImpl)job);
        }catch (Exception e) {
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            summary += " Failed while checking current job. ";
            writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        
        // build job log information
        try {
            JobImpl jobImpl = (JobImpl)job;
            DataObject dataObject = (DataObject)(jobImpl.getProperty("DATA_OBJECT"));
            // Second source: the DataObject's job log, used only when the director dump added
            // nothing.
            if (dataObject != null && jobLogAdded == false) {
                String data = DumpServices.dumpDataObjectsJobLog(dataObject, diagObject);
                // Output of 10 characters or fewer is treated as empty, so the next fallback can
                // still run.
                if (data != null && data.length() > 10) {
                    diagObject.output += data;
                    jobLogAdded = true;
                }            
            }
            
            // if not done then fall back to old methods
            if (dataObject != null && jobLogAdded == false) {
                IActivationContext actContext = dataObject.getActivationContext();
                if (actContext != null) {
                    String data = DumpActivationContext.dumpActivationContext(actContext);
                    if (data != null && data.length() > 10) {
                        diagObject.output += data;
                        jobLogAdded = true;
                    }            
                }
            }
        } catch (Exception e) {
            // build exception information
            errorOccured("DataObject", diagObject, e);
        }        
    }

    /**
     * Builds the report header and server system pool information
     * 
     * @param job
     * 
     * @param level
     * 
     * @param diagObject
     */
    public static void buildHeader(IJob job, Level level, DiagnosticObject diagObject) {

        // build report header
        StringBuffer sb = new StringBuffer(1000);
        // The fixed report banner and usage notes go to outputHeader, apart from the main output.
        sb.append("\n");
        sb.append("-------------------------------");
        sb.append("\n");
        sb.append("| Start of Diagnostic Report. |");
        sb.append("\n");
        sb.append("-------------------------------");
        sb.append("\n");
        sb.append("  ");
        sb.append(" The VMC Diagnostic Report is provided to show a snapshot view of the VMC environment for a problem encountered or normal ");
        sb.append("\n");
        sb.append("  ");
        sb.append(" processing when appropriate log level is set.  The Diagnostic Report has many sections and some sections are general in ");
        sb.append("\n");
        sb.append("  ");
        sb.append(" nature and are shown all the time.  Other sections of the Diagnostic report are only shown dependent on the current job. ");
        sb.append("\n");
        sb.append("  ");
        sb.append(" The diagnostic report properties or smcli support can be used to tailor what sections should or should not appear. ");
        sb.append("\n");
        sb.append("\n");
        sb.append("  ");
        sb.append(" smcli support: ");
        sb.append("\n");
        sb.append("  ");
        sb.append("     smcli getDiagReport   - can be used to obtain reports on demand. ");
        sb.append("\n");
        sb.append("  ");
        sb.append("     smcli setDiagProperty - can be used to set diagnostic report properties. ");
        sb.append("\n");
        sb.append("  ");
        sb.append("     smcli setDiagDefault  - can be used to reset diagnostic report properties back to default. ");
        sb.append("\n");
        sb.append("  ");
        sb.append("     smcli vsmffdc         - can be used to mangage VMC flight recorders. ");
        // Pool details go to the main output only when a pool was resolved. With no pool, the
        // report has just the generic header.
        diagObject.outputHeader += sb.toString();
        
        // getOid is checked for null before toString, so a pool with no OID shows "unknown".
        if (diagObject.ensemble != null) {
            Long longOid = diagObject.ensemble.getOid();
            String oid = "unknown";
            if (longOid != null) {
                oid =  diagObject.ensemble.getOid().toString();
            }
            // Storage type: a null type gives "unknown". A type starting with the Power prefix
            // gives CLASSIC, or SSP when getVIOSNgCNT is above 0. Any other non-null type gives
            // "kvm".
            String storageType = "unknown";
            if (diagObject.ensemble.getType() != null) {
                storageType = "kvm";
                String type = diagObject.ensemble.getType();
                if (type.startsWith(Ensemble.EnsembleType.Power.toString())) {
                    storageType = EnsembleInfo.StorageType.CLASSIC.toString();
                    if (diagObject.ensemble.getVIOSNgCNT() > 0) {
                        storageType = EnsembleInfo.StorageType.SSP.toString();
                    }
                }
            }
            // ensembleId is shown as stored, which for a single implicit pool is the id chosen in
            // initDiagnosticObject.
            diagObject.output += "\n" + 
                                 "\n" + 
                                 " Server System Pool Information" + 
                                 "\n" + 
                                 " ------------------------------" + 
                                 "\n" + 
                                 "  " + " Server System Pool ID:       " + diagObject.ensembleId + 
                                 "\n" + 
                                 "  " + " Server System Pool Name:     " + diagObject.ensemble.getName() + 
                                 "\n" + 
                                 "  " + " Server System Pool Type:     " + diagObject.ensemble.getType() +
                                 "\n" + 
                                 "  " + " Server System Pool OID:      " + oid + 
                                 "\n" + 
                                 "  " + " Storage Pool OID:            " + diagObject.ensemble.getStoragePoolOID() + 
                                 "\n" + 
                                 "  " + " Storage Type:                " + storageType;
        }
        
    // Stores the job and level for later builders: createOutputException, checkCurrentJob and
    // checkReportSuppression read currentJob. Setting level here replaces any level raised by
    // summaries written earlier, for example in initDiagnosticObject.
    diagObject.currentJobId = job.getId();
    diagObject.currentJob = job;
    diagObject.level = level;
    }
    
    /**
     * establishes the ensemble info
     * 
     * @param job
     * 
     * @param output       
     *
     * @throws LocalEnsembleException
     */
    public static void establishEnsembleInfo(IJob job, String output, DiagnosticObject diagObject) throws LocalEnsembleException {

        // creating the ensemble environment is expensive but is almost the last thing done besides report writing
        IJobContext jobContext = BaseUtils.createDiagnosticJob(null);
        // The temporary diagnostic job is created before the try and deleted in a separate try
        // afterwards, so it is deleted whether or not fetching the pool information succeeded. The
        // output parameter is not read.
        try {
            // Nothing is fetched when the VSI service is unavailable, and ensembleInfo keeps its
            // earlier value. A null ensemble fails inside this try and is reported as a report
            // failure.
            if (BaseVSIServiceUtils.getDsi() != null) {
                diagObject.ensembleInfo = BaseVSIServiceUtils.getDsi().getEnsembleInfo(jobContext, diagObject.ensemble.getId(), true, true);                
            }
        } catch (Exception e) {
            String message = e.toString();
            String stackTrace = "";
            String messageToShow = " ";
            // A stack trace is added only for NullPointerException, since that exception's text
            // alone does not show where it happened.
            if (message.contains("java.lang.NullPointerException")) {
                stackTrace = BaseUtils.getStackTrace(e, 0);
                messageToShow = "\n stackTrace:         " + stackTrace;
            }

            if (diagObject.logDiagnostic) {
                ErrorLog.logWarningMessage((" Exception occured while obtaining ensemble info. ").trim()         + "  " + (" exception:          ").trim() + e + messageToShow, e, LOGGER);                 
            }
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            summary += " Failed while creating server system pool environment. ";
            writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }
        // Failing to delete the job does not stop the report; it is only recorded as a WARNING
        // summary.
        try {
            JobServiceImpl.getInstance().deleteJob(jobContext);
        } catch (Exception e) {
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            summary += " Failed while deleting job. ";
            writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }

    }

    /**
     * info building routine in process of building report failed
     */
    public static void errorOccured(String topic, DiagnosticObject diagObject, Exception e) {

        // The exception and its full trace are appended to the main output, so the failure appears
        // in the report as well as in the summary.
        String stackTrace = BaseUtils.getStackTrace(e, 0);
        // build exception information
        diagObject.output += "\n" + " exception:          " + e + 
                             " stackTrace:         " + stackTrace;
        // Logged at SEVERE only when the shared logger allows SEVERE.
        if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logSevereMessage((" topic:              ").trim()     + topic + "  " + (" exception:          ").trim() + e, e, LOGGER);            
        }
        // The topic is appended with no separator, for example "...incomplete. DataObject".
        // writeSummaryInfo then adds the reporting location, because the text contains the failure
        // marker.
        String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
        summary += topic;
        writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
    } 
    
    /**
     * Register a summary entry
     */
    public static void writeSummaryInfo(DiagnosticObject diagObject, String summary, String severity, Level level) {
        // A null object ends the call silently, so callers may pass an object that has not been
        // created yet.
        if (diagObject == null) {
            return;
        }
        // Only SEVERE entries are also sent to the error log, and only when both this logger and
        // DiagnosticManager allow logging.
        if (level.equals(Level.SEVERE)) {
            if (LOGGER.isLoggable(Level.SEVERE) && DiagnosticManager.isLoggable()) {                
                ErrorLog.logSevereMessage((" summary:            ").trim()    + summary, null, LOGGER);       
            }
        }

        // check to see if summary started
        if (diagObject.summaryBuilt == false) {
            // The section heading and legend are added before the first entry. summaryBuilt is set
            // only once an entry is actually appended.
            diagObject.outputSummary += "\n" + 
                                        " Summary Information " + 
                                        "\n" + " ------------------- " + 
                                        "\n" + "  " +
                                        " The summary section points out areas of concern.  Either the problems exist and may cause issues in future " + 
                                        "\n" + "  " + 
                                        " processing or problems in the past are pointed out. " +
                                        "\n" + "  " + 
                                        " Severity: SEVERE  - Represents a problem that has to be fixed.  Problems such as: Compatibility, current job failure. " + 
                                        "\n" + "  " +
                                        " Severity: WARNING - Represents something that is seen wrong and needs investigation to confirm if problem or not. " + 
                                        "\n" + "  " +
                                        "                     Problems such as: compliance issue for resilency.  If resiliency desired more hosts may be need to be added. " +
                                        "\n" + "  " +
                                        " Severity: INFO    - Something to be aware of, may or may not be issue depending on customer set up. " ;
            // Column headings, padded to 15 and 20 characters. The severity of each entry is
            // padded to the same width of 15 below.
            diagObject.outputSummary += "\n"  + "  " +  (BaseUtils.padRight(" Severity ", 15)) + (BaseUtils.padRight(" Issue ", 20));
            diagObject.outputSummary += "\n"  + "  " +  (BaseUtils.padRight(" -------- ", 15)) + (BaseUtils.padRight(" ----- ", 20));
        }

        // report failures get the source class, method and line of the caller appended
        String translate =  "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
        // Report failure summaries get a "(Class.method.line)" suffix. Failures from different
        // places therefore stay separate entries and are not removed as duplicates.
        if (summary.contains(translate)) {
            // append the source class and method that add the exception
            StackTraceElement ste = Thread.currentThread( ).getStackTrace( )[3];
            String sourceClass = ste.getClassName( );         
            String sourceMethod = ste.getMethodName( ); 
            int index = sourceClass.lastIndexOf(".");
            sourceClass = sourceClass.substring(index + 1, sourceClass.length());
            int lineNumber = ste.getLineNumber();
            // A negative line number, which means the line is unknown, is shown as 0.
            if (lineNumber <= 0) {
                lineNumber = 0;
            }
            summary += "(" + sourceClass + "." + sourceMethod + "." + lineNumber + ")";
        }
        // if summary exists dont add again
        if (diagObject.outputSummary.contains(summary)) {
            return;
        }
        // Set only after the duplicate check, so the heading is never left without an entry below
        // it.
        diagObject.summaryBuilt = true;

        // process the summary
        diagObject.outputSummary += "\n" + "   " + 
                                    (BaseUtils.padRight(severity, 15)) +
                                    summary;

        // Raises the report level but never lowers it from SEVERE or WARNING, and FINEST entries
        // never change it. For example, from INFO, a WARNING entry sets WARNING, and a later INFO
        // entry leaves WARNING in place.
        if (diagObject.level != Level.SEVERE && diagObject.level != Level.WARNING && level != Level.FINEST) {
            diagObject.level = level;
        }
        
    }
    
    /**
     * Register a how to fix entry
     */
    public static void writeHowToFix(DiagnosticObject diagObject, String howToFixProblem, String howToFixDetails, String howToFixSolution) {
        // check to see if how to fix section started
        if (diagObject.howToFixBuilt == false) {
            // Heading for the How To Fix section, added until the first entry is actually stored.
            diagObject.outputHowToFix += "\n" + " How To Fix " + "\n" + " ---------- ";
        }
        // if problem exists dont add again
        if (diagObject.outputHowToFix.contains(howToFixProblem)) {
            return;
        }
        diagObject.howToFixBuilt = true;
        // From the second entry on, a separator line goes before each new problem.
        if (diagObject.numberHowtToFix > 0) {
            diagObject.outputHowToFix += "\n" + "   " + " -------------------------------------------------- ";
        }
        diagObject.outputHowToFix += "\n" + "   " + " Problem:  " + howToFixProblem + "\n" + "   " + " Details:  " + howToFixDetails;
        diagObject.numberHowtToFix++;
        // The solution is optional. A null solution leaves the entry with only the problem and
        // details lines.
        if (howToFixSolution != null) {
            diagObject.outputHowToFix += "\n" + "   " + " Recovery: " + howToFixSolution;
        }
    }
    
    /**
     * True once buildFFDCDescription has run on this object, which initDiagnosticObject always
     * does.
     */
    public static boolean isFFDCDescriptionBuilt(DiagnosticObject diagObject) {

        boolean value = false;
        if (diagObject.FfdcDescription != null) {
            value = true;
        }
        return value;
    }

    
    /**
     * Replaces any earlier description with one naming the given class and method.
     */
    public static void buildFFDCDescription(DiagnosticObject diagObject, String className, String methodName) {

        diagObject.FfdcDescription = "Error occured.\n" + "Class Name " + className + "\n" + "Method Name " + methodName + "\n";      
      }
    
    /**
     * writes the out diag report to a file.
     * 
     * @param output
     * @param outputFolder
     * @param diagObject       
     * @param exception - if it is an IFFDCWritten it is marked as written to FFDC once the file is written.
     */
    public static void writeOutToFile(String output, String outputFolder, DiagnosticObject diagObject, Exception exception) {
        
        // The file number turns over within the configured count. With
        // lrtm.diagnostic.report.number = 3, successive reports go to files 1, 2, 3, 1 and so on,
        // so at most that many report files exist in the folder.
        try {
            int fileNumber;
            // The class lock makes the increment, the wrap-around and the read of fileNumber one
            // atomic step, so two concurrent reports never get the same number.
            synchronized (DiagnosticManagerUtils.class) {
                counter++;

                // Read again on every call, so a change to the count takes effect on the next
                // report. A count below the current counter sends the next report back to file 1.
                int numberOfFiles = (Integer) ConfigurationProperties.getProperty("lrtm.diagnostic.report.number");
                if (counter > numberOfFiles) {
                    counter = 1;
                }
                fileNumber = counter;
            }

            ConfigurationProperties.isDiagnosticReportToFileSpecified();

            // The folder is joined to the name without a separator, so outputFolder must already
            // end with one.
            String outputFileName = outputFolder + "DiagnosticReport_" + fileNumber + ".txt";
            File outputFile = new File(outputFileName);

            // reports rotate over the configured number of files, so remove the old file first
            if (outputFile.exists()) {
                // The old report in that slot is removed first. If it cannot be deleted, a warning
                // is logged and FileWriter still tries to overwrite it.
                outputFile.delete();
                if (outputFile.exists() && diagObject.logDiagnostic == true) {
                   ErrorLog.logWarningMessage("File " + outputFile + " still exists. " , null, LOGGER);                   
                }
            }

            // The writer is closed in the finally block even if the write fails. fileWrittenTo is
            // recorded only after a successful write.
            FileWriter fw = new FileWriter(outputFile);
            try {
                fw.write(output);
                if (diagObject != null) {
                diagObject.fileWrittenTo = outputFileName;
                }
            } finally {
                // clean up
                fw.close();
            }
            
            // Marks the exception as written to FFDC only after the file is written, so
            // initDiagnosticObject for a later report on the same exception sees it as already
            // written.
            if (exception != null && exception instanceof IFFDCWritten) {
                // caller wants to mark that an FFDC has been written for this exception
                try {
                    IFFDCWritten ifw = (IFFDCWritten)exception;
                    ifw.setFFDCWritten(true);
                    if (diagObject.logDiagnostic) {
                        StringBuilder isb = new StringBuilder(500);
                        isb.append(CLASS);
                        isb.append(".");
                        isb.append("writeOutToFile()");
                        isb.append("\n");
                        isb.append(" Marked written to FFDC logs. ");
                        isb.append("\n");
                        isb.append(" exception:          ");
                        isb.append(exception);
                        LOGGER.log(Level.FINEST, isb.toString());
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            // Any failure while writing, including a missing or non-Integer file count, is logged
            // at SEVERE and not passed to the caller.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage((" exception:          ").trim()     + e, e, LOGGER);                
            }
        }

    }
    
    
    /**
     * create output exception
     * 
     * @param exception
     * @param className
     * @param methodName
     * @param diagObject       
     */
    public static void createOutputException(Exception exception, String className, String methodName, DiagnosticObject diagObject) {

        // exception must not be null, because its text is read straight away. Explanations are
        // added to this description when the exception text or the job match known cases.
        String description = "   This section exists when the Diagnostic Report is built on behalf of an exception.";

        // Matched on the exception's text, so the explanation is added whenever the name appears
        // there, including in a message or a wrapped cause shown by toString.
        if (exception.toString().indexOf("StalePlanException") != -1) {
            String cause = " The StalePlanException generally occurs because the environment of the plan has changed and LRTM " +
                           "\n" + " " + " cannot execute the plan.  For example, the host selected had capacity for 1 last virtual server and a plan" +
                           "\n" + " " + " was previously executed that took that space.  Therefore the plan could not be executed. "; 
            description += "\n" + " " + cause;
        }
        
        // The wrapped placement note is added only when the job's PIVOT_FFDC_ID property contains
        // the list marker text.
        if (diagObject.currentJob != null) {
            JobImpl jobImpl = (JobImpl)diagObject.currentJob;
            String pivotFFDC = (String)jobImpl.getProperty(IJob.Property.PIVOT_FFDC_ID);
            if (pivotFFDC != null) {
                // The property is read after a cast to JobImpl, so currentJob must be a JobImpl
                // here.
                if (pivotFFDC.contains("List of exceptions and stack traces")) {
                    String cause = " When executing a placement plan if errors occur PIVOT returns a PIVOT placement exception that wraps all the problems. " +
                                   "\n" + "  " + " The PIVOT placement exception contains the Throwable causes for each problem encountered for the plan.  " +
                                   "\n" + "  " + " The PIVOT exception shown in this section shows the stack trace where that PIVOT exception is is built. " +
                                   "\n" + "  " + " See the PIVOT FFDC Information section for the orignal stack traces for each exception encountered.  ";  
                    description += "\n" + "  " + cause;
                }
            }
        }
        
        // if unable to place on a Power pool because of host capacity, add the capacity checklist to how to fix
        if (exception instanceof InvalidPlacementException) {
            // The capacity checklist is added only for placement failures where softOnly is false,
            // on a known pool whose type starts with the Power prefix, and whose text mentions
            // host capacity violations or modified hosts.
            if (((InvalidPlacementException)exception).softOnly() == false) {
                if (diagObject.ensemble != null) {
                    // Either phrase in the exception text is enough to select the capacity
                    // checklist.
                    if (exception.toString().indexOf("Host capacity violations") != -1 || exception.toString().indexOf("Modified hosts:") != -1) {
                        Ensemble ensemble = diagObject.ensemble;
                        String ensembleType = ensemble.getType();
                        if (ensembleType != null && ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())) {
                          String problemOrIssue = "Possible placement host capacity issue. ";
                   		  String description2 = "It is possible tha some resource has been exceeded so that a placement plan can not be created. ";
                   		  String solution = "This problem can happens for many reasons. The following is a checklist of possible capacity reasons: " + 
                                            " \n" + "              1. Check CPU is available and not exceeded. " + 
                                            "\n" + "              2. Check Memory is available and not exceeded. " + 
                                            "\n" + "              3. Check if server system pool is using VIOS NG (SSP) the maximum virtual server limit not exceeded.   " + 
                                            "\n" + "              4. Check if virtual adapater limit has been exceeded.   " + 
                                            "\n" + "              5. Check if OVF specified .05 processing units and no host available that supports that minimum.  " +  	
                                            "\n" + "              6. Check if maximum recommended system VCPU is exceeded on CECs.   " +   
                                            "\n" + "              7. Check if virtual server desires remote restart and there is no host available to handle remote restart.   " + 
                                            "\n" + "                 because server system pool is at maxmimum remote restarts LPARS.  " +
                                            "\n" + "              8. Check if server system pool close to full capacity and outstanding deploy reservations are consuming resources.   " + 
                                            "\n" + "              9. If power check that VIOS are available on the hosts in the server system pool.  " +
                                            "\n" + "              10. Check that hosts are available and not in maintenance mode.   " + 
                                            "\n" + "                  In very small server system pools is possible that request failed because user forgot that a host(s) is in maintenance mode. ";


           							 writeHowToFix(diagObject, problemOrIssue, description2, solution);
                        }
                    }
                }
            }
        }

        // format up the stack trace so it shows better in output
        String exceptionToShow = exception.toString();
        // Each embedded newline gets five spaces after it, so the continuation lines of multi-line
        // exception text and stack traces sit indented under their labels.
        exceptionToShow = exceptionToShow.replace("\n", "\n     ");
        String stacktrace = BaseUtils.getStackTrace(exception, 0);
        stacktrace = stacktrace.replace("\n", "\n     ");
        StringBuffer sb = new StringBuffer(1000);
        sb.append("\n");
        sb.append(" Exception Information                ");
        sb.append("\n");
        sb.append(" ---------------------                ");
        sb.append("\n");
        sb.append(description);
        sb.append("\n");
        sb.append("\n");
        sb.append("   ");
        sb.append("Class Name:    ");
        sb.append(className);
        sb.append("\n");
        sb.append("   ");
        sb.append("Method Name:   ");
        sb.append(methodName);
        sb.append("\n");
        sb.append("   ");
        sb.append("Exception:     ");
        sb.append(exceptionToShow);
        sb.append("\n");
        sb.append("   ");
        sb.append("StackTrace:    ");
        sb.append(stacktrace);

        // The exception section goes into outputException, apart from the main output.
        diagObject.outputException += sb.toString();

        // point to the resource feature if one exists
        IJob job = diagObject.currentJob;
        if (job != null) {
            JobImpl jobImpl = (JobImpl)job;
            // A BASE_RF property on the job means a resource feature threw the exception, which is
            // recorded as a SEVERE summary naming that feature.
            String baseRF = (String)jobImpl.getProperty("BASE_RF");
            if (baseRF != null) {
                String summary = "DRVMC0054 Exception was thrown by resource feature. Problem determination should start in the resource feature. ";
                summary += "Resource Feature: " + baseRF;
                writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
            }
        }
            
            // This INFO entry is added for every exception report, and the duplicate check keeps
            // it to one entry per report.
            String summary = "DRVMC0206 For Examplecorp service team and internal Examplecorpers see https://wiki.internal.example/wikis/home?lang=en#!/wiki/Examplecorp%20Systems%20Director%20VMControl and select Diagnostic Report for VMControl for usage information.";        		                                    
            writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);

            // Keyword matching only adds a summary hint, so any failure in it is ignored and the
            // exception section stays as built.
            try {
            	diagnoseException(exception, diagObject);
            } catch (Exception e) {
            	// we don't care if this fails
            }
       }
    

    /**
     * diagnose an exception in very minimal way.
     * 
     * @param exception
     * @param diagObject       
     */
    public static void diagnoseException(Exception exception, DiagnosticObject diagObject) {

    	// Scans textToSearch in order and stops at the first code found. If the text holds two
    	// known codes, only the one with the lower index is reported.
    	String text = exception.toString();

    	//
    	// search thru exception for any known key words that have a summary associated
    	for (int x = 0; x < textToSearch.length; x++) {
    		// A substring test, so a code embedded anywhere in the text, such as in a wrapped
    		// cause, also matches.
    		if (text.contains(textToSearch[x])) {
    			String summary = "DRVMC0399 Text found in exception.  Text: (" + textToSearch[x] + ")  See following site:  ";
    			summary += textToDisplay[x];
    			writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);    			
    			// Only one hint is added per exception.
    			break;    			
    		}
    	} 
    	
    }
    
    
    /**
     * create output caller section
     * 
     * @param className
     * @param methodName
     * @param diagObject       
     */
    public static void createCallerSection(String className, String methodName, DiagnosticObject diagObject) {

        try {
            // tag with the time
            long value = System.currentTimeMillis();
            // The current time in milliseconds gives the report key. For example, a time value of
            // 1000 gives "DiagnosticReport1000".
            Long startLongTime = value;

            // The key is kept in diagObject.reportKey so the caller of the diagnostic manager can
            // use it later when format controls apply.
            String reportKey = "DiagnosticReport" + startLongTime;
            // save this info in case there are ffdc format controls such that it can be used later by caller of diag manager
            diagObject.reportKey = reportKey;
            // A new SimpleDateFormat on every call, since that class is not safe to share between
            // threads.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
            Date resultValue = new Date(startLongTime);
            String time = sdf.format(resultValue);

            StringBuffer sb = new StringBuffer(500);
            sb.append("\n");
            sb.append(" Caller Information                ");
            sb.append("\n");
            sb.append(" ------------------                ");
            sb.append("\n");
            sb.append("  ");
            sb.append(" Identifies code where the Diagnostic Report was initiated.");
            sb.append("\n");
            sb.append("\n");
            sb.append("   ");
            sb.append("Class Name:     ");
            sb.append(className);
            sb.append("\n");
            sb.append("   ");
            sb.append("Method Name:    ");
            sb.append(methodName);
            sb.append("\n");
            sb.append("   ");
            sb.append("Time:           ");
            sb.append(time);
            sb.append("\n");
            sb.append("   ");
            sb.append("Report Key:     ");
            sb.append(reportKey);
            diagObject.outputCaller += sb.toString();

            // Thread name and priority are added after the caller lines; no thread lines are added
            // if currentThread returns null.
            Thread currentThread = Thread.currentThread();
            if (currentThread != null) {
                diagObject.outputCaller += "\n" + "   " + "Thread Name:    " + currentThread.getName() + "\n" + "   " + "Thread Priority " + currentThread.getPriority();

            }
        }catch (Exception e) {
            // Unlike most paths here, this failure is logged at SEVERE without checking isLoggable
            // first, then recorded as a report failure summary.
            ErrorLog.logSevereMessage((" exception:          ").trim()     + e, e, LOGGER);                
            String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
            summary += " Failed creating the Caller Section. ";
            writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
        }

    }
    
    
    /**
     * checks whether the diagnostic object holds any compatibility data
     * 
     * @param diagObject
     * 
     * @return true if no compatibility data exists
     */
    public static boolean isDiagObjEmpty(DiagnosticObject diagObject) {
        
        // A null object counts as empty.
        boolean isEmpty = true;
        if (diagObject != null) {
            // The page size and hypervisor tables hold one key per distinct value, each mapped to
            // a list of hosts, as writeDiagToJobLog shows. A single key therefore means all hosts
            // agree, and only more than one key counts as an issue. The other four tables count
            // from one entry.
            if (diagObject.pageSizeHashtable.size() > 1 ||
                diagObject.hyperVisorHashtable.size() > 1 ||
                diagObject.mpioHashtable.size() > 0 ||
                diagObject.npivHashtable.size() > 0 ||
                diagObject.mrpsHashtable.size() > 0 ||
                diagObject.mlpsHashtable.size() > 0) {
                isEmpty = false;
            }       
        }
        return isEmpty;
    }
    
    
    
    
    /**
     * writes the compatibility issues of the diag report to the job log
     * 
     * @param diagObject       
     * @param job
     * @param methodName
     */
    public static void writeDiagToJobLog(DiagnosticObject diagObject, IJob job, String methodName) {

        if (diagObject.logDiagnostic) {
            LOGGER.entering(CLASS, "writeDiagToJobLog()");
        }

        String message = null;
        try {   // wrap copy to be failure tolerant
            // Every step shares this try, so a failure part-way through stops the remaining
            // sections. It is logged at SEVERE and not passed to the caller.
            Locale locale = BaseLocales.current();

            // The caller's method name picks the opening header: PLAN_DETAILS_HEADER_4 for
            // "handleCreateMemeber()", and PLAN_DETAILS_HEADER_5 for any other name, null
            // included.
            if ("handleCreateMemeber()".equals(methodName)) {
                message = BaseLocales.getString("PLAN_DETAILS_HEADER_4");
            } else {
                message = BaseLocales.getString("PLAN_DETAILS_HEADER_5");
            }
            ((JobImpl)job).logMessage(message, 50);

            message = BaseLocales.getString("COMPAT_ISSUE");
            ((JobImpl)job).logMessage(message, 50);

            message = BaseLocales.getString("COMP_US");
            ((JobImpl)job).logMessage(message, 50);

            
            // Each table is written only when it meets the same threshold that isDiagObjEmpty
            // uses, which is more than one key for page size and hypervisor.
            if (diagObject.pageSizeHashtable.size() > 1) {
                message = BaseLocales.getString("PAGE_SIZE_1");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("PAGE_SIZE_2");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("PAGE_SIZE_3");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("PAGE_SIZE_4");
                ((JobImpl)job).logMessage(message, 200);
                // Hashtable keys come out in no defined order, so the order of lines in the job
                // log may vary from run to run.
                Enumeration<?> keys = diagObject.pageSizeHashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    String hostList = diagObject.pageSizeHashtable.get(key);
                    String[] args = {key};
                    message = BaseLocales.getFormattedString("PAGE_SIZE", locale, args) + "                        " + BaseLocales.getString("HOST_OID_WITH_COLON") + "    " + hostList;
                    ((JobImpl)job).logMessage(message, 200);
                }
            }
            if (diagObject.hyperVisorHashtable.size() > 1) {
                message = BaseLocales.getString("HYP_VER_1");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("HYP_VER_2");
                ((JobImpl)job).logMessage(message, 200);
                Enumeration<?> keys = diagObject.hyperVisorHashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    String hostList = diagObject.hyperVisorHashtable.get(key);
                    String[] args = {key};
                    
                    message = BaseLocales.getFormattedString("HYPERVISOR", locale, args) + "                        " + BaseLocales.getString("HOST_OID_WITH_COLON") + "    " + hostList;
                    ((JobImpl)job).logMessage(message, 200);
                }
            }
            if (diagObject.mpioHashtable.size() > 0) {
                message = BaseLocales.getString("MPIO_ISSUES_1");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("MPIO_ISSUES_2");
                ((JobImpl)job).logMessage(message, 200);
                Enumeration<?> keys = diagObject.mpioHashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    String mpioDemandString = diagObject.mpioHashtable.get(key);
                    String[] args = {mpioDemandString};
                    
                    message = BaseLocales.getString("VS_OID_SHORT_WITH_COLON") + "    " + key + "                        " + BaseLocales.getFormattedString("VS_MPIO", locale, args);
                    ((JobImpl)job).logMessage(message, 200);
                }
            }
            
            
            
            // Each key is a host OID as a string. It is turned into a name through the director,
            // and the name shows as "unknown" when the key is not numeric or the lookup fails.
            if (diagObject.relocateCapableHashtable.size() > 0) {
                message = BaseLocales.getString("RELOCATION_1");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("RELOCATION_2");
                ((JobImpl)job).logMessage(message, 200);
                Enumeration<?> keys = diagObject.relocateCapableHashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    String hsName = "unknown";
                    try {
                        // Long.valueOf throws NumberFormatException for a key that is not numeric.
                        // The catch below handles it, so that line still prints, with the name
                        // "unknown".
                        Long longHsOID = Long.valueOf(key);
                        IManageableElement me = DirectorUtils.getME(longHsOID);
                        hsName = DirectorUtils.getName(me);
                    } catch (Exception e) {
                        if (diagObject.logDiagnostic) {
                            ErrorLog.logWarningMessage((" exception:          ").trim()     + e, e, LOGGER);
                        }
                    }

                    String[] args = {hsName};                    
                    message = BaseLocales.getFormattedString("HOST_NAME1", locale, args) + "                        " + BaseLocales.getString("HOST_OID_WITH_COLON") + "    " + key;
                   
                    ((JobImpl)job).logMessage(message, 200);
                }
            }
            
            
            // Maps a virtual server id to a host id. The memory reservation comes from the
            // server's info and the page size from the host's info, and each shows "unknown" when
            // its info or value is missing.
            if (diagObject.mrpsHashtable.size() > 0) {
                message = BaseLocales.getString("MEM_RES_SIZE_1");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("MEM_RES_SIZE_2");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("MEM_RES_SIZE_3");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("MEM_RES_SIZE_4");
                ((JobImpl)job).logMessage(message, 200);
                Enumeration<?> keys = diagObject.mrpsHashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    // ensembleInfo is read here, so establishEnsembleInfo must have filled it in
                    // before this section runs.
                    VSInfo vsInfo = diagObject.ensembleInfo.getVS(key); 
                    String memoryReservation = "unknown";
                    if (vsInfo != null) {
                        Long memoryReservationLong = vsInfo.getMemoryReservation();
                        if ( memoryReservationLong != null) {
                            memoryReservation = memoryReservationLong.toString();
                        }
                    } 
                    // The host id is the table value for this server and is used both for the
                    // lookup and in the printed line.
                    String hsId = diagObject.mrpsHashtable.get(key);  
                    HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId); 
                    String pageSize = "unknown";
                    if (hsInfo != null) {
                        Long pageSizeLong = hsInfo.getPageSize();
                        if ( pageSizeLong != null) {
                            pageSize = pageSizeLong.toString();
                        }
                    } 
                    String[] args = {memoryReservation};
                    String[] args1 = {pageSize};
                    message = BaseLocales.getString("VS_OID_SHORT_WITH_COLON") + "    " + key + "      " 
                    + BaseLocales.getFormattedString("MEM_RES", locale, args) 
                    + "      " + BaseLocales.getString("HOST_OID_WITH_COLON") + "    " + hsId + "      " + BaseLocales.getFormattedString("PAGE_SIZE", locale, args1);
                   ((JobImpl)job).logMessage(message, 200);

                }
            }
            
            
            // Same layout as the reservation section but with the memory limit. Here the host
            // lookup and logging are wrapped per entry, so one failing entry is logged and the
            // remaining entries are still written.
            if (diagObject.mlpsHashtable.size() > 0) {
                message = BaseLocales.getString("MEM_LIMIT_SIZE_1");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("MEM_LIMIT_SIZE_2");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("MEM_LIMIT_SIZE_3");
                ((JobImpl)job).logMessage(message, 200);
                message = BaseLocales.getString("MEM_LIMIT_SIZE_4");
                ((JobImpl)job).logMessage(message, 200);
                Enumeration<?> keys = diagObject.mlpsHashtable.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    VSInfo vsInfo = diagObject.ensembleInfo.getVS(key); 
                    String memoryLimit = "unknown";
                    if (vsInfo != null) {
                        Long memoryLimitLong = vsInfo.getMemoryLimit();
                        if ( memoryLimitLong != null) {
                            memoryLimit = memoryLimitLong.toString();
                        }
                    }
                                        
                    // This per-entry catch logs only when logDiagnostic is set. The message names
                    // diagnoseRequestToJobLog() as its source.
                    try {
                        String hsId = diagObject.mlpsHashtable.get(key);  
                        HSInfo hsInfo = diagObject.ensembleInfo.getHS(hsId); 
                        String pageSize = "unknown";
                        if (hsInfo != null) {
                            Long pageSizeLong = hsInfo.getPageSize();
                            if ( pageSizeLong != null) {
                                pageSize = pageSizeLong.toString();
                            }
                        } 
                        String[] args = {memoryLimit};
                        String[] args1 = {pageSize};
                        

                        message = BaseLocales.getString("VS_OID_SHORT_WITH_COLON") + "    " + key + 
                        "      " + BaseLocales.getFormattedString("MEM_LIM", locale, args) + "      " + BaseLocales.getString("HOST_OID_WITH_COLON") + "    " + hsId 
                        + "      " + BaseLocales.getFormattedString("PAGE_SIZE", locale, args1);
                        ((JobImpl)job).logMessage(message, 200);
                    } catch (Exception e) {
                        if (diagObject.logDiagnostic) {
                            ErrorLog.logWarningMessage(("diagnoseRequestToJobLog()").trim() + "  " + (" exception:          ").trim() + e, e, LOGGER);
                        }
                    }

                }
            }
            
            
        } catch (Exception e) {
            // Any failure escaping the sections above ends up here; the entry and exit trace below
            // still runs.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage((" exception:          ").trim()     + e, e, LOGGER);            
            }
        }

        if (diagObject.logDiagnostic) {
            LOGGER.exiting(CLASS, "writeDiagToJobLog()");
        }
    }
    
    
    /**
     * Returns true when the host reports active migration as 1, or when active migration is
     * non-null and inactive migration is 1. For example, active 0 with inactive 1 gives true, but
     * active null with inactive 1 gives false. hsInfo must not be null.
     */
    public static boolean relocationAllowed(HSInfo hsInfo, DiagnosticObject diagObject) {
        if (diagObject.logDiagnostic) {
            LOGGER.entering(CLASS, "relocationAllowed()");
        }
        boolean value = false;
        // Both values are nullable Integer. equals(1) compares against a boxed 1, so null never
        // matches.
        Integer activeMobility = hsInfo.getActiveMigration();
        Integer inactiveMobility = hsInfo.getInactiveMigration();
          
        // activeMobility must be non-null before inactiveMobility is even looked at.
        if (activeMobility != null && (activeMobility.equals(1) || (inactiveMobility != null && inactiveMobility.equals(1)))) {
            value = true;
        }

        if (diagObject.logDiagnostic) {
            LOGGER.exiting(CLASS, "relocationAllowed()\n result:             " + value);

        }
        return value;
    }

    
    /**
     * check if the current job is asking about any specifics.
     * 
     * @param diagObject
     * 
     * @throws LocalEnsembleException 
     */
    public static void checkCurrentJob(DiagnosticObject diagObject, JobImpl jobImpl) throws LocalEnsembleException {
        // Notes which capabilities the job requests, as INFO summaries. The overload below checks
        // the same requests against host counts.
        if (diagObject == null) {
            return;
        }

        // Null means the job did not set the property, so no entry is written. A value that is not
        // a Boolean throws ClassCastException, which buildCurrentJobInformation turns into a
        // report failure summary.
        Boolean userWantsRemoteRestart = (Boolean) jobImpl.getProperty(IJob.Property.REMOTE_RESTART_CAPABLE);
        if (userWantsRemoteRestart != null) {
            if (userWantsRemoteRestart) {
                String summary = "DRVMC0210 Current job wants to use remote restart capability.  ";
                writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
            }
        }
        
        // Suspend/resume is read from the plain property name "SUSPEND_RESUME_ID" and must also be
        // a Boolean.
        Boolean userWantsSuspendResume = (Boolean) jobImpl.getProperty("SUSPEND_RESUME_ID");
        if (userWantsSuspendResume != null) {
            if (userWantsSuspendResume) {
                String summary =  "DRVMC0212 Current job wants to use suspend/resume capability. ";
                writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
            }
        }
        
        Boolean userWantsNPIV = (Boolean) jobImpl.getProperty(IJob.Property.NPIV_CAPABLE);
        if (userWantsNPIV != null) {
            if (userWantsNPIV) {
                String summary = "DRVMC0211 Current job wants to use NPIV supported VIOS. ";
                writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
            }
        }
        
        // For AME and OS400 only whether the property is present matters; the value itself is
        // never checked.
        Object ameValue = jobImpl.getProperty("AME VALUE");
        if (ameValue != null) {
                String summary = "DRVMC0213 Current job wants to use Active Memory Enhancement (AME). ";
                writeSummaryInfo(diagObject, summary, "INFO",Level.INFO);
        }
        
        Object os400Value = jobImpl.getProperty("OS400_VALUE");
        if (os400Value != null) {
            String summary = "DRVMC0233 Current job is deploying a i5 image. ";
            writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
    }

    }

    /**
     * check if the current job is asking about any specifics.
     * 
     * @param diagObject
     * 
     * @param numOfAmeHosts 
     * 
     * @param numOfRRHosts
     *
     * @param numOfSRHosts
     * 
     * @throws LocalEnsembleException 
     */
    public static void checkCurrentJob(DiagnosticObject diagObject, int numOfAmeHosts, int numOfRRHosts, int numOfSRHosts) throws LocalEnsembleException {
        // Returns without doing anything when the object or its currentJob is null, so buildHeader
        // must have stored the job first.
        if (diagObject == null) {
            return;
        }
        
        // The job is taken from the object rather than passed in, and is assumed to be a JobImpl.
        IJob job = diagObject.currentJob;
        if (job == null) {
            return;
        }

        JobImpl jobImpl = (JobImpl)job;
        Boolean userWantsRemoteRestart = (Boolean) jobImpl.getProperty(IJob.Property.REMOTE_RESTART_CAPABLE);
        if (userWantsRemoteRestart != null) {
            if (userWantsRemoteRestart) {
                // Only a count of exactly 0 produces the SEVERE entry, meaning the job asks for a
                // capability that no host in the pool offers. Any positive count is accepted.
                if (numOfRRHosts == 0) {
                    String summary = "DRVMC0214 Current job wants to use remote restart capability but no hosts exists in server system pool with remote restart capabilities.  ";
                    writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                }
            }
        }
        
        Boolean userWantsSuspendResume = (Boolean) jobImpl.getProperty("SUSPEND_RESUME_ID");
        if (userWantsSuspendResume != null) {
            if (userWantsSuspendResume) {
                if (numOfSRHosts == 0) {
                    String summary = "DRVMC0215 Current job wants to use suspend/resume capability but no hosts exists in server system pool with suspend/resume capabilities. ";
                    writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
                }
            }
        }
        
        Object ameValue = jobImpl.getProperty("AME VALUE");
        if (ameValue != null) {
            if (numOfAmeHosts == 0){
                String summary = "DRVMC0216 Current job wants to use Active Memory Enhancement (AME) but no hosts exists in server system pool with AME capabilities. ";
                writeSummaryInfo(diagObject, summary, "SEVERE", Level.SEVERE);
            }
        }
        
        // Same text as in the other overload. If both run on one report, the duplicate check in
        // writeSummaryInfo keeps a single entry.
        Object os400Value = jobImpl.getProperty("OS400_VALUE");
        if (os400Value != null) {
            String summary = "DRVMC0233 Current job is deploying a i5 image. ";
            writeSummaryInfo(diagObject, summary, "INFO", Level.INFO);
    }
    }
    
    
    /**
     * create a compliance header
     * 
     * @param diagObject
     */
    public static void createComplianceHeader(DiagnosticObject diagObject) {

        // compliance - 
        StringBuffer sb = new StringBuffer(300);
        // Opens the compliance section in the main output, marks the compliance format as written,
        // and adds a WARNING summary pointing to it.
        sb.append("\n");
        sb.append("\n");
        sb.append(" Compliance Information        ");
        sb.append("\n");
        sb.append(" ----------------------        ");

        diagObject.output += sb.toString();
        // Records by FFDCControls ordinal that the compliance section was produced. written must
        // have at least as many entries as FFDCControls has constants.
        diagObject.written[DataObject.FFDCControls.NoFormatCompliance.ordinal()] = true;
        
        // string summary: compliance problem
        String summary = "DRVMC0001 Compliance problems exist.  See Compliance Information section. ";

        // print any compliance information to the summary
        writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
    }
    
    /**
     * Verifies if this exception is suppressed from writing
     * 
     * @param diagObject
     * @param className
     * @param methodName
     * @param exception
     * 
     * @return true if the report is suppressed
     */
    public static boolean checkReportSuppression(DiagnosticObject diagObject, String className, String methodName, Exception exception) {

        // look for source of failure to see if that class has already had its dump tracked. If so then this report is supressed.
        
        boolean suppressDump = false;
        // Returns true only when every check below passes: no report path on the job or in the
        // configuration, a DiagnosticJob action, no BASE_CREATE_DIAG_REPORT property, a job logger
        // below FINEST, a non-null exception, and the same key already seen within the interval.
        // Any failure returns false, so the report is written.
        try {
            JobImpl jobImpl = (JobImpl)diagObject.currentJob;
            // Starts as "may suppress", and each check can only clear it. A null currentJob skips
            // the job checks and leaves suppression possible.
            boolean checkForSuppression = true;
            if (diagObject.currentJob != null) {
                String outputFolder = (String)jobImpl.getProperty("lrtm.diagnostic.report.path");
                // The literal string "null" counts as no path. Any other configured path turns
                // suppression off.
                if (outputFolder != null) {
                    if (outputFolder.equals("null") == false) {
                        checkForSuppression = false;
                    }
                }
            }
            
            if (checkForSuppression) {
                // Only consulted when the job gave no path. A missing configuration value throws
                // here, and the catch then allows the report.
                String outputFolder = (String)ConfigurationProperties.getProperty("lrtm.diagnostic.report.path");
                if (outputFolder.equals("null") == false) {
                    checkForSuppression = false;
                }
            }
            
            // for now we only check if the current job is a DiagnosticJob
            if (checkForSuppression && jobImpl != null) {
                // Suppression applies only to jobs whose action id is "DiagnosticJob"; a null
                // action id also turns it off.
                String jobType = (String) jobImpl.getProperty(IJob.Property.ACTION_ID);   
                if (jobType == null || jobType.equals("DiagnosticJob") == false) {
                    checkForSuppression = false;   
                }
            }
            
            if (checkForSuppression && jobImpl != null) {
                // Any value of BASE_CREATE_DIAG_REPORT, whatever it is, makes the report always be
                // written.
                String createDiagReport = (String) jobImpl.getProperty("BASE_CREATE_DIAG_REPORT");
                if (createDiagReport != null) {
                    checkForSuppression = false;   
                }
            }
            
            // if the job logger is at FINEST the report is written
            if (checkForSuppression && jobImpl != null) {
                // A job logger at FINEST always gets its report, so detailed tracing is never
                // suppressed.
                DataObject dataObject = (DataObject)(jobImpl.getProperty("DATA_OBJECT"));
                if (dataObject != null && dataObject.getLogger() != null) {
                    Logger loggerToUse = dataObject.getLogger();
                    if (loggerToUse != null) {
                        if (loggerToUse.isLoggable(Level.FINEST)) {
                            checkForSuppression = false;
                        }
                    }
                }
            }
            
            // No exception means no key to track, so the report is allowed.
            if (checkForSuppression && exception != null) {
                // take the source class and method name and look to see if its tracked
                Long interval = (Long) ConfigurationProperties.getProperty("lrtm.suppress.interval");

                // The property is in minutes and is cast straight to Long. For example, 10 gives
                // 60000 * 10 = 600000 ms. An Integer value would throw ClassCastException, and the
                // catch allows the report.
                if (interval != null) {
                    // configured interval is in minutes
                    SUPPRESS_INTERVAL = (60000L * interval);
                }
                // Copied to a local so the comparison below uses one value, even if another thread
                // changes the static field.
                long intervalToUse = SUPPRESS_INTERVAL;
                
                String c = " ";
                String m = " ";
                if (className != null) {
                    c = className;
                }
                if (methodName != null) {
                    m = methodName;
                }
                long timeStamp = System.currentTimeMillis();
                
                String e = exception.toString();
                // The key joins class, method and exception text with no separator, using a single
                // space for a null class or method. Two reports match only when all three are
                // identical.
                String check = c + m + e;
                
                // synchronize on the hashmap
                synchronized (exceptionsHandled) {
                    // The first sighting of a key stores its time and allows the report. Later
                    // sightings are suppressed while less than the interval has passed since that
                    // first time.
                    if (exceptionsHandled.containsKey(check)) {
                        Long savedTimeStamp = exceptionsHandled.get(check);
                        // The stored time is not refreshed on a repeat. For example, with a
                        // 15-minute interval, repeats at 5 and 14 minutes are suppressed, and any
                        // repeat at 15 minutes or later is allowed.
                        if ((timeStamp - savedTimeStamp) < intervalToUse) {
                            // if recent then supress report
                            suppressDump = true;
                        }
                        } else {
                        // not in map in
                        exceptionsHandled.put(check, timeStamp);
                        }
                    }          
            }
        } catch (Exception e) {
            // failure tolerant: if an exception occurs then just allow the dump
            ErrorLog.logSevereMessage((" exception:          ").trim()     + e, e, LOGGER);            
        }
        // false means the caller should write the report; true means a matching report was already
        // produced within the window.
        return suppressDump;
    }

}
