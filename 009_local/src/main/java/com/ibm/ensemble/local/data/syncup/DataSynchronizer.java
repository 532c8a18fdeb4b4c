package com.ibm.ensemble.local.data.syncup;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.powermemory.PowerOverheadEstimator;
import com.ibm.ensemble.local.base.common.BaseConstants;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.CommandResult;
import com.ibm.ensemble.local.base.directorutils.DirectorRunCommand;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.data.impl.MemberImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualServerImplUtils;
import com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl;
import com.ibm.ensemble.local.data.vsi.VsiDataConverter;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is the main processing class.
 * Its purpose is to provide system update methods.
 * 
 * An instance of this class must exist to perform system updates.
 * It runs as a singleton created through createDataSynchronizer.
 */
public class DataSynchronizer {

   /**
    * This class.
    */
   private static final Class<DataSynchronizer> CLASS = DataSynchronizer.class;
   
   /**
    * Fully qualified class name.
    */
   private static final String CLASSNAME = DataSynchronizer.class.getName();

   /**
    * Non-exception messaging logger instance. 
    */
   private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");
   

   /**
    * The non-existent host id value.
    */
   public static long INVALID_HOST_ID = -1L;

   /**
    * Self instance. This class runs as a singleton.
    */
   private static DataSynchronizer dataSynchronizer = null;

   /**
    * Held statically and set separately from the singleton. This class only stores and returns it.
    */
   private static XMLDataMappingReader xmlDataMappingReader = null;
   
   /**
    * This enum helps define the various managed variables.
    */
   public enum ENUM_ME_Type {
      /**
       * The first name is the key into the data mapping map, and the second is the DCM type name.
       * HOST and VS share "Server", so the DCM name alone does not identify a constant.
       */
      HOST("Member", "Server")
    , VS("VirtualServer", "Server")
    , VSC("VirtualSystemCollection", "WorkloadInstance")
    , VSP("Ensemble", "SystemPool")
    , UNKNOWN("Unknown", "Unknown");
      
      private final String lrtmTypeName;
      private final String dcmTypeName;
      ENUM_ME_Type(String lrtmTypeName, String dcmTypeName) {
         this.lrtmTypeName = lrtmTypeName;
         this.dcmTypeName = dcmTypeName;
      }
      public String getLRTMTypeName() { return this.lrtmTypeName; }
      public String getDCMTypeName()  { return this.dcmTypeName; }
   }
   
   /**
    * The data mapping map is a map of Data Mapping objects.
    * Each object in this map provides the data mapping between 
    * an ME object and a database object.
    */
   private Map<String, DataMapping> dataMappingMap = null;
   
   /**
    * This is a factory for a singleton of this class.
    * This method should be called only once to establish the singleton instance.
    * 
    * @param dataMappingMap This map contains the data mapping for conversion from ME to DB.
    * 
    * @return self. 
    */

   public static DataSynchronizer createDataSynchronizer(Map<String, DataMapping> dataMappingMap) {
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.entering(CLASSNAME, "createDataSynchronizer()", new Object[] {
               "\n dataMappingMap:     " + dataMappingMap
               });
      }
      // Only the first call builds the instance. Later calls ignore their argument and return the
      // existing one.
      if (dataSynchronizer == null) {
         
         dataSynchronizer = new DataSynchronizer(dataMappingMap);
      }
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASSNAME, "createDataSynchronizer()",
               "\n dataSynchronizer:   " + dataSynchronizer);
      }
      return dataSynchronizer;
   }
   
   /**
    * Return self. This class is a singleton.
    * @return self instance.
    */
   public static DataSynchronizer getDataSynchronizer() {
      // Returns null until createDataSynchronizer or setDataSynchronizer has run.
      return dataSynchronizer;
   }
   
  /**
   * Constructor.
   * 
   * @param dataMappingMap The DataMapping mapping provides the translation from ME properties to database properties.
   */
   private DataSynchronizer(Map<String, DataMapping> dataMappingMap) {
      this.dataMappingMap = dataMappingMap;
   }
   
   /**
    * Returns the data mapping map.
    * 
    * @return The map of data mappings between ME and database objects.
    */
   public Map<String, DataMapping> getDataMappingMap() {
      return this.dataMappingMap;
   }
   
   /**
    * This method is called when populating a new host in the lrtm data base.
    * 
    * @param member      The host representation.
    * @param OID_OME     The object id of the host manageable element.
    * 
    * @throws LocalEnsembleException 
    */
   public void synchronizeNewHost(Member member, Long OID_OME) throws LocalEnsembleException {
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.entering(CLASSNAME, "synchronizeNewHost()", new Object[] {
               "\n member:             " + member.toString(false) 
             , "\n OID:                " + OID_OME
               });
      }
      
      // A missing "Member" mapping makes populateEntity return without copying anything. The
      // metric and capability steps below still run.
      DataMapping dataMapping = getDataMappingMap().get(ENUM_ME_Type.HOST.getLRTMTypeName());
      
      List<Long> idList = new ArrayList<Long>();
      idList.add(OID_OME);
      
      List<IManageableElement>hostManageableElementList = BaseOSGiServices.getManageableElementService().getByID(idList);
      // getByID is asked for exactly one ID. An empty result makes get(0) throw, and the exception
      // reaches the caller.
      IManageableElement sourceHost = hostManageableElementList.get(0);
      
      // Mapped ME properties are copied first, so the metric, operating system and capability
      // setters below can overwrite them. The single save at the end writes everything at once.
      populateEntity(member, sourceHost, dataMapping);
      
      DataSynchronizerUtils.setHostMetrics(member, sourceHost);
      DataSynchronizerUtils.setFromOperatingSystemMep(member, OID_OME);
      
      SetCapabilities.setCapabilities(member, OID_OME);
      
      MemberImplUtils.setAddressWidth(member);
      if (member.isPower()) {
         MemberImplUtils.setRPerf(member);
         
         String version = DataSynchronizerUtils.getHMCVersion(member.getId());
         // A null HMC version leaves any previously stored version in place.
         if (version != null) {
            member.setHmcVersion(version);
         }
      }
      if (LOGGER.isLoggable(Level.FINEST)) {
         LOGGER.log(Level.FINEST, CLASS.getName() + "." + "synchronizeNewHost()"
               + "\n" + " Writing out member updates. "
               + "\n" + " member:             " + member.toString(false)
            );
      }
      member.save();
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASSNAME, "synchronizeNewHost()",
               "\n member:             " + member.toString(false)
            );
      }
   }
   
   /**
    * This method is for adding a host.
    * @param hostID The host id.
    * @throws LocalEnsembleException On error.
    */
   public void synchronizeAddedHost(long hostID) throws LocalEnsembleException {
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.entering(CLASSNAME, "synchronizeAddedHost()",
               new Object[] { "\n OID:                " + hostID
            });
      }
      // Progress marker reported in the error message if anything below fails. It is 0 before the
      // host is loaded, 4 once it is loaded, 8 once the VS list is read, 12 inside the loop before
      // the database lookup and 16 after it. For example, footprint 12 means the failure came
      // while handling a VS, before VirtualServer.getByOID returned.
      int footprint = 0;
      
      Long totalVSOverhead = Long.valueOf(0);
      
      Member host = null;
      try {
         host = Member.get(Long.valueOf(hostID));
         footprint = 4;
         Ensemble ensemble = host.getEnsemble();
         // Without a system pool, no VS is processed. The finally block closes the host again, so
         // close is reached twice on this path.
         if (ensemble == null) {
            EnsembleDataLayerImpl.close(host);
            if (LOGGER.isLoggable(Level.SEVERE)) {
               ErrorLog.logSevereMessage(
                     " No System Pool found. "      .trim()          + "  "
                   + " member:             "        .trim() + host
                   , null, LOGGER);
            }
            return;
         }
         
         List<IManageableElement> vsList = DataSynchronizerUtils.getAllVSsForHost(hostID);
         footprint = 8;
         VirtualServer vs = null;
         for(IManageableElement meVS : vsList) {
            long oid = meVS.getObjectID();
            Long longOid = Long.valueOf(oid);
            footprint = 12;
            vs = VirtualServer.getByOID(longOid);
            footprint = 16;
            // A VS not yet in the database is created. Otherwise the existing row is re-linked to
            // this host and refreshed from its ME.
            if (vs == null) {
               vs = createVS(host, meVS);
            }
            else {
               
               associateVS(host, vs, meVS);
            }
            if (host.isPower()) {
               // If createVS failed and returned null, getTotalVSOverhead catches the resulting
               // exception and returns 0. The sum then simply leaves that VS out.
               totalVSOverhead = totalVSOverhead + getTotalVSOverhead(vs);
            }
         }
         
         if (host.isPower()) {
            // Firmware memory is adjusted only for Power hosts, using the overhead summed over
            // every VS found for the host.
            MemberImplUtils.setHostAdjFirmwareMemory(ensemble, host, totalVSOverhead);
         }
         
         if (host.isPower()) {
            MemberImplUtils.setHostNPIVVSCSIValue(host, null);
         }
      } catch (Exception e) {
         // On error, report it
         BaseUtils.errorOccured(LOGGER, CLASS + "." + "synchronizeAddedHost()", Level.SEVERE, new LocalEnsembleException(
               " id:                 " + hostID + 
               " footprint:          " + footprint +
               " exception:          " + e, e));
      }
      finally {
         EnsembleDataLayerImpl.close(host);
      }
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASSNAME, "synchronizeAddedHost()");
      }
   }
 
   /**
    * This method creates a LRTM database representation for
    * a virtual server from the ME representation of that VS.
    * 
    * @param member The member hosting the virtual server.
    * @param sourceVS The manageable element of the virtual server.
    * @return The created virtual server.
    * @throws LocalEnsembleException On error.
    */
   public VirtualServer createVS(Member member, IManageableElement sourceVS) throws LocalEnsembleException {
      boolean logFiner = LOGGER.isLoggable(Level.FINER);
      if (logFiner) {
         LOGGER.entering(CLASSNAME, "createVS()",
               new Object[] { "\n OID:                " + member.getId()
                            , "\n ME:                 " + sourceVS
            });
      }
      VirtualServer vs = null;
      VirtualSystemCollection vsc = null;
      try {
         Map<String, DataMapping> map = getDataMappingMap();
         // Without a mapping map, no VS is created and null is returned.
         if (map == null) {
            if (logFiner) {
               LOGGER.exiting(CLASSNAME, "createVS()"
                   +"\n No data mapping found. "
               );
            }
            return null;
         }
         DataMapping dataMapping = map.get(ENUM_ME_Type.VS.getLRTMTypeName());
         
         long oid = sourceVS.getObjectID();
         Long longOid = Long.valueOf(oid);
         //First create then set all defaults
         vs = VirtualServer.create(longOid, member.getEM());
         vs.setIsEncapsulated(false);
         // The new VS stays hidden until every step below has succeeded. If any step throws, the
         // catch block saves it still hidden.
         vs.setVSIsHidden(true);
         
         //ID
         vs.setOid(Long.valueOf(oid));
         try {
            // A failed name lookup is ignored, and the VS is created without a name.
            String name = DirectorUtils.getName(sourceVS);
            if (name != null) {
               vs.setName(name);
            }
         }
         catch(Exception e) {
            
         }
         
         if (member.isPower()) {
            Integer defaultRPerf = ConfigurationProperties.getIntegerDefaultRPerf();
            String value = defaultRPerf.toString();
            // The configured default is converted through its string form. A null default would
            // throw here.
            vs.setReferenceCapacity(Long.valueOf(value));

         }
         else { //KVM
            // KVM guests start with one vCPU and the default KVM strength until the ME supplies
            // values.
            vs.setVCpus(1);
            vs.setReferenceCapacity(BaseConstants.DEFAULT_KVM_CPU_STRENGTH_LONG);
         }
         
         //Now read props from ME
         populateEntity(vs, sourceVS, dataMapping);
         
         if (member.isPower()) {
            try {
               boolean msp = DirectorUtils.getMSP(longOid);
               vs.setMSP(msp);
            } catch (Exception e) {
               if (LOGGER.isLoggable(Level.WARNING)) {
                  ErrorLog.logWarningMessage(
                        " Could not determine if virtual server supports MSP (mover service partition) " .trim() + "  "
                      + " exception:          "     .trim()                                             + e
                      , e, LOGGER);
               }
            }
         }
         
         if (logFiner) {
            LOGGER.log(Level.FINER, CLASS + "." + "createVS()"
                  + "\n" + " Writing out virtual server updates. "
                  + "\n" + " virtualServer:      " + vs.toString()
               );
         }
         long value = System.currentTimeMillis();
         Long longValue = value;
         // Stored as the decimal string of milliseconds since the epoch.
         vs.setCreateTime(longValue.toString());
         // The VS is saved before it is added to the default collection. It is saved again once
         // its collection and member are set.
         vs.save();
         
         // Now get default VSC and add the virtual server to it
         vsc = VirtualSystemCollectionImpl.getDefaultVSC(member.getEnsembleId(), vs.getEM(), null);
         if (logFiner) {
            LOGGER.log(Level.FINER, CLASS + "." + "createVS()"
                  + "\n" + " Default virtual system collection. "
                  + "\n" + " vsc:                " + vsc.toString(false)
               );
         }
         vsc.addVirtualServer(vs);
         if (logFiner) {
            //done before a save
            LOGGER.log(Level.FINER, CLASS + "." + "createVS()"
                  + "\n" + " Save virtual system collection being done. "
                  + "\n" + " vsc:                " + vsc.toString(false)
               );
         }
         vsc.save(Level.SEVERE, false);
         
         // Now complete setup of virtual server
         vs.setVsc(vsc);
         vs.setMember(member);
         
         if (logFiner) {
            LOGGER.log(Level.FINER, CLASS + "." + "createVS()"
                  + "\n" + " Writing out virtual server updates. "
                  + "\n" + " virtualServer:      " + vs.toString()
               );
         }
         vs.save();
         member.addVirtualServer(vs);
         member.save();
         
         DataSynchronizerUtils.setVSMetricsCapabilities(vs, sourceVS, true);
         DataSynchronizerUtils.setFromOperatingSystemMep(vs, oid);
         
         if (member.isPower()) {
            // VIOS detection needs an endpoint. Only partitions that turn out not to be VIOS
            // collect VIOS information.
            if (sourceVS instanceof IManageableEndpoint) {
               VirtualServerImplUtils.setVIOS(vs, sourceVS, false);
               if (!vs.isVIOS()) {
                  VsiDataConverter.convertVSCollectVIOSInfo(vs, null, false, false);
               }
            }
         }
         
         //Unhide only on successful create
         vs.setVSIsHidden(false);
         vs.save();
         
      }
      catch (Throwable e) {         
         // On error close the transaction for the VS via save
         try {
            if (vs != null) {
               if (LOGGER.isLoggable(Level.WARNING)) {
                  ErrorLog.logWarningMessage(
                        " Partial update to virtual server made. Transaction being closed via save. " .trim()
                      , null, LOGGER);
               }
               vs.save();
            }
         } catch (Exception ee) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
               ErrorLog.logSevereMessage(
                     " exception:          "   .trim() + ee
                   , ee, LOGGER);
            }
         }
         // Now report the error as a local ensemble exception
         BaseUtils.errorOccured(LOGGER, CLASS + "." + "createVS()", Level.SEVERE, new LocalEnsembleException(
               " exception:          " + e, e));
      }
      if (logFiner) {
         LOGGER.exiting(CLASSNAME, "createVS()",
               "\n virtualServer:      " + vs
                   + "\n" + " vsc:                " + (vsc == null ? null : vsc.toString(false))
               );
      }
      return vs;
   }
   
   /**
    * Associate a VS with a Member.  The assumption is that this has been done already on
    * a previous reconcile
    * @param member  The Member to associate to.
    * @param vs The existing virtual server.
    * @param sourceVS The manageable element of the virtual server.
    * @throws LocalEnsembleException If an error is encountered
    */
   public void associateVS(Member member, VirtualServer vs, IManageableElement sourceVS) throws LocalEnsembleException {
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.entering(CLASSNAME, "associateVS()",
               new Object[] { "\n OID:                " + member.getId()
                            , "\n virtualServer:      " + vs.toString()
            });
      }
      VirtualSystemCollection vsc = null;
      try {
         Map<String, DataMapping> map = getDataMappingMap();
         if (map == null) {
            if (LOGGER.isLoggable(Level.FINER)) {
               LOGGER.exiting(CLASSNAME, "associateVS()"
                     +"\n No data mapping found. "
                  );
            }
            return;
         }
         DataMapping dataMapping = map.get(ENUM_ME_Type.VS.getLRTMTypeName());
         vs.setIsEncapsulated(false);
         // Unlike createVS, an existing VS is made visible right away, before its properties are
         // refreshed.
         vs.setVSIsHidden(false);
         
         //Now read props from ME
         populateEntity(vs, sourceVS, dataMapping);
         
         DataSynchronizerUtils.setVSMetricsCapabilities(vs, sourceVS, true);
         
         //Put in vsc
         //Is VS already assigned to a vsc?
         vsc = vs.getVsc();
         // Only a VS with no collection is placed in the default one. A VS that already has a
         // collection keeps it, and its member link is left as it is.
         if (vsc == null) {
            vsc = VirtualSystemCollectionImpl.getDefaultVSC(member.getEnsembleId(), member.getEM(), null);
            //We need to set vsc or we cannot set default vsc later
            vs.setVsc(vsc);
            vs.setMember(member);
            if (LOGGER.isLoggable(Level.INFO)) {
               LOGGER.log(Level.INFO, CLASS + "." + "associateVS()"
                     ,     "\n Save virtual server being done. "
                     + "\n virtualServer:      " + vs.toString()
                  );
            }
            // The VS is saved with its collection and member set before the collection adds it and
            // is saved.
            vs.save();
            
            vsc.addVirtualServer(vs);
            if (LOGGER.isLoggable(Level.INFO)) {
               LOGGER.log(Level.INFO, CLASS + "." + "associateVS()"
                     ,     "\n Save virtual system collection being done. "
                     + "\n vsc:                " + vsc.toString(false)
                  );
            }
            vsc.save(Level.SEVERE, false);
         }
         else {
            vs.save();
         }
         member.addVirtualServer(vs);
         member.save();
      }
      catch (Throwable e) {         
         // On error close the transaction for the VS via save
         try {
            if (vs != null) {
               if (LOGGER.isLoggable(Level.WARNING)) {
                  ErrorLog.logWarningMessage(
                        " Partial update to virtual server made. Transaction being closed via save. " .trim()
                      , null, LOGGER);
               }
               vs.save();
            }
         } catch (Exception ee) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
               ErrorLog.logSevereMessage(
                     " exception:          "   .trim() + ee
                   , ee, LOGGER);
            }
         }
         // Now report the error as a local ensemble exception
         BaseUtils.errorOccured(LOGGER, CLASS + "." + "associateVS()", Level.SEVERE, new LocalEnsembleException(
               " exception:          " + e, e));
      }
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASSNAME, "associateVS()"
               );
      }

   }
   
   /**
    * This method performs the data base side reconciling.
    * @param hostID The host id.
    * @param createAllowed Indicates if creating virtual servers is allowed.
    * @param doVSMetrics Indicates if to do VS metrics.
    * @param cleanVS Indicates if to clean virtual servers.
    * @param path The reconcile path.
    * @throws LocalEnsembleException On error
    */
   public void reconcileExistingHost(long hostID, boolean createAllowed, boolean doVSMetrics, boolean cleanVS, int path) throws LocalEnsembleException {
      // All reconcile logic lives in DataSyncReconcileHost. This instance is passed so that it can
      // reuse the mapping and helpers here.
      DataSyncReconcileHost.reconcileExistingHost(hostID, createAllowed, doVSMetrics, cleanVS, path, this);      
   }
   
   /**
    * Copies the values of one ManageableElement to one database object.
    *
    * @param targetEntity   Instance of Entity or Member whose property value will set
    * @param sourceME       Manageable Element that has the values to copy to the
    *                       target entity.
    * @param dataMapping    Mapping object that determines which values of ManageableElement 
    *                       to copy in to the properties of the target entity.
    *                   
    */
   public void populateEntity(EntityBase targetEntity, IManageableElement sourceME, DataMapping dataMapping ) {

      boolean isFine = LOGGER.isLoggable(Level.FINER);
      if (isFine) {
         String outputForDisplay = "";
         if (targetEntity instanceof Member) {
            outputForDisplay = ((Member)targetEntity).toString(false);
         }
         else {
            outputForDisplay = targetEntity.toString();
         }
         LOGGER.entering(CLASSNAME, "populateEntity()", new Object[] {                            
               "\n entity:             " + outputForDisplay   
             , "\n ME:                 " + sourceME 
             , "\n dataMapping:        " + dataMapping 
         });
      }

      // With no mapping or no ME, the entity is returned unchanged.
      if (dataMapping == null || sourceME == null) {
         if (isFine) {
            LOGGER.exiting(CLASSNAME, "populateEntity()",
                  "\n" + " No data mapping has been found. "
                  + "\n" + " ME:                 " + sourceME
               );
         }
         return;
      }
      try {
         List<String> sourceMEPropertyIDList = sourceME.getPropertyIDList();
         if (targetEntity instanceof Member) {
            boolean isPower = ((Member)targetEntity).isPower();
            if (isFine) {
               LOGGER.log(Level.FINER, CLASSNAME + " " + "isPower:            "+ isPower);
            }
            if (isPower) {
               // Power members always have this property looked up, even when the ME did not list
               // it. If the mapping has no entry for it, it is skipped like any other unmapped ID.
               sourceMEPropertyIDList.add("MaximumRemoteRestartCapableLPARs");
            }
         }
         String sourcePropertyName = null;
         String targetPropertyname = null;
         PropertyObject sourcePropertyMappingData = null;
         if(sourceMEPropertyIDList != null){
            if (isFine) {
               // Debug listing with three IDs per line, each padded to 30 characters. Seven IDs
               // give lines of 3, 3 and 1.
               StringBuffer sb = new StringBuffer(500);
               int no = 0;
               for(String sourceMEPropertyID : sourceMEPropertyIDList) {
                  sb.append(BaseUtils.padRight(sourceMEPropertyID,30));
                  no++;
                  if (no % 3 == 0) {
                     sb.append("\n ");
                  }
               }
               LOGGER.log(Level.FINER, CLASSNAME + "." + "populateEntity()"
                     + "\n" + " Processing Source Property Id: "
                     + "\n" + " " + sb.toString()
                  );
            }                  
            for(String sourceMEPropertyID : sourceMEPropertyIDList) {      
               if (isFine) {
                  LOGGER.logp(Level.FINER, CLASSNAME, "populateEntity()", "\n Processing Source Property Id: " + sourceMEPropertyID);
               }

               // Get source mapping data. If not wanted, continue
               sourcePropertyMappingData = dataMapping.getSourceProperty(sourceMEPropertyID);
               if (sourcePropertyMappingData != null) {

                  // Get target mapping data. If not wanted, continue
                  PropertyObject targetPropertyMappingData = dataMapping.getPropertyMapping().get(sourcePropertyMappingData);
                  if (targetPropertyMappingData != null) {
                     if (isFine) {
                        LOGGER.logp(Level.FINER, CLASSNAME, "populateEntity()", "\n Found target mapping Data for source Property Id: " + sourceMEPropertyID);
                     }                         

                     sourcePropertyName = sourcePropertyMappingData.getName();
                     targetPropertyname = targetPropertyMappingData.getName();

                     if (sourcePropertyName != null && sourcePropertyName.length() > 0) {
                        Locale US = BaseConstants.BASE_LOCALE;
                        // Values are read in the base locale, so the stored text does not depend
                        // on the caller's locale.
                        Property sourcePropertyValue = sourceME.getProperty(sourcePropertyName, US);

                        // A null ME value or an empty target name leaves the entity's field
                        // untouched. It is never cleared.
                        if (targetPropertyname != null
                              && targetPropertyname.length() > 0
                              && sourcePropertyValue != null) {
                           if (isFine) {
                              LOGGER.logp(Level.FINER, CLASSNAME, "populateEntity()", "\n property:           " + targetPropertyname);
                           }
                           DataSyncSetPropertyValue.setPropertyValue(targetEntity, sourcePropertyValue, sourceME, sourcePropertyMappingData, targetPropertyMappingData, false, isFine);
                        }
                        else {
                           if (isFine) {
                              LOGGER.logp(Level.FINER, CLASSNAME, "populateEntity()"
                                    , "\n Target property does not exist for source property. "
                                    + "\n id:                 " + sourceMEPropertyID);
                           }
                        }
                     }
                  }
               }
               else {
                  if (isFine) {
                     LOGGER.logp(Level.FINER, CLASSNAME, "populateEntity()", "\n No mapping exists for source property. " + "\n id:                 " + sourceMEPropertyID);
                  }
               }
            }
         }//if(sourceMEPropertyIDList != null)      
      }
      catch (Exception e) {
         if (LOGGER.isLoggable(Level.WARNING)) {
            ErrorLog.logSevereMessage(
                  " exception:          "   .trim() + e
                , e, LOGGER);
         }        
      }
      if (isFine) {
         LOGGER.exiting(CLASSNAME, "populateEntity()" );
      }
   }
   
   /**
    * For a managed virtual server, adds nice level to it.
    * The ME does not contain nice level. So it is added by other means.
    * @param vs VS to read/update Nice level.
    * @param member Member that contains vs.
    * @param state indicates if to obtain the nice level by command and set it on the vs.
    */
   public static void populateEntityKVM(VirtualServer vs, Member member, boolean state) {
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.entering(CLASSNAME, "populateEntityKVM()", new Object[] {
               "\n state:              " + state
             , "\n virtualServer:      " + vs
             , "\n member:             " + member.toString(false)
               });
      }
      
      IJobContext jobContext = null;
      try {
         Ensemble ensemble = member.getEnsemble();
         String type = ensemble.getType();
         
         // Only KVM ensembles are handled. For any other type, or a null type, the VS is left
         // unchanged.
         if (type != null && type.equals(Ensemble.EnsembleType.KVM.toString())) {
            CommandResult cr = null;
            
            if (state) {
               try {
                  jobContext = JobUtils.createRunCommandJob(ensemble, "DataSynchronizer", "populateEntityKVM()");
                  Properties props = null;
                  cr = DirectorRunCommand.execCommand(jobContext, ensemble.getId(), "GET_NICE", vs.getId().toString(), props);
                  
                  // The job is deleted once the command returns. If a later step throws, the outer
                  // catch deletes it a second time.
                  JobServiceImpl.getInstance().deleteJob(jobContext);
               }
               catch(Exception e) {
                  if (LOGGER.isLoggable(Level.WARNING)) {
                     ErrorLog.logWarningMessage(
                           " Could not obtain Nice level. Using default of 0. " .trim() + "  "
                         + " exception:          "                                .trim() + e
                         , e, LOGGER);
                  }
                  if (jobContext != null) {
                     JobServiceImpl.getInstance().deleteJob(jobContext);
                  }
                  // If the command fails, a nice level of 0 is stored as though the command had
                  // returned it.
                  cr = new CommandResult(0,"0",null);
               }
            }
            else {
               // When state is false, the stored level is only read back. Nothing is written to
               // the VS. A null stored level throws here and is handled by the outer catch.
               Long longNiceLevel = vs.getNiceLevel();
               cr = new CommandResult(0,  longNiceLevel.toString(), null);
            }
            if (cr != null) {
               int returnCode = cr.getExitStatus();
               if (returnCode == 0) {
                  String niceLevel = cr.getStandardOutput();
                  if (state) {
                     // The command output must be a bare decimal integer such as "5". Any other
                     // text, including surrounding whitespace, throws NumberFormatException, which
                     // the outer catch logs.
                     Long longNiceLevel = Long.valueOf(niceLevel);
                     vs.setNiceLevel(longNiceLevel);
                  }
               }
               else {
                  if (LOGGER.isLoggable(Level.WARNING)) {
                     ErrorLog.logWarningMessage(
                           " returnCode:         " + returnCode          + "  "
                         + " Return code not successful. "                .trim() + "  "
                         + " virtualServer:      "                        .trim() + vs
                         + "  "
                         + " member:             "                        .trim() + member.toString(false)
                         , null, LOGGER);
                  }
               }
            }
            else {
               if (LOGGER.isLoggable(Level.WARNING)) {
                  ErrorLog.logWarningMessage(
                        " No command result. "           .trim() + "  "
                      + " virtualServer:      "          .trim() + vs 
                      + "  "
                      + " member:             "          .trim() + member.toString(false)
                      , null, LOGGER);
               }
            }
         }
      } catch (Exception e) {
         if (jobContext != null) {
            JobServiceImpl.getInstance().deleteJob(jobContext);
         }
         ErrorLog.logWarningMessage(
               " exception:          " .trim() + e
             , e, LOGGER);
      }
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASSNAME, "populateEntityKVM()" );
      }
   }

   /**
    * Sets the singleton instance.
    * @param ds The instance to use.
    */
   public static void setDataSynchronizer(DataSynchronizer ds) {
      // Replaces the instance unconditionally, unlike createDataSynchronizer. Passing null makes
      // getDataSynchronizer return null again.
      dataSynchronizer = ds;
   }
   
   /** 
    * Sets the xml data mapping reader.
    * 
    * @param xmlDataMappingReader The xml data mapping reader.
    */
   public static void setXmlDataMappingReader(XMLDataMappingReader xmlDataMappingReader) {
      DataSynchronizer.xmlDataMappingReader = xmlDataMappingReader;
   }

   /**
    * Retrieves the xml data mapping reader.
    * 
    * @return reader 
    */
   public static XMLDataMappingReader getXmlDataMappingReader() {
      return xmlDataMappingReader;
   }
   
   /**
    * For a given vs, calculates its overhead.
    * @param vs Virtual Server select.
    * @return value of overhead space. 
    */
   public static Long getTotalVSOverhead(VirtualServer vs) {
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.entering(CLASSNAME, "getTotalVSOverhead()");
      }
      Long vsOverhead = Long.valueOf(0);
      try {
         // An encapsulated VS contributes 0. Any failure, including a null VS or a missing member,
         // also yields 0 rather than an error.
         if (! vs.getIsEncapsulated()) {
            vsOverhead = PowerOverheadEstimator.calcVSMemoryOverheadSpace(
                  vs.getMemoryLimit()
                , vs.getMemoryReservation()
                , vs.getVscsiMPIODemand()
                , vs.getMember().getPageSize() == null ? null : vs.getMember().getPageSize() * 1024L * 1024L);
         }
      }
      catch(Exception e) {
         if (LOGGER.isLoggable(Level.SEVERE)) {
            ErrorLog.logSevereMessage(
                  " exception:          "          .trim() + e
                , e, LOGGER);
         }
         
         //Can't get required properties from VS to calculate overhead
         //Hence total overhead is zero
         return Long.valueOf(0);
      }
      if (LOGGER.isLoggable(Level.FINER)) {
         LOGGER.exiting(CLASSNAME, "getTotalVSOverhead()");
      }
      return vsOverhead;
   }
}
