package com.ibm.vespa.util;

import com.ibm.vespa.util.internal.debuggingcollections.VSPCollectionDebugConfig;
import com.ibm.vespa.util.internal.debuggingcollections.VSPDebuggingArrayList;
import com.ibm.vespa.util.internal.debuggingcollections.VSPDebuggingHashMap;
import com.ibm.vespa.util.internal.debuggingcollections.VSPDebuggingHashSet;
import com.ibm.vespa.util.internal.debuggingcollections.VSPDebuggingLinkedHashMap;
import com.ibm.vespa.util.internal.debuggingcollections.VSPDebuggingLinkedHashSet;
import com.ibm.vespa.util.internal.debuggingcollections.VSPDebuggingLinkedList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

// Otherwise known as "The all knowing Generics Guru caretaker"
public class VSPGenericsHelpers {
	/** Static utility classes should not have public or default constructors */
	private VSPGenericsHelpers() {
		// Intentional no-op
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new HashMap<String, Long>();</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * 
	 *  
	 * then allocate the map.
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> HashMap<K, V> newHashMap() {
		HashMap<K, V> retVal;
		// When this flag is set, every factory that checks it returns a VSP debugging subclass,
		// while the declared return type stays the JDK class. Callers must not depend on
		// getClass() being exactly HashMap. The flag is read on each call, and a collection keeps
		// the class it was created with.
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingHashMap<K, V>();
		} else {
			retVal = new HashMap<K, V>();
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new HashMap<String, Long>(50);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> HashMap<K, V> newHashMap(int initialCapacity) {
		HashMap<K, V> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			// HashMap rounds the capacity up to a power of two and resizes past 75% load. For
			// example, 50 gives a table of 64 that grows when the 49th entry is added. A negative
			// value throws IllegalArgumentException.
			retVal = new VSPDebuggingHashMap<K, V>(initialCapacity);
		} else {
			retVal = new HashMap<K, V>(initialCapacity);
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new HashMap<String, Long>(someUnderlyingMap);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> HashMap<K, V> newHashMap(Map<K, V> m) {
		HashMap<K, V> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			// A null m gives an empty map instead of the NullPointerException the copy constructor
			// would throw. The copy is shallow and taken now, so later changes to m are not seen.
			if (null != m) {
				retVal = new VSPDebuggingHashMap<K, V>(m);
			} else {
				retVal = new VSPDebuggingHashMap<K, V>();
			}
		} else {
			if (null != m) {
				retVal = new HashMap<K, V>(m);
			} else {
				retVal = new HashMap<K, V>();
			}
		}
		return retVal;
	}
	
	/**
	 * Create a singular map and immediately adds the given k/v association.
	 * If you find yourself doing something like this <code>HashMap<Object, Object> myXX = new HashMap<Object, Object>(1); myXX.put(k, v);</code>
	 * you should replace it with this.
	 */
	public static <K, V> HashMap<K, V> newHashMap(K k, V v) {
		HashMap<K, V> retVal = VSPGenericsHelpers.<K, V>newHashMap();
		// Going through newHashMap() applies the debug setting. A null k and v are stored as
		// given, with no null check like the one in the set and list overloads.
		retVal.put(k, v);
		return retVal;
	}
		
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new ConcurrentHashMap<String, Long>();</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> ConcurrentHashMap<K, V> newConcurrentHashMap() {
		// The ConcurrentHashMap, IdentityHashMap, TreeMap, TreeSet, Vector, Stack and queue
		// factories never consult the debug flag, so they always return the plain JDK classes.
		ConcurrentHashMap<K, V> retVal = new ConcurrentHashMap<K, V>();
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new ConcurrentHashMap<String, Long>(50);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> ConcurrentHashMap<K, V> newConcurrentHashMap(int initialCapacity) {
		return new ConcurrentHashMap<K, V>(initialCapacity);
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new ConcurrentHashMap<String, Long>(someUnderlyingMap);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> ConcurrentHashMap<K, V> newConcurrentHashMap(Map<K, V> m) {
		ConcurrentHashMap<K, V> retVal;
		if (null != m) {
			// The copy throws NullPointerException if m holds a null key or value.
			retVal = new ConcurrentHashMap<K, V>(m);
		} else {
			retVal = new ConcurrentHashMap<K, V>();
		}
		return retVal;
	}
	
	/**
	 * Create a singular map and immediately adds the given k/v association.
	 * If you find yourself doing something like this <code>ConcurrentHashMap<Object, Object> myXX = new ConcurrentHashMap<Object, Object>(1); myXX.put(k, v);</code>
	 * you should replace it with this.
	 */
	public static <K, V> ConcurrentHashMap<K, V> newConcurrentHashMap(K k, V v) {
		ConcurrentHashMap<K, V> retVal = new ConcurrentHashMap<K, V>();
		// ConcurrentHashMap rejects a null k or v with NullPointerException, unlike newHashMap(K,
		// V), which stores them.
		retVal.put(k, v);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedHashMap<String, Long>();</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> LinkedHashMap<K, V> newLinkedHashMap() {
		LinkedHashMap<K, V> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingLinkedHashMap<K, V>();
		} else {
			// The map keeps insertion order, not access order, and putting an existing key again
			// does not move it.
			retVal = new LinkedHashMap<K, V>();
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedHashMap<String, Long>(50);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int initialCapacity) {
		LinkedHashMap<K, V> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingLinkedHashMap<K, V>(initialCapacity);
		} else {
			retVal = new LinkedHashMap<K, V>(initialCapacity);
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedHashMap<String, Long>(someUnderlyingMap);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(Map<K, V> m) {
		LinkedHashMap<K, V> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			// The copy keeps m's iteration order as its insertion order. A null m gives an empty
			// map.
			if (null != m) {
				retVal = new VSPDebuggingLinkedHashMap<K, V>(m);
			} else {
				retVal = new VSPDebuggingLinkedHashMap<K, V>();
			}
		} else {
			if (null != m) {
				retVal = new LinkedHashMap<K, V>(m);
			} else {
				retVal = new LinkedHashMap<K, V>();
			}
		}
		return retVal;
	}
	
	/**
	 * Create a singular map and immediately adds the given k/v association.
	 * If you find yourself doing something like this <code>LinkedHashMap<Object, Object> myXX = new LinkedHashMap<Object, Object>(1); myXX.put(k, v);</code>
	 * you should replace it with this.
	 */
	public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(K k, V v) {
		LinkedHashMap<K, V> retVal = VSPGenericsHelpers.<K, V>newLinkedHashMap();
		retVal.put(k, v);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new IdentityHashMap<String, Long>();</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> IdentityHashMap<K, V> newIdentityHashMap() {
		return new IdentityHashMap<K, V>();
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new IdentityHashMap<String, Long>(50);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> IdentityHashMap<K, V> newIdentityHashMap(int initialCapacity) {
		// For IdentityHashMap the int is the expected maximum size, not a table capacity. A
		// negative value throws IllegalArgumentException.
		IdentityHashMap<K, V> retVal = new IdentityHashMap<K, V>(initialCapacity);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new IdentityHashMap<String, Long>(someUnderlyingMap);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> IdentityHashMap<K, V> newIdentityHashMap(Map<K, V> m) {
		IdentityHashMap<K, V> retVal;
		if (null != m) {
			// From here on keys are compared by reference. m's keys are already distinct, so every
			// entry is copied, but later lookups need the same key objects, and an equal but
			// separate String is not found.
			retVal = new IdentityHashMap<K, V>(m);
		} else {
			retVal = new IdentityHashMap<K, V>();
		}
		return retVal;
	}
	
	/**
	 * Create a singular map and immediately adds the given k/v association.
	 * If you find yourself doing something like this <code>IdentityHashMap<Object, Object> myXX = new IdentityHashMap<Object, Object>(1); myXX.put(k, v);</code>
	 * you should replace it with this.
	 */
	public static <K, V> IdentityHashMap<K, V> newIdentityHashMap(K k, V v) {
		// Lookups must use this very k object, because an equal but distinct key is not found.
		IdentityHashMap<K, V> retVal = new IdentityHashMap<K, V>();
		retVal.put(k, v);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new TreeMap<String, Long>();</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> TreeMap<K, V> newTreeMap() {
		return new TreeMap<K, V>();
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new TreeMap<String, Long>(theComparator);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> TreeMap<K, V> newTreeMap(Comparator<K> theComparator) {
		// A null theComparator falls back to the keys' natural ordering.
		TreeMap<K, V> retVal = new TreeMap<K, V>(theComparator);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new TreeMap<String, Long>(someUnderlyingMap);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K/V pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> TreeMap<K, V> newTreeMap(Map<K, V> m) {
		TreeMap<K, V> retVal;
		if (null != m) {
			// Because m is typed as Map, this picks the TreeMap(Map) constructor, so the copy
			// orders by the keys' natural ordering even when m is a SortedMap with its own
			// comparator. The keys of m must then be mutually Comparable, or the copy throws
			// ClassCastException.
			retVal = new TreeMap<K, V>(m);
		} else {
			retVal = new TreeMap<K, V>();
		}
		return retVal;
	}
	
	/**
	 * Create a singular map and immediately adds the given k/v association.
	 * If you find yourself doing something like this <code>TreeMap<Object, Object> myXX = new TreeMap<Object, Object>(1); myXX.put(k, v);</code>
	 * you should replace it with this.
	 */
	public static <K, V> TreeMap<K, V> newTreeMap(K k, V v) {
		TreeMap<K, V> retVal = new TreeMap<K, V>();
		// The first put already compares k with itself, so a null k or a non-Comparable k throws
		// here rather than later.
		retVal.put(k, v);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new HashSet<String, Long>();</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the set. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> HashSet<K> newHashSet() {
		HashSet<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingHashSet<K>();
		} else {
			retVal = new HashSet<K>();
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new HashSet<String>(50);</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> HashSet<K> newHashSet(int initialCapacity) {
		HashSet<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingHashSet<K>(initialCapacity);
		} else {
			retVal = new HashSet<K>(initialCapacity);
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new HashSet<String>(someConcreteInterface);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> HashSet<K> newHashSet(Collection<K> m) {
		HashSet<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			if (null != m) {
				// Duplicates in m collapse to one element. A null m gives an empty set.
				retVal = new VSPDebuggingHashSet<K>(m);
			} else {
				retVal = new VSPDebuggingHashSet<K>();
			}
		} else {
			if (null != m) {
				retVal = new HashSet<K>(m);
			} else {
				retVal = new HashSet<K>();
			}
		}
		return retVal;
	}
	
	/**
	 * Create a singular set and immediately adds the given k association.
	 * If you find yourself doing something like this <code>HashSet<Object> myXX = new HashSet(); myXX.put(k);</code>
	 * you should replace it with this.
	 */
	public static <K> HashSet<K> newHashSet(K i) {
		// A null i is dropped and an empty set is returned, whereas the varargs overload adds
		// nulls as given. An int argument binds to newHashSet(int) without boxing: newHashSet(5)
		// is an empty set sized for 5, not a set holding 5.
		HashSet<K> retVal = VSPGenericsHelpers.<K>newHashSet();
		if (null != i) {
			retVal.add(i);
		}
		return retVal;
	}
	
	/**
	 * Create a bunch of K objects
	 */
	public static <K> HashSet<K> newHashSet(K... i) {
		// Duplicates collapse to one element, and null entries become the single null member.
		HashSet<K> retVal = VSPGenericsHelpers.<K>newHashSet();
		if (null != i) {
			for (K thisOne : i) {
				retVal.add(thisOne);	
			}
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedHashSet<String, Long>();</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the set. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> LinkedHashSet<K> newLinkedHashSet() {
		LinkedHashSet<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingLinkedHashSet<K>();
		} else {
			retVal = new LinkedHashSet<K>();
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedHashSet<String>(50);</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> LinkedHashSet<K> newLinkedHashSet(int initialCapacity) {
		LinkedHashSet<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingLinkedHashSet<K>(initialCapacity);
		} else {
			retVal = new LinkedHashSet<K>(initialCapacity);
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedHashSet<String>(someConcreteInterface);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> LinkedHashSet<K> newLinkedHashSet(Collection<K> m) {
		LinkedHashSet<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			if (null != m) {
				// Iteration follows m's order with later duplicates dropped. A null m gives an
				// empty set.
				retVal = new VSPDebuggingLinkedHashSet<K>(m);
			} else {
				retVal = new VSPDebuggingLinkedHashSet<K>();
			}
		} else {
			if (null != m) {
				retVal = new LinkedHashSet<K>(m);
			} else {
				retVal = new LinkedHashSet<K>();
			}
		}
		return retVal;
	}
	
	/**
	 * Create a singular set and immediately adds the given k association.
	 * If you find yourself doing something like this <code>LinkedHashSet<Object> myXX = new HashSet(); myXX.put(k);</code>
	 * you should replace it with this.
	 */
	public static <K> LinkedHashSet<K> newLinkedHashSet(K i) {
		LinkedHashSet<K> retVal = VSPGenericsHelpers.<K>newLinkedHashSet();
		if (null != i) {
			retVal.add(i);
		}
		return retVal;
	}
	
	/**
	 * Create a bunch of K objects
	 */
	public static <K> LinkedHashSet<K> newLinkedHashSet(K... i) {
		// A duplicate keeps the position of its first appearance, so (b, a, b) iterates as b, a.
		LinkedHashSet<K> retVal = VSPGenericsHelpers.<K>newLinkedHashSet();
		if (null != i) {
			for (K thisOne : i) {
				retVal.add(thisOne);	
			}
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new TreeSet<String, Long>();</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the set. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> TreeSet<K> newTreeSet() {
		return new TreeSet<K>();
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new TreeSet<String>(theComparator);</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the set. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> TreeSet<K> newTreeSet(Comparator<K> theComparator) {
		// A null theComparator falls back to natural ordering.
		TreeSet<K> retVal = new TreeSet<K>(theComparator);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new TreeSet<String>(someConcreteInterface);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K, V> TreeSet<K> newTreeSet(Collection<K> m) {
		TreeSet<K> retVal;
		if (null != m) {
			// The static type Collection selects TreeSet(Collection), which uses natural ordering
			// and drops any comparator the source set carried. Elements must be Comparable and
			// non-null. Elements that compare as equal collapse to one. A null m gives an empty
			// set.
			retVal = new TreeSet<K>(m);
		} else {
			retVal = new TreeSet<K>();
		}
		return retVal;
	}
	
	/**
	 * Create a singular set and immediately adds the given k association.
	 * If you find yourself doing something like this <code>TreeSet<Object> myXX = new TreeSet(); myXX.put(k);</code>
	 * you should replace it with this.
	 */
	public static <K> TreeSet<K> newTreeSet(K i) {
		TreeSet<K> retVal = VSPGenericsHelpers.<K>newTreeSet();
		if (null != i) {
			// Skipping null matters here, because a TreeSet with natural ordering throws
			// NullPointerException on add(null). A non-Comparable i throws ClassCastException even
			// on this first add.
			retVal.add(i);
		}
		return retVal;
	}
	
	/**
	 * Create a bunch of K objects
	 */
	public static <K> TreeSet<K> newTreeSet(K... i) {
		// Elements must be mutually Comparable. A null entry throws NullPointerException under
		// natural ordering, unlike newTreeSet(K), which skips null.
		TreeSet<K> retVal = VSPGenericsHelpers.<K>newTreeSet();
		if (null != i) {
			for (K thisOne : i) {
				retVal.add(thisOne);	
			}
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new ArrayList<String>();</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the list. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> ArrayList<K> newArrayList() {
		ArrayList<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingArrayList<K>();
		} else {
			retVal = new ArrayList<K>();
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new ArrayList<String>(50);</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the list. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> ArrayList<K> newArrayList(int initialCapacity) {
		ArrayList<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingArrayList<K>(initialCapacity);
		} else {
			// The list starts empty, and initialCapacity only presizes storage, so get(0) still
			// throws. A negative value throws IllegalArgumentException.
			retVal = new ArrayList<K>(initialCapacity);
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new ArrayList<String>(someConcreteInterface);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> ArrayList<K> newArrayList(Collection<K> m) {
		ArrayList<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			if (null != m) {
				retVal = new VSPDebuggingArrayList<K>(m);
			} else {
				retVal = new VSPDebuggingArrayList<K>();
			}
		} else {
			if (null != m) {
				// The copy keeps m's order and duplicates. A null m gives an empty list.
				retVal = new ArrayList<K>(m);
			} else {
				retVal = new ArrayList<K>();
			}
		}
		return retVal;
	}
	
	/**
	 * Create a singular list and immediately adds the given k association.
	 * If you find yourself doing something like this <code>ArrayList<Object> myXX = new ArrayList(); myXX.add(k);</code>
	 * you should replace it with this.
	 */
	public static <K> ArrayList<K> newArrayList(K i) {
		// The same rules apply as for newHashSet(K). A null i gives an empty list, and an int
		// argument binds to newArrayList(int), giving an empty list with that capacity. Pass
		// Integer.valueOf(n) to get a one-element list.
		ArrayList<K> retVal = VSPGenericsHelpers.<K>newArrayList();
		if (null != i) {
			retVal.add(i);
		}
		return retVal;
	}
	
	/**
	 * Create a bunch of K objects
	 */
	public static <K> ArrayList<K> newArrayList(K... i) {
		// A null array, reachable only through an explicit cast, gives an empty list. Null
		// elements inside the array are added, and order and duplicates are kept.
		ArrayList<K> retVal = VSPGenericsHelpers.<K>newArrayList();
		if (null != i) {
			for (K thisOne : i) {
				retVal.add(thisOne);	
			}
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new Vector<String>();</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the vector. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> Vector<K> newVector() {
		return new Vector<K>();
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new Vector<String>(50);</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the vector. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> Vector<K> newVector(int initialCapacity) {
		// No capacity increment is passed, so the Vector doubles its storage each time it fills.
		Vector<K> retVal = new Vector<K>(initialCapacity);
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new Vector<String>(someUnderlyingCollection);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> Vector<K> newVector(Collection<K> m) {
		Vector<K> retVal;
		if (null != m) {
			retVal = new Vector<K>(m);
		} else {
			retVal = new Vector<K>();
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new Stack<String>();</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the stack. 
	 * Please, please, PLEASE try to populate this list and use it.
	 * Whether or not the use of a stack is recommended is another thing for another day... but
	 * at least this'll generify it for you.
	 */
	public static <K> Stack<K> newStack() {
		return new Stack<K>();
	}
	
	/**
	 * Creates a stack holding all elements of the given collection.
	 */
	public static <K> Stack<K> newStack(Collection<K> m) {
		Stack<K> retVal = new Stack<K>();
		// m must not be null, since addAll throws NullPointerException on it. Elements are pushed
		// in m's iteration order, so the last one ends up on top: from [a, b, c], peek() and pop()
		// return c.
		retVal.addAll(m);
		return retVal;
	}
		
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedList<String>();</code>
	 * you will probably see the method return to <code>String</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the list. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> LinkedList<K> newLinkedList() {
		LinkedList<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			retVal = new VSPDebuggingLinkedList<K>();
		} else {
			retVal = new LinkedList<K>();
		}
		return retVal;
	}
	
	/**
	 * Calling this routine will usually be better than calling something like
	 * <code>new LinkedList<String>(someUnderlyingCollection);</code>
	 * you will probably see the method return to <code>String, Long</code> things
	 * that you normally specify the K pair for then would otherwise have to
	 * allocate the map. 
	 * Please, please, PLEASE try to populate this list and use it.
	 */
	public static <K> LinkedList<K> newLinkedList(Collection<K> m) {
		LinkedList<K> retVal;
		if (VSPCollectionDebugConfig.doCollectionDebugAtAll == true) {
			if (null != m) {
				retVal = new VSPDebuggingLinkedList<K>(m);
			} else {
				retVal = new VSPDebuggingLinkedList<K>();
			}
		} else {
			if (null != m) {
				retVal = new LinkedList<K>(m);
			} else {
				retVal = new LinkedList<K>();
			}
		}
		return retVal;
	}
	
	/**
	 * Create a singular list and immediately adds the given i association.
	 * If you find yourself doing something like this <code>LinkedList<Object> myXX = new LinkedList(); myXX.add(k);</code>
	 * you should replace it with this.
	 */
	public static <K> LinkedList<K> newLinkedList(K i) {
		LinkedList<K> retVal = VSPGenericsHelpers.<K>newLinkedList();
		if (null != i) {
			// A null i is dropped, leaving an empty list.
			retVal.add(i);
		}
		return retVal;
	}
	
	/**
	 * Create a bunch of K objects
	 */
	public static <K> LinkedList<K> newLinkedList(K... i) {
		LinkedList<K> retVal = VSPGenericsHelpers.<K>newLinkedList();
		if (null != i) {
			for (K thisOne : i) {
				retVal.add(thisOne);	
			}
		}
		return retVal;
	}

	/**
	 * Returns an iterator over nothing (and that's what it is) 
	 * * i.e., hasNext() always returns false and all other operations
	 * throw an IllegalArgumentException("Program check: No")
	 */
	private final static VSPIteratorOverNothing<Object> ITERATOR_OVER_NOTHING =
			new VSPIteratorOverNothing<Object>();
	public static <Z> Iterator<Z> iteratorOverNothing() {
		// One shared instance serves every element type. The unchecked cast cannot fail at use,
		// because next() never returns an element.
		Iterator<Z> retVal = (Iterator<Z>) VSPGenericsHelpers.ITERATOR_OVER_NOTHING;
		return retVal;
	}
	
	/**
	 * It holds no state, so one instance can be shared by all callers and threads.
	 */
	private static class VSPIteratorOverNothing<Z> implements Iterator<Z> {
		public VSPIteratorOverNothing() { }
		@Override
		public boolean hasNext() {
			return false;
		}

		@Override
		public Z next() {
			throw new IllegalArgumentException("Program check: No");
		}

		@Override
		public void remove() {
			throw new IllegalArgumentException("Program check: No");
		}
	}
	
	/**
	 * Only setValue is blocked; the key and value objects stay as mutable as their own classes
	 * allow. equals, hashCode and toString come from VSPEntry, so this entry equals a modifiable
	 * entry with the same contents.
	 */
	private static class VSPUnmodifiableEntry<K, V> extends VSPEntry<K, V> {
		public VSPUnmodifiableEntry(K k, V v) {
			super(k, v);
		}
		@Override
		public V setValue(V v) {
			throw new UnsupportedOperationException("Program check: No modification.");
		}
	}
	
	private static class VSPEntry<K, V> implements Map.Entry<K, V> {
		private K k;
		private V v;
		public VSPEntry(K k, V v) {
			this.k = k;
			this.v = v;
		}
		@Override
		public K getKey() {
			return this.k;
		}
		@Override
		public V getValue() {
			return this.v;
		}
		@Override
		public V setValue(V v) {
			V retVal = this.v;
			this.v = v;
			return retVal;
		}
		@Override
		public boolean equals(Object o) {
			boolean retVal = false;
			if (o == this) {
				retVal = true;
			} else if (o instanceof Map.Entry<?, ?>) {
				// The cast is unchecked, but only getKey() and getValue() are used, as plain
				// Objects, so a mismatched type parameter causes no ClassCastException here.
				Map.Entry<K, V> that = (Map.Entry<K, V>) o;
				Object thisKey = this.getKey();
				Object thatKey = that.getKey();
				if ((thisKey == thatKey) || (null != thisKey && thisKey.equals(thatKey))) {
					Object thisVal = this.getValue();
					Object thatVal = that.getValue();
					if ((thisVal == thatVal) || (null != thisVal && thisVal.equals(thatVal))) {
						retVal = true;
					}
				}
			}
			return retVal;
		}
		@Override
		/** The hash code follows the current key/value, so it changes if the value is modified. */
		public int hashCode() {
			// The hash is the key hash XOR the value hash, with null counting as 0, which is how
			// Map.Entry hash codes are defined. A VSPEntry and a JDK entry with equal contents
			// therefore hash alike. Example: key hash 6 and value hash 3 give 5, and a key and
			// value with equal hashes give 0. The leading 0 ^ changes nothing. Do not call
			// setValue while the entry sits in a hash-based set.
			int retVal = 0 ^
					(this.getKey() == null ? 0 : this.getKey().hashCode()) ^
					(this.getValue() == null ? 0 : this.getValue().hashCode());
			return retVal;
		}
		@Override
		public String toString() {
			return new StringBuilder("{VSPEntry k=").append(this.getKey()).append(
					",v=").append(this.getValue()).append("}").toString();
		}
	}
	
	/**
	 * The entry is a standalone holder, and setValue changes only this object; nothing is written
	 * back to any map.
	 */
	public static <K, V> Map.Entry<K, V> newEntry(K k, V v) {
		return new VSPEntry<K, V>(k, v);
	}
	
	/**
	 * setValue on the returned entry throws UnsupportedOperationException. Use newEntry when
	 * callers must update the value.
	 */
	public static <K, V> Map.Entry<K, V> newUmodifiableEntry(K k, V v) {
		return new VSPUnmodifiableEntry<K, V>(k, v);
	}
	
	/**
	 * We have lots and lots of try { queue.add(x)/take() } or offer/poll
	 * stuff going around... at least this one operates in one dimension.
	 */
	public static <K> LinkedBlockingQueue<K> newLinkedBlockingQueue() {
		return new LinkedBlockingQueue<K>();
	}
	
	/**
	 * We have lots and lots of try { queue.add(x)/take() } or offer/poll
	 * stuff going around... at least this one operates in one dimension.
	 */
	public static <K> LinkedBlockingQueue<K> newLinkedBlockingQueue(int fixedCapacity) {
		// fixedCapacity must be at least 1, otherwise IllegalArgumentException is thrown. Once the
		// queue is full, add throws IllegalStateException, offer returns false and put blocks.
		LinkedBlockingQueue<K> retVal = new LinkedBlockingQueue<K>(fixedCapacity);
		return retVal;
	}
	
	/**
	 * We have lots and lots of try { queue.add(x)/take() } or offer/poll
	 * stuff going around... at least this one operates in one dimension.
	 */
	public static <K> LinkedBlockingQueue<K> newLinkedBlockingQueue(Collection<K> theSeed) {
		LinkedBlockingQueue<K> retVal;
		if (null != theSeed) {
			// The queue is unbounded, with capacity Integer.MAX_VALUE, whatever the seed's size. A
			// null element in theSeed throws NullPointerException, and a null theSeed gives an
			// empty queue.
			retVal = new LinkedBlockingQueue<K>(theSeed);
		} else {
			retVal = new LinkedBlockingQueue<K>();
		}
		return retVal;
	}
	
	/**
	 * We have lots and lots of try { queue.add(x)/take() } or offer/poll
	 * stuff going around... at least this one operates in one dimension.
	 */
	public static <K> BlockingQueue<K> newLinkedBlockingQueue(K i) {
		// A null i is skipped because LinkedBlockingQueue rejects null elements with
		// NullPointerException, so a null argument yields an empty queue. The declared return type
		// is BlockingQueue, unlike the sibling overloads.
		BlockingQueue<K> retVal = new LinkedBlockingQueue<K>();
		if (null != i) {
			retVal.add(i);
		}
		return retVal;
	}
	
	/**
	 * We have lots and lots of try { queue.add(x)/take() } or offer/poll
	 * stuff going around... at least this one operates in one dimension.
	 */
	public static <K> ArrayBlockingQueue<K> newArrayBlockingQueue(int fixedCapacity) {
		// As with the bounded LinkedBlockingQueue, a fixedCapacity of 0 or less throws
		// IllegalArgumentException, and the capacity never grows. This constructor makes a
		// non-fair queue.
		ArrayBlockingQueue<K> retVal = new ArrayBlockingQueue<K>(fixedCapacity);
		return retVal;
	}
	
	public static <O, I> Collection<O> newCollectionMunger(
					Collection<I> underlying,
					VSPCollectionMunger.VSPCollectionMunge<O, I> mungificator) {
		return new VSPCollectionMunger<O, I>(
				underlying, mungificator);
	}

	/**
	 * Construct a collection that is the joining of one or more other lists.
	 */
	public static <K> VSPCollectionJoiner<K> newCollectionJoiner(Collection<? extends K>... allInputs) {
		return new VSPCollectionJoiner<K>(allInputs);
	}
	
	/**
	 * Construct a collection that is the joining of one or more other lists
	 * based off the refs in allInputs.
	 */
	public static <K> VSPCollectionJoiner<K> newCollectionJoiner(
			Collection<Collection<? extends K>> allInputs) {
		return new VSPCollectionJoiner<K>(allInputs);
	}
	
	public static <K> VSPCollectionJoiner<K> newCollectionJoiner() {
		return new VSPCollectionJoiner<K>();
	}
	
	public static <K> VSPCollectionFilter<K> newCollectionFilter(
			Collection<K> underlying, VSPFilter<K> filter) {
		return new VSPCollectionFilter<K>(
				underlying, filter);
	}
	
	public static <K> VSPCollectionRotator<K> newCollectionRotator(
			List<K> inList, int initialOffset) {
		return new VSPCollectionRotator<K>(
				inList, initialOffset);
	}
	
	/**
	 * Take an input collection of type &lt;T&gt; and call it type &lt;I&gt; instead.
	 * (I = Interface)
	 */
	public static <I, T extends I> Collection<I> castCollectionImplToInterface(Collection<T> c) {
		return (Collection<I>) c;
	}
}
