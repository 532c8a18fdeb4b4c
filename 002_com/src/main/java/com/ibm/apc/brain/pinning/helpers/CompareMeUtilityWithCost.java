/*
 * Adds a cost of stop to the utility-descending ordering and compares it first, so a larger cost
 * sorts earlier. Entries with the same cost fall back to the inherited utility and order
 * comparison.
 */
package com.ibm.apc.brain.pinning.helpers;

import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;

public class CompareMeUtilityWithCost extends CompareMeUtilityDescending
{
	protected final float costOfStop;

	public CompareMeUtilityWithCost(final ApplInstance inst, final float costOfStop, final PrimName<PrimGrup> applGrupName, final GroupUtility utility, final int order)
    {
    	super(inst, applGrupName, utility, order);
    	this.costOfStop=costOfStop;
    }

    @Override
    public int compareTo(final CompareMeAbstract o)
    {
    	if (o==null||!(o instanceof CompareMeUtilityWithCost))
    	{
    		throw new ClassCastException("Bogus type: "+o);
    	}

    	if (o==this||this.equals(o)) return 0;

    	final CompareMeUtilityWithCost that=(CompareMeUtilityWithCost)o;

    	int diff=0;
    	// For example, if this cost is 5.0 and that cost is 2.0, diff is -1 and this entry sorts
    	// first.
    	if (that.costOfStop<this.costOfStop) diff=-1; // this has larger cost of stop than that
    	if (that.costOfStop>this.costOfStop) diff=1;

    	// Equal costs, or a NaN cost where both float tests are false, go to the utility and order
    	// comparison. The parent's type check passes because this class extends it.
    	if (diff==0) diff=super.compareTo(o);

    	return diff;
    }
}
