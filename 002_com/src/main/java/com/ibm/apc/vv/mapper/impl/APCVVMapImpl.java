/*
 * Holds four name-keyed maps of node, virtual machine, physical machine and storage-location
 * objects, each taken from a monitor when the map is built. Callers can read the live maps
 * directly, look up single entries in them, or ask for interface-typed collections that are copied
 * from the maps the first time they are requested. The map can write itself in a braced key=value
 * text form, either to a writer or to a logger between BEGIN and END marker lines. The static
 * replay methods read that form back: the text is split into keyed fields, each list is split into
 * element strings, and each element is rebuilt through the replayer holder. The rebuilt elements
 * are then wrapped in fixed monitors and passed to the public constructor.
 */
package com.ibm.apc.vv.mapper.impl;

import com.ibm.apc.mapper.APCMapAbstractImpl;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVStorageLocation;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vespa.util.subscriber.VSPMonitor;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCVVMapImpl extends APCMapAbstractImpl implements APCVVMap {
	private static final String fullClassName = APCVVMapImpl.class.getName();
	/**
	 * Text after the last dot, so "com.ibm.apc.vv.mapper.impl.APCVVMapImpl" becomes
	 * "APCVVMapImpl"; toStringWriter writes it as the leading tag, and replayFromTypedSplit
	 * compares it with the split's unkeyed entry.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	/**
	 * Each implementation map is stored by reference, not copied, so changes made through the
	 * getters or by whoever supplied the map are seen here and by other holders of the same map.
	 */
	private final Map<String, APCVVNodeImpl> vvNodeImpls;
	/**
	 * Interface-typed copy of vvNodeImpls, null until getVVNodeRef first builds it; nothing in
	 * this class resets it, so entries added to vvNodeImpls afterwards are not in it.
	 */
	private Map<String, APCVVNode> vvNodes;
	private final Map<String, APCVVVirtualMachineImpl> vvVMImpls;
	private Map<String, APCVVVirtualMachine> vvVMs;
	private final Map<String, APCVVPhysicalMachineImpl> vvPMImpls;
	private Map<String, APCVVPhysicalMachine> vvPMs;
	private final Map<String, APCVVStorageLocationImpl> vvStorageLocationImpls;
	private Map<String, APCVVStorageLocation> vvStorageLocations;

	/**
	 * A null map is replaced with an empty HashMap, so the four implementation fields and their
	 * getters are never null.
	 */
	private APCVVMapImpl(int originID, Map<String, APCVVNodeImpl> vvNodeImpls, Map<String, APCVVVirtualMachineImpl> vvVMImpls, Map<String, APCVVPhysicalMachineImpl> vvPMImpls, Map<String, APCVVStorageLocationImpl> vvStorageImpls) {
		super(originID);

		this.vvNodeImpls = vvNodeImpls == null ? new HashMap<String, APCVVNodeImpl>() : vvNodeImpls;
		vvNodes = null;
		this.vvVMImpls = vvVMImpls == null ? new HashMap<String, APCVVVirtualMachineImpl>() : vvVMImpls;
		vvVMs = null;
		this.vvPMImpls = vvPMImpls == null ? new HashMap<String, APCVVPhysicalMachineImpl>() : vvPMImpls;
		vvPMs = null;
		this.vvStorageLocationImpls = vvStorageImpls == null ? new HashMap<String, APCVVStorageLocationImpl>() : vvStorageImpls;
		vvStorageLocations = null;
	}

	public APCVVMapImpl(int originID, VSPMonitor<APCVVNodeImpl> vvNodeMonitor, VSPMonitor<APCVVVirtualMachineImpl> vvVMMonitor, VSPMonitor<APCVVPhysicalMachineImpl> vvPMMonitor, VSPMonitor<APCVVStorageLocationImpl> vvStorageMonitor) {
		// Each monitor must be non-null; the map its getAllNoCopy returns is kept as it is.
		this(originID, vvNodeMonitor.getAllNoCopy(), vvVMMonitor.getAllNoCopy(), vvPMMonitor.getAllNoCopy(), vvStorageMonitor.getAllNoCopy());
	}

	/**
	 * Returns the live map itself, not a copy; a caller's put or remove changes this object.
	 */
	public Map<String, APCVVNodeImpl> getVVNodeImplRef() {
		return this.vvNodeImpls;
	}

	public Map<String, APCVVVirtualMachineImpl> getVVVMImplRef() {
		return this.vvVMImpls;
	}

	public Map<String, APCVVPhysicalMachineImpl> getVVPMImplRef() {
		return this.vvPMImpls;
	}

	public Map<String, APCVVStorageLocationImpl> getVVStorageImplRef() {
		return vvStorageLocationImpls;
	}

	public Collection<APCVVNode> getVVNodeRef() {
		// The lock on the implementation map stops two first callers from both building the view;
		// the view is read after the lock is released.
		synchronized (this.vvNodeImpls) {
			if (this.vvNodes == null) {
				this.rebuildVVNodeRef();
			}
		}

		return this.vvNodes.values();
	}

	/**
	 * Entries are re-put into a new map so the values can be returned as APCVVNode; callers must
	 * hold the lock on vvNodeImpls.
	 */
	private void rebuildVVNodeRef() {
		this.vvNodes = VSPGenericsHelpers.newHashMap();

		for (Map.Entry<String, APCVVNodeImpl> e : this.vvNodeImpls.entrySet()) {
			this.vvNodes.put(e.getKey(), e.getValue());
		}
	}

	public Collection<APCVVVirtualMachine> getVVVMRef() {
		synchronized (this.vvVMImpls) {
			if (this.vvVMs == null) {
				this.rebuildVVVMRef();
			}
		}

		return this.vvVMs.values();
	}

	private void rebuildVVVMRef() {
		this.vvVMs = VSPGenericsHelpers.newHashMap();

		for (Map.Entry<String, APCVVVirtualMachineImpl> e : this.vvVMImpls.entrySet()) {
			this.vvVMs.put(e.getKey(), e.getValue());
		}
	}

	public Collection<APCVVPhysicalMachine> getVVPMRef() {
		synchronized (this.vvPMImpls) {
			if (this.vvPMs == null) {
				this.rebuildVVPMRef();
			}
		}

		return this.vvPMs.values();
	}

	private void rebuildVVPMRef() {
		this.vvPMs = VSPGenericsHelpers.newHashMap();

		for (Map.Entry<String, APCVVPhysicalMachineImpl> e : this.vvPMImpls.entrySet()) {
			this.vvPMs.put(e.getKey(), e.getValue());
		}
	}

	public Collection<APCVVStorageLocation> getVVStorageLocationRef() {
		synchronized (vvStorageLocationImpls) {
			if (this.vvStorageLocations == null) {
				this.rebuildVVStorageRef();
			}
		}

		return this.vvStorageLocations.values();
	}

	private void rebuildVVStorageRef() {
		this.vvStorageLocations = VSPGenericsHelpers.newHashMap();

		for (Map.Entry<String, APCVVStorageLocationImpl> e : this.vvStorageLocationImpls.entrySet()) {
			this.vvStorageLocations.put(e.getKey(), e.getValue());
		}

	}

	public APCVVNode getVVNode(String fullNodeName) {
		// Reads the live implementation map, so it sees current entries even after the view was
		// built; an unknown name gives null.
		return this.vvNodeImpls.get(fullNodeName);
	}

	public APCVVVirtualMachine getVVVM(String fullVVVMName) {
		return this.vvVMImpls.get(fullVVVMName);
	}

	public APCVVPhysicalMachine getVVPM(String fullVVPMName) {
		return this.vvPMImpls.get(fullVVPMName);
	}

	public APCVVStorageLocation getVVStorageLocation(String fullVVStorageName) {
		return vvStorageLocationImpls.get(fullVVStorageName);
	}

	/**
	 * The logger must be non-null, and no text is built unless logLevel is loggable; a null
	 * overrideClassName falls back to this class's full name.
	 */
	public void dropReplayDump(Logger overrideLogger, Level logLevel, String overrideClassName, String mtdName, String insetMsg) {
		final Logger useLogger = overrideLogger;
		final String useClassName = overrideClassName == null ? fullClassName : overrideClassName;
		if (useLogger.isLoggable(logLevel)) {
			StringWriter writer = new StringWriter();
			this.dropReplayDump(writer, insetMsg);
			// A newline is put first so the BEGIN marker starts its own line, which is where the
			// start pattern anchors with ^.
			useLogger.logp(logLevel, useClassName, mtdName, (new StringBuilder()).append(VSPPrintUtils.NEWLINE).append(writer.toString()).toString());
		}

	}

	/**
	 * With insetMsg "x" this writes "++BEGIN APCVVMAP DUMP: x++", a newline, the toStringWriter
	 * body, a newline, then "++END APCVVMAP DUMP: x++"; with null insetMsg the ": x" parts are
	 * dropped. An IOException stops the output without being reported.
	 */
	private void dropReplayDump(Writer writer, String insetMsg) {
		try {
			writer.append("++").append("BEGIN APCVVMAP DUMP");
			if (insetMsg != null)
				writer.append(": ").append(insetMsg);

			writer.append("++").append(VSPPrintUtils.NEWLINE);
			this.toStringWriter(writer);
			writer.append(VSPPrintUtils.NEWLINE);
			writer.append("++").append("END APCVVMAP DUMP");
			if (insetMsg != null)
				writer.append(": ").append(insetMsg);

			writer.append("++");
		}
		catch (IOException e) {
		}

	}

	public void toStringWriter(Writer writer) throws IOException {
		String nl = VSPPrintUtils.getNewline();
		// The output begins "{APCVVMapImpl originID=7," for originID 7, and the leading tag is
		// what replay later matches.
		writer.append("{").append(shortClassName).append(" originID=").append((new StringBuilder()).append(this.getOriginID()).toString()).append(",").append(nl);
		VSPPrintUtils.print(writer, this.getVVNodeImplRef().values(), "vvNodes", "  ", ",", 2);
		VSPPrintUtils.print(writer, this.getVVVMImplRef().values(), "vvVMs", "  ", ",", 2);
		VSPPrintUtils.print(writer, this.getVVPMImplRef().values(), "vvPMs", "  ", ",", 2);
		// The storage list gets an empty separator because it is the last field before the closing
		// brace.
		VSPPrintUtils.print(writer, this.getVVStorageImplRef().values(), "vvStorages", "  ", "", 2);
		writer.append("}");
		writer.flush();
	}

	@Override
	public String toString() {
		StringWriter strWriter = new StringWriter();

		try {
			this.toStringWriter(strWriter);
		}
		catch (IOException ioe) {
			// StringWriter is the target here; any IOException is rethrown as an OutOfMemoryError
			// carrying its message.
			throw new OutOfMemoryError(ioe.getMessage());
		}

		return strWriter.toString();
	}

	public static List<String> replayComplexGetStartPatterns() {
		// The marker goes through escapeThings and gets a leading ^, so it matches only a line
		// that begins with the BEGIN marker written by dropReplayDump.
		return Collections.singletonList((new StringBuilder()).append("^").append(VSPPatternPurify.escapeThings("++BEGIN APCVVMAP DUMP")).toString());
	}

	public static List<String> replayComplexGetEndPatterns() {
		return Collections.singletonList((new StringBuilder()).append("^").append(VSPPatternPurify.escapeThings("++END APCVVMAP DUMP")).toString());
	}

	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	/**
	 * The dump text is pruned and split into a field-name-to-text map before the type is checked.
	 */
	public static VSPReplayResponse<APCVVMapImpl> replayFromWholeToString(String wholeString, VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * Returns null when the unkeyed entry is not "APCVVMapImpl", which lets a caller try other
	 * types on the same text.
	 */
	public static VSPReplayResponse<APCVVMapImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		return replayGetReplayIDs().contains(type) ? replayFromTypedSplitInternal(map, rHelper) : null;
	}

	private static VSPReplayResponse<APCVVMapImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		// Linked maps keep the elements in the order they appear in the text.
		Map<String, APCVVNodeImpl> vvNodeImpls = VSPGenericsHelpers.newLinkedHashMap();
		Map<String, APCVVVirtualMachineImpl> vvVMImpls = VSPGenericsHelpers.newLinkedHashMap();
		Map<String, APCVVPhysicalMachineImpl> vvPMImpls = VSPGenericsHelpers.newLinkedHashMap();
		Map<String, APCVVStorageLocationImpl> vvStorageImpls = VSPGenericsHelpers.newLinkedHashMap();
		String originIDText = map.get("originID");
		int originID;
		// A missing or non-numeric originID throws NumberFormatException; there is no default
		// here.
		originID = Integer.parseInt(originIDText);
		String vvNodesText = map.get("vvNodes");
		List<String> vvNodeStrings;
		// Non-empty text that does not start with "{" is kept as one element string; braced text,
		// empty text or null goes to rendStringAsunder to be split into elements.
		if (vvNodesText != null && vvNodesText.length() != 0 && !vvNodesText.startsWith("{"))
			vvNodeStrings = VSPGenericsHelpers.newArrayList(vvNodesText);
		else
			vvNodeStrings = VSPSplitter.rendStringAsunder(vvNodesText);

		for (String nodeString : vvNodeStrings) {
			// The holder picks the element's type and replays it; the cast below throws
			// ClassCastException if the result is another type, and a repeated full name keeps the
			// later element.
			VSPReplayResponse< ? > response = rHelper.regenerateFromString(nodeString);
			problemsEncountered.addAll(response.getProblemsEncountered());
			APCVVNodeImpl node = (APCVVNodeImpl) response.getReplayedObject();
			vvNodeImpls.put(node.getFullName(), node);
		}

		String vvVMsText = map.get("vvVMs");
		List<String> vvVMStrings;
		if (vvVMsText != null && vvVMsText.length() != 0 && !vvVMsText.startsWith("{"))
			vvVMStrings = VSPGenericsHelpers.newArrayList(vvVMsText);
		else
			vvVMStrings = VSPSplitter.rendStringAsunder(vvVMsText);

		for (String vmString : vvVMStrings) {
			VSPReplayResponse< ? > response = rHelper.regenerateFromString(vmString);
			problemsEncountered.addAll(response.getProblemsEncountered());
			APCVVVirtualMachineImpl vm = (APCVVVirtualMachineImpl) response.getReplayedObject();
			vvVMImpls.put(vm.getFullName(), vm);
		}

		String vvPMsText = map.get("vvPMs");
		List<String> vvPMStrings;
		if (vvPMsText != null && vvPMsText.length() != 0 && !vvPMsText.startsWith("{"))
			vvPMStrings = VSPGenericsHelpers.newArrayList(vvPMsText);
		else
			vvPMStrings = VSPSplitter.rendStringAsunder(vvPMsText);

		for (String pmString : vvPMStrings) {
			VSPReplayResponse< ? > response = rHelper.regenerateFromString(pmString);
			problemsEncountered.addAll(response.getProblemsEncountered());
			APCVVPhysicalMachineImpl pm = (APCVVPhysicalMachineImpl) response.getReplayedObject();
			vvPMImpls.put(pm.getFullName(), pm);
		}

		String vvStorageText = map.get("vvStorages");
		List<String> vvStorageStrings;
		if (vvStorageText != null && vvStorageText.length() != 0 && !vvStorageText.startsWith("{"))
			vvStorageStrings = VSPGenericsHelpers.newArrayList(vvStorageText);
		else
			vvStorageStrings = VSPSplitter.rendStringAsunder(vvStorageText);

		for (String storageString : vvStorageStrings) {
			VSPReplayResponse< ? > response = rHelper.regenerateFromString(storageString);
			problemsEncountered.addAll(response.getProblemsEncountered());
			APCVVStorageLocationImpl storage = (APCVVStorageLocationImpl) response.getReplayedObject();
			vvStorageImpls.put(storage.getFullName(), storage);
		}

		// These monitors only return the local maps and do nothing on unhook, so the rebuilt map
		// holds exactly the replayed elements.
		VSPMonitor<APCVVNodeImpl> vvNodeImplMonitor = new VSPMonitor<APCVVNodeImpl>() {
			@Override
			public Map<String, APCVVNodeImpl> getAllNoCopy() {
				return vvNodeImpls;
			}

			@Override
			public void unhook() {
			}

			@Override
			public void reallyUnhook() {
			}
		};
		VSPMonitor<APCVVVirtualMachineImpl> vvVMImplMonitor = new VSPMonitor<APCVVVirtualMachineImpl>() {
			@Override
			public Map<String, APCVVVirtualMachineImpl> getAllNoCopy() {
				return vvVMImpls;
			}

			@Override
			public void unhook() {
			}

			@Override
			public void reallyUnhook() {
			}
		};
		VSPMonitor<APCVVPhysicalMachineImpl> vvPMImplMonitor = new VSPMonitor<APCVVPhysicalMachineImpl>() {
			@Override
			public Map<String, APCVVPhysicalMachineImpl> getAllNoCopy() {
				return vvPMImpls;
			}

			@Override
			public void unhook() {
			}

			@Override
			public void reallyUnhook() {
			}
		};
		VSPMonitor<APCVVStorageLocationImpl> vvStorageImplMonitor = new VSPMonitor<APCVVStorageLocationImpl>() {
			@Override
			public Map<String, APCVVStorageLocationImpl> getAllNoCopy() {
				return vvStorageImpls;
			}

			@Override
			public void unhook() {
			}

			@Override
			public void reallyUnhook() {
			}
		};
		APCVVMapImpl retVal = new APCVVMapImpl(originID, vvNodeImplMonitor, vvVMImplMonitor, vvPMImplMonitor, vvStorageImplMonitor);
		// Problems reported by the element replays are returned with the rebuilt map instead of
		// failing the replay.
		return new VSPReplayResponse<APCVVMapImpl>(retVal, problemsEncountered);
	}
}
