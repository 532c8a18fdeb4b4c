/*
 * Carries one candidate outcome: hosts whose resources change, hosts to add, and an ordered list
 * of details. All of these are handed in through one of two constructors and are only read
 * afterwards.
 */
package com.ibm.ensemble.local.data.recommendation;

import com.ibm.ensemble.local.data.recommendation.iface.Details;
import com.ibm.ensemble.local.data.recommendation.iface.ExtendedHostMachine;
import com.ibm.ensemble.local.data.recommendation.iface.PossibleSolution;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class that implements PossibleSolution.
 * 
 */
public class PossibleSolutionImpl implements PossibleSolution {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
        + "Program License Number: L-LHIH-7RRKU8\n"
        + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * Both host sets start empty, so the advice-only constructor leaves them non-null.
     */
    private Set<ExtendedHostMachine> modifiedHostsResources =
        new HashSet<ExtendedHostMachine>();

    private Set<ExtendedHostMachine> newHostsResources =
        new HashSet<ExtendedHostMachine>();

    private transient List<Details> advice = new ArrayList<Details>();

    public PossibleSolutionImpl( Set<ExtendedHostMachine> modifiedHostsResources,
                                 Set<ExtendedHostMachine> newHostsResources,
                                 List<Details> advice) {
        // Replaces the empty defaults with the caller's sets as they are, even when null.
        this.modifiedHostsResources = modifiedHostsResources;
        this.newHostsResources = newHostsResources;
        // A null advice keeps the empty default list, so getDetails never returns null from this
        // constructor.
        if (advice != null) {
            this.advice = advice;
        }
    }

    public PossibleSolutionImpl(List<Details> advice) {
        // There is no null check here, so passing null makes getDetails return null, while both
        // host sets keep their empty defaults.
        this.advice = advice;
    }

    @Override
    public Set<ExtendedHostMachine> getModifiedHostsResources() {
        return modifiedHostsResources;
    }

    @Override
    public Set<ExtendedHostMachine> getNewHostsResources() {
        return newHostsResources;
    }

    @Override
    public List<Details> getDetails() {
        return advice;
    }

}
