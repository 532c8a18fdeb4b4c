/*
 * Abstract base for command handlers that adds a slot for the operation now being handled, which
 * the dispatching subclasses set on entry to execute and clear afterwards.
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

public abstract class BasicCommands implements Commands {
    /**
     * Null between calls; subclasses reset it after a normal dispatch and before throwing
     * UnknownOperationException.
     */
    protected Operation _currOp;

    public abstract void execute(IJobContext jobContext, Operation op)
            throws OperationException, PreconditionException,
            UnknownOperationException, DataModelException, SouthBoundException;

    protected void setCurrentOperation(Operation op) {
        _currOp = op;
    }

    protected Operation getCurrentOperation() {
        return _currOp;
    }
}
