package com.ibm.vrps.placement.adapter.impl.apc.energy;

import com.ibm.amp.AmpMachineData;
import com.ibm.amp.stateeffector.AMPCEffector;
import com.ibm.amp.statesensor.AMPCSensor;
import com.ibm.amp.statesensor.AMPCSensorControlState;
import com.ibm.amp.statesensor.clientside.AMPCSensorClient;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityEnergyUtilsAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.standalone.util.IDMapperUtil;
import com.ibm.vsi.util.EnergyUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/** The AMP client used within VRPS.
 * <br/>
 */
public class APCAdapterAMPCSensorEffector implements AMPCEffector, AMPCSensor {

    /** The Environment we work with. */
    protected Environment _env;

    /** The Advice Repository. */
    protected AdviceRepository _ar;

    /** Our origin id. */
    protected int _originID;

    /** Map PhysicalEntityID to PhysicalEntityEnergyUtilsAdviceElement, for all the
     *  physical entities that appear in that advice element.
     */
    protected Map<PhysicalEntityID, PhysicalEntityEnergyUtilsAdviceElement> _peAdviceMap;

    /** Logger for this class. */
    protected static final Logger __logger = Logger.getLogger("vsilogger.debug");


    /** Our constructor. */
    public APCAdapterAMPCSensorEffector(Environment env, AdviceRepository ar,
                                        int originID) {
        __logger.finer("@@APC-AMP@@ Initializing");
        _env = env;
        _ar = ar;
        _originID = originID;

        // The map is built once here, so advice elements added to the repository after
        // construction are never seen by this sensor.
        buildHostAdviceMap();

        __logger.finer("@@APC-AMP@@ Initialized");
    }

    /** Build the internal map of physical entity to advice element. */
    protected void buildHostAdviceMap() {
        _peAdviceMap = new HashMap<PhysicalEntityID, PhysicalEntityEnergyUtilsAdviceElement>();


        Set<AdviceElement> otherAEs = _ar.getAdviceElements(SetUtil.setOf(AdviceElementType.class, AdviceElementType.OTHER_AE),
                                                            null, null, null);

        // Build map for hosts to treat
        for (AdviceElement ae : otherAEs) {
            if (ae instanceof PhysicalEntityEnergyUtilsAdviceElement) {
                PhysicalEntityEnergyUtilsAdviceElement peeuae = (PhysicalEntityEnergyUtilsAdviceElement)ae;
                for (PhysicalEntityID peID : peeuae.getPhysicalEntityIDs()) {
                    __logger.finer("@@APC-AMP@@ Adding map entry for PE: " + peID);
                    // A physical entity listed in several advice elements keeps only the last one
                    // visited, and the set gives no visiting order.
                    _peAdviceMap.put(peID, peeuae);
                }
            }
        }
    }

    /* ---------------------- AMPCEffector Interface ------------------------ */

    public AmpMachineData gainControlOfMachine(String machineID) {
        // Does nothing within VRPS.
        return null;
    }

    public void giveUpControlOfMachine(String machineID) {
        // Does nothing within VRPS.
    }

    public void reallyUnhook() {
       // Does nothing.
    }

    public void unhook() {
        // Does nothing.
    }

    /* ---------------------------- AMPCSensor ------------------------------ */

    @Override
    public AMPCSensorControlState doIOrCouldIControl(String machineID) {
        __logger.finer("@@APC-AMP@@ Checking control for: " + machineID);
        // Check that this machine is one we know about from Environment
        PhysicalEntityID peID = IDMapperUtil.stringIDtoPEID(machineID);
        // Only doIOrCouldIControl rejects IDs unknown to the Environment. A known entity with no
        // advice element still gets NOT_AMP.
        PhysicalEntity pe = _env.getPhysicalConfiguration().getPE(peID);

        if (pe == null) {
            throw new RuntimeException("Checked control for an invalid PE: " + peID);
        }

        AmpMachineData amd = getMachineData(peID);
        return ampMachineDataToSensorControlState(amd);
    }


    /** Cnvert AmpMachineData to sensor control state.
     * @param amd - the machine data
     * @return the state
     */
    protected AMPCSensorControlState ampMachineDataToSensorControlState(AmpMachineData amd) {
        AMPCSensorControlState retVal = null;

        // No machine data means AMP doesn't manage this machine
        if (amd == null) {
            retVal = AMPCSensorControlState.NOT_AMP;
        } else if (!amd.isAssigned()) {
            retVal = AMPCSensorControlState.AMP_AVAILABLE;
        } else {
            String clientID = amd.getClientId();
            // An assigned machine must belong to this environment's client ID. A null or foreign
            // client ID throws instead of being reported as a state.
            if (clientID == null || !clientID.equals(getMyClientID())) {
                // This would only happen if AMP has been misconfigured!!!
                throw new RuntimeException("Invalid client ID according to AMP: " + clientID);
            }
            retVal = AMPCSensorControlState.AMP_MINE;
        }

        __logger.finer("@@APC-AMP@@ Returned control state is:" + retVal);

        return retVal;
    }

    public String getMyClientID() {
        // Recomputed from the environment name on every call, so a renamed environment changes the
        // ID that assigned machines must match.
        String clientID = EnergyUtil.getAMPClientID(_env.getEnvironmentName());

        __logger.finer("@@APC-AMP@@ My client ID: " + clientID);
        return clientID;
    }

    /** Get the AMP machine data for a physical entity.
     * @param peID - the physical entity id
     * @return the data, or null if there is none
     */
    protected AmpMachineData getMachineData(PhysicalEntityID peID) {

        __logger.finer("@@APC-AMP@@ Get machine data for PE: " + peID);

        PhysicalEntityEnergyUtilsAdviceElement peeuae = _peAdviceMap.get(peID);
        if (peeuae == null) {
            __logger.finer("@@APC-AMP@@ NO machine data for PE: " + peID);
            return null;
        }


        // Assumes the host power data is an AmpMachineData. Any other type fails with a
        // ClassCastException.
        AmpMachineData amd = (AmpMachineData) peeuae.getPowerData().getHostPowerData();
        __logger.finer("@@APC-AMP@@ Machine data for PE: " + peID +" ==>" + amd);

        return amd;
    }

    @Override
    public AmpMachineData getMachineData(String machineID) {
        // Unlike doIOrCouldIControl, an ID unknown to the Environment is not rejected here and
        // simply yields null.
        PhysicalEntityID peID = IDMapperUtil.stringIDtoPEID(machineID);
        AmpMachineData amd = getMachineData(peID);

        // Throws if AMP reports the machine assigned to another client
        ampMachineDataToSensorControlState(amd);
        return amd;
    }


    public void subscribe(AMPCSensorClient client,
                          boolean initialStateCallback) {

        // Only subscriptions asking for an initial callback are supported. The client is not kept,
        // so this push is the only one it ever gets.
        if (!initialStateCallback) {
            throw new RuntimeException("AMP client sensor called with initialStateCallback = FALSE");
        }
        // Push the initial value for each machine to the client
        for (PhysicalEntityID peID : _peAdviceMap.keySet()) {
            __logger.finer("@@APC-AMP@@ Pushing machine data for PE:" + peID);

            // Pushes data for every mapped entity without the client ID check that
            // getMachineData(String) applies.
            client.ampMachineChanged(getMachineData(peID));
        }
    }

    public void unsubscribe(AMPCSensorClient client) {
        // Does nothing
    }

}
