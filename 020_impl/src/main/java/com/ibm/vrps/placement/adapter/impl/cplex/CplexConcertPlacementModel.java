package com.ibm.vrps.placement.adapter.impl.cplex;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;

import ilog.concert.IloException;
import ilog.cplex.IloCplex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Builds the solver input data once in the constructor; each getPlacement call then builds, solves
 * and ends its own IloCplex model over that same data source.
 */
public class CplexConcertPlacementModel {
	
	final static Class<CplexConcertPlacementModel> sCLASS = CplexConcertPlacementModel.class;
    final static String    CLASSNAME = sCLASS.getName();
    final static Logger    sLOGGER = Logger.getLogger("vsilogger.debug");
    
    private final CplexErrorLogger errLogger;
  
    private static final String CPLEX_OPT_PARAM_PREFIX = "vsi.config.cplex.optParam.";
    
    private Environment environment;
    private AdviceRepository adviceRepository;
    private CplexConcertDataSource dataSource;
    private Set<IPlacementService.OptimizationGoal> optimizationGoals;
	
	// a static int counter that keeps track of the number of times this
	// class was instantiated, is used to generate unique model file names
	static int fileIndex = 0;
	
	// the padded counter value taken when this instance was constructed
	private final String instanceFileIndexString;
    
	// routes the CPLEX output to the debug logger instead of the console
	private static class CplexErrorLogger extends OutputStream {
		
		// output is buffered until a "\n" is reached, so each line is logged whole
		private StringBuffer sb = new StringBuffer();
		private static final String LOGGER_PREFIX = "CplexErrorLogger ==> ";
		private static final String CPLEX_ERROR_DELIMITER = "\n";
		
		public void close() throws IOException {
			sLOGGER.info(LOGGER_PREFIX + "close()");
			super.close();
		}
		/**
		 * Splits on newlines and logs each complete line as one record; a trailing partial line is
		 * held in sb until a later call completes it. For example, "ab\ncd" logs "ab" and keeps
		 * "cd", and a following "e\n" logs "cde".
		 */
		public void write(byte[] b) throws IOException {
			String s = new String(b);
			String[] tokens = s.split(CPLEX_ERROR_DELIMITER);
			// input made only of newlines yields no tokens; only a pending line is logged
			if (tokens.length == 0) {
				if (sb.length() > 0)
					sLOGGER.info(LOGGER_PREFIX + sb.toString());
				sb = new StringBuffer();
				return;
			}
			
			// prepend the current string buffer contents to the first token
			tokens[0] = sb.toString() + tokens[0];
			// reset the string buffer
			sb = new StringBuffer();
			
			for (int index = 0; index < tokens.length - 1; index++) {
				sLOGGER.info(LOGGER_PREFIX + tokens[index]);
			}
			String last = tokens[tokens.length-1];
			// if we got a string that ends with a newline, then write to the trace
			if (s.endsWith(CPLEX_ERROR_DELIMITER)) {
				sLOGGER.info(LOGGER_PREFIX + last);
			}
			// otherwise, put the last token into the string buffer
			else
				sb.append(last);
		}
		/**
		 * Unlike write(byte[]), this logs each chunk at once as its own record, with no line
		 * buffering.
		 */
		public void write(byte[] b, int off, int len) throws IOException {
			String s = new String (b, off, len);
			sLOGGER.info(LOGGER_PREFIX + "write(buf, off, len): " + s);
		}
		public void flush() throws IOException {
			sLOGGER.info(LOGGER_PREFIX + "flush() ");
		}
		public void write(int b) throws IOException {
			byte[] ba = new byte[1];
			ba[0] = (byte)b;
			String s = new String(ba);
			sLOGGER.info(LOGGER_PREFIX + "write(byte): " + s);
			
		}
	};	
 
	/**
	 * A malformed value is logged and rethrown as a new NumberFormatException carrying only the
	 * value; setCplexParams catches it and skips that parameter.
	 */
	private Integer getInteger (String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			sLOGGER.info(" Supposed integer value " + value + 
					     " ignored");
			throw new NumberFormatException(value);
		}
	}
    
	/**
	 * Never throws: anything other than a case-insensitive "true" yields false.
	 */
	private Boolean getBoolean (String value) {
		return Boolean.parseBoolean(value);
	}
	
	/**
	 * Throws NumberFormatException carrying the value only when none of the three parses succeeds.
	 */
	private double getDouble (String value) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			// fall back to parsing it as a float
			try {
				Float resFloat = Float.parseFloat(value);
				return (1.0d * resFloat.floatValue());
			}
			catch (NumberFormatException nfe3) {
				// fall back to parsing it as an int
				try {
					int res = Integer.parseInt(value);
					return (1.0d * res);
				}
				catch (Exception e) {
					// not a number at all
					sLOGGER.info(" Value " + value + " ignored");
					throw new NumberFormatException(value);
				}
			}
		}
	}
	
	/**
	 * Collects config entries under the prefix with the prefix stripped, so
	 * "vsi.config.cplex.optParam.TiLim" becomes "TiLim". Entries with a null value are dropped.
	 */
	private Properties getCplexParams() {
		Properties cplexProps = new Properties();
		Properties props = Configuration.getInstance().getServiceConfigProperties();
		
	    for (Object nextKey: props.keySet()) {
            String key = (String) nextKey;
            if(key != null){
            	if(key.startsWith(CPLEX_OPT_PARAM_PREFIX)){
	            	final String shortKey = key.substring(CPLEX_OPT_PARAM_PREFIX.length());
	            	final String val = (String) props.get(key);
	            	if(val !=  null){
	            		cplexProps.put(shortKey, val);
	            	}
            	}
            }
            
	    }
		return cplexProps;
	}
	
	/**
	 * Applies the CPLEX tuning parameters taken from the service
	 * configuration; unknown or malformed entries are logged and skipped
	 */
	private void setCplexParams(IloCplex cplexSolver, Properties cplexParams) {
		// Each entry has its own try, so one bad value is logged and the remaining parameters are
		// still applied. Names are matched case-sensitively, so "dataCheck" needs its lower-case
		// first letter.
		for (Object nextKey : cplexParams.keySet()) {
			String nextParam = (String) nextKey;
			try {
			  if ("EpGap".equals(nextParam)){
				cplexSolver.setParam(IloCplex.DoubleParam.EpGap, getDouble((String) cplexParams.get(nextParam)));
			  } else if ("WorkMem".equals(nextParam)){
				cplexSolver.setParam(IloCplex.DoubleParam.WorkMem, getDouble((String) cplexParams.get(nextParam)));
			  } else if ("EpAGap".equals(nextParam)){
				cplexSolver.setParam(IloCplex.DoubleParam.EpAGap, getDouble((String) cplexParams.get(nextParam)));
			  } else if ("TreLim".equals(nextParam)){
				cplexSolver.setParam(IloCplex.DoubleParam.TreLim, getDouble((String) cplexParams.get(nextParam)));
			  } else if ("ClockType".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.ClockType, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("TuningTiLim".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.DoubleParam.TuningTiLim, getDouble((String) cplexParams.get(nextParam)));
			  } else if ("TiLim".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.DoubleParam.TiLim, getDouble((String) cplexParams.get(nextParam)));
			  } else if ("IntSolLim".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.IntSolLim, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("NodeLim".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.NodeLim, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("ItLim".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.ItLim, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("NodeFileInd".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.NodeFileInd, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("NodeSel".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.NodeSel, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("WorkDir".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.StringParam.WorkDir, (String) cplexParams.get(nextParam));
			  } else if ("Threads".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.Threads, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("dataCheck".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.BooleanParam.DataCheck, getBoolean((String) cplexParams.get(nextParam)));
			  } else if ("Probe".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.Probe, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("CoeRedInd".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.IntParam.CoeRedInd, getInteger((String) cplexParams.get(nextParam)));
			  } else if ("PreInd".equals(nextParam)) {
			    cplexSolver.setParam(IloCplex.BooleanParam.PreInd, getBoolean((String) cplexParams.get(nextParam)));
			  } else {
				sLOGGER.info(" Float param not recognized! "+ nextParam + 
						     " with requested value " + cplexParams.get(nextParam));
			  }
			} catch (Exception e) {
				sLOGGER.info(" Unexpected exception thrown "+ e);
			}
		}
	}
	
	/**
	 * Incrementing the static counter here gives the first instance index 1, so its files carry
	 * "0001". The data source is built once and reused by every getPlacement call.
	 */
	public CplexConcertPlacementModel(Environment env, Context planContext,AdviceRepository ar, 
            Set<IPlacementService.OptimizationGoal> og, IJobContext jobContext) { 
			
			fileIndex++;
			instanceFileIndexString = getFileIndexString();
            errLogger = new CplexErrorLogger();
            environment = env;
            adviceRepository=ar;
            optimizationGoals=og;
            dataSource = new CplexConcertDataSource(jobContext, adviceRepository, environment, planContext, optimizationGoals);

                        
            dataSource.buildAllInputParams(true);
            
	}
	
	/**
	 * This method, based on the existing data in the datasource,
	 * will try to fill in a Placement object, the filling up is
	 * done in the ConcertGenerator class
	 */
	public Placement getPlacement(String ensembleId, long jobId) {
		// Initially holds only the ensemble id set in its constructor
		SAResilientPlacement placement = new SAResilientPlacement(ensembleId);
		// Stays null when IloCplex construction fails, so the finally block ends only a solver
		// that exists.
		IloCplex cplexSolver=null;
		FileOutputStream fos = null;
		final String METHOD = "getPlacement";
		
		try { 
			
			 cplexSolver = new IloCplex();
			
			 
            cplexSolver.setOut(errLogger);
            cplexSolver.setWarning(errLogger);

			 ConcertGenerator concertGenerator = new ConcertGenerator (ensembleId, cplexSolver, dataSource, environment, adviceRepository);
			   			 
			 concertGenerator.createDimensionConstants();
			 concertGenerator.createVariables();
			 concertGenerator.createExpressions();
			 concertGenerator.createConstraints();
			 concertGenerator.createOptimization();
			 
			 // barrier for the root relaxation, opportunistic parallel mode
			 cplexSolver.setParam(IloCplex.IntParam.RootAlg, 4);
			 cplexSolver.setParam(IloCplex.IntParam.ParallelMode, -1);
			 			 
			 // Applied after the fixed settings above. RootAlg and ParallelMode are not among the
			 // recognized names, so configuration cannot change them.
			 Properties cplexParams = getCplexParams ();
			 setCplexParams (cplexSolver, cplexParams);

					 
			// Export happens before solve, so the model and parameter files exist even when no
			// feasible placement is found. exportModel and writeParam get plain string
			// concatenation, so the directory path must end with a separator. The output file is
			// resolved through File(parent, child) instead.
			if (CplexConcertAdapter.COLLECT_CPLEX_FILES_TO_FILE) {
				String pathName = CplexConcertAdapter.DIRECTORY_PATH;
				if (pathName != null) {
					try {
						// The index is fixed when an instance is constructed, so repeated
						// calls on one instance reuse and overwrite the same three file names.
						String fileIndexString = instanceFileIndexString;
						
						final String exportModelFileName = "cplexModel_" + fileIndexString + ".sav";
						final String paramFileName = "cplexParam_" + fileIndexString + ".txt";
						final String outName = "cplexOut_" + fileIndexString + ".txt";
					
						final File file = new File(pathName, outName);
						fos = new FileOutputStream(file);
						
						// Write the model to a file
						cplexSolver.exportModel(pathName + exportModelFileName);
						
						// Write changed parameters to file
						 cplexSolver.writeParam(pathName + paramFileName);
						 
						// Send cplex output to a file
						cplexSolver.setOut(fos);
					} catch (Exception e) {
						sLOGGER.info("Exception: " + e.toString());
						
					}
				} else {
					sLOGGER.info(METHOD + " has a null pathName " +  "returned! ");
				}
			}
			 
			 
			 // A failed solve throws instead of returning the placement that holds only the
			 // ensemble id.
			 if (cplexSolver.solve()) {
				 
				 
				placement = concertGenerator.retrievePlacement();
				
			 } else {
				  sLOGGER.info("=============================================");
			      sLOGGER.info("= NO FEASIBLE PLACEMENT was found by CONCERT CPLEX! =");
			      sLOGGER.info("=============================================");
			      sLOGGER.info("---------------------------------------------");
			      sLOGGER.info(" Solver status is " + cplexSolver.getStatus());
			      sLOGGER.info("---------------------------------------------");
			      throw new RuntimeException("NO FEASIBLE PLACEMENT was found by CONCERT CPLEX!");
			 }
		 
	
		 } catch (IloException e) {
               // Concert exceptions reach callers unchecked.
               throw new RuntimeException(e);
         } finally { 
        	// try to be a good citizen...
        	if (cplexSolver != null)
        		cplexSolver.end();
        	
        	if (fos != null) {
        		try {
        			fos.close();
        		} catch (IOException e) {
        			sLOGGER.info("Exception: " + e.toString());
        		}
        	}
        	
            // flush and close on the logger only log, so the same instance keeps working for the
            // next getPlacement call.
            try {
                if (errLogger != null) {
                    errLogger.flush();
                    errLogger.close();
                }
            } catch (IOException e) {
                throw new RuntimeException("IOException caught while flushing/closing errLogger!", e);
            }
         }
		 
	
		return placement;
	 }
	
	/**
	 * A jobId of 0 is left out of the name. For example, index 3 and job 42 give FILE_BASE_NAME +
	 * "_0003_42_" + the current millis.
	 */
	public String generateNewDataFileName(long jobId) {
		String jobIdString = "";
		if (jobId != 0)
			jobIdString = "_" + jobId;
			
		final String fullPath = CplexConcertAdapter.FILE_BASE_NAME + "_" + getFileIndexString() + jobIdString + "_" + System.currentTimeMillis();
		sLOGGER.info(" latest file is " + fullPath);
		
		return fullPath;
	}
	
	// gets the padded string version of the static file counter
	static String getFileIndexString() {
		// Zero-pads to four digits, so 7 becomes "0007" and 42 becomes "0042". Values of 1000 or
		// more are used as they are, so 12345 stays "12345".
		String fileIndexString = Integer.valueOf(fileIndex).toString();
		if (fileIndex < 10)
			fileIndexString = "000" + fileIndexString;
		else if (fileIndex < 100)
			fileIndexString = "00" + fileIndexString;
		else if (fileIndex < 1000)
			fileIndexString = "0" + fileIndexString;
			
		return fileIndexString;
	}

}
