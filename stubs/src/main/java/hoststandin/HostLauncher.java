/*
 * Stand-in for the management server's host program: it boots Apache Felix in-process, with the
 * stand-in host's activator (which registers the platform services) first and then the project's
 * own activators as system-bundle activators, and stays up until its standard input ends. Lines
 * typed on standard input are handed to the host's command-line service.
 */
package hoststandin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.felix.framework.Felix;
import org.apache.felix.framework.util.FelixConstants;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class HostLauncher {

	private static final Logger LOG = Logger.getLogger(HostLauncher.class.getName());

	/** The system-bundle activators, in start order: the stand-in host, then the project's. */
	static List<BundleActivator> activators() {
		List<BundleActivator> list = new ArrayList<BundleActivator>();
		list.add(new HostActivator());
		list.add(new org.apache.felix.eventadmin.impl.Activator());
		list.add(new com.ibm.ensemble.local.BundleActivator());
		return list;
	}

	public static Framework start(File storage) throws Exception {
		Map<String, Object> config = new HashMap<String, Object>();
		config.put(Constants.FRAMEWORK_STORAGE, storage.getAbsolutePath());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		config.put(FelixConstants.SYSTEMBUNDLE_ACTIVATORS_PROP, activators());
		Framework felix = new Felix(config);
		felix.init();
		felix.start();
		LOG.info("OSGi framework is active (state " + felix.getState() + ")");
		return felix;
	}

	public static void main(String[] args) throws Exception {
		File storage = new File(System.getProperty("host.storage", "target/felix-cache"));
		Framework felix = start(storage);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().length() > 0) {
				System.out.println(HostActivator.runCommand(line.trim()));
			}
		}
		LOG.info("standard input ended: stopping the OSGi framework");
		felix.stop();
		felix.waitForStop(30000);
		LOG.info("OSGi framework stopped");
	}
}
