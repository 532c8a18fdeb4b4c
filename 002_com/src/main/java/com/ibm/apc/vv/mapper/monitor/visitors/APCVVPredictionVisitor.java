/*
 * Writes predicted CPU utilisation and memory usage onto each virtual machine known to the VM
 * monitor, using the monitor's per-VM predictor and a window and confidence read from custom
 * configuration properties. The constructor subscribes to the configuration and calls
 * configChanged once, so the four settings hold configured values before any visit, and later
 * configuration changes overwrite them. visit takes the monitor instance for one pass and calls
 * unhook on it in a finally block. getInstance counts users through a helper, unhook lowers that
 * count, and reallyUnhook drops the configuration subscription and clears the instance.
 */
package com.ibm.apc.vv.mapper.monitor.visitors;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.configuration.APCConfigurationListener;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.helpers.modifier.APCModifier;
import com.ibm.apc.helpers.modifier.APCModifierAbstract;
import com.ibm.apc.predictor.APCPredictor;
import com.ibm.apc.predictor.APCSimplePrediction;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.impl.APCVVVirtualMachineImpl;
import com.ibm.apc.vv.mapper.monitor.APCVVVirtualMachineMonitorImpl;
import com.ibm.apc.vv.mapper.monitor.constants.APCVVMapConstants;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

public class APCVVPredictionVisitor extends APCModifierAbstract<APCVVMap> implements APCModifier<APCVVMap>, APCConfigurationListener {

	private static final String fullClassName = APCVVPredictionVisitor.class.getName();
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
    private static final Logger logger = Logger.getLogger(fullClassName, APCVVMapConstants.RESOURCE_BUNDLE_NAME);
    /**
     * Separate logger with no resource bundle, used only for the per-VM CPU line at FINE that
     * compares the worst-case and regular predictions.
     */
    private static final Logger expLogger = Logger.getLogger("predictionTests", null);
    
	/**
	 * Guarded by the class lock, which getInstance and the blocks in unhook and reallyUnhook all
	 * take.
	 */
	private static APCVVPredictionVisitor instance = null; 
	private static VSPSingletonHelper singletonHelper;
	public static synchronized APCVVPredictionVisitor getInstance() {
		if ( instance == null ) {
			instance = new APCVVPredictionVisitor();
			singletonHelper = new VSPSingletonHelper( instance );
		}
		// Counted on every call, including the one that creates the instance, and paired with the
		// dec in unhook.
		singletonHelper.inc();
		return instance;
	}
	private APCVVPredictionVisitor() {
		super( shortClassName, APCModifierType.CAPACITY );
		// Field initialisers have already run at this point, so the configChanged call below
		// overwrites the defaults rather than being overwritten by them.
		apcConfigSensor = APCEnvironmentHolder.getEnvironment().getAPCConfiguration();
		apcConfigSensor.subscribe( this );
		configChanged( apcConfigSensor );
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifierAbstract#unhook()
	 */
	public void unhook() {
		
		synchronized (APCVVPredictionVisitor.class) {
			singletonHelper.dec();			
		}		
	}
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifierAbstract#reallyUnhook()
	 */
	@Override
	public void reallyUnhook() {
		
		final String mtdName = "reallyUnhook";
		if ( logger.isLoggable( Level.FINER ) ) logger.entering( fullClassName, mtdName );
		
		if ( apcConfigSensor != null ) {
			// Unsubscribing first stops further configChanged calls on this object before the
			// configuration is unhooked and the instance cleared.
			apcConfigSensor.unsubscribe( this );
			apcConfigSensor.unhook();
		}
		synchronized (APCVVPredictionVisitor.class) { instance = null; }

		if ( logger.isLoggable( Level.FINER ) ) logger.exiting( fullClassName, mtdName );
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifier#visit(java.lang.Object)
	 */
	public APCVVMap visit(APCVVMap apcVVmap) {	
		
		final String mtdName = "visitMap";
		if ( logger.isLoggable( Level.FINER ) ) logger.entering( fullClassName, mtdName );
		
		APCVVVirtualMachineMonitorImpl monitorImpl = null;
		try {
			// The finally block calls unhook on the monitor even when the loop throws; if
			// getInstance itself throws, monitorImpl stays null and nothing is unhooked.
			monitorImpl = APCVVVirtualMachineMonitorImpl.getInstance();
			// When the monitor reports no prediction at all, no VM's predicted values are touched
			// in this pass.
			if ( monitorImpl.anyPredictionAtAll() ) {
				
				final long currentTime = APCEnvironmentHolder.getEnvironment().accessTimeBridge().currentTimeMillis();
				
				// Walks the monitor's VMs, not the map passed in; the map argument is only
				// returned.
				for ( APCVVVirtualMachineImpl vm : monitorImpl.getAllNoCopy().values() ) {
					
					final String id = vm.getFullName();
					// A VM with no predictor skips both requests and gets -1 for both values
					// below.
					final APCPredictor pred = monitorImpl.getPredictorForVM(id);
					APCSimplePrediction predCPU = null;
					boolean expectingCPU = false;
					APCSimplePrediction predRAM = null;
					boolean expectingRAM = false;
					
					if ( pred != null ) {
						
						if ( monitorImpl.amDoingCPUpredictionForVM(id) ) {
							expectingCPU = true;
							// The window is passed in whole seconds: the default 1200000 ms
							// becomes 1200 s, and a configured 90.5 s (90500 ms) is truncated to
							// 90 s.
							predCPU = new APCSimplePrediction(id, "CPU", (long) (cpuPredictionTimeMS/1000f));
							predCPU.setConfidence(cpuPredictionConfidence);
							// The object the predictor returns replaces the request; a null result
							// is logged below as unexpected and leaves the value at -1.
							predCPU = pred.getSimplePrediction(predCPU,currentTime);
						}
						
						if ( monitorImpl.amDoingRAMpredictionForVM(id) ) {
							expectingRAM = true;
							predRAM = new APCSimplePrediction(id, "RAM", (long) (ramPredictionTimeMS/1000f));
							predRAM.setConfidence(ramPredictionConfidence);
							predRAM = pred.getSimplePrediction(predRAM,currentTime);
						}						

					}
					
					// Do CPU, even if no prediction was done
					float prediction = -1f;
					// -1 stays as the result when no CPU prediction was requested, so the setter
					// below still overwrites any earlier value on the VM.
					if ( expectingCPU ) {
						if ( predCPU == null ) {
							
							// If we get this, then something went wrong and we should investigate
							if ( logger.isLoggable( Level.FINER ) ) {
								logger.logp( Level.FINER, fullClassName, mtdName,
										new StringBuilder("Did not get a CPU prediction object from the predictor for VM '")
										.append(id).append("', that's quite odd (time= ").append(currentTime).append(").").toString() );	
							}
							
						} else {
							// Prefer the worst-case prediction; fall back to the regular prediction if there is none
							float predValue = predCPU.getValue();
							final float worstPred = predCPU.getWorstCaseValue();							
							
							if ( expLogger.isLoggable( Level.FINE ) ) {
								expLogger.logp( Level.FINE, fullClassName, mtdName, new StringBuilder(String.valueOf(vm.getPrintableName())).append(": worstCasePrediction=").append(worstPred).append(", prediction=").append(predValue).append(", confidence=").append(predCPU.getConfidence()).append(", timeHorizonS=").append(predCPU.getLengthOfPredictionWindow()).append(", time=").append(currentTime).toString() );
							}
							
							// Negative infinity marks a missing value: worst-case is used when
							// present, otherwise the regular value, otherwise -1. For example,
							// worst-case 0.7 with regular 0.5 gives 0.7, and worst-case negative
							// infinity with regular 0.5 gives 0.5.
							if ( Float.isInfinite(worstPred) && (worstPred<0f) ) {
								
								if ( logger.isLoggable( Level.FINER ) ) {
									logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Did not get a good worst-case CPU prediction for VM '").append(id).append("' (time= ").append(currentTime).append(").").toString() );
								}
								
								if ( Float.isInfinite(predValue) && (predValue<0f) ) {
									
									String reason = predCPU.getReason();
									// A null or empty reason is replaced so the log line always
									// has text.
									if ( (reason == null) || (reason.length() == 0) ) reason = "(no reason)";
									
									if ( logger.isLoggable( Level.FINER ) ) {
										logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Did not get a good CPU prediction for VM '").append(id).append("', reason: ").append(reason).append(" (time= ").append(currentTime).append(").").toString() );
									}
									
									prediction = -1f; // just in case					
									
								} else {
									
									prediction = predValue;
									final float confidence = predCPU.getConfidence();
									final long windowLen = predCPU.getLengthOfPredictionWindow();
									
									if ( logger.isLoggable( Level.FINER ) ) {
										logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Got CPU prediction for VM '").append(id).append("': ").append(prediction).append(" (confidence=").append(confidence).append(", windowLength=").append(windowLen).append(", time=").append(currentTime).append(").").toString());
									}
									
									// Only the fallback CPU value is capped at 1, so a regular
									// prediction of 1.3 is stored as 1, while a worst-case value
									// is stored uncapped.
									prediction = Math.min(prediction, 1f);
								}								
							} else {
								
								prediction = worstPred;
								final float confidence = predCPU.getConfidence();
								final long windowLen = predCPU.getLengthOfPredictionWindow();
								
								if ( logger.isLoggable( Level.FINER ) ) {
									logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Got worst-case CPU prediction for VM '").append(id).append("': ").append(prediction).append(" (confidence=").append(confidence).append(", windowLength=").append(windowLen).append(", time=").append(currentTime).append(").").toString());
								}
							}
						}
					}
					// Reached for every VM visited, with -1 meaning no usable CPU prediction.
					vm.setPredictedCPUUtilisation(prediction);
					
					
					// Do RAM
					prediction = -1f;
					// Same choice as for CPU, but nothing is capped at 1, so a regular RAM
					// prediction is stored as the predictor returned it.
					if ( expectingRAM ) {
						if ( predRAM == null ) {
							
							// If we get this, then something went wrong and we should investigate
							if ( logger.isLoggable( Level.FINER ) ) {
								logger.logp( Level.FINER, fullClassName, mtdName,
										new StringBuilder("Did not get a RAM prediction object from the predictor for VM '")
										.append(id).append("', that's quite odd (time= ").append(currentTime).append(").").toString() );	
							}
							
						} else {
							// Prefer the worst-case prediction; fall back to the regular prediction if there is none
							float predValue = predRAM.getValue();
							final float worstPred = predRAM.getWorstCaseValue();
							
							if ( Float.isInfinite(worstPred) && (worstPred<0f) ) {
								if ( logger.isLoggable( Level.FINER ) ) {
									logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Did not get a good worst-case RAM prediction for VM '").append(id).append("' (time= ").append(currentTime).append(").").toString() );
								}
								
								if ( Float.isInfinite(predValue) && (predValue<0f) ) {
									
									String reason = predRAM.getReason();
									if ( (reason == null) || (reason.length() == 0) ) reason = "(no reason)";
									
									if ( logger.isLoggable( Level.FINER ) ) {
										logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Did not get a good RAM prediction for VM '").append(id).append("', reason: ").append(reason).append(" (time= ").append(currentTime).append(").").toString() );
									}
								
									prediction = -1f; // just in case					
									
								} else {
									
									prediction = predValue;
									final float confidence = predRAM.getConfidence();
									final long windowLen = predRAM.getLengthOfPredictionWindow();
									
									if ( logger.isLoggable( Level.FINER ) ) {
										logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Got RAM prediction for VM '").append(id).append("': ").append(prediction).append(" (confidence=").append(confidence).append(", windowLength=").append(windowLen).append(", time=").append(currentTime).append(").").toString());
									}
								}								
							} else {
								prediction = worstPred;
								final float confidence = predRAM.getConfidence();
								final long windowLen = predRAM.getLengthOfPredictionWindow();
								
								if ( logger.isLoggable( Level.FINER ) ) {
									logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Got worst-case RAM prediction for VM '").append(id).append("': ").append(prediction).append(" (confidence=").append(confidence).append(", windowLength=").append(windowLen).append(", time=").append(currentTime).append(").").toString());
								}
							}
						}						
					}
					// Like the CPU setter, reached for every VM visited, storing -1 when no usable
					// RAM prediction exists.
					vm.setPredictedMemoryUsage(prediction);
				}
			}
		} finally {
			
			if ( monitorImpl != null ) monitorImpl.unhook();
		}
		
		if ( logger.isLoggable( Level.FINER ) ) logger.exiting( fullClassName, mtdName );
		
		return apcVVmap;
	}
	
    /**
     * These are set to 20 mins by default, but can be adjusted via custom configuration properties.
     */
	private float cpuPredictionTimeMS = 1200000f;
    /**
     * These are set to 20 mins by default, but can be adjusted via custom configuration properties.
     */
	private float ramPredictionTimeMS = 1200000f;

    /**
     * These are set to 0.9 by default, but can be adjusted via custom configuration properties.
     */
	private float cpuPredictionConfidence = 0.9f;
    /**
     * These are set to 0.9 by default, but can be adjusted via custom configuration properties.
     */
	private float ramPredictionConfidence = 0.9f;

	/**
	 * Passed to configChanged by the constructor, then unsubscribed and unhooked in reallyUnhook.
	 */
	private final APCConfiguration apcConfigSensor;
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.configuration.APCConfigurationListener#configChanged(com.ibm.apc.configuration.APCConfiguration)
	 */
	public void configChanged(final APCConfiguration newConfig) {

		final String mtdName = "configChanged";
		if (logger.isLoggable( Level.FINER ) ) logger.entering(fullClassName, mtdName);

		// Each of the four properties follows the same rule: absent gives the default, unparsable
		// gives the default with a FINE log, and anything else is taken as parsed. Times are given
		// in seconds and stored in milliseconds, so '600' becomes 600000 ms.
		final String cpuTimeStr = newConfig.getArbitraryConfigurationParameter("lookaheadCPUpredictorVMsSeconds");
		if ( cpuTimeStr == null ) {
			cpuPredictionTimeMS = 1200000f;
		} else {
			try {

				// parseFloat trims surrounding whitespace and accepts exponent forms, so ' 600 '
				// gives 600000 ms and '1e3' gives 1000000 ms.
				cpuPredictionTimeMS = Float.parseFloat(cpuTimeStr) * 1000f;

			} catch (NumberFormatException nfe) {
				
				if ( logger.isLoggable( Level.FINE ) ) {
					logger.logp(Level.FINE, fullClassName, mtdName,
							"Could not parse value of 'lookaheadCPUpredictorVMsSeconds' custom property as a float, resetting to default (1200000).");
				}
				cpuPredictionTimeMS = 1200000f;
			}
		}
			
		// Handled separately from the CPU window, so a bad value here resets only the RAM window.
		final String ramTimeStr = newConfig.getArbitraryConfigurationParameter("lookaheadRAMpredictorVMsSeconds");
		if ( ramTimeStr == null ) {
			ramPredictionTimeMS = 1200000f;
		} else {
			try {

				ramPredictionTimeMS = Float.parseFloat(ramTimeStr) * 1000f;

			} catch (NumberFormatException nfe) {
				
				if ( logger.isLoggable( Level.FINE ) ) {
					logger.logp(Level.FINE, fullClassName, mtdName,
							"Could not parse value of 'lookaheadRAMpredictorVMsSeconds' custom property as a float, resetting to default (1200000).");
				}
				ramPredictionTimeMS = 1200000f;
			}		
		}

		// Confidence is stored as parsed, with no scaling, and set on each prediction request in
		// visit.
		final String cpuConfStr = newConfig.getArbitraryConfigurationParameter("predictorCPUconfidence");
		if ( cpuConfStr == null ) {
			cpuPredictionConfidence = 0.9f;
		} else {
			try {

				cpuPredictionConfidence = Float.parseFloat(cpuConfStr);

			} catch (NumberFormatException nfe) {
				
				if ( logger.isLoggable( Level.FINE ) ) {
					logger.logp(Level.FINE, fullClassName, mtdName,
							"Could not parse value of 'predictorCPUconfidence' custom property as a float, resetting to default (0.9).");
				}
				cpuPredictionConfidence = 0.9f;
			}		
		}
			
		// Same rule as the CPU confidence: 0.9 when absent or unparsable.
		final String ramConfStr = newConfig.getArbitraryConfigurationParameter("predictorRAMconfidence");
		if ( ramConfStr == null ) {
			ramPredictionConfidence = 0.9f;
		} else {
			try {

				ramPredictionConfidence = Float.parseFloat(ramConfStr);

			} catch (NumberFormatException nfe) {
				
				if ( logger.isLoggable( Level.FINE ) ) {
					logger.logp(Level.FINE, fullClassName, mtdName,
							"Could not parse value of 'predictorRAMconfidence' custom property as a float, resetting to default (0.9).");
				}
				ramPredictionConfidence = 0.9f;
			}		
		}
		
		// Logs all four values now in effect, including defaults restored after parse failures.
		if ( logger.isLoggable( Level.FINER ) ) logger.exiting( fullClassName, mtdName, new StringBuilder("CPU prediction window == ").append(cpuPredictionTimeMS).append("ms, ").append("RAM prediction window == ").append(ramPredictionTimeMS).append("ms, ").append("CPU prediction confidence == ").append(cpuPredictionConfidence).append(", ").append("RAM prediction confidence == ").append(ramPredictionConfidence).append(".").toString() );
		
	}

}
