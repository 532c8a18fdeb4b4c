/*
 * Answers availability-domain placement queries for a planning engine by handing each request to
 * static methods of AMAdviceProcessing. Every advice method follows the same path: it traces its
 * entity arguments at FINER, binds the current thread to the job carried by the job context, calls
 * the delegate, and sends any exception to errorOccured. errorOccured runs diagnostics for
 * ensemble jobs, logs the failure and rethrows it. Because of that rethrow, a method returns only
 * what the delegate produced, never a fallback set. Removal advice is the exception to this path:
 * it returns an empty set without calling any delegate.
 */
package com.ibm.ensemble.local.am.advisor;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.local.am.handler.AvailabilityHandlerServiceImpl;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAbstactRegisteredAdvisor;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registered advisor with one fixed identity and domain. The urgent-evacuation, relocation,
 * optimization and compliance queries all reduce to the same general getAdvice call, which
 * receives only the context and environment.
 */
public class VSIAvailabilityRegisteredAdvisor extends SAAbstactRegisteredAdvisor {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Set once by the constructor and never null afterwards, because the constructor rejects null.
     */
    private AvailabilityHandlerServiceImpl ahImpl = null;
    /**
     * Used as the source class in entering/exiting traces and as the prefix of the method name
     * given to errorOccured, for example
     * "...VSIAvailabilityRegisteredAdvisor.getVEPlacementAdvice()".
     */
    private static final String CLASS      = VSIAvailabilityRegisteredAdvisor.class.getName();
    /**
     * Named after the package rather than the class, so a level set for
     * "com.ibm.ensemble.local.am" controls tracing here and in other classes that use that name.
     */
    private static final Logger LOGGER   = Logger.getLogger("com.ibm.ensemble.local.am");

    /**
     * Static, so every instance reports the same ID; it is passed to the superclass and returned
     * by getAdvisorID.
     */
    public static final AdvisorID ADVISOR_ID = new SAAdvisorID("AVAILABILITY_HANDLER");
    public static final AdvisorDomainType ADVISOR_DOMAIN_TYPE = AdvisorDomainType.AVAILABILITY_DOMAIN;

    /**
     * The superclass constructor must run first, so the null check comes after registration of the
     * ID and domain; a null handler then aborts construction with IllegalArgumentException.
     */
    public VSIAvailabilityRegisteredAdvisor(AvailabilityHandlerServiceImpl ah) {
        super(ADVISOR_ID, ADVISOR_DOMAIN_TYPE);

        if (ah == null) {
            throw new IllegalArgumentException(" AvailabilityHandlerServiceImpl is null. ");
        }

        ahImpl = ah;
    }

    public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Environment env
            , Set<PhysicalEntityID> peList) throws AdvisorException, DataModelException {

        // The guard keeps the loop over the set from running unless FINER tracing is enabled,
        // since the string is built only for the trace.
        if (LOGGER.isLoggable(Level.FINER)) {

            if (peList == null) {
                LOGGER.entering(
                        CLASS,
                        "getEvacPEPlacementAdvice()",
                        new Object[]{"\n pe:                  NULL "});
            } else {
                // 200 is only the starting capacity and the buffer grows as needed. For IDs "pe1"
                // and "pe2" the trace text is "pe1 pe2 ", with a trailing space, in the set's
                // iteration order.
                StringBuffer sb = new StringBuffer(200);
                for (PhysicalEntityID peid : peList) {
                    sb.append(peid.toString());
                    sb.append(" ");
                }
                LOGGER.entering(CLASS, "getEvacPEPlacementAdvice()",
                        new Object[]{"\n pe:                 " + sb});
            }
        }

        // The initial empty set is always overwritten when the delegate returns. If the delegate
        // throws instead, errorOccured rethrows, so this empty value is never returned.
        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();
        try {
            // With a null context the thread is not bound to any job, but the delegate is still
            // called and receives the null context.
            if ( jobContext != null ) {                
                ( JobServiceImpl.getInstance()).setThreadInJob(jobContext.getJob());
            }
            // The delegate takes the entity set before the environment, which is the reverse of
            // this method's parameter order.
            adviceElementSet = AMAdviceProcessing.getEvacPEPlacementAdvice(jobContext, peList, env); 
        } catch (Exception e) {
            // Every exception, including runtime ones, lands here. An AdvisorException is passed
            // on as the same instance; any other type is replaced by a new AdvisorException whose
            // message contains only the original's toString, so the original stack trace is not
            // attached.
            errorOccured( (CLASS + "." + "getEvacPEPlacementAdvice()"), Level.SEVERE, (e instanceof AdvisorException) ? (AdvisorException)e : 
                new AdvisorException(" Availability Management encountered an exception during advice processing.  "
                        + "exception:          " + e.toString()), jobContext);
        }

       
        // Reached only on success, because errorOccured never returns normally, so failures
        // produce no exiting trace.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getEvacPEPlacementAdvice()");
        }
        return adviceElementSet;
    }

    /**
     * Asks for placement of virtual entities that must be evacuated; it follows the same bind,
     * delegate and error path as the physical-entity variant above.
     */
    public Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext, 
            Environment env, Set<VirtualEntityID> veList)
            throws AdvisorException, DataModelException {

        if (LOGGER.isLoggable(Level.FINER)) {

            if (veList == null) {
                LOGGER.entering(
                        CLASS,
                        "getEvacVEPlacementAdvice()",
                        new Object[]{"\n virtualEntityID:     NULL "});
            } else {
                StringBuffer sb = new StringBuffer(200);
                for (VirtualEntityID peid : veList) {
                    sb.append(peid.toString());
                    sb.append(" ");
                }
                LOGGER.entering(CLASS, "getEvacVEPlacementAdvice()",
                        new Object[]{"\n virtualEntityID:    " + sb});
            }
        }

        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();

        try {
            
            if ( jobContext != null ) {
                
                ( JobServiceImpl.getInstance()).setThreadInJob(jobContext.getJob());
            }
            // As with the physical variant, the set is passed before the environment.
            adviceElementSet = AMAdviceProcessing.getEvacVEPlacementAdvice(jobContext, 
                    veList, env);

        } catch (Exception e) {
            errorOccured( (CLASS + "." + "getEvacVEPlacementAdvice()"), Level.SEVERE, (e instanceof AdvisorException) ? (AdvisorException)e : 
                new AdvisorException(" Availability Management encountered an exception during advice processing.  "
                        + "exception:          " + e.toString()), jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getEvacVEPlacementAdvice()");
        }
        return adviceElementSet;
    }

    /**
     * The entity set is used only for the trace. The advice itself comes from the general
     * getAdvice, which never sees veList.
     */
    public Set<AdviceElement> getUrgentEvacVEPlacementAdvice(IJobContext jobContext, Environment env, 
            Set<VirtualEntityID> veList) throws AdvisorException, DataModelException {

        if (LOGGER.isLoggable(Level.FINER)) {

            if (veList == null) {
                LOGGER.entering(
                        CLASS,
                        "getUrgentEvacVEPlacementAdvice()",
                        new Object[]{" virtualEntityID:     NULL "});
            } else {
                StringBuffer sb = new StringBuffer(200);
                for (VirtualEntityID veid : veList) {
                    sb.append(veid.toString());
                    sb.append(" ");
                }
                LOGGER.entering(CLASS, "getUrgentEvacVEPlacementAdvice()",
                        new Object[]{" virtualEntityID:    " + sb});
            }
        }

        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();

        try {
            if ( jobContext != null ) {                
                ( JobServiceImpl.getInstance()).setThreadInJob(jobContext.getJob());
            }
            // The same call is made by the relocation, optimization and compliance methods, so
            // they all return identical advice for the same context and environment.
            adviceElementSet = AMAdviceProcessing.getAdvice(jobContext, env);
        } catch (Exception e) {
            errorOccured( (CLASS + "." + "getUrgentEvacVEPlacementAdvice()" ), Level.SEVERE, (e instanceof AdvisorException) ? (AdvisorException)e : 
                new AdvisorException(" Availability Management encountered an exception during advice processing.  "
                        + "exception:          " + e.toString()), jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getUrgentEvacVEPlacementAdvice()");
        }
        return adviceElementSet;
    }

    /**
     * relocMap is not read at all, either for tracing or for the delegate. The entering trace logs
     * fixed text.
     */
    public Set<AdviceElement> getRelocVEPlacementAdvice(
            IJobContext jobContext, Environment env, HashMap<VirtualEntityID, PhysicalEntityID> relocMap) {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(
                    CLASS,
                    "getRelocVEPlacementAdvice()",
                    new Object[]{" virtualEntityID:     NULL "});
        }

        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();

        try {
            if ( jobContext != null ) {                
                ( JobServiceImpl.getInstance()).setThreadInJob(jobContext.getJob());
            }
            // The general advice call is used here as well, so the requested relocations have no
            // effect on the result.
            adviceElementSet = AMAdviceProcessing.getAdvice(jobContext, env);
        } catch (Exception e) {
            errorOccured( (CLASS + "." + "getRelocVEPlacementAdvice()" ), Level.SEVERE, (e instanceof AdvisorException) ? (AdvisorException)e : 
                new AdvisorException(" Availability Management encountered an exception during advice processing.  "
                        + "exception:          " + e.toString()), jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getRelocVEPlacementAdvice()");
        }
        return adviceElementSet;
    }


    /**
     * There are no entity arguments, so the entering trace carries no parameters.
     */
    public Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext, Environment env )
    throws AdvisorException, DataModelException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "getOptimizedPlacementAdvice()" );
        }

        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();

        try {
            if ( jobContext != null ) {                
                ( JobServiceImpl.getInstance()).setThreadInJob(jobContext.getJob());
            }
            // The whole environment is evaluated by the same general advice call.
            adviceElementSet = AMAdviceProcessing.getAdvice(jobContext, env);
        } catch (Exception e) {
            errorOccured( (CLASS + "." + "getOptimizedPlacementAdvice()" ), Level.SEVERE, (e instanceof AdvisorException) ? (AdvisorException)e : 
                new AdvisorException(" Availability Management encountered an exception during advice processing.  "
                        + "exception:          " + e.toString()), jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getOptimizedPlacementAdvice()");
        }

        return adviceElementSet;
    }

    /**
     * This is the only method that uses getPlacementAdvice. The requested virtual entities are
     * passed through, set first and environment second.
     */
    public Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext, Environment env
            , Set<VirtualEntityID> ve) throws AdvisorException, DataModelException {

        if (LOGGER.isLoggable(Level.FINER)) {

            if (ve == null) {
                LOGGER.entering(
                        CLASS,
                        "getVEPlacementAdvice()",
                        new Object[]{"\n virtualEntityID:     NULL "});
            } else {
                StringBuffer sb = new StringBuffer(200);
                for (VirtualEntityID veid : ve) {
                    sb.append(veid.toString());
                    sb.append(" ");
                }
                LOGGER.entering(CLASS, "getVEPlacementAdvice()",
                        new Object[]{"\n virtualEntityID:    " + sb});
            }
        }

        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();

        try {
            if ( jobContext != null ) {                
                ( JobServiceImpl.getInstance()).setThreadInJob(jobContext.getJob());
            }
            // A null ve set reaches the delegate unchanged. Only the trace handles null specially.
            adviceElementSet = AMAdviceProcessing.getPlacementAdvice(jobContext, ve, env);

        } catch (Exception e) {
            errorOccured( (CLASS + "." + "getVEPlacementAdvice()" ), Level.SEVERE, (e instanceof AdvisorException) ? (AdvisorException)e : 
                new AdvisorException(" Availability Management encountered an exception during advice processing.  "
                        + "exception:          " + e.toString()), jobContext);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getVEPlacementAdvice()");
        }
        return adviceElementSet;
    }

    /**
     * The entering trace is given an empty parameter array rather than the no-parameter form used
     * by getOptimizedPlacementAdvice.
     */
    public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext, Environment env )
    throws AdvisorException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, "getCheckCompliancePlacementAdvice()", new Object[0] );
        }

        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();
        
        try {
            
            if ( jobContext != null ) {                
                ( JobServiceImpl.getInstance()).setThreadInJob(jobContext.getJob());
            }
            // The compliance check draws on the same general advice call, so its result matches
            // getOptimizedPlacementAdvice for the same inputs.
            adviceElementSet = AMAdviceProcessing.getAdvice(jobContext, env);
            
        } catch (Exception e) {
            errorOccured( (CLASS + "." + "getCheckCompliancePlacementAdvice()" ), Level.SEVERE, (e instanceof AdvisorException) ? (AdvisorException)e : 
                new AdvisorException(" Availability Management encountered an exception during advice processing.  "
                        + "exception:          " + e.toString()), jobContext);
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getCheckCompliancePlacementAdvice()");
        }
        return adviceElementSet;
    }


    /**
     * Traces its argument like the other methods but neither binds the thread to the job nor
     * consults AMAdviceProcessing.
     */
    public Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext,
            Environment env, Set<VirtualEntityID> veList) throws AdvisorException {

        if (LOGGER.isLoggable(Level.FINER)) {

            if (veList == null) {
                LOGGER.entering(CLASS, "getVEReemovalAdvice()",
                        new Object[]{"\n virtualEntityID:     NULL "});
            } else {
                StringBuffer sb = new StringBuffer(200);
                for (VirtualEntityID veid : veList) {
                    sb.append(veid.toString());
                    sb.append(" ");
                }
                LOGGER.entering(CLASS, "getVEReemovalAdvice()",
                        new Object[]{"\n virtualEntityID:    " + sb});
            }
        }

        // No removal advice is produced; an empty set is returned.
        Set<AdviceElement> adviceElementSet = new HashSet<AdviceElement>();

        // There is no try block here, so this exiting trace is the only possible exit path.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, "getVEReemovalAdvice()");
        }
        return adviceElementSet;
    }

    @Override
    public AdvisorDomainType getAdvisorDomain() {
        // Returns the static constant rather than asking the superclass, so it matches the value
        // given to super in the constructor.
        return ADVISOR_DOMAIN_TYPE;
    }

    @Override
    public AdvisorID getAdvisorID() {
        return ADVISOR_ID;
    }

    /**
     * Reports the advisor as applicable for every context, including null, without looking at the
     * job.
     */
    public RegisteredDomainApplicability getAdvisorApplicability(
            IJobContext context) {
        return RegisteredDomainApplicability.IS_APPLICABLE;
    }

    /**
     * Diagnoses the error when the job belongs to an ensemble, logs it and always rethrows it.
     */
    static public void errorOccured(String classMethod, Level level,
            AdvisorException exception, IJobContext jobContext) throws AdvisorException {

        // Diagnostics need a job, so with a null context the method skips straight to logging and
        // rethrowing.
        if ( jobContext != null ) {
            
            // Any failure while reading the job or running diagnostics is swallowed, so the caller
            // still gets the original exception rather than a secondary one.
            try {
                final IJob job = jobContext.getJob();
                // A non-String property value would raise ClassCastException, which the catch
                // below absorbs; a missing property gives null and diagnostics are skipped.
                String ensembleId = (String) job.getProperty(IJob.Property.ENSEMBLE_ID);
                if ( ensembleId != null ) {
                    DiagnosticManager.diagnose(jobContext, exception, level, CLASS, "errorOccured()");
                }
            } catch ( Exception e ) {
            }
        }

        // Gated on the caller's level, which every caller in this class passes as SEVERE.
        if ( LOGGER.isLoggable(level)) {
            /*
             * Exceptions marked TestingLRTM are logged at INFO without the stack trace.
             */                
             final String value = exception.toString();
             // toString includes the class name and message, so the marker is found in either one.
             // Marked exceptions are logged at INFO with no message text or stack trace, while all
             // others are logged at the caller's level with the message and the exception
             // attached.
             if ( value.indexOf("TestingLRTM") != -1 ) {
                 LOGGER.log(Level.INFO, "RETURN-ByException " + classMethod );
             } else {
                 LOGGER.log(level, "RETURN-ByException " + classMethod
                         + exception.getMessage(), exception);
             }
        }
        // Rethrown as the same instance, so the caller sees either its original AdvisorException
        // or the wrapper built in the advice method.
        throw exception;
    }

    
    
}
