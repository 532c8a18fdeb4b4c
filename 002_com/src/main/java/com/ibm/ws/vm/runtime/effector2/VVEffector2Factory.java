package com.ibm.ws.vm.runtime.effector2;

import com.ibm.ws.vm.runtime.effector2.impl.inprocess.VVEffector2InProcess;

public class VVEffector2Factory {
	private static VVEffector2Factory fsInstance = null;
	
	/**
	 * replace the default factory by a different one, sub-class or not 
	 * @param instance
	 */
	public static void setInstance(VVEffector2Factory instance) {
		// Passing null restores the default factory.
		fsInstance = instance;
	}
	
	
	/**
	 * get the installed instance, or a new default factory if none is set
	 * @return
	 */
	public static VVEffector2Factory getInstance() {
		// Without an installed instance, a fresh default factory is made on each call and not
		// stored.
		if (fsInstance == null) {
			return new VVEffector2Factory();
		}
		return fsInstance;
	}

	public static VVEffector2 createVVEffector() {
		return getInstance().createEffector();
	}
	
	
	public VVEffector2 createEffector() {
		// Each call creates a new in-process effector.
		return new VVEffector2InProcess();
	}

}
