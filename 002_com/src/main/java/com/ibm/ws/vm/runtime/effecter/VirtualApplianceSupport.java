package com.ibm.ws.vm.runtime.effecter;

import com.ibm.venture.vm.appliance.VmCacheData;
import com.ibm.venture.vm.appliance.VmRegistrationData;
import com.ibm.venture.vm.appliance.VmRegistrationOutput;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;
import java.util.Map;

/**
 * Exposes the set of APIs used for virtual appliance management.&nbsp;
 * Virtual appliance images are collections of VMs that are logically
 * and configurationally related.&nbsp;Due to the complex interdependencies
 * of these components, an underlying virtualization API provides 
 * operations to perform appliance-centric management operations.
 */
@Deprecated
public interface VirtualApplianceSupport {
  /**
   * Checks whether or not the provided Virtual Appliance is cached on a 
   * set of datastores.&nbsp;Virtual Appliance images are cached to
   * accelerate the deployment of complex multi-Virtual-Machine topologies.
   * @param datastoresToConsider List of datastores that should be 
   *   checked to determine whether the provided Virtual Appliance resides
   *   in them.
   * @param applianceOVF Location of the Open Virtualization Format (OVF)
   *   file used to define the Virtual Appliance that is to be checked
   *   for cache existence.
   * @return VSPTaskHandle to the cached image data delivered asynchronously
   *   for the specified Virtual Appliance.
   * @see com.ibm.venture.vm.appliance.VmCacheData
   * @throws VVEffectorException Thrown to indicate bad input parameters
   *   or a processing error occurred.
   */
  public VSPTaskHandle<VmCacheData> isCached(Collection<String> datastoresToConsider,
                                            String applianceOVF)
                                      throws VVEffectorException;

  /**
   * Submits the Virtual Appliance specified as an OVF and a Mapping of
   * Virtual Machines to datastore to cache.&nbsp;Virtual Appliance images
   * are cached to accelerate the deployment of complex multi-Virtual-Machine
   * topologies.
   * @param vmForDatastore Mapping specifying the destination location on
   *   a datastore for a new instance of a Virtual Machine that comprises
   *   the Virtual Appliance being cached. This map consists of a set
   *   of Keys describing a Virtual Machine (i.e., the name of an
   *   Open Virtualization Format &quot;Virtual System&quot;) and a set
   *   of Values describing datastores and the destination location on the
   *   datastore for a new instance of the Virtual Machine.
   * @param applianceOVF Location of the Open Virtualization Format (OVF)
   *   file used to define the Virtual Appliance.
   * @param isForRecapture True if the Virtual System should be prepared
   *   for capture, false if it should not.
   * @return VSPTaskHandle to a map of the caching result for each
   *   Virtual Machine, delivered asynchronously.
   * @throws VVEffectorException Thrown to indicate bad input parameters
   *   or a processing error occurred.
   */
  public VSPTaskHandle<Map<String, Boolean>> addToCache(Map<String, String> vmForDatastore,
                                                        String applianceOVF,
                                                        boolean isForRecapture)
                                                 throws VVEffectorException;

  /**
   * Copies the virtual machine to the datastore for registration.
   * Aside from placing the VM on the datastore, this API does not
   * register the virtual machine on the host.
   * @param vmForDatastore A map of Virtual Machine names to a tuple
   *   telling where on the datastore to stage a copy of the Virtual Machine.
   *   For each element in the map, the Key is the name of the 
   *   Virtual Machine and the Value is a tuple describing 
   *   the location on a datastore where the Virtual Machine should
   *   be placed prior to registration.&nbsp;An entry in this mapping should
   *   be created for each of the Virtual Machines specified in the OVF as defined
   *   by the applianceOVF parameter.
   * @param applianceOVF Location of the Open Virtualization Format (OVF)
   *   file used to define the Virtual Appliance.
   * @param isForRecapture True if the Virtual System should be prepared
   *   for capture, false if it should not.
   * @return VSPTaskHandle of the staged location of the Virtual
   *   Appliance image on the datastore, delivered asynchronously.
   * @throws VVEffectorException Thrown to indicate bad input parameters
   *   or a processing error occurred.
   */
  public VSPTaskHandle<Map<String,String>> stage(Map<String, String> vmForDatastore,
                                           String applianceOVF,
                                           boolean isForRecapture)
                                     throws VVEffectorException;

  /**
   * Submits the Virtual Appliance specified as an Open Virtualization Format
   * file for registration.&nbsp;Registration of a Virtual Appliance (and
   * indeed all Virtual Machines comprising the Virtual Appliance)
   * materializes a new instance of the Virtual Appliance on the datastore
   * and registers the Virtual Machine(s) with the underlying hypervisor.
   * @param vmToRegDataMap Mapping specifying the destination location on
   *   a datastore for a new instance of a Virtual Machine that comprises
   *   the Virtual Appliance being registered. This map consists of a set
   *   of Keys describing a Virtual Machine (i.e., the name of an
   *   Open Virtualization Format &quot;Virtual System&quot;) and a set
   *   of Values describing the registration data for the Virtual Machine.
   * @param applianceOVF Location of the Open Virtualization Format (OVF)
   *   file used to define the Virtual Appliance.
   * @param isForRecapture True if the Virtual System should be prepared
   *   for capture, false if it should not.
   * @return VSPTaskHandle to the newly deployed Virtual Appliance.
   * @throws VVEffectorException Thrown to indicate bad input parameters
   *   or a processing error occurred.
   */							   
  public VSPTaskHandle<Map<String,VmRegistrationOutput>> register(Map<String, VmRegistrationData> vmToRegDataMap,
                                                                 String applianceOVF,
                                                                 boolean isForRecapture)
                                   throws VVEffectorException;
  
  /**
   * Captures a Virtual Machine back into a directory on a datastore.
   * @param refVmID The vmid of the Virtual Machine to be captured.
   * @param datastoreName The name of the datastore the Virtual Machine
   *  currently resides upon.
   * @param referenceVmPath The current location of the Virtual Machine on
   *  the datastore.
   * @param destPath The destination directory on the datastore.
   * @return VSPTaskHandle of the OVF returned representing the newly
   *  captured virtual appliance.
   */							 
    public VSPTaskHandle<String> capture(String refVmID,
                                         String datastoreName,
                                         String referenceVmPath,
                                         String destPath)
                                  throws VVEffectorException;
    

  /**
   * Prunes the set of Virtual Appliances from the cache in a 
   * datastore.&nbsp;This method accepts as input a set of
   * Virtual Appliance infrastructure identifiers for the cached
   * catalogs to exclude from the cache.&nbsp;All other Virtual
   * Appliances cached on this datastore are removed from the cache.
   * @param datastoreId datastore uuid
   * @param imagesToKeep Set of infrastructure identifiers used to identify
   *   Virtual Appliance images to be preserved in the datastore cache.
   * @return VSPTaskHandle of the datastore being pruned
   */
  public VSPTaskHandle<Void> cleanCache(String datastoreId,
                                        Collection<String> imagesToKeep)
                                 throws VVEffectorException;
  
  /**
   * Prunes the set of Virtual Appliances from the cache in all datastores
   * of an endpoint.&nbsp;This method accepts as input a set of
   * Virtual Appliance infrastructure identifiers for the cached
   * catalogs to exclude from the cache.&nbsp;All other cached Virtual
   * Appliances are removed from the cache.
   * @param datastoreId endpoint id
   * @param imagesToKeep Set of infrastructure identifiers used to identify
   *   Virtual Appliance images to be preserved in the datastore cache.
   * @return VSPTaskHandle of the datastores being pruned
   */
  public VSPTaskHandle<Void> cleanAllCaches(String datastoreId,
                                            Collection<String> imagesToKeep)
                                     throws VVEffectorException;

}
