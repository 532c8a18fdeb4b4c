package com.ibm.apc.placemap.prim.helpers;

import com.ibm.apc.placemap.artefacts.Prim;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimType;

import java.util.Collection;
import java.util.Map;

/**
 * This provides custom helpers to up-cast some structures associated with Prim
 * types. It exists in order to work around the limitations
 * with the Java type system and generics. The static calls should be strategically
 * placed to cast objects up their hierarchy of Prim type extensions.
 */
public class PrimConverters {

    /**
     * Only static helpers live here, so the class is not instantiated.
     */
    private PrimConverters() {
        super();
    }

	/**
	 * Returns the same map object under another generic type. No entry is checked or copied, so
	 * changes through either reference show in both.
	 */
	public static <T extends PrimType> Map<PrimName<T>, Collection<PrimInstName<T>>> upConvertInstNameMap(
			final Map<PrimName<PrimType>, Collection<PrimInstName<PrimType>>> primMap) {
		return (Map) primMap;
	}

	/**
	 * This will up-cast names as indicated in the name parameter. If null is passed to this
	 * call a null will be returned. If you pass a collection that happens to be empty this
	 * method will turn around and return the same thing (no new Collection will be created).
	 * 
	 * @param names The names to cast as a collection.
	 * @return The names as a collection of T.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType> Collection<PrimName<T>> upConvertPrimNameCollection(final Collection<PrimName<? extends PrimType>> names) {
		// Generics are erased at run time, so this cast always succeeds. An element that is not
		// really of T only fails with ClassCastException where it is later used as T.
		return (Collection) names;
	}

	/**
	 * This will cast names from T to U as indicated in the name parameter. If null is passed to
	 * this call a null will be returned. If you pass a collection that happens to be empty this
	 * method will turn around and return the same thing (no new Collection will be created).
	 * 
	 * @param names The names to cast as a collection.
	 * @return The names as a collection of U.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType, U extends PrimType> Collection<PrimName<U>> crossConvertPrimNameCollection(final Collection<PrimName<T>> names) {
		// T and U need not be related. Nothing checks that the elements are actually of U.
		return (Collection) names;
	}

	/**
	 * This will down-cast names as indicated in the name parameter. If null is passed to this
	 * call a null will be returned. If you pass a collection that happens to be empty this
	 * method will turn around and return the same thing (no new Collection will be created).
	 * 
	 * @param names The names to cast as a collection.
	 * @return The names as a collection of new PrimTypes.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType> Collection<PrimName<PrimType>> downConvertPrimNameCollection(final Collection<PrimName<T>> names) {
		// The result is the caller's collection itself, so adding to it also adds to the original.
		return (Collection) names;
	}

	/**
	 * This will up-cast names as indicated in the names parameter. If null is passed to this
	 * call a null will be returned. If you pass a collection that happens to be empty this
	 * method will turn around and return the same thing (no new Collection will be created).
	 * 
	 * @param names The names to cast as a collection.
	 * @return The names as a collection of T.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType> Collection<PrimInstName<T>> upConvertPrimInstNameCollection(final Collection<PrimInstName<? extends PrimType>> names) {
		return (Collection) names;
	}

	/**
	 * This will cast names from T to U as indicated in the names parameter. If null is passed to
	 * this call a null will be returned. If you pass a collection that happens to be empty this
	 * method will turn around and return the same thing (no new Collection will be created).
	 * 
	 * @param names The names to cast as a collection.
	 * @return The names as a collection of U.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType, U extends PrimType> Collection<PrimInstName<U>> crossConvertPrimInstNameCollection(final Collection<PrimInstName<T>> names) {
		return (Collection) names;
	}

	/**
	 * This will down-cast names as indicated in the name parameter. If null is passed to this
	 * call a null will be returned. If you pass a collection that happens to be empty this
	 * method will turn around and return the same thing (no new Collection will be created).
	 * 
	 * @param names The names to cast as a collection.
	 * @return The names as a collection of new PrimTypes.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType> Collection<PrimInstName<PrimType>> downConvertPrimInstNameCollection(final Collection<PrimInstName<T>> names) {
		return (Collection) names;
	}

	/**
	 * This will up-cast the prim parameter. If null is passed to this call a null will be
	 * returned. No new object is created.
	 * 
	 * @param prim The object to cast.
	 * @return The prim as of PrimType T.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType> Prim<T> upConvertPrim(final Prim<? extends PrimType> prim) {
		// Same object returned. Nothing checks that the prim's type really is T.
		return (Prim) prim;
	}

	/**
	 * This will cast the prim parameter from T to U. If null is passed to this call a null will
	 * be returned. No new object is created.
	 * 
	 * @param prim The object to cast.
	 * @return The prim as of PrimType U.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType, U extends PrimType> Prim<U> crossConvertPrim(final Prim<T> prim) {
		return (Prim) prim;
	}

	/**
	 * This casts a Prim with a type to a Prim with no type info.
	 * 
	 * @param prim
	 *            the object to cast.
	 * @return the prim as of PrimType
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType> Prim<PrimType> downConvertPrim(final Prim<T> prim) {
		return (Prim) prim;
	}

	/**
	 * Like the helpers above, this returns the same instance and passes null through unchanged.
	 */
	public static <T extends PrimType> PrimInstance<T> upConvertPrimInstance(final PrimInstance<? extends PrimType> prim) {
		return (PrimInstance<T>) prim;
	}

	public static <T extends PrimType> PrimInstance<PrimType> downConvertPrimInstance(final PrimInstance<T> prim) {
		return (PrimInstance<PrimType>) prim;
	}

	public static <T extends PrimType, U extends PrimType> PrimInstance<U> crossConvertPrimInstance(final PrimInstance<T> primInst) {
		return (PrimInstance<U>) primInst;
	}
	
	public static <T extends PrimType> PrimName<T> upConvertPrimName(final PrimName<? extends PrimType> primName) {
		return (PrimName<T>) primName;
	}

	/**
	 * Nothing checks that the name really belongs to prim type U.
	 */
	public static <T extends PrimType, U extends PrimType> PrimName<U> crossConvertPrimName(final PrimName<T> primName) {
		return (PrimName<U>) primName;
	}

	public static <T extends PrimType> PrimName<PrimType> downConvertPrimName(final PrimName<T> primName) {
		return (PrimName<PrimType>) primName;
	}

	public static <T extends PrimType> PrimInstName<T> upConvertPrimInstName(final PrimInstName<? extends PrimType> instName) {
		return (PrimInstName<T>) instName;
	}

	public static <T extends PrimType, U extends PrimType> PrimInstName<U> crossConvertPrimInstName(final PrimInstName<T> instName) {
		return (PrimInstName<U>) instName;
	}

	public static <T extends PrimType> PrimInstName<PrimType> downConvertPrimInstName(final PrimInstName<T> instName) {
		return (PrimInstName<PrimType>) instName;
	}

	/**
	 * Keys become Object, so gets and puts accept any key type. Puts through the result land in
	 * the caller's original map.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends PrimType, V> Map<Object, V> downConvertNameMap(final Map<PrimInstName<T>, V> in) {
		return (Map) in;
	}
}
