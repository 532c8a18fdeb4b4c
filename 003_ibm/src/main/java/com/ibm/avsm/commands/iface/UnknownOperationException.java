/*
 * Unchecked exception meaning no handler recognised an operation; the dispatchers here catch it to
 * try another handler before giving up.
 */
package com.ibm.avsm.commands.iface;

import com.ibm.avsm.planning.iface.Operation;

public class UnknownOperationException extends RuntimeException
{
	private static final long serialVersionUID = -6219176886892918724L;
	
	private Operation _operation;
	
	public UnknownOperationException( Operation operation )
	{
		super("UNKNOWN OPERATION: " + operation.toString() );
		_operation = operation;
	}
	
	public Operation getOperation()
	{
		return _operation;
	}
}
