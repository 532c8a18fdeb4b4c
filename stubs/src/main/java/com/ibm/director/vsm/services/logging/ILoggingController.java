/*
 * Stand-in for a platform component's logging controller.
 */
package com.ibm.director.vsm.services.logging;

public interface ILoggingController {
}
