/*
 * Tests the parallel planner moving a three-host ensemble to a target placement. target() builds
 * the placement from VE and host names through place(). steps() flattens the plan's prefix and
 * then its suffix into "operation VE" strings. The first test checks the order of operations with
 * no removal context. The second passes a removal context for vsc2 and checks which operation
 * comes first.
 */
package com.ibm.avsm.planning.impl.seq;

import static org.junit.Assert.assertEquals;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.ensemble.common.context.RemoveContext;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;
import com.ibm.ensemble.datamodel.util.pubint.ThreeHostEnsemble;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The planner from the three-host ensemble as placed (vs1 and vs2 on h1, vs3 on h2) to a target
 * where vs1 moves to h2, vs2 stays, vs3 leaves and the new vs4 lands on h3.
 */
public class ParallelPlannerTest {

	private final ThreeHostEnsemble three = new ThreeHostEnsemble();
	private final EnsembleInfo env = three.ensemble;

	/**
	 * vs3 is left out of the target, so it must leave; vs4 is not placed in the ensemble yet, so
	 * it must be created.
	 */
	private SAResilientPlacement target() {
		SAResilientPlacement target = new SAResilientPlacement(env.getEnvironmentName());
		place(target, "vs1", "h2");
		place(target, "vs2", "h1");
		place(target, "vs4", "h3");
		return target;
	}

	private static void place(SAResilientPlacement p, String ve, String pe) {
		// Each element is added with false as the first argument and empty resource values.
		p.addPlacementElement(false, new SAPlacementElement(new SAVirtualEntityID(ve), new SAPhysicalEntityID(pe),
				new ResourceValues()));
	}

	/** Each step of the plan as its operations' names and VEs, in order. */
	private static List<String> steps(ParallelPlan plan) {
		List<String> steps = new ArrayList<String>();
		// Prefix steps come before suffix steps. Within one step the order is whatever the set's
		// iterator gives.
		List<Set<Operation>> all = new ArrayList<Set<Operation>>(plan.getPrefix());
		all.addAll(plan.getSuffix());
		for (Set<Operation> step : all)
			for (Operation op : step)
				steps.add(op.getOpName() + " " + ((VEOperation) op).getVEID());
		return steps;
	}

	@Test
	public void leavingComesFirstThenMovesThenCreations() throws Exception {
		// The two later arguments are null here; the removal test passes a context as the last
		// one.
		ParallelPlan plan = (ParallelPlan) new ParallelPlanner().generateDeltaOperations(env, target(), null, null);

		assertEquals("[unplaceVE vs3, relocateVE vs1, createVE vs4]", steps(plan).toString());
		// The prefix and suffix sizes count steps. Three steps for three operations means each
		// step holds exactly one operation, so the listed order is the step order.
		assertEquals(3, plan.getPrefix().size() + plan.getSuffix().size());
	}

	@Test
	public void aRemovalRemovesWhatLeaves() throws Exception {
		// The removal context names vsc2, the collection vs3 belongs to.
		RemoveContext removal = new RemoveContext(SmallEnsemble.jobContext(), null, env.getVSC("vsc2"));

		ParallelPlan plan = (ParallelPlan) new ParallelPlanner().generateDeltaOperations(env, target(), null, removal);

		// With that context the leaving server is removed rather than unplaced, and that still
		// comes first.
		assertEquals("removeVE vs3", steps(plan).get(0));
	}
}
