/*
 * Builds VSPArguments parsers from options and positional parameters whose value callbacks append
 * to the got list. Each test can then check whether a command line was accepted and the order in
 * which the values were delivered.
 */
package com.ibm.vespa.util.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules VSPArguments parses a command line by.
 */
public class VSPArgumentsTest {

	/**
	 * Records each callback in call order, as name=values for an option or name:value for a
	 * positional parameter; JUnit makes a new instance for each test, so each test starts with an
	 * empty list.
	 */
	private final List<String> got = new ArrayList<String>();

	/**
	 * minlen is the shortest abbreviation accepted and tokens is the number of values that follow;
	 * a null value array is recorded as empty, so a zero-value option shows as verbose=.
	 */
	private VSPOption option(final String name, int minlen, int tokens) {
		return new VSPOption(name, minlen, tokens) {
			protected void writeDescription() {
				description(name);
			}

			public void value(String[] v) {
				got.add(name + "=" + (v == null ? "" : String.join("|", v)));
			}
		};
	}

	private VSPPositionParm parm(final String name, boolean required) {
		return new VSPPositionParm(name, required) {
			protected void writeDescription() {
				description(name);
			}

			public void value(String v) {
				got.add(name + ":" + v);
			}
		};
	}

	private boolean process(VSPArguments a, String... args) throws Exception {
		// Help text goes to a buffer that is thrown away; true means the line was accepted, and
		// false means an error or that help was shown.
		return a.processAndCheckForHelp(args, new PrintStream(new ByteArrayOutputStream()));
	}

	@Test
	public void aRequiredParameterCannotFollowAnOptionalOne() throws Exception {
		VSPArguments a = new VSPArguments("T");
		a.addPositionParm(parm("a", false));
		try {
			a.addPositionParm(parm("b", true));
			fail("required after optional accepted");
		} catch (VSPArgumentException expected) {
		}
		try {
			a.addDotDotDot(parm("rest", true));
			fail("required trailing parameter after optional accepted");
		} catch (VSPArgumentException expected) {
		}
	}

	@Test
	public void optionsMatchByAbbreviationAndTakeTheirValues() throws Exception {
		VSPArguments a = new VSPArguments("T");
		a.addOption(option("verbose", 3, 0));
		a.addOption(option("size", 2, 2));
		a.addOption(option("name", 2, 1));
		a.addPositionParm(parm("p", false));
		// -ver meets verbose's minimum of 3 letters; --SI shows that a double dash and other
		// letter case still match size; -na=x gives name its value after the equals sign.
		assertTrue(process(a, "-ver", "--SI", "1", "2", "-na=x", "pos"));
		assertEquals(Arrays.asList("verbose=", "size=1|2", "name=x", "p:pos"), got);
		assertTrue(VSPArguments.isAbbrev("ver", "verbose", 3));
		assertFalse(VSPArguments.isAbbrev("ve", "verbose", 3));
		// ve is shorter than the minimum of 3, and verbosex is not a prefix of verbose at all.
		assertFalse(VSPArguments.isAbbrev("verbosex", "verbose", 3));
	}

	@Test
	public void badCommandLinesAreRefused() throws Exception {
		VSPArguments a = new VSPArguments("T");
		a.addOption(option("size", 2, 2));
		a.addPositionParm(parm("req", true));
		assertFalse("too short an abbreviation", process(a, "-s", "1", "2", "r"));
		assertFalse("too few values", process(a, "-size", "1"));
		assertFalse("missing required parameter", process(a, "-size", "1", "2"));
		assertFalse("extra values", process(a, "r", "extra"));
		// With =, size gets only the one value 1, where it needs 2.
		assertFalse("'=' with the wrong number of values", process(a, "-size=1", "r"));
		// An empty command line is refused and shows help, even though size is optional.
		assertFalse("no arguments at all shows help", process(a));
	}

	@Test
	public void doubleDashEndsOptionsAndDefaultsComeFirst() throws Exception {
		VSPArguments a = new VSPArguments("T") {
			@Override
			public String[] getDefaultArguments() {
				return new String[] { "-name", "default" };
			}
		};
		a.addOption(option("name", 2, 1));
		a.addDotDotDot(parm("rest", false));
		// The defaults are parsed before the given arguments, so name is delivered twice; after --
		// even a word starting with a dash goes to the trailing parameter.
		assertTrue(process(a, "-name", "given", "--", "-notAnOption"));
		assertEquals(Arrays.asList("name=default", "name=given", "rest:-notAnOption"), got);
	}
}
