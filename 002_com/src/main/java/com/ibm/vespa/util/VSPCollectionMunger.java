package com.ibm.vespa.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A read-only live view that shows each element of a collection as changed by a munge.
 */
public class VSPCollectionMunger<O, I> extends AbstractCollection<O> {

	/** Turns one element of the collection beneath into one element of the view. */
	public interface VSPCollectionMunge<O, I> {
		public O mungeOneItem(I item);
	}

	private final Collection<I> underlying;
	private final VSPCollectionMunge<O, I> munge;

	public VSPCollectionMunger(Collection<I> underlying, VSPCollectionMunge<O, I> munge) {
		this.underlying = underlying;
		this.munge = munge;
	}

	@Override
	public Iterator<O> iterator() {
		final Iterator<I> it = underlying.iterator();
		return new Iterator<O>() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public O next() {
				return munge.mungeOneItem(it.next());
			}
		};
	}

	@Override
	public int size() {
		return underlying.size();
	}
}
