/*
 * Applies or reverts the changes of one Pretext, or of a whole Pretexts, on a PlaceMap as an
 * all-or-nothing step. Doing walks changes and pretexts in their stored order, while undoing walks
 * them in reverse. Each step pushes what succeeded onto a stack, and on the first failure pops the
 * stack to reverse those steps, trying to leave the map as it was before the call. The
 * Pretexts-level methods build on the Pretext-level ones, which reverse their own partial work
 * before reporting failure. Each method returns false once a step fails, whether or not the
 * reversal worked.
 */
package com.ibm.apc.placemap.changes.helpers;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;
import java.util.logging.Logger;

public class PretextHelpers {
	private static final String fullClassName = PretextHelpers.class.getName();

	/**
	 * Logger with no resource bundle. Every message below is at FINER and is built only after
	 * isLoggable confirms that level is enabled.
	 */
	private static final Logger logger = Logger.getLogger(fullClassName, null);

	private PretextHelpers() {
		// not instantiable.
	}

	/**
	 * Passes no skip set and keeps each change's existing pretext ID.
	 */
	public static boolean doAllChangesInPretext(PlaceMap mapI, Pretext pretext, boolean inhibitTracing) {
		return doAllChangesInPretext(mapI, pretext, null, false, inhibitTracing);
	}

	/**
	 * Like doAllChangesInPretext, but first sets each change's pretext ID to the ID of the pretext
	 * that holds it.
	 */
	public static boolean doAllChangesInPretextFixingIDsAsYouGo(PlaceMap mapI, Pretext pretext, boolean inhibitTracing) {
		return doAllChangesInPretext(mapI, pretext, null, true, inhibitTracing);
	}

	/**
	 * Performs the changes in order, skipping any whose ChangeID is in changesToSkip, and stops at
	 * the first change whose didItWork is false. A null pretext or an empty change list returns
	 * true with the map untouched. Skipped changes and the failing change are never pushed, so the
	 * unravel undoes only the changes this call made. Example: for changes a, b, c where c fails,
	 * b is undone and then a.
	 */
	private static boolean doAllChangesInPretext(PlaceMap mapI, Pretext pretext, Pretexts changesToSkip, boolean fixIDs, boolean inhibitTracing) {
		String mtdName = "doAllChangesInPretext";
		boolean retVal = true; // stays true until a change fails.

		if (pretext != null) {
			Pretext.PretextID pretextID = pretext.getPretextID();

			List<Change<?, ?, ?, ?>> changes = pretext.getOrderedChanges();
			Stack<Change<?, ?, ?, ?>> changesDone = VSPGenericsHelpers.newStack();

			if (changes.size() > 0) {
				Iterator<Change<?, ?, ?, ?>> it = changes.iterator();
				while (it.hasNext()) {
					Change<?, ?, ?, ?> change = it.next();

					if (fixIDs) {
						// This runs before the skip test, so skipped changes also receive the
						// pretext's ID.
						change.setPretextID(pretextID);
					}

					if ((changesToSkip != null) && (changesToSkip.containsChange(change.getChangeID()))) {
						// The change is present in changesToSkip, so it doesn't need doing.
						continue;
					}

					Change.ChangeReturn<?> result = change.performChangeOnMap(mapI, inhibitTracing);
					if (result.didItWork == false) {
						if (logger.isLoggable(java.util.logging.Level.FINER)) {
							logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to do change: " + change
																								+ ", will attempt to unravel.");
						}
						retVal = false;
						break;
					} else {
						changesDone.push(change);
					}
				}
			}

			// Unravel. If an undo fails, the loop stops and the changes still on the stack stay
			// applied.
			if (false == retVal) {
				boolean didUnravel = true;
				// Undo in reverse order of doing.
				while (!changesDone.isEmpty()) {
					Change<?, ?, ?, ?> c = changesDone.pop();
					Change.ChangeReturn<?> result = c.undoChangeOnMap(mapI, inhibitTracing);
					if (result.didItWork == true) {
						// very good, we've undone that change now.
						continue;
					} else {
						if (logger.isLoggable(java.util.logging.Level.FINER)) {
							logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to undo change: " + c
																								+ ", unravelling attempt failed, much badness.");
						}
						didUnravel = false;
						break;
					}
				}

				if ((didUnravel) && (logger.isLoggable(java.util.logging.Level.FINER))) {
					logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Successfuly unravelled all changes made before a change attempt failed.");
				}
			}
		}

		return retVal;
	}

	public static boolean undoAllChangesInPretext(PlaceMap mapI, Pretext pretext, boolean inhibitTracing) {
		return undoAllChangesInPretext(mapI, pretext, null, inhibitTracing);
	}

	/**
	 * Mirror of doAllChangesInPretext: it undoes changes from last to first, skipping those in
	 * changesToSkip, and on the first failed undo it performs again the ones already undone.
	 * Popping the stack redoes them in their original forward order; for a, b, c where the undo of
	 * a fails, b is redone and then c. Pretext IDs are not set here.
	 */
	public static boolean undoAllChangesInPretext(PlaceMap mapI, Pretext pretext, Pretexts changesToSkip, boolean inhibitTracing) {
		String mtdName = "undoAllChangesInPretext";
		boolean retVal = true; // stays true until an undo fails.

		if (pretext != null) {
			List<Change<?, ?, ?, ?>> changes = pretext.getOrderedChanges();
			Stack<Change<?, ?, ?, ?>> changesDone = VSPGenericsHelpers.newStack();

			if (changes.size() > 0) {
				// Starting the iterator at size makes previous() return the last change first.
				ListIterator<Change<?, ?, ?, ?>> it = changes.listIterator(changes.size());
				while (it.hasPrevious()) {
					Change<?, ?, ?, ?> change = it.previous();

					if ((changesToSkip != null) && (changesToSkip.containsChange(change.getChangeID()))) {
						// The change is present in changesToSkip, so it doesn't need undoing.
						continue;
					}

					Change.ChangeReturn<?> result = change.undoChangeOnMap(mapI, inhibitTracing);
					if (result.didItWork == false) {
						if (logger.isLoggable(java.util.logging.Level.FINER)) {
							logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to undo change: " + change
																								+ ", will attempt to unravel.");
						}
						retVal = false;
						break;
					} else {
						changesDone.push(change);
					}
				}
			}

			if (false == retVal) {
				boolean didUnravel = true;
				// Redo in reverse order of undoing.
				while (!changesDone.isEmpty()) {
					Change<?, ?, ?, ?> c = changesDone.pop();
					Change.ChangeReturn<?> result = c.performChangeOnMap(mapI, inhibitTracing);
					if (result.didItWork == true) {
						// very good, we've redone that change now.
						continue;
					} else {
						if (logger.isLoggable(java.util.logging.Level.FINER)) {
							logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to redo change: " + c
																								+ ", unravelling attempt failed, much badness.");
						}
						didUnravel = false;
						break;
					}
				}

				if ((didUnravel) && (logger.isLoggable(java.util.logging.Level.FINER))) {
					logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Successfuly unravelled all changes made before a change attempt failed.");
				}
			}
		}

		return retVal;
	}

	public static boolean doAllChangesInPretexts(PlaceMap mapI, Pretexts pretexts, boolean inhibitTracing) {
		return doAllChangesInPretexts(mapI, pretexts, null, false, inhibitTracing);
	}

	/**
	 * Skips the changes in changesToSkip both in the forward pass and in any unravel, and leaves
	 * pretext IDs as they are.
	 */
	public static boolean doAllChangesInPretexts(PlaceMap mapI, Pretexts pretexts, Pretexts changesToSkip, boolean inhibitTracing) {
		return doAllChangesInPretexts(mapI, pretexts, changesToSkip, false, inhibitTracing);
	}

	/**
	 * Like doAllChangesInPretexts, but stamps every change with the ID of the pretext that holds
	 * it.
	 */
	public static boolean doAllChangesInPretextsFixingIDsAsYouGo(PlaceMap mapI, Pretexts pretexts, boolean inhibitTracing) {
		return doAllChangesInPretexts(mapI, pretexts, null, true, inhibitTracing);
	}

	/**
	 * Applies each pretext in order through doAllChangesInPretext, passing on changesToSkip and
	 * the ID-setting flag. A failing pretext has already reversed its own changes, so only fully
	 * done pretexts are pushed and then undone, newest first, with the same skip set. Example: P1
	 * holding a, b and P2 holding c, d where d fails: c is undone inside the P2 call, then b and a
	 * of P1 are undone here.
	 */
	private static boolean doAllChangesInPretexts(PlaceMap mapI, Pretexts pretexts, Pretexts changesToSkip, boolean fixIDs, boolean inhibitTracing) {
		String mtdName = "doAllChangesInPretexts";
		boolean retVal = true; // stays true until a pretext fails.
		if (pretexts != null) {
			List<Pretext> pretextList = pretexts.getOrderedPretexts();
			Stack<Pretext> pretextsDone = VSPGenericsHelpers.newStack();
			if (pretextList.size() > 0) {
				Iterator<Pretext> it = pretextList.iterator();
				while (it.hasNext()) {
					Pretext pretext = it.next();

					boolean didItWork = doAllChangesInPretext(mapI, pretext, changesToSkip, fixIDs, inhibitTracing);
					if (didItWork) {
						pretextsDone.push(pretext);
					} else {
						if (logger.isLoggable(java.util.logging.Level.FINER)) {
							logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to do pretext: " + pretext + ".");
						}
						retVal = false;
						break;
					}
				}

				if (false == retVal) {
					boolean didUnravel = true;
					// Undo in reverse order of doing.
					while (!pretextsDone.isEmpty()) {
						Pretext pretext = pretextsDone.pop();
						boolean didItWork = undoAllChangesInPretext(mapI, pretext, changesToSkip, inhibitTracing);
						if (didItWork) {
							// very good, we've undone that Pretext now.
							continue;
						} else {
							if (logger.isLoggable(java.util.logging.Level.FINER)) {
								logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to undo pretext: " + pretext
																									+ ", unravelling attempt failed, much badness.");
							}
							didUnravel = false;
							break;
						}
					}

					if ((didUnravel) && (logger.isLoggable(java.util.logging.Level.FINER))) {
						logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Successfuly unravelled all pretexts done made before a change attempt failed.");
					}
				}
			}
		}

		return retVal;
	}

	public static boolean undoAllChangesInPretexts(PlaceMap mapI, Pretexts pretexts, boolean inhibitTracing) {
		return undoAllChangesInPretexts(mapI, pretexts, null, inhibitTracing);
	}

	/**
	 * Undoes pretexts from last to first. If one fails, it has already redone its own undone
	 * changes, and the pretexts undone before it are redone here, oldest first.
	 */
	public static boolean undoAllChangesInPretexts(PlaceMap mapI, Pretexts pretexts, Pretexts changesToSkip, boolean inhibitTracing) {
		String mtdName = "undoAllChangesInPretexts";
		boolean retVal = true; // stays true until a pretext fails.
		if (pretexts != null) {
			List<Pretext> pretextList = pretexts.getOrderedPretexts();
			Stack<Pretext> pretextsDone = VSPGenericsHelpers.newStack();
			if (pretextList.size() > 0) {
				ListIterator<Pretext> it = pretextList.listIterator(pretextList.size());
				while (it.hasPrevious()) {
					Pretext pretext = it.previous();

					boolean didItWork = undoAllChangesInPretext(mapI, pretext, changesToSkip, inhibitTracing);
					if (didItWork) {
						pretextsDone.push(pretext);
					} else {
						if (logger.isLoggable(java.util.logging.Level.FINER)) {
							logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to undo pretext: " + pretext + ".");
						}
						retVal = false;
						break;
					}
				}

				if (false == retVal) {
					boolean didUnravel = true;
					// Redo in reverse order of undoing.
					while (!pretextsDone.isEmpty()) {
						Pretext pretext = pretextsDone.pop();
						// The ID-setting flag is false, so redoing leaves every change's pretext
						// ID as it was.
						boolean didItWork = doAllChangesInPretext(mapI, pretext, changesToSkip, false, inhibitTracing);
						if (didItWork) {
							// very good, we've redone that pretext now.
							continue;
						} else {
							if (logger.isLoggable(java.util.logging.Level.FINER)) {
								logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Failed to redo pretext: " + pretext
																									+ ", unravelling attempt failed, much badness.");
							}
							didUnravel = false;
							break;
						}
					}

					if ((didUnravel) && (logger.isLoggable(java.util.logging.Level.FINER))) {
						logger.logp(java.util.logging.Level.FINER, fullClassName, mtdName, "Successfuly unravelled all pretexts done made before a change attempt failed.");
					}
				}
			}
		}

		return retVal;
	}
}
