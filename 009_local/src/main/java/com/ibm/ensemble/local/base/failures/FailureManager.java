/*
 * Tracks plan execution failures per ensemble and per host, and puts a host into maintenance mode
 * once its failures reach the limit. checkFailure checks the result and the job, wraps the failure
 * in a FailureObject and files it under the host in the Failures registry.
 * checkNumberFailureInInterval then asks that host record whether too many failures have built up.
 * When they have, setMaintenanceMode (gated by validateOID) enters maintenance mode, the host is
 * added to the pool's actions table, and an optional FailureTimer is scheduled to exit maintenance
 * later. dumpToDiagnosticReport renders the settings and both tables as text, and the static
 * simulation flag shortens the auto-exit delay.
 */
package com.ibm.ensemble.local.base.failures;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.basegenerictimer.LRTMTimerTask;
import com.ibm.ensemble.local.basegenerictimer.TimerDispatcher;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.members.impl.MaintenanceModeImpl;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FailureManager  {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example\nProgram License Number: L-LHIH-7RRKU8"
			+ "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or"
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."
			+ "\n\n";

	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	private static final String CLASS = FailureManager.class.getName();

	/**
	 * Shared by all callers; when true, checkNumberFailureInInterval replaces the configured
	 * auto-exit interval with 1000 ms, and it is changed only through setSimulationMode.
	 */
	private static boolean simulation = false;

	/**
	 * The FailureManager is used to manage plan request failures.  A failure occurs when a job
	 * cannot apply a plan.
	 */
	public static void checkFailure(PlanExecutionResult per, IJob job) {
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "checkFailure()");
		}
		/*
		 * Verify PlanExecutionResult exists.
		 */
		if(per==null) {
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "checkFailure()\n No PlanExecutionResult found. ");
			}
			// Each failed precondition returns quietly, so only a result that carries an
			// exception, from a job with a plan result, can be counted as a failure.
			return;
		}
		/*
		 * Verify job exists.
		 */
		if(job==null) {
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "checkFailure()\n No job exists. ");
			}
			return;
		}
		/*
		 * Verify an exception exists on execution result.
		 */
		if(per.getException()==null) {
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "checkFailure()\n No exception in plan execution result.");
			}
			return;
		}
		/*
		 * Verify PlanResult exists.
		 */
		PlanResult planResult = (PlanResult) job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
		// The plan result supplies the host OID that keys the per-host failure record; without it
		// the failure cannot be attributed and is ignored.
		if(planResult==null) {
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "checkFailure()\n No plan result object. ");
			}
			return;
		}
		try {
			// Failure checking is switched on or off by configuration on every call; the value is
			// unboxed in the test below, so a null setting throws NullPointerException, the catch
			// logs it, and the failure is not recorded.
			Boolean enabled = (Boolean) ConfigurationProperties.getProperty("lrtm.failure.checking");
			if(enabled) {
				// The ensemble id selects the pool-level table, and Failures.get creates an empty
				// one on first use, so fssp is not null here.
				String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
				if(ensembleId!=null) {
					/*
					 * Get the collection of failure objects which will contain failures
					 * by server system pool and host node.
					 */
					FailuresByServerSystemPool fssp = Failures.get(ensembleId);
					String hostId = planResult.getHostOID();
					if(hostId!=null) {
						// hostId is the host OID as a string; the same string is later parsed with
						// Long.valueOf in setMaintenanceMode and in FailureTimer.
						FailuresByHost fhost = fssp.get(hostId);
						// encapsulate the failure
						FailureObject fObject = new FailureObject(per, job);
						// The new failure is stored before the threshold check so that it counts
						// toward the total being tested.
						fhost.putInTable(fObject);
						// When the limit is reached, the host is removed from the pool's per-host
						// table by its id. The FailuresByHost object is still referenced by the
						// actions table and, if auto-exit is on, by its FailureTimer.
						boolean tooManyFailures = checkNumberFailureInInterval(fssp, fhost, job);
						// check if host should be put into maintenance mode.
						if(tooManyFailures) {
							/*
							 *  remove host from in memory object.
							 */
							fssp.remove(fhost.getHostId());
						}
					}
				}
			}
		}
		catch(Exception e) {
			if(LOGGER.isLoggable(Level.SEVERE)) {
				// Any exception from the lookups, casts or maintenance path is logged here and not
				// thrown to the caller.
				String msg = " exception:          ".trim() + e;
				ErrorLog.logSevereMessage(msg, e, LOGGER);
			}
		}
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkFailure()");
		}
	}


	/**
	 * Return true if number of failures has been exceeded for the interval specified
	 */
	public static boolean checkNumberFailureInInterval(FailuresByServerSystemPool fssp, FailuresByHost fhost, IJob job) {
		
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "checkNumberFailureInInterval()");
		}
		// looks at hostId (MEP OID) in the failures table and
		// looks to see if the failures occurred within the interval.
		boolean tooManyFailures = fhost.isTooManyFailures();
		if(tooManyFailures) {
			// Maintenance mode is requested first. setMaintenanceMode logs its own exceptions, so
			// the enter time and the actions entry below are recorded even if that request did not
			// succeed.
			setMaintenanceMode(fhost.getHostId(), job);
			// This enter time is what dumpToDiagnosticReport shows in its Actions Taken section.
			fhost.actionEnterMaintenanceTime = System.currentTimeMillis();
			fssp.putInActionsTable(fhost);
			// Auto-exit is read the same way as the enabled flag: a null value would throw on
			// unboxing and be caught by checkFailure's handler.
			Boolean autoExit = (Boolean) ConfigurationProperties.getProperty("lrtm.failure.auto.exit");
			if(autoExit) {
				Long interval = (Long) ConfigurationProperties.getProperty("lrtm.failure.auto.exit.interval");
				// Simulation mode overrides the configured delay with one second; for example, a
				// configured 3600000 ms becomes 1000 ms.
				if(simulation) {
					interval = 1000L;
				}
				// The timer and the host point at each other. FailureTimer needs fhost to find the
				// host id and to cancel fhost.autoTimerTask after it runs, so both fields are set
				// before the task is dispatched.
				FailureTimer ft = new FailureTimer();
				ft.fhost = fhost;
				fhost.autoTimer = ft;
				fhost.autoTimerTask = new LRTMTimerTask(interval, interval, fhost.autoTimer, "FailureTimer", true);
				TimerDispatcher.dispatchTimer(fhost.autoTimerTask);
				if(LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, CLASS + " Failure timer created. ");
				}
			}
		}
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "checkNumberFailureInInterval()" + "\n tooManyFailures: " + tooManyFailures);
		}
		return tooManyFailures;
	}


	/**
	 * Parses the host OID, confirms the member exists, enters maintenance mode under a temporary
	 * job context, and reports the action both as a problem event and as a message on the job. A
	 * non-numeric OID throws NumberFormatException and a job that is not a JobImpl throws
	 * ClassCastException; these and any other exception are logged here rather than thrown.
	 */
	public static void setMaintenanceMode(String sourceOID, IJob job) {
		IJobContext jobContext = null;
		try {
			Long longSourceOID = Long.valueOf(sourceOID);
			if(validateOID(longSourceOID)) {
				// The job context is created before entering maintenance mode and is deleted in
				// the finally block whether or not the later steps fail.
				jobContext = JobUtils.establishJob(longSourceOID, null, "EnterMaintenanceModeJob");
				MaintenanceModeImpl.enterMaintenanceMode(longSourceOID, null);
				Locale locale = BaseLocales.current();
				String[] args = { sourceOID };
				String message1 = BaseLocales.getFormattedString( "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1", locale, args);
				String[] args2 = {};
				String message2 = BaseLocales.getFormattedString( "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2", locale, args2);
				// The two localized parts are joined with a space: the first is formatted with the
				// host OID and the second takes no arguments.
				String messageToShow = message1 + " " + message2;
				// Wrapping the text in an exception lets createProblemEvent attach it to the job
				// as a problem event.
				LocalEnsembleException lee = new LocalEnsembleException(messageToShow) ;
				BaseEventUtils.createProblemEvent(job, lee);
				((JobImpl)job).logMessage(messageToShow, 200, false);
			}
		}
		catch(Exception e) {
			String msg = " exception:          ".trim() + e;
			ErrorLog.logSevereMessage(msg, e, LOGGER);
		}
		finally {
			// jobContext stays null when parsing or validation fails, so in that case there is
			// nothing to delete.
			if(jobContext!=null) {
				JobServiceImpl.getInstance().deleteJob(jobContext);
			}
		}
	}


	/**
	 * Returns true only when Member.get finds a member for the OID; a lookup exception is logged
	 * and yields false.
	 */
	public static boolean validateOID(Long hostOid) {
		boolean isValid = false;
		try {
			Member member = Member.get(hostOid.longValue(), false);
			if(member!=null){
				isValid = true;
				// The fetched member serves only as an existence check, so it is closed through
				// the data layer right away.
				EnsembleDataLayerImpl.close(member);
			}
			else {
				if(LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, "\n No member found. "
							+ "\n OID:                "  + hostOid);
				}
			}
		}
		catch(Exception e) {
			String msg = " exception:          ".trim() + e;
			ErrorLog.logSevereMessage(msg, e, LOGGER);
		}
		if(LOGGER.isLoggable(Level.FINEST)) {
			LOGGER.log(Level.FINEST, "\n result:             " + isValid);
		}
		return isValid;
	}


	/**
	 * Builds the Failure Manager section of a diagnostic report for diagObject.ensembleId: the
	 * current time, the five lrtm.failure settings, each host's failure record through
	 * FailuresByHost.toString, then one row per action with its enter and exit times. On any
	 * exception, a WARNING summary is written for the diagnostic object and the exception text is
	 * appended, so the partly built text is still returned.
	 */
	public static String dumpToDiagnosticReport(DiagnosticObject diagObject) throws LocalEnsembleException {
		if(LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
			LOGGER.entering(CLASS, "dumpToDiagnosticReport()",
					new Object[] {"\n systemPoolId:       " + diagObject.ensembleId});
		}
		final StringBuffer sb = new StringBuffer(2000);
		boolean showHeader = true;
		try {
			// Failures.get creates an empty pool entry when none exists, so asking for a report
			// registers the ensemble, and fssp is not null.
			FailuresByServerSystemPool fssp = Failures.get(diagObject.ensembleId);
			if(fssp!=null) {
				sb.append("\n");
				sb.append("\n");
				sb.append(" Failure Manager Information         ");
				sb.append("\n");;
				sb.append(" ---------------------------         ");
				sb.append("\n");;
				sb.append("  ");
				sb.append(" HostId represents the Server MEP OID.  ");
				sb.append("\n");;				
				Boolean enabled = (Boolean) ConfigurationProperties.getProperty("lrtm.failure.checking");
				Integer number = (Integer) ConfigurationProperties.getProperty("lrtm.failure.number");
				Long interval = (Long) ConfigurationProperties.getProperty("lrtm.failure.interval");
				Boolean autoExit = (Boolean) ConfigurationProperties.getProperty("lrtm.failure.auto.exit");
				Long autoExitinterval = (Long) ConfigurationProperties.getProperty("lrtm.failure.auto.exit.interval");
				long currentTime = System.currentTimeMillis();
				Long lCurrentTime = currentTime;
				SimpleDateFormat sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
				Date resultValue = new Date(lCurrentTime);
				String timeToShow = sdf.format(resultValue);
				sb.append("\n");;
				sb.append("   ");
				// Labels are padded to 32 characters so that the setting values line up in one
				// column.
				sb.append(BaseUtils.padRight("Current Time", 32));
				sb.append(timeToShow);
				sb.append("\n");;
				sb.append("   ");
				sb.append(BaseUtils.padRight("lrtm.failure.checking", 32));
				sb.append(enabled);
				sb.append("\n");;
				sb.append("   ");
				sb.append(BaseUtils.padRight("lrtm.failure.number", 32));
				sb.append(number);
				sb.append("\n");;
				sb.append("   ");
				sb.append(BaseUtils.padRight("lrtm.failure.interval", 32));
				sb.append(interval);
				sb.append(" (milliseconds) ");
				sb.append("\n");;
				sb.append("   ");
				sb.append(BaseUtils.padRight("lrtm.failure.auto.exit", 32));
				sb.append(autoExit);
				sb.append("\n");;
				sb.append("   ");
				sb.append(BaseUtils.padRight("lrtm.failure.auto.exit.interval", 32));
				sb.append(autoExitinterval);
				sb.append(" (milliseconds) ");
				/*
				 * Traverse each key table.
				 */
				Enumeration<String> keys = fssp.getKeys();
				while(keys.hasMoreElements()) {
					// In the host section, showHeader only adds a single leading newline before
					// the first key.
					if(showHeader) {
						sb.append("\n");;
						showHeader = false;
					}
					String key = keys.nextElement();
					FailuresByHost fhost = fssp.get(key);
					if(fhost!=null) {
						sb.append(fhost.toString());
					}
				}
				/*
				 * Traverse each action key table.
				 */
				Enumeration<Integer> actionKeys = fssp.getActionKeys();
				// Reset so the Actions Taken heading is printed once, before the first non-null
				// action entry; if there are no actions, the heading is left out.
				showHeader = true;
				while(actionKeys.hasMoreElements()) {
					Integer actionKey = actionKeys.nextElement();
					FailuresByHost fhost = fssp.getAction(actionKey);
					if(fhost!=null) {
						if(showHeader) {
							sb.append("\n");;
							sb.append("\n");;
							sb.append("  ");
							sb.append(" Actions Taken                       ");
							sb.append("\n");;
							sb.append("  ");
							sb.append(" -------------                       ");
							sb.append("\n");;
							sb.append("    ");
							sb.append(" This section shows when a enter maintenance mode request was performed for a host.  ");
							showHeader = false;
						}
						// Column titles are repeated above every action row, with widths of 20, 25
						// and 25 to match the data row written below.
						sb.append("\n");;
						sb.append("     ");
						sb.append(BaseUtils.padRight("hostId      ", 20));
						sb.append(BaseUtils.padRight("EnterMaintenanceTime  ", 25));
						sb.append(BaseUtils.padRight("ExitMaintenanceTime   ", 25));
						sb.append("\n");;
						sb.append("     ");
						sb.append(BaseUtils.padRight("------ ", 20));
						sb.append(BaseUtils.padRight("-------------------- ", 25));
						sb.append(BaseUtils.padRight("------------------- ", 25));
						sdf = new SimpleDateFormat("MMM dd.yyyy HH:mm:ss");
						resultValue = new Date(fhost.actionEnterMaintenanceTime);
						String actionTimeEnter = sdf.format(resultValue);
						String actionTimeExit = " ";
						// An exit time of 0 means FailureTimer has not recorded an exit, so the
						// exit column is left blank.
						if(fhost.actionExitMaintenanceTime>0) {
							resultValue = new Date(fhost.actionExitMaintenanceTime);
							actionTimeExit = sdf.format(resultValue);
						}
						sb.append("\n");;
						sb.append("     ");
						sb.append(BaseUtils.padRight(fhost.getHostId(), 20));
						sb.append(BaseUtils.padRight(actionTimeEnter, 25));
						sb.append(BaseUtils.padRight(actionTimeExit, 25));
					}
				}
			}
		}
		catch(Exception e) {
			if(LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
				LOGGER.log(Level.FINEST,
					new StringBuilder()
					.append(CLASS).append(".").append("dumpToDiagnosticReport()")
					.append("\n").append(" exception:          ").append(e)
					.toString(),
					e);
			}
			// The summary marks the report as incomplete; the exception text appended below shows
			// where this section stopped.
			String summary = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
			summary = summary + " Failure Manager data. ";
			DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary, "WARNING", Level.WARNING);
			sb.append("\n");;
			sb.append(" exception:          ").append(e);
		}
		if(LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
			LOGGER.exiting(CLASS, "dumpToDiagnosticReport()");
		}
		return sb.toString();
	}



	/**
	 * Sets the shared simulation flag, which changes only the auto-exit delay for hosts that reach
	 * the limit after this call; timers already scheduled keep their interval.
	 */
	public static void setSimulationMode(boolean value) {
		if(LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO,
				new StringBuilder()
				.append(CLASS).append(".").append("setSimulationMode")
				.append("\n").append(" value:              ").append(value)
				.toString());
		}
		simulation = value;
	}

}
