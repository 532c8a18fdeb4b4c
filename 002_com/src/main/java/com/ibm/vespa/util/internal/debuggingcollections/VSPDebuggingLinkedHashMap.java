/*
 * Wraps LinkedHashMap so each instance records its peak entry count and, if
 * VSPCollectionDebugConfig.captureAllocationStackTrace is set at construction, the stack that
 * built it. put raises the mark directly, and removeEldestEntry raises it again on the insertion
 * paths the map routes through that hook. finalize prints the size, the peak and any captured
 * frames when the collector reclaims the map.
 */
package com.ibm.vespa.util.internal.debuggingcollections;

import java.util.LinkedHashMap;
import java.util.Map;

public class VSPDebuggingLinkedHashMap<K, V> extends LinkedHashMap<K, V>
{
	private static final long serialVersionUID = -8305982721652753646L;
	
	/**
	 * High-water mark, raised after every insertion. Removals never lower it.
	 */
	private int largestSize = 0;
	/**
	 * Null when capture was off; set once in each constructor, so later changes to the flag do not
	 * affect this instance.
	 */
	private final StackTraceElement[] stackTrace;

	public VSPDebuggingLinkedHashMap()
	{
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	public VSPDebuggingLinkedHashMap(Map<K, V> m) 
	{
		super(m);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
		// The largestSize initializer runs after super(m) has copied the entries, so without this
		// line the mark would start at 0.
		largestSize = size();
		
	}

	public VSPDebuggingLinkedHashMap(int initialCapacity)
	{
		super(initialCapacity);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	public VSPDebuggingLinkedHashMap(int initialCapacity, float loadFactor) 
	{
		super(initialCapacity, loadFactor);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	@Override
	public V put(K key, V value) 
	{
		// When put inserts a new key, removeEldestEntry has already raised the mark, so this check
		// finds nothing more to record.
		V retVal = super.put(key, value);
		if (size() > largestSize)
		{
			largestSize = size();
		}
		return retVal;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest)
	{
		// Called after each insertion (putAll, compute, merge etc.), so the count includes the new key.
		if (size() > largestSize)
		{
			largestSize = size();
		}
		// LinkedHashMap's default returns false, so no entry is evicted; returning true here would
		// drop the oldest entry after the peak was recorded.
		return super.removeEldestEntry(eldest);
	}

	@Override
	protected void finalize() throws Throwable 
	{
		super.finalize();
		String superFullClassName = getClass().getSuperclass().getName();
		String superShortClassName = superFullClassName.substring(superFullClassName.lastIndexOf('.') + 1);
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
