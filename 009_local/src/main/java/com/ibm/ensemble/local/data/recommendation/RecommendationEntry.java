/*
 * Wraps one add-resources recommendation so it can be stored and handed on, and renders it between
 * start and end markers for logging.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.AddResourcesRecommendation;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RecommendationEntry {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
        + "Program License Number: L-LHIH-7RRKU8\n"
        + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private final static Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.data" );
    private final static String CLASS = RecommendationEntry.class.getName();

    private AddResourcesRecommendation arr;

    public RecommendationEntry(AddResourcesRecommendation arr) {
        final String METHOD = "RecommendationEntry(";
        // Entry and exit are traced only when FINER is enabled for the shared data logger, and the
        // check skips the logging calls otherwise.
        if (LOGGER.isLoggable( Level.FINER )) LOGGER.entering( CLASS, METHOD );

        this.arr = arr;

        if (LOGGER.isLoggable( Level.FINER )) LOGGER.exiting( CLASS, METHOD );
    }

    public AddResourcesRecommendation getRecommendation() {
        return arr;
    }

    @Override
    public String toString() {
        final String METHOD = "RecommendationEntry(";

        // Starts with room for 2000 characters and grows beyond that if needed. A null
        // recommendation makes arr.toString() throw a NullPointerException.
        StringBuffer sb = new StringBuffer( 2000 );
        sb.append( "\n>>> start " + METHOD );

        sb.append( arr.toString() );

        sb.append( "\n<<< end " + METHOD );

        return sb.toString();
    }
}
