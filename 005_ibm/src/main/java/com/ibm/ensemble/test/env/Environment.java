/*
 * Converts between environment XML text and an EnvironmentSetting tree in both directions. The
 * string constructor parses with DOM and checks the root. It then calls read, which walks the
 * Ensemble, Host, VSC, Constraint and Script elements and checks uniqueness, VSC members and
 * required resources. toString builds a DOM from the setting and serializes it with indentation,
 * and copy chains the two directions. Number and enum parse failures arise as
 * IllegalArgumentException and are wrapped into EnvironmentParseException.
 */
package com.ibm.ensemble.test.env;

import com.ibm.ensemble.test.env.ScriptSetting.Step;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An environment file: the XML form of an EnvironmentSetting. Its root element Environment holds
 * Ensemble elements (Host elements with Resource and VirtualServer children, VSC and Constraint
 * elements) and an optional Script of Step elements. Example:
 *
 * <pre>
 * &lt;Environment&gt;
 *   &lt;Ensemble name="ens1" type="KVM"&gt;
 *     &lt;Host name="host1" coreNum="8"&gt;
 *       &lt;Resource type="CPU" units="Mhz" total="16000"/&gt;
 *       &lt;Resource type="MEMORY" units="MB" total="16384"/&gt;
 *       &lt;VirtualServer name="vs1" numOfCPUs="1" state="VM_STARTED"&gt;
 *         &lt;Resource type="CPU" units="Mhz" reservation="1000" limit="2000" shares="100"/&gt;
 *         &lt;Resource type="MEMORY" units="MB" reservation="1024" limit="1024" shares="100"/&gt;
 *       &lt;/VirtualServer&gt;
 *     &lt;/Host&gt;
 *     &lt;VSC name="vsc1" members="vs1"/&gt;
 *     &lt;Constraint adviceType="MAY_NOT_COLOCATE" rigor="REQUIRE" vsNames="vs1,vs2"/&gt;
 *   &lt;/Ensemble&gt;
 * &lt;/Environment&gt;
 * </pre>
 */
public class Environment {

	public enum PlatformType { P, KVM, TEST }

	public enum ResourceType { CPU, MEMORY }

	public enum AllocationUnits { Hz, Khz, Mhz, Ghz, PERCENT, RPREF, KB, MB, GB }

	public enum OperationalState { VM_STARTED, VM_SHUTDOWN, VM_STOPPED, VM_UNKNOWN }

	public enum PowerState { ON, OFF, STANDBY }

	public enum IsolationPolicy { NONE_PROVIDED, NO_CONSTRAINTS, COLLOCATE_SAME_LABEL, ISOLATE_PHYSICAL }

	public enum AutomationPolicy { MANUAL, AUTOMATIC }

	public enum AvailabilityPolicy { ON, OFF }

	public enum AdviceRigorType { REQUIRE, WANT }

	public enum AdviceType { MAY_NOT_LOCATE, MAY_NOT_COLOCATE, MAY_ONLY_LOCATE, RESILIENT_VE, LOCKED }

	public enum ResiliencyLevel { NOT_RESILIENT, HIGH }

	public enum StepType {
		CREATE_ENSEMBLE, REMOVE_ENSEMBLE, CREATE_HOST, REMOVE_HOST, DEPLOY, OPTIMIZE, REMOVE_VSC,
		EVACUATE, URGENT_EVACUATE, ADD_CONSTRAINT
	}

	/** Thrown when an element is added under a name its parent already holds. */
	public static class ElementAlreadyExistsException extends EnvironmentParseException {
		private static final long serialVersionUID = 1L;

		public ElementAlreadyExistsException(String message) {
			super(message);
		}
	}

	/**
	 * This field is the single state that reading produces and writing consumes; it is never
	 * reassigned after construction.
	 */
	private final EnvironmentSetting environmentSetting;

	/** Reads an environment file's text. */
	public Environment(String xml) throws EnvironmentParseException {
		Element root;
		try {
			// Any failure while creating the parser or parsing the text surfaces as one
			// EnvironmentParseException that carries the cause.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
			root = doc.getDocumentElement();
		} catch (Exception e) {
			throw new EnvironmentParseException("Environment file is not well-formed XML", e);
		}
		// The root is checked before read runs. Otherwise a wrong root would silently produce an
		// empty setting, because read only looks for Ensemble and Script children.
		if (!"Environment".equals(root.getTagName())) {
			throw new EnvironmentParseException("Root element must be Environment, not " + root.getTagName());
		}
		// NumberFormatException from Long or Integer.valueOf, and the exception Enum.valueOf
		// throws for an unknown name, are both IllegalArgumentException and land here.
		// EnvironmentParseExceptions thrown by read pass through unchanged.
		try {
			environmentSetting = read(root);
		} catch (IllegalArgumentException e) {
			throw new EnvironmentParseException("Bad value in environment file: " + e.getMessage(), e);
		}
	}

	/**
	 * The setting is wrapped without copying, so toString reflects later changes made to it.
	 */
	public Environment(EnvironmentSetting environmentSetting) {
		this.environmentSetting = environmentSetting;
	}

	public EnvironmentSetting getEnvironmentSetting() {
		return environmentSetting;
	}

	/** A deep copy of the setting, made by writing it out and reading it back. */
	public static EnvironmentSetting copy(EnvironmentSetting setting) {
		try {
			// This is a round trip: the setting is written to XML and then parsed into a new
			// object graph. The copy holds only what toString writes and read reads back. A
			// setting the reader would reject, such as a host lacking a MEMORY resource, throws
			// IllegalStateException here.
			return new Environment(new Environment(setting).toString()).getEnvironmentSetting();
		} catch (EnvironmentParseException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- reading

	private static EnvironmentSetting read(Element root) throws EnvironmentParseException {
		EnvironmentSetting env = new EnvironmentSetting();
		for (Element e : children(root, "Ensemble")) {
			// The id attribute is optional, while name and type are required. An unknown type name
			// throws. Boolean.valueOf makes energyPolicy true only for "true" in any case.
			EnsembleSetting ensemble = new EnsembleSetting.Builder().EnsembleId(attr(e, "id"))
					.EnsembleName(required(e, "name")).EnsembleType(PlatformType.valueOf(required(e, "type")))
					.EnergyPolicy(bool(e, "energyPolicy")).build();
			// Ensembles are keyed by name, so a second one with the same name would overwrite the
			// first in the map; it is rejected instead.
			if (env.getEnsembles().containsKey(ensemble.getEnsembleName())) {
				throw new ElementAlreadyExistsException("Ensemble " + ensemble.getEnsembleName());
			}
			env.addEnsemble(ensemble);
			// Hosts are read before VSCs, so VSC members can be checked against virtual servers
			// that are already placed.
			for (Element h : children(e, "Host")) {
				readHost(ensemble, h);
			}
			for (Element v : children(e, "VSC")) {
				// An absent policy attribute falls back to the VSCSetting default; a present but
				// unknown name throws.
				VSCSetting vsc = new VSCSetting.Builder().VSCName(required(v, "name")).VSCID(attr(v, "id"))
						.SecurityLabel(attr(v, "securityLabel"))
						.IsolationPolicy(enumOr(IsolationPolicy.class, v, "isolationPolicy", VSCSetting.defaultIsolationPolicy))
						.AutomationPolicy(enumOr(AutomationPolicy.class, v, "automationPolicy", VSCSetting.defaultAutomationPolicy))
						.AvailabilityPolicy(enumOr(AvailabilityPolicy.class, v, "availabilityPolicy", VSCSetting.defaultAvailabilityPolicy))
						.build();
				// members is a comma list with blanks dropped and repeats collapsed. Each entry
				// must name a server on some host of this ensemble. For example, members="vs1,vs9"
				// fails on vs9 if no host holds vs9.
				for (String member : names(v, "members")) {
					if (ensemble.getVirtualServerSettingByName(member) == null) {
						throw new EnvironmentParseException("VSC " + vsc.getVscName() + " names unknown virtual server " + member);
					}
					vsc.addVirtualServerName(member);
				}
				ensemble.addVirtualSystemCollection(vsc);
			}
			for (Element c : children(e, "Constraint")) {
				ConstraintSetting constraint = new ConstraintSetting();
				// adviceType is required. rigor defaults to REQUIRE, and resiliencyLevel stays
				// null when absent.
				constraint.setAdviceType(AdviceType.valueOf(required(c, "adviceType")));
				constraint.setAdviceRigorType(enumOr(AdviceRigorType.class, c, "rigor", AdviceRigorType.REQUIRE));
				constraint.setResiliencyLevel(enumOr(ResiliencyLevel.class, c, "resiliencyLevel", null));
				// Unlike VSC members, these names are not checked against the ensemble's hosts or
				// servers.
				constraint.setVsNames(names(c, "vsNames"));
				constraint.setHostNames(names(c, "hostNames"));
				ensemble.addConstraint(constraint);
			}
		}
		// Every Script element contributes. Steps from several Script elements are appended to the
		// one script in document order.
		for (Element script : children(root, "Script")) {
			for (Element s : children(script, "Step")) {
				Step step = new Step(StepType.valueOf(required(s, "type")));
				// Each attribute other than type becomes a string argument keyed by its attribute
				// name. The DOM does not promise to keep the source order of attributes.
				for (int i = 0; i < s.getAttributes().getLength(); i++) {
					Node a = s.getAttributes().item(i);
					if (!"type".equals(a.getNodeName())) {
						step.getArguments().put(a.getNodeName(), a.getNodeValue());
					}
				}
				env.getScriptSetting().addStep(step);
			}
		}
		return env;
	}

	private static void readHost(EnsembleSetting ensemble, Element h) throws EnvironmentParseException {
		// supported stays null when the attribute is absent. A present but blank attribute gives
		// an empty list, so the two cases stay distinct.
		List<PowerState> supported = null;
		if (attr(h, "supportedPowerStates") != null) {
			supported = new ArrayList<PowerState>();
			for (String state : names(h, "supportedPowerStates")) {
				supported.add(PowerState.valueOf(state));
			}
		}
		// The host's type comes from the ensemble, not from an attribute. maxRRHosting,
		// maxSSPHosting and samplingInterval default to 0 when absent, while the other numbers
		// stay null.
		HostSetting host = new HostSetting.Builder().HostID(attr(h, "id")).HostName(required(h, "name"))
				.HostType(ensemble.getEnsembleType()).CoreNum(integer(h, "coreNum")).MPIOCount(integer(h, "mpioCount"))
				.PageSize(number(h, "pageSize")).ActiveMigration(integer(h, "activeMigration"))
				.InActiveMigration(integer(h, "inActiveMigration")).CPUFamily(attr(h, "cpuFamily"))
				.OSType(attr(h, "osType")).OSVersion(attr(h, "osVersion")).SwapSize(number(h, "swapSize"))
				.MaxRRHosting(number(h, "maxRRHosting") == null ? 0 : number(h, "maxRRHosting"))
				.MaxSSPHosting(number(h, "maxSSPHosting") == null ? 0 : number(h, "maxSSPHosting"))
				.PowerState(enumOr(PowerState.class, h, "powerState", HostSetting.defaultPowerState))
				.SupportedPowerStates(supported)
				.SamplingInterval(number(h, "samplingInterval") == null ? 0 : number(h, "samplingInterval")).build();
		// The duplicate check runs before any children are read, so it fails early. The host is
		// added to the ensemble only at the end, after every check has passed.
		if (ensemble.getHosts().containsKey(host.getHostName())) {
			throw new ElementAlreadyExistsException("Host " + host.getHostName());
		}
		for (Element r : children(h, "Resource")) {
			// type and units are required; total stays null when absent.
			host.addHostResource(new HostResourceSetting.Builder().ResourceType(ResourceType.valueOf(required(r, "type")))
					.AllocationUnits(AllocationUnits.valueOf(required(r, "units"))).Total(number(r, "total")).build());
		}
		for (Element v : children(h, "VirtualServer")) {
			VirtualServerSetting vs = new VirtualServerSetting.Builder().PlatformType(ensemble.getEnsembleType())
					.ServerID(attr(v, "id")).ServerName(required(v, "name")).NumOfCPUs(integer(v, "numOfCPUs"))
					.Encapsulated(bool(v, "encapsulated")).SecurityLabel(attr(v, "securityLabel"))
					.OperationalState(enumOr(OperationalState.class, v, "state", OperationalState.VM_STARTED))
					.MPIODemand(integer(v, "mpioDemand"))
					.IsolationPolicy(enumOr(IsolationPolicy.class, v, "isolationPolicy", IsolationPolicy.NONE_PROVIDED))
					.CorePercent(number(v, "corePercent") == null ? 0L : number(v, "corePercent"))
					.OsType(attr(v, "osType")).OsVersion(attr(v, "osVersion")).NumDisks(integer(v, "numDisks"))
					.NumNICs(integer(v, "numNICs")).IsMover(integer(v, "isMover")).build();
			// Server names must be unique across the whole ensemble. The first test covers hosts
			// already added. The second covers servers read earlier in this same Host element,
			// since this host is not yet in the ensemble.
			if (ensemble.getVirtualServerSettingByName(vs.getVirtualServerName()) != null
					|| host.getVirtualServers().containsKey(vs.getVirtualServerName())) {
				throw new ElementAlreadyExistsException("VirtualServer " + vs.getVirtualServerName());
			}
			for (Element r : children(v, "Resource")) {
				vs.addVmResources(new VMResourceSetting.Builder().ResourceType(ResourceType.valueOf(required(r, "type")))
						.AllocationUnits(AllocationUnits.valueOf(required(r, "units"))).Reservation(number(r, "reservation"))
						.Limit(number(r, "limit")).Shares(integer(r, "shares")).build());
			}
			// Each ResourceType value, CPU and MEMORY, must be present on every server; one
			// missing fails the whole parse.
			for (ResourceType type : ResourceType.values()) {
				if (vs.getResourceByType(type) == null) {
					throw new EnvironmentParseException("VirtualServer " + vs.getVirtualServerName() + " has no " + type + " resource");
				}
			}
			host.addVirtualServer(vs);
		}
		// The host gets the same completeness check, run after its servers, so a server's error is
		// reported first.
		for (ResourceType type : ResourceType.values()) {
			if (host.getResourceByType(type) == null) {
				throw new EnvironmentParseException("Host " + host.getHostName() + " has no " + type + " resource");
			}
		}
		ensemble.addHost(host);
	}

	/**
	 * This collects only direct children with the exact tag, in document order. It does not
	 * descend like getElementsByTagName would, so a VirtualServer's Resource elements are never
	 * taken as host resources.
	 */
	private static List<Element> children(Element parent, String tag) {
		List<Element> result = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && tag.equals(((Element) nodes.item(i)).getTagName())) {
				result.add((Element) nodes.item(i));
			}
		}
		return result;
	}

	private static String attr(Element e, String name) {
		// hasAttribute separates a missing attribute from an empty one, since getAttribute returns
		// an empty string in both cases.
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static String required(Element e, String name) throws EnvironmentParseException {
		String value = attr(e, name);
		// For required attributes, an empty value counts the same as a missing one.
		if (value == null || value.isEmpty()) {
			throw new EnvironmentParseException(e.getTagName() + " needs attribute " + name);
		}
		return value;
	}

	private static Long number(Element e, String name) {
		// An absent attribute gives null. A value that is not a decimal long, such as total="16GB"
		// or an empty string, throws NumberFormatException, which the constructor wraps.
		return attr(e, name) == null ? null : Long.valueOf(attr(e, name));
	}

	private static Integer integer(Element e, String name) {
		return attr(e, name) == null ? null : Integer.valueOf(attr(e, name));
	}

	private static Boolean bool(Element e, String name) {
		// Boolean.valueOf never throws: "TRUE" gives true, while "yes" or "1" gives false.
		return attr(e, name) == null ? null : Boolean.valueOf(attr(e, name));
	}

	private static <E extends Enum<E>> E enumOr(Class<E> type, Element e, String name, E defaultValue) {
		// The default applies only when the attribute is absent. An empty or misspelled value
		// throws, and names are case-sensitive, so "kvm" fails for KVM.
		return attr(e, name) == null ? defaultValue : Enum.valueOf(type, attr(e, name));
	}

	private static Set<String> names(Element e, String name) {
		Set<String> result = new LinkedHashSet<String>();
		if (attr(e, name) != null) {
			// The value is split on commas, each part is trimmed, and blanks are skipped. For
			// example, " vs1, ,vs2,vs1" gives [vs1, vs2] in first-seen order, and an empty
			// attribute gives an empty set.
			for (String s : Arrays.asList(attr(e, name).split(","))) {
				if (!s.trim().isEmpty()) {
					result.add(s.trim());
				}
			}
		}
		return result;
	}

	// ---------------------------------------------------------------- writing

	/** The environment file text of the setting. */
	@Override
	public String toString() {
		// Failures while building or serializing become IllegalStateException, because toString
		// cannot declare checked exceptions.
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = (Element) doc.appendChild(doc.createElement("Environment"));
			for (EnsembleSetting ensemble : environmentSetting.getEnsembles().values()) {
				// Null values are left out, so when the text is read back, read's defaults or
				// nulls apply to them.
				Element e = add(root, "Ensemble", "name", ensemble.getEnsembleName(), "id", ensemble.getEnsembleId(),
						"type", ensemble.getEnsembleType(), "energyPolicy", ensemble.getEnergyPolicy());
				for (HostSetting host : ensemble.getHosts().values()) {
					writeHost(e, host);
				}
				for (VSCSetting vsc : ensemble.getVirtualSystemCollections().values()) {
					// An empty member set writes members="", which names reads back as no members.
					add(e, "VSC", "name", vsc.getVscName(), "id", vsc.getVscId(), "securityLabel", vsc.getSecurityLabel(),
							"isolationPolicy", vsc.getIsolationPolicy(), "automationPolicy", vsc.getAutomationPolicy(),
							"availabilityPolicy", vsc.getAvailabilityPolicy(), "members", join(vsc.getVirtualServerNames()));
				}
				for (ConstraintSetting c : ensemble.getConstraints()) {
					add(e, "Constraint", "adviceType", c.getAdviceType(), "rigor", c.getAdviceRigorType(),
							"resiliencyLevel", c.getResiliencyLevel(), "vsNames", join(c.getVsNames()),
							"hostNames", join(c.getHostNames()));
				}
			}
			// Script is written only when there are steps. An absent Script reads back as an empty
			// script, so the round trip holds.
			if (!environmentSetting.getScriptSetting().getSteps().isEmpty()) {
				Element script = add(root, "Script");
				for (Step step : environmentSetting.getScriptSetting().getSteps()) {
					Element s = add(script, "Step", "type", step.getStepType());
					for (Map.Entry<String, String> a : step.getArguments().entrySet()) {
						// Arguments become plain attributes beside type, mirroring how read
						// collects them.
						s.setAttribute(a.getKey(), a.getValue());
					}
				}
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// Indentation adds only whitespace text nodes, which read ignores because children
			// keeps Element nodes only.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot write environment", e);
		}
	}

	private static void writeHost(Element parent, HostSetting host) {
		// supportedPowerStates is written only when the list is non-null, so a null list and an
		// empty list stay distinct after reading back.
		Element h = add(parent, "Host", "name", host.getHostName(), "id", host.getHostId(), "coreNum", host.getCoreNum(),
				"mpioCount", host.getMpioCount(), "pageSize", host.getPageSize(), "activeMigration", host.getActiveMigration(),
				"inActiveMigration", host.getInActiveMigration(), "cpuFamily", host.getCpuFamily(), "osType", host.getOsType(),
				"osVersion", host.getOsVersion(), "swapSize", host.getSwapSize(), "maxRRHosting", host.getMaxRRHosting(),
				"maxSSPHosting", host.getMaxSSPHosting(), "powerState", host.getPowerState(),
				"supportedPowerStates", host.getSupportedPowerStates() == null ? null : join(host.getSupportedPowerStates()),
				"samplingInterval", host.getSamplingInterval());
		// The order of Resource and VirtualServer children does not matter to read, which picks
		// each kind out by tag.
		for (HostResourceSetting r : host.getHostResources().values()) {
			add(h, "Resource", "type", r.getResourceType(), "units", r.getAllocationUnits(), "total", r.getTotal());
		}
		for (VirtualServerSetting vs : host.getVirtualServers().values()) {
			Element v = add(h, "VirtualServer", "name", vs.getVirtualServerName(), "id", vs.getVirtualServerId(),
					"numOfCPUs", vs.getNumOfCPUs(), "encapsulated", vs.isEncapsulated(), "securityLabel", vs.getSecurityLabel(),
					"state", vs.getOperationalState(), "mpioDemand", vs.getMpioDemand(), "isolationPolicy", vs.getIsolationPolicy(),
					"corePercent", vs.getCorePercent(), "osType", vs.getOsType(), "osVersion", vs.getOsVersion(),
					"numDisks", vs.getNumDisks(), "numNICs", vs.getNumNICs(), "isMover", vs.getIsMover());
			// Reservation, limit and shares are omitted when null, matching read, which leaves
			// them null when absent.
			for (VMResourceSetting r : vs.getVmResources().values()) {
				add(v, "Resource", "type", r.getResourceType(), "units", r.getAllocationUnits(),
						"reservation", r.getReservation(), "limit", r.getLimit(), "shares", r.getShares());
			}
		}
	}

	/** Adds a child element with the given name/value attribute pairs; null values are left out. */
	private static Element add(Element parent, String tag, Object... attributes) {
		Element e = (Element) parent.appendChild(parent.getOwnerDocument().createElement(tag));
		// This steps by two over the name/value pairs. Values are written with toString, so enums
		// write their constant names, which Enum.valueOf reads back.
		for (int i = 0; i < attributes.length; i += 2) {
			if (attributes[i + 1] != null) {
				e.setAttribute((String) attributes[i], attributes[i + 1].toString());
			}
		}
		return e;
	}

	static String join(Iterable<?> values) {
		StringBuilder sb = new StringBuilder();
		for (Object o : values) {
			// A comma goes before every value except when the buffer is still empty. For example,
			// [vs1, vs2] gives "vs1,vs2", and an empty iterable gives an empty string.
			sb.append(sb.length() == 0 ? "" : ",").append(o);
		}
		return sb.toString();
	}
}
