/*
 * Puts one instance factory for StringBuilder, built with null for its adapters, into a
 * multi-factory. It then asks a holder built on that multi-factory for an instance and for a
 * Runnable adapter.
 */
package com.ibm.vespa.util.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The instance a holder makes from its selected factory.
 */
public class VSPBasicInstanceHolderTest {

	@Test
	public void aFactoryWithoutAdaptersStillYieldsAnInstance() {
		VSPBasicMultiFactory<Object> factory = new VSPBasicMultiFactory<Object>();
		factory.addInstanceFactory(new VSPBasicInstanceFactory<StringBuilder>(
				VSPStandardInstanceFactory.create(StringBuilder.class), null));
		VSPBasicInstanceHolder<Object> holder = new VSPBasicInstanceHolder<Object>(factory);
		assertEquals(StringBuilder.class, holder.getInstance().getClass());
		// With no adapters given, asking for one gives null, not an error.
		assertNull(holder.getAdapter(Runnable.class));
	}
}
