/*
 * Maps keys to sets of values. The backing map and the set type are chosen by class and created by
 * reflection, so both classes need an accessible no-argument constructor. The set* methods create
 * a key's set on demand through getAddSet, and most changes then call trimIfNeeded. On an empty
 * set, that removes the key when trimEntry is set, or else stores null for it when trimSet is set.
 * noNullSets makes get and entrySet return an empty set instead of null for a key mapped to null.
 * get returns a copy, while entrySet and values wrap the live sets as unmodifiable views.
 */
package com.ibm.hcup.util.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GenericSetMap<K, V> implements SetMap<K, V> {

  private Map<K, Set<V>> _inMap;
  /**
   * Class instantiated for every new value set.
   */
  private Class<? extends Set> _setClass;
  /**
   * When a set becomes empty, keep the key but map it to null; ignored when _trimEntry is true.
   */
  private boolean _trimSet;
  /**
   * When a set becomes empty, remove the key entirely; this takes priority over _trimSet.
   */
  private boolean _trimEntry;
  /**
   * Makes get and entrySet give an empty set in place of a null mapping.
   */
  private boolean _noNullSets;

  /**
   * Uses HashSet values and a HashMap backing, with no trimming and null mappings returned as
   * null.
   */
  public GenericSetMap() {
    init(HashSet.class, HashMap.class, false, false, false);
  }

  public GenericSetMap(boolean trimSet, boolean trimEntry, boolean noNullSets) {
    init(HashSet.class, HashMap.class, trimSet, trimEntry, noNullSets);
  }

  public GenericSetMap(Class<? extends Set> setClass,
    Class<? extends Map> mapClass, boolean trimSet, boolean trimEntry,
    boolean noNullSets)
  {
    init(setClass, mapClass, trimSet, trimEntry, noNullSets);
  }

  private void init(Class<? extends Set> setClass,
    Class<? extends Map> mapClass, boolean trimSet, boolean trimEntry,
    boolean noNullSets)
  {
    _setClass = setClass;

    try {
      // A class without an accessible no-argument constructor makes this throw a RuntimeException
      // that wraps the cause.
      _inMap = (mapClass.newInstance());
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    }

    _trimSet = trimSet;
    _trimEntry = trimEntry;
    _noNullSets = noNullSets;
  }

  /**
   * The raw Set class gives an unchecked result, hence the suppression.
   */
  @SuppressWarnings("unchecked")
  private Set<V> newSet() {
    Set<V> retSet = null;

    try {
      retSet = _setClass.newInstance();
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    }

    return retSet;
  }

  private Set<V> newSet(Collection<? extends V> c) {
    Set<V> retSet = (newSet());

    retSet.addAll(c);

    return retSet;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setAdd(K, V)
   */
  public boolean setAdd(K key, V value) {
    // No trim is needed here, since after add the set holds at least value.
    Set<V> targetSet = getAddSet(key);

    return targetSet.add(value);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setAddAll(K,
   * java.util.Collection)
   */
  public boolean setAddAll(K key, Collection<? extends V> c) {
    Set<V> targetSet = getAddSet(key);

    boolean changed = targetSet.addAll(c);

    // An empty c on an absent key creates an empty set, which is trimmed here.
    trimIfNeeded(key, targetSet);

    return changed;
  }

  /**
   * Also replaces a null mapping left by _trimSet with a fresh set, so the set returned is never
   * null.
   */
  private Set<V> getAddSet(K key) {
    Set<V> targetSet = _inMap.get(key);

    if (targetSet == null) {
      targetSet = this.newSet();

      _inMap.put(key, targetSet);
    }

    return targetSet;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setRemove(K, V)
   */
  public boolean setRemove(K key, V value) {
    // Going through getAddSet means removing from an absent key creates an empty set. The trim
    // then drops or nulls that set, or leaves it in place when neither trim flag is set.
    Set<V> targetSet = getAddSet(key);

    boolean changed = targetSet.remove(value);

    trimIfNeeded(key, targetSet);

    return changed;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setRemoveAll(K,
   * java.util.Collection)
   */
  public boolean setRemoveAll(K key, Collection<? extends V> c) {
    Set<V> targetSet = getAddSet(key);

    boolean changed = targetSet.removeAll(c);

    trimIfNeeded(key, targetSet);

    return changed;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setContains(K, V)
   */
  public boolean setContains(K key, V value) {
    Set<V> targetSet = _inMap.get(key);

    if (targetSet == null) {
      return false;
    }

    return targetSet.contains(value);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setContainsAll(K,
   * java.util.Collection)
   */
  public boolean setContainsAll(K key, Collection<? extends V> c) {
    Set<V> targetSet = _inMap.get(key);

    if (targetSet == null) {
      return false;
    }

    return targetSet.containsAll(c);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setIsEmpty(K)
   */
  public boolean setIsEmpty(K key) {
    // An absent key and a null mapping both report false, not true.
    Set<V> targetSet = _inMap.get(key);

    if (targetSet == null) {
      return false;
    }

    return targetSet.isEmpty();
  }

  /**
   * Example: with trimEntry false and trimSet true, removing the last value of key k leaves
   * containsKey(k) true and setSize(k) 0.
   */
  private void trimIfNeeded(K key, Set<V> targetSet) {
    if (targetSet.size() == 0) {
      if (_trimEntry) {
        _inMap.remove(key);
      } else if (_trimSet) {
        _inMap.put(key, null);
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setReplace(K, V)
   */
  public boolean setReplace(K key, V value) {
    Set<V> targetSet = getAddSet(key);

    // SetUtil.replace removes value and then adds it again, so the result is true only when value
    // was already present; either way the set ends up holding value.
    boolean changed = SetUtil.replace(targetSet, value);

    trimIfNeeded(key, targetSet);

    return changed;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setReplaceAll(K,
   * java.util.Collection)
   */
  public boolean setReplaceAll(K key, Collection<? extends V> c) {
    Set<V> targetSet = getAddSet(key);

    // True only when some element of c was already present; all of c is present afterwards.
    boolean changed = SetUtil.replaceAll(targetSet, c);

    trimIfNeeded(key, targetSet);

    return changed;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setRetainAll(K,
   * java.util.Collection)
   */
  public boolean setRetainAll(K key, Collection<? extends V> c) {
    Set<V> targetSet = getAddSet(key);

    boolean changed = targetSet.retainAll(c);

    trimIfNeeded(key, targetSet);

    return changed;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setClear(K)
   */
  public boolean setClear(K key) {
    // Returns true when the key was absent, since a set is then created and trimmed, or when a
    // non-empty set was cleared. A key mapped to an empty set or to null gives false.
    boolean changed = false;

    if (!_inMap.containsKey(key)) {
      changed = true;
    }

    Set<V> targetSet = this.getAddSet(key);

    // Trims the freshly created empty set before the early return below.
    trimIfNeeded(key, targetSet);

    if (targetSet.size() == 0) {
      return changed;
    }

    targetSet.clear();

    trimIfNeeded(key, targetSet);

    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#clear()
   */
  public void clear() {
    _inMap.clear();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#containsKey(java.lang.Object)
   */
  public boolean containsKey(Object key) {
    return _inMap.containsKey(key);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#containsValue(java.lang.Object)
   */
  public boolean containsValue(Object value) {
    return _inMap.containsValue(value);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#entrySet()
   */
  public Set<Map.Entry<K, Set<V>>> entrySet() {
    // Builds detached entries, so setValue on a returned entry does not change this map. The sets
    // in them are unmodifiable views of the live sets. A null mapping becomes an empty set only
    // under _noNullSets.
    Set<Map.Entry<K, Set<V>>> enSet = _inMap.entrySet();
    Set<Map.Entry<K, Set<V>>> retSet = new HashSet<Map.Entry<K, Set<V>>>();

    for (Map.Entry<K, Set<V>> en : enSet) {
      Map.Entry<K, Set<V>> me = new GenericEntry<K, Set<V>>(en);

      if (me.getValue() == null && _noNullSets) {
        me.setValue(newSet());
      }

      if (me.getValue() != null) {
        me.setValue(Collections.unmodifiableSet(me.getValue()));
      }

      retSet.add(me);
    }

    return retSet;
  }

  /**
   * Plain key and value holder copied from a backing entry; setValue changes only this holder.
   */
  private class GenericEntry<K, V> implements Map.Entry<K, V> {
    private K _key;
    private V _value;

    GenericEntry(K key, V value) {
      _key = key;
      _value = value;
    }

    GenericEntry(Map.Entry<K, V> me) {
      _key = me.getKey();
      _value = me.getValue();
    }

    public K getKey() {
      return _key;
    }

    public V getValue() {
      return _value;
    }

    public V setValue(V value) {
      V oldValue = _value;

      _value = value;

      return oldValue;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#get(java.lang.Object)
   */
  public Set<V> get(Object key) {
    // Returns an unmodifiable copy, so later changes to this map do not show in it. It returns
    // null for an absent key, and for a null mapping unless _noNullSets is set.
    Set<V> retSet = _inMap.get(key);

    if (retSet != null) {
      return Collections.unmodifiableSet(newSet(retSet));
    }

    if (_inMap.containsKey(key) && _noNullSets) {
      return Collections.unmodifiableSet(newSet());
    }

    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#isEmpty()
   */
  public boolean isEmpty() {
    return _inMap.isEmpty();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#keySet()
   */
  public Set<K> keySet() {
    // Returns the backing map's key view itself, not wrapped as the other read views are.
    return _inMap.keySet();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#put(java.lang.Object, java.lang.Object)
   */
  public Set<V> put(K key, Set<V> value) {
    // Copies value into a new set of _setClass, so the caller's set is never stored, and an empty
    // value is trimmed like any other change. Returns the previous live set or null.
    Set<V> targetSet = newSet();
    targetSet.addAll(value);

    Set<V> retSet = _inMap.put(key, targetSet);

    trimIfNeeded(key, targetSet);

    return retSet;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#putAll(java.util.Map)
   */
  public void putAll(Map<? extends K, ? extends Set<V>> t) {
    Set<? extends K> keySet = t.keySet();

    for (K key : keySet) {
      // Each entry goes through put, so each set is copied and trimmed.
      put(key, t.get(key));
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#remove(java.lang.Object)
   */
  public Set<V> remove(Object key) {
    // Returns the stored live set itself, unwrapped.
    return _inMap.remove(key);
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#size()
   */
  public int size() {
    return _inMap.size();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Map#values()
   */
  public Collection<Set<V>> values() {
    Collection<Set<V>> setColl = _inMap.values();
    // A HashSet holds the views, so sets under different keys that are equal collapse into one
    // element, and the count can be less than size().
    Set<Set<V>> retSet = new HashSet<Set<V>>();

    for (Set<V> currSet : setColl) {
      retSet.add(currSet == null ? null : Collections.unmodifiableSet(currSet));
    }

    return (Collections.unmodifiableSet(retSet));
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setSize(K)
   */
  public int setSize(K key) {
    // Returns -1 for an absent key, 0 for a null mapping, otherwise the set's size.
    if (!this.containsKey(key)) {
      return -1;
    }

    Set<V> targetSet = _inMap.get(key);

    if (targetSet == null) {
      return 0;
    }

    return targetSet.size();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.hcup.util.collections.SetMap#setIterator(K)
   */
  public Iterator<V> setIterator(K key) {
    // Returns null for an absent key. A null mapping is first replaced with a new empty set, and
    // the iterator then runs over the live set.
    if (!this.containsKey(key)) {
      return null;
    }

    return getAddSet(key).iterator();
  }
}
