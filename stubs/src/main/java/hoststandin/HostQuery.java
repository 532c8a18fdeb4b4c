/*
 * Stand-in for the management server platform's resource query language: comparisons of a
 * resource's properties (Name == 'x', Name = x, Name != x, Name like 'web%'), joined by && / and,
 * || / or, and grouped in parentheses. Property names match without regard to case.
 */
package hoststandin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

class HostQuery {

	private static final Pattern TOKEN = Pattern.compile("\\s*(\\(|\\)|&&|\\|\\||==|!=|=|'[^']*'|[^\\s()=!&|']+)");

	private final List<String> tokens = new ArrayList<String>();
	private final ResourceInstance resource;
	private int next;

	private HostQuery(String query, ResourceInstance resource) {
		Matcher matcher = TOKEN.matcher(query);
		int at = 0;
		while (matcher.find(at) && matcher.start() == at) {
			tokens.add(matcher.group(1));
			at = matcher.end();
		}
		if (query.substring(at).trim().length() > 0) {
			throw new IllegalArgumentException("cannot read the query at: " + query.substring(at));
		}
		this.resource = resource;
	}

	/** Whether the resource fulfils the query; an empty query holds for every resource. */
	static boolean matches(String query, ResourceInstance resource) {
		if (query == null || query.trim().length() == 0) {
			return true;
		}
		HostQuery parser = new HostQuery(query, resource);
		boolean result = parser.or();
		if (parser.next != parser.tokens.size()) {
			throw new IllegalArgumentException("unexpected " + parser.tokens.get(parser.next) + " in query: " + query);
		}
		return result;
	}

	private boolean or() {
		boolean result = and();
		while (take("||") || take("or")) {
			result |= and();
		}
		return result;
	}

	private boolean and() {
		boolean result = factor();
		while (take("&&") || take("and")) {
			result &= factor();
		}
		return result;
	}

	private boolean factor() {
		if (take("(")) {
			boolean result = or();
			if (!take(")")) {
				throw new IllegalArgumentException("missing ) in query");
			}
			return result;
		}
		String name = token();
		String operator = token().toLowerCase();
		String expected = token();
		if (expected.startsWith("'")) {
			expected = expected.substring(1, expected.length() - 1);
		}
		String actual = value(name);
		if (operator.equals("==") || operator.equals("=")) {
			return expected.equals(actual);
		} else if (operator.equals("!=")) {
			return !expected.equals(actual);
		} else if (operator.equals("like")) {
			String pattern = "\\Q" + expected.replace("%", "\\E.*\\Q") + "\\E";
			return actual != null && Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(actual).matches();
		}
		throw new IllegalArgumentException("unknown operator " + operator + " in query");
	}

	private String value(String name) {
		if (name.equalsIgnoreCase("ObjectType")) {
			return resource.getResourceType();
		} else if (name.equalsIgnoreCase("Guid")) {
			return resource.getResourceId();
		}
		Property property = resource.getProperty(name);
		for (String own : resource.getPropertyNames()) {
			if (property == null && own.equalsIgnoreCase(name)) {
				property = resource.getProperty(own);
			}
		}
		return property == null ? null : property.getValue();
	}

	private boolean take(String token) {
		if (next < tokens.size() && tokens.get(next).equalsIgnoreCase(token)) {
			next++;
			return true;
		}
		return false;
	}

	private String token() {
		if (next >= tokens.size()) {
			throw new IllegalArgumentException("the query ends too early");
		}
		return tokens.get(next++);
	}
}
