package com.ibm.ensemble.local.base.diagnostic;

import static org.junit.Assert.assertTrue;

import java.util.logging.Level;

import org.junit.Test;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.data.DataObject;

/** The compatibility issues that the diagnostic manager writes to a job's log. */
public class DiagnosticManagerUtilsTest {

	@Test
	public void theMemoryLimitIssuesNameTheirHosts() throws Exception {
		new ConfigurationProperties();
		JobImpl job = (JobImpl) BaseUtils.createDiagnosticJob(null).getJob();
		DiagnosticObject diagObject = DiagnosticManagerUtils.initDiagnosticObject(job, Level.SEVERE, "Test", "diagnose()", null);
		diagObject.ensembleInfo = new EnsembleInfo("pool", "1", "pool", EnsembleInfo.EnsembleType.P);
		// what the Power compatibility check records: servers whose memory limit is no multiple
		// of another host's page size, with that host
		diagObject.mlpsHashtable.put("vs1", "hs2");
		diagObject.mlpsHashtable.put("vs2", "hs1");
		DiagnosticManagerUtils.writeDiagToJobLog(diagObject, job, "diagnose()");
		String log = "";
		for (DataObject message : job.getMessages()) {
			log += message.getProperty("JOBMSG_MESSAGE_KEY") + "\n";
		}
		assertTrue(log, log.matches("(?s).*vs1\\s.*hs2\\s.*") && log.matches("(?s).*vs2\\s.*hs1\\s.*"));
	}
}
