package com.ibm.apc.placemap.artefacts;

import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;

/**
 * A group of applications that the brain treats together (how CPU is shared among them).
 */
public interface ApplGroup extends VSPDeepCopyable<ApplGroup>, Serializable {

	enum ApplGroupType {
		TRANSACTIONAL, ZONED_TRANSACTIONAL, BLACKBOX, LONG_RUNNING
	}

	PrimName<PrimGrup> getName();

	ApplGroupType getType();

	Collection<PrimName<PrimAppl>> getApplications();

	/**
	 * Adds the application and tells it that it is in this group.
	 */
	void addAppl(Appl appl);

	void delAppl(PrimName<PrimAppl> applName);

	/**
	 * The order the brain takes the group's applications in (applications it ranks equal are one
	 * to a sorted set).
	 */
	Comparator<Appl> getComparator();

	ApplGroup deepCopy();
}
