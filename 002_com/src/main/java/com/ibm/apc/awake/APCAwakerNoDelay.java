package com.ibm.apc.awake;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wakes its awakees at once when awoken; while inhibited, an awake is kept and passed on when
 * waking is permitted again.
 */
public class APCAwakerNoDelay implements APCAwaker, APCAwakee {

	private final Collection<APCAwakee> awakees = new CopyOnWriteArrayList<APCAwakee>();
	private boolean inhibited = false;
	private boolean pending = false;

	public void addAwakee(APCAwakee awakee) {
		awakees.add(awakee);
	}

	public void removeAllAwakees() {
		awakees.clear();
	}

	public void awake() {
		synchronized (this) {
			if (inhibited) {
				pending = true;
				return;
			}
		}
		wakeAll();
	}

	public void inhibitAwake() {
		synchronized (this) {
			inhibited = true;
		}
	}

	public void permitAwake() {
		boolean wasPending;
		synchronized (this) {
			inhibited = false;
			wasPending = pending;
			pending = false;
		}
		if (wasPending) {
			wakeAll();
		}
	}

	protected void wakeAll() {
		for (APCAwakee a : awakees) {
			a.awake();
		}
	}
}
