/*
 * Stand-in for the management server's platform: the activator that registers the host's
 * services in the OSGi registry, and the host's command-line service that runs typed commands.
 */
package hoststandin;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import com.ibm.director.im.common.interfaces.service.ImageService;
import com.ibm.director.vmc.relocation.client.IVmcRelocationService;
import com.ibm.director.vmc.resiliency.services.IResiliencyService;
import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.client.remotesession.IRemoteSessionService;
import com.ibm.usmi.services.events.IEventRouterService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointService;
import com.ibm.usmi.services.scheduler.IJobService;
import com.ibm.usmi.services.task.ITaskService;

public class HostActivator implements BundleActivator {

	private static final Logger LOG = Logger.getLogger(HostActivator.class.getName());

	/** The files, in any part's resources, that name the classes of the host's command-line commands. */
	static final String COMMAND_FILES = "META-INF/host-commands.properties";

	/** Commands given to the host's command-line service, by name. */
	static final Map<String, Function<String[], String>> COMMANDS = new ConcurrentHashMap<String, Function<String[], String>>();

	final HostElements elements = new HostElements();
	final HostResources resources = new HostResources();
	final HostEvents events = new HostEvents();
	final HostJobs jobs = new HostJobs();
	final HostSystems systems = new HostSystems();

	/** Each service is registered as an object of its own: the project's trackers tell services apart by type. */
	public void start(BundleContext context) throws Exception {
		HostNaming.install();
		context.registerService(IManageableElementService.class.getName(), elements, null);
		context.registerService(IManageableEndpointService.class.getName(), new IManageableEndpointService() {
		}, null);
		context.registerService(ResourceCachingService.class.getName(), resources, null);
		context.registerService(IEventRouterService.class.getName(), events, null);
		context.registerService(IJobService.class.getName(), jobs, null);
		context.registerService(ITaskService.class.getName(), jobs.tasks, null);
		context.registerService(IVirtualizationService.class.getName(), systems.virtualization, null);
		context.registerService(IResiliencyService.class.getName(), systems.resiliency, null);
		context.registerService(ImageService.class.getName(), systems.images, null);
		context.registerService(IVmcRelocationService.class.getName(), systems.relocation, null);
		context.registerService(IRemoteSessionService.class.getName(), systems.sessions, null);
		loadCommands();
		LOG.info("stand-in host platform started: " + COMMANDS.size() + " commands");
	}

	public void stop(BundleContext context) throws Exception {
		LOG.info("stand-in host platform stopped");
	}

	/** Registers each command named in the command files: "name=class", the class holding a method of that name. */
	static void loadCommands() throws Exception {
		Enumeration<URL> files = HostActivator.class.getClassLoader().getResources(COMMAND_FILES);
		while (files.hasMoreElements()) {
			Properties names = new Properties();
			InputStream in = files.nextElement().openStream();
			try {
				names.load(in);
			} finally {
				in.close();
			}
			for (String name : names.stringPropertyNames()) {
				final Method method;
				try {
					method = Class.forName(names.getProperty(name).trim()).getMethod(name, Locale.class,
							String[].class, String[].class, Writer.class, Writer.class, Reader.class);
				} catch (ClassNotFoundException e) {
					LOG.warning("command " + name + " is not in this build: " + e.getMessage());
					continue;
				}
				COMMANDS.put(name, new Function<String[], String>() {
					public String apply(String[] args) {
						return runCli(method, args);
					}
				});
			}
		}
	}

	/** Runs one command method on a new instance of its class; answers its output, errors and return code. */
	static String runCli(Method method, String[] args) {
		StringWriter out = new StringWriter();
		StringWriter err = new StringWriter();
		Object rc;
		try {
			Object cli = method.getDeclaringClass().getDeclaredConstructor().newInstance();
			rc = method.invoke(cli, ThreadContextService.getLocale(), args, new String[0], out, err, new StringReader(""));
		} catch (InvocationTargetException e) {
			rc = e.getCause();
		} catch (Exception e) {
			rc = e;
		}
		return out.toString() + err.toString() + (out.getBuffer().length() + err.getBuffer().length() > 0 ? "\n" : "")
				+ method.getName() + " returned " + rc;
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
