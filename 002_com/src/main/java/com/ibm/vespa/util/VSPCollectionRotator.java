package com.ibm.vespa.util;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A read-only view of a list that starts at an offset and wraps round to the elements before it.
 */
public class VSPCollectionRotator<K> extends AbstractCollection<K> {

	private final List<K> list;
	private final int offset;

	public VSPCollectionRotator(List<K> list, int initialOffset) {
		this.list = list;
		this.offset = initialOffset;
	}

	@Override
	public Iterator<K> iterator() {
		final int n = list.size();
		final int start = n == 0 ? 0 : ((offset % n) + n) % n;
		return new Iterator<K>() {
			private int done = 0;

			public boolean hasNext() {
				return done < n;
			}

			public K next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				return list.get((start + done++) % n);
			}
		};
	}

	@Override
	public int size() {
		return list.size();
	}
}
