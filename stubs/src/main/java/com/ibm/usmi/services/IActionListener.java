/*
 * Stand-in for the management server platform's listener on the result of an asynchronous action.
 */
package com.ibm.usmi.services;

public interface IActionListener {

	void actionResultNotification(String requestId, int result);
}
