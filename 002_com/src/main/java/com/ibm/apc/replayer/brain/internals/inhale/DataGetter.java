/*
 * Abstract base for readers that each own one section of a line-based dump. A driver passes every
 * line to goNameCache with the shared line iterator. When a line matches the subclass's header
 * pattern, buildNameCache reads the section from that iterator. The file positions before and
 * after that read then become the bounds of an offset view that replaces rig. A later extractData
 * call in the subclass reads through rig, so goNameCache has to succeed first.
 */
package com.ibm.apc.replayer.brain.internals.inhale;

import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPOffsetRandomAccessFileImpl;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.io.raf.VSPRandomFileIterator;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DataGetter {
    
    protected abstract Pattern getHeaderPattern();
    
    protected abstract Pattern getEndPattern();

    /**
     * Once set, goNameCache returns true for every later line without matching again, so the
     * section is read and bounded only once.
     */
    protected boolean initialised = false;
    
    protected final NameCreators nameCreators;
    
    /**
     * Not final because goNameCache swaps in an offset view once the header has been found.
     */
    protected VSPRandomAccessFile rig;
    
    protected final VSPReplayerHolder rh;
    
    public abstract void buildNameCache(VSPRandomFileIterator lineIt) throws VRIReplayException;
    
    public abstract void extractData() throws PlaceMapException, VRIReplayException;
    
    
    
    protected DataGetter(NameCreators nameCreators, VSPRandomAccessFile rig, VSPReplayerHolder rh) {
        this.nameCreators = nameCreators;
        this.rig = rig;
        this.rh = rh;
    }
    
    /**
     * True means the header has been found now or earlier, so the caller can stop offering lines;
     * false means this line was not the header.
     */
    protected boolean goNameCache(String line, VSPRandomFileIterator lineIt) throws VRIReplayException {
        boolean retVal = false;
        if (initialised) {
            retVal = true;
            
        } else {
            Matcher m = getHeaderPattern().matcher(line);
            if (m.matches()) {
                // The position after the header line was returned; with endingOffset it brackets
                // exactly the lines buildNameCache consumed.
                long startingOffset = lineIt.getFilePointer();
                buildNameCache(lineIt);
                long endingOffset = lineIt.getFilePointer();
                
                VSPOffsetRandomAccessFile rrig = 
                    new VSPOffsetRandomAccessFileImpl(rig);
                rrig.setStartingOffset(startingOffset);
                rrig.setEndingOffset(endingOffset);
                // Later reads through rig go to this view, bounded by the section just consumed.
                rig = rrig;
                
                initialised = true;
                retVal = true;
                
            }
            // else it doesn't match; we'll try again with the next line
        }
        return retVal;
    }
}
