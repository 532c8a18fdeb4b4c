/*
 * Stand-in for the optimisation modelling library's integer expression.
 */
package ilog.concert;

public interface IloIntExpr extends IloNumExpr {
}
