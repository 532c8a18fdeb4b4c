/*
 * Represents one mobility operation: a label, an urgency level, an operation kind, an integer
 * length, the hosts it touches and a set of operations it blocks. Operations order by length
 * through compareTo, so sorted collections put shorter ones first. All instances share two pieces
 * of static state. One is a counter that every constructor bumps and that generated labels use.
 * The other is a cached urgency-to-factor map, read from the service configuration on first use
 * and cleared by resetUrgencyConcurrencyFactors.
 */
package com.ibm.ensemble.common.mobility.framework;

import com.ibm.ensemble.common.control.services.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MOperation implements Comparable<MOperation> 
{
	private static Map<UrgencyType,Double> factorMap = null;
	
	
	public static enum OpType
	{
		ANY_RELOCATION,
		ACTIVE_RELOCATION,
		INACTIVE_RELOCATION,
		NETWORK_DEPLOY,
		COPY_DEPLOY,
		REMOTE_RESTART,
	}
	
	/**
	 * UrgencyType indicates if this operation is "urgent", "normal" or "optimizing".
	 * Constants declared earlier are more urgent than those declared later;
	 * optimization operations have least urgency.
	 */
	public static enum UrgencyType 
	{
		URGENT,
		NORMAL,
		OPTIMIZATION;
		/**
		 * Urgency follows declaration order: URGENT.moreUrgentThan(NORMAL) is true because ordinal
		 * 0 < 1, so reordering the constants changes every comparison.
		 */
		public boolean moreUrgentThan(UrgencyType opType) { return this.ordinal() < opType.ordinal(); }
		public boolean lessUrgentThan(UrgencyType opType) { return this.ordinal() > opType.ordinal(); }
		public static UrgencyType highestUrgency() { return values()[0]; }
		public boolean isHighestUrgency() { return this.equals(highestUrgency()); }
	}
	
	public static void resetUrgencyConcurrencyFactors()
	{
		factorMap = null;
	}
	
	public static Map<UrgencyType,Double> getUrgencyConcurrencyFactors(){
		// The map is built only when no cache exists, and the field is set only after all three
		// values parse. A missing key (null from getProperty, then trim) or a non-numeric value
		// throws and leaves the cache empty, so the next call retries.
		if (factorMap == null){
			Map<UrgencyType,Double> map = new HashMap<UrgencyType, Double>();
            Properties props = Configuration.getInstance().getServiceConfigProperties();

            Double factorValue = new Double(props.getProperty("mobility.urgent.factor").trim());
			map.put(MOperation.UrgencyType.URGENT,factorValue);
            Double factorValue1 = new Double(props.getProperty("mobility.normal.factor").trim());
			map.put(MOperation.UrgencyType.NORMAL,factorValue1);
            Double factorValue2 = new Double(props.getProperty("mobility.optimize.factor").trim());
			map.put(MOperation.UrgencyType.OPTIMIZATION,factorValue2);
			factorMap = map;
		}
		return factorMap;
	}
	
	/**
	 * Convenience operation: true if current urgency type is more urgent than the parameter type
	 */
	public boolean moreUrgentThan(UrgencyType opType)
	{
		return getType().moreUrgentThan(opType);
	}
	
	/**
	 * Convenience operation: true if current urgency type is less urgent than the parameter type
	 */
	public boolean lessUrgentThan(UrgencyType opType)
	{
		return getType().lessUrgentThan(opType);
	}
	
	private String label;
	private UrgencyType urgencyType;
	private OpType operationType;
	private List<MHost> involvedHosts; 
	
	// operations that this operation enables
	private Set<MOperation> blockedOps;
	
	private int length;
	
	private int vsPriority = 1;
	
	public void addBlockedOps(MOperation... ops)
	{
		for (MOperation op : ops)
			this.blockedOps.add(op);
	}
	
	public void removeBlockedOp(MOperation op)
	{
		this.blockedOps.remove(op);
	}
	
	/**
	 * Returns the stored set itself, so changes made by the caller alter this operation's blocked
	 * operations.
	 */
	public Set<MOperation> getBlockedOps()
	{
		return this.blockedOps;
	}
	
	public MOperation(String label, UrgencyType urgencyType, OpType opType, int length, List<MHost> involvedHosts, Set<MOperation> blockedOps) {
		// The label is generated before the counter increments, and labeled operations bump it
		// too: starting from 0, a labeled operation followed by an unlabeled one yields O1.
		if (label == null || label.equals(""))
			label = genLabel();
		opCnt++;
		this.label = label;
		this.urgencyType = urgencyType;
		this.operationType = opType;
		this.length = length;
		this.involvedHosts = involvedHosts;
		this.blockedOps = blockedOps;
		// A null set becomes an empty HashSet so the blocked-ops methods can add and remove
		// freely; a supplied set is kept as is, not copied.
		if (this.blockedOps == null)
			this.blockedOps = new HashSet<MOperation>();
	}

	public MOperation(String label, UrgencyType type, OpType opType, int length, List<MHost> involvedHosts) {
		this(label,type,opType,length,involvedHosts,null);
	}
	
	public MOperation(UrgencyType type, OpType opType, int length, List<MHost> involvedHosts) {
		this(null,type,opType,length,involvedHosts,null);
	}

	static int opCnt = 0;
	private String genLabel()
	{
		return "O"+opCnt;
	}

	public List<MHost> getInvolvedHosts() {
		return involvedHosts;
	}

	public int getLength() {
		return length;
	}

	public UrgencyType getType() {
		return urgencyType;
	}
	
	@Override
	public int compareTo(MOperation o)
	{
		// Negative when this operation is shorter, e.g. lengths 3 and 5 give -2.
		return length - o.getLength(); 
	}
	
	@Override
	public String toString()
	{
		return "["+label+"]";
	}

	public void setVsPriority(int vsPriority) {
		this.vsPriority = vsPriority;
	}

	public int getVSPriority() {
		return vsPriority;
	}
	
	public OpType getOpType()
	{
		return this.operationType;
	}
	
}
