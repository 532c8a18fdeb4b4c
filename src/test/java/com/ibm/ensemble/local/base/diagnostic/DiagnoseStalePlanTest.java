/*
 * Builds two pools, each holding one reserved server on host hs1, and checks how
 * buildVSReservedSection lays them out. The pool passed directly is expected under After Compute,
 * and the pool attached to the DiagnosticObject under During Execute.
 */
package com.ibm.ensemble.local.base.diagnostic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.ReservedVSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.ProjectableVirtualConfiguration;

/** The stale plan section of a diagnostic report. */
public class DiagnoseStalePlanTest {

	/**
	 * The VSInfo constructor and setVsId both get the same id, and the ReservedVSInfo names hs1 as
	 * its host; its remaining arguments are null.
	 */
	private static EnsembleInfo reservingOnHost(String vsId) throws Exception {
		EnsembleInfo ensemble = new EnsembleInfo("pool", "1", "pool", EnsembleInfo.EnsembleType.KVM);
		VSInfo vs = new VSInfo("pool", EnsembleInfo.EnsembleType.KVM, vsId, "vsc1");
		vs.setVsId(vsId);
		((ProjectableVirtualConfiguration) ensemble.getVirtualConfiguration())
				.addVirtualEntity(new ReservedVSInfo(null, vs, null, null, null, "hs1"), false);
		return ensemble;
	}

	@Test
	public void reservedServersAreListedUnderTheStepThatReservedThem() throws Exception {
		DiagnosticObject diagObject = new DiagnosticObject();
		diagObject.ensembleInfo = reservingOnHost("vsExecute");
		String section = DiagnoseStalePlan.buildVSReservedSection("hs1", reservingOnHost("vsCompute"), diagObject);
		// Each id must appear with a -reserved suffix, Compute before Execute, and only whitespace
		// may follow.
		assertTrue(section, section.matches("(?s).*After Compute\\s+vsCompute-reserved\\s+During Execute\\s+vsExecute-reserved\\s*"));
	}
}
