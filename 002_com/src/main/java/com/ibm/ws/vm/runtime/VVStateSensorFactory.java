package com.ibm.ws.vm.runtime;

import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.ws.vm.runtime.pub2.VVStateSensorManagerNoNode;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory to create a VVStateSensor within the process.
 * The factory is defined at a VM level and is a Singleton within that VM,
 * so VVStateSensor.getInstance will always return the same instance for the same
 * VM!
 * 
 */
public class VVStateSensorFactory {
    @Deprecated
    static public enum Type {
        fromODC, fromStandAlone, noNodes;
    }

    private final static Logger fsLog = Logger.getLogger(VVStateSensorFactory.class.getName(), null);

    private static VVStateSensorFactory fsInstance = null;

    /**
     * The first factory constructed becomes the process singleton. Another of the same class is
     * ignored. One of a different class is reported through FFDCShim and rejected with
     * VVStateSensorSetupException.
     */
    public VVStateSensorFactory() throws VVStateSensorSetupException {
        synchronized (VVStateSensorFactory.class) {
            if (fsInstance == null) {
                fsInstance = this;
            } else {
                if (fsInstance.getClass() != this.getClass()) {
                    VVStateSensorSetupException ex = new VVStateSensorSetupException("Factory already setup of class " + fsInstance.getClass()
                                                                                     + " new factory class is " + this.getClass());
                    FFDCShim.processException(ex, VVStateSensorFactory.class.getName(), "52");
                    throw ex;
                } else {
                    if (fsLog.isLoggable(Level.FINEST)) {
                        fsLog.log(Level.FINEST, "Factory of instance " + fsInstance.getClass() + " already setup, ignoring new factory");
                    }
                }
            }
        }
    }

    /**
     * Creates a state sensor from the registered factory.
     * 
     * @return
     */
    public static synchronized VVStateSensor create() {
        // Without a prior factory constructor call this throws NullPointerException. Each call
        // builds a new sensor, so callers should go through VVStateSensor.getInstance, which
        // caches the first one.
        synchronized (VVStateSensorFactory.class) {
            if (fsInstance == null) {
                throw new NullPointerException("VVStateSensorFactory not initialized");
            } else {
                return fsInstance.createStateSensor();
            }
        }
    }

    /**
     * Subclasses override this to supply their own sensor type.
     */
    protected VVStateSensor createStateSensor() {
        return new VVStateSensorManagerNoNode();
    }

    /**
     * Deprecated
     */
    @Deprecated
    public static void setType(Type type) {
        //ignore calls
    }

}
