/*
 * Stores, per class key, the IDs handed out and the names created, for the name creators.
 * getNextID counts up from the last ID given, skipping IDs reserved through idConsumed; the
 * reserved set is dropped once the count passes its maximum. Names are held in three indexes:
 * origin then name, origin then object (to find a name from its object), and name then origin.
 * addName and removeName keep these in step, and deepCopy rebuilds each level of the maps so that
 * a copy changes on its own. Every public method locks the instance.
 */
package com.ibm.apc.placemap.impl.names.creators.internals;

import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.prim.PrimTypeName;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class IDCacheImpl implements IDCache {

  private static final long serialVersionUID = 349587398573957L;

  /**
   * Last ID returned per class; absent means none has been given yet.
   */
  private final Map<String, Integer> actualIdCache = VSPGenericsHelpers.newHashMap();
  /**
   * IDs taken through idConsumed. A class has an entry here exactly when it has one in
   * maxForbiddenIds, so getNextID can read this map without a null check.
   */
  private final Map<String, Collection<Integer>> forbiddenIds = VSPGenericsHelpers.newHashMap();
  private final Map<String, Integer> maxForbiddenIds = VSPGenericsHelpers.newHashMap();
  private final Map<String, Map<Integer, Map<String, PrimTypeName<?>>>> actualNameCache = VSPGenericsHelpers.newHashMap();
  private final Map<String, Map<Integer, Map<PrimTypeName<?>, String>>> actualNameCacheReverse = VSPGenericsHelpers.newHashMap();
  private final Map<String, Map<String, Map<Integer, PrimTypeName<?>>>> otherNameCache = VSPGenericsHelpers.newHashMap();

  @Override
  public synchronized int getNextID(String forClass) {
    final Integer lastId = actualIdCache.get(forClass);
    int id;

    if (lastId == null) {
      // The first ID for a class is 0.
      id = 0;
    } else {
      id = lastId.intValue() + 1;
    }

    final Integer maxForbiddenId = maxForbiddenIds.get(forClass);

    if (null != maxForbiddenId) {
      final int maxId = maxForbiddenId.intValue();
      boolean reset = false;

      if (id > maxId) {
        reset = true;
      } else {
        final Collection<Integer> forbidden = forbiddenIds.get(forClass);
        // Only IDs from the candidate upward are checked. Example: last ID 4, reserved {5, 6, 9},
        // so max 9: the candidate 5 moves past 5 and 6 to 7, and 7 is returned with the set kept.
        // The next call returns 8. The call after that reaches 9, skips to 10, and 10 > 9 clears
        // the set.
        while (forbidden.contains(id)) {
          id++;
        }
        
        if (id > maxId) {
          reset = true;
        }
      }

      // once past the largest explicitly consumed ID, the forbidden set is no longer needed
      if (reset) {
        maxForbiddenIds.remove(forClass);
        forbiddenIds.remove(forClass);
      }
    }

    // the handed-out ID is remembered so the next call continues after it
    actualIdCache.put(forClass, Integer.valueOf(id));
    
    return id;
  }

  @Override
  public synchronized PrimTypeName<?> getName(
      String forClass, String name, int originID)
  {
    Map<Integer, Map<String, PrimTypeName<?>>> namesByOrigin = actualNameCache.get(forClass);
    // Any missing level yields null instead of an exception.
    Map<String, PrimTypeName<?>> namesByName = namesByOrigin != null ? namesByOrigin.get(originID) : null;
    PrimTypeName<?> retVal = namesByName != null ? namesByName.get(name) : null;
    
    return retVal;
  }

  @Override
  public synchronized Collection<PrimTypeName<?>> getNames(
      String forClass, String name)
  {
    Map<String, Map<Integer, PrimTypeName<?>>> nameIndex = otherNameCache.get(forClass);
    Map<Integer, PrimTypeName<?>> originIndex = nameIndex != null ? nameIndex.get(name) : null;
    
    Collection<PrimTypeName<?>> retVal;
    if (originIndex != null) {
      // A read-only view of the live origin map, so later adds or removes of that name show
      // through it.
      retVal = Collections.unmodifiableCollection(originIndex.values());
    } else {
      retVal = Collections.emptySet();
    }
    
    return retVal;
  }

  @Override
  public synchronized void addName(
      String forClass, String name, PrimTypeName<?> primName)
  {
    // namesByOrigin == [origin -> [name -> primName]]
    Integer originId = primName.getOriginID();
    Map<Integer, Map<String, PrimTypeName<?>>> namesByOrigin =
        actualNameCache.get(forClass);
    if (namesByOrigin == null) {
      namesByOrigin = VSPGenericsHelpers.newHashMap();
      actualNameCache.put(forClass, namesByOrigin);
    }
    
    Map<String, PrimTypeName<?>> namesByName = namesByOrigin.get(originId);
    if (namesByName == null) {
      namesByName = VSPGenericsHelpers.newHashMap();
      namesByOrigin.put(originId, namesByName);
    }
    
    // An existing entry for the same name and origin is replaced.
    namesByName.put(name, primName);

    
    // originsByNameReverse == [origin -> [primName -> name]]
    Map<Integer, Map<PrimTypeName<?>, String>> originsByNameReverse = 
        actualNameCacheReverse.get(forClass);
    if (originsByNameReverse == null) {
      originsByNameReverse = VSPGenericsHelpers.newHashMap();
      actualNameCacheReverse.put(forClass, originsByNameReverse);
    }
    
    Map<PrimTypeName<?>, String> namesReverse = originsByNameReverse.get(originId);
    if (namesReverse == null) {
      namesReverse = VSPGenericsHelpers.newHashMap();
      originsByNameReverse.put(originId, namesReverse);
    }
    
    namesReverse.put(primName, name);


    // nameIndex == [name -> [origin -> primName]]
    Map<String, Map<Integer, PrimTypeName<?>>> nameIndex = otherNameCache.get(forClass);
    if (nameIndex == null) {
      nameIndex = VSPGenericsHelpers.newHashMap();
      otherNameCache.put(forClass, nameIndex);
    }
    
    Map<Integer, PrimTypeName<?>> originIndex = nameIndex.get(name);
    if (originIndex == null) {
      originIndex = VSPGenericsHelpers.newHashMap();
      nameIndex.put(name, originIndex);
    }
    
    originIndex.put(originId, primName);
  }
  
  @Override
  public synchronized void removeName(String forClass, PrimTypeName<?> primName) {
    // originsByNameReverse == [origin -> [primName -> name]]
    Integer originId = primName.getOriginID();
    Map<Integer, Map<PrimTypeName<?>, String>> originsByNameReverse = 
        actualNameCacheReverse.get(forClass);
    // The reverse index is searched first because only it can give the string under which this
    // object was stored; without it the other two indexes can't be found.
    Map<PrimTypeName<?>, String> namesReverse = originsByNameReverse != null ?
        originsByNameReverse.get(originId) : null;
    
    if (namesReverse == null) {
      return;
    }
      
    String oldName = namesReverse.remove(primName);
      
    // If the object was never added under this class and origin, nothing is changed.
    if (oldName == null) {
      return;
    }

    // namesByOrigin == [origin -> [name -> primName]]
    Map<Integer, Map<String, PrimTypeName<?>>> namesByOrigin =
        actualNameCache.get(forClass);
    Map<String, PrimTypeName<?>> namesByName = namesByOrigin != null ? namesByOrigin.get(originId) : null;
  
    if (namesByName != null) {
      namesByName.remove(oldName);
    }

    
    // nameIndex == [name -> [origin -> primName]]
    Map<String, Map<Integer, PrimTypeName<?>>> nameIndex = otherNameCache.get(forClass);
    Map<Integer, PrimTypeName<?>> originIndex = nameIndex != null ?
        nameIndex.get(oldName) : null;
    
    // Emptied inner maps are left in place rather than pruned.
    if (originIndex != null) {
      originIndex.remove(originId);
    }
  }

  @Override
  public synchronized void idConsumed(String forClass, int id) {
    // record the ID as taken so getNextID skips it
    Collection<Integer> ids = forbiddenIds.get(forClass);
    if (null == ids) {
      ids = VSPGenericsHelpers.newHashSet();
      forbiddenIds.put(forClass, ids); 
    }
    
    ids.add(Integer.valueOf(id));
    
    Integer oldMax = maxForbiddenIds.get(forClass);
    // The maximum only rises; getNextID clears it together with the set.
    if (oldMax == null || id > oldMax.intValue()) {
      maxForbiddenIds.put(forClass, Integer.valueOf(id));
    }
  }
  
  @Override
  public synchronized IDCacheImpl deepCopy() {
    IDCacheImpl retVal = new IDCacheImpl();
    
    retVal.actualIdCache.putAll(actualIdCache);
    for (Map.Entry<String, Collection<Integer>> entry : forbiddenIds.entrySet()) {
      // Each forbidden set is copied into a new HashSet, so reserving an ID in the copy does not
      // touch the original.
      retVal.forbiddenIds.put(entry.getKey(), new HashSet<Integer>(entry.getValue()));
    }
    // Integer values are immutable, so a shallow putAll is enough for the counters and maxima.
    retVal.maxForbiddenIds.putAll(maxForbiddenIds);

    // For each name index the outer and per-class maps are new, and each innermost map is rebuilt
    // from the original through the helper, so later adds and removes on either cache stay
    // separate.
    for (Map.Entry<String, Map<Integer, Map<String, PrimTypeName<?>>>> entry : actualNameCache.entrySet()) {
      String key = entry.getKey();
      Map<Integer, Map<String, PrimTypeName<?>>> value = entry.getValue();
      Map<Integer, Map<String, PrimTypeName<?>>> copy = VSPGenericsHelpers.newHashMap();
      retVal.actualNameCache.put(key, copy);
      
      for (Map.Entry<Integer, Map<String, PrimTypeName<?>>> innerEntry : value.entrySet()) {
        Map<String, PrimTypeName<?>> copiedMap = VSPGenericsHelpers.newHashMap(innerEntry.getValue());
        copy.put(innerEntry.getKey(), copiedMap);
      }
    }
    
    for (Map.Entry<String, Map<Integer, Map<PrimTypeName<?>, String>>> entry : actualNameCacheReverse.entrySet()) {
      String key = entry.getKey();
      Map<Integer, Map<PrimTypeName<?>, String>> value = entry.getValue();
      Map<Integer, Map<PrimTypeName<?>, String>> copy = VSPGenericsHelpers.newHashMap();
      retVal.actualNameCacheReverse.put(key, copy);
      
      for (Map.Entry<Integer, Map<PrimTypeName<?>, String>> innerEntry : value.entrySet()) {
        HashMap<PrimTypeName<?>, String> copiedMap = VSPGenericsHelpers.newHashMap(innerEntry.getValue());
        copy.put(innerEntry.getKey(), copiedMap);
      }
    }
    
    for (Map.Entry<String, Map<String, Map<Integer, PrimTypeName<?>>>> entry : otherNameCache.entrySet()) {
      String key = entry.getKey();
      Map<String, Map<Integer, PrimTypeName<?>>> value = entry.getValue();
      Map<String, Map<Integer, PrimTypeName<?>>> copy = VSPGenericsHelpers.newHashMap();
      retVal.otherNameCache.put(key, copy);
      
      for (Map.Entry<String, Map<Integer, PrimTypeName<?>>> innerEntry : value.entrySet()) {
        HashMap<Integer, PrimTypeName<?>> copiedMap = VSPGenericsHelpers.newHashMap(innerEntry.getValue());
        copy.put(innerEntry.getKey(), copiedMap);
      }
    }
    
    return retVal;
  }
}
