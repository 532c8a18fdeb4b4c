/*
 * Stand-in for the resource model's bit-mask property value.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.Serializable;
import java.util.BitSet;

public class BitMask implements Serializable {

	private static final long serialVersionUID = 1L;

	private final BitSet bits = new BitSet();

	public Boolean getBit(int index) {
		return Boolean.valueOf(bits.get(index));
	}

	public void turnOnBit(int index) {
		bits.set(index);
	}

	public void turnOffBit(int index) {
		bits.clear(index);
	}

	public String toString() {
		return bits.toString();
	}
}
