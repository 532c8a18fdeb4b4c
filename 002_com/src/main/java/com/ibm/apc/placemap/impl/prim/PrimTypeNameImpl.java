package com.ibm.apc.placemap.impl.prim;

import com.ibm.apc.placemap.prim.PrimTypeName;
import com.ibm.apc.placemap.prim.type.PrimType;

import java.text.DecimalFormat;

/**
 * This is an abstract implementation of the PrimTypeName concept.
 * This can be extended to quickly implement PrimName or PrimInstName.
 */
public abstract class PrimTypeNameImpl<T extends PrimType> implements PrimTypeName<T> {

	private static final long serialVersionUID = -2748955533492580575L;

	private int hashCode;

	private final T primType;

	private final int originID;

	private final String name;
	
	private final int id;

	/**
	 * Set after construction and kept out of hashCode and compareTo, so changing them never moves
	 * a name within hashed or sorted collections. Both read -1 until set.
	 */
	private int typeIndex = -1;

	private int subTypeIndex = -1;
	

	protected PrimTypeNameImpl(final T primType, final String name, final int originID, final int id) {
		this.primType = primType;
		this.name = name;
		this.originID = originID;
		this.id = id;

		// Pack the inst flag, prim type index, origin and id into the bits of the hashcode.
		final int instBits = isInstName() ? 0x80000000 : 0;
		// Each field keeps its own bits only while id < 2^20, originID < 32 and the type index <
		// 64. A larger value spills into the next field up.
		final int typeBits = primType.getIndex() << 25;
		final int originBits = originID << 20;
		final int idBits = id;

		// Example: type index 3, originID 2, id 5, not an inst name gives 0x06000000 | 0x00200000
		// | 5 = 0x06200005. Inst names set the sign bit, so their hash is negative and they sort
		// before every non-inst name.
		hashCode = (instBits | originBits | typeBits | idBits);
	}

	public void setTypeIndex(final int typeIdx) {
		typeIndex = typeIdx;
	}

	public void setSubTypeIndex(final int subTypeIdx) {
		subTypeIndex = subTypeIdx;
	}
	
	@Override
	public int getTypeIndex() {
		return typeIndex;
	}

	@Override
	public int getSubTypeIndex() {
		return subTypeIndex;
	}

	@Override
	public int getOriginID() {
		return originID;
	}

	/**
	 * @param typeString
	 *            Specifies the String to prepend to the rest of the name.
	 * @param formatter
	 *            Formats the number appended to the name.
	 */
	protected PrimTypeNameImpl(final T thisPrimType, final String typeString, final DecimalFormat formatter, final int originID,
			final int num) {
		// The number is both the id and the name suffix. With typeString "A" and a "000" pattern,
		// num 7 gives the name "A007".
		this(thisPrimType, typeString + formatter.format(num), originID, num);
	}

	@Override
	public String verboseToString() {
		final String addTypeString = isInstName() ? "I" : "";
		
		final StringBuilder bldr = new StringBuilder();
		bldr.append("{").append(this.getPrimType().getSuperShortTypeString()).append(addTypeString);
		bldr.append(" n=").append(name).append(", o=").append(this.getOriginID()).append(", id=").append(id);
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public T getPrimType() {
		return primType;
	}

	/**
	 * Returns the hashcode. The hashcode is generated at construction time and thrown in a private
	 * field for fast lookup at runtime; it never changes afterwards.
	 */
	@Override
	public final int hashCode() {
		return hashCode;
	}

	/**
	 * Thin equals wrapper around compareTo(). Returns true if and only if the other object is a
	 * PrimTypeNameImpl and compareTo() returns 0.
	 * 
	 * @return True if the objects are equal, false otherwise.
	 */
	@Override
	public final boolean equals(final Object o) {
		boolean retVal = false;
		// Any PrimTypeNameImpl subclass may match. The name text takes no part, so equal type,
		// origin, id and inst flag mean equal even when the names differ.
		if (o instanceof PrimTypeNameImpl) {
			if (compareTo((PrimTypeNameImpl) o) == 0) {
				retVal = true;
			} else {
				retVal = false;
			}
		} else {
			retVal = false;
		}
		return retVal;
	}

	/**
	 * Compares based on hashcode.
	 * 
	 * @return Standard comparison techniques apply here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final int compareTo(final PrimTypeName<? extends PrimType> o) {
		int retVal = 0;

		if (o == null) {
			throw new NullPointerException("No nulls to compareTo().");
		}

		// Short-circuit equals and save some cycles.
		if (this == o) {
			retVal = 0;
		} else {
			// Other PrimTypeName implementations cannot be ordered against this class.
			if (!(o instanceof PrimTypeNameImpl)) {
				throw new ClassCastException("Cannot compare this thing.");
			}
			final PrimTypeNameImpl that = (PrimTypeNameImpl) o;
			// The compares are done in the following order:
			// 1) hashCode
			// 2) isInstName()
			// 3) getPrimType().getIndex()
			// 4) originID
			// 5) id
			retVal = Integer.compare(hashCode(), that.hashCode());
			if (retVal == 0) {
				retVal = (this.isInstName() ? 1 : 0) - (that.isInstName() ? 1 : 0);
				if (retVal == 0) {
					retVal = this.getPrimType().getIndex() - that.getPrimType().getIndex();
					if (retVal == 0) {
						retVal = originID - that.originID;
						if (retVal == 0) {
							retVal = id - that.id;
						}
					}
				}
			}
		}
		return retVal;
	}

	public String toString() {
		return name;
	}

	
}
