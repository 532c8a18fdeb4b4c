/*
 * Command-line replayer variant that supplies its own description text and attaches a
 * BoEReportOnlyCallback to the inherited replay machinery, so each run prints entitlement usage
 * figures.
 */
package com.ibm.apc.replayer.brain.boereportonly;

import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallback;
import com.ibm.apc.replayer.brain.replayer.BrainTraceReplayer;

public class BoEReportOnly extends BrainTraceReplayer
{
    
    private final String [] descriptionUC =
        {
            "BoE usage reporter.",
            "Copyright (c) Example Labs 2006 2009",
            "Author: Pat Sample <psample@mail.example>"
        };
    
    
    
    @Override
    protected String [] getDescriptionInternal()
    {
        return descriptionUC;
    }

    
    
    
    /**
     * The file name is ignored, and every call builds a new callback of the same kind.
     */
    @Override
    protected OneRunCallback getORcallback(String fileName)
    {
        return new BoEReportOnlyCallback();
    }
    
    
    
    
    
    /**
     * Runs the replayer with the given command line arguments.
     * 
     * @param args the command line arguments
     */
    public static void main(String [] args)
    {
        main(args, BoEReportOnly.class);
    }
    
}
