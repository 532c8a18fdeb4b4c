package com.ibm.ensemble.server.core.impl;

import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.PlanResult;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.api.MetricData;
import com.ibm.ensemble.server.core.api.MetricException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.VirtualSystemCollectionDescription;
import com.ibm.ensemble.server.core.api.Workload;
import com.ibm.ensemble.server.core.dependency.HostDetails;
import com.ibm.ensemble.server.core.dependency.LEMHandler;
import com.ibm.ensemble.server.core.dependency.LEMHandlerFactory;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.IActivationContext;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The actual implementation of the ServerEnsemble interface.
 */
public class ServerEnsembleImpl implements ServerEnsemble
{
	/** The object id for the ensemble */
	private long id;
	/**
	 * An instance of the LEMHandler class
	 */
	private LEMHandler lemHandler;

	/**
	 * Get a log object for this class.
	 */
	private final Logger logger = Activator.getLogger();
	/**
	 * The full name of this class. Used when making log entriees to EM logs
	 */
	private final String sourceClass = this.getClass( ).getCanonicalName( );

	/**
	 * Creates a new ServerEnsemble object for the given id.
	 * 
	 * @param id
	 *           - the OID of the ensemble.
	 * @throws EMException
	 *            - if a problem obtaining lemHandler instance.
	 */
	public ServerEnsembleImpl( long id ) throws EMException
	{
		try
		{
			String sourceMethod = "ServerEnsembleImpl";
			logger.entering( sourceClass, sourceMethod, String.valueOf( id ) );
			// id must be set before getProperties() below, which reads this ensemble's stored
			// properties by that id.
			this.id = id;

			this.lemHandler = LEMHandlerFactory.getLEMHandler( );
			// The handler is tied to this ensemble's LEM counterpart through the stored
			// LEMEnsembleId property. Any failure here, from the factory or the property read, is
			// reported through friendlyThrow with MSG_1302.
			lemHandler.setEnsembleId( getProperties( ).getProperty( "LEMEnsembleId" ) );
			
			logger.exiting( sourceClass, sourceMethod );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1302", subTextList );
		}
	}

	/**
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#computeDeployPlan(String, String, String, boolean, boolean, String, String, IActivationContext)
	 */
	public PlanResult computeDeployPlan( String ovf, String vscId, String vsName, boolean async,
										 boolean startImmediately, String ha,
										 String auto, IActivationContext context )
	{
		// The ensemble id is passed as its decimal text, so id 42 becomes "42".
		return lemHandler.computeDeployPlan( String.valueOf( id ), ovf, vscId, vsName, async,
											 startImmediately, ha, auto, context );
	}

	/* (non-Javadoc)
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#executePlan(com.ibm.ensemble.local.data.PlanResult, java.lang.Long, com.ibm.director.im.common.customization.CustomizationCollection, com.ibm.usmi.services.task.IActivationContext)
	 */
	public long executePlan( PlanResult plan, Long virtualApplianceOID, 
							 CustomizationCollection cust, IActivationContext context )
	{
		return lemHandler.executePlan( plan, virtualApplianceOID, cust,context );
	}
	
 	/**
	 * Obtain the value of an ensemble property from the EM database. The Properties class is used internally to manage ensemble
	 * properties in the database.
	 * 
	 * @param key
	 *           - the property name.
	 * @return the value of the property (or null if the property is not set).
	 * @throws EMException
	 *            - if the properties cannot be read from the EM database
	 */
	private String getProperty( String key ) throws EMException
	{
		final String sourceMethod = "getProperty";
		Object[] params = { key };
		logger.entering( sourceClass, sourceMethod, params );

		// The whole property set is read from the database on every call and nothing is cached, so
		// each getter sees the current stored values.
		Properties props = getProperties( );
		String propValue = props.getProperty( key );

		logger.exiting( sourceClass, sourceMethod, propValue );
		return propValue;
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#getDescription()
	 */
	public String getDescription( ) throws EMException
	{
		final String sourceMethod = "getDescription";
		logger.entering( sourceClass, sourceMethod );

		// The empty default is overwritten by getProperty, so an unset Description yields null,
		// not an empty string.
		String result = "";
		try
		{
			result = getProperty( "Description" );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1304", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod, result );
		return result;
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#getId()
	 */
	public long getId( )
	{
		return id;
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#getName()
	 */
	public String getName( ) throws EMException
	{
		final String sourceMethod = "getName";
		logger.entering( sourceClass, sourceMethod );

		String result = "";
		try
		{
			// As in getDescription, an unset Name yields null.
			result = getProperty( "Name" );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1305", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod, result );
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#getHosts()
	 */
	public List<Host> getHosts( ) throws EMException
	{
		final String sourceMethod = "getHosts";
		logger.entering( sourceClass, sourceMethod );

		List<Host> hosts = null;
		try
		{
			hosts = ServerEnsembleDataLayer.getHosts( id );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1306", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod, hosts );
		return hosts;
	}

	/* 
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#getState()
	 */
	public EMConstants.EnsembleState getState( ) throws EMException
	{
		final String sourceMethod = "getState";
		logger.entering( sourceClass, sourceMethod );

		EMConstants.EnsembleState state = null;
		try
		{
			String stateText = getProperty( "OperatingState" );
			// A missing property means Integer.parseInt(null), which throws NumberFormatException.
			// That case and non-numeric text are both reported as MSG_1307.
			state = EMConstants.EnsembleState.valueOf( Integer.parseInt( stateText ) );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1307", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod, state );
		return state;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#getStemUri()
	 */
	public URI getStemUri( ) throws EMException
	{
		final String sourceMethod = "getStemUri";
		logger.entering( sourceClass, sourceMethod );

		URI stemUri = null;
		try
		{
			String uriString = getProperty( "StemUri" );
			// An unset StemUri returns null without building a URI. Malformed text throws
			// URISyntaxException and is reported as MSG_1318.
			if ( uriString == null ) return stemUri;
			stemUri = new URI( uriString );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1318", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod, stemUri );
		return stemUri;
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#getType()
	 */
	public EMConstants.EnsembleType getType( ) throws EMException
	{
		final String sourceMethod = "getType";
		logger.entering( sourceClass, sourceMethod );

		EMConstants.EnsembleType type = null;
		try
		{
			String typeText = getProperty( "FarmType" );
			if ( typeText != null )
			{
				type = EMConstants.EnsembleType.valueOf( typeText );
			}
			else
			{
				/*
				 * If not set yet, return Unknown value.
				 */
				type = EMConstants.EnsembleType.Unknown;
			}
		}
		catch ( IllegalArgumentException e )
		{
            /*
             * The stored type is not a known ensemble type,
             * so report it as Unknown rather than failing.
             */
            type = EMConstants.EnsembleType.Unknown;

		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1308", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod, type );
		return type;
	}

	/**
	 * Set the value of an ensemble property into the EM database. The Properties class is used internally to manage ensemble
	 * properties in the database, so this is a convenience method.
	 * 
	 * @param key
	 *           - the property name.
	 * @param value
	 *           - the property value.
	 */
	private void setProperty( String key, String value )
	{
		final String sourceMethod = "setProperty";
		Object[] params = { key, value };
		logger.entering( sourceClass, sourceMethod, params );

		// Only the one key is passed on, so setProperty("Name", "x") sends a set holding just
		// Name=x. Properties rejects a null value with NullPointerException.
		Properties props = new Properties( );
		props.setProperty( key, value );
		// This method declares no exception but calls setProperties, so an EMException from there
		// can only compile if EMException is unchecked, and it passes straight to the caller.
		setProperties( props );

		logger.exiting( sourceClass, sourceMethod );
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#setDescription(java.lang.String)
	 */
	public void setDescription( String description ) throws EMException
	{
		final String sourceMethod = "setDescription";
		Object[] params = { description };
		logger.entering( sourceClass, sourceMethod, params );

		try
		{
			// A null description is ignored entirely, since Properties cannot hold a null value.
			if ( description != null )
			{
				setProperty( "Description", description );
			}
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1310", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod );
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#setName(java.lang.String)
	 */
	public void setName( String name ) throws EMException
	{
		final String sourceMethod = "setName";
		Object[] params = { name };
		logger.entering( sourceClass, sourceMethod, params );

		try
		{
			// Null is not filtered here. A null name makes Properties.setProperty throw
			// NullPointerException, which is reported as MSG_1311.
			setProperty( "Name", name );

			Ensemble e = Activator
					.getEnsembleControllerService( )
					.getEnsemble( getProperties( ).getProperty( "LEMEnsembleId" ) );
			if ( e != null )
			{
				e.setName( name );
				e.save( );
			}
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1311", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod );
	}

	/* 
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#setState(com.ibm.ensemble.server.core.api.EMConstants.EnsembleState)
	 */
	public void setState( EMConstants.EnsembleState state ) throws EMException
	{
		final String sourceMethod = "setState";
		Object[] params = { state };
		logger.entering( sourceClass, sourceMethod, params );

		try
		{

			// State is written through the data layer, not through the OperatingState property
			// that getState reads.
			ServerEnsembleDataLayer.setState(id, state);
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1312", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod );
	}

	/**
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#addNewHost(long)
	 */
	public void addNewHost( long hostId ) throws EMException
	{
		// encapHostVSs defaults to true.
		addNewHost( hostId, true );
	}

	/**
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#addNewHost(long, boolean)
	 */
	public void addNewHost( long hostId, boolean encapHostVSs ) throws EMException
	{
		String sourceMethod = "addNewHost";
		Object[] params = { hostId };
		logger.entering( sourceClass, sourceMethod, params );
		/*
		 * If by chance an exception occurs and this remains true the code will reset the
		 * ensembles type in the resource catalog.
		 */
		boolean resetEnsembleType = false;
		// Set once the LEM add succeeds. Together with resetEnsembleType it decides in the outer
		// catch whether the type change is undone.
		boolean addHostDone = false;
		try
		{
			// Host details and the host are read before anything is changed, so a failed lookup or
			// a missing IP leaves the ensemble untouched.
			HostDetails hostDetails = ServerEnsembleDataLayer.getHostDetails( hostId );
			Host host = ServerEnsembleDataLayer.getHost( hostId );
			if ( host.getIp( ) == null )
			{
				/* 
				 * If the host ip is null, we cannot add this host to the ensemble. One possible 
				 * reason for this is that we got a hostDetail, but couldn't resolve
				 * the ip address.  We should throw an exception in this case.
				 */
				Object[] subTextList = { host.getName( ) };
				throw new EMException( "MSG_1320", subTextList );
			}
			
			// While its type is Unknown, an ensemble takes its type from the host being added.
			// Both the EM database and the LEM ensemble record the new type.
			EMConstants.EnsembleType ensembleType = getType( );
			if (ensembleType.equals(EMConstants.EnsembleType.Unknown))
			{
				EMConstants.HostType hostType = ServerEnsembleDataLayer.getHostType( hostId );
				ensembleType = hostType.getEnsembleType();
				ServerEnsembleDataLayer.setEnsembleType( id, ensembleType );
				resetEnsembleType = true;
				/*
				 * Once this is changed, we have to update the Ensemble ref in the resource catalog
				 * as well to reflect this new type.
				 */
				String lemEnsembleId = getProperty( "LEMEnsembleId" );
				Ensemble lemEnsemble = Activator.getEnsembleControllerService( ).getEnsemble( lemEnsembleId );
				lemEnsemble.setType(ensembleType.toString());
				lemEnsemble.save();
				resetEnsembleType = true;
			}
			if (logger.isLoggable( Level.FINE ))
			{ 
				logger.log( Level.FINE, "LRTM adding host hostId = " + Long.toString( hostId ) );
			}
			// The id returned by the LEM add links the host to its LEM counterpart in the data
			// layer call below.
			long lemID = lemHandler.addHost( host, hostDetails.getPortNumber(), hostDetails.getUserId( ),
					hostDetails.getPassword() );
			addHostDone = true;
			
			if (logger.isLoggable( Level.FINE ))
            { 
				logger.log( Level.FINE, "GRTM adding host hostId = " + Long.toString( hostId ) );
            }
			try
			{
				if (logger.isLoggable( Level.FINEST ))
				{
					logger.log( Level.FINEST, "lemID = " + Long.toString( lemID ) );
					logger.log( Level.FINEST, "encapHostVSs = " + Boolean.toString( encapHostVSs ) );
				}
				ServerEnsembleDataLayer.addHost( id, hostId, lemID, encapHostVSs );
			}
			catch ( EMException emx )
			{ 
				if (logger.isLoggable( Level.FINER ))
				{
					logger.log( Level.FINER, "Cleaning up. GRTM addHost failed for hostId = " + Long.toString( hostId ) );
				}
				/*
				 * We failed to set the host properties, so clean up what was done at the LRTM level
				 * Throw an exception if this fails.
				 */
				try
				{
					if (logger.isLoggable( Level.FINER ))
					{
						logger.log( Level.FINER, "Cleaning up. GRTM calling cleanUpHost for " + Long.toString( hostId ) );
					}
					// Only an EMException from the data layer triggers this undo of the LEM add.
					// Other exceptions go straight to the outer catch without it.
					lemHandler.cleanUpHost( hostId );
				}
				catch ( EMException eme)
				{
					logger.log( Level.SEVERE, "GRTM addHost failed. During cleanup, LRTM Remove Host failed. hostId = " + Long.toString( hostId ) );
					logger.log( Level.SEVERE, "removeHost() failed:" + eme.getMessage() );
					eme.printStackTrace();
					// A cleanup failure is rethrown in place of the original error. Either way the
					// outer catch reports MSG_1313, and because addHostDone is already true the
					// adopted ensemble type is kept.
					throw eme;
				}
				/*
				 * If we get here, we could remove the host from LRTM
				 */
				logger.log( Level.SEVERE, "GRTM addHost() failed:" + emx.getMessage() );
				emx.printStackTrace();
				throw emx;
			}
			/*
			 * check to see if we need to synchronize the state
			 * of the ensemble with the state of production hosts
			 * that have been added.
			 */
			if (getState().getId( ) == EMConstants.EnsembleState.Inactive.getId( ))
			{
				if (logger.isLoggable( Level.FINER ))
				{
					logger.log( Level.FINER, "Setting Ensemble state to active" );
				}
				// An Inactive ensemble becomes Active once it has a host, and an activeEnsemble
				// event names the host and the pool. getState() is read from the database again
				// for the InService check below.
				setState( EMConstants.EnsembleState.Active );
				String hostRescName = host.getName( );
				String sysPoolName = this.getDisplayName( );
				if (logger.isLoggable( Level.FINER ))
				{
					logger.log( Level.FINER, "Issue systemPool create Event. Host = " + hostRescName + " Server SystemPool Name = "
							      + sysPoolName );
				}
		 		ServerEnsembleDataLayer.systemPoolEventCreate( id, 
		 				"MSG_2041", 
		 				"activity",
		 				"activeEnsemble",
		 				"harmless",     
		 				new String[]{hostRescName,sysPoolName} );
			}
			else if (getState().getId( ) == EMConstants.EnsembleState.InService.getId( ))
			{
				/*
				 *  If Ensemble state is in service, then get the operating state of the new host.
				 *  If the new host's operating state is anything but in service, then moving the
				 *  ensemble to in service is incorrect.
				 */
				final int IN_SERVICE = 2;
				// The host's OperatingState comes from the manageable element service. An empty
				// result list makes get(0) throw IndexOutOfBoundsException.
				List<Long> hostIdList = new ArrayList<Long>();
				hostIdList.add(hostId);
				
				List<IManageableElement> manageableElements =
			            Activator.getManageableElementService( ).getByID( hostIdList );

			        final IManageableElement targetMEP = manageableElements.get( 0 );

			        Property hostProperties = targetMEP.getProperty( "OperatingState", Locale.getDefault() );
			        // A missing or non-numeric value throws NumberFormatException. That fails the
			        // whole call even though the host has already been added.
			        int value = Integer.parseInt( hostProperties.getValue() );

				if (value != IN_SERVICE)
				{
					/*
					 * New host isn't in service: take the ensemble out of
					 * maintenance mode and mark it active.
					 */
					IActivationContext context = null;
					// This local handler shadows the field. exitMaintenanceMode receives the
					// numeric ensemble id and a null context.
					LEMHandler lemHandler = LEMHandlerFactory.getLEMHandler();
					lemHandler.exitMaintenanceMode(id, context);

					setState( EMConstants.EnsembleState.Active );
					String hostRescName = host.getName( );
					String sysPoolName = this.getDisplayName( );
			 		ServerEnsembleDataLayer.systemPoolEventCreate( id, 
			 				"MSG_2041", 
			 				"activity",
			 				"activeEnsemble",
			 				"harmless",     
			 				new String[]{hostRescName,sysPoolName} );
				}		
			}	
		}
		catch ( Exception e)
		{
			try
			{
				if (logger.isLoggable( Level.FINER ))
				{
					logger.log( Level.FINER, "Reset to unknown. resetEnsembleType = " + Boolean.toString( resetEnsembleType ) + " addHostDone = " + Boolean.toString( addHostDone ) );
				}
				// The type is reverted only when this call set it and the LEM add never completed.
				// Once the host is in LEM, the adopted type stays even if later steps fail.
				if ( (resetEnsembleType == true) && (addHostDone == false) )
				{
					/*
					 * The type was set from this host but the host was not added,
					 * so revert the ensemble type to Unknown.
					 */
					String lemEnsembleId = getProperty( "LEMEnsembleId" );
					Ensemble lemEnsemble = Activator.getEnsembleControllerService( ).getEnsemble( lemEnsembleId );
					if( lemEnsemble != null )
					{
						lemEnsemble.setType(EMConstants.EnsembleType.Unknown.toString());
						lemEnsemble.save();
					}
					ServerEnsembleDataLayer.setEnsembleType( id, EMConstants.EnsembleType.Unknown );
				}
			}
			catch (Exception e2)
			{
	            // Errors during the revert are logged and swallowed, so the original exception is
	            // the one reported below.
	            if (logger.isLoggable( Level.INFO ))
	            { 
	                  logger.log( Level.INFO, sourceClass + ".addNewHost()" +
	                    " Exception: " + e, e );
	            }
			}
			Object[ ] subTextList = { id, hostId };
			EMException.friendlyThrow( e, "MSG_1313", subTextList );
		
			
		}
		logger.exiting( sourceClass, sourceMethod );
	}

	/* (non-Javadoc)
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#removeHost(long)
	 */
	public void removeHost( long hostId ) throws EMException
	{
		String sourceMethod = "removeHost";
		Object[] params = { hostId };
		logger.entering( sourceClass, sourceMethod, params );
		try
		{
			// If no hosts are left after this removal, the ensemble returns to Unknown type and
			// Inactive state, which lets the next added host set its type again.
			ServerEnsembleDataLayer.removeHost( id, hostId );

    		if( getHosts().isEmpty() )
            {
    			// Set ensemble type and state
            	ServerEnsembleDataLayer.setEnsembleType( id, EMConstants.EnsembleType.Unknown );
    	        setState( EMConstants.EnsembleState.Inactive );
				
        		// Get name of deleted host to add as an argument in the below event
            	Host host = ServerEnsembleDataLayer.getHost(hostId);
        		// The host record is read after the host leaves the ensemble, so it must still be
        		// retrievable by hostId to supply the event text.
        		String hostRescName = host.getName();
        		
        		String sysPoolName = this.getDisplayName();

    			// Create event
        		ServerEnsembleDataLayer.systemPoolEventCreate(id,
        				"MSG_2042", "activity",
        				"inactiveEnsemble", "harmless", new String[]{hostRescName, sysPoolName});
            }
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id, hostId };
			EMException.friendlyThrow( e, "MSG_1314", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod );
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#removeHosts(Set<Long>, IActivationContext)
	 */	
	public void removeHosts(Set<Long> hostOIDs, IActivationContext actContext) throws EMException { 
		String sourceMethod = "removeHosts";
		Object[] params = { hostOIDs, actContext};
		logger.entering( sourceClass, sourceMethod, params );
		
		// The copy is made before the try, so a null set throws NullPointerException here without
		// being wrapped. The copy is also used by the event loop and the error text.
		List<Long> hostIds = new ArrayList<Long>(hostOIDs);
		
		try
		{
			// remove hosts one by one
			for ( Long hostId : hostOIDs ) {
				// Null ids are skipped. Hosts are removed one at a time, so a failure partway
				// leaves the earlier hosts already removed.
				if (hostId != null) {
					ServerEnsembleDataLayer.removeHost(id, hostId);
				}
			}	
			
    		if( getHosts().isEmpty() )
            {
    			// Set ensemble type and state
            	ServerEnsembleDataLayer.setEnsembleType( id, EMConstants.EnsembleType.Unknown );
    	        setState( EMConstants.EnsembleState.Inactive );
				
    			// One inactiveEnsemble event is raised per id in the set. Removing the last two
    			// hosts raises two events.
    			for (int i=0; i < hostIds.size(); i++) {
    				if (hostIds.get(i) != null) {
    	        		// Get name of deleted host to add as an argument in the below event
    	            	Host host = ServerEnsembleDataLayer.getHost(hostIds.get(i));
    	        		String hostRescName = host.getName();
    	        		
    	        		String sysPoolName = this.getDisplayName();

    	    			// Create event
    	        		ServerEnsembleDataLayer.systemPoolEventCreate(id,
    	        				"MSG_2042", "activity",
    	        				"inactiveEnsemble", "harmless", new String[]{hostRescName, sysPoolName});
    				}
    			}
            }
		}
		catch ( Exception e )
		{
			// The error text carries the whole id list rather than a single host id.
			Object[ ] subTextList = { id, hostIds };
			EMException.friendlyThrow( e, "MSG_1314", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod );	
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#getProperties()
	 */
	public Properties getProperties( ) throws EMException
	{
		final String sourceMethod = "getProperties";
		logger.entering( sourceClass, sourceMethod );

		Properties props = null;
		try
		{
			props = ServerEnsembleDataLayer.getEnsembleProperties( id );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1315", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod, props );
		return props;
	}

	/**
	 * #getSupportedProperties()
	 */
	public List<String> getSupportedProperties( ) throws EMException
	{
		final String sourceMethod = "getSupportedProperties";
		logger.entering( sourceClass, sourceMethod );

		ArrayList<String> propList = new ArrayList<String>( );
		try
		{
			// StemUri, DisplayName and LEMEnsembleId are read by this class but not listed here. A
			// new list is built on each call.
			propList.add( "Name");
			propList.add( "Description");
			propList.add( "FarmType");
			propList.add( "OperatingState");
						
		}
		catch(Exception ex )
		{
		    EMException.friendlyThrow( ex, "MSG_1300" );	
		}		
	
		logger.exiting( sourceClass, sourceMethod, propList );
		return propList;
	}

	/* (non-Javadoc)
	 * @see ensemble.core.api.ServerEnsemble#setProperties(java.util.Properties)
	 */
	public void setProperties( Properties props ) throws EMException
	{
		final String sourceMethod = "setProperties";
		Object[] params = { props };
		logger.entering( sourceClass, sourceMethod, params );

		try
		{
			ServerEnsembleDataLayer.updateEnsembleProperties( id, props );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1316", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod );
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object obj )
	{
		// Equality depends on the ensemble id alone, so two instances for the same id are equal.
		if ( obj == null ) return false;
		if ( this == obj ) return true;
		if ( getClass( ) != obj.getClass( ) ) return false;
		final ServerEnsembleImpl other = (ServerEnsembleImpl) obj;
		return getId( ) == other.getId( );
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode( )
	{
		// Only the low 32 bits of the id are kept. Ids 1 and 4294967297 (2^32 + 1) share hash 1
		// but stay unequal, which is still consistent with equals.
		return (int) getId( );
	}

	/* (non-Javadoc)
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#getStatus()
	 */
	public EMConstants.EnsembleStatus getStatus( ) throws EMException
	{
		final String sourceMethod = "getStatus";
		logger.entering( sourceClass, sourceMethod );

		EMConstants.EnsembleStatus ensembleStatus = null;
		try
		{
			ensembleStatus = ServerEnsembleDataLayer.getEnsembleStatus( id );
		}
		catch ( Exception e )
		{
			Object[ ] subTextList = { id };
			EMException.friendlyThrow( e, "MSG_1316", subTextList );
		}

		logger.exiting( sourceClass, sourceMethod );
		return ensembleStatus;
		
	}
	/**
	 * @see ServerEnsemble#getMetricData(MetricDataType type)
	 */
	public MetricData getMetricData( EMConstants.MetricDataType type ) throws MetricException
	{
		final String sourceMethod = "getMetricData";
		logger.entering( sourceClass, sourceMethod, new Object[] { type } );

		MetricData result = null;
		try
		{
			// The ensemble object itself is passed, not its id. With the catches in this order, a
			// MetricException passes through unchanged, and any other EMException is rewrapped as
			// a MetricException that keeps its message, items and cause.
			result = lemHandler.getMetricData( this, type );
		}
		catch ( MetricException e )
		{
			// MetricException is EM exception, so if we catch it, just let it get thrown as-is,
			// since we will only get this exception if we already wrapped it first.
			throw e;
		}
		catch ( EMException e )
		{
			// We may get back a generic EM exception from another operation; this is not likely
			// though so we will just do a simple wrap of it here.
			throw new MetricException( e.getMessage( ), e.getMessageItems( ), e.getCause(), false );
		}
		catch ( Exception e )
		{
			// This is not likely but in case we catch some RT exception, throw with friendlyThrow
			EMException.friendlyThrow( e, "MSG_1319", new Object[] { type } );
		}

		logger.exiting( sourceClass, sourceMethod );
		return result;
	}

	/**
	 * @see com.ibm.ensemble.server.core.api.ServerEnsemble#getWorkloads()
	 */
	public List<Workload> getWorkloads( )
	{
		logger.entering( sourceClass, "getWorkloads" );

		// Retrieve the list of deployed VSC descriptions.
		VirtualSystemCollectionDescription[] descriptions = ServerEnsembleDataLayer.getDeployedVSCs( getId( ) );
		
		// Make a list of the worload objects to return
		List<Workload> result = new ArrayList<Workload>( );
	
        // form workloads for each VSC and add to result list
		if (descriptions != null) {
			// A null array from the data layer yields an empty list, so this method never returns
			// null.
			for ( VirtualSystemCollectionDescription description : descriptions )
				result.add( new WorkloadImpl( description ) );
		}
		
		logger.exiting( sourceClass, "getWorkloads", result );
		return result;
	}

  public String getDisplayName( ) throws EMException
  {
	  final String sourceMethod = "getDisplayName";
	  logger.entering( sourceClass, sourceMethod );

	  String result = "";
	  try
	  {
		  // Returns null when DisplayName is unset. The result is used as the pool name in system
		  // pool events.
		  result = getProperty( "DisplayName" );
	  }
	  catch ( Exception e )
	  {
		  Object[] subTextList = { id };
		  EMException.friendlyThrow( e, "MSG_1305", subTextList );
	  }

	  logger.exiting( sourceClass, sourceMethod, result );
	  return result;

  }

}
