/*
 * Parses "-name value" command-line arguments against a map of allowed names and their defaults,
 * and returns a new map of values. Names whose default is null are flags: their presence stores
 * the string "true" and no value is read. One extra name, when given, takes a properties file
 * path. That file's entries are checked against the same names and merged into the result where
 * the option appears, so later arguments override them. getUsageString lists the allowed names
 * from the same map.
 */
package com.ibm.hcup.util.cli;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class SimpleArgsParser {
  private static final String ARG_PREFIX = "-";
  /**
   * Value stored for a flag that is present; equals "true".
   */
  public static final String ARG_DETECTED = Boolean.TRUE.toString();
  private Map<String, Object> _argMap = null;
  private String _propFileArg = null;

  public SimpleArgsParser(String propFileArg, Map<String, Object> argMap) {
    _propFileArg = propFileArg;
    _argMap = argMap;
  }

  /**
   * The result starts as a copy of the constructor map, so names not given keep their defaults and
   * flags stay null. Example: with map {v=null, n="1"}, args {"-v","-n","5"} give {v="true",
   * n="5"}.
   */
  public Map<String, Object> parseArgs(String[] args) throws BadArgException {
    // Create arg value map
    Map<String, Object> argValMap = new HashMap<String, Object>(_argMap);

    // Iterate through args array
    int argIndex = 0;

    while (argIndex < args.length) {
      // throw an exception if the start does not match the arg prefix
      if (!args[argIndex].startsWith(ARG_PREFIX)) {
        throw new BadArgException(args[argIndex], "Missing arg prefix: "
            + ARG_PREFIX);
      }

      // pull string after - as argument name
      String argName = args[argIndex].substring(ARG_PREFIX.length());

      // if argument is propFileArg or exists in cmdline arguments continue
      if (!argName.equals(_propFileArg) && !argValMap.containsKey(argName)) {
        // The file option need not be in the map; any other name missing from the map is rejected.
        throw new BadArgException(args[argIndex], "Invalid argument");
      }

      argIndex++;

      // Flags are recognised by a null default in the constructor map rather than in the result
      // map, so a "true" already stored by a file does not make a flag read a value.
      if (_argMap.containsKey(argName) && _argMap.get(argName) == null) {
        argValMap.put(argName, ARG_DETECTED);
      } else {
        // A value-taking name at the end of the array has nothing to read, and is reported against
        // that name.
        if (argIndex >= args.length) {
          throw new BadArgException(args[argIndex - 1],
              "Argument has no value");
        }

        String argVal = args[argIndex];

        argIndex++;

        if (!argName.equals(_propFileArg)) {
          argValMap.put(argName, argVal);
        } else {
          // File entries are written straight into the result, replacing values set by earlier
          // arguments.
          loadFileProps(argVal, argValMap);
        }
      }
    }

    return argValMap;
  }

  /**
   * Loads the file as Java properties, and any read failure is reported against the file option
   * name. Each key must already be in the result map. A flag key stores "true" whatever text the
   * file gives it.
   */
  private void loadFileProps(String propFileName,
    Map<String, Object> argValMap) throws BadArgException {
    Properties props = new Properties();
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(propFileName);
      props.load(fis);
    } catch (IOException ioe) {
      throw new BadArgException(_propFileArg, "Problem loading setting file");
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ignored) {
        }
      }
    }

    Enumeration<?> e = props.propertyNames();

    while (e.hasMoreElements()) {
      String argName = (String) e.nextElement();

      if (!argValMap.containsKey(argName)) {
        throw new BadArgException(argName, "Invalid argument in setting file: "
            + propFileName);
      }

      if (_argMap.get(argName) == null) {
        argValMap.put(argName, ARG_DETECTED);
      } else {
        argValMap.put(argName, props.getProperty(argName));
      }
    }
  }

  /**
   * Writes each map name with a "< >" placeholder, in the map's iteration order, and adds a second
   * usage line for the file option only when one was configured.
   */
  public String getUsageString() {
    StringBuilder usb = new StringBuilder();
    String execName = "java executable";

    usb.append("USAGE:\n");
    usb.append(execName + " ");

    Iterator<String> ai = _argMap.keySet()
        .iterator();

    while (ai.hasNext()) {
      usb.append(ARG_PREFIX + ai.next() + " < > ");
    }

    usb.append("\n");

    if (_propFileArg != null) {
      usb.append("- OR -\n");

      usb.append(execName + " ");
      usb.append(ARG_PREFIX + _propFileArg + " <setting properties file name>\n");
    }

    return usb.toString();
  }
}
