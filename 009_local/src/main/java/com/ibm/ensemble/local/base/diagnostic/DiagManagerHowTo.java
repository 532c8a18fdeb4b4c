/*
 * Writes one how-to-fix entry for the case where utilization data came back null. It reads the
 * ensemble already attached to the diagnostic object and acts only when the ensemble's type starts
 * with the Power type name. It then composes a message, a description and numbered corrective
 * steps and passes all three to DiagnosticManagerUtils.writeHowToFix. A null ensemble, a null type
 * or any other type leaves the log untouched.
 */
package com.ibm.ensemble.local.base.diagnostic;

import com.ibm.ensemble.local.data.Ensemble;

import java.util.logging.Logger;

/*
 * Contains the list of HowTo fix methods that the Diagnostic Manager
 * writes to the log file when common problems are detected and suggested
 * corrective actions can be recommended to the user.
 * 
 */
public class DiagManagerHowTo {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final Logger LOGGER =
        Logger.getLogger("com.ibm.ensemble.local.base");

    private final static String CLASS = DiagManagerHowTo.class.getName();
    
    
    /**
     * Depends on diagObject.ensemble being loaded beforehand, as DiagOnMessage does on the async
     * path; a null ensemble makes this a no-op.
     */
    public static void createHowToForMetricsNull(DiagnosticObject diagObject)
    {
        String msg = null;
        String desc = null;
        String corr = null;
    	
        Ensemble ensemble = diagObject.ensemble;
        String ensembleType = null;
        if (ensemble != null) {
        	ensembleType = ensemble.getType();
            // A prefix match, so any type string beginning with the Power name qualifies, and the
            // null check keeps startsWith from failing on a pool with no type.
            if (ensembleType != null && 
                    ensembleType.startsWith(Ensemble.EnsembleType.Power.toString())) {
		    msg = "DRVMC0021 Incomplete utilization data retrieved.  " + 
                  "Null value received. ";
		    // The runs of spaces after each newline are part of the text and line the continuation
		    // lines up under the first one when the entry is written to the log.
		    desc =  "Utilization data is needed for LRTM operations.  \n  " +
                "            During optimization, without utilization data LRTM cannot determine  \n" +
                "              if a particular host is over utilized.  As a result, the optimization task \n" +
                "              cannot relocate virtual servers and rebalance the server system pool.";
		
		    // The numbered steps are one string, so adding or reordering a step means renumbering
		    // the others by hand.
		    corr =  "1. It is possible utilization data collection operation has not yet run to collect and persist \n" +
	                "                 utilization data.  This happens on a designated time interval.  The default is 5 minutes. \n" +
	                "                 Rerun request again in 15 minutes. \n" +
	                "              2. If problems persist, first verify that the platform manager has utilization data collection enabled for the host.  \n" +
	                "                 (HMC/IVM) Log into the platform manager.  Run 'lslparutil -r config' to verify host utilization data collection settings. \n" +
	                "                 (FSM) From the FSM UI, right-click on a host.  Select Operations->Utilization Data->Change Sampling Rate \n" +
	                "              3. If required, change(enable) host utilization data collection.  \n" +
	                "                 (HMC/IVM) Log into the platform manager.  Run 'chlparutil' to change(enable) host utilization data collection.  \n" +
	                "                 If you do eanble collection settings on HMC you need to resetart director to enable them in director. \n" +
	                "                 (FSM) From the FSM UI, right-click on a host.  Select Operations->Utilization Data->Change Sampling Rate";
		
		    // Every entry goes through writeHowToFix, so msg, desc and corr are only ever non-null
		    // when this call is reached.
		    DiagnosticManagerUtils.writeHowToFix(diagObject, msg, desc, corr);
            }
        }
    }
    
 }
