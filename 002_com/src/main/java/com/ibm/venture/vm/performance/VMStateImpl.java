/*
 * Wraps a single VM power state that is fixed at construction. The copy constructor, and deepCopy
 * through it, read the state back via getVMState, so a copy carries the same enum value.
 */
package com.ibm.venture.vm.performance;

/**
 * Implementation of VMState.
 * 
 */
public class VMStateImpl implements VMState {
	private static final long serialVersionUID = -2361232402606321267L;

	public final PerformanceConstants.VMPowerState powerState;

	/**
	 * Constructor
	 */
	public VMStateImpl(PerformanceConstants.VMPowerState state) {
		// A null state is accepted here; the copy constructor rejects only a null source object.
		this.powerState = state;
	}

	/**
	 * Copy constructor
	 */
	public VMStateImpl(VMState v) {
		if (v == null) {
			throw new IllegalArgumentException("Argument \"v\" cannot be null");
		}
		this.powerState = v.getVMState();
	}

	/**
	 * @see com.ibm.venture.vm.performance.VMState#getVMState()
	 */
	@Override
	public PerformanceConstants.VMPowerState getVMState() {
		return this.powerState;
	}

	@Override
	public VMStateImpl deepCopy() {
		return (new VMStateImpl(this));
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The state appears after powerState=, printed through the enum's toString, and a null
		// state prints as null.
		return ("{" + this.getClass().getSimpleName() + " powerState=" + this.getVMState() + "}");
	}
}
