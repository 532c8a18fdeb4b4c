/*
 * Pairs the object rebuilt by a replay with the text problems collected while rebuilding it.
 */
package com.ibm.vespa.util.replayer;

import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;

public class VSPReplayResponse<Q extends VSPReplayable> {

	private static final String fullClassName = VSPReplayResponse.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private final Collection<String> problemsEncountered;
	private final Q replayedObject;

	public VSPReplayResponse(Q replayedObject, Collection<String> problemsEncountered) {
		super();
		this.replayedObject = replayedObject;
		// A null problem list becomes an empty one, so callers can add to it or iterate over it
		// without a null check. A non-null list is stored as given.
		if (problemsEncountered == null) {
			this.problemsEncountered = VSPGenericsHelpers.newArrayList();
		} else {
			this.problemsEncountered = problemsEncountered;
		}
	}

	public Q getReplayedObject() {
		return this.replayedObject;
	}

	public Collection<String> getProblemsEncountered() {
		return this.problemsEncountered;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("{").append(shortClassName).append(" ");

		// Prints the object when there is one and the problem list otherwise, never both.
		if (this.getReplayedObject() != null) {
			sb.append("obj=").append(this.getReplayedObject());
		} else {
			sb.append("probs=").append(this.getProblemsEncountered());
		}

		sb.append("}");
		return sb.toString();
	}
}
