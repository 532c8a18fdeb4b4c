/*
 * Represents a VS that stands in for an operation's reservation. It is built from the original
 * VSInfo with a new allocation and target host. It keeps references to the original VE, its group,
 * the operation and the job context that created it. Static helpers map ids between their plain
 * and reserved forms by appending or stripping the "-reserved" suffix.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.avsm.planning.operation.common.iface.UnEncapsulateVEOperation;
import com.ibm.vrps.iface.ReservedVirtualEntity;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.logging.Logger;

/**
 * 
 * A VS reserved on behalf of an operation, keeping a reference to the
 * original VS, its group and the associated operation.
 * 
 */
public class ReservedVSInfo extends VSInfo implements ReservedVirtualEntity{
	@SuppressWarnings("rawtypes")
	private static final Class sCLASS = ReservedVSInfo.class;
	static final String CLASSNAME = sCLASS.getSimpleName();
	
	private static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	private static final long serialVersionUID = -6837848225392180443L;
	
	private Operation associatedOp;
	private VirtualEntity origalVSInfo;
	private VirtualEntityGroup originalGroup;
	private IJobContext creatingJobContext;
	
	private static final Long RESERVATION_DELTA= -10000000L;
	
	/**
	 * The second boolean passed to the VSInfo constructor is true only when the associated
	 * operation is an UnEncapsulateVEOperation; the first is always true here.
	 */
	public ReservedVSInfo(IJobContext jobContext, VSInfo from, VirtualEntityGroup gve, Operation associatedOp, ResourceValues newAlloc, String targetHostId) {
		
		super(from,true,associatedOp instanceof UnEncapsulateVEOperation, newAlloc,targetHostId);
		creatingJobContext= jobContext;
		origalVSInfo=from;
		originalGroup=gve;
		this.associatedOp=associatedOp;
	}
	
	/**
	 * Shares the original VE, group, operation and job context of the source by reference, while
	 * the VSInfo part is built by the superclass copy constructor.
	 */
	public ReservedVSInfo(ReservedVSInfo from) {
		super(from);
		origalVSInfo= from.getOriginalVE();
		originalGroup= from.getOriginalGroup();
		associatedOp= from.getAssociatedOp();
		creatingJobContext=from.creatingJobContext;
	}

	@Override
	public Operation getAssociatedOp() {
		return associatedOp;
	}

	@Override
	public VirtualEntity getOriginalVE() {
		return origalVSInfo;
	}

	@Override
	public VirtualEntityGroup getOriginalGroup() {
		return originalGroup;
	}
	
	/**
	 * Compares string forms, so ids of different classes match when their text is equal.
	 */
	@Override
	public boolean correspondsToVsId(VirtualEntityID vsId) {
		//assume this is already matched in the same vsc
		return vsId.toString().equals(getOriginalVE().getID().toString());
	}
	
	/**
	 * Dereferences the original VE, group and operation, so all three must be non-null for this to
	 * succeed.
	 */
	@Override
	public String toString(){
		StringBuffer sb= new StringBuffer();
		sb.append("\n associated VS id="+origalVSInfo.getID());
		sb.append("\n associated group id="+originalGroup.getID());
		sb.append("\n associatedOp name="+associatedOp.getOpName());
		sb.append("\n associatedOp VEID="+associatedOp.getParam(ParamNames.VEID_PARAM).getValue());
		return super.toString()+sb.toString();
	}

	/**
	 * For example, "vs1" becomes "vs1-reserved".
	 */
	public static String toReserved(String vsId) {
		return vsId+"-reserved";
	}
	
	/**
	 * Removes every occurrence of the suffix anywhere in the string, so "vs1-reserved" becomes
	 * "vs1" and "a-reserved-reserved" becomes "a".
	 */
	public static String toNonReserved(String reservedVsId) {
		return reservedVsId.replaceAll("-reserved","");
	}

	@Override
	public IJobContext getCreatingJobContext() {
		return creatingJobContext;
	}

}
