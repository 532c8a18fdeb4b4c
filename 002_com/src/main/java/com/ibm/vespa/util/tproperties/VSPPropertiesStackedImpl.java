/*
 * Presents several property sources as one read-only source. Lookups walk the layers and take the
 * first match, so an earlier layer shadows later ones, while the collection view gathers every
 * layer's options. Typed getters share VSPPropertiesInternalHelpers with the plain implementation.
 * Every mutator throws, so values change only by editing a layer directly or by adding a layer.
 */
package com.ibm.vespa.util.tproperties;

import com.ibm.vespa.util.VSPCollectionMunger;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.configs.VSPConfigOption;

import java.util.Collection;

/**
 * This class returns properties with a stack, where anything earlier on the stack "trumps" items later on the stack.
 * This is a handy way to set up some defaults without too much trouble.
 */
public class VSPPropertiesStackedImpl implements VSPProperties {

	private static final String fullClassName = VSPPropertiesStackedImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);

	private static final long serialVersionUID = -5345481622051094917L;
	
	/**
	 * Layers are searched in iteration order; the varargs constructor adds its arguments first to
	 * last.
	 */
	private final Collection<VSPProperties> stack;
	
	public VSPPropertiesStackedImpl() {
		stack = VSPGenericsHelpers.newArrayList();
	}
	
	public VSPPropertiesStackedImpl(VSPProperties... stack) {
		this();
		for(VSPProperties props : stack) {
			addProperties(props);
		}
	}
	
	public void addProperties(VSPProperties properties) {
		stack.add(properties);
	}

	/**
	 * Each layer's whole collection is added in turn, with no check for names already seen in an
	 * earlier layer.
	 */
	@Override
	public Collection<VSPConfigOption<?>> getPropertyCollection() {
		Collection<Collection<VSPConfigOption<?>>> inter = VSPGenericsHelpers.newCollectionMunger(stack, new VSPCollectionMunger.VSPCollectionMunge<Collection<VSPConfigOption<?>>, VSPProperties>() {
			@Override
			public Collection<VSPConfigOption<?>> mungeOneItem(VSPProperties item) {
				return item.getPropertyCollection();
			}
		});
		Collection<VSPConfigOption<?>> retVal = VSPGenericsHelpers.newCollectionJoiner();
		for(Collection<VSPConfigOption<?>> r : inter) {
			retVal.addAll(r);
		}
		return retVal;
	}
	
	/**
	 * With layers [user, defaults] both holding "timeout", user's option is returned. If only
	 * defaults holds it, that option is returned. If neither holds it, null is returned, which the
	 * typed getters turn into a sentinel such as Integer.MAX_VALUE.
	 */
	@Override
	public VSPConfigOption<?> getProperty(String name) {
		VSPConfigOption<?> retVal = null;
		for(VSPProperties props : stack) {
			retVal = props.getProperty(name);
			if(retVal != null) {
				break;
			}
		}
		return retVal;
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
	 * Copies each layer with its own deepCopy into a new stack, keeping the layer order.
	 */
	@Override
	public VSPProperties deepCopy() {
		VSPPropertiesStackedImpl retVal = new VSPPropertiesStackedImpl();
		for(VSPProperties props : stack) {
			retVal.addProperties(props.deepCopy());
		}
		return retVal;
	}

	@Override
	public String toString() {
		return new StringBuilder("{").append(shortClassName).append(" props=").append(stack.toString()).append("}").toString();
	}

	//UNSUPPORTED ALL SETTER CALLS.  They will throw an error.
	
	@Override
	public boolean removeProperty(String name) {
		// Every mutator throws RuntimeException, so code holding only a VSPProperties must know
		// whether the instance is stacked before writing to it.
		throw new RuntimeException("Unsupported operation on stacked properties.");
	}

	@Override
	public void setProperty(VSPConfigOption<?> property) {
		throw new RuntimeException("Unsupported operation on stacked properties.");
	}

	@Override
	public void setProperty(String name, float newValue) {
		throw new RuntimeException("Unsupported operation on stacked properties.");
	}

	@Override
	public void setProperty(String name, int newValue) {
		throw new RuntimeException("Unsupported operation on stacked properties.");
	}

	@Override
	public void setProperty(String name, long newValue) {
		throw new RuntimeException("Unsupported operation on stacked properties.");
	}

	@Override
	public void setProperty(String name, String newValue) {
		throw new RuntimeException("Unsupported operation on stacked properties.");
	}

}
