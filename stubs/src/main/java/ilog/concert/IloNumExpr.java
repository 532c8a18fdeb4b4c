/*
 * Stand-in for the optimisation modelling library's numeric expression: a linear expression
 * built by ilog.cplex.IloCplex.
 */
package ilog.concert;

public interface IloNumExpr {
}
