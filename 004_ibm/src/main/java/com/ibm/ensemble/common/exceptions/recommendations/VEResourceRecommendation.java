package com.ibm.ensemble.common.exceptions.recommendations;

import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.VirtualEntityID;

/**
 * 
 * A Class that holds a single VE recommendation with its resources for host with capacity violation 
 *
 */
public class VEResourceRecommendation implements IVEResourceRecommendation {

    private VirtualEntityID veId;
    private long mem;
    private long cpu;
    private int vCpus;

    public VEResourceRecommendation(VirtualEntityID veId, long mem, long cpu, int vCpu) {
        super();
        this.veId = veId;
        this.mem = mem;
        this.cpu = cpu;
        this.vCpus = vCpu;
    }

    /* (non-Javadoc)
     * @see com.ibm.ensemble.common.exceptions.recommendations.IVEResourceRecommendation#getVeId()
     */
    @Override
    public VirtualEntityID getVeId() {
        return veId;
    }

    /* (non-Javadoc)
     * @see com.ibm.ensemble.common.exceptions.recommendations.IVEResourceRecommendation#getMem()
     */
    @Override
    public long getMem() {
        return mem;
    }

    /* (non-Javadoc)
     * @see com.ibm.ensemble.common.exceptions.recommendations.IVEResourceRecommendation#getCpu()
     */
    @Override
    public long getCpu() {
        return cpu;
    }

    /* (non-Javadoc)
     * @see com.ibm.ensemble.common.exceptions.recommendations.IVEResourceRecommendation#getVCpus()
     */
    @Override
    public int getVCpus() {
        return vCpus;
    }

    /**
     * get the resource value according to a given type
     * @param type
     * @return the cpu or memory value, -1 for any other type
     */
    public long getByType(ResourceType type) {
        if (type.equals(ResourceType.CPU)) {
            return cpu;
        }
        else
            if (type.equals(ResourceType.MEMORY)) {
            return mem;
        } else {
            return -1;
        }
    }
    
    /**
     * checks if two VEResourceRecommendations are the same
     */
    @Override
    public boolean equals(Object o) {
        // Compared through the interface getters, so any IVEResourceRecommendation with the same
        // VE and values counts as equal from this side. A null argument returns false.
        if (!(o instanceof IVEResourceRecommendation)) {
            return false;
        }
        IVEResourceRecommendation rec = (IVEResourceRecommendation) o;
        // Uses the same fields as hashCode, which keeps the two consistent for hash-based sets.
        return rec.getVeId().equals(getVeId()) && (rec.getCpu() == getCpu()) && (rec.getMem() == getMem()) && (rec.getVCpus() == getVCpus());
    }
    
    /**
     * Represent the recommendation as string
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Ve recommeded for removal: " + veId+ " (cpu/mem/vCpus="+cpu+"/"+mem+"/"+vCpus+")");
        
        return sb.toString();
    }
    
    /**
     * hashcode according to cpu, memory, vCpus and VE id
     */
    @Override
    public int hashCode() {
        // Folds each 64-bit value into an int the same way Long.hashCode does, then sums the
        // parts, e.g. cpu 2000 contributes 2000.
        int result = (int) (cpu ^ (cpu >>> 32));
        result += (int) (mem ^ (mem >>> 32));
        result += vCpus;
        result += veId == null ? 0 : veId.hashCode();
        return result;
    }
}
