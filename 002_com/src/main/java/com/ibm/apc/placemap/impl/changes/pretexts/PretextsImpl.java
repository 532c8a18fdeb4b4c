/*
 * Keeps an ordered list of Pretext objects and answers questions about the changes they hold by
 * asking each pretext in list order, such as counts, lookups by change ID and whether any real
 * placement change exists. The list is created lazily on the first add or prepend, so every method
 * treats a null list as empty. Reading with containsAnyChanges or removing with removeChange can
 * shrink the list, because pretexts left without changes are dropped.
 */
package com.ibm.apc.placemap.impl.changes.pretexts;

import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.vespa.util.VSPCollectionJoiner;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PretextsImpl implements Pretexts, Serializable {

	// for printing
	private static final String fullClassName = PretextsImpl.class.getName();
	/**
	 * Keeps the text after the last '.', e.g. "PretextsImpl"; with no dot, lastIndexOf gives -1,
	 * so the whole name is kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
	
	// may be null
	private List<Pretext> pretextList = null;

	/**
	 * Creates a pretexts object holding duplicates of the pretexts of every
	 * non-null element of the specified collection that contains any changes.
	 */
	public PretextsImpl(Collection<Pretexts> underlyingPretexts) {
		// Null entries and entries without changes are skipped; each kept one contributes a dup of
		// itself, whose pretexts are appended in order.
		for (Pretexts up : underlyingPretexts) {
			if (up != null && (up.containsAnyChanges())) {
				this.addAll(up.dup());
			}
		}
	}

	public PretextsImpl(Pretexts... underlyingPretexts) {
		for (Pretexts up : underlyingPretexts) {
			if (up != null && (up.containsAnyChanges())) {
				this.addAll(up.dup());
			}
		}
	}

	public PretextsImpl() {
	}
	
	/**
	 * Copies pretext by pretext through each pretext's own deepCopy, keeping their order; an empty
	 * source yields an instance whose list is still null.
	 */
	public PretextsImpl deepCopy() {
		PretextsImpl retVal = new PretextsImpl();
		
		if (pretextList != null) {	
			for (Pretext thisPretext : pretextList) {
				retVal.add(thisPretext.deepCopy());
			}
		}
		
		return retVal;
	}
	
	public PretextsImpl dup() {
		PretextsImpl retVal = new PretextsImpl();
		
		if (pretextList != null) {	
			for (Pretext p : pretextList) {
				retVal.add(p.dup());
			}
		}
		
		return retVal;
	}
	
	/**
	 * Stops at the first pretext that reports the ID.
	 */
	public boolean containsChange(Change.ChangeID changeID) {
		boolean retVal = false;
		
		if (pretextList != null) {
			for (Pretext p : pretextList) {
				retVal |= p.containsChange(changeID);
				
				if (retVal) {
					break;
				}
			}
		}
		
		return retVal;
	}
	
	/**
	 * Matching is by PretextID, so oldPretext need only share the ID; the first match is
	 * overwritten in place and keeps its position, and false means nothing was replaced.
	 */
	public boolean replacePretext(Pretext oldPretext, Pretext newPretext) {
		boolean retVal = false;
		
		Pretext.PretextID oldPretextID = oldPretext.getPretextID();
		if (pretextList != null) {	
			for (int i = 0; i < pretextList.size(); i++) {
				if (pretextList.get(i).getPretextID().equals(oldPretextID)) {
					pretextList.set(i, newPretext);	
					retVal = true;
					break;
				}
			}
		}
		
		return retVal;
	}
	
	public void addAll(Pretexts that) {
		for (Pretext thatPretext : that.getOrderedPretexts()) {
			this.add(thatPretext);
		}
	}

	/**
	 * All given pretexts go in front of the existing ones and keep their own order: prepending [C,
	 * D] to [A, B] gives [C, D, A, B].
	 */
	public void prependAll(Pretexts pretexts) {
		ensurePretextListCreated();
		this.pretextList.addAll(0, pretexts.getOrderedPretexts());
	}

	private void ensurePretextListCreated() {
		if (pretextList == null) {
			pretextList = VSPGenericsHelpers.newArrayList();
		}
	}
	
	public Collection<Change<?, ?, ?, ?>> getOrderedChanges() {
		Collection<Change<?,?,?,?>> retVal;
		
		if (pretextList != null) {
			retVal = new VSPCollectionJoiner<Change<?,?,?,?>>();
			for (Pretext pretext : getOrderedPretexts()) {
				retVal.addAll(pretext.getOrderedChanges());
			}
		} else {
			retVal = Collections.emptyList();
		}
		
		return retVal;
	}
	
	/**
	 * The unmodifiable view follows later adds and removes but rejects changes made through it.
	 */
	public List<Pretext> getOrderedPretexts() {
		List<Pretext> retVal;
		
		if (pretextList != null) {
			retVal = Collections.unmodifiableList(pretextList);
		} else {
			retVal = Collections.emptyList();
		}
		
		return retVal;
	}

	public Pretext getPretextByID(Pretext.PretextID pretextID) {
		if (pretextList != null) {
			for (Pretext pretext : this.pretextList) {
				 if (pretext.getPretextID().equals(pretextID)) {
					 return pretext;
				 }
			}
		}
		
		return null;
	}

	public int changeCount() {
		int retVal = 0;
		
		if (pretextList != null) {
			for (Pretext p : pretextList) {
				retVal += p.changeCount();
			}
		}
		
		return retVal;
	}

	public boolean containsAnyChanges() {
		boolean retVal = false;
		
		// goneAround records that at least one pretext was checked, so a null or empty list is
		// left alone; with two pretexts that both lack changes, the method returns false and
		// clears the list.
		boolean goneAround = false;
		
		if (pretextList != null) {
			for (Pretext p : pretextList) {
				goneAround = true;
				retVal = p.containsAnyChanges();
				if (retVal) {
					break;
				}
			}
		}

		// when every pretext has been emptied, drop the pretexts themselves as well
		// (assumes single-threaded use)
		if (!retVal && goneAround) {
			this.removeAllPretexts();
		}
		
		return retVal;
	}
	
	public boolean removeChange(Change<?,?,?,?> change) {
		boolean retVal = false;
		
		Pretext iFoundItInThisPretext = null;
		if (pretextList != null) {
			for (Pretext p : pretextList) {
				retVal = p.removeChange(change);
				if (retVal) {
					iFoundItInThisPretext = p;
					break;
				}
			}
		}
		
		// remove the pretext if it no longer holds any changes
		if (iFoundItInThisPretext != null) {
			// Only the pretext that held the change is checked, and it is dropped only when this
			// removal left it empty.
			if (!iFoundItInThisPretext.containsAnyChanges()) {
				this.removePretext(iFoundItInThisPretext);
			}
		}
		
		return retVal;
	}

	public boolean containsAnyRealPlacementChanges() {
		boolean retVal = false;
		
		if (pretextList != null) {
			for (Pretext p : pretextList) {
				if (p.containsRealPlacementChange()) {
					retVal = true;
					break;
				}
			}
		}
		
		return retVal;
	}

	public void add(Pretext pretext) {
		ensurePretextListCreated();
		pretextList.add(pretext);
	}
	
	/**
	 * List.remove drops the first element equal to the argument and leaves the others in place;
	 * nothing happens when no element matches.
	 */
	public void removePretext(Pretext pretext) {
		if (pretextList != null) {
			pretextList.remove(pretext);
		}
	}
	
	public void removeAllPretexts() {
		if (pretextList != null) {
			pretextList.clear();
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		Collection<Pretext> localPretexts = this.getOrderedPretexts();
		
		sb.append("{").append(shortClassName).append(VSPPrintUtils.NEWLINE);
		VSPPrintUtils.print(sb, localPretexts, "pretexts(" + localPretexts.size() + ")", "  ", "", 2);
		sb.append("}");

		return sb.toString();
	}

}
