package com.ibm.ensemble.common.cmd;

/**
 * The results of command execution.
 */
public class CommandResult {

	/**
	 * Could be null if no exit status is known
	 */
	private Integer exitStatus = null;
	
	/**
	 * Can be null if no output data is known
	 */
	private String stdout = null;
	
	/**
	 * Can be null if no error data is known
	 */
	private String stderr = null;
	
	/**
	 * The int is boxed here, so the exit status starts non-null; only setExitStatus(null) can
	 * clear it later.
	 */
	public CommandResult(int exitStatus, String stdout, String stderr) {
		this.exitStatus = exitStatus;
		this.stdout     = stdout;
		this.stderr     = stderr;
	}
	
	public void setStandardOutput(String stdout) {
		this.stdout = stdout;
	}
	
	public String getStandardOutput() {
		return this.stdout;
	}
	
	public void setStandardError(String stderr) {
		this.stderr = stderr;
	}
	
	public String getStandardError() {
		return this.stderr;
	}
	
	public void setExitStatus(Integer e) {
		this.exitStatus = e;
	}
	
	public Integer getExitStatus() {
		return this.exitStatus;
	}
	
	/**
	 * Fields that are unset print as "null", one field per line after the class name.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		
		s.append(getClass().getName());
		
		s.append("\n  Exit Status="+this.exitStatus);
		s.append("\n  stdout="+this.stdout);
		s.append("\n  stderr="+this.stderr);
		
		return s.toString();
	}
}
