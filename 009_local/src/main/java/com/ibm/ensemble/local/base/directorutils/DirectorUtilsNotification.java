package com.ibm.ensemble.local.base.directorutils;

import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

import java.util.List;

/**
 * JUnit hook: in simulation mode, gives the capability components of an endpoint in place of the
 * platform (see DirectorUtils.setDirectorUtilsNotification).
 */
public interface DirectorUtilsNotification {

    List<IManageableComponent> getCapabilityValues(IManageableEndpoint mep);
}
