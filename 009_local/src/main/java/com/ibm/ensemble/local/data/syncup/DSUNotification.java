package com.ibm.ensemble.local.data.syncup;

import com.ibm.usmi.services.manageableelement.IManageableElement;

import java.util.List;

/**
 * JUnit hook: gives the virtual servers of a host in place of the platform (see
 * DataSynchronizerUtils.setDSUNotification).
 */
public interface DSUNotification {

    List<IManageableElement> getVirtualServers(long hostID);
}
