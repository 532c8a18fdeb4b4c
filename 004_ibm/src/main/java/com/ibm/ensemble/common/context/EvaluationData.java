package com.ibm.ensemble.common.context;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;

import java.io.Serializable;

/**
 * Contains the data needed for scoring.
 * 
 **/

public class EvaluationData implements Serializable {
	
	/**
	 * Fields are plain package-visible members; each setter below lets its field be set only once.
	 */
	private static final long serialVersionUID = 3020243000081938015L;
	
	/** the environment (raw environment) at the point of invocation of the current objective */
	Environment baseEnv;

	/** the environment (placement) at the point of invocation of the current objective */
	Placement targetPlacement;
	
	/** the AdviceRepository active during invocation of the current objective */
	AdviceRepository ar;
		
	/** timestamp of invocation of an adapter or the adapter service */
	Long adapterInvocationStartTime;
	/** timestamp of return of an adapter or the adapter service */
	Long adapterInvocationEndTime;

	/** timestamp of start of invocation of an engine or the engine service */
	Long engineInvocationStartTime;
	/** timestamp of end of invocation of an engine or the engine service */
	Long engineInvocationEndTime;
	
	
	@Override
	public String toString() {
		return "EvaluationData [baseEnv=" + baseEnv + ", targetPlacement="
				+ targetPlacement + ", ar=" + ar
				+ ", adapterInvocationStartTime="
				+ adapterInvocationStartTime
				+ ", adapterInvocationEndTime=" + adapterInvocationEndTime
				+ ", engineInvocationStartTime=" + engineInvocationStartTime
				+ ", engineInvocationEndTime=" + engineInvocationEndTime + "]";
	}
	/**
	 * This might return null if no base environment was set.
	 * 
	 * @return the base environment
	 */
	public Environment getEnvironment() {
		return baseEnv;
	}

	public void setBaseEnv(Environment baseEnv) {
		// Write-once: a second non-null value throws. Passing null leaves the field unset, so a
		// later call still succeeds.
		if (this.baseEnv != null) {
			throw new RuntimeException("trying to set again the base environment! current is " + this.baseEnv + 
                                    " intended new value is " + baseEnv);
		}
		this.baseEnv = baseEnv;
	}
	
	public Placement getTargetPlacement() {
		return targetPlacement;
	}

	/**
	 * Same write-once rule as setBaseEnv.
	 */
	public void setTargetPlacement(Placement targetPlacement) {
		if (this.targetPlacement != null) {
			throw new RuntimeException("trying to set again the target placement! current is " + this.targetPlacement + 
                                    " intended new value is " + targetPlacement);
		}
		this.targetPlacement = targetPlacement;
	}
	
	public AdviceRepository getAdviceRepository() {
		return ar;
	}

	/**
	 * Same write-once rule as setBaseEnv.
	 */
	public void setAr(AdviceRepository ar) {
		if (this.ar != null) {
			throw new RuntimeException("trying to set again the advice elements repository! current is " + this.ar + 
                                    " intended new value is " + ar);
		}
		this.ar = ar;
	}

	/**
	 * Same write-once rule as the other setters; the start and end times are tracked separately.
	 */
	public void setAdapterInvocationStartTime(Long adapterInvocationStartTime) {
		if (this.adapterInvocationStartTime != null) {
			throw new RuntimeException("trying to set again adapterInvocationTime! current is " + this.adapterInvocationStartTime + 
                                    " intended new value is " + adapterInvocationStartTime);
		}
		this.adapterInvocationStartTime = adapterInvocationStartTime;
	}

	public void setAdapterInvocationEndTime(Long adapterInvocationEndTime) {
		if (this.adapterInvocationEndTime != null) {
			throw new RuntimeException("trying to set again adapterInvocationEndTime! current is " + this.adapterInvocationEndTime + 
                                    " intended new value is " + adapterInvocationEndTime);
		}
		this.adapterInvocationEndTime = adapterInvocationEndTime;
	}

	/**
	 * Both timestamps must have been set or this throws. For example, start 1000 and end 1250 give
	 * 250, in the units the caller stored.
	 */
	public Long getAdapterInvocationDuration() {
		if (adapterInvocationStartTime != null && adapterInvocationEndTime != null) {
			return adapterInvocationEndTime - adapterInvocationStartTime;
		} else {
			throw new RuntimeException(" adapter duration can not be returned!");
		}
	}

	/**
	 * Same write-once rule as the adapter timestamps.
	 */
	public void setEngineInvocationStartTime(Long EngineInvocationStartTime) {
		if (this.engineInvocationStartTime != null) {
			throw new RuntimeException("trying to set again EngineInvocationTime! current is " + this.engineInvocationStartTime + 
                                    " intended new value is " + EngineInvocationStartTime);
		}
		this.engineInvocationStartTime = EngineInvocationStartTime;
	}

	public void setEngineInvocationEndTime(Long EngineInvocationEndTime) {
		if (this.engineInvocationEndTime != null) {
			throw new RuntimeException("trying to set again EngineInvocationEndTime! current is " + this.engineInvocationEndTime + 
                                    " intended new value is " + EngineInvocationEndTime);
		}
		this.engineInvocationEndTime = EngineInvocationEndTime;
	}

	/**
	 * Same rule as getAdapterInvocationDuration: both ends are needed, and the result is end minus
	 * start.
	 */
	public Long getEngineInvocationDuration() {
		if (engineInvocationStartTime != null && engineInvocationEndTime != null) {
			return engineInvocationEndTime - engineInvocationStartTime;
		} else {
			throw new RuntimeException(" Engine duration can not be returned!");
		}
	}

	/**
	 * The container is kept as the job's SCORING_DATA_STRUCTURE property. A null property gives
	 * null, and any other type fails the cast.
	 */
	public static EvaluationData getEvaluationDataContainer(
			IJobContext jobContext) {
		IJob job = jobContext.getJob();
		Object retObj = job.getProperty(IJob.Property.SCORING_DATA_STRUCTURE);
		return (EvaluationData) retObj;
	}
	
}
