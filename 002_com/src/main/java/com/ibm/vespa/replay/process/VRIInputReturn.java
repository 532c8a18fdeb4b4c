/*
 * Mutable result of a header and footer scan, filled through public fields. When no header is
 * found, every field keeps its default, so raf is null and inputLinesAreGood is false.
 */
package com.ibm.vespa.replay.process;

import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;

public class VRIInputReturn {

    public static enum VRIDumpType {
        TEXT,
        SERIALISED
    };

    private static final String fullClassName = VRIInputReturn.class.getName();
    /**
     * Keeps the text after the last dot, so "com.ibm.vespa.replay.process.VRIInputReturn" becomes
     * "VRIInputReturn".
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    public VSPRandomAccessFile raf;
    public String fileName = null;
    public VRIDumpType mapType;
    public boolean inputLinesAreGood;
    /**
     * startOffset and endOffset include the header and footer lines themselves, unlike the reader
     * in raf, which covers only the body.
     */
    public long startOffset;
    public long endOffset;

    public String headStr;
    public String tailStr;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(shortClassName);
        sb.append(" good=");
        sb.append(inputLinesAreGood);
        sb.append(", type=");
        sb.append(mapType);
        sb.append(", start=");
        sb.append(startOffset);
        sb.append(", end=");
        sb.append(endOffset);
        sb.append("}");
        return sb.toString();
    }
}
