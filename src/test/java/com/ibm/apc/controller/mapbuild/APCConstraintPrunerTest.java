/*
 * Checks that the pruner reports one VM constraint provider's minimum numbers of VMs and PMs for a
 * VM. The pruner is built over a solve environment whose only constraint provider is that provider
 * and which has no sub-builders.
 */
package com.ibm.apc.controller.mapbuild;

import static org.junit.Assert.assertEquals;

import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.vv.vmconstraint.APCVVVMConstraintProviderImpl;

import java.util.Collection;
import java.util.Collections;

import org.junit.Test;

/** The pruner combines what the VM constraint providers say. */
public class APCConstraintPrunerTest {

	@Test
	public void theMinimumNumberOfVMsIsTheProvidersMinimumOfVMs() {
		// The 3 and 2 passed here are the counts expected back below for vm1.
		final APCConstraintProvider cp = new APCVVVMConstraintProviderImpl("test", 3, 2, false);
		final APCConstraintPruner pruner = new APCConstraintPruner(new APCSolvePlacementProblemEnvironment() {
			public Collection<APCConstraintProvider> getAPCConstraintProviders() { return Collections.singletonList(cp); }
			public Collection<APCPlaceMapSubBuilder> getAPCSubBuilders() { return Collections.emptyList(); }
			public Collection<APCPlaceMapSubBuilder> getTrailingAPCSubBuilders() { return Collections.emptyList(); }
		});
		assertEquals(3, pruner.getMinimumNumberOfVMs("vm1"));
		assertEquals(2, pruner.getMinimumNumberOfPMs("vm1"));
	}
}
