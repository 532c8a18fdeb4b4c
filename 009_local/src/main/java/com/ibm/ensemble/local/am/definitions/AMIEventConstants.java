/*
 * Holds the fixed strings that parsed event definitions are checked against (recovery actions,
 * platforms and a not-defined default), plus further key names and an event code key.
 */
package com.ibm.ensemble.local.am.definitions;

public class AMIEventConstants {
	
	/**
	 * This class stores defined Availability Management constants used 
	 * by the Availability Management Integration Event definitions.
	 */

	   public static final String EVACUATE_HOST = "evacuate";  
	   /**
	    * Together with EVACUATE_HOST, this is one of the two accepted recovery actions; any other
	    * action is logged as invalid but still kept.
	    */
	   public static final String REMOTE_RESTART_HOST = "remoteRestart";   
	   public static final String POWER = "power";
	   public static final String KVM = "kvm";
	   public static final String NOT_DEFINED= "notDefined";
       public static final String COMPONENT_TYPE   = "ComponentType";
       public static final String CONDITION_TYPE  = "ConditionType";
       public static final String CONDITION_VALUE  = "ConditionValue";
	   
       public static final String EVENTS_ASM_FW_CODE  = "event.asm.fw_code";

	/**
	 * Constructor.
	 */
	public AMIEventConstants(){
		super();
		return;
	}
}
