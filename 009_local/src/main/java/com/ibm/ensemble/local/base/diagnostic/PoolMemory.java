package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.members.EnsembleMemberController;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class walks every ensemble in the data layer and loads each of its members.
 */
public class PoolMemory {
    
    @SuppressWarnings("unused")
    private final static String COPYRIGHT =
	    "\n\nLicensed Materials - Property of Acme\n" +
	    "Program License Number: L-LHIH-7RRKU8\n" +
	    "(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or\n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    
    static final public Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    static final public String CLASS = PoolMemory.class.getName();
    
    public static void checkPoolMemory(String ensembleId) throws Exception { 
		EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
		EnsembleMemberController emc = AMOSGiServices.getEnsembleMemberController();
		// If either service is missing, nothing is loaded and the method returns without an
		// exception.
		if (edl == null || emc == null) { // The data layer and/or ensemble member controller are not available.
			if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
				LOGGER.log(Level.FINEST, new StringBuilder().append(CLASS).append(".") .append("checkCompliance()").append("\n") .append(" Ensemble data layer or Ensemble member controller service is unavailable. ").toString());
			}
			return;
		}
		  
		// Loop through all EMs and EDM Members & call Member.get( ...)

		// ITERATE over all Ensembles
		Iterator<String> ensembleIds = edl.listEnsembles();

		while( ensembleIds.hasNext() ) {
			// An id whose ensemble cannot be fetched is logged as severe and skipped, so the
			// remaining ensembles are still walked.
			Ensemble ensemble = edl.getEnsemble( ensembleIds.next() );
			if (ensemble == null) {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" No System Pool found. ".trim(), null, LOGGER);
				}
				continue;
			}
			// ITERATE over Members of this EMS
			try {
			Iterator<Long> memberIds = ensemble.getMembers();
			while( memberIds.hasNext() ) {
				Long memberId = memberIds.next();
				// The returned member is not kept; the call is made for the loading it performs.
				Member.get(memberId, false, ensemble.getEM());
			} // END-WHILE over Members of this EMS
			// Each ensemble is closed after its members are loaded. An exception from Member.get
			// still closes that ensemble and ends the whole walk, passing the exception to
			// the caller.
			} finally {
				EnsembleDataLayerImpl.close(ensemble);
			}
		} // END-WHILE over all Ensembles
	}
}
