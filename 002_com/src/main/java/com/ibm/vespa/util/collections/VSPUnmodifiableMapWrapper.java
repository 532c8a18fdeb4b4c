package com.ibm.vespa.util.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * <p>Wrapper to present a {@link com.ibm.vespa.util.collections.VSPMultipleValueMap} as a read-only
 * standard {@link java.util.Map} from each key to its collection of values. This is useful when a MVM is exposed
 * from a class such that insertions may be made by the class, while the consuming code expects a Map.
 * </p>
 * <p>The modifying map operations throw {@link UnsupportedOperationException}. The other operations return
 * unmodifiable views of the wrapped map's data.
 * </p>
 *
 * @param <K> The key.
 * @param <V> The values.
 */
public class VSPUnmodifiableMapWrapper<K,V> implements Map<K,Collection<V>> {
	
	/**
	 * The wrapped multiple value map.
	 */
	private final VSPMultipleValueMap<K,V> innerMultipleValueMap;	
	/**
	 * The key set view of the wrapped map.
	 */
	private final Set<K> keySet;
	
	/**
	 * <p>Wrap a {@link com.ibm.vespa.util.collections.VSPMultipleValueMap VSPMultipleValueMap} for read.</p>
	 * @param thingToWrap Must be non-null.
	 */
	public VSPUnmodifiableMapWrapper(final VSPMultipleValueMap<K,V> thingToWrap) {
		this.innerMultipleValueMap = thingToWrap;
		// Taken once and backed by the wrapped MVM, so it shows later insertions made through the
		// MVM.
		this.keySet = this.innerMultipleValueMap.keySet();
	}

	/* (non-Javadoc)
	 * @see java.util.Map#containsKey(java.lang.Object)
	 */
	@Override
	public boolean containsKey(final Object key) {
		// The key set view does not override contains, so this walks the keys one by one.
		return this.keySet.contains(key);
	}

	/* (non-Javadoc)
	 * @see java.util.Map#containsValue(java.lang.Object)
	 */
	@Override
	public boolean containsValue(final Object value) {
		//Return the trivial solution:
		return this.innerMultipleValueMap.containsValue((V) value);
	}

	/* (non-Javadoc)
	 * @see java.util.Map#entrySet()
	 */
	@Override
	public Set<java.util.Map.Entry<K, Collection<V>>> entrySet() {

		// entrySet and values need innerMap, which only VSPMultipleValueMapImpl exposes within the
		// package. Any other implementation is rejected here.
		if(!(this.innerMultipleValueMap instanceof VSPMultipleValueMapImpl)) {
			throw new IllegalArgumentException("Program check: Incorrect implementation.");
		}
		
		//Only VSPMultipleValueMapImpl exposes its inner map:
		final VSPMultipleValueMapImpl<K,V> castUp = (VSPMultipleValueMapImpl<K,V>)this.innerMultipleValueMap;
		
		return Collections.unmodifiableSet(castUp.innerMap.entrySet());
	}

	/* (non-Javadoc)
	 * @see java.util.Map#get(java.lang.Object)
	 */
	@Override
	public Collection<V> get(final Object key) {
		// The MVM's get creates and maps an empty collection for an unknown key, so it is only
		// asked for a key it holds. An unknown key gives null, as Map.get does.
		if(!this.innerMultipleValueMap.containsKey((K) key)) {
			return null;
		}
		return Collections.unmodifiableCollection(this.innerMultipleValueMap.get((K) key));
	}

	/* (non-Javadoc)
	 * @see java.util.Map#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		// Counts values while size counts keys. Keys holding only empty collections give isEmpty()
		// true with size() greater than 0.
		return this.innerMultipleValueMap.isEmpty();
	}

	/* (non-Javadoc)
	 * @see java.util.Map#size()
	 */
	@Override
	public int size() {
		// The Map size here is the number of keys, not the number of values.
		return this.keySet.size();
	}

	/* (non-Javadoc)
	 * @see java.util.Map#values()
	 */
	@Override
	public Collection<Collection<V>> values() {
		if(!(this.innerMultipleValueMap instanceof VSPMultipleValueMapImpl)) {
			throw new IllegalArgumentException("Program check: Incorrect implementation.");
		}
		
		//Only VSPMultipleValueMapImpl exposes its inner map:
		final VSPMultipleValueMapImpl<K,V> castUp = (VSPMultipleValueMapImpl<K,V>)this.innerMultipleValueMap;
		
		return Collections.unmodifiableCollection(castUp.innerMap.values());
	}

	/**
	 * Returns an unmodifiable view of the key set.
	 * @return See method name.
	 */
	@Override
	public Set<K> keySet() {
		return Collections.unmodifiableSet(this.keySet);
	}

	/* (non-Javadoc)
	 * @see java.util.Map#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public Collection<V> put(final K key, final Collection<V> value) {
		throw new UnsupportedOperationException("Program check: unmodifiable.");
	}

	/* (non-Javadoc)
	 * @see java.util.Map#putAll(java.util.Map)
	 */
	@Override
	public void putAll(final Map<? extends K, ? extends Collection<V>> m) {
		throw new UnsupportedOperationException("Program check: unmodifiable.");		
	}

	/* (non-Javadoc)
	 * @see java.util.Map#remove(java.lang.Object)
	 */
	@Override
	public Collection<V> remove(final Object key) {
		throw new UnsupportedOperationException("Program check: unmodifiable.");
	}

	/* (non-Javadoc)
	 * @see java.util.Map#clear()
	 */
	@Override
	public void clear() {
		throw new UnsupportedOperationException("Program check: unmodifiable.");
	}

}
