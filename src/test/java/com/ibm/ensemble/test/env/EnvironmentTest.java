/*
 * Builds small environment XML documents in memory and feeds them to the Environment reader. A
 * setting written out with toString and parsed again must be consistent with the first. Swapping
 * two servers between hosts must make two settings inconsistent. Each malformed document must fail
 * with one exact exception class.
 */
package com.ibm.ensemble.test.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ensemble.test.env.Environment.ElementAlreadyExistsException;

import org.junit.Test;

/**
 * The environment file rules the simulated environment rests on: what the reader accepts and
 * rejects, and when two environments place their servers alike.
 */
public class EnvironmentTest {

	/**
	 * Each host offers 4000 Mhz of CPU and 8192 MB of memory, and each server in VS reserves 200
	 * Mhz and 512 MB; the round-trip test reads the 512 back.
	 */
	private static final String HOST = "<Resource type='CPU' units='Mhz' total='4000'/><Resource type='MEMORY' units='MB' total='8192'/>";
	private static final String VS = "<Resource type='CPU' units='Mhz' reservation='200'/><Resource type='MEMORY' units='MB' reservation='512'/>";

	private static String env(String ensembleBody) {
		return "<Environment><Ensemble name='e' type='KVM'>" + ensembleBody + "</Ensemble></Environment>";
	}

	/**
	 * Puts vsOnFirst on h1 with id 1 and vsOnSecond on h2 with id 2, both members of VSC c;
	 * passing one name twice gives two servers of that name.
	 */
	private static String twoHosts(String vsOnFirst, String vsOnSecond) {
		return env("<Host name='h1'>" + HOST + "<VirtualServer name='" + vsOnFirst + "' id='1'>" + VS + "</VirtualServer></Host>"
				+ "<Host name='h2'>" + HOST + "<VirtualServer name='" + vsOnSecond + "' id='2'>" + VS + "</VirtualServer></Host>"
				+ "<VSC name='c' id='9' members='" + vsOnFirst + "," + vsOnSecond + "'/>");
	}

	private static void rejected(String xml, Class<? extends Exception> expected) {
		// fail throws an AssertionError, which is not an Exception, so a document that was wrongly
		// accepted is not swallowed by the catch below.
		try {
			new Environment(xml);
			fail("accepted: " + xml);
		} catch (Exception e) {
			// Compares classes exactly, so a subclass of the expected exception also fails the
			// check.
			assertEquals(expected, e.getClass());
		}
	}

	@Test
	public void readsWhatItWrites() throws Exception {
		EnvironmentSetting read = new Environment(twoHosts("a", "b")).getEnvironmentSetting();
		EnvironmentSetting again = new Environment(new Environment(read).toString()).getEnvironmentSetting();
		assertTrue(again.consistentWith(read));
		EnsembleSetting e = again.getEnsembleSetting("e");
		assertEquals("h2", e.getHostSettingByVsName("b").getHostName());
		assertEquals(Long.valueOf(512), e.getVirtualServerSettingByName("a").getResourceByType(Environment.ResourceType.MEMORY).getReservation());
	}

	@Test
	public void placementsDifferWhenAServerMoved() throws Exception {
		EnvironmentSetting one = new Environment(twoHosts("a", "b")).getEnvironmentSetting();
		// The hosts and servers are the same as before, but now a is on h2 and b is on h1, so only
		// the placement differs.
		EnvironmentSetting moved = new Environment(twoHosts("b", "a")).getEnvironmentSetting();
		assertFalse(one.consistentWith(moved));
	}

	@Test
	public void rejectsBadFiles() {
		// Well-formed XML whose root is not Environment.
		rejected("<Env/>", EnvironmentParseException.class);
		rejected("not xml", EnvironmentParseException.class);
		rejected(env("<Host name='h'>" + HOST + "</Host><Host name='h'>" + HOST + "</Host>"), ElementAlreadyExistsException.class);
		rejected(twoHosts("a", "a"), ElementAlreadyExistsException.class);
		// A host with only a CPU resource, of total 1, and no MEMORY resource.
		rejected(env("<Host name='h'><Resource type='CPU' units='Mhz' total='1'/></Host>"), EnvironmentParseException.class);
		// The VSC names a member x that no server has.
		rejected(env("<Host name='h'>" + HOST + "</Host><VSC name='c' members='x'/>"), EnvironmentParseException.class);
		rejected(env("<Host name='h'>" + HOST.replace("Mhz", "furlongs") + "</Host>"), EnvironmentParseException.class);
	}
}
