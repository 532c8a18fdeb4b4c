/*
 * Stand-in for the management server platform's event: the component that raised it, its
 * severity, the manageable element it is about, its message and its details.
 */
package com.ibm.usmi.kernel.events;

import java.text.MessageFormat;
import java.util.List;

import com.ibm.usmi.services.events.IEvent;
import com.ibm.usmi.services.events.IEventDetail;

public class DefaultEvent implements IEvent {

	private final String[] componentCategory;
	private final String componentType;
	private final String componentInstance;
	private final short severity;
	private final int mode;
	private final int flags;
	private final long groupId;
	private final long meId;
	private final String message;
	private final List<String> substitutions;
	private final List<IEventDetail> details;
	private final String conditionType;
	private final String conditionValue;

	public DefaultEvent(String[] componentCategory, String componentType, String componentInstance,
			short severity, int mode, int flags, long groupId, long meId, String message,
			List<String> substitutions, List<IEventDetail> details, String conditionType,
			String conditionValue) {
		this.componentCategory = componentCategory;
		this.componentType = componentType;
		this.componentInstance = componentInstance;
		this.severity = severity;
		this.mode = mode;
		this.flags = flags;
		this.groupId = groupId;
		this.meId = meId;
		this.message = message;
		this.substitutions = substitutions;
		this.details = details;
		this.conditionType = conditionType;
		this.conditionValue = conditionValue;
	}

	public String[] getComponentCategory() {
		return componentCategory;
	}

	public String getComponentType() {
		return componentType;
	}

	public String getComponentInstance() {
		return componentInstance;
	}

	public short getSeverity() {
		return severity;
	}

	public int getMode() {
		return mode;
	}

	public int getFlags() {
		return flags;
	}

	public long getGroupId() {
		return groupId;
	}

	public long getMEID() {
		return meId;
	}

	/** The message with its substitution values filled in. */
	public String getText() {
		if (message == null || substitutions == null || substitutions.isEmpty()) {
			return message;
		}
		return MessageFormat.format(message, substitutions.toArray());
	}

	public List<IEventDetail> getDetails() {
		return details;
	}

	public String getConditionType() {
		return conditionType;
	}

	public String getConditionValue() {
		return conditionValue;
	}
}
