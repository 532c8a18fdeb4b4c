/*
 * Maps source PropertyObject keys to target PropertyObject values between a source and a target
 * ClassObject. addPropertyMapping fills the map. getTargetProperty looks up by key equality, while
 * getSourceProperty scans the keys by name and ignores case.
 */
package com.ibm.ensemble.local.data.syncup;

import java.util.HashMap;
import java.util.Set;

/**
 * Holding data for mapping between the properties of a source type
 * and the properties of a target type.
 */
public class DataMapping {
	private static final String
	COPYRIGHT =
		"\n\n" + //$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + //$NON-NLS-1$
		"\n"; //$NON-NLS-1$
	
	private transient ClassObject sourceClassObject;
	private transient ClassObject targetClassObject;
	
	private transient HashMap<PropertyObject, PropertyObject> propertyMapping;
	
	public DataMapping(ClassObject sourceClassObject, ClassObject targetClassObject) {
		propertyMapping = new HashMap<PropertyObject, PropertyObject>();
		this.sourceClassObject = sourceClassObject;
		this.targetClassObject = targetClassObject;
	}
	
	public ClassObject getSourceClassObject() {
		return sourceClassObject;
	}
	public void setSourceClassObject(ClassObject sourceClassObject) {
		this.sourceClassObject = sourceClassObject;
	}
	public ClassObject getTargetClassObject() {
		return targetClassObject;
	}
	public void setTargetClassObject(ClassObject targetClassObject) {
		this.targetClassObject = targetClassObject;
	}
	
	/**
	 * Returns the map itself, not a copy, so a caller's changes alter this mapping.
	 */
	public HashMap<PropertyObject, PropertyObject> getPropertyMapping() {
		return propertyMapping;
	}
	
	/**
	 * put replaces the target of an equal source key, so mapping the same source twice keeps only
	 * the later target.
	 */
	public void addPropertyMapping(PropertyObject sourceProperty, PropertyObject targetProperty) {
		propertyMapping.put(sourceProperty, targetProperty);
	}
	
	public PropertyObject getTargetProperty(String sourcePropertyName) {
		// create dummy key for the lookup
		PropertyObject prop = new PropertyObject(sourcePropertyName);
		// The lookup finds an entry only if PropertyObject's equals and hashCode treat this
		// name-only instance as equal to the stored key.
		return propertyMapping.get(prop);
	}
	
	public PropertyObject getSourceProperty(String sourcePropertyName) {
		Set<PropertyObject> sourcePropertySet = propertyMapping.keySet();
		
		PropertyObject prop = null;
		// This is a linear scan in HashMap order. With keys "Name" and "id", asking for "NAME"
		// returns the "Name" key, and no match returns null. A null argument throws
		// NullPointerException at equalsIgnoreCase whenever the map has at least one key.
		for (PropertyObject currProp : sourcePropertySet) {
			String currPropName = currProp.getName();
			if (sourcePropertyName.equalsIgnoreCase(currPropName)) {
				prop = currProp;
				break;
			}
		}
		
		return prop;
	}
}
