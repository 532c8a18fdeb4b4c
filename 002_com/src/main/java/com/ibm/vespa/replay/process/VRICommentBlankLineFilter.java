package com.ibm.vespa.replay.process;

import com.ibm.vespa.util.VSPModifyingFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A specific filter that ignores lines that begin with a #, eliminates all blank lines and strips C-style comments.
 *
 */
public class VRICommentBlankLineFilter implements VSPModifyingFilter<String> {

    private static final String IGNORE_COMMENT_REGEXP = "^\\s*#.*$";
    private static final Pattern IGNORE_COMMENT_PATTERN = Pattern.compile(IGNORE_COMMENT_REGEXP);

    private static final String IGNORE_BLANK_REGEXP = "^\\s*$";
    private static final Pattern IGNORE_BLANK_PATTERN = Pattern.compile(IGNORE_BLANK_REGEXP);

    private static final String C_COMMENT_REGEXP = "/\\*(.|[\\r\\n])*?\\*/";
    private static final Pattern C_COMMENT_PATTERN = Pattern.compile(C_COMMENT_REGEXP);

    /**
     * {@inheritDoc}
     */
    public String test(String l) {

        // Null input passes straight through and comes back as null.
        if ((l != null) && (l.length() == 0))
            l = null;

        if (l != null) {
            Matcher mComment = IGNORE_COMMENT_PATTERN.matcher(l);
            if (mComment.matches())
                l = null;
        }

        if (l != null) {
            Matcher mBlank = IGNORE_BLANK_PATTERN.matcher(l);
            if (mBlank.matches())
                l = null;
        }

        if (l != null) {
            Matcher mCcomment = C_COMMENT_PATTERN.matcher(l);
            l = mCcomment.replaceAll("");
        }

        if ((l != null) && (l.length() == 0))
            l = null;

        return l;
    }
}
