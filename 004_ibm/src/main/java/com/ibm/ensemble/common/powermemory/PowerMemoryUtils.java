package com.ibm.ensemble.common.powermemory;

import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

public class PowerMemoryUtils
{

    public final static int PHYSANDVIRT_PROC_MAX_NUM = 64;
    public static final long FWMEM_PER_LP = 1239593;
    public static final long FWMEM_PER_RPA = 20352;
    public static final long FWMEM_PER_LPGROUP = 128;
    public static final long FWMEM_PER_VIRTUALSLOT = 532864;
    public static final long FWMEM_PER_VIRTUALETHERNET = 674;
    public static final long FWMEM_PER_VIRTUALSCSICLIENT = 1051648;
    public static final long FWMEM_PER_VIRTUALSCSISERVER = 527360;
    public static final long FWMEM_PER_VIRTUALSERIAL = 35456;
    public static final long FWMEM_PER_LPHIGHWATER = 8288;
    public static final long FWMEM_PER_MAXPROCPERLP = 6656;
    public static final long FWMEM_PER_LPPERLP = 0;
    public static final int SLOTS_NUM = 10;
    public static final int SCSI_CLIENTS_NUM = 2;
    public static final int SCSI_SERVERS_NUM = 2;
    public static final int VIRTUAL_SERIAL_NUM = 2;
    /**
     * The cast makes this 0.015625; in integer arithmetic 1 / 64 would be 0.
     */
    public static final double HPT_RATIO = (double) 1 / 64;

    public static long calcVMMemoryInMB(long memory)
    {
        // Rounds up to whole pages, then truncates bytes to MB. With a 4096-byte page, 5000
        // becomes 8192 bytes and then 0 MB, so anything under 1 MB yields 0.
        long pages = (memory + VsiDefaults.getDefaultPageSize() - 1)
                / VsiDefaults.getDefaultPageSize();
        return (pages * VsiDefaults.getDefaultPageSize()) / (1024 * 1024);
    }

    /**
     * Sums fixed per-VM terms and disk and adapter counts, then doubles the sum. With both counts
     * null the result is 21549462.
     */
    public static long calcVMFWMatrixValue(VSInfo vsInfo)
    {
        long total = 0;

        // each VM takes one lp for itself
        total = FWMEM_PER_LP;

        //
        // RPA - 'Scratch area' (may be used by the HypervisorOS as a debug aid to capture
        // state of the Hypervisor)
        //
        total += FWMEM_PER_RPA;

        // virtual processors always belong to one lp group
        total += 1 * FWMEM_PER_LPGROUP;

        // single lp belongs to one lp group
        total += 0 * FWMEM_PER_LPPERLP;

        // number of slots which may be allocated to the LP during its existence
        // ( estimated number )
        total += SLOTS_NUM * FWMEM_PER_VIRTUALSLOT;

        // per-disk amount; a single disk is assumed when unknown
        if (vsInfo.getNumOfDisks() != null)
        {
            total += (vsInfo.getNumOfDisks() * 3158016L);
        }
        else
        {
            total += 3158016L;
        }

        // a single ethernet adapter is assumed when unknown
        if (vsInfo.getNumOfEthernetAdapters() != null)
        {
            total += vsInfo.getNumOfEthernetAdapters() * FWMEM_PER_VIRTUALETHERNET;
        }
        else
        {
            total += FWMEM_PER_VIRTUALETHERNET;
        }

        // VIRTUAL_SERIAL_NUM - default number of serial adapters was made 2
        total += VIRTUAL_SERIAL_NUM * FWMEM_PER_VIRTUALSERIAL;

        // per-processor amounts for the maximum number of processors
        total += PHYSANDVIRT_PROC_MAX_NUM * FWMEM_PER_MAXPROCPERLP;
        total += PHYSANDVIRT_PROC_MAX_NUM * FWMEM_PER_LPHIGHWATER;
        // Doubling comes after every term, so each constant counts twice.
        total *= 2;

        return total;
    }

    public static long calcVMHPTSize(long memLimit)
    {
        double ratio = HPT_RATIO;
        long roundUp = roundNextTwo(memLimit, true);
        long roundDown = roundNextTwo(memLimit, false);
        long lp = 0;
        // roundUp is either roundDown or twice it, so the 1.25 test only asks whether they differ.
        // With 7000000000, roundUp 8589934592 passes and the result is 134217729.
        if (roundUp > 4096000000L && roundUp > 1.25 * roundDown) lp = roundUp;
        else lp = roundDown;
        // lp is a power of two, so this is lp / 64 + 1 once lp is at least 64.
        return (long) (lp * ratio + 1);
    }

    public static long calcFWMemory(VSInfo vsInfo)
    {
        long fwMem = calcVMFWMatrixValue(vsInfo);
        // The L suffix keeps the product in long arithmetic even if the limit is an int.
        long mem = fwMem + calcVMHPTSize(vsInfo.getMemoryLimit() * 1024L * 1024L);
        return calcVMMemoryInMB(mem);
    }

    /**
     * With roundUp false this returns the largest power of two not above num. With true it returns
     * whichever of that and the next power is nearer, ties going up. For 6 this gives 4 and 8. For
     * 0 the missing 1 bit gives 1 and 2.
     */
    public static long roundNextTwo(long num, boolean roundUp)
    {
        String bits = Long.toBinaryString(num);
        int exp = (bits.length() - bits.indexOf("1"));
        if (!roundUp) exp--;
        long upper = (long) Math.pow(2.0, (exp));
        long lower = (long) Math.pow(2.0, (exp - 1));

        return (upper - num) > (num - lower) ? lower : upper;
    }

    public static void main(String[] args)
    {

    }

}
