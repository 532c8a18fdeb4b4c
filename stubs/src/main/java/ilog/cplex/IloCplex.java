/*
 * Stand-in for the mixed-integer solver's model-and-solve class. It records the linear model that
 * its callers build (variables, linear expressions, constraints and one objective) and hands it to
 * the served ojAlgo solver (org.ojalgo:ojalgo) on solve(). abs() and piecewiseLinear() are
 * linearised with extra variables, as a MIP solver does inside. The binaries that fill a
 * piecewise-linear term's segments in order are left out of a first solve; they are added only when
 * its optimum fills some segment before the one ahead of it is full, since an optimum that keeps the
 * order is the whole model's optimum too, and no optimum of the relaxed model means none of the
 * whole.
 */
package ilog.cplex;

import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Optimisation;
import org.ojalgo.optimisation.Variable;
import org.ojalgo.optimisation.integer.IntegerStrategy;
import org.ojalgo.type.context.NumberContext;

public class IloCplex {

	/** Bounds at or beyond this size count as infinite. */
	private static final double INFINITE = 1e20;
	/** Big-M used by abs() when its argument has no finite bound. */
	private static final double BIG_M = 1e6;

	/** The solver's parameters, known by name. */
	public static class Param {
		final String name;
		final double defaultValue;

		Param(String name, double defaultValue) {
			this.name = name;
			this.defaultValue = defaultValue;
		}

		public String toString() {
			return name;
		}
	}

	public static final class IntParam extends Param {
		public static final IntParam ClockType = new IntParam("ClockType"), IntSolLim = new IntParam("IntSolLim"),
				NodeLim = new IntParam("NodeLim"), ItLim = new IntParam("ItLim"), NodeFileInd = new IntParam("NodeFileInd"),
				NodeSel = new IntParam("NodeSel"), Threads = new IntParam("Threads"), Probe = new IntParam("Probe"),
				CoeRedInd = new IntParam("CoeRedInd"), RootAlg = new IntParam("RootAlg"), ParallelMode = new IntParam("ParallelMode");

		private IntParam(String name) {
			super(name, 0);
		}
	}

	public static final class DoubleParam extends Param {
		public static final DoubleParam EpGap = new DoubleParam("EpGap", 1e-4), WorkMem = new DoubleParam("WorkMem", 128),
				EpAGap = new DoubleParam("EpAGap", 1e-6), TreLim = new DoubleParam("TreLim", 1e75),
				TuningTiLim = new DoubleParam("TuningTiLim", 1e75), TiLim = new DoubleParam("TiLim", 1e75);

		private DoubleParam(String name, double defaultValue) {
			super(name, defaultValue);
		}
	}

	public static final class BooleanParam extends Param {
		public static final BooleanParam DataCheck = new BooleanParam("DataCheck"), PreInd = new BooleanParam("PreInd");

		private BooleanParam(String name) {
			super(name, 0);
		}
	}

	public static final class StringParam extends Param {
		public static final StringParam WorkDir = new StringParam("WorkDir");

		private StringParam(String name) {
			super(name, 0);
		}
	}

	/** Thrown when a value is asked for an object that is not in this model's solution. */
	public static class UnknownObjectException extends IloException {
		private static final long serialVersionUID = 1L;

		public UnknownObjectException(String message) {
			super(message);
		}
	}

	public enum Status {
		Unknown, Optimal, Feasible, Infeasible, Unbounded, Error
	}

	/** A variable of this model; its index is its column. */
	static final class Var implements IloIntVar {
		final IloCplex owner;
		final int index;
		final double lb, ub;
		final boolean integer;

		Var(IloCplex owner, int index, double lb, double ub, boolean integer) {
			this.owner = owner;
			this.index = index;
			this.lb = lb <= -INFINITE ? Double.NEGATIVE_INFINITY : lb;
			this.ub = ub >= INFINITE ? Double.POSITIVE_INFINITY : ub;
			this.integer = integer;
		}
	}

	/** A linear expression: a coefficient for each variable, plus a constant. */
	static final class Lin implements IloIntExpr {
		final Map<Var, Double> coefs = new LinkedHashMap<Var, Double>();
		double constant;

		Lin add(IloNumExpr e, double factor) {
			if (e instanceof Var) {
				coefs.merge((Var) e, factor, Double::sum);
			} else {
				Lin l = (Lin) e;
				constant += factor * l.constant;
				for (Map.Entry<Var, Double> t : l.coefs.entrySet())
					coefs.merge(t.getKey(), factor * t.getValue(), Double::sum);
			}
			return this;
		}

		Lin scale(double factor) {
			constant *= factor;
			coefs.replaceAll((v, c) -> c * factor);
			return this;
		}

		Lin plus(double value) {
			constant += value;
			return this;
		}

		/** The least (or greatest) value the variables' bounds allow. */
		double bound(boolean upper) {
			double s = constant;
			for (Map.Entry<Var, Double> t : coefs.entrySet()) {
				double c = t.getValue();
				if (c != 0)
					s += c * ((c > 0) == upper ? t.getKey().ub : t.getKey().lb);
			}
			return s;
		}

		double valueIn(double[] solution) {
			double s = constant;
			for (Map.Entry<Var, Double> t : coefs.entrySet())
				s += t.getValue() * solution[t.getKey().index];
			return s;
		}
	}

	/** A constraint: expr = 0, expr >= 0 or expr <= 0. */
	private static final class Row {
		final Lin expr;
		final char sense;

		Row(Lin expr, char sense) {
			this.expr = expr;
			this.sense = sense;
		}

		boolean holdsWithoutVariables() {
			double v = expr.constant;
			return sense == '=' ? Math.abs(v) < 1e-9 : sense == '>' ? v >= -1e-9 : v <= 1e-9;
		}
	}

	private final List<Var> vars = new ArrayList<Var>();
	private final List<Row> rows = new ArrayList<Row>();
	/** Each piecewise-linear term's segments, in order; the binaries and rows of their fill order. */
	private final List<List<Var>> segments = new ArrayList<List<Var>>();
	private final Set<Var> fillVars = new HashSet<Var>();
	private final List<Row> fillRows = new ArrayList<Row>();
	private final Map<String, Object> params = new LinkedHashMap<String, Object>();
	private Lin objective;
	private double[] solution;
	private Status status = Status.Unknown;
	private OutputStream out = System.out;
	private OutputStream warning = System.err;

	public IloCplex() throws IloException {
	}

	private Var newVar(double lb, double ub, boolean integer) {
		Var v = new Var(this, vars.size(), lb, ub, integer);
		vars.add(v);
		return v;
	}

	private static Lin lin(IloNumExpr e) {
		return new Lin().add(e, 1);
	}

	// ---- variables and constants

	public IloIntExpr constant(int value) {
		return new Lin().plus(value);
	}

	public IloNumExpr constant(double value) {
		return new Lin().plus(value);
	}

	public IloNumVar numVar(double lb, double ub) {
		return newVar(lb, ub, false);
	}

	public IloIntVar intVar(int lb, int ub) {
		return newVar(lb, ub, true);
	}

	public IloNumVar[] numVarArray(int n, double lb, double ub) {
		IloNumVar[] a = new IloNumVar[n];
		for (int i = 0; i < n; i++)
			a[i] = numVar(lb, ub);
		return a;
	}

	public IloIntVar[] intVarArray(int n, int lb, int ub) {
		IloIntVar[] a = new IloIntVar[n];
		for (int i = 0; i < n; i++)
			a[i] = intVar(lb, ub);
		return a;
	}

	public IloIntVar[] boolVarArray(int n) {
		return intVarArray(n, 0, 1);
	}

	// ---- expressions

	public IloNumExpr sum(IloNumExpr a, IloNumExpr b) {
		return lin(a).add(b, 1);
	}

	public IloNumExpr sum(IloNumExpr a, double value) {
		return lin(a).plus(value);
	}

	public IloNumExpr sum(double value, IloNumExpr a) {
		return lin(a).plus(value);
	}

	public IloNumExpr sum(IloNumExpr... terms) {
		Lin s = new Lin();
		for (IloNumExpr t : terms)
			s.add(t, 1);
		return s;
	}

	public IloNumExpr diff(IloNumExpr a, IloNumExpr b) {
		return lin(a).add(b, -1);
	}

	public IloNumExpr diff(IloNumExpr a, double value) {
		return lin(a).plus(-value);
	}

	public IloNumExpr diff(double value, IloNumExpr a) {
		return new Lin().add(a, -1).plus(value);
	}

	public IloNumExpr prod(IloNumExpr a, double factor) {
		return new Lin().add(a, factor);
	}

	public IloNumExpr prod(double factor, IloNumExpr a) {
		return new Lin().add(a, factor);
	}

	/** The product of two expressions, linear only when one of them is a constant. */
	public IloNumExpr prod(IloNumExpr a, IloNumExpr b) throws IloException {
		Lin x = lin(a), y = lin(b);
		if (y.coefs.isEmpty())
			return x.scale(y.constant);
		if (x.coefs.isEmpty())
			return y.scale(x.constant);
		throw new IloException("The product of two variable expressions is not linear");
	}

	/**
	 * |e|, as pos + neg with e = pos - neg and a boolean that lets only one of them be nonzero.
	 */
	public IloNumExpr abs(IloNumExpr e) {
		Lin x = lin(e);
		double m = Math.max(Math.abs(x.bound(false)), Math.abs(x.bound(true)));
		if (!Double.isFinite(m))
			m = BIG_M;
		Var pos = newVar(0, m, false), neg = newVar(0, m, false), sign = newVar(0, 1, true);
		rows.add(new Row(lin(x).add(pos, -1).add(neg, 1), '='));
		rows.add(new Row(lin(pos).add(sign, -m), '<'));
		rows.add(new Row(lin(neg).add(sign, m).plus(-m), '<'));
		return lin(pos).add(neg, 1);
	}

	/**
	 * The piecewise-linear function of e that has slopes[0] before breakpoints[0], slopes[i]
	 * between breakpoints[i-1] and breakpoints[i], the last slope after the last breakpoint, and
	 * passes through (a, fa). Modelled over e's bounded range with one segment variable a piece,
	 * each piece filled only once the one before it is full.
	 */
	public IloNumExpr piecewiseLinear(IloNumExpr e, double[] breakpoints, double[] slopes, double a, double fa)
			throws IloException {
		Lin x = lin(e);
		double lo = x.bound(false), hi = x.bound(true);
		if (!Double.isFinite(lo) || !Double.isFinite(hi))
			throw new IloException("piecewiseLinear needs an argument with finite bounds");
		List<Double> points = new ArrayList<Double>();
		points.add(lo);
		for (double b : breakpoints)
			if (b > lo && b < hi)
				points.add(b);
		points.add(hi);
		Lin f = new Lin().plus(pieceValue(lo, breakpoints, slopes, a, fa));
		Lin rest = lin(x).plus(-lo);
		Var fullBefore = null;
		List<Var> segs = new ArrayList<Var>();
		segments.add(segs);
		for (int i = 0; i + 1 < points.size(); i++) {
			double from = points.get(i), len = points.get(i + 1) - from;
			Var d = newVar(0, len, false);
			segs.add(d);
			f.add(d, slopeAt(from + len / 2, breakpoints, slopes));
			rest.add(d, -1);
			if (fullBefore != null)
				fillRows.add(new Row(lin(d).add(fullBefore, -len), '<'));
			if (i + 2 < points.size()) {
				fullBefore = newVar(0, 1, true);
				fillVars.add(fullBefore);
				fillRows.add(new Row(lin(d).add(fullBefore, -len), '>'));
			}
		}
		rows.add(new Row(rest, '='));
		return f;
	}

	private static double slopeAt(double t, double[] breakpoints, double[] slopes) {
		int k = 0;
		while (k < breakpoints.length && breakpoints[k] < t)
			k++;
		return slopes[Math.min(k, slopes.length - 1)];
	}

	/** fa plus the integral of the slopes from a to t. */
	private static double pieceValue(double t, double[] breakpoints, double[] slopes, double a, double fa) {
		double from = Math.min(a, t), to = Math.max(a, t), integral = 0;
		for (double b : breakpoints) {
			if (b > from && b < to) {
				integral += slopeAt((from + b) / 2, breakpoints, slopes) * (b - from);
				from = b;
			}
		}
		integral += slopeAt((from + to) / 2, breakpoints, slopes) * (to - from);
		return t >= a ? fa + integral : fa - integral;
	}

	// ---- constraints and objective

	public void addEq(IloNumExpr a, IloNumExpr b) {
		rows.add(new Row(lin(a).add(b, -1), '='));
	}

	public void addEq(IloNumExpr a, double value) {
		rows.add(new Row(lin(a).plus(-value), '='));
	}

	public void addGe(IloNumExpr a, IloNumExpr b) {
		rows.add(new Row(lin(a).add(b, -1), '>'));
	}

	public void addGe(IloNumExpr a, double value) {
		rows.add(new Row(lin(a).plus(-value), '>'));
	}

	public void addLe(IloNumExpr a, IloNumExpr b) {
		rows.add(new Row(lin(a).add(b, -1), '<'));
	}

	public void addLe(IloNumExpr a, double value) {
		rows.add(new Row(lin(a).plus(-value), '<'));
	}

	public void addMaximize(IloNumExpr e) {
		objective = lin(e);
	}

	// ---- parameters

	public void setParam(IntParam p, int value) {
		params.put(p.name, value);
	}

	public void setParam(DoubleParam p, double value) {
		params.put(p.name, value);
	}

	public void setParam(BooleanParam p, boolean value) {
		params.put(p.name, value);
	}

	public void setParam(StringParam p, String value) {
		params.put(p.name, value);
	}

	public int getParam(IntParam p) {
		Object v = params.get(p.name);
		return v == null ? (int) p.defaultValue : (Integer) v;
	}

	public double getParam(DoubleParam p) {
		Object v = params.get(p.name);
		return v == null ? p.defaultValue : (Double) v;
	}

	public void setOut(OutputStream s) {
		out = s;
	}

	public void setWarning(OutputStream s) {
		warning = s;
	}

	/** The parameters that map onto the solver: time, iteration and gap limits, and threads. */
	private Optimisation.Options options() {
		Optimisation.Options options = new Optimisation.Options();
		if (params.containsKey(DoubleParam.TiLim.name))
			options.time_abort = (long) (getParam(DoubleParam.TiLim) * 1000);
		if (params.containsKey(IntParam.ItLim.name))
			options.iterations_abort = getParam(IntParam.ItLim);
		IntegerStrategy.ConfigurableStrategy strategy = IntegerStrategy.DEFAULT;
		if (params.containsKey(DoubleParam.EpGap.name)) {
			int digits = (int) Math.ceil(-Math.log10(Math.max(getParam(DoubleParam.EpGap), 1e-12)));
			strategy = strategy.withGapTolerance(NumberContext.of(Math.max(1, digits)));
		}
		// the same model gives the same answer, as in a deterministic parallel mode: without a
		// thread count the search runs on one thread
		final int threads = Math.max(1, getParam(IntParam.Threads));
		strategy = strategy.withParallelism(() -> threads);
		options.integer(strategy);
		return options;
	}

	private ExpressionsBasedModel buildModel(boolean fillOrder) {
		ExpressionsBasedModel model = new ExpressionsBasedModel(options());
		List<Variable> columns = new ArrayList<Variable>();
		for (Var v : vars) {
			Variable x = model.addVariable("x" + v.index);
			if (Double.isFinite(v.lb))
				x.lower(v.lb);
			if (Double.isFinite(v.ub))
				x.upper(v.ub);
			x.integer(v.integer && (fillOrder || !fillVars.contains(v)));
			columns.add(x);
		}
		int r = 0;
		List<Row> all = new ArrayList<Row>(rows);
		if (fillOrder)
			all.addAll(fillRows);
		for (Row row : all) {
			if (row.expr.coefs.isEmpty())
				continue;
			Expression c = model.addExpression("c" + (r++));
			for (Map.Entry<Var, Double> t : row.expr.coefs.entrySet())
				c.set(columns.get(t.getKey().index), t.getValue());
			if (row.sense != '<')
				c.lower(-row.expr.constant);
			if (row.sense != '>')
				c.upper(-row.expr.constant);
		}
		if (objective != null) {
			Expression o = model.addExpression("objective").weight(1);
			for (Map.Entry<Var, Double> t : objective.coefs.entrySet())
				o.set(columns.get(t.getKey().index), t.getValue());
		}
		return model;
	}

	// ---- solving and results

	public boolean solve() throws IloException {
		solution = null;
		for (Row row : rows) {
			if (row.expr.coefs.isEmpty() && !row.holdsWithoutVariables()) {
				status = Status.Infeasible;
				log(warning, "Constant constraint cannot hold: model infeasible");
				return false;
			}
		}
		long start = System.currentTimeMillis();
		Optimisation.Result result = buildModel(false).maximise();
		boolean inOrder = inFillOrder(result);
		if (result.getState().isFeasible() && !inOrder)
			result = buildModel(true).maximise();
		Optimisation.State state = result.getState();
		if (state.isFeasible()) {
			solution = new double[vars.size()];
			for (int i = 0; i < solution.length; i++)
				solution[i] = result.doubleValue(i);
			// the binary made right after a segment says that the segment is full
			for (List<Var> segs : segments)
				for (int i = 0; inOrder && i + 1 < segs.size(); i++)
					solution[segs.get(i).index + 1] = solution[segs.get(i).index] >= segs.get(i).ub - 1e-6 ? 1 : 0;
			status = state.isOptimal() ? Status.Optimal : Status.Feasible;
		} else {
			status = state == Optimisation.State.INFEASIBLE ? Status.Infeasible
					: state == Optimisation.State.UNBOUNDED ? Status.Unbounded : Status.Error;
		}
		log(solution == null ? warning : out, "Solve: " + vars.size() + " variables, " + rows.size() + " constraints, status "
				+ status + (solution == null ? "" : ", objective " + getObjValue()) + ", " + (System.currentTimeMillis() - start)
				+ " ms");
		return solution != null;
	}

	/** Whether each piecewise-linear term fills a segment only when the one before it is full. */
	private boolean inFillOrder(Optimisation.Result result) {
		for (List<Var> segs : segments)
			for (int i = 0; i + 1 < segs.size(); i++)
				if (result.doubleValue(segs.get(i + 1).index) > 1e-6
						&& result.doubleValue(segs.get(i).index) < segs.get(i).ub - 1e-6)
					return false;
		return true;
	}

	private double getObjValue() {
		return objective == null ? 0 : objective.valueIn(solution);
	}

	private static void log(OutputStream s, String line) {
		try {
			s.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// the solver's log is advisory only
		}
	}

	public Status getStatus() {
		return status;
	}

	public double getValue(IloNumExpr e) throws IloException {
		if (solution == null)
			throw new IloException("No solution available");
		Lin x = lin(e);
		for (Var v : x.coefs.keySet())
			if (v.owner != this)
				throw new UnknownObjectException("Variable x" + v.index + " is not in this model");
		return x.valueIn(solution);
	}

	public double[] getValues(IloNumVar[] vs) throws IloException {
		double[] values = new double[vs.length];
		for (int i = 0; i < vs.length; i++)
			values[i] = getValue(vs[i]);
		return values;
	}

	/** Writes the model, as the solver sees it, to a text file. */
	public void exportModel(String fileName) throws IloException {
		write(fileName, buildModel(true).toString());
	}

	/** Writes the parameters that were set, one "name value" line each. */
	public void writeParam(String fileName) throws IloException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> p : params.entrySet())
			sb.append(p.getKey()).append(' ').append(p.getValue()).append('\n');
		write(fileName, sb.toString());
	}

	private static void write(String fileName, String text) throws IloException {
		try (Writer w = new FileWriter(fileName, StandardCharsets.UTF_8)) {
			w.write(text);
		} catch (IOException e) {
			throw new IloException("Cannot write " + fileName + ": " + e.getMessage());
		}
	}

	public void end() {
		vars.clear();
		rows.clear();
		segments.clear();
		fillVars.clear();
		fillRows.clear();
		objective = null;
		solution = null;
	}
}
