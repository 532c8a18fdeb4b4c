/*
 * Stand-in for the image manager's common-repository helper: whether a repository resource is a
 * common repository.
 */
package com.ibm.director.im.cr;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

public class Utils {

	public static boolean isCRRepository(ResourceInstance repository) {
		Property type = repository.getProperty("RepositoryType");
		return type != null && "CR".equalsIgnoreCase(type.getValue());
	}
}
