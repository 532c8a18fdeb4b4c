/*
 * Exercises diagnostic output: the issues writeDiagToJobLog puts in a job log, the memory check in
 * VSTotalObjectUtils, the method prefix that ErrorLog adds, job notes in JobDiagnosticFormatter,
 * and the per-pool filter of FailureManager. Most tests create a diagnostic job through BaseUtils,
 * get a DiagnosticObject from initDiagnosticObject, and fill its tables by hand before calling the
 * method under test. Log checks join each message's JOBMSG_MESSAGE_KEY property one per line and
 * match with DOTALL patterns, so a server and its host need only appear in that order, separated
 * by whitespace.
 */
package com.ibm.ensemble.local.base.diagnostic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.failures.FailureManager;
import com.ibm.ensemble.local.base.failures.Failures;
import com.ibm.ensemble.local.base.jobs.JobDiagnosticFormatter;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.DataObject;

/** The compatibility issues that the diagnostic manager writes to a job's log. */
public class DiagnosticManagerUtilsTest {

	@Test
	public void theMemoryLimitIssuesNameTheirHosts() throws Exception {
		new ConfigurationProperties();
		JobImpl job = (JobImpl) BaseUtils.createDiagnosticJob(null).getJob();
		DiagnosticObject diagObject = DiagnosticManagerUtils.initDiagnosticObject(job, Level.SEVERE, "Test", "diagnose()", null);
		// The pool is of type P because the tables filled below are the ones the Power check
		// records.
		diagObject.ensembleInfo = new EnsembleInfo("pool", "1", "pool", EnsembleInfo.EnsembleType.P);
		// what the Power compatibility check records: servers whose memory limit is no multiple
		// of another host's page size, with that host
		diagObject.mlpsHashtable.put("vs1", "hs2");
		diagObject.mlpsHashtable.put("vs2", "hs1");
		DiagnosticManagerUtils.writeDiagToJobLog(diagObject, job, "diagnose()");
		String log = "";
		for (DataObject message : job.getMessages()) {
			// Messages are joined one per line; in the pattern, the \s after each id keeps vs1
			// from being satisfied by a longer id such as vs10.
			log += message.getProperty("JOBMSG_MESSAGE_KEY") + "\n";
		}
		// Both pairs must be present, and in each pair the server comes before its host.
		assertTrue(log, log.matches("(?s).*vs1\\s.*hs2\\s.*") && log.matches("(?s).*vs2\\s.*hs1\\s.*"));
	}

	@Test
	public void aSingleMemoryReservationIssueIsWrittenToTheJobLog() throws Exception {
		new ConfigurationProperties();
		JobImpl job = (JobImpl) BaseUtils.createDiagnosticJob(null).getJob();
		DiagnosticObject diagObject = DiagnosticManagerUtils.initDiagnosticObject(job, Level.SEVERE, "Test", "diagnose()", null);
		diagObject.ensembleInfo = new EnsembleInfo("pool", "1", "pool", EnsembleInfo.EnsembleType.P);
		// one server whose memory reservation is no multiple of its host's page size
		diagObject.mrpsHashtable.put("vs1", "hs2");
		DiagnosticManagerUtils.writeDiagToJobLog(diagObject, job, "diagnose()");
		String log = "";
		for (DataObject message : job.getMessages()) {
			log += message.getProperty("JOBMSG_MESSAGE_KEY") + "\n";
		}
		assertTrue(log, log.matches("(?s).*vs1\\s.*hs2\\s.*"));
	}

	@Test
	public void aCollectionNeedsTheMemoryOfAllItsServers() {
		DiagnosticObject diagObject = new DiagnosticObject();
		VSTotalObject host = new VSTotalObject();
		host.totalMemory = 4096;
		diagObject.vsTotalsPerHost.put("h1", host);
		// two servers of 3000 each: either fits the host alone, both together do not
		VSCInfo vsc = new VSCInfo();
		vsc.setId("vsc1");
		for (String id : new String[] { "vs1", "vs2" }) {
			VSInfo vs = new VSInfo("E1", EnsembleInfo.EnsembleType.KVM, id, "vsc1");
			vs.setVsId(id);
			// The collection therefore asks for 6000 in total against the host's 4096.
			vs.setMemoryDesired(3000L);
			vsc.addVS(vs);
		}
		// The check returns an int code rather than a boolean, and this collection-wide overcommit
		// is expected to give 8.
		assertEquals(8, VSTotalObjectUtils.isHostOverCommited(diagObject, vsc));
	}

	@Test
	public void theErrorLogNamesTheMethodThatLogs() {
		final List<String> messages = new ArrayList<String>();
		// Turning off parent handlers on an anonymous logger keeps the record out of the global
		// handlers, so the list sees only this one call.
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) { messages.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		// The expected prefix is this test's simple class name, then the method name with
		// parentheses, then a dot.
		ErrorLog.logWarningMessage("pool check failed", null, logger);
		assertEquals(1, messages.size());
		assertTrue(messages.get(0), messages.get(0).startsWith("DiagnosticManagerUtilsTest.theErrorLogNamesTheMethodThatLogs()."));
	}

	@Test
	public void aDeployExecuteJobsNotesNameItsComputeJobOnce() throws Exception {
		new ConfigurationProperties();
		// All three jobs come from the singleton job service and are deleted in finally, so they
		// do not remain in its shared table.
		IJobContext compute = JobServiceImpl.getInstance().createJob(null, "ComputeDeployJob", "test");
		IJobContext execute = JobServiceImpl.getInstance().createJob(null, "ExecuteJob", "test");
		IJobContext diagnostic = BaseUtils.createDiagnosticJob(null);
		try {
			JobImpl executeJob = (JobImpl) execute.getJob();
			// The execute job is marked as a deploy execute and linked to the compute job; the
			// report is expected to add the compute job's id after the notes.
			executeJob.setProperty(IJob.Property.ACTION_ID, IJob.ACTIONIdProperty.DEPLOY_EXECUTE.toString());
			executeJob.setProperty("RELATED_JOB_NOTES", "partial");
			executeJob.setProperty("ASSOCIATED_DEPLOY_COMPUTE_JOB", compute.getJob());
			DiagnosticObject diagObject = DiagnosticManagerUtils.initDiagnosticObject((JobImpl) diagnostic.getJob(), Level.SEVERE, "Test", "diagnose()", null);
			String report = JobDiagnosticFormatter.dumpToDiagnosticReport(diagObject);
			assertTrue(report, report.contains("partial | DeployJobID: " + compute.getJob().getId()));
			// The absence of "| partial" shows the notes are printed once, not again after a
			// separator.
			assertFalse(report, report.contains("| partial"));
		} finally {
			JobServiceImpl.getInstance().deleteJob(diagnostic);
			JobServiceImpl.getInstance().deleteJob(execute);
			JobServiceImpl.getInstance().deleteJob(compute);
		}
	}

	@Test
	public void aPoolsFailureReportListsOnlyItsOwnHosts() throws Exception {
		new ConfigurationProperties();
		JobImpl job = (JobImpl) BaseUtils.createDiagnosticJob(null).getJob();
		DiagnosticObject diagObject = DiagnosticManagerUtils.initDiagnosticObject(job, Level.SEVERE, "Test", "diagnose()", null);
		// a host with failures in another pool
		Failures.get("failures-pool-a").get("7001");
		diagObject.ensembleId = "failures-pool-b";
		String report = FailureManager.dumpToDiagnosticReport(diagObject);
		assertTrue(report, report.contains("Failure Manager Information"));
		assertFalse(report, report.contains("7001"));
	}
}
