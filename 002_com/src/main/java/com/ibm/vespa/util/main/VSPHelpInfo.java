package com.ibm.vespa.util.main;

/**
 * Something that can write its part of a program's help.
 */
public interface VSPHelpInfo {

	public void writeHelp(VSPHelpWriter hw);
}
