/*
 * Prints entitlement information around each brain run: before the run, the per-bucket usage held
 * by the entitlement observer of the input map's wrapper, and after it, the run result's entitle
 * value.
 */
package com.ibm.apc.replayer.brain.boereportonly;

import com.ibm.apc.brain.entitlements.EntitlementObserver;
import com.ibm.apc.brain.mapping.PlaceMapUpconverter;
import com.ibm.apc.replayer.brain.internals.onerun.OneRun;
import com.ibm.apc.replayer.brain.internals.onerun.OneRunCallbackAbstract;

public class BoEReportOnlyCallback extends OneRunCallbackAbstract
{

    @Override
    public boolean beforeBrainRun(OneRun.OneReturn ret)
    {
        EntitlementObserver eo = PlaceMapUpconverter.getMapWrapper(ret.inPlaceMap).getEntitlementObserver();
        System.out.println(eo.getPerBucketUsage());
        // Both hooks always return true, so neither ever reports a failure to its caller.
        return true;
    }

    
    @Override
    public boolean afterBrainRun(OneRun.OneReturn ret)
    {
        System.out.println(ret.entitle);
        
        return true;
    }

}
