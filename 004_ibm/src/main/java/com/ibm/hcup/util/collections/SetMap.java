/*
 * Extends a map from keys to sets with operations on the set held under one key, so callers can
 * add, remove, test, replace, iterate and size a key's values without handling the set itself.
 */
package com.ibm.hcup.util.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public interface SetMap<K, V> extends Map<K, Set<V>> {
  public boolean setAdd(K key, V value);

  public boolean setAddAll(K key, Collection<? extends V> c);

  public boolean setReplace(K key, V value);

  public boolean setReplaceAll(K key, Collection<? extends V> c);

  public boolean setRemove(K key, V value);

  public boolean setRemoveAll(K key, Collection<? extends V> c);

  public boolean setContains(K key, V value);

  public boolean setContainsAll(K key, Collection<? extends V> c);

  public boolean setRetainAll(K key, Collection<? extends V> c);

  public Iterator<V> setIterator(K key);

  public boolean setIsEmpty(K key);

  public int setSize(K key);

  public boolean setClear(K key);
}
