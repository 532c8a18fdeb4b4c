/*
 * Declares a service interface with no methods, so implementing it requires nothing.
 */
package com.ibm.ensemble.common.testhandler.pubint;

public interface ITestHandlerService {
}
