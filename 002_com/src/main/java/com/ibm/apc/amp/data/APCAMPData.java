package com.ibm.apc.amp.data;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;
import com.ibm.vespa.util.math.VSPScalarFunction;

import java.io.Serializable;

/**
 * What power management knows of one physical machine: the power it costs as a function of its
 * CPU load, and how long it takes to make ready.
 */
public interface APCAMPData extends VSPDeepCopyable<APCAMPData>, Serializable {

	/** May be null when not known. */
	VSPScalarFunction getCostFunction();

	void setCostFunction(VSPScalarFunction costFunction);

	/** Seconds; may be null when not known. */
	Float getEstimatedPrepTime();

	/** Null: not known. */
	void setEstimatedPrepTime(Float prepTime);

	void setEstimatedPrepTime(float prepTime);

	APCAMPData deepCopy();
}
