/*
 * Command-line driver that writes application utility curves to standard output as gnuplot
 * commands with inline data. The option handlers registered in addOptionsUtilityGrapher store
 * parsed values in instance fields. getOFcallback then builds one UtilityGrapherCallback per trace
 * file from those fields and keeps it in cbck, and getORcallback and getBrainCallback return that
 * same object, so it receives file, run and placement-progress events alike. Options must
 * therefore be parsed before getOFcallback runs, and getOFcallback must run before the other two
 * getters, which return null until then.
 */
package com.ibm.apc.replayer.brain.grapher;

import com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneFileCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallback;
import com.ibm.apc.replayer.brain.replayer.BrainTraceReplayer;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.main.VSPArgumentException;
import com.ibm.vespa.util.main.VSPArguments;
import com.ibm.vespa.util.main.VSPHelpWriter;
import com.ibm.vespa.util.main.VSPOption;
import com.ibm.vespa.util.main.option.VSPFlag;
import com.ibm.vespa.util.main.option.VSPFloatOneValueOption;
import com.ibm.vespa.util.main.option.VSPOneValueOption;

import java.util.Collection;

public class UtilityGrapher extends BrainTraceReplayer
{
    
    /**
     * The range bounds are kept as strings because the callback pastes them verbatim into gnuplot
     * range commands, where "*" leaves that end of the axis to autoscaling.
     */
    private static final float DEFAULT_X_STEP = 100f;
    private static final String DEFAULT_X_MIN = "0";
    private static final String DEFAULT_X_MAX = "*";
    private static final String DEFAULT_Y_MIN = "*";
    private static final String DEFAULT_Y_MAX = "1";
    /**
     * Filled by the appls option and passed to each callback as this same collection. An empty
     * collection selects every application.
     */
    private final Collection<String> appls = VSPGenericsHelpers.newArrayList();
    private float xstep = DEFAULT_X_STEP;
    private String xmin = DEFAULT_X_MIN;
    private String xmax = DEFAULT_X_MAX;  //  Could be a number or a star.
    private String ymin = DEFAULT_Y_MIN;
    private String ymax = DEFAULT_Y_MAX;
    /**
     * Cleared by norunbrain. The callback then leaves out the post-run series and returns false
     * from beforeBrainRun.
     */
    private boolean runBrain = true;
    /**
     * When true, the callback sleeps briefly after every 100 printed lines. The nopause flag
     * clears it.
     */
    private boolean pause = true;
    
    private final String [] descriptionUC =
        {
            "# APC utility grapher.",
            "# Copyright (c) Example Labs 2006 2009",
            "# Author: Pat Sample <psample@mail.example>"
        };
    
    
    
    @Override
    protected String [] getDescriptionInternal()
    {
        return descriptionUC;
    }

    
    
    /**
     * Specify default command line options.
     */
    @Override
    public String [] getDefaultArguments()
    {
        return new String [] { "-q" };
    }
    
    
    
    @Override
    protected OneRunCallback getORcallback(String fileName)
    {
        // Returns the callback from the latest getOFcallback call and ignores fileName, so run
        // events go to the object holding that file's settings.
        return cbck;
    }

    @Override
    protected PerfPlacementProgressCallback getBrainCallback()
    {
        // This is the same object, so placement-progress rounds reach it too.
        return cbck;
    }

    /**
     * Replaced on every getOFcallback call and holds the callback serving the current file.
     */
    private UtilityGrapherCallback cbck = null;
    
    

    @Override
    protected OneFileCallback getOFcallback(String fileName)
    {
        // Takes the option values as they stand at this moment, so a callback built earlier keeps
        // its own values. appls is passed as the same collection, not a copy.
        cbck = new UtilityGrapherCallback(fileName, appls, xmin, xmax, ymin, ymax, xstep, runBrain, pause);
        return cbck;
    }

    
    
    /**
     * Runs the grapher with the given command line arguments.
     * 
     * @param args the command line arguments
     */
    public static void main(String [] args)
    {
        main(args, UtilityGrapher.class);
    }
    

    
    
    @Override
    protected void addOptions(VSPArguments arguments) throws VSPArgumentException
    {
        // These options are registered after the inherited leading options and before the trailing
        // ones.
        super.addOptionsBeginning(arguments);
        addOptionsUtilityGrapher(arguments);
        super.addOptionsEnd(arguments);
    }
    
    
    
    protected void addOptionsUtilityGrapher(VSPArguments arguments) throws VSPArgumentException
    {
        arguments.addOption(
            new VSPOption("appls", 2, 1)
            {

                @Override
                protected void writeDescription()
                {
                    description("Applications to graph");
                }

                // Every non-empty value is split and all of its pieces are appended, so several
                // values add up rather than replace each other.
                @Override
                public void value(String [] values) throws Exception
                {
                    if (values != null)
                    {
                        for (String value : values)
                        {
                            if (value != null && value.length() > 0)
                            {
                                // Splits on a comma or a colon with any spaces around it, so "web
                                // , db:batch" gives web, db and batch. A leading separator yields
                                // an empty piece, which as a substring matches every application.
                                String [] parts = value.split(" *[:,] *");
                                
                                for (String part : parts)
                                {
                                    appls.add(part);
                                }
                            }
                        }
                    }
                }

                @Override
                protected void writeExtraHelp(VSPHelpWriter hw)
                {
                    hw.line("A list of one or more application names");
                    hw.line("for which utility output should be");
                    hw.line("produced.  If omitted, all applications");
                    hw.line("will be examined.  Application names");
                    hw.line("specified here are substrings, and must");
                    hw.line("be comma-separated.");
                }
            }
        );
        
        // Sets the allocation step the callback uses between sampled utility points.
        arguments.addOption(
            new VSPFloatOneValueOption("xstep", 2)
            {
                @Override
                protected void writeDescription()
                {
                    description("x-axis increment [def: " + DEFAULT_X_STEP + "]");
                }



                @Override
                public void value(float f) throws Exception
                {
                    xstep = f;
                }
            }
        );
        
        // Stored as text and inserted unchanged into the xrange command, so either a number or "*"
        // passes through without checks.
        arguments.addOption(
            new VSPOneValueOption("xmin", 4)
            {
                @Override
                protected void writeDescription()
                {
                    description("x-axis min [def: " + DEFAULT_X_MIN + "]");
                }



                @Override
                public void value(String value) throws Exception
                {
                    xmin = value;
                }
            }
        );
        
        arguments.addOption(
            new VSPOneValueOption("xmax", 4)
            {
                @Override
                protected void writeDescription()
                {
                    description("x-axis max [def: " + DEFAULT_X_MAX + "]");
                }



                @Override
                public void value(String value) throws Exception
                {
                    xmax = value;
                }
            }
        );
        
        // The default "*" autoscales the bottom of the y axis, while ymax defaults to 1.
        arguments.addOption(
            new VSPOneValueOption("ymin", 4)
            {
                @Override
                protected void writeDescription()
                {
                    description("y-axis min [def: " + DEFAULT_Y_MIN + "]");
                }



                @Override
                public void value(String value) throws Exception
                {
                    ymin = value;
                }
            }
        );
        
        arguments.addOption(
            new VSPOneValueOption("ymax", 4)
            {
                @Override
                protected void writeDescription()
                {
                    description("y-axis max [def: " + DEFAULT_Y_MAX + "]");
                }



                @Override
                public void value(String value) throws Exception
                {
                    ymax = value;
                }
            }
        );
        
        // Only records the choice. The callback acts on it by dropping the post-run series and by
        // returning false from beforeBrainRun.
        arguments.addOption(
            new VSPFlag("norunbrain", 5)
            {
                @Override
                protected void writeDescription()
                {
                    description("do not run the brain or show satisfied utilities");
                }



                @Override
                public void value() throws Exception
                {
                    runBrain = false;
                }
            }
        );
        
        
        // Makes the callback's pause interval -1, so printing never sleeps.
        arguments.addOption(
            new VSPFlag("nopause", 7)
            {
                @Override
                protected void writeDescription()
                {
                    description("do not pause periodically when printing large amounts of data");
                }



                @Override
                protected void writeExtraHelp(VSPHelpWriter hw)
                {
                    hw.line("When run on Windows, gnuplot chokes if the data");
                    hw.line("is sent too quickly.  Hence the default behaviour");
                    hw.line("is to pause periodically.");
                }



                @Override
                public void value() throws Exception
                {
                    pause = false;
                }
            }
        );
    }
    
}
