package com.ibm.ensemble.local.data.syncup;

import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.object.BaseObjectUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.sysmgmt.resource.caching.ResourceCachingListener;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listens for changes to Service resources and copies a changed OperatingState onto the Member of
 * the server the Service runs on. All other callbacks are no-ops.
 */
public class RCSServiceListener
    implements  ResourceCachingListener {


    /**
     * Copyright notice.
     */
    private static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of Example Corp\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /** This class name. */
    private static final Class<RCSServiceListener> CLASS = RCSServiceListener.class;

    private static final String CLASSNAME =  RCSServiceListener.class.getName();


    /** Facility for trace, error and message handling. */
    private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.data" );


    /** Instance of the default resource caching service. */
    private transient ResourceCachingService resourceCachingService = null;

    /** Marker for an operating state that could not be read. */
    public static final int NO_VALUE = 99999;


    // Constructor
    public RCSServiceListener() {
        // init() depends on this field, so it must be set before init runs.
        resourceCachingService     = BaseOSGiServices.getResourceCachingService();

        /* Attempt the listener initialization. */
        init();
    }


    /**
     * Registers this listener for Service resources.
     */
    private void init() {
        if( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASSNAME, "init()", new Object[0] );
        }


        try {

            // Without the caching service nothing is registered, and removeListener later returns
            // without doing anything.
            if( resourceCachingService == null ) {
                if( LOGGER.isLoggable( Level.SEVERE ) ) {
                    ErrorLog.logSevereMessage(
                         new StringBuilder()
                        .append( " Failed to initialize listeners for Service resource and employs relationship. ".trim() )
                        .append( "  " )
                        .append( " Could not obtain the resource caching service. " )
                        .toString(),
                        null, LOGGER );
                }

                //Bail out if we don't have the resource caching service
                return;
            }

            // Register the listener on the caching service.
            ResourceListCriteria resourceListCriteria = new ResourceListCriteria(
                    "Service" );
            // The criteria's query restricts notifications to objects whose ObjectType is Service.
            resourceListCriteria.setQueryString("ObjectType='Service'");
            resourceCachingService.registerListener(
                    this,
                    resourceListCriteria,
                    3);

            if( LOGGER.isLoggable( Level.INFO ) ) {
                LOGGER.info("\nService Listener registered");
            }
        }

        catch (Exception e) {
            // A registration failure is only logged, so the constructor still returns a listener
            // that never receives events.
            ErrorLog.logWarningMessage(
                    " Failed to initialize listeners for service resource.".trim() + "  " +
                    " exception:          ".trim() + e,
                    e, LOGGER );
        }

        if( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting( CLASSNAME,"init()", new Object[0] );
        }

    }


    /**
     * Indicates the specified relationships have been added.
     * This implementation does nothing for relationships.
     *
     * @param resourceNotifications The list of added relationships.
     * @see com.ibm.sysmgmt.resource.caching.ResourceCachingListener#relationshipsAdded(RelationshipInstance[])
     */
    public void relationshipsAdded(
            RelationshipInstance[] resourceNotifications) {
        return;
    }

    /**
     * Indicates the specified relationships have been changed.
     * This implementation does nothing for relationships.
     *
     * @param oldNotifications The old values for the changed relationships.
     * @param newNotifications The new values for the changed relationships.
     * @see com.ibm.sysmgmt.resource.caching.ResourceCachingListener#relationshipsChanged(RelationshipInstance[], RelationshipInstance[])
     */
    public void relationshipsChanged(
            RelationshipInstance[] oldNotifications,
            RelationshipInstance[] newNotifications) {
        return;
    }


    /**
     * Indicates the specified relationships have been removed.
     * This implementation does nothing for relationships.
     *
     * @param resourceNotifications The relationships that were removed.
     * @see com.ibm.sysmgmt.resource.caching.ResourceCachingListener#relationshipsRemoved(RelationshipInstance[])
     */
    public void relationshipsRemoved(
            RelationshipInstance[] resourceNotifications) {
        return;
    }

    /**
     * Indicates the specified resources have been added to the resource list criteria.
     * <b> This implementation does nothing for Add resource</b>
     *
     * @param resourceNotifications The list of added notifications.
     * @see com.ibm.sysmgmt.resource.caching.ResourceCachingListener#resourcesAdded(ResourceInstance[])
     */
    public void resourcesAdded(ResourceInstance[] resourceNotifications) {
        return;
    }

    /**
     * Indicates the specified resources have been removed.
     * This implementation does nothing for removed resources.
     *
     * @param resourceNotifications The resources that were removed.
     * @see com.ibm.sysmgmt.resource.caching.ResourceCachingListener#resourcesRemoved(ResourceInstance[])
     */
    public void resourcesRemoved(ResourceInstance[] resourceNotifications) {
        return;
    }

    /**
     * Indicates the specified resources have been changed.
     *
     * @param oldNotifications The old values for the changed resources.
     * @param newNotifications The new values for the changed resources.
     * @see com.ibm.sysmgmt.resource.caching.ResourceCachingListener#resourcesChanged(ResourceInstance[], ResourceInstance[])
     */
    public void resourcesChanged(
            ResourceInstance[] oldNotifications,
            ResourceInstance[] newNotifications) {

        if( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.entering( CLASSNAME, "resourcesChanged()",
                new Object[]{"\n" + oldNotifications,
                             "\n" + newNotifications} );
        }

        try {
            // Pairs old and new entries by index up to the shorter array's length, so extra
            // entries in the longer array are ignored; a null array throws here and is caught by
            // the outer handler.
            int length = ( oldNotifications.length < newNotifications.length ?
                    oldNotifications.length : newNotifications.length);

            for( int i=0; i < length; i++ ) {
                // Each pair gets its own catch, so a failure on one Service is logged and the
                // remaining pairs are still processed.
                try {
                processMembers(oldNotifications[i], newNotifications[i]);
                }catch (Exception e) {
                    ErrorLog.logWarningMessage(
                        " exception:          ".trim() + e,
                        e, LOGGER );
                }
            }
        }
        catch (Exception e) {
            ErrorLog.logWarningMessage(
                " exception:          ".trim() + e,
                e, LOGGER );
        }

        if( LOGGER.isLoggable( Level.FINER ) ) {
            LOGGER.exiting( CLASSNAME, "resourcesChanged()" );
        }

    }

    /**
     * Checks whether the OperatingState property on the Service has changed
     * and, if so, syncs it to the member of the server the service runs on.
     *
     * @param oldResourceNotifications The old value of the changed resource.
     * @param newResourceNotifications The new value of the changed resource.
     * @throws LocalEnsembleException 
     */
    
	private void processMembers(ResourceInstance oldResourceNotifications,
			ResourceInstance newResourceNotifications)
			throws LocalEnsembleException {

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASSNAME, "processMembers()", new Object[] {
					"\n oldResource:        " + oldResourceNotifications,
					"\n newResource:        " + newResourceNotifications});
		}

		// Initialize some variables
		Long resourceOID = 0L;
		int firstOpState = NO_VALUE;
		int secondOpState = NO_VALUE;
		firstOpState = getOperatingState(oldResourceNotifications);
		secondOpState = getOperatingState(newResourceNotifications);

		// Syncs only when both states could be read and they differ. A real OperatingState of
		// exactly 99999 is treated as unreadable and skipped.
		if ((firstOpState != NO_VALUE) && (secondOpState != NO_VALUE)
				&& (firstOpState != secondOpState)) {

			ResourceInstance resourceInstance = null;
			ResourceInstance serverInstance = null;
			// Only the first operating system that provides this Service is used; any others are
			// ignored.
			ResourceInstance[] resourceInstances = DirectorUtils
					.getSourceRIsWithQuery("OperatingSystem", null, "provides",
							newResourceNotifications);
			if ((resourceInstances != null) && (resourceInstances.length != 0)) {
				resourceInstance = resourceInstances[0];
			}

			if (resourceInstance != null) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.logp(Level.INFO, CLASSNAME, "processMembers()",
							"\n resourceInstance:   " + resourceInstance);
				}

				// Likewise, only the first Server the operating system runs on supplies the OID.
				resourceInstances = DirectorUtils.getTargetRIsWithQuery(
						"Server", null, "runsOn", resourceInstance);
				if ((resourceInstances != null)
						&& (resourceInstances.length != 0)) {
					serverInstance = resourceInstances[0];

				}

				if (serverInstance != null) {
					if (LOGGER.isLoggable(Level.INFO)) {
						LOGGER.log(Level.INFO, new StringBuilder().append(
								CLASSNAME).append(".").append("processMembers()").append(
								"\n").append(" resourceInstance:   ").append(
								serverInstance).toString());
					}

					resourceOID = DirectorUtils.getOid(serverInstance);
				}
			}

			// resourceOID stays 0 when no operating system or server is found, and the member
			// lookup still runs with that value.
			Member member = Member.get(resourceOID, false);

			if (member != null) {
				try {

				Ensemble ensemble = member.getEnsemble();
				ensemble.getType();

				boolean isMemberInService = false;
				Integer currentMemberState = member.getState();

				if (currentMemberState != null) {
					// Integer.equals with the boxed 2 matches only a state of exactly 2. A null
					// state leaves the member counted as not in service, so it gets updated.
					isMemberInService = currentMemberState
							.equals(2);
				}

				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO, new StringBuilder().append(CLASSNAME)
							.append(".").append("processMembers()").append("\n")
							.append(" Member State property IN_SERVICE = ")
							.append(isMemberInService).toString());
				}

				/*
				 * is member in service
				 */
				if (!isMemberInService) {

					if (LOGGER.isLoggable(Level.FINER)) {
						LOGGER.exiting(CLASSNAME, "processMembers()",
								" Trying to sync up the operating state proeprty for member if needed "
										+ member.getId());
					}

					// The member takes the new Service state, never the old one.
					member.setState(Integer.valueOf(secondOpState));

					if (LOGGER.isLoggable(Level.INFO)) {
						LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
								.append(".").append("processMembers()").append("\n")
								.append(" Writing out virtual server updates. ")
								.append(" member:             ").append(
										member.toString(false)).toString());
					}

					// Saving comes before the change notification. If save throws, the exception
					// propagates to resourcesChanged, so the notification does not run, though the
					// close below still does.
					member.save();

					String affectedObject = "MEMBER";
					Long id = member.getId();
					String ensembleId = member.getEnsembleId();

					BaseObjectUtils.objectChangeNotification(
							"PROPERTY_CHANGED", affectedObject, id
									.toString(), ensembleId, "STATE");

					if (LOGGER.isLoggable(Level.FINER)) {
						LOGGER.exiting(CLASSNAME, "processMembers()",
								new StringBuilder().append(
										"\n Synching up the Operating State property for member ")
										.append(member.getId()).append("\n")
										.append(" state:              ").append(
												secondOpState).toString());
					}
				}

				} finally {
				// Closes the member whether or not its state was written, but only when a member
				// was found.
				EnsembleDataLayerImpl.close(member);
				}
			}

		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASSNAME, "processMembers()");
		}
	}

    
	/**
	 * getOperatingState Get the operating state from a resource instance.
	 * 
	 * @param rs Resource Instance from Director.
	 * @return int OperatingState property from the resource instance, or NO_VALUE.
	 */
	public int getOperatingState(ResourceInstance rs) {

		// Starts at NO_VALUE so that a missing property or a null value is reported the same way.
		int state = NO_VALUE;
		Property resourceProperty = rs
				.getProperty("OperatingState");

		if ((LOGGER.isLoggable(Level.FINEST)) && (resourceProperty != null)) {
			LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME)
					.append(".").append("getOperatingState()").append(
							"getOperatingState()").toString(),
					"\n property:           " + resourceProperty.toString());
		}

		if (resourceProperty != null) {
			// The cast assumes the property holds an Integer. Any other type throws
			// ClassCastException, which resourcesChanged catches for that pair. A null rs throws
			// before this point.
			Integer opstate = (Integer) resourceProperty.getValueObject();

			// A property that is present but has a null value also yields NO_VALUE.
			if (opstate != null) {
				state = opstate.intValue();
			}
		}

		return state;
	}

    /**
     * Deregisters this listener from the resource caching service.
     */
    public void removeListener() {
        try {

          // Matches init: with no caching service there is nothing to deregister.
          if( resourceCachingService == null )
          {
            return;
          }

          // Deregistration errors are logged as warnings and not rethrown to the caller.
          resourceCachingService.deregisterListener( this );

        }

        catch (Exception e) {
            ErrorLog.logWarningMessage(
                     " Failed to remove listener.   " +
                     " exception:          ".trim() + e,
                     e, LOGGER );
        }

    }

}
