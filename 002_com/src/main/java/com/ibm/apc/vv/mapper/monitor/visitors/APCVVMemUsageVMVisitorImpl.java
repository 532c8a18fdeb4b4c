/*
 * Forces the recorded memory usage of every virtual machine in a map up to its total memory, as a
 * capacity modifier handed out as a single shared instance. getInstance creates the instance and
 * its helper on first use and raises the helper's count on each call. unhook lowers that count,
 * and reallyUnhook clears the instance so the next getInstance builds a fresh one. visit changes
 * the VMs in place and returns the same map.
 */
package com.ibm.apc.vv.mapper.monitor.visitors;

import com.ibm.apc.helpers.modifier.APCModifier;
import com.ibm.apc.helpers.modifier.APCModifierAbstract;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.impl.APCVVVirtualMachineImpl;
import com.ibm.apc.vv.mapper.monitor.constants.APCVVMapConstants;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

public class APCVVMemUsageVMVisitorImpl extends APCModifierAbstract<APCVVMap> implements APCModifier<APCVVMap> {

	private static final String fullClassName = APCVVMemUsageVMVisitorImpl.class.getName();
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
    private static final Logger logger = Logger.getLogger(fullClassName, APCVVMapConstants.RESOURCE_BUNDLE_NAME);
    	
	/**
	 * Shared by every caller of getInstance and guarded by the class lock, which the synchronized
	 * static method and the blocks in unhook and reallyUnhook all take.
	 */
	private static APCVVMemUsageVMVisitorImpl instance = null; 
	private static VSPSingletonHelper singletonHelper;
	public static synchronized APCVVMemUsageVMVisitorImpl getInstance() {
		if ( instance == null ) {
			instance = new APCVVMemUsageVMVisitorImpl();
			singletonHelper = new VSPSingletonHelper( instance );
		}
		// Counted on every call, including the one that creates the instance, so each getInstance
		// pairs with one dec in unhook.
		singletonHelper.inc();
		return instance;
	}
	private APCVVMemUsageVMVisitorImpl() {
		super( shortClassName, APCModifierType.CAPACITY );
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifierAbstract#unhook()
	 */
	public void unhook() {
		
		synchronized (APCVVMemUsageVMVisitorImpl.class) {
			singletonHelper.dec();			
		}		
	}
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifierAbstract#reallyUnhook()
	 */
	@Override
	public void reallyUnhook() {
		
		final String mtdName = "reallyUnhook";
		if ( logger.isLoggable( Level.FINER ) ) logger.entering( fullClassName, mtdName );
		
		synchronized (APCVVMemUsageVMVisitorImpl.class) { instance = null; }

		if ( logger.isLoggable( Level.FINER ) ) logger.exiting( fullClassName, mtdName );
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifier#visit(java.lang.Object)
	 */
	public APCVVMap visit(APCVVMap apcVVmap) {	
		
		final String mtdName = "visitMap";
		if ( logger.isLoggable( Level.FINER ) ) logger.entering( fullClassName, mtdName );
		
		for ( APCVVVirtualMachine vm : apcVVmap.getVVVMRef() ) {
			
			final String id = vm.getFullName();
			final float totalMemory = vm.getTotalMemory();
			final float usedMemory = vm.getMemoryUsage();
			// Only the implementation type offers setMemoryUsage; any other VM type is left as it
			// is and only noted at FINE.
			if ( vm instanceof APCVVVirtualMachineImpl ) {
				APCVVVirtualMachineImpl vmI = (APCVVVirtualMachineImpl) vm;	
				
				// Exact float comparison: a VM at 1024 of 4096 is set to 4096, while one already
				// at 4096 is skipped and nothing is logged.
				if ( usedMemory != totalMemory ) {
					vmI.setMemoryUsage( totalMemory );
					if ( logger.isLoggable( Level.FINER ) ) {
						logger.logp( Level.FINER, fullClassName, mtdName,
								new StringBuilder("Setting VM '").append(id)
								.append("' used memory to total memory (was ")
								.append(usedMemory).append(", is now ")
								.append(totalMemory).append(").").toString() );
					}
				}
				
			} else if ( logger.isLoggable( Level.FINE ) ) {
				
				logger.logp( Level.FINE, fullClassName, mtdName, "Odd, not the expected VM type.");
			}
		}
		
		if ( logger.isLoggable( Level.FINER ) ) logger.exiting( fullClassName, mtdName );
		
		return apcVVmap;
		
	}

}
