/*
 * Records a test as script steps while also running part of it. Every operation appends a step to
 * the ScriptSetting taken from the cloud's current EnvironmentSetting. Ensemble, host-removal and
 * constraint operations are also passed to a TestDriver, while createHost, optimize, removeVsc and
 * both evacuations are only recorded. deploy also writes an OVF file into the test directory kept
 * by TestFiles. freeze empties that directory and fetches the settings anew, and save serializes
 * an Environment built from the held settings to Env.xml.
 */
package com.ibm.ensemble.test.driver;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.ensemble.local.base.ovf.OVFBean;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.EnvironmentSetting;
import com.ibm.ensemble.test.env.ScriptSetting;
import com.ibm.ensemble.test.env.VSCSetting;

import java.util.Set;

/*
 * This is the test driver record wrapper.
 * It holds 2 records:
 * 1. A set of "Java" script commands
 * 	To be executed by the testRunner, and strings for files to be written in relative locations
 * 2. Environment setup string, inputBeans objects
 * The recording of commands is done by the TestDriverRecord wrapper
 * The execution is done by the test driver
 */
public class TestDriverRecord {
	private String testName;
	private EnvironmentSetting envSetting;
	private ScriptSetting scriptSetting;
	private TestFiles testFiles;
	private TestDriver testDriver;
	
	/**
	 * The lower-cased name becomes the test directory, while the TestDriver receives the name as
	 * given, so "MyTest" uses directory mytest.
	 */
	public TestDriverRecord(String testName, boolean logToFile, boolean measureTime) throws Exception{
		this.testName = testName;
		testFiles = new TestFiles();
		// Passing false creates no Output subdirectory. If the directory cannot be created,
		// setTestPath only reports it on stderr and the constructor continues, and later file
		// writes into it return false.
		testFiles.setTestPath(testName.toLowerCase(), false);
		testDriver = new TestDriver(testName, logToFile, measureTime);
		
		//get current envSetting
		envSetting = Cloud.getInstance().getEnvironmentSetting();
		scriptSetting = envSetting.getScriptSetting();
	}
	
	public void createEnsemble(Environment.PlatformType ensembleType, String ensembleName, Boolean energyPolicy){
		scriptSetting.addCreateEnsembleStep(ensembleType, ensembleName);	
		testDriver.createEnsemble(ensembleType, ensembleName, energyPolicy);
	}
	
	public void removeEnsemble(String ensembleName){
		scriptSetting.addRemoveEnsembleStep(ensembleName);
		testDriver.removeEnsemble(ensembleName);
	}
	
	/**
	 * Only records the step; unlike removeHost, nothing is sent to the TestDriver.
	 */
	public void createHost(String ensembleName, String hostName, Integer coreNum, Long cpuTotal, Long memTotal, Integer mpioCount){
		scriptSetting.addCreateHostStep(ensembleName, hostName, coreNum, cpuTotal, memTotal);		
	}
	
	public void removeHost(String ensembleName, String hostName){
		scriptSetting.addRemoveHostStep(ensembleName, hostName);
		testDriver.removeHost(ensembleName, hostName);
	}
	
	/**
	 * Only records the step and writes a file; the TestDriver is not called.
	 */
	public void deploy(String ensembleName,  VSCSetting vscSetting, boolean autoStart, boolean execute){
		scriptSetting.addDeployStep(ensembleName, vscSetting, autoStart, execute);
		
		//deployment is always with an empty OVF
		//write a test OVF file anyway
		OVFBean ovfBean = new OVFBean();
		String ovf = ovfBean.toString();
		String vscName = vscSetting.getVscName();
		// The file is named after the VSC, so VSC "web" gives web.ovf in the test directory. A
		// failed write only prints to stderr, and the step stays recorded.
		if(testFiles.string2InputFile(ovf, vscName + ".ovf") == false){
			System.err.println("Failed to write test file");
		}
	}
	
	/**
	 * optimize, removeVsc, evacuate and urgentEvacuate all just append their step; none reaches
	 * the TestDriver.
	 */
	public void optimize(String ensembleName, boolean execute){
		scriptSetting.addOptimizeStep(ensembleName, execute);	
	}
	
	public void removeVsc(String ensembleName, String vscName, boolean execute){
		scriptSetting.addRemoveVscStep(ensembleName, vscName, execute);	
	}
	
	public void evacuate(String ensembleName, boolean execute, boolean evacHostNotVm, 
			Set<String> evacSet, boolean liveMigrate){
		scriptSetting.addEvacuateStep(ensembleName, execute, evacHostNotVm, evacSet, liveMigrate);
	}
	
	public void urgentEvacuate(String ensembleName, boolean execute, Set<String> evacSet, boolean liveMigrate, int maxConReloc){
		scriptSetting.addUrgentEvacuateStep(ensembleName, execute, evacSet, liveMigrate, maxConReloc);
	}
	
	/**
	 * Each constraint method records its step first and then applies the same constraint through
	 * the TestDriver.
	 */
	public void addMayNotLocateConstraint(String ensembleName, Set<String> vsNames, Set<String> hostNames){
			scriptSetting.addMayNotLocateConstraintStep(ensembleName, vsNames, hostNames);
			testDriver.addMayNotLocateConstraint(ensembleName, vsNames, hostNames);
	}
	
	public void addMayNotCoLocateConstraint(String ensembleName, Set<String> vsNames){
		scriptSetting.addMayNotCoLocateConstraintStep(ensembleName, vsNames);
		testDriver.addMayNotCoLocateConstraint(ensembleName, vsNames);
	}
	
	public void addResilientConstraint(String ensembleName, Set<String> vsNames){
		scriptSetting.addResilientConstraintStep(ensembleName, vsNames);
		testDriver.addResilientConstraint(ensembleName, vsNames);
	}
	public void addMayOnlyLocateConstraint(String ensembleName, Set<String> vsNames, Set<String> hostNames){
		scriptSetting.addMayOnlyLocateConstraintStep(ensembleName, vsNames, hostNames);
		testDriver.addMayOnlyLocateConstraint(ensembleName, vsNames, hostNames);
	}
	
	public void addLockedConstraint(String ensembleName, Set<String> vsNames){
		scriptSetting.addLockedConstraintStep(ensembleName, vsNames);
		testDriver.addLockedConstraint(ensembleName, vsNames);
	}
	
	/**
	 * Deletes files written so far, such as OVF files from deploy, then re-reads the cloud's
	 * settings so later steps go to the freshly fetched ScriptSetting.
	 */
	public void freeze(){
		//empty the input files directory
		testFiles.cleanInputDir();
		
		//get current envSetting
		envSetting = Cloud.getInstance().getEnvironmentSetting();
		//overwrite the existing scriptSetting
		scriptSetting = envSetting.getScriptSetting();
	}
	
	/**
	 * Builds the Environment from envSetting as last fetched. A construction failure or a failed
	 * write prints to stdout and returns, so no exception reaches the caller.
	 */
	public void save(){
		//Build the current environment bean
		Environment env; 
		try {
			env = new Environment(envSetting);
		} catch (Exception e) {
			System.out.println("Failed to save test");
			return;
		}
		
		//persist to file 
		if(testFiles.string2InputFile(env.toString(), "Env.xml") == false){
			System.out.println("Failed to save test");
		}
	}
}
