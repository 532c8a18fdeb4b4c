/*
 * Groups several VSPPolyonymous name sets, each keyed by the source it came from, and answers name
 * questions across them. Callers register sets with addNewPoly and may mark one source as holding
 * the primary name. Lookups by source consult one set, while the aggregate methods walk every set
 * in the map's iteration order.
 */
package com.ibm.vespa.util.nym;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * A plain and simple implementation of an interface to work with Polyonymouses.
 * 
 * @param <V>
 *            The type of source identifiers.
 * @param <T>
 *            The type of name identifiers.
 */
public class VSPSourcedPolyonymousesSimpleImpl<V, T> implements VSPSourcedPolyonymouses<V, T>
{
	private static final long serialVersionUID = 7364018249939792569L;
	private static final String fullClassName = VSPSourcedPolyonymousesSimpleImpl.class.getName();
	/**
	 * Class name after the last dot, used as the label in toString.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/**
	 * Yes this has to be something that supports hashcode and equals. Hence the generic (no pun intended).
	 */
	private final Map<V, VSPPolyonymous<T>> allOfThem = VSPGenericsHelpers.newLinkedHashMap();
	/**
	 * Key of the set whose primary name getPrimaryNym prefers; null means no preference, and it
	 * need not be a key present in the map.
	 */
	private V sourceWithPrimary;

	public void setSourceWithPrimary(V source)
	{
		this.sourceWithPrimary = source;
	}

	public void addNewPoly(V source, VSPPolyonymous<T> poly)
	{
		// A second call with the same source replaces the earlier set.
		this.allOfThem.put(source, poly);
	}

	public void removePoly(V source)
	{
		this.allOfThem.remove(source);
	}

	public String toString()
	{
		return new StringBuilder("{").append(shortClassName).append(" all=").append(this.allOfThem.toString()).append("}").toString();
	}

	public T getPrimaryNym()
	{
		T retVal = null;
		if (this.sourceWithPrimary != null)
		{
			VSPPolyonymous<T> poly = allOfThem.get(sourceWithPrimary);
			if (poly != null)
			{
				retVal = poly.getPrimaryNym();
			}
		}
		// Fallback when no preferred source is set, that source has no set, or its primary is
		// null: take the primary of the first set in iteration order. The result is null only if
		// the map is empty or that set also yields null.
		if (retVal == null && allOfThem.size() > 0)
		{
			retVal = allOfThem.entrySet().iterator().next().getValue().getPrimaryNym();

		}

		return retVal;
	}

	public VSPPolyonymous<T> getNyms(V source)
	{
		return this.allOfThem.get(source);
	}

	public boolean isYourNymFromGivenSource(T nym, V source)
	{
		VSPPolyonymous<T> poly = allOfThem.get(source);

		// An unknown source gives false rather than an error.
		if (poly != null && poly.isYourNym(nym))
		{
			return true;
		}
		return false;
	}

	public Collection<T> getAllNyms()
	{
		Collection<T> retVal = VSPGenericsHelpers.newCollectionJoiner();

		for (VSPPolyonymous<T> onePoly : allOfThem.values())
		{
			retVal.addAll(onePoly.getAllNyms());
		}

		return Collections.unmodifiableCollection(retVal);
	}

	public Collection<T> getNonPrimaryNyms()
	{
		Collection<T> retVal = VSPGenericsHelpers.newCollectionJoiner();

		for (VSPPolyonymous<T> onePoly : allOfThem.values())
		{
			retVal.addAll(onePoly.getNonPrimaryNyms());
		}

		return Collections.unmodifiableCollection(retVal);
	}

	public boolean isAtLeastOneOfTheseNymsYours(Collection<T> nyms)
	{
		boolean retVal = false;

		// Stops at the first set that claims one of the names; an empty map gives false.
		for (VSPPolyonymous<T> onePoly : allOfThem.values())
		{
			retVal = onePoly.isAtLeastOneOfTheseNymsYours(nyms);
			if (retVal) break;
		}

		return retVal;
	}

	public boolean isYourNym(T nym)
	{
		boolean retVal = false;

		for (VSPPolyonymous<T> onePoly : allOfThem.values())
		{
			retVal = onePoly.isYourNym(nym);
			if (retVal) break;
		}

		return retVal;
	}
}
