package com.ibm.ws.xd.placement.bizgrid.impl.ut.importance;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import com.ibm.ws.xd.placement.bizgrid.JobProfile;

/**
 * The utility of a job against the share of its response time spent waiting.
 */
public class UtilityDelayMapTest {

	@Test
	public void aJobWhoseGoalIsItsStartTimeGetsAFiniteNegativeUtility() {
		JobProfile.Stage stage = new JobProfile.Stage() {
			private static final long serialVersionUID = 1L;
			public float getWork() { return 40f; }
			public float getMaximumSpeed() { return 1f; }
			public float getMinimumSpeed() { return 1f; }
			public float getMemory() { return 0f; }
		};
		Date start = new Date(1000000L);
		UtilityDelayMap map = new UtilityDelayMap(new Date(start.getTime()), start,
				new Date(start.getTime() + 10000L), 1, Collections.singletonList(stage));
		// Target 1 s and 40 s of work: wait factor -39; 50 s response gives delay 0.2.
		assertEquals(-0.98f, map.getUtility(40f), 0.0001f);
	}
}
