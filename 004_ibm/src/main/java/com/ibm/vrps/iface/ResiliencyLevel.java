/*
 * Exposes a resiliency value taken from a fixed enum whose constants carry a display name, which
 * toString returns, and a numeric protection level: 0 for not resilient and 1 for high.
 */
package com.ibm.vrps.iface;

public interface ResiliencyLevel {
public enum PossibleResiliencyValues {

		NOT_RESILIENT("not resilient",0),

		HIGH("high resiliency",1);

		private String displayName;
		private int resiliencyProtectionLevel;
		
		private PossibleResiliencyValues(String theDisplayName,int theResiliencyProtectionLevel){
			this.displayName = theDisplayName;
			this.resiliencyProtectionLevel = theResiliencyProtectionLevel;
		}

		public String toString(){
			return (displayName);
		}
		
		public int getLevel(){
			return (this.resiliencyProtectionLevel);
		}
		
	}

	PossibleResiliencyValues getValue();

}
