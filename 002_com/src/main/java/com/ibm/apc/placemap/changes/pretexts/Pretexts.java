package com.ibm.apc.placemap.changes.pretexts;

import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.util.Collection;
import java.util.List;

/**
 * An ordered collection of Pretexts.
 */
public interface Pretexts
extends VSPDeepCopyable<Pretexts>
{
	
	/**
	 * Returns the Pretexts type itself, so callers need no cast. Unlike Pretext, this interface
	 * does not extend Serializable, so an implementation of it need not be serializable even
	 * though every Pretext it holds is. The order set by add and prependAll is what
	 * getOrderedPretexts and getOrderedChanges report.
	 */
	public Pretexts dup();
	
	
	/**
	 * Add all pretexts from another pretext instance in.
	 * @param pretexts  pretexts to be added in.
	 */
	void addAll( Pretexts pretexts);
	
	
	
	/**
	 * Put all pretexts from another pretext instance in front of ours.
	 * @param morePretexts  pretexts to be prepended.
	 */
	public void prependAll( Pretexts morePretexts);
	
	
	/**
	 * Get a list of pretexts in a sensible order.
	 * @return list of pretexts in good order.
	 */
	List<Pretext> getOrderedPretexts();

	
	/**
	 * Get a list of changes in a sensible order.
	 * @return all changes in pretexts, in a good order.
	 */
	Collection<Change<?,?,?,?>> getOrderedChanges();
	
	
	/**
	 * Determine if there's a pretext in this Pretexts that contains a Change with the given ID.
	 * @param changeID  ID of Change we'd like to find.
	 * @return true if containsChange on a contained Pretext is true at least once, else false.
	 */
	boolean containsChange( Change.ChangeID changeID);
	
	
	/**
	 * Find a Pretext by the pretext's ID.
	 * @param pretextID  The existing pretext's ID.
	 * @return  existing pretext.
	 */
	Pretext getPretextByID( Pretext.PretextID pretextID);
	
	
	/**
	 * Do we contain any Changes, regardless of them being a "real" Change or not?
	 * @return true if containsAnyChanges() for a contained Pretext is true, else false.
	 */
	boolean containsAnyChanges();
	
	
	/**
	 * Do we contain any "real" Change types?
	 * @return true if containsRealPlacementChange() for a contained Pretext is true, else false.
	 */
	boolean containsAnyRealPlacementChanges();
	
	
	/**
	 * Attempt to remove the matching Change from a contained Pretext.
	 * @param aRealPlacementChange  The matching Change to be removed.
	 * @return true if removeChange() for a contained Pretext has been true at least once, else false.
	 */
	boolean removeChange( Change<?,?,?,?> aRealPlacementChange);
	
	
	/**
	 * @return The number of Changes in the contained Pretexts.
	 */
	int changeCount();
	
	
	/**
	 * Tries to replace a Pretext with another.
	 * @return true if successfully replaced, else false.
	 */
	public boolean replacePretext( Pretext existingPretext, Pretext newOrSuccessorPretext);
	
	
	/**
	 * Add this Pretext to our ordered set.
	 * @param pre Any non-null Pretext.
	 */
	void add( Pretext pre);
	
	
	/**
	 * Remove this Pretext from our set.
	 * 
	 * @param pre Any non-null Pretext.
	 */
	void removePretext( Pretext pre);
	
	
	/**
	 * Remove all Pretexts from this Pretexts instance.
	 */
	public void removeAllPretexts();
	
}
