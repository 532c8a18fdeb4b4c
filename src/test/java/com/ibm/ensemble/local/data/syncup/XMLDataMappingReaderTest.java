/*
 * Checks that XMLDataMappingReader loads a mapping resource into a map of DataMapping objects
 * keyed by entity type name, each linking source and target properties, and that a resource that
 * cannot be found makes readMapping throw. Each test calls readMapping before reading the map.
 */
package com.ibm.ensemble.local.data.syncup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;

/** The data mapping file: which platform property fills which entity property. */
public class XMLDataMappingReaderTest {

	@Test
	public void readsTheShippedMapping() throws Exception {
		XMLDataMappingReader reader = new XMLDataMappingReader("META-INF/DataMapping.xml");
		reader.readMapping();
		// The key is whatever type name the HOST constant gives, so the lookup follows the
		// synchronizer's own naming.
		DataMapping member = reader.getDataMappingMap().get(DataSynchronizer.ENUM_ME_Type.HOST.getLRTMTypeName());
		assertEquals("Server", member.getSourceClassObject().getObjectTypeName());
		// Looking up the target name "OperatingState" yields the source-side property "State",
		// with its data type and notify flag.
		PropertyObject state = member.getTargetProperty("OperatingState");
		assertEquals("State", state.getName());
		assertEquals("Integer", state.getDataType());
		assertTrue(state.isNotify());
		assertEquals("DisplayName", member.getSourceProperty("displayname").getName());
		// A name with no mapping gives null rather than an exception.
		assertNull(member.getTargetProperty("NotMapped"));
		assertTrue(reader.getDataMappingMap().containsKey(DataSynchronizer.ENUM_ME_Type.VSP.getLRTMTypeName()));
	}

	@Test
	public void aMissingFileIsAnError() {
		try {
			new XMLDataMappingReader("META-INF/NoSuchMapping.xml").readMapping();
			fail("no such file");
		} catch (LocalEnsembleException expected) {
			// The message must name the resource, so reworded error text has to keep the file name
			// in it.
			assertTrue(expected.getMessage().contains("NoSuchMapping.xml"));
		}
	}
}
