package com.ibm.vespa.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Implementation of collection that will iterate over a set of related collections.
 * Collections and single elements can be added, but nothing can be removed.
 * 
 * @param <A> Type of objects in the collections.
 */
public class VSPCollectionJoiner<A> implements Collection<A> {

	/** Collection of all the internal collections */
	private final List<Collection<? extends A>> allColls = VSPGenericsHelpers.newArrayList(); 
	
	/** Size of entire set of collections. */
	private int allSize= 0;
	
	/** Basic constructor */
	public VSPCollectionJoiner() { } 
	
	/** Constructor with inputs */
	public VSPCollectionJoiner(Collection<? extends A>... allInputs) {
		this();
		for(Collection<? extends A> input : allInputs) {
			addAll(input);
		}
	}

	/** Constructor with inputs */
	public VSPCollectionJoiner(Collection<Collection<? extends A>> allInputs) {
		this();
		for(Collection<? extends A> input : allInputs) {
			addAll(input);
		}
	}
	
	/** Add a whole collection as one more joined collection */
	public boolean addAll(Collection<? extends A> input) {
		// Empty collections are never stored, so the iterator can assume every joined collection
		// has at least one element. The method returns true even when the input is skipped.
		if(input != null && input.iterator().hasNext()) { // if empty or not valid, ignore.
			allColls.add(input);
			// A running count is kept here for isEmpty(); size() sums the joined collections on
			// each call.
			allSize += input.size();
		}
		return true;
	}

	/** Add single element: note, the current implementation will generate a single value collection */
	public boolean add(A one) {
		// Each single element becomes its own one-element collection; a null element is stored
		// too.
		allColls.add(Collections.singleton(one));
		allSize++;
		return true;
	}

	/** Copy of AbstractCollection.toArray() */
	public Object[] toArray() {
		Object[] retVal = new Object[size()];
		int i = 0;

		for(A o : this) {
			retVal[i] = o;
			i++;
		}

		return retVal;
	}

	/** Copy of <code>AbstractCollection.toArray()</code> */
	public <T> T[] toArray(T[] sampleArray) {
		int size = size();
		if (sampleArray.length < size) {
			// A new array of the sample's runtime component type is built by reflection. For
			// example, a sample of length 0 with 3 elements gives a new array of length 3.
			sampleArray = (T[]) Array.newInstance(sampleArray.getClass().getComponentType(), size);
		}

		Iterator<A> it = iterator();
		Object[] result = sampleArray;
		for (int i = 0; i < size; i++) { result[i] = it.next(); }

		// A larger sample gets null right after the last element, e.g. size 2 in a length-5 array
		// sets index 2 to null.
		if (sampleArray.length > size) { sampleArray[size] = null; }

		return sampleArray;
	}

	/** Do any of the collections contain the object? */
	public boolean contains(Object o) {
		for(Collection<? extends A> coll : allColls) {
			if(coll.contains(o)) { return true; }
		}
		return false;
	}

	/** Is every object in question contained in one of the collections? */
	public boolean containsAll(Collection<?> o) {
		for(Object test : o) {
			if(!contains(test)) { return false; }
		}
		return true;
	}

	/** Basic iterator */
	public Iterator<A> iterator(){ return new VSPJoiningIterator(); }

	/** Size of entire set of collections */
	public int size(){
		int total = 0;
		for(Collection<? extends A> coll : allColls) { total += coll.size(); }
		return total;
	}

	/** Is every collection empty? */
	public boolean isEmpty(){
		if(allSize == 0){ return true; }
		return false;
	}

	/** Clearing this kind of collection not supported */
	public void clear(){ throw new UnsupportedOperationException(); }

	/** Removing from this kind of collection not supported */
	public boolean remove(Object o){ throw new UnsupportedOperationException(); }

	/** Removing from this kind of collection not supported */
	public boolean removeAll(Collection<?> c){ throw new UnsupportedOperationException(); }

	/** Removing from this kind of collection not supported */
	public boolean retainAll(Collection<?> c){ throw new UnsupportedOperationException(); }

	/** Copy of AbstractCollection.toString() but for VSPCollectionJoiner */
	@Override
	public String toString(){
		StringBuilder retVal = new StringBuilder();
		retVal.append("[");
		Iterator<A> i = iterator();
		boolean hasNext = i.hasNext();
		while(hasNext){
			A o = i.next();
			// The check stops endless recursion when this joiner is one of its own elements.
			retVal.append(o == this ? "(this Collection)" : String.valueOf(o));
			hasNext = i.hasNext();
			if(hasNext){ retVal.append(", "); }
		}
		retVal.append("]");
		return retVal.toString();
	}  
	
	/** Specialized iterator to move over the different collections */
	private class VSPJoiningIterator implements Iterator<A> {
		private Iterator<Collection<? extends A>> collIt = null;
		private Collection<? extends A> currColl = null;
		private Iterator<? extends A> currIt = null;

		public VSPJoiningIterator() {
			collIt = allColls.iterator();
			if(collIt.hasNext()) {
				currColl = collIt.next();
				currIt = currColl.iterator();
			} else {
				// No collections: both iterators stay null, so hasNext() is false and next()
				// throws.
				collIt = null;
			}
		}

		public boolean hasNext() {
			if((currIt != null && currIt.hasNext()) || (collIt != null && collIt.hasNext())) { return true; }
			return false;
		}

		public A next() {
			if(currIt != null) {
				A retVal = currIt.next();
				// The move to the next collection happens right after its last element is taken.
				// This keeps hasNext() correct, since it only checks the current iterator and
				// whether more collections remain.
				if(!currIt.hasNext()) { // if end of current iterator found...
					if(!collIt.hasNext()) { // ... and this is the end ...
						// At the end, currIt stays set but is exhausted; a further next() gets its
						// exception from that iterator.
						currColl = null;
					} else { // .. otherwise move on to the next collection, if we have one
						currColl = collIt.next();
						currIt = currColl.iterator();
					}
				}
				return retVal;
			} else {
				throw new NoSuchElementException("Nothing left.");
			}
		}

		public void remove() { throw new IllegalStateException("Not supported."); }
	}
	
	
}
