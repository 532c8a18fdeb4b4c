package com.ibm.apc.placemap.changes.pretext;

import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Pretexts are Serializable, so everything an implementation holds, its Changes included, must be
 * serializable for the whole Pretext to serialize.
 */
public interface Pretext
extends VSPDeepCopyable<Pretext>, Serializable
{
	
	public Pretext dup();
	
	
	/**
	 * Get ID of pretext.
	 * @return The pretext's ID.
	 */
	public Pretext.PretextID getPretextID();
	
	
	/**
	 * How many Changes are in this Pretext?
	 * @return The number of Changes in this Pretext.
	 */
	public int changeCount();
	
	
	/**
	 * Get an ordered list of Changes inside this Pretext.
	 * @return List of Changes in this Pretext.
	 */
	public List<Change<?,?,?,?>> getOrderedChanges();
	
	
	/**
	 * Get the actual pretext text itself. Not necessarily unique.
	 * @return The actual pretext text.
	 */
	public String getPretext();
	
	
	/**
	 * Get the "related thing" associated with this Pretext.
	 * @return The thing.
	 */
	public String getRelatedThing();
	
	
	/**
	 * Compare the pretext and related thing ONLY, without inspecting the Changes.
	 * @return true if this Pretext and the other have equal pretext strings and related things, else false.
	 */
	public boolean comparePretextAndThing(Pretext other);
	
	
	/**
	 * Add a Change to this Pretext's ordered list of Changes.
	 * @return true if the Change was added, else false.
	 */
	public boolean addChange(Change<?,?,?,?> newRealPlacementChange);
	
	
	/**
	 * Does the Pretext contain the Change with the given placement Change ID.
	 * @return true if the placement Change ID is contained in this Pretext, else false.
	 */
	public boolean containsChange(Change.ChangeID realPlacementChangeID);
	
	
	/**
	 * Clear all Changes from this Pretext.
	 */
	public void removeAllChanges();
	
	
	/**
	 * Remove a Change.
	 * @return true if successfully removed, else false.
	 */
	public boolean removeChange(Change<?,?,?,?> aRealPlacementChange);
	
	
	/**
	 * Tries to replace a Change with another.
	 * @return true if successfully replaced, else false.
	 */
	public boolean replaceChange(Change<?,?,?,?> existingRealPlacementChange, Change<?,?,?,?> newRealPlacementChange);
	
	
	/**
	 * Add changes to this Pretext.
	 * @return true if the Changes were added, else false.
	 */
	public boolean addAllChanges(Collection<? extends Change<?,?,?,?>> realPlacementChanges);
	
	
	/**
	 * Test if this Pretext contains 1 or more Changes.
	 * @return true if the Pretext contains a positive number of Changes, else false. 
	 */
	public boolean containsAnyChanges();
	
	
	/**
	 * Test if any of the contained Changes are real placement Changes.
	 * @return true if a real placement Change is found, else false. 
	 */
	public boolean containsRealPlacementChange();
	
	
	/**
	 * Wrapper for the ID of a Pretext.
	 */
	public static class PretextID
	implements Serializable
	{
		/**
		 * Changing this value makes previously serialized PretextIDs fail to deserialize.
		 */
		private static final long serialVersionUID = -131183210708675864L;
		
		
		private static final String fullClassName = PretextID.class.getName();
		/**
		 * For a nested class getName() uses '$', so this yields "Pretext$PretextID", not
		 * "PretextID".
		 */
		private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
		
		
		/** The ID of the Pretext. */
		private final int id;
		
		
		/**
		 * Get an ordinary numeric ID.
		 */
		public PretextID(IDCreator pretextIDFactory)
		{
			// Each construction takes a fresh number from the factory, so two IDs are equal only
			// if the factory handed out the same int twice.
			this.id = pretextIDFactory.getNextID();
		}


		/**
		 * @return The raw ID.
		 */
		public int getID()
		{
			return id;
		}


		@Override
		public String toString()
		{
			return new StringBuilder("{").append(shortClassName).append(" id=").append(id).append("}").toString();
		}


		/** Hash Pretext ID objects by their int ID. */
		@Override
		public int hashCode()
		{
			// Agrees with equals, which compares nothing but the int, so equal IDs always hash
			// alike.
			return getID();
		}


		/**
		 * Return true if and only if this and that Pretext ID are equal by int ID.
		 */
		@Override
		public boolean equals(Object o)
		{
			boolean retVal = false;
			
			if ( o == null)
			{
				retVal = false;
			}
			else if ( o == this)
			{
				retVal = true;
			}
			else if ( !(o instanceof PretextID) )
			{
				retVal = false; // is not same type
			}
			else
			{
				PretextID that = (PretextID)o;
				
				// Subclasses pass the instanceof test above and are compared by int alone.
				if ( this.getID() == that.getID() )
				{
					retVal = true;
				}
				else
				{
					retVal = false;
				}
			}
			
			return retVal;
		}
	
	}

}
