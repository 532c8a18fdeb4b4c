/*
 * Simulates the southbound platform by recording changes directly in the data model instead of
 * acting on hosts. Create, relocate and state changes each receive or fetch a VSInfo, change one
 * field, and store it back through the data model service with DMStoreOperation.UPDATE. Data-model
 * failures are wrapped in SouthBoundException. Delete only logs, while restart, command execution
 * and platform settings do nothing, and the command returns null. No state is kept between calls
 * beyond the static logger and class constants.
 */
package com.ibm.ensemble.southbound.dummy;

import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.PlatformConfigParameters;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.RegisteredAdvisor;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DummySouthBoundServiceImpl implements ISouthBoundService {

    
    
    /**
     * Uses the same "vsilogger" name as SBAdaptersFactory, so both classes write to the same
     * logger.
     */
    static Logger sLOGGER =  Logger.getLogger("vsilogger");
    
    static final Class<DummySouthBoundServiceImpl> sCLASS = DummySouthBoundServiceImpl.class;

    static final String CLASS = sCLASS.getName();



    @Override
    public void createVS(IJobContext jobContext, String ensembleId,
        VSInfo vsInfo, String hsId,
        IPlacementService.VsOperationalState initState) throws SouthBoundException {
        final String METHOD = "createVS";
        IDataModelService dataModelSrv = ServicesFactory.getDataModelService();
        sLOGGER.logp(Level.INFO, sCLASS.getName(), METHOD, "About to create VS with info: " + vsInfo);
        // Mutates the caller's VSInfo, so the caller sees the new host id after return even if the
        // update below fails.
        vsInfo.setHsId(hsId);
        try {
            dataModelSrv.updateVS(jobContext, vsInfo, DMStoreOperation.UPDATE);
        } catch (DataModelException e) {
            // Wrapping keeps the method's checked exceptions to SouthBoundException alone.
            throw new SouthBoundException(e);
        }

    }

    @Override
    public void deleteVS(IJobContext jobContext, String ensembleId, String vsId)
        throws SouthBoundException {
        // Only logs; the VS record stays in the data model.
        sLOGGER.info("Deleting VS: "+ vsId);

    }

    @Override
    public void relocateVS(IJobContext jobContext, String ensembleId,
        String vsId, String target_hsId, boolean live_migrate, IPlacementService.VsOperationalState initState) throws SouthBoundException {
        final String METHOD = "relocateVS";
        sLOGGER.entering(sCLASS.getName(), METHOD);
        try {
            // The broad catch also turns runtime failures, such as a NullPointerException when no
            // VSInfo is returned, into SouthBoundException; live_migrate and initState are not
            // used.
            VSInfo vsInfo = ServicesFactory.getDataModelService().getVSInfo(jobContext, ensembleId, vsId);
            vsInfo.setHsId(target_hsId);
            ServicesFactory.getDataModelService().updateVS(jobContext, vsInfo, DMStoreOperation.UPDATE);
        } catch (Exception e) {
            throw new SouthBoundException(e);
        }
    }

    @Override
    public CommandResult execCommand(IJobContext jobContext, String ensembleId,
        String command, String id, EntityType type) throws SouthBoundException {

        // No command is run; callers receive null rather than a CommandResult.
        return null;
    }

    /**
     * Does nothing; the stored VS is not changed.
     */
    @Override
    public void restartVS(IJobContext jobContext, String ensembleId,
        String vsId, String hsId) throws SouthBoundException {

    }

    @Override
    public void setVSState(IJobContext jobContext, String ensembleId,
        String vsId, IPlacementService.VsOperationalState state) throws SouthBoundException {

        // Same read-modify-write as relocateVS, but it changes the state field instead of the host
        // id.
        try {
            VSInfo vsInfo = ServicesFactory.getDataModelService().getVSInfo(jobContext, ensembleId, vsId);
            vsInfo.setVsState(state);
            ServicesFactory.getDataModelService().updateVS(jobContext, vsInfo, DMStoreOperation.UPDATE);
        } catch (Exception e) {
            throw new SouthBoundException(e);
        }
    }

    /**
     * Ignores the settings; nothing is recorded in the data model.
     */
    @Override
    public void modifyVSPlatformSettings (IJobContext jobContext,
            String ensembleId, String vsId, PlatformConfigParameters resources) throws SouthBoundException{
        
    }

    @Override
    public RegisteredAdvisor asAdvisor() {
        return null;
    }

    @Override
    public RegisteredHandler asHandler() {
        return null;
    }

    @Override
    public RegisteredOperationFilter asOperationFilter() {
        return null;
    }

}
