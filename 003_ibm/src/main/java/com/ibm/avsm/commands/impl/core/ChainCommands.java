/*
 * Runs an operation by trying a list of sub-handlers in order and stopping at the first that does
 * not reject it as unknown; the subclass fills the list once, during construction.
 */
package com.ibm.avsm.commands.impl.core;

import com.ibm.avsm.commands.iface.OperationException;
import com.ibm.avsm.commands.iface.PreconditionException;
import com.ibm.avsm.commands.iface.UnknownOperationException;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;

import java.util.Vector;

public abstract class ChainCommands extends BasicCommands {
    protected Vector<BasicCommands> _subCmdVector = new Vector<BasicCommands>();

    public ChainCommands() {
        // Runs inside the superclass constructor, so subclass fields set by their own initialisers
        // are not yet assigned when the vector is loaded.
        loadSubCmdVector(_subCmdVector);
    }

    protected abstract void loadSubCmdVector(Vector<BasicCommands> subCmdVector);

    public void execute(IJobContext jobContext, Operation op)
            throws OperationException, PreconditionException,
            UnknownOperationException, DataModelException, SouthBoundException {
        // Vector order is priority: with handlers A then B, B sees the operation only if A throws
        // UnknownOperationException; any other exception from A propagates at once.
        for (BasicCommands cmd : _subCmdVector) {
            try {
                cmd.execute(jobContext, op);
                return;
            } catch (UnknownOperationException uoe) {
                // Just carry on...
            }
        }
        // Reached when the vector is empty or every handler declined.
        throw new UnknownOperationException(op);
    }
}
