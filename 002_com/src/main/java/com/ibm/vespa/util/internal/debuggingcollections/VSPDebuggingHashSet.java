/*
 * Wraps HashSet so each instance tracks the highest element count it held and, if
 * VSPCollectionDebugConfig.captureAllocationStackTrace is set when it is constructed, the stack
 * that created it. The add override raises largestSize after delegating; removals never lower it.
 * finalize prints the size, the peak and any frames.
 */
package com.ibm.vespa.util.internal.debuggingcollections;

import java.util.Collection;
import java.util.HashSet;

public class VSPDebuggingHashSet<K> extends HashSet<K>
{
	private static final long serialVersionUID = -8305982721652753646L;
	
	private final StackTraceElement[] stackTrace;
	private int largestSize = 0;

	public VSPDebuggingHashSet()
	{
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}


	public VSPDebuggingHashSet(Collection<K> c) 
	{
		super(c);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
		// Field initializers run after super(c), which resets largestSize to 0, so this assignment
		// records the copied count; duplicates in c count once.
		largestSize= size();
	}


	public VSPDebuggingHashSet(int initialCapacity)
	{
		super(initialCapacity);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	
	public VSPDebuggingHashSet(int initialCapacity, float loadFactor) 
	{
		super(initialCapacity, loadFactor);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	@Override
	public boolean add(K o) 
	{
		boolean retVal = super.add(o);
		// A duplicate add returns false and leaves size unchanged, so the mark does not move.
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
		// Yields HashSet for a direct instance, or this class's short name when a subclass is
		// finalized.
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
