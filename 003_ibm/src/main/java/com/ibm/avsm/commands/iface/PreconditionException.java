/*
 * Checked exception for an operation whose precondition was not met; it keeps the operation and a
 * description, and puts both into the message text.
 */
package com.ibm.avsm.commands.iface;

import com.ibm.avsm.planning.iface.Operation;

public class PreconditionException extends Exception
{
	private static final long serialVersionUID = 7634121102830048428L;
	
	private Operation _op;
	private String _description;
	
	public PreconditionException( Operation op, String description )
	{
		super( "EXCEPTION - FAILED PRECONDITION : " + description + " FOR OPERATION: " + op.getOpName() );
		_op = op; _description = description;
	}

	public Operation getOperation()
	{
		return _op;
	}
	
	public String getDescription()
	{
		return _description;
	}
}
