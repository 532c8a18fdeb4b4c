/*
 * Base for the per-kind name creators: each instance keys its IDs and names in a shared IDCache by
 * its fullClassName, so several creators can share one cache without clashing. The create methods
 * check the cache for an existing name, get or take an ID, let the subclass build the object
 * through actuallyCreateName, and then register the result in the cache. Lookups and removal go
 * straight to the cache under the same key.
 */
package com.ibm.apc.placemap.impl.names.creators;

import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.names.creators.NameCreator;
import com.ibm.apc.placemap.prim.PrimTypeName;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Collections;

public abstract class NameCreatorAbstract<Q extends PrimTypeName<?>> implements NameCreator<Q> {

  private static final long serialVersionUID = 6064718685675501939L;

  final IDCache idCache;

  final String fullClassName;

  public NameCreatorAbstract(IDCache idCache, String fullClassName) {
    this.idCache = idCache;
    this.fullClassName = fullClassName;
  }

  public IDCache getIDCache() {
    return idCache;
  }

  /**
   * Copy constructor: it keeps the source's cache key but binds the copy to another cache, so the
   * copy's names and IDs live only in nIdCache.
   */
  public NameCreatorAbstract(NameCreatorAbstract<Q> that, IDCache nIdCache) {
    this(nIdCache, that.fullClassName);
  }

  @Override
  public synchronized Q createName(String name, int originID) {
    if (null == name) {
      throw new NullPointerException("Cannot create a null name.");
    }

    // The duplicate check is per origin, so the same text may be created once for each originID.
    Q retVal = (Q) idCache.getName(fullClassName, name, originID);
    if (retVal != null) {
      throw new RuntimeException("Name '" + name + "' already exists.");
    }

    retVal = actuallyCreateName(name, originID, idCache.getNextID(fullClassName));

    idCache.addName(fullClassName, name, retVal);

    return retVal;
  }

  private static final DecimalFormat NUM_FORM = new DecimalFormat("_00000000");

  @Override
  public synchronized Q createNewNameBasedUpon(String nameBase, int originID) {
    // No duplicate check is made here; uniqueness comes from the ID built into the name.
    final int id = idCache.getNextID(fullClassName);
    final String nameStr;
    // NUM_FORM is static and shared by every creator, while the method lock covers only this
    // instance, so formatting needs its own lock. With base "web" and ID 42 the name becomes
    // "web_00000042".
    synchronized (NUM_FORM) {
      nameStr = nameBase + NUM_FORM.format(id);
    }
    Q retVal = actuallyCreateName(nameStr, originID, id);

    // The name is registered under the result's toString form, not under nameStr.
    idCache.addName(fullClassName, retVal.toString(), retVal);
    return retVal;
  }

  @Override
  public synchronized Q createName(String name, int originID, int id) {
    if (null == name) {
      throw new NullPointerException("Cannot create a null name.");
    }

    Q retVal = (Q) idCache.getName(fullClassName, name, originID);
    if (retVal != null) {
      throw new RuntimeException("Name based on '" + name + "' already exists.");
    }

    retVal = actuallyCreateName(name, originID, id);
    // Marks the caller-chosen ID as taken so later getNextID calls for this class skip it.
    idCache.idConsumed(fullClassName, id);

    idCache.addName(fullClassName, name, retVal);

    return retVal;
  }

  @Override
  public Q accessName(String name, int originID) {
    if (null == name) {
      throw new NullPointerException("Cannot access a null name.");
    }

    final Q retVal = (Q) idCache.getName(fullClassName, name, originID);

    return retVal;
  }

  @Override
  public Collection<Q> accessNames(String name) {
    if (null == name) {
      throw new NullPointerException("Cannot access a null name.");
    }

    Collection<Q> retVal = upcast(idCache.getNames(fullClassName, name));
    if (retVal == null) {
      retVal = Collections.emptySet();
    }

    return retVal;
  }

  private Collection<Q> upcast(Collection<PrimTypeName<?>> in) {
    // Unchecked cast through a wildcard: the collection from the cache is returned as the same
    // object, not rebuilt.
    return (Collection<Q>) (Collection<?>) in;
  }

  @Override
  public void removeName(Q qName) {
    if (qName != null) {
      idCache.removeName(fullClassName, qName);
    }
  }

  abstract Q actuallyCreateName(String name, int originID, int id);
}
