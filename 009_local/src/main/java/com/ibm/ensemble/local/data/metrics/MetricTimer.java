/*
 * Runs as a TimerTask that trims aged entries from one MetricTable. The table creates it and calls
 * establishTimer, which schedules the task on a Timer owned by this instance, using the table's
 * interval as both delay and period. Each run deletes entries older than the table's ageToRemove.
 * It then stops the task and its Timer once the table falls below its check size or is empty,
 * handing back through clearMetricTimer so a later put can start a new one.
 */
package com.ibm.ensemble.local.data.metrics;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Timer task that removes aged elements from a MetricTable.
 *
 */
public class MetricTimer extends TimerTask {
    private static final String COPYRIGHT = 
    		"\n\n" +
            "Licensed Materials - Property of Acme Systems\n" +
            "Program License Number: L-LHIH-7RRKU8\n" + 
            "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
    
    private static final String CLASS  = MetricTimer.class.getName();
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
    
    /**
     * Each instance owns its own Timer, so cancelling it in run lets that Timer's thread end along
     * with this task.
     */
    private transient Timer                timer         = new Timer(); 
    private transient MetricTable          metricTable   = null;
    
    /**
     * Caps the passes per run: the loop stops once more than 100 passes have run, so one run makes
     * at most 101 passes and removes at most 101 entries.
     */
    private static final int               LOOP_CHECK      = 100;          //upper bound on removal passes per run

    /**
     * Create a new instance.
     * @param metricTable 
     */
    public MetricTimer(MetricTable metricTable) {
        this.metricTable = metricTable;
    }
        
    /**
     * Schedule this task at the table's timer interval.
     */
    public void establishTimer() {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.entering(CLASS, "establishTimer()",new Object[]{"\n timeOutInterval:    " + metricTable.getTimerInterval()});
    	}    	  	
    	
		try {
			if (LOGGER.isLoggable(Level.INFO)) {
		        LOGGER.log(Level.INFO, CLASS + "." + "establishTimer()"+ "\n"
		                                   + " Scheduling job timer. ");
			}
			// A TimerTask can be scheduled only once, so a second call on the same instance throws
			// IllegalStateException, which is caught and logged below. The first run waits one
			// full interval.
			timer.schedule(this, metricTable.getTimerInterval(), metricTable.getTimerInterval()); 
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {			
	            ErrorLog.logSevereMessage(" Could not establish timer. "   .trim() + "  " + " exception:          ".trim()+ e, e, LOGGER);
			}
		} 
    	
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.exiting(CLASS, "establishTimer()");	
    	}
    }
    
     
	/**
	 * Removes elements older than the table's removal age, one per pass,
	 * up to a bounded number of passes.
	 * 
	 * If the table is then smaller than its configured check size, or was
	 * empty, the run method clears the table's timer reference and cancels
	 * this task.
	 */
	@Override
	public void run() {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "run()");
		}
		
			
		try { 
            
			 
		     if ((metricTable != null)&& (LOGGER.isLoggable(Level.FINEST))) {
                 LOGGER.log(Level.FINEST, CLASS + "." + "run()"+ "\n"
        		                           +   " sizeOfTableToCheck: " +       metricTable.getSizeOfTableToCheck() + "\n"
                                           +   " ageToRemove:        " +       metricTable.getAgeToRemove() + "\n"
                                           +   " timerInterval:      " +       metricTable.getTimerInterval());
		      }
		     
		     // A missing or empty table skips cleanup and goes straight to the stop branch at the
		     // end.
		     if ((this.metricTable != null) && 
		    	 (!this.metricTable.getTimedHashTable().isEmpty())){	
		       
		           boolean checkElements = true;
		    	   int     loopChecks    = 0;
		    	   
		           while (checkElements) {
		    		  
				      ++loopChecks;
				      boolean deleted = false;
		              
				      Set<String> keys = this.metricTable.getTimedHashTable().keySet();
			          for (String key : keys) {
		    		      MetricElement metricElement = this.metricTable.getTimedHashTable().get(key);
		    		      if (metricElement == null) {continue;}
			    	
		    		      long elementTime  = metricElement.getMetricElementTime();
		    		      long currentTime  = System.currentTimeMillis();
			              long difference   = currentTime - elementTime ;

					      // Deletion needs an age strictly greater than ageToRemove; with 300000,
					      // an entry exactly 300000 ms old survives this run.
					      if (difference > this.metricTable.getAgeToRemove()) {
				              
						      if (LOGGER.isLoggable(Level.FINEST)) {
						          LOGGER.log(Level.FINEST, CLASS + "." + "run()"+ "\n"
			                                +   " Remove hash table element. "    + "\n"
				                            +   " originalTime:       " +   elementTime + "\n"
		                                    +   " currentTime:        " +   currentTime + "\n"
		                                    +   " difference:         " +  difference  );
						      }
						      this.metricTable.remove(key);
						
						      // the key set changed, so restart the scan
						      deleted = true;
						      break;
					}
				}

				if (!deleted) {
					checkElements = false;
				}
				
				// Example: with 150 aged entries, one run removes 101, and the remaining 49 wait
				// for the next run.
				if (loopChecks > LOOP_CHECK) {
					checkElements = false;
				}
			}

			
			
		    int size = this.metricTable.getTimedHashTable().size();
		    // The stop rule is size below the check size, while put starts the timer at size above
		    // it. So with the default 3, the task starts at four entries, keeps running at three
		    // and stops at two.
		    if (size < this.metricTable.getSizeOfTableToCheck()) {						
			    if (this.metricTable != null) {
			        // The reference is cleared before cancelling, so clearMetricTimer can already
			        // schedule a new task if a concurrent put grew the table.
			        this.metricTable.clearMetricTimer();
			    }
			    String outputForDisplay = " TimedHashTable has no elements. ";
			    if (size > 0) {
				    outputForDisplay = " TimedHashTable has elements but not enough for timer to continue. ";
			    }
		        if (LOGGER.isLoggable(Level.FINEST)) {
		            LOGGER.log(Level.FINEST, CLASS + "." + "run()"+ "\n"
		                                     + outputForDisplay                                    + "\n"
		                                     + " TimedHashTable timer cancelled. "  );
				}
				// Both calls are needed: cancel stops this task, and timer.cancel ends the Timer
				// it was running on.
				cancel();
				timer.cancel();
			}
			  
		} else {
			if (this.metricTable != null) {
				this.metricTable.clearMetricTimer();
			}
			if (LOGGER.isLoggable(Level.FINEST)) {
	            LOGGER.log(Level.FINEST, CLASS + "." + "run()"+ "\n"
                        +    " TimedHashTable has no elements. "     + "\n"
	                    +    " TimedHashTable timer cancelled. "  );
			}
			cancel();
			timer.cancel();
		 }
	  }
	  catch (Exception e) {
		 if (LOGGER.isLoggable(Level.SEVERE)) {			
             ErrorLog.logSevereMessage(" Timer problem. "   .trim() + "  " + " exception:          ".trim()+ e, e, LOGGER);
		 }
         //although exception was caught timer has to gracefully shutdown
         if (this.metricTable != null) {             
	         // Clears the reference directly, without the re-arm check of clearMetricTimer, so the
	         // next put that finds the table over its check size starts a fresh timer.
	         this.metricTable.metricTimer = null;
         }
         cancel();  
         timer.cancel();
	  }
			
	  if (LOGGER.isLoggable(Level.FINER)) {
		 LOGGER.exiting(CLASS, "run()");
	  }  
   }
}
