/*
 * Holds an immutable point of two doubles; toString writes it as "(x, y)", e.g. "(1.0, 2.5)".
 */
package com.ibm.vespa.util.math;

/**
 * A point (x, y).
 */
public class VSPXYPair {

	private final double x;
	private final double y;

	public VSPXYPair(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
