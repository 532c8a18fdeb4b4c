package com.ibm.apc.vv.mapper.monitor.visitors;

import com.ibm.apc.helpers.modifier.APCModifier;
import com.ibm.apc.helpers.modifier.APCModifierAbstract;
import com.ibm.apc.vv.mapper.APCVVMachine;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.APCVVType;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.monitor.constants.APCVVMapConstants;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Structure modifier that sets each node's running flag from the power state of the machines it
 * sits on.
 */
public class APCVVNodePowerOffImpl extends APCModifierAbstract<APCVVMap> implements APCModifier<APCVVMap> {

	private static final String fullClassName = APCVVNodePowerOffImpl.class.getName();
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
    private static final Logger logger = Logger.getLogger(fullClassName, APCVVMapConstants.RESOURCE_BUNDLE_NAME);

	private static APCVVNodePowerOffImpl instance = null; 
	private static VSPSingletonHelper singletonHelper;
	public static synchronized APCVVNodePowerOffImpl getInstance() {
		if ( instance == null ) {
			instance = new APCVVNodePowerOffImpl();
			singletonHelper = new VSPSingletonHelper( instance );
		}
		singletonHelper.inc();
		return instance;
	}
	private APCVVNodePowerOffImpl() {		
		super(shortClassName, APCModifierType.STRUCTURE);				
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifierAbstract#unhook()
	 */
	public void unhook() {
		
		synchronized( APCVVNodePowerOffImpl.class ) {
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
		
		synchronized( APCVVNodePowerOffImpl.class ) { instance = null; }

		if ( logger.isLoggable( Level.FINER ) ) logger.exiting( fullClassName, mtdName );
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.apc.helpers.modifier.APCModifier#visit(java.lang.Object)
	 */
	public APCVVMap visit(APCVVMap apcVVmap) {	
		
		final String mtdName = "visitMap";
		if ( logger.isLoggable( Level.FINER ) ) logger.entering( fullClassName, mtdName );
		
		// A node with no container type or no container name is set not running; otherwise it runs
		// only if every machine on the walk down is found and none is down.
		for ( APCVVNode vvNode : apcVVmap.getVVNodeRef() ) {
			
			APCVVType containedByType = vvNode.getContainedByType();
			String containedByStr = vvNode.getContainedBy();
			
//			Get the thing the thing is contained by, and then the thing below that, up until we reach a physical machine. At the physical machine level, if it's off, blam. If anything above that on the list is missing, also blam. If anything above that on the list is off, also max blam.
			
			if ( containedByType == null ) {
//				It's not contained. Blam!
				vvNode.changeRunning(false);
				if ( logger.isLoggable( Level.FINER ) ) {
					logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Set VVNode '").append(vvNode.getFullName()).append("' to not running because it's not contained.").toString() );
				}
			} else if ( containedByStr == null ) {
//				It's not contained, doesn't look like. Blam!
				vvNode.changeRunning(false);
				if ( logger.isLoggable( Level.FINER ) ) {
					logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Set VVNode '").append(vvNode.getFullName()).append("' to not running because it's contained by null.").toString() );
				}
			} else {
//				We reached this point because it is contained, but with unclear specifics. Set a flag.				
				boolean wholeStackPoweredOn = true;
//				Check all the upper layers, up until we reach a physical machine
				while ( (containedByType != null) && (containedByStr != null) ) {
					
					APCVVMachine m;
					switch (containedByType) {
					case VIRTUAL_MACHINE:
						final APCVVVirtualMachine vm = apcVVmap.getVVVM(containedByStr);
						// Cleared before the lookup so the loop stops when the VM is not in the
						// map.
						containedByType = null;
						containedByStr = null;
						if ( vm != null ) {
							m = vm;
							containedByType = vm.getContainedByType();
							containedByStr = vm.getContainedBy();
							// These breaks leave only the switch; the power check below still runs
							// for m.
							break;
						} else {
							m = null;
							break;
						}
					case PHYSICAL_MACHINE:
						m = apcVVmap.getVVPM(containedByStr);
						containedByType = null;
						containedByStr = null;
						break;
					default:
						m = null;
						break;
					}
//					Check the power state of the machine below this thing
					if ( m != null ) {
						if ( m.getState().isDown() ) {
//							Blammo ! Miss a node below you! 
							wholeStackPoweredOn = false;
							if ( logger.isLoggable( Level.FINER ) ) {
								logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Found thing '").append(m.getPrintableName()).append("' that is not running!").toString() );
							}
							// This break is outside the switch, so it leaves the while loop; the
							// first down machine decides the result.
							break;
						}
					} else {
//						Blammo! Thing below you is missing
						wholeStackPoweredOn = false;
						break;
					}
				}

				if ( logger.isLoggable( Level.FINER ) ) {
					if ( wholeStackPoweredOn ) {
						logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Set VVNode '").append(vvNode.getFullName()).append("' to running.").toString() );						
					} else {
						logger.logp( Level.FINER, fullClassName, mtdName, new StringBuilder("Set VVNode '").append(vvNode.getFullName()).append("' to not running because something below it is not running.").toString() );
					}
				}
				// Set on every node that has a container, so a node is marked running again once
				// its machines are back up.
				vvNode.changeRunning( wholeStackPoweredOn );
			}			
		}
		
		if ( logger.isLoggable( Level.FINER ) ) logger.exiting( fullClassName, mtdName );

		return apcVVmap;
	}

}
