/*
 * Reads a host's mobility flags and, when its platform element is a managed endpoint, its AME
 * capability and capability counts, writing each onto the given member. The mobility and IBM i
 * settings are written first. For any other kind of element, the member's AME and count fields
 * keep their previous values.
 */
package com.ibm.ensemble.local.data.syncup;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.Member;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Copies a host's virtualization capabilities from the platform onto its member: partition
 * mobility (active and inactive), IBM i mobility, Active Memory Expansion, the recommended
 * maximum of virtual processors and the migration counts.
 */
public class SetCapabilities {

    private static final String CLASS = SetCapabilities.class.getName();
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

    public static void setCapabilities(Member member, Long hostOid) throws LocalEnsembleException {
        // Entry and exit are traced only at FINER, with the host OID on entry and the member id on
        // exit.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "setCapabilities()", new Object[] { "\n OID:                " + hostOid });

        // Index 0 is the active mobility flag and index 1 the inactive one; each is stored as 1 or
        // 0.
        boolean[] mobility = DirectorUtils.getActiveMobility(hostOid);
        member.setActiveLparMobility(mobility[0] ? 1 : 0);
        member.setInactiveLparMobility(mobility[1] ? 1 : 0);
        member.setOS400Capable(DirectorUtils.getOS400Mobility(hostOid));

        // The instanceof check also makes a null element skip the block.
        IManageableElement me = DirectorUtils.getME(hostOid);
        if (me instanceof IManageableEndpoint) {
            IManageableEndpoint mep = (IManageableEndpoint) me;
            member.setAMECapable(DirectorUtils.isAMECapable(mep));
            // [0] maxRecommendedSysVirtualProcs, [1] sysFirmwareActiveMigrations,
            // [2] numActiveMigration, [3] numInactiveMigration
            Integer[] values = DirectorUtils.getCapabilityValues(mep);
            member.setMaxRecommendedSysVCPU(values[0]);
            member.setNumberTotalMigrations(values[1]);
            member.setNumberActiveMigrations(values[2]);
            member.setNumberInActiveMigrations(values[3]);
        }

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "setCapabilities()", member.getId());
    }
}
