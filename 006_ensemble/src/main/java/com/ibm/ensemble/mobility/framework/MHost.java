/*
 * Tracks, for one host, a configured maximum concurrency per operation type and a count of slots
 * in use, scaling each maximum by the urgency factor that MOperation supplies. A scheduler resets
 * the counts, adds one per running or chosen operation, then asks how many slots remain before
 * picking more. When an ANY_RELOCATION maximum is configured, active and inactive relocations also
 * share that joint cap. The limits map is held as passed in, and the counters are mutable state
 * that lasts across calls.
 */
package com.ibm.ensemble.mobility.framework;

import com.ibm.ensemble.mobility.framework.MOperation.OpType;
import com.ibm.ensemble.mobility.framework.MOperation.UrgencyType;

import java.util.HashMap;
import java.util.Map;

public class MHost
{

	private Map<OpType, Integer> maxConcurrency;
	private Map<OpType, Integer> consumedConcurrency;

	/**
	 * genLabel reads this before the constructor increments it, so an unnamed host is labelled
	 * with the number of hosts built before it, e.g. H0 for the first.
	 */
	static int hostCnt = 0;
	private String label;

	public MHost(Map<OpType, Integer> limits)
	{
		this(null,limits);
	}

	public MHost(String l, Map<OpType, Integer> limits)
	{
		if (l==null || l.equals(""))
			l = genLabel();
		hostCnt++;
		label = l;

		maxConcurrency = limits;

		zeroInitConsumedConcurrency();
	}

	/**
	 * Reuses an existing map and writes 0 for every OpType, so each type has an entry to unbox
	 * afterwards.
	 */
	private void zeroInitConsumedConcurrency()
	{
		if (consumedConcurrency == null)
		{
			consumedConcurrency = new HashMap<OpType, Integer>();
		}
		
		for (OpType nextType : OpType.values())
		{
			consumedConcurrency.put(nextType, 0);
		}		
	}

	private String genLabel()
	{
		return "H"+hostCnt;
	}


	/**
	 * Scales the configured maximum by the urgency factor and rounds: a maximum of 4 with factor
	 * 0.6 gives round(2.4) = 2. Unlike getFreeConcurrency it applies no ANY_RELOCATION cap.
	 */
	public int getLimit(OpType opType, UrgencyType urgencyType)
	{
		double factor = MOperation.getUrgencyConcurrencyFactors().get(urgencyType);
		int maxLimit =  maxConcurrency.get(opType);
		return (int) Math.round(maxLimit * factor);
	}

	public int getConsumedConcurrency(OpType opType)
	{
		return consumedConcurrency.get(opType);
	}

	public void setConsumedConcurrency(OpType opType, Integer value)
	{
		consumedConcurrency.put(opType, value);
	}

	public void resetConsumedConcurrency()
	{
		zeroInitConsumedConcurrency();
	}

	public int getFreeConcurrency(OpType opType, UrgencyType urgencyType)
	{
		double factor = MOperation.getUrgencyConcurrencyFactors().get(urgencyType);
		int consumed = consumedConcurrency.get(opType);
		long limit = Math.round(  maxConcurrency.get(opType)  * factor);
		
		// active and inactive relocations additionally share the ANY_RELOCATION limit
		if (maxConcurrency.get(OpType.ANY_RELOCATION) != null) 	
		{
			if (opType == OpType.ACTIVE_RELOCATION)
			{
				OpType relatedOpType = OpType.INACTIVE_RELOCATION;
				int consumedOther = consumedConcurrency.get(relatedOpType);
				long limitSum = Math.round( maxConcurrency.get(OpType.ANY_RELOCATION) * factor);
				long sumConstraint = limitSum - consumedOther;
				limit = Math.min(limit, sumConstraint);
			}
			else if (opType == OpType.INACTIVE_RELOCATION)
			{
				OpType relatedOpType = OpType.ACTIVE_RELOCATION;
				int consumedOther = consumedConcurrency.get(relatedOpType);
				long limitSum = Math.round(maxConcurrency.get(OpType.ANY_RELOCATION) * factor);
				long sumConstraint = limitSum - consumedOther;
				limit = Math.min(limit, sumConstraint);
			}
		}
		
		// Free slots never go below 0. Example with factor 1: ACTIVE maximum 4, ANY_RELOCATION 5,
		// one active and three inactive in use gives limit min(4, 5 - 3) = 2, so 1 slot is free.
		return  (int) ((consumed < limit) ? (limit-consumed) : 0);
	}

	public void increaseConsumedConcurrency(OpType opType)
	{
		changeConsumedConcurrency(opType,1);
	}


	/**
	 * Clamps at 0, so a decrease with nothing in use leaves the count at 0.
	 */
	private void changeConsumedConcurrency(OpType opType, int diff)
	{
		Integer concurrencyValue = consumedConcurrency.get(opType);
		concurrencyValue = (concurrencyValue + diff);
		if (concurrencyValue < 0)
			concurrencyValue = 0;

		consumedConcurrency.put(opType, concurrencyValue );

	}


	@Override
	public String toString()
	{
		return "{"+label+"}";
	}


	public void decreaseConsumedConcurrency(OpType opType)
	{
		changeConsumedConcurrency(opType, -1);
	}

}
