/*
 * Runs diagnostic checks on an ensemble each time a JMS object message arrives carrying a job
 * context and an ENSEMBLE property. The capacity path computes resource totals for each member
 * host, stores them in an instance table, combines them into ensemble totals, and raises a
 * threshold event with a per-host breakdown when any utilization percent exceeds a configured high
 * water mark. It raises at most one such event per ensemble in each ten-minute window. The metrics
 * path runs only for PowerHMC ensembles: it reads the last ten minutes of host metric data and
 * raises an event for each host entry that has no CPU utilization value. onMessage and the check
 * methods catch and log exceptions instead of throwing them to the JMS provider.
 */
package com.ibm.ensemble.local.base.diagmonitor;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.metrics.VSMMetricConstants;
import com.ibm.director.vsm.services.metrics.MetricSetDataHost;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseLocales;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.events.BaseEventUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.data.metrics.MetricServices;
import com.ibm.ensemble.local.data.vsi.VsiDataConverterUtils;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.BaseMetricService;
import com.ibm.usmi.kernel.metric.basemetriccomponent.service.ManagedElementMetricSetData;
import com.ibm.usmi.services.metric.persistence.MetricSetData;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * The host table and the last-event times are instance fields, so the same listener instance keeps
 * them from one delivered message to the next.
 */
public class DiagEnsemble implements MessageListener 
{
    /**
     * Class name passed to the entering and exiting trace calls.
     */
    private static final String CLASS = DiagEnsemble.class.getName();

    private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );

    /**
     * Host totals keyed by member id. checkEnsembleCapacity fills this table, and
     * ensembleTotalResources and the event text loop read it back; a later pass for the same
     * member id replaces its entry.
     */
    private transient Hashtable<Long,HostCpuMemTotal> dataTable = new Hashtable<Long,HostCpuMemTotal>();
    
    /**
     * Epoch milliseconds of the last threshold event for each ensemble id, used to suppress repeat
     * events within timeInterval.
     */
    private transient Hashtable<String,Long> timeIssued = new Hashtable<String,Long>();

    /**
     * Ten minutes in milliseconds (10 * 60 * 1000 = 600000), used both as the default event
     * throttle window and as the metrics look-back span.
     */
    private static final long DEFAULT_HISTORY_PERIOD = 10 * 60 * 1000;

    // High water mark (percent) for resource utilization
    private transient int resourceHWM = 0;

    private static transient DiagEnsemble diagEnsemble = null;
    
    /**
     * Throttle window for capacity events: an event is suppressed while fewer than this many
     * milliseconds have passed since the last event for the same ensemble.
     */
    private static long timeInterval = DEFAULT_HISTORY_PERIOD;

    @Override
    public void onMessage( Message message )
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.entering
            ( CLASS, "onMessage()", 
              new Object[] { "\n message:            " + message.toString() } );
       
        }
        
        try
        {
            // A message that is not an ObjectMessage throws ClassCastException here; the catch
            // below logs it and the message is dropped.
            ObjectMessage objectMessage = (ObjectMessage)message;

            IJobContext jobContext = (IJobContext)objectMessage.getObject();
            // Both the ensemble id property and the job context payload are required; if either is
            // null the message is ignored without logging.
            String ensembleId = (String)objectMessage.getObjectProperty("ENSEMBLE");
            if ( ensembleId != null && jobContext != null )
            {
            	checkEnsembleCapacity(ensembleId, jobContext);
            	// The polling interval property gates only the metrics check. If it is unset or
            	// positive the check runs, and if it is zero or negative the check is skipped.
            	String value = System.getProperty("SrvSysPoolPlatformPollingInterval");
            	if (value != null) {
            		value = value.trim();
                	// A non-numeric value throws NumberFormatException here, after the capacity
                	// check has already run, so only the metrics check is lost.
                	int iValue = Integer.valueOf(value);
	                // Check the metrics 
	                if (iValue > 0)
	                	checkEnsembleMetrics(ensembleId, jobContext);
            	}
            	else
            		checkEnsembleMetrics(ensembleId, jobContext);	
            }
        }
        catch( Exception e ) 
        { if ( LOGGER.isLoggable( Level.SEVERE )) { ErrorLog.logSevereMessage( 
            "exception:"           + e,
            e, LOGGER ); } }

        if ( LOGGER.isLoggable( Level.FINER ) ) { LOGGER.exiting( CLASS, "onMessage()" ); }

    }  
    /**
     * Totals the resources of the ensemble members and creates an event when
     * the utilization exceeds the configured high water mark.
     * 
     * @param ensembleId  The id of the ensemble to check.
     * @param jobContext  The job context used to create the event.
     */
    public void checkEnsembleCapacity(String ensembleId, IJobContext jobContext)
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {LOGGER.entering( CLASS, "checkEnsembleCapacity()"); }

        EnsembleCPUMemTotal eTotal = new EnsembleCPUMemTotal();
        StringBuffer sb = new StringBuffer(1000);
        Locale locale = BaseLocales.current();
        IJob job = null;
        // Per-host VIOS NG partition limit, read only when the ensemble reports a VIOS NG count
        // above zero. Otherwise it stays 0 and vsTotalPercent is not assigned below.
        int viosNgMaxLpars = 0;
    	try
        {
    		EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
    		// A missing data layer or an unknown ensemble id makes the whole pass a silent no-op.
    		if (edl != null)
    		{
    			Ensemble ensemble = edl.getEnsemble(ensembleId);
    			if (ensemble != null) {     				
    				Iterator<Long> memberIds = ensemble.getMembers();
    				if (ensemble.getVIOSNgCNT() > 0)
    					viosNgMaxLpars = (Integer)ConfigurationProperties.getProperty("lrtm.max.lpars.per.viosng");
    					
 					// Each member's totals are recomputed and stored in the table, and printReport
 					// also logs its report text. The loop counts the hosts in eTotal as it goes.
 					while (memberIds.hasNext()) {
						Long memberId = memberIds.next();
						Member member = Member.get(memberId, false);
						HostCpuMemTotal hTotal = hostTotalResources(member);
						dataTable.put(memberId, hTotal);
				        sb.append(printReport(hTotal));
				        eTotal.totalHosts = eTotal.totalHosts + 1;
					}
 					// ensembleTotalResources returns a new object, so the host count is copied out
 					// first and written back afterwards; without the copy the count would be lost.
 					int totalHosts = eTotal.totalHosts;
 					eTotal = ensembleTotalResources();
 					eTotal.totalHosts = totalHosts;
 					// Turns the per-host limit into an ensemble limit. For example, 3 hosts with a
 					// limit of 100 gives 300, and 60 non-VIOS servers then give vsTotalPercent =
 					// 60*100/300 = 20.
 					viosNgMaxLpars = eTotal.totalHosts * viosNgMaxLpars;
 					if (viosNgMaxLpars > 0)
 						eTotal.vsTotalPercent = eTotal.totaVSNonVios * 100 / viosNgMaxLpars; 
 					if (eTotal != null) 
 					{
 						// The high water mark is reread from configuration on every pass. Any one
 						// of the four percentages strictly above it triggers an event: with a mark
 						// of 80, an average CPU of 81 triggers one but 80 does not.
 						resourceHWM = (Integer)ConfigurationProperties.getProperty("lrtm.diag.ensemble.hwm");
 						if ((eTotal.cpuUtilPercent > resourceHWM ) || 
 								(eTotal.memoryUtilPercent > resourceHWM) ||
 									(eTotal.virtualAdapterPercent > resourceHWM) || 
 									(eTotal.vsTotalPercent > resourceHWM))
 						{
 							// With timeInterval at 600000 ms, an event stored at time T blocks
 							// another event for the same ensemble until T+600000. A missing or
 							// non-positive stored time always allows the event.
 							Long time = timeIssued.get(ensembleId);
 							
 							// Check whether an event was created in the last 10 minutes
 							if ( time!=null && time > 0 && (System.currentTimeMillis() - time) < timeInterval)
 								LOGGER.log(Level.FINEST," An event has been created in the past ten minutes, so not generating the event again.");
 							else
 							{
 								LOGGER.log(Level.FINEST, " create a base director event");
 								job = jobContext.getJob();
 								// Problem text is a leading space and two localized header lines,
 								// the second formatted with the mark and the ensemble id. Then
 								// come four lines per host: memory used and remaining, CPU used
 								// and remaining, virtual adapters used and remaining, and non-VIOS
 								// servers with the remainder against the ensemble-wide VIOS NG
 								// limit.
 								String problemText = " ";
 								problemText = problemText + BaseLocales.getString( "THRESOLD_LIMIT_1" );
 								String[] args = { String.valueOf(resourceHWM), ensembleId}; 
 								problemText = problemText + BaseLocales.getFormattedString( 
 								 	            "THRESOLD_LIMIT_2", locale, args );
 							    problemText = problemText + "\n"; 
 							    
 							    // The loop walks the whole table, so the text covers every member
 							    // id the table holds.
 							    Enumeration e = dataTable.keys();
								while (e.hasMoreElements()) 
								{
									Long hostId = (Long) e.nextElement();
									HostCpuMemTotal hTotal = dataTable.get(hostId);
									args = new String[] {hostId.toString(), hTotal.totalMemoryUtilized.toString(), hTotal.totalMemoryRemaining.toString()};
									problemText = problemText + BaseLocales.getFormattedString( "THRESOLD_LIMIT_3", locale, args);
							        problemText = problemText + "\n"; 
									
									args = new String []{ hostId.toString(), String.valueOf(hTotal.totalCpuUtilized), String.valueOf(hTotal.totalCpuRemaining)};
									problemText = problemText + BaseLocales.getFormattedString( "THRESOLD_LIMIT_4", locale, args);
									problemText = problemText + "\n";
									
									args = new String []{ hostId.toString(), String.valueOf(hTotal.virtualAdaptersUtilized), String.valueOf(hTotal.virtualAdaptersRemaining)};
									problemText = problemText + BaseLocales.getFormattedString( "THRESOLD_LIMIT_5", locale, args);
									problemText = problemText + "\n";
									
									args = new String []{ hostId.toString(), String.valueOf(hTotal.totaVSNonVios), String.valueOf(viosNgMaxLpars - hTotal.totaVSNonVios)};
									problemText = problemText + BaseLocales.getFormattedString( "THRESOLD_LIMIT_6", locale, args);
									problemText = problemText + "\n"; 
								 }
								 Long ensembleOID = ensemble.getOid();
 								 BaseEventUtils.createResourcesThresoldReachedEvent(job, problemText,
 										 ensembleId,ensembleOID, ensemble.getName());
 								 // The timestamp is recorded only after the event call returns. If
 								 // event creation throws, no time is stored and the next message
 								 // can try again.
 								 timeIssued.put(ensembleId, System.currentTimeMillis()); 
 							}
 						}
 					}
    			}
     		}
         }
         catch( Exception e ) 
         { 
        	 String stackTrace = BaseUtils.getStackTrace(e, 0);
             if ( LOGGER.isLoggable( Level.SEVERE )) 
            	 { ErrorLog.logSevereMessage( 
            			 "exception:"          + e + "  " +
            			 "stackTrace:"         + stackTrace,
                         e, LOGGER ); } 
         }

        if (LOGGER.isLoggable( Level.FINER ) ) { LOGGER.exiting(CLASS, "checkEnsembleCapacity()" ); }
    }
    
    /**
     *  This method is to total up the amount of resources in the Ensemble
     *  and return the total of them.
     *  
     *  @return EnsembleCPUMemTotal
     */

    public EnsembleCPUMemTotal ensembleTotalResources()
    {
    	// Sums the absolute figures and the three percentage fields over the host table, then
    	// divides the percentages by the number of non-null entries. The percentages are therefore
    	// unweighted host averages: hosts at 40% and 60% CPU give 50 whatever their core counts.
    	EnsembleCPUMemTotal eTotal = new EnsembleCPUMemTotal();
    	int numOfElements = 0;
    	try
    	{
    		Enumeration e = dataTable.keys();
    		while (e.hasMoreElements()) {
    			Long hostId = (Long) e.nextElement();
    			HostCpuMemTotal hTotal = dataTable.get(hostId);
    			 
    			if (hTotal != null) {
    				numOfElements++;
    				eTotal.totalMemory = eTotal.totalMemory + hTotal.totalMemory;
    				eTotal.totalCPU = eTotal.totalCPU + hTotal.totalCPU;
    				// The ensemble adapter capacity adds up each host's available count, which
    				// totalVirtualAdapter sets to the smallest VIOS maximum on that host.
    				eTotal.totalVirtualAdapters = eTotal.totalVirtualAdapters + hTotal.virtualAdaptersAvailable;
    				eTotal.totalCpuUtilized = eTotal.totalCpuUtilized + hTotal.totalCpuUtilized;
    				eTotal.totalMemoryUtilized = eTotal.totalMemoryUtilized + hTotal.totalMemoryUtilized;
    				eTotal.memoryUtilPercent = eTotal.memoryUtilPercent + hTotal.memoryUtilPercent;
    				eTotal.cpuUtilPercent = eTotal.cpuUtilPercent + hTotal.cpuUtilPercent;
    				eTotal.virtualAdapterUtilized = eTotal.virtualAdapterUtilized + hTotal.virtualAdaptersUtilized;
    				eTotal.virtualAdapterPercent = eTotal.virtualAdapterPercent + hTotal.virtualAdapterUtilPercent;
    				eTotal.totaVSNonVios = eTotal.totaVSNonVios + hTotal.totaVSNonVios;
    			}
    		}
    		// Averaging happens only here, after the loop, so until this point the percentage
    		// fields hold raw sums.
    		eTotal.memoryUtilPercent = eTotal.memoryUtilPercent / numOfElements;
    		eTotal.cpuUtilPercent = eTotal.cpuUtilPercent / numOfElements;
    		eTotal.virtualAdapterPercent = eTotal.virtualAdapterPercent / numOfElements;
    	}
    	catch( Exception e ) 
        { 
       	    String stackTrace = BaseUtils.getStackTrace(e, 0);
            if ( LOGGER.isLoggable( Level.SEVERE )) 
           	 { ErrorLog.logSevereMessage( 
           			 "exception:"          + e + "  " +
           			 "stackTrace:"         + stackTrace,
                        e, LOGGER ); } 
        }	
    	// Never returns null: eTotal is created before the try, so on an exception the partly
    	// filled object is returned.
    	return eTotal;
    }
    
    /**
     *  This method is to total up the amount of resources being used by the 
     *  host itself, but also the VS running on it.
     *  
     *  @return HostCpuMemTotal
     */
    
    public HostCpuMemTotal hostTotalResources(Member member) 
    {
    	// If the member has no virtual servers, every field except hostId keeps its default,
    	// because all the other figures are computed inside the non-empty branch below.
    	HostCpuMemTotal hTotal = new HostCpuMemTotal();
    	int totalCoreVs = 0;
    	boolean isKVM = false;
		boolean isPower = false;
    	try
    	{
    		hTotal.hostId = member.getId();
    		Ensemble ensemble = member.getEnsemble();
    		// The KVM and Power flags come from prefix matches on the ensemble type and are passed
    		// on to the core percent calculation.
    		String type = ensemble.getType();
    		if (type != null && type
				.startsWith(Ensemble.EnsembleType.KVM.toString()))
    			isKVM = true;
    		if (type != null && type
				.startsWith(Ensemble.EnsembleType.Power.toString())) {
    			isPower = true;
    		}
    		 
    		// This is to calculate the total number of non-vios on the host
    		int viosCount = 0;
    		Collection<VirtualServer> vsCollection = member.getVirtualServers();
    		int sizeOfCollection = vsCollection.size();
    		if ( vsCollection != null && !vsCollection.isEmpty() ) 
    		{
    			Iterator<VirtualServer> vsIter = vsCollection.iterator();
    			while ( vsIter.hasNext() ) 
    			{
    				VirtualServer vs = vsIter.next();
    				// Null and hidden servers are skipped in the loop, but they are still counted
    				// in sizeOfCollection, which feeds the non-VIOS total below.
    				if (vs == null || vs.getVSIsHidden())
    					continue;
    				// VIOS servers are counted whether or not they are running. Only running
    				// servers, VIOS included, add core percent, memory reservation and used
    				// adapters.
    				if (vs.isVIOS()) 
    					viosCount++;
    				// Only running virtual servers count towards the utilization
    				String state = vs.getPowerState().toString();
    				if ( state.equalsIgnoreCase( PowerState.RUNNING.toString() )) 
    				{
    					String corePercent = VirtualServerImplUtils.calculateCorePercent(vs, isKVM, isPower);
    					// The core percent string is parsed as an int, where 150 means one and a
    					// half cores. A non-numeric string throws and ends the host calculation in
    					// the catch.
    					int iCorePercent = Integer.valueOf(corePercent);
    					totalCoreVs = totalCoreVs + iCorePercent;
    					// This is to calculate the total memory being used on the Host
    					hTotal.totalMemoryUtilized = hTotal.totalMemoryUtilized + vs.getMemoryReservation();
    					hTotal.totalCoreVS = totalCoreVs;
    					// total up the virtual Adapters that are in use
    					hTotal.virtualAdaptersUtilized = hTotal.virtualAdaptersUtilized + vs.getMaxUsedVirtualAdapters().intValue();
    				}
    			}
    			// The non-VIOS count is total entries minus VIOS: 12 entries with 2 VIOS gives 10.
    			hTotal.totaVSNonVios = sizeOfCollection - viosCount; 
    			// This is to calculate the total amount of remaining memory in the Host
    			hTotal.totalMemoryUtilized = hTotal.totalMemoryUtilized + member.getFirmWareMemoryReserved();
    			hTotal.totalMemoryRemaining = member.getTotalMemorySize().longValue() - hTotal.totalMemoryUtilized;
    			hTotal.totalCPU = member.getCoreNumber(); 
    			// The core percent sum is turned into cores: 250 becomes 2.5. With 8 cores,
    			// remaining is 5.5 and utilized is 2.5, each rounded to four decimals by Round.
    			float value=hTotal.totalCoreVS;
    			value= value/100.0F;
    			hTotal.totalCpuRemaining = Round(member.getCoreNumber().intValue() - value, 4);
    			// This is where we can calculate the utilized CPU on the host itself.
    			hTotal.totalCpuUtilized = Round(hTotal.totalCPU - hTotal.totalCpuRemaining,4);
    			// This is to calculate the total memory on the Host
    			hTotal.totalMemory = member.getTotalMemorySize().longValue();
				// This is to calculate the cpu utilized percent on the host
    		    float cpuUtil = hTotal.totalCPU - hTotal.totalCpuRemaining;
    		    // The CPU percent is utilized cores over total cores, truncated by the int cast:
    		    // 2.5/8 = 0.3125 gives 31.
    		    float cPercent = hTotal.totalCpuUtilized/hTotal.totalCPU;
    		    hTotal.cpuUtilPercent = (int)(cPercent * 100.0F);
    			// This is to calculate the memory utilized as a percent.
    		    float mPercent = (float)hTotal.totalMemoryUtilized/hTotal.totalMemory;
    		    hTotal.memoryUtilPercent = (int)(mPercent * 100.0F);
    			// This is to calculate the total virtual adapters in the Host
    			hTotal.virtualAdaptersAvailable = totalVirtualAdapter(member);
    			// This is to calculate the amount of virtual adapters remaining
    			hTotal.virtualAdaptersRemaining = hTotal.virtualAdaptersAvailable - hTotal.virtualAdaptersUtilized;
    			// This is to calculate the utilization as a percent
    			if (hTotal.virtualAdaptersAvailable != 0)
    				hTotal.virtualAdapterUtilPercent = hTotal.virtualAdaptersUtilized*100/hTotal.virtualAdaptersAvailable;
    		}
        } 
    	catch( Exception e ) 
        { 
       	    String stackTrace = BaseUtils.getStackTrace(e, 0);
            if ( LOGGER.isLoggable( Level.SEVERE )) 
           	 { ErrorLog.logSevereMessage( 
           			 "exception:"          + e + "  " +
           			 "stackTrace:"         + stackTrace,
                        e, LOGGER ); } 
        }   		 

    	return hTotal;
    }

    /**
     * Builds three lines, a column header, a dashed rule and this host's values, padded with
     * BaseUtils.padRight. It logs them at SEVERE and returns the same text. writeHeader is a local
     * set to true on each call, so every report repeats the header.
     */
    public String printReport(HostCpuMemTotal object)
    {
        StringBuffer sb = new StringBuffer( 500 );

        // Print the column names
        boolean writeHeader = true;

        try
        {
            if ( writeHeader )
            {
	            sb.append( "\n   "
	                    + BaseUtils.padRight( "HostId ", 10 )
                        + BaseUtils.padRight( "HostTotalMemory", 17 )
                        + BaseUtils.padRight( "HostTotalCore ", 15 )
		                + BaseUtils.padRight( "VirtualAdapters ", 16 )
	                    + BaseUtils.padRight( "Memory utilized ", 15 )
	                    + BaseUtils.padRight( "TotalCoreVS ", 11 )
	                    + BaseUtils.padRight( "Memory remaining ", 15 )
	                    + BaseUtils.padRight( "CPU remaining ", 15 )
	                    + BaseUtils.padRight( "VirtualAdaptersRem ", 20 ) );

	            writeHeader = false;
            }

            // Print a line (for ease of reading)
            sb.append( "\n   "
	                    + BaseUtils.padRight( "------ ", 10 )
	                    + BaseUtils.padRight( "--------------- ", 17 )
	                    + BaseUtils.padRight( "------------- ", 15 )
		                + BaseUtils.padRight( "--------------- ", 16 )
		                + BaseUtils.padRight( "--------------- ", 15 )
		                + BaseUtils.padRight( "----------- ", 11 )
		                + BaseUtils.padRight( "---------------- ", 15 )
		                + BaseUtils.padRight( "------------- ", 15)
		                + BaseUtils.padRight( "------------------ ", 20) );

            // If a boxed field such as totalMemory is null, toString throws before this append.
            // The catch logs it and the header and rule built so far are returned.
            sb.append( "\n   "
                        + BaseUtils.padRight( object.hostId.toString(), 10 )
                        + BaseUtils.padRight( object.totalMemory.toString(), 17 )
                        + BaseUtils.padRight( (String.valueOf(object.totalCPU)), 15 )
                        + BaseUtils.padRight( (String.valueOf(object.virtualAdaptersAvailable)), 16 )
                        + BaseUtils.padRight( object.totalMemoryUtilized.toString(), 15 )
                        + BaseUtils.padRight( (String.valueOf(object.totalCoreVS)), 12 )
                        + BaseUtils.padRight( object.totalMemoryRemaining.toString(), 15 )
                        + BaseUtils.padRight( (String.valueOf(object.totalCpuRemaining)), 18 )
                        + BaseUtils.padRight( (String.valueOf(object.virtualAdaptersRemaining)), 20 ) );

            LOGGER.log(Level.SEVERE, ""+sb.toString());
        }
        catch( Exception e ) 
        { 
       	    String stackTrace = BaseUtils.getStackTrace(e, 0);
            if ( LOGGER.isLoggable( Level.SEVERE )) 
           	 { ErrorLog.logSevereMessage( 
           			 "exception:"          + e + "  " +
           			 "stackTrace:"         + stackTrace,
                        e, LOGGER ); } 
        }

        return sb.toString();
    }	
    
    /**
     * Calculates the percentage value for the CPU cores allocated to a
     * virtual server according to its host platform type (Power or KVM).
     * 
     * @param type	The type of host platform of the virtual server.
     * @param vs	The virtual server.
     * @return      The percentage value of the CPU cores allocated to this
     *              virtual server, or "0" when it cannot be determined.
     * 
     */
    public static String calculateCorePercent(String type, VirtualServer vs)
    {
        // Returns the core percent as a decimal string. Power types use the encapsulated core
        // percent when it is positive and otherwise the CPU reservation. KVM types map the nice
        // level through VsiDataConverterUtils. Any other or null type uses vCpus times
        // DEFAULT_VCPU_ADJUSTMENT, so 4 vCPUs give four times the adjustment, and a missing or
        // non-positive vCPU count gives 0.
        Long coresPercent = Long
            .valueOf( "0" );
    	
    	try 
		{
    		
	        if ( type != null && type.startsWith( Ensemble.EnsembleType.Power.toString() ))
	        {
	            // Determine if the virtual server has its core allocation
	            // set via the core percent value.
		        if ( vs.getIsEncapsulated()
		                && vs.getCorePercent() > 0 )
		        {
		            // Encapsulated VS with a positive core percent: use it.
		            coresPercent = vs.getCorePercent();
	            }
	            else
	            {
	                // Otherwise use the value returned by getCpuReservation().
	                coresPercent = vs.getCpuReservation();
	            }
	        }
	        else if ( type != null && type.startsWith( Ensemble.EnsembleType.KVM.toString() ))
	        {
	            // Obtain the nice level of the virtual server.
	            Integer intNiceLevel =  Integer.valueOf( 
	            		vs.getNiceLevel().toString());
	            Integer intCorePercent = VsiDataConverterUtils.getCorePercent(intNiceLevel, vs);
            	coresPercent = Long.valueOf(intCorePercent.toString());
	        }
	        else
	        {
	            // Unknown platform type: derive the value from the number of
	            // virtual CPUs.
	            Integer vCpus = vs.getVCpus();
	            if(vCpus!= null && vCpus.intValue() > 0) {
	            	Integer intValue = BaseConstants.DEFAULT_VCPU_ADJUSTMENT.intValue() * vCpus.intValue();
	            	
	            	coresPercent = Long.valueOf(intValue.toString());
				}
	            else
	            	coresPercent = Long.valueOf( "0" );
	        }
        }
        catch( Exception e ) 
        { 
            ErrorLog.logSevereMessage( 
                "Exception occured while calculating core percentage for the virtual server." + "  " +
                "virtualServer:"                                                            +
                vs.toString()        					+ "  " +
                "exception:"                                                                +
                e, e, LOGGER );
            
            // Any failure inside the try, such as a null nice level or converter result, makes the
            // method return "0".
            coresPercent = Long.valueOf( "0" );
        }
    	
	    // Return the percentage value
	    return coresPercent.toString();
   }
    
	/**
	 * Rounds to rPlace decimals by scaling up, rounding to the nearest whole number and scaling
	 * back: Round(5.12345f, 4) scales to 51234.5, rounds to 51235 and returns about 5.1235.
	 * Math.round(float) returns an int, so the scaled value must fit in the int range.
	 */
	public static float Round(float rValue, int rPlace) 
	{
		float p = (float) Math.pow(10, rPlace);
		rValue = rValue * p;
		float tmp = Math.round(rValue);
		return tmp / p;
	}
 	
    public static int totalVirtualAdapter(Member member)
    {
    	int totalVAs = 0;
    	int temp =0;
    	// Takes the smallest maximum across the member's VIOS servers and treats a current best of
    	// 0 as unset: maxima 200, 150 and 300 give 150, and no VIOS gives 0. There is no try
    	// block, so a failure here goes to the caller's catch.
    	List<String> viosOids = member.getVirtualServerIdsVIOS();
		for (String viosOID: viosOids) {
			VirtualServer vs = VirtualServer.get(Long.valueOf(viosOID));
			// Each VIOS is loaded, read and closed in turn to release its data layer resources.
			temp = vs.getMaxVirtualAdapters();
			if (totalVAs ==0 || temp < totalVAs)
				totalVAs = temp;
			// Free up data layer resources
			EnsembleDataLayerImpl.close(vs);
		}
		    	    	
    	return totalVAs;
    }
    
    public void checkEnsembleMetrics(String ensembleId, IJobContext jobContext)
    {
        if ( LOGGER.isLoggable( Level.FINER ) ) {LOGGER.entering( CLASS, "checkEnsembleMetrics()"); }
        StringBuffer sb = new StringBuffer(1000);
        IJob job = null;
    	try
        {
    		EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
    		if (edl != null)
    		{
    			Ensemble ensemble = edl.getEnsemble(ensembleId);
        		
                // The default of Unknown means a missing ensemble fails the PowerHMC test below
                // and the method does nothing.
                String ensembleType =  Ensemble.EnsembleType.Unknown.toString();
                if (ensemble != null)
    		        ensembleType  =  ensemble.getType();

        		if (ensembleType != null && ensembleType
        				.equals(Ensemble.EnsembleType.PowerHMC.toString())) 
        			
    			{			
    			    Long ensembleOID = ensemble.getOid();
    				if (ensembleOID != null && ensembleOID.longValue() == 0L)
    					;
    				// Fetch the BaseMetricService object
    				BaseMetricService metricService = MetricServices.getMetricService();
    				// Without a metric service the method logs at SEVERE and returns early, after
    				// its exit trace.
    				if (metricService == null) {
    					LOGGER.log(Level.SEVERE,
    							"\n Metric service is not set up.  ");
    					if (LOGGER.isLoggable(Level.FINER)) {
    						LOGGER.exiting(CLASS, "checkEnsembleMetrics()");
    					}
    					return;
    				}
    				Collection<ManagedElementMetricSetData> metricsRawData = null;
    				// Get the current time in milliseconds
    				long currentTime = System.currentTimeMillis();
     				// Queries the ensemble OID as a composite element over the window from now
     				// minus DEFAULT_HISTORY_PERIOD up to now.
     				metricsRawData = metricService
    					.getMetricSetDataForCompositeElement(ensembleOID,
    					// Look back over the history period from the current time
    					new Date(currentTime
    							- DEFAULT_HISTORY_PERIOD),
    					new Date(currentTime));
    				//to ensure that rawMetricsdata is not null and has data
     				if (metricsRawData == null || metricsRawData.isEmpty()) {
     					// An empty or null result is logged as severe and ends the check without
     					// creating an event.
     					if ( LOGGER.isLoggable( Level.SEVERE )) 
     	            	 { ErrorLog.logSevereMessage( 
     	            			 "systemPoolId:"      + ensemble.getId()  + "  " +
     	            			 "OID:"               + ensembleOID       + "  " +
     	            			 "Metrics data was not obtained.",
     	                        null, LOGGER ); } 
     					// nothing to check since rawMetricsData is null or empty
     					return;
     				}
    				for ( ManagedElementMetricSetData managedElementMetricSetData : metricsRawData )
    				{
    					MetricSetData metricSetData = managedElementMetricSetData.getMetricSetData();
    		            // Only host metric sets are examined; null sets and other metric types are
    		            // skipped.
    		            if (metricSetData == null || !(metricSetData instanceof MetricSetDataHost)) 
    		            	// not the right metric, or has no metric
    		            	continue;
     		            // Each host set with no CPU utilization property raises its own event,
     		            // with no throttle as in the capacity path, so several hosts missing data
     		            // in one window create several events.
     		            Double value = (Double)metricSetData.getProperty(VSMMetricConstants.CPU_UTILIZATION) ;
    		            // Check the metrics for CPU
     		            if (value == null)
     		            {
     		            	String problemText = createMetricsProblemText();
    	                    BaseEventUtils.createResourcesThresoldReachedEvent(jobContext.getJob(), problemText,
    		                    		 ensembleId, ensembleOID, ensemble.getName());
    	                }
    		        }
    			 }
    		}
    	} 
         catch( Exception e ) 
         { 
        	 String stackTrace = BaseUtils.getStackTrace(e, 0);
             if ( LOGGER.isLoggable( Level.SEVERE )) 
            	 { ErrorLog.logSevereMessage( 
            			 "exception:"          + e + "  " +
            			 "stackTrace:"         + stackTrace,
                         e, LOGGER ); } 
         }

        if (LOGGER.isLoggable( Level.FINER ) ) { LOGGER.exiting(CLASS, "checkEnsembleMetrics()" ); }
    }
    
    /** 
     * Creates the problem text for the event raised when metrics are missing.
     *
     * @return The problem text to be used for the event.
    */
    public  static String createMetricsProblemText(){
         // Joins a leading space and the ten localized strings METRICS_NULL_1 to METRICS_NULL_10,
         // each ending in a newline. The fourth to tenth strings get one of two leading indents so
         // the message lines up.
         String problemText = " ";
         problemText = new StringBuilder().append( problemText)
                          .append( BaseLocales.getString( "METRICS_NULL_1" ) )
                          .append( "\n" )
                          .append( BaseLocales.getString( "METRICS_NULL_2" ) )
                          .append( "\n" )
                          .append( BaseLocales.getString( "METRICS_NULL_3" ) )
                          .append( "\n" )
                          .append( "             " ) //create spaces for alignment
                          .append( BaseLocales.getString( "METRICS_NULL_4" ) )
                          .append( "\n" )
                          .append( "          " )
                          .append( BaseLocales.getString( "METRICS_NULL_5" ) )
                          .append( "\n" )
                          .append( "             " )
                          .append( BaseLocales.getString( "METRICS_NULL_6" ) )
                          .append( "\n" )
                          .append( "             " )
                          .append( BaseLocales.getString( "METRICS_NULL_7" ) )
                          .append( "\n" )
                          .append( "          " )
                          .append( BaseLocales.getString( "METRICS_NULL_8" ) )
                          .append( "\n" )
                          .append( "             " )
                          .append( BaseLocales.getString( "METRICS_NULL_9" ) )
                          .append( "\n" )
                          .append( "             " )
                          .append( BaseLocales.getString( "METRICS_NULL_10" ) )
                          .append( "\n" )
                          .toString() ;

         return problemText;

    }
}
