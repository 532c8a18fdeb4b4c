/*
 * Orders entries for an application instance so that higher group utility comes first, and the
 * order number breaks ties.
 */
package com.ibm.apc.brain.pinning.helpers;

import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimGrup;

public class CompareMeUtilityDescending extends CompareMeAbstract
{
	protected final PrimName<PrimGrup> applGrupName;
	protected final GroupUtility utility;
	protected final int order;

	public CompareMeUtilityDescending(final ApplInstance inst, final PrimName<PrimGrup> applGrupName, final GroupUtility utility, final int order)
    {
    	super(inst);
    	this.applGrupName=applGrupName;
    	this.utility=utility;
    	this.order=order;
    }

	public GroupUtility getUtility() { return utility; }

    public int compareTo(final CompareMeAbstract o)
    {
    	// A null argument or any type other than this class throws ClassCastException instead of
    	// being compared.
    	if (o==null||!(o instanceof CompareMeUtilityDescending)) throw new ClassCastException("Bogus type: "+o);
    	if (o==this||this.equals(o)) return 0;
       	final CompareMeUtilityDescending that=(CompareMeUtilityDescending)o;
       	// Negating the utility comparison reverses it: when this utility compares greater, diff
       	// turns negative and this entry sorts earlier.
       	int diff=0-this.utility.compareTo(that.utility);
       	if (diff==0) diff=this.order-that.order;
       	return diff;
    }
}
