package com.ibm.vespa.util.task;

/**
 * This class represents a {@link VSPTask} that immediately completes 
 * with an optional preset result or an optional preset exception.
 * 
 */
public class VSPDoNothingTask<T> extends VSPAbstractTask<T>
{
	/**
	 * Ignored whenever error is set.
	 */
	private final T result;
	
	/** The error if one is set else null. */
	private final Exception error;

	
	/**
	 * Constructs an instance with a null result.
	 */
	public VSPDoNothingTask()
	{
		this(null, null);
	}
	
	/**
	 * Constructs an instance.
	 * @param inResult The result that is returned when this task is called.
	 */
	public VSPDoNothingTask(T inResult)
	{
		this(inResult, null);
	}
	
	/**
	 * Constructs an instance that completes with the specified error.
	 * @param inError The error that is thrown when this task is called.
	 */
	public VSPDoNothingTask(Exception inError)
	{
		this(null, inError);
	}
	
	/**
	 * Constructs an instance with the specified result and error.
	 * @param inResult The result that is returned if <var>inError</var> is not set.
	 * @param inError The error; may be null.
	 */
	public VSPDoNothingTask(T inResult, Exception inError)
	{
		result = inResult;
		error = inError;
	}
	
	
	public T call() throws Exception
	{
		// No progress is reported. The same error instance is thrown on every call.
		if ( error != null )
			throw error;
		else
			return result;
	}
	
}
