package com.ibm.ensemble.local.data.metrics;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.metrics.VSMMetricConstants;
import com.ibm.director.vsm.common.metrics.VSMMetricsEnum;
import com.ibm.director.vsm.services.metrics.MetricSetDataHost;
import com.ibm.director.vsm.services.metrics.MetricSetDataVS;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.MetricsData;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.DiagManagerHowTo;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.VSTotalObject;
import com.ibm.ensemble.local.base.diagnostic.VSTotalObjectUtils;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.performance.PerformanceManager;
import com.ibm.ensemble.local.base.performance.PerformanceManagerUtils;
import com.ibm.ensemble.local.base.performance.PerformanceObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.BaseMetricService;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.BaseMetricServiceImpl;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.ManagedElementMetricSetData;
import com.ibm.usmi.services.metric.persistence.MetricSetData;
import com.ibm.vrps.iface.Environment;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Metrics Services is the interface between the LRTM and the metric related services.
 * Metric data is retrieved through the BaseMetricService API (implemented by
 * BaseMetricServiceImpl) and cached through the MetricManager, so that repeated
 * requests for the same data do not always go to the service.
 * 
 * The mapping of a server id (vs id) to its host system (host id) is taken from the
 * recorded Ensemble Members information, similar to
 * {@link com.ibm.ensemble.local.data.metrics.FetchDirectorMetricData FetchDirectorMetricData}
 */
public class MetricServices implements MetricDataRetriever {

	/**
	 * The notice text is held only as a string constant and is not read anywhere in this class.
	 */
	private static final String COPYRIGHT = "\n" + //$NON-NLS-1$
	 "\n" + "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$ //$NON-NLS-2$
	"Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
	"(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" + "\n"; //$NON-NLS-1$

	
	private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.data");  //$NON-NLS-1$
	private static String CLASS = MetricServices.class.getName();
	
	
	
	/**
	 * Static, so every instance shares one service; the constructor, setMetricService and
	 * dumpToDiagnosticReport all see the same reference.
	 */
	private static BaseMetricService metricService;
	/**
	 * One cache manager is shared by all instances, so timers and cached elements persist across
	 * MetricServices objects.
	 */
	private static MetricManager metricManager = new MetricManager();
	private static boolean simulation = false;
	private static boolean useEstimatedCPUeDemand = false;
	
	/**
	 * The basic time interval between consecutive metrics data polls in milliseconds 
	 */
	private static final int POLLING_INTERVAL = 30 * 1000;  //  default 30,000 milliseconds or 30 seconds


	
public MetricServices() {
	// In simulation mode the service is left as it is, so setSimulationMode and setMetricService
	// must run before construction for a substitute service to survive.
	if(!simulation) {
		metricService =  BaseMetricServiceImpl.getBaseMetricServiceImpl();
	}
	
	// The flag is only ever turned on here, so a later construction with the property false does
	// not clear it.
	if( ((Boolean)ConfigurationProperties.getProperty( "lrtm.use.estimated.cpu.demand")).booleanValue() ) { //$NON-NLS-1$
		useEstimatedCPUeDemand = true;
	}
}


	
/* (non-Javadoc)
 * @see com.ibm.ensemble.common.metrics.MetricDataRetriever#getMetricsByCount
 */
public MetricsData getMetricsByCount(IJobContext jobContext, Set<String>vsIdSet, Set<String>hsIdSet,
		                             Set<String>vsMetricIdSet, Set<String>hsMetricIdSet, 
		                             long upToTime, long recordCount, Environment env ) throws NoSuchFieldException, NoSuchElementException, IllegalFormatException {
	
	if(LOGGER.isLoggable(Level.FINER)) {
		LOGGER.entering(CLASS, "getMetricsByCount()",  //$NON-NLS-1$
				new Object []{"\n time:               " + upToTime,  //$NON-NLS-1$ 
				"\n count:              " + recordCount, //$NON-NLS-1$
				"\n pollingInterval:    " + POLLING_INTERVAL}); //$NON-NLS-1$				
	} 
	
	int pollingInterval = POLLING_INTERVAL;
	// The int interval is promoted to long before multiplying; for example, 10 records give 30,000
	// * 10 = 300,000 ms, which is five minutes of history.
	long timeDelta = pollingInterval * recordCount;
	MetricsData md = getMetricsByTime( jobContext, vsIdSet, hsIdSet, vsMetricIdSet, hsMetricIdSet,
			                           upToTime, timeDelta, env );
	
	if(LOGGER.isLoggable(Level.FINER)) {
		LOGGER.exiting(CLASS, "getMetricsByCount()");  //$NON-NLS-1$ 
    }
	return md;
}
   
	
	/* (non-Javadoc)
 * @see com.ibm.ensemble.common.metrics.MetricDataRetriever#getMetricsByTime
 */
public MetricsData getMetricsByTime( IJobContext jobContext, Set<String>vsIdSet, Set<String>hsIdSet,
		                             Set<String>vsMetricIdSet, Set<String>hsMetricIdSet, 
		                             long upToTime, long timeDelta, Environment env ) throws NoSuchFieldException, NoSuchElementException, IllegalFormatException {
		    
		    String vsIdSetInString = "None"; //$NON-NLS-1$
		    String hsIdSetInString = "None"; //$NON-NLS-1$
			String vsMetricIdSetInString = "None"; //$NON-NLS-1$
			String hsMetricIdSetInString = "None"; //$NON-NLS-1$
		    Object[] stringArray = null;
		    
		    // Null sets are shown as "None" in the entry trace; empty sets are shown as "[]".
		    if(vsIdSet!=null) {
		    	stringArray = vsIdSet.toArray();
		    	vsIdSetInString =  Arrays.toString( stringArray );
		    } 
		    
		    if(hsIdSet!=null) {
		    	stringArray = hsIdSet.toArray();
		    	hsIdSetInString =  Arrays.toString( stringArray );
		    } 
		    
		    if(vsMetricIdSet!=null) {
		    	stringArray = vsMetricIdSet.toArray();
		    	vsMetricIdSetInString =  Arrays.toString( stringArray );
		    } 
		    
		    if(hsMetricIdSet!=null) {
		    	stringArray = hsMetricIdSet.toArray();
		    	hsMetricIdSetInString =  Arrays.toString( stringArray );
		    } 
		    
			
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.entering(CLASS, "getMetricsByTime()",  //$NON-NLS-1$
						new Object []{"\n vsIdSet:            " + vsIdSetInString,  //$NON-NLS-1$ 
						    "\n hsIdSet:            " + hsIdSetInString, //$NON-NLS-1$
					        "\n vsMetricIdSet:      " +  vsMetricIdSetInString, //$NON-NLS-1$
					        "\n hsMetricIdSet:      " +  hsMetricIdSetInString, //$NON-NLS-1$
					        "\n time:               " + upToTime, //$NON-NLS-1$ 
					        "\n timeDelta:          " + timeDelta}); //$NON-NLS-1$				
		    }  		    
		            
		    MetricsData metricsData = null;
			// Tracing is skipped for a null context, but the job lookups below still dereference
			// jobContext.
			if(jobContext != null && LOGGER.isLoggable(Level.FINEST)) {
				JobUtils.traceJobContext( jobContext, new StringBuilder().append(CLASS).append(".").append("getMetricsByTime()").toString() ); //$NON-NLS-1$	 //$NON-NLS-2$			
			}
           
    		// get the Ensemble id and type 
    		EnsembleInfo ensembleInfo = (EnsembleInfo) env;
    		String ensembleId = null;
    		String ensembleType = null;
    		Long ensembleOID = null;
    		
    		// Without an Environment, the ensemble id comes from the job's ENSEMBLE_ID property,
    		// so jobContext must carry a job in that case.
    		if(ensembleInfo == null) {
    			IJob job = jobContext.getJob();
				ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID );
				Ensemble ensemble = Ensemble.get( ensembleId );
				if( ensemble != null ) {
					ensembleOID = ensemble.getOid();
					ensembleType = ensemble.getType();
				}
				// The ensemble is closed only after its OID and type have been read from it.
				EnsembleDataLayerImpl.close(ensemble);
    		} else {
    			ensembleId = ensembleInfo.getEnsembleId();
    		    ensembleOID = getVspIdFromEnsembleId( ensembleInfo );
    		    ensembleType = ensembleInfo.getType().toString();
    		}
    		
		// Only the exact value "false" disables metrics in simulation; an absent property or any
		// other value continues normally.
		if(simulation) {
			String value        = System.getProperty("vsi.config.capacityadvisor.enable_metrics"); //$NON-NLS-1$
			if(value != null) {
				boolean retValue = true;
				try {
					if(value.equals("false")) { //$NON-NLS-1$
						retValue = false;
					}
				}catch(Exception e) {
					// nothing to do  default return value is true;
				}
				
				if(retValue == false) {
					// An empty MetricsData is returned rather than null, so callers need no null
					// check on this path.
					return new MetricsData();
				}
			}
		}

		// check if job is optimization - only want new metric data
		// otherwise go through caching 
		IJob job = jobContext.getJob();
		// jobContext itself must be non-null here; only a null job is tolerated.
		if( job != null ) {
			String actionID = (String) job.getProperty(IJob.Property.ACTION_ID );
			// Optimization skips the cache filter and does not refresh the cache timer, returning
			// the fetch result as is.
			if( actionID != null && "OPTIMIZATION".equals(actionID)) { //$NON-NLS-1$
				// for optimization, only want real metric data, not cached
				metricsData = FetchDirectorMetricData.fetchDirectorMetricData(ensembleOID, jobContext, upToTime, timeDelta, ensembleId, ensembleType );
				if(LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASS, "getMetricsByTime()");  //$NON-NLS-1$ 
				}
				return metricsData;
			}
		}
		
		// first attempt to filter data previously fetched, 
		// fetch data iff we don't have candidate data in the cache
		metricsData = FetchDirectorMetricData.filterDirectorMetricsData( ensembleId, upToTime, vsIdSet, hsIdSet,  jobContext );
		// A cache hit returns without contacting the service and without touching the timer.
		if( metricsData != null ) {
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.exiting(CLASS, "getMetricsByTime()");  //$NON-NLS-1$ 
			}
			return metricsData;
		}
		
		// nothing in the cache is a candidate for the input upToTime, so fetch from the
		// Director VSMC services and filter again
		FetchDirectorMetricData.fetchDirectorMetricData(ensembleOID, jobContext, upToTime, timeDelta, ensembleId, ensembleType );
		// The fetch result above is not used; the data is read back through the same filter so it
		// is trimmed to the requested ids and time.
		metricsData = FetchDirectorMetricData.filterDirectorMetricsData( ensembleId, upToTime, vsIdSet, hsIdSet, jobContext );
		// The cache timer is set only when the refetch yields data, so an empty fetch leaves the
		// previous timer in place.
		if( metricsData != null ) {
			// establish/update the cache timestamp
			metricManager.establishTimer(ensembleId, jobContext, upToTime, timeDelta);
		} else {
			// From here on this method never returns null.
			metricsData = new MetricsData();	
		}
		
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "getMetricsByTime()");  //$NON-NLS-1$ 
		}
		
		return metricsData;
	}



	
	/* (non-Javadoc)
	 * @see com.ibm.ensemble.common.metrics.MetricDataRetriever#getMetricsData
	 */
	public MetricsData getMetricsData( IJobContext jobContext, String ensembleId, String jobId, long upToTime ) {
	        	       
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "getMetricsData()",  //$NON-NLS-1$
					new Object []{"\n jobContext:         " + jobContext,  //$NON-NLS-1$ 
					    "\n systemPoolId:       " + ensembleId, //$NON-NLS-1$
				        "\n jobId:              " +  jobId, //$NON-NLS-1$
				        "\n time:               " + upToTime, //$NON-NLS-1$
				        "\n"}); //$NON-NLS-1$				
	    }
		
		// get the cached metric element for the ensemble
		MetricsData metricsData = null;
		try {
			// A missing cache element ends in the catch below and leads to a null return.
			MetricSSPElement metricElement = (MetricSSPElement) getMetricManager().get(ensembleId); 
			metricsData = (MetricsData) metricElement.getMetricSSPElementObject();
			
			// if there is a metric data structure for this ensemble, return it
			if( metricsData != null ) {

				if(LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log( Level.FINEST, new StringBuilder().append(CLASS).append(".").append("getMetricsData()").append("\n") //$NON-NLS-1$ //$NON-NLS-2$
						.append( " Metric cache being used. " ).append("\n")  //$NON-NLS-1$
						.append(  " Metrics Data Dump Report. ").append("\n")  //$NON-NLS-1$
						.append( " metricData:         " + metricsData.toString() ).toString()); //$NON-NLS-1$ 
				}
				
				
				// Performance records are best effort; any failure is swallowed so the cached data
				// is still returned.
				if(ConfigurationProperties.isMonitorPerformance()) {
					try {
						IJob job = jobContext.getJob();
						long currentTime  = System.currentTimeMillis();
						// The timestamp is stored as epoch milliseconds in decimal text.
						String time = Long.valueOf(currentTime).toString();
						String action = (String) job.getProperty( IJob.Property.ACTION_ID );
						if( action == null ) {
							action = "unknown"; //$NON-NLS-1$
						}
						String task = "GET_METRIC_INFO"; //$NON-NLS-1$
						PerformanceObject pObject = new PerformanceObject( new JobProperty( "JOB_ID_KEY", jobId), //$NON-NLS-1$
								new JobProperty( "JOB_ACTIONKEY", action ), //$NON-NLS-1$
								new JobProperty( "TIME_STAMP_KEY", time ), //$NON-NLS-1$
								new JobProperty( "TASK_KEY", task ), //$NON-NLS-1$
								new JobProperty( "TASK_PHASE_KEY", "GET_METRIC_CACHE_USED" )); //$NON-NLS-1$ //$NON-NLS-2$
						PerformanceManager.getInstance().putInTable( pObject );
					}catch(Exception e) { /* nothing to do */ }
				}
				
				if(LOGGER.isLoggable(Level.FINER)) {
					LOGGER.exiting(CLASS, "getMetricsByTime()");  //$NON-NLS-1$ 
				}
				return metricsData;
			} 
		} catch(Exception e) {
			if( LOGGER.isLoggable( Level.SEVERE ) ) {
				ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER ); //$NON-NLS-1$
			}
		}
		
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "getMetricsData()");  //$NON-NLS-1$ 
		}	
		
		// Returns null when the cache holds no data for the ensemble or the lookup fails.
		return null;	
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.ensemble.common.metrics.MetricDataRetriever#anyAvailableMetricUpdate
	 */
	public boolean anyAvailableMetricUpdate(Set<String>vsIdSet, Set<String>hsIdSet, 
			                                Set<String>vsMetricIdSet, Set<String>hsMetricIdSet, Environment env, IJobContext jobContext ) {
		
		String vsIdSetInString = "None"; //$NON-NLS-1$
	    String hsIdSetInString = "None"; //$NON-NLS-1$
		String vsMetricIdSetInString = "None"; //$NON-NLS-1$
		String hsMetricIdSetInString = "None"; //$NON-NLS-1$
	    Object[] stringArray = null;
	    
	    if(vsIdSet!=null) {
	    	stringArray = vsIdSet.toArray();
	    	vsIdSetInString =  Arrays.toString( stringArray );
	    } 
	    
	    if(hsIdSet!=null) {
	    	stringArray = hsIdSet.toArray();
	    	hsIdSetInString =  Arrays.toString( stringArray );
	    } 
	    
	    if(vsMetricIdSet!=null) {
	    	stringArray = vsMetricIdSet.toArray();
	    	vsMetricIdSetInString =  Arrays.toString( stringArray );
	    } 
	    
	    if(hsMetricIdSet!=null) {
	    	stringArray = hsMetricIdSet.toArray();
	    	hsMetricIdSetInString =  Arrays.toString( stringArray );
	    } 
	    
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "anyAvailableMetricUpdate()",  //$NON-NLS-1$
					new Object []{"\n vsIdSet:            " + vsIdSetInString,  //$NON-NLS-1$ 
					    "\n hsIdSet:            " + hsIdSetInString, //$NON-NLS-1$
				        "\n vsMetricIdSet:      " +  vsMetricIdSetInString, //$NON-NLS-1$
				        "\n hsMetricIdSet:      " +  hsMetricIdSetInString + "\n"}); //$NON-NLS-1$ //$NON-NLS-2$				
	    }
		
		// determine whether new metric data is available for the ensemble
		EnsembleInfo ensembleInfo = (EnsembleInfo) env;
		String ensembleId = null;
		// Defaults to true, so a missing Environment or cache element makes callers fetch fresh
		// data.
		boolean anyUpdates = true;
		
		// Optimization always wants new data so return true in this case
		if(jobContext != null) {
			IJob job = jobContext.getJob();
			if( job != null ) {
				String actionID = (String) job.getProperty(IJob.Property.ACTION_ID );
				// Optimization is answered before any cache lookup, so it always reports an
				// update.
				if( actionID != null && "OPTIMIZATION".equals(actionID)) { //$NON-NLS-1$
					// for optimization, we want to force get the data from the service
					return anyUpdates;
				}
			}
		}
		
		if( ensembleInfo != null ) {
			ensembleId = ensembleInfo.getEnsembleId();
						
			// look up the cached metric element of the ensemble and check whether it holds new data
			MetricSSPElement metricElement = (MetricSSPElement) getMetricManager().get(ensembleId); 
			if( metricElement != null ) {
				// With a cache element present, the answer is whatever isDataNew reports for it.
				anyUpdates =  metricElement.isDataNew();
			}
		} else {
			if(LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log( Level.FINEST, new StringBuilder().append(CLASS).append(".").append("anyAvailableMetricUpdate()").append("\n") //$NON-NLS-1$ //$NON-NLS-2$
					.append(" Ensemble info not found. ").append( String.valueOf(env) ).toString()); //$NON-NLS-1$
			}
		} 

		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "anyAvailableMetricUpdate()" + "\n result:             " + anyUpdates);  //$NON-NLS-1$ //$NON-NLS-2$ 
		}	
		
		return anyUpdates;
	}	

	
	
	/**
	 * Dumps the metric data information of the diagnosed Ensemble into a diagnostic report.
	 * 
	 * A Metric data dump will always contain the current information retrieved from the
	 * service itself, not the Metric Data Repository cache of information.
	 */
	public static String dumpToDiagnosticReport( DiagnosticObject diagObject, boolean allData ) throws LocalEnsembleException {
		if(diagObject.logDiagnostic) {
			LOGGER.entering(CLASS, "dumpToDiagnosticReport()",  //$NON-NLS-1$ 
					new Object []{"\n value:              " + allData});	//$NON-NLS-1$
		}
		
		// build a string with a message describing the current state of the Metric Repository
		StringBuffer sb = new StringBuffer(5000);
		// Maps each virtual server id to the id of its host member; it is used below to attach VS
		// rows to hosts.
		HashMap<String, String> vsHostMap = new HashMap<String, String>();
			
		try {
			
		    // The key turns null if the begin record fails, and the end record is then skipped.
		    Integer startKey = 0;
			// if performance monitoring is turned on, set a key
		    IJobContext jobContext = JobServiceImpl.getInstance().createJobContext( diagObject.currentJob );
			if(ConfigurationProperties.isMonitorPerformance()) {
				try {
		    		startKey = PerformanceManagerUtils.createBeginPerformanceObject( jobContext, "DIAG_GET_METRICS", //$NON-NLS-1$
		    					  			                              "BEFORE_GET_METRIC"); //$NON-NLS-1$
		    	} catch(Exception e) { startKey = null; }
			}
			
			// map each virtual server id to the id of its host member
			Ensemble ensemble = diagObject.ensemble;
			EnsembleImpl ensembleImpl = (EnsembleImpl) ensemble;
			Collection<Member> members = ensembleImpl.getMemberCollection();
			// A VS id listed under two members keeps the later member, since put overwrites.
			if(members.isEmpty() == false) {
				Iterator<Member> memberIterator = members.iterator();
				while( memberIterator.hasNext() ) {
					Member member =  memberIterator.next();
					String memberId = member.getId().toString();
					List<String> vsIds = member.getVirtualServerIds();
					Iterator<String>vsIdsIterator = vsIds.iterator();
					while(vsIdsIterator.hasNext()) {
				    	String vsId = vsIdsIterator.next();
				    	vsHostMap.put(vsId, memberId);
					}
				}
			}	
			
			String ensembleType = EnsembleInfo.EnsembleType.Unknown.toString();
			if( ensemble != null ) {
				ensembleType = ensemble.getType();
			}
			
			sb.append("\n\n Metric Data Information             \n -----------------------             "); //$NON-NLS-1$
			
			// directly get the oid from the ensemble - no need to go to the backend
			Long ensembleOID = diagObject.ensemble.getOid();
			// The null check must come first; comparing a null Long with 0 would unbox it and
			// throw. Without a usable OID, only the header is returned.
			if( ensembleOID == null || ensembleOID == 0 ) {
				endPerformanceRecord( startKey, jobContext );
				return sb.toString();
		    }
			
			// The service can be null in simulation mode when no substitute was set.
			if( metricService == null ) {
				sb.append("\n Metric service is not set up.  ");	 //$NON-NLS-1$
				endPerformanceRecord( startKey, jobContext );
				if(LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
					LOGGER.exiting(CLASS, "dumpToDiagnosticReport()"); //$NON-NLS-1$ 
				}
				return sb.toString();
			}
			
			// get the metrics of the last timer interval
			Collection<ManagedElementMetricSetData> metricsRawData = null;
			long currentTime  = System.currentTimeMillis();
	    	// The query window is the cache manager's timer interval ending now, taken fresh from
	    	// the service rather than from the cache.
	    	metricsRawData = metricService.getMetricSetDataForCompositeElement( ensembleOID, 
	    			                                                            new Date(currentTime - metricManager.getTimerInterval()), new Date(currentTime) );	    	
	    	if( metricsRawData==null || metricsRawData.isEmpty() ) {	
	    		// log that the data is not available
	    		if( LOGGER.isLoggable( Level.SEVERE ) ) {
	    			ErrorLog.logSevereMessage( " systemPoolId:       ".trim() + ensemble.getId() + "  " +  //$NON-NLS-1$ //$NON-NLS-2$
	    					                   " OID:                ".trim() + ensembleOID + "  " +  //$NON-NLS-1$ //$NON-NLS-2$
	    					                   " Metrics data was not obtained. ".trim(), null, LOGGER ); //$NON-NLS-1$
	    		}	
	    		
	    		// note that the information that metric data is not available for this Metric Data Repository entry
	    		String metricsDataState = "metricsDataNull"; //$NON-NLS-1$
	    		// "metricsDataNull" and "metricsDataEmpty" tell a null result apart from an empty
	    		// collection.
	    		if(metricsRawData != null && metricsRawData.isEmpty()) {
	    			metricsDataState = "metricsDataEmpty"; //$NON-NLS-1$
	    		 } 
	    		sb.append("\n" + metricsDataState); //$NON-NLS-1$
	    		endPerformanceRecord( startKey, jobContext );
	    		return sb.toString();
	    	}
	    	
	    	
			// the metric elements are collected in a separate buffer and appended to the report afterwards
	    	StringBuffer metricsRawDataDump = new StringBuffer(2000);
	    	// There are eight right-aligned columns; every row, header and separator must pass
	    	// exactly eight values.
	    	String metricRecordFormat = "| %1$11s | %2$5s | %3$11s |%4$21s | %5$25s | %6$21s | %7$21s | %8$21s |\n"; //$NON-NLS-1$
	    	Object[] separators = new Object[]{"---------- ", "---- ", "---------- ", "-------------------- ", "------------------------ ", "-------------------- ", "-------------------- ", "-------------------- "}; //$NON-NLS-1$ 
	    	metricsRawDataDump.append("   " + String.format(metricRecordFormat, "ID", "Type", "HsId", "Timestamp (milli)", "Timestamp", "CPU", "MEM", "CPUDemand" ));  //$NON-NLS-1$ //$NON-NLS-2$ 
			metricsRawDataDump.append("   " + String.format(metricRecordFormat, separators));  //$NON-NLS-1$
			// This separator goes straight into the report, ahead of the raw dump's own header and
			// separator lines.
			sb.append("\n   " + String.format(metricRecordFormat, separators)); //$NON-NLS-1$
	    	
			// dump each collected metric element
	    	Iterator<ManagedElementMetricSetData> metricElementIt = metricsRawData.iterator();
	    	while( metricElementIt.hasNext() ) {
	    		ManagedElementMetricSetData managedElementMetricSetData = metricElementIt.next();
	    		String hsId = "null"; //$NON-NLS-1$
	    		String oidStr = String.valueOf(managedElementMetricSetData.getMoid());
	    		
				MetricSetData metricSetData = managedElementMetricSetData.getMetricSetData();		
				String entityType = " ?? "; //$NON-NLS-1$
				
				// for a VS, get the host id to use in the diagnostic object
				if(metricSetData instanceof MetricSetDataHost) {
					entityType = " HS "; //$NON-NLS-1$
				} else if(metricSetData instanceof MetricSetDataVS) {
					entityType = " VS "; //$NON-NLS-1$
					// The lookup yields null for a VS that is not listed under any member, which
					// triggers the DRVMC0203 warning below.
					hsId = vsHostMap.get(oidStr);
				} 
				
				// This skip happens before the VS totals are recorded, so with allData false no
				// per-host VS totals are collected.
				if(metricSetData instanceof MetricSetDataVS && allData==false) {
					// only add the host metrics to the raw dump
					continue;
				}
				
				// A null metric set fails both instanceof tests above, so its row is labelled " ??
				// ".
				if( metricSetData == null ) {
					String missingValue = " metricDataSetNull"; //$NON-NLS-1$
					metricsRawDataDump.append("   " + String.format(metricRecordFormat,  
							oidStr, entityType, hsId, missingValue, missingValue, missingValue, missingValue, missingValue));
					continue;
				} 
				
				// for a host object - record a warning in the diagnostic data if the utilization value is missing
				if(metricSetData instanceof MetricSetDataHost) {
					// Each host element with no utilization value adds its own warning and how-to
					// entry.
					Double value = (Double) metricSetData.getProperty( VSMMetricConstants.CPU_UTILIZATION );
					if( value == null ) {
						String summary = "DRVMC0021 Incomplete utilization data retrieved.  Null value received. "; //$NON-NLS-1$
						DiagnosticManagerUtils.writeSummaryInfo( diagObject, summary, "WARNING", Level.WARNING); //$NON-NLS-1$

						// create a diagnostic How To message
						DiagManagerHowTo.createHowToForMetricsNull(diagObject);
					}  
				} 
				
				// obtain the time and date format of the given metric data.  If there is an exception do not display (not important or of key interest)
				long timeStamp = metricSetData.getTimeEnd().getTime();	
				// If formatting fails, the readable timestamp column stays empty; the millisecond
				// column is still filled.
				String time = "";  //$NON-NLS-1$
			    try {
			    	Long startLongTime = timeStamp;
			    	Calendar calendar = Calendar.getInstance();
			    	calendar.setTimeInMillis( startLongTime );
			    	Date date = calendar.getTime();   // convert time to a Date
			    	time = DateFormat.getDateTimeInstance().format( date );
			    } catch( Exception e ) { /* do nothing - not critical to data collection details */ }
			    
			    // The value stays "n/a" for host rows, and for VS rows of types that match neither
			    // branch when estimated demand is in use.
			    String cpuDemandValue = "n/a"; //$NON-NLS-1$
			    
			    if( metricSetData instanceof MetricSetDataVS ) {
					// obtain the CPU demand value
			    	if(useEstimatedCPUeDemand) {
						// for KVM use the estimated CPU demand
						if( ensembleType != null && ensembleType.equals(Ensemble.EnsembleType.KVM.toString()) ) {
							// The cast selects String.valueOf(Object), so a missing estimate
							// prints as "null" instead of throwing.
							cpuDemandValue =  String.valueOf( (Double) metricSetData.getProperty( VSMMetricsEnum.CPU_ESTIMATED_DEMAND.getName() ));
						} else if( ensembleType != null && ensembleType.startsWith(EnsembleInfo.EnsembleType.P.toString())) {
							// for P ensembles just use measured CPU utilization
							Double value = (Double) metricSetData.getProperty( VSMMetricConstants.CPU_UTILIZATION );
							if( value != null ) {
								cpuDemandValue = String.valueOf( value );
							}
						}
					} else {
						// use the measured CPU utilization in lieu of estimated demand
						Double value = (Double) metricSetData.getProperty( VSMMetricConstants.CPU_UTILIZATION );
						if( value != null ) {
							cpuDemandValue = String.valueOf( value );
						}
					}
			    	
			    	if( hsId != null ) {
						// Totals are kept per host id; a VS whose host has no totals entry is
						// passed over without a warning.
						VSTotalObject vsTotal = diagObject.vsTotalsPerHost.get( hsId ); 
						if( vsTotal != null ) {
							vsTotal.setCPuUtilTime( oidStr,
									                String.valueOf( timeStamp ),
									                String.valueOf( (Double) metricSetData.getProperty( VSMMetricConstants.CPU_UTILIZATION ) )
									                );
						}
					} else {
						String summary = "DRVMC0203 Using ID from metrics could not find related LRTM object. ID: " + oidStr; //$NON-NLS-1$
						DiagnosticManagerUtils.writeSummaryInfo( diagObject, summary, "WARNING", Level.WARNING); //$NON-NLS-1$
					}
			    	
			    	
			    } 
				  
				// log another line for the metric data element		
				metricsRawDataDump.append("   " + String.format(metricRecordFormat,  
						oidStr, entityType, hsId, String.valueOf( timeStamp ), time,
		                String.valueOf( (Double) metricSetData.getProperty( VSMMetricConstants.CPU_UTILIZATION )),
		                String.valueOf( (Double) metricSetData.getProperty( VSMMetricConstants.MEMORY_ALLOCATION )),
		                cpuDemandValue));
				
	    		
	    	}
	    	
			// log end sub-table line	
			metricsRawDataDump.append("   " + String.format(metricRecordFormat, separators));  //$NON-NLS-1$
			
			// The raw dump is appended in one piece after all rows have been built.
			sb.append(metricsRawDataDump.toString());
			
			
			// log the summary info for each VS and its time period information to the diagnostic report
			if( diagObject.vsTotalsPerHost.size() > 0) {
				// The per-VS summary is added only when at least one host totals entry exists.
				sb.append( VSTotalObjectUtils.printVSTotalCPUUtils(diagObject) );
			}
			
			if(ConfigurationProperties.isMonitorPerformance()) {
				// The end record is written only when a begin record was created.
				if( startKey != null ) {
					PerformanceManagerUtils.createEndPerformanceObject( startKey, jobContext, "DIAG_GET_METRICS", //$NON-NLS-1$
        			                                                    "AFTER_GET_METRIC" ); //$NON-NLS-1$
				}
			}
			
		} catch(Exception e) {
			// Any exception ends the dump; its text is appended and the partial report is still
			// returned rather than thrown.
			if(diagObject.logDiagnostic) {
				LOGGER.log( Level.FINEST, new StringBuilder().append(CLASS).append(".").append("dumpToDiagnosticReport()").append("\n") //$NON-NLS-1$ //$NON-NLS-2$
						.append( " exception:          " + e).toString(), e);	 //$NON-NLS-1$
			}
			sb.append("\n exception:          " + e); //$NON-NLS-1$
		}
		
		if(diagObject.logDiagnostic) {
			LOGGER.exiting(CLASS, "dumpToDiagnosticReport()"); //$NON-NLS-1$ 
		} 
		return sb.toString();
	}
	
	/**
	 * Function to extract the VspId from ensembleInfo object.
	 * 
	 * @param ensembleInfo the ensemble information
	 * @return the oid of the ensemble
	 */
	private Long getVspIdFromEnsembleId(EnsembleInfo ensembleInfo) {
		return Long.valueOf(ensembleInfo.getOid());
	}
	
	/**
	 * Writes the end performance record of the diagnostic metric dump when a begin record exists.
	 */
	private static void endPerformanceRecord(Integer startKey, IJobContext jobContext) throws Exception {
		if(ConfigurationProperties.isMonitorPerformance() && startKey != null) {
			PerformanceManagerUtils.createEndPerformanceObject( startKey, jobContext, "DIAG_GET_METRICS", //$NON-NLS-1$
			                                                    "AFTER_GET_METRIC" ); //$NON-NLS-1$
		}
	}
	
	/**
	 * Method indicating whether or not to use estimated CPU demand value
	 * @return boolean true if using estimated CPU demand
	 */
	public static boolean getUseEstimatedCPUDemand() {
		return useEstimatedCPUeDemand;
	}
	
	
	/**
	 * Get the metric service that can be used to access metric data from the
	 * common data model in VSM. 
	 * 
	 * @return BaseMetricService
	 */
	public static BaseMetricService getMetricService() {
		return metricService;
	}
	
	/**
	 * Get the MetricManager that has access to the cache for
	 * all service retrieved metrics 
	 * 
	 * @return MetricManager
	 */
	public static MetricManager getMetricManager() {
		return metricManager;
	}
	
	/**
	 * Replaces the shared service for all instances; a later non-simulation construction
	 * overwrites it again.
	 */
	public static void setMetricService(BaseMetricService inputMetricService) {
		metricService = inputMetricService;
	}
	
	/**
	 * The static flag takes effect at once in getMetricsByTime and decides, for later
	 * constructions, whether the real service is looked up.
	 */
	public static void setSimulationMode(boolean value) {
		if(LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log( Level.INFO, new StringBuilder().append(CLASS).append(".").append("setSimulationMode").append("\n") //$NON-NLS-1$ //$NON-NLS-2$
				.append( " value:              " + value).toString());			
		}
		simulation = value;
	}

}
