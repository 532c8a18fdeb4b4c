package com.ibm.apc.algorithms.packer.impl;

import com.ibm.apc.algorithms.packer.Packer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Packs each request over the positions of its cluster, level by level down the forest: the
 * request is shared among the roots its positions lie under, then within each root among the
 * guests they lie under, and so on, each group getting a part in proportion to the most it could
 * take (its room). The room of a group is the largest amount that, spread over the group's
 * positions in the proportions worked out for the group below, keeps every node within what it
 * may hold and every position within its thickness.
 * <p>
 * A node's allocation is the larger of its own load plus its guests' allocations plus its
 * underhead, and each guest's allocation divided by that guest's rhomax; then its overhead once
 * anything is on it; and at least rhomin times its host's allocation. A node with a limit may be
 * allocated up to its limit times its rhomax.
 */
class PackerImpl implements Packer {

	/** Below this, an amount counts as nothing. */
	private static final double EPSILON = 1.0e-9;

	/** Beyond this, a room counts as unlimited. */
	private static final double UNLIMITED = 1.0e12;

	private final int[] host;
	private final float[][] limit;
	private final float[][] rhomin;
	private final float[][] rhomax;
	private final float[][] overhead;
	private final float[][] underhead;
	private final int[][] placement;
	private final float[][][] thickness;
	private final int nRes;
	/** The nodes, every guest before its host. */
	private final int[] bottomUp;

	private double[][] usage;
	private double[][][] clusterLoad;
	private double[][] pendingUsage = null;
	private double[][][] pendingClusterLoad = null;

	PackerImpl(final int[] host, final float[][] limit, final float[][] rhomin, final float[][] rhomax, final float[][] overhead,
			final float[][] underhead, final int[][] placement, final float[][][] thickness) {
		this.host = host;
		this.limit = limit;
		this.rhomin = rhomin;
		this.rhomax = rhomax;
		this.overhead = overhead;
		this.underhead = underhead;
		this.placement = placement;
		this.thickness = thickness;
		this.nRes = limit[0].length;
		this.usage = new double[host.length][nRes];
		this.clusterLoad = new double[placement.length][][];
		for (int p = 0; p < placement.length; p++) {
			clusterLoad[p] = new double[placement[p].length][nRes];
		}
		final Integer[] nodes = new Integer[host.length];
		for (int n = 0; n < host.length; n++) {
			nodes[n] = n;
		}
		Arrays.sort(nodes, (a, b) -> path(b).size() - path(a).size());
		this.bottomUp = new int[host.length];
		for (int n = 0; n < host.length; n++) {
			bottomUp[n] = nodes[n];
		}
	}

	public boolean canPack(final float[][] sizes, final int[] placements) {
		final double[][] tryUsage = copy(usage);
		final double[][][] tryCluster = new double[clusterLoad.length][][];
		for (int p = 0; p < clusterLoad.length; p++) {
			tryCluster[p] = copy(clusterLoad[p]);
		}
		boolean fits = true;
		for (int k = 0; (k < sizes.length) && fits; k++) {
			for (int r = 0; (r < nRes) && fits; r++) {
				fits = packOne(sizes[k][r], placements[k], r, tryUsage, tryCluster);
			}
		}
		pendingUsage = fits ? tryUsage : null;
		pendingClusterLoad = fits ? tryCluster : null;
		return fits;
	}

	public void packLast() {
		if (pendingUsage != null) {
			usage = pendingUsage;
			clusterLoad = pendingClusterLoad;
			pendingUsage = null;
			pendingClusterLoad = null;
		}
	}

	/**
	 * Puts the amount of one resource of one request on the positions of its cluster.
	 */
	private boolean packOne(final float size, final int p, final int r, final double[][] u, final double[][][] cl) {
		if (size <= EPSILON) {
			return true;
		}
		final List<Integer> all = new ArrayList<Integer>();
		for (int j = 0; j < placement[p].length; j++) {
			all.add(j);
		}
		final double[] share = shares(all, -1, p, r, u, cl);
		if (room(share, p, r, u, cl) + 1.0e-6 < size) {
			return false;
		}
		for (int j = 0; j < share.length; j++) {
			cl[p][j][r] += size * share[j];
			u[placement[p][j]][r] += size * share[j];
		}
		return true;
	}

	/**
	 * The part of a request each of the given positions takes, over the guests of node level (the
	 * roots when level is -1): the positions are grouped by the guest they lie under, each group
	 * gets a part in proportion to its room, and the group shares its part out the same way one
	 * level down. Positions on level itself share their group's part equally.
	 */
	private double[] shares(final List<Integer> positions, final int level, final int p, final int r, final double[][] u,
			final double[][][] cl) {
		final double[] retVal = new double[placement[p].length];
		final Map<Integer, List<Integer>> groups = new LinkedHashMap<Integer, List<Integer>>();
		for (int j : positions) {
			final List<Integer> down = path(placement[p][j]);
			final int i = (level < 0) ? down.size() : down.indexOf(level);
			final int key = (i > 0) ? down.get(i - 1) : level;
			if (!groups.containsKey(key)) {
				groups.put(key, new ArrayList<Integer>());
			}
			groups.get(key).add(j);
		}
		final List<double[]> groupShares = new ArrayList<double[]>();
		final List<Double> rooms = new ArrayList<Double>();
		double total = 0;
		for (Map.Entry<Integer, List<Integer>> group : groups.entrySet()) {
			final double[] inGroup;
			if (group.getValue().size() > 1 && group.getKey() != level) {
				inGroup = shares(group.getValue(), group.getKey(), p, r, u, cl);
			} else {
				inGroup = new double[retVal.length];
				for (int j : group.getValue()) {
					inGroup[j] = 1.0 / group.getValue().size();
				}
			}
			final double room = room(inGroup, p, r, u, cl);
			groupShares.add(inGroup);
			rooms.add(room);
			total += room;
		}
		for (int g = 0; g < rooms.size(); g++) {
			final double weight = (total > EPSILON) ? rooms.get(g) / total : 1.0 / rooms.size();
			for (int j = 0; j < retVal.length; j++) {
				retVal[j] += weight * groupShares.get(g)[j];
			}
		}
		return retVal;
	}

	/**
	 * The most of the resource that fits when spread over the positions of cluster p in the given
	 * shares.
	 */
	private double room(final double[] share, final int p, final int r, final double[][] u, final double[][][] cl) {
		double hi = 1.0;
		while (fits(hi, share, p, r, u, cl)) {
			hi *= 2;
			if (hi > UNLIMITED) {
				return UNLIMITED;
			}
		}
		double lo = 0;
		for (int i = 0; i < 60; i++) {
			final double mid = (lo + hi) / 2;
			if (fits(mid, share, p, r, u, cl)) {
				lo = mid;
			} else {
				hi = mid;
			}
		}
		return lo;
	}

	private boolean fits(final double amount, final double[] share, final int p, final int r, final double[][] u, final double[][][] cl) {
		final double[] own = new double[host.length];
		for (int n = 0; n < host.length; n++) {
			own[n] = u[n][r];
		}
		for (int j = 0; j < share.length; j++) {
			if (cl[p][j][r] + amount * share[j] > thickness[p][j][r]) {
				return false;
			}
			own[placement[p][j]] += amount * share[j];
		}
		final double[] alloc = allocation(own, r);
		for (int n = 0; n < host.length; n++) {
			if (limit[n][r] > 0f && alloc[n] > limit[n][r] * rhomax[n][r] + 1.0e-9) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The allocation of each node for one resource, from each node's own load (see the class
	 * comment); worked out again until it settles, as rhomin ties guests to their hosts.
	 */
	private double[] allocation(final double[] own, final int r) {
		final double[] retVal = new double[host.length];
		for (int pass = 0; pass < 10000; pass++) {
			double change = 0;
			for (int n : bottomUp) {
				double inner = own[n] + underhead[n][r];
				double biggest = 0;
				boolean used = own[n] > EPSILON;
				for (int g = 0; g < host.length; g++) {
					if (host[g] == n && retVal[g] > EPSILON) {
						inner += retVal[g];
						used = true;
						if (rhomax[g][r] > 0f) {
							biggest = Math.max(biggest, retVal[g] / rhomax[g][r]);
						}
					}
				}
				double a = Math.max(inner, biggest) + (used ? overhead[n][r] : 0);
				if (host[n] >= 0) {
					a = Math.max(a, rhomin[n][r] * retVal[host[n]]);
				}
				change = Math.max(change, Math.abs(a - retVal[n]));
				retVal[n] = a;
			}
			if (change < EPSILON) {
				break;
			}
		}
		return retVal;
	}

	/** The node and its hosts, up to its root. */
	private List<Integer> path(final int n) {
		final List<Integer> retVal = new ArrayList<Integer>();
		for (int m = n; m >= 0; m = host[m]) {
			retVal.add(m);
		}
		return retVal;
	}

	private static double[][] copy(final double[][] a) {
		final double[][] retVal = new double[a.length][];
		for (int i = 0; i < a.length; i++) {
			retVal[i] = a[i].clone();
		}
		return retVal;
	}

	private static float[][] toFloat(final double[][] a) {
		final float[][] retVal = new float[a.length][];
		for (int i = 0; i < a.length; i++) {
			retVal[i] = new float[a[i].length];
			for (int k = 0; k < a[i].length; k++) {
				retVal[i][k] = (float) a[i][k];
			}
		}
		return retVal;
	}

	public float[][] getAllocation() {
		final double[][] retVal = new double[host.length][nRes];
		for (int r = 0; r < nRes; r++) {
			final double[] own = new double[host.length];
			for (int n = 0; n < host.length; n++) {
				own[n] = usage[n][r];
			}
			final double[] alloc = allocation(own, r);
			for (int n = 0; n < host.length; n++) {
				retVal[n][r] = alloc[n];
			}
		}
		return toFloat(retVal);
	}

	public float[][] getExpectedUsage() {
		return toFloat(usage);
	}

	public float[][][] getClusterLoadPlacement() {
		final float[][][] retVal = new float[clusterLoad.length][][];
		for (int p = 0; p < clusterLoad.length; p++) {
			retVal[p] = toFloat(clusterLoad[p]);
		}
		return retVal;
	}
}
