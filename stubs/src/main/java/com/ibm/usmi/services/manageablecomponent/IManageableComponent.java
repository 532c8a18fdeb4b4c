/*
 * Stand-in for the platform's manageable component (an element related to a managed system).
 */
package com.ibm.usmi.services.manageablecomponent;

import com.ibm.usmi.services.manageableelement.IManageableElement;

public interface IManageableComponent extends IManageableElement {
}
