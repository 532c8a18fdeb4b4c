/*
 * Appends named values to a caller-supplied StringBuffer as lines of the form name = value; ending
 * in a newline. Separate methods handle scalars, arrays, matrices and lists of ConcertPairTuple
 * pairs, all built from the shared punctuation constants, so editing one constant changes every
 * method's output. The class holds no state, and output appears in the buffer in the order the
 * caller invokes the methods.
 */
package com.ibm.vrps.placement.adapter.impl.cplexUtilities;

import java.util.List;

public class ConcertUtilities {

	private static final String CPLEX_FILE_EQUAL = " = ";
	private static final String CPLEX_FILE_SUFFIX = ";";
	private static final String CPLEX_FILE_START_ARRAY = "[";
	private static final String CPLEX_FILE_STOP_ARRAY = "]";
	private static final String CPLEX_FILE_ARRAY_SEPARATOR = ", ";
	private static final String CPLEX_FILE_MATRIX_SEPARATOR = " ";
	private static final String CPLEX_FILE_ELEMENT_END = "\n";
	private static final String CPLEX_FILE_MATRIX_ARRAY_SEPARATOR = "\n";
	private static final String CPLEX_FILE_START_LIST = " { ";
	private static final String CPLEX_FILE_END_LIST = " } ";
	private static final String CPLEX_FILE_START_TUPLE = " < ";
	private static final String CPLEX_FILE_END_TUPLE = " > ";
	private static final String CPLEX_FILE_SEPARATOR_TUPLE = " ";
	
	/**
	 * For example, name n and value 5 append n = 5; followed by a newline.
	 */
	public static void addIntValue(String elementName, int intValue, StringBuffer sb) {
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + intValue +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}
	
	/**
	 * The double is printed by Java's default conversion, so 2 becomes 2.0.
	 */
	public static void addNumValue(String elementName, double doubleValue, StringBuffer sb) {
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + doubleValue +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}
	
	public static void addIntArrayValue(String elementName, int[] array, StringBuffer sb) {
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + CPLEX_FILE_START_ARRAY
			);
		// The first element gets no separator and later ones are prefixed by a comma and space, so
		// {1, 2, 3} gives a = [1, 2, 3]; and an empty array gives a = [];.
		if (array.length>0) {
			sb.append(
				array[0]
				);
		}
		
		for (int i=1; i< array.length; i++) {
			sb.append(
				CPLEX_FILE_ARRAY_SEPARATOR + array[i]
				);
		}
		sb.append(
			CPLEX_FILE_STOP_ARRAY +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}
	
	public static void addDoubleArrayValue(String elementName, double[] array, StringBuffer sb) {
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + CPLEX_FILE_START_ARRAY
			);
		if (array.length>0) {
			sb.append(
				array[0]
				);
		}
		
		for (int i=1; i< array.length; i++) {
			sb.append(
				CPLEX_FILE_ARRAY_SEPARATOR + array[i]
				);
		}
		sb.append(
			CPLEX_FILE_STOP_ARRAY +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}
		
	/**
	 * Elements are rendered through string concatenation, so each uses its toString and a null
	 * element prints as null.
	 */
	public static <T> void addArrayValue(String elementName, T[] array, StringBuffer sb) {
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + CPLEX_FILE_START_ARRAY
			);
		if (array.length>0) {
			sb.append(
				array[0]
				);
		}
		
		for (int i=1; i< array.length; i++) {
			sb.append(
				CPLEX_FILE_ARRAY_SEPARATOR + array[i]
				);
		}
		sb.append(
			CPLEX_FILE_STOP_ARRAY +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}

	public static <T> void addMatrixValue(String elementName, T[][] array, StringBuffer sb) {
		// Rows go on new lines only when the first row is non-empty, and each row is bracketed
		// with no comma between rows.
		String separator = "";
		if (array.length>0 && array[0].length>0) {
			separator = CPLEX_FILE_MATRIX_ARRAY_SEPARATOR;
		}
		
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + CPLEX_FILE_START_ARRAY
			);
		for (int i=0; i<array.length; i++) {
			sb.append(
				separator + CPLEX_FILE_START_ARRAY
				);
			// Each element is preceded by a space, so {{1, 2}, {3}} gives m = [ then [ 1 2] and [
			// 3] on new lines, then ];.
			for (int j=0;j<array[i].length; j++) {
				sb.append(
					CPLEX_FILE_MATRIX_SEPARATOR + array[i][j]
					);
			}
			sb.append(CPLEX_FILE_STOP_ARRAY);
		}
		sb.append(
			CPLEX_FILE_STOP_ARRAY +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}

	public static void addIntMatrixValue(String elementName, int[][] array, StringBuffer sb) {
		String separator = "";
		// Same layout as addMatrixValue, for primitive ints.
		if (array.length>0 && array[0].length>0) {
			separator = CPLEX_FILE_MATRIX_ARRAY_SEPARATOR;
		}
		
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + CPLEX_FILE_START_ARRAY
			);
		for (int i=0; i<array.length; i++) {
			sb.append(
				separator + CPLEX_FILE_START_ARRAY
				);
			for (int j=0;j<array[i].length; j++) {
				sb.append(
					CPLEX_FILE_MATRIX_SEPARATOR + array[i][j]
					);
			}
			sb.append(CPLEX_FILE_STOP_ARRAY);
		}
		sb.append(
			CPLEX_FILE_STOP_ARRAY +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}
			
	public static <T1, T2> void addTuples(String elementName, List<ConcertPairTuple<T1,T2>> tuples, StringBuffer sb) {
		sb.append(
			elementName + 
			CPLEX_FILE_EQUAL + CPLEX_FILE_START_LIST
			);	
	  	
		// Tuples keep list order and are written as < p1 p2 > with space padding, so one pair (1,
		// 2) gives t =  {  < 1 2 >  } ;.
		for (ConcertPairTuple<T1,T2> tuple : tuples) {
			sb.append(CPLEX_FILE_START_TUPLE);
			sb.append(tuple.p1);
			sb.append(CPLEX_FILE_SEPARATOR_TUPLE);
			sb.append(tuple.p2);
			sb.append(CPLEX_FILE_END_TUPLE);
		}

		sb.append(
			CPLEX_FILE_END_LIST +
			CPLEX_FILE_SUFFIX +
			CPLEX_FILE_ELEMENT_END);
	}

}
