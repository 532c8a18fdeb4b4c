/*
 * Holds one detail: an int error index and a list of message lines passed to the constructor.
 * getMessage copies the lines into an array. toString writes a "Detail" line, the index with its
 * name from convertIndexToString, and each message indented by three spaces. Neither method checks
 * the list for null, so it must be non-null.
 */
package com.ibm.ensemble.local.data.recommendation.details;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.data.recommendation.iface.Details;

import java.util.Iterator;
import java.util.List;

public class VirtualAdapterDetail implements Details {
	private static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
	"Licensed Materials - Property of ExampleCo\n" + //$NON-NLS-1$
			"Program License Number: L-LHIH-7RRKU8\n" + //$NON-NLS-1$
			"(C) Copyright ExampleCo 2009, 2013. All Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n"; //$NON-NLS-1$
	private transient int errorIndex = 0;
	private transient List<String> message = null;

	/**
	 * Stores the list reference without copying, so later caller edits are reflected here.
	 */
	public VirtualAdapterDetail(int error, List<String> message) {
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
		// The result is a new array, so changing it does not change the list.
		return message.toArray(new String[message.size()]);
	}

	public String convertIndexToString(int index) {
		String message = null;

		// Switches on the stored errorIndex; only VIRTUAL_ADAPTER_ERROR yields a name, and all
		// other values yield null.
		switch (errorIndex) {
		case VIRTUAL_ADAPTER_ERROR:
			message = "VIRTUAL_ADAPTER_ERROR"; //$NON-NLS-1$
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
		StringBuffer buff = new StringBuffer(500);
		Iterator<String> iterator;

		buff.append("\n   " + "Detail"); //$NON-NLS-1$ //$NON-NLS-2$
		// For index 7 with no match, the line reads the padded "DetailIndex: " label, then "7
		// (null)".
		buff.append("\n   " + BaseUtils.padRight("DetailIndex: ", 30) + Integer.valueOf(errorIndex).toString().trim() + "   " + " (" + convertIndexToString(errorIndex) + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Two lines "x" and "y" add "\n   x\n   y" before the closing newline.
		for (iterator = message.iterator(); iterator.hasNext();) {
			buff.append("\n   " + iterator.next());
		}
		buff.append("\n"); //$NON-NLS-1$
		return buff.toString();
	}
}
