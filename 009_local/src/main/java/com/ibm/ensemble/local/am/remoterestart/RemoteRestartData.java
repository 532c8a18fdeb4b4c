/*
 * Keeps per-member and per-ensemble remote restart data in static maps and answers capacity and
 * reserved storage device queries from them. checkEnvironment and addEnsemble walk each Power-type
 * ensemble and call updateMember for every member, which fetches its reserved storage devices
 * through a run command and caches a MemberRemoteRestartInfo. updateEnsemble then folds those
 * member entries into an EnsembleRemoteRestartInfo. Query methods such as
 * getReservedStorageDevices, memberRemoteRestartCapacity and ensembleRemoteRestartCapacity read
 * these caches, and only ensembleRemoteRestartCapacity can trigger a refresh; removal methods drop
 * entries and recompute the ensemble figures, and moveReservedStorageDevice picks a device from a
 * capability table and asks a run command to move it to the plan's target host.
 */
package com.ibm.ensemble.local.am.remoterestart;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterBoolean;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.director.vsm.common.capabilities.ParameterTable;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RemoteRestartData {
	
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example\n" +
		"Program License Number: L-LHIH-7RRKU8\n" +
	            "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; 


	// Declare Jlogger variables.
	
    private static final Class<RemoteRestartData> ecCLASS = RemoteRestartData.class;
    /**
     * The logger is named after the package, so its level and handlers are those configured for
     * the whole package, not for this class alone.
     */
    private static final Logger LOGGER = Logger.getLogger( ecCLASS.getPackage().getName() );
	private static final String CLASS = RemoteRestartData.class.getName();

    /**
     * Each reserved storage device arrives as a String array whose first five fields are used:
     * index 3 holds the size, parsed as a double, and index 4 holds the partition ID, where an
     * empty string marks the device as available.
     */
    public static final int RSD_PROPERTY_ARRAY_LENGTH = 5;
    public static final int RSD_PROPERTY_SIZE = 3;
    public static final int RSD_PROPERTY_PARTITION_ID = 4;
    
	// Maintain information in order to create the diagnostic report. 
	// There can be more than one RSD per host.
	private static Map<String,List<Property>> memberToRSD = new ConcurrentHashMap<String,List<Property>>(); 
	/**
	 * Keyed by ensemble ID; updateEnsemble creates or refreshes the entry, removeEnsembleInfo
	 * deletes it, and ensembleRemoteRestartCapacity and getAvailableDeviceSize read it.
	 */
	private static Map<String,EnsembleRemoteRestartInfo> ensembleInfo = new ConcurrentHashMap<String,EnsembleRemoteRestartInfo>();              
	/**
	 * Keyed by member OID text; lookups in this class build the key with Long.toString, so an OID
	 * passed to updateMember in another form, such as with leading zeros, would not be found by
	 * them.
	 */
	private static Map<String,MemberRemoteRestartInfo> memberInfo = new ConcurrentHashMap<String,MemberRemoteRestartInfo>();                 
	/**
	 * Written only inside the synchronized removeReservedStorageDevices, where it maps an ensemble
	 * ID to the largest available device size found among the remaining members' memberToRSD
	 * lists.
	 */
	private static Map<String,Double> ensembleToRRCapability = new HashMap<String,Double>();
	
	// Variables for simulation
	private static boolean simulation = false;

	/**
	 * Holds no state; an instance exists only so toStringDiagReport can call toString, which reads
	 * the static maps.
	 */
	public RemoteRestartData() {
	}
	
    // Perform Task:
	//    Check all ensembles and return true if any of them needs the timer.
	
	public static boolean checkEnvironment( IJobContext jobContext ) 
			throws LocalEnsembleException {

        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering(CLASS, "checkEnvironment()");
        }
        // Stays false unless some ensemble reports that it needs the timer; ensembles processed
        // before an exception still count.
        boolean doTimer = false;

       	try {
    		Iterator<String> listEnsembles = Ensemble.listEnsembles( );   
    		if ( listEnsembles != null ) {        		
    			while ( listEnsembles.hasNext() ) {
    				String ensembleId = listEnsembles.next();
    				// addEnsemble also refreshes the caches of that ensemble and its members, so
    				// this loop is both the check and a full refresh of every ensemble.
    				boolean doRR = addEnsemble( jobContext, ensembleId );
    				if ( doRR )  {
    					doTimer = true;
    				}
    			}
    		} else {
    			if ( LOGGER.isLoggable( Level.INFO ) ) {
    				LOGGER.log(Level.INFO, " List of ensemble OIDs is null."); 			    			
    			}
    		}
		} catch ( Exception e ) {
            // Any failure while listing or refreshing ends the loop early; it is logged and the
            // result gathered so far is returned.
            ErrorLog.logSevereMessage( " exception:          ".trim() + e, null, LOGGER );
		}

        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting(CLASS, "checkEnvironment() " + doTimer);
        }
        return doTimer;

	}
	
    // Perform Task:
	//    Add ensemble and return true if it is a Power ensemble. 
	
	public static boolean addEnsemble(
			            IJobContext jobContext,
			            String ensembleID ) 
		throws LocalEnsembleException {

		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASS, "addEnsemble()", new Object[] { ensembleID } );
		}
	
		boolean doTimer = false;
		boolean doRR = false;
		Ensemble ensemble = null;
	    try {
	    	ensemble = Ensemble.get( ensembleID );

	    	String ensembleType = ensemble.getType();
	    	// Only ensembles whose type string starts with the Power type name are refreshed; any
	    	// other type leaves all caches untouched and returns false.
	    	if ( ensembleType != null && ensembleType.startsWith( Ensemble.EnsembleType.Power.toString() ) ) {
	    		// A Power ensemble needs the timer even if none of its members is remote restart
	    		// capable, so the member results below cannot turn this back to false.
	    		doTimer = true;
	    		Iterator<Long> memberIds = ensemble.getMembers();
	    		if ( memberIds != null ) { 
	    			while ( memberIds.hasNext() ) {
	    				Long memberId = memberIds.next();
	    				// Members are refreshed first so that updateEnsemble, called after the
	    				// loop, folds the freshly written memberInfo entries into the ensemble
	    				// totals.
	    				doRR = updateMember( jobContext, memberId.toString(), ensembleID );
	    				if ( doRR )  {
	    					doTimer = true;
	    				}
	    			}
	    		} else {
	    			if ( LOGGER.isLoggable( Level.INFO ) ) {
	    				LOGGER.log(Level.INFO, " List of member OIDs is null."); 			    			
	    			}
	    		}
	    		
	    		// Update ensemble info.
	    		updateEnsemble( ensembleID );
	    	}	

	    } catch ( Throwable t ) {		
	    	if ( LOGGER.isLoggable( Level.SEVERE ) ) {
	    		ErrorLog.logSevereMessage( " Throwable:          ".trim() + t, t, LOGGER );
	    	}		
	    } finally {
	    	// The ensemble handle is closed even after a failure; updateEnsemble opens and closes
	    	// its own handle.
	    	EnsembleDataLayerImpl.close(ensemble);
	    }

        if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting(CLASS, "addEnsemble() " + doTimer);
        }
		return doTimer;
		
	}  
	
    // Perform Task:
	// Check capability of a given member.
	
	public synchronized static boolean updateMember(
			          IJobContext jobContext,
			          String memberOID,
			          String ensembleID ) {

		// In the error case, ret must be false.
		List<Property> listDevices  = new ArrayList<Property>();
		// Holds the copied device records that end up in the member's cache entry; it stays empty
		// when the member is not capable or the run command fails, so the cache then holds no
		// devices for that member.
		List<Property> newListDevices  = new ArrayList<Property>();
		String RSDInfo[] = null;
		boolean remoteRestartCapable = false;
		boolean platformMgrSupportsRR = false;
		int maxNumberRemoteRestartVS = 0;
		int numberRemoteRestartVS = 0;
		int numberAvailableRSD = 0;
		double maxAvaiableRSDSize = 0;
		boolean ret = false;

		  if ( LOGGER.isLoggable( Level.FINER ) ) {
			  LOGGER.entering(CLASS, "updateMember()", new Object[] {
					  "\n memberOID:          " + memberOID,
					  "\n systemPoolId:       " + ensembleID } );
		  }

		  Member member = null;
		  try {
			  
			  // memberOID must be a decimal number; a NumberFormatException is not caught by this
			  // method's handler, so it leaves the method without touching memberInfo.
			  member = Member.get( Long.valueOf( memberOID ) );
			  remoteRestartCapable = member.getRemoteRestartCapable();
			  long longOID = Long.parseLong( memberOID );

			  boolean onDPSM = false;
			  // In simulation mode the DPSM lookup is skipped, so support is decided by the HMC
			  // version check alone.
			  if (!simulation) {
				  onDPSM = DirectorUtils.isDPSMManaged( longOID );
			  }


			  if ( onDPSM ) {
				  platformMgrSupportsRR = true;
			  } else {
				  String versionOfHMC = member.getHmcVersion();
				  // The platform manager supports remote restart when the HMC version is at least
				  // 7.7.5.0.0: for example 7.7.6.0.0 or 7.7.5.0.0 pass, 7.7.4.9.9 fails, and a
				  // null version or one with a different number of fields fails.
				  if ( compareVersion("7.7.5.0.0", versionOfHMC ) ) {
					  platformMgrSupportsRR = true;
				  }
			  }

			  // The return value is true only when both the member and its platform manager
			  // support remote restart, even if the device query below then fails or returns
			  // nothing.
			  if ( remoteRestartCapable && platformMgrSupportsRR ) {
				  ret = true;
				  numberRemoteRestartVS = numRemoteRestartVS( member );
				  // The maximum is stored as text and must parse as an int; unlike the per-device
				  // loop, a parse failure here is not caught by this method.
				  maxNumberRemoteRestartVS = Integer.parseInt( member.getMaxRemoteRestartAllowed() );

				  // The run command asks the host for its reserved storage devices by member OID;
				  // a null result is handled in the else branch below.
				  listDevices = DirectorRunCommand.execCommandGetReservedStorageDevice( 
	                                                   jobContext, memberOID );

				  if ( listDevices != null ) {
					  for ( Property prop : listDevices ) {
						  try {
							  // Each returned property must carry a String array of at least five
							  // fields; a record that does not fails inside this try and is logged
							  // and skipped without affecting the others.
							  String device[] = (String[]) prop.getValueObject();
							  
							  // The update data has the device fields plus the oid of host.
							  RSDInfo = new String[RSD_PROPERTY_ARRAY_LENGTH + 1];
							  // The copy has six slots: the five device fields with null replaced
							  // by an empty string, then the member OID in the last slot.
							  for ( int i = 0; i < RSD_PROPERTY_ARRAY_LENGTH; i++ ) {
								  if ( LOGGER.isLoggable( Level.FINEST ) ) {
									  LOGGER.log( Level.FINEST, "device["+i+"] = <"+device[i]+">" ); 		    			
								  }							  
								  if ( device[i] == null ) {
									  RSDInfo[i] = "";
									  if ( LOGGER.isLoggable( Level.FINEST ) ) {
										  LOGGER.log( Level.FINEST, "Replacing null with empty string for device["+i+"]" ); 		    			
									  }							  
								  } else {
									  RSDInfo[i] = new String(device[i]);
								  }
							  }
							  RSDInfo[RSD_PROPERTY_ARRAY_LENGTH] = new String(memberOID);
							  // A device counts as available when its partition ID is empty; for
							  // example fields with size "2048" and an empty partition ID raise
							  // the available count by one and lift the maximum from 0 to 2048.
							  if ( RSDInfo[RSD_PROPERTY_PARTITION_ID].equals("") ) {
								  numberAvailableRSD++;

								  // Find maximum available value.
								  double deviceSize = Double.parseDouble( device[RSD_PROPERTY_SIZE] );
								  if ( deviceSize > maxAvaiableRSDSize ) {
									  maxAvaiableRSDSize = deviceSize;
								  }
							  }
							  
							  // Each copied record is wrapped in a new property named RSDPool, the
							  // same form getReservedStorageDevices produces for its results.
							  Property oneRSDProp = new Property( "RSDPool", 20 );
							  oneRSDProp.setValueObject( RSDInfo );
							  newListDevices.add(oneRSDProp);
							  

						  } catch ( Exception e ) { 
							  // Handle all exceptions, do not allow the server to crash.
							  if ( LOGGER.isLoggable( Level.SEVERE ) ) {
								  // Per-device failures are logged with the member OID and the
								  // loop moves on to the next record.
								  ErrorLog.logSevereMessage( 
										  " memberId:           ".trim() + memberOID + "  " +
										  " exception:          ".trim() + e, 
										  e, LOGGER );
							  }
						  }
					  }
						  
				  } else { 
					  // A null list from the run command leaves the member with no devices but
					  // still capable, so ret stays true.
					  if ( LOGGER.isLoggable( Level.SEVERE ) ) {
						  ErrorLog.logSevereMessage( 
								  " Problem getting reserved storage device using run command".trim()  + "  " +
								  "No list devices are returned.", 
								  null, LOGGER );
					  }
				  }

				  
				  if ( LOGGER.isLoggable( Level.FINEST ) ) {
					  LOGGER.log( Level.FINEST, printRSD( newListDevices ) );
				  }
				
			  } else {
				  if ( LOGGER.isLoggable( Level.FINEST ) ) {
					  LOGGER.log( Level.FINEST, 
							  " No need to get reserved storage device." +
							  "  remoteRestartCap:   " + remoteRestartCapable +
							  " correctHMCVersion:  " + platformMgrSupportsRR
							  );
				  }		    
			  }			   			  
	        } catch ( LocalEnsembleException e ) {
				// A LocalEnsembleException from the lookups or the run command is logged; the
				// values gathered up to that point are still written to memberInfo below.
				if ( LOGGER.isLoggable( Level.SEVERE ) ) {
					ErrorLog.logSevereMessage( 
							" Problem getting reserved storage device using run command".trim() + "  " +
							" exception:          ".trim() + e, 
							e, LOGGER );
				}	        	
	        } finally {
	        	// The member handle is released before the cache update, which needs only the
	        	// local values.
	        	EnsembleDataLayerImpl.close(member);
	        }
	        
	        // Try to find old member info
			MemberRemoteRestartInfo memInfo = memberInfo.get(memberOID);
	        // An existing entry is kept and given the new values through newValues instead of
	        // being replaced; a new entry is created only the first time a member is seen.
	        if ( memInfo == null ) {
	        	MemberRemoteRestartInfo newMemberInfo = new MemberRemoteRestartInfo( 
		        		memberOID, remoteRestartCapable, platformMgrSupportsRR,
		        		maxNumberRemoteRestartVS, numberRemoteRestartVS,
		        		numberAvailableRSD, maxAvaiableRSDSize, newListDevices );
				memberInfo.put( memberOID, newMemberInfo ); 
	        } else {
	        	memInfo.newValues( remoteRestartCapable, platformMgrSupportsRR,
		        		maxNumberRemoteRestartVS, numberRemoteRestartVS,
		        		numberAvailableRSD, maxAvaiableRSDSize, newListDevices );        	
	        }
			
	        if ( LOGGER.isLoggable( Level.FINER ) ) {
	            LOGGER.exiting(CLASS, "updateMember()  result:             " + ret);
	        }
		
		return ret;
		
	}

	/**
	 * Recomputes an ensemble's summary from the member entries already in memberInfo: size is the
	 * largest available device size of any member, capable is true if any member is capable, and
	 * hasCapacity is true if any member reports a capacity above zero. Members without a cache
	 * entry are ignored, so the summary reflects only members refreshed by updateMember.
	 */
	public static void updateEnsemble( String ensembleID ) {
		Ensemble ensemble = null;
		try {
	  		ensemble = Ensemble.get( ensembleID );
		

			  double size = 0;
			  boolean capable = false;
			  boolean hasCapacity = false;

			  if ( LOGGER.isLoggable( Level.FINER ) ) {
				  LOGGER.entering(CLASS, "updateEnsemble()", new Object[] { ensembleID } );
			  }

			  // A missing ensemble leaves its cached summary as it was; an ensemble with a null
			  // member list gets a summary of size 0, not capable and no capacity.
			  if ( ensemble != null ) {

				  Iterator<Long> memberIds = ensemble.getMembers();
				  if ( memberIds != null ) { 
					  while ( memberIds.hasNext() ) {
						  String memberId = memberIds.next().toString();
						  if ( LOGGER.isLoggable( Level.FINEST ) ) {		
							  LOGGER.log( Level.FINEST, 
									  CLASS + "." + "updateEnsemble()" + 
									  " memberId:           " + memberId );
						  }  
						  // Calculate new values.
						  MemberRemoteRestartInfo memInfo = memberInfo.get(memberId);
						  // For example two cached members with largest devices 1024 and 4096, one
						  // of them capable, give size 4096 and capable true; a member absent from
						  // memberInfo adds nothing.
						  if ( memInfo != null ) {					  
							  if ( memInfo.remoteRestartCapacity() > 0 ) {
								  hasCapacity = true;
							  }
							  double temp = memInfo.getMaxAvaiableDeviceSize();
							  if ( temp > size ) {
								  size = temp;
							  }
							  if ( memInfo.isRemoteRestartCapable() ) {
								  capable = true;
							  }

						  }
					  }
				  } else {
					  if ( LOGGER.isLoggable( Level.FINEST ) ) {	
						  LOGGER.log( Level.FINEST, 
								  CLASS + "." + "updateEnsemble()" + 
								  " No members found. " + ensembleID );
					  }  
				  }
				  
				  // Update ensemble info.
				  EnsembleRemoteRestartInfo anEnsemble = ensembleInfo.get(ensembleID);
				  // The existing object is kept and passed the new values through setValues;
				  // ensembleRemoteRestartCapacity reads that same object right after it triggers a
				  // refresh.
				  if (anEnsemble == null ) {
					  EnsembleRemoteRestartInfo anInstance = new EnsembleRemoteRestartInfo(
							  size, capable, hasCapacity);
					  ensembleInfo.put( ensembleID, anInstance ); 
				  } else {
					  anEnsemble.setValues(size, capable, hasCapacity);
				  }

			  } else {
				  if ( LOGGER.isLoggable( Level.FINEST ) ) {	
					  LOGGER.log( Level.FINEST, 
							  CLASS + "." + "updateEnsemble()" + 
							  " Server System Pool not found. " + ensembleID );
				  }       
			  }

		  } catch ( Throwable t ) {
			  ErrorLog.logSevereMessage( " Throwable:          ".trim() + t, t, LOGGER );
		  } finally {
			  EnsembleDataLayerImpl.close(ensemble);
		  }

		  if ( LOGGER.isLoggable( Level.FINER ) ) {		  
			  LOGGER.exiting(CLASS, "updateEnsemble()");
		  }

	}

	/**
	 * Builds the list of a member's available devices from its cache entry alone, without running
	 * any command; an unknown member gives an empty list, not null.
	 */
	public synchronized static List<Property> getReservedStorageDevices( String memberOID ) {
	    List<Property>  listDevices  = null;
	    List<Property>  newListDevices  = new ArrayList<Property>();

		if ( LOGGER.isLoggable( Level.FINER ) ) {
        	LOGGER.entering(CLASS, "getReservedStorageDevices()", new Object[] { memberOID } );
		}

		MemberRemoteRestartInfo memInfo = memberInfo.get(memberOID);
        if ( memInfo != null ) {

        	String RSDInfo[] = null;
        	listDevices  = memInfo.getReservedStorageDevices();

        	// Cached records are only read here; each kept device is copied into new strings for
        	// the result.
        	for ( Property prop : listDevices ) {
        		try {
        			String device[] = (String[]) prop.getValueObject();

        			if ( device[RSD_PROPERTY_PARTITION_ID].equals("") ) {

        				// Only the first four fields are copied, dropping the partition ID, which
        				// is empty for every device kept, and anything after it; for example
        				// fields f0, f1, f2, "512", "" become f0, f1, f2, "512".
        				RSDInfo = new String[RSD_PROPERTY_ARRAY_LENGTH-1];
        				for ( int i = 0; i < RSD_PROPERTY_ARRAY_LENGTH-1; i++ ) {
        					RSDInfo[i] = new String(device[i]);
        				}

        				Property oneRSDProp = new Property( "RSDPool", 20 );
        				oneRSDProp.setValueObject( RSDInfo );
        				newListDevices.add(oneRSDProp);
        			}

        		} catch ( Exception e ) { 
        			// Handle all exceptions, do not allow the server to crash.
        			if ( LOGGER.isLoggable( Level.SEVERE ) ) {
        				ErrorLog.logSevereMessage( 
        						" memberId:           ".trim() + memberOID + "  " +
        						" exception:          ".trim() + e, 
        						e, LOGGER );
        			}
        		}
        	}
		}

		if ( LOGGER.isLoggable( Level.FINEST ) ) {
	  	    LOGGER.log( Level.FINEST, printRSD( newListDevices ) );
		}

		if ( LOGGER.isLoggable( Level.FINER ) ) {
        	LOGGER.exiting(CLASS, "getReservedStorageDevices()");
		}

		// The result is a new list, so callers may add to it without touching the cache.
		return newListDevices;

	}
	
	// For a given ensemble, return the reserved storage devices of all members.
	
	public static List<Property> getDevicesInEnsemble( 
			                  IJobContext jobContext, 
			                  String ensembleID )
			throws LocalEnsembleException {
		
	    // Concatenates the available devices of every member, one member's list after another, in
	    // the order the ensemble lists its members.
	    List<Property>  listDevices  = new ArrayList<Property>();

		if ( LOGGER.isLoggable( Level.FINER ) ) {
        	LOGGER.entering(CLASS, "getDevicesInEnsemble()", 
        			  new Object[] { 
      				  " systemPoolId:       " + ensembleID
        	} );
		}


		Ensemble ensemble = null;
        try{
        	// If the lookup or member listing fails, the failure is caught below and the devices
        	// gathered so far are returned, possibly an empty list.
        	ensemble = Ensemble.get( ensembleID );


        	// Get all reserved storage devices of members.
        	Iterator<Long> memberIds = ensemble.getMembers();
        	if ( memberIds != null ) { 
        		while ( memberIds.hasNext() ) {
        			Long memberId = memberIds.next();
        			// Each call takes the class lock separately, so the combined list is not a
        			// single snapshot if updateMember runs in between.
        			List<Property> aList = getReservedStorageDevices( memberId.toString() );
        			if ( aList != null ) {
        				listDevices.addAll( aList );
        			}
        		}
        	} else {
        		if ( LOGGER.isLoggable( Level.INFO ) ) {
        			LOGGER.log(Level.INFO, " List of member OIDs is null."); 			    			
        		}
        	}


        } catch ( Exception e ) { 
        	// Handle all exceptions, do not allow the server to crash.
        	if ( LOGGER.isLoggable( Level.SEVERE ) ) {
        		ErrorLog.logSevereMessage( 
        				" exception:          ".trim() + e, 
        				e, LOGGER );
        	}
        } finally {
        	EnsembleDataLayerImpl.close(ensemble);        	
        }

		if ( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting(CLASS, "getDevicesInEnsemble()");
		}

		return listDevices;

	}
	
	// Perform Task:
	//    Remove member info and update the ensemble info
	
	
	public synchronized static void removeMember( String memberOID, String ensembleID ) {

		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASS, "removeMember()", new Object[] {
					"\n memberId:           " + memberOID,
					"\n systemPoolId:       " + ensembleID } );
		}
		
		// Dropping the member before recomputing makes updateEnsemble leave it out of the ensemble
		// totals; both steps run under the class lock as one unit.
		memberInfo.remove( memberOID );
		updateEnsemble( ensembleID );
		
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting(CLASS, "removeMember()");
		}

	}

	// Remove all entries associated with the ensemble
	
	public synchronized static void removeEnsembleInfo( String ensembleID,
			                                            IJobContext jobContext ) 
			throws LocalEnsembleException {
		
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASS, "removeEnsembleInfo()", new Object[] { ensembleID } );
		}

    	// Failures in this lookup and in the member listing are not caught in this method and
    	// reach the caller.
    	Ensemble ensemble = Ensemble.get( ensembleID );

    	// Remove all members.
    	Iterator<Long> memberIds = ensemble.getMembers();
    	if ( memberIds != null ) { 
    		while ( memberIds.hasNext() ) {
    			Long memberId = memberIds.next();
    			// Each removeMember call also recomputes this ensemble's summary, which may create
    			// or refresh its ensembleInfo entry.
    			removeMember( memberId.toString(), ensembleID );
    		}
    	} else {
    		if ( LOGGER.isLoggable( Level.INFO ) ) {
    			LOGGER.log(Level.INFO, " List of member OIDs is null."); 			    			
    		}
    	}

    	// The summary is removed only after all members, because each removeMember call above
    	// recomputes it and would otherwise put it back.
    	if ( LOGGER.isLoggable( Level.INFO ) ) {
    		LOGGER.log(Level.INFO, " Removing Remote Restart Ensemble Info. Ensemble ID = "+ensembleID); 			    			
    	}

    	// Remove ensemble data.
		ensembleInfo.remove(ensembleID);

    	EnsembleDataLayerImpl.close(ensemble);
    	
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting(CLASS, "removeEnsembleInfo()");
		}

	}
	
	public synchronized static void removeReservedStorageDevices( String memberOID, String ensembleID ) {
		List<Property>  listDevices = null;
		double maxAvailableSize = 0;

		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASS, "removeReservedStorageDevices()", new Object[] { memberOID, ensembleID } );
		}

		// Remove devices of this host.
		memberToRSD.remove( memberOID );

		// Re-create max available size for whole ensemble.
    	Ensemble ensemble = Ensemble.get( ensembleID );
    	// Recomputes the largest available device size over the ensemble's members that still have
    	// an entry in memberToRSD, so the host just removed no longer contributes; for example
    	// remaining available sizes 256 and 1024 store 1024, and no available device stores 0.
    	try {
		Iterator<Long> memberIds = ensemble.getMembers();
		while ( memberIds.hasNext() ) {
			String oneMember = memberIds.next().toString();
			listDevices = memberToRSD.get(oneMember);
			if ( listDevices == null ) {
				continue;
			}
            for ( Property prop : listDevices ) {
                String device[] = (String[]) prop.getValueObject();
    			// Only devices with an empty partition ID count, the same availability rule used
    			// in updateMember.
    			if ( device[RSD_PROPERTY_PARTITION_ID].equals("") ) {
    				double deviceSize = Double.parseDouble( device[RSD_PROPERTY_SIZE] );
    				if ( deviceSize > maxAvailableSize ) {
    					maxAvailableSize = deviceSize;
    				}
    			}
            }

		}		
		ensembleToRRCapability.put(ensembleID, new Double(maxAvailableSize)); 
    	} finally {
    		EnsembleDataLayerImpl.close(ensemble);
    	}
    	
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting(CLASS, "removeReservedStorageDevices()");
		}

	}
	
    // Check if a reserved storage device is available

	public synchronized static boolean deviceAvailable( List<Property> listDevices ) {
		// Returns true as soon as one device has an empty partition ID; an empty list gives false.
		// Each record needs at least five fields, since the FINEST log and the check read up to
		// index 4.
		boolean available = false;

		String device[];
        for ( Property prop : listDevices ) {
            device = (String[]) prop.getValueObject();
            if ( LOGGER.isLoggable( Level.FINEST ) ) {	
                LOGGER.log( Level.FINEST, 
                		CLASS + "." + "deviceAvailable()" + " " +
                		device[0] + ", " +
                		device[1] + ", " +
                		device[2] + ", " +
                		device[3] + ", " +
                		device[4] );
            } 
            if ( device[RSD_PROPERTY_PARTITION_ID].equals("") ) {
                available = true;
                break;
            }
        }
		          
       return available;
	}

	public static int memberRemoteRestartCapacity( Member mbr ) {
		// Returns the cached capacity of the member, or 0 when updateMember has not cached it.
		int ret = 0;
		String memberId = mbr.getId().toString();

		MemberRemoteRestartInfo memInfo = memberInfo.get(memberId);
        if ( memInfo != null ) {
        	ret = memInfo.remoteRestartCapacity();
        }
		
		// Simulation mode reports a fixed capacity.
		if ( simulation ) {
			// Simulation overrides any cached value, even when the member has no entry.
			ret = 64;
		}

		return ret;
	}
	
	// Does ensemble has capacity for remote restart VS.
	public static boolean ensembleRemoteRestartCapacity( 
			                      IJobContext jobContext, 
			                      String ensembleID,
			                      String size ) {

		// Defaults to true: an ensemble that is not of Power type, cannot be looked up, or has no
		// cached summary is reported as having capacity.
		boolean ret = true;
	    Ensemble ensemble = null;

	    String ensembleType = null;

	    try {

			ensemble = Ensemble.get( ensembleID );
	    	ensembleType = ensemble.getType();

	    	EnsembleDataLayerImpl.close(ensemble);

	    } catch ( Exception e ) {
            if ( LOGGER.isLoggable( Level.SEVERE ) ) {
                ErrorLog.logSevereMessage(
                		" systemPoolId:       ".trim() + ensembleID + "  " +
                		" size:               ".trim() + size       + "  " +
                		" exception:          ".trim() + e, 
                		e, LOGGER );
    		}
        } finally {
        	EnsembleDataLayerImpl.close(ensemble);
        }


    	// The type is checked outside the lookup's try block, so a failed lookup leaves
    	// ensembleType null and skips the check.
    	if ( ensembleType != null && ensembleType.startsWith( Ensemble.EnsembleType.Power.toString() ) ) {
    		EnsembleRemoteRestartInfo ensemInfo = ensembleInfo.get( ensembleID );

    		if ( ensemInfo != null ) {
    			try {
    				// A cached largest size of 0 triggers a full refresh of the ensemble through
    				// addEnsemble before the answer is computed, so a summary built before any
    				// device was found is retried.
    				if ( ensemInfo.getMaxAvailableSize() == 0 ) {
    					if ( LOGGER.isLoggable( Level.INFO ) ) {
    						LOGGER.log( Level.INFO, " There are no reserved storage devices in server system pool. Retrieving information.");
    					}
    					addEnsemble( jobContext, ensembleID );      				    			
    				}
    			} catch ( Exception e ) {
    				if ( LOGGER.isLoggable( Level.SEVERE ) ) {
    					ErrorLog.logSevereMessage(
    							" systemPoolId:       ".trim() + ensembleID + "  " +
    									" size:               ".trim() + size       + "  " +
    									" exception:          ".trim() + e, 
    									e, LOGGER );
    				}
    			}

    			// size must parse as a double; this parse is outside both try blocks, so a bad
    			// value throws NumberFormatException to the caller.
    			ret = ensemInfo.hasCapacity( Double.parseDouble( size ) );
    		}
    	}

		return ret;
	}

	public static Double getAvailableDeviceSize( String ensembleID ) {
		
		EnsembleRemoteRestartInfo ensemInfo = ensembleInfo.get( ensembleID );
		
		// An ensemble with no cached summary makes ensemInfo null and throws NullPointerException
		// here.
		return ensemInfo.getMaxAvailableSize();
	}

	public static EnsembleRemoteRestartInfo getEnsembleRemoteRestartInfo( String ensembleID ) {
		
		// Returns the cached object itself or null; no refresh is done.
		return ensembleInfo.get( ensembleID );

	}
	
	// return data for diag report.
	
	public static String toStringDiagReport() {
		RemoteRestartData rrd = new RemoteRestartData();
		return rrd.toString();
		
	}

	public String toString() {

        // Lists the memberToRSD entries first and then each memberInfo entry, indented by four
        // spaces through MemberRemoteRestartInfo.toString.
        StringBuffer buff = new StringBuffer( 2048 );
        buff.append( "\n" );
        buff.append( ">>> start " );
        buff.append( CLASS );

        // Get contents from Map
        // Get a set of the entries
        Set<String> memberSet = memberToRSD.keySet();
        for ( String oneMember : memberSet ) {
        	
            buff.append( "\n hostOID:            " + oneMember );

            List<Property> listDevices = memberToRSD.get( oneMember );     
            buff.append( printRSD(listDevices) );
        }  

        // Get contents from Map
        // Get a set of the entries
        Set<String> memberInfoSet = memberInfo.keySet();
        for ( String oneMember : memberInfoSet ) {
        	
            buff.append( "\n hostOID:            " + oneMember );

            MemberRemoteRestartInfo mrri = memberInfo.get( oneMember );       
            buff.append( mrri.toString("    ") );
        }  

        buff.append( "\n" );
        buff.append( "<<< end " );
        buff.append( CLASS );
        buff.append( "\n" );
        return buff.toString();

	}
	
	/**
	 * listDevices must not be null. Each device goes on its own line with every field followed by
	 * ". "; for example fields a, b and c print as "a. b. c. ".
	 */
	public static String printRSD( List<Property> listDevices ){
        StringBuffer buff = new StringBuffer( 2048 );
        if ( listDevices.isEmpty() ) {
            buff.append( 
            		CLASS + "." + 
            		" Reserved storage device list is empty" + "\n" );

        } else {
            buff.append( 
            		CLASS + "." + 
            		" Reserved storage device list" );

            for ( Property prop : listDevices ) {
                String device[] = (String[]) prop.getValueObject();
                buff.append( "\n" );
                
                // Print the fields of the current RSD.
                for ( int i = 0; i < device.length; i++ ) {
                	buff.append( device[i] + ". ");                  
                }

            }
        }
        return buff.toString();
	}
	
	/**
	 * Queries nothing itself: it packs the function, host and ensemble IDs into message
	 * properties, attaches a ReservedStorageDeviceUpdate as the element's listener, and hands the
	 * element to the dispatcher; no result is returned here.
	 */
	public synchronized static void queryReservedStorageDevices( 
			                String function,
			                long hostId, 
			                String ensembleID ) {

        if ( LOGGER.isLoggable( Level.FINER ) ) {
        	LOGGER.entering(CLASS, "queryReservedStorageDevices()", new Object[] { hostId, ensembleID } );
		}

    	ObjectMessageImpl objectMessage;
    	Element element;
		try {
            ReservedStorageDeviceUpdate elementListener = null;
            elementListener = new ReservedStorageDeviceUpdate();
          
            
            objectMessage = new ObjectMessageImpl( null );
            element = new Element( elementListener, objectMessage );
            // These named string properties carry the inputs of the dispatched element; hostId is
            // stored as decimal text.
            objectMessage.setStringProperty( "DISPATCHING_METHOD", "RemoteRestartData.queryReservedStorageDevices()" );
            objectMessage.setStringProperty( "MEMBER", Long.toString( hostId ) );
            objectMessage.setStringProperty( "ENSEMBLE", ensembleID );
            objectMessage.setStringProperty( "FUNCTION_ID", function );

            ElementProcessor processor = new ElementProcessor( element, LOGGER );
            Dispatcher.getInstance().dispatcher( 4, processor );            
            
        } catch ( Exception e ) { 
            // Handle all exceptions, do not allow the server to crash.
            if ( LOGGER.isLoggable( Level.SEVERE ) ) {
                ErrorLog.logSevereMessage( 
                		" memberId:           ".trim() + hostId + "  " +
                		" exception:          ".trim() + e, 
                		e, LOGGER );
            }
            // The finally block logs the exit on both the normal and the error path.
            return;
        } finally {
            if ( LOGGER.isLoggable( Level.FINER ) ) {
                LOGGER.exiting(CLASS, "queryReservedStorageDevices()");
            }
        }
	}
	
	
	// Return true if v1 is less than or equal to v2
	
	public static boolean compareVersion( String v1, String v2 ) { 
		 // Compares dotted numeric versions field by field from the left, returning at the first
		 // field that differs; for example "7.7.5.0.0" against "7.7.10.0.0" gives true because 5
		 // is less than 10 numerically, though "10" sorts before "5" as text.
		 boolean ret = false; 
		 if ( LOGGER.isLoggable( Level.FINEST ) ) {	
             LOGGER.log( Level.FINEST, CLASS + " " + v1 + " " + v2 ); 		
         } 
	     if ( v1 != null && v2 != null ) { 
	         String[] v1Split = v1.split( "\\." ); 
	         String[] v2Split = v2.split( "\\." ); 
	         int len = v1Split.length; 
	         // Versions with different numbers of fields are never compared and give false; for
	         // example "7.7.5" against "7.7.5.0.0" is false.
	         if (len > 0 && len == v2Split.length) {
	             int[] value1 = new int[len]; 
	             int[] value2 = new int[len]; 
	             for (int i = 0; i < len; i++) { 
	        	     // Every field of both versions is parsed before comparing, so any non-numeric
	        	     // field throws NumberFormatException to the caller.
	        	     value1[i] = Integer.parseInt( v1Split[i] ); 
	        	     value2[i] = Integer.parseInt( v2Split[i] ); 
	             } 
	             for (int i = 0; i < len; i++) { 
	            	 if (value1[i] < value2[i]) {
	            		 return true; 
	            	 } else if (value1[i] > value2[i]) { 
	            		 return false; 
	            	 } else if (i == len - 1 && value1[i] == value2[i]) { 
	            		 ret = true;               // Version must be equal
	            	 } 
	             } 
	         } 
	     } 
      return ret; 
	} 

	
	// Get the number of remote restart capable virtual servers.
	
	public static int numRemoteRestartVS( Member member ) {
		// Counts the member's non-null virtual servers that report remote restart capability; a
		// null or empty collection gives 0.
		int ret = 0;

		Collection<VirtualServer> vsCollection;
		Iterator<VirtualServer> vsIter;

        vsCollection = member.getVirtualServers();
        if ( vsCollection != null && !vsCollection.isEmpty() ) {
			vsIter = vsCollection.iterator();
			while ( vsIter.hasNext() ) {
				VirtualServer vs = vsIter.next();
				if ( vs != null ) {
					if ( LOGGER.isLoggable( Level.FINEST ) ) {	
				        LOGGER.log( Level.FINEST, 
				        		CLASS + " " +
				        		vs.getOid() + " " + 
				        		"remoteRestartCap:   " + vs.getRemoteRestartCapable() );
					}							            
					if ( vs.getRemoteRestartCapable() ) {
						ret++;
					}
				}
			}         
        }


		return ret;
	}

	/**
	 * Chooses a reserved storage device for the plan's target host and, when the chosen device
	 * sits on another host, moves it there through a run command. With auto select, the choice
	 * comes from the table's candidate options; without it, from the single row the table holds as
	 * its values.
	 */
	public static void moveReservedStorageDevice(
	            IJobContext jobContext,
				Capability capability,
				PlanResult plan ) {

		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering(CLASS, "moveReservedStorageDevice()", new Object[] { } );
		}
		
	    String deviceName = "";
		
        // Parameters are looked up by numeric IDs of the capability; a missing table skips all
        // work and is logged as an empty list.
        ParameterTable rsdTable = ( ParameterTable ) ( Object ) capability.getKnownParameter( 336 );
        ParameterBoolean autoSelectParam = ( ParameterBoolean ) ( Object ) capability.getKnownParameter( 338 );
        boolean autoSelect = false;
        // Auto select is on only when the parameter exists and carries a true value; otherwise the
        // table's selected values are used.
        if ( autoSelectParam != null && autoSelectParam.getProperty().getValueObject() != null ) {
            autoSelect = autoSelectParam.getValue();
        }
        long requiredSize = 0;
        // The required size is text parsed as a long; a non-numeric value throws
        // NumberFormatException out of this method.
        ParameterText requiredSizeParam = ( ParameterText ) capability.getKnownParameter( 335 );
        if ( requiredSizeParam != null ) {
            String rrDeviceSize = requiredSizeParam.getValue();
            requiredSize = Long.parseLong( rrDeviceSize );
        }

        LOGGER.log( Level.FINEST, 
        		" Auto Select Reserved Storage Device: " + autoSelect +
        		" Required Size of Reserved Storage Device: " + requiredSize); 
                
        String srcHostName = "";
        String tgtHostName = "";
        long hostOID = 0;
        String tgtHostOID = plan.getHostOID();				
        hostOID = Long.parseLong( tgtHostOID );        
        
        // The target host's display name is compared against the host names in the table rows to
        // decide whether a device is already on the target.
        IManageableElement me = DirectorUtils.getME(hostOID);
        tgtHostName = DirectorUtils.getName(me);
        ParameterText textCol;

       // 999999 starts both minimum searches; a row wins only when its size is below the current
       // minimum, so sizes of 999999 or more are never selected.
       long minOfAllHosts = 999999;
        long minOfFittedOfTgtHost = 999999;
        boolean fitTargetHost = false;
        int primaryViosID = -1;
        int secondaryViosID = -1;
        int indexOfAllHosts = 0;         
        int indexOfFittedOfTgtHost = 0;
        
        if ( rsdTable != null ) {

            if ( autoSelect ) {
                ParameterList tableOptions = rsdTable.getOptions();
                if ( tableOptions != null ) {
                	ParameterList[] rows = tableOptions.getNestedParameterLists();
                    int i = 0;
                    // -1 marks that no row on any host fits yet.
                    indexOfAllHosts = -1;
              	    for ( ParameterList row : rows ) {
                        ParameterLong sizeParam = ( ParameterLong ) ( Object ) row.getParameter( 359 );
                        long size = sizeParam.getValue();
                        
                        textCol = ( ParameterText ) row.getParameter( 362 );
                        srcHostName = textCol.getValue();
               	        // A row fits when its size is strictly greater than the required size; for
               	        // example required 100 with rows of 120 on host A, 110 on host B and 150
               	        // on the target host gives a target fit at 150 and an overall best at 110.
               	        if ( size > requiredSize && size < minOfFittedOfTgtHost && srcHostName.equals( tgtHostName ) ) {   // find the fited reserved device on tgt host
                	        fitTargetHost = true;
                	        indexOfFittedOfTgtHost = i;
                	        minOfFittedOfTgtHost = size;
               	        }
               	        if ( size > requiredSize && size < minOfAllHosts ) {   // find the smallest reserved device on all hosts
                	        indexOfAllHosts = i;
               	                minOfAllHosts = size;
               	        }
               	        i = i + 1;
               	        
                   }
              	   // A fit on the target host is preferred over a smaller device elsewhere, since
              	   // it needs no move: in the example above the 150 row is chosen and nothing is
              	   // moved, while without that row the 110 row is chosen and host B becomes the
              	   // source.
              	   if ( fitTargetHost ) {
              		   minOfAllHosts = minOfFittedOfTgtHost;
              		   i = indexOfFittedOfTgtHost;
              	   } else if ( indexOfAllHosts >= 0 ) {
              		   i = indexOfAllHosts;
              	   } else {
              		   // With no fitting row the method returns at once, so neither a move nor the
              		   // exit log happens.
              		   LOGGER.log( Level.SEVERE, " In reserved storage device candidate table, no device is larger than the required size.");
              		   return;
              	   }
             	   
             	   // The chosen row supplies the device name, its VIOS IDs and its host name; both
             	   // VIOS IDs must parse as integers.
             	   textCol =( ParameterText ) rows[i].getParameter( 358 );
               	   deviceName = textCol.getValue();
               	   textCol = ( ParameterText ) rows[i].getParameter( 370 );
               	   primaryViosID = Integer.valueOf( textCol.getValue() );
               	   textCol = ( ParameterText ) rows[i].getParameter( 371 );
               	   secondaryViosID = Integer.valueOf( textCol.getValue() );
               	   textCol = ( ParameterText ) rows[i].getParameter( 362 ); 
               	   srcHostName = textCol.getValue();
                   
                   if ( LOGGER.isLoggable( Level.FINEST ) ) {
        			    LOGGER.log( Level.FINEST, 
        		        " Auto Selected Reserved Storage Device Name: " + deviceName +
        		        " Size: " + minOfAllHosts +
        		        " Primary VIOD ID:    " + primaryViosID +
        		        " Secondary VIOD ID:  " + secondaryViosID +
                        " Host Name:          " + srcHostName +
                        " Device on deploy target: " + fitTargetHost );        		 
                    }
       
                }
                
            } else {
            	// Without auto select, the table values hold the rows chosen beforehand, and a
            	// move needs exactly one of them.
            	ParameterList tableValues = rsdTable.getValues();
                if ( tableValues != null ) {
                	ParameterList[] rows = tableValues.getNestedParameterLists();
                	if ( rows != null ) {
                    	// More than one selected row is rejected by setting fitTargetHost, which
                    	// blocks the move below.
                    	if ( rows.length > 1 ) {
                    		LOGGER.log( Level.SEVERE, " In reserved storage device candidate table, more than one devices are selected.");  
                    		fitTargetHost = true;
                    	} else {
               	            for ( ParameterList row : rows ) {
               	  	            textCol =( ParameterText ) row.getParameter( 358 ); 
               	                deviceName = textCol.getValue();
               	                textCol = ( ParameterText ) row.getParameter( 362 );
               	                srcHostName = textCol.getValue(); 
               	            	}
               	            // A selected device already on the target host needs no move.
               	            if ( srcHostName.equals( tgtHostName ) ) {
               	       	          fitTargetHost = true;
               	            }
                    	}
                	}

                }

            } 
            
            // The device is moved only when a device was chosen and it is not already on the target host.
            // The run command takes the source host OID, looked up by host name, plus the device
            // name and the target host OID.
            if ( deviceName.equals( "" ) ) {
                // No device name means nothing was chosen, for example an empty selection or a
                // null options list under auto select, so the move is blocked.
                fitTargetHost = true;
            }
            if ( !fitTargetHost ) {   //  move reserved storage device to the target host        	               	
                try {                 	
                    // The source host is found by its display name, so the name from the table
                    // must match a host known to DirectorUtils.
                    long srcOID = DirectorUtils.getOIDbyName( srcHostName );
                    String srcHostOID = String.valueOf( srcOID );

                    List<Property> newDevice = null;
                    newDevice = DirectorRunCommand.execCommandMoveReservedStorageDevice( 
            	              jobContext, 
            	              srcHostOID,
                   	          deviceName,                  	      
                   	          tgtHostOID );   
                	String newDeviceName = "";
                	String newPrimaryVIOSID = "";
                	String newSecondaryVIOSID = "";
                	
                	// The run command answers with a list of named properties; the new device name
                	// and VIOS IDs are picked out by name, and any other property is ignored.
                	for ( Property prop : newDevice ) {
                          String name = prop.getName();
                          if ( name.equals( "DEVICE_NAME" ) ) {
                       	      newDeviceName = prop.getValue();
                          } else if ( name.equals( "PRIMARY_VIOS_ID" ) ) {
                          	 newPrimaryVIOSID = prop.getValue();
                          } else if ( name.equals( "SECONDARY_VIOS_ID" ) ) {
                          	 newSecondaryVIOSID = prop.getValue();
                          }
                    }
                    	
                } catch ( LocalEnsembleException e ) {
                		if ( LOGGER.isLoggable( Level.SEVERE ) ) {
               				ErrorLog.logSevereMessage( 
               				" Problem moving reserved storage device using run command".trim() + "  " +
               				" exception:          ".trim() + e, 
                			e, LOGGER );           		
                		} 	        	
                }
            }   
                
        } else {
        	// Without a candidate table no device is chosen or moved.
        	LOGGER.log( Level.SEVERE, " Reserved storage device list is empty");  
        }                    
		
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting(CLASS, "moveReservedStorageDevice()");
		}
		
		return;

	}

	//
	//  Support simulation
	//
	
	public static void setSimulationMode(boolean value) {
        
        if ( LOGGER.isLoggable( Level.INFO ) ) {
	        LOGGER.log( Level.INFO, CLASS + "." + 
	        		"setSimulationMode" + "\n" +
	        		" value:              " + value );
	    }

		// The flag is read by updateMember, which then skips the DPSM check, and by
		// memberRemoteRestartCapacity, which then reports a fixed capacity.
		simulation = value;
    }

}
