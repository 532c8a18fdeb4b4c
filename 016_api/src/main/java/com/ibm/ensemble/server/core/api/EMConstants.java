package com.ibm.ensemble.server.core.api;

public class EMConstants {

	/** Product prefix of every EM message id, e.g. DNZEMC001E. */
	public static final String PREFIX = "DNZEMC";

	/**
	 * These hold fully qualified class names as plain strings, so the compiler does not check them
	 * against the classes they name.
	 */
	public static final String TASK_CREATEENSEMBLE = "com.ibm.ensemble.server.core.dependency.task.CreateEnsembleTask";
	public static final String TASK_DELETEENSEMBLE = "com.ibm.ensemble.server.core.dependency.task.DeleteEnsembleTask";
	public static final String TASK_ADDHOST = "com.ibm.ensemble.server.core.dependency.task.AddHostTask";
	public static final String TASK_REMOVEHOST = "com.ibm.ensemble.server.core.dependency.task.RemoveHostTask";
	public static final String TASK_REMOVEHOSTS = "com.ibm.ensemble.server.core.dependency.task.RemoveHostsTask";

	public static final String TASK_PARAMETER_ENSEMBLE_NAME = "EnsembleName"; //$NON-NLS-1$
	public static final String TASK_PARAMETER_ENSEMBLE_DESCRIPTION = "EnsembleDescription"; //$NON-NLS-1$
	public static final String TASK_PARAMETER_ENSEMBLE_STEMURI = "EnsembleStemURI"; //$NON-NLS-1$
	public static final String TASK_PARAMETER_HOST_ID = "HostID"; //$NON-NLS-1$

	public static final String ENSEMBLE_KEY = "ensemble";
	public static final String ENSEMBLE_GROUP_ID = "ENSEMBLES_GROUP";
	public static final String SYSTEMPOOL_RESILIENCE_CATEGORY = "SYSTEMPOOL_RESILIENCE_CATEGORY";

	public static final String EM_METRICS_GROUP_ID = "em.metric.group";

	public final static String SFW_STATE = "SFW_State"; //$NON-NLS-1$
	
	public final static String KEY_ENSEMBLE_NAME = "Name"; //$NON-NLS-1$
	public final static String KEY_ENSEMBLE_DESCRIPTION = "Description"; //$NON-NLS-1$
	public final static String KEY_ENSEMBLE_STATE = "OperatingState"; //$NON-NLS-1$
	public final static String KEY_STEM_URI = "StemUri"; //$NON-NLS-1$
	public final static String KEY_ENSEMBLE_TYPE = "FarmType"; //$NON-NLS-1$
	public final static String KEY_ENSEMBLE_DISPLAYNAME = "DisplayName"; //$NON-NLS-1$

	/**
	 * Enum for supported hosts
	 */
	public static enum HostType {
		/**
		 * Each host type maps to the ensemble type of the same name. No host type maps to
		 * EnsembleType.Unknown, so getEnsembleType never returns Unknown.
		 */
		Default(EnsembleType.Default),
		PowerIVM(EnsembleType.PowerIVM),
		PowerHMC(EnsembleType.PowerHMC),
		KVM(EnsembleType.KVM);

		private EnsembleType ensembleType;

		HostType(EnsembleType ensembleType) {
			this.ensembleType = ensembleType;
		}

		public EnsembleType getEnsembleType() {
			return ensembleType;
		}
	}

	/**
	 * An enumeration describing an ensemble's type.
	 */
	public static enum EnsembleType {
		
		/** Default ensemble type */
		Default,
		
		/** PowerIVM ensemble type */
		PowerIVM,
		
		/** PowerHMC ensemble type */
		PowerHMC,
		
		/** KVM ensemble type */
		KVM,

		/** Unknown ensemble type */
		Unknown
	}

	public static enum ListVSCFilterType {
		All,
		EnsembleType,
		VSCType,
		EnsembleID
	}


	/**
	 * An enumeration describing an ensemble's state.
	 */
	public static enum EnsembleState {
		
		/** The state is unknown */
		Unknown(0),
		
		/** The state is not available. */
		NotAvailable(1),
		
		/**
		 * Ids are explicit and unique, from 0 to 23. valueOf(int) matches on these ids, not on
		 * ordinal, so reordering the constants is harmless, but changing an id changes which state
		 * that number resolves to.
		 */
		InService(2),
		
		Starting(3),
		
		Stopping(4),
		
		Stopped(5),
		
		Aborted(6),
		
		Dormant(7),
		
		Started(8),
		
		Relocating(9),
		
		Emigrating(10),
		
		Immigrating(11),
		
		Snapshotting(12),
		
		ShuttingDown(13),
		
		InTest(14),
		
		Resetting(15),
		
		Suspending(16),
		
		Suspended(17),
		
		WaitingForInput(18),
		
		Standby(19),
		
		Active(20),
		
		Inactive(21),
		
		InError(22),
		
		Deploying(23);
		
		/**
		 * Instantiates this enum with an int id
		 * @param id the id specified in the enum
		 */
		EnsembleState(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		private int id;

		/**
		 * Looks up the state with the given id; null if there is none.
		 */
		public static EnsembleState valueOf(int id) {
			EnsembleState ans = null;

			// This is a linear scan where the first match wins, so ids must stay unique. An
			// unmatched id, e.g. 99, gives null, not Unknown.
			for (EnsembleState state : EnsembleState.values()) {
				if (state.getId() == id) {
					ans = state;
					break;
				}
			}

			return ans;
		}
	}


	/**
	 * An enumeration describing an ensemble's status.
	 */
	public static enum EnsembleStatus {
		
		/** An state available, with nothing down */
		Healthy(-1),
		
		/** Fatal error has occurred. */
		Fatal(0),
		
		/** Fault has occurred. */
		Critical(1),
		
		/** Minor fault has occurred. */
		Minor(2),
		
		/** Warning condition has occurred. */
		Warning(3),
		
		/** There is no fault. */
		Harmless(4),
		
		/** The fault is unknown. */
		Unknown(5);
		
		/**
		 * Instantiates this enum with an int severity
		 * @param severity the severity specified in the enum
		 */
		EnsembleStatus(int severity) {
			this.severity = severity;
		}

		/**
		 * The -1 initializer is always overwritten by the constructor body. It merely equals
		 * Healthy's severity.
		 */
		private int severity = -1;

		public int getSeverity() {
			return severity;
		}

		/**
		 * Looks up the status with the given severity; Unknown if there is none.
		 */
		public static EnsembleStatus getBySeverity(int severity) {
			// Unlike EnsembleState.valueOf, a miss returns Unknown rather than null. For example,
			// getBySeverity(9) and getBySeverity(5) both return Unknown.
			EnsembleStatus result = Unknown;

			for (EnsembleStatus status: EnsembleStatus.values()) {
				if (status.getSeverity() == severity) {
					result = status;
					break;
				}
			}

			return result;
		}
	}

	/**
	 * Enum for different types of Metric data that can be retrieved
	 **/
	public static enum MetricDataType {
	    /**
	     * getEnumForAttr matches on the second argument, so attribute paths must be distinct
	     * across constants. MemoryTotal carries an empty unit label.
	     */
	    CpuUsage("em.metric.cpu.utilization", // $NON-NLS-1$ 
	    "EMSystem,cpupercentused", //$NON-NLS-1$
	    "METRIC_CPU_UTIL_NAME", //$NON-NLS-1$
	    "METRIC_CPU_UTIL_DESCRIPTION", //$NON-NLS-1$
	    "%"),

		// the total amount of memory on a host
		MemoryTotal("em.metric.memory.total", "EMSystem,memorytotal", "METRIC_MEMORY_TOTAL_NAME", "METRIC_MEMORY_TOTAL_DESCRIPTION", ""); //  $NON-NLS-1$ //$NON-NLS-2$
		
		MetricDataType(String metricName, String attrPath, String nameMriKey, String descriptionMriKey, String unitLabel) {
			this.metricName = metricName;
			this.attrPath = attrPath;
			this.nameMriKey = nameMriKey;
			this.descriptionMriKey = descriptionMriKey;
			this.unitLabel = unitLabel;
		}
		
		private String metricName;
		private String attrPath;
		private String nameMriKey;
		private String descriptionMriKey;
		private String unitLabel;
		
		public String getMetricName() {
			return metricName;
		}
		
		public String getAttrPath() {
			return attrPath;
		}
		
		public String getNameMriKey() {
			return nameMriKey;
		}
		
		public String getDescriptionMriKey() {
			return descriptionMriKey;
		}
		
		public String getUnitLabel() {
			return unitLabel;
		}

		/**
		 * Returns null when no attribute path matches. A null argument also gives null, since
		 * equals(null) is false.
		 */
		public static MetricDataType getEnumForAttr(String attrPath) {
		    MetricDataType dataType = null;
		    for (MetricDataType type: values()) {
		        if (type.getAttrPath().equals(attrPath)) {
		            dataType = type;
		            break;
		        }
		    }
		    return dataType;
		}
	}

	public static enum MetricDataUnit {
		Percent,
		Megabyte,
		Byte
	}

	/**
	 * The possible states of the workload as in Workload State as returned
	 * from Workload Management
	 */
	public enum WorkloadState {
		
		/** The workload is being deployed */
		Deploying,
		
		/** The execution of the workload is suspended */
		Suspended,
		
		/** The workload is active */
		Active;
		
	}
	
}
