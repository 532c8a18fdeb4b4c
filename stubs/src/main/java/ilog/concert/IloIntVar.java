/*
 * Stand-in for the optimisation modelling library's integer (and boolean) variable.
 */
package ilog.concert;

public interface IloIntVar extends IloNumVar, IloIntExpr {
}
