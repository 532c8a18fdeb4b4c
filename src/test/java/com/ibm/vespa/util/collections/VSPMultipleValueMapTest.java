/*
 * Exercises maps that hold a collection of values for each key, made by
 * VSPMultipleValueMapCreators with either list-backed or set-backed collections. The tests check
 * that size counts values rather than keys and that a key goes once its last value is removed.
 * They also check that collection views write through and that a read-only wrapper creates no
 * keys.
 */
package com.ibm.vespa.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The counting and removal rules of the multiple-value map.
 */
public class VSPMultipleValueMapTest {

	@Test
	public void sizeCountsValuesAndRemovingTheLastValueDropsTheKey() {
		VSPMultipleValueMap<String, Integer> m = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		assertTrue(m.put("a", 1));
		// The list-backed map keeps duplicates, so the second put of 1 under a also returns true
		// and a now holds two values.
		assertTrue(m.put("a", 1));
		assertTrue(m.put("b", 2));
		// Two values under a plus one under b give 3, not the 2 keys.
		assertEquals(3, m.size());
		assertTrue(m.containsValue(2));
		assertTrue(m.remove("a", 1));
		assertTrue(m.containsKey("a"));
		// The first remove took one of the two 1s, so a stayed; this one removes the last value
		// and with it the key.
		assertTrue(m.remove("a", 1));
		assertFalse(m.containsKey("a"));
		assertFalse(m.remove("a", 1));
		assertEquals(1, m.size());
	}

	@Test
	public void setBackedMapKeepsOneOfEachValue() {
		VSPMultipleValueMap<String, Integer> m = VSPMultipleValueMapCreators.newHashMapHashSetMVM();
		Map<String, Integer> plain = new LinkedHashMap<String, Integer>();
		plain.put("a", 1);
		plain.put("b", 2);
		assertTrue(m.putAll(plain));
		// The set-backed map already holds 1 under a, so put changes nothing and returns false;
		// putAll likewise returns false when every pair is already there.
		assertFalse(m.put("a", 1));
		assertFalse(m.putAll(plain));
		assertEquals(2, m.size());
	}

	@Test
	public void viewsWriteThroughAndKeepTheCount() {
		VSPMultipleValueMap<String, Integer> m = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		// get on an absent key still returns a live collection, and the values added to it count
		// in the map's size.
		Collection<Integer> a = m.get("a");
		a.add(1);
		a.add(2);
		m.put("b", 3);
		assertEquals(3, m.size());
		assertEquals(Arrays.asList(1, 2), Arrays.asList(m.get("a").toArray()));
		// Removing a key through the key set also drops its two values from the count, leaving
		// only b's one.
		assertTrue(m.keySet().remove("a"));
		assertEquals(1, m.size());
		assertEquals(1, m.entrySet().size());
		assertTrue(m.removeAll("b"));
		assertTrue(m.isEmpty());
	}

	@Test
	public void equalMapsAreEqualAndAnEmptiedKeysViewStaysUsable() {
		VSPMultipleValueMap<String, Integer> m = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		VSPMultipleValueMap<String, Integer> n = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		m.put("a", 1);
		n.put("a", 1);
		assertEquals(m, n);
		Collection<Integer> a = m.get("a");
		// The collection fetched before removeAll stays usable afterwards: it reports itself
		// empty, and remove returns false instead of throwing.
		assertTrue(m.removeAll("a"));
		assertEquals(0, a.size());
		assertFalse(a.iterator().hasNext());
		assertFalse(a.remove(1));
	}

	@Test
	public void aReadOnlyViewGivesNullForAnUnknownKeyAndLeavesTheMapAlone() {
		VSPMultipleValueMap<String, Integer> m = VSPMultipleValueMapCreators.newHashMapArrayListMVM();
		m.put("a", 1);
		Map<String, Collection<Integer>> view = new VSPUnmodifiableMapWrapper<String, Integer>(m);
		// Unlike the map's own get, the wrapper gives null for an unknown key, and the check below
		// shows it does not add b to the map.
		assertNull(view.get("b"));
		assertEquals(1, view.size());
		assertFalse(m.containsKey("b"));
	}
}
