/*
 * Stand-in for the optimisation modelling library's numeric (continuous) variable.
 */
package ilog.concert;

public interface IloNumVar extends IloNumExpr {
}
