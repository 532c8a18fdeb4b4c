package com.ibm.ensemble.server.core.dependency;

/**
 * The connection details of a host's CIM access point: port, user id and password.
 */
public class HostDetails {

    private String portNumber;

    private String userId;

    private char[] password;

    public String getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public char[] getPassword() {
        return password;
    }

    public void setPassword(char[] password) {
        this.password = password;
    }
}
