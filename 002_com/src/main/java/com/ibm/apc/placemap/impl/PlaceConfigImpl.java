package com.ibm.apc.placemap.impl;

import com.ibm.apc.placemap.PlaceConfig;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Implementation of PlaceConfig settings class.
 */
public class PlaceConfigImpl
implements PlaceConfig, VSPReplayable
{
	
	private static final String fullClassName = PlaceConfigImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 23598734597359L;
	
	
	// Must be initialized before the settings below, which register themselves here.
	private final Map<String,PlaceConfigSetting<?>> settings = VSPGenericsHelpers.newLinkedHashMap();
	
	
	/**
	 * Inner class for holding and setting a single data member setting.
	 * @param <T> Type of the setting's value.
	 */
	private abstract class PlaceConfigSettingAbstract<T>
	implements PlaceConfigSetting<T>
	{
		
		/** ID, partial property name (must be unique) */
		private final String propertyNameEnd;
		
		@SuppressWarnings("unused")
		private static final long serialVersionUID = 2372296962043050994L;
		
		/** Data member setting representation. */
		private T value;
		
		
		/**
		 * @param propertyNameEnd  The setting's name, like "ROUNDS".
		 * @param defaultValue       A default value for our type.
		 */
		private PlaceConfigSettingAbstract( String propertyNameEnd, T defaultValue)
		{
			this.propertyNameEnd = propertyNameEnd;
			
			// The default goes through setValue, so an override of setValue would run before the
			// subclass constructor body.
			setValue( defaultValue);
			
			// Registration is keyed by name, so a second setting with the same name replaces the
			// first in the map. The first then drops out of getSettings, toString and replay,
			// though its field still exists.
			settings.put( propertyNameEnd, this);
		}
		
		
		/**
		 * @return The string ending the property's name, e.g. "ROUNDS".
		 */
		@Override
		public String getPropertyNameEnd()
		{
			return this.propertyNameEnd;
		}
		
		
		/** @return The value of this setting. */
		@Override
		public T getValue()
		{
			return value;
		}

		
		/**
		 * Set the value of this setting with a type-safe new value.
		 * @param newValue Any value of type T.
		 */
		@Override
		public void setValue( T newValue)
		{
			value = newValue;
		}
		
		
		/**
		 * Perform comparison/ordering by the String property name ending.
		 */
		@Override
		public int compareTo( PlaceConfigSetting<T> that)
		{
			// Orders and matches by name only; two settings with the same name but different
			// values compare as 0.
			return this.getPropertyNameEnd().compareTo( that.getPropertyNameEnd());
		}
		
		
		/**
		 * Return true if this property name ending and the other's are equal, else false.
		 */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public boolean equals( Object o)
		{
			boolean retVal = false;
			
			// note cast to plain PlaceConfigSetting to allow for descendants.
			if ( o instanceof PlaceConfigSetting)
			{
				// The raw cast skips the type-parameter check, but only the name is read, so a
				// setting of another value type cannot cause a ClassCastException here. Same-named
				// settings from different PlaceConfigImpl instances are equal.
				retVal = (this.compareTo( (PlaceConfigSetting)o) == 0);
			}
			
			return retVal;
		}
		
		
		/**
		 * Use the property name ending as a hash code; property names are unique.
		 */
		public int hashCode()
		{
			// Name-based, in step with equals.
			return propertyNameEnd.hashCode();
		}
		
		
		
	}
	
	
	
	/**
	 * Inner class to hold a single data member setting for a string.
	 */
	public class PlaceConfigString
	extends PlaceConfigSettingAbstract<String>
	{
		private static final long serialVersionUID = 25098249887349L;
		/**
		 * @param propertyNameEnd The setting's name, like "ROUNDS".
		 * @param defaultValue      A default value for our type.
		 */
		public PlaceConfigString( String propertyNameEnd, String defaultValue)
		{
			super( propertyNameEnd, defaultValue);
		}
		@Override
		public void setValueFromString( String newValueStr)
		throws NumberFormatException
		{
			// The text is stored unchanged; nothing is parsed, so this never throws.
			setValue( newValueStr);
		}
	}
	
	
	/**
	 * Inner class to hold a single data member setting for an integer.
	 */
	public class PlaceConfigInteger
	extends PlaceConfigSettingAbstract<Integer>
	{
		
		private static final long serialVersionUID = 25098249872349L;

		/**
		 * @param propertyNameEnd The setting's name, like "ROUNDS".
		 * @param defaultValue      A default value for our type.
		 */
		public PlaceConfigInteger( String propertyNameEnd, Integer defaultValue)
		{
			super( propertyNameEnd, defaultValue);
		}
		
		
		/**
		 * @param newValueStr Must convert as per Integer.parseInt().
		 * @throws NumberFormatException
		 */
		@Override
		public void setValueFromString( String newValueStr)
		throws NumberFormatException
		{
			// Text such as "10.5" or "" throws NumberFormatException, and the old value stays.
			setValue( Integer.parseInt( newValueStr));
		}
	}
	
	
	/**
	 * Inner class to hold a single data member setting for a Boolean.
	 */
	public class PlaceConfigBoolean
	extends PlaceConfigSettingAbstract<Boolean>
	{
		
		private static final long serialVersionUID = 3590835973597L;
		
		
		/**
		 * @param propertyNameEnd The setting's name, like "ROUNDS".
		 * @param defaultValue      A default value for our type.
		 */
		public PlaceConfigBoolean( String propertyNameEnd, Boolean defaultValue)
		{
			super( propertyNameEnd, defaultValue);
		}
		
		
		/**
		 * @param newValueStr Must convert as per Boolean.parseBoolean().
		 * @throws NumberFormatException
		 */
		@Override
		public void setValueFromString( String newValueStr)
		throws NumberFormatException
		{
			// parseBoolean never throws: anything other than "true", ignoring case, becomes false,
			// so "yes" or "1" gives false.
			setValue( Boolean.parseBoolean( newValueStr));
		}
	}
	
	
	/**
	 * Inner class to hold a single data member setting for a float.
	 */
	public class PlaceConfigFloat
	extends PlaceConfigSettingAbstract<Float>
	{
		
		private static final long serialVersionUID = 3628350382067848528L;
		
		
		/**
		 * @param propertyNameEnd The setting's name, like "ROUNDS".
		 * @param defaultValue      A default value for our type.
		 */
		public PlaceConfigFloat( String propertyNameEnd, Float defaultValue)
		{
			super( propertyNameEnd, defaultValue);
		}
		
		
		/**
		 * @param newValueStr Must convert as per Float.parseFloat(String).
		 * @throws NumberFormatException if format does not follow Float.parseFloat(String).
		 */
		@Override
		public void setValueFromString( String newValueStr)
		throws NumberFormatException
		{
			// Throws NumberFormatException on unparsable text such as "", and the old value stays.
			setValue( Float.parseFloat( newValueStr));
		}
	}
	
	
	/**
	 * These initializers run in textual order after the settings map, so map order, and with it
	 * toString order, is this declaration order. The fields are not final: assigning a new object
	 * to one would leave the map holding the old one.
	 */
	private PlaceConfigInteger      ROUNDS                  = new PlaceConfigInteger( "ROUNDS", 10);
	private PlaceConfigBoolean      SLEW                      = new PlaceConfigBoolean( "SLEW", true);
	private PlaceConfigBoolean      MIN_PREFER_DIFF      = new PlaceConfigBoolean( "MIN_PREFER_DIFF", true);
	private PlaceConfigBoolean      PRUNE_NEW_IDLE       = new PlaceConfigBoolean( "PRUNE_NEW_IDLE", true);
	private PlaceConfigBoolean      BACKFILL                  = new PlaceConfigBoolean( "BACKFILL", true);
	private PlaceConfigBoolean      DEMANDALSO          = new PlaceConfigBoolean( "DEMANDALSO", true);
	private PlaceConfigBoolean      PINALL                      = new PlaceConfigBoolean( "PINALL", true);;
	private PlaceConfigBoolean      COALESCE_JOBS          = new PlaceConfigBoolean( "COALESCE_JOBS", true);
	private PlaceConfigBoolean      JOB_COMPLETION_PRIORITY      = new PlaceConfigBoolean( "JOB_COMPLETION_PRIORITY", true);
	private PlaceConfigBoolean      PRUNE_NO_HELP          = new PlaceConfigBoolean( "PRUNE_NO_HELP", true);
	private PlaceConfigBoolean      SCAN_DOWN_CONTAINER_STACK     = new PlaceConfigBoolean( "SCAN_DOWN_CONTAINER_STACK", false);
	public PlaceConfigBoolean      LOAD_SHIFT         = new PlaceConfigBoolean( "LOAD_SHIFT", true);
	private PlaceConfigBoolean      USE_FLOW                  = new PlaceConfigBoolean( "USE_FLOW", false);
	private PlaceConfigBoolean      BLACK_BOX_VMS          = new PlaceConfigBoolean( "BLACK_BOX_VMS", false);
	private PlaceConfigBoolean      XD_LRJ_FIXUP         = new PlaceConfigBoolean( "XD_LRJ_FIXUP", false);
	private PlaceConfigBoolean      SPRAY_APPLICATIONS          = new PlaceConfigBoolean( "SPRAY_APPLICATIONS", false);
	
	private PlaceConfigFloat      UTILITY_DISTANCE_FOR_ENTITLEMENTS          = new PlaceConfigFloat( "UTILITY_DISTANCE_FOR_ENTITLEMENTS", 0.1F);
	/**
	 * Replay also accepts "true" and "false" here and maps them to 20 and 0.
	 */
	private PlaceConfigInteger      TOWERS_OF_HANOI          = new PlaceConfigInteger( "TOWERS_OF_HANOI", 0);
	private PlaceConfigString          IBT_IMPL          = new PlaceConfigString( "IBT_IMPL", "com.ibm.apc.brain.mapping.ibt.IBT01");
	private PlaceConfigBoolean          WANT_VIOLATION_SCORE          = new PlaceConfigBoolean( "WANT_VIOLATION_SCORE", false);
	private PlaceConfigFloat          UTILITY_DISTANCE_PER_CHANGE          = new PlaceConfigFloat( "UTILITY_DISTANCE_PER_CHANGE", 0.0F);
	private PlaceConfigFloat          UTILITY_DISTANCE_PER_APPL          = new PlaceConfigFloat( "UTILITY_DISTANCE_PER_APPL", 0.0F);
	private PlaceConfigFloat          DEMAND_DISTANCE_OVERALL          = new PlaceConfigFloat( "DEMAND_DISTANCE_OVERALL", 0.0F);
	private PlaceConfigFloat          DEMAND_DISTANCE_PER_CHANGE          = new PlaceConfigFloat( "DEMAND_DISTANCE_PER_CHANGE", 0.0F);
	private PlaceConfigFloat          UTILITY_IMPROVEMENT_PER_INST          = new PlaceConfigFloat( "UTILITY_IMPROVEMENT_PER_INST", 0.0F);
	private PlaceConfigBoolean          STOP_IF_NO_CHANGES          = new PlaceConfigBoolean( "STOP_IF_NO_CHANGES", true);
	
	
	/**
	 * Accessor for the number of rounds.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigInteger ROUNDS()
	{
		return ROUNDS;
	}
	
	
	/**
	 * Accessor for the slew setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean SLEW()
	{
		return SLEW;
	}
	
	
	/**
	 * Accessor for the MIN_PREFER_DIFF setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean MIN_PREFER_DIFF()
	{
		return MIN_PREFER_DIFF;
	}
	
	
	/**
	 * Accessor for the PRUNE_NEW_IDLE setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean PRUNE_NEW_IDLE()
	{
		return PRUNE_NEW_IDLE;
	}
	
	
	/**
	 * Accessor for the BACKFILL setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean BACKFILL()
	{
		return BACKFILL;
	}
	
	
	/**
	 * Accessor for the DEMANDALSO setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean DEMANDALSO()
	{
		return DEMANDALSO;
	}
	
	
	/**
	 * Accessor for the PINALL setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean PINALL()
	{
		return PINALL;
	}
	
	
	/**
	 * Accessor for the COALESCE_JOBS setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean COALESCE_JOBS()
	{
		return COALESCE_JOBS;
	}
	
	
	/**
	 * Accessor for the JOB_COMPLETION_PRIORITY setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean JOB_COMPLETION_PRIORITY()
	{
		return JOB_COMPLETION_PRIORITY;
	}
	
	
	/**
	 * Accessor for the PRUNE_NO_HELP setting.
	 * 
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean PRUNE_NO_HELP()
	{
		return PRUNE_NO_HELP;
	}
	
	
	/**
	 * Accessor for the SCAN_DOWN_CONTAINER_STACK setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean SCAN_DOWN_CONTAINER_STACK()
	{
		return SCAN_DOWN_CONTAINER_STACK;
	}
	
	
	/**
	 * Accessor for the LOAD_SHIFT setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean LOAD_SHIFT()
	{
		return LOAD_SHIFT;
	}
	
	
	/**
	 * Accessor for the USE_FLOW setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean USE_FLOW()
	{
		return USE_FLOW;
	}
	
	
	/**
	 * Accessor for the BLACK_BOX_VMS setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean BLACK_BOX_VMS()
	{
		return BLACK_BOX_VMS;
	}
	
	
	/**
	 * Accessor for the XD_LRJ_FIXUP setting.
	 * 
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean XD_LRJ_FIXUP()
	{
		return XD_LRJ_FIXUP;
	}
	

	/**
	 * Accessor for the SPRAY_APPLICATIONS setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	public PlaceConfigBoolean SPRAY_APPLICATIONS()
	{
		return SPRAY_APPLICATIONS;
	}

	
	/**
	 * Accessor for the DEMAND_DISTANCE_OVERALL setting.
	 * 
	 * @return A reference to the setting that may be read or changed.
	 */
	@Override
	public PlaceConfigSetting<Float> DEMAND_DISTANCE_OVERALL()
	{
		return DEMAND_DISTANCE_OVERALL;
	}

	
	/**
	 * Accessor for the DEMAND_DISTANCE_PER_CHANGE setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	@Override
	public PlaceConfigSetting<Float> DEMAND_DISTANCE_PER_CHANGE()
	{
		return DEMAND_DISTANCE_PER_CHANGE;
	}


	@Override
	public PlaceConfigSetting<Float> UTILITY_DISTANCE_PER_APPL()
	{
		return UTILITY_DISTANCE_PER_APPL;
	}

	/**
	 * Accessor for the UTILITY_DISTANCE_PER_CHANGE setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	@Override
	public PlaceConfigSetting<Float> UTILITY_DISTANCE_PER_CHANGE()
	{
		return UTILITY_DISTANCE_PER_CHANGE;
	}


	@Override
	public PlaceConfigSetting<Float> UTILITY_IMPROVEMENT_PER_INST()
	{
		return UTILITY_IMPROVEMENT_PER_INST;
	}


	@Override
	public PlaceConfigSetting<Boolean> STOP_IF_NO_CHANGES()
	{
		return STOP_IF_NO_CHANGES;
	}


	/**
	 * Accessor for the UTILITY_DISTANCE_FOR_ENTITLEMENTS setting.
	 * 
	 * @return A reference to the setting that may be read or changed.
	 */
	@Override
	public PlaceConfigSetting<Float> UTILITY_DISTANCE_FOR_ENTITLEMENTS()
	{
		return UTILITY_DISTANCE_FOR_ENTITLEMENTS;
	}


	@Override
	public PlaceConfigSetting<Integer> TOWERS_OF_HANOI() {
		return TOWERS_OF_HANOI;
	}


	@Override
	public PlaceConfigSetting<String> IBT_IMPL() {
		return IBT_IMPL;
	}


	/**
	 * Accessor for the WANT_VIOLATION_SCORE setting.
	 * @return A reference to the setting that may be read or changed.
	 */
	@Override
	public PlaceConfigBoolean WANT_VIOLATION_SCORE() {
		return WANT_VIOLATION_SCORE;
	}




	/**
	 * Provide access to a map of settings, or iterate over the entry set to visit the settings.
	 * @return Unmodifiable view of the settings map.
	 */
	public Map<String, PlaceConfigSetting<?>> getSettings()
	{
		// Callers cannot add or remove entries, but they can still change each setting's value
		// through the returned objects.
		return Collections.unmodifiableMap( this.settings);
	}
	
	
	/**
	 * String holding the name creators and every setting, readable by the replay methods.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "{").append( shortClassName).append( " ");
		// Written under the key "NCs", which replay reads back to rebuild the NameCreators.
		sb.append( "NCs=").append( nameFactories.toString());
		
		for ( Map.Entry<String, PlaceConfigSetting<?>> eS : settings.entrySet())
		{
			sb.append( ", ");
			// Each value prints via its own toString, e.g. "{PlaceConfigImpl NCs=..., ROUNDS=10,
			// SLEW=true, ...}".
			sb.append( eS.getKey()).append( "=").append( eS.getValue().getValue());
		}
		
		sb.append( "}");
		return sb.toString();
	}
	
	
	/** Factories of names. */
	private NameCreators nameFactories = null;
	
	
	/**
	 * Setup data members; settings get their default values.
	 */
	public PlaceConfigImpl( NameCreators nameFactories)
	{
		// Every setting already holds its default from the field initializers before this body
		// runs.
		this.nameFactories = nameFactories;
	}
	
	
	/**
	 * @return The NameCreators instance for generating names.
	 */
	public NameCreators getNameFactories()
	{
		return nameFactories;
	}

	
	/**
	 * @param newNameFactories The new and only NameCreators instance for generating names.
	 */
	public void setNameFactories( NameCreators newNameFactories)
	{
		this.nameFactories = newNameFactories;
	}
	

	/**
	 * Regeneration harness write sink.
	 */
	@Override
	public void toStringWriter( Writer writer)
	throws IOException
	{
		// Flushes but does not close the writer; the caller owns it.
		writer.append( this.toString()).flush();
	}
	
	
	/**
	 * @return The type IDs this class can be replayed from.
	 */
	public static Collection<String> replayGetReplayIDs()
	{
		// Both names are accepted as the type of a description.
		return VSPGenericsHelpers.newArrayList( shortClassName, "PlaceConfig"); 
	}
	
	
	/**
	 * Regeneration helper interface called at the opening of describing a placemaker configuration.
	 * @param rHelper Helper that supplies the NameCreators replay instance.
	 */
	public static VSPReplayResponse<PlaceConfigImpl> replayFromWholeToString( String text, VSPReplayerHolder rHelper)
	{
		text = VSPPruningHelpers.pruneSquiggles( text);
		
		Map<String,String> map = VSPSplitter.splitString( text);
		
		return replayFromTypedSplit( map, rHelper);
	}
	
	
	/**
	 * Regenerate from an already split description, if its type is ours.
	 * 
	 * @param map The split description.
	 * @param rHelper The replayer helper supplying us with any dependent recreations.
	 * @return The properly prepared response, null iff this description is not of this type.
	 */
	public static VSPReplayResponse<PlaceConfigImpl> replayFromTypedSplit( Map<String,String> map, VSPReplayerHolder rHelper)
	{
		VSPReplayResponse<PlaceConfigImpl> retVal = null;
		
		// A missing or unlisted type gives a null response, so the caller can offer the map to
		// other types.
		String type = map.get( "__NO_KEY__");
		
		if ( replayGetReplayIDs().contains( type))
		{
			retVal = replayFromTypedSplitInternal(map, rHelper);
		}
		
		return retVal;
	}


	/**
	 * Builds the config from the split data; settings absent from the map keep their defaults.
	 * @param map The replay data.
	 * @param rHelper Replayer helper for creating dependent objects.
	 * @return The response, with a null realization if the NameCreators could not be replayed.
	 */
	private static VSPReplayResponse<PlaceConfigImpl> replayFromTypedSplitInternal(
			Map<String, String> map, VSPReplayerHolder rHelper)
	{
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		PlaceConfigImpl retVal = null;
		
		VSPReplayResponse<?> rNameCreators = rHelper.regenerateFromString( map.get("NCs"));
		NameCreators nameCreators = null;
		// Throws ClassCastException if the replayed object is not a NameCreators.
		nameCreators = (NameCreators)rNameCreators.getReplayedObject();
		
		if ( nameCreators != null)
		{
			retVal = new PlaceConfigImpl( nameCreators);
			
			// Only known settings are looked up; extra keys in the map are ignored, and absent
			// ones keep their defaults.
			for ( PlaceConfigSetting<?> pcs : retVal.getSettings().values())
			{
				String valueStr = map.get(pcs.getPropertyNameEnd());
				if ( valueStr != null)
				{
					if ("TOWERS_OF_HANOI".equals(pcs.getPropertyNameEnd())) {
		                	// Boolean values are accepted too: "true" means 20, "false" means 0.
		                	if ("true".equals(valueStr)) {
		                		pcs.setValueFromString("20");
		                	} else if ("false".equals(valueStr)) {
		                		pcs.setValueFromString("0");
		                	} else {
		                		// Any other text must parse as an int.
		                		pcs.setValueFromString(valueStr);
		                	}
		                } else {
		                	// A NumberFormatException propagates out of replay and is not added to
		                	// problemsEncountered. Settings visited earlier have already been set.
		                	pcs.setValueFromString(valueStr);
		                }
				}
			}
		}
		else
		{
			// The realization stays null and this message explains why.
			problemsEncountered.add( new StringBuilder( "Got NameCreator type '").append( map.get("NCs")).append( "', which is not understood.").toString());
		}
		
		// Once the type matched, the response is never null, even when the realization is.
		VSPReplayResponse<PlaceConfigImpl> realRetVal = new VSPReplayResponse<PlaceConfigImpl>( retVal, problemsEncountered);
		return realRetVal;
	}

}
