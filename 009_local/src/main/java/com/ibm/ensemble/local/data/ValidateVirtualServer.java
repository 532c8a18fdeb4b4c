package com.ibm.ensemble.local.data;

/**
 * A virtual server as the pool validation sees it: its name and object id.
 */
public class ValidateVirtualServer {

    public String name;
    public Long   id;

    public ValidateVirtualServer(String name, Long id) {
        super();
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }
}
