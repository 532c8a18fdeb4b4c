/*
 * Stand-in for the management server platform's job scheduler and task registry: jobs of tasks
 * over target systems, run at once on a thread of their own, with notices to the job listeners.
 * A task is found by its task id, which names its class.
 */
package hoststandin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.scheduler.IJob;
import com.ibm.usmi.services.scheduler.IJobActivation;
import com.ibm.usmi.services.scheduler.IJobActivationLog;
import com.ibm.usmi.services.scheduler.IJobListener;
import com.ibm.usmi.services.scheduler.IJobService;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskActivationCollection;
import com.ibm.usmi.services.task.ITaskService;

public class HostJobs implements IJobService {

	private static final Logger LOG = Logger.getLogger(HostJobs.class.getName());

	/** Activation states, as the platform numbers them. */
	static final int ACTIVE = 1, COMPLETE = -1, COMPLETE_WITH_ERRORS = -2;

	private final AtomicLong ids = new AtomicLong();
	private final Map<Long, Job> jobs = new ConcurrentHashMap<Long, Job>();
	private final List<IJobListener> listeners = new CopyOnWriteArrayList<IJobListener>();

	/** The task registry: a task id names the task's class. */
	final ITaskService tasks = new ITaskService() {
		public ITask getByTaskID(String taskID) {
			try {
				return (ITask) Class.forName(taskID).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				LOG.log(Level.WARNING, "no task " + taskID, e);
				return null;
			}
		}
	};

	public long addJob(String name, List<ITask> tasks, List<IManageableElement> targets, int priority, int retries,
			int retryInterval, Date startTime, Object schedule, Object trigger, int repeat, int repeatInterval,
			int repeatUnit, int endAfter, int notifyLevel, int notifyWhen, int[] selectedIndices,
			List<Property> properties, Object owner, int jobType, int flags, long parentId, Object description,
			Locale locale) {
		Job job = new Job(ids.incrementAndGet(), name, tasks, targets, properties);
		jobs.put(job.id, job);
		for (IJobListener listener : listeners) {
			listener.jobCreated(job);
		}
		return job.id;
	}

	public IJob getJob(long jobId) {
		return jobs.get(jobId);
	}

	/** Runs the job's tasks, one after another, on a thread of its own. */
	public void executeJob(IJob job, List<Property> properties) {
		final Job run = (Job) job;
		if (properties != null) {
			run.data = properties;
		}
		run.started = new Date();
		run.status = ACTIVE;
		for (IJobListener listener : listeners) {
			listener.jobActivationCreated(run);
		}
		Thread thread = new Thread("job " + run.id + " " + run.name) {
			public void run() {
				for (ITask task : run.tasks) {
					run.task = task;
					try {
						task.execute(run);
					} catch (RuntimeException e) {
						run.logMessage(task.getTaskID() + " failed: " + e, 2);
						run.status = COMPLETE_WITH_ERRORS;
					}
				}
				if (run.status == ACTIVE) {
					run.status = COMPLETE;
				}
				for (IJobListener listener : listeners) {
					listener.jobActivationUpdated(run);
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	public void registerJobListener(IJobListener listener) {
		listeners.add(listener);
	}

	public void deregisterJobListener(IJobListener listener) {
		listeners.remove(listener);
	}

	/** A job with its single activation: it is its own activation context and target collection. */
	static class Job implements IJob, IJobActivation, IActivationContext, ITaskActivationCollection {

		final long id;
		final String name;
		final List<ITask> tasks;
		final List<IManageableElement> targets;
		final List<IJobActivationLog> log = new CopyOnWriteArrayList<IJobActivationLog>();
		final Map<String, Long> progress = new ConcurrentHashMap<String, Long>();
		volatile List<Property> data;
		volatile ITask task;
		volatile Date started;
		volatile int status;

		Job(long id, String name, List<ITask> tasks, List<IManageableElement> targets, List<Property> data) {
			this.id = id;
			this.name = name;
			this.tasks = tasks;
			this.targets = targets != null ? targets : new ArrayList<IManageableElement>();
			this.data = data;
		}

		public long getID() {
			return id;
		}

		public long getActivationID() {
			return id;
		}

		public IJob getJob() {
			return this;
		}

		public Date getDate() {
			return started;
		}

		public int getStatus() {
			return status;
		}

		public long getProgress(String taskID, String category) {
			Long percent = progress.get(taskID);
			return percent == null ? 0L : percent.longValue();
		}

		public List<IJobActivationLog> getJobActivationLogs() {
			return log;
		}

		public ITask getTask() {
			return task;
		}

		public IJobActivation getJobActivation() {
			return this;
		}

		public ITaskActivationCollection getActivationCollection() {
			return this;
		}

		public List<Property> getData() {
			return data;
		}

		public List<IManageableElement> getTargets() {
			return targets;
		}

		public List<Long> getTargetIDs() {
			List<Long> ids = new ArrayList<Long>();
			for (IManageableElement target : targets) {
				ids.add(target.getObjectID());
			}
			return ids;
		}

		public void logMessage(final String message, final int level) {
			final Date at = new Date();
			log.add(new IJobActivationLog() {
				public Date getDate() { return at; }
				public int getLevel() { return level; }
				public int getManageableElementID() { return 0; }
				public String getMessage() { return message; }
			});
			LOG.info("job " + id + ": " + message);
		}

		public void setStatusForExecution(int newStatus) {
			status = newStatus;
		}

		public void setStatusForTarget(IManageableElement target, int targetStatus) {
			logMessage("target " + target.getObjectID() + " status " + targetStatus, 0);
		}

		public void updateProgress(String message, long percent) {
			if (task != null) {
				progress.put(task.getTaskID(), percent);
			}
			logMessage(message + " (" + percent + "%)", 0);
		}

		public String toString() {
			return "job " + id + " " + name;
		}
	}
}
