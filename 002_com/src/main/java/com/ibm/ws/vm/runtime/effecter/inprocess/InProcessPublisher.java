/*
 * Fans each VVEffectorMethod out to every registered Listener in the order they were added, with
 * registration kept to subclasses and this package.
 */
package com.ibm.ws.vm.runtime.effecter.inprocess;

import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;

import java.util.concurrent.CopyOnWriteArrayList;

public class InProcessPublisher {
  public static interface Listener {
    public void execute(VVEffectorMethod call);
  }

  /**
   * Copy-on-write, so notify iterates a snapshot and listeners added or removed during a
   * notification do not disturb it.
   */
  private CopyOnWriteArrayList<Listener> fListeners = new CopyOnWriteArrayList<Listener>();

  public InProcessPublisher() {

  }

  protected void add(Listener l) {
    fListeners.add(l);
  }

  protected void remove(Listener l) {
    fListeners.remove(l);
  }

  protected void notify(VVEffectorMethod method) {
    for (Listener listener : fListeners) {
      // An exception from one listener propagates and the listeners after it are not called.
      listener.execute(method);
    }
  }
}
