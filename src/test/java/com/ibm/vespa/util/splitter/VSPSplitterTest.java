/*
 * Checks that the text written by the toString of replayable objects can be read back by the
 * replayer holder into an equivalent object, and checks the splitting and pruning helpers that
 * parse that text. roundTrip is the shared path: it regenerates from the string, requires an empty
 * problem list, requires the replayed object to print the same text, and returns the object for
 * type-specific checks. The remaining tests call VSPSplitter and VSPPruningHelpers directly with
 * hand-written strings and expected pieces.
 */
package com.ibm.vespa.util.splitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.vespa.replay.reflect.VRICreateReplayHolder;
import com.ibm.vespa.util.nym.VSPPolyonymousNamedImpl;
import com.ibm.vespa.util.proptree.VSPPropTreeImpl;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.tproperties.VSPPropertiesImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * The splitter reads back what toString writes: the round trip of replayables through the
 * replayer holder, and the splitting rules behind it.
 */
public class VSPSplitterTest {

	/**
	 * JUnit builds a new test instance for each test, so each test gets its own holder.
	 */
	private final VSPReplayerHolder rh = VRICreateReplayHolder.create(null);

	private Object roundTrip(Object o) {
		VSPReplayResponse<?> r = rh.regenerateFromString(o.toString());
		assertEquals(Collections.emptyList(), r.getProblemsEncountered());
		// Comparing printed text shows the object came back with the same content, not just with
		// no problems reported.
		assertEquals(o.toString(), String.valueOf(r.getReplayedObject()));
		return r.getReplayedObject();
	}

	@Test
	public void nestedReplayablesComeBackWhole() {
		VSPPropTreeImpl tree = new VSPPropTreeImpl("root", "v0");
		// The comma inside the value checks that splitting does not cut a value at an inner comma.
		VSPPropTreeImpl child = new VSPPropTreeImpl("c1", "a value, with a comma");
		child.addSubTree(new VSPPropTreeImpl("g", "1"));
		tree.addSubTree(child);
		tree.addSubTree(new VSPPropTreeImpl("c2"));
		VSPPropTreeImpl back = (VSPPropTreeImpl) roundTrip(tree);
		// compareTo returning 0 and the nested lookup show the tree's structure came back, not
		// just its text.
		assertEquals(0, tree.compareTo(back));
		assertEquals("1", back.getSubTree("c1").getSubTree("g").getVal());

		VSPPolyonymousNamedImpl<String> named = new VSPPolyonymousNamedImpl<String>("a", "A");
		named.setNamedNym("b", "B");
		roundTrip(named);

		VSPPropertiesImpl props = new VSPPropertiesImpl();
		props.setProperty("i", 3);
		props.setProperty("s", "text");
		// Reading the value back with getPropertyInt shows the integer kept its type through the
		// text.
		assertEquals(3, ((VSPPropertiesImpl) roundTrip(props)).getPropertyInt("i"));
	}

	@Test
	public void unknownOrUntypedTextGivesProblemsAndNoObject() {
		// An unknown type name yields problems and no object. Braced text with no leading type
		// name also yields no object.
		VSPReplayResponse<?> r = rh.regenerateFromString("{NoSuchReplayable a=1}");
		assertNull(r.getReplayedObject());
		assertFalse(r.getProblemsEncountered().isEmpty());
		assertNull(rh.regenerateFromString("{a=1, b=2}").getReplayedObject());
	}

	@Test
	public void splitStringKeysValuesAndTheLeadingName() {
		// The name before the colon is stored under __NO_KEY__, and keys keep their input order.
		// The braced value keeps its braces. "hello, world" stays whole because " world" has no
		// '='. The square-bracketed value loses its brackets, and an empty value gives "".
		Map<String, String> m = VSPSplitter.splitString("  C1: s=1, props={a=1, b=2}, msg=hello, world, max=[X=2,Y=3], none=");
		assertEquals(Arrays.asList("__NO_KEY__", "s", "props", "msg", "max", "none"), Arrays.asList(m.keySet().toArray()));
		assertEquals("C1", m.get("__NO_KEY__"));
		assertEquals("{a=1, b=2}", m.get("props"));
		assertEquals("hello, world", m.get("msg"));
		assertEquals("X=2,Y=3", m.get("max"));
		assertEquals("", m.get("none"));
		// The bracket-stripped max value can be split again as its own key list.
		assertEquals("2", VSPSplitter.splitString(m.get("max")).get("X"));
		// Braced text with no leading name adds no __NO_KEY__ entry, and null gives an empty map.
		assertFalse(VSPSplitter.splitString("{a=1, b=2}").containsKey("__NO_KEY__"));
		assertTrue(VSPSplitter.splitString(null).isEmpty());
		// The second argument supplies defaults for keys absent from the text, so y reads "0".
		Map<String, String> d = VSPSplitter.splitString("T x=1", Collections.singletonMap("y", "0"));
		assertEquals("0", d.get("y"));
	}

	@Test
	public void rendStringAsunderSplitsListsAndMapsOfObjects() {
		// Newlines and indentation between list elements are dropped, and B's own bracketed list
		// stays inside its element. A map yields its values, and empty brackets or braces yield
		// nothing.
		assertEquals(Arrays.asList("{A a=1}", "{B b=[1, 2]}"), VSPSplitter.rendStringAsunder("[\n  {A a=1},\n  {B b=[1, 2]}]"));
		assertEquals(Arrays.asList("{A a=1}"), VSPSplitter.rendStringAsunder("{A a=1}"));
		assertEquals(Arrays.asList("{A a=1}", "{B b=2}"), VSPSplitter.rendStringAsunder("{x={A a=1}, y={B b=2}}"));
		assertTrue(VSPSplitter.rendStringAsunder("[]").isEmpty());
		assertTrue(VSPSplitter.rendStringAsunder("{}").isEmpty());
	}

	@Test
	public void pruningStripsOnlyEnclosingBrackets() {
		// Only the outer braces and the surrounding spaces go; the inner {c} stays. Text without
		// braces, and null, pass through unchanged.
		assertEquals("T a=1, b={c}", VSPPruningHelpers.pruneSquiggles(" {T a=1, b={c}} "));
		assertEquals("plain", VSPPruningHelpers.pruneSquiggles("plain"));
		assertNull(VSPPruningHelpers.pruneSquiggles(null));
		// The same stripping for a chosen pair; text without that pair comes back as it was.
		assertEquals("a, b", VSPPruningHelpers.pruneMatching("[a, b]", "[", "]"));
		assertEquals("a, b", VSPPruningHelpers.pruneMatching("a, b", "[", "]"));
	}

	@Test
	public void pruningLeavesTextThatEndsInABracedValue() {
		// Text that does not start with a brace keeps its final brace, because only an enclosing
		// pair is stripped.
		assertEquals("T a=1, b={c}", VSPPruningHelpers.pruneSquiggles("T a=1, b={c}"));
	}
}
