/*
 * Builds, for one ensemble, a map from each concurrency limitation type to the number of such
 * operations allowed at once. createConcurrencyLimitations branches on the ensemble's type string.
 * HMC and DPSM ensembles read deploy and remote-restart limits from ConfigurationProperties and
 * take relocation limits from the members when there are any. IVM and KVM ensembles read every
 * deploy and relocation limit from their own property keys, and any other type gets the fixed
 * defaults. getDefaultConcurrencyLimits supplies those defaults and is also the fallback when
 * anything in the lookup throws; no per-call state is shared, only the logger and class name.
 */
package com.ibm.ensemble.local.data.vsi;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Contains methods to establish the concurrency values of an ensemble. Values are established
 * from the ensemble type, its members and the values configured in the configuration properties.
 */
public class ConcurrencyLimitations {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Examplesoft Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    /**
     * CLASS and CLASSNAME only feed the trace text and the entering and exiting log records.
     */
    private static final Class<ConcurrencyLimitations> CLASS = ConcurrencyLimitations.class;
    private static final String CLASSNAME = CLASS.getName();
    /**
     * A single logger shared by all calls; it is protected and not final, so every log call below
     * uses whatever it holds at the time.
     */
    protected static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data"); //$NON-NLS-1$

    /**
     * creates and populates the map with the server specific values.
     * 
     * The Key is the limitType, the Value is the number allowed concurrently
     * 
     * 
     * @return map of concurrency values
     */
    public static Map<EnsembleInfo.ConcurrencyLimitationType, Integer> createConcurrencyLimitations(EnsembleImpl dmi, boolean entryPoint) {
        // entryPoint only decides whether entering and exiting trace records are written; the
        // computed map is the same either way.
        if (entryPoint) {
            LOGGER.entering(CLASSNAME, "createConcurrencyLimitations()");
        }
        // A fresh map is built on every call, so each caller owns what is returned; in the
        // fallback paths it is swapped for the map from getDefaultConcurrencyLimits.
        Map<EnsembleInfo.ConcurrencyLimitationType, Integer> concurrencyMap = new HashMap<EnsembleInfo.ConcurrencyLimitationType, Integer>();

        // Holds each raw property result before the cast to Integer; a property that is null or of
        // another type throws at the cast or unboxing, and the catch block then drops any entries
        // already put and returns the defaults.
        Object value = 0;
        // -1 marks a relocation limit that no member has set yet; the member loop and the fallback
        // checks compare against it with equals, and only positive member values replace it.
        Integer defaultValue = -1;
        Integer deployNetwork = defaultValue;
        Integer deployCopy = defaultValue;
        Integer activeRelocation = defaultValue;
        Integer inactiveRelocation = defaultValue;
        Integer totalRelocation = defaultValue;
        // Starts at 4 so the trace has a value when it is not read; only the HMC/DPSM branch
        // overwrites it from configuration, and the KVM branch puts its own fixed 4 into the map
        // instead of this variable.
        Integer totalRemoteRestart = 4;

        // Only selects which trace message is written at the end.
        boolean usingDefaults = Boolean.FALSE;

        try {
            String type = dmi.getType();
            // The type is compared with the enum names as strings, so a null type falls through
            // every branch to the defaults.
            if (type != null && (type.equals(Ensemble.EnsembleType.PowerHMC.toString()) || type.equals(Ensemble.EnsembleType.PowerDPSM.toString()))) {
                value = ConfigurationProperties.getProperty("lrtm.hmc.deploy.network.concurrency"); //$NON-NLS-1$
                // The boxing and unboxing give the same number as a plain intValue() call; it is
                // the cast that throws on a missing or non-Integer property.
                deployNetwork = (Integer.valueOf(((Integer) value).intValue())).intValue();
                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.NETWORK_DEPLOY_CONCURRENCY_LIMITATION, deployNetwork);

                value = ConfigurationProperties.getProperty("lrtm.hmc.deploy.copy.concurrency"); //$NON-NLS-1$
                deployCopy = (Integer.valueOf(((Integer) value).intValue())).intValue();
                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.COPY_DEPLOY_CONCURRENCY_LIMITATION, deployCopy);

                value = ConfigurationProperties.getProperty("com.ibm.vmcontrol.rf.power.mobility.maxRemoteRestartTasks"); //$NON-NLS-1$
                totalRemoteRestart = (Integer.valueOf(((Integer) value).intValue())).intValue();
                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.REMOTERESTART_CONCURRENCY_LIMITATION, totalRemoteRestart);

                // without members the configured values are used
                Collection<Member> members = dmi.getMemberCollection();
                // Because && binds tighter than ||, this branch is taken when members is null, or
                // when the collection is empty and isMembersEmpty() also reports empty; an empty
                // collection with isMembersEmpty() false goes to the member branch, where the loop
                // does nothing and all three limits come from the fallbacks below.
                if (members == null || members.isEmpty() && dmi.isMembersEmpty()) {
                    // Here the three configured relocation values are stored as read, with neither
                    // the total adjustment nor the zero check that the member branch applies.
                    value = ConfigurationProperties.getProperty("lrtm.hmc.relocation.active.concurrency"); //$NON-NLS-1$
                    activeRelocation = ((Integer) value).intValue();
                    concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.ACTIVE_RELOCATION_CONCURRENCY_LIMITATION, activeRelocation);

                    value = ConfigurationProperties.getProperty("lrtm.hmc.relocation.inactive.concurrency"); //$NON-NLS-1$
                    inactiveRelocation = ((Integer) value).intValue();
                    concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.INACTIVE_RELOCATION_CONCURRENCY_LIMITATION, inactiveRelocation);

                    value = ConfigurationProperties.getProperty("lrtm.hmc.relocation.total.concurrency"); //$NON-NLS-1$
                    totalRelocation = ((Integer) value).intValue();
                    concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.TOTAL_RELOCATION_CONCURRENCY_LIMITATION, totalRelocation);
                }
                else {
                    // find the most restrictive positive limits among the members
                    Integer numberActiveMigrations;
                    Integer numberInActiveMigrations;
                    Integer numberTotalMigrations;
                    // Each limit ends as the smallest positive value any member reports; zero and
                    // negative values are skipped. Example: active counts 3, 0 and 2 give 3 after
                    // the first member, ignore the 0, then drop to 2. A member getter returning
                    // null throws here and sends the whole call to the defaults.
                    for (Member member : members) {
                        numberActiveMigrations = member.getNumberActiveMigrations();
                        numberInActiveMigrations = member.getNumberInActiveMigrations();
                        numberTotalMigrations = member.getNumberTotalMigrations();
                        if (numberActiveMigrations.intValue() > 0) {
                            if (activeRelocation.equals(defaultValue)) {
                                activeRelocation = numberActiveMigrations;
                            }
                            else if (numberActiveMigrations.intValue() < activeRelocation.intValue()) {
                                activeRelocation = numberActiveMigrations;
                            }
                        }
                        if (numberInActiveMigrations.intValue() > 0) {
                            if (inactiveRelocation.equals(defaultValue)) {
                                inactiveRelocation = numberInActiveMigrations;
                            }
                            else if (numberInActiveMigrations.intValue() < inactiveRelocation.intValue()) {
                                inactiveRelocation = numberInActiveMigrations;
                            }
                        }
                        if (numberTotalMigrations.intValue() > 0) {
                            if (totalRelocation.equals(defaultValue)) {
                                totalRelocation = numberTotalMigrations;
                            }
                            else if (numberTotalMigrations.intValue() < totalRelocation.intValue()) {
                                totalRelocation = numberTotalMigrations;
                            }
                        }
                    }

                    // Only limits that no member set to a positive value are read from
                    // configuration, so the others keep their member-derived minimum.
                    if (activeRelocation.equals(defaultValue)) {
                        value = ConfigurationProperties.getProperty("lrtm.hmc.relocation.active.concurrency"); //$NON-NLS-1$
                        activeRelocation = ((Integer) value).intValue();
                    }
                    if (inactiveRelocation.equals(defaultValue)) {
                        value = ConfigurationProperties.getProperty("lrtm.hmc.relocation.inactive.concurrency"); //$NON-NLS-1$
                        inactiveRelocation = ((Integer) value).intValue();
                    }
                    if (totalRelocation.equals(defaultValue)) {
                        value = ConfigurationProperties.getProperty("lrtm.hmc.relocation.total.concurrency"); //$NON-NLS-1$
                        totalRelocation = ((Integer) value).intValue();
                    }

                    // raise the total limit to the larger of the active and inactive limits
                    if ((activeRelocation.intValue() > totalRelocation.intValue()) && ((inactiveRelocation.intValue() > totalRelocation.intValue()))) {
                        if (activeRelocation.intValue() > inactiveRelocation.intValue()) {
                            totalRelocation = activeRelocation;
                        }
                        else {
                            totalRelocation = inactiveRelocation;
                        }
                    }
                    else {
                        // Here at most one of active and inactive exceeds total, and that one is
                        // also the larger of the two, so it replaces total. Example: active 8,
                        // inactive 2, total 4 sets total to 8; active 3, inactive 2, total 4
                        // leaves total at 4.
                        if (activeRelocation.intValue() > inactiveRelocation.intValue() &&
                            activeRelocation.intValue() > totalRelocation.intValue()) {
                            totalRelocation = activeRelocation;
                        }

                        if (inactiveRelocation.intValue() > activeRelocation.intValue() &&
                            inactiveRelocation.intValue() > totalRelocation.intValue()) {
                            totalRelocation = inactiveRelocation;
                        }
                    }

                    // Member-derived values are positive, so a zero here can only come from
                    // configuration; total is not changed by this step and keeps the value set
                    // above.
                    if (activeRelocation.intValue() == 0) {
                        // never allow a zero limit
                        activeRelocation = 1;
                    }
                    if (inactiveRelocation.intValue() == 0) {
                        // never allow a zero limit
                        inactiveRelocation = 1;
                    }

                    // Only the three relocation entries are added here; the deploy and
                    // remote-restart entries were put before the member check.
                    concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.ACTIVE_RELOCATION_CONCURRENCY_LIMITATION, activeRelocation);
                    concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.INACTIVE_RELOCATION_CONCURRENCY_LIMITATION, inactiveRelocation);
                    concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.TOTAL_RELOCATION_CONCURRENCY_LIMITATION, totalRelocation);

                }
            }
            else if (type != null && type.equals(Ensemble.EnsembleType.PowerIVM.toString())) {
                // The IVM branch reads all five limits straight from its own property keys with no
                // member adjustment, and puts no remote-restart entry in the map.
                value = ConfigurationProperties.getProperty("lrtm.ivm.deploy.network.concurrency"); //$NON-NLS-1$
                deployNetwork = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.NETWORK_DEPLOY_CONCURRENCY_LIMITATION, deployNetwork);

                value = ConfigurationProperties.getProperty("lrtm.ivm.deploy.copy.concurrency"); //$NON-NLS-1$
                deployCopy = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.COPY_DEPLOY_CONCURRENCY_LIMITATION, deployCopy);

                value = ConfigurationProperties.getProperty("lrtm.ivm.relocation.active.concurrency"); //$NON-NLS-1$
                activeRelocation = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.ACTIVE_RELOCATION_CONCURRENCY_LIMITATION, activeRelocation);

                value = ConfigurationProperties.getProperty("lrtm.ivm.relocation.inactive.concurrency"); //$NON-NLS-1$
                inactiveRelocation = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.INACTIVE_RELOCATION_CONCURRENCY_LIMITATION, inactiveRelocation);

                value = ConfigurationProperties.getProperty("lrtm.ivm.relocation.total.concurrency"); //$NON-NLS-1$
                totalRelocation = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.TOTAL_RELOCATION_CONCURRENCY_LIMITATION, totalRelocation);
            }
            else if (type != null && type.equals(Ensemble.EnsembleType.KVM.toString())) {
                // Same pattern as IVM with the KVM keys; values are used as read, so a zero or
                // negative configured limit is stored unchanged.
                value = ConfigurationProperties.getProperty("lrtm.kvm.deploy.network.concurrency"); //$NON-NLS-1$
                deployNetwork = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.NETWORK_DEPLOY_CONCURRENCY_LIMITATION, deployNetwork);

                value = ConfigurationProperties.getProperty("lrtm.kvm.deploy.copy.concurrency"); //$NON-NLS-1$
                deployCopy = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.COPY_DEPLOY_CONCURRENCY_LIMITATION, deployCopy);

                value = ConfigurationProperties.getProperty("lrtm.kvm.relocation.active.concurrency"); //$NON-NLS-1$
                activeRelocation = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.ACTIVE_RELOCATION_CONCURRENCY_LIMITATION, activeRelocation);

                value = ConfigurationProperties.getProperty("lrtm.kvm.relocation.inactive.concurrency"); //$NON-NLS-1$
                inactiveRelocation = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.INACTIVE_RELOCATION_CONCURRENCY_LIMITATION, inactiveRelocation);

                value = ConfigurationProperties.getProperty("lrtm.kvm.relocation.total.concurrency"); //$NON-NLS-1$
                totalRelocation = ((Integer) value).intValue();

                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.TOTAL_RELOCATION_CONCURRENCY_LIMITATION, totalRelocation);

                // Remote restart is not read from configuration for KVM; a fixed 4 is stored. The
                // trace prints the separate totalRemoteRestart variable, which is also 4 here.
                int totalRemoteRestartDefault = new Integer(4);
                concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.REMOTERESTART_CONCURRENCY_LIMITATION, totalRemoteRestartDefault);
            }
            else {
                // unknown ensemble type
                concurrencyMap = getDefaultConcurrencyLimits();
                // Marks the result as defaults so the trace omits the individual locals, which are
                // all still -1 on this path.
                usingDefaults = Boolean.TRUE;
            }
        }
        catch (Exception e) {
            // Any exception, including a failed cast above, replaces the whole partly filled map,
            // so the caller gets either the computed entries or the full default set.
            concurrencyMap = getDefaultConcurrencyLimits();
            usingDefaults = Boolean.TRUE;
            // The severe message is only built and logged when that level is enabled.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage("Error establishing the server system pool concurrency values. Defaults are being used." + "exception:" + e, e, LOGGER);
            }
        }

        if (usingDefaults && LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, new StringBuilder(300)
            .append(CLASS).append(".").append("createConcurrencyLimitations()").append("\n")
            .append(" Using defaults for concurrency values. ").toString()
            );
        } else if (!usingDefaults && LOGGER.isLoggable(Level.FINEST)) {
            // Prints the local variables, not the map; in the IVM branch the remote-restart line
            // shows the initial 4 though the map has no such entry.
            LOGGER.log(Level.FINEST, new StringBuilder(300)
            .append(CLASS).append(".").append("createConcurrencyLimitations()").append("\n")
            .append(" deployNetwork:      " + deployNetwork).append("\n")
            .append(" deployCopy:         " + deployCopy).append("\n")
            .append(" activeRelocation:   " + activeRelocation).append("\n")
            .append(" inactiveRelocation: " + inactiveRelocation).append("\n")
            .append(" totalRelocation:    " + totalRelocation).append("\n")
            .append(" totalRemoteRestart:    " + totalRemoteRestart).toString()
            );
        }

        // Paired with the entering record at the top under the same flag.
        if (entryPoint) {
            LOGGER.exiting(CLASSNAME, "createConcurrencyLimitations()");
        }
        return concurrencyMap;
    }

    /**
     * Returns a new map on each call with all six limitation types set to 4, so callers may change
     * it without affecting later calls; it serves both the unknown-type path and the exception
     * path.
     */
    public static Map<EnsembleInfo.ConcurrencyLimitationType, Integer> getDefaultConcurrencyLimits() {
        Map<EnsembleInfo.ConcurrencyLimitationType, Integer> concurrencyMap = new HashMap<EnsembleInfo.ConcurrencyLimitationType, Integer>();
        // Each Integer is unboxed to an int and boxed again by put; the stored value is 4 either
        // way.
        int deployDefault = new Integer(4);
        concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.NETWORK_DEPLOY_CONCURRENCY_LIMITATION, deployDefault);
        int deployDefault1 = new Integer(4);
        concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.COPY_DEPLOY_CONCURRENCY_LIMITATION, deployDefault1);
        int activeRelocationDefault = new Integer(4);
        concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.ACTIVE_RELOCATION_CONCURRENCY_LIMITATION, activeRelocationDefault);
        int inactiveRelocationDefault = new Integer(4);
        concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.INACTIVE_RELOCATION_CONCURRENCY_LIMITATION, inactiveRelocationDefault);
        int totalRelocationDefault = new Integer(4);
        concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.TOTAL_RELOCATION_CONCURRENCY_LIMITATION, totalRelocationDefault);
        int totalRemoteRestartDefault = new Integer(4);
        concurrencyMap.put(EnsembleInfo.ConcurrencyLimitationType.REMOTERESTART_CONCURRENCY_LIMITATION, totalRemoteRestartDefault);
        return concurrencyMap;

    }
}
