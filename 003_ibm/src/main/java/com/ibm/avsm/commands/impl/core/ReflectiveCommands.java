/*
 * Dispatches an operation by reflection to a public method of the concrete class, named after the
 * operation class. Construction builds a name-to-method table once; execute derives the name,
 * looks it up and invokes it with the job context followed by the operation's parameter values. A
 * missing method, or an IllegalArgumentException thrown by the target, becomes
 * UnknownOperationException.
 */
package com.ibm.avsm.commands.impl.core;

import com.ibm.avsm.commands.iface.OperationException;
import com.ibm.avsm.commands.iface.PreconditionException;
import com.ibm.avsm.commands.iface.UnknownOperationException;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class ReflectiveCommands extends BasicCommands
{
	// ============================ statics/constants/variables ============================
	static final Class<ReflectiveCommands> sCLASS = ReflectiveCommands.class;
	static final String CLASSNAME = sCLASS.getSimpleName();
	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	private final static String OP_SUFFIX = "Operation";
	
	protected Map<String,Method> _methodMap;
	// ============================ constructors ============================
	protected ReflectiveCommands()
	{
		// Overridable and called during construction, before subclass fields are initialised.
		initMethodMap();
	}
	
	protected void initMethodMap()
	{
		_methodMap = new HashMap<String,Method>();
		// Keyed by name only, so of several overloads just one is kept; getMethods also returns
		// inherited public methods.
		Method[] methods = getClass().getMethods();
		for (int i = 0; i < methods.length; i ++)
			_methodMap.put(methods[i].getName(), methods[i]);
	}
	
    public void execute( IJobContext jobContext, Operation op )
    		throws 
    		OperationException,
    		PreconditionException,
    		UnknownOperationException, 
    		SouthBoundException,
    		DataModelException
    {
    	setCurrentOperation(op);
    	
        String methodName = operationToMethodName(op);
        
        Method method = _methodMap.get(methodName);
        if (method != null) {
        	execMethod(this,method,jobContext,op);
        	setCurrentOperation(null);
        }
        else {
        	setCurrentOperation(null);
        	throw new UnknownOperationException(op);
        }
    }
        
    protected String operationToMethodName(Operation op)
    {
		String opClassName = op.getOpClass().getSimpleName();
		// E.g. "CreateVmOperation": lastIndexOf gives 8, substring(1,8) is "reateVm", and the next
		// line prefixes "c" to make "createVm". A name without the suffix makes substring throw.
		String methodName = opClassName.substring(1,opClassName.lastIndexOf(OP_SUFFIX));
		methodName = opClassName.substring(0,1).toLowerCase().concat(methodName);
    	return methodName;
    }

	protected void execMethod( Object obj, Method method, IJobContext jobContext, Operation op )
			throws
				OperationException,
				PreconditionException,
				UnknownOperationException,
				SouthBoundException,
				DataModelException
	{
		try {
			// A parameter count or type mismatch makes invoke throw IllegalArgumentException
			// itself, which the generic catch wraps rather than treating as unknown.
			method.invoke(obj, makeArgs(jobContext,op));
		} 
		catch ( InvocationTargetException ite ) {
			// An IllegalArgumentException thrown inside the target becomes an unknown op, so
			// callers fall through to other handlers. Declared checked exceptions from the target
			// are rethrown as they are.
			Throwable t = ite.getCause();
			if ( t instanceof OperationException )
				throw (OperationException) t;
			else if ( t instanceof PreconditionException )
				throw (PreconditionException) t;
			else if ( t instanceof SouthBoundException )
				throw (SouthBoundException) t;
			else if ( t instanceof DataModelException )
				throw (DataModelException) t;
			else if ( t instanceof IllegalArgumentException )
				throw new UnknownOperationException(op);
			else if ( t instanceof RuntimeException )
				throw (RuntimeException) t;
			else
				throw new RuntimeException(t);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}	
	
	protected Object[] makeArgs( IJobContext jobContext, Operation op )
	{
		// Slot 0 holds the job context, slots 1..n hold parameter values 0..n-1; two parameters
		// give a three-element array.
		Object[] args = new Object[op.paramCount()+1];
		args[0] = jobContext;
		for (int i = 1; i < args.length; i ++) {
			args[i] = op.getParam(i-1).getValue();
		}
		return args;
	}
}
