package com.ibm.avsm.commands.impl.core;

import com.ibm.avsm.commands.iface.OperationException;
import com.ibm.avsm.commands.iface.PreconditionException;
import com.ibm.avsm.commands.iface.UnknownOperationException;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;

import java.lang.reflect.Method;
import java.util.HashMap;

// Hierarchic AND Reflective command execution.
// Uses auto-delegation/binding of ReflectiveCommands to a subclass.
// Used to hook ReflectiveCommands behind HierarchicCommands.

public abstract class HRCommands extends HierarchicCommands {
    /**
     * This initializer runs after super(), so loadSubCmdMap, called from the HierarchicCommands
     * constructor, sees this field as null.
     */
    protected InnerReflectiveCommands _innerRefCmds = new InnerReflectiveCommands(
            this);

    protected HRCommands() {
        super();
    }

    public void execute(IJobContext jobContext, Operation op)
            throws OperationException, PreconditionException,
            UnknownOperationException, DataModelException, SouthBoundException {
        // A sub-command that was found but throws UnknownOperationException also falls back to
        // reflection. All other exceptions propagate with no fallback.
        try {
            // Try the Hierarchic commands...
            super.execute(jobContext, op);
        } catch (UnknownOperationException uoe) {
            // Fall back to Reflective commands...
            _innerRefCmds.execute(jobContext, op);
        }
    }

    /**
     * This is the default naming rule. Subclasses may override it, and the inner instance calls
     * back here, so the override also applies to the reflective lookup.
     */
    protected String operationToMethodName(Operation op) {
        return _innerRefCmds.superOperationToMethodName(op);
    }

    protected class InnerReflectiveCommands extends ReflectiveCommands {
        protected HRCommands _thisHRCmds;

        InnerReflectiveCommands(HRCommands thisHRCmds) {
            super();
            _thisHRCmds = thisHRCmds;
        }

        /**
         * This skips the delegating override below. Otherwise the outer default would call the
         * inner override, which calls the outer method again, without end.
         */
        String superOperationToMethodName(Operation op) {
            return super.operationToMethodName(op);
        }

        // Auto-delegate to outer HRCommands instance
        protected String operationToMethodName(Operation op) {
            return _thisHRCmds.operationToMethodName(op);
        }

        // Use methods from outer HRCommands instance
        // (called from the super constructor, before _thisHRCmds is assigned)
        protected void initMethodMap() {
            _methodMap = new HashMap<String, Method>();
            // The outer reference is already assigned when super() runs, so this works inside the
            // constructor. The map holds the outer class's public methods, inherited ones
            // included.
            Method[] methods = HRCommands.this.getClass().getMethods();
            for (int i = 0; i < methods.length; i++)
                _methodMap.put(methods[i].getName(), methods[i]);
        }

        // Mapped methods belong to the outer instance, so invoke them there
        protected void execMethod(Object obj, Method method, IJobContext jobContext, Operation op)
                throws OperationException, PreconditionException,
                UnknownOperationException, SouthBoundException, DataModelException {
            // The obj argument is ignored and the outer instance is always the target.
            super.execMethod(_thisHRCmds, method, jobContext, op);
        }
    }
}
