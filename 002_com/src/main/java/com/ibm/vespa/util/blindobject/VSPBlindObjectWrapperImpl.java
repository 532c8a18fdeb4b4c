package com.ibm.vespa.util.blindobject;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;

import java.util.Collections;
import java.util.Map;

/**
 * <p>A wrapper type for passing arbitrary objects between a sender and a receiver in a transition path.</p>
 * <p>Getting and setting values from/in the wrapper is done via the {@link #setKeyedBlind(String, Object)}
 * and {@link #getKeyedBlind(String)} methods, such that different producers and consumers of the blind can interrogate
 * the wrapper to, for example, pull out a specifically labelled object. The single object handled by
 * {@link #setBlindObject(Object)} and {@link #getBlindObject()} is stored under a reserved key.</p>
 * <p>Where the sender and receiver are aware of each other, prefer generics and custom classes instead of
 * untyped, loosely-defined objects.</p>
 */
public class VSPBlindObjectWrapperImpl implements VSPBlindObjectWrapper {
	// Constants used by the diagnostic toString() method:
	private static final String fullClassName = VSPBlindObjectWrapperImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	private static final long serialVersionUID = 4626907542122405417L;
	
	/**
	 * Reserved key for the single blind object. A keyed blind stored under this same string
	 * overwrites it, and getAllKeyedBlinds includes it.
	 */
	private static final String SECRET_PRIMARY_STR = "__PRIMARY__";

	/**
	 * <p>The blind objects being wrapped, by key.</p>
	 */
	private transient Map<String,Object> blindObjects = null;
	/**
	 * Read-only view over blindObjects. It is created together with it, so it is non-null whenever
	 * blindObjects is, and it shows later puts.
	 */
	private transient Map<String,Object> blindObjectsNM = null;

	/**
	 * Trivial
	 */
	public VSPBlindObjectWrapperImpl()
	{
		// Do nothing;
	}
	
	/**
	 * Calls {@link #setBlindObject(Object)}
	 * @see VSPBlindObjectWrapperImpl#setBlindObject(Object)
	 * @param blindObject The object to wrap.
	 */
	public VSPBlindObjectWrapperImpl(Object blindObject)
	{
		setBlindObject(blindObject);
	}
	
	@Override
	public void setBlindObject(final Object blindObject) {
		setKeyedBlind(VSPBlindObjectWrapperImpl.SECRET_PRIMARY_STR, blindObject);
	}

	@Override
	public Object getBlindObject() {
		return getKeyedBlind(VSPBlindObjectWrapperImpl.SECRET_PRIMARY_STR);
	}

	@Override
	public void setKeyedBlind(final String key, final Object o)
	{
		// Both maps are created lazily on the first put. Until then, reads return null or an empty
		// map.
		if(blindObjects == null)
		{
			blindObjects = VSPGenericsHelpers.newHashMap();
			blindObjectsNM = Collections.unmodifiableMap(blindObjects);
		}
		blindObjects.put(key, o);
	}

	@Override
	public Object getKeyedBlind(final String key) {
		// A missing key and a key stored with a null value both return null.
		return blindObjects != null ? blindObjects.get(key) : null;
	}
	
	@Override
	public Map<String,Object> getAllKeyedBlinds()
	{
		final Map<String,Object> retVal;

		if(blindObjects == null)
		{
			// Returned when nothing was ever set, so callers never receive null.
			retVal = Collections.emptyMap();
		} else {
			retVal = blindObjectsNM;
		}
		return retVal;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return new StringBuilder("{")
			.append(shortClassName)
			.append(" blindObjects=").append(VSPPrintUtils.safePrintStr(blindObjects))
			.append("}")
			.toString();
	}
}
