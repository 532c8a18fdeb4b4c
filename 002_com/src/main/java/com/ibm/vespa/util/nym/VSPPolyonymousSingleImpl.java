package com.ibm.vespa.util.nym;

import java.util.Collection;
import java.util.Collections;

/**
 * Very simple implementation holding a single nym, which is also the
 * primary nym.  There are never any secondary nyms.
 *
 * @param <T> Type of nyms.
 */
public class VSPPolyonymousSingleImpl<T> implements VSPPolyonymous<T> {
  private static final String fullClassName =
      VSPPolyonymousSingleImpl.class.getName();
  private static final String shortClassName =
      fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
  /**
   * This is an immutable singleton, so getAllNyms can return it as it is.
   */
  final Collection<T> oneNym;


  /**
   * Constructor.
   *
   * @param nym The single nym.
   */
  public VSPPolyonymousSingleImpl(T nym) {
    // A null nym is accepted here, and equals and hashCode accept it as a primary.
    oneNym = Collections.singleton(nym);
  }


  @Override
  public Collection<T> getAllNyms() {
    return oneNym;
  }


  @Override
  public Collection<T> getNonPrimaryNyms() {
    return Collections.emptySet();
  }


  @Override
  public T getPrimaryNym() {
    return oneNym.iterator().next();
  }


  @Override
  public boolean isYourNym(T nym) {
    return oneNym.contains(nym);
  }


  @Override
  public boolean isAtLeastOneOfTheseNymsYours(Collection<T> nyms) {
    // Uses the argument's contains, so matching follows that collection's own rules.
    return nyms.contains(getPrimaryNym());
  }


  /**
   * Equality is decided by the primary nyms alone; secondary nyms of the
   * other object are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if(!(o instanceof VSPPolyonymous)) {
      return false;
    }
    Object other = ((VSPPolyonymous)o).getPrimaryNym();
    return getPrimaryNym() == null ? other == null : getPrimaryNym().equals(other);
  }


  @Override
  public int hashCode() {
    return getPrimaryNym() == null ? 0 : getPrimaryNym().hashCode();
  }


  @Override
  public String toString() {
    return
        new StringBuilder()
            .append("{").append(shortClassName).append(" name=")
            .append(getPrimaryNym()).append("}").toString();
  }


}
