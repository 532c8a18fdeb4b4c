/*
 * Builds a real AmpServiceImpl and registers the standard, standalone and simulation runtime
 * contributions. It then applies properties loaded from the classpath and starts the service,
 * blocking until the start task completes. Any failure along the way is printed and yields null,
 * so callers must check the result before use.
 */
package com.ibm.ensemble.test.external;

import com.ibm.amp.AmpService;
import com.ibm.amp.impl.AmpServiceConfig;
import com.ibm.amp.impl.AmpServiceImpl;
import com.ibm.amp.impl.RuntimeEnvironmentContributions;
import com.ibm.ensemble.common.external.IExternalServicesFactory;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.io.InputStream;
import java.util.Properties;

/**
 * Creates and starts a simulated AMP service configured from ampService.properties.
 */
public class ExternalServicesSimulationFactoryImpl implements
        IExternalServicesFactory {

    /**
     * Reports task progress and status changes only by printing them to standard output. It is
     * passed to start so each transition can be seen in the test output.
     */
    private static class TestCallback implements VSPTaskCallback<Object> {

        @Override
        public void progressChanged(VSPTaskData data) {
            System.out.println("Task progress changed. data=" + data);
        }

        @Override
        public void statusChanged(VSPTaskData data, Object result,
                Throwable error) {
            System.out.println("Task status changed. data=" + data + " result=" + result
                    + " error=" + error);
        }
    }

    @Override
    public AmpService getAmpService() {
        try {
            AmpServiceImpl amp = new AmpServiceImpl();
            AmpServiceConfig config = new AmpServiceConfig(amp);
            // All three contribution sets are registered before the configuration is applied and
            // the service started.
            RuntimeEnvironmentContributions
                    .registerAllContributions();
            com.ibm.amp.impl.standalone.RuntimeEnvironmentContributions
                    .registerAllContributions();
            com.ibm.amp.impl.vsisim.RuntimeEnvironmentContributions
                    .registerAllContributions();

            Properties props = new Properties();
            String propertiesFile = "com/ibm/ensemble/test/external/ampService.properties";
            // The path is resolved from the classpath root. If the file is missing, the stream is
            // null, load then throws, and the catch below turns this into a null result.
            InputStream is = ExternalServicesSimulationFactoryImpl.class.getClassLoader().getResourceAsStream(propertiesFile);
            try {
                props.load(is);
            } finally {
                if (is != null) {
                    is.close();
                }
            }

            config.setParameters(props);

            // get() blocks until the start task finishes, so a returned service has already
            // started. A failure during start surfaces here as an exception and ends in the null
            // return.
            VSPTaskHandle<Void> handle1 = amp.start(new TestCallback());
            handle1.get();

            return amp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
