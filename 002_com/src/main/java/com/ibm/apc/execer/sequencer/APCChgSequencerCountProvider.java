package com.ibm.apc.execer.sequencer;

/**
 * Tells the sequencer how many changes still wait for approval.
 */
public interface APCChgSequencerCountProvider {

	public int getCountOfChangesPendingApproval();
}
