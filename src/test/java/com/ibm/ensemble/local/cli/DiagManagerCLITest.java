/*
 * Calls DiagManagerCLI's commands with argument arrays, as the command-line service would, and
 * checks their effects on DiagnosticManager, the report folder and JobServiceImpl's history of
 * deleted jobs. Class setup loads the configuration and initialises PerformanceManager once. The
 * settings are process-wide, so a test that changes one resets it with setDiagDefault, inside
 * finally where the step in between could fail.
 */
package com.ibm.ensemble.local.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.performance.PerformanceManager;

/** setDiagProperty, setDiagDefault and getDiagReport, called as the host's command-line service calls them. */
public class DiagManagerCLITest {

	@BeforeClass
	public static void configure() {
		new ConfigurationProperties();
		// base initialisation registers the performance listeners
		PerformanceManager.getInstance();
	}

	private static int setDiagProperty(String... args) throws Exception {
		// Each call builds a new DiagManagerCLI; null fills the unused arguments and 0 is the
		// expected success status.
		return new DiagManagerCLI().setDiagProperty(Locale.getDefault(), args, null, new StringWriter(), new StringWriter(), null);
	}

	private static int setDiagDefault(String... args) throws Exception {
		return new DiagManagerCLI().setDiagDefault(Locale.getDefault(), args, null, new StringWriter(), new StringWriter(), null);
	}

	@Test
	public void resettingTheOptimiseSettingTurnsTheFormattersBackOn() throws Exception {
		// With -q set to true, global format controls exist; resetting -q clears them back to
		// null, which the test name equates with the formatters being on.
		assertEquals(0, setDiagProperty("-q", "true"));
		assertNotNull(DiagnosticManager.getGlobalFormatContols());
		assertEquals(0, setDiagDefault("-q"));
		assertNull(DiagnosticManager.getGlobalFormatContols());
	}

	@Test
	public void theFirstReportGoesIntoTheConfiguredFolder() throws Exception {
		// The reports subfolder does not exist yet, so the non-null listing below shows that
		// writing the report created it.
		File folder = new File(Files.createTempDirectory("diagreports").toFile(), "reports");
		assertEquals(0, setDiagProperty("-p", folder.getPath()));
		try {
			// getDiagReport -s 0, where no pool has that OID
			DiagManagerCLIUtils.getDiagReport(null, "false", "none", "null", "false", "false", "false", "false",
					new StringWriter(), new StringWriter());
		} finally {
			setDiagDefault("-p");
		}
		String[] reports = folder.list();
		assertNotNull(reports);
		assertEquals(1, reports.length);
		// The folder must hold exactly one file, named DiagnosticReport_ followed by digits and
		// .txt.
		assertTrue(reports[0], reports[0].matches("DiagnosticReport_\\d+\\.txt"));
	}

	private static void createAndDeleteJobs(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			IJobContext jobContext = JobServiceImpl.getInstance().createJob(null, "ExecuteJob", "test");
			// Deleting each job right after creating it moves it into the deleted-job table.
			JobServiceImpl.getInstance().deleteJob(jobContext);
		}
	}

	@Test
	public void aSmallerJobHistorySizeKeepsOnlyThatManyDeletedJobs() throws Exception {
		JobServiceImpl jobService = (JobServiceImpl) JobServiceImpl.getInstance();
		// fill the history at its default size of 20
		createAndDeleteJobs(25);
		// -j lowers the history size from 20 to 5.
		assertEquals(0, setDiagProperty("-j", "5"));
		try {
			createAndDeleteJobs(6);
			// keys 0 through 5 at the new size
			assertTrue(String.valueOf(jobService.getJobContextDeteleTable().size()),
					jobService.getJobContextDeteleTable().size() <= 6);
		} finally {
			setDiagDefault("-j");
		}
	}

	/** getDiagReport -J -1 lists a job that has been deleted as deleted. */
	@Test
	public void theJobListMarksADeletedJobAsDeleted() throws Exception {
		IJobContext job = JobServiceImpl.getInstance().createJob(null, "DiagManagerCLITest", "createJob()");
		long id = job.getJob().getId();
		JobServiceImpl.getInstance().deleteJob(job);
		StringWriter out = new StringWriter();
		// -J -1 asks for the job list, where each job has its own line.
		assertEquals(0, new DiagManagerCLI().getDiagReport(Locale.getDefault(), new String[] { "-J", "-1" }, null, out, new StringWriter(), null));
		String row = null;
		for (String line : out.toString().split("\n")) {
			// The space after the id keeps id 12 from matching a line for id 123; if several lines
			// match, the last one is kept.
			if (line.startsWith("Job number: " + id + " ")) {
				row = line;
			}
		}
		assertNotNull(out.toString(), row);
		// A deleted job's row must end with the (Deleted) marker.
		assertTrue(row, row.endsWith("(Deleted)"));
	}
}
