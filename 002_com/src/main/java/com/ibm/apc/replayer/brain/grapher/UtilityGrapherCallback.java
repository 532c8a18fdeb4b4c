/*
 * Collects each application's utility curve and, optionally, the utility it reaches after the
 * brain run, then prints everything as a gnuplot script with inline data. The methods share state
 * through instance lists. afterMapRead chooses and sorts the applications, and beforeBrainRun
 * builds the setup and plot commands plus one sampled curve per application. afterBrainRun adds
 * one measured point per application, and afterLastCycle prints it all. The order of the data
 * blocks must match the order of the '-' entries in the plot command, which is why every list
 * follows actualApplNames.
 */
package com.ibm.apc.replayer.brain.grapher;

import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.supermap.PerfPlacementProgressCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneFileCallback;
import com.ibm.apc.replayer.brain.internals.onerun.OneRun;
import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallback;
import com.ibm.vespa.util.VSPCollectionJoiner;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UtilityGrapherCallback implements OneFileCallback, OneRunCallback, PerfPlacementProgressCallback
{

    private static final String fullClassName = UtilityGrapherCallback.class.getName();
    /**
     * Takes the text after the last dot of the class name, here UtilityGrapherCallback, which
     * getName returns.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    /**
     * This is the caller's own option collection, and when it is empty no filtering takes place.
     */
    private final Collection<String> partialApplNames;
    private final float xstep;
    private final String xmin;
    private final String xmax;
    private final String ymin;
    private final String ymax;
    private final boolean runBrain;
    private final int pause;
    /**
     * Filled by afterMapRead. Its sorted order fixes the series order in both the plot command and
     * the data blocks.
     */
    private final List<PrimName<PrimAppl>> actualApplNames = VSPGenericsHelpers.newArrayList();
    
    
    
    public UtilityGrapherCallback(String fileName, Collection<String> partialApplNames, String xmin, String xmax, String ymin, String ymax, float xstep, boolean runBrain, boolean pause)
    {
        this.partialApplNames = partialApplNames;
        this.xstep = xstep;
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
        this.runBrain = runBrain;
        // Number of output lines between pauses; negative means never pause.
        this.pause = pause ? 100 : -1;
    }
    
    
    
    
    public void beforeFirstCycle()
    {
        // Nothing
    }

    
    
    public boolean beforeMapRead(OneRun.OneReturn ret)
    {
        return true;
    }

    
    
    public boolean afterMapRead(OneRun.OneReturn ret)
    {
        // Rebuilt on every map read so that names from an earlier map do not linger.
        actualApplNames.clear();
        
        for (Appl appl : ret.inPlaceMap.getApplList())
        {
            PrimName<PrimAppl> applName = appl.getName();
            
            if (partialApplNames.isEmpty())
            {
                actualApplNames.add(applName);
            }
            else
            {
                // An application is kept once if any substring occurs in its name, and break
                // prevents a second add when several match. With the filter "db", db1 is kept and
                // web is not.
                for (String s : partialApplNames)
                {
                    if (applName.toString().contains(s))
                    {
                        actualApplNames.add(applName);
                        break;
                    }
                }
            }
        }
        
        // Returning false reports failure instead of producing a plot with no series.
        if (actualApplNames.isEmpty())
        {
            System.err.println("ERROR: No applications");
            return false;
        }
        
        // Sorting needs PrimName to be comparable, and it gives a fixed legend and line-style
        // order.
        Collections.sort(actualApplNames);
        
        return true;
    }

    
    
    private final List<String> preparationCmds = VSPGenericsHelpers.newArrayList();
    private final Collection<String> plotCmds = VSPGenericsHelpers.newArrayList();
    /**
     * Insertion-ordered, so printing its values follows actualApplNames. Entries are overwritten
     * per application name but never cleared between runs.
     */
    private final Map<PrimName<PrimAppl>, List<String>> dataSets = VSPGenericsHelpers.<PrimName<PrimAppl>, List<String>>newLinkedHashMap();
    private final List<String> inboundUtCmds = VSPGenericsHelpers.newArrayList();
    private final List<String> outboundUtCmds = VSPGenericsHelpers.newArrayList();
    
    
    
    public boolean beforeBrainRun(OneRun.OneReturn ret)
    {
        // Only these lists are reset, so after several runs the printed setup, plot and post-run
        // data come from the latest run.
        preparationCmds.clear();
        plotCmds.clear();
        outboundUtCmds.clear();
        
        preparationCmds.add("set xlabel 'LD allocation'");
        preparationCmds.add("set ylabel 'Utility'");
        
        preparationCmds.add("set key right bottom");
        preparationCmds.add("set xzeroaxis");
        // With the defaults these lines read set xrange [0:*] and set yrange [*:1].
        preparationCmds.add("set xrange [" + xmin + ":" + xmax + "]");
        preparationCmds.add("set yrange [" + ymin + ":" + ymax + "]");
        
        
        // e.g. plot '-' using 1:2 title 'appl1' with linespoints ls 1, '-' using 1:2 title 'appl2' with linespoints ls 2
        String plotCmd = "plot ";
        
        // Continuation lines start with five spaces to line up under "plot ". Every entry but the
        // last ends with a comma and backslash, so gnuplot reads one command.
        for (int applIndex = 0; applIndex < actualApplNames.size(); ++applIndex)
        {
            String thisOne = "";
            
            if (applIndex != 0)
            {
                thisOne += "     ";
            }

            thisOne += "'-' using 1:2 title '" + actualApplNames.get(applIndex).toString() + "' with linespoints ls " + (applIndex + 1); 
            
            if (applIndex != actualApplNames.size() - 1)
            {
                thisOne += ", \\" + VSPPrintUtils.NEWLINE;
            }
            
            plotCmd += thisOne;
        }
        
        // Adds one more series per application for its single post-run point, using the same style
        // index as its curve.
        if(runBrain)
        {
            plotCmd += ", \\" + VSPPrintUtils.NEWLINE;
            
            for (int applIndex = 0; applIndex < actualApplNames.size(); ++applIndex)
            {
                String thisOne = "";
                thisOne += "     ";
    
                thisOne += "'-' using 1:2 title '" + actualApplNames.get(applIndex) + " out' with points lt " + (applIndex + 1) + " pt 6 ps 3"; 
                
                if (applIndex != actualApplNames.size() - 1)
                {
                    thisOne += ", \\" + VSPPrintUtils.NEWLINE;
                }
                
                plotCmd += thisOne;
            }
        }
        
        
        plotCmds.add(plotCmd);
        
        
        
        // Builds one inline data block per application, in the same order as the plot entries.
        for (PrimName<PrimAppl> nameOfAppl : actualApplNames)
        {
            Appl appl = ret.inPlaceMap.getAppl(nameOfAppl);
            UtilityFunction ut = appl.getUtilityFunction();
            List<String> dataSet = VSPGenericsHelpers.newArrayList();
            dataSets.put(nameOfAppl, dataSet);
            
            float minA = 0f;
            float maxA = ut.getMaxAllocation();
            
            // Samples from 0 up to but not including the maximum, then adds the maximum itself.
            // With a maximum of 250 and a step of 100, the x values are 0, 100, 200 and 250.
            for (float allocation = 0f; allocation < maxA; allocation += xstep)
            {
                float u = ut.getUtility(allocation);
                
                dataSet.add(allocation + " " + u);
            }
            
            dataSet.add(maxA + " " + ut.getUtility(maxA));
            
            // A line holding only e ends an inline data block for gnuplot.
            dataSet.add("e");
        }
        
        // Passes the norunbrain choice back to the caller as this hook's result.
        return runBrain;
    }
    

    
    
    public boolean startOfRound(int roundNum, boolean areDoingSlewing)
    {
        return true;
    }

    
    
    public boolean endOfRound(int roundNum, boolean areDoingSlewing)
    {
        return true;
    }

    
    
    public boolean afterBrainRun(OneRun.OneReturn ret)
    {
        // Every application gets exactly one block, even when it is missing from the output map,
        // because an empty block still ends with e. This keeps the block count equal to the number
        // of "out" plot entries.
        for (PrimName<PrimAppl> nameOfAppl : actualApplNames)
        {
            Appl appl = ret.outPlaceMap.getAppl(nameOfAppl);
            
            if (appl != null)
            {
                UtilityFunction ut = appl.getUtilityFunction();
                
                
                float LDsat = 0.0f;
                
                for (PrimInstName<PrimAppl> applInstName : ret.outPlaceMap.getApplInsts(appl.getName()))
                {
                    // Sums each instance's demand of the driving LD demand type over all instances
                    // of the application. The utility at that total becomes the plotted point:
                    // instances at 150 and 100 put it at x = 250.
                    LDsat += ret.outPlaceMap.getApplInst(applInstName).getDemands().getDemand(ret.outPlaceMap.getExtantDemands().getDrivingLDdemand());
                }
                
                float outUt = ut.getUtility(LDsat);
                
                String str = LDsat + " " + outUt;
                
                outboundUtCmds.add(str);
            }
            
            outboundUtCmds.add("e");
        }
        
        return true;
    }
    
    
    
    
    public void afterLastCycle()
    {
        // The concatenation order is the script order: settings, then the plot command, then the
        // data blocks in the order the plot reads them.
        VSPCollectionJoiner<String> allOutput = new VSPCollectionJoiner<String>(preparationCmds, plotCmds);
        
        for (Collection<String> strs : dataSets.values())
        {
            allOutput.addAll(strs);
        }
        
        allOutput.addAll(inboundUtCmds);
        allOutput.addAll(outboundUtCmds);
        
        int i = 0;
        
        for (String line : allOutput)
        {
            ++i;
            
            System.out.println(line);
            
            if (pause > 0)
            {
                if ((i % pause) == 0)
                {
                    try
                    {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e)
                    {
                        // Nothing
                    }
                }
            }
        }
    }
    
    
    
    public String getName()
    {
        return shortClassName;
    }

}
