package com.ibm.ensemble.local.data.vsi;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.am.common.AMOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.plan.PEEvacuationPlanUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.EnsembleImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of storage services API for VRPS
 */
public class DataModelServiceImpl implements IDataModelService {

    /** This is a copyright statement. */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n"; //$NON-NLS-1$
    
    /** Package and class name */
    private static final String CLASS_NAME = DataModelServiceImpl.class.getName();
    
    /** Class reference */
    static final Class <DataModelServiceImpl> CLASS = DataModelServiceImpl.class;

    /** The trace facility logger. */
    private static Logger LOGGER = Logger.getLogger(CLASS.getPackage().getName());

    /** the CEI local data layer */
    protected transient EnsembleDataLayer edl;
    
    /** testing mode      false = normal mode,  true = testing mode    */
    public transient boolean testing = false;
    
    /** This data model service is sleeping.  Meaning that it is waiting a long time to perform next call.    */
    private transient boolean sleeping = false;

    
    /** Empty Constructor */
    public DataModelServiceImpl () {

        // Each instance creates its own data layer. It is used for the member, ensemble and
        // ensemble-list lookups below.
        edl = new EnsembleDataLayerImpl();
        return;
        
    }
    
    /** Get configuration information about a host system (Member)
     * 
     * The jobContext may be null.  If tracing, then it is printed 
     * 
     * A HSInfo is constructed
     * @param ensembleId       (String) the ensemble id
     * @param hsId      (String)  the hostId
     * @return returns an HSInfo class constructed from the Member
     */
    @Override
    public HSInfo getHSInfo(IJobContext jobContext, String ensembleId, String hsId) {

        //  Check to see if method is entered, print trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS.getName(), "getHSInfo()",
                    new Object[]{
                    "\n systemPoolId:       " + ensembleId,
                    "\n hsID:               " +hsId,
                    "\n caller:             " + callerInfo
                    });
        }
        
        if(jobContext!=null &&  LOGGER.isLoggable(Level.FINEST)){
        	// print the job context
            JobUtils.traceJobContext(jobContext, CLASS + "." + "getHSInfo()" );
        }

        // These are declared outside the try so the finally block can close the member and trace
        // the result whichever way the try ends.
        HSInfo hsInfo = null;
        Member member = null;
        try {

            //  Check that hostId in non-null
            if(hsId==null){
                BaseUtils.errorOccuredDataModel ( LOGGER,  CLASS + "." + "getHSInfo()", Level.SEVERE, 
                        new DataModelException(" hsID:                NULL "), jobContext );
            }

            //  convert the hostId to a long
            long idAsLong = 0;
            try{
                // Long.valueOf also throws NumberFormatException for a null id, so a missing id
                // and a non-numeric one such as "12a" both take the catch branch below.
                idAsLong = Long.valueOf(hsId).longValue();
            }catch (NumberFormatException nfe){
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                            (" hsID:               ".trim()+hsId+"  " +
                            (" exception:          ".trim()+nfe)),
                            nfe, LOGGER);
                }
                // This is rethrown as a plain Exception so the outer catch handles it. getHSInfo
                // therefore returns null instead of propagating the parse failure.
                throw new Exception(" Number format exception."+
                        "  exception:          " + nfe + 
                        " hsID:               " + hsId);
            }
                
            //  use the Ensemble Datastore to form a Member from a non-null member id
            member = edl.getMember(idAsLong);
            //  Check if member was found
            if(member==null){
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                            " hsID:               ".trim()+hsId+"  " +
                            " No member found. ", null, LOGGER);
                }
                throw new Exception(" No member found. "+
                        " hsID:               " + hsId);  
            }

            //  get the ensemble associated with the member
            Ensemble ensemble = member.getEnsemble();
            if(ensemble==null && LOGGER.isLoggable(Level.FINEST)){
                LOGGER.log(Level.FINEST, CLASS + "." + "getVSInfo()" + "\n" + 
                        " No System Pool found. " + "\n" + 
                        " hsID:               " + hsId);
            }
            
            // get the job from the job context
            IJob job = (jobContext != null) ? jobContext.getJob() : null; 
            //get the job action type
            String jobType = (job != null) ? (String) job.getProperty(IJob.Property.ACTION_ID) : null;
            
            //get the ensemble type
            String type = (ensemble != null) ? ensemble.getType() : null;
    		boolean isKVM = false;
    		boolean isPower = false;

    		// The ensemble type is matched by prefix. A type starting with the KVM name sets
    		// isKVM, and any other type starting with "P" sets isPower. A null type, or one
    		// matching neither, leaves both flags false.
    		if(type !=null && type.startsWith(Ensemble.EnsembleType.KVM.toString())) {
    			isKVM = true;
    		} else if(type !=null && type.startsWith("P")) {
    			isPower = true;
    		}
    			
            hsInfo = VsiDataConverterMember.convertMember(member , ensemble , jobType, isKVM, isPower, true);

        } catch (Exception e) {
            // Every failure in the try ends here and is only traced, never rethrown. Callers must
            // read a null result as "no host information".
            LOGGER.throwing(CLASS.getName() , "getHSInfo()", e);
        } finally {
            // This runs on every path, including when the lookup failed and member is still null.
            EnsembleDataLayerImpl.close(member);
            if (hsInfo!= null){
                LOGGER.exiting(CLASS.getName(), "getHSInfo()" + "\n" +
                        " hsInfo:             " +   (hsInfo.toString()) );
            }else LOGGER.exiting(CLASS.getName(), "getHSInfo()" + "\n" +
                    " hsInfo:              NULL " );
        }
        return hsInfo;
    } // end getHSInfo()


    /** get a list of all host systems IDs configured for an ensembleSeries 
     * 
     * @param ensembleId the ensemble id       (String)
     * @return          returns list of host ids (String), empty list if systemPool is empty or is not defined
     */
    public List<String> getHostSystemsIds(IJobContext jobContext, String ensembleId) {
        // The list is created before the null check, so a null ensemble id yields an empty list
        // rather than null.
        List <String> hsIDs = new ArrayList <String>();  
        if (ensembleId==null) {
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(
                        "getHostSystemIds()".trim() + "  " +  
                        " systemPoolId:       " +    " NULL ", 
                        null, LOGGER);
            }
            return hsIDs;
        }
        EnsembleImpl ensemble = null;
        try {
            LOGGER.entering(CLASS.getName(), "getHostSystemIds()");
            // The result is cast to EnsembleImpl so the finally block can pass it to
            // EnsembleDataLayerImpl.close.
            ensemble = (EnsembleImpl) edl.getEnsemble(ensembleId);

            // Member ids are stored as Long and returned as their decimal strings.
            Iterator<Long> memberIds = ensemble.getMembers();
            while(memberIds.hasNext()){
                hsIDs.add(memberIds.next().toString());
            }
        } catch (Exception e) {
            LOGGER.throwing(CLASS.getName(), "getHostSystemIds()", e);
        } finally {
            EnsembleDataLayerImpl.close(ensemble);
            LOGGER.exiting(CLASS.getName(), "getHostSystemIds()");
        }
        return hsIDs;
    } // end getHostSystemsIds()
    
    
    /** get all configuration information about the Virtual System
     * 
     * @param ensembleId       (String) the ensemble id
     * @param vsId      (String)  virtual server id
     * @return    details about the virtual server id
     */
    public VSInfo getVSInfo(IJobContext jobContext, String ensembleId, String vsId) {

        // The level check is captured once. It is passed to the converter and also decides whether
        // the exit trace is written, so entry and exit traces stay paired.
        boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
        if (logEntryExit) {
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS.getName(), "getVSInfo()",
                    new Object[]{
                    "\n systemPoolId:       " + ensembleId,
                    "\n vsId:               " +vsId,
                    "\n caller:             " + callerInfo
                    });
        }
        
        if(jobContext!=null &&  LOGGER.isLoggable(Level.FINEST)){
        	// print the job context
            JobUtils.traceJobContext(jobContext, CLASS + "." + "getVSInfo()" );
        }
        VSInfo vsInfo = null;
        VirtualServer vs = null;
        Ensemble ensemble = null;
        try {
    
            //  convert the vsId (String) to a long, the id is stored as a long
            long idAsLong = 0;
            try{
                idAsLong = Long.valueOf(vsId).longValue();
            }catch (NumberFormatException nfe){
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                            (" vsId:               ".trim()+vsId+"  " +
                            (" exception:          ".trim()+nfe)),
                            nfe, LOGGER);
                }
                throw new Exception(" Number format exception."+
                        "  exception:          " + nfe + 
                        " vsId:               " + vsId);
            }

            //  get the virtual server from the datastore with the vsId as a key
            vs = VirtualServer.get(Long.valueOf(idAsLong));
            if(vs!=null){
                //  get the ensemble associated with the virtual server
                ensemble = Ensemble.get(ensembleId);
                if(ensemble==null && LOGGER.isLoggable(Level.FINEST)){
                    LOGGER.log(Level.FINEST, CLASS + "." + "getVSInfo()" + "\n" + 
                            " No System Pool found. " + "\n" + 
                            " vsId:               " + vsId);
                }
                
                // get the job from the job context
                IJob job = (jobContext != null) ? jobContext.getJob() : null; 
                //get the job action type
                String jobType = (job != null) ? (String) job.getProperty(IJob.Property.ACTION_ID) : null;
                
                //get the ensemble type
                HSInfo.ManagementPlatformType manPlatType = 
                		VsiDataConverterUtils.convertEnsembleType (ensemble);
        		// The initial P is overwritten on every branch below. A KVM prefix gives KVM, a
        		// Power prefix gives P, and anything else, including a null type, gives TEST.
        		EnsembleInfo.EnsembleType ensembleType = EnsembleInfo.EnsembleType.P;
                String type = (ensemble != null) ? ensemble.getType() : null;
        		boolean isKVM = false;
        		boolean isPower = false;
        		if (type !=null && type.startsWith(Ensemble.EnsembleType.KVM.toString())) {
        			ensembleType = EnsembleInfo.EnsembleType.KVM;            				
        			isKVM = true;
        		} else if (type !=null && type.startsWith(Ensemble.EnsembleType.Power.toString())) {
        			ensembleType = EnsembleInfo.EnsembleType.P;            				
        			isPower = true;
        		} else {
        			ensembleType = EnsembleInfo.EnsembleType.TEST;  
        			type = EnsembleInfo.EnsembleType.Unknown.toString();            				
        		}
        		
        		// maximum priority of virtual servers, a configured value above 100 overrides the default
        		Integer maxPossiblePriority = 1000;
        		try {
        			String value = Configuration.getInstance().getServiceConfigProperties().getProperty("vsi.config.priority.max");
        			if (value != null) {
        				Integer configuredMax = Integer.valueOf(value);
        				if (configuredMax > 100) {maxPossiblePriority = configuredMax;}
        			}
        		} catch (Exception e) {}
                
                vsInfo = VsiDataConverterVirtualServer.convertVS(vs, vs.getMember(), 
                		ensemble , jobType,
                		logEntryExit, manPlatType, ensembleType, 
                		isKVM, isPower, true, maxPossiblePriority);
            }else{
                BaseUtils.errorOccuredDataModel ( LOGGER,  CLASS + "." + "getVSInfo()", Level.SEVERE, 
                        new DataModelException(" Virtual server not found. "+
                                " virtualServerID:    " + idAsLong), jobContext );
            }
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(
                    " exception:          ".trim()+e,
                    e, LOGGER);
            }
        } finally {
            // Both objects are closed on every path, even when the lookup left them null.
            EnsembleDataLayerImpl.close(ensemble);
            EnsembleDataLayerImpl.close(vs);
            // Exit is traced only when entry was traced, whether or not a result exists.
            if (vsInfo != null && logEntryExit){
                LOGGER.exiting(CLASS.getName(), "getVSInfo()" + "\n" +
                        " vsInfo:             " +   (vsInfo.toString()) );
            }else if (logEntryExit) {
            	LOGGER.exiting(CLASS.getName(), "getVSInfo()" + "\n" +
                        " vsInfo:              NULL " );
            }
        }
        return vsInfo;
    } // end getVSInfo
    
    
    
    /**  get the host the Virtual Server is running on.  If no host id is found, 
     * then the operation should assume it is listed as a virtual server which is
     *   configured but not allocated defined
     *   
     * @param ensembleId ensemble id (String)
     * @param vsId    virtual server id (String)
     * @return host system id  (String)
     * @throws DataModelException
     */
    public String getHostIdOfVS(IJobContext jobContext, String ensembleId, String vsId ) throws DataModelException {

        LOGGER.entering(CLASS.getName(), "getHostIdOfVS()",
                new Object[]{
            		"\n systemPoolId:       " + ensembleId,
            		"\n vsId:               " + vsId
            });

        if(jobContext!=null &&  LOGGER.isLoggable(Level.FINEST)){
        	// print the job context
            JobUtils.traceJobContext(jobContext, CLASS + "." + "getHostIdOfVS()" );
        }
        
        VirtualServer vs = null;
        
        long idAsLong = 0;
        // This text, not null, is what the caller receives when the virtual server has no member.
        // A real result is the member id as a decimal string.
        String hostId = "Not allocated to any host for now";
        try{
            try{
                idAsLong = Long.valueOf(vsId).longValue();
            }catch (NumberFormatException nfe){
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                            (" vsId:               ".trim()+vsId+"  " +
                            (" exception:          ".trim()+nfe)),
                            nfe, LOGGER);
                }
                throw new Exception(" Number format exception."+
                        "  exception:          " + nfe + 
                        " vsId:               " + vsId);
            }
                
            vs = VirtualServer.get(Long.valueOf(idAsLong));
            if(vs==null){
                BaseUtils.errorOccuredDataModel ( LOGGER, CLASS + "." + "getHostIdOfVS()", Level.SEVERE, 
                        new DataModelException(" Virtual server not found. "+
                                " OID:                " + vsId), jobContext);
            }
            Member m = vs.getMember();
            if(m!=null){
               // The member id is returned as its decimal string.
               hostId = String.valueOf(vs.getMember().getId());
            }
        }catch(Exception e){
            // Any failure is rewrapped in a DataModelException that carries the original exception
            // only as message text.
            BaseUtils.errorOccuredDataModel ( LOGGER, 
                    CLASS + "." + "getHostIdOfVS()" , Level.SEVERE, 
                    new DataModelException(" exception:          "+e.toString()), jobContext);
        } finally {
            EnsembleDataLayerImpl.close(vs);
            LOGGER.exiting(CLASS.getName(), "getHostIdOfVS()");
        }
        return hostId;
    }

    
       
    
    @SuppressWarnings("unchecked")
	/** Get a list of all the virtual servers of a host system
     * @return list of virtual server ids (String)
     **/
    public List<String> getHostedVSIds(IJobContext jobContext, String ensembleId, String hsId) {

        LOGGER.entering(CLASS.getName(), "getHostedVSIds()",
                new Object[]{
            		"\n systemPoolId:       " + ensembleId,
            		"\n hsID:               " + hsId
            });
        
        List<String> vsIds  = new ArrayList<String>();
        try{
        	
            // This scans every virtual server in the store, not only those of this ensemble, so
            // the cost grows with the total number of servers.
            for (Iterator<Long> vsdIds = VirtualServerImpl.listVirtualServers(); vsdIds.hasNext();)
            {
                VirtualServer virtualServer = VirtualServer.get(vsdIds.next().longValue());
            	// Both the host id and the ensemble id must match. The host id is compared as text
            	// against the decimal form of the member id, so "07" does not match member 7.
            	Member member = (virtualServer != null) ? virtualServer.getMember() : null;
            	// match member id and ensemble id
            	if (member != null && hsId.equals(String.valueOf(member.getId())) 
            			&& ensembleId.equals(member.getEnsembleId())) {
            			vsIds.add(String.valueOf(virtualServer.getId()));  
            	}
            	EnsembleDataLayerImpl.close(virtualServer);
            	
            }
        }catch (Exception e) {
            LOGGER.throwing(CLASS.getName(), "getHostedVSIds()", e);
        }finally {
            LOGGER.exiting(CLASS.getName(), "getHostedVSIds()");
        }
        return vsIds;
    }
    
    
    /** Delete the virtual server
     * 
     * @param ensembleId ensemble id (String)
     * @param vsId                   (String) virtual server id
     * @throws DataModelException
     */
    public void deleteVS(IJobContext jobContext, String ensembleId, String vsId ) throws DataModelException {
        
        //  Check to see if method is entered, print trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS.getName(), "deleteVS()",
                    new Object[]{
                    "\n systemPoolId:       " + ensembleId,
                    "\n vsId:               " +vsId
                    });
        }

        // All work is delegated. If the delegate throws, the exception reaches the caller and the
        // exit trace is not written.
        DMSIDeleteServices.deleteVS( jobContext,  ensembleId,  vsId);

        
        
        //  Check to see if method is entered, print trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS.getName(), "deleteVS()" );
        }
    } // end deleteVS()

    
    /** Delete the virtual system collection (VSC)
     * 
     * @param ensembleId ensemble id (String)
     * @param vscId                  (String) virtual system collection id
     * @throws DataModelException
     */
    @Override
    public void deleteVSC(IJobContext jobContext, String ensembleId, String vscId) throws DataModelException {

        // entering trace
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS.getName(), "deleteVSC()");
        }

        // All work is delegated. If the delegate throws, the exception reaches the caller and the
        // exit trace is not written.
        DMSIDeleteServices.deleteVSC( jobContext,  ensembleId,  vscId);
        

        // exiting trace
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS.getName(), "deleteVSC()");
        }

        return;
    } // end deleteVSC()

    
    /** Update a host system.   (internal)
     * 
     * @param hsInfo   the host system to update is identified through this class
     * @param op       DMStoreOperation is UPDATE or CREATE
     * @throws DataModelException
     */
    public void updateHS(IJobContext jobContext, HSInfo hsInfo, DMStoreOperation op) throws DataModelException {
        
        //  Check to see if method is entered, print trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS.getName(), "updateHS()",
                    new Object[]{
                    "\n hsInfo:             " + hsInfo,
                    "\n caller:             " + callerInfo
                    });
        }

        // All work is delegated. op selects UPDATE or CREATE, and if the delegate throws, the exit
        // trace is skipped.
        DMSIUpdateServices.updateHS( jobContext,  hsInfo,  op);


        
        //  return trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS.getName(), "updateHS()");
        }
    }


    /** Update a virtual server.   (internal)
     * 
     * @param vsInfo   the virtual server to update is identified through this class
     * @param op       DMStoreOperation is UPDATE or CREATE
     * @throws DataModelException
     */
    public void updateVS(IJobContext jobContext, VSInfo vsInfo, DMStoreOperation op) throws DataModelException {

        //  Check to see if method is entered, print trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            String callerInfo = BaseUtils.getCallerInformantion();
            LOGGER.entering(CLASS.getName(), "updateVS()",
                    new Object[]{
                    "\n vsInfo:             " + vsInfo,
                    "\n caller:             " + callerInfo
                    });
        }

        // All work is delegated. op selects UPDATE or CREATE, and if the delegate throws, the exit
        // trace is skipped.
        DMSIUpdateServices.updateVS( jobContext,  vsInfo,  op);
        
        
        //  return trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS.getName(), "updateVS()");
        }
    }


    /** get a list of all virtual system  IDs of the virtual servers in the data store
     *         
     * @param ensembleId ensemble id   (String)
     * @return list of the virtual system ids,   (String)
     */
    @SuppressWarnings("unchecked")
    public List<String> getVirtualSystemIds(IJobContext jobContext, String ensembleId ) {

        //  Check to see if method is entered, print trace information
        LOGGER.entering(CLASS.getName(), "getVirtualSystemIds()",
                new Object[]{"\n systemPoolId:       " + ensembleId});

        List<String> vsIds  = new ArrayList<String>();
        try{
            if(jobContext!=null &&  LOGGER.isLoggable(Level.FINEST)){
            	// print the job context
                JobUtils.traceJobContext(jobContext, CLASS + "." + "deleteVS()" );
            }

            // ensembleId is used only in the entry trace. The list covers every virtual server in
            // the store.
            for (Iterator<Long> vsdIds = VirtualServerImpl.listVirtualServers(); vsdIds.hasNext();)
            {
            	Long vsId = vsdIds.next();
                VirtualServer vs = VirtualServer.get(vsId);
                if(vs ==null){
                    BaseUtils.errorOccuredDataModel ( LOGGER,  CLASS + "." + "getVirtualSystemIds()", Level.SEVERE, 
                            new DataModelException(" Virtual server not found. "+
                                    " virtualServerID:    " + vsId), jobContext );
                }
                //  add the vs Id (long) as a string to our list
                vsIds.add(String.valueOf(vsId));
                EnsembleDataLayerImpl.close(vs);
            }
        }catch (Exception e) {
            LOGGER.throwing(CLASS.getName(), "getVirtualSystemIds()", e);
        }finally {
            LOGGER.exiting(CLASS.getName(), "getVirtualSystemIds()");
        }
        return vsIds;
    }


    /** get all of the virtual systems within the virtual server collection (VSC)
     * 
     * @param vscId  a virtual system collection id (String)
     * @return  a list of virtual system id (Strings) of the vsc
     * @throws DataModelException  getVSCMembers
     */
    public List<String> getVSCMembers(IJobContext jobContext, String ensembleId,  String vscId ) throws DataModelException {

        //  Check to see if method is entered, print trace information
        LOGGER.entering(CLASS.getName(), "getVSCMembers()",
                new Object[]{
            		"\n systemPoolId:       " + ensembleId,
            		"\n vscID:              " + vscId
            });

        //  convert the vscId (String) to a long, the ID is stored as a long
        long idAsLong = 0;
        List<String>  vsIds  = new ArrayList<String>();
        try{
            try{
                idAsLong = Long.valueOf(vscId).longValue();
            }catch (NumberFormatException nfe){
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(
                            (" vscID:              ".trim()+vscId+"  " +
                            (" exception:          ".trim()+nfe)),
                            nfe, LOGGER);
                }
                throw new Exception(" Number format exception."+
                        "  exception:          " + nfe + 
                        " vscID:              " + vscId);
            }
                
            //  lookup the virtual system collection in the internal datastore
            VirtualSystemCollection vsc = VirtualSystemCollection.get(Long.valueOf(idAsLong));
            if(vsc !=null){             
                Iterator<VirtualServer> allVs = vsc.getVirtualServers(false);
                while (allVs.hasNext()){
                    vsIds.add(String.valueOf(allVs.next().getId()));
                }
                
                // The collection is closed only after all member ids have been copied out.
                EnsembleDataLayerImpl.close(vsc);
            }else{
                BaseUtils.errorOccuredDataModel ( LOGGER,  CLASS + "." + "getVSCMembers()", Level.SEVERE, 
                        new DataModelException(" No virtual system collection exists. "+
                                " vscID:              " + vscId), jobContext);
            }
        } catch (Exception e) {
        	// Unlike the other list methods, any failure here, including a DataModelException, is
        	// rethrown as a new DataModelException carrying only the text. The caller never
        	// receives a partial list.
        	throw new DataModelException(" exception:          " + e.toString());
        } finally {
            LOGGER.exiting(CLASS.getName(), "getVSCMembers()");
        }
        return vsIds;
    }


    /** get all virtual system collection (VSC) ids within this system pool boundary
     * 
     * @param ensembleId ensemble id   (String)
     * @return  list of virtual system collection ids (String)
     * @throws DataModelException
     */
    @SuppressWarnings("unchecked")
    public List<String> listVSCs(IJobContext jobContext, String ensembleId) throws DataModelException {
        LOGGER.entering(CLASS.getName(), "listVSCs()");
        List<String>  vsgIds  = new ArrayList<String>();
        try{
            // get the iterator from the VSC collection
            Iterator<Long> vscIds = VirtualSystemCollection.listVirtualSystemCollections();
            // Every collection in the store is loaded and then filtered by ensemble id.
            // Collections with no ensemble are dropped.
            while (vscIds.hasNext()) {
             	Long vscId = vscIds.next();
             	// get the vsc
             	VirtualSystemCollection vsc= VirtualSystemCollection.get(vscId);
                //  check if we got anything back
                if(vsc ==null){
                    if (LOGGER.isLoggable(Level.SEVERE)) {
                        ErrorLog.logSevereMessage(new StringBuilder()
                        		.append(" vscID:              ".trim()).append(vscId)
                        		.append("  ").append(" Virtual System Collection not found. ").toString(), null, LOGGER);
                    }
                    // An id that was listed but cannot be loaded stops the whole scan here.
                    throw new DataModelException(" Virtual server not found. "+
                            " vscID:              " + vscId);
                }

                //  filter out all virtual system collections not in this system pool boundary
                if(vsc.getEnsemble()==null ){
                	//  VSC is not associated to any system pool
                }else if(ensembleId.equals(vsc.getEnsemble().getId())){
                    //  add the vsc Id (long) as a string to our list
                    vsgIds.add(String.valueOf(vscId));
                }else{
                    //  VSC belongs to a different system pool
                }

             	// close the vsc
             	EnsembleDataLayerImpl.close(vsc);
            }
        }catch (Exception e) {
            // The ids gathered before the failure remain in the returned list.
            BaseUtils.errorOccuredDataModel ( LOGGER,  CLASS + "." + "listVSCs()", Level.SEVERE, 
                    new DataModelException(" exception:          " + e ), jobContext );
        }finally {
            LOGGER.exiting(CLASS.getName(), "listVSCs()");
        }
        return vsgIds;
    }


    /** get the vsc to which this virtual server belongs
     * 
     * @param vsId  virtual server is (String)
     * @return   if a vsc exists, returns the virtual system collection id as a String, null otherwise
     */
    public String getVscIdOfVS(IJobContext jobContext, String ensembleId, String vsId) throws DataModelException {
        LOGGER.entering(CLASS.getName(), "getVsgIdOfVS()"); 
        String vscId =null;
        try{
        	// Long.valueOf throws NumberFormatException for a null or non-numeric id, and that is
        	// handled by the catch below.
        	VirtualServer vs = VirtualServer.get(Long.valueOf(vsId));
            if(vs==null){
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(new StringBuilder().append(" virtualServerID:    ".trim()).append(vsId)
                    		.append("  ").append(" Virtual server not found. ").toString(), null, LOGGER);
                }

                throw new DataModelException(" Virtual server not found. "+
                        " id:                 " + vsId);
            }
            
            VirtualSystemCollection vsc = vs.getVsc();
            // Here vscId is the collection id as a decimal string. Otherwise it stays null.
            if(vsc!=null){ //  vs is only associated to a single vsc or to no vsc
                vscId = String.valueOf(vsc.getId());
            }
            EnsembleDataLayerImpl.close(vs);
            
        } catch (Exception e) {
            BaseUtils.errorOccuredDataModel ( LOGGER,  CLASS + "." + "getVsgIdOfVS()", Level.SEVERE, 
                    new DataModelException(" exception:          " + e ), jobContext );
        } finally {
            LOGGER.exiting(CLASS.getName(), "getVsgIdOfVS()"); 
        }
        return vscId;
    }


    /** get the ovf from data store
     * 
     * The data model does not store the OVF, so null is always returned.
     * 
     * @param ensembleId   (String)
     * @param vscId   virtual system collection id  (long)
     * @return null
     */
    public String getOVF(IJobContext jobContext, String ensembleId, long vscId) {
        LOGGER.entering(CLASS.getName(), "getOVF()"); 
        String ovf = null;
        // This is always null, because the data model does not keep the OVF.
        return ovf;
    }
    
    
    /** get a list of ensembles configured for the environment
     * 
     * @return List of ensemble names.  A zero length list is returned if none exist.
     */
    public List<String> getEnsembleIds(IJobContext jobContext) {
    	ArrayList<String> ensembleIds = new ArrayList<String>();
    	
    	try {
			// A failure is logged at SEVERE, and the ids read before it are still returned.
			Iterator<String> eIds = edl.listEnsembles();
			while (eIds.hasNext()) {
				ensembleIds.add(eIds.next());
			}
		} catch (Exception e) {
			ErrorLog.logSevereMessage((" exception:          ".trim() + e),	null, LOGGER);
		}
        return ensembleIds;
    }

    
    
    /** Collect information for an ensemble.  (Collect Datastore Info (CDI))
     * 
     * @param jobContext
     * @param ensembleId
     * @param deep   false = shallow (top level list of member systems)  true = deep 
     * @return   an EnsembleInfo
     * @throws DataModelException
     */
    @Override
    public EnsembleInfo getEnsembleInfo (IJobContext jobContext, String ensembleId, boolean deep) throws DataModelException {
        
        // This overload always requests all data. The four-argument form lets the caller choose.
        EnsembleInfo ensembleInfo = GetEnsembleInfo.getEnsembleInfo(jobContext, ensembleId, deep, this, true);

        return ensembleInfo;
    }

    /** Collect information for an ensemble.  (CEI)
     *  
     * @param jobContext
     * @param ensembleId
     * @param deep  false = shallow (top level list of member systems)  true = deep 
     * @return   an EnsembleInfo
     * @throws DataModelException
     */
    public EnsembleInfo getEnsembleInfo (IJobContext jobContext, String ensembleId, boolean deep, boolean getAllData) throws DataModelException {
        
        // getAllData is passed through unchanged, and this instance is handed over as the service
        // to use.
        EnsembleInfo ensembleInfo = GetEnsembleInfo.getEnsembleInfo(jobContext, ensembleId, deep, this, getAllData);

        return ensembleInfo;
    }

	/** check to see if the member can exist within the ensemble limits
     * 
     * @param member  the Member object from data store
     * @throws DataModelException
     */
    public void checkMember (Member member) throws DataModelException {
        
        //  Check to see if method is entered, print trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS_NAME, "checkMember()",
                    new Object[]{"\n member:             " + member.toString(false)});
        }

        // The limit check is delegated. Its exception reaches the caller untraced.
        DMSICheckMember.checkMember ( member);

        
        //  return trace information
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, "checkMember()");
        }
    }

    
    /**
     *
     * getNextVSCId
     * 
     * @param ensembleId
     * @return
     * @throws DataModelException 
     */
    @Override
    public String getNextVSCId(IJobContext jobContext, String ensembleId) throws DataModelException {
        // ensembleId is not used. The id comes from VirtualSystemCollectionImpl whatever the
        // ensemble.
        return String.valueOf(VirtualSystemCollectionImpl.getNextId());
    }
    
    
    /**
     *
     * getNextVSId
     * 
     * @param ensembleId
     * @return
     * @throws DataModelException
     */
    @Override
    public String getNextVSId(IJobContext jobContext, String ensembleId) throws DataModelException {
        // ensembleId is not used. The id comes from VirtualServerImpl whatever the ensemble.
        return String.valueOf(VirtualServerImpl.getNextId());
    }
    
    /**
     * Used to take a virtual server out of encapsulated state
     * 
     */
    public void unEncapsulateVS(IJobContext jobContext, String ensembleId, String vsId) throws DataModelException
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS_NAME, "unEncapsulateVS()",
                     new Object[]{
	                      "\n systemPoolId:       " + ensembleId,
	                      "\n virtualServerID:    " +vsId
            });
        }
        
    	// display the job context if tracing at that level
		if (jobContext != null && LOGGER.isLoggable(Level.FINEST)) {
			JobUtils.traceJobContext(jobContext, CLASS + "."
					+ "unEncapsulateVS()");
		}		
        
        // This parse is outside the try, so a null or non-numeric id throws NumberFormatException
        // straight to the caller instead of being reported as a DataModelException.
        VirtualServer vs = VirtualServer.get(Long.valueOf(vsId));
        if(vs==null)
        {
            BaseUtils.errorOccuredDataModel ( LOGGER, CLASS + "." + "unEncapsulateVS()", Level.SEVERE, 
                    new DataModelException(" No virtual server found associated to OID. "+
                            " OID:                " + vsId), jobContext);
        }
                      
        try
        {
        		vs.setIsEncapsulated(false);
        		// The explicit save happens only for transaction-controlled servers.
        		if (vs.isTransactionControlled()) {vs.save(Level.SEVERE, false);}
        }catch(Exception e)
        {
            BaseUtils.errorOccuredDataModel ( LOGGER, CLASS + "." + "unEncapsulateVS()" , Level.SEVERE, 
                    new DataModelException(" Virtual Server could not be updated." +
                                            " vsOID:              " + vsId) , jobContext);
        }finally {
            // The server is closed before the exit trace runs.
            EnsembleDataLayerImpl.close(vs);
        }
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS_NAME, "unEncapsulateVS()" + "\n" +
                       " virtualServer:      " +   (vs.toString()) );
        }
    }
    
    public void updateEvacuationPlan(String ensembleId, PEEvacuationPlan peEvacuationPlan)
    {
        PEEvacuationPlanUtils.save(ensembleId, peEvacuationPlan);
    }
    
    //  testing only
    public void testingGetEnsembleInfo () {
        
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." + "testingGetEnsembleInfo()"); 
        }
        
        boolean requestDone = false;
        int numberOfTries = 0;
        // isSleeping reports true from here until one of the exit conditions below clears it.
        sleeping = true;
        while (requestDone != true){
            try{
                numberOfTries++;
                if (LOGGER.isLoggable(Level.INFO)) {
                     LOGGER.log(Level.INFO, CLASS + "." + "testingGetEnsembleInfo()" +
                             " numberOfTries:      " + numberOfTries); 
                }

                // Each try waits 3 seconds. Outside testing mode the loop ends after the first
                // wait. In testing mode it ends once numberOfTries exceeds 20, so 21 tries of 3 s,
                // about 63 s in all.
                Thread.sleep(3000);
            }catch(Exception e){
                requestDone=true;
                sleeping = false;
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
            
            // These checks run only after a wait that completed without an exception.
            if(requestDone==false){
                if(testing==false){
                    //  switch into normal mode, return to the caller 
                    requestDone=true;
                    sleeping = false;
                }
                //  return to the caller after 60 seconds
                if(numberOfTries>20){
                    //  switch into normal mode, return to the caller 
                    requestDone=true;
                    sleeping = false;
                }
            }
            
        }
 
        return;
    }
    
    public boolean isSleeping () {
        
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." + "isSleeping()" + "\n" + 
                       " value:              " + sleeping); 
        }
        return sleeping;
    }
    
    public void setTesting (boolean value) {
        
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." + "setTestingMode()" + "\n" + 
                       " value:              " + value); 
        }
        this.testing = value;
        return;
    }
    
    /**
     * Pass the logger down
     */
    public static void setLogger (Logger xLogger) {

        // LOGGER is static, so this replaces the logger for every instance of the class.
        LOGGER = xLogger;
        return;
        
    }
    
    public boolean logPerformance() {
    	// This reports the configured performance-monitoring switch.
    	return ConfigurationProperties.isMonitorPerformance();
    }
    
    public Integer createBeginPerformanceObject(String ensembleId, String taskKey, String taskPhaseKey) {
    	// startKey begins at 0, but any failure, including an unavailable controller, turns it
    	// into null. Callers must allow for a null key.
    	Integer startKey=0;
    	try {
	        // Call the Ensemble Manager method
	        EnsembleController em = AMOSGiServices.getEnsembleController();
	        startKey = em.createBeginPerformanceObject(ensembleId, taskKey, taskPhaseKey);
    	}catch(Exception e) {
    		startKey = null;
    	}
    	return startKey;
    }
    public void createEndPerformanceObject(Integer startKey, String ensembleId, String taskKey, String taskPhaseKey) {
    	try {
	        // Call the Ensemble Manager method
	        EnsembleController em = AMOSGiServices.getEnsembleController();
	        // Failures while ending the measurement are ignored and leave no trace.
	        em.createEndPerformanceObject(startKey, ensembleId, taskKey, taskPhaseKey);
    	}catch(Exception e) {}
    }
} // end class DataModelServiceImpl
