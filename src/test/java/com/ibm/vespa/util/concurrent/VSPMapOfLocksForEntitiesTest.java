/*
 * Starts a caller that asks to run a callable under host1's lock while the limit is 0. The test
 * waits until that thread blocks, raises the limit to 1, and expects the callable's result within
 * ten seconds.
 */
package com.ibm.vespa.util.concurrent;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * How many calls the per-entity locks let run at once.
 */
public class VSPMapOfLocksForEntitiesTest {

	@Test
	public void aCallerWaitingOnAZeroLimitRunsOnceTheLimitIsRaised() throws Exception {
		final VSPMapOfLocksForEntities locks = new VSPMapOfLocksForEntities(0);
		FutureTask<String> done = new FutureTask<String>(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return locks.execute("host1", new Callable<String>() {
					@Override
					public String call() {
						return "ran";
					}
				});
			}
		});
		Thread caller = new Thread(done);
		// A daemon thread, so a caller left blocked cannot keep the JVM from exiting.
		caller.setDaemon(true);
		caller.start();
		try {
			// Raising the limit only after the caller is waiting makes the test cover waking a
			// blocked caller, not one that arrives after the raise.
			while (caller.getState() != Thread.State.WAITING && caller.getState() != Thread.State.TIMED_WAITING) {
				Thread.sleep(10);
			}
			locks.setMax(1);
			assertEquals("ran", done.get(10, TimeUnit.SECONDS));
		} finally {
			// Frees the caller if it is still blocked when the test ends or fails.
			caller.interrupt();
		}
	}
}
