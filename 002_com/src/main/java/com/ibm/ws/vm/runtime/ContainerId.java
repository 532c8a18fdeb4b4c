package com.ibm.ws.vm.runtime;

import java.io.Serializable;

/**
 * Names a model object: its unique id, a display name and its type (PM.fsType, VM.fsType,
 * ManagementEndpoint.fsType). Equal ids of equal type are the same object.
 */
public class ContainerId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String fId;
	private final String fDisplayName;
	private final String fType;

	/** A VM id when isVM is true, else a PM id. */
	public ContainerId(String id, String displayName, boolean isVM) {
		this(id, displayName, isVM ? VM.fsType : PM.fsType);
	}

	public ContainerId(String id, String displayName, String type) {
		fId = id;
		fDisplayName = displayName;
		fType = type;
	}

	public String getId() { return fId; }

	public String getDisplayName() { return fDisplayName; }

	public String getType() { return fType; }

	public boolean isPM() { return PM.fsType.equals(fType); }

	public boolean isVM() { return VM.fsType.equals(fType); }

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ContainerId)) return false;
		ContainerId that = (ContainerId) o;
		return (fId == null ? that.fId == null : fId.equals(that.fId)) && fType.equals(that.fType);
	}

	@Override
	public int hashCode() {
		return (fId == null ? 0 : fId.hashCode()) * 31 + fType.hashCode();
	}

	@Override
	public String toString() {
		return fType + ":" + fId + "(" + fDisplayName + ")";
	}
}
