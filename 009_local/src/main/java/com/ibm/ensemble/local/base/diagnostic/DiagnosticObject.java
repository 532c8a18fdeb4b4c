/*
 * Carries all the state of one diagnostic run from the job that asked for it through the
 * Diagnostic Manager. It holds the pool ID and type flags, the current job, the text sections
 * built for the report, keyed tables of per-host or per-server findings, and lists of trace
 * objects. Arrays indexed by FFDCControls ordinals record, per section, whether it is formatted,
 * whether it was written and the time spent on it. The constructor enables every section, and
 * clean() resets most per-run data so the object can be used again. Most members are public and
 * are read and written directly by the other diagnostic classes.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * This class contains the information which derives from a diagnostic request
 * from the job level including caller, exception and virtual server type.
 * 
 */
public class DiagnosticObject {

    protected final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final Logger LOGGER =
        Logger.getLogger("com.ibm.ensemble.local.base");
   
    /**
     * Report text buffers that start as a newline or a single space; clean() resets only
     * outputHeader, output and outputHowToFix, and only when the job has no saved report.
     */
    public  String outputHeader = "\n";
    public  String output = " ";
    public  String outputSummary = "\n";
    public  String outputSection = "\n";
    public  String outputHowToFix = "\n";
    

    protected String  FfdcDescription = null;
    protected String  outputException = "\n";
	protected String  outputCaller = "\n";
    
	public  boolean summaryBuilt = false;
    public  boolean cleanReservedResources = false;
    public  boolean allowMemberHouseKeeping = true;
    public  boolean howToFixBuilt = false;
    
    /**
     * Starts at SEVERE until the caller sets a different level for the run.
     */
    public  Level   level = Level.SEVERE;

    public	String  ensembleId =null;
    public  String  actionId = null;
    
    /**
     * Loaded from ensembleId by DiagOnMessage, which also sets isPower or isKVM from its type and
     * closes it when the request ends.
     */
    public  Ensemble ensemble = null;
    public  boolean  isPower = false;
    public 	boolean isKVM = false;

    public EnsembleInfo ensembleInfo = null;
    
    
    public IJob   currentJob = null;
    public long   currentJobId = 0L;
    public long   timeStamp   = 0L;

	public int totalNumberRemoteRestartVS = 0;
    protected boolean isLicensed = true;
	
    public boolean summarySpecified  = false;
    /**
     * Counts how-to-fix entries written for this run; the constructor and clean() do not touch it.
     */
    public int  numberHowtToFix      = 0;


    /**
     * Each table starts with a capacity of three entries, is keyed by string, and survives
     * clean(); only propListHashtable is replaced there.
     */
    protected Hashtable<String, String> pageSizeHashtable          = new Hashtable(3);
    protected Hashtable<String, String> hyperVisorHashtable        = new Hashtable(3);
    protected Hashtable<String, String> mpioHashtable              = new Hashtable(3);
    protected Hashtable<String, String> npivHashtable       = new Hashtable(3);
    protected Hashtable<String, String> relocateCapableHashtable   = new Hashtable(3);
    protected Hashtable<String, String> mrpsHashtable              = new Hashtable(3);
    protected Hashtable<String, String> mlpsHashtable              = new Hashtable(3);
    protected Hashtable<String, String> unEncapHashtable           = new Hashtable(3);
    protected Hashtable<String, String> unEncapHashtableByHost     = new Hashtable(3);
    protected Hashtable<String, String> inActHostHashtable         = new Hashtable(3);
    protected Hashtable<String, String> osVersionHashtable         = new Hashtable(3);
    protected Hashtable<String, String> osTypeHashtable            = new Hashtable(3);
    public  Hashtable<String, HostResourceUsed> hruHashtable       = new Hashtable(3);
    protected Hashtable<String, String> viosNgHashtable            = new Hashtable(3);
    protected Hashtable<String, String> viosNgHostHashtable        = new Hashtable(3);
    protected Hashtable<String, String> rrHashtable                = new Hashtable(3);
    protected Hashtable<String, String> rrHostHashtable            = new Hashtable(3);
    protected Hashtable<String, String> srHashtable                = new Hashtable(3);
    protected Hashtable<String, String> srHostHashtable            = new Hashtable(3);
    /**
     * Created at the default Hashtable capacity rather than three like its neighbours.
     */
    public    Hashtable<String, VSTotalObject>  vsTotalsPerHost    = new Hashtable();
    public    Hashtable<String, ParameterList> propListHashtable   = new Hashtable(3);
    protected Hashtable<String, String> vaHostHashtable            = new Hashtable(3);

    /**
     * These trace lists stay null until the run fills them, so readers must null-check before
     * iterating, and clean() sets them back to null.
     */
    public LinkedList<IntegratedTraceObject> jobITObjects  = null;
    public LinkedList<IntegratedTraceObject> perfITObjects = null;
    public LinkedList<IntegratedTraceObject> dataITObjects = null;
    public LinkedList<IntegratedTraceObject> dataSyncITObjects = null;
    public LinkedList<IntegratedTraceObject> dispatchITObjects = null;
    public LinkedList<IntegratedTraceObject> errorITObjects = null;
    public LinkedList<IntegratedTraceObject> cancelRRObjects = null;

    /**
     * Sized as the ordinal of NoFormatTaskLog plus one, so every FFDCControls constant up to and
     * including NoFormatTaskLog has a slot indexed by its ordinal.
     */
    public boolean[] enableFormat = new boolean[DataObject.FFDCControls.NoFormatTaskLog.ordinal()+1];
    public boolean[] written      = new boolean[DataObject.FFDCControls.NoFormatTaskLog.ordinal()+1];
    /**
     * Entries stay null until a section records its time; the constructor does not fill this
     * array.
     */
    public String[] timeSpent     = new String[DataObject.FFDCControls.NoFormatTaskLog.ordinal()+1];
    public String fileWrittenTo   = null;
    public boolean ffdcPreviouslyWritten = false;


    public boolean BASE_DR_ENHANCED_TRACE_VIEWS = false;
    public boolean syncSSPDone = false;
    
    
    public String reportKey = null;

    /**
     * Set true in the constructor when FINER logging and DiagnosticManager.isLoggable() are both
     * on; clean() sets it back to false.
     */
    public boolean logDiagnostic = false;
    
    public boolean mustCallformatDetailsNPIV = false;

    /** Default constructor */
    public DiagnosticObject  () {
    	// All FFDC sections are enabled for formatting by default
        Arrays.fill(enableFormat, true);
        Arrays.fill(written, false);
        
        // Logging is sampled once here, so turning FINER on later does not change logDiagnostic
        // for an existing object.
        if ( LOGGER.isLoggable(Level.FINER) &&
        		DiagnosticManager.isLoggable()) {
        	logDiagnostic = true;
        }
        
    }
   
    /*
     *  Resets the data storage areas used by a diagnostic run.
     */
    public void clean() {
    	Object dProperty = null;
        IJob job = currentJob;
        
        // currentJob must be a JobImpl, since the cast is needed to read the DiagnosticReport
        // property.
        if (currentJob != null) {
        	dProperty = ((JobImpl)job).getProperty("DiagnosticReport");
        }
        // When the job carries a DiagnosticReport property, the header, main output and how-to-fix
        // text are kept; otherwise they go back to their initial values. outputSummary and
        // outputSection are not reset either way.
        if (dProperty == null) {	
        	outputHeader = "\n";
            output = " ";
        	outputHowToFix = "\n";
        }
        FfdcDescription = null;

        // These references are only dropped; closing the ensemble is left to DiagOnMessage.
        ensemble = null;
        ensembleInfo = null;
        currentJob = null;
        
        jobITObjects = null;
        perfITObjects = null;
        dataITObjects = null;
        dataSyncITObjects = null;
        dispatchITObjects = null;
        errorITObjects = null;
        cancelRRObjects = null;
        
        // A new empty table replaces the old one, so a caller still holding the old table keeps
        // its entries.
        propListHashtable   =  new Hashtable(3);
        
        logDiagnostic = false;
        
        mustCallformatDetailsNPIV = false;
        
    }
    
    
    /**
     * Dumps identifiers, counts and flags on separate lines; the keyed tables, trace lists and
     * report text are left out.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(1000);
        sb.append("\n");
        sb.append(">>> start ");
        sb.append("DiagnosticObject");
        sb.append("\n");
        sb.append(" systemPoolId:       ");
        sb.append(ensembleId);
        sb.append("\n");
        sb.append(" isPower:            ");
        sb.append(isPower);
        sb.append("\n");
        sb.append(" isKVM:              ");
        sb.append(isKVM);
        sb.append("\n");
        
        sb.append(" actionId:           ");
        sb.append(actionId);
        sb.append("\n");
        sb.append(" level:              ");
        sb.append(level);
        sb.append("\n");
        sb.append(" jobId:              ");
        sb.append(currentJobId);
        sb.append("\n");
        sb.append(" totNumRRVS:         ");
        sb.append(totalNumberRemoteRestartVS);
        sb.append("\n");
        sb.append(" fileWrittenTo:      ");
        sb.append(fileWrittenTo);
        sb.append("\n");
        sb.append(" reportKey:          ");
        sb.append(reportKey);
        sb.append("\n");
        sb.append(" syncSSPDone:                  ");
        sb.append(syncSSPDone);
        sb.append("\n");
        sb.append(" BASE_DR_ENHANCED_TRACE_VIEWS: ");
        sb.append(BASE_DR_ENHANCED_TRACE_VIEWS);
        sb.append("\n");
        sb.append(" mustCallformatDetailsNPIV:    ");
        sb.append(mustCallformatDetailsNPIV);
        sb.append("\n");
        sb.append("<<< end ");
        sb.append("DiagnosticObject");
        return sb.toString();
    }

    
} // End of class DiagnosticObject
