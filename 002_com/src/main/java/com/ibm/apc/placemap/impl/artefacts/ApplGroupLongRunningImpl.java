/*
 * A group of long-running jobs that carries a job comparator and a control cycle length alongside
 * the shared name and membership. getComparator casts each application to ApplLongRunning and
 * defers to the job comparator, so the group's ordering is the one supplied at construction.
 * deepCopy hands the same comparator object and length to the new group, then copies membership.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroupLongRunning;
import com.ibm.apc.placemap.artefacts.ApplLongRunning;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

import java.util.Comparator;

/**
 * A group of long-running jobs.
 */
public class ApplGroupLongRunningImpl extends ApplGroupAbstractImpl implements ApplGroupLongRunning {

	private static final long serialVersionUID = -3340936360519232137L;

	private final Comparator<JobForPlacement> jfpComparator;
	private final long controlCycleLength;

	ApplGroupLongRunningImpl(final PrimName<PrimGrup> name, final Comparator<JobForPlacement> jfpComparator,
			final long controlCycleLength) {
		super(name);
		this.jfpComparator = jfpComparator;
		this.controlCycleLength = controlCycleLength;
	}

	@Override
	public ApplGroupType getType() {
		return ApplGroupType.LONG_RUNNING;
	}

	@Override
	public long getControlCycleLength() {
		return controlCycleLength;
	}

	@Override
	public Comparator<JobForPlacement> getJFPComparator() {
		return jfpComparator;
	}

	/** The jobs in the order of the group's job comparator. */
	@Override
	public Comparator<Appl> getComparator() {
		return new Comparator<Appl>() {
			public int compare(final Appl a, final Appl b) {
				// Both arguments must be ApplLongRunning, or the cast throws ClassCastException;
				// the cast value is accepted as a JobForPlacement.
				return jfpComparator.compare((ApplLongRunning) a, (ApplLongRunning) b);
			}
		};
	}

	@Override
	public ApplGroupLongRunningImpl deepCopy() {
		// The comparator is shared with the copy, not copied.
		return copyMembersTo(new ApplGroupLongRunningImpl(getName(), jfpComparator, controlCycleLength));
	}
}
