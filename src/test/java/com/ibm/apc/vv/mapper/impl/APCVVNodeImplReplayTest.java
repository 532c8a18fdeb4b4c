/*
 * Round-trips a node that has no container through its toString record and the replayer, and
 * expects both container fields to come back null rather than as placeholder values.
 */
package com.ibm.apc.vv.mapper.impl;

import static org.junit.Assert.assertNull;

import com.ibm.vespa.replay.reflect.VRICreateReplayHolder;

import org.junit.Test;

/** A node's record, read back by the replayer. */
public class APCVVNodeImplReplayTest {

	@Test
	public void aNodeWithNoContainerComesBack() {
		final APCVVNodeImpl node = new APCVVNodeImpl(0, "n1", "c1");
		final APCVVNodeImpl back = (APCVVNodeImpl) VRICreateReplayHolder.create(null)
				.regenerateFromString(node.toString()).getReplayedObject();
		assertNull(back.getContainedBy());
		assertNull(back.getContainedByType());
	}
}
