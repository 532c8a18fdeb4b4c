/*
 * Declares the bundle of ID and name creators a map draws on, one per kind of name, plus the
 * demands factory; implementations must also be deep-copyable, replayable and serializable.
 */
package com.ibm.apc.placemap.names.creators;

import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.prim.type.PrimOffr;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import com.ibm.vespa.util.replayer.VSPReplayable;

import java.io.Serializable;

/**
 * The set of name creators (and the demands factory) that a map's names come from.
 */
public interface NameCreators extends VSPDeepCopyable<NameCreators>, VSPReplayable, Serializable {

	IDCreator getChangeIDCreator();

	/**
	 * Containers and applications each have separate creators for primitive names and for instance
	 * names; offerings and groups have only the primitive one.
	 */
	NameCreator<PrimName<PrimCntr>> getCntrNameCreator();

	NameCreator<PrimName<PrimAppl>> getApplNameCreator();

	NameCreator<PrimName<PrimOffr>> getOffrNameCreator();

	NameCreator<PrimName<PrimGrup>> getApplGroupNameCreator();

	NameCreator<PrimInstName<PrimCntr>> getCntrInstNameCreator();

	NameCreator<PrimInstName<PrimAppl>> getApplInstNameCreator();

	DemandsFactory getDemandsFactory();

	NameCreators deepCopy();
}
