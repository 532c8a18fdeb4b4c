package com.ibm.vespa.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Contain utility printing functions.
 * All methods are static.
 */
@SuppressWarnings("PMD.GodClass")
public class VSPPrintUtils {

  /** Names the white-space version of newline.  */
  public static final String NEWLINE = System.getProperty(
      "line.separator", "\n");
  /** The message for missing or empty values.  */
  public static final String THERE_ISNT_ONE = "(none)";
  /**
   * Null arrays print as "<null>", unlike the "(none)" used for null objects, maps and
   * collections.
   */
  private static final String INTERNAL_NULL = "<null>";
  private static final String NO_PREFIX = "";
  private static final String STANDARD_PREFIX = "  ";
  /**
   * Each field is zero-padded to a minimum width only. Wider values are printed in full, never
   * truncated.
   */
  private static final String HHMMSSMSMS_FMT = "%02d:%02d:%02d.%03d";
  /**
   * %1$ makes every field read the first argument, so a single Date fills the whole pattern. The
   * output is year/month/day hour:minute:second.millis on a 24-hour clock, in the JVM's default
   * time zone.
   */
  private static final String DATE_FMT = "%1$tY/%1$tm/%1$td %1$tH:%1$tM:%1$tS.%1$tL";

  /**
   * @return VSPPrintUtils.NEWLINE
   */
  public static String getNewline() {
    return NEWLINE;
  }

  /**
   * Pad a string to a length.
   * right justify with default of ' '.
   * left justify with -len, default of ' '.
   *
   * @param in String to pad
   * @param len int size of result
   * @return String
   */
  public static String padString(final String in, final int len) {
    return padString(in, len, ' ');
  }

  /**
   * Pad a string to a length.
   * right justify with default of ' '
   * left justify with -len
   *
   * @param in String to pad
   * @param len int size of result
   * @param c char to pad with
   * @return String
   */
  public static String padString(final String in,
      final int len, final char c) {

    // The sign of len picks the side and its magnitude the final width. For example
    // padString("ab", 5, '*') gives "***ab" and padString("ab", -5, '*') gives "ab***". A null in
    // fails at in.length().
    int absLen = Math.abs(len);
    StringBuffer retBuff = new StringBuffer(absLen);
    // If the input is already at least |len| long, remainingLen is zero or negative and the loop
    // adds nothing. The input then comes back unchanged, never truncated.
    int remainingLen = absLen - in.length();
    //
    // Pad at the end?
    if (len < 0) {
      retBuff.append(in);
    }
    for (int i = 0; i < remainingLen; i++) {
      retBuff.append(c);
    }
    //
    // Pad at the beginning?
    if (len >= 0) {
      retBuff.append(in);
    }
    return retBuff.toString();
  }

  /**
   * @param o to print as a String
   * @return String
   */
  public static String safePrintStr(final Object o) {
    String retVal;
    if (o == null) {
      retVal = THERE_ISNT_ONE;
    } else {
      if (o instanceof String) {
        retVal = (String) o;
      } else {
        retVal = o.toString();
      }
      // A toString that returns null or "" is reported the same as a null object, so callers never
      // get an empty string. A value whose text is literally "(none)" cannot be told apart from a
      // missing one.
      if (retVal == null
          || retVal.length() == 0) {
        retVal = THERE_ISNT_ONE;
      }
    }
    return retVal;
  }

  /**
   * Print an object to a StringBuilder.
   *
   * @param sb StringBuilder ref
   * @param o Object to print
   * @return StringBuilder
   */
  public static StringBuilder safePrintStr(final StringBuilder sb,
      final Object o) {
    StringBuilder retSB = sb;
    // A null builder is replaced by a new one, so callers must use the returned reference, not
    // their argument.
    if (retSB == null) {
      retSB = new StringBuilder();
    }
    retSB.append(safePrintStr(o));
    return retSB;
  }

  /**
   * Print an object to a StringBuffer.
   *
   * @param sb StringBuffer ref
   * @param o Object to print
   * @return StringBuffer
   */
  public static StringBuffer safePrintStr(final StringBuffer sb,
      final Object o) {
    // A null buffer is replaced by a new one, so callers must use the returned reference.
    StringBuffer retSB = sb;
    if (retSB == null) {
      retSB = new StringBuffer();
    }
    retSB.append(safePrintStr(o));
    return retSB;
  }

  /**
   * Print an object to a Writer.
   *
   * @param writer Writer ref
   * @param o Object to print
   */
  public static void safePrintStr(final Writer writer, final Object o)
      throws IOException {
    // Unlike the builder overloads, a null writer is not replaced and fails on append.
    writer.append(safePrintStr(o));
  }

  /**
   * Print a map to a Writer.
   *
   * @param writer Writer ref
   * @param map Map
   */
  public static <K, V> void print(final Writer writer, final Map<K, V> map)
      throws IOException {
    //
    // Do the common stuff
    if (map != null) {

      //
      // Print format: [k1=v1,k2=v2]
      //
      writer.append("[");
      // Each entry is written with its own toString, which for the standard Map implementations
      // reads "key=value". Null entries are skipped. An empty map prints "[]", a null map "(none)"
      // without brackets, and a null writer fails on the first append.
      Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<K, V> item = it.next();
        if (item != null) {
          writer.append(item.toString());
          //
          // Is there a subsequent item?
          if (it.hasNext()) {
            writer.append(",");
          }
        }
      }
      writer.append("]");
    } else {
      writer.append(THERE_ISNT_ONE);
    }
  }

  /**
   * Print a map to a String.
   *
   * @param map Map
   * @return String
   */
  public static <K, V> String print(final Map<K, V> map) {
    StringBuilder sb = new StringBuilder();
    //
    // Do the common stuff
    if (map != null) {

      //
      // Print format: [k1=v1,k2=v2]
      //
      sb.append("[");
      // Same text as the Writer variant, built in a fresh builder. An empty map gives "[]" and a
      // null map "(none)".
      Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<K, V> item = it.next();
        if (item != null) {
          sb.append(item.toString());
          //
          // Is there a subsequent item?
          if (it.hasNext()) {
            sb.append(",");
          }
        }
      }
      sb.append("]");
    } else {
      sb.append(THERE_ISNT_ONE);
    }
    return sb.toString();
  }

  /**
   * Print a map to a StringBuffer.
   *
   * @param sb StringBuffer ref
   * @param map Map
   * @return StringBuffer
   */
  public static <K, V> StringBuffer print(final StringBuffer sb,
      final Map<K, V> map) {
    // A null buffer is replaced by a new one. append(Object) uses the entry's toString, so the
    // text matches the other map variants.
    StringBuffer retVal = sb;
    if (retVal == null) {
      retVal = new StringBuffer();
    }
    //
    // Do the common stuff
    if (map != null) {

      //
      // Print format: [k1=v1,k2=v2]
      //
      retVal.append("[");
      Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<K, V> item = it.next();
        if (item != null) {
          retVal.append(item);
          //
          // Is there a subsequent item?
          if (it.hasNext()) {
            retVal.append(",");
          }
        }
      }
      retVal.append("]");
    } else {
      retVal.append(THERE_ISNT_ONE);
    }
    return retVal;
  }

  /**
   * Print a map to a StringBuilder.
   *
   * @param sb StringBuilder ref
   * @param map Map
   * @return StringBuilder
   */
  public static <K, V> StringBuilder print(final StringBuilder sb,
      final Map<K, V> map) {
    // A null builder is replaced by a new one. The returned reference is the one holding the
    // output.
    StringBuilder retVal = sb;
    if (retVal == null) {
      retVal = new StringBuilder();
    }
    //
    // Do the common stuff
    if (map != null) {

      //
      // Print format: [k1=v1,k2=v2]
      //
      retVal.append("[");
      Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<K, V> item = it.next();
        if (item != null) {
          retVal.append(item);
          //
          // Is there a subsequent item?
          if (it.hasNext()) {
            retVal.append(",");
          }
        }
      }
      retVal.append("]");
    } else {
      retVal.append(THERE_ISNT_ONE);
    }
    return retVal;
  }

  /**
   * Print a Collection<Q> to a Writer.
   *
   * @param writer Writer ref
   * @param collection Collection<Q>
   */
  public static <Q> void print(final Writer writer,
      final Collection<Q> collection) throws IOException {
    //
    // Do the common stuff
    if (collection != null) {
      //
      // Print format: [a,b,c]
      //
      writer.append("[");
      // Null elements are skipped. An empty collection prints "[]" and a null one prints "(none)"
      // with no brackets.
      Iterator<Q> it = collection.iterator();
      while (it.hasNext()) {
        Q item = it.next();
        if (item != null) {
          writer.append(item.toString());
          //
          // Is there a subsequent item?
          if (it.hasNext()) {
            writer.append(",");
          }
        }
      }
      writer.append("]");
    } else {
      writer.append(THERE_ISNT_ONE);
    }
  }

  /**
   * Print a Collection<Q> to a StringBuffer.
   *
   * @param sb StringBuffer ref
   * @param collection Collection<Q>
   * @return StringBuffer
   */
  public static <Q> StringBuffer print(final StringBuffer sb,
      final Collection<Q> collection) {
    // A null buffer is replaced by a new one. append(Object) uses each element's toString, as the
    // Writer variant does.
    StringBuffer retVal = sb;
    if (retVal == null) {
      retVal = new StringBuffer();
    }
    //
    // Do the common stuff
    if (collection != null) {
      //
      // Print format: [a,b,c]
      //
      retVal.append("[");
      Iterator<Q> it = collection.iterator();
      while (it.hasNext()) {
        Q item = it.next();
        if (item != null) {
          retVal.append(item);
          //
          // Is there a subsequent item?
          if (it.hasNext()) {
            retVal.append(",");
          }
        }
      }
      retVal.append("]");
    } else {
      retVal.append(THERE_ISNT_ONE);
    }
    return retVal;
  }

  /**
   * Print a Collection<Q> to a StringBuilder.
   *
   * @param sb StringBuilder ref
   * @param collection Collection<Q>
   * @return StringBuilder
   */
  public static <Q> StringBuilder print(final StringBuilder sb,
      final Collection<Q> collection) {
    // A null builder is replaced by a new one, so the returned reference must be used.
    StringBuilder retVal = sb;
    if (retVal == null) {
      retVal = new StringBuilder();
    }
    //
    // Do the common stuff
    if (collection != null) {
      //
      // Print format: [a,b,c]
      //
      retVal.append("[");
      Iterator<Q> it = collection.iterator();
      while (it.hasNext()) {
        Q item = it.next();
        if (item != null) {
          retVal.append(item);
          //
          // Is there a subsequent item?
          if (it.hasNext()) {
            retVal.append(",");
          }
        }
      }
      retVal.append("]");
    } else {
      retVal.append(THERE_ISNT_ONE);
    }
    return retVal;
  }

  /**
   * Print a Collection<Q> to a StringBuffer.
   * Allow prefixes and suffixes.
   * Allow multi-line.
   *
   * @param sb StringBuffer ref
   * @param collection Collection<Q>
   * @param name String name of Collection
   * @param linePrefix String to put at beginning of each new line (e.g. tab)
   * @param afterEntrySuffix String to put after each entry
   * @param indentSize int the count of pad characters to put in for a
   *     level of indentation
   * @return StringBuffer
   */
  public static <Q> StringBuffer print(final StringBuffer sb,
      final Collection<Q> collection, final String name,
      final String linePrefix, final String afterEntrySuffix,
      final int indentSize) {
    StringBuffer retVal = sb;
    if (retVal == null) {
      retVal = new StringBuffer();
    }
    //
    // Do the common stuff
    retVal.append(linePrefix).append(name).append("=[");
    // doneAny delays the line break after "=[" until an element exists, which keeps empty and null
    // collections on one line.
    boolean doneAny = false;
    if (collection != null) {
      //
      // Print format: [\n
      //                 a,\n
      //                 b,\n
      //                 c]
      //
      Iterator<Q> it = collection.iterator();
      while (it.hasNext()) {
        if (!doneAny) {
          retVal.append(NEWLINE);
          doneAny = true;
        }
        // A null element fails at toString. padString("", indentSize) yields exactly |indentSize|
        // spaces whichever sign is given. Example: name "x", linePrefix "\t", afterEntrySuffix
        // ";", indentSize 2 and elements a, b give "\tx=[\n\t  a,\n\t  b];\n" with NEWLINE as \n.
        retVal.append(linePrefix).append(padString("", indentSize)).append(it.next().toString());
        //
        // Is there a subsequent item?
        if (it.hasNext()) {
          retVal.append(",").append(NEWLINE);
        }
      }
    } else {
      retVal.append(THERE_ISNT_ONE);
    }
    retVal.append("]");
    retVal.append(afterEntrySuffix);
    // The closing line break is added only when an element was printed. An empty collection stays
    // as "x=[]" plus suffix and a null one as "x=[(none)]" plus suffix, with no line break after
    // either.
    if (doneAny) {
      retVal.append(NEWLINE);
    }
    return retVal;
  }

  /**
   * Print a Collection<Q> to a StringBuilder.
   * Allow prefixes and suffixes.
   * Allow multi-line.
   *
   * @param sb StringBuilder ref
   * @param collection Collection<Q>
   * @param name String name of Collection
   * @param linePrefix String to put at beginning of each new line (e.g. tab)
   * @param afterEntrySuffix String to put after each entry
   * @param indentSize int the count of pad characters to put in for a
   *     level of indentation
   *
   * @return StringBuilder
   */
  public static <Q> StringBuilder print(final StringBuilder sb,
      final Collection<Q> collection, final String name,
      final String linePrefix, final String afterEntrySuffix,
      final int indentSize) {
    // A null builder is replaced by a new one. The layout and the empty and null cases match the
    // StringBuffer variant above.
    StringBuilder retVal = sb;
    if (retVal == null) {
      retVal = new StringBuilder();
    }
    //
    // Do the common stuff
    retVal.append(linePrefix).append(name).append("=[");
    boolean doneAny = false;
    if (collection != null) {
      //
      // Print format: [\n
      //                 a,\n
      //                 b,\n
      //                 c]
      //
      Iterator<Q> it = collection.iterator();
      while (it.hasNext()) {
        if (!doneAny) {
          retVal.append(NEWLINE);
          doneAny = true;
        }
        // A null element fails at toString. The indent is |indentSize| spaces after linePrefix.
        retVal.append(linePrefix).append(padString("", indentSize)).append(it.next().toString());
        //
        // Is there a subsequent item?
        if (it.hasNext()) {
          retVal.append(",").append(NEWLINE);
        }
      }
    } else {
      retVal.append(THERE_ISNT_ONE);
    }
    retVal.append("]");
    retVal.append(afterEntrySuffix);
    // No trailing line break when the collection was empty or null.
    if (doneAny) {
      retVal.append(NEWLINE);
    }
    return retVal;
  }

  /**
   * Print a Collection<Q> to a Writer.
   * Allow prefixes and suffixes.
   * Allow multi-line.
   *
   * @param writer Writer to output to
   * @param collection Collection<Q> to print
   * @param name String name of Collection
   * @param linePrefix String to put at beginning of each new line (e.g. tab)
   * @param afterEntrySuffix String to put after each entry
   * @param indentSize int the count of pad characters to put in for a
   *     level of indentation
   */
  public static <Q> void print(final Writer writer,
      final Collection<Q> collection, final String name,
      final String linePrefix, final String afterEntrySuffix,
      final int indentSize) throws IOException {
    //
    // Do the common stuff
    writer.append(linePrefix).append(name).append("=[");
    // A null writer fails on the first append. The layout matches the builder variants.
    boolean doneAny = false;
    if (collection != null) {
      //
      // Print format: [\n
      //                 a,\n
      //                 b,\n
      //                 c]
      //
      Iterator<Q> it = collection.iterator();
      while (it.hasNext()) {
        if (!doneAny) {
          writer.append(NEWLINE);
          doneAny = true;
        }
        writer.append(linePrefix).append(padString("", indentSize)).append(it.next().toString());
        //
        // Is there a subsequent item?
        if (it.hasNext()) {
          writer.append(",").append(NEWLINE);
        }
      }
    } else {
      writer.append(THERE_ISNT_ONE);
    }
    writer.append("]");
    writer.append(afterEntrySuffix);
    // No trailing line break when the collection was empty or null.
    if (doneAny) {
      writer.append(NEWLINE);
    }
  }

  /*
  * int[]
  */

  /**
   * Print an int[] to an expression.
   *
   * @param name String variable name
   * @param array int[]
   * @return String
   */
  public static String print(final String name, final int[] array) {
    StringBuilder str = new StringBuilder(1024);
    // With a name the result reads like a declaration: name "v" and {1, 2} give "int[] v = { 1, 2
    // };" followed by NEWLINE. A null name prints "null". 1024 is only the starting capacity.
    str.append(new StringBuilder("int[] ").append(name).append(" = ").toString());
    return print(array, str, true).toString();
  }

  /**
   * Print an int[] to a String.
   *
   * @param array int[]
   * @return String
   */
  public static String print(final int[] array) {
    return print(array, new StringBuilder(), true).toString();
  }

  /**
   * Print an int[] to an expression.
   * @param array int[]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final int[] array, final StringBuilder str,
      final boolean doSemi) {
    // Output reads "{ 1, 2, 3 }". An empty array gives "{  }" with two spaces and a null array
    // gives "<null>". doSemi adds ";" and a line break, and nested callers pass false so the
    // enclosing level controls separators.
    if (array != null) {
      str.append("{ ");
      for (int j = 0; j < array.length; j++) {
        str.append(array[j]);
        if (j != array.length - 1) {
          str.append(", ");
        }
      }
      str.append(" }");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* int[][] */

  /**
   * Print an int[][] to a String.
   *
   * @param name String variable name
   * @param array int[][]
   * @return String
   */
  public static String print(final String name, final int[][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("int[][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an int[][] to a String.
   *
   * @param array int[][]
   * @return String
   */
  public static String print(final int[][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an int[][] to an expression.
   *
   * @param array int[][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String string prefix to append to before each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final int[][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    // pref is written before the opening brace so that, when a higher dimension passes an indent,
    // this block's "{" lines up with its rows. Top-level calls pass NO_PREFIX, so "{" follows "= "
    // directly.
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        if (prefix != null) {
          str.append(prefix);
        }
        // Each row is indented by the caller's prefix plus two spaces. For example {{1, 2}, {3}}
        // prints "{\n  { 1, 2 },\n  { 3 }\n};\n" with NEWLINE as \n, and a null row prints
        // "<null>" in its place.
        str.append(STANDARD_PREFIX);
        print(array[i], str, false);
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      // The closing brace gets the same prefix as the opening one. An empty array gives "{", a
      // line break, then "}".
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* int[][][] */

  /**
   * Print an int[][][] to a String.
   *
   * @param name String variable name
   * @param array int[][][]
   * @return String
   */
  public static String print(final String name, final int[][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("int[][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an int[][][] to a String.
   *
   * @param array int[][][]
   * @return String
   */
  public static String print(final int[][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an int[][][] to an expression.
   *
   * @param array int[][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final int[][][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        // Each deeper block receives pref plus two spaces and writes that prefix itself before its
        // "{". Every dimension therefore adds two spaces: in an int[][][] the innermost rows sit
        // four spaces in, and a null block prints "  <null>".
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* int[][][][] */

  /**
   * Print an int[][][][] to an expression.
   *
   * @param name String variable name
   * @param array int[][][][]
   * @return String
   */
  public static String print(final String name, final int[][][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("int[][][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an int[][][][] to a String.
   *
   * @param array int[][][][]
   * @return String
   */
  public static String print(final int[][][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an int[][][][] to an expression.
   *
   * @param array int[][][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final int[][][][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        // Same nesting rule one level deeper, so int[][][][] leaf rows sit six spaces in.
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /*
  * byte[]
  */

  /**
   * Print an byte[] to an expression.
   *
   * @param name String variable name
   * @param array byte[]
   * @return String
   */
  public static String print(final String name, final byte[] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("byte[] ").append(name).append(" = ").toString());
    return print(array, str, true).toString();
  }

  /**
   * Print an byte[] to a String.
   *
   * @param array byte[]
   * @return String
   */
  public static String print(final byte[] array) {
    return print(array, new StringBuilder(), true).toString();
  }

  /**
   * Print an byte[] to an expression.
   * @param array byte[]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final byte[] array, final StringBuilder str,
      final boolean doSemi) {
    if (array != null) {
      str.append("{ ");
      for (int j = 0; j < array.length; j++) {
        // A byte widens to int here, so values print as signed decimals: (byte) 0xFF prints -1.
        str.append(array[j]);
        if (j != array.length - 1) {
          str.append(", ");
        }
      }
      str.append(" }");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* byte[][] */

  /**
   * Print an byte[][] to a String.
   *
   * @param name String variable name
   * @param array byte[][]
   * @return String
   */
  public static String print(final String name, final byte[][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("byte[][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an byte[][] to a String.
   *
   * @param array byte[][]
   * @return String
   */
  public static String print(final byte[][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an byte[][] to an expression.
   *
   * @param array byte[][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String string prefix to append to before each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final byte[][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        if (prefix != null) {
          str.append(prefix);
        }
        str.append(STANDARD_PREFIX);
        print(array[i], str, false);
        if (i != array.length - 1) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* byte[][][] */

  /**
   * Print an byte[][][] to a String.
   *
   * @param name String variable name
   * @param array byte[][][]
   * @return String
   */
  public static String print(final String name, final byte[][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("byte[][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an byte[][][] to a String.
   *
   * @param array byte[][][]
   * @return String
   */
  public static String print(final byte[][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an byte[][][] to an expression.
   *
   * @param array byte[][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final byte[][][] array, final StringBuilder str,
      final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* byte[][][][] */

  /**
   * Print an byte[][][][] to an expression.
   *
   * @param name String variable name
   * @param array byte[][][][]
   * @return String
   */
  public static String print(final String name, final byte[][][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("byte[][][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an byte[][][][] to a String.
   *
   * @param array byte[][][][]
   * @return String
   */
  public static String print(final byte[][][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an byte[][][][] to an expression.
   *
   * @param array byte[][][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final byte[][][][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /*
  * long[]
  */

  /**
   * Print an long[] to an expression.
   *
   * @param name String variable name
   * @param array long[]
   * @return String
   */
  public static String print(final String name, final long[] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("long[] ").append(name).append(" = ").toString());
    return print(array, str, true).toString();
  }

  /**
   * Print an long[] to a String.
   *
   * @param array long[]
   * @return String
   */
  public static String print(final long[] array) {
    return print(array, new StringBuilder(), true).toString();
  }

  /**
   * Print an long[] to an expression.
   * @param array long[]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final long[] array, final StringBuilder str,
      final boolean doSemi) {
    if (array != null) {
      str.append("{ ");
      for (int j = 0; j < array.length; j++) {
        str.append(array[j]);
        if (j != array.length - 1) {
          str.append(", ");
        }
      }
      str.append(" }");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* long[][] */

  /**
   * Print an long[][] to a String.
   *
   * @param name String variable name
   * @param array long[][]
   * @return String
   */
  public static String print(final String name, final long[][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("long[][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an long[][] to a String.
   *
   * @param array long[][]
   * @return String
   */
  public static String print(final long[][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an long[][] to an expression.
   *
   * @param array long[][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String string prefix to append to before each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final long[][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        if (prefix != null) {
          str.append(prefix);
        }
        str.append(STANDARD_PREFIX);
        print(array[i], str, false);
        if (i != array.length - 1) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* long[][][] */

  /**
   * Print an long[][][] to a String.
   *
   * @param name String variable name
   * @param array long[][][]
   * @return String
   */
  public static String print(final String name, final long[][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("long[][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an long[][][] to a String.
   *
   * @param array long[][][]
   * @return String
   */
  public static String print(final long[][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an long[][][] to an expression.
   *
   * @param array long[][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final long[][][] array, final StringBuilder str,
      final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* long[][][][] */

  /**
   * Print an long[][][][] to an expression.
   *
   * @param name String variable name
   * @param array long[][][][]
   * @return String
   */
  public static String print(final String name, final long[][][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("long[][][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an long[][][][] to a String.
   *
   * @param array long[][][][]
   * @return String
   */
  public static String print(final long[][][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an long[][][][] to an expression.
   *
   * @param array long[][][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final long[][][][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false,
            new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /*
  * float[]
  */

  /**
   * Print an float[] to an expression.
   *
   * @param name String variable name
   * @param array float[]
   * @return String
   */
  public static String print(final String name, final float[] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("float[] ").append(name).append(" = ").toString());
    return print(array, str, true).toString();
  }

  /**
   * Print an float[] to a String.
   *
   * @param array float[]
   * @return String
   */
  public static String print(final float[] array) {
    return print(array, new StringBuilder(), true).toString();
  }

  /**
   * Print an float[] to an expression.
   * @param array float[]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[] array, final StringBuilder str,
      final boolean doSemi) {
    if (array != null) {
      str.append("{ ");
      for (int j = 0; j < array.length; j++) {
        // Float values go through Float.toString, so 1 prints "1.0" and NaN prints "NaN".
        str.append(array[j]);
        if (j != array.length - 1) {
          str.append(", ");
        }
      }
      str.append(" }");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* float[][] */

  /**
   * Print an float[][] to a String.
   *
   * @param name String variable name
   * @param array float[][]
   * @return String
   */
  public static String print(final String name, final float[][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("float[][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an float[][] to a String.
   *
   * @param array float[][]
   * @return String
   */
  public static String print(final float[][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an float[][] to an expression.
   *
   * @param array float[][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String string prefix to append to before each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        if (prefix != null) {
          str.append(prefix);
        }
        str.append(STANDARD_PREFIX);
        print(array[i], str, false);
        if (i != array.length - 1) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* float[][][] */

  /**
   * Print an float[][][] to a String.
   *
   * @param name String variable name
   * @param array float[][][]
   * @return String
   */
  public static String print(final String name, final float[][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("float[][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an float[][][] to a String.
   *
   * @param array float[][][]
   * @return String
   */
  public static String print(final float[][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an float[][][] to an expression.
   *
   * @param array float[][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[][][] array, final StringBuilder str,
      final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* float[][][][] */

  /**
   * Print an float[][][][] to an expression.
   *
   * @param name String variable name
   * @param array float[][][][]
   * @return String
   */
  public static String print(final String name, final float[][][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("float[][][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an float[][][][] to a String.
   *
   * @param array float[][][][]
   * @return String
   */
  public static String print(final float[][][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an float[][][][] to an expression.
   *
   * @param array float[][][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[][][][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }
  /*
  * boolean[]
  */

  /**
   * Print an boolean[] to an expression.
   *
   * @param name String variable name
   * @param array boolean[]
   * @return String
   */
  public static String print(final String name, final boolean[] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("boolean[] ").append(name).append(" = ").toString());
    return print(array, str, true).toString();
  }

  /**
   * Print an boolean[] to a String.
   *
   * @param array boolean[]
   * @return String
   */
  public static String print(final boolean[] array) {
    return print(array, new StringBuilder(), true).toString();
  }

  /**
   * Print an boolean[] to an expression.
   * @param array boolean[]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final boolean[] array, final StringBuilder str,
      final boolean doSemi) {
    if (array != null) {
      str.append("{ ");
      for (int j = 0; j < array.length; j++) {
        // Booleans print as "true" and "false".
        str.append(array[j]);
        if (j != array.length - 1) {
          str.append(", ");
        }
      }
      str.append(" }");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* boolean[][] */

  /**
   * Print an boolean[][] to a String.
   *
   * @param name String variable name
   * @param array boolean[][]
   * @return String
   */
  public static String print(final String name, final boolean[][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("boolean[][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an boolean[][] to a String.
   *
   * @param array boolean[][]
   * @return String
   */
  public static String print(final boolean[][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an boolean[][] to an expression.
   *
   * @param array boolean[][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String string prefix to append to before each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final boolean[][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        if (prefix != null) {
          str.append(prefix);
        }
        str.append(STANDARD_PREFIX);
        print(array[i], str, false);
        if (i != array.length - 1) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* boolean[][][] */

  /**
   * Print an boolean[][][] to a String.
   *
   * @param name String variable name
   * @param array boolean[][][]
   * @return String
   */
  public static String print(final String name, final boolean[][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("boolean[][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an boolean[][][] to a String.
   *
   * @param array boolean[][][]
   * @return String
   */
  public static String print(final boolean[][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an boolean[][][] to an expression.
   *
   * @param array boolean[][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final boolean[][][] array, final StringBuilder str,
      final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /* boolean[][][][] */

  /**
   * Print an boolean[][][][] to an expression.
   *
   * @param name String variable name
   * @param array boolean[][][][]
   * @return String
   */
  public static String print(final String name, final boolean[][][][] array) {
    StringBuilder str = new StringBuilder(1024);
    str.append(new StringBuilder("boolean[][][][] ").append(name).append(" = ").toString());
    return print(array, str, true, NO_PREFIX).toString();
  }

  /**
   * Print an boolean[][][][] to a String.
   *
   * @param array boolean[][][][]
   * @return String
   */
  public static String print(final boolean[][][][] array) {
    return print(array, new StringBuilder(), true, NO_PREFIX).toString();
  }

  /**
   * Print an boolean[][][][] to an expression.
   *
   * @param array boolean[][][][]
   * @param str StringBuilder to use
   * @param doSemi boolean append ;
   * @param prefix String to prepend to each new line
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final boolean[][][][] array,
      final StringBuilder str, final boolean doSemi, final String prefix) {
    String pref = (prefix == null ? NO_PREFIX : prefix);
    str.append(pref);
    if (array != null) {
      str.append("{").append(NEWLINE);
      for (int i = 0; i < array.length; i++) {
        print(array[i], str, false, new StringBuilder(pref).append(STANDARD_PREFIX).toString());
        if (i != (array.length - 1)) {
          str.append(",");
        }
        str.append(NEWLINE);
      }
      str.append(pref).append("}");
    } else {
      str.append(INTERNAL_NULL);
    }
    if (doSemi) {
      str.append(";").append(NEWLINE);
    }
    return str;
  }

  /**
   * Print a Collection of primitives wrapped in objects.
   *
   * @param name String name of the collection (printed in front of the data)
   * @param c  Collection
   * @return String
   */
  public static String print(final String name, final Collection<?> c) {
    // name, c and every element must be non-null. Each element is followed by a space, so the
    // result looks like "n: 1 2 " with a trailing blank, and an empty collection gives "n: ".
    StringBuilder sb = new StringBuilder(name);
    sb.append(": ");
    Iterator<?> it = c.iterator();
    while (it.hasNext()) {
      sb.append(it.next().toString()).append(" ");
    }
    return sb.toString();
  }

  /**
   * Print a String[].
   *
   * @param strs String[]
   * @return String
   */
  public static String print(final String[] strs) {
    StringBuffer sb = new StringBuffer();
    sb.append("[");
    // strs must not be null. Null elements print "null". {"a", "b"} gives "[a, b]" and an empty
    // array gives "[]".
    for (int i = 0; i < strs.length; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(strs[i]);
    }
    sb.append("]");
    return sb.toString();
  }

  /**
   * Print an Object[].
   *
   * @param objs Object[]
   * @return String
   */
  public static String print(final Object[] objs) {
    StringBuffer sb = new StringBuffer();
    // The opening bracket is always followed by a newline, so an empty array prints "[\n]". A null
    // objs fails on length.
    sb.append("[\n");
    for (int i = 0; i < objs.length; i++) {
      if (i > 0) {
        // When the text just appended ends in a newline, the comma goes in before that newline so
        // it stays on the previous element's line. For example {"a\n", "b"} prints "[\na,\nb]".
        // Otherwise elements are joined with ", " on the same line.
        if (sb.charAt(sb.length() - 1) == '\n') {
          sb.insert(sb.length() - 1, ",");
        } else {
          sb.append(", ");
        }
      }
      // Any array of a reference type matches Object[] through array covariance, so a nested
      // String[] is also printed recursively. A primitive array falls through to its default
      // toString, and a null element is appended as "null".
      if (objs[i] instanceof Object[]) {
        sb.append(print((Object[]) objs[i]));
      } else {
        sb.append(objs[i]);
      }
    }
    sb.append("]");
    return sb.toString();
  }

  /**
   * Get a printable interval based on the number of milliseconds.
   *
   * @param timeInMS long ms to print
   * @return printable time interval
   */
  public static String getPrintableInterval(final long timeInMS) {
    long h = 0;
    long m = 0;
    long s = 0;
    long ms = 0;
    long t = timeInMS;
    // Example: 3723004 ms gives ms 4, then t = 3723 s, s 3, t = 62 min, m 2, h 1. It is printed as
    // "01:02:03.004".
    ms = (t % 1000);
    t = t / 1000L;
    if (t > 0) {
      s = (t % 60);
      t = t / 60L;
      if (t > 0) {
        m = t % 60;
        t = t / 60L;
        // Hours are not reduced modulo 24, so 90000000 ms prints "25:00:00.000". A value of 100
        // hours or more widens the hour field past two digits.
        h = t;
      }
    }
    return String.format(HHMMSSMSMS_FMT, h, m, s, ms);
  }

  /**
   * Get a printable time, later than now.
   *
   * @param fromNowMS long time later than nowDate
   * @param nowDate Date time in to add to fromNowMS
   * @return String time later than nowDate
   */
  public static String getPrintableTime(final long fromNowMS, final Date nowDate) {
    // nowDate is dereferenced here, so a null fails before reaching the null check of the Date
    // overload. The sum is plain long addition.
    return getPrintableTime(nowDate.getTime() + fromNowMS);
  }

  /**
   * Get a printable time, later than now.
   *
   * @param msSinceEpoch long time later than now, since epoch.
   * @return String time since epoch.
   */
  public static String getPrintableTime(final long msSinceEpoch) {
    return getPrintableTime(new Date(msSinceEpoch));
  }

  /**
   * Get printable time, given a date.
   * Return (none) if date is null.
   *
   * @param nowDate Date to return string for.
   * @return String nowDate for viewing.
   */
  public static String getPrintableTime(final Date nowDate) {
    return (nowDate == null ? THERE_ISNT_ONE : String.format(DATE_FMT, nowDate));
  }

  /**
   * Get the stack trace of a Throwable and its linked exceptions.
   *
   * @param thr Throwable to print stack trace for.
   * @return String - stack trace.
   */
  public static String getStackTraceStr(final Throwable thr) {
    // The PrintWriter is flushed before the StringWriter is read, so every printed line is in the
    // result.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    printStackTrace(thr, pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * Print stack trace to a stream.
   *
   * @param thr Throwable to print stack trace for.
   * @param wr PrintWriter to print to.
   */
  public static void printStackTrace(final Throwable thr, final PrintWriter wr) {

    // Throwable.printStackTrace already prints the "Caused by" sections, so a linked throwable's
    // trace appears both inside its wrapper's output and again in its own pass of this loop. A
    // null thr prints only the final blank line.
    Throwable pex = thr;
    while (pex != null) {

      //
      // Remember the current throwable so its cause can be followed.
      final Throwable ur = pex;

      //
      // Print the current stack.
      pex.printStackTrace(wr);

      //
      // Find linked exceptions.
      if (pex instanceof InvocationTargetException) {
        // getTargetException gives the exception thrown by the invoked method. If it is null, the
        // getCause fallback decides what comes next.
        InvocationTargetException ite = (InvocationTargetException) pex;

        //
        // Peel out the target - what we want.
        pex = ite.getTargetException();
      } else if (pex instanceof ClassNotFoundException) {
        // The context class loader chain is printed right after this exception's trace, before any
        // linked exception.
        ClassNotFoundException cnfe = (ClassNotFoundException) pex;

        //
        // Track this one too.
        pex = cnfe.getException();

        //
        // Print the classloader.
        printClassLoader(wr);
      } else if (pex instanceof UndeclaredThrowableException) {
        UndeclaredThrowableException ute = (UndeclaredThrowableException) pex;

        //
        // Track this one too.
        pex = ute.getUndeclaredThrowable();
      } else if (pex instanceof NoClassDefFoundError
          || pex instanceof ClassNotFoundException) {

        //
        // Print the current ClassLoader - classes just disappear...
        printClassLoader(wr);
        // NoClassDefFoundError has no dedicated accessor, so clearing pex hands the choice of the
        // next throwable to the getCause fallback below.
        pex = null;
      } else {
        pex = null;
      }
      wr.println("");
      if (pex == null) {
        // If the type-specific accessor gave null, or the type has none, the standard cause of the
        // same throwable is followed instead. This keeps the walk going through getCause for every
        // type.
        pex = ur.getCause();
      }
      if (pex != null) {
        // This marker is written before the next pass prints the linked trace, so it always comes
        // just ahead of that trace. The last throwable in the chain ends with "No linked
        // exception.".
        wr.println("Linked exception:");
      } else {
        wr.println("No linked exception.");
      }
    }
    wr.println("");
  }

  /**
   * Get a string representation of a classLoader.
   *
   * @return String classloader
   */
  public static String getClassLoaderStr() {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    printClassLoader(pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * Get a string representation of a classLoader.
   * @param cl ClassLoader
   *
   * @return String
   */
  public static String getClassLoaderStr(final ClassLoader cl) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    printClassLoader(cl, pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * Print the context ClassLoader of the current thread.
   *
   * @param wr PrintWriter to print to
   */
  public static void printClassLoader(final PrintWriter wr) {
    Thread thd = Thread.currentThread();
    ClassLoader cl = thd.getContextClassLoader();
    // The label and the first loader of the chain share one line, because the nested call starts
    // with println of the loader.
    wr.print("ContextClassLoader: ");
    printClassLoader(cl, wr);
  }

  /**
   * Print a ClassLoader and its parents, with the URLs of each
   * URLClassLoader in the chain.
   *
   * @param incl ClassLoader
   * @param wr PrintWriter to print to
   */
  public static void printClassLoader(final ClassLoader incl, final PrintWriter wr) {
    ClassLoader cl = incl;
    // A null loader, for example a thread with no context loader set, prints just "null".
    if (cl == null) {
      wr.println("null");
    } else {
      //
      // Disp the parents
      while (cl != null) {
        wr.println(cl.toString());
        if (cl instanceof java.net.URLClassLoader) {
          URLClassLoader ucl = (URLClassLoader) cl;
          // Only URLClassLoader instances list their URLs here. Any other loader is shown by its
          // toString alone.
          URL[] urls = ucl.getURLs();
          if (urls != null) {
            wr.println(new StringBuilder("Has ")
              .append(urls.length).append("URLS:").toString());
            for (int i = 0; i < urls.length; i++) {
              wr.println(new StringBuilder("\t")
                .append(urls[i]).toString());
            }
          } else {
            wr.println("Has empty array of URLs.");
          }
        }
        ClassLoader parent = cl.getParent();
        // A blank line separates each loader's block from the parent marker that follows it.
        wr.println("");
        // The walk ends at a loader whose getParent is null, such as one whose parent is the
        // bootstrap loader. A loader that reports itself as its parent also ends the walk, so the
        // loop cannot spin on it.
        if (parent == null
            || parent == cl) {
          wr.println("Has no parent.");
          cl = null;
        } else {
          cl = parent;
          wr.println("Parent follows.");
        }
      }
    }
  }

  /**
   * Print float[][][][] a & b.
   *
   * @param a float[][][][]
   * @param b float[][][][]
   *
   * @return String
   */
  public static String print(final float[][][][] a, final float[][][][] b) {
    StringBuilder str = new StringBuilder(1024);
    return print(a, b, str).toString();
  }

  /**
   * Print float[][][][] a & b.
   *
   * @param a float[][][][]
   * @param b float[][][][]
   * @param str StringBuilder to use
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[][][][] a, final float[][][][] b,
      final StringBuilder str) {
    // Only indices present in both arrays are visited, so extra elements of the longer one are
    // left out. A null a or b fails on length.
    for (int i = 0; (i < a.length && i < b.length); i++) {
      // Nested levels add no separators of their own, so the result is one flat run of pair lines
      // with no row boundaries.
      str.append(print(a[i], b[i]));
    }
    return str;
  }

  /**
   * Print float[][][] a & b.
   *
   * @param a float[][][]
   * @param b float[][][]
   *
   * @return String
   */
  public static String print(final float[][][] a, final float[][][] b) {
    StringBuilder str = new StringBuilder(1024);
    return print(a, b, str).toString();
  }

  /**
   * Print float[][][] a & b.
   *
   * @param a float[][][]
   * @param b float[][][]
   * @param str StringBuilder to use
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[][][] a, final float[][][] b,
      final StringBuilder str) {
    for (int i = 0; (i < a.length && i < b.length); i++) {
      str.append(print(a[i], b[i]));
    }
    return str;
  }

  /**
   * Print an float[][].
   *
   * @param a float[][]
   * @param b float[][]
   *
   * @return String
   */
  public static String print(final float[][] a, final float[][] b) {
    StringBuilder str = new StringBuilder(1024);
    return print(a, b, str).toString();
  }

  /**
   * Print an float[][].
   *
   * @param a float[][]
   * @param b float[][]
   * @param str StringBuilder to use
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[][] a, final float[][] b, final StringBuilder str) {
    for (int i = 0; i < a.length && i < b.length; i++) {
      str.append(print(a[i], b[i]));
    }
    return str;
  }

  /**
   * Print an float[].
   *
   * @param a float[]
   * @param b float[]
   *
   * @return String
   */
  public static String print(final float[] a, final float[] b) {
    StringBuilder str = new StringBuilder(1024);
    return print(a, b, str).toString();
  }

  /**
   * Print an float[].
   *
   * @param a float[]
   * @param b float[]
   * @param str StringBuilder to use
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final float[] a, final float[] b,
      final StringBuilder str) {
    for (int i = 0; i < a.length && i < b.length; i++) {
      // Each pair prints as "a<TAB>b", and "\t**" marks a mismatch. For example {1, 2} and {1, 3}
      // give "1.0\t1.0\n2.0\t3.0\t**\n". Because the test is !=, a NaN pair is always marked and
      // 0.0 against -0.0 never is.
      str.append(new StringBuilder(String.valueOf(a[i])).append("\t").append(b[i]).toString());
      if (a[i] != b[i]) {
        str.append("\t**");
      }
      // Float pair lines end with a literal "\n", not NEWLINE.
      str.append("\n");
    }
    return str;
  }

  /**
   * Print int[][].
   *
   * @param a int[][]
   * @param b int[][]
   *
   * @return String
   */
  public static String print(final int[][] a, final int[][] b) {
    StringBuilder str = new StringBuilder(1024);
    return print(a, b, str).toString();
  }

  /**
   * Print an int[][].
   *
   * @param a int[][]
   * @param b int[][]
   * @param str StringBuilder to use
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final int[][] a, final int[][] b,
      final StringBuilder str) {
    // Only indices present in both arrays are compared, and a null a or b fails on length.
    for (int i = 0; i < a.length && i < b.length; i++) {
      str.append(print(a[i], b[i]));
    }
    return str;
  }

  /**
   * Print an int[].
   *
   * @param a int[]
   * @param b int[]
   *
   * @return String
   */
  public static String print(final int[] a, final int[] b) {
    StringBuilder str = new StringBuilder(1024);
    return print(a, b, str).toString();
  }

  /**
   * Print an int[].
   *
   * @param a int[]
   * @param b int[]
   * @param str StringBuilder to use
   *
   * @return StringBuilder
   */
  private static StringBuilder print(final int[] a, final int[] b, final StringBuilder str) {
    for (int i = 0; i < a.length && i < b.length; i++) {
      // Same "a<TAB>b" layout with "\t**" on a mismatch, for example 3 and 4 give "3\t4\t**".
      // Lines end with NEWLINE.
      str.append(new StringBuilder(String.valueOf(a[i])).append("\t").append(b[i]).toString());
      if (a[i] != b[i]) {
        str.append("\t**");
      }
      str.append(NEWLINE);
    }
    return str;
  }
}
