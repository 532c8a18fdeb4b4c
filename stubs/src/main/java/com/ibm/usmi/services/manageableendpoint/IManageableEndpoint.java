/*
 * Stand-in for the platform's manageable endpoint (a system that it manages).
 */
package com.ibm.usmi.services.manageableendpoint;

import java.util.List;

import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableelement.IManageableElement;

public interface IManageableEndpoint extends IManageableElement {

	List<IManageableComponent> getRelatedComponents(List<String> relationshipTypes, List<String> resourceTypes);
}
