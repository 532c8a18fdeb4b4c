package com.ibm.apc.algorithms.packer.impl;

import com.ibm.apc.algorithms.packer.Packer;

/**
 * Makes packers.
 */
public class PackerFactoryImpl {

	/**
	 * @param guests
	 *            [node]: the nodes sitting in each node
	 * @param host
	 *            [node]: the node each node sits in, -1 for a root
	 * @param limit
	 *            [node][resource]: capacity of the node, 0 when it has none of its own
	 * @param rhomin
	 *            [node][resource]: least part of its host's allocation a node is allocated
	 * @param rhomax
	 *            [node][resource]: the most part of its host's allocation a node may have (of its
	 *            limit, for a node with one)
	 * @param overhead
	 *            [node][resource]: load a node adds once anything is on it
	 * @param underhead
	 *            [node][resource]: capacity of a node held back from its guests
	 * @param placement
	 *            [cluster][position]: the nodes each cluster may put load on
	 * @param thickness
	 *            [cluster][position][resource]: the most of a cluster's load on one position
	 */
	public Packer make(final int[][] guests, final int[] host, final float[][] limit, final float[][] rhomin, final float[][] rhomax,
			final float[][] overhead, final float[][] underhead, final int[][] placement, final float[][][] thickness) {
		return new PackerImpl(host, limit, rhomin, rhomax, overhead, underhead, placement, thickness);
	}
}
