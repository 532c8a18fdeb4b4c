package com.ibm.vespa.util.main;

/**
 * Where the VSPMain framework writes its help text. Options and parameters are each followed by
 * their description lines.
 */
public interface VSPHelpWriter {

	/** A heading line, such as "Options:". */
	public void header(String header);

	/** A plain line. */
	public void line(String line);

	/** A line describing the last option or parameter. */
	public void description(String description);

	/** Starts the help of an option. */
	public void option(String option);

	/** Starts the help of a positional parameter. */
	public void parameter(String parameter);

	/** A line of a note or remark. */
	public void note(String line);

	public void blankLine();

	public void flush();
}
