package com.ibm.ensemble.local.base.dumpservices;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.recommendation.AdviceDetails;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;

import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The dump services: the local data model (pools, hosts, virtual servers), the platform's view of
 * the same systems (MEPs), placement advice and a caller's data object, written to the log or,
 * given a diagnostic object, into a diagnostic report.
 */
public class DumpServices {

    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    private static final String CLASS = DumpServices.class.getName();

    /** Dumps the local data model and then the MEPs of a pool (all pools for a null id) to the log. */
    public static void dump(String description, String systemPoolId, Level level) {
        dumpLRTM(description, systemPoolId, level);
        dumpMeps(description, systemPoolId, level, null, false);
    }

    /** Logs, at the given level, each pool (all pools for a null id) with its hosts and their virtual servers. */
    public static void dumpLRTM(String description, String systemPoolId, Level level) {
        if (!LOGGER.isLoggable(level)) return;
        StringBuilder output = new StringBuilder("\n Begin LRTM data dump for: " + description);
        try {
            EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
            for (Ensemble ensemble : ensembles(edl, systemPoolId)) {
                output.append("\n").append(ensemble.toString());
                for (Iterator<Long> members = ensemble.getMembers(); members.hasNext();) {
                    Member member = edl.getMember(members.next());
                    if (member == null) continue;
                    output.append("\n   ").append(member.toString(false));
                    for (VirtualServer vs : member.getVirtualServers()) {
                        output.append("\n      ").append(vs.toString());
                    }
                }
            }
        } catch (Exception e) {
            output.append("\n exception:          ").append(e);
        }
        LOGGER.logp(level, CLASS, "dumpLRTM()", output.append("\n End LRTM data dump for: ").append(description).toString());
    }

    /**
     * The platform's data (MEPs) of each host of a pool (all pools for a null id), with the MEP
     * properties when details is set. Without a diagnostic object the text is also logged.
     */
    public static String dumpMeps(String description, String systemPoolId, Level level, DiagnosticObject diagObject,
            boolean details) {
        StringBuilder output = new StringBuilder("\n\n systemPoolId:       " + systemPoolId);
        try {
            EnsembleDataLayer edl = BaseOSGiServices.getEnsembleDataLayer();
            EnsembleVirtualSystemController evsc = AMOSGiServices.getEnsembleVirtualSystemController();
            for (Ensemble ensemble : ensembles(edl, systemPoolId)) {
                for (Iterator<Long> members = ensemble.getMembers(); members.hasNext();) {
                    Long memberId = members.next();
                    Member member = edl.getMember(memberId);
                    if (member != null) {
                        output.append(DumpProcessMembers.processMember(member, memberId, evsc, diagObject, details));
                    } else {
                        output.append("\n No member found.  memberId:           ").append(memberId);
                    }
                }
            }
        } catch (Exception e) {
            output.append("\n exception:          ").append(e);
        }
        if (diagObject == null && LOGGER.isLoggable(level)) {
            LOGGER.logp(level, CLASS, "dumpMeps()", "\n LRTM MEP data dump for: " + description + output);
        }
        return output.toString();
    }

    /** The pools to dump: the one of this id, or all of them for a null id. */
    private static java.util.List<Ensemble> ensembles(EnsembleDataLayer edl, String systemPoolId) throws Exception {
        java.util.List<Ensemble> found = new java.util.ArrayList<Ensemble>();
        if (edl == null) {
            return found;
        }
        for (Iterator<String> ids = edl.listEnsembles(); ids.hasNext();) {
            String id = ids.next();
            if (systemPoolId == null || systemPoolId.equals(id)) {
                Ensemble ensemble = edl.getEnsemble(id);
                if (ensemble != null) found.add(ensemble);
            }
        }
        return found;
    }

    /** One MEP: its object id, type and id, then one line a property. */
    public static String processMEP(IManageableElement me, String indent) {
        StringBuilder output = new StringBuilder();
        output.append("\n").append(indent).append(BaseUtils.padRight(" MEP " + me.getObjectID(), 20))
              .append(BaseUtils.padRight(me.getResourceType(), 20)).append(me.getGUID());
        for (String name : me.getPropertyIDList()) {
            Property property = me.getProperty(name, Locale.US);
            output.append("\n").append(indent).append("    ").append(BaseUtils.padRight(name, 40))
                  .append(property == null ? null : property.getDisplayValue());
        }
        return output.toString();
    }

    /** The advice of a repository for the hosts of the report's pool. */
    public static String dumpVSIAdviceFromAdviceRepository(AdviceRepository ar, Level level, DiagnosticObject diagObject) {
        return DumpServicesUtils.dumpAllVSIAdvice(
                AdviceDetails.getPEToAEMapping(ar, diagObject == null ? null : diagObject.ensembleInfo), null, level, diagObject);
    }

    /** The advice that a placement violated. */
    public static void dumpVSIAdvice(InvalidPlacementException ipe, Level level, IJobContext jobContext, DiagnosticObject diagObject) {
        DumpServicesUtils.dumpViolationsVSIAdvice(ipe, level, diagObject);
    }

    /** The properties of a caller's data object, one a line. */
    public static String dumpDataObjects(DataObject dataObject, DiagnosticObject diagObject) {
        StringBuilder output = new StringBuilder("\n\n Data Object Information             \n -----------------------             ");
        for (String key : dataObject.getProperties()) {
            output.append("\n   ").append(BaseUtils.padRight(key, 30)).append(dataObject.getProperty(key));
        }
        return output.toString();
    }

    /** The platform's job log of the data object's activation, or an empty text when it has none. */
    public static String dumpDataObjectsJobLog(DataObject dataObject, DiagnosticObject diagObject) {
        if (dataObject.getActivationContext() == null) {
            return "";
        }
        return JobUtils.dumpDirectorJobs(null, diagObject, dataObject.getActivationContext());
    }
}
