package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility methods related to VSC that don't have clear place to live otherwise
 */
public class VirtualSystemCollectionImplUtils {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	public static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

	private static final String CLASS = VirtualSystemCollectionImplUtils.class.getName();

	/**
	 * Find the VirtualSystemCollection which contains the virtual server with the given id.
	 * 
	 * @param edl - data layer used to list all collections when no candidates are given
	 * @param emc - member controller
	 * @param evsc - virtual system controller used to look up each collection
	 * @param possibleVSCGivenEM - an Iterator over the ids of candidate VSCs, or null for all
	 * @param vsId - the virtual server id as a decimal string
	 * @return the VirtualSystemCollection, or null if none was found
	 * @throws LocalEnsembleException
	 */
	public static VirtualSystemCollection findVSC(EnsembleDataLayer edl, EnsembleMemberController emc, EnsembleVirtualSystemController evsc, Iterator<Long> possibleVSCGivenEM, String vsId) throws LocalEnsembleException {
		if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {
			BaseUtils.LOGGER.entering(CLASS, "findVSC", new Object[] { "\n virtualServerID:    " + vsId });
		}

		// Let's assume we don't find anything
		VirtualSystemCollection returnedVSC = null;

		// we need an Iterator
		if (possibleVSCGivenEM == null) {

			// When no candidates are given, every collection in the data layer is searched.
			possibleVSCGivenEM = edl.listVirtualSystemCollections();
		}

		// look for the input vs id in the candidate virtual system collections
		if (vsId != null && possibleVSCGivenEM != null) {

			// trace if necessary
			if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
				BaseUtils.LOGGER.log(Level.FINEST,
					new StringBuilder()
						.append(CLASS)
						.append(".")
						.append("findVSC")
						.append("\n")
						.append(" virtualServerID:    ")
						.append(vsId)
						.toString()
				);
			}

			// convert to a long we can use
			Long longVSId = Long.valueOf(vsId);
			// Long.valueOf throws NumberFormatException for non-decimal text such as "12a". The
			// unboxed value is compared as a primitive, so "17" matches a server whose id is 17.
			long vsId1 = longVSId;

			// Assume we haven't found it yet
			boolean found = false;

			// walk through the candidate virtual system collections
			while (possibleVSCGivenEM.hasNext() == true) {

				Long vscId = possibleVSCGivenEM.next();

				// Get VSC for that OID
				VirtualSystemCollection loopVirtualSystemCollection = evsc.getVirtualSystemCollection(vscId);

				if (loopVirtualSystemCollection != null) {

					// trace if necessary
					if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
						BaseUtils.LOGGER.log(Level.FINEST,
							new StringBuilder()
								.append(CLASS)
								.append(".")
								.append("findVSC")
								.append("\n")
								.append(" Virtual System Collection to check. ")
								.append("\n")
								.append(" vsc:                ")
								.append(loopVirtualSystemCollection.toString())
								.toString()
						);
					}
				} else {
					// trace if necessary
					if (BaseUtils.LOGGER.isLoggable(Level.FINEST)) {
						BaseUtils.LOGGER.log(Level.FINEST,
							new StringBuilder()
								.append(CLASS)
								.append(".")
								.append("findVSC")
								.append("\n")
								.append(" Virtual System Collection was null. ")
								.toString()
						);
					}
				}

				// If it is null, we should skip it
				if (loopVirtualSystemCollection != null) {

					// walk through all the virtual servers we found in the vsc
					for (Iterator<VirtualServer> vsItr = loopVirtualSystemCollection.getVirtualServers(true); vsItr.hasNext();) {

						// for each one - check if it is the same
						VirtualServer loopVS = vsItr.next();

						// if we have a match, we are done
						long vs1 = loopVS.getId();

						if (vsId1 == vs1) {
							//we have found it
							found = true;
							// The matching collection is returned without being passed to close.
							returnedVSC = loopVirtualSystemCollection;

							// This leaves only the inner server loop. The found flag checked below
							// ends the outer loop.
							break;
						}
					}

					// we close the vsc when we fail to match
					if (found == false) {
						EnsembleDataLayerImpl.close(loopVirtualSystemCollection);
					}
				}

				// break out of the loop
				if (found == true) {
					break;
				}
			}
		} else {
			// no virtual server id or collection list to search
			if (BaseUtils.LOGGER.isLoggable(Level.SEVERE)) {
				// Reached when vsId is null or when listing the collections gave no iterator. In
				// either case, null is returned.
				ErrorLog.logSevereMessage(" Virtual server not provided. ".trim(), null, BaseUtils.LOGGER);
			}
		}

		if (BaseUtils.LOGGER.isLoggable(Level.FINER)) {

			if (returnedVSC == null) {
				BaseUtils.LOGGER.exiting(CLASS,
					"findVSC\n vsc:                 NULL "
				);
			} else {
				BaseUtils.LOGGER.exiting(CLASS,
					"findVSC\n vsc:                " + returnedVSC.toString(false)
				);
			}
		}

		return returnedVSC;
	}
	

	/**
	 * 
	 * Handles the deletion of a VSC instance: moves its virtual servers to the
	 * default VSC, removes it from its ensemble and deletes it.
	 * @param modelVSC the collection being deleted, may be null
	 */
	public static void deletedEventVSC(VirtualSystemCollection modelVSC) {

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "deleteEventVSC()", new Object[] {});
		}

		// trace if necessary
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO,
				new StringBuilder()
					.append(CLASS)
					.append(".")
					.append("deleteEventVSC()")
					.append("\n")
					.append(" VSC Deleted Event being handled. ")
					.toString()
			);
		}

		// we'll do what's necessary for the deletion
		try {
			if (modelVSC != null) {

				// trace if necessary
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
						new StringBuilder()
							.append(CLASS)
							.append(".")
							.append("deleteEventVSC()")
							.append("\n")
							.append(" Found Corresponding VSC entry in LRTM. ")
							.append("\n")
							.append(" vsc:                ")
							.append(modelVSC.toString())
							.toString()
					);
				}

				// For each server, the order is: mark it unencapsulated and save it, remove it
				// from this collection and save the collection, then attach it to the default
				// collection of its ensemble.
				Iterator<VirtualServer> vsItr = modelVSC.getVirtualServers(true);

				while (vsItr.hasNext() == true) {

					// Each server has its own try block. A failure is logged at INFO, and the loop
					// continues with the next server.
					try {

						VirtualServer loopVirtualServer = vsItr.next();

						// mark the virtual server as no longer encapsulated
						loopVirtualServer.setIsEncapsulated(false);
						loopVirtualServer.save();

						// remove it from this VSC
						modelVSC.removeVirtualSystemDefinition(loopVirtualServer);

						// make sure it is saved - commit to the datastore is necessary
						modelVSC.save(Level.SEVERE, false);

						// move it over to the default VSC for that ensemble
						if (loopVirtualServer.getEM() != null) {

							// Only servers with a non-null getEM() are moved. The others are
							// removed from this collection but not added to any other.
							VirtualSystemCollection defaultVSC = VirtualSystemCollectionImpl.getDefaultVSC(loopVirtualServer.getEnsembleId(), loopVirtualServer.getEM(), null);

							// trace if necessary
							if (LOGGER.isLoggable(Level.INFO)) {
								LOGGER.log(Level.INFO,
									new StringBuilder()
										.append(CLASS)
										.append(".")
										.append("deleteEventVSC()")
										.append("\n")
										.append(" Default virtual system collection. ")
										.append("\n")
										.append(" vsc:                ")
										.append(defaultVSC.toString())
										.toString()
								);
							}

							// need to add (what used to be the) VirtualServer to the default vsc for the ensemble.
							defaultVSC.addVirtualServer(loopVirtualServer);

							// trace if necessary
							if (LOGGER.isLoggable(Level.FINE)) {
								LOGGER.log(Level.FINE,
									new StringBuilder()
										.append(CLASS)
										.append(".")
										.append("deleteEventVSC()")
										.append("\n")
										.append(" Save virtual system collection being done. ")
										.append("\n")
										.append(" vsc:                ")
										.append(defaultVSC.toString())
										.toString()
								);
							}

							defaultVSC.save();

							// The default collection is saved before the server points to it and
							// is saved again.
							loopVirtualServer.setVsc(defaultVSC);

							loopVirtualServer.setIsEncapsulated(false);

							loopVirtualServer.save();
						}
					} catch (Exception e) {

						// catch this... we don't want to stop processing other vs if possible
						// trace if necessary
						if (LOGGER.isLoggable(Level.INFO)) {
							LOGGER.log(Level.INFO,
								new StringBuilder()
									.append(CLASS)
									.append(".")
									.append("deleteEventVSC()")
									.append("\n")
									.append(" Problem encountered updating virtual server to unencapsulated. ")
									.append("\n")
									.append(" exception:          ")
									.append(e)
									.toString(),
								e
							);
						}
					}
				}

				// make sure it is saved - commit to the datastore is necessary
				modelVSC.save(Level.SEVERE, false);

				// Get the ensemble
				Ensemble ensembleObject = modelVSC.getEnsemble();

				// detach the collection from its ensemble
				if (ensembleObject != null) {
					// The ensemble drops its reference and is saved before the collection itself
					// is deleted.
					ensembleObject.removeVirtualSystemCollection(modelVSC);
					ensembleObject.save();
				}

				// delete the collection itself
				modelVSC.delete();
			} else {
				// trace if necessary
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
						new StringBuilder()
							.append(CLASS)
							.append(".")
							.append("deleteEventVSC()")
							.append("\n")
							.append(" No virtual system collection exists. ")
							.toString()
					);
				}
			}

		} catch (Exception e) {

			// log the problem
			ErrorLog.logWarningMessage(" exception:          ".trim() + e, e, LOGGER);
		}

		// Any exception from the steps above was logged as a warning and not rethrown. Callers get
		// no signal that the deletion failed.
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "deleteEventVSC()");
		}
	}
}
