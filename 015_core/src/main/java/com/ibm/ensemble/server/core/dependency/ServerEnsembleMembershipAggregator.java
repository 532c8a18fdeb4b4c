package com.ibm.ensemble.server.core.dependency;

import com.ibm.director.im.common.dcm.ResCollectionWrapper;
import com.ibm.director.im.common.dcm.ServerResource;
import com.ibm.director.im.common.dcm.properties.EncapsulatedProperty;
import com.ibm.director.im.common.exceptions.AddResourceException;
import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.Host;
import com.ibm.ensemble.server.core.dependency.membership.HMCMembershipExtension;
import com.ibm.ensemble.server.core.dependency.membership.IVMMembershipExtension;
import com.ibm.ensemble.server.core.dependency.membership.KVMMembershipExtension;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionException;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class provides services for acquiring and handling the members
 * of a server ensemble. Each of them is a {@link Host}. Solely 
 * Hosts are permitted to join a server ensemble as members.
 */
public class ServerEnsembleMembershipAggregator {
	
	/**
	 * Resource type of an ensemble. It is also the source type of the "federates" relationship
	 * used to find members.
	 */
	public static final String RESOURCE_TYPE_SYSTEM_POOL = "SystemPool";
	
	private static final String sourceClass = ServerEnsembleMembershipAggregator.class.getName();
	private static final Logger logger = Activator.getLogger();
	
	/**
	 * @return a list of {@link Host}s this Ensemble supports, in case
	 * no membership extension exists, an empty list is returned. 
	 */
	public static List<Host> getCandidateHosts( ) {
		logger.entering( sourceClass, "getCandidateHosts" );
		
		List<Host> result = new ArrayList<Host>();
		
		// Each extension adds its own candidates. Duplicates are not removed here; only current
		// members are filtered out afterwards.
		for( MembershipExtension ext : extensions ) {
			result.addAll( ext.getCandidateHosts() );
		}
		
		// filter members from result
		removeHosts( result, getMemberHostIds( null ) );
		
		logger.exiting( sourceClass, "getCandidateHosts", result ) ;
		return result;
	}

	/**
	 * @param hostId the oid of the host which is to be added to this ServerEnsemble
	 * @return the extension ensured to exist
	 * @throws EMException if no extension handles this host
	 */
	private static MembershipExtension getExtension( long hostId ) {
		logger.entering( sourceClass, "getExtension", Long.valueOf( hostId ) );
		
		// The first extension that handles the host wins, so the order of the extensions list
		// decides precedence.
		for( MembershipExtension ext : extensions ) {
			if( ext.handles( hostId ) ) {
				logger.exiting( sourceClass, "getExtension", ext);
				return ext;
			}
		}
		
		logger.exiting( sourceClass, "getExtension" );
		// Throws instead of returning null, so callers never receive a null extension.
		throw new EMException( "SERVICE_NO_EXTENSION_FOR_HOST", new Object[] { Long.valueOf( hostId ) } );
	}
	
	/**
	 * Gets all non-member candidate hosts that the extension of the given
	 * memberHostId considers compatible with it
	 */
	public static List<Host> getCompatibleHosts( long memberHostId ) {
		
		logger.entering( sourceClass, "getCandidateHosts", memberHostId );
		
		// An unhandled member host fails here with SERVICE_NO_EXTENSION_FOR_HOST, before any
		// candidates are fetched.
		MembershipExtension ext = getExtension( memberHostId );
		List<Host> result = ext.getCandidateHosts( memberHostId );
		
		// filter members from result
		removeHosts( result, getMemberHostIds( null ) );
		// filter member single host
		removeHosts( result, Arrays.asList( new Long[] { memberHostId } ) );
		
		logger.exiting( sourceClass, "getCandidateHosts", result ) ;
		return result;
	}
	
	/**
	 * Removes all hosts with ids from the list of hosts
	 */
	private static void removeHosts( List<Host> hosts, Collection ids ) {
		logger.entering( sourceClass, "removeHosts", hosts ) ;
		
		// An explicit iterator lets entries be removed during the walk without a
		// ConcurrentModificationException.
		Iterator hostsIterator = hosts.iterator();
		while( hostsIterator.hasNext() ) {
			Host host = (Host)hostsIterator.next();
			if( ids.contains( host.getId() ) ) {
				hostsIterator.remove();
			}
		}
		
		logger.exiting( sourceClass, "removeHosts", hosts  ) ;
	}
	
	/**
	 * Obtain a list of indices of all member machines of particular server 
	 * ensemble.
	 * @param ensembleId the oid of the ensemble or null if the members of any ensemble are desired
	 * @return a list of indices or an empty list in case no hosts are associated
	 */
	private static Set<Long> getMemberHostIds( Long ensembleId ) 
	{
		logger.entering( sourceClass, "getMemberHosts" );
		
		Set<Long> result = new HashSet<Long>();
		try {
			// Queries every "Server" that is the target of a "federates" relationship whose source
			// matches the filter set below.
			ResourceFilter resourceFilter = new ResourceFilter("Server");
			RelationshipFilterClause relationshipFilterClause = new RelationshipFilterClause( RelationshipFilterClause.INTERSECTION );
			RelationshipFilter relFilter = new RelationshipFilter("federates");
			// if no ensemble id is given, acquire all associated hosts
			if( ensembleId == null ) {
				// With no ensemble id, any SystemPool is accepted as source, so members of every
				// ensemble are returned.
				relFilter.setSourceResourceFilter(new ResourceFilter(RESOURCE_TYPE_SYSTEM_POOL));				
			} else {
				ResourceReference ensembleRef =
					ServerEnsembleDataLayer.getEnsembleResourceReference( ensembleId );
				relFilter.setSourceResourceFilter( new ResourceFilter( ensembleRef.getResourceId(),
					ensembleRef.getResourceType() ) );
			}
			relationshipFilterClause.addRelationshipFilter( relFilter );
			resourceFilter.addRelationshipFilterClause( relationshipFilterClause );
			ResourceListCriteria criteria = new ResourceListCriteria();
			criteria.addResourceFilter( resourceFilter );
			ResourceInstance[] instances = Activator.getResourceCachingService().getResources( criteria );
			
			// A Set, so a host federated by several pools is listed once.
			for( ResourceInstance instance : instances ) {
				// The OID value is parsed as a decimal long. A missing OID property or a
				// non-numeric value ends in SERVICE_MEMBERLIST_ERROR below.
				result.add( new Long( instance.getProperty( "OID" ).getValue() ) );
			}
			
		} catch( Exception e ) {
			// Every failure, including unchecked ones, surfaces as SERVICE_MEMBERLIST_ERROR with
			// the cause attached.
			throw new EMException( "SERVICE_MEMBERLIST_ERROR", e );
		}
		
		logger.exiting( sourceClass, "getMemberHosts", result  ) ;
		return result;
	}
	
	/**
	 * Adds a member to an ensemble
	 */
	public static void add( long ensembleId, long hostId, boolean encapHostVSs ) 
	{
		logger.entering( sourceClass, "add", 
			new Object[] { Long.valueOf( ensembleId ), Long.valueOf( hostId ) } ) ;
		
		// refuse if host is already member of any ensemble
		if( getMemberHostIds( null ).contains( hostId ) )
			throw new EMException( "HOST_ALREADY_MEMBER", 
				new Object[] { Long.valueOf( hostId ) } );
		
		// Membership is checked across all ensembles, so this path keeps a host in at most one
		// ensemble. The extension is resolved before the controller check, so an unsupported host
		// is refused even by an empty ensemble.
		MembershipExtension ext = getExtension( hostId );
		
		// not allowed to add member which cannot join the ensemble
		Long controllerHostId = getControllingHost( ensembleId );
		// An ensemble without members accepts any host that some extension handles. Once it has
		// members, the new host must pass canJoin against the chosen controller.
		if( controllerHostId == null )
			// this still is a new ensemble with no members
			addMember( ensembleId, hostId, encapHostVSs );
		else {
			// the controller exists, thus its host type is obtainable
			if( !ext.canJoin( hostId, controllerHostId ) )
				throw new EMException( "SERVICE_CAN_NOT_JOIN", 
					new Object[] { Long.valueOf( hostId ), controllerHostId } );
			
			// the host can join, add it as member
			addMember( ensembleId, hostId, encapHostVSs );
		}

		logger.exiting( sourceClass, "add"  ) ;
	}
	
	/**
	 * @return the oid of the host controlling this ensemble or null if none controls it
	 */
	private static Long getControllingHost( long ensembleId ) {
		
		// Members come from a HashSet, so the controller follows HashSet iteration order, not the
		// order in which hosts joined.
		Set<Long> ids = getMemberHostIds( ensembleId );
		if( ids.isEmpty() )
			return null;
		
		// choose the first one
		return ids.iterator().next();
	}

	/**
	 * Adds a host as member to ServerEnsemble  
	 */
	private static void addMember( long ensembleId, long hostId, boolean encapVSs ) 
	{
		logger.entering( sourceClass, "addMember", 
			new Object[] { Long.valueOf( ensembleId ), Long.valueOf( hostId ) } ) ;
		
		// The order is: create the relationship, mark the host, batch-submit its virtual servers,
		// then write the host change.
		try {
			// reference ensemble
			ResourceReference ensembleRef = getReference( RESOURCE_TYPE_SYSTEM_POOL, ensembleId );
			
			// reference host
			ResourceReference hostRef = getReference( "Server", hostId );
			
			ServerEnsembleDataLayer.addRelationship( ensembleRef, "federates",
				hostRef );

			ResourceInstance hostRI = getHostInstance( hostId );
			// The host is always marked encapsulated; its virtual servers are marked only when
			// encapVSs is set.
			hostRI.setProperty( new EncapsulatedProperty( true ) );
			if( encapVSs ){
				setHostsVSsEncapsulate( hostId, true );
			}
			Activator.getResourceCachingService().changeResource( hostRI );
			
		} catch( EMException e ) {
			// Rethrown unchanged so specific codes such as SERVICE_OBJECT_NOT_FOUND or
			// HOST_NOT_FOUND are not hidden behind the generic wrapper.
			throw e;
		} catch( Exception e ) {
			throw new EMException( "SERVICE_ERROR_WHILE_ADDING_MEMBER", 
				new Object[] { Long.valueOf( hostId ), Long.valueOf( ensembleId ) }, e );
		}

		logger.exiting( sourceClass, "addMember" ) ;
	}
	
	/**
	 * Removes a host as member from ServerEnsemble  
	 */
	private static void removeMember( long ensembleId, long hostId ) 
	{
		logger.entering( sourceClass, "removeMember", 
			new Object[] { Long.valueOf( ensembleId ), Long.valueOf( hostId ) } ) ;
		
		try {
			// reference ensemble
			ResourceReference ensembleRef = getReference( RESOURCE_TYPE_SYSTEM_POOL, ensembleId );
			
			// reference host
			ResourceReference hostRef = getReference( "Server", hostId );
			
			ServerEnsembleDataLayer.removeRelationship( ensembleRef, "federates",
				hostRef );

			ResourceInstance hostRI = getHostInstance( hostId );
			hostRI.setProperty( new EncapsulatedProperty( false ) );
			// On removal the virtual servers are always un-encapsulated, whatever was chosen when
			// the host was added.
			setHostsVSsEncapsulate( hostId, false );
			Activator.getResourceCachingService().changeResource( hostRI );
			
		} catch( EMException e ) {
			throw e;
		} catch( Exception e ) {
			throw new EMException( "SERVICE_ERROR_WHILE_REMOVING_MEMBER", 
				new Object[] { Long.valueOf( hostId ), Long.valueOf( ensembleId ) }, e );
		}

		logger.exiting( sourceClass, "removeMember" ) ;
	}

	/**
	 * Looks up and returns the resource reference for resource with a given
	 * resource type and an oid
	 */
	private static ResourceReference getReference( String type, long oid )
		throws ResourceCachingException 
	{
		// The filter is built as text, for example "OID = 42". Because oid is a long, only digits
		// and a minus sign can enter it.
		ResourceListCriteria criteria = new ResourceListCriteria( type, null, 
			"OID = " + oid );
		ResourceReference[] refs = Activator.getResourceCachingService().getResourceReferences(
			criteria );
		if( refs.length < 1 )
			throw new EMException( "SERVICE_OBJECT_NOT_FOUND", 
				new Object[] { type, Long.valueOf( oid ) } );
		
		// When several resources share the OID, only the first is used.
		return refs[0];
	}
	
	/**
	 * Update the resource instance with the given collection of properties,
	 * skipping properties with null values
	 */
	private static void updateInstance( ResourceInstance instance,
		Collection<Property> properties )
		throws ResourceCollectionException
	{
		for( Property property : properties ) {
			// Properties with null values are skipped, so existing values are never overwritten
			// with null.
			if( property.getValue() != null )
				instance.setProperty( property );
		}
	}
	
	/**
	 * Create a new empty server ensemble, so it can be prepared
	 * with further operations
	 * @return the OID of the new ensemble
	 */
	public static long create( String name, Collection<Property> properties ) 
		throws ResourceCollectionException, ResourceCachingException
	{
		ResourceInstance resource = new ResourceInstance( name, null, 
			RESOURCE_TYPE_SYSTEM_POOL );

		// Caller properties are applied first, so the fixed properties below replace any caller
		// value with the same name.
		updateInstance( resource, properties );
		
		resource.setProperty( new Property( "SystemId", name, 1 ) );
		resource.setProperty( new Property( "ObjectType", 
			RESOURCE_TYPE_SYSTEM_POOL, 1 ) );
		resource.setProperty( new Property( "SystemType",
			Integer.valueOf( 0 ), 10 ) );
		resource.setProperty( new Property( "Platform",
			Integer.valueOf( 0 ), 10 ) );
		resource.setProperty( new Property( "IsRenameable",
				Boolean.TRUE, 15 ) );
		resource.setProperty( new Property( "OperatingState",
			Integer.valueOf( EMConstants.EnsembleState.Inactive.getId() ), 10 ) );

		// The OID is read back from the instance after adding, so addResource must have assigned
		// it there.
		Activator.getResourceCachingService().addResource( resource );
		
		return Long.parseLong( resource.getProperty( "OID" ).getValue() );
	}
	
	/**
	 * Update the ensemble resource instance with the given collection of properties,
	 * skipping properties with null values
	 */
	public static void update( long ensembleId, Collection<Property> properties ) 
		throws ResourceCollectionException, ResourceCachingException
	{
		ResourceInstance instance = getEnsembleInstance( ensembleId );
		updateInstance( instance, properties );
		
		Activator.getResourceCachingService().changeResource( instance );
	}
	
	/**
	 * Remove a member from an ensemble  
	 */
	public static void remove( long ensembleId, long hostId ) 
	{
		logger.entering( sourceClass, "remove", 
			new Object[] { Long.valueOf( ensembleId ), Long.valueOf( hostId ) } ) ;
		
		removeMember( ensembleId, hostId );

		logger.exiting( sourceClass, "remove"  ) ;
	}
	
	/**
	 * @param ensembleId
	 *            requested ensemble's OID
	 * @return the resource instance for this ensemble
	 * @throws EMException
	 */
	public static ResourceInstance getEnsembleInstance( long ensembleId ) 
	{
		try {			
			// This uses the quoted filter form, for example "OID=='42'", unlike getReference.
			ResourceListCriteria criteria = new ResourceListCriteria(
					RESOURCE_TYPE_SYSTEM_POOL, "", "OID=='" + ensembleId + "'");
			ResourceInstance[] resourceInstances = Activator.getResourceCachingService().getResources(criteria);

			// A null result and an empty result are both reported as ENSEMBLE_NOT_AVAILABLE.
			if (resourceInstances == null || resourceInstances.length == 0) {
				throw new EMException( "ENSEMBLE_NOT_AVAILABLE", 
						new Object[] { Long.valueOf( ensembleId ) } );
			}

			return resourceInstances[0];
		} catch (ResourceCachingException e) {
			
			throw new EMException( e );
		}
	}
	
	/* List with all available extensions */
	private final static List<MembershipExtension> extensions = new ArrayList<MembershipExtension>();
	static {
		// This order sets the precedence in getExtension and the order of hosts in
		// getCandidateHosts.
		extensions.add( new IVMMembershipExtension() );
		extensions.add( new HMCMembershipExtension() );
		extensions.add( new KVMMembershipExtension() );
	}
	
	/**
	 * @param hostId
	 *            requested host's OID
	 * @return the server instance for this host
	 * @throws EMException
	 */
	public static ResourceInstance getHostInstance( long hostId ) 
	{
		try {		
			ResourceListCriteria criteria = new ResourceListCriteria(
					"Server", "", "OID=='" + hostId + "'");
			ResourceInstance[] resourceInstances = Activator.getResourceCachingService().getResources(criteria);

			if (resourceInstances == null || resourceInstances.length == 0) {
				throw new EMException("HOST_NOT_FOUND", new Object[] { Long.valueOf(hostId) } );
			}

			return resourceInstances[0];
		} catch (ResourceCachingException e) {
			
			throw new EMException( e );
		}
	}
	
	
	
	/**
	 * Maps lookup and caching failures to EMException, carrying the host id.
	 */
	private static void setHostsVSsEncapsulate(long hostId, boolean toEncapsulate) throws EMException {
		ResourceReference[] vss = null; 
		try{
			vss = ServerResource.getVirtualServers(hostId);
		}
		catch (ResourceNotFoundException e) {
			throw new EMException( "HOST_NOT_FOUND", new Object[] { Long.valueOf( hostId ) }, e );
		}	
				
		// A null from getVirtualServers means there is nothing to do. An empty array still reaches
		// encapsulateVSs and submits an empty batch.
		if (vss == null)	//if the host has no children, there is nothing to do
			return;
		try{
			ServerEnsembleMembershipAggregator.encapsulateVSs(vss, toEncapsulate);
		}
		catch (ResourceCachingException e) {
			throw new EMException("CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION", new Object[] {Long.valueOf( hostId )}, e);
		} 
		catch (ResourceCollectionException e) {
			throw new EMException("CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION", new Object[] {Long.valueOf( hostId )}, e);
		} catch (AddResourceException e) {
			throw new EMException("CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION", new Object[] {Long.valueOf( hostId )}, e);
		}
	}

	/**
	 * Sets the Encapsulated property on every virtual server in one batch. An existing property
	 * gets the string "true" or "false".
	 */
	private static void encapsulateVSs(ResourceReference[] VSs, boolean toEncapsulate) 
			throws ResourceCachingException, EMException, ResourceCollectionException, AddResourceException {
		/*	All changes to resources should be made through the ResourceCollection. */
		ResCollectionWrapper rcw = new ResCollectionWrapper();
		ResourceCachingService rcs = Activator.getResourceCachingService();
		if (rcs==null) {
			throw new EMException("Failed to acquire the resource Caching Service.");
		}
		ResourceInstance vs = null;
		Property vsEncap = null;
		
		for (ResourceReference curVS : VSs) {
			// References that no longer resolve to a resource are skipped instead of failing the
			// batch.
			vs = rcs.getResource(curVS);
			if (vs!=null) {
				vsEncap = vs.getProperty("Encapsulated");
				if (vsEncap!=null)
					vsEncap.setValue(Boolean.toString(toEncapsulate));
				else	
					vsEncap = new EncapsulatedProperty(toEncapsulate);
				vs.setProperty(vsEncap);
				rcw.addResource(vs);
			}
		}	
		// All changes are written by this single submit rather than by per-resource changeResource
		// calls.
		rcw.submit();
	}
}
