package com.ibm.vespa.util.subscriber;

/**
 * Told of the things of one kind as they are created, changed and deleted.
 */
public interface VSPListener<T> {

	public void event(VSPSubscriber.VSPEventType eventType, T thing);

	/** No more events will come. */
	public void youAreBeingDisconnected();
}
