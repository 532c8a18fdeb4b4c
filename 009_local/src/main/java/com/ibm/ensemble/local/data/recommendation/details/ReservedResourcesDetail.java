/*
 * Holds a single detail: an int error index and a list of message lines given to the constructor.
 * getMessage turns the list into an array. toString shows the index, named through
 * convertIndexToString, and then each line. Both use the list unchecked, so it must be non-null.
 */
package com.ibm.ensemble.local.data.recommendation.details;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.data.recommendation.iface.Details;

import java.util.Iterator;
import java.util.List;

public class ReservedResourcesDetail implements Details {
	private static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of ExampleCo\n" +
			"Program License Number: L-LHIH-7RRKU8\n" +
			"(C) Copyright ExampleCo 2009, 2013. All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";

	private transient int errorIndex = 0;
	private transient List<String> message = null;

	/**
	 * Both values are kept as given; the list is not copied.
	 */
	public ReservedResourcesDetail(int error, List<String> message) {
		this.errorIndex = error;
		this.message = message;
	}

	/*
	 * Returns the Error Index associated with the Detail
	 */
	public int getIndex() {
		return errorIndex;
	}

	/*
	 * Returns the Detailed Message
	 */
	public String[] getMessage() {
		return message.toArray(new String[message.size()]);
	}

	public String convertIndexToString(int index) {
		String message = null;

		// Uses the stored errorIndex: only RESERVED_RESOURCES returns a name, and any other value
		// returns null.
		switch (errorIndex) {
		case RESERVED_RESOURCES:
			message = "RESERVED_RESOURCES"; //$NON-NLS-1$
			break;

		default:
			break;
		}
		return message;
	}

	/*
	 * Returns the String representation for the Error
	 */

	public String toString() {
		// Starts at capacity 200 rather than 500; longer output simply grows the buffer.
		StringBuffer buff = new StringBuffer(200);
		Iterator<String> iterator;

		buff.append("\n   " + "Detail"); //$NON-NLS-1$ //$NON-NLS-2$

		// With index 7 unmatched, this line would end "7    (null)".
		buff.append("\n   " + BaseUtils.padRight("DetailIndex: ", 30) + Integer.valueOf(errorIndex).toString().trim() + "   " + " (" + convertIndexToString(errorIndex) + ")");
		for (iterator = message.iterator(); iterator.hasNext();) {
			buff.append("\n   " + iterator.next());
		}
		buff.append("\n"); //$NON-NLS-1$
		return buff.toString();

	}
}
