/*
 * Keeps one shared VVEffector for the process, built lazily by getInstance from a static type
 * setting and held through a weak reference. Callers share it while any of them still holds it,
 * and a new one is built once it has been collected. setType or setTypeOther only affects the next
 * creation, because a live cached instance is returned whatever the type now says.
 */
package com.ibm.ws.vm.runtime.effecter;

import com.ibm.ws.vm.runtime.effecter.inprocess.VVEffectorInProcess;
import com.ibm.ws.vm.runtime.effector2.impl.VVEffector2Base;

import java.lang.ref.WeakReference;
import java.util.logging.Level;
import java.util.logging.Logger;

@Deprecated
public class VVEffectorClientFactory {
  private final static Logger fsLog = Logger.getLogger(VVEffectorClientFactory.class.getName(), (String)null);

  /**
   * Only inprocess and other have a case in createEffector; the remaining types fall through the
   * switch and leave the instance null.
   */
  public enum Type {
    mbean,
    p2p,
    inprocess,
    other,
  };

  /**
   * Weak link to the shared effector; it stays null until the first getInstance call.
   */
  private static WeakReference<VVEffector> fsInstance = null;
  private static VVEffector fsStrong = null;
  /**
   * Constant false, so getInstance never fills fsStrong and the weak reference alone decides
   * whether the effector is reused.
   */
  private static final boolean fsUseStrong = false;
  private static Type fsType = Type.inprocess;
  private static Class<? extends VVEffector> fsOther = null;

  /**
   * Set the type of effecter to create.
   */
  public static void setType(Type t) {
    // Not synchronized with getInstance, and it changes only what the next creation builds.
    fsType = t;
  }

  /**
   * Set the class to use for instance creation when Type.other is
   * in use.
   * @param t Effecter class to create on getInstance calls.
   */
  public static void setTypeOther(Class<? extends VVEffector> t) {
    // Also switches the type, so one call is enough; a null class makes the next creation throw
    // inside the try and yield a null instance.
    fsType = Type.other;
    fsOther = t;
  }

  /**
   * eff is used only by the inprocess case; for other, the class is built through its no-argument
   * constructor and eff is ignored.
   */
  private static VVEffector createEffector(VVEffector2Base eff) {
    VVEffector instance = null;
    switch(fsType) {
      case inprocess:
        instance = new VVEffectorInProcess(eff);
        break;
      case other:
        try {
          // Any failure here, including a missing accessible no-argument constructor, is caught
          // below, leaves instance null and is logged only when FINE is enabled.
          instance = fsOther.newInstance();
        }
        catch (Exception e) {
          if (fsLog.isLoggable(Level.FINE)) {
            fsLog.log(Level.FINE, "Exception creating VVEffector", e);
          }
        }
        break;
    }
    return instance;
  }

  public static synchronized VVEffector getInstance() {
    // Passes null, so an in-process effector built by this call gets its own VVEffector2InProcess.
    return getInstance(null);
  }

  /**
   * eff matters only when a new effector must be built. Example: getInstance(a) and then
   * getInstance(b), while the first result is still referenced, returns the effector wrapping a,
   * and b is ignored.
   */
  public static synchronized VVEffector getInstance(VVEffector2Base eff) {
    VVEffector instance = fsStrong;

    if (instance == null) {
      // No strong reference is active.

      if (fsInstance != null) {
        instance = fsInstance.get();
      }

      if(instance == null) {
        instance = createEffector(eff);
        // A null result from createEffector is wrapped too, so get() returns null on the next call
        // and creation is tried again.
        fsInstance = new WeakReference<VVEffector>(instance);
      }

      if(fsUseStrong) {
        fsStrong = instance;
      }
    }

    return instance;
  }
}
