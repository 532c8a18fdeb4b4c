/*
 * Declares the single entry point through which a handler runs one operation within a job context,
 * reporting failure through any of five exception types.
 */
package com.ibm.avsm.commands.iface;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;

public interface Commands
{
	public void execute( IJobContext jobContext, Operation op )
		throws 
			OperationException,
			PreconditionException,
			UnknownOperationException,
			DataModelException,
			SouthBoundException;
		
}
