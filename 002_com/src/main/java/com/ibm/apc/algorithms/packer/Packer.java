package com.ibm.apc.algorithms.packer;

/**
 * Packs the load of clusters onto a forest of nodes (hosts holding guests holding guests ...).
 * Each cluster has a placement: the nodes its load may go on. A request asks for an amount of
 * each resource for some clusters; the packer says whether it fits and, when asked, takes it on.
 */
public interface Packer {

	/**
	 * Works out where the requests would go, without taking them on.
	 *
	 * @param sizes
	 *            [request][resource]: how much each request asks for
	 * @param placements
	 *            [request]: which placement (cluster) each request is for
	 * @return whether all of them fit
	 */
	boolean canPack(float[][] sizes, int[] placements);

	/**
	 * Takes on the requests of the last canPack that returned true.
	 */
	void packLast();

	/**
	 * [node][resource]: the load on each node, its guests' included.
	 */
	float[][] getAllocation();

	/**
	 * [node][resource]: the load put on each node itself.
	 */
	float[][] getExpectedUsage();

	/**
	 * [placement][position][resource]: the load of each cluster on each node of its placement.
	 */
	float[][][] getClusterLoadPlacement();
}
