/*
 * Turns a job awaiting placement into a long-running application that the placement model can use.
 * The constructor clones the job and stamps the job's long-running utility function with the
 * current time. It then builds, once, the set of node names this application may be placed on.
 * Most getters and setters forward to the cloned job. getThicknessLimit falls back to the peak
 * stage speed, and getCpuCyclesConsumedAtSpeed walks the job-profile stages to estimate where the
 * job's work will stand after one control cycle. Copies clone the job but share the node-name set.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.OperationalMode;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplLongRunning;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.tproperties.VSPProperties;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.bizgrid.impl.UtilityFunctionLongRunning;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApplLongRunningImpl extends ApplAbstractImpl implements ApplLongRunning {

    private static final long serialVersionUID = -5095253467891988588L;
    
    /**
     * Private clone of the job given to the constructor. Every forwarding getter and setter below
     * acts on this clone, not on the caller's object.
     */
    private final JobForPlacement jfp;
    /**
     * Node names this application may be placed on, tested against the string form of a
     * container-instance name. Filled only in the main constructor and shared, not copied, by the
     * copy constructor.
     */
    private final Set<String> allocationRestrictionsAsStrings;
    
    protected ApplLongRunningImpl(final PrimName<PrimAppl> applName,
                                  final OperationalMode operationalMode,
                                  final JobForPlacement jfp,
                                  final Map<PrimInstName<PrimCntr>, Float> thicknessLimits,
                                  final int minBLCIs,
                                  final int maxBLCIs,
                                  final int minInstancesOverall,
                                  final int maxInstancesOverall,
                                  final boolean isAdministrative,
                                  final boolean isDisposable,
                                  final Date currentTime,
                                  final Map<PrimName<PrimCntr>, Integer> maxInstsInCntr,
                                  final ExtantDemands extantDemands,
                                  final Demands demands,
                                  final Map<ECID, EntitlementClient> ecs,
                                  final VSPProperties properties) {
        // The base class gets no allocation restrictions because this class keeps its own string
        // set and overrides getAllocationRestriction.
        super(applName,
              operationalMode,
              thicknessLimits,
              minBLCIs,
              maxBLCIs,
              minInstancesOverall,
              maxInstancesOverall,
              isAdministrative,
              isDisposable,
              null, // AllocationRestriction
              maxInstsInCntr,
              extantDemands,
              demands,
              ecs,
              properties);

        // The clone must be assigned before the next line, because getUtilityFunctionLR reads the
        // utility function through this.jfp. The restriction logic below reads the parameter,
        // which holds the same job state.
        this.jfp = (JobForPlacement)jfp.clone();
        // Throws ClassCastException if the job carries a utility function that is not the
        // long-running kind. The time is passed in milliseconds from Date.getTime.
        getUtilityFunctionLR().setCurrentTime(currentTime.getTime());
        
        this.allocationRestrictionsAsStrings = VSPGenericsHelpers.newTreeSet();
        //Translate permitted node names to allocation restrictions
        if ( (jfp.isMigratable() && jfp.isRunning())
              || jfp.isMovableAfterSuspend()
              || (jfp.getLastNode() == null ) ) {
            // A job that is migratable and running, movable after suspend, or that has no last
            // node may go to any permitted node. Otherwise it is pinned to its last node.
            for ( String s : this.getPermittedNodes() ) {
                allocationRestrictionsAsStrings.add(s);
            }
        } else {
            final String lastNodeName = jfp.getLastNode();
            // A pinned job keeps its last node only while that node is still permitted. For
            // example, with permitted nodes [n1, n2] and last node n2 the set is {n2}. With last
            // node n3 the set stays empty, so getAllocationRestriction is false everywhere.
            if ( (lastNodeName != null) && getPermittedNodes().contains(lastNodeName) ) {
                this.allocationRestrictionsAsStrings.add(lastNodeName);
            }
        }
    }

    /**
     * Copies the application, then re-stamps the utility function reached through the copied job
     * with the new time.
     */
    protected ApplLongRunningImpl(final ApplLongRunningImpl thatAppl,
                                  final Date currentTime) {
        this(thatAppl);
        getUtilityFunctionLR().setCurrentTime(currentTime.getTime());
    }

    protected ApplLongRunningImpl(final ApplLongRunningImpl thatAppl) {
        super(thatAppl);
        // Both copies refer to one set. Only the main constructor adds to it, so they always hold
        // the same names.
        this.allocationRestrictionsAsStrings = thatAppl.allocationRestrictionsAsStrings; //shallow ok
        this.jfp = (JobForPlacement)thatAppl.getJFP().clone();
    }

    public ApplLongRunningImpl deepCopy() {
        return new ApplLongRunningImpl(this);
    }

    public Appl.ApplType getType() {
        return Appl.ApplType.LONG_RUNNING;
    }

    @Override
    public float getThicknessLimit(final PrimInstName<PrimCntr> cntrInstName) {
        // Any negative internal limit is replaced by the peak stage speed. For example, -1 with
        // stages peaking at 2.5 gives 2.5.
        float retVal = getThicknessLimitInternal(cntrInstName);
        if (retVal < 0) {
            retVal = this.getMaximumSpeed();
        }
        return retVal;
    }

    /**
     * The minimum demand is the job's minimum CPU allocation, where the transactional application
     * uses 0.
     */
    public float getMinLDdemand() { return getMinimumCPUAllocation(); }

    @Override
    public boolean getAllocationRestriction(final PrimInstName<PrimCntr> blciName) {
        // A container instance matches only when its toString equals one of the stored node names
        // exactly.
        return this.allocationRestrictionsAsStrings.contains(blciName.toString());
    }

    /**
     * Obtain the maximum CPU consumption speed over all stages in this job profile.
     */
    public float getMaximumSpeed() {
        float maxSpeed = 0.0f;
        // loop through job profile stages, selecting the maximum speed over all stages
        // if there are no stages, this method will return 0.0f.
        for(JobProfile.Stage s : getJobProfile().getJobStages()) {
            float stageMaxSpeed = s.getMaximumSpeed();
            if(maxSpeed < stageMaxSpeed) {
                maxSpeed = stageMaxSpeed;
            }
        }
        return maxSpeed;
    }

    /**
     * Obtain the number of cpu cycles that would be consumed by this job if it used a
     * specified CPU speed, starting from the work consumed so far, for a control cycle
     * of the given length. Each stage runs at most at its own maximum speed.
     **/
    public float getCpuCyclesConsumedAtSpeed(final float assignedLDdemand, long controlCycleLength) {
        // The result is a cumulative position in the job's work: work consumed so far plus what
        // this cycle adds. It is not the cycle's work alone. Example: stages (work 10, max speed
        // 2) and (20, 1), consumed 4, demand 3, cycle 5. Stage one finishes its remaining 6 at
        // speed 2 in 3 time units, leaving 2. Stage two then adds min(3,1)*2 = 2, so the result is
        // 12.
        float countedCycles = 0.0f;

        for (JobProfile.Stage s : getJobProfile().getJobStages()) {
            // Stages that end at or before the consumed point count at their full work and use no
            // cycle time.
            if(countedCycles + s.getWork() <= this.getCpuTimeConsumedSoFar()) {
                countedCycles += s.getWork();
            } else {
                // For the first unfinished stage, the remaining work is measured from the consumed
                // point. For later stages countedCycles is already past that point, so the
                // remaining work is the whole stage.
                float workRemainingInStage = (countedCycles + s.getWork())
                        - ((countedCycles <= this.getCpuTimeConsumedSoFar()) ? this.getCpuTimeConsumedSoFar() : countedCycles);
                // Moves countedCycles up to the consumed point. It adds zero for stages after the
                // first unfinished one.
                countedCycles += s.getWork() - workRemainingInStage;
                float maxWorkCompletedInStage = Math.min(assignedLDdemand,
                        s.getMaximumSpeed()) * (float)controlCycleLength;
                if(workRemainingInStage <= maxWorkCompletedInStage) {
                    countedCycles += workRemainingInStage;
                    // Subtracts the time spent finishing this stage at the effective speed,
                    // truncated to a long, so the next stage gets only what is left.
                    controlCycleLength = (long) (controlCycleLength - (workRemainingInStage / Math
                            .min(assignedLDdemand, s.getMaximumSpeed())));
                } else {
                    // The stage cannot finish within the cycle, so only the work reachable at the
                    // effective speed counts. Later stages get no time.
                    countedCycles += maxWorkCompletedInStage;
                    break; // No more work will be done in this stage, so I'm done.
                }
            }
        }

        return countedCycles;
    }


    /**
     * Obtain the minimum demand for this long running appl that will
     * result in the passed-in utility over the next control cycle.
     *
     * @param controlCycleLength The length of the cycle currently being acted upon
     *                           by the scheduler.
     * @param utilityValue The utility requested.
     * @return The minimum demand that will get the utility requested.
     */
    public float getMinLDDemand(long controlCycleLength, final float utilityValue) {
        // Forwards to the long-running utility function, which maps a requested utility and the
        // cycle length to a minimum allocation.
        return getUtilityFunctionLR().getMinAllocation(utilityValue, controlCycleLength);
    }

    ///////////////////////////////////////////////////////////////////////
    // All the public Methods from JOBFORPLACEMENT (delegation)

    public JobForPlacement getJFP() { return this.jfp; }

    /**
     * Throws ClassCastException if the job's utility function is some other kind. The setters
     * below accept only the long-running kind.
     */
    public UtilityFunctionLongRunning getUtilityFunctionLR() {
        return (UtilityFunctionLongRunning)getUtilityFunction();
    }

    public JobProfile getJobProfile() { return this.jfp.getJobProfile(); }
    public String getJobID() { return this.jfp.getJobID(); }
    public String getClassID() { return this.jfp.getClassID(); }
    public boolean isRunning() { return this.jfp.isRunning(); }
    public JobForPlacement.JobForPlacementState getState() { return this.jfp.getState(); }
    public String getLastNode() { return this.jfp.getLastNode(); }
    public String getLastContainer() { return this.jfp.getLastContainer(); }
    public boolean isMigratable() { return this.jfp.isMigratable(); }
    public boolean isMovableAfterSuspend() { return this.jfp.isMovableAfterSuspend(); }
    public boolean isSuspendable() { return this.jfp.isSuspendable(); }
    public boolean isResourceControllable() { return this.jfp.isResourceControllable(); }
    public boolean isDivisible() { return this.jfp.isDivisible(); }
    public boolean isStartableNow() { return this.jfp.isStartableNow(); }
    public float getCurrentConstraint(JobForPlacement.ResourceType resource) { return this.jfp.getCurrentConstraint(resource); }
    public Date getFirstAllowedStartTime() { return this.jfp.getFirstAllowedStartTime(); }
    public float getCpuTimeConsumedSoFar() { return this.jfp.getCpuTimeConsumedSoFar(); }

    public float getMinimumCPUAllocation() { return this.jfp.getMinimumCPUAllocation(); }
    public UtilityFunction getUtilityFunction() { return this.jfp.getUtilityFunction(); }
    public void setUtilityFunction(UtilityFunction newUt) {
        // Any other utility-function type is rejected, so the cast in getUtilityFunctionLR keeps
        // holding after a change.
        if (newUt instanceof UtilityFunctionLongRunning) {
            setUtilityFunction((UtilityFunctionLongRunning)newUt);
        } else {
            throw new UnsupportedOperationException("Program check: Incorrect utility function type.");
        }
    }
    public void setUtilityFunction(final UtilityFunctionLongRunning newUt) { this.jfp.setUtilityFunction(newUt); }

    public List<String> getPermittedNodes() { return this.jfp.getPermittedNodes(); }
    public List<String> getPermittedContainers() { return this.jfp.getPermittedContainers(); }

    /**
     * Changing the permitted nodes or the last node does not rebuild
     * allocationRestrictionsAsStrings. That set keeps what the constructor computed.
     */
    public void setPermittedNodes(final Collection<String> newPermittedNodes) { this.jfp.setPermittedNodes(newPermittedNodes); }
    public void setLastNode(final String newLastNode) { this.jfp.setLastNode(newLastNode); }

    public Date getCompletionTimeGoal() { return this.jfp.getCompletionTimeGoal(); }
    public int getImportanceLevel() { return this.jfp.getImportanceLevel(); }

    public float getCPUCapacity() { return this.jfp.getCPUCapacity(); }
    public float getMemoryCapacity() { return this.jfp.getMemoryCapacity(); }

    @Override
    public Object clone(){
    	// Same result as deepCopy: the job is cloned and the node-name set is shared.
    	return new ApplLongRunningImpl(this);
    }
}
