/*
 * Holds APC settings as named, typed option objects in an insertion-ordered map, plus free-form
 * string properties. The constructor seeds every option with a default, and each typed getter or
 * setter looks its option up by a fixed key while synchronized on this object. Listeners
 * registered through subscribe are each notified on a fresh thread. The object can be written as a
 * bracketed text dump to a logger. The static replay methods turn such a dump back into a new
 * instance: replayFromWholeToString splits the text, replayFromTypedSplit checks the type tag, and
 * replayFromTypedSplitInternal rebuilds the values.
 */
package com.ibm.apc.configuration;

import com.ibm.vespa.util.replayer.VSPReplayResponse;

/**
 * Simple APC configuration backed by a map of named config options plus
 * arbitrary string properties.
 */
public class APCConfigurationSimpleImpl implements APCConfiguration, APCConfigurationWrite
        , com.ibm.vespa.util.replayer.VSPReplayable {
    /**
     * Used as the logging class name in dropReplayDump when the caller passes no override.
     */
    private static final String fullClassName = APCConfigurationSimpleImpl.class.getName() ;
    /**
     * Text after the last dot, so "com.ibm.apc.configuration.APCConfigurationSimpleImpl" gives
     * "APCConfigurationSimpleImpl". It both opens toString output and is the only replay ID, so
     * replay recognises dumps produced by toString.
     */
    private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1) ;


    /**
     * Insertion-ordered free-form properties. Callers see them through
     * getArbitraryConfigurationParameter(s), toString prints them as miscProps, and replay fills
     * them.
     */
    protected final java.util.Map<String, String> miscProperties =
            com.ibm.vespa.util.VSPGenericsHelpers.newLinkedHashMap() ;
    protected final java.util.Map<String, java.util.Map<String, String>> miscPropertiesByCell =
            com.ibm.vespa.util.VSPGenericsHelpers.newLinkedHashMap() ;

	/**
	 * Keyed by option name. Every typed accessor fetches its entry with a literal key and casts
	 * it. A key that was not seeded in the constructor makes get return null, and the chained call
	 * then throws a NullPointerException.
	 */
	protected final java.util.Map<String, com.ibm.vespa.util.configs.VSPConfigOption<?>> configOptions ;

    /**
     * A hash set, so subscribing the same listener twice keeps one entry. Access is guarded by
     * locking the set itself, not this object, so subscription never waits on the synchronized
     * accessors.
     */
    private final java.util.Collection<APCConfigurationListener> confListeners =
            com.ibm.vespa.util.VSPGenericsHelpers.newHashSet() ;

    /**
     * Builds the option list first and then indexes it by name. Replay relies on this constructor
     * to supply defaults for any option missing from a dump.
     */
    public APCConfigurationSimpleImpl() {
        this.configOptions = com.ibm.vespa.util.VSPGenericsHelpers.newLinkedHashMap() ;

        java.util.Collection<com.ibm.vespa.util.configs.VSPConfigOption<?>> defaultOptions =
                com.ibm.vespa.util.VSPGenericsHelpers.newArrayList() ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigBoolean(
                "considerPower",
                false)) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigLong(
                        "configChangeWindowSeconds",
                        5000L )) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigLong(
                "minControlCycleLength",
                        60000L )) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigLong(
            "vvOperationTimeoutSeconds",
                600000L )) ;

        //Put things into maintenance mode if any ops fail?
        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigBoolean(
                "maintenanceModeOnOperationFail",
                        com.ibm.apc.configuration.constants.APCConfigurationConstants.DEFAULT_XD_MAINT_MODE_ON_OP_FAIL
                )) ;

        //Take things out of maintenance mode once a start is detected?
        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigBoolean(
                "unsetMaintenanceModeAfterStart",
                        com.ibm.apc.configuration.constants.APCConfigurationConstants.DEFAULT_XD_MAINT_MODE_OFF_AFTER_START_DETECTED
                )) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigBoolean(
                "neverChangeAnything",
                        com.ibm.apc.configuration.constants.APCConfigurationConstants.DEFAULT_NEVER_CHANGE_ANYTHING
                )) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigBoolean(
                "AwakeForChanges", true
                )) ;

        //Basic off/on flag.
        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigBoolean(
                "isEnabled",
            true
                )) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigLong(
                "afterChangeControlCycleLength",
            180000L
                )) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigLong(
                "xdOperationTimeout",
            600000L
                )) ;

        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigLong(
                "approvalTimeout",
                600000L
        )) ;

        // Default is Long.MAX_VALUE, the largest long. getMaxInterCycleSleepMS does not take this
        // option into account.
        defaultOptions.add(new com.ibm.vespa.util.configs.VSPConfigLong(
                "loadSpreadControlCycleLength",
                Long.MAX_VALUE
            )) ;

        // Keyed by getName(), so a later option with the same name would replace an earlier one.
        // The linked map keeps the order of adds, which is also the order toString prints.
        for (com.ibm.vespa.util.configs.VSPConfigOption<?> option : defaultOptions) {
            this.configOptions.put(option.getName(), option) ;
        }
    }

	/** Takes a name and value String and, if the name indicates a known APC config option,
	 * sets it.
	 */
	protected void setConfigOptionFromString(String name, String val) {
		// Names with no matching option are ignored silently. Parsing the text into the option's
		// type is left to the option's setFromString.
		final com.ibm.vespa.util.configs.VSPConfigOption<?> option = this.configOptions.get(name) ;
		if (option != null) { option.setFromString(val) ; }
	}

    /**
     * Getter pattern used throughout: get() yields an Object, which is cast to Boolean and unboxed
     * for the return.
     */
    @Override
    public synchronized boolean considerPower() {
        return ((Boolean)this.configOptions
                .get("considerPower")
                .get()) ;
    }
    /**
     * Setter pattern: the option is cast to its concrete class to reach the typed set, whose
     * result is returned. The upper-case SET variants are protected, while the public set methods
     * also serve APCConfigurationWrite.
     */
    protected synchronized boolean SETconsiderPower(boolean newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigBoolean)this.configOptions
                .get("considerPower"))
                .set(newVal) ;
    }

    /**
     * Reads the option stored under "configChangeWindowSeconds", whose constructor default is
     * 5000.
     */
    @Override
    public synchronized long getConfigChangeWindowLengthMS() {
        return ((Long)this.configOptions
                .get("configChangeWindowSeconds")
                .get()) ;
    }
    protected synchronized boolean SETConfigChangeWindowLengthMS(long newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigLong)this.configOptions
                .get("configChangeWindowSeconds"))
                .set(newVal) ;
    }

    @Override
    public synchronized long getInterCycleSleepMS() {
        return ((Long)this.configOptions
                .get("minControlCycleLength")
                .get()) ;
    }
    protected synchronized boolean SETInterCycleSleepMS(long newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigLong)this.configOptions
                .get("minControlCycleLength"))
                .set(newVal) ;
    }

    @Override
    public synchronized long getXDVVOperationTimeoutMS() {
        return ((Long)this.configOptions
                .get("vvOperationTimeoutSeconds")
                .get()) ;
    }
    protected synchronized boolean SETXDVVOperationTimeoutMS(long newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigLong)this.configOptions
                .get("vvOperationTimeoutSeconds"))
                .set(newVal) ;
    }

    public synchronized boolean getXDMaintModeOnStartFail() {
        return ((Boolean)this.configOptions
                .get("maintenanceModeOnOperationFail")
                .get()) ;
    }
    public synchronized boolean setXDMaintModeOnStartFail(boolean newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigBoolean)this.configOptions
                .get("maintenanceModeOnOperationFail"))
                .set(newVal) ;
    }

    public synchronized boolean getXDMaintModeOffStartDetected() {
        return ((Boolean)this.configOptions
                .get("unsetMaintenanceModeAfterStart")
                .get()) ;
    }
    protected synchronized boolean SETXDMaintModeOffStartDetected(boolean newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigBoolean)this.configOptions
                .get("unsetMaintenanceModeAfterStart"))
                .set(newVal) ;
    }

    @Override
    public synchronized boolean getNeverChangeAnything() {
        return ((Boolean)this.configOptions
                .get("neverChangeAnything")
                .get()) ;
    }
    protected synchronized boolean SETNeverChangeAnything(boolean newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigBoolean)this.configOptions
                .get("neverChangeAnything"))
                .set(newVal) ;
    }

    @Override
    public synchronized long getAfterChangeSleepMS() {
        return ((Long)this.configOptions
                .get("afterChangeControlCycleLength")
                .get()) ;
    }
    @Override
    public synchronized boolean setAfterChangeSleepMS(long newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigLong)this.configOptions
                .get("afterChangeControlCycleLength"))
                .set(newVal) ;
    }

    @Override
    public synchronized long getApprovalTimeoutMS() {
        return ((Long)this.configOptions
                .get("approvalTimeout")
                .get()) ;
    }
    @Override
    public synchronized boolean setApprovalTimeoutMS(long newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigLong)this.configOptions
                .get("approvalTimeout"))
                .set(newVal) ;
    }

    public synchronized long getLoadSpreadOnlySleepMS() {
        return ((Long)this.configOptions
                .get("loadSpreadControlCycleLength")
                .get()) ;
    }
    /**
     * Also declared by APCConfigurationWrite, so writers holding that interface can change this
     * option.
     */
    public synchronized boolean setLoadSpreadOnlySleepMS(long newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigLong)this.configOptions
                .get("loadSpreadControlCycleLength"))
                .set(newVal) ;
    }

    @Override
    public synchronized boolean getIsAPCEnabled() {
        return ((Boolean)this.configOptions
                .get("isEnabled")
                .get()) ;
    }
    protected synchronized boolean SETIsAPCEnabled(boolean newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigBoolean)this.configOptions
                .get("isEnabled"))
                .set(newVal) ;
    }


    @Override
    public synchronized long getXDOperationTimeoutMS() {
        return ((Long)this.configOptions
                .get("xdOperationTimeout")
                .get()) ;
    }
    @Override
    public synchronized boolean setXDOperationTimeoutMS(long newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigLong)this.configOptions
                .get("xdOperationTimeout"))
                .set(newVal) ;
    }

    @Override
    public synchronized boolean getAreWakingUpForChanges() {
        return ((Boolean)this.configOptions
                .get("AwakeForChanges")
                .get()) ;
    }
    protected synchronized boolean SETAreWakingUpForChanges(boolean newVal) {
        return ((com.ibm.vespa.util.configs.VSPConfigBoolean)this.configOptions
                .get("AwakeForChanges"))
                .set(newVal) ;
    }

    /**
     * Builds a wildcard object-name pattern from getMBeanName() and the cell. For cell "c1" it
     * ends ",type=PlacementControllerMBean,cell=c1", and a null cell is appended as the text
     * "null".
     */
    @Override
    public String getAPCMbeanString(final String cellName) {
        final StringBuilder retVal = new StringBuilder("WebSphere:*,type=") ;
        retVal.append(this.getMBeanName()) ;
        retVal.append(",cell=") ;
        retVal.append(cellName) ;
        return retVal.toString() ;
    }

    //Name tag for the given cell, for use in messages.
    public String getAPCNameForMsgs(final String cellName) {
        // For cell "c1" this yields "PC [c1]".
        final StringBuilder retVal = new StringBuilder("PC [") ;
        retVal.append(cellName) ;
        retVal.append("]") ;
        return retVal.toString() ;
    }

    @Override
    public String getMBeanName() {
        return "PlacementControllerMBean" ;
    }

    @Override
    public String getArbitraryConfigurationParameter(final String paramName) {
        // Returns null when the property was never set, since this is a plain map lookup.
        return this.miscProperties.get(paramName) ;
    }

    @Override
    public java.util.Map<String, String> getArbitraryConfigurationParameters() {
        // A read-only view of the live map, so later changes to miscProperties show through it.
        return java.util.Collections.unmodifiableMap(this.miscProperties) ;
    }

    /**
     * The larger of the inter-cycle sleep time and the after-change sleep time.
     */
    @Override
    public long getMaxInterCycleSleepMS() {
        // Not synchronized as a whole; each getter takes the lock separately, so a change between
        // the two reads can pair an old value with a new one. With the defaults, max(60000,
        // 180000) gives 180000.
        final long one = this.getInterCycleSleepMS() ;
        final long two = this.getAfterChangeSleepMS() ;
        return Math.max(one, two) ;
    }


    @Override
    public void subscribe(APCConfigurationListener listener) {
        synchronized(this.confListeners) {
            this.confListeners.add(listener) ;
        }
    }

    @Override
    public void unsubscribe(APCConfigurationListener listener) {
        synchronized(this.confListeners) {
            this.confListeners.remove(listener) ;
        }
    }

    /**
	 * Does nothing by default; sub-classes may override.
	 */
	@Override
	public void unhook() { }

    /**
     * Does nothing by default; sub-classes may override.
     */
    @SuppressWarnings("static-method")
    public void reallyUnhook() {
    }


    /**
     * Starts one new thread per listener and returns without waiting for any of them. For example,
     * three listeners give three threads. Each listener receives this object and reads the values
     * current when it runs, which may include later changes.
     */
    protected void notifySubscribers() {
        synchronized(this.confListeners) {
            for (final APCConfigurationListener listener : this.confListeners) {
                //Each listener is notified on its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Qualified this refers to the configuration object, not to the anonymous
                        // Runnable.
                        listener.configChanged(APCConfigurationSimpleImpl.this) ;
                    }
                }).start() ;
            }
        }
    }

    /**
     * Removes all subscribed listeners.
     */
    protected void wipeSubscribers() {
        // Clears under the same lock as subscribe, so no listener is added or notified halfway
        // through.
        synchronized(this.confListeners) {
            this.confListeners.clear() ;
        }
    }

    /**
     * Placed on both sides of the begin and end lines so the replay patterns can find them.
     */
    private static final String DUMP_MARKER_PRE_SUFFIX = "++" ;

    @Override
    public void dropReplayDump(final java.util.logging.Logger overrideLogger, final java.util.logging.Level logLevel,
           final String overrideClassName, final String mtdName,
           final String insetStr) {
        final java.util.logging.Logger useLogger = overrideLogger ;
        // A null class or method name falls back to the full class name or "dropDump".
        final String useClassName = (overrideClassName == null) ? fullClassName : overrideClassName ;
        final String useMtdName = (mtdName == null) ? "dropDump" : mtdName ;
        // The dump text is built only when the level is loggable, so a disabled level costs no
        // formatting.
        if (useLogger.isLoggable(logLevel)) {
            final java.io.StringWriter writer = new java.io.StringWriter() ;
            // Resolves to the private Writer overload, because a StringWriter is passed where the
            // public overload takes a Logger.
            this.dropReplayDump(writer, insetStr) ;
            // The leading newline starts the dump on its own line after the log record header.
            useLogger.logp(logLevel, useClassName, useMtdName, com.ibm.vespa.util.VSPPrintUtils.NEWLINE + writer.toString()) ;
        }
    }

    private static final String APCSIMPLECONFIG_BEGIN = "BEGIN APCCONFIGURATIONSIMPLE DUMP";
    private static final String APCSIMPLECONFIG_END = "END APCCONFIGURATIONSIMPLE DUMP";

    /**
     * Writes "++BEGIN APCCONFIGURATIONSIMPLE DUMP: tag++", a newline, toString, a newline, then
     * the matching END line. The ": tag" part appears only when insetStr is non-null, and
     * IOExceptions end the dump early without being reported.
     */
    private void dropReplayDump(final java.io.Writer writer, final String insetStr) {
        try {
            writer.append(DUMP_MARKER_PRE_SUFFIX).append(APCSIMPLECONFIG_BEGIN) ;
            if (insetStr != null) { writer.append(": ").append(insetStr) ; }
            writer.append(DUMP_MARKER_PRE_SUFFIX).append(com.ibm.vespa.util.VSPPrintUtils.NEWLINE) ;

            this.toStringWriter(writer) ;

            writer.append(com.ibm.vespa.util.VSPPrintUtils.NEWLINE) ;
            writer.append(DUMP_MARKER_PRE_SUFFIX).append(APCSIMPLECONFIG_END) ;
            if (insetStr != null) { writer.append(": ").append(insetStr) ; }
            writer.append(DUMP_MARKER_PRE_SUFFIX) ;
        } catch (java.io.IOException e) { /*eat it*/ }
    }
    public void toStringWriter(final java.io.Writer writer) throws java.io.IOException {
        // Flushes so a buffered writer holds the full text before the caller reads or closes it.
        writer.append(this.toString()).flush() ;
    }

    @Override
    public String toString() {
        // Produces "{APCConfigurationSimpleImpl configOptions=..., miscProps=...}". The keys
        // configOptions and miscProps must match those read in replayFromTypedSplitInternal, or
        // replay finds nothing.
        final StringBuilder sb = new StringBuilder("{") ;

        sb.append(shortClassName) ;
        sb.append(" ") ;
        java.io.StringWriter configWriter ;

        configWriter = new java.io.StringWriter() ;
        try { com.ibm.vespa.util.VSPPrintUtils.print(configWriter, this.configOptions		) ; } catch (java.io.IOException e) { /*eat it*/ }
        sb.append("configOptions=").append(configWriter.toString()) ;

        sb.append(", ") ;

        configWriter = new java.io.StringWriter() ;
        try { com.ibm.vespa.util.VSPPrintUtils.print(configWriter, this.miscProperties		) ; } catch (java.io.IOException e) { /*eat it*/ }
        sb.append("miscProps=").append(configWriter.toString()) ;

        sb.append("}") ;

        return sb.toString() ;
    }

    public static java.util.List<String> replayComplexGetStartPatterns(
    ) {
        // The marker text contains '+', so it goes through escapeThings before being anchored with
        // ^ to the start of a line.
        return java.util.Collections.singletonList("^" +
                com.ibm.vespa.util.VSPPatternPurify.escapeThings(DUMP_MARKER_PRE_SUFFIX + APCSIMPLECONFIG_BEGIN)) ;
    }
    public static java.util.List<String> replayComplexGetEndPatterns(
    ) {
        return java.util.Collections.singletonList("^" +
                com.ibm.vespa.util.VSPPatternPurify.escapeThings(DUMP_MARKER_PRE_SUFFIX + APCSIMPLECONFIG_END)) ;
    }


    public static java.util.Collection<String> replayGetReplayIDs(
    )
    {

        // A single ID, the short class name that toString writes first.
        return java.util.Collections.singleton(shortClassName);
    }

    public static com.ibm.vespa.util.replayer.VSPReplayResponse<APCConfigurationSimpleImpl> replayFromWholeToString(final String str, final com.ibm.vespa.util.replayer.VSPReplayerHolder rHelper) {
        // Strips the text with pruneSquiggles before splitting it into a key/value map, then
        // delegates the type check to replayFromTypedSplit.
        final String pruned = com.ibm.vespa.util.splitter.VSPPruningHelpers.pruneSquiggles(str) ;

        final java.util.Map<String, String> map = com.ibm.vespa.util.splitter.VSPSplitter.splitString(pruned) ;

        return replayFromTypedSplit(map, rHelper);
    }

    public static com.ibm.vespa.util.replayer.VSPReplayResponse<APCConfigurationSimpleImpl>
            replayFromTypedSplit(final java.util.Map<String, String> map, final com.ibm.vespa.util.replayer.VSPReplayerHolder rHelper) {
        final String type = map.get("__NO_KEY__");
        // Returns null rather than failing when the type tag names another class, leaving the
        // caller free to try other types.
        if (replayGetReplayIDs().contains(type)) {
            return replayFromTypedSplitInternal(map, rHelper);
        } else {
            return null;
        }
    }

    private static com.ibm.vespa.util.replayer.VSPReplayResponse<APCConfigurationSimpleImpl> replayFromTypedSplitInternal(final java.util.Map<String, String> map, final com.ibm.vespa.util.replayer.VSPReplayerHolder rHelper) {

        // Problems are collected rather than thrown, so a partly readable dump still yields an
        // instance together with its list of problems.
        final java.util.Collection<String> problemsEncountered = com.ibm.vespa.util.VSPGenericsHelpers.newArrayList() ;

        final java.util.Map<String, String> miscProperties = com.ibm.vespa.util.VSPGenericsHelpers.newLinkedHashMap();
        final java.util.Map<String, com.ibm.vespa.util.configs.VSPConfigOption<?>> configOptions = com.ibm.vespa.util.VSPGenericsHelpers.newLinkedHashMap();

        //call the splitter again to get a map based on a string
        String miscString =  map.get("miscProps");
        // The miscProps value is itself split into key/value pairs, which are copied as they are.
        java.util.Map<String, String> miscMap  = com.ibm.vespa.util.splitter.VSPSplitter.splitString(miscString) ;
        miscProperties.putAll(miscMap);


        String configString = map.get("configOptions");
        java.util.Map<String,String> configMap = com.ibm.vespa.util.splitter.VSPSplitter.splitString(configString);
        for (final java.util.Map.Entry<String,String> configEntry : configMap.entrySet())
        {
            // The holder regenerates each option from its printed form. Any reported problem skips
            // that option, which then keeps its default.
            final VSPReplayResponse<?> regenerated = rHelper.regenerateFromString(configEntry.getValue()) ;
            if (regenerated.getProblemsEncountered().size() > 0) {
                problemsEncountered.addAll(regenerated.getProblemsEncountered()) ;
            } else {
                final Object replayed = regenerated.getReplayedObject() ;
                if (replayed instanceof com.ibm.vespa.util.configs.VSPConfigOption) {
                    configOptions.put(configEntry.getKey(), (com.ibm.vespa.util.configs.VSPConfigOption<?>) replayed) ;
                } else {
                    // A regenerated object that is not a config option is recorded as a problem
                    // and dropped.
                    problemsEncountered.add("Eeeek, wrong type: " + replayed.toString()) ;
                }
            }
        }

        // Starts from the constructor defaults and overwrites only matching names. Each value
        // passes back through its string form, so a replayed approvalTimeout of 1000 is applied as
        // setFromString("1000"), and names unknown to the constructor are ignored.
        APCConfigurationSimpleImpl retVal = new APCConfigurationSimpleImpl();
        for(java.util.Map.Entry<String, com.ibm.vespa.util.configs.VSPConfigOption<?>> entry : configOptions.entrySet())
        {
           retVal.setConfigOptionFromString(entry.getKey(), entry.getValue().get().toString());
        }

        for(java.util.Map.Entry<String, String> entry : miscProperties.entrySet())
        {
           // Written straight into the new instance's protected map; no listeners exist yet, so
           // none are notified.
           retVal.miscProperties.put(entry.getKey(), entry.getValue());
        }

	    final com.ibm.vespa.util.replayer.VSPReplayResponse<APCConfigurationSimpleImpl> realRetVal
                = new com.ibm.vespa.util.replayer.VSPReplayResponse<APCConfigurationSimpleImpl>(retVal, problemsEncountered) ;
        return realRetVal ;
    }
}
