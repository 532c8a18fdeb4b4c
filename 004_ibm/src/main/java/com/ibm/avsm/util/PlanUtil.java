/*
 * Static helpers over plans and their operations: joining parameter arrays, rendering plans and
 * operations as text or DOM elements, and picking VE IDs or host IDs out of a plan's operations by
 * operation type. Two more methods read and clear the RESERVE_RESOURCES flag in a plan context's
 * job qualifiers. The host queries look only at operations that are in progress, to be run or set
 * to run immediately, and they throw on operation types they do not handle. The only shared state
 * is the static logger and the constants.
 */
package com.ibm.avsm.util;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Parameter;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.ReallocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoteRestartVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoveVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnEncapsulateVEOperation;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PlanUtil
{
	/*
	 * Utility methods to manipulate arrays/chains of parameters  
	 */
 
	// prepends params at the beginning of the array
	public static Parameter[] prependParams( Parameter[] paramArray , Parameter ... params )
	{
		// Same as chainParams with the extra params first: paramArray [a,b] plus c gives [c,a,b].
		return chainParams(params,paramArray);
		}
		
	
	//appends params at the end of the array
	public static Parameter[] appendParams( Parameter[] paramArray , Parameter ... params )
	{
		// The result is paramArray followed by params: [a,b] plus c gives [a,b,c].
		return chainParams(paramArray,params );
		}
	
	
	//chains the given arrays one after the other
	public static Parameter[] chainParams( Parameter[] ... paramArrays )
	{
		// A Vector collects the elements so the total length need not be known first. Null
		// elements are kept, but a null array throws NullPointerException at its length.
		Vector<Parameter> pv = new Vector<Parameter>();
		for ( int i =0 ; i < paramArrays.length ; i++)
		{
			for ( int j = 0 ; j < paramArrays[i].length; j ++)
				pv.add(paramArrays[i][j]);
			}
		// toArray with a zero-length array allocates a new array of the exact size, so passing no
		// arrays gives an empty result.
		return pv.toArray(new Parameter[0]);
		}
	
	// ==================================================
	// =============  convenience methods ===============
	// ==================================================

	// logger
	public static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	public static Class<PlanUtil> sCLASS = PlanUtil.class;
		

	/**
	 * Element and attribute names that toXML uses for the plan's DOM tree.
	 */
	public static final String PLAN_ELEMENT_NAME = "Plan";
	public static final String CONTEXT_ELEMENT_NAME = "Context";
	public static final String OPERATIONS_ELEMENT_NAME = "Operations";
	public static final String OPERATION_ELEMENT_NAME = "Operation";
	public static final String INDEX_ATTR_NAME = "Index";      
	
	//to String methods
	public static final String toString(Plan plan )
	{		
		// The output is the context, the plan id, one line per operation in the set's iteration
		// order, then the coverage in brackets with no trailing newline.
		StringBuffer sb = new StringBuffer();
		sb.append( "Plan context: " + plan.getContext() +"\n");
		sb.append("Plan id: " + plan.getPlanId() + "\n");
		for ( Operation nextOp : plan.getOperations() )
			sb.append("next Operation= " + toString(nextOp )  + "\n");
		sb.append("Plan coverage: [" + plan.getPlanCoverage() + "]" );
	
		return sb.toString();
		}
		
		
	/**
	 * The name comes first, then parameters 1 to paramCount-1, and parameter 0 last: for params
	 * [p0,p1,p2] the text is name p1 p2 p0.
	 */
	public static final String toString( Operation op )
	{
		StringBuffer sb = new StringBuffer();
		// use the op name first
		sb.append(op.getOpName() );
		for ( int i = 1 ; i < op.paramCount(); i ++ )
		{
			Parameter param = op.getParam(i);
			sb.append(" " + toString( param )  );
			}
		// For an operation with no parameters, getParam(0) is not called and only the name is
		// returned.
		if ( op.paramCount() > 0 )
		{
			Parameter param = op.getParam(0);
			sb.append(" " + toString( param ) );
			}
		return sb.toString();
		}
	
		
	public static final String toString( Parameter param )
	{
	    // String concatenation renders the value with its own toString, so a null value prints as
	    // null.
	    return param.getName() + "=" + param.getValue();
		}
	
	
	
	/**
	 * The returned Plan element is created by doc but not attached to it, so the caller must
	 * append it. The context becomes text, and each operation becomes an Operation child that
	 * holds its toString text.
	 */
	public static final Element toXML(Plan plan, Document doc) {

		Element root = doc.createElement(PLAN_ELEMENT_NAME);

		// Context
		Element contextElem = doc.createElement(CONTEXT_ELEMENT_NAME);
		contextElem.setTextContent(plan.getContext().toString());
		root.appendChild( contextElem);

		// Actual Operations
		Element operationsElem = doc.createElement(OPERATIONS_ELEMENT_NAME);
		root.appendChild(operationsElem);
		// Indexes count up from 0 in the set's iteration order, so the numbering depends on that
		// order.
		int opIndex = 0;
		for (Operation nextOp : plan.getOperations()) {

			Element operationElem = doc.createElement(OPERATION_ELEMENT_NAME);
			// Set its index
			operationElem.setAttribute(INDEX_ATTR_NAME, String
					.valueOf(opIndex++));
			operationElem.setTextContent(toString(nextOp));
			operationsElem.appendChild(operationElem);
		}
		return root;
	}

	
	/**
	 * Returns the VE ID of every UnEncapsulateVEOperation in the plan, whatever its status; equal
	 * IDs collapse into one entry in the HashSet.
	 */
	public static Set<VirtualEntityID> getUnencapsulatedSet( Plan thePlan )
	{
		HashSet<VirtualEntityID> theSet = new HashSet<VirtualEntityID>();
		Set<Operation> theOps = thePlan.getOperations();
		for ( Operation nextOp : theOps )
		{
			if ( nextOp instanceof UnEncapsulateVEOperation )
			theSet.add( ( (UnEncapsulateVEOperation) nextOp ).getVEID() );
		}
		return theSet;
	}
	
	/**
	 * Returns the create operations themselves rather than their IDs, so set membership depends on
	 * the operations' equals and hashCode.
	 */
	public static Set<CreateVEOperation> getDeployOpsSet( Plan thePlan  )
	{
		HashSet<CreateVEOperation> theSet = new HashSet<CreateVEOperation>();
		Set<Operation> theOps = thePlan.getOperations();
		for ( Operation nextOp : theOps )
		{
			if ( nextOp instanceof CreateVEOperation )
			theSet.add( ( (CreateVEOperation) nextOp )  );
		}
		
		return theSet;
	}
	
	/**
	 * Same scan as getDeployOpsSet, but keeps only each create operation's VE ID.
	 */
	public static Set<VirtualEntityID> getDeployedSet( Plan thePlan )
	{
		HashSet<VirtualEntityID> theSet = new HashSet<VirtualEntityID>();
		Set<Operation> theOps = thePlan.getOperations();
		for ( Operation nextOp : theOps )
		{
			if ( nextOp instanceof CreateVEOperation )
			theSet.add( ( (CreateVEOperation) nextOp ).getVEID() );
		}
		return theSet;
	}
		
	// get target entities for a sequence of operations 
	// only operations in progress or still to be run are considered
	public static Set<PhysicalEntityID> getTargetPhysicalEntities( Set<Operation> opSet )
	{
		HashSet<PhysicalEntityID> targetPEs = new HashSet<PhysicalEntityID>();
		for ( Operation theOp : opSet )
		{
			// An operation with any other status is skipped before its type is checked.
			switch( theOp.getStatus()  ) {
			case IN_PROGRESS :
			case	TO_BE_RUN:
			case	IMMEDIATE_RUN:
				// Each branch picks the host where the VE ends up: the create or relocate target,
				// or the current host for a reallocation. RemoteRestartVEOperation is tested
				// before RelocateVEOperation because it is a subtype, and both branches read
				// getTargetPEID. Unencapsulate and remove operations add nothing. Any other type
				// throws, including a PlaceVEOperation that is not a create and an
				// UnplaceVEOperation that is not a remove.
				if (theOp instanceof CreateVEOperation )
				targetPEs.add(  (( CreateVEOperation ) theOp ).getTargetPEID() );
				else if (theOp instanceof ReallocateVEOperation )
					// the target is the current host
					targetPEs.add(theOp.getCurrentHost() );
				else if ( theOp instanceof RemoteRestartVEOperation  )
				targetPEs.add(  (( RemoteRestartVEOperation ) theOp ).getTargetPEID() );
				else if ( theOp instanceof RelocateVEOperation  )
				targetPEs.add(  (( RelocateVEOperation ) theOp ).getTargetPEID() );
				// for those that are not really moving are ignored
				else if ( theOp instanceof UnEncapsulateVEOperation  )
					continue ;
				else if ( theOp instanceof RemoveVEOperation  )
				   continue ;
			else  throw new RuntimeException (  " Unexpected type of Operation for " + theOp  );
			}
		}
		return targetPEs;
	}
	
	//get source entities for a sequence of operations 
	// only operations in progress or still to be run are considered
		public static Set<PhysicalEntityID> getSourcePhysicalEntities( Set<Operation> opSet )
		{
			HashSet<PhysicalEntityID> sourcePEs = new HashSet<PhysicalEntityID>();
			
			 for ( Iterator iterator = opSet.iterator(); iterator.hasNext(); )
			 {
				 Operation theOp    =  (Operation ) iterator.next() ;

			switch( theOp.getStatus()  ) {
			case IN_PROGRESS :
			case	TO_BE_RUN:
			case	IMMEDIATE_RUN:
				// The current host is read before the type checks. It is added for reallocate,
				// remote restart, relocate and remove operations, create and unencapsulate
				// operations add nothing, and any other type throws.
				PhysicalEntityID sourceHost = theOp.getCurrentHost();
				if (theOp instanceof CreateVEOperation )  
					continue ;
				else if (theOp instanceof ReallocateVEOperation )
					sourcePEs.add( sourceHost );
				else if ( theOp instanceof RemoteRestartVEOperation  )
					sourcePEs.add( sourceHost );
 
				else if ( theOp instanceof RelocateVEOperation  )
					sourcePEs.add( sourceHost );
				
				else if ( theOp instanceof UnEncapsulateVEOperation  )
					continue ;
				else if ( theOp instanceof RemoveVEOperation  )
					sourcePEs.add( sourceHost );
			else  throw new RuntimeException (  " Unexpected type of operation for " + theOp  );
			}
		}
		return sourcePEs;
	}
	

		
		/**
		 * Logs the plan context at info level, then delegates to the Context overload.
		 */
		public static boolean isResourceReserved( Plan thePlan )
		{
			String METHOD = "isResourceReserved1" ;
			sLOGGER.info (METHOD + " invoked for " + thePlan.getContext()) ;
			return isResourceReserved( thePlan.getContext() );
		}
		
		
		
		public static boolean isResourceReserved( Context planContext )
		{
			
			String METHOD = "isResourceReserved2" ;
			Object qualifiers = planContext.getComputationJobQualifiers();
		   
			// The qualifiers are typed Object, and a null value counts as no reservation.
			if ( qualifiers == null )
					return false ;
			
		// Only a HashSet or one of its subclasses is accepted; any other type, such as a TreeSet,
		// throws instead of returning false.
		if ( qualifiers instanceof HashSet )
		{
			HashSet<?>	qualifiersSet = (HashSet) qualifiers;
			// Each element is compared with equals against RESERVE_RESOURCES, and the method
			// returns on the first match; an empty set gives false.
			for( Object nextQual : qualifiersSet ) 
				if ( nextQual.equals(IJob.InvocationQualifier.RESERVE_RESOURCES))
					return true;
			return false ;
			}
		else
			throw new RuntimeException( METHOD + " bad qualifiers object  " + qualifiers.getClass().getCanonicalName()+ " for plan context "+ planContext );
		}
		
		
	 
		
		
		/**
		 * Removes RESERVE_RESOURCES in place from the set that the plan context's
		 * getComputationJobQualifiers returns.
		 */
		public static void unMarkResourceReservation( Plan thePlan, boolean force  )
		{
			String METHOD = "cancelResourceReservation" ;
			Object qualifiers = thePlan.getContext().getComputationJobQualifiers();
		   
			// Unlike isResourceReserved, a null qualifier set throws here, even when force is
			// true.
			if ( qualifiers == null )
					throw new RuntimeException( METHOD +" qualifier set is null for "+ thePlan  ); ;
			
					
			// A qualifiers object that is not a HashSet skips this block, so the method returns
			// with no change and no error.
			if ( qualifiers instanceof HashSet )
				{
					HashSet<?>	qualifiersSet = (HashSet) qualifiers;
					// remove runs before force is checked, so the flag is cleared whenever it is
					// present; force only stops the exception when the flag was absent.
					if (  qualifiersSet.remove(IJob.InvocationQualifier.RESERVE_RESOURCES) || force )
					return ; // all is well
			
					throw new RuntimeException( 
							METHOD +" qualifiers RESERVE_RESOURCES object not found in the qualifier set"   + 
							" for plan "+ thePlan  );
				}
			}
	}
