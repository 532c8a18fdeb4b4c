/*
 * Chooses which ready mobility operations may start now, respecting precedence between operations,
 * per-host concurrency limits scaled by urgency, and the number of worker threads. filterReadyOps
 * drops operations that others block and rebuilds the host counters from the running set. Then,
 * for each urgency level from most to least urgent, it repeatedly picks one operation: it finds
 * the hosts with the largest normalized load, then among their operations those with the largest
 * accumulated weight, then the one whose hosts carry the most load, and charges each of its hosts
 * one slot. Finally it trims the picks to the idle workers, preferring higher VS priority.
 */
package com.ibm.ensemble.mobility.schedulers;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.mobility.framework.MHost;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.common.mobility.framework.MOperation.OpType;
import com.ibm.ensemble.common.mobility.framework.MOperation.UrgencyType;
import com.ibm.ensemble.mobility.pubint.IScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SchedulerV1 implements IScheduler
{

	/**
	 * Base of the URGENT bonus in calcAccumulatedWeight, which adds VS_PRIORITY_FACTOR/(1+rank):
	 * rank 1 adds 5000 and rank 2 adds 3333.
	 */
	private static final int VS_PRIORITY_FACTOR = 10000;
	private Logger LOG;
	private Properties props;
	private int maxOpsWorkerThreads;
	
	
	public SchedulerV1(Logger log)
	{
		if (log==null)
		{
			LOG = Logger.getLogger(this.getClass().getName());
		}
		else
		{
			LOG = log;
		}
	
		props = Configuration.getInstance().getServiceConfigProperties();
		// The worker-thread cap is read once at construction; a missing property makes trim throw
		// NullPointerException.
		maxOpsWorkerThreads = new Integer(props.getProperty("vsi.placementoptimizer.operation.max.worker.threads").trim());
	}
	
	
	/**
	 * The enqueued operations are already chosen to start, so they use up concurrency like the
	 * running ones.
	 */
	@Override
	public List<MOperation> filterReadyOps(List<MOperation> readyList, Set<MOperation> activeList, Set<MOperation> enqueuedOps)
	{
		// Merges running and enqueued operations, skipping nulls, so the two-argument form charges
		// both against host slots and worker threads.
		Set<MOperation> busyOps = new HashSet<MOperation>();
		if (activeList != null)
			busyOps.addAll(activeList);
		if (enqueuedOps != null)
			busyOps.addAll(enqueuedOps);
		return filterReadyOps(readyList, busyOps);
	}

	/**
	 * The result lists the chosen operations in the order they were chosen.
	 */
	@Override
	public List<MOperation> filterReadyOps(List<MOperation> inputReadyOps, Set<MOperation> runningOps)
	{

		if (inputReadyOps == null)
		{
			if (LOG.isLoggable(Level.INFO))
				LOG.info("Received readyOps is <null>, exiting (returning <null>)");
			return null;
		}

		// Working copy: removals below leave the caller's list untouched, and duplicates collapse.
		Set<MOperation> readyOps = new HashSet<MOperation>(inputReadyOps);
		
		
		// drop ready operations that are blocked by another ready or running operation
		HashSet<MOperation> blocked = new HashSet<MOperation>();
		// An operation is dropped when any ready or running operation lists it among its blocked
		// operations.
		for (MOperation op : readyOps)
		{
			for (MOperation blockedOp : op.getBlockedOps())
			{
				if (readyOps.contains(blockedOp))
				{
					blocked.add(blockedOp);
				}
			}
		}
		
		if (runningOps != null)
		{
			for (MOperation op : runningOps)
			{
				for (MOperation blockedOp : op.getBlockedOps())
				{
					if (readyOps.contains(blockedOp))
					{
						blocked.add(blockedOp);
					}
				}				
			}

		}
		
		if (blocked.size()>0)
		{
			readyOps.removeAll(blocked);
			if (LOG.isLoggable(Level.WARNING))
				LOG.warning("ReadyOps set included operation(s) with precedence constraints: "+blocked+" -- removed.");
		}


		//initialize the consumed concurrency map for each host
		for (MOperation op : inputReadyOps)
			for (MHost host : op.getInvolvedHosts())
				host.resetConsumedConcurrency();
		// Every host of a running operation is zeroed before any is counted, so a host shared by
		// two running operations ends at 2 instead of being reset between them.
		if (runningOps != null && runningOps.size()>0)
		{
			//ensure the consumedConcurrency is 0 on all hosts
			for (MOperation op : runningOps)
				for (MHost host : op.getInvolvedHosts())
					host.resetConsumedConcurrency();

			Set<MHost> consumed = new HashSet<MHost>();
			for (MOperation op : runningOps)
				for (MHost host : op.getInvolvedHosts())
				{
					// Each running operation takes one slot of its own type on every involved
					// host, whatever its urgency.
					host.increaseConsumedConcurrency(op.getOpType());
					if (LOG.isLoggable(Level.FINER))
						consumed.add(host);
				}
		}

		// Insertion-ordered so the returned list follows the order in which operations were
		// picked.
		Set<MOperation> resultOps = new LinkedHashSet<MOperation>();

		// Levels run URGENT, NORMAL, OPTIMIZATION, so more urgent work claims slots first.
		// Operations not picked stay in readyOps and may be picked at a later level under that
		// level's factor.
		for (MOperation.UrgencyType urgencyType : MOperation.UrgencyType.values())
		{
			boolean stuck = false;
			// Each pass picks at most one operation; the loop ends after a pass that picks none.
			while (!stuck)
			{
				stuck = true;



				Map<MOperation, Integer> relevantOpsWeight = new HashMap<MOperation, Integer>();
				Map<MHost, Map<OpType, Integer>> relevantHostsLoad = new HashMap<MHost, Map<OpType, Integer>>();

				List<MOperation> canBeRemoved = new LinkedList<MOperation>();

				// Rebuilt on every pass because readyOps shrinks, which can change the ranks.
				Map<Integer, Integer> translationMap = buildOperationPriorityTranslationMap(readyOps);

				for (MOperation op : readyOps)
				{
					// An operation qualifies at this level if it or anything it transitively
					// blocks is at least this urgent, so a low-urgency operation that blocks an
					// URGENT one competes with the URGENT work.
					if (calcMaxUrgencyBlocked(op).lessUrgentThan(urgencyType))
					{
						LOG.finest("MOperation "+op+" (and those blocked by it) is not urgent enough for type "+urgencyType+" -- skipping");
						continue;
					}

					boolean applicableOp = true;

					OpType opType = op.getOpType();
					for (MHost host : op.getInvolvedHosts())
					{
						// One saturated host disqualifies the operation and removes it from
						// readyOps for the rest of this call, including the remaining urgency
						// levels.
						if (host.getFreeConcurrency(opType, urgencyType) == 0)
						{
							applicableOp = false;
							canBeRemoved.add(op);
							if (LOG.isLoggable(Level.FINEST))
							{
								LOG.finest("MOperation "+op+" is not applicable because host "+host+" is saturated -- skipping");
							}
							break ;
						}
					}

					if (applicableOp)
					{
						int weight = calcAccumulatedWeight(op, urgencyType, translationMap);
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("Accumulated weight of "+op+" is "+weight);
						relevantOpsWeight.put(op, weight);

						for (MHost host : op.getInvolvedHosts())
						{
							// Per host and type, the load is the sum of the weights of the
							// applicable operations: two ACTIVE operations of weight 30 and 20 on
							// one host give 50.
							int load = weight;
							if (relevantHostsLoad.containsKey(host))
							{
								Map<OpType, Integer> typeMap = relevantHostsLoad.get(host);

								if (typeMap.containsKey(opType))
								{
									typeMap.put(opType, typeMap.get(opType)+load);
								}
								else
								{
									typeMap.put(opType, load);
								}
							}
							else
							{
								Map<OpType, Integer> typeMap = new HashMap<OpType, Integer>();
								typeMap.put(opType, load);
								relevantHostsLoad.put(host,typeMap);
							}
							if (LOG.isLoggable(Level.FINEST))
								LOG.finest("Updating accumulated load of host "+host+" to "+load);
						}
					}
				}

				//remove inapplicable operations
				readyOps.removeAll(canBeRemoved);


				if (LOG.isLoggable(Level.FINER))
				{
					if (!canBeRemoved.isEmpty())
					{
						LOG.finer("Operations "+canBeRemoved+" are involving a host with saturated concurrency " +
								"(for this urgency level and lower) "+"-- removing from readyOps.");
					}
					if (!relevantOpsWeight.isEmpty())
					{
						LOG.finer("Operations and their accumulated weight: "+relevantOpsWeight);
					}
					if (!relevantHostsLoad.isEmpty())
					{
						LOG.finer("Hosts and their total load: "+relevantHostsLoad);
					}
				}

				//Host with largest loads (may be more than one)
				List<MHost> hostsLargestLoad = new LinkedList<MHost>();
				int maxLoad = 0;
				for (MHost host : relevantHostsLoad.keySet())
				{
					Integer load = 0;
					Map<OpType, Integer> typeMap = relevantHostsLoad.get(host);
					for (OpType nextType : typeMap.keySet())
					{
						Integer currValue = typeMap.get(nextType);
						// Normalizes by the scaled limit with integer division, e.g. 50 / 4 = 12,
						// and overwrites the map entry with this value, which the final tie-break
						// reads.
						int typeLoad = currValue / host.getLimit(nextType, urgencyType);
						load += typeLoad;
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("Updating normalized load of host "+host+" for "+nextType+" to "+typeLoad);
						typeMap.put(nextType, typeLoad);
					}
					relevantHostsLoad.put(host, typeMap);

					// maxLoad starts at 0, so hosts with a normalized load of 0 tie with it and
					// are collected until a larger load appears.
					if (load == maxLoad)
					{ //another host with same load as max
						hostsLargestLoad.add(host);
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("Found another host with maximal load of "+load+": "+host);
					}
					else if (load > maxLoad)
					{ //host with new max load
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("Found a host with load larger than "+maxLoad+": "+host+" (load="+load+")");
						hostsLargestLoad.clear();
						hostsLargestLoad.add(host);
						maxLoad = load;
					}
				}

				if (LOG.isLoggable(Level.FINER))
				{
					if (!hostsLargestLoad.isEmpty())
						LOG.finer("Hosts with largest normalized load ("+maxLoad+"): "+hostsLargestLoad);
				}


				//Operations with largest weight (may be more than one)
				List<MOperation> opsLargestWeight = new LinkedList<MOperation>();
				int maxWeight = 0;
				for (MOperation op : relevantOpsWeight.keySet())
				{
					// Only operations that touch a heaviest host compete; all operations with the
					// same top weight are kept.
					boolean relevant = false;
					for (MHost host : op.getInvolvedHosts())
						if (hostsLargestLoad.contains(host))
							relevant = true;
					if (!relevant)
					{
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("MOperation "+op+" (involved hosts: "+op.getInvolvedHosts()+") does not invole a host with largest load ("+hostsLargestLoad+")");
						continue;
					}

					int weight = relevantOpsWeight.get(op);
					if (weight == maxWeight)
					{
						opsLargestWeight.add(op);
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("Found another operation with maximal weight of "+weight+": "+op);
					}
					else if (weight > maxWeight)
					{
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("Found an operation with weight larger than "+maxWeight+": "+op+" (weight="+weight+")");
						opsLargestWeight.clear();
						opsLargestWeight.add(op);
						maxWeight = weight;
					}
				}

				if (LOG.isLoggable(Level.FINER))
				{
					if (!opsLargestWeight.isEmpty())
						LOG.finer("Operations with maximal weight ("+maxWeight+"): "+opsLargestWeight);
				}

				// Among the tied operations, the one whose hosts carry the largest normalized load
				// of its own type wins. The strict comparison keeps the first one found when sums
				// are equal, which follows HashMap iteration order.
				int maxTotalWeight = -1;
				MOperation bestOp = null;  // in case there are any maxTotalWeight
				// equal to the 1st one
				for (MOperation op : opsLargestWeight)
				{
					int sum = 0;
					for (MHost host : op.getInvolvedHosts())
					{
						Map<OpType, Integer> typeMap = relevantHostsLoad.get(host);
						sum+= typeMap.get(op.getOpType());
					}

					if (sum > maxTotalWeight)
					{
						if (LOG.isLoggable(Level.FINEST))
							LOG.finest("Found an operation with total normalized weight of involved hosts larger "+
									"than "+maxTotalWeight+": "+op+" (sum="+sum+")");
						maxTotalWeight = sum;
						bestOp = op;
					}
				}

				// Charging a slot on each involved host lowers free concurrency for the next pass,
				// which may saturate hosts and remove other operations.
				if (bestOp != null)
				{
					readyOps.remove(bestOp);
					resultOps.add(bestOp);
					for (MHost host : bestOp.getInvolvedHosts())
						host.increaseConsumedConcurrency(bestOp.getOpType());

					if (LOG.isLoggable(Level.FINE))
					{
						LOG.fine("Adding "+bestOp+" to the resulting ReadySet: heaviest hosts (load="+maxLoad+"): "+hostsLargestLoad+", largest operations (weight="+maxWeight+"): "+opsLargestWeight+", heaviest neighborhood (total load="+maxTotalWeight+"): "+bestOp.getInvolvedHosts());
					}

					stuck = false;
				}

			}

			if (LOG.isLoggable(Level.FINER))
				LOG.finer("Done with operations with urgency "+urgencyType);

		} //for each urgencyType

		if (LOG.isLoggable(Level.INFO))
		{
			LOG.info("Resulting ReadyOps: "+resultOps);
		}
		
		// Idle workers are the cap minus the running operations; through the three-argument form,
		// enqueued operations count too. A value at or below 0 keeps nothing, because
		// keepHighestPriorityOps then returns an empty set.
		int idleWorkers = maxOpsWorkerThreads;
		
		if ((runningOps != null) && (runningOps.size() > 0))
		{
			idleWorkers = maxOpsWorkerThreads - runningOps.size();
		}
		
		if (idleWorkers < resultOps.size())
		{
			// retainAll keeps the survivors in their picking order.
			resultOps.retainAll(keepHighestPriorityOps(resultOps, idleWorkers));
		}

		return new ArrayList<MOperation>(resultOps);
	}




	/**
	 * Groups operations by VS priority and takes whole groups from the highest priority down,
	 * cutting the last group partway in HashSet order. With priority 5 for a and b and 1 for c,
	 * keeping 2 yields a and b. toBeKept must not exceed the number of operations, since
	 * tmp.last() throws once the groups run out; the caller only asks for fewer.
	 */
	private Set<MOperation> keepHighestPriorityOps(Set<MOperation> resultOps, int toBeKept)
	{
		Set<MOperation> resSet = new HashSet<MOperation>();

		Map<Integer,HashSet<MOperation>> priorityMap = new HashMap<Integer, HashSet<MOperation>>();

		HashSet<MOperation> nextTree; 
		
		for (MOperation nextOp : resultOps)
		{
			int nextPriority = nextOp.getVSPriority();
			
			nextTree = priorityMap.get(nextPriority);
			
			if (nextTree != null)
			{
				boolean wasNotThere = nextTree.add(nextOp);
				System.out.println(" >>>>>>>>>> "+nextTree.size() + " wasNotThere = "+wasNotThere);
			}
			else
			{
				nextTree = new HashSet<MOperation>();
				nextTree.add(nextOp);
				priorityMap.put(nextPriority, nextTree);
			}
		}
		
		
		HashSet<MOperation> nextOpSet;
		
		while (resSet.size() < toBeKept)
		{
			TreeSet<Integer> tmp = new TreeSet<Integer>(priorityMap.keySet());
			int highestPriority = tmp.last();
			
			nextOpSet = priorityMap.get(highestPriority);
			
			priorityMap.remove(highestPriority);
			
			Iterator<MOperation> it = nextOpSet.iterator();
			
			while ((resSet.size() < toBeKept) && (it.hasNext()))
			{
				MOperation nextOp = it.next();
				
				if (nextOp == null)
					break;
				
				resSet.add(nextOp);
				
				it.remove();
			}
		}
	
		return resSet;
	}




	/**
	 * Example: priorities 7, 3, 3 and 0 map 7 to 1, 3 to 2 and 0 to 3; equal priorities share one
	 * rank.
	 */
	private Map<Integer, Integer> buildOperationPriorityTranslationMap(Set<MOperation> readyOps)
	{
		//
		// translates/normalizes the priorities of readyOps (which can be
		// anything >= 0) to have priorities in the interval [1..NBOperations].
		// Priority translation helps keep the weights in control in Scheduler
		//
		Map<Integer, Integer> theMap = new HashMap<Integer, Integer>();

		SortedSet<Integer> prioritySet = new TreeSet<Integer>();

		for (MOperation nextOp : readyOps)
		{
			prioritySet.add(nextOp.getVSPriority());
		}

		int nextMappedPriority = 1;

		while (!prioritySet.isEmpty())
		{
			int nextPriority = prioritySet.last();

			prioritySet.remove(nextPriority);

			theMap.put(nextPriority, nextMappedPriority);
			
			nextMappedPriority++;
		}

		return theMap;
	}




	/**
	 * Sums the operation's length, an URGENT priority bonus, and recursively the weights of every
	 * operation it blocks. The length counts only if the operation or something it blocks is at
	 * least as urgent as minUrgencyOpType. Example at the URGENT level: an URGENT operation of
	 * length 10 at rank 1 that blocks a NORMAL operation of length 5, which blocks nothing, scores
	 * 10 + 5000 + 0 = 5010. The blocked relation must be acyclic or the recursion never ends.
	 */
	private int calcAccumulatedWeight(MOperation op, UrgencyType minUrgencyOpType, Map<Integer, Integer> translationMap)
	{
		int weight = calcMaxUrgencyBlocked(op).lessUrgentThan(minUrgencyOpType) ? 0 : op.getLength();


		if (op.getType() == UrgencyType.URGENT)
		{
			int retrievedPriority = op.getVSPriority();

			if (retrievedPriority < 0)
			{
				throw new RuntimeException("The VS priority value can not be < 0 "+op.getVSPriority()+" op = "+op);
			}
			
			// translationMap is built from readyOps only; a priority missing from it ranks after
			// every higher mapped priority.
			Integer rank = translationMap.get(retrievedPriority);
			if (rank == null)
			{
				rank = 1;
				for (Integer mapped : translationMap.keySet())
					if (mapped > retrievedPriority)
						rank++;
			}
			weight += (VS_PRIORITY_FACTOR/(1 + rank));
		}


		if (op.getBlockedOps() == null)
		{
			return weight;
		}
		for (MOperation blockedOp : op.getBlockedOps())
		{
			weight += calcAccumulatedWeight(blockedOp, minUrgencyOpType, translationMap);
		}
		return weight;
	}


	/**
	 * Returns the most urgent level among the operation and everything it transitively blocks,
	 * stopping early once URGENT is found.
	 */
	private UrgencyType calcMaxUrgencyBlocked(MOperation op)
	{
		UrgencyType opType = op.getType();

		if (opType.isHighestUrgency())
			return opType;

		for (MOperation blockedOp : op.getBlockedOps())
		{
			UrgencyType blockedOpType = calcMaxUrgencyBlocked(blockedOp);
			if ( opType.lessUrgentThan(blockedOpType) )
			{
				opType = blockedOpType;
				if (opType.isHighestUrgency())
					return opType;
			}
		}

		return opType;
	}


}
