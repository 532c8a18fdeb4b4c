package com.ibm.apc.brain;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.application.ApplWrapper;
import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplGroupLongRunning;
import com.ibm.apc.placemap.artefacts.ApplLongRunning;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.impl.artefacts.ApplFactory;
import com.ibm.apc.placemap.impl.basics.PlaceConstants;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapperImpl;
import com.ibm.vespa.util.tproperties.VSPPropertiesImpl;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.bizgrid.impl.JobForPlacementImpl;
import com.ibm.ws.xd.placement.bizgrid.impl.JobProfileImpl;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * 
 * APC Job Scheduler Proof-Of-Concept Job Queue Optimizer
 * ------------------------------------------------------
 * 
 * <p>This class exists as a single-point-of-contact by which we can coalesce all
 * placeable jobs into one.
 * 
 */
public class JobQueueReducer {
	
	private static final String fullClassName = JobQueueReducer.class.getName();
	private static final Logger logger =
		Logger.getLogger(fullClassName, PlaceConstants.RESOURCE_BUNDLE_NAME);
	
	private static final String META_NAME_PRFX = "META_LRJ";
	
	/**
	 * Does nothing unless COALESCE_JOBS is true. Returns true if any long-running group was
	 * changed.
	 */
	public static boolean coalesce(PlaceMapWrapper map) {
		@SuppressWarnings("unused")
		final String mtdName = "coalesce";
		
		boolean didCoalesce = false;
		
		if (map.getConfig().COALESCE_JOBS().getValue()) {
			boolean gotOneGrp = false;
			for(ApplGroup grp : map.getApplGroupList()) {
				if (grp instanceof ApplGroupLongRunning) {
					if (logger.isLoggable(Level.FINEST))
						logger.logp(Level.FINEST, fullClassName, "coalesce",
							"Looking to coalesce '" + grp + "'.");
					
					didCoalesce |=
						reduceJobQueue(map, (ApplGroupLongRunning) grp);
					
					gotOneGrp = true;
				}
			}
			
			if (!gotOneGrp && logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, fullClassName, "coalesce",
					"No LRJ groups to coalesce.");
		} else {
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, fullClassName, "coalesce",
							"LRJ coalescing disabled by configuration.");
		}
		
		return didCoalesce;
	}
	
	/**
	 * Keeps enough placeable, non-running jobs to use up node capacity. The remaining non-running
	 * jobs are merged into one META_LRJ pseudo-job in the same group.
	 */
	private static boolean reduceJobQueue(PlaceMapWrapper map,
										  ApplGroupLongRunning group) {
		final String mtdName = "reduceJobQueue";
		
		boolean didModifyThis = false;
		
		// (1) Order the group's appls.
		TreeSet<Appl> orderedApplList =
			VSPGenericsHelpers.newTreeSet(group.getComparator());
		for(PrimName<PrimAppl> applName : group.getApplications())
			orderedApplList.add(map.getAppl(applName));
		
		// (2) Sum node resources.
		// (3) Gather node names.
		float capacityLimit = 0;
		List<String> nodeNameStrs = VSPGenericsHelpers.newLinkedList();
		for(CntrInstance node : map.getCntrInstBottomList()) {
			capacityLimit +=
				node.getDemand(map.getExtantDemands().getDrivingLDdemand());
			nodeNameStrs.add(node.getInstName().toString());
		}
		// The sign is flipped here, and the speeds of kept jobs are added to it below.
		// Keeping stops at the first job that brings it to zero or above.
		capacityLimit = 0 - capacityLimit;
		
		// (4) Find apps which SHOULD be coalesced...
		TreeSet<Appl> applsToCoalesce =
			VSPGenericsHelpers.newTreeSet(group.getComparator());
		TreeSet<Appl> applsNotToCoalesce =
			VSPGenericsHelpers.newTreeSet(group.getComparator());
		
		// We need to count placeable LRJs.
		int noPlaceable = 0;
		for(Appl appl : orderedApplList) {
			ApplLongRunning job = (ApplLongRunning) appl;
			
			boolean looksPlaceable = sniffJob(job, map);
			boolean isRunning = job.isRunning() ||
								 (map.getNumApplInsts(appl.getName()) > 0);
			
			if (looksPlaceable && !isRunning) {
				capacityLimit += getJobMaxSpeed(job); // as CPU-capacity
				noPlaceable++;
				applsNotToCoalesce.add(job);
				if (capacityLimit >= 0)
					break;
			}
		}
		
		// Then, we count through all the LRJs in order...
		int additionalNum = noPlaceable;
		// Kept and running jobs are skipped here, and unplaceable ones are always merged. With
		// noPlaceable = 2, the first further placeable job drops the count to 1 and stays intact.
		// The second and later ones reach 0 or below and are merged.
		for(Appl appl : orderedApplList) {
			if (!applsNotToCoalesce.contains(appl)) {
				ApplLongRunning job = (ApplLongRunning) appl;
				
				boolean isRunning = job.isRunning() ||
									 (map.getNumApplInsts(appl.getName()) > 0);
				
				if (!isRunning) {
					boolean looksPlaceable = sniffJob(job, map);
					
					if (!looksPlaceable) {
						// Always coalesce one that's not placeable...
						applsToCoalesce.add(appl);
					} else {
						additionalNum--;
						// Past the counted placeable ones, coalesce
						if (additionalNum <= 0)
							applsToCoalesce.add(appl);
					}
				}
			}
		}
		if (applsToCoalesce.size() > 0) {
			if (logger.isLoggable(Level.FINEST)) {
				int numToCoalesce = applsToCoalesce.size();
				int numTotal = orderedApplList.size();
				logger.logp(Level.FINEST, fullClassName, "reduceJobQueue",
					"Elected to coalesce " + numToCoalesce + " LRJ(s), "
					+ "leaving " + (numTotal-numToCoalesce) + " intact.");
			}
			
			NameCreators nameCreators = map.getConfig().getNameFactories();
			
			// 2. Tot up stats, culling details from arg.
			float totalWork = 0, maxLID = 0;
			int maxImp = 0;
			for(Appl appl : applsToCoalesce) {
				ApplLongRunning job = (ApplLongRunning) appl;
				
				totalWork += getJobWork(job);
								
				if (appl.getDemand(map.getExtantDemands()
						   .getDrivingLIDdemand()) > maxLID)
					maxLID = job.getMemoryCapacity();
				if (job.getImportanceLevel() > maxImp)
					maxImp = job.getImportanceLevel();
			}
			
			// 2b. Work out avg max Speed.
			/*
			 * (For this, we sort the jobs into a time-series map.
			 * When a job starts, it gets data added at start time.
			 * When it completes (assuming running max-spd), its data
			 * is taken off. Then we average...)
			 * */
			TreeMap<Date, List<Float>> events = VSPGenericsHelpers.newTreeMap();
			// Each job adds +speed at its first allowed start and -speed at its earliest
			// completion, start + 1000 * work / speed ms. For example, work 600 at speed 2 ends
			// 300000 ms later. Jobs sharing a date share one list.
			for(Appl appl : applsToCoalesce) {
				ApplLongRunning job = (ApplLongRunning) appl;
				
				float jobSpeed = getJobMaxSpeed(job);
								
				Date firstAllowed = job.getFirstAllowedStartTime();
				List<Float> startSpeeds = events.get(firstAllowed);
				if (startSpeeds == null) {
					startSpeeds = VSPGenericsHelpers.newLinkedList();
					events.put(firstAllowed, startSpeeds);
				}
				startSpeeds.add(jobSpeed);
				
				Date minCompletionDate = new Date((long)(job.getFirstAllowedStartTime()
					.getTime() + 1000 * getJobWork(job) / jobSpeed));
				List<Float> endSpeeds = events.get(minCompletionDate);
				if (endSpeeds == null) {
					endSpeeds = VSPGenericsHelpers.newLinkedList();
					events.put(minCompletionDate, endSpeeds);
				}
				endSpeeds.add(-jobSpeed);
			}
			
			/*
			 * Now, in order, we calculate the average speed.
			 * Average the top totaled bit.
			 * */
			Date prevEvent;
			List<Float> prevSpeeds;
			float prevSpeed;
			
			// The running total starts with the speeds at the earliest date, and each interval is
			// weighted by the total in force before it. For example, A (speed 2, 0 to 100 s) and B
			// (speed 4, 50 to 150 s) give 2*50 + 6*50 + 4*50 = 600 over 150 s, an average of 4.
			prevEvent = events.firstKey();
			prevSpeeds = events.get(prevEvent);
			prevSpeed = 0;
			for(Float val : prevSpeeds)
				prevSpeed += val;
			
			double weightedSumInSec = 0; // we weight multiply this by time!
			double totalTimeInSec = 0;
			
			for(Date date : events.keySet()) {				
				if (date.equals(prevEvent)) continue;
				
				float timeDelta = ((float) (date.getTime() - prevEvent.getTime()))/1000;
				weightedSumInSec += prevSpeed * timeDelta;
				totalTimeInSec += timeDelta;
				
				List<Float> speeds = events.get(date);
				for(Float val : speeds)
					prevSpeed += val;
				
				prevEvent = date;
			}
			
			// If every event shares one date, totalTimeInSec stays 0 and the result is NaN.
			float avgMaxSpeed = (float) (weightedSumInSec / totalTimeInSec);
			
			// 3. Work out timings.
			Date firstStartTime = events.firstKey();
			Date lastCompletionTime = events.lastKey();
			
			// 4. Build pseudo-job.
			List<JobProfile.Stage> stages =
				VSPGenericsHelpers.newLinkedList();
			stages.add(new JobProfileImpl.StageImpl(
				totalWork, // units of work
				avgMaxSpeed, // speed
				100, // cores
				maxLID // memory
			));
			
			JobProfile profile =
				new JobProfileImpl(stages);
			
			List<String> containerList =
				VSPGenericsHelpers.newLinkedList();
			
			PrimName<PrimAppl> metaApplName =
				nameCreators.getApplNameCreator()
												 .createNewNameBasedUpon(
												 	META_NAME_PRFX, -1);
			
			JobForPlacement metaJob =
				new JobForPlacementImpl(
					metaApplName.toString(),
					metaApplName.toString(),
					profile,
					lastCompletionTime,
					maxImp,
					firstStartTime,
					nodeNameStrs,
					containerList,
					false/*resumable*/,
				 	false/*nonstoppable*/,
					false/*restricted*/,
					false/*reallySuspended*/,
					false/*reallySuspending*/,
					false/*reallyResuming*/,
					JobForPlacement.JobForPlacementState.QUEUED,
					null/*expectedState*/,
					null/*tracedFor*/,
					0/*doFragmentDemand*/,
					0/*doUncertainMemDemand*/,
					0/*doUncertainSpeedDemand*/,
					0/*doMinCPUDemand*/,
					map.getCurrentTime());
			
			try {
				// This is set before deleting, so a PlaceMapException after some deletions still
				// reports the map as changed.
				didModifyThis = true;
				
				// 5. Delete old appls.
				for(Appl appl : applsToCoalesce)
					map.delAppl(appl.getName());
				
				// 6. Build LRJ framework.
				Map<PrimName<PrimCntr>, Integer> maxInstsInCntr = VSPGenericsHelpers.newLinkedHashMap();
				Demands demands = map.getConfig().getNameFactories()
									 .getDemandsFactory().create(map.getExtantDemands());
				demands.setDemand(map.getExtantDemands().getDrivingLIDdemand(),
								  maxLID);
				
				Map<ECID, EntitlementClient> ecsAppl = VSPGenericsHelpers.newLinkedHashMap();
				Appl metaAppl = ApplFactory.createLongRunningAppl(
					nameCreators, metaApplName, OperationalMode.MANUAL, metaJob,
					null/*replicatableName*/, null/*wdName*/, null/*lrcName*/,
					null/*primary*/, null/*maxRatio*/,
					false/*exclStrong*/, false/*collFragment*/,
					map.getCurrentTime(), maxInstsInCntr, map.getExtantDemands(),
					demands, ecsAppl, new VSPPropertiesImpl()
				);
				
				// The blind object carries metaJob, so the JobForPlacement stays with the new
				// appl.
				metaAppl.setBlindObject(new VSPBlindObjectWrapperImpl(metaJob));
				
				map.addAppl(metaAppl, group);
			} catch (PlaceMapException e) {
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, fullClassName, "reduceJobQueue",
						"Caught exception, hoping: " + e);				    		
				// The old appls already deleted go back into the group, so that no job is lost.
				for(Appl appl : applsToCoalesce)
					try {
						map.addAppl(appl, group);
					} catch (PlaceMapException stillThere) {
						// not deleted, nothing to put back
					}
			}
		}
		
		if ((!didModifyThis) && logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, fullClassName, "reduceJobQueue",
				"No LRJs require coalescing in group '" + group + "'.");
		
		return didModifyThis;
	}
	
	/**
	 * Returns the largest stage maximum speed, or 0 when there are no stages.
	 */
	private static float getJobMaxSpeed(JobForPlacement job) {
		float maxSpeed = 0;
		
		JobProfile jobProfile = job.getJobProfile();
		for(JobProfile.Stage stage : jobProfile.getJobStages()) {
			if (stage.getMaximumSpeed() > maxSpeed)
				maxSpeed = stage.getMaximumSpeed();
		}
		
		return maxSpeed;
	}
	
	/**
	 * Returns the total work over all stages, or 0 when there are none.
	 */
	private static float getJobWork(JobForPlacement job) {
		float work = 0;
		
		JobProfile jobProfile = job.getJobProfile();
		for(JobProfile.Stage stage : jobProfile.getJobStages())
			work += stage.getWork();

		return work;
	}
	
	/**
	 * A job counts as placeable only if more instances may be placed and at least one bottom-level
	 * node could host it.
	 */
	private static boolean sniffJob(ApplLongRunning job, PlaceMapWrapper map) {
		boolean retVal = false;
		
		ApplWrapper wap = map.getApplWrapper(job.getName());
		
		/*
		 * First, if we are demi-planned already, ignore.
		 * */
		if (wap.canPlaceMoreInstances(map)) {
			Collection<CntrInstance> nodes =
				map.getBottomLevelCntrInstsApplCouldRunAbove(job);
			if (nodes.size() > 0) {
				retVal = true;
			}
		}
		
		return retVal;
	}
}
