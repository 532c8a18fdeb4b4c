package com.ibm.apc.execer.permission.types;

import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.execer.APCPermCallback;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.deferred.VSPExecuteDeferred;
import com.ibm.vespa.util.deferred.impl.VSPExecuteDeferredImpl;
import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.vespa.util.time.VSPTimeBridge;

import java.util.Collection;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks supervised and unsupervised permission for execution of changes in
 * Execer
 */
public class APCPerm
{

	// boilerplate
	private static final String fullClassName = APCPerm.class.getName();

	private static final String shortClassName = fullClassName
			.substring(fullClassName.lastIndexOf('.') + 1);

	private final static Logger logger = Logger.getLogger(fullClassName,
			APCControllerConstants.RESOURCE_BUNDLE_NAME);

	/**
	 * The permission states.
	 */
	public static enum APCP {
		/**
		 * WAITING is the only state that isTerminalState() reports as false. Registration and
		 * callUp rely on this to decide when callbacks can fire.
		 */
		DENIED, GRANTED, EXPIRED, WAITING;

		public boolean isTerminalState() {
			if (this == DENIED 
					|| this == GRANTED 
					|| this == EXPIRED) {
				return true;
			}
			return false;
		}
	};

	
	public static enum APCPermFlavour {
		SUPERVISED, AUTOMATIC;
	};
	
	/**
	 * Extra margin added to every wait deadline, so endOfWait is always 5 seconds later than the
	 * requested wait period.
	 */
	private static final long FUDGE_MS = 5000L;
	
	/**
	 * Kept only for toString(); nowState is the field that changes.
	 */
	protected final APCP originalState;
	
	protected APCP nowState = APCP.WAITING;
	
	private long waitPeriodMS;

	private Date endOfWait = null;

	protected Date nowTime = null;
	
	private final VSPTimeBridge timeBridge;

	private final APCExecerChange change;
	
	private final APCPermFlavour flavour;
	
	/**
	 * Callbacks are queued as tasks here rather than called directly. Once this is shut down,
	 * state changes still happen but no further callbacks are queued.
	 */
	private final VSPExecuteDeferred def = new VSPExecuteDeferredImpl(
			shortClassName + "_DEF");
	/**
	 * A set, so registering the same callback twice yields one notification per outcome. Every
	 * access locks on the set itself, including the iteration in callUp().
	 */
	private final Collection<APCPermCallback> interested = VSPGenericsHelpers
			.newHashSet();


	public APCPerm(final APCExecerChange aChange, 
			final APCPermFlavour aFlavour,
			final APCP initialState,
			final VSPTimeBridge aTimeBridge) {
		this.change = aChange;
		this.flavour = aFlavour;
		this.originalState = initialState;
		this.nowState = initialState;
		this.timeBridge = aTimeBridge;
		// nowTime starts as the construction time and is replaced on each terminal transition.
		this.nowTime = aTimeBridge.getDate();
	}

	/**
	 * Register interest by a change party in the result of the permission check.
	 * If the terminal permission state has already been reached when this method
	 * is called, queues a notification of the passed {@link APCPermCallback}
	 * according to the current state. For states that aren't terminal states,
	 * the logic will notify when the permission does reach a terminal state.
	 * 
	 * @param callBack	the {@link APCPermCallback} to call out to.
	 */
	public void registerInterestedParty(final APCPermCallback callBack) {
		// put a callback for this permission
		synchronized (interested) {
			interested.add(callBack);
		}
		// If the permission outcome has been arrived, but this party might
		// not have been there when it was delivered, then do the call
		// out to the accessor right away. We handle it by setting a task
		// that is single threaded and executes in under the def thread
		
		final APCP s = nowState;
		if (s.isTerminalState() && !def.isShutdown()) {
		
			// If a terminal state was already reached, a late registrant still gets one
			// notification queued.
			def.pauseEverything(); 
			try {
				def.addTask(
					new Runnable() {
						@Override
						public void run() {
							// The task passes the state as it was when the task was queued,
							// and notifies only the new registrant.
							callUp(s, callBack);
						}
					}
				);
			} finally {
				def.unpauseEverything();
			}
		}
	}

	/**
	 * Remove interest in a change party in the result of the permission check.
	 * 
	 * @param callback 
	 */
	public void deregisterInterestedParty(final APCPermCallback callback) {
		synchronized(interested) {
			interested.remove(callback);
		}
	}
	
	/**
	 * @return true if this is a Supervised permission, false if this is an
	 * Automatic permission.
	 */
	public boolean isSupervised() {
		if (APCPermFlavour.SUPERVISED == this.flavour) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @return true if this is an Automatic permission, false if this is a 
	 * Supervised permission.
	 */
	public boolean isAutomatic() {
		if (APCPermFlavour.AUTOMATIC == this.flavour) {
			return true;
		}
		return false;		
	}
	
	public boolean isPermissionGranted() {
		if (APCP.GRANTED == this.nowState) {
			return true;
		}
		return false;
	}
	
	public boolean isPermissionDenied() {
		if (APCP.DENIED == this.nowState) {
			return true;
		}
		return false;
	}
	

	/**
	 * Ensures that the permission is no longer capable of being changed. This
	 * is used to forcibly terminate the permission process. The effect is
	 * that no further call backs will occur to any interested party.
	 * This allows Execer to ensure that a given change isn't permitted by
	 *  time passing etc.  
	 */
	public void shutdown() {
		def.shutdown();		
	}
	
	/**
	 * Records the wait period and computes the end of the wait from the
	 * current time plus the wait period plus a fudge margin.
	 * 
	 * @param newWaitPeriodMS the wait period for the supervised or automatic 
	 * permissions
	 */

	public void startWaitPeriod(final long newWaitPeriodMS) {
		final String methodName = "startWaitPeriod()";

		
		// The Changes's WaitPeriod that we can expect to be a valid value for this Execer's 
		// Automatic and Supervised permissions
		this.waitPeriodMS = newWaitPeriodMS;
		
		// Example: at time 1000 with a wait period of 60000, endOfWait is 1000 + 60000 + 5000 =
		// 66000.
		endOfWait = new Date(timeBridge.currentTimeMillis() 
				+ this.waitPeriodMS
				+ FUDGE_MS);

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, methodName, "endOfWait="+endOfWait);
		}

	}

	/**
	 * @return the wait period currently being used.
	 */
	public long getWaitPeriodMS() {
		return this.waitPeriodMS;
	}

	public Date getEndOfWait() {
		final String methodName = "getEndOfWait()";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, methodName, "endOfWait="+
					endOfWait);
		}
		return this.endOfWait;
	}

	/**
	 * Reaching any state through here clears endOfWait, so getEndOfWait() returns null once a
	 * decision has been made.
	 */
	private void setNowState(final APCP newNowState, final Date newNowTime) {
		nowState = newNowState;
		nowTime = newNowTime;
		endOfWait = null;
	}
	
	// DEF section for handling callbacks to accessors of this permission
	
	public void permissionGranted(final Date nowDate) {
		// always set the state, but only call back if the def thread is still running
		setNowState(APCP.GRANTED,nowDate);
		// The state is recorded even after shutdown, so isPermissionGranted() still reflects it;
		// only the callback is suppressed.
		if (!def.isShutdown()) {
			def.addTask(new Runnable() { @Override public void run() {callUp(APCP.GRANTED, null); }});
		} 
	}

	public void permissionDenied(final Date nowDate) {
		// always set the state, but only call back if the def thread is still running
		setNowState(APCP.DENIED,nowDate);
		if (!def.isShutdown()) {
			def.addTask(new Runnable() { @Override public void run() {callUp(APCP.DENIED, null); }});
		}
	}

	public void permissionExpired(final Date nowDate) {
		// always set the state, but only call back if the def thread is still running
		setNowState(APCP.EXPIRED,nowDate);
		if (!def.isShutdown()) {
			def.addTask(new Runnable() { @Override public void run()  {callUp(APCP.EXPIRED, null); }});
		}
	}

	/**
	 * Each callback runs in its own try block, so one throwing does not stop the rest from being
	 * notified. The lock on interested is held for the whole loop, so registering or deregistering
	 * from another thread waits until every callback has returned. With only set, just that
	 * party is notified, and only while it is still registered.
	 */
	private void callUp(APCP s, APCPermCallback only) {
		final String mtdName = "callUp";
		synchronized(interested) {
			for (APCPermCallback c: interested) {
				if (only != null && !only.equals(c)) continue;
				try {
					switch (s) {
					case DENIED: 	c.permissionDenied(change); 	break;
					case GRANTED: 	c.permissionGranted(change); 	break;
					case EXPIRED: 	c.permissionTimeout(change); 	break;
					// do nothing for the wait state
					case WAITING: 
					default:
					}
				} catch (Throwable t) {
					FFDCShim.processException(t, mtdName, "219");
				}
			}
		}
	}
	
	@Override
	public String toString() {
		return "{" + shortClassName + " " + toStringFragment() + "}";
	}

	protected String toStringFragment() {
		return "originalState="+originalState+","+
			"nowState="+nowState+","+
			"timeOfNowState="+VSPPrintUtils.getPrintableTime(nowTime)+","+
			"endOfWait="+VSPPrintUtils.getPrintableTime(endOfWait);
	}

}
