/*
 * Wraps HashMap so each instance records its peak entry count and, if
 * VSPCollectionDebugConfig.captureAllocationStackTrace is set at construction, the call stack that
 * built it. put checks the size inline, while putAll, putIfAbsent, computeIfAbsent, compute and
 * merge let the superclass do the work and then call recordSize. finalize reports the current
 * size, the peak and any captured frames when the map is collected.
 */
package com.ibm.vespa.util.internal.debuggingcollections;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public class VSPDebuggingHashMap<K, V> extends HashMap<K, V>
{
	private static final long serialVersionUID = -8305982721652753646L;
	
	/**
	 * Element 0, when the VM records frames, is this constructor and the rest lead back to the
	 * code that created the map; null when capture was off.
	 */
	private final StackTraceElement[] stackTrace;
	/**
	 * Raised by the adding methods below. Removing entries never lowers it.
	 */
	private int largestSize = 0;

	public VSPDebuggingHashMap()
	{
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	public VSPDebuggingHashMap(Map<K, V> m) 
	{
		super(m);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
		// super(m) has already copied the entries, and the field initializer then reset
		// largestSize to 0, so this line restores the mark to the copied count.
		largestSize= size();
	}

	public VSPDebuggingHashMap(int initialCapacity)
	{
		super(initialCapacity);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	public VSPDebuggingHashMap(int initialCapacity, float loadFactor) 
	{
		super(initialCapacity, loadFactor);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	@Override
	public V put(K key, V value) 
	{
		V retVal = super.put(key, value);
		if (size() > largestSize)
		{
			largestSize = size();
		}
		return retVal;
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m)
	{
		super.putAll(m);
		recordSize();
	}

	@Override
	public V putIfAbsent(K key, V value)
	{
		V retVal = super.putIfAbsent(key, value);
		// Replacing a key that is already present does not grow the map, so recordSize changes
		// nothing in that case.
		recordSize();
		return retVal;
	}

	@Override
	public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction)
	{
		V retVal = super.computeIfAbsent(key, mappingFunction);
		recordSize();
		return retVal;
	}

	@Override
	public V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction)
	{
		V retVal = super.compute(key, remappingFunction);
		// compute removes the key when the function returns null, so size can drop; recordSize
		// then leaves the earlier peak in place.
		recordSize();
		return retVal;
	}

	@Override
	public V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction)
	{
		V retVal = super.merge(key, value, remappingFunction);
		recordSize();
		return retVal;
	}

	/**
	 * Compares after the delegated call, so the mark reflects the size once the whole operation is
	 * done: a putAll of 3 new keys into a 2-entry map raises it to 5 in one step.
	 */
	private void recordSize()
	{
		if (size() > largestSize)
		{
			largestSize = size();
		}
	}

	
	@Override
	protected void finalize() throws Throwable 
	{
		super.finalize();
		String superFullClassName = getClass().getSuperclass().getName();
		String superShortClassName = superFullClassName.substring(superFullClassName.lastIndexOf('.') + 1);
		// Runs only if the collector finalizes the object, so a map that stays reachable never
		// prints.
		System.out.println("Finalising " + superShortClassName + ": " + size() + " [largest == " + largestSize + "]");
		if (stackTrace != null)
		{
			for (int i = 0; i < stackTrace.length; i++) 
			{
				System.out.println("\tat " + stackTrace[i]);
			}
		}
	}

}
