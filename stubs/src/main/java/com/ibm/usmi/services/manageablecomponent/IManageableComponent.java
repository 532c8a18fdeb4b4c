/*
 * Stand-in for the platform's manageable component (an element related to a managed system).
 */
package com.ibm.usmi.services.manageablecomponent;

import java.util.List;

import com.ibm.usmi.services.manageableelement.IManageableElement;

public interface IManageableComponent extends IManageableElement {

	/** The components related to this one by any of the relationship types, of any of the resource types. */
	List<IManageableComponent> getRelatedComponents(List<String> relationshipTypes, List<String> resourceTypes);
}
