package com.ibm.vespa.replay.reflect;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This class represents the results of the inspection of a class which implements VSPReplayable or VSPComplexReplayable. Typically the data is returned from
 * VRIReplayInspector.loadAndInspectFromFile() or VRIReplayInspector.loadAndInspectFromURL(). No checks are done on the data added to the object, so it can be populated
 * with incorrect data (this class is the result of checked loads and inspects of data, but can be subsequently changed).
 */
public class VRIReplayInspectionData {
    /**
     * Used only by toString(). The derived name is the text after the last dot, so this gives
     * VRIReplayInspectionData. A name without a dot would be kept whole, since lastIndexOf returns
     * -1 and the substring then starts at 0.
     */
    private static final String fullClassName = VRIReplayInspectionData.class.getName();
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    /**
     * This is the only field fixed at construction. Every other field starts null and is filled
     * through the package-private setters, which validate nothing.
     */
    private final String className;
    private Collection<String> replayIDs;
    private Method replayGetReplayerIDs;
    private Method replayFromWholeToStringMethod;
    private Method replayFromTypedSplitMethod;
    private Method replayComplexStartPatternsMethod = null;
    private Method replayComplexEndPatternsMethod = null;
    /**
     * Null here means either "never set" or "set to an empty list". The getters turn both into an
     * empty list, so callers cannot tell the two apart.
     */
    private List<Pattern> replayComplexStartPatterns = null;
    private List<Pattern> replayComplexEndPatterns = null;

    /*
     * This is the only constructor.
     */
    VRIReplayInspectionData(String className) {
        // No check is done, so a null name is stored as given.
        this.className = className;
    }

    /**
     * Get the name of the class.
     * 
     * @return same thing that's passed into the constructor
     */
    public String getClassName() {
        return className;
    }

    /**
     * Get the list of replayer IDs that the class returns.
     * 
     * @return unmodifiable Collection of strings, or null if never set
     */
    public Collection<String> getReplayIDs() {
        return replayIDs;
    }

    /**
     * Get the "replayGetReplayIDs()" static method from the class.
     * 
     * @return the <code>Method</code> object, or null if never set
     */
    public Method getReplayGetReplayerIDsMethod() {
        return replayGetReplayerIDs;
    }

    /**
     * Get the "replayFromWholeToString()" static method from the class.
     * 
     * @return the <code>Method</code> object, or null if never set
     */
    public Method getReplayFromWholeToStringMethod() {
        return replayFromWholeToStringMethod;
    }

    /**
     * Get the "replayFromTypedSplit()" static method from the class.
     * 
     * @return the <code>Method</code> object, or null if never set
     */
    public Method getReplayFromTypedSplitMethod() {
        return replayFromTypedSplitMethod;
    }

    /**
     * If VSPComplexReplayable was implemented, the "replayComplexGetStartPatterns()" static method from the class is returned here
     *
     * @return the <code>Method</code> object, or null if never set
     */
    public Method getReplayComplexStartPatternsMethod() {
        return replayComplexStartPatternsMethod;
    }

    /**
     * If VSPComplexReplayable was implemented, the "replayComplexGetEndPatterns()" static method from the class is returned here
     *
     * @return the <code>Method</code> object, or null if never set
     */
    public Method getReplayComplexEndPatternsMethod() {
        return replayComplexEndPatternsMethod;
    }

    /**
     * If VSPComplexReplayable was implemented, the compiled start patterns will be returned here
     *
     * @return possibly-empty (but non-null) List of Patterns
     */
    public List<Pattern> getReplayComplexStartPatterns() {
        List<Pattern> retVal;

        if (replayComplexStartPatterns == null) {
            retVal = Collections.<Pattern>emptyList();
        } else {
            retVal = replayComplexStartPatterns;
        }
        return retVal;
    }

    /**
     * If VSPComplexReplayable was implemented, the compiled end patterns will be returned here
     *
     * @return possibly-empty (but non-null) List of Patterns
     */
    public List<Pattern> getReplayComplexEndPatterns() {
        List<Pattern> retVal;

        if (replayComplexEndPatterns == null) {
            retVal = Collections.<Pattern>emptyList();
        } else {
            retVal = replayComplexEndPatterns;
        }
        return retVal;
    }

    /**
     * Set the <code>Method</code> object for the "replayGetReplayIDs()" static method from the class. No test is done on it to make sure it exists, that it is static, or that
     * it returns a valid data type.
     * 
     * @param newReplayGetReplayerIDs
     */
    void setReplayGetReplayerIDsMethod(Method newReplayGetReplayerIDs) {
        this.replayGetReplayerIDs = newReplayGetReplayerIDs;
    }

    /**
     * Manually set the list of replayer IDs that the class is expected to return. No test is done on it to compare it to what's actually returned by the class.
     * 
     * @param newReplayIDs
     *            new collection of Strings
     */
    void setReplayIDs(Collection<String> newReplayIDs) {
        // The collection is wrapped unmodifiable, so holders of getReplayIDs() cannot change the
        // IDs through the returned collection.
        replayIDs = Collections.unmodifiableCollection(VSPGenericsHelpers.<String>newArrayList(newReplayIDs));
    }

    /**
     * Manually set the list of patterns that signify the beginning of multi-string data.
     * 
     * @param newComplexStartPatterns
     */
    void setComplexStartPatterns(List<String> newComplexStartPatterns) {
        // Null and empty input both clear the field, so getReplayComplexStartPatterns() then
        // returns an empty list.
        if ((newComplexStartPatterns == null) || (newComplexStartPatterns.size() == 0)) {
            replayComplexStartPatterns = null;
        } else {
            // Patterns are collected in a local list and assigned only after every string
            // compiles. If Pattern.compile throws PatternSyntaxException, the previously stored
            // patterns stay unchanged.
            List<Pattern> treplayComplexStartPatterns = VSPGenericsHelpers.<Pattern>newArrayList(newComplexStartPatterns.size());

            // The input order is kept. The inspector also requires this list to have the same size
            // as the end pattern list.
            for (String s : newComplexStartPatterns) {
                treplayComplexStartPatterns.add(Pattern.compile(s));
            }
            replayComplexStartPatterns = Collections.unmodifiableList(treplayComplexStartPatterns);
        }
    }

    /**
     * Manually set the list of patterns that signify the end of multi-string data.
     * 
     * @param newComplexEndPatterns
     */
    void setComplexEndPatterns(List<String> newComplexEndPatterns) {
        // Same rules as setComplexStartPatterns(): null or empty clears the field, and an invalid
        // pattern leaves the old list in place.
        if ((newComplexEndPatterns == null) || (newComplexEndPatterns.size() == 0)) {
            replayComplexEndPatterns = null;
        } else {
            List<Pattern> treplayComplexEndPatterns = VSPGenericsHelpers.<Pattern>newArrayList(newComplexEndPatterns.size());

            for (String s : newComplexEndPatterns) {
                treplayComplexEndPatterns.add(Pattern.compile(s));
            }
            replayComplexEndPatterns = Collections.unmodifiableList(treplayComplexEndPatterns);
        }
    }

    /**
     * Set the "replayFromWholeToString()" static method from the class.
     * 
     * @param newMakeOneFromWholeToStringMethod
     */
    void setReplayFromWholeToStringMethod(Method newMakeOneFromWholeToStringMethod) {
        replayFromWholeToStringMethod = newMakeOneFromWholeToStringMethod;
    }

    /**
     * Set the "replayFromTypedSplit()" static method from the class.
     * 
     * @param newMakeOneFromTypedSplitMethod
     */
    void setReplayFromTypedSplitMethod(Method newMakeOneFromTypedSplitMethod) {
        replayFromTypedSplitMethod = newMakeOneFromTypedSplitMethod;
    }

    /**
     * If VSPComplexReplayable was implemented, set the "replayComplexGetStartPatterns()" static method from the class
     *
     * @param newReplayComplexStartPatternsMethod
     */
    void setReplayComplexStartPatternsMethod(Method newReplayComplexStartPatternsMethod) {
        replayComplexStartPatternsMethod = newReplayComplexStartPatternsMethod;
    }

    /**
     * If VSPComplexReplayable was implemented, set the "replayComplexGetEndPatterns()" static method from the class
     *
     * @param newReplayComplexEndPatternsMethod
     */
    void setReplayComplexEndPatternsMethod(Method newReplayComplexEndPatternsMethod) {
        replayComplexEndPatternsMethod = newReplayComplexEndPatternsMethod;
    }

    /**
     * Useful human-readable data on this object.
     */
    @Override
    public String toString() {
        // Before setReplayIDs() is called this prints, for example, {VRIReplayInspectionData
        // name=com.foo.Bar, ids=null}.
        return "{" + shortClassName + " name=" + this.getClassName() + ", ids=" + this.getReplayIDs() + "}";
    }
}
