/*
 * Compiles one case-insensitive pattern and then tests whether it occurs anywhere within a given
 * value.
 */
package com.ibm.ensemble.server.core.api.query;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches if at given value matches regex string
 */
public class RegexFilter {
    protected Pattern criteriaPattern;
    
    public RegexFilter(String regex) {
        // Wrapping the regex in .* turns a whole-string match into a substring search, so "web"
        // matches "MyWebServer".
        criteriaPattern = Pattern.compile(".*" + regex + ".*", 
                Pattern.CASE_INSENSITIVE);
    }

    public boolean matches(String value) {
        Matcher matcher = criteriaPattern.matcher(value);
        return matcher.matches();
    }
}
