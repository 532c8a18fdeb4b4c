package com.ibm.vespa.util.main;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describes a program's options, positional parameters and trailing DotDotDot parameter, parses a
 * command line against them and writes help text. Options come first on the command line, then
 * positional values, then any DotDotDot values.
 */
public class VSPArguments {
	private static Logger fsLog = Logger.getLogger(VSPArguments.class.getName());
	
	private static final String fsHelpParameters 		= "Where:";
	private static final String fsHelpOptions 			= "Options:";
	private static final String fsHelpOptionsIgnoreCase = "Options (Min abbrev in caps):";
	private static final String fsHelpJavaOptions 		= "Java options:";
	private static final String fsHelpNotes 			= "Notes:";
	

	private String 					fMainClass 			= "????";
	private List<VSPJavaOption> 	fJavaOptions 		= new ArrayList<VSPJavaOption>();
	private VSPNote 				fDescription 		= null;
	private List<VSPHelpInfo> 		fExtra 				= null;
	private List<VSPOption> 		fOptions 			= new ArrayList<VSPOption>();
	private List<VSPPositionParm> 	fPositionParms 		= new ArrayList<VSPPositionParm>();
	private VSPPositionParm 		fDotDotDot 			= null;
	private int 					fLastRequired 		= 0;
	private boolean 				fToLowerCase 		= true;

	private boolean 				fContainsExtendedHelp 		= false;
	private boolean 				fContainsNormalHelp 		= false;
	private boolean 				fContainsJavaExtendedHelp 	= false;
	private boolean 				fContainsJavaNormalHelp 	= false;
	
	private VSPHelpOption 			fHelp 				= null;
	private VSPHelpOption 			fExtendedHelp 		= null;

	private List<VSPHelpInfo>		fNotesHelp 			= new ArrayList<VSPHelpInfo>();
	private Map<String,List<VSPHelpSection>>	fSectionHelp = new HashMap<String, List<VSPHelpSection>>();
	private Map<String,String> 	fSectionHeaders 	= new HashMap<String, String>();
	
	Collection<String>			fOptionsWithExtraHelp = null;

	public VSPArguments(Class<?> mainClass) {
		this(mainClass, true);
	}

	public VSPArguments(Class<?> mainClass, boolean toLowerCase) {
		fToLowerCase 	= toLowerCase;
		fMainClass 		= mainClass.getName();
	}

	public VSPArguments(String mainClass) {
		this(mainClass, true);
	}

	public VSPArguments(String mainClass, boolean toLowerCase) {
		fToLowerCase 	= toLowerCase;
		fMainClass 		= mainClass;
	}
	
	public void setDescription(VSPNote description) {
		fDescription = description;
	}

	public void setExtendHelpOption(VSPHelpOption help, VSPHelpOption extended) {
		fHelp = help;
		fExtendedHelp = extended;
	}

	/**
	 * Set the default help options (?, help, and ?? when extended options exist)
	 */
	public void setDefaultExtendHelpOption() {
		VSPHelpOption extendedHelp = null;
		// The "??" entry is offered only when some VSPOption is flagged for extended help;
		// extended Java options alone do not add it.
		if(hasExtendedHelpOptions()) {
			extendedHelp = new VSPHelpOption(){
				public void writeHelpOptions() {
					option("??");
					description("Show extended help.");
				}
			};
		}
		setExtendHelpOption(
			new VSPHelpOption() {
				@Override
				public void writeHelpOptions() {
					option("?");
					description("Show help.");
					
					// fOptionsWithExtraHelp is read each time this help is written, not when the
					// option is built, so it reflects the list at write time.
					if(fOptionsWithExtraHelp != null) {
						description("Valid oname options:");
						for(String o: fOptionsWithExtraHelp) {
							description("  -"+o);
						}
					}
					option("help");
					description("Show help.");
				}
			}, extendedHelp);
	}

	public void addJavaOption(VSPJavaOption jo) {
		fJavaOptions.add(jo);
		if(jo.isExtendedHelp()) {
			fContainsJavaExtendedHelp = true;
		} else {
			fContainsJavaNormalHelp = true;
		}
	}

	public void addNotesHelp(VSPNote note) {
		fNotesHelp.add(note);
	}

	public void addSectionHeader(String sectionName, String displayName) {
		fSectionHeaders.put(sectionName, displayName);
	}
	
	public void addSectionHelp(VSPHelpSection note) {
		String sectionName = note.getSection();
		List<VSPHelpSection> l = fSectionHelp.get(sectionName);
		if(l == null) {
			l = new ArrayList<VSPHelpSection>();
			fSectionHelp.put(sectionName,l);
		}
		l.add(note);
	}

	public String getSectionHeader(String sectionName) {
		String dn = fSectionHeaders.get(sectionName);
		// Sections without a registered display name use their own name followed by a colon.
		if( dn == null ) {
			dn = sectionName + ":";
		}
		return dn;
	}
	
	public void addOption(VSPOption o) {
		fOptions.add(o);
		if(o.isExtendedHelp()) {
			fContainsExtendedHelp = true;
		} else {
			fContainsNormalHelp = true;
		}
	}

	public void addPositionParm(VSPPositionParm p) throws VSPArgumentException {
		if(p.isRequired()) {
			// fLastRequired counts the leading required parameters. It equals the list size only
			// while no optional parameter has been added, so after required A and optional B,
			// adding required C fails (1 != 2).
			if(fLastRequired != fPositionParms.size()) {
				throw new VSPArgumentException("Paramter "+p.getName()+" must be optional, because previous argument is optional");
			}
			fLastRequired++;
		} else if	(fDotDotDot != null && fDotDotDot.isRequired()) {
			throw new VSPArgumentException("DotDotDot parameter \"" + fDotDotDot.getName() + "\" must be optional because last positional argument \"" + p.getName() + "\" is optional");

		}
		fPositionParms.add(p);
	}

	/** Add in a DotDotDot arguement. Throws VSPArgumentException
	 * if the last positional argument is optional and this dot dot dot is required
	 * 
	 * @param p
	 * @throws VSPArgumentException
	 */
	public void addDotDotDot(VSPPositionParm p) throws VSPArgumentException {
		// A required DotDotDot is allowed only when every positional parameter added so far is
		// required. With no positional parameters both counts are 0, so the get(size - 1) below is
		// not reached.
		if(p.isRequired() && fLastRequired != fPositionParms.size()) {
			VSPPositionParm last = fPositionParms.get(fPositionParms.size() - 1);
			throw new VSPArgumentException("DotDotDot parameter \"" + p.getName() + "\" must be optional because last positional argument \"" + last.getName() + "\" is optional");
		}
		fDotDotDot = p;
	}

	public boolean processAndCheckForHelp(String[] args, VSPHelpWriter helpout) throws Exception {
		// Any required positional parameter or a required DotDotDot makes an empty command line
		// show help.
		boolean mustHaveArgs = 	fLastRequired > 0
							||	fDotDotDot != null && fDotDotDot.isRequired();
		return processAndCheckForHelp(args, helpout, mustHaveArgs);
	}

	public boolean processAndCheckForHelp(String[] args, PrintStream helpout) throws Exception {
		return processAndCheckForHelp(args,createDefaultHelpWriter(helpout));
	}
	
	/** Same as processAndCheckForHelp(args, helpout)
	 * In this method you explicitly indicate if the presence of arguments is required.
	 * @param args
	 * @param helpout
	 * @return if arguments processed OK. Returns false when the user enters one of the
	 * help options
	 * @throws Exception
	 */
	public boolean processAndCheckForHelp(String[] args, VSPHelpWriter helpout, boolean mustHaveArgs) throws Exception {
		// Default help options are installed on first use only. If options flagged for extended
		// help are added after this runs, no "??" entry is created for them.
		if(fExtendedHelp == null && fHelp == null) {
			setDefaultExtendHelpOption();
		}
		
		if(isHelp(mustHaveArgs,args)) {
			// After a help request, every other known option on the command line gets its extra
			// help written instead of the general help, as in "-? -foo".
			if(!processOptionHelp(args, helpout)) {
				help(helpout, false);
			}
			return false;
		}

		if(fExtendedHelp != null) {
			// Only checked when an extended-help option exists; otherwise "??" is not intercepted
			// and is parsed like any other argument.
			if(isExtendedHelp(args)) {
				if(!processOptionHelp(args, helpout)) {
					help(helpout, true);
				}
				return false;
			}
		}

		// Default arguments are run through the same option callbacks before the command line, so
		// a command-line value for the same option is applied after the default. If the defaults
		// fail, the command line is not processed at all.
		String defaultArgs[] = getDefaultArguments();
		if(defaultArgs != null && defaultArgs.length > 0) {
			boolean rc = process(defaultArgs,true); // ignore positional arguments
			if(!rc) {
				if(fsLog.isLoggable(Level.SEVERE)) {
					List<String> defArgs = new ArrayList<String>();
					for(String s: defaultArgs) {
						defArgs.add(s);
					}
					fsLog.log(Level.SEVERE, "Problem with default arguments: " + defArgs);
				}
				return rc;
			}
		}

		return process(args, false);
	}

	/** Override this to return some default arguments
	 * 
	 * @return
	 */
	public String[] getDefaultArguments() {
		return null;
	}
	
	/**
	 * Returns true if there is any options which have extra help.
	 * If so, also initialises fOptionsWithExtraHelp
	 * 
	 * @return
	 */
	private boolean hasExtraHelpOnOptions() {
		boolean rc = false;
		fOptionsWithExtraHelp = null;
		for(VSPOption o: fOptions) {
			Class<? extends VSPOption> cls = o.getClass();
			try {
				// getDeclaredMethod sees only methods declared by the option's own class, so an
				// option counts as having extra help only if its concrete class declares
				// writeExtraHelp(VSPHelpWriter).
				cls.getDeclaredMethod("writeExtraHelp", VSPHelpWriter.class);
				rc = true;
				// This list is filled here while the syntax lines are written. The default "?"
				// help entry reads it later, which is why helpSyntax must run before
				// writeHelpOnOptions.
				if(fOptionsWithExtraHelp == null) {
					fOptionsWithExtraHelp = new ArrayList<String>();
				}
				fOptionsWithExtraHelp.add(o.getHelpName());
			} catch (SecurityException e) {
				if(fsLog.isLoggable(Level.FINE)) {
					fsLog.log(Level.FINE,"Exception",e);
				}
			} catch (NoSuchMethodException e) {
				if(fsLog.isLoggable(Level.FINEST)) {
					fsLog.log(Level.FINEST, "Exception, ignoring", e);
				}
			}
		}
		return rc;
	}
	
	private boolean processOptionHelp(String[] args, VSPHelpWriter helpout) {
		boolean rc = false;
		// loop over args, looking for options
		for(int i=0; i < args.length; i++) {
			if(args[i].length() == 0) {
				continue;
			}
			char c0 = args[i].charAt(0);
			if(c0 == '-') {
				String opt = null;
				// "--name" and "-name" both strip to "name"; a bare "--" keeps one dash and looks
				// up "-".
				if(args[i].length() > 2 && args[i].charAt(1) == '-') {
					opt = args[i].substring(2);
				} else {
					opt = args[i].substring(1);
				}
				// Option names are lowercased before lookup only when fToLowerCase is set,
				// matching the "Min abbrev in caps" help header.
				if(fToLowerCase) {
					opt = opt.toLowerCase();
				}
				VSPOption o = find(opt);
				if(o != null) {
					o.writeExtraHelp(helpout);
					rc = true;
				} else {
					if(fsLog.isLoggable(Level.FINE)) {
						fsLog.log(Level.FINE, "Ignoring unknown option: " + args[i]);
					}
				}
			}
		}
		return rc;
	}

	private VSPHelpWriter createDefaultHelpWriter(PrintStream ps) {
		PrintStream out = ps == null ? System.out : ps;
		return new VSPPrintStreamHelpWriter(out);
 	}
	
	
	/** Same as processAndCheckForHelp(args, helpout)
	 * In this method you explicitly indicate if the presence of arguments is required.
	 * @param args
	 * @param helpout
	 * @return if arguments processed OK. Returns false when the user enters one of the
	 * help options
	 * @throws Exception
	 */
	public boolean processAndCheckForHelp(String[] args, PrintStream helpout, boolean mustHaveArgs) throws Exception {
		return processAndCheckForHelp(args,createDefaultHelpWriter(helpout),mustHaveArgs);
	}

	public boolean isHelp(boolean mustHaveArgs, String[] args) {
		// Only args[0] is compared with the help spellings; a help flag in any later position is
		// parsed as an ordinary option.
		if(mustHaveArgs && args.length == 0) {
			return true;
		}
		if(args.length > 0
			&& 	(	args[0].equals("?")
				 || 	args[0].equals("-?")
				 ||	args[0].equals("/?")
				 || args[0].equalsIgnoreCase("-help")
				 || args[0].equalsIgnoreCase("--help")
				 )
		) {
			return true;
		}
		return false;
	}
	
	public boolean isExtendedHelp(String[] args) {
		if(args.length > 0
				&& 	(	args[0].equals("??")
					 || 	args[0].equals("-??")
					 ||	args[0].equals("/??")
					 )
			) {
				return true;
			}
			return false;
	}

	private boolean process(String[] args, boolean noPositional) throws Exception {
		return process(args, 0, noPositional);
	}


	/** Search for matching option
	 * 
	 * @param opt
	 * @return
	 */
	private VSPOption find(String opt) {
		for(VSPOption o: fOptions) {
			if(o.isOption(opt)) {
				return o;
			}
		}
		return null;
	}

	/** Process command line arguments.
	 * 
	 * @param args command line arguments
	 * @param start which argument in args to start processing
	 * @param noPositional if true, positional parameters are not processed
	 * @return
	 * @throws Exception
	 */
	private boolean process(String[] args, int start, boolean noPositional) throws Exception {
		int i = start;
		// Matches one or two dashes, then a name that neither starts with a dash nor holds '=' or
		// whitespace, then an optional "=value". "--size=10" gives name "size" and value "10",
		// while "-v" gives name "v" and no '='. "---x" and a lone "-" do not match, so option
		// scanning stops there, but "-5" does match and is looked up as option "5".
		Pattern optionPattern = Pattern.compile("-{1,2}((?!-)[^=\\s]+)(?:(=)(.*))?");
		Pattern splitComma = Pattern.compile(",");
		
		for(i = start; i < args.length; ) {
			// process arguments
			if(args[i].equals("--")) {
				i++;
				break;
			}
			Matcher m = optionPattern.matcher(args[i]);
			if(!m.matches()) {
				// Stop looking for options
				break;
			}
			String opt = m.group(1);
			String equals = m.group(2);
			if(fToLowerCase) {
				opt = opt.toLowerCase();
			}
			VSPOption o = find(opt);
			if(o != null) {
				// Get an options
				i++;
				if(equals == null) {
					// no equals after option, get remaining values from following arguments
					if(o.hasEnoughValueTokens(i,args)) {
						int consumed = 0;
						try {
							// call() returns how many tokens after the option name it used, and i
							// is advanced past them.
							consumed = o.call(args,i);
						} catch(VSPArgumentException e) {
							fsLog.log(Level.WARNING,"Error getting value for option -"+o.getName()+": "+e.getMessage());
							fsLog.log(Level.FINE,"Exception is ", e);
							return false;
						} catch(Exception e) {
							fsLog.log(Level.WARNING,"Error getting value for option -"+o.getName(),e);
							throw e;
						}
						i += consumed;
					} else {
						int needMore = o.requiresMoreTokens(i,args);
						fsLog.warning("VSPOption -"+o.getName()+" requires "+o.getValueTokens()+" tokens, need "+needMore+" more tokens");
						return false;
					}
				} else {
					// equals after option, get remaining values after the equals sign
					String ov = m.group(3);
					if(ov == null) {
						ov = "";
					}
					int nValueTokens = o.getValueTokens();
					switch(nValueTokens) {
						case 0:
							fsLog.warning("VSPOption -"+o.getName()+" requires no values, may not specify with =");
							return false;
						case 1:
							String[] optValue = { ov };
							// Unlike the space-separated form, an exception from call() in the '='
							// form is not caught here and reaches the caller instead of making
							// this return false.
							o.call(optValue,0);
							break;
						default:
							// String.split drops trailing empty strings, so "a,b," yields two
							// values and "" yields one empty value.
							String[] optValues = splitComma.split(ov);
							if(nValueTokens != optValues.length && nValueTokens >= 0) {
								// nValueTokens < 0 means any number of arguments
								int needMore = o.requiresMoreTokens(0,optValues);
								if(needMore < 0) {
									fsLog.warning("VSPOption -"+o.getName()+" requires "+o.getValueTokens()+" tokens, need "+(-needMore)+" less tokens");
								} else {
									fsLog.warning("VSPOption -"+o.getName()+" requires "+o.getValueTokens()+" tokens, need "+needMore+" more tokens");
								}
								return false;
							}
							o.call(optValues,0);
							break;
					}
				}
			} else {
				fsLog.warning("Unknown option: "+args[i]);
				return false;
			}
		}
		if(!noPositional) {
			// Positional parameters are filled in declaration order. Because required ones always
			// precede optional ones, running out of tokens only fails if a required parameter is
			// reached.
			for(VSPPositionParm pp: fPositionParms) {
				if(i < args.length) {
					try {
						pp.value(args[i]);
					} catch(VSPArgumentException e) {
						fsLog.log(Level.WARNING,"Error with parameter "+pp.getName()+": "+e.getMessage());
						fsLog.log(Level.FINE,"Exception is ", e);
						return false;
					} catch(Exception e) {
						fsLog.log(Level.WARNING,"Error with parameter "+pp.getName(),e);
						throw e;
					}
					i++;
				} else {
					if(pp.isRequired()) {
						fsLog.warning("Missing required parameter "+pp.getName());
						return false;
					}
				}
			}
			if(fDotDotDot != null) {
				boolean gotOne = false;
				while(i < args.length) {
					gotOne = true;
					try {
						fDotDotDot.value(args[i]);
					} catch(VSPArgumentException e) {
						fsLog.log(Level.WARNING,"Error with parameter "+fDotDotDot.getName()+": "+e.getMessage());
						fsLog.log(Level.FINE,"Exception is ", e);
						return false;
					} catch(Exception e) {
						fsLog.log(Level.WARNING,"Error with parameter "+fDotDotDot.getName(),e);
						throw e;
					}
					i++;
				}
				if (!gotOne && fDotDotDot.isRequired()) {
					fsLog.warning("Missing required parameter "+fDotDotDot.getName());
					return false;
				}
			}
		}
		// At this point i is the first token that no option, positional parameter or DotDotDot
		// took.
		if(i < args.length) {
			fsLog.warning("Unknown extra values on command line: "+args[i]);
			return false;			
		}
		return true;
	}


	/**
	 * True when unknown is a prefix of target at least minlen long. For target "verbose" and
	 * minlen 3, "ver" matches, while "ve" and "verbosex" do not.
	 */
	public static boolean isAbbrev(String unknown, String target, int minlen) {
		int ulen = unknown.length();
		int tlen = target.length();
		if(ulen < minlen) {
			return false;
		}
		if(ulen > tlen) {
			return false;
		}
		return target.startsWith(unknown);
	}

	public boolean checkForDuplicates() {
		boolean duplicates = false;
		for(VSPOption o: fOptions) {
			for(String opt: o.getAllValidOptionStrings()) {
				// find returns the first registered option that accepts opt. A different result
				// means an earlier option already claims this string, so each clash is reported
				// from the later option's side.
				VSPOption f = find(opt);
				if(f == o) {
					continue;
				}
				fsLog.warning( 
						"Found multiple options for "+opt+": -" + o.getName()+" -" + f.getName());
				duplicates = true;
			}
		}
		return duplicates;
	}

	/** 
	 * Writes help on options. Doesn't write help on extended options.
	 * Calls VSPOption.writeHelp(hw) for each option, skipping options
	 * that are flagged to appear only in extended help
	 * 
	 * @param hw
	 */
	public void writeHelpOnOptions(VSPHelpWriter hw) {
		if(fHelp != null) {
			fHelp.writeHelp(hw);
		}
		for(VSPOption op: fOptions) {
			if(op.isExtendedHelp()) {
				continue;
			}
			op.writeHelp(hw);
		}
		if(fExtendedHelp != null) {
			fExtendedHelp.writeHelp(hw);
		}
	}

	/** Writes help on java options, skipping extended java options
	 * 
	 * @param hw
	 */
	public void writeHelpOnJavaOptions(VSPHelpWriter hw) {
		for(VSPJavaOption op: fJavaOptions) {
			if(op.isExtendedHelp()) {
				continue;
			}
			op.writeHelp(hw);
		}
	}
	
	public boolean hasExtendedHelpOptions() {
		for(VSPOption op: fOptions) {
			if(op.isExtendedHelp()) {
				return true;
			}
		}
		return false;
	}
	
	/** Writes help for extended options.
	 * Calls VSPOption.writeHelp(hw) for each extended options
	 * 
	 * @param hw
	 */
	public void writeExtendedHelpOnOptions(VSPHelpWriter hw) {
		for(VSPOption op: fOptions) {
			if(op.isExtendedHelp()) {
				op.writeHelp(hw);
			}
		}
	}

	/** Write help for extended java options
	 * 
	 * @param hw
	 */
	public void writeExtendedHelpOnJavaOptions(VSPHelpWriter hw) {
		for(VSPJavaOption op: fJavaOptions) {
			if(op.isExtendedHelp()) {
				op.writeHelp(hw);
			}
		}
	}

	/** Write help on command line parameters
	 * 
	 * @param hw
	 */
	public void writeHelpOnParamaters(VSPHelpWriter hw) {
		for(VSPPositionParm p : fPositionParms) {
			p.writeHelp(hw);
		}
		if(fDotDotDot != null) {
			fDotDotDot.writeHelp(hw);
		}
	}
	
	/**
	 * Returns true, if this argument description contains any java or normal options which
	 * say they should also appear in extended help.
	 * 
	 * If this returns false, then Extended Help will be no different to Help
	 * @return
	 */
	public boolean containsExtendedHelp() {
		return fContainsExtendedHelp || fContainsJavaExtendedHelp;
	}

	public void writeNotes(VSPHelpWriter hw) {
		if(fNotesHelp.size() == 0) {
			return;
		}
		boolean first = true;
		hw.blankLine();
		hw.header(fsHelpNotes);
		for (VSPHelpInfo hi : fNotesHelp) {
			if(!first) {
				hw.blankLine();
			}
			first = false;
			hi.writeHelp(hw);
		}
	}

	public void writeSections(VSPHelpWriter hw) {
		// Copied into a TreeSet so sections are written in name order, not in HashMap order.
		Set<String> sections = new TreeSet<String>(fSectionHelp.keySet());
		for(String sectionName : sections) {
			List<VSPHelpSection> list = fSectionHelp.get(sectionName);
			if(list.size() > 0) {
				hw.blankLine();
				hw.header(getSectionHeader(sectionName));
				for(VSPHelpSection hs: list) {
					hs.writeHelp(hw);
				}
			}
		}
	}
	private VSPOption fEndOfOptions = null;
	/**
	 * Builds, once, an option entry whose help documents the "--" end-of-options marker. Its
	 * value() does nothing, since "--" is handled directly in process.
	 */
	private void writeEndOfOptions(VSPHelpWriter hw) {
		if(fEndOfOptions == null) {
			fEndOfOptions = new VSPOption("-", 1, 0) {
				@Override
				protected void writeDescription() {
					description("end of options");
				}
				
				@Override
				public void value(String[] v) throws Exception {
				}
			};
		}
		fEndOfOptions.writeHelp(hw);
	}

	
	/** Write help for this option description.
	 * If called with extended=false, only normal options and parameters are written.
	 * Must use extended=true, to get the extra help.
	 * 
	 * @param extended write extra help
	 */
	public void writeHelp(VSPHelpWriter hw, boolean extended) {
		if(fDescription != null) {
			hw.header("Description:");
			fDescription.writeHelp(hw);
		}
		hw.header("Syntax:");
		helpSyntax(hw);
		if(fPositionParms.size() != 0 || fDotDotDot != null) {
			hw.header(fsHelpParameters);
			writeHelpOnParamaters(hw);
		}
		boolean headerWritten = false;
		if(fOptions.size() != 0) {
			if(fContainsNormalHelp) {
				headerWritten = true;
				hw.header((fToLowerCase) ? fsHelpOptionsIgnoreCase : fsHelpOptions);
				writeHelpOnOptions(hw);
				writeEndOfOptions(hw);
			}
		}
		// When no option has normal help, the options header has not been written yet, so it and
		// the end-of-options entry are written here before the extended options.
		if(extended && fContainsExtendedHelp) {
			if (!headerWritten) {
				hw.header((fToLowerCase) ? fsHelpOptionsIgnoreCase : fsHelpOptions);
				writeEndOfOptions(hw);
			}
			writeExtendedHelpOnOptions(hw);
		}
		headerWritten = false;
		if(fJavaOptions.size() != 0 && fContainsJavaNormalHelp) {
			headerWritten = true;
			hw.header(fsHelpJavaOptions);
			writeHelpOnJavaOptions(hw);
		}
		if(extended && fContainsJavaExtendedHelp) {
			if(!headerWritten) {
				hw.header(fsHelpJavaOptions);
			}
			writeExtendedHelpOnJavaOptions(hw);
		}
		writeNotes(hw);
		writeSections(hw);
		writeExtra(hw);
		hw.flush();
	}
	

	public void addExtra(VSPHelpInfo extra) {
		if(fExtra == null) {
			fExtra = new ArrayList<VSPHelpInfo>();
		}
		fExtra.add(extra);
	}
	
	public void writeExtra(VSPHelpWriter hw) {
		if (fExtra != null) {
			hw.blankLine();
			for(VSPHelpInfo extra: fExtra) {
				extra.writeHelp(hw);
			}
		}
	}

	/** Writes help for this VSPArgument instance to HelpWriter.
	 * Writes help on normal options and parameters. To write help on
	 * all options set allOptions to true.
	 * @param hw
	 * @param allOptions Writes help for all options
	 */
	public void help(VSPHelpWriter hw, boolean allOptions) {
		if(fExtendedHelp == null && fHelp == null) {
			setDefaultExtendHelpOption();
		}
		writeHelp(hw,allOptions);
	}

	/** Writes help for this VSPArgument instance to PrintStream.
	 * Writes help on normal options and parameters. To write help on
	 * all options set allOptions to true.
	 * @param ps If null is passed, System.out is used
	 * @param allOptions
	 */
	public void help(PrintStream ps, boolean allOptions) {
		if(fExtendedHelp == null && fHelp == null) {
			setDefaultExtendHelpOption();
		}
		PrintStream out = (ps == null) ? System.out : ps;
		writeHelp(new VSPPrintStreamHelpWriter(out),allOptions);
	}

	private void helpSyntax(VSPHelpWriter hw) {
		{
			StringBuilder out = new StringBuilder();
			out.append("java ");
			if(fJavaOptions.size() > 0) {
				out.append("[javaoptions] ");
			}
			out.append(fMainClass);
			if(!fOptions.isEmpty()) {
				out.append(" [options]");
			}
			// Optional parameters open a bracket each, and all brackets close at the end, so they
			// nest, as in "java Main [options] a [b [files...]]".
			int needCloseBracket = 0;
			for(VSPPositionParm p: fPositionParms) {
				out.append(" ");
				if(!p.isRequired()) {
					out.append("[");
					needCloseBracket++;
				}
				out.append(p.getName());
			}
			if(fDotDotDot != null) {
				out.append(" ");
				if(!fDotDotDot.isRequired()) {
					out.append("[");
					needCloseBracket++;
				}
				String dotdotdot = fDotDotDot.getName();
				// The DotDotDot name gets "..." appended unless it already ends with it.
				if(!dotdotdot.endsWith("...")) {
					dotdotdot += "...";
				}
				out.append(dotdotdot);
			}
			for(int i=0; i < needCloseBracket; i++) {
				out.append("]");
			}
			hw.note(out.toString());
		}
		{
			StringBuilder out = new StringBuilder();
			out.append("java "+fMainClass+" -?|-help|--help");
			if(fContainsExtendedHelp) {
				out.append("|-??");
			}
			if(hasExtraHelpOnOptions()) {
				out.append(" [oname]");
			}
			hw.note(out.toString());
		}
	}
}
