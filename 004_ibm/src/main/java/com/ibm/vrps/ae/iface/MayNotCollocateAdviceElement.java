/*
 * AdviceElement subtype with no members, identified only by its type.
 */
package com.ibm.vrps.ae.iface;

public interface MayNotCollocateAdviceElement extends AdviceElement {

}
