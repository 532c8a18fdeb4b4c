package com.ibm.hcup.util.collections;

import java.util.Vector;

public class ArrayUtil {

  /**
   * Will prepend the supplied items to the array in their given order.
   *
   * @param array Array to be prepended.
   * @param items Items to be prepended.
   * @param <T>   Type of items in arrays
   * @return Prepended array.
   */
  public static <T> T[] prependItems(T[] array, T... items) {
    // Items come first, so the result takes the runtime type of the items array.
    return chainArrays(items, array);
  }

  /**
   * Will append the supplied items to the end of the array in their given order.
   *
   * @param array Array to append items to.
   * @param items Items to be appended to array.
   * @param <T>   Type of items in arrays.
   * @return The appended array.
   */
  public static <T> T[] appendItems(T[] array, T... items) {
    return chainArrays(array, items);
  }

  /**
   * Will combine the suppied arrays in the order they are given.
   *
   * @param arrays Arrays to be combined in given order.
   * @param <T>    Types of items in arrays.
   * @return The combined arrays.
   */
  public static <T> T[] chainArrays(T[]... arrays) {
    Vector<T> v = new Vector<T>();

    for (int i = 0; i < arrays.length; i++) {
      for (int j = 0; j < arrays[i].length; j++) {
        v.add(arrays[i][j]);
      }
    }

    // If arrays[0] already has room for every element, because all later arrays are empty, toArray
    // fills and returns that same array.
    return v.toArray(arrays[0]);
  }
}
