package com.ibm.ensemble.local.base.common;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.PlanResult;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides method to timer for the hash table.
 */
public class TimedHashTableTimer extends TimerTask
{
	/**
	 * This property contains the copyright notice.
	 */
	private static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example\n" + 
			"Program License Number: L-LHIH-7RRKU8\n" + 
			"(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or\n" + 
			"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 *  The fully qualified name of the class.
	 */
	private static final String CLASS = TimedHashTableTimer.class.getName();
	
      /** 
	   * The TRACE facility for LOGGER file logging.
	   */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

	  /**
     * This variable contains a timer.
     */
    private transient Timer timer = new Timer();

    /**
     * This variable contains the timed hash table.
     */
    private transient TimedHashTable timedHashTable = null;
    
    /**
     * This variable is used to check for invalid looping.
     */
    private static final int LOOP_CHECK = 100;
    
    /**
     * Age after which a plan result is checked for a job that no longer exists.  Ten minutes.
     */
    public static final long JOB_GONE_TIME = 10L * 60L * 1000L;
     
    /**
     * The constructor.
     */
    public TimedHashTableTimer(
    	TimedHashTable tht)
    {
    	// Each instance creates its own Timer, and each Timer runs its own background thread.
    	timedHashTable = tht;
    }

    /**
     * This method will set up a timer to check the timed hash table
     * at the configured interval.
     */
    @SuppressWarnings("unused")
	public void establishTimer()
    {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "establishTimer()",
				new Object[]
				{
					"\n" +
					" timeOutInterval:    " + timedHashTable.getTimerInterval()
			});
		}

		// Both the delay and the period are the timer interval, so the first check runs one
		// interval after the threshold is crossed (fifteen minutes by default). Scheduling the
		// same task a second time throws IllegalStateException, which is logged here.
		try {
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, 
								CLASS + "." + "establishTimer()" + "\n" +
								" Scheduling job timer. ");
			}

			// Schedule the timer.
            timer.schedule(this, timedHashTable.getTimerInterval(), timedHashTable.getTimerInterval());
		}
		catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
			    ErrorLog.logSevereMessage(
				        " Could not establish timer. ".trim() + "  " +
						" exception:          ".trim() +
						e,
					    e,
					    LOGGER);
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "establishTimer()");
		}
    }

	/**
	 * This method checks the timed hash table to see if any elements need
	 * to be removed.  The methods removes all elements whose age is older than the allowed age.
	 */
	@SuppressWarnings({ "unused", "deprecation" })
	public void run()
	{
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "run()");
		}

        // Check to see if the timer should continue.
        try {
        	if (timedHashTable != null) {
        		if (LOGGER.isLoggable(Level.FINEST)) {
        			LOGGER.log(Level.FINEST, 
        					CLASS + "." + "run()" + "\n" +
        					" sizeOfTableToCheck: " + timedHashTable.getSizeOfTableToCheck() + "\n" +
        					" ageToRemove:        " + timedHashTable.getAgeToRemove()        + "\n" +
        					" timerInterval:      " + timedHashTable.getTimerInterval());
        		}

        		if (!timedHashTable.getTimedHashTable().isEmpty()) {
                    // Flag to reset the checking loop.
        			boolean checkElements = true;
        			int loopChecks = 0;
        			// Each pass removes at most one entry and then restarts from a fresh snapshot.
        			// LOOP_CHECK caps a run at 101 passes, so at most 101 entries go per tick. Any
        			// remaining expired entries wait for the next tick.
        			while (checkElements) {
        				loopChecks++;
        				
                		boolean deleted = false;
        				// A null key set makes the loop throw, and the catch below then cancels
        				// this timer.
        				Set<String> keys = timedHashTable.getClonedKeySet();
        				for (String key : keys) {
        					TimedHashTableElement thte = timedHashTable.getTimedHashTable().get(key);
				
        					// The entry may have been removed since the snapshot was taken.
        					if (thte != null) {
        						// Get the original time, the current time and the age of the element.
        						long originalTime = thte.getTimedHashTableTime();
        						long currentTime = System.currentTimeMillis();
        						long difference = currentTime - originalTime;
        						
        						// The comparison is strict, so an entry exactly ageToRemove old
        						// survives until the next tick.
        						if (difference > timedHashTable.getAgeToRemove()) {
				                    if (LOGGER.isLoggable(Level.FINEST)) {
				                    	LOGGER.log(Level.FINEST, 
				                    					CLASS + "." + "run()" + "\n" +
				        								" Remove hash table element. " + "\n" +
				                    					" originalTime:       " + originalTime           + "\n" +
				                    					" currentTime:        " + currentTime            + "\n" +
				                    					" difference:         " + difference);
				                    }

				        			// Remove this element from the list.
				        			timedHashTable.remove(key);
				        			deleted = true;
				        			break; // fall out and recheck from the top
				        		}
        						else {
        							// Get the timed hash table object.
                        		    Object object = thte.getTimedHashTableObject();
                        		    
                        		    // PlanResult entries not yet expired, but older than ten
                        		    // minutes, are checked against the job service. With the
                        		    // default one-hour age, this covers ages from 10 to 60
                        		    // minutes.
                        		    if ((object instanceof PlanResult) &&
                        		    	(difference > JOB_GONE_TIME)) {
                              		    // Determine if this object should be removed because
                        		    	// the job associated to the plan no longer exists.

                        		    	PlanResult planResult = (PlanResult)object;
                              		    String jobId = planResult.getJobId();
                              		    // A plan result with no job ID is removed once it is older
                              		    // than JOB_GONE_TIME.
                              		    if (jobId == null) {
                    				        if (LOGGER.isLoggable(Level.FINEST)) {
                    				        	LOGGER.log(Level.FINEST, 
                    				        					CLASS + "." + "run()" + "\n" +
                    				        					" Remove hash table element. " + "\n" +
                    				        					" Removed because PlanResult has no job ID. "  + "\n" +
                    				        					" originalTime:       " + originalTime           + "\n" +
                    				        					" currentTime:        " + currentTime            + "\n" +
                    				        					" difference:         " + difference);
                    				        }
                    				        
    				        			// Remove this element from the list.
    				        			timedHashTable.remove(key);
    				        			deleted = true;
    				        			break; // fall out and recheck from the top
                              		    } // End of if no job id at the entry.                        		    	
                        		    	else {
                              		    	// Get the job from the job service.  Determine if the job is still
                              		    	// available.
                              		    	Long longJobId = Long.valueOf(jobId);
                                  		    // The job ID must parse as a decimal long. Otherwise
                                  		    // NumberFormatException reaches the outer catch, which
                                  		    // cancels this timer.
                                  		    IJob job = JobServiceImpl.getInstance().getJob(longJobId.longValue());
                                  		    // The entry is removed when the job service no longer
                                  		    // returns the job.
                                  		    if (job == null) {
                                  		    	// This job is null now.
                                  		    	
                        				        if (LOGGER.isLoggable(Level.FINEST)) {
                        				        	LOGGER.log(Level.FINEST, 
                        				        					CLASS + "." + "run()" + "\n" +
                        				        					" Remove hash table element. " + "\n" +
                        				        					" Removed because job associated to the PlanResult is gone. "  + "\n" +
                        				        					" jobId:              " + jobId                     + "\n" +
                        				        					" originalTime:       " + originalTime           + "\n" +
                        				        					" currentTime:        " + currentTime            + "\n" +
                        				        					" difference:         " + difference);
                        				        }
                                  		    	
        				        			// Remove this element from the list.
        				        			timedHashTable.remove(key);
        				        			deleted = true;
        				        			break; // fall out and recheck from the top	
                                  		    } // End of if job is null.
                        		    	} // End of else (for jobId ok) 
                        		    }// End of check for job.  This is done if the hash is current.    
        						} // End of else when time reached.
        					} // End of if thte not null.
        				} // End of for.
        				
        				// If no there was no deletion in the loop, exit the while loop.
        				if (!deleted) {
        					checkElements = false;
        				}
        				
        				// Reduce the chance of a looping problem
                		if (loopChecks > LOOP_CHECK) {
                			checkElements = false;    
                		}
            		} // End of while.

        			// Cancel the timer if the size is below the value to check.  It can
            		// be reestablished by adding another element to the table.
        			int size = timedHashTable.getTimedHashTable().size();
        			// The timer starts when size is above the threshold and stops when size is
        			// below it. With the default of 30, it starts at 31, keeps running at exactly
        			// 30, and stops at 29 or fewer.
        			if (size < timedHashTable.getSizeOfTableToCheck()) {
        				timer.cancel();
        				if (timedHashTable != null) {
	    					// Clearing thtt before cancelling lets the next put past the threshold
	    					// build a fresh timer.
	    					timedHashTable.thtt = null;
	    				}
        				
        				String outputForDisplay = " TimedHashTable has no elements. ";
        				if (size > 0) {
        					// The table has elements but not enough for the timer to
        					// continue.
        					outputForDisplay = " TimedHashTable has elements but not enough for timer to continue. ";
        				}
                    	if (LOGGER.isLoggable(Level.FINEST)) {
                    		LOGGER.log(Level.FINEST, 
                    				CLASS + "." + "run()" + "\n" +
                    				outputForDisplay + "\n" +
                    				" TimedHashTable timer cancelled. ");
                    	}
                    	
	    				// Cancel the time checking here.  This should be done when there are no elements in the table
	    				// or the table is below the configured size.
	    				cancel();		
        			}
        		} // End of outer if.
        		else {
        			// An empty table stops the timer the same way.
        			timer.cancel();
        			if (timedHashTable != null) {
    					timedHashTable.thtt = null;
    				}
        			
                	if (LOGGER.isLoggable(Level.FINEST)) {
                		LOGGER.log(Level.FINEST, 
                				CLASS + "." + "run()" + "\n" +
                				" TimedHashTable has no elements. " + "\n" +
                				" TimedHashTable timer cancelled. ");
                	}
                	
    				// Cancel the time checking here.  This should be done when there are no elements in the table
    				// or the table is below the configured size.
    				cancel();	        			
        		}
        	} // End of if timedHashTable != null.
        	else {
            	// cancel() stops only future runs of this task; the current run finishes normally.
            	timer.cancel();
            	if (LOGGER.isLoggable(Level.FINEST)) {
            		LOGGER.log(Level.FINEST, 
            				CLASS + "." + "run()" + "\n" +
            				" TimedHashTable has no elements. " + "\n" +
            				" TimedHashTable timer cancelled. ");
            	}
            	
				// There is no table to check, so cancel the time checking here.
				cancel();
        	}
        }
        catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
			    ErrorLog.logSevereMessage(
				        " Timer problem. ".trim() + "  " +
						" exception:          ".trim() +
						e,
					    e,
					    LOGGER);
			}
			
			// On any failure the task clears thtt and cancels itself, so a later put above the
			// threshold can start a new timer.
			if (timedHashTable != null) {
				timedHashTable.thtt = null;
			}
			
			// Cancel the timer.
			cancel();
			timer.cancel();
        }
			
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "run()");
		}
	}

}
