package com.ibm.avsm.planning.iface;

import java.util.logging.Logger;

/**
 * Links a job to its current transaction. getTransaction may return null, so check it before use.
 */
public interface IJobContext
{
    /**
     *  Access ITransaction object for current transaction - may be NULL if 
     *  no transaction exists
     * 
     *  @return ITransaction object
     */
    public ITransaction  getTransaction();
    
    /**
     *  Retrieve the Job object associated with this JobContext
     * 
     *  @return Job object associated with this JobContext
     */
    public IJob          getJob();
    
    public Logger        getLogger();
}
