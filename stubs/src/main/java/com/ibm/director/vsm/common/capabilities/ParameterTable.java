/*
 * Stand-in for the virtualization manager's capability parameters.
 */
package com.ibm.director.vsm.common.capabilities;

import java.io.Serializable;
import java.util.List;

public class ParameterTable extends Parameter {

	private static final long serialVersionUID = 1L;

	/** One column of a table. */
	public static class ColumnHeading implements Serializable {

		private static final long serialVersionUID = 1L;

		public String cliAttribute;
		public String label;
		public boolean promptOnAdd;
		public boolean required;
		public boolean unique;
	}

	private final List<ColumnHeading> columnHeadings;
	private final ParameterList options;
	private final ParameterList values;

	public ParameterTable(int id, String label, List<ColumnHeading> columnHeadings, ParameterList options, ParameterList values) {
		super(id, label);
		this.columnHeadings = columnHeadings;
		this.options = options;
		this.values = values;
	}

	public List<ColumnHeading> getColumnHeadingList() {
		return columnHeadings;
	}

	/** The rows a user may choose from. */
	public ParameterList getOptions() {
		return options;
	}

	/** The rows in effect. */
	public ParameterList getValues() {
		return values;
	}

	public Object getValue() {
		return values;
	}
}
