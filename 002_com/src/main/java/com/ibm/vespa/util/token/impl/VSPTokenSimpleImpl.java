package com.ibm.vespa.util.token.impl;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPNumHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * A simple token implementation: useful for idxs that are derived from somewhere.
 */
public class VSPTokenSimpleImpl implements VSPToken, VSPReplayable {

	/** Full class name */
	private final static String fullClassName = VSPTokenSimpleImpl.class.getName();

	/** Short class name */
	private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);


	/** The identifier for this token: not likely to be used anywhere random.  */
	private final long id;

	/** The token, if any, we're chained from: part of our identity. */
	private final VSPToken parent;

	/**
	 * Constructor that takes the parent token, and assigns a random identifier to this token.
	 *
	 * @param parent the token, if any, we're chained from: part of our identity.
	 */
	public VSPTokenSimpleImpl(final VSPToken parent)
	{
		// 0L tells the other constructor to generate an id.
		this(0L, parent);
	}

	/**
	 * Constructor that takes the parent token, and assigns the specified localID to this token.
	 *
	 * @param localID the local token Id to assign, or 0L to use a random one.
	 * @param parent the token, if any, we're chained from: part of our identity.
	 */
	protected VSPTokenSimpleImpl(final long localID, final VSPToken parent)
	{
		// A zero localID means the id is generated from the identity hash XORed with a random
		// value. Any other value is used as given.
		this.id = (0L == localID) ? (long) System.identityHashCode(this) ^ (long) VSPNumHelpers.getRandom(1d, (double) Long.MAX_VALUE) : localID;
		this.parent = parent;
		// This runs after parent is assigned. Since equality is by id, a parent chain holding any
		// VSPTokenSimpleImpl with this same id makes the constructor throw.
		if (isThisAnAncestor(this))
		{
			throw new IllegalArgumentException("Program check: cannot use self as an ancestor.");
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.vespa.util.token.VSPToken#getParentToken()
	 */
	public VSPToken getParentToken()
	{
		return this.parent;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.vespa.util.token.VSPToken#isThisYouOrAnAncestor(com.ibm.vespa.util.token.VSPToken)
	 */
	public boolean isThisYouOrAnAncestor(final VSPToken that)
	{
		boolean retVal = false;
		// Equality is by id only, so a different instance with the same id counts as "you".
		if (that.equals(this))
		{
			retVal = true;
		}
		else if (isThisAnAncestor(that))
		{
			retVal = true;
		}
		return retVal;
	}

	/**
	 * Returns true if the token passed in is our parent or one of our parent's ancestors.
	 *
	 * @param that a candidate token that may be one of our ancestors.
	 * @return true if the token passed in is one of our ancestors.
	 * @see com.ibm.vespa.util.token.VSPToken#isThisYouOrAnAncestor(com.ibm.vespa.util.token.VSPToken)
	 */
	private boolean isThisAnAncestor(final VSPToken that)
	{
		boolean retVal = false;
		// The check recurses up the parent chain through isThisYouOrAnAncestor and stops at a
		// token with no parent.
		if (this.getParentToken() != null && this.getParentToken().isThisYouOrAnAncestor(that))
		{
			retVal = true;
		}
		return retVal;
	}

	/**
	 * Pretty print of the token id and the parent token.
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append(shortClassName);
		sb.append(" tokID=").append(this.id);
		sb.append(", parent=").append(VSPPrintUtils.safePrintStr(this.parent));
		sb.append("}");
		return sb.toString();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// The hash is derived from id alone, so equal ids give equal hashes, as equals requires.
		// For example, id 0x10001 gives 1 & 0x10001 = 1.
		return (int) (this.id >> 16) & (int) (this.id & 0x11111111L);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#equals(Object)
	 */
	@Override
	public boolean equals(final Object o)
	{
		boolean retVal = false;
		if (o instanceof VSPTokenSimpleImpl)
		{
			// The parent is not compared. Two tokens with the same id are equal whatever their
			// chains.
			retVal = this.id == ((VSPTokenSimpleImpl) o).id;
		}
		return retVal;
	}

	/**
	 * Returns the replay ID's that we may have, at any one point, initialized from.
	 *
	 * @return the replay ID's that we may have, at any one point, initialized from.
	 */
	public static Collection<String> replayGetReplayIDs()
	{
		return Collections.singleton(shortClassName);
	}

	/**
	 * Population path under test: there was some outer method that had the whole string, and wants to know if we can try to make ourselves from the String.
	 * If we can, we do and return the object, otherwise return null.
	 *
	 * @param text the text to put into the object.
	 * @param rHelper the replayer Holder helper we're tracing through.
	 * @return an object corresponding to the whole string, or if the text is not set to the right starting value, null.
	 */
	public static VSPReplayResponse<VSPTokenSimpleImpl> replayFromWholeToString(
			final String text, final VSPReplayerHolder rHelper)
	{
		final String pruned = VSPPruningHelpers.pruneSquiggles(text);
		final Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * If the current holder is us (used for correct generification processing: there is no super to map to out Map&lt;String, String&gt;)
	 * then we regenerate ourselves from the map, otherwise we return null (not an error condition: it is realistic that some other bit of code wanted to put this object in as a map or a collection, and other replay methods kicked in and did what they needed to).
	 *
	 * @param map the populated splitted string map.
	 * @param rHelper the replayer Holder helper we're tracing through.
	 * @return non null if we are the right replaying object, null otherwise.
	 */
	public static VSPReplayResponse<VSPTokenSimpleImpl> replayFromTypedSplit(
			final Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		final String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type))
		{
			return replayFromTypedSplitInternal(map, rHelper);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Regenerates internal.
	 *
	 * @param map the populated splitted string map.
	 * @param rHelper the replayer Holder helper we're tracing through.
	 * @return the regenerated token, with any problems met while regenerating its parent.
	 */
	private static VSPReplayResponse<VSPTokenSimpleImpl> replayFromTypedSplitInternal(
			final Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		final String idStr = map.get("tokID");
		// A missing or malformed tokID throws NumberFormatException.
		final long id = Long.parseLong(idStr);
		final VSPToken parent;
		final String parentStr = map.get("parent");
		// An absent parent replays as a root token.
		if (VSPReplayerStringHelpers.isNullOrNotThere(parentStr))
		{
			parent = null;
		}
		else
		{
			// The parent is rebuilt through the holder, which can yield any replayable token type.
			final VSPReplayResponse<?> parentResponse = rHelper.regenerateFromString(parentStr);
			if (parentResponse.getReplayedObject() == null)
			{
				// A parent that fails to replay is not fatal. The token is built as a root and the
				// parent's problems are passed back.
				problemsEncountered.addAll(parentResponse.getProblemsEncountered());
				parent = null;
			}
			else
			{
				// If the parent replays as something that is not a VSPToken, this throws
				// ClassCastException.
				parent = (VSPToken) parentResponse.getReplayedObject();
			}
		}
		// A stored id of 0 gets a freshly generated id here instead of keeping 0.
		final VSPTokenSimpleImpl retVal = new VSPTokenSimpleImpl(id, parent);
		return new VSPReplayResponse<VSPTokenSimpleImpl>(retVal, problemsEncountered);
	}
}
