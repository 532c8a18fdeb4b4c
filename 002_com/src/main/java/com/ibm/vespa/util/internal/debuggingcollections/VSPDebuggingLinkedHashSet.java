/*
 * Wraps LinkedHashSet so each instance records the largest element count it reached and, if
 * VSPCollectionDebugConfig.captureAllocationStackTrace is set at construction, the stack that
 * created it. The add override raises largestSize after delegating; removing elements never lowers
 * it. finalize reports the current size, the peak and any captured frames when the set is
 * collected.
 */
package com.ibm.vespa.util.internal.debuggingcollections;

import java.util.Collection;
import java.util.LinkedHashSet;

public class VSPDebuggingLinkedHashSet<K> extends LinkedHashSet<K>
{
	private static final long serialVersionUID = -8305982721652753646L;
	
	/**
	 * Null when capture was off; element 0, when present, is this constructor.
	 */
	private final StackTraceElement[] stackTrace;
	private int largestSize = 0;

	public VSPDebuggingLinkedHashSet()
	{
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}


	public VSPDebuggingLinkedHashSet(Collection<K> c) 
	{
		super(c);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
		// Field initializers run after super(c) returns and reset largestSize to 0, so this line
		// records the copied count; a source holding duplicates counts each value once.
		largestSize= size();
	}


	public VSPDebuggingLinkedHashSet(int initialCapacity)
	{
		super(initialCapacity);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	
	public VSPDebuggingLinkedHashSet(int initialCapacity, float loadFactor) 
	{
		super(initialCapacity, loadFactor);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	@Override
	public boolean add(K o)
	{
		boolean retVal = super.add(o);
		// Adding an element already present returns false and keeps both size and the mark
		// unchanged.
		if (size() > largestSize)
		{
			largestSize = size();
		}
		return retVal;
	}

	
	@Override
	protected void finalize() throws Throwable 
	{
		super.finalize();
		String superFullClassName = getClass().getSuperclass().getName();
		String superShortClassName = superFullClassName.substring(superFullClassName.lastIndexOf('.') + 1);
		// Prints e.g. "Finalising LinkedHashSet: 2 [largest == 7]" for a set that once held 7
		// elements and now holds 2.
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
