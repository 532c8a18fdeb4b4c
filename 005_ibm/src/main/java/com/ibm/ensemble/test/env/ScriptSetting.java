/*
 * Records a test as an ordered list of Step objects, each holding a step type and string arguments
 * in insertion order. Each public add...Step method goes through step(), which appends a new step
 * carrying the ensemble name and returns it so the caller can chain further with() calls onto the
 * same object. with() turns collections into one string through Environment.join, converts other
 * values with toString() and drops null ones, so absent arguments are omitted rather than stored.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.env.Environment.StepType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recorded steps of a test, in order, each a step type with its named arguments, for a later
 * replay of the test.
 */
public class ScriptSetting {

	public static class Step {
		private final StepType stepType;
		/**
		 * LinkedHashMap keeps the arguments in the order with() added them; reusing a name
		 * overwrites the earlier value.
		 */
		private final Map<String, String> arguments = new LinkedHashMap<String, String>();

		public Step(StepType stepType) {
			this.stepType = stepType;
		}

		public StepType getStepType() { return stepType; }
		public Map<String, String> getArguments() { return arguments; }

		/**
		 * Package-private, so only code in this package can add arguments; a Collection is joined
		 * first, and the argument is left out when that result is null.
		 */
		Step with(String name, Object value) {
			if (value instanceof Collection) {
				value = Environment.join((Collection<?>) value);
			}
			if (value != null) {
				arguments.put(name, value.toString());
			}
			return this;
		}
	}

	private List<Step> steps = new ArrayList<Step>();

	public List<Step> getSteps() { return steps; }

	public void addStep(Step step) {
		steps.add(step);
	}

	/**
	 * The step is added to the list before the caller's chained with() calls run; those calls
	 * still reach the recorded step because the list holds the same object.
	 */
	private Step step(StepType type, String ensembleName) {
		Step step = new Step(type).with("ensemble", ensembleName);
		steps.add(step);
		return step;
	}

	public void addCreateEnsembleStep(PlatformType ensembleType, String ensembleName) {
		step(StepType.CREATE_ENSEMBLE, ensembleName).with("type", ensembleType);
	}

	public void addRemoveEnsembleStep(String ensembleName) {
		step(StepType.REMOVE_ENSEMBLE, ensembleName);
	}

	/**
	 * Example: addCreateHostStep("e1", "h1", 4, null, 2048L) records CREATE_HOST with ensemble=e1,
	 * host=h1, coreNum=4 and memTotal=2048; cpuTotal is omitted because it is null.
	 */
	public void addCreateHostStep(String ensembleName, String hostName, Integer coreNum, Long cpuTotal, Long memTotal) {
		step(StepType.CREATE_HOST, ensembleName).with("host", hostName).with("coreNum", coreNum)
				.with("cpuTotal", cpuTotal).with("memTotal", memTotal);
	}

	public void addRemoveHostStep(String ensembleName, String hostName) {
		step(StepType.REMOVE_HOST, ensembleName).with("host", hostName);
	}

	/**
	 * vscSetting must be non-null; its member names are joined into the members argument in the
	 * set's order, and the two booleans are recorded as true or false every time.
	 */
	public void addDeployStep(String ensembleName, VSCSetting vscSetting, boolean autoStart, boolean execute) {
		step(StepType.DEPLOY, ensembleName).with("vsc", vscSetting.getVscName())
				.with("members", vscSetting.getVirtualServerNames()).with("autoStart", autoStart).with("execute", execute);
	}

	public void addOptimizeStep(String ensembleName, boolean execute) {
		step(StepType.OPTIMIZE, ensembleName).with("execute", execute);
	}

	public void addRemoveVscStep(String ensembleName, String vscName, boolean execute) {
		step(StepType.REMOVE_VSC, ensembleName).with("vsc", vscName).with("execute", execute);
	}

	public void addEvacuateStep(String ensembleName, boolean execute, boolean evacHostNotVm, Collection<String> evacSet, boolean liveMigrate) {
		step(StepType.EVACUATE, ensembleName).with("execute", execute).with("hostsNotVSes", evacHostNotVm)
				.with("names", evacSet).with("live", liveMigrate);
	}

	/**
	 * maxConReloc is an int, so maxConcurrentRelocations is recorded even when it is 0.
	 */
	public void addUrgentEvacuateStep(String ensembleName, boolean execute, Collection<String> evacSet, boolean liveMigrate, int maxConReloc) {
		step(StepType.URGENT_EVACUATE, ensembleName).with("execute", execute).with("names", evacSet)
				.with("live", liveMigrate).with("maxConcurrentRelocations", maxConReloc);
	}

	private void addConstraintStep(String ensembleName, Environment.AdviceType type, Collection<String> vsNames, Collection<String> hostNames) {
		step(StepType.ADD_CONSTRAINT, ensembleName).with("adviceType", type).with("vsNames", vsNames).with("hostNames", hostNames);
	}

	public void addMayNotLocateConstraintStep(String ensembleName, Collection<String> vsNames, Collection<String> hostNames) {
		addConstraintStep(ensembleName, Environment.AdviceType.MAY_NOT_LOCATE, vsNames, hostNames);
	}

	/**
	 * Passes null hostNames, so the recorded step has no hostNames argument.
	 */
	public void addMayNotCoLocateConstraintStep(String ensembleName, Collection<String> vsNames) {
		addConstraintStep(ensembleName, Environment.AdviceType.MAY_NOT_COLOCATE, vsNames, null);
	}

	public void addResilientConstraintStep(String ensembleName, Collection<String> vsNames) {
		addConstraintStep(ensembleName, Environment.AdviceType.RESILIENT_VE, vsNames, null);
	}

	public void addMayOnlyLocateConstraintStep(String ensembleName, Collection<String> vsNames, Collection<String> hostNames) {
		addConstraintStep(ensembleName, Environment.AdviceType.MAY_ONLY_LOCATE, vsNames, hostNames);
	}

	public void addLockedConstraintStep(String ensembleName, Collection<String> vsNames) {
		addConstraintStep(ensembleName, Environment.AdviceType.LOCKED, vsNames, null);
	}
}
