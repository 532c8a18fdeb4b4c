/*
 * Holds two final values as a pair, printed as <p1,p2>.
 */
package com.ibm.vrps.placement.adapter.impl.cplexUtilities;

public class ConcertPairTuple<T1,T2> {
	public final T1 p1;
	public final T2 p2;
	
	public ConcertPairTuple(T1 p1, T2 p2) {
		this.p1 = p1;
		this.p2 = p2;
	}
	
	@Override
	public String toString() {
		return "<"+p1+","+p2+">";
	}
	
	/**
	 * Compares by reference, not equals, and ignores order, so <a,b> matches <b,a>.
	 */
	public boolean equals(ConcertPairTuple<T1,T2> o) {
		return (o.p1==this.p1 && o.p2==this.p2) ||
			   (o.p1==this.p2 && o.p2==this.p1);
	}
}
