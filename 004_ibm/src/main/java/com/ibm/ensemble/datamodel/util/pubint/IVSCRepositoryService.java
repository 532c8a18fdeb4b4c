/*
 * Contract for building and reading VSC records inside a job context: addVSC turns an OVF
 * description into a record and returns its id, which getVSCInfo takes to fetch the record back.
 */
package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.local.base.ovf.OVFBean;

public interface IVSCRepositoryService {

    public static final String NAME = IVSCRepositoryService.class.getName();

    public String addVSC(IJobContext jobCtx, String ensembleId, OVFBean ovfObj)
            throws DataModelException;

    public VSCInfo getVSCInfo(IJobContext jobCtx, String vscId) throws DataModelException;

}
