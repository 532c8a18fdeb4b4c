/*
 * Wraps one virtualization shim of a given type together with its endpoint support and tracks the
 * service names configured on it. The constructor creates the shim through the map's shim factory,
 * waits for it to start, looks up runtime control and endpoint support, and registers a listener
 * that forwards status changes to meStatusChanged. add and remove configure or drop endpoints,
 * keep the name set current and call the firstService and noServices hooks when it changes between
 * empty and non-empty. Other support adapters are looked up on first request and cached. After
 * stop the shim and most adapter fields are null.
 */
package com.ibm.vespa.vmpublisher.impl;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.DatastoreFileSupport2;
import com.ibm.venture.vm.EndpointEvent;
import com.ibm.venture.vm.EndpointListener;
import com.ibm.venture.vm.EndpointSupport2;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.PropertyRequest;
import com.ibm.venture.vm.VirtualizationShim2;
import com.ibm.venture.vm.VmImageSupport2;
import com.ibm.venture.vm.VmRuntimeControl2;
import com.ibm.venture.vm.VmSnapshotSupport2;
import com.ibm.venture.vm.appliance.VirtualApplianceSupport2;
import com.ibm.venture.vm.ilmt.ILMTSupport2;
import com.ibm.venture.vm.impl.PropertyRequestImpl;
import com.ibm.venture.vm.performance.PerformanceSupport2;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.vespa.vmpublisher.CreationException;
import com.ibm.vespa.vmpublisher.util.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ShimWrapper
{
  /** Logger object */
  private static final Logger fsLog = Logger.getLogger(ShimWrapper.class.getName(), null);

  protected ShimMap fMap = null;
  protected VirtualizationShim2 fShim = null;
  protected VmImageSupport2 fVmImageSupport = null;
  protected VmSnapshotSupport2 fVmSnapshotSupport = null;
  protected DatastoreFileSupport2 fDatastoreFileSupport = null;
  protected VmRuntimeControl2 fVMRuntimeControl = null;
  protected EndpointSupport2 fEndpointSupport = null;
  protected VirtualApplianceSupport2 fVirtualApplianceSupport = null;
  protected ILMTSupport2 fILMTSupport= null;
  protected PerformanceSupport2 fPerformanceSupport = null;
  private EndpointListener fEndpointListener = null;
  /**
   * Set of configured service names, guarded by synchronizing on the set itself; adding a name
   * twice keeps one entry.
   */
  private Collection<String> fServiceNames = new HashSet<String>();
  private String fType = null;
  private String fShimId = null;
  /**
   * Shared by every instance so that each wrapper gets a distinct id within the class loader.
   */
  private static AtomicInteger fsCounter = new AtomicInteger();
  protected GlobalConfiguration fConfig = null;
  /**
   * These three are kept as property objects and read with getValue at each use, so the latest
   * configured values apply.
   */
  protected Configuration.LongProperty fTimeout = null;
  Configuration.LongProperty fConfigRetryWait = null;
  Configuration.LongProperty fConfigMaxWait = null;
  
  /**
   * Create a shim object with limited functionality.
   */
  public ShimWrapper(String type, ShimMap map, GlobalConfiguration config) throws CreationException
  {
    fConfig = config;
    fTimeout = fConfig.getTimeout();
    fConfigRetryWait = fConfig.getConnectionRetryWait();
    fConfigMaxWait = fConfig.getConnectionMaxWait();
    //
    fType = type;
    // For example, the third wrapper created gets the id "Shim3".
    fShimId = "Shim" + fsCounter.incrementAndGet();
    if (fsLog.isLoggable(Level.FINE))
      fsLog.log(Level.FINE,"Creating a limited ShimWrapper, id is "+fShimId+", "+getClass().getName());
    //
    fMap = map;
    fShim = fMap.getShimFactory().createShim(fType);
    fShim.setServiceID(fShimId);
    try {
      // Blocks until the shim has started. An interrupt stops the shim and fails construction with
      // CreationException; an ExecutionException is only logged and construction continues.
      fShim.start(null).get();
    }
    catch(InterruptedException err) {
      if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception",err);
      fShim.stop(null);
      throw new CreationException("Unable to start shim "+fShimId,err);
    }
    catch(ExecutionException err) {
      if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception",err);
    }
    //
    fVMRuntimeControl = fMap.getShimFactory().getVmRuntimeControl(fShim);
    // The factory throws IllegalArgumentException when the shim has no endpoint support; the shim
    // is stopped before rethrowing so the failed constructor does not leave it running.
    try {
      fEndpointSupport = fMap.getShimFactory().getEndpointSupport(fShim);
    }
    catch(RuntimeException err) {
      fShim.stop(null);
      throw err;
    }
    //
    fEndpointListener = new EndpointListener() {
      @Override
      public void endpointAdded(EndpointEvent event) {}
      public void endpointConfigured(EndpointEvent event) {}
      public void endpointRemoved(EndpointEvent event) {}
      public void overlappingEndpoint(EndpointEvent event) {}
      public void duplicateEndpoint(EndpointEvent event) {}
      public void statusChanged(EndpointEvent event) {meStatusChanged(event);}};
      fEndpointSupport.addEndpointListener(fEndpointListener);
  }
  
  public void stop()
  {
    // The listener is removed before the shim stops, so no status event reaches meStatusChanged
    // during or after shutdown.
    fEndpointSupport.removeEndpointListener(fEndpointListener);
    try {
      // Waits for the shim to stop; both failure kinds are logged and the fields are cleared
      // regardless.
      fShim.stop(null).get();
    }
    catch(InterruptedException err) {
      if (fsLog.isLoggable(Level.FINE))
        fsLog.log(Level.FINE,"Exception stopping shim "+fShimId+", ignoring",err);
    }
    catch(ExecutionException err) {
      if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE,"Exception",err);
    }
    fShim = null;
    fVmImageSupport = null;
    fVmSnapshotSupport = null;
    fDatastoreFileSupport = null;
    fVMRuntimeControl = null;
    fEndpointSupport = null;
    fEndpointListener = null;
  }

  /**
   * Add a new endpoint
   */
  public void add(String serviceName, Properties config)
  {
    Properties props = config;
    //
    try{
      // When the caller gave no timeout, a copy is made and the configured default added, so the
      // caller's Properties object is left unchanged.
      if (!props.containsKey("timeout"))
      {
        props = new Properties();
        props.putAll(config);
        String timeout = Long.toString(fTimeout.getValue());
        props.setProperty("timeout", Long.toString(fTimeout.getValue()));
        if (fsLog.isLoggable(Level.FINER))
          fsLog.log(Level.FINER, "Added timeout value of " + timeout);
      }
      //
      if (fsLog.isLoggable(Level.FINER)) fsLog.log(Level.FINER,"Configuring endpoint with "+props);
      // Read before configuring so a null result can mark the endpoint as new rather than
      // reconfigured.
      Properties oldconfig = fEndpointSupport.getEndpointProperties(serviceName);
      boolean changed = false;
      Boolean shimChanged = fEndpointSupport.configureEndpoint(serviceName, props, null).get();
      // A null result from the shim is treated as no change.
      if (shimChanged==null)
      {
        changed = false;
      }
      else
      {
        changed = shimChanged;
      }
      // After logging, the name is recorded and the endpoint connected only when it is new or
      // changed: an unknown endpoint (oldconfig null) always connects, an existing one with
      // changed false does not. If configureEndpoint fails, the name is never recorded; if only
      // the connect fails, the name stays recorded.
      if (oldconfig==null)
      {
        if (fsLog.isLoggable(Level.FINE))
          fsLog.log(Level.FINE,"Added new endpoint: "+props);
      }
      else
      {
        // this is an existing endpoint
        if (changed)
        {
          if (fsLog.isLoggable(Level.FINE))
            fsLog.log(Level.FINE,"Existing endpoint configuration has changed: "+props);
        }
        else
        {
          if (fsLog.isLoggable(Level.FINE))
            fsLog.log(Level.FINE,"add endpoint did not change existing configuration: "+props);
        }
      }
      //
      if (addServiceName(serviceName)) firstService();
      // connect when the endpoint is new or its configuration changed
      if (oldconfig==null || changed)
        initConnect(serviceName);
    }
    catch(InterruptedException err)
    {
      // Restores the interrupt flag and returns without the final log entry.
      Thread.currentThread().interrupt();
      return;
    }
    catch(ExecutionException err)
    {
      if (fsLog.isLoggable(Level.FINE))
        fsLog.log(Level.FINE,"Error adding "+serviceName+", "+props,err);
      // Failures from configuring or connecting end up here; process does nothing in this class,
      // so the error goes no further unless a subclass handles it.
      process(err);
    }        
    if (fsLog.isLoggable(Level.FINE))
      fsLog.log(Level.FINE,fShimId+" Added endpoint "+Utilities.toStringNoPW(props)+" running with "+fServiceNames);          
  }

  /**
   * Blocks until the connect attempt finishes; a failure surfaces as ExecutionException to the
   * caller.
   */
  public void initConnect(String serviceName) throws InterruptedException, ExecutionException
  {
    fEndpointSupport.connectEndpoint(serviceName, null).get();
  }
  
  /**
   * Returns null for an unknown endpoint; otherwise sets "type" to this shim's type and "id" to
   * the service name on the Properties object returned by endpoint support.
   */
  public Properties getEndPointProperties(String serviceName)
  {
    Properties epp = fEndpointSupport.getEndpointProperties(serviceName);
    if (epp == null) return null;
    epp.setProperty("type", fType);
    epp.setProperty("id", serviceName);
    return epp;
  }

  // called when the first service name is added
  protected void firstService()
  {
  }
  
  // called after removeServiceName() returns true
  protected void noServices()
  {
  }

  /**
   * Remove an existing endpoint
   * @return true if no more endpoints are configured
   */
  public boolean remove(String serviceName)
  {
    // Removal starts asynchronously; the name is dropped and noServices runs before waiting for
    // the shim to finish, and a failed removal is only logged.
    VSPTaskHandle<Void> handle = fEndpointSupport.removeEndpoint(serviceName, null);
    boolean rc = removeServiceName(serviceName);
    if (rc) noServices();
    try {
      handle.get();
    }
    catch(InterruptedException err) {
      // ignore
    }
    catch(ExecutionException err) {
      if (fsLog.isLoggable(Level.FINE))
        fsLog.log(Level.FINE,"Exception trying to remove service "+serviceName+" from shim",err);
    }
    if (fsLog.isLoggable(Level.FINE))
      fsLog.log(Level.FINE,fShimId+" Removed endpoint "+serviceName+" running with "+fServiceNames);
    // Also true when the name was never present but the set is empty.
    return rc;
  }

  @Override
  public String toString()
  {
    return "ShimWrapper "+fShimId+" "+toStringShim();
  }

  public String toStringShim()
  {
    return fShim.toString();
  }

  public VirtualizationShim2 getShim()
  {
    return fShim;
  }
  
  public VmRuntimeControl2 getVmRuntimeControl()
  {
    return fVMRuntimeControl;
  }
  
  public String getType()
  {
    return fType;
  }
  
  public Collection<String> getServiceNames()
  {
    // Returns a copy so callers can iterate without holding the lock or seeing later changes.
    synchronized (fServiceNames)
    {
      return new ArrayList<String>(fServiceNames);
    }
  }

  /**
   * @return true if the collection was empty
   */
  protected final boolean addServiceName(String name)
  {
    boolean rc = false;
    synchronized(fServiceNames)
    {
      // Emptiness is checked before adding: adding "a" to an empty set returns true, adding "a"
      // again or then "b" returns false.
      rc = fServiceNames.isEmpty();
      fServiceNames.add(name);
    }
    return rc;
  }  // addServiceName

  public boolean contains(String name)
  {
    synchronized(fServiceNames)
    {
      return fServiceNames.contains(name);
    }
  }  // contains

  public boolean isEmpty()
  {
    synchronized(fServiceNames)
    {
      return fServiceNames.isEmpty();
    }
  }  // isEmpty
  
  /**
   * @return true if the collection is now empty
   */
  protected final boolean removeServiceName(String name)
  {
    synchronized(fServiceNames)
    {
      // Removing a name that is absent still reports whether the set is empty.
      fServiceNames.remove(name);
      return fServiceNames.isEmpty();
    }
  }  // removeServiceName

  public String getShimId()
  {
    return fShimId;
  }

  /** 
   * Get shim properties, requesting everything.
   */
  public VSPTaskHandle<PropertyData> getPropertyData(VSPTaskCallback<? super PropertyData> callback)
  {
    // Both property queries ask the shim for all available data, for the whole shim or for one
    // endpoint.
    PropertyRequest pr = new PropertyRequestImpl();
    pr.includeEverything();
    return fShim.getPropertyData(pr, callback);
  }

  public VSPTaskHandle<PropertyData> getPropertyDataForEndpoint(String endpointid, VSPTaskCallback<? super PropertyData> callback)
  {
    PropertyRequest pr = new PropertyRequestImpl();
    pr.includeEverything();
    return fShim.getPropertyData(endpointid, pr, callback);
  }

  public VmImageSupport2 getVmImageSupport()
  {
    // Looked up on first call and cached; the factory throws IllegalArgumentException if the shim
    // has no such adapter.
    if(fVmImageSupport == null)
      fVmImageSupport = fMap.getShimFactory().getVmImageSupport(fShim);
    return fVmImageSupport;
  }
  public VmSnapshotSupport2 getVmSnapshotSupport()
  {
    if(fVmSnapshotSupport == null)
      fVmSnapshotSupport = fMap.getShimFactory().getVmSnapshotSupport(fShim);
    return fVmSnapshotSupport;
  }
  public DatastoreFileSupport2 getDatastoreFileSupport()
  {
    if(fDatastoreFileSupport == null)
      fDatastoreFileSupport = fMap.getShimFactory().getDatastoreFileSupport(fShim);
    return fDatastoreFileSupport;
  }
  /**
   * The factory may return null for this and the next two adapters, in which case nothing is
   * cached and each call repeats the lookup.
   */
  public VirtualApplianceSupport2 getVirtualApplianceSupport()
  {
    if(fVirtualApplianceSupport == null)
      fVirtualApplianceSupport = fMap.getShimFactory().getVirtualApplianceSupport(fShim);
    return fVirtualApplianceSupport;
  }
  
  public PerformanceSupport2 getPerformanceSupport()
  {
    if(fPerformanceSupport == null)
      fPerformanceSupport = fMap.getShimFactory().getPerformanceSupport(fShim);
    return fPerformanceSupport;
  }

  public ILMTSupport2 getILMTSupport()
  {
    if(fILMTSupport == null)
      fILMTSupport = fMap.getShimFactory().getILMTSupport(fShim);
    return fILMTSupport;
  }

  /**
   * Called from the endpoint listener for each status change; here it only logs.
   */
  public void meStatusChanged(EndpointEvent event)
  {    
    if (fsLog.isLoggable(Level.FINE))
      fsLog.log(Level.FINE,"Status change "+event);
    // do nothing else here, subclasses may override this
  }

  /**
   * Hook for errors from add; does nothing in this class.
   */
  public void process(Throwable err)
  {
    // no-op
  }

  public void addTaskListener(VSPTaskListener listener)
  {
    fShim.addTaskListener(listener);    
  }
  public void removeTaskListener(VSPTaskListener listener)
  {
    fShim.removeTaskListener(listener);    
  }

  public Constants.ConnectionStatus getConnectionStatus(String endpointid)
  {
    return fEndpointSupport.getConnectionStatus(endpointid);
  }
  
  /**
   * Retries the connect up to maxRetry times, doubling the wait after each failure and capping it
   * at the maximum wait, which is reread each time. With retry wait 1000, maximum 5000 and
   * maxRetry 4, failures sleep 1000, 2000 and 4000, then the fourth failure breaks out and its
   * error is thrown. With maxRetry 0 no attempt is made and false is returned. Interrupts from the
   * connect or the sleep propagate.
   */
  public boolean doRetry(String endpointId, int maxRetry) throws ExecutionException, InterruptedException
  {
    ExecutionException lastError = null;
    long wait = fConfigRetryWait.getValue();
    for (int i=1; i<=maxRetry; i++)
    {
      if (fsLog.isLoggable(Level.FINE))
        fsLog.log(Level.FINE,"Shim "+fShim+" Starting retry "+i+"/"+maxRetry+" on endpoint "+endpointId);
      try
      {
        fEndpointSupport.connectEndpoint(endpointId, null).get();
        return true;
      }
      catch(ExecutionException err)
      {
        lastError = err;
        if (fsLog.isLoggable(Level.FINE))
          fsLog.log(Level.FINE,"Shim "+fShim+" Exception on retry "+i+"/"+maxRetry+" on endpoint "+endpointId+": "+err);
        // No sleep after the last attempt, so a final failure is reported at once.
        if (i>=maxRetry) break;
        if (fsLog.isLoggable(Level.FINE))
          fsLog.log(Level.FINE,"Shim "+fShim+" Waiting for next retry "+i+"/"+maxRetry+" on endpoint "+endpointId);
        Thread.sleep(wait);
        wait*=2;
        long maxWait = fConfigMaxWait.getValue();
        if (wait>maxWait) wait = maxWait;
      }
    }
    if (lastError!=null) throw lastError;
    return false;
  }

}
