package com.ibm.vespa.util.collections;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

/**
 * <p>Archetype factory methods for common implementations of
 * {@link com.ibm.vespa.util.collections.VSPMultipleValueMap VSPMultipleValueMap} classes, combining standard
 * {@link java.util.Map Map} and {@link java.util.Collection Collection} implementations.
 * </p>
 */
public class VSPMultipleValueMapCreators {
    
	/**
	 * Constructor.
	 */
	private VSPMultipleValueMapCreators()
	{
		// Do nothing. Static factory class.
	}
	
    /* ************************* all HashMaps below: *****************************/
	
	/**
     * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap HashMap VSPMultipleValueMapImpl} backed by a
     * {@link java.util.HashMap HashMap} with keys of this type and values held in {@link java.util.ArrayList ArrayLists}, available for use.
     * </p>
     * @param <K> The key type.
     * @param <V> The value type associated with the key in the MVM.
     * @return See desc.
     */
	public static <K,V> VSPMultipleValueMap<K,V> newHashMapArrayListMVM()
	{
		// Each call builds a fresh creator, so MVMs never share a map. The creator makes the
		// HashMap once, when the MVM is constructed, and then one ArrayList for each new key.
		// Lists keep duplicates, so every put returns true and raises size by one.
		return new VSPMultipleValueMapImpl<K,V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K, V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newHashMap();
			}
			public Collection<V> createNewCollection() {
				// Putting "a" twice under one key leaves two entries, and size() grows by 2.
				return VSPGenericsHelpers.newArrayList();
			}
		});
	}
	
	/**
     * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap HashMap VSPMultipleValueMapImpl} backed by a
     * {@link java.util.HashMap HashMap} with keys of this type and values held in {@link java.util.LinkedList LinkedLists}, available for use.
     * </p>
     * @param <K> The key type.
     * @param <V> The value type associated with the key in the MVM.
     * @return See desc.
     */
	public static <K,V> VSPMultipleValueMap<K,V> newHashMapLinkedListMVM()
	{
		// Same HashMap keys as above, but each key's values are held in a LinkedList. Duplicates
		// are kept and every put is counted.
		return new VSPMultipleValueMapImpl<K,V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K, V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newLinkedList();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap HashMap VSPMultipleValueMapImpl} backed by {@link java.util.HashMap Maps} with keys of this type
	 * and values of type {@link java.util.HashSet HashSet}, available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newHashMapHashSetMVM()
	{
		// Each key's values form a HashSet. Putting an equal value again under the same key
		// returns false and leaves size unchanged. The same value under two keys counts twice.
		return new VSPMultipleValueMapImpl<K,V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newHashMap();
			}
			public Collection<V> createNewCollection() {
				// Values are found by their equals and hashCode. A value changed after insertion
				// may no longer be found by remove or contains.
				return VSPGenericsHelpers.newHashSet();
			}
		});
	}
		
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap HashMap VSPMultipleValueMapImpl} backed by {@link java.util.HashMap Maps} with keys of this type
	 * and values of type {@link java.util.LinkedHashSet LinkedHashSet}, available for use, such that the values of each key
	 * keep their insertion order.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newHashMapLinkedHashSetMVM()
	{
		// LinkedHashSet drops duplicates like HashSet but iterates a key's values in
		// first-insertion order. Re-adding an existing value does not move it.
		return new VSPMultipleValueMapImpl<K,V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newLinkedHashSet();
			}
		});
	}
			
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap HashMap VSPMultipleValueMapImpl} backed by {@link java.util.HashMap HashMaps} with keys of this type
	 * and values held in {@link java.util.Vector Vector} instances, available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newHashMapVectorMVM()
	{
		// Vector keeps duplicates. Its synchronization covers only one key's collection, not the
		// HashMap or the element count kept by the MVM.
		return new VSPMultipleValueMapImpl<K,V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newVector();
			}
		});
	}
			
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap HashMap VSPMultipleValueMapImpl} backed by {@link java.util.HashMap HashMaps} with keys of this type
	 * and values held in {@link java.util.Stack Stack} instances, available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newHashMapStackMVM()
	{
		// Stack is a Vector, so values keep put order and duplicates. Entry iteration runs from
		// the first value pushed, not from the top.
		return new VSPMultipleValueMapImpl<K,V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newStack();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap HashMap VSPMultipleValueMapImpl} backed by {@link java.util.HashMap HashMaps} with keys of this type
	 * and values of type {@link java.util.TreeSet TreeSet}, available for use.
	 * </p>
	 * @param comparator The comparator imposed on the underlying TreeSet's elements.
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newHashMapTreeSetMVM(final Comparator<V> comparator)
	{
		// The comparator is captured once and shared by every per-key TreeSet. Values it ranks as
		// equal are duplicates, so put returns false for them even when equals differs.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newHashMap();
			}
			public Collection<V> createNewCollection() {
				// A new TreeSet is built for each key with the same comparator, so every key
				// orders its values alike.
				return VSPGenericsHelpers.newTreeSet(comparator);
			}
		});
	}
	
    /* ************************* all TreeMaps below: *****************************/
	
	/**
     * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap TreeMap VSPMultipleValueMapImpl} backed by {@link java.util.TreeMap Maps} with keys of this type and values of type {@link java.util.ArrayList ArrayList}, 
     * available for use.
     * </p>
     * @param <K> The key type.
     * @param <V> The value type associated with the key in the MVM.
     * @return See desc.
     */
	public static <K,V> VSPMultipleValueMap<K,V> newTreeMapArrayListMVM()
	{
		// Keys are kept by the TreeMap from newTreeMap, with no key comparator passed here. Values
		// are ArrayLists that keep duplicates.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newTreeMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newArrayList();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap TreeMap VSPMultipleValueMapImpl} backed by {@link java.util.TreeMap Maps} with keys of this type and values of type {@link java.util.LinkedList LinkedList}, 
	 * available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newTreeMapLinkedListMVM()
	{
		// Sorted keys with LinkedList values. Entry iteration goes by key order, then by value
		// insertion order.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K, V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newTreeMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newLinkedList();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap TreeMap VSPMultipleValueMapImpl} backed by {@link java.util.TreeMap Maps} with keys of this type and values of type {@link java.util.HashSet HashSet}, 
	 * available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newTreeMapHashSetMVM()
	{
		// Sorted keys with HashSet values. A repeated value under one key is dropped and put
		// returns false.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K, V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newTreeMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newHashSet();
			}
		});
	}
		
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap TreeMap VSPMultipleValueMapImpl} backed by {@link java.util.TreeMap Maps} with keys of this type and values of type {@link java.util.LinkedHashSet LinkedHashSet}, 
	 * available for use, such that keys are sorted and the values of each key keep their insertion order.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newTreeMapLinkedHashSetMVM()
	{
		// Sorted keys. Each key's values are deduplicated yet kept in first-insertion order.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newTreeMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newLinkedHashSet();
			}
		});
	}
			
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap TreeMap VSPMultipleValueMapImpl} backed by {@link java.util.TreeMap Maps} with keys of this type and values of type {@link java.util.Vector Vector}, 
	 * available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newTreeMapVectorMVM()
	{
		// Sorted keys with Vector values. Duplicates are kept.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newTreeMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newVector();
			}
		});
	}
			
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap TreeMap VSPMultipleValueMapImpl} backed by {@link java.util.TreeMap Maps} with keys of this type and values of type {@link java.util.Stack Stack}, 
	 * available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newTreeMapStackMVM()
	{
		// Sorted keys with Stack values. Each stack is walked from the bottom.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newTreeMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newStack();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap TreeMap VSPMultipleValueMapImpl} backed by {@link java.util.TreeMap Maps} with keys of this type and values of type {@link java.util.TreeSet TreeSet}, 
	 * available for use. Note that this class is not synchronized.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @param comparator The comparator imposed on the underlying TreeSet's elements.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newTreeMapTreeSetMVM(final Comparator<V> comparator)
	{
		// Two orderings apply here. Keys follow the TreeMap, and values within a key follow the
		// given comparator, which also decides what counts as a duplicate.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newTreeMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newTreeSet(comparator);
			}
		});
	}
	
    /* ************************* all LinkedHashMaps below: *****************************/
	
	/**
     * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap LinkedHashMap VSPMultipleValueMapImpl} backed by {@link java.util.LinkedHashMap Maps} with keys of this type and values of type {@link java.util.ArrayList ArrayList}, 
     * available for use.
     * </p>
     * @param <K> The key type.
     * @param <V> The value type associated with the key in the MVM.
     * @return See desc.
     */
	public static <K,V> VSPMultipleValueMap<K,V> newLinkedHashMapArrayListMVM()
	{
		// Keys keep the order in which they were first created, and get() on a new key creates it
		// too. A key unmapped after its last value was removed and then put again moves to the
		// end.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newLinkedHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newArrayList();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap LinkedHashMap VSPMultipleValueMapImpl} backed by {@link java.util.LinkedHashMap Maps} with keys of this type and values of type {@link java.util.LinkedList LinkedList}, 
	 * available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newLinkedHashMaLinkedListMVM()
	{
		// Insertion-ordered keys with LinkedList values that keep duplicates.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K, V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newLinkedHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newLinkedList();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap LinkedHashMap VSPMultipleValueMapImpl} backed by {@link java.util.LinkedHashMap Maps} with keys of this type and values of type {@link java.util.HashSet HashSet}, 
	 * available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newLinkedHashMapHashSetMVM()
	{
		// Insertion-ordered keys. HashSet values drop duplicates and have no set iteration order.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K, V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newLinkedHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newHashSet();
			}
		});
	}
		
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap LinkedHashMap VSPMultipleValueMapImpl} backed by {@link java.util.LinkedHashMap Maps} with keys of this type and values of type {@link java.util.LinkedHashSet LinkedHashSet}, 
	 * available for use; both keys and the values of each key keep their insertion order.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newLinkedHashMapLinkedHashSetMVM()
	{
		// Both the keys and each key's values keep first-insertion order. Repeated values are
		// dropped.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newLinkedHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newLinkedHashSet();
			}
		});
	}
			
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap LinkedHashMap VSPMultipleValueMapImpl} backed by {@link java.util.LinkedHashMap Maps} with keys of this type and values of type {@link java.util.Vector Vector}, 
	 * available for use, where the order that the keys are returned in reflects the order that the keys were put into the map initially.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newLinkedHashMapVectorMVM()
	{
		// Insertion-ordered keys with Vector values. Duplicates are kept.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K, V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newLinkedHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newVector();
			}
		});
	}
			
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap LinkedHashMap VSPMultipleValueMapImpl} backed by {@link java.util.LinkedHashMap Maps} with keys of this type and values of type {@link java.util.Stack Stack}, 
	 * available for use.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newLinkedHashMapStackMVM()
	{
		// Insertion-ordered keys with Stack values, walked bottom first.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newLinkedHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newStack();
			}
		});
	}
	
	/**
	 * <p>Create a new {@link com.ibm.vespa.util.collections.VSPMultipleValueMap LinkedHashMap VSPMultipleValueMapImpl} backed by {@link java.util.LinkedHashMap Maps} with keys of this type and values of type {@link java.util.TreeSet TreeSet}, 
	 * available for use. Keys are iterated over in the order that they are inserted and values in that iteration are sorted by the provided comparator.
	 * </p>
	 * @param <K> The key type.
	 * @param <V> The value type associated with the key in the MVM.
	 * @param comparator The comparator imposed on the underlying TreeSet's elements.
	 * @return See desc.
	 */
	public static <K,V> VSPMultipleValueMap<K,V> newLinkedHashMapTreeSetMVM(final Comparator<V> comparator)
	{
		// Keys come in insertion order. Values per key are sorted by the shared comparator, which
		// also decides duplicates.
		return new VSPMultipleValueMapImpl<K, V>(new VSPMultipleValueMapImpl.VSPMultipleValueMapCollectionCreator<K,V>(){
			public Map<K,Collection<V>> createNewMap() {
				return VSPGenericsHelpers.newLinkedHashMap();
			}
			public Collection<V> createNewCollection() {
				return VSPGenericsHelpers.newTreeSet(comparator);
			}
		});
	}
}
