/*
 * Estimates how many MB of hypervisor memory a VS needs on top of its own memory. The memory limit
 * in MB, or the reservation when no limit is set, is turned into bytes and rounded to a power of
 * two to size the hashed page table (HPT) in 4 KB pages. That HPT size, the LMB size and the
 * number of LMBs feed a chain of per-table page estimates, which are summed with the HPT and the
 * logical-memory map. The page total is turned into MB and a fixed MB cost for adapters is added.
 * The LMB size comes from one host's page size in MB, or the largest one in an environment, and
 * falls back to 256 MB; every method is static and they share only the constants.
 */
package com.ibm.ensemble.common.powermemory;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;

import java.util.Set;

/**
 * This estimator predicts the memory overhead of an LPAR.
 * The estimation is very coarse and error-prone, but it should be accurate enough to answer the basic questions
 * needed by the Admin about the VS's memory overhead.
 *
 * The basic formula for calculation is: OverheadSpace = adapters size + HPT + vPT.
 * The size of the vPT depends on the vPT components.
 * See the code for the details needed to calculate this formula in the best possible approximation.
 */

public class PowerOverheadEstimator {
    // Constants
    private static Integer PAGE_SIZE = 4 * 1024;
    /**
     * The HPT takes 1/64 of the rounded maximum memory, so 8 GB gives 128 MB.
     */
    private static Float HPT_RATIO = 1F / 64;
    private static Integer RELOC_GRANULE_SIZE = 512 * 1024;
    private static Integer RELOC_TRACKER_FIXED = 8448;
    private static Integer DEDICATED_MEMORY_FIXED = 8704;
    /**
     * Only memory above 4 GB may be rounded down to a power of two instead of up.
     */
    private static Long MEMORY_REF = 4096L * 1024 * 1024;
    /**
     * Rounding down applies while memory is at most 1.25 times the lower power of two, so up to 5
     * GB over 4 GB.
     */
    private static Float ROUND_FACTOR = 1.25F;
    /**
     * Adapter costs are in MB: 4 base, 3 per unit of MPIO demand and 1 for Ethernet.
     */
    private static Integer ADAPTERS_BASE_MEM = 4;
    private static Integer ADAPTERS_VSCSI_MEM = 3;
    private static Integer ADAPTERS_ETH_MEM = 1;

    /**
     * Takes log2 of the value; an exact power of two is returned unchanged, otherwise the floor of
     * the log gives the power below, so 6 GB gives 4 GB.
     */
    private static Long roundDownToNearTwoPower(Long memory) {
        double l = Math.log(memory) / Math.log(2);
        long val = Math.round(l);
        if (val == l) {
            return (long) Math.pow(2, val);
        } else {
            val = (long) Math.floor(l);
            return (long) Math.pow(2, val);
        }
    }

    private static Long roundUpToNearTwoPower(Long memory) {
        // The bit length of memory - 1 gives the smallest power of two at or above memory: 6 GB
        // yields 8 GB, while 4 GB stays 4 GB because 4 GB - 1 has 32 bits.
        return 1L << (64 - Long.numberOfLeadingZeros(memory - 1));
    }

    private static Long calcNumPages(Long memory) {
        return memory / PAGE_SIZE;
    }

    private static Long calcHPTSize(Long lparMaxMem) {
        Long lpMemRoundDown = roundDownToNearTwoPower(lparMaxMem);
        Long lpMemRoundUp = roundUpToNearTwoPower(lparMaxMem);
        Long lpMaxMemRounded = null;
        // 5 GB qualifies (5 ≤ 4 × 1.25) and rounds down to 4 GB, giving 16384 HPT pages; 6 GB
        // rounds up to 8 GB, and anything of 4 GB or less takes the upward rounding.
        if (lparMaxMem > MEMORY_REF && lparMaxMem <= (lpMemRoundDown * ROUND_FACTOR)) {
            lpMaxMemRounded = lpMemRoundDown;
        } else {
            lpMaxMemRounded = lpMemRoundUp;
        }
        Long hptSize = (long) (lpMaxMemRounded * HPT_RATIO);
        return calcNumPages(hptSize);
    }

    /**
     * There is one PPT entry per 64 HPT entries, clamped to between 16384 and 512M entries at 8
     * bytes each; 32768 HPT pages give 262144 entries, which is 2 MB or 512 pages.
     */
    private static Long calcPPTSize(Long hptSizeInPages) {
        Long pptEntries = calcPPTEntries(hptSizeInPages);
        if (pptEntries < 16384) {
            pptEntries = 16384L;
        } else if (pptEntries > (512L * 1024 * 1024)) {
            pptEntries = 512L * 1024 * 1024;
        }
        return calcNumPages(pptEntries * 8);
    }

    private static Long calcPPTEntries(Long hptSizeInPages) {
        Long hptEntries = calcHPTEntries(hptSizeInPages);
        return hptEntries / 64;
    }

    private static Long calcHPTEntries(Long hptSizeInPages) {
        // Each HPT entry is 8 bytes, so one page holds 512 entries.
        return (hptSizeInPages * PAGE_SIZE / 8);
    }

    /**
     * Keeps one bit per HPT page in 8-byte words, plus one page; the 128 MB HPT of an 8 GB limit
     * needs 4096 bytes, so 2 pages.
     */
    private static Long calcHypervisorDirtyPageMapSize(Long hptEntries) {
        Long pagesToTrack = calcNumPages(hptEntries * 8);
        Long hvDpmBytes = (pagesToTrack / 64) * 8;
        return 1 + calcNumPages(hvDpmBytes);
    }

    /**
     * Uses 4 bytes per page of one LMB plus one page; a 256 MB LMB gives 65 pages.
     */
    private static Long calcPPnMapping(Long lmbSizeInPages) {
        return 1 + calcNumPages(lmbSizeInPages * 4);
    }

    private static Long calcPPtEtSize(Long pptEntries) {
        // Uses 8 bytes per 16384 PPT entries, plus one page for the truncated remainder.
        return 1 + calcNumPages((pptEntries / 16384) * 8);
    }

    private static Long calcLogNodalInfo(Long lpMaxMemInLmbs) {
        // Uses 256 fixed bytes plus 32 bytes per LMB.
        return 1 + calcNumPages(256 + 32 * lpMaxMemInLmbs);
    }

    /**
     * Uses one bit plus 12 bytes per 512 KB granule, plus 8448 fixed bytes; a 256 MB LMB has 512
     * granules, or 14656 bytes, which truncates to 3 pages.
     */
    private static Long calcRelocTkrSize(Long lmbSize) {
        Long granulesPerLmb = lmbSize / RELOC_GRANULE_SIZE;
        Long relocTrackerVar = granulesPerLmb / 8 + 12 * granulesPerLmb;
        return calcNumPages(relocTrackerVar + RELOC_TRACKER_FIXED);
    }

    /**
     * Takes the largest non-null host page size, read as MB, across all physical entities, each of
     * which must be an HSInfo or the cast fails. A null environment or no sizes yields 0, which
     * the caller replaces with 256 MB.
     */
    private static Long calcLMBSize(Environment env) {
        long pageSize =0;
        if(env!=null){
            Set<PhysicalEntity> hosts = env.getPhysicalConfiguration().getAllPEs();
            for(PhysicalEntity host: hosts){
                if(((HSInfo)host).getPageSize()!=null)
                pageSize = (((HSInfo)host).getPageSize() > pageSize) ? ((HSInfo)host).getPageSize() : pageSize;
            }
        }

        return pageSize * 1024 * 1024;
    }

    /**
     * Sums the page counts of the hypervisor tables kept for a dedicated-memory partition; most
     * terms add one page to cover integer truncation.
     */
    private static Long calcDedVptSize(Long lparMaxMem, Long lmbSize, Long hptSizeInPages) {
        Long hptEntries = calcHPTEntries(hptSizeInPages);

        Long pptEntries = calcPPTEntries(hptSizeInPages);

        Long rppptxSizeInPages = 1 + calcNumPages(pptEntries * 8);

        Long pptxSizeInPages = 1 + calcNumPages(pptEntries * 8);

        Long lphtSizeInPages = 1 + calcNumPages(pptEntries * 16);

        Long lphgSizeInPages = 1 + calcNumPages(pptEntries);

        Long lmbSizeInPages = lmbSize / 4096;

        // lmbSize must be nonzero; the public entry point replaces zero with 256 MB before this is
        // called.
        Long lparMaxMemInLMBs = lparMaxMem / lmbSize;

        // Uses 3 pages plus one byte per page of an LMB and per LMB of the partition.
        Long dpmSizeInPages = 3 + calcNumPages(lmbSizeInPages + lparMaxMemInLMBs);

        Long dedVptSize = 1 + calcPPTSize(hptSizeInPages)
                + rppptxSizeInPages
                + pptxSizeInPages
                + lphtSizeInPages
                + lphgSizeInPages
                + calcPPnMapping(lmbSizeInPages)
                + calcHypervisorDirtyPageMapSize(hptEntries)
                + calcPPtEtSize(pptEntries)
                + dpmSizeInPages
                + calcLogNodalInfo(lparMaxMemInLMBs)
                + calcRelocTkrSize(lmbSize);
        return dedVptSize;
    }

    /**
     * Uses 4 bytes per LMB plus 8704 fixed bytes, plus one page.
     */
    private static Long calcDedLmmSize(Long lpMaxMemInLmbs) {
        return 1 + calcNumPages(lpMaxMemInLmbs * 4 + DEDICATED_MEMORY_FIXED);

    }

    /*
    Calculates the memory overhead of a VS based on the largest LMB size of the environment's hosts
    (256 MB if none is known)
     */
    public static Long calcVSMemoryOverheadSpace(VSInfo vsInfo,Environment env) {
           Long lmbSize = calcLMBSize(env);
        return calcVSMemoryOverheadSpace(vsInfo.getMemoryLimit(), vsInfo.getMemoryReservation(), vsInfo.getScsiMpioDemand(), lmbSize);
    }
    /*
    Calculates the memory overhead of a VS based on the LMB size of the given host (256 MB if none is known)
     */
    public static Long calcVSMemoryOverheadSpace(VSInfo vsInfo,HSInfo hsInfo) {
        Long lmbSize = null;
        if(hsInfo!=null&&hsInfo.getPageSize()!=null)
        lmbSize = hsInfo.getPageSize()*1024L*1024L;
        return calcVSMemoryOverheadSpace(vsInfo.getMemoryLimit(), vsInfo.getMemoryReservation(), vsInfo.getScsiMpioDemand(), lmbSize);
    }
    /*
    Calculates the memory overhead of a VS based on a parametric LMB size.
     */
    public static Long calcVSMemoryOverheadSpace(Long memoryLimit, Long memoryReservation, Integer mpioCount,
                                                 Long lmbSize) {
        // This default also keeps the later division by lmbSize from dividing by zero.
        if (lmbSize == null ||lmbSize.longValue()==0)
            lmbSize = 256 * 1024 * 1024L;
        // Sizes arrive in MB; if both the limit and the reservation are null, the unboxing on the
        // next line throws.
        if (memoryLimit == null)
            memoryLimit = memoryReservation;
        memoryLimit = memoryLimit * 1024 * 1024;
        Long lpMaxMemInLmbs = memoryLimit / lmbSize;
        Long hptSize = calcHPTSize(memoryLimit);
        // For an 8 GB limit the HPT alone is 32768 pages, or 128 MB of the total.
        Long totalInPages = calcDedVptSize(memoryLimit, lmbSize, hptSize) + hptSize // pages
                + calcDedLmmSize(lpMaxMemInLmbs);           // lp mem in pages
        // Integer division drops any partial MB.
        Long totalInMB = totalInPages * PAGE_SIZE / (1024 * 1024);
        Integer adaptersMem = calcMemForAdapters(mpioCount);
        return adaptersMem + totalInMB;
    }

    private static Integer calcMemForAdapters(Integer mpioDemand) {
        // A missing demand counts as 2, giving 4 + 6 + 1 = 11 MB.
        if (mpioDemand == null)
            mpioDemand = 2;
        return (ADAPTERS_BASE_MEM + mpioDemand * ADAPTERS_VSCSI_MEM + ADAPTERS_ETH_MEM);
    }

    /**
     * Prints the estimate for an 8 GB limit with no environment, so the 256 MB LMB default
     * applies.
     */
    public static void main(String[] args) {
        Environment env=null;
        VSInfo vs = new VSInfo("1", EnsembleInfo.EnsembleType.P, "vs1", "vsc1");
        vs.setMemoryLimit(8L * 1024L);
        Long hptSpaceSize = calcVSMemoryOverheadSpace(vs,env);
        System.out.println(hptSpaceSize);
    }
}
