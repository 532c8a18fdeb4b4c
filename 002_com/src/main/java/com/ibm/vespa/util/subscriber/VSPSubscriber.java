package com.ibm.vespa.util.subscriber;

/**
 * Told by a monitor of the things it keeps: created, changed or deleted.
 */
public interface VSPSubscriber<T> {

	public enum VSPEventType {
		CREATE, UPDATE, DELETE
	}

	/** Whether a subscriber wants events of a type. */
	public enum VSPEventNeed {
		YES, NO
	}

	/** One event: its type and the thing it is about. */
	public static final class VSPEvent<T> {
		private final VSPEventType eventType;
		private final T thing;

		public VSPEvent(VSPEventType eventType, T thing) {
			this.eventType = eventType;
			this.thing = thing;
		}

		public VSPEventType getEventType() {
			return eventType;
		}

		public T getThing() {
			return thing;
		}

		@Override
		public String toString() {
			return "{VSPEvent type=" + eventType + ", thing=" + thing + "}";
		}
	}

	/** Whether this subscriber wants events of type event. */
	public VSPEventNeed interested(VSPEventType event);

	public void notification(VSPEvent<T> eventWrapper);
}
