package com.ibm.ensemble.common.exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A <code>PivotException</code> which wraps other <code>PivotException</code>s
 * 
 * 
 */
public class PivotCompositeException extends PivotException {

	private static final long serialVersionUID = -24617209657623355L;
	private List<PivotException> exceptionList;

	public PivotCompositeException(Throwable firstException) {
		this.exceptionList = new ArrayList<PivotException>();
		addLatest(firstException);
	}
	
	public PivotCompositeException(Vector<? extends PivotException> pivotExceptions) {
		this.exceptionList = new ArrayList<PivotException>();
		for (PivotException nextEx : pivotExceptions) {
			exceptionList.add(nextEx);
		}
	}
	
	/**
	 * @return a copy of the list of all exceptions
	 */
	public List<PivotException> getExceptionList() {
		return new ArrayList<PivotException>(exceptionList);
	}
	
	public void addException(Throwable latestException) {
		addLatest(latestException);
	}

	/**
	 * Numbering starts at 1 with no separator before the exception text, e.g. "composite
	 * exception#1" followed directly by that exception's toString.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (exceptionList != null) {
			int index = 1;
			for (PivotException nextEx : exceptionList) {
				sb.append("\n>> composite exception#" + index++ + nextEx);
			}
		}
		return sb.toString();
	}

	/**
	 * processes latestException by adding it as a PivotException to exceptionList.
	 * If latestException is not a PivotException, it is first converted to a
	 * PivotException.
	 * 
	 * @param latestException
	 */
	private void addLatest(Throwable latestException) {
		if (latestException instanceof PivotException) {
			exceptionList.add((PivotException) latestException);
		} else {
			exceptionList.add(new PivotException(latestException));
		}
	}
}
