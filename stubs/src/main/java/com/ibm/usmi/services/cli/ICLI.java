/*
 * Stand-in for the platform's marker of command-line command classes, whose public methods of the form (Locale, String[] args, String[] fileBuffers, Writer out, Writer err, Reader in) are its commands.
 */
package com.ibm.usmi.services.cli;

public interface ICLI {
}
