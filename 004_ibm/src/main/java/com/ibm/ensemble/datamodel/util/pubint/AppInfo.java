package com.ibm.ensemble.datamodel.util.pubint;

/**
 * An application that runs in a virtual server, as listed in VSInfo.getApps.
 */
public class AppInfo {
    private final String name;

    public AppInfo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
