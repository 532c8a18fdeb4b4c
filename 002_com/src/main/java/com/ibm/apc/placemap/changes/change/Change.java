package com.ibm.apc.placemap.changes.change;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.names.creators.IDCreator;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * A change that can be done on, and undone from, a map.
 * 
 * @param <N> type of the owning name.
 * @param <O> type of the instance name.
 * @param <I> type of the value returned when the change is done.
 * @param <P> type of the value returned when the change is undone.
 */
public interface Change<N, O, I, P> extends VSPDeepCopyable<Change<N, O, I, P>>, Serializable {
	/**
	 * Encapsulates the ID for the Change. Equality and hash code are based on the numeric id.
	 */
	public static class ChangeID implements Serializable {
		
		private static final long serialVersionUID = -81880770561815296L;

		private static final String fullClassName = ChangeID.class.getName();
		
		/**
		 * For a nested class getName uses '$', so this yields "Change$ChangeID".
		 */
		private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
		
		private final int id;

		/**
		 * Each ID takes the next number from the given creator. IDs from different creators can
		 * carry the same number and then compare equal.
		 */
		public ChangeID(IDCreator idCreator) {
			id = idCreator.getNextID();
		}

		public int getID() {
			return id;
		}

		/**
		 * Returns the id itself, consistent with equals comparing only ids.
		 */
		public int hashCode() {
			return getID();
		}

		public String toString() {
			return new StringBuilder("{").append(shortClassName).append(" id=").append(id).append("}").toString();
		}

		public boolean equals(Object o) {
			boolean retVal = false;

			if (o == null) {
				retVal = false;
			} else if (o == this) {
				retVal = true;
			} else if (!(o instanceof ChangeID)) {
				retVal = false;
			} else {
				ChangeID that = (ChangeID) o;
				if (this.getID() == that.getID()) {
					retVal = true;
				} else {
					retVal = false;
				}
			}
			return retVal;
		}

	}

	/**
	 * Fields start as failure and null, so a result that is never filled in reads as a failed
	 * change.
	 */
	public static class ChangeReturn<R> {
		public boolean didItWork = false;

		public R returnVal = null;
	}
	
	/**
	 * Used as keys in cost maps; a value with no stored entry costs FREE_CHANGE in
	 * CostsSimpleImpl.
	 */
	public static enum ChangeType
	{
		START, STOP, DEMAND_CHANGE; 
	}
	
	public ChangeID getChangeID();
	public Pretext.PretextID getPretextID();
	public void setPretextID(Pretext.PretextID id); 
	
	public O getInstanceName();
	public N getOwningName();
	
	public ChangeType getChangeType();
	/**
	 * Only changes for which this is true are costed by CostsSimpleImpl.
	 */
	public boolean isPlacementChange();
	
	/**
	 * Performs this change on the map.
	 * 
	 * @param mapI  the map that this change is to be done to.
	 * @return      the result, whose didItWork tells whether the change happened on the map.
	 */
	public ChangeReturn<I> performChangeOnMap(PlaceMap mapI); 
	/**
	 * Undoes this change on the map. 
	 * 
	 * @param mapI  see description for performChangeOnMap.
	 * @return      see description for performChangeOnMap. 
	 */
	public ChangeReturn<P> undoChangeOnMap(PlaceMap mapI);
	
	/**
	 * A variant of performChangeOnMap where we just want to inhibit tracing.
	 *
	 * @param mapI            see performChangeOnMap definition.
	 * @param inhibitTracing  boolean parameter, if true then an attempt is made to inhibit tracing in as much as is possible.
	 * @return                see performChangeOnMap definition.
	 */
	public ChangeReturn<I> performChangeOnMap(PlaceMap mapI, boolean inhibitTracing);

	/**
	 * A variant of undoChangeOnMap where we just want to inhibit tracing.
	 *
	 * @param mapI            see undoChangeOnMap definition.
	 * @param inhibitTracing  boolean parameter, if true then an attempt is made to inhibit tracing in as much as is possible.
	 * @return                see undoChangeOnMap definition.
	 */
	public ChangeReturn<P> undoChangeOnMap(PlaceMap mapI, boolean inhibitTracing); 
}
