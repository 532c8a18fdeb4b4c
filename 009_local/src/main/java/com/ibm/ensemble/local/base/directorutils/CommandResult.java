package com.ibm.ensemble.local.base.directorutils;

import com.ibm.ensemble.local.base.diagnostic.DiagnosticManager;

import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The CommandResult class specifies an object that represents the results of
 * execution of an operating system command. Information is maintained such as
 * the standard output, standard error and the exit status of a command.
 */
public class CommandResult {

    protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor. All Rights Reserved.\n\n";

    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

    private static final String CLASS = CommandResult.class.getName();

    private String stdout = null;

    private String stderr = null;

    /**
     * The constructor always sets a non-null value. It can only become null through
     * setExitStatus(null).
     */
    private Integer exitStatus = null;

    /**
     * Hashtable rejects null keys and values. put with either one null, or get(null), throws
     * NullPointerException. The initial capacity of 3 grows as needed.
     */
    private transient Hashtable<String, Object> propertyHashtable = new Hashtable<String, Object>(
									       3);

    /**
     * The exit status. If the command was successfully executed then a value of
     * 0 is returned. If the command failed to run a non-zero error code is
     * returned. If the command was not executed at all then the exit status is
     * set to null.
     */
    public CommandResult(int ex, String out, String err) {
	// The int is boxed, so exitStatus is never null after construction.
	this.exitStatus = Integer.valueOf(ex);
	this.stdout = out;
	this.stderr = err;
    }

    /**
     * Sets the standard output of the previously executed command.
     */
    public void setStandardOutput(String output) {
	this.stdout = output;

    }

    /**
     * Gets the standard output of the previously executed command.
     */
    public String getStandardOutput() {
	return this.stdout;

    }

    /**
     * Sets the standard error of the previously executed command.
     */
    public void setStandardError(String error) {
	this.stderr = error;

    }

    /**
     * Gets the standard error of the previously executed command.
     */
    public String getStandardError() {
	return this.stderr;

    }

    /**
     * Set the exit status of a previously executed command. If the command was
     * successfully executed then a value of 0 is returned. If the command was
     * not executed at all or no command was executed then this attribute shall
     * have a value of null.
     * 
     */
    public void setExitStatus(Integer status) {
	this.exitStatus = status;

    }

    /**
     * Gets the exit status of a previously executed command. If the command was
     * successfully executed then a value of 0 is returned. If the command was
     * not executed at all or no command was executed then this attribute shall
     * have a value of null.
     * 
     */
    public Integer getExitStatus() {
	return this.exitStatus;

    }

    /**
     * @return The value of the property indicated by the supplied name.
     * @param property
     *            The name of the property to obtain.
     */
    public Object getProperty(String property) {
	return propertyHashtable.get(property);
    }

    /**
     * @return The set containing the names of all properties set on this
     *         CommandResult.
     */
    public Set<String> getProperties() {
	// This is a live view backed by the table, so removing a name from it removes that property.
	return propertyHashtable.keySet();
    }

    /**
     * Sets the value of the property indicated by the supplied name.
     * 
     * @param property
     *            The name of the property for which to set a value.
     * @param value
     *            The Value of the property
     */
    public void setProperty(String property, Object value) {
	// Logging needs both FINEST on this logger and DiagnosticManager.isLoggable(). Only then is
	// the value's toString() called.
	if (LOGGER.isLoggable(Level.FINEST) && DiagnosticManager.isLoggable()) {
	    LOGGER.log(
		Level.FINEST,
		new StringBuilder().append(CLASS).append("setProperty()")
		    .append("\n").append(" property:           ")
		    .append(property).append("\n").append(" value:              ")
		    .append(value).toString());
	}
	// Setting an existing name replaces its previous value.
	propertyHashtable.put(property, value);
    }

    /**
     * 
     * @return a String representation of the object.
     */
    public String toString() {
	// Properties are not included in this output. Null fields print as "null".
	StringBuffer s = new StringBuffer();
	s.append(this.getClass().getName());
	s.append("\n  Exit Status=").append(this.exitStatus);
	s.append("\n  stdout=").append(this.stdout);
	s.append("\n  stderr=").append(this.stderr);
	return s.toString();

    }
}
