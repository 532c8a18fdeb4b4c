/*
 * Checked exception reporting that an operation failed, with either a text reason or a wrapped
 * cause; the one not supplied is held as null.
 */
package com.ibm.avsm.commands.iface;

import com.ibm.avsm.planning.iface.Operation;

public class OperationException extends Exception
{
	private static final long serialVersionUID = 8865391046485959293L;
	
	private String _reason;
	private Exception _cause;
	private Operation _op;
	
	public OperationException( Operation op, String reason )
	{
		super( "OPERATION FAILED: " + op.getOpName() + "\tREASON: " + reason );
		_op = op; _reason = reason; _cause = null;
	}
	
	public OperationException( Operation op, Exception cause )
	{
		super( "OPERATION FAILED: " + op.getOpName() + "\tCAUSE: " + cause );
		_op = op; _reason = null; _cause = cause;
	}
	
	public Operation getOperation()
	{
		return _op;
	}
	
	public String getReason()
	{
		return _reason;
	}
	
	/**
	 * Returns the stored field, not the superclass cause, which is never set; so this is null when
	 * the exception was built with a reason.
	 */
	public Exception getCause()
	{
		return _cause;
	}
}
