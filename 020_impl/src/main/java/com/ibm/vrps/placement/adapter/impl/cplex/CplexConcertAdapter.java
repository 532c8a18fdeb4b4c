/*
 * Computes a placement of virtual elements onto physical elements by reading the service
 * configuration, building a CplexConcertPlacementModel from the environment, advice and goals, and
 * asking that model to solve. Each computePlacement call first overwrites the package-visible
 * static settings: whether to write CPLEX input to files, the target directory and the journalling
 * level. These statics are shared by all instances, so they hold the values from the most recent
 * call. If the environment has no virtual elements, solving is skipped and an empty placement
 * named after the environment is returned.
 */
package com.ibm.vrps.placement.adapter.impl.cplex;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.EvaluationData;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.hcup.util.TimeMesurement;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.util.AdviceUtil;

import java.io.File;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * PlacementAdapter implementation of CPLEX concert placement service. 
 */
public class CplexConcertAdapter implements PlacementAdapter
{
    static final Class<CplexConcertAdapter> sCLASS = CplexConcertAdapter.class;
    static final String CLASSNAME = sCLASS.getName();
    /**
     * Shared debug logger looked up by name, used for timing and result messages; per-job messages
     * go to the job context's logger instead.
     */
    static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    private static final String CPLEX_PROPERTY_PREFIX = "vsi.config.cplex.";
    private static final String WRITE_TO_FILE = "writeCplexInputToFile";
    private static final String CPLEX_FILE_PATH = "vsi.cplex.input.development.file.path";
    private static final String CPLEX_INPUT_LOG_LEVEL = "writeCplexInputLogging.level";
    /**
     * Reassigned on every computePlacement call; null until the first call.
     */
    static String DIRECTORY_PATH = null;
    static boolean COLLECT_CPLEX_FILES_TO_FILE = false;

    static final Level CPLEX_INPUT_JOURNAL_LEVEL_DEFAULT_VALUE = Level.FINE;
    /**
     * Level used for journalling CPLEX input; it falls back to FINE when the setting is absent or
     * unrecognised.
     */
    static Level cplexInputJournalLevel = CPLEX_INPUT_JOURNAL_LEVEL_DEFAULT_VALUE;
    /**
     * Platform path separator, for example "/" on Unix, appended to the configured directory path.
     */
    static final String separator = System.getProperty("file.separator");
    static String FILE_BASE_NAME = "CplexInputData";

    /**
     * Returns the flag that indicates whether to write Cplex Input to a file.
     * @param props properties from which input file info is obtained
     */
    private boolean writeInputToFile(Properties props) {
        boolean collectInputAsFile = false;
        try {
            // A missing property makes getProperty return null, so trim throws and the catch
            // yields false; Boolean parsing is case-insensitive, so "TRUE" gives true while "yes"
            // gives false.
            collectInputAsFile = new Boolean(props.getProperty(CPLEX_PROPERTY_PREFIX + WRITE_TO_FILE).trim()).booleanValue();
        } catch (Exception e) {
            collectInputAsFile = false;
        }
        
        return collectInputAsFile;
    }
    
    /**
     * Place via a CPLEX algorithm. 
     */ 
    public Placement computePlacement
        (IJobContext jobContext, Context planContext, AdviceRepository ar, Environment env, Set<IPlacementService.OptimizationGoal> optimizationGoals)
    {
        Properties props = Configuration.getInstance().getServiceConfigProperties();
        COLLECT_CPLEX_FILES_TO_FILE = writeInputToFile(props);
        // DIRECTORY_PATH must be assigned before possiblyCreateDirectory, which reads it.
        DIRECTORY_PATH = getDirectoryPath();
        if ( COLLECT_CPLEX_FILES_TO_FILE ) possiblyCreateDirectory();

        cplexInputJournalLevel = getCplexInputJournallingLevel(props);
        
        String METHOD = "computePlacement";
        Logger essentialLogger = jobContext.getLogger();
        
        essentialLogger.finer("Computing CPLEX placement");
        essentialLogger.finest("AEs used for CPLEX:\n" + AdviceUtil.toString(ar));
        
        TimeMesurement tm = new TimeMesurement("Instantiation of CplexPlacementModel");
        essentialLogger.finer("Building model");
        // The model is built even when there are no virtual elements to place.
        CplexConcertPlacementModel model = new CplexConcertPlacementModel(env, planContext, ar, optimizationGoals, jobContext);
        essentialLogger.finer("Model built");
        // Default result, returned unchanged when the environment has no virtual elements.
        Placement p = new SAResilientPlacement(env.getEnvironmentName());
        
        if(env.getVirtualConfiguration().getAllVEs().size() > 0) {
            // The timer is restarted here, so the next measurement covers only solving, not model
            // construction.
            sLOGGER.info(METHOD + tm.getMeasureStringAndRestart("model.getPlacement"));
            try {
                essentialLogger.finer("Solving model");
                p = model.getPlacement(env.getEnvironmentName(),jobContext.getJob().getId());
                essentialLogger.finer("Model solved");
                sLOGGER.info(METHOD + tm.getMesureString());
            }
            catch (CplexConcertDataSourceException e) {
                // The checked data-source exception is wrapped so that computePlacement keeps the
                // interface signature; callers see a RuntimeException with this as its cause.
                e.printStackTrace();
                throw new RuntimeException(e);
            }
            catch (RuntimeException re) {
                throw re;
            }
        }
        sLOGGER.info("Computed placement: " + p);
        essentialLogger.finest("Placed VS " + p.getPlacedVEIDs().size() + "/" + env.getVirtualConfiguration().getAllVEs().size());
        essentialLogger.finest("Placed PE: " + p.getPlacedPEIDs().size() + "/" + env.getPhysicalConfiguration().getAllPEs().size());        

    	// Populate the EvaluationData.
		EvaluationData evData = new EvaluationData();
		evData.setAr(ar);
		evData.setBaseEnv(env);
		evData.setTargetPlacement(p);
		
        essentialLogger.finer("Computed CPLEX placement");
        return p;
    }
    
    /**
     * Returns the journalling level for CPLEX input taken from the configuration.
     * @param props input config parameters
     */
    private Level getCplexInputJournallingLevel(Properties props) {
        Level retLevel;
        
        try {
            String retLevelString = props.getProperty(CPLEX_PROPERTY_PREFIX + CPLEX_INPUT_LOG_LEVEL);
            // Matching is exact and case-sensitive, so "fine" or " FINE " falls through to the
            // default; a null value also reaches the default branch.
            if ( "FINE".equals(retLevelString)) {
                retLevel = Level.FINE;
            }
            else if ("FINER".equals(retLevelString) ) {
                retLevel = Level.FINER;
            }
            else if ("FINEST".equals(retLevelString) ) {
                retLevel = Level.FINEST;
            }
            else {
                retLevel = CPLEX_INPUT_JOURNAL_LEVEL_DEFAULT_VALUE;
            }
        } catch (Exception e) {
            retLevel = CPLEX_INPUT_JOURNAL_LEVEL_DEFAULT_VALUE;
        }
        return retLevel;
    }
    /**
     * Create the directory for cplex input files, if it does not exist yet.
     */
    private void possiblyCreateDirectory() {
        File directory = new File(DIRECTORY_PATH);
        // mkdirs also creates any missing parent directories; an existing directory is left alone.
        if ( !directory.isDirectory() ) {
            directory.mkdirs();
        }
        
    }
    /**
     * provide location of development input file path.
     * If not specified in the configuration, return "";
     * @return String reflecting input file path.
     */
    private String getDirectoryPath() {
        String directoryPath = DIRECTORY_PATH;
       // Reads the configuration again rather than reusing the Properties already loaded by
       // computePlacement.
       Properties props = Configuration.getInstance().getServiceConfigProperties();
       
       String path = props.getProperty(CPLEX_FILE_PATH);
        // An absent setting yields an empty path instead of null, so callers can concatenate it
        // safely.
        if ( path == null ) {
            path = "";
        }
        else {
            path = path.trim();
            // A trimmed value such as "/tmp/cplex" becomes "/tmp/cplex/" on Unix, so file names
            // can be appended directly; "/tmp/cplex/" is kept as is.
            if ( !path.endsWith(separator) ) {
                path += separator;
            }
            
        }
        directoryPath = path;
            
        return directoryPath;
    }
    public String toString() {
        return CLASSNAME;
    }
}
