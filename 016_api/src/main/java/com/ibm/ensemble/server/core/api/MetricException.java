/*
 * Metric failure carrying a message id, parameters and cause, plus a permanent flag fixed at
 * construction and read by isPermanent.
 */
package com.ibm.ensemble.server.core.api;

public class MetricException extends EMException {
	private static final long serialVersionUID = 1L;

	private boolean permanent = false;
	
	public MetricException(final String messageId, final Object[] params, final Throwable cause, final boolean permanent) {
		super(messageId, params, cause);
		this.permanent = permanent;
	}
	
	public boolean isPermanent() {
		return permanent;
	}


}
