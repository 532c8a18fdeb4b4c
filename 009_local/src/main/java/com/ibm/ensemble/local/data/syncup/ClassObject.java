/*
 * Holds a type name, a persistence class name and a set of PropertyObject entries for one class.
 * DataMapping pairs two of these as source and target. The two names have getters and setters,
 * while properties can only be added.
 */
package com.ibm.ensemble.local.data.syncup;

import java.util.HashSet;
import java.util.Set;

public class ClassObject {
	private static final String
	COPYRIGHT =
		"\n\n" + //$NON-NLS-1$
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + //$NON-NLS-1$
		"\n"; //$NON-NLS-1$
	
	private transient String objectTypeName;
	private transient String objectPersistsnceJPAClassName;
	
	/**
	 * The set is created along with the object, so addProperty never meets null. HashSet keeps one
	 * of any properties that are equal under PropertyObject's equals and hashCode, so adding an
	 * equal one again changes nothing.
	 */
	private transient Set<PropertyObject> properties = new HashSet<PropertyObject>();
	
	/**
	 * Both names are stored as given, including null, and the object starts with no properties.
	 */
	public ClassObject(String objectTypeName, String objectPersistsnceJPAClassName) {
		this.objectTypeName = objectTypeName;
		this.objectPersistsnceJPAClassName = objectPersistsnceJPAClassName;
	}

	public String getObjectTypeName() {
		return objectTypeName;
	}

	public void setObjectTypeName(String objectTypeName) {
		this.objectTypeName = objectTypeName;
	}

	public String getObjectPersistsnceJPAClassName() {
		return objectPersistsnceJPAClassName;
	}

	public void setObjectPersistsnceJPAClassName(
			String objectPersistsnceJPAClassName) {
		this.objectPersistsnceJPAClassName = objectPersistsnceJPAClassName;
	}
	
	public void addProperty(PropertyObject property) {
		properties.add(property);
	}
}
