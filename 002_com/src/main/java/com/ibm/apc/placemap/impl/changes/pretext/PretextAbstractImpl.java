package com.ibm.apc.placemap.impl.changes.pretext;

import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Keeps its changes in insertion order, with a set of their IDs for lookup and a count of those
 * that are placement changes. Both collections are created on the first add, and equality goes by
 * PretextID alone.
 */
public abstract class PretextAbstractImpl implements Pretext {
	
	private static final long serialVersionUID = 7674527591608228814L;

	// may be null
	private List<Change<?,?,?,?>> changes = null;
	private Collection<Change.ChangeID> changeIDs = null;
	private final Pretext.PretextID pretextID;
	private final String reason;
	private final String thing;
	/**
	 * Number of held changes whose isPlacementChange() was true when added. add, remove and
	 * replace keep it in step, and it never drops below zero.
	 */
	private int containsAnyRealChanges;

	public PretextAbstractImpl(Pretext.PretextID pretextID, String reason, String thing) {
		this.pretextID = pretextID;
		this.reason = reason;
		this.thing = thing;
		this.containsAnyRealChanges = 0;
	}

	public PretextAbstractImpl(IDCreator idCreator, String reason, String thing) {
		this(new PretextID(idCreator), reason, thing);
	}

	
	// Very low-level helper routine to help deep-copy pretexts
	void deepCopyHelper(PretextAbstractImpl that) {
		// Copies go through addChange, so the target's ID set is filled and every copy is pointed
		// at the target's PretextID. The target's existing changes are kept.
		for (Change<?,?,?,?> thisChange : getOrderedChanges()) {
			that.addChange(thisChange.deepCopy());
		}
		
		// Set after the loop, so this overwrites whatever addChange counted with the source's
		// count.
		that.containsAnyRealChanges = this.containsAnyRealChanges;
	}

	// Very low-level helper routine to help duplicate pretexts
	void dupHelper(PretextAbstractImpl that) {
		// The target is cleared first, then gets the same change objects, not copies. addChange
		// repoints each shared change's PretextID to the target.
		that.removeAllChanges();
		that.addAllChanges(this.getOrderedChanges());
	}
	
	private void ensureChangeListCreated() {
		if (changes == null) {
			changes = VSPGenericsHelpers.newArrayList();
		}
		
		if (changeIDs == null) {
			changeIDs = VSPGenericsHelpers.newHashSet();
		}
	}
	
	public boolean containsChange(Change.ChangeID changeID) {
		return this.changeIDs != null ? this.changeIDs.contains(changeID) : false;
	}
	
	public boolean addChange(Change<?,?,?,?> change) {
		ensureChangeListCreated();
		boolean retVal = changes.add(change);
		if (retVal) {
			this.changeIDs.add(change.getChangeID());
			
			// when a pretext adds a change, it owns it now, and must inform the change
			change.setPretextID(this.getPretextID());
			
			// update our counter for the number of decent changes we have
			if (change.isPlacementChange()) {
				++containsAnyRealChanges;
			}
		}
		
		return retVal;
	}
	
	public void removeAllChanges() {
		if (changes != null) {
			changes.clear();
		}
		
		if (changeIDs != null) {
			changeIDs.clear();
		}
		
		containsAnyRealChanges = 0;
	}
	
	public boolean removeChange(Change<?,?,?,?> change) {
		boolean retVal = changes != null ? changes.remove(change) : false;
		
		// update our counter for the number of decent changes we have
		if (retVal) {
			if (change.isPlacementChange()) {
				--containsAnyRealChanges;
				
				// guard against the counter going negative
				if (containsAnyRealChanges < 0) {
					containsAnyRealChanges = 0;
				}
			}
		}
		
		if (this.changeIDs != null) {
			this.changeIDs.remove(change.getChangeID());
		}
		
		return retVal;
	}
	
	public boolean replaceChange(Change<?, ?, ?, ?> oldChange, Change<?, ?, ?, ?> newChange) {
		boolean retVal = false;
		if (changes != null) {
			for (int i = 0; i < changes.size(); i++) {
				// Matches by ChangeID, not identity, and only the first match is replaced. The
				// counter follows the flag of the oldChange argument, not of the stored element.
				if (changes.get(i).getChangeID().equals(oldChange.getChangeID())) {
					changes.set(i, newChange);
					this.changeIDs.remove(oldChange.getChangeID());
					this.changeIDs.add(newChange.getChangeID());
					
					// when a pretext adds a change, it owns it now, and must inform the change
					newChange.setPretextID(this.getPretextID());
					
					// see if we have to update our counter (containsAnyRealChanges) based on
					// the status of the the before and after changes
					boolean oldChangeIsPlacementChange = oldChange.isPlacementChange();
					boolean newChangeIsPlacementChange = newChange.isPlacementChange();
					if (oldChangeIsPlacementChange && !newChangeIsPlacementChange) {
						--containsAnyRealChanges;
						
						// guard against the counter going negative
						if (containsAnyRealChanges < 0) {
							containsAnyRealChanges = 0;
						}
					} else if (!oldChangeIsPlacementChange && newChangeIsPlacementChange) {
						++containsAnyRealChanges;
					}
					
					retVal = true;
					break;
				}
			}
		}
		
		return retVal;
	}

	public boolean addAllChanges(Collection<? extends Change<?,?,?,?>> newChanges) {
		// add all the new changes, but hold onto if they were all added
		boolean retVal = true;
		for (Change<?,?,?,?> change : newChanges) {
			if (!addChange(change)) {
				retVal = false;
			}
		}
		
		return retVal;
	}

	public int changeCount() {
		return changes != null ? changes.size() : 0;
	}
		
	public boolean containsAnyChanges() {
		return changes != null ? !changes.isEmpty() : false;
	}
	
	public List<Change<?,?,?,?>> getOrderedChanges() {
		List<Change<?,?,?,?>> retVal;
		
		if (changes != null) {
			// This is the internal list itself. Changes made through it bypass the ID set and the
			// counter.
			retVal = changes;
		} else {
			retVal = Collections.emptyList();
		}
		
		return retVal;
	}
	
	public String getPretext() {
		return reason;
	}
	
	public String getRelatedThing() {
		return thing;
	}
	
	public PretextID getPretextID() {
		return this.pretextID;
	}
	
	public boolean containsRealPlacementChange() {
		if (containsAnyRealChanges > 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Compares only the pretext text and related thing of this and some other pretext.
	 * A null value never matches.
	 */
	public boolean comparePretextAndThing(Pretext that) {
		boolean retVal = false;
		
		String thisPretext = this.getPretext();
		if (thisPretext == null) {
			// Each side uses a different placeholder, so two null values still compare unequal.
			thisPretext = "FAKE_PRETEXT_THIS";
		}
		
		String thatPretext = that.getPretext();
		if (thatPretext == null) {
			thatPretext = "FAKE_PRETEXT_THAT";
		}
		
		if (thisPretext.equals(thatPretext)) {
			String thisThing = this.getRelatedThing();
			if (thisThing == null) {
				thisThing = "FAKE_THING_THIS";
			}
			
			String thatThing = that.getRelatedThing();
			if (thatThing == null) {
				thatThing = "FAKE_THING_THAT";
			}
			
			if (thisThing.equals(thatThing)) {
				retVal = true;
			}
		}
		
		return retVal;
	}
	
	/**
	 * Uses the same PretextID as equals, so pretexts with the same ID but different changes hash
	 * and compare equal.
	 */
	public int hashCode() {
		return this.getPretextID().hashCode();
	}
	
	public boolean equals(Object o) {
		if (o != null && o instanceof Pretext) {
			Pretext that = (Pretext) o;
			return this.getPretextID().equals(that.getPretextID());
		} else {
			return false;
		}
	}
	
	// used for printing, so we can have the proper overriding value
	public abstract String getShortClassName();

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("{").append(getShortClassName())
			.append(" id=").append(this.getPretextID().getID())
			.append(" reason=").append(this.getPretext())
			.append(" thing=").append(this.getRelatedThing())
			.append(" ");

		List<Change<?,?,?,?>> localChanges = this.getOrderedChanges();
		VSPPrintUtils.print(sb, localChanges, "changes(" + localChanges.size() + ")", "    ", "", 2);

		sb.append("}");
		
		return sb.toString();
	}

}
