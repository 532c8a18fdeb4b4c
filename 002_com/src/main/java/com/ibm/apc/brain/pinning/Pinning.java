package com.ibm.apc.brain.pinning;

import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;

import java.util.Collection;

/**
 * Which application instances on a node the brain may stop (the others are pinned), and what
 * stopping each would leave its group with.
 */
public interface Pinning {

	/** The node looked at from now on. */
	void thisIsYourNode(CntrInstance cntrInst);

	/** The instances on the node that may be stopped, the first to stop first. */
	Collection<ApplInstance> getUnpinnedInstancesList();

	boolean isAnythingUnpinned();

	boolean doesBlindlyPinEverything();

	/** The utility of the instance's group were it stopped; null when not known. */
	GroupUtility getUtilityOfStopping(ApplInstance inst);
}
