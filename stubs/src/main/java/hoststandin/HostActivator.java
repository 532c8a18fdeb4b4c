/*
 * Stand-in for the management server's platform: the activator that registers the host's
 * services in the OSGi registry, and the host's command-line service that runs typed commands.
 */
package hoststandin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class HostActivator implements BundleActivator {

	private static final Logger LOG = Logger.getLogger(HostActivator.class.getName());

	/** Commands given to the host's command-line service, by name. */
	static final Map<String, Function<String[], String>> COMMANDS = new ConcurrentHashMap<String, Function<String[], String>>();

	public void start(BundleContext context) throws Exception {
		LOG.info("stand-in host platform started");
	}

	public void stop(BundleContext context) throws Exception {
		LOG.info("stand-in host platform stopped");
	}

	/** Runs one typed line: its first word names the command, the rest are its arguments. */
	static String runCommand(String line) {
		String[] words = line.split("\\s+");
		Function<String[], String> command = COMMANDS.get(words[0]);
		if (command == null) {
			return "unknown command: " + words[0];
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		return command.apply(args);
	}
}
