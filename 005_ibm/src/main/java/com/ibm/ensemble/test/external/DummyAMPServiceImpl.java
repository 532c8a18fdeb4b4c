/*
 * Stands in for the AMP service in tests by handing back task handles whose get() builds machine
 * data on the spot instead of running any task. Only getMachineData (single and batch) and
 * requestMachine return working handles. The batch form looks up each machine's host through the
 * data model service with the static job context, so setJobContext must be called before that
 * handle's get(). The other service and lifecycle members do nothing or return null.
 */
package com.ibm.ensemble.test.external;

import com.ibm.amp.AmpClientCallback;
import com.ibm.amp.AmpMachineData;
import com.ibm.amp.AmpMachineDataImpl;
import com.ibm.amp.AmpMachineDataListener;
import com.ibm.amp.AmpService;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.vespa.util.VSPFilter;
import com.ibm.vespa.util.math.VSPLinearFunction;
import com.ibm.vespa.util.service.VSPServiceListener;
import com.ibm.vespa.util.service.VSPServiceRunState;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskManager;
import com.ibm.vespa.util.task.VSPTaskStatus;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DummyAMPServiceImpl implements AmpService {

	/**
	 * Static, so it is shared by every instance and by all handles they return. It stays null
	 * until setJobContext runs, and the batch get() then fails with a NullPointerException when it
	 * reads the job.
	 */
	private static IJobContext jobContext;

	public static void setJobContext(IJobContext ijc) {
		jobContext = ijc;
	}

	public void addMachineDataListener(AmpMachineDataListener listener) {
	}

	/**
	 * Each call to get() on the returned handle builds new machine data with a default
	 * VSPLinearFunction cost, so two calls give two distinct objects. isDone stays false even
	 * after get(), the timed get returns null, and there is no task data.
	 */
	public VSPTaskHandle<AmpMachineData> getMachineData(final String machineID,
			boolean refresh, VSPTaskCallback<? super AmpMachineData> callback) {
		VSPTaskHandle<AmpMachineData> vth = new VSPTaskHandle<AmpMachineData>() {

			public boolean isDone() {
				return false;
			}

			public boolean isCancelled() {
				return false;
			}

			public AmpMachineData get(long timeout, TimeUnit unit)
					throws InterruptedException, ExecutionException,
					TimeoutException {
				return null;
			}

			public AmpMachineData get() throws InterruptedException,
					ExecutionException {
				AmpMachineDataImpl ret = new AmpMachineDataImpl(machineID);
				ret.setCostFunction(new VSPLinearFunction());
				return ret;
			}

			public boolean cancel(boolean mayInterruptIfRunning) {
				return false;
			}

			public VSPTaskData getTaskData() {
				return null;
			}
		};

		return vth;
	}

	/**
	 * Unlike the single-machine form, this handle carries task data that reports COMPLETED. get()
	 * resolves host information for every id in the caller's collection, read at the time get()
	 * runs rather than when this method is called.
	 */
	public VSPTaskHandle<Map<String, AmpMachineData>> getMachineData(
			final Collection<String> machineIDs, boolean refresh,
			VSPTaskCallback<? super Map<String, AmpMachineData>> callback) {
		VSPTaskHandle<Map<String, AmpMachineData>> vth = new VSPTaskHandle<Map<String, AmpMachineData>>() {
			// Fixed values: status COMPLETED, id "id-1", zero times and progress, and null name
			// and message. Callers polling the status therefore see a finished task at once.
			final VSPTaskData data = new VSPTaskData() {

				public VSPTaskData deepCopy() {
					return null;
				}

				public long getStopTime() {
					return 0;
				}

				public VSPTaskStatus getStatus() {
					return VSPTaskStatus.COMPLETED;
				}

				public long getStartTime() {
					return 0;
				}

				public int getProgressScale() {
					return 0;
				}

				public int getProgress() {
					return 0;
				}

				public String getName() {
					return null;
				}

				public String getMessage() {
					return null;
				}

				public String getId() {
					return "id-1";
				}

				public long getElapsedTime() {
					return 0;
				}
			};

			public boolean isDone() {
				return false;
			}

			public boolean isCancelled() {
				return false;
			}

			public Map<String, AmpMachineData> get(long timeout, TimeUnit unit)
					throws InterruptedException, ExecutionException,
					TimeoutException {
				return null;
			}

			public Map<String, AmpMachineData> get() throws InterruptedException,
					ExecutionException {
				// Keyed by machine ID, so duplicate IDs in the input collapse to one entry. An
				// empty collection gives an empty map.
				Map<String, AmpMachineData> ret = new HashMap<String, AmpMachineData>();
				for (String machineID : machineIDs) {
					AmpMachineDataImpl machine = new AmpMachineDataImpl(
							machineID);
					try {
						// The ensemble ID comes from the ENSEMBLE_ID property of the shared
						// context's job, which JobService.createJobContext sets.
						HSInfo hs = ServicesFactory.getDataModelService()
								.getHSInfo(
										jobContext,
										(String) jobContext.getJob().getProperty(IJob.Property.ENSEMBLE_ID),
										machineID);
						// host "h1" is made expensive so that other hosts are preferred
						if (hs.getHostName().equals("h1")) {
							// Hosts get linear cost functions that differ only in the second
							// argument: 1000.0 for "h1" and 1.0 for every other host.
							machine.setCostFunction(new VSPLinearFunction(0.0,
									1000.0));
						} else {
							machine.setCostFunction(new VSPLinearFunction(0.0,
									1.0));
						}
						ret.put(machineID, machine);
					} catch (ServiceNotAvailableException e) {
						e.printStackTrace();
					} catch (DataModelException e) {
						e.printStackTrace();
					}
				}
				return ret;
			}

			public boolean cancel(boolean mayInterruptIfRunning) {
				return false;
			}

			public VSPTaskData getTaskData() {
				return data;
			}
		};
		return vth;

	}

	/**
	 * Neither form of machine-ID listing is supported; both return null in place of a handle.
	 */
	public VSPTaskHandle<List<String>> getMachineIDs(boolean refresh,
			VSPTaskCallback<? super List<String>> callback) {
		return null;
	}

	public VSPTaskHandle<List<String>> getMachineIDs(
			VSPFilter<AmpMachineData> filter, boolean refresh,
			VSPTaskCallback<? super List<String>> callback) {
		return null;
	}

	/**
	 * Releasing machines and removing listeners have no effect, because no grants or listeners are
	 * ever recorded.
	 */
	public void releaseAllMachinesWithClient(String clientID) {
	}

	public void releaseMachine(String machineID, String clientID) {
	}

	public void removeMachineDataListener(AmpMachineDataListener listener) {
	}

	/**
	 * Matching by filter is not supported and returns null. Only requestMachine with an explicit
	 * ID yields a handle.
	 */
	public VSPTaskHandle<AmpMachineData> requestAnyMatchingMachine(
			VSPFilter<AmpMachineData> filter, AmpClientCallback clientCallback,
			VSPTaskCallback<? super AmpMachineData> taskCallback) {
		return null;
	}

	/**
	 * Grants any requested ID at once, with no check that the machine exists. get() returns the
	 * same default-cost data as the single-machine getMachineData, but this handle also carries
	 * COMPLETED task data.
	 */
	public VSPTaskHandle<AmpMachineData> requestMachine(final String machineID,
			AmpClientCallback clientCallback,
			VSPTaskCallback<? super AmpMachineData> taskCallback) {

		VSPTaskHandle<AmpMachineData> vth = new VSPTaskHandle<AmpMachineData>() {
			final VSPTaskData data = new VSPTaskData() {

				public VSPTaskData deepCopy() {
					return null;
				}

				public long getStopTime() {
					return 0;
				}

				public VSPTaskStatus getStatus() {
					return VSPTaskStatus.COMPLETED;
				}

				public long getStartTime() {
					return 0;
				}

				public int getProgressScale() {
					return 0;
				}

				public int getProgress() {
					return 0;
				}

				public String getName() {
					return null;
				}

				public String getMessage() {
					return null;
				}

				public String getId() {
					return "id-1";
				}

				public long getElapsedTime() {
					return 0;
				}
			};

			public boolean isDone() {
				return false;
			}

			public boolean isCancelled() {

				return false;
			}

			public AmpMachineData get(long timeout, TimeUnit unit)
					throws InterruptedException, ExecutionException,
					TimeoutException {
				return null;
			}

			public AmpMachineData get() throws InterruptedException,
					ExecutionException {
				AmpMachineDataImpl machine = new AmpMachineDataImpl(machineID);
				machine.setCostFunction(new VSPLinearFunction());
				return machine;
			}

			public boolean cancel(boolean mayInterruptIfRunning) {
				return false;
			}

			public VSPTaskData getTaskData() {
				return data;
			}
		};

		return vth;
	}

	/**
	 * Lifecycle and registration members are empty: the service has no ID, run state or task
	 * manager, and start and stop return null handles.
	 */
	public void addServiceListener(VSPServiceListener listener) {
	}

	public VSPServiceRunState getRunState() {
		return null;
	}

	public String getServiceID() {
		return null;
	}

	public VSPTaskManager getTaskManager() {
		return null;
	}

	public void removeServiceListener(VSPServiceListener listener) {
	}

	public void setServiceID(String serviceID) {
	}

	public VSPTaskHandle<Void> start(VSPTaskCallback<? super Void> callback) {
		return null;
	}

	public VSPTaskHandle<Void> stop(VSPTaskCallback<? super Void> callback) {
		return null;
	}

}
