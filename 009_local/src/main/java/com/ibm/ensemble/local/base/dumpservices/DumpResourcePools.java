/*
 * Builds a plain-text report of the resource pools on each member host of the ensemble held by the
 * diagnostic object. It needs the ensemble data layer service and returns null when that service
 * is missing; otherwise it always returns a string, possibly partial. For each member id it loads
 * the member and looks up its manageable element, then lists the host's pools under a one-time
 * host header. A failure on one host adds an error line and the loop moves on to the next host.
 * Any other exception is logged as a warning, and the text built so far is returned.
 */
package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * Gathers pool data  and returns it to the originator of the diagnostic request.
 *
 */
public class DumpResourcePools {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Systems\n" + "Program License Number: L-LHIH-7RRKU8\n" + "(C) Copyright Example Systems 2009, 2013. All Rights Reserved.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with Example Systems.\n\n";
    private static final Class<DumpResourcePools> CLASS = DumpResourcePools.class;
    private static final String CLASSNAME = CLASS.getName();
    /**
     * The logger is named after the package, so logging levels set for the whole package apply
     * here.
     */
    private static final Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());	
	
	/**
	 * Dump the resource pools of each host in the ensemble.
	 * @param diagObject
	 * @return String
	 */
	public static String dumpResourcePools(DiagnosticObject diagObject){
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.entering(CLASSNAME, "dumpResourcePools()", new Object[]{
                    "\n diagObject:         " + diagObject});
		
		StringBuffer sb = new StringBuffer(5000);

        EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
        // Callers can tell a missing service (null) from an ensemble with nothing to report (empty
        // or partial text).
        if (edl == null) {
            if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable()) {
                LOGGER.exiting(CLASSNAME, "dumpResourcePools()" + 
                               "\n Ensemble data layer service is unavailable. ");
            }
            
           return null;
        }
        
        try {

        	// Print the resource pool information for each host.
        	Iterator<Long> memberIterator = diagObject.ensemble.getMembers();
        	// This flag becomes true on the first member id, so the "No members found" line
        	// appears only when the iterator is empty.
        	boolean membersFound = false;
        	while (memberIterator.hasNext()) {
        		membersFound = true;
        		Long longMemberId = memberIterator.next();
				Ensemble ensemble = diagObject.ensemble;
				// A member id that no longer resolves gives null and is skipped without output.
				Member member = Member.get(Long.valueOf(longMemberId), false, ensemble.getEM());
				if (member != null) {
					Long hostID = member.getId();
					IManageableElement sourceME = DirectorUtils.getME(hostID);
					IManageableEndpoint hostMEP = null;
					// Only elements that are manageable endpoints can be asked for pools; any
					// other element, or null, leaves the host out of the report.
					if (sourceME instanceof IManageableEndpoint) {
						hostMEP = (IManageableEndpoint) sourceME;
					}

					if (hostMEP != null) {
	        			boolean hostProcessed = false;
	        			try {
					        
							ResourceInstance[] pools = DirectorUtils.getPoolsOffHost(hostMEP, diagObject);
							// The header is written lazily, so a host whose pool array is null,
							// empty or all null entries gets no header at all.
							boolean writeHeader = true;
							if (pools != null) {
								for (ResourceInstance riHost: pools) {
									if (riHost != null) {
										if (writeHeader) {
						    		        sb.append("\n");
		            						sb.append("\n");
		            						sb.append("   ");
		            						sb.append("Host: ");
		            						sb.append(longMemberId);
		            						sb.append("\n");
		            						sb.append("   ");
		            						sb.append(BaseUtils.padRight("----- ",20));
		            						writeHeader = false;
										}
										// Print the resource pool string.
										String outputLine = riHost.toString();
										// Each pool dump is indented by five spaces on every line:
										// "a\nb" becomes "     a\n     b", and the "Property:"
										// labels are then removed.
										outputLine = "     "+outputLine;
										outputLine = outputLine.replace("\n", "\n     ");
										outputLine = outputLine.replace("Property:", "");

			    		    	        sb.append("\n");    								
				    		    	    sb.append("\n");
				    		    	    sb.append(outputLine);
										
		       					    }
		       					}
		       				}
	        			} catch (Exception e) {
				 			 // An exception from the pool lookup or formatting only adds this
				 			 // error line; pools already appended for the host stay in the report.
				 			 if (!hostProcessed) {
					    	    sb.append("\n");    								
				    	    	sb.append("\n");
               	    			sb.append("     ");
               	    			sb.append("ERROR, Resource pools could not be obtained. ");
				 			 } 
	        			}
					}
			    }
        	}

			if (!membersFound) {
				sb.append("\n");
				sb.append("  ");
				sb.append(" No members found. ");
			}
			
        } catch (Exception e) {
           if (LOGGER.isLoggable(Level.WARNING))
                ErrorLog.logWarningMessage("exception:" + e, e, LOGGER);
        }
			
		if (LOGGER.isLoggable(Level.FINER) && DiagnosticManager.isLoggable())
            LOGGER.exiting(CLASSNAME, "dumpVirtProperties()");

		return sb.toString();
		
	}
}
