/*
 * Describes a plan found to be stale by collecting the physical entities, virtual entities and
 * virtual entity groups that made it so, along with the plan, an optional cause and the stack
 * trace captured at construction. Static builders create or reuse an instance and, when asked,
 * store its message on the job as a property. Callers fill the entity sets through the add methods
 * after building. toString, which getMessage returns, turns everything recorded into a multi-line
 * report whose lines each begin with the shared prefix.
 */
package com.ibm.ensemble.common.exceptions;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *         This exception contains capabilities for including inside of it multiple conditions that are causes of a stale plan.
 * 
 */
public class StalePlanException extends PlacementServiceException {

    private static final long serialVersionUID = 8620622009840023389L;

    /**
     * Public and not final, so it can be reassigned at run time, and every report built
     * afterwards, in this class and its subclass, uses the new value.
     */
    public static String FFDC_PREFIX_STRING = "   ";

    /**
     * Returns a StalePlanException
     * 
     * @param jobContext
     */
    public static StalePlanException buildStalePlanException(IJobContext jobContext, Plan thePlan, String msg, boolean traceFFDC) {
        // The job context is dereferenced only when traceFFDC is true.
        StalePlanException spe = new StalePlanException(thePlan, msg);
        if(traceFFDC){
          jobContext.getJob().setProperty(IJob.Property.PIVOT_FFDC_ID, spe.getMessage());
        }
        return spe;
    }

    /**
     * Returns the given StalePlanException, throws one unwrapped from a PivotCompositeException,
     * or wraps the cause in a new StalePlanException.
     */
    public static StalePlanException buildStalePlanException(IJobContext jobContext, Plan thePlan, Throwable ipe, String msg, boolean traceFFDC) {
        // An existing StalePlanException is returned unchanged, so its own plan and message are
        // kept and the plan and msg arguments are ignored.
        if (ipe instanceof StalePlanException) {
            if(traceFFDC){
                jobContext.getJob().setProperty(IJob.Property.PIVOT_FFDC_ID, ipe.getMessage());
            }
            return (StalePlanException) ipe;
        } else if (ipe instanceof PivotCompositeException) {
            // Searches the composite's list for the first StalePlanException; if there is none,
            // control falls through to wrapping the whole composite below.
            List<PivotException> eList = ((PivotCompositeException) ipe).getExceptionList();
            for (PivotException pe : eList) {
                if (pe instanceof StalePlanException) {
                    // The found exception is removed from the composite's own list, and that same
                    // list, now holding only the others, becomes its origin list, so the composite
                    // itself is changed too.
                    eList.remove(pe);
                    ((StalePlanException) pe).originList = eList;
                    if(traceFFDC){
                        jobContext.getJob().setProperty(IJob.Property.PIVOT_FFDC_ID, pe.getMessage());
                    }
                    // Thrown rather than returned, so callers of this builder must also be ready
                    // to catch it; the throw also ends the loop right after the removal.
                    throw (StalePlanException) pe;
                }
            }
        }

        // Any other throwable, including a composite with no stale member, becomes the cause of a
        // new exception.
        StalePlanException spe = new StalePlanException(thePlan, ipe, msg);
        if(traceFFDC){
           jobContext.getJob().setProperty(IJob.Property.PIVOT_FFDC_ID, spe.getMessage());
        }
        return spe;
    }

    private Set<PhysicalEntity> missingPEs = new HashSet<PhysicalEntity>();
    private Set<VirtualEntity> missingVEs = new HashSet<VirtualEntity>();
    private Set<VirtualEntity> presentVEs = new HashSet<VirtualEntity>();
    private Set<VirtualEntity> changedVEs = new HashSet<VirtualEntity>();
    private Set<VirtualEntityGroup> missingVEGs = new HashSet<VirtualEntityGroup>();
    private Set<VirtualEntityGroup> presentVEGs = new HashSet<VirtualEntityGroup>();

    private Plan associatedPlan;
    /**
     * Filled from getStackTrace in every constructor, so it reflects where the exception was
     * created.
     */
    private StackTraceElement[] stelems;

    /**
     * Null unless it was set by the composite branch of the builder.
     */
    private List<PivotException> originList;

    protected StalePlanException() {
        super(ExecutionPoint.PLANNER, "");
        stelems = this.getStackTrace();
    }

    protected StalePlanException(Plan thePlan, String msg) {
        super(ExecutionPoint.PLANNER, msg);
        associatedPlan = thePlan;
        stelems = this.getStackTrace();
    }

    private StalePlanException(Plan thePlan, Throwable e, String msg) {
        super(ExecutionPoint.PLANNER, msg, e);
        associatedPlan = thePlan;
        stelems = this.getStackTrace();
    }

    public StackTraceElement[] getStackElements() {
        return stelems;
    }

    /**
     * Adds into a hash set, so entities already recorded are not repeated; the same holds for the
     * other add methods.
     */
    public void addMissingPEs(Set<PhysicalEntity> pes) {
        missingPEs.addAll(pes);
    }

    public void addMissingVEs(Set<VirtualEntity> ves) {
        missingVEs.addAll(ves);
    }

    public void addPresentVEs(Set<VirtualEntity> pves) {
        presentVEs.addAll(pves);
    }

    public void addMissingVEGs(Set<VirtualEntityGroup> mvegs) {
        missingVEGs.addAll(mvegs);
    }

    public void addPresentVEGs(Set<VirtualEntityGroup> pVegs) {
        presentVEGs.addAll(pVegs);
    }

    public void addChangedVEs(Set<VirtualEntity> changedVEs){
        this.changedVEs.addAll(changedVEs);
    }

    /**
     * Returns the live set, so changes made by callers alter what toString reports; the same holds
     * for the other getters.
     */
    public Set<PhysicalEntity> getMissingPEs() {
        return missingPEs;
    }

    public Set<VirtualEntity> getMissingVEs() {
        return missingVEs;
    }

    public Set<VirtualEntity> getPresentVEs() {
        return presentVEs;
    }

    public Set<VirtualEntityGroup> getMissingVEGs() {
        return missingVEGs;
    }

    public Set<VirtualEntityGroup> getPresentVEGs() {
        return presentVEGs;
    }

    public Set<VirtualEntity> getChangedVEs() {
        return changedVEs;
    }

    /**
     * gather all reasonable exception message data recorded for construction of this exception
     * 
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        // With a null plan the header reads "Null plan". The sections below appear only for
        // non-empty sets, so an exception with nothing recorded shows just the header, the cause,
        // the stack lines and the closing bracket.
        sb.append(FFDC_PREFIX_STRING + " plan " + (associatedPlan == null ? " Null plan " : associatedPlan.getPlanId()) + " caused a " + this.getClass().getSimpleName() + " [");
        if (missingPEs.size() > 0) {
            sb.append("\n" + FFDC_PREFIX_STRING + " missing hosts which cause plan to be stale: " + SetUtil.stringify(missingPEs));
        }
        if (presentVEs.size() > 0) {
            sb.append("\n" + FFDC_PREFIX_STRING + " VMs which cause plan to be stale: " + SetUtil.stringify(presentVEs));
        }
        if (missingVEs.size() > 0) {
            sb.append("\n" + FFDC_PREFIX_STRING + " missing VMs which cause plan to be stale: " + SetUtil.stringify(missingVEs));
        }
        if (changedVEs.size() > 0) {
            sb.append("\n" + FFDC_PREFIX_STRING + " changed VMs which cause plan to be stale: " + SetUtil.stringify(changedVEs));
        }
        if (missingVEGs.size() > 0) {
            sb.append("\n" + FFDC_PREFIX_STRING + " missing VEGs which cause plan to be stale: " + SetUtil.stringify(missingVEGs));
        }
        if (presentVEGs.size() > 0) {
            sb.append("\n" + FFDC_PREFIX_STRING + " present VEGs which cause plan to be stale: " + SetUtil.stringify(presentVEGs));
        }
        // The cause's localized message is re-prefixed line by line so that it stays indented
        // inside the report.
        if (getCause() != null) {
            String causeString = getCause().getLocalizedMessage();
            causeString = this.prependFFDCPrefix(causeString);
            sb.append("\n" + FFDC_PREFIX_STRING + " cause=" + getCause().getClass().getSimpleName() + "\n" + causeString);
        }

        // Each captured stack element gets its own prefixed line, so a deep stack makes the report
        // long.
        if (stelems != null) {
            for (StackTraceElement nextSte : stelems) {
                sb.append("\n" + FFDC_PREFIX_STRING + " next Stack Element Trace=" + nextSte);
            }
        } else {
            sb.append("\n" + FFDC_PREFIX_STRING + " ste is null");
        }
        sb.append("\n" + FFDC_PREFIX_STRING + "]");

        return sb.toString();
    }

    /**
     * Returns the full report, so the message the builders store on the job includes every
     * recorded set and all the stack lines.
     */
    public String getMessage() {
        return this.toString();
    }

    /**
     * Splits the text on line breaks, prefixes each non-empty line and ends it with a newline;
     * empty lines append nothing and so vanish. For "a", a blank line, then "b", the result is
     * three spaces, a, newline, then three spaces, b, newline; null gives an empty string.
     */
    private String prependFFDCPrefix(String msg) {
        StringBuffer sb = new StringBuffer();
        if (msg != null) {
            try {
                BufferedReader reader = new BufferedReader(new StringReader(msg));
                String nextLine;
                while ((nextLine = reader.readLine()) != null) {
                    if (nextLine.length() > 0) {
                        sb.append(FFDC_PREFIX_STRING + nextLine + "\n");
                    } else {
                        sb.append(nextLine);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public List<PivotException> getOriginList() {
        return originList;
    }
}
