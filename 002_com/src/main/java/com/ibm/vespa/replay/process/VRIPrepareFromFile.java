/*
 * Finds a delimited block in line-based input and returns a filtered reader over its body. Each
 * prepare overload wraps its source as a VSPRandomAccessFile, runs innerPrepare and records the
 * file name. innerPrepare first looks for a line matching any start pattern, then for a later line
 * matching an end pattern from the same group whose captured groups equal the header's. The
 * file-backed overloads close the file when the scan fails or finds nothing; otherwise the
 * returned reader keeps it open.
 */
package com.ibm.vespa.replay.process;

import com.ibm.vespa.util.io.raf.VSPLineBackedRandomAccessFileImpl;
import com.ibm.vespa.util.io.raf.VSPLineFilteringReaderImpl;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFileImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFileImpl;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VRIPrepareFromFile {

    public static VRIInputReturn prepare(List<String> lines, VRIDataForPrepareFromFile dfpff) throws IOException {
        // In-memory lines need no closing, so there is no try block here and fileName is left
        // null.
        VSPRandomAccessFile raf = new VSPLineBackedRandomAccessFileImpl(lines);
        VRIInputReturn retVal = innerPrepare(raf, dfpff);
        retVal.fileName = null;
        return retVal;
    }

    public static VRIInputReturn prepare(String fileName, VRIDataForPrepareFromFile dfpff) throws IOException {
        VSPRandomAccessFile raf = new VSPRandomAccessFileImpl(fileName);
        VRIInputReturn retVal;
        try {
            retVal = innerPrepare(raf, dfpff);
        } catch (IOException | RuntimeException e) {
            raf.close();
            throw e;
        }
        // A null raf means no header matched and the caller gets nothing to read, so the file is
        // closed here; otherwise ownership passes to the caller through retVal.raf.
        if (retVal.raf == null)
            raf.close();
        retVal.fileName = fileName;
        return retVal;
    }

    public static VRIInputReturn prepare(String fileName, VRIDataForPrepareFromFile dfpff, long startingOffset) throws IOException {
        VSPOffsetRandomAccessFile raf = new VSPOffsetRandomAccessFileImpl(fileName);
        VRIInputReturn retVal;
        try {
            // As in innerPrepare's narrowing step, seek(0) follows setStartingOffset, so reading
            // begins at startingOffset.
            raf.setStartingOffset(startingOffset);
            raf.seek(0);
            retVal = innerPrepare(raf, dfpff);
        } catch (IOException | RuntimeException e) {
            raf.close();
            throw e;
        }
        if (retVal.raf == null)
            raf.close();
        retVal.fileName = fileName;
        return retVal;
    }

    private static VRIInputReturn innerPrepare(VSPRandomAccessFile raf, VRIDataForPrepareFromFile dfpff) throws IOException {

        long startPosBeforeHeader = -1;
        long endPosAfterFooter = -1;

        long startPosAfterHeader = -1;
        long endPosBeforeFooter = -1;

        int mapTypeIndex = -1;

        String headStr = null;
        String tailStr = null;

        String groupedMatches[] = (String[]) null;

        // Scanning goes through a separate offset view, so that the same object can later be
        // bounded to the body.
        VSPOffsetRandomAccessFile uig = new VSPOffsetRandomAccessFileImpl(raf);
        main: do {
            // The position before the read marks where a matching line starts, and getFilePointer
            // after the read gives the offset just past that line.
            long nowPos = uig.getFilePointer();
            String line = uig.readLine();

            // End of input ends the scan. With no header, mapTypeIndex stays -1; with a header but
            // no footer, endPosBeforeFooter stays -1, so endOffset is also -1.
            if (line == null)
                break;
            // Look for REPLAY header, unless already found
            if (startPosAfterHeader < 0) {
                // Groups are tried in list order and patterns in group order, and the first
                // pattern that finds a match anywhere in the line wins. Its group index selects
                // which end patterns apply.
                for (int i = 0; i < dfpff.possibleStarts().size(); i++) {
                    List<Pattern> possibleStartsHere = dfpff.possibleStarts().get(i);
                    for (Pattern possibleStart : possibleStartsHere) {
                        Matcher mm = possibleStart.matcher(line);
                        boolean gotOne = mm.find();
                        if (gotOne) {
                            // The captures are saved because the footer must repeat them: start
                            // "BEGIN (\\w+)" on "BEGIN a1" gives groupedMatches ["a1"].
                            if (mm.groupCount() > 0) {
                                groupedMatches = new String[mm.groupCount()];
                                for (int gc = 0; gc < mm.groupCount(); gc++)
                                    groupedMatches[gc] = mm.group(gc + 1);
                            }
                            startPosAfterHeader = uig.getFilePointer();
                            startPosBeforeHeader = nowPos;
                            mapTypeIndex = i;
                            headStr = line;
                            // The header line itself is never tested against the end patterns.
                            continue main;
                        }
                    }
                }

            }
            // Look for REPLAY footer
            else {
                // Only the ends at the header's group index are considered, so possibleEnds needs
                // an entry for every index in possibleStarts.
                List<Pattern> possibleEndsHere = dfpff.possibleEnds().get(mapTypeIndex);

                for (Pattern possibleEnd : possibleEndsHere) {
                    Matcher mm = possibleEnd.matcher(line);
                    boolean gotOne = mm.find();
                    if (gotOne) {
                        boolean groupsGood = false;

                        // If head had groups in it, match them to the footer
                        if (groupedMatches != null) {
                            // A footer with a different group count never qualifies. Continuing
                            // the example, "END (\\w+)" accepts "END a1" but scanning goes on past
                            // "END b2". A header without groups accepts any footer match.
                            if (groupedMatches.length == mm.groupCount()) {
                                groupsGood = true;
                                for (int gc = 0; gc < mm.groupCount(); gc++) {
                                    if (!(groupedMatches[gc].equals(mm.group(gc + 1)))) {
                                        groupsGood = false;
                                        break;
                                    }
                                }
                            }
                        } else
                            groupsGood = true;

                        if (groupsGood) {
                            endPosBeforeFooter = nowPos;
                            endPosAfterFooter = uig.getFilePointer();
                            tailStr = line;
                            break main;
                        }
                    }
                }
            }
        } while (endPosBeforeFooter < 0);

        // The view is narrowed to the body, which runs from just after the header line to the
        // start of the footer line.
        uig.setStartingOffset(startPosAfterHeader);
        uig.setEndingOffset(endPosBeforeFooter);
        uig.seek(0);

        VRIInputReturn ir = new VRIInputReturn();

        // With no header, the result keeps its defaults and raf stays null, which the file-backed
        // callers use to decide whether to close.
        if (mapTypeIndex >= 0) {
            ir.raf = new VSPLineFilteringReaderImpl(uig, new VRICommentBlankLineFilter());
            ir.mapType = VRIInputReturn.VRIDumpType.TEXT;
            ir.inputLinesAreGood = true;
            ir.startOffset = startPosBeforeHeader;
            ir.endOffset = endPosAfterFooter;
            ir.headStr = headStr;
            ir.tailStr = tailStr;
        }
        return ir;
    }
}
