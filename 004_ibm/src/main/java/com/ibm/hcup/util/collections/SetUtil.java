package com.ibm.hcup.util.collections;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A set of utilities for sets.
 */
public class SetUtil {


  /**
   * Adds item to set if not present or replaces it if present. Returns true
   * if the item was already present in the set, false otherwise.
   *
   * @param s    Set to alter.
   * @param item Item to replace in set.
   * @param <T>  Type of item in set.
   * @return Boolean representing whether the item was already present.
   */
  public static <T> boolean replace(final Set<T> s, final T item) {
    // Removing first makes the stored instance become item even when an equal one was present; add
    // alone would keep the old instance.
    boolean changed = s.remove(item);

    s.add(item);

    return changed;
  }

  /**
   * Remove elements in c from s and add elements in c to s.  Returns
   * boolean representing whether any element of c was already present in s.
   *
   * @param s   Set to alter.
   * @param c   Collection of items replacing equivalent items in s.
   * @param <T> Type of items stored in collection.
   * @return Boolean representing whether any element was removed before adding.
   */
  public static <T> boolean replaceAll(Set<T> s, Collection<? extends T> c) {
    // Works like replace for each element, returning true if any element of c was already present.
    boolean changed = s.removeAll(c);

    s.addAll(c);

    return changed;
  }

  /**
   * Generates a stringified version of the supplied set using the "," delimiter when
   * concatenating set elements.
   *
   * @param s Set to stringify.
   * @return Stringified version of set using "," as its delimiter.
   */
  public static String stringify(Set<?> s) {
    return SetUtil.stringify(s, ",");
  }

  /**
   * Stringify set as string of set contents joined by delimiter.
   *
   * @param s                 Set to be stringified
   * @param delimiter         Delimiter to be used when joining items
   * @param permitNullValues If true, null items will be converted to "NULL"
   * @return Stringified version of s joined by delimiter.
   */
  public static String stringify(Set<?> s, String delimiter, boolean permitNullValues)
  {
    // An empty set gives "". Elements follow the set's iteration order with the delimiter only
    // between them, so a set iterating a then b gives "a,b".
    StringBuffer sb = new StringBuffer();

    Object next;
    Iterator<?> i = s.iterator();

    if (i.hasNext()) {
      next = i.next();

      if (next != null) {
        sb.append(next.toString());
      } else if (permitNullValues) {
        sb.append("NULL");
      } else {
        // With permitNullValues false, a null element throws NullPointerException.
        throw new NullPointerException("strinfify invoked with a set "
            + "containing null valued element!");
      }
    }

    while (i.hasNext()) {
      next = i.next();

      if (next != null) {
        sb.append(delimiter + next.toString());
      } else if (permitNullValues) {
        sb.append(delimiter + "NULL");
      } else {
        throw new NullPointerException("strinfify invoked with a set "
            + "containing null valued element!");
      }
    }

    return sb.toString();
  }

  /**
   * Null elements throw here.
   */
  public static String stringify(Set<?> s, String delimiter) {
    return stringify(s, delimiter, false);
  }

  /**
   * Stringify list of sets where sets are comma delimited and list elements are
   * delimited by listDelimiter.
   *
   * @param s             List of sets to be stringified.
   * @param listDelimiter Delimiter to be used to separate list elements.
   * @param <T>           Type of items in set.
   * @return Stringified list of sets.
   */
  public static <T> String stringifyList(List<Set<T>> s,
    String listDelimiter)
  {
    // Each set is joined with ",". An empty list gives "", and a null set in the list throws.
    StringBuffer sb = new StringBuffer();

    Iterator<Set<T>> i = s.iterator();

    if (i.hasNext()) {
      sb.append(stringify(i.next()));
    }

    while (i.hasNext()) {
      sb.append(listDelimiter + stringify(i.next()));
    }

    return sb.toString();
  }

  /**
   * Create set of stringified items in s.
   *
   * @param s   Set of items to be stringified.
   * @param <T> Item type.
   * @return Set of stringified items.
   */
  public static <T> Set<String> toStringSet(Set<T> s) {
    // Null items throw. Items with equal strings collapse, so the result can be smaller than s.
    Set<String> stringSet = new HashSet<String>();

    for (T item : s) {
      stringSet.add(item.toString());
    }

    return stringSet;
  }

  /**
   * Create set containing supplied items.
   *
   * @param a   List of items to be included in set.
   * @param <T> Type of items in set.
   * @return Set containing supplied items.
   */
  public static <T> Set<T> createSetContaining(T... a) {
    // Duplicates collapse, and a call with no items gives an empty set.
    Set<T> retSet = new HashSet<T>();

    for (T item : a) {
      retSet.add(item);
    }

    return retSet;
  }

  /**
   * Create set containing supplied items.  The first parameter states the
   * type of elements to be put in the returned set.  Items can be given as an
   * array or comma separated.
   *
   * @param tClass Class type of items in set.
   * @param ts     Items of type T.
   * @param <T>    Item type.
   * @return Set containing supplied items.
   */
  public static <T> Set<T> setOf(Class<T> tClass, T... ts) {
    // tClass only fixes T; the items alone decide the contents.
    Set<T> retSet = new HashSet<T>();

    for (T item : ts) {
      retSet.add(item);
    }

    return retSet;
  }

  /**
   * Returns a set containing the union of the sets supplied to the function.
   *
   * @param sets Sets to be unioned.
   * @param <T>  Type of items in sets.
   * @return Set containing union of supplied sets.
   */
  public static <T> Set<T> setUnion(Set<? extends T>... sets) {
    // No sets gives an empty set, and the result is always a fresh HashSet.
    Set<T> retSet = new HashSet<T>();

    for (Set<? extends T> tSet : sets) {
      retSet.addAll(tSet);
    }

    return retSet;
  }

  /**
   * Returns a set containing the intersection of the sets supplied to the function.
   *
   * @param sets Sets to be intersected.
   * @param <T>  Type of items in sets.
   * @return Set containing intersection of supplied sets.
   */
  public static <T> Set<T> setIntersection(Set<? extends T>... sets) {
    // Starts from a copy of the first set. With no sets the result is empty, not a universal set.
    Set<T> retSet = sets.length > 0 ? new HashSet<T>(sets[0]) : new HashSet<T>();

    for (Set<? extends T> tSet : sets) {
      retSet.retainAll(tSet);
    }

    return retSet;
  }

  /**
   * Returns a set containing the subtraction of the sets supplied to the function.
   *
   * @param sets Sets to be subtracted as arguments.
   * @param <T>  Type of items in sets.
   * @return Set containing the subtraction of supplied sets.
   */
  public static <T> Set<T> setSubtraction(Set<? extends T>... sets) {
    // The result is the first set minus all later ones. The first set is skipped so it isn't
    // removed from itself, which would always give an empty set.
    Set<T> retSet = sets.length > 0 ? new HashSet<T>(sets[0]) : new HashSet<T>();
    boolean skipFirst = true;

    for (Set<? extends T> tSet : sets) {
      if (skipFirst) {
        skipFirst = false;

        continue;
      }

      retSet.removeAll(tSet);
    }

    return retSet;
  }

  /**
   * Create set containing supplied items.
   *
   * @param tColl Collection of T to be put in a set.
   * @param <T>   Type of items in collection and set.
   * @return Set containing supplied items.
   */
  public static <T> Set<T> toSet(Collection<? extends T> tColl) {
    // Null gives an empty set, and any result is a new set independent of tColl.
    if (tColl == null) {
      return new HashSet<T>();
    } else {
      return new HashSet<T>(tColl);
    }
  }

}
