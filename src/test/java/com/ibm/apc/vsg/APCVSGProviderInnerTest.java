package com.ibm.apc.vsg;

import static org.junit.Assert.assertTrue;

import com.ibm.apc.vv.mapper.other.impl.APCVVVSGImpl;

import org.junit.Test;

public class APCVSGProviderInnerTest {

	/** The names handed out stay readable while the VSGs they name are removed one by one. */
	@Test
	public void everyListedVSGCanBeRemovedWhileWalkingTheNames() {
		final APCVSGProviderInner provider = new APCVSGProviderInner();
		provider.addVSG(new APCVVVSGImpl(1, "vsg1", "vsg1"));
		provider.addVSG(new APCVVVSGImpl(1, "vsg2", "vsg2"));
		for (String name : provider.getVSGNames(null)) {
			provider.removeVSG(name);
		}
		assertTrue(provider.getVSGNames(null).isEmpty());
	}
}
