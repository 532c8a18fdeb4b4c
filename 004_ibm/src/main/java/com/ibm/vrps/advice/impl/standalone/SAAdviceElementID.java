/*
 * Hands out advice element identifiers from one class-wide counter that starts at a random
 * integer, so identifiers are unlikely to repeat those from another run.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.hcup.util.RandomFactory;
import com.ibm.vrps.iface.AdviceElementID;
import com.ibm.vrps.model.impl.standalone.SAGeneralID;

public class SAAdviceElementID extends SAGeneralID implements AdviceElementID {

  // //////
  // Fields
  // /////
  private static Integer __adviceCounter = RandomFactory.createRandom().nextInt();
  
  public SAAdviceElementID (String id) {
    super(id, AdviceElementID.class);
  }

  public static AdviceElementID createAdviceElementID () {
    // The Integer increment reads, adds and stores in separate steps, so the class lock keeps two
    // callers from getting the same value; at Integer.MAX_VALUE it wraps to negative numbers.
    synchronized (SAAdviceElementID.class) {
      return new SAAdviceElementID ((__adviceCounter++). toString());
    }
  }

}
