/*
 * Collects the outcome of a resource check: requirement records for virtual servers and
 * available-resource records for hosts, each indexed by its own id, plus two plain sets of ids for
 * hosts with available resources and for violated virtual servers. Setters fill the tables and
 * sets. The getters return single records by id, or the tables' values gathered into new sets. The
 * id tables accumulate across setter calls, while the two id sets are replaced wholesale.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.data.recommendation.iface.HSAvailableResourcesInfo;
import com.ibm.ensemble.local.data.recommendation.iface.Recommendation;
import com.ibm.ensemble.local.data.recommendation.iface.VSRequirementInfo;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RecommendationImpl implements Recommendation {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
        + "Program License Number: L-LHIH-7RRKU8\n"
        + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    private final static Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.data" );
    private final static String CLASS = RecommendationImpl.class.getName();

    /**
     * Hashtable rejects null keys and values, so a record whose getId returns null makes the
     * setter throw NullPointerException.
     */
    private transient Hashtable<String, VSRequirementInfo> vsInfoHashtable =
        new Hashtable<String, VSRequirementInfo>( 3 );

    private transient Hashtable<String, HSAvailableResourcesInfo> hsInfoHashtable =
        new Hashtable<String, HSAvailableResourcesInfo>( 3 );

    /**
     * Starts empty, so the getter returns an empty set until the setter supplies another set,
     * which is then kept by reference.
     */
    private Set<String> hostsAvailableResources = new HashSet<String>();

    private Set<String> violatedVS = new HashSet<String>();

    public RecommendationImpl() {}

    @Override
    public VSRequirementInfo getVSResources(String vsId) {
        // Returns null when no record has that id.
        return vsInfoHashtable.get( vsId );
    }

    @Override
    public Set<VSRequirementInfo> getVSResourcesSet() throws LocalEnsembleException {
        Set<VSRequirementInfo> vsRequirementInfoSet = new HashSet<VSRequirementInfo>();
        try {
            // Collects every record whose id does not contain -reserved; for ids vs1 and
            // vs1-reserved, only the vs1 record is returned.
            for (Enumeration<?> keys = vsInfoHashtable.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                VSRequirementInfo vri = vsInfoHashtable.get( key );

                if (!vri.getId().contains( "-reserved" )) {
                    vsRequirementInfoSet.add( vri );
                }
            }
        } catch (Exception e) {
            BaseUtils.errorOccured( LOGGER,
                                    CLASS + "." + "getVSResourcesSet()",
                                    Level.SEVERE,
                                    new LocalEnsembleException( e.toString(), e ) );
        }

        return vsRequirementInfoSet;

    }

    public void setVSResources(Set<VSRequirementInfo> vriSet) {
        // Adds to the table without clearing it, so records from earlier calls stay, and a
        // repeated id keeps the last record given.
        for (VSRequirementInfo vri : vriSet) {
            vsInfoHashtable.put( vri.getId(), vri );
        }
    }

    @Override
    public HSAvailableResourcesInfo getHSResources(String hsId) {
        return hsInfoHashtable.get( hsId );
    }

    @Override
    public Set<HSAvailableResourcesInfo> getHSResourcesSet() throws LocalEnsembleException {
        Set<HSAvailableResourcesInfo> hsAvailableResourcesInfoSet =
            new HashSet<HSAvailableResourcesInfo>();
        try {
            for (Enumeration<?> keys = hsInfoHashtable.keys(); keys.hasMoreElements();) {
                String key = (String) keys.nextElement();
                HSAvailableResourcesInfo hsri = hsInfoHashtable.get( key );
                // Unlike the virtual-server view, no ids are filtered out here.
                hsAvailableResourcesInfoSet.add( hsri );
            }
        } catch (Exception e) {
            BaseUtils.errorOccured( LOGGER,
                                    CLASS + "." + "getHostResourcesSet()",
                                    Level.SEVERE,
                                    new LocalEnsembleException( e.toString(), e ) );
        }
        return hsAvailableResourcesInfoSet;
    }

    public void setHSResources(Set<HSAvailableResourcesInfo> hsriSet) {
        for (HSAvailableResourcesInfo hsri : hsriSet) {
            // Follows the same rule as setVSResources: entries accumulate, and a repeated id keeps
            // the last record.
            hsInfoHashtable.put( hsri.getId(), hsri );
        }
    }

    @Override
    public Set<String> getHostsWithAvailableResources() {
        return hostsAvailableResources;
    }

    public void setHostsWithAvailableResources(Set<String> hostsAvailableResources) {
        this.hostsAvailableResources = hostsAvailableResources;
    }

    @Override
    public Set<String> getViolatedVS() {
        return violatedVS;
    }

    public void setViolatedVS(Set<String> violatedVS) {
        this.violatedVS = violatedVS;
    }

}
