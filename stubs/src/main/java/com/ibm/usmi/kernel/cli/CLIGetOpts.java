/*
 * Stand-in for the platform's command-line option parser.
 */
package com.ibm.usmi.kernel.cli;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CLIGetOpts {

	/** Each option spec: names split by "|" (one letter: "-x", longer: "--name"), a trailing "=" when it takes a value. */
	private final String[] specs;
	private final Map<String, String> given = new LinkedHashMap<String, String>();

	public CLIGetOpts(String[] specs) {
		this.specs = specs;
	}

	/** Reads the options out of the arguments; returns the arguments that are not options. */
	public String[] parseCommandLine(String[] args) {
		given.clear();
		List<String> rest = new ArrayList<String>();
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (!arg.startsWith("-") || arg.length() < 2) {
				rest.add(arg);
				continue;
			}
			String name = arg.replaceFirst("^--?", "");
			String value = null;
			int eq = name.indexOf('=');
			if (eq >= 0) {
				value = name.substring(eq + 1);
				name = name.substring(0, eq);
			}
			String spec = specFor(name);
			if (spec == null) {
				throw new IllegalArgumentException("unknown option: " + arg);
			}
			if (spec.endsWith("=") && value == null) {
				if (i + 1 >= args.length) {
					throw new IllegalArgumentException("option " + arg + " needs a value");
				}
				value = args[++i];
			}
			given.put(spec, value);
		}
		return rest.toArray(new String[rest.size()]);
	}

	private String specFor(String name) {
		for (String spec : specs) {
			for (String alias : spec.replaceAll("=$", "").split("\\|")) {
				if (alias.equals(name)) {
					return spec;
				}
			}
		}
		return null;
	}

	public int getNumOptionsGiven() {
		return given.size();
	}

	public boolean argumentGiven(String spec) {
		return given.containsKey(spec);
	}

	public String argumentValue(String spec) {
		return given.get(spec);
	}
}
