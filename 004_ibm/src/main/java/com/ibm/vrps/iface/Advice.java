/*
 * Read-only contract exposing two integer identifiers, the advice ID and advisor ID.
 */
package com.ibm.vrps.iface;

public interface Advice {
        public int getAdviceID();
        public int getAdvisorID();
}
