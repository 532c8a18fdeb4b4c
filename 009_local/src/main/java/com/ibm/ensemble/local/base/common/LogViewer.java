/*
 * Reads a control file of name#value settings and turns one or more plain-text trace logs into
 * HTML reports: a main trace report, an optional diagnostic report and an optional flow report.
 * main stores the control path, readControl fills the static settings (input files, output names,
 * trim filters, start/end markers), and process opens the writers, runs one of two record-grouping
 * passes and then closes the writers. All state sits in static fields shared by every method, so
 * readControl must run before process, and the start/end flags carry over from one check to the
 * next. A record reaches the main and flow reports only when it contains a trim item and lies
 * inside the start/end window. A record reaches the diagnostic report when it matches the fixed
 * diagItems list or a configured diagnostic item.
 */
package com.ibm.ensemble.local.base.common;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every member is static, so the class holds the settings and open streams of a single run at a
 * time.
 */
public class LogViewer {
	private static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of IBM\n"
			+ "Program License Number: L-LHIH-7RRKU8\n"
			+ "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp." + "\n\n";

	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	private static final String CLASS = LogViewer.class.getName();

	/**
	 * Path taken from the first program argument; readControl reads it and, for JUNITTEST values,
	 * builds sibling file paths from its directory part.
	 */
	private static String controlFile = null;
	private static File inputControlFile = null;
	private static File inputLogFile = null;
	private static File outputLogFile = null;
	private static File diagOutputLogFile = null;

	private static File diagFlowOutputLogFile = null;

	/**
	 * fr and br are reused, first for the control file and then for each input log in turn, so a
	 * close call always acts on the reader opened most recently.
	 */
	private static FileReader fr = null; // create handle for the file
	private static BufferedReader br = null; // create handle for the buffer
	private static FileWriter fw = null; // create handle for the file
	private static FileWriter fwd = null; // FileWriter for Diagnostic Log
	private static FileWriter fwdf = null; // FileWriter for Diagnostic - Flow Log

	private static String fs = System.getProperty("file.separator");
	/**
	 * Filled from index 0; only the first logInputSize entries are valid, and each one is read in
	 * order as a separate input log.
	 */
	private static String[] inputFileName = null;
	private static String outputFileName = null;
	private static String diagOutputFileName = null;
	private static String diagFlowOutputFileName = null;
	/**
	 * Counts of the valid entries in trimItems, diagTrimItems and inputFileName; loops over those
	 * arrays stop at these counts rather than at the array length.
	 */
	private static int logTrimSize = 0;
	private static int diagLogTrimSize = 0;
	private static int logInputSize = 0;
	private static String[] trimItems = null;
	private static String[] diagTrimItems = null;
	private static boolean showJobFlow = false;

	/**
	 * Text markers that bound the processed window; this class only ever sets startFound and
	 * endFound to true, so once the end marker is seen, every later check rejects its input.
	 */
	private static String start = null;
	public static boolean startFound = false;
	public static String end = null;
	public static boolean endFound = false;
	/**
	 * Set when main gets more than one argument; it makes process run handleRequestJUnit instead
	 * of handleRequest.
	 */
	private static boolean eclipseJUnit = false;

	/**
	 * Markers that the diagnostic filter always searches for, whatever DiagTrim entries exist;
	 * writeHeaderInformation also lists them at the top of the diagnostic report.
	 */
	private static String[] diagItems = { "Invalid placement:",
			"POP current environment:",
			"deploy POP target placement:",
			"POP projected environment:",
			"POP returned plan:",
			"AEs used for APC:",
			"Start of Recommendation data dump.",
			"Start of Advice data dump.",
			"Start of Diagnostic Report.",
			"LRTM data dump.",
			"LRTM MEP data dump.",
			"Metrics Data Dump Report." };

	/**
	 * Marker that precedes the class.method text in a record; processLineForFlowView reads from
	 * just after it up to "::thread=".
	 */
	private static final String CLASS_METHOD = "::class.method=";
	/**
	 * Set through setSimulationMode; when true and the control file names no input and no output,
	 * readControl falls back to default paths.
	 */
	private static boolean simulation = false;
	
	/**
	 * Opens the path held in controlFile and reads it line by line, storing each recognised key
	 * into the static settings; unknown keys are ignored.
	 */
	private static void readControl(String fileName) {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "readControl()" + " Entering ");
		}

		LOGGER.log(Level.FINEST, CLASS + "." + "main()" + "\n"
				+ " File Separator: " + fs + "\n"
				+ " Control File:   " + controlFile);

		String line = null;
		String[] nameValue = null;
		String delim = "#";

		try {
			inputControlFile = new File(controlFile);
			fr = new FileReader(inputControlFile);
			br = new BufferedReader(fr);

			boolean logtrim = false;
			boolean diagtrim = false;
			boolean initialize = false;
			logTrimSize = 0;
			// Each non-empty line that does not start with # is split on #, so "LogTrim # ERROR"
			// gives key "LogTrim" and value "ERROR"; text after a second # is dropped. A
			// non-comment line with no # yields one element, so reading nameValue[1] throws and
			// the catch below ends parsing, keeping what was read so far.
			while ((line = br.readLine()) != null) {
				if ((line != null) && (!line.equals(""))) {
					if (!line.substring(0, 1).equals(delim)) {
						nameValue = line.split(delim);
						nameValue[0] = nameValue[0].trim();
						nameValue[1] = nameValue[1].trim();

						// LogFile may repeat; the array is created on the first LogFile key, and
						// each later value goes to the next free slot.
						if (nameValue[0].compareTo("LogFile") == 0) {
							if (initialize == false) {
								inputFileName = new String[50];
								initialize = true;
							}

							// A JUNITTEST value takes its input from the control file's directory;
							// for "/t/LogViewerControlFile.txt", x is 3, path is "/t/" and slot 0
							// becomes "/t/error-log-0.html".
							if ((nameValue[1].indexOf("JUNITTEST")) != -1) {
								int x = controlFile.indexOf("LogViewerControlFile.txt");
								if (x > 0) {
									String path = controlFile.substring(0, x);
									inputFileName[0] = path + "error-log-0.html";
									logInputSize++;
								} else if (x == -1) {
									x = controlFile.indexOf("LogViewerControlFileForEclipse.txt");
									String path = controlFile.substring(0, x);
									inputFileName[0] = path + "LogViewerEclipseFile.txt";
									logInputSize++;
								}
							} else {
								inputFileName[logInputSize] = nameValue[1];
								logInputSize++;
							}
						}

						// OutputLogFile holds a single value, so a later line with this key
						// replaces an earlier one.
						if (nameValue[0].compareTo("OutputLogFile") == 0) {
							if ((nameValue[1].indexOf("JUNITTEST")) != -1) {
								int x = controlFile.indexOf("LogViewerControlFile.txt");
								if (x == -1) {
									x = controlFile.indexOf("LogViewerControlFileForEclipse.txt");
								}

								String path = controlFile.substring(0, x);
								outputFileName = path + "error-log-0Processed.html";
							} else {
								outputFileName = nameValue[1];
							}
						}

						// LogTrim entries accumulate; somethingTrimInterestedIn later scans the
						// first logTrimSize of them.
						if (nameValue[0].compareTo("LogTrim") == 0) {
							if (logtrim == false) {
								trimItems = new String[50];
								logtrim = true;
							}

							trimItems[logTrimSize] = nameValue[1];
							logTrimSize++;
						}

						// DiagTrim entries accumulate the same way and add to the fixed diagItems
						// list in somethingDiagInterestedIn.
						if (nameValue[0].compareTo("DiagTrim") == 0) {
							if (diagtrim == false) {
								diagTrimItems = new String[50];
								diagtrim = true;
							}

							diagTrimItems[diagLogTrimSize] = nameValue[1];
							diagLogTrimSize++;
						}

						if (nameValue[0].compareTo("DiagOutputLogFile") == 0) {
							if ((nameValue[1].indexOf("JUNITTEST")) != -1) {
								int x = controlFile.indexOf("LogViewerControlFile.txt");
								if (x == -1) {
									x = controlFile.indexOf("LogViewerControlFileForEclipse.txt");
								}

								String path = controlFile.substring(0, x);
								diagOutputFileName = path + "error-log-0Diagnostic.html";
							} else {
								diagOutputFileName = nameValue[1];
							}
						}

						// For JUNITTEST this key sets both the diagnostic and the flow output
						// names, so a diagnostic report is produced even when no DiagOutputLogFile
						// key is present.
						if (nameValue[0].compareTo("DiagFlowOutputLogFile") == 0) {
							if ((nameValue[1].indexOf("JUNITTEST")) != -1) {
								int x = controlFile.indexOf("LogViewerControlFile.txt");
								if (x > 0) {
									String path = controlFile.substring(0, x);
									diagOutputFileName = path + "error-log-0Diagnostic.html";
									diagFlowOutputFileName = path + "error-log-0Flow.html";
								}
								if (x == -1) {
									x = controlFile.indexOf("LogViewerControlFileForEclipse.txt");
									String path = controlFile.substring(0, x);
									diagOutputFileName = path + "LogViewerControlFileForEclipseDiagnostic.html";
									diagFlowOutputFileName = path + "LogViewerControlFileForEclipseFlow.html";
								}
							} else {
								diagFlowOutputFileName = nameValue[1];
							}
						}

						// Only the presence of the key matters; its value is ignored, although one
						// must still follow the # for the split above to succeed.
						if (nameValue[0].compareTo("ShowJobFlow") == 0) {
							showJobFlow = true;
						}

						if (nameValue[0].compareTo("Start") == 0) {
							start = nameValue[1];
						}

						if (nameValue[0].compareTo("End") == 0) {
							end = nameValue[1];
						}
					}
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		// A failure while closing is ignored so that the settings are still reported below.
		try {
			fr.close();
		} catch (Exception e) {
		}
		
		// Simulation fallback: when neither LogFile nor OutputLogFile was given, the input and
		// output paths are derived from the control file's directory, as in the JUNITTEST case.
		if ( (simulation) && (logInputSize == 0) && (outputFileName == null) ){
			inputFileName = new String[50];
			int x = controlFile.indexOf("LogViewerControlFile.txt");
			String path = controlFile.substring(0, x);
			inputFileName[0] = path + "error-log-0.html";
			logInputSize++;
			outputFileName = path + "error-log-0Processed.html";
		}

		// Logs each setting so a run's configuration can be checked in the log.
		printControl("LogFile", inputFileName, logInputSize);
		printControl("OutputLogFile", outputFileName);
		printControl("LogTrim", trimItems, logTrimSize);
		printControl("DiagOutputLogFile", diagOutputFileName);
		printControl("DiagFlowOutputLogFile", diagFlowOutputFileName);
		printControl("DiagTrim", diagTrimItems, diagLogTrimSize);
		printControl("ShowJobFlow", new Boolean(showJobFlow).toString());

		// With no Start marker, startFound is set here, so startEndChecking accepts records from
		// the very first one until the End marker appears.
		String displayValue = start;
		if (start == null) {
			displayValue = "Process everything.";
			LogViewer.startFound = true;
		}
		printControl("Start", displayValue);

		displayValue = end;
		if (end == null) {
			displayValue = "Process everything.";
		}
		printControl("End", displayValue);

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "readControl()" + " Exiting ");
		}
	}


	/**
	 * Logs one setting name with its value, padding the name part to 40 characters so the values
	 * line up.
	 */
	private static void printControl(String s, String value) {
		LOGGER.log(Level.INFO, CLASS + "." + "main()" + "\n"
				+ BaseUtils.padRight(" Property: " + s, 40) + " Value:   " + value);
	}

	/**
	 * Logs a list setting as its name, its count and the first size entries; entries past size are
	 * not read.
	 */
	private static void printControl(String s, String list[], int size) {
		String output = " value:              " + s + "\n"
				+ " size:               " + size;

		for (int i = 0; i < size; i++) {
			output = output + "\n"
					+ " value:              " + list[i];
		}
		LOGGER.log(Level.INFO, CLASS + "." + "printControl()" + "\n"
				+ output);
	}

	/**
	 * Processing runs only if every output writer opens; the chosen pass catches its own
	 * exceptions and returns, so closeFiles is normally reached after it.
	 */
	private static void process() {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "process()" + " Entering ");
		}

		try {
			if (openFiles()) {
				if ( !eclipseJUnit ) {
					handleRequest();
				} else {
					handleRequestJUnit();
				}
				closeFiles();
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "process()" + " Exiting ");
		}
	}


	/**
	 * Groups input lines into records that end at the first line containing "::thread"; for lines
	 * "A" and "B ::thread=main", the record is "A\nB ::thread=main\n". Each record is then
	 * filtered and written to the reports.
	 */
	private static void handleRequest() {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "handleRequest()" + " Entering ");
		}

		String line = null;

		try {
			fw.write("<center><h1> Trace Log </h1></center><pre>");
			if (fwd != null) {
				fwd.write("<center><h1> Trace Log </h1></center><pre>");
			}
			if (fwdf != null) {
				fwdf.write("<center><h1> Trace Log </h1></center><pre>");
			}

			writeHeaderInformation();
			for (int i = 0; i < logInputSize; i++) {
				inputLogFile = new File(inputFileName[i]);
				fr = new FileReader(inputLogFile);
				br = new BufferedReader(fr);

				writeHeaderInformationForLogFile();
				// Once the end marker has been seen, later input files get only their header
				// banner and are not read.
				if (endFound == false) {
					String lineToProcess = "";
					boolean threadFound = false;
					int x = 0;
					int y = 0;
					while ((line = br.readLine()) != null) {
						lineToProcess = lineToProcess + line + "\n";

						if (line.indexOf("::thread") != -1) {
							threadFound = true;
						}

						if (threadFound == true) {
							boolean processRequest = true;

							// The window check runs only when a marker is set; the call also moves
							// startFound and endFound forward as markers are met.
							if ((start != null) || (end != null)) {
								processRequest = LogViewer.startEndChecking(lineToProcess);
							}

							// The main report gets the coloured record only when it contains a
							// trim item, so with no LogTrim entries nothing reaches the body of
							// the main report.
							if ((processRequest) && (somethingTrimInterestedIn(lineToProcess) == true)) {
								String colorLineToProcess = LogViewer.colorTheLine(lineToProcess);
								fw.write(colorLineToProcess);
								
								// Flow lines are written only for records that pass the trim
								// filter; processLineForFlowView returns null when the first 24
								// characters lack "20", and such records are skipped.
								if (fwdf != null) {
									String flowLineToProcess;
									flowLineToProcess = processLineForFlowView(lineToProcess);
									if (flowLineToProcess != null) {
										fwdf.write(flowLineToProcess);
										
										if (showJobFlow) {
											String jobStructure = getJobStructure(lineToProcess);
											if (jobStructure != null) {
												fwdf.write(jobStructure);
											}
										}
									}
								}
							}
							
							// The diagnostic report does not use the trim filter, only the
							// start/end window and the diagnostic markers.
							if (processRequest && (fwd != null) && (somethingDiagInterestedIn(lineToProcess) == true)) {
								fwd.write(lineToProcess);
							}

							lineToProcess = "";
						}
						// Reset after every line, so only the line that itself contains "::thread"
						// closes a record.
						threadFound = false;
						x++;
						y++;
						// x counts lines since the last progress message and y counts every line
						// of the current file; a message is logged every 10000 lines.
						if (x > 9999) {
							x = 0;
							if (LOGGER.isLoggable(Level.INFO)) {
								LOGGER.log(Level.INFO, CLASS + "." + "handleRequest()" + "\n"
										+ " Number of lines processed: " + y + "     File being worked on: " + inputLogFile);

							}
						}
					}
				}
				fr.close();
			}
		} catch (Exception e) {
			// A failure closes the current reader and skips any remaining input files; the
			// exception is then logged.
			try {
				fr.close();
			} catch (Exception e2) {
			}
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "handleRequest()" + " Exiting ");
		}
	}

	/**
	 * Splits records differently from handleRequest: a record opens at a line whose first 19
	 * characters contain "20" and closes once the lines gathered so far contain a level marker.
	 * Only the record's first line, tagged with its level, is passed on to the filters and the
	 * flow report.
	 */
	private static void handleRequestJUnit() {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "handleRequest()" + " Entering ");
		}

		String line = null;

		try {
			fw.write("<center><h1> Trace Log </h1></center><pre>");
			if (fwd != null) {
				fwd.write("<center><h1> Trace Log </h1></center><pre>");
			}
			if (fwdf != null) {
				fwdf.write("<center><h1> Trace Log </h1></center><pre>");
			}

			writeHeaderInformation();
			for (int i = 0; i < logInputSize; i++) {
				inputLogFile = new File(inputFileName[i]);
				fr = new FileReader(inputLogFile);
				br = new BufferedReader(fr);

				writeHeaderInformationForLogFile();
				if (endFound == false) {
					String lineToProcess = "";
					String fullLineView = "";
					int x = 0;
					int y = 0;
					boolean lineBeginFound = false;
					boolean lineEndFound = false;
					boolean lineToWrite = true;
					while ((line = br.readLine()) != null) {

						// Each raw line is checked on its own and written uncoloured to the main
						// report when it falls inside the window, without the trim filter; this
						// call also advances the start/end flags.
						if ( startEndChecking(line) ) {
							fw.write(line + "\n");
						}

						// The flags are cleared on the line after a record closed, so that line
						// may open a new record.
						if (lineEndFound) {
							lineEndFound = false;
							lineBeginFound = false;
							lineToWrite = true;
						}

						// confirm line begins with a timestamp
						if (!lineBeginFound) {
							// While no record is open, a line shorter than 20 characters, or one
							// with no "20" in its first 19 characters, is skipped; "  at x.y()" is
							// skipped this way.
							int sizeOfLine = line.length();
							if ( sizeOfLine < 20) continue;
							String timeStamp = line.substring(0, 19);
							if (timeStamp.indexOf("20")==-1) continue;
						}

						lineBeginFound = true;

						// Only the first line of a record is kept for filtering; the following
						// lines feed fullLineView alone, where the level markers are looked for.
						if (lineToWrite) {
							lineToProcess = lineToProcess + line + "\n";
						}
						lineToWrite = false;
						fullLineView = fullLineView + line + "\n";
						
						// Several markers can match, and each match appends its tag in this order;
						// the bare "FINER:" tag is added only when neither ENTRY nor RETURN
						// matched.
						if (fullLineView.indexOf("FINER: ENTRY") != -1) {
							lineEndFound = true;
							lineToProcess = lineToProcess + " FINER: ENTRY";
						}

						if (fullLineView.indexOf("FINER: RETURN") != -1) {
							lineEndFound = true;
							lineToProcess = lineToProcess + " FINER: RETURN";
						}

						if ((lineEndFound == false) 
							&& (fullLineView.indexOf("FINER:") != -1)) {
							lineEndFound = true;
							lineToProcess = lineToProcess + " FINER: ";
						}

						if (fullLineView.indexOf("FINEST:") != -1) {
							lineEndFound = true;
							lineToProcess = lineToProcess + " FINEST: ";
						}

						// INFO, SEVERE and WARNING are matched without a colon, so these words
						// anywhere in the gathered text close the record.
						if (fullLineView.indexOf("INFO") != -1) {
							lineEndFound = true;
							lineToProcess = lineToProcess + " INFO: ";
						}

						if (fullLineView.indexOf("SEVERE") != -1) {
							lineEndFound = true;
							lineToProcess = lineToProcess + " SEVERE: ";
						}

						if (fullLineView.indexOf("WARNING") != -1) {
							lineEndFound = true;
							lineToProcess = lineToProcess + " WARNING: ";
						}
						
						// A closed record goes through the window check and the trim filter, then
						// to the flow report; both buffers are then emptied for the next record.
						if (lineEndFound) {
							boolean processRequest = true;

							if ((start != null) || (end != null)) {
								processRequest = LogViewer.startEndChecking(lineToProcess);
							}

							if ((processRequest) && (somethingTrimInterestedIn(lineToProcess) == true)) {
								if (fwdf != null) {
									String flowLineToProcess = processLineForFlowViewJUnit(lineToProcess);
									if (flowLineToProcess != null) {
										fwdf.write(flowLineToProcess);

										if (showJobFlow) {
											String jobStructure = getJobStructure(lineToProcess);
											if (jobStructure != null) {
												fwdf.write(jobStructure);
											}
										}
									}
								}
							}

							lineToProcess = "";
							fullLineView = "";
						}

						x++;
						y++;

						if (x > 9999) {
							x = 0;
							if (LOGGER.isLoggable(Level.INFO)) {
								LOGGER.log(Level.INFO, CLASS + "." + "handleRequest()" + "\n"
										+ " Number of lines processed: " + y + "     File being worked on: " + inputLogFile);

							}
						}
					}
				}
				fr.close();
			}
		} catch (Exception e) {
			try {
				fr.close();
			} catch (Exception e2) {
			}
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "handleRequest()" + " Exiting ");
		}
	}

	/**
	 * The main writer is required, while the diagnostic and flow writers open only when their
	 * names are set. FileWriter replaces any existing file, and the method returns true only if
	 * every open succeeded.
	 */
	private static boolean openFiles() {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "openFiles()" + " Entering ");
		}

		boolean openFiles = false;

		try {
			outputLogFile = new File(outputFileName);
			fw = new FileWriter(outputLogFile);

			if (diagOutputFileName != null) {
				diagOutputLogFile = new File(diagOutputFileName);
				fwd = new FileWriter(diagOutputLogFile);
			}

			if (diagFlowOutputFileName != null) {
				diagFlowOutputLogFile = new File(diagFlowOutputFileName);
				fwdf = new FileWriter(diagFlowOutputLogFile);
			}

			openFiles = true;

		} catch (Exception e) {
			// On failure, any writers already opened are closed before the error is logged.
			if (fw != null) {
				try {
					fw.close();
				} catch (Exception e2) {
				}
			}
			if (fwd != null) {
				try {
					fwd.close();
				} catch (Exception e2) {
				}
			}
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "openFiles()" + " Exiting " + "\n"
					+ " value:              " + openFiles);
		}

		return openFiles;
	}

	/**
	 * Closes the writers in order inside one try, so the first close that throws stops the rest;
	 * returns true only when none throws.
	 */
	private static boolean closeFiles() {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "closeFiles()" + " Entering ");
		}

		boolean closeFiles = false;

		try {
			fw.close();

			if (fwd != null) {
				fwd.close();
			}

			if (fwdf != null) {
				fwdf.close();
			}

			closeFiles = true;

		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "closeFiles()" + " Exiting " + "\n"
					+ " value:              " + closeFiles);
		}

		return closeFiles;
	}

	/**
	 * Writes the shared report headers: a start/end banner when either marker is set, then the
	 * list of input files. The diagnostic report also gets the list of diagItems searched for.
	 */
	private static void writeHeaderInformation() throws Exception {
		String whatIsDumped = "\n";
		for (int x = 0; x < logInputSize; x++) {
			whatIsDumped = whatIsDumped + "\n"
					+ "File: " + inputFileName[x];
		}

		if ((start != null) || (end != null)) { // print out start/end area

			String output = "\n"
					+ "<b><font color=#0000CC>" + "\n"
					+ "-------------------------------------------------------" + "\n"
					+ " Start/End " + "\n"
					+ "\n"
					+ " Start: " + start + "\n"
					+ " End:   " + end + "\n"
					+ "-------------------------------------------------------" + "\n"
					+ "</font></b>";

			fw.write(output);
			if (fwd != null) {
				fwd.write(output);
			}
			if (fwdf != null) {
				fwdf.write(output);
			}
		}

		String fileIdentifier = "\n"
				+ "<b><font color=#0000CC>" + "\n"
				+ "-------------------------------------------------------" + "\n"
				+ "The following log files were processed. " + whatIsDumped + "\n"
				+ "-------------------------------------------------------" + "\n"
				+ "</font></b>";
				
		fw.write(fileIdentifier);
		if (fwd != null) {
			fwd.write(fileIdentifier);
			whatIsDumped = "\n"
					+ "<b><font color=#0000CC>" + "\n"
					+ "-------------------------------------------------------------" + "\n"
					+ "The following items are searched for in LRTM Diagnostic log. ";
			for (int x = 0; x < diagItems.length; x++) {
				whatIsDumped = whatIsDumped + "\n"
						+ diagItems[x];
			}

			whatIsDumped = whatIsDumped + "\n"
					+ "-------------------------------------------------------------" + "\n"
					+ "</font></b>" + "\n";

			fwd.write(whatIsDumped);
		}
		if (fwdf != null) {
			fwdf.write(fileIdentifier);
		}
	}

	/**
	 * Writes a banner naming the current input file to each open report and logs it.
	 */
	private static void writeHeaderInformationForLogFile() throws Exception {
		String fileIdentifier = "\n"
				+ "<b><font color=#0000CC>" + "\n"
				+ "-------------------------------------------------------" + "\n"
				+ inputLogFile + "\n"
				+ "-------------------------------------------------------" + "\n"
				+ "</font></b>";

		fw.write(fileIdentifier);

		if (fwd != null) {
			fwd.write(fileIdentifier);
		}

		if (fwdf != null) {
			fwdf.write(fileIdentifier);
		}

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "writeHeaderInformatoin()" + fileIdentifier);
		}
	}

	/**
	 * End is tested before start, so a string holding both markers before the window opened
	 * returns false and closes it. With start "S" and end "E", the sequence "x", "S", "y", "E",
	 * "z" gives false, true, true, false, false.
	 */
	public static boolean startEndChecking(String s) {
		// check end first
		if (LogViewer.endFound) {
			return false;
		}

		if ((LogViewer.end != null) && (s.indexOf(LogViewer.end) != -1)) {
			LogViewer.endFound = true;
			return false;
		}

		// start
		if (LogViewer.startFound) {
			return true;
		}

		if ((LogViewer.start != null) && (s.indexOf(LogViewer.start) != -1)) {
			LogViewer.startFound = true;
			return true;
		}

		return false;
	}

	/**
	 * Plain substring match against each configured trim item; returns false when there are none.
	 */
	private static boolean somethingTrimInterestedIn(String s) {
		for (int i = 0; i < logTrimSize; i++) {
			if (s.indexOf(trimItems[i]) != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fixed diagItems are checked first, then the configured DiagTrim items; any substring hit
	 * returns true.
	 */
	private static boolean somethingDiagInterestedIn(String s) {
		for (int i = 0; i < diagItems.length; i++) {
			if (s.indexOf(diagItems[i]) != -1) {
				return true;
			}
		}

		for (int i = 0; i < diagLogTrimSize; i++) {
			if (s.indexOf(diagTrimItems[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds one flow row: the first 24 characters as timestamp, an ENTRY/RETURN column, the short
	 * class.method and the thread name. The record must be at least 24 characters long and contain
	 * the class.method, "::thread=" and "::loggername=" markers in that order.
	 */
	private static String processLineForFlowView(String s) {
		// Find the time stamp at the beginning of the line
		// and set up the outputLine with it.
		String outputLine = "\n" + s.substring(0, 24);
		if (outputLine.indexOf("20") == -1) {
			return null;
		}

		String entryTrace = " ";
		String exitTrace = " ";

		// ENTRY wins when both labels appear, since the branches below test entryTrace first;
		// these labels have no colon, unlike the ones handleRequestJUnit appends.
		if (s.indexOf("FINER ENTRY") != -1) {
			entryTrace = "FINER ENTRY";
		}

		if (s.indexOf("FINER RETURN") != -1) {
			exitTrace = "FINER RETURN";
		}

		// Acquire the "class.method"
		int x = s.indexOf(CLASS_METHOD);
		x = x + CLASS_METHOD.length();
		// The text between the two markers is cut at its first space; "a.b.C.run() x" becomes
		// "a.b.C.run()".
		int y = s.indexOf("::thread=");
		String classMethod = s.substring(x, y);
		x = classMethod.indexOf(" ");
		classMethod = classMethod.substring(0, x);
		classMethod.trim();
		
		// Try to strip out the packages and outer classes from the class.method
		try {
			// Keeps the last two dot-separated parts, so "a.b.C.run()" becomes "C.run()"; a name
			// with no dot makes the index -1 and throws, and the catch keeps the name unchanged.
			String[] splitNaming = classMethod.split("\\.");
			classMethod = splitNaming[splitNaming.length - 2] + "." + splitNaming[splitNaming.length - 1];
		} catch (Exception e) {
		}

		// remove everything after a right parenthesis
		x = classMethod.indexOf(")");
		if (x != -1) {
			classMethod = classMethod.substring(0, x);
		}

		// remove everything after a newline
		x = classMethod.indexOf("\n");
		if (x != -1) {
			classMethod = classMethod.substring(0, x);
		}

		// Acquire the Thread Name
		y = y + "::thread=".length();
		int z = s.indexOf("::loggername=");
		String threadName = s.substring(y, z);

		// The first and last branches share one layout and differ only in the label shown, a blank
		// or FINER RETURN.
		if (entryTrace.equals(" ") && (exitTrace.equals(" "))) {
			outputLine = outputLine + "|"
					+ BaseUtils.padRight(entryTrace, 15) + "|"
					+ BaseUtils.padRight(classMethod, 70) + "|"
					+ " Thread= " + threadName;
		} else if (!entryTrace.equals(" ")) {
			outputLine = outputLine + "|"
					+ BaseUtils.padRight(entryTrace, 15) + "|"
					+ BaseUtils.padRight(classMethod, 70) + "|"
					+ " Thread= " + threadName;
		} else {
			outputLine = outputLine + "|"
					+ BaseUtils.padRight(exitTrace, 15) + "|"
					+ BaseUtils.padRight(classMethod, 70) + "|"
					+ " Thread= " + threadName;
		}

		return outputLine;
	}

	/**
	 * Builds a flow row for handleRequestJUnit records: the 24-character timestamp, then the text
	 * between the timestamp and the level marker, then an ENTRY or RETURN column when present.
	 * Newlines become spaces and the package prefix is blanked so the row stays on one line.
	 */
	private static String processLineForFlowViewJUnit(String s) {
		// Find the time stamp at the beginning of the line
		// and set up the outputLine with it.
		String outputLine = "\n" + s.substring(0, 24);
		if ( outputLine.indexOf("20") == -1) {
			return null;
		}

		String line = s;
		line = line.replace("\n", " ");
		line = line.replace("com.ibm.ensemble.local.", " ");

		String entryTrace = " ";
		String exitTrace = " ";

		if (line.indexOf("FINER: ENTRY") != -1) {
			entryTrace = "ENTRY";
		}

		if (line.indexOf("FINER: RETURN") != -1) {
			exitTrace = "RETURN";
		}

		// The last matching check wins, so the order of priority is WARNING, SEVERE, INFO, FINEST,
		// FINER.
		int location = 0;
		if (line.indexOf("FINER:") != -1) {
			location = line.indexOf("FINER:");
		}

		if (line.indexOf("FINEST:") != -1) {
			location = line.indexOf("FINEST:");
		}

		// The test looks for "INFO" but the position taken is that of "INFO:", which is -1 when
		// the colon is missing and so leads to "unknown".
		if (line.indexOf("INFO") != -1) {
			location = line.indexOf("INFO:");
		}

		if (line.indexOf("SEVERE") != -1) {
			location = line.indexOf("SEVERE:");
		}

		if (line.indexOf("WARNING") != -1) {
			location = line.indexOf("WARNING:");
		}

		// A position of 0 or less means no usable marker was found after the timestamp, so the
		// text is replaced by "unknown".
		if (location > 0) {
			line = line.substring(24, location);
		} else {
			line = "unknown";
		}


		// Rows without ENTRY or RETURN have no second column; ENTRY is shown when both labels are
		// found.
		if (entryTrace.equals(" ") && (exitTrace.equals(" ")) ) {
			outputLine = outputLine + "|"    
				+  " " + BaseUtils.padRight(line, 100);
		}
		else if (!entryTrace.equals(" ")) {
			outputLine = outputLine + "|" 
					+ " " + BaseUtils.padRight(line, 100) + "|"
					+ BaseUtils.padRight(entryTrace, 15);
		}
		else {
			outputLine = outputLine + "|" 
					+ " " + BaseUtils.padRight(line, 100)+ "|"      
					+  BaseUtils.padRight(exitTrace, 15);
		}

		return outputLine;
	}

	/**
	 * Returns the text from the job start marker through the end of the job end marker, prefixed
	 * by a newline, or null when either marker is missing.
	 */
	private static String getJobStructure(String s) {
		int x = s.indexOf(">>>>>>>>>> start of com.ibm.ensemble.local.base.jobs.JobImpl");
		if (x == -1) {
			return null;
		}

		int y = s.indexOf("<<<<<<<<<< end of com.ibm.ensemble.local.base.jobs.JobImpl");
		if (y == -1) {
			return null;
		}

		return "\n" + s.substring(x, y + "<<<<<<<<<< end of com.ibm.ensemble.local.base.jobs.JobImpl".length());
	}

	/**
	 * Wraps the record in a bold coloured font tag; only the first matching test applies, in this
	 * order: SEVERE, java.lang.NullPointerException, WARNING, getMetricsByTime. Records matching
	 * none are returned unchanged.
	 */
	public static String colorTheLine(String lineToProcess) {
		if (lineToProcess.indexOf("SEVERE") != -1) {
			lineToProcess = "<b><font color=#FF0000>" + lineToProcess;
			lineToProcess = lineToProcess + "</font></b>";
		} else if (lineToProcess.indexOf("java.lang.NullPointerException") != -1) {
			lineToProcess = "<b><font color=#0000CC>" + lineToProcess;
			lineToProcess = lineToProcess + "</font></b>";
		} else if (lineToProcess.indexOf("WARNING") != -1) {
			lineToProcess = "<b><font color=#00DD00>" + lineToProcess;
			lineToProcess = lineToProcess + "</font></b>";
		} else if (lineToProcess.indexOf("getMetricsByTime") != -1) {
			lineToProcess = "<b><font color=#FF0000>" + lineToProcess;
			lineToProcess = lineToProcess + "</font></b>";
		}

		return lineToProcess;
	}
	
	/**
	 * Takes effect only if called before readControl runs, since that is where the simulation
	 * fallback is applied.
	 */
	public static void setSimulationMode(boolean value){
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "setSimulationMode" + "\n"
				+ " value:              " + value); 
		}
		simulation = value;
	}

	/**
	 * The first argument is the control file path, and any second argument selects the
	 * handleRequestJUnit pass. The elapsed time is logged in milliseconds and whole seconds;
	 * toSeconds truncates, so 1999 ms is shown as 1.
	 */
	public static void main(String[] args) {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, CLASS + "." + "main()" + " Entering ");
		}

		long startTime = System.currentTimeMillis();

		if ((args != null) && (args.length > 0)) {
			// identify control file
			if (args.length > 0) {
				controlFile = args[0];
				LogViewer.readControl(controlFile);
			}

			if (args.length > 1) {
				eclipseJUnit = true;
			}

			try {
				LogViewer.process();
			} catch (Exception e) {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
				}
			}

			long endTime = System.currentTimeMillis();
			long time = endTime - startTime;

			String outputValue1 = BaseUtils.padRight(Long.toString(time), 30) + " (milliseconds)";
			String value        = Long.toString(TimeUnit.MILLISECONDS.toSeconds(time));
			String outputValue2 = BaseUtils.padRight(value, 30) + " (seconds)";

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, CLASS + "." + "main()" + " Exiting " + "\n"
						+ " time:               " + outputValue1 + "\n"
						+ " time:               " + outputValue2);
			}

		} else {
			// With no arguments nothing is read or written; only a reminder to give a control file
			// is logged.
			LOGGER.log(Level.INFO, CLASS + "." + "main()" + "\n"
					+ " Specify control file. ");

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.exiting(CLASS, "main()");
			}
		}
	}
}
