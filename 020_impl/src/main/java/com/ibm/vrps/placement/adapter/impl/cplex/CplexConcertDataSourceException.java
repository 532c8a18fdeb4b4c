package com.ibm.vrps.placement.adapter.impl.cplex;

/**
 * Raised when the solver's input data cannot be built from the environment and advice, for
 * example when an advice element names a VE that the environment does not hold.
 */
public class CplexConcertDataSourceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CplexConcertDataSourceException() {
		super();
	}

	public CplexConcertDataSourceException(String message) {
		super(message);
	}
}
