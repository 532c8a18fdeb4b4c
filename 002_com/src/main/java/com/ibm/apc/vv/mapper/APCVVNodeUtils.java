package com.ibm.apc.vv.mapper;

/**
 * Static utility class for dealing {@link APCVVNode} Strings.
 */
public class APCVVNodeUtils
{

  private APCVVNodeUtils()
  {
    // Avoid instantiation
  }

/**
 * Construct a Node name from an originID, cellName and nodeName.
 * Eliminates the need for anyone else to know about constructing a Node name
 * from its components.
 * @param originID
 * @param cellName
 * @param nodeName
 */
  public static String getFullName(int originID, String cellName, String nodeName)
  {                                   
    // Joins the parts with '#', so originID 3, cell "c1" and node "n2" give "3#c1#n2"; a null name
    // appears as "null".
    return new StringBuilder(String.valueOf(originID)).
        append("#").append(cellName).
        append("#").append(nodeName).
        toString();
  }

}
