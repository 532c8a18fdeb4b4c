package com.ibm.ensemble.common.powermemory;

import static org.junit.Assert.assertEquals;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

import org.junit.Test;

/**
 * The memory overhead VSResourcesMapper adds to a P server, on a host of unknown page size
 * (256 MB LMBs).
 */
public class PowerOverheadEstimatorTest {

    @Test
    public void aLimitOfAnExactPowerOfTwoIsSizedAsItIs() {
        VSInfo vs = new VSInfo("E1", EnsembleInfo.EnsembleType.P, "vs1", "vsc1");
        vs.setMemoryLimit(2048L);
        // 2 GiB: HPT 8192 pages, vPT 2371 pages, LMM 3 pages = 41 MB, plus 11 MB of adapters
        assertEquals(Long.valueOf(45), PowerOverheadEstimator.calcVSMemoryOverheadSpace(vs, (HSInfo) null));
    }
}
