/*
 * Builds a map whose first two dates both equal the start and whose third date is 10 s later, then
 * checks that the utility at 5 is the finite value −14.
 */
package com.ibm.ws.xd.placement.bizgrid.impl.ut.completiontime;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/**
 * The utility of a job against its completion time goal.
 */
public class UtilityCompletionTimeMapTest {

	@Test
	public void aJobWhoseGoalIsItsStartTimeGetsAFiniteNegativeUtility() {
		Date start = new Date(1000000L);
		UtilityCompletionTimeMap map = new UtilityCompletionTimeMap(new Date(start.getTime()), start,
				new Date(start.getTime() + 10000L), 1);
		assertEquals(-14f, map.getUtility(5f), 0.0001f);
	}
}
