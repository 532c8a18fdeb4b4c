package com.ibm.apc.replayer.brain.internals.inhale.placemap;

/**
 * This class is a container class, used for holding both a sequence number (to allow the ordering of stuff)
 * and an instance of an object (that obviously needs to be not messed with).
 */
public class ThingAndSeqNum<T> implements Comparable<ThingAndSeqNum<Object>> {
	final private static String fullClassName = ThingAndSeqNum.class.getName();
	final private static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	final public T thing;
	final public int seq;
	
	/**
	 * Ctor, pre-populating fields.
	 * 
	 * @param thing
	 * @param seq
	 */
	public ThingAndSeqNum(final T thing, final int seq) {
		// thing must not be null, because compareTo and hashCode call its hashCode.
		this.thing = thing;
		this.seq = seq;
	}

	@Override
	public int compareTo(ThingAndSeqNum<Object> other) {
		int retVal = Integer.compare(this.seq, other.seq);
		if (retVal == 0) {
			// Two different things with the same seq and equal hash codes compare as 0, so a tree
			// set keeps only the first of them.
			retVal = Integer.compare(this.thing.hashCode(), other.thing.hashCode()); // Tie-break on the things' hash codes
		}
		return retVal;
	}

	@Override
	public boolean equals(Object o) {
		boolean retVal = false;
		
		if (o != null && o instanceof ThingAndSeqNum) {
			// Equality follows compareTo, so it stays consistent with the tree-set ordering.
			retVal = (this.compareTo((ThingAndSeqNum)o) == 0);
		}
		
		return retVal;
	}
	
	@Override
	public int hashCode() {
		// Objects that compare equal share a thing hash code, so this agrees with equals.
		return thing.hashCode();
	}
	
	@Override
	public String toString() {
		return "{" + shortClassName + " thing=" + thing + ", seq=" + seq + "}";
	}
}
