/*
 * Wraps ArrayList so each instance records the highest size it ever reached and, if
 * VSPCollectionDebugConfig.captureAllocationStackTrace is set when it is built, the stack that
 * created it. Each add or addAll override delegates first and then raises largestSize; removals
 * leave it alone. finalize prints the current size, the peak and any captured frames when the
 * collector reclaims the list.
 */
package com.ibm.vespa.util.internal.debuggingcollections;

import java.util.ArrayList;
import java.util.Collection;

public class VSPDebuggingArrayList<K> extends ArrayList<K>
{
	private static final long serialVersionUID = -8305982721652753646L;
	
	/**
	 * Null when capture was off; the flag is read once per construction, so changing it later does
	 * not affect lists that already exist.
	 */
	private final StackTraceElement[] stackTrace;
	private int largestSize = 0;

	public VSPDebuggingArrayList()
	{
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}


	public VSPDebuggingArrayList(Collection<K> c) 
	{
		super(c);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
		// The initializer of largestSize runs after super(c) returns, so this assignment is what
		// counts the copied elements: copying 5 items starts the mark at 5, not 0.
		largestSize= size();
	}


	public VSPDebuggingArrayList(int initialCapacity)
	{
		super(initialCapacity);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}

	@Override
	public boolean add(K o) 
	{
		boolean retVal = super.add(o);
		if (size() > largestSize)
		{
			largestSize = size();
		}
		return retVal;
	}

	@Override
	public void add(int index, K element) 
	{
		super.add(index, element);
		if (size() > largestSize)
		{
			largestSize = size();
		}
		
	}

	@Override
	public boolean addAll(int index, Collection<? extends K> c) 
	{
		boolean retVal = super.addAll(index, c);
		if (size() > largestSize)
		{
			largestSize = size();
		}
		return retVal;
	}

	@Override
	public boolean addAll(Collection<? extends K> c)
	{
		boolean retVal = super.addAll(c);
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
		// For java.util.ArrayList, lastIndexOf('.') + 1 skips the package and leaves ArrayList; a
		// name with no dot gives -1 + 1 = 0 and is kept whole.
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
