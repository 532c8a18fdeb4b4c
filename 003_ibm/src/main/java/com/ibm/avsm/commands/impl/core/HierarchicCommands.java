/*
 * Dispatches an operation to the sub-handler registered for its operation class, in a map the
 * subclass fills during construction. When no entry exists it throws UnknownOperationException, so
 * an enclosing dispatcher can try other handlers.
 */
package com.ibm.avsm.commands.impl.core;

import com.ibm.avsm.commands.iface.Commands;
import com.ibm.avsm.commands.iface.OperationException;
import com.ibm.avsm.commands.iface.PreconditionException;
import com.ibm.avsm.commands.iface.UnknownOperationException;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;

import java.util.HashMap;
import java.util.Map;

public abstract class HierarchicCommands extends BasicCommands {
	protected Map<Class<? extends Operation>,BasicCommands> _subCmdMap	
		= new HashMap<Class<? extends Operation>,BasicCommands>();
	
	public HierarchicCommands()
	{
		loadSubCmdMap(_subCmdMap);
	}

	protected abstract 
		void loadSubCmdMap(Map<Class<? extends Operation>,BasicCommands> subCmdMap);
		
	public void execute( IJobContext jobContext, Operation op )
		throws 
			OperationException,
			PreconditionException,
			UnknownOperationException,
			DataModelException,
			SouthBoundException
	{
		setCurrentOperation(op);
		
		// Exact-class lookup on getOpClass: a subclass of a registered operation class finds no
		// entry.
		Commands cmds = _subCmdMap.get(op.getOpClass());
		if (cmds != null) {
			cmds.execute(jobContext, op);
			// Reached only on a normal return; an exception from the sub-handler skips this reset
			// and leaves the current operation set.
			setCurrentOperation(null);
		} else {
			setCurrentOperation(null);
			throw new UnknownOperationException(op);
		}
	}
}
