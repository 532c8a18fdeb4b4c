package com.ibm.apc.placemap.prim.type;

/**
 * Container kind of primitive.
 */
public final class PrimCntr extends PrimType {

	private static final long serialVersionUID = 1L;

	private static final PrimCntr INSTANCE = new PrimCntr();

	private PrimCntr() {
		super(0, "C");
	}

	public static PrimCntr getInstance() {
		return INSTANCE;
	}

	/**
	 * Keeps the one instance when a map is read back, so == still holds.
	 */
	private Object readResolve() {
		return INSTANCE;
	}
}
