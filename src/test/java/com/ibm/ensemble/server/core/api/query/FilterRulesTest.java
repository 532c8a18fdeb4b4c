/*
 * Checks the building blocks of filter queries: AND and OR composites of child filters, the
 * comparisons of Relation.Operation, and RegexFilter. Composites take children through their live
 * filter lists and can nest, and their toString() joins the children's text.
 */
package com.ibm.ensemble.server.core.api.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that ServerEnsembleManager.getEnsembles(Filter) combines filters by. */
public class FilterRulesTest {

	/**
	 * A substring filter whose toString() is the substring itself, so the text of a composite can
	 * be predicted exactly.
	 */
	private static Filter<String> contains(final String part) {
		return new Filter<String>() {
			public boolean matches(String candidate) {
				return candidate.contains(part);
			}

			public String toString() {
				return part;
			}
		};
	}

	@Test
	public void andNeedsEveryFilterAndOrAnyFilter() {
		AndedFilter<String> and = new AndedFilter<String>();
		OredFilter<String> or = new OredFilter<String>();
		// with no filters, AND matches everything and OR nothing
		assertTrue(and.matches("x"));
		assertFalse(or.matches("x"));
		// Children are added through the list the composite returns, so that list is the one
		// matches() reads.
		and.getFilterList().add(contains("web"));
		and.getFilterList().add(contains("prod"));
		or.getFilterList().add(contains("web"));
		or.getFilterList().add(contains("prod"));
		assertTrue(and.matches("web-prod"));
		assertFalse(and.matches("web-test"));
		assertTrue(or.matches("web-test"));
		assertFalse(or.matches("db-test"));
		// composites nest
		and.getFilterList().add(or);
		// Each composite is wrapped in parentheses and joins its children with && or ||, and the
		// nested OR shows inside the AND.
		assertEquals("(web && prod && (web || prod))", and.toString());
		assertTrue(and.matches("web-prod"));
	}

	@Test
	public void relationsCompareTheValueAgainstTheThreshold() {
		// eval(value, threshold): 75 < 80 is true and 75 > 80 is false.
		assertTrue(Relation.Operation.LESS.eval(75, 80));
		assertFalse(Relation.Operation.GREATER.eval(75, 80));
		// Equality counts for GREATER_AND_EQUAL: 80 >= 80.
		assertTrue(Relation.Operation.GREATER_AND_EQUAL.eval(80, 80));
		assertFalse(Relation.Operation.NOT_EQUAL.eval(80, 80));
	}

	@Test
	public void regexFilterIsACaseInsensitiveSubstringSearch() {
		// "web" is found inside "MyWebApp" despite the capital W.
		assertTrue(new RegexFilter("web").matches("MyWebApp"));
		assertFalse(new RegexFilter("db").matches("MyWebApp"));
	}
}
