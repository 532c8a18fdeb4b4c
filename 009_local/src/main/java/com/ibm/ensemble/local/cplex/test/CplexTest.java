/*
 * Runs an end-to-end placement check. It loads an OVF descriptor and builds a temporary ensemble
 * named "CplexTest" with one member at fixed ids. It then asks the placement service for a deploy
 * plan and requires exactly one plan operation. test() must run first, because it fills the static
 * byteOVF and ensembleID fields that onMessage() reuses for 20000 more plan computations per
 * message. Reservations are cancelled after each plan is checked, and the job (and, in test(), the
 * ensemble) is deleted on both the success and failure paths. A failure in test() is logged and
 * rethrown as LocalEnsembleException, while onMessage() only logs it.
 */
package com.ibm.ensemble.local.cplex.test;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dumpservices.DumpProperties;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.ovf.OVFUtils;
import com.ibm.ensemble.local.base.vsi.BaseVSIServiceUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * Implements MessageListener so each received message drives a batch of plan computations through
 * onMessage().
 */
public class CplexTest implements MessageListener {

	private static final String COPYRIGHT =
		"\n\n"
			+ "Licensed Materials - Property of Example Corp" + "\n"
			+ "Program License Number: L-LHIH-7RRKU8" + "\n"
			+ "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or" + "\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n\n";

	//-------------------------------------
	// LOGGING
	//-------------------------------------
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	/**
	 * Used as the source class in the entering/exiting trace records and as the prefix of log and
	 * exception messages.
	 */
	private static final String CLASS = CplexTest.class.getName();

	//------------------------------------
	// Ensemble
   //------------------------------------
    public static Ensemble ensemble = null;
    /**
     * Assigned by test() only after the ensemble and its member are saved, so it stays null until
     * a test() run gets that far; onMessage() reads it without checking.
     */
    public static String ensembleID = null;
    
    //------------------------------------
    // OVF
    //------------------------------------
    public static byte[] byteOVF = null;
    
	/**
	 * Runs a single placement test against a temporary ensemble.
	 */
	static public boolean test() throws LocalEnsembleException {
		if( LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "test()", new Object[0]) ; 
		// Declared outside the try block so the catch block can tell how far setup got and clean
		// up only what was created.
		EnsembleDataLayer edl = null;
		IJobContext jobContext = null;
		try {
			//------------------------------------
			// Find OVF file
			//------------------------------------
			String fs = System.getProperty("file.separator");			
			// With the platform separator, a Linux host gives "META-INF/CplexTestOVF.ovf".
			String ovfFile = "META-INF" + fs + "CplexTestOVF.ovf";
			try {
				// The class path copy is tried first, and any exception falls through to a copy on
				// disk.
				byteOVF = getOVFString(ovfFile).getBytes();
			} catch (Exception e) {
				// fall back to an OVF file on disk
                try {
                    String osName = System.getProperty("os.name");
                    // An os.name containing neither "Windows" nor "Linux" leaves byteOVF as it was
                    // (null on a first run), and the test goes on.
                    if (osName.indexOf("Windows") != -1) {
                        ovfFile = "C:" + fs + "CplexTestOVF.ovf";
                        byteOVF = getOVFStringByFile(ovfFile).getBytes();
                    }

                    if (osName.indexOf("Linux") != -1) {
                        ovfFile = fs + "opt" + fs + "ibm" + fs + "director" + fs + "CplexTestOVF.ovf";
                        byteOVF = getOVFStringByFile(ovfFile).getBytes();
                    }
                 } catch (Exception e2) {
                    // A missing or unreadable disk file ends the test before any job or ensemble
                    // exists, so there is nothing to clean up.
                    return false;
                 }
            }
			
			// print configuration properties to log
			try {
				// Configuration is only logged here; any failure is logged and the test continues.
				Properties properties =	Configuration.getInstance().getServiceConfigProperties();			
				if( properties == null ) {
					if( LOGGER.isLoggable(Level.SEVERE)) {
						ErrorLog.logSevereMessage("No PIVOT configuration properties found.", null, LOGGER ) ;}
				} else {
					String output = DumpProperties.dumpProperties( properties );
					if( LOGGER.isLoggable(Level.WARNING)) {
						ErrorLog.logWarningMessage("PIVOT configuration properties found. " + output, null, LOGGER ) ;}					
				}
			} catch( Exception e ) {
				if( LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(
						" Configuration property processing completed unsuccessfully. ".trim()				 +
						"  " + " exception:          ".trim()	+	e,
						e, LOGGER ) ;
				}								
			}
						
			//------------------------------------
			// Create Job
			//------------------------------------
			jobContext = JobServiceImpl.getInstance().createJob(null, "InternalGenericJob", "createJob()") ;
			
			//------------------------------------
			// Get DataLayer Instance
			//------------------------------------
			edl = BaseOSGiServices.getEnsembleDataLayer() ;
			// Without a data layer, the job just created is deleted before returning false.
			if( edl == null ) {
				JobServiceImpl.getInstance().deleteJob(jobContext);
				return false;
			}
			
			//------------------------------------
			// See if CplexTest Ensemble exists
			// from previous incomplete run
			//------------------------------------
			try {
			   // The fixed OID 9999999 marks the test ensemble; a lookup failure removes the job
			   // and ends the test with false.
			   ensemble = EnsembleImpl.getByOID( 9999999L ) ;
			} catch (Exception e) {
				if( LOGGER.isLoggable(Level.INFO)) LOGGER.log(Level.INFO, "\n exception:          " + e.toString()) ;
				JobServiceImpl.getInstance().deleteJob(jobContext);
				return false;
			}
			if ( ensemble!=null ) {
				try {
					String name =  ensemble.getName();
					// An ensemble at that OID with any other name is left untouched and the test
					// gives up, so only a leftover "CplexTest" ensemble is ever deleted.
					if( !"CplexTest".equals(name) ) {
						JobServiceImpl.getInstance().deleteJob(jobContext);
						return false;
					}
					// A delete failure is logged and the test returns false.
					edl.deleteEnsemble(ensemble.getId(), jobContext) ;
				} catch (Exception e) {
					LOGGER.log(Level.WARNING,   CLASS + ".test() " + "\n" +
						"Ensemble existed and could not be deleted. " + "\n" +
						" exception:          " + e, e);
					JobServiceImpl.getInstance().deleteJob(jobContext);
					return false;
				}
			}
			
			//------------------------------------
			// Create Ensemble
			//------------------------------------ 
		    ensemble = edl.createEnsemble("CplexTest", Ensemble.EnsembleType.PowerHMC.toString(), Ensemble.HIGHLY_RESILIENT_OFF, jobContext);
		    // The fixed OID is set and saved so that a later run can find and remove this ensemble
		    // through getByOID.
		    ensemble.setOid(9999999L);
		    ensemble.save();
		    
		    // Used only to create the member below.
		    EnsembleDataLayerImpl edli = new EnsembleDataLayerImpl();
		    //------------------------------------
			// Create Member
			//------------------------------------
		    // First delete member.
		    try {
				// The member id 99999999 is fixed; a leftover member is deleted first, and a
				// failed delete is only logged, so creation is still attempted.
				Member member = Member.get( 99999999L );
				if( member != null ) {
					member.delete();
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING,   CLASS + ".test() " + "\n" +
					"Member existed and could not be deleted. " + "\n" +
					" exception:          " + e, e);
			}
	      // The member is created under the new ensemble's id, then reloaded through the
	      // ensemble's entity manager to set its hardware values.
	      edli.createMember( 99999999L, "CplexTest", ensemble.getId());
	      
	      // Load the member through the ensemble's entity manager
	      Member member = Member.get(99999999L, ensemble.getEM());
	      member.setCpuStrength(500);
	      member.setEnsemble(ensemble);
	      member.setState(8);
	      member.setArchitecture("ppc32");
	      member.setPageSize(256L);
	      member.setTotalMemorySize(8096);
	      member.setCoreNumber(16);
	      // The fixed CPU, state, architecture, page size, memory and core values are persisted
	      // before the ensemble is closed and planning starts.
	      member.save();

			//------------------------------------
			// Save ensemble ID
			//------------------------------------			
			ensembleID = ensemble.getId();
	      
			// After this point only ensembleID is used to refer to the ensemble.
			EnsembleDataLayerImpl.close(ensemble);
			// Runs exactly once, for x = 0.
			for( int x = 0; x < 1; x++ ) {
			//------------------------------------
			// Create VSCinfo
			//------------------------------------
			VSCInfo vscInfo =
				OVFUtils.createVSCInfo(
					jobContext,
					ensembleID,
					byteOVF
					);
			if(LOGGER.isLoggable(Level.INFO)) LOGGER.log(Level.INFO, "\n vscInfo:            " + vscInfo) ;
			
			//------------------------------------
			// Get OptimizationGoal
			//------------------------------------
			Set< IPlacementService.OptimizationGoal > optimizationGoalSet =
				Ensemble.getOptimizationGoal(ensembleID);
	
			IPlacementService nbb =	BaseOSGiServices.getVsiPlacementService();			
			JobUtils.checkPivotJournal(jobContext.getJob());
			PlanComputationResult result =
				nbb.computeDeployVSCPlan(
					jobContext,
					false,
					vscInfo,
					true,
					optimizationGoalSet,
					1 ) ;
			int count  = result.getPlanOperationCount();
			// Zero or several operations both throw; the catch block then cleans up and rethrows.
			if( count != 1 ) {
				throw new LocalEnsembleException("No operations exist." + result.toString());
			}
			
			//------------------------------------
			// Cancel Plan Reservations
			//------------------------------------
			BaseVSIServiceUtils.cancelPlanReservations( jobContext, true, "CplexTest", "test");
			if(LOGGER.isLoggable(Level.INFO)) LOGGER.log(Level.INFO, "\n PlanResult:         " + result.toString()) ;
			}
			// On success, the temporary ensemble is removed first and then the job.
			edl.deleteEnsemble(ensembleID, jobContext); 
			JobServiceImpl.getInstance().deleteJob(jobContext);
			
			
		} catch ( Throwable e ) {
			try {
				EnsembleDataLayerImpl.close(ensemble);
				// Deletion runs only when all three are set, so an error before ensembleID is
				// first assigned skips both deletes.
				if ( ensembleID != null && edl != null && jobContext != null ) {
					edl.deleteEnsemble(ensembleID, jobContext);
					JobServiceImpl.getInstance().deleteJob(jobContext);
				}
			} catch (Exception ex) {
				LOGGER.log(Level.WARNING,   CLASS + ".test() " + "\n" +
					"Ensemble existed and could not be deleted. " + "\n" +
					" exception:          " + ex, ex);
			}				
			LOGGER.log(Level.SEVERE,   CLASS + ".test() " + "\n" +
					" exception:          " + e, e) ;
			// Any Throwable, errors included, is rewrapped with only its text; the full cause is
			// kept in the SEVERE log just above.
			throw new LocalEnsembleException(" exception:          " + e) ;
		}

		if( LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "test()") ; 
		// Reached only when the try block completes without throwing.
		return true;
	}
	
	
	/**
	 * getOVFString
	 * 
	 * get OVF file string from a class path resource
	 * 
	 * @param filePath resource path of the OVF file
	 * @return the OVF file contents
	 * @throws LocalEnsembleException if the resource cannot be read
	 */
	static public String getOVFString( String filePath ) throws LocalEnsembleException {
		try {
			StringBuffer sb = new StringBuffer(10000) ;
	        //Get file from resources folder
			InputStream ovfStream = CplexTest.class.getClassLoader().getResourceAsStream(filePath);
			// A missing resource throws here; the catch below wraps it again with the same
			// message.
			if( ovfStream == null)  {
				throw new LocalEnsembleException(CLASS + ".getOVFString() " +
					" Unable to retrieve test OVF file at: " + filePath) ;
			}
	        ByteArrayOutputStream buf = new ByteArrayOutputStream() ;
	        try {
	        int nextByte ;
	        byte[] bytes = new byte[4096] ;
	        nextByte = ovfStream.read( bytes ) ;
	        // read returns -1 at end of stream, and each pass copies only the count actually read;
	        // a 5000-byte resource is copied as 4096 and then 904 bytes.
	        while ( nextByte != -1 ) {
	        	// Chunks of up to 4096 bytes are collected and decoded together with the platform charset.
	        	buf.write( bytes, 0, nextByte ) ;
	        	nextByte = ovfStream.read( bytes ) ;
	        }
	        } finally {
	        	// The stream is closed even when a read fails, before the exception reaches the
	        	// outer catch.
	        	ovfStream.close() ;
	        }
	        sb.append( new String( buf.toByteArray() )) ;
	        return sb.toString();
		} catch (Exception e) {
			throw new LocalEnsembleException(CLASS + ".getOVFString() " +
				" Unable to retrieve test OVF file at: " + filePath, e);
		}
	}
	
	/**
	 * getOVFStringByFile
	 * 
	 * get OVF file string from a file on disk
	 * 
	 * @param filePath file system path of the OVF file
	 * @return the OVF file contents
	 * @throws LocalEnsembleException if the file cannot be read
	 */
	static public String getOVFStringByFile( String filePath ) throws LocalEnsembleException {

		try {
			StringBuffer sb = new StringBuffer(10000) ;
             File cplexFile = new File(filePath);
             // FileReader decodes with the platform default charset, the same as getOVFString().
             FileReader fr = new FileReader(cplexFile);
             BufferedReader br = new BufferedReader(fr);
             try {
             String line = null;
             // readLine drops line terminators, so a line separator is appended after each
             // line. For example, "a\nb" stays "a\nb".
             while((line=br.readLine())!=null) {
                sb.append(line);
                // Every line, including the last, gets a '\n' appended, so a file holding "a\nb"
                // yields "a\nb\n".
                sb.append('\n');
             }
             } finally {
                // Closing the BufferedReader also closes the underlying FileReader.
                br.close();
             }
			return sb.toString();
		} catch (Exception e) {
			throw new LocalEnsembleException(CLASS + ".getOVFStringByFile() " +
				" Unable to retrieve test OVF file at: " + filePath, e);
		}
	}
	
	/**
	 * Runs the placement test repeatedly for each received message.
	 */
	@Override
	public void onMessage(Message message) {
		if( LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "onMessage()", 
				new Object[] { " message:            " + message }) ;
		IJobContext jobContext = null;
		
		try {
			// Each message gets its own job, tagged below with the ensemble id that test() stored.
			jobContext = JobServiceImpl.getInstance().createJob(null, "InternalGenericJob", "createJob()") ;
			jobContext.getJob().setProperty(IJob.Property.ENSEMBLE_ID, ensembleID);

			// Runs 20000 times (x from 20000 to 39999); x is not used inside the loop.
			for( int x = 20000; x < 40000; x++ ) {
			//------------------------------------
			// Create VSCinfo
			//------------------------------------
			VSCInfo vscInfo =
				OVFUtils.createVSCInfo(
					jobContext,
					ensembleID,
					byteOVF
					);
			if(LOGGER.isLoggable(Level.INFO)) LOGGER.log(Level.INFO, "\n vscInfo:            " + vscInfo) ;
			
			//------------------------------------
			// Get OptimizationGoal
			//------------------------------------
			Set< IPlacementService.OptimizationGoal > optimizationGoalSet =
				Ensemble.getOptimizationGoal(ensembleID);
	
			IPlacementService nbb =	BaseOSGiServices.getVsiPlacementService();			
			JobUtils.checkPivotJournal(jobContext.getJob());
			PlanComputationResult result =
				nbb.computeDeployVSCPlan(
					jobContext,
					false,
					vscInfo,
					true,
					optimizationGoalSet,
					1 ) ;
			int count  = result.getPlanOperationCount();
			// Any count other than one stops the remaining iterations; the exception is caught and
			// logged below.
			if( count != 1 ) {
				throw new LocalEnsembleException("No operations exist." + result.toString());
			}
			
			//------------------------------------
			// Cancel Plan Reservations
			//------------------------------------
			BaseVSIServiceUtils.cancelPlanReservations( jobContext, true, "CplexTest", "onMessage");
			if(LOGGER.isLoggable(Level.INFO)) LOGGER.log(Level.INFO, "\n PlanResult:         " + result.toString()) ;
			}
		} catch (Exception e) {
			// Errors are logged with their stack trace and not rethrown, so onMessage() always
			// returns normally.
			String stackTrace = BaseUtils.getStackTrace(e, 0) ;
			if(LOGGER.isLoggable(Level.SEVERE)) LOGGER.log(Level.SEVERE, "\n" + 
					" stackTrace:         " + stackTrace) ;
		} finally {
			// The job is deleted whether the loop finishes or fails; a failed delete is only
			// logged.
			if( jobContext != null ) {
				try {
					JobServiceImpl.getInstance().deleteJob(jobContext);
				} catch (Exception ex) {
					LOGGER.log(Level.WARNING,   CLASS + ".onMessage() " + "\n" +
						" exception:          " + ex, ex);
				}
			}
		}
	}
}
