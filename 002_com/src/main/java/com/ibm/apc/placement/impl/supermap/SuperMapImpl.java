/*
 * Wraps a PlaceMap and its SuperMapConfig, and adds two optional side maps: AMP data keyed by
 * container instance name, and value functions keyed by group name. All the public constructors
 * end in the (SuperMapConfig, PlaceMap) one. Those that take a PlaceConfig, DemandsFactory and
 * Date first build the PlaceMap, making a default config when none is given and the default
 * demands when no ExtantDemands is given. dup and reallyInsaneDeepDup copy the PlaceMap and
 * deep-copy every side-map value. The setters store read-only views, and the delete method swaps
 * in a pruned copy. The dropDump overloads all write through toStringWriter, which prints the
 * config, both side maps sorted by key text, and then the PlaceMap's own dump.
 */
package com.ibm.apc.placement.impl.supermap;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.PlaceConfigImpl;
import com.ibm.apc.placemap.impl.PlaceMapImpl;
import com.ibm.apc.placemap.impl.demand.DemandImpl;
import com.ibm.apc.placemap.impl.demand.ExtantDemandsImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplGroupNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.ApplNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrInstNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.CntrNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.IDCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.NameCreatorsImpl;
import com.ibm.apc.placemap.impl.names.creators.OffrNameCreatorImpl;
import com.ibm.apc.placemap.impl.names.creators.internals.IDCacheImpl;
import com.ibm.apc.placemap.names.creators.IDCache;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimGrup;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
import com.ibm.apc.power.value.ValueFunction;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class represents a map of the environment : the data, the configuration, etc.
 */
public class SuperMapImpl implements SuperMap {

//------------------------------------------------------------------------------------------------
//--- Trace
//------------------------------------------------------------------------------------------------
 private static final String fullClassName = SuperMapImpl.class.getName();
	/**
	 * Loaded with the package resource bundle, and used by the logging dropDump whenever the
	 * caller passes no logger of its own.
	 */
	private static final Logger logger =
		Logger.getLogger(fullClassName, SuperMapConstants.RESOURCE_BUNDLE_NAME);

/**
 * Final, so a SuperMapImpl never switches to another PlaceMap; getting a different map means
 * building a new instance, as the copy constructor does.
 */
private final PlaceMap map;

 private final SuperMapConfig superConfig;

	/** The AMP Data objects, per placement manager */
	private Map<PrimInstName<PrimCntr>, APCAMPData> ampDataPerPM;

	/** Value functions */
	private Map<PrimName<PrimGrup>, ValueFunction> value;

    /**
	 * CTOR
	 */
	public SuperMapImpl(SuperMapConfig superConfig,
										    DemandsFactory df,
										    Date date ) {
		// With a null PlaceConfig, genPlaceCfg builds a default config from df, and
		// genPlaceDemands supplies the CPU/RAM demand set.
		this( superConfig, (PlaceConfig)null, df, date );
	}

	/**
	 * CTOR
	 */
	public SuperMapImpl(SuperMapConfig superConfig,
            DemandsFactory df,
            Date date,
            ExtantDemands edmd) {
		// Same default config path as above, but the caller's ExtantDemands are used instead of
		// the default set.
		this( superConfig, (PlaceConfig)null, df, date, edmd);
	}

    /**
	 * CTOR
	 */
	public SuperMapImpl(SuperMapConfig superConfig,
										    PlaceConfig cfg,
										    DemandsFactory df,
										    Date date,
										    ExtantDemands edmd ) {
		// genUpPlaceMap is evaluated inside the this(...) argument list, before the object exists,
		// so it and the helpers it calls must stay static.
		this( superConfig, genUpPlaceMap( cfg, df, date, edmd) );
	}

	/**
	 * CTOR
	 */
	public SuperMapImpl(SuperMapConfig superConfig,
										    PlaceConfig cfg,
										    DemandsFactory df,
										    Date date ) {
		this( superConfig, genUpPlaceMap( cfg, df, date ) );
	}

//------------------------------------------------------------------------------------------------
//--- CTOR
//------------------------------------------------------------------------------------------------
	/**
	 * CTOR
	 */
	public SuperMapImpl(SuperMapConfig superConfig, PlaceMap map ) {
        // The side maps are left null here, so getPerPMAMPData and getPerApplGroupValueFunctions
        // return null until a setter runs.
        super();
        this.superConfig = superConfig;
        this.map = map;
    }

	/**
	 * Deep copy, or insanely deep copy of the PlaceMap if requested
	 */
	private SuperMapImpl(SuperMapImpl that, boolean insane ) {
		// insane picks PlaceMap.reallyInsaneDeepDup over deepCopy; in both cases the
		// SuperMapConfig reference itself is shared with the source, not copied.
		this( that.getSuperMapConfig(),
			 insane ? that.getPlaceMap().reallyInsaneDeepDup()
            : that.getPlaceMap().deepCopy() );

        //-- AMPData per PM
        if( that.getPerPMAMPData() != null )
        {
            // A fresh map is built, so the copy no longer sees later changes to whatever map the
            // source wrapped; keys are shared and each APCAMPData is deep-copied.
            ampDataPerPM = VSPGenericsHelpers.newHashMap();
            for( Map.Entry<PrimInstName<PrimCntr>, APCAMPData> e :
                that.getPerPMAMPData().entrySet() )
            {
                this.ampDataPerPM.put( e.getKey(), e.getValue().deepCopy() );
            }
        }
        else
        {
            // A null source map stays null, so a copy of a never-set SuperMap reads as unset
            // rather than empty.
            this.ampDataPerPM = null;
        }

        //-- Value functions
        if( that.getPerApplGroupValueFunctions() != null )
        {
            // Same scheme as the AMP data: new map, shared keys, deep-copied ValueFunction values.
            value = VSPGenericsHelpers.newHashMap();
            for( Map.Entry<PrimName<PrimGrup>, ValueFunction> e :
                    that.getPerApplGroupValueFunctions().entrySet() )
            {
                value.put( e.getKey(), e.getValue().deepCopy() );
            }
        }
        else
        {
            value = null;
        }
	}

	//------------------------------------------------------------------------------------------------
	//--- CTOR - INSANE Deep copy
	//------------------------------------------------------------------------------------------------
	public SuperMapImpl reallyInsaneDeepDup() { return new SuperMapImpl( this, true ); }

	/**
	 * Deep copy
	 */
	public SuperMapImpl dup() { return new SuperMapImpl( this, false ); }

//------------------------------------------------------------------------------------------------
//--- CTOR helpers
//------------------------------------------------------------------------------------------------
	/**
	 * Generate a PlaceMap for this SuperMap, with the default demands
	 */
	private static PlaceMap genUpPlaceMap( PlaceConfig cfg,
										             		  	 DemandsFactory df,
										             		  	 Date date )
	{ return new PlaceMapImpl( cfg != null ? cfg : genPlaceCfg( df ), date, genPlaceDemands() ); }

    /**
     * Generate a PlaceMap for this SuperMap, with the given demands
     */
    private static PlaceMap genUpPlaceMap( PlaceConfig cfg,
                                                   DemandsFactory df,
                                                   Date date,
                                                   ExtantDemands extantDemands )
    { return new PlaceMapImpl( cfg != null ? cfg : genPlaceCfg( df ), date, extantDemands ); }

	/**
	 * Generate a PlaceConfig with the default name creators
	 */
	private static PlaceConfig genPlaceCfg( DemandsFactory df )
	{
		// One IDCache instance is handed to every name creator below, so they all work against the
		// same cache.
		IDCache idCache = new IDCacheImpl();
 		NameCreatorsImpl nci = new NameCreatorsImpl( idCache );

		nci.setApplGroupNameCreator( new ApplGroupNameCreatorImpl( idCache ) );
		nci.setApplNameCreator( new ApplNameCreatorImpl( idCache ) );
		nci.setCntrNameCreator( new CntrNameCreatorImpl( idCache ) );
		nci.setOffrNameCreator( new OffrNameCreatorImpl( idCache ) );
		nci.setApplInstNameCreator( new ApplInstNameCreatorImpl( idCache ) );
		nci.setCntrInstNameCreator( new CntrInstNameCreatorImpl( idCache ) );
		// The change-ID creator is the only one built without the shared cache.
		nci.setChangeIDCreator( new IDCreatorImpl() );

		// With a null df, no factory is set, and NameCreatorsImpl keeps whatever it has by
		// default.
		if( df != null) nci.setDemandsFactory( df );

		NameCreators nameCreators = nci;

		PlaceConfig cfg = new PlaceConfigImpl( nameCreators );

		return cfg;
	}

	/**
	 * Generate the default demands; CPU and RAM are driving
	 */
	public static ExtantDemands genPlaceDemands()
	{
		ExtantDemands extantDemands = new ExtantDemandsImpl();

		// Only CPU is load-dependent. CPU and RAM are the two driving demands, so the set returned
		// has six demands, two of them driving.
		Demand cpu = new DemandImpl( "CPU", DemandFlavour.LOAD_DEPENDENT, "CPU" );
		extantDemands.addDemand(cpu);
		extantDemands.setDemandAsDriving(cpu);

		Demand ram = new DemandImpl( "RAM", DemandFlavour.LOAD_INDEPENDENT, "RAM" );
		extantDemands.addDemand(ram);
		extantDemands.setDemandAsDriving(ram);

		// The reservation, physical-core and disk demands are added without setDemandAsDriving.
		Demand cpuReservation = new DemandImpl( "CPU_RESERVATION",DemandFlavour.LOAD_INDEPENDENT, "CPU_RESERVATION");
		extantDemands.addDemand(cpuReservation);

		Demand ramReservation = new DemandImpl( "RAM_RESERVATION",DemandFlavour.LOAD_INDEPENDENT, "RAM_RESERVATION");
		extantDemands.addDemand(ramReservation);

		Demand pCores = new DemandImpl( "PHYSICAL_CORES", DemandFlavour.LOAD_INDEPENDENT, "PHYSICAL_CORES" );
		extantDemands.addDemand(pCores);

		Demand das = new DemandImpl( "DISK", DemandFlavour.LOAD_INDEPENDENT, "DISK" );
		extantDemands.addDemand(das);

		return extantDemands;
	}

//------------------------------------------------------------------------------------------------
//--- Getters
//------------------------------------------------------------------------------------------------
	/** @return the PlaceMap that models the whole */
	public PlaceMap getPlaceMap() { return map; }

//------------------------------------------------------------------------------------------------
//--- Setters !!
//------------------------------------------------------------------------------------------------
    public void setPerPMAMPData(Map<PrimInstName<PrimCntr>, APCAMPData> ampDataMap) {
        if( ampDataMap != null )
        {
            // This wraps the caller's map rather than copying it. Later changes the caller makes
            // to that map still show through here until an entry is deleted, but this view itself
            // cannot be changed.
            ampDataPerPM = Collections.unmodifiableMap( ampDataMap );
        }
        else
        {
            // A null argument yields an empty read-only map rather than null. After this call the
            // getter returns an empty map, unlike the null of a fresh instance.
            Map<PrimInstName<PrimCntr>, APCAMPData> emptyAmpDataMap =
                VSPGenericsHelpers.newHashMap();
            this.ampDataPerPM = Collections.unmodifiableMap( emptyAmpDataMap );
        }
    }

    /**
     * Returns the read-only view (or null if never set), so callers cannot put or remove through
     * it.
     */
    public Map<PrimInstName<PrimCntr>, APCAMPData> getPerPMAMPData() { return ampDataPerPM; }

    public void delPerPMAMPData(PrimInstName<PrimCntr> blciName) {
        // A null map or an absent key makes this a no-op.
        if (ampDataPerPM!=null && ampDataPerPM.containsKey(blciName)) {
            // The stored map is an unmodifiable view, so removal has to go through a copy. The
            // copy also detaches this object from the caller's original map.
            Map<PrimInstName<PrimCntr>, APCAMPData> remaining =
                VSPGenericsHelpers.newHashMap();
            remaining.putAll(ampDataPerPM);
            remaining.remove(blciName);
            ampDataPerPM = Collections.unmodifiableMap( remaining );
        }
    }

    public APCAMPData getPerPMAMPData( PrimInstName<PrimCntr> blciName ) {
        // null is returned both when no map was ever set and when the map has no entry for
        // blciName.
        APCAMPData retVal = null;
        if (ampDataPerPM !=null)
        {
            retVal = ampDataPerPM.get( blciName );
        }
        return retVal;
    }

    public void setPerApplGroupValueFunction(
            Map<PrimName<PrimGrup>, ValueFunction> valueFunctions) {
        if( valueFunctions != null)
        {
            // Wraps rather than copies, so the caller's later changes to valueFunctions show
            // through this view.
            value = Collections.unmodifiableMap( valueFunctions );
        }
        else
        {
            // As with the AMP data, null input becomes an empty read-only map, not null.
            Map<PrimName<PrimGrup>, ValueFunction> emptyValueFunctions =
                VSPGenericsHelpers.newHashMap();
            value = Collections.unmodifiableMap( emptyValueFunctions);
        }
    }

    /**
     * Returns the stored read-only view, or null if no setter has run yet.
     */
    public Map<PrimName<PrimGrup>, ValueFunction> getPerApplGroupValueFunctions() { return value; }

	//------------------------------------------------------------------------------------------------
	//--- For JLM
	//------------------------------------------------------------------------------------------------
	public SuperMapConfig getSuperMapConfig() { return superConfig;}

//------------------------------------------------------------------------------------------------
//--- Cool Methods !!
//------------------------------------------------------------------------------------------------
    /**
     * @return Formatted String
     */
    @Override
    public String toString() { return toStringBuilder().toString(); }

    /**
     * @return StringBuffer
     */
    public StringBuffer toStringBuilder() {
        // The StringWriter's buffer is returned directly, so the result holds exactly what
        // toStringWriter wrote.
        StringWriter strWriter = new StringWriter();
        try {
            toStringWriter(strWriter);
        } catch (IOException ioe) {
            // Convert since a StringWriter shouldn't throw an IOE
            throw new OutOfMemoryError(ioe.getMessage());
        }
        return strWriter.getBuffer();
    }

    private void toStringWriter(Writer writer) throws IOException {
        String nl = VSPPrintUtils.getNewline();
        // Both dumps are sorted by the key's toString text so the output order does not depend on
        // hash order. Being string order, "g10" sorts before "g2".
        Map<PrimName<PrimGrup>, ValueFunction> sortedValue =
            VSPGenericsHelpers.newTreeMap(new Comparator<PrimName<PrimGrup>>() {
            public int compare(PrimName<PrimGrup> o1, PrimName<PrimGrup> o2) {
                    return o1.toString().compareTo(o2.toString());
                }
            }
        );
        // value is null until setPerApplGroupValueFunction runs; the sorted map then stays empty
        // and "(none)" is printed.
        if (this.value!=null)
        {
            sortedValue.putAll(this.value);
        }

        Map<PrimInstName<PrimCntr>, APCAMPData> sortedAmpDataPerPM =
            VSPGenericsHelpers.newTreeMap(new Comparator<PrimInstName<PrimCntr>>() {
            public int compare(PrimInstName<PrimCntr> o1,
                               PrimInstName<PrimCntr> o2) {
                    return o1.toString().compareTo(o2.toString());
                }
            }
        );

        Map<PrimInstName<PrimCntr>, APCAMPData> origPerPMAMPData =
            this.getPerPMAMPData();
        // Read through the getter, but this is the same field; null leaves the sorted map empty.
        if (origPerPMAMPData!=null)
            sortedAmpDataPerPM.putAll(origPerPMAMPData);

        writer.append( "SuperCfg: " +
                       VSPPrintUtils.safePrintStr(this.superConfig.toString()) +
                       nl );

        writer.append( "Value functions:" + nl );
		// Tracks whether any entry was written, so an empty section prints "(none)" instead of
		// just its heading.
		boolean vGotOne = false;
		for (Map.Entry<PrimName<PrimGrup>, ValueFunction> e :
				sortedValue.entrySet())
		{
			writer.append( "  applGroup=" + e.getKey() + ", " +
                          "value=" + e.getValue() + nl );
			vGotOne = true;
		}
		if (!vGotOne)
		{
			writer.append( "  (none)" + nl );
		}

        writer.append( "Per-PM AMPData:" + nl );
		// Same empty-section handling as for the value functions.
		boolean cGotOne = false;
		for (Map.Entry<PrimInstName<PrimCntr>, APCAMPData> e :
			 sortedAmpDataPerPM.entrySet())
		{
			writer.append( "  blci=" + e.getKey() + ", " +
                          "ampData=" + e.getValue() + nl);
			cGotOne = true;
		}

		if (!cGotOne)
		{
			writer.append( "  (none)" + nl );
		}

		// The PlaceMap's own dump follows with no start or end messages; those are written only by
		// the outer dropDump(Writer, ...).
		this.map.dropDump( writer, null, null );

        // Flushing here matters when the writer is the BufferedWriter built by the PrintStream
        // overload.
        writer.flush();
    }

//------------------------------------------------------------------------------------------------
//--- JLM
//------------------------------------------------------------------------------------------------
	/**
	 * Logs a dump of this SuperMap.
	 *
	 * @param overrideLogger is the logger that will be used to trace
	 *  or ‘null’ if the method must find the logger by itself
	 * @param logLevel is the level for the trace
	 * @param overrideClassName is the classname that performs the trace
	 *  or 'null' if this class name must be used
	 *
	 */
	public void dropDump( Logger overrideLogger, Level logLevel,
						            String overrideClassName,
									String mtdName,
							  	 	String startMsg, String endMsg ) {
        // Null overrides fall back to this class's logger and full class name.
        Logger useLogger =
            overrideLogger == null ? SuperMapImpl.logger : overrideLogger;
        String useClassName =
            overrideClassName == null ? SuperMapImpl.fullClassName : overrideClassName;

		// The whole dump text is built only when the level is enabled, since building it walks the
		// entire PlaceMap.
		if( useLogger.isLoggable( logLevel ) )
		{
            StringWriter writer = new StringWriter();
            this.dropDump( writer, startMsg, endMsg );
            // The leading newline makes the multi-line dump start on its own line below the log
            // record's header.
            useLogger.logp( logLevel, useClassName, mtdName,
                            VSPPrintUtils.NEWLINE + writer.toString() );
        }
	}

    /**
	 * Writes a dump of this SuperMap to the given stream.
	 */
    public void dropDump( PrintStream stream, String startMsg, String endMsg)
    {
        // The wrapper is never closed, so the caller's stream stays open. The flush inside
        // dropDump(Writer, ...) pushes the buffered characters into it.
        Writer writer =
            new BufferedWriter( new OutputStreamWriter( stream ) );
        this.dropDump( writer, startMsg, endMsg );
        // Flushes the PrintStream itself after the writer has handed over its bytes.
        stream.flush();
    }

    /**
	 * Writes a dump of this SuperMap to the given writer,
	 * surrounded by the optional start and end messages.
	 */
	public void dropDump( Writer writer, String startMsg, String endMsg)
	{
        // Any IOException from the writer is caught below and dropped, so the dump can be cut
        // short without the caller finding out.
        try {
            if( startMsg != null )
            {
                // The start message gets its own line before the body.
                writer.append( startMsg );
                writer.append( VSPPrintUtils.NEWLINE );
            }

            this.toStringWriter( writer );

            if( endMsg != null )
            {
                // The end message goes on a new line after the body, which itself ends with the
                // PlaceMap dump.
                writer.append( VSPPrintUtils.NEWLINE );
                writer.append( endMsg );
            }

            // Paranoia
            writer.flush();
        }
        catch (IOException e)
        {
            // Just ignore this, and continue on processing.
        }
	}
}
