/*
 * Nothing is copied: each iterator walks the underlying collection and yields only the elements
 * the filter accepts. Being an AbstractCollection, it rejects add.
 */
package com.ibm.vespa.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A read-only live view of the elements of a collection that pass a filter.
 */
public class VSPCollectionFilter<K> extends AbstractCollection<K> {

	private final Collection<K> underlying;
	private final VSPFilter<K> filter;

	public VSPCollectionFilter(Collection<K> underlying, VSPFilter<K> filter) {
		this.underlying = underlying;
		this.filter = filter;
	}

	@Override
	public Iterator<K> iterator() {
		final Iterator<K> it = underlying.iterator();
		return new Iterator<K>() {
			private K nextOne;
			private boolean ready = false;

			// Looking ahead and holding the element in nextOne means repeated hasNext calls skip
			// nothing.
			public boolean hasNext() {
				while (!ready && it.hasNext()) {
					K k = it.next();
					if (filter.test(k)) {
						nextOne = k;
						ready = true;
					}
				}
				return ready;
			}

			public K next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				// Clearing ready makes the next hasNext fetch a fresh element.
				ready = false;
				return nextOne;
			}
		};
	}

	@Override
	public int size() {
		// Nothing is cached, so each size call runs the filter over every element.
		int n = 0;
		for (Iterator<K> it = iterator(); it.hasNext(); it.next()) {
			n++;
		}
		return n;
	}
}
