package com.ibm.apc.power.value;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * What the performance of an application group is worth, against what power costs.
 */
public interface ValueFunction extends VSPDeepCopyable<ValueFunction>, Serializable {

	/**
	 * The worth of the group reaching that utility.
	 */
	float getValue(float utility);

	/**
	 * The worth, to this group, of one unit of power.
	 */
	float getPowerPrice();

	ValueFunction deepCopy();
}
