package com.ibm.vespa.util.collections;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p>Implementation of {@link com.ibm.vespa.util.collections.VSPMultipleValueMap VSPMultipleValueMap}, generalized in a way that it can support collections that are both lists and sets (by using the
 * Collection interface). The map and the per-key collections are created by a {@link VSPMultipleValueMapCollectionCreator}.
 * </p>
 * <p><tt>keySet</tt> gives access to the keys only, <tt>entrySet</tt> to a collection of single key-value entries, and <tt>get</tt>
 * to the values of one key. These views are backed by the MVM.
 * </p>
 */
public class VSPMultipleValueMapImpl<K,V> implements VSPMultipleValueMap<K,V>
{
	/**
	 * The map housing the keys and their underlying structures
	 */
	final Map<K,Collection<V>> innerMap;
	
	/**
	 * The count of elements in the map
	 */
	private int totalElementsCount = 0;
	
	/**
	 * Creates the inner map and the collection held for each key.
	 */
	private final VSPMultipleValueMapCollectionCreator<K, V> collectionCreator;
	
	/**
	 * Provides the entry collection returned by {@link VSPMultipleValueMapImpl#entrySet()}
	 */
	private class VSPMultipleValueMapEntryCollection extends AbstractCollection<Map.Entry<K,V>> {
		
		/**
		 * Trivial
		 */
		public VSPMultipleValueMapEntryCollection() {
			//Do nothing
		}
		
		/* (non-Javadoc)
		 * @see java.util.Collection#iterator()
		 */
		@Override
		public Iterator<Map.Entry<K, V>> iterator() {
			return new VSPMultipleEntrySetIterator();
		}

		/* (non-Javadoc)
		 * @see java.util.Collection#size()
		 */
		@Override
		public int size() {
			// Counts single values, not keys. For example, keys a→[1,2] and b→[3] give 3.
			return VSPMultipleValueMapImpl.this.totalElementsCount;
		}
	}
	
	/**
	 * Provides an implementation for the returned set of keys 
	 */
	private class VSPMultipleValueKeySetCollection extends AbstractSet<K> {
		/**
		 * Trivial
		 */
		public VSPMultipleValueKeySetCollection() {
			//Do nothing
		}

		/* (non-Javadoc)
		 * @see java.util.AbstractCollection#iterator()
		 */
		@Override
		public Iterator<K> iterator() {
			return new VSPMultipleValueKeySetIterator();
		}

		/* (non-Javadoc)
		 * @see java.util.Collection#size()
		 */
		@Override
		public int size() {
			return VSPMultipleValueMapImpl.this.innerMap.size();
		}

		/* (non-Javadoc)
		 * @see java.util.AbstractCollection#remove(java.lang.Object)
		 */
		@Override
		public boolean remove(final Object o) {
			// Removes the key together with all its values and adjusts the element count. The cast
			// is unchecked, so an object of another type is just not found.
			return VSPMultipleValueMapImpl.this.removeAll((K) o);
		}

		/* (non-Javadoc)
		 * @see java.util.AbstractCollection#removeAll(java.util.Collection)
		 */
		@Override
		public boolean removeAll(final Collection<?> os) {
			boolean retVal = false;
			
			for(final Object o : os)
			{
				// Uses |= so every element is tried even after one removal succeeds.
				retVal |= this.remove(o);
			}
			
			return retVal;
		}
	}
	
	/**
	 * Provides an implementation for values
	 */
	private class VSPMultipleValueValuesCollection extends AbstractSet<V> {
		/**
		 * The key
		 */
		private final K key;
		
		/**
		 * Trivial
		 * @param key See non-static inner class
		 */
		public VSPMultipleValueValuesCollection(final K key) {
			this.key = key;
		}

		/* (non-Javadoc)
		 * @see java.util.AbstractCollection#iterator()
		 */
		@Override
		public Iterator<V> iterator() {
			return new VSPMultipleValueValuesIterator(key);
		}

		/* (non-Javadoc)
		 * @see java.util.Collection#size()
		 */
		@Override
		public int size() {
			final Collection<V> values = VSPMultipleValueMapImpl.this.innerMap.get(key);
			return values == null ? 0 : values.size();
		}

		/* (non-Javadoc)
		 * @see java.util.AbstractCollection#remove(java.lang.Object)
		 */
		@Override
		public boolean remove(final Object o) {
			// Removing a key's last value here leaves the empty collection mapped. remove(K,V)
			// unmaps it instead, so the key stays in keySet.
			final Collection<V> values = VSPMultipleValueMapImpl.this.innerMap.get(key);
			final boolean retVal = values != null && values.remove(o);
			
			if(retVal)
			{
				VSPMultipleValueMapImpl.this.totalElementsCount = VSPMultipleValueMapImpl.this.totalElementsCount - 1;
			}
			
			return retVal;
		}

		/* (non-Javadoc)
		 * @see java.util.AbstractCollection#removeAll(java.util.Collection)
		 */
		@Override
		public boolean removeAll(final Collection<?> os) {
			boolean retVal = false;
			
			for(final Object o : os)
			{
				retVal |= this.remove(o);
			}
			
			return retVal;
		}

		/* (non-Javadoc)
		 * @see java.util.AbstractCollection#add(java.lang.Object)
		 */
		@Override
		public boolean add(Object o) {
			// Routed through put so the element count is kept right. Set-backed keys return false
			// for a duplicate.
			return VSPMultipleValueMapImpl.this.put(key, (V) o);
		}
	}
	
	/**
	 * Provides an implementation for iterating over the full data set as entries (vertical collection of map entries, not horizontal collections of bags of data).
	 */
	private class VSPMultipleEntrySetIterator implements Iterator<Map.Entry<K,V>> {
		/**
		 * The iterator over the outermost map.
		 */
		private final Iterator<Map.Entry<K,Collection<V>>> topLevelIterator;
		
		/**
		 * The key being iterated over at this time
		 */
		private K thisKey;
		
		/**
		 * The collections of V values here
		 */
		private Collection<V> thisKeyValue;
		
		/**
		 * The actual value iterator
		 */
		private Iterator<V> iteratorOnThisKeyValue;
		
		/**
		 * The value iterator that produced the last returned entry
		 */
		private Iterator<V> lastIterator;
		
		/**
		 * Constructor
		 */
		public VSPMultipleEntrySetIterator() {
			this.topLevelIterator = VSPMultipleValueMapImpl.this.innerMap.entrySet().iterator();
			// Positions on the first non-empty key at once, so iteratorOnThisKeyValue is never
			// null, even for an empty map.
			this.advance();
			this.lastIterator = this.iteratorOnThisKeyValue;
		}
		
		/**
		 * Moves to the next top-level entry that has values and makes its key and values the current ones. Returns
		 *   [ true ] if there was an advance, else an indicator that nothing more exists in the top-level map.
		 *   
		 * @return See desc.
		 */
		private boolean advance()
		{
			boolean good = false;
			for(;
				this.topLevelIterator.hasNext(); )
			{
				final Map.Entry<K,Collection<V>> t = this.topLevelIterator.next();
				
				// Keys with empty collections are skipped. get() and the values view can leave
				// such keys mapped, and entry iteration must not yield for them.
				if(t.getValue() == null || t.getValue().isEmpty())
				{
					//Skip keys without values.
					continue;
				}
				good = true;
				
				this.thisKey = t.getKey();
				this.thisKeyValue = t.getValue();
				this.iteratorOnThisKeyValue = this.thisKeyValue.iterator();
				
				break;
			}
			
			if(!good)
			{
				// At the end, an iterator with nothing in it makes later hasNext calls return
				// false.
				this.iteratorOnThisKeyValue = VSPGenericsHelpers.iteratorOverNothing();
			}
			return good;
		}
		
		/* (non-Javadoc)
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			boolean retVal = false;
			
			// hasNext may step to the next key, moving thisKey and thisKeyValue forward before
			// next is called.
			if(this.iteratorOnThisKeyValue.hasNext())
			{
				//We've got more!
				retVal = true;
			} else {
				//Need to do some work...
				retVal = this.advance();
			}
			
			return retVal;
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#next()
		 */
		@Override
		public Map.Entry<K, V> next() {
			//Because of advance()'s empty-seeking behaviour, this is trivial.
			
			if(!this.iteratorOnThisKeyValue.hasNext())
			{
				//Fire ahead
				this.advance();
			}
			
			// If advance found no more keys, this call on the empty iterator ends the iteration.
			final V val = this.iteratorOnThisKeyValue.next();
			this.lastIterator = this.iteratorOnThisKeyValue;
			
			return VSPGenericsHelpers.newUmodifiableEntry(this.thisKey, val);
		}
		
		/* (non-Javadoc)
		 * @see java.util.Iterator#remove()
		 */
		@Override
		public void remove() {
			//Because of the depth of iteration, it's trivial to remove on the deepest.
			final boolean sameKey = this.lastIterator == this.iteratorOnThisKeyValue;
			this.lastIterator.remove();
			
			// An emptied key that is still current is unmapped through the outer iterator itself,
			// which keeps that iteration valid.
			if(sameKey && this.thisKeyValue.isEmpty())
			{
				//Remove from the top level.
				this.topLevelIterator.remove();
			}
			
			//Notify the host object that the element count's been changed.
			VSPMultipleValueMapImpl.this.totalElementsCount = VSPMultipleValueMapImpl.this.totalElementsCount - 1;
		}
	}
	
	/**
	 * Provides an implementation for only iterating over the keyset values (horizontal collection of keys, not vertical collection of map entries).
	 */
	private class VSPMultipleValueKeySetIterator implements Iterator<K> {
		/**
		 * The delegate
		 */
		private Iterator<K> internalIterator;
		/**
		 * The last key found, which can be removed at a point of consistency of the map
		 */
		private K lastKey;
		
		/**
		 * Trivial
		 */
		public VSPMultipleValueKeySetIterator() {
			this.internalIterator = VSPMultipleValueMapImpl.this.innerMap.keySet().iterator();
			this.lastKey = null;
		}
		
		/* (non-Javadoc)
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			return this.internalIterator.hasNext();
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#next()
		 */
		@Override
		public K next() {
			this.lastKey = this.internalIterator.next();
			return this.lastKey;
		}
		
		/* (non-Javadoc)
		 * @see java.util.Iterator#remove()
		 */
		@Override
		public void remove() {
			//Remove through the delegate so that the ongoing iteration stays valid.
			final Collection<V> removed = VSPMultipleValueMapImpl.this.innerMap.get(this.lastKey);
			// The collection is looked up before the delegate removes the key, because the map no
			// longer holds it afterwards.
			this.internalIterator.remove();
			if(removed != null)
			{
				// The count drops by all of the key's values, for example 5 - 2 = 3 when a key
				// holding two values is removed.
				VSPMultipleValueMapImpl.this.totalElementsCount = VSPMultipleValueMapImpl.this.totalElementsCount - removed.size();
				removed.clear();
			}
		}
	}
	
	/**
	 * Provides an implementation for iterating over the values stored under one key
	 */
	private class VSPMultipleValueValuesIterator implements Iterator<V> {
		/**
		 * The delegate
		 */
		private Iterator<V> internalIterator;
		
		/**
		 * Trivial
		 */
		public VSPMultipleValueValuesIterator(final K key) {
			final Collection<V> values = VSPMultipleValueMapImpl.this.innerMap.get(key);
			if(values == null)
			{
				this.internalIterator = VSPGenericsHelpers.iteratorOverNothing();
			} else {
				this.internalIterator = values.iterator();
			}
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#hasNext()
		 */
		@Override
		public boolean hasNext() {
			return this.internalIterator.hasNext();
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#next()
		 */
		@Override
		public V next() {
			return this.internalIterator.next();
		}
		
		/* (non-Javadoc)
		 * @see java.util.Iterator#remove()
		 */
		@Override
		public void remove() {
			this.internalIterator.remove();
			// Removal through this iterator leaves the key mapped even when its collection becomes
			// empty.
			VSPMultipleValueMapImpl.this.totalElementsCount = VSPMultipleValueMapImpl.this.totalElementsCount - 1;
		}
	}
	
	/**
	 * <p>Encapsulates a collection behavior by type, given types of K,V</p>
	 */
	public interface VSPMultipleValueMapCollectionCreator<K,V>
	{
		/**
		 * <p>Allocate a new map to be used by a VSPMultipleValueMapImpl implementation.</p>
		 * @return See desc.
		 */
		public Map<K,Collection<V>> createNewMap();
		
		/**
		 * <p>Allocate a new collection to be used by a VSPMultipleValueMapImpl implementation.</p>
		 * @return See desc.
		 */
		public Collection<V> createNewCollection();
	}
	
	/**
	 * Constructor.
	 * @param collectionCreator The container behaviour. Must be non-null.
	 */
	public VSPMultipleValueMapImpl(final VSPMultipleValueMapCollectionCreator<K,V> collectionCreator)
	{
		this.collectionCreator = collectionCreator;
		// The creator is used once here for the map. Per-key collections are made later, one per
		// new key, in getOrCreate.
		this.innerMap = this.collectionCreator.createNewMap();
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#clear()
	 */
	@Override
	public void clear() {
		for(final Collection<V> innerCollection : this.innerMap.values())
		{
			// Collections are emptied before unmapping, so references obtained elsewhere, such as
			// through the wrapper's values(), see no stale values.
			innerCollection.clear();
		}
		
		this.innerMap.clear();
		this.totalElementsCount = 0;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#containsKey(java.lang.Object)
	 */
	@Override
	public boolean containsKey(final K key) {
		return this.innerMap.containsKey(key);
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#containsValue(java.lang.Object)
	 */
	@Override
	public boolean containsValue(final V value) {
		boolean retVal = false;
		
		for(final Collection<V> innerCollection : this.innerMap.values())
		{
			retVal = innerCollection.contains(value);
			if(retVal)
			{
				break;
			}
		}
		
		return retVal;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#entrySet()
	 */
	@Override
	public Collection<java.util.Map.Entry<K,V>> entrySet() {
		return new VSPMultipleValueMapEntryCollection();
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#get(java.lang.Object)
	 */
	@Override
	public Collection<V> get(final K key) {
		// Creates an empty collection for an unknown key so the returned view has one to work on.
		// As a result, containsKey becomes true and keySet includes the key even with no values.
		this.getOrCreate(key);
		return new VSPMultipleValueValuesCollection(key);
	}

	/**
	 * Returns the collection for the key, creating and storing an empty one if there is none.
	 * @param key The key.
	 * @return See desc.
	 */
	private Collection<V> getOrCreate(final K key)
	{
		Collection<V> retVal = this.innerMap.get(key);
		if(retVal == null)
		{
			retVal = this.collectionCreator.createNewCollection();
			
			this.innerMap.put(key, retVal);
		}
		
		return retVal;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		
		// Based on the value count. A map holding only keys with empty collections counts as
		// empty.
		if(this.size() == 0)
		{
			return true;
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean put(final K key, final V value) {
		// The count only rises when add reports a change, so set-backed collections rejecting a
		// duplicate leave size unchanged.
		final boolean retVal = this.getOrCreate(key).add(value);
		
		if(retVal)
		{
			this.totalElementsCount++;
		}
		
		return retVal;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#putAll(com.ibm.vespa.util.collections.VSPMultipleValueMap)
	 */
	@Override
	public boolean putAll(final VSPMultipleValueMap<? extends K, ? extends V> m) {
		boolean retVal = false;
		
		for(final Map.Entry<? extends K,? extends V> e : m.entrySet())
		{
			// Uses |= so every entry is put. The result is true if at least one value was added.
			retVal |= this.put(e.getKey(), e.getValue());
		}
		
		return retVal;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#putAll(java.util.Map)
	 */
	@Override
	public boolean putAll(final Map<? extends K,? extends V> m) {

		boolean retVal = false;
		
		for(final Map.Entry<? extends K,? extends V> e : m.entrySet())
		{
			retVal |= this.put(e.getKey(), e.getValue());
		}
		
		return retVal;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#remove(java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean remove(final K key, final V value) {
		boolean retVal = false;
		
		final Collection<V> innerCollection = this.innerMap.get(key);
		
		if(innerCollection != null)
		{
			retVal = innerCollection.remove(value);
			
			if(retVal)
			{
				if(innerCollection.isEmpty())
				{
					// An emptied key is unmapped, so it no longer appears in keySet or
					// containsKey.
					this.innerMap.remove(key);
				}
				
				this.totalElementsCount--;
			}
			
		}
		
		return retVal;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#removeAll(java.lang.Object)
	 */
	@Override
	public boolean removeAll(final K key) {
		boolean retVal = false;
		
		// Unmaps the key in one step. The detached collection's size is what is subtracted from
		// the count.
		final Collection<V> innerCollection = this.innerMap.remove(key);
		
		if(innerCollection != null)
		{
			this.totalElementsCount = this.totalElementsCount - innerCollection.size();
			innerCollection.clear();
			retVal = true;
		}
		
		return retVal;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#size()
	 */
	@Override
	public int size() {
		return this.totalElementsCount;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Map#hashCode()
	 */
	@Override
	public int hashCode() {
		//Do what Map says we should do.
		return this.innerMap.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.util.Map#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object o) {

		if(o == null)
		{
			return false;
		}
		
		if(o == this)
		{
			return true;
		}
		
		if(o instanceof VSPMultipleValueMapImpl)
		{
			return this.innerMap.equals(((VSPMultipleValueMapImpl<?,?>) o).innerMap);
		}
		
		if(o instanceof VSPMultipleValueMap)
		{
			final Collection<Map.Entry<?,?>> thatEntries = ((VSPMultipleValueMap) o).entrySet(); 
			return this.entrySet().equals(thatEntries);				
			
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return this.innerMap.toString();
	}

	/**
	 * Returns a key set view backed by this map.
	 * @see com.ibm.vespa.util.collections.VSPMultipleValueMap#keySet()
	 */
	@Override
	public Set<K> keySet() {
		return new VSPMultipleValueKeySetCollection();
	}
}
