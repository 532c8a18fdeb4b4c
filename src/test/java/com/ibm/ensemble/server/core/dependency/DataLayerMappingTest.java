/*
 * Checks ServerEnsembleDataLayer.getProperties, which turns a pool's string Properties into typed
 * resource Property objects. The result is keyed by name so the value type of each one can be
 * checked, whatever the list order.
 */
package com.ibm.ensemble.server.core.dependency;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

import com.ibm.sysmgmt.resource.collection.Property;

/** How a pool's properties are mapped onto the typed properties of its resource. */
public class DataLayerMappingTest {

	@Test
	public void poolPropertiesBecomeTypedResourceProperties() {
		Properties pool = new Properties();
		pool.setProperty("Name", "web-pool");
		pool.setProperty("OperatingState", "2");
		pool.setProperty("ProxyType", "KVM");
		pool.setProperty("PlacementCapability", "1");
		// The list order is not relied on; properties are looked up by name.
		Map<String, Property> mapped = new HashMap<String, Property>();
		List<Property> list = ServerEnsembleDataLayer.getProperties(pool);
		for (Property property : list) {
			mapped.put(property.getName(), property);
		}
		// absent properties (Description, StemUri ...) are left out
		assertEquals(4, list.size());
		assertEquals("web-pool", mapped.get("Name").getValueObject());
		// The numeric strings come back as Integers: "2" gives 2 and "1" gives 1.
		assertEquals(Integer.valueOf(2), mapped.get("OperatingState").getValueObject());
		// ProxyType becomes a one-element String array, not a plain String.
		assertArrayEquals(new String[] { "KVM" }, (String[]) mapped.get("ProxyType").getValueObject());
		assertEquals(Integer.valueOf(1), mapped.get("PlacementCapability").getValueObject());
	}
}
