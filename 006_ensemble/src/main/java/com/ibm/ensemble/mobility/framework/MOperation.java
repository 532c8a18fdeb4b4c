/*
 * Describes one mobility operation: its urgency, kind, length, the hosts it touches, the
 * operations it blocks and a VS priority. It also defines the urgency ordering and the per-urgency
 * concurrency factors that hosts use to scale their limits. Schedulers rank operations through
 * these accessors, and addBlockedOps and removeBlockedOp change the blocked set in place. The
 * factor map is read once from service configuration and cached in a static field until
 * resetUrgencyConcurrencyFactors clears it.
 */
package com.ibm.ensemble.mobility.framework;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.mobility.pubint.IScheduler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MOperation implements Comparable<MOperation>
{

	private static Map<UrgencyType, Double> factorMap = null;

	static int opCnt = 0;
	private String label;


	private UrgencyType urgencyType;
	private OpType operationType;
	private List<MHost> involvedHosts;
	private Set<MOperation> blockedOps;

	private int length;

	/**
	 * Defaults to 1; schedulers treat a larger value as a higher priority.
	 */
	private int vsPriority = 1;


	public enum OpType
	{
		ANY_RELOCATION,
		ACTIVE_RELOCATION,
		INACTIVE_RELOCATION,
		NETWORK_DEPLOY,
		COPY_DEPLOY
		;
	}
	
	

	/**
	 * Declaration order is the urgency order: a lower ordinal is more urgent, so moreUrgentThan
	 * and lessUrgentThan compare ordinals and highestUrgency returns the first constant.
	 */
	public enum UrgencyType
	{
		URGENT, //highest urgency
		NORMAL,
		OPTIMIZATION //lowest urgency
		;

		
		public boolean moreUrgentThan(UrgencyType opType)
		{
			return ordinal() < opType.ordinal();

		}


		public boolean lessUrgentThan(UrgencyType opType)
		{
			return ordinal() > opType.ordinal();
			
		}


		public static UrgencyType highestUrgency()
		{
			return UrgencyType.values()[0];
		}


		public boolean isHighestUrgency()
		{
			return this.equals(highestUrgency());
		}
		
	}

	
	/**
	 * Drops the cache so the next getUrgencyConcurrencyFactors call reads the configuration again.
	 */
	public static void resetUrgencyConcurrencyFactors()
	{
		factorMap = null;
	}
	
	
	/**
	 * Builds the map lazily from the three IScheduler keys. A missing key makes trim throw
	 * NullPointerException and a non-numeric value throws NumberFormatException, and in both cases
	 * the cache stays unset. Callers receive the cached map itself.
	 */
	public static Map<UrgencyType, Double> getUrgencyConcurrencyFactors()
	{
		if (factorMap == null)
		{
			Map<UrgencyType, Double> map = new HashMap<UrgencyType, Double>();

			Properties props = Configuration.getInstance().getServiceConfigProperties();

			Double factorValue = new Double(props.getProperty(IScheduler.URGENT_FACTOR_CONCURRENCY).trim());
			map.put(UrgencyType.URGENT, factorValue);

			factorValue = new Double(props.getProperty(IScheduler.NORMAL_FACTOR_CONCURRENCY).trim());
			map.put(UrgencyType.NORMAL, factorValue);

			factorValue = new Double(props.getProperty(IScheduler.OPTIMIZE_FACTOR_CONCURRENCY).trim());
			map.put(UrgencyType.OPTIMIZATION, factorValue);
			factorMap = map;
		}


		return factorMap;
	}


	/**
	 * Compares only this operation's own urgency and ignores the operations it blocks.
	 */
	public boolean moreUrgentThan(UrgencyType opType)
	{
		return getType().moreUrgentThan(opType);
	}

	public boolean lessUrgentThan(UrgencyType opType)
	{
		return getType().lessUrgentThan(opType);
	}


	public void addBlockedOps(MOperation... blockedOps)
	{
		for (MOperation op : blockedOps)
			this.blockedOps.add(op);
	}

	public void removeBlockedOp(MOperation op)
	{
		blockedOps.remove(op);
	}

	public Set<MOperation> getBlockedOps()
	{
		return blockedOps;
	}


	/**
	 * A null or empty label becomes O followed by the number of operations created before this
	 * one. A null blockedOps gets a fresh HashSet; otherwise the given set is kept, so later
	 * additions change it.
	 */
	public MOperation(String label, UrgencyType urgencytype, OpType opType, int length, List<MHost> involvedHosts, Set<MOperation> blockedOps)
	{
		if (label == null || label.equals(""))
			label = genLabel();
		opCnt++;
		this.label = label;
		this.urgencyType = urgencytype;

		this.operationType = opType;
		this.length = length;
		this.involvedHosts = involvedHosts;
		this.blockedOps = blockedOps;
		if (this.blockedOps == null)
			this.blockedOps = new HashSet<>();

	}


	public MOperation(String label, UrgencyType urgencytype, OpType opType, int length, List<MHost> involvedHosts)
	{
		this(label, urgencytype, opType, length, involvedHosts, (Set<MOperation>)null);
	}


	public MOperation(UrgencyType urgencytype, OpType opType, int length, List<MHost> involvedHosts)
	{
		this((String)null, urgencytype, opType, length, involvedHosts, (Set<MOperation>)null);
	}


	private String genLabel()
	{
		return "O"+opCnt;
	}


	public List<MHost> getInvolvedHosts()
	{
		return involvedHosts;
	}


	public int getLength()
	{
		return length;
	}


	public UrgencyType getType()
	{
		return urgencyType;
	}



	/**
	 * Orders by length only, so operations of equal length compare as equal.
	 */
	@Override
	public int compareTo(MOperation o)
	{
		return (length - o.getLength());
	}


	@Override
	public String toString()
	{
		return "["+label+"]";
	}

	
	public void setVsPriority(int vsPriority)
	{
		this.vsPriority = vsPriority;
	}

	
	public int getVSPriority()
	{
		return vsPriority;
	}



	public OpType getOpType()
	{
		return operationType;
	}


}
