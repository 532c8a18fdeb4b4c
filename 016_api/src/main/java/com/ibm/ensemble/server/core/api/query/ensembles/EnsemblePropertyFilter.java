/*
 * Matches an ensemble whose named property is a string that fully matches a wildcard pattern,
 * ignoring case. toString renders the pattern back in a like/% form.
 */
package com.ibm.ensemble.server.core.api.query.ensembles;

import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.query.Filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This filter matches ensemble if it has same value for expected property 
 * Property value may use reg-exp signs like asterisks (*)
 */
public class EnsemblePropertyFilter implements Filter<ServerEnsemble> {
	private String propertyName;
	private String propertyValue;
	
	public EnsemblePropertyFilter(String propertyName, String propertyValue) {
		this.propertyName = propertyName;
		// Only * is translated, and other regex characters stay active, so "web*" becomes "web.*",
		// which matches "WebServer1" but not "myweb".
		this.propertyValue = propertyValue.replace("*", ".*");
		
	}

	@Override
	public boolean matches(ServerEnsemble ensemble) {
		boolean isMatches = false;
		
		// A missing or non-string property fails the instanceof check, and the method returns
		// false.
		if (ensemble.getProperties().get(propertyName) instanceof String) {
			String stringValue = (String)ensemble.getProperties().get(propertyName);
			Pattern p = Pattern.compile(propertyValue, Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(stringValue);
			isMatches = m.matches();
		}
		
		return isMatches;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getPropertyValue() {
		return propertyValue;
	}
	
	@Override
	public String toString() {
		// The .* sequence is quoted literally so that each one turns back into %. For example,
		// name os with value lin* prints os like 'lin%'.
		return getPropertyName() + " like '" + getPropertyValue().replaceAll("\\Q.*\\E", "%") + "'";
	}
}
