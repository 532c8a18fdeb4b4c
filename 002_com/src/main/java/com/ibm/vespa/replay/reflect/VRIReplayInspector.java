/*
 * Reads class names from a URL, a file or a stream, loads each with this class's class loader, and
 * checks by reflection whether it is a usable replayer, giving one VRIReplayInspectionData per
 * accepted class. Each input line passes through loadAndInspectFromStream, which strips comments
 * and whitespace and hands the name before any ':' to loadAndInspect, which loads the class and
 * passes it to inspect. inspect checks the interfaces, then finds and calls the required public
 * static methods in a fixed order through getMethodFromClass, filling the data object as each step
 * passes and discarding it on the first failure. Rejected or unloadable classes are left out of
 * the result and at most logged.
 */
package com.ibm.vespa.replay.reflect;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPComplexReplayable;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VRIReplayInspector {
    /**
     * Used as the source class name in every log record written here.
     */
    private static final String fullClassName = VRIReplayInspector.class.getName();

    /**
     * Load class data from file passed through URL, and inspect.
     * 
     * @param url
     * @param logger
     * @return the data gathered during the load/classload/inspect
     */
    static Collection<VRIReplayInspectionData> loadAndInspectFromURL(URL url, Logger logger) {
        // Passed as the source method name in log records.
        String mtdName = "loadAndInspectFromURL";
        // Starts empty and stays empty when opening fails, so callers get an empty collection
        // rather than null.
        Collection<VRIReplayInspectionData> retVal = VSPGenericsHelpers.<VRIReplayInspectionData>newArrayList();

        URLConnection urlC = null;
        InputStream is = null;

        try {
            // Only opening the connection or its stream can raise the IOException caught below,
            // because read errors are caught inside loadAndInspectFromStream; once obtained, the
            // stream is closed by that method's finally block through the readers wrapping it.
            urlC = url.openConnection();
            is = urlC.getInputStream();
            retVal.addAll(loadAndInspectFromStream(is, logger));
        } catch (IOException ioe) {
            // The warning is written only when a logger was given and FINER is enabled for it, the
            // same guard used by every log call in this class.
            if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                logger.logp(Level.WARNING, fullClassName, mtdName, "Got IOException reading from URL: " + url.getPath());
            }
        }

        // Holds every class accepted from the stream, or nothing if the connection could not be
        // opened.
        return retVal;
    }

    /**
     * Load class data from a file on the relative file system, and inspect.
     * 
     * @param fileName
     * @param logger
     * @return the data gathered during the load/classload/inspect
     */
    static Collection<VRIReplayInspectionData> loadAndInspectFromFile(String fileName, Logger logger) {
        String mtdName = "loadAndInspectFromFile";
        // Same contract as the URL variant: empty rather than null on failure.
        Collection<VRIReplayInspectionData> retVal = VSPGenericsHelpers.<VRIReplayInspectionData>newArrayList();

        File f = null;
        InputStream is = null;

        try {
            // A relative name resolves against the working directory; FileInputStream throws
            // FileNotFoundException for a missing or unopenable file, which leaves the result
            // empty.
            f = new File(fileName);
            is = new FileInputStream(f);
            // The stream is closed by loadAndInspectFromStream through its readers.
            retVal.addAll(loadAndInspectFromStream(is, logger));
        } catch (FileNotFoundException fnfe) {
            if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                logger.logp(Level.WARNING, fullClassName, mtdName, "Class data file '" + fileName + "' does not exist.");
            }
        }

        // Contains only classes that passed inspect.
        return retVal;
    }

    /**
     * Load class data from passed-in input stream, and inspect.
     * 
     * @param is
     * @param logger
     * @return the data gathered during the load/classload/inspect
     */
    private static Collection<VRIReplayInspectionData> loadAndInspectFromStream(InputStream is, Logger logger) {
        String mtdName = "loadAndInspectFromStream";
        // Filled one entry per accepted line, in file order.
        Collection<VRIReplayInspectionData> retVal = VSPGenericsHelpers.<VRIReplayInspectionData>newArrayList();

        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            String line = null;
            // InputStreamReader without a charset decodes with the platform default charset.
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            // One line is one class entry; blank and comment-only lines are skipped.
            while ((line = br.readLine()) != null) {
                // 1: ignore comments
                line = line.replaceFirst("#.*$", "");
                // An all-comment line is skipped here; one with spaces before the '#' survives
                // this check and is caught after trimming.
                if (line.length() == 0) {
                    continue;
                }

                // 2: remove pre- and post- white space
                line = line.replaceFirst("^\\s+", "");
                // With both ends trimmed, "  a.B  " becomes "a.B".
                line = line.replaceFirst("\\s+$", "");
                // Catches lines that held only whitespace, or whitespace plus a comment.
                if (line.length() == 0) {
                    continue;
                }

                // 3: the class name is the part before the first ':'
                String[] chunks = line.split(":");
                // split(":") returns the whole line when there is no ':', so "a.B" and "a.B:extra"
                // both yield "a.B"; text after the first ':' is ignored, and a line starting with
                // ':' yields an empty name.
                VRIReplayInspectionData rid = VRIReplayInspector.loadAndInspect(chunks[0], logger);

                // A null result means the class was rejected or could not be loaded, so it is
                // dropped.
                if (rid != null) {
                    retVal.add(rid);
                }
            }
        } catch (IOException ioe) {
            // An IOException mid-read keeps the entries gathered before it.
            if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                logger.logp(Level.WARNING, fullClassName, mtdName, "IOException reading.");
            }
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and the underlying stream;
            // close failures are ignored because reading is already finished.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
            // Reached only if br was never created, or as a second close that has no further
            // effect.
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }

        // Holds the entries collected before reading ended or failed.
        return retVal;
    }

    /**
     * Loads className through the class loader that loaded VRIReplayInspector, so only classes
     * visible to that loader can be inspected; a failed load leaves loadedClass null, and inspect
     * logs and returns null for it.
     */
    private static VRIReplayInspectionData loadAndInspect(String className, Logger logger) {
        ClassLoader loader = VRIReplayInspector.class.getClassLoader();
        Class<? extends Object> loadedClass = null;

        try {
            // ClassLoader.loadClass does not run static initializers; the class is initialized
            // later, when inspect first invokes one of its static methods.
            loadedClass = loader.loadClass(className);
        } catch (ClassNotFoundException e) {
            // a null class is reported by inspect()
        }

        // inspect receives the name separately because the Class may be null.
        return inspect(loadedClass, className, logger);
    }

    /**
     * Collects into soFar startPoint itself when it is an interface, each interface it directly
     * declares, and their superinterfaces, recursively, and returns soFar. The early return on a
     * failed add stops an interface reached twice from being walked again, so soFar is expected to
     * be a set.
     */
    public static Collection<Class<?>> getAllImplementedInterfaces(Class<?> startPoint, Collection<Class<?>> soFar) {
        // A class start point is not added itself; only its declared interfaces are walked.
        if (startPoint.isInterface()) {
            if (!soFar.add(startPoint)) {
                return soFar;
            }
        }

        // getInterfaces lists only the interfaces named directly in startPoint's declaration.
        for (Class<?> i1 : startPoint.getInterfaces()) {
            getAllImplementedInterfaces(i1, soFar);
        }

        return soFar;
    }

    /**
     * Returns a filled data object only when every check passes, else null. The checks run in
     * order: a replay interface is present, replayGetReplayIDs returns non-empty strings, the
     * whole-to-string callback exists, the typed-split callback exists, and for complex replayers
     * the start and end pattern lists exist and have equal sizes. Each step runs only after the
     * earlier ones succeed, and any failure discards the partly filled object.
     */
    private static VRIReplayInspectionData inspect(Class<?> loadedClass, String className, Logger logger) {
        String mtdName = "inspect";
        VRIReplayInspectionData retVal = null;

        // A null class means loadAndInspect could not load it; that is logged at the end.
        if (loadedClass != null) {

            boolean gotInterface = false;
            boolean gotComplexInterface = false;

            // A hash set suits getAllImplementedInterfaces, which relies on add returning false
            // for an interface already seen.
            Collection<Class<?>> implementedInterfaces = VSPGenericsHelpers.<Class<?>>newHashSet();
            getAllImplementedInterfaces(loadedClass, implementedInterfaces);

            for (Class<?> implInterface : implementedInterfaces) {
                if (implInterface.equals(VSPReplayable.class)) {
                    gotInterface = true;
                }
                // The complex interface counts as the basic one too, so either interface sets
                // gotInterface.
                if (implInterface.equals(VSPComplexReplayable.class)) {
                    gotInterface = true;
                    gotComplexInterface = true;
                }

                // Exits early only once the complex interface is seen, since nothing more can be
                // learned.
                if (gotInterface && gotComplexInterface) {
                    break;
                }
            }

            if (gotInterface) {
                // Created before any method checks; each later failure replaces it with null.
                retVal = new VRIReplayInspectionData(className);

                // Must be public, static, take no arguments and declare a Collection return type;
                // beSilent is false, so a missing or malformed method is logged.
                Method m = VRIReplayInspector.getMethodFromClass(loadedClass, "replayGetReplayIDs", false, logger, Collection.class);

                // got the static replayGetReplayIDs() method, and it returns a Collection of some sort
                if (m != null) {
                    Collection<?> replayIDs = null;
                    try {
                        // invoke(null) works because getMethodFromClass returns static methods
                        // only; any exception, including one thrown by the method itself, leaves
                        // replayIDs null, which is reported below as a failed call.
                        replayIDs = (Collection<?>) m.invoke(null);
                    } catch (Exception e) {
                        // not much to do here
                    }

                    if (replayIDs != null) {
                        // Only the first element is type-checked: ["a", "b"] passes, an empty
                        // collection is rejected as if its elements were not strings, and a mixed
                        // collection passes if its first element is a String.
                        if ((replayIDs.size() > 0) && (replayIDs.iterator().next() instanceof String)) {
                            // this is a Collection of Strings
                            retVal.setReplayGetReplayerIDsMethod(m);

                            @SuppressWarnings("unchecked")
                            Collection<String> replayIDsCastUp = (Collection<String>) replayIDs;
                            // setReplayIDs stores the IDs as an unmodifiable collection.
                            retVal.setReplayIDs(replayIDsCastUp);

                            // have method, and it should be valid, so go get the replay callback methods names
                            String wholeToStringName = "replayFromWholeToString";
                            // The name indirection method is optional: beSilent is true, so its
                            // absence logs nothing and the default name replayFromWholeToString is
                            // kept. If present, it must be public, static, no-argument and declare
                            // String.
                            Method wholeToStringNameMethod = VRIReplayInspector.getMethodFromClass(loadedClass, "replayGetReplayFromWholeToStringMethodName", true, logger, String.class);
                            if (wholeToStringNameMethod != null) {
                                // indirection method exists, so go get the name that it returns
                                String mName = null;
                                try {
                                    // A thrown exception or a null return leaves mName null, which
                                    // rejects the whole class below.
                                    mName = (String) wholeToStringNameMethod.invoke(null);
                                } catch (Exception e) {
                                    // not much to do here
                                }

                                // The method exists but threw or returned null, so the class is
                                // rejected.
                                if (mName == null) {
                                    if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                        logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Class contains " + className
                                                + "::replayGetReplayFromWholeToStringMethodName(), but attempts to call it failed.");
                                    }

                                    // indirection method is problematic, so no good
                                    wholeToStringName = null;

                                    // no reason to continue
                                    return null;
                                }
                                // For example, if the indirection method returns "handleWhole",
                                // the callback looked up next is handleWhole rather than
                                // replayFromWholeToString.
                                wholeToStringName = mName;
                            }

                            // The callback must be public and static, take exactly (String,
                            // VSPReplayerHolder) and declare VSPReplayResponse as its return type.
                            Method wholeToStringMethod = (wholeToStringName != null) ? VRIReplayInspector.getMethodFromClass(loadedClass, wholeToStringName, false, logger, VSPReplayResponse.class, String.class, VSPReplayerHolder.class)
                                    : null;
                            // Without this callback the class is rejected in the matching else
                            // branch, and the replay IDs already stored are discarded with retVal.
                            if (wholeToStringMethod != null) {
                                retVal.setReplayFromWholeToStringMethod(wholeToStringMethod);

                                // have whole-to-string replay callback, so go get the one for typed split form
                                String typedSplitName = "replayFromTypedSplit";
                                // Optional and silent like the whole-to-string indirection, with
                                // replayFromTypedSplit as the default name.
                                Method typedSplitNameMethod = VRIReplayInspector.getMethodFromClass(loadedClass, "replayGetReplayFromTypedSplitMethodName", true, logger, String.class);
                                if (typedSplitNameMethod != null) {
                                    // indirection method exists, so go get the name that it returns
                                    String mName = null;
                                    try {
                                        // Any exception or null return rejects the class below.
                                        mName = (String) typedSplitNameMethod.invoke(null);
                                    } catch (Exception e) {
                                        // not much to do here
                                    }

                                    // Same handling as the whole-to-string indirection: the class
                                    // is rejected.
                                    if (mName == null) {
                                        if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                            logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Class contains " + className
                                                    + "::replayGetReplayFromTypedSplitMethodName(), but attempts to call it failed.");
                                        }

                                        // indirection method is problematic, so no good
                                        typedSplitName = null;

                                        // no reason to continue
                                        return null;
                                    }
                                    // The returned name replaces the default for the lookup that
                                    // follows.
                                    typedSplitName = mName;
                                }

                                // getMethod matches parameter types exactly, so the callback must
                                // declare a Map parameter itself, not a Map implementation.
                                Method typedSplitMethod = (typedSplitName != null) ? VRIReplayInspector.getMethodFromClass(loadedClass, typedSplitName, false, logger, VSPReplayResponse.class, Map.class,
                                        VSPReplayerHolder.class) : null;
                                // For a class that implements only VSPReplayable, passing this
                                // check is the last step, and the filled retVal is returned.
                                if (typedSplitMethod != null) {
                                    retVal.setReplayFromTypedSplitMethod(typedSplitMethod);

                                    // all basic replayer methods exist, so check for complex support

                                    if (gotComplexInterface) {
                                        // Looked up non-silently; a class that implements the
                                        // complex interface but lacks a public static, no-argument
                                        // method declaring List is rejected.
                                        Method startPatternsMethod = VRIReplayInspector.getMethodFromClass(loadedClass, "replayComplexGetStartPatterns", false, logger, List.class);

                                        // got the static replayComplexGetStartPatterns() method, and it returns a List of some sort
                                        if (startPatternsMethod != null) {
                                            List<?> startPatternStrs = null;
                                            try {
                                                // Any exception leaves startPatternStrs null, which
                                                // is logged as a failed call.
                                                startPatternStrs = (List<?>) startPatternsMethod.invoke(null);
                                            } catch (Exception e) {
                                                // not much to do here
                                            }

                                            if (startPatternStrs != null) {
                                                // Same first-element check as for the replay IDs, so
                                                // an empty list rejects the class.
                                                if ((startPatternStrs.size() > 0) && (startPatternStrs.iterator().next() instanceof String)) {
                                                    // this is a List of Strings
                                                    retVal.setReplayComplexStartPatternsMethod(startPatternsMethod);

                                                    @SuppressWarnings("unchecked")
                                                    List<String> startPatternStrsCastUp = (List<String>) startPatternStrs;
                                                    // setComplexStartPatterns compiles each string with
                                                    // Pattern.compile and stores the compiled patterns
                                                    // as an unmodifiable list.
                                                    retVal.setComplexStartPatterns(startPatternStrsCastUp);

                                                    // have the start patterns, so go get the end patterns method
                                                    Method endPatternsMethod = VRIReplayInspector.getMethodFromClass(loadedClass, "replayComplexGetEndPatterns", false, logger, List.class);

                                                    // got the static replayComplexGetEndPatterns() method, and it returns a List of some sort
                                                    if (endPatternsMethod != null) {
                                                        List<?> endPatternStrs = null;
                                                        try {
                                                            // As with the start patterns, an exception leaves
                                                            // the list null.
                                                            endPatternStrs = (List<?>) endPatternsMethod.invoke(null);
                                                        } catch (Exception e) {
                                                            // not much to do here
                                                        }

                                                        if (endPatternStrs != null) {

                                                            // An empty end-pattern list is rejected here as if
                                                            // its elements were not strings.
                                                            if ((endPatternStrs.size() > 0) && (endPatternStrs.iterator().next() instanceof String)) {
                                                                // this is a List of Strings
                                                                retVal.setReplayComplexEndPatternsMethod(endPatternsMethod);

                                                                @SuppressWarnings("unchecked")
                                                                List<String> endPatternStrsCastUp = (List<String>) endPatternStrs;
                                                                // Compiled the same way as the start patterns.
                                                                retVal.setComplexEndPatterns(endPatternStrsCastUp);

                                                                // have everything necessary for complex, but these lists must be the same sized collections
                                                                if (retVal.getReplayComplexStartPatterns().size() != retVal.getReplayComplexEndPatterns().size()) {
                                                                    if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                                                        logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: " + className + "::replayComplexGetStartPatterns() returned "
                                                                                + retVal.getReplayComplexStartPatterns().size() + " item(s), but " + className
                                                                                + "::replayComplexGetEndPatterns() returned " + retVal.getReplayComplexEndPatterns().size() + " item(s).");
                                                                    }

                                                                    // no good
                                                                    retVal = null;
                                                                }

                                                            } else {
                                                                // Reached for an empty end-pattern list or a
                                                                // non-String first element.
                                                                if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                                                    logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Elements in collection returned from " + className
                                                                            + "::replayComplexGetEndPatterns() are not Strings.");
                                                                }

                                                                // no good
                                                                retVal = null;
                                                            }
                                                        } else {
                                                            if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                                                logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Unable to call " + className
                                                                        + "::replayComplexGetEndPatterns().");
                                                            }

                                                            // no good
                                                            retVal = null;
                                                        }

                                                    } else {
                                                        // no good
                                                        retVal = null;
                                                    }

                                                } else {
                                                    // Reached for an empty start-pattern list or a
                                                    // non-String first element.
                                                    if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                                        logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Elements in collection returned from " + className
                                                                + "::replayComplexGetStartPatterns() are not Strings.");
                                                    }

                                                    // no good
                                                    retVal = null;
                                                }
                                            } else {
                                                if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                                    logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Unable to call " + className
                                                            + "::replayComplexGetStartPatterns().");
                                                }

                                                // no good
                                                retVal = null;
                                            }

                                        } else {
                                            // no good
                                            retVal = null;
                                        }
                                    }

                                } else {
                                    // no good
                                    retVal = null;
                                }
                            } else {
                                // no good
                                retVal = null;
                            }

                        } else {
                            // Also reached when replayGetReplayIDs returned an empty collection.
                            if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                                logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Elements in collection returned from " + className + "::replayGetReplayIDs() are not Strings.");
                            }

                            // no good
                            retVal = null;
                        }
                    } else {
                        // Reached when the call threw or returned null.
                        if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                            logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Unable to call " + className + "::replayGetReplayIDs().");
                        }

                        // no good
                        retVal = null;
                    }
                } else {
                    // no good
                    retVal = null;
                }

            } else {
                // Neither replay interface was among the collected interfaces; retVal is still
                // null.
                if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                    logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: " + className + " does not implement " + VSPReplayable.class.getName() + ".");
                }
            }

        } else {
            // The class could not be loaded by loadAndInspect.
            if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: Unable to load " + className + ".");
            }
        }

        // Either the filled data object or null; early null returns happen only for failing
        // indirection methods.
        return retVal;
    }

    /**
     * Returns the public method methodToFind with exactly parameterTypes, declared on loadedClass
     * or inherited, only when it is static and its declared return type passes the check below;
     * otherwise null. beSilent turns off the warnings for lookups whose absence is expected, such
     * as the optional name indirection methods.
     */
    private static Method getMethodFromClass(Class<?> loadedClass, String methodToFind, boolean beSilent, Logger logger, Class<?> returnType, Class<?>... parameterTypes) {
        String mtdName = "getMethodFromClass";
        // Class::method text used in every warning from this lookup.
        String logStr = loadedClass.getName() + "::" + methodToFind;

        Method foundMethod = null;

        try {
            // getMethod sees public methods only, so a non-public method counts as missing;
            // NoSuchMethodException leaves foundMethod null.
            foundMethod = loadedClass.getMethod(methodToFind, parameterTypes);
        } catch (NoSuchMethodException e) {
            // not much to do here
        }

        if (foundMethod != null) {

            // have the method, and if it's static...
            if (Modifier.isStatic(foundMethod.getModifiers())) {

                // ...ensure the return type conforms to the requested return type.
                boolean retTypeIsOkay = false;
                if ((returnType != null) || (foundMethod.getReturnType() != null)) {
                    // Walks from the declared return type up its superclass chain and accepts when
                    // a step equals returnType; for example, a method declared to return String
                    // passes on the first step when returnType is String.
                    for (Class<?> rt = foundMethod.getReturnType(); rt != null; rt = rt.getSuperclass()) {
                        if (rt.equals(returnType)) {
                            retTypeIsOkay = true;
                            break;
                        }
                    }
                } else {
                    retTypeIsOkay = true;
                }

                // A failed return-type check is treated like a missing method.
                if (!retTypeIsOkay) {
                    // no good
                    if (!beSilent) {
                        if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                            String subMsg;
                            // Selects the wording for the warning by whether a return type was
                            // requested.
                            if (returnType != null) {
                                subMsg = "it's not " + returnType.getName() + " or a sub-class of same";
                            } else {
                                subMsg = "it's not supposed to have one, and it does";
                            }
                            logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: " + logStr + " has the wrong return type (" + subMsg + ").");
                        }
                    }
                    // Cleared so the caller treats a wrongly typed method as absent.
                    foundMethod = null;
                }
            } else {
                // no good
                if (!beSilent) {
                    if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                        logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: " + logStr + " is not static.");
                    }
                }
                // Instance methods are rejected because inspect invokes every method found with a
                // null receiver.
                foundMethod = null;
            }

        } else {
            // no good
            if (!beSilent) {
                if ((logger != null) && (logger.isLoggable(Level.FINER))) {
                    logger.logp(Level.FINER, fullClassName, mtdName, "WARNING: " + logStr + " does not exist.");
                }
            }
            // Already null here; set again so every failure path ends the same way.
            foundMethod = null;
        }

        // Non-null only for a public static method with an acceptable return type.
        return foundMethod;
    }
}
