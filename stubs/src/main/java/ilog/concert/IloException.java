/*
 * Stand-in for the optimisation modelling library's checked exception.
 */
package ilog.concert;

public class IloException extends Exception {

	private static final long serialVersionUID = 1L;

	public IloException(String message) {
		super(message);
	}
}
