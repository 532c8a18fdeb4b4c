package com.ibm.apc.placemap;

import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplGroup;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.apc.placemap.artefacts.Offering;
import com.ibm.apc.placemap.artefacts.Prim;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.basics.PlaceMapException;
import com.ibm.apc.placemap.collocation.CollocationRestrictions;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.blindobject.VSPHasBlindObjects;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.PrintStream;
import java.io.Serializable;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A central repository for state.
 */
public interface PlaceMap 
    extends VSPHasBlindObjects, VSPDeepCopyable<PlaceMap>, Serializable {

    /** 
     * {@inheritDoc} 
     */
    PlaceMap deepCopy();

    /** 
     * Returns a full deep duplicate.
     * 
     * @return a full deep duplicate.
     */
    PlaceMap reallyInsaneDeepDup();

    /**
     * Moves content from another map into this one.
     * 
     * @param newContents    The thing to use as a source of contents.
     */
    void replaceContents(PlaceMap newContents);

    /**
     * Whether any significant initial construction work was necessary and was
     * completed successfully.
     * 
     * @return whether any significant initial construction work was necessary and was
     *         completed successfully.
     */
    boolean initialConstructionIsComplete();

    /**
     * Forces the initial construction complete flag to true.  Use this when you
     * absolutely know you've done all the additional construction that's
     * necessary yourself.
     */
    boolean forceInitialConstructionIsCompleteAgain();

    /**
     * Flips the initial construction complete flag to false.
     */
    void markInitialConstructionNotDone();

    /**
     * Logs the contents in a readable String format.
     * 
     * @param overrideLogger
     * @param logLevel
     * @param overrideClassName
     * @param mtdName
     * @param prefixStr  What to put at the front
     * @param insetStr
     */
    void dropDump(
                    Logger overrideLogger, Level logLevel,
                    String overrideClassName, String mtdName,
                    String prefixStr, String insetStr);

    /**
     * Dumps the contents to a stream.
     * 
     * @param stream
     * @param prefixStr
     * @param insetStr
     */
    void dropDump(PrintStream stream, String prefixStr, String insetStr);

    /**
     * Dumps the contents somewhere.
     * 
     * @param writer
     * @param prefixStr
     * @param insetStr
     */
    void dropDump(Writer writer, String prefixStr, String insetStr);


    /**
     * A notification that cached information may now be stale.
     */
    void yourCachesAreProbablyInvalid();

    /**
     * Makes the map do a complete reset of all fields and state to create an
     * empty map again.
     */
    void wipeInternals();


    /**
     * The current timestamp.
     * @return The current timestamp.
     */
    Date
        getCurrentTime();
    /**
     * Retrieves the costs of changes in use.
     * 
     * @return the internal data object in use
     */
    CostsOfChanges
        getCostsOfChanges();
    /**
     * Set the cost of change data element.
     * 
     * @param coch new instance to be set
     */
    void 
        setCostsOfChanges(CostsOfChanges coch);

    
    
    
    /**
     * Used internally to add an application group.
     * 
     * @param applGroup The grouping mechanism to put in.
     * @throws PlaceMapException If any post_condition is violated.
     */
    void addApplGroup(ApplGroup applGroup) throws PlaceMapException;
    

    /**
     * Used internally to add an offering mechanism.
     * 
     * @param offering The offering definition mechanism
     * @throws PlaceMapException If any post_condition is violated.
     */
    void addOffering(Offering offering) throws PlaceMapException;

    /**
     * Used internallly to add a new application to the collective.
     * 
     * @param appl The new application template.
     * @param deployTo  The grouping mechanism that permits deployment
     * @throws PlaceMapException  If any post_condition is violated.
     */
    void addAppl(Appl appl, ApplGroup deployTo) throws PlaceMapException;

    /**
     * Used internally to delete an application template from the collective.
     * 
     * @param applName The name of the template to remove.
     * @throws PlaceMapException  If any post_condition is violated.
     */
    void delAppl(PrimName<PrimAppl> applName) throws PlaceMapException;

    /**
     * Used internally to delete an container template from the collective.
     * 
     * @param cntrName  The name of the template to remove.
     * @throws PlaceMapException  If any post_condition is violated.
     */
    void delCntr(PrimName<PrimCntr> cntrName) throws PlaceMapException;

    /**
     * Used internally to delete a particular appl instance.
     * 
     * @param applInstName  The unique ident within the collective for the appl inst to remove
     */
    void delApplInst(PrimInstName<PrimAppl> applInstName);

    /**
     * Used internally to delete a particular container instance.
     * 
     * @param cntrInstName  The unique ident within the collective for the cntr inst to remove
     */
    void delCntrInst(PrimInstName<PrimCntr> cntrInstName);

    /**
     * Used internallly to add a new entitlement-bucket to the collective.
     * 
     * @param boe The new bucket of entitlements
     * @throws PlaceMapException If any post_condition is violated.
     */
    void addBoE(BucketOfEntitlements boe) throws PlaceMapException;

        
    /**
     * Used internallly to add a new container to the collective.
     * 
     * @param cntr The new container template
     * @throws PlaceMapException If any post_condition is violated.
     */
    void addCntr(Cntr cntr) throws PlaceMapException;

        
    /**
     * Used internallly to add a new container instance to the collective.
     * 
     * @param cntrInst The new container instance.
     * @throws PlaceMapException If any post_condition is violated.
     */
    void addCntrInst(CntrInstance cntrInst) throws PlaceMapException;

        
    /**
     * Used internallly to add a new application instance to the collective.
     * 
     * @param applInst The new application instance.
     * @throws PlaceMapException If any post_condition is violated.
     */
    void addApplInst(ApplInstance applInst) throws PlaceMapException;


    /**
     * @return the config parameters picked for this object
     */
    PlaceConfig getConfig();


    /**
     * The attribute.
     * <p>
     * There is no setter.  This is because when the attribute
     * is modified, the caller actually modifies the data
     * inside.
     * 
     * @return returns the extant demands of the map
     */
    ExtantDemands getExtantDemands();
    
    

    /**
     * Returns the collocation restrictions as they are recorded here.
     * 
     * @return the collocation restrictions as they are recorded here.  (May be null.)
     */
    CollocationRestrictions getCollocationRestrictions();


    /**
     * Sets the collocation restrictions as they are recorded here.
     *
     * @param collocationRestrictions what constraints we will now have
     */
    void setCollocationRestrictions(CollocationRestrictions collocationRestrictions);


    /*  statistical */
    /**
     * Returns the number of buckets of entitlements that we know of
     * 
     * @return the number of buckets of entitlements that we know of
     */
    int getNumBoEs();

    /**
     * Returns the number of distinct applications that we know of
     * 
     * @return the number of distinct applications that we know of
     */
    int getNumAppls();

    /**
     * Returns the number of distinct containers that we know of
     * 
     * @return the number of distinct containers that we know of
     */
    int getNumCntrs();

    /**
     * Returns the number of distinct application groups that we know of
     * 
     * @return the number of distinct application groups that we know of
     */
    int getNumApplGroups();

    /**
     * Returns the number of distinct offering definition mechanisms that we know of
     * 
     * @return the number of distinct offering definition mechanisms that we know of
     */
    int getNumOfferings();

    
    /**
     * Returns the number of distinct container instances that we know of
     * 
     * @return the number of distinct container instances that we know of
     */
    int getNumCntrInsts();

    
    /**
     * Returns the number of distinct application instances that we know of
     * 
     * @return the number of distinct application instances that we know of
     */
    int getNumApplInsts();


    /**
     * Returns the number of distinct container instances at the bottom level
     * that we know of
     * @return the number of distinct bottom container instances that we know of
     */
    int getNumCntrInstsBottom();

    /**
     * Look up the "bucket" of entitlements by id.
     * 
     * @param boeId the entitlement bucket id
     * @return BoE if exists
     */
    BucketOfEntitlements
        getBoE(BoEID boeId);


    /**
     * Retrieves a container primitive from the map.
     * @param cntrName the cntr name to search
     * @return the cntr primitive if exists
     */
    Cntr getCntr(PrimName<PrimCntr> cntrName);


    /**
     * Retrieves an appl primitive from the map.
     * @param applName the appl name to search
     * @return the appl primitive if exists
     */
    Appl getAppl(PrimName<PrimAppl> applName);

    /**
     * Retrieves any primitive from the map.
     *
     * @param primName the prim name to search
     * @return the prim primitive if exists
     */
    <T extends PrimType> Prim<T> getPrim(PrimName<T> primName);

    /**
     * Retrieves all the primitive instances of this given type.
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *
     * @param primName the prim name to search (for)
     * @return the prim instances primitive if exists
     */
    <T extends PrimType> Collection<PrimInstName<T>> getPrimInsts(PrimName<T> primName);


    /**
     * Retrieves an appl grouping mechanism from the map.
     * @param applGroupName the appl grouping name to search
     * @return the appl grouping if exists
     */
    ApplGroup getApplGroup(PrimName<PrimGrup> applGroupName);


    /**
     * Look up a particular container instance by instance name.
     * 
     * @param cntrInstName the container instance name
     * @return the container instance if it exists, null otherwise
     */
    CntrInstance
        getCntrInst(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Look up a particular application instance by instance name.
     * 
     * @param applInstName the application instance name
     * @return the primitive instance if it exists, null otherwise
     */
    ApplInstance
        getApplInst(PrimInstName<PrimAppl> applInstName);


    /**
     * Look up a particular primitive instance that is not known a priori whether it
     * is an application instance or a container instance.
     * 
     * @param primInstName the instance name, whether application or container
     * @return instance if exists, null otherwise
     */
    <T extends PrimType> PrimInstance<T>
        getPrimInst(PrimInstName<T> primInstName);


    /**
     * A list of all the entitlement buckets in the model.
     *
     * @return a list of all the entitlement buckets in the model. (Not copied)
     */
    Collection<BucketOfEntitlements> getBoEList();


    /**
     * This is a way of getting at a list of all the container instances which
     * are "at the bottom level" and so are not nested in any other container instance.
     * <p>
     * Note: this may be empty 
     *
     * @return a list of all the bottom container instances in the model. (Not copied).
     *         This collection should not be modified.
     */
    Collection<CntrInstance> getCntrInstBottomList();


    /**
     * This is a way of getting at a list of all the different containers we know about.
     *
     * @return a list of all the different containers we know about: (Not copied)
     */
    Collection<Cntr> getCntrList();


    /**
     * This is a way of getting at a list of all the different applications we know about.
     *
     * @return a list of all the different applications we know about.
     * @see #getApplInstList()
     * @see #getApplInstNameList()
     * @see #getCntrList()
     * @see #getCntrInstList()
     * @see #getCntrInstNameList()
     */
    Collection<Appl> getApplList();


    /**
     * This is a way of getting at a list of all the different grouping mechanisms we know about.
     *
     * @return a list of all the different grouping mechanisms we know about: (Not copied)
     */
    Collection<ApplGroup> getApplGroupList();


    /**
     * This is a way of getting at a list of all the different offering definition mechanisms we know about.
     *
     * @return a list of all the different offering definition mechanisms we know about. (Not copied)
     */
    Collection<Offering> getOfferingList();


    /**
     * This is a way of getting at a list of all the different application instances we know about.
     *
     * @return a list of all the different application instances we know about.
     *          (Not copied)
     */
    Collection<ApplInstance> getApplInstList();

    /**
     * This is a way of getting at a list of all the application instance names.
     *
     * @return a list of all the application instance names we know about.
     *          (Not copied)
     */
    Collection<PrimInstName<PrimAppl>> getApplInstNameList();

    /**
     * This is a way of getting at a list of all the different container instances we know about.
     *
     * @return a list of all the different container instances we know about.
     *          (Not copied)
     */
    Collection<CntrInstance> getCntrInstList();

    /**
     * This is a way of getting at a list of all the container instance names.
     *
     * @return a list of all the container instance names we know about.
     *          (Not copied)
     */
    Collection<PrimInstName<PrimCntr>> getCntrInstNameList();

    /**
     * Sets a back pointer to the map containing this one.
     * 
     * @param containingMap Set the containing map
     */
    void setContainingMap(Object containingMap);
    
    /** 
     * Reads the back pointer to the map containing this one.
     * 
     * @return The containing map.
     */
    Object getContainingMap();


    /**
     * Returns the stack of container instances for the given instance.
     *       
     * @param primInstName  The particular instance to provide the stack for.
     * @return  a list of the names of the container instances in the stack,
     *          ordered from bottom to top.
     */
    List<PrimInstName<PrimCntr>> getStackOfCntrInsts(PrimInstName<? extends PrimType> primInstName);





    /**
     * Returns the name of the bottom container instance of the given instance.
     * <p>
     * If there is no bottom cntr instance, then null is returned.
     *       
     * @param primInstName  The particular instance to look up.
     * @return  the name of the bottom container instance,
     *          or null if there is none. 
     */
    PrimInstName<PrimCntr> getBottomCntrInstance(PrimInstName<? extends PrimType> primInstName);
    
    
    /**
     * This is used to find the collection of appl instances of the given appl name.
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param applName    The name of the template to look up instances for.
     * @return a collection of appl instances.  may be an empty collection.
     *          This collection should not be modified.
     */
    Collection<PrimInstName<PrimAppl>> getApplInsts(PrimName<PrimAppl> applName);


    /**
     * This is used to find the collection of container instances of the given cntr name.
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrName    The name of the template to look up instances for.
     * @return a collection of container instances.  may be an empty collection.
     *          This collection should not be modified.
     */
    Collection<PrimInstName<PrimCntr>> getCntrInsts(PrimName<PrimCntr> cntrName);


    /**
     * Returns the appl names and their instance names within the given container instance.
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     * 
     * @param cntrInstName
     * @return a map of appl names to appl instance name collections.
     *          This collection should not be modified.
     */
    Map<PrimName<PrimAppl>, Collection<PrimInstName<PrimAppl>>> getApplInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Returns the cntr names and their instance names within the given container instance.
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     * 
     * @param cntrInstName
     * @return a map of cntr names to a collection of cntr instance names.
     *          This collection should not be modified.
     */
    Map<PrimName<PrimCntr>, Collection<PrimInstName<PrimCntr>>> getCntrInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Returns the appl instance names of the given appl name within the given container instance.
     * 
     * @param cntrInstName the container instance we're interested in
     * @param applName    The name of the template to look up instances for.
     * @return            A possibly empty collection
     */
    Collection<PrimInstName<PrimAppl>> getApplInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName, PrimName<PrimAppl> applName);


    /**
     * Returns the cntr instance names of the given cntr name within the given container instance.
     * 
     * @param cntrInstName the container instance we're interested in
     * @param cntrName    The cntr name of the template to look up instances for.
     * @return            A possibly empty collection
     */
    Collection<PrimInstName<PrimCntr>> getCntrInstNamesInCntrInstName(PrimInstName<PrimCntr> cntrInstName, PrimName<PrimCntr> cntrName);


    /**
     * Returns the container instance names above
     * the container instance you specify.
     * 
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @return  the names of the container instances above it, or an empty collection. 
     */
    Collection<PrimInstName<PrimCntr>> getCntrInstsAboveCntrInst(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Returns the appl instance names above
     * the container instance you specify.
     * 
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @return  the names of the appl instances above it, or an empty collection. 
     */
    Collection<PrimInstName<PrimAppl>> getApplInstsAboveCntrInst(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Returns the prim instance names above
     * the container instance you specify.
     * 
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @return  the names of the prim instances above it, or an empty collection. 
     */
    Collection<PrimInstName<? extends PrimType>> getPrimInstsAboveCntrInst(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Returns the prim instance names in
     * the container instance you specify.
     * 
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @return  the names of the prim instances in it, or an empty collection. 
     */
    Collection<PrimInstName<? extends PrimType>> getPrimInstsInCntrInst(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Returns the container instance names which are connected to
     * the container instance you specify.
     * 
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @return  the names of the connected container instances, or an empty collection. 
     */
    Collection<PrimInstName<PrimCntr>> getCntrInstsConnectedToCntrInst(PrimInstName<PrimCntr> cntrInstName);


    /**
     * Returns the appl instance names above
     * the container instance you specify that match the given appl name.
     * 
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @param applName      The name to narrow the results to.
     * @return  the matching appl instance names, or an empty collection. 
     */
    Collection<PrimInstName<PrimAppl>> getApplInstsAboveCntrInst(PrimInstName<PrimCntr> cntrInstName, PrimName<PrimAppl> applName);


    /**
     * Returns the cntr instance names above
     * the container instance you specify that match the given cntr name.
     * 
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @param cntrName      The name to narrow the results to.
     * @return  the matching cntr instance names, or an empty collection. 
     */
    Collection<PrimInstName<PrimCntr>> getCntrInstsAboveCntrInst(PrimInstName<PrimCntr> cntrInstName, PrimName<PrimCntr> cntrName);


    /**
     * Returns the cntr instance names connected to the given
     * container instance that match the given cntr name.
     * <p>
     * Note: The return value is the portion of an internal data structure,
     *       so it should be assumed immutable.
     *       
     * @param cntrInstName  The particular container instance.
     * @param cntrName      The name to narrow the results to.
     * @return a collection of container instance names.  may be an empty collection.
     *          This collection should not be modified.
     */
    Collection<PrimInstName<PrimCntr>> getCntrInstsConnectedToCntrInst(PrimInstName<PrimCntr> cntrInstName, PrimName<PrimCntr> cntrName);


    
}
