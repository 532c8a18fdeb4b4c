/*
 * Collocation rules between applications, built up by three adders and read by canBeCollocated.
 * Forbidden pairs are stored one way, keyed by the first name, and checked both ways at query
 * time; loners and ignorers are plain sets. Every collection is tree-based, so names iterate in
 * sorted order and toString gives the same text for the same content. The query checks, in order,
 * same name or either an ignorer (allowed), then either a loner (refused), then a forbidden pair
 * either way (refused).
 */
package com.ibm.apc.placemap.impl.collocation;

import com.ibm.apc.placemap.collocation.CollocationRestrictions;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collection;
import java.util.Map;

/**
 * Forbidden pairs, applications that share with nothing, and applications that ignore all of it.
 * Its text (read back by the replayer) has three parts: "Cannot collocate", "No collocation with
 * anything" and "Ignores collocation restrictions".
 */
public class CollocationRestrictionsImpl implements CollocationRestrictions {

	private static final long serialVersionUID = 2807051914420484071L;

	/**
	 * A sorted map of sorted sets, so a pair added twice is stored once.
	 */
	private final Map<PrimName<PrimAppl>, Collection<PrimName<PrimAppl>>> forbidden = VSPGenericsHelpers.newTreeMap();
	private final Collection<PrimName<PrimAppl>> loners = VSPGenericsHelpers.newTreeSet();
	private final Collection<PrimName<PrimAppl>> ignorers = VSPGenericsHelpers.newTreeSet();

	/**
	 * Instances of a and b may not share a BLCI (both ways).
	 */
	public void forbidCollocation(final PrimName<PrimAppl> a, final PrimName<PrimAppl> b) {
		// The inner set is made on first use for each key.
		Collection<PrimName<PrimAppl>> others = forbidden.get(a);
		if (others == null) {
			others = VSPGenericsHelpers.newTreeSet();
			forbidden.put(a, others);
		}
		others.add(b);
	}

	/**
	 * Instances of a may share a BLCI with no other application.
	 */
	public void noCollocationWithAnything(final PrimName<PrimAppl> a) {
		loners.add(a);
	}

	/**
	 * a may share with anything, whatever else is said.
	 */
	public void ignoresRestrictions(final PrimName<PrimAppl> a) {
		ignorers.add(a);
	}

	@Override
	public boolean canBeCollocated(final PrimName<PrimAppl> a, final PrimName<PrimAppl> b) {
		// Ignorers are checked before loners, so a loner paired with an ignorer may share, and any
		// application may share with itself. Example: loner a and ignorer b give true; loner a and
		// an ordinary c give false.
		if (a.equals(b) || ignorers.contains(a) || ignorers.contains(b)) {
			return true;
		}
		if (loners.contains(a) || loners.contains(b)) {
			return false;
		}
		// Pairs are stored one way only, so forbidCollocation(x, y) also blocks the query (y, x).
		return !(isForbidden(a, b) || isForbidden(b, a));
	}

	private boolean isForbidden(final PrimName<PrimAppl> a, final PrimName<PrimAppl> b) {
		final Collection<PrimName<PrimAppl>> others = forbidden.get(a);
		return (others != null) && others.contains(b);
	}

	@Override
	public CollocationRestrictionsImpl deepCopy() {
		final CollocationRestrictionsImpl retVal = new CollocationRestrictionsImpl();
		// Going back through forbidCollocation builds fresh inner sets, so the copy shares no set
		// with this object.
		for (Map.Entry<PrimName<PrimAppl>, Collection<PrimName<PrimAppl>>> e : forbidden.entrySet()) {
			for (PrimName<PrimAppl> b : e.getValue()) {
				retVal.forbidCollocation(e.getKey(), b);
			}
		}
		retVal.loners.addAll(loners);
		retVal.ignorers.addAll(ignorers);
		return retVal;
	}

	@Override
	public String toString() {
		final String nl = VSPPrintUtils.NEWLINE;
		// Each section is a header line, then one indented line per entry, or "(none)" when the
		// section is empty.
		final StringBuilder sb = new StringBuilder("  Cannot collocate:").append(nl);
		if (forbidden.isEmpty()) {
			sb.append("    (none)").append(nl);
		}
		for (Map.Entry<PrimName<PrimAppl>, Collection<PrimName<PrimAppl>>> e : forbidden.entrySet()) {
			// Each key gets one line listing its forbidden partners, separated by ", ".
			sb.append("    ").append(e.getKey()).append(": ");
			String sep = "";
			for (PrimName<PrimAppl> b : e.getValue()) {
				sb.append(sep).append(b);
				sep = ", ";
			}
			sb.append(nl);
		}
		appendList(sb.append("  No collocation with anything:").append(nl), loners);
		appendList(sb.append("  Ignores collocation restrictions:").append(nl), ignorers);
		return sb.toString();
	}

	private static void appendList(final StringBuilder sb, final Collection<PrimName<PrimAppl>> names) {
		if (names.isEmpty()) {
			sb.append("    (none)").append(VSPPrintUtils.NEWLINE);
		}
		for (PrimName<PrimAppl> name : names) {
			sb.append("    ").append(name).append(VSPPrintUtils.NEWLINE);
		}
	}
}
