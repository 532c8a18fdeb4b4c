package org.sellara.schemas.ovf.envelope.util;

import java.math.BigInteger;
import java.util.Comparator;

import org.sellara.schemas.wscim.cim.common.CimString;

/**
 * This class provides comparator and negativity tester implementations
 * for OVF envelope elements.
 */
public class EnvelopeComparators {
	
	
	static String copyright()
	{
		return "\n\nLicensed Materials - Property of Example Corp\n" +
			   "Program License Number: L-LHIH-7RRKU8\n" +
			   "(C) Copyright Example Corp. 2009. All Rights Reserved.\n" +
			   "US Government Users Restricted Rights - Use, duplication or\n" +
			   "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	}

	/**
	 * 
	 * Tests whether an object is to be considered negative.
	 *
	 */
	public static interface NegativityTester {
		
		/**
		 * Tests whether an object is to be considered negative.
		 * @param o the object to be tested.
		 * @return whether the object is negative
		 */
		public boolean isNegative(Object o);
	}

	
	/**
	 * Compares CIMString by their (String) values
	 * 
	 *
	 */
	public static class CimStringValueComparator implements Comparator<CimString> {
		/**
		 * Compares instances of {@link CimString} by their
		 * <code>value</code> attribute. Returns immediately
		 * not-equal if one argument is <code>null</code> or
		 * one of the CimString elements is <code>null</code>.
		 */
		@Override
		public int compare(CimString o1, CimString o2) {
			// Any null argument or null value gives 1, so such a pair never compares as equal, not
			// even two nulls.
			if (o1 == null || o2 == null || o1.getValue() == null ||
					o2.getValue() == null) {
				// there is no global precedence anyway
				return 1;
			}
			
			// Plain String ordering, which is case-sensitive: "B" sorts before "a".
			return o1.getValue().compareTo(o2.getValue());
		}
	}
	
	/**
	 * Compares objects by equality.
	 *
	 */
	public static class ObjectComparator implements Comparator<Object> {

		/**
		 * Compares elements by {@link Object#equals(Object)}.
		 * Immediately returns not-equal if <code>o1</code> is <code>null</code> 
		 */
		@Override
		public int compare(Object o1, Object o2) {
			if (o1 == null) {
				// there is no global precedence - if o1 is null,
				// we cannot even call equals
				return 1;
			}
			
			// Only 0 or 1 is ever returned, so this works as an equality test, not an ordering.
			return o1.equals(o2) ? 0 : 1;
		}
	}
	
	
	/**
	 * Implements a negativity test for instances of {@link Integer}
	 *
	 */
	public static class IntegerNegativityTester implements NegativityTester {
		/**
		 * Immediately returns false if <code>o</code> is not of type {@link Integer}
		 */
		@Override
		public boolean isNegative(Object o) {
			if (o instanceof Integer) {
				return ((Integer)o).intValue() < 0;
			}
			
			return false;
		}
	}
	
	
	/**
	 * Implements a negativity test for instances of {@link Long}
	 *
	 */
	public static class LongNegativityTester implements NegativityTester {
		/**
		 * Tests instances of {@link Long} and non-empty strings parsed as {@link Long};
		 * returns false for anything else.
		 */
		@Override
		public boolean isNegative(Object o) {
			if (o instanceof Long) {
				return ((Long)o).longValue() < 0;
			} else if (o instanceof String) {
				String s = (String) o;
				if (s.length() != 0) {
					// An empty string is caught above and gives false. A non-numeric string such
					// as "abc" throws NumberFormatException. "-0" parses to zero and is not
					// negative.
					return (new Long(s)).longValue() < 0;
				}
			}
			return false;
		}
	}

	/**
	 * Implements a negativity test for instances of {@link BigInteger}
	 *
	 */
	public static class BigIntegerNegativityTester implements NegativityTester {
		
		/**
		 * Immediately returns false if <code>o</code> is not of type {@link BigInteger}
		 */
		@Override
		public boolean isNegative(Object o) {
			if (o instanceof BigInteger) {
				// Works for any magnitude, with no overflow of the kind a long conversion could
				// cause.
				return ((BigInteger)o).compareTo(BigInteger.ZERO) < 0;
			}
			
			return false;
		}
	}
	
}
