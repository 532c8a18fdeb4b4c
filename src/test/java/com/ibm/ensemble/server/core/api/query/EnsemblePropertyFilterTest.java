/*
 * Checks one pool property filter both ways it is used: matches() tests a pool in memory, and
 * toString() gives the query text. A proxy stands in for ServerEnsemble, so the filter sees only
 * the property value the test chooses.
 */
package com.ibm.ensemble.server.core.api.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.Test;

import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.query.ensembles.EnsemblePropertyFilter;

/** A pool property filter, matched in memory and written as the resource query the data layer runs. */
public class EnsemblePropertyFilterTest {

	/**
	 * Every method called on the proxy returns the same Properties holding only Name, whichever
	 * getter the filter calls. The name is an Object, so a non-string value can be tested too.
	 */
	private static ServerEnsemble pool(final Object name) {
		return (ServerEnsemble) Proxy.newProxyInstance(ServerEnsemble.class.getClassLoader(),
				new Class<?>[] { ServerEnsemble.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						Properties properties = new Properties();
						properties.put("Name", name);
						return properties;
					}
				});
	}

	@Test
	public void anAsteriskMatchesAnyTextAndTheWholeValueMustFit() {
		EnsemblePropertyFilter filter = new EnsemblePropertyFilter("Name", "web*");
		// Case is ignored: "web*" matches "WebServers".
		assertTrue(filter.matches(pool("WebServers")));
		// The pattern is anchored at the start, so a name that only contains "Web" later does not
		// match.
		assertFalse(filter.matches(pool("MyWeb")));
		// A Name that is not a string never matches.
		assertFalse(filter.matches(pool(Integer.valueOf(7))));
		// The asterisk is written as the query wildcard %.
		assertEquals("Name like 'web%'", filter.toString());
	}
}
