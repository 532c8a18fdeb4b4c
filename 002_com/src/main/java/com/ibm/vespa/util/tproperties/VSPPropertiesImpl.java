/*
 * Holds named configuration options in a map keyed by each option's own name, and rebuilds such a
 * holder from text. Typed setters wrap a value in the matching option class and store it through
 * setProperty(VSPConfigOption). Typed getters look the option up by name and convert it with
 * VSPPropertiesInternalHelpers. The map stays null until the first set, so every reader checks for
 * null first.
 */
package com.ibm.vespa.util.tproperties;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.configs.VSPConfigFloat;
import com.ibm.vespa.util.configs.VSPConfigInteger;
import com.ibm.vespa.util.configs.VSPConfigLong;
import com.ibm.vespa.util.configs.VSPConfigOption;
import com.ibm.vespa.util.configs.VSPConfigString;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Basic class to hold properties (aka configs).
 * 
 * Besides the properties interface, this class also provides the replay methods.
 */
public class VSPPropertiesImpl implements VSPProperties, VSPReplayable {

	private static final String fullClassName = VSPPropertiesImpl.class.getName();
	/**
	 * The short name begins the toString output and is the only replay ID, so renaming the class
	 * changes both.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);

	private static final long serialVersionUID = 4099853163825217390L;

	private Map<String,VSPConfigOption<?>> properties = null;	//created lazily on first set

	/**
	 * Returns the map's live values view, so later sets and removals show through it; before any
	 * set, returns an immutable empty set.
	 */
	@Override
	public Collection<VSPConfigOption<?>> getPropertyCollection() {
		Collection<VSPConfigOption<?>> retVal = null;
		if(properties != null) {
			retVal = properties.values();
		} else {
			retVal = Collections.emptySet();
		}
		return retVal;
	}
	
	@Override
	public VSPConfigOption<?> getProperty(String name) {
		return (properties != null) ? properties.get(name) : null;
	}

	@Override
	public int getPropertyInt(String name) {
		return VSPPropertiesInternalHelpers.getInt(getProperty(name));
	}
	
	@Override
	public long getPropertyLong(String name) {
		return VSPPropertiesInternalHelpers.getLong(getProperty(name));
	}
	
	@Override
	public float getPropertyFloat(String name) {
		return VSPPropertiesInternalHelpers.getFloat(getProperty(name));
	}
	
	@Override
	public String getPropertyString(String name) {
		return VSPPropertiesInternalHelpers.getString(getProperty(name));
	}

	/**
	 * True only when the name was mapped; with no map yet, returns false without creating one.
	 */
	@Override
	public boolean removeProperty(String name) {
		if(properties == null) {
			return false;
		}
		boolean retVal = false;
		if(properties.remove(name) != null) {
			retVal = true;
		}
		return retVal;
	}
	
	/**
	 * All setters end here; an option whose getName() is already present replaces the old entry.
	 */
	@Override
	public void setProperty(VSPConfigOption<?> property) {
		if(properties == null) {
			properties = VSPGenericsHelpers.newLinkedHashMap();
		}
		properties.put(property.getName(), property);
	}

	/**
	 * Builds a VSPConfigInteger from name and value, calls set with the same value, then stores
	 * it; the other typed setters repeat these steps with their own option class.
	 */
	@Override
	public void setProperty(String name, int newValue) {
		VSPConfigOption<Integer> newProp = new VSPConfigInteger(name, newValue);
		newProp.set(newValue);
		setProperty(newProp);
	}
	
	@Override
	public void setProperty(String name, float newValue) {
		VSPConfigOption<Float> newProp = new VSPConfigFloat(name, newValue);
		newProp.set(newValue);
		setProperty(newProp);
	}

	@Override
	public void setProperty(String name, long newValue) {
		VSPConfigOption<Long> newProp = new VSPConfigLong(name, newValue);
		newProp.set(newValue);
		setProperty(newProp);
	}
	
	@Override
	public void setProperty(String name, String newValue) {
		VSPConfigOption<String> newProp = new VSPConfigString(name, newValue);
		newProp.set(newValue);
		setProperty(newProp);
	}

	/**
	 * Each option is copied through its own deepCopy and re-added under its own name; an empty
	 * holder gives an empty copy.
	 */
	@Override
	public VSPPropertiesImpl deepCopy() {
		VSPPropertiesImpl retVal = new VSPPropertiesImpl();
		if(properties != null) {
			for(Entry<String,VSPConfigOption<?>> e : properties.entrySet()) {
				retVal.setProperty(e.getValue().deepCopy());
			}
		} else {
			return retVal;
		}
		return retVal;
	}

	/**
	 * With options a and b this yields "{VSPPropertiesImpl a=..., b=...}": one space before the
	 * first entry and ", " only between entries; an empty holder yields "{VSPPropertiesImpl}".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		sb.append(shortClassName);
		if(properties != null) {
			boolean first = true;
			Iterator<Entry<String,VSPConfigOption<?>>> eIt = properties.entrySet().iterator();
			while(eIt.hasNext()) {
				Entry<String,VSPConfigOption<?>> e = eIt.next();
				if(first) {
					first = false;
					sb.append(" ");
				}
				sb.append(e.getKey()).append("=").append(e.getValue());
				if(eIt.hasNext()) {
					sb.append(", ");
				}
			}
		}
		sb.append("}");
		return sb.toString();
	}
	
	//Replay methods...
	
	//Replay classes and generators
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}
	
	/**
	 * Prunes the text, splits it into a map, and applies the same type check as
	 * replayFromTypedSplit.
	 */
	public static VSPReplayResponse<VSPPropertiesImpl> replayFromWholeToString(String str, VSPReplayerHolder rHelper) {
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String,String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map,rHelper);
	}

	public static VSPReplayResponse<VSPPropertiesImpl> replayFromTypedSplit(Map<String,String> map, VSPReplayerHolder rHelper) {
		// Returns null when the __NO_KEY__ entry is missing or names another class.
		String type = map.get("__NO_KEY__");
		if(replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		}
		//Not our type of class.  return null.
		return null;
	}

	/**
	 * Each entry except __NO_KEY__ is replayed from its value alone, and its key is ignored. An
	 * entry is skipped if the replay gives nothing, reports problems or is not a VSPConfigOption.
	 * Its problems are kept, so the response can hold a partial holder together with those
	 * problems.
	 */
	private static VSPReplayResponse<VSPPropertiesImpl> replayFromTypedSplitInternal(Map<String,String> map, VSPReplayerHolder rHelper) {
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		VSPPropertiesImpl retVal = new VSPPropertiesImpl();
		for(Entry<String,String> e : map.entrySet()) {
			if(e.getKey().equals("__NO_KEY__")) {
				continue;
			}
			VSPReplayResponse<?> r = rHelper.regenerateFromString(e.getValue());
			if((r == null) || (r.getReplayedObject() == null) || (r.getProblemsEncountered().size() > 0) || !(r.getReplayedObject() instanceof VSPConfigOption)) {
				//no usable option; record any problems and skip this entry
				if(r != null) {
					problemsEncountered.addAll(r.getProblemsEncountered());
				}
				continue;
			}
			retVal.setProperty((VSPConfigOption<?>) r.getReplayedObject());
		}
		VSPReplayResponse<VSPPropertiesImpl> realRetVal = new VSPReplayResponse<VSPPropertiesImpl>(retVal, problemsEncountered);
		return realRetVal;
	}

}
