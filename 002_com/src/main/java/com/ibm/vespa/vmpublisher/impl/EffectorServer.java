/*
 * Dispatches incoming VVEffectorMethod requests by name to operations on a VVEffector2, and turns
 * each asynchronous task result into a VVEffectorMethod response passed to the abstract send. The
 * constructor fills a name-to-Method table. execute looks up the Method, wraps the call in a
 * Request that registers itself in fRequests and acts as the task callback, and answers unknown
 * names or synchronous failures straight away. When a task finishes, Request builds a result or
 * error response, unregisters itself and sends it. TaskInProgress and FileLocked causes are
 * instead retried on a new thread, up to a configured count and after a configured wait.
 * deleteFile and listFiles wrap the callback so that a FileNotFound cause is marked as eaten
 * before Request sees it.
 */
package com.ibm.vespa.vmpublisher.impl;

import com.ibm.venture.vm.BadEndpointStateException;
import com.ibm.venture.vm.BadParameterException;
import com.ibm.venture.vm.FileData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.VirtualizationShimException;
import com.ibm.venture.vm.VmImageData;
import com.ibm.venture.vm.VmSnapshotData;
import com.ibm.venture.vm.appliance.VmCacheData;
import com.ibm.venture.vm.appliance.VmRegistrationData;
import com.ibm.venture.vm.appliance.VmRegistrationOutput;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskStatus;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;
import com.ibm.ws.vm.runtime.effector2.VVEffector2;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses supply send, which receives every response built here. Unsupported names and
 * synchronous failures arrive on the thread calling execute. Task results, progress, retry
 * exhaustion and cancelled retries arrive on whichever thread invokes the callback or runs the
 * retry.
 */
public abstract class EffectorServer {
   static final Logger fsLog = Logger.getLogger(EffectorServer.class.getName(), null);

   VVEffector2 fEffector = null;
   ActivityPublisherImpl fPublisher = null;
   GlobalConfiguration fConfig = null;
   /**
    * Maximum number of retries per request, and the wait before each retry in milliseconds as
    * passed to Object.wait. Both are read through getValue at each use rather than cached in the
    * request.
    */
   Configuration.LongProperty fRetries = null;
   Configuration.LongProperty fWaitTimeForRetry = null;

   /**
    * Adapter for one named operation. run unpacks the request's positional parameters and starts
    * the matching task, passing the Request as callback so that progress and completion flow back
    * into it.
    */
   private abstract class Method<T> {
      private String fName = null;
      public Method(String name) { fName = name; }
      public final String getName() { return fName; }
      /**
       * Returns the handle of the started task, which Request keeps so that cancel can reach the
       * running attempt.
       */
      public final VSPTaskHandle<T> execute(VVEffectorMethod method, Request<T> callback) {
         if (fsLog.isLoggable(Level.FINER)) fsLog.log(Level.FINER, "Starting to execute "+method);
         VSPTaskHandle<T> th = run(method, callback);
         if (fsLog.isLoggable(Level.FINE)) fsLog.log(Level.FINE, "Got handle "+th.getTaskData().getId()+" for "+method);
         return th;
      }

      protected abstract VSPTaskHandle<T> run(VVEffectorMethod method, Request<T> callback);
   }

   /**
    * Filled only by addMethods from the constructor and read afterwards without locking. Keys are
    * matched exactly, so the entry registered as startVM does not answer a request named startVm;
    * that request gets the unsupported-operation response.
    */
   private Map<String, Method<?>> fMethods = new HashMap<String, EffectorServer.Method<?>>();

   /**
    * A later add with the same name replaces the earlier entry.
    */
   private void add(EffectorServer.Method<?> m) { fMethods.put(m.getName(), m); }

   /**
    * Each entry casts its parameters by position. A missing parameter, a wrong type, or a null
    * unboxed into a primitive throws from run, and execute turns that into an error response.
    */
   private void addMethods() {
      add(new Method<Void>("forceShutdownVm") {
         @Override
         protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
            String vmid = (String)method.getParams()[0];
            return fEffector.getVmRuntimeControl().forceShutdownVm(vmid, callback);
         }
      });

      add(new Method<Void>("migrateVm") {
         @Override
         protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
            String vmid = (String)method.getParams()[0];
            String targetPmId = (String)method.getParams()[1];
            return fEffector.getVmRuntimeControl().migrateVm(vmid, targetPmId, callback);
         }
      });

        add(new Method<String>("registerVm") {
            @Override
            protected VSPTaskHandle<String> run(VVEffectorMethod method, Request<String> callback) {
               String dataStoreId = (String)method.getParams()[0];
               String vmPath = (String)method.getParams()[1];
               String configFileName = (String)method.getParams()[2];
               String pmId = (String)method.getParams()[3];

               return fEffector.getVmImageSupport().registerVm(dataStoreId, vmPath, configFileName, pmId, callback);
            }
         });

        add(new Method<Void>("pauseVm") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               return fEffector.getVmRuntimeControl().pauseVm(vmid, callback);
            }
         });

        // restoreVm, like startVM and unpauseVm below, is carried out by startVm on the runtime
        // control.
        add(new Method<Void>("restoreVm") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               return fEffector.getVmRuntimeControl().startVm(vmid, callback);
            }
         });

        add(new Method<Void>("setCpuLimit") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               // The Integer is unboxed into an int, so a null second parameter throws
               // NullPointerException here, which execute reports as an error.
               int mHz = (Integer)method.getParams()[1];
               return fEffector.getVmRuntimeControl().setCpuLimit(vmid, mHz, callback);
            }
         });

        add(new Method<Void>("setCpuReservation") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               int mHz = (Integer)method.getParams()[1];
               return fEffector.getVmRuntimeControl().setCpuReservation(vmid, mHz, callback);
            }
         });

        add(new Method<Void>("setMemoryLimit") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               int mB = (Integer)method.getParams()[1];
               return fEffector.getVmRuntimeControl().setMemoryLimit(vmid, mB, callback);
            }
         });

        add(new Method<Void>("setMemoryReservation") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               int mB = (Integer)method.getParams()[1];
               return fEffector.getVmRuntimeControl().setMemoryReservation(vmid, mB, callback);
            }
         });

        add(new Method<Void>("shutdownVm") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               return fEffector.getVmRuntimeControl().shutdownVm(vmid, callback);
            }
         });

        add(new Method<Void>("startVM") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               return fEffector.getVmRuntimeControl().startVm(vmid, callback);
            }
         });

        add(new Method<Void>("suspendVm") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               return fEffector.getVmRuntimeControl().suspendVm(vmid, callback);
            }
         });

        add(new Method<Void>("unpauseVm") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               return fEffector.getVmRuntimeControl().startVm(vmid, callback);
            }
         });

        add(new Method<Void>("unregisterVm") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String vmid = (String)method.getParams()[0];
               return fEffector.getVmImageSupport().unregisterVm(vmid, callback);
            }
         });

        add(new Method<Void>("deleteVmImage") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String datastoreId = (String)method.getParams()[0];
               String path = (String)method.getParams()[1];
               return fEffector.getVmImageSupport().deleteVmImage(datastoreId, path, callback);
            }
         });

        add(new Method<Void>("putVmImage") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String localPath = (String)method.getParams()[0];
               String dataStoreId = (String)method.getParams()[1];
               String remotePath = (String)method.getParams()[2];
               return fEffector.getVmImageSupport().putVmImage(localPath, dataStoreId, remotePath, callback);
            }
         });
         
        add(new Method<Void>("getVmImage") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String localPath = (String)method.getParams()[0];
               String dataStoreId = (String)method.getParams()[1];
               String remotePath = (String)method.getParams()[2];
               return fEffector.getVmImageSupport().getVmImage(localPath, dataStoreId, remotePath, callback);
            }
         });
      
      add(new Method<PropertyData>("getPropertyDataForEndPoint") {
         @Override
         protected VSPTaskHandle<PropertyData> run(VVEffectorMethod method, Request<PropertyData> callback) {
            // The only parameter must be a Properties object; any other Map type fails the cast.
            Properties map = (Properties)method.getParams()[0];
            return fEffector.getPropertyDataForEndPoint(map, callback);
         }
      });
      
        add(new Method<Void>("copyFile") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String sourceDataStoreId = (String)method.getParams()[0];
               String sourcePath = (String)method.getParams()[1];
               String targetDataStoreId = (String)method.getParams()[2];
               String targetPath = (String)method.getParams()[3];
               return fEffector.getDatastoreFileSupport().copyFile(sourceDataStoreId, sourcePath, targetDataStoreId, targetPath, callback);
            }
         });
      
		add(new Method<Void>("deleteFile") {
			@Override
			protected VSPTaskHandle<Void> run(VVEffectorMethod method,
					Request<Void> callback) {
				// The wrapper only decides the eat flag and then forwards everything to the
				// Request through the four-argument statusChanged, so completion handling, retry
				// and send still happen in Request.
				VSPTaskCallback<Void> c = new VSPTaskCallbackChain<Void>(
						callback) {
					@Override
					public void statusChanged(VSPTaskData data, Void result,
							Throwable error) {
						// a file that is already gone is reported quietly
						boolean eat = false;
						if (error != null) {
							Throwable cause = error;

							// Task failures may arrive wrapped in one or more ExecutionException
							// layers; unwrapping reaches the shim's own exception.
							while (cause instanceof ExecutionException) {
								cause = cause.getCause();
							}

							// A FileNotFound cause counts only when it sits directly under a
							// VirtualizationShimException. The cause is compared by fully
							// qualified class name, and both the vim25 and vim2 names are
							// accepted.
							if (cause instanceof VirtualizationShimException) {
								cause = cause.getCause();

								if (cause != null) {

									String clsname = cause.getClass().getName();

									if (clsname
											.equals("com.ibm.venture.vmware.sdk.vim25.FileNotFound")
											|| clsname
													.equals("com.ibm.venture.vmware.sdk.vim2.FileNotFound")) {
										eat = true;
									}

								}
							}

						}

						// With eat true, Request traces the error at FINEST and checkException
						// skips the shim notification. The response is still an error response,
						// built with the eat flag set.
						statusChanged(data, result, error, eat);
					}
				};

				VSPTaskCallback<Void> aCallback = c;
				String dataStoreId = (String) method.getParams()[0];
				String remotePath = (String) method.getParams()[1];
				return fEffector.getDatastoreFileSupport().deleteFile(
						dataStoreId, remotePath, aCallback);
			}
		});

        add(new Method<Void>("getFile") {
            @Override
            protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
               String localPath = (String)method.getParams()[0];
               String dataStoreId = (String)method.getParams()[1];
               String remotePath = (String)method.getParams()[2];
               return fEffector.getDatastoreFileSupport().getFile(localPath, dataStoreId, remotePath, callback);
            }
         });

      add(new Method<List<FileData>>("listFiles") {
         @Override
         protected VSPTaskHandle<List<FileData>> run(VVEffectorMethod method, Request<java.util.List<FileData>> callback) {
        	 VSPTaskCallback<List<FileData>> c = new VSPTaskCallbackChain<java.util.List<FileData>>(callback) {
	            	@Override
	            	public void statusChanged(VSPTaskData data, java.util.List<FileData> result, Throwable error) {
	            		// a folder that does not exist is reported quietly
	            		boolean eat = false;
	            		if (error != null) {
	            			Throwable cause = error;

	            			while(cause instanceof ExecutionException) cause = cause.getCause();
	            			
	            			// Unlike deleteFile, the FileNotFound must sit under a
	            			// BadParameterException here. A FileNotFound under a
	            			// VirtualizationShimException is reported without eating.
	            			if (cause instanceof BadParameterException) {
	            			    cause = cause.getCause();
	            			
	            			    if (cause != null) {
	                            
	                                String clsname = cause.getClass().getName();
	                            
	                                if (clsname.equals("com.ibm.venture.vmware.sdk.vim25.FileNotFound") ||
	                                    clsname.equals("com.ibm.venture.vmware.sdk.vim2.FileNotFound")) {
	                                    eat = true;
	                                }
	                            }
	            			}
	            			
	            		}
	            		
	            		statusChanged(data, result, error, eat);
	            	}
	            };
            
            @SuppressWarnings("unchecked")
			VSPTaskCallback<List<FileData>> aCallback = 
	        		 (VSPTaskCallback<List<FileData>>)(VSPTaskCallback<?>)c;
            
	         String dataStoreId = (String)method.getParams()[0];
            String remotePath = (String)method.getParams()[1];
            return fEffector.getDatastoreFileSupport().listFiles(dataStoreId, remotePath, aCallback);
         }
      });

      add(new Method<Void>("putFile") {
         @Override
         protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
            String localPath = (String)method.getParams()[0];
            String dataStoreId = (String)method.getParams()[1];
            String remotePath = (String)method.getParams()[2];
            return fEffector.getDatastoreFileSupport().putFile(localPath, dataStoreId, remotePath, callback);
         }
      });

      add(new Method<Boolean>("makeFolder") {
         @Override
         protected VSPTaskHandle<Boolean> run(VVEffectorMethod method, Request<Boolean> callback) {
            String dataStoreId = (String)method.getParams()[0];
            String path = (String)method.getParams()[1];
            return fEffector.getDatastoreFileSupport().makeFolder(dataStoreId, path, callback);
         }
      });

      // Takes no parameters; anything in the request's parameter array is ignored.
      add(new Method<java.util.Collection<VmImageData>>("getVmImageData") {
         @Override
         protected VSPTaskHandle<java.util.Collection<VmImageData>> run(VVEffectorMethod method,
               Request<java.util.Collection<VmImageData>> callback) {
            return fEffector.getVmImageSupport().getVmImageData(callback);
         }
      });
      
      add(new Method<VmSnapshotData>("getCurrentSnapshot") {
          @Override
          protected VSPTaskHandle<VmSnapshotData> run(VVEffectorMethod method, Request<VmSnapshotData> callback) {
             String vmId = (String)method.getParams()[0];
             return fEffector.getVmSnapshotSupport().getCurrentSnapshot(vmId, callback);
          }
       });
      
      add(new Method<Collection<VmSnapshotData>>("getAllSnapshots") {
          @Override
          protected VSPTaskHandle<Collection<VmSnapshotData>> run(VVEffectorMethod method, Request<java.util.Collection<VmSnapshotData>> callback) {
             String vmId = (String)method.getParams()[0];
             // The refresh flag is unboxed from a Boolean, so the second parameter must be present
             // and non-null.
             boolean refresh = (Boolean)method.getParams()[1];
             return fEffector.getVmSnapshotSupport().getAllSnapshots(vmId, refresh, callback);
          }
       });
      
      add(new Method<VmSnapshotData>("getSnapshot") {
          @Override
          protected VSPTaskHandle<VmSnapshotData> run(VVEffectorMethod method, Request<VmSnapshotData> callback) {
             String vmId = (String)method.getParams()[0];
             String snapshotId = (String)method.getParams()[1];
             boolean refresh = (Boolean)method.getParams()[2];
             return fEffector.getVmSnapshotSupport().getSnapshot(vmId, snapshotId, refresh, callback);
          }
       });
      
      add(new Method<VmSnapshotData>("createSnapshot") {
          @Override
          protected VSPTaskHandle<VmSnapshotData> run(VVEffectorMethod method, Request<VmSnapshotData> callback) {
             String vmId = (String)method.getParams()[0];
             String name = (String)method.getParams()[1];
             String description = (String)method.getParams()[2];
             return fEffector.getVmSnapshotSupport().createSnapshot(vmId, name, description, callback);
          }
       });
      
      add(new Method<Void>("deleteSnapshot") {
          @Override
          protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
             String vmId = (String)method.getParams()[0];
             String snapshotId = (String)method.getParams()[1];
             boolean removeChildren = (Boolean)method.getParams()[2];
             return fEffector.getVmSnapshotSupport().deleteSnapshot(vmId, snapshotId, removeChildren, callback);
          }
       });
      
      add(new Method<Void>("deleteAllSnapshots") {
          @Override
          protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
             String vmId = (String)method.getParams()[0];
             return fEffector.getVmSnapshotSupport().deleteAllSnapshots(vmId, callback);
          }
       });
      
      add(new Method<Void>("revertToSnapshot") {
          @Override
          protected VSPTaskHandle<Void> run(VVEffectorMethod method, Request<Void> callback) {
             String vmId = (String)method.getParams()[0];
             String snapshotId = (String)method.getParams()[1];
             return fEffector.getVmSnapshotSupport().revertToSnapshot(vmId, snapshotId, callback);
          }
       });
      
      // Names with the VirtualApplianceSupport. prefix read parameters through getParam(index)
      // instead of indexing getParams(). The casts to generic map and collection types are
      // unchecked, so their element types are not verified here.
      add(new Method<java.util.Map<String, VmRegistrationOutput>>("VirtualApplianceSupport.register") {
          @Override
          protected VSPTaskHandle<java.util.Map<String, VmRegistrationOutput>> run(VVEffectorMethod method,
              Request<java.util.Map<String, VmRegistrationOutput>> callback) {

              Map<String, VmRegistrationData> vmToRegDataMap = (Map<String, VmRegistrationData>) method.getParam(0);
              String applianceOVF = (String) method.getParam(1);
              Boolean isForRecapture = (Boolean) method.getParam(2);
              return fEffector.getVirtualApplianceSupport().register(vmToRegDataMap, applianceOVF, isForRecapture,
                  callback);
          }
      });
      
      add(new Method<VmCacheData>("VirtualApplianceSupport.isCached") {
          @Override
          protected VSPTaskHandle<VmCacheData> run(VVEffectorMethod method,
              Request<VmCacheData> callback) {
              Collection<String> datastoresToConsider = (Collection<String>) method.getParam(0);
              String applianceOVF = (String) method.getParam(1);
              return fEffector.getVirtualApplianceSupport().isCached(datastoresToConsider, applianceOVF, callback);
          }
      });
      
      add(new Method<java.util.Map<String, String>>("VirtualApplianceSupport.stage") {
          @Override
          protected VSPTaskHandle<java.util.Map<String, String>> run(VVEffectorMethod method,
              Request<java.util.Map<String, String>> callback) {
              Map<String, String> vmForDatastore = (Map<String, String>) method.getParam(0);
              String applianceOVF = (String) method.getParam(1);
              Boolean isForRecapture = (Boolean) method.getParam(2);
              return fEffector.getVirtualApplianceSupport().stage(vmForDatastore, applianceOVF, isForRecapture, callback);
          }
      });
      
      add(new Method<Void>("VirtualApplianceSupport.cleanCache") {
          @Override
          protected VSPTaskHandle<Void> run(VVEffectorMethod method,
              Request<Void> callback) {
              String datastoreId = (String) method.getParam(0);
              Collection<String> imagesToKeep = (Collection<String>) method.getParam(1);
              return fEffector.getVirtualApplianceSupport().cleanCache(datastoreId, imagesToKeep, callback);
          }
      });
      
      add(new Method<Void>("VirtualApplianceSupport.cleanAllCaches") {
          @Override
          protected VSPTaskHandle<Void> run(VVEffectorMethod method,
              Request<Void> callback) {
              String endpointId = (String) method.getParam(0);
              Collection<String> imagesToKeep = (Collection<String>) method.getParam(1);
              return fEffector.getVirtualApplianceSupport().cleanAllCaches(endpointId, imagesToKeep, callback);
          }
      });
      
      add(new Method<String>("VirtualApplianceSupport.capture") {
          @Override
          protected VSPTaskHandle<String> run(VVEffectorMethod method,
              Request<String> callback) {
              String vmId = (String) method.getParam(0);
              String datastore = (String) method.getParam(1);
              String vmLocation = (String) method.getParam(2);
              String toLocation = (String) method.getParam(3);
              return fEffector.getVirtualApplianceSupport().capture(vmId, datastore, vmLocation, toLocation, callback);
          }
      });
      
      add(new Method<java.util.Map<String, Boolean>>("VirtualApplianceSupport.addToCache") {
          @Override
          protected VSPTaskHandle<java.util.Map<String, Boolean>> run(VVEffectorMethod method,
              Request<java.util.Map<String, Boolean>> callback) {
              Map<String, String> vmForDatastore = (Map<String, String>) method.getParam(0);
              String applianceOVF = (String) method.getParam(1);
              Boolean isForRecapture = (Boolean) method.getParam(2);
              return fEffector.getVirtualApplianceSupport().addToCache(vmForDatastore, applianceOVF, isForRecapture, callback);
          }
      });
      
      add(new Method<java.lang.String>("ILMTSupport.getVMIdForILMT") {
          @Override
          protected VSPTaskHandle<java.lang.String> run(VVEffectorMethod method,
              Request<java.lang.String> callback) {
              String vmId = (String) method.getParam(0);
              return fEffector.getILMTSupport().getVMIdForILMT(vmId, callback);
          }
      });
      
      add(new Method<java.lang.String>("ILMTSupport.getPMIdForILMT") {
          @Override
          protected VSPTaskHandle<java.lang.String> run(VVEffectorMethod method,
              Request<java.lang.String> callback) {
              String pmId = (String) method.getParam(0);
              return fEffector.getILMTSupport().getPMIdForILMT(pmId, callback);
          }
      });
      

   }

   /**
    * Outstanding requests keyed by Request.getId, guarded by synchronizing on the map itself. An
    * entry lives from Request construction until its final response is sent, across any retries. A
    * second request with the same id replaces the first in the map.
    */
   Map<String, Request<?>> fRequests = new HashMap<String, Request<?>>();

   /**
    * One client call. It is both the callback handed to the task and the holder of retry state,
    * and on each retry it runs the same Method with the same VVEffectorMethod.
    */
   private class Request<T> implements VSPTaskCallback<T> {
      private String fClientId = null;
      private EffectorServer.Method<T> fMethod = null;
      private VVEffectorMethod fRequest = null;
      /**
       * Handle of the latest attempt, replaced on each retry. cancel uses it when no retry wait is
       * in progress.
       */
      private VSPTaskHandle<T> fShimHandle = null;
      /**
       * Set only by cancel while a retry thread is waiting, and never reset, so once set no
       * further retry is started.
       */
      private volatile boolean fCancelled = false;
      /**
       * True only while retryThread holds or waits on this object's monitor. cancel reads it under
       * the same lock.
       */
      private boolean fRetryWait = false;

      public Request(Method<T> method, VVEffectorMethod request) {
         fMethod = method;
         fRequest = request;
         // fRequest must already be set here because getId reads it, and the id is also the map
         // key used to unregister later.
         fClientId = getId();

         synchronized (fRequests) {
            fRequests.put(fClientId, this);
         }
      }

      /**
       * A request with client id c1 and ID 42 is keyed c1.42; without a client id it is keyed 42
       * alone.
       */
      public String getId() {
         String id = fRequest.getClientId();
         if (id == null) return fRequest.getID();
         return id + "." + fRequest.getID();
      }

      public void execute() {
         fShimHandle = fMethod.execute(fRequest, this);
      }

      /**
       * Two cases. If a retry thread is waiting between attempts, the flag is set and the waiter
       * woken, so it sends the last error instead of retrying. Otherwise the running task is
       * cancelled through its handle. Returns false when neither applies, for example before
       * execute has stored a handle.
       */
      public boolean cancel(boolean mayInterruptIfRunning) {
         boolean cancelled = false;

         synchronized (this) {
            if (fRetryWait) {
               fCancelled = true;
               cancelled = true;
               notify();
            }
         }

         // fShimHandle is read here outside the lock, after the retry-wait check has released it.
         if (!cancelled && fShimHandle != null) cancelled = fShimHandle.cancel(mayInterruptIfRunning);

         return cancelled;
      }

      private void removeRequest() {
         synchronized (fRequests) {
            fRequests.remove(getId());
         }
      }

      @Override
      public void progressChanged(VSPTaskData data) {
         if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, fClientId+": progressChanged "+data);
         }

         VVEffectorMethod resp = null;

         resp = new VVEffectorMethod(fRequest, data.getProgressScale(),
               data.getProgress(), data.getMessage());

         send(resp);
      }

      @Override
      public void statusChanged(VSPTaskData data, T result, Throwable error) {
         statusChanged(data, result, error, false);
      }

      public void statusChanged(VSPTaskData data, T result,
            Throwable error, boolean eat) {
         if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, fClientId+": statusChanged "+data+" error="+error);
         }

         VSPTaskStatus status = data.getStatus();
         // Intermediate status changes send nothing; only a done status leads to the final
         // response or to a retry.
         if (!status.isDone()) return;

         VVEffectorMethod resp = null;

         if (error != null) {
            // Eaten errors are traced at FINEST, so they show only when that level is enabled;
            // other errors show at FINE.
            Level l = eat ? Level.FINEST : Level.FINE;

            if (fsLog.isLoggable(l)) {
               ExceptionHelper.traceException(fsLog, l, error);
            }

            // A false result means the retry path took the error and sends the response itself, so
            // nothing is sent here.
            if (!checkException(error, eat)) {
               // we are retrying - the retry sends the response
               return;
            }

            resp = new VVEffectorMethod(fRequest, error, eat);
         } else if (result == null) {
            // A null result, as for Void operations, is sent as a one-element array holding null
            // rather than as an empty array.
            Serializable[] r = new Serializable[1];
            resp = new VVEffectorMethod(fRequest, r);
         }  else {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            Serializable[] r = { (Serializable)result };
            resp = new VVEffectorMethod(fRequest, r);
         }

         // Unregistering happens before send, so the map no longer holds the request once its
         // final response goes out.
         if (status.isDone()) removeRequest();

         send(resp);
      }

      /**
       * Returns false only when the retry path was taken, in which case the retry path owns the
       * response. TaskInProgress under BadEndpointStateException and FileLocked under
       * VirtualizationShimException are retried. Both are matched by class name in either SDK
       * package.
       */
      private boolean checkException(Throwable error, boolean eat)
      {
         // The shim is told about every non-eaten VirtualizationShimException that names an
         // endpoint, before any retry decision. ShimData.process receives the original, possibly
         // wrapped error, not the unwrapped one.
         Throwable t = error;
         while(t instanceof ExecutionException) t = t.getCause();
         if (t instanceof VirtualizationShimException && !eat)
         {
            VirtualizationShimException vse = (VirtualizationShimException)t;
            String epid = vse.getEndpointId();
            if (epid != null)
            {
               ShimData data = fPublisher.getShimFromEndPoint(epid);
               // When no shim is registered for the endpoint, this is only logged and the error
               // still goes on to the retry checks.
               if(data == null)
               {
                  if (fsLog.isLoggable(Level.FINE))
                     fsLog.log(Level.FINE, "Oops");
               }
               else
               {
                  data.process(error);
               }
            }
         }

         // The two retry cases are exclusive: FileLocked is looked for only when t is not a
         // BadEndpointStateException.
         if (t instanceof BadEndpointStateException)
         {
            BadEndpointStateException bese = (BadEndpointStateException)t;
            Throwable cause = bese.getCause();
            if (cause != null)
            {
               String clsname = cause.getClass().getName();
               if (clsname.equals("com.ibm.venture.vmware.sdk.vim25.TaskInProgress") || clsname.equals("com.ibm.venture.vmware.sdk.vim2.TaskInProgress"))
               {
                  // retryCommand either schedules a retry or, once retries are used up, sends the
                  // final error itself. In both cases the caller must send nothing, which is why
                  // false is returned whatever retryCommand returns.
                  retryCommand(clsname, error);
                  return false; // Shouldn't propagate error, retry path sends the response
               }
            }
         }
         else
            if (t instanceof VirtualizationShimException)
            {
               VirtualizationShimException vse = (VirtualizationShimException)t;
               Throwable cause = vse.getCause();
               if (cause != null)
               {
                  String clsname = cause.getClass().getName();
                  if (clsname.equals("com.ibm.venture.vmware.sdk.vim25.FileLocked") || clsname.equals("com.ibm.venture.vmware.sdk.vim2.FileLocked"))
                  {
                     retryCommand(clsname, error);
                     return false; // Shouldn't propagate error, retry path sends the response
                  }
               }
            }
         return true;
      }

      /**
       * Counts retries over the whole life of the request and is never reset, so the limit applies
       * to TaskInProgress and FileLocked retries combined.
       */
      private long fCurrentRetry = 0;
      /**
       * Example with fRetries at 3. The first three retryable failures raise fCurrentRetry to 1, 2
       * and 3, and each starts a retry thread. The fourth finds 3 < 3 false, unregisters the
       * request and sends the last error, so the operation runs at most four times. With fRetries
       * at 0, the first retryable failure is sent as an error at once.
       */
      public synchronized boolean retryCommand(String reason, final Throwable lastError) {
         if (fsLog.isLoggable(Level.FINE))
            fsLog.log(Level.FINE, "Received "+reason+" for "+fRequest);

         final long maxRetry = fRetries.getValue();
         boolean rc = fCurrentRetry < maxRetry;

         if (rc) {
            fCurrentRetry++;
            if (fsLog.isLoggable(Level.FINE)) {
               fsLog.log(Level.FINE, "Retry "+fCurrentRetry+"/"+maxRetry+" "+fRequest);
            }

            // The wait and re-execution run on a new thread, so the callback thread returns
            // without waiting. This method's lock is released before the new thread can take the
            // same monitor in retryThread.
            Thread t = new Thread() {
               @Override
               public void run() {
                  retryThread(lastError);
               }
            };

            t.start();
         } else {
            removeRequest();

            if (fsLog.isLoggable(Level.FINE))
               fsLog.log(Level.FINE, "No more retries "+fCurrentRetry+"/"+maxRetry+" "+fRequest);

            // This response is built without the eat flag.
            VVEffectorMethod resp = new VVEffectorMethod(fRequest, lastError);
            send(resp);
         }
         return rc;
      }

      void retryThread(Throwable lastError) {
         long maxRetry = fRetries.getValue();

         boolean doRetry = true;
         long waitTime = fWaitTimeForRetry.getValue();
         // With a wait time of zero or less, the retry starts at once and fRetryWait is never set
         // for this attempt.
         if (waitTime > 0) {
            synchronized (this) {
               try {
                  // wait releases the monitor, which lets cancel enter, see fRetryWait true, set
                  // fCancelled and notify.
                  fRetryWait = true;

                  if (!fCancelled) {
                     try {
                        // wait returns on notify from cancel, on timeout, or on interrupt. An
                        // interrupt is only logged, and the retry goes ahead unless fCancelled was
                        // set.
                        this.wait(waitTime);
                     } catch (InterruptedException e) {
                        if (fsLog.isLoggable(Level.FINEST)) {
                           fsLog.log(Level.FINEST, "Ignoring Exception", e);
                        }
                     }
                  }

                  doRetry = !fCancelled;
               } finally {
                  // Cleared in finally so that a cancel after this point goes to the task handle
                  // instead.
                  fRetryWait = false;
               }
            }
         }

         if (doRetry) {
            if (fsLog.isLoggable(Level.FINE))
               fsLog.log(Level.FINE, "Retrying "+fRequest);

            // Runs the same Method again with this Request as callback. The fRequests entry stays,
            // and the next completion comes back through statusChanged.
            EffectorServer.Request.this.execute();
         } else {
            removeRequest();

            if (fsLog.isLoggable(Level.FINE))
               fsLog.log(Level.FINE, "Stopping retries "+fCurrentRetry+"/"+maxRetry+" "+fRequest);

            // Reached only after cancel interrupted the wait; the client gets the error that
            // caused the retry.
            VVEffectorMethod resp = new VVEffectorMethod(fRequest, lastError);
            send(resp);
         }
      }
   }

   /**
    * Forwards all callbacks to the owning Request. The anonymous subclasses override the
    * three-argument statusChanged to compute eat, then call the four-argument form, which reaches
    * Request's own four-argument method.
    */
   private class VSPTaskCallbackChain<T> implements VSPTaskCallback<T> {
      private Request<? super T> fParent = null;

      public VSPTaskCallbackChain(Request<? super T> parent) {
         fParent = parent;
      }

      @Override
      public void progressChanged(VSPTaskData data) {
         fParent.progressChanged(data);
      }

      @Override
      public void statusChanged(VSPTaskData data, T result, Throwable error) {
         fParent.statusChanged(data, result, error);
      }

      public void statusChanged(VSPTaskData data, T result,
            Throwable error, boolean eat) {
         fParent.statusChanged(data, result, error, eat);
      }

   }

   /**
    * The publisher must already have its configuration, since the retry properties are taken from
    * it. addMethods runs last, after fEffector is set, and the Methods dereference fEffector only
    * when run.
    */
   public EffectorServer(VVEffector2 effector, ActivityPublisherImpl publisher) {
      fEffector = effector;
      fPublisher = publisher;

      fConfig = fPublisher.getConfiguration();
fRetries = fConfig.getRetry();
      fWaitTimeForRetry = fConfig.getWaitTimeForRetry();

      addMethods();
   }

   @SuppressWarnings("unchecked")
   private <T> Method<T> getMethod(String name) {
      return (Method<T>)fMethods.get(name);
   }

   /**
    * A request is answered exactly once by a final response: either here for unknown names and
    * synchronous failures, or later through the Request callback or its retry path.
    */
   public <T> void execute(VVEffectorMethod em) {
      Method<T> m = getMethod(em.getMethodName());

      if (m == null) {
         if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "Unsupported operation "+em);
         }

         // Unknown names get an UnsupportedOperationException response at once, and no Request is
         // created or registered.
         VVEffectorMethod resp = new VVEffectorMethod(em,
               new UnsupportedOperationException("Method "+em.getMethodName()+" is not supported"));
         send(resp);

         return;
      }

      Request<T> r = null;
      try {
         // Request registers itself in fRequests during construction, so a synchronous failure
         // must remove it again. r stays null only if construction itself throws.
         r = new Request<T>(m, em);
         r.execute();
      } catch (Exception e) {
         if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "Exception executing "+em, e);
         }

         if (r != null) r.removeRequest();

         VVEffectorMethod resp = new VVEffectorMethod(em, e);
         send(resp);
      }
   }

   /**
    * Called for progress updates as well as final responses, and from several threads, as
    * described on the class.
    */
   public abstract void send(VVEffectorMethod result);

   /**
    * Does nothing; outstanding requests in fRequests and any waiting retry threads are left as
    * they are.
    */
   public void stop() {
   }

}
