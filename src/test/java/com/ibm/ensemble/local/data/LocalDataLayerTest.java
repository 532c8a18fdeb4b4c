package com.ibm.ensemble.local.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.persistence.EntityManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.util.tracker.ServiceTracker;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.director.vsm.common.capabilities.Parameter;
import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.director.vsm.common.capabilities.ParameterText;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.local.BundleActivator;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticManagerUtils;
import com.ibm.ensemble.local.base.diagnostic.DiagnosticObject;
import com.ibm.ensemble.local.base.diagnostic.PowerDiagnostics;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.ovf.OVFBean;
import com.ibm.ensemble.local.base.ovf.OVFUtils;
import com.ibm.ensemble.local.base.ovf.VSBean;
import com.ibm.ensemble.local.data.syncup.DSUNotification;
import com.ibm.ensemble.local.data.syncup.DataSyncReconcileHost;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.data.syncup.DataSynchronizerUtils;
import com.ibm.ensemble.local.data.syncup.VirtualServerPropertyUtils;
import com.ibm.ensemble.local.data.vsi.DMSIUpdateServices;
import com.ibm.ensemble.local.data.vsi.DataModelServiceImpl;
import com.ibm.ensemble.local.data.vsi.RelocationEventFilterImpl;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.usmi.kernel.events.DefaultEvent;
import com.ibm.usmi.kernel.events.DefaultEventDetail;
import com.ibm.usmi.services.events.IEventDetail;
import com.ibm.usmi.services.manageableelement.IManageableElement;

import hoststandin.HostLauncher;
import hoststandin.ManagedElement;

/**
 * 009_local's data layer on the running server: the database user it reads at start, a virtual
 * server's memory overhead, and OVF documents of its pools read with OVFUtils.parseOVF and written
 * back with OVFBean.toString().
 */
public class LocalDataLayerTest {

	private static Framework server;
	private static EnsembleDataLayer edl;
	private static String kvmPool;

	private static final String HEAD = "<ovf:Envelope xmlns:ovf=\"http://schemas.sellara.org/ovf/envelope/1\""
			+ " xmlns:rasd=\"http://schemas.sellara.org/wbem/wscim/1/cim-schema/2/CIM_ResourceAllocationSettingData\">"
			+ "<ovf:References/><ovf:DiskSection><ovf:Info>disks</ovf:Info></ovf:DiskSection>";

	@BeforeClass
	public static void startServer() throws Exception {
		File dir = Files.createTempDirectory("localdatalayer").toFile();
		System.setProperty("host.database", new File(dir, "database").getPath());
		System.setProperty("host.data.dir", new File(dir, "data").getPath());
		server = HostLauncher.start(new File(dir, "felix"));
		BundleContext context = server.getBundleContext();
		ServiceTracker<Object, Object> tracker = new ServiceTracker<Object, Object>(context, EnsembleDataLayer.class.getName(), null);
		tracker.open();
		edl = (EnsembleDataLayer) tracker.waitForService(60000);
		tracker.close();
		kvmPool = edl.createEnsemble("pool-kvm", "KVM", null, JobServiceImpl.getInstance().createJob(null, "LocalDataLayerTest", "createJob()")).getId();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
		server.waitForStop(10000);
		System.clearProperty("host.database");
		System.clearProperty("host.data.dir");
	}

	/** The server's virtual system controller, as its bundle registers it. */
	private static EnsembleVirtualSystemController controller() throws Exception {
		ServiceTracker<Object, Object> tracker = new ServiceTracker<Object, Object>(server.getBundleContext(), EnsembleVirtualSystemController.class.getName(), null);
		tracker.open();
		EnsembleVirtualSystemController controller = (EnsembleVirtualSystemController) tracker.waitForService(60000);
		tracker.close();
		return controller;
	}

	/** A virtual server of the given product properties and CPU item, with 4 GB of memory. */
	private static String vs(String id, String properties, String cpu) {
		return "<ovf:VirtualSystem ovf:id=\"" + id + "\"><ovf:Info>vs</ovf:Info><ovf:ProductSection><ovf:Info>p</ovf:Info>"
				+ properties + "</ovf:ProductSection><ovf:VirtualHardwareSection><ovf:Info>hw</ovf:Info><ovf:Item>" + cpu
				+ "<rasd:ResourceType>3</rasd:ResourceType></ovf:Item><ovf:Item><rasd:Limit>4194304</rasd:Limit>"
				+ "<rasd:ResourceType>4</rasd:ResourceType><rasd:VirtualQuantity>4194304</rasd:VirtualQuantity></ovf:Item>"
				+ "</ovf:VirtualHardwareSection></ovf:VirtualSystem>";
	}

	private static String property(String key, String value) {
		return "<ovf:Property ovf:key=\"" + key + "\" ovf:type=\"string\" ovf:value=\"" + value + "\"/>";
	}

	private static OVFBean parse(String ovf) throws Exception {
		IJobContext job = JobServiceImpl.getInstance().createJob(null, "LocalDataLayerTest", "parse()");
		job.getJob().setProperty(IJob.Property.ENSEMBLE_ID, kvmPool);
		return OVFUtils.parseOVF(ovf, job);
	}

	/** With a DB2 provider and a user in the database settings, the user names the schema. */
	@Test
	public void databaseUserIsReadFromTheSettings() throws Exception {
		// the folder that holds the data folder (the one this JVM's server was first given)
		File overrides = new File(BundleActivator.getDataDirectory().replace("data" + File.separator, "") + "lwi/conf/overrides");
		overrides.mkdirs();
		File settings = new File(overrides, "database.properties");
		Files.write(settings.toPath(), "rcs.dbType = DB2\nrcs.dbprovider = IBM DB2\nrcs.dbuser = dirinst1\n".getBytes("UTF-8"));
		try {
			assertEquals("dirinst1", EnsembleDataLayerActivator.getCurrentlyConfiguredDB2UserName());
		} finally {
			settings.delete();
		}
	}

	/** A 4096 MB server with two adapters, on a host of 256 MB pages, needs 80 MB of overhead. */
	@Test
	public void virtualServerOverheadTakesTheHostsPageSize() throws Exception {
		Member host = edl.createMember(5301L, "host-kvm", kvmPool);
		host.setPageSize(256L);
		host.save();
		VirtualServer vs = VirtualServer.create(5302L, host.getEM());
		vs.setMemoryLimit(4096L);
		vs.setMemoryReservation(4096L);
		vs.setVscsiMpioDemand("2");
		vs.setIsEncapsulated(false);
		vs.save();
		vs.setMember(host);
		vs.save();
		assertEquals(Long.valueOf(80), DataSynchronizer.getTotalVSOverhead(vs));
	}

	/** Stores a packed flag string as a row written by an earlier version would hold it. */
	private static void storeOldRow(String update, Long id, String value) {
		EntityManager em = EntityBase.entityMgrFactory.createEntityManager();
		try {
			em.getTransaction().begin();
			em.createQuery(update).setParameter("value", value).setParameter("id", id).executeUpdate();
			em.getTransaction().commit();
		} finally {
			em.close();
		}
	}

	/** A pool created without a job context is saved and handed back, not reported as failed. */
	@Test
	public void poolIsCreatedWithoutAJobContext() throws Exception {
		Ensemble pool = edl.createEnsemble("pool-nojob", "KVM", null, null);
		assertNotNull(pool);
		assertNotNull(Ensemble.get(pool.getId()));
	}

	/** A host whose flags were stored in nine slots, before the hidden flag, can be hidden and keeps its other flags. */
	@Test
	public void hostWithNineStoredFlagsCanBeHidden() throws Exception {
		edl.createMember(5311L, "host-old", kvmPool);
		storeOldRow("UPDATE MemberImpl m SET m.stringValue1 = :value WHERE m.id = :id", 5311L,
				"false##true##false##false##10##9999##0##0##0##");
		Member host = Member.get(5311L);
		assertFalse(host.getMemberIsHidden());
		host.setMemberIsHidden(true);
		host.save();
		host = Member.get(5311L);
		assertTrue(host.getMemberIsHidden());
		assertTrue(host.getOS400Capable());
	}

	/** A server whose flags were stored in nine slots, before the OS400 and zoned flags, can be marked and keeps its other flags. */
	@Test
	public void serverWithNineStoredFlagsCanBeMarked() throws Exception {
		Member host = edl.createMember(5312L, "host-old-vs", kvmPool);
		VirtualServer vs = VirtualServer.create(5313L, host.getEM());
		vs.setIsEncapsulated(false);
		vs.save();
		storeOldRow("UPDATE VirtualServerImpl v SET v.stringValue2 = :value WHERE v.id = :id", 5313L,
				"false##true##0##false##2147483647##-1##false##false##false##");
		vs = VirtualServer.get(5313L);
		assertTrue(vs.isViosZoned());
		vs.setMSP(true);
		vs.save();
		vs = VirtualServer.get(5313L);
		assertTrue(vs.isMSP());
		assertTrue(vs.isNPIV());
		assertFalse(vs.isOS400Reloctable());
	}

	/** A server's domain name is read again from the document its bean writes. */
	@Test
	public void domainNameSurvivesARoundTrip() throws Exception {
		String ovf = HEAD + vs("vs1", property("system.domainname", "example.com") + property("SecurityLabel", "red")
				+ property("IsolationPolicy", "COLLOCATE_SAME_LABEL"),
				"<rasd:Limit>100</rasd:Limit>") + "</ovf:Envelope>";
		assertEquals("example.com", parse(parse(ovf).toString()).getVSs().get(0).getDNS());
	}

	/** A server with no security label nor isolation policy is read again from the document its bean writes, still with neither. */
	@Test
	public void serverWithoutAPolicySurvivesARoundTrip() throws Exception {
		String ovf = HEAD + vs("vs1", "", "<rasd:Limit>100</rasd:Limit>") + "</ovf:Envelope>";
		VSBean server = parse(parse(ovf).toString()).getVSs().get(0);
		assertNull(server.getIsolationPolicy());
		assertNull(server.getSecurityLabel());
	}

	/** A collection with no security data of its own keeps each server's label and policy. */
	@Test
	public void serversKeepTheirLabelsInACollection() throws Exception {
		String policy = property("IsolationPolicy", "COLLOCATE_SAME_LABEL");
		List<VSBean> servers = parse(HEAD + "<ovf:VirtualSystemCollection ovf:id=\"c\"><ovf:Info>c</ovf:Info>"
				+ vs("vs1", property("SecurityLabel", "red") + policy, "")
				+ vs("vs2", property("SecurityLabel", "blue") + policy, "")
				+ "</ovf:VirtualSystemCollection></ovf:Envelope>").getVSs();
		assertEquals("red", servers.get(0).getSecurityLabel());
		assertEquals("blue", servers.get(1).getSecurityLabel());
		assertEquals("COLLOCATE_SAME_LABEL", servers.get(1).getIsolationPolicy());
	}

	/** An OVF file is read into a bean for the pool its job names. */
	@Test
	public void ovfFileIsReadForThePoolOfItsJob() throws Exception {
		File file = File.createTempFile("server", ".ovf");
		file.deleteOnExit();
		Files.write(file.toPath(), (HEAD + vs("vs1", property("system.hostname", "web1"), "<rasd:Limit>100</rasd:Limit>")
				+ "</ovf:Envelope>").getBytes("UTF-8"));
		IJobContext job = JobServiceImpl.getInstance().createJob(null, "LocalDataLayerTest", "file()");
		job.getJob().setProperty(IJob.Property.ENSEMBLE_ID, kvmPool);
		assertEquals("web1", new OVFBean(file, job).getVSs().get(0).getHostname());
	}

	/** A server whose document carries an annotation section among its sections is read. */
	@Test
	public void serverWithAnAnnotationSectionIsRead() throws Exception {
		assertEquals("web1", parse(HEAD + vs("vs1", property("system.hostname", "web1")
				+ "</ovf:ProductSection><ovf:AnnotationSection><ovf:Info>a</ovf:Info><ovf:Annotation>web</ovf:Annotation>"
				+ "</ovf:AnnotationSection><ovf:ProductSection><ovf:Info>p2</ovf:Info>", "<rasd:Limit>100</rasd:Limit>")
				+ "</ovf:Envelope>").getVSs().get(0).getHostname());
	}

	/** A server keeps the label and policy of its first product section when a second one has none. */
	@Test
	public void serverKeepsItsLabelPastASecondProductSection() throws Exception {
		VSBean server = parse(HEAD + vs("vs1", property("SecurityLabel", "red") + property("IsolationPolicy", "COLLOCATE_SAME_LABEL")
				+ "</ovf:ProductSection><ovf:ProductSection><ovf:Info>p2</ovf:Info>" + property("system.hostname", "web1"),
				"<rasd:Limit>100</rasd:Limit>") + "</ovf:Envelope>").getVSs().get(0);
		assertEquals("red", server.getSecurityLabel());
		assertEquals("COLLOCATE_SAME_LABEL", server.getIsolationPolicy());
	}

	/** On a KVM pool, a reservation of 50 per CPU with no limit gives 2 CPUs a limit of 100. */
	@Test
	public void kvmReservationWithoutALimit() throws Exception {
		VSBean server = parse(HEAD + vs("vs1", "", "<rasd:Reservation>50</rasd:Reservation>"
				+ "<rasd:VirtualQuantity>2</rasd:VirtualQuantity>") + "</ovf:Envelope>").getVSs().get(0);
		assertEquals(Long.valueOf(100), server.getCorePercentLimit());
	}

	/** The network adapter that a written document gives a server is named after its network, in plain quotes. */
	@Test
	public void networkAdapterNameIsWrittenInQuotes() throws Exception {
		OVFBean bean = parse(HEAD + vs("vs1", "", "<rasd:Limit>100</rasd:Limit>") + "</ovf:Envelope>");
		bean.getVSs().get(0).setNet("net1");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		NodeList names = factory.newDocumentBuilder().parse(new ByteArrayInputStream(bean.toString().getBytes("UTF-8")))
				.getElementsByTagNameNS("*", "ElementName");
		boolean found = false;
		for (int i = 0; i < names.getLength(); i++) {
			found |= "Ethernet adapter on \"net1\"".equals(names.item(i).getTextContent());
		}
		assertTrue(bean.toString(), found);
	}

	/** A CPU limit of 2.75 processing units is kept as 275, with its fraction. */
	@Test
	public void fractionalCpuLimitKeepsItsFraction() throws Exception {
		ParameterList processor = new ParameterList("PROCESSOR", new Parameter[] {new ParameterText(1, "Limit", "2.75")});
		assertEquals(Long.valueOf(275), VirtualServerPropertyUtils.getValueFor(null, VirtualServerPropertyUtils.CPU_LIMIT,
				new ParameterList(new Parameter[] {processor}), null, null, true));
	}

	/** A server on no host is updated from its info without a failure. */
	@Test
	public void serverOnNoHostCanBeUpdated() throws Exception {
		VirtualServer vs = VirtualServer.create(5332L, EntityBase.entityMgrFactory.createEntityManager());
		vs.setIsEncapsulated(false);
		vs.save();
		VSInfo info = new VSInfo(kvmPool, EnsembleInfo.EnsembleType.KVM, "renamed", null);
		info.setVsId("5332");
		DMSIUpdateServices.updateVS(null, info, null);
		assertEquals("renamed", VirtualServer.get(5332L).getName());
	}

	/** A pool's model and a host's data are read for a caller without a job context. */
	@Test
	public void modelIsReadWithoutAJobContext() throws Exception {
		Member host = edl.createMember(5321L, "host-nojob", kvmPool);
		host.setTotalMemorySize(8192);
		host.save();
		DataModelServiceImpl dms = new DataModelServiceImpl();
		assertNotNull(dms.getEnsembleInfo(null, kvmPool, true));
		assertNotNull(dms.getHSInfo(null, kvmPool, "5321"));
	}

	/** A server is described even when the pool id given with it names no pool. */
	@Test
	public void serverIsDescribedForAnUnknownPool() throws Exception {
		Member host = edl.createMember(5341L, "host-vs", kvmPool);
		VirtualSystemCollection vsc = VirtualSystemCollection.create(5343L, host.getEM());
		vsc.setEnsemble(host.getEnsemble());
		vsc.save();
		VirtualServer vs = VirtualServer.create(5342L, host.getEM());
		vs.setIsEncapsulated(false);
		vs.setVsc(vsc);
		vs.save();
		assertNotNull(new DataModelServiceImpl().getVSInfo(null, "no-such-pool", "5342"));
	}

	/** A relocation's topology event names the server and new host after an empty detail and a text detail. */
	@Test
	public void relocationEventIsCheckedPastEmptyAndTextDetails() throws Exception {
		RelocationEventFilterImpl filter = new RelocationEventFilterImpl(5341L, 5342L);
		filter.handleEvent(new DefaultEvent(null, "Relocation", null, (short) 0, 0, 0, 0L, 0L, null, null, Arrays.<IEventDetail>asList(
				new DefaultEventDetail("Old Host", ""), new DefaultEventDetail("Relocated Server", "5399")), null, "RelocationTopologyChanged"), false);
		assertNull(filter.getResult());
		filter.handleEvent(new DefaultEvent(null, "Relocation", null, (short) 0, 0, 0, 0L, 0L, null, null, Arrays.<IEventDetail>asList(
				new DefaultEventDetail("Additional Information", "moved"), new DefaultEventDetail("Relocated Server", "5341")), null, "RelocationTopologyChanged"), false);
		assertEquals("RelocationTopologyChanged", filter.getResult());
	}

	/** A server the platform reports on a host but the pool lacks is added back while no relocation runs. */
	@Test
	public void aServerMissingFromThePoolIsAddedBackWhenNoRelocationRuns() throws Exception {
		edl.createMember(5361L, "host-sync", kvmPool);
		DataSynchronizerUtils.setDSUNotification(new DSUNotification() {
			public List<IManageableElement> getVirtualServers(long hostID) {
				return Arrays.<IManageableElement>asList(new ManagedElement(5362L, "guid-5362", "Server"));
			}
		});
		try {
			DataSyncReconcileHost.reconcileExistingHost(5361L, false, false, false, 1, DataSynchronizer.getDataSynchronizer());
		} finally {
			DataSynchronizerUtils.setDSUNotification(null);
		}
		assertNotNull(VirtualServer.getByOID(5362L));
	}

	/** The servers listed for a pool are those on its own hosts, not those of another pool. */
	@Test
	public void serversAreListedForTheirPoolOnly() throws Exception {
		String otherPool = edl.createEnsemble("pool-list", "KVM", null, null).getId();
		Member host = edl.createMember(5371L, "host-list", kvmPool);
		Member otherHost = edl.createMember(5373L, "host-list-other", otherPool);
		VirtualServer vs = VirtualServer.create(5372L, host.getEM());
		vs.setIsEncapsulated(false);
		vs.setMember(host);
		vs.save();
		VirtualServer otherVs = VirtualServer.create(5374L, otherHost.getEM());
		otherVs.setIsEncapsulated(false);
		otherVs.setMember(otherHost);
		otherVs.save();
		List<Long> listed = new ArrayList<Long>();
		for (Iterator<Long> ids = controller().listVirtualServers(kvmPool); ids.hasNext();) {
			listed.add(ids.next());
		}
		assertTrue(listed.toString(), listed.contains(5372L));
		assertFalse(listed.toString(), listed.contains(5374L));
	}

	/** A workload OID with no manageable element has no server list, and no failure. */
	@Test
	public void workloadWithoutAnElementHasNoServers() throws Exception {
		assertNull(DirectorUtils.getWorkloadsVSes(5381L, null));
	}

	/** A server on no host is taken out of its collection, and the emptied collection goes with it. */
	@Test
	public void serverOnNoHostIsRemovedFromItsCollection() throws Exception {
		Member host = edl.createMember(5391L, "host-remove", kvmPool);
		VirtualSystemCollection vsc = VirtualSystemCollection.create(5393L, host.getEM());
		vsc.setEnsemble(host.getEnsemble());
		vsc.save();
		VirtualServer vs = VirtualServer.create(5392L, host.getEM());
		vs.setIsEncapsulated(false);
		vs.setVsc(vsc);
		vs.save();
		controller().removeVirtualServer(5392L);
		assertNull(VirtualServer.get(5392L).getVsc());
		assertNull(VirtualSystemCollection.get(5393L));
	}

	/** The two servers of a collection are written with two different ids. */
	@Test
	public void serversOfACollectionAreWrittenWithTheirOwnIds() throws Exception {
		OVFBean bean = parse(HEAD + "<ovf:VirtualSystemCollection ovf:id=\"c\"><ovf:Info>c</ovf:Info>"
				+ vs("vs1", "", "<rasd:Limit>100</rasd:Limit>") + vs("vs2", "", "<rasd:Limit>100</rasd:Limit>")
				+ "</ovf:VirtualSystemCollection></ovf:Envelope>");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		NodeList contents = factory.newDocumentBuilder().parse(new ByteArrayInputStream(bean.toString().getBytes("UTF-8")))
				.getElementsByTagNameNS("*", "Content");
		Set<String> ids = new HashSet<String>();
		for (int i = 0; i < contents.getLength(); i++) {
			Element content = (Element) contents.item(i);
			if (content.hasAttributeNS("http://schemas.sellara.org/ovf/envelope/1", "id")) {
				ids.add(content.getAttributeNS("http://schemas.sellara.org/ovf/envelope/1", "id"));
			}
		}
		assertEquals(bean.toString(), 2, ids.size());
	}

	/** Of a Power pool's two hosts, the one that supports neither live nor static mobility is named under the relocation issues. */
	@Test
	public void aSingleHostWithoutMobilityIsReported() throws Exception {
		IJob job = JobServiceImpl.getInstance().createJob(null, "LocalDataLayerTest", "relocation()").getJob();
		DiagnosticObject diagObject = DiagnosticManagerUtils.initDiagnosticObject(job, Level.SEVERE, "LocalDataLayerTest", "relocation()", null);
		diagObject.ensemble = edl.createEnsemble("pool-power", "PowerHMC", null, null);
		Member mobile = edl.createMember(5401L, "host-mobile", diagObject.ensemble.getId());
		mobile.setActiveLparMobility(1);
		mobile.setInactiveLparMobility(1);
		mobile.save();
		edl.createMember(5402L, "host-fixed", diagObject.ensemble.getId());
		DiagnosticManagerUtils.establishEnsembleInfo(job, "", diagObject);
		String report = PowerDiagnostics.diagnoseCompatibility(job, diagObject, false);
		assertTrue(report, report.matches("(?s).*Relocation Issues.*Host OID:\\s*5402.*"));
		assertFalse(report, report.contains("5401"));
	}
}
