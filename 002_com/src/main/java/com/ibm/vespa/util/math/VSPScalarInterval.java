package com.ibm.vespa.util.math;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * A lightweight data holder for an interval on the number line.
 *
 * This class is a plain data container: it keeps its bounds and their
 * types, validates them, and offers a few simple interval operations.
 */
public class VSPScalarInterval implements Serializable,
                                          VSPDeepCopyable<VSPScalarInterval> {
  /**
   * Changing this value makes previously serialized intervals fail to deserialize with the new
   * class.
   */
  private static final long serialVersionUID = 6590511505946339492L;

  /**
   * A clearer and more canonical way to express open versus closed interval
   * bounds than a boolean.
   */
  public enum BoundType {
    /**
     * An infinite bound must be OPEN, and an interval whose bounds are equal must be CLOSED at
     * both ends; validate enforces both rules.
     */
    CLOSED,
    OPEN
  }

  /**
   * Every constructor and setter keeps these four fields passing validate, so lowerBound <=
   * upperBound and neither is NaN.
   */
  private double lowerBound;
  private BoundType lowerBoundType;
  private double upperBound;
  private BoundType upperBoundType;

  /**
   * Default constructor.  Creates the closed interval [0.0, 0.0].
   */
  public VSPScalarInterval() {
    lowerBound = 0.0;
    lowerBoundType = BoundType.CLOSED;
    upperBound = 0.0;
    upperBoundType = BoundType.CLOSED;
  }

  /**
   * Copy constructor, used by deepCopy.
   * @param interval  Cannot be null.
   */
  public VSPScalarInterval(VSPScalarInterval interval) {
    if(interval == null) {
      throw new IllegalArgumentException("interval cannot be null");
    }
    // No validation here: the source's fields already passed validate when they were set.
    this.lowerBound = interval.lowerBound;
    this.lowerBoundType = interval.lowerBoundType;
    this.upperBound = interval.upperBound;
    this.upperBoundType = interval.upperBoundType;
  }

  /**
   * Constructor.
   * @param lowerBound  Interval minimum; cannot be NaN or +Infinity.  Can be
   *     -Infinity if lowerBoundType is OPEN.
   * @param lowerBoundType  Whether or not the interval contains its lower
   *     end.  Must be OPEN if lowerBound is infinite.
   * @param upperBound  Interval maximum; cannot be NaN or -Infinity.  Can be
   *     +Infinity if upperBoundType is OPEN.
   * @param upperBoundType   ... and similar remarks as the parallel arg for
   *     lowerBoundType.
   */
  public VSPScalarInterval(double lowerBound, BoundType lowerBoundType,
                           double upperBound, BoundType upperBoundType) {
    // Perform a quick check on args to make sure they are sane.
    String msg = validate(lowerBound, lowerBoundType, upperBound,
                          upperBoundType);
    if(msg != null) {
      throw new IllegalArgumentException(msg);
    }
    this.lowerBound = lowerBound;
    this.lowerBoundType = lowerBoundType;
    this.upperBound = upperBound;
    this.upperBoundType = upperBoundType;
  }


  /**
   * Return a new closed interval with an inclusive minimum and maximum
   * defined by the values passed in.  These can be passed in any order.
   *
   * @param first   One possible endpoint.  Cannot be NaN, +Infinity, or
   *     -Infinity.
   * @param second  Another possible endpoint.  Cannot be NaN, +Infinity, or
   *     -Infinity.
   * @return  A new closed interval that contains every number between (or
   *     equal to) first and second, and nothing else
   */
  public static VSPScalarInterval closedInterval(double first, double second) {
    // Strict < sends equal values and NaN to the swapped branch. Equal values give [x, x], while
    // NaN or an infinite value fails validate with IllegalArgumentException.
    if(first < second) {
      return new VSPScalarInterval(first, BoundType.CLOSED, second,
                                   BoundType.CLOSED);
    }
    // Else first >= second
    return new VSPScalarInterval(second, BoundType.CLOSED, first,
                                 BoundType.CLOSED);
  }


  /**
   * Returns a new open infinite interval (-Infinity, +Infinity).
   *
   * @return  An interval containing every real number.
   */
  public static VSPScalarInterval unboundedInterval() {
    // Both ends must be OPEN, since validate rejects a CLOSED infinite bound.
    return new VSPScalarInterval(Double.NEGATIVE_INFINITY, BoundType.OPEN,
                                 Double.POSITIVE_INFINITY, BoundType.OPEN);
  }


  /**
   * Returns a point.
   *
   * @param x  Can be any double that is not NaN, +Infinity, or -Infinity.
   * @return  An interval [x, x]
   */
  public static VSPScalarInterval singlePoint(double x) {
    return new VSPScalarInterval(x, BoundType.CLOSED, x, BoundType.CLOSED);
  }


  /**
   * Get the lower bound.
   *
   * @return The lower bound.
   */
  public double getLowerBound() {
    return lowerBound;
  }


  /**
   * Set the lower bound.
   *
   * @param lowerBound  The new bound, which can be any finite or negative
   *     infinite number.
   */
  public void setLowerBound(double lowerBound) {
    // The parameter shadows the field, so this checks the new lower bound against the current type
    // and upper bound. On failure the object is left unchanged.
    String msg = validate(lowerBound, lowerBoundType, upperBound,
                          upperBoundType);
    if(msg != null) {
      throw new IllegalArgumentException(msg);
    }
    this.lowerBound = lowerBound;
  }


  /**
   * Get the lower bound type.
   *
   * @return  OPEN or CLOSED.
   */
  public BoundType getLowerBoundType() {
    return lowerBoundType;
  }


  /**
   * Set the lower bound type.
   *
   * @param lowerBoundType  OPEN or CLOSED.
   */
  public void setLowerBoundType(BoundType lowerBoundType) {
    // This checks the new type. OPEN fails while the bounds are equal, and CLOSED fails while
    // lowerBound is -Infinity.
    String msg = validate(lowerBound, lowerBoundType, upperBound,
                          upperBoundType);
    if(msg != null) {
      throw new IllegalArgumentException(msg);
    }
    this.lowerBoundType = lowerBoundType;
  }


  /**
   * Get the upper bound.
   *
   * @return The upper bound.
   */
  public double getUpperBound() {
    return upperBound;
  }


  /**
   * Set the upper bound.
   *
   * @param upperBound  The new bound, which can be any finite or positive
   *     infinite number.
   */
  public void setUpperBound(double upperBound) {
    // This checks the new upper bound against the current lower bound. For example, on [2.0, 5.0]
    // setUpperBound(1.0) throws and 5.0 is kept.
    String msg = validate(lowerBound, lowerBoundType, upperBound,
                          upperBoundType);
    if(msg != null) {
      throw new IllegalArgumentException(msg);
    }
    this.upperBound = upperBound;
  }


  /**
   * Get the upper bound type.
   *
   * @return  OPEN or CLOSED.
   */
  public BoundType getUpperBoundType() {
    return upperBoundType;
  }


  /**
   * Set the upper bound type.
   *
   * @param upperBoundType  OPEN or CLOSED.
   */
  public void setUpperBoundType(BoundType upperBoundType) {
    // This checks the new type. OPEN fails on a single point, and CLOSED fails while upperBound is
    // +Infinity.
    String msg = validate(lowerBound, lowerBoundType, upperBound,
                          upperBoundType);
    if(msg != null) {
      throw new IllegalArgumentException(msg);
    }
    this.upperBoundType = upperBoundType;
  }


  /**
   * Make a new VSPScalarInterval containing only the real numbers that are
   * in both inputted VSPScalarIntervals.
   *
   * @param first  Cannot be null.
   * @param second  Cannot be null.
   *
   * @return  A new VSPScalarInterval representing the intersection.  Throws
   *     IllegalArgumentException if the intersection is not a valid interval.
   */
  static public VSPScalarInterval intersection(VSPScalarInterval first,
                                               VSPScalarInterval second) {
    // The intersection takes the greater lower bound and the lesser upper
    // bound; on a tie, the bound is CLOSED only if both are CLOSED.
    double newLB;
    BoundType newLBT;
    if(first.lowerBound < second.lowerBound) {
      newLB = second.lowerBound;
      newLBT = second.lowerBoundType;
    }
    else if(first.lowerBound > second.lowerBound) {
      newLB = first.lowerBound;
      newLBT = first.lowerBoundType;
    }
    else {
      // first.lowerBound and second.lowerBound must be equal
      newLB = first.lowerBound;
      // On equal bounds, one OPEN end excludes the point from the result. Equal infinite bounds
      // are both OPEN and stay OPEN.
      if(first.lowerBoundType == BoundType.CLOSED &&
         second.lowerBoundType == BoundType.CLOSED) {
        newLBT = BoundType.CLOSED;
      }
      else {
        newLBT = BoundType.OPEN;
      }
    }

    double newUB;
    BoundType newUBT;
    if(first.upperBound > second.upperBound) {
      newUB = second.upperBound;
      newUBT = second.upperBoundType;
    }
    else if(first.upperBound < second.upperBound) {
      newUB = first.upperBound;
      newUBT = first.upperBoundType;
    }
    else {
      // first.upperBound and second.upperBound must be equal
      newUB = first.upperBound;
      if(first.upperBoundType == BoundType.CLOSED &&
         second.upperBoundType == BoundType.CLOSED) {
        newUBT = BoundType.CLOSED;
      }
      else {
        newUBT = BoundType.OPEN;
      }
    }

    // An empty intersection fails validate here. [0, 1) with [1, 2] yields [1, 1), and [0, 1] with
    // [2, 3] yields a lower bound above the upper; both throw IllegalArgumentException.
    return new VSPScalarInterval(newLB, newLBT, newUB, newUBT);
  }


  /**
   * Modify this object to contain every real number that is in the object it
   * was called on OR the inputted object, by making it the smallest
   * interval that contains both.
   *
   * @param interval  The interval to cover.  Cannot be null.
   */
  public void cover(VSPScalarInterval interval) {
    // The cover takes the lesser lower bound and the greater upper bound;
    // on a tie, the bound is CLOSED if either is CLOSED.
    double otherLower = interval.getLowerBound();
    // All of interval's values are read before any field is written, so covering an interval with
    // itself leaves it unchanged. The result passes validate whenever both inputs do: the lesser
    // lower bound cannot exceed the greater upper bound, infinite ends come only from OPEN inputs,
    // and equal ends arise only from the same single point.
    BoundType otherLowerType = interval.getLowerBoundType();
    double newLB;
    BoundType newLBT;
    if(otherLower < lowerBound) {
      newLB = otherLower;
      newLBT = otherLowerType;
    }
    else if(otherLower > lowerBound) {
      newLB = lowerBound;
      newLBT = lowerBoundType;
    }
    else {
      // otherLower and lowerBound must be equal
      newLB = lowerBound;
      // On a tie a CLOSED end wins, so [0, 1] covering (0, 2) gives [0, 2).
      if(lowerBoundType == BoundType.CLOSED ||
         otherLowerType == BoundType.CLOSED) {
        newLBT = BoundType.CLOSED;
      }
      else {
        newLBT = BoundType.OPEN;
      }
    }

    double otherUpper = interval.getUpperBound();
    BoundType otherUpperType = interval.getUpperBoundType();
    double newUB;
    BoundType newUBT;
    if(otherUpper > upperBound) {
      newUB = otherUpper;
      newUBT = otherUpperType;
    }
    else if(otherUpper < upperBound) {
      newUB = upperBound;
      newUBT = upperBoundType;
    }
    else {
      // otherUpper and upperBound must be equal
      newUB = upperBound;
      if(upperBoundType == BoundType.CLOSED ||
         otherUpperType == BoundType.CLOSED) {
        newUBT = BoundType.CLOSED;
      }
      else {
        newUBT = BoundType.OPEN;
      }
    }

    // Assign the fields directly, bypassing the validating setters.
    lowerBound = newLB;
    lowerBoundType = newLBT;
    upperBound = newUB;
    upperBoundType = newUBT;
  }


  /**
   * Find out whether or not this interval's length is finite.  Convenience
   * method.
   *
   * @return  true if the interval consists of only real numbers.
   */
  public boolean isFinite() {
    // Only the bounds are tested. validate ensures an infinite bound is -Infinity below or
    // +Infinity above.
    return !Double.isInfinite(lowerBound) && !Double.isInfinite(upperBound);
  }


  /**
   * Finds the interval's length.
   *
   * @return Length of the interval.  If isFinite() is true, then this will
   *     be the difference between the upper and lower bounds; if not, it
   *     will be +Infinity.
   */
  public double getSize() {
    if(isFinite()) {
      // Finite bounds can still be more than Double.MAX_VALUE apart, for example -1e308 to 1e308,
      // and the result is then +Infinity. A single point gives 0.0.
      return (upperBound - lowerBound);
    }
    // Else return Infinity.
    return Double.POSITIVE_INFINITY;
  }


  /**
   * Finds the interval's center.
   *
   * @return Average of the two bounds.
   */
  public double getCenter() {
    // Halve each bound before adding so that large bounds do not overflow.
    return (0.5 * lowerBound) + (0.5 * upperBound);
  }


  /**
   * Make a deep copy of this interval.  No references are shared between
   * the copy and this object.
   *
   * @return A new VSPScalarInterval with the same bounds and bound types.
   */
  @Override
  public VSPScalarInterval deepCopy() {
    // Only doubles and enum constants are copied, so the copy shares nothing mutable.
    VSPScalarInterval copy = new VSPScalarInterval(this);
    return copy;
  }


  /**
   * Give the commonly used representation.  Examples: "[2.1, 5.3]",
   * "(-Infinity, 3.0]".  (There will be spaces after the commas!)
   */
  public String toString() {
    StringBuilder sbuf = new StringBuilder();
    if(lowerBoundType == BoundType.CLOSED) {
      sbuf.append("[");
    }
    else {
      sbuf.append("(");
    }
    // Double.toString prints infinite bounds as "-Infinity" and "Infinity" and prints whole
    // numbers with ".0", as in the examples above.
    sbuf.append(this.lowerBound);
    sbuf.append(", ");
    sbuf.append(this.upperBound);
    if(upperBoundType == BoundType.CLOSED) {
      sbuf.append("]");
    }
    else {
      sbuf.append(")");
    }
    return sbuf.toString();
  }


  /**
   * If the args are valid, returns null; if not, gives a String explaining
   * why not.
   *
   * @param lowerBound  Interval minimum; cannot be NaN or +Infinity.  Can be
   *     -Infinity if lowerBoundType is OPEN.
   * @param lowerBoundType  Whether or not the interval contains its lower
   *     end.  Must be OPEN if lowerBound is infinite.
   * @param upperBound  Interval maximum; cannot be NaN or -Infinity.  Can be
   *     +Infinity if upperBoundType is OPEN.
   * @param upperBoundType   ... and similar remarks as the parallel arg for
   *     lowerBoundType.
   *
   * @return Returns null on success.  Otherwise, describes an error in the
   *     args.
   */
  static private synchronized String validate(double lowerBound,
                                              BoundType lowerBoundType,
                                              double upperBound,
                                              BoundType upperBoundType) {
    // null means valid. The first failing rule sets the message, except in the equal-bounds case
    // below.
    String errorMsg = null;
    // NaN is checked first because every comparison with NaN is false, so the ordering check below
    // would let it through.
    if(Double.isNaN(lowerBound)) {
      errorMsg = "lowerBound cannot be NaN";
    }
    else if(Double.isInfinite(lowerBound) && (lowerBound > 0.0)) {
      errorMsg = "lowerBound cannot be +Infinity";
    }
    else if(lowerBoundType == null) {
      errorMsg = "lowerBoundType cannot be null";
    }
    else if(Double.isNaN(upperBound)) {
      errorMsg = "upperBound cannot be NaN";
    }
    else if(Double.isInfinite(upperBound) && (upperBound < 0.0)) {
      errorMsg = "upperBound cannot be -Infinity";
    }
    else if(upperBoundType == null) {
      errorMsg = "upperBoundType cannot be null";
    }
    else if(lowerBound > upperBound) {
      errorMsg = "lowerBound cannot be greater than upperBound";
    }
    else if(Double.isInfinite(lowerBound) &&
       (lowerBoundType != BoundType.OPEN)) {
      errorMsg = "lowerBoundType must be OPEN when lowerBound is infinite";
    }
    else if(Double.isInfinite(upperBound) &&
       (upperBoundType != BoundType.OPEN)) {
      errorMsg = "upperBoundType must be OPEN when upperBound is infinite";
    }
    else if(lowerBound == upperBound) {
      // Both checks run, so when both ends are OPEN the upper-bound message is returned. Equal
      // bounds here are always finite, since -Infinity cannot be an upper bound.
      if(lowerBoundType != BoundType.CLOSED) {
        errorMsg= "lowerBoundType must be CLOSED when lowerBound equals " +
                  "upperBound";
      }
      if(upperBoundType != BoundType.CLOSED) {
        errorMsg= "upperBoundType must be CLOSED when lowerBound equals " +
                  "upperBound";
      }
    }

    return errorMsg;
  }

}
