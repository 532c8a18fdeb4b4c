/*
 * Builds placement advice elements for the advisor framework from a job context and an Environment
 * that describes hosts and virtual servers. Each public entry point (getAdvice,
 * getPlacementAdvice, getEvacPEPlacementAdvice, getEvacVEPlacementAdvice) creates empty collector
 * sets and tables. It fills them through processEnsemble and, in some cases, processMember, then
 * passes them to createAdvice, which turns each non-empty collector into advice elements in one
 * shared result set. processEnsemble marks hosts as frozen or as lacking mobility; when it is
 * given a resiliency set, it also calls processMember for each host to gather resilient, pinned
 * and suspended virtual servers. The static simulation flag and the static job ID list are shared
 * by all calls.
 */
package com.ibm.ensemble.local.am.advisor;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.vrps.advice.impl.standalone.SAFrozenPhysicalEntityAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayNotLocateInheritableAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayNotLocateLimitedAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAMayOnlyLocateAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SAResiliencyAdviceElement;
import com.ibm.vrps.advice.impl.standalone.SimpleResiliency;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResiliencyLevel;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds availability management advice for the advisor framework.
 *
 */
public class AMAdviceProcessing
{
	private static final String COPYRIGHT = "\n\n"
							+ "Licensed Materials - Property of Example Corp\n"
							+ "Program License Number: L-LHIH-7RRKU8\n" 
							+ "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
							+ "US Government Users Restricted Rights - Use, duplication or\n"
							+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Used as the source class name in every entering, exiting and log message prefix below.
	 */
	private static final String	CLASS	= AMAdviceProcessing.class.getName();
	private static final Logger	LOGGER	= Logger.getLogger("com.ibm.ensemble.local.am");

	/**
	 * Public, static and mutable; processEnsemble passes it to
	 * JobUtils.findHostsAssociatedWithJobs, and each host ID that call returns is frozen.
	 */
	public static List<String> potentialJobIDList = null;
	
	/**
	 * Runs once at class load and fills the list with the maintenance mode, evacuate and remove
	 * member action IDs.
	 */
	static
	{
		potentialJobIDList = new Vector<String>();
		potentialJobIDList.add( IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString() );
		potentialJobIDList.add( IJob.ACTIONIdProperty.EVACUATE.toString() );
		potentialJobIDList.add( IJob.ACTIONIdProperty.REMOVE_MEMBER.toString() );
		
	}
	
	/**
	 * When true, hosts are not treated as unavailable because their VIOS are offline
	 * or because they have no virtual servers.
	 */
	private static boolean simulation = false;
	
	/**
	 * Collects the ensemble information and builds the advice for the job.
	 * 
	 * @return A set containing any Advice that is to be executed.
	 */
	public static Set<AdviceElement> getAdvice( IJobContext jobContext, Environment env ) throws AdvisorException
	{
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering( CLASS, "getAdvice()", new Object[] {} ); //$NON-NLS-1$

		if( ( jobContext != null ) && LOGGER.isLoggable( Level.FINEST ) )
			JobUtils.traceJobContext( jobContext, CLASS + "." + "getAdvice()" ); //$NON-NLS-1$ //$NON-NLS-2$

		// The result set; only createAdvice adds to it, after processEnsemble has filled the
		// collectors.
		Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();
		// Step 1 - create lists for each type of AdviceElement
		Set<PhysicalEntityID> peFrozenSet = new HashSet<PhysicalEntityID>();
		// Passed as non-null, so processEnsemble calls processMember for every host and gathers
		// all qualifying virtual servers in the ensemble.
		Set<VirtualEntityID> veResiliencySet = new HashSet<VirtualEntityID>();
		Set<PhysicalEntityID> peNoAMSet = new HashSet<PhysicalEntityID>();
		// The two tables map a host to its pinned virtual servers and to its suspended virtual
		// servers (the latter only on Power hosts); createAdvice turns each key into its own
		// may-only-locate element.
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> pePinnedHashtable = 
			new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> veSuspendedHashtable = 
			new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();
		// Must run before createAdvice, which only reads the collectors and never inspects the
		// environment itself.
		processEnsemble( jobContext, peFrozenSet, peNoAMSet, veResiliencySet,pePinnedHashtable,
				         veSuspendedHashtable,env );
		// Step 2 - for each of the lists create the appropriate Advice
		createAdvice( jobContext, peFrozenSet, veResiliencySet, peNoAMSet,pePinnedHashtable,veSuspendedHashtable,
				      adviceElementSet );

		// Debug output is skipped for an empty result; getDebugInformation also writes to the job
		// log when a job context is present.
		if( LOGGER.isLoggable( Level.FINEST ) && !adviceElementSet.isEmpty() )
		{
			getDebugInformation( jobContext, adviceElementSet );
			// Will write information about the advice built.
		}

		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting( CLASS, "getAdvice()" ); //$NON-NLS-1$

		return adviceElementSet;
	}

	/**
	 * Handle any work that is related to the request being sent to the advisor framework for 
	 * placement advice.
	 */
	public static Set<AdviceElement> getPlacementAdvice( IJobContext jobContext, Set<VirtualEntityID> veList, Environment env ) 
	throws AdvisorException
	{
 		if( LOGGER.isLoggable( Level.FINER ))
			LOGGER.entering( CLASS, "getPlacementAdvice()",new Object[]{} ); //$NON-NLS-1$
 		
		if( ( jobContext != null ) && LOGGER.isLoggable( Level.FINEST ) )
			JobUtils.traceJobContext( jobContext, CLASS + "." + "getPlacementAdvice()" ); //$NON-NLS-1$ //$NON-NLS-2$ 		
		
		// Each virtual server in veList whose collection has availability management on is added
		// to the resiliency set. processEnsemble then receives that same non-null set and adds
		// every qualifying server of every host through processMember, so the advice can cover
		// more servers than veList named.
		Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();
		// veList must be non-null; an empty list skips the loop, and only the ensemble-wide
		// collection remains.
		Iterator<VirtualEntityID> veIter = veList.iterator();
		// Step 1 - create lists for each type of AdviceElement
		Set<PhysicalEntityID> peFrozenSet = new HashSet<PhysicalEntityID>();
		Set<VirtualEntityID>  veResiliencySet = new HashSet<VirtualEntityID>();
		Set<PhysicalEntityID> peNoAMSet  = new HashSet<PhysicalEntityID>();
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> pePinnedHashtable = 
			new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> veSuspendedHashtable = 
			new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();
		while( veIter.hasNext() )
		{
			VirtualEntityID veId = veIter.next();
			String stringVsId = veId.toString();
	
		    // A virtual server missing from the virtual configuration is skipped after a FINEST
		    // note, so it contributes nothing.
		    VSInfo vsInfo = (VSInfo) env.getVirtualConfiguration().getVE( veId );  
		    if( vsInfo == null )
		    {
		    	if( LOGGER.isLoggable( Level.FINEST ) )
		    		LOGGER.log( Level.FINEST, CLASS + "." + "getPlacementAdvice()" + "\n"
						+ " No virtual information was found for VE ID:  "  );		    		  
		    	continue;
		    }
		    if( stringVsId == null ) continue;
		    // The collection is looked up by the server's collection ID. The server qualifies only
		    // when that collection's policy equals the on value, compared case-insensitively. The
		    // ID is then rebuilt as an SAVirtualEntityID from its string form.
		    VSCInfo vscInfo = (VSCInfo) env.getVirtualConfiguration().getVEGroup(new SAVirtualEntityID( vsInfo.getVscId()));
		    if( vscInfo != null )
		    {
		    	String amPolicy = vscInfo.getAvailabilityPolicy();
		    	if((amPolicy != null ) && amPolicy.equalsIgnoreCase(VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON))
		    	{
				    SAVirtualEntityID veID = new SAVirtualEntityID(stringVsId);
				    veResiliencySet.add( veID);
		    	}	
		    }
		    else	if( LOGGER.isLoggable( Level.WARNING ) )
		    {
		    	// A server without a collection is only reported as a warning, and only when
		    	// WARNING is loggable; it never enters the resiliency set.
		    	String text = " No virtual system collection exists. ".trim();
			    StringBuilder builder = new StringBuilder()
					.append( text ).append( "  " )
					.append( " virtualServerID:    " ).append(stringVsId).append( "  " )
					.append( " vscID:              " ).append( vsInfo.getVscId() );
		    	ErrorLog.logWarningMessage( builder.toString(), null,LOGGER  );
		    }
		}
		
		// Step2 Process information collected.
		processEnsemble( jobContext, peFrozenSet, peNoAMSet,veResiliencySet,pePinnedHashtable,
				         veSuspendedHashtable,env );
		// Step 2 - for each of the lists create the appropriate Advice
		createAdvice( jobContext, peFrozenSet, veResiliencySet, peNoAMSet,pePinnedHashtable,
				       veSuspendedHashtable,adviceElementSet );
		// Both Step 2 calls above share the same collector objects, so createAdvice sees
		// everything added by the loop and by processEnsemble.
		if( LOGGER.isLoggable( Level.FINEST ) && !adviceElementSet.isEmpty() )
		{
			getDebugInformation( jobContext, adviceElementSet );
		}
		if( LOGGER.isLoggable( Level.FINER ) )
 		LOGGER.exiting( CLASS, "getPlacementAdvice()" ); //$NON-NLS-1$		
		
		return adviceElementSet;
	}

	/**
	 * Handle any work that is related to the request being sent to the advisor framework
	 * for placement advice, during an evacuation. Cannot place VS on host accosiated with
	 * job.
	 */
	public static Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Set<PhysicalEntityID> peList, Environment env ) 
	throws AdvisorException
	{
 		if( LOGGER.isLoggable( Level.FINER ))
			LOGGER.entering( CLASS, "getEvacPEPlacementAdvice()" ); //$NON-NLS-1$
 		
		if( ( jobContext != null ) && LOGGER.isLoggable( Level.FINEST ) )
			JobUtils.traceJobContext( jobContext, CLASS + "." + "getEvacPEPlacementAdvice()" ); //$NON-NLS-1$ //$NON-NLS-2$ 			
		// Virtual servers are gathered only from the hosts in peList that exist and allow
		// relocation. processEnsemble later receives a null resiliency set, so it only freezes
		// hosts and marks hosts without mobility, and does not scan other hosts' servers.
		Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();
		// Step 1 - create lists for each type of AdviceElement
		Set<PhysicalEntityID> peFrozenSet = new HashSet<PhysicalEntityID>(); 
		Set<VirtualEntityID>  veResiliencySet = new HashSet<VirtualEntityID>();  
		Set<PhysicalEntityID> peNoAMSet  = new HashSet<PhysicalEntityID>(); 
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> pePinnedHashtable = 
			new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> veSuspendedHashtable = 
				new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();

		// peList must be non-null; an empty list leaves only the frozen and no-mobility
		// collection.
		for( PhysicalEntityID peid : peList )
		{
			HSInfo hsInfo = (HSInfo) env.getPhysicalConfiguration().getPE( peid );
			// VIOS availability is not checked here.
			if( ( hsInfo != null ) && relocationAllowed( hsInfo,env ) )					
			{
				// The returned set is not used here; what matters is what processMember adds to
				// the shared set and tables.
				processMember( jobContext, hsInfo, veResiliencySet,pePinnedHashtable,
							   veSuspendedHashtable,env );		        
			}
		}
		// Step2 Process information collected.
		processEnsemble( jobContext, peFrozenSet, peNoAMSet,null,pePinnedHashtable,
			       			veSuspendedHashtable,env );
		// Step 2 - for each of the lists create the appropriate Advice
		createAdvice( jobContext, peFrozenSet, veResiliencySet, peNoAMSet,pePinnedHashtable,
	   				      veSuspendedHashtable,adviceElementSet );
		// The INFO branch runs whenever the FINEST branch does not, which includes an empty result
		// as well as a non-empty one when FINEST is off.
		if( LOGGER.isLoggable( Level.FINEST ) && !adviceElementSet.isEmpty() )
		{
			getDebugInformation( jobContext, adviceElementSet );
		}
		else if( LOGGER.isLoggable(Level.INFO) )
		{
			LOGGER.log( Level.INFO, CLASS + "." + "getEvacPEPlacementAdvice()" + "\n"
					+ " No advice built. " );
		}
		if( LOGGER.isLoggable( Level.FINER ) )
 		LOGGER.exiting( CLASS, "getEvacPEPlacementAdvice()" ); 	
		return adviceElementSet;
	}
	
	/**
	 * Handle any work that is related to the request being sent to the advisor framework
	 * for placement advice, during an evacuation. Cannot place VS on host accosiated with
	 * job.
	 */
	public static Set<AdviceElement> getEvacVEPlacementAdvice( IJobContext jobContext, Set<VirtualEntityID> veList, Environment env ) 
	throws AdvisorException
	{
 		if( LOGGER.isLoggable( Level.FINER ))
			LOGGER.entering( CLASS, "getEvacVEPlacementAdvice()" ); //$NON-NLS-1$
 		
		if( ( jobContext != null ) && LOGGER.isLoggable( Level.FINEST ) )
			JobUtils.traceJobContext( jobContext, CLASS + "." + "getEvacVEPlacementAdvice()" ); //$NON-NLS-1$ //$NON-NLS-2$ 	
		
		Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();
		// A null or empty request is reported as severe through errorOccured before any other
		// work.
		if( ( veList == null ) || ( veList.size() == 0 ))
		{
			VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "getEvacVEPlacementAdvice()",
					  Level.SEVERE,  
					  new AdvisorException( " No virtual servers found. " ),
					  jobContext );
		}
		// Step 1 - create lists for each type of AdviceElement
		Set<PhysicalEntityID> peFrozenSet = new HashSet<PhysicalEntityID>(); 
		// yeSet is non-null only so that processEnsemble runs processMember for every host and
		// fills the pinned and suspended tables. createAdvice then receives null in its place, so
		// neither resiliency nor may-not-locate advice can result, only frozen and may-only-locate
		// elements.
		Set<VirtualEntityID> yeSet = new HashSet<VirtualEntityID>();  
		Set<PhysicalEntityID> peNoAMSet  = new HashSet<PhysicalEntityID>(); 
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> pePinnedHashtable = 
			new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();
		
		Hashtable<PhysicalEntityID, Set<VirtualEntityID>> veSuspendedHashtable = 
			new Hashtable<PhysicalEntityID,Set<VirtualEntityID>>();
		
	    // Called for its checks only; the host ID it returns is ignored here.
	    validateRequest( jobContext, veList,env);
		// Step2 Process information collected.
		processEnsemble( jobContext, peFrozenSet, peNoAMSet,yeSet,pePinnedHashtable,veSuspendedHashtable,env );

		// Step 2 - for each of the lists create the appropriate Advice
		createAdvice( jobContext, peFrozenSet, null, peNoAMSet,pePinnedHashtable,
				      veSuspendedHashtable,adviceElementSet );
		if( LOGGER.isLoggable( Level.FINEST ) && !adviceElementSet.isEmpty() )
		{
			getDebugInformation( jobContext, adviceElementSet );
		}
		if( LOGGER.isLoggable( Level.FINER ) )
 		LOGGER.exiting( CLASS, "getEvacVEPlacementAdvice()" ); 		
		return adviceElementSet;
	}
	
	/**
	 * Validates if the request has virtual servers are all associated with the same host.
	 */
	public static String validateRequest( IJobContext jobContext, Set<VirtualEntityID> veList, Environment env )
	throws AdvisorException
	{
		if( LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "validateRequest()"); //$NON-NLS-1$
		// Holds the host ID of the first virtual server found, and each later server is compared
		// against it. Example: A and B on host 5 and C on host 7 raise the different-hosts error
		// at C, and the method returns "5".
		String saveHsId = null;
		for( VirtualEntityID nextVeId : veList )
		{
			// Any exception from a lookup or comparison is reported through errorOccured with the
			// exception text, and the loop moves on to the next server.
			try
			{
			    VSInfo vsInfo = (VSInfo) env.getVirtualConfiguration().getVE( nextVeId );
			    
			    if( vsInfo == null)
			    {
					VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "getEvacVEPlacementAdvice()",
												Level.SEVERE,  
												new AdvisorException( " No virtual server found. " ),
												jobContext );
			    }
			    if( saveHsId == null )
			    {
			    	saveHsId = vsInfo.getHsId(); 
			    }
			    else if(!saveHsId.equals(vsInfo.getHsId()))
			    {
					VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "getEvacVEPlacementAdvice()",
							Level.SEVERE,  
							new AdvisorException( " Virtual servers pertain to different hosts. " ),
							jobContext );
			    }
			}
			catch( Exception e )
			{
		       VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "processMember()",
						  Level.SEVERE, 
						  new AdvisorException( " exception:          " + e ),
						  jobContext );			
			}
			     
		} // End for
		if( LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "validateRequest()"); 

		// Returns null when veList is empty.
		return saveHsId;
	} // end validateRequest method
	
	/**
	 * Transform the internal list values into Advice that the Advisor Framework can use.
	 * 
	 * @param jobContext
	 * @param peFrozenSet
	 * @param adviceElementSet
	 * @throws AdvisorException 
	 */
	public static void createAdvice( IJobContext jobContext, Set<PhysicalEntityID> peFrozenSet,
			Set<VirtualEntityID> veResiliencySet, Set<PhysicalEntityID> peNoAMSet,
			Hashtable<PhysicalEntityID, Set<VirtualEntityID>> pePinnedHashtable,
	    	Hashtable<PhysicalEntityID, Set<VirtualEntityID>> veSuspendedHashtable,
				Set<AdviceElement> adviceElementSet )
					throws AdvisorException
	{
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(CLASS, "createAdvice()"); //$NON-NLS-1$
		/*
		 * Simply call individual methods to create the proper advice.
		 */
		if( ( peFrozenSet != null ) && !peFrozenSet.isEmpty() )
			createFrozenPeAdvice( jobContext, peFrozenSet, adviceElementSet ); 
			
		// Each advice kind is produced only from a non-null, non-empty collector, so an empty
		// ensemble scan yields an empty result rather than empty elements.
		if(( veResiliencySet != null ) && !veResiliencySet.isEmpty() )
			createResiliencyAdvice( jobContext, veResiliencySet, adviceElementSet );	
		
		// May-not-locate advice needs both hosts without mobility and resilient servers, because
		// it pairs them. Example: no-mobility hosts {H1} and resilient {V1, V2} give one element
		// that keeps V1 and V2 off H1.
		if(( peNoAMSet != null ) && !peNoAMSet.isEmpty() &&
		   ((veResiliencySet != null) && !veResiliencySet.isEmpty()))
		{		
			createMayNotLocateAdvice( jobContext, peNoAMSet, veResiliencySet,adviceElementSet );
		}
		
		// Both tables go through the same method, which makes one element per host key; pinned and
		// suspended entries for one host therefore become separate elements.
		if( (pePinnedHashtable != null) && !pePinnedHashtable.isEmpty() )
		{
			createMayOnlyLocateAdvice(jobContext, pePinnedHashtable,adviceElementSet);
		}
		
		if( (veSuspendedHashtable != null) && !veSuspendedHashtable.isEmpty() )
		{
			createMayOnlyLocateAdvice(jobContext, veSuspendedHashtable,adviceElementSet);
		}
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(CLASS, "createAdvice()"); //$NON-NLS-1$		
	}
		
	/**
	 * Adds a resiliency advice element for the given virtual entities.
	 */
	public static void createResiliencyAdvice( IJobContext jobContext, 
			Set<VirtualEntityID> veResiliencySet, Set<AdviceElement> adviceElementSet
			)
	{
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(CLASS, "createResiliencyAdvice()"); //$NON-NLS-1$
		
		// All the given virtual entities share one element with WANT rigor and HIGH resiliency, so
		// a single element covers the whole set.
		String reason = " Virtual server requires availability. " ;
		SimpleResiliency simpleResiliency = new SimpleResiliency(ResiliencyLevel.PossibleResiliencyValues.HIGH);	
		SAResiliencyAdviceElement ae = new SAResiliencyAdviceElement( 
				AdviceRigorType.WANT ,  
				VSIAvailabilityRegisteredAdvisor.ADVISOR_ID, 
				veResiliencySet,
				reason, 
				simpleResiliency );

		adviceElementSet.add( ae );
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(CLASS, "createResiliencyAdvice()"); //$NON-NLS-1$
	}

	/**
	 * Adds a frozen advice element for physical entities that may not be used,
	 * e.g. members entering maintenance mode or being removed.
	 */
	public static void createFrozenPeAdvice( IJobContext jobContext, 
			Set<PhysicalEntityID> peFrozenSet, 
			Set<AdviceElement> adviceElementSet )
	{
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(CLASS, "createFrozenPEAdvice()"); //$NON-NLS-1$

		// One element with REQUIRE rigor covers every frozen host, whatever the reason each host
		// was frozen.
		String reason = " System is unavailable. " ;
		SAFrozenPhysicalEntityAdviceElement ae = new SAFrozenPhysicalEntityAdviceElement( 
				AdviceRigorType.REQUIRE ,  
				VSIAvailabilityRegisteredAdvisor.ADVISOR_ID,  
				peFrozenSet,
				reason );
		adviceElementSet.add( ae );
		
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(CLASS, "createFrozenPEAdvice()"); //$NON-NLS-1$
	}

	/**
	 * Will set may not locate advice for the given VS's on the given PE's.
	 * 
	 * @throws AdvisorException 
	 */
	public static void createMayNotLocateAdvice( IJobContext jobContext, 
			Set<PhysicalEntityID> peSet, Set<VirtualEntityID> veSet,
			Set<AdviceElement> adviceElementSet ) throws AdvisorException
	{
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(CLASS, "createMayNotLocateAdvice()"); //$NON-NLS-1$	
		
		String reason = " Virtual server(s) that may not locate.";
		// Maintenance mode and member removal jobs get inheritable advice, all others limited advice.
		boolean createSAMayNotLocateLimitedAdviceElement = true;
		// jobContext must be non-null here, since getJob is called on it without a check.
		IJob job = jobContext.getJob();
		if( job != null )
		{
			String jobType = (String) job.getProperty(IJob.Property.ACTION_ID);
			// Only enter maintenance mode and remove member switch to the inheritable variant;
			// both variants take the same rigor, hosts, servers and reason.
			if (( jobType != null ) && (( jobType.equals(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString() )) ||
				( jobType.equals(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString())) ))
			{
				createSAMayNotLocateLimitedAdviceElement = false;
			}
		}
		AdviceElement ae = null;
		if (createSAMayNotLocateLimitedAdviceElement) {
			 ae = new SAMayNotLocateLimitedAdviceElement(
					AdviceRigorType.REQUIRE ,  
					VSIAvailabilityRegisteredAdvisor.ADVISOR_ID,  
					peSet,
					veSet,
					reason );
		}
		else {
			ae = new SAMayNotLocateInheritableAdviceElement(
				    AdviceRigorType.REQUIRE ,  
					VSIAvailabilityRegisteredAdvisor.ADVISOR_ID,  
					peSet,
					veSet,
					reason );
		}
		adviceElementSet.add( ae );
		
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(CLASS, "createMayNotLocateAdvice()"); //$NON-NLS-1$	
	}

	/**
	 * Will set may only locate advice for each PE and its VS's.
	 * 
	 * @throws AdvisorException 
	 */
	public static void createMayOnlyLocateAdvice( IJobContext jobContext, 
			Hashtable<PhysicalEntityID, Set<VirtualEntityID>> veHashtable,
			Set<AdviceElement> adviceElementSet ) throws AdvisorException
	{
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(CLASS, "createMayOnlyLocateAdvice()"); //$NON-NLS-1$	
		
		String reason = " Virtual server(s) that may only locate.";

		// One REQUIRE element is created per host key, with that host's virtual server set from
		// the table as the only allowed location.
		Enumeration<PhysicalEntityID> peEnums = veHashtable.keys();
		while(peEnums.hasMoreElements() ) 
		{
			PhysicalEntityID pe = peEnums.nextElement();
			SAMayOnlyLocateAdviceElement ae = new SAMayOnlyLocateAdviceElement(
										AdviceRigorType.REQUIRE , 
										VSIAvailabilityRegisteredAdvisor.ADVISOR_ID,
										pe,
										veHashtable.get(pe),
										reason );
			adviceElementSet.add(ae);
		}
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(CLASS, "createMayOnlyLocateAdvice()"); //$NON-NLS-1$	
	}

	
	/**
	 * Look at the Physical Elements to make determinations.
	 * 
	 * @param jobContext
	 * @param peFrozenSet    -- for adding to the FrozenPe list
	 * @param peNoAMSet      -- for adding to the MayNotLocate list
	 * @param veResiliencySet -- for adding to the Resilency list
	 * @throws AdvisorException 
	 */
	public static void processEnsemble( IJobContext jobContext,
			Set<PhysicalEntityID> peFrozenSet, Set<PhysicalEntityID> peNoAMSet,
			Set<VirtualEntityID> veResiliencySet, Hashtable<PhysicalEntityID, Set<VirtualEntityID>> pePinnedHashtable,
			Hashtable<PhysicalEntityID, Set<VirtualEntityID>> veSuspendedHashtable,
			Environment env ) 
		throws AdvisorException
	{
		// The FINEST check is done once, because the loop below tests it for every host.
		boolean logFinest = LOGGER.isLoggable( Level.FINEST );
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(CLASS, "processEnsemble()"); //$NON-NLS-1$
		
		// Both jobContext and its job must be non-null, since properties are read from the job
		// without a check.
		IJob job     = jobContext.getJob();
		String ensembleId = (String) job.getProperty( IJob.Property.ENSEMBLE_ID );
		// A missing ensemble ID is reported as severe. The same ID is then passed to the host
		// lookup below.
		if( ensembleId == null )
		{
		      VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "getEvacPEPlacementAdvice()",
					  Level.SEVERE, 
					  new AdvisorException( " No System Pool found. " ),
					  jobContext );
		}
		// The iterator over all hosts is taken now and consumed by the main loop after the
		// job-type handling.
		Iterator<PhysicalEntity> members = env.getPhysicalConfiguration().getAllPEs().iterator();
		
		// Remains null unless the lookup below runs and succeeds; null means no host is frozen for
		// being tied to another job.
		List<Long> memberList = null;
		try{	
            // The cast to JobImpl is inside the try, so a job of another type lands in the catch
            // and memberList stays null.
            JobImpl jobImpl = (JobImpl) job ;
			String jobType = (String) job.getProperty(IJob.Property.ACTION_ID);
			String relCompute = (String)jobImpl.getProperty(  "BASE_RELOCATION_COMPUTE_PHASE");
			// && binds tighter than ||, so the lookup runs when the action ID is present and not
			// one of the three listed IDs, or whenever BASE_RELOCATION_COMPUTE_PHASE is set.
			// Example: an evacuate job with that property set still looks up the hosts; without
			// the property it does not.
			if( ( jobType != null ) && (!jobType.equals(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString() )) &&
					  (!jobType.equals(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString() )) &&
					  (!jobType.equals(IJob.ACTIONIdProperty.EVACUATE.toString() )) || (relCompute != null ))
			{
				 memberList =
						 JobUtils.findHostsAssociatedWithJobs( ensembleId, potentialJobIDList ,jobContext);
			}
		}
		catch( Exception e )
		{
			// Any exception from the lookup is logged as a fixed severe message, and processing
			// continues with memberList null.
			if( LOGGER.isLoggable(Level.SEVERE) )
		    	ErrorLog.logSevereMessage(" Member is rejected because member is marked isHidden. ".trim(), null, LOGGER );    		 
		} 
		// For maintenance mode and remove member jobs, the target hosts are frozen so nothing is
		// placed on them: a single MEMBER_ID when present, otherwise every ID in MEMBER_ID_SET.
		try{
			String jobType = (String) job.getProperty(IJob.Property.ACTION_ID);

			if( jobType != null )
			{				
				if((( jobType.equals(IJob.ACTIONIdProperty.ENTER_MAINTENANCE_MODE.toString() )) ||
					( jobType.equals(IJob.ACTIONIdProperty.REMOVE_MEMBER.toString() )) ))
				{
					String memberId =  (String)job.getProperty(IJob.Property.MEMBER_ID);
					if( memberId != null )
					{
						PhysicalEntityID  peId  =   new SAPhysicalEntityID(memberId);
						// Only IDs found in the physical configuration are frozen, and the ID
						// added is the host's own ID object rather than the one built from the
						// string.
						HSInfo hsInfo = (HSInfo) env.getPhysicalConfiguration().getPE(peId );
						if (hsInfo != null )			
						{
							peFrozenSet.add( (PhysicalEntityID) hsInfo.getID() );
							if(logFinest)
							{
								LOGGER.log( Level.FINEST, CLASS + "." + "processEnsemble()" + '\n'
										+ "Job represents host we cannot relocate to. " + '\n'
										+ " jobType:            " + jobType + '\n'
										+ " hsID:               " + hsInfo.getID()
										);		
							}
						}
					}
					else // Member Id == Null so see if we have a list
					{
						// An unchecked cast; a value of another type surfaces as an exception
						// caught below and reported through errorOccured.
						Set<String> memberOIDSet =  (Set<String>)((JobImpl) job).getProperty(IJob.Property.MEMBER_ID_SET);
						if( memberOIDSet != null )
						{
							for( String memberID : memberOIDSet) 
							{
								PhysicalEntityID  peId  =   new SAPhysicalEntityID(memberID);
								HSInfo hsInfo = (HSInfo) env.getPhysicalConfiguration().getPE(peId );
								if (hsInfo != null )			
								{
									peFrozenSet.add( (PhysicalEntityID) hsInfo.getID() );
									if(logFinest)
									{
										LOGGER.log( Level.FINEST, CLASS + "." + "processEnsemble()" + '\n'
												+ "Job represents host we can not relocate to. " + '\n'
												+ " jobType:            " + jobType + '\n'
												+ " hsID:               " + hsInfo.getID()
												);		
									}
								}
							}
						}
					}
				}
			}
		}
		catch( Exception e )
		{
			VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "processEnsemble()",
					  Level.SEVERE, 
					  new AdvisorException( " exception:          " + e ),
					  jobContext );
		}
		// Each host is frozen by the first matching case: a non-null state that is not active, a
		// null state (logged as severe), a hidden flag, or an ID listed in memberList. The
		// memberList test therefore only applies to active, visible hosts.
		while( members.hasNext() )
		{
			HSInfo hsInfo      = (HSInfo) members.next();
			Integer state      = hsInfo.getState();
			
	
			if(( state != null ) && !DirectorUtils.isMemberActive( state ) )
			{
				peFrozenSet.add( (PhysicalEntityID) hsInfo.getID() );
			}
			else if( state == null )
			{
				peFrozenSet.add( (PhysicalEntityID) hsInfo.getID() );
				if( LOGGER.isLoggable(Level.SEVERE) )
			    	ErrorLog.logSevereMessage(" State invalid, state is null. ".trim(), null, LOGGER );    			
			}
			else if((hsInfo.getIsHidden() != null ) && hsInfo.getIsHidden() )
			{
				peFrozenSet.add( (PhysicalEntityID) hsInfo.getID() );
				if( LOGGER.isLoggable(Level.SEVERE) )
			    	ErrorLog.logSevereMessage(" Member is rejected because member is marked isHidden. ".trim(), null, LOGGER );    		
			}
			else if( memberList != null )
			{
				if( !memberList.isEmpty() )
				{				    
				    // Hosts associated with other jobs are excluded.
					String sId = hsInfo.getID().toString();
					if(sId !=null )
					{
						// The host ID string is parsed as a long to match memberList entries.
						// Example: ID "1024" matches entry 1024L.
						if( memberList.contains( Long.valueOf( sId  )))
						{
							peFrozenSet.add( (PhysicalEntityID) hsInfo.getID() );
						}
				    
					}
				}
			}
			// The mobility and VIOS checks apply only to P-type ensembles; env must also be an
			// EnsembleInfo for the cast to succeed.
			Integer activeMobility   = hsInfo.getActiveMigration();
			Integer inactiveMobility = hsInfo.getInactiveMigration();
			EnsembleInfo ensembleInfo = (EnsembleInfo)env;
			if( ensembleInfo.getType() == EnsembleInfo.EnsembleType.P )
			{
				// A host is marked as lacking mobility when both values are 0, or when both are
				// null. Mixed cases are not marked: active 0 with inactive 1, or one value null,
				// both leave the host unmarked.
				if( (activeMobility != null) && (inactiveMobility != null )
						&& activeMobility.equals(0 ) && inactiveMobility.equals(0) )
				{
					peNoAMSet.add( (PhysicalEntityID) hsInfo.getID() );
				     if( logFinest )
				     {
				    	LOGGER.log( Level.FINEST,CLASS + "." + "processEnsemble()" + "\n" 
				    			            + " No mobility found. " + "\n"
				    			            + " hsID:               " + hsInfo.getID() + "\n"
				    			            + " activeMobility:     " + activeMobility + "\n"
				    			            + " inActiveMobility:   " + inactiveMobility );
				     }
				}
				else if( ( activeMobility == null ) && ( inactiveMobility == null) )
				{
					// We can not relocate if no mobility exists.
					peNoAMSet.add( (PhysicalEntityID) hsInfo.getID() );
					if( logFinest )
					{
						 LOGGER.log( Level.FINEST,CLASS + "." + "processEnsemble()" + "\n" 
									            + " No mobility found. " + "\n"
									            + " hsID:               " + hsInfo.getID() + "\n"
									            + " activeMobility:     " + " NULL " + "\n"
									            + " inActiveMobility:   " + " NULL " );	
					}
				}
				// Any exception from the VIOS check is discarded, so that host is not frozen by
				// this check.
				try
				{
				    String sId = hsInfo.getID().toString();
				    boolean processHost = true;
					if( sId != null )
					{
						// A host whose ID string equals this value skips the VIOS check entirely.
						if (sId.equals("99999999"))
						{
							processHost = false;
							if( logFinest )
							{
								 LOGGER.log( Level.FINEST,CLASS + "." + "processEnsemble()" + "\n" 
											            + " hsID:               " + hsInfo.getID() + "\n" + "No VIOS check for OID 99999999");
							}
						}
					}
					if( processHost )
					{
						if( isAllVIOSOffline(jobContext, hsInfo, env ))
						{
							// A host whose VIOS are all offline is frozen. A host with no virtual
							// servers is frozen too, unless simulation mode is on.
							peFrozenSet.add((PhysicalEntityID)hsInfo.getID());
						}
					}

				}
				catch( Exception e)
				{
						   
				}
				if( logFinest )
				{
					String message = CLASS + "." + "processEnsemble()" + "\n" 
		            + " hsID:               " + hsInfo.getID() + "\n"
		            + " activeMobility:     " + activeMobility + "\n"
		            + " inActiveMobility:   " + inactiveMobility;
					LOGGER.log( Level.FINEST, message);
				}
			}
			// Runs for every host, including hosts frozen above, so their servers can still be
			// gathered as resilient, pinned or suspended.
			if (veResiliencySet !=null) {
				processMember( jobContext, hsInfo, veResiliencySet,pePinnedHashtable,veSuspendedHashtable,env );
			}
		}					
		
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(CLASS, "processEnsemble()"); //$NON-NLS-1$
	}
	
	
	/*
	 * Returns true if relocation is allowed, false otherwise
	 */
	public static boolean relocationAllowed(HSInfo hsInfo, Environment env) {
		EnsembleInfo ensembleInfo = (EnsembleInfo)env;
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.entering(CLASS, "relocationAllowed()"); //$NON-NLS-1$
		boolean value = false;
		Integer activeMobility   = hsInfo.getActiveMigration();
		Integer inactiveMobility = hsInfo.getInactiveMigration();
		// On P ensembles, relocation needs a non-null active value and either value equal to 1.
		// Example: active 0 and inactive 1 gives true, but active null and inactive 1 gives false.
		// KVM ensembles always allow it, and any other type never does.
		if ((activeMobility != null) && (ensembleInfo.getType() == EnsembleInfo.EnsembleType.P)
				&& (activeMobility.equals(1) || Integer.valueOf(1).equals(inactiveMobility))) {
			value = true;
		}
		else if (ensembleInfo.getType() == EnsembleInfo.EnsembleType.KVM) {
			value = true;
		}
		if( LOGGER.isLoggable( Level.FINER ) )
			LOGGER.exiting(CLASS, "relocationAllowed()\n result:             " + value ); //$NON-NLS-1$
		return value;
	}
	/*
	 * Returns true if all VIOS are ofline, false otherwise
	 */
	public static boolean isAllVIOSOffline(IJobContext jobContext,HSInfo member, Environment env)
	{
		boolean logFiner = LOGGER.isLoggable(Level.FINER);
		if( logFiner )
			LOGGER.entering(CLASS, "isAllVIOSOffline()"); //$NON-NLS-1$
		boolean allVIOSOffline = false;
		// The host's virtual server IDs are scanned for VIOS entries; non-VIOS servers and IDs
		// missing from the configuration are ignored.
		List<String> memberVsList = member.getVsIds();
		if( (memberVsList != null) && (!memberVsList.isEmpty())) {
			// Set as soon as one VIOS is started or in an unknown state, or when any lookup
			// throws. The break inside the try ends the whole loop.
			boolean viosOnline = false;
		    for( String vsId : memberVsList )
		    {
		    	String traceInfo = "";
		    	try
				{
		    	    VSInfo vsInfo = (VSInfo) env.getVirtualConfiguration().getVE( new SAVirtualEntityID( vsId ));
		    	    if( vsInfo != null )
		    	    {
				    	traceInfo = traceInfo + "\n" + "vsInfo: " + vsInfo.toString() + "  ";
				    	if( vsInfo.isVIOS() )
				    	{
			        	    IPlacementService.VsOperationalState opState = vsInfo.getVsState();		
							if( logFiner )
							{
								String message = CLASS + "." + "isAllVIOSOffline()" + "\n" 
						                                   + " veId:               " + vsInfo.getID() + "\n"
														   + " state:              " + opState;								
								LOGGER.log(Level.FINER, message );
							}
							
				        	// A started or unknown VIOS counts as online.
				        	if(( opState == IPlacementService.VsOperationalState.VSC_STATE_STARTED ) ||
				        	   (opState == IPlacementService.VsOperationalState.VSC_STATE_UNKNOWN ))
				        	{
				        		viosOnline = true;
				        		break;
				        	}		
				    	}
		    	    }
				}
				catch( Exception e )
				{
					// An exception is treated as online, so a lookup failure never freezes the
					// host.
					viosOnline = true;
					VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "isAllVIOSOffline()",
							  Level.SEVERE, 
							  new AdvisorException(" traceInfo:          " + traceInfo + "\n" +
								  					" exception:          " +
								  					"  " + e ),
								  					jobContext );
				}
		    }
		    // Example: a host with a stopped VIOS and an ordinary server returns true, and so does
		    // a host with only ordinary servers, because no VIOS was seen online. Simulation mode
		    // forces false in both cases.
		    if ( (!viosOnline ) && !simulation )
		    {
		    	allVIOSOffline = true;  // Need to no allow relocation to these targets.
				if( LOGGER.isLoggable(Level.WARNING) )
		    	{		
					StringBuilder builder = new StringBuilder()
											.append( " peId:               ".trim()).append(member.getID() )
											.append( "  " ).append( "VIOS are not available." );

		    		ErrorLog.logWarningMessage( builder.toString(), null, LOGGER );    		
		    	}			
		    }
		}
		else if (!simulation)
		{
			// A host with a null or empty server list counts as all-offline unless simulation mode
			// is on.
			allVIOSOffline = true; // do not allow relocation
			if( LOGGER.isLoggable(Level.WARNING) )
	    	{		
		    	StringBuilder builder = new StringBuilder()
										.append( " peId:               ".trim()).append(member.getID() )
										.append( "  " ).append( " No virtual servers found. ".trim());
		    	ErrorLog.logWarningMessage( builder.toString(), null, LOGGER );  	
	    	}			
		}
		if( logFiner )
			LOGGER.exiting(CLASS, "isAllVIOSOffline()\n result:             " + allVIOSOffline );
		return allVIOSOffline;		
	}

	public static Set<VirtualEntityID> processMember(
			IJobContext jobContext, HSInfo member,
			Set<VirtualEntityID> veResiliencySet,Hashtable<PhysicalEntityID,
			Set<VirtualEntityID>> pePinnedHashtable, Hashtable<PhysicalEntityID,                                             
			Set<VirtualEntityID>> veSuspendedHashtable, Environment env
			) throws AdvisorException
	{
		boolean logFiner = LOGGER.isLoggable( Level.FINER );
		if( logFiner )
			LOGGER.entering(CLASS, "processMember()"); //$NON-NLS-1$
		
		
		// Collects the host's servers that became resilient, plus its encapsulated servers when
		// relocation is allowed. The callers shown do not use this return value.
		Set<VirtualEntityID> memberVeSet = new HashSet<VirtualEntityID>();
		List<String> memberVsList = member.getVsIds();
		Set<VirtualEntityID> pinnedVeSet = new HashSet<VirtualEntityID>();
		Set<VirtualEntityID> suspendedVeSet = new HashSet<VirtualEntityID>();
		// When the job sets BASE_ONLY_MEMBER_VS_RESILIENT to true, this holds the job's member ID,
		// and only servers of that member may join the resiliency set.
		String memberFailing = null;
		String currentMember = member.getID().toString();
		IJob job     = jobContext.getJob();
		if (job != null )
		{
			Boolean onlyMember =(Boolean)((JobImpl) job).getProperty("BASE_ONLY_MEMBER_VS_RESILIENT");
			if( onlyMember != null && onlyMember)
			{
				memberFailing = (String)((JobImpl)job).getProperty(IJob.Property.MEMBER_ID.toString());			
			}
		}
		boolean isPower = false;
		// Only Power HMC and Power IVM hosts have their suspended servers collected.
		if( member.getManPlatType() == HSInfo.ManagementPlatformType.PowerHMC || member.getManPlatType() == HSInfo.ManagementPlatformType.PowerIVM)
		{
			isPower = true;
		}
		
		
		if( (memberVsList != null) && (!memberVsList.isEmpty())) {
		    for( String vsId : memberVsList )
		    {
		    	// Records how far the try block got (0 before the server lookup, 4 after it, 8
		    	// after the collection lookup, 12 with a collection, 16 inside the resiliency
		    	// branch, 20 after it) and is reported if an exception occurs.
		    	int footprint = 0;
		    	String traceInfo = "";
		    	try 
				{
		    	    traceInfo = "\n" + "vsID: " + vsId + "  ";
		    	    VSInfo vsInfo = (VSInfo) env.getVirtualConfiguration().getVE( new SAVirtualEntityID( vsId )); 
		            footprint = 4;
				    if( vsInfo != null )
				    {
				    	traceInfo = traceInfo + "\n" + "vsInfo: " + vsInfo.toString() + "  ";
				    	VSCInfo vscInfo = (VSCInfo) env.getVirtualConfiguration().getVEGroup(
				    			            new SAVirtualEntityID( vsInfo.getVscId() ));
				        footprint = 8;	    			
		    			if( logFiner )
		    			{
							String message = CLASS + "." + "processMember()" + "\n"
						                               + " veId:               " + vsInfo.getID();									
							LOGGER.log(Level.FINER, message );
		    			}
		    			// The external Pinned property must be a Boolean; a pinned server never
		    			// joins the resiliency set and is collected for may-only-locate advice
		    			// instead.
		    			Properties props = vsInfo.getExternalProperties();
		    			boolean pinned = false;
		    			if( props != null )
		    			{
							Boolean isPinned =  (Boolean) props.get("Pinned");
				    		if( isPinned != null && isPinned )
				    		{
				    			pinned = true;			    					
				    		}			    					
		    			}
					
				        if( vscInfo != null )
				        {
							String amPolicy = vscInfo.getAvailabilityPolicy();
					    	traceInfo = traceInfo + "\n" + "vscInfo: " + vscInfo.toString() + "  ";
					        footprint = 12;
					        // OS type 11 servers that are neither RR capable nor relocatable get no resiliency advice.
					        boolean okToHandle = true;
					        // okToHandle is cleared only when OS type, RR-capable and
					        // OS400-relocatable are all non-null, the OS type is 11, and both
					        // flags are false; a null in any of the three keeps the server
					        // eligible.
					        if(( vsInfo.getOsType() != null) && 
					           (vsInfo.getRRCapable() != null ) &&
					           (vsInfo.getIsOS400Relocatable() != null ))
							{
								if( vsInfo.getOsType().intValue() == 11 )
								{
									if( (!vsInfo.getRRCapable()) &&(!vsInfo.getIsOS400Relocatable()))		
										okToHandle = false;
								}
							}
							// Resiliency also requires an unpinned server whose collection policy
							// equals the on value, compared case-insensitively.
							if((!pinned) && (amPolicy != null) && amPolicy.equalsIgnoreCase(
									VirtualSystemCollectionImpl.AVAILABILITY_MANAGEMENT_ON ) && okToHandle)
							{
					               Boolean encapsulated = vsInfo.getIsEncapsulated();
					               Boolean isHidden     = vsInfo.getIsHidden();
						    	   footprint = 16;
							        // Reserved entries and servers of other members are skipped.
							        boolean weCanProcess = true;
							        VirtualEntityID veEntityId = (VirtualEntityID)vsInfo.getID();
							        if( veEntityId != null )
							        {
							        	// IDs whose string form contains "reserved" are excluded,
							        	// as are servers whose host differs from memberFailing
							        	// when that is set.
							        	if(veEntityId.toString().contains("reserved"))	       	        	
							        	{
							        		weCanProcess = false;
							        	}
							        }
							        if(   (memberFailing != null) && 
							    		(!memberFailing.equals(currentMember)))
								    {
							        	weCanProcess = false;
							        }
									// The server must also be explicitly encapsulated; a null or
									// false value only produces the FINER explanation.
									if( (encapsulated != null )  && encapsulated && weCanProcess)
									{
									    veResiliencySet.add((VirtualEntityID) vsInfo.getID() );								    				
									    memberVeSet.add((VirtualEntityID) vsInfo.getID());
									}
									else if( logFiner )
									{
										StringBuilder builder  = new StringBuilder()
												.append( " Availability Management handler can not create resiliency advice for this virtual server. ").append("\n")
												.append( " veId:               " ).append( vsInfo.getID()).append("\n")
												.append( " encapsulated:       " ).append( encapsulated).append("\n")
												.append( " hidden:             " ).append(isHidden);

										LOGGER.log(Level.FINER, CLASS + "." + "processMember()" + "\n"
												+ builder.toString());
	
									}
					        }
				        }
				        else if( logFiner ) 
		                {
				        	LOGGER.log(Level.FINER, CLASS + "." + "processMember()" + "\n"
				        			+ " No virtual system collection exists. "      );		    		  
		                }
				        footprint = 20;		    	
					        
				        // This adds to the returned set only, for any encapsulated server on a
				        // host that allows relocation, whatever its collection or policy.
				        if (relocationAllowed(member, env)) {
							Boolean encapsulated = vsInfo.getIsEncapsulated();
							if((encapsulated != null) && encapsulated ) {
							    memberVeSet.add((VirtualEntityID) vsInfo.getID());
							}
							else if( logFiner )
							{
								Boolean isHidden     = vsInfo.getIsHidden();
								StringBuilder builder  = new StringBuilder()
										.append( " Availability Management handler can not handle may not locate advice for this virtual server. ").append("\n")
										.append( " encapsulated:       " ).append( encapsulated).append("\n")
										.append( " hidden:             " ).append(isHidden);
								LOGGER.log(Level.FINER, CLASS + "." + "processMember()" + "\n"
										+ builder.toString());
							   
							}
				        }
				        if( pinned )
				        {
				        	pinnedVeSet.add((VirtualEntityID) vsInfo.getID()); 
				        	if( logFiner )
							{
								StringBuilder builder  = new StringBuilder()
										.append( "Adding virtual server to the pinned virtual server list. ").append("\n")
										.append( " veId:               " ).append( vsInfo.getID());
								LOGGER.log(Level.FINER, CLASS + "." + "processMember()" + "\n"
										+ builder.toString());
							}
				        }
				        if( isPower)
				        {
				        	// A suspended server is collected whether or not it became resilient,
				        	// so on the same host it can appear in both advice kinds.
				        	if( vsInfo.getVsState() == IPlacementService.VsOperationalState.VSC_STATE_SUSPENDED )
				        	{
				        		suspendedVeSet.add((VirtualEntityID) vsInfo.getID()); 				        		
				        	}
				        }
		    	}	
			}
			catch( Exception e )
			{
			      // A failure on one server is reported with its progress marker and trace text,
			      // and the loop continues with the host's next server.
			      StringBuilder builder = new StringBuilder()
									.append("\n").append(" footprint:          " ).append(footprint)
									.append( "\n" ).append( " traceInfo:          " ).append( traceInfo )	
									.append( "\n" ).append( " exception:          " )
									.append( "  " ).append( e );
			      VSIAvailabilityRegisteredAdvisor.errorOccured(CLASS + "." + "processMember()",
						  Level.SEVERE, new AdvisorException( builder.toString()),jobContext );
			}
		} // End For
	}
	// A table entry is made only for a non-empty set, so createAdvice never builds a
	// may-only-locate element without servers; put replaces any earlier entry for the same host.
	if( !pinnedVeSet.isEmpty() )
	{
		pePinnedHashtable.put( (PhysicalEntityID) member.getID(), pinnedVeSet );
	}
	if( !suspendedVeSet.isEmpty() )
	{
		veSuspendedHashtable.put( (PhysicalEntityID) member.getID(), suspendedVeSet );
	}
	if( logFiner )
		LOGGER.exiting(CLASS, "processMember()"); //$NON-NLS-1$
	return memberVeSet;
}
	
	/**
	 * Output debug information to the logger.
	 * 
	 * @param jobContext
	 * @param adviceElementSet
	 */
	public static void getDebugInformation( IJobContext jobContext, Set<AdviceElement> adviceElementSet )
	{
		if( LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "getDebugInformation()"); //$NON-NLS-1$
		
		// Without a job context, output goes only to the logger; with one, each element is also
		// written to the job log.
		IJob job = null;
		if( jobContext != null )
		{
			job = jobContext.getJob();
			JobUtils.traceJobContext( jobContext, CLASS + "." + "getDebugInformation()" );
		}

		Iterator<AdviceElement> adviceIter = adviceElementSet.iterator();
		while( adviceIter.hasNext() )
		{
			AdviceElement ae = adviceIter.next();
			// Each element's virtual and physical ID sets are turned into strings once and reused
			// for both the logger and the job log message.
			Set<VirtualEntityID> veIdSet = ae.getVirtualEntityIDs();
			String veSet = BaseUtils.stringify( veIdSet );
			Set<PhysicalEntityID> peIdSet = ae.getPhysicalEntityIDs();
			String peSet = BaseUtils.stringify( peIdSet );
			// Logged at FINEST without a level check, since every caller shown only calls this
			// method when FINEST is loggable.
			LOGGER.log( Level.FINEST, 									 
					CLASS + "." + "getDebugInformation()" + "\n" +
			        " adviceElementID:    " + ae.getAdviceElementID() + "\n" +
			        " adviceElementRigor: " + ae.getAdviceRigor() + "\n" +
			        " adviceElementType:  " + ae.getAdviceElementType() + "\n" +
			        " adviceElementVEIds: " + veSet + "\n" +
                    " adviceElementPEIds: " + peSet          
			        );			    	
			if (job != null)
			{
	 			// Labels come from BaseLocales, so the job log text is localized, while the logger
	 			// text above keeps fixed English labels.
	 			String message = BaseLocales.getString( "AM_ADVICE_BUILT", null ) + "\n"
				+ BaseLocales.getString( "ADVICE_ELMENT_ID" , null )  
				+ "    " + ae.getAdviceElementID() + "\n"
				+ BaseLocales.getString( "ADVICE_ELMENT_RIGOR" , null ) 
				+ " " + ae.getAdviceRigor() + "\n"
				+ BaseLocales.getString( "ADVICE_ELMENT_TYPE" , null ) 
				+ "  " + ae.getAdviceElementType() + "\n"
				+ BaseLocales.getString( "ADVICE_ELMENT_VEIDS" , null ) 
				+ veSet + "\n"
				+ BaseLocales.getString( "ADVICE_ELMENT_PEIDS" , null ) 
				+ peSet;
			
				// Write the message to the job log.
				((JobImpl)job).logMessage( message, 100, false );
	 		}		
		}
		if( LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "getDebugInformation()"); //$NON-NLS-1$		
	}


	public static void setSimulationMode( boolean value )
	{
		if( LOGGER.isLoggable( Level.INFO ) )
			LOGGER.log( Level.INFO, CLASS + "." + "setSimulationMode" + "\n"
				                    + " value:              " + value );
		
		// Static, so the value applies to every later isAllVIOSOffline call in the process until
		// it is changed again.
		simulation = value;		
	}
}
