package com.ibm.apc.algorithms.packer.impl;

import com.ibm.apc.algorithms.packer.Packer;

/**
 * Packs each request over the positions of its cluster in proportion to the room each position
 * has: the least, over the nodes on its way down to its root, of the node's room shared equally
 * among the request's positions that go through it, and never more than the position's
 * thickness left. A node's room is what it may hold (see capacity) less its allocation.
 */
class PackerImpl implements Packer {

	/** Below this, an amount counts as nothing. */
	private static final float EPSILON = 1.0e-6f;

	private final int[] host;
	private final float[][] limit;
	private final float[][] rhomax;
	private final float[][] overhead;
	private final float[][] underhead;
	private final int[][] placement;
	private final float[][][] thickness;
	private final int nRes;

	private float[][] usage;
	private float[][][] clusterLoad;
	private float[][] pendingUsage = null;
	private float[][][] pendingClusterLoad = null;

	PackerImpl(final int[] host, final float[][] limit, final float[][] rhomax, final float[][] overhead, final float[][] underhead,
			final int[][] placement, final float[][][] thickness) {
		this.host = host;
		this.limit = limit;
		this.rhomax = rhomax;
		this.overhead = overhead;
		this.underhead = underhead;
		this.placement = placement;
		this.thickness = thickness;
		this.nRes = limit[0].length;
		this.usage = new float[host.length][nRes];
		this.clusterLoad = new float[placement.length][][];
		for (int p = 0; p < placement.length; p++) {
			clusterLoad[p] = new float[placement[p].length][nRes];
		}
	}

	public boolean canPack(final float[][] sizes, final int[] placements) {
		final float[][] tryUsage = copy(usage);
		final float[][][] tryCluster = new float[clusterLoad.length][][];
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
	private boolean packOne(final float size, final int p, final int r, final float[][] u, final float[][][] cl) {
		if (size <= EPSILON) {
			return true;
		}
		final int[] positions = placement[p];
		final float[][] alloc = allocation(u);
		final float[] weight = new float[positions.length];
		float total = 0f;
		for (int j = 0; j < positions.length; j++) {
			float w = thicknessLeft(p, j, r, cl);
			for (int m = positions[j]; m >= 0; m = host[m]) {
				final float cap = capacity(m, r);
				if (cap < Float.MAX_VALUE) {
					w = Math.min(w, Math.max(0f, cap - alloc[m][r]) / sharing(positions, m));
				}
			}
			weight[j] = w;
			total += w;
		}
		if (total + EPSILON < size) {
			return false;
		}
		for (int j = 0; j < positions.length; j++) {
			final float part = (total >= Float.MAX_VALUE) ? size / positions.length : size * weight[j] / total;
			cl[p][j][r] += part;
			u[positions[j]][r] += part;
		}
		return true;
	}

	private float thicknessLeft(final int p, final int j, final int r, final float[][][] cl) {
		return thickness[p][j][r] - cl[p][j][r];
	}

	/** How many of the positions have their way down through node m. */
	private int sharing(final int[] positions, final int m) {
		int retVal = 0;
		for (int n : positions) {
			for (int k = n; k >= 0; k = host[k]) {
				if (k == m) {
					retVal++;
					break;
				}
			}
		}
		return retVal;
	}

	/**
	 * What node n may hold of the resource: its limit times rhomax less its underhead when it has
	 * a limit, else rhomax times what its host may hold (unlimited at a root without a limit).
	 */
	private float capacity(final int n, final int r) {
		float retVal;
		if (limit[n][r] > 0f) {
			retVal = limit[n][r] * rhomax[n][r] - underhead[n][r];
		} else if (host[n] < 0) {
			retVal = Float.MAX_VALUE;
		} else {
			final float hostCap = capacity(host[n], r);
			retVal = (hostCap < Float.MAX_VALUE) ? rhomax[n][r] * hostCap - underhead[n][r] : Float.MAX_VALUE;
		}
		return retVal;
	}

	/** Each node's own usage (plus its overhead once it has any) and that of all its guests. */
	private float[][] allocation(final float[][] u) {
		final float[][] retVal = new float[host.length][nRes];
		for (int n = 0; n < host.length; n++) {
			for (int r = 0; r < nRes; r++) {
				final float own = u[n][r] + ((u[n][r] > EPSILON) ? overhead[n][r] : 0f);
				for (int m = n; m >= 0; m = host[m]) {
					retVal[m][r] += own;
				}
			}
		}
		return retVal;
	}

	private static float[][] copy(final float[][] a) {
		final float[][] retVal = new float[a.length][];
		for (int i = 0; i < a.length; i++) {
			retVal[i] = a[i].clone();
		}
		return retVal;
	}

	public float[][] getAllocation() {
		return allocation(usage);
	}

	public float[][] getExpectedUsage() {
		return copy(usage);
	}

	public float[][][] getClusterLoadPlacement() {
		final float[][][] retVal = new float[clusterLoad.length][][];
		for (int p = 0; p < clusterLoad.length; p++) {
			retVal[p] = copy(clusterLoad[p]);
		}
		return retVal;
	}
}
