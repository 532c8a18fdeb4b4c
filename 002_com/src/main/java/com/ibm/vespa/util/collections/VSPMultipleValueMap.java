package com.ibm.vespa.util.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps a collection of values under each key. size() counts values, not keys.
 */
public interface VSPMultipleValueMap<K, V> {

	/** Removes every key and value. */
	public void clear();

	public boolean containsKey(K key);

	/** True when some key holds value. */
	public boolean containsValue(V value);

	/** One entry per key and value pair. */
	public Collection<Map.Entry<K, V>> entrySet();

	/** A live view of the values under key; empty when the key holds none. */
	public Collection<V> get(K key);

	public boolean isEmpty();

	/** Adds value under key; true when the map changed. */
	public boolean put(K key, V value);

	/** Adds every pair of m; true when the map changed. */
	public boolean putAll(VSPMultipleValueMap<? extends K, ? extends V> m);

	/** Adds every pair of m; true when the map changed. */
	public boolean putAll(Map<? extends K, ? extends V> m);

	/** Removes value from under key; true when it was there. */
	public boolean remove(K key, V value);

	/** Removes key and all its values; true when it was there. */
	public boolean removeAll(K key);

	/** The number of key and value pairs. */
	public int size();

	/** A live view of the keys that hold at least one value. */
	public Set<K> keySet();
}
