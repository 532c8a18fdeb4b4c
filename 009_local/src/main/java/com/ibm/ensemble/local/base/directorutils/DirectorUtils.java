package com.ibm.ensemble.local.base.directorutils;

import com.ibm.director.services.storage.virtualization.SVSException;
import com.ibm.director.services.storage.virtualization.StorageVirtualizerServices;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterConstantIdList;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterLong;
import com.ibm.director.vsm.common.capabilities.ParameterSelectionList;
import com.ibm.director.vsm.common.capabilities.ParameterTable;
import com.ibm.director.vsm.common.capabilities.Selection;
import com.ibm.director.vsm.common.capabilities.SelectionList;
import com.ibm.ensemble.local.LocalEnsembleActivator;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.BitMask;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.RelationshipListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.ibm.usmi.services.scheduler.IJob;
import com.ibm.usmi.services.scheduler.IJobService;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains the utilities to obtain the generic resource types from director.
 */
public class DirectorUtils
{

    /**
    * Used for trace - do not change
    */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
    * Used for trace - do not change
    */
    private static final String CLASS = DirectorUtils.class.getName();


   /**
    * The Simulation mode is used for the test purpose only.
    */
    private static boolean simulation = false;
    /**
     * Source of capabilities in simulation mode, read only by getCapabilityValues. It is static
     * and shared by all callers.
     */
    private static DirectorUtilsNotification notification = null;

    /************************************************************************************************
     * getME
     * <p/>
     * Purpose:     Get the manageable element for the given OID.
     ***********************************************************************************************/
    public static IManageableElement getME(long oid)
    {

        // Read once so that the entry and exit records are either both written or both skipped.
        boolean logFiner = LOGGER.isLoggable(Level.FINER);
        String result = "";

        if (logFiner)
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getME()", new Object[]{"\n" +
                    " OID:                " + oid});
        } // end the block of entry and exit trace of the method


        IManageableElement me = null;

        // The service takes a list of ids, so the single OID is wrapped in a list.
        List<Long> oids = new ArrayList<Long>(1);
        oids.add(oid);

        // Get the manageable element service from director

        IManageableElementService mes = BaseOSGiServices.getManageableElementService();


        List<IManageableElement> mesList = null;
        if (mes != null)
        {
            mesList = mes.getByID(oids);
        }

        // A missing service and an empty result are treated alike: a warning with caller
        // information is logged, and null is returned.
        if ((mesList == null) || (mesList.isEmpty()))
        {
            if (LOGGER.isLoggable(Level.WARNING) )
            {
                // get the caller information
                String callerInformation = BaseUtils.getCallerInformantion();

                String error = (" OID:                ".trim()
                        + oid + "  " +
                        " Attempting to find IManageableObject failed. ".trim()
                        + "  " +
                        " caller:             ".trim()
                        + callerInformation);

                ErrorLog.logWarningMessage(error, null , LOGGER);
            }
        }
        else
        {

            // The first element is used when several are returned.
            me = mesList.get(0);
        }


        if (logFiner)
        { // start the block of entry and exit trace of the method
            String name = "unknown";

            if (me != null)
            {
               // Get the name of the managed element
               name = getName(me);
            }

            result = "\n" +
                    " ME:                 " + me + "\n" +
                    " OID:                " + oid + "\n" +
                    " name:               " + name;

            LOGGER.exiting(CLASS, "getME()" + result);
        } // end the block of entry and exit trace of the method

        return me;

    }

    /************************************************************************************************
     * getMEByGuid
     * <p/>
     * Purpose:     Get the manageable element for the given GUID.
     ***********************************************************************************************/
    public static IManageableElement getMEByGuid(String guid)
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getME()", new Object[]{"\n" +
                    " guid:               " + guid});
        } // end the block of entry and exit trace of the method


        IManageableElement me = null;

        List<String> oids = new ArrayList<String>(1);
        oids.add(guid);

        // Get the manageable element service from director

        IManageableElementService mes = BaseOSGiServices.getManageableElementService();


        List<IManageableElement> mesList = null;
        if (mes != null)
        {
            // Looks the element up by GUID. A missing service is logged and gives null.
            mesList = mes.getByGUID(guid);
        } else {
            // No manageable element service, so no managed element can be found.
            ErrorLog.logWarningMessage("getME()" + " guid:               ".trim()
                    + guid + "  " +
                    "\n" +
                    " No managed element found. ", null , LOGGER);
        }

        if ((mesList == null) || (mesList.isEmpty()))
        {
            if (LOGGER.isLoggable(Level.WARNING) )
            {
                // get the caller information
                String callerInformation = BaseUtils.getCallerInformantion();

                String error = (" guid:               ".trim()
                        + guid + "  " +
                        " Attempting to find IManageableObject failed. ".trim()
                        + "  " +
                        " caller:             ".trim()
                        + callerInformation);

                ErrorLog.logWarningMessage(error, null , LOGGER);
            }
        }
        else
        {

            // The first element is used when several are returned.
            me = mesList.get(0);
        }


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            String name = "unknown";

            if (me != null)
            {
               // Get the name of the managed element
               name = getName(me);
            }

            String result = "\n" +
                    " ME:                 " + me + "\n" +
                    " guid:               " + guid + "\n" +
                    " name:               " + name;

            LOGGER.exiting(CLASS, "getME()" + result);
        } // end the block of entry and exit trace of the method

        return me;

    }


    /**
     ***********************************************************************************************
     * This method updates a property of the Director object.  The resource instance of the
     * managed element is updated through the Director ResourceCachingService.
     *
     * @param me   The managed element to update.
     * @param prop The property which is used to update the resource.
     * @throws LocalEnsembleException
     */
    public static void updateProperty(IManageableElement me,
                                      Property prop)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            String name = "unknown";

            if (me != null)
            {
                // Get the name of the managed element
                name = getName(me);
            }

            LOGGER.entering(CLASS, "updateProperty()",
                    new Object[]{"\n" +
                            " ME:                 " + me, "\n" +
                            " name:               " + name, "\n" +
                            " property:           " + prop.toString()});
        } // end the block of entry and exit trace of the method


        // Get the resource instance of the managed element and update the property.
        ResourceInstance ri
                = DirectorUtils.getResourceInstance(me);
        ResourceCachingService rcs
                = BaseOSGiServices.getResourceCachingService();

        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "updateProperty()",
                    Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)

        try
        {


            // The property is set on the instance first, and the whole instance is then pushed
            // with changeResource. A failure in either step is reported the same way.
            ri.setProperty(prop);
            rcs.changeResource(ri);

        } catch (Exception e)
        {

            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "updateProperty()",
                    Level.SEVERE,
                    new LocalEnsembleException(" exception:          " + e));


        }  // catch (Exception e)


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "updateProperty()");
        } // end the block of entry and exit trace of the method

    }

    /**
     ***********************************************************************************************
     * This method is used to set the Operational State of the resource instance.
     * <p/>
     * Purpose:
     *
     * @param ri            resource instance of concern
     * @param inputNewState integer enumeration of new state
     ***********************************************************************************************
     */

    public static void setOperatingStateStatus(ResourceInstance ri, int inputNewState)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "setOperatingStateStatus()", new Object[]{"\n" +
                    " resourceInstance:   " + ri, "\n" +
                    " operatingState:     " + inputNewState});
        } // end the block of entry and exit trace of the method

        // Boxing lets equals compare against the stored Integer. A null current state never
        // equals, so a change is then written.
        Integer newState = inputNewState;  // convert the newState parameter to an Integer

        ResourceCachingService rcs =
                BaseOSGiServices.getResourceCachingService();


        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "setOperatingStateStatus()",
                    Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)

        // Obtain the ME service.
        IManageableElementService meService =
                BaseOSGiServices.getManageableElementService();


        if (meService == null)
        {
            // We couldn't get the ME service.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "setOperatingStateStatus()",
                    Level.SEVERE,
                    new LocalEnsembleException(" IManageableElementService service is unavailable. ",
                            "BASE_NO_ME_SERVICE_TEXT"));
        }   //  if (meService == null)

        try
        {
            // Obtain the current Operating status property from the inventory.
            Property operatingStateProperty = ri.getProperty("OperatingState");

            // Extract the value from the property.
            Integer currentState = (Integer) operatingStateProperty.getValueObject();

            if (LOGGER.isLoggable(Level.INFO))
            {
                // log the current and requested states just for informational purposes in the trace
                LOGGER.log(Level.INFO, CLASS + "." +
                        "setOperatingStateStatus()" + "\n" +
                        " currentState:       " + currentState + "\n" +
                        " newState:           " + newState);
            }

            // The OperatingState value must be an Integer. Any other type fails the cast and is
            // reported through the general catch below.
            if (!(newState.equals(currentState)))
            {   // start the block of changing the operating state

                // With false, a resource instance that has no manageable element gives null
                // instead of an error, and that null selects the collection path.
                IManageableElement me
                        = DirectorUtils.getManageableElement(ri, false);

                Property prop = new Property(
                        "OperatingState",
                        newState,
                        7);


                // If we have an me, the property is set on the endpoint itself;
                // otherwise we have to update the resource instance.
                if (me != null)
                {
                    // With a manageable element the property is set on the element and listeners
                    // are told through notifyPropertiesChanged. The resource instance itself is
                    // not modified on this path.
                    me.setProperty(prop);
                    String[] propertyNames = new String[1];
                    propertyNames[0] = "OperatingState";
                    meService.notifyPropertiesChanged(me, propertyNames);

                }
                else
                {
                    ResourceCollection rc
                            = new ResourceCollection();
                    // Without a manageable element the resource instance is changed and pushed to
                    // the cache in a one-instance collection.
                    ri.setProperty(prop);
                    rc.addResourceInstance(ri.getResourceType(), ri);

                    //Update the CollectionUpdated to rcs.
                    rcs.updateResourceCollection(rc);
                }

                if (LOGGER.isLoggable(Level.INFO))
                {
                    // log the current and requested states just for informational purposes in the trace
                    LOGGER.log(Level.INFO, CLASS + "." +
                            "setOperatingStateStatus()" + "\n" +
                            " After update to Resource Caching Service. " + "\n" +
                            " currentState:       " + currentState + "\n" +
                            " newState:           " + newState +  "\n" +
                            " rcs:                " + rcs.toString());
                }

            }
            else
            {   // operating status property is not changing

                // An unchanged state is logged as a warning, and nothing is written.
                if (LOGGER.isLoggable(Level.WARNING) )
                {
                    String error = (" currentState:       ".trim()
                            + currentState + "  " +
                            " newState:           ".trim()
                            + newState + "  " +
                            " Operating state not changing because current state is same. ".trim());
                    ErrorLog.logWarningMessage(error, null , LOGGER);
                }
            } // end the block of changing the operating state

        } catch (Exception ex)
        {

            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "setOperatingStateStatus()",
                    Level.SEVERE,
                    new LocalEnsembleException(" exception:          " + ex));
        }  // catch (Exception ex)


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "setOperatingStateStatus()");
        } // end the block of entry and exit trace of the method


    }  //  setOperatingStateStatus

    /**
     * Obtain the resource instance from the resource caching service that matches the given
     * managed element.
     *
     * @param meObject The managed element.
     * @return The resource instance for which we are trying to match.
     */
    public static ResourceInstance getResourceInstance(IManageableElement meObject)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            String name = "unknown";

            if (meObject != null)
            {
                // Get the name of the managed element
                name = getName(meObject);
            }

            LOGGER.entering(CLASS, "getResourceInstance()", new Object[]{"\n" +
                    " ME:                 " + meObject, "\n" +
                    " name:               " + name});
        } // end the block of entry and exit trace of the method

        if (meObject == null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "getResourceInstance()",
                    Level.SEVERE,
                    new LocalEnsembleException(" Bad parameter.  ME:                 null"));
        } // if (meObject == null)
        ResourceInstance ri = null;

        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                                  "getResourceInstance()",
                                                  Level.SEVERE,
                                                  new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)


        // A null reference leaves ri null without any error.
        try
        {
            //Get the reference from the me
            ResourceReference ref = DirectorUtils.getResourceReference(meObject);

            //Get the ri from the reference
            if (ref != null)
            {
                ri = rcs.getResource(ref);
            }

        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                "getResourceInstance()",
                Level.SEVERE,
                new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));

        }

        if (LOGGER.isLoggable(Level.FINER))
        {
             // start the block of entry and exit trace of the method
             LOGGER.exiting(CLASS, "getResourceInstance()" + "\n" +
                            " resourceInstance:   " + ri);
        }
             // end the block of entry and exit trace of the method

        return ri;
    }

    /**
     * Obtain the resource instance from the resource caching service that matches the given
     * managed element.
     *
     * @param meObject The managed element.
     * @param trace    if true, the found resource instance is traced on exit.
     * @return The resource instance for which we are trying to match.
     */
    public static ResourceInstance getResourceInstance(IManageableElement meObject
                                                       , boolean trace)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            String name = "unknown";

            if (meObject != null)
            {
                // Get the name of the managed element
                name = getName(meObject);
            }

            LOGGER.entering(CLASS, "getResourceInstance()", new Object[]{"\n" +
                    " ME:                 " + meObject, "\n" +
                    " name:               " + name});
        } // end the block of entry and exit trace of the method

        if (meObject == null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "getResourceInstance()",
                    Level.SEVERE,
                    new LocalEnsembleException(" Bad parameter.  ME:                  NULL "));
        } // if (meObject == null)
        ResourceInstance ri = null;

        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                                  "getResourceInstance()",
                                                  Level.SEVERE,
                                                  new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)


        try
        {
            //Get the reference from the me
            ResourceReference ref = DirectorUtils.getResourceReference(meObject);

            //Get the ri from the reference
            if (ref != null)
            {
                ri = rcs.getResource(ref);
            }

        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "getResourceInstance()",
                    Level.SEVERE,
                    new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));

        }


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            String result;
            // trace only controls whether the found instance is written to the exit record.
            if (trace)
            {
                result = "getResourceInstance()" + "\n" +
                        " resourceInstance:   " + ri;
                LOGGER.exiting(CLASS, result);
            }
            else
            {
                LOGGER.exiting(CLASS, "getResourceInstance()");
            }
        } // end the block of entry and exit trace of the method

        return ri;
    }


    /****************************************************************************************************
     * getOsRIFromObject
     * <p/>
     * Purpose: this method will return the operating system resource instance of the given object if it
     * has one.
     */
    public static ResourceInstance getOsRIFromObject(ResourceInstance ri)
            throws LocalEnsembleException
    {

        if (ri == null)
        {
            if (LOGGER.isLoggable(Level.SEVERE)) // log the severe error
            {
                // log the message
                ErrorLog.logSevereMessage(
                        " No resource instance provided. ".trim(), null, LOGGER);

            }
            return null;

        }
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getOsRIFromObject()", new Object[]{"\n" +
                    " resourceInstance:   " + ri.toString()});
        } // end the block of entry and exit trace of the method

        // Only OperatingSystem and Server are handled. Any other type, or a null type, gives null.
        String value = ri.getResourceType();

        if (value == null)
        {
            // do nothing
        }
        else if (value.equals("OperatingSystem"))
        {
            if (LOGGER.isLoggable(Level.FINER))
            { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getOsRIFromObject()" + "\n" +
                        " Operating system resource instance found. ");
            } // end the block of entry and exit trace of the method
            return ri;
        }
        else if (value.equals("Server"))
        {
            // Get the OS for the given Server.
            ResourceInstance[] osRIs = DirectorUtils
                            .getRelatedResources(ri,
                                    "runsOn",
                                    "OperatingSystem");
            if (osRIs != null && osRIs.length > 0)
            {
                if (LOGGER.isLoggable(Level.FINER))
                { // start the block of entry and exit trace of the method
                    LOGGER.entering(CLASS, "getOsRIFromObject()" + "\n" +
                            " Operating system resource instance found. ");
                } // end the block of entry and exit trace of the method

                // The first OperatingSystem that the server is related to through "runsOn".
                return osRIs [0];
            }
        }


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getOsRIFromObject()" + "\n" +
                    " No operating system resource instance found. ");
        } // end the block of entry and exit trace of the method

        return null;

    } // getOsRIFromObject ()



    /*********************************************************************************************
     * getServerRIFromObject
     * <p/>
     * Purpose: this method will return the server resource instance of the given object if it
     * has one.
     */
    public static ResourceInstance getServerRIFromObject(ResourceInstance ri)
            throws LocalEnsembleException
    {
        if (ri == null)
        {
            return null;
        }
        // The resource type must not be null.
        if (ri.getResourceType().equals("Server"))
        {
            return ri;
        }
        else if (ri.getResourceType().equals("OperatingSystem"))
        {
            // Get the Server for the given OS.

            ResourceInstance[] serverRIs =
                    DirectorUtils.getTargetRIsWithQuery
                            ("Server",
                                    null,
                                    "runsOn",
                                    ri);
            // The first Server that this OS runsOn.
            if (serverRIs.length != 0)
            {
                return serverRIs [0];
            }
        }

        return null;

    }


    /*********************************************************************************************
     * getTargetRIsWithQuery
     * <p/>
     * Purpose: this method will return the list of resources of the given type that are the target
     * of the given relationship from the source resource instance.
     */
    public static ResourceInstance [] getTargetRIsWithQuery (String     resType,
                                                             String     queryStr,
                                                             String     relationshipType,
                                                             ResourceInstance sourceRI)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getTargetRIsWithQuery()", new Object[]{"\n" +
                                               " resType:            " + resType, "\n" +
                                               " queryStr:           " + queryStr, "\n" +
                                               " relationshipType:   " + relationshipType});
        } // end the block of entry and exit trace of the method

        // Define the return variable
        ResourceInstance [] ris = null;

        // Any null among source, type and relationship gives an empty array, not null.
        if ((sourceRI != null) && (resType != null) && (relationshipType != null))
        {
            try
            {
                ResourceFilter rsapFilt = new ResourceFilter(resType);
                if (queryStr != null)
                {
                    rsapFilt.setFilterString(queryStr);
                }
                RelationshipFilter relFilt = new RelationshipFilter(relationshipType);
                ResourceFilter serverFilt = new ResourceFilter (sourceRI.getResourceType ());
                // The source is selected by a Guid equal to its resource id. The optional query
                // string narrows the targets.
                serverFilt.setFilterString("Guid=='" + sourceRI.getResourceId () + "'");
                relFilt.setSourceResourceFilter(serverFilt);
                RelationshipFilterClause rfc = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
                rfc.addRelationshipFilter(relFilt);
                rsapFilt.addRelationshipFilterClause(rfc);

                ResourceListCriteria criteria = new ResourceListCriteria();
                criteria.addResourceFilter(rsapFilt);

                ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();

                if (rcs != null)
                {
                    ris = rcs.getResources(criteria);
                }
                else
                {
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "getTargetRIsWithQuery()",
                            Level.SEVERE, new LocalEnsembleException(" Could not obtain the resource caching service. "));
                }
             }
             catch (ResourceCachingException rce)
             {
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "getTargetRIsWithQuery()",
                        Level.SEVERE, new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));
             }
        }
        else
        {
            ris = new ResourceInstance[0];
         }

        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            if ((ris != null) && (ris.length > 0))
            {
                LOGGER.exiting(CLASS, "getTargetRIsWithQuery()", " resourceInstance:   " + Arrays.toString(ris));
            }
            else
            {
                LOGGER.exiting(CLASS, "getTargetRIsWithQuery()", " resourceInstance:    Empty list.         ");
            }
        }       // end the block of entry and exit trace of the method

        return ris;

    } // getTargetRIsWithQuery()

    /*********************************************************************************************
     * getTargetRIsWithQuery
     * <p/>
     * Purpose: this method will return the list of resources of the given type that are the target
     * of the given relationship from the resource instance of the source managed element.
     */
    public static ResourceInstance [] getTargetRIsWithQuery (String     resType,
                                                             String     queryStr,
                                                             String     relationshipType,
                                                             IManageableElement sourceME)
            throws LocalEnsembleException
    {

        return getTargetRIsWithQuery (resType, queryStr, relationshipType, DirectorUtils.getResourceInstance(sourceME));

     }


    /******************************************************************************************************************
     * getSourceRIsWithQuery
     * <p/>
     * Purpose: this method will return the list of resources that is a source based on the querying of a relationship
     * telling to whom this target instance is related.
     */
    public static ResourceInstance [] getSourceRIsWithQuery (String     sourceResourceType,
                                                             String     sourceQueryString,
                                                             String     relationshipType,
                                                             ResourceInstance  target)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getSourceRIsWithQuery()", new Object[]{"\n" +
                    " resType:            " + sourceResourceType, "\n" +
                    " queryStr:           " + sourceQueryString, "\n" +
                    " relationshipType:   " + relationshipType });
        } // end the block of entry and exit trace of the method

        // Define the return variable
        ResourceInstance[] ri = new ResourceInstance[0];

        // Any null argument returns the empty array without a query.
        if ((sourceResourceType != null) && (relationshipType != null) && (target != null))
        {
            try
            {       // Define a source resource filter
                    ResourceFilter serverFilt = new ResourceFilter (sourceResourceType);
                    if (sourceQueryString != null)
                    {
                        serverFilt.setFilterString(sourceQueryString);
                    }
                    // Define a relationship filter based on the target instance and the given relationship
                    RelationshipFilter relFilt = new RelationshipFilter(relationshipType);
                    ResourceFilter roleFilt = new ResourceFilter(target.getResourceType());
                    // The target side is selected by Guid, and the sources of the relationship are
                    // returned.
                    roleFilt.setFilterString("Guid='" + target.getResourceId() + "'");
                    relFilt.setTargetResourceFilter(roleFilt);
                    // Define a filter clause
                    RelationshipFilterClause rfc = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
                    rfc.addRelationshipFilter(relFilt);
                    serverFilt.addRelationshipFilterClause(rfc);

                    // We now finally can now define our query
                    ResourceListCriteria criteria = new ResourceListCriteria();
                    criteria.addResourceFilter(serverFilt);

                    // Create a resource instance array based on the query
                    ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
                    if (rcs != null)
                    {
                        ri = rcs.getResources(criteria);
                    }
                    else
                    {
                        BaseUtils.errorOccured(LOGGER, CLASS + "." + "getSourceRIsWithQuery()", Level.SEVERE,
                                new LocalEnsembleException(" Could not obtain the resource caching service. "));
                    }
                 }
                 catch (ResourceCachingException e)
                 {
                     BaseUtils.errorOccured(LOGGER, CLASS + "." + "getSourceRIsWithQuery()", Level.SEVERE,
                             new LocalEnsembleException(" Resource caching exception.  exception:          " + e));

                 }

        if (LOGGER.isLoggable(Level.FINER))
        {
            if ((ri != null) && (ri.length > 0))
            {
                LOGGER.exiting(CLASS, "getSourceRIsWithQuery()", " resourceInstance:   " + Arrays.toString(ri));
            }
            else
            {
                LOGGER.exiting(CLASS, "getSourceRIsWithQuery()", " resourceInstance:    Empty list.         ");
            }
        }
         return ri;

        }
        else
        {
            if (LOGGER.isLoggable(Level.FINER))
            { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getSourceRIsWithQuery()", " resourceInstance:    Empty list.         ");
            } // end the block of entry and exit trace of the method
            return ri;
        }
    } // getSourceRIsWithQuery ()



    /**
     ***********************************************************************************************
     * This method retrieves the resource reference from the resource caching service, given the
     * managed element for the call.
     *
     * @param meObject The managed element for which we are trying to match.
     * @return The ResourceReference object.
     * @throws LocalEnsembleException
     */
    public static ResourceReference getResourceReference(IManageableElement meObject)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "getResourceReference()",
             new Object[]{"\n" +
                             " ME:                 " + meObject});
        } // end the block of entry and exit trace of the method

        if (meObject == null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                                "getResourceReference()",
                                                Level.SEVERE,
                                                new LocalEnsembleException(" Bad parameter.  ME:                  NULL "));
        } // if (meObject == null)


        ResourceReference rf = null;
        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();

        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                                  "getResourceReference()",
                                                  Level.SEVERE,
                                                  new LocalEnsembleException(" Could not obtain the resource caching service. "));


       }  // if (rcs == null)

        // The cached reference is looked up from a partial one that holds only GUID and resource
        // type, with a null id.
        try
        {
            //Get the ResourceReference from the GUID and resource type of the me
            rf = rcs.getResourceReference(new ResourceReference(null, meObject.getGUID(),
                                                                meObject.getResourceType()));

        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                                                  "getResourceReference()",
                                                  Level.SEVERE,
                                                  new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));

        }


       if (LOGGER.isLoggable(Level.FINER))
       {  // start the block of entry and exit trace of the method
              LOGGER.exiting(CLASS, "getResourceReference()");
       } // end the block of entry and exit trace of the method


       return rf;
    }


    private static ResourceReference[] getResourceReferences (ResourceCachingService rcs, ResourceListCriteria crit)
    throws LocalEnsembleException
    {

         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
              LOGGER.entering(CLASS, "getResourceReference()",
              new Object[]{});
         } // end the block of entry and exit trace of the method

         ResourceReference[] rf = null;

         try
         {
             //Get the ResourceReferences matching the criteria
             rf = rcs.getResourceReferences(crit);

         }
         catch (ResourceCachingException rce)
         {
             // Log and throw the error.
             BaseUtils.errorOccured(LOGGER, CLASS + "." +
                     "getResourceReferences()",
                     Level.SEVERE,
                     new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));

         }


        if (LOGGER.isLoggable(Level.FINER))
        {  // start the block of entry and exit trace of the method
           LOGGER.exiting(CLASS, "getResourceReferences()");
        } // end the block of entry and exit trace of the method


        return rf;
    }


    /**
     ***********************************************************************************************
     * This method retrieves the resource instance from the resource caching service, given the
     * OID property for the call.
     *
     * @param oid              The OID (object id) of the resource instance.
     * @param resourceType     The resource instance type.
     *
     * @return The resource instance object.
     * @throws LocalEnsembleException
     */
    public static ResourceInstance getResource(long oid, String resourceType)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "getResource()",
             new Object[]{"\n" +
                             " OID:                " + oid, "\n" +
                             " resourceType:       " + resourceType});
        } // end the block of entry and exit trace of the method


        // For example, oid 42 gives the query "OID == 42".
        String queryString = "OID == " + oid;

        ResourceInstance ri = null;

        // Define a criteria to use to find the resource of concern by its OID.
        ResourceListCriteria criteria = new ResourceListCriteria(resourceType,
                "", queryString);

        try
        {

            ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
            if (rcs == null)
            {
                // Error in finding the rcs.
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResource()", Level.SEVERE,
                        new LocalEnsembleException(" Could not obtain the resource caching service. "));


            }  // if (rcs == null)

            ResourceInstance[] rinsts = rcs.getResources(criteria);

            // Only the first match is used, and null stays when there is none.
            if (rinsts.length > 0)
            {
                ri = rinsts[0];
            }

        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResource()", Level.SEVERE,
                    new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));

        }


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getResource()", "\n" + " resourceInstance:   " + ri);
        }       // end the block of entry and exit trace of the method


        return ri;
    }


    /**
     ***********************************************************************************************
     * This method retrieves the resource instance from the resource caching service, given the
     * instance reference for the call.
     *
     * @param instance The reference of the instance.
     *
     * @return The resource instance object.
     * @throws LocalEnsembleException
     */
    public static ResourceInstance getResource(ResourceReference instance)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "getResource()",
             new Object[]{});
        } // end the block of entry and exit trace of the method

        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResource()", Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)


        ResourceInstance ri = null;
        try
        {
            ri = rcs.getResource(instance);

        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResource()", Level.SEVERE,
                    new LocalEnsembleException(" Resource caching exception.  exception:          " + rce, rce));

        }


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getResource()", "\n" + " resourceInstance:   " + ri);
        }       // end the block of entry and exit trace of the method

        return ri;
    }




    /**
     ***********************************************************************************************
     * This method retrieves the resource instances from the resource caching service, given the
     * criteria for the call.
     *
     * @param criteria The criteria of the instances.
     *
     * @return The resource instances found with the criteria.
     * @throws LocalEnsembleException
     */
    public static ResourceInstance[] getResources(ResourceListCriteria criteria)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "getResources()",
             new Object[]{});
        } // end the block of entry and exit trace of the method


        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResources()", Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)


        ResourceInstance[] riList = null;
        try
        {
            riList = rcs.getResources(criteria);

        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResources()", Level.SEVERE,
                    new LocalEnsembleException(" Resource caching exception.  exception:          " + rce, rce));

        }


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getResources()");
        }       // end the block of entry and exit trace of the method


       return riList;
    }



    /**
     ***********************************************************************************************
     * The name of the manageable endpoint object is query and return accordingly.
     *
     * @param meObject The managed element for which we are searching the name for.
     * @return The name of the managed element.
     */
    public static String getName(IManageableElement meObject)
    {
        // Stays null for a null element, for a DisplayName that is missing or not of type 1, and
        // after any exception.
        String name = null;

        if (meObject == null)
        {
            return name;
        }

        try
        {
            // The display name is read with the base locale.
            Locale US = BaseConstants.BASE_LOCALE;

            Property prop = meObject.getProperty ("DisplayName", US);

            if (prop != null && (prop.getType() == 1))
            {
                name = (String)prop.getValueObject();

            }

        }
        catch (Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            { // log the severe error

                String errorMessage = "" +
                        " exception:          ".trim()
                        + e;

                ErrorLog.logSevereMessage(errorMessage,e , LOGGER);
            }

        } // End catch (Exception e).

        return name;

    }   // end method getName


    /**
     * getPropValueAsString
     * <p/>
     * Purpose: this method will return the value of the property represented as a string for the property
     * name in question for the resource instance
     */
    public static String getPropValueAsString (ResourceInstance resInstance, String propString)
    {
        // Null when the instance or the property is missing.
        String value = null;

        if (resInstance != null)
        {
            Property prop = resInstance.getProperty(propString);
            if (prop != null)
            {
                value = prop.getValue() ;

            }
        } // if (resInstance != null)

        return value;

    } // getPropValueAsString


    /**
     * getPropValueAsString
     * <p/>
     * Purpose: this method will return the value of the property represented as a string for the property
     * name in question for the managed element
     */
    public static String getPropValueAsString (IManageableElement me,
                                               String propString)
    {
        String value = null;

        if (me != null)
        {
            // The property is read in BASE_LOCALE, the same locale getName uses.
            Property prop = me.getProperty(propString, BaseConstants.BASE_LOCALE);
            if (prop != null)
            {
                value = prop.getValue() ;

            }
        } // if (me != null)

        return value;

    } // getPropValueAsString


    /*********************************************************************************************
     * getPropValueAsObject
     * <p/>
     * Purpose: this method will return the value of the property represented as an object for the property
     * name in question for the resource instance
     */
    public static Object getPropValueAsObject (ResourceInstance ri, String propString)
    {
        Object value = null;

        if (ri != null)
        {
            Property prop = ri.getProperty(propString);
            if (prop != null)
            {
                value = prop.getValueObject ();

            }
        } // if (ri != null)

        return value;

    } // getPropValueAsObject

    /**
     * Obtain the manageable virtual server children of the host.
     *
     * @param meHost The host for which we will be looking for the children.
     * @return The managed elements of the children found for the given host.
     */
    public static IManageableElement[] getHostChildren(IManageableElement meHost)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            String name = "unknown";

            if (meHost != null)
            {
                // Get the name of the managed element
                name = getName(meHost);
            }

            LOGGER.entering(CLASS, "getHostChildren()", new Object[]{"\n" +
                    " ME:                 " + meHost, "\n" +
                    " name:               " + name});
        } // end the block of entry and exit trace of the method

        if (meHost == null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "getHostChildren()",
                    Level.SEVERE,
                    new LocalEnsembleException(" Bad parameter. "));


        } // if (meHost == null)


        // Get the virtual server ResourceInstances
        ResourceInstance[] ris = DirectorUtils
                        .getTargetRIsWithQuery("Server",
                                "Virtual='true'",
                                "hosts",
                                meHost);


        if (ris == null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "getHostChildren()",
                    Level.SEVERE,
                    new LocalEnsembleException(" No resource instance. "));
        }
        // The string built here is only used for the trace.
        IManageableElement[] meVSList = new IManageableElement[ris.length];
        // The buffer only feeds the exit trace, yet it is filled at every log level.
        StringBuffer buf = new StringBuffer(1000);
        buf.append(" ");
        String vsString = " virtualServer:      ";
        // meVSList has the same length as ris. A slot is null where no manageable element exists
        // for that OID.
        for (int i = 0; i < meVSList.length; i++)  // build the string
        {
            // Obtain the OID of the resource instance.
            long oid = (Long) (DirectorUtils.getPropValueAsObject(ris [i], "OID"));
            meVSList[i] = DirectorUtils.getME(oid);

            // Keep building the string.
            if (meVSList[i] != null)
            {
                buf.append("\n");
                buf.append(" (");
                buf.append(meVSList[i].getObjectID());
                buf.append(") ");
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            vsString = buf.toString();
            LOGGER.exiting(CLASS, "getHostChildren()", "\n" +
                    " vsString:           " + vsString);
        }       // end the block of entry and exit trace of the method


        return meVSList;
    } // getHostChildren


    /*********************************************************************************************
     * isHost
     * <p/>
     * Purpose: this method determine if the give manageable element performs the role of a "HostPlatform";
     * ie - if it is simply a host to virtual machines.
     */
    public static boolean isHost(IManageableElement meObject)
            throws LocalEnsembleException
    {

        // True when the element performs at least one SystemRole named HostPlatform.
        boolean returnCode = false;

        // Get the system roles performed by the given manageable element instance
        ResourceInstance [] ris = DirectorUtils.getTargetRIsWithQuery("SystemRole",
                "Name='HostPlatform'",
                "performs",
                meObject);

        // Build up the return code
        if (ris != null)
        {
            if (ris.length != 0) returnCode = true;
        }
        return returnCode;

    } // End of method isHost





    /**
     ***********************************************************************************************
     * This method retrieves the virtual server on a host.  The host we want to query
     * is determined by its OID.
     *
     * @param hostId The OID of the host resource for which we want to search the
     *               virtual servers.
     *
     * @return The virtual servers contained on the hostId.
     * @throws LocalEnsembleException
     */
    public static ResourceReference[]  getVirtualServers(Long hostId)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "getVirtualServers()",
             new Object[]{"\n" +
                             " OID:                " + hostId});
        } // end the block of entry and exit trace of the method

        ResourceReference[] result = null;
        ResourceListCriteria rlc = DirectorUtils.getVirtualServerCriteria(hostId);
        if (rlc != null)
        {
            try
                 {
                        result = getRefsByResourceListCriteria(rlc);
            }catch (Exception e)
            {
                // A LocalEnsembleException is rethrown unchanged so it is not wrapped a second
                // time.
                if (e instanceof LocalEnsembleException)
                {
                    throw (LocalEnsembleException)e;
                }
                else
                {
                    // Log and throw the error.
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "getVirtualServers()", Level.SEVERE,
                                                              new LocalEnsembleException(" Resource caching exception.  exception:          " + e));
                }
           }
        }
        else
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            { // log the severe error
                 ErrorLog.logSevereMessage(" OID:                ".trim() + hostId + "  " +
                                           " No resource criteria list. ".trim(), null, LOGGER);

            }
        }


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
               LOGGER.exiting(CLASS, "getVirtualServers()");
        }       // end the block of entry and exit trace of the method


        return result;
    }


    public static ResourceListCriteria getVirtualServerCriteria (Long hostId)
    {

       // Selects virtual Servers related through "hosts" to the Server whose internal id is
       // hostId.
       ResourceListCriteria rlc = new ResourceListCriteria();

       ResourceFilter rscFilter = new ResourceFilter("Server", null,
                                                     "Virtual='true'");

       RelationshipFilterClause clause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);

       RelationshipFilter relFilter = new RelationshipFilter("hosts");

       // The id argument is null, and the host is picked by addInternalId below.
       ResourceFilter riFilter = new ResourceFilter(null, "Server");

       riFilter.addInternalId(hostId);

       relFilter.setResourceFilter(riFilter);

       clause.addRelationshipFilter(relFilter);

       rscFilter.addRelationshipFilterClause(clause);

       rlc.addResourceFilter(rscFilter);

       return rlc;
    }


    /**
     ***********************************************************************************************
     * This method retrieves a list of references from the resource caching service, given the
     * criteria for the call.
     *
     * @param rlc The Resource List Criteria object
     * @return An array of ResourceReference objects that match the Resource List Criteria object.
     * @throws LocalEnsembleException
     */
    public static ResourceReference[] getRefsByResourceListCriteria (ResourceListCriteria rlc)
    throws LocalEnsembleException
    {

         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "getRefsByResourceListCriteria()");
         } // end the block of entry and exit trace of the method


         ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
         if (rcs == null)
         {
             // Error in finding the rcs.
             BaseUtils.errorOccured(LOGGER, CLASS + "." + "getRefsByResourceListCriteria()", Level.SEVERE,
                     new LocalEnsembleException(" Could not obtain the resource caching service. "));


         }
         ResourceReference[] refs = null;

         try
         {


            // Returns whatever the caching service gives, which may be null when errorOccured
            // handles a failure.
            refs = rcs.getResourceReferences(rlc);



         }
         catch (ResourceCachingException rce)
         {
             // Log and throw the error.
             BaseUtils.errorOccured(LOGGER, CLASS + "." + "getVirtualServers()", Level.SEVERE,
                       new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));


         }

         if (LOGGER.isLoggable(Level.FINER))
         {       // start the block of entry and exit trace of the method
             LOGGER.exiting(CLASS, "getRefsByResourceListCriteria()");
         }       // end the block of entry and exit trace of the method

        return refs;
    }


    /**
     ***********************************************************************************************
     * This method retrieves the manageable element associated with a Resource Instance.
     *
     * @param resourceInstance The resource instance to obtain the manageable element attributes.
     * @return The manageable element object.
     * @throws LocalEnsembleException
     */
    public static IManageableElement getManageableElement(ResourceInstance resourceInstance)
            throws LocalEnsembleException
    {


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getManageableElement()",  new Object[]{
                    " resourceInstance:   " + resourceInstance});
        }

        // Query the OID

        Long oid = DirectorUtils.getOid(resourceInstance);

        List<IManageableElement> ep = getManageableElements (oid);

        if ( (ep == null) || (ep.size() == 0) )
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getManageableElement()", Level.SEVERE,
                new LocalEnsembleException(" No managed element found. " + resourceInstance));
        }

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            IManageableElement me = ep.get (0);
            String name = "unknown";

            if (me != null)
            {
                 // Get the name of the managed element
                 name = getName(me);
            }
            LOGGER.exiting(CLASS, "getManageableElement()", " name:               " + name);
        } // end the block of entry and exit trace of the method


        // When several elements share the OID, the first one is returned.
        return ep.get (0);
    } // getManageableElement (ResourceInstance resourceInstance)


    /**
     ***********************************************************************************************
     * This method retrieves the manageable element associated with a Resource Instance.
     *
     * @param resourceInstance The resource instance to obtain the manageable element attributes.
     * @param throwException   if true, an error is raised when no manageable element is found.
     * @return The manageable element object, or null if none was found.
     * @throws LocalEnsembleException
     */
    public static IManageableElement getManageableElement(ResourceInstance resourceInstance, boolean throwException)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getManageableElement()",  new Object[]{
                    " resourceInstance:   " + resourceInstance});
        }

        // Query the OID

        Long oid = DirectorUtils.getOid(resourceInstance);

        List<IManageableElement> ep = getManageableElements(oid);

        // With throwException false, an empty lookup returns null and does not go through
        // errorOccured.
        if (throwException)
        {
            if ((ep == null) || (ep.size() == 0))
            {
                // Log and throw the error.
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "getManageableElement()", Level.SEVERE,
                        new LocalEnsembleException(" No managed element found. " + resourceInstance));
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            IManageableElement me;
            String name = "unknown";

            if ((ep != null) && (ep.size() > 0))
            {
                me = ep.get (0);
                if (me != null)
                {
                    // Get the name of the managed element
                    name = getName(me);
                }
            }
            LOGGER.exiting(CLASS, "getManageableElement()", " name:               " + name);
        } // end the block of entry and exit trace of the method


        return ((ep != null) && (ep.size() > 0)) ? ep.get (0) : null;
    } // getManageableElement (ResourceInstance resourceInstance, boolean throwException)



    /**
     * This method retrieves the OID field of the given ResourceInstance.
     *
     * @param resourceInstance
     * @return The OID of the resource instance.
     **/
    public static Long getOid(ResourceInstance resourceInstance)
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getOid()",  new Object[]{
                    "\n" + " resourceInstance:   " + resourceInstance});
        } // end the block of entry and exit trace of the method


        String value = getProperty(resourceInstance, "OID");


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getOid()", "\n OID:                " + value);
        }       // end the block of entry and exit trace of the method


        // Long.valueOf throws NumberFormatException for null or non-numeric text, so a missing OID
        // property surfaces as that exception.
        return Long.valueOf(value);

    } // getOid (ResourceInstance resourceInstance)



    /**
     ***********************************************************************************************
     * This method retrieves the GUID field of the given ResourceInstance.
     *
     * @param resourceInstance
     * @return The GUID of the resource instance.
     */
    public static String getGuid(ResourceInstance resourceInstance)
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getGuid()",  new Object[]{
                    "\n" + " resourceInstance:   " + resourceInstance});
        } // end the block of entry and exit trace of the method


        // Null when the instance has no Guid property. getProperty then logs at SEVERE.
        String value = getProperty(resourceInstance, "Guid");


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getGuid()", "\n guid:               " + value);
        }       // end the block of entry and exit trace of the method


        return value;

    } // getGuid (ResourceInstance resourceInstance)



    /**
     ***********************************************************************************************
     * This method retrieves a property from a resource instance.
     *
     * @param resourceInstance
     * @param propName The property of concern.
     * @return The property in question.
     **/
    public static String getProperty(ResourceInstance resourceInstance, String propName)
    {


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getProperty()",
                        new Object[]
                                {"\n" + " resourceInstance:   " + resourceInstance,
                                 "\n" + " property:           " + propName});
        } // end the block of entry and exit trace of the method


        String property = null;


        Property prop
                = resourceInstance.getProperty(propName);
        if (prop == null)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            { // log the severe error

                 ErrorLog.logSevereMessage(" property:           " + propName + "  " +
                                                " No property found. ".trim(), null, LOGGER);
            }
            property = null;
        }
        else
        {

            // The string form of the value is returned, whatever the property's type.
            property = prop.getValue();
        }


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getProperty()",
                               "\n property:           " + property);
        }       // end the block of entry and exit trace of the method


        return property;


    } // getProperty (ResourceInstance resourceInstance, String propName)


    /**
     ***********************************************************************************************
     * This method retrieves the manageable elements/endpoints by OID.
     *
     * @param oid The OID (object id) for the target manageable elements.
     * @return A list of manageable element objects.
     */
    public static List<IManageableElement> getManageableElements(Long oid)
    {
         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "getManageableElements()", new Object[]{"\n" +
                                                                      " OID:                " + oid});
         } // end the block of entry and exit trace of the method


         // Null, not empty, when the manageable element service is unavailable.
         List<IManageableElement> ep = null;

         List<Long> oidl = new ArrayList<Long>();
         oidl.add(oid);

         IManageableElementService meService =
                 BaseOSGiServices.getManageableElementService();


         // we found the ME service
         if (meService != null)
         {
             // Find the managed element associated with the OID
             ep = meService.getByID (oidl);
         }



        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getManageableElements()");
        }       // end the block of entry and exit trace of the method


        return ep;


    } // getManageableElements (Long oid)




    /**
     * This method gets the resource instance for a resource reference object.
     *
     * @param reference
     * @return The resource instance for the resource reference object given.
     * @throws LocalEnsembleException
     */
    public static ResourceInstance getInstance(ResourceReference reference)
            throws LocalEnsembleException
    {


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getInstance()", new Object[]{"\n" +
                                                                     " resourceReference:  " + reference});
        } // end the block of entry and exit trace of the method


        ResourceInstance resInst = null;
        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getInstance()", Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)
        // The instance for the reference, or null if the lookup did not complete.
        try
        {      // Obtain the instance from a reference

               resInst = rcs.getResource(reference);
        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getVirtualServers()", Level.SEVERE,
                 new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));


       }



        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getInstance()");
        }       // end the block of entry and exit trace of the method

        return resInst;

    } // getInstance ()



    /**
     ***********************************************************************************************
     * This method is used to retrieve the value of the OS400 mobility capability.  We would
     * like to determined if we can migrate an i partition (which might need to be shut down).
     *
     * @param OID The OID of the host for which we want to get the property.
     * @return TRUE: if the host supports os400 mobility; FALSE: otherwise.
     * @throws LocalEnsembleException
     */
    public static boolean getOS400Mobility(long OID)
            throws LocalEnsembleException
    {


        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getOS400Mobility()", new Object[]{"\n" +
                                                                     " OID:                " + OID});
        } // end the block of entry and exit trace of the method


        boolean ret = false;

        ResourceInstance [] capabilityRIs;
        // Query the managed element of the OID.
        IManageableElement me = DirectorUtils.getME(OID);
        // An OID with no manageable element gives false without reporting an error.
        if (me == null)
        {
            // We did not find a matching ME.
            if (LOGGER.isLoggable(Level.FINEST))
            { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getOS400Mobility()");
            } // end the block of entry and exit trace of the method

            return ret;
        }


        // KVM is checked before any capability lookup and answers true at once.
        if (isKVM(OID)) {
            ret = true;
            if (LOGGER.isLoggable(Level.FINEST))
            {       // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getOS400Mobility()");
            }       // end the block of entry and exit trace of the method
            return ret;
        }

        //Get the ResourceInstance from the m.e.
        ResourceInstance ri = getResourceInstance(me);
        if (ri == null)
        {
                if (LOGGER.isLoggable(Level.FINEST))
                { // start the block of entry and exit trace of the method
                        LOGGER.exiting(CLASS, "getOS400Mobility()");
                } // end the block of entry and exit trace of the method

                return ret;
        }



        boolean found = false;
        // Obtain the capabilities advertised by the host
        capabilityRIs = DirectorUtils.getTargetRIsWithQuery
                ("Capability",
                null,
                "advertises",
                ri);


        // The first capability whose Expression contains "os400MigrationCapable=1" decides. The
        // remaining capabilities are not examined.
        if (capabilityRIs != null && capabilityRIs.length > 0)
        {
            //travel the result properties and process the capabilities
            for (ResourceInstance riToCheck : capabilityRIs)
            {
                if (LOGGER.isLoggable(Level.FINEST))
                { // start the block of entry and exit trace of the method
                    LOGGER.log(Level.FINEST, CLASS + "." +
                            "getOS400Mobility()" + "\n" +
                            " resourceInstance:   " + riToCheck.toString());
                }

                // Obtain the expression of the capability.
                Property prop = riToCheck.getProperty("Expression");

                if (prop != null)
                {
                    // Obtain the property string
                    String exp = prop.getValue();
                    if (LOGGER.isLoggable(Level.FINEST))
                    { // start the block of entry and exit trace of the method
                        LOGGER.log(Level.FINEST, CLASS + "." +
                                "getOS400Mobility()" + "\n" +
                                " Expression in Capability: " + exp );
                    }


                    if (((exp != null) && exp.contains("os400MigrationCapable=1")))
                    {

                        // Found the property, we can move on and do a break at the end.
                        if (LOGGER.isLoggable(Level.FINEST))
                        { // start the block of entry and exit trace of the method
                            LOGGER.log(Level.FINEST, CLASS + "." +
                                    "getOS400Mobility()" + "\n" +
                                    " The host supports os400 mobility. " );
                        }

                        ret = true;
                        found = true;
                    }
                    else
                    {
                        if (LOGGER.isLoggable(Level.FINEST))
                        { // start the block of entry and exit trace of the method
                            LOGGER.log(Level.FINEST, CLASS + "." +
                                    "getOS400Mobility()" + "\n" +
                                    " The host does not support os400 mobility relationship. " );
                        }

                    }
                }
                // If we found the property that we were looking for
                 if (found)
                 {
                      break;
                 }

         }   // for (ResourceInstance riToCheck : capabilityRIs)
        } // if (capabilityRIs != null)


        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
             LOGGER.exiting(CLASS, "getOS400Mobility()");
        } // end the block of entry and exit trace of the method

        return ret;

    } // getOS400Mobility



    /**
     ***********************************************************************************************
     * This method is used to retrieve the value of i Server Partition Active and Server Partition
     * Inactive Mobility capabilities.  If the host doesn't support these types of capabilities
     * then both values are false.
     *
     * @param OID The OID of the host for which we want to get the property.
     * @return An array of booleans, where:
     *    1) The first boolean value contains whether the server partition supports mobility in
     *      active state.
     *    2) The second boolean value contains whether the server partition supports mobility in
     *      inactive state.
     * @throws LocalEnsembleException
     */
    public static boolean[] getActiveMobility(long OID)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
                  LOGGER.entering(CLASS, "getActiveMobility", new Object[]{"\n" +
                                                                   " OID:                " + OID});
        } // end the block of entry and exit trace of the method


        // Index 0 holds the active and index 1 the inactive mobility flag.
        boolean [] ret  = {false, false};

      // Any Throwable below is logged and swallowed, so the caller gets whatever flags were set
      // before the failure and no exception leaves this block.
      try
      {
         ResourceInstance [] capabilityRIs;
         // Query the managed element of the OID.
         IManageableElement me = DirectorUtils.getME(OID);
         if (me == null)
         {
                if (LOGGER.isLoggable(Level.FINEST))
                { // start the block of entry and exit trace of the method
                     LOGGER.exiting(CLASS, "getActiveMobility");
                } // end the block of entry and exit trace of the method
                return ret;
         }

        // KVM hosts report both active and inactive mobility without any capability lookup.
        if (isKVM(OID)) {
            ret[0] = true;
            ret[1] = true;
            if (LOGGER.isLoggable(Level.FINEST))
            {       // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getActiveMobility");
            }       // end the block of entry and exit trace of the method
            return ret;
        }

        //Get the ResourceInstance from the m.e.
         ResourceInstance ri = getResourceInstance(me);
         if (ri == null)
         {
                if (LOGGER.isLoggable(Level.FINEST))
                { // start the block of entry and exit trace of the method
                     LOGGER.exiting(CLASS, "getActiveMobility");
                } // end the block of entry and exit trace of the method
                return ret;
         }


         // found is set by either flag, so the loop stops at the first capability that advertises
         // active or inactive mobility. A flag that only a later capability advertises is not
         // picked up.
         boolean found = false;
         // Obtain the capabilities advertised by the host
        capabilityRIs = DirectorUtils.getTargetRIsWithQuery
              ("Capability",
               null,
               "advertises",
               ri);


         if (capabilityRIs != null && capabilityRIs.length > 0)
         {
                //travel the result properties and process the capabilities
                for (ResourceInstance riToCheck : capabilityRIs)
                {
                        if (LOGGER.isLoggable(Level.FINEST))
                        { // start the block of entry and exit trace of the method
                                 LOGGER.log(Level.FINEST, CLASS + "." +
                                            "getActiveMobility" + "\n" +
                                            " resourceInstance:   " + riToCheck.toString());
                        }

                        // Obtain the expression of the capability.
                        Property prop = riToCheck.getProperty("Expression");

                        if (prop != null)
                    {
                            // Obtain the property string
                            String exp = prop.getValue();
                            if (LOGGER.isLoggable(Level.FINEST))
                            { // start the block of entry and exit trace of the method
                                     LOGGER.log(Level.FINEST, CLASS + "." +
                                                "getActiveMobility" + "\n" +
                                                " Expression in Capability: " + exp );
                            }


                            // This is a substring test: the exact text must appear somewhere in
                            // the Expression, and any characters may follow it.
                            if (((exp != null) && exp.contains("mobilityActive=1")))
                            {
                         // Found the property, we can move on and do a break at the end.
                         if (LOGGER.isLoggable(Level.FINEST))
                         { // start the block of entry and exit trace of the method
                                  LOGGER.log(Level.FINEST, CLASS + "." +
                                             "getActiveMobility" + "\n" +
                                             " The host supports active mobility. " );
                         }

                         ret [0] = true;
                         found = true;
                         }
                         else
                         {
                         if (LOGGER.isLoggable(Level.FINEST))
                        { // start the block of entry and exit trace of the method
                                 LOGGER.log(Level.FINEST, CLASS + "." +
                                            "getActiveMobility" + "\n" +
                                            " The host does not support active mobility relationship. " );
                        }

                     }

                    // Checked independently of the active test, so a single Expression can set
                    // both slots.
                    if (((exp != null) && exp.contains("mobilityInactive=1")))
                    {
                         // Found the property, we can move on and do a break at the end.
                         if (LOGGER.isLoggable(Level.FINEST))
                         { // start the block of entry and exit trace of the method
                                  LOGGER.log(Level.FINEST, CLASS + "." +
                                             "getActiveMobility" + "\n" +
                                             " The host supports inactive mobility. " );
                         }

                         ret [1] = true;
                         found = true;
                    }
                    else
                    {
                         if (LOGGER.isLoggable(Level.FINEST))
                        { // start the block of entry and exit trace of the method
                                 LOGGER.log(Level.FINEST, CLASS + "." +
                                            "getActiveMobility" + "\n" +
                                            " The host does not support inactive mobility relationship. " );
                        }

                     }
                    }
                        // If we found the property that we were looking for
                if (found)
               {
                    break;
               }

         }   // for (ResourceInstance riToCheck : capabilityRIs)
         } // if (capabilityRIs != null)

      }
      catch (Throwable t)
      {

          if (LOGGER.isLoggable(Level.SEVERE))
          {
              ErrorLog.logSevereMessage(" Throwable:          ".trim()
                                        + t, t , LOGGER);
          }

      }  // catch (Throwable t)

          if (LOGGER.isLoggable(Level.FINEST))
          { // start the block of entry and exit trace of the method
               LOGGER.exiting(CLASS, "getActiveMobility");
          } // end the block of entry and exit trace of the method

          return ret;
    } // getActiveMobility



    /**
     ***********************************************************************************************
     * This method is used to determine if the server supports the msp capability.
     *
     * @param OID The OID of the virtual server we want to check.
     * @return TRUE: if the virtual server does support msp;
     *        FALSE if the virtual server does not support msp.
     * @throws LocalEnsembleException
     */
    public static boolean getMSP (long OID)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getMSP", new Object[]{"\n" +
                                                                     " OID:                " + OID});
        } // end the block of entry and exit trace of the method

        boolean value = false;
        ResourceInstance [] capabilityRIs;


        // Query the managed element of the OID.
        IManageableElement me = DirectorUtils.getME(OID);
        // An unknown OID gives false without reporting an error.
        if (me == null)
        {
            if (LOGGER.isLoggable(Level.FINER))
            { // start the block of entry and exit trace of the method
                    LOGGER.exiting(CLASS, "getMSP" + "\n" +
                                          " No managed element found. " + "\n" +
                                          " value:              " + value);
            } // end the block of entry and exit trace of the method

             return value;

        }



        //Get the ResourceInstance from the m.e.
        ResourceInstance ri = getResourceInstance(me);
        if (ri == null)
        {
            if (LOGGER.isLoggable(Level.FINER))
            { // start the block of entry and exit trace of the method
                    LOGGER.exiting(CLASS, "getMSP" + "\n" +
                    " No resource instance. " + "\n" +
                    " value:              " + value);
            } // end the block of entry and exit trace of the method
            return value;

        }


        boolean found = false;
        // Obtain the capabilities advertised by the server
        capabilityRIs = DirectorUtils.getTargetRIsWithQuery
                ("Capability",
                null,
                "advertises",
                ri);

        if (capabilityRIs != null && capabilityRIs.length > 0)
        {
            //travel the result properties and process the capabilities
            for (ResourceInstance riToCheck : capabilityRIs)
            {
                if (LOGGER.isLoggable(Level.INFO))
                { // start the block of entry and exit trace of the method
                    LOGGER.log(Level.INFO, CLASS + "." +
                            "getMSP" + "\n" +
                            " resourceInstance:   " + riToCheck.toString());
                }

                // Obtain the expression of the capability.
                Property prop = riToCheck.getProperty("Expression");

                if (prop != null)
                {
                    // Obtain the property string
                    String exp = prop.getValue();
                    if (LOGGER.isLoggable(Level.INFO))
                    { // start the block of entry and exit trace of the method
                        LOGGER.log(Level.INFO, CLASS + "." +
                                "getMSP" + "\n" +
                                " Expression in Capability: " + exp );
                    }


                    // Same first-match scan as the mobility checks, with the text "msp=true". Each
                    // capability is logged at INFO, not at a trace level.
                    if (((exp != null) && exp.contains("msp=true")))
                    {
                        // Found the property, we can move on and do a break at the end.
                        if (LOGGER.isLoggable(Level.INFO))
                        { // start the block of entry and exit trace of the method
                            LOGGER.log(Level.INFO, CLASS + "." +
                                    "getMSP" + "\n" +
                                    " The virtual server support MSP (mover service partition). " );
                        }

                        value = true;
                        found = true;
                    }
                    else
                    {
                        if (LOGGER.isLoggable(Level.INFO))
                        { // start the block of entry and exit trace of the method
                            LOGGER.log(Level.INFO, CLASS + "." +
                                    "getMSP" + "\n" +
                                    " The virtual server does not support MSP (mover service partition) " );
                        }

                    }
                }
                // If we found the property that we were looking for
                if (found)
                {
                    break;
                }

            }   // for (ResourceInstance riToCheck : capabilityRIs)
        } // if (capabilityRIs != null)



        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getMSP" + "\n" +
                    " value:              " + value);
        } // end the block of entry and exit trace of the method


        return value;


    } // getMSP



    /**
     ***********************************************************************************************
     * retrieves a list of resources related to this source resource and of a given
     * type.
     *
     * @param resource         The source resource for the call.
     * @param relationshipType determines i.e. the containment relationship
     * @param resourceType     determines what we are looking for.
     * @return ResourceInstance[] The resources found for these bits of information.
     * @throws LocalEnsembleException
     */
    public static ResourceInstance[] getRelatedResources(ResourceInstance resource,
                                                         String relationshipType,
                                                         String resourceType)
            throws LocalEnsembleException
    {


          // The resource must not be null. Only its reference is passed on.
          return getRelatedResources(resource.getResourceReference(),
                                     relationshipType, resourceType);
    }


    /**
     ***********************************************************************************************
     * retrieves a list of resources related to this source reference and of a given
     * type.
     *
     * @param reference        The source reference for the call.
     * @param relationshipType determines i.e. the containment relationship
     * @param resourceType     determines what we are looking for.
     * @return ResourceInstance[] The resources found for these bits of information.
     * @throws LocalEnsembleException
     */
    public static ResourceInstance[] getRelatedResources(ResourceReference reference,
                                                         String relationshipType,
                                                         String resourceType)
            throws LocalEnsembleException
    {


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "getRelatedResources()", new Object[]{"\n" +
                                    " resourceReference:  " + reference, "\n" +
                                    " relationshipType:   " + relationshipType, "\n" +
                                    " resourceType:       " + resourceType});
        } // end the block of entry and exit trace of the method


        ResourceInstance[] resourceInstance = null;


        // We have to obtain the related resources
        ResourceCachingService rcs
                = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Could not get the resource caching service.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getRelatedResources" +
                                                  "()",
                                                  Level.SEVERE,
                                                  new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)


        try
        {
              resourceInstance
                    = rcs.getRelatedResources(reference,
                                             relationshipType, resourceType);
        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "updateProperty()", Level.SEVERE,
                      new LocalEnsembleException("getRelatedResources()" + " exception:          " +rce));

        }

        if (LOGGER.isLoggable(Level.FINER))
        {  // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getRelatedResources()");
        } // end the block of entry and exit trace of the method


        return resourceInstance;
    }


    /**
     ***********************************************************************************************
     * This method retrieves the resource instance with the given OID from the resource caching
     * service.
     *
     * @param OID The OID (object id) of the resource instance.
     * @return The resource instance, or null if none was found.
     * @throws LocalEnsembleException
     */
    public static ResourceInstance getResourceInstanceByID(Long OID)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "getResourceInstanceByID()", new Object[]{"\n" +
                                    " OID:                " + OID});
        } // end the block of entry and exit trace of the method


        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getInstance()", Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)


        try
        {
            ResourceListCriteria criteria = new ResourceListCriteria();
            // For example, OID 42 gives the query "OID=42".
            criteria.setQueryString("OID=" + OID);

            ResourceInstance[] resInstances = rcs.getResources(criteria);
            if ((resInstances != null) && (resInstances.length > 0))
            {
                if (LOGGER.isLoggable(Level.FINER))
                { // start the block of entry and exit trace of the method
                    LOGGER.exiting(CLASS, "getResourceInstanceByID()" + "\n" +
                                          " OID:                " + OID + "\n" +
                                          " resourceInstance:   " + resInstances[0]);
                } // end the block of entry and exit trace of the method

                // The first match is returned. Null comes back when nothing matches.
                return resInstances[0];
            }
        }
        catch (ResourceCachingException rce)
        {
            // Log and throw the error.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getVirtualServers()", Level.SEVERE,
                    new LocalEnsembleException(" Resource caching exception. " + "\n" +
                                               " OID:                " + OID + "\n" +
                                               " exception:          " + rce));

        }


        if (LOGGER.isLoggable(Level.FINER))
        {  // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getResourceInstanceByID()", " resourceInstance:    NULL ");
        } // end the block of entry and exit trace of the method


        return null;
    }





     /**
     * This method determines whether the given resource is to be expected as active or not.
     * We will use the operation state status to determine.
     *
     * @param state The operating state of a managed element.
     * @return TRUE: if ME should be active
     *         FALSE: if ME should not be active.
     */
    public static boolean isMemberActive(Integer state)
    {

        // Delegates with includeNotAvailable true, so state 1 also counts as not active.
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "isMemberActive()", new Object[]{"\n" +
                                                                   " state:              " + state});
        } // end the block of entry and exit trace of the method

        // pass through and treat the state 1 as not active as well

        return  isMemberActive(state, true);

    } // isMemberActive



     /**
     * This method determines whether the given resource is to be expected as active or not.
     * We will use the operation state status to determine.
     *
     * @param state                The operating state of a managed element.
     * @param includeNotAvailable  if true, the state 1 is treated as not active as well.
     *
     * @return TRUE: if ME should be active
     *         FALSE: if ME should not be active.
     */
     public static boolean isMemberActive(Integer state, boolean includeNotAvailable)
     {

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "isMemberActive()", new Object[]{"\n" +
                                                                   " state:              " + state, "\n" +
                                                                   " includeNotAvailable:" + includeNotAvailable});
        } // end the block of entry and exit trace of the method

        // A null state is never active.
        if (state == null)
        {
            return false;
        }

        // Starts as active, and only the listed codes switch it off. Any code not listed,
        // including one not yet known, counts as active.
        boolean result = true;

        // Same list as in isMemberActiveGEI, except that 1 is handled separately below. Keep both
        // lists in step when changing either.
        if ((state.intValue()  == 2)  ||
                 (state.intValue() == 6)  ||
                 (state.intValue() == 7)  ||
                 (state.intValue() == 13) ||
                 (state.intValue() == 16) ||
                 (state.intValue() == 17) ||
                 (state.intValue() == 15) ||
                 (state.intValue() == 4)  ||
                 (state.intValue() == 19) ||
                 (state.intValue() == 22) ||
                 (state.intValue() == 5))
        {

            result = false;
        }

        // With includeNotAvailable false, state 1 counts as active.
        if (includeNotAvailable)
        {
            if (result && (state.intValue() == 1))
            {
                result = false;
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {  // start the block of entry and exit trace of the method

             String result2 = " result:             " + result;
             LOGGER.exiting(CLASS, "isMemberActive()", result2);
        }  // end the block of entry and exit trace of the method

        return result;

    } // isMemberActive (Integer  state, boolean  includeNotAvailable)



 /**
     * This method determines whether the given resource is to be expected as active or not.
     *
     * @param state       The state of a managed element.
     * @param logFinest   if true, the result is traced on exit.
     * @return TRUE: if the member is in an active state
     *        FALSE: if the member is not in an active state.
     */
    public static boolean isMemberActiveGEI(Integer state, boolean logFinest)
    {
        // Here state 1 is always in the not-active list, with no flag to change that.
        if (state == null)
        {
            return false;
        }

        // sets as true so it can be false by the below logic
        boolean result = true;

        // Check for the states that are not running
        if ((state.intValue() == 2)  ||
                 (state.intValue() == 6)  ||
                 (state.intValue() == 7)  ||
                 (state.intValue() == 13) ||
                 (state.intValue() == 16) ||
                 (state.intValue() == 17) ||
                 (state.intValue() == 15) ||
                 (state.intValue() == 4)  ||
                 (state.intValue() == 19) ||
                 (state.intValue() == 22) ||
                 (state.intValue() == 1)  ||
                 (state.intValue() == 5))
        {
            // it is one of the bad states, return false.
            result = false;
        }

        // Log that we are returning from the method such that we can understand the trace log.
        if (logFinest)
        {
            // Logger.exiting logs at FINER, so this record is only written when FINER is enabled,
            // whatever the flag says.
            String result2 = " result:             " + result;
            LOGGER.exiting(CLASS, "isMemberActiveGEI()", result2);
        }

        return result;

    } // isMemberActiveGEI

    /****************************************************************************************************
     * executePlanNonInteractive
     * <p/>
     * Purpose:     This method will allow us to run a task without any UI presentation.  A job is
     * created for the task and the given target ManageableElement objects and executed.
     */
    public static IJob executePlanNonInteractive(List<IManageableElement> targets,
                                                 String                   taskID,
                                                 String                   jobName,
                                                 Date                     startTime,
                                                 List<Property>                propertyList)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "executePlanNonInteractive()", new Object[]{"\n" +
                                                                   " taskID:             " + taskID, "\n" +
                                                                   " name:               " + jobName, "\n" +
                                                                   " time:               " + startTime});
        } // end the block of entry and exit trace of the method

        IJob job = null;

        ITaskService            taskService    = BaseOSGiServices.getTaskService();
        if (taskService == null)
        {
            // Error in finding the task service.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlanNonInteractive()", Level.SEVERE,
                    new LocalEnsembleException(" ITaskService service is not available. ", "BASE_NO_TASK_SERVICES_TEXT"));


        }
        IJobService jobService = BaseOSGiServices.getJobService();
        if (jobService == null)
        {
            // Error in finding the job service.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlanNonInteractive()", Level.SEVERE,
                    new LocalEnsembleException(" IJobService service is not available. ", "BASE_NO_JOB_SERVICES_TEXT"));


        }


        try
        {

            // First task in task list

            ITask  task  = taskService.getByTaskID(taskID);

            if (task == null)
            {
                // Could not retrieve task from taskID
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "executePlanNonInteractive()", Level.SEVERE,
                        new LocalEnsembleException(" Task not found.  task:               " + taskID,
                                "BASE_NO_TASK_TEXT"));

            }

            // The job is built with exactly this one task.
            List<ITask>       tasks         = new ArrayList<ITask>();
            int[]                  selectedIndices = {0,0};

            tasks.add(task);


            // Add Job from Job Service
            long jobID = jobService.addJob
            (
                jobName,
                tasks,
                targets,
                0,
                10,
                15,
                startTime,
                null,
                null,
                0,
                0,
                0,
                0,
                0,
                0,
                selectedIndices,
                propertyList,
                null,
                0,
                0,
                0L,
                null,
                BaseLocales.current()

            );

            // The job is read back by its id because executeJob takes the job object. The same
            // property list is passed again for execution.
            job = jobService.getJob(jobID);

            if (LOGGER.isLoggable(Level.FINEST))
            { // start the block of entry and exit trace of the method

                LOGGER.log(Level.FINEST, CLASS + "." +
                        "executePlanNonInteractive()" + "\n" +
                        " Calling Director IJobService.execute to create job. "
                        + "\n" +
                        " jobName:            " + jobName + "\n" +
                        " task:               " + task + "\n" +
                        " startTime:          " + startTime
                );


            }

            // Execute the job
            jobService.executeJob(job, propertyList);

        } catch (Exception e)
        {

            // An existing LocalEnsembleException is passed on unchanged. Any other exception is
            // wrapped with its cause kept.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "handleEvent()",
                    Level.SEVERE,
                    (e instanceof LocalEnsembleException)?
                        (LocalEnsembleException) e :
                             new LocalEnsembleException(" exception:          " + e, e));

        } // catch (Exception e)

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "executePlanNonInteractive()");
        } // end the block of entry and exit trace of the method


        // Null when a failure happened before the job was created.
        return job;

    } // executePlanNonInteractive



    /*********************************************************************************************
     * findEnsemble
     * <p/>
     * Purpose           : This method queries director to see if the director pool is existing in director.
     *                     The method returns a boolean of whether the operation was able to find the
     *                     pool in director.
     */
    public static boolean findEnsemble (Ensemble ensemble)
            throws LocalEnsembleException
    {

       if (LOGGER.isLoggable(Level.FINER))
       { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "findEnsemble()", new Object[]{"\n" +
                     " systemPool:         " + ensemble.toString(false)});
       } // end the block of entry and exit trace of the method

       // found becomes false only when no resource exists for the pool OID. Lookup failures take
       // the errorOccured path instead.
       boolean found = true;

       Long systemPoolOID = ensemble.getOid ();

       if (LOGGER.isLoggable(Level.FINEST))
       { // start the block of entry and exit trace of the method
             LOGGER.log(Level.FINEST, CLASS + "." +
                    "findEnsemble()" + "\n" +
                    " systemPoolOid:      " + systemPoolOID
             );
       } // end the block of entry and exit trace of the method


       // First, we have to obtain the resource caching server and check to make
       // sure that the resource exists

       ResourceCachingService rcs
               = BaseOSGiServices.getResourceCachingService();

       if (rcs == null)
       {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "findEnsemble()",
                    Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


       }  // if (rcs == null)


       try
       {

           // Obtain the system pool resource with OID
           ResourceInstance systemPool = getResourceInstanceByID(systemPoolOID);

           if (systemPool != null)
           {
               // The type is re-read from Director only while the stored type is Unknown.
               if (ensemble.getType().equals(Ensemble.EnsembleType.Unknown.toString())) {
                   fixEnsembleType(ensemble, systemPool);
               }

               if (LOGGER.isLoggable(Level.FINEST))
               { // start the block of entry and exit trace of the method
                   LOGGER.log(Level.FINEST, CLASS + "." +
                           "findEnsemble()" + "\n" +
                           " Found the server system pool. " + "\n" +
                           " systemPoolRI:       " + systemPool
                   );
               } // end the block of entry and exit trace of the method

           }
           else
           {
               // Log that we did not find the pool in director.
               found = false;

               if (LOGGER.isLoggable(Level.SEVERE))
               { // log the severe error
                    ErrorLog.logSevereMessage(" Did not find the server system pool. ".trim() + "  " +
                                              " systemPoolId:       ".trim() + systemPoolOID + "  " +
                                              " systemPoolRI:       ".trim() + systemPool
                                              , null , LOGGER);
                } // end log the severe error


           } // if (systemPool != null)

       }
       catch (Exception ex)
       {


                // Log and throw the error.
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "findEnsemble()", Level.SEVERE,
                                       new LocalEnsembleException(" exception:          " + ex, ex));
       }  // catch (Exception ex)

       if (LOGGER.isLoggable(Level.FINER))
       { // start the block of entry and exit trace of the method
             LOGGER.exiting(CLASS, "findEnsemble()");
       } // end the block of entry and exit trace of the method


       return found;

     }


    public static boolean fixEnsembleType (Ensemble ensemble, ResourceInstance systemPool)
            throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "fixEnsembleType()", new Object[]{"\n" +
                    " systemPool:         " + ensemble.toString(false)});
        } // end the block of entry and exit trace of the method

        boolean fixed = false;

        try {
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASS + "." +
                        "fixEnsembleType()" + "\n" +
                        " Server system pool found unknown.  Trying to sync to Director. " + "\n" +
                        " systemPool:         " + ensemble.toString(false)
                );
            }

            // A missing Platform leaves typeText null and the ensemble unchanged. Any unrecognised
            // value maps to "Unknown".
            String typeStr = getPropValueAsString(systemPool, "Platform");

            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASS + "." +
                        "fixEnsembleType()" + "\n" +
                        " property:           " + "Platform" +"\n" +
                        " value:              " + typeStr
                );
            }

            String typeText = null;

            if (typeStr != null) {
                if (typeStr.equals("0")) {
                    typeText = "Default";
                } else if (typeStr.equals("1")) {
                    typeText = "PowerIVM";
                } else if (typeStr.equals("2")) {
                    typeText = "KVM";
                } else if (typeStr.equals("3")) {
                    typeText = "PowerHMC";
                } else {
                    typeText = "Unknown";
                }
            }

            // The ensemble is saved only when the type really changes, so repeated calls do not
            // rewrite the same value.
            if ((typeText != null) && (typeText.equals(ensemble.getType()) == false))
            {
                ensemble.setType(typeText);
                ensemble.save(Level.SEVERE, false);
                fixed = true;

                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, CLASS + "." +
                            "fixEnsembleType()" + "\n" +
                            " Server system pool type fixed to correct value. " + "\n" +
                            " systemPool:         " + ensemble.toString(false)
                    );
                }
            }
            else
            {
                if (LOGGER.isLoggable(Level.FINEST))
                {
                    LOGGER.log(Level.FINEST, CLASS + "." +
                            "fixEnsembleType()" + "\n" +
                            " Server system pool in director Unknown, no change required. " + "\n" +
                            " systemPool:         " + ensemble.toString(false)
                    );
                }
            }
        } catch (Exception e) {
            // Exceptions, including those from save, are only traced at FINEST and reported as
            // false, so findEnsemble carries on.
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, CLASS + "." +
                        "fixEnsembleType()" + "\n" +
                        " exception:          " + e, e
                );
            }
        }


        if (LOGGER.isLoggable(Level.FINER)) { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "fixEnsembleType()" + "\n" +
                    " value:              " + fixed);
        } // end the block of entry and exit trace of the method


        return fixed;
    }



    /**
     * This method retrieves those "target"/downstream instances of interest that are related to the "source"/initiating
     * instance.  A list is returned in order that it be consistent with getRelatedSourceResources ()
     *
     * @param rcs
     * @param sourceRef        The source resource for the call.
     * @param targetType       The target resource instance type to be returned.
     * @param relationshipType determines i.e. the containment relationship
     *                         [ie. (fromResource)-[relationship]->(targetResourceType)]
     * @return A list of ResourceReference objects that describe the query.
     * @throws LocalEnsembleException
     */
    public static ArrayList<ResourceReference> getRelatedTargetResources (ResourceCachingService rcs,
                                                                          ResourceReference sourceRef,
                                                                          String            targetType,
                                                                          String            relationshipType)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getRelatedTargetResources()", new Object[]{"\n" +
                                                                        " resourceReference:  " + sourceRef.toString(), "\n" +
                                                                        " targetType:         " + targetType, "\n" +
                                                                        " relationshipType:   " + relationshipType });
        } // end the block of entry and exit trace of the method


       // Always returns a list. It is empty when nothing matches or when the lookup yields null,
       // so callers can iterate without a null check.
       ArrayList<ResourceReference> result = new ArrayList<ResourceReference>();

       // Build up the criteria.
       ResourceListCriteria crit = new ResourceListCriteria (targetType);
       RelationshipFilterClause relClause = new RelationshipFilterClause (RelationshipFilterClause.UNION);
       RelationshipFilter relFilter       = new RelationshipFilter (relationshipType);

       // The source is selected by resource id and type. The result type comes from the outer
       // filter.
       relFilter.setSourceResourceFilter (new ResourceFilter (sourceRef.getResourceId(), sourceRef.getResourceType()));

       relClause.addRelationshipFilter (relFilter);
       ResourceFilter filter = new ResourceFilter (targetType);

       filter.addRelationshipFilterClause (relClause);
       crit.addResourceFilter (filter);

       // Get the references.
       ResourceReference [] refs = getResourceReferences (rcs,crit);
       if (refs != null)
       {
                for (int i = 0; i < refs.length; i++)

                {
                       if (LOGGER.isLoggable(Level.FINEST))
                       { // start the block of entry and exit trace of the method
                                  LOGGER.log(Level.FINEST, CLASS + "." +
                                                "getRelatedTargetResources()" + "\n" +
                                                " resourceInstance:   " + refs [i].toString());
                       }

                        result.add (refs [i]);


               }
        } // if (refs != null)

       if (LOGGER.isLoggable(Level.FINER))
       { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getRelatedTargetResources()");
       } // end the block of entry and exit trace of the method


       return result;
   }


    /**
     * For the host with the given OID, check if it is managed by DPSM
     * by checking the PlatformManagerType property
     * <p/>
     * Purpose: To determine the type of platform manager managing the host
     *
     * @param OID - the OID of the host to be checked
     * @return true, if platform manager is DPSM else false
     * @throws LocalEnsembleException
     */
    public static boolean isDPSMManaged(long OID)
            throws LocalEnsembleException
    {
        //Query the OID to retrieve the manageable element
        IManageableElement serverME = DirectorUtils.getME(OID);

        if (serverME == null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." +
                    "isDPSMManaged()",
                    Level.SEVERE,
                    new LocalEnsembleException(" No managed element found. ",
                            "BASE_NO_ME_FOUND_TEXT"));
        }

        // The element found for the OID must be an endpoint for this cast to succeed.
        return isDPSMManaged((IManageableEndpoint) serverME);
    }



    /**
     * For the given manageable endpoint, check if the host is managed by DPSM
     * by checking the PlatformManagerType property
     * <p/>
     * Purpose: To determine the type of platform manager managing the host
     *
     * @param mep - IManageableEndpoint - ME for which decision has to be made
     * @return true, if platform manager is DPSM else false
     * @throws LocalEnsembleException
     */
    public static boolean isDPSMManaged(IManageableEndpoint mep)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "isDPSMManaged()", new Object[]{"\n" +
                                                                          " Manageable Element" + mep.toString()});
        } // end the block of entry and exit trace of the method

        boolean result = false;

        String pmType = getMEPropertyString(mep, "PlatformManagerType", false);

        // The comparison ignores case. A null or empty value gives false.
        result = "DPSM".equalsIgnoreCase(pmType);


        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "isDPSMManaged()",
                               new Object[]{" result:             " + result});
        } // end the block of entry and exit trace of the method

        return result;

    } // isDPSMManaged


      /**
       * This method is a helper method, where in given the propertyName,
       * property is supposed to be looked up given the manageable element
       * <p/>
       * Purpose: To read the required property with the base locale.
       *
       * @param me           ManageableElement for which the look up is required
       * @param prop         Property Name that should be looked up.
       * @param failOnNull   boolean that indicates whether to throw exception in case of null
       * @return String Property value
       * @throws LocalEnsembleException
       */
      public static String getMEPropertyString(IManageableElement me, String prop, boolean failOnNull)
              throws LocalEnsembleException
      {
          if (LOGGER.isLoggable(Level.FINEST))
          { // start the block of entry and exit trace of the method
                  LOGGER.entering(CLASS, "getMEPropertyString()", new Object[]{"\n" +
                                                                            " Manageable Element" + me.toString()});
          } // end the block of entry and exit trace of the method

          // A missing property with failOnNull false returns "", not null.
          String result = "";

          // An HMC may not have this property, so a missing value is not an error
          if (prop.equals("HypervisorPlatformRole") &&
              me.getResourceType().equals("HardwareManagementConsole"))
          {
              failOnNull = false;
              if (LOGGER.isLoggable(Level.FINEST))
              {
                  LOGGER.log(Level.FINEST, CLASS + "getMEPropertyString()",
                             "Defaulted failOnNull to false for prop = HypervisorPlatformRole for HMC " + DirectorUtils.getName(me));
              }
          }

          Locale US = BaseConstants.BASE_LOCALE;

          Property meProp = me.getProperty(prop, US);

          if (meProp != null)
          {
              result = meProp.getValue();
          }
          else if (failOnNull)
          {
              BaseUtils.errorOccured
                      (LOGGER, CLASS + "." +
                              "getMEPropertyString()",
                              Level.SEVERE,
                              new LocalEnsembleException("Couldn't get ME property of " + DirectorUtils.getName(me)));
          }
          else
          {
              if (LOGGER.isLoggable(Level.FINEST))
              {
                  LOGGER.log(Level.FINEST, CLASS + "getMEPropertyString()");
              }

          }


          if (LOGGER.isLoggable(Level.FINEST))
          { // start the block of entry and exit trace of the method
                  LOGGER.exiting(CLASS, "getMEPropertyString()",
                                 new Object[]{" result:             " + result});
          } // end the block of entry and exit trace of the method

          return result;

      } // getMEPropertyString




    /**
     * 	This method finds and returns the VirtualSystemSettings resource for the given managed element.
     * @param serverMEP The object from which to retrieve the VirtualSystemSettings RI
     * @return A ResourceInstance -- if one is found that we trust uniquely represents the object requested
     * @throws LocalEnsembleException if no VirtualSystemSettings RI can be found
     */
    public static ResourceInstance getLPARVirtualSystemSettings (IManageableEndpoint serverMEP)
        	throws LocalEnsembleException
	{
    	  if (LOGGER.isLoggable(Level.FINEST))
          { // start the block of entry and exit trace of the method
                  LOGGER.entering(CLASS, "getMEPropertyString()", new Object[]{"\n" +
                                                                            "getLPARVirtualSystemSettings()" + serverMEP.toString()});
          } // end the block of entry and exit trace of the method

    	  // search for "VirtualSystemSettings" related to this ME.
    	  ResourceInstance[] vss = getRelatedResources(new ResourceReference(null, serverMEP.getGUID(),
    			  																      serverMEP.getResourceType()),
    			  										       "definedUsing",
    			  										       "VirtualSystemSettings");

    	  // for a DPSM managed host more than one setting may have been retrieved
    	  if (isDPSMManaged(serverMEP) && vss != null && vss.length > 1)
    	  {
    		  // Only DPSM-managed hosts with more than one setting are narrowed here. Every other
    		  // host must already have exactly one.
    		  ResourceInstance foundVss = null;

    		  // Picks the first setting, in the order returned, whose resource name contains
    		  // "IBM".
    		  for (ResourceInstance v : vss)
    		  {
    			  // use the first VSS that we think is from the power RF
    		  		if (isVSSFromPowerRF(v.getResourceReference()) == true)
    		  		{
    		  			foundVss = v;
    		  			break;
    		  		}
    		  }

    		  if (foundVss == null)
    		  {
    			  vss = null;
    		  }
    		  else
    		  {
    			  vss = new ResourceInstance[]{foundVss};
    		  }
    	  }


    	  // Having none, or still several, counts as no single VirtualSystemSettings and goes
    	  // through errorOccured.
    	  if (vss == null || vss.length != 1)
    	  {
    		  String	sysName = DirectorUtils.getName(serverMEP);
    		  String[]	subs = new String[]{sysName};
    		  String	dft = "No VirtualSystemSettings resource was found for " + sysName;
			  BaseUtils.errorOccured(LOGGER, CLASS + "."+"getLPARVirtualSystemSettings" + "()",Level.SEVERE,
					  		new LocalEnsembleException ("VSM not ready "));
        }


    	  if (LOGGER.isLoggable(Level.FINEST))
          { // start the block of entry and exit trace of the method
                  LOGGER.exiting(CLASS, "getMEPropertyString()");
          } // end the block of entry and exit trace of the method

    	  return vss[0];
	} // getLPARVirtualSystemSettings




    /**
     * This method is used to obtain the OS for the VirtualSystemSettings resource instance.
     * @param vss The object from which to retrieve the OS
     * @return A String representing the OS for the given VirtualSystemSettings
     *     resource instance
     */
    public static String getOSFromVSS (ResourceInstance vss)
    {
          if (LOGGER.isLoggable(Level.FINEST))
          { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getOSFromVSS()" + "\n" +
                                      "VirtualSystemSettings" + vss.toString());
          } // end the block of entry and exit trace of the method

          String osType = null;
          // VirtualSystemType must hold a String. Null is returned when the property is missing.
          Object obj = (String) getPropValueAsObject (vss, "VirtualSystemType");
          if (obj != null)
          {
              osType = (String) obj;
          }



          if (LOGGER.isLoggable(Level.FINEST))
          { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getOSFromVSS()" + "\n" +
                                      " osType:             " + osType);
          } // end the block of entry and exit trace of the method

          return osType;

   }


    /**
     * Obtain the source resource references related to the target reference.
     *
     * @param rcs
     * @param targetRef        The target resource reference for the call.
     * @param sourceType       The (source) related resource instance type
     * @param relationshipType determines i.e. the containment relationship
     *                         [ie. (fromResource)-[relationship]->(targetResourceType)]
     * @return A list of ResourceReference objects that describe the query.
     * @throws LocalEnsembleException
     */
    public static ArrayList<ResourceReference> getRelatedSourceResources (ResourceCachingService rcs,
                                                                          ResourceReference targetRef,
                                                                          String            sourceType,
                                                                          String            relationshipType)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getRelatedSourceResources()", new Object[]{"\n" +
                                                                        " resourceReference:  " + targetRef.toString(), "\n" +
                                                                        " sourceType:         " + sourceType, "\n" +
                                                                        " relationshipType:   " + relationshipType });
        } // end the block of entry and exit trace of the method


       // Always returns a list, empty when nothing matches, in the same way as
       // getRelatedTargetResources.
       ArrayList<ResourceReference> result = new ArrayList<ResourceReference>();

       // Build up the criteria.
       ResourceListCriteria crit          = new ResourceListCriteria (sourceType);
       RelationshipFilterClause   relClause  = new RelationshipFilterClause (RelationshipFilterClause.UNION);
       RelationshipFilter         relFilter  = new RelationshipFilter (relationshipType);

       // Here the given reference is the target side of the relationship, and the returned
       // references are its sources.
       relFilter.setTargetResourceFilter (new ResourceFilter (targetRef.getResourceId(), targetRef.getResourceType()));

       relClause.addRelationshipFilter (relFilter);
       ResourceFilter filter = new ResourceFilter(sourceType);

       filter.addRelationshipFilterClause (relClause);
       crit.addResourceFilter (filter);

       // Get the references.
       ResourceReference [] refs = getResourceReferences (rcs, crit);

       if (refs != null)
       {
                  for (int i = 0; i < refs.length; i++)
                  {
                         if (LOGGER.isLoggable(Level.FINEST))
                         { // start the block of entry and exit trace of the method
                                LOGGER.log(Level.FINEST, CLASS + "." +
                                                         "getRelatedSourceResources()" + "\n" +
                                                         "adding " + "\n" +
                                                         "reference:           " + refs [i].toString());
                        }

                        result.add (refs [i]);
               }
          } // if (refs != null)

           if (LOGGER.isLoggable(Level.FINER))
          { // start the block of entry and exit trace of the method
                 LOGGER.exiting(CLASS, "getRelatedSourceResources()");
          } // end the block of entry and exit trace of the method


         return result;
   } // getRelatedSourceResources


    /**
     * This method determines if the VSS is coming from the Power Resource Factory (RF).
     * @param vssRef The VSS object to be vetted
     * @return TRUE if the VSS is from the Power RF.
     *         FALSE otherwise.
     */
    public static boolean isVSSFromPowerRF (ResourceReference vssRef)
         {
           if (LOGGER.isLoggable(Level.FINER))
           { // start the block of entry and exit trace of the method
              LOGGER.entering(CLASS, "isVSSFromPowerRF()");
           } // end the block of entry and exit trace of the method

           // The test is case-sensitive, so "ibm" does not match. The reference must carry a
           // non-null resource name.
           boolean rtn = false;

           // the resource name must contain "IBM"
           if (vssRef.getResourceName().contains("IBM") == true)
        	   rtn = true;

           if (LOGGER.isLoggable(Level.FINER))
           { // start the block of entry and exit trace of the method
              LOGGER.exiting(CLASS, "isVSSFromPowerRF()");
           } // end the block of entry and exit trace of the method

           return rtn;
      } // isVSSFromPowerRF



    public static List<IManageableComponent> getCapabilities(IManageableEndpoint mep)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getCapabilities()");
        } // end the block of entry and exit trace of the method

        // Components related to the endpoint through "advertises" with type Capability.
        List<IManageableComponent> allCapabilities = mep.getRelatedComponents(Arrays.asList(new String[]{"advertises"}),
                Arrays.asList(new String[]{"Capability"}));

        List<IManageableComponent> powerCapabilities = new ArrayList<IManageableComponent>();
        if ((allCapabilities != null) && (!allCapabilities.isEmpty()))
        {
            for (IManageableComponent capability : allCapabilities)
            {
                // Only components whose display name is exactly "Power CEC Capability" are kept,
                // in the order returned.
                if ("Power CEC Capability".equals(DirectorUtils.getName(capability)))
                {
                    powerCapabilities.add(capability);
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getCapabilities()");
        } // end the block of entry and exit trace of the method

        return powerCapabilities;
    }


    /**
     * This method returns the value for the given capability
     * <p/>
     * Purpose: To determine the value of a capability from the Expression property of the
     * Capability resource advertised by the host.
     *
     * @param me             Power Host or CEC for which the value is needed
     * @param capabilityName Name of the capability that should be looked up
     * @return value of the capability in question, if no Capability resource is found null is returned.
     * @throws LocalEnsembleException
     */
    public static String getHostCapabilityValue(IManageableElement me, String capabilityName)
            throws LocalEnsembleException
    {
       if (LOGGER.isLoggable(Level.FINER))
       { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "getHostCapabilityValue()", new Object[]{"\n" +
                                                                   " name:               " + capabilityName});
       } // end the block of entry and exit trace of the method

        // Get the Host capability resource ids using host guid
        ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
        if (rcs == null)
        {
            // Error in finding the rcs.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getHostCapabilityValue()", Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));


        }  // if (rcs == null)


        // Stays "" when the Capability has no Expression, when the name is absent, or when nothing
        // follows the name. Null is returned only when the number of advertised capabilities is
        // not exactly one.
        String result = "";

        // The host is addressed by its GUID with the type fixed to "Server", whatever resource
        // type the given element has. The relationship name used here is "Advertises".
        List<ResourceReference> hostCapRefs
                = getRelatedTargetResources(rcs,
                                            new ResourceReference(null,
                                                                  me.getGUID(),
                                                                  "Server"),
                                            "Capability",
                                            "Advertises");

        // Host should have only one related resource of type Capability which is linked by Advertises
        // relationship
        if ( hostCapRefs.size() != 1)
        {
            if (LOGGER.isLoggable(Level.FINEST))
            { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getHostCapabilityValue()" + "\n" +
                                                " Unable to find Capability resource for host " + "\n" +
                                                " name:               " + capabilityName + "\n" +
                                                " value:              " + " NULL ");
            } // end the block of entry and exit trace of the method
            return null;
        }


        ResourceInstance hostCap = getResource(hostCapRefs.get(0));
        Property exp = hostCap.getProperty("Expression");
        if ((exp != null) && (exp.getValue() != null))
        {
            // The value is cast to String, so the Expression property must hold a string.
            String expStr = exp.getValue();
            int start = expStr.indexOf(capabilityName);
            if (start != -1)
            {
                int end = -1;
                // Skips the name plus one separator character. For name "x" in "x=5,y=6", start
                // becomes 0+1+1=2 and end is the comma at 3, so the result is "5".
                start = (start + capabilityName.length() + 1);
                if (start < (expStr.length()))
                {
                    end = expStr.indexOf(",", start);
                    if (end == -1)
                    {
                        end = expStr.length();
                    }
                    result = expStr.substring(start, end);
                }
            }
        }



        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getHostCapabilityValue()" + "\n" +
                                      " name:               " + capabilityName + "\n" +
                                      " value:              " + result );
        } // end the block of entry and exit trace of the method


        return result;

    } // getHostCapabilityValue




    /**
     * This method will return a ResourceInstance array containing the on host pools required
     * for the virtual system settings, in the following order:
     * > [0] Primordial Proc Pool
     * > [1] Concrete Memory Pool
     * > [2] Primordial Memory Pool
     * > [3] Concrete Proc Pool
     * If a diagnostic object is given, the unsorted pools are returned.
     *
     * @param hostMEP         The host whose pools are searched.
     * @param diagObject      The diagnostic object.  This can be null.
     * @return A ResourceInstance object array containing the on host pools.
     * @throws LocalEnsembleException
     */
     public static  ResourceInstance[]  getPoolsOffHost  (IManageableEndpoint hostMEP, DiagnosticObject diagObject)
         throws LocalEnsembleException
         {
             boolean logEntryExit =    LOGGER.isLoggable(Level.FINER);

             if(logEntryExit)
             { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "getPoolsOffHost()", new Object[]{"\n"});
             } // end the block of entry and exit trace of the method



              ResourceInstance[] pools = null;
              ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
              if(rcs ==null)
              {
                  BaseUtils.errorOccured(LOGGER, CLASS + "." + "getPoolsOffHost()",Level.SEVERE,
                          new LocalEnsembleException(" Could not obtain the resource caching service. "));
              } // if (rcs ==null)

             try
             {
                 // The pools are the ResourcePool instances related to the host by "hosts". The
                 // host is looked up by its GUID and resource type.
                 pools=  rcs.getRelatedResources(new ResourceReference(null,hostMEP.getGUID(),hostMEP.getResourceType()),
                         "hosts", "ResourcePool");
             }catch(ResourceCachingException rce)
             {
                 BaseUtils.errorOccured(LOGGER,CLASS + "." + "updateProperty()",Level.SEVERE,
                         new LocalEnsembleException ("getPoolsOffHost()" +" exception:          " +rce));
             } //catch


         if(pools ==null)
         {
             ResourceInstance [] poolsInOrder={null,null,null,null};

             if(logEntryExit)
             { // start the block of entry and exit trace of the method
                 LOGGER.exiting(CLASS, "getPoolsOffHost()" + "\n" +
                                 " No System Pool found. " );
             } // end the block of entry and exit trace of the method

             return poolsInOrder;
         }

         // With a diagnostic object the raw, unsorted pools are returned and no slots are
         // assigned.
         if (diagObject != null)
         {
             if(logEntryExit)
             { // start the block of entry and exit trace of the method
                 LOGGER.exiting(CLASS, "getPoolsOffHost()" + "\n" +
                              " No System Pool found. " );
             } // end the block of entry and exit trace of the method

             return pools;
         }


         // deal with them and return in order expected or null; if pool cannot be found
         // Primordial proc pool at [0]
         // concrete memory pool at [1]
         // primordial memory pool [2]
         // concrete proc pool [3]
       ResourceInstance  concreteMemoryPool    = null;
       ResourceInstance  primordialProcPool    = null;
       ResourceInstance  primordialMemoryPool  = null;
       ResourceInstance  concreteProcPool      = null;

       // When more than one pool fits a slot, the last one in iteration order wins.
       for (ResourceInstance pool : pools)
       {
           if(logEntryExit)
           { // start the block of entry and exit trace of the method
               LOGGER.log(Level.FINER, CLASS + "." +
                       "getPoolsOffHost()" + "\n" +
                       " resourcePoolRI:     " + pool);
           } // end the block of entry and exit trace of the method

           //Check for the pool that we found against the required properties.


           Object obj = getPropValueAsObject(pool, "ResourceType");
           // Pools without a ResourceType property are ignored. Types other than 2 and 3 leave
           // every slot untouched.
           if(obj!=null)
           {
           int type = (Integer) obj;
           // The unboxing needs Primordial to be present as a Boolean whenever ResourceType is
           // set.
           boolean primordial = (Boolean)(getPropValueAsObject(pool,"Primordial"));

           if(logEntryExit)
           { // start the block of entry and exit trace of the method
            LOGGER.log(Level.FINER, CLASS + "." +
            "getPoolsOffHost()" + "\n" +
            " type:               " + type+ "\n" +
            " primordial:         " + primordial );


           } // end the block of entry and exit trace of the method

           //Using the pools to assign them to the corresponding ResourceInstance (2: processors, 3: memory)
           if(type==2 && primordial==true)
           {
               primordialProcPool=pool;

           }
           else if(type==3 && primordial==false)
           {
               concreteMemoryPool=pool;

           }
           else if(type==3 && primordial==true)
           {
               primordialMemoryPool=pool;

           }
           else if(type==2 && primordial==false)
           {
               concreteProcPool=pool;


           }

           }

       }

       // Slots that matched nothing stay null. The order is the one given in the Javadoc:
       // primordial processor, concrete memory, primordial memory, concrete processor.
       ResourceInstance [] poolsInOrder={primordialProcPool, concreteMemoryPool,
               primordialMemoryPool,
               concreteProcPool};

       if(logEntryExit)
       { // start the block of entry and exit trace of the method
           LOGGER.exiting(CLASS, "getPoolsOffHost()" );
       } // end the block of entry and exit trace of the method

       return poolsInOrder;


     }


    /**
     * This method will return a ResourceInstance array containing the resource allocation
     * settings of the LPAR in the following order:
     * > [0] processor allocation
     * > [1] memory allocation
     *
     * @param lparMEP The LPAR of concern.
     * @return A ResourceInstance object array containing the allocations of the LPAR
     * @throws LocalEnsembleException
     */
     public static  ResourceInstance[]  getResourceAllocationsForLpar(IManageableEndpoint lparMEP)
         throws LocalEnsembleException  {

             boolean logEntryExit = LOGGER.isLoggable(Level.FINER);

             if(logEntryExit)
             { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "getResourceAllocationsForLpar()", new Object[]{"\n" +
                                                                                    " ME:                 " + lparMEP});
             } // end the block of entry and exit trace of the method



              ResourceInstance[] pools = null;
              ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
              if(rcs ==null)
              {
                  BaseUtils.errorOccured(LOGGER, CLASS + "." + "getPoolsOffHost()",Level.SEVERE,
                                         new LocalEnsembleException(" Could not obtain the resource caching service. "));
              } // if (rcs ==null)



             //Query the resource allocation settings contained in the virtual system settings of the LPAR

             ResourceFilter lparFilter = new ResourceFilter(lparMEP.getGUID(), "Server");
             // The query runs from the LPAR's Server, selected by GUID, through "definedUsing" to
             // VirtualSystemSettings and then through "contains" to ResourceAllocationSettings.
             RelationshipFilter lparRelFilter = new RelationshipFilter("definedUsing");
             lparRelFilter.setSourceResourceFilter(lparFilter);
             ResourceFilter virtSettingsFilter = new ResourceFilter("VirtualSystemSettings");
             RelationshipFilterClause virtSettingsRelClause
                     = new RelationshipFilterClause(RelationshipFilterClause.UNION);

             virtSettingsRelClause.setRelationshipFilters(new RelationshipFilter[] {lparRelFilter});
             virtSettingsFilter.setRelationshipFilterClauses(new RelationshipFilterClause[] {virtSettingsRelClause});
             RelationshipFilter definedRelFilter = new RelationshipFilter("contains");
             definedRelFilter.setSourceResourceFilter(virtSettingsFilter);
             ResourceFilter rasdFilter = new ResourceFilter ("ResourceAllocationSettings");
             RelationshipFilterClause rasdRelClause = new RelationshipFilterClause(RelationshipFilterClause.UNION);
             rasdRelClause.setRelationshipFilters(new RelationshipFilter[] {definedRelFilter});
             rasdFilter.setRelationshipFilterClauses(new RelationshipFilterClause[] {rasdRelClause});
             ResourceListCriteria rasdCrit = new ResourceListCriteria();
             rasdCrit.setResourceFilters(new ResourceFilter[] {rasdFilter});
             ResourceInstance memPool = null;
             ResourceInstance procPool = null;

        try
        {
            pools = rcs.getResources(rasdCrit);

        }
        catch (ResourceCachingException rce)
        {
             BaseUtils.errorOccured(LOGGER, CLASS + "." + "updateProperty()", Level.SEVERE,
                      new LocalEnsembleException("getResourceAllocationsForLpar()" +
                                                   " exception:          " +rce));
         } //catch


         if (pools ==null)
         {
             ResourceInstance[] poolsInOrder = {null, null};

             if(logEntryExit)
             { // start the block of entry and exit trace of the method
                 LOGGER.exiting(CLASS, "getResourceAllocationsForLpar()" + "\n" +
                                 " No System Pool found. " );
             } // end the block of entry and exit trace of the method

             return poolsInOrder;
         } // if pools ==null


         // A later allocation of the same type overwrites an earlier one.
         for (ResourceInstance pool : pools)
         {
             if(logEntryExit)
             { // start the block of entry and exit trace of the method
                 LOGGER.log(Level.FINER, CLASS + "." +
                                "getResourceAllocationsForLpar()" + "\n" +
                                 " resourcePoolRI:     " + pool);
             } // end the block of entry and exit trace of the method

             //Check for the allocation that we found against the required properties.

             Object obj  = getPropValueAsObject(pool, "ResourceType");

             if(obj!=null)
             {

				int type = (Integer) obj;

				if(logEntryExit)
				{ // start the block of entry and exit trace of the method
					LOGGER.log(Level.FINER, CLASS + "." +
                                    "getResourceAllocationsForLpar()" + "\n" +
                                    " type:               " + type);
				} // end the block of entry and exit trace of the method

				//Using the allocations to assign them to the corresponding ResourceInstance
				if (type==2)
				{
				  procPool=pool;
				} // if processors

				else if (type==3)
				{
				  memPool=pool;
				} // else if memory

			} // if obj != null
         } // for (ResourceInstance pool : pools)

         // [0] is processor and [1] is memory. A slot with no matching allocation stays null.
         ResourceInstance[] poolsInOrder = {procPool, memPool};

        if(logEntryExit)
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getResourceAllocationsForLpar()" );
        } // end the block of entry and exit trace of the method

        return poolsInOrder;


     }

    /**
     * For the given host id, check to ensure if it is  a
     * KVM-based ensemble.
     * <p/>
     * Purpose: To determine if the host is in a
     * KVM-based ensemble.
     *
     * @param hostID is the id of the host to be checked
     * @return true if the host is in a KVM-based ensemble
     */
    public static boolean isKVM(long hostID) {
        boolean ret = false;

        Member host = null;
        try {
            host = Member.get(Long.valueOf(hostID), false);
            if (host == null) { // shouldn't get here but you never know
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, CLASS + "." +
                            "isKVM()" +
                            " returnCode:         " + ret);
                }

                return ret;
            } // if

            Ensemble ensemble = host.getEnsemble();

            if (ensemble == null) { // shouldn't get here but you never know
                if (LOGGER.isLoggable(Level.FINEST)) {
                    LOGGER.log(Level.FINEST, CLASS + "." +
                            "isKVM()" +
                            " returnCode:         " + ret);
                }

                return ret;
            } // if

            String type = ensemble.getType();
            // startsWith, so any type that begins with the KVM name counts.
            if (type != null && type.startsWith(Ensemble.EnsembleType.KVM.toString()))
            {
                ret = true;
            }
        } finally {
            // Runs on every path, including the early returns, so the member is always closed.
            EnsembleDataLayerImpl.close(host);
        }

        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, CLASS + "." +
                    "isKVM()" +
                    " returnCode:         " + ret);
        }

        return ret;
    } // isKVM

    /**
     * This method is used to obtain if the given host is AME capable.  We get the
     * "Power CEC Capability" components advertised by the host and check their
     * "Expression" property.
     *
     * @param mep The host for which to check the AME capability
     * @return TRUE  if the host is AME capable
     * FALSE if the host is not AME capable or no capability is found.
     * @throws LocalEnsembleException
     */
    public static boolean isAMECapable(IManageableEndpoint mep)
            throws LocalEnsembleException
    {
        boolean isAMECapable = false;

        // Obtain the Power CEC Capability for the given mep.
        List<IManageableComponent> capabilities
                = getCapabilities(mep);
        if ((capabilities != null) &&
            (!capabilities.isEmpty()))
        {
            // failOnNull is true, so a capability without an Expression goes through errorOccured.
            String expression = getMEPropertyString(capabilities.get(0), "Expression", true);
            if (LOGGER.isLoggable(Level.FINEST))
            { // start the block of entry and exit trace of the method
                LOGGER.log(Level.FINEST, CLASS + "." +
                        "isAMECapable()" + "\n" +
                        "Expression" + ": " + expression);
            }
            // Both "amesupported=true" and "amecapable=true" must appear, in lower case exactly as
            // written.
            if ((expression != null) && (expression.contains("amesupported=true")
                    && (expression.contains("amecapable=true"))))
            {
                isAMECapable = true;
            }
        } // if ((capabilities != null) &&
        else
        {
            if (LOGGER.isLoggable(Level.WARNING) )
            {
                String error = (" No capabilities found. ".trim()
                        + "  " +
                        " name:               ".trim()
                        + getName(mep));
                ErrorLog.logWarningMessage(error, null , LOGGER);
            }

        } // if ((capabilities == null) &&


        if (LOGGER.isLoggable(Level.INFO))
        {       // start the block of entry and exit trace of the method
            LOGGER.log(Level.INFO, CLASS + "." +
                    "isAMECapable()" +
                    " isAMECapable:       " + isAMECapable);
        }


        return isAMECapable;


    } // isAMECapable



    /**
     * This method is used to obtain values from the VSM related capabilities with the "Expression" property.
     *
     * @param mep The server for which to find the vsm capability properties.
     * @return An array containing those properties of interest.
     *    [0] maxRecommendedSysVirtualProcs
     *    [1] sysFirmwareActiveMigrations
     *    [2] numActiveMigration
     *    [3] numInactiveMigration
     * @throws LocalEnsembleException
     */
    public static Integer [] getCapabilityValues(IManageableEndpoint mep)
            throws LocalEnsembleException
    {
            // Obtain the Power CEC Capability for the given mep.
            List<IManageableComponent> capabilities = null;
            // In simulation mode the capabilities come from the registered notification and not
            // from the endpoint. With no notification set they stay null, and the defaults below
            // are returned.
            if (simulation == false)
            {
                 capabilities = getCapabilities(mep);
            }
            else
            {
                if (notification != null)
                {
                    capabilities = notification.getCapabilityValues(mep);
                }

            }



            // These defaults are returned for any value that is missing or fails to parse: 9999
            // for maxRecommendedSysVirtualProcs and -1 for each of the three migration counts.
            Integer[] values = new Integer[]{new Integer (9999),
                                             new Integer (-1),
                                             new Integer (-1),
                                             new Integer (-1)};

            // Only the first capability in the list is read. getCapabilities has already narrowed
            // the list to "Power CEC Capability" components.
            if ((capabilities != null) &&
                (!capabilities.isEmpty()))
            {
               // failOnNull is true here, so a capability with no Expression property goes through
               // errorOccured instead of falling back to the defaults.
               String expression = getMEPropertyString(capabilities.get(0), "Expression", true);
               if (LOGGER.isLoggable(Level.FINEST))
               { // start the block of entry and exit trace of the method
                 LOGGER.log(Level.FINEST, CLASS + "." +
                        "getCapabilityValues()" + "\n" +
                        "Expression" + ": " + expression);
               }

              if (expression != null)
              {
              String result = null;
             // Obtain values for each of the properties of interest from the Expression property.

              // Obtain the maximum recommended virtual processors value for the instance in question.
              try
              {
                    // Each field is parsed in its own try block. A bad value such as
                    // "numActiveMigration=abc" makes Integer.valueOf throw NumberFormatException,
                    // which is logged, and only that slot keeps its default.
                    result = parseExpression(expression, "maxRecommendedSysVirtualProcs");
                    // An empty result, as from a name at the end of the expression with nothing
                    // after it, is skipped instead of being passed to Integer.valueOf.
                    if (result != null && result.length() > 0)
                    {
                        values [0]  = Integer.valueOf(result);
                    }
              }
              catch (Exception ex)
              {
                 if (LOGGER.isLoggable(Level.SEVERE))
                 {
                     ErrorLog.logSevereMessage(" exception:          ".trim()
                                                + ex, ex , LOGGER);
                 }
              }  // catch (Exception ex)

              // Obtain the Sys Migrations value for the instance in question
              try
              {
                    // Same lookup for slot 1. Keep the slot order in step with the Javadoc and the
                    // INFO trace below.
                    result = parseExpression(expression, "sysFirmwareActiveMigrations");
                    if (result != null && result.length() > 0)
                    {
                        values [1] = Integer.valueOf(result);
                    }
              }
              catch (Exception ex)
              {
                 if (LOGGER.isLoggable(Level.SEVERE))
                 {
                     ErrorLog.logSevereMessage(" exception:          ".trim()
                                                + ex, ex , LOGGER);
                 }
              }  // catch (Exception ex)

              // Obtain the Active Migrations value for the instance in question
              try
              {
                    result = parseExpression(expression, "numActiveMigration");
                    if (result != null && result.length() > 0)
                    {
                        values [2] = Integer.valueOf(result);

                    }
              }
              catch (Exception ex)
              {
                 if (LOGGER.isLoggable(Level.SEVERE))
                 {
                     ErrorLog.logSevereMessage(" exception:          ".trim()
                                                + ex, ex , LOGGER);
                 }
              }  // catch (Exception ex)



              // Obtain the In Active Migrations value for the instance in question
              try
              {
                    result = parseExpression(expression, "numInactiveMigration");
                    if (result != null && result.length() > 0)
                    {
                        values [3] = Integer.valueOf(result);
                    }
              }
              catch (Exception ex)
              {
                 if (LOGGER.isLoggable(Level.SEVERE))
                 {
                     ErrorLog.logSevereMessage(" exception:          ".trim()
                                                + ex, ex , LOGGER);
                 }
              }  // catch (Exception ex)
              } // if (expression != null)



           } // if ((capabilities != null) &&
           else
           {
              if (LOGGER.isLoggable(Level.WARNING) )
              {
                    String error = (" No capabilities found. ".trim()
                                    + "  " +
                                    " name:               ".trim()
                                    + getName(mep));
                     ErrorLog.logWarningMessage(error, null , LOGGER);
              }

           } // if ((capabilities == null) &&


           if (LOGGER.isLoggable(Level.INFO))
           {       // start the block of entry and exit trace of the method
                LOGGER.log(Level.INFO, CLASS + "." +
                                    "getCapabilityValues()" + "\n" +
                                    "maxRecommendedSysVirtualProcs: " + values [0] + "\n" +
                                    "sysFirmwareActiveMigrations:   " + values [1] + "\n" +
                                    "numActiveMigration:            " + values [2] + "\n" +
                                    "numInActiveMigration           " + values [3]);
           }



        return values;


    } // getCapabilityValues



    /**
     * This method is used to parse an expression for the value of the given field
     *
     * @param expression  The expression to parse
     * @param searchFor   The string to look for in the expression.
     * @return The property found, null if we didn't find it.
     * @throws LocalEnsembleException
     */
    public static String parseExpression(String expression, String searchFor)
            throws LocalEnsembleException
    {

        // Stays null when the expression is null, when it does not contain the name, or when the
        // name is the last thing in the string with nothing after its separator.
        String value = null;
        if ((expression != null) && expression.contains(searchFor))
        {
           // then, we need to parse out the property of concern.
           int start = -1;
           int end = -1;
           // indexOf returns the first occurrence anywhere in the text, so the name is matched as
           // a plain substring and not as a whole key. The character after the name is skipped
           // whatever it is.
           start = expression.indexOf(searchFor);
           if (start != -1)
           {
               // skip the name and the separator that follows it
               start = start + searchFor.length() + 1;
               // Worked example: in "a=1,maxRecommendedSysVirtualProcs=12,b=3" the name starts at
               // index 4 and is 29 characters long. The value therefore starts at 4+29+1=34 and
               // runs to the comma at 36, which gives "12".
               if (start < (expression.length()))
               {
                    // Without a following comma the value runs to the end of the string, so the
                    // last item is still read. The value is not trimmed, so spaces around it are
                    // kept.
                    end = expression.indexOf(",", start);
                    if (end == -1)
                    {
                        end = expression.length();
                    }
                    value = expression.substring(start, end);
                } // if (start < (expression.length()))
            } // if (start != -1)
        } // if (expression.contains(searchFor))

        if (LOGGER.isLoggable(Level.INFO))
           {       // start the block of entry and exit trace of the method

                LOGGER.log(Level.INFO, CLASS + "." +
                                    "parseExpression()" +
                                    " result:             " + value);
           }

        return value;

    } // parseExpression () method


    /**
     * Obtain the OID of the host from the DCM "Virtual Server" given.
     *
     * @param dcmVS The virtual server whose host we are searching for.
     * @return The long number for the host OID or the invalid host id if it could not be found.
     */
    public static long getDCMHostId(IManageableElement dcmVS)
    {
        boolean logFiner = LOGGER.isLoggable(Level.FINER);

        if (logFiner)
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getDCMHostId()", new Object[]{"\n" +
                    " ME:                 " + dcmVS});
        } // end the block of entry and exit trace of the method

        // Stays INVALID_HOST_ID when the element has no resource instance, has no host, or the
        // lookup fails.
        long hostId = DataSynchronizer.INVALID_HOST_ID;

        RelationshipListCriteria rlc = new RelationshipListCriteria("hosts",
                "Server",
                "Server");

        try
        {

            ResourceInstance riDcmVS = DirectorUtils.getResourceInstance(dcmVS);
            ResourceInstance[] hosts = null;
            if (riDcmVS != null)
            {
                hosts = DirectorUtils.getRelatedResources(riDcmVS, "hosts",
                        "Server");
            }
            // Only the first host found is used.
            if ((hosts != null) && (hosts.length > 0))
            {
                // All VS must have one and only one host, thus we will always only get one host instance.
                ResourceInstance host = hosts[0];

                // Now obtain the OID for the host.
                hostId = DirectorUtils.getOid(host);
            } // if ((hosts != null) && (hosts.length > 0))
        } // try
        catch (LocalEnsembleException e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            { // log the severe error
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            } // end log the severe error
        } // catch (LocalEnsembleException e)


        if (logFiner)
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getDCMHostId()", "\n" +
                    " OID:                " + hostId);
        } // end the block of entry and exit trace of the method

        return hostId;


    }  // getDCMHostId


  /**
     * Examine the lpar and determine if it is a VIOS partition or not.
     * @param lpar
     * @return true if the lpar is a VIOS partition
     * @throws LocalEnsembleException
     */
    public static boolean isVIOS(IManageableEndpoint lpar) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "isVIOS()", new Object[]{"\n" +
                    " ME:                 " + lpar});
        } // end the block of entry and exit trace of the method

        boolean isVIOS=false;

        ResourceCachingService rcs  = BaseOSGiServices.getResourceCachingService();
        if(rcs ==null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "isVIOS()",Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));
        } // if (rcs ==null)

        try
        {
            // The LPAR is looked up by GUID and resource type. A null result from the cache gives
            // false through isVIOS(ResourceInstance).
            ResourceInstance lparRsc = rcs.getResource(new ResourceReference(null, lpar.getGUID(), lpar.getResourceType()));
            if (LOGGER.isLoggable(Level.FINEST))
            { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "isVIOS()" + "\n" +
                        " resourceInstance:   " + lparRsc);
            } // end the block of entry and exit trace of the method
            isVIOS = isVIOS(lparRsc);
        }catch(ResourceCachingException rce)
        {
            BaseUtils.errorOccured(LOGGER,CLASS + "." + "updateProperty()", Level.SEVERE,
                    new LocalEnsembleException("isVIOS()" +" exception:          " +rce));
        } //catch



        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "isVIOS()\n result:             " + isVIOS);
        }

        return isVIOS;
    }


 /**
     * Examine the lpar resource instance and determine if it is a VIOS partition. If the lparRsc has a ushort[]
     * property called Dedicated, then return true if that property contains an 11.
     *
     * Otherwise return true if the VirtualSystemType property is equal to "Virtual I/O Server".
     *
     * @param lparRsc
     * @return true if the lpar is a VIOS partition
     */
   public static boolean isVIOS(ResourceInstance lparRsc)
   {
       if (lparRsc == null) {
           if (LOGGER.isLoggable(Level.FINEST)) {
               LOGGER.logp(Level.FINEST, CLASS, "isVIOS", " No input resource instance. ");
           }
           return false;
       }

       boolean isVIOS=false;
       Property dedProp = lparRsc.getProperty("Dedicated");

       // The Dedicated list is used only when the property type is 32. In that case an entry equal
       // to 11 marks a VIOS.
       if (dedProp != null && dedProp.getType() == 32)
       {
           // The cast requires the value object to be an int array.
           int [] dedValues = (int[])dedProp.getValueObject();
           for (int dedValue : dedValues)
           {
               if (dedValue == 11)
               {
                   return true;
               }
            }

        } else {    //  dedProp == null or not ushort[]
           if (LOGGER.isLoggable(Level.FINEST)) {
               LOGGER.logp(Level.FINEST, CLASS, "isVIOS", " Dedicated property is null or not ushort[] for server: " + lparRsc.getResourceName());
           }

           // VirtualSystemType is consulted only when Dedicated is absent or has another type. A
           // type-32 Dedicated list without 11 returns false without reaching this check. The
           // comparison ignores case.
           Property virtSysTypeProp = lparRsc.getProperty("VirtualSystemType");

           if((virtSysTypeProp!= null) && "Virtual I/O Server".equalsIgnoreCase(virtSysTypeProp.getValue())){
               return true;
           }
       }

        return isVIOS;
    }

    /**
     * Determine the number of vios's which are part of the storage management of the storage pool,
     * and whose machine type property of the storage subsystem indicates a nextgen VIOS resource.
     *
     * @param ri of the storage pool resource in question
     * @return the number of NG VIOS found
     */
    public static int isStgPoolSSVIOSNG(ResourceInstance ri)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "isStgPoolSSVIOSNG()", new Object[]{});
        } // end the block of entry and exit trace of the method

        boolean isStgPoolSSViosNG          = false;
        // The count returned is the size of the NG VIOS list, 0 when the list is empty.
        int     numberOfVIOSNG             = 0;
        List<ResourceInstance> riList = getStgPoolSSVIOSNG (ri);


        if ((riList != null) && (!riList.isEmpty()))

        {
            isStgPoolSSViosNG = true;
            numberOfVIOSNG    = riList.size();
        }

        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "isStgPoolSSVIOSNG()" + "\n" +
                    " isVIOSNGStoragePool:" + isStgPoolSSViosNG + "\n" +
                    " size:               " + numberOfVIOSNG);
        }

        return numberOfVIOSNG;

    }

    /**
     * Determine the vios instances which are part of the storage management of the storage pool
     *
     * @param ri of the storage pool resource in question
     * @return the NG VIOS server instances
     */
    public static List<ResourceInstance> getStgPoolSSVIOSNG(ResourceInstance ri)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "isStgPoolSSVIOSNG()", new Object[]{});
        } // end the block of entry and exit trace of the method

        // Returned empty, not null, when the pool has no subsystem or the subsystem is not NG.
        List<ResourceInstance> ngNodeList = new ArrayList<ResourceInstance>();

        boolean isStgPoolSSViosNG          = false;
        int     numberOfVIOSNG             = 0;

        // Now obtain the ri for the storage subsystem related to the input.
        ResourceInstance storagePoolSS = getStoragePoolSS (ri);
        if (storagePoolSS == null)
        {
            if (LOGGER.isLoggable(Level.INFO))
            {
                // no subsystem is not an error, just not the type with which we are concerned.
                LOGGER.log(Level.INFO, CLASS + "." + "isStgPoolSSVIOSNG()" +"\n" +"Storage pool " +ri.getResourceName() +
                "  did not have subsystem so has to assume not NG pool since cannot test subsystem.");
            }

            isStgPoolSSViosNG = false;
        }
        else
        {
            // Check the "MachineType" property from the ResourceInstance of the SubSystem.
            isStgPoolSSViosNG = isStorageSubsystemNG (storagePoolSS);
            if (isStgPoolSSViosNG)
            {
                // The minimum of 1 only feeds the exit trace. Callers get the list below.
                numberOfVIOSNG    = 1;
                try
                {
                ngNodeList        = getNGVIOSlist (storagePoolSS);
                    if (ngNodeList != null && ngNodeList.size() > 0)
                    {
                    numberOfVIOSNG = ngNodeList.size();
                    }

                }
                catch (Exception e)
                {
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "isStgPoolSSVIOSNG()", Level.SEVERE,
                            new LocalEnsembleException ("isStgPoolSSVIOSNG()" +" exception:          " +e));
                }

            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "isStgPoolSSVIOSNG()" + "\n" +
                    " isVIOSNGStoragePool:" + isStgPoolSSViosNG + "\n" +
                    " size:               " + numberOfVIOSNG);
        }

        return ngNodeList;

    }

    private static ResourceInstance getStoragePoolSS(ResourceInstance ri)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getStoragePoolSS()", new Object[]{});
        } // end the block of entry and exit trace of the method

        ResourceInstance stgSubsys = null;
        try
        {
            // The first StorageSubsystem related through "hosts". Null when there is none.
            ResourceInstance[] stsSubsys  = getRelatedResources(ri, "hosts",
                    "StorageSubsystem");

            if(stsSubsys!=null && stsSubsys.length>0)
            {
                stgSubsys = stsSubsys[0];
            }
        }
        catch (Exception e)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getStoragePoolSS()", Level.SEVERE,
                new LocalEnsembleException("getStoragePoolSS()" +" exception:          " + e));
        } //catch

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getStoragePoolSS()");
        } // end the block of entry and exit trace of the method

        return stgSubsys;
    }


    public static boolean isStorageSubsystemNG(ResourceInstance ri)
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "isStorageSubsystemNG()", new Object[]{});
        } // end the block of entry and exit trace of the method

        boolean isSSNG = false;

        // "VIOS Cluster" must match exactly, including case. The resource instance must not be
        // null.
        Property prop = ri.getProperty("MachineType");
        if ((prop != null) &&
                ((prop.getValue()).equals(("VIOS Cluster"))) )
            {
                isSSNG = true;
            }
                else
            {
                isSSNG = false;
            }
        // Simulation mode for test purpose
        if (simulation)
        {
            // While the static simulation flag is on, every subsystem counts as NG.
            isSSNG = true;
        }


        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method

            LOGGER.exiting(CLASS, "isStgPoolSSVIOSNG()" + "\n" +
                                  " result:             " + isSSNG);
        } // end the block of entry and exit trace of the method

        return isSSNG;
    }


    public static List<ResourceInstance> getNGVIOSlist(ResourceInstance ri) throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
             LOGGER.entering(CLASS, "getNGVIOSlist()", new Object[]{"\n" +
                    " resourceInstance:   " + ri.toString()});
         } // end the block of entry and exit trace of the method


            // Get OS because only OS relates to Server
            ResourceInstance[] viosNGOSRes = getRelatedResources(ri, "employs",
                                                             "OperatingSystem");
            List<ResourceInstance> viosNGList = new ArrayList<ResourceInstance>();
            ResourceInstance [] viosNGNodes = null;
            int i=0;

           if ((viosNGOSRes != null) && (viosNGOSRes.length > 0))
           {
                // Each OS employed by the subsystem adds the first Server it runsOn. An OS without
                // a Server is skipped, so the list can be shorter than the OS count.
                for (ResourceInstance viosNGOS : viosNGOSRes)
                {
                    // For each NGVIOS OS, navigate to the corresponding Node
                    viosNGNodes = getRelatedResources(viosNGOS, "runsOn",
                                                                         "Server");
                    if(viosNGNodes!=null && viosNGNodes.length>0)
                    {
                       viosNGList.add(viosNGNodes[0]);
                       i++;
                    }
                }
          }


        if (LOGGER.isLoggable(Level.FINER))
        {
        		LOGGER.exiting(CLASS, "getNGVIOSlist()" + "\n" +
                            " size:               " + viosNGList.size());
        }

        return viosNGList;
    }



    public static ResourceReference getStoragePoolFromSystemPool(ResourceReference systemPool)
            throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getStoragePoolFromSystemPool()"
                        +"\n" + " resourceInstance:   " + systemPool);
        }

        ResourceCachingService rcs  = BaseOSGiServices.getResourceCachingService();
        if(rcs ==null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getStoragePoolFromSystemPool()",Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));
        } // if (rcs ==null)

        ResourceReference[] storagePool = null;

        try
        {
            // A StoragePool reached through "reliesOn" is preferred. A SystemPool is tried only
            // when no StoragePool is found.
            storagePool = rcs.getRelatedReferences(systemPool, "reliesOn","StoragePool");
            if ((storagePool != null) && (storagePool.length !=0))
            {// Found a StoragePool entity
                if (LOGGER.isLoggable(Level.FINEST))
                { // start the block of entry and exit trace of the method
                    LOGGER.log(Level.FINEST,CLASS + "." +
                            "getResourceAllocationsForLpar()" +
                            "\n"+" No storage pool resources instance found. ");
                }
            }
            else
            {
                // Fall back to a related SystemPool entity
                storagePool = rcs.getRelatedReferences(systemPool, "reliesOn","SystemPool");
                 if ((storagePool == null) || (storagePool.length ==0))
                 {// Did not find any SystemPool entity either
                    if (LOGGER.isLoggable(Level.FINEST))
                    {
                        LOGGER.log(Level.FINEST, CLASS + "." +
                        "getResourceAllocationsForLpar()" +"\n" +
                        " No relationship for storage subsystem. ");
                    }
                 }
            }
        }
        catch (ResourceCachingException rce)
         {
          BaseUtils.errorOccured(LOGGER, CLASS + "." + "getStoragePoolFromSystemPool()", Level.SEVERE,
                                  new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));
         }

        // The first reference from whichever lookup found something. Null when neither found one.
        ResourceReference storagePoolToReturn=null;
        if (storagePool != null && storagePool.length > 0)
        {
            storagePoolToReturn =  storagePool[0];
        }

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                if(storagePool!=null)
                {
                    LOGGER.exiting(CLASS, "getStoragePoolFromSystemPool()" + "\n" +
                                      " resourceInstance:   " + storagePoolToReturn);
                }
                else
                {
                    LOGGER.exiting(CLASS, "getStoragePoolFromSystemPool()" + "\n" +
                                      " resourceInstance:    NULL ");
                }
        } // end the block of entry and exit trace of the method

        return storagePoolToReturn;
    }


     /**
     *  obtain the Resource Allocation Setting Data for the resource instance of the virtual server and given type
     *  <p/>
     *  @param vsRI                   Virtual server instance of which we are querying
     *  @param resourceType           Resource type of interest
     *  @return the resource allocation settings instance, or null if none was found
     */
    public static ResourceInstance getResourceAllocationSettingsData (ResourceInstance vsRI, short resourceType)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "getResourceAllocationSettingsData()"
                    +"\n" + " resourceInstance:   " + vsRI,
                    "\n resourceType:       " + resourceType);
        }


        ResourceInstance resourceAllocationData          = null;  //return result

        // The following section defines a resource filter to use for the query for Resource Allocation Setting Data
        ResourceFilter vsFilt = new ResourceFilter(vsRI.getResourceId(),
                "Server");
        // The chain runs from the Server with this resource id through "definedUsing" to
        // VirtualSystemSettings, then through "contains" to ResourceAllocationSettings of the
        // given ResourceType.
        RelationshipFilter cuFilt = new RelationshipFilter("definedUsing");
        cuFilt.setResourceFilter(vsFilt);
        ResourceFilter vssFilt = new ResourceFilter("VirtualSystemSettings");
        RelationshipFilterClause rfc2 = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
        rfc2.addRelationshipFilter(cuFilt);
        vssFilt.addRelationshipFilterClause(rfc2);

        // RAS of interest based on the resource type passed.
        ResourceFilter rasFilt = new ResourceFilter("ResourceAllocationSettings");

        // For example, resourceType 3 gives the filter "ResourceType=3".
        rasFilt.setFilterString(String.format("ResourceType=%s", Short.valueOf(resourceType)));

        RelationshipFilter duFilt = new RelationshipFilter("contains");
        duFilt.setResourceFilter(vssFilt);
        RelationshipFilterClause rfc = new RelationshipFilterClause("intersection");
        rfc.addRelationshipFilter(duFilt);
        rasFilt.addRelationshipFilterClause(rfc);

        // Build up list critera for getting the resource instance of interest.
        ResourceListCriteria criteria = new ResourceListCriteria();
        criteria.addResourceFilter(rasFilt);
        try
        {

            ResourceCachingService rcs
                    = BaseOSGiServices.getResourceCachingService();

            if (rcs == null)
            {
                // Error in finding the rcs.
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResourceAllocationSettingsData()", Level.SEVERE,
                        new LocalEnsembleException(" Could not obtain the resource caching service. "));
            }  // if (rcs == null)

            ResourceInstance[] ris = rcs.getResources(criteria) ;

            // Retrieve the resource instance corresponding to the resource allocation.
            if (ris == null || ris.length == 0)
            {
                // no instance found
            }
            else
            {
                // Only the first match is returned.
                resourceAllocationData = ris[0];

            }
        }
        catch (ResourceCachingException rce)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getResourceAllocationSettingsData()", Level.SEVERE,
                    new LocalEnsembleException(" Resource caching exception.  exception:          " + rce));
        }

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                if(resourceAllocationData!=null)
                {
                    LOGGER.exiting(CLASS, "getResourceAllocationSettingsData()" + "\n" +
                                      " resourceInstance:   " + resourceAllocationData);
                }
                else
                {
                    LOGGER.exiting(CLASS, "getResourceAllocationSettingsData()");
                }
        } // end the block of entry and exit trace of the method
        return resourceAllocationData;
    }


    public static List<IManageableElement> getAllWorkloads(Long systemPoolOID)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
               LOGGER.entering(CLASS, "getAllWorkloads()", new Object[]{"\n" +
                                        " OID:                " + systemPoolOID});
        } // end the block of entry and exit trace of the method

         IManageableElement me = getME(systemPoolOID);
         if (me == null)
         {
             // Null when the pool OID has no manageable element, which callers must tell apart
             // from an empty list.
             return null;
         }

         // WorkloadInstance resources related to the pool by "supports".
         ResourceListCriteria criteria  = getRelatedWorkloadCriteria (me);
         List<IManageableElement> meList = null;
         try
         {
             meList = getManageableElements (criteria);
         }
         catch (Exception e)
         {
             BaseUtils.errorOccured(LOGGER, CLASS + "." + "getAllWorkloads()", Level.SEVERE,
                     new LocalEnsembleException (" exception:          " + e));
         }

         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                   String workloads = null;
                    if ((meList != null) && (!meList.isEmpty()))
                    {
                        for (IManageableElement meToProcess : meList)
                        {
                            if (workloads == null)
                            {
                                workloads = meToProcess.toString ();
                            }
                            else
                            {
                                workloads = workloads + meToProcess.toString ();
                            }
                        }
                    }
                   LOGGER.exiting(CLASS, "getAllWorkloads()" + "\n" +
                                         " workloads:          " + workloads);
         } // end the block of entry and exit trace of the method

         return meList;
    }

    public static List<IManageableElement> getWorkloadsVSes(Long workloadOID, IManageableElement workloadMe)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
               LOGGER.entering(CLASS, "getWorkloadsVSes()", new Object[]{"\n" +
                                        " OID:                " + workloadOID});
        } // end the block of entry and exit trace of the method

         // A given element saves a lookup. The OID is used only when the element is null.
         IManageableElement me = workloadMe;
         if (me == null)
         {
             me = getME(workloadOID);
             if (me == null)
             {
                 // Null when the workload OID has no manageable element, as in getAllWorkloads.
                 return null;
             }
         }

         // Servers related to the workload by "employs".
         ResourceListCriteria criteria  = getRelatedWorkloadVSCriteria (me);

         List<IManageableElement> meList = null;
         try
         {
             meList = getManageableElements (criteria);
         }
         catch (Exception e)
         {
             BaseUtils.errorOccured(LOGGER, CLASS + "." + "getWorkloadsVSes()", Level.SEVERE,
                         new LocalEnsembleException (" exception:          " + e));
         }


         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                   String vses = null;
                    if ((meList != null) && (!meList.isEmpty()))
                    {
                        for (IManageableElement meToProcess : meList)
                        {
                            if (vses == null)
                            {
                                vses = meToProcess.toString ();
                            }
                            else
                            {
                                vses = vses + meToProcess.toString ();
                            }
                        }
                    }
                   LOGGER.exiting(CLASS, "getWorkloadsVSes()" + "\n" +
                                         " workloadsVSes:      " + vses);
         } // end the block of entry and exit trace of the method

         return meList;
    }

    public static ResourceListCriteria getRelatedWorkloadCriteria (IManageableElement me)
    {
         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
               LOGGER.entering(CLASS, "getRelatedWorkloadCriteria()", new Object[]{});
         } // end the block of entry and exit trace of the method

         ResourceListCriteria criteria  = getRelationshipCriteria (me,"supports", "WorkloadInstance");

         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getRelatedWorkloadCriteria()" + "\n" + "resourceListCriteria:" + criteria);
         } // end the block of entry and exit trace of the method

         return criteria;
    }

    public static ResourceListCriteria getRelatedWorkloadVSCriteria(IManageableElement me)
    {
         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
               LOGGER.entering(CLASS, "getRelatedWorkloadVSCriteria()", new Object[]{});
         } // end the block of entry and exit trace of the method

         ResourceListCriteria criteria  = getRelationshipCriteria (me,"employs", "Server");

         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getRelatedWorkloadVSCriteria()" + "\n" + "resourceListCriteria:" + criteria);
         } // end the block of entry and exit trace of the method

         return criteria;
    }

    public static ResourceListCriteria getRelationshipCriteria (IManageableElement me, String relationshipType,
                                              String resourceType)
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
              LOGGER.entering(CLASS, "getRelationshipCriteria()", new Object[]{"\n" +
                                                                 " ME:                 " + me, "\n" +
                                                                 " relationshipType:   " + relationshipType, "\n" +
                                                                 " resourceType:       " + resourceType});
        } // end the block of entry and exit trace of the method

        //build the resource filter
        ResourceFilter rscFilter = DirectorUtils.getRelationshipFilter (me, relationshipType, resourceType);

        // Build the criteria;
        ResourceListCriteria criteria = new ResourceListCriteria ();
        criteria.addResourceFilter (rscFilter);


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
               LOGGER.exiting(CLASS, "getRelationshipCriteria()" + "\n" + "resourceListCriteria:" + criteria);
        }       // end the block of entry and exit trace of the method

        return criteria;

    }  // getRelationshipCriteria

    public static ResourceFilter getRelationshipFilter (IManageableElement me, String relationshipType,
                                              String resourceType)
    {
         // The element is matched by its object ID as internal id, under its own resource type. No
         // source or target side is set on the relationship filter.
         ResourceFilter meFilter = new ResourceFilter (null, me.getResourceType());

         meFilter.addInternalId (me.getObjectID ());

         RelationshipFilter relFilter =  new RelationshipFilter (relationshipType);

         relFilter.setResourceFilter (meFilter);

         RelationshipFilterClause clause = new RelationshipFilterClause (RelationshipFilterClause.INTERSECTION);

         clause.addRelationshipFilter (relFilter);

         ResourceFilter rscFilter = new ResourceFilter (resourceType);

         rscFilter.addRelationshipFilterClause (clause);
         return rscFilter;

    }

    public static List<IManageableElement> getManageableElements (ResourceListCriteria criteria)
    throws LocalEnsembleException
    {
         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "getManageableElements()", new Object[]{});
         } // end the block of entry and exit trace of the method


         List<IManageableElement> meList = null;
         ResourceCollectionCriteria collection = new ResourceCollectionCriteria ();

         collection.addResourceListCriteria (criteria);

         IManageableElementService meService =
                 BaseOSGiServices.getManageableElementService();


         // Log and throw the error if we could not find the ME service
         if (meService == null)
         {
             // We couldn't get the ME service.
             BaseUtils.errorOccured(LOGGER, CLASS + "." +
                     "setOperatingStateStatus()",
                     Level.SEVERE,
                     new LocalEnsembleException(" IManageableElementService service is unavailable. ",
                         "BASE_NO_ME_SERVICE_TEXT"));
         } // if (meService == null)



         try
         {
                 // The criteria are wrapped in a one-entry collection because the service takes a
                 // collection.
                 meList = meService.getByCriteria (collection);
         }
         catch (Exception e)
         {
                 BaseUtils.errorOccured(LOGGER, CLASS + "." + "getManageableElements()", Level.SEVERE,
                                     new LocalEnsembleException (" exception:          " + e));
         }

         if (LOGGER.isLoggable(Level.FINER))
         {       // start the block of entry and exit trace of the method
                  LOGGER.exiting(CLASS, "getManageableElements()");
         }       // end the block of entry and exit trace of the method

         return meList;
   } // getManageableElements (ResourceListCriteria criteria)





    /*********************************************************************************************
     * getNPIVEnabledPorts
     * <p/>
     * Purpose: this method will return the list of NPIV enabled FC ports used by a given VIOS.
     */
    public static ResourceInstance [] getNPIVEnabledPorts(long viosOID)
    throws LocalEnsembleException
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getNPIVEnabledPorts()", new Object[]{"\n" +
                                                                     " vsOID:              " + viosOID});
        } // end the block of entry and exit trace of the method

        ResourceCachingService rcs  = BaseOSGiServices.getResourceCachingService();
        if(rcs ==null)
        {
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "getStoragePoolFromSystemPool()",Level.SEVERE,
                    new LocalEnsembleException(" Could not obtain the resource caching service. "));
        } // if (rcs ==null)

        // Define a VIOS filter
        ResourceFilter viosFilter = new ResourceFilter ("Server");
        // The VIOS is selected by internal id, so viosOID must be the object ID.
        Long[] viosFilterOIDArray = new Long [1];
        viosFilterOIDArray [0] = viosOID;
        viosFilter.setInternalIds(viosFilterOIDArray);
        ResourceFilter npivCapablePortsFilter = createNPIVEnabledPortsFilter();

        // Define a relationship filter
        RelationshipFilter relFilter = new RelationshipFilter("uses");
        // The ports are the targets of "uses" with the VIOS as source. Only ports with both NPIV
        // properties true pass the filter.
        addSourceFilterToTarget(viosFilter, relFilter, npivCapablePortsFilter, RelationshipFilterClause.UNION);

        // We now finally can now define our query
        ResourceListCriteria criteria = new ResourceListCriteria("FCPort");
        criteria.addResourceFilter(npivCapablePortsFilter);

        // Create a resource instance array based on the query
        ResourceInstance [] res = null;

        try
        {
            // Get NPIV enabled ports
            res = rcs.getResources(criteria);
        }
        catch (ResourceCachingException rce)
        {
             BaseUtils.errorOccured(LOGGER, CLASS + "." + "getNPIVEnabledPorts()",Level.SEVERE,
                    new LocalEnsembleException("getNPIVEnabledPorts()" +" exception:          " + rce));
        } //catch

        String outcome = "NPIV enabled ports found.";
        if (res == null || res.length == 0)
        {
            outcome = "No NPIV enabled ports found.";
        }

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
            LOGGER.exiting(CLASS, "getNPIVEnabledPorts()" + "\n" +
                                  " result:             " + outcome);
        } // end the block of entry and exit trace of the method

        return res;

    }

    /*********************************************************************************************
     * createNPIVEnabledPortsFilter
     * <p/>
     * Purpose: this method will create a resource filter which contain query as text string
     * for obtaining NPIV capable ports  which support NPIV fabric.
     */
    private static ResourceFilter createNPIVEnabledPortsFilter()
    {
        String NPIV_CAPABLE_QUERY_STRING = "(NPIVCapable='true' and NPIVFabricSupport='true')";
        ResourceFilter npivCapablePortsFilter = new ResourceFilter ("FCPort");
        npivCapablePortsFilter.setFilterString(NPIV_CAPABLE_QUERY_STRING);

        return npivCapablePortsFilter;
    }

    /*********************************************************************************************
     * addSourceFilterToTarget
     * <p/>
     * Purpose: this method will be used with ResourceFilter in order to add a source filter to
     * target resource filter related through a given relationship
     */
     public static void addSourceFilterToTarget(ResourceFilter sourceFilter, RelationshipFilter relFilter,
                                                   ResourceFilter targetFilter, String clauseType)
    {
         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
              LOGGER.entering(CLASS, "addSourceFilterToTarget()", new Object[]{
                                                                     "\n" + " Source: " + sourceFilter.toString() + "\n"
                                                                     + " Relationship: " + relFilter.toString(),
                             "\n" + " Target: " + targetFilter.toString()});
         } // end the block of entry and exit trace of the method

         // Changes both relFilter and targetFilter in place. Calling it twice with the same target
         // adds a second clause.
         relFilter.setSourceResourceFilter(sourceFilter);
         RelationshipFilterClause clause = new RelationshipFilterClause(clauseType);
         clause.addRelationshipFilter(relFilter);
         targetFilter.addRelationshipFilterClause(clause);


        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
                 LOGGER.exiting(CLASS, "addSourceFilterToTarget()");
        }       // end the block of entry and exit trace of the method
    }

    /****************************************************************************************************
     * getStorageVIOSForLpar
     * <p/>
     * Purpose:   given the endpoint for an LPAR, we obtain its related storage VIOS.
     * This is done by obtaining the SCSI Protocol Endpoint(s) of the LPAR that are connected to SCSI PE(s) that
     * are hosted by the VIOS.
     */
    public static List<ResourceReference> getStorageVIOSForLpar (IManageableEndpoint lparMEP)
    throws LocalEnsembleException
    {
         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
               LOGGER.entering(CLASS, "getStorageVIOSForLpar()", new Object[]{});
         } // end the block of entry and exit trace of the method

         List<ResourceReference> result = getVSCSIServerRefsForClient (lparMEP);

         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
                LOGGER.exiting(CLASS, "getStorageVIOSForLpar()");
         } // end the block of entry and exit trace of the method

         return result;
    }

    /****************************************************************************************************
     * getVSCSIServerRefsForClient
     * <p/>
     * Purpose:   given the endpoint for a SCSI client (ie. an LPAR), we obtain its (one or more)
     * related servers hosting the SCSI Protocol Endpoint(s) connected to those of the client.
     */
     public static List<ResourceReference> getVSCSIServerRefsForClient(IManageableEndpoint clientMEP)
     throws LocalEnsembleException
     {
         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
              LOGGER.entering(CLASS, "getVSCSIServerRfsForClient()");
         } // end the block of entry and exit trace of the method


         ResourceCachingService rcs  = BaseOSGiServices.getResourceCachingService();
         if(rcs ==null)
         {
             BaseUtils.errorOccured(LOGGER, CLASS + "." + "getVSCSIServerRfsForClient()",Level.SEVERE,
                     new LocalEnsembleException(" Could not obtain the resource caching service. "));
         } // if (rcs ==null)


         // Empty, not null, when the client hosts no endpoints or none of them are connected.
         List<ResourceReference> result = new ArrayList<ResourceReference>();
         // Obtain the SCSI protocol endpoints hosted by the client.
         List<ResourceReference> clientScsiPERefs
                 = DirectorUtils.getRelatedTargetResources(rcs,
                                                           new ResourceReference(null, clientMEP.getGUID(), "Server"),
                                                           "SCSIProtocolEndpoint", "hosts");

         // Three hops: the client Server "hosts" a SCSIProtocolEndpoint, that endpoint is
         // "connectedTo" another one, and a Server "hosts" that other endpoint.
         for (ResourceReference clientScsiPERef : clientScsiPERefs)
         {

             if (LOGGER.isLoggable(Level.FINEST))
             { // start the block of entry and exit trace of the method
                 LOGGER.log(Level.FINEST, CLASS + "." +
                                 "getVSCSIServerRfsForClient()" + "\n" +
                                 "client SCSIPE is " + "\n" +
                                 " resourceReference:  " + clientScsiPERef);
             }


             // Now obtain the scsi pes connected to this one and from which obtain the corresponding server.
             List<ResourceReference> viosScsiPERefs
                = getRelatedTargetResources(rcs,
                        clientScsiPERef, "SCSIProtocolEndpoint", "connectedTo");
             for (ResourceReference viosScsiPERef : viosScsiPERefs)
             {

                 if (LOGGER.isLoggable(Level.FINEST))
                 { // start the block of entry and exit trace of the method
                     LOGGER.log(Level.FINEST, CLASS + "." +
                            "getVSCSIServerRfsForClient()" + "\n" +
                            "vios SCSIPE is " + "\n" +
                            " resourceReference:  " + viosScsiPERef);
                 }// end the block of entry and exit trace of the method

                // The server is the source of "hosts", so the source-side lookup is used here.
                List<ResourceReference> viosRefs = getRelatedSourceResources(rcs,
                                                                       viosScsiPERef,
                                                                       "Server",
                                                                       "hosts");
                for (ResourceReference viosRef : viosRefs)
                {
                    // A VIOS reached through several endpoints appears once. contains relies on
                    // ResourceReference equality, and results keep the order in which they were
                    // first found.
                    if(!result.contains(viosRef)){
                    result.add(viosRef);
                    }
                }
             }
         }

         if (LOGGER.isLoggable(Level.FINER))
         { // start the block of entry and exit trace of the method
               LOGGER.exiting(CLASS, "getVSCSIServerRfsForClient()");
         } // end the block of entry and exit trace of the method

         return result;
     }


    /*********************************************************************************************
     * getVIOSVSCSIEndpoints
     * <p/>
     * Purpose: this method will return the array of resources that are the SCSI Protocol Endpoints of
     * VIOS.
     */
     public static ResourceInstance[] getVIOSVSCSIEndpoints(IManageableEndpoint vios)
     throws LocalEnsembleException
     {
          if (LOGGER.isLoggable(Level.FINER))
          { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getVIOSVSCSIEndpoints()");
          } // end the block of entry and exit trace of the method

          ResourceInstance[] resourceInstances = null;

          //The following section of code is to determine if the VIOS is VSCSI enabled or not
          try
          {
                ResourceInstance viosRI = getResourceInstance (vios);
                // Obtain the hosted RIs of the vios.
                resourceInstances = getRelatedResources (viosRI, "hosts", "SCSIProtocolEndpoint");

                if (resourceInstances != null)
                {
                    for (ResourceInstance ri : resourceInstances)
                      {
                          if (LOGGER.isLoggable(Level.FINEST))
                          { // start the block of entry and exit trace of the method
                             LOGGER.log(Level.FINEST, CLASS + "." +
                                    "getVIOSVSCSIEndpoints()" + "\n" +
                                    " resourceInstance:   " + ri.toString());
                         }// end the block of entry and exit trace of the method
                       }
                  }
            } // try
            catch (Exception e)
            {
               if (LOGGER.isLoggable(Level.SEVERE))
               {
                  // log the severe error
                  ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
               } // end log the severe error
            } // catch (Exception e)


          String output = "VIOS is NOT VSCSI. ";
          if ((resourceInstances != null) && (resourceInstances.length > 0))
          {
              output = "VSCSI VIOS found. ";
          }




          if (LOGGER.isLoggable(Level.FINER))
          { // start the block of entry and exit trace of the method

                   LOGGER.exiting(CLASS, "getVIOSVSCSIEndpoints()" + "\n" +
                                        " result:             " + output);


          } // end the block of entry and exit trace of the method

          return resourceInstances;

     }


      public static final boolean isNPIVDeploy(Capability capability)
     {
           if (LOGGER.isLoggable(Level.FINER))
           { // start the block of entry and exit trace of the method
                 LOGGER.entering(CLASS, "isNPIVDeploy()");
           } // end the block of entry and exit trace of the method


          // The table under known parameter 378 is examined first. The table under 250 is examined
          // only when the first one did not show NPIV.
          boolean isNPIVDeploy              = false;
          ParameterSelectionList storageConnectionParm  = null;

          ParameterList tableValues = null;
          ParameterTable table      = null;
          ParameterList[] rows      = null;

          Parameter[] cells         = null;

          // Disks table of a system pool deploy.
          table= (ParameterTable)capability.getKnownParameter(378);
          if ((table != null) && (isNPIVDeploy == false))
          {
              tableValues=table.getValues();

              if (tableValues != null)
              {
                  rows = tableValues.getNestedParameterLists();
                  for (ParameterList row : rows)
                  {
                      // This whole block only builds trace text and runs only when FINEST is
                      // enabled. Any exception inside it is ignored.
                      if (LOGGER.isLoggable(Level.FINEST))
                      {
                          try
                          {
                              StringBuffer sb = new StringBuffer(500);
                              cells = row.getParameters();
                              if (cells == null)
                              {
                                  sb.append("cells is null");
                                  continue;
                              } // if cells == null)

                              for (Parameter cell : cells)
                              {
                                  if (cell.getProperty() == null)
                                  {
                                      sb.append("cell property is null");
                                  } // if (cell.getProperty() == null)
                                  else
                                  {
                                      sb.append(cell.getProperty().toString());
                                  } // else
                                  if (cell instanceof ParameterConstantIdList)
                                  {
                                      SelectionList selList =
                                          ((ParameterConstantIdList)cell).getIdList();
                                      if (selList == null)
                                      {
                                          sb.append("selList is null");
                                          continue;
                                      } // if (selList == null)
                                      if (selList.getSelections() == null)
                                      {
                                          sb.append("selList selections is null");
                                          continue;
                                      } // if (selList.getSelections() == null)
                                      for (Selection sel : selList.getSelections())
                                      {
                                          sb.append(sel.toTraceString());
                                      } // for (Selection sel : selList.getSelections())
                                  } // if (cell instanceof ParameterConstantIdList)
                                  if (LOGGER.isLoggable(Level.FINEST))
                                  { // start the block of entry and exit trace of the method

                                      LOGGER.log(Level.FINEST, CLASS + "." +
                                                 "isNPIVDeploy()" + "\n" +
                                                 "Row data. (CapabilityConstants.PARAM_DEPLOY_SYSTEM_POOL_DISKS_TABLE)" + "\n" +
                                                 sb.toString());
                                  }// end the block of entry and exit trace of the method

                              } // for (Parameter cell : cells)
                          } // try
                          catch (Exception e) {}
                          // the row data is only traced, so errors are ignored
                      }

                      // size is only traced. Its absence does not change the result.
                      ParameterLong size = (ParameterLong)row.getParameter(26);

                      if ((size == null) && LOGGER.isLoggable(Level.FINEST))
                      { // start the block of entry and exit trace of the method

                          LOGGER.log(Level.FINEST, CLASS + "." +
                                     "isNPIVDeploy()" + "\n" +
                                     "System pool deploy and there was no PARAM_DISK_VIRTUAL_DISK_SIZE paramter found in the option row.");
                      } // end the block of entry and exit trace of the method

                      // A row counts as NPIV when the first selection id of parameter 282 equals
                      // "NPIV", ignoring case. Only the first selection is looked at.
                      storageConnectionParm = (ParameterSelectionList)row.getParameter(282);

                      if (storageConnectionParm != null)
                      {
                        SelectionList connValues = storageConnectionParm.getValues();

                        if (connValues == null)
                        {
                          if (LOGGER.isLoggable(Level.FINEST))
                          { // start the block of entry and exit trace of the method
                            LOGGER.log(Level.FINEST, CLASS + "." +
                                      "isNPIVDeploy()" + "\n" +
                                       "Connection values are null.");
                          } // end the block of entry and exit trace of the method

                        }
                        else
                        {
                          String procMode = connValues.getSelections()[0].getId();
                          boolean isNPIV = procMode.equalsIgnoreCase("NPIV");
                          if (LOGGER.isLoggable(Level.FINEST))
                          { // start the block of entry and exit trace of the method
                                      LOGGER.log(Level.FINEST, CLASS + "." +
                                                  "isNPIVDeploy()" + "\n" +
                                                  "Deploy NPIV selection parm value: " + isNPIV);
                          } // end the block of entry and exit trace of the method

                          if(isNPIV)
                          {
                            isNPIVDeploy = true;
                            // Leaves the row loop, and the second table is then skipped by its
                            // isNPIVDeploy test.
                            break;
                          }

                        } // else
                      } //  if (storageConnectionParm != null)
                    } // for (ParameterList row : rows)
                  } // if tableValues != null
                  else
                  {
                     if (LOGGER.isLoggable(Level.FINEST))
                     { // start the block of entry and exit trace of the method
                         LOGGER.log(Level.FINEST, CLASS + "." +
                                   "isNPIVDeploy()" + "\n" +
                                   "System pool deploy and the PARAM_DEPLOY_SYSTEM_POOL_DISKS_TABLE table options are null");
                     } // end the block of entry and exit trace of the method
                  } // else
          } // if(table!= null)

          // If we determine that we have a NPIV deploy, then it doesn't
          // make sense to check the capability more.
          table= (ParameterTable)capability.getKnownParameter(250);
          if ((table != null) && (isNPIVDeploy == false))
          {
              tableValues=table.getValues();

              if (tableValues != null)
              {
                rows = tableValues.getNestedParameterLists();
                for (ParameterList row : rows)
                {
                  // For this table the flattened row text is built at every log level, because the
                  // NPIV test below also uses it.
                  String rowFlattened = "";
                  try
                  {
                    StringBuffer sb = new StringBuffer(500);
                    cells = row.getParameters();
                    if (cells == null)
                    {
                      sb.append("cells is null");
                      // A row with no parameters is skipped entirely, including the parameter 282
                      // check below.
                      continue;
                    } // if cells == null)

                    for (Parameter cell : cells)
                    {
                      if (cell.getProperty() == null)
                      {
                        sb.append("cell property is null");
                      } // if (cell.getProperty() == null)
                      else
                      {
                        sb.append(cell.getProperty().toString());
                      } // else

                      if (cell instanceof ParameterConstantIdList)
                      {
                        SelectionList selList =
                            ((ParameterConstantIdList)cell).getIdList();
                          if (selList == null)
                          {
                            sb.append("selList is null");
                          } // if (selList == null)
                          else if (selList.getSelections() == null)
                          {
                            sb.append("selList selections is null");
                          } // else if (selList.getSelections() == null)
                          else
                          {
                            for (Selection sel : selList.getSelections())
                            {
                              sb.append(sel.toTraceString());
                            } // for (Selection sel : selList.getSelections())
                          } // else
                      } // if (cell instanceof ParameterConstantIdList)
                    } // for (Parameter cell : cells)

                    rowFlattened = sb.toString();
                    if (LOGGER.isLoggable(Level.FINEST))
                    { // start the block of entry and exit trace of the method
                      LOGGER.log(Level.FINEST, CLASS + "." +
                                    "isNPIVDeploy()" + "\n" +
                                    "Row data. (PARAM_DEPLOY_STORAGE_MAPPING_TABLE)" + "\n" +
                                    sb.toString());
                    } // end the block of entry and exit trace of the method
                  } // try
                catch (Exception e) {}

                // A row whose flattened text is longer than 10 characters and contains "NPIV"
                // anywhere is taken as NPIV, even without the selection parameter. If flattening
                // threw, rowFlattened is still "" and only the parameter check applies.
                if (rowFlattened != null &&
                      rowFlattened.length() > 10 &&
                      rowFlattened.contains("NPIV"))
                {
                  if (LOGGER.isLoggable(Level.FINEST))
                  { // start the block of entry and exit trace of the method
                    LOGGER.log(Level.FINEST, CLASS + "." +
                          "isNPIVDeploy()" + "\n" +
                          "Deploy NPIV defined in row.  Setting NPIV:true");
                  } // end the block of entry and exit trace of the method

                  isNPIVDeploy = true;
                  break;
                }

                // Same selection test as for the first table.
                storageConnectionParm = (ParameterSelectionList)row.getParameter(282);
                if (storageConnectionParm != null)
                {
                  SelectionList connValues = storageConnectionParm.getValues();
                  if (connValues == null)
                  {
                    if (LOGGER.isLoggable(Level.FINEST))
                    { // start the block of entry and exit trace of the method
                      LOGGER.log(Level.FINEST, CLASS + "." +
                          "isNPIVDeploy()" + "\n" +
                          "Connection values are null.");
                    } // end the block of entry and exit trace of the method

                  } // if values are null
                  else
                  {
                    String procMode = connValues.getSelections()[0].getId();
                    boolean isNPIV = procMode.equalsIgnoreCase("NPIV");
                    if (LOGGER.isLoggable(Level.FINEST))
                    { // start the block of entry and exit trace of the method
                      LOGGER.log(Level.FINEST, CLASS + "." +
                          "isNPIVDeploy()" + "\n" +
                          "Deploy NPIV selection parm value: " + isNPIV);
                    } // end the block of entry and exit trace of the method

                    if (isNPIV)
                    {
                      isNPIVDeploy = true;
                      break;
                    }

                  } // else we have a connection value of indeterminant value, ignore it.
                } // if (storageConnectionParm != null)
              } // for (ParameterList row : rows)
            } // if (tableValues != null
            else
            {
              if (LOGGER.isLoggable(Level.FINEST))
              { // start the block of entry and exit trace of the method
                LOGGER.log(Level.FINEST, CLASS + "." +
                      "isNPIVDeploy()" + "\n" +
                      "System pool deploy and the PARAM_DEPLOY_STORAGE_MAPPING_TABLE table options are null");
              } // end the block of entry and exit trace of the method
            } // else

          } //if (table != null)

        if (LOGGER.isLoggable(Level.FINER))
        {       // start the block of entry and exit trace of the method
          LOGGER.exiting(CLASS, "isNPIVDeploy()" + "\n" +
                      " result:             " + isNPIVDeploy);
        }       // end the block of entry and exit trace of the method

        return isNPIVDeploy;
      }


     /**
     * retrieve the host server for the given source target resource
     * @param targetMEP
     * @return the host server endpoint
     * @throws LocalEnsembleException
     */
     public static IManageableEndpoint getHostServer(IManageableEndpoint targetMEP)
     throws LocalEnsembleException
     {
         if (LOGGER.isLoggable(Level.FINER))
          { // start the block of entry and exit trace of the method

              LOGGER.entering(CLASS, "getHostServer()", new Object[]{"\n" +
                     " ME:                 " + targetMEP});
           } // end the block of entry and exit trace of the method


          IManageableEndpoint host = targetMEP;



         List<String> relTypes  = new ArrayList<String>(1);

          // Expect a relationship type of hosts; from the virtual server upwards
          // (inward) to the physical server.
          relTypes.add("hosts");


          List<String> rscTypes = new ArrayList<String>(1);
          // Expect a parameter of server which a virtual server should host.
          rscTypes.add("Server");


          // Exactly one related Server that is also an endpoint is expected. Zero, several, or a
          // non-endpoint component go through errorOccured.
          List<IManageableComponent> hosts
                       = targetMEP.getRelatedComponents(relTypes, rscTypes);

          //Log a severeMsg and throw and error. Should no host be related to the given virtual server
          //or more than one host is related to the given virtual server. (It should be ony one.)
          if ( (hosts == null) || (hosts.size() != 1) || (!(hosts.get(0) instanceof IManageableEndpoint)) ) {
               BaseUtils.errorOccured (LOGGER,
                             CLASS + "." + "getHostServer()",
                             Level.SEVERE,
                             new LocalEnsembleException(" Could not find hosts relationship for virtual server. " +
                                                        " name:               " + DirectorUtils.getName(targetMEP)));
         }
         host = (IManageableEndpoint)hosts.get(0);


         if (LOGGER.isLoggable(Level.FINER))
         {  // start the block of entry and exit trace of the method

             LOGGER.exiting(CLASS, "getHostServer()" + "\n" +
                            " ME:                 " + host );
         }  // end the block of entry and exit trace of the method

         return host;

     }

    /**
    * This method retrieves the OID of a managed element by name
    *
    * @param name - Name of the managed element
    *
    * @return long OID of the managed element if exactly one is found, -1 otherwise
    *
    */
    public static long getOIDbyName (String name)
    {
        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getOidbyName()",
                       new Object[]{name});

        } // end the block of entry and exit trace of the method

        IManageableElementService mes = BaseOSGiServices.getManageableElementService();
        // Stays -1 for no match, for several matches, or for any exception, including a missing
        // service.
        long ret = -1L;

        try
        {
            // The search is on the Name property with the exact string given.
            Property prop = new Property("Name", name, 1);

            List<IManageableElement> me = mes.getByProperty(prop);
            if(me.size() == 0)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                { // log the severe error
                    LOGGER.log(Level.SEVERE, "Search by name " + name + " returns an empty list");
                } // end log the severe error
            }
            else if(me.size()>1)
            {
                if (LOGGER.isLoggable(Level.SEVERE))
                { // log the severe error
                    LOGGER.log(Level.SEVERE, "Search by name " + name + " returns more than one matches");
                } // end log the severe error
            }
            else
            {
                ret = me.get(0).getObjectID();
            }
        }
        catch(Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            { // log the severe error
                LOGGER.log(Level.SEVERE, "Received Exception " + e, e);
            } // end log the severe error
        }

        if (LOGGER.isLoggable(Level.FINER))
        { // start the block of entry and exit trace of the method
             LOGGER.exiting(CLASS, "getOidbyName()", "\n" +
                    " OID:                " + ret);
        } // end the block of entry and exit trace of the method

        return ret;
    }


    /**
     ***********************************************************************************************
     * This method updates the pinned and locked bits of the VirtualServerCapabilities property
     * of the virtual server.
     *
     * @param vsOid The ID of the virtual server to update.
     * @param isPinned The boolean value to determine if the virtual server is pinned.
     * @param isLocked The boolean value to determine if the virtual server is locked.
     * @throws LocalEnsembleException
     */
    public static void updatePinnedProperties (long vsOid, boolean isPinned, boolean isLocked) throws LocalEnsembleException
    {
      if (LOGGER.isLoggable(Level.FINEST)) { // start the block of entry and exit trace of the method
          LOGGER.entering(CLASS, "updatePinnedProeprties()");
      } // end the block of entry and exit trace of the method

      ResourceCollection rc = new ResourceCollection ();
      ResourceInstance ri;
      // The mask starts from a new BitMask and is not read from the stored property. Only bits 0
      // and 1 are set here, and the whole property value is replaced.
      BitMask bm = new BitMask();

      try {
         // An unknown OID leaves the collection empty, and nothing is written.
         ri = getResourceInstanceByID(vsOid);

         if (ri != null) {
            // bit 0: pinned, bit 1: locked
            if (isPinned == Boolean.TRUE.booleanValue()) {
                bm.turnOnBit(0);
            }
            else {
                bm.turnOffBit(0);
            }

            if (isLocked == Boolean.TRUE.booleanValue()) {
                bm.turnOnBit(1);
            }
            else {
                bm.turnOffBit(1);
            }

            ri.setProperty(new Property("VirtualServerCapabilities", bm, 19));
            rc.addResourceInstance(ri.getResourceType(), ri);
         }
      }
      catch (Exception e) {
          BaseUtils.errorOccured(LOGGER, CLASS + "." + "updatePinnedProeprties()", Level.SEVERE,
                  new LocalEnsembleException (" exception:          " + e));
          // Nulling the collection makes the write below skip after a failure while building it.
          rc = null;
      }

      try {
         // Only a non-empty collection is pushed to the caching service.
         if ((rc != null) && (!rc.isEmpty())) {
             ResourceCachingService rcs = BaseOSGiServices.getResourceCachingService();
             if (rcs == null) {
                // Could not get the resource caching service.
                BaseUtils.errorOccured(LOGGER, CLASS + "." + "updatePinnedProeprties()", Level.SEVERE,
                          new LocalEnsembleException(" Could not obtain the resource caching service. "));
             }
           rcs.updateResourceCollection(rc);
         }
       }
       catch (ResourceCachingException e) {
           BaseUtils.errorOccured(LOGGER, CLASS + "." + "updatePinnedProeprties()", Level.SEVERE,
                    new LocalEnsembleException (" exception:          " + e));
       }

       if (LOGGER.isLoggable(Level.FINEST)) { // start the block of entry and exit trace of the method
           LOGGER.exiting(CLASS, "updatePinnedProeprties()");
       } // end the block of entry and exit trace of the method
    }


    /**
     * This method determines whether the VIOS is Zoned or not.
     *
     * @param viosRI The resource instance of the VIOS.
     * @param storage The storage resource instance.
     * @param diagObject The diagnostic object that we'll use for logging.  This can be null.
     * @return TRUE: if VIOS is zoned
     *         FALSE: if VIOS is not zoned.
     * @throws LocalEnsembleException
     */
     public static boolean isViosZoned(ResourceInstance viosRI, ResourceInstance storage, DiagnosticObject diagObject,
                                        Long vsId, Long hostId)
     throws LocalEnsembleException
     {
         if (LOGGER.isLoggable(Level.FINEST))
         { // start the block of entry and exit trace of the method
            LOGGER.entering(CLASS, "isViosZoned()", new Object[]{"\n" +
                                                  " resourceInstance:   " + viosRI, "\n" +
                                                  " resourceInstance:   " + storage, "\n" +
                                                  " virtualServerID:    " + vsId, "\n" +
                                                  " hostId:             " + hostId });
        } // end the block of entry and exit trace of the method


        // The storage service takes a list, so the single VIOS is wrapped in a one-element list.
        List<ResourceInstance>  viosRIs = new ArrayList<ResourceInstance>();
        viosRIs.add(viosRI);

        boolean isZoned = false;

        StorageVirtualizerServices storageService = null;

        storageService = LocalEnsembleActivator.getStorageService ();


        // Without the storage service the problem is logged and the method returns false.
        if (storageService == null)
        {

            LocalEnsembleException lee = new LocalEnsembleException (" StorageVirtualizerServices returned exception. " +
                        new Object [] {StorageVirtualizerServices.class});

            ErrorLog.logSevereMessage(" StorageVirtualizerServices is not available. "
                                          .trim() ,   lee, LOGGER);
        }
        try
        {

            if (storageService != null)
            {
                isZoned = storageService.isStorageAccessibleToServers(viosRIs, storage);
            }

        }
        catch (SVSException e)
        {
            String message = e.toString();
            // Only this message text is singled out. The match is on the exception's toString, so
            // different wording falls into the other branch.
            if (message.contains("No FCPorts found for Server:"))
            {
                // Log warning with the given parameters.
                ErrorLog.logWarningMessage(" StorageVirtualizerServices returned exception. ".trim()
                    + "  " + " virtualServerID:    " + vsId + "  " + " hostId:             " +
                     hostId + "  "  + " exception:          ".trim() + e , e, LOGGER);
                // Missing FC ports mean not zoned, and the diagnostic summary asks for inventory
                // to be collected on the VIOS.
                isZoned = false;

                // Report the missing FC ports in the diagnostic summary.
                if (diagObject != null)
                {
                    String summary = "DRVMC0352 FCPorts are not found for the VIOS. Collect inventory on the VIOS.";
                    summary = summary +
                            " vsOID:              ".trim() + vsId + "  " +
                            " hostOID:            ".trim() + hostId;
                    DiagnosticManagerUtils.writeSummaryInfo(diagObject, summary,
                            "WARNING", Level.WARNING);
                }

            }
            else
            {
                ErrorLog.logWarningMessage(" StorageVirtualizerServices returned exception. ".trim()
                    + "  " + " virtualServerID:    " + vsId  + "  " +  " hostId:             " +
                     hostId + "  "  + " exception:          ".trim() + e , e, LOGGER);
                // Any other failure from the service is reported as zoned.
                isZoned = true;
            } // if (message.contains("No FCPorts found for Server:"))

        } // catch (SVSException e)
        if (LOGGER.isLoggable(Level.FINEST))
        {
            LOGGER.exiting(CLASS, "isViosZoned()" +  "\n" +
                                 " isZoned:            " + isZoned + "\n" +
                                 " resourceInstance:   " + viosRI + "\n" +
                                 " resourceInstance:   " + storage  + "\n" +
                                 " virtualServerID:    " + vsId  + "\n" +
                                 " hostId:             " + hostId);
        }

        return isZoned;
     } // isViosZoned


    /**
     * This method returns the values of System Migrations, Active Migrations and InActive Migrations.
     * All values are 0.
     *
     * @param OID The OID of the host for which we want to get the property.
     * @return An array of Integers for the capabilities of interest.
     * @throws LocalEnsembleException
     */
    public static Integer [] getSysMigrationProperties(long OID)
            throws LocalEnsembleException
    {

        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
                LOGGER.entering(CLASS, "getActiveMobility", new Object[]{"\n" +
                                                                     " OID:                " + OID});
        } // end the block of entry and exit trace of the method


       // Always three zeros. The OID is only traced.
       Integer[]values = {
                          0,
                          0,
                          0};
        if (LOGGER.isLoggable(Level.FINEST))
        { // start the block of entry and exit trace of the method
              LOGGER.exiting(CLASS, "getActiveMobility");
        } // end the block of entry and exit trace of the method

        return values;

    } // getSysMigrationProperties

    /**
     *     This is a test function to set the simulation mode
     */
    public static void setSimulationMode (boolean value)
    {


        if (LOGGER.isLoggable(Level.INFO))
        {       // start the block of entry and exit trace of the method

            LOGGER.log(Level.INFO, CLASS + "." +
                                    "setSimulationMode" + "\n" +
                                    " value:              " + value);
        }
        // Static, so it changes getCapabilityValues and isStorageSubsystemNG for every caller.
        simulation = value;

    } // setSimulationMode ()

    /**
     *     This method sets the notification to a new value
     */
    public static void setDirectorUtilsNotification (DirectorUtilsNotification dun)
    {
        // Null removes the source. In simulation mode, getCapabilityValues then returns its
        // defaults.
        notification = dun;
    } // setDirectorUtilsNotification ()
}
