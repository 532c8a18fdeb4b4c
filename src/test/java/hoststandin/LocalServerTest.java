package hoststandin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.launch.Framework;

import com.ibm.amp.AmpClientCallback;
import com.ibm.amp.AmpMachineData;
import com.ibm.amp.AmpService;
import com.ibm.ensemble.local.am.advisor.AMAdviceProcessing;
import com.ibm.ensemble.local.am.definitions.AMIEventDefinitionUtils;
import com.ibm.ensemble.local.am.recovery.AMRecoveryAction;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.base.common.BaseExternalServices;
import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.completion.BaseCompletion;
import com.ibm.ensemble.local.base.dumpservices.DumpServices;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ServerTopicCollection;
import com.ibm.ensemble.local.base.messaging.TopicNames;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.energy.EnsembleEnergyController;
import com.ibm.ensemble.local.events.EnsembleEvent;
import com.ibm.ensemble.local.events.impl.EnsembleEventFactory;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.om.common.OMInitialization;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.ensemble.test.external.ExternalServicesSimulationFactoryImpl;
import com.ibm.ensemble.test.env.Environment;
import com.ibm.ensemble.test.env.Environment.PowerState;
import com.ibm.ensemble.common.external.IExternalServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.CloudSimulator.Cloud;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.scheduler.IJobService;

/**
 * The local ensemble server as the launcher starts it: the stand-in host, then 009_local's
 * activators on embedded Derby. One framework serves all the jobs here.
 */
public class LocalServerTest {

	private static File dir;
	private static Framework felix;
	private static BundleContext context;

	@BeforeClass
	public static void start() throws Exception {
		dir = Files.createTempDirectory("localserver").toFile();
		System.setProperty("host.database", new File(dir, "database").getPath());
		System.setProperty("host.data.dir", new File(dir, "data").getPath());
		felix = HostLauncher.start(new File(dir, "felix"));
		context = felix.getBundleContext();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return BaseInitialization.isBaseInitializationComplete()
						&& context.getServiceReference(EnsembleVirtualSystemController.class.getName()) != null;
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		felix.stop();
		felix.waitForStop(20000);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(100);
		}
		assertTrue("the server did not get there in time", condition.call());
	}

	private static Object service(Class<?> type) {
		ServiceReference reference = context.getServiceReference(type.getName());
		assertNotNull(type.getSimpleName() + " is not registered", reference);
		return context.getService(reference);
	}

	/**
	 * J1: the activators register their services and read their files (data mapping, host events
	 * that start recovery); base start-up stops at the licence check.
	 */
	@Test
	public void startsAndStopsAtTheLicence() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AMIEventDefinitionUtils.getEventDefinition("powerHostOffline") != null;
			}
		});
		assertEquals("remoteRestart", AMIEventDefinitionUtils.getEventDefinition("powerHostOffline").getRecoveryAction());
		assertNotNull(DataSynchronizer.getXmlDataMappingReader());
		service(EnsembleDataLayer.class);
		service(EnsembleController.class);
		service(EnsembleMemberController.class);
		service(EnsembleVirtualSystemController.class);
		assertFalse(BaseStartup.isStartupComplete());
	}

	/** J3: the data layer service stores a pool, a host and a virtual server in Derby and finds them again. */
	@Test
	public void dataLayerStoresAndFinds() throws Exception {
		EnsembleDataLayer edl = (EnsembleDataLayer) service(EnsembleDataLayer.class);
		IJobContext job = JobServiceImpl.getInstance().createJob(null, "LocalServerTest", "createJob()");
		Ensemble pool = edl.createEnsemble("pool-a", "Power", null, job);
		Member host = edl.createMember(4711L, "host-a", pool.getId());
		VirtualServer vs = VirtualServer.create(4712L, host.getEM());
		vs.setName("vs-a");
		vs.save();
		vs.setMember(host);
		vs.save();
		host.addVirtualServer(vs);
		host.save();

		assertEquals("pool-a", edl.getEnsemble(pool.getId()).getName());
		assertEquals("host-a", edl.getMember(4711L).getName());
		assertEquals("vs-a", edl.getVirtualServer(4712L).getName());
		assertEquals(Long.valueOf(4711L), edl.getVirtualServer(4712L).getMember().getId());
	}

	/** The data layer's rules: a host belongs to a known pool; deleting a host removes it, and only a known one. */
	@Test
	public void dataLayerRefusesUnknownPoolsAndHosts() throws Exception {
		EnsembleDataLayer edl = (EnsembleDataLayer) service(EnsembleDataLayer.class);
		try {
			edl.createMember(4801L, "host-x", "no-such-pool");
			fail("a host of an unknown pool");
		} catch (LocalEnsembleException expected) {
		}
		IJobContext job = JobServiceImpl.getInstance().createJob(null, "LocalServerTest", "createJob()");
		Ensemble pool = edl.createEnsemble("pool-b", "KVM", null, job);
		edl.createMember(4802L, "host-b", pool.getId());
		edl.deleteMember(4802L);
		assertNull(edl.getMember(4802L));
		try {
			edl.deleteMember(4802L);
			fail("the host is gone");
		} catch (LocalEnsembleException expected) {
		}
	}

	/**
	 * J3: evacuation advice asks whether servers may move to a Power host; a host that reports
	 * live mobility off and no inactive mobility is answered "no".
	 */
	@Test
	public void relocationRuleAnswersForAHostWithoutInactiveMobility() {
		HSInfo host = new HSInfo();
		host.setActiveMigration(0);
		assertFalse(AMAdviceProcessing.relocationAllowed(host,
				new EnsembleInfo("pool", "1", "pool", EnsembleInfo.EnsembleType.P)));
	}

	/** J3: a recovery job's log names each suspended server that it did not move. */
	@Test
	public void recoveryJobLogNamesTheServersItDidNotMove() throws Exception {
		JobImpl job = (JobImpl) BaseUtils.createDiagnosticJob(null).getJob();
		AMRecoveryAction ara = new AMRecoveryAction();
		ara.addSuspendHaltedVirtualServer("4712", "SUSPENDED");
		ara.displaySuspendHaltedVirtualServers(ara, job);
		String log = "";
		for (DataObject message : job.getMessages()) {
			log += message.getProperty("JOBMSG_MESSAGE_KEY") + "\n";
		}
		assertTrue(log, log.matches("(?s).*\\b4712\\b.*"));
	}

	/** J4: a typed setVmcProperty line reaches VmcCli and sets the property. */
	@Test
	public void setVmcPropertyLine() {
		String answer = HostActivator.runCommand("setVmcProperty -r 45");
		assertTrue(answer, answer.endsWith("setVmcProperty returned 0"));
		assertEquals("45", String.valueOf(ConfigurationProperties.getProperty("lrtm.reserve.resources.on.compute.timeout")));
	}

	/** J5: a typed getDiagReport line writes a diagnostic report into the path given. */
	@Test
	public void getDiagReportLineWritesAReport() throws Exception {
		File reports = new File(dir, "reports");
		reports.mkdirs();
		String answer = HostActivator.runCommand("getDiagReport -s 0 -p " + reports.getPath() + File.separator);
		assertTrue(answer, answer.endsWith("getDiagReport returned 0"));
		File[] written = reports.listFiles();
		assertEquals(1, written.length);
		assertTrue(new String(Files.readAllBytes(written[0].toPath())).contains("Start of Diagnostic Report."));
	}

	/** J5: a dump of a pool shows each host with the platform's data of it. */
	@Test
	public void dumpShowsThePlatformsViewOfAPoolsHosts() throws Exception {
		EnsembleDataLayer edl = (EnsembleDataLayer) service(EnsembleDataLayer.class);
		IJobContext job = JobServiceImpl.getInstance().createJob(null, "LocalServerTest", "createJob()");
		Ensemble pool = edl.createEnsemble("pool-c", "Power", null, job);
		edl.createMember(4901L, "host-c", pool.getId());
		edl.createMember(4902L, "host-d", pool.getId());
		ManagedElement platformHost = new ManagedElement(4901L, "guid-4901", "Server");
		platformHost.setProperty(new Property("MachineType", "8233"));
		((HostElements) service(IManageableElementService.class)).add(platformHost);

		String dump = DumpServices.dumpMeps("test", pool.getId(), Level.INFO, null, true);
		assertTrue(dump, dump.contains("MachineType"));
		assertTrue(dump, dump.contains(" No managed element found.  OID:                4902"));
	}

	/**
	 * J9: a bundle registers an external services factory; the energy controller gets its AMP
	 * service, and a request and a release through it power a simulated host on and off.
	 */
	@Test
	public void energyControllerHandsOnTheAmpService() throws Exception {
		Cloud.getInstance().init(new Environment("<Environment><Ensemble name='e' id='E' type='KVM'>"
				+ "<Host name='h1' id='H1' powerState='OFF'><Resource type='CPU' units='Mhz' total='1000'/><Resource type='MEMORY' units='MB' total='1024'/></Host>"
				+ "</Ensemble></Environment>").getEnvironmentSetting());
		ServiceRegistration factory = context.registerService(IExternalServicesFactory.NAME,
				new ExternalServicesSimulationFactoryImpl(), null);
		AmpService amp = new BaseExternalServices().getAmpService();
		try {
			AmpMachineData h1 = amp.requestMachine("H1", new AmpClientCallback() {
				public String getClientID() {
					return "energy";
				}
			}, null).get();
			assertEquals("energy", h1.getClientId());
			assertEquals(PowerState.ON, Cloud.getInstance().getHostSetting("H1").getPowerState());
			amp.releaseMachine("H1", "energy");
			assertEquals(PowerState.OFF, Cloud.getInstance().getHostSetting("H1").getPowerState());
			assertTrue(amp.getMachineData("H1", false, null).get().isAssignable());
		} finally {
			factory.unregister();
			amp.stop(null).get();
		}
		assertEquals(null, new BaseExternalServices().getAmpService());
	}

	/** J1: a second job service comes and goes; the base keeps the host's job service that stays. */
	@Test
	public void baseKeepsTheJobServiceThatStays() {
		IJobService hosts = BaseOSGiServices.getJobService();
		assertNotNull(hosts);
		ServiceRegistration second = context.registerService(IJobService.class.getName(), new HostJobs(), null);
		second.unregister();
		assertSame(hosts, BaseOSGiServices.getJobService());
	}

	/** J3: a failed evacuation without a recovery action leaves the job's status readable as the others write it. */
	@Test
	public void failedEvacuationKeepsTheStatusAString() throws Exception {
		IJobContext jobContext = JobServiceImpl.getInstance().createJob(null, "LocalServerTest", "createJob()");
		IJob job = jobContext.getJob();
		job.setProperty(IJob.Property.STATUS_ID, "4");
		BaseCompletion.processCompletion(job, new PlanExecutionResult(jobContext, null), IJob.ACTIONIdProperty.EVACUATE.toString());
		JobUtils.setPropertyStatusToHighestLevel(job);
		assertEquals("8", job.getProperty(IJob.Property.STATUS_ID));
	}

	/** J1: a repeated start-up message keeps Optimization Management's one object subscription. */
	@Test
	public void optimizationStartedAgainSubscribesOnce() throws Exception {
		final String topic = TopicNames.Object_Topic.toString();
		final String twoSubscribers = "ServerTopic[" + topic + ", 2 subscribers]";
		// the server's start subscribes Availability, then Optimization Management
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return twoSubscribers.equals(String.valueOf(ServerTopicCollection.getServerTopic(topic)));
			}
		});
		OMInitialization.initializeObjectObservation();
		assertEquals(twoSubscribers, ServerTopicCollection.getServerTopic(topic).toString());
	}

	/** J3: a child event put into an event joins the event's list of child events. */
	@Test
	public void childEventJoinsTheChildList() {
		EnsembleEvent event = EnsembleEventFactory.createEnsembleEventImpl();
		EnsembleEvent child = event.createEventStructure();
		child.put("msgid", "MSG_2023");
		event.put("childEventData", child);
		List<?> children = (List<?>) event.get("childEventData");
		assertEquals(1, children.size());
		assertEquals("MSG_2023", ((Map<?, ?>) children.get(0)).get("msgid"));
	}
}
