/*
 * Wraps LinkedList so each instance records its peak length and, if
 * VSPCollectionDebugConfig.captureAllocationStackTrace is set at construction, the stack that
 * built it. The overridden add and addAll methods delegate first and then raise largestSize;
 * removals never lower it. finalize prints the size, the peak and any captured frames when the
 * collector reclaims the list.
 */
package com.ibm.vespa.util.internal.debuggingcollections;

import java.util.Collection;
import java.util.LinkedList;

public class VSPDebuggingLinkedList<K> extends LinkedList<K>
{
	private static final long serialVersionUID = -8305982721652753646L;
	
	private final StackTraceElement[] stackTrace;
	private int largestSize = 0;

	public VSPDebuggingLinkedList()
	{
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
	}


	public VSPDebuggingLinkedList(Collection<K> c) 
	{
		super(c);
		stackTrace = VSPCollectionDebugConfig.captureAllocationStackTrace ? new Throwable().getStackTrace() : null;
		// super(c) has copied the elements before the largestSize initializer runs and resets it
		// to 0, so this line restores the mark to the copied length.
		largestSize= size();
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
		// Inserting at an index grows the list by one wherever it lands, so the same size check
		// applies as for add at the end.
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
	protected void finalize() throws Throwable 
	{
		super.finalize();
		String superFullClassName = getClass().getSuperclass().getName();
		String superShortClassName = superFullClassName.substring(superFullClassName.lastIndexOf('.') + 1);
		// Printed only if the collector finalizes the list; a list still reachable produces no
		// output.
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
