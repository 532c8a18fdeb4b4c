/*
 * Stand-in for the host's licensing service; it always refuses (not entitled, no trial days left).
 */
package com.ibm.sysmgt.utils.skm;

import com.ibm.icu.util.Calendar;

public class SKMService {

	/** Never entitled: no licence keys are installed on this host. */
	public boolean isEntitled(OfferingInfo offering) {
		return false;
	}

	/** No trial key is installed either. */
	public boolean hasTrialModeKey(OfferingInfo offering) {
		return false;
	}

	public int getTrialModeDaysLeft(OfferingInfo offering) {
		return 0;
	}

	/** The trial, had there been one, has already ended: the epoch. */
	public Calendar getTrialModeExpirationDate(OfferingInfo offering) {
		Calendar ended = Calendar.getInstance();
		ended.setTimeInMillis(0L);
		return ended;
	}
}
